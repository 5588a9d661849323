/*
 * Mirrors one manufacturer row of the OSSHERSTELLER table, holding a name, a last-change value and
 * a deleted marker, and converts that state into SQL for the inherited statement list. setFlag
 * builds an INSERT, UPDATE or DELETE from the current fields, so the setters must be called before
 * the flag. setResponse reads the result of a query into the inherited list and copies a single
 * row into this object. getOssherstellerFromResultSet is called by Oss.setResponse to read the
 * manufacturer columns from the current row of the joined query.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.OssHerstellerTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

public class Osshersteller extends AbstractXSOS<Osshersteller> implements OssHerstellerTableDefinition {

	/**
	 * Holds the manufacturer name. getOssherstellernameAttributeSize returns the constant 100 for
	 * it, independent of the current value.
	 */
	private String ossherstellername;
	private String lastchange;
	private String deleted;

	// Für den Client spielt es eigentlich keine Rolle, ob die Attribute
	// in der Datenbank-Tabelle DEFAULT-Werte haben oder nicht.
	// Default-Werte nötig, damit das zu implementierende Objekt
	// gleich mit Werten angesprochen werden kann.

	public Osshersteller() {	
		this("-1", "", "", "");
	}

	// alternativer Konstruktor
	public Osshersteller(String ossherstellerid, String ossherstellername, String lastchange, String deleted) {
		super(ossherstellerid, "OSSHERSTELLER");	
		this.ossherstellername = ossherstellername;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	// Flag 3 = INSERT, 4 = UPDATE, 5 = DELETE
	public void setFlag(int flag) {
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// All three text columns go through quoteSql inside quotes, so a name A'B is written
			// as 'A''B'. A null field is written as the quoted text 'null'.
			super.addStatement("INSERT INTO " + tableName + " (" + "Ossherstellername" + ", " + "Lastchange" + ", " + "Deleted" + ") VALUES (" + "'" + quoteSql(ossherstellername) + "', " + "'" + quoteSql(lastchange) + "', " + "'"  + quoteSql(deleted) + "'" + ")" + ";", true);
		}
		else if (flag == UPDATE_FLAG) {	
			// The SET clause writes id into ossherstellerid, and the row is matched on getID().
			// Both values are unquoted.
			super.addStatement("UPDATE " + tableName + " SET " + "ossherstellerid" + " = " + id +  ", " + "Ossherstellername" + " = '" + quoteSql(ossherstellername) + "', " + "Lastchange" + " = '" + quoteSql(lastchange) + "', " + "Deleted" + " = '" + quoteSql(deleted) + "' WHERE " + "ossherstellerID" + " = " + this.getID() + ";", true);
		}
		else if (flag == DELETE_FLAG) {
			super.addStatement("DELETE FROM " + tableName + " WHERE " + "ossherstellerID" + " = " + this.getID() + ";", true);
		}
	}

	/**
	 * Doubles backslashes first and then apostrophes, so a\'b becomes a\\''b. A null value is
	 * returned as null.
	 */
	private static String quoteSql(String value) {
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	public static int getOssherstellernameAttributeSize() {
		return 100;
	}

	public void setOssherstellername(String ossherstellername) {
		this.ossherstellername = ossherstellername;
	}

	public String getOssherstellername() {
		return ossherstellername;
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
            	String ossherstellerid = rs.getString("ossherstellerid");
            	// JDBC matches column labels without regard to case, so these mixed-case names
            	// also find lower-case columns.
            	String ossherstellerOssherstellername = rs.getString("Ossherstellername");	
            	String ossherstellerLastchange = rs.getString("Lastchange");		
            	String ossherstellerDeleted = rs.getString("Deleted");

				vecXSOS.add(new Osshersteller(ossherstellerid, ossherstellerOssherstellername, ossherstellerLastchange, ossherstellerDeleted));

				dataNotFound = false;
			}
			// Kein Datensatz gefunden: ID auf null setzen
			if (dataNotFound)
				super.setID(null);
			// With exactly one row, this object takes on that row's values and the list reference
			// is dropped. With zero rows, only the ID is set to null. With two or more rows, the
			// fields stay unchanged.
			if (vecXSOS.size() == 1 ) {
				Osshersteller tempOsshersteller = vecXSOS.get(0);
				this.id = tempOsshersteller.getID();
				this.ossherstellername = tempOsshersteller.getOssherstellername();
                this.lastchange = tempOsshersteller.getLastchange();
				this.deleted = tempOsshersteller.getDeleted();
				vecXSOS = null;
			}
		}
		catch (Exception exc) {	
			// Errors are printed to standard output and not rethrown, so the caller cannot tell a
			// failed read from a partial one.
			System.out.println("Fehler Osshersteller.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}
	}

	/**
	 * Unlike setResponse, this method neither advances the cursor nor touches any list, so it can
	 * be called once per joined row. A null ossherstellerid yields the default object with ID -1
	 * and empty strings.
	 */
	public static Osshersteller getOssherstellerFromResultSet(ResultSet resultSet) throws SQLException
	{
		Osshersteller osshersteller = null;
		try
		{
			osshersteller = new Osshersteller();
			String ossherstellerId = resultSet.getString("ossherstellerid");
			if (ossherstellerId != null) {
				String ossherstellerName = resultSet.getString("ossherstellername");
				String ossherstellerLastchange = resultSet.getString("lastchange");
				String ossherstellerDeleted = resultSet.getString("deleted");
				osshersteller.setID(ossherstellerId);
				osshersteller.setOssherstellername(ossherstellerName);
				osshersteller.setLastchange(ossherstellerLastchange);
				osshersteller.setDeleted(ossherstellerDeleted);
			}
			return osshersteller;
		}
		catch (NullPointerException e)
		{
			// Logs the exception and rethrows it unchanged. Exceptions of any other type pass
			// through without being logged.
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR, 
					Oss.class, 
					"Das Objekt (ResultSet) war null",
					e);
			throw e;
			}
		catch (SQLException e)
		{
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR,
					Oss.class,                               
					"SQLException aufgetreten!",
					e);
			throw e;
		}
	}

	// Ermöglicht einen Vergleich zwischen zwei Osshersteller-Objekten anhand ihrer ID.
	public boolean equals(Object obj)
	{	if (obj instanceof Osshersteller)
			return this.getID().equals(((Osshersteller) obj).getID() );
		else
			// wenn kein Hersteller, dann vergleich als Object
			return super.equals(obj);
	}

	/**
	 * Produces text of the form id, dash, manufacturer name, for example 3 - Example.
	 */
	public String toString()
	{	return this.getID() + " - " + this.getOssherstellername();
	}
}
