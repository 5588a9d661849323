/*
 * Maps rows of the ASSESSMENT_FRAGE table, its own id plus three integer columns, to objects and
 * back into SQL text. setFlag builds an INSERT, UPDATE or DELETE from the current fields and
 * queues it with addStatement. setResponse fills the inherited vecXSOS list from a ResultSet and
 * copies a lone row into this object. Every value written is an int, so nothing is quoted or
 * escaped.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Assessment_frage extends AbstractXSOS<Assessment_frage> {

	private int idassessment;
	private int idfrage;
	private int maximalepunkte;

	public Assessment_frage() {
		// Placeholder state: id "-1" and zero for all three numbers.
		this("-1", 0, 0, 0);
	}

	public Assessment_frage(String id, int idassessment, int idfrage,
			int maximalepunkte) {
		super(id, "ASSESSMENT_FRAGE");
		this.idassessment = idassessment;
		this.idfrage = idfrage;
		this.maximalepunkte = maximalepunkte;
	}

	@Override
	public void setFlag(int flag) {
		// The base class gets the flag first. Only the three known flags queue a statement.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// Values are written unquoted in column order, for example VALUES (4, 12, 10); the id
			// column is not listed.
			super.addStatement("INSERT INTO " + this.tableName + " ("
					+ "Idassessment" + ", " + "Idfrage" + ", "
					+ "Maximalepunkte" + ")" + " VALUES " + "("
					+ this.idassessment + ", " + this.idfrage + ", "
					+ this.maximalepunkte + ")" + ";", true);
		}

		else if (flag == UPDATE_FLAG) {

			// Writes this.id into assessment_frageid and overwrites all three values on the row
			// whose assessment_frageID equals getID().
			super.addStatement("UPDATE " + this.tableName + " SET "
					+ "assessment_frageid" + " = " + this.id + ", "
					+ "Idassessment" + " = " + this.idassessment + ", "
					+ "Idfrage" + " = " + this.idfrage + ", "
					+ "Maximalepunkte" + " = " + this.maximalepunkte
					+ " WHERE " + "assessment_frageID" + " = " + this.getID()
					+ ";", true);
		}

		else if (flag == DELETE_FLAG) {

			super.addStatement("DELETE FROM " + this.tableName + " WHERE "
					+ "assessment_frageID" + " = " + this.getID() + ";", true);
		}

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

	public static int getIdfrageAttributeSize() {
		return 20;
	}

	public void setIdfrage(int idfrage) {
		this.idfrage = idfrage;
	}

	public int getIdfrage() {
		return this.idfrage;
	}

	public static int getMaximalepunkteAttributeSize() {
		// Fixed column size; the setter below does not check against it.
		return 7;
	}

	public void setMaximalepunkte(int maximalepunkte) {
		this.maximalepunkte = maximalepunkte;
	}

	public int getMaximalepunkte() {
		return this.maximalepunkte;
	}

	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Clears earlier results before reading.
		super.getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {

				String id = rs.getString("assessment_frageid");
				String Idassessment = rs.getString("Idassessment");
				String Idfrage = rs.getString("Idfrage");
				String Maximalepunkte = rs.getString("Maximalepunkte");
				// Each value is parsed with Integer.parseInt. A null or non-numeric column throws
				// NumberFormatException, and because that is not an SQLException it is rethrown
				// below.
				super.vecXSOS.add(new Assessment_frage(id, Integer
						.parseInt(Idassessment), Integer.parseInt(Idfrage),
						Integer.parseInt(Maximalepunkte)));

				dataNotFound = false;
			}

			// With no rows the ID becomes null; the three numbers keep their old values.
			if (dataNotFound)
				super.setID(null);

			// A single row is copied here and the list is then set to null. With several rows the
			// list stays and the fields are unchanged.
			if (super.vecXSOS.size() == 1) {
				Assessment_frage tempAssessment_frage = super.vecXSOS
						.get(0);

				this.id = tempAssessment_frage.getID();
				this.idassessment = tempAssessment_frage.getIdassessment();
				this.idfrage = tempAssessment_frage.getIdfrage();
				this.maximalepunkte = tempAssessment_frage.getMaximalepunkte();
				super.vecXSOS = null;

			}
		} catch (Exception exc) {
			System.out.println("Fehler " + "Assessment_frage" + ".setResponse"
					+ "(): " + this.getClass().getName() + ": "
					+ exc.toString());
			// An SQLException would make DBConnection.getXSOS read the whole table instead.
			if (!(exc instanceof SQLException)) {
				throw exc;
			}
		}
	}

	public boolean equals(Object obj) {
		if (obj instanceof Assessment_frage)
			return this.getID().equals(((Assessment_frage) obj).getID());
		else
			return super.equals(obj);
	}

	public String toString() {
		// Shows the ID and idassessment, for example "3 - 4".
		return this.getID() + " - " + this.getIdassessment();
	}
}
