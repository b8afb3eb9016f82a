package unnamed;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;

/**
*** Example applet host, for trying the two applets that the wizard pages embed without a browser.
*** It does the browser's part: hands the page's instance_id to the applet and prints the
*** documents that the applet asks to be shown.
*** <P>
*** <CODE>AppletHost page_url AT P value DT</CODE> sends one value through <CODE>SubmitToServer</CODE>
*** and prints the servlet's answer; <CODE>AppletHost page_url</CODE> starts <CODE>Refresher</CODE>,
*** which asks for the page again after its sleep interval.
**/
public class AppletHost implements InvocationHandler {

    private URL page;
    private String instance_id;

    private AppletHost(URL page) {
        this.page = page;
        this.instance_id = page.getQuery().replaceAll(".*instance_id=([0-9]*).*", "$1");
    }

    /**
    *** Answers the calls that an applet makes on its stub and context.
    **/
    public Object invoke(Object proxy, Method m, Object[] args) {
        String name = m.getName();
        if (name.equals("getParameter")) {
            return "instance_id".equalsIgnoreCase((String)args[0]) ? instance_id : null;
        } else if (name.equals("getDocumentBase") || name.equals("getCodeBase")) {
            return page;
        } else if (name.equals("getAppletContext")) {
            return proxy;
        } else if (name.equals("isActive")) {
            return Boolean.TRUE;
        } else if (name.equals("showDocument")) {
            System.out.println("showDocument " + args[0]);
        } else if (name.equals("hashCode")) {
            return Integer.valueOf(System.identityHashCode(proxy));
        } else if (name.equals("equals")) {
            return Boolean.valueOf(proxy == args[0]);
        }
        return null;
    }

    /**
    *** Hosts one of the applets against the page at args[0].
    **/
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "false");   // an applet is never shown here
        URL page = new URL(args[0]);
        AppletStub stub = (AppletStub)Proxy.newProxyInstance(AppletHost.class.getClassLoader(),
            new Class[] { AppletStub.class, AppletContext.class }, new AppletHost(page));
        if (args.length >= 5) {
            SubmitToServer applet = new SubmitToServer();
            applet.setStub(stub);
            System.out.println(applet.Send(args[0], args[1], args[2], args[3], args[4]));
        } else {
            Applet applet = new Refresher();
            applet.setStub(stub);
            applet.start();
        }
    }

}
