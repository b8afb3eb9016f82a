/*
 * Backs the hotline resource combo box, with configuration, default and visibility taken from the
 * HLResource helper, and applies nothing itself. Before each render the choices are recomputed
 * through the helper from the line-access set at a fixed path. A visible node with no stored value
 * reads as the helper's default.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.Set__path.Capabilities__path.Hotline__path.S__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.utility.sethelpers.HLResource;

public class HLResource__node extends NmisDataNode
{
	public HLResource__node(VMIS vmis, VMISbasenode parent, String[] thispath,
									Integer index)
			throws VMISInvalidIndexException
	{
		super(vmis, parent, thispath, index);
		config_info = HLResource.getConfigureInfo();
	}

	protected String performSpecializedGet(VMIS vmis) throws VMISException
	{
		// Set the default value on combobox for "Resource".
		return HLResource.getDefault();
	}

	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rbl)
		throws VMISException
	{
		return;
	}

	public boolean isVisible(VMIS vmis) throws VMISException
	{
		return HLResource.isVisible(vmis, getPathCopy());
	}

	public void generateItemInputHTML (PrintWriter pw, VMIS vmis, int combo_idx,
										String[] col_node_path, String pageid,
										String paramtodisable)
		throws VMISException
	{
		// Refresh the valid data of the combo box on "Resource".
		String comboitems = HLResource.getRefreshedValidData(vmis, "NMIS1|DNdata|Set|LineAccess");
		// The helper gets the line-access path so the resource choices follow that set. The list
		// goes into slot 7 before the base call, so the combo box written there uses it.
		config_info.set(7, comboitems);
		super.generateItemInputHTML(pw, vmis, combo_idx, col_node_path,
										pageid, paramtodisable);
	}

	public String NodeGetValue(AMISplaceholder amis, VMIS vmis)
		throws VMISException
	{
		String nodevalue = super.NodeGetValue(amis, vmis);
		// The base value comes first, and the default is substituted only when visible, so hidden
		// nodes still return null.
		if (isVisible(vmis) && null == nodevalue)
		{
			value = HLResource.getDefault();
			setValidData(true);
			nodevalue = value;
		}
		return nodevalue;
	}
}
