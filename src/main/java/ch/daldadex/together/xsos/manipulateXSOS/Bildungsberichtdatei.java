package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

/**<b>The object Bildungsberichtdatei.</b>
 * @extends AbstractXSOS
 *
 */

public class Bildungsberichtdatei extends AbstractXSOS<Bildungsberichtdatei>
{
    private int idbildungsbericht;
    private byte[] bildungsberichtdatei;
    private String dateiname;
    
    /**
     * Flags 40 and 42 build the same SELECT.
     */
    public static int SELECT_BY_BILDUNGSBERICHT = 40;
    public static int DELETE_BY_BILDUNGSBERICHT = 41;
    public static int SELECT_BY_BILDUNGSBERICHT_FOR_REPORT = 42;
    
    /**
     * initialisiert das Objekt Bildungsberichtdatei mit standard Attributen, sodass dieses nach seinem Kreirungsprozess in der Datenbank gespeichert werden kann.
     *
     */
    public Bildungsberichtdatei()
    {

        this("-1", 0, null, "");
    }
    
    /**
     * initialisiert das Objekt Bildungsberichtdatei mit den übergebenen Attributen, sodass dieses nach seinem Kreirungsprozess in der Datenbank gespeichert werden kann.
     *
     */
    public Bildungsberichtdatei(String id, int idbildungsbericht, byte[] bildungsberichtdatei, String dateiname)
    {
        super(id, "BILDUNGSBERICHTDATEI");
        this.idbildungsbericht = idbildungsbericht;
        this.bildungsberichtdatei = bildungsberichtdatei;
        this.dateiname = dateiname;
    }
    
    @Override
    public void setFlag(int flag)
    {
        super.setFlag(flag);
        
        if(flag == SELECT_BY_BILDUNGSBERICHT || flag == SELECT_BY_BILDUNGSBERICHT_FOR_REPORT)
        {
            // Only rows with Deleted = 0 are selected; rows marked by DELETE_BY_BILDUNGSBERICHT
            // are skipped.
            super.addStatement("SELECT * from " + tableName + " WHERE idbildungsbericht = " + idbildungsbericht + " AND Deleted = 0" + ";", true);
        }
        else if(flag == DELETE_BY_BILDUNGSBERICHT)
        {
            // Soft delete that marks every file of this Bildungsbericht at once.
            super.addStatement("UPDATE " + tableName + " SET deleted = 1 WHERE idbildungsbericht = " + idbildungsbericht + ";", true);
        }
        else if(flag == NEW_FLAG)
        {
            // Flag 3 stores no file content; bytes are written only through getPrepareStatement
            // with flag 23 or 24.
            super.addStatement("INSERT INTO " + tableName + " (Idbildungsbericht, Dateiname) VALUES (" + idbildungsbericht + ", '" + escapeQuotes(dateiname) + "')" + ";", true);
        }
        else if(flag == UPDATE_FLAG)
        {
            super.addStatement("UPDATE " + tableName + " SET bildungsberichtdateiid = " + sqlId(id) + ", Idbildungsbericht = " + idbildungsbericht + ", Bildungsberichtdatei = " + sqlBytes(bildungsberichtdatei) + ", Dateiname = '" + escapeQuotes(dateiname) + "' WHERE bildungsberichtdateiID = " + sqlId(getID()) + ";", true);
        }
        else if(flag == DELETE_FLAG)
        {
        	// Unlike flag 41, this removes the single row physically.
        	super.addStatement("DELETE FROM " + tableName + " WHERE bildungsberichtdateiID = " + sqlId(getID()) + ";", true);
        }
    }

    /**
     * Liefert die ID als Zahl fuer die Verwendung in einem SQL-Befehl.
     */
    private static String sqlId(String value)
    {
        // Trims and reparses as a long: " 42 " becomes "42", "abc" throws NumberFormatException,
        // and null stays null.
        return value == null ? null : String.valueOf(Long.parseLong(value.trim()));
    }

    /**
     * Liefert den Byte-Array als hexadezimales SQL-Binaerliteral, oder NULL.
     */
    private static String sqlBytes(byte[] value)
    {
        if (value == null) return "NULL";
        return "X'" + java.util.HexFormat.of().formatHex(value) + "'";
    }

    /**
     * Verdoppelt einfache Anfuehrungszeichen, damit der Wert sicher in einem SQL-String-Literal steht.
     */
    private static String escapeQuotes(String value)
    {
        // Example: O'Neil becomes O''Neil; null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Get-Methode für die Anzahl Zeichen des Feldes idbildungsbericht
     * @return int
     */
    public static int getIdbildungsberichtAttributeSize()
    {
        return 11;
    }

    /**
     * Set-Methode für die ID des Bildungsberichts welchem diese Datei zugeordnet ist.
     * @param idbildungsbericht
     */
    public void setIdbildungsbericht(int idbildungsbericht)
    {
        this.idbildungsbericht = idbildungsbericht;
    }

    /**
     * Get-Methode für die ID des Bildungsberichts von welchem diese Datei ist.
     * @return int - idbildungsbericht
     */
    public int getIdbildungsbericht()
    {
        return idbildungsbericht;
    }

    /**
     * Get-Methode für die Anzahl Zeichen des Feldes bildungsberichtdatei
     * @return int
     */
    public static int getBildungsberichtdateiAttributeSize()
    {
        // 65535 = 2^16 - 1.
        return 65535;
    }

    /**
     * Set-Methode für den Byte-Array der, welcher in die Datenbank gespeichert werden soll.
     * @param byte[] - bildungsberichtdatei
     */
    public void setBildungsberichtdatei(byte[] bildungsberichtdatei)
    {
        this.bildungsberichtdatei = bildungsberichtdatei;
    }

    /**
     * Get-Methode für den Byte-Array der, welcher aus der Datenbank gelesen werden soll.
     * @return byte[]
     */
    public byte[] getBildungsberichtdatei()
    {
        return bildungsberichtdatei;
    }

    /**
     * Get-Methode für die Anzahl Zeichen für den Dateinamen des binary files
     * @return int
     */
    public static int getDateinameAttributeSize()
    {
        return 255;
    }

    /**
     * Set-Methode für den Dateinamen, welcher in die Datenbank gespeichert werden soll.
     * @param String - dateiname
     */
    public void setDateiname(String dateiname)
	{
    	this.dateiname = dateiname;
	}

    /**
     * Get-Methode für den Dateinamen, welcher aus der Datenbank gelesen werden soll.
     * @return String
     */
    public String getDateiname()
    {
        return dateiname;
    }
    
    /**
     * Returns the statement unexecuted for the caller. Parameters: 1 idbildungsbericht, 2 file, 3
     * dateiname, 4 deleted, and with flag 24 5 dateiname. Flags other than 23 and 24 throw.
     */
    public PreparedStatement getPrepareStatement(ConnectedToDatabase connection) throws java.sql.SQLException, Exception {
		Connection databaseConnection = connection.getConnection();
		String sqlStatement = "";
	    
	    if(flag == PREPARE_NEW_FLAG) {
	        sqlStatement = "INSERT INTO " + tableName + " (" + 
	        				"Idbildungsbericht, " +
	        				"bildungsberichtdatei, " + 
	        				"Dateiname, " +
	        				"deleted" + 
	        				") VALUES (?,?,?,?)" + ";";
	    }
	    else if(flag == PREPARE_UPDATE_FLAG) {
	    	// The WHERE clause matches the file by its name within its Bildungsbericht, as the
	    	// client sends each listed file again without its row ID.
	    	sqlStatement = "UPDATE " + tableName + " SET " + 
	    					"idbildungsbericht = ?, " + 
	    					"bildungsberichtdatei = ?, " + 
	        				"dateiname = ?, " +
	        				"deleted = ?" + 
     					" WHERE idbildungsbericht = " + idbildungsbericht + " AND dateiname = ?" + ";";
	    }
	    
	    if(!sqlStatement.equals("")) {
            PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement, java.sql.Statement.RETURN_GENERATED_KEYS);
            Blob dateiBlob = null;
            
            // A null or zero-length file is passed as a null Blob.
            if (this.bildungsberichtdatei != null && this.bildungsberichtdatei.length != 0) {
            	dateiBlob = new SerialBlob(this.bildungsberichtdatei);
           }
            
            preparedStatement.setInt(1, idbildungsbericht);
            preparedStatement.setBlob(2, dateiBlob);
            preparedStatement.setString(3, dateiname);
            // deleted is always bound to 0, so an insert or update leaves the row not deleted.
            preparedStatement.setInt(4, 0);
            if (flag == PREPARE_UPDATE_FLAG) preparedStatement.setString(5, dateiname);
            
            return preparedStatement;
        }
        else {
            throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
        }
        
	}
	
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception
    {
        // Earlier results are discarded. Exceptions, including NumberFormatException from a null
        // Idbildungsbericht, are printed, not rethrown.
        getObjects().removeAllElements();

        boolean dataNotFound = true;

        try
        {
            while(rs.next())
            {
                String bildungsberichtdateiid = rs.getString("bildungsberichtdateiid");
                String bildungsberichtdateiIdbildungsbericht = rs.getString("Idbildungsbericht");
                byte[] bildungsberichtdateiBildungsberichtdatei = rs.getBytes("Bildungsberichtdatei");
                String bildungsberichtdateiDateiname = rs.getString("Dateiname");

                vecXSOS.add(new Bildungsberichtdatei(bildungsberichtdateiid, Integer.parseInt(bildungsberichtdateiIdbildungsbericht), bildungsberichtdateiBildungsberichtdatei, bildungsberichtdateiDateiname));
                dataNotFound = false;
            }//while

            if(dataNotFound) setID(null);

            // With exactly one row its values are copied into this object and vecXSOS is set to
            // null; otherwise the list stays as read.
            if(vecXSOS.size() == 1)
            {
                Bildungsberichtdatei tempBildungsberichtdatei = vecXSOS.get(0);
                this.id = tempBildungsberichtdatei.getID();
                this.idbildungsbericht = tempBildungsberichtdatei.getIdbildungsbericht();
                this.bildungsberichtdatei = tempBildungsberichtdatei.getBildungsberichtdatei();
                this.dateiname = tempBildungsberichtdatei.getDateiname();
                vecXSOS = null;
            }//if
        }//try
        catch(Exception exc)
        {
            System.out.println("Fehler Bildungsberichtdatei.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
        }//catch
    }

    @Override
    public boolean equals(Object obj)
	{
		// Equality compares ID strings; a null ID on this object throws NullPointerException.
		if (obj instanceof XSOS)
			return getID().equals(((Bildungsberichtdatei)obj).getID());
		return (super.equals(obj));
	}
    
    @Override
    public String toString()
    {
    	// The byte array prints as its default Object text, not its contents.
    	return String.valueOf(getID()) + " - " + getBildungsberichtdatei();
    }
    
}
