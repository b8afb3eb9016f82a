/*
 * Describes the "Paging" capability of a template: one of N|Y.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class Paging
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Paging", "N|Y", "Paging");
    }
}
