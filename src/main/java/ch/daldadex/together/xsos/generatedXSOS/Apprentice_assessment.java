/*
 * Holds one row of the apprentice_assessment table. It follows the same pattern as the other
 * generated records: set the fields, call setFlag to queue an INSERT, UPDATE or DELETE through
 * addStatement, and load query results with setResponse. Every column, including IDs, counts,
 * points and minutes, is kept as a String and always written to SQL in single quotes, so no number
 * parsing happens anywhere in this class. The SQL strings name the table directly instead of
 * reading the inherited tableName field. Equality is inherited, because this class does not
 * override equals.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Apprentice_assessment extends AbstractXSOS<Apprentice_assessment> {
	/**
	 * Database - attribute idapprentice (type string, length 20)
	 */
	private String idapprentice;

	/**
	 * Database - attribute idassessment (type string, length 20)
	 */
	private String idassessment;

	/**
	 * Database - attribute idaccounts (type string, length 20)
	 */
	private String idaccounts;

	/**
	 * Database - attribute ausfuehrungsdatum (type string, length 10)
	 */
	private String ausfuehrungsdatum;

	/**
	 * Database - attribute ausfuehrungszeit (type string, length 8)
	 */
	private String ausfuehrungszeit;

	/**
	 * Database - attribute internebemerkungen (type string, length 500)
	 */
	private String internebemerkungen;

	/**
	 * Database - attribute feedback (type string, length 500)
	 */
	private String feedback;

	/**
	 * Database - attribute note (type string, length 7)
	 */
	private String note;

	/**
	 * Database - attribute maximalepunkte (type string, length 7)
	 */
	private String maximalepunkte;

	/**
	 * Database - attribute erreichtepunkte (type string, length 7)
	 */
	private String erreichtepunkte;

	/**
	 * Database - attribute gebrauchteminuten (type string, length 11)
	 */
	private String gebrauchteminuten;




	/**
	 * generated empty constructor
	 */
	public Apprentice_assessment() {
		// A new object gets the ID "-1", and all eleven columns start as empty strings, not null.
		this("-1", "", "", "", "", "", "", "", "", "", "", "");
	}

	/**
	 * generated full parameter constructor
	 */
	public Apprentice_assessment(String id, String idapprentice, String idassessment, String idaccounts, String ausfuehrungsdatum, String ausfuehrungszeit, String internebemerkungen, String feedback, String note, String maximalepunkte, String erreichtepunkte, String gebrauchteminuten) {
		// The lower-case table name is handed to the parent class; the statements built in setFlag
		// spell out their own table name.
		super(id, "apprentice_assessment");
		this.idapprentice = idapprentice;
		this.idassessment = idassessment;
		this.idaccounts = idaccounts;
		this.ausfuehrungsdatum = ausfuehrungsdatum;
		this.ausfuehrungszeit = ausfuehrungszeit;
		this.internebemerkungen = internebemerkungen;
		this.feedback = feedback;
		this.note = note;
		this.maximalepunkte = maximalepunkte;
		this.erreichtepunkte = erreichtepunkte;
		this.gebrauchteminuten = gebrauchteminuten;
	}



	@Override	
	public void setFlag(int flag) {
		// The parent's setFlag runs first, then at most one statement is queued from the field
		// values as they are now; setter calls made later need another setFlag call to show up in
		// SQL.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// The INSERT lists eleven columns but no ID column. Each value is quoted and passed
			// through esc, so a feedback text of gut's is written as 'gut''s'.
			super.addStatement("INSERT INTO .APPRENTICE_ASSESSMENT (Idapprentice, Idassessment, Idaccounts, Ausfuehrungsdatum, Ausfuehrungszeit, Internebemerkungen, Feedback, Note, Maximalepunkte, Erreichtepunkte, Gebrauchteminuten) VALUES ('" + 
			esc(idapprentice) + "', '" + 
			esc(idassessment) + "', '" + 
			esc(idaccounts) + "', '" + 
			esc(ausfuehrungsdatum) + "', '" + 
			esc(ausfuehrungszeit) + "', '" + 
			esc(internebemerkungen) + "', '" + 
			esc(feedback) + "', '" + 
			esc(note) + "', '" + 
			esc(maximalepunkte) + "', '" + 
			esc(erreichtepunkte) + "', '" + 
			esc(gebrauchteminuten) + "')" + ";", true);
		} else if (flag == UPDATE_FLAG) {
						// The UPDATE rewrites all eleven columns plus the ID column, which is set
						// to the unquoted id value, and picks the row by the unquoted getID().
						super.addStatement("UPDATE .APPRENTICE_ASSESSMENT SET apprentice_assessmentid = " + id + 	", Idapprentice = '" + esc(idapprentice) + "'" + 	", Idassessment = '" + esc(idassessment) + "'" + 	", Idaccounts = '" + esc(idaccounts) + "'" + 	", Ausfuehrungsdatum = '" + esc(ausfuehrungsdatum) + "'" + 	", Ausfuehrungszeit = '" + esc(ausfuehrungszeit) + "'" + 	", Internebemerkungen = '" + esc(internebemerkungen) + "'" + 	", Feedback = '" + esc(feedback) + "'" + 	", Note = '" + esc(note) + "'" + 	", Maximalepunkte = '" + esc(maximalepunkte) + "'" + 	", Erreichtepunkte = '" + esc(erreichtepunkte) + "'" + 	", Gebrauchteminuten = '" + esc(gebrauchteminuten) + "'" + 	" WHERE apprentice_assessmentID = " + getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			// Deleting uses only the ID, placed in the WHERE clause without quotes.
			super.addStatement("DELETE FROM .APPRENTICE_ASSESSMENT WHERE apprentice_assessmentID = " + getID() + ";", true);
		}
	}

	/**
	 * Doubles each backslash and then each single quote: x\'y becomes x\\''y. A null value comes
	 * back as null, which string concatenation then turns into the letters null between the
	 * quotes.
	 */
	private static String esc(String value) {
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}



	/**
	 * generated attribute length [idapprentice]
	 * @return
	 */
	public int getIdapprenticeAttributeSize() {
		// Returns the column length given in the field's doc comment. These size methods are
		// instance methods here, while Antwortapprentice has static ones, so callers need an
		// object. The setters do not check values against them.
		return 20;
	}

	/**
	 * generated setter [idapprentice]
	 * @param idapprentice the idapprentice to set
	 */
	public void setIdapprentice(String idapprentice) {
		this.idapprentice = idapprentice;
	}

	/**
	 * generated getter [idapprentice]
	 * @return the idapprentice
	 */
	public String getIdapprentice() {
		return idapprentice;
	}
	/**
	 * generated attribute length [idassessment]
	 * @return
	 */
	public int getIdassessmentAttributeSize() {
		return 20;
	}

	/**
	 * generated setter [idassessment]
	 * @param idassessment the idassessment to set
	 */
	public void setIdassessment(String idassessment) {
		this.idassessment = idassessment;
	}

	/**
	 * generated getter [idassessment]
	 * @return the idassessment
	 */
	public String getIdassessment() {
		return idassessment;
	}
	/**
	 * generated attribute length [idaccounts]
	 * @return
	 */
	public int getIdaccountsAttributeSize() {
		return 20;
	}

	/**
	 * generated setter [idaccounts]
	 * @param idaccounts the idaccounts to set
	 */
	public void setIdaccounts(String idaccounts) {
		this.idaccounts = idaccounts;
	}

	/**
	 * generated getter [idaccounts]
	 * @return the idaccounts
	 */
	public String getIdaccounts() {
		return idaccounts;
	}
	/**
	 * generated attribute length [ausfuehrungsdatum]
	 * @return
	 */
	public int getAusfuehrungsdatumAttributeSize() {
		// Ten characters is the length limit of the date text; the value is stored and written
		// exactly as it is given, with no date parsing.
		return 10;
	}

	/**
	 * generated setter [ausfuehrungsdatum]
	 * @param ausfuehrungsdatum the ausfuehrungsdatum to set
	 */
	public void setAusfuehrungsdatum(String ausfuehrungsdatum) {
		this.ausfuehrungsdatum = ausfuehrungsdatum;
	}

	/**
	 * generated getter [ausfuehrungsdatum]
	 * @return the ausfuehrungsdatum
	 */
	public String getAusfuehrungsdatum() {
		return ausfuehrungsdatum;
	}
	/**
	 * generated attribute length [ausfuehrungszeit]
	 * @return
	 */
	public int getAusfuehrungszeitAttributeSize() {
		// Eight characters is the length limit of the time text, which is also kept unparsed.
		return 8;
	}

	/**
	 * generated setter [ausfuehrungszeit]
	 * @param ausfuehrungszeit the ausfuehrungszeit to set
	 */
	public void setAusfuehrungszeit(String ausfuehrungszeit) {
		this.ausfuehrungszeit = ausfuehrungszeit;
	}

	/**
	 * generated getter [ausfuehrungszeit]
	 * @return the ausfuehrungszeit
	 */
	public String getAusfuehrungszeit() {
		return ausfuehrungszeit;
	}
	/**
	 * generated attribute length [internebemerkungen]
	 * @return
	 */
	public int getInternebemerkungenAttributeSize() {
		return 500;
	}

	/**
	 * generated setter [internebemerkungen]
	 * @param internebemerkungen the internebemerkungen to set
	 */
	public void setInternebemerkungen(String internebemerkungen) {
		this.internebemerkungen = internebemerkungen;
	}

	/**
	 * generated getter [internebemerkungen]
	 * @return the internebemerkungen
	 */
	public String getInternebemerkungen() {
		return internebemerkungen;
	}
	/**
	 * generated attribute length [feedback]
	 * @return
	 */
	public int getFeedbackAttributeSize() {
		return 500;
	}

	/**
	 * generated setter [feedback]
	 * @param feedback the feedback to set
	 */
	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	/**
	 * generated getter [feedback]
	 * @return the feedback
	 */
	public String getFeedback() {
		return feedback;
	}
	/**
	 * generated attribute length [note]
	 * @return
	 */
	public int getNoteAttributeSize() {
		// The note field is a String limited to seven characters and is quoted in SQL like every
		// other column.
		return 7;
	}

	/**
	 * generated setter [note]
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * generated getter [note]
	 * @return the note
	 */
	public String getNote() {
		return note;
	}
	/**
	 * generated attribute length [maximalepunkte]
	 * @return
	 */
	public int getMaximalepunkteAttributeSize() {
		return 7;
	}

	/**
	 * generated setter [maximalepunkte]
	 * @param maximalepunkte the maximalepunkte to set
	 */
	public void setMaximalepunkte(String maximalepunkte) {
		this.maximalepunkte = maximalepunkte;
	}

	/**
	 * generated getter [maximalepunkte]
	 * @return the maximalepunkte
	 */
	public String getMaximalepunkte() {
		return maximalepunkte;
	}
	/**
	 * generated attribute length [erreichtepunkte]
	 * @return
	 */
	public int getErreichtepunkteAttributeSize() {
		return 7;
	}

	/**
	 * generated setter [erreichtepunkte]
	 * @param erreichtepunkte the erreichtepunkte to set
	 */
	public void setErreichtepunkte(String erreichtepunkte) {
		this.erreichtepunkte = erreichtepunkte;
	}

	/**
	 * generated getter [erreichtepunkte]
	 * @return the erreichtepunkte
	 */
	public String getErreichtepunkte() {
		return erreichtepunkte;
	}
	/**
	 * generated attribute length [gebrauchteminuten]
	 * @return
	 */
	public int getGebrauchteminutenAttributeSize() {
		// Eleven is the stated length of the minutes column; the value stays a String and is never
		// converted to a number in this class.
		return 11;
	}

	/**
	 * generated setter [gebrauchteminuten]
	 * @param gebrauchteminuten the gebrauchteminuten to set
	 */
	public void setGebrauchteminuten(String gebrauchteminuten) {
		this.gebrauchteminuten = gebrauchteminuten;
	}

	/**
	 * generated getter [gebrauchteminuten]
	 * @return the gebrauchteminuten
	 */
	public String getGebrauchteminuten() {
		return gebrauchteminuten;
	}


	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// The collection returned by getObjects() is emptied first, so only this result's rows are
		// gathered into vecXSOS.
		getObjects().removeAllElements();
		try {
			while (rs.next()) {
				// Columns are read as strings and passed to the constructor unchanged. A null
				// column becomes a null field, and nothing here converts numbers, so missing
				// values cannot throw on their own.
				String apprentice_assessmentid = rs.getString("apprentice_assessmentid");
				String apprentice_assessmentIdapprentice = rs.getString("Idapprentice");
				String apprentice_assessmentIdassessment = rs.getString("Idassessment");
				String apprentice_assessmentIdaccounts = rs.getString("Idaccounts");
				String apprentice_assessmentAusfuehrungsdatum = rs.getString("Ausfuehrungsdatum");
				String apprentice_assessmentAusfuehrungszeit = rs.getString("Ausfuehrungszeit");
				String apprentice_assessmentInternebemerkungen = rs.getString("Internebemerkungen");
				String apprentice_assessmentFeedback = rs.getString("Feedback");
				String apprentice_assessmentNote = rs.getString("Note");
				String apprentice_assessmentMaximalepunkte = rs.getString("Maximalepunkte");
				String apprentice_assessmentErreichtepunkte = rs.getString("Erreichtepunkte");
				String apprentice_assessmentGebrauchteminuten = rs.getString("Gebrauchteminuten");
				
				vecXSOS.add(new Apprentice_assessment(apprentice_assessmentid, apprentice_assessmentIdapprentice, apprentice_assessmentIdassessment, apprentice_assessmentIdaccounts, apprentice_assessmentAusfuehrungsdatum, apprentice_assessmentAusfuehrungszeit, apprentice_assessmentInternebemerkungen, apprentice_assessmentFeedback, apprentice_assessmentNote, apprentice_assessmentMaximalepunkte, apprentice_assessmentErreichtepunkte, apprentice_assessmentGebrauchteminuten));
			}
			// Exactly one row is copied into this object's fields and the list is dropped, so the
			// object then stands for that row. Zero rows leave the ID and every field as they
			// were, with no dataNotFound handling as in Antwortapprentice. Three rows stay in
			// vecXSOS, and the fields of this object do not change.
			if (vecXSOS.size() == 1) {
				Apprentice_assessment tempApprentice_assessment = vecXSOS.get(0);
				id = tempApprentice_assessment.getID();
				idapprentice = tempApprentice_assessment.getIdapprentice();
				idassessment = tempApprentice_assessment.getIdassessment();
				idaccounts = tempApprentice_assessment.getIdaccounts();
				ausfuehrungsdatum = tempApprentice_assessment.getAusfuehrungsdatum();
				ausfuehrungszeit = tempApprentice_assessment.getAusfuehrungszeit();
				internebemerkungen = tempApprentice_assessment.getInternebemerkungen();
				feedback = tempApprentice_assessment.getFeedback();
				note = tempApprentice_assessment.getNote();
				maximalepunkte = tempApprentice_assessment.getMaximalepunkte();
				erreichtepunkte = tempApprentice_assessment.getErreichtepunkte();
				gebrauchteminuten = tempApprentice_assessment.getGebrauchteminuten();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Any exception is only printed with the class name, so the caller returns normally,
			// and rows read before the failure remain in vecXSOS.
			System.out.println("Fehler Apprentice_assessment.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}	
	}
	
	
	
	@Override
	public String toString() {
		// Swing lists and combo boxes use this text: ID 5 for apprentice 12 is shown as 5 - 12.
		return getID() + " - " + getIdapprentice();	
	}
	
}
