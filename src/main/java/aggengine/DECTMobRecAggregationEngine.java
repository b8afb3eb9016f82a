package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The DECT mobility record wizard: whether the DECT module keeps mobility records, for the portables of
*** the chosen DNs, set up on the DECT console.
**/
public class DECTMobRecAggregationEngine extends DECTConfigAggregationEngine {

    public DECTMobRecAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
    }

    /**
    *** @return The mobility records page, then the portables
    **/
    protected String[][] getPageNodes(int page) throws VMISException {
        if (0 == page) {
            return new String[][] { { "NMIS1|DECT|S|MobileRecording", "NmisDataNode" },
                                    { "NMIS1|DECT|S|DECTReset", "NmisDataNode" } };
        }
        return super.getPageNodes(page);
    }

    protected String getPageTitle(int page) {
        return (0 == page) ? "Mobility records" : super.getPageTitle(page);
    }

}
