/*
 * Shows the voicemail DN by running an external command that writes it to a fixed file, then
 * reading that file. ensureVMDNFile runs the command and waits for the file. performSpecializedGet
 * reads and checks the DN and returns an empty string on any failure. isVisible caches that value
 * and hides the node when it is empty.
 */
package vmis.nodes.specialized.NMIS1__path.GenPage__path.S__path;

import java.io.File;
import java.io.FileInputStream;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.utility.DNselection;

public class VoicemailDN__node extends NmisDataNode
{
	private final static String VM_DN_FILE =
												"D:\\Data Files\\Nortel Networks\\Voice Solution\\logs\\VoicemailDN.txt";
	private ConfigureInfo VoicemailDN_configinfo  =
									new ConfigureInfo(
											"CallPilot Messaging DN",
											"", "r", "", "t", "s", "7",
											"", "VoicemailDN",
											"", "", ""
										);
	public VoicemailDN__node(VMIS vmis, VMISbasenode parent, String[] thispath,
									Integer index)
			throws VMISInvalidIndexException
	{
		super(vmis, parent, thispath, index);
		config_info = VoicemailDN_configinfo;

		return;
	}

	public long getRemainingApplyTime(VMIS vmis)
	{
		return 0; // This node has no apply time
	}

	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rbl)
		throws VMISException
	{
		return;
	}

	protected String performSpecializedGet(VMIS vmis) throws VMISException
	{
		// Only one read of at most 1024 bytes is made.
		int max_reply_len = 1024;
		String value = "";
		FileInputStream fr = null;
		try
		{
			ensureVMDNFile();
			fr = new FileInputStream(VM_DN_FILE);
			byte[] buf = new byte[max_reply_len];
			int buflen = fr.read(buf);
			if (0 < buflen)
			{
				// Drop the two trailing characters
				String reply = new String(buf, 0, buflen - 2);

				// Validate the reply...
				Integer.parseInt(reply);
				// parseInt throws on non-digit text, and the length must then match the system DN
				// length. For example, "4001" passes only when getDNlength returns 4. Any throw
				// closes the file, and the value stays "".
				int thedndigits = DNselection.getDNlength(vmis);
				if (thedndigits != reply.length())
				{
					throw new Exception();
				}

				value = reply;
			}
			fr.close();
		}
		catch (Exception e)
		{
			try { if (null != fr) fr.close(); } catch (Exception ce) {}
		}

		return value;
	}

	private void ensureVMDNFile() throws VMISException
	{
		File infile = new File(VM_DN_FILE);

		// The command runs with only these four environment variables.
		String[] envs = new String[4];
		envs[0] = "PATH=" + "%PATH%;C:\\Program Files\\Nortel Networks\\Shared Files";
		envs[1] = "SYSTEMDRIVE=C:";
		envs[2] = "SYSTEMROOT=C:\\winnt";
		envs[3] = "OS=Windows_NT";
		String[] command = new String[2];
		command[0] = "C:\\Program Files\\Nortel Networks\\Voice Solution\\ftmss.exe";
		command[1] = "/vmdn";

		Process process = null;
		Runtime rt = Runtime.getRuntime();
		try {
			// A file left by an earlier run must not pass for this run's answer.
			infile.delete();
			process = rt.exec(command, envs);

			long slept = 0;
			// Polls every 500 ms while the process runs. The check passes for slept from 0 through
			// 3000, so there are at most seven sleeps (about 3.5 s) before it moves on, finished
			// or not.
			while(!VMISbasenode.processTerminated(process) && 3001 > slept)
			{
				Thread.sleep(500);
				slept += 500;
			}
			// Only the file's existence is checked, with one extra second of grace. Every failure,
			// including the launch itself, surfaces as the same VMISException.
			if(!infile.exists())
			{
				Thread.sleep(1000);
				if(!infile.exists())
				{
					throw new VMISException("");
				}
			}

		}
		catch(Exception e)
		{
			throw new VMISException("Failed to create the Voicemail DN file.");
		}
		finally
		{
			// Ends the command if it still runs, and closes its streams.
			if (null != process) process.destroy();
		}
	}

	public boolean isVisible(VMIS vmis) throws VMISException
	{
		// The first check fills value through performSpecializedGet and marks it valid, so later
		// checks reuse it while it stays valid.
		if (!isValidData(vmis))
		{
			value = performSpecializedGet(vmis);
			setValidData(true);
		}

		boolean isvisible = false;
		if (null != value && 0 != value.length())
		{
			isvisible = true;
		}

		return isvisible;
	}

}
