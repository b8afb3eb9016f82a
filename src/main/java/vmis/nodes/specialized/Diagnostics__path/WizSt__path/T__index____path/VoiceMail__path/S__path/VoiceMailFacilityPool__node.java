/*
 * A data node that takes its configuration and visibility from VoiceMailFacilityPool. Visibility
 * is decided from the node's path.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.VoiceMail__path.S__path;

import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.VoiceMailFacilityPool;

public class VoiceMailFacilityPool__node extends AbstractDataNode {


	public VoiceMailFacilityPool__node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index  ) 
																	throws VMISInvalidIndexException {
			super( _vmis, _parent, _path, _index  );
			config_info = VoiceMailFacilityPool.getConfigureInfo();
	}

	/**
	 * The helper is handed a copy of the path, so whether the node is shown depends on where it
	 * sits in the tree.
	 */
	public boolean isVisible(VMIS _vmis) throws VMISException {
		 return VoiceMailFacilityPool.isVisible(_vmis, getPathCopy());
	}

}
