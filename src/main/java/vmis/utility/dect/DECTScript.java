/*
 * A script of the DECT maintenance console: the lines of its components, written to a file in the
 * reporter's directory, one command a line, for DECTInterface.runScript.
 */
package vmis.utility.dect;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import vmis.VMIS;
import vmis.VMISreporter;
import vmis.nodes.specialized.NMIS1__path.DECT__path.Apply__path.DECTScriptComponent;

//-----------------------------------------------------------------------------------------
public class DECTScript
//=========================================================================================
{
	private File file;
	private Vector components = new Vector();

	//--------------------------------------------------------------------------------------
	public DECTScript(File the_directory, String the_name)
	//--------------------------------------------------------------------------------------
	{
		file = new File(the_directory, the_name);
	}

	//--------------------------------------------------------------------------------------
	public void addNode(DECTScriptComponent the_component)
	//--------------------------------------------------------------------------------------
	{
		components.add(the_component);
	}

	//--------------------------------------------------------------------------------------
	public File writeScript(VMIS the_vmis, VMISreporter the_reporter)
	//--------------------------------------------------------------------------------------
	{	// A component that fails is reported and left out; the others are written.
		try (PrintWriter pw = new PrintWriter(new FileWriter(file)))
		{
			for (int c = 0; c < components.size(); ++c)
				try
				{
					String[] lines = ((DECTScriptComponent)components.get(c)).getScriptLines(the_vmis);
					for (int i = 0; i < lines.length; ++i) pw.println(lines[i]);
				}
				catch (Exception e)
				{
					the_reporter.printProgress(e);
				}
		}
		catch (IOException e)
		{
			the_reporter.printProgress(e);
		}
		the_reporter.printProgress("Wrote the DECT script " + file + ".");
		return file;
	}	// writeScript(...)
}	// DECTScript
