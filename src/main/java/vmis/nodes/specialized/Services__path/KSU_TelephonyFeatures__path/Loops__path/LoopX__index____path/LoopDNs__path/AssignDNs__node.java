/*
 * The DNs assigned to one loop of the system: a list whose entries are AssignDN[DN].
 */
package vmis.nodes.specialized.Services__path.KSU_TelephonyFeatures__path.Loops__path.LoopX__index____path.LoopDNs__path;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractPageNode;
import vmis.nodes.VMISbasenode;

public class AssignDNs__node extends AbstractPageNode {

	public AssignDNs__node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index ) throws VMISInvalidIndexException {
		super( _vmis, _parent, _path, _index );
	}

	protected String isModifyableHomogeneousList() {
		return "AssignDN";
	}

	protected String getChildPrefixString() {
		return "DN";
	}
}
