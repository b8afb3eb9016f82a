/*
 * The line assignment list of a DN set: the same list as a template's, its entries AssignedLine[index].
 */
package vmis.nodes.specialized.Services__path.KSU_TelephonyFeatures__path.DNs__path.TermsNSets__path.Set__index____path.LineAccess__path;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;

public class LineAssign__node
	extends vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.LineAccess__path.LineAssign__node {

		public LineAssign__node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index  ) throws VMISInvalidIndexException {
			super( _vmis, _parent, _path, _index  );
		}
}
