/*
 * The first DN of the block to renumber: one of the system's DNs, the first by default. A change
 * makes the NewDN_start sibling check its start DN again.
 */
package vmis.nodes.specialized.NMIS1__path.RenumberDNs__path.S__path;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.utility.DNselection;

/**
 * This class implements the "Renumber_from" leaf node: the first DN to renumber.
 */
public class Renumber_from__node extends NmisDataNode
{
	public Renumber_from__node(VMIS vmis, VMISbasenode base_node, String[] path, Integer index)
		throws VMISInvalidIndexException
	{
		super(vmis, base_node, path, index);
		config_info = new ConfigureInfo("Renumber DNs from", "", "rw", "", "b", "s", "20",
			VMISbasenode.toPathString(getDNNames(vmis)), "Renumber_from", "", "", "");
	}

	/**
	 * @return The names of the system's DNs ("DN 221", ...).
	 */
	static String[] getDNNames(VMIS vmis)
	{
		try
			{
			String[][] paths = DNselection.getDNPathList(vmis);
			String[] names = new String[paths.length];
			for(int i = 0; i < names.length; i++)
				{ names[i] = vmis.VMIS_GetName(paths[i], "GenPageNode"); }
			return names;
			}
		catch(VMISException ex)
			{ return new String[0]; }
	}

	protected String performSpecializedGet(VMIS vmis)
		throws VMISException
	{
		String[] options = config_info.getTokenizedOptions();
		return (0 == options.length) ? "" : options[0];
	}

	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener reboot_listener)
		throws VMISException
	{
	}

	/**
	 * Takes the new first DN; the start DN is checked again against the new block.
	 */
	public void NodeSetValue(AMISplaceholder amis, VMIS vmis, String value)
		throws VMISException
	{
		super.NodeSetValue(amis, vmis, value);
		String[] start_path = getPathCopy();
		start_path[start_path.length - 1] = "NewDN_start";
		((NewDN_start__node)vmis.getNode(start_path, "NmisDataNode")).notifyRangeChange(vmis);
	}
}
