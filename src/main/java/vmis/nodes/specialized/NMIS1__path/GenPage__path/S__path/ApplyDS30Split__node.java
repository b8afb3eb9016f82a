/*
 * Lets the user ask for a 3/5 DS30 split instead of 2/6. On apply it copies that choice to the
 * maintenance split setting and then reboots the system. The current setting is read from the menu
 * data node, and the desired one is derived from this node's "No"/"Yes" value. The two are
 * compared case-insensitively, both to estimate apply time and to decide whether apply does
 * anything. Failed reads fall back to "2/6" on both sides.
 */
package vmis.nodes.specialized.NMIS1__path.GenPage__path.S__path;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.VMISreporter;
import vmis.base.AdditionalLinks;
import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISRebootImminentException;
import vmis.nodes.AbstractMenuDataNode;
import vmis.nodes.AbstractMenuItemNode;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;

public class ApplyDS30Split__node extends NmisDataNode
{
	private final static String PATH_DS30_SPLIT_MENUITEM =
								"Diagnostics|KSU||Maintenance|" +
								"Configuration|Ds30SplitHead2";
	private final static String PATH_DS30_SPLIT_MENUDATA =
								"Diagnostics|KSU||Maintenance|" +
								"Configuration|Ds30SplitHead2|Ds30Split2";
	private final static String DS30_SPLIT_VALUE_35 = "3/5";
	private final static String DS30_SPLIT_VALUE_26 = "2/6";
	private ConfigureInfo ApplyDS30Split_configinfo  =
									new ConfigureInfo(
											"3/5 DS30 Split to increase IP telephony capacity?",
											"", "rw", "", "d", "s", "5",
											"No|Yes", "ApplyDS30Split",
											"", "", ""
										);
	/**
	 * getRemainingApplyTime turns this into 510 * 1000 = 510000 ms when a change is needed, and 0
	 * otherwise.
	 */
	private static long APPLY_TIME_SECONDS = 510;

	public ApplyDS30Split__node(VMIS vmis, VMISbasenode parent, String[] thispath,
									Integer index)
			throws VMISInvalidIndexException
	{
		super(vmis, parent, thispath, index);
		config_info = ApplyDS30Split_configinfo;
	}

	public long getRemainingApplyTime(VMIS vmis)
	{
		long apply_time_msecs = 0;

		if (isDS30ChangeRequired(vmis))
		{
			apply_time_msecs = APPLY_TIME_SECONDS * 1000;
		}

		return apply_time_msecs;
	}

	protected static AbstractMenuDataNode getActualDS30SplitNode(VMIS vmis)
		throws VMISException
	{
		return (AbstractMenuDataNode)
								vmis.getNode(PATH_DS30_SPLIT_MENUDATA,
											"GenMenuDataNode");
	}

	public boolean isDS30ChangeRequired(VMIS vmis)
	{
		String current_value = getCurrentDS30SplitValue(vmis);
		String desired_value = getDesiredDS30SplitValue(vmis);
		// Because both reads default to "2/6", an unreadable menu node together with "No" reports
		// no change. For example, a current "2/6" with value "Yes" gives a desired "3/5", so a
		// change is required.
		return (0 != current_value.compareToIgnoreCase(desired_value));
	}

	public static String getCurrentDS30SplitValue(VMIS vmis)
	{
		String current_value = DS30_SPLIT_VALUE_26;
		try
		{
			AbstractMenuDataNode ds30node = getActualDS30SplitNode(vmis);
			current_value = ds30node.NodeGetValue(vmis.amis, vmis);
		}
		catch (Exception e)
		{
						// do nothing on error
		}
		return current_value;
	}

	protected String getDesiredDS30SplitValue(VMIS vmis)
	{
		String desired_value = DS30_SPLIT_VALUE_26;
		try
		{
			// Any value other than "Yes" (case ignored) means "2/6". A null value throws here and
			// also ends as "2/6".
			if (0 == NodeGetValue(vmis.amis, vmis).compareToIgnoreCase("Yes"))
			{
				desired_value = DS30_SPLIT_VALUE_35;
			}
			else
			{
				desired_value = DS30_SPLIT_VALUE_26;
			}
		}
		catch (Exception e)
		{
						// do nothing on error
		}
		return desired_value;
	}

	protected AdditionalLinks getAdditionalLinks(VMIS vmis)
	{
		AdditionalLinks links = new AdditionalLinks();
		links.addLink("help", "/java/DS30Split_help.html");
		return links;
	}

	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rbl)
		throws VMISException
	{
		VMISreporter loghndl = vmis.getVMISreporter();
		try
		{
			String current_value = getCurrentDS30SplitValue(vmis);
			String desired_value = getDesiredDS30SplitValue(vmis);

			loghndl.printProgress("    3/5 DS30 Split - current value: "
								+ current_value
								+ "  desired value: " + desired_value);

			// Apply acts only on a difference, so re-applying an unchanged choice neither rewrites
			// the setting nor reboots.
			if (0 != current_value.compareToIgnoreCase(desired_value))
			{
				loghndl.printProgress("    3/5 DS30 Split - Split is required.");

							// Set the DS30 split value.
				AbstractMenuDataNode ds30node = getActualDS30SplitNode(vmis);
				ds30node.NodeSetValue(vmis.amis, vmis, desired_value);

							// also update invoke count for parent MenuItemNode
				AbstractMenuItemNode anode = (AbstractMenuItemNode) vmis.getNode(
													PATH_DS30_SPLIT_MENUITEM,
													"GenMenuItemNode");
				// The parent menu item's invoke count is raised by one before its apply. A
				// VMISApplyFailedException from that apply is ignored, so the split is still
				// logged as applied and the reboot still follows.
				anode.NodeUpdateInvokeCount(vmis, 1);
				try
				{
					anode.NodeApply(vmis.amis, vmis, rbl);
				}
				catch(VMISApplyFailedException ex)
				{
				}
				loghndl.printProgress("    3/5 DS30 Split - Split has been applied.");

											// force the reboot...
				anode = (AbstractMenuItemNode) vmis.getNode("System|Logoff|Reboot",
													"GenMenuItemNode");
				// The reboot item is invoked the same way. VMISRebootImminentException is rethrown
				// below so the caller learns of the reboot; every other exception is logged and
				// fails the apply.
				anode.NodeUpdateInvokeCount(vmis, 1);
				anode.NodeApply(vmis.amis, vmis, rbl);
			}
			else
			{
				loghndl.printProgress("    3/5 DS30 Split - Split is not required.");
			}
		}
		catch(VMISRebootImminentException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			loghndl.printProgress(e);
			throw new VMISApplyFailedException("The 3/5 DS30 split could not be applied: " + e.getMessage(), getPathCopy());
		}

		return;
	}

	protected String performSpecializedGet(VMIS vmis) throws VMISException
	{
		// The default "No" keeps the desired split at "2/6" until the user picks otherwise.
		return "No";
	}

}
