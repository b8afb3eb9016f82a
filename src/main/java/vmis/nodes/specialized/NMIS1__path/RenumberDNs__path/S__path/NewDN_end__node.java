/*
 * Holds a read-only text describing where the DN range of a renumbering would end, and renders it
 * as a label and value HTML table row. Nothing is loaded from or applied to the server, and
 * outside sets are ignored. The value changes only through updateState, which the NewDN_start
 * sibling calls after it has validated a start DN, passing the formatted last DN and the DN count.
 * Until that call, and whenever a null end DN is passed, the value reads "no valid selection".
 */
package vmis.nodes.specialized.NMIS1__path.RenumberDNs__path.S__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;

/**
 * This class implements the "NewDN_end" leaf node.  It is read-only and dynamically represents the
 * DN address of the node representing the DN that is at the end of the range created from the
 * sub-CO's starting DN, setup in the "NewDN_start" node, and the number of DNs that are used
 * (modified) by the sub-CO.
 */
public class NewDN_end__node extends NmisDataNode
{
	//
	// Some constants
	//
	private static final String NO_SELECTION = "no valid selection";

	//
	// Instance variables
	//
	private ConfigureInfo NewDN_end_configinfo = new ConfigureInfo("through", "", "r", "", "t",
		"s", "20", "", "NewDN_start", "", "", "");

	//
	// Constructor
	//

	/**
	 * Creates a new node object.  The node starts out with the "no valid selection" value.
	 *
	 * @param vmis Reference to the VMIS object that will be associated with the new node.
	 * @param base_node Reference to the VMISbasenode object that is associated with this node.
	 * @param path Full path specifier of the new node (used internally).
	 * @param index Positive integral value specifying the ordinal array position of the new node.
	 */
	public NewDN_end__node(VMIS vmis, VMISbasenode base_node, String[] path, Integer index)
		throws VMISInvalidIndexException
	{
		super(vmis, base_node, path, index);
		// Assigned after the super call so that this node's own read-only descriptor is the one in
		// effect; each instance gets its own descriptor object.
		config_info = NewDN_end_configinfo;
		// Starting text, shown until the start-DN sibling first calls updateState.
		value = NO_SELECTION;
	}

	//
	// Specialized behavioral methods (overriding abstract VMISnode methods)
	//

	/**
	 * Nothing is applied to the Amis server for this node.
	 *
	 * @param vmis Reference to a VMIS object.
	 * @param reboot_listener An object that will be notified if the user changed any values that
	 * require commit to the AMIS server and this commit requires the AMIS server to reboot.
	 */
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener reboot_listener)
		throws VMISException
	{
	}

	/**
	 * Nothing is retrieved from the Amis server for this node.
	 *
	 * @param vmis Reference to a VMIS object.
	 * @return Always null.
	 */
	protected String performSpecializedGet(VMIS vmis)
		throws VMISException
	{
		// Nothing comes from the server; the shown text lives only in the inherited value field.
		return null;
	}

	/**
	 * Tests whether a value can be read for this node.
	 *
	 * @param vmis Reference to a VMIS object.
	 * @return true if a non-null value could be read, false otherwise.
	 */
	public boolean isValidData(VMIS vmis)
	{
		// Any exception from the lookup counts as a missing value, so this returns false instead
		// of passing the failure on.
		Object result = null;
		try
			{ result  = vmis.VMIS_GetValue(path, "NmisDataNode"); }
		catch(Exception ex)
			{ result = null; }
		return (null != result);
	}

	/**
	 * The value of this node cannot be set from outside; the call is ignored.
	 *
	 * @param amis Reference to the AMIS object that constructed the node.
	 * @param vmis Reference to the VMIS object that contains the node.
	 * @param value The value to be applied (ignored).
	 */
	public void NodeSetValue(AMISplaceholder amis, VMIS vmis, String value)
		throws VMISException
	{
	}

	/**
	 * Generates a read-only HTML table row for this node showing its label and current value.
	 *
	 * @param out PrintWriter object to receive the HTML data.
	 * @param vmis Reference to the VMIS object that contains the data to be used to generate the HTML.
	 * @param tab_order Positive integral value that the rendered HTML construct should be given for
	 * TAB ordering.
	 * @param new_options Alternate options (unused).
	 * @param hidden_color The color to use to render a hidden row (unused).
	 * @param value The label to display; the node name is used when this is null or empty.
	 */
	public void generateItemInputHTML(PrintWriter out, VMIS vmis, int tab_order, String[] new_options,
		String hidden_color, String value)
		throws VMISException
	{
		// A negative tab order is rejected even though it never reaches the output; zero is
		// accepted.
		if(null == out || null == vmis || 0 > tab_order)
			{ throw new VMISException("Invalid parameter(s)."); }
		// A hidden node writes nothing, not even an empty row.
		if(isVisible(vmis))
			{
			// A non-empty caller label wins; null or "" falls back to the node name.
			String name = ((null != value) && 0 != value.length()) ? value : getNodeName();
			out.println("   <TR><TD WIDTH=50% ALIGN=RIGHT>" + name + " </TD>");
			// The shown text is fetched through vmis by path and node type, not read from the
			// value field directly.
			out.println("       <TD>&nbsp;" + vmis.VMIS_GetValue(path, getNodeType()) + "</TD></TR>");
			}
	}

	/**
	 * Returns the value that was last assigned to the node.
	 *
	 * @param amis Reference to the AMIS object that constructed the node.
	 * @param vmis Reference to the VMIS object that contains the node.
	 * @return The value of the node.
	 * @throws VMISException.
	 */
	public String NodeGetValue(AMISplaceholder amis, VMIS vmis)
		throws VMISException
	{
		// Returns the field as the constructor or updateState last set it, with no server round
		// trip.
		return value;
	}

	//
	// Specialization custom methods
	//

	/**
	 * This method is called by other nodes to notify this one that it may need to update it's
	 * state.
	 */
	public void updateState(String end_DN, int dn_total)
	{
		// A null end DN resets the text and ignores dn_total; otherwise, for example,
		// updateState("305", 6) gives "305 (a total of 6 DNs.)".
		if(null == end_DN)
			{ value = NO_SELECTION; }
		else
			{ value = end_DN + " " + getDNTotalString(dn_total); }
	}

	/**
	 * Creates and returns the textual representation of the total number of DNs that will be used
	 * (modified) by the sub-CO in combination with the resultant range of DNs.
	 */
	static public String getDNTotalString(int dn_total)
	{
		String result = "(a total of " + dn_total + " DN";
		// Plural only above one: 1 gives "(a total of 1 DN.)", 4 gives "(a total of 4 DNs.)", and
		// 0 or a negative count stays singular.
		if(1 < dn_total)
			{ result += "s"; }
		return result + ".)";
	}

	/**
	 * This node is always read only.
	 */
	public boolean isReadOnly(VMIS vmis)
	{
		return true;
	}
}
