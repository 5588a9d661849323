/*
 * Maps rows of the schulmodul table to objects and builds the SQL that reads, inserts, updates or
 * deletes them. A caller picks a flag through setFlag, which queues the matching statement built
 * from the current field values. setResponse turns a query result into a list of modules and, when
 * exactly one row came back, copies that row into this object. Text values pass through escapeSql
 * before they are placed in quotes.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Schulmodul extends AbstractXSOS<Schulmodul>
{
	private int modulnummer;
	private String modulname;
	private String version;
	private int lektionen;
	private int fachgebietct;
	private int notengebietct;

	/**
	 * Creates an empty module with id "-1" and zeroed fields, usable as a query template before
	 * setResponse fills it.
	 */
	public Schulmodul()
	{
		this("-1",0,"","",0,0,0);
	}

	public Schulmodul(String id, int modulnummer, String modulname, String version, int lektionen, int fachgebietct, int notengebietct)
	{
		super(id,"schulmodul");
		this.modulnummer = modulnummer;
		this.modulname = modulname;
		this.version = version;
		this.lektionen = lektionen;
		this.fachgebietct = fachgebietct;
		this.notengebietct = notengebietct;
	}
	
	/**
	 * Calls the base setFlag first so the flag is stored, then queues one statement for each known
	 * flag; an unknown flag queues nothing. Numeric fields are concatenated unquoted, and text
	 * fields are quoted after escaping.
	 */
	public void setFlag(int flag)
	{
		super.setFlag(flag);

		if(flag == GET_FLAG)
		{
			super.addStatement("SELECT * FROM "+ tableName,true);
		}
		else if(flag == NEW_FLAG)
		{
			// The id column is left out of the insert, so the database must supply schulmodulid.
			super.addStatement(	"INSERT INTO " + tableName +
								" (Modulnummer, Modulname, Version, Lektionen, Fachgebietct, Notengebietct) VALUES (" +
								modulnummer + ", '" + escapeSql(modulname) + "', '" + escapeSql(version) + "', " + lektionen + ", " +
								fachgebietct + ", " + notengebietct + ")" +
								";",true);
		}
		else if(flag == UPDATE_FLAG)
		{
			// Writes every column, including the id itself, and matches the row by the same id.
			super.addStatement(	"UPDATE " + tableName +
								" SET schulmodulid = " + this.id +
								", Modulnummer = " + modulnummer +
								", Modulname = '" + escapeSql(modulname) +
								"', Version = '" + escapeSql(version) +
								"', Lektionen = " + lektionen +
								", Fachgebietct = " + fachgebietct +
								", Notengebietct = " + notengebietct +
								" WHERE schulmodulid = " + this.getID() + ";",true);
		}
		else if(flag == DELETE_FLAG)
		{
			super.addStatement("DELETE FROM " + tableName + " WHERE schulmodulid = " + this.getID() + ";",true);
		}
	}
	
	/**
	 * Doubles each single quote so the value stays inside its SQL quotes, e.g. it's becomes it''s;
	 * null is returned unchanged and is then concatenated as the text null.
	 */
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Maps a ct code to a label: 11 to 14 give focused, basics, abu and bms, 0 gives none, and any
	 * other value returns null, which callers must handle.
	 */
	public static String getGradeDomain(int ctValue)
	{
		switch(ctValue)
		{
			// Werte ungleich 0 haben eine eigene Bezeichnung
			case 11: return "focused";
			case 12: return "basics";
			case 13: return "abu";
			case 14: return "bms";
			
			// Wert 0: kein Gebiet
			case 0: return "none";
			
			default: return null;
		}
	}
	
	//======================================
	// Getter und Setter
	//======================================

	public static int getModulnummerAttributeSize() { return 6; }
	public void setModulnummer(int modulnummer) { this.modulnummer = modulnummer; }
	public int getModulnummer() { return modulnummer; }

	public static int getModulnameAttributeSize() { return 100; }
	public void setModulname(String modulname) { this.modulname = modulname; }
	public String getModulname() { return modulname; }

	public static int getVersionAttributeSize() { return 10; }
	public void setVersion(String version) { this.version = version; }
	public String getVersion() { return version; }

	public static int getLektionenAttributeSize() { return 6; }
	public void setLektionen(int lektionen) { this.lektionen = lektionen; }
	public int getLektionen() { return lektionen; }

	public static int getFachgebietctAttributeSize() { return 11; }
	public void setFachgebietct(int fachgebietct) { this.fachgebietct = fachgebietct; }
	public int getFachgebietct() { return fachgebietct; }

	public static int getNotengebietctAttributeSize() { return 11; }
	public void setNotengebietct(int notengebietct) { this.notengebietct = notengebietct; }
	public int getNotengebietct() { return notengebietct; }

	/**
	 * Clears the object list, then builds one Schulmodul per row, parsing the numeric columns with
	 * Integer.parseInt. A null or non-numeric value there throws NumberFormatException, which the
	 * catch only prints, so the rows read before it stay in the list.
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException,Exception
	{
		this.getObjects().removeAllElements();
		boolean dataNotFound = true;

		try
		{
			// Lese ein ResultSet ein
			while(rs.next())
			{
				String schulmodulid = rs.getString("schulmodulid");
				String schulmoduleModulnummer = rs.getString("Modulnummer");
				String schulmoduleModulname = rs.getString("Modulname");
				String schulmoduleVersion = rs.getString("Version");
				String schulmoduleLektionen = rs.getString("Lektionen");
				String schulmoduleFachgebietct = rs.getString("Fachgebietct");
				String schulmoduleNotengebietct = rs.getString("Notengebietct");

				vecXSOS.add(new Schulmodul(	schulmodulid,
											Integer.parseInt(schulmoduleModulnummer),
											schulmoduleModulname,
											schulmoduleVersion,
											Integer.parseInt(schulmoduleLektionen),
											Integer.parseInt(schulmoduleFachgebietct),
											Integer.parseInt(schulmoduleNotengebietct)));

				dataNotFound = false;
			}

			// When no rows were read, this object's id is cleared to null.
			if(dataNotFound)
			{
				super.setID(null);
			}

			// Genau ein Datensatz: dieses Objekt damit füllen
			if(vecXSOS.size() == 1)
			{
				// With two or more rows this object's fields stay unchanged and only the list
				// holds the results; with exactly one row the list reference is set to null after
				// copying.
				Schulmodul tempSchulmodule = vecXSOS.get(0);
				this.id = tempSchulmodule.getID();
				this.modulnummer = tempSchulmodule.getModulnummer();
				this.modulname = tempSchulmodule.getModulname();
				this.version = tempSchulmodule.getVersion();
				this.lektionen = tempSchulmodule.getLektionen();
				this.fachgebietct = tempSchulmodule.getFachgebietct();
				this.notengebietct = tempSchulmodule.getNotengebietct();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			System.out.println("Fehler Schulmodul.setResponse(): "+this.getClass().getName()+": "+exc.toString());
		}
	}

	/**
	 * Two modules are equal when their getID() strings are equal; any other type falls back to the
	 * base equals.
	 */
	public boolean equals(Object obj)
	{
		if(obj instanceof Schulmodul)
		{
			return this.getID().equals(((Schulmodul)obj).getID());
		}
		return super.equals(obj);
	}

	/**
	 * Formats the module as id, a dash and its name, e.g. 7 - Mathe.
	 */
	public String toString()
	{
		return this.getID()+ " - " + getModulname();
	}
}
