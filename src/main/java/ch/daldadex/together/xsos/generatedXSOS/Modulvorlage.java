/*
 * Holds one row of the MODULVORLAGE table (a template name, a capture-date text, an account number
 * and a module-plan number) and converts it to and from SQL. setFlag combines quoted,
 * sqlString-escaped text with unquoted ints into an INSERT, UPDATE or DELETE for addStatement,
 * using the field values at the time of the call. setResponse parses the two int columns, collects
 * every row in vecXSOS, and copies the row into this object when the result has exactly one row.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Dies ist die für die Datenbanktabelle "MODULVORLAGE" codegenerierte XSOS-Klasse.
 */
public class Modulvorlage extends AbstractXSOS<Modulvorlage>
{

	private String vorlagenname;
	private String erfassungsdatum;
	/**
	 * The int fields are written unquoted, while the two text fields are escaped and quoted.
	 */
	private int idaccount;
	private int idmodulplan;

	
	/** Standardkonstruktor.
	 */
	public Modulvorlage()
	{
		// A new template has ID "-1", empty texts and 0 for both references.
		this("-1","","",0,0);
	}


	/**
	 * Erzeugt ein Objekt der Klasse Modulvorlage. 
	 */
	public Modulvorlage(String id, String vorlagenname, String erfassungsdatum, int idaccount, int idmodulplan)
	{
		super(id, "MODULVORLAGE");
		
		this.vorlagenname=vorlagenname;
		this.erfassungsdatum=erfassungsdatum;
		this.idaccount=idaccount;
		this.idmodulplan=idmodulplan;
	}

		
	public void setFlag(int flag)
	{
		// The superclass records the flag first. Only NEW, UPDATE and DELETE produce SQL, built
		// from the fields as they are at this moment.
		super.setFlag(flag);

		if(flag==NEW_FLAG)
		{
			//Insert
			super.addStatement("INSERT INTO "+tableName+" (Vorlagenname, Erfassungsdatum, Idaccount, Idmodulplan) VALUES ('"+sqlString(vorlagenname)+"', '"+sqlString(erfassungsdatum)+"', "+idaccount+", "+idmodulplan+")"+";",true);
		}
		else if(flag==UPDATE_FLAG)
		{
			//Update
			super.addStatement("UPDATE "+tableName+" SET modulvorlageid = "+id+", Vorlagenname = '"+sqlString(vorlagenname)+"', Erfassungsdatum = '"+sqlString(erfassungsdatum)+"', Idaccount = "+idaccount+", Idmodulplan = "+idmodulplan+" WHERE modulvorlageID = "+getID()+";",true);
		}
		else if(flag==DELETE_FLAG)
		{
			//Delete
			super.addStatement("DELETE FROM "+tableName+" WHERE modulvorlageID = "+getID()+";",true);
		}
	}


	private static String sqlString(String value)
	{
		// For example, the template name Kurs 'A' becomes Kurs ''A'', and backslashes are doubled.
		// A null value comes back as null and is written as 'null'.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}


	/**
	 * Liefert die Groesse des Attributs vorlagenname.
	 * @return die Groesse des Attributs vorlagenname
	 */
	public static int getVorlagennameAttributeSize()
	{
		return 100;
	}
	

	/**
	 * Setzt den Wert des Attributs vorlagenname
	 * @param vorlagenname Wert, welches das zu Attribut vorlagenname gesetzt wird. 
	 */
	public void setVorlagenname(String vorlagenname)
	{
		this.vorlagenname=vorlagenname;
	}
	
	/**
	 * Liefert den Vorlagenname der Modulvorlage.
	 * @return Gibt den Vorlagenname der Modulvorlage zurueck.
	 */
	public String getVorlagenname()
	{
		return vorlagenname;
	}


	/**
	 * Liefert die Groesse des Attributs erfassungsdatum.
	 * @return die Groesse des Attributs erfassungsdatum
	 */
	public static int getErfassungsdatumAttributeSize()
	{
		// Reports 19 for the capture date, but the text is never checked against this size or any
		// date format.
		return 19;
	}
	

	/**
	 * Setzt den Wert des Attributs erfassungsdatum
	 * @param erfassungsdatum Wert, welches das zu Attribut erfassungsdatum gesetzt wird. 
	 */
	public void setErfassungsdatum(String erfassungsdatum)
	{
		this.erfassungsdatum=erfassungsdatum;
	}
	
	/**
	 * Liefert das Erfassungsdatum der Modulvorlage.
	 * @return Gibt das Erfassungsdatum der Modulvorlage zurueck.
	 */
	public String getErfassungsdatum()
	{
		return erfassungsdatum;
	}


	/**
	 * Liefert die Groesse des Attributs idaccount.
	 * @return die Groesse des Attributs idaccount
	 */
	public static int getIdaccountAttributeSize()
	{
		return 11;
	}
	

	/**
	 * Setzt den Wert des Attributs idaccount
	 * @param idaccount Wert, welches das zu Attribut idaccount gesetzt wird. 
	 */
	public void setIdaccount(int idaccount)
	{
		this.idaccount=idaccount;
	}
	
	/**
	 * Liefert den ID eines Accounts.
	 * @return Gibt den ID eines Accounts zurueck.
	 */
	public int getIdaccount()
	{
		return idaccount;
	}


	/**
	 * Liefert die Groesse des Attributs idmodulplan.
	 * @return die Groesse des Attributs idmodulplan
	 */
	public static int getIdmodulplanAttributeSize()
	{
		return 11;
	}
	

	/**
	 * Setzt den Wert des Attributs idmodulplan
	 * @param idmodulplan Wert, welches das zu Attribut idmodulplan gesetzt wird. 
	 */
	public void setIdmodulplan(int idmodulplan)
	{
		this.idmodulplan=idmodulplan;
	}
	
	/**
	 * Liefert den ID des Modulplans.
	 * @return Gibt den ID des Modulplans zurueck.
	 */
	public int getIdmodulplan()
	{
		return idmodulplan;
	}


	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Empties the object list so that only rows from this read are kept.
		getObjects().removeAllElements();
		boolean dataNotFound = true;

		try
		{
			while(rs.next())
			{
				String modulvorlageid = rs.getString("modulvorlageid");
				String modulvorlageVorlagenname = rs.getString("Vorlagenname");
				String modulvorlageErfassungsdatum = rs.getString("Erfassungsdatum");
				String modulvorlageIdaccount = rs.getString("Idaccount");
				String modulvorlageIdmodulplan = rs.getString("Idmodulplan");
				// Integer.parseInt throws for a null or non-numeric Idaccount or Idmodulplan. The
				// catch below then ends the loop, and the rows already added remain.
				vecXSOS.add(new Modulvorlage(modulvorlageid,modulvorlageVorlagenname,modulvorlageErfassungsdatum,Integer.parseInt(modulvorlageIdaccount),Integer.parseInt(modulvorlageIdmodulplan)));
				dataNotFound = false;
			}
			
			if(dataNotFound)
			{
				// With no rows, the ID is cleared to null.
				super.setID(null);
			}
			
			// With exactly one row, this object takes over its values and vecXSOS is set to null.
			// With several rows, only vecXSOS holds the data.
			if(vecXSOS.size()==1)
			{
				Modulvorlage tempModulvorlage = vecXSOS.get(0);
				id = tempModulvorlage.getID();
				vorlagenname = tempModulvorlage.getVorlagenname();
				erfassungsdatum = tempModulvorlage.getErfassungsdatum();
				idaccount = tempModulvorlage.getIdaccount();
				idmodulplan = tempModulvorlage.getIdmodulplan();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			// Errors are printed and then dropped, so the caller does not see the failure.
			System.out.println("Fehler Modulvorlage.setResponse(): "+getClass().getName()+": "+exc.toString());
		}
	}


	public boolean equals(Object obj)
	{
		if (obj instanceof Modulvorlage)
		{
			// Templates compare by ID string only. This object's ID must not be null.
			return getID().equals(((Modulvorlage)obj).getID());
		}
		else
		{
			return super.equals(obj);
		}
	}

	/**
	 * Textdarstellung aus ID und Vorlagenname.
	 */
	public String toString()
	{
		// For example, "11 - Grundkurs".
		return getID()+ " - " + getVorlagenname();
	}
}
