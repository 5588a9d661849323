/*
 * Maps rows of the gruppe table to Gruppe objects and builds SQL for them. setFlag queues
 * statement text through the base addStatement and picks the statement by flag: an insert, an
 * update, a delete or one of several selects. The delete also queues the removal of
 * Gruppenmitglied and Modulplanzuteilung entries before it marks the group as deleted.
 * executePrepareStatements is a separate path that runs an insert or update right away on the
 * given connection, with bound parameters. setResponse turns a result set into Gruppe objects
 * through getGruppeFromResultSet and, for exactly one row, copies that row into this object.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.GruppeTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Priority;

/**
 * Diese AbstractXSOS-Klasse wird benutzt um Gruppen in der Datenbank zu verändern.
 */
public class Gruppe extends AbstractXSOS<Gruppe> implements GruppeTableDefinition{
	/**
	 * Only gruppenname and gruppenbeschreibung reach the generated SQL; lastchange and deleted are
	 * set only through the full constructor or their setters.
	 */
	private String gruppenname;
	private String gruppenbeschreibung;
	private String lastchange;
	private String deleted;
	
	// Definition neuer Flags
	public static final int GET_BY_GROUPID = 66;
	/**
	 * setFlag tests these values only after NEW_FLAG, UPDATE_FLAG and DELETE_FLAG, so if one of
	 * them equalled a base flag, the base branch would run instead.
	 */
	public static final int GET_GROUPS_SORTED_BY_NAME = 67;
	public static final int GET_OTHER_GROUP_BY_NAME = 68;
	public static final int GET_GROUPS_OF_USER = 69;
	
	// ##############################
	// ###       Konstruktoren    ###
	// ##############################
	// Leerer Konstruktor
	public Gruppe(){
		// Starts with id "-1" and empty strings in every other field.
		this("-1", "", "", "", "");
	} // End Konstruktor
	
	// Voller Konstruktor
	public Gruppe(String id, 
				  String gruppenname, 
				  String gruppenbeschreibung, 
				  String lastchange, 
				  String deleted)
	{	
		// The table name "GRUPPE" passed here is what executePrepareStatements uses through
		// tableName; the statements in setFlag name the table gruppe literally.
		super(id, "GRUPPE");
		this.gruppenname = gruppenname;
		this.gruppenbeschreibung = gruppenbeschreibung;
		this.lastchange = lastchange;
		this.deleted = deleted;
	} // End Konstruktor
	
	// Verkürzter Konstruktor ohne lastchange und deleted
	public Gruppe(String id, 
				  String gruppenname, 
				  String gruppenbeschreibung)
	{	
		// Only super(id) is called, so lastchange and deleted stay null for objects built this
		// way.
		super(id);
		this.gruppenname = gruppenname;
		this.gruppenbeschreibung = gruppenbeschreibung;
	} // End Konstruktor
	
	// ##################################
	// ###      Getter und Setter     ###
	// ##################################
	public void setFlag(int flag){
		super.setFlag(flag);
		if(flag == NEW_FLAG){
			// Only name and description are listed, so gruppeid, lastchange and deleted are left
			// out of the insert.
			super.addStatement("INSERT INTO gruppe (" +
								"gruppenname, " + 
								"gruppenbeschreibung" + 
								") VALUES ('" +
								escapeSql(gruppenname) + "', '" +
								escapeSql(gruppenbeschreibung) + "')" + ";", 
								true);
		} else if(flag == UPDATE_FLAG){
			super.addStatement("UPDATE gruppe SET " + 
					"gruppeid = " + id + ", " +
					"gruppenname = '" + escapeSql(gruppenname) + "', " +
					"gruppenbeschreibung = '" + escapeSql(gruppenbeschreibung) + "' " +
					"WHERE gruppeID = " + getID() + ";", true);		
		} else if(flag == DELETE_FLAG){
			// id must parse as an integer; otherwise NumberFormatException is thrown before this
			// branch queues anything.
			Gruppenmitglied gruppenmitgliederToDelete = new Gruppenmitglied();
			gruppenmitgliederToDelete.setIdgruppe(Integer.parseInt(id));
			gruppenmitgliederToDelete.setFlag(Gruppenmitglied.DELETE_BY_GRUPPEID);
			
			// Only the first statement that the helper object queued is taken over.
			super.addStatement(gruppenmitgliederToDelete.getStatements().elementAt(0), true);
					
			// Eintrag in der Tabelle <code>modulplanzuteilung</code> löschen
			Modulplanzuteilung modulplanzuteilungToDelete = new Modulplanzuteilung();
			modulplanzuteilungToDelete.setIdGruppe(Integer.parseInt(id));
			modulplanzuteilungToDelete.setFlag(Modulplanzuteilung.DELETE_BY_GRUPPEID);
			
			super.addStatement(modulplanzuteilungToDelete.getStatements().elementAt(0), false);
			
			// The group row is kept and marked with deleted = 1. The selects that filter on
			// deleted = 0 then skip it, while GET_BY_GROUPID still returns it.
			super.addStatement("UPDATE gruppe SET deleted = 1 " +
					"WHERE gruppeid = " + getID() + ";", false);
		} else if(flag == GET_BY_GROUPID){
			// There is no deleted filter here, so groups that are marked deleted are found too.
			super.addStatement("SELECT * FROM gruppe" +
					" WHERE gruppeid = " + getID() + ";", true);
		} else if(flag == GET_GROUPS_SORTED_BY_NAME){
			String sqlStatement = "SELECT * FROM gruppe" + 
			" WHERE deleted = 0" +
			" ORDER BY gruppenname ASC" + ";";
	
			super.addStatement(sqlStatement, true);
		} else if(flag == GET_OTHER_GROUP_BY_NAME){
			// Returns at most one active group with the same name but a different ID. For example,
			// if group 4 has the name Team A and active group 9 has the same name, row 9 comes
			// back; group 4's own row is always excluded.
			String sqlStatement = "SELECT * FROM gruppe" +
			" WHERE deleted = 0" +
			" AND gruppenname = '" + escapeSql(gruppenname) + "' AND " +
			"gruppeid != " + id +
			" LIMIT 1" + ";";
	
			super.addStatement(sqlStatement, true);
		} else if(flag == GET_GROUPS_OF_USER){
			// getID() is compared with idperson here, so the caller must put a person's ID into
			// this object. DISTINCT merges repeated membership rows, and only the three columns
			// that getGruppeFromResultSet reads are selected.
			String sqlStatement = "SELECT DISTINCT gruppeid, " +
										"gruppenname, " +
										"gruppenbeschreibung FROM gruppenmitglied" + 
										" LEFT JOIN gruppe ON idgruppe = gruppe.gruppeid" +
										" WHERE idperson = " + getID() +
										" AND gruppe.deleted = 0" +
										" AND gruppenmitglied.deleted = 0 " +
										"ORDER BY gruppenname ASC" + ";";
	
			super.addStatement(sqlStatement, true);
		}
	} // End setFlag(int flag)
	
	// Maskiert Backslashes und Hochkommas für SQL-Stringliterale
	private static String escapeSql(String value){
		if(value == null){
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	@Override
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception {
		Connection databaseConnection = connection.getConnection();
		String sqlStatement = "";
		PreparedStatement preparedStatement;
		
		// Uses the flag and tableName fields of the base class. Any flag other than the two
		// prepare flags throws before a statement is prepared.
		if(flag == PREPARE_NEW_FLAG){
			sqlStatement = "INSERT INTO " + tableName + " (" +
								"gruppenname, " + 
								"gruppenbeschreibung" + 
								") VALUES (?, ?)" + ";";
		} else if(flag == PREPARE_UPDATE_FLAG){
			sqlStatement = "UPDATE " + tableName + " SET " + 
								"gruppenname = ?, " +
								"gruppenbeschreibung = ? " +
								"WHERE gruppeid = ?" + ";";
		} else {
			throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
		}
		
		preparedStatement = databaseConnection.prepareStatement(sqlStatement, Statement.NO_GENERATED_KEYS);
		
		preparedStatement.setString(1, gruppenname);
		preparedStatement.setString(2, gruppenbeschreibung);

		if(flag == PREPARE_UPDATE_FLAG){
			// For an update, the third placeholder gets id as an int; a non-numeric id throws
			// NumberFormatException before executeUpdate.
			preparedStatement.setInt(3, Integer.parseInt(id));
		}
		
		preparedStatement.executeUpdate();
		preparedStatement.close();
		
		// Returns the table name, which is "GRUPPE" for objects made by the full or empty
		// constructor.
		return this.tableName;
	}
	
	// getAttributeSize
	public static int getGruppennameAttributeSize(){
		// The static size values are not checked against the fields anywhere in this class.
		return 100;
	} // End getAttributeSize
	
	// setGruppenname
	public void setGruppenname(String gruppenname){
		this.gruppenname = gruppenname;
	} // End setGruppenname
	
	// getGruppenname
	public String getGruppenname(){
		return gruppenname;
	} // End getGruppenname
	
	// getAttributeSize
	public static int getGruppenbeschreibungAttributeSize(){
		return 500;
	} // End getAttributeSize
	
	// setGruppenbeschreibung
	public void setGruppenbeschreibung(String gruppenbeschreibung){
		this.gruppenbeschreibung = gruppenbeschreibung;
	} // End setGruppenbeschreibung
	
	// getGruppenbeschreibung
	public String getGruppenbeschreibung(){
		return gruppenbeschreibung;
	} // End getGruppenbeschreibung

	public String getLastchange() {
		return lastchange;
	}

	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	public String getDeleted() {
		return deleted;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	// #############################################
	// ###        Verarbeitet ResultSet          ###
	// #############################################

	/**
	 * Setter der <b>Response</b>.
	 * @param rs {@link ResultSet}
	 * @throws DaldaDexException
	 * @throws Exception
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception{
		//Ein boolean wird jetzt erstellt, es besagt, ob der ResultSet leer ist oder nicht
		boolean dataNotFound = true;
		// clear the vector and fill it with the new response
		getObjects().removeAllElements();
		try {
			while(rs.next()){
				Gruppe group = getGruppeFromResultSet(rs);
				vecXSOS.add(group);
				dataNotFound = false;
			} // end while
				// An empty result is signalled by setting the ID to null.
				if(dataNotFound){
					// Ein leeres ResultSet wird mit setID(null) signalisiert.
					super.setID(null);					
				} else {
					// Wenn nur ein Objekt gefunden wurde, wird es hier in die eigenen
					// Variablen übertragen.
					if(vecXSOS.size() == 1){
						// getGruppeFromResultSet fills only the ID, name and description, so
						// lastchange and deleted copied here are the empty strings from the empty
						// constructor.
						Gruppe tempGruppe = vecXSOS.get(0);
						id 					= tempGruppe.getID();
						gruppenname 		= tempGruppe.getGruppenname();
						gruppenbeschreibung = tempGruppe.getGruppenbeschreibung();
						lastchange 			= tempGruppe.getLastchange();
						deleted 			= tempGruppe.getDeleted();
						
						vecXSOS = null;
					}
				}
		} catch(Exception exception) {
			// The exception is logged and not rethrown, so the caller gets no error and vecXSOS
			// may hold only the rows read before the failure.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Gruppe.class, "Exception ist aufgetreten in der Methode Gruppe.setResponse()", exception);
		} // end try catch
	} // end setResponse()

	/**
	 * Erstellt eine Gruppe aus der aktuellen Zeile des ResultSets.
	 * @param rs
	 * @return Gruppe
	 * @throws SQLException
	 */
	public static Gruppe getGruppeFromResultSet(ResultSet rs) throws SQLException{
		try {
			Gruppe gruppe = new Gruppe();
			
			// If gruppeid is null, the returned group keeps the empty constructor's id "-1" and
			// empty strings.
			String gruppeid = rs.getString("gruppeid");
			
			// Nur wenn eine Gruppen-ID vorhanden ist...
			if(gruppeid != null){
				String gruppenname = rs.getString("gruppenname");
				String gruppenbeschreibung = rs.getString("gruppenbeschreibung");
				gruppe.setID(gruppeid);
				gruppe.setGruppenname(gruppenname);
				gruppe.setGruppenbeschreibung(gruppenbeschreibung);
			}
			
			return gruppe;
		} catch(NullPointerException nullPointerException) {
			// A null rs surfaces here as a NullPointerException, which is logged and rethrown.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Gruppe.class, "Das Objekt (ResultSet) war null", nullPointerException);
			throw nullPointerException;
		} catch (SQLException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Gruppe.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
	}

	// ##############################
	// ###          Equals        ###
	// ##############################
	public boolean equals(Object obj){
		if(obj instanceof Gruppe){
			// Equality depends only on the ID, so groups with the same ID but different names are
			// equal.
			return getID().equals(((Gruppe)obj).getID());
		} else {
			return super.equals(obj);
		} // end if
	} // End equal
	
	// ##############################
	// ##            CUST          ##
	// ##############################
	public String toString(){
		// Yields the ID and the group name, e.g. "4 - Team A".
		return getID() + " - " + getGruppenname();
	} // End toString
	
}
