/*
 * Maps rows of the examaccount table (idstudent, passwort, datum) to objects and back into SQL
 * text. setFlag builds an INSERT, UPDATE or DELETE from the current fields and queues it with
 * addStatement. Both text fields are quoted after escapeSql. setResponse fills vecXSOS from a
 * ResultSet and copies a lone row into this object. It prints any exception and does not rethrow
 * it.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.ExamaccountTableDefinition;

import java.sql.ResultSet;

public class Examaccount extends AbstractXSOS<Examaccount> implements
		ExamaccountTableDefinition {

	private int IDstudent;
	private String password;
	private String datum;

	public Examaccount() {
		this("-1", 0, "", "");
	}

	public Examaccount(String id, int IDstudent, String password, String date) {
		// Every statement below spells the table name out as examaccount rather than reading
		// tableName.
		super(id, "examaccount");
		this.IDstudent = IDstudent;
		this.password = password;
		// The constructor parameter date is kept in datum, which is also the column name.
		this.datum = date;
	}

	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);

		if (flag == NEW_FLAG) {
			// The password is written to the column passwort and the date to datum, both quoted,
			// for example (9, 'abc', '2020-01-01').
			super.addStatement("INSERT INTO " + "examaccount" + " ("
					+ "idstudent" + ", "
					+ "passwort" + ", "
					+ "datum" + ")" + " VALUES " + "("
					+ this.IDstudent + ", '" + escapeSql(this.password) + "', '"
					+ escapeSql(this.datum) + "')", true);
		}

		else if (flag == UPDATE_FLAG) {

			// Matches the row by examaccountid against getID() and also rewrites that column with
			// this.id.
			super.addStatement("UPDATE " + "examaccount" + " SET " + "examaccountid" + " = "
					+ this.id + ", " + "idstudent"
					+ " = " + this.IDstudent + ", "
					+ "passwort" + " = '"
					+ escapeSql(this.password) + "', " + "datum"
					+ " = '" + escapeSql(this.datum) + "'" + " WHERE " + "examaccountid" + " = "
					+ this.getID(), true);
		}

		else if (flag == DELETE_FLAG) {

			super.addStatement("DELETE FROM " + "examaccount" + " WHERE " + "examaccountid" + " = "
					+ this.getID(), true);
		}
	}

	/**
	 * Doubles backslashes and then single quotes; null stays null and is then written as the text
	 * null.
	 */
	private static String escapeSql(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public void setIDstudent(int id_student) {
		this.IDstudent = id_student;
	}

	public int getIDstudent() {
		return IDstudent;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setDate(String date) {
		this.datum = date;
	}

	public String getDate() {
		return datum;
	}

	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Clears earlier rows before reading.
		super.getObjects().removeAllElements();

		try {
			while (rs.next()) {
				String id = rs.getString("examaccountid");
				String id_student = rs
						.getString("idstudent");
				String password = rs
						.getString("passwort");
				String date = rs.getString("datum");

				super.vecXSOS.add(new Examaccount(id, Integer
						.parseInt(id_student), password, date));
			}
			// No rows leave the ID and the fields unchanged, because nothing here clears them. One
			// row is copied and the list is then set to null.
			if (super.vecXSOS.size() == 1) {
				Examaccount tempExamaccount = super.vecXSOS
						.get(0);

				this.id = tempExamaccount.getID();
				this.IDstudent = tempExamaccount.getIDstudent();
				this.password = tempExamaccount.getPassword();
				this.datum = tempExamaccount.getDate();

				super.vecXSOS = null;
			}
		}

		catch (Exception exc) {
			// The exception is only printed, so rows added before a failure stay in the list and
			// the caller gets no error.
			System.out.println("Fehler " + "Examaccount" + ".setResponse"
					+ "(): " + this.getClass().getName() + ": "
					+ exc.toString());
		}

	}
	
	public boolean equals(Object obj) {
		if (obj instanceof Examaccount)
			return this.getID().equals(((Examaccount) obj).getID());
		else
			return super.equals(obj);
	}

	public String toString() {
		return this.getID() + " - " + this.getPassword();
	}
}
