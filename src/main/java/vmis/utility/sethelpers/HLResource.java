/*
 * Describes the resource an external hotline dials out on: the prime line, or one of the lines
 * assigned on the line access page. Shown when the hotline type beside it is External (or the page
 * has no type).
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;

public class HLResource
{
    public static final String PRIME_LINE = "Use prime line";

    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return new ConfigureInfo(
	        "Resource",
	        "",
	        "rw",
	        "",
	        "b",
	        "s",
	        "24",
	        PRIME_LINE,
	        "HLResource",
            "",
            "",
            ""
        );
    }

    // default value
    //
    public static String getDefault()
    {
        return PRIME_LINE;
    }

    // visible for an external hotline
    //
    public static boolean isVisible(VMIS vmis, String[] path)
                  throws VMISException
    {
        return HLExternalNo.isVisible(vmis, path);
    }

    // the choices: the prime line, then each line assigned on the line access page
    //
    public static String getRefreshedValidData(VMIS vmis, String line_access_path)
    {
        String choices = PRIME_LINE;
        try
        {
            String[][] lines = vmis.VMIS_GetChildren(line_access_path + "|LineAssign", "GenPageNode");
            for (int i = 0; i < lines.length; ++i)
            {
                choices += "|" + vmis.VMIS_GetName(lines[i], "GenPageNode");
            }
        }
        catch (Exception e)
        {
            // no line access page: the prime line only
        }
        return choices;
    }
}
