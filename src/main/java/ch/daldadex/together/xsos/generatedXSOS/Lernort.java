/*
 * Holds one row of the LERNORT table (a name, a last-change text and a deletion mark) and converts
 * it to and from SQL. Setters only change fields. setFlag reads the fields at the moment it is
 * called and builds an INSERT, UPDATE or DELETE string for addStatement, so set the fields before
 * the flag. setResponse goes the other way: it turns every result row into a new Lernort in
 * vecXSOS, and if there is exactly one row it also copies that row into this object.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Dies ist die für die Datenbanktabelle "LERNORT" codegenerierte XSOS-Klasse.
 */
public class Lernort extends AbstractXSOS<Lernort>
{

	/**
	 * Reported as 30 by getLernortsnameAttributeSize, but neither the setter nor setFlag checks
	 * the length.
	 */
	private String lernortsname;
	private String lastchange;
	private String deleted;

	
	/** Standardkonstruktor.
	 */
	public Lernort()
	{
		// A fresh object has ID "-1", so a DELETE flag set before any load ends in "WHERE
		// lernortID = -1".
		this("-1","","","");
	}


	/**
	 * Erzeugt ein Objekt der Klasse Lernort. 
	 */
	public Lernort(String id, String lernortsname, String lastchange, String deleted)
	{
		super(id, "LERNORT");
		
		this.lernortsname=lernortsname;
		this.lastchange=lastchange;
		this.deleted=deleted;
	}

		
	public void setFlag(int flag)
	{
		// The superclass gets the flag first. Only the three known flags add SQL; any other value
		// adds nothing. Later setter calls do not change a statement that has already been queued.
		super.setFlag(flag);

		if(flag==NEW_FLAG)
		{
			//Insert
			super.addStatement("INSERT INTO "+tableName+" (Lernortsname, Lastchange, Deleted) VALUES ('"+sqlString(lernortsname)+"', '"+sqlString(lastchange)+"', '"+sqlString(deleted)+"')"+";",true);
		}
		else if(flag==UPDATE_FLAG)
		{
			//Update
			super.addStatement("UPDATE "+tableName+" SET lernortid = "+id+", Lernortsname = '"+sqlString(lernortsname)+"', Lastchange = '"+sqlString(lastchange)+"', Deleted = '"+sqlString(deleted)+"'"+" WHERE lernortID = "+getID()+";",true);
		}
		else if(flag==DELETE_FLAG)
		{
			//Delete
			super.addStatement("DELETE FROM "+tableName+" WHERE lernortID = "+getID()+";",true);
		}
	}


	private static String sqlString(String value)
	{
		// Doubles backslashes and single quotes, so O'Brien becomes O''Brien. Null is returned as
		// null, and the callers then concatenate it as the text null between the quotes.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}


	/**
	 * Liefert die Groesse des Attributs lernortsname.
	 * @return die Groesse des Attributs lernortsname
	 */
	public static int getLernortsnameAttributeSize()
	{
		return 30;
	}
	

	/**
	 * Setzt den Wert des Attributs lernortsname
	 * @param lernortsname Wert, welches das zu Attribut lernortsname gesetzt wird. 
	 */
	public void setLernortsname(String lernortsname)
	{
		this.lernortsname=lernortsname;
	}
	
	/**
	 * Liefert den Name eines Lernortes.
	 * @return Gibt den Name eines Lernortes zurueck.
	 */
	public String getLernortsname()
	{
		return lernortsname;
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
	 * Liefert das Loeschkennzeichen eines Lernortes.
	 * @return Gibt das Loeschkennzeichen eines Lernortes zurueck.
	 */
	public String getDeleted()
	{
		return deleted;
	}


	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Empties the object list first, so only rows from this result set end up in it.
		getObjects().removeAllElements();
		boolean dataNotFound = true;

		try
		{
			while(rs.next())
			{
				String lernortid = rs.getString("lernortid");
				String lernortLernortsname = rs.getString("Lernortsname");
				String lernortLastchange = rs.getString("Lastchange");
				String lernortDeleted = rs.getString("Deleted");
				vecXSOS.add(new Lernort(lernortid,lernortLernortsname,lernortLastchange,lernortDeleted));
				dataNotFound = false;
			}
			
			// With no rows, setID(null) leaves this object without an ID, which equals and
			// toString then work with.
			if(dataNotFound)
			{
				super.setID(null);
			}
			
			// With exactly one row, that row's values overwrite this object's fields and vecXSOS
			// becomes null. With two or more rows, this object's fields are left unchanged.
			if(vecXSOS.size()==1)
			{
				Lernort tempLernort = vecXSOS.get(0);
				id = tempLernort.getID();
				lernortsname = tempLernort.getLernortsname();
				lastchange = tempLernort.getLastchange();
				deleted = tempLernort.getDeleted();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			// Exceptions are printed but not rethrown, so rows added before the failure stay in
			// vecXSOS.
			System.out.println("Fehler Lernort.setResponse(): "+getClass().getName()+": "+exc.toString());
		}
	}


	public boolean equals(Object obj)
	{
		if (obj instanceof Lernort)
		{
			// Objects match on their ID strings alone. This object's getID() must not be null.
			return getID().equals(((Lernort)obj).getID());
		}
		else
		{
			return super.equals(obj);
		}
	}

	/**
	 * Textdarstellung aus ID und Lernortsname.
	 */
	public String toString()
	{
		// For example, ID "7" and name "Aula" give "7 - Aula".
		return getID()+ " - " + getLernortsname();
	}
}
