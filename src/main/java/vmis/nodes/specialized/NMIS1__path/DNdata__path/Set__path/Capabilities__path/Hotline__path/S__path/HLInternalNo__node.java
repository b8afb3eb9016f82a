/*
 * Backs the hotline internal-number combo box, taking its configuration, default, visibility and
 * choice list from the HLInternalNo helper, and applies nothing itself. The choice list is rebuilt
 * each time the input HTML is generated. Reads fall back to the helper's default when the node is
 * visible but the base class yields null.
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
import vmis.utility.sethelpers.HLInternalNo;

public class HLInternalNo__node extends NmisDataNode
{
	public HLInternalNo__node(VMIS vmis, VMISbasenode parent, String[] thispath,
									Integer index)
			throws VMISInvalidIndexException
	{
		super(vmis, parent, thispath, index);
		config_info = HLInternalNo.getConfigureInfo();
	}

	protected String performSpecializedGet(VMIS vmis) throws VMISException
	{
		// Set the default value on combobox for "Hotline Internal Number".
		return HLInternalNo.getDefault();
	}

	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rbl)
		throws VMISException
	{
		return;
	}

	public boolean isVisible(VMIS vmis) throws VMISException
	{
		return HLInternalNo.isVisible(vmis, getPathCopy());
	}

	public String NodeGetValue(AMISplaceholder amis, VMIS vmis)
		throws VMISException
	{
		String nodevalue = super.NodeGetValue(amis, vmis);
		if (isVisible(vmis) && null == nodevalue)
		{
			// Here the fallback is the helper's default rather than the empty string used for the
			// external number, and it is stored in the node and marked valid.
			value = HLInternalNo.getDefault();
			setValidData(true);
			nodevalue = value;
		}
		return nodevalue;
	}

	public void generateItemInputHTML (PrintWriter pw, VMIS vmis, int combo_idx,
										String[] col_node_path, String pageid,
										String paramtodisable)
		throws VMISException
	{
		// Refresh the valid data of the combo box for "Hotline internal Number".
		String comboitems = HLInternalNo.getRefreshedValidData(vmis);
		// Slot 7 holds the pipe-separated choices; it is the position that carries "No|Yes" in
		// other nodes' constructors. It must be replaced before the base call so the emitted combo
		// box shows the freshly computed list.
		config_info.set(7, comboitems);
		super.generateItemInputHTML(pw, vmis, combo_idx, col_node_path,
										pageid, paramtodisable);
	}
}
