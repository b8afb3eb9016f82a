/*
 * Whether the apply first coldstarts the DECT module (a minute longer).
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path.S__path;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;

public class DECTReset__node extends DECTSetting {

	public DECTReset__node(VMIS vmis, VMISbasenode parent_node, String node_path[], Integer node_index)
			throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index, "Coldstart the DECT module", "b", "3", "Yes|No", "Yes");
	}
}
