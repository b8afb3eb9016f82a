package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;

/**
*** The edit telephone template wizard: the name, capabilities, line access and voice mail of a template.
**/
public class EditTemplateAggregationEngine extends AggregationEngine {

    public EditTemplateAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        addPage("Template", new String[][] { { "NMIS1|EditTemplate|S|TemplateSelect", "NmisDataNode" } });
    }

}
