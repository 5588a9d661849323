/*
 * Maps the sprache table, which holds an id and a sprachename, to objects. setFlag queues an
 * insert, an update of the name, or a delete that only sets deleted to 1. setResponse turns query
 * rows back into Sprache objects, copying a single row into this object and setting the list to
 * null. The class defines no query flag of its own.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.SpracheTableDefinition;

import java.sql.ResultSet;
import java.util.Objects;

public class Sprache extends AbstractXSOS<Sprache> implements SpracheTableDefinition
{
	/** the sprachename of this Sprache.*/
	private String sprachename;	
	//*********************************************************************************************************************
	/**
	 * Constructor of the class.
	 */	
	public Sprache()	{
		// Passes id "-1" and an empty sprachename to the full constructor.
		this("-1", "");
	}
	
	/**
	 * Constructor of the class.
	 *@param id use this id to set/change the content of this class
	 *@param sprachename to set this variable to the value of `sprachename`
	 */	
	public Sprache(String id, String sprachename) {
		super(id, "SPRACHE");
		this.sprachename = sprachename;
	}
	//*********************************************************************************************************************
	/**
	 * Set flag cmd.
	 * @param flag can be one of the flags of this class.
	 */
	public void setFlag(int flag) {
		super.setFlag(flag);
		if(flag == NEW_FLAG) {
			// Only sprachename is inserted; it goes through quoteText, so a name such as
			// Rätoromanisch d'Engiadina keeps its apostrophe.
			super.addStatement("INSERT INTO " + tableName + " (Sprachename) VALUES ('" + quoteText(sprachename) + "')" + ";", true);
		}
		else if(flag == UPDATE_FLAG) {
			// Only the name is written. The table name is given directly here, and the id from
			// getID() is appended without quotes.
			super.addStatement("UPDATE sprache SET sprachename = '" + quoteText(sprachename) + "' WHERE spracheid = " + getID() + ";", true);
		}
		else if(flag == DELETE_FLAG) {
			// marks the entry for delete.
			super.addStatement("UPDATE sprache SET deleted = 1  WHERE spracheid = " + getID() + ";", true);
		}
	}
	/**
	 * @return the text with single quotes doubled for use inside an sql string literal.
	 */
	private static String quoteText(String text) {
		// Doubles each single quote, so d'Engiadina becomes d''Engiadina; a null text stays null.
		return text == null ? null : text.replace("'", "''");
	}
	/**
	 * @return the sql size of attribut Sprachename.
	 */
	public static int getSprachenameAttributeSize()	{
		return 30;
	}
	
	/**
	 * @param sprachename to set this variable to the value of `sprachename`
	 */
	public void setSprachename(String sprachename) {
		this.sprachename = sprachename;
	}

	/**
	 * @return the value of `sprachename`
	 */
	public String getSprachename() {
		return sprachename;
	}
	//*********************************************************************************************************************
	/**
	 * After a query is exectued, this methode will be called by the system with the data from the result.<br>
	 * The user can process the data from the response.
	 *@param rs contains all data the the object has to process.
  	 */
	public void setResponse(ResultSet rs)
			throws DaldaDexException, Exception
	{
		getObjects().removeAllElements();
		// if no data is found resultSetIsEmpty will be true.
		boolean resultSetIsEmpty = true;
		try
		{
			// Reads spracheid and Sprachename. JDBC matches column labels without regard to case,
			// so Sprachename also finds a column named sprachename.
			while(rs.next()) {
				String dbSpracheid = rs.getString("spracheid");
				String dbSprachename = rs.getString("Sprachename");
				vecXSOS.add(new Sprache(dbSpracheid, dbSprachename));
				resultSetIsEmpty = false;
			}
			// With no rows, the id is set to null, and vecXSOS stays empty rather than becoming
			// null.
			if (resultSetIsEmpty == true) {
				super.setID(null);
			}
			// if only one object was found, its values are copied into this object.
			if (vecXSOS.size()==1) {
				// With exactly one row, its id and name are copied into this object and vecXSOS
				// becomes null. With several rows, the list holds the results.
				Sprache tempSprache = vecXSOS.get(0);
				id = tempSprache.getID();
				sprachename = tempSprache.getSprachename();
				vecXSOS = null;
			}
		}
		catch (Exception exc)
		{
			// Errors are printed to standard output and not rethrown, so the caller returns
			// normally.
			System.out.println("Fehler Sprache.setResponse(): " +  this.getClass().getName() + ": " + exc.toString());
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
		if(object instanceof Sprache) {
			// Objects.equals treats two null ids as equal and a null id against any other id as
			// unequal; the name is not compared.
			return Objects.equals(getID(), ((Sprache) object).getID());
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
		// For example, id 2 with sprachename Deutsch gives 2 - Deutsch.
		return String.valueOf(getID()) + " - " + getSprachename();
	}
	
	
}
