/*
 * Holds one row of the MODULART table (a type name, a last-change text and a deletion mark) and
 * converts it to and from SQL. setFlag reads the current fields, escapes and quotes them with
 * sqlString, and queues an INSERT, UPDATE or DELETE through addStatement. setResponse works in
 * reverse: every result row becomes a Modulart in vecXSOS, and if exactly one row came back, its
 * values are copied into this object.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Dies ist die für die Datenbanktabelle "MODULART" codegenerierte XSOS-Klasse.
 */
public class Modulart extends AbstractXSOS<Modulart>
{

	/**
	 * getModulartnameAttributeSize reports 110, but the setter accepts a name of any length.
	 */
	private String modulartname;
	private String lastchange;
	private String deleted;

	
	/** Standardkonstruktor.
	 */
	public Modulart()
	{
		// Starts with ID "-1" and empty texts until a load or the setters fill it.
		this("-1","","","");
	}


	/**
	 * Erzeugt ein Objekt der Klasse Modulart. 
	 */
	public Modulart(String id, String modulartname, String lastchange, String deleted)
	{
		super(id, "MODULART");
		
		this.modulartname=modulartname;
		this.lastchange=lastchange;
		this.deleted=deleted;
	}

		
	public void setFlag(int flag)
	{
		// The superclass records the flag first. Any flag other than the three checked here adds
		// no statement.
		super.setFlag(flag);

		if(flag==NEW_FLAG)
		{
			//Insert
			super.addStatement("INSERT INTO "+tableName+" (Modulartname, Lastchange, Deleted) VALUES ('"+sqlString(modulartname)+"', '"+sqlString(lastchange)+"', '"+sqlString(deleted)+"')"+";",true);
		}
		else if(flag==UPDATE_FLAG)
		{
			//Update
			super.addStatement("UPDATE "+tableName+" SET modulartid = "+id+", Modulartname = '"+sqlString(modulartname)+"', Lastchange = '"+sqlString(lastchange)+"', Deleted = '"+sqlString(deleted)+"'"+" WHERE modulartID = "+getID()+";",true);
		}
		else if(flag==DELETE_FLAG)
		{
			//Delete
			super.addStatement("DELETE FROM "+tableName+" WHERE modulartID = "+getID()+";",true);
		}
	}


	private static String sqlString(String value)
	{
		// Doubles backslashes and single quotes, so Lab'Kurs becomes Lab''Kurs. Null is passed
		// through and ends up as the text null inside the quotes.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}


	/**
	 * Liefert die Groesse des Attributs modulartname.
	 * @return die Groesse des Attributs modulartname
	 */
	public static int getModulartnameAttributeSize()
	{
		return 110;
	}
	

	/**
	 * Setzt den Wert des Attributs modulartname
	 * @param modulartname Wert, welches das zu Attribut modulartname gesetzt wird. 
	 */
	public void setModulartname(String modulartname)
	{
		this.modulartname=modulartname;
	}
	
	/**
	 * Liefert die Modulart.
	 * @return Gibt die Modulart zurueck.
	 */
	public String getModulartname()
	{
		return modulartname;
	}


	/**
	 * Liefert die Groesse des Attributs lastchange.
	 * @return die Groesse des Attributs lastchange
	 */
	public static int getLastchangeAttributeSize()
	{
		return 19;
	}
	

	/**
	 * Setzt den Wert des Attributs lastchange
	 * @param lastchange Wert, welches das zu Attribut lastchange gesetzt wird. 
	 */
	public void setLastchange(String lastchange)
	{
		this.lastchange=lastchange;
	}
	
	/**
	 * Liefert das Datum und die Zeit der letzten Manipulation des Datensatzes.
	 * @return Gibt das Datum und die Zeit der letzten Manipulation des Datensatzes zurueck.
	 */
	public String getLastchange()
	{
		return lastchange;
	}


	/**
	 * Liefert die Groesse des Attributs deleted.
	 * @return die Groesse des Attributs deleted
	 */
	public static int getDeletedAttributeSize()
	{
		return 1;
	}
	

	/**
	 * Setzt den Wert des Attributs deleted
	 * @param deleted Wert, welches das zu Attribut deleted gesetzt wird. 
	 */
	public void setDeleted(String deleted)
	{
		this.deleted=deleted;
	}
	
	/**
	 * Liefert das Loeschkennzeichen einer Modulart.
	 * @return Gibt das Loeschkennzeichen einer Modulart zurueck.
	 */
	public String getDeleted()
	{
		return deleted;
	}


	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Old entries are removed before new rows are added.
		getObjects().removeAllElements();
		boolean dataNotFound = true;

		try
		{
			while(rs.next())
			{
				String modulartid = rs.getString("modulartid");
				String modulartModulartname = rs.getString("Modulartname");
				String modulartLastchange = rs.getString("Lastchange");
				String modulartDeleted = rs.getString("Deleted");
				vecXSOS.add(new Modulart(modulartid,modulartModulartname,modulartLastchange,modulartDeleted));
				dataNotFound = false;
			}
			
			// An empty result clears the ID to null.
			if(dataNotFound)
			{
				super.setID(null);
			}
			
			// With exactly one row, that row is copied into this object's fields and vecXSOS
			// becomes null. Two or more rows leave the fields untouched.
			if(vecXSOS.size()==1)
			{
				Modulart tempModulart = vecXSOS.get(0);
				id = tempModulart.getID();
				modulartname = tempModulart.getModulartname();
				lastchange = tempModulart.getLastchange();
				deleted = tempModulart.getDeleted();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			// Errors are printed but not rethrown, so any rows read before the error stay in the
			// list.
			System.out.println("Fehler Modulart.setResponse(): "+getClass().getName()+": "+exc.toString());
		}
	}


	public boolean equals(Object obj)
	{
		if (obj instanceof Modulart)
		{
			// Comparison uses the ID strings only. The ID of this object must not be null.
			return getID().equals(((Modulart)obj).getID());
		}
		else
		{
			return super.equals(obj);
		}
	}

	/**
	 * Textdarstellung aus ID und Modulartname.
	 */
	public String toString()
	{
		// For example, ID "2" and name "Pflicht" give "2 - Pflicht".
		return getID()+ " - " + getModulartname();
	}
}
