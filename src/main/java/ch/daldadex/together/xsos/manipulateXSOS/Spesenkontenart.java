/*
 * Maps rows of the spesenkontenart table to objects in the same way as Spesen. setFlag turns a
 * flag into a queued sql statement, and setResponse turns query rows back into Spesenkontenart
 * objects, copying a single row into this object and setting the list to null.
 * GET_ALL_SPESENKONTENARTEN selects every row whose deleted column is 0, ordered by kontonummer.
 * Spesen also creates instances of this class that hold only a kontonummer taken from its joined
 * query.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.SpesenKontenartTableDefinition;

import java.sql.ResultSet;

import org.apache.log4j.Priority;

public class Spesenkontenart extends AbstractXSOS<Spesenkontenart> implements SpesenKontenartTableDefinition
{
	/** the kontonummer of this Spesenkontenart.*/
	private String kontonummer;
	/** the kontoart of this Spesenkontenart.*/
	private String kontoart;
	/** the lastchange of this Spesenkontenart.*/
	private String lastchange;
	/** the deleted of this Spesenkontenart.*/
	private String deleted;
	//*********************************************************************************************************************
	/** this constant identifies the flag to get all spesenkontenarten. */
	public static final int GET_ALL_SPESENKONTENARTEN = 66;
	//*********************************************************************************************************************
	/**
	 * Constructor of the class.
	 */	
	public Spesenkontenart()	{
		// Passes id "-1" and an empty string for the four text fields to the full constructor.
		this("-1", "", "", "", "");
	}
	
	/**
	 * Constructor of the class.
	 *@param id use this id to set/change the content of this class
	 *@param kontonummer to set this variable to the value of `kontonummer`
	 *@param kontoart to set this variable to the value of `kontoart`
	 *@param lastchange to set this variable to the value of `lastchange`
	 *@param deleted to set this variable to the value of `deleted`
	 */	
	public Spesenkontenart(String id, String kontonummer, String kontoart, 
		String lastchange, String deleted) {
		// The superclass receives the id together with the fixed table name SPESENKONTENART;
		// setFlag reads the inherited tableName for insert, update and delete.
		super(id, "SPESENKONTENART");
		this.kontonummer = kontonummer;
		this.kontoart = kontoart;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	//*********************************************************************************************************************
	/**
	 * Set flag cmd.
	 * @param flag can be one of the flags of this class.
	 */
	public void setFlag(int flag) {
		super.setFlag(flag);
		if(flag == NEW_FLAG) {
			// All four values are text, so each goes through quote and is wrapped in single
			// quotes. The id is not part of the column list.
			super.addStatement("INSERT INTO " + tableName + " (Kontonummer, Kontoart, Lastchange, Deleted) VALUES ('" + quote(kontonummer) + "', '" + quote(kontoart) + "', '" + quote(lastchange) + "', '" + quote(deleted) + "')" + ";", true);
		}
		else if(flag == UPDATE_FLAG) {
			// Sets spesenkontenartid to the id field and selects the row by getID(); both are
			// appended without quotes and must be numeric text.
			super.addStatement("UPDATE " + tableName + " SET spesenkontenartid = " + id + ", Kontonummer = '" + quote(kontonummer) + "', Kontoart = '" + quote(kontoart) + "', Lastchange = '" + quote(lastchange) + "', Deleted = '" + quote(deleted) + "'" + " WHERE spesenkontenartID = " + getID() + ";", true);	
		}
		else if(flag == DELETE_FLAG) {
			// Unlike Spesen and Sprache, which set deleted to 1, this removes the row itself with
			// DELETE FROM.
			super.addStatement("DELETE FROM " + tableName + " WHERE spesenkontenartID = " + getID() + ";", true);
		}
		else if(flag == GET_ALL_SPESENKONTENARTEN) {
			// Selects only rows with deleted = 0, sorted by kontonummer. The column names must
			// match the ones setResponse reads.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT ");
			sqlStatement.append("spesenkontenart.spesenkontenartid, spesenkontenart.kontonummer, spesenkontenart.kontoart, spesenkontenart.lastchange, spesenkontenart.deleted");  
			sqlStatement.append(" FROM ");
			sqlStatement.append("spesenkontenart");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("deleted = 0");  
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("kontonummer");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
	}
	/**
	 * @return the value with single quotes doubled for use inside an sql string literal.
	 */
	private static String quote(String value) {
		// Example: Kasse's becomes Kasse''s; a null value stays null.
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * @return the sql size of attribut Kontonummer.
	 */
	public static int getKontonummerAttributeSize()	{
		// Width 4 for kontonummer; setKontonummer stores any length, including the text copied in
		// from the Spesen join.
		return 4;
	}
	
	/**
	 * @param kontonummer to set this variable to the value of `kontonummer`
	 */
	public void setKontonummer(String kontonummer) {
		this.kontonummer = kontonummer;
	}

	/**
	 * @return the value of `kontonummer`
	 */
	public String getKontonummer() {
		return kontonummer;
	}
	/**
	 * @return the sql size of attribut Kontoart.
	 */
	public static int getKontoartAttributeSize()	{
		return 30;
	}
	
	/**
	 * @param kontoart to set this variable to the value of `kontoart`
	 */
	public void setKontoart(String kontoart) {
		this.kontoart = kontoart;
	}

	/**
	 * @return the value of `kontoart`
	 */
	public String getKontoart() {
		return kontoart;
	}
	/**
	 * @return the sql size of attribut Lastchange.
	 */
	public static int getLastchangeAttributeSize()	{
		return 19;
	}
	
	/**
	 * @param lastchange to set this variable to the value of `lastchange`
	 */
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	/**
	 * @return the value of `lastchange`
	 */
	public String getLastchange() {
		return lastchange;
	}
	/**
	 * @return the sql size of attribut Deleted.
	 */
	public static int getDeletedAttributeSize()	{
		 return 1;
	}
	
	/**
	 * @param deleted to set this variable to the value of `deleted`
	 */
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/**
	 * @return the value of `deleted`
	 */
	public String getDeleted() {
		return deleted;
	}
	//*********************************************************************************************************************
	/**
	 * After a query is executed, this methode will be called by the system with the data from the result.<br>
	 * The user can process the data from the response.
	 *@param rs contains all data the the object has to process.
  	 */
	public void setResponse(ResultSet rs)
			throws DaldaDexException, Exception
	{
		// Empties the list from getObjects() before any row of the new result is read.
		getObjects().removeAllElements();
		// if no data is found resultSetIsEmpty will be true.
		boolean resultSetIsEmpty = true;
		try
		{
			// Every column is kept as text, so, unlike in Spesen, no number parsing can fail here;
			// null column values are stored as null.
			while(rs.next()) {
				String dbSpesenkontenartid = rs.getString("spesenkontenartid");
				String dbKontonummer = rs.getString("kontonummer");
				String dbKontoart = rs.getString("kontoart");
				String dbLastchange = rs.getString("lastchange");
				String dbDeleted = rs.getString("deleted");
				vecXSOS.add(new Spesenkontenart(dbSpesenkontenartid, dbKontonummer, dbKontoart, dbLastchange, dbDeleted));
				resultSetIsEmpty = false;
			}
			// With no rows, the id is set to null, and vecXSOS stays empty rather than becoming
			// null.
			if (resultSetIsEmpty == true) {
				super.setID(null);
			}
			// if only one object was found, its values are copied into this object.
			if (vecXSOS.size()==1) {
				// With exactly one row, its values are copied into this object and vecXSOS becomes
				// null. With several rows, the fields keep their earlier values and the list holds
				// the results.
				Spesenkontenart tempSpesenkontenart = vecXSOS.get(0);
				id = tempSpesenkontenart.getID();
				kontonummer = tempSpesenkontenart.getKontonummer();
				kontoart = tempSpesenkontenart.getKontoart();
				lastchange = tempSpesenkontenart.getLastchange();
				deleted = tempSpesenkontenart.getDeleted();
				vecXSOS = null;
			}
		}
		catch (Exception exception)
		{
			// The exception is logged and not rethrown, so the caller returns normally with
			// whatever rows were read before it.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Gruppe.class, "Exception ist aufgetreten in der Methode Spesenkontenart.setResponse()", exception);
		}
	}
	//*********************************************************************************************************************
	/**
	 * compares the actual object with the object from the parameter.<br>
	 * Normally the id will be compared. <BR>
	 * True is returned, if both ids are equal.
	 * @param object is the object to which this object will be compared.
	 */
	public boolean equals(Object object)
	{
		if(object instanceof Spesenkontenart) {
			// Handles a null id on either side: two instances are equal when both ids are null or
			// both are equal strings. A null id compared with "3" gives false.
			return getID() != null ? getID().equals(((Spesenkontenart) object).getID()) : ((Spesenkontenart) object).getID() == null;
		}
		else {
			return super.equals(object);
		}
	}
	
	/**
	 * returns the string representation of this class.
	 */
	public String toString()
	{
		// For example, id 4 with kontonummer 6500 gives 4 - 6500, and a null id prints as null.
		return String.valueOf(getID()) + " - " + getKontonummer();
	}
	
	
}
