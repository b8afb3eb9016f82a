/*
 * Edits one telephone template. The first page selects the template, and the other six are added
 * with titles only. Their nodes are built on each request from whatever template the select node
 * holds at that moment, so changing the choice on the first page changes every later page.
 */
package aggengine;

import appengine.WizardInstance;

import vmis.exceptions.VMISException;
import vmis.nodes.specialized.NMIS1__path.EditTemplate__path.S__path.TemplateSelect__node;

/**
*** The edit telephone template wizard: the name, capabilities, line access and voice mail of a template.
**/
public class EditTemplateAggregationEngine extends AggregationEngine {

    /**
     * Each row holds a page title, a path part under the template, then the node names. With
     * template T, the Hotline row gives T|Capabilities|Hotline|S|HLType and three more nodes.
     */
    private static final String[][] TEMPLATE_PAGES = {
        { "Name", "Description|S|", "Templatename" },
        { "Capabilities", "Capabilities|S|", "AllowRedir", "AuxRinger", "DNDBusy", "DirDial", "HFAnsBack", "Handsfree",
          "PageZone", "Paging", "PickupGroup", "PriorityCall", "RedirRing" },
        { "Call forward", "Capabilities|CFWDSettings|S|", "FwdBusy", "FwdNADelay", "FwdNATo" },
        { "Hotline", "Capabilities|Hotline|S|", "HLType", "HLExternalNo", "HLInternalNo", "HLResource" },
        { "Line access", "LineAccess|", "LineAssign", "PoolAccess" },
        { "Voice mail", "VoiceMail|S|", "AddVoiceMail", "VoiceMailRoute", "VoiceMailFacilityLine", "VoiceMailFacilityPool",
          "VoiceMailInDir" } };

    public EditTemplateAggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        super(wi);
        addPage("Template", new String[][] { { "NMIS1|EditTemplate|S|TemplateSelect", "NmisDataNode" } });
        for (int p = 0; p < TEMPLATE_PAGES.length; p++) {
            // The null nodes are never read, because getPageNodes builds every page after the
            // first.
            addPage(TEMPLATE_PAGES[p][0], null);
        }
    }

    /**
    *** @return The template select page, then the pages of the template it selects
    **/
    protected String[][] getPageNodes(int page) throws VMISException {
        if (0 == page) {
            return super.getPageNodes(page);
        }
        String template = ((TemplateSelect__node)vmis.getNode("NMIS1|EditTemplate|S|TemplateSelect", "NmisDataNode"))
                              .getSelectedTemplate(vmis);
        String[] names = TEMPLATE_PAGES[page - 1];
        // Skips the title and the path part, so the Line access row of four entries gives two
        // nodes. Only that row's nodes are typed GenPageNode; all others are GenDataNode.
        String[][] nodes = new String[names.length - 2][];
        for (int n = 2; n < names.length; n++) {
            nodes[n - 2] = new String[] { template + "|" + names[1] + names[n],
                                          "LineAccess|".equals(names[1]) ? "GenPageNode" : "GenDataNode" };
        }
        return nodes;
    }

}
