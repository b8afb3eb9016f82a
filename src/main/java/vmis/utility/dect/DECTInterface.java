/*
 * Talks to the DECT maintenance console over TCP (the port of Services|DECT|MCService|TCPPort on
 * this computer): each session logs in with the module's default password, sends its commands one
 * a line and reads the console's answer to each. It also listens, through DECTConsoleClient, for
 * the console's reports of a wrong password or a module error.
 */
package vmis.utility.dect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Vector;

import vmis.VMIS;
import vmis.VMISreporter;
import vmis.exceptions.VMISException;

//-----------------------------------------------------------------------------------------
public class DECTInterface
				implements DECTOutputListener
//=========================================================================================
{
	/** Whether DECTConsoleClient logs the console's text (else only how much it read). **/
	public static boolean log_output = true;

	/** The password the DECT module has until it is changed. **/
	private static final String DEFAULT_PASSWORD = "INSTA";

	/** Where the DECT module sits: bus (HWModule[bus]) and module (CardOnModule[module]). **/
	private static final int DECT_BUS = 2;
	private static final int DECT_MODULE = 0;

	private String notified = null;

	//--------------------------------------------------------------------------------------
	public static int getBusNumber()
	//--------------------------------------------------------------------------------------
	{
		return DECT_BUS;
	}

	//--------------------------------------------------------------------------------------
	public static int getModNumber()
	//--------------------------------------------------------------------------------------
	{
		return DECT_MODULE;
	}

	//--------------------------------------------------------------------------------------
	public synchronized void outputNotify(String the_message)
	//--------------------------------------------------------------------------------------
	{
		notified = the_message;
	}

	//--------------------------------------------------------------------------------------
	public static void coldstartDECTModule(VMIS the_vmis) throws VMISException
	//--------------------------------------------------------------------------------------
	{
		session(the_vmis, new String[] { "COLDSTART" }, 60L);
	}

	//--------------------------------------------------------------------------------------
	public static void warmstartDECTModule(VMIS the_vmis) throws VMISException
	//--------------------------------------------------------------------------------------
	{
		session(the_vmis, new String[] { "WARMSTART" }, 60L);
	}

	//--------------------------------------------------------------------------------------
	public void runScript(VMIS the_vmis, File the_script, long the_timeout_seconds, String the_reject_message)
										throws VMISException
	//--------------------------------------------------------------------------------------
	{	// Sends the script's lines; a wrong password, seen in the answers or by the console client,
		// fails the apply with the caller's message.
		Vector lines = new Vector();
		try (BufferedReader br = new BufferedReader(new FileReader(the_script)))
		{
			for (String line = br.readLine(); null != line; line = br.readLine())
				if (0 != line.trim().length()) lines.add(line);
		}
		catch (Exception e)
		{
			throw new VMISException("The DECT script " + the_script + " can't be read.");
		}
		the_vmis.getVMISreporter().printProgress("Running the DECT script " + the_script + " (" + lines.size() + " lines).");
		String answer = session(the_vmis, (String[])lines.toArray(new String[lines.size()]), the_timeout_seconds);
		synchronized (this)
		{
			if (null == answer) answer = notified;
		}
		if (DECTConsoleClient.INCORRECT_PASSWORD.equals(answer))
			throw new VMISException(the_reject_message);
		if (DECTConsoleClient.DECT_CRASH.equals(answer))
			throw new VMISException("The DECT module reported an error while running " + the_script + ".");
	}	// runScript(...)

	//--------------------------------------------------------------------------------------
	private static String session(VMIS the_vmis, String[] the_lines, long the_timeout_seconds)
										throws VMISException
	//--------------------------------------------------------------------------------------
	{	// Logs in and sends the lines, each after the console's answer to the one before.
		// Returns null, or the marker of the first answer that reports a wrong password or an error.
		VMISreporter reporter = the_vmis.getVMISreporter();
		int port = Integer.parseInt(the_vmis.VMIS_GetValue("Services|DECT|MCService|TCPPort", "GenDataNode"));
		try (Socket socket = new Socket("localhost", port))
		{
			socket.setSoTimeout((int)(the_timeout_seconds * 1000));
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			out.println(DEFAULT_PASSWORD);
			String marker = awaitAnswer(in);
			for (int i = 0; i < the_lines.length && null == marker; ++i)
			{
				reporter.printProgress("    DECT: " + the_lines[i]);
				out.println(the_lines[i]);
				marker = awaitAnswer(in);
			}
			return marker;
		}
		catch (Exception e)
		{
			reporter.printProgress(e);
			throw new VMISException("The DECT Maintenance Console did not answer.");
		}
	}	// session(...)

	//--------------------------------------------------------------------------------------
	private static String awaitAnswer(BufferedReader the_in) throws Exception
	//--------------------------------------------------------------------------------------
	{	// The console ends each answer with "OK", or reports a wrong password or an error.
		for (String line = the_in.readLine(); null != line; line = the_in.readLine())
		{
			if (-1 != line.indexOf(DECTConsoleClient.INCORRECT_PASSWORD)) return DECTConsoleClient.INCORRECT_PASSWORD;
			if (line.startsWith(DECTConsoleClient.DECT_CRASH)) return DECTConsoleClient.DECT_CRASH;
			if (line.startsWith("OK")) return null;
		}
		throw new Exception("The DECT Maintenance Console closed the connection.");
	}
}	// DECTInterface
