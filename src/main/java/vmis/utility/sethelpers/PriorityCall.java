/*
 * Describes the "Priority call" capability of a template: one of N|Y.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class PriorityCall
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Priority call", "N|Y", "PriorityCall");
    }
}
