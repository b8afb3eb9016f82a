/*
 * Told by DECTConsoleClient when the DECT maintenance console's output shows a wrong password or
 * an error of the DECT module.
 */
package vmis.utility.dect;

/**
 * A listener of the DECT maintenance console's output.
 */
public interface DECTOutputListener
{
	/**
	 * @param message DECTConsoleClient.INCORRECT_PASSWORD or DECTConsoleClient.DECT_CRASH
	 */
	public void outputNotify(String message);
}
