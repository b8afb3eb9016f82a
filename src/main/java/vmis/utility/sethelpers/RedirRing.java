/*
 * Describes the "Redirect ring" capability of a template: one of N|Y.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class RedirRing
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Redirect ring", "N|Y", "RedirRing");
    }
}
