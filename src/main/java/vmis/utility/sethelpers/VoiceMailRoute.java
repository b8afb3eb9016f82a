/*
 * Describes the "Voice mail reached by" capability of a template: one of Line|Pool.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class VoiceMailRoute
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Voice mail reached by", "Line|Pool", "VoiceMailRoute");
    }
}
