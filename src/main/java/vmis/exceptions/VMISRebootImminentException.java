/*
 * Raised when an apply has told the system to reboot, so the session ends.
 */
package vmis.exceptions;

/**
 * The system is about to reboot.
 */
public class VMISRebootImminentException extends VMISException
{
  /**
   * Builds the exception with its fixed message.
   */
  public VMISRebootImminentException()
  {
    super( "The system is rebooting." );
  }
}
