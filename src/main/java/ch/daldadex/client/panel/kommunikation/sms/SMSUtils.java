/*
 * Posts one SMS to an HTTP XML gateway and returns the gateway's reply as a single string. Each
 * send builds an aspsms XML document from the stored account fields and the call's arguments,
 * writes it as ISO-8859-1 over a URLConnection, then reads the answer line by line. Any failure is
 * logged and an empty string comes back, so callers cannot tell a failed request from an empty
 * reply. The originator field is overwritten by every call and keeps the last sender used.
 */
package ch.daldadex.client.panel.kommunikation.sms;

import ch.daldadex.together.config.DaldaDexLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.Priority;

public class SMSUtils {
    
    // aspsms
    private String xmlURL = "http://xml2.aspsms.com:5061/xmlsvr.asp"; // xml
  
    private String userkey = "YOUR_USERKEY";  // Ihr Aspsms guthaben conto username    
    private String password =  "YOUR_PASSWORD";  // Ihres aspsms conto passwort
    private String originator =   "Example Sender"; // wird fuer kopf von xml gebraucht entweder handynummer ohne (+ 00) oder 16-karatig _ Text
  
    // /////////////////////////////////////////////////
    // SEND SMS
    // this is the default method for sending a SMS
    public String send(String absender,  String number, String message) {                
        // The short form fixes the transfer reference, no flashing and "0" for both notification
        // URLs.
        return send(8080, absender, number, message,0,"0","0");
    }

    // this methid allows more freedom
    // Return a xml string
    public String send(int idsms, String absender,  String number, String message,int flashing,String URLDeliveryNotification,String URLNonDeliveryNotification ) {    
        
        // Stores the sender in the shared field, so the instance remembers the last originator
        // across calls.
        this.originator = absender;
        
        // Create the xml string!
        String content =    "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\r\n" +
            "<aspsms>\r\n" +
            "<Userkey>" +this.userkey+ "</Userkey>\r\n" +
            "<Password>" +this.password+ "</Password>\r\n" +
            "<Originator>" +escapeXml(this.originator)+ "</Originator>\r\n" +
            "<Recipient>\r\n" +
            "<PhoneNumber>" +escapeXml(number)+ "</PhoneNumber>\r\n" +
            "<TransRefNumber>" +idsms+ "</TransRefNumber>\r\n" +
            "</Recipient>\r\n" +
            "<MessageData>" +escapeXml(message)+ "</MessageData>\r\n" +
            "<FlashingSMS>" +flashing+ "</FlashingSMS>\r\n" +
            "<URLDeliveryNotification>" +escapeXml(URLDeliveryNotification)+ "id=</URLDeliveryNotification>\r\n" +
            "<URLNonDeliveryNotification>" +escapeXml(URLNonDeliveryNotification)+ "id=</URLNonDeliveryNotification>\r\n" +
            "<Action>SendTextSMS</Action>\r\n" +
        "</aspsms>\r\n";
          
        // Stays empty if anything below throws, which is what the caller receives on failure.
        String xmlResult ="";
        // Create a new http url connection to the server and write the
        // string!
        try {
            
            //URL    
            URL aspsmsURL = new URL( this.xmlURL );
          
            //URL Connection Object    
            URLConnection aspsmsCon = aspsmsURL.openConnection();
            aspsmsCon.setRequestProperty( "Content-Type","text/xml" );// Content Type
            aspsmsCon.setDoOutput( true );
            aspsmsCon.setDoInput( true );
          
            //write xml
            PrintWriter out = new PrintWriter( new OutputStreamWriter( aspsmsCon.getOutputStream(), "ISO-8859-1" ) );
            char[] buffer = new char[ 10 * 1024 ];
            buffer = content.toCharArray();
            out.write(buffer , 0 , content.length());
            // Closing the writer flushes the request body, which has to be complete before the
            // response stream is opened.
            out.close(); // have to close the stream
          
            //result    
            InputStreamReader reader = new InputStreamReader(aspsmsCon.getInputStream());
            BufferedReader in = new BufferedReader(reader);
            String inputLine = null;
            while ((inputLine = in.readLine()) != null) {
                // Lines are joined without separators, so a multi-line reply becomes one
                // continuous string.
                xmlResult=xmlResult+ inputLine ;
                System.out.println(inputLine);
            }
         
            in.close();
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR,
                    SMSUtils.class, "Das SMS Konnte nicht verschickt werden!", exc); 
        }
        return xmlResult;
    }

    // Escapes the XML special characters so that values cannot break the request
    private static String escapeXml(String value) {
        // A null value is written as the literal text "null", the same result plain string
        // concatenation would give.
        if (value == null) {
            return "null";
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

}
