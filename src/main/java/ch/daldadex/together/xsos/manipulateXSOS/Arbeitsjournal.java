/*
 * Holds one work-journal entry of an apprentice and turns its state into SQL. setFlag builds
 * query, update and delete strings from the current fields; executePrepareStatements runs
 * parameterised inserts and updates; setResponse turns the rows of a finished query back into
 * Arbeitsjournal objects. The caller sets the fields a flag reads (datum, idApprentice, idgruppe,
 * person, the file lists) before calling setFlag, and afterwards reads the result from this
 * object's fields or from the inherited object list. Attached Arbeitsjournalfile objects are
 * written through their own executePrepareStatements after the journal row, under the journal's
 * ID. When a query returns exactly one row, that row is copied into this object, and for most
 * flags the list is then dropped.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.ArbeitsjournalTableDefinition;

import com.mysql.jdbc.PacketTooBigException;
import com.mysql.jdbc.PreparedStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.apache.log4j.Priority;

/**
 * Klasse zur Verwaltung von Arbeitsjournalen.
 *
 */
public class Arbeitsjournal extends AbstractXSOS<Arbeitsjournal> implements ArbeitsjournalTableDefinition {
	
	/**
	 * Query flags read by setFlag and setResponse. GET_WEEK_ARBEITSJOURNALE,
	 * GET_MONTH_ARBEITSJOURNALE, GET_ARBEITSJOURNALE_BY_GROUPS and
	 * GET_ARBEITSJOURNALE_MEINE_LERNENDEN also make setResponse build a Person and an Apprentice
	 * for each row. GET_DATE_OF_ARBEITSJOURNAL makes it read only the date. Every other flag is
	 * read back as full journal rows.
	 */
	public static final int GET_SORTED_BY_DATE=39;
	public static final int GET_FROM_DATE_FLAG=30;
	public static final int GET_FROM_DATE_AND_STUDENT_FLAG=31;
	public static final int GET_WEEK_ARBEITSJOURNALE = 32;
	public static final int GET_MONTH_ARBEITSJOURNALE = 33;
	public static final int GET_COMMENT = 35;
	public static final int GET_DATE_OF_ARBEITSJOURNAL = 36;
	public static final int GET_FORGOTTEN_ARBEITSJOURNALE_AUSBILDNER = 37;
	public static final int GET_FORGOTTEN_ARBEITSJOURNALE_STUDENT = 38;
	public static final int DELETE_ALL_ARBEITSJOURNALFILES = 40;
	/**FLAG zum auflisten der Arbeitsjournale der Lernenden einer Gruppe*/
	public static final int GET_ARBEITSJOURNALE_BY_GROUPS = 41;
	/**FLAG zum auflisten der Arbeitsjournale der Lernenden in den Gruppen der gesetzten Person*/
	public static final int GET_ARBEITSJOURNALE_MEINE_LERNENDEN = 42;
	
	/**
	 * Status values 0 to 3. HAS_NO_ARBEITSJOURNAL (1) is also accepted by setFlag as a query flag,
	 * and ARBEITSJOURNAL_COMMENTED (3) equals the default of weeklysIsCommentedInt.
	 */
	public static final int HAS_ARBEITSJOURNAL = 0;
	public static final int HAS_NO_ARBEITSJOURNAL = 1;
	public static final int ARBEITSJOURNAL_CHECKED = 2;
	public static final int ARBEITSJOURNAL_COMMENTED = 3;
	
	/**FLAG zum upedaten des Übersicht-Subflags in der Datenbank*/
	public static final int PREPARE_UPDATE_UEBERSICHT_SUBFLAG = 43;
	/**FLAG zum updaten/erzeugen/entfernen von Dateien in der Datenbank*/
	public static final int PREPARE_UPDATE_FILES = 44;
	
	/**
	 * Apprentice key. With a value of 0, setFlag adds no statement for HAS_NO_ARBEITSJOURNAL; the
	 * other per-apprentice queries write it into the SQL as a bare number.
	 */
	private int idApprentice;
	private String wesentlicheArbeiten;
	private String faehigkeitenUndErfahrungen;
	private String gedankenUndEmotionen;
	/**
	 * Date kept as a string, and the format it must have depends on the flag. GET_FROM_DATE_FLAG
	 * compares it with DATE_FORMAT(datum, '%d.%m.%Y'), so it must be day.month.four-digit-year
	 * there. GET_FROM_DATE_AND_STUDENT_FLAG compares it with the raw column. The week and month
	 * flags parse it through Utils.getCalendar.
	 */
	private String datum;
	/**
	 * Holds the string read from the deleted column; setResponse copies it between objects and
	 * nothing here interprets it.
	 */
	private String deleted;
	/**
	 * Counter written to keinarbeitsjournalct. Only a value of 0 makes isWeeklyOnThisDay return
	 * true, and the two forgotten-journal queries select only rows whose counter is 0.
	 */
	private int keinArbeitsjournalCt;
	
	private ArbeitsjournalKommentar comments;
	
	/**
	 * Files attached to this journal. On PREPARE_NEW_FLAG, and on the full-row path of
	 * PREPARE_UPDATE_FLAG, every element is inserted as a new file row under this journal's ID.
	 */
	private ArrayList<Arbeitsjournalfile> arbeitsjournalFiles;
	
	private Apprentice apprentice;
	/**
	 * Input for GET_ARBEITSJOURNALE_MEINE_LERNENDEN, whose query uses person.getID(). setResponse
	 * also fills it when an overview query returns exactly one row.
	 */
	private Person person;
	
	/**
	 * Group number for GET_ARBEITSJOURNALE_BY_GROUPS; it stays 0 unless setIdgruppe is called.
	 */
	private int idgruppe;
	
	/**Wert, der beim Update der Uebersicht fuer keinarbeitsjournalct gesetzt wird*/
	private int weeklysIsCommentedInt = 3;
	
	/**Liste mit Weekly-Files. Die Elemente in dieser Liste erhalten einen Insert statement und werden der Datenbank hinzugefuegt*/
	private ArrayList<Arbeitsjournalfile> arbeitsjournalFilesToAdd;
	/**Liste mit Weekly-Files. Die Elemente in dieser Liste erhalten einen Update statement und werden in der Datenbank upgedatet*/
	private ArrayList<Arbeitsjournalfile> arbeitsjournalFilesToUpdate;
	/**Liste mit Weekly-Files. Die Elemente in dieser Liste erhalten einen remove statement und werden in der Datenbank geloescht*/
	private ArrayList<Arbeitsjournalfile> arbeitsjournalFilesToRemove;
	
	/**
	 * Set when an attached file write throws PacketTooBigException. The exception is swallowed,
	 * the remaining files of that loop are skipped, and the flag stays true until setPacketTooBig
	 * resets it, so callers read getPacketTooBig after saving.
	 */
	private boolean packetTooBig = false;
	
	//Anzahl Monate in Vergangenheit bis zu welchen die Arbeitsjournale geladen werden sollen
	private static final int LOAD_IN_THE_PAST = 2;
	
	/**
	 * Konstruktor zur Erzeugung eines leeren Weekly-Objekts.
	 */
	public Arbeitsjournal() {
		// An empty journal has ID "-1", apprentice 0, empty texts and counter 0. setResponse
		// starts every row object from this state and then overwrites the fields it reads.
		this("-1", 0, "", "", "", "", 0);
	}
	
	/**
	 * Konstruktor zur Erzeugung eines Weekly-Objekts.
	 * 
	 * @param id ID
	 * @param idApprentice ID des Apprentice/Lernenden
	 * @param wesentlicheArbeiten wesentliche Arbeiten
	 * @param faehigkeitenUndErfahrungen Fähigkeiten und Erfahrungen
	 * @param gedankenUndEmotionen Gedanken und Emotionen
	 * @param datum Datum des Weekly
	 * @param keinArbeitsjournalCt Zähler der aufeinanderfolgenden Weeklys ohne Einträge
	 */
	public Arbeitsjournal(String id, int idApprentice, String wesentlicheArbeiten, String faehigkeitenUndErfahrungen, String gedankenUndEmotionen, String datum, int keinArbeitsjournalCt) {
		super(id, "arbeitsjournal");
		// Only the attached-file list is created here. The add, update and remove lists stay null
		// until their setters run, and updateFileListPanel iterates all three, so a null list
		// there throws NullPointerException.
		arbeitsjournalFiles = new ArrayList<Arbeitsjournalfile>();
		this.idApprentice=idApprentice;
		this.wesentlicheArbeiten = wesentlicheArbeiten;
		this.faehigkeitenUndErfahrungen = faehigkeitenUndErfahrungen;
		this.gedankenUndEmotionen = gedankenUndEmotionen;
		this.datum = datum;
		this.keinArbeitsjournalCt = keinArbeitsjournalCt;
	}
	
	/* Erzeugt je nach gesetztem Flag die passenden SQL-Statements.
	 * 
	 * @see ch.daldadex.together.xsos.system.AbstractXSOS#setFlag(int) 
	 */
	@Override
	public void setFlag(int flag) {
		// The inherited flag is stored first because executePrepareStatements and setResponse
		// decide by it later. Flags not matched below add no statement.
		super.setFlag(flag);
		
		//get all weeklies by the apprenticeid
		if (flag==HAS_NO_ARBEITSJOURNAL && getIdApprentice() != 0) {
			// Selects all journals of this apprentice joined with their files. The inner join
			// drops journals that have no file and returns one row per file, so a journal with
			// three files becomes three objects with the same ID in setResponse. Rows marked
			// deleted are not filtered out.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("arbeitsjournal");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("arbeitsjournalfile");
			sqlStatement.append(" ON ");
			sqlStatement.append("arbeitsjournalid");
			sqlStatement.append(" = ");
			sqlStatement.append("idarbeitsjournal");
			sqlStatement.append(" WHERE idapprentice = ");
			sqlStatement.append(getIdApprentice());
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag==GET_FROM_DATE_FLAG) {
			// Same join as above, narrowed to one day. The column is formatted as day.month.year
			// before the string comparison, so datum must already be in that form, with two-digit
			// day and month and a four-digit year.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("arbeitsjournal");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("arbeitsjournalfile");
			sqlStatement.append(" ON ");
			sqlStatement.append("arbeitsjournalid");
			sqlStatement.append(" = ");
			sqlStatement.append("idarbeitsjournal");
			sqlStatement.append(" WHERE idapprentice = ");
			sqlStatement.append(getIdApprentice());
			sqlStatement.append(" AND DATE_FORMAT(datum, '%d.%m.%Y') = '");
			sqlStatement.append(Utils.makeSQL(datum));
			sqlStatement.append("'");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_FROM_DATE_AND_STUDENT_FLAG) {
			// Joins the apprentice table instead of the file table, so journals without files are
			// found too. datum is compared with the column directly, and rows marked deleted are
			// left out.
			StringBuffer sqlStatement = new StringBuffer();

			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("arbeitsjournal");
			sqlStatement.append(" INNER JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("arbeitsjournal");
			sqlStatement.append(".");
			sqlStatement.append("idapprentice");
			sqlStatement.append(" = ");
			sqlStatement.append("apprentice");
			sqlStatement.append(".");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("idapprentice");
			sqlStatement.append(" = ");
			sqlStatement.append(idApprentice);
			sqlStatement.append(" AND datum= '");
			sqlStatement.append(Utils.makeSQL(datum));
			sqlStatement.append("'");
			sqlStatement.append(" AND arbeitsjournal.deleted = 0 ");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_FORGOTTEN_ARBEITSJOURNALE_AUSBILDNER) {
			// Selects journals of all apprentices dated more than five days before now whose
			// counter is 0. No apprentice filter is applied, and the file join again yields one
			// row per file.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("arbeitsjournal");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("arbeitsjournalfile");
			sqlStatement.append(" ON ");
			sqlStatement.append("arbeitsjournalid");
			sqlStatement.append(" = ");
			sqlStatement.append("idarbeitsjournal");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("datum");
			sqlStatement.append(" < date_sub");
			sqlStatement.append("(current_timestamp(), interval 5 day) ");
			//nur nichtleere weeklies erhalten
			sqlStatement.append("and ");
			sqlStatement.append("keinarbeitsjournalct");
			sqlStatement.append(" = '0'");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_FORGOTTEN_ARBEITSJOURNALE_STUDENT) {
			// Same as the five-day query above, but with a cutoff of one month before now.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("arbeitsjournal");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("arbeitsjournalfile");
			sqlStatement.append(" ON ");
			sqlStatement.append("arbeitsjournalid");
			sqlStatement.append(" = ");
			sqlStatement.append("idarbeitsjournal");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("datum");
			sqlStatement.append(" < date_sub");
			sqlStatement.append("(current_timestamp(), interval 1 month) ");
			//nur nichtleere weeklies übergeben
			sqlStatement.append("and ");
			sqlStatement.append("keinarbeitsjournalct");
			sqlStatement.append(" = '0'");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag==GET_WEEK_ARBEITSJOURNALE) {
			String sqlStatement = null;
			try{
				GregorianCalendar gc = Utils.getCalendar(datum);
				//erzwingt die Berechnung der Kalenderfelder vor dem Setzen
				gc.get(GregorianCalendar.DAY_OF_MONTH);
				// Moves the date to Monday of its week. Which week that is follows the calendar's
				// first-day-of-week setting, which comes from Utils.getCalendar.
				gc.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.MONDAY);
				
				//Erzeuge Datum für den Montag der Woche
				String year = String.valueOf(gc.get(GregorianCalendar.YEAR));
				// Calendar months start at 0, hence the +1. Year, month and day are joined with
				// hyphens to form the SQL bound.
				String month = Utils.getTwo(gc.get(GregorianCalendar.MONTH) + 1);
				String day = Utils.getTwo(gc.get(GregorianCalendar.DAY_OF_MONTH));
				String startDate = year + "-" + month + "-" + day;
				
				// Friday of the same week is the inclusive upper bound. For a Wednesday the 10th
				// in a Monday-first week, the bounds are the 8th and the 12th, so weekend entries
				// fall outside the range.
				gc.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.FRIDAY);
				//Erzeuge Datum für den Freitag der Woche
				year = String.valueOf(gc.get(GregorianCalendar.YEAR));
				month = Utils.getTwo(gc.get(GregorianCalendar.MONTH) + 1);
				day = Utils.getTwo(gc.get(GregorianCalendar.DAY_OF_MONTH));
				String endDate = year + "-" + month + "-" + day;
				
				sqlStatement = getArbeitsjournaleAlleLernende(startDate, endDate);
			}
			catch(Exception exc){
				DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, 
						Arbeitsjournal.class , "exc GET_WEEK_ARBEITSJOURNALE flag", exc);
			}
			super.addStatement(sqlStatement, true);

		} else if (flag==GET_MONTH_ARBEITSJOURNALE) {
			String sqlStatement = null;
			try{
				GregorianCalendar gc = Utils.getCalendar(datum);
				//erzwingt die Berechnung der Kalenderfelder vor dem Setzen
				gc.get(GregorianCalendar.DAY_OF_MONTH);
				// The first day of the month is the inclusive lower bound.
				gc.set(GregorianCalendar.DAY_OF_MONTH, 1);
				
				//Erzeuge Datum für den ersten Tag des Monats
				String year = String.valueOf(gc.get(GregorianCalendar.YEAR));
				String month = Utils.getTwo(gc.get(GregorianCalendar.MONTH) + 1);
				String day = Utils.getTwo(gc.get(GregorianCalendar.DAY_OF_MONTH));
				String startDate = year + "-" + month + "-" + day;
				
				// getActualMaximum gives the real length of this month. The upper bound is
				// therefore day 30 for a 30-day month, and 28 or 29 for February depending on the
				// year.
				gc.set(GregorianCalendar.DAY_OF_MONTH, gc.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
				//Erzeuge Datum für den letzten Tag des Monats
				year = String.valueOf(gc.get(GregorianCalendar.YEAR));
				month = Utils.getTwo(gc.get(GregorianCalendar.MONTH) + 1);
				day = Utils.getTwo(gc.get(GregorianCalendar.DAY_OF_MONTH));
				String endDate = year + "-" + month + "-" + day;
				
				sqlStatement = getArbeitsjournaleAlleLernende(startDate, endDate);
			}
			catch(Exception exc){
				DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, 
						Arbeitsjournal.class , "exc GET_MONTH_ARBEITSJOURNALE flag", exc);
			}
			super.addStatement(sqlStatement, true);
		} else if (flag == GET_ARBEITSJOURNALE_MEINE_LERNENDEN) {
			String sqlStatement = null;
			try{
				// Uses the same month bounds as GET_MONTH_ARBEITSJOURNALE, but only for
				// apprentices who share a group with person.
				GregorianCalendar gc = Utils.getCalendar(datum);
				//erzwingt die Berechnung der Kalenderfelder vor dem Setzen
				gc.get(GregorianCalendar.DAY_OF_MONTH);
				gc.set(GregorianCalendar.DAY_OF_MONTH, 1);
				
				//Erzeuge Datum für den ersten Tag des Monats
				String year = String.valueOf(gc.get(GregorianCalendar.YEAR));
				String month = Utils.getTwo(gc.get(GregorianCalendar.MONTH) + 1);
				String day = Utils.getTwo(gc.get(GregorianCalendar.DAY_OF_MONTH));
				String startDate = year + "-" + month + "-" + day;
				
				gc.set(GregorianCalendar.DAY_OF_MONTH, gc.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
				//Erzeuge Datum für den letzten Tag des Monats
				year = String.valueOf(gc.get(GregorianCalendar.YEAR));
				month = Utils.getTwo(gc.get(GregorianCalendar.MONTH) + 1);
				day = Utils.getTwo(gc.get(GregorianCalendar.DAY_OF_MONTH));
				String endDate = year + "-" + month + "-" + day;
				
				// person must be set before setFlag, because its ID goes into the group subquery.
				sqlStatement = getArbeitsjournaleMeineLernende(startDate, endDate, person.getID());
			}
			catch(Exception exc){
				DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, 
						Arbeitsjournal.class , "exc GET_ARBEITSJOURNALE_MEINE_LERNENDEN flag", exc);
			}
			super.addStatement(sqlStatement, true);
		} else if (flag == GET_ARBEITSJOURNALE_BY_GROUPS) {
			String sqlStatement = null;
			
			try{
				// Uses the same month bounds, but only for the group in idgruppe.
				GregorianCalendar gc = Utils.getCalendar(datum);
				//erzwingt die Berechnung der Kalenderfelder vor dem Setzen
				gc.get(GregorianCalendar.DAY_OF_MONTH);
				gc.set(GregorianCalendar.DAY_OF_MONTH, 1);
				
				//Erzeuge Datum für den ersten Tag des Monats
				String year = String.valueOf(gc.get(GregorianCalendar.YEAR));
				String month = Utils.getTwo(gc.get(GregorianCalendar.MONTH) + 1);
				String day = Utils.getTwo(gc.get(GregorianCalendar.DAY_OF_MONTH));
				String startDate = year + "-" + month + "-" + day;
				
				gc.set(GregorianCalendar.DAY_OF_MONTH, gc.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
				//Erzeuge Datum für den letzten Tag des Monats
				year = String.valueOf(gc.get(GregorianCalendar.YEAR));
				month = Utils.getTwo(gc.get(GregorianCalendar.MONTH) + 1);
				day = Utils.getTwo(gc.get(GregorianCalendar.DAY_OF_MONTH));
				String endDate = year + "-" + month + "-" + day;
				
				sqlStatement = getArbeitsjournaleByGroup(startDate, endDate, getIdgruppe());
			}
			catch(Exception exc){
				// If the date cannot be turned into a calendar, a query is still built: the datum
				// string serves as both bounds, with the literal group number 10000.
				sqlStatement = getArbeitsjournaleByGroup(Utils.makeSQL(datum), Utils.makeSQL(datum), 10000);
				DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, 
						Arbeitsjournal.class , "exc GET_ARBEITSJOURNALE_BY_GROUPS flag", exc);
			}
			// The finished query is logged at INFO level before it is queued.
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.INFO, 
					Arbeitsjournal.class , "flag get_arbeitsjournale_by_groups abfrage: " + sqlStatement.toString(), null);
			super.addStatement(sqlStatement, true);
		} else if (flag == GET_SORTED_BY_DATE) {
			// Selects all journals of all apprentices with their files, ordered by date, one row
			// per file.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("arbeitsjournal");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("arbeitsjournalfile");
			sqlStatement.append(" ON ");
			sqlStatement.append("arbeitsjournalid");
			sqlStatement.append(" = ");
			sqlStatement.append("idarbeitsjournal");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("datum");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == UPDATE_FLAG) {
			// Rewrites every column of this journal, matched by ID. The text fields and datum pass
			// through Utils.makeSQL inside quotes; the counter and the ID are written as bare
			// numbers.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("UPDATE ");
            sqlStatement.append("arbeitsjournal");
            sqlStatement.append(" SET ");
            sqlStatement.append("wesentlichearbeiten");
            sqlStatement.append(" = '");
            sqlStatement.append(Utils.makeSQL(wesentlicheArbeiten));
            sqlStatement.append("',");
            sqlStatement.append("faehigkeitenunderfahrungen");
            sqlStatement.append(" = '");
            sqlStatement.append(Utils.makeSQL(faehigkeitenUndErfahrungen));
            sqlStatement.append("',");
            sqlStatement.append("gedankenundemotionen");
            sqlStatement.append(" = '");
            sqlStatement.append(Utils.makeSQL(gedankenUndEmotionen));
            sqlStatement.append("',");
            sqlStatement.append("datum");
            sqlStatement.append(" = '");
            sqlStatement.append(Utils.makeSQL(datum));
            sqlStatement.append("',");
            sqlStatement.append("keinarbeitsjournalct");
            sqlStatement.append(" = ");
            sqlStatement.append(keinArbeitsjournalCt);
            sqlStatement.append(" WHERE ");
            sqlStatement.append("arbeitsjournalid");
            sqlStatement.append(" = ");
            sqlStatement.append(getID());
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == DELETE_FLAG) {
			// Removes only the journal row. File rows are removed by
			// DELETE_ALL_ARBEITSJOURNALFILES, which the caller must set as a separate flag.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("DELETE FROM ");
            sqlStatement.append("arbeitsjournal");
            sqlStatement.append(" WHERE ");
            sqlStatement.append("arbeitsjournalid");
            sqlStatement.append(" = ");
            sqlStatement.append(getID());
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag==GET_DATE_OF_ARBEITSJOURNAL) { 
			StringBuffer sqlStatement = new StringBuffer();
			// The range ends before today and starts LOAD_IN_THE_PAST months earlier. If today is
			// the 15th, rows from the 15th two months back up to the 14th of this month are
			// listed. Despite its name, startdate holds today and is used as the exclusive upper
			// bound.
			GregorianCalendar theDay = new GregorianCalendar();
			
			//Zeitraum von heute bis LOAD_IN_THE_PAST Monate zurueck
			String startdate = Utils.formatCalendarForDb2(theDay);
			sqlStatement.append("SELECT ");
			sqlStatement.append("datum");
			sqlStatement.append(" FROM ");
			sqlStatement.append("arbeitsjournal");
			sqlStatement.append(" WHERE (");
			sqlStatement.append("idapprentice");
			sqlStatement.append(" = ");
			sqlStatement.append(idApprentice);
			sqlStatement.append(" AND ");
			sqlStatement.append("datum");
			sqlStatement.append(" < '");
			sqlStatement.append(startdate);
			sqlStatement.append("' AND ");
			sqlStatement.append("datum");
			sqlStatement.append(" >= '");
			// add changes theDay in place, so this call must stay after startdate has been
			// formatted; otherwise both bounds would be the same past day.
			theDay.add(GregorianCalendar.MONTH, -LOAD_IN_THE_PAST);
			String endDate = Utils.formatCalendarForDb2(theDay);
			sqlStatement.append(endDate);
			sqlStatement.append("') AND deleted = 0 ");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("datum");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == DELETE_ALL_ARBEITSJOURNALFILES) {
			// Deletes every file row whose idarbeitsjournal matches this journal's ID.
			super.addStatement("DELETE FROM arbeitsjournalfile WHERE idarbeitsjournal = " + getID() + ";", true);
		}
	}
	
	/* (non-Javadoc)
	 * @see ch.daldadex.together.xsos.system.AbstractXSOS#executePrepareStatements(ch.daldadex.together.interfaces.ConnectedToDatabase)
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase connection) throws Exception{
		// Runs the parameterised writes. PREPARE_NEW_FLAG inserts the journal, stores the
		// generated key as this object's ID, then inserts each attached file under that ID.
		// PREPARE_UPDATE_FLAG chooses by sub-flag between the overview counter update, syncing the
		// file lists and a full row update. Any other flag throws. The method returns the
		// inherited tableName.
		Connection databaseConnection = connection.getConnection();
		PreparedStatement preparedStatement = null;
		String sqlStatement = null;
		ResultSet rs = null;
		
		if(getFlag() == PREPARE_NEW_FLAG){
			sqlStatement = "INSERT INTO arbeitsjournal (idapprentice, wesentlichearbeiten, faehigkeitenunderfahrungen, gedankenundemotionen, datum, keinarbeitsjournalct) VALUES (?, ?, ?, ?, ?, ?);"; 
			// The statement is cast to the MySQL driver's PreparedStatement class, so this path
			// expects a connection from that driver. Generated keys are requested so the new ID
			// can be read below.
			preparedStatement = (com.mysql.jdbc.PreparedStatement) databaseConnection.prepareStatement(sqlStatement, Statement.RETURN_GENERATED_KEYS);
			preparedStatement.setInt(1, idApprentice);
			preparedStatement.setString(2, wesentlicheArbeiten);
			preparedStatement.setString(3, faehigkeitenUndErfahrungen);
			preparedStatement.setString(4, gedankenUndEmotionen);
			preparedStatement.setString(5, datum);
			preparedStatement.setInt(6, keinArbeitsjournalCt);
			
			try{
				// A failed insert is logged with its SQL and rethrown, so no file is written for a
				// journal row that was not created.
				preparedStatement.executeUpdate();
			}
			catch(Exception exc){
				DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, 
						getClass(), "executePrepareStatements Arbeitsjournal " + sqlStatement, exc);
				throw exc;
			}
			// The MySQL driver names the generated-key column GENERATED_KEY. The ID must be set
			// before the file loop, which parses it with Integer.valueOf.
			rs = preparedStatement.getGeneratedKeys();
			if (rs.next()) 
				setID(rs.getString("GENERATED_KEY"));
			try{
				// Files are written one by one through their own executePrepareStatements. A
				// PacketTooBigException stops the loop at the failing file: earlier files stay
				// written, and the journal insert is not undone.
				for(Arbeitsjournalfile arbeitsjournalfile : arbeitsjournalFiles){
					arbeitsjournalfile.setIdArbeitsjournal(Integer.valueOf(getID()));
					arbeitsjournalfile.setFlag(PREPARE_NEW_FLAG);
					arbeitsjournalfile.executePrepareStatements(connection);
				}
			}catch(PacketTooBigException ptbExc){
				packetTooBig = true;
			}
		}	
		else if(flag == PREPARE_UPDATE_FLAG){
			// Sub-flag PREPARE_UPDATE_UEBERSICHT_SUBFLAG executes the counter update built by
			// getPreparedStatement; that statement is closed at the end of this method.
			if(getPreparedStatementSubFlag() == PREPARE_UPDATE_UEBERSICHT_SUBFLAG){
				preparedStatement = getPreparedStatement(connection);
				preparedStatement.executeUpdate();
			}
			//update files
			else if(getPreparedStatementSubFlag() == PREPARE_UPDATE_FILES){
				// Sub-flag PREPARE_UPDATE_FILES only syncs the file lists; the journal row itself
				// is not touched.
				updateFileListPanel(connection);
			}
			else{
				// Any other sub-flag rewrites the whole row by ID. It then inserts every element
				// of arbeitsjournalFiles as a new file row, handling PacketTooBigException the
				// same way as the insert path.
				sqlStatement = "UPDATE arbeitsjournal SET wesentlichearbeiten = ?, faehigkeitenunderfahrungen = ?, gedankenundemotionen = ?, datum = ?, keinarbeitsjournalct = ? WHERE arbeitsjournalid = ? ;"; 
				preparedStatement = (com.mysql.jdbc.PreparedStatement) databaseConnection.prepareStatement(sqlStatement);
				preparedStatement.setString(1, wesentlicheArbeiten);
				preparedStatement.setString(2, faehigkeitenUndErfahrungen);
				preparedStatement.setString(3, gedankenUndEmotionen);
				preparedStatement.setString(4, datum);
				preparedStatement.setInt(5, keinArbeitsjournalCt);
				preparedStatement.setString(6, getID());
				try{
					preparedStatement.executeUpdate();
				} catch(Exception exc){
					DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR,
							getClass(), "executePrepareStatements Arbeitsjournal " + sqlStatement, exc);
					throw exc;
				}
				try{
					for(Arbeitsjournalfile arbeitsjournalfile : arbeitsjournalFiles){
						arbeitsjournalfile.setIdArbeitsjournal(Integer.valueOf(getID()));
						arbeitsjournalfile.setFlag(PREPARE_NEW_FLAG);
						arbeitsjournalfile.executePrepareStatements(connection);
					}
				}catch(PacketTooBigException ptbExc){
					packetTooBig = true;
				}
			}
		}
		else{
			//unbekanntes flag
			throw new Exception("Es wurde ein ung\u00fcltiges Flag zum ausf\u00fchren der executePrepareStatements()-Methode gesetzt.");
		}
		
		// preparedStatement is null after the file-sync sub-flag, since that path creates no
		// statement here.
		if(preparedStatement != null)
			preparedStatement.close();
		
		return tableName;
	}
	
	/**
	 * Erzeugt ein PreparedStatement zum upedaten eines Attributs
	 * @param connection
	 * @return PreparedStatement
	 * @throws SQLException
	 * @throws Exception
	 */
	public PreparedStatement getPreparedStatement(ConnectedToDatabase connection) throws SQLException, Exception{
		// Only PREPARE_UPDATE_UEBERSICHT_SUBFLAG yields a statement. Any other sub-flag leaves the
		// SQL empty, and the method throws.
		Connection databaseConnection = connection.getConnection();
		String sqlStatement = "";
		
		if(getPreparedStatementSubFlag() == PREPARE_UPDATE_UEBERSICHT_SUBFLAG){
			// There is no WHERE clause. Every journal with at least one matching
			// arbeitsjournalkommentar row gets keinarbeitsjournalct set to weeklysIsCommentedInt,
			// whatever this object's ID is. With the default value 3, isWeeklyOnThisDay then
			// returns false for those journals.
			sqlStatement = "UPDATE arbeitsjournal INNER JOIN arbeitsjournalkommentar ON arbeitsjournalid = arbeitsjournalkommentar.idarbeitsjournal SET keinarbeitsjournalct = ?;"; 
		}
		
		if(!sqlStatement.equals("")){
			PreparedStatement preparedStatement = (com.mysql.jdbc.PreparedStatement) databaseConnection.prepareStatement(sqlStatement, Statement.RETURN_GENERATED_KEYS);
			// The single parameter is weeklysIsCommentedInt. The caller executes the statement,
			// and executePrepareStatements closes it.
			preparedStatement.setInt(1, weeklysIsCommentedInt);
			return preparedStatement;
		}
		else{
			//unbekanntes flag
			throw new Exception("Es wurde ein ung\u00fcltiges Flag zum ausf\u00fchren der executePrepareStatements()-Methode gesetzt.");
		}
	}
	
	/**
	 * updated alle Files im FilePanelWeekly:
	 * - übergibt dem executePrepareStatements() die Listen arbeitsjournalFilesToRemove, arbeitsjournalFilesToUpdate, arbeitsjournalFilesToAdd
	 * @param connection
	 * @throws Exception
	 * @throws PacketTooBigException
	 */
	public void updateFileListPanel(ConnectedToDatabase connection) throws Exception, PacketTooBigException{
		Statement removeFileStatement;
		
		// Files are processed in the order remove, update, add. For each removal, the statements
		// queued by the file's setFlag(DELETE_FLAG) run on a fresh JDBC Statement per query.
		// Updates and additions go through the files' own executePrepareStatements.
		for(Arbeitsjournalfile arbeitsjournalfile : arbeitsjournalFilesToRemove){
			arbeitsjournalfile.setFlag(DELETE_FLAG);
			for(String query : arbeitsjournalfile.getStatements()){
				removeFileStatement = connection.getConnection().createStatement();
				removeFileStatement.execute(query);
			}
		}
		
		for(Arbeitsjournalfile arbeitsjournalfile : arbeitsjournalFilesToUpdate){
			arbeitsjournalfile.setFlag(PREPARE_UPDATE_FLAG);
			arbeitsjournalfile.executePrepareStatements(connection);
		}
		
		try{
			for(Arbeitsjournalfile arbeitsjournalfile : arbeitsjournalFilesToAdd){
				// New files get this journal's ID before the insert. Only PacketTooBigException
				// from additions is caught here; errors from removals and updates propagate to the
				// caller.
				arbeitsjournalfile.setIdArbeitsjournal(Integer.valueOf(getID()));
				arbeitsjournalfile.setFlag(PREPARE_NEW_FLAG);
				arbeitsjournalfile.executePrepareStatements(connection);
			}
		}catch(PacketTooBigException ptbExc){
			packetTooBig = true;
		}
	}
	
	/**
	 * Prueft, ob die Vector-Liste vecXSOS null ist. Diese Methode wird benötigt, um im Falle '0 Files in der DB' nicht zu fehlern
	 */
	public boolean isWeeklyVectorNull(){
		// vecXSOS becomes null when setResponse copies a single non-overview row into this object,
		// so callers check this before iterating the list.
		if(vecXSOS == null){
			return true;
		}
		return false;
	}
	
	/**
	 * gibt den SQL-Query zurueck, welcher alle Arbeitsjournale aller Lernenden
	 * im angegebenen Zeitraum bestimmt
	 * 
	 * @param startdate
	 * @param endDate
	 * @return SQL-Query
	 */
	private String getArbeitsjournaleAlleLernende(String startdate, String endDate){
		// Builds one row per apprentice and journal date. The LEFT JOIN on a date-filtered
		// subquery keeps apprentices with no journal in the range, as a single row whose journal
		// columns are NULL. Both bounds are inclusive string comparisons. Rows are grouped by date
		// and person, then sorted by last name and date.
		StringBuffer sqlStatement = new StringBuffer();
		sqlStatement.append("SELECT ");
		sqlStatement.append("vorname"); 
		sqlStatement.append(", ");
		sqlStatement.append("nachname"); 
		sqlStatement.append(", ");
		sqlStatement.append("aj.datum");
		sqlStatement.append(", ");
		sqlStatement.append("keinarbeitsjournalct");
		sqlStatement.append(", ");
		sqlStatement.append("personid");
		sqlStatement.append(", ");
		sqlStatement.append("apprenticeid");
		sqlStatement.append(", ");
		sqlStatement.append("faehigkeitenunderfahrungen");
		sqlStatement.append(", ");
		sqlStatement.append("gedankenundemotionen");
		sqlStatement.append(", ");
		sqlStatement.append("wesentlichearbeiten");
		sqlStatement.append(", ");
		sqlStatement.append("arbeitsjournalid");
		sqlStatement.append(", ");
		sqlStatement.append("aj.deleted");
		sqlStatement.append(" FROM ");
		sqlStatement.append("person");
		sqlStatement.append(" INNER JOIN ");
		sqlStatement.append("apprentice");
		sqlStatement.append(" ON ");
		sqlStatement.append("idperson");
		sqlStatement.append(" = ");
		sqlStatement.append("personid");
		sqlStatement.append(" LEFT JOIN ");
		sqlStatement.append("(SELECT * FROM ");
		sqlStatement.append("arbeitsjournal");
		sqlStatement.append(" WHERE ");
		//looks for weeklies in the given period
		sqlStatement.append("datum >= '");
		sqlStatement.append(startdate);
		sqlStatement.append("' AND ");	
		sqlStatement.append("datum <= '");
		sqlStatement.append(endDate);
		sqlStatement.append("') AS aj");
		sqlStatement.append(" ON ");
		sqlStatement.append("aj.idapprentice");
		sqlStatement.append(" = ");
		sqlStatement.append("apprentice.apprenticeid");
		sqlStatement.append(" GROUP BY aj.datum, ");
		sqlStatement.append("personid");
		sqlStatement.append(" ORDER BY ");
		sqlStatement.append("nachname ASC, datum ASC");	
		sqlStatement.append(";");
		return sqlStatement.toString();
	}
	
	/**
	 * erzeugt SQL-Query, welcher alle Arbeitsjournale im angegebenen Zeitraum der Lernenden
	 * aus den Gruppen der angegebenen Person zurückgibt
	 * 
	 * @param startdate
	 * @param endDate
	 * @param idPerson
	 * @return SQL-Query
	 */
	private String getArbeitsjournaleMeineLernende(String startdate, String endDate, String idPerson){
		// Builds the same query as getArbeitsjournaleAlleLernende, plus joins to gruppenmitglied
		// and gruppe. The WHERE clause keeps only apprentices in any group that idPerson belongs
		// to, and the GROUP BY on date and person folds together the extra join rows of
		// apprentices who are in several such groups.
		StringBuffer sqlStatement = new StringBuffer();
		sqlStatement.append("SELECT ");
		sqlStatement.append("vorname"); 
		sqlStatement.append(", ");
		sqlStatement.append("nachname"); 
		sqlStatement.append(", ");
		sqlStatement.append("aj.datum");
		sqlStatement.append(", ");
		sqlStatement.append("keinarbeitsjournalct");
		sqlStatement.append(", ");
		sqlStatement.append("personid");
		sqlStatement.append(", ");
		sqlStatement.append("apprenticeid");
		sqlStatement.append(", ");
		sqlStatement.append("faehigkeitenunderfahrungen");
		sqlStatement.append(", ");
		sqlStatement.append("gedankenundemotionen");
		sqlStatement.append(", ");
		sqlStatement.append("wesentlichearbeiten");
		sqlStatement.append(", ");
		sqlStatement.append("arbeitsjournalid");
		sqlStatement.append(", ");
		sqlStatement.append("aj.deleted");
		sqlStatement.append(" FROM ");
		sqlStatement.append("person");
		sqlStatement.append(" INNER JOIN ");
		sqlStatement.append("apprentice");
		sqlStatement.append(" ON ");
		sqlStatement.append("idperson");
		sqlStatement.append(" = ");
		sqlStatement.append("personid");
		sqlStatement.append(" INNER JOIN ");
		sqlStatement.append("gruppenmitglied");
		sqlStatement.append(" ON ");
		sqlStatement.append("gruppenmitglied.idperson");
		sqlStatement.append(" = ");
		sqlStatement.append("personid");
		sqlStatement.append(" INNER JOIN ");
		sqlStatement.append("gruppe");
		sqlStatement.append(" ON ");
		sqlStatement.append("gruppeid");
		sqlStatement.append(" = ");
		sqlStatement.append("idgruppe");
		sqlStatement.append(" LEFT JOIN ");
		sqlStatement.append("(SELECT * FROM ");
		sqlStatement.append("arbeitsjournal");
		sqlStatement.append(" WHERE ");
		//looks for weeklies in the given period
		sqlStatement.append("datum >= '");
		sqlStatement.append(startdate);
		sqlStatement.append("' AND ");	
		sqlStatement.append("datum <= '");
		sqlStatement.append(endDate);
		sqlStatement.append("') AS aj");
		sqlStatement.append(" ON ");
		sqlStatement.append("aj.idapprentice");
		sqlStatement.append(" = ");
		sqlStatement.append("apprentice.apprenticeid");
		sqlStatement.append(" WHERE ");	
		sqlStatement.append("gruppenmitglied.idgruppe");
		sqlStatement.append(" IN (SELECT gruppenmitglied.idgruppe");
		sqlStatement.append(" FROM gruppenmitglied");
		sqlStatement.append(" WHERE gruppenmitglied.idperson = " + idPerson + ")");
		sqlStatement.append(" GROUP BY aj.datum, ");
		sqlStatement.append("personid");
		sqlStatement.append(" ORDER BY ");
		sqlStatement.append("nachname ASC, datum ASC");	
		sqlStatement.append(";");
		return sqlStatement.toString();
	}
	
	/**
	 * erzeugt SQL-Query, welcher alle Arbeitsjournale aller Lernenden einer bestimmten Gruppe
	 * im angegebenen Zeitraum zurückgibt
	 * 
	 * @param startdate
	 * @param endDate
	 * @param groupID
	 * @return SQL-Query
	 */
	private String getArbeitsjournaleByGroup(String startdate, String endDate, Integer groupID){
		// Builds the same query shape as getArbeitsjournaleMeineLernende, but filtered to the one
		// given group number and to memberships whose deleted column is 0.
		StringBuffer sqlStatement = new StringBuffer();
		sqlStatement.append("SELECT ");
		sqlStatement.append("vorname"); 
		sqlStatement.append(", ");
		sqlStatement.append("nachname"); 
		sqlStatement.append(", ");
		sqlStatement.append("aj.datum");
		sqlStatement.append(", ");
		sqlStatement.append("keinarbeitsjournalct");
		sqlStatement.append(", ");
		sqlStatement.append("personid");
		sqlStatement.append(", ");
		sqlStatement.append("apprenticeid");
		sqlStatement.append(", ");
		sqlStatement.append("faehigkeitenunderfahrungen");
		sqlStatement.append(", ");
		sqlStatement.append("gedankenundemotionen");
		sqlStatement.append(", ");
		sqlStatement.append("wesentlichearbeiten");
		sqlStatement.append(", ");
		sqlStatement.append("arbeitsjournalid");
		sqlStatement.append(", ");
		sqlStatement.append("aj.deleted");
		sqlStatement.append(" FROM ");
		sqlStatement.append("person");
		sqlStatement.append(" INNER JOIN ");
		sqlStatement.append("apprentice");
		sqlStatement.append(" ON ");
		sqlStatement.append("idperson");
		sqlStatement.append(" = ");
		sqlStatement.append("personid");
		sqlStatement.append(" INNER JOIN ");
		sqlStatement.append("gruppenmitglied");
		sqlStatement.append(" ON ");
		sqlStatement.append("gruppenmitglied.idperson");
		sqlStatement.append(" = ");
		sqlStatement.append("personid");
		sqlStatement.append(" INNER JOIN ");
		sqlStatement.append("gruppe");
		sqlStatement.append(" ON ");
		sqlStatement.append("gruppeid");
		sqlStatement.append(" = ");
		sqlStatement.append("idgruppe");
		sqlStatement.append(" LEFT JOIN ");
		sqlStatement.append("(SELECT * FROM ");
		sqlStatement.append("arbeitsjournal");
		sqlStatement.append(" WHERE ");
		//looks for weeklies in the given period
		sqlStatement.append("datum >= '");
		sqlStatement.append(startdate);
		sqlStatement.append("' AND ");	
		sqlStatement.append("datum <= '");
		sqlStatement.append(endDate);
		sqlStatement.append("') AS aj");
		sqlStatement.append(" ON ");
		sqlStatement.append("aj.idapprentice");
		sqlStatement.append(" = ");
		sqlStatement.append("apprentice.apprenticeid");
		sqlStatement.append(" WHERE ");
		sqlStatement.append("idgruppe = " + groupID);
		sqlStatement.append(" AND gruppenmitglied.deleted = 0");
		sqlStatement.append(" GROUP BY aj.datum, ");
		sqlStatement.append("personid");
		sqlStatement.append(" ORDER BY ");
		sqlStatement.append("nachname ASC, datum ASC");	
		sqlStatement.append(";");
		return sqlStatement.toString();
	}
	
	/**
	 * Liefert die maximale Stringlänge für idapprentice.
	 * 
	 * @return Länge für idapprentice
	 */
	public static int getIdApprenticeAttributeSize() {
		// These attribute sizes are fixed numbers; no method in this class checks any value
		// against them.
		return 20;
	}
	
	/**
	 * Setzt idapprentice.
	 * 
	 * @param idApprentice ID des Apprentice/Lernenenden
	 */
	public void setIdApprentice(int idApprentice) {
		this.idApprentice = idApprentice;
	}
	
	/**
	 * Liefert idapprentice.
	 * 
	 * @return ID des Apprentice/Lernenenden
	 */
	public int getIdApprentice() {
		return idApprentice;
	}
	
	/**
	 * Liefert die maximale Stringlänge für wesentlichearbeiten.
	 * 
	 * @return Länge für wesentlichearbeiten
	 */
	public static int getWeeklytextwesentlichearbeitenAttributeSize() {
		return 2000;
	}
	
	/**
	 * Setzt wesentlichearbeiten.
	 * 
	 * @param wesentlicheArbeiten wesentliche Arbeiten
	 */
	public void setWesentlicheArbeiten(String wesentlicheArbeiten) {
		this.wesentlicheArbeiten = wesentlicheArbeiten;
	}
	
	/**
	 * Liefert wesentlichearbeiten.
	 * 
	 * @return Wesentliche Arbeiten
	 */
	public String getWesentlicheArbeiten() {
		return wesentlicheArbeiten;
	}
	
	/**
	 * Liefert die maximale Stringlaenge von faehigkeitenunderfahrungen
	 * @return Länge für faehigkeitenunderfahrungen
	 */
	public static int getWeeklytextfaehigkeitenunderfahrungenAttributeSize() {
		return 2000;
	}
	
	/**
	 * Setzt faehigkeitenunderfahrungen.
	 * 
	 * @param faehigkeitenUndErfahrungen Fähigkeiten und Erfahrungen
	 */
	public void setFaehigkeitenUndErfahrungen(String faehigkeitenUndErfahrungen) {
		this.faehigkeitenUndErfahrungen = faehigkeitenUndErfahrungen;
	}
	
	/**
	 * Liefert faehigkeitenunderfahrungen
	 * @return Fähigkeiten und Erfahrungen
	 */
	public String getFaehigkeitenUndErfahrungen() {
		return faehigkeitenUndErfahrungen;
	}
	
	/**
	 * Liefert die maximale Stringlänge von gedankenundemotionen.
	 * 
	 * @return Länge für gedankenundemotionen
	 */
	public static int getWeeklytextgedankenemotionenAttributeSize() {
		return 2000;
	}
	
	/**
	 * Setzt gedankenundemotionen.
	 * 
	 * @param gedankenUndEmotionen Gedanken und Emotionen
	 */
	public void setGedankenUndEmotionen(String gedankenUndEmotionen) {
		this.gedankenUndEmotionen = gedankenUndEmotionen;
	}
	
	/**
	 * Liefert gedankenundemotionen.
	 * 
	 * @return Gedanken und Emotionen
	 */
	public String getGedankenUndEmotionen() {
		return gedankenUndEmotionen;
	}
	
	/**
	 * Liefert die maximale Stringlänge von Datum
	 * @return Länge für das atrribut datum
	 */
	public static int getWeeklydatumAttributeSize() {
		return 10;
	}
	
	/**
	 * Setzt datum
	 * @param datum Datum des Weekly
	 */
	public void setDatum(String datum){
		this.datum=datum;
	}
	
	/**
	 * Liefert das Datum des Weekly
	 * @return Datum
	 */
	public String getDatum(){
		return datum;
	}
	
	/**
	 * Liefert die Länge des Attributs keinarbeitsjournalct
	 * @return Länge für keinarbeitsjournalct
	 */
	public static int getKeinweeklyctAttributeSize() {
		return 11;
	}
	
	/**
	 * Setzt keinarbeitsjournalct. 
	 * Anmerkung: Der Wert dieses Attributs bezeichnet die die Anzahl der Weeklys, welche 
	 * nacheinander keine Eintraege besitzen.
	 * Notwendig zur Erkennung von Problemfällen.
	 * 
	 * @param keinweeklyct Zähler
	 */
	public void setKeinArbeitsjournalCt(int keinweeklyct){
		this.keinArbeitsjournalCt=keinweeklyct;
	}
	
	/**
	 * Liefert keinarbeitsjournalct. 
	 * Anmerkung: Anzahl der Weeklys, welche nacheinander keine Eintraege besitzen.
	 * Notwendig zur Erkennung von Problemfällen.
	 * 
	 * @return Zähler
	 */
	public int getKeinArbeitsjournalCt(){
		return keinArbeitsjournalCt;
	}
	
	/* (non-Javadoc)
	 * @see ch.daldadex.together.xsos.system.AbstractXSOS#setResponse(java.sql.ResultSet)
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Rebuilds the result from the rows of the last query, reading the columns the current
		// flag's statement returns.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				// Overview rows carry person and apprentice columns, so each row becomes a Person
				// inside an Apprentice inside a new journal. Through the LEFT JOIN, an apprentice
				// without a journal in the period still yields a row: arbeitsjournalid and the
				// texts are null, and getInt turns the NULL counter into 0.
				if (flag == GET_ARBEITSJOURNALE_BY_GROUPS || flag == GET_MONTH_ARBEITSJOURNALE 
						|| flag == GET_WEEK_ARBEITSJOURNALE || flag == GET_ARBEITSJOURNALE_MEINE_LERNENDEN) {
					//creates a person-object out of the information in the ResultSet
					Person person = new Person();
					person.setVorname(rs.getString("vorname"));
					person.setNachname(rs.getString("nachname"));
					person.setID(rs.getString("personid"));
					
					//creates an apprentice-object and sets the person-object within the apprentice
					Apprentice apprentice = new Apprentice();
					apprentice.setPerson(person);
					apprentice.setID(rs.getString("apprenticeid"));
					
					//creates an arbeitsjournal-object and sets the apprentice within the arbeitsjournal
					Arbeitsjournal weekly = new Arbeitsjournal();
					String weeklyid = rs.getString("arbeitsjournalid");
					String weeklyWeeklytextwesentlichearbeiten= rs.getString("wesentlichearbeiten");
					String weeklyWeeklytextfaehigkeitenunderfahrungen= rs.getString("faehigkeitenunderfahrungen");
					String weeklyWeeklytextgedankenemotionen= rs.getString("gedankenundemotionen");
					String weeklyDeleted = rs.getString("deleted");
					
					weekly.setID(weeklyid);
					weekly.setApprentice(apprentice);
					weekly.setDatum(rs.getString("datum"));
					weekly.setKeinArbeitsjournalCt(rs.getInt("keinarbeitsjournalct"));
					// The apprentice key comes from the apprentice table column, so it is set even
					// when the journal columns are null.
					weekly.setIdApprentice(Integer.parseInt(apprentice.getID()));
					weekly.setGedankenUndEmotionen(weeklyWeeklytextgedankenemotionen);
	            	weekly.setFaehigkeitenUndErfahrungen(weeklyWeeklytextfaehigkeitenunderfahrungen);
	            	weekly.setWesentlicheArbeiten(weeklyWeeklytextwesentlichearbeiten);
	            	weekly.setDeleted(weeklyDeleted);
					
					// Clearing dataNotFound keeps the ID after the loop.
					vecXSOS.add(weekly);
					dataNotFound = false;
				} 
				else if (flag == GET_DATE_OF_ARBEITSJOURNAL) {
					// only date is relevant
					Date date = rs.getDate("datum");
					// date has to be formated
					String weeklyWeeklydatum = Utils.getSQLStringFromDate(date);
					//create dummy-object with irrelevant data, except of the important date
					Arbeitsjournal weekly = new Arbeitsjournal();
					// Only the date matters here; the other fields keep the empty-constructor
					// defaults. This branch does not clear dataNotFound, so after a date query the
					// ID is reset to null below even when dates were read.
					weekly.setDatum(weeklyWeeklydatum);
					vecXSOS.add(weekly);
				} 
				else {
					// Full journal rows from the single-table and file-join queries. The counter
					// is parsed from its string form, and the file columns of joined rows are not
					// read.
					String weeklyid= rs.getString("arbeitsjournalid");
					String weeklyIdApprentice = rs.getString("idapprentice");
					String weeklyWeeklytextwesentlichearbeiten= rs.getString("wesentlichearbeiten");
					String weeklyWeeklytextfaehigkeitenunderfahrungen= rs.getString("faehigkeitenunderfahrungen");
					String weeklyWeeklytextgedankenemotionen= rs.getString("gedankenundemotionen");
					String weeklyWeeklydatum= rs.getString("datum");
					String weeklyKeinweeklyct= rs.getString("keinarbeitsjournalct");
					String weeklyDeleted = rs.getString("deleted");
					
					Arbeitsjournal weekly = new Arbeitsjournal();
					weekly.setID(weeklyid);
					weekly.setIdApprentice(Integer.parseInt(weeklyIdApprentice));
					weekly.setGedankenUndEmotionen(weeklyWeeklytextgedankenemotionen);
	            	weekly.setFaehigkeitenUndErfahrungen(weeklyWeeklytextfaehigkeitenunderfahrungen);
	            	weekly.setWesentlicheArbeiten(weeklyWeeklytextwesentlichearbeiten);
	            	weekly.setDatum(weeklyWeeklydatum);
	            	weekly.setKeinArbeitsjournalCt(Integer.parseInt(weeklyKeinweeklyct));
					weekly.setDeleted(weeklyDeleted);
					
					vecXSOS.add(weekly);
					dataNotFound = false;
				}	
			}
			//Objekte koennen nicht ueber die ID gefunden werden.
			if (dataNotFound) 
				super.setID(null);
			//eintritt in if() z.B. beim abrufen aller Weeklies beim get_sorted_by_date flag
			if (vecXSOS.size()==1) {
				// With exactly one row, its values are copied into this object so callers can read
				// them from the fields directly.
				Arbeitsjournal tempWeekly = vecXSOS.get(0);
				
				if (flag == GET_ARBEITSJOURNALE_BY_GROUPS || flag == GET_MONTH_ARBEITSJOURNALE 
						|| flag == GET_WEEK_ARBEITSJOURNALE || flag == GET_ARBEITSJOURNALE_MEINE_LERNENDEN) {
					id = tempWeekly.getID();
					idApprentice = tempWeekly.getIdApprentice();
					wesentlicheArbeiten = tempWeekly.getWesentlicheArbeiten();
					faehigkeitenUndErfahrungen = tempWeekly.getFaehigkeitenUndErfahrungen();
					gedankenUndEmotionen = tempWeekly.getGedankenUndEmotionen();
					// The person is taken from the row's apprentice, replacing any person set as
					// input for GET_ARBEITSJOURNALE_MEINE_LERNENDEN.
					this.person = tempWeekly.getApprentice().getPerson();
					datum = tempWeekly.getDatum();
					keinArbeitsjournalCt = tempWeekly.getKeinArbeitsjournalCt();
					deleted = tempWeekly.getDeleted();
					// the overviews read these lists row by row, a single row too: the list stays
				} 
				else {
					id = tempWeekly.getID();
					idApprentice = tempWeekly.getIdApprentice();
					wesentlicheArbeiten = tempWeekly.getWesentlicheArbeiten();
					faehigkeitenUndErfahrungen = tempWeekly.getFaehigkeitenUndErfahrungen();
					gedankenUndEmotionen = tempWeekly.getGedankenUndEmotionen();
					datum = tempWeekly.getDatum();
					keinArbeitsjournalCt = tempWeekly.getKeinArbeitsjournalCt();
					deleted = tempWeekly.getDeleted();
					// Dropping the list tells callers to use this object's fields instead;
					// isWeeklyVectorNull reports this state.
					vecXSOS = null;
				}
			}
		} catch(Exception exc) {
			// Errors are printed, not rethrown. Objects added before the failing row stay in the
			// list, and the single-row copy is skipped.
			System.out.println("Fehler Arbeitsjournal.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof Arbeitsjournal){
			// Journals compare by their ID string alone, so two empty journals, both with ID "-1",
			// are equal. Objects of other types fall back to the inherited equals.
			return getID().equals(((Arbeitsjournal)obj).getID());
		}
		return super.equals(obj);
	}
	
	@Override
	public String toString() {
		// Shows the ID and the wesentlicheArbeiten text; an empty journal prints as "-1 - ".
		return getID() + " - " + getWesentlicheArbeiten();
	}
	
	/**
	 * Prüft ob dieses Weekly kein, ein oder mehr leerer Einträge besitzt unds somit in der kategorie 'kein weekly' liegt!
	 * 
	 * @return true, wenn sich dieses Weekly in der Kategorie 'nicht kein Weekly' befindet;
	 * 		   false, wenn es in die Kategorie kein weekly befindet
	 */
	public boolean isWeeklyOnThisDay(){
		// Returns true only for a counter of 0. A counter of 3, as written by the overview update
		// for commented journals, returns false.
		if(keinArbeitsjournalCt == 0){
			return true;
		}
		return false;
	}
	
	/**
	 * Liefert den Kommentar zum Weekly.
	 * 
	 * @return Kommentar
	 */
	public ArbeitsjournalKommentar getComments() {
		return comments;
	}
	
	/**
	 * Setzt den Kommentar
	 * @param comments Kommentar
	 */
	public void setComments(ArbeitsjournalKommentar comments) {
		// Only stored for callers; no query or write in this class reads it.
		this.comments = comments;
	}
	
	/** 
	 * Liefert eine Liste mit Weekly-File-Objekten.
	 * 
	 * @return ArrayList mit Weekly-File-Objekten
	 */
	public ArrayList<Arbeitsjournalfile> getArbeitsjournalFiles(){
		// Returns the live list, not a copy, so changes made through it affect what the next
		// insert or full update writes.
		return arbeitsjournalFiles;
	}
	
	/**
	 * Uebergebt eine Liste mit Weekly-File-Objekten..
	 * 
	 * @param arbeitsjournalFiles Liste mit Weekly-File-Objekten
	 */
	public void setArbeitsjournalFiles(ArrayList<Arbeitsjournalfile> arbeitsjournalFiles){
		// Replaces the list whose elements are inserted on PREPARE_NEW_FLAG and on the full-row
		// update.
		this.arbeitsjournalFiles = arbeitsjournalFiles;
	}
	
	/**
	 * Liefert dieses Weekly den Apprentice, zu welchem es gehört
	 * @return Apprentice
	 */
	public Apprentice getApprentice() {
		return apprentice;
	}

	/**
	 * Erzeugt den assoziierten Apprentice
	 * @param apprentice Setzt den Apprentice, zu welchem dieses Weekly assoziiert ist
	 */
	public void setApprentice(Apprentice apprentice) {
		// setResponse attaches the apprentice built from each overview row here; the single-row
		// copy reads the person back through it.
		this.apprentice = apprentice;
	}
	
	/**
	 * liefert die GruppenID dieses Objekts zurück
	 * @return GruppenID
	 */
	protected int getIdgruppe() {
		// Read by the GET_ARBEITSJOURNALE_BY_GROUPS query; the default is 0.
		return idgruppe;
	}
	
	/**
	 * setzt die GruppenID dieses Objekts
	 * @param idgruppe GruppenID
	 */
	public void setIdgruppe(int idgruppe) {
		this.idgruppe = idgruppe;
	}
	
	/**
	 * liefert die Person zurück, welche zu diesem Weekly gehört
	 * @return Person
	 */
	public Person getPerson() {
		return person;
	}
	
	/**
	 * setzt die Person, welche zu diesem Weekly gehört
	 * @param person Person
	 */
	public void setPerson(Person person) {
		this.person = person;
	}
	
	public String getDeleted() {
		return deleted;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
	
	/**
	 * Setzt die Liste mit Weekly-Files, welche zur Datenbank hinzugefuegt werden sollen.
	 * @param arbeitsjournalFilesToAdd Liste mit Weekly-Files, welche zur Datenbank hinzugefuegt werden sollen
	 */
	public void setArbeitsjournalFilesToAdd(ArrayList<Arbeitsjournalfile> arbeitsjournalFilesToAdd) {
		// Like the update and remove lists, this must be set before PREPARE_UPDATE_FLAG runs with
		// sub-flag PREPARE_UPDATE_FILES.
		this.arbeitsjournalFilesToAdd = arbeitsjournalFilesToAdd;
	}
	
	/**
	 * Setzt die Liste mit Weekly-Files, welche aktualisiert werden sollen.
	 * @param arbeitsjournalFilesToUpdate Liste mit Weekly-Files, welche aktualisiert werden sollen
	 */
	public void setArbeitsjournalFilesToUpdate(ArrayList<Arbeitsjournalfile> arbeitsjournalFilesToUpdate) {
		this.arbeitsjournalFilesToUpdate = arbeitsjournalFilesToUpdate;
	}
	
	/**
	 * Setzt die Liste mit Weekly-Files, welche aus der Datenbank entfernt werden sollen.
	 * @param arbeitsjournalFilesToRemove Liste mit Weekly-Files, welche aus der Datenbank entfernt werden sollen
	 */
	public void setArbeitsjournalFilesToRemove(ArrayList<Arbeitsjournalfile> arbeitsjournalFilesToRemove) {
		this.arbeitsjournalFilesToRemove = arbeitsjournalFilesToRemove;
	}
	
	/**
	 * Prueft, ober genuegend Groesse im zur Verfuegungs stehenen packet gegeben ist, um alle Daten (und insbesondere Files) abzuspeichern.
	 * @return packetTooBig
	 */
	public boolean getPacketTooBig() {
		// Reports whether any file write since the last reset hit PacketTooBigException.
		return packetTooBig;
	}
	
	/**
	 * Prueft, ober genuegend Groesse im zur Verfuegungs stehenen packet gegeben ist, um alle Daten (und insbesondere Files) abzuspeichern.
	 * @param packetTooBig Setzt das Flag, welches angibt oben alle Daten in der DB gespeichert werden konnten
	 */
	public void setPacketTooBig(boolean packetTooBig) {
		// The only way to clear the flag: the save methods set it to true but never reset it.
		this.packetTooBig = packetTooBig;
	}
}
