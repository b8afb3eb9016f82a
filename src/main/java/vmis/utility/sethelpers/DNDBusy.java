/*
 * Describes the "Do not disturb on busy" capability of a template: one of N|Y.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class DNDBusy
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Do not disturb on busy", "N|Y", "DNDBusy");
    }
}
