/*
 * Maps between DN strings and the Set entries under TnS_Path. getDNPathList lists the child
 * page-node paths, and getDNPath scans them, comparing each page node's name with "DN " plus the
 * number. The conversion helpers never throw: on any failure they fall back to Set[0], 221, or a
 * length of 3. The remaining helpers add or strip the "DN " prefix and pad or parse the numeric
 * part.
 */
package vmis.utility;

import vmis.VMIS;
import vmis.exceptions.VMISException;

//-----------------------------------------------------------------------------------------
public class DNselection
//=========================================================================================
{
	public static final String			TnS_Path	= "Services|KSU||TelephonyFeatures|DNs|TermsNSets";
	public static final String			DN_PREFIX	= "DN ";
	private static final String			DEFAULT_SET_INDEX	= "Set[0]";

	//--------------------------------------------------------------------------------------
	public static String[][] getDNPathList(VMIS the_vmis)
																	throws VMISException
	//--------------------------------------------------------------------------------------
	{
		// Each element is one child path given as a string array, and callers treat its last
		// element as the set index.
		return the_vmis.VMIS_GetChildren(TnS_Path, "GenPageNode");
	}


	//--------------------------------------------------------------------------------------
	public static String getDNasString(		int the_dn,
																		int the_length,
																		boolean with_prefix)
	//--------------------------------------------------------------------------------------
	{	// Convert the given DN to a zero padded string of 'x' length, optionally in the form "DN xxx".
		// Pads on the left with zeros up to the target length, so (7, 3, true) gives "DN 007"; a
		// number longer than the length is kept whole.
		String		result = "" + the_dn;

		while (the_length > result.length()) result = "0" + result;
		if (with_prefix) result = DN_PREFIX + result;

		return result;
	}	// getDNasString(...)


	//--------------------------------------------------------------------------------------
	public static String convertDNToSet(VMIS the_vmis, String the_DN)
	//--------------------------------------------------------------------------------------
	{
		String result = DEFAULT_SET_INDEX;

		try
		{
			String[] dn_path = getDNPath(the_vmis, the_DN);

			// The set index is the last segment of the matching path; when no DN matches,
			// getDNPath returns null and Set[0] is kept.
			if (null != dn_path && 0 != dn_path.length) result = dn_path[dn_path.length - 1];
		}
		catch (Exception e)
		{
			// Return the default.
		}

		return result;
	}	// convertDNToSet(...)


	//--------------------------------------------------------------------------------------
	public static String convertSetToDN(VMIS the_vmis, String the_set)
	//--------------------------------------------------------------------------------------
	{
		// Fallback name, used when the lookup below throws or an empty path list makes
		// node_path[0] fail.
		String result = "DN 221";

		try
		{
			String	node_path[][] = getDNPathList(the_vmis);
			boolean	found = false;

			// Compares the last path segment with the set name ignoring case and stops at the
			// first match, so "set[2]" matches a path ending in "Set[2]".
			for (int i = 0; i < node_path.length && !found; ++i)
				if (0 == node_path[i][node_path[i].length - 1].compareToIgnoreCase(the_set))
				{
					found = true;
					result = the_vmis.VMIS_GetName(node_path[i], "GenDataNode");
				} // if

			// With no matching set, the first listed path's name is used instead.
			if (!found) result = the_vmis.VMIS_GetName(node_path[0], "GenDataNode");
		}
		catch (Exception e)
		{
			// Return the default.
		}

		// Only the number is returned, without prefix or padding: a name "DN 021" yields "21", and
		// a name that does not parse yields "221".
		int dn_as_int = getDNasInteger(result);
		if (-1 == dn_as_int) dn_as_int = 221;

		return "" + dn_as_int;
	}	// convertSetToDN(...)


	//--------------------------------------------------------------------------------------
	public static int getDNlength(VMIS the_vmis)
	//--------------------------------------------------------------------------------------
	{
		// The length is that of the default set's page-node name after the prefix is removed, so
		// "DN 221" gives 3; any failure keeps 3.
		int result = 3;

		try
		{
			// Get the list of DN path's.
			getDNPathList(the_vmis);

			// Retrieve the GenPageNode name property of the default set.
			String page_node_name = the_vmis.VMIS_GetName(TnS_Path + "|" + DEFAULT_SET_INDEX, "GenPageNode");

			// Remove the DN prefix.
			result = removeDNPrefix(page_node_name).length();
		}
		catch (Exception e)
		{
			// Return the default.
		}

		return result;
	}	// getDNlength(...)


	//--------------------------------------------------------------------------------------
	public static String removeDNPrefix(String the_dn)
	//--------------------------------------------------------------------------------------
	{
		String		result = the_dn;
		// Strips everything up to and including the first "DN ", wherever it appears; a string
		// without it is returned unchanged.
		int				found = result.indexOf(DN_PREFIX);

		if (-1 != found)
			result = result.substring(found + DN_PREFIX.length());

		return result;
	}	// removeDNPrefix(...)


	//--------------------------------------------------------------------------------------
	public static int getDNasInteger(String the_dn)
	//--------------------------------------------------------------------------------------
	{
		// Returns -1 for null, empty or non-numeric input; the prefix is removed only at the
		// start, so "DN 12" gives 12 while "x DN 12" gives -1.
		if (null != the_dn && 0 != the_dn.length())
		{
			// Remove the prefix.
			if (the_dn.startsWith(DN_PREFIX)) the_dn = the_dn.substring(DN_PREFIX.length(), the_dn.length());

			int result = -1;

			try
			{
				result = Integer.parseInt(the_dn);
			}
			catch (Exception e)
			{
				result = -1;
			}

			return result;
		}
		else
			return -1;
	}	// getDNasInteger(...)


	//--------------------------------------------------------------------------------------
	public static String[] getDNPath(VMIS the_vmis, String the_dn)
																throws VMISException
	//--------------------------------------------------------------------------------------
	{
		String result[] = null;

		// The caller passes the bare number, and the prefix is added here so the comparison
		// matches names like "DN 221" ignoring case; paths whose name lookup fails are skipped,
		// and null means no match.
		if (null != the_dn && 0 != the_dn.length())
		{
			// Prepend the prefix to the given number.
			the_dn = DN_PREFIX + the_dn;

			// Retrieve the list of DN's.
			String dn_paths[][] = getDNPathList(the_vmis);

			// Try to find the DN in the list.
			for (int i = 0; i < dn_paths.length; ++i)
				try
				{
					// Setting i to the length ends the loop at the first match.
					if (0 == the_vmis.VMIS_GetName(dn_paths[i], "GenPageNode").compareToIgnoreCase(the_dn))
						{ result = dn_paths[i]; i = dn_paths.length; } // if, stop looping
				}
				catch(Exception e)
				{
					// Path not found, try the next.
				}
		}
		// Else, invalid DN number.
		return result;
	}	// getDNPath(..)

}	// DNselection
