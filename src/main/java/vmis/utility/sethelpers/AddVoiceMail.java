/*
 * Describes whether a template has voice mail; the other voice mail settings show only when it
 * has.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;

public class AddVoiceMail
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Add voice mail", "N|Y", "AddVoiceMail");
    }

    // whether the AddVoiceMail node beside a path says Y
    //
    public static boolean isVoiceMailEnabled(VMIS vmis, String[] path)
                  throws VMISException
    {
        path[path.length - 1] = "AddVoiceMail";
        return "Y".equalsIgnoreCase(vmis.VMIS_GetValue(path, "GenDataNode"));
    }
}
