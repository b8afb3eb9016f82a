/*
 * Whether the DECT module keeps mobility records of its portables (where each was last seen).
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path.S__path;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;

public class MobileRecording__node extends DECTSetting {

	public MobileRecording__node(VMIS vmis, VMISbasenode parent_node, String node_path[], Integer node_index)
			throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index, "Mobility records", "b", "3", "Yes|No", "No");
	}
}
