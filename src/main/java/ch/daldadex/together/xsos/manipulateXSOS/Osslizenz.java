/*
 * Mirrors one license row of the OSSLIZENZ table, holding a license model, a last-change value and
 * a deleted marker, and converts that state into SQL for the inherited statement list. setFlag
 * builds an INSERT, UPDATE or DELETE from the current fields, so the setters must be called before
 * the flag. setResponse reads a query result into the inherited list and copies a single row into
 * this object. getOssLizenzFromResultSet reads only the license columns of the cursor's current
 * row, which lets Oss.setResponse call it on each joined row.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.OssLizenzTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

public class Osslizenz extends AbstractXSOS<Osslizenz> implements OssLizenzTableDefinition {
	
	/**
	 * Holds the license model. getOsslizenzmodelAttributeSize returns the constant 20 for it.
	 */
	private String osslizenzmodel;
	private String lastchange;
	private String deleted;

	// Für den Client spielt es eigentlich keine Rolle, ob die Attribute
	// in der Datenbank-Tabelle DEFAULT-Werte haben oder nicht.
	// Default-Werte nötig, damit das zu implementierende Objekt
	// gleich mit Werten angesprochen werden kann.

	public Osslizenz() {	
		this("-1", "", "", "");
	}

	// alternativer Konstruktor
	public Osslizenz(String osslizenzid, String osslizenzmodel, String lastchange, String deleted) {

		super(osslizenzid, "OSSLIZENZ");	
		this.osslizenzmodel = osslizenzmodel;
		this.lastchange = lastchange; 
		this.deleted = deleted;
	}

	// Flag 3 = INSERT, 4 = UPDATE, 5 = DELETE
	public void setFlag(int flag) {
		// The parent's setFlag runs before the flag is checked, so the parent sees every flag,
		// including values none of the branches below handle.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// Only osslizenzmodel goes through escapeQuotes here, so a model A'B is written as
			// 'A''B'. lastchange and deleted are concatenated exactly as they are stored.
			super.addStatement("INSERT INTO " + tableName + " (" + "osslizenzmodel" + ", " 
				+ "Lastchange" + ", " + "Deleted" + ") VALUES (" + "'" 
				+ escapeQuotes(osslizenzmodel) + "', " + "'" +lastchange + "', " + "'"  + deleted + "'" + ")" + ";", true);
		}
		else if (flag == UPDATE_FLAG) {	
			// The SET clause writes id into osslizenzid, and the row is matched on getID(). Both
			// values are unquoted.
			super.addStatement("UPDATE " + tableName + " SET " + "osslizenzid" + " = " + id +  ", " 
				+ "osslizenzmodel" + " = '" + escapeQuotes(osslizenzmodel) + "', " 
				+ "Lastchange" + " = '" + lastchange + "', " 
				+ "Deleted" + " = '" + deleted + "' WHERE " 
				+ "osslizenzID" + " = " + this.getID() + ";", true);
		}
		else if (flag == DELETE_FLAG) {
			super.addStatement("DELETE FROM " + tableName + " WHERE " + "osslizenzID" + " = " + this.getID() + ";", true);
		}
	}

	/**
	 * Doubles backslashes and then apostrophes, so a\'b becomes a\\''b. A null value is returned
	 * as null.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	public static int getOsslizenzmodelAttributeSize() {
		return 20;
	}

	public void setOsslizenzmodel(String osslizenzmodel) {
		this.osslizenzmodel = osslizenzmodel;
	}

	public String getOsslizenzmodel() {
		return osslizenzmodel;
	}

	public static int getLastchangeAttributeSize() { 
		return 19;
	}

	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	public String getLastchange() {
		return lastchange;
	}

	public static int getDeletedAttributeSize() {	
		return 1;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public String getDeleted() {
		return deleted;
	}

	// Überschreibe methode setResponse() für deine Tabelle.
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {		
		// Clears the inherited object list before the cursor is read.
		getObjects().removeAllElements();
		boolean dataNotFound = true;		// Annahme: Kein Datensatz gefunden==> payload ist null!
		try {
			while (rs.next()) {
            	String osslizenzid = rs.getString("osslizenzid");
            	String osslizenzOsslizenzname = rs.getString("osslizenzmodel");	
            	// JDBC matches labels without regard to case, so Lastchange and Deleted also find
            	// lower-case columns.
            	String osslizenzLastchange = rs.getString("Lastchange");		
            	String osslizenzDeleted = rs.getString("Deleted");

				vecXSOS.add(new Osslizenz(osslizenzid, osslizenzOsslizenzname, osslizenzLastchange, osslizenzDeleted));

				dataNotFound = false;
			}
			// Kein Datensatz gefunden: ID auf null setzen
			if (dataNotFound)
				super.setID(null);
			// With exactly one row, this object takes on that row's values and the list reference
			// is dropped. With zero rows, only the ID is set to null.
			if (vecXSOS.size() == 1 ) {
				Osslizenz tempOsslizenz = vecXSOS.get(0);
				this.id = tempOsslizenz.getID();
				this.osslizenzmodel = tempOsslizenz.getOsslizenzmodel();
                this.lastchange = tempOsslizenz.getLastchange();
				this.deleted = tempOsslizenz.getDeleted();
				vecXSOS = null;
			}
		}
		catch (Exception exc) {	
			// Errors are only printed and never rethrown, so the caller cannot tell a failed read
			// from a partial one.
			System.out.println("Fehler Osslizenz.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}
	}

	/**
	 * Reads the current row without advancing the cursor. A null osslizenzid yields the default
	 * object with ID -1 and empty strings.
	 */
	public static Osslizenz getOssLizenzFromResultSet(ResultSet resultSet) throws SQLException {
		Osslizenz osslizenz = null;
		try {
			osslizenz = new Osslizenz();
			String osslizenzId = resultSet.getString("osslizenzid");
			if (osslizenzId != null) {
				String osslizenzName = resultSet.getString("osslizenzmodel");
				String osslizenzLastchange = resultSet.getString("lastchange");
				String osslizenzDeleted = resultSet.getString("deleted");
				osslizenz.setID(osslizenzId);
				osslizenz.setOsslizenzmodel(osslizenzName);
				osslizenz.setLastchange(osslizenzLastchange);
				osslizenz.setDeleted(osslizenzDeleted);
			}
			return osslizenz;
		}
		catch (NullPointerException e) {
			// Logs the exception and rethrows it unchanged. Exceptions of any other type pass
			// through without being logged.
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR, 
					Oss.class, 
					"Das Objekt (ResultSet) war null",
					e);
			throw e;
			}
		catch (SQLException e) {
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR,
					Oss.class,                               
					"SQLException aufgetreten!",
					e);
			throw e;
		}
	}

	public boolean equals(Object obj)
	{	if (obj instanceof Osslizenz)
			return this.getID().equals(((Osslizenz) obj).getID() );
		else
			// wenn keine Osslizenz, dann vergleich als Object
			return super.equals(obj);
	}

	/**
	 * Produces text of the form id, dash, license model, for example 2 - Example.
	 */
	public String toString()
	{	return this.getID() + " - " + this.getOsslizenzmodel();
	}
}
