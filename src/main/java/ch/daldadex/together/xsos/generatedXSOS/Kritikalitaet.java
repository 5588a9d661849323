/*
 * Maps rows of the KRITIKALITAET table, a name and a value both held as text, to objects and back
 * into SQL text. setFlag builds an INSERT, UPDATE or DELETE from the two fields, quoting both
 * after escapeSql, and queues it through addStatement. setResponse copies each ResultSet row into
 * a new object in vecXSOS and copies a lone row into this object. Errors there are printed and not
 * rethrown.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Kritikalitaet extends AbstractXSOS<Kritikalitaet> {

	private String kritikalitaetname;
	private String kritikalitaetvalue;

	public Kritikalitaet() {
		// Placeholder state: id "-1" and two empty strings.
		this("-1", "", "");
	}

	public Kritikalitaet(String id, String kritikalitaetname,
			String kritikalitaetvalue) {
		super(id, "KRITIKALITAET");
		this.kritikalitaetname = kritikalitaetname;
		this.kritikalitaetvalue = kritikalitaetvalue;
	}

	@Override
	public void setFlag(int flag) {
		// The base class receives the flag first; only the three known flags add a statement.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// Both values are quoted, so a value of 3 is stored as '3' even though it is numeric
			// text.
			super.addStatement("INSERT INTO " + this.tableName + " ("
					+ "Kritikalitaetname" + ", " + "Kritikalitaetvalue" + ")"
					+ " VALUES " + "('" + escapeSql(this.kritikalitaetname)
					+ "', '" + escapeSql(this.kritikalitaetvalue) + "')"
					+ ";", true);
		}

		else if (flag == UPDATE_FLAG) {

			// Rewrites the id column with this.id and both text columns on the row whose
			// kritikalitaetID equals getID().
			super.addStatement("UPDATE " + this.tableName + " SET "
					+ "kritikalitaetid" + " = " + this.id + ", "
					+ "Kritikalitaetname" + " = '"
					+ escapeSql(this.kritikalitaetname) + "', "
					+ "Kritikalitaetvalue" + " = '"
					+ escapeSql(this.kritikalitaetvalue) + "'" + " WHERE "
					+ "kritikalitaetID" + " = " + this.getID() + ";", true);
		}

		else if (flag == DELETE_FLAG) {

			super.addStatement("DELETE FROM " + this.tableName + " WHERE "
					+ "kritikalitaetID" + " = " + this.getID() + ";", true);
		}

	}

	/**
	 * Doubles backslashes and then single quotes, so it's becomes it''s; null returns null.
	 */
	private static String escapeSql(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Fixed column size; no setter checks against it.
	 */
	public static int getKritikalitaetnameAttributeSize() {
		return 100;
	}

	public void setKritikalitaetname(String kritikalitaetname) {
		this.kritikalitaetname = kritikalitaetname;
	}

	public String getKritikalitaetname() {
		return this.kritikalitaetname;
	}

	public static int getKritikalitaetvalueAttributeSize() {
		return 11;
	}

	public void setKritikalitaetvalue(String kritikalitaetvalue) {
		this.kritikalitaetvalue = kritikalitaetvalue;
	}

	public String getKritikalitaetvalue() {
		return this.kritikalitaetvalue;
	}

	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Drops results from any previous call.
		super.getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {

				String id = rs.getString("kritikalitaetid");
				String Kritikalitaetname = rs.getString("Kritikalitaetname");
				String Kritikalitaetvalue = rs.getString("Kritikalitaetvalue");
				// Values are stored as read, with no parsing, so SQL NULL arrives as a Java null.
				super.vecXSOS.add(new Kritikalitaet(id, Kritikalitaetname,
						Kritikalitaetvalue));

				dataNotFound = false;
			}

			// With no rows the ID becomes null and both text fields keep their old values.
			if (dataNotFound)
				super.setID(null);

			// One row is copied into this object and the list is set to null. Several rows stay in
			// the list.
			if (super.vecXSOS.size() == 1) {
				Kritikalitaet tempKritikalitaet = super.vecXSOS
						.get(0);

				this.id = tempKritikalitaet.getID();
				this.kritikalitaetname = tempKritikalitaet.getKritikalitaetname();
				this.kritikalitaetvalue = tempKritikalitaet.getKritikalitaetvalue();
				super.vecXSOS = null;

			}
		} catch (Exception exc) {
			// Any exception is printed and swallowed, so the caller does not see read failures.
			System.out.println("Fehler " + "Kritikalitaet" + ".setResponse"
					+ "(): " + this.getClass().getName() + ": "
					+ exc.toString());
		}
	}
	
	public boolean equals(Object obj) {
		if (obj instanceof Kritikalitaet)
			return this.getID().equals(
					((Kritikalitaet) obj).getID());
		else
			return super.equals(obj);
	}

	public String toString() {
		// Shows the ID and name, for example "2 - hoch".
		return this.getID() + " - " + this.getKritikalitaetname();
	}
}
