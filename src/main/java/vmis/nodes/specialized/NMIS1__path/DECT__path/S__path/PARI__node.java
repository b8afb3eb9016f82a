/*
 * The DECT system's identity (PARI), which the portables register with.
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path.S__path;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;

public class PARI__node extends DECTSetting {

	public PARI__node(VMIS vmis, VMISbasenode parent_node, String node_path[], Integer node_index)
			throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index, "System identity (PARI)", "t", "10", "", "10000");
	}
}
