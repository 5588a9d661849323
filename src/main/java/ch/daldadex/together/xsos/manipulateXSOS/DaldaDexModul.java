/*
 * Represents one row of the xelhamodul table and turns a chosen flag into SQL text that it queues
 * on the AbstractXSOS base through addStatement. Callers fill name, beschreibung and modulNummer,
 * then call setFlag to queue an insert, update, delete or, with flag 7, a listing select. Once a
 * statement has run, setResponse turns the result rows into DaldaDexModul objects in vecXSOS, and
 * copies a single row back into this object. cdright is a separate in-memory selection state that
 * is cycled by nextState and read by isSelected; none of the SQL built here includes it.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.DaldaDexModulTableDefinition;

import java.sql.ResultSet;

/**
 * Encapsulates a DaldaDex module.
 */
public class DaldaDexModul extends AbstractXSOS<DaldaDexModul> implements DaldaDexModulTableDefinition
{
	private String name;
	private String beschreibung;
	private String modulNummer;

	/**
	 * Selection code: -1 means not selected, and 0 or 1 count as selected in isSelected; the
	 * constructor always starts it at -1.
	 */
	private int cdright;


	/**
	 * Default constructor of class DaldaDexModul.
	 */
	public DaldaDexModul()
	{
		// Delegates with id "-1" and empty texts, so the text getters of a fresh object return
		// empty strings rather than null.
		this("-1", "", "", "");
	}

	/**
	 * Constructor for DaldaDexModul.
	 *
	 * @param id
	 * @param modulName
	 * @param beschreibung
	 * @param modulNummer
	 */
	public DaldaDexModul(String id, String modulName, String beschreibung, String modulNummer)
	{
		super(id, "xelhamodul");

		this.cdright = -1;

		this.name = modulName;
		this.beschreibung = beschreibung;
		this.modulNummer = modulNummer;
	}

	public void setFlag(int flag)
	{
		// The base class records the flag before the matching statement is queued below.
		super.setFlag(flag);

		if (flag == NEW_FLAG)
		{
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("INSERT INTO ");
			sqlStatement.append("xelhamodul");
			sqlStatement.append(" ");
			sqlStatement.append("( ");
			sqlStatement.append("name");
			sqlStatement.append(", ");
			sqlStatement.append("beschreibung");
			sqlStatement.append(", ");
			sqlStatement.append("modulnummer");
			sqlStatement.append(")  VALUES ('");
			// Every text value passes through escapeLiteral because it sits inside single quotes;
			// for example, O'Hara is written as 'O''Hara'.
			sqlStatement.append(escapeLiteral(name));
			sqlStatement.append("', '");
			sqlStatement.append(escapeLiteral(beschreibung));
			sqlStatement.append("', '");
			sqlStatement.append(escapeLiteral(modulNummer));
			sqlStatement.append("')");
			sqlStatement.append(";");

			super.addStatement(sqlStatement.toString(), true);
		}
		else if (flag == UPDATE_FLAG)
		{
			// The id field is written unquoted both as the new key value and, through getID(), in
			// the WHERE clause, so it has to hold numeric text for the statement to be valid SQL.
			super.addStatement("UPDATE " + "xelhamodul" + " " + "SET " + "xelhamodulid" + " = " + id + ", " + "name" + " = '" + escapeLiteral(name) + "', " + "beschreibung" + " = '" + escapeLiteral(beschreibung) + "', " + "modulnummer" + " = '" + escapeLiteral(modulNummer) + "' " + "WHERE " + "xelhamodulid" + " = " + getID() + ";", true);
		}
		else if (flag == DELETE_FLAG)
		{
			super.addStatement("DELETE FROM " + "xelhamodul" + " WHERE " + "xelhamodulid" + " = " + getID() + ";", true);
		}
		else if (flag == 7)
		{
			// Flag 7 queues a select of all rows whose deleted column is '0', sorted by name;
			// setResponse can then read its result.
			super.addStatement("SELECT * FROM " + "xelhamodul" + " WHERE " + "deleted" + " = '0' " + "ORDER BY " + "name" + ";", true);
		}
	}

	/**
	 * Escapes a value for use inside a quoted SQL string literal.
	 *
	 * @param value
	 * @return String
	 */
	private static String escapeLiteral(String value)
	{
		// A null value stays null, and string concatenation then writes the four letters null
		// between the quotes.
		if (value == null)
		{
			return null;
		}
		// Backslashes are doubled and single quotes are doubled; for example, a\b'c becomes
		// a\\b''c.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Set attribute for DaldaDexModul name.
	 *
	 * @param name
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Get attribute for DaldaDexModul name.
	 *
	 * @return String
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * Set attribute for DaldaDexModul description.
	 *
	 * @param beschreibung
	 */
	public void setBeschreibung(String beschreibung)
	{
		this.beschreibung = beschreibung;
	}

	/**
	 * Get attribute for DaldaDexModul description.
	 *
	 * @return String
	 */
	public String getBeschreibung()
	{
		return this.beschreibung;
	}

	/**
	 * Set attribute for DaldaDexModul modulNummer.
	 *
	 * @param modulNummer
	 */
	public void setModulNummer(String modulNummer)
	{
		this.modulNummer = modulNummer;
	}

	/**
	 * Get attribute for DaldaDexModul modulNummer.
	 *
	 * @return String
	 */
	public String getModulNummer()
	{
		return this.modulNummer;
	}

	public int getCdright()
	{
		return this.cdright;
	}

	public void setCdright(int cdright)
	{
		this.cdright = cdright;
	}

	/**
	 * Cycles -1 to 0 to 1 and back to -1; any other stored value resets to -1.
	 */
	public void nextState()
	{
		switch (cdright)
		{
			case -1:
				cdright = 0;
				break;
			case 0:
				cdright = 1;
				break;
			case 1:
				cdright = -1;
				break;
			default:
				cdright = -1;
		}
	}

	public boolean isSelected()
	{
		return ((cdright == 0) || (cdright == 1));
	}

	/**
	 * Set answer for DaldaDexModul table.
	 *
	 * @param rs
	 * @throws DaldaDexException
	 * @throws Exception
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Drops the rows of an earlier response before reading the new result.
		getObjects().removeAllElements();
		String moduleID;
		String moduleName;
		String moduleBeschreibung;
		String moduleModulNummer;
		// Stays true only when the loop below sees no row at all.
		boolean dataNotFound = true;
		try
		{
			while (rs.next())
			{
				moduleID = rs.getString("xelhamodulid");
				moduleName = rs.getString("name");
				moduleBeschreibung = rs.getString("beschreibung");
				moduleModulNummer = rs.getString("modulnummer");
				vecXSOS.add(new DaldaDexModul(moduleID, moduleName, moduleBeschreibung, moduleModulNummer));
				dataNotFound = false;
			}

			if (dataNotFound)
			{
				super.setID(null);
			}

			// With exactly one row, its values are copied into this object and vecXSOS is set to
			// null; with two or more rows they stay in vecXSOS.
			if (vecXSOS.size() == 1)
			{
				DaldaDexModul tempModule = vecXSOS.get(0);
				this.id = tempModule.getID();
				this.name = tempModule.getName();
				this.beschreibung = tempModule.getBeschreibung();
				this.modulNummer = tempModule.getModulNummer();
				vecXSOS = null;
			}
		}
		catch (Exception exc)
		{
			// Any failure, including one from reading the result set, is printed and swallowed, so
			// callers get no exception from here and vecXSOS keeps the rows read before the
			// failure.
			System.out.println("Fehler DaldaDexModul.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}
	}

	@Override
	public String toString()
	{
		// Shows the id and the name, for example "5 - Lager".
		return getID() + " - " + getName();
	}
}
