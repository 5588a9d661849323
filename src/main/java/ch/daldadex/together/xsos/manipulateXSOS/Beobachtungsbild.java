package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.BeobachtungsbildTableDefinition;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

import org.apache.log4j.Priority;

/**
 * <b>The Objekt Beobachtungsbild.</b>
 * <br>Extends AbstractXSOS.
 *
 */
public class Beobachtungsbild extends AbstractXSOS<Beobachtungsbild> implements BeobachtungsbildTableDefinition {
	
    /**
     * Flag zum abgeben eines SELECT Befehls zu Beobachtungsbildern mit der ID von Beobachtungen 
     */
    public final static int GET_BY_BEOBACHTUNGEN = 30;

    /**
     * Flag zum abgeben eines SELECT Befehls zu Beobachtungsbildern mit einer einzelnen ID einer Beobachtung 
     */
    public static final int GET_BY_BEOBACHTUNG = 40;
    
	private byte[] bildBytes;
    private String filename;
    private int idbeobachtung;
    private String lastchange;
    private String deleted;

    private long lastModified;
    
    private SerialBlob serialBlob;

    /**
     * initialisiert das Objekt Beobachtungsbild mit standard Attributen, sodass dieses nach seinem Kreirungsprozess in der Datenbank gespeichert werden kann.
     *
     */
    public Beobachtungsbild()
    {

        this("-1", "", null, 0);
    }

    /**
     * initialisiert das Objekt Beobachtungsbild mit gegebenen Attributen, sodass dieses nach seinem Kreirungsprozess in der Datenbank gespeichert werden kann.
     *
     */
    public Beobachtungsbild(String id, String filename, byte[] bildBytes, int idbeobachtung)
    {
        super(id, "beobachtungsbild");
        this.filename = filename;
        this.bildBytes = bildBytes;
        this.idbeobachtung = idbeobachtung;
    }


	/**
     * Methode zum setzen oder Zuordnen der von den Servlets oder Beans ankommenden Befehle
     */
    @Override
    public void setFlag(int flag)
    {
        // The SELECT built here takes idbeobachtung from this object, so setIdbeobachtung must be
        // called before setFlag(GET_BY_BEOBACHTUNG).
        super.setFlag(flag);
        StringBuffer sqlStatement = new StringBuffer();

        if(flag == GET_BY_BEOBACHTUNG)
        {
            sqlStatement.append("SELECT ");
            sqlStatement.append("beobachtungsbild.beobachtungsbildid" + 
            					", " + "beobachtungsbild.bild" + 
            					", " + "beobachtungsbild.filename" + 
            					", " + "beobachtungsbild.idbeobachtung");
            sqlStatement.append(" FROM ");
            sqlStatement.append("beobachtungsbild");
            sqlStatement.append(" WHERE ");
            // idbeobachtung is an int, so the concatenation yields only digits and needs no
            // quoting.
            sqlStatement.append("beobachtungsbild.idbeobachtung = " + idbeobachtung);
            sqlStatement.append(" AND ");
            // Rows soft-deleted by flag 5 (deleted = 1) are left out.
            sqlStatement.append("beobachtungsbild.deleted <1 ");
            super.addStatement(sqlStatement.toString(), true);               
        }        
        else if(flag == NEW_FLAG)
        {
            // Flag 3 stores only filename and idbeobachtung; the image bytes are written only by
            // the prepared statements of flags 23 and 24.
            super.addStatement("INSERT INTO " + tableName + " (" +
            		"Filename, Idbeobachtung) VALUES ('" +
            		escapeQuotes(filename) + "', " + idbeobachtung + ")" + ";", true);
        }
        else if(flag == UPDATE_FLAG)
        {
            // The new key comes from the id field and the row is chosen by getID(). Both pass
            // through sqlId, so a non-numeric id throws NumberFormatException before any statement
            // is added.
            super.addStatement("UPDATE " + tableName + " SET beobachtungsbildid = " + sqlId(id) + 
            		", Filename = '" + escapeQuotes(filename) + "', " + 
            		"Idbeobachtung = " + idbeobachtung + 
            		(lastchange == null ? "" : ", Lastchange = '" + escapeQuotes(lastchange) + "'") +
            		(deleted == null ? "" : ", Deleted = '" + escapeQuotes(deleted) + "'") +
                    " WHERE beobachtungsbildID = " + sqlId(getID()) + ";", true);
        }
        else if(flag == GET_BY_BEOBACHTUNGEN)
        {
            StringBuffer statement = new StringBuffer();
            statement.append("SELECT DISTINCT ");
            statement.append("beobachtungsbild.beobachtungsbildid");
            statement.append(", ");
            statement.append("beobachtungsbild.bild");
            statement.append(", ");
            statement.append("beobachtungsbild.filename");
            statement.append(", ");
            statement.append("beobachtungsbild.idbeobachtung");
            statement.append(" FROM ");
            statement.append("beobachtungsbild");
            statement.append(" JOIN ");
            statement.append("beobachtung");
            statement.append(" ON ");
            statement.append("beobachtungsbild");
            statement.append(".");
            statement.append("idbeobachtung");
            statement.append(" = ");
            statement.append("beobachtung");
            statement.append(".");
            statement.append("beobachtungid");
            statement.append(" WHERE ");
            // With several collected objects the clause becomes, e.g. for ids 7 and 9,
            // "beobachtungsbild.idbeobachtung = 7 or beobachtungsbild.idbeobachtung = 9;".
            if(getObjects().size() > 1)
            {
                for(int i = 0; i < getObjects().size(); i++)
                {
                    statement.append("beobachtungsbild.idbeobachtung");
                    statement.append(" = ");
                    statement.append(getObjects().get(i).getIdbeobachtung());
                    if(i == (getObjects().size() - 1))
                        statement.append(";");
                    else
                        statement.append(" or ");
                }
            }//if
            else
            {
                // With one object only that id is used; with no objects get(0) throws
                // IndexOutOfBoundsException.
                statement.append("beobachtungsbild.idbeobachtung");
                statement.append(" = ");
                statement.append(getObjects().get(0).getIdbeobachtung());
                statement.append(";");
            }//else

            // The collected objects are needed only to build the WHERE clause and are cleared once
            // it is built.
            getObjects().clear();
            super.addStatement(statement.toString(), true);
        }
        else if(flag == DELETE_FLAG)
        {
            super.addStatement("UPDATE " + tableName + " SET deleted = 1 " +
            					"WHERE beobachtungsbildid = " + sqlId(getID()) + ";", true);
        }
    }

    /**
     * Liefert die ID als Zahl fuer die Verwendung in einem SQL-Befehl.
     */
    private static String sqlId(String value)
    {
        // Trims and reparses the id as a long, so " 42 " becomes "42" and "abc" throws
        // NumberFormatException. Null is returned as is and prints as the text null when
        // concatenated.
        return value == null ? null : String.valueOf(Long.parseLong(value.trim()));
    }

    /**
     * Verdoppelt einfache Anfuehrungszeichen, damit der Wert sicher in einem SQL-String-Literal steht.
     */
    private static String escapeQuotes(String value)
    {
        // Example: O'Neil becomes O''Neil. Null is returned unchanged and prints as the text null
        // when concatenated.
        return value == null ? null : value.replace("'", "''");
    }
    
	/**
	 * Returns the statement unexecuted and unclosed for the caller. Only flags 23 (insert) and 24
	 * (update) are accepted, and any other flag throws. Parameters: 1 image, 2 filename, 3
	 * idbeobachtung, and for 24 also 4 id.
	 */
	public PreparedStatement getPrepareStatement(
			ConnectedToDatabase connection) throws java.sql.SQLException, Exception {
		Connection databaseConnection = connection.getConnection();
		String sqlStatement = "";
	    
	    if(flag == PREPARE_NEW_FLAG)
	    {
	        sqlStatement = "INSERT INTO " + tableName + " (Bild, " +
	        		"Filename, Idbeobachtung) VALUES (?,?,?)" + ";";
	    }
	    else if(flag == PREPARE_UPDATE_FLAG)
	    {
	    	sqlStatement = "UPDATE " + tableName + " SET Bild = ?, " +
                        		"Filename = ?, Idbeobachtung = ?" + 
            					" WHERE beobachtungsbildID = ?" + ";";
	    }
	    
        if(!sqlStatement.equals(""))
        {
            PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement, java.sql.Statement.RETURN_GENERATED_KEYS);
            Blob bildBlob = null;
            
            // A null or zero-length image is passed as a null Blob, not as an empty one.
            if (bildBytes != null && bildBytes.length != 0) {
				bildBlob = new SerialBlob(bildBytes);
			}
            
            preparedStatement.setBlob(1, bildBlob);
            preparedStatement.setString(2, filename);
            preparedStatement.setInt(3, idbeobachtung);
            if(flag == PREPARE_UPDATE_FLAG)
            {
                preparedStatement.setString(4, getID());
            }
            
            return preparedStatement;
        }
        else
        {
            throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
        }
        
	}

	/**
	 * Methode für das ausführen einer PrepareStatement Abfrage.
	 * Es enthält nur ein Statement.
	 * Abhängig von dem Flag kann bestimmt werden welches Abfrage ausgeführt werden kann.
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase connection) throws java.sql.SQLException, Exception
	{
        // Unlike getPrepareStatement, flag 24 here updates only the image. This method executes
        // and closes the statement itself and returns the table name.
        Connection databaseConnection = connection.getConnection();
        String sqlStatement = "";
        
        if(flag == PREPARE_NEW_FLAG)
        {
            sqlStatement = "INSERT INTO " + tableName + " (bild, " +
            	"filename, idbeobachtung) VALUES (?,?,?)" + ";";
        }
        else if(flag == PREPARE_UPDATE_FLAG)
        {
        	sqlStatement = "UPDATE beobachtungsbild SET bild = ? WHERE beobachtungsbildid = ?;";
        }
        
        if(!sqlStatement.equals(""))
        {
            PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement, java.sql.Statement.RETURN_GENERATED_KEYS);
            Blob fileBlob = null;
            
            if (bildBytes != null && bildBytes.length != 0) {
            	fileBlob = new SerialBlob(this.bildBytes);
           }
            
            if(flag == PREPARE_NEW_FLAG){
                preparedStatement.setBlob(1, fileBlob);
                preparedStatement.setString(2, filename);
                preparedStatement.setInt(3, idbeobachtung);
            }
            else{
            	preparedStatement.setBlob(1, fileBlob);
                // The id is bound as an int. A non-numeric id, or one above Integer.MAX_VALUE,
                // throws NumberFormatException before executeUpdate.
                preparedStatement.setInt(2, Integer.parseInt(getID()));
            }
            
            preparedStatement.executeUpdate();
            preparedStatement.close();
            return tableName;
        }
        else
        {
            throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
        }
        
	}

	// Getter & Setter Methods

    public static int getBildAttributeSize() {
		// 4194304 = 4 × 1024 × 1024 bytes.
		return 4194304;
	}

	/**
     * Get-Method to get the size of the filename in the table beobachtungsbild
     * @return size of filename
     */
    public static int getFilenameAttributeSize()
    {
        return 255;
    }

    /**
     * Set-Method to set the filename in the table beobachtungsbild
     * @param filename
     */
    public void setFilename(String filename)
    {
        this.filename = filename;
    }

    /**
     * Get-Method to get the filename from the table beobachtungsbild
     * @return filename
     */
    public String getFilename()
    {
        return filename;
    }

    /**
     * Get-Method to get the size of idbeobachtung for the table beobachtungsbild
     * @return size of idbeobachtung
     */
    public static int getIdbeobachtungAttributeSize()
    {
        return 11;
    }

    /**
     * Set-Method to set the id of beobachtung for the table beobachtungsbild
     * @param idbeobachtung
     */
    public void setIdbeobachtung(int idbeobachtung)
    {
        this.idbeobachtung = idbeobachtung;
    }

    /**
     * Get-Method to get the id of beobachtung for the table beobachtungsbild
     * @return idbeobachtung
     */
    public int getIdbeobachtung()
    {
        return idbeobachtung;
    }
    
    /**
     * Get-Method to get the size of the last-change of beobachtungsbild.
     * The lenght is 19 Char.
     * @return size of lastchange
     */
    public static int getLastchangeAttributeSize()
    {
        return 19;
    }

    /**
     * Set-Method to set the last-change for beobachtungsbild as String.
     * @param lastchange
     */
    public void setLastchange(String lastchange)
    {
        this.lastchange = lastchange;
    }
    
    /**
     * Get-Method to get the last-change of beobachtungsbild as String.
     * @return lastchange 
     */
    public String getLastchange()
    {
        return lastchange;
    }
    
    /**
     * Get-Method to get the size of the attribute deleted in table beobachtungsbild.
     * @return size of deleted in table beobachtungsbild
     */
    public static int getDeletedAttributeSize()
    {
        return 1;
    }
    
    /**
     * Set-Method to set the attribute deleted in table beobachtungsbild.
     * @param deleted
     */
    public void setDeleted(String deleted)
    {
        this.deleted = deleted;
    }
    
    /**
     * Get-Method to get the attribute deleted in table beobachtungsbild.
     * @return deleted in table beobachtungsbild
     */
    public String getDeleted()
    {
        return deleted;
    }
    
    public byte[] getBildBytes() {
		return bildBytes;
	}

	public void setBildBytes(byte[] bildBytes) {
		this.bildBytes = bildBytes;
	}

	/**
     * Implementierung der setResponse() Methode.
     * Diese Methode speichert alle erhaltenen Daten aus einem SQL-Befehl in dem ResultSet.<br>
     * @param resultset
     * @throws DaldaDexException, Exception
     */
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception
    {
        // Earlier results are discarded before reading. Each row becomes its own object. Any
        // exception is printed and rethrown; rows read before it stay in the list.
        getObjects().removeAllElements();

        boolean dataNotFound = true;

        try
        {
            while(rs.next())
            {
                vecXSOS.add(getBeobachtungsbildFromResultSet(rs));
                dataNotFound = false;
            }//while

            // If no row matched, the ID is set to null.
            if(dataNotFound) setID(null);

            // With exactly one row, its values are copied into this object and vecXSOS is set to
            // null. With zero or several rows the list stays as read.
            if(vecXSOS.size() == 1)
            {
                Beobachtungsbild tempBeobachtungsbild = vecXSOS.get(0);
                this.id = tempBeobachtungsbild.getID();
                this.filename = tempBeobachtungsbild.getFilename();
                this.bildBytes = tempBeobachtungsbild.getBildBytes();
                this.idbeobachtung = tempBeobachtungsbild.getIdbeobachtung();
                this.lastchange = tempBeobachtungsbild.getLastchange();
                this.deleted = tempBeobachtungsbild.getDeleted();
                vecXSOS = null;
            }//if
        }//try
        catch(Exception exc)
        {
            System.out.println("Fehler Beobachtungsbild.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
            throw exc;
        }//catch
    }
    
	/**
	 * Diese Methode liest den Inhalt einer Datenbankabfrage und speichert diesen in einem Beobachtungsbild-Objekt ab
	 * 
	 * @param rs  reingehendes result set
	 * @return Beobachtungsbild 
	 */
	public static Beobachtungsbild getBeobachtungsbildFromResultSet(ResultSet rs) throws SQLException
	{
		try
		{final String beobachtungsbildid = rs.getString("beobachtungsbildid");
        final String beobachtungsbildFilename = rs.getString("filename");
        final String beobachtungsbildIdbeobachtung = rs.getString("idbeobachtung");
        final Blob bildBlob = rs.getBlob("bild");
        byte[] bildBytes = null;
        
        if(bildBlob != null)
        {
        	// Blob positions start at 1. The int cast limits a read to Integer.MAX_VALUE bytes.
        	// free() releases the Blob once its bytes are copied.
        	bildBytes = bildBlob.getBytes(1, (int)bildBlob.length());
        	bildBlob.free();
        }
        
        // A null idbeobachtung column makes Integer.parseInt throw NumberFormatException, which
        // neither catch below handles.
        return new Beobachtungsbild(beobachtungsbildid, beobachtungsbildFilename, bildBytes, Integer.parseInt(beobachtungsbildIdbeobachtung));
		}
		catch(NullPointerException nullPointerException)
		{
			// Logged, then rethrown to the caller.
			DaldaDexLogger.getInstance().log( org.apache.log4j.Priority.ERROR, Beobachtungsbild.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
		catch(SQLException exception)
        {
            DaldaDexLogger.getInstance().log(Priority.ERROR, Beobachtungsbild.class, "SQLException aufgetreten!", exception);
            throw exception;
        }
	}
    
    /**
     * equals()-Methode
     */
    @Override
    public boolean equals(Object obj)
	{
		if (obj instanceof XSOS) {
			// Equality compares ID strings; a null ID on this object throws NullPointerException.
			return getID().equals(((Beobachtungsbild)obj).getID());
		}
		return (super.equals(obj));
	}
    
    /**
     * Get-String-Methode
     */
    @Override
    public String toString() {
		// String.valueOf turns a null ID into the text null instead of throwing.
		return String.valueOf(getID());
	}

	public void setSerialBlob(SerialBlob serialBlob) {
		this.serialBlob = serialBlob;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
    
}//end Beobachtungsbild
