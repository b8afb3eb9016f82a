/*
 * A writable indexed page node whose menu attributes, name and index validity come from
 * AssignedPool. It also offers static conversions between display text and index. Data is loaded
 * from the superclass only when the current data is not valid.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.LineAccess__path.PoolAccess__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractPageNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.AssignedPool;

public class AssignedPool__index____node extends AbstractPageNode {

	 public AssignedPool__index____node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index  )
	 													throws VMISInvalidIndexException {
		super( _vmis, _parent, _path, _index  );
	 }

	 protected TreeMenuAttributes loadTreeMenuAttribute(AMISplaceholder _amis) {

		return new TreeMenuAttributes(AssignedPool.getTMAString());
	 }

	 public boolean isReadOnly(VMIS _vmis) {
		return false;
	 }

	protected void getValidData(AMISplaceholder _amis, VMIS _vmis) throws VMISException {


		// The inherited loader runs only when isValidData reports false, so valid data already
		// held is kept as it is.
		if(!isValidData(_vmis)) super.getValidData(_amis, _vmis);
	}

	public String getNodeName() {
		return AssignedPool.getNodeName(getIndex());
	}

	 public String getDisplayIndex(VMIS _vmis) throws VMISInvalidIndexException {
		// The display is the raw index as a decimal string, so index 3 shows "3". This does not go
		// through AssignedPool's conversion.
		return "" + getIndex();
	 }

	 /**
	  * These are static, so callers can convert display text without building a node. Each
	  * conversion may throw VMISInvalidIndexException through AssignedPool.
	  */
	 public static int convertDisplayToIndex(String display)
				throws VMISInvalidIndexException {
		 return AssignedPool.convertDisplayToIndex(display);
	 }
	 public static String convertIndexToDisplay(int index)
	 		throws VMISInvalidIndexException {
			 return AssignedPool.convertIndexToDisplay(index);
	 }

	 protected boolean isValidIndex(VMIS _vmis, int index) throws VMISInvalidIndexException {
	 	// Validity is judged from the index alone through AssignedPool.
	 	return AssignedPool.isValidIndex(index);
	 }
}
