/*
 * Describes the "Handsfree answerback" capability of a template: one of N|Y.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class HFAnsBack
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Handsfree answerback", "N|Y", "HFAnsBack");
    }
}
