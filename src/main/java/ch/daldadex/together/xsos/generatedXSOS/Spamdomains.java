/*
 * Maps one row of the spam domain table: the domain name, plus the record ID held by AbstractXSOS.
 * setResponse fills the object from a query result. One row is copied into this instance; several
 * rows stay as separate instances in vecXSOS. setFlag builds one INSERT, UPDATE or DELETE
 * statement from the current fields and passes it to addStatement, so the fields must be set
 * before the flag.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**Eine Zeile der Tabelle spamdomains aus der Datenbank.
 */
public class Spamdomains extends AbstractXSOS<Spamdomains> {

	/** Die Domainname */
	private String domainname;

	/** Konstruktor von Spamdomains
	 * 
	 */
	public Spamdomains() {
		// The no-argument form starts from the ID "-1" and an empty domain name.
		this("-1", "");
	}

	/** Konstruktor von Spamdomains
	 * 
	 * @param spamdomainsID die ID des Datensatzes.
	 * @param Domainname der Domainname.
	 */
	public Spamdomains(String spamdomainsID, String Domainname ) {
		super(spamdomainsID, "SPAMDOMAINS");
		domainname = Domainname;
	}

	/** Setzt informiert das Objekt darüber, was in der Datenbank
	 * gespeichert werden muss.
	 * 
	 * @param flag <code>3</code> (Insert), <code>4</code> (Update)
	 * oder <code>5</code> (Delete)
	 */
	@Override
	public void setFlag(int flag) {
		// The base class gets the flag first, and the statement is built afterwards; any other
		// flag value builds no statement here.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			super.addStatement("INSERT INTO " + tableName
					+ " (Domainname) VALUES ("
					+ "'" + escape(domainname) + "'"
					+ ");", true);
		} else if (flag == UPDATE_FLAG) {
			// SET writes the field id back into the key column, while WHERE picks the row by
			// getID().
			super.addStatement("UPDATE " + tableName
					+ " SET spamdomainsid = " + id
					+ ", Domainname = " + "'" + escape(domainname) + "'"
					+ " WHERE spamdomainsID = " + getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			super.addStatement("DELETE FROM " + tableName
					+ " WHERE spamdomainsID = " + getID() + ";", true);
		}
	}

	/**
	 * Doubles every backslash and every single quote so the value stays inside its quoted literal,
	 * e.g. a'b becomes a''b; String.valueOf turns a null field into the text null.
	 */
	private static String escape(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	/** Liefert die Attributsbreite des Feldes <i>Domainname</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getDomainnameAttributeSize() {
		return 50;
	}
	
	/** *********************** setDomainname ******************************
	 * 
	 * @param Domainname
	 */ 
	public void setDomainname(String Domainname) {
		domainname = Domainname;
	}

	/** *********************** getDomainname ******************************
	 * 
	 * @return Domainname
	 */ 
	public String getDomainname() {
		return domainname;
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
		// Empties the list from getObjects so rows from an earlier query don't mix with this one.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				String spamdomainsID = rs.getString("spamdomainsid");
				String spamdomainsDomainname = rs.getString("Domainname");
				vecXSOS.add(new Spamdomains(
						spamdomainsID, spamdomainsDomainname));
				dataNotFound = false;
			}
			// No rows: the ID becomes null and the domain name keeps its former value.
			if (dataNotFound){
				super.setID(null);
			}
			// Exactly one row is copied into this object and the list is set to null; with two or
			// more rows the list keeps them all and this object's own fields stay as they were.
			if (vecXSOS.size() == 1) {
				Spamdomains tempSpamdomains = vecXSOS.get(0);

				id = tempSpamdomains.getID();

				domainname = tempSpamdomains.getDomainname();

				vecXSOS = null;
			}
		} catch (Exception exc) {
			// The failure is only printed and the method returns normally; rows read before it
			// remain in the list.
			System.out.println("Fehler Spamdomains.setResponse(): "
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
		if (obj instanceof Spamdomains) {
			return this.getID().equals(((Spamdomains) obj).getID());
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
		return this.getID() + " - " + this.getDomainname();
	}
}
