/*
 * Maps one row of the table xelhamoduleinstellungct to an object and back. The row stores a
 * language-key value and the number of the setting row it belongs to. setFlag records the
 * requested operation in the base class and, for insert, update and soft delete, builds the SQL
 * text from the current field values and queues it through addStatement. executePrepareStatements
 * instead runs a parameterised insert or update on a given connection and closes the statement
 * afterwards. setResponse reads result rows into instances through
 * getDaldaDexModulEinstellungCTFromResultSet and copies a single row into this instance.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.DaldaDexModulEinstellungCTTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Priority;

/**
 * Objekt, das den Sprachschluesselwert einer Moduleinstellung beschreibt.
 *
 */

public class DaldaDexModulEinstellungCT extends
							  AbstractXSOS<DaldaDexModulEinstellungCT> implements
																	  DaldaDexModulEinstellungCTTableDefinition {

	/** konkreter Sprachschlüssel */
	private String sprachschluesselwert;	
	
	/** IDDaldaDexModulEinstellung */
	private int idxelhamoduleinstellung;

	/** Timestamp der letzten Änderung */
	private String lastchange;

	/** Flag, ob das Objekt gelöscht wurde (1) oder nicht (0) */
	private String deleted;


	/**
	 * Konstruktor erzeugt einen leeren Moduleinstellungswert.
	 */
	public DaldaDexModulEinstellungCT() {
		// Empty value with ID "-1", empty texts and setting number 0. Loaded objects start from
		// this, so lastchange and deleted remain empty strings.
		this("-1", "", 0, "", "");
	}

	/**
	 * Normaler Konstruktor mit allen Instanzvariablen.
	 * 
	 * @param lastchange
	 */
	public DaldaDexModulEinstellungCT(String id, 
	                         String sprachschluesselwert,	                         
	                         int idxelhamoduleinstellung, 
	                         String lastchange, 
	                         String deleted) 
	{
		// Hands the ID and the table name to AbstractXSOS.
		super(id, "XELHAMODULEINSTELLUNGCT");
		this.sprachschluesselwert = sprachschluesselwert;
		this.idxelhamoduleinstellung = idxelhamoduleinstellung;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	/**
	 * Setzt das Flag fuer den SELECT / UPDATE Request.
	 * 
	 * @param flag
	 */
	public void setFlag(int flag) {

		// The base class records the flag first. Only NEW_FLAG, UPDATE_FLAG and DELETE_FLAG add
		// SQL here; there is no select branch in this class.
		super.setFlag(flag);

		// insert a new row into the database
		if (flag == NEW_FLAG) {
			// The value is baked into the SQL text now, so later setter calls do not alter the
			// queued statement. Example: Kunde's becomes 'Kunde''s'.
			super.addStatement("INSERT INTO xelhamoduleinstellungct (" +
			                   "sprachschluesselwert" + ", " +
			                   "idxelhamoduleinstellung" +
			                   ") VALUES ('" +
			                   escapeQuotes(sprachschluesselwert) + "', " +
			                   idxelhamoduleinstellung +
			                   ")" + ";", true);
		} else if (flag == UPDATE_FLAG) {
			// Updates both columns of the row whose xelhamoduleinstellungctid equals getID().
			super.addStatement("UPDATE " + "xelhamoduleinstellungct" + " SET "
			                   + "sprachschluesselwert" + " = '" + escapeQuotes(sprachschluesselwert) + "', "
			                   + "idxelhamoduleinstellung" + " = " + idxelhamoduleinstellung
			                   + " WHERE " + "xelhamoduleinstellungctid" + " = " + getID() 
			                   + ";", true);
		} else if (flag == DELETE_FLAG) {
			// Soft delete by this row's own ID: deleted is set to 1 and the row stays in the
			// table.
			super.addStatement("UPDATE " + "xelhamoduleinstellungct" + " SET "
			                   + "deleted" + " = " + "1"
			                   + " WHERE " + "xelhamoduleinstellungctid" + " = " + getID()
			                   + ";", false);
		}
	}

	private static String escapeQuotes(String value) {
		// Only single quotes are doubled; backslashes pass through unchanged. null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Führt das PreparedStatement aus und liefert den tablename zurück.
	 * 
	 * @param connection
	 * @return tablename
	 * @throws SQLException
	 * @throws Exception
	 */
	public String executePrepareStatements(ConnectedToDatabase connection)
	                                                                      throws SQLException,
	                                                                      Exception {
		Connection con = connection.getConnection();
		String stmt = "";

		// Accepts only the two prepare flags. Any other flag throws before a statement is created.
		if (flag == PREPARE_NEW_FLAG) {

			stmt = "INSERT INTO " + tableName + " (" 
			       + "sprachschluesselwert"
			       + ", " + "idxelhamoduleinstellung"
			       + ") VALUES (?, ?)"
			       + ";";

		} else if (flag == PREPARE_UPDATE_FLAG) {

			// The third placeholder is the row ID and is bound only for this flag.
			stmt = "UPDATE " + tableName + " SET "
			       + "sprachschluesselwert" + " = ?, "
			       + "idxelhamoduleinstellung" + " = ?"
			       + " WHERE " + "xelhamoduleinstellungctid" + " = ?" + ";";

		} else {
			Exception ex = new Exception(
			                             "Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
			throw ex;
		}

		PreparedStatement pstmt = con.prepareStatement(stmt,
		                                               Statement.NO_GENERATED_KEYS);

		// The finally block closes the statement even when binding or execution throws.
		try {
			// Bound as plain text, so no quote doubling is needed.
			pstmt.setString(1, sprachschluesselwert);
			pstmt.setInt(2, idxelhamoduleinstellung);

			if (flag == PREPARE_UPDATE_FLAG) {
				// The ID must parse as an int; otherwise NumberFormatException is thrown and the
				// statement is still closed.
				pstmt.setInt(3,
							 Integer.parseInt(id));
			}

			pstmt.executeUpdate();
		} finally {
			pstmt.close();
		}

		// Returns the table name, not a row count.
		return tableName;
	}

	/**
	 * get sprachschluesselwert 
	 * 
	 * @return sprachschluesselwert
	 */
	public String getSprachschluesselwert() {
		return sprachschluesselwert;
	}

	/**
	 * set sprachschluesselwert
	 * 
	 * @param sprachschluesselwert 
	 */
	public void setSprachschluesselwert(String sprachschluesselwert) {
		this.sprachschluesselwert = sprachschluesselwert;
	}
	
	/**
	 * get idxelhamoduleinstellung 
	 * 
	 * @return idxelhamoduleinstellung
	 */
	public int getIdxelhamoduleinstellung() {
		return idxelhamoduleinstellung;
	}

	/**
	 * set idxelhamoduleinstellung
	 * 
	 * @param idxelhamoduleinstellung 
	 */
	public void setIdxelhamoduleinstellung(int idxelhamoduleinstellung) {
		this.idxelhamoduleinstellung = idxelhamoduleinstellung;
	}

	/**
	 * get lastchange
	 * 
	 * @return lastchange
	 */
	public String getLastchange() {
		return lastchange;
	}

	/**
	 * set lastchange
	 * 
	 * @param lastchange
	 */
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	/**
	 * get deleted
	 * 
	 * @return deleted
	 */
	public String getDeleted() {
		return deleted;
	}

	/**
	 * set deleted
	 * 
	 * @param deleted
	 */
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/**
	 * Setzt die Attribute des Objektes.
	 * 
	 * @param rs
	 *            ResultSet
	 * @throws DaldaDexException
	 */
	@SuppressWarnings("deprecation")
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

		// Clears earlier results before reading new rows.
		getObjects().removeAllElements();

		boolean noResultFound = true;

		try {

			while (rs.next()) {
				DaldaDexModulEinstellungCT daldaDexModulEinstellungCT = getDaldaDexModulEinstellungCTFromResultSet(rs);
				super.vecXSOS.add(daldaDexModulEinstellungCT);
				noResultFound = false;
			}

			// if keine Resultate gefunden
			if (noResultFound) {
				// No rows: the ID becomes null and the other fields keep their previous values.
				super.setID(null);
			} else if (vecXSOS.size() == 1) {
				// Exactly one row: its values move into this instance and vecXSOS is set to null.
				// With more rows the list is kept instead.
				DaldaDexModulEinstellungCT tempDaldaDexModulEinstellungCT = vecXSOS.get(0);
				super.id = tempDaldaDexModulEinstellungCT.getID();
				sprachschluesselwert = tempDaldaDexModulEinstellungCT.getSprachschluesselwert();
				idxelhamoduleinstellung = tempDaldaDexModulEinstellungCT.getIdxelhamoduleinstellung();
				lastchange = tempDaldaDexModulEinstellungCT.getLastchange();
				deleted = tempDaldaDexModulEinstellungCT.getDeleted();
				vecXSOS = null;
			}	
		}
		catch (Exception ex) {
			// Failures are logged and not rethrown, so the caller returns normally.
			DaldaDexLogger.getInstance().log(Priority.ERROR,
										 this.getClass(),
										 "Exception ist aufgetreten in der Methode DaldaDexModulEinstellungCT.setResponse()",
										 ex);
		}
	}
	
	/**
	 * 
	 * @param rs
	 * @return xelhamoduleinstellungct
	 * @throws SQLException
	 */
	private DaldaDexModulEinstellungCT getDaldaDexModulEinstellungCTFromResultSet(ResultSet rs) throws SQLException
	{
		DaldaDexModulEinstellungCT daldaDexModulEinstellungCT = null;
		try {
			daldaDexModulEinstellungCT = new DaldaDexModulEinstellungCT();
			// A row without an ID yields a default object with ID "-1".
			String id = rs.getString("xelhamoduleinstellungctid");

			if (id != null)
			{
				String sprachschluesselwert = rs.getString("sprachschluesselwert");
				// getInt yields 0 for an SQL NULL, so a missing setting reference reads as 0.
				int idxelhamoduleinstellung = rs.getInt("idxelhamoduleinstellung");

				daldaDexModulEinstellungCT.setID(id);
				daldaDexModulEinstellungCT.setSprachschluesselwert(sprachschluesselwert);
				daldaDexModulEinstellungCT.setIdxelhamoduleinstellung(idxelhamoduleinstellung);
			}
		}
		catch (NullPointerException npE) 
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR,
										 DaldaDexModulEinstellungCT.class,
										 "Das Objekt (ResultSet) war null",
										 npE);
			// Rethrown after logging.
			throw npE;
		}
		catch (SQLException ex)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, DaldaDexModulEinstellungCT.class, "SQLException aufgetreten!", ex);
			throw ex;
		}

		return daldaDexModulEinstellungCT;
	}

	/**
	 * Vergleicht die aktuelle Instanz dieses Objekts mit einem anderem Objekt.
	 * 
	 * @param obj
	 * 	              - das zu vergleichende Objekt
	 * @return true / false
	 */
	public boolean equals(Object obj) {

		if (obj instanceof XSOS) {

			// Compares by ID only, ignoring sprachschluesselwert and the setting number.
			String objID = ((DaldaDexModulEinstellungCT) obj).getID();
			return this.getID().equals(objID);
		}

		return super.equals(obj);
	}

	/**
	 * 
	 * @return ID und Sprachschluesselwert
	 */
	public String toString()
	{
		// For example, ID "4" and value "Titel" give "4 - Titel".
		return (this.getID() + " - " + this.getSprachschluesselwert());
	}
}
