package aggengine;

import aggengine.html.HTMLGenerator;

import appengine.WizardInstance;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISRebootImminentException;
import vmis.nodes.AbstractMenuDataNode;
import vmis.nodes.AbstractMenuItemNode;
import vmis.nodes.VMISbasenode;

/**
*** One running wizard: its instance, its session with the system, its pages of configuration nodes
*** and the page shown now. Each named wizard is this engine with its own pages and, where it needs
*** one, its own apply.
**/
public abstract class AggregationEngine implements VMISrebootlistener, Runnable {

    protected WizardInstance wi;
    protected VMIS vmis;
    private Vector pages = new Vector(); // Object[] { title, String[][] { { path, type }, ... } }
    private int current_page = 0;
    private Date last_access = new Date();
    private Thread apply_thread = null;
    private String apply_result = null;

    /**
    *** Logs in to the instance's system.
    *** @param wi The wizard instance
    *** @exception VMISException when the login is refused or the system is not ready
    *** @exception LaunchFailedException when the wizard has nothing to show
    **/
    public AggregationEngine(WizardInstance wi) throws VMISException, LaunchFailedException {
        this.wi = wi;
        this.vmis = new VMIS(wi.server, wi.username, wi.password);
    }

    /**
    *** Adds a page at the end of the wizard.
    *** @param title The page's title
    *** @param nodes The page's nodes, each { path, type }
    **/
    protected void addPage(String title, String[][] nodes) {
        pages.add(new Object[] { title, nodes });
    }

    /**
    *** @return The number of pages
    **/
    protected int getPageCount() {
        return pages.size();
    }

    /**
    *** @param page The page's number, from 0
    *** @return The page's title
    **/
    protected String getPageTitle(int page) {
        return (String)((Object[])pages.get(page))[0];
    }

    /**
    *** @param page The page's number, from 0
    *** @return The page's nodes, each { path, type }; a wizard whose pages follow the choices made
    *** on earlier ones works them out here
    *** @exception VMISException
    **/
    protected String[][] getPageNodes(int page) throws VMISException {
        return (String[][])((Object[])pages.get(page))[1];
    }

    /**
    *** @return When the engine last served a request
    **/
    public Date getLastAccessDate() {
        return last_access;
    }

    /**
    *** Serves one request of this wizard.
    *** @param request The HTTP Request object
    *** @param response The HTTP Response object
    *** @return null while the wizard goes on, "A" once it is finished or cancelled
    *** @exception IOException
    **/
    public String service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        last_access = new Date();
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();
        String uri = request.getRequestURI();
        String action = request.getParameter("action");
        if ((null != action) && (0 == "update".compareToIgnoreCase(action))) {
            out.println(update(request.getParameter("AT"), request.getParameter("V"), request.getParameter("DT")));
            return null;
        }
        if (null != apply_thread) {
            if (apply_thread.isAlive()) {
                HTMLGenerator.ApplyingPage(out, uri, wi.instance_id.intValue(), wi.wizard_name);
                return null;
            }
            HTMLGenerator.ResultPage(out, uri, wi.wizard_name, apply_result);
            return "A";
        }
        String message = "";
        String nav = request.getParameter("nav");
        if ("Cancel".equals(nav)) {
            HTMLGenerator.ResultPage(out, uri, wi.wizard_name, "The wizard was cancelled.");
            return "A";
        }
        if (null != nav) {
            try {
                takePageValues(request);
                if ("Next".equals(nav) && (current_page + 1 < getPageCount())) {
                    current_page++;
                } else if ("Back".equals(nav) && (0 < current_page)) {
                    current_page--;
                } else if ("Finish".equals(nav)) {
                    apply_thread = new Thread(this, "apply " + wi.instance_id);
                    apply_thread.start();
                    HTMLGenerator.ApplyingPage(out, uri, wi.instance_id.intValue(), wi.wizard_name);
                    return null;
                }
            } catch (VMISException e) {
                message = e.getMessage();
            }
        }
        try {
            HTMLGenerator.WizardPage(out, uri, wi.instance_id.intValue(), vmis, getPageTitle(current_page), current_page,
                                     getPageCount(), getPageNodes(current_page), message);
        } catch (VMISException e) {
            HTMLGenerator.ResultPage(out, uri, wi.wizard_name, "The page could not be shown: " + e.getMessage());
            HTMLGenerator.AddExceptionComment(out, e);
            return "A";
        }
        return null;
    }

    /**
    *** Sets the one value that SubmitToServer sent.
    *** @param at The node's path
    *** @param v The new value, in quotes
    *** @param dt The node's type
    *** @return "OK", or "E" and why the value was refused (a read-only node takes none)
    **/
    private String update(String at, String v, String dt) {
        if ((null != v) && (2 <= v.length()) && v.startsWith("\"") && v.endsWith("\"")) {
            v = v.substring(1, v.length() - 1);
        }
        try {
            if (vmis.getNode(at, dt).isReadOnly(vmis)) {
                return "E '" + vmis.VMIS_GetName(at, dt) + "' is read-only.";
            }
            vmis.VMIS_SetValue(at, v, dt);
            return "OK";
        } catch (Exception e) {
            return "E " + e.getMessage();
        }
    }

    /**
    *** Sets the nodes of the current page from the page's inputs.
    **/
    private void takePageValues(HttpServletRequest request) throws VMISException {
        String[][] nodes = getPageNodes(current_page);
        for (int n = 0; n < nodes.length; n++) {
            String[] values = request.getParameterValues(VMISbasenode.getInputID(n)); // a menu may give several
            String value = (null == values) ? null : String.join("|", values);
            if ((null != value) && !vmis.getNode(nodes[n][0], nodes[n][1]).isReadOnly(vmis)) {
                vmis.VMIS_SetValue(nodes[n][0], value, nodes[n][1]);
            }
        }
    }

    public void run() { // thread-run method of the apply
        try {
            vmis.getVMISreporter().printProgress("Applying " + wi.wizard_name + " for " + wi.username);
            applyWizard();
            apply_result = "The settings were applied.";
        } catch (VMISRebootImminentException e) {
            apply_result = "The settings were applied; the system reboots now.";
        } catch (Exception e) {
            vmis.getVMISreporter().printProgress(e);
            apply_result = "The settings could not be applied: " + e.getMessage();
        }
        vmis.getVMISreporter().printProgress(apply_result);
    }

    /**
    *** Applies the wizard: by default each node of each page that may be written, in page order.
    *** @exception VMISException
    **/
    protected void applyWizard() throws VMISException {
        for (int page = 0; page < getPageCount(); page++) {
            String[][] nodes = getPageNodes(page);
            for (int n = 0; n < nodes.length; n++) {
                VMISbasenode node = vmis.getNode(nodes[n][0], nodes[n][1]);
                if (!node.isReadOnly(vmis)) {
                    applyNode(vmis, node, this);
                }
            }
        }
    }

    /**
    *** Applies the wizard through one menu item of the program's own, which runs its action once.
    *** @param path The menu item's path
    *** @exception VMISException
    **/
    protected void applyThroughMenuItem(String path) throws VMISException {
        AbstractMenuItemNode item = (AbstractMenuItemNode)vmis.getNode(path, "NmisMenuItemNode");
        item.NodeUpdateInvokeCount(vmis, 1);
        applyNode(vmis, item, this);
    }

    /**
    *** Applies one node; an item of a menu is applied through its menu.
    *** @exception VMISException
    **/
    public static void applyNode(VMIS vmis, VMISbasenode node, VMISrebootlistener rl) throws VMISException {
        if (node instanceof AbstractMenuDataNode) {
            ((AbstractMenuDataNode)node).ParentMenuItemNodeApply(vmis.amis, vmis, rl);
        } else {
            node.NodeApply(vmis.amis, vmis, rl);
        }
    }

    /**
    *** Told before the system reboots at the end of an apply.
    **/
    public void PrepareForReboot() {
        vmis.getVMISreporter().printProgress("The system reboots now; log in again once it is back.");
    }

}
