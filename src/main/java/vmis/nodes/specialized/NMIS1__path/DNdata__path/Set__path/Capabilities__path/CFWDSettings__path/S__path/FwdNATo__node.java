/*
 * Forward-on-no-answer target for a DN. Its config info, default and validation come from the
 * FwdNATo helper. Nothing is written when the node is applied.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.Set__path.Capabilities__path.CFWDSettings__path.S__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.utility.sethelpers.FwdNATo;

public class FwdNATo__node extends NmisDataNode {

	public FwdNATo__node(VMIS vmis, VMISbasenode parent_node,
						  String node_path[], Integer node_index)
					throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		config_info = FwdNATo.getConfigureInfo();
	}

	/***************************************************************************/
	protected String performSpecializedGet(VMIS vmis)
	throws VMISException {
		return FwdNATo.getDefault();
	}


	/***************************************************************************/
	protected void ensureValidValue(AMISplaceholder amis, VMIS vmis, String value)
	throws VMISException {
		// Validation is delegated entirely to FwdNATo, which throws on an invalid value.
		FwdNATo.ensureValidValue( vmis, value );
	}
	

	/***************************************************************************/
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlistener)
	throws VMISException {
	}

} // FwdNATo__node
