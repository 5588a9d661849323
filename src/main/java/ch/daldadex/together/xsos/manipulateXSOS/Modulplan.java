/*
 * Builds and runs the SQL for module plans (Modulplan rows) and maps the results back onto Java
 * objects. A caller fills fields, then calls setFlag, which turns the current field values into
 * one SQL string and passes it to addStatement. After that query runs, setResponse branches on the
 * same flag. It either writes the values onto this object or fills vecXSOS with one Modulplan per
 * row, and a single row is folded back into this object. The PREPARE flags take a separate path
 * through executePrepareStatements. There the plan row is written on a live Connection, and helper
 * objects then replace its links to Lehrberufe, Fachrichtungen and Modulzuteilungen.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.AbstractXSOSTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.ModulplanTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * One instance plays two roles: it holds the data of a single plan, and it acts as a request that
 * carries a flag and, after setResponse, possibly a list of further Modulplan objects.
 */
public class Modulplan extends AbstractXSOS<Modulplan> implements AbstractXSOSTableDefinition, ModulplanTableDefinition {
//  Flags
//  ===================================================================================================
	
	public static final int GET_ALL_FOR_TABLE = 70;
	/**
	 * These flag codes pick a branch in setFlag and in setResponse. setFlag tests NEW_FLAG,
	 * UPDATE_FLAG and DELETE_FLAG first, so a code equal to one of those would never reach its own
	 * branch.
	 */
	public static final int GET_MODULPLAN_DETAILS = 71;
	public static final int GET_MODULPLAENE_BY_GRUPPEID = 74;
	public static final int GET_ALL_MODULPLAENE_ORDERED = 75;
	public static final int GET_ALL_MODULPLAENE_OF_USER = 77;
	public static final int GET_SAME_NAME = 76;
	
	/**
	 * Compared only against preparedStatementSubFlag inside the PREPARE_UPDATE_FLAG branch; any
	 * other value there takes the full update path.
	 */
	public static final int DELETE_SUBFLAG = 1;
	
	/**
	 * This flag needs a numeric plan ID on this object; setFlag throws IllegalArgumentException
	 * for null, empty or "-1".
	 */
	public static final int GET_NUMBER_OF_PRUEFUNG_ZEUGNISNOTEN_GMITGLIED_BY_ID = 78;
	
	public static final int WAY_UP = 1;
	
	
	/**
	 * The same constants name the column aliases in the count query and the labels read back in
	 * setResponse, so renaming one side alone would break the lookup.
	 */
	private static final String COLUMN_NUMBER_OF_PRUEFUNGSNOTEN = "numberOfPruefungsnoten";
	private static final String COLUMN_NUMBER_OF_ZEUGNISNOTEN = "numberOfZeugnisnoten";
	private static final String COLUMN_NUMBER_OF_GRUPPENMITGLIEDER = "numberOfGruppenmitglieder";
	
	
	
//	Attributes
//	===================================================================================================
	private String planname;
	/**
	 * No query in this class selects lastchange. It is set only through the constructor or the
	 * setter.
	 */
	private String lastchange;
	/**
	 * Held as a String. UPDATE_FLAG writes it quoted into the deleted column.
	 */
	private String deleted;
	private int idaccount;
	/**
	 * Written by the prepared insert and update, and read back only by GET_MODULPLAN_DETAILS.
	 */
	private int wayup;
	
	/**
	 * Filled only by the GET_ALL_FOR_TABLE mapping from the joined person columns.
	 */
	private Person author;
	private int zuteilungIdmodulplan;
	/**
	 * Group ID used by GET_MODULPLAENE_BY_GRUPPEID. A non-numeric value makes numericId throw
	 * NumberFormatException before any statement is added.
	 */
	private String idgruppe;
	
	private Modulplanzuteilung modulplanzuteilung;
	
	private Modulelement modulelement;
	private Zeugnis zeugnis;
	/**
	 * These three counts are filled only by the
	 * GET_NUMBER_OF_PRUEFUNG_ZEUGNISNOTEN_GMITGLIED_BY_ID response; they stay 0 otherwise.
	 */
	private int numberOfZeugnisnoten;
	private int numberOfPruefungsnoten;
	private int numberOfGruppenmitglieder;
	private Vector<Modulelement> vecModulelement;
	/**
	 * These three vectors are the inputs for executePrepareStatements. A null or empty vector
	 * skips the insert helper, but on update the matching delete still runs, so an empty vector
	 * removes every existing link.
	 */
	private Vector<Lehrberuf> assignedLehrberufe;
	private Vector<Fachrichtung> assignedFachrichtungen;
	private Vector<Modulzuteilung> assignedModulzuteilungen;
	/**
	 * Created in the constructor so addGruppe works on a fresh object; setVecGruppe(null) would
	 * undo that.
	 */
	private Vector<Gruppe> vecGruppe;
	/**
	 * Read only by GET_ALL_MODULPLAENE_OF_USER, where each entry becomes one OR term.
	 */
	private int[] idsgruppe;
	
	
//	Constructor
//	===================================================================================================
	
	public Modulplan() {
		// The ID "-1" marks a plan that does not yet exist. GET_SAME_NAME relies on it to skip the
		// self-exclusion clause.
		this("-1", "", "", "", 0);
	}
	
	
	public Modulplan(String id, String planname, String lastchange, String deleted, int idaccount) {
		super(id, "MODULPLAN");
		
		this.planname = planname;
		this.lastchange = lastchange;
		this.deleted = deleted;
		this.idaccount = idaccount;
		
		// vecGruppe is the only collection created here. The assigned vectors stay null until
		// their setters run, and the insert helpers check for that.
		this.vecGruppe = new Vector<Gruppe>();
    }
	
	
	
//	Manipulating-Methods
//	===================================================================================================
	
	// Doubles single quotes so the value can be used inside an SQL string literal
	private static String escapeQuotes(String value) {
		// Example: O'Brien becomes O''Brien. A null value comes back as null, and concatenation
		// then writes the text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}
	
	// Renders a numeric ID for use inside an SQL statement
	private static String numericId(String value) {
		// Parsing and re-printing keeps only a plain number in the SQL: " 42 " becomes "42". A
		// non-numeric value throws NumberFormatException, and null renders as the SQL keyword
		// null.
		return value == null ? "null" : Long.toString(Long.parseLong(value.trim()));
	}
	
	/**
	 * Field values are copied into the SQL text at the moment setFlag runs, so every field a query
	 * uses must be set before this call; later changes do not affect the statement already added.
	 * A flag that matches no branch adds nothing here.
	 */
	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		
		// Writes only planname and idaccount, unlike the prepared insert, which also writes wayup.
		// Example: planname "Basis" and idaccount 5 give VALUES ('Basis', '5'), so idaccount is
		// sent as a quoted literal.
		if (flag == NEW_FLAG) {
			super.addStatement("INSERT INTO " + tableName + " ("
					+ "Planname, "
					+ "Idaccount"
					+ ") VALUES ('"
					+ escapeQuotes(planname) + "', '"
					+ idaccount + "')" + ";"
					, true);
		}
		else if (flag == UPDATE_FLAG) {
			// Both the SET and the WHERE pass their IDs through numericId. A non-numeric ID
			// therefore throws before anything is added, while "-1" passes and targets row -1.
			super.addStatement("UPDATE " + tableName + " SET "
					+ "modulplanid = " + numericId(id) + ", " 
					+ "Planname = '" + escapeQuotes(planname) + "', "
					+ "Deleted = '" + escapeQuotes(deleted) + "', "
					+ "Idaccount = '" + idaccount + "' "
					+ "WHERE modulplanID = " + numericId(getID()) + ";"
					, true);
		}
		else if (flag == DELETE_FLAG) {
			// Changes only the deleted column of this plan's row; no row is removed. The ID is
			// rendered through numericId like in the update.
			super.addStatement("UPDATE modulplan SET " 
					+ "deleted = 0 "
					+ "WHERE modulplanid = " + numericId(getID()) + ";"
					, true);
		}
		else if (flag == Modulplan.GET_ALL_FOR_TABLE) {
			
			// LEFT JOINs to account and person keep plans whose author cannot be resolved; their
			// person columns come back as null. getModulplanForTableFromResultSet reads exactly
			// these selected columns by their table-qualified names.
			StringBuffer statement = new StringBuffer();
			
			statement.append("SELECT ");
			statement.append("modulplan.modulplanid");
			statement.append(", ");
			statement.append("modulplan.planname");
			statement.append(", ");
			statement.append("modulplan.idaccount");
			statement.append(", ");
			statement.append("person.personid");
			statement.append(", ");
			statement.append("person.vorname");
			statement.append(", ");
			statement.append("person.nachname");
			statement.append(" FROM ");
			statement.append("modulplan");
			statement.append(" LEFT JOIN ");
			statement.append("account");
			statement.append(" ON ");
			statement.append("modulplan.idaccount");
			statement.append(" = ");
			statement.append("account.accountid");
			statement.append(" LEFT JOIN ");
			statement.append("person");
			statement.append(" ON ");
			statement.append("account.idperson");
			statement.append(" = ");
			statement.append("person.personid");
			statement.append(" WHERE ");
			statement.append("modulplan.deleted");
			statement.append(" = 0");
			statement.append(";");
			
			super.addStatement(statement.toString(), true);
        }
		else if (flag == Modulplan.GET_MODULPLAN_DETAILS) {
			
			 // Loads one plan by ID, including wayup. There is no deleted filter here, so a
			 // soft-deleted plan is still returned.
			 StringBuffer statement = new StringBuffer();
				
			statement.append("SELECT ");
			statement.append("modulplan.modulplanid");
			statement.append(", ");
			statement.append("modulplan.planname");
			statement.append(", ");
			statement.append("modulplan.idaccount");
			statement.append(", ");
			statement.append("modulplan.wayup");
			statement.append(" FROM ");
			statement.append("modulplan");
			statement.append(" WHERE ");
			statement.append("modulplan.modulplanid");
			statement.append(" = ");
			statement.append(numericId(getID()));
			statement.append(";");
			
			super.addStatement(statement.toString(), true);
        }
		else if (flag == GET_MODULPLAENE_BY_GRUPPEID) {
            // The WHERE tests modulplanzuteilung columns, so plans without a matching assignment
            // drop out despite the LEFT JOIN. Example: idgruppe "12" gives
            // modulplanzuteilung.idgruppe = 12. A null idgruppe gives = null, which matches no row
            // in SQL.
            StringBuffer statement = new StringBuffer();
			
            statement.append("SELECT ");
            statement.append("modulplan.modulplanid");
            statement.append(", ");
            statement.append("modulplan.planname");
            statement.append(" FROM ");
            statement.append("modulplan");
            statement.append(" LEFT JOIN ");
            statement.append("modulplanzuteilung");
            statement.append(" ON ");
            statement.append("modulplan.modulplanid");
            statement.append(" = ");
            statement.append("modulplanzuteilung.idmodulplan");
            statement.append(" WHERE ");
            statement.append("modulplanzuteilung.idgruppe");
            statement.append(" = ");
            statement.append(numericId(this.idgruppe));
            statement.append(" AND ");
            statement.append("modulplan.deleted");
            statement.append(" = 0 AND ");
            statement.append("modulplanzuteilung.deleted");
            statement.append(" = 0 ORDER BY ");
            statement.append("planname");
            statement.append(" ASC");
            statement.append(";");
            super.addStatement(statement.toString(), true);
        }
		else if(flag == Modulplan.GET_ALL_MODULPLAENE_ORDERED) {
            // Every active plan, sorted by name; setResponse maps only the ID and name.
            StringBuffer statement = new StringBuffer();
            statement.append("SELECT ");
            statement.append("modulplan.modulplanid");
            statement.append(", ");
            statement.append("modulplan.planname");
            statement.append(" FROM ");
            statement.append("modulplan");
            statement.append(" WHERE ");
            statement.append("deleted");
            statement.append(" = 0 ORDER BY ");
            statement.append("planname");
            statement.append(" ASC");
            statement.append(";");
            
            
            super.addStatement(statement.toString(), true);
		}
		else if(flag == Modulplan.GET_SAME_NAME) {
			// Checks whether another active plan already uses this name. Example: planname "A" and
			// id "7" give WHERE planname = 'A' AND deleted = 0 AND modulplanid != 7. Any returned
			// row is a different plan with the same name.
			StringBuffer statement = new StringBuffer();
			
			statement.append("SELECT ");
			statement.append("modulplanid");
			statement.append(" FROM ");
			statement.append("modulplan");
			statement.append(" WHERE ");
			statement.append("planname");
			statement.append(" = '");
			statement.append(escapeQuotes(this.planname));
			statement.append("' AND ");
			statement.append("deleted");
			statement.append(" = 0");
			// Bei der Eingabe eines neuen Plans wird ein Plan mit der id -1 davon ausgegangen 
			// ansonsten wird angenommen es handle sich um einen existierenden Plan
			if(this.id != null && !this.id.equals("-1")) {
				statement.append(" AND ");
				statement.append("modulplanid");
				statement.append(" != ");
				statement.append(numericId(this.id));
			}
			statement.append(";");
			
			super.addStatement(statement.toString(), true);
			
		}
		else if(flag == GET_ALL_MODULPLAENE_OF_USER) {
			// Selects plans assigned to any of the groups in idsgruppe, with active plan and
			// assignment rows only. There is no DISTINCT, so a plan assigned to two of the listed
			// groups appears twice in the result.
			StringBuffer statement = new StringBuffer();
			
			statement.append("SELECT ");
			statement.append("modulplan.modulplanid");
			statement.append(", ");
			statement.append("modulplan.planname");
			statement.append(" FROM ");
			statement.append("modulplan");
			statement.append(" LEFT JOIN modulplanzuteilung");
			statement.append(" ON modulplanid");
			statement.append(" = idmodulplan");
			statement.append(" WHERE modulplan.deleted = 0");
			statement.append(" AND modulplanzuteilung.deleted = 0");
			
			
			// The parentheses group the OR terms. Without them, AND binds tighter and the deleted
			// filters would apply only to the first group. Example: {3, 8} gives AND
			// (modulplanzuteilung.idgruppe = 3 OR modulplanzuteilung.idgruppe = 8).
			if(this.getIdsGruppe() != null && this.getIdsGruppe().length != 0) {
				for (int i = 0; i < this.getIdsGruppe().length; i++) {
					if(i == 0) {
						statement.append(" AND (");
					} else {
						statement.append(" OR ");
					}
					// The IDs are ints, so they are appended without quotes or escaping.
					statement.append("modulplanzuteilung.idgruppe = " +this.getIdsGruppe()[i]);
				}
				statement.append(")");
			} else {
				statement.append(" AND modulplanzuteilung.idgruppe = -1");
			}
			statement.append(" ORDER BY planname ASC");
            statement.append(";");
            
			super.addStatement(statement.toString(), true);
		}
		else if(flag == GET_NUMBER_OF_PRUEFUNG_ZEUGNISNOTEN_GMITGLIED_BY_ID) {
			// This explicit check is needed because "-1" would pass numericId unchanged and yield
			// counts for a row that does not exist.
			if(id == null || id.isEmpty() || id.equals("-1")) {
				throw new IllegalArgumentException("Die ID des Modulplan-Objekts darf nicht null, nicht leer und nicht -1 sein. "
						+ "Die ID des Modulplans, wessen Prüfungsnoten und Zeugnisnoten ermittelt werden sollen, kann mit setID(String id) gesetzt werden.");
			}
			// The outer SELECT has no FROM and consists of three scalar subqueries, so the query
			// returns exactly one row with the three alias columns.
			StringBuffer statement = new StringBuffer();

			
			// Anzahl der Prüfungsnoten
			statement.append("SELECT ");
			// The first subquery counts exam grades. t1 lists the apprentices among the active
			// members of the active groups assigned to this plan. Members without an apprentice
			// row are excluded by the is not null test.
			statement.append("(");
			statement.append("SELECT COUNT(" +"t1." + "apprenticeid" +") FROM ");
			statement.append("(");
			statement.append("SELECT ");
			statement.append("apprentice.apprenticeid");
			statement.append(" AS " + "apprenticeid");
			statement.append(" FROM ");
			statement.append("modulplanzuteilung");
			statement.append(" LEFT JOIN ");
			statement.append("gruppenmitglied");
			statement.append(" ON ");
			statement.append("modulplanzuteilung.idgruppe");
			statement.append(" = ");
			statement.append("gruppenmitglied.idgruppe");
			statement.append(" LEFT JOIN ");
			statement.append("person");
			statement.append(" ON ");
			statement.append("gruppenmitglied.idperson");
			statement.append(" = ");
			statement.append("person.personid");
			statement.append(" LEFT JOIN ");
			statement.append("apprentice");
			statement.append(" ON ");
			statement.append("person.personid");
			statement.append(" = ");
			statement.append("apprentice.idperson");
			statement.append(" WHERE ");
			statement.append("modulplanzuteilung.idmodulplan");
			statement.append(" = ");
			statement.append(numericId(this.id));
			statement.append(" AND ");
			statement.append("apprentice.apprenticeid");
			statement.append(" is not null AND ");
			statement.append("modulplanzuteilung.deleted");
			statement.append(" = 0 AND ");
			statement.append("gruppenmitglied.deleted");
			statement.append(" = 0 AND ");
			statement.append("person.deleted");
			statement.append(" = 0 AND ");
			statement.append("apprentice.deleted");
			statement.append(" = 0) t1 LEFT JOIN");
			// t2 lists every graded, active exam for the module elements assigned to this plan,
			// tagged with the apprentice it belongs to.
			statement.append(" (SELECT ");
			statement.append("pruefung.idapprentice");
			statement.append(" AS idapprentice, ");
			statement.append("pruefung.note");
			statement.append(" AS note FROM ");
			statement.append("modulzuteilung");
			statement.append(" LEFT JOIN ");
			statement.append("pruefung");
			statement.append(" ON ");
			statement.append("modulzuteilung.idmodulelement");
			statement.append(" = ");
			statement.append("pruefung.idmodulelement");
			statement.append(" WHERE ");
			statement.append("modulzuteilung.idmodulplan");
			statement.append(" = ");
			statement.append(numericId(this.id));
			statement.append(" AND ");
			statement.append("pruefung.pruefungid");
			statement.append(" is not null AND ");
			statement.append("pruefung.note");
			statement.append(" is not null AND ");
			statement.append("modulzuteilung.deleted");
			statement.append(" = 0 AND ");
			statement.append("pruefung.deleted");
			// Each apprentice in t1 pairs with each of their grades in t2. Example: apprentice A
			// with 3 grades and apprentice B with none give rows A×3 plus one B row with null
			// note. The note filter drops B, and COUNT yields 3.
			statement.append(" = 0) t2 ON t1.apprenticeid = t2.idapprentice");
			statement.append(" WHERE t2.note is not null)");
			statement.append(" AS " + COLUMN_NUMBER_OF_PRUEFUNGSNOTEN);
			statement.append(", ");
			
			// Anzahl der Zeugnisnoten
			statement.append("(");
			// The second subquery counts report-card grades in the same way. t3 repeats the
			// apprentice list of t1.
			statement.append("SELECT COUNT(" +"t3." + "apprenticeid" +") FROM ");
			statement.append("(");
			statement.append("SELECT ");
			statement.append("apprentice.apprenticeid");
			statement.append(" AS " + "apprenticeid");
			statement.append(" FROM ");
			statement.append("modulplanzuteilung");
			statement.append(" LEFT JOIN ");
			statement.append("gruppenmitglied");
			statement.append(" ON ");
			statement.append("modulplanzuteilung.idgruppe");
			statement.append(" = ");
			statement.append("gruppenmitglied.idgruppe");
			statement.append(" LEFT JOIN ");
			statement.append("person");
			statement.append(" ON ");
			statement.append("gruppenmitglied.idperson");
			statement.append(" = ");
			statement.append("person.personid");
			statement.append(" LEFT JOIN ");
			statement.append("apprentice");
			statement.append(" ON ");
			statement.append("person.personid");
			statement.append(" = ");
			statement.append("apprentice.idperson");
			statement.append(" WHERE ");
			statement.append("modulplanzuteilung.idmodulplan");
			statement.append(" = ");
			statement.append(numericId(this.id));
			statement.append(" AND ");
			statement.append("apprentice.apprenticeid");
			statement.append(" is not null AND ");
			statement.append("modulplanzuteilung.deleted");
			statement.append(" = 0 AND ");
			statement.append("gruppenmitglied.deleted");
			statement.append(" = 0 AND ");
			statement.append("person.deleted");
			statement.append(" = 0 AND ");
			statement.append("apprentice.deleted");
			statement.append(" = 0) t3 LEFT JOIN");
			// t4 reaches the apprentice through zeugnisnote to zeugnis, because the grade row
			// itself carries only the module element and the report-card ID.
			statement.append(" (SELECT ");
			statement.append("zeugnis.idapprentice");
			statement.append(" AS idapprentice, ");
			statement.append("zeugnisnote.note");
			statement.append(" AS note FROM ");
			statement.append("modulzuteilung");
			statement.append(" LEFT JOIN ");
			statement.append("zeugnisnote");
			statement.append(" ON ");
			statement.append("modulzuteilung.idmodulelement");
			statement.append(" = ");
			statement.append("zeugnisnote.idmodulelement");
			statement.append(" LEFT JOIN ");
			statement.append("zeugnis");
			statement.append(" ON ");
			statement.append("zeugnisnote.idzeugnis");
			statement.append(" = ");
			statement.append("zeugnis.zeugnisid");
			statement.append(" WHERE ");
			statement.append("modulzuteilung.idmodulplan");
			statement.append(" = ");
			statement.append(numericId(this.id));
			statement.append(" AND ");
			statement.append("zeugnis.zeugnisid");
			statement.append(" is not null AND ");
			statement.append("zeugnisnote.note");
			statement.append(" is not null AND ");
			statement.append("modulzuteilung.deleted");
			statement.append(" = 0 AND ");
			statement.append("zeugnisnote.deleted");
			statement.append(" = 0 AND ");
			statement.append("zeugnis.deleted");
			statement.append(" = 0) t4 ON t3.apprenticeid = t4.idapprentice");
			statement.append(" WHERE t4.note is not null)");
			statement.append(" AS " + COLUMN_NUMBER_OF_ZEUGNISNOTEN);
			statement.append(", ");
			
			// Anzahl der Gruppenmitglieder
			statement.append("(");
			// The third subquery counts active member rows of the plan's active groups. Unlike t1
			// and t3, it counts members whether or not they are apprentices.
			statement.append("SELECT COUNT(" + "gruppenmitglied.gruppenmitgliedid" +")");
			statement.append(" FROM ");
			statement.append("modulplanzuteilung");
			statement.append(" LEFT JOIN ");
			statement.append("gruppe");
			statement.append(" ON ");
			statement.append("modulplanzuteilung.idgruppe");
			statement.append(" = ");
			statement.append("gruppe.gruppeid");
			statement.append(" LEFT JOIN ");
			statement.append("gruppenmitglied");
			statement.append(" ON ");
			statement.append("gruppenmitglied.idgruppe");
			statement.append(" = ");
			statement.append("gruppe.gruppeid");
			statement.append(" WHERE ");
			statement.append("modulplanzuteilung.idmodulplan");
			statement.append(" = ");
			statement.append(numericId(this.id));
			statement.append(" AND ");
			statement.append("modulplanzuteilung.deleted");
			statement.append(" = 0 AND ");
			statement.append("gruppe.deleted");
			statement.append(" = 0 AND ");
			statement.append("gruppenmitglied.deleted");
			statement.append(" = 0)");
			statement.append(" AS " + COLUMN_NUMBER_OF_GRUPPENMITGLIEDER);
			
			statement.append(";");
			
			// All three counts are computed from this object's ID at the time setFlag was called.
			super.addStatement(statement.toString(), true);
        }
	}
	
	
	/**
	 * Runs statements directly on the caller's connection instead of going through addStatement.
	 * The flag must be PREPARE_NEW_FLAG or PREPARE_UPDATE_FLAG. No commit or rollback happens
	 * here, so if a child insert fails after the plan row was written, what persists depends on
	 * the connection's own transaction settings.
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase connectionDB) throws SQLException, Exception {
        Connection connection = connectionDB.getConnection();
        
        if (flag == PREPARE_NEW_FLAG) {
            //insert
        	
            String query = "INSERT INTO " + tableName + " ("
                + "planname" + ", "
                + "idaccount" + ", " 
                + "wayup" + ") VALUES (?, ?, ?)" + ";";
            
            // Generated keys are requested because the new plan ID is needed as the foreign key
            // for the link rows inserted next.
            PreparedStatement insertModulplanStmt = connection.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
            
            insertModulplanStmt.setString(1, this.planname);
            insertModulplanStmt.setInt(2, this.idaccount);
            insertModulplanStmt.setInt(3, this.wayup);
            
            insertModulplanStmt.executeUpdate();

            // The loop keeps the last key. A single-row insert yields at most one. setID must run
            // before the helpers below, because they parse getID() into an int.
            ResultSet rsIds = insertModulplanStmt.getGeneratedKeys();
            while (rsIds.next()) {
                this.setID(rsIds.getString("GENERATED_KEY"));
            }
            // The link helpers run only after the ID is set. Each one skips its work if its
            // assigned vector is null or empty.
            insertModulplanStmt.close();
            
            
            // insert Modulplanlehrberufe 
            insertModulplanlehrberufe(connection);
            
            // insert Modulplanfachrichtungen 
            insertModulplanfachrichtungen(connection);
            
            // insert Modulzuteilungen 
            insertModulzuteilungen(connection);

        } 
        else if (flag == PREPARE_UPDATE_FLAG) {
        	// With DELETE_SUBFLAG, the plan is flagged with deleted = 1 and only its
        	// Modulplanzuteilungen are removed afterwards. Lehrberuf, Fachrichtung and
        	// Modulzuteilung links are left in place.
        	if(preparedStatementSubFlag == DELETE_SUBFLAG) {
        		// update/delete
                String query = "UPDATE modulplan SET deleted = 1 WHERE modulplanid = ?" + ";";
                // The ID is bound as a string here and in the update, leaving the conversion to
                // the numeric column to the database.
                PreparedStatement deleteModulplanStmt = connection.prepareStatement(query, Statement.NO_GENERATED_KEYS);
                
                deleteModulplanStmt.setString(1, this.getID());
                
                deleteModulplanStmt.executeUpdate(); 
                deleteModulplanStmt.close();
                
                // delete Modulplanzuteilungen 
                deleteModulplanzuteilungen(connection);
        	} else {
        		// update/delete
        		String query = "UPDATE modulplan SET planname = ?, idaccount = ?, wayup = ? WHERE modulplanid = ?" + ";";
                // planname, idaccount and wayup are overwritten from this object's fields, so
                // every one of them must be loaded or set before the update, not just the changed
                // one.
                PreparedStatement updateModulplanStmt = connection.prepareStatement(query, Statement.NO_GENERATED_KEYS);
                
                updateModulplanStmt.setString(1, this.planname);
                updateModulplanStmt.setInt(2, this.idaccount);
                updateModulplanStmt.setInt(3, this.wayup);
                updateModulplanStmt.setString(4, this.getID());
                
                updateModulplanStmt.executeUpdate(); 
                updateModulplanStmt.close();
                
                // update Modulplanlehrberufe: delete all Old Modulplanlehrberufe and then insert the new selected ones 
                deleteModulplanlehrberufe(connection);
                // The order matters: the delete runs first and then the insert. Reversed, the
                // delete would also remove the rows just inserted.
                insertModulplanlehrberufe(connection);
                
                // update Modulplanfachrichtungen: delete all old Modulplanfachrichtungen and then insert the new selected ones 
                deleteModulplanfachrichtungen(connection);
                // Same delete-then-insert order. An empty assignedFachrichtungen leaves the plan
                // with no Fachrichtung links.
                insertModulplanfachrichtungen(connection);
                
                // update Modulzuteilungen: delete all old Modulzuteilungen and then insert the new selected ones 
                deleteModulzuteilungen(connection);
                // Same pattern for Modulzuteilungen. insertModulzuteilungen also rewrites
                // idmodulplan on the caller's objects before sending them.
                insertModulzuteilungen(connection);
        	}
        } 
        else {
            // Reached for any flag other than the two PREPARE flags. No statement has run at that
            // point.
            throw new Exception("Es wurde ein ungültiges Flag zum Ausführen der executePrepareStatements()-Methode gesetzt.");
        }
        
        return tableName;
	}
	
	

	/**
	 * Builds one Modulplanlehrberuf per assigned Lehrberuf and collects them in a container
	 * object. It then executes every statement the container yields under NEW_MULTI_FLAG. Both
	 * getID() and each Lehrberuf ID must parse as int, or NumberFormatException stops the loop
	 * before any link is written.
	 */
	private void insertModulplanlehrberufe(Connection databaseConnection) throws SQLException {
		// insert Modulplanlehrberufe
        if (this.assignedLehrberufe != null && this.assignedLehrberufe.size() > 0) {
            // The container's own fields are not filled. It only carries the rows in getObjects().
            Modulplanlehrberuf modulplanLehrberufToSendToServer = new Modulplanlehrberuf();
            for (Lehrberuf assignedLehrberuf : this.assignedLehrberufe) {
                Modulplanlehrberuf modulplanLehrberuf = new Modulplanlehrberuf();
                modulplanLehrberuf.setIdmodulplan(Integer.parseInt(getID()));
                modulplanLehrberuf.setIdlehrberuf(Integer.parseInt(assignedLehrberuf.getID()));
                modulplanLehrberufToSendToServer.getObjects().add(modulplanLehrberuf);
            }
            // The rows are added before setFlag is called, matching this class's own setFlag,
            // which reads its data when it is called.
            modulplanLehrberufToSendToServer.setFlag(Modulplanlehrberuf.NEW_MULTI_FLAG);
            //eine Statement erstellen
            Statement modulplanlehrberufStmt = databaseConnection.createStatement();
            //die Statements von modulplanLehrberufToSendToServer auslesen
            for (String query : modulplanLehrberufToSendToServer.getStatements()) {
            	// Statements run one by one on a single Statement object. A failure partway leaves
            	// the earlier inserts executed.
            	modulplanlehrberufStmt.execute(query);
            }
        }
		
	}
	
	/**
	 * Runs unconditionally and removes every assignment of this plan, using DELETE_BY_MODULPLANID
	 * keyed on the parsed plan ID.
	 */
	private void deleteModulplanzuteilungen(Connection databaseConnection) throws SQLException {
		// delete Modulplanzuteilungen
        Modulplanzuteilung modulplanZuteilungToDelete = new Modulplanzuteilung();
        // Integer.parseInt fails for a null or non-numeric ID, so this helper needs a stored plan.
        int modulplanId = Integer.parseInt(getID());
        modulplanZuteilungToDelete.setIdmodulplan(modulplanId);
        modulplanZuteilungToDelete.setFlag(Modulplanzuteilung.DELETE_BY_MODULPLANID);
        //eine Statement erstellen
        Statement modulplanzuteilungStmtDelete = databaseConnection.createStatement();
        //die Statements von modulplanZuteilungToDelete auslesen
        for (String query : modulplanZuteilungToDelete.getStatements()) {
        	modulplanzuteilungStmtDelete.execute(query);
        }
		
	}
	
	/**
	 * Removes all Lehrberuf links of this plan, whether or not assignedLehrberufe holds anything,
	 * so the update can reinsert the current selection.
	 */
	private void deleteModulplanlehrberufe(Connection databaseConnection) throws SQLException {
		//delete Modulplanlehrberufe
        Modulplanlehrberuf modulplanLehrberufToDelete = new Modulplanlehrberuf();
        int modulplanId = Integer.parseInt(getID());
        modulplanLehrberufToDelete.setIdmodulplan(modulplanId);
        modulplanLehrberufToDelete.setFlag(Modulplanlehrberuf.DELETE_BY_MODULPLAN);
        //eine Statement erstellen
        Statement modulplanlehrberufStmtDelete = databaseConnection.createStatement();
        //die Statements von modulplanLehrberufToDelete auslesen
        for (String query : modulplanLehrberufToDelete.getStatements()) {
        	modulplanlehrberufStmtDelete.execute(query);
        }
		
	}
	
	/**
	 * Same pattern as insertModulplanlehrberufe, for Fachrichtungen. Nothing runs when the vector
	 * is null or empty.
	 */
	private void insertModulplanfachrichtungen(Connection databaseConnection) throws SQLException {
		// insert Modulplanfachrichtungen
        if (this.assignedFachrichtungen != null && this.assignedFachrichtungen.size() > 0) {
            Modulplanfachrichtung modulplanFachrichtungToSendToServer = new Modulplanfachrichtung();

            for (Fachrichtung assignedFachrichtung : assignedFachrichtungen) {

                Modulplanfachrichtung modulplanFachrichtung = new Modulplanfachrichtung();
                // Each link gets the plan ID parsed from getID(), the new ID after an insert and
                // the existing one after an update.
                modulplanFachrichtung.setIdmodulplan(Integer.parseInt(getID()));
                modulplanFachrichtung.setIdfachrichtung(Integer.parseInt(assignedFachrichtung.getID()));
                modulplanFachrichtungToSendToServer.getObjects().add(modulplanFachrichtung);
            }
            modulplanFachrichtungToSendToServer.setFlag(Modulplanfachrichtung.NEW_MULTI_FLAG);
            //eine Statement erstellen
            Statement modulplanFachrichtungStmt = databaseConnection.createStatement();
            //die Statements von modulplanFachrichtungToSendToServer auslesen
            for (String query : modulplanFachrichtungToSendToServer.getStatements()) {

            	modulplanFachrichtungStmt.execute(query);
            }
        }
		
	}
	
	/**
	 * Removes all Fachrichtung links of this plan by plan ID, without regard to the current
	 * selection.
	 */
	private void deleteModulplanfachrichtungen(Connection databaseConnection) throws SQLException {
		//delete Modulplanfachrichtungen
		Modulplanfachrichtung modulplanFachrichtungToDelete = new Modulplanfachrichtung();
		int modulplanId = Integer.parseInt(getID());
		modulplanFachrichtungToDelete.setIdmodulplan(modulplanId);
		modulplanFachrichtungToDelete.setFlag(Modulplanfachrichtung.DELETE_BY_MODULPLAN);
        //eine Statement erstellen
        Statement modulplanFachrichtungStmtDelete = databaseConnection.createStatement();
        //die Statements von modulplanFachrichtungToDelete auslesen
        for (String query : modulplanFachrichtungToDelete.getStatements()) {
        	modulplanFachrichtungStmtDelete.execute(query);
        }
		
	}
	
	/**
	 * Unlike the other insert helpers, this one does not build new rows. It reuses the caller's
	 * Modulzuteilung objects.
	 */
	private void insertModulzuteilungen(Connection databaseConnection) throws SQLException {
		// insert Modulzuteilungen
        if (this.assignedModulzuteilungen != null && this.assignedModulzuteilungen.size() > 0) {
            Modulzuteilung modulzuteilungToSendToServer = new Modulzuteilung();

            // The objects are changed in place, so the caller's vector afterwards holds this
            // plan's ID in every entry.
            for (Modulzuteilung assignedModulzuteilung : assignedModulzuteilungen) {
                //alle idmodulplan davon auf die neue ID setzen
                assignedModulzuteilung.setIdmodulplan(Integer.parseInt(this.getID()));
            }
            // The container receives the caller's vector itself via setObjects, not a new list.
            modulzuteilungToSendToServer.setObjects(assignedModulzuteilungen);
            modulzuteilungToSendToServer.setFlag(Modulzuteilung.NEW_MULTI_FLAG);

            //eine Statement erstellen
            Statement modulzuteilungStmt = databaseConnection.createStatement();
            //die Statements von modulzuteilungToSendToServer auslesen
            for (String query : modulzuteilungToSendToServer.getStatements()) {

            	modulzuteilungStmt.execute(query);
            }
        }
	}
	
	/**
	 * Removes all module assignments of this plan by plan ID before insertModulzuteilungen writes
	 * the current ones.
	 */
	private void deleteModulzuteilungen(Connection databaseConnection) throws SQLException {
		//delete Modulzuteilungen
        Modulzuteilung modulzuteilungToDelete = new Modulzuteilung();
        int modulplanId = Integer.parseInt(getID());
        modulzuteilungToDelete.setIdmodulplan(modulplanId);
        modulzuteilungToDelete.setFlag(Modulzuteilung.DELETE_BY_MODULPLAN);
        //eine Statement erstellen
        Statement modulzuteilungenStmtDelete = databaseConnection.createStatement();
        //die Statements von modulzuteilungToDelete auslesen
        for (String query : modulzuteilungToDelete.getStatements()) {
        	modulzuteilungenStmtDelete.execute(query);
        }
	}
	
	
	
//	Getter and Setter
//	===================================================================================================
	
	public static int getPlannameAttributeSize() {
		return 100;
	}
	
	public void setPlanname(String planname) {
		this.planname = planname;
	}
	
	public String getPlanname() {
		return this.planname;
	}
	

	public static int getLastchangeAttributeSize() {
		return 19;
	}
	
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}
	
	public String getLastchange() {
		return this.lastchange;
	}

	
	public static int getDeletedAttributeSize() {
		return 1;
	}
	
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
	
	public String getDeleted() {
		return this.deleted;
	}
	
	
	
	public static int getIdaccountAttributeSize() {
		return 1;
	}
	
	public void setIdaccount(int idaccount) {
		this.idaccount = idaccount;
	}
	
	public int getIdaccount() {
		return this.idaccount;
	}
	
	
	/**
	 * Stored as given; it reaches the database only through the prepared insert or update.
	 */
	public void setWayup(int way) {
		this.wayup = way;
	}
	
	public int getWayup() {
		return this.wayup;
	}
	
	
	public void setModulplanzuteilung(Modulplanzuteilung modulplanzuteilung) {
		this.modulplanzuteilung = modulplanzuteilung;
	}

	public Modulplanzuteilung getModulplanzuteilung() {
		return this.modulplanzuteilung;
	}

	
	public int getZuteilungIdmodulplan() {
		return zuteilungIdmodulplan;
	}
	
	public void setZuteilungIdmodulplan(int zuteilungIdmodulplan) {
		this.zuteilungIdmodulplan = zuteilungIdmodulplan;
	}

	
	public Person getAuthor() {
		return author;
	}
	
	public void setAuthor(Person author) {
		this.author = author;
	}

	
	public Modulelement getModulelement() {
		return modulelement;
	}
	
	public void setModulelement(Modulelement modulelement) {
		this.modulelement = modulelement;
	}

	public Vector<Modulelement> getVecModulelement() {
		return vecModulelement;
	}

	public void setVecModulelement(Vector<Modulelement> vecModulelement) {
		this.vecModulelement = vecModulelement;
	}

	public Vector<Lehrberuf> getAssignedLehrberufe() {
		return assignedLehrberufe;
	}

	public void setAssignedLehrberufe(Vector<Lehrberuf> assignedLehrberufe) {
		this.assignedLehrberufe = assignedLehrberufe;
	}

	public Vector<Fachrichtung> getAssignedFachrichtungen() {
		return assignedFachrichtungen;
	}

	public void setAssignedFachrichtungen(Vector<Fachrichtung> assignedFachrichtungen) {
		this.assignedFachrichtungen = assignedFachrichtungen;
	}

	public Vector<Modulzuteilung> getAssignedModulzuteilungen() {
		return assignedModulzuteilungen;
	}

	public void setAssignedModulzuteilungen(Vector<Modulzuteilung> assignedModulzuteilungen) {
		this.assignedModulzuteilungen = assignedModulzuteilungen;
	}
	
	public Zeugnis getZeugnis() {
		return zeugnis;
	}

	public void setZeugnis(Zeugnis zeugnis) {
		this.zeugnis = zeugnis;
	}

	public String getIdgruppe() {
		return idgruppe;
	}

	public void setIdgruppe(String idgruppe) {
		this.idgruppe = idgruppe;
	}
	
	/**
	 * The array is stored as given, so later changes to it alter the next
	 * GET_ALL_MODULPLAENE_OF_USER statement.
	 */
	public void setIdsgruppe(int[] idsgruppe) {
		this.idsgruppe = idsgruppe;
	}

	public int[] getIdsGruppe() {
		return this.idsgruppe;
	}

	/**
	 * Relies on vecGruppe being non-null, which the constructor ensures unless setVecGruppe(null)
	 * was called.
	 */
	public void addGruppe(Gruppe gruppe) {
		this.vecGruppe.add(gruppe);
	}
	
	/**
	 * Vector.remove(Object) removes only the first element equal to the argument and leaves later
	 * duplicates.
	 */
	public void removeGruppe(Gruppe gruppe) {
		this.vecGruppe.remove(gruppe);
	}

	public Vector<Gruppe> getVecGruppe() {
		return vecGruppe;
	}

	public void setVecGruppe(Vector<Gruppe> vecGruppe) {
		this.vecGruppe = vecGruppe;
	}
	
	public int getNumberOfZeugnisnoten() {
		return numberOfZeugnisnoten;
	}


	public void setNumberOfZeugnisnoten(int numberOfZeugnisnoten) {
		this.numberOfZeugnisnoten = numberOfZeugnisnoten;
	}


	public int getNumberOfPruefungsnoten() {
		return numberOfPruefungsnoten;
	}


	public void setNumberOfPruefungsnoten(int numberOfPruefungsnoten) {
		this.numberOfPruefungsnoten = numberOfPruefungsnoten;
	}


	public int getNumberOfGruppenmitglieder() {
		return numberOfGruppenmitglieder;
	}


	public void setNumberOfGruppenmitglieder(int anzahlGruppenmitglieder) {
		this.numberOfGruppenmitglieder = anzahlGruppenmitglieder;
	}


	
//	Response
//	===================================================================================================
	
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		
		// Clears the list from getObjects() first, so rows from an earlier response do not mix
		// with this one.
		getObjects().removeAllElements();
		
        // Every exception inside is logged and swallowed, so a caller sees no exception, only
        // whatever state was written before the failure.
        try {
        	// Each row becomes a Modulplan with author in vecXSOS. Example: three rows leave three
        	// objects in the list and this object unchanged. One row is copied onto this object
        	// and vecXSOS becomes null, so callers must handle both shapes.
        	if(flag == GET_ALL_FOR_TABLE) {
        		boolean dataNotFound = true;
        		
        		while (rs.next()) {
                    Modulplan modulplan = getModulplanForTableFromResultSet(rs);
                    vecXSOS.add(modulplan);
                    dataNotFound = false;
            	}
                if (dataNotFound) {
					// A null ID on this object is the only sign that the query returned no rows.
					super.setID(null); 
                }
            
            	if(this.vecXSOS.size() == 1) {
                    Modulplan tempModulplan = vecXSOS.get(0);
                    
                    // lastchange and deleted are not selected, so they come from the mapped
                    // object's constructor defaults, the empty string, and overwrite this object's
                    // values.
                    this.id = tempModulplan.getID();
                    this.planname = tempModulplan.getPlanname();
                    this.lastchange = tempModulplan.getLastchange();
                    this.deleted = tempModulplan.getDeleted();
                    this.idaccount = tempModulplan.getIdaccount();
                    this.author = tempModulplan.getAuthor();
                    // Once vecXSOS is null, a later add on it would throw inside this try and only
                    // be logged.
                    this.vecXSOS = null;
            	}                
            }
            else if (flag == GET_MODULPLAENE_BY_GRUPPEID
            		|| flag == GET_ALL_MODULPLAENE_ORDERED
            		|| flag == GET_ALL_MODULPLAENE_OF_USER) {
        		// These three list queries select only ID and name. A single row therefore
        		// overwrites just those two fields here.
        		boolean dataNotFound = true;
        		
                while (rs.next()) {
                	Modulplan modulplan = getModulplanForListFromResultSet(rs);
                    vecXSOS.add(modulplan);
                    dataNotFound = false;
            	}
                
                if (dataNotFound) {
					super.setID(null); 
                }
            
            	if(this.vecXSOS.size() == 1) {
            		Modulplan tempModulplan = vecXSOS.get(0);
                    
                    this.id = tempModulplan.getID();
                    this.planname = tempModulplan.getPlanname();
                    this.vecXSOS = null;
            	}                
            }
            else if(flag == Modulplan.GET_SAME_NAME) {
            	// Only IDs are read. With exactly one match, this object's ID is replaced by that
            	// plan's ID. Example: checking plan 7 named "A" while plan 9 is also "A" leaves
            	// this.id as "9".
            	boolean dataNotFound = true;
        		
                while (rs.next()) {
                	Modulplan modulplan = new Modulplan();
                	modulplan.setID(rs.getString("modulplanid"));

                    vecXSOS.add(modulplan);
                    dataNotFound = false;
            	}
                
                // With no match, the ID becomes null, which means the name is free but also clears
                // this object's own ID.
                if (dataNotFound) {
					super.setID(null); 
                }
            
            	if(this.vecXSOS.size() == 1) {
            		Modulplan tempModulplan = vecXSOS.get(0);
                    
                    this.id = tempModulplan.getID();
            		this.vecXSOS = null;
            	}  
            }
        	else if(flag == GET_NUMBER_OF_PRUEFUNG_ZEUGNISNOTEN_GMITGLIED_BY_ID){
        		// The count query always returns one row, so the three counts land on this
        		// object's fields and no list is built.
        		boolean dataNotFound = true;
        		
                while (rs.next()) {
					// Read by alias via the shared constants. COUNT never yields null, so 0 here
					// means no matching rows.
					setNumberOfPruefungsnoten(rs.getInt(COLUMN_NUMBER_OF_PRUEFUNGSNOTEN));
					setNumberOfZeugnisnoten(rs.getInt(COLUMN_NUMBER_OF_ZEUGNISNOTEN));
					setNumberOfGruppenmitglieder(rs.getInt(COLUMN_NUMBER_OF_GRUPPENMITGLIEDER));
                    dataNotFound = false;
                    this.vecXSOS = null;
            	}
                
                if (dataNotFound) {
					super.setID(null); 
                }
            } 
            else {
        		// Handles GET_MODULPLAN_DETAILS and any other flag. The mapper reads wayup, so a
        		// result lacking that column throws, and the exception is logged by the outer
        		// catch.
        		boolean dataNotFound = true;
        		
                while (rs.next()) {
                    Modulplan modulplan = getModulplanForDetailsFromResultSet(rs);
                    vecXSOS.add(modulplan);
                    dataNotFound = false;
            	}
                
                if (dataNotFound) {
					super.setID(null); 
                }
            
            	// A single row copies ID, name, idaccount and wayup onto this object. lastchange
            	// and deleted again come from the mapped object's empty-string defaults.
            	if(this.vecXSOS.size() == 1) {
            		Modulplan tempModulplan = vecXSOS.get(0);
                    
                    this.id = tempModulplan.getID();
                    this.planname = tempModulplan.getPlanname();
                    this.idaccount = tempModulplan.getIdaccount();
                    this.wayup = tempModulplan.getWayup();
                    this.lastchange = tempModulplan.getLastchange();
                    this.deleted = tempModulplan.getDeleted();
                    this.idaccount = tempModulplan.getIdaccount();
                    this.vecXSOS = null;
            	}                
            }
        } 
        catch(Exception exc) {
			// Only logged here. The caller continues with whatever fields were set before the
			// failure.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Exception ist aufgetreten in der Methode Modulplan.setResponse()", exc);
        }
	}

	
	/**
	 * Reads the columns by table-qualified label, matching the list queries. Errors are logged and
	 * rethrown so setResponse's catch still sees them.
	 */
	private Modulplan getModulplanForListFromResultSet(ResultSet rs) throws SQLException {
		try {
        	Modulplan modulplan = new Modulplan();
        	
	    	// getString returns the ID as text, which keeps the ID type consistent with the
	    	// String-based setID.
	    	modulplan.setID(rs.getString("modulplan.modulplanid"));
	    	modulplan.setPlanname(rs.getString("modulplan.planname"));
	    	
        	return modulplan;
	    	
        } 
        catch(NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Modulplan.class, "Das Objekt war null", nullPointerException);
            throw nullPointerException;
        } 
        catch(SQLException sqlException) {
        	DaldaDexLogger.getInstance().log(Priority.ERROR, Modulplan.class, "SQLException ist aufgetreten", sqlException);
            throw sqlException;
        }
	}


	/**
	 * Reads the plan columns plus the joined person columns for the table view.
	 */
	private Modulplan getModulplanForTableFromResultSet(ResultSet rs) throws SQLException {
		try {
	    	Modulplan modulplan = new Modulplan();
	    	
	    	modulplan.setID(rs.getString("modulplan.modulplanid"));
	    	modulplan.setPlanname(rs.getString("modulplan.planname"));
	    	modulplan.setIdaccount(rs.getInt("modulplan.idaccount"));
	    	
	    	// A Person is always attached. When the LEFT JOIN finds no author, its ID and names
	    	// are simply null.
	    	Person author = new Person();
	    	author.setID(rs.getString("person.personid"));
	    	author.setVorname(rs.getString("person.vorname"));
	    	author.setNachname(rs.getString("person.nachname"));
	    	modulplan.setAuthor(author);
	    	
        	return modulplan;
	    	
        } 
        catch(NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Modulplan.class, "Das Objekt war null", nullPointerException);
            throw nullPointerException;
        } 
        catch(SQLException sqlException) {
        	DaldaDexLogger.getInstance().log(Priority.ERROR, Modulplan.class, "SQLException ist aufgetreten", sqlException);
            throw sqlException;
        }
	}
	
	
	/**
	 * Reads the four columns of GET_MODULPLAN_DETAILS. A missing wayup column raises SQLException.
	 */
	private Modulplan getModulplanForDetailsFromResultSet(ResultSet rs) throws SQLException {
		try {
        	Modulplan modulplan = new Modulplan();
        	
	    	modulplan.setID(rs.getString("modulplan.modulplanid"));
	    	modulplan.setPlanname(rs.getString("modulplan.planname"));
	    	modulplan.setIdaccount(rs.getInt("modulplan.idaccount"));
	    	modulplan.setWayup(rs.getInt("modulplan.wayup"));
	    	
        	return modulplan;
	    	
        } 
        catch(NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Modulplan.class, "Das Objekt war null", nullPointerException);
            throw nullPointerException;
        } 
        catch(SQLException sqlException) {
        	DaldaDexLogger.getInstance().log(Priority.ERROR, Modulplan.class, "SQLException ist aufgetreten", sqlException);
            throw sqlException;
        }
	}

	
	
//	equals - toString
//	===================================================================================================
	
	@Override
	public boolean equals(Object obj) {
		// Two plans are equal when their ID strings match, whatever their names or other fields.
		// Non-XSOS arguments go to the base class's equals.
		if (obj instanceof XSOS) {
            return getID().equals(((Modulplan) obj).getID());
        }
        else {
            return super.equals(obj);
        }
	}
	
	@Override
	public String toString() {
		// Example: ID "7" and planname "Basis" give "7 - Basis". A null name prints as null.
		return getID() + " - " + this.getPlanname();
	}
	

	
}
