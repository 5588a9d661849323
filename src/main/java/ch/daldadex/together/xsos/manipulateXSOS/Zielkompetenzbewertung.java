/*
 * Represents one row of zielkompetenzbewertung, which links a Bildungsbericht to a Zielkompetenz
 * with a rating and a remark. setFlag stores a flag and builds the SQL from the current fields.
 * The statement is a SELECT of one Bildungsbericht's non-deleted ratings, an INSERT, an UPDATE
 * found by the pair idbildungsbericht and idzielkompetenz, or a DELETE found by the row's own ID.
 * setResponse turns the ResultSet into new objects in vecXSOS and copies the values into this
 * object when only one row came back.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.ResultSet;

/**
 * Hält die Bewertung des Bildungsberichts für eine Zielkompetenz fest.<br>
 * XSOS-Klasse für Tabelle <b>zielkompetenzbewertung</b>
 */
public class Zielkompetenzbewertung
    extends AbstractXSOS<Zielkompetenzbewertung>
{
    /**
     * Foreign key of the rated Bildungsbericht; together with idzielkompetenz it locates the row
     * for the UPDATE.
     */
    private int idbildungsbericht;

    private int idzielkompetenz;

    /**
     * The rating value, written unquoted into the SQL.
     */
    private int bewertungct;

    private String bewertungbemerkung;

    private String lastchange;

    /**
     * Deleted marker held as a string; only SELECT_BY_BILDUNGSBERICHT filters on the deleted
     * column, and none of the statements here writes this field.
     */
    private String deleted;
	
	/**
	 * Flag value 40, tested before the standard flags in setFlag, so this branch wins if its value
	 * ever equals one of them.
	 */
	public static int SELECT_BY_BILDUNGSBERICHT = 40;
    /**
     * Default Konstruktor
     */
    public Zielkompetenzbewertung()
    {
		// Gives the id "-1", zero for both foreign keys and the rating, and empty strings for the
		// rest.
		this("-1", 0, 0, 0, "", "", "");
    }

    /**
     * Initialisiert alle Attribute.	
     * Parameter idbildungsbericht.
     * Parameter idzielkompetenz.
     * Parameter bewertungct.
     * Parameter bewertungbemerkung.
     * Parameter lastchange.
     * Parameter deleted.
     */
    public Zielkompetenzbewertung(
        String id,
    	int idbildungsbericht, 
    	int idzielkompetenz, 
    	int bewertungct, 
    	String bewertungbemerkung, 
    	String lastchange, 
    	String deleted)
    {
        super(id, "ZIELKOMPETENZBEWERTUNG");
        this.idbildungsbericht = idbildungsbericht;
        this.idzielkompetenz = idzielkompetenz;
        this.bewertungct = bewertungct;
        this.bewertungbemerkung = bewertungbemerkung;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }
    
    /**
     * Method setFlag.
     * @param flag
     */
    public void setFlag(int flag)
    {
        // The flag is stored first. Every statement below is built from the current fields, so set
        // them before calling this.
        super.setFlag(flag);
		if(flag == SELECT_BY_BILDUNGSBERICHT)
		{
			// Only idbildungsbericht is used and the ID is ignored. Example: idbildungsbericht 3
			// gives WHERE Idbildungsbericht = 3 AND Deleted = 0;.
			super.addStatement("SELECT * from "
							+ tableName 
							+ " WHERE "
							+ "Idbildungsbericht = "
							+ idbildungsbericht
							+ " AND "
							+ "Deleted = 0"
							+ ";", true);
		}
        else if(flag == NEW_FLAG) // Einfügen
        {
        		// Inserts both keys, the rating and the escaped remark; the row ID, lastchange and
        		// deleted are left to the table. Example: 3, 8, 2 and "gut" give VALUES (3, 8, 2,
        		// 'gut');.
        		super.addStatement("INSERT INTO " +
				tableName +
				" (" +
				"idbildungsbericht, " +
				"idzielkompetenz, " +
				"bewertungct, " +
				"bewertungbemerkung) " +
				"VALUES (" +
				this.idbildungsbericht + ", " + 
				this.idzielkompetenz + ", " + 
				this.bewertungct + ", '" + 
				escapeSql(this.bewertungbemerkung) + "')" +
				";", true); 
        }
        else if(flag == UPDATE_FLAG) // Ändern
        {
			// Changes only the rating and the remark and finds the row by the pair of keys, not by
			// ID, so every row with that pair is updated, whether marked deleted or not. Example:
			// 3, 8, 2 and "gut" give SET bewertungct = 2, bewertungbemerkung = 'gut' WHERE
			// idbildungsbericht = 3 AND idzielkompetenz = 8;.
			super.addStatement("UPDATE "
				+ tableName
				+ " SET "
				+ "bewertungct"
				+ " = "
				+ this.bewertungct + ", "
				+ "bewertungbemerkung"
				+ " = '"
				+ escapeSql(this.bewertungbemerkung) + "' "
				+ "WHERE "
				+ "idbildungsbericht"
				+ " = "
				+ this.idbildungsbericht + " AND "
				+ "idzielkompetenz"
				+ " = "
				+ this.idzielkompetenz 
				+ ";", true);
        }
        else if(flag == DELETE_FLAG) // Löschen
        {
            // Unlike the UPDATE, deletion finds the row by its own ID, so getID() must hold the
            // database key.
            super.addStatement("DELETE FROM "
                    + tableName
                    + " WHERE zielkompetenzbewertungID = "
                    + this.getID()
                    + ";", true);
                    
        }
    }
	
    /**
     * Doubles backslashes and then single quotes, so it's becomes it''s; null is returned as null.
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
     * Returns the sIZEOFIDBILDUNGSBERICHT.
     * @return int
     */
    public static int getIdbildungsberichtAttributeSize()
    {
    	return 11;
    }

    /**
     * Sets the idbildungsbericht.
     * Parameter idbildungsbericht
     */
    public void setIdbildungsbericht(int idbildungsbericht)
    {
        this.idbildungsbericht = idbildungsbericht;
    }

    /**
     * Returns the idbildungsbericht.
     * @return int
     */
    public int getIdbildungsbericht()
    {
        return idbildungsbericht;
    }
    
    /**
     * Returns the sIZEOFIDZIELKOMPETENZ.
     * @return int
     */
    public static int getIdzielkompetenzAttributeSize()
    {
    	return 11;
    }

    /**
     * Sets the idzielkompetenz.
     * Parameter idzielkompetenz
     */
    public void setIdzielkompetenz(int idzielkompetenz)
    {
        this.idzielkompetenz = idzielkompetenz;
    }

    /**
     * Returns the idzielkompetenz.
     * @return int
     */
    public int getIdzielkompetenz()
    {
        return idzielkompetenz;
    }
    
    /**
     * Returns the sIZEOFBEWERTUNGCT.
     * @return int
     */
    public static int getBewertungctAttributeSize()
    {
    	return 11;
    }

    /**
     * Sets the bewertungct.
     * Parameter bewertungct
     */
    public void setBewertungct(int bewertungct)
    {
        this.bewertungct = bewertungct;
    }

    /**
     * Returns the bewertungct.
     * @return int
     */
    public int getBewertungct()
    {
        return bewertungct;
    }
    
    /**
     * Returns the sIZEOFBEWERTUNGBEMERKUNG.
     * @return int
     */
    public static int getBewertungbemerkungAttributeSize()
    {
        return 500;
    }

    /**
     * Sets the bewertungbemerkung.
     * Parameter bewertungbemerkung
     */
    public void setBewertungbemerkung(String bewertungbemerkung)
    {
        this.bewertungbemerkung = bewertungbemerkung;
    }

    /**
     * Returns the bewertungbemerkung.
     * @return String
     */
    public String getBewertungbemerkung()
    {
        return bewertungbemerkung;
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
    	// Clears earlier results, then appends one new object per row to vecXSOS.
    	getObjects().removeAllElements();
    	boolean dataNotFound = true;
        try
        {       
            while(rs.next())
            {
                String zielkompetenzbewertungid = rs.getString("zielkompetenzbewertungid"); 
                							      				
                String zielkompetenzbewertungIdbildungsbericht = rs.getString("Idbildungsbericht");	
                String zielkompetenzbewertungIdzielkompetenz = rs.getString("Idzielkompetenz");	
                String zielkompetenzbewertungBewertungct = rs.getString("Bewertungct");	
                String zielkompetenzbewertungBewertungbemerkung = rs.getString("Bewertungbemerkung");	
                String zielkompetenzbewertungLastchange = rs.getString("Lastchange");	
                String zielkompetenzbewertungDeleted = rs.getString("Deleted");	
                

                // Integer.parseInt turns the three numeric columns into ints. A null or
                // non-numeric value throws NumberFormatException, which is printed and rethrown
                // below.
                vecXSOS.add(new Zielkompetenzbewertung(zielkompetenzbewertungid,
                									   Integer.parseInt(zielkompetenzbewertungIdbildungsbericht),
                									   Integer.parseInt(zielkompetenzbewertungIdzielkompetenz),
                									   Integer.parseInt(zielkompetenzbewertungBewertungct),
													   zielkompetenzbewertungBewertungbemerkung,
													   zielkompetenzbewertungLastchange,
													   zielkompetenzbewertungDeleted));
                dataNotFound = false;
            }
            
            // When no rows came back, this object's ID becomes null.
            if(dataNotFound) super.setID(null);
            
            
            // With exactly one row, all seven values, lastchange and deleted included, replace
            // this object's fields and vecXSOS becomes null. With several rows, the fields stay as
            // they were.
            if(vecXSOS.size() == 1) /* Man bekommt nur ein Zielkompetenzbewertung zurück */ 
            {	
            	Zielkompetenzbewertung tempZielkompetenzbewertung = vecXSOS.get(0);
				id =  tempZielkompetenzbewertung.getID();
				idbildungsbericht = tempZielkompetenzbewertung.getIdbildungsbericht();
				idzielkompetenz = tempZielkompetenzbewertung.getIdzielkompetenz();
				bewertungct = tempZielkompetenzbewertung.getBewertungct();
				bewertungbemerkung = tempZielkompetenzbewertung.getBewertungbemerkung();
				lastchange = tempZielkompetenzbewertung.getLastchange();
				deleted = tempZielkompetenzbewertung.getDeleted();
				vecXSOS = null;
            }
        } catch(Exception exc)
        {
            // Printed to standard output rather than logged, then rethrown unchanged.
            System.out.println("Fehler Zielkompetenzbewertung.setResponse(): " + this.getClass().getName()+": "+exc.toString());
            throw exc;
        }
    }
    
	/**
	 * @see java.lang.Object#equals(Object)
	 * @see ch.daldadex.together.xsos.system.XSOS#getID()
	 */
	public boolean equals(Object obj)
	{
		// Any XSOS argument is compared by its ID string; other objects use the superclass.
		if (obj instanceof XSOS){
			return (getID().equals(((Zielkompetenzbewertung) obj).getID()));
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
		// Example: ID "5" and remark "gut" give "5 - gut".
		return this.getID() +  " - " + this.getBewertungbemerkung();
	}
}
