/*
 * Callback through which an apply warns the program that the system is about to reboot.
 */
package vmis;

/**
 * Told by the reboot node before the system reboots.
 */
public interface VMISrebootlistener
{
  /**
   * Called before the system is told to reboot.
   */
  public void PrepareForReboot();
}
