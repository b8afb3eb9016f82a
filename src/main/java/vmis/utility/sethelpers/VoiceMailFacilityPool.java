/*
 * Describes the line pool that reaches voice mail, shown when voice mail is added and reached by a
 * pool.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;

public class VoiceMailFacilityPool
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Voice mail pool", AssignedPool.POOLS.replaceAll("(.)(?!$)", "$1|"), "VoiceMailFacilityPool");
    }

    // visible when voice mail is added and reached by a pool
    //
    public static boolean isVisible(VMIS vmis, String[] path)
                  throws VMISException
    {
        return VoiceMailFacilityLine.isRoutedBy(vmis, path, "Pool");
    }
}
