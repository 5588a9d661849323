/*
 * Represents one row of the zeugnisnote table and turns its fields into SQL text. Callers set the
 * fields first and then call setFlag. setFlag records the flag and passes an INSERT, UPDATE,
 * DELETE or a join SELECT with modulelement to addStatement, built from the field values at that
 * moment. For flag 24, executePrepareStatements runs one extra statement straight on a JDBC
 * connection, chosen by the sub flag and the deleted field. setResponse turns a ResultSet into new
 * Zeugnisnote objects in vecXSOS and, when exactly one row came back, copies its values into this
 * object instead.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ZeugnisnoteTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Priority;

/**
 * Speichert die Note mit Hilfe folgender Felder ab.<br>
 * XSOS-Klasse für Tabelle <b>zeugnisnote</b>
 */
public class Zeugnisnote extends AbstractXSOS<Zeugnisnote> implements ZeugnisnoteTableDefinition 
{
	/**
	 * Column values of one zeugnisnote row: notenstatus, idmodulelement and idzeugnis are ints and
	 * the rest are strings. Of all the generated statements, only the UPDATE writes lastchange and
	 * deleted.
	 */
	private String note;
	private int notenstatus;
	private String dispensationsbeschreibung;
	private int idmodulelement;
	private int idzeugnis;
	private String lastchange;
	private String deleted;
	
	/**
	 * Name der Note.
	 */
	private String notename;
	
	/**
	 * Modulelements zugehörige Id.
	 */
	private String modulelementId;
	/**
	 * notename, modulelementId and modulBeschreibung never appear in the generated SQL and are not
	 * read in setResponse; they change only through their own accessors.
	 */
	private String modulBeschreibung;
	/**
	 * Zeugnisnote flag einlesen von Zeugnissen
	 */
	public final static int GET_ALL_ZEUGNISNOTEN_AND_MODULELEMENTE_FROM_ZEUGNIS_CHANGE = 23;
	
	/**
	 * Zeugnisnote flag einlesen von Zeugnissen
	 */
	public final static int GET_ALL_ZEUGNISNOTEN_AND_MODULELEMENTE_FROM_ZEUGNIS = 24;
	
	/**
	 * Löschen einer ZeugnisnoteExtra
	 */
	public final static int DELETE_ZEUGNISNOTE_EXTRA = 25;
	
	/**
	 * Keine Note
	 */
	public static final String NO_MARK = "-1";
	/**
	 * Default Konstruktor
	 */
	public Zeugnisnote()
	{
		// The first argument is the id, so a fresh object has the id "-1" (the value of NO_MARK),
		// an empty note and zero in every numeric field.
		this(NO_MARK, "", 0, "", 0, 0, "", "");	
	}
	
    /**
     * Initialisiert alle Attribute.	
     * Parameter note.
     * Parameter notenstatus.
     * Parameter dispensationsbeschreibung.
     * Parameter idmodulelement.
     * Parameter idzeugnis.
     * Parameter lastchange.
     * Parameter deleted.
     */
    public Zeugnisnote(
        String id,
    	String note, 
    	int notenstatus, 
    	String dispensationsbeschreibung, 
    	int idmodulelement, 
    	int idzeugnis, 
    	String lastchange, 
    	String deleted)
    {
        super(id, "zeugnisnote");
        this.note = note;
        this.notenstatus = notenstatus;
        this.dispensationsbeschreibung = dispensationsbeschreibung;
        this.idmodulelement = idmodulelement;
        this.idzeugnis = idzeugnis;
        this.lastchange = lastchange;
        this.deleted = deleted;
        
        // Only modulelementId gets a start value here; notename and modulBeschreibung stay null
        // until they are set.
        modulelementId = "";
        
        
    }
    
    /**
     * Method setFlag.
     * @param flag
     */
    public void setFlag(int flag)
    {
        // The flag is stored in the superclass first. The statement text below is built from the
        // fields as they are now, so setter calls made afterwards do not change a statement that
        // has already been added.
        super.setFlag(flag);
        
         if(flag == NEW_FLAG) // Einfügen
        {
            // lastchange and deleted are not listed, so they get the table's defaults, and
            // notenstatus is written quoted although it is an int. Example: note "5.5",
            // notenstatus 1, empty description, idmodulelement 4 and idzeugnis 7 give VALUES
            // ('5.5', '1', '', 4, 7);.
            super.addStatement("INSERT INTO zeugnisnote ("
                + "note, "
                + "notenstatus, "
                + "dispensationsbeschreibung, "
                + "idmodulelement, "
                + "idzeugnis) "				
                + "VALUES (" 
                + noteLiteral() + ", '" 
                + this.notenstatus + "', '" 
                + escapeSql(this.dispensationsbeschreibung) + "', " 
                + this.idmodulelement + ", " 
                + this.idzeugnis + ")" + ";", true);
        }
        else if(flag == UPDATE_FLAG) // Ändern
        {
            // Rewrites every column, including the key itself, and finds the row by getID(). The
            // id is concatenated without quotes, so it has to be numeric text.
            super.addStatement("UPDATE "
                    + tableName
                    + " SET "
                    + "zeugnisnoteid = " + this.id + ", "
                    + "Note = " + noteLiteral() + ", "
                    + "Notenstatus = '" + this.notenstatus + "', "
                    + "Dispensationsbeschreibung = '" + escapeSql(this.dispensationsbeschreibung) + "', "
                    + "Idmodulelement = " + this.idmodulelement + ", "
                    + "Idzeugnis = " + this.idzeugnis + ", "
                    + "Lastchange = '" + escapeSql(this.lastchange) + "', "
                    + "Deleted = '" + escapeSql(this.deleted) + "'"
                    + " WHERE zeugnisnoteID = "
                    + this.getID()
                    + ";", true);
        }
        else if(flag == DELETE_FLAG) // Löschen
        {
            super.addStatement("DELETE FROM "
                    + tableName
                    + " WHERE zeugnisnoteID = "
                    + this.getID()
                    + ";", true);
                    
        } else if (flag == GET_ALL_ZEUGNISNOTEN_AND_MODULELEMENTE_FROM_ZEUGNIS_CHANGE)
        {
        	// Selects all non-deleted notes of one Zeugnis together with their module element
        	// columns; the LEFT JOIN keeps notes whose idmodulelement has no matching
        	// modulelementid. Example: idzeugnis 7 yields ... WHERE idzeugnis = 7 AND deleted =
        	// 0;.
        	StringBuilder statement = new StringBuilder();
        	statement.append("SELECT * FROM ");
        	statement.append("zeugnisnote LEFT JOIN ");
        	statement.append("modulelement ON ");
        	statement.append("idmodulelement");
        	statement.append(" = modulelementid");
        	statement.append(" WHERE idzeugnis = ");
        	statement.append(idzeugnis + " AND ");
        	statement.append("deleted = 0");
        	statement.append(";");

        	super.addStatement(statement.toString(), true);
        } else if (flag == GET_ALL_ZEUGNISNOTEN_AND_MODULELEMENTE_FROM_ZEUGNIS)
        {
        	// Produces the same text as the branch above; the two flags differ only in
        	// executePrepareStatements, which acts on this flag (24) alone.
        	StringBuilder statement = new StringBuilder();
        	statement.append("SELECT * FROM ");
        	statement.append("zeugnisnote LEFT JOIN ");
        	statement.append("modulelement ON ");
        	statement.append("idmodulelement");
        	statement.append(" = modulelementid");
        	statement.append(" WHERE idzeugnis = ");
        	statement.append(idzeugnis + " AND ");
        	statement.append("deleted = 0");
        	statement.append(";");
        	
        	super.addStatement(statement.toString(), true);
        }
    }
    
    /**
     * A null note becomes the bare SQL NULL; any other value is escaped and wrapped in single
     * quotes, so 5'5 becomes '5''5'.
     */
    private String noteLiteral()
    {
        return this.note == null ? "NULL" : "'" + escapeSql(this.note) + "'";
    }

    /**
     * Doubles backslashes and then single quotes, so a\b'c becomes a\\b''c; null is returned as
     * null.
     */
    private static String escapeSql(String value)
    {
        if (value == null)
        {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
	/**
	 * Executes additional statements directly on the given database connection.
	 * @param connection The ConnectedToDatabase object which is the current active database connection
	 * @return The tablename where the data have been written
	 * @throws SQLException
	 * @throws Exception
	 */
    public String executePrepareStatements(ConnectedToDatabase connection)  throws SQLException, Exception
    {
    	// The plain Statement is created before either branch is chosen and is closed in the outer
    	// finally, even when neither branch runs.
    	Connection databaseConnection = connection.getConnection();
    	Statement statement = databaseConnection.createStatement();
    	PreparedStatement preparedStatement;
    	String sqlQuery = null;
    	try {
    	// First branch: flag 24 together with sub flag DELETE_ZEUGNISNOTE_EXTRA deletes the one
    	// zeugnisnoteextra row whose key is this object's ID. The ID is bound as a parameter
    	// rather than concatenated into the text.
    	if ( (this.flag == GET_ALL_ZEUGNISNOTEN_AND_MODULELEMENTE_FROM_ZEUGNIS) && (this.getPreparedStatementSubFlag() == DELETE_ZEUGNISNOTE_EXTRA) )
    	{    		
    		 sqlQuery = "DELETE FROM "
    			+ "zeugnisnoteextra"
    			+ " WHERE " 
    			+ "zeugnisnoteextraid"
    			+ " = "
    			+ "?"
    			+ ";";
    	
    		preparedStatement = databaseConnection.prepareStatement(sqlQuery);
        	preparedStatement.setString(1, this.getID());
        	// The query is logged with its placeholder before it runs, so the log shows ? and not
        	// the id.
        	DaldaDexLogger.getInstance()
        		.log(Priority.INFO, this.getClass(), sqlQuery, null);
        	try {
        		// The inner finally closes the prepared statement even if executeUpdate throws;
        		// the exception still reaches the caller after the outer finally has closed the
        		// plain statement.
        		preparedStatement.executeUpdate();
        	} finally {
        		preparedStatement.close();
        	}
        
    	} else if ( (this.getFlag() == GET_ALL_ZEUGNISNOTEN_AND_MODULELEMENTE_FROM_ZEUGNIS) && this.getDeleted().equals("1"))
    	{
    		// Second branch, reached only when the first did not match: with flag 24 and deleted
    		// equal to "1", it marks every note of this module element in this Zeugnis as deleted
    		// and keeps the rows. deleted must be non-null at this point. Example: idmodulelement
    		// 4 and idzeugnis 7 give UPDATE zeugnisnote SET deleted = 1 WHERE idmodulelement = 4
    		// AND idzeugnis = 7;.
    		sqlQuery = "UPDATE " 
    			+ "zeugnisnote"
    			+ " SET "
    			+ "deleted"
    			+ " = "
    			+ "1"
    			+ " WHERE "
    			+ "idmodulelement"
    			+ " = "
    			+ idmodulelement
    			+ " AND idzeugnis = "
    			+ idzeugnis
    			+ ";";
    		statement.executeUpdate(sqlQuery);
    	}
    	} finally {
    		statement.close();
    	}
        // Returns the table name whether or not either statement ran.
        return tableName;
    }
    
    /**
     * Returns the sIZEOFNOTE.
     * @return int
     */
    public static int getNoteAttributeSize()
    {
        // The ...AttributeSize methods return fixed numbers written into the code, not values read
        // from the database.
        return 22;
    }

    /**
     * Sets the note.
     * Parameter note
     */
    public void setNote(String note)
    {
        this.note = note;
    }

    /**
     * Returns the note.
     * @return String
     */
    public String getNote()
    {
        return note;
    }
    
    /**
     * Returns the sIZEOFNOTENSTATUS.
     * @return int
     */
    public static int getNotenstatusAttributeSize()
    {
        return 1;
    }

    /**
     * Sets the notenstatus.
     * Parameter notenstatus
     */
    public void setNotenstatus(int notenstatus)
    {
        this.notenstatus = notenstatus;
    }

    /**
     * Returns the notenstatus.
     * @return int
     */
    public int getNotenstatus()
    {
        return notenstatus;
    }
    
    /**
     * Returns the sIZEOFDISPENSATIONSBESCHREIBUNG.
     * @return int
     */
    public static int getDispensationsbeschreibungAttributeSize()
    {
        return 500;
    }

    /**
     * Sets the dispensationsbeschreibung.
     * Parameter dispensationsbeschreibung
     */
    public void setDispensationsbeschreibung(String dispensationsbeschreibung)
    {
        this.dispensationsbeschreibung = dispensationsbeschreibung;
    }

    /**
     * Returns the dispensationsbeschreibung.
     * @return String
     */
    public String getDispensationsbeschreibung()
    {
        return dispensationsbeschreibung;
    }
    
    /**
     * Returns the sIZEOFIDMODULELEMENT.
     * @return int
     */
    public static int getIdmodulelementAttributeSize()
    {
    	return 11;
    }

    /**
     * Sets the idmodulelement.
     * Parameter idmodulelement
     */
    public void setIdmodulelement(int idmodulelement)
    {
        this.idmodulelement = idmodulelement;
    }

    /**
     * Returns the idmodulelement.
     * @return int
     */
    public int getIdmodulelement()
    {
        return idmodulelement;
    }
    
    /**
     * Returns the sIZEOFIDZEUGNIS.
     * @return int
     */
    public static int getIdzeugnisAttributeSize()
    {
    	return 11;
    }

    /**
     * Sets the idzeugnis.
     * Parameter idzeugnis
     */
    public void setIdzeugnis(int idzeugnis)
    {
        this.idzeugnis = idzeugnis;
    }

    /**
     * Returns the idzeugnis.
     * @return int
     */
    public int getIdzeugnis()
    {
        return idzeugnis;
    }
    
    /**
     * Returns the sIZEOFLASTCHANGE.
     * @return int
     */
    public static int getLastchangeAttributeSize()
    {
        return 19;
    }

    /**
     * Sets the lastchange.
     * Parameter lastchange
     */
    public void setLastchange(String lastchange)
    {
        this.lastchange = lastchange;
    }

    /**
     * Returns the lastchange.
     * @return String
     */
    public String getLastchange()
    {   
        return lastchange;
    }
    
    /**
     * Returns the sIZEOFDELETED.
     * @return int
     */
    public static int getDeletedAttributeSize()
    {
        return 1;
    }

    /**
     * Sets the deleted.
     * Parameter deleted
     */
    public void setDeleted(String deleted)
    {
        this.deleted = deleted;
    }

    /**
     * Returns the deleted.
     * @return String
     */
    public String getDeleted()
    {
        return deleted;
    }
    
    /** 
     * Sets the value of the class variables to the values in the ResultSet.
     * Parameter resultSet The ResultSet as it came from the server, containing all the requested fields.
     * Throws DaldaDexException in case of an exception.
     * Throws Exception in case of an exception.
     */
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception
    {  
    	// Clears earlier results before filling; rows are then appended to vecXSOS.
    	getObjects().removeAllElements();
    	boolean dataNotFound = true;
        try
        {       
            while(rs.next())
            {
                // Each row becomes a new object built with the default constructor. Its lastchange
                // and deleted stay empty because those columns are not read.
                Zeugnisnote zeugnisnote = new Zeugnisnote();
                zeugnisnote.setID(rs.getString("zeugnisnoteid")); 
                							      				
                zeugnisnote.setNote(rs.getString("Note"));	
                // Integer.parseInt throws NumberFormatException for a null or non-numeric column,
                // and the catch below logs and rethrows it.
                zeugnisnote.setNotenstatus(Integer.parseInt(rs.getString("Notenstatus")));	
                zeugnisnote.setDispensationsbeschreibung(rs.getString("Dispensationsbeschreibung"));	
                zeugnisnote.setIdmodulelement(Integer.parseInt(rs.getString("Idmodulelement")));	
                zeugnisnote.setIdzeugnis(Integer.parseInt(rs.getString("Idzeugnis")));	
                

                vecXSOS.add(zeugnisnote);
                dataNotFound = false;
            }
            
            // When no rows came back, this object's ID is set to null.
            if(dataNotFound) super.setID(null);
            
            
            // With exactly one row, its values are copied into this object and vecXSOS is set to
            // null, so callers then read the fields instead of the list; lastchange and deleted
            // keep their previous values. With two or more rows, this object's fields are left
            // unchanged.
            if(vecXSOS.size() == 1) /* Man bekommt nur ein Zeugnisnote zurück */ 
            {	
            	Zeugnisnote tempZeugnisnote = vecXSOS.get(0);
				id =  tempZeugnisnote.getID();
				note = tempZeugnisnote.getNote();
				notenstatus = tempZeugnisnote.getNotenstatus();
				dispensationsbeschreibung = tempZeugnisnote.getDispensationsbeschreibung();
				idmodulelement = tempZeugnisnote.getIdmodulelement();
				idzeugnis = tempZeugnisnote.getIdzeugnis();
				vecXSOS = null;
            }
        } catch(Exception exc)
        {
			// Every exception, parse failures included, is logged at ERROR and rethrown unchanged.
			DaldaDexLogger.getInstance().log(
				Priority.ERROR, 
				this.getClass(), 
				"Exception ist bei der Zeugnisnote.setResponse() Methode aufgetreten", 
				exc);
			throw exc;

        }
    }
    
	/**
	 * @see java.lang.Object#equals(Object)
	 * @see ch.daldadex.together.xsos.system.XSOS#getID()
	 */
	public boolean equals(Object obj)
	{
		// Any XSOS argument is compared by its ID string; other objects fall back to the
		// superclass.
		if (obj instanceof XSOS){
			return (getID().equals(((Zeugnisnote) obj).getID()));
		} else {
			return super.equals(obj);
		}
	}
	
	/**
	 * @see java.lang.Object#toString()
	 * @see ch.daldadex.together.xsos.system.XSOS#getID()
	 */
	public String toString()
	{
		// Example: ID "12" and notenstatus 1 give "12 - 1".
		return this.getID() +  " - " + this.getNotenstatus();
	}
	
	/**
	 * Sets the notename.
	 * @param notename
	 */
	public void setNotename(String notename) 
	{			
		this.notename = notename;
	}
	
	/**
	 * Returns the notename.
	 * @return String
	 */
	public String getNotename() 
	{
		return notename;
	}
		
	/**
	 * returns the ModulelementId.
	 * @return the modulelementId
	 */
	public String getModulelementId()
	{	
		return modulelementId;
	}
	
	/**
	 * setzt die ModulelementId.
	 * @param modulelementId The modulelementId to set.
	 */
	public void setModulelementId(String modulelementId)
	{	
		this.modulelementId = modulelementId;
	}
	
	public String getModulBeschreibung()
	{
		return modulBeschreibung;
	}
	
	public void setModulBeschreibung(String modulBeschreibung)
	{
		this.modulBeschreibung = modulBeschreibung;
	}
}
