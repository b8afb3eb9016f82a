/*
 * Renders an Auto Assign link and, when this node is set, numbers the target lines of every per-DN
 * settings entry. NodeSetValue clears the existing target lines, reads the StartAt value and
 * writes consecutive numbers into each entry's S|TargetLine, in the order VMIS_GetChildren returns
 * the entries.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNAdmin__path.S__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__node;

/**
 * Node that assigns consecutive target lines, starting at the 'StartAt'
 * value, to the per-DN settings when it is set.
 */
 
public class AutoAssign__node extends NmisDataNode {

	/** Class constructor. */
	public AutoAssign__node(VMIS vmis, VMISbasenode parent, 
						 String[] path, Integer instanceIndex) 
		   throws VMISInvalidIndexException { 
		super(vmis, parent, path, instanceIndex);
	}
	
	
	// Overrides the method in NmisDataNode so that we can use our own displays.
	public void generateItemInputHTML(PrintWriter pw, VMIS vmis, int index, 
				  String[] path, String inputID, String inputChangeFunction) 
		  throws VMISException {
		
		pw.println("<SCRIPT LANGUAGE=\"JavaScript\">");
		pw.println("<!--");

		// Set up javascript to handle getting href and assigning value.
		pw.println("function AA_getHref() "+
			"{  window.location=hrefStr;  }  ");

		// The generated change function submits an object with an empty value, which NodeSetValue
		// never reads because it ignores value_str.
		pw.print(
			"function "+VMISbasenode.getChangemadeFunctionName(index)+" { ");
      	pw.print(" var v = new Object(); ");
      	pw.print(" v.value = \"\";  ");
      	
		pw.print(
			"SubmitSet( document.URL, \"S\", \""+
			VMISbasenode.toPathString(this.path)+"\", "+
			"v, \""+getNodeType()+"\" )");
		pw.println("; }");
		
		pw.println("// --> ");
		pw.println("</SCRIPT> ");
		
		pw.println("[<A HREF=\"javascript:AA_getHref()\" "+
            "onClick="+
            VMISbasenode.getChangemadeFunctionName(index)+
			"><B>Auto Assign</B></A>]");
		
	}
	
	public void NodeSetValue(AMISplaceholder amis, 
							 VMIS vmis, 
							 String value_str)
				 throws VMISException {
		// A non-numeric StartAt is refused before the target lines are cleared; any failure is
		// reported to the caller.
		try {
			PerDNSettings__node cfgpgnode = (PerDNSettings__node) 
				vmis.getNode("NMIS1|DNdata|PerDNSettings", "GenPageNode");
			int startat = Integer.parseInt(
								vmis.VMIS_GetValue(
									"NMIS1|DNdata|PerDNAdmin|S|StartAt",
									"GenDataNode"));
			cfgpgnode.clearTargetLines(vmis);
			String[][] settings = 
							vmis.VMIS_GetChildren("NMIS1|DNdata|PerDNSettings",
											  	  "GenPageNode");
			// Numbers above this cap are not written. With StartAt 410 and five entries, the first
			// three get 410, 411 and 412, and the last two get nothing.
			int last_index = 412;
			for (int ii=0;ii<settings.length;ii++) {
				if (startat<=last_index) {
					vmis.VMIS_SetValue(
						VMISbasenode.toPathString(settings[ii])+"|S|TargetLine",
						""+startat,
						"GenDataNode");
					startat++;
				}
			}
		}
		catch (NumberFormatException e) {
			throw new VMISException("'starting at' must be a number.");
		}
	}

	
	/**
	 * The node keeps no value of its own, so a get always returns an empty string.
	 */
	protected String performSpecializedGet(VMIS vmis) throws VMISException {
		return "";
	}
	
	
	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rl) 
		throws VMISException
	{

	}
}
