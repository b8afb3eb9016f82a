/*
 * Implements a Reboot menu item whose apply notifies the reboot listener, runs the inherited
 * apply, and then always ends by throwing VMISRebootImminentException. applyInvoke writes a reboot
 * request into the simulation data and then forces an operating-system restart by launching a
 * shutdown executable and polling until that process ends. Child nodes are never applied, because
 * applyChildrenFirst is overridden to do nothing. Errors from each step are reported as progress
 * instead of being thrown, so the later steps still run.
 */
package vmis.nodes.specialized.System__path.Logoff__path;

import java.io.IOException;
import java.util.Vector;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.VMISreporter;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISRebootImminentException;
import vmis.nodes.AbstractMenuItemNode;
import vmis.nodes.VMISbasenode;

//-----------------------------------------------------------------------------------------
public class Reboot__node
				extends AbstractMenuItemNode
//=========================================================================================
{
	/**
	 * Absolute path of the executable launched by ForceReboot; the launch depends on the file
	 * existing at exactly this location.
	 */
	private static final String FORCE_REBOOT_EXE = "c:\\winnt\\system32\\shutdown.exe";
	/**
	 * Delay used by the public no-argument ForceReboot.
	 */
	private static final int DEFAULT_DELAY_SECONDS = 10;
	/**
	 * Upper bound for the delay; any larger request is clamped down to this value.
	 */
	private static final int MAX_DELAY_SECONDS = 60;

	//--------------------------------------------------------------------------------------
	public Reboot__node(	VMIS				the_vmis,
												VMISbasenode	the_parent,
												String[]			the_node_path,
												Integer				the_index )
					throws VMISInvalidIndexException
	//--------------------------------------------------------------------------------------
	{
		super(the_vmis, the_parent, the_node_path, the_index);

	}	// Reboot__node(...)


	//--------------------------------------------------------------------------------------
	public boolean isReadOnly(VMIS the_vmis)
	//--------------------------------------------------------------------------------------
	{
		return true;
	}	// isReadOnly(..)

	
	//--------------------------------------------------------------------------------------
	public String getNodeName()
	//--------------------------------------------------------------------------------------
	{
		return "Reboot";
	}


	//--------------------------------------------------------------------------------------
	public void NodeApply(		AMISplaceholder	the_simdata,
														VMIS						the_vmis,
														VMISrebootlistener	the_reboot_listener)
					throws VMISException
	//--------------------------------------------------------------------------------------
	{
		// A listener that throws only has its exception reported, and nothing is reported when the
		// VMIS has no reporter, so the reboot proceeds either way.
		try
		{
			// Inform the listener of the imminent reboot.
			the_reboot_listener.PrepareForReboot();
		}
		catch (Exception e)
		{
			VMISreporter	reporter = the_vmis.getVMISreporter();
			if (null != reporter) reporter.printProgress(e);
		}

		// Whatever happens in the listener call or the inherited apply, the method finishes by
		// throwing VMISRebootImminentException, so it never returns normally.
		try
		{
			// Errors from the inherited apply are reported and swallowed in the same way as
			// listener errors.
			super.NodeApply(the_simdata, the_vmis, the_reboot_listener);
		}
		catch (Exception e)
		{
			VMISreporter	reporter = the_vmis.getVMISreporter();
			if (null != reporter) reporter.printProgress(e);
		}

		// Throw VMISRebootImminentException and exit.
		throw new VMISRebootImminentException();
	}	// NodeApply(...)


	//------------------------------------------------------------------------------------
	protected void applyChildrenFirst(Vector							collected,
																	AMISplaceholder	the_simdata,
																	VMIS						the_vmis,
																	VMISrebootlistener	the_reboot_listener)
								throws VMISException
	//------------------------------------------------------------------------------------
	{
		// Don't apply children!
	}	// applyChildrenFirst(...)


	//------------------------------------------------------------------------------------
	public long getRemainingApplyTime(VMIS the_vmis)
	//------------------------------------------------------------------------------------
	{
		// Returns the fixed value (400 - 5) * 1000 = 395000, independent of any progress already
		// made.
		return (400 - 5) * 1000; // What any reboot takes
	} // getRemainingApplyTime()


	//------------------------------------------------------------------------------------
	// Method: applyInvoke
	//------------------------------------------------------------------------------------
	protected void applyInvoke(AMISplaceholder		the_simdata,
														 VMIS									the_vmis,
														 VMISrebootlistener			the_reboot_listener)
									 throws VMISException
	//------------------------------------------------------------------------------------
	{
		VMISreporter reporter = the_vmis.getVMISreporter();
		
		// Path and data of the reboot request.
		String[] reboot_path = {"msp","logOff","logOff","reboot","set","reboot","",""};
		// The request rows are passed unchanged to setData; if storing them fails, the error is
		// reported and the forced reboot still runs.
		String	 reboot_data[][] =
		{
			{ "Reboot", "1", "rw", "1", "t", "i0", "1", "0-1", "REBOOT", "ReBoot", "", "" }
		};

		try
		{
			the_simdata.setData(reboot_path, reboot_data);
		}
		catch (Exception e)
		{
			if (null != reporter) reporter.printProgress(e);
		}

		// Now reboot the machine.
		if (null != reporter) reporter.printProgress("Explicitly forcing a re-boot.");

		try
		{
			// The reboot is forced after the data write, whether or not that write succeeded.
			ForceReboot();
		}
		catch (Exception e)
		{
			if (null != reporter) reporter.printProgress(e);
		}
	}	// applyInvoke(...)


	//--------------------------------------------------------------------------------------
	public static void ForceReboot()
												throws IOException
	//--------------------------------------------------------------------------------------
	{
		// Uses the default delay of 10 seconds.
		ForceReboot(DEFAULT_DELAY_SECONDS);
	}	// ForceReboot(...)


	//--------------------------------------------------------------------------------------
	private static void ForceReboot( int the_delay_seconds)
																	throws IOException
	//--------------------------------------------------------------------------------------
	{
		// Clamps the delay into 0..60, so 90 becomes 60, -5 becomes 0, and 10 is left as it is.
		if (MAX_DELAY_SECONDS < the_delay_seconds)
		{
			the_delay_seconds = MAX_DELAY_SECONDS;
		} // if

		else
		if (0 > the_delay_seconds)
		{
			the_delay_seconds = 0;
		} // else

		// The last argument embeds the clamped delay, for example "/T:10" for the default; the
		// other switches are passed unchanged.
		String reboot_exe[] = { FORCE_REBOOT_EXE, "/L", "/C", "/Y", "/R", "/T:" + the_delay_seconds };
		// Because a non-null environment array is given to Runtime.exec, the child process
		// receives only these three variables and none of this process's environment.
		String env[] =
		{
			"SYSTEMDRIVE=C:"
		 , "SYSTEMROOT=C:\\winnt"
		 , "OS=Windows_NT"
		};

		// exec throws IOException if the executable cannot be started; the exception propagates to
		// the caller, and applyInvoke reports it.
		Process reboot_process = Runtime.getRuntime().exec(reboot_exe, env);

		// Wait until the reboot process has terminated or the
		// wait has been interrupted.
		boolean interrupted = false;
		// Checks every 500 ms whether the process has ended; an interrupt stops the polling, and
		// the method then returns even if the process is still running.
		while (  !(VMISbasenode.processTerminated(reboot_process))
					&& !interrupted)
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e)
			{
				interrupted = true;
			}
		}	// while
	}	// ForceReboot(...)

}	// Reboot__node
