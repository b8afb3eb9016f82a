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
	public HLExternalNo__node(VMIS amis, VMISbasenode parent, String[] thispath,
									Integer showpgnumber)
			throws VMISInvalidIndexException
	{
		super(amis, parent, thispath, showpgnumber);
		// Replaces the base configuration with the helper's, and ensureValidValue later passes
		// this same object back to the helper.
		config_info = HLExternalNo.getConfigureInfo();
	}

	protected String performSpecializedGet(VMIS amis) throws VMISException
	{
		return HLExternalNo.getDefault();
	}

	protected void performSpecializedApply(VMIS amis, VMISrebootlistener rbl)
		throws VMISException
	{
		return;
	}

	public boolean isVisible(VMIS amis) throws VMISException
	{
		return HLExternalNo.isVisible(amis, getPathCopy());
	}

	public String NodeGetValue(AMISplaceholder theplaceholder, VMIS amis)
		throws VMISException
	{
		String nodevalue = super.NodeGetValue(theplaceholder, amis);
		// Only a visible node gets the empty fallback, so a hidden node still returns null.
		// Setting value and marking it valid stores the fallback in the node instead of only
		// returning it.
		if (isVisible(amis) && null == nodevalue)
		{
			value = "";
			setValidData(true);
			nodevalue = value;
		}
		return nodevalue;
	}

	protected void ensureValidValue(AMISplaceholder theplaceholder, VMIS amis, String valtxt)
		throws VMISException
	{
		HLExternalNo.ensureValidValue(amis, config_info, valtxt);
	}
}
