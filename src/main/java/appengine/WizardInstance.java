package appengine;

import java.io.Serializable;
import java.util.Vector;

/**
*** One run of a wizard: who runs it against which system, and the values it sets.
*** It is serializable so that a client can hand a filled instance to the application phase queue.
**/
public class WizardInstance implements Serializable {

    public Integer instance_id;
    public String wizard_name;
    public String server;
    public String username;
    public String password;
    public Vector settings = new Vector(); // String[] { path, type, value } in the order they are applied

    /**
    *** @param instance_id  The id the servlet gave this run
    *** @param wizard_name  The name of the wizard
    *** @param server       The system's address
    *** @param username     The account name
    *** @param password     The account's password
    **/
    public WizardInstance(int instance_id, String wizard_name, String server, String username, String password) {
        this.instance_id = new Integer(instance_id);
        this.wizard_name = wizard_name;
        this.server = server;
        this.username = username;
        this.password = password;
    }

}
