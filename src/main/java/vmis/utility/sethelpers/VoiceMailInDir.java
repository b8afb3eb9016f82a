/*
 * Describes the "Voice mail in directory" capability of a template: one of N|Y.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class VoiceMailInDir
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Voice mail in directory", "N|Y", "VoiceMailInDir");
    }
}
