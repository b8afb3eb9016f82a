/*
 * Describes the hotline's outside number, digits only, shown when the hotline type beside it is
 * External (or the page has no type).
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidSelectionException;
import vmis.nodes.VMISbasenode;

public class HLExternalNo
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return new ConfigureInfo(
	        "External number",
	        "",
	        "rw",
	        "",
	        "t",
	        "s",
	        "24",
	        "",
	        "HLExternalNo",
            "",
            "",
            ""
        );
    }

    // default value
    //
    public static String getDefault()
    {
        return "";
    }

    // visible for an external hotline
    //
    public static boolean isVisible(VMIS vmis, String[] path)
                  throws VMISException
    {
        return isSiblingSet(vmis, path, "HLType", HLType.EXTERNAL);
    }

    // Ensure valid value: empty, or no more digits than the item's size
    //
    public static void ensureValidValue(VMIS vmis, ConfigureInfo info, String value)
                  throws VMISException
    {
        if (!value.matches("[0-9]*") || value.length() > info.getDataSize())
        {
            throw new VMISInvalidSelectionException(
                "'" + info.getLabel() + "' takes up to " + info.getDataSize() + " digits."
                );
        }
    }

    /**
     * Reads the node beside a path.
     * @param vmis The VMIS
     * @param path The path of a node
     * @param sibling The name of the node beside it
     * @param wanted The value it must hold, or null for any value but empty
     * @return TRUE if it holds that value, or if there is no such node
     */
    static boolean isSiblingSet(VMIS vmis, String[] path, String sibling, String wanted)
                  throws VMISException
    {
        path[path.length - 1] = sibling;
        String value = vmis.VMIS_GetValue(path, "GenDataNode");
        if (null == value)
        {
            return true;
        }
        return (null == wanted) ? (0 != value.length()) : wanted.equalsIgnoreCase(value);
    }
}
