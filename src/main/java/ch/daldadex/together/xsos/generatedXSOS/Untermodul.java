/*
 * Maps one row of the sub-module table: two module numbers, a last-change text and a deletion
 * marker, plus the ID held by AbstractXSOS. Data comes in through setResponse. It turns each
 * result row into a new instance in vecXSOS and copies the row into this object when only one came
 * back. Data goes out through setFlag, which builds an insert, update or delete from the current
 * fields and queues it with addStatement.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**Eine Zeile der Tabelle untermodul aus der Datenbank.
 */
public class Untermodul extends AbstractXSOS<Untermodul> {

	/** Die Idobermodul */
	private int idobermodul;

	/** Die Iduntermodul */
	private int iduntermodul;

	/** Die Lastchange */
	private String lastchange;

	/** Die Deleted */
	private String deleted;

	/** Konstruktor von Untermodul
	 * 
	 */
	public Untermodul() {
		// Defaults are the ID "-1", zero for both module numbers and empty text for lastchange and
		// deleted.
		this("-1", 0, 0, "", "");
	}

	/** Konstruktor von Untermodul
	 * 
	 * @param untermodulID die ID des Datensatzes.
	 * @param Idobermodul die ID des Obermoduls.
	 * @param Iduntermodul die ID des Untermoduls.
	 * @param Lastchange die letzte Änderung.
	 * @param Deleted das Löschkennzeichen.
	 */
	public Untermodul(String untermodulID, int Idobermodul, int Iduntermodul, String Lastchange, String Deleted ) {
		super(untermodulID, "UNTERMODUL");
		idobermodul = Idobermodul;
		iduntermodul = Iduntermodul;
		lastchange = Lastchange;
		deleted = Deleted;
	}

	/** Setzt informiert das Objekt darüber, was in der Datenbank
	 * gespeichert werden muss.
	 * 
	 * @param flag <code>3</code> (Insert), <code>4</code> (Update)
	 * oder <code>5</code> (Delete)
	 */
	@Override
	public void setFlag(int flag) {
		// The flag is passed to the base class before the statement is built; other flag values
		// add no statement here.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// Both module numbers are inserted unquoted as integers, lastchange and deleted as
			// escaped quoted text; the key column is not listed.
			super.addStatement("INSERT INTO " + tableName
					+ " (Idobermodul, Iduntermodul, Lastchange, Deleted) VALUES ("
					+ idobermodul + ", "
					+ iduntermodul + ", "
					+ "'" + escape(lastchange) + "', "
					+ "'" + escape(deleted) + "'"
					+ ");", true);
		} else if (flag == UPDATE_FLAG) {
			// The key column is rewritten from the field id, and the WHERE clause selects by
			// getID().
			super.addStatement("UPDATE " + tableName
					+ " SET untermodulid = " + id
					+ ", Idobermodul = " + idobermodul
					+ ", Iduntermodul = " + iduntermodul
					+ ", Lastchange = " + "'" + escape(lastchange) + "'"
					+ ", Deleted = " + "'" + escape(deleted) + "'"
					+ " WHERE untermodulID = " + getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			super.addStatement("DELETE FROM " + tableName
					+ " WHERE untermodulID = " + getID() + ";", true);
		}
	}

	/**
	 * Doubling backslashes and single quotes keeps a value such as it's inside its quotes as
	 * it''s; a null field turns into the text null.
	 */
	private static String escape(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	/** Liefert die Attributsbreite des Feldes <i>Idobermodul</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getIdobermodulAttributeSize() {
		return 11;
	}
	
	/** *********************** setIdobermodul ******************************
	 * 
	 * @param Idobermodul
	 */ 
	public void setIdobermodul(int Idobermodul) {
		idobermodul = Idobermodul;
	}

	/** *********************** getIdobermodul ******************************
	 * 
	 * @return Idobermodul
	 */ 
	public int getIdobermodul() {
		return idobermodul;
	}

	/** Liefert die Attributsbreite des Feldes <i>Iduntermodul</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getIduntermodulAttributeSize() {
		return 11;
	}
	
	/** *********************** setIduntermodul ******************************
	 * 
	 * @param Iduntermodul
	 */ 
	public void setIduntermodul(int Iduntermodul) {
		iduntermodul = Iduntermodul;
	}

	/** *********************** getIduntermodul ******************************
	 * 
	 * @return Iduntermodul
	 */ 
	public int getIduntermodul() {
		return iduntermodul;
	}

	/** Liefert die Attributsbreite des Feldes <i>Lastchange</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getLastchangeAttributeSize() {
		// Width 19 for lastchange; setLastchange does not shorten longer values.
		return 19;
	}
	
	/** *********************** setLastchange ******************************
	 * 
	 * @param Lastchange
	 */ 
	public void setLastchange(String Lastchange) {
		lastchange = Lastchange;
	}

	/** *********************** getLastchange ******************************
	 * 
	 * @return Lastchange
	 */ 
	public String getLastchange() {
		return lastchange;
	}

	/** Liefert die Attributsbreite des Feldes <i>Deleted</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getDeletedAttributeSize() {
		// Width 1 for the deletion marker, though setDeleted accepts any string.
		return 1;
	}
	
	/** *********************** setDeleted ******************************
	 * 
	 * @param Deleted
	 */ 
	public void setDeleted(String Deleted) {
		deleted = Deleted;
	}

	/** *********************** getDeleted ******************************
	 * 
	 * @return Deleted
	 */ 
	public String getDeleted() {
		return deleted;
	}

	/** Trägt die Daten von <code>ResultSet rs</code> in dieses Objekt
	 * und in ein Array ein.
	 * 
	 * @param rs SQL Response
	 * @throws DaldaDexException Unterschiedlichste SQL Fehler
	 * @throws Exception Unterschiedlichste Fehler
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Clears the list from getObjects so an earlier result cannot remain in it.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				String untermodulID = rs.getString("untermodulid");
				String untermodulIdobermodul = rs.getString("Idobermodul");
				String untermodulIduntermodul = rs.getString("Iduntermodul");
				String untermodulLastchange = rs.getString("Lastchange");
				String untermodulDeleted = rs.getString("Deleted");
				// Integer.parseInt on both module columns throws for null or non-numeric text. The
				// catch below handles that, and rows already added stay in the list.
				vecXSOS.add(new Untermodul(
						untermodulID, Integer.parseInt(untermodulIdobermodul), Integer.parseInt(untermodulIduntermodul), untermodulLastchange, untermodulDeleted));
				dataNotFound = false;
			}
			// With no rows the ID becomes null and the four fields stay unchanged.
			if (dataNotFound){
				super.setID(null);
			}
			// Exactly one row is copied field by field into this object and the list is set to
			// null. With more rows they remain only in the list.
			if (vecXSOS.size() == 1) {
				Untermodul tempUntermodul = vecXSOS.get(0);

				id = tempUntermodul.getID();

				idobermodul = tempUntermodul.getIdobermodul();

				iduntermodul = tempUntermodul.getIduntermodul();

				lastchange = tempUntermodul.getLastchange();

				deleted = tempUntermodul.getDeleted();

				vecXSOS = null;
			}
		} catch (Exception exc) {
			// The error is printed with the class name and then swallowed, so the caller continues
			// normally.
			System.out.println("Fehler Untermodul.setResponse(): "
					+ getClass().getName() + ": " + exc.toString());
		}
	}

	/** Liefert <code>true</code> wenn die beiden Objekte die gleiche
	 * Verbindung zu einer Tabelle in der Datenbank haben.
	 * Andernfalls <code>false</code>.
	 * 
	 * @param obj Objekt, welches mit diesem Objekt (this) verglichen wird.
	 * @return Wahrheitswert
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Untermodul) {
			// Instances are equal when their IDs are equal as text, whatever their module numbers.
			return this.getID().equals(((Untermodul) obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	/** Liefert die Daten des Objektes als String.
	 * 
	 * @return Daten des Objektes als String
	 */
	@Override
	public String toString(){
		// Shows the ID and lastchange, e.g. "5 - " followed by the stored text.
		return this.getID() + " - " + this.getLastchange();
	}

}
