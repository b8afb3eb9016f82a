/*
 * Collects, over five pages, the source (a template or a DN), the new DNs, call forward, hotline
 * and per-DN settings, all as nodes under NMIS1|DNdata. The page values are written as the user
 * moves between pages, and the apply runs one menu item instead of each node.
 */
package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The new users wizard: copies a template's or a DN's settings to new DNs.
**/
public class NewUserAggregationEngine extends AggregationEngine {

    public NewUserAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        String d = "NMIS1|DNdata|";
        addPage("Source", new String[][] { { d + "Selection|From|S|TemplateOrDNdata", "NmisDataNode" },
                                           { d + "Selection|From|S|TemplateSelection", "NmisDataNode" } });
        addPage("New users", new String[][] { { d + "Selection|To|S|NewUsers", "NmisDataNode" } });
        addPage("Call forward", new String[][] { { d + "Set|Capabilities|CFWDSettings|S|FwdBusy", "NmisDataNode" },
                                                 { d + "Set|Capabilities|CFWDSettings|S|FwdNADelay", "NmisDataNode" },
                                                 { d + "Set|Capabilities|CFWDSettings|S|FwdNATo", "NmisDataNode" } });
        addPage("Hotline", new String[][] { { d + "Set|Capabilities|Hotline|S|HLExternalNo", "NmisDataNode" },
                                            { d + "Set|Capabilities|Hotline|S|HLInternalNo", "NmisDataNode" },
                                            { d + "Set|Capabilities|Hotline|S|HLResource", "NmisDataNode" } });
        addPage("Per DN settings", new String[][] { { d + "PerDNSettings", "NmisPageNode" } });
    }

    /**
    *** Applies through the DataApply Invoke node, which sets up each chosen DN.
    *** @exception VMISException
    **/
    protected void applyWizard() throws VMISException {
        // Only this item is applied, after applyThroughMenuItem sets its invoke count to 1. The
        // page nodes are not applied one by one, as the default applyWizard would apply them.
        applyThroughMenuItem("NMIS1|DNdata|DataApply|Invoke");
    }

}
