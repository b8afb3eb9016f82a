/*
 * A writable list page node that passes each decision to static helpers in PoolAccess: its menu
 * attributes, its name, its child name and prefix, and the conversion between child display
 * strings and indexes. It holds no state of its own.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.LineAccess__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractPageNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.PoolAccess;

public class PoolAccess__node extends AbstractPageNode{

		public PoolAccess__node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index  ) throws VMISInvalidIndexException {
			super( _vmis, _parent, _path, _index  );
		}

	protected TreeMenuAttributes loadTreeMenuAttribute(AMISplaceholder _amis) {

			return new TreeMenuAttributes(PoolAccess.getTMAString());
		}
	public boolean isReadOnly(VMIS _vmis) {
			return false;
	}
	/**
	 * Despite the "is" prefix, this returns PoolAccess's child name as a String rather than a
	 * boolean.
	 */
	protected String isModifyableHomogeneousList() {
		return PoolAccess.getChildName();
	}

	protected String getChildPrefixString() {
		return PoolAccess.getChildPrefixString();
	}

	public String getNodeName() {
		return PoolAccess.getNodeName();
	}
	/**
	 * Every index is accepted, so no range check happens at this level.
	 */
	protected boolean isValidIndex(VMIS _vmis, int index) throws VMISInvalidIndexException {
		return true;
	}
	/**
	 * The two conversion methods pass straight to PoolAccess, so any mapping between display text
	 * and index is defined there.
	 */
	protected int Child_convertDisplayToIndex(String display) throws VMISInvalidIndexException {
		return PoolAccess.Child_convertDisplayToIndex(display);
	}
	public String Child_convertIndexToDisplay(int index) {
		return PoolAccess.Child_convertIndexToDisplay(index);
	}
}
