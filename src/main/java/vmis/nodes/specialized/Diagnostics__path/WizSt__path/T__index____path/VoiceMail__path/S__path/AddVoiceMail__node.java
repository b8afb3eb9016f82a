/*
 * A data node whose only behaviour is to install the configuration that AddVoiceMail supplies,
 * after the superclass constructor has run.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.VoiceMail__path.S__path;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.AddVoiceMail;

public class AddVoiceMail__node extends AbstractDataNode {


	public AddVoiceMail__node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index  ) throws VMISInvalidIndexException {
		super( _vmis, _parent, _path, _index  );
		config_info=AddVoiceMail.getConfigureInfo();
	}

}
