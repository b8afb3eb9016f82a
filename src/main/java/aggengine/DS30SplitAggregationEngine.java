package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The DS30 split wizard: the public DN length, the voice mail DN and the split.
**/
public class DS30SplitAggregationEngine extends AggregationEngine {

    public DS30SplitAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        String s = "NMIS1|GenPage|S|";
        addPage("DS30 split", new String[][] { { s + "CurrentPublicLength", "NmisDataNode" },
                                               { s + "VoicemailDN", "NmisDataNode" },
                                               { s + "ApplyDS30Split", "NmisDataNode" } });
    }

}
