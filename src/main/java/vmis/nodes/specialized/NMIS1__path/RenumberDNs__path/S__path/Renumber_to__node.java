/*
 * The last DN of the block to renumber: its choices are the Renumber_from sibling's DN and the DNs
 * after it, refreshed each time the node is shown. Like that sibling, a change makes the
 * NewDN_start sibling check its start DN again.
 */
package vmis.nodes.specialized.NMIS1__path.RenumberDNs__path.S__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;

/**
 * This class implements the "Renumber_to" leaf node: the last DN to renumber.
 */
public class Renumber_to__node extends Renumber_from__node
{
	public Renumber_to__node(VMIS vmis, VMISbasenode base_node, String[] path, Integer index)
		throws VMISInvalidIndexException
	{
		super(vmis, base_node, path, index);
		config_info = new ConfigureInfo("through", "", "rw", "", "b", "s", "20", "", "Renumber_to", "", "", "");
		refreshOptions(vmis);
	}

	/**
	 * Lists the Renumber_from sibling's DN and the DNs after it; a value that is no longer among
	 * them becomes the first.
	 */
	private void refreshOptions(VMIS vmis)
	{
		String[] from_path = getPathCopy();
		from_path[from_path.length - 1] = "Renumber_from";
		String[] all = Renumber_from__node.getDNNames(vmis);
		String[] options = new String[0];
		try
			{
			String from = vmis.VMIS_GetValue(from_path, "NmisDataNode");
			for(int i = 0; i < all.length; i++)
				{
				if(all[i].equalsIgnoreCase(from))
					{ options = java.util.Arrays.copyOfRange(all, i, all.length); }
				}
			}
		catch(VMISException ex)
			{ }
		config_info.set(7, VMISbasenode.toPathString(options));
		boolean listed = false;
		for(int i = 0; i < options.length; i++)
			{ listed |= options[i].equalsIgnoreCase(value); }
		if(null != value && 0 < options.length && !listed)
			{ value = options[0]; }
	}

	public void generateItemInputHTML(PrintWriter out, VMIS vmis, int n, String[] node_path, String id, String label)
		throws VMISException
	{
		refreshOptions(vmis);
		super.generateItemInputHTML(out, vmis, n, node_path, id, label);
	}

	/**
	 * Takes the new last DN among the choices of the moment.
	 */
	public void NodeSetValue(AMISplaceholder amis, VMIS vmis, String value)
		throws VMISException
	{
		refreshOptions(vmis);
		super.NodeSetValue(amis, vmis, value);
	}
}
