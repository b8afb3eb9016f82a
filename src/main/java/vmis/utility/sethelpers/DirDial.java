/*
 * Describes the "Direct dial" capability of a template: one of None|Set 1|Set 2|Set 3|Set 4|Set 5.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class DirDial
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Direct dial", "None|Set 1|Set 2|Set 3|Set 4|Set 5", "DirDial");
    }
}
