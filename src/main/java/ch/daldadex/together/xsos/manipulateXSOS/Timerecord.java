/*
 * Maps rows of the TIMERECORD table, each tied to a person by idperson, to objects and turns
 * requests into SQL. setFlag queues the INSERT, UPDATE or DELETE built from the current fields, or
 * one of two selects for the current idperson: all undeleted records, or only today's undeleted
 * ones. idperson must therefore be set before setFlag for either select. setResponse then loads
 * the returned rows into the object list or, for a single row, into this object.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;
import java.time.LocalDateTime;
import java.util.Objects;

public class Timerecord extends AbstractXSOS<Timerecord> {
	private int idperson;
	private String worktimestamp;
	private String clockedin;
	private String lastchange;
	private String deleted;

	/**
	 * Flag values added to the inherited ones. ZEITEN_FLAG selects every undeleted record of the
	 * person, and TIMELOG_FLAG selects only those of the current day.
	 */
	public static final int ZEITEN_FLAG = 360;
	public static final int TIMELOG_FLAG = 420;

	public Timerecord() {
		this("-1", 0, "", "", "", "");
	}

	public Timerecord(String id, int idperson, String worktimestamp, String clockedin, String lastchange,
			String deleted) {
		super(id, "TIMERECORD");
		this.idperson = idperson;
		this.worktimestamp = worktimestamp;
		this.clockedin = clockedin;
		this.lastchange = lastchange;
		this.deleted = deleted;

	}

	@Override
	public void setFlag(int flag) {
		// aktuelles Datum im Format yyyy-MM-dd
		String Datum = String.valueOf(LocalDateTime.now());
		Datum = Datum.substring(0, 10);

		super.setFlag(flag);
		// In the insert, idperson is written as a bare number and every other field as a quoted
		// literal. The TIMELOG_FLAG select uses LIKE '%yyyy-MM-dd%' on worktimestamp, so any
		// timestamp text containing today's date matches whatever its time. Both selects also
		// require deleted = 0.
		if (flag == NEW_FLAG)
			super.addStatement(new StringBuilder().append("INSERT INTO ").append(tableName)
					.append(" (Idperson, Worktimestamp, Clockedin, Lastchange, Deleted)").append(" VALUES (")
					.append(idperson).append(", '").append(worktimestamp).append("', '").append(clockedin)
					.append("', '").append(lastchange).append("', '").append(deleted).append("')").append(";")
					.toString(), true);
		else if (flag == UPDATE_FLAG) {
			super.addStatement("UPDATE " + tableName + " SET timerecordid = " + id + ", Idperson = " + idperson
					+ ", Worktimestamp = '" + worktimestamp + "', Clockedin = '" + clockedin + "', Lastchange = '"
					+ lastchange + "', Deleted = '" + deleted + "' WHERE timerecordID = " + this.getID() + ";", true);
		} else if (flag == DELETE_FLAG)
			super.addStatement("DELETE FROM " + tableName + " WHERE timerecordID = " + this.getID() + ";", true);

		else if (flag == TIMELOG_FLAG)
			super.addStatement(new StringBuilder().append("SELECT * FROM ").append(tableName).append(" WHERE ")
					.append("timerecord").append(".").append("idperson").append(" = ").append(getIdperson())
					.append(" and ").append("worktimestamp").append(" like '%").append(Datum).append("%'")
					.append(" and ").append("timerecord").append(".").append("deleted").append(" = ")
					.append(0).append(";").toString(), true);

		else if (flag == ZEITEN_FLAG)
			super.addStatement(new StringBuilder().append("SELECT * FROM ").append(tableName).append(" WHERE ")
					.append("timerecord").append(".").append("idperson").append(" = ").append(getIdperson())
					.append(" and ").append("timerecord").append(".").append("deleted").append(" = ")
					.append(0).append(";").toString(), true);

	}

	public void setIdperson(int idperson) {
		this.idperson = idperson;
	}

	public int getIdperson() {
		return this.idperson;
	}

	public static int getWorktimestampAttributeSize() {
		return 19;
	}

	public void setWorktimestamp(String worktimestamp) {
		this.worktimestamp = worktimestamp;
	}

	public String getWorktimestamp() {
		return this.worktimestamp;
	}

	public static int getClockedinAttributeSize() {
		return 1;
	}

	public void setClockedin(String clockedin) {
		this.clockedin = clockedin;
	}

	public String getClockedin() {
		return this.clockedin;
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

	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		this.getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				String timerecordid = rs.getString("timerecordid");
				String timerecordIdperson = rs.getString("Idperson");
				String timerecordWorktimestamp = rs.getString("Worktimestamp");
				String timerecordClockedin = rs.getString("Clockedin");
				String timerecordLastchange = rs.getString("Lastchange");
				String timerecordDeleted = rs.getString("Deleted");

				// Idperson is read as text and parsed, so a null or non-numeric value throws
				// NumberFormatException. The catch below only prints it, and the rows read so far
				// stay in the list.
				vecXSOS.add(new Timerecord(timerecordid, Integer.parseInt(timerecordIdperson),
						timerecordWorktimestamp, timerecordClockedin, timerecordLastchange, timerecordDeleted));
				dataNotFound = false;
			}

			// With no row at all the ID becomes null, so an empty result shows through getID().
			if (dataNotFound)
				super.setID(null);

			// A single row is copied into this object and the list is dropped. With several rows,
			// this object keeps its own values.
			if (vecXSOS.size() == 1) {
				Timerecord tempTimerecord;
				tempTimerecord = vecXSOS.get(0);
				this.id = tempTimerecord.getID();
				this.idperson = tempTimerecord.getIdperson();
				this.worktimestamp = tempTimerecord.getWorktimestamp();
				this.clockedin = tempTimerecord.getClockedin();
				this.lastchange = tempTimerecord.getLastchange();
				this.deleted = tempTimerecord.getDeleted();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			System.out.println(
					"Fehler Timerecord.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Timerecord) {
			// Objects.equals compares IDs and accepts null: two records whose IDs are both null,
			// as after an empty setResponse, are equal, while "5" and null are not.
			return Objects.equals(this.getID(), ((Timerecord) obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	@Override
	public String toString() {
		// String.valueOf prints a null ID as the text null, e.g. "null - " followed by the
		// timestamp.
		return String.valueOf(this.getID()) + " - " + this.getWorktimestamp();
	}

	public void addElement(Timerecord timerecord) {
	}

	public void removeAllElement() {
	}

}
