/*
 * Maps the kompetenz table and also acts as an inner node of a Swing tree whose children are the
 * Unterkompetenz objects in unterkompetenzen. setFlag turns the current fields into a SELECT of
 * all rows, an INSERT, an UPDATE or a hard DELETE via the inherited addStatement, so setters must
 * run before it. Rows come back either through setResponse, which fills vecXSOS or this instance,
 * or one at a time through the static getKompetenzFromResultSet. The child list and
 * begruendungText never reach the database, and the parent link is kept out of serialization.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.KompetenzTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import org.apache.log4j.Priority;

/**
 * Klasse Kompetenz erbt von AbstractXSOS und implementiert das Interface KompetenzTableDefinition. Die Klasse bildet die Tabelle kompetenz der Datenbank ab.
 */
public class Kompetenz
		extends AbstractXSOS<Kompetenz> implements
		DaldaDexTreeChild,
		KompetenzTableDefinition,
		TreeNode {

	private String kompetenzname;

	/**
	 * Vector vom nicht persistenten Typ <code>Unterkompetenz</code> für das Zusammensetzen der Unterkompetenzen für eine Kompetenz.
	 * Attribut vom nicht persistenten Typ <code>String</code> für die Begründung des Users.
	 * Attribut vom Typ <code>String</code> für den PDF Pfad des Bildungsberichtes.
	 * Attribut vom Typ <code>float</code> für die Bildungsbericht Nummer.
	 */
	private Vector<Unterkompetenz> unterkompetenzen; // nicht persistent
	/**
	 * Starts as empty text. It is not part of any statement and is not read from a ResultSet.
	 */
	private String begruendungText = "";
	private String bildungsberichtpdfmap;
	/**
	 * Written into statements as quoted text, so 2.5f becomes '2.5', and read back with getFloat.
	 */
	private float bildungsberichtnummer;

	/**
	 * transient keeps the parent out of Java serialization. It stays null until setParent is
	 * called.
	 */
	private transient TreeNode parent;

	/**
	 * Dieser De-Konstruktor erzeugt ein neues Objekt Kompetenz und setzt alle
	 * Attribute auf Standardwerte.
	 */
	public Kompetenz() {

		// Defaults are id "-1", an empty name and map text, the number 0 and an empty child list.
		this("-1", "", "", 0);
	}

	/**
	 * Dieser Konstruktor erzeugt ein neues Objekt Kompetenz.
	 * 
	 * @param id Das Primärschlüsselfeld im String Format.
	 * @param kompetenzname Der Name der Kompetenz im String Format.
	 * @param bildungsberichtpdfmap Die Bildungsberichts Map des PDF Berichts.
	 * @param bildungsberichtnummer Die Nummer des Bildungsberichtes.
	 */
	public Kompetenz(String id, String kompetenzname, String bildungsberichtpdfmap, float bildungsberichtnummer) {

		super(id, "kompetenz");
		// Every instance, including each one built in setResponse, gets its own empty child list,
		// so the tree methods below never meet a null list.
		this.unterkompetenzen = new Vector<Unterkompetenz>();

		this.kompetenzname = kompetenzname;
		this.bildungsberichtpdfmap = bildungsberichtpdfmap;
		this.bildungsberichtnummer = bildungsberichtnummer;
	}

	public void setFlag(int flag) {

		super.setFlag(flag);

		// SELECT
		if (flag == GET_FLAG) {

			// Reads every row of the table without a WHERE clause.
			super.addStatement("SELECT * FROM "
					+ tableName
					+ ";", true);
		}

		// INSERT
		else if (flag == NEW_FLAG) {

			// The key column is not listed. Name and map are escaped and quoted, and the number is
			// quoted too.
			super.addStatement("INSERT INTO " + tableName
					+ " (kompetenzname, bildungsberichtpdfmap,bildungsberichtnummer )"
					+ " VALUES ('" + escapeSql(kompetenzname) + "', '"
					+ escapeSql(bildungsberichtpdfmap) + "', '" + bildungsberichtnummer + "')" + ";", true);
		}

		// UPDATE
		else if (flag == UPDATE_FLAG) {

			// Sets kompetenzid to the id field and filters by getID(). Both are written unquoted,
			// so the key has to be numeric text.
			super.addStatement("UPDATE " + tableName + " SET "
					+ "kompetenzid" + " = " + id + ", "
					+ "kompetenzname" + " = '" + escapeSql(kompetenzname) + "', "
					+ "bildungsberichtpdfmap" + " = '" + escapeSql(bildungsberichtpdfmap) + "', " + "bildungsberichtnummer" + " = '"
					+ bildungsberichtnummer + "' WHERE " + "kompetenzid" + " = " + getID() + ";", true);
		}

		// DELETE
		else if (flag == DELETE_FLAG) {

			// Removes the row itself, unlike the Kitakind delete, which only marks the row.
			super.addStatement("DELETE FROM " + tableName
					+ " WHERE " + "kompetenzid" + " = " + getID() + ";", true);
		}
	}

	/**
	 * Doubles backslashes and single quotes, so it's becomes it''s; null is returned as null.
	 */
	private static String escapeSql(String value) {

		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Methode die ein Kompetenz-Objekt aus dem ResultSet erstellt
	 * 
	 * @param rs Das ResultSet aus dem die Kompetenz erstellt wird
	 * @return Ein Kompetenz-Objekt mit den Daten aus dem ResultSet
	 * @throws SQLException Wenn eine SQLException auftritt
	 */
	public static Kompetenz getKompetenzFromResultSet(ResultSet rs) throws SQLException {

		// Reads only the row the cursor is on now. The caller must already have called rs.next()
		// and stays in charge of moving the cursor.
		try {
			String kompetenzid = rs.getString("kompetenzid");
			String kompetenzname = rs.getString("kompetenzname");

			String kompetenzBildungsberichtpdfmap = rs.getString("bildungsberichtpdfmap");
			float kompetenzBildungsberichtnummer = rs.getFloat("bildungsberichtnummer");

			return new Kompetenz(kompetenzid, kompetenzname, kompetenzBildungsberichtpdfmap, kompetenzBildungsberichtnummer);
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Kompetenz.class,
					"Objekt war null!", nullPointerException);
			throw nullPointerException;
		} catch (SQLException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Kompetenz.class,
					"SQLException aufgetreten!", exception);
			throw exception;
		}
	}

	/**
	 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft
	 * kompetenzname <code>kompetenzname</code>.
	 * 
	 * @return Die absolute Max. Grösse für die Eigenschaft
	 */
	public static int getKompetenznameAttributeSize() {

		return 100;
	}

	/**
	 * Dieser Setter setzt die Eigenschaft kompetenzname <code>kompetenzname</code> auf einen bestimmten
	 * Wert.
	 * 
	 * @param kompetenzname
	 *            Der Wert der Eigenschaft.
	 */
	public void setKompetenzname(String kompetenzname) {

		this.kompetenzname = kompetenzname;
	}

	/**
	 * Dieser Getter liefert den aktuellen Wert der Eigenschaft kompetenzname <code>kompetenzname</code>.
	 * 
	 * @return Der aktuelle Wert der Eigenschaft.
	 */
	public String getKompetenzname() {

		return kompetenzname;
	}

	/**
	 * Dieser Getter liefert den aktuellen String wert der Eigenschaft <code>begruendungText</code>.
	 * Hier ist es möglich die Begründung des Users mit<br />
	 * <code> Kompetenz kompetenz = new Kompetenz();</code><br />
	 * <code> String begruendungText = kompetenz.getBegruendungText();</code><br />
	 * auszulesen.
	 * 
	 * @return der aktuelle String inhalt der begruendungText Eigenschaft.
	 */
	public String getBegruendungText() {

		return begruendungText;
	}

	/**
	 * Dieser Setter mit Parameter <code>begruendungText</code> setzt den String Inhalt der a
	 * ktuellen Eigenschaft <code>begruendungText</code>.
	 * 
	 * @param begruendungText
	 *            Beinhaltet die Begründung die der User Angegeben hat.
	 */
	public void setBegruendungText(String begruendungText) {

		this.begruendungText = begruendungText;
	}

	/**
	 * Dieser Setter bekommt einen String <code>bildungsberichtpdfmap</code> mitgegeben und setzt
	 * die Attributsdaten bei der Eigenschaft <code>bildungsberichtpdfmap</code> auf einen bestimmten Wert.
	 * 
	 * @param bildungsberichtpdfmap Dieser String beinhaltet die Bildungsbericht Map in dem PDF's gespeichert werden.
	 */
	public void setBildungsberichtpdfmap(String bildungsberichtpdfmap) {

		this.bildungsberichtpdfmap = bildungsberichtpdfmap;
	}

	
	/**
	 * Dieser Setter bekommt einen float <code>bildungsberichtnummer</code> mitgegeben und setzt
	 * die Attributsdaten bei der Eigenschaft <code>bildungsberichtnummer</code> auf einen bestimmten Wert.
	 * 
	 * @param bildungsberichtnummer Dieser float beinhaltet die Nummer des Bildungsberichtes.
	 */
	public void setBildungsberichtnummer(float bildungsberichtnummer) {

		this.bildungsberichtnummer = bildungsberichtnummer;
	}

	/**
	 * Dieser Getter liefert den aktuellen float Wert der Eigenschaft <code>bildungsberichtnummer</code>.
	 * Hier ist es möglich die Nummer des Bildungsberichtes mit<br />
	 * <code> Kompetenz kompetenz = new Kompetenz();</code><br />
	 * <code> float bildungsberichtnummer = kompetenz.getBildungsberichtnummer();</code><br />
	 * auszulesen.
	 * 
	 * @return der aktuelle float inhalt der bildungsberichtnummer Eigenschaft.
	 */
	public float getBildungsberichtnummer() {

		return bildungsberichtnummer;
	}

	/**
	 * Dieser Getter liefert den aktuellen String Wert der Eigenschaft <code>bildungsberichtpdfmap</code>.
	 * Hier ist es möglich die PDF File Map mit:<br />
	 * <code> Kompetenz k = new Kompetenz(); </code><br />
	 * <code> String bildungsberichtpdfmap = k.getBildungsberichtpdfmap(); </code><br />
	 * auszulesen.
	 * 
	 * @return der aktuelle String inhalt der bildungsberichtpdfmap Eigenschaft.
	 */
	public String getBildungsberichtpdfmap() {

		return bildungsberichtpdfmap;
	}

	/**
	 * <br><br>
	 * Setzt die Attribute dieser Instanz mit den Daten aus
	 * der Datenbank initial auf. Beispiel:
	 * in dieser setResponse() Methode der Klasse Kompetenz wird mittels ResultSet
	 * <code>rs</code>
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

		String kompetenzid;
		String kompetenzKompetenzname;
		String kompetenzBildungsberichtpdfmap;
		float kompetenzBildungsberichtnummer;

		boolean dataNotFound = true;

		try {
			while (rs.next()) {

				kompetenzid = rs.getString("kompetenzid");
				// JDBC matches column labels without regard to case, so Kompetenzname finds the
				// column kompetenzname.
				kompetenzKompetenzname = rs.getString("Kompetenzname");
				kompetenzBildungsberichtpdfmap = rs.getString("Bildungsberichtpdfmap");
				kompetenzBildungsberichtnummer = rs.getFloat("Bildungsberichtnummer");

				// Aus den Datenbankdaten wird jeweils ein neues Objekt
				// gebildet und in den Vector vecXSOS
				// hinzugefuegt.
				vecXSOS.add(new Kompetenz(kompetenzid,
						kompetenzKompetenzname, kompetenzBildungsberichtpdfmap, kompetenzBildungsberichtnummer));

				dataNotFound = false;
			}
			// Wenn keine Daten gefunden wurden, wird die ID auf null gesetzt.
			if (dataNotFound) {
				// No row: the id is set to null, and the other fields keep their earlier values.
				super.setID(null);
			}

			// Wenn nur ein Objekt gefunden wurde, werden seine Daten
			// direkt gesetzt und der zwischengespeicherte Vector
			// geloescht.
			if (vecXSOS.size() == 1) {

				// One row: id, name, map and number are copied in, while unterkompetenzen,
				// begruendungText and parent keep what they held.
				Kompetenz tempKompetenz = vecXSOS.get(0);

				id = tempKompetenz.getID();
				kompetenzname = tempKompetenz.getKompetenzname();
				bildungsberichtpdfmap = tempKompetenz.getBildungsberichtpdfmap();
				bildungsberichtnummer = tempKompetenz.getBildungsberichtnummer();

				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Failures are printed and not rethrown, so rows read before the failure stay in
			// vecXSOS.
			System.out.println("Fehler Kompetenz.setResponse(): "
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

		// Both checks must hold before the cast, so only another Kompetenz is compared by id;
		// anything else goes to the base equals.
		if (obj instanceof XSOS
				&& obj instanceof Kompetenz) {

			return getID().equals(((Kompetenz) obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	public String toString() {

		// String.valueOf writes a null id, as left by an empty setResponse, as the text null.
		return String.valueOf(getID()) + " - " + getKompetenzname();
	}

	public Vector<Unterkompetenz> getUnterkompetenzen() {

		return unterkompetenzen;
	}

	public String getDisplayName() {

		return getKompetenzname();
	}

	public DaldaDexTreeChild getChild(int index) {

		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to
		// getChildCount()-1; getChildAt behaves the same way.
		return unterkompetenzen.get(index);
	}

	public int getChildCount() {

		return unterkompetenzen.size();
	}

	public int getIndexOfChild(Object child) {

		// indexOf compares using equals and returns -1 when the child is not in the list; getIndex
		// works the same way.
		return unterkompetenzen.indexOf(child);
	}

	public boolean isLeaf() {

		// A competence with no children counts as a leaf, even though getAllowsChildren always
		// returns true.
		return unterkompetenzen.size() == 0;
	}

	public TreeNode getChildAt(int childIndex) {

		return unterkompetenzen.get(childIndex);
	}

	public TreeNode getParent() {

		return parent;
	}

	public void setParent(TreeNode parent) {

		this.parent = parent;
	}

	public int getIndex(TreeNode node) {

		return unterkompetenzen.indexOf(node);
	}

	public boolean getAllowsChildren() {

		return true;
	}

	@SuppressWarnings("unchecked")
	public Enumeration children() {

		// Enumerates the child Vector itself rather than a copy.
		return unterkompetenzen.elements();
	}
}
