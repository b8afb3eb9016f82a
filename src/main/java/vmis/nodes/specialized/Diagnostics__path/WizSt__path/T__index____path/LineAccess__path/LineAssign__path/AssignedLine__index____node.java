/*
 * A read-only indexed page node whose menu attributes, name, index validity and display text all
 * come from AssignedLine. The node's own index feeds the name and display lookups.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.LineAccess__path.LineAssign__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractPageNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.AssignedLine;

public class AssignedLine__index____node extends AbstractPageNode {

	 public AssignedLine__index____node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index  )
	 													throws VMISInvalidIndexException {
		super( _vmis, _parent, _path, _index  );
	 }

	 protected TreeMenuAttributes loadTreeMenuAttribute(AMISplaceholder _amis) {

		return new TreeMenuAttributes(AssignedLine.getTMAString());
	 }

	 public String getNodeName() {
		 return AssignedLine.getNodeName(getIndex());
	 }

	 /**
	  * Validity is decided by AssignedLine using the VMIS context as well as the index.
	  */
	 protected boolean isValidIndex(VMIS _vmis, int index) throws VMISInvalidIndexException {
	 	return AssignedLine.isValidIndex(_vmis, index);
	 }

	 public String getDisplayIndex(VMIS _vmis) throws VMISInvalidIndexException {
		// The index is shifted down by one before conversion. For index 1, the display is whatever
		// AssignedLine gives for 0.
		return AssignedLine.convertIndexToDisplay(getIndex()-1);
	 }

	 public boolean isReadOnly(VMIS _vmis) {
		return true;
	 }
}
