/*
 * Maps one SMS row, an account id plus the text fields message, number, xml, xmlreturn, date and
 * time, onto an AbstractXSOS object and writes SQL for it. Fields are set first. setFlag then
 * queues an INSERT, UPDATE or DELETE built from them, with every string passed through escape.
 * setResponse reads a result set into the inherited vecXSOS list and copies a single row onto this
 * object. It prints any error but does not rethrow it.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Sms extends AbstractXSOS<Sms>
{
        private int idaccounts;
        private String message;
        private String number;
        private String xml;
        private String xmlreturn;
        private String date;
        private String time;

        public Sms()
        {
                // Placeholder id "-1", account 0 and empty strings.
                this ("-1", 0 , "" , "" , "" , "" , "" , "" );
        }

        public Sms( String id, int idaccounts, String message, String number, String xml, String xmlreturn, String date, String time )
        {
                super(id , "SMS");
                this.idaccounts = idaccounts;
                this.message = message;
                this.number = number;
                this.xml = xml;
                this.xmlreturn = xmlreturn;
                this.date = date;
                this.time = time;
        }

        public void setFlag(int flag)
        {
                // The statements below capture the fields at this moment, so every setter call
                // must come before setFlag.
                super.setFlag(flag);

                // 3: insert, 4: update, 5: delete
                if(flag == NEW_FLAG)
                {
                        // Only idaccounts is unquoted. The six strings are escaped and quoted in
                        // the column order Message, Number, Xml, Xmlreturn, Date, Time. Date and
                        // time are plain strings, so they are stored in whatever format the caller
                        // gave them.
                        super.addStatement("INSERT INTO "
                                + tableName + " "
                                + "(Idaccounts, Message, Number, Xml, Xmlreturn, Date, Time) "
                                + "VALUES ("
                                + idaccounts + ", '" + escape(message) + "', '" +  escape(number) + "', '" +  escape(xml) + "', '" +  escape(xmlreturn) + "', '" +  escape(date) + "', '" +  escape(time) + "')" 
                                + ";", true );
                }
                else if(flag == UPDATE_FLAG)
                {
                        // The id column is rewritten from the inherited id while the row is
                        // selected by getID(). All seven data columns are written, changed or not.
                        super.addStatement("UPDATE "
                                + tableName + " SET " 
                                + "smsid = " + id  + ", "
                                + "Idaccounts = " + idaccounts  + ", "
                                + "Message = '" + escape(message)  + "', "
                                + "Number = '" + escape(number)  + "', "
                                + "Xml = '" + escape(xml)  + "', "
                                + "Xmlreturn = '" + escape(xmlreturn)  + "', "
                                + "Date = '" + escape(date)  + "', "
                                + "Time = '" + escape(time) 
                                + "' WHERE smsID = " + getID() + ";", true);
                }
                else if(flag == DELETE_FLAG)
                {
                        super.addStatement("DELETE FROM "
                                + tableName + " " 
                                + "WHERE smsID = " + getID() + ";", true );
                }        
        }

        /**
         * Backslashes are doubled before quotes, so the message "a\'b" becomes "a\\''b". A null
         * field turns into the text "null".
         */
        private static String escape(String value)
        {
                return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
        }

	public static int getIdaccountsAttributeSize() { return 11; }

        public void setIdaccounts(int idaccounts)
        {
                this.idaccounts = idaccounts;  
        }

	public int getIdaccounts() { return idaccounts; }

	public static int getMessageAttributeSize() { return 500; }

        public void setMessage(String message)
        {
                this.message = message;  
        }

	public String getMessage() { return message; }

	public static int getNumberAttributeSize() { return 10; }

        public void setNumber(String number)
        {
                this.number = number;  
        }

	public String getNumber() { return number; }

	public static int getXmlAttributeSize() { return 1500; }

        public void setXml(String xml)
        {
                this.xml = xml;  
        }

	public String getXml() { return xml; }

	public static int getXmlreturnAttributeSize() { return 1500; }

        public void setXmlreturn(String xmlreturn)
        {
                this.xmlreturn = xmlreturn;  
        }

	public String getXmlreturn() { return xmlreturn; }

	public static int getDateAttributeSize() { return 10; }

        public void setDate(String date)
        {
                this.date = date;  
        }

	public String getDate() { return date; }

	public static int getTimeAttributeSize() { return 8; }

        public void setTime(String time)
        {
                this.time = time;  
        }

	public String getTime() { return time; }

        public void setResponse(ResultSet rs ) throws DaldaDexException, Exception
        {
                // Clears earlier results before the new rows are added.
                getObjects().removeAllElements();

                boolean dataNotFound = true;

                try
                {

                        while (rs.next()) 
                        {
String smsid = rs.getString("smsid");
String smsIdaccounts = rs.getString("Idaccounts");
String smsMessage = rs.getString("Message");
String smsNumber = rs.getString("Number");
String smsXml = rs.getString("Xml");
String smsXmlreturn = rs.getString("Xmlreturn");
String smsDate = rs.getString("Date");
String smsTime = rs.getString("Time");
                                // Integer.parseInt on Idaccounts throws for null or non-numeric
                                // text. The catch then ends reading, and the rows already added
                                // stay in the list.
                                vecXSOS.add(new Sms(smsid , Integer.parseInt(smsIdaccounts) , smsMessage , smsNumber , smsXml , smsXmlreturn , smsDate , smsTime ) );

                                dataNotFound = false;
                        }

                        // A null ID signals an empty result.
                        if(dataNotFound)
                                super.setID(null);

                        // With exactly one row, its values replace this object's fields and the
                        // list is set to null. Several rows stay only in the list.
                        if(vecXSOS.size() == 1)
                        {
                           Sms tempSms = vecXSOS.get(0);

							id = tempSms.getID();
							idaccounts = tempSms.getIdaccounts();
							message = tempSms.getMessage();
							number = tempSms.getNumber();
							xml = tempSms.getXml();
							xmlreturn = tempSms.getXmlreturn();
							date = tempSms.getDate();
							time = tempSms.getTime();

                                vecXSOS = null;
                        }

                }
                catch (Exception exc)
                {
                        // The error is only printed, so the method returns normally after a failed
                        // read.
                        System.out.println("Fehler Sms.setResponse(): " + getClass().getName() + ": " + exc.toString());
                }
        }

        public boolean equals(Object obj) 
        {
                // Two Sms objects compare by id. Any other type goes to the parent's equals.
                if(obj instanceof Sms)
                        return getID().equals(((Sms)obj).getID());
                else 
                        return super.equals(obj);
        }

        public String toString()
        {
                // Shows the id and the message, for example "7 - Hallo".
                return getID() + " - " + getMessage();
        }

}
