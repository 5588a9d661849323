/*
 * Maps one training-report row to SQL statements and back, and saves the report together with its
 * dependent rating, observation and file rows. Callers set a flag and then either take the plain
 * SQL strings that setFlag queues, or, for the prepared flags, call executePrepareStatements. That
 * method builds the main statement through getPreparedStatement, runs it, and then writes child
 * rows keyed by this report's ID. Query results come back through setResponse, which turns each
 * row into a new instance via getBildungsberichtFromResultSet. When exactly one row arrives,
 * setResponse copies it onto this object. The apprentice and the collections attached through
 * setters are the state the save path reads, and a null collection means that kind of child row is
 * left untouched.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.BildungsberichtTableDefinition;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Holds one report's columns as fields plus the related objects needed to save it. id, flag,
 * tableName and vecXSOS are not declared here and come from the supertypes.
 */
public class Bildungsbericht extends AbstractXSOS<Bildungsbericht> implements BildungsberichtTableDefinition {

	private int berichtsemester;
	private String abmachungkurstext;
	private String diversestext;
	private int idapprentice;
	private int idaccountvorgesetzter;
	private String auszubildenderfeedbackausbildung;
	private String auszubildenderfeedbackbetreuunng;
	private String datumbesprechung;
	private String abschlussdatum;
	private String abgabedatum;
	private int bildungspersonct;
	/**
	 * getPreparedStatement reads this object's ID into idapprentice, so it must be set before any
	 * prepared save.
	 */
	private Apprentice apprentice;
	private Person ausbilder;
	private String zielerreichungbemerkung;
	
	/**
	 * Flag code that setFlag turns into a select of the non-deleted reports for one apprentice and
	 * semester.
	 */
	public static int SELECT_BY_APPRENTICE_SEMSTER = 43;

	/**
	 * When false, executePrepareStatements switches the flag to the matching NO_RETURN code after
	 * the main statement has already been prepared.
	 */
	private boolean shouldReturnBildungsbericht = true;

	/**
	 * getPreparedStatement builds the same SQL for these codes as for PREPARE_NEW_FLAG and
	 * PREPARE_UPDATE_FLAG. executePrepareStatements, however, throws if it is entered with either
	 * of them set.
	 */
	public static int PREPARE_NEW_FLAG_NO_RETURN = 44;
	public static int PREPARE_UPDATE_FLAG_NO_RETURN = 45;

	/**
	 * Container whose getObjects() lists the competences to rate on save; null skips all
	 * Kompetenzbewertung rows.
	 */
	private Kompetenz kompetenzen;
	private File bildungsberichtFile;
	/**
	 * Container whose getObjects() lists the sub-competences; each yields one
	 * Unterkompetenzbewertung row, and null skips them.
	 */
	private Unterkompetenz unterkompetenzen;
	/**
	 * Each entry yields one Zielkompetenzbewertung row on save; null or empty writes none.
	 */
	private Vector<Zielkompetenz> zielKompetenzen;
	/**
	 * Existing observations that the insert path relinks to this report; the update path ignores
	 * them.
	 */
	private Vector<Beobachtung> beobachtungen;
	/**
	 * null leaves the report's files untouched on save, while an empty vector makes the update
	 * path delete every file row of this report.
	 */
	private Vector<Bildungsberichtdatei> bildungsberichtdateien;
	
	/**
	 * Default report: id "-1", numeric columns 0 and texts empty. The apprentice stays null, so a
	 * prepared save needs setApprentice first.
	 */
	public Bildungsbericht() {
		this("-1", 0, "", "", 0, 0, "", "", "", "", "", "", 0);
	}
	
	/**
	 * Stores the column values only; the apprentice, trainer and all child collections stay null
	 * until their setters are called.
	 */
	public Bildungsbericht(String id, int berichtsemester, String abmachungkurstext, String diversestext, int idapprentice, int idaccountvorgesetzter, String auszubildenderfeedbackausbildung, String auszubildenderfeedbackbetreuunng, String zielerreichungbemerkung, String datumbesprechung, String abschlussdatum, String abgabedatum, int bildungspersonct) {
		super(id, "BILDUNGSBERICHT");
		this.berichtsemester = berichtsemester;
		this.abmachungkurstext = abmachungkurstext;
		this.diversestext = diversestext;
		this.idapprentice = idapprentice;
		this.idaccountvorgesetzter = idaccountvorgesetzter;
		this.auszubildenderfeedbackausbildung = auszubildenderfeedbackausbildung;
		this.auszubildenderfeedbackbetreuunng = auszubildenderfeedbackbetreuunng;
		this.zielerreichungbemerkung = zielerreichungbemerkung;
		this.datumbesprechung = datumbesprechung;
		this.abschlussdatum = abschlussdatum;
		this.abgabedatum = abgabedatum;
		this.bildungspersonct = bildungspersonct;
	}
	
	/**
	 * Stores the flag in the base class first, then for the plain flags queues one SQL string
	 * built by concatenation. Numbers go in unquoted, and texts are wrapped in single quotes after
	 * escapeSqlLiteral. Any other flag value is only stored.
	 */
	public void setFlag(int flag) {
		super.setFlag(flag);
		if(flag==GET_FLAG) {
			// Selects the newest report for this supervisor and apprentice: rows sorted by
			// semester descending, and "limit 0,1" keeps the first. For example, with semesters 1,
			// 2 and 3 stored, only semester 3 comes back.
			super.addStatement("SELECT * FROM "+getTableName()
				+" where IDACCOUNTVORGESETZTER = "+idaccountvorgesetzter
				+" and IDAPPRENTICE = "+idapprentice
				+" order by berichtsemester desc limit 0,1"
				+ ";", true);
		} else if(flag==NEW_FLAG) {
			// The column list and the VALUES list must match position by position, so a new column
			// needs an entry in both at the same place.
			super.addStatement("INSERT INTO "+ tableName 
				+" (Berichtsemester" 
				+", Abmachungkurstext" 
				+", Diversestext" 
				+", Idapprentice" 
				+", Idaccountvorgesetzter" 
				+", Auszubildenderfeedbackausbildung" 
				+", Auszubildenderfeedbackbetreuunng"
				+",zielerreichungbemerkung"
				+", Datumbesprechung" 
				+", Abschlussdatum" 
				+", Abgabedatum" 
				+", Bildungspersonct" 
				+") VALUES ("+berichtsemester 
				+", '"+escapeSqlLiteral(abmachungkurstext) 
				+"', '"+escapeSqlLiteral(diversestext) 
				+"', "+idapprentice 
				+", "+idaccountvorgesetzter 
				+", '"+escapeSqlLiteral(auszubildenderfeedbackausbildung) 
				+"', '"+escapeSqlLiteral(auszubildenderfeedbackbetreuunng) 
				+"', '"+escapeSqlLiteral(zielerreichungbemerkung)
				+"', '"+escapeSqlLiteral(datumbesprechung) 
				+"', '"+escapeSqlLiteral(abschlussdatum) 
				+"', '"+escapeSqlLiteral(abgabedatum) 
				+"', "+bildungspersonct 
				+")"
				+ ";", true);
		} else if (flag==UPDATE_FLAG){
			// Also writes the id column back to its current value; the row is picked by getID().
			super.addStatement("UPDATE " + tableName                                    
				+" SET bildungsberichtid = "+id
				+", Berichtsemester = "+berichtsemester
				+", Abmachungkurstext = '"+escapeSqlLiteral(abmachungkurstext)
				+"', Diversestext = '"+escapeSqlLiteral(diversestext)
				+"', Idapprentice = "+idapprentice
				+", Idaccountvorgesetzter = "+idaccountvorgesetzter
				+", Auszubildenderfeedbackausbildung = '"+escapeSqlLiteral(auszubildenderfeedbackausbildung)
				+"', Auszubildenderfeedbackbetreuunng = '"+escapeSqlLiteral(auszubildenderfeedbackbetreuunng)
				+"', zielerreichungbemerkung = '"+escapeSqlLiteral(zielerreichungbemerkung)
				+"', Datumbesprechung = '"+escapeSqlLiteral(datumbesprechung)
				+"', Abschlussdatum = '"+escapeSqlLiteral(abschlussdatum)
				+"', Abgabedatum = '"+escapeSqlLiteral(abgabedatum)
				+"', Bildungspersonct = "+bildungspersonct                           
				+" WHERE bildungsberichtID = " + getID()   
				+ ";", true);
		} else if(flag==DELETE_FLAG) {
			super.addStatement("DELETE FROM " + tableName   
				+ " WHERE bildungsberichtID = " + getID() 
				+ ";" ,true);
		} else if (flag==SELECT_BY_APPRENTICE_SEMSTER) {
			// Uses the table name literally rather than getTableName() and adds deleted = 0, so
			// rows marked deleted never match.
			super.addStatement("SELECT * FROM bildungsbericht"
				+" WHERE berichtsemester = "+berichtsemester
				+" AND idapprentice = "+idapprentice
				+" AND deleted = 0"
				+";",true);
		}	   
	}
	
	/**
	 * Doubles backslashes and single quotes so the text stays inside its quoted SQL literal. For
	 * example, a'b\c becomes a''b\\c, and null is returned as null.
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Runs the prepared save for PREPARE_NEW_FLAG (insert) or PREPARE_UPDATE_FLAG (update) and
	 * then writes the child rows. Every child row carries Integer.parseInt(getID()), so the
	 * report's ID must be numeric by then. Any other flag throws. The return value is the table
	 * name.
	 */
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception {	
		Connection databaseConnection = connection.getConnection();
		// Prepared here, before the flag may switch to a NO_RETURN code, so it always carries the
		// SQL for the flag the caller set.
		PreparedStatement preparedStatement = getPreparedStatement(connection);
		if (flag == PREPARE_NEW_FLAG) {
			if (!shouldReturnBildungsbericht)
				setFlag(PREPARE_NEW_FLAG_NO_RETURN);
			// The insert must run and its generated key must be read before any child row is
			// built, because the child rows take their report ID from getID().
			preparedStatement.executeUpdate();
			ResultSet rs = preparedStatement.getGeneratedKeys();
			while(rs.next()) {
				// With no key returned, setID is never called and the ID keeps its earlier value,
				// such as "-1" from the default constructor.
				setID(rs.getString("GENERATED_KEY"));
			}
			Kompetenzbewertung kompetenzbewertung;
			Statement kompetenzbewertungStatement = databaseConnection.createStatement();
			
			if (this.kompetenzen != null) {
				// One rating per competence, carrying its justification text, each written through
				// its own prepared insert.
				for(Kompetenz kompetenz : this.kompetenzen.getObjects()) {

					kompetenzbewertung = new Kompetenzbewertung();
					kompetenzbewertung.setBewertungbemerkung(kompetenz.getBegruendungText());
					kompetenzbewertung.setIdbildungsbericht(Integer.parseInt(this.getID()));
					kompetenzbewertung.setIdkompetenz(Integer.parseInt(kompetenz.getID()));
					kompetenzbewertung.setFlag(PREPARE_NEW_FLAG);
					kompetenzbewertung.getPreparedStatement(connection).executeUpdate();
					kompetenzbewertung.getPreparedStatement(connection).close();
				}
			}
			kompetenzbewertungStatement.close();
			

			Statement unterkompetenzBewertungStatement = databaseConnection.createStatement();
			if (this.unterkompetenzen != null) {
				for(Unterkompetenz unterkompetenz : this.unterkompetenzen.getObjects()) {
					Unterkompetenzbewertung unterkompetenzbewertung = new Unterkompetenzbewertung();
					unterkompetenzbewertung.setIdbildungsbericht(Integer.parseInt(this.getID()));
					unterkompetenzbewertung.setIdunterkompetenz(Integer.parseInt(unterkompetenz.getID()));
					// A custom rating above -1 takes precedence. For example, custom 4 stores 4,
					// while custom -1 falls back to getBewertung().
					if (unterkompetenz.getBewertungCustom() > -1)
						unterkompetenzbewertung.setBewertungct(unterkompetenz.getBewertungCustom());
					else
						unterkompetenzbewertung.setBewertungct(unterkompetenz.getBewertung());
					unterkompetenzbewertung.setFlag(NEW_FLAG);
					for (String query : unterkompetenzbewertung.getStatements()) {
						unterkompetenzBewertungStatement.executeUpdate(query);
					}
				}
			}
			unterkompetenzBewertungStatement.close();			
			Statement beobachtungStatement = databaseConnection.createStatement();
			if (this.beobachtungen != null) {
				// These observation rows already exist; UPDATE_ID_BILDUNGSBERICHT points each of
				// them at the newly inserted report.
				for(Beobachtung beobachtung : this.beobachtungen) {
					beobachtung.setIdbildungsbericht(Integer.parseInt(this.getID()));
					beobachtung.setFlag(Beobachtung.UPDATE_ID_BILDUNGSBERICHT);
					for (String query : beobachtung.getStatements()) {
						beobachtungStatement.executeUpdate(query);
					}
				}
			}
			beobachtungStatement.close();
			if (this.bildungsberichtdateien != null) {
				// Each attached file is inserted as a new row for this report.
				for(Bildungsberichtdatei bildungsberichtdatei : this.bildungsberichtdateien) {
					bildungsberichtdatei.setIdbildungsbericht(Integer.parseInt(this.getID()));
					bildungsberichtdatei.setFlag(PREPARE_NEW_FLAG);
					bildungsberichtdatei.getPrepareStatement(connection).executeUpdate();
					bildungsberichtdatei.getPrepareStatement(connection).close();
				}
			}
			// Unlike the other collections, an empty vector is skipped before a Statement is even
			// created.
			if (this.zielKompetenzen != null && this.zielKompetenzen.size() > 0) {
				Statement zielKompetenzBewertungstatement = databaseConnection.createStatement();
				for (Zielkompetenz zielkompetenz : this.zielKompetenzen) {
					Zielkompetenzbewertung zielkompetenzbewertung = new Zielkompetenzbewertung();
					zielkompetenzbewertung.setIdbildungsbericht(Integer.parseInt(this.getID()));
					zielkompetenzbewertung.setIdzielkompetenz(Integer.parseInt(zielkompetenz.getID()));
					zielkompetenzbewertung.setBewertungct(zielkompetenz.getBewertungBildungsbericht());
					zielkompetenzbewertung.setFlag(NEW_FLAG);
					for (String query : zielkompetenzbewertung.getStatements()) {
						zielKompetenzBewertungstatement.executeUpdate(query);
					}
				}
				zielKompetenzBewertungstatement.close();
			}
			
		} else if (flag == PREPARE_UPDATE_FLAG) {	
			
			// The prepared statement already exists, so this only changes the flag value seen
			// afterwards.
			if (!shouldReturnBildungsbericht)
				setFlag(PREPARE_UPDATE_FLAG_NO_RETURN);
			
			// The update binds getID() as parameter 13, so the ID must already identify the stored
			// row.
			preparedStatement.executeUpdate();
			Statement bildungsberichtDateiStatement;
			Bildungsberichtdatei bildungsberichtdatei;
			Statement unterkompetenzbewertungStatement;
			Statement zielKompetenzbewertungStatement;
			bildungsberichtDateiStatement = databaseConnection.createStatement();
			// Any key the driver returns after the update replaces the ID before the child rows
			// read it.
			ResultSet rs = preparedStatement.getGeneratedKeys();
			while(rs.next()) {

				setID(rs.getString("GENERATED_KEY"));
			}

			Kompetenzbewertung kompetenzbewertung;
			if (this.kompetenzen != null) {				
				// Ratings are written with PREPARE_UPDATE_FLAG only; unlike the file loop below,
				// nothing here inserts a row when the update matches none.
				for(Kompetenz kompetenz : this.kompetenzen.getObjects()) {
					kompetenzbewertung = new Kompetenzbewertung();
					kompetenzbewertung.setBewertungbemerkung(kompetenz.getBegruendungText());
					kompetenzbewertung.setIdbildungsbericht(Integer.parseInt(this.getID()));
					kompetenzbewertung.setIdkompetenz(Integer.parseInt(kompetenz.getID()));
					kompetenzbewertung.setIdbildungsbericht(Integer.parseInt(this.getID()));

					kompetenzbewertung.setFlag(PREPARE_UPDATE_FLAG);
					kompetenzbewertung.getPreparedStatement(connection).executeUpdate();
					kompetenzbewertung.getPreparedStatement(connection).close();

				}
			}
			unterkompetenzbewertungStatement = databaseConnection.createStatement();

			if (this.unterkompetenzen != null) {
				// Uses the same rating choice as the insert path, but queues UPDATE_FLAG
				// statements instead of inserts.
				for(Unterkompetenz unterkompetenz : this.unterkompetenzen.getObjects()) {
					Unterkompetenzbewertung unterkompetenzbewertung = new Unterkompetenzbewertung();
					unterkompetenzbewertung.setIdbildungsbericht(Integer.parseInt(this.getID()));
					unterkompetenzbewertung.setIdunterkompetenz(Integer.parseInt(unterkompetenz.getID()));
					if (unterkompetenz.getBewertungCustom() > -1)
						unterkompetenzbewertung.setBewertungct(unterkompetenz.getBewertungCustom());
					else
						unterkompetenzbewertung.setBewertungct(unterkompetenz.getBewertung());
					unterkompetenzbewertung.setFlag(UPDATE_FLAG);
					for (String query : unterkompetenzbewertung.getStatements()) {
						unterkompetenzbewertungStatement.executeUpdate(query);
					}
				}
				unterkompetenzbewertungStatement.close();
			}
			
			if (this.bildungsberichtdateien != null) {
				// A non-empty list updates each file and inserts it when the update reports zero
				// affected rows.
				if (this.bildungsberichtdateien.size() > 0) {
					for(Bildungsberichtdatei bildungsberichtdateiLoop : this.bildungsberichtdateien) {
						bildungsberichtdateiLoop.setIdbildungsbericht(Integer.parseInt(this.getID()));
						bildungsberichtdateiLoop.setFlag(PREPARE_UPDATE_FLAG);
						// no row updated: the file is new and gets inserted
						if (bildungsberichtdateiLoop.getPrepareStatement(connection).executeUpdate() == 0) {
							bildungsberichtdateiLoop.setFlag(PREPARE_NEW_FLAG);
							bildungsberichtdateiLoop.getPrepareStatement(connection).executeUpdate();
							bildungsberichtdateiLoop.getPrepareStatement(connection).close();
						}
					}
				} else {
					// An empty list removes every file row of this report through
					// DELETE_BY_BILDUNGSBERICHT. This also happens after
					// getBildungsberichtdateien() has created an empty vector from null.
					bildungsberichtDateiStatement = databaseConnection.createStatement();
					bildungsberichtdatei = new Bildungsberichtdatei();
					bildungsberichtdatei.setIdbildungsbericht(Integer.parseInt(this.getID()));
					bildungsberichtdatei.setFlag(Bildungsberichtdatei.DELETE_BY_BILDUNGSBERICHT);
					for (String query : bildungsberichtdatei.getStatements()) {
						bildungsberichtDateiStatement.executeUpdate(query);
					}
					bildungsberichtDateiStatement.close();
				}
			}
			
			if (this.zielKompetenzen != null && this.zielKompetenzen.size() > 0) {
				zielKompetenzbewertungStatement = databaseConnection.createStatement();
				// Writes each target-competence rating as an update, keyed by this report and the
				// target competence.
				for (Zielkompetenz zielkompetenz : this.zielKompetenzen) {
					Zielkompetenzbewertung zielkompetenzbewertung = new Zielkompetenzbewertung();
					zielkompetenzbewertung.setIdbildungsbericht(Integer.parseInt(this.getID()));
					zielkompetenzbewertung.setIdzielkompetenz(Integer.parseInt(zielkompetenz.getID()));
					zielkompetenzbewertung.setBewertungct(zielkompetenz.getBewertungBildungsbericht());
					zielkompetenzbewertung.setFlag(UPDATE_FLAG);
					for (String query : zielkompetenzbewertung.getStatements()) {
						zielKompetenzbewertungStatement.executeUpdate(query);
					}
				}
				zielKompetenzbewertungStatement.close();
			}
			preparedStatement.close();			
		} else {
			// Reached by every other flag, including the two NO_RETURN codes.
			Exception exc =  new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode " +
					"gesetzt.");
			throw exc;
		}
		return tableName;
	}
	
	/**
	 * Builds a new PreparedStatement for the insert or update flags and binds all twelve columns.
	 * For updates it also binds getID() as the thirteenth parameter. Keys are requested with
	 * RETURN_GENERATED_KEYS, so executePrepareStatements can read the new ID. Any other flag
	 * throws.
	 */
	public PreparedStatement getPreparedStatement(ConnectedToDatabase connection) throws SQLException, Exception {
		Connection databaseConnection = connection.getConnection();
		
		String sqlStatement = "";
		
		// Twelve placeholders, in the same order as the columns listed before them.
		if (flag == PREPARE_NEW_FLAG || flag == PREPARE_NEW_FLAG_NO_RETURN) {
			sqlStatement = "INSERT INTO " + tableName + " (" +
			"berichtsemester" + ", " +
			"abmachungkurstext" + ", " +
			"diversestext" + ", " +
			"idapprentice" + ", " +
			"idaccountvorgesetzter" + ", " +
			"auszubildenderfeedbackausbildung" + ", " +
			"auszubildenderfeedbackbetreuunng" + ", " +
			"zielerreichungbemerkung" + "," +
			"datumbesprechung" + ", " +
			"abschlussdatum" + ", " +
			"abgabedatum" + ", " +
			"bildungspersonct" + ") " + 
			"VALUES (?,?,?,?,?,?,?,?,?,?,?,?)" + ";";
		} else if (flag == PREPARE_UPDATE_FLAG || flag == PREPARE_UPDATE_FLAG_NO_RETURN) {
			// The thirteenth placeholder, in the WHERE clause, receives the report ID.
			sqlStatement = "UPDATE " + tableName + " SET " +
				"berichtsemester = ?" + ", " +
				"abmachungkurstext = ?" + ", " +
				"diversestext = ?" + ", " +
				"idapprentice = ?" + ", " +
				"idaccountvorgesetzter = ?" + ", " +
				"auszubildenderfeedbackausbildung = ?" + ", " +
				"auszubildenderfeedbackbetreuunng = ?" + "," +
				"zielerreichungbemerkung = ?" + ", " +
				"datumbesprechung = ?" + ", " +
				"abschlussdatum = ?" + ", " +
				"abgabedatum = ?" + ", " +
				"bildungspersonct = ?" + ""
			+ " WHERE bildungsberichtid = ?" + ";";
		} 
		
		// An empty string means the flag matched neither branch above.
		if (!sqlStatement.equals("")) {
			PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement, Statement.RETURN_GENERATED_KEYS);

			// Overwrites idapprentice from the attached apprentice. A null apprentice throws
			// NullPointerException, and a non-numeric apprentice ID throws NumberFormatException.
			this.idapprentice = Integer.parseInt(this.getApprentice().getID());
			// Indexes 1 to 12 follow the column order shared by both statements, so reordering a
			// column means renumbering here.
			preparedStatement.setInt(1, this.berichtsemester);
			preparedStatement.setString(2, this.abmachungkurstext);
			preparedStatement.setString(3, this.diversestext);
			preparedStatement.setInt(4, this.idapprentice);
			preparedStatement.setInt(5, this.idaccountvorgesetzter);
			preparedStatement.setString(6, this.auszubildenderfeedbackausbildung);
			preparedStatement.setString(7, this.auszubildenderfeedbackbetreuunng);
			preparedStatement.setString(8, this.zielerreichungbemerkung);
			preparedStatement.setString(9, this.datumbesprechung);
			preparedStatement.setString(10, this.abschlussdatum);
			preparedStatement.setString(11, this.abgabedatum);
			preparedStatement.setInt(12, this.bildungspersonct);
			// Only the update has a WHERE placeholder; binding index 13 on the insert would fail.
			if(flag == PREPARE_UPDATE_FLAG || flag == Bildungsbericht.PREPARE_UPDATE_FLAG_NO_RETURN) {
				preparedStatement.setString(13, this.getID());
			}
			return preparedStatement;
		} else {
			Exception exc =  new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode " +
					"gesetzt.");
			throw exc;
		}
	}
	
 	/**
 	 * The AttributeSize methods return fixed numbers and read no instance state.
 	 */
 	public static int getBerichtsemesterAttributeSize() {
		return 11;
	}
	
	public void setBerichtsemester(int berichtsemester) {
		this.berichtsemester=berichtsemester;
	}
	
	public int getBerichtsemester() {
		return berichtsemester;
	}
	
 	public static int getAbmachungkurstextAttributeSize() {
		return 500;
	}
	
	public void setAbmachungkurstext(String abmachungkurstext) {
		this.abmachungkurstext=abmachungkurstext;
	}
	
	public String getAbmachungkurstext() {
		return abmachungkurstext;
	}
	
 	public static int getDiversestextAttributeSize() {
		return 500;
	}
	
	public void setDiversestext(String diversestext) {
		this.diversestext=diversestext;
	}
	
	public String getDiversestext() {
		return diversestext;
	}
	
 	public static int getIdapprenticeAttributeSize() {
		return 11;
	}
	
	public void setIdapprentice(int idapprentice) {
		this.idapprentice=idapprentice;
	}
	
	public int getIdapprentice() {
		return idapprentice;
	}
	
 	public static int getIdaccountvorgesetzterAttributeSize() {
		return 11;
	}
	
	public void setIdaccountvorgesetzter(int idaccountvorgesetzter) {
		this.idaccountvorgesetzter=idaccountvorgesetzter;
	}
	
	public int getIdaccountvorgesetzter() {
		return idaccountvorgesetzter;
	}
	
 	public static int getAuszubildenderfeedbackausbildungAttributeSize() {
		return 500;
	}
	
	public void setAuszubildenderfeedbackausbildung(String auszubildenderfeedbackausbildung) {
		this.auszubildenderfeedbackausbildung=auszubildenderfeedbackausbildung;
	}
	
	public String getAuszubildenderfeedbackausbildung() {
		return auszubildenderfeedbackausbildung;
	}
	
 	public static int getAuszubildenderfeedbackbetreuunngAttributeSize() {
		return 500;
	}
	
	public void setAuszubildenderfeedbackbetreuunng(String auszubildenderfeedbackbetreuunng) {
		this.auszubildenderfeedbackbetreuunng=auszubildenderfeedbackbetreuunng;
	}
	
	public String getAuszubildenderfeedbackbetreuunng() {
		return auszubildenderfeedbackbetreuunng;
	}
	
 	public static int getDatumbesprechungAttributeSize() {
		return 26;
	}
	
	public void setDatumbesprechung(String datumbesprechung) {
		this.datumbesprechung=datumbesprechung;
	}
	
	public String getDatumbesprechung() {
		return datumbesprechung;
	}
	
 	public static int getAbschlussdatumAttributeSize() {
		return 10;
	}
	
	public void setAbschlussdatum(String abschlussdatum) {
		this.abschlussdatum=abschlussdatum;
	}
	
	public String getAbschlussdatum() {
		return abschlussdatum;
	}
	
 	public static int getAbgabedatumAttributeSize() {
		return 10;
	}
	
	public void setAbgabedatum(String abgabedatum) {
		this.abgabedatum=abgabedatum;
	}
	
	public String getAbgabedatum() {
		return abgabedatum;
	}
	
 	public static int getBildungspersonctAttributeSize() {
		return 11;
	}
	
	public void setBildungspersonct(int bildungspersonct) {
		this.bildungspersonct=bildungspersonct;
	}
	
	public int getBildungspersonct() {
		return bildungspersonct;
	}
	
	/**
	 * Replaces the held results with one new Bildungsbericht per row of rs.
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		this.getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while(rs.next()) {
				Bildungsbericht bb = getBildungsberichtFromResultSet(rs);
				this.vecXSOS.add(bb);
				dataNotFound = false;
			}
			// No rows sets the ID to null, which later equals() and toString() calls will see.
			if(dataNotFound) {
				super.setID(null);
			}
			// Exactly one row is copied onto this object's columns and the list is dropped. Two or
			// more rows stay in vecXSOS and leave these fields unchanged. The apprentice, trainer
			// and collections are never copied.
			if(vecXSOS.size() == 1) {
				Bildungsbericht tempBildungsbericht = vecXSOS.get(0);
				this.id = tempBildungsbericht.getID();
				this.berichtsemester = tempBildungsbericht.getBerichtsemester();
				this.abmachungkurstext = tempBildungsbericht.getAbmachungkurstext();
				this.diversestext = tempBildungsbericht.getDiversestext();
				this.idapprentice = tempBildungsbericht.getIdapprentice();
				this.idaccountvorgesetzter = tempBildungsbericht.getIdaccountvorgesetzter();
				this.auszubildenderfeedbackausbildung = tempBildungsbericht.getAuszubildenderfeedbackausbildung();
				this.auszubildenderfeedbackbetreuunng = tempBildungsbericht.getAuszubildenderfeedbackbetreuunng();
				this.zielerreichungbemerkung = tempBildungsbericht.getZielerreichungbemerkung();
				this.datumbesprechung = tempBildungsbericht.getDatumbesprechung();
				this.abschlussdatum = tempBildungsbericht.getAbschlussdatum();
				this.abgabedatum = tempBildungsbericht.getAbgabedatum();
				this.bildungspersonct = tempBildungsbericht.getBildungspersonct();
				vecXSOS=null;
			}
		} catch( Exception exc ){
			System.out.println("Fehler Bildungsbericht.setResponse(): "+this.getClass().getName()+": "+exc.toString());
		}
	}
	
	/**
	 * Reads every column as a string first and parses the numeric ones with Integer.parseInt. A
	 * SQL NULL in semester, apprentice, supervisor or person column therefore throws
	 * NumberFormatException. A null report id returns null, but only after all columns have been
	 * read, so a missing column still throws SQLException.
	 */
	public static Bildungsbericht getBildungsberichtFromResultSet(ResultSet rs) throws SQLException {
		String bildungsberichtid = rs.getString("bildungsberichtid");
		String bildungsberichtBerichtsemester= rs.getString("Berichtsemester");
		String bildungsberichtAbmachungkurstext= rs.getString("Abmachungkurstext");
		String bildungsberichtDiversestext= rs.getString("Diversestext");
		String bildungsberichtIdapprentice= rs.getString("Idapprentice");
		String bildungsberichtIdaccountvorgesetzter= rs.getString("Idaccountvorgesetzter");
		String bildungsberichtAuszubildenderfeedbackausbildung= rs.getString("Auszubildenderfeedbackausbildung");
		String bildungsberichtAuszubildenderfeedbackbetreuunng= rs.getString("Auszubildenderfeedbackbetreuunng");
		String bildungsberichtzielerreichungbemerkung = rs.getString("zielerreichungbemerkung");
		String bildungsberichtDatumbesprechung= rs.getString("Datumbesprechung");
		String bildungsberichtAbschlussdatum= rs.getString("Abschlussdatum");
		String bildungsberichtAbgabedatum= rs.getString("Abgabedatum");
		String bildungsberichtBildungspersonct= rs.getString("Bildungspersonct");
		if(bildungsberichtid == null)
			return null;
		return new Bildungsbericht(bildungsberichtid
			, Integer.parseInt(bildungsberichtBerichtsemester)
			, bildungsberichtAbmachungkurstext
			, bildungsberichtDiversestext
			, Integer.parseInt(bildungsberichtIdapprentice)
			, Integer.parseInt(bildungsberichtIdaccountvorgesetzter)
			, bildungsberichtAuszubildenderfeedbackausbildung
			, bildungsberichtAuszubildenderfeedbackbetreuunng
			, bildungsberichtzielerreichungbemerkung
			, bildungsberichtDatumbesprechung
			, bildungsberichtAbschlussdatum
			, bildungsberichtAbgabedatum
			, Integer.parseInt(bildungsberichtBildungspersonct));
	}

	/**
	 * Two reports are equal when their IDs are equal; this report's ID must be non-null. Objects
	 * of other types are compared through the base class.
	 */
	public boolean equals(Object obj) {
		if(obj instanceof Bildungsbericht) {
			return this.getID().equals(((Bildungsbericht) obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	/**
	 * Yields, for example, "12 - text" for ID 12.
	 */
	public String toString() {
		return getID() + " - "+this.getAbmachungkurstext();
	}

	public Apprentice getApprentice() {
		return this.apprentice;
	}

	public void setApprentice(Apprentice apprentice) {
		this.apprentice = apprentice;
	}
	
	public Person getAusbilder() {
		return this.ausbilder;
	}

	public void setAusbilder(Person ausbilder) {
		this.ausbilder = ausbilder;
	}

	public Vector<Beobachtung> getBeobachtungen() {
		return this.beobachtungen;
	}
	
	public void setBeobachtungen(Vector<Beobachtung> beobachtungen) {
		this.beobachtungen = beobachtungen;
	}

	/**
	 * Creates and keeps an empty vector when none is set. This changes a later update from leaving
	 * the files untouched to deleting all of them.
	 */
	public Vector<Bildungsberichtdatei> getBildungsberichtdateien() {
		if (this.bildungsberichtdateien != null)
			return this.bildungsberichtdateien;
		else
			this.bildungsberichtdateien = new Vector<Bildungsberichtdatei>();
		return this.bildungsberichtdateien;
	}
	
	public void setBildungsberichtdateien(Vector<Bildungsberichtdatei> bildungsberichtdateien) {
		this.bildungsberichtdateien = bildungsberichtdateien;
	}

	public Unterkompetenz getUnterkompetenzen() {
		return this.unterkompetenzen;
	}

	public void setUnterkompetenzen(Unterkompetenz unterkompetenzen) {
		this.unterkompetenzen = unterkompetenzen;
	}

	public Kompetenz getKompetenzen() {
		return kompetenzen;
	}

	public void setKompetenzen(Kompetenz kompetenzen) {
		this.kompetenzen = kompetenzen;
	}

	public File getBildungsberichtFile() {
		return bildungsberichtFile;
	}

	public void setBildungsberichtFile(File bildungsberichtFile) {
		this.bildungsberichtFile = bildungsberichtFile;
	}

	/**
	 * Read by executePrepareStatements to choose between the normal and the NO_RETURN flag.
	 */
	public boolean shouldReturnBildungsbericht() {
		return this.shouldReturnBildungsbericht;
	}

	public void setShouldReturnBildungsbericht(boolean shouldReturnBildungsbericht) {
		this.shouldReturnBildungsbericht = shouldReturnBildungsbericht;
	}

	public Vector<Zielkompetenz> getZielKompetenzen() {
		return zielKompetenzen;
	}

	public void setZielKompetenzen(Vector<Zielkompetenz> zielKompetenzen) {
		this.zielKompetenzen = zielKompetenzen;
	}
	
	public String getZielerreichungbemerkung() {
		return zielerreichungbemerkung;
	}
	
	public void setZielerreichungbemerkung(String zielerreichungbemerkung) {
		this.zielerreichungbemerkung = zielerreichungbemerkung;
	}
	
}
