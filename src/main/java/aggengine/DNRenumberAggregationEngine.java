/*
 * Moves a block of DNs to new numbers. Its one page writes the range and the new start and end
 * nodes as the user goes between pages. The apply then asks the NewDN_start node for the old and
 * new DN lists and writes each DN's set under its new name, one at a time.
 */
package aggengine;

import appengine.WizardInstance;

import unnamed.StatusObject;

import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISException;
import vmis.nodes.specialized.NMIS1__path.RenumberDNs__path.S__path.NewDN_start__node;
import vmis.utility.DNselection;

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

    /**
    *** Gives each DN of the block its new number, as NewDN_start works them out.
    *** @exception VMISException
    **/
    protected void applyWizard() throws VMISException {
        // One-element arrays serve as out parameters: getRenumberDetails fills old_dns[0] and
        // new_dns[0], and entry i of one goes with entry i of the other.
        String[][] old_dns = new String[1][];
        String[][] new_dns = new String[1][];
        ((NewDN_start__node)vmis.getNode("NMIS1|RenumberDNs|S|NewDN_start", "NmisDataNode"))
            .getRenumberDetails(vmis, old_dns, new_dns);
        // Sized from the old list, so a shorter new list makes the second loop throw at the first
        // missing index.
        String[][] sets = new String[old_dns[0].length][];
        for (int i = 0; i < sets.length; i++) { // find all the sets before any is renamed
            sets[i] = DNselection.getDNPath(vmis, old_dns[0][i]);
        }
        int length = DNselection.getDNlength(vmis);
        for (int i = 0; i < sets.length; i++) {
            // A new DN that is not a number throws NumberFormatException, which run() catches like
            // any other failure.
            String name = DNselection.DN_PREFIX + DNselection.getDNasString(Integer.parseInt(new_dns[0][i]), length, false);
            vmis.getVMISreporter().printProgress("Renumbering DN " + old_dns[0][i] + " to " + name);
            Object[][] row = { { name, "", "rw", "", "t", "s", "24", "", sets[i][sets[i].length - 1], "", "", "" } };
            StatusObject status = vmis.amis.setData(sets[i], row);
            // A null status counts as a failure too. The throw ends the loop, so DNs written
            // before it keep their new numbers and the rest keep their old ones.
            if ((null == status) || !status.isOK()) {
                throw new VMISApplyFailedException(status, sets[i]);
            }
        }
    }

}
