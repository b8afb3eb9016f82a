/*
 * Holds the number of appearances for one per-DN settings entry and writes it to the real DN line
 * only when applyPerDNSetting runs, because its own apply is empty. The TargetLine sibling gates
 * the push: if it is blank nothing happens; otherwise its display value is converted to an
 * AssignedLine index under the DN path obtained from the parent. The input is a drop-down of the
 * options 1 to 10, whose change handler submits the chosen option for this node's path.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.Set__index____path.S__path;

import java.io.PrintWriter;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.PerDNSettingApply;
import vmis.utility.sethelpers.AssignedLine;

/**
 * Class that manages setting the Appearances 
 */
 
public class Appearances__node extends NmisDataNode 
		implements PerDNSettingApply {

	// Need to over-ride the basic config_info attribute.
	private ConfigureInfo Appearances_configinfo = new ConfigureInfo(
			"Appearances",		// label
			"",					// units
			"rw",				// modbits
			"",					//min limit
			"d",				//min always
			"s",				//max limit
			"25",				//max always
			"1|2|3|4|5|6|7|8|9|10|",	// '|' delimited options, or min/max
			"Appearances",		// cmds to access 
			"",					// name of attribute within the parent node
			"",					// the default value
			"");				// internal template list

	/**
	 * Looked up once in the constructor and stays null if that fails. A null sibling then reads as
	 * an empty target line, so applyPerDNSetting returns at once.
	 */
	private TargetLine__node tl_sibling = null;


	/** Class constructor. */
	public Appearances__node(VMIS vmis, VMISbasenode parent, 
						 	 String[] path, Integer instanceIndex) 
		   throws VMISInvalidIndexException { 
		super(vmis, parent, path, instanceIndex);
		
		// Set to over-ridden config info attribute.
		config_info = Appearances_configinfo;

		try {
			// Replacing only the last path element turns this node's path into that of its
			// TargetLine sibling in the same S group.
			String[] tl_path = getPathCopy();
			tl_path[tl_path.length-1] = "TargetLine";
			tl_sibling = (TargetLine__node) vmis.getNode( tl_path, "GenDataNode");
		}
		catch (Exception e) { /* Do nothing */ }

	}
	
	/////////////////////////////////////
	// Interface Method Implementation //
	/////////////////////////////////////
	
	public void applyPerDNSetting(VMIS vmis) 
		throws VMISException 
	{
		// A blank target line or a blank own value ends the call before any DN node is touched.
		if (0==getTargetLineSiblingValue(vmis).length()) {
			return;
		}
		
		String value = NodeGetValue(vmis.amis, vmis);
		if ((null==value) || (0==value.length())) {
			return;
		}
		
		try {
			String[] tl_path = getPathCopy();
			tl_path[tl_path.length-1] = "TargetLine";
			// A node at this path that is not a TargetLine__node raises ClassCastException, which
			// is rethrown as a VMISException.
			TargetLine__node tl_node = (TargetLine__node) vmis.getNode( tl_path, "GenDataNode");
			String tl_value = tl_node.NodeGetValue(vmis.amis, vmis);
			// Converts the target line's display form into the index used inside
			// AssignedLine[...].
			int index = AssignedLine.convertDisplayToIndex(tl_value);
			
			// For DN path P and index 0 this resolves
			// P|LineAccess|LineAssign|AssignedLine[0]|S1|Appearances.
			AbstractDataNode real_dn = (AbstractDataNode) 
					vmis.getNode( 
						getCorrespondingDnPath(vmis)+
						"|LineAccess"+
						"|LineAssign"+
						"|AssignedLine["+index+"]"+
						"|S1"+
						"|Appearances", "GenDataNode"
					   );
						
			// Setting and then applying at once puts the change on the line node immediately,
			// since this node's apply does nothing.
			real_dn.NodeSetValue(vmis.amis, vmis, value);
			real_dn.NodeApply(vmis.amis, vmis, null);
		}
		catch (ClassCastException cce) {
			throw new VMISException(
				"Couldn't get a handle to the 'TargetLine' sibling."
			);
		}
	}
	
	
	/**
	 * Returns the path of the DN that corresponds to the
	 * object that owns the calling object, as given by the parent node.
	 */
	public String getCorrespondingDnPath(VMIS vmis) 
		throws VMISException 
	{
		PerDNSettingApply par_node = null;
		
		try {
			// Any failure of this cast is wrapped in a VMISException that names the missing
			// interface.
			par_node = (PerDNSettingApply) parent;
		}
		catch (Exception e) {
			throw new VMISException(
				"Parent node does not implement the 'PerDNSettingApply' "+
				"interface."
			);
		}
			
		return par_node.getCorrespondingDnPath(vmis);
	}


	/////////////////////////////////////////
	/// VMISbasenode Override Methods below
	/////////////////////////////////////////


	/**
	 * Returns the default value of the node.
	 */
	protected String performSpecializedGet(VMIS vmis) 
			throws VMISException {
		// The default of 1 matches the first option, so a node with no stored value shows 1
		// selected.
		return "1";
	}


	/**
	 * Does nothing; the value is applied through applyPerDNSetting().
	 */
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rl) 
			throws VMISException
	{

	}


	// Overrides the method in NmisDataNode so that we can add javascript to the 
	// returned text.
	public void generateItemInputHTML(PrintWriter pw, VMIS vmis, int index, 
					  String[] path, String inputName, String inputChangeFunction) 
			  throws VMISException 
	{
		pw.println("<SCRIPT LANGUAGE=\"JavaScript\">");
		pw.println("<!--");
		pw.println("function "+VMISbasenode.getChangemadeFunctionName(index)+" { ");
		pw.println("    SubmitSet( document.URL, \"S\", \""+VMISbasenode.toPathString(this.path)+"\", ");
		// The selected OPTION element of the Values form is what SubmitSet receives as the value.
		pw.println("               document.Values."+VMISbasenode.getInputID(index)+
			".options[ "+"document.Values."+VMISbasenode.getInputID(index)+
			".selectedIndex ],");
		pw.println("               \""+getNodeType()+"\" ); }");

		pw.println("// --> ");
		pw.println("</SCRIPT> ");


		// Display input box.
		ConfigureInfo cfginfo = NodeGetConfigInfo(vmis.amis, vmis);
		String[] tokenized_options = cfginfo.getTokenizedOptions();
		int length = tokenized_options.length;
		// Remains 0 when the value is null or matches no option. A stored 3 matches the third
		// token and selects index 2.
		int selected_index = 0;
		String cfgval = NodeGetValue(vmis.amis, vmis);
		if (null!=cfgval) {
			for (int ii=0;ii<length;ii++) {
				if (0==cfgval.compareToIgnoreCase(tokenized_options[ii])) {
					selected_index = ii;
					// Assigning the length here exits the loop after the first case-insensitive
					// match.
					ii=tokenized_options.length;
				}
			}
		}

		pw.println(" | "+
				"Appearances "+
				"<SELECT NAME="+VMISbasenode.getInputID(index)+" "+
				"onChange="+VMISbasenode.getChangemadeFunctionName(index)+">");

		// Each token is used as both the option value and its shown text, and evaluateSelected
		// gets true only for selected_index.
		for (int ii=0;ii<length;ii++) {
			pw.println("<OPTION VALUE=\""+tokenized_options[ii]+"\"" +
						VMISbasenode.evaluateSelected(selected_index==ii)+">"+
						tokenized_options[ii]);
		}
		pw.println("</SELECT>");

	}


	private String getTargetLineSiblingValue(VMIS vmis) {
		String retval = "";
		if (null!=tl_sibling) {
			try {
				String temp = tl_sibling.NodeGetValue(vmis.amis, vmis);
				if (null!=temp) {
					retval = temp;
				}
			}
			catch (Exception e) { /* Do nothing */ }
		}
		return retval;
	}
}
