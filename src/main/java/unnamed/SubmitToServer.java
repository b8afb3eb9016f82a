package unnamed;

import java.applet.Applet;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

/**
*** Applet whose "Send" method, callable from JavaScript, submits a new value for a single
*** configuration attribute to the server without a page reload and returns the server's
*** response or an error message.
**/
public class SubmitToServer extends Applet {

    public SubmitToServer() {
        super();
    }
    
    /**
    *** Submit the specified V(value) for the specified at(attribute) and p(pos) value.
    **/
    public String Send(String url, String at, String p, String value, String dt) {
        String outstr = "";
        String enc_value = "";
        if (value != null) {
            enc_value = java.net.URLEncoder.encode(value);
        }

        // control that there are no parameters on the entered URL
        int q = url.indexOf("?");
        if (0 <= q) {
            url = url.substring(0,q);
        }

        // build the fully formed URL
        StringBuffer fullURL = new StringBuffer();
        fullURL.append(url);
        fullURL.append("?action=");
        fullURL.append("update");
        fullURL.append("&instance_id=");
        fullURL.append(this.getParameter("instance_id"));
        fullURL.append("&AT=");
        fullURL.append(at);                     // configuration attribute
        fullURL.append("&V=");
        fullURL.append("\"");
        fullURL.append(enc_value);              // new value, which has been encoded for URL
        fullURL.append("\"");
        fullURL.append("&P=");
        fullURL.append(p);                      // configuration position value, if any
        fullURL.append("&DT=");    
        fullURL.append(dt);                     // AT Datatype

        // submit updated value to the server
        try {
            outstr = "trying new URL";
            URL sendURL = new URL(fullURL.toString());
            try (InputStream response = (InputStream)sendURL.getContent()) {
                byte outbuff[] = response.readNBytes(1024); // up to 1024 bytes, however they arrive
                outstr = new String(outbuff);
            }
        } catch (IOException ioe) {
            outstr += "\n- IO exception: [" + ioe.getMessage() + "]"; 
        } catch (Exception e) {
            outstr += "\n- Exception: [" + e.getMessage() + "]";
        }
        return outstr;
    }

}
