package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The Quick Start wizard: the system's region, start DN and template.
**/
public class QuickStartAggregationEngine extends AggregationEngine {

    public QuickStartAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        String startup = "Diagnostics|KSU||Maintenance|Configuration|Startup|";
        addPage("Quick Start", new String[][] { { startup + "Region", "GenMenuDataNode" },
                                                { startup + "StartDN", "GenMenuDataNode" },
                                                { startup + "Template", "GenMenuDataNode" } });
    }

}
