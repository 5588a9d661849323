/*
 * Maps one row that pairs an idmodulplan with an idlehrberuf. setFlag turns this object, or the
 * list in vecXSOS, into SQL: a single or multi-row insert, a select or delete by idmodulplan, and
 * update or delete by ID. setResponse reads the reply back, using the flag field to tell the
 * two-column GET_BY_IDMODULPLAN select from full rows. A single returned row is merged into this
 * object and its list set to null. Several rows remain as separate instances in vecXSOS.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ModulplanlehrberufTableDefinition;

import java.sql.ResultSet;

import org.apache.log4j.Priority;

public class Modulplanlehrberuf extends AbstractXSOS<Modulplanlehrberuf> implements ModulplanlehrberufTableDefinition
{
	//ATTRIBUTE
	private int idmodulplan;
	private int idlehrberuf;
	private String lastchange;
	private String deleted;
	
	/**
	 * Flags added on top of the inherited ones and checked after NEW_FLAG. setResponse branches on
	 * GET_BY_IDMODULPLAN.
	 */
	public final static int NEW_MULTI_FLAG = 200;
	public final static int GET_BY_IDMODULPLAN = 201;
	public final static int DELETE_BY_MODULPLAN = 202;

	public Modulplanlehrberuf()
	{
		// These defaults remain in the idmodulplan, lastchange and deleted of rows built under
		// GET_BY_IDMODULPLAN, which set only the ID and idlehrberuf.
		this("-1", 0, 0, "", "");
	}

	public Modulplanlehrberuf(String id, int idmodulplan, int idlehrberuf, String lastchange, String deleted)
	{
		super(id, "MODULPLANLEHRBERUF");
		
		this.idmodulplan = idmodulplan;
		this.idlehrberuf = idlehrberuf;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	//XSOS
	public void setFlag (int flag)
	{
		super.setFlag(flag);
		if(flag==NEW_FLAG)
		{
			// Writes all four data columns, with lastchange and deleted inside single quotes.
			super.addStatement("INSERT INTO " + this.tableName + " (" + "Idmodulplan" + ", " + "Idlehrberuf" + ", " + "Lastchange" + ", " + "Deleted" + ") VALUES (" + idmodulplan + ", " + idlehrberuf + ", " + "'" + lastchange + "'" + ", " + "'" + deleted + "'" + ")" + ";", true);
		}
		else if(flag == NEW_MULTI_FLAG)
		{
			// Values come from vecXSOS, so the list must hold at least one element before this
			// flag is set, or IllegalArgumentException is thrown.
			if(vecXSOS == null || vecXSOS.size() <= 0)
			{
				throw new IllegalArgumentException("Beim Aufruf von setFlag mit dem Flag " 
						+ "NEW_MULTI_FLAG darf vecXSOS weder null noch leer sein.");
			}

			StringBuffer sqlStatement = new StringBuffer();
			
			sqlStatement.append("INSERT INTO ");
			sqlStatement.append("modulplanlehrberuf");
			sqlStatement.append("(");
			sqlStatement.append("idmodulplan");
			sqlStatement.append(", ");
			sqlStatement.append("idlehrberuf");
			sqlStatement.append(") ");
			sqlStatement.append("VALUES ");

			int counter = 0;
			
			// One tuple per element, with commas only between tuples. Elements (2, 8) and (2, 11)
			// produce INSERT INTO modulplanlehrberuf(idmodulplan, idlehrberuf) VALUES (2, 8),(2,
			// 11);
			for(Modulplanlehrberuf modulplanlehrberuf : vecXSOS)
			{
				if(counter > 0)
				{
					sqlStatement.append(",");
				}
				
				sqlStatement.append("(");
				sqlStatement.append(modulplanlehrberuf.getIdmodulplan());
				sqlStatement.append(", ");
				sqlStatement.append(modulplanlehrberuf.getIdlehrberuf());
				sqlStatement.append(")"); 
				
				counter++;
			}

			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);
		}
		else if (flag == GET_BY_IDMODULPLAN)
		{
		    // Fetches only the row ID and idlehrberuf for this object's idmodulplan. The matching
		    // branch in setResponse reads just these two columns.
		    StringBuffer sqlStatement = new StringBuffer();
            
		    sqlStatement.append("SELECT ");
		    sqlStatement.append("modulplanlehrberufid");
            sqlStatement.append(", ");
            sqlStatement.append("idlehrberuf");
		    sqlStatement.append(" FROM ");
		    sqlStatement.append("modulplanlehrberuf");
            sqlStatement.append(" WHERE ");
		    sqlStatement.append("idmodulplan");
            sqlStatement.append(" = ");
		    sqlStatement.append(idmodulplan);
            sqlStatement.append(";");
            
		    super.addStatement(sqlStatement.toString(), true);
		}
		else if (flag == DELETE_BY_MODULPLAN)
		{
			// Removes every row of this object's idmodulplan, so setIdmodulplan must come first.
			StringBuffer sqlStatement = new StringBuffer();
			
			sqlStatement.append("DELETE FROM ");
			sqlStatement.append("modulplanlehrberuf");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("idmodulplan");
			sqlStatement.append(" = ");
			sqlStatement.append(idmodulplan);
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);
		}
		else if(flag==UPDATE_FLAG)
		{
			// Every field is written back, the ID column included. The WHERE clause uses getID().
			super.addStatement("UPDATE " + this.tableName + " SET " + "modulplanlehrberufid" + " = " + id + ", " + "Idmodulplan" + " = " + idmodulplan + ", " + "Idlehrberuf" + " = " + idlehrberuf + ", " + "Lastchange" + " = " + "'" + lastchange + "'" + ", " + "Deleted" + " = " + "'" + deleted + "'" + " WHERE " + "modulplanlehrberufID" + " = " + getID() + ";", true);
		}
		else if(flag==DELETE_FLAG)
		{
			super.addStatement("DELETE FROM " + this.tableName + " WHERE " + "modulplanlehrberufID" + " = " + getID() + ";", true);
		}
	}
	
	//SQL (STMT)  
	public static int getIdmodulplanAttributeSize()
	{
		return 11;
	}
	
	public void setIdmodulplan(int idmodulplan)
	{
		this.idmodulplan = idmodulplan;
	}

	public int getIdmodulplan()
	{                                 
		return this.idmodulplan;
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
	public void setResponse(ResultSet resultSet) throws DaldaDexException, Exception 
	{
		// Clears the list from getObjects so that only rows of this response are collected.
		this.getObjects().removeAllElements();
			
		try 
		{
            // The select built for GET_BY_IDMODULPLAN has only two columns, so the full-row read
            // in the else branch cannot be used for it.
            if(this.flag == GET_BY_IDMODULPLAN)
            {
        		boolean dataNotFound = true;

                while(resultSet.next())
        		{
            		String modulplanlehrberufid = resultSet.getString("modulplanlehrberufid");
                    // getInt gives 0 for SQL NULL, so a missing idlehrberuf becomes 0 instead of
                    // failing.
                    int idLehrberuf = resultSet.getInt("idlehrberuf");
            		
                    Modulplanlehrberuf modulplanLehrberuf = new Modulplanlehrberuf();
                    modulplanLehrberuf.setID(modulplanlehrberufid);
                    modulplanLehrberuf.setIdlehrberuf(idLehrberuf);
                    
            		this.vecXSOS.add(modulplanLehrberuf);

        			dataNotFound = false;
        		}
        		
        		if (dataNotFound)
        		{
        			super.setID(null);
        		}
                
        		// A lone row gives this object its ID and idlehrberuf, while idmodulplan stays as
        		// queried. The list is then set to null.
        		if (this.vecXSOS.size() == 1)
        		{
                    Modulplanlehrberuf tempModulplanlehrberuf = vecXSOS.get(0);
                    
                    this.id = tempModulplanlehrberuf.getID();
                    this.idlehrberuf = tempModulplanlehrberuf.getIdlehrberuf();
                    
        			this.vecXSOS = null;
        		}
            }
            else
            {
                boolean dataNotFound = true;


                while(resultSet.next())
                {
                    String modulplanlehrberufid = resultSet.getString("modulplanlehrberufid");
                    String modulplanlehrberufIdmodulplan = resultSet.getString("idmodulplan");
                    String modulplanlehrberufIdlehrberuf = resultSet.getString("idlehrberuf");
                    String modulplanlehrberufLastchange = resultSet.getString("lastchange");
                    String modulplanlehrberufDeleted = resultSet.getString("deleted");
                    
                    // Integer.parseInt converts the key columns. A null or non-numeric value
                    // throws and is handled by the catch.
                    this.vecXSOS.add(new Modulplanlehrberuf(modulplanlehrberufid, Integer.parseInt(modulplanlehrberufIdmodulplan), Integer.parseInt(modulplanlehrberufIdlehrberuf), modulplanlehrberufLastchange, modulplanlehrberufDeleted));
                    dataNotFound = false;
                }
                
                if (dataNotFound)
                {
                    super.setID(null);
                }
                
                // Exactly one row is copied field by field into this object and the list dropped.
                // Zero rows leave the ID null, and several rows stay in the list.
                if (this.vecXSOS.size() == 1)
                {
                    Modulplanlehrberuf tempModulplanlehrberuf = vecXSOS.get(0);
                    
                    this.id = tempModulplanlehrberuf.getID();
                    this.idmodulplan = tempModulplanlehrberuf.getIdmodulplan();
                    this.idlehrberuf = tempModulplanlehrberuf.getIdlehrberuf();
                    this.lastchange = tempModulplanlehrberuf.getLastchange();
                    this.deleted = tempModulplanlehrberuf.getDeleted();
                    
                    this.vecXSOS = null;
                }
            }
		}
		catch (Exception exc) 
		{
			// The exception is logged and swallowed, so any rows read before it stay in the list.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Exception ist aufgetreten in der Methode " + "Modulplanlehrberuf" + ".setResponse()", exc);
		}
	}
	
	//EVENT  
	public boolean equals(Object aOther)
	{
		if(aOther instanceof XSOS)
		{
			// Any XSOS argument is cast to this class and compared by its ID string.
			return getID().equals((((Modulplanlehrberuf) aOther).getID()));
		}
		else
		{
			return super.equals(aOther);
		}
	}
	
	//DEBUG  
	public String toString()
	{
		// Debug text made from the ID, " - " and lastchange.
		return String.valueOf(getID()) + " - " + getLastchange();
	}
}
