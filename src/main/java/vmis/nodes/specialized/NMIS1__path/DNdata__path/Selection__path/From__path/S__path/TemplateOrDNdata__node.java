/*
 * Offers the choice between taking DN settings from a pre-defined template or defining them in
 * this wizard. Both option strings are public constants, and the config info lists them joined by
 * "|". Other nodes compare their own value against TEMPLATE to decide whether to show themselves.
 * With no stored value, the get step yields DNDATA.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.Selection__path.From__path.S__path;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;

public class TemplateOrDNdata__node extends NmisDataNode {
	/**
	 * TemplateSelection__node.isVisible compares against this exact text, so changing it changes
	 * both the option and that check.
	 */
	public static String TEMPLATE	 = "from a pre-defined template";
	public static String DNDATA      = "defined in this wizard";

	private ConfigureInfo TemplateOrDNdata_configinfo =
			new ConfigureInfo( "Use settings", "",			"rw", "", "b", "s", "40", 
				TEMPLATE + "|" + DNDATA, "TemplateOrDNdata", "", "", "" );

	public TemplateOrDNdata__node(VMIS vmis, VMISbasenode parent_node,
									  String node_path[], Integer node_index)
							throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		config_info = TemplateOrDNdata_configinfo;
	}

	/***************************************************************************/
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlistener)
	throws VMISException {
	}

	/***************************************************************************/
	protected String performSpecializedGet(VMIS vmis)
	throws VMISException {
		// Unless another value is stored, the default choice is "defined in this wizard".
		return DNDATA;
	}

} // TemplateOrDNdata__node
