package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.GruppeTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.GruppenmitgliedTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.PersonTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Priority;

/**
 *
 * The Class representing the table 'gruppenmitglied'
 *
 */
public class Gruppenmitglied extends AbstractXSOS<Gruppenmitglied> implements GruppenmitgliedTableDefinition, GruppeTableDefinition, PersonTableDefinition
{
	private String rollenname; // Rolle, die der User besitzt. (max. size 50)
	private String gruppenadmin; // Gibt an, ob die Person der Gruppenadmin ist.
	private int idgruppe; // ID der Gruppe, wo der User Mitglied ist.
	
	private int idsgruppe[]; // IDs der Gruppen, wo der User Mitglied ist.
	
	private int idperson; // ID der Person, die Mitglied der Gruppe ist.
	
	private Person person; // Person, die im Resultset vorhanden sind => eigentlich idperson noetig!
	private Gruppe gruppe; // Gruppe, die im Resultset vorhanden sind => eigentlich idgruppe noetig!	
	
	private int idapprentice;
	private String vertragsstart;

	public Gruppenmitglied()
	{
		// Defaults to ID "-1", empty role and admin strings, and group and person 0. The group ID
		// list stays null until setIdsgruppe is called.
		this("-1", "", "", 0, 0);
	}

	public Gruppenmitglied(String id, String rollenname, String gruppenadmin, int idgruppe, int idperson)
	{
		super(id, "GRUPPENMITGLIED");

		this.rollenname = rollenname;
		this.gruppenadmin = gruppenadmin;
		this.idgruppe = idgruppe;
		this.idperson = idperson;
	}

	public static final int GET_MITGLIEDER_BY_GRUPPEID 					= 66;
	public static final int GET_APPRENTICE_MITGLIEDER_BY_GRUPPEID 		= 67;
	public static final int GET_MITGLIEDER_FROM_ALL_GRUPPEN 			= 68;
	public static final int GET_FIRST_MITGLIED_BY_GRUPPEID_AND_PERSONID = 69;
	public static final int DELETE_BY_GRUPPEID 						    = 70;	
	public static final int GET_MITGLIEDER_OF_USER 						= 71;

	/**
	 * Maskiert einen Text fuer die Verwendung innerhalb eines SQL-Stringliterals.
	 * 
	 * @param value Der zu maskierende Text (darf null sein)
	 * 
	 * @return Der maskierte Text oder null
	 */
	private static String escapeSql(String value)
	{
		if(value == null)
		{
			return null;
		}
		
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/** 
	 * Setzt ein bestimmtes Flag, das die auszufuehrende Operation auf das Tabellenobjekt angibt.<br><br>
	 * 
	 * Je nach Flag wird das entsprechende SQL-Statement fuer das Objekt erstellt und hinzugefuegt. 
	 * 
	 * @param flag Flag fuer die entsprechende Operation
	 */
	public void setFlag(int flag)
	{
		super.setFlag(flag);

		// Flags 3, 4 and 5 only queue SQL text built from the current field values. The fields
		// must therefore be set before setFlag is called; later changes are not reflected.
		if(flag == NEW_FLAG)
		{
			super.addStatement("INSERT INTO "+tableName+" (" + "rollenname" + ", " + "gruppenadmin"  + ", " + "idgruppe" + ", " + "idperson" + ") VALUES " +
					"('" + escapeSql(rollenname) + "', '" + escapeSql(gruppenadmin) + "', " + idgruppe + ", " + idperson + ")" + ";", true);
		}
		else if(flag == UPDATE_FLAG)
		{
			// The ID is parsed before the statement is queued, so a non-numeric ID throws
			// NumberFormatException and nothing is added.
			super.addStatement("UPDATE "+tableName+" SET " + "rollenname" + " = '" + escapeSql(rollenname) + "', " + "gruppenadmin"  + " = '" +
					escapeSql(gruppenadmin) + "' WHERE " + "gruppenmitgliedid" + " = " + Integer.parseInt(getID()) + ";", true);
		}
		else if(flag == DELETE_FLAG)
		{
			// Flag 5 marks the row as deleted instead of removing it. Every read query here
			// filters on deleted = 0, so the member then disappears from all of them.
			super.addStatement("UPDATE "+tableName+" SET " + "deleted" + " = 1 WHERE " + "gruppenmitgliedid" + " = " + Integer.parseInt(getID()) + ";", true);  
		}
		else if(flag == DELETE_BY_GRUPPEID)
		{
			// This marks every member of the group identified by idgruppe as deleted, not just
			// this one member.
			super.addStatement("UPDATE "+tableName+" SET " + "deleted" + " = 1 WHERE " + "idgruppe" + " = " + getIdgruppe() + ";", true);
		}
		
		else if(flag == GET_MITGLIEDER_BY_GRUPPEID)
		{	
			StringBuffer sqlStatement = new StringBuffer();
			
			sqlStatement.append("SELECT ");
			sqlStatement.append("gruppenmitglied.gruppenmitgliedid, gruppenmitglied.rollenname, gruppenmitglied.gruppenadmin, gruppenmitglied.idgruppe, gruppenmitglied.idperson, gruppenmitglied.lastchange, gruppenmitglied.deleted, ");
			sqlStatement.append("gruppe.gruppeid, gruppe.gruppenname, gruppe.gruppenbeschreibung, gruppe.lastchange, gruppe.deleted, ");
			sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname");
			sqlStatement.append(" FROM "); 
			sqlStatement.append("gruppenmitglied");
			
			// Left Join mit person und gruppe!
			sqlStatement.append(" LEFT JOIN gruppe ON gruppeid = idgruppe");
			sqlStatement.append(" LEFT JOIN person ON personid = idperson");
			
			sqlStatement.append(" WHERE idgruppe = " + getIdgruppe() + "");
			sqlStatement.append(" AND gruppenmitglied.deleted = 0");
			// These deleted = 0 conditions on the joined tables also drop members whose group or
			// person row is missing. For such a member the joined column is NULL, and NULL never
			// compares equal to 0.
			sqlStatement.append(" AND gruppe.deleted = 0");
			sqlStatement.append(" AND person.deleted = 0");
			// gruppenadmin holds "1" or "0", so the descending sort puts admins first, then orders
			// by first and last name.
			sqlStatement.append(" ORDER BY gruppenmitglied.gruppenadmin DESC, person.vorname ASC, person.nachname ASC");
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);
		}
		else if(flag == GET_APPRENTICE_MITGLIEDER_BY_GRUPPEID)
		{
			StringBuffer sqlStatement = new StringBuffer();
			
			sqlStatement.append("SELECT ");
			sqlStatement.append("gruppenmitglied.gruppenmitgliedid, gruppenmitglied.rollenname, gruppenmitglied.gruppenadmin, gruppenmitglied.idgruppe, gruppenmitglied.idperson, gruppenmitglied.lastchange, gruppenmitglied.deleted, ");
			sqlStatement.append("gruppe.gruppeid, gruppe.gruppenname, gruppe.gruppenbeschreibung, gruppe.lastchange, gruppe.deleted, ");
			// Both gruppenmitglied.idperson and apprentice.idperson are selected. Reading
			// "idperson" by label yields the first of them in JDBC, which is the member column
			// listed earlier.
			sqlStatement.append("apprentice.apprenticeid, apprentice.idperson, apprentice.vertragsstart, apprentice.vertragsende, apprentice.idfachrichtung");			
			sqlStatement.append(" FROM "); 
			sqlStatement.append("gruppenmitglied");
			
			// Left Join mit apprentice und gruppe!
			sqlStatement.append(" LEFT JOIN gruppe ON gruppe.gruppeid = gruppenmitglied.idgruppe");
			sqlStatement.append(" LEFT JOIN apprentice ON gruppenmitglied.idperson = apprentice.idperson");
			
			sqlStatement.append(" WHERE idgruppe = " + getIdgruppe());
			sqlStatement.append(" AND gruppenmitglied.deleted = 0");
			sqlStatement.append(" AND gruppe.deleted = 0");
			// Only members with an apprentice row whose deleted flag is 0 are returned. Group
			// members without an apprentice row are filtered out here.
			sqlStatement.append(" AND apprentice.deleted = 0");
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);
		}
		else if(flag == GET_MITGLIEDER_FROM_ALL_GRUPPEN)
		{
			StringBuffer sqlStatement = new StringBuffer();
			
			sqlStatement.append("SELECT ");
			sqlStatement.append("gruppenmitglied.gruppenmitgliedid, gruppenmitglied.rollenname, gruppenmitglied.gruppenadmin, ");
			sqlStatement.append("gruppenmitglied.idgruppe, gruppenmitglied.idperson, gruppenmitglied.lastchange, gruppenmitglied.deleted, ");
			sqlStatement.append("gruppe.gruppeid, gruppe.gruppenname, gruppe.gruppenbeschreibung, gruppe.lastchange, gruppe.deleted, ");
			sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname");
			sqlStatement.append(" FROM "); 
			sqlStatement.append("gruppenmitglied");
			
			// Left Join mit person und gruppe!
			sqlStatement.append(" LEFT JOIN gruppe ON gruppeid = idgruppe");
			sqlStatement.append(" LEFT JOIN person ON personid = idperson");
			
			sqlStatement.append(" WHERE gruppenmitglied.deleted = 0");
			sqlStatement.append(" AND person.deleted = 0");
			sqlStatement.append(" AND gruppe.deleted = 0");
			sqlStatement.append(" ORDER BY gruppe.gruppenname ASC, gruppenmitglied.gruppenadmin DESC, person.vorname ASC, person.nachname ASC");
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);
		}
		else if(flag == GET_FIRST_MITGLIED_BY_GRUPPEID_AND_PERSONID) 
		{
			StringBuffer sqlStatement = new StringBuffer();
			
			sqlStatement.append("SELECT ");
			sqlStatement.append("gruppenmitglied.gruppenmitgliedid, gruppenmitglied.rollenname, gruppenmitglied.gruppenadmin, ");
			sqlStatement.append("gruppenmitglied.idgruppe, gruppenmitglied.idperson, gruppenmitglied.lastchange, gruppenmitglied.deleted");			
			sqlStatement.append(" FROM "); 
			sqlStatement.append("gruppenmitglied");
			sqlStatement.append(" WHERE idgruppe = " + getIdgruppe());
			sqlStatement.append(" AND idperson = " + getIdperson());
			sqlStatement.append(" AND deleted = 0");
			// The query returns at most one row, which makes setResponse copy it into this
			// object's fields.
			sqlStatement.append(" LIMIT 1");
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);			
		}
		else if(flag == GET_MITGLIEDER_OF_USER)
		{
			StringBuffer sqlStatement = new StringBuffer();
			
			sqlStatement.append("SELECT ");
			sqlStatement.append("gruppenmitglied.gruppenmitgliedid, gruppenmitglied.rollenname, gruppenmitglied.gruppenadmin, gruppenmitglied.idgruppe, gruppenmitglied.idperson, gruppenmitglied.lastchange, gruppenmitglied.deleted, ");
			sqlStatement.append("gruppe.gruppeid, gruppe.gruppenname, gruppe.gruppenbeschreibung, gruppe.lastchange, gruppe.deleted, ");
			sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname");
			sqlStatement.append(" FROM "); 
			sqlStatement.append("gruppenmitglied");
			
			// Left Join mit person und gruppe!
			sqlStatement.append(" LEFT JOIN gruppe ON gruppeid = idgruppe");
			sqlStatement.append(" LEFT JOIN person ON personid = idperson");
			
			sqlStatement.append(" WHERE gruppenmitglied.deleted = 0");
			sqlStatement.append(" AND person.deleted = 0");
			sqlStatement.append(" AND gruppe.deleted = 0");
			
			// The group IDs must be set before this flag is used, because the loop reads their
			// length. For IDs {3, 7} this appends " AND (gruppenmitglied.idgruppe = 3 OR
			// gruppenmitglied.idgruppe = 7)". The parentheses keep the OR inside, since AND binds
			// tighter and the deleted filters would otherwise apply only to the first term.
			if(getIdsGruppe().length != 0)
			{
				for(int i = 0; i < getIdsGruppe().length; i++)
				{
					if(i == 0)
					{
						sqlStatement.append(" AND (");
					}
					else
					{
						sqlStatement.append(" OR ");
					}
					
					sqlStatement.append("gruppenmitglied.idgruppe = " + getIdsGruppe()[i]);					
				}
				
				sqlStatement.append(")");
			}
			else
			{
				// With no group IDs the filter is narrowed to group -1. Dropping it instead would
				// return the members of every group.
				sqlStatement.append(" AND gruppenmitglied.idgruppe = -1");
			}
			
			sqlStatement.append(" ORDER BY gruppe.gruppenname ASC, gruppenmitglied.gruppenadmin DESC, person.vorname ASC, person.nachname ASC");
			sqlStatement.append(";"); 
			
			super.addStatement(sqlStatement.toString(), true);
		}
	}

	/** 
	 * Fuehrt fuer das Tabellenobjekt die notwendigen PrepareStatements (Insert oder Update) aus.<br><br>
	 * 
	 * @param connection Verbindungsobjekt, das die SQL-Verbindung fuer die PrepareStatements liefert.	 
	 * 
	 * @return Der Tabellenname des Objektes.
	 *  
	 * @throws SQLException Exception Datenbank
	 * @throws Exception Bei einem ungueltigen Flag
	 */	
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception
	{
		Connection databaseConnection = connection.getConnection();
		PreparedStatement preparedStatementCreate = null;
		PreparedStatement preparedStatementUpdate = null;		
		
		String sqlStatement = "";		
		
		// Only flags 23 and 24 run here, with bound parameters instead of inlined values. Every
		// other flag throws.
		if(flag == PREPARE_NEW_FLAG)
		{
			sqlStatement = "INSERT INTO "+tableName+" (" + "rollenname" + ", " + 
			"gruppenadmin"  + ", " + "idgruppe" + ", " + "idperson" + ") VALUES (?, ?, ?, ?)" + ";";
						
			// No generated key is requested, so this object's ID is not updated after the insert.
			preparedStatementCreate = databaseConnection.prepareStatement(sqlStatement, Statement.NO_GENERATED_KEYS);
			
			preparedStatementCreate.setString(1, rollenname);
			preparedStatementCreate.setString(2, gruppenadmin);			
			preparedStatementCreate.setInt(3, idgruppe);
			preparedStatementCreate.setInt(4, idperson);			
					
			preparedStatementCreate.executeUpdate();
			preparedStatementCreate.close();	

			return tableName;
		}
		else if(flag == PREPARE_UPDATE_FLAG)
		{
			sqlStatement = "UPDATE "+tableName+" SET " + "rollenname" + " = ?, " + 
			"gruppenadmin"  + " = ? WHERE " + "gruppenmitgliedid" + " = ?" + ";";
			
			preparedStatementUpdate = databaseConnection.prepareStatement(sqlStatement, Statement.NO_GENERATED_KEYS);
			
			preparedStatementUpdate.setString(1, rollenname);
			preparedStatementUpdate.setString(2, gruppenadmin);	
			// The update targets the row whose ID is this object's ID. The ID must parse as an
			// int.
			preparedStatementUpdate.setInt(3, Integer.parseInt(id));
						
			preparedStatementUpdate.executeUpdate();
			preparedStatementUpdate.close();

			return tableName;
		}
		else
		{
			throw new Exception("Es wurde ein ung\u00fcltiges Flag zum ausf\u00fchren der executePrepareStatements()-Methode gesetzt.");
		}		
	}

	/**
	 * Gibt die Groesse der Spalte rollenname zurueck.
	 * 
	 * @return Die maximale Groesse der Spalte rollenname
	 */
	public static int getRollennameAttributeSize()	
	{
		// Matches the 50-character limit noted for rollenname. Callers can use it to check input
		// length before saving.
		return 50;
	}

	/**
	 * Setzt die Rolle, die der User besitzt.
	 * 
	 * @param rollenname Die vom User besessene Rolle
	 */
	public void setRollenname(String rollenname)
	{
		this.rollenname = rollenname;
	}

	/**
	 * Gibt die vom User besessene Rolle zurueck.
	 * 
	 * @return Die vom User besessene Rolle
	 */
	public String getRollenname()
	{
		return rollenname;
	}

	/**
	 * Gibt die Groesse der Spalte gruppenadmin zurueck.
	 * 
	 * @return Die maximale Groesse der Spalte gruppenadmin
	 */
	public static int getGruppenadminAttributeSize()
	{
		// One character, which holds IS_ADMIN "1" or IS_NOT_ADMIN "0".
		return 1;
	}

	/**
	 * Gruppenadmin?
	 */
	public static final String IS_ADMIN = "1";
	
	/**
	 * Kein Gruppenadmin?
	 */
	public static final String IS_NOT_ADMIN = "0";
	
	/**
	 * Setzt den Wert, ob der User Gruppenadmin ist.
	 * 
	 * @param gruppenadmin Wert, ob der User Gruppenadmin ist
	 */
	public void setGruppenadmin(String gruppenadmin)
	{
		this.gruppenadmin = gruppenadmin;
	}

	/**
	 * Gibt den Wert zurueck, ob der User Gruppenadmin ist.
	 * 
	 * @return Wert, ob der User Gruppenadmin ist
	 */
	public String getGruppenadmin()
	{
		return gruppenadmin;
	}

	/**
	 * Gibt die Groesse der Spalte idgruppe zurueck.
	 * 
	 * @return Die maximale Groesse der Spalte idgruppe
	 */
	public static int getIdgruppeAttributeSize()	
	{
		return 11;
	}

	/**
	 * Setzt die ID der Gruppe, wo der User Mitglied ist.
	 * 
	 * @param idgruppe ID der Gruppe, wo der User Mitglied ist
	 */
	public void setIdgruppe(int idgruppe)
	{
		this.idgruppe = idgruppe;
	}

	/**
	 * Gibt die ID der Gruppe zurueck, wo der User Mitglied ist.
	 * 
	 * @return ID der Gruppe, wo der User Mitglied ist
	 */
	public int getIdgruppe()
	{
		return idgruppe;
	}
	
	/**
	 * Setzt die IDs der Gruppen, wo der User Mitglied ist.
	 * 
	 * @param idsgruppe IDs der Gruppen, wo der User Mitglied ist
	 */
	public void setIdsgruppe(int idsgruppe[])
	{
		this.idsgruppe = idsgruppe;
	}

	/**
	 * Gibt die IDs der Gruppen zurueck, wo der User Mitglied ist.
	 * 
	 * @return IDs der Gruppen, wo der User Mitglied ist
	 */
	public int[] getIdsGruppe()
	{
		return idsgruppe;
	}	
	
	/**
	 * Gibt die Groesse der Spalte idperson zurueck.
	 * 
	 * @return Die maximale Groesse der Spalte idperson
	 */ 
	public static int getIdpersonAttributeSize()	
	{
		return 11;
	}

	/**
	 * Setzt die ID der Person, die der Gruppe als Mitglied zugeteilt wurde.
	 * 
	 * @param idperson ID der Person, die der Gruppe als Mitglied zugeteilt wurde
	 */
	public void setIdperson(int idperson)
	{
		this.idperson = idperson;
	}

	/**
	 * Gibt die ID der Person zurueck, die der Gruppe als Mitglied zugeteilt wurde.
	 * 
	 * @return ID der Person, die der Gruppe als Mitglied zugeteilt wurde
	 */
	public int getIdperson()
	{
		return idperson;
	}

	/**
	 * Setzt die Werte der Gruppe.
	 * 
	 * @param gruppe Werte der Gruppe
	 */
	public void setGruppe(Gruppe gruppe)
	{
		this.gruppe = gruppe;
	}

	/**
	 * Gibt die Werte der Gruppe zurueck.
	 * 
	 * @return Werte der Gruppe
	 */
	public Gruppe getGruppe()
	{
		return gruppe;
	}

	/**
	 * Setzt die Daten der Person.
	 * 
	 * @param person Daten der Person
	 */
	public void setPerson(Person person)
	{
		this.person = person;
	}

	/**
	 * Gibt die Person zurueck.
	 * 
	 * @return Personen Daten
	 */
	public Person getPerson()
	{
		return person;
	}	

	/** 
	 * Speichert die returnierten Datensaetze in die entsprechenden Attribute des gegebenen Gruppenmitglied-Objektes.<br>
	 * Der returnierte Datensatz hat je nach Operation eine andere Form.<br><br>
	 *
	 * @param rs Resultset, das mit den entsprechenden Objekten-Daten zurueckgegeben wurde.
	 * 
	 * @throws DaldaDexException
	 * @throws Exception Allgemeine Exception
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception 
	{
		// The inherited list is emptied first so that repeated calls do not accumulate rows from
		// earlier responses.
		super.getObjects().removeAllElements(); 		
		
		Gruppenmitglied tempGruppenmitglied;
		Gruppenmitglied gruppenmitglied;
		
		Gruppe gruppe;
		
		Person person; 		

		boolean dataNotFound = true;
		try
		{
			if(getFlag() == GET_MITGLIEDER_BY_GRUPPEID || getFlag() == GET_MITGLIEDER_FROM_ALL_GRUPPEN || getFlag() == GET_MITGLIEDER_OF_USER)
			{
				while (rs.next()) 
				{	
					// Each row in these three queries also carries group and person columns, which
					// are attached to the member below.
					gruppenmitglied = getGruppenmitgliedFromResultSet(rs, false);   
					
					 // Werden die Mitglieder einer Gruppe geholt?
					if(getFlag() == GET_MITGLIEDER_BY_GRUPPEID || getFlag() == GET_MITGLIEDER_FROM_ALL_GRUPPEN || getFlag() == GET_MITGLIEDER_OF_USER)
					{
						gruppe = Gruppe.getGruppeFromResultSet(rs);
						person = Person.getPersonNamesFromResulSet(rs);					
						
						gruppenmitglied.setGruppe(gruppe);
						gruppenmitglied.setPerson(person);
					}
					
					vecXSOS.add(gruppenmitglied);
					dataNotFound = false;
				}
				
				// A null ID is how an empty result is signalled to callers. The list is then left
				// empty rather than null.
				if(dataNotFound)
					super.setID(null);
				
				/*
				 * Ist nur noch ein Objekt vorhanden, wird dieses in die Variablen geladen,
				 * um nicht immer ueber den Vector gehen zu muessen.
				 */
				if(vecXSOS.size() == 1)
				{
					tempGruppenmitglied = vecXSOS.get(0);
					
					id = tempGruppenmitglied.getID();     						 	    						 						  
					
					rollenname = tempGruppenmitglied.getRollenname();
					gruppenadmin = tempGruppenmitglied.getGruppenadmin();										
					idgruppe = tempGruppenmitglied.getIdgruppe();
					idperson = tempGruppenmitglied.getIdperson();				
					idapprentice = tempGruppenmitglied.getIdapprentice();
					
					this.gruppe = tempGruppenmitglied.getGruppe();
					this.person = tempGruppenmitglied.getPerson();
					 					
					// Group and person are copied only in this branch. The apprentice and plain
					// branches below leave them untouched.
					vecXSOS = null;
				}
			}
			else if(getFlag() == GET_APPRENTICE_MITGLIEDER_BY_GRUPPEID)
			{
				while (rs.next()) 
				{					
					gruppenmitglied = getGruppenmitgliedFromResultSet(rs, true);
					
					// The contract start is read here rather than in
					// getGruppenmitgliedFromResultSet, because only this query selects that
					// column.
					gruppenmitglied.setVertragsstart(rs.getString("vertragsstart"));					
					
					vecXSOS.add(gruppenmitglied);					 
					 
					dataNotFound = false;						 
				}			
				
				if(dataNotFound)
					super.setID(null);
				
				/*
				 * Ist nur noch ein Objekt vorhanden, wird dieses in die Variablen geladen,
				 * um nicht immer ueber den Vector gehen zu muessen.
				 */
				if(vecXSOS.size() == 1)
				{
					tempGruppenmitglied = vecXSOS.get(0);
					
					id = tempGruppenmitglied.getID();     						 	    						 						  
					
					rollenname = tempGruppenmitglied.getRollenname();
					gruppenadmin = tempGruppenmitglied.getGruppenadmin();										
					idgruppe = tempGruppenmitglied.getIdgruppe();
					idperson = tempGruppenmitglied.getIdperson();
					
					vertragsstart = tempGruppenmitglied.getVertragsstart();					
					
					idapprentice = tempGruppenmitglied.getIdapprentice(); 					
					
					vecXSOS = null;
				}				
			}		
			else
			{
				while (rs.next()) 
				{					
					gruppenmitglied = getGruppenmitgliedFromResultSet(rs, false); 
					 
					vecXSOS.add(gruppenmitglied);					 
					 
					// The remaining flags select only gruppenmitglied columns, so no group, person
					// or apprentice data is attached.
					dataNotFound = false;						 
				}			
				
				if(dataNotFound)
					super.setID(null);
				
				/*
				 * Ist nur noch ein Objekt vorhanden, wird dieses in die Variablen geladen,
				 * um nicht immer ueber den Vector gehen zu muessen.
				 */
				if(vecXSOS.size() == 1)
				{
					tempGruppenmitglied = vecXSOS.get(0);
					
					id = tempGruppenmitglied.getID();     						 	    						 						  
					
					rollenname = tempGruppenmitglied.getRollenname();
					gruppenadmin = tempGruppenmitglied.getGruppenadmin();										
					idgruppe = tempGruppenmitglied.getIdgruppe();
					idperson = tempGruppenmitglied.getIdperson();
					
					vecXSOS = null;
				}		
			}
		}
		catch (Exception exc) 
		{
			// Any exception is printed and then rethrown to the caller. Rows read before the failure stay in
			// the list, and the single-row copy is skipped.
			System.out.println("Fehler Gruppenmitglied.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
			throw exc;
		}
	}

	/**
	 * Gibt eine Gruppenmitglied-Objekt mit den Daten aus einem gegebenen ResultSet Objekt zurueck.
	 * 
	 * @param rs				Objekt mit den Gruppenmitglied Daten
	 * 
	 * @param withApprentice    Ist ein Apprentice vorhanden?
	 * 
	 * @return Werte des Gruppenmitgliedes
	 * 
	 * @throws SQLException
	 */
	public static Gruppenmitglied getGruppenmitgliedFromResultSet(ResultSet rs, boolean withApprentice) throws SQLException
	{
		try
		{		
			String mitgliedid;
			String rollenname;
			String gruppenadmin;
			int idgruppe;
			int idperson;
			
			int idapprentice;			
			
			Gruppenmitglied mitglied = new Gruppenmitglied();
			
			// A NULL member ID leaves the default object with ID "-1", empty role and admin
			// strings, and group and person 0. Note that getInt also yields 0 for SQL NULL.
			mitgliedid = rs.getString("gruppenmitgliedid"); 				
			if(mitgliedid != null)
			{					
				rollenname = rs.getString("rollenname"); 				
				gruppenadmin = rs.getString("gruppenadmin"); 				
				idgruppe = rs.getInt("idgruppe"); 				
				idperson = rs.getInt("idperson");

				// Pass true only for result sets that contain "apprenticeid". Otherwise the lookup
				// throws an SQLException.
				if(withApprentice)
				{
					idapprentice = rs.getInt("apprenticeid");
					
					mitglied.setIdapprentice(idapprentice);
				}				
				
				mitglied.setID(mitgliedid);					 					 					
				
				mitglied.setRollenname(rollenname);
				mitglied.setGruppenadmin(gruppenadmin);	
				mitglied.setIdgruppe(idgruppe);
				mitglied.setIdperson(idperson);					
			}
			
			return mitglied;
		}
		catch(NullPointerException nullPointerException)
		{
			// A null result set surfaces as a NullPointerException on the first getString. It is
			// logged and passed on unchanged.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Gruppenmitglied.class, "Objekt (ResultSet) war null!", nullPointerException);
			throw nullPointerException;
		}
		catch(SQLException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Gruppenmitglied.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
	}
	
	/** 
	 * Vergleicht die durch die ID definierten Objekte und gibt die Gleichheit dieser zurueck.
	 * 
	 * @return True wenn beide Objekte die gleiche ID besitzen, sonst False.
	 */
	public boolean equals(Object o) 
	{
	    // Members compare equal when their IDs are equal as strings.
	    if (o instanceof XSOS)
	    	return this.getID().equals(((Gruppenmitglied) o).getID());
	    else
	    	return super.equals(o);
	}
	
	public String toString()
	{
		return "Gruppenmitglied [gruppenmitgliedID=" + getID() + ", gruppe=[" + getGruppe() + "], person=[" + getPerson() + "]]";
	}

	public int getIdapprentice()
	{
		return idapprentice;
	}

	public void setIdapprentice(int idapprentice)
	{
		this.idapprentice = idapprentice;
	}
	
	public String getVertragsstart() 
	{
		return vertragsstart;
	}

	public void setVertragsstart(String vertragsstart)
	{
		this.vertragsstart = vertragsstart;
	}	
}
