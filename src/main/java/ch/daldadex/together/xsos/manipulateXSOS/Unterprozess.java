/*
 * Represents one row of the UNTERPROZESS table with a name, a rule text and the numeric id of its
 * Hauptprozess. setFlag queues insert, update or delete SQL on the AbstractXSOS base, and
 * setResponse turns query rows into objects in vecXSOS, copying a single row back into this
 * object. It also serves as a leaf in a DaldaDexTreeChild tree: it has no children and shows its
 * name. The Hauptprozess reference is held in memory only, set by callers and never derived here
 * from idhauptprozess.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.ResultSet;

/**
 * Encapsulates a Unterprozess content.
 */
public class Unterprozess extends AbstractXSOS<Unterprozess> implements DaldaDexTreeChild
{
	private String name;
	private String regel;
	/**
	 * Parent id; it is written into SQL as a bare number.
	 */
	private int idhauptprozess;

	/**
	 * In-memory link to the parent; this class neither loads nor saves it.
	 */
	private Hauptprozess hauptprozess;


	/**
	 * Default constructor of class Unterprozess.
	 */
	public Unterprozess()
	{
		// A fresh object has id "-1", empty texts and parent id 0.
		this("-1", "", "", 0);
	}

	/**
	 * Constructor of class Unterprozess.
	 *
	 * @param id
	 * @param name
	 * @param regel
	 * @param idhauptprozess
	 */
	public Unterprozess(String id, String name, String regel, int idhauptprozess)
	{
		// Sets the table name that setFlag reads through tableName.
		super(id, "UNTERPROZESS");

		this.name = name;
		this.regel = regel;
		this.idhauptprozess = idhauptprozess;
	}

	/**
	 * Set flag for Unterprozess table.
	 *
	 * @param flag
	 */
	@Override
	public void setFlag(int flag)
	{
		super.setFlag(flag);

		if (flag == NEW_FLAG)
		{
			// Name and rule are quoted and escaped, and the parent id is appended as a number; for
			// example, VALUES ('Prüfen', 'r1', 4);.
			super.addStatement("INSERT INTO " + tableName + " (Name, Regel, Idhauptprozess) " + "VALUES ('" + escapeLiteral(name) + "', '" + escapeLiteral(regel) + "', " + idhauptprozess + ")" + ";", true);
		}
		else if (flag == UPDATE_FLAG)
		{
			// The key column is set to the id field, and the row is matched by getID(); both
			// appear unquoted.
			super.addStatement("UPDATE " + tableName + " SET " + "unterprozessid = " + id + ", " + "Name = '" + escapeLiteral(name) + "', " + "Regel = '" + escapeLiteral(regel) + "', " + "Idhauptprozess = " + idhauptprozess + " " + "WHERE unterprozessID = " + getID() + ";", true);
		}
		else if (flag == DELETE_FLAG)
		{
			super.addStatement("DELETE FROM " + tableName + " WHERE unterprozessID = " + getID() + ";", true);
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
		if (value == null)
		{
			return null;
		}
		// Backslashes and single quotes are each doubled before the value goes between quotes.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Get attribute's max size.
	 *
	 * @return int
	 */
	public static int getNameAttributeSize()
	{
		// The static size getters return fixed limits and read no instance state.
		return 100;
	}

	/**
	 * Set Unterprozess name.
	 *
	 * @param name
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Get Unterprozess name.
	 *
	 * @return String
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Get attribute's max size.
	 *
	 * @return int
	 */
	public static int getRegelAttributeSize()
	{
		return 1000;
	}

	/**
	 * Set Unterprozess rule.
	 *
	 * @param regel
	 */
	public void setRegel(String regel)
	{
		this.regel = regel;
	}

	/**
	 * Get Unterprozess rule.
	 *
	 * @return String
	 */
	public String getRegel()
	{
		return regel;
	}

	/**
	 * Get attribute's max size.
	 *
	 * @return int
	 */
	public static int getIdpendenzAttributeSize()
	{
		return 11;
	}

	/**
	 * Get attribute's max size.
	 *
	 * @return int
	 */
	public static int getIdhauptprozessAttributeSize()
	{
		return 11;
	}

	/**
	 * Set attribute for the Hauptprozess id.
	 *
	 * @param idhauptprozess
	 */
	public void setIdhauptprozess(int idhauptprozess)
	{
		this.idhauptprozess = idhauptprozess;
	}

	/**
	 * Get attribute for the Hauptprozess id.
	 *
	 * @return int
	 */
	public int getIdhauptprozess()
	{
		return idhauptprozess;
	}

	/**
	 * Set answer for Unterprozess table.
	 *
	 * @param rs
	 * @throws DaldaDexException
	 * @throws Exception
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		getObjects().removeAllElements();
		String unterprozessid;
		String unterprozessName;
		String unterprozessRegel;
		String unterprozessIdhauptprozess;
		boolean dataNotFound = true;
		try
		{
			while (rs.next())
			{
				unterprozessid = rs.getString("unterprozessid");
				unterprozessName = rs.getString("Name");
				unterprozessRegel = rs.getString("Regel");
				unterprozessIdhauptprozess = rs.getString("Idhauptprozess");
				// Integer.parseInt throws NumberFormatException for a null or non-numeric
				// Idhauptprozess; the catch below then ends the loop, keeping the rows read so
				// far.
				vecXSOS.add(new Unterprozess(unterprozessid, unterprozessName, unterprozessRegel, Integer.parseInt(unterprozessIdhauptprozess)));
				dataNotFound = false;
			}

			// With no rows, the id is set to null.
			if (dataNotFound)
			{
				super.setID(null);
			}

			// A single row is copied into this object and vecXSOS is set to null; several rows
			// stay in the list.
			if (vecXSOS.size() == 1)
			{
				Unterprozess tempUnterprozess = vecXSOS.get(0);
				this.id = tempUnterprozess.getID();
				this.name = tempUnterprozess.getName();
				this.regel = tempUnterprozess.getRegel();
				this.idhauptprozess = tempUnterprozess.getIdhauptprozess();
				vecXSOS = null;
			}

		}
		catch (Exception exc)
		{
			// Failures are printed and swallowed, and no exception reaches the caller.
			System.out.println("Fehler Unterprozess.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}
	}

	public Hauptprozess getHauptprozess()
	{
		return hauptprozess;
	}

	public void setHauptprozess(Hauptprozess hauptprozess)
	{
		this.hauptprozess = hauptprozess;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Any XSOS is compared only by id and is equal only when it is also an Unterprozess;
		// non-XSOS objects fall back to the base equals.
		if (obj instanceof XSOS)
		{
			return obj instanceof Unterprozess && this.getID().equals(((Unterprozess) obj).getID());
		}

		return super.equals(obj);
	}

	@Override
	public String toString()
	{
		return getID() + " - " + getName();
	}

	/**
	 * The tree shows the plain name, without the id that toString adds.
	 */
	public String getDisplayName()
	{
		return getName();
	}

	/**
	 * As a leaf, it returns null for every index, a child count of 0, -1 for any child lookup and
	 * true from isLeaf.
	 */
	public DaldaDexTreeChild getChild(int index)
	{
		return null;
	}

	public int getChildCount()
	{
		return 0;
	}

	public int getIndexOfChild(Object child)
	{
		return -1;
	}

	public boolean isLeaf()
	{
		return true;
	}
}
