package ch.daldadex.client.panel.kommunikation.email;

 /**
  * Holds one inbox message as plain strings for display. Only the date rejects null. The other
  * fields keep whatever is passed in.
  */
 public class EMail
 {
 	private String betreff;
 	private String      datum;
 	private String      message;
     private String      senderName;
     private String      senderAdresse;
     /**
      * Starts as an empty array, so the no-argument constructor never leaves it null. A setter or
      * the full constructor may still store null.
      */
     private String[]    kopieAdressen = new String[0];
     private int         emailNummer;
 	private boolean     gelesen = false;
 
 	/**
 	* Empty Constructor.
 	*/
 	public EMail()
 	{
 	}
  
 	public EMail(String betreff, String datum, String message, String senderName, String senderAdresse, String[] kopieAdressen, int emailNummer)
 	{
 		this.betreff       = betreff;
 		this.datum         = datum;
 		this.message       = message;
 		this.senderName    = senderName;
 		this.senderAdresse = senderAdresse;
 		// The caller's array is stored by reference, so later changes to it show through
 		// getKopieAdressen.
 		this.kopieAdressen = kopieAdressen;
 		this.emailNummer   = emailNummer;
 	}
     
     /**
     * Sets the subject of the Mail
     * @param betreff Subject
     */
     public void setBetreff(String betreff)
     {
         this.betreff = betreff;
     }
 
     /**
     * Sets the date of arrival
     * @param datum Formated date
     */
     public void setDatum(String datum)
     {
         // A null date is ignored and the earlier value stays. MailHandler passes null when a
         // message has no sent date.
         if (datum != null)
         this.datum = datum;
     }
 
     /**
     * Returns the subject of the mail
     * @return Subject
     */
     public String getBetreff()
     {
         return betreff;
     }
 
     /**
     * Sets the body of the mail
     * @param message Textbody of the mail
     */
     public void setMessage(String message)
     {
         this.message = message;
     }
 
     /**
     * Returns the mail Text of this mail
     * @return Text
     */
     public String getMessage()
     {
         return message;
     }
 
     /**
      * The name may be null. toString then returns only the address.
      */
     public void setMailAdresse(String senderName, String senderAdresse)
     {
         this.senderName    = senderName;
         this.senderAdresse = senderAdresse;
     }
 
     /**
     * Returns the Sender-Name
     * @return Name - Can be null
     */
     public String getSenderName()
     {
         return senderName;
     }
 
     /**
     * Returns the Sender's e-mail
     * @return e-mail Adresse
     */
     public String getSenderAdresse()
     {
         return senderAdresse;
     }
 
     /**
     * Array of E-Mails to obtain a copy
     * @param kopieAdressen
     */
     public void setKopieAdressen(String[] kopieAdressen)
     {
         this.kopieAdressen = kopieAdressen;
     }
 
     /**
     * Returns the list of mail adresses to obtain a copy
     * @return Array of Adresses Strings
     */
     public String[] getKopieAdressen()
     {
       return kopieAdressen;
     }
 
     /**
     * Sets the position-number in the Inbox
     * @param emailNummer E-Mailnumber in the Inbox
     */
     public void setMailNumber(int emailNummer)
     {
         // The number comes from the mail store and is what deleteMessage matches against.
         this.emailNummer = emailNummer;
     }
     
   	/**
   	* Gibt die Position im Eingangsordner wieder.
     * @return Position der E-Mail im Eingangsordner
   	*/
   	public int getMailNumber()
   	{
   		return emailNummer;
   	}
 	
 	/**
 	* Setzt den Status der E-Mail. Ist die Mail gelesen - <b>true</b> oder ungelesen - <b>false</b>.
 	* @param isGelesen - ist die E-Mail schon einmal gelesen worden?
 	*/
 	public void setGelesen(boolean isGelesen)
 	{
 		gelesen = isGelesen;
 	}
 
 	/**
 	* Gibt an, ob die E-Mail schon einmal gelesen worden ist.
     * @return Ist die E-Mail gelesen - <b>true</b> oder ungelesen - <b>false</b>.
 	*/
 	public boolean isGelesen()
 	{
 		return gelesen;
 	}
 	
 	/**
   	* Returns the Date of arrival for this mail.
     * @return Date - Can be empty
   	*/
   	public String getDatum()
   	{
   		// Returns "" instead of null, so a label built from it never receives null.
   		if (datum != null)
   			return datum;
   		else
   			return "";
   	}	
 	
   	/**
     * If the given value contains of only one digit, this method returns
     * this value as String with an 0. For example the value 8 will be 
     * formated to "08"
     * @param digit  The given digit to perform this formation
     * @return Double-Decimal formated String
     */
     public String getTwoChars(int digit)
     {
 			// Only values below 10 get a leading zero. 8 gives "08" and 12 gives "12". Three-digit
 			// values are returned unpadded.
 			if (digit < 10)
 				return "0" + String.valueOf(digit);
 			else
 				return String.valueOf(digit);
    	}
 
     /**
     * Returns the MailAdresse of the sender.
     * @return Name <Adresse> - If the Sender-Name was provided
     */
     @Override
     public String toString()
     {
         // Gives the form name <address> used in the reply view's recipient field. With a null
         // name, only the address is returned, and that may itself be null.
         if ( senderName == null )
           return senderAdresse;
         else
           return senderName + " <" + senderAdresse + ">";
     }
 
  }
