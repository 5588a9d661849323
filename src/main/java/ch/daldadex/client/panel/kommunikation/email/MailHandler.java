package ch.daldadex.client.panel.kommunikation.email;

import ch.daldadex.client.panel.kommunikation.email.panel.ReadMailPanel;
import ch.daldadex.together.config.DaldaDexLogger;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Priority;

 /**
  * Sends through the host given in mail.host, and reads or deletes through the store protocol in
  * service. run() executes on the thread started by loadMessages.
  */
 public class MailHandler implements Runnable
 {
 	private String host;
 	private String service;
 	private String userAccount;
     private String password;
     private String formatTyp;
     private String sender;
     private String senderName;
     
     private ReadMailPanel readMail;
     
     /**
     * Constructor - initializes the basic settings 
     * of the e-mail subsystem
     * @param host
     * @param service
     * @param userAccount
     * @param password
     * @param formatTyp
     * @param sender
     * @param senderName
     */
     public MailHandler(String host, String service, String userAccount, String password, String formatTyp, String sender, String senderName)
     {
         this.host        = host;
         this.service     = service;
         this.userAccount = userAccount;
         this.password    = password;
         this.formatTyp   = formatTyp;
         this.sender      = sender;
         this.senderName  = senderName;
     }
 	
 	/**
     * This method sends an e-mail. The content type and the sender
     * will be passed to the Constructor of this class.
     * @param empfaenger  The e-mail address of the first recipient of the mail.
     * @param betreff     The topic of the e-mail
     * @param message     The text of the e-mail
     * @return Description of an error, otherwise null.
     */
     public String sendMail(String empfaenger, String betreff, String message)
     {
         return sendMail(empfaenger, "", "", betreff, message);
     }

     /**
     * Sends an e-mail as above, with copy and blind-copy recipients.
     * @param kopie       Addresses in copy, comma separated; empty for none.
     * @param blindkopie  Addresses in blind copy, comma separated; empty for none.
     * @return Description of an error, otherwise null.
     */
     public String sendMail(String empfaenger, String kopie, String blindkopie, String betreff, String message)
     {
         Properties props = new Properties();
         // Only mail.host is set, so Transport.send uses the session's default transport protocol
         // and port.
         props.put("mail.host", host);
         
         try
         {
             // Get a Session object
             Session mailConnection    = Session.getInstance(props, null);
             // Debug mode prints the whole protocol exchange to System.out.
             mailConnection.setDebug(true);
             // construct the message
             Address from              = new InternetAddress(sender,senderName);
             Address to                = new InternetAddress(empfaenger);
             Message msg               = new MimeMessage(mailConnection);
             
             msg.setFrom(from);
             msg.setRecipient(Message.RecipientType.TO, to);
             msg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(kopie));
             msg.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(blindkopie));
             msg.setSubject(betreff);
             msg.setContent(message, formatTyp);
             
             // send the message	
             Transport.send(msg);
             return null;
         } catch (Exception exc) {
             // Errors come back as text instead of being thrown; null means the message was sent.
             return exc.toString();
         }
     }
     
     /**
     * Loads messages to the ReadMailPanel
     * @param readMail
     */
     public void loadMessages(ReadMailPanel readMail)
     {
         // Kept in a field because run() takes no arguments.
         this.readMail = readMail;
         Thread thread = new Thread(this);
         thread.start();
     }
     
 	/**
 	* Reads all Messages of the Inbox. 
     * While the Data will load, it shows a status-dialog.
 	*/
 	@Override
 	public void run()
 	{
 		Properties props = new Properties();
 		LoadDialog loadDlg = new LoadDialog();
 
 		try
 		{
 			Dimension screenSize 	= Toolkit.getDefaultToolkit().getScreenSize();
 			Dimension logSize 		= loadDlg.getSize();
 			// Centers the window; on a 1920x1080 screen a 220x60 window lands at (850, 510).
 			loadDlg.setLocation( (screenSize.width-logSize.width)/2, (screenSize.height-logSize.height)/2);
 			loadDlg.setVisible(true);
 
 			// Get a Session object
 			Session session = Session.getDefaultInstance(props, null);
 			// Get a Store object
 			Store store = session.getStore(service);
 			// Connect
 			store.connect(host, userAccount, password);
 			
 			// Open a Folder
 			Folder inbox = store.getFolder("INBOX");
 
 			if (inbox == null) 
 			{
 				System.out.println("No INBOX");
 				System.exit(1);
 			}
 			// Opened read-only because this loop only reads. Deleting reopens the folder in
 			// READ_WRITE.
 			inbox.open(Folder.READ_ONLY);
 
 			Message[] messages = inbox.getMessages();
             Vector<EMail> vData    = new Vector<EMail>();
             
             // The count is set before the loop so each add() advances the bar by one message. An
             // empty inbox closes the dialog at once.
             loadDlg.load(messages.length);
 			
 			for (int i = 0; i < messages.length; i++) 
 			{
                 try {
                 Message message           = messages[i];
                 EMail mail                = new EMail();
                 mail.setBetreff(message.getSubject());
                 // A missing sent date passes null, which leaves the field unset, so getDatum
                 // returns "".
                 mail.setDatum(message.getSentDate() != null ? message.getSentDate().toString() : null);
                 // Message numbers are relative to the folder as opened now. After an expunge the
                 // store renumbers, so a stored number refers to the position at load time.
                 mail.setMailNumber(message.getMessageNumber());
                 Object content = message.getContent();
                 if (content instanceof InputStream) 
                 {
                 } 
                 else if (content instanceof MimeMultipart) 
                 {
                     MimeMultipart mm = (MimeMultipart)content;
                     mm.writeTo(System.out);
                 }        
                 // For multipart content the first text part is used as the body. Other content
                 // yields that object's toString.
                 mail.setMessage(getText(message));
                 InternetAddress[] from = (InternetAddress[])message.getFrom();
                 // Only the first From address is kept. getPersonal may return null, which
                 // EMail.toString handles.
                 mail.setMailAdresse( from[0].getPersonal(), from[0].getAddress() );
                 vData.add(mail);
                 } catch (Exception exc) {
                     DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Nachricht konnte nicht gelesen werden: " + exc.toString(), null);
                 }
                 
                 loadDlg.add();
 			}
             
             // The panel receives the complete list once, after every message has been read.
             readMail.setMailData( vData );
 			
 			// Close connection 
 			inbox.close(false);
 			store.close();
 		} 
 		catch (Exception exc) 
 		{
 			System.out.println("Fehler in Klasse MailHandler: " + exc.toString());
 			loadDlg.dispose();
 		}
 	}

 	private String getText(Part part) throws Exception
 	{
 		Object content = part.getContent();
 		if (content instanceof Multipart)
 		{
 			Multipart mp = (Multipart) content;
 			for (int i = 0; i < mp.getCount(); i++)
 			{
 				Part bp = mp.getBodyPart(i);
 				if (bp.isMimeType("text/*") || bp.isMimeType("multipart/*"))
 					return getText(bp);
 			}
 			return "";
 		}
 		return content.toString();
 	}
 
 	/**
 	* Deletes a specific message from the Inbox.
 	* @param messageNumber    The Number of the Message number that should be deleted.
 	*/
 	public void deleteMessage(int messageNumber)
 	{
 		Properties props = new Properties();
 
 		try
 		{
 			// Get a Session object
 			Session session = Session.getDefaultInstance(props, null);
 			// Get a Store object
 			Store store = session.getStore(service);
 			// Connect
 			store.connect(host, userAccount, password);
 
 			// Open a Folder
 			Folder inbox = store.getFolder("INBOX");
 			if (inbox == null) 
 			{
                 DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Inbox konnte nicht geladen werden.", null);
 				return;
 			}
 			// Write access is needed to set the DELETED flag.
 			inbox.open(Folder.READ_WRITE);
 
 			Message[] msgs = inbox.getMessages();
 			
 			for (int i = 0; i < msgs.length; i++)
 			{
 				Message message = msgs[i];
 				
 				// Matches the store's message number, not the array index, and stops at the first
 				// hit.
 				if( message.getMessageNumber() == messageNumber )
 				{
 					message.setFlag(Flags.Flag.DELETED, true);
 					break;
 				}
 			} 
 
 			// Close connection and expunge the flagged message
 			inbox.close(true);
 			// close(true) expunged the flagged message just before this. Without it the flag alone
 			// would leave the mail in the inbox.
 			store.close();
 		} 
 		catch (Exception exc) 
 		{
 			exc.printStackTrace();
 		}
 
 	}
 
 }
