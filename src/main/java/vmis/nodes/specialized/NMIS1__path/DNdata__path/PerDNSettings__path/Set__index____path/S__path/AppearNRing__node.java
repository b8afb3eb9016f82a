/*
 * Holds the appearance/ring choice for one per-DN settings entry and pushes it to the real DN line
 * only when applyPerDNSetting is called, because its own apply does nothing. The TargetLine
 * sibling in the same S group decides whether the value goes anywhere and where. An empty target
 * line skips the push; otherwise its display value becomes an AssignedLine index under the DN path
 * the parent supplies. The input is a drop-down built from the overriding ConfigureInfo options,
 * and its change handler submits the selected option for this node's path.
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
 * Class that manages setting the Appearances/Ring value.
 * This node does not set the underlying dn values until
 * applyPerDNSetting has been called.
 */
 
public class AppearNRing__node extends NmisDataNode 
		implements PerDNSettingApply {

	// Need to over-ride the basic config_info attribute.
	private ConfigureInfo AppearNRing_configinfo = new ConfigureInfo(
			"Appr type",		// label
			"",					// units
			"rw",				// modbits
			"",					//min limit
			"d",				//min always
			"s",				//max limit
			"25",				//max always
			"Ring only|Appr&Ring|Appr only",// '|' delimited options, or min/max
			"AppearNRing",		// cmds to access 
			"",					// name of attribute within the parent node
			"",					// the default value
			"");				// internal template list

	/**
	 * Resolved once by the constructor and left null if the lookup or cast fails. A null sibling
	 * makes getTargetLineSiblingValue return an empty string, which turns applyPerDNSetting into a
	 * no-op.
	 */
	private TargetLine__node tl_sibling = null;


	/** Class constructor. */
	public AppearNRing__node(VMIS vmis, VMISbasenode parent, 
						 	 String[] path, Integer instanceIndex) 
		   throws VMISInvalidIndexException { 
		super(vmis, parent, path, instanceIndex);
		
		// Set to over-ridden config info attribute.
		config_info = AppearNRing_configinfo;
		
		try {
			// The sibling path is this node's path with only its last element replaced: a path
			// ending S, AppearNRing becomes one ending S, TargetLine.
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
		// Both guards run before any lookup, so a blank target line or a blank own value leaves
		// the DN untouched and raises no error.
		if (0==getTargetLineSiblingValue(vmis).length()) {
			return;
		}
		
		String value = NodeGetValue(vmis.amis, vmis);
		if ((null==value) || (0==value.length())) {
			return;
		}
		
		try {
			
			// The TargetLine node is looked up again here rather than taken from tl_sibling. A
			// node of another type raises ClassCastException, which is reported below as a
			// VMISException.
			String[] tl_path = getPathCopy();
			tl_path[tl_path.length-1] = "TargetLine";
			TargetLine__node tl_node = (TargetLine__node) vmis.getNode( tl_path, "GenDataNode");
			String tl_value = tl_node.NodeGetValue(vmis.amis, vmis);
			int index = AssignedLine.convertDisplayToIndex(tl_value);
		
			// With DN path P and index 3 the target is
			// P|LineAccess|LineAssign|AssignedLine[3]|S1|AppearNRing, and the value is set and
			// then applied at once on that node.
			AbstractDataNode real_dn = (AbstractDataNode) 
					vmis.getNode(
						getCorrespondingDnPath(vmis)+
						"|LineAccess"+
						"|LineAssign"+
						"|AssignedLine["+index+"]"+
						"|S1"+
						"|AppearNRing", "GenDataNode"
				   	  );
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
		
		// A failed cast is caught as a generic Exception and rethrown, so callers only ever see
		// VMISException.
		try {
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
			// Fixed default value, which is also one of the drop-down options.
			return "Appr&Ring";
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
		// The handler passes the selected OPTION element of the Values form as the value argument.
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
		// Stays at the first option when the value is null or matches no option. Matching ignores
		// case, so "appr only" selects index 2.
		int selected_index = 0;
		String cfgval = NodeGetValue(vmis.amis, vmis);
		if (null!=cfgval) {
			for (int ii=0;ii<length;ii++) { 
				if (0==cfgval.compareToIgnoreCase(tokenized_options[ii])) {
					selected_index = ii;
					// Setting ii to the length stops the loop at the first match.
					ii=tokenized_options.length;
				}
			}
		}
	
		pw.println(" | "+
				"Appr type "+
				"<SELECT NAME="+VMISbasenode.getInputID(index)+" "+
				"onChange="+VMISbasenode.getChangemadeFunctionName(index)+">");
		
		// Each option's value and its shown text are the same token, and evaluateSelected is
		// passed true only at selected_index.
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
