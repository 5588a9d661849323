/*
 * Holds one row of the MODULGRUPPIERUNG table, which pairs a module-element number with a
 * module-template number, and converts it to and from SQL. All columns are ints, so setFlag
 * concatenates them unquoted and needs no escaping when it builds the INSERT, UPDATE or DELETE for
 * addStatement. setResponse parses both columns with Integer.parseInt, collects the rows in
 * vecXSOS and adopts the row when exactly one came back.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Dies ist die für die Datenbanktabelle "MODULGRUPPIERUNG" codegenerierte XSOS-Klasse.
 */
public class Modulgruppierung extends AbstractXSOS<Modulgruppierung>
{

	private int idmodulelement;
	private int idmodulvorlage;

	
	/** Standardkonstruktor.
	 */
	public Modulgruppierung()
	{
		// The defaults are ID "-1" and 0 for both references.
		this("-1",0,0);
	}


	/**
	 * Erzeugt ein Objekt der Klasse Modulgruppierung. 
	 */
	public Modulgruppierung(String id, int idmodulelement, int idmodulvorlage)
	{
		super(id, "MODULGRUPPIERUNG");
		
		this.idmodulelement=idmodulelement;
		this.idmodulvorlage=idmodulvorlage;
	}

		
	public void setFlag(int flag)
	{
		// The flag goes to the superclass first. The statement uses the int values as they are
		// now, so for example element 5 and template 9 give "VALUES (5, 9);".
		super.setFlag(flag);

		if(flag==NEW_FLAG)
		{
			//Insert
			super.addStatement("INSERT INTO "+tableName+" (Idmodulelement, Idmodulvorlage) VALUES ("+idmodulelement+", "+idmodulvorlage+")"+";",true);
		}
		else if(flag==UPDATE_FLAG)
		{
			//Update
			super.addStatement("UPDATE "+tableName+" SET modulgruppierungid = "+id+", Idmodulelement = "+idmodulelement+", Idmodulvorlage = "+idmodulvorlage+" WHERE modulgruppierungID = "+getID()+";",true);
		}
		else if(flag==DELETE_FLAG)
		{
			//Delete
			super.addStatement("DELETE FROM "+tableName+" WHERE modulgruppierungID = "+getID()+";",true);
		}
	}


	/**
	 * Liefert die Groesse des Attributs idmodulelement.
	 * @return die Groesse des Attributs idmodulelement
	 */
	public static int getIdmodulelementAttributeSize()
	{
		// Both references report 11, but any int value is accepted.
		return 11;
	}
	

	/**
	 * Setzt den Wert des Attributs idmodulelement
	 * @param idmodulelement Wert, welches das zu Attribut idmodulelement gesetzt wird. 
	 */
	public void setIdmodulelement(int idmodulelement)
	{
		this.idmodulelement=idmodulelement;
	}
	
	/**
	 * Liefert den ID eines Modulelements.
	 * @return Gibt den ID eines Modulelements zurueck.
	 */
	public int getIdmodulelement()
	{
		return idmodulelement;
	}


	/**
	 * Liefert die Groesse des Attributs idmodulvorlage.
	 * @return die Groesse des Attributs idmodulvorlage
	 */
	public static int getIdmodulvorlageAttributeSize()
	{
		return 11;
	}
	

	/**
	 * Setzt den Wert des Attributs idmodulvorlage
	 * @param idmodulvorlage Wert, welches das zu Attribut idmodulvorlage gesetzt wird. 
	 */
	public void setIdmodulvorlage(int idmodulvorlage)
	{
		this.idmodulvorlage=idmodulvorlage;
	}
	
	/**
	 * Liefert den ID einer Modulvorlage.
	 * @return Gibt den ID einer Modulvorlage zurueck.
	 */
	public int getIdmodulvorlage()
	{
		return idmodulvorlage;
	}


	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Clears the previous result list before reading.
		getObjects().removeAllElements();
		boolean dataNotFound = true;

		try
		{
			while(rs.next())
			{
				String modulgruppierungid = rs.getString("modulgruppierungid");
				String modulgruppierungIdmodulelement = rs.getString("Idmodulelement");
				String modulgruppierungIdmodulvorlage = rs.getString("Idmodulvorlage");
				// A null or non-numeric column makes Integer.parseInt throw. The loop then stops
				// inside the catch, and the earlier rows stay in the list.
				vecXSOS.add(new Modulgruppierung(modulgruppierungid,Integer.parseInt(modulgruppierungIdmodulelement),Integer.parseInt(modulgruppierungIdmodulvorlage)));
				dataNotFound = false;
			}
			
			if(dataNotFound)
			{
				// Without any row, the ID becomes null.
				super.setID(null);
			}
			
			// Exactly one row is copied into this object and vecXSOS is set to null. With more
			// rows, this object keeps its old values.
			if(vecXSOS.size()==1)
			{
				Modulgruppierung tempModulgruppierung = vecXSOS.get(0);
				id = tempModulgruppierung.getID();
				idmodulelement = tempModulgruppierung.getIdmodulelement();
				idmodulvorlage = tempModulgruppierung.getIdmodulvorlage();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			// The error is only printed, and the method returns normally.
			System.out.println("Fehler Modulgruppierung.setResponse(): "+getClass().getName()+": "+exc.toString());
		}
	}


	public boolean equals(Object obj)
	{
		if (obj instanceof Modulgruppierung)
		{
			// Groupings are equal when their IDs are equal. This object's ID must be non-null.
			return getID().equals(((Modulgruppierung)obj).getID());
		}
		else
		{
			return super.equals(obj);
		}
	}

	/**
	 * Textdarstellung aus ID und Modulelement-ID.
	 */
	public String toString()
	{
		// Shows the element number, for example "8 - 5".
		return getID()+ " - " + getIdmodulelement();
	}
}
