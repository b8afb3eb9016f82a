/*
 * One DN on the per-DN settings page, named as the DN of the same set among the system's DNs.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisPageNode;
import vmis.utility.DNselection;

/**
 * Corresponds to the "|NMIS1|DNdata|PerDNSettings|Set[n]" node.
 */
public class Set__index____node extends NmisPageNode
{
    private String name;

    public Set__index____node( VMIS vmis, VMISbasenode parent, String[] path, Integer index ) throws VMISInvalidIndexException
    {
        super( vmis, parent, path, index );
        name = DNselection.DN_PREFIX + DNselection.convertSetToDN( vmis, path[path.length - 1] );
    }

    public String getNodeName()
    {
        return name;
    }
}
