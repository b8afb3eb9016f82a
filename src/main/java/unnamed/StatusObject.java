/*
 * The answer of the management interface to a write: whether it took, and why not.
 */
package unnamed;

/**
 * The result of a write to the system.
 */
public class StatusObject implements java.io.Serializable
{
  private boolean ok;
  private String message;

  /**
   * @param ok TRUE when the write took
   * @param message Why it did not, or ""
   */
  public StatusObject( boolean ok, String message )
  {
    this.ok = ok;
    this.message = message;
  }

  /**
   * @return TRUE when the write took
   */
  public boolean isOK()
  {
    return ok;
  }

  /**
   * @return Why the write did not take, or ""
   */
  public String getMessage()
  {
    return message;
  }
}
