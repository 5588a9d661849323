/*
 * Maps one row of the ort table to an object holding a postal code, a place name and a canton, and
 * turns that state into SQL text. setFlag picks an INSERT, UPDATE or DELETE built from the current
 * field values and queues it through the inherited addStatement, so the setters must run before
 * the flag is set. Query results come back through setResponse, which fills the inherited vecXSOS
 * list and, when there is exactly one row, copies that row into this object. getOrtFromResultSet
 * reads only the current row of a cursor that the caller has already positioned.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.OrtTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

public class Ort extends AbstractXSOS<Ort> implements OrtTableDefinition
{
	private int plz;
	private String ortsname;
	private String kanton;

	// Für den Client spielt es eigentlich keine Rolle, ob die Attribute
	// in der Datenbank-Tabelle DEFAULT-Werte haben oder nicht.
	// Default-Werte nötig, damit das zu implementierende Objekt
	// gleich mit Werten angesprochen werden kann.
	public Ort()
	{	this("-1", 0, "", "");
	}

	public Ort(String ortID, int plz, String ortsname, String kanton)
	{	super(ortID, "ort");
		this.plz = plz;
		this.ortsname = ortsname;
		this.kanton = kanton;
	}

	// Maskiert Backslashes und verdoppelt Apostrophe für die Verwendung in SQL-Zeichenketten.
	private static String sqlText(String s)
	{	return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
	}

	// Flag 3 = INSERT, 4 = UPDATE, 5 = DELETE
	public void setFlag(int flag)
	{	super.setFlag(flag);
		if (flag == NEW_FLAG)
		{
			// The INSERT lists no ortid column. Each text value passes through sqlText, so a name
			// such as A'B is written as 'A''B'. plz is an int and goes in unquoted.
			super.addStatement("INSERT INTO ort (plz, ortsname, kanton) VALUES (" + plz + ", "
							+ "'" + sqlText(ortsname) + "', " + "'" + sqlText(kanton) + "'" +")" + ";", true);
		}
		else if (flag == UPDATE_FLAG)
		{
			// id in the SET clause and getID() in the WHERE clause are concatenated without
			// quotes, unlike the text columns.
			super.addStatement("UPDATE ort SET ortid = " + id + ", "
					+ "plz = " + plz + ", " + "ortsname = '" + sqlText(ortsname)
					+ "', " + "kanton = '" + sqlText(kanton) + "' WHERE "
					+ "ortid = " + this.getID() + ";", true);
		}
		else if (flag == DELETE_FLAG)
		{
			super.addStatement("DELETE FROM ort WHERE ortid"
					+ " = " + this.getID() + ";", true);
		}
	}

	public static int getPlzAttributeSize()
	{	return 11;
	}

	public void setPlz(int plz)
	{	this.plz = plz;
	}

	public int getPlz()
	{	return plz;
	}

	public static int getOrtsnameAttributeSize()
	{	return 50;
	}

	public void setOrtsname(String ortsname)
	{	this.ortsname = ortsname;
	}

	public String getOrtsname()
	{	return ortsname;
	}

	public static int getKantonAttributeSize()
	{	return 4;
	}

	public void setKanton(String kanton)
	{	this.kanton = kanton;
	}

	public String getKanton()
	{	return kanton;
	}

	// Überschreibe methode setResponse() für deine Tabelle.
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Clears the inherited object list before the cursor is read.
		getObjects().removeAllElements();
		boolean dataNotFound = true;		// Annahme: Kein Datensatz gefunden==> payload ist null!
		try
		{
			while (rs.next())
			{
            	String ortid = rs.getString("ortid");
            	String ortPlz = rs.getString("plz");
            	String ortOrtsname = rs.getString("ortsname");
				String ortKanton = rs.getString("kanton");
				// plz arrives as text and is parsed here. A null or non-numeric value throws
				// NumberFormatException, which the catch below only prints, so the rows read up to
				// that point stay in the list.
				vecXSOS.add(new Ort(ortid, Integer.parseInt(ortPlz), ortOrtsname, ortKanton));

				dataNotFound = false;
			}
			// Kein Datensatz gefunden: ID auf null setzen
			if (dataNotFound)
				super.setID(null);
			// With exactly one row, this object takes on that row's values. With zero rows, only
			// the ID is set to null. With two or more rows, the fields stay unchanged.
			if (vecXSOS.size() == 1 )
			{
				Ort tempOrt = vecXSOS.get(0);
				this.id = tempOrt.getID();
				this.plz = tempOrt.getPlz();
                this.ortsname = tempOrt.getOrtsname();
				this.kanton = tempOrt.getKanton();
				// Once the single row is copied, the list reference is dropped, so callers read
				// the values through this object's getters.
				vecXSOS = null;
			}
		}
		catch (Exception exc)
		{	System.out.println("Fehler Ort.setResponse(): "+getClass().getName()+": "+exc.toString());
		}
	}

	/**
	 * Reads the columns at the cursor's current row without calling next(). If ortid is SQL NULL,
	 * the default object (ID -1, plz 0, empty strings) is returned rather than null.
	 */
	public static Ort getOrtFromResultSet(ResultSet rs) throws SQLException
	{
		Ort ort = null;
		try
		{
			ort = new Ort();
			String ortid = rs.getString("ortid");
			if (ortid != null)
			{
				String plz = rs.getString("plz");
				String ortsname = rs.getString("ortsname");
				String kanton = rs.getString("kanton");

				ort.setID(ortid);
				// If parseInt throws NumberFormatException here, neither catch below handles it,
				// so it reaches the caller without being logged.
				ort.setPlz(Integer.parseInt(plz));
				ort.setOrtsname(ortsname);
				ort.setKanton(kanton);
			}
			return ort;
		}
		catch (NullPointerException e)
		{
			// Logs the exception and then rethrows it, so the caller still receives the original
			// exception.
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR,
					Ort.class,
					"Das Objekt (ResultSet) war null",
					e);
			throw e;
		}
		catch (SQLException e)
		{
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR,
					Ort.class,
					"SQLException aufgetreten!",
					e);

			throw e;
		}
	}

	// Ermöglicht einen Vergleich zwischen zwei Ort-Objekten anhand ihrer ID.
	public boolean equals(Object obj)
	{	if (obj instanceof Ort)
			return this.getID().equals(((Ort) obj).getID() );
		else
			// wenn kein Ort, dann vergleich als Object
			return super.equals(obj);
	}

	public String toString()
	{	return this.getID() + " - " + this.getOrtsname();
	}
	
}
