/*
 * A data node for a free-text template name that allows only letters, digits and spaces. The
 * constructor runs the inherited setup and then installs a fixed configuration. Validation first
 * runs the inherited check and then scans each character of the candidate value.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.Description__path.S__path;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISInvalidSelectionException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;

public class Templatename__node extends AbstractDataNode {




	/**
	 * Each instance builds its own ConfigureInfo from these fixed positional arguments. The
	 * constructor then copies it into the inherited config_info.
	 */
	private ConfigureInfo
	Templatename_configinfo =
		new ConfigureInfo(
			"Template name",
			"",
			"rw",
			"",
			"t",
			"s",
			"25",
			"",
			"Templatename",
			"",
			"",
			"" );


	public Templatename__node( VMIS _vmis, VMISbasenode _parent, String[] _path, Integer _index ) throws VMISInvalidIndexException {
			super( _vmis, _parent, _path, _index  );
			// This runs after the superclass constructor, so anything that constructor does cannot
			// see this configuration yet.
			config_info = Templatename_configinfo;

	}

	//-** helper *-/
	private static boolean isSuitableCharacter(char ch) {
		// Character.isLetterOrDigit accepts Unicode letters and digits, not just ASCII. Only the
		// plain space counts as whitespace, so a tab fails.
		return Character.isLetterOrDigit(ch) || ' ' == ch;
	}


	/**
	 * An empty string passes the loop. For example, "Main 2" passes, while "Main-2" throws at the
	 * '-' with the label taken from config_info.
	 */
	protected void ensureValidValue(AMISplaceholder _amis, VMIS _vmis, String _value) throws VMISException {
		super.ensureValidValue(_amis, _vmis, _value );
		for( int kk = 0; kk < _value.length(); kk++ ) {
			if( !isSuitableCharacter( _value.charAt(kk) ) ) {
				String errmsg =  "'" + config_info.getLabel() + "' may contain only digits, letters, and spaces.";
				throw new VMISInvalidSelectionException( errmsg );
			}
		}
	}

}
