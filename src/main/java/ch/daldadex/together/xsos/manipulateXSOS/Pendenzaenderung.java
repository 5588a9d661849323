/*
 * Maps one row of the pendenzaenderung table, a change record that belongs to a Pendenz, to an
 * object and builds its SQL. Fields are set first; setFlag then builds a single statement from
 * their current values and registers it with the base class. setResponse turns the returned rows
 * back into Pendenzaenderung objects. When the stored flag is
 * GET_PENDENZAENDERUNGEN_BY_PENDENZ_ID, it also attaches a Person holding the author's name. One
 * row is copied onto this instance, while several rows stay in the list.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.PendenzaenderungTableDefinition;

import java.sql.ResultSet;

/**
 * Klasse für Pendenzaenderung
 */
public class Pendenzaenderung extends AbstractXSOS<Pendenzaenderung> implements PendenzaenderungTableDefinition {
	private int idpendenz;
	private int iderfasser;
	private String aenderungsdatum;
	private int status;
	private String lastchange;
	private String deleted;
	/**
	 * Set only by setResponse for the by-Pendenz query; it holds the author's ID and name, not a
	 * full person record.
	 */
	private Person aenderungsAutor;

	public static final int GET_PENDENZAENDERUNGEN_BY_PENDENZ_ID = 66;

	public Pendenzaenderung() {
		// Delegates with id "-1", zero numbers and empty strings, so String fields start out
		// non-null.
		this("-1", 0, 0, "", 0, "", "");
	}

	public Pendenzaenderung(String id, int idpendenz, int iderfasser, String aenderungsdatum, int status, String lastchange, String deleted) {
		super(id, "pendenzaenderung");
		this.idpendenz = idpendenz;
		this.iderfasser = iderfasser;
		this.aenderungsdatum = aenderungsdatum;
		this.status = status;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	@Override
	public void setFlag(int flag) {
		// The flag is stored before the statement is built, because setResponse reads this.flag to
		// know whether the person columns are present.
		super.setFlag(flag);
		if (flag == NEW_FLAG)
			super.addStatement("INSERT INTO " + tableName + " (Idpendenz, Iderfasser, Aenderungsdatum, Status) VALUES (" + this.idpendenz + ", " + this.iderfasser + ", '" + escapeSqlLiteral(this.aenderungsdatum) + "', " + this.status + ")" + ";", true);

		else if (flag == UPDATE_FLAG)
			super.addStatement("UPDATE " + tableName + " SET pendenzaenderungid = " + this.id + ", Idpendenz = " + this.idpendenz + ", Iderfasser = " + this.iderfasser + ", Aenderungsdatum = '" + escapeSqlLiteral(this.aenderungsdatum) + "', Status = " + this.status + ", Lastchange = '" + escapeSqlLiteral(this.lastchange) + "', Deleted = '" + escapeSqlLiteral(this.deleted) + "' WHERE pendenzaenderungID = " + getID() + ";", true);

		else if (flag == DELETE_FLAG)
			super.addStatement("DELETE FROM " + tableName + " WHERE pendenzaenderungID = " + getID() + ";", true);

		else if (flag == GET_PENDENZAENDERUNGEN_BY_PENDENZ_ID)
			super.addStatement("SELECT pendenzaenderung.pendenzaenderungid, pendenzaenderung.idpendenz, pendenzaenderung.iderfasser, pendenzaenderung.aenderungsdatum, pendenzaenderung.status, pendenzaenderung.lastchange, pendenzaenderung.deleted,  person.vorname,  person.nachname FROM pendenzaenderung LEFT JOIN person ON personid = iderfasser WHERE idpendenz = " + getIdpendenz() + ";", true);
	}

	/**
	 * Doubles backslashes and then single quotes, so it's becomes it''s in the literal. A null
	 * value becomes the text "null".
	 */
	private static String escapeSqlLiteral(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	public static int getIdpendenzAttributeSize() {
		return 11;
	}

	public void setIdpendenz(int idpendenz) {
		this.idpendenz = idpendenz;
	}

	public int getIdpendenz() {
		return this.idpendenz;
	}

	public static int getIderfasserAttributeSize() {
		return 11;
	}

	public void setIderfasser(int iderfasser) {
		this.iderfasser = iderfasser;
	}

	public int getIderfasser() {
		return this.iderfasser;
	}

	public static int getAenderungsdatumAttributeSize() {
		return 19;
	}

	public void setAenderungsdatum(String aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	public String getAenderungsdatum() {
		return this.aenderungsdatum;
	}

	public static int getStatusAttributeSize() {
		return 11;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return this.status;
	}

	public static int getLastchangeAttributeSize() {
		return 19;
	}

	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	public String getLastchange() {
		return this.lastchange;
	}

	public static int getDeletedAttributeSize() {
		return 1;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public String getDeleted() {
		return this.deleted;
	}

	public Person getAenderungsAutor() {
		return this.aenderungsAutor;
	}

	public void setAenderungsAutor(Person aenderungsAutor) {
		this.aenderungsAutor = aenderungsAutor;
	}

	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				String pendenzaenderungid = rs.getString("pendenzaenderungid");
				String pendenzaenderungIdpendenz = rs.getString("Idpendenz");
				String pendenzaenderungIderfasser = rs.getString("Iderfasser");
				String pendenzaenderungAenderungsdatum = rs.getString("Aenderungsdatum");
				String pendenzaenderungStatus = rs.getString("Status");
				String pendenzaenderungLastchange = rs.getString("Lastchange");
				String pendenzaenderungDeleted = rs.getString("Deleted");
				if (this.flag == GET_PENDENZAENDERUNGEN_BY_PENDENZ_ID) {
					// The author columns are read by their table-qualified labels, matching the
					// select list of the by-Pendenz query.
					String pendenzaenderungVorname = rs.getString("person.vorname");
					String pendenzaenderungautorNachname = rs.getString("person.nachname");
					Pendenzaenderung pendenzaenderung = new Pendenzaenderung(pendenzaenderungid, Integer.parseInt(pendenzaenderungIdpendenz), Integer.parseInt(pendenzaenderungIderfasser), pendenzaenderungAenderungsdatum, Integer.parseInt(pendenzaenderungStatus), pendenzaenderungLastchange, pendenzaenderungDeleted);
					Person pendenzaenderungAutor = new Person();
					// The author gets the Iderfasser text as its ID, which is the key the join
					// matched against personid.
					pendenzaenderungAutor.setID(pendenzaenderungIderfasser);
					pendenzaenderungAutor.setVorname(pendenzaenderungVorname);
					pendenzaenderungAutor.setNachname(pendenzaenderungautorNachname);
					pendenzaenderung.setAenderungsAutor(pendenzaenderungAutor);
					this.vecXSOS.add(pendenzaenderung);
				} else {
					this.vecXSOS.add(new Pendenzaenderung(pendenzaenderungid, Integer.parseInt(pendenzaenderungIdpendenz), Integer.parseInt(pendenzaenderungIderfasser), pendenzaenderungAenderungsdatum, Integer.parseInt(pendenzaenderungStatus), pendenzaenderungLastchange, pendenzaenderungDeleted));
				}
				dataNotFound = false;
			}
			if (dataNotFound)
				super.setID(null);
			if (this.vecXSOS.size() == 1) {
				Pendenzaenderung tempPendenzaenderung = this.vecXSOS.get(0);
				// Copying the single row's values, author included, here lets a caller read the
				// result directly from this object once vecXSOS is null.
				this.id = tempPendenzaenderung.getID();
				this.idpendenz = tempPendenzaenderung.getIdpendenz();
				this.iderfasser = tempPendenzaenderung.getIderfasser();
				this.aenderungsdatum = tempPendenzaenderung.getAenderungsdatum();
				this.status = tempPendenzaenderung.getStatus();
				this.lastchange = tempPendenzaenderung.getLastchange();
				this.deleted = tempPendenzaenderung.getDeleted();
				this.aenderungsAutor = tempPendenzaenderung.getAenderungsAutor();
				this.vecXSOS = null;
			}
		} catch (Exception exc) {
			// The exception is only printed, not rethrown. A row that fails Integer.parseInt
			// therefore ends the loop quietly, keeping the rows added before it, and the
			// single-row copy is skipped.
			System.out.println("Fehler Pendenzaenderung.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Any XSOS is cast to Pendenzaenderung, and the two are equal when their getID() strings
		// match.
		if ((obj instanceof XSOS))
			return getID().equals(((Pendenzaenderung) obj).getID());
		return super.equals(obj);
	}

	@Override
	public String toString() {
		// Prints as ID and change date, for example "3 - 2021-05-04 10:00:00".
		return getID() + " - " + getAenderungsdatum();
	}
}
