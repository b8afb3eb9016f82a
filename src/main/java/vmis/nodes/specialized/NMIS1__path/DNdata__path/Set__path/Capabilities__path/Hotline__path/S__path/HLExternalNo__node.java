/*
 * Backs a hotline external-number field whose configuration, default, visibility and validation
 * all come from the HLExternalNo helper, and it applies nothing itself. Reads go through the base
 * class and fall back to an empty string when the node is visible but has no value.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.Set__path.Capabilities__path.Hotline__path.S__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.utility.sethelpers.HLExternalNo;

public class HLExternalNo__node extends NmisDataNode
{
	public HLExternalNo__node(VMIS vmis, VMISbasenode parent, String[] thispath,
									Integer index)
			throws VMISInvalidIndexException
	{
		super(vmis, parent, thispath, index);
		// Replaces the base configuration with the helper's, and ensureValidValue later passes
		// this same object back to the helper.
		config_info = HLExternalNo.getConfigureInfo();
	}

	protected String performSpecializedGet(VMIS vmis) throws VMISException
	{
		return HLExternalNo.getDefault();
	}

	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rbl)
		throws VMISException
	{
		return;
	}

	public boolean isVisible(VMIS vmis) throws VMISException
	{
		return HLExternalNo.isVisible(vmis, getPathCopy());
	}

	public String NodeGetValue(AMISplaceholder amis, VMIS vmis)
		throws VMISException
	{
		String nodevalue = super.NodeGetValue(amis, vmis);
		// Only a visible node gets the empty fallback, so a hidden node still returns null.
		// Setting value and marking it valid stores the fallback in the node instead of only
		// returning it.
		if (isVisible(vmis) && null == nodevalue)
		{
			value = "";
			setValidData(true);
			nodevalue = value;
		}
		return nodevalue;
	}

	protected void ensureValidValue(AMISplaceholder amis, VMIS vmis, String valtxt)
		throws VMISException
	{
		HLExternalNo.ensureValidValue(vmis, config_info, valtxt);
	}
}
