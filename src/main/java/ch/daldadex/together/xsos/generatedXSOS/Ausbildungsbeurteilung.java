/*
 * Maps rows of the AUSBILDUNGSBEURTEILUNG table, three integer columns plus its own id, to objects
 * and back into SQL text. setFlag turns the current fields into an INSERT, UPDATE or DELETE and
 * queues it through addStatement. setResponse turns each ResultSet row into a new object in
 * vecXSOS and copies a lone row into this object. Unlike the single-row copy, any read or parse
 * failure propagates to the caller.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Ausbildungsbeurteilung extends AbstractXSOS<Ausbildungsbeurteilung> {

	private int idkompetenz;
	private int bewertungct;
	private int idbildungsbericht;

	public Ausbildungsbeurteilung() {
		// Placeholder state: id "-1" and zero for all three numbers.
		this("-1", 0, 0, 0);
	}

	public Ausbildungsbeurteilung(String id, int idkompetenz, int bewertungct,
			int idbildungsbericht) {
		super(id, "AUSBILDUNGSBEURTEILUNG");
		this.idkompetenz = idkompetenz;
		this.bewertungct = bewertungct;
		this.idbildungsbericht = idbildungsbericht;
	}

	@Override
	public void setFlag(int flag) {
		// The flag reaches the base class before a statement is queued; unknown flags queue
		// nothing.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// All three ints are written without quotes, and the id column is left out of the
			// insert.
			super.addStatement("INSERT INTO " + this.tableName + " ("
					+ "Idkompetenz" + ", " + "Bewertungct" + ", "
					+ "Idbildungsbericht" + ")" + " VALUES " + "("
					+ this.idkompetenz + ", " + this.bewertungct + ", "
					+ this.idbildungsbericht + ")" + ";", true);
		}

		else if (flag == UPDATE_FLAG) {

			// Sets the id column to this.id and overwrites the three values on the row matched by
			// getID().
			super.addStatement("UPDATE " + this.tableName + " SET "
					+ "ausbildungsbeurteilungid" + " = " + this.id + ", "
					+ "Idkompetenz" + " = " + this.idkompetenz + ", "
					+ "Bewertungct" + " = " + this.bewertungct + ", "
					+ "Idbildungsbericht" + " = " + this.idbildungsbericht
					+ " WHERE " + "ausbildungsbeurteilungID" + " = "
					+ this.getID() + ";", true);
		}

		else if (flag == DELETE_FLAG) {

			// Deletes only the row whose ausbildungsbeurteilungID equals getID().
			super.addStatement("DELETE FROM " + this.tableName + " WHERE "
					+ "ausbildungsbeurteilungID" + " = " + this.getID() + ";",
					true);
		}

	}

	/**
	 * Fixed column size, not checked by the setters.
	 */
	public static int getIdkompetenzAttributeSize() {
		return 11;
	}

	public void setIdkompetenz(int idkompetenz) {
		this.idkompetenz = idkompetenz;
	}

	public int getIdkompetenz() {
		return this.idkompetenz;
	}

	public static int getBewertungctAttributeSize() {
		return 11;
	}

	public void setBewertungct(int bewertungct) {
		this.bewertungct = bewertungct;
	}

	public int getBewertungct() {
		return this.bewertungct;
	}

	public static int getIdbildungsberichtAttributeSize() {
		return 11;
	}

	public void setIdbildungsbericht(int idbildungsbericht) {
		this.idbildungsbericht = idbildungsbericht;
	}

	public int getIdbildungsbericht() {
		return this.idbildungsbericht;
	}

	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Empties the list so that only this result set's rows remain.
		super.getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {

				String id = rs.getString("ausbildungsbeurteilungid");
				String Idkompetenz = rs.getString("Idkompetenz");
				String Bewertungct = rs.getString("Bewertungct");
				String Idbildungsbericht = rs.getString("Idbildungsbericht");
				// Integer.parseInt on each column; a null or non-numeric value throws
				// NumberFormatException.
				super.vecXSOS.add(new Ausbildungsbeurteilung(id, Integer
						.parseInt(Idkompetenz), Integer.parseInt(Bewertungct),
						Integer.parseInt(Idbildungsbericht)));

				dataNotFound = false;
			}

			// With zero rows the ID is set to null and the other fields stay as they were.
			if (dataNotFound)
				super.setID(null);

			// One row is copied into this object and the list is set to null. With more rows the
			// list is kept instead.
			if (super.vecXSOS.size() == 1) {
				Ausbildungsbeurteilung tempAusbildungsbeurteilung = super.vecXSOS
						.get(0);

				this.id = tempAusbildungsbeurteilung.getID();
				this.idkompetenz = tempAusbildungsbeurteilung.getIdkompetenz();
				this.bewertungct = tempAusbildungsbeurteilung.getBewertungct();
				this.idbildungsbericht = tempAusbildungsbeurteilung
						.getIdbildungsbericht();
				super.vecXSOS = null;

			}
		} catch (Exception exc) {
			System.out.println("Fehler " + "Ausbildungsbeurteilung"
					+ ".setResponse" + "(): " + this.getClass().getName()
					+ ": " + exc.toString());
			// Every exception, SQLException included, is printed and rethrown, so the caller sees
			// both ResultSet and parse failures.
			throw exc;
		}
	}

	public boolean equals(Object obj) {
		if (obj instanceof Ausbildungsbeurteilung)
			return this.getID().equals(
					((Ausbildungsbeurteilung) obj).getID());
		else
			return super.equals(obj);
	}

	public String toString() {
		// Shows the ID and idkompetenz, for example "5 - 2".
		return this.getID() + " - " + this.getIdkompetenz();
	}
}
