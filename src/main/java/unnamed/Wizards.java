/*
 * Starts wizard sessions and routes later requests to them by a numeric instance id. A request
 * with a load parameter carries serialized credentials and a WizardInstance, which is queued with
 * the application holder when load is AddUser. A request with no instance id either shows the
 * login page, with optional admin actions, or builds the named wizard's aggregation engine and
 * stores it in aggengine_map. A request with an id is handed to that engine. A background thread
 * started by the constructor drops engines idle longer than the wizard timeout, and each access to
 * the shared map locks the map.
 */
package unnamed;

import aggengine.AggregationEngine;
import aggengine.DECTConfigAggregationEngine;
import aggengine.DECTMobRecAggregationEngine;
import aggengine.DNRenumberAggregationEngine;
import aggengine.DS30SplitAggregationEngine;
import aggengine.EditTemplateAggregationEngine;
import aggengine.LaunchFailedException;
import aggengine.NewUserAggregationEngine;
import aggengine.QuickStartAggregationEngine;
import aggengine.TestAggregationEngine;
import aggengine.html.HTMLGenerator;

import appengine.AppEngHolder;
import appengine.WizardInstance;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISInsufficientPermissionsException;
import vmis.exceptions.VMISLoginFailedException;
import vmis.exceptions.VMISSystemNotReadyException;

/**
*** Servlet that launches wizards and forwards requests to their running aggregation engines.
*** A background thread removes engines that have timed out.
**/
public class Wizards extends HttpServlet implements Runnable {
    
    /**
     * Maps Integer instance ids to running AggregationEngine objects. Request threads and the
     * timeout thread both use it, so each get, put and remove synchronizes on the map itself.
     */
    private HashMap aggengine_map = new HashMap(); // storage place for wizard
    /**
     * Source of instance ids, starting at 5000; getAndIncrement gives each launch or AddUser load
     * a distinct id even when requests arrive concurrently.
     */
    private AtomicInteger unique = new AtomicInteger(5000);

    /**
     * Milliseconds between timeout scans, so an idle engine can outlive its timeout by up to this
     * long.
     */
    private static final int TIMEOUT_SEARCH_INTERVAL = 20000; // time intervals used by the worker thread

    private Thread timeout_search_thread = null; // the worker thread
    

    //----------------------------------------------------
    
    public Wizards() {
        // Called only for its side effect; the returned holder is discarded.
        AppEngHolder.getInstance(); // initialize holder
        // One scanning thread per servlet instance; destroy stops it.
        timeout_search_thread = new Thread(this, "timeout search"); // make new thread
        timeout_search_thread.start(); // then start it up
    }
    
    /**
     * Loops until interrupted, removing each engine whose last access is older than the cutoff;
     * any exception during a scan is swallowed so the thread keeps running.
     */
    public void run() { // thread-run method
        while (true) {
            try { Thread.sleep(TIMEOUT_SEARCH_INTERVAL); } 
            catch (InterruptedException e) { return; } // the servlet is destroyed
            
            try {
                Set keyset = null;
                // Iterating a copy keeps the map unlocked for the scan, so requests are not
                // blocked; an id added after the copy is checked next round.
                synchronized (aggengine_map) { keyset = new HashSet(aggengine_map.keySet()); } // take a copy of the key set
                Date d = new Date(); // take note of the current date/time timestamp
                // Cutoff is now minus the timeout in milliseconds: if the timeout were 600
                // seconds, an engine last touched 601 seconds ago is removed and one touched 599
                // seconds ago stays.
                d.setTime(d.getTime() - (HTMLGenerator.WIZARD_TIMEOUT_SECONDS * 1000)); // remove 'WIZARD_TIMEOUT_SECONDS'
                for (Iterator i = keyset.iterator(); i.hasNext(); ) { // iterate through the Set object one element at a time
                    Integer key = (Integer)i.next();
                    AggregationEngine engine = null;
                    synchronized (aggengine_map) { engine = (AggregationEngine)aggengine_map.get(key); } // find the specified HashMap object
                    // The null check covers an engine that a request thread removed after the key
                    // set was copied.
                    if (null != engine && d.after(engine.getLastAccessDate())) { // the element has "timed-out"
                        synchronized (aggengine_map) { aggengine_map.remove(key); } // remove the object at this location
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
    *** Stops the timeout search thread when the servlet is taken out of service.
    **/
    public void destroy() {
        // If the thread is mid-scan, the interrupt flag stays set and the next sleep throws at
        // once, so the loop still ends.
        timeout_search_thread.interrupt();
    }

    //----------------------------------------------------
    
    /**
    *** Finds the name of the parameter passed in the current HTTP Request object
    *** that implies an action is to be performed
    *** @param request   An HttpServletRequest object message
    *** @return The name of the action to perform
    **/
    private String getWizParam(HttpServletRequest request) {
        // An image submit button named wiz_Name sends wiz_Name.x and wiz_Name.y; once both halves
        // of one name are seen, Name is returned, e.g. wiz_Users.x plus wiz_Users.y gives Users.
        String xbutton = null;
        String ybutton = null;
        for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
            String p = (String)e.nextElement();
            int plen = p.length();
            if (p.startsWith("wiz_") && p.endsWith(".x")) {
                // Strips the four-character wiz_ prefix and the two-character coordinate suffix.
                xbutton = p.substring(4, plen - 2);
            }
            if (p.startsWith("wiz_") && p.endsWith(".y")) {
                ybutton = p.substring(4, plen - 2);
            }
            // Only the latest x and y names are kept, so a match needs both coordinates of the
            // same button; with no matching pair the result is null.
            if ((xbutton != null) && (ybutton != null) && (xbutton.equals(ybutton))) {
                return xbutton;
            }
        }
        return null;
    }
    
    /**
    *** Handles a request for the wizards.
    *** @param request The HTTP Request object
    *** @param response The HTTP Response object
    *** @exception javax.servlet.ServletException
    *** @exception java.io.IOException
    **/
    public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        AggregationEngine aggengine = null;
        // A non-empty load means the request body is a Java serialization stream rather than form
        // data.
        String load = request.getParameter("load"); // construct instance from the serialized POST data
        if (!HTMLGenerator.isNullOrEmpty(load)) {
            try {
                ObjectInputStream ois = new ObjectInputStream(request.getInputStream());
                // Admits only the listed classes and rejects any other class in the stream, so an
                // unexpected type makes readObject throw and the request gets a 400.
                ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter( // a user, a password, a server and a WizardInstance only
                    "java.lang.String;java.lang.Integer;java.lang.Number;java.util.Vector;java.lang.Object;appengine.WizardInstance;!*"));
                // Objects must arrive in this order: username, password, server address, then the
                // WizardInstance; a wrong type at any position fails the cast and reaches the
                // catch.
                String username     = (String)ois.readObject();
                String password     = (String)ois.readObject();
                String serverAddr   = (String)ois.readObject();
                WizardInstance wi   = (WizardInstance)ois.readObject();
                ois.close();
                aggengine = null;
                // Only AddUser is acted on; any other load value consumes the stream and returns
                // with nothing written.
                if (load.equalsIgnoreCase("AddUser")) {
                    // The queued instance gets a fresh id plus the credentials and server from the
                    // stream, replacing the values it was serialized with.
                    int instance_id = unique.getAndIncrement();
                    wi.instance_id = new Integer(instance_id);
                    wi.username = username;
                    wi.password = password;
                    wi.server   = serverAddr;
                    // The holder's string result is sent back as plain text.
                    String result = AppEngHolder.getInstance().addToApplicationPhaseQueue(wi);
                    PrintWriter out = new PrintWriter(response.getOutputStream());
                    response.setContentType("text/plain");
                    out.println(result);
                    out.flush();
                    out.close();
                }
            } catch (Exception e) {
                // Any failure, including a filter rejection or a bad cast, ends in a 400 carrying
                // the exception text.
                response.sendError(HttpServletResponse.SC_BAD_REQUEST, "The instance could not be loaded: " + e);
            }
            // A load request never falls through to the wizard handling below.
            return;
        } else {
            String instance_id_str = request.getParameter("instance_id");
            // No instance id means either the login page or a new wizard launch.
            if (HTMLGenerator.isNullOrEmpty(instance_id_str)) {
                response.setContentType("text/html");
                PrintWriter out = response.getWriter();
                String wizName = request.getParameter("launch");
                // An explicit launch parameter takes precedence; otherwise the name comes from a
                // clicked wiz_ image button.
                if (wizName == null) { wizName = getWizParam(request); }
                if (HTMLGenerator.isNullOrEmpty(wizName)) {
                    // javatest stays 0 when it is missing or not a number, and the parse error is
                    // written into the page as a comment.
                    int javaTest = 0;
                    try {
                        javaTest = Integer.parseInt(request.getParameter("javatest"));
                    } catch (Exception e) {
                        HTMLGenerator.AddExceptionComment(out, e);
                    }
                    // The -1 instance id means no wizard is running.
                    HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, "", javaTest);
                    String adm = request.getParameter("adm");
                    if (!HTMLGenerator.isNullOrEmpty(adm)) {
                        int iAdm = -1;
                        // adm selects one admin action: 1 sets nav-button hiding from admval,
                        // while 2 and 3 call VMIS on the Quick Start run file; an unparsable value
                        // becomes -1 and does nothing.
                        try { iAdm = Integer.parseInt(adm); } catch (Exception e) {}
                        // Building the placeholder with the supplied credentials acts as a check;
                        // if it throws, iAdm is reset to -1 so no admin action runs.
                        try { new AMISplaceholder("127.0.0.1", request.getParameter("username"), request.getParameter("password")); }
                        catch (Exception e) { iAdm = -1; HTMLGenerator.AddExceptionComment(out, e); } // only an account that may configure
                        String admVal = request.getParameter("admval");
                        if (1 == iAdm) {
                            // admval is compared case-insensitively; any value other than Y or N
                            // leaves the setting unchanged.
                            if (!HTMLGenerator.isNullOrEmpty(admVal)) {
                                if (0 == admVal.compareToIgnoreCase("Y")) {
                                    HTMLGenerator.setHideNavButtons(true);
                                } else if (0 == admVal.compareToIgnoreCase("N")) {
                                    HTMLGenerator.setHideNavButtons(false);
                                }
                            }
                        } else if (2 == iAdm) {
                            VMIS.resurrectQSRunFile();
                        } else if (3 == iAdm) {
                            VMIS.deleteQSRunFile();
                        }
                    }
                } else {
                    String username = request.getParameter("username");
                    String password = request.getParameter("password");
                    if (!HTMLGenerator.isNullOrEmpty(username) && !HTMLGenerator.isNullOrEmpty(password)) {
                        // A new id is taken even if the launch later fails, so some ids are never
                        // stored.
                        int iid = unique.getAndIncrement();
                        WizardInstance wi = new WizardInstance(iid, wizName, "127.0.0.1", username, password);
                        String failMsg = "Failed.";
                        try {
                            // Names match case-sensitively; an unknown name, ISDNDataInt or
                            // AppTelTemp leaves aggengine null, and the page then shows failMsg.
                            if (wizName != null && wizName.equals("QStart")) {
                                // Quick Start launches only while the run file exists; otherwise
                                // failMsg says it has already run.
                                if (!VMIS.existsQSRunFile()) {
                                    failMsg = "The Quick Start Wizard has already been run.";
                                } else {
                                    aggengine = new QuickStartAggregationEngine(wi);
                                }
                            } else
                            if (wizName != null && wizName.equals("TrunkMod")) {
                                aggengine = new TestAggregationEngine(wi);
                            } else
                            if (wizName != null && wizName.equals("Users")) {
                                aggengine = new NewUserAggregationEngine(wi);
                            } else
                            if (wizName != null && wizName.equals("EditTelTemp")) {
                                aggengine = new EditTemplateAggregationEngine(wi);
                            } else
                            if (wizName != null && wizName.equals("DS30")) {
                                aggengine = new DS30SplitAggregationEngine(wi);
                            } else
                            if (wizName != null && wizName.equals("DNRenumber")) {
                                aggengine = new DNRenumberAggregationEngine(wi);
                            } else
                            if (wizName != null && wizName.equals("DectCfg")) {
                                aggengine = new DECTConfigAggregationEngine(wi);
                            } else
                            if (wizName != null && wizName.equals("DectMR")) {
                                aggengine = new DECTMobRecAggregationEngine(wi);
                            } else
                            if (wizName != null && wizName.equals("ISDNDataInt")) {
                                aggengine = null;
                            } else
                            if (wizName != null && wizName.equals("AppTelTemp")) {
                                aggengine = null;
                            }
                            // Only a successfully built engine is stored, under the same id that
                            // goes into the returned page.
                            if (null != aggengine) {
                                synchronized (aggengine_map) { aggengine_map.put(new Integer(iid), aggengine); }
                            }
                            if (aggengine != null) {
                                // The page carries iid so that the browser's next request sends it
                                // back as instance_id.
                                HTMLGenerator.LoginPage(out, request.getRequestURI(), iid, "", 2);
                            } else {
                                HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, failMsg, 2);
                            }
                        } catch (VMISLoginFailedException vlf) {
                            // Each VMIS or launch failure shows its own message on the login page
                            // with the exception added as a comment; any other exception gets a
                            // generic message.
                            HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, vlf.getMessage(), 2);
                            HTMLGenerator.AddExceptionComment(out, vlf);
                        } catch (VMISInsufficientPermissionsException vip) {
                            HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, vip.getMessage(), 2);
                            HTMLGenerator.AddExceptionComment(out, vip);
                        } catch (VMISSystemNotReadyException vnr) {
                            HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, vnr.getMessage(), 2);
                            HTMLGenerator.AddExceptionComment(out, vnr);
                        } catch (LaunchFailedException lfe) {
                            HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, lfe.getMessage(), 2);
                            HTMLGenerator.AddExceptionComment(out, lfe);
                        } catch (Exception e) {
                            HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, "Could not launch the wizard.", 2);
                            HTMLGenerator.AddExceptionComment(out, e);
                        }
                    } else
                    if (HTMLGenerator.isNullOrEmpty(username) && !HTMLGenerator.isNullOrEmpty(password)) {
                        // These branches report which credential is missing.
                        HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, "No username.", 2);
                    } else
                    if (!HTMLGenerator.isNullOrEmpty(username) && HTMLGenerator.isNullOrEmpty(password)) {
                        HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, "No password.", 2);
                    } else
                    if (HTMLGenerator.isNullOrEmpty(username) && HTMLGenerator.isNullOrEmpty(password)) {
                        HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, "No username or password.", 2);
                    } else {
                        HTMLGenerator.LoginPage(out, request.getRequestURI(), -1, "", 2);
                    }
                }
            } else {
                aggengine = null;
                Integer instance_id = null;
                try { 
                    // A non-numeric id leaves aggengine null, so the unknown-instance reply below
                    // is sent.
                    instance_id = new Integer(instance_id_str); 
                    synchronized (aggengine_map) { aggengine = (AggregationEngine)aggengine_map.get(instance_id); }
                } 
                catch (NumberFormatException nfe) {}
                if (null != aggengine) {
                    // The engine writes the response itself; any non-null result ends the session,
                    // and the engine is removed whether the result is A or anything else.
                    String action = aggengine.service(request, response);
                    if (null != action) {
                        if (0 == "A".compareToIgnoreCase(action)) {
                            synchronized (aggengine_map) { aggengine_map.remove(instance_id); }
                        } else {
                            synchronized (aggengine_map) { aggengine_map.remove(instance_id); }
                        }
                    }
                } else {  
                    response.setContentType("text/html");
                    PrintWriter out = response.getWriter();
                    String action = request.getParameter("action");
                    // For an update action, as built by the SubmitToServer applet, a missing
                    // instance gets the single-letter reply E instead of an HTML page.
                    if ((null != action) && (0 == "update".compareToIgnoreCase(action))) {
                        out.println("E");
                    } else {
                        // Any other request with an unknown or expired id gets the
                        // unknown-instance page.
                        HTMLGenerator.UnknownWizardInstanceID(out, instance_id_str);
                    }
                }
            }
        }
    }

}
