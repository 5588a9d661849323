/*
 * Holds one subject area of the fachgebiet table with its code, name and remarks, plus a level
 * that exists only in memory. setFlag queues an INSERT, UPDATE or DELETE built from the fields and
 * the inherited table name. setResponse reads rows into the inherited vecXSOS list and skips every
 * row whose name is ROOT in any letter case. It then collapses a single remaining row into this
 * object. Equality depends on the code and the name, not on the database ID.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * XSOS-Klasse fuer das Fachgebiet
 * 
 */
public class Fachgebiet extends AbstractXSOS<Fachgebiet>
{
	/** Name des Wurzel-Fachgebiets, wird beim Einlesen uebersprungen */
	public static final String ROOT = "ROOT";
	/** Fachgebiet ID */
	private String idfachgebiet;
	/** Fachgebiet Name */
	private String fachgebietname;
	/** Fachgebiet Bemerkungen */
	private String fachgebietbemerkungen;
	/** Level in der Fachgebietliste */
	private int level;
	
	/**
	 * Das Objekt Fachgebiet wird erzeugt
	 */
	public Fachgebiet()
	{
		// Starts with ID "-1" and empty strings; level stays 0 because no constructor sets it.
		this("-1", "", "", "");
	}
	
	/**
	 * Das Objekt Fachgebiet wird erzeugt
	 * @param id ID des Objekts Fachgebiet
	 * @param idfachgebiet ID des Fachgebiet
	 * @param fachgebietname Fachgebietname
	 * @param fachgebietbemerkungen Fachgebietbemerkungen
	 */
	public Fachgebiet(String id, String idfachgebiet, String fachgebietname, String fachgebietbemerkungen)
	{
		// The table name "fachgebiet" given here is what setFlag later reads through the inherited
		// tableName.
		super(id, "fachgebiet");
		this.idfachgebiet = idfachgebiet;
		this.fachgebietname = fachgebietname;
		this.fachgebietbemerkungen = fachgebietbemerkungen;
	}
	
	/**
	 * Je nach Flag wird ein SQL-Statement erzeugt, das das Objekt Fachgebiet
	 * in der Datenbank anlegt (3), aendert (4) oder loescht (5).
	 * 
	 * @param flag Flag
	 */
	public void setFlag(int flag)
	{
		super.setFlag(flag);
		if (flag == NEW_FLAG)
		{
			// All three text values are quoted and escaped; the database ID is not part of the
			// insert.
			super.addStatement("INSERT INTO " + tableName + " ("
					+ "idfachgebiet, "
		            + "fachgebietname, "
		            + "fachgebietbemerkungen) VALUES ('"
		            + escapeSql(idfachgebiet) + "', '"
		            + escapeSql(fachgebietname) + "', '"
		            + escapeSql(fachgebietbemerkungen) + "')" + ";", true);
		}
		else if (flag == UPDATE_FLAG)
		{
			// Writes the id field into fachgebietid and matches the row on getID(); both are
			// unquoted, so the ID must be numeric text.
			super.addStatement("UPDATE " + tableName + " SET "
					+ "fachgebietid = " + id + ", "
					+ "idfachgebiet = '" + escapeSql(idfachgebiet) + "', "
		            + "fachgebietname = '" + escapeSql(fachgebietname) + "', "
		            + "fachgebietbemerkungen = '" + escapeSql(fachgebietbemerkungen) + "'"
					+ " WHERE "
		            + "fachgebietid = " + getID() + ";", true);
		}
		else if(flag == DELETE_FLAG)
		{
			// Matches on the ID alone; the text fields take no part.
			super.addStatement("DELETE FROM " + tableName + " WHERE "
		            + "fachgebietid = " + getID() + ";", true);
		}
	}
	
	/**
	 * Maskiert einen Text fuer die Verwendung in einem SQL-Zeichenkettenliteral
	 * @param value Text
	 * @return maskierter Text
	 */
	private static String escapeSql(String value)
	{
		// A null value becomes the text null; backslashes and single quotes are doubled, so a'b
		// becomes a''b.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Laenge des Attributs Fachgebiet ID zurueckgeben
	 * 
	 * @return Laenge des Attributs
	 */
	public int getIdfachgebietAttributeSize()
	{
		// Not static, unlike the size methods in Fach, so an instance is needed to read this
		// length.
		return 20;
	}
	
	/**
	 * Setzen der ID des Fachgebiets
	 * 
	 * @param idfachgebiet ID des Fachgebiets
	 */
	public void setIdfachgebiet(String idfachgebiet)
	{
		this.idfachgebiet = idfachgebiet;
	}

	/**
	 * Liefert die ID des Fachgebiets
	 * @return ID des Fachgebiets
	 */
	public String getIdfachgebiet()
	{
		return idfachgebiet;
	}
	
	/**
	 * Laenge des Attributs Fachgebietname zurueckgeben
	 * 
	 * @return Laenge des Attributs
	 */
	public int getFachgebietnameAttributeSize()
	{
		return 100;
	}

	/**
	 * Setzt den Fachgebietnamen auf einen definierten Namen  
	 * @param fachgebietname Fachgebietname
	 */
	public void setFachgebietname(String fachgebietname)
	{
		this.fachgebietname = fachgebietname;
	}
	
	/**
	 * Liefert den Fachgebietnamen
	 * @return Der Fachgebietname
	 */
	public String getFachgebietname()
	{
		return fachgebietname;
	}
	
	/**
	 * Laenge des Attributs Fachgebietbemerkungen zurueckgeben
	 * 
	 * @return Laenge des Attributs
	 */
	public int getFachgebietbemerkungenAttributeSize()
	{
		return 1000;
	}

	/**
	 * Setzt die Bemerkungen des Fachgebiets  
	 * @param fachgebietbemerkungen Fachgebietbemerkungen
	 */
	public void setFachgebietbemerkungen(String fachgebietbemerkungen)
	{
		this.fachgebietbemerkungen = fachgebietbemerkungen;
	}
	
	/**
	 * Liefert die Bemerkungen des Fachgebiets
	 * @return Fachgebietbemerkungen 
	 */
	public String getFachgebietbemerkungen()
	{
		return fachgebietbemerkungen;
	}
	
	/**
	 * Response ergaenzt die Attribute dieser Klasse mit Daten vom Response (rs)
	 * @param rs Response
	 * @throws DaldaDexException
	 * @exception Exception
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Empties the inherited object list so that results from an earlier call are gone before
		// reading.
		getObjects().removeAllElements();
		String fachgebietid, fachgebietIdfachgebiet, fachgebietFachgebietname, fachgebietFachgebietbemerkungen;
		try
		{
			while(rs.next())
			{
				fachgebietid = rs.getString("fachgebietid");
				fachgebietIdfachgebiet = rs.getString("Idfachgebiet");
				fachgebietFachgebietname = rs.getString("Fachgebietname");
				fachgebietFachgebietbemerkungen = rs.getString("Fachgebietbemerkungen");
					
				// The ROOT row is dropped before counting, so ROOT plus one other row still counts
				// as a single row below; a row with a NULL name makes this call throw and ends in
				// the catch block.
				if(!fachgebietFachgebietname.equalsIgnoreCase(ROOT))
				{
					vecXSOS.add(new Fachgebiet(fachgebietid, fachgebietIdfachgebiet, fachgebietFachgebietname,
	                        fachgebietFachgebietbemerkungen));
				}
			}
			
			// With exactly one kept row, its fields are copied into this object, vecXSOS becomes
			// null and level is not touched; with no rows the ID is left as it was.
			if(vecXSOS.size() == 1)
			{
				Fachgebiet tempFachgebiet = vecXSOS.get(0);
				id = tempFachgebiet.getID();
				idfachgebiet = tempFachgebiet.getIdfachgebiet();
				fachgebietname = tempFachgebiet.getFachgebietname();
				fachgebietbemerkungen = tempFachgebiet.getFachgebietbemerkungen();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			/** Fehler ausgeben */
			System.out.println("Fehler Fachgebiet.setResponse(): " + getClass().getName() + ": " + exc.toString());
			// The error is printed and then rethrown, so the caller still receives it.
			throw exc;
		}
	}
	
	/**
	 * Vergleich von Objekten
	 * @return true wenn die Objekte gleich sind
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof Fachgebiet)
		{
			Fachgebiet fg = (Fachgebiet)obj;
			// The code must match exactly and the name ignoring case; two entries with different
			// database IDs but the same code and name count as equal.
			if (fg.getIdfachgebiet().equals(getIdfachgebiet()) && fg.getFachgebietname().equalsIgnoreCase(getFachgebietname()))
				return true;
			else
				return false;
		}
		// Any other type, null included, is unequal; the base class equals is never consulted
		// here.
		return false;
	}
	
	/**
	 * Objekt als String zurueckgeben
	 * 
	 * @return Gibt einen String zurück
	 */
	public String toString()
	{
		// Only the name is returned, so list displays show the name and it may be null.
		return fachgebietname;
	}
	
	/**
	 * Liefert die Tiefe in der Fachgebietliste
	 * @return Tiefe in der Liste
	 */
	public int getLevel() 
	{
		// Level is set only through setLevel; neither setFlag nor setResponse reads or fills it.
		return level;
	}
	
	/**
	 * Setzt die Level in der Liste
	 * @param level Tiefe in der Liste
	 */
	public void setLevel(int level) 
	{
		this.level = level;
	}
}
