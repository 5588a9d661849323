/*
 * Holds one row of the ANTWORTAPPRENTICE table and turns it into SQL through the inherited
 * addStatement. Callers set the fields first and then call setFlag, because the INSERT, UPDATE or
 * DELETE text is built from the field values at that moment; setter calls made later do not change
 * a statement already queued. Going the other way, setResponse reads a ResultSet into vecXSOS.
 * When the result holds exactly one row, it copies that row into this object and drops the list.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Antwortapprentice extends AbstractXSOS<Antwortapprentice> {
	/**
	 * Database - attribute idapprentice_assessment (type int, length 20)
	 */
	private int idapprentice_assessment;

	/**
	 * Database - attribute idfrage (type int, length 20)
	 */
	private int idfrage;

	/**
	 * Database - attribute antwort (type string, length 1000)
	 */
	private String antwort;

	/**
	 * Database - attribute erhaltenepunkte (type int, length 7)
	 */
	private int erhaltenepunkte;

	/**
	 * Database - attribute bewertungskommentar (type string, length 500)
	 */
	private String bewertungskommentar;

	/**
	 * Database - attribute kommentarintern (type string, length 500)
	 */
	private String kommentarintern;




	/**
	 * generated empty constructor
	 */
	public Antwortapprentice() {
		// A new object gets the ID "-1", the same value XSOSComboModel.getSelectedID reports when
		// nothing is selected, with zero numbers and empty texts.
		this("-1", 0, 0, "", 0, "", "");
	}

	/**
	 * generated full parameter constructor
	 */
	public Antwortapprentice(String id, int idapprentice_assessment, int idfrage, String antwort, int erhaltenepunkte, String bewertungskommentar, String kommentarintern) {
		super(id, "ANTWORTAPPRENTICE");
		this.idapprentice_assessment = idapprentice_assessment;
		this.idfrage = idfrage;
		this.antwort = antwort;
		this.erhaltenepunkte = erhaltenepunkte;
		this.bewertungskommentar = bewertungskommentar;
		this.kommentarintern = kommentarintern;
	}



	@Override	
	public void setFlag(int flag) {
		// The parent's setFlag runs first, then at most one statement is added; any flag other
		// than the three handled here adds no SQL.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// The INSERT has no ID column. Int fields go in bare, and text fields are wrapped in
			// single quotes after passing through quote, so an answer of it's is written as
			// 'it''s'.
			super.addStatement("INSERT INTO " + tableName + " (Idapprentice_assessment, Idfrage, Antwort, Erhaltenepunkte, Bewertungskommentar, Kommentarintern) VALUES (" + 
			idapprentice_assessment + ", " + 
			idfrage + ", '" + 
			quote(antwort) + "', " + 
			erhaltenepunkte + ", '" + 
			quote(bewertungskommentar) + "', '" + 
			quote(kommentarintern) + "')" + ";", true);
		} else if (flag == UPDATE_FLAG) {
						// The UPDATE writes every column, including the ID column set to its own
						// id value, and picks the row by getID(). It is a full overwrite, not a
						// change of selected columns.
						super.addStatement("UPDATE " + tableName + " SET antwortapprenticeid = " + id + 	", Idapprentice_assessment = " + idapprentice_assessment + 	", Idfrage = " + idfrage + 	", Antwort = '" + quote(antwort) + "'" + 	", Erhaltenepunkte = " + erhaltenepunkte + 	", Bewertungskommentar = '" + quote(bewertungskommentar) + "'" + 	", Kommentarintern = '" + quote(kommentarintern) + "'" + 	" WHERE antwortapprenticeID = " + getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			// Deleting needs only the ID; the other fields play no part in this statement.
			super.addStatement("DELETE FROM " + tableName + " WHERE antwortapprenticeID = " + getID() + ";", true);
		}
	}

	/**
	 * Doubles each backslash and then each single quote, so a\b'c becomes a\\b''c. A null value
	 * stays null, and string concatenation then writes the letters null between the quotes.
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}



	/**
	 * generated attribute length [idapprentice_assessment]
	 * @return
	 */
	public static int getIdapprentice_assessmentAttributeSize() {
		// Returns the column length given in the field's doc comment; the setters do not check
		// values against it.
		return 20;
	}

	/**
	 * generated setter [idapprentice_assessment]
	 * @param idapprentice_assessment the idapprentice_assessment to set
	 */
	public void setIdapprentice_assessment(int idapprentice_assessment) {
		this.idapprentice_assessment = idapprentice_assessment;
	}

	/**
	 * generated getter [idapprentice_assessment]
	 * @return the idapprentice_assessment
	 */
	public int getIdapprentice_assessment() {
		return idapprentice_assessment;
	}
	/**
	 * generated attribute length [idfrage]
	 * @return
	 */
	public static int getIdfrageAttributeSize() {
		return 20;
	}

	/**
	 * generated setter [idfrage]
	 * @param idfrage the idfrage to set
	 */
	public void setIdfrage(int idfrage) {
		this.idfrage = idfrage;
	}

	/**
	 * generated getter [idfrage]
	 * @return the idfrage
	 */
	public int getIdfrage() {
		return idfrage;
	}
	/**
	 * generated attribute length [antwort]
	 * @return
	 */
	public static int getAntwortAttributeSize() {
		return 1000;
	}

	/**
	 * generated setter [antwort]
	 * @param antwort the antwort to set
	 */
	public void setAntwort(String antwort) {
		this.antwort = antwort;
	}

	/**
	 * generated getter [antwort]
	 * @return the antwort
	 */
	public String getAntwort() {
		return antwort;
	}
	/**
	 * generated attribute length [erhaltenepunkte]
	 * @return
	 */
	public static int getErhaltenepunkteAttributeSize() {
		return 7;
	}

	/**
	 * generated setter [erhaltenepunkte]
	 * @param erhaltenepunkte the erhaltenepunkte to set
	 */
	public void setErhaltenepunkte(int erhaltenepunkte) {
		this.erhaltenepunkte = erhaltenepunkte;
	}

	/**
	 * generated getter [erhaltenepunkte]
	 * @return the erhaltenepunkte
	 */
	public int getErhaltenepunkte() {
		return erhaltenepunkte;
	}
	/**
	 * generated attribute length [bewertungskommentar]
	 * @return
	 */
	public static int getBewertungskommentarAttributeSize() {
		return 500;
	}

	/**
	 * generated setter [bewertungskommentar]
	 * @param bewertungskommentar the bewertungskommentar to set
	 */
	public void setBewertungskommentar(String bewertungskommentar) {
		this.bewertungskommentar = bewertungskommentar;
	}

	/**
	 * generated getter [bewertungskommentar]
	 * @return the bewertungskommentar
	 */
	public String getBewertungskommentar() {
		return bewertungskommentar;
	}
	/**
	 * generated attribute length [kommentarintern]
	 * @return
	 */
	public static int getKommentarinternAttributeSize() {
		return 500;
	}

	/**
	 * generated setter [kommentarintern]
	 * @param kommentarintern the kommentarintern to set
	 */
	public void setKommentarintern(String kommentarintern) {
		this.kommentarintern = kommentarintern;
	}

	/**
	 * generated getter [kommentarintern]
	 * @return the kommentarintern
	 */
	public String getKommentarintern() {
		return kommentarintern;
	}


	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// The collection returned by getObjects() is emptied before rows are read, so results from
		// earlier calls do not pile up.
		getObjects().removeAllElements();
		// This stays true only when the loop never runs, meaning the query returned no rows.
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				// Every column is fetched as a string. The three int columns go through
				// Integer.parseInt, so a null or non-numeric value throws NumberFormatException;
				// the catch below ends reading there, and rows added before it stay in vecXSOS.
				String antwortapprenticeid = rs.getString("antwortapprenticeid");
				String antwortapprenticeIdapprentice_assessment = rs.getString("Idapprentice_assessment");
				String antwortapprenticeIdfrage = rs.getString("Idfrage");
				String antwortapprenticeAntwort = rs.getString("Antwort");
				String antwortapprenticeErhaltenepunkte = rs.getString("Erhaltenepunkte");
				String antwortapprenticeBewertungskommentar = rs.getString("Bewertungskommentar");
				String antwortapprenticeKommentarintern = rs.getString("Kommentarintern");
				
				vecXSOS.add(new Antwortapprentice(antwortapprenticeid, Integer.parseInt(antwortapprenticeIdapprentice_assessment), Integer.parseInt(antwortapprenticeIdfrage), antwortapprenticeAntwort, Integer.parseInt(antwortapprenticeErhaltenepunkte), antwortapprenticeBewertungskommentar, antwortapprenticeKommentarintern));
				dataNotFound = false;
			}
			// With zero rows, the ID is set to null through setID and the other fields keep their
			// values.
			if (dataNotFound) super.setID(null);
			// Exactly one row makes this object that row: every field is copied and vecXSOS is set
			// to null. With two rows or more, the list keeps them all and this object's own fields
			// do not change.
			if (vecXSOS.size() == 1) {
				Antwortapprentice tempAntwortapprentice = vecXSOS.get(0);
				id = tempAntwortapprentice.getID();
				idapprentice_assessment = tempAntwortapprentice.getIdapprentice_assessment();
				idfrage = tempAntwortapprentice.getIdfrage();
				antwort = tempAntwortapprentice.getAntwort();
				erhaltenepunkte = tempAntwortapprentice.getErhaltenepunkte();
				bewertungskommentar = tempAntwortapprentice.getBewertungskommentar();
				kommentarintern = tempAntwortapprentice.getKommentarintern();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Every exception from reading or parsing is caught and only printed, so a caller
			// learns of a failure only from the state left behind.
			System.out.println("Fehler Antwortapprentice.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}	
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Antwortapprentice) {
			return getID().equals(((Antwortapprentice)obj).getID());
		}
		return super.equals(obj);
	}
	
	@Override
	public String toString() {
		// Swing lists and combo boxes show an item through its toString, so an entry with ID 7 and
		// the answer yes is displayed as 7 - yes.
		return getID() + " - " + getAntwort();	
	}
	
}
