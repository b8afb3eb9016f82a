/*
 * The per-DN settings of the new users wizard: each is applied to its DN once the DNs exist, and
 * finds the DN set it belongs to through the nodes above it.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path;

import vmis.VMIS;
import vmis.exceptions.VMISException;

/**
 * A setting of one of the DNs on the "|NMIS1|DNdata|PerDNSettings" page.
 */
public interface PerDNSettingApply
{
    /**
     * Applies the setting to its DN.
     * @param vmis The handle to the current VMIS instance.
     * @exception VMISException
     */
    public void applyPerDNSetting( VMIS vmis ) throws VMISException;

    /**
     * @param vmis The handle to the current VMIS instance.
     * @return The path of the DN set that the setting belongs to.
     * @exception VMISException
     */
    public String getCorrespondingDnPath( VMIS vmis ) throws VMISException;
}
