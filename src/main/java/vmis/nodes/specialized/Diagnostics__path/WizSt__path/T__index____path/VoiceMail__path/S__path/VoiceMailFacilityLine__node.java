/*
 * A data node that takes its configuration, value check and visibility from VoiceMailFacilityLine.
 * The node's path is used to decide visibility.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.VoiceMail__path.S__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.VoiceMailFacilityLine;

public class VoiceMailFacilityLine__node extends AbstractDataNode {

	public VoiceMailFacilityLine__node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index  ) throws VMISInvalidIndexException {
		super( _vmis, _parent, _path, _index  );
		config_info = VoiceMailFacilityLine.getConfigureInfo();
	}

	/**
	 * This replaces the inherited check entirely. super.ensureValidValue is not called, so only
	 * VoiceMailFacilityLine's rules apply to the value.
	 */
	protected void ensureValidValue(AMISplaceholder _amis, VMIS _vmis, String _value) throws VMISException {
		VoiceMailFacilityLine.ensureValidValue(_vmis,_value);
	}

	public boolean isVisible(VMIS _vmis) throws VMISException {
		// The node passes a copy of its path, so the helper works on its own array.
		return VoiceMailFacilityLine.isVisible(_vmis, getPathCopy());

	}
}
