/*
 * Connects to a local TCP service whose port is read from the VMIS tree and, on its own thread,
 * copies everything it receives into a log file in the reporter's directory. While logging, it
 * watches the received text for an incorrect-password message or the "Err " marker and notifies
 * the optional listener. The constructor opens the log and the socket and then starts the thread.
 * close() only clears keep_open; the thread closes the socket and the log itself on its next pass
 * through the loop.
 */
package vmis.utility.dect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.Socket;

import vmis.VMIS;
import vmis.VMISreporter;

//-----------------------------------------------------------------------------------------
public class DECTConsoleClient
				implements Runnable
//=========================================================================================
{
	Socket socket = null;
	InputStream is = null;
	FileOutputStream fos = null;
	private String 					host = "localhost";
	private Thread					instance_thread = null;
	private boolean					keep_open = true;
	private DECTOutputListener listenerDectOutput = null;

	private static final int BUFFER_SIZE = 1024;
	public static final String INCORRECT_PASSWORD = "INCORRECT PASSWORD";
	public static final String DECT_CRASH = "Err ";


	//--------------------------------------------------------------------------------------
	public DECTConsoleClient(VMIS										the_vmis,
													 DECTOutputListener	the_listener_for_dect_messages)
		throws Exception
	//--------------------------------------------------------------------------------------
	{
		VMISreporter reporter = the_vmis.getVMISreporter();

		listenerDectOutput = the_listener_for_dect_messages;
		File log_directory = reporter.getDirectory();
		// The log is overwritten, not appended to, each time a client is created.
		fos = new FileOutputStream(log_directory + "\\DECTConsoleClient.log", false);
		// A port value that is not numeric, or no service at the port, closes the log and throws
		// out of the constructor, so no thread is started.
		int port;
		try
		{
			port = Integer.parseInt(the_vmis.VMIS_GetValue("Services|DECT|MCService|TCPPort", "GenDataNode"));
			socket = new Socket(host, port);
		}
		catch (Exception e)
		{
			fos.close();
			throw e;
		}
		is = socket.getInputStream();
		// The thread starts only after the socket stream exists, since run reads from it
		// immediately.
		instance_thread = new Thread(this,"DECTConsoleClient");
		instance_thread.start();

		reporter.printProgress("Created the 'DECTConsoleClient' object (host: " + host + " port: " + port + ".)");
	}	// DECTConsoleClient(...)


	//--------------------------------------------------------------------------------------
	public void run()
	//--------------------------------------------------------------------------------------
	{
		// Auto-flush makes each println reach the file right away.
		PrintWriter pw = new PrintWriter(fos, true);

		pw.println("Logging the output of the DECT Maintenance Console.");
		pw.println("");

		byte buffer[] = new byte[BUFFER_SIZE];

		// Read from the input stream and log the results.
		boolean wait = false;
		int size = 0;
		boolean keep_running = true;
		String previous_buffer = "";

		while (keep_running)
		{
			// The one-second sleep happens only after a pass that read nothing, so a continuous
			// stream is drained without pauses.
			if (wait)
			{
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e)
				{
					pw.println("Interrupted sleep.");
				}
			}
			wait = true;

			// Read all available data.
			try
			{

				// available() is checked first so read() runs only when data is waiting and never
				// blocks, which lets a close request be noticed within about a second.
				if ((0 /* none */ < is.available() // available?
						 && 0 < (size = is.read(buffer))	 // something read?
						)
					 )
				 {
					 wait = false;

					 if (DECTInterface.log_output)
						 pw.println(new String(buffer, 0, size));
					 else
						 pw.println("   read: " + size);

					 // Search for a string in the current and
					 // previous buffer.
					 String current_buffer = new String(buffer, 0, size);
					 // Joining the previous and current chunks lets a marker split across two
					 // reads still be found; a marker once reported is not searched again.
					 String search_buffer = previous_buffer + current_buffer;
					 previous_buffer = current_buffer;
	
					 // The password message takes precedence: when both markers appear, only
					 // INCORRECT_PASSWORD is reported.
					 if (-1 != search_buffer.indexOf(INCORRECT_PASSWORD))
					 {	// Wrong password.
						 if (null != listenerDectOutput) listenerDectOutput.outputNotify(INCORRECT_PASSWORD);
						 previous_buffer = "";
					 }
					 else	if (-1 != search_buffer.indexOf(DECT_CRASH))
					 {	// The word 'Err ' in the output indicates that the DECT interface
						 // has crashed.
						 if (null != listenerDectOutput) listenerDectOutput.outputNotify(DECT_CRASH);
						 previous_buffer = "";
					 }

				 } // if
			 }
			 catch (Exception e)
			 {
				 pw.println("Error in trying to read input from the socket.");
				 e.printStackTrace(pw);
			 }

			 // Synchronize access to 'keep_open'.
			 synchronized(instance_thread)
			 {
				 // This read and the write in close both lock on the thread object, which is set
				 // before the thread starts.
				 keep_running = keep_open;
			 }
		 } // while keep_running


	// Close the connection to the MCService.
		pw.println("");
		pw.println("Received instructions to close the socket.");

		try
		{
			// Reached only after close() has cleared keep_open.
			socket.close();
		}
		catch (Exception e)
		{
			pw.println("An error occured while reading the socket.");
			e.printStackTrace(pw);
		}
		try
		{
			pw.close();
			fos.close();
		}
		catch (Exception e)
		{
			// Ignore.
		}
	}	// run()


	//--------------------------------------------------------------------------------------
	public void close()
	//--------------------------------------------------------------------------------------
	{
		// Set the running flag to false.
		// * Synchronize access to 'keep_open' with the 'run' method.
		synchronized(instance_thread)
		{
			keep_open = false;
		}
	}	// close()

}	// DECTConsoleClient
