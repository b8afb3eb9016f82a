/*
 * Offers a choice among the templates found as children of the wizard-state node, and maps the
 * chosen entry back to that template's path. The constructor builds parallel arrays of child paths
 * and display strings of the form "Template <index> - <name>", then joins the non-empty strings
 * into the choice list. getSelectedTemplate matches the node's value against those strings and
 * locks the node. When nothing can be read, the only choice is "No templates found".
 */
package vmis.nodes.specialized.NMIS1__path.EditTemplate__path.S__path;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;

public class TemplateSelect__node extends NmisDataNode
{
	private final static String SELECTED_LABEL = "Selected template";
	private ConfigureInfo TemplateSelect_configinfo  = new
											ConfigureInfo(
													"Select a template to edit",
													"", "rw", "", "b", "i",
													"50", null,
													"TemplateSelect", "", "", ""
											);

	private final static String TEMPLATE_PREFIX = "Template ";
	private final static String NO_NAME = "(no name)";
	private final static String NO_TEMPLATES = "No templates found";
	private final static String NO_TEMPLATE_MATCH =
											"No template could be found for the selection.";
	private final static String NAME_PATH_SUFFIX =
											"|Description|S|Templatename";

	/**
	 * Parallel to template_names: entry i of both arrays describes the same child, and
	 * getSelectedTemplate relies on this to return the right path.
	 */
	private String[][] template_paths;
	private String[] template_names;

	public TemplateSelect__node(VMIS vmis, VMISbasenode parent, String[] thispath,
									Integer index)
			throws VMISInvalidIndexException
	{
		super(vmis, parent, thispath, index);
		config_info = TemplateSelect_configinfo;

		template_paths = null;
		template_names = null;

		String template_list_txt = null;
										// Get the template names and paths...
		try
		{
			// A failure to list the children is treated like having none, so construction still
			// succeeds and shows the no-templates choice.
			template_paths = vmis.VMIS_GetChildren("Diagnostics|WizSt",
													"GenPageNode");
		}
		catch (VMISException e)
		{
			template_paths = null;
		}

		if (null != template_paths && 0 != template_paths.length)
		{
			template_names = new String[template_paths.length];

			for (int ti = 0; ti < template_paths.length; ++ti)
			{									// Identify the template...
				try
				{
					int templateid = vmis.VMIS_GetIndex(template_paths[ti],
														"GenPageNode");
					// An index of -1, or any exception in this block, leaves an empty name. The
					// entry stays in the array to keep the pairing with template_paths, but it is
					// left out of the choice list.
					if (-1 == templateid)
					{
						throw new Exception();
					}							// Get the template name...
					String name_path =
							VMISbasenode.toPathString(template_paths[ti])
											+ NAME_PATH_SUFFIX;
					String template_txt = vmis.VMIS_GetValue(name_path,
														"GenDataNode");
					if (null == template_txt || 0 == template_txt.length())
					{
						template_txt = NO_NAME;
					}							// Build the displayed entry...
					// For example, index 3 named "Sales" gives "Template 3 - Sales", and a blank
					// name gives "Template 3 - (no name)".
					String enumtxt = TEMPLATE_PREFIX + templateid + " - " +
										template_txt;
					template_names[ti] = enumtxt;
				}
				catch (Exception e)
				{
					template_names[ti] = "";
				}
			}

			template_list_txt = "";		// Build the list of names...
			for (int ti = 0; ti < template_names.length; ++ti)
			{
				if (null == template_names[ti] || 0 == template_names[ti].length())
				{
					continue;
				}

				// Each entry gets a trailing '|', so two templates give "A|B|".
				template_list_txt += template_names[ti] + "|";
			}
		}

		if (null == template_list_txt || 0 == template_list_txt.length())
		{
			template_list_txt = NO_TEMPLATES;
		}

		config_info.set(7, template_list_txt);
	}

	public String getSelectedTemplate(VMIS vmis) throws VMISException
	{
		String desc_path = NodeGetValue(vmis.amis, vmis);

		if (null != desc_path && 0 != desc_path.length() && null != template_names)
		{
			for (int ti = 0; ti < template_names.length; ++ti)
			{
				if (null == template_names[ti])
				{
					continue;
				}
											// Return the wizard page path...
				if (0 == desc_path.compareToIgnoreCase(template_names[ti]))
				{									// Make the node read-only and relabel it...
					// Slot 2 is the access mode ("rw" in the constructor) and slot 0 the label. A
					// match therefore turns the field read-only under "Selected template" for
					// every later render.
					config_info.set(2, "r");
					config_info.set(0, SELECTED_LABEL);
					return VMISbasenode.toPathString(template_paths[ti]);
				}
			}
		}

		// An empty value, an unbuilt list or no case-insensitive match all end here.
		throw new VMISException(NO_TEMPLATE_MATCH);
	}

	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rbl)
		throws VMISException
	{
		return;
	}

	protected String performSpecializedGet(VMIS vmis) throws VMISException
	{
		String default_value = null;
		// Only the first entry is checked. An empty first name (its lookup failed) makes the
		// default the no-templates text; otherwise the first template is preselected.
		if (null == template_names || 0 == template_names.length
										|| 0 == template_names[0].length())
		{
			default_value = NO_TEMPLATES;
		}
		else
		{
			default_value = template_names[0];
		}
		return default_value;
	}

}
