package aggengine.html;

import java.io.PrintWriter;

import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.nodes.VMISbasenode;

/**
*** Writes the pages of the wizards: the login page, the pages of a running wizard and the
*** unknown-instance page.
**/
public class HTMLGenerator {

    /** Seconds after which an idle wizard is dropped. */
    public static final int WIZARD_TIMEOUT_SECONDS = 1800;

    private static final String[][] WIZARDS = {
        { "QStart", "Quick Start" }, { "Users", "New users" }, { "EditTelTemp", "Edit telephone template" },
        { "AppTelTemp", "Apply telephone template" }, { "DS30", "DS30 split" }, { "DNRenumber", "DN renumber" },
        { "TrunkMod", "Trunk modules" }, { "ISDNDataInt", "ISDN data interface" }, { "DectCfg", "DECT configuration" },
        { "DectMR", "DECT mobility records" } };

    private static final String BLANK_IMAGE = "data:image/gif;base64,R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==";

    private static boolean hide_nav_buttons = false;

    /**
    *** @param s A string or null
    *** @return Whether the string is null or empty
    **/
    public static boolean isNullOrEmpty(String s) {
        return (null == s) || (0 == s.length());
    }

    /**
    *** Hides or shows the navigation buttons of the wizard pages.
    *** @param hide true to hide them
    **/
    public static void setHideNavButtons(boolean hide) {
        hide_nav_buttons = hide;
    }

    /**
    *** Writes an exception as an HTML comment.
    *** @param out Where the HTML goes
    *** @param e The exception
    **/
    public static void AddExceptionComment(PrintWriter out, Exception e) {
        out.println("<!-- " + String.valueOf(e).replace("--", "- -") + " -->");
    }

    private static void Header(PrintWriter out, String title) {
        out.println("<HTML><HEAD><TITLE>" + title + "</TITLE></HEAD><BODY>");
        out.println("<H2>" + title + "</H2>");
    }

    private static void Footer(PrintWriter out) {
        out.println("</BODY></HTML>");
        out.flush();
    }

    /**
    *** Writes the login page with a button for each wizard, or, once a wizard is launched, the page
    *** that goes on to it.
    *** @param out Where the HTML goes
    *** @param uri The servlet's URI
    *** @param iid The launched wizard's instance id, or -1
    *** @param msg A message for the user, or ""
    *** @param javaTest 0 to test whether the browser runs Java
    **/
    public static void LoginPage(PrintWriter out, String uri, int iid, String msg, int javaTest) {
        Header(out, "Configuration Wizards");
        if (0 <= iid) {
            String next = uri + "?instance_id=" + iid;
            out.println("<META HTTP-EQUIV=\"refresh\" CONTENT=\"0;URL=" + next + "\">");
            out.println("<P>The wizard is running: <A HREF=\"" + next + "\">continue</A>.</P>");
            Footer(out);
            return;
        }
        if (!isNullOrEmpty(msg)) {
            out.println("<P><FONT COLOR=\"red\">" + msg + "</FONT></P>");
        }
        if (0 == javaTest) {
            out.println("<SCRIPT LANGUAGE=\"JavaScript\">");
            out.println("if (!navigator.javaEnabled()) document.write(\"<P>The wizards need Java in the browser.</P>\");");
            out.println("</SCRIPT>");
        }
        out.println("<FORM METHOD=POST ACTION=\"" + uri + "\">");
        out.println("<P>Username <INPUT TYPE=TEXT NAME=username> Password <INPUT TYPE=PASSWORD NAME=password></P>");
        out.println("<TABLE>");
        for (int i = 0; i < WIZARDS.length; i++) {
            out.println("<TR><TD><INPUT TYPE=IMAGE NAME=wiz_" + WIZARDS[i][0] + " SRC=\"" + BLANK_IMAGE +
                        "\" WIDTH=16 HEIGHT=16 ALT=\"" + WIZARDS[i][1] + "\"></TD><TD>" + WIZARDS[i][1] + "</TD></TR>");
        }
        out.println("</TABLE></FORM>");
        Footer(out);
    }

    /**
    *** Writes the page for a request whose wizard instance is not running.
    *** @param out Where the HTML goes
    *** @param id The instance id of the request
    **/
    public static void UnknownWizardInstanceID(PrintWriter out, String id) {
        Header(out, "Unknown wizard");
        out.println("<P>No wizard runs with the instance id " + id + "; it may have finished or timed out.</P>");
        out.println("<P><A HREF=\"?\">Back to the login page</A></P>");
        Footer(out);
    }

    /**
    *** Writes a page of a running wizard: each node that is shown writes its own input.
    *** @param out Where the HTML goes
    *** @param uri The servlet's URI
    *** @param iid The wizard's instance id
    *** @param vmis The wizard's session with the system
    *** @param title The page's title
    *** @param page The page's number, from 0
    *** @param pages The number of pages
    *** @param nodes The page's nodes, each { path, type }
    *** @param msg A message for the user, or ""
    *** @exception VMISException when a node cannot be read
    **/
    public static void WizardPage(PrintWriter out, String uri, int iid, VMIS vmis, String title, int page, int pages,
                                  String[][] nodes, String msg) throws VMISException {
        Header(out, title + " (" + (page + 1) + "/" + pages + ")");
        out.println("<APPLET CODE=\"unnamed.SubmitToServer.class\" NAME=\"SubmitToServer\" WIDTH=1 HEIGHT=1>");
        out.println("<PARAM NAME=\"instance_id\" VALUE=\"" + iid + "\"></APPLET>");
        out.println("<SCRIPT LANGUAGE=\"JavaScript\">");
        out.println("var hrefStr = \"" + uri + "?instance_id=" + iid + "\";"); // this page's address, for the nodes' links
        out.println("function SubmitSet(url, p, at, input, dt) {");
        out.println("    var reply = String(document.SubmitToServer.Send(url, at, p, input.value, dt));");
        out.println("    if (reply.charAt(0) == 'E') alert(reply);");
        out.println("}");
        out.println("</SCRIPT>");
        if (!isNullOrEmpty(msg)) {
            out.println("<P><FONT COLOR=\"red\">" + msg + "</FONT></P>");
        }
        out.println("<FORM NAME=Values METHOD=POST ACTION=\"" + uri + "?instance_id=" + iid + "\"><TABLE>");
        for (int n = 0; n < nodes.length; n++) {
            if (!vmis.getNode(nodes[n][0], nodes[n][1]).isVisible(vmis)) {
                continue;
            }
            out.println("<TR><TD>" + vmis.VMIS_GetName(nodes[n][0], nodes[n][1]) + "</TD><TD>");
            vmis.VMIS_GenItemInputHTML(nodes[n][0], nodes[n][1], out, n, VMISbasenode.toPathArray(nodes[n][0]),
                                       VMISbasenode.getInputID(n), vmis.VMIS_GetName(nodes[n][0], nodes[n][1]));
            out.println("</TD></TR>");
        }
        out.println("</TABLE>");
        if (!hide_nav_buttons) {
            if (0 < page) {
                out.println("<INPUT TYPE=SUBMIT NAME=nav VALUE=Back>");
            }
            out.println("<INPUT TYPE=SUBMIT NAME=nav VALUE=" + ((page + 1 < pages) ? "Next" : "Finish") + ">");
            out.println("<INPUT TYPE=SUBMIT NAME=nav VALUE=Cancel>");
        }
        out.println("</FORM>");
        Footer(out);
    }

    /**
    *** Writes the page shown while a wizard applies; its Refresher reloads it until the result shows.
    *** @param out Where the HTML goes
    *** @param uri The servlet's URI
    *** @param iid The wizard's instance id
    *** @param title The wizard's name
    **/
    public static void ApplyingPage(PrintWriter out, String uri, int iid, String title) {
        Header(out, title);
        out.println("<P>Applying the settings; this page reloads until the result shows.</P>");
        out.println("<APPLET CODE=\"unnamed.Refresher.class\" WIDTH=1 HEIGHT=1>");
        out.println("<PARAM NAME=\"instance_id\" VALUE=\"" + iid + "\"></APPLET>");
        out.println("<P><A HREF=\"" + uri + "?instance_id=" + iid + "\">Reload</A></P>");
        Footer(out);
    }

    /**
    *** Writes the last page of a wizard.
    *** @param out Where the HTML goes
    *** @param uri The servlet's URI
    *** @param title The wizard's name
    *** @param result What came of the wizard
    **/
    public static void ResultPage(PrintWriter out, String uri, String title, String result) {
        Header(out, title);
        out.println("<P>" + result + "</P>");
        out.println("<P><A HREF=\"" + uri + "\">Back to the login page</A></P>");
        Footer(out);
    }

}
