/*
 * Provides a read-only data node whose value is loaded once through the superclass and then served
 * from the inherited value field while the data stays marked valid; its display name is fixed.
 */
package vmis.nodes.specialized.Resources__path.KSU_MBModules__path.HWModule__index____path.S1__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;

//-----------------------------------------------------------------------------------------
public class ModType__node
				extends AbstractDataNode
//=========================================================================================
{
	//--------------------------------------------------------------------------------------
	public ModType__node(	VMIS				the_vmis,
												VMISbasenode	the_parent,
												String[]			the_node_path,
												Integer				the_index )
					throws VMISInvalidIndexException
	//--------------------------------------------------------------------------------------
	{
		super(the_vmis, the_parent, the_node_path, the_index);
	}	// ModType__node(...)


	//--------------------------------------------------------------------------------------
	public String NodeGetValue(	AMISplaceholder	the_data,
															VMIS						the_vmis)
								throws VMISException
	//--------------------------------------------------------------------------------------
	{
		// The superclass load runs only while the data is not marked valid, so after the first
		// successful read the cached field is returned without another query.
		if (!isValidData(the_vmis))
		{
			super.NodeGetValue(the_data, the_vmis);	// Loads the value as reported by MIS
			// Marking the data valid is what makes later calls skip the reload; the super call's
			// return value is discarded because this method returns the inherited value field
			// instead.
			setValidData(true);
		} // if


		return value;
	}	// NodeGetValue(...)


	//--------------------------------------------------------------------------------------
	public boolean isReadOnly(VMIS the_vmis)
	//--------------------------------------------------------------------------------------
	{
		// Always read-only, whatever the VMIS state, so no new value can be applied through this
		// node.
		return true;
	}	// isReadOnly(..)


	//--------------------------------------------------------------------------------------
	public String getNodeName()
	//--------------------------------------------------------------------------------------
	{
		return "Actual Bus Type";
	}

}	// ModType__node
