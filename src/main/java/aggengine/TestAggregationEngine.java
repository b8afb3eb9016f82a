/*
 * Builds one page per module listed under Resources|KSU||MBModules. Each page is titled with the
 * module's name and holds only its ModType node, and the default apply applies each writable one.
 */
package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The trunk module wizard: the type of each module the system has.
**/
public class TestAggregationEngine extends AggregationEngine {

    public TestAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        String[] modules = vmis.amis.getChildren(new String[] { "Resources", "KSU||MBModules" });
        for (int i = 0; i < modules.length; i++) {
            addPage(vmis.VMIS_GetName("Resources|KSU||MBModules|" + modules[i], "GenPageNode"), new String[][] { { "Resources|KSU||MBModules|" + modules[i] + "|S1|ModType", "GenDataNode" } });
        }
        // Checked after the loop: with no modules there are no pages, and serving the wizard would
        // fail on page 0.
        if (0 == modules.length) {
            throw new LaunchFailedException("The system has no modules.");
        }
    }

}
