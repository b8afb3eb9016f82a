/*
 * Describes the hotline's inside target: a DN of the system, shown as "DN:221", or the direct dial
 * set. Shown when the hotline type beside it is Internal (or the page has no type).
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.utility.DNselection;

public class HLInternalNo
{
    public static final String DIRECT_DIAL = "Direct dial set";

    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return new ConfigureInfo(
	        "Internal number",
	        "",
	        "rw",
	        "",
	        "b",
	        "s",
	        "24",
	        DIRECT_DIAL,
	        "HLInternalNo",
            "",
            "",
            ""
        );
    }

    // default value
    //
    public static String getDefault()
    {
        return DIRECT_DIAL;
    }

    // visible for an internal hotline
    //
    public static boolean isVisible(VMIS vmis, String[] path)
                  throws VMISException
    {
        return HLExternalNo.isSiblingSet(vmis, path, "HLType", HLType.INTERNAL);
    }

    // the choices: the direct dial set, then each DN of the system
    //
    public static String getRefreshedValidData(VMIS vmis)
                  throws VMISException
    {
        String[][] dns = DNselection.getDNPathList(vmis);
        String choices = DIRECT_DIAL;
        for (int i = 0; i < dns.length; ++i)
        {
            choices += "|" + vmis.VMIS_GetName(dns[i], "GenPageNode").replaceFirst(DNselection.DN_PREFIX, "DN:");
        }
        return choices;
    }
}
