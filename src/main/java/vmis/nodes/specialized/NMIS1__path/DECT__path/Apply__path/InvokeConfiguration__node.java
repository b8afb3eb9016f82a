/*
 * Runs the apply for the DECT menu item in two phases. applyNorstarComponent spreads the DNs
 * answered yes on the DECTreadyDNs node over four consecutive loops of eight, starting at the
 * card's low loop. The DECT phase opens the maintenance console and coldstarts the module unless
 * DECTReset is "No", then pauses a minute. It runs one script of settings plus a dialing-plan
 * clear and a second script of DN registrations, warmstarting after each. getRemainingApplyTime
 * estimates how long this sequence takes in milliseconds.
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path.Apply__path;

import java.util.Vector;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.VMISreporter;
import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISApplyTerminatedException;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractPageNode;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisMenuItemNode;
import vmis.nodes.specialized.NMIS1__path.DECT__path.ClearDialingPlan;
import vmis.nodes.specialized.NMIS1__path.DECT__path.DECTreadyDNs__node;
import vmis.utility.GetValueTester;
import vmis.utility.dect.DECTConsoleClient;
import vmis.utility.dect.DECTInterface;
import vmis.utility.dect.DECTScript;

public class InvokeConfiguration__node
    extends NmisMenuItemNode
{
    /**
     * Stripped from the card's low-loop value before parsing, so a value like "Loop 61" yields 61.
     */
    private static final String LOOP_PREFIX = "Loop ";

    /**
     * One minute in milliseconds: 1000 times 60 gives 60000.
     */
    private static final long POST_COLDSTART_PAUSE = 1000 * 60;

    public InvokeConfiguration__node(VMIS vmis, VMISbasenode sbasenode, 
                                     String[] path, Integer index)
        throws VMISInvalidIndexException
    {
        super(vmis, sbasenode, path, index);
    }
    /**
     * Standalone entry that only constructs a VMIS connection and prints any exception. The system
     * property vmis.server names the system's address in place of the fixed one.
     */
    public static void main(String[] args)
    {
        System.out.println("Connecting . . . ");
        try
        {
            new VMIS(System.getProperty("vmis.server", "10.10.10.1"), "supervisor", "<password>");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the DN assignments of one loop: existing children are deleted, the given DNs are
     * added, then the page is applied.
     */
    private static void assignDNsToLoop(VMIS vmis, int loop_number, String[] DNs)
        throws VMISException
    {
        VMISreporter vmisreporter = vmis.getVMISreporter();
        // Allows 1 to 8 entries; null or empty entries inside the array are allowed and skipped
        // below.
        if ( (null == DNs) || (0 == DNs.length) || (8 < DNs.length))
        {
            throw new VMISException("Invalid parameter: 'DNs'.");
        }

        // Builds the path with the loop number as index, for example loop 62 gives
        // "...Loops|LoopX[62]|LoopDNs|AssignDNs".
        String loop_path = new StringBuffer()
            .append("Services|KSU||TelephonyFeatures|Loops|LoopX[")
            .append(loop_number)
            .append("]|LoopDNs|AssignDNs")
            .toString();

        AbstractPageNode assigndns_loop = (AbstractPageNode) vmis.getNode(loop_path, "GenPageNode");
        // Clearing first means a loop given only null slots still ends up with no DNs.
        assigndns_loop.NodeDeleteAll();
        for (int i=0; i<DNs.length; i++)
        {

            try
            {
                // This skip is how the padding slots filled by applyNorstarComponent are ignored.
                if ( null != DNs[i] && 0 != DNs[i].length() )
                {
                    // A failure on one DN is reported and the remaining DNs are still added.
                    assigndns_loop.NodeAddChild(vmis, DNs[i]);
                }
            }
            catch (Exception e)
            {
                // TBD: handle log this.
                vmisreporter.printProgress(new StringBuffer()
                                   .append("Failed to add DN ")
                                   .append(DNs[i])
                                   .append(" to the 'AssignDNs' node under Loop ")
                                   .append(loop_number)
                                   .append(".")
                                   .toString());
                vmisreporter.printProgress(e);

            }
        }

        try
        {
            // Apply failures are reported, not thrown, so the caller moves on to the next loop.
            assigndns_loop.NodeApply(vmis.amis, vmis, null);
        }
        catch (Exception e)
        {
            // TBD: handle log this.
            vmisreporter.printProgress(new StringBuffer()
                               .append("Failed to apply the 'AssignDNs' node under Loop ")
                               .append(loop_number)
                               .append(".")
                               .toString());
            vmisreporter.printProgress(e);
        }
    }
    protected static void applyNorstarComponent(VMIS vmis)
        throws VMISApplyTerminatedException
    {
        VMISreporter vmisreporter = vmis.getVMISreporter();
        try
        {
            // Grab the Bus & Module location for Loop Recording.
            int bus = DECTInterface.getBusNumber();
            int module = DECTInterface.getModNumber();

            // For bus 2 and module 3 the final path is
            // "Resources|KSU||MBModules|HWModule[2]|TrunkMod|CardOnModule[3]|S1|CardLowLnLp".
            String hw_module = new StringBuffer()
                .append("Resources|KSU||MBModules|HWModule[")
                .append(bus)
                .append("]")
                .toString();
            String card_on_module = new StringBuffer()
                .append(hw_module)
                .append("|TrunkMod|CardOnModule[")
                .append(module)
                .append("]")
                .toString();
            String loops = new StringBuffer()
                .append(card_on_module)
                .append("|S1|CardLowLnLp")
                .toString();

            (new GetValueTester()).performTest(vmis, loops);   // don't worry about this result.

            String loops_value = vmis.VMIS_GetValue(loops, "GenDataNode");
            // A value that does not parse after the prefix throws, and the generic catch below
            // reports it and skips all loop assignment.
            int lowloop = Integer.parseInt(loops_value.substring(LOOP_PREFIX.length(), loops_value.length()));

            // Get an array of the DNs that have answered YES to the question on the DECTreadyDNs node.
            String[] DNs = ((DECTreadyDNs__node) vmis.getNode("NMIS1|DECT|DECTreadyDNs", "GenPageNode")).getYesChildren(vmis);

            // Fill an 8 element array with appropriate DN values for the current loop of interest.
            String[] DNs_reduced = new String[8];

            /**
             * For every Loop currently under recording, assign it the 
             * 8 DN's for its particular port.
             */
            for (int loop=0; loop<4; loop++)
            {
                for (int loop_index=0; loop_index<8; loop_index++)
                {
                    // The array is reused across loops, so every slot is reset before it may be
                    // refilled.
                    DNs_reduced[loop_index] = null;
                    int DN_index = loop_index + (loop * 8);
                    if (DN_index < DNs.length)
                    {
                        DNs_reduced[loop_index] = DNs[DN_index];
                    }
                }

                try
                {
                    // Each loop's failure is reported and the remaining loops are still processed.
                    assignDNsToLoop(vmis, loop + lowloop, DNs_reduced);
                }
                catch (Exception e)
                {
                    // TBD: handle or log.
                    vmisreporter.printProgress("Problems while running 'assignDNsToLoop'.");
                    vmisreporter.printProgress(e);
                }
            }


        }
        catch (VMISApplyTerminatedException vmisate)
        {
            // Termination is rethrown so the whole apply stops; every other failure is only
            // reported.
            throw vmisate;
        }
        catch (Exception e)
        {
            vmisreporter.printProgress("There was a problem in performing the Norstar Component of the apply (method 'applyNorstarComponent'.)");
            vmisreporter.printProgress(e);
        }
    }
    /**
     * Estimates milliseconds for the whole apply. With a reset required and 10 DNs: 1500000 +
     * 650000 + 21000 + 1200000 = 3371000.
     */
    public long getRemainingApplyTime(VMIS vmis)
    {
        long time = 0;
        if (isDECTResetRequired(vmis))
        {
            time += 1500000L;
        }
        int dn_count = 0;
        try
        {
            // If the lookup fails, the DN count stays 0.
            dn_count = ((DECTreadyDNs__node) vmis.getNode("NMIS1|DECT|DECTreadyDNs", "GenPageNode")).getYesChildren(vmis).length;
        }
        catch (Exception e) {} // throw it all away
        time += (dn_count * 65 * 1000);
        time += 21000L;
        time += 1200000L;
        return time;
    }
    /**
     * Defaults to requiring a reset; only a case-insensitive "No" turns it off, and a read failure
     * is reported and leaves it true.
     */
    private static boolean isDECTResetRequired(VMIS vmis)
    {
        // Do we coldstart?
        boolean dect_reset_required = true;
        try
        {
            if ( 0 == "No".compareToIgnoreCase(
                                   vmis.VMIS_GetValue( "NMIS1|DECT|S|DECTReset", 
                                                       "GenDataNode")))
            {
                dect_reset_required = false;
            }
        }
        catch (Exception e)
        {
            VMISreporter vmisreporter = vmis.getVMISreporter();
            vmisreporter.printProgress("There were problems getting the value of the 'DECTReset' node.");
            vmisreporter.printProgress(e);
        }
        return dect_reset_required;
    }
    protected void applySpecializedInvoke(VMIS vmis, VMISrebootlistener vmislistener)
        throws VMISException
    {
        // The same message is passed to both runScript calls together with the 60L argument.
        String encrypt_reject = "The default 'INSTA' password was rejected by the DECT module.";
        VMISreporter vmisreporter = vmis.getVMISreporter();
        // The loop assignments finish before any DECT console work starts.
        applyNorstarComponent(vmis);

        /**
         * DECT Component.
         */
        DECTInterface dect_interface = new DECTInterface();

	DECTConsoleClient dect_console_client = null;
        try
        {
            // A console that fails to open ends the apply with VMISApplyFailedException carrying
            // this node's path copy.
            dect_console_client = new DECTConsoleClient(vmis, dect_interface);
        }
        catch (Exception e)
        {
            String msg = "There was a error while trying to open the DECT Maintenance Console.";
            vmisreporter.printProgress(msg);
            vmisreporter.printProgress(e);
            throw new VMISApplyFailedException(msg, getPathCopy());
        }

        // The console is closed however the DECT work below ends.
        try
        {
        // Do we coldstart?
        if (isDECTResetRequired(vmis))
        {
	        vmisreporter.printProgress("A coldstart of the DECT module is required.");

            // Coldstart the DECT module.
	        DECTInterface.coldstartDECTModule(vmis);
		// Waits one minute after the coldstart; an interruption ends the wait early and is
		// ignored.
		try { Thread.sleep(POST_COLDSTART_PAUSE); } catch (Exception e) {}
        }
	else
	{
	        vmisreporter.printProgress("A coldstart of the DECT module is not required.");
	}

        // The first script file is written in the reporter's directory.
        DECTScript dect_script = new DECTScript(   vmisreporter.getDirectory(), 
                                                        "DECTScript_1.txt");

        // Add nodes to the dect script.
        addNodeToScript(vmis, dect_script, "NMIS1|DECT|S|PARI", "GenDataNode", vmisreporter);
        addNodeToScript(vmis, dect_script, "NMIS1|DECT|S|InstallName", "GenDataNode", vmisreporter);
        addNodeToScript(vmis, dect_script, "NMIS1|DECT|S|MobileRecording", "GenDataNode", vmisreporter);

        // Add the clear dialing plan node.
        try
        {
            dect_script.addNode(new ClearDialingPlan());
        }
        catch (Exception e)
        {
            vmisreporter.printProgress(e);
        }

        // Each script is written out just before it runs.
        dect_interface.runScript(vmis, dect_script.writeScript(vmis, vmisreporter), 
                                 60L, encrypt_reject);

        // Warmstart the DECT module.
        DECTInterface.warmstartDECTModule(vmis);

        // Now, registrations & recordings for the DNs.
        dect_script = new DECTScript(   vmisreporter.getDirectory(),
                                             "DECTScript_2.txt");

        // Add the DECTreadyDNs node.
        addNodeToScript(vmis, dect_script, "NMIS1|DECT|DECTreadyDNs", "GenPageNode", vmisreporter);
        dect_interface.runScript(   vmis, 
                                    dect_script.writeScript(vmis, vmisreporter),
                                    60L,
                                    encrypt_reject);

        // Warmstart the DECT module.
        DECTInterface.warmstartDECTModule(vmis);

        }
        finally
        {
        dect_console_client.close();
        }
    }

    /**
     * addNodeToScript is the helper method to establish objects from
     * the path tree and add them to the appropriate DECTscript.
     *
     * @param vmis The VMIS object.
     * @param dect_script The DECT script to add the DECTScriptComponent instance to.
     * @param path The string path of interest.
     * @param node_type The string node type.
     * @param vmisreporter The VMISreporter object.
     */
    private static void addNodeToScript(    VMIS vmis,
                                                DECTScript dect_script,
                                                String path,
                                                String node_type,
                                                VMISreporter vmisreporter)
    {
        try
        {
            // The looked-up node is cast to a script component; lookup or cast failures are
            // reported and the script goes on without it.
            dect_script.addNode((DECTScriptComponent) vmis.getNode(path, node_type));
        }
        catch (Exception e)
        {
            vmisreporter.printProgress(e);
        }
    }
    /**
     * viewCurrentChildren does nothing for this node.
     */
    protected void viewCurrentChildren( Vector tocollect, AMISplaceholder ap, VMIS vmis)
        throws VMISException
    {
        // Collects no children, so the item lists nothing beneath it.
        return;
    }
}
