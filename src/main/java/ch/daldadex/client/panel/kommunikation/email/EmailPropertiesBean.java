/*
 * Holds the settings for one mail account: the default sender address and name, the host, the
 * service name, the account and password, a language, a content type and a default text. It has no
 * setters, so the values are fixed once an instance is built. The no-argument constructor supplies
 * defaults, and the full constructor takes every value from the caller.
 */
package ch.daldadex.client.panel.kommunikation.email;

import java.io.Serializable;

 public class EmailPropertiesBean implements Serializable
 {
     private String      defaultMail;
     private String      defaultName;
     private String      host;
     private String      service;
     private String      userAccount;
     private String      password;
     private String      sprache;
     private String      coded;
     private String      defaultText;
     
     /**
      * Every text field starts empty except service "imap", sprache "deutsch" and coded
      * "text/plain", so no getter returns null after this constructor.
      */
     public EmailPropertiesBean()
     {
         defaultMail  = "";
         defaultName  = "";
         host         = "";
         service      = "imap";
         userAccount  = "";
         password     = "";
         sprache      = "deutsch";
         coded        = "text/plain";
         defaultText  = "";
     }
    
     /**
      * Each value is stored as given, with no null or empty check, so any getter may return null
      * for an instance built here.
      */
     public EmailPropertiesBean(String defaultMail, String defaultName, String host, String service, String userAccount, String password, String sprache, String coded, String defaultText)
     {
         this.defaultMail  = defaultMail;
         this.defaultName  = defaultName;
         this.host         = host;
         this.service      = service;
         this.userAccount  = userAccount;
         this.password     = password;
         this.sprache      = sprache;
         this.coded        = coded;
         this.defaultText  = defaultText;
     }
     
     public String getDefaultMail()
     {
         return defaultMail;
     }
     
     public String getDefaultName()
     {
         return defaultName;
     }
     
     public String getHost()
     {
         return host;
     }
     
     public String getService()
     {
         return service;
     }
     
     public String getUserAccount()
     {
         return userAccount;
     }
     
     public String getPassword()
     {
         return password;
     }
     
     public String getSprache()
     {
         return sprache;
     }
     
     public String getDefaultText()
     {
         return defaultText;
     }
     
     /**
      * Returns the coded field, the content type string, which defaults to "text/plain".
      */
     public String getCode()
     {
         return coded;
     }
     
     
     @Override
     public String toString()
     {
         // Joins each field as "Label: value" with ", " between them; string concatenation renders
         // a null field as "null" rather than failing.
         return "Default Mail: " + defaultMail + ", " +
                "Default Mailname: " + defaultName + ", " +
                "Hostadresse: " + host + ", " +
                "Service: " + service + ", " +
                "Benutzer Account: " + userAccount + ", " +
                "Passwort: " + password + ", " +
                "Sprache: " + sprache + ", " +
                "Code: " + coded + ", " +
                "Signatur: " + defaultText;
     }
 
 }
