/*
 * Maps one row that pairs an idmodulelement with an idlehrberuf, and turns the object's state into
 * SQL. setFlag chooses the statement and hands it to addStatement: insert, update, delete by ID,
 * or delete every row of one idmodulelement. setResponse reads a ResultSet into a list of new
 * instances. When exactly one row arrives, setResponse copies it into this object and drops the
 * list.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ModulelementlehrberufTableDefinition;

import java.sql.ResultSet;

import org.apache.log4j.Priority;

public class Modulelementlehrberuf extends AbstractXSOS<Modulelementlehrberuf> implements ModulelementlehrberufTableDefinition
{
	//ATTRIBUTE
	private int idmodulelement;
	private int idlehrberuf;
	private String lastchange;
	private String deleted;
	
	/**
	 * Extra flag for setFlag. It is tested after the inherited flags, so if it equaled one of
	 * them, that earlier branch would run instead.
	 */
	public final static int DELETE_BY_IDMODULELEMENT_FLAG = 71;
	
	public Modulelementlehrberuf()
	{
		// Defaults are id "-1", both keys 0, and empty lastchange and deleted.
		this("-1", 0, 0, "", "");
	}

	public Modulelementlehrberuf(String id, int idmodulelement, int idlehrberuf, String lastchange, String deleted)
	{
		super(id, "MODULELEMENTLEHRBERUF");
		
		this.idmodulelement = idmodulelement;
		this.idlehrberuf = idlehrberuf;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	//XSOS
	public void setFlag (int flag)
	{
		// The superclass call runs for every flag. A flag that matches no branch below adds no
		// statement.
		super.setFlag(flag);
		if(flag==NEW_FLAG)
		{
			// Only the two key columns are written. With idmodulelement 4 and idlehrberuf 9 this
			// gives INSERT INTO modulelementlehrberuf(idmodulelement, idlehrberuf) VALUES (4, 9);
			super.addStatement("INSERT INTO " + "modulelementlehrberuf" + "(" + "idmodulelement" + ", " + "idlehrberuf" + ") " + "VALUES " + "(" + idmodulelement + ", " + idlehrberuf + ")" + ";", true);
		}
		else if(flag==UPDATE_FLAG)
		{
			// Int fields go in as bare literals and the two strings inside single quotes. The row
			// is chosen by getID().
			super.addStatement("UPDATE " + this.tableName + " SET " + "modulelementlehrberufid" + " = " + id + ", " + "Idmodulelement" + " = " + idmodulelement + ", " + "Idlehrberuf" + " = " + idlehrberuf + ", " + "Lastchange" + " = " + "'" + lastchange + "'" + ", " + "Deleted" + " = " + "'" + deleted + "'" + " WHERE " + "modulelementlehrberufID" + " = " + getID() + ";", true);
		}
		else if(flag==DELETE_FLAG)
		{
			super.addStatement("DELETE FROM " + this.tableName + " WHERE " + "modulelementlehrberufID" + " = " + getID() + ";", true);
		}
		else if(flag == DELETE_BY_IDMODULELEMENT_FLAG)
		{
		  // Removes every row that shares this object's idmodulelement, so setIdmodulelement must
		  // run before this flag is set.
		  super.addStatement("DELETE FROM " + this.tableName + " WHERE " + "idmodulelement" + " = " + getIdmodulelement() + ";", true);
		}
	}
	
	//SQL (STMT)  
	public static int getIdmodulelementAttributeSize()
	{
		return 11;
	}
	
	public void setIdmodulelement(int idmodulelement)
	{
		this.idmodulelement = idmodulelement;
	}

	public int getIdmodulelement()
	{                                 
		return this.idmodulelement;
	}

	public static int getIdlehrberufAttributeSize()
	{
		return 11;
	}
	
	public void setIdlehrberuf(int idlehrberuf)
	{
		this.idlehrberuf = idlehrberuf;
	}

	public int getIdlehrberuf()
	{                                 
		return this.idlehrberuf;
	}

	public static int getLastchangeAttributeSize()
	{
		return 19;
	}
	
	public void setLastchange(String lastchange)
	{
		this.lastchange = lastchange;
	}

	public String getLastchange()
	{                                 
		return this.lastchange;
	}

	public static int getDeletedAttributeSize()
	{
		return 1;
	}
	
    public void setDeleted(String deleted)
    {
        this.deleted = deleted;
    }

    public String getDeleted()
    {                                 
        return this.deleted;
    }

	//STREAM
	public void setResponse(ResultSet set) throws DaldaDexException, Exception 
	{
		// The list from getObjects is emptied first, so rows from an earlier response are not
		// kept.
		this.getObjects().removeAllElements();
			
		boolean dataNotFound = true;
		
		try 
		{
			while (set.next()) 
			{
        		String modulelementlehrberufid = set.getString("modulelementlehrberufid");
        		String modulelementlehrberufIdmodulelement = set.getString("Idmodulelement");
        		String modulelementlehrberufIdlehrberuf = set.getString("Idlehrberuf");
        		String modulelementlehrberufLastchange = set.getString("Lastchange");
        		String modulelementlehrberufDeleted = set.getString("Deleted");
        		
        		// Key columns are read as strings and passed through Integer.parseInt. A null or
        		// non-numeric value throws, and the catch below logs it.
        		this.vecXSOS.add(new Modulelementlehrberuf(modulelementlehrberufid, Integer.parseInt(modulelementlehrberufIdmodulelement), Integer.parseInt(modulelementlehrberufIdlehrberuf), modulelementlehrberufLastchange, modulelementlehrberufDeleted));

				dataNotFound = false;
			}
			
			if (dataNotFound)
			{
				// The ID becomes null when no row came back.
				super.setID(null);
			}
			
			// A single row is copied into this object and the list is set to null, so a one-row
			// result is read through the getters. With two or more rows, the list stays and the
			// fields keep their old values.
			if (this.vecXSOS.size() == 1)
			{
        Modulelementlehrberuf tempModulelementlehrberuf = vecXSOS.get(0);
        
        this.id = tempModulelementlehrberuf.getID();
        this.idmodulelement = tempModulelementlehrberuf.getIdmodulelement();
        this.idlehrberuf = tempModulelementlehrberuf.getIdlehrberuf();
        this.lastchange = tempModulelementlehrberuf.getLastchange();
        this.deleted = tempModulelementlehrberuf.getDeleted();
        
				this.vecXSOS = null;
			}
		}
		catch (Exception exc) 
		{
			// Exceptions are logged and not rethrown, so rows added before the failure stay in the
			// list.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Exception ist aufgetreten in der Methode " + "Modulelementlehrberuf" + ".setResponse()", exc);
		}
	}
	
	//EVENT  
	public boolean equals(Object aOther)
	{
		if(aOther instanceof XSOS)
		{
			// Any XSOS argument is cast to this class and compared by its ID string.
			return getID().equals((((Modulelementlehrberuf) aOther).getID()));
		}
		else
		{
			return super.equals(aOther);
		}
	}
	
	//DEBUG  
	public String toString()
	{
		// Joins the ID and lastchange, so ID 12 gives "12 - " followed by lastchange.
		return String.valueOf(getID()) + " - " + getLastchange();
	}
}
