/*
 * Describes the "Hotline" type setting: no hotline, a hotline to a set of the system, or to an
 * outside number. The hotline's other settings are shown by the type they belong to.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class HLType
{
    public static final String NONE = "None";
    public static final String INTERNAL = "Internal";
    public static final String EXTERNAL = "External";

    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return new ConfigureInfo(
	        "Hotline",
	        "",
	        "rw",
	        "",
	        "b",
	        "i",
	        "8",
	        NONE + "|" + INTERNAL + "|" + EXTERNAL,
	        "HLType",
            "",
            "",
            ""
        );
    }
}
