/*
 * Represents one row of the zielkompetenz table and also acts as a leaf node in a Swing tree
 * through TreeNode and DaldaDexTreeChild. setFlag records a flag and builds the matching INSERT,
 * SELECT, UPDATE or DELETE text from the current fields. setResponse reads a ResultSet into new
 * objects in vecXSOS, while getZielkompetenzFromResultSet builds one object from the row the
 * cursor is on. The Bildungsbericht remark and rating, the semester flag, the acceptance flag and
 * the tree parent are kept in memory only and never appear in the SQL.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ZielKompetenzTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import org.apache.log4j.Priority;

/**
 * Man wird Modulzielkompetenzen zugeteilt.<br>
 * XSOS-Klasse für Tabelle <b>zielkompetenz</b>
 */
public class Zielkompetenz 
	extends AbstractXSOS<Zielkompetenz> 
	implements ZielKompetenzTableDefinition, DaldaDexTreeChild, TreeNode
{
    private String zielkompetenzname;

    private String lastchange;

    private String deleted;

    /**
     * Bildungsbericht Zielkompetenzbemerkung.
     */
     private String bildungsberichtBemerkung;

    /**
     * Bildungsbericht Bewertung
     */
     private int bewertungBildungsbericht = -1;

    /**
     * Starts as true, so an object counts as being from an old semester until
     * setIsOldSemester(false) is called.
     */
    private boolean isOldSemester = true;

    private boolean zielAkzeptiert;

    /**
     * transient keeps the parent out of Java serialization; only setParent sets it and only
     * getParent returns it.
     */
    private transient TreeNode parent;

     /**
      * Default Konstruktor
      */
     public Zielkompetenz()
     {
		 // Gives the id "-1" and an empty name, change date and deleted marker.
		 this("-1", "", "", "");
     }

	 /**
	  * Copy-Constructor
	  * @param zielkompetenz The original Zielkompetenz
	  */
	 public Zielkompetenz(Zielkompetenz zielkompetenz)
	 {
	 	// Copies the persisted fields, the flag, the object list and the SQL text from the source;
	 	// the remark, rating, semester flag, acceptance flag and parent keep their defaults. The
	 	// source's deleted value, ID, SQL statement, table name and name must be non-null, because
	 	// new String(...) is called on each of them.
	 	super();
	 	setDeleted(new String(zielkompetenz.getDeleted()));
	 	// setFlag is overridden, so this call also runs the statement building below with the
	 	// fields copied so far (only deleted). The source's statement text is applied afterwards
	 	// by setSQLStatement.
	 	setFlag(new Integer(zielkompetenz.getFlag()).intValue());
	 	setID(new String(zielkompetenz.getID()));
	 	setLastchange(zielkompetenz.getLastchange());
	    // The new Vector holds the same element objects as the source list, not copies of them.
	    setObjects(new Vector<Zielkompetenz>(zielkompetenz.getObjects()));
	    setSQLStatement(new String(zielkompetenz.getSQLStatement()));
	    setTableName(new String(zielkompetenz.getTableName()));
	    setZielkompetenzname(new String(zielkompetenz.getZielkompetenzname()));

	 }
	
    /**
     * Initialisiert alle Attribute.	
     * Parameter zielkompetenzname.
     * Parameter lastchange.
     * Parameter deleted.
     */
    public Zielkompetenz(
        String id,
    	String zielkompetenzname, 
    	String lastchange, 
    	String deleted)
    {
        super(id, "zielkompetenz");
        this.zielkompetenzname = zielkompetenzname;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }
    
    /**
     * Method setFlag.
     * @param flag
     */
    public void setFlag(int flag)
    {
        // The flag is stored first; the statement text is then built from the current field
        // values, so the fields must be set before this call.
        super.setFlag(flag);
        
        
        if(flag == NEW_FLAG) // Einfügen
        {
            // Only the name is inserted; the key and the other columns are left to the table.
            super.addStatement("INSERT INTO " +
                 tableName +
                 " (Zielkompetenzname)" +
                 " VALUES ('" + 
                 escapeSql(this.zielkompetenzname) + "')" +
                 ";", true); 
        } else if(flag == GET_FLAG) // Auswählen
		{
			// Reads every zielkompetenz row, including rows marked deleted, and ignores this
			// object's fields because there is no WHERE clause.
			super.addStatement("SELECT "+
							"zielkompetenz.zielkompetenzid, "+
							"zielkompetenz.zielkompetenzname, "+
							"zielkompetenz.lastchange, "+
							"zielkompetenz.deleted FROM "+
							"zielkompetenz;", true);
		} else if(flag == UPDATE_FLAG) // Ändern
		{
			// Rewrites all columns, including the key, and finds the row by getID(); the id is
			// written unquoted.
			super.addStatement("UPDATE "
								+ tableName
								+ " SET "
								+ "zielkompetenzid = " + this.id + ", "
								+ "Zielkompetenzname = '" + escapeSql(this.zielkompetenzname) + "', "
								+ "Lastchange = '" + escapeSql(this.lastchange) + "', "
								+ "Deleted = '" + escapeSql(this.deleted) + "'"									
								+ " WHERE zielkompetenzID = "
								+ this.getID()
								+ ";", true);
		} else if(flag == DELETE_FLAG) // Löschen
		{
			super.addStatement("DELETE FROM "
							+ tableName
							+ " WHERE zielkompetenzID = "
							+ this.getID()
							+ ";", true);
		}
    }
    
    /**
     * Doubles backslashes and then single quotes, so Team'arbeit becomes Team''arbeit; null is
     * returned as null.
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
     * Returns the sIZEOFZIELKOMPETENZNAME.
     * @return int
     */
    public static int getZielkompetenznameAttributeSize()
    {
        return 100;
    }

    /**
     * Sets the zielkompetenzname.
     * Parameter zielkompetenzname
     */
    public void setZielkompetenzname(String zielkompetenzname)
    {
        this.zielkompetenzname = zielkompetenzname;
    }

    /**
     * Returns the zielkompetenzname.
     * @return String
     */
    public String getZielkompetenzname()
    {
        return zielkompetenzname;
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
     * Returns the bildungsberichtBemerkung.
     * @return String
     */
    public String getBildungsberichtBemerkung()
    {
        return bildungsberichtBemerkung;
    }

    /**
     * Sets the bildungsberichtBemerkung.
     * Parameter bildungsberichtBemerkung
     */
    public void setBildungsberichtBemerkung(String bildungsberichtBemerkung)
    {
        this.bildungsberichtBemerkung = bildungsberichtBemerkung;
    }
    
    /** 
     * Sets the value of the class variables to the values in the ResultSet.
     * Parameter resultSet The ResultSet as it came from the server, containing all the requested fields.
     * Throws DaldaDexException in case of an exception.
     * Throws Exception in case of an exception.
     */
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception
    {  
    	// Clears old results, then appends one new Zielkompetenz per row to vecXSOS. All four
    	// columns are kept as strings, so no parsing can fail here.
    	getObjects().removeAllElements();
		
		boolean dataNotFound = true;
        try
        {       
        	String zielkompetenzid, zielkompetenzZielkompetenzname, zielkompetenzLastchange, zielkompetenzDeleted;
            while(rs.next())
            {
                zielkompetenzid = rs.getString("zielkompetenzid");
                zielkompetenzZielkompetenzname = rs.getString("Zielkompetenzname");
				
				zielkompetenzLastchange = rs.getString("Lastchange");
				zielkompetenzDeleted = rs.getString("Deleted");
                vecXSOS.add(new Zielkompetenz(zielkompetenzid,zielkompetenzZielkompetenzname,zielkompetenzLastchange,zielkompetenzDeleted));
                dataNotFound = false;
            }
            
            // An empty result sets this object's ID to null.
            if(dataNotFound) super.setID(null);
            
            
            // With exactly one row, its values replace this object's fields and vecXSOS becomes
            // null, so the result is read from the fields, not the list. With several rows, the
            // fields stay as they were.
            if(vecXSOS.size() == 1) /* Man bekommt nur ein Zielkompetenz zurück */ 
            {	
            	Zielkompetenz tempZielkompetenz = vecXSOS.get(0);
				id =  tempZielkompetenz.getID();
				zielkompetenzname = tempZielkompetenz.getZielkompetenzname();
				
				lastchange = tempZielkompetenz.getLastchange();
				deleted = tempZielkompetenz.getDeleted();
				vecXSOS = null;
            }
        } catch(Exception exc)
        {
            // Errors go to standard output rather than the logger and are then rethrown.
            System.out.println("Fehler Zielkompetenz.setResponse(): " + this.getClass().getName()+": "+exc.toString());
            throw exc;
        }
    }
    
	/**
	 * @see java.lang.Object#equals(Object)
	 * @see ch.daldadex.together.xsos.system.XSOS#getID()
	 */
	public boolean equals(Object obj)
	{
		// Only Zielkompetenz arguments are compared, by ID, and two null IDs count as equal;
		// anything else uses the superclass.
		if (obj instanceof XSOS && obj instanceof Zielkompetenz){
			String otherID = ((Zielkompetenz) obj).getID();
			return (getID() == null ? otherID == null : getID().equals(otherID));
		} else {
			return super.equals(obj);
		}
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		// Hashes the same ID that equals compares and uses 0 for a null ID, so objects that are
		// equal get the same hash in sets and maps.
		return getID() == null ? 0 : getID().hashCode();
	}
	
	/**
	 * @see java.lang.Object#toString()
	 * @see ch.daldadex.together.xsos.system.XSOS#getID()
	 */
	public String toString()
	{
		// Example: ID "3" and name "Teamarbeit" give "3 - Teamarbeit".
		return this.getID() +  " - " + this.getZielkompetenzname();
	}
    /**
     * Return ein Zielkompetenz
     * @throws SQLException
     * @throws NullPointerException
     * @param rs
     * @return Zielkompetenz
     */
    public static Zielkompetenz getZielkompetenzFromResultSet(ResultSet rs) throws SQLException
    {
		try		
		{
			// Reads the row the cursor is on without calling next(), so the caller must position
			// the ResultSet first; the column names here are lower case.
			String zielKompetenzid = rs.getString("zielkompetenzid");
			String zielKompetenzName = rs.getString("zielkompetenzname");
			String zielKompetenzLastChange = rs.getString("lastchange");
			String zielKompetenzDeleted = rs.getString("deleted");
			Zielkompetenz zielkompetenz = new Zielkompetenz();
			zielkompetenz.setID(zielKompetenzid);
			zielkompetenz.setZielkompetenzname(zielKompetenzName);
			zielkompetenz.setLastchange(zielKompetenzLastChange);
			zielkompetenz.setDeleted(zielKompetenzDeleted);
			return zielkompetenz;
		} catch (NullPointerException exception)
		{
			// A null ResultSet leads here. The exception is logged at ERROR and rethrown, and SQL
			// errors below are handled the same way.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Zielkompetenz.class, "Objekt war null!", exception);
			throw exception;
		} 
		catch (SQLException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Zielkompetenz.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
    }
    
    /**
     * Gibt die Bewertung fuer den Bildungsbericht wider.
     * 
     * @return Die Bewertung fuer den Bildungsbericht, standardmaessig -1.
     */
    public int getBewertungBildungsbericht()
    {
		// Returns -1 until setBewertungBildungsbericht stores a rating.
		return bewertungBildungsbericht;
    }
    /**
     * setBewertungBildungsbericht method comment.
     * 
     * @param aBewertungBildungsbericht
     *            The bewertungBildungsbericht to set.
     */
    public void setBewertungBildungsbericht(int aBewertungBildungsbericht)
    {
		bewertungBildungsbericht = aBewertungBildungsbericht;
    }

    /**
     * getIsOldSemester method comment.
     * 
     * @return boolean Returns the isOldSemester.
     */
    public boolean getIsOldSemester()
    {
	return isOldSemester;
    }

    /**
     * setOldSemester method comment.
     * 
     * @param aIsOldSemester
     *            true = from old semester<br>false = actual semester
     */
    public void setIsOldSemester(boolean aIsOldSemester)
    {
	isOldSemester = aIsOldSemester;
    }

    /**
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getDisplayName()
     */
    public String getDisplayName()
    {
	// The tree shows the Zielkompetenz name as the node's label.
	return getZielkompetenzname();
    }

    /**
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getChild(int)
     */
    public DaldaDexTreeChild getChild(int index)
    {
	// This node never has children: the child lookups return null or 0 and isLeaf returns true.
	return null;
    }

    /**
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getChildCount()
     */
    public int getChildCount()
    {
	return 0;
    }

    /**
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getIndexOfChild(java.lang.Object)
     */
    public int getIndexOfChild(Object child)
    {
	return 0;
    }

    /**
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#isLeaf()
     */
    public boolean isLeaf()
    {
	return true;
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.TreeNode#getChildAt(int)
     */
    public TreeNode getChildAt(int childIndex)
    {
        return null;
    }
    /* (non-Javadoc)
     * @see javax.swing.tree.TreeNode#getParent()
     */
    public TreeNode getParent()
    {
        return parent;
    }
    /* (non-Javadoc)
     * @see javax.swing.tree.TreeNode#getIndex(javax.swing.tree.TreeNode)
     */
    public int getIndex(TreeNode node)
    {
        return 0;
    }
    /* (non-Javadoc)
     * @see javax.swing.tree.TreeNode#getAllowsChildren()
     */
    public boolean getAllowsChildren()
    {
        return false;
    }
    /* (non-Javadoc)
     * @see javax.swing.tree.TreeNode#children()
     */
    public Enumeration children()
    {
        // children() returns null, so callers that iterate over the children must check for null
        // first.
        return null;
    }

    /**
     * Stores the parent that getParent reports; nothing else in this class sets it.
     */
    public void setParent(TreeNode parent)
    {
        this.parent = parent;
    }

    /**
     * @return Returns the zielAkzeptiert.
     */
    public boolean isZielAkzeptiert()
    {
        // Starts as false, and only setZielAkzeptiert changes it.
        return zielAkzeptiert;
    }
    /**
     * @param aZielAkzeptiert The zielAkzeptiert to set.
     */
    public void setZielAkzeptiert(boolean aZielAkzeptiert)
    {
        zielAkzeptiert = aZielAkzeptiert;
    }
}
