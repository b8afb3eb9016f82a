/*
 * A setting of the DECT wizards' own page (NMIS1|DECT|S): a value that the wizard keeps until its
 * apply, given to the DECT console as one command, "NAME value". It starts from the DECT module's
 * setting (Services|DECT|S1|NAME) where the system has one, else from its default.
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path.S__path;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.nodes.specialized.NMIS1__path.DECT__path.Apply__path.DECTScriptComponent;

public abstract class DECTSetting extends NmisDataNode implements DECTScriptComponent {

	private String default_value;

	public DECTSetting(VMIS vmis, VMISbasenode parent_node, String node_path[], Integer node_index,
					   String label, String input, String size, String options, String default_in)
			throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		config_info = new ConfigureInfo(label, "", "rw", "", input, "s", size, options,
										node_path[node_path.length - 1], "", "", "");
		default_value = default_in;
	}

	/***************************************************************************/
	public String[] getScriptLines(VMIS vmis) throws VMISException {
		return new String[] { path[path.length - 1].toUpperCase() + " " + NodeGetValue(vmis.amis, vmis) };
	}

	/***************************************************************************/
	protected String performSpecializedGet(VMIS vmis) throws VMISException {
		ConfigureInfo current = vmis.amis.getData(
			toPathArray("Services|DECT|S1|" + path[path.length - 1].toUpperCase()), "GenDataNode");
		return (null == current) ? default_value : current.getValue();
	}

	/***************************************************************************/
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlistener) throws VMISException {
	}
}
