/*
 * Shows a template picker that reuses TemplateSelect__node and changes only the label and
 * reference name in the inherited config info. It appears only when the TemplateOrDNdata node at
 * NMIS1|DNdata|Selection|From|S holds TemplateOrDNdata__node.TEMPLATE.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.Selection__path.From__path.S__path;

import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.specialized.NMIS1__path.EditTemplate__path.S__path.TemplateSelect__node;

public class TemplateSelection__node extends TemplateSelect__node {
	private static final String NODE_LABEL = "Template";
	private static final String NODE_REF_1 = "TemplateSelection";

	public TemplateSelection__node(VMIS vmis, VMISbasenode parent_node,
								   String node_path[], Integer node_index)
							throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		// label and reference entries of the inherited config info
		config_info.set( 0, NODE_LABEL );
		// Indexes 0 and 8 hold the label and reference name, matching where ConfigureInfo
		// constructors elsewhere take "Use settings" and "TemplateOrDNdata".
		config_info.set( 8, NODE_REF_1 );
	}


	/***************************************************************************/
	public boolean isVisible(VMIS vmis)
	throws VMISException {
		String path = "NMIS1|DNdata|Selection|From|S|TemplateOrDNdata";
		String value = vmis.VMIS_GetValue( path, "NmisDataNode" ); 
		// A missing value hides the picker rather than raising an error.
		if( null == value ) return false;
		return( 0 == value.compareTo( TemplateOrDNdata__node.TEMPLATE ) );
	}

} // TemplateSelection__node
