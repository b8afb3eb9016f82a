/*
 * Reloads the applet's page once: start spawns a thread that sleeps sleep_interval milliseconds
 * and then shows the document base again, while stop interrupts that sleep so no reload happens.
 */
package unnamed;

import java.applet.Applet;

public class Refresher extends Applet implements Runnable {

    // create thread reference
    private Thread worker_thread = null;
    private static final long DEFAULT_SLEEP_INTERVAL = 30000; // 30 seconds
    private long sleep_interval = DEFAULT_SLEEP_INTERVAL;

    public void start() {
        worker_thread = new Thread(this, "refresher");
        worker_thread.start();
    }

    public void stop() {
        if (null != worker_thread) {
            // An interrupted sleep throws, so the catch in run skips the reload.
            try { worker_thread.interrupt(); } catch (SecurityException e) { }
            worker_thread = null;
        }
    }

    public void run() {
        try {
            Thread.sleep(sleep_interval);
            getAppletContext().showDocument(this.getDocumentBase());
        }
        catch (Exception e) { }
    }

}
