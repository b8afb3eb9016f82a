/*
 * Describes the line that reaches voice mail, shown when voice mail is added and reached by a
 * line; it must be a line that can be assigned.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;

public class VoiceMailFacilityLine
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return new ConfigureInfo("Voice mail line", "", "rw", "", "t", "s", "3", "", "VoiceMailFacilityLine", "", "", "");
    }

    // Ensure valid value: empty, or a line as AssignedLine accepts it
    //
    public static void ensureValidValue(VMIS vmis, String value)
                  throws VMISException
    {
        if (0 != value.length())
        {
            AssignedLine.isValidIndex(vmis, AssignedLine.convertDisplayToIndex(value));
        }
    }

    // visible when voice mail is added and reached by a line
    //
    public static boolean isVisible(VMIS vmis, String[] path)
                  throws VMISException
    {
        return isRoutedBy(vmis, path, "Line");
    }

    static boolean isRoutedBy(VMIS vmis, String[] path, String route)
                  throws VMISException
    {
        if (!AddVoiceMail.isVoiceMailEnabled(vmis, path))
        {
            return false;
        }
        path[path.length - 1] = "VoiceMailRoute";
        return route.equalsIgnoreCase(vmis.VMIS_GetValue(path, "GenDataNode"));
    }
}
