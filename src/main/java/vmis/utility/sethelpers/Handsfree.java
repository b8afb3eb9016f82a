/*
 * Describes the "Handsfree" capability of a template: one of None|Auto|Standard.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class Handsfree
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Handsfree", "None|Auto|Standard", "Handsfree");
    }
}
