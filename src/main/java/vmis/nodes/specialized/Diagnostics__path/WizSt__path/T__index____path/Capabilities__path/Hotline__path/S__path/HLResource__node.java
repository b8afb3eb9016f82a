/*
 * Holds the hotline resource choice, with visibility and default supplied by the HLResource
 * helper. Before rendering, it refreshes the selectable data from the LineAccess entry under the
 * same first three path levels and stores that data in config_info. The superclass then draws the
 * field. Reading a visible node that has no value returns the default.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.Capabilities__path.Hotline__path.S__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.HLResource;

public class HLResource__node
    extends AbstractDataNode
{
    private static int FIRST_TARGET_LINE_INDEX = 240;

    public HLResource__node(VMIS data, VMISbasenode parent, String[] path,
                            Integer index)
        throws VMISInvalidIndexException {
        super(data, parent, path, index);
        config_info = HLResource.getConfigureInfo();
    }

    public boolean isVisible(VMIS data)
        throws VMISException {
        return HLResource.isVisible(data, getPathCopy());
    }

    public void generateItemInputHTML(PrintWriter w, VMIS data,
                                      int selIndex, String[] path,
                                      String itemname, String helpname)
        throws VMISException {
        // This uses this.path, not the path argument, so the node's own path must have at least
        // three elements; with {"A","B","C",...} the key is "A|B|C|LineAccess".
        String basepath = this.path[0] + "|" + this.path[1] + "|" + this.path[2] + "|" + "LineAccess";
        String addnewline = HLResource.getRefreshedValidData(data, basepath);
        config_info.set(7, addnewline);
        super.generateItemInputHTML(w, data, selIndex, path, itemname, helpname);
    }

    public String NodeGetValue (AMISplaceholder amis, VMIS data)
        throws VMISException
    {
        String ret = super.NodeGetValue( amis, data );

        if (isVisible( data ) && null == ret)
        {
            value = HLResource.getDefault();
            setValidData( true ); // new value - mark as valid
            ret = value;
        }

        return ret;
    }
}
