/*
 * Maps one row of the modulelement table to an object and builds, runs and reads the SQL for it. A
 * caller fills the fields, calls setFlag with one of the flag constants so that the matching SQL
 * text is queued through addStatement, runs that SQL and passes the ResultSet to setResponse,
 * which must still see the same flag to know which columns to read. setResponse fills the
 * inherited vecXSOS list with one Modulelement per row; when exactly one row arrives it copies
 * that row into this object and sets the list to null, and when none arrive it sets the id to
 * null. Writes that also touch linked tables go through executePrepareStatements, which stores the
 * module row with prepared statements and then rebuilds its submodule and Lehrberuf links from the
 * untermodule and lehrberufe vectors.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.AbstractXSOSTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.ModulelementTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Fields fall into three groups: column values of modulelement, objects loaded from or written to
 * linked tables, and values that only steer particular queries (idapprentice, semester, idPerson,
 * modulsemester). Every query branch in setFlag reads these fields at the time setFlag is called,
 * so they must be set before the flag and not after it.
 */
public class Modulelement extends AbstractXSOS<Modulelement> implements AbstractXSOSTableDefinition, ModulelementTableDefinition {
	// --------------------------------------------------- Beschreibung Objekt Variablen ---------------------------------------------------------------
	private String modulname;
	/**
	 * Kept as text. An empty or null value becomes SQL NULL on both write paths.
	 * executePrepareStatements parses it with Double.parseDouble, so a value such as "12,50"
	 * throws NumberFormatException before any row is written.
	 */
	private String preis;				// With Decimal, Control: Double
	private String abkuerzung;
	/**
	 * Kept as text but parsed with Integer.parseInt in executePrepareStatements. The
	 * duplicate-abbreviation query appends it without quotes, and an empty value there turns into
	 * "releasejahr is null".
	 */
	private String releasejahr;
	private String version;
	private String bemerkung;			// With Limit
	/**
	 * Plain int, so it is 0 when never set; ResultSet.getInt also yields 0 for an SQL NULL. For
	 * GET_ALL_FROM_USER_FOR_PRUEFUNGSMODUL an idlernort of 0 means no Lernort filter.
	 */
	private int idmodulart;
	private int idlernort;
	/**
	 * Set only through setIdbloomschetaxonomie or the constructor; the NEW_FLAG insert writes this
	 * value into the Idbloomschetaxonomie column.
	 */
	private String lastchange;
	/**
	 * Written only by the NEW_FLAG insert. The read queries filter on deleted = 0, and the
	 * DELETE_SUBFLAG path sets the column to 1 directly without reading this field.
	 */
	private String deleted;
	/**
	 * When setResponse reads GET_MODULELEMENTS_FROM_APPRENTICE_WITH_SEMESTER, this one object, or
	 * null if none was set, is added to the vecModulplan of every element read.
	 */
	private Modulplan modulplan;
	
	// ---------------------------------------------------- Referenz Objekt Variablen ------------------------------------------------------------------
	private Lernort lernort;
	/**
	 * Filled only by setResponse for GET_ALL_FOR_TABLE or through setModulart; setFlag and
	 * executePrepareStatements use idmodulart instead.
	 */
	private Modulart modulart;
	/**
	 * The full set of submodule links to store: executePrepareStatements first clears the existing
	 * links of this element and then inserts one per entry, so an empty vector leaves none. It
	 * must not be null when that method runs, because size() is called on it.
	 */
	private Vector<Untermodul> untermodule;
	/**
	 * Serves two roles: a filter in the Lehrberuf selection queries, where an empty vector drops
	 * the filter, and the link set that executePrepareStatements writes after removing the old
	 * links. Like untermodule, it must not be null before a prepared save.
	 */
	private Vector<Lehrberuf> lehrberufe;
	/**
	 * Created empty in the constructor so addModulplan and removeModulplan work at once; replaced
	 * by whatever vector setVecModulplan passes in.
	 */
	private Vector<Modulplan> vecModulplan;
	private Pruefung pruefung;
	
	// --------------------------------------------------- spezial Variablen Modulteilnehmer -----------------------------------------------------------
	private String idPerson;
	/**
	 * Only stored and returned; no query or parser here reads it.
	 */
	private double modulGewichtung;
	
	// -------------------------------------------------- spezial Variablen für Planermodulelemente ----------------------------------------------------
	private String modulsemester;	// für Modul Semester-Zuteilung
	private int idmodulartDefault;
	private int idlernortDefault;
	/**
	 * Starts at 1.0 through the constant below; the constant is a compile-time value, so its later
	 * declaration does not leave this field at 0.
	 */
	private double modulplanGewichtung = Modulelement.DEFAULT_MODULPLAN_GEWICHTUNG;
    /**
     * Int semester used by GET_MODULELEMENTS_FROM_APPRENTICE_WITH_SEMESTER; left unset it is 0 and
     * the query then asks for modulzuteilung.semester = 0.
     */
    private int semester;
    
    private final static double DEFAULT_MODULPLAN_GEWICHTUNG = 1.0;
	
	// ------------------------------------------------------- Prepared Statement Flags ----------------------------------------------------------------
	public static final int SET_DELETED_FLAG = 62;
	
	/**
	 * Flag values pick both the SQL that setFlag queues and the way setResponse reads the rows.
	 * Both methods compare them with ==, so a value must not equal another flag they test,
	 * including the NEW_FLAG, UPDATE_FLAG and DELETE_FLAG values they share.
	 */
	public static final int GET_FULL_DETAILS = 60; // Liefert alle Details eines Modules
	public static final int CHECK_CONFLICT_DELETE = 81;
	public static final int CHECK_CONFLICT_MODULPLAN_DELETE = 82;
	public static final int CHECK_CONFLICT_SUBMODULE_DELETE = 83;
	
	public static final int GET_ALL_FOR_TABLE = 63;
	public static final int GET_ALL_FOR_SELECTIONLIST_BY_LEHRBERUFE = 69; // Liste der Lehrberufmodule pro Lehrberuf
	public static final int GET_ALL_FOR_MODULPLANZUTEILUNG_BY_LEHRBERUFE = 70; // Liste der Lehrberufmodule
	
	public static final int GET_ALL_FOR_SELECTIONLIST_WITHOUT_MODUL_BY_LEHRBERUFE = 68; // Liste der Lehrberufmodule pro Lehrberuf (ohne selbst)
    public static final int GET_UNTERMODULE_LIST_FROM_MODUL = 67; // Untermodule von Obermodul
	
	// --------------------------------------------- spezial Constants (für Plan)
	public static final int WAHLFAECHER = 119;	// Liste von Wahlfachmodulen
	
	public static final int NOTEN_KOMPLET_SELECT = 360;
	public static final int GET_MODULELEMENTS_FROM_APPRENTICE_WITH_SEMESTER = 421;
	public static final int GET_MODULELEMENT_WITH_SAME_ABBREVIATION_LEHRBERUF = 422; // Prüft, ob es ein Modul mit der Abkürzung gibt und dem Lehrberuf zugeordnet ist.
	public static final int GET_ALL_FROM_USER_FOR_PRUEFUNGSMODUL = 433;
	
	//	-----------------------------------------	System Internal -------------------------------------------------------------------------------
	public static final int DELETE_SUBFLAG = 1;
	
	// ---------------------------------------------- nicht in DB vorhandene Daten -----------------------------------------------------------------
	private Zeugnisnote zeugnisnoten;
	/**
	 * Created in the constructor and replaced by setZeugnisnoten; getZeugnismitnoten reads it. The
	 * neighbouring zeugnisnoten field starts as null and is reached through getZeugnisnote and
	 * setZeugnisnote.
	 */
	private Zeugnisnote zeugnismitnoten;
	private Zeugnis zeugnisblatt;
	private Apprentice lehrling;
	private Person persondaten;
	/**
	 * Int person id reached through getIdperson and setIdperson; no SQL here reads it.
	 */
	private int idperson;
	/**
	 * Read by the apprentice-and-semester query through getIdapprentice; 0 when never set.
	 */
	private int idapprentice;
	
	/**
	 * Id "-1" marks an element that has no row yet: the duplicate-abbreviation query skips the
	 * self-exclusion for it. Preis starts as "0" and both int ids as 0.
	 */
	public Modulelement(){
		this("-1", "", "0", "", "", "", "", 0, 0, "", "");
	}
	

	/**
	 * Passes the id and the text "MODULELEMENT" to the base, then also assigns the id field here.
	 * It creates the helper objects and the three vectors so that the add and remove methods and
	 * executePrepareStatements find non-null collections.
	 */
	public Modulelement(String id, String modulname, String preis, String abkuerzung, String releasejahr, String version, String bemerkung, int idmodulart, int idlernort, String lastchange, String deleted){
		super(id, "MODULELEMENT");
		this.id = id;
		zeugnismitnoten = new Zeugnisnote();
		zeugnisblatt = new Zeugnis();
		lehrling = new Apprentice();
		persondaten = new Person();
		
		this.modulname = modulname;
		this.preis = preis;
		this.abkuerzung = abkuerzung;
		this.releasejahr = releasejahr;
		this.version = version;
		this.bemerkung = bemerkung;
		this.idmodulart = idmodulart;
		this.idlernort = idlernort;
		this.lastchange = lastchange;
		this.deleted = deleted;

		this.untermodule = new Vector<Untermodul>();
		this.lehrberufe = new Vector<Lehrberuf>();
		this.vecModulplan = new Vector<Modulplan>();
	}
	
	/**
	 * The base setFlag runs first, then the branch for the flag appends one SQL text. Field values
	 * are concatenated into that text: strings pass through escapeSqlString or sqlValueOrNull, ids
	 * and ints go in unquoted. A flag without a branch here, such as SET_DELETED_FLAG, queues
	 * nothing in this method.
	 */
	public void setFlag(int flag){
		super.setFlag(flag);
		
		if (flag == NEW_FLAG){
			// Inserts all ten columns; text values go in quotes, while preis, releasejahr and
			// lastchange become NULL when empty. With the default constructor, preis "0" is
			// written as '0' and releasejahr "" as NULL.
			super.addStatement("INSERT INTO " + tableName + " (Modulname, Preis, Abkuerzung, Releasejahr, Version, Bemerkung, Idmodulart, Idlernort, Idbloomschetaxonomie, Deleted) VALUES ('" +
											  escapeSqlString(modulname) + "', " +
											  sqlValueOrNull(preis) + ", '" +
											  escapeSqlString(abkuerzung) + "', " +
											  sqlValueOrNull(releasejahr) + ", '" +
											  escapeSqlString(version) + "', '" +	
											  escapeSqlString(bemerkung) + "', " +
											  idmodulart + ", " +
											  idlernort + ", " +
											  sqlValueOrNull(lastchange) + ", '" +
											  escapeSqlString(deleted) + "')" + ";", true);
		}else if (flag == UPDATE_FLAG){
			// Rewrites the descriptive columns and both foreign ids but leaves Deleted and
			// Idbloomschetaxonomie as they are; the row is chosen by getID, written unquoted.
			super.addStatement("UPDATE " + tableName + " SET Modulname = '" + escapeSqlString(modulname) +
							   "', Preis = " + sqlValueOrNull(preis) + 
							   ", Abkuerzung = '" + escapeSqlString(abkuerzung) + 
							   "', Releasejahr = " + sqlValueOrNull(releasejahr) + 
							   ", Version = '" +	escapeSqlString(version) + 
							   "', Bemerkung = '" + escapeSqlString(bemerkung) + 
							   "', Idmodulart = " + idmodulart + 
							   ", Idlernort = " + idlernort + 
							   " WHERE modulelementID = " + this.getID() + ";", true);
		}else if (flag == DELETE_FLAG){
			// Removes the row outright, unlike the DELETE_SUBFLAG path of
			// executePrepareStatements, which only sets deleted = 1 and cascades to linked tables.
			super.addStatement("DELETE FROM " + tableName + " WHERE modulelementID = " + this.getID() + ";", true);
		}else if (flag == NOTEN_KOMPLET_SELECT){
			// Has no WHERE clause: every module, deleted or not, comes back once per matching
			// Zeugnisnote row, and a module without notes still yields one row whose note, Zeugnis
			// and person columns are null. setResponse reads these columns by their bare names.
			super.addStatement("select * from modulelement " +
			"left join zeugnisnote on modulelement.modulelementid = zeugnisnote.idmodulelement " +
			"left join zeugnis on zeugnisnote.idzeugnis = zeugnis.zeugnisid " +
			"left join apprentice on zeugnis.idapprentice = apprentice.apprenticeid " +
			"left join person on apprentice.idperson = person.personid" +
			";", true) ;
		} else if (flag == GET_ALL_FOR_TABLE) {
			// LEFT JOIN keeps modules whose Lernort or Modulart row is missing; their lernort and
			// modulart columns are then null. The qualified column names must match what
			// getModulelementTableDataFromResultSet, getLernortDataFromResultSet and
			// getModulartDataFromResultSet read.
			StringBuffer sqlStatement = new StringBuffer();
    		sqlStatement.append("SELECT ");
    		sqlStatement.append("modulelement.modulelementid");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.modulname");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.abkuerzung");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.version");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.idmodulart");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.idlernort");
    		sqlStatement.append(", ");
    		sqlStatement.append("lernort.lernortid");
    		sqlStatement.append(", ");
    		sqlStatement.append("lernort.lernortsname");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulart.modulartid");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulart.modulartname");
    		sqlStatement.append(" FROM modulelement");
    		sqlStatement.append(" LEFT JOIN ");
    		sqlStatement.append("lernort");
    		sqlStatement.append(" ON ");
    		sqlStatement.append("modulelement.idlernort");
    		sqlStatement.append(" = ");
    		sqlStatement.append("lernort.lernortid");
    		sqlStatement.append(" LEFT JOIN ");
    		sqlStatement.append("modulart");
    		sqlStatement.append(" ON ");
    		sqlStatement.append("modulelement.idmodulart");
    		sqlStatement.append(" = ");
    		sqlStatement.append("modulart.modulartid");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("modulelement.deleted");
    		sqlStatement.append(" = 0");
    		sqlStatement.append(" ORDER BY ");
    		sqlStatement.append("modulelement.abkuerzung");
    		sqlStatement.append(" ASC");
    		sqlStatement.append(";");
    		
    		super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_ALL_FOR_SELECTIONLIST_BY_LEHRBERUFE) {
			StringBuffer sqlStatement = new StringBuffer();
    		// The join returns one row per Lehrberuf link; because idlehrberuf is not selected,
    		// DISTINCT folds those rows back into one per module.
    		sqlStatement.append("SELECT DISTINCT ");
    		sqlStatement.append("modulelementid");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulname");
    		sqlStatement.append(", ");
    		sqlStatement.append("abkuerzung");
    		sqlStatement.append(", ");
    		sqlStatement.append("releasejahr");
    		sqlStatement.append(", ");
    		sqlStatement.append("idmodulart");
    		sqlStatement.append(", ");
    		sqlStatement.append("idlernort");
    		sqlStatement.append(" FROM modulelement");
    		sqlStatement.append(" LEFT JOIN ");
    		sqlStatement.append("modulelementlehrberuf");
    		sqlStatement.append(" ON ");
    		sqlStatement.append("modulelement");
    		sqlStatement.append(".");
    		sqlStatement.append("modulelementid");
    		sqlStatement.append(" = ");
    		sqlStatement.append("modulelementlehrberuf");
    		sqlStatement.append(".");
    		sqlStatement.append("idmodulelement");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("modulelement.deleted");
    		sqlStatement.append(" = 0");

    		// Example: lehrberufe holding ids 3 and 7 adds " AND((idlehrberuf = 3 OR idlehrberuf =
    		// 7) OR idlehrberuf is null)". An empty or null vector adds no condition, so every
    		// non-deleted module is listed.
    		if(lehrberufe != null && lehrberufe.size() > 0){
    			sqlStatement.append(" AND((");
	    		int lehrberufCounter = 0;
	    		for(Lehrberuf lehrberuf : lehrberufe){
	    			if(lehrberufCounter > 0){
	    				sqlStatement.append(" OR ");
	    			}
	    			sqlStatement.append("idlehrberuf");
	    			sqlStatement.append(" = ");
	    			sqlStatement.append(lehrberuf.getID());
	    			lehrberufCounter++;
	    		}
	    		sqlStatement.append(")");
	    		// Modules without any Lehrberuf link survive the LEFT JOIN with a null
	    		// idlehrberuf; this clause keeps them in the list next to the matching ones.
	    		sqlStatement.append(" OR ");
	    		sqlStatement.append("idlehrberuf");
	    		sqlStatement.append(" is null");	 
	    		sqlStatement.append(")");
    		}
    		
    		sqlStatement.append(" ORDER BY ");
    		sqlStatement.append("modulelement.abkuerzung");
    		sqlStatement.append(" ASC");
    		sqlStatement.append(";");
    		
    		super.addStatement(sqlStatement.toString(), true);
			
		} else if (flag == GET_ALL_FOR_MODULPLANZUTEILUNG_BY_LEHRBERUFE) {
			StringBuffer sqlStatement = new StringBuffer();
    		// Same filter as the selection list, but idlehrberuf is selected as well, so DISTINCT
    		// keeps one row per link and setResponse merges the rows of one module afterwards.
    		sqlStatement.append("SELECT DISTINCT ");
    		sqlStatement.append("modulelementid");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulname");
    		sqlStatement.append(", ");
    		sqlStatement.append("abkuerzung");
    		sqlStatement.append(", ");
    		sqlStatement.append("releasejahr");
    		sqlStatement.append(", ");
    		sqlStatement.append("idmodulart");
    		sqlStatement.append(", ");
    		sqlStatement.append("idlernort");
			sqlStatement.append(", ");
			sqlStatement.append("modulelementlehrberuf.idlehrberuf");
    		sqlStatement.append(" FROM modulelement");
    		sqlStatement.append(" LEFT JOIN ");
    		sqlStatement.append("modulelementlehrberuf");
    		sqlStatement.append(" ON ");
    		sqlStatement.append("modulelement");
    		sqlStatement.append(".");
    		sqlStatement.append("modulelementid");
    		sqlStatement.append(" = ");
    		sqlStatement.append("modulelementlehrberuf");
    		sqlStatement.append(".");
    		sqlStatement.append("idmodulelement");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("modulelement.deleted");
    		sqlStatement.append(" = 0");

    		if(lehrberufe != null && lehrberufe.size() > 0){
    			sqlStatement.append(" AND((");
	    		int lehrberufCounter = 0;
	    		for(Lehrberuf lehrberuf : lehrberufe){
	    			if(lehrberufCounter > 0){
	    				sqlStatement.append(" OR ");
	    			}
	    			sqlStatement.append("idlehrberuf");
	    			sqlStatement.append(" = ");
	    			sqlStatement.append(lehrberuf.getID());
	    			lehrberufCounter++;
	    		}
	    		sqlStatement.append(")");
	    		
	    		sqlStatement.append(" OR ");
	    		sqlStatement.append("idlehrberuf");
	    		sqlStatement.append(" is null");
	    		
	    		sqlStatement.append(")");
    		}
    		
    		sqlStatement.append(" ORDER BY ");
    		sqlStatement.append("modulelement.abkuerzung");
    		// The second sort key keeps all rows of one module next to each other even when two
    		// modules share an abbreviation; the merge in setResponse only compares each row with
    		// the one before it.
    		sqlStatement.append(" ASC, ");
    		sqlStatement.append("modulelement.modulelementid");
    		sqlStatement.append(" ASC");
    		sqlStatement.append(";");
    		
    		super.addStatement(sqlStatement.toString(), true);
			
		} else if (flag == CHECK_CONFLICT_DELETE) {
			// Collects references from undeleted Zeugnisnote and Pruefung rows. UNION removes
			// repeats, so the result is empty or a single row with this id, and a non-empty result
			// means the module is still in use.
			StringBuffer sqlStatement = new StringBuffer();
    		sqlStatement.append("SELECT ");
    		sqlStatement.append("zeugnisnote.idmodulelement");
    		sqlStatement.append(" FROM zeugnisnote");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("idmodulelement");
    		sqlStatement.append(" = ");
    		sqlStatement.append(id);
    		sqlStatement.append(" AND ");
    		sqlStatement.append("deleted");
    		sqlStatement.append(" = 0");
	    	sqlStatement.append(" UNION ");
	    	sqlStatement.append("SELECT ");
    		sqlStatement.append("pruefung.idmodulelement");
    		sqlStatement.append(" FROM pruefung");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("idmodulelement");
    		sqlStatement.append(" = ");
    		sqlStatement.append(id);
    		sqlStatement.append(" AND ");
    		sqlStatement.append("deleted");
    		sqlStatement.append(" = 0");
    		sqlStatement.append(";");
   		
    		super.addStatement(sqlStatement.toString(), true);
			
		} else if (flag == CHECK_CONFLICT_SUBMODULE_DELETE) {
			// Matches links where this element is either the parent or the child, ignoring deleted
			// links.
			StringBuffer sqlStatement = new StringBuffer();
    		sqlStatement.append("SELECT ");
    		sqlStatement.append("untermodul.idobermodul");
    		sqlStatement.append(", ");
    		sqlStatement.append("untermodul.iduntermodul");
    		sqlStatement.append(" FROM untermodul");
    		sqlStatement.append(" WHERE (");
    		sqlStatement.append("idobermodul");
    		sqlStatement.append(" = ");
    		sqlStatement.append(id);
    		sqlStatement.append(" OR ");
    		sqlStatement.append("iduntermodul");
    		sqlStatement.append(" = ");
    		sqlStatement.append(id);
    		sqlStatement.append(") AND ");
    		sqlStatement.append("deleted");
    		sqlStatement.append(" = 0");
    		sqlStatement.append(";");
    		
    		super.addStatement(sqlStatement.toString(), true);
			
		} else if (flag == CHECK_CONFLICT_MODULPLAN_DELETE) {
			// Any undeleted Modulzuteilung row that points to this element makes the result
			// non-empty.
			StringBuffer sqlStatement = new StringBuffer();
    		sqlStatement.append("SELECT ");
    		sqlStatement.append("modulzuteilung.idmodulelement");
    		sqlStatement.append(" FROM modulzuteilung");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("idmodulelement");
    		sqlStatement.append(" = ");
    		sqlStatement.append(id);
    		sqlStatement.append(" AND ");
    		sqlStatement.append("deleted");
    		sqlStatement.append(" = 0");
    		sqlStatement.append(";");
    		
    		super.addStatement(sqlStatement.toString(), true);
			
		} else if (flag == GET_FULL_DETAILS) {
			// Reads every descriptive column of one undeleted row; LIMIT 1 keeps the row count at
			// most one for setResponse.
			StringBuffer sqlStatement = new StringBuffer();
    		sqlStatement.append("SELECT ");
    		sqlStatement.append("modulelement.modulelementid");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.modulname");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.preis");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.abkuerzung");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.releasejahr");
    		sqlStatement.append(", ");  		
    		sqlStatement.append("modulelement.version");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.bemerkung");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.idmodulart");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulelement.idlernort");
    		sqlStatement.append(" FROM modulelement");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("modulelement.deleted");
    		sqlStatement.append(" = 0");
    		sqlStatement.append(" AND ");
    		sqlStatement.append("modulelement.modulelementid");
    		sqlStatement.append(" = ");
    		sqlStatement.append(id);
    		sqlStatement.append(" LIMIT 1");
    		sqlStatement.append(";");
			
    		super.addStatement(sqlStatement.toString(), true);
			
		} else if (flag == GET_UNTERMODULE_LIST_FROM_MODUL) {
			// Lists the children of this element: both the child module and the untermodul link
			// must be undeleted, and the join column is iduntermodul while the filter is
			// idobermodul.
			StringBuffer sqlStatement = new StringBuffer();
    		sqlStatement.append("SELECT ");
    		sqlStatement.append("modulelementid");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulname");
    		sqlStatement.append(", ");
    		sqlStatement.append("abkuerzung");
    		sqlStatement.append(", ");
    		sqlStatement.append("releasejahr");
    		sqlStatement.append(", ");
    		sqlStatement.append("idmodulart");
    		sqlStatement.append(", ");
    		sqlStatement.append("idlernort");
    		sqlStatement.append(" FROM modulelement");
    		sqlStatement.append(" LEFT JOIN ");
    		sqlStatement.append("untermodul");
    		sqlStatement.append(" ON ");
    		sqlStatement.append("modulelement.modulelementid");
    		sqlStatement.append(" = ");
    		sqlStatement.append("untermodul.iduntermodul");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("modulelement.deleted");
    		sqlStatement.append(" = 0");
    		sqlStatement.append(" AND ");
    		sqlStatement.append("untermodul.idobermodul");
    		sqlStatement.append(" = ");
    		sqlStatement.append(this.getID());
    		sqlStatement.append(" AND ");
    		sqlStatement.append("untermodul.deleted");
    		sqlStatement.append(" = 0");
    		sqlStatement.append(" ORDER BY ");
    		sqlStatement.append("modulelement.abkuerzung");
    		sqlStatement.append(" ASC");
    		sqlStatement.append(";");
			
    		super.addStatement(sqlStatement.toString(), true);
			
		} else if (flag == GET_ALL_FOR_SELECTIONLIST_WITHOUT_MODUL_BY_LEHRBERUFE) {
			// Same Lehrberuf filter as the plain selection list, plus a condition that leaves this
			// element's own id out of the result.
			StringBuffer sqlStatement = new StringBuffer();
    		sqlStatement.append("SELECT DISTINCT ");
    		sqlStatement.append("modulelementid");
    		sqlStatement.append(", ");
    		sqlStatement.append("modulname");
    		sqlStatement.append(", ");
    		sqlStatement.append("abkuerzung");
    		sqlStatement.append(", ");
    		sqlStatement.append("releasejahr");
    		sqlStatement.append(", ");
    		sqlStatement.append("idmodulart");
    		sqlStatement.append(", ");
    		sqlStatement.append("idlernort");
    		sqlStatement.append(" FROM modulelement");
    		sqlStatement.append(" LEFT JOIN ");
    		sqlStatement.append("modulelementlehrberuf");
    		sqlStatement.append(" ON ");
    		sqlStatement.append("modulelement");
    		sqlStatement.append(".");
    		sqlStatement.append("modulelementid");
    		sqlStatement.append(" = ");
    		sqlStatement.append("modulelementlehrberuf");
    		sqlStatement.append(".");
    		sqlStatement.append("idmodulelement");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("modulelement.deleted");
    		sqlStatement.append(" = 0");
    		sqlStatement.append(" AND ");
    		sqlStatement.append("modulelement.modulelementid");
    		sqlStatement.append(" != ");
    		sqlStatement.append(this.getID());

    		if(lehrberufe != null && lehrberufe.size() > 0){
    			sqlStatement.append(" AND((");
	    		int lehrberufCounter = 0;
	    		for(Lehrberuf lehrberuf : lehrberufe){
	    			if(lehrberufCounter > 0){
	    				sqlStatement.append(" OR ");
	    			}
	    			sqlStatement.append("idlehrberuf");
	    			sqlStatement.append(" = ");
	    			sqlStatement.append(lehrberuf.getID());
	    			lehrberufCounter++;
	    		}
	    		sqlStatement.append(")");
	    		sqlStatement.append(" OR ");
	    		sqlStatement.append("idlehrberuf");
	    		sqlStatement.append(" is null");	 
	    		sqlStatement.append(")");
    		}
    		
    		sqlStatement.append(" ORDER BY ");
    		sqlStatement.append("modulelement.abkuerzung");
    		sqlStatement.append(" ASC");
    		sqlStatement.append(";");
    		
    		super.addStatement(sqlStatement.toString(), true);
			
		} else if (flag == WAHLFAECHER) {
			// Selects every column of the rows whose idmodulart equals 1, without a deleted
			// filter; setResponse reads them through the full-row fallback.
			super.addStatement("SELECT " + 
								"*" + 
								" FROM " + 
								"" + this.tableName + 
								" WHERE " +  
								"idmodulart" + 
								" = 1" + 
								";", true);
		}else if (flag == GET_MODULELEMENTS_FROM_APPRENTICE_WITH_SEMESTER){
			// Walks from the module through Modulzuteilung, Modulplan, group and group member to
			// the apprentice. Because the WHERE clause tests columns of the joined tables, rows
			// without a full chain drop out; GROUP BY folds repeats that arise when the apprentice
			// reaches a module through several groups. Lernort and Modulart come from the
			// Modulzuteilung row, not the module row.
			String statement = "SELECT modulelementid, modulname, abkuerzung, modulzuteilung.idlernort, modulzuteilung.idmodulart "
                                    + "FROM modulelement "
				    + "LEFT JOIN modulzuteilung ON modulelement.modulelementid = modulzuteilung.idmodulelement "
				    + "LEFT JOIN modulplan ON modulzuteilung.idmodulplan = modulplan.modulplanid "
				    + "LEFT JOIN modulplanzuteilung ON modulplan.modulplanid = modulplanzuteilung.idmodulplan "
				    + "LEFT JOIN gruppe ON modulplanzuteilung.idgruppe = gruppe.gruppeid "
				    + "LEFT JOIN gruppenmitglied ON gruppe.gruppeid = gruppenmitglied.idgruppe "
				    + "LEFT JOIN person ON gruppenmitglied.idperson = person.personid "
				    + "LEFT JOIN apprentice ON person.personid = apprentice.idperson "
				    + "WHERE apprentice.apprenticeid = " + this.getIdapprentice()
				    + " AND modulzuteilung.semester = " + this.getSemester()
				    + " AND gruppe.deleted = 0"
				    + " AND gruppenmitglied.deleted = 0"
				    + " AND modulplan.deleted = 0"
				    + " AND modulelement.deleted = 0"
				    + " GROUP BY modulelementid"
			   + ";"; 
			super.addStatement(statement, true);
		} else if (flag == GET_MODULELEMENT_WITH_SAME_ABBREVIATION_LEHRBERUF) { 
			// Looks for another undeleted module with the same abbreviation and release year.
			// setResponse leaves id and abkuerzung null when none exists and sets the found id
			// otherwise.
			StringBuffer sqlStatement = new StringBuffer();
    		sqlStatement.append("SELECT ");
    		sqlStatement.append("modulelementid");
    		sqlStatement.append(" FROM ");
    		sqlStatement.append("modulelement");
    		sqlStatement.append(" LEFT JOIN ");
    		sqlStatement.append("modulelementlehrberuf");
    		sqlStatement.append(" ON ");
    		sqlStatement.append("modulelement");
    		sqlStatement.append(".");
    		sqlStatement.append("modulelementid");
    		sqlStatement.append(" = ");
    		sqlStatement.append("modulelementlehrberuf");
    		sqlStatement.append(".");
    		sqlStatement.append("idmodulelement");
    		sqlStatement.append(" WHERE ");
    		sqlStatement.append("abkuerzung");
    		sqlStatement.append(" = '");
    		sqlStatement.append(escapeSqlString(this.abkuerzung));
    		sqlStatement.append("'");
    		
    		// A non-empty year is compared as a number; an empty or null year asks for rows whose
    		// releasejahr is null, since "= NULL" would match nothing in SQL.
    		if(releasejahr != null && !releasejahr.isEmpty()){
    			sqlStatement.append(" AND ");
    			sqlStatement.append("releasejahr");
    			sqlStatement.append(" = ");
    			sqlStatement.append(releasejahr);
    		} else {
    			sqlStatement.append(" AND ");
    			sqlStatement.append("releasejahr");
    			sqlStatement.append(" is null");
    		}
    		
    		// A saved element excludes its own row so that saving it unchanged does not count as a
    		// duplicate; an unsaved one with id "-1" compares against every row.
    		if (this.id != null && !this.id.equals("-1")) {
        		sqlStatement.append(" AND ");
	    		sqlStatement.append("modulelementid");
	    		sqlStatement.append(" != ");
	    		sqlStatement.append(this.id);  			
    		}

    		if(lehrberufe != null && lehrberufe.size() > 0){
    			sqlStatement.append(" AND((");
	    		int lehrberufCounter = 0;
	    		for(Lehrberuf lehrberuf : lehrberufe){
	    			if(lehrberufCounter > 0){
	    				sqlStatement.append(" OR ");
	    			}
	    			sqlStatement.append("idlehrberuf");
	    			sqlStatement.append(" = ");
	    			sqlStatement.append(lehrberuf.getID());
	    			lehrberufCounter++;
	    		}
	    		sqlStatement.append(")");
	    		sqlStatement.append(" OR ");
	    		sqlStatement.append("idlehrberuf");
	    		sqlStatement.append(" is null");	 
	    		sqlStatement.append(")");
    		}
    		
    		sqlStatement.append(" AND ");
    		sqlStatement.append("modulelement");
    		sqlStatement.append(".");
    		sqlStatement.append("deleted");
    		// Only whether a match exists matters, so one row is enough.
    		sqlStatement.append(" = 0 LIMIT 1");
    		
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_ALL_FROM_USER_FOR_PRUEFUNGSMODUL) {
			// Lists modules reached from a person through group membership and module plan,
			// requiring every link on the way to be undeleted. idPerson is appended without
			// quotes.
			StringBuffer buffer = new StringBuffer();
			buffer.append("SELECT modulelement.modulelementid, modulelement.abkuerzung, modulelement.modulname ");
	    	buffer.append("FROM modulelement ");
	    	buffer.append("LEFT JOIN modulzuteilung ON modulelement.modulelementid = modulzuteilung.idmodulelement ");
	    	buffer.append("LEFT JOIN modulplan ON modulzuteilung.idmodulplan = modulplan.modulplanid ");
	    	buffer.append("LEFT JOIN modulplanzuteilung ON modulplan.modulplanid = modulplanzuteilung.idmodulplan ");
	    	buffer.append("LEFT JOIN gruppe ON modulplanzuteilung.idgruppe = gruppe.gruppeid ");
	    	buffer.append("LEFT JOIN gruppenmitglied ON gruppe.gruppeid = gruppenmitglied.idgruppe ");
	    	buffer.append("LEFT JOIN person ON gruppenmitglied.idperson = person.personid ");
	    	buffer.append("WHERE modulelement.deleted = 0 ");
	    	buffer.append("AND modulzuteilung.deleted = 0 ");
	    	buffer.append("AND modulplan.deleted = 0 ");
	    	buffer.append("AND modulplanzuteilung.deleted = 0 ");
	    	buffer.append("AND gruppe.deleted = 0 ");
	    	buffer.append("AND gruppenmitglied.deleted = 0 ");
	    	buffer.append("AND person.deleted = 0 ");
	    	buffer.append("AND person.personid = " + this.getIdPerson());
	    	// 0 is the unset value of idlernort, so it means no Lernort filter.
	    	if (this.getIdlernort() != 0) {
	    		buffer.append(" AND modulzuteilung.idlernort = " + this.getIdlernort());
	    	}
	    	// Semester nur einschränken, wenn es eine Zahl ist
	    	try {
		    	// Integer.parseInt serves only as a test: for "3" the filter
		    	// "modulzuteilung.semester = 3" is added, while null or any non-numeric text
		    	// throws NumberFormatException and the filter is skipped.
		    	Integer.parseInt(this.getModulsemester());
		    	buffer.append(" AND modulzuteilung.semester = " + this.getModulsemester());
	    	} catch (NumberFormatException nfe) {}
	    	// ORDER BY
	    	buffer.append(" ORDER BY modulelement.abkuerzung, modulelement.modulname ASC");
	    	buffer.append(";");
	    	
	    	super.addStatement(buffer.toString(), true);
		}
	}
	
	/**
	 * Doubles each backslash, then doubles each single quote, so O'Brien becomes O''Brien and a\b
	 * becomes a\\b. Null passes through as null, and string concatenation then writes the word
	 * null between the quotes.
	 */
	private static String escapeSqlString(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Empty or null gives the unquoted keyword NULL; anything else is escaped and quoted, so 12.50
	 * becomes '12.50'.
	 */
	private static String sqlValueOrNull(String value) {
		if (value == null || value.isEmpty()) {
			return "NULL";
		}
		return "'" + escapeSqlString(value) + "'";
	}
	
	/**
	 * Needs PREPARE_NEW_FLAG or PREPARE_UPDATE_FLAG; combined with DELETE_SUBFLAG the update flag
	 * performs a cascading soft delete instead of a save. All work runs on the connection from the
	 * argument, in the order shown, and returns the table name.
	 */
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception{
		String sqlQuery;

		Modulelementlehrberuf modulelementlehrberuf;
		
		Connection databaseConnection = connection.getConnection();
		
		// 23 = Einfügen, 24 = Aktualisieren bzw. mit Subflag Löschen
		if(getFlag() != PREPARE_NEW_FLAG && getFlag() != PREPARE_UPDATE_FLAG){
			// Any other flag stops here before the database is touched.
			throw new Exception("Es wurde ein ungültiges Flag zum Ausführen der executePrepareStatements()-Methode gesetzt.");
		}
		
		// Soft delete: the row stays but gets deleted = 1. The module's Modulzuteilung rows are
		// then handled by the statements Modulzuteilung builds for DELETE_BY_MODULELEMENT, and the
		// Untermodul rows with this element as parent get deleted "1" through their own prepared
		// update.
		if(getFlag() == PREPARE_UPDATE_FLAG && getPreparedStatementSubFlag() == DELETE_SUBFLAG){
			// Setzt nur das Delete-Flag
			sqlQuery = "UPDATE " + this.tableName + " SET deleted = 1 WHERE modulelementid = ?;";
			
			PreparedStatement prepareStatement = databaseConnection.prepareStatement(sqlQuery, Statement.NO_GENERATED_KEYS);
			
			// The id must be numeric; "-1" would match no row, and a null id makes
			// Integer.parseInt throw NumberFormatException.
			prepareStatement.setInt(1, Integer.parseInt(this.id));
			
			prepareStatement.executeUpdate();
			
			Modulzuteilung modulzuteilung = new Modulzuteilung();
			modulzuteilung.setIdmodulelement(Integer.parseInt(this.getID()));
			modulzuteilung.setFlag(Modulzuteilung.DELETE_BY_MODULELEMENT);
			Statement modulzuteilungenStmtDelete = databaseConnection.createStatement();
			for(String query: modulzuteilung.getStatements()){
				modulzuteilungenStmtDelete.execute(query);
			}
			
			Untermodul untermodul = new Untermodul();
			untermodul.setIdobermodul(Integer.parseInt(this.getID()));
			untermodul.setDeleted("1");
			untermodul.setFlag(PREPARE_UPDATE_FLAG);
			untermodul.executePrepareStatements(connection);
			
		}else{
			
			// ----------------------------------------------- 1. Fügt Modulelement ein bzw. update
			if(getFlag() == PREPARE_NEW_FLAG){
				// The insert omits Idbloomschetaxonomie and deleted, so those columns get whatever
				// the table supplies by default.
				sqlQuery = "INSERT INTO modulelement (modulname, preis, abkuerzung, releasejahr, version, bemerkung, idmodulart, idlernort) VALUES (?, ?, ?, ?, ?, ?, ?, ?);";
			}else{
				sqlQuery = "UPDATE modulelement SET modulname = ?, preis = ?, abkuerzung = ?, releasejahr = ?, version = ?, bemerkung = ?, idmodulart = ?, idlernort = ? WHERE modulelementid = ?;";
			}
			
			// Generated keys are requested for both statements; only the insert is expected to
			// produce one, which the loop further down reads.
			PreparedStatement prepareStatement = databaseConnection.prepareStatement(sqlQuery , Statement.RETURN_GENERATED_KEYS);
			
			prepareStatement.setString(1, this.modulname);
			// Empty or null values are stored as typed NULLs; non-empty text must parse, for
			// example "12.5" is bound as 12.5 while "abc" throws before the statement runs.
			if (this.preis != null && !this.preis.isEmpty()) {
				prepareStatement.setDouble(2, Double.parseDouble(this.preis));
			} else {
				prepareStatement.setNull(2, java.sql.Types.DOUBLE);
			}
			prepareStatement.setString(3, this.abkuerzung);
			if (this.releasejahr != null && !this.releasejahr.isEmpty()) {
				prepareStatement.setInt(4, Integer.parseInt(this.releasejahr));
			} else {
				prepareStatement.setNull(4, java.sql.Types.INTEGER);
			}
			prepareStatement.setString(5, this.version);
			prepareStatement.setString(6, this.bemerkung);
			prepareStatement.setInt(7, this.idmodulart);
			prepareStatement.setInt(8, this.idlernort);
			// Parameter 9 exists only in the UPDATE text, so binding it for an insert would fail.
			if (this.flag == PREPARE_UPDATE_FLAG) {
				prepareStatement.setInt(9, Integer.parseInt(this.id));
			}
			
			prepareStatement.executeUpdate();
			
			// After an insert, the key labelled GENERATED_KEY replaces the id; with no keys
			// returned the loop does nothing and the id stays as it was. The child rows below
			// parse this id, so it must be set before they are written.
			ResultSet rsIds = prepareStatement.getGeneratedKeys();
			while(rsIds.next()){
				this.setID(rsIds.getString("GENERATED_KEY"));
			}
			prepareStatement.close();
			
			// -------------------------------------------- Untermodule löschen und neu einfügen
			Statement untermodulStatement = databaseConnection.createStatement();
			// Existing submodule links of this parent are first processed by the statements
			// Untermodul builds for UPDATE_DELETED_FLAG, then one NEW_FLAG insert runs per entry
			// in untermodule; removing a submodule from the vector therefore drops its link on the
			// next save.
			Untermodul untermodul = new Untermodul();
			untermodul.setIdobermodul(Integer.parseInt(this.getID()));
			untermodul.setFlag(Untermodul.UPDATE_DELETED_FLAG);
			for(String query: untermodul.getStatements()){
				untermodulStatement.executeUpdate(query);
			}
			
			if(untermodule.size() > 0){
				for(Untermodul tempUntermodul: untermodule){
					// Each child receives the possibly new parent id just before its insert SQL is
					// built, since setFlag reads it then.
					tempUntermodul.setIdobermodul(Integer.parseInt(this.getID()));
					tempUntermodul.setFlag(NEW_FLAG);
					for(String query: tempUntermodul.getStatements()){
						untermodulStatement.executeUpdate(query);
					}
				}
			}
			
			// -------------------------------------------- Lehrberuf einfügen / aktualisieren
			Statement modulelementlehrberufStatement = databaseConnection.createStatement();
			// All Lehrberuf links of this module are removed first and then inserted again from
			// lehrberufe, so the stored set always equals the vector after a save; an empty vector
			// leaves no links.
			modulelementlehrberuf = new Modulelementlehrberuf();
			modulelementlehrberuf.setIdmodulelement(Integer.parseInt(this.getID()));
			modulelementlehrberuf.setFlag(Modulelementlehrberuf.DELETE_BY_IDMODULELEMENT_FLAG);
			for(String query: modulelementlehrberuf.getStatements()){
				modulelementlehrberufStatement.executeUpdate(query);
			}
			
			if(lehrberufe.size() > 0){
				for(Lehrberuf tempLehrberuf: lehrberufe){
					modulelementlehrberuf = new Modulelementlehrberuf();
					modulelementlehrberuf.setIdmodulelement(Integer.parseInt(this.getID()));
					// Lehrberuf ids must be numeric text, or Integer.parseInt throws in the middle
					// of the rebuild, after the old links were already removed.
					modulelementlehrberuf.setIdlehrberuf(Integer.parseInt(tempLehrberuf.getID()));
					modulelementlehrberuf.setFlag(NEW_FLAG);
					for(String query: modulelementlehrberuf.getStatements()){
						modulelementlehrberufStatement.executeUpdate(query);
					}
				}
			}
		}
		
		return tableName;
	}
	
	/**
	 * Stores the given vector itself; later changes by the caller show up in the next
	 * executePrepareStatements, and null makes that method fail at size().
	 */
	public void setUntermodule(Vector<Untermodul> untermodule) {
		this.untermodule = untermodule;
	}


	public void setLehrberufe(Vector<Lehrberuf> lehrberufe) {
		this.lehrberufe = lehrberufe;
	}


	/**
	 * @param modulelementID the modulelementID to set
	 */
	public void setModulelementID(String modulelementID) {
		// Writes the id field directly, the same field the constructor sets and getModulelementID
		// returns.
		this.id = modulelementID;
	}


	/**
	 * @return the modulelementID
	 */
	public String getModulelementID() {
		return this.id;
	}


	/**
	 * @param idapprentice the idapprentice to set
	 */
	public void setIdapprentice(int idapprentice) {
		this.idapprentice = idapprentice;
	}


	/**
	 * @return the idapprentice
	 */
	public int getIdapprentice() {
		return this.idapprentice;
	}


	/**
	 * @return the zeugnismitnoten
	 */
	public Zeugnisnote getZeugnismitnoten() {
		return zeugnismitnoten;
	}


	/**
	 * @param zeugnisnoten the zeugnismitnoten to set
	 */
	public void setZeugnisnoten(Zeugnisnote zeugnisnoten) {
		// Writes zeugnismitnoten, the field getZeugnismitnoten returns, not the zeugnisnoten field
		// behind getZeugnisnote.
		this.zeugnismitnoten = zeugnisnoten;
	}


	/**
	 * Each AttributeSize method returns a fixed number; nothing in this class checks field values
	 * against these numbers before writing them.
	 */
	public static int getModulnameAttributeSize(){
		return 120;
	}
	
	public void setModulname(String modulname){
		this.modulname = modulname;
	}

	public String getModulname(){
		return modulname;
	}
	
	public static int getPreisAttributeSize(){
		return 10;
	}
	
	public void setPreis(String preis){
		this.preis = preis;
	}

	public String getPreis(){
		return preis;
	}
	
	public static int getAbkuerzungAttributeSize(){
		return 10;
	}
	
	public void setAbkuerzung(String abkuerzung){
		this.abkuerzung = abkuerzung;
	}

	public String getAbkuerzung(){
		return abkuerzung;
	}
	
	public static int getReleasejahrAttributeSize(){
		return 4;
	}
	
	public void setReleasejahr(String releasejahr){
		this.releasejahr = releasejahr;
	}

	public String getReleasejahr(){
		return releasejahr;
	}
	
	public static int getVersionAttributeSize(){
		return 15;
	}
	
	public void setVersion(String version){
		this.version = version;
	}

	public String getVersion(){
		return version;
	}
	
	public static int getBemerkungAttributeSize(){
		return 500;
	}
	
	public void setBemerkung(String bemerkung){
		this.bemerkung = bemerkung;
	}

	public String getBemerkung(){
		return bemerkung;
	}
	
	public static int getIdmodulartAttributeSize(){
		return 11;
	}
	
	public void setIdmodulart(int idmodulart){
		this.idmodulart = idmodulart;
	}

	public int getIdmodulart(){
		return idmodulart;
	}
	
	public static int getIdlernortAttributeSize(){
		return 11;
	}
	
	public void setIdlernort(int idlernort){
		this.idlernort = idlernort;
	}

	public int getIdlernort(){
		return idlernort;
	}
	
	public static int getLastchangeAttributeSize(){
		return 19;
	}
	
	/**
	 * Despite its name, it sets lastchange, the value the NEW_FLAG insert places in the
	 * Idbloomschetaxonomie column.
	 */
	public void setIdbloomschetaxonomie(String lastchange){
		this.lastchange = lastchange;
	}

	public String getLastchange(){
		return lastchange;
	}
	
	public static int getDeletedAttributeSize(){
		return 1;
	}
	
	public void setDeleted(String deleted){
		this.deleted = deleted;
	}

	public String getDeleted(){
		return deleted;
	}
	
	public void setModulplanGewichtung(double modulplanGewichtung) {
		this.modulplanGewichtung = modulplanGewichtung;
	}
	
	public double getModulplanGewichtung() {
		return this.modulplanGewichtung;
	}
	
	/**
	 * Adds to the live vector; the link is only stored once executePrepareStatements runs.
	 */
	public void addUntermodul(Untermodul untermodul) {
		this.untermodule.add(untermodul);
	}
	
	/**
	 * Vector.remove drops the first entry that equals the argument under the element class's own
	 * equals and does nothing if there is none.
	 */
	public void removeUntermodul(Untermodul untermodul) {
		this.untermodule.remove(untermodul);
	}
	
	
	/**
	 * Returns the live vector, not a copy.
	 */
	public Vector<Untermodul> getUntermodule(){
		return this.untermodule;
	}
	
	public void addLehrberuf(Lehrberuf lehrberuf){
		this.lehrberufe.add(lehrberuf);
	}
	
	public void removeLehrberuf(Lehrberuf lehrberuf){
		this.lehrberufe.remove(lehrberuf);
	}
	
	public Vector<Lehrberuf> getLehrberufe(){
		return this.lehrberufe;
	}
	
	
	// -------- nicht in DB vorhandene Daten
	public void setIdperson(int idperson){
		this.idperson = idperson;
	}
	
	public int getIdperson(){
		return idperson;
	}
	public Person getPersondaten() {
		return persondaten;
	}


	public void setPersondaten(Person persondaten) {
		this.persondaten = persondaten;
	}


	public Apprentice getLehrling() {
		return lehrling;
	}


	public void setLehrling(Apprentice lehrling) {
		this.lehrling = lehrling;
	}




	public Zeugnis getZeugnis() {
		return zeugnisblatt;
	}


	public void setZeugnis(Zeugnis zeugnis) {
		this.zeugnisblatt = zeugnis;
	}




	public Zeugnisnote getZeugnisnote() {
		return zeugnisnoten;
	}


	public void setZeugnisnote(Zeugnisnote zeugnisnote) {
		this.zeugnisnoten = zeugnisnote;
	}


	public Lernort getLernort() {
		return lernort;
	}


	public void setLernort(Lernort lernort) {
		this.lernort = lernort;
	}


	public Modulart getModulart() {
		return modulart;
	}


	public void setModulart(Modulart modulart) {
		this.modulart = modulart;
	}


	public Modulplan getModulplan() {
		return modulplan;
	}


	public void setModulplan(Modulplan modulplan) {
		this.modulplan = modulplan;
	}


	public void setVecModulplan(Vector<Modulplan> vecModulplan) {
		this.vecModulplan = vecModulplan;
	}


	public Vector<Modulplan> getVecModulplan() {
		return vecModulplan;
	}
	
	/**
	 * Adds to the live vecModulplan; if setVecModulplan set it to null, this call throws
	 * NullPointerException.
	 */
	public void addModulplan(Modulplan modulplan){
		this.vecModulplan.add(modulplan);
	}
	
	public void removeModulplan(Modulplan modulplan){
		this.vecModulplan.remove(modulplan);
	}


	public Pruefung getPruefung() {
		return pruefung;
	}


	public void setPruefung(Pruefung pruefung) {
		this.pruefung = pruefung;
	}


	public String getIdPerson() {
		return idPerson;
	}


	public void setIdPerson(String idPerson) {
		this.idPerson = idPerson;
	}


	public double getModulGewichtung() {
		return modulGewichtung;
	}


	public void setModulGewichtung(double modulGewichtung) {
		this.modulGewichtung = modulGewichtung;
	}

	public String getModulsemester() {
		return modulsemester;
	}


	public void setModulsemester(String modulsemester) {
		this.modulsemester = modulsemester;
	}

    /**
     * Must run with the flag that produced rs. Every branch follows the same rule: each row
     * becomes a new Modulelement in vecXSOS, no rows sets the id to null, and exactly one row is
     * copied into this object while vecXSOS becomes null. Exceptions are logged and not rethrown,
     * so the caller gets whatever was filled before the failure.
     */
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
        // Empties the collection from getObjects so rows from an earlier call are not mixed in.
        getObjects().removeAllElements();

        try {
            boolean dataNotFound = true;
            Modulelement tempModulelement;
            Modulelement modulelement;
            if (flag == GET_ALL_FOR_TABLE) {
                while (rs.next()) {
                    modulelement = this.getModulelementTableDataFromResultSet(rs);

                    Lernort lernort = this.getLernortDataFromResultSet(rs);
                    Modulart modulart = this.getModulartDataFromResultSet(rs);
                    // A null Lernort id means the LEFT JOIN found no Lernort, and the element
                    // keeps the idlernort read from its own row.
                    if (lernort.getID() != null) {
                        modulelement.setIdlernort(Integer.parseInt(lernort.getID()));
                    }
                    modulelement.setLernort(lernort);
                    // Unlike Lernort, the Modulart id is parsed without a null check, so a module
                    // without a matching Modulart row throws here and the catch below ends the
                    // loop.
                    modulelement.setIdmodulart(Integer.parseInt(modulart.getID()));
                    modulelement.setModulart(modulart);

                    super.vecXSOS.add(modulelement);
                    dataNotFound = false;
                }

                if (dataNotFound) {
                    super.setID(null);
                }

                // With a single row, the caller reads the result from this object's getters
                // instead of the list.
                if (super.vecXSOS.size() == 1) {
                    tempModulelement = super.vecXSOS.get(0);

                    this.id = tempModulelement.getID();
                    this.modulname = tempModulelement.getModulname();
                    this.abkuerzung = tempModulelement.getAbkuerzung();
                    this.idmodulart = tempModulelement.getIdmodulart();
                    this.idlernort = tempModulelement.getIdlernort();
                    this.version = tempModulelement.getVersion();
                    this.releasejahr = tempModulelement.getReleasejahr();
                    this.setLernort(tempModulelement.getLernort());
                    this.setModulart(tempModulelement.getModulart());
                    super.vecXSOS = null;
                }
            } else if (flag == GET_FULL_DETAILS) {
                modulelement = null;
                while (rs.next()) {
                    // The query has LIMIT 1, so at most one row arrives; if more did, only the
                    // last would be kept.
                    modulelement = this.getKomplettModulelementFromResultSet(rs);
                    dataNotFound = false;
                }

                if (dataNotFound) {
                    super.setID(null);
                } else {
                    // Copies every column, including the empty lastchange and deleted that
                    // getKomplettModulelementFromResultSet sets.
                    this.setKomplettThisDataFromModulelement(modulelement);
                    super.vecXSOS = null;
                }
            } else if (flag == GET_ALL_FOR_SELECTIONLIST_BY_LEHRBERUFE
                    || flag == GET_UNTERMODULE_LIST_FROM_MODUL
                    || flag == GET_ALL_FOR_SELECTIONLIST_WITHOUT_MODUL_BY_LEHRBERUFE) {
                while (rs.next()) {
                    modulelement = this.getModulelementListDataFromResultSet(rs);

                    super.vecXSOS.add(modulelement);
                    dataNotFound = false;
                }

                if (dataNotFound) {
                    super.setID(null);
                }

                if (super.vecXSOS.size() == 1) {
                    tempModulelement = super.vecXSOS.get(0);
                    this.id = tempModulelement.getID();
                    this.modulname = tempModulelement.getModulname();
                    this.abkuerzung = tempModulelement.getAbkuerzung();
                    this.releasejahr = tempModulelement.getReleasejahr();
                    this.idmodulart = tempModulelement.getIdmodulart();
                    this.idlernort = tempModulelement.getIdlernort();
                    super.vecXSOS = null;
                }
            } else if (flag == GET_ALL_FOR_MODULPLANZUTEILUNG_BY_LEHRBERUFE) {
                // Mehrere Zeilen desselben Moduls werden zu einem Modul mit mehreren Lehrberufen zusammengefasst
                Modulelement lastModulelement = new Modulelement();
                // Merges consecutive rows of one module: rows (5, Lehrberuf 2), (5, Lehrberuf 4),
                // (9, null) give module 5 with Lehrberufe 2 and 4 and module 9 with none.
                // lastModulelement starts with id "-1", so the first row always starts a new
                // module.
                while (rs.next()) {
                    modulelement = this.getModulelementListDataFromResultSet(rs);
                    String idLehrberuf = rs.getString("modulelementlehrberuf.idlehrberuf");

                    // Only the previous row is compared, which is why the query sorts by
                    // abbreviation and then id.
                    if (modulelement.getID().equals(lastModulelement.getID())) {
                        if (idLehrberuf != null) {
                            Lehrberuf lehrberuf = new Lehrberuf();
                            lehrberuf.setID(idLehrberuf);
                            lastModulelement.addLehrberuf(lehrberuf);
                        }
                        // Keeps the merged element as the one to compare with the next row; the
                        // new object from this row is dropped.
                        modulelement = lastModulelement;

                    } else {
                        if (idLehrberuf != null) {
                            Lehrberuf lehrberuf = new Lehrberuf();
                            lehrberuf.setID(idLehrberuf);
                            modulelement.addLehrberuf(lehrberuf);
                        }

                        super.vecXSOS.add(modulelement);
                    }

                    lastModulelement = modulelement;
                    dataNotFound = false;
                }

                if (dataNotFound) {
                    super.setID(null);
                }

                if (super.vecXSOS.size() == 1) {
                    tempModulelement = super.vecXSOS.get(0);
                    this.id = tempModulelement.getID();
                    this.modulname = tempModulelement.getModulname();
                    this.abkuerzung = tempModulelement.getAbkuerzung();
                    this.releasejahr = tempModulelement.getReleasejahr();
                    // Replaces this object's lehrberufe with the merged vector of the single
                    // module.
                    this.lehrberufe = tempModulelement.getLehrberufe();
                    this.idmodulart = tempModulelement.getIdmodulart();
                    this.idlernort = tempModulelement.getIdlernort();
                    super.vecXSOS = null;
                }
            } else if (this.getFlag() == NOTEN_KOMPLET_SELECT) {
                // No empty-result check here: with no rows the id stays as it was. Note, Zeugnis
                // and person columns come from the left joins and can be null.
                while (rs.next()) {
                    modulelement = this.getKomplettModulelementFromResultSet(rs);
                    Zeugnisnote note = new Zeugnisnote();
                    note.setNote(rs.getString("note"));
                    Zeugnis zeugnis = new Zeugnis();
                    zeugnis.setZeugnissemester(rs.getInt("zeugnissemester"));
                    zeugnis.setZeugnisbemerkung(rs.getString("zeugnisbemerkung"));
                    zeugnis.setZeugniskontrollstatus(rs.getInt("zeugniskontrollstatus"));
                    zeugnis.setAbsenzenentschuldigt(rs.getString("absenzenentschuldigt"));
                    zeugnis.setAbsenzenunentschuldigt(rs.getString("absenzenunentschuldigt"));
                    Person persondaten = new Person();
                    persondaten.setNachname(rs.getString("nachname"));
                    persondaten.setVorname(rs.getString("vorname"));
                    modulelement.setZeugnisnote(note);
                    modulelement.setZeugnis(zeugnis);
                    modulelement.setPersondaten(persondaten);
                    super.vecXSOS.add(modulelement);
                }
                if (super.vecXSOS.size() == 1) {
                    tempModulelement = super.vecXSOS.get(0);

                    this.setKomplettThisDataFromModulelement(tempModulelement);
                    super.vecXSOS = null;
                }

            } else if (this.getFlag() == GET_MODULELEMENTS_FROM_APPRENTICE_WITH_SEMESTER) {
                dataNotFound = true;
                while (rs.next()) {
                    modulelement = new Modulelement();
                    modulelement.setModulelementID(rs.getString("modulelementid"));
                    modulelement.setModulname(rs.getString("modulname"));
                    modulelement.setAbkuerzung(rs.getString("abkuerzung"));
                    
                    modulelement.setIdlernort(rs.getInt("idlernort"));
                    modulelement.setIdmodulart(rs.getInt("idmodulart"));
                    // Every element gets the same modulplan object, so changing it through one
                    // element shows in all of them.
                    modulelement.addModulplan(this.modulplan);
                    
                    super.vecXSOS.add(modulelement);
                    dataNotFound = false;
                }
                if (dataNotFound) {
                    super.setID(null);
                }
                if (super.vecXSOS.size() == 1) {
                    tempModulelement = super.vecXSOS.get(0);
                    this.id = tempModulelement.getID();
                    this.modulname = tempModulelement.getModulname();
                    this.abkuerzung = tempModulelement.getAbkuerzung();
                    this.idlernort = tempModulelement.getIdlernort();
                    this.idmodulart = tempModulelement.getIdmodulart();
                    super.vecXSOS = null;
                }

            } else if (this.flag == GET_MODULELEMENT_WITH_SAME_ABBREVIATION_LEHRBERUF) {
                dataNotFound = true;
                while (rs.next()) {
                    modulelement = new Modulelement();
                    modulelement.setModulelementID(rs.getString("modulelementid"));
                    super.vecXSOS.add(modulelement);
                    dataNotFound = false;
                }

                if (dataNotFound) {
                    super.setID(null);
                    // Clearing abkuerzung together with the id lets the caller see that no
                    // duplicate exists.
                    this.abkuerzung = null;
                }

                // The null check guards against a vecXSOS that a previous single-row call set to
                // null.
                if (super.vecXSOS != null && super.vecXSOS.size() == 1) {
                    tempModulelement = super.vecXSOS.get(0);
                    this.id = tempModulelement.getID();
                    super.vecXSOS = null;
                }
            } else if (this.flag == GET_ALL_FROM_USER_FOR_PRUEFUNGSMODUL) {
                dataNotFound = true;
                while (rs.next()) {
                    String modulelementid = rs.getString("modulelementid");
                    String modulelementAbkuerzung = rs.getString("abkuerzung");
                    String modulelementModulname = rs.getString("modulname");

                    modulelement = new Modulelement();
                    modulelement.setID(modulelementid);
                    modulelement.setAbkuerzung(modulelementAbkuerzung);
                    modulelement.setModulname(modulelementModulname);
                    super.vecXSOS.add(modulelement);
                    dataNotFound = false;
                }

                if (dataNotFound) {
                    super.setID(null);
                }

                if (super.vecXSOS != null && super.vecXSOS.size() == 1) {
                    tempModulelement = super.vecXSOS.get(0);
                    this.id = tempModulelement.getID();
                    this.modulname = tempModulelement.getModulname();
                    this.abkuerzung = tempModulelement.getAbkuerzung();
                    super.vecXSOS = null;
                }
            } else if (flag != CHECK_CONFLICT_DELETE && flag != CHECK_CONFLICT_MODULPLAN_DELETE) {
                if (flag == CHECK_CONFLICT_SUBMODULE_DELETE) {
                    dataNotFound = true;
                    while (rs.next()) {
                        modulelement = new Modulelement();
                        // The row values are not read; each conflicting link yields an element
                        // carrying this element's own id, so only the number of rows matters.
                        modulelement.setID(this.id);
                        super.vecXSOS.add(modulelement);
                        dataNotFound = false;
                    }

                    if (dataNotFound) {
                        super.setID(null);
                    }

                    if (super.vecXSOS != null && super.vecXSOS.size() == 1) {
                        tempModulelement = super.vecXSOS.get(0);
                        this.id = tempModulelement.getID();
                        super.vecXSOS = null;
                    }
                } else {
                    dataNotFound = true;
                    while (rs.next()) {
                        // Reads the full column set by bare names, so it only works for queries
                        // that return all module columns, such as SELECT *.
                        modulelement = this.getKomplettModulelementFromResultSet(rs);

                        super.vecXSOS.add(modulelement);
                        dataNotFound = false;
                    }

                    if (dataNotFound) {
                        super.setID(null);
                    }

                    if (super.vecXSOS != null && super.vecXSOS.size() == 1) {
                        tempModulelement = super.vecXSOS.get(0);
                        this.setKomplettThisDataFromModulelement(tempModulelement);
                        super.vecXSOS = null;
                    }
                }
            } else {
                dataNotFound = true;
                while (rs.next()) {
                    // Both conflict queries return a single idmodulelement column; any row means
                    // the module is still referenced.
                    String modulelementid = rs.getString("idmodulelement");

                    modulelement = new Modulelement();
                    modulelement.setID(modulelementid);
                    super.vecXSOS.add(modulelement);
                    dataNotFound = false;
                }

                if (dataNotFound) {
                    super.setID(null);
                }

                if (super.vecXSOS != null && super.vecXSOS.size() == 1) {
                    tempModulelement = super.vecXSOS.get(0);
                    this.id = tempModulelement.getID();
                    super.vecXSOS = null;
                }
            }
        } catch (Exception exc) {
            // Failures are only logged; the state left behind depends on where the loop stopped.
            DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, this.getClass(), "Exception ist aufgetreten in der Methode Modulelement.setResponse()", exc);
        }
    }

    /**
     * Reads the qualified columns of GET_ALL_FOR_TABLE into a new element; preis, releasejahr and
     * bemerkung stay at the constructor defaults.
     */
    private Modulelement getModulelementTableDataFromResultSet(ResultSet rs) throws SQLException {
        try {
            String modulelementid = rs.getString("modulelement.modulelementid");
            String modulelementModulname = rs.getString("modulelement.modulname");
            String modulelementAbkuerzung = rs.getString("modulelement.abkuerzung");
            String modulelementVersion = rs.getString("modulelement.version");

            Modulelement modulelement = new Modulelement();
            modulelement.setID(modulelementid);
            modulelement.setModulname(modulelementModulname);
            modulelement.setAbkuerzung(modulelementAbkuerzung);
            modulelement.setVersion(modulelementVersion);

            modulelement.setIdmodulart(rs.getInt("modulelement.idmodulart"));
            modulelement.setIdlernort(rs.getInt("modulelement.idlernort"));

            return modulelement;
        } catch (NullPointerException nullPointerException) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Objekt war null", nullPointerException);
            // The exception is rethrown after logging, so setResponse's own catch stops the loop.
            throw nullPointerException;
        } catch (SQLException exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "SQLException ist aufgetreten", exception);
            throw exception;
        }
    }
	
	/**
	 * Both values are null when the LEFT JOIN found no Lernort, which setResponse checks before
	 * parsing the id.
	 */
	private Lernort getLernortDataFromResultSet(ResultSet rs) throws java.sql.SQLException{
        try{
			Lernort lernort = new Lernort();
			lernort.setID(rs.getString("lernort.lernortid"));
			lernort.setLernortsname(rs.getString("lernort.lernortsname"));
			return lernort;
		}catch (java.lang.NullPointerException nullPointerException){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, this.getClass(), "Das Objekt war null", nullPointerException);
			throw nullPointerException;
		}catch (java.sql.SQLException exception){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, this.getClass(), "SQLException ist aufgetreten", exception);
			throw exception;
		}
	}
	
	/**
	 * A missing Modulart row gives a null id, which setResponse parses without a check.
	 */
	private Modulart getModulartDataFromResultSet(ResultSet rs) throws java.sql.SQLException{
        try{
			Modulart modulart = new Modulart();
			modulart.setID(rs.getString("modulart.modulartid"));
			modulart.setModulartname(rs.getString("modulart.modulartname"));
			return modulart;
		}catch (java.lang.NullPointerException nullPointerException){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, this.getClass(), "Das Objekt war null", nullPointerException);
			throw nullPointerException;
		}catch (java.sql.SQLException exception){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, this.getClass(), "SQLException ist aufgetreten", exception);
			throw exception;
		}
	}
	
	/**
	 * Builds the short form used by the selection lists; preis, version and bemerkung keep their
	 * defaults.
	 */
	private Modulelement getModulelementListDataFromResultSet(ResultSet rs) throws java.sql.SQLException{
        try{
			String modulelementid = rs.getString("modulelement.modulelementid");
			String modulelementModulname = rs.getString("modulelement.modulname");
			String modulelementAbkuerzung = rs.getString("modulelement.abkuerzung");
			String modulelementRelease = rs.getString("modulelement.releasejahr");
			
			Modulelement modulelement = new Modulelement();
			modulelement.setID(modulelementid);
			modulelement.setModulname(modulelementModulname);
			modulelement.setAbkuerzung(modulelementAbkuerzung);
			modulelement.setReleasejahr(modulelementRelease);
			
			modulelement.setIdmodulart(rs.getInt("modulelement.idmodulart"));
			modulelement.setIdlernort(rs.getInt("modulelement.idlernort"));
			
			return modulelement;

		}catch (java.lang.NullPointerException nullPointerException){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, this.getClass(), "Das Objekt war null", nullPointerException);
			throw nullPointerException;
		}catch (SQLException exception){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, this.getClass(), "SQLException ist aufgetreten", exception);
			throw exception;
		}
	}

	/**
	 * Reads all descriptive columns by bare name and builds the element through the full
	 * constructor, with empty lastchange and deleted because these queries do not select them.
	 */
	private Modulelement getKomplettModulelementFromResultSet(ResultSet rs) throws SQLException{
		try {
			String modulelementid = rs.getString("modulelementid");
			String modulelementModulname = rs.getString("modulname");
			String modulelementPreis = rs.getString("preis");
			String modulelementAbkuerzung = rs.getString("abkuerzung");
			String modulelementReleasejahr = rs.getString("releasejahr");
			String modulelementVersion = rs.getString("version");
			String modulelementBemerkung = rs.getString("bemerkung");
			int modulelementIdmodulart = rs.getInt("idmodulart");
			int modulelementIdlernort = rs.getInt("idlernort");
			
			return new Modulelement(modulelementid, modulelementModulname, modulelementPreis, modulelementAbkuerzung, modulelementReleasejahr, modulelementVersion, modulelementBemerkung, modulelementIdmodulart, modulelementIdlernort, "", "");
		} catch (java.lang.NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, Modulelement.class, "Das Objekt war null", nullPointerException);
			throw nullPointerException;
		} catch (SQLException exception) {
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, Modulelement.class, "SQLException ist aufgetreten", exception);
			throw exception;
		}
	}

	/**
	 * Copies all eleven column values, ids included, but none of the reference objects or vectors.
	 */
	private void setKomplettThisDataFromModulelement(Modulelement modulelement){
		this.id = modulelement.getID();
		this.modulname = modulelement.getModulname();
		this.preis = modulelement.getPreis();
		this.abkuerzung = modulelement.getAbkuerzung();
		this.releasejahr = modulelement.getReleasejahr();
		this.version = modulelement.getVersion();
		this.bemerkung = modulelement.getBemerkung();
		this.idmodulart = modulelement.getIdmodulart();
		this.idlernort = modulelement.getIdlernort();
		this.lastchange = modulelement.getLastchange();
		this.deleted = modulelement.getDeleted();
	}

	/**
	 * Two elements with non-null ids are equal when the id strings match, for example "12" and
	 * "12"; a null id on either side gives false.
	 */
	public boolean equals(Object obj){
		if(this.getID() == null || ((Modulelement)obj).getID() == null){
			return false;
		}else if (obj instanceof XSOS){
			return this.getID().equals(((Modulelement) obj).getID());
		}else {
			return super.equals(obj);
		}
	}
	
	/**
	 * Prints the id and name, for example "12 - Mathematik".
	 */
	public String toString(){
		return this.getID() + " - " + this.getModulname();
	}
	
	/**
	 * Returns the module name, the same value as getModulname.
	 */
	public String getModules() {
		return modulname;
	}


	/**
	 * Read by the apprentice-and-semester query when setFlag builds it.
	 */
	public int getSemester() {
		return semester;
	}


	public void setSemester(int semester) {
		this.semester = semester;
	}
	
	/**
	 * Das ist das Moduleart was im UI standartmässig vorausgefüllt/vorselektiert ist.
	 */
	public int getIdmodulartDefault() {
		return idmodulartDefault;
	}

	/**
	 * Das ist das Lernort was im UI standartmässig vorausgefüllt/vorselektiert ist.
	 */
	public int getIdlernortDefault() {
		return idlernortDefault;
	}
	
	/**
	 * Setzt das Moduleart was im UI standartmässig vorausgefüllt/vorselektiert ist.
	 * @param idmodulartDefault
	 */
	public void setIdmodulartDefault(int idmodulartDefault) {
		this.idmodulartDefault = idmodulartDefault;
	}

	/**
	 * Setzt das Lernort was im UI standartmässig vorausgefüllt/vorselektiert ist.
	 * @param idlernortDefault
	 */
	public void setIdlernortDefault(int idlernortDefault) {
		this.idlernortDefault = idlernortDefault;
	}
}
