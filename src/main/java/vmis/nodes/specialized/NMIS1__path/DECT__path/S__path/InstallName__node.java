/*
 * The name the DECT system shows on the portables.
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path.S__path;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;

public class InstallName__node extends DECTSetting {

	public InstallName__node(VMIS vmis, VMISbasenode parent_node, String node_path[], Integer node_index)
			throws VMISInvalidIndexException {
		// A text field 16 wide with no option list; "Office" is used only when the system has no
		// DECT module setting of this name.
		super(vmis, parent_node, node_path, node_index, "Installation name", "t", "16", "", "Office");
	}
}
