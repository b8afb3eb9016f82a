/*
 * Describes the "Forward no answer delay" setting, in rings, and shows it only where the
 * forward-no-answer target beside it is set (or the page has no such target).
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;

public class FwdNADelay
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return new ConfigureInfo(
	        "Forward no answer delay",
	        "",
	        "rw",
	        "",
	        "b",
	        "i",
	        "2",
	        "2|3|4|6|10",
	        "FwdNADelay",
            "",
            "",
            ""
        );
    }

    // default value
    //
    public static String getDefault()
    {
        return "4";
    }

    // visible when the FwdNATo node beside it holds a DN
    //
    public static boolean isVisible(VMIS vmis, String[] path)
                  throws VMISException
    {
        return HLExternalNo.isSiblingSet(vmis, path, "FwdNATo", null);
    }
}
