/*
 * Maps a row of the KOMPETENZBEWERTUNG table that links an idkompetenz to an idbildungsbericht
 * with a score (bewertungct) and a remark. Statements come in two forms. setFlag concatenates a
 * select by idbildungsbericht, an INSERT, an UPDATE or a DELETE into text for addStatement.
 * getPreparedStatement builds a parameterized INSERT or UPDATE from the same fields for
 * PREPARE_NEW_FLAG or PREPARE_UPDATE_FLAG. UPDATE in both forms finds its row by the pair
 * idbildungsbericht and idkompetenz, whereas DELETE uses the row id. setResponse turns a query
 * result into objects the same way as the other table classes.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Klasse Kompetenzbewertung erbt von AbstractXSOS. Die Klasse bildet die Tabelle kompetenzbewertung der Datenbank ab.
 */
public class Kompetenzbewertung extends AbstractXSOS<Kompetenzbewertung> {

	private int idkompetenz;

	private int bewertungct;

	private int idbildungsbericht;

	private String lastchange;

	private String deleted;

	private String bewertungbemerkung;

	// Eigenes Flag
	/**
	 * Dieses Flag wählt die Abfrage aller nicht gelöschten Kompetenzbewertungen eines
	 * Bildungsberichtes (nach der Bildungsbericht ID). <br />
	 * Bsp: <br />
	 * <br />
	 * Kompetenzbewertung kompetenzbewertung = new Kompetenzbewertung(); <br />
	 * kompetenzbewertung.setFlag(Kompetenzbewertung.SELECT_BY_BILDUNGSBERICHT); <br />
	 * kompetenzbewertung.setResponse(resultSet); <br />
	 */
	public static int SELECT_BY_BILDUNGSBERICHT = 40;

	/**
	 * Dieser De-Konstruktor erzeugt ein neues Objekt Kompetenzbewertung und setzt alle
	 * Attribute auf Standardwerte.
	 */
	public Kompetenzbewertung() {

		// Defaults are id "-1", zero for both ids and the score, and empty text for lastchange,
		// deleted and the remark.
		this("-1", 0, 0, 0, "", "", "");
	}

	/**
	 * Dieser Konstruktor erzeugt ein neues Objekt Kompetenzbewertung.
	 * 
	 * @param id Das Primärschlüsselfeld im String Format.
	 * @param idkompetenz Die DB-ID der Kompetenz.
	 * @param bewertungct Die Bewertung der Kompetenz
	 * @param idbildungsbericht Die DB-ID des Bildungsberichtes
	 * @param lastchange Die Lastchange
	 * @param deleted Die Deleted
	 * @param bewertungbemerkung Die Bewertung Bemerkung der Kompetenz
	 */
	public Kompetenzbewertung(String id, int idkompetenz, int bewertungct,
			int idbildungsbericht, String lastchange, String deleted,
			String bewertungbemerkung) {

		super(id, "KOMPETENZBEWERTUNG");
		this.idkompetenz = idkompetenz;
		this.bewertungct = bewertungct;
		this.idbildungsbericht = idbildungsbericht;
		this.lastchange = lastchange;
		this.deleted = deleted;
		this.bewertungbemerkung = bewertungbemerkung;
	}

	public void setFlag(int flag) {

		// PREPARE_NEW_FLAG and PREPARE_UPDATE_FLAG match none of the branches below, so for them
		// only the base class handles the flag.
		super.setFlag(flag);

		// SELECT BY BILDUNGSBERICHT
		if (flag == SELECT_BY_BILDUNGSBERICHT) {

			// Uses the current idbildungsbericht, so setIdbildungsbericht must be called before
			// setFlag. Rows whose Deleted column is not 0 are left out.
			super.addStatement("SELECT * from " + tableName + " WHERE " + "Idbildungsbericht = " + idbildungsbericht
					+ " AND Deleted = 0" + ";", true);
		}

		// INSERT
		else if (flag == NEW_FLAG) {

			// Only the two ids, the score and the remark are listed; the key, Lastchange and
			// Deleted are not written.
			super.addStatement("INSERT INTO " + tableName
					+ " (Idkompetenz, Bewertungct, Idbildungsbericht, Bewertungbemerkung)" +
					" VALUES (" + idkompetenz + ", " + bewertungct + ", " + idbildungsbericht + ", " + "'" + escapeSql(bewertungbemerkung) + "')" + ";", true);
		}

		// UPDATE
		else if (flag == UPDATE_FLAG) {

			// Finds rows by idbildungsbericht and idkompetenz rather than by id, and changes only
			// the score and the remark. Every row with that pair is updated.
			super.addStatement("UPDATE " + tableName + " SET "
					+ "Bewertungct = " + bewertungct + ", "
					+ "Bewertungbemerkung = '" + escapeSql(bewertungbemerkung) + "'" + " WHERE idbildungsbericht = " + idbildungsbericht + " AND "
					+ "idkompetenz = " + idkompetenz + ";", true);
		}

		// DELETE
		else if (flag == DELETE_FLAG) {

			// Unlike the update, the delete targets the single row carrying this object's id.
			super.addStatement("DELETE FROM " + tableName
					+ " WHERE kompetenzbewertungID = " + getID() + ";", true);
		}

	}

	/**
	 * Doubles backslashes and single quotes, so it's becomes it''s; null is returned as null.
	 */
	private static String escapeSql(String value) {

		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft
	 * idkompetenz <code>idkompetenz</code>.
	 * 
	 * @return Die absolute Max. Grösse für die Eigenschaft
	 */
	public static int getIdkompetenzAttributeSize() {

		return 11;
	}

	/**
	 * Dieser Setter setzt die Eigenschaft idkompetenz <code>idkompetenz</code> auf einen bestimmten
	 * Wert.
	 * 
	 * @param idkompetenz
	 *            Der Wert der Eigenschaft.
	 */
	public void setIdkompetenz(int idkompetenz) {

		this.idkompetenz = idkompetenz;
	}

	/**
	 * Dieser Getter liefert den aktuellen Wert der Eigenschaft idkompetenz <code>idkompetenz</code>.
	 * 
	 * @return Der aktuelle Wert der Eigenschaft.
	 */
	public int getIdkompetenz() {

		return idkompetenz;
	}

	/**
	 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft
	 * bewertungct <code>bewertungct</code>.
	 * 
	 * @return Die absolute Max. Grösse für die Eigenschaft
	 */
	public static int getBewertungctAttributeSize() {

		return 11;
	}

	/**
	 * Dieser Setter setzt die Eigenschaft bewertungct <code>bewertungct</code> auf einen bestimmten
	 * Wert.
	 * 
	 * @param bewertungct
	 *            Der Wert der Eigenschaft.
	 */
	public void setBewertungct(int bewertungct) {

		this.bewertungct = bewertungct;
	}

	/**
	 * Dieser Getter liefert den aktuellen Wert der Eigenschaft bewertungct <code>bewertungct</code>.
	 * 
	 * @return Der aktuelle Wert der Eigenschaft.
	 */
	public int getBewertungct() {

		return bewertungct;
	}

	/**
	 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft
	 * idbildungsbericht <code>idbildungsbericht</code>.
	 * 
	 * @return Die absolute Max. Grösse für die Eigenschaft
	 */
	public static int getIdbildungsberichtAttributeSize() {

		return 11;
	}

	/**
	 * Dieser Setter setzt die Eigenschaft idbildungsbericht <code>idbildungsbericht</code> auf einen
	 * bestimmten
	 * Wert.
	 * 
	 * @param idbildungsbericht
	 *            Der Wert der Eigenschaft.
	 */
	public void setIdbildungsbericht(int idbildungsbericht) {

		this.idbildungsbericht = idbildungsbericht;
	}

	/**
	 * Dieser Getter liefert den aktuellen Wert der Eigenschaft idbildungsbericht <code>idbildungsbericht</code>.
	 * 
	 * @return Der aktuelle Wert der Eigenschaft.
	 */
	public int getIdbildungsbericht() {

		return idbildungsbericht;
	}

	/**
	 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft
	 * lastchange <code>lastchange</code>.
	 * 
	 * @return Die absolute Max. Grösse für die Eigenschaft
	 */
	public static int getLastchangeAttributeSize() {

		return 19;
	}

	/**
	 * Dieser Setter setzt die Eigenschaft lastchange <code>lastchange</code> auf einen bestimmten
	 * Wert.
	 * 
	 * @param lastchange
	 *            Der Wert der Eigenschaft.
	 */
	public void setLastchange(String lastchange) {

		this.lastchange = lastchange;
	}

	/**
	 * Dieser Getter liefert den aktuellen Wert der Eigenschaft lastchange <code>lastchange</code>.
	 * 
	 * @return Der aktuelle Wert der Eigenschaft.
	 */
	public String getLastchange() {

		return lastchange;
	}

	/**
	 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft
	 * deleted <code>deleted</code>.
	 * 
	 * @return Die absolute Max. Grösse für die Eigenschaft
	 */
	public static int getDeletedAttributeSize() {

		return 1;
	}

	/**
	 * Dieser Setter setzt die Eigenschaft deleted <code>deleted</code> auf einen bestimmten Wert.
	 * 
	 * @param deleted
	 *            Der Wert der Eigenschaft.
	 */
	public void setDeleted(String deleted) {

		this.deleted = deleted;
	}

	/**
	 * Dieser Getter liefert den aktuellen Wert der Eigenschaft deleted <code>deleted</code>.
	 * 
	 * @return Der aktuelle Wert der Eigenschaft.
	 */
	public String getDeleted() {

		return deleted;
	}
	
	/**
	 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft bewertungbemerkung <code>bewertungbemerkung</code>.
	 * 
	 * @return Die absolute Max. Grösse für die Eigenschaft
	 */
	public static int getBewertungbemerkungAttributeSize() {

		return 12000;
	}

	/**
	 * Dieser Setter setzt die Eigenschaft bewertungbemerkung <code>bewertungbemerkung</code> auf einen bestimmten Wert.
	 * 
	 * @param bewertungbemerkung
	 *            Der Wert der Eigenschaft.
	 */
	public void setBewertungbemerkung(String bewertungbemerkung) {

		this.bewertungbemerkung = bewertungbemerkung;
	}

	/**
	 * Dieser Getter liefert den aktuellen Wert der Eigenschaft
	 * bewertungbemerkung <code>bewertungbemerkung</code>.
	 * 
	 * @return Der aktuelle Wert der Eigenschaft.
	 */
	public String getBewertungbemerkung() {

		return bewertungbemerkung;
	}

	public PreparedStatement getPreparedStatement(ConnectedToDatabase connection)
			throws SQLException, Exception {

		// Only the connection is taken from the argument. The statement built from it goes back to
		// the caller, who runs and closes it.
		Connection databaseConnection = connection.getConnection();
		String sqlStatement = "";

		// Both SQL texts place their four placeholders in the same order (score, remark,
		// idbildungsbericht, idkompetenz), so the one set of setInt and setString calls below fits
		// either text.
		if (flag == PREPARE_NEW_FLAG) {

			sqlStatement = "INSERT INTO " + tableName
					+ " (Bewertungct, Bewertungbemerkung, Idbildungsbericht, idkompetenz)" +
					" VALUES (" +
					"?, ?, ?, ?)" + ";";
		} else if (flag == PREPARE_UPDATE_FLAG) {

			sqlStatement = "UPDATE " + tableName +
							" SET bewertungct = ?, bewertungbemerkung = ?" +
							" WHERE idbildungsbericht = ? AND idkompetenz = ?" + ";";
		}
		if (!sqlStatement.equals("")) {

			// RETURN_GENERATED_KEYS lets the caller read the key created by an INSERT through
			// getGeneratedKeys.
			PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement, Statement.RETURN_GENERATED_KEYS);

			preparedStatement.setInt(1, bewertungct);
			// The remark goes in as a parameter, so its quotes need no doubling here, unlike in
			// setFlag.
			preparedStatement.setString(2, bewertungbemerkung);
			preparedStatement.setInt(3, idbildungsbericht);
			preparedStatement.setInt(4, idkompetenz);
			return preparedStatement;
		} else {
			// Any other flag, including SELECT_BY_BILDUNGSBERICHT, leaves the SQL text empty and
			// ends in this exception.
			throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
		}

	}

	/**
	 * <br><br>
	 * Setzt die Attribute dieser Instanz mit den Daten aus
	 * der Datenbank initial auf. Beispiel:
	 * in dieser setResponse() Methode der Klasse Kompetenzbewertung wird mittels ResultSet <code>rs</code>
	 * alle Attribute der internen vector <code>vecXSOS</code> initialisiert.
	 * 
	 * @param rs
	 *            Mit ResultSet <code>rs</code> übergebene Antwort beim Selektieren
	 *            von der Datenbank.
	 * @throws Exception
	 *             Exception
	 * @throws DaldaDexException
	 *             DaldaDexException
	 */
	public void setResponse(ResultSet rs)
			throws DaldaDexException, Exception {

		// Empties the list from getObjects() before the new rows are collected.
		getObjects().removeAllElements();

		String kompetenzbewertungid;
		String kompetenzbewertungIdkompetenz;
		String kompetenzbewertungBewertungct;
		String kompetenzbewertungIdbildungsbericht;
		String kompetenzbewertungLastchange;
		String kompetenzbewertungDeleted;
		String kompetenzbewertungBewertungbemerkung;

		boolean dataNotFound = true;

		try {
			while (rs.next()) {
				// All columns are read as text, and the two ids and the score are turned into int
				// with Integer.parseInt. A NULL or non-numeric value makes parseInt throw
				// NumberFormatException, which the catch below prints, so reading stops at that
				// row.
				kompetenzbewertungid = rs.getString("kompetenzbewertungid");
				kompetenzbewertungIdkompetenz = rs.getString("Idkompetenz");
				kompetenzbewertungBewertungct = rs.getString("Bewertungct");
				kompetenzbewertungIdbildungsbericht = rs.getString("Idbildungsbericht");
				kompetenzbewertungLastchange = rs.getString("Lastchange");
				kompetenzbewertungDeleted = rs.getString("Deleted");
				kompetenzbewertungBewertungbemerkung = rs.getString("Bewertungbemerkung");

				// Aus den Datenbankdaten wird jeweils ein neues Objekt
				// gebildet und in den Vector vecXSOS
				// hinzugefuegt.
				vecXSOS.add(new Kompetenzbewertung(kompetenzbewertungid,
						Integer.parseInt(kompetenzbewertungIdkompetenz),
						Integer.parseInt(kompetenzbewertungBewertungct),
						Integer.parseInt(kompetenzbewertungIdbildungsbericht),
						kompetenzbewertungLastchange,
						kompetenzbewertungDeleted,
						kompetenzbewertungBewertungbemerkung));

				dataNotFound = false;
			}
			// Wenn keine Daten gefunden wurden, wird die ID auf null gesetzt.
			if (dataNotFound) {
				// No row: the id is set to null, and the other fields keep their earlier values.
				super.setID(null);
			}

			// Wenn nur ein Objekt gefunden wurde, werden alle Attribute
			// direkt gesetzt und der zwischengespeicherte Vector
			// geloescht.
			if (vecXSOS.size() == 1) {

				// Exactly one row: all seven values are copied into this instance. With two or
				// more rows the fields here stay unchanged.
				Kompetenzbewertung tempKompetenzbewertung = vecXSOS.get(0);

				id = tempKompetenzbewertung.getID();
				idkompetenz = tempKompetenzbewertung.getIdkompetenz();
				bewertungct = tempKompetenzbewertung.getBewertungct();
				idbildungsbericht = tempKompetenzbewertung.getIdbildungsbericht();
				lastchange = tempKompetenzbewertung.getLastchange();
				deleted = tempKompetenzbewertung.getDeleted();
				bewertungbemerkung = tempKompetenzbewertung.getBewertungbemerkung();

				// After a single-row copy vecXSOS is null, so it only serves as a result list when
				// zero or several rows came back.
				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Failures are printed to standard output and not rethrown, so rows read before the
			// failure stay in vecXSOS.
			System.out.println("Fehler Kompetenzbewertung.setResponse(): "
					+ getClass().getName() + ": " + exc.toString());
		}
	}

	/**
	 * Diese Methode überprüft ob die übergebene Instanz <code>obj</code> gleich der
	 * Instanz der aktuellen Datenbank
	 * ID ist. Beispiel:
	 * <code>object1.equals(object2)</code>
	 * 
	 * @param obj
	 *            Die zu überprüfende Instanz.
	 * @return Es wird <code>true</code> zurückgeliefert, falls die übergebene Instanz
	 *         die
	 *         gleiche
	 *         DB-ID besitzt und ansonsten <code>false</code>.
	 */

	public boolean equals(Object obj) {

		if (obj instanceof XSOS) {

			// Equality rests only on getID(), not on idkompetenz or idbildungsbericht.
			return getID().equals(((Kompetenzbewertung) obj).getID());
		} else
			return super.equals(obj);
	}

	@Override
	public String toString() {

		// Prints the id and the lastchange text; a null id appears as the text null.
		return String.valueOf(getID()) + " - " + getLastchange();
	}
}
