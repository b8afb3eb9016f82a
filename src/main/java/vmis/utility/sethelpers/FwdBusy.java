/*
 * Describes the "Forward on busy to" setting with an empty default and checks a candidate value
 * before it is set. ensureValidValue accepts an empty string and otherwise requires
 * DNselection.getDNPath to find a path for the DN through the given VMIS; FwdNATo reuses this same
 * check.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidSelectionException;
import vmis.utility.DNselection;

public class FwdBusy
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return new ConfigureInfo(
	        "Forward on busy to",
	        "",
	        "rw",
	        "",
	        "t",
	        "s",
	        "7",
	        "",
	        "FwdBusy",
            "",
            "",
            ""
        );
    }

    // default value
    //
    public static String getDefault()
    {
        // This empty default is the one value ensureValidValue accepts without any DN lookup.
        return "";
    }

    // Ensure valid value
    public static void ensureValidValue(VMIS vmis, String dn_value)
                  throws VMISException
    {
        // An empty value is accepted as is.
        //
        if (0 != dn_value.length())
        {
            // Reject values that aren't a known DN.
            //
            if (null == DNselection.getDNPath (vmis, dn_value))
            {
                // A null path from getDNPath is the only reason to reject; any non-null path
                // passes and is not kept.
                throw new VMISInvalidSelectionException(
                    "'" + dn_value + "' is not a valid DN."
                    );
            }
        }
    }
}
