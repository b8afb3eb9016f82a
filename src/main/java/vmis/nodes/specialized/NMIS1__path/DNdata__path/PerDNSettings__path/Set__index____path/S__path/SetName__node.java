/*
 * The name of one DN on the per-DN settings page. It starts from the DN set's name in the system,
 * and its apply writes the name there.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.Set__index____path.S__path;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.PerDNSettingApply;

public class SetName__node extends NmisDataNode implements PerDNSettingApply {

	public SetName__node(VMIS vmis, VMISbasenode parent_node, String node_path[], Integer node_index)
			throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		// A text field 16 wide with no options; the empty performSpecializedApply leaves the
		// writing to applyPerDNSetting.
		config_info = new ConfigureInfo( "Name", "", "rw", "", "t", "s", "16", "", "SetName", "", "", "" );
	}

	/***************************************************************************/
	public void applyPerDNSetting(VMIS vmis) throws VMISException {
		// The target is the SetName item of the system's DN set that the parent names.
		VMISbasenode name = vmis.getNode(getCorrespondingDnPath(vmis) + "|SetName", "GenDataNode");
		// Copies this wizard value onto the system node, then applies that node at once with a
		// null reboot listener.
		name.NodeSetValue(vmis.amis, vmis, NodeGetValue(vmis.amis, vmis));
		name.NodeApply(vmis.amis, vmis, null);
	}

	/***************************************************************************/
	public String getCorrespondingDnPath(VMIS vmis) throws VMISException {
		// Asks the parent group, so the parent must implement PerDNSettingApply or this cast
		// fails; below PerDNSettings|Set[3]|S, S__node answers TnS_Path|Set[3].
		return ((PerDNSettingApply)parent).getCorrespondingDnPath(vmis);
	}

	/***************************************************************************/
	protected String performSpecializedGet(VMIS vmis) throws VMISException {
		// Starts from the name the system's DN set has now, so an unchanged name is written back
		// as it was.
		return vmis.VMIS_GetValue(getCorrespondingDnPath(vmis) + "|SetName", "GenDataNode");
	}

	/***************************************************************************/
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlistener) throws VMISException {
	}

} // SetName__node
