/*
 * The first target line that Auto Assign hands out, 241 (the first target line) by default.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNAdmin__path.S__path;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;

public class StartAt__node extends NmisDataNode {

	public StartAt__node(VMIS vmis, VMISbasenode parent_node, String node_path[], Integer node_index)
			throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		// A read-write text field three wide with no option list, laid out as the other wizard
		// settings are, with the node's own name where DECTSetting passes the path's last element.
		config_info = new ConfigureInfo( "starting at", "", "rw", "", "t", "s", "3", "", "StartAt", "", "", "" );
	}

	/***************************************************************************/
	protected String performSpecializedGet(VMIS vmis) throws VMISException {
		// Always starts from 241 rather than from a system value, and the empty apply below writes
		// nothing back, so the value stays within the wizard.
		return "241";
	}

	/***************************************************************************/
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlistener) throws VMISException {
	}

} // StartAt__node
