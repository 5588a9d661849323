/*
 * Stores a pair of idobermodul and iduntermodul in the UNTERMODUL table, with a deleted marker
 * used for soft deletion. setFlag queues SQL for insert, update, delete and a soft delete by
 * idobermodul. executePrepareStatements instead runs its own soft-delete update directly on a
 * given connection. setResponse reads the returned rows back into objects and copies a single row
 * into this instance.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Dies ist das Untermodul Object. Hier werden alle Informationen (Attribute, Kompetenzen, etc.) aufbewahrt. Es wird
 * verwendet um die Objekte in die Datenbank abzuspeichern oder von dort zu verwenden.
 */
public class Untermodul extends AbstractXSOS<Untermodul>
{
	// Attribute der Tabelle
	private int idobermodul;
	private int iduntermodul;
	
	/**
	 * Not set by the constructors or by setResponse. Only setDeleted changes it, and only
	 * executePrepareStatements reads it.
	 */
	private String deleted;
	
	//neue Flags
	/**
	 * Anlegen neuer Untermodul-Eintraege
	 */
	public static final int NEW_UNTERMODUL = 70;
	/**
	 * Soft delete that sets deleted = 1 on every row with this object's idobermodul.
	 */
	public static final int UPDATE_DELETED_FLAG = 71;
	/**
	 * Der Konstruktor erwartet keine Parameter.
	 */
	public Untermodul()
	{
		this("-1", 0, 0);
	}

	/**
	 * Der Konstruktor erwartet alle n&ouml;tigen Parameter
	 * 
	 * @param untermodulid die ID des Untermoduls selbst
	 * @param idobermodul die ID des Obermoduls
	 * @param iduntermodul die ID des Untermoduls
	 */
	public Untermodul(String untermodulid, int idobermodul, int iduntermodul)
	{
		super(untermodulid, "UNTERMODUL");
		this.idobermodul = idobermodul;
		this.iduntermodul = iduntermodul;
	}

	/**
	 * überschreibt super classe mit den flaggs
	 */
	@Override
	public void setFlag(int flag)
	{
		// There is no GET branch, so this class queues no select of its own.
		super.setFlag(flag);
		if (flag == NEW_FLAG)
		{
			super.addStatement("INSERT INTO " + tableName + " (Idobermodul, Iduntermodul) VALUES ("
					+ idobermodul + ", " + iduntermodul + ")" + ";", true);
		}
		else if (flag == UPDATE_FLAG)
		{
			// Matches the row by getID() and rewrites both ids.
			super.addStatement("UPDATE " + tableName + " SET untermodulid = " + id + ", Idobermodul = "
					+ idobermodul + ", Iduntermodul = " + iduntermodul + " WHERE untermodulID = " + this.getID()
					+ ";", true);
		}
		else if (flag == DELETE_FLAG)
		{
			super.addStatement("DELETE FROM " + tableName + " WHERE untermodulID = " + this.getID() + ";", true);
		}
		else if (flag == UPDATE_DELETED_FLAG)
		{
			// Matches on idobermodul only, unlike executePrepareStatements, which also covers rows
			// whose iduntermodul has that value.
			super.addStatement("UPDATE " + tableName + " SET deleted = 1 WHERE idobermodul = " + this.getIdobermodul() + ";",
					true);
		}
	}

	@Override
	public String executePrepareStatements( ConnectedToDatabase connection ) throws SQLException, Exception
	{
		// Runs outside the queued statements. It needs the inherited flag to be
		// PREPARE_UPDATE_FLAG and deleted to be "1"; otherwise it throws. The finally block closes
		// the statement on both paths.
		Connection databaseConnection = connection.getConnection();
		Statement statement = databaseConnection.createStatement();
		try
		{

		String sqlQuery = "";
		// "1".equals also handles a null deleted, which is its value until setDeleted is called.
		if(this.flag == PREPARE_UPDATE_FLAG && "1".equals(this.deleted))
		{
			// Marks every row whose idobermodul or iduntermodul equals this idobermodul; for
			// example, 4 also catches rows with iduntermodul 4.
			sqlQuery = "UPDATE " + tableName + " SET deleted = 1 WHERE idobermodul = " + this.idobermodul + " OR iduntermodul = " + this.idobermodul + ";";
			statement.executeUpdate(sqlQuery);

			return tableName;
		}
		else
		{
			throw new Exception ("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
		}

		}
		finally
		{
			statement.close();
		}
	}

	public static int getIdobermodulAttributeSize()
	{
		return 11;
	}

	public void setIdobermodul(int idobermodul)
	{
		this.idobermodul = idobermodul;
	}

	public int getIdobermodul()
	{
		return this.idobermodul;
	}

	public static int getIduntermodulAttributeSize()
	{
		return 11;
	}

	public void setIduntermodul(int iduntermodul)
	{
		this.iduntermodul = iduntermodul;
	}

	public int getIduntermodul()
	{
		return this.iduntermodul;
	}

	/**
	 * Liest die Zeilen des ResultSets als Untermodul-Objekte ein. Bei genau einem Treffer werden dessen Werte in
	 * dieses Objekt übernommen; Fehler werden nur ausgegeben.
	 */
	@Override
	public void setResponse(ResultSet _rs) throws DaldaDexException, Exception
	{
		// Clears earlier results first; both id columns are parsed with parseInt, so a NULL or
		// non-numeric value only gets printed by the catch.
		this.getObjects().removeAllElements();
		boolean dataNotFound = true;
		try
		{
			while (_rs.next())
			{
				String untermodulid = _rs.getString("untermodulid");
				String untermodulIdobermodul = _rs.getString("Idobermodul");
				String untermodulIduntermodul = _rs.getString("Iduntermodul");

				vecXSOS.add(new Untermodul(untermodulid, Integer.parseInt(untermodulIdobermodul), Integer
						.parseInt(untermodulIduntermodul)));

				dataNotFound = false;
			}

			// es wurde nichts gefunden
			if (dataNotFound)
				super.setID(null);

			// With exactly one row, the id and both module ids are copied and the list is dropped;
			// deleted is left untouched.
			if (vecXSOS.size() == 1)
			{
				Untermodul tempUntermodul = vecXSOS.get(0);
				id = tempUntermodul.getID();
				idobermodul = tempUntermodul.getIdobermodul();
				iduntermodul = tempUntermodul.getIduntermodul();
				vecXSOS = null;
			}
		}
		catch (Exception exc)
		{
			System.out.println("Fehler Untermodul.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
	}


	/**
	 * Diese Methode wird gebraucht um die Objekte zu vergleichen
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof XSOS)
		{
			if (obj instanceof Untermodul)
				return getID().equals(((Untermodul) obj).getID());
		}
		return super.equals(obj);
	}

	@Override
	public String toString()
	{
		// Id 3 with idobermodul 4 gives "3 - 4".
		return this.getID() + " - " + this.getIdobermodul();
	}

	public void setDeleted(String deleted)
	{
		this.deleted = deleted;
	}
	
	public String getDeleted()
	{
		return this.deleted;
	}

}
