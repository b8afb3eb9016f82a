/*
 * Provides an editable data node whose configuration info, visibility rule and default value all
 * come from the FwdNADelay helper. Reading delegates to the superclass and substitutes the
 * helper's default when the node is visible but no value was reported. Applying refreshes the
 * configuration info before delegating to the superclass apply, so the order inside NodeApply
 * matters.
 */
package vmis.nodes.specialized.Services__path.KSU_TelephonyFeatures__path.DNs__path.TermsNSets__path.Set__index____path.Capabilities__path.CFWDSettings__path.S1__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.FwdNADelay;

//-----------------------------------------------------------------------------------------
public class FwdNADelay__node
				extends AbstractDataNode
//=========================================================================================
{
	//--------------------------------------------------------------------------------------
	public FwdNADelay__node(	VMIS				the_vmis,
		 												VMISbasenode	the_parent,
		 												String[]			the_node_path,
														Integer				the_index )
		 			throws VMISInvalidIndexException
	//--------------------------------------------------------------------------------------
	{
		super(the_vmis, the_parent, the_node_path, the_index);

		//------------------------------------------------------------------------------------
		config_info = FwdNADelay.getConfigureInfo();
		//------------------------------------------------------------------------------------
	}	// FwdNADelay__node(...)


	//------------------------------------------------------------------------------------
	public boolean isVisible(VMIS the_vmis)
										throws VMISException
	//------------------------------------------------------------------------------------
	{
		// Visibility is decided entirely by the helper from the VMIS and this node's path, and
		// NodeGetValue depends on it when choosing whether to fill in a default.
		return FwdNADelay.isVisible(the_vmis, getPathCopy());
	}	// isVisible(...)


	//------------------------------------------------------------------------------------
	public void NodeApply(		AMISplaceholder	the_simdata,
															VMIS						the_vmis,
															VMISrebootlistener	the_reboot_listener)
										throws VMISException
	//------------------------------------------------------------------------------------
	{
		// The refresh must come before the super call, which performs the actual apply, so the
		// apply uses current configuration info rather than what was captured in the constructor.
		retrieveFreshConfigureInfo(the_simdata, the_vmis);
		super.NodeApply(the_simdata, the_vmis, the_reboot_listener);
	}	// NodeApply(...)


	//--------------------------------------------------------------------------------------
	public String NodeGetValue(	AMISplaceholder	the_data,
															VMIS						the_vmis)
										throws VMISException
	//--------------------------------------------------------------------------------------
	{
		String tmp = super.NodeGetValue(the_data, the_vmis);	// tmp = Value as reported by MIS

		// Fill in a normal (i.e. default) value.
		if (isVisible(the_vmis) && null == tmp)
		{
			// The default is stored in the inherited value field and the data is marked valid, so
			// the node holds it just as it would hold a reported value.
			value = FwdNADelay.getDefault();
			setValidData(true);
			tmp = value;
		} // if


		return tmp;
	}	// NodeGetValue(...)


	//--------------------------------------------------------------------------------------
	public boolean isReadOnly(VMIS the_vmis)
	//--------------------------------------------------------------------------------------
	{
		return false;
	}	// isReadOnly(..)


	//--------------------------------------------------------------------------------------
	public String getNodeName()
	//--------------------------------------------------------------------------------------
	{
		return "Forward no answer delay";
	}

}	// FwdNADelay__node
