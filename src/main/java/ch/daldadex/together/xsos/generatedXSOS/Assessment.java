/*
 * Maps rows of the ASSESSMENT table to objects and turns an object's fields back into SQL text.
 * setFlag builds an INSERT, UPDATE or DELETE string from the current field values and queues it
 * through the inherited addStatement. Text values are quoted after escapeSql, and numbers are
 * written as plain digits. setResponse works the other way: it turns every ResultSet row into a
 * new Assessment in the inherited vecXSOS list, and when exactly one row came back it copies that
 * row into this object. The same fields therefore feed the generated statements and receive a
 * single-row read.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Assessment extends AbstractXSOS<Assessment> {

	private int idfachgebiet;
	private int idaccounts;
	private String assessmenttitle;
	private String assessmentremarks;
	private int levelct;
	private int worktime;
	private int timetypect;
	private String createdate;
	private int idassessment;
	private String hiddenassessmentremarks;

	public Assessment() {
		// Placeholder state: id "-1", zero for every number and empty strings for every text
		// column.
		this("-1", 0, 0, "", "", 0, 0, 0, "", 0, "");
	}

	public Assessment(String id, int idfachgebiet, int idaccounts,
			String assessmenttitle, String assessmentremarks, int levelct,
			int worktime, int timetypect, String createdate, int idassessment,
			String hiddenassessmentremarks) {
		super(id, "ASSESSMENT");
		this.idfachgebiet = idfachgebiet;
		this.idaccounts = idaccounts;
		this.assessmenttitle = assessmenttitle;
		this.assessmentremarks = assessmentremarks;
		this.levelct = levelct;
		this.worktime = worktime;
		this.timetypect = timetypect;
		this.createdate = createdate;
		this.idassessment = idassessment;
		this.hiddenassessmentremarks = hiddenassessmentremarks;
	}

	@Override
	public void setFlag(int flag) {
		// The base class records the flag before any statement is queued. A flag other than
		// NEW_FLAG, UPDATE_FLAG or DELETE_FLAG queues nothing.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// The column list leaves out assessmentid. Text goes between single quotes after
			// escapeSql, so a title of Test 'A' is written as 'Test ''A'''.
			super.addStatement("INSERT INTO " + this.tableName + " ("
					+ "Idfachgebiet" + ", " + "Idaccounts" + ", "
					+ "Assessmenttitle" + ", " + "Assessmentremarks" + ", "
					+ "Levelct" + ", " + "Worktime" + ", " + "Timetypect"
					+ ", " + "Createdate" + ", " + "Idassessment" + ", "
					+ "Hiddenassessmentremarks" + ")" + " VALUES " + "("
					+ this.idfachgebiet + ", " + this.idaccounts + ", '"
					+ escapeSql(this.assessmenttitle) + "', '"
					+ escapeSql(this.assessmentremarks)
					+ "', " + this.levelct + ", " + this.worktime + ", "
					+ this.timetypect + ", '" + escapeSql(this.createdate)
					+ "', " + this.idassessment + ", '"
					+ escapeSql(this.hiddenassessmentremarks)
					+ "')" + ";", true);
		}

		else if (flag == UPDATE_FLAG) {

			// Sets assessmentid to this.id and matches the row by getID(), so every listed column
			// of that row takes this object's current value.
			super.addStatement("UPDATE " + this.tableName + " SET "
					+ "assessmentid" + " = " + this.id + ", " + "Idfachgebiet"
					+ " = " + this.idfachgebiet + ", " + "Idaccounts" + " = "
					+ this.idaccounts + ", " + "Assessmenttitle" + " = '"
					+ escapeSql(this.assessmenttitle) + "', "
					+ "Assessmentremarks" + " = '"
					+ escapeSql(this.assessmentremarks) + "', " + "Levelct"
					+ " = " + this.levelct + ", " + "Worktime" + " = "
					+ this.worktime + ", " + "Timetypect" + " = "
					+ this.timetypect + ", " + "Createdate" + " = '"
					+ escapeSql(this.createdate) + "', " + "Idassessment"
					+ " = " + this.idassessment + ", "
					+ "Hiddenassessmentremarks" + " = '"
					+ escapeSql(this.hiddenassessmentremarks) + "'" + " WHERE "
					+ "assessmentID" + " = " + this.getID() + ";", true);
		}

		else if (flag == DELETE_FLAG) {

			// Removes only the row whose assessmentID equals getID().
			super.addStatement("DELETE FROM " + this.tableName + " WHERE "
					+ "assessmentID" + " = " + this.getID() + ";", true);
		}

	}

	/**
	 * Doubles every backslash, then every single quote, so O'Neil becomes O''Neil. A null input
	 * returns null, and string concatenation then writes the text null between the quotes.
	 */
	private static String escapeSql(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Fixed size for this column; no setter in this class checks values against these sizes.
	 */
	public static int getIdfachgebietAttributeSize() {
		return 20;
	}

	public void setIdfachgebiet(int idfachgebiet) {
		this.idfachgebiet = idfachgebiet;
	}

	public int getIdfachgebiet() {
		return this.idfachgebiet;
	}

	public static int getIdaccountsAttributeSize() {
		return 20;
	}

	public void setIdaccounts(int idaccounts) {
		this.idaccounts = idaccounts;
	}

	public int getIdaccounts() {
		return this.idaccounts;
	}

	public static int getAssessmenttitleAttributeSize() {
		return 50;
	}

	public void setAssessmenttitle(String assessmenttitle) {
		this.assessmenttitle = assessmenttitle;
	}

	public String getAssessmenttitle() {
		return this.assessmenttitle;
	}

	public static int getAssessmentremarksAttributeSize() {
		return 500;
	}

	public void setAssessmentremarks(String assessmentremarks) {
		this.assessmentremarks = assessmentremarks;
	}

	public String getAssessmentremarks() {
		return this.assessmentremarks;
	}

	public static int getLevelctAttributeSize() {
		return 6;
	}

	public void setLevelct(int levelct) {
		this.levelct = levelct;
	}

	public int getLevelct() {
		return this.levelct;
	}

	public static int getWorktimeAttributeSize() {
		return 11;
	}

	public void setWorktime(int worktime) {
		this.worktime = worktime;
	}

	public int getWorktime() {
		return this.worktime;
	}

	public static int getTimetypectAttributeSize() {
		return 6;
	}

	public void setTimetypect(int timetypect) {
		this.timetypect = timetypect;
	}

	public int getTimetypect() {
		return this.timetypect;
	}

	public static int getCreatedateAttributeSize() {
		return 10;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getCreatedate() {
		return this.createdate;
	}

	public static int getIdassessmentAttributeSize() {
		return 20;
	}

	public void setIdassessment(int idassessment) {
		this.idassessment = idassessment;
	}

	public int getIdassessment() {
		return this.idassessment;
	}

	public static int getHiddenassessmentremarksAttributeSize() {
		return 1000;
	}

	public void setHiddenassessmentremarks(String hiddenassessmentremarks) {
		this.hiddenassessmentremarks = hiddenassessmentremarks;
	}

	public String getHiddenassessmentremarks() {
		return this.hiddenassessmentremarks;
	}

	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Empties the object list first, so rows from an earlier call do not carry over.
		super.getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {

				String id = rs.getString("assessmentid");
				String Idfachgebiet = rs.getString("Idfachgebiet");
				String Idaccounts = rs.getString("Idaccounts");
				String Assessmenttitle = rs.getString("Assessmenttitle");
				String Assessmentremarks = rs.getString("Assessmentremarks");
				String Levelct = rs.getString("Levelct");
				String Worktime = rs.getString("Worktime");
				String Timetypect = rs.getString("Timetypect");
				String Createdate = rs.getString("Createdate");
				String Idassessment = rs.getString("Idassessment");
				String Hiddenassessmentremarks = rs
						.getString("Hiddenassessmentremarks");
				// Numeric columns are read as text and parsed. A null or non-numeric value raises
				// NumberFormatException, which is not an SQLException, so the handler below
				// rethrows it.
				super.vecXSOS.add(new Assessment(id, Integer
						.parseInt(Idfachgebiet), Integer.parseInt(Idaccounts),
						Assessmenttitle, Assessmentremarks, Integer
								.parseInt(Levelct), Integer.parseInt(Worktime),
						Integer.parseInt(Timetypect), Createdate,
						Integer.parseInt(Idassessment),
						Hiddenassessmentremarks));

				dataNotFound = false;
			}

			// With no rows, only the ID is cleared to null; every other field keeps its previous
			// value.
			if (dataNotFound)
				super.setID(null);

			// Exactly one row is copied into this object. With two or more rows the list is kept
			// and this object's fields stay as they were.
			if (super.vecXSOS.size() == 1) {
				Assessment tempAssessment = super.vecXSOS.get(0);

				this.id = tempAssessment.getID();
				this.idfachgebiet = tempAssessment.getIdfachgebiet();
				this.idaccounts = tempAssessment.getIdaccounts();
				this.assessmenttitle = tempAssessment.getAssessmenttitle();
				this.assessmentremarks = tempAssessment.getAssessmentremarks();
				this.levelct = tempAssessment.getLevelct();
				this.worktime = tempAssessment.getWorktime();
				this.timetypect = tempAssessment.getTimetypect();
				this.createdate = tempAssessment.getCreatedate();
				this.idassessment = tempAssessment.getIdassessment();
				this.hiddenassessmentremarks = tempAssessment
						.getHiddenassessmentremarks();
				// From here on vecXSOS is null, not empty, so code that reads the list after a
				// single-row result gets null.
				super.vecXSOS = null;

			}
		} catch (Exception exc) {
			// Every exception is printed to standard output before the rethrow decision.
			System.out.println("Fehler " + "Assessment" + ".setResponse"
					+ "(): " + this.getClass().getName() + ": "
					+ exc.toString());
			// An SQLException would make DBConnection.getXSOS read the whole table instead.
			if (!(exc instanceof SQLException)) {
				throw exc;
			}
		}
	}

	/**
	 * Two Assessment objects are equal when their ID strings are equal; any other type goes to the
	 * base class equals.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof Assessment)
			return this.getID().equals(((Assessment) obj).getID());
		else
			return super.equals(obj);
	}

	public String toString() {
		// For example, ID 7 with title Midterm gives "7 - Midterm".
		return this.getID() + " - " + this.getAssessmenttitle();
	}
}
