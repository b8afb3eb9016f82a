/*
 * Offers a multi-select list whose options are the names of the DNs. The list is built once, in
 * the constructor, from DNselection.getDNPathList. No value is returned by default and nothing is
 * applied.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.Selection__path.To__path.S__path;

import java.util.Vector;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.utility.DNselection;

public class NewUsers__node extends NmisDataNode {
	/**
	 * The options slot, index 7, starts as null and is filled in by the constructor. This field is
	 * per instance, so the change affects only this node's config info.
	 */
	private ConfigureInfo NewUsers_configinfo =
			new ConfigureInfo( "Choose one or more DNs", "", "rw", "", "bm", "s", "10",
							   null, "NewUsers", "", "", "" );

	public NewUsers__node(VMIS vmis, VMISbasenode parent_node,
						  String node_path[], Integer node_index)
					throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		config_info = NewUsers_configinfo;

		//set the options to the names of the DNs
		config_info.set( 7, getOptions( vmis ) );
	}

	/***********************************************************************************/
	private String getOptions( VMIS vmis ) {
		String options = "";

		try {
			String dnPathList[][] = DNselection.getDNPathList( vmis ); 
			Vector optionArray = new Vector();
			for( int dnIndex = 0; dnIndex < dnPathList.length; dnIndex++ ) {
				// Each DN page's name is read and becomes one option, in the order of the path
				// list.
				String nameValue = vmis.VMIS_GetName( dnPathList[dnIndex], "GenPageNode" );
				optionArray.add(nameValue);
			}
			// With no DNs, toArray returns the supplied one-element array, whose only element is
			// null.
			String optionArrayString[] = (String[])(optionArray.toArray( new String[1] ));
			options = VMISbasenode.toPathString(optionArrayString);
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}
		return options;
	}

	/***************************************************************************/
	protected String performSpecializedGet(VMIS vmis)
	throws VMISException {
		return "";
	}


	/***************************************************************************/
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlistener)
	throws VMISException {
	}

} // NewUsers__node
