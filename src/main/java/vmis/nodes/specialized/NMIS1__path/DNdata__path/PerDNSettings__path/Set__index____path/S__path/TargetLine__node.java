/*
 * Holds the target line chosen for one DN setting set and carries it over to the device
 * configuration. ensureValidValue accepts an empty value or an integer from 241 to 412.
 * applyPerDNSetting first assigns the line to the parent DN's LineAssign page and applies it. If
 * the sibling PublicNumber node holds a value, it then clears PublicNum on that line. The parent
 * node must implement PerDNSettingApply, because the DN path is taken from it.
 * generateItemInputHTML renders the value as a text box whose change handler submits it back under
 * this node's path.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.Set__index____path.S__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.VMISreporter;
import vmis.base.CONST;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISInvalidSelectionException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.AbstractPageNode;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.PerDNSettingApply;
import vmis.utility.sethelpers.AssignedLine;

public class TargetLine__node extends NmisDataNode implements PerDNSettingApply {

	private ConfigureInfo TargetLine_configinfo =
		new ConfigureInfo( "Line", "", "rw", "", "t", "s", "3",  "", "TargetLine",  "", "", "" );


	public TargetLine__node(VMIS vmis, VMISbasenode parent_node,
							String node_path[], Integer node_index)
	throws VMISInvalidIndexException {
		super(vmis, parent_node, node_path, node_index);
		config_info = TargetLine_configinfo;
	}


	/***************************************************************************/
	protected void ensureValidValue(AMISplaceholder amis, VMIS vmis, String value)
	throws VMISException {
		try {
			// An empty value means no target line and passes. A null value throws inside the try,
			// so it is reported as an invalid selection like any other bad input.
			if(0 == value.length()) return;
			// only Target Line numbers are accepted
			int lineIndex = Integer.parseInt( value );
			// The check includes both ends: "241" and "412" pass, while "240" or "413" fail. Text
			// such as "abc" makes parseInt throw, and that case is handled the same way.
			if( 241 > lineIndex ||
				412 < lineIndex ) {
				throw new Exception();
			}
		}
		catch( Exception exc ) {
			// Range, parse and null failures all end here, so callers only ever see
			// VMISInvalidSelectionException. Its message quotes the raw input.
			String msg = new StringBuffer()
						.append( "'" )
						.append( value )
						.append( "' is not a Target Line index.  \n" )
						.append( "(Lines " )
						.append( AssignedLine.convertIndexToDisplay( CONST.INDEX_FIRST_TARGET_LINE ) )
						.append( " through " )
						.append( AssignedLine.convertIndexToDisplay( CONST.INDEX_LAST_TARGET_LINE ) )
						.append( " are Target Lines.)"  ) .toString();
			throw new VMISInvalidSelectionException( msg );
		}
	}


	/***************************************************************************/
	protected String performSpecializedGet(VMIS vmis)
	throws VMISException {
		return "";
	}


	/***************************************************************************/
	public String getCorrespondingDnPath(VMIS vmis)
	throws VMISException {
		PerDNSettingApply parentNode = null;

		try {
			// The cast is inside the try so that a ClassCastException becomes a VMISException with
			// a readable message.
			parentNode = (PerDNSettingApply)parent;
		}
		catch( Exception exc ) {
			throw new VMISException( "Parent node does not implement the 'PerDNSettingApply' interface." );
		}
		// The DN path is not resolved here; the lookup is handed to the parent.
		return parentNode.getCorrespondingDnPath(vmis);
	}


	/***************************************************************************/
	public String getCorrespondingLinePath(VMIS vmis) 
	throws VMISException {
		String value = NodeGetValue(vmis.amis,vmis);
		String linePath = null;

		// A null or empty value gives a null path, so callers must have checked for a value first.
		if( null != value &&
			0 != value.length() ) {
			// The stored value is converted with AssignedLine.convertDisplayToIndex before it
			// becomes the AllLine[...] index.
			int targetLineIndex = AssignedLine.convertDisplayToIndex(value);
			linePath = new StringBuffer()
						.append( "Services|KSU||TelephonyFeatures|Lines|AllLines|AllLine[" )
						.append( targetLineIndex )
						.append( "]" )
						.toString();
		}
		return linePath;
	}

	/***************************************************************************/
	public void applyPerDNSetting(VMIS vmis)
	throws VMISException {
		String linePathBase;
		String phoPathBase;
		String linePath;
		String dnPath[];
		String publicNumber;
		String nodeValue = NodeGetValue(vmis.amis,vmis);
		String bogusString = null;

		// With no value there is nothing to assign or clear, so the method does nothing.
		if( null != nodeValue &&
			0 != nodeValue.length() ) {

			//assign the target line to the current pho
			linePathBase = getCorrespondingDnPath(vmis);
			phoPathBase  = new StringBuffer()
							.append( linePathBase )
							.append( "|LineAccess|LineAssign" )
							.toString();
			// The cast assumes the node at DN path + "|LineAccess|LineAssign" is an
			// AbstractPageNode.
			AbstractPageNode phonodePathBase = (AbstractPageNode)vmis.getNode( phoPathBase, "GenPageNode" );

			// The child must be added before NodeApply, or the apply would not include the new
			// line assignment.
			phonodePathBase.NodeAddChild( vmis, nodeValue );

			phonodePathBase.NodeApply( vmis.amis, vmis, null );

			//delete the value PublicNum from the target line
			dnPath = getPathCopy();
			dnPath[dnPath.length-1] = "PublicNumber";
			// Failures from here on are logged rather than thrown, so the line assignment applied
			// above is kept even if clearing fails.
			try {
				publicNumber  = vmis.VMIS_GetValue( dnPath, "GenDataNode" );
			
				if( null != publicNumber &&
					0 != publicNumber.length() ) {
					// nodeValue is known to be non-empty here, so getCorrespondingLinePath returns
					// a path rather than null.
					linePathBase = getCorrespondingLinePath(vmis);
					linePath = new StringBuffer()
								.append( linePathBase )
								.append( "|TrkLnData|ReceivedNumHeading|S1|PublicNum" )
								.toString();
					AbstractDataNode linenodePath = (AbstractDataNode)vmis.getNode( linePath, "GenDataNode" );
				
					// PublicNum is set to an empty string and then applied on its own node.
					linenodePath.NodeSetValue( vmis.amis, vmis, "" );
					linenodePath.NodeApply(vmis.amis,vmis,null);
				}
			}
			catch(Exception exc) {
				VMISreporter logger = vmis.getVMISreporter();
				logger.printProgress( new StringBuffer()
							.append( "There was a problem clearing the existing " )
							.append( "'PublicNum' value: " )
							.append( bogusString )
							.toString() );
				logger.printProgress( exc );
			}
		}		
	}


	/**
	 * The apply step for this node is empty; the device is updated only through applyPerDNSetting.
	 */
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlistener)
	throws VMISException {
	}


	/***************************************************************************/
	public void generateItemInputHTML(PrintWriter out, VMIS vmis,
									  int node_index, String node_path[],
									  String seqno_str, String label )
	throws VMISException {

		out.println( "<SCRIPT LANGUAGE=\"JavaScript\">" );
		out.println( "<!--" );
		// The handler name and input ID both come from node_index, which ties the script to the
		// input written below. SubmitSet receives "S", the node path, the input element and the
		// node type.
		out.println( "function "+ getChangemadeFunctionName(node_index) + " { " );
		out.println( "    SubmitSet( document.URL, \"S\", \""+ toPathString(path) + "\", " );
		out.println( "               document.Values." + getInputID(node_index) + "," );
		out.println( "               \"" + getNodeType() + "\" ); }" );
		out.println( "// --> " );
		out.println( "</SCRIPT> " );

		ConfigureInfo config_info = this.NodeGetConfigInfo( vmis.amis, vmis );
		// The configured data size is used for both SIZE and MAXLENGTH.
		int sizer = config_info.getDataSize();

		out.println( "Line <INPUT TYPE=" + getTextBoxType(config_info) +
					 " NAME=" + getInputID(node_index) +
					 " SIZE=" + sizer + " MAXLENGTH=" + sizer +
					 " VALUE=\"" + this.NodeGetValue( vmis.amis, vmis ) + "\"" +
					 " onChange=" + getChangemadeFunctionName(node_index) + ">" );
	}

}
