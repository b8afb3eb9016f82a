package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The DECT mobility record wizard.
**/
public class DECTMobRecAggregationEngine extends AggregationEngine {

    public DECTMobRecAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        addPage("Mobility records", new String[][] { { "NMIS1|DECT|Apply|InvokeConfiguration", "NmisMenuItemNode" } });
    }

}
