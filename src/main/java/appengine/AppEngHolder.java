package appengine;

import aggengine.AggregationEngine;

import java.util.LinkedList;

import vmis.VMIS;
import vmis.VMISreporter;
import vmis.nodes.VMISbasenode;

/**
*** Holds the application phase queue: wizard instances queued here are applied to their system
*** one at a time by a thread of its own.
**/
public class AppEngHolder implements Runnable {

    private static AppEngHolder instance = null;

    private LinkedList queue = new LinkedList();
    private Thread worker_thread = null;

    private AppEngHolder() {
        worker_thread = new Thread(this, "application phase queue");
        worker_thread.setDaemon(true);
        worker_thread.start();
    }

    /**
    *** @return The one holder, created on first use
    **/
    public static synchronized AppEngHolder getInstance() {
        if (null == instance) {
            instance = new AppEngHolder();
        }
        return instance;
    }

    /**
    *** Queues a wizard instance for its application phase.
    *** @param wi The instance to apply
    *** @return A line of text about the queued instance
    **/
    public String addToApplicationPhaseQueue(WizardInstance wi) {
        int position;
        synchronized (queue) {
            queue.addLast(wi);
            position = queue.size();
            queue.notifyAll();
        }
        return "Queued wizard instance " + wi.instance_id + " (" + wi.wizard_name + ", " + wi.settings.size() +
               " settings) at position " + position + ".";
    }

    public void run() { // thread-run method
        while (true) {
            WizardInstance wi = null;
            synchronized (queue) {
                while (queue.isEmpty()) {
                    try { queue.wait(); } catch (InterruptedException e) { return; }
                }
                wi = (WizardInstance)queue.removeFirst();
            }
            apply(wi);
        }
    }

    /**
    *** Logs in to the instance's system, sets each of its values and applies the node.
    **/
    private void apply(WizardInstance wi) {
        VMISreporter reporter = null;
        try {
            VMIS vmis = new VMIS(wi.server, wi.username, wi.password);
            reporter = vmis.getVMISreporter();
            for (int i = 0; i < wi.settings.size(); i++) {
                String[] setting = (String[])wi.settings.get(i);
                VMISbasenode node = vmis.getNode(setting[0], setting[1]);
                node.NodeSetValue(vmis.amis, vmis, setting[2]);
                AggregationEngine.applyNode(vmis, node, null);
                reporter.printProgress("Instance " + wi.instance_id + ": " + setting[0] + " = " + setting[2]);
            }
            reporter.printProgress("Instance " + wi.instance_id + " applied.");
        } catch (Exception e) {
            if (null != reporter) {
                reporter.printProgress(e);
            } else {
                e.printStackTrace();
            }
        }
    }

}
