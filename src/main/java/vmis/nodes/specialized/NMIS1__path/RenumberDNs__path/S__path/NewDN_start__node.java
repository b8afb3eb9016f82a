/*
 * Validates a user-entered starting DN for renumbering a contiguous block of DNs, and turns the
 * current selection into lists of old and new DNs. Validation reaches the Renumber_from and
 * Renumber_to siblings by swapping the last path element. It takes the DN count from the position
 * of the selected Renumber_to option, checks the start's digit length and that the whole range
 * fits in that length, then rejects ranges that overlap by prefix with destination codes, line
 * pool codes or numeric access codes. Only after every check passes is the NewDN_end sibling given
 * the last DN and the count. getRenumberDetails repeats the count lookup and builds both lists
 * from the stored value.
 */
package vmis.nodes.specialized.NMIS1__path.RenumberDNs__path.S__path;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISInvalidSelectionException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.utility.DNselection;

/**
 * This class implements the "NewDN_start" leaf node.  The node allows the user to specify the
 * DN address to renumber the selected DNs to.  Two other nodes (an instance of Renumber_from__node and
 * an instance of Renumber_to__node) are used in combination with this node to:
 * <UL>
 * <LI> dynamically show the currently selected "renumbered from" DN (and it's display name),
 * <LI> dynamically show the currently selected "renumbered to" DN (and it's display name) from the list
 * of selectable DNs based on the "renumbered from" DN selection,
 * <LI> allow the user to select the DN to renumber to.
 * </UL>
 */
public class NewDN_start__node  extends NmisDataNode
{
	//
	// Some constants
	//
	private static final String DN_CONFLICT = "DNs already exist in the range specified to re-number to.";

	//
	// Instance variables
	//
	private ConfigureInfo NewDN_start_configinfo = new ConfigureInfo("To DN", "", "rw", "", "t", "s",
		"7", "", "NewDN_start", "", "", "");

	//
	// Constructor
	//

	/**
	 * Creates a new node object.
	 *
	 * @param vmis Reference to the VMIS object that will be associated with the new node.
	 * @param base_node Reference to the VMISbasenode object that is associated with this node.
	 * @param path Full path specifier of the new node (used internally).
	 * @param index Positive integral value specifying the ordinal array position of the new node.
	 */
	public NewDN_start__node(VMIS vmis, VMISbasenode base_node, String[] path, Integer index)
		throws VMISInvalidIndexException
	{
		super(vmis, base_node, path, index);
		// Assigned after the super call so that this node's own descriptor is the one in effect.
		config_info = NewDN_start_configinfo;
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
	 * @return Always an empty string.
	 */
	protected String performSpecializedGet(VMIS vmis)
		throws VMISException
	{
		// Nothing is fetched; the entered start DN lives only in the inherited value field, which
		// getRenumberDetails and notifyRangeChange read.
		return "";
	}

	//
	// Specialization custom methods
	//

	/**
	 * Passes the end DN "lastDN" and the DN count "dnTotal" on to the "NewDN_end" sibling so it can
	 * update it's displayed state.  A null "lastDN" resets the sibling to "no valid selection".
	 */
	private void updateNewDNendSiblingState(VMIS vmis, String lastDN, int dnTotal)
		throws VMISException
	{
		// If the node at that path is not a NewDN_end__node, the cast failure is swallowed and
		// nothing is updated, so a problem with the display sibling never fails validation.
		try
			{
			// A copy is edited so this node's own path stays intact; swapping only the last
			// element reaches the sibling under the same parent.
			String[] newPath = getPathCopy();
			newPath[newPath.length - 1] = "NewDN_end";
			((NewDN_end__node)vmis.getNode(newPath, "NmisDataNode")).updateState(lastDN,
				dnTotal);
			}
		catch(ClassCastException ex)
			{ }
	}

	/**
	 * Returns the first code in codes that conflicts with test_code (ie. one of them is a prefix of
	 * the other), or null if there is no conflict.
	 */
	private String isConflictingCode(Vector codes, String test_code)
	{
		// Null input means no conflict, not an error.
		if(null == codes || null == test_code)
			{ return null; }

		Enumeration test_elements = codes.elements();
		while(test_elements.hasMoreElements())
			{
			try
				{
				String temp = (String)test_elements.nextElement();
				// The prefix test runs both ways: with codes "220" and "221", test "22" returns
				// "220", and test "2201" also matches "220". Elements that are not strings are
				// skipped by the catch.
				if(null != temp && (temp.startsWith(test_code) || test_code.startsWith(temp)))
					{ return temp; }
				}
			catch(ClassCastException ex)
				{ }
			}
		return null;
	}

	/**
	 * This method looks at the current values of the "Renumber_from" and "Renumber_to" nodes and
	 * returns the data needed to complete the renumbering.
	 *
	 * @param dn_old_names Receives, in it's first element, the old DNs (the Renumber_to list item
	 * options up to and including the currently selected item).
	 * @param dn_new_names Receives, in it's first element, the new DNs starting at this node's value.
	 */
	public void getRenumberDetails(VMIS vmis, String[][] dn_old_names, String[][] dn_new_names)
		throws VMISException
	{
		// The from DN is read only to confirm that a valid selection exists; its number never
		// enters the result.
		String[] temp_path = getPathCopy();
		temp_path[temp_path.length - 1] = "Renumber_from";
		int from_dn = DNselection.getDNasInteger(vmis.VMIS_GetValue(temp_path, "NmisDataNode"));
		temp_path[temp_path.length - 1] = "Renumber_to";
		Renumber_to__node lsbNode = null;
		try
			{ lsbNode = (Renumber_to__node)vmis.getNode(temp_path, "NmisDataNode"); }
		catch(ClassCastException ex)
			{ throw new VMISException("Couldn't get a handle to the 'Renumber_to' sibling."); }
		// Both numbers must be non-negative for the lists to be built; otherwise the final else
		// throws.
		int to_dn = DNselection.getDNasInteger(lsbNode.NodeGetValue(vmis.amis, vmis));

		//
		// Return the appropriate data
		//
		if(0 <= from_dn && 0 <= to_dn)
			{
			//
			// The following lines force a refresh of the item list for the "Renumber_to" node.
			//
			lsbNode.generateItemInputHTML(new PrintWriter(System.out), vmis, 1, null, null, null);
			ConfigureInfo configNode = lsbNode.NodeGetConfigInfo(vmis.amis, vmis);
			if(null == configNode)
				{ throw new VMISException("Couldn't get the 'Renumber_to' sibling's ConfigureInfo object."); }
			String[] options = configNode.getTokenizedOptions();
			String match = lsbNode.NodeGetValue(vmis.amis, vmis);
			int i;
			// Case-insensitive search for the selected option. The count is its 1-based position:
			// options [A, B, C] with B selected stop at i = 1 and give 2 DNs, so the range always
			// starts at the first option.
			for(i = 0; i < options.length && 0 != match.compareToIgnoreCase(options[i]); i++)
				{ }
			if(i >= options.length)
				{ throw new VMISException("Couldn't find the 'Renumber_to' sibling's selected value in it's option list."); }
			int dn_count = i + 1;

			//
			// Setup return data.
			//
			int start = 0;
			try
				{
				// The stored start must parse as an int. For example, "300" with 2 DNs gives new
				// names "300" and "301". These are rebuilt by string concatenation, so any leading
				// zeros in the value are not kept.
				start = Integer.parseInt(value);
				}
			catch(Exception ex)
				{ throw new VMISException("The stored value can't be used to renumber DNs."); }
			// The caller passes holder arrays and reads the results from element 0 of each, so
			// each needs at least one element.
			dn_old_names[0] = new String[dn_count];
			dn_new_names[0] = new String[dn_count];
			for(int i2 = 0; i2 < dn_count; i2++)
				{
				//
				// The suffix identifying the options to be used as old DNs
				//
				dn_old_names[0][i2] = DNselection.removeDNPrefix(options[i2]);
				//
				// The new DNs are consecutive, starting at this node's value.
				//
				dn_new_names[0][i2] = "" + (start + i2);
				}
			}
		else
			{ throw new VMISException("Could not read valid values for the 'Renumber_from' and 'Renumber_to' siblings."); }
	}

	/**
	 * Calls the base validation and then checks that the specified starting DN leaves room for all
	 * DNs to renumber and doesn't conflict with existing codes.  An empty value resets the
	 * "NewDN_end" sibling.
	 */
	protected void ensureValidValue(AMISplaceholder amis, VMIS vmis, String test_value)
		throws VMISException
	{
		// The base checks run first, so a value they reject never reaches the range checks or the
		// sibling update.
		super.ensureValidValue(amis, vmis, test_value);

		//
		// Ensure that there is room for the specified number of DNs and that there are no destination
		// codes that would conflict with the calling out code and digits of the span of DNs.
		//
		if(null == test_value || 0 == test_value.length())
			{
			// An empty entry clears the end display; the -1 has no effect because the end DN is
			// null.
			updateNewDNendSiblingState(vmis, null, -1);
			return;
			}
		String[] temp_path = getPathCopy();
		temp_path[temp_path.length - 1] = "Renumber_from";
		Renumber_from__node lsbNode;
		try
			{ lsbNode = (Renumber_from__node)vmis.getNode(temp_path, "NmisDataNode"); }
		catch(ClassCastException ex)
			{ throw new VMISException("Couldn't get a handle to the 'Renumber_from' sibling."); }
		// Unlike getRenumberDetails, this reads the from value through the sibling node itself
		// rather than through VMIS_GetValue.
		int from_dn = DNselection.getDNasInteger(lsbNode.NodeGetValue(vmis.amis, vmis));
		temp_path[temp_path.length - 1] = "Renumber_to";
		Renumber_to__node lsbNode2;
		try
			{ lsbNode2 = (Renumber_to__node)vmis.getNode(temp_path, "NmisDataNode"); }
		catch(ClassCastException ex)
			{ throw new VMISException("Couldn't get a handle to the 'Renumber_to' sibling."); }
		int to_dn = DNselection.getDNasInteger(lsbNode2.NodeGetValue(vmis.amis, vmis));

		//
		// Verify that a range exits.
		//
		if(0 <= from_dn && 0 <= to_dn)
			{
			//
			// The following lines will force an update on the item list of the "Renumber_to" node.
			//
			lsbNode2.generateItemInputHTML(new PrintWriter(System.out), vmis, 1, null, null, null);
			ConfigureInfo configNode2 = lsbNode.NodeGetConfigInfo(vmis.amis, vmis);
			if(null == configNode2)
				{ throw new VMISException("Couldn't get the 'Renumber_from' sibling's ConfigureInfo object."); }
			configNode2.getTokenizedOptions();
			//
			// The following lines will force an update on the item list of the "Renumber_to" node.
			//
			lsbNode2.generateItemInputHTML(new PrintWriter(System.out), vmis, 1, null, null, null);
			ConfigureInfo configNode = lsbNode2.NodeGetConfigInfo(vmis.amis, vmis);
			if(null == configNode)
				{ throw new VMISException("Couldn't get the 'Renumber_to' sibling's ConfigureInfo object."); }
			String[] options = configNode.getTokenizedOptions();
			String match = lsbNode2.NodeGetValue(vmis.amis, vmis);
			int i;
			// Same count rule as getRenumberDetails: the count is the 1-based position of the
			// selected option.
			for(i = 0; i < options.length && 0 != match.compareToIgnoreCase(options[i]); i++)
				{ }
			if(i >= options.length)
				{ throw new VMISException("Couldn't find the 'Renumber_to' sibling's selected value in it's option list."); }
			int dn_count = i + 1;

			//
			// Ensure that the new DN start specified has room for all of the DNs that will be needed
			// when they are all incremented.
			//
			int start_dn = 0;
			int end_dn = 0;
			int dn_length = DNselection.getDNlength(vmis);
			try
				{
				// The start must have exactly dn_length characters and parse as an int. Any
				// failure here, including the length mismatch raised as a plain Exception,
				// produces the same invalid-index message.
				if(test_value.length() != dn_length)
					{ throw new Exception(); }
				start_dn = Integer.parseInt(test_value);
				// Last DN of the block; for example, start 298 with 5 DNs gives 302.
				end_dn = start_dn + dn_count - 1;
				}
			catch(Exception ex)
				{
				throw new VMISInvalidSelectionException("'" + test_value + "' is not a valid index." +
					"  (" + dn_length + " digit number required.)");
				}
			try
				{
				// The range is accepted only when the end DN formats to exactly dn_length
				// characters. For example, with dn_length 3, start 998 and 5 DNs give end_dn 1002,
				// a four-digit number.
				if(DNselection.getDNasString(end_dn, dn_length, false).length() != dn_length)
					{ throw new Exception(); }
				}
			catch(Exception ex)
				{
				throw new VMISInvalidSelectionException("Not enough room for " + dn_count + " DNs if starting at " +
					DNselection.getDNasString(start_dn, dn_length, true) + ".");
				}

			//
			// These are the new DNs that we are about to renumber the old ones to.
			//
			Vector new_dns = new Vector();
			// Each DN in the block is formatted once here, so every conflict check below compares
			// strings of the same form.
			for(i = start_dn; i <= end_dn; i++)
				{ new_dns.add(DNselection.getDNasString(i, dn_length, false)); }

			//
			// Verify that none of the DNs exist already, apart from those being renumbered.
			//
			String[] dn_names = Renumber_from__node.getDNNames(vmis);
			for(i = 0; i < dn_names.length; i++)
				{
				if(new_dns.contains(DNselection.removeDNPrefix(dn_names[i])) &&
					!java.util.Arrays.asList(options).subList(0, dn_count).contains(dn_names[i]))
					{ throw new VMISInvalidSelectionException(DN_CONFLICT); }
				}
			//
			// Verify that none of the DNs will conflict with existing destination codes.
			//
			String[][] dest_paths = vmis.VMIS_GetChildren("Services|KSU||TelephonyFeatures|CallRouting|" +
				"DestCodes", "GenPageNode");
			if(null != dest_paths)
				{
				for(i = 0; i < dest_paths.length; i++)
					{
					// Each child's name serves as the destination code; null or empty names are
					// skipped.
					String dest_code = vmis.VMIS_GetName(dest_paths[i], "GenPageNode");
					if(null != dest_code && 0 != dest_code.length())
						{
						// Any prefix overlap fails; for example, destination code "9" conflicts
						// with new DN "912".
						String conflict = isConflictingCode(new_dns, dest_code);
						if(null != conflict)
							{ throw new VMISInvalidSelectionException("'DN " + conflict + "' would conflict with 'Destination code " + dest_code + "'."); }
						}
					}
				}

			//
			// Verify that none of the DNs will conflict with existing pool codes.
			//
			String[][] pool_paths = vmis.VMIS_GetChildren("Services|KSU||TelephonyFeatures|SysProg|" +
				"AccessCodes|LinePoolCodes", "GenPageNode");
			if(null != pool_paths)
				{
				for(i = 0; i < pool_paths.length; i++)
					{
					String pool_code = vmis.VMIS_GetValue(VMISbasenode.toPathString(pool_paths[i]) +
						"|S1|PoolCode", "GenDataNode");
					if(null != pool_code && 0 != pool_code.length())
						{
						String conflict = isConflictingCode(new_dns,
							pool_code.substring(0, 1)); // Note:  Only uses the 1st character.
						if(null != conflict)
							{
							throw new VMISInvalidSelectionException("'DN " + conflict + "' would conflict with the access code of " +
								"'" + vmis.VMIS_GetName(pool_paths[i], "GenPageNode") + "'.");
							}
						}
					}
				}

			//
			// Verify that none of the DNs will conflict with Park, external, or directed dial digits
			//
			isConflictingDigitAccessCode(vmis, new_dns, "Services|KSU||TelephonyFeatures|SysProg|" +
				"AccessCodes|S1|ParkPrefix");
			// The checks run in the order park prefix, external code, directed dial digit, and
			// each throws on its first conflict.
			isConflictingDigitAccessCode(vmis, new_dns, "Services|KSU||TelephonyFeatures|SysProg|" +
				"AccessCodes|S1|ExternalCode");
			isConflictingDigitAccessCode(vmis, new_dns, "Services|KSU||TelephonyFeatures|SysProg|" +
				"AccessCodes|S1|DirDialDigit");
			// Reached only when every check has passed, so the end display never shows a rejected
			// range.
			updateNewDNendSiblingState(vmis, DNselection.getDNasString(end_dn, dn_length, true), dn_count);
			}
		else
			{ throw new VMISException("Could not read valid values for the 'Renumber_from' and 'Renumber_to' siblings."); }
	}

	/**
	 * If the access code from the node at access_code_path exits and is valid, and if it conflicts
	 * with one of the codes in codes, an exception is thrown.
	 */
	private void isConflictingDigitAccessCode(VMIS vmis, Vector codes, String access_code_path)
		throws VMISException
	{
		// A null value means there is no code to check.
		String access_code = vmis.VMIS_GetValue(access_code_path, "GenDataNode");
		if(null != access_code)
			{
			try
				{
				// The parse is only a numeric test; the parsed number is never used, and the
				// original string is compared. A non-numeric code throws NumberFormatException and
				// is skipped entirely.
				Integer.parseInt(access_code);
				String match = isConflictingCode(codes, access_code);
				if(null != match)
					{
					throw new VMISInvalidSelectionException("'DN " + match + "' would conflict with the '" +
						vmis.VMIS_GetName(access_code_path, "GenDataNode") + "' access code.");
					}
				}
			catch(NumberFormatException ex)
				{
				//
				// This is OK, not all access codes will have a digit value.
				//
				}
			}
	}

	/**
	 * This method is called by other nodes to notify this one that it may need to update it's value.
	 */
	void notifyRangeChange(VMIS vmis)
		throws VMISException
	{
		// Revalidates the current value after a sibling changes. Any failure, not only a selection
		// error, blanks the value instead of propagating; only an exception from NodeSetValue
		// itself escapes.
		try
			{ ensureValidValue(vmis.amis, vmis, value); }
		catch(Exception ex)
			{
			//
			// Go ahead and blank out the starting DN at this point.
			//
			NodeSetValue(vmis.amis, vmis, "");
			}
	}
}
