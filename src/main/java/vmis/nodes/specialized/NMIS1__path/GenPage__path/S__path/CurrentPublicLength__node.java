/*
 * Reports the current maximum public number length, read on every request by a short-lived
 * background thread from a telephony-programming data node. NodeGetValue starts the thread with
 * this node as its Runnable, then polls thread_refreshed_value every 100 ms. It gives up after
 * about three seconds and answers "7" on timeout or on any read failure. The shared field goes
 * from "idle" to "waiting" when a read starts, to the result when run finishes, and back to "idle"
 * once the value is returned.
 */
package vmis.nodes.specialized.NMIS1__path.GenPage__path.S__path;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;

public class CurrentPublicLength__node extends NmisDataNode
										implements Runnable
{
	private final static String MAX_PUBLIC_LENGTH = "7";
	private final static String WAITING_FOR_REFRESH_VALUE = "waiting";
	private final static String IDLE_FOR_REFRESH_VALUE = "idle";
	private final static long MAX_WAIT_FOR_REFRESH_THREAD = 3000;
	private final static long WAIT_INTERVAL = 100;

	/**
	 * Holds a marker ("idle" or "waiting") or the length written by run, and NodeGetValue treats
	 * any other text as a finished result.
	 */
	private String thread_refreshed_value = IDLE_FOR_REFRESH_VALUE;
	/** Guards thread_refreshed_value and refresh_thread, whose values change. */
	private final Object refresh_lock = new Object();
	private volatile Thread refresh_thread = null;
	private VMIS vmisRef = null;

	private ConfigureInfo CurrentPublicLength_configinfo  =
									new ConfigureInfo(
											"Current Public Length",
											"", "r", "", "t", "s", "2",
											"", "CurrentPublicLength",
											"", "", ""
										);
	public CurrentPublicLength__node(VMIS vmis, VMISbasenode parent, String[] thispath,
									Integer index)
			throws VMISInvalidIndexException
	{
		super(vmis, parent, thispath, index);
		config_info = CurrentPublicLength_configinfo;
		setValidData(true);
		// Kept so run, which takes no arguments, can reach the data tree. It is also the lock that
		// serializes NodeGetValue across nodes sharing this VMIS object.
		vmisRef = vmis;
		return;
	}

	public long getRemainingApplyTime(VMIS vmis)
	{
		return 0; // This node has no apply time
	}

	protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rbl) throws VMISException
	{
		return;
	}

	protected String performSpecializedGet(VMIS vmis) throws VMISException
	{
		return "";
	}

	public void run()
	{
		String currentMaxPublicLen = MAX_PUBLIC_LENGTH;
		try
		{
			String pathPublicLen =
				"Services|KSU||TelephonyFeatures|SysProg"
				+ "|NumberLength|ReceivedLenHeading|S1|PublicLength";

					String[] path = VMISbasenode.toPathArray(pathPublicLen);
					String uinode = "S1";
					// With the shown path split at each '|', the element at length-2 is "S1". It
					// is replaced by the earlier elements joined with '|'
					// ("Services|KSU||TelephonyFeatures|SysProg|NumberLength|ReceivedLenHeading"),
					// and "PublicLength" stays last.
					int plpi = path.length - 2;
					// Collapse the path in front of the "S1" element into a single element
					if (0 <= plpi && path.length > plpi
							&& 0 == uinode.compareToIgnoreCase(path[plpi]))
					{
						String newpathiplen = "";
						for (int pathi = 0; pathi < plpi; ++pathi)
						{
							newpathiplen += path[pathi] + "|";
						}
						path[plpi] = newpathiplen.substring(0, newpathiplen.length() - 1);
					}

					// get specified node
					ConfigureInfo aninfo = vmisRef.amis.getData(path, "GenDataNode");

					if( null != aninfo )
						currentMaxPublicLen = aninfo.getValue();
					else
						throw new VMISException("Failed to read the current value of the 'Public length (max)' node.");
		}
		catch (Exception e)
		{
			// Any failure, including a null result from getData, reports the default "7".
			currentMaxPublicLen = MAX_PUBLIC_LENGTH;
		}
		synchronized(refresh_lock)
		{
			// Only the current refresh thread answers; one that was given up on writes nothing.
			if (Thread.currentThread() == refresh_thread)
			{
				thread_refreshed_value = currentMaxPublicLen;
				// Clearing the reference tells later callers there is no thread left to interrupt.
				refresh_thread = null;
			}
		}
	}

	private void killRefreshThread()
	{
		if(null != refresh_thread)
		{
			refresh_thread.interrupt();
			refresh_thread = null;
		}
		thread_refreshed_value = IDLE_FOR_REFRESH_VALUE;
	}

	public String NodeGetValue(AMISplaceholder amis, VMIS vmis) throws VMISException
	{
		String currentMaxPublicLen = MAX_PUBLIC_LENGTH;
		synchronized(vmisRef)
		{
			synchronized(refresh_lock)
			{
				// Any value other than "idle" means an earlier read was left behind, so its thread
				// is interrupted before a new one starts.
				if(0 != IDLE_FOR_REFRESH_VALUE.compareToIgnoreCase(thread_refreshed_value))
				{
					killRefreshThread();
				}
			}

			thread_refreshed_value = WAITING_FOR_REFRESH_VALUE;
			refresh_thread = new Thread(this, "public length refresh thread");
			refresh_thread.start();
			long waited = 0;
			boolean done = false;
			while(!done)
			{
				waited += WAIT_INTERVAL;
				try
				{
					Thread.sleep(WAIT_INTERVAL);
				}
				catch(InterruptedException e) {}

				synchronized(refresh_lock)
				{
					// waited grows by 100 before each check, so the timeout fires on the 31st
					// poll, after about 3.1 seconds. Otherwise the loop ends as soon as run has
					// replaced the "waiting" marker.
					if(waited > MAX_WAIT_FOR_REFRESH_THREAD)
					{
						killRefreshThread();
						currentMaxPublicLen = MAX_PUBLIC_LENGTH;
						done = true;
					}
					else if (0 != WAITING_FOR_REFRESH_VALUE.compareToIgnoreCase(thread_refreshed_value))
					{
						done = true;
						currentMaxPublicLen = thread_refreshed_value;
					}
				}
			}
		}

		// A marker that came through as the result is mapped back to "7", so callers only ever get
		// a length.
		if( 0 == IDLE_FOR_REFRESH_VALUE.compareToIgnoreCase(currentMaxPublicLen) ||
			0 == WAITING_FOR_REFRESH_VALUE.compareToIgnoreCase(currentMaxPublicLen))
		{
			currentMaxPublicLen = MAX_PUBLIC_LENGTH;
		}

		synchronized(refresh_lock)
		{
			thread_refreshed_value = IDLE_FOR_REFRESH_VALUE;
		}
		return currentMaxPublicLen;
	}
}
