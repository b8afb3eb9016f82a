/*
 * The settings group of one DN on the per-DN settings page: it names the DN set (Set[n] of the
 * system's DNs) that its settings are applied to. The settings apply themselves.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.Set__index____path;

import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisPageNode;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.PerDNSettingApply;
import vmis.utility.DNselection;

/**
 * Corresponds to the "|NMIS1|DNdata|PerDNSettings|Set[n]|S" node.
 */
public class S__node extends NmisPageNode implements PerDNSettingApply
{
    public S__node( VMIS vmis, VMISbasenode parent, String[] path, Integer index ) throws VMISInvalidIndexException
    {
        super( vmis, parent, path, index );
    }

    /**
     * Does nothing: each setting of the group is applied on its own.
     */
    public void applyPerDNSetting( VMIS vmis ) throws VMISException
    {
    }

    /**
     * @return The DN set of the same index among the system's DNs.
     */
    public String getCorrespondingDnPath( VMIS vmis ) throws VMISException
    {
        return DNselection.TnS_Path + "|" + path[path.length - 2];
    }
}
