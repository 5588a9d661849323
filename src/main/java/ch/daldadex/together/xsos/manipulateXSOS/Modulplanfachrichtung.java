/*
 * Maps one row that pairs an idmodulplan with an idfachrichtung, and builds SQL for it through
 * setFlag. setFlag supports a single insert, a multi-row insert over vecXSOS, a select by
 * idmodulplan, a delete by idmodulplan, and update and delete by ID. Each branch builds one
 * statement and passes it to addStatement. setResponse then checks the flag field to pick how to
 * read the ResultSet, because the GET_BY_IDMODULPLAN select returns only two columns while other
 * reads expect five. In both paths a single row is folded back into this object and its list
 * dropped, while several rows stay in vecXSOS.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ModulplanfachrichtungTableDefinition;

import java.sql.ResultSet;

import org.apache.log4j.Priority;

public class Modulplanfachrichtung extends AbstractXSOS<Modulplanfachrichtung> implements ModulplanfachrichtungTableDefinition
{
	//ATTRIBUTE
	private int idmodulplan;
	private int idfachrichtung;
	private String lastchange;
	private String deleted;

    /**
     * Flags beyond the inherited ones, tested in setFlag after NEW_FLAG. setResponse relies on
     * GET_BY_IDMODULPLAN to read the narrower select.
     */
    public final static int NEW_MULTI_FLAG = 300;
	public final static int GET_BY_IDMODULPLAN = 301;
	public final static int DELETE_BY_MODULPLAN = 302;
	
	public Modulplanfachrichtung()
	{
		// Rows read under GET_BY_IDMODULPLAN keep idmodulplan 0 and the empty strings set here,
		// since only their ID and idfachrichtung are filled in.
		this("-1", 0, 0, "", "");
	}

	public Modulplanfachrichtung(String id, int idmodulplan, int idfachrichtung, String lastchange, String deleted)
	{
		super(id, "MODULPLANFACHRICHTUNG");
		
		this.idmodulplan = idmodulplan;
		this.idfachrichtung = idfachrichtung;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	//XSOS
	public void setFlag (int flag)
	{
		super.setFlag(flag);
		if(flag==NEW_FLAG)
		{
			// Unlike the multi-row insert, this also writes lastchange and deleted, quoted as
			// strings.
			super.addStatement("INSERT INTO " + this.tableName + " (" + "Idmodulplan" + ", " + "Idfachrichtung" + ", " + "Lastchange" + ", " + "Deleted" + ") VALUES (" + idmodulplan + ", " + idfachrichtung + ", " + "'" + lastchange + "'" + ", " + "'" + deleted + "'" + ")" + ";", true);
		}
        else if(flag == NEW_MULTI_FLAG)
        {
            // The multi-row insert takes its values from vecXSOS, not from this object's own
            // fields, so the list must be filled before setFlag is called.
            if(vecXSOS == null || vecXSOS.size() <= 0)
            {
                throw new IllegalArgumentException("Beim Aufruf von setFlag mit dem Flag " 
                                    + "NEW_MULTI_FLAG darf vecXSOS weder null noch leer sein.");
            }

            StringBuffer sqlStatement = new StringBuffer();
    
            sqlStatement.append("INSERT INTO ");
            sqlStatement.append("modulplanfachrichtung");
            sqlStatement.append("(");
            sqlStatement.append("idmodulplan");
            sqlStatement.append(", ");
            sqlStatement.append("idfachrichtung");
            sqlStatement.append(") ");
            sqlStatement.append("VALUES ");

            int counter = 0;

            // Each element adds one value tuple, with a comma before every tuple but the first.
            // Elements (5, 3) and (5, 7) give INSERT INTO modulplanfachrichtung(idmodulplan,
            // idfachrichtung) VALUES (5, 3),(5, 7);
            for(Modulplanfachrichtung modulplanfachrichtung : vecXSOS)
    		{
    			if(counter > 0)
    			{
    				sqlStatement.append(",");
    			}

                sqlStatement.append("(");
                sqlStatement.append(modulplanfachrichtung.getIdmodulplan());
                sqlStatement.append(", ");
                sqlStatement.append(modulplanfachrichtung.getIdfachrichtung());
                sqlStatement.append(")"); 

                counter++;
            }

            sqlStatement.append(";");
            
            super.addStatement(sqlStatement.toString(), true);
        }
        else if (flag == GET_BY_IDMODULPLAN)
        {
            // Selects only the row ID and idfachrichtung for this object's idmodulplan.
            // setResponse reads exactly those two columns when the flag is GET_BY_IDMODULPLAN.
            StringBuffer sqlStatement = new StringBuffer();
            
            sqlStatement.append("SELECT ");
            sqlStatement.append("modulplanfachrichtungid");
            sqlStatement.append(", ");
            sqlStatement.append("idfachrichtung");
            sqlStatement.append(" FROM ");
            sqlStatement.append("modulplanfachrichtung");
            sqlStatement.append(" WHERE ");
            sqlStatement.append("idmodulplan");
            sqlStatement.append(" = ");
            sqlStatement.append(idmodulplan);
            sqlStatement.append(";");
            
            super.addStatement(sqlStatement.toString(), true);
        }
        else if (flag == DELETE_BY_MODULPLAN)
        {
          // Deletes all rows with this object's idmodulplan, whatever their idfachrichtung.
          StringBuffer sqlStatement = new StringBuffer();
          
          sqlStatement.append("DELETE FROM ");
          sqlStatement.append("modulplanfachrichtung");
          sqlStatement.append(" WHERE ");
          sqlStatement.append("idmodulplan");
          sqlStatement.append(" = ");
          sqlStatement.append(idmodulplan);
          sqlStatement.append(";");
          
          super.addStatement(sqlStatement.toString(), true);
        }
		else if(flag==UPDATE_FLAG)
		{
			// Writes every field back, including the ID column itself, and matches the row by
			// getID().
			super.addStatement("UPDATE " + this.tableName + " SET " + "modulplanfachrichtungid" + " = " + id + ", " + "Idmodulplan" + " = " + idmodulplan + ", " + "Idfachrichtung" + " = " + idfachrichtung + ", " + "Lastchange" + " = " + "'" + lastchange + "'" + ", " + "Deleted" + " = " + "'" + deleted + "'" + " WHERE " + "modulplanfachrichtungID" + " = " + getID() + ";", true);
		}
		else if(flag==DELETE_FLAG)
		{
			super.addStatement("DELETE FROM " + this.tableName + " WHERE " + "modulplanfachrichtungID" + " = " + getID() + ";", true);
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

	public static int getIdfachrichtungAttributeSize()
	{
		return 11;
	}
	
	public void setIdfachrichtung(int idfachrichtung)
	{
		this.idfachrichtung = idfachrichtung;
	}

	public int getIdfachrichtung()
	{                                 
		return this.idfachrichtung;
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
		// Empties the list from getObjects so an earlier response leaves no rows behind.
		this.getObjects().removeAllElements();
			
		try 
		{    
            // This branch must match the statement that was sent. The GET_BY_IDMODULPLAN result
            // lacks the idmodulplan, lastchange and deleted columns, so the full read in the else
            // branch would throw on them.
            if(this.flag == GET_BY_IDMODULPLAN)
            {
                boolean dataNotFound = true;

                while(resultSet.next())
                {
                    String modulplanfachrichtungid = resultSet.getString("modulplanfachrichtungid");
                    // getInt returns 0 for SQL NULL, so a missing idfachrichtung becomes 0 here
                    // instead of raising an exception.
                    int idFachrichtung = resultSet.getInt("idfachrichtung");
                    
                    Modulplanfachrichtung modulplanFachrichtung = new Modulplanfachrichtung();
                    modulplanFachrichtung.setID(modulplanfachrichtungid);
                    modulplanFachrichtung.setIdfachrichtung(idFachrichtung);
                    
                    this.vecXSOS.add(modulplanFachrichtung);

                    dataNotFound = false;
                }
                
                if (dataNotFound)
                {
                    super.setID(null);
                }
                
                // With one row, only the ID and idfachrichtung are copied. idmodulplan keeps the
                // value the query was built from.
                if (this.vecXSOS.size() == 1)
                {
                    Modulplanfachrichtung tempModulplanFachrichtung = vecXSOS.get(0);
                    
                    this.id = tempModulplanFachrichtung.getID();
                    this.idfachrichtung = tempModulplanFachrichtung.getIdfachrichtung();
                    
                    // Dropping the list means a one-row result is read through this object's
                    // getters.
                    this.vecXSOS = null;
                }
            }
            else
            {
                boolean dataNotFound = true;


                while(resultSet.next())
                {
                    String modulplanfachrichtungid = resultSet.getString("modulplanfachrichtungid");
                    String modulplanfachrichtungIdmodulplan = resultSet.getString("idmodulplan");
                    String modulplanfachrichtungIdfachrichtung = resultSet.getString("idfachrichtung");
                    String modulplanfachrichtungLastchange = resultSet.getString("lastchange");
                    String modulplanfachrichtungDeleted = resultSet.getString("deleted");
                    
                    // Integer.parseInt turns the string columns into keys. A null or non-numeric
                    // value throws, and control passes to the catch.
                    this.vecXSOS.add(new Modulplanfachrichtung(modulplanfachrichtungid, Integer.parseInt(modulplanfachrichtungIdmodulplan), Integer.parseInt(modulplanfachrichtungIdfachrichtung), modulplanfachrichtungLastchange, modulplanfachrichtungDeleted));
                    dataNotFound = false;
                }
                
                if (dataNotFound)
                {
                    super.setID(null);
                }
                
                // With one row, all five fields are copied in and the list is set to null. With
                // several rows, this object's fields keep their previous values.
                if (this.vecXSOS.size() == 1)
                {
                    Modulplanfachrichtung tempModulplanfachrichtung = vecXSOS.get(0);
                    
                    this.id = tempModulplanfachrichtung.getID();
                    this.idmodulplan = tempModulplanfachrichtung.getIdmodulplan();
                    this.idfachrichtung = tempModulplanfachrichtung.getIdfachrichtung();
                    this.lastchange = tempModulplanfachrichtung.getLastchange();
                    this.deleted = tempModulplanfachrichtung.getDeleted();
                    
                    this.vecXSOS = null;
                }
            }
		}
		catch (Exception exc) 
		{
			// Errors are logged, not rethrown, so rows added before the failure stay in the list.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Exception ist aufgetreten in der Methode " + "Modulplanfachrichtung" + ".setResponse()", exc);
		}
	}
	
	//EVENT  
	public boolean equals(Object aOther)
	{
		if(aOther instanceof XSOS)
		{
			// Any XSOS argument is cast to this class and compared by its ID string.
			return getID().equals((((Modulplanfachrichtung) aOther).getID()));
		}
		else
		{
			return super.equals(aOther);
		}
	}
	
	//DEBUG  
	public String toString()
	{
		// ID and lastchange joined by " - ".
		return String.valueOf(getID()) + " - " + getLastchange();
	}
}
