package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The DN renumber wizard: moves a range of DNs to a new start DN.
**/
public class DNRenumberAggregationEngine extends AggregationEngine {

    public DNRenumberAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        String s = "NMIS1|RenumberDNs|S|";
        addPage("DN renumber", new String[][] { { s + "Renumber_from", "NmisDataNode" },
                                                { s + "Renumber_to", "NmisDataNode" },
                                                { s + "NewDN_start", "NmisDataNode" },
                                                { s + "NewDN_end", "NmisDataNode" } });
    }

}
