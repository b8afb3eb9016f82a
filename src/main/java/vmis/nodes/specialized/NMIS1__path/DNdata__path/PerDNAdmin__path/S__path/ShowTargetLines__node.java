/*
 * Whether the per-DN settings page shows and applies a target line (with its public number and
 * appearances) for each DN. No by default.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNAdmin__path.S__path;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;

public class ShowTargetLines__node extends NmisDataNode {

	public ShowTargetLines__node(VMIS vmis, VMISbasenode parent_node, String node_path[], Integer node_index)
			throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		config_info = new ConfigureInfo( "Show target lines", "", "rw", "", "b", "s", "3", "No|Yes",
										 "ShowTargetLines", "", "", "" );
	}

	/**
	 * @param vmis The handle to the current VMIS instance.
	 * @return TRUE if the target lines are shown.
	 */
	public boolean showTargetLines(VMIS vmis) throws VMISException {
		return "Yes".equalsIgnoreCase(NodeGetValue(vmis.amis, vmis));
	}

	/***************************************************************************/
	protected String performSpecializedGet(VMIS vmis) throws VMISException {
		return "No";
	}

	/***************************************************************************/
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlistener) throws VMISException {
	}

} // ShowTargetLines__node
