/*
 * A data node configured from VoiceMailInDir. Its visibility is delegated to AddVoiceMail rather
 * than to VoiceMailInDir.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.VoiceMail__path.S__path;

import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.AddVoiceMail;
import vmis.utility.sethelpers.VoiceMailInDir;

public class VoiceMailInDir__node extends AbstractDataNode {


	public VoiceMailInDir__node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index  ) 
																	throws VMISInvalidIndexException {
			super( _vmis, _parent, _path, _index  );
			config_info = VoiceMailInDir.getConfigureInfo();
	}

	public boolean isVisible(VMIS _vmis) throws VMISException {
			// The node is visible exactly when AddVoiceMail.isVoiceMailEnabled returns true for a
			// copy of this node's path.
			return  AddVoiceMail.isVoiceMailEnabled(_vmis, getPathCopy());
	}
}
