/*
 * Describes the "Forward no answer to" setting with an empty default and validates values by
 * delegating to FwdBusy, so both forwarding targets follow the same DN rule.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;

public class FwdNATo
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return new ConfigureInfo(
	        "Forward no answer to",
	        "",
	        "rw",
	        "",
	        "t",
	        "s",
	        "7",
	        "",
	        "FwdNATo",
            "",
            "",
            ""
        );
    }

    // default value
    //
    public static String getDefault()
    {
        // As with FwdBusy, an empty default passes validation without a DN lookup.
        return "";
    }

    // Ensure valid value
    //
    public static void ensureValidValue(VMIS vmis, String dn_value)
                  throws VMISException
    {
        // Same validation as FwdBusy.
        //
        FwdBusy.ensureValidValue(vmis, dn_value);
    }
}
