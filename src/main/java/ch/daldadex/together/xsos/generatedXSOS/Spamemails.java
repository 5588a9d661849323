/*
 * Maps one row of the spam mail address table: a single address next to the ID kept by
 * AbstractXSOS. setResponse reads a query result into new instances in vecXSOS and, when exactly
 * one row came back, copies it into this object. setFlag turns the current address and ID into an
 * SQL statement for insert, update or delete and hands it to addStatement, so setMailaddress must
 * come before the flag.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**Eine Zeile der Tabelle spamemails aus der Datenbank.
 */
public class Spamemails extends AbstractXSOS<Spamemails> {

	/** Die Mailaddress */
	private String mailaddress;

	/** Konstruktor von Spamemails
	 * 
	 */
	public Spamemails() {
		// Defaults are the ID "-1" and an empty address.
		this("-1", "");
	}

	/** Konstruktor von Spamemails
	 * 
	 * @param spamemailsID die ID des Datensatzes.
	 * @param Mailaddress die Mailadresse.
	 */
	public Spamemails(String spamemailsID, String Mailaddress ) {
		super(spamemailsID, "SPAMEMAILS");
		mailaddress = Mailaddress;
	}

	/** Setzt informiert das Objekt darüber, was in der Datenbank
	 * gespeichert werden muss.
	 * 
	 * @param flag <code>3</code> (Insert), <code>4</code> (Update)
	 * oder <code>5</code> (Delete)
	 */
	@Override
	public void setFlag(int flag) {
		// The flag reaches the base class before the matching statement is queued; unknown flags
		// add nothing here.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// Only the address column is written, so the statement carries no ID.
			super.addStatement("INSERT INTO " + tableName
					+ " (Mailaddress) VALUES ("
					+ "'" + escape(mailaddress) + "'"
					+ ");", true);
		} else if (flag == UPDATE_FLAG) {
			// The key column is set from the field id, and the row is chosen by getID().
			super.addStatement("UPDATE " + tableName
					+ " SET spamemailsid = " + id
					+ ", Mailaddress = " + "'" + escape(mailaddress) + "'"
					+ " WHERE spamemailsID = " + getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			super.addStatement("DELETE FROM " + tableName
					+ " WHERE spamemailsID = " + getID() + ";", true);
		}
	}

	/**
	 * Backslashes and single quotes are doubled, so x'y is sent as 'x''y'; a null field becomes
	 * the text null.
	 */
	private static String escape(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	/** Liefert die Attributsbreite des Feldes <i>Mailaddress</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getMailaddressAttributeSize() {
		// Fixed at 100; setMailaddress stores longer values unchanged.
		return 100;
	}
	
	/** *********************** setMailaddress ******************************
	 * 
	 * @param Mailaddress
	 */ 
	public void setMailaddress(String Mailaddress) {
		mailaddress = Mailaddress;
	}

	/** *********************** getMailaddress ******************************
	 * 
	 * @return Mailaddress
	 */ 
	public String getMailaddress() {
		return mailaddress;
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
		// Clearing first keeps results from an earlier call out of this one.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				String spamemailsID = rs.getString("spamemailsid");
				String spamemailsMailaddress = rs.getString("Mailaddress");
				vecXSOS.add(new Spamemails(
						spamemailsID, spamemailsMailaddress));
				dataNotFound = false;
			}
			// An empty result clears the ID to null but leaves mailaddress untouched.
			if (dataNotFound){
				super.setID(null);
			}
			// With a single row its values move into this object and the list is set to null; with
			// more rows they stay only in the list.
			if (vecXSOS.size() == 1) {
				Spamemails tempSpamemails = vecXSOS.get(0);

				id = tempSpamemails.getID();

				mailaddress = tempSpamemails.getMailaddress();

				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Exceptions are printed and swallowed, so rows read before the failure remain in the
			// list.
			System.out.println("Fehler Spamemails.setResponse(): "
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
		if (obj instanceof Spamemails) {
			return this.getID().equals(((Spamemails) obj).getID());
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
		return this.getID() + " - " + this.getMailaddress();
	}

}
