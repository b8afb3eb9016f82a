package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The DECT configuration wizard: creates a portable for each chosen DN on the DECT console.
**/
public class DECTConfigAggregationEngine extends AggregationEngine {

    public DECTConfigAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        addPage("Portables", new String[][] { { "NMIS1|DECT|Apply|InvokeConfiguration", "NmisMenuItemNode" } });
    }

}
