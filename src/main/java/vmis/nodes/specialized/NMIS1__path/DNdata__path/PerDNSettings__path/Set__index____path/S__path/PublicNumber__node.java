/*
 * Holds a public number for one per-DN settings entry, checks it against the current public
 * length, and writes it to the matching line only when applyPerDNSetting runs. The TargetLine
 * sibling supplies both the go-ahead and the target: a blank target line skips the push; otherwise
 * the sibling's getCorrespondingLinePath plus PUBNUM_ADD_PATH names the receiving node.
 * ensureValidValue reads the CurrentPublicLength node resolved in the constructor to cap the
 * number of digits. The input is a text box whose change handler submits it for this node's path.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.Set__index____path.S__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISInvalidSelectionException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.PerDNSettingApply;

/**
 * Class that manages setting the Public Number.
 */
 
public class PublicNumber__node extends NmisDataNode 
		implements PerDNSettingApply {
	
	// Need to over-ride the basic config_info attribute.
	private ConfigureInfo PublicNumber_configinfo = new ConfigureInfo(
			"Public #",		// label
			"",					// units
			"rw",				// modbits
			"",					//min limit
			"t",				//min always
			"s",				//max limit
			"7",				//max always
			"",					// '|' delimited options, or min/max
			"PublicNumber",		// cmds to access 
			"",					// name of attribute within the parent node
			"",					// the default value
			"");				// internal template list

	/** Static variables. */
	public static final String PUBNUM_ADD_PATH = "|TrkLnData"+
												 "|ReceivedNumHeading"+
												 "|S1"+
												 "|PublicNum";

	/**
	 * Resolved once in the constructor and null after a failed lookup, in which case
	 * applyPerDNSetting returns at once.
	 */
	private TargetLine__node tl_sibling = null;
	/**
	 * The CurrentPublicLength node that ensureValidValue reads for the digit limit. It is left
	 * null if the lookup fails.
	 */
	private AbstractDataNode pl_node = null;

	/** Class constructor. */
	public PublicNumber__node(VMIS vmis, VMISbasenode parent, 
						 	 String[] path, Integer instanceIndex) 
		   throws VMISInvalidIndexException { 
		super(vmis, parent, path, instanceIndex);
		
		// Set to over-ridden config info attribute.
		config_info = PublicNumber_configinfo;

		try {
			String[] tl_path = getPathCopy();
			tl_path[tl_path.length-1] = "TargetLine";
			tl_sibling = (TargetLine__node) vmis.getNode( tl_path, "GenDataNode");
		}
		catch (Exception e) { /* Do nothing */ }


		try {
			pl_node = (AbstractDataNode) vmis.getNode(
												"NMIS1|GenPage|S|CurrentPublicLength",
												"GenDataNode");
		}
		catch (Exception ex) { /* Do nothing */ }

	}

	/////////////////////////////////////
	// Interface Method Implementation //
	/////////////////////////////////////
	
	public void applyPerDNSetting(VMIS vmis) 
		throws VMISException 
	{
		// Nothing is written while the target line is blank or this node holds no value.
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
			TargetLine__node tl_node = (TargetLine__node) vmis.getNode( tl_path, "GenDataNode");

			// The destination comes from the TargetLine node's own line path rather than an
			// AssignedLine index. For a line path L it is
			// L|TrkLnData|ReceivedNumHeading|S1|PublicNum.
			AbstractDataNode real_dn = (AbstractDataNode)
					vmis.getNode(
						tl_node.getCorrespondingLinePath(vmis)+
						PUBNUM_ADD_PATH, "GenDataNode"
					   );

			// The value is set and applied on the line node in one step, because this node's own
			// apply does nothing.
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
		return "";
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
		// The text input element itself is passed to SubmitSet as the value argument.
		pw.println("               document.Values."+VMISbasenode.getInputID(index)+",");
		pw.println("               \""+getNodeType()+"\" ); }");

		pw.println("// --> ");
		pw.println("</SCRIPT> ");


		// Display input box.
		ConfigureInfo cfginfo = NodeGetConfigInfo(vmis.amis, vmis);
		// The same data size sets both the visible width and the maximum length of the box.
		int dataSize = cfginfo.getDataSize();

		pw.println(" | "+
				"Public # "+
				"<INPUT TYPE="+getTextBoxType(cfginfo)+" NAME="+
							VMISbasenode.getInputID(index)+" "+
							"SIZE="+dataSize+" "+
							"MAXLENGTH="+dataSize+" "+
							"VALUE=\""+NodeGetValue(vmis.amis, vmis)+"\" "+
							"onChange="+VMISbasenode.getChangemadeFunctionName(index)+
					">");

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

	protected void ensureValidValue(AMISplaceholder ap,
									  VMIS vmis,
									  String value)
		throws VMISException
	{
		String str = (null == pl_node) ? null : pl_node.NodeGetValue(ap, vmis);

		// Default public length when the setting is not a number.
		int len=3;
		// A length that is not a number keeps the default of 3. A null length also lands here,
		// because Integer.parseInt throws NumberFormatException for null.
		try {
			len = Integer.parseInt(str);
		}
		catch (NumberFormatException nfe)
		{
		}

		// Reset the stored value if it no longer fits the public length.
		if (this.value.length()>len) {
			// This resets the stored field, not the incoming value, to the empty default when it
			// is longer than the limit. For example, a stored 12345 with a limit of 4 is cleared.
			this.value = performSpecializedGet(vmis);
		}

		// An empty incoming value is accepted before the number and length checks.
		if (0==value.length()) {
			// Allow blank values.
			return;
		}

		// Only text that Integer.parseInt accepts passes. A leading sign is allowed, so -12
		// passes, while values too large for an int are rejected.
		try {
			Integer.parseInt(value);
		}
		catch (Exception e) {
			throw new VMISInvalidSelectionException(
				"'"+config_info.getLabel()+
				"' must be a number, or blank."
			);
		}


		// With a limit of 4, 1234 passes and 12345 is rejected with a message that states the
		// current limit.
		if (value.length()>len) {
			String msg = "The length of a '"+
						config_info.getLabel()+"' value may not exceed"+
						" the 'Public length (max)' value, "+
						"which is currently set to "+len+".";
			throw new VMISInvalidSelectionException(msg);
		}
		
		return;
	}
}
