/*
 * Represents one row of the LESSON table with a name, description and mnemonic. The constructor
 * fixes the table name, sort column and a select-all statement. setFlag queues an INSERT or UPDATE
 * built from the current fields, and setResponse turns query rows back into Lesson objects,
 * copying a lone row into this instance.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Lesson extends AbstractXSOS<Lesson> {

	private String lessonName;
	private String lessonDescription;
	private String lessonMnemonic;

	/**
	 * default constructor
	 */
	public Lesson() {
		this("-1", "", "", "");
	}

	/**
	 * most individual constructor
	 * 
	 * @param lessonID
	 * @param lessonName
	 * @param lessonDescription
	 * @param lessonMnemonic
	 */
	public Lesson(String lessonID, String lessonName,
			String lessonDescription, String lessonMnemonic) {
		// Sets the inherited fields directly instead of calling a superclass constructor; a null
		// or empty description is stored as an empty string.
		id = lessonID;
		tableName = "LESSON";
		sorter = "LESSONNAME";
		setSQLStatement("SELECT * FROM " + tableName);
		this.lessonName = lessonName;
		if (lessonDescription == null || lessonDescription.equals("")) {
			this.lessonDescription = "";
		} else {
			this.lessonDescription = lessonDescription;
		}
		this.lessonMnemonic = lessonMnemonic;
	}

	/**
	 * constructor for a new Lesson
	 * 
	 * @param lessonName
	 *            must be set
	 * @param lessonDescription
	 *            can be set to null, or empty
	 */
	public Lesson(String lessonName, String lessonDescription) {
		// A new lesson has id "-1" and an empty mnemonic.
		this("-1", lessonName, lessonDescription, "");
	}

	public String getLessonDescription() {
		return lessonDescription;
	}

	public void setLessonDescription(String lessonDescription) {
		// Maps null to an empty string, matching the constructor, so the description stays
		// non-null.
		if (lessonDescription == null) {
			this.lessonDescription = "";
		} else {
			this.lessonDescription = lessonDescription;
		}
	}

	public String getLessonName() {
		return lessonName;
	}

	public void setLessonName(String lessonName) {
		this.lessonName = lessonName;
	}

	public String getMnemonic() {
		return lessonMnemonic;
	}

	public void setMnemonic(String lessonMnemonic) {
		this.lessonMnemonic = lessonMnemonic;
	}

	/**
	 * Doubles single quotes so the value can be placed inside an SQL string literal.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Renders an identifier as an SQL integer literal (or null).
	 */
	private static String sqlInteger(String value) {
		return value == null ? "null" : String.valueOf(Long.parseLong(value.trim()));
	}

	/**
	 * Only NEW_FLAG and UPDATE_FLAG queue statements; other flags only reach the superclass. Text
	 * fields pass through escapeSql, and the ID through sqlInteger, which throws
	 * NumberFormatException for a non-numeric ID.
	 */
	public void setFlag(int flag) {
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// LESSONID is not listed, so the database assigns it.
			super.addStatement("INSERT INTO LESSON (LESSONNAME, LESSONDESCRIPTION, MNEMONIC) VALUES ('"
					+ escapeSql(lessonName)
					+ "', '"
					+ escapeSql(lessonDescription)
					+ "', '"
					+ escapeSql(lessonMnemonic) + "')", true);
		} else if (flag == UPDATE_FLAG) {
			super.addStatement(
					"UPDATE LESSON SET LESSONNAME = '" + escapeSql(lessonName)
							+ "', LESSONDESCRIPTION = '" + escapeSql(lessonDescription)
							+ "', MNEMONIC = '" + escapeSql(lessonMnemonic)
							+ "' WHERE LESSONID = " + sqlInteger(getID()), true);
		}
	}

	/**
	 * Builds one Lesson per row through the four-argument constructor. Exactly one row is copied
	 * into this instance and the list reference is dropped; errors are printed, not rethrown.
	 */
	public void setResponse(ResultSet rs) {
		getObjects().removeAllElements();

		try {
			while (rs.next()) {
				String lessonID = rs.getString("LESSONID");
				String lessonName = rs.getString("LESSONNAME");
				String lessonDescription = rs.getString("LESSONDESCRIPTION");
				String lessonMnemonic = rs.getString("MNEMONIC");

				vecXSOS.add(new Lesson(lessonID, lessonName,
						lessonDescription, lessonMnemonic));
			}
			if (vecXSOS.size() == 1) {
				Lesson tempLesson = vecXSOS.get(0);
				id = tempLesson.getID();
				this.lessonName = tempLesson.getLessonName();
				this.lessonDescription = tempLesson.getLessonDescription();
				this.lessonMnemonic = tempLesson.getMnemonic();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			System.out.println("Fehler " + this.getClass().getName() + ": "
					+ exc.toString());
		}
	}

	public String getSQLStatement() {
		return sqlStatement;
	}

	/**
	 * Example: name Math and description Algebra give "Lesson, Math - Algebra", followed by a
	 * newline and the superclass text.
	 */
	public String toString() {
		if (lessonDescription == null) {
			return "Lesson, " + lessonName + "\n" + super.toString();
		} else {
			return "Lesson, " + lessonName + " - " + lessonDescription + "\n"
					+ super.toString();
		}
	}
}
