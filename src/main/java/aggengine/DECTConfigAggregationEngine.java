package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The DECT configuration wizard: the DECT system's identity and name, and a portable for each chosen DN,
*** set up on the DECT console.
**/
public class DECTConfigAggregationEngine extends AggregationEngine {

    public DECTConfigAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        addPage("DECT system", new String[][] { { "NMIS1|DECT|S|PARI", "NmisDataNode" },
                                                { "NMIS1|DECT|S|InstallName", "NmisDataNode" },
                                                { "NMIS1|DECT|S|DECTReset", "NmisDataNode" } });
        addPage("Portables", new String[][] { { "NMIS1|DECT|DECTreadyDNs", "NmisPageNode" } });
    }

    /**
    *** Applies through the InvokeConfiguration node, which runs the scripts on the DECT console.
    *** @exception VMISException
    **/
    protected void applyWizard() throws VMISException {
        applyThroughMenuItem("NMIS1|DECT|Apply|InvokeConfiguration");
    }

}
