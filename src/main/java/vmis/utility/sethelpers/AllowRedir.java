/*
 * Supplies a fixed ConfigureInfo descriptor for the "Allow redirect" setting and its default
 * string "N"; each call builds a new descriptor.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class AllowRedir
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return new ConfigureInfo(
	        "Allow redirect",
	        "",
	        "rw",
	        "",
	        "b",
	        "i",
	        "24",
	        "N|Y",
	        "AllowRedir",
            "",
            "",
            ""
        );
    }

    // default value
    //
    public static String getDefault()
    {
        return "N";
    }
}
