/*
 * Holds one row of the MEETING table (an account number, a message, date and time texts, and an
 * int flush value) and converts it to and from SQL. setFlag builds an INSERT, UPDATE or DELETE
 * string from the fields as they are at that moment and passes it to addStatement. The int columns
 * go into the SQL unquoted, while message, date and time are escaped by sqlString and quoted.
 * setResponse parses the Idaccount and Flush columns with Integer.parseInt, collects all rows in
 * vecXSOS and adopts the row itself when exactly one row came back.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Dies ist die für die Datenbanktabelle "MEETING" codegenerierte XSOS-Klasse.
 */
public class Meeting extends AbstractXSOS<Meeting>
{

	private int idaccount;
	private String message;
	private String date;
	private String time;
	/**
	 * getFlushAttributeSize reports 1, but any int can be stored and written.
	 */
	private int flush;

	
	/** Standardkonstruktor.
	 */
	public Meeting()
	{
		// A default object has ID "-1", account 0, empty texts and flush 0.
		this("-1",0,"","","",0);
	}


	/**
	 * Erzeugt ein Objekt der Klasse Meeting. 
	 */
	public Meeting(String id, int idaccount, String message, String date, String time, int flush)
	{
		super(id, "MEETING");
		
		this.idaccount=idaccount;
		this.message=message;
		this.date=date;
		this.time=time;
		this.flush=flush;
	}

		
	public void setFlag(int flag)
	{
		// Only NEW, UPDATE and DELETE add a statement, and it is built from the fields as they are
		// now. Setters called afterwards do not change it.
		super.setFlag(flag);

		if(flag==NEW_FLAG)
		{
			//Insert
			super.addStatement("INSERT INTO "+tableName+" (Idaccount, Message, Date, Time, Flush) VALUES ("+idaccount+", '"+sqlString(message)+"', '"+sqlString(date)+"', '"+sqlString(time)+"', "+flush+")"+";",true);
		}
		else if(flag==UPDATE_FLAG)
		{
			//Update
			super.addStatement("UPDATE "+tableName+" SET meetingid = "+id+", Idaccount = "+idaccount+", Message = '"+sqlString(message)+"', Date = '"+sqlString(date)+"', Time = '"+sqlString(time)+"', Flush = "+flush+" WHERE meetingID = "+getID()+";",true);
		}
		else if(flag==DELETE_FLAG)
		{
			//Delete
			super.addStatement("DELETE FROM "+tableName+" WHERE meetingID = "+getID()+";",true);
		}
	}


	private static String sqlString(String value)
	{
		// For example, the message it's becomes it''s, and C:\x becomes C:\\x. A null message is
		// returned as null and then written as 'null'.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}


	/**
	 * Liefert die Groesse des Attributs idaccount.
	 * @return die Groesse des Attributs idaccount
	 */
	public static int getIdaccountAttributeSize()
	{
		return 11;
	}
	

	/**
	 * Setzt den Wert des Attributs idaccount
	 * @param idaccount Wert, welches das zu Attribut idaccount gesetzt wird. 
	 */
	public void setIdaccount(int idaccount)
	{
		this.idaccount=idaccount;
	}
	
	/**
	 * Liefert den ID eines Accounts.
	 * @return Gibt den ID eines Accounts zurueck.
	 */
	public int getIdaccount()
	{
		return idaccount;
	}


	/**
	 * Liefert die Groesse des Attributs message.
	 * @return die Groesse des Attributs message
	 */
	public static int getMessageAttributeSize()
	{
		return 500;
	}
	

	/**
	 * Setzt den Wert des Attributs message
	 * @param message Wert, welches das zu Attribut message gesetzt wird. 
	 */
	public void setMessage(String message)
	{
		this.message=message;
	}
	
	/**
	 * Liefert die Mitteilung einer Meeting.
	 * @return Gibt die Mitteilung einer Meeting zurueck.
	 */
	public String getMessage()
	{
		return message;
	}


	/**
	 * Liefert die Groesse des Attributs date.
	 * @return die Groesse des Attributs date
	 */
	public static int getDateAttributeSize()
	{
		// Date is reported as 10 and time as 8, but neither setter checks the length or the
		// format.
		return 10;
	}
	

	/**
	 * Setzt den Wert des Attributs date
	 * @param date Wert, welches das zu Attribut date gesetzt wird. 
	 */
	public void setDate(String date)
	{
		this.date=date;
	}
	
	/**
	 * Liefert das Datum der Meeting.
	 * @return Gibt das Datum der Meeting zurueck.
	 */
	public String getDate()
	{
		return date;
	}


	/**
	 * Liefert die Groesse des Attributs time.
	 * @return die Groesse des Attributs time
	 */
	public static int getTimeAttributeSize()
	{
		return 8;
	}
	

	/**
	 * Setzt den Wert des Attributs time
	 * @param time Wert, welches das zu Attribut time gesetzt wird. 
	 */
	public void setTime(String time)
	{
		this.time=time;
	}
	
	/**
	 * Liefert die Zeit der Meeting.
	 * @return Gibt die Zeit der Meeting zurueck.
	 */
	public String getTime()
	{
		return time;
	}


	/**
	 * Liefert die Groesse des Attributs flush.
	 * @return die Groesse des Attributs flush
	 */
	public static int getFlushAttributeSize()
	{
		return 1;
	}
	

	/**
	 * Setzt den Wert des Attributs flush
	 * @param flush Wert, welches das zu Attribut flush gesetzt wird. 
	 */
	public void setFlush(int flush)
	{
		this.flush=flush;
	}
	
	/**
	 * Liefert das Flush-Flag einer Meeting.
	 * @return Gibt das Flush-Flag einer Meeting zurueck.
	 */
	public int getFlush()
	{
		return flush;
	}


	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Clears earlier results so that the list holds only the rows read here.
		getObjects().removeAllElements();
		boolean dataNotFound = true;

		try
		{
			while(rs.next())
			{
				String meetingid = rs.getString("meetingid");
				String meetingIdaccount = rs.getString("Idaccount");
				String meetingMessage = rs.getString("Message");
				String meetingDate = rs.getString("Date");
				String meetingTime = rs.getString("Time");
				String meetingFlush = rs.getString("Flush");
				// Integer.parseInt throws for a null or non-numeric Idaccount or Flush value. The
				// catch below ends the loop, and the rows already read stay in the list.
				vecXSOS.add(new Meeting(meetingid,Integer.parseInt(meetingIdaccount),meetingMessage,meetingDate,meetingTime,Integer.parseInt(meetingFlush)));
				dataNotFound = false;
			}
			
			if(dataNotFound)
			{
				// No row was read, so the ID is cleared to null.
				super.setID(null);
			}
			
			// With exactly one row, this object takes over its values and vecXSOS becomes null.
			// With several rows, the fields stay unchanged and the rows stay in vecXSOS.
			if(vecXSOS.size()==1)
			{
				Meeting tempMeeting = vecXSOS.get(0);
				id = tempMeeting.getID();
				idaccount = tempMeeting.getIdaccount();
				message = tempMeeting.getMessage();
				date = tempMeeting.getDate();
				time = tempMeeting.getTime();
				flush = tempMeeting.getFlush();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			// The exception is swallowed after printing, so the caller gets no sign that the read
			// failed.
			System.out.println("Fehler Meeting.setResponse(): "+getClass().getName()+": "+exc.toString());
		}
	}


	public boolean equals(Object obj)
	{
		if (obj instanceof Meeting)
		{
			// Meetings are equal when their IDs match, whatever their messages or times. This
			// object needs a non-null ID.
			return getID().equals(((Meeting)obj).getID());
		}
		else
		{
			return super.equals(obj);
		}
	}

	/**
	 * Textdarstellung aus ID und Mitteilung.
	 */
	public String toString()
	{
		// For example, "12 - Kickoff". A null message shows as "12 - null".
		return getID()+ " - " + getMessage();
	}
}
