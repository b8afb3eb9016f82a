package aggengine;

import appengine.WizardInstance;

import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.nodes.VMISbasenode;

/**
*** The Quick Start wizard: the system's region, start DN and template, and the core software
*** version that the region takes. It runs once: its apply deletes the Quick Start run file.
**/
public class QuickStartAggregationEngine extends AggregationEngine {

    public QuickStartAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        String startup = "Diagnostics|KSU||Maintenance|Configuration|Startup|";
        addPage("Quick Start", new String[][] { { startup + "Region", "GenMenuDataNode" },
                                                { startup + "StartDN", "GenMenuDataNode" },
                                                { startup + "Template", "GenMenuDataNode" },
                                                { "NMIS1|CoreSW|Upload|Version", "NmisMenuDataNode" } });
        // The region node starts from the load's default region; set it to the system's own so that
        // the version follows it.
        String region = startup + "Region";
        vmis.VMIS_SetValue(region, vmis.amis.getData(VMISbasenode.toPathArray(region), "GenMenuDataNode").getValue(),
                           "GenMenuDataNode");
    }

    /**
    *** Applies the three values, then deletes the run file.
    *** @exception VMISException
    **/
    protected void applyWizard() throws VMISException {
        super.applyWizard();
        VMIS.deleteQSRunFile();
    }

}
