/*
 * Describes the "Auxiliary ringer" capability of a template: one of N|Y.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class AuxRinger
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Auxiliary ringer", "N|Y", "AuxRinger");
    }
}
