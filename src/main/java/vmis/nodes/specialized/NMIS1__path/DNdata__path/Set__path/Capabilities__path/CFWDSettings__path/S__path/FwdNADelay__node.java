/*
 * Forward-on-no-answer delay for a DN. Its config info, default and visibility come from the
 * FwdNADelay helper. When the node is visible and holds no value, reading it stores and returns
 * the helper's default. The node is never read-only.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.Set__path.Capabilities__path.CFWDSettings__path.S__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.utility.sethelpers.FwdNADelay;

public class FwdNADelay__node extends NmisDataNode {


	public FwdNADelay__node(VMIS vmis, VMISbasenode parent_node,
						  String node_path[], Integer node_index)
					throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		config_info = FwdNADelay.getConfigureInfo();
	}


	public boolean isVisible(VMIS vmis)
	throws VMISException {
		// A copy of the path is passed, so the helper cannot change this node's own path.
		return FwdNADelay.isVisible( vmis, this.getPathCopy() );
	}


	/***************************************************************************/
	protected String performSpecializedGet(VMIS vmis)
	throws VMISException {
		return FwdNADelay.getDefault();
	}


	/***************************************************************************/
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlistener)
	throws VMISException {
	}

	// falls back to the default when visible and no value is set
	public String NodeGetValue( AMISplaceholder amis, VMIS vmis )
	throws VMISException {

		String val = super.NodeGetValue( amis, vmis );
		// A hidden node with no value still returns null. Visibility is checked before null.
		if( isVisible( vmis ) &&
			null == val ) {
			// The default is stored in the inherited value field and marked valid, so the node
			// keeps it rather than only returning it once.
			value = FwdNADelay.getDefault();
			this.setValidData(true);
			val = value;
        }
        return val;
	}

	/*********************************************************************
	 * Always editable, so the value is shown in an editable text box.
	 ********************************************************************/
	public boolean isReadOnly(VMIS vmis) {
		return false;
	}

} // FwdNADelay__node
