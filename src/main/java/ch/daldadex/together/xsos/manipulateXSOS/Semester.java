/*
 * Maps rows of the SEMESTER table, each tied to a module element through idmodulelement. It builds
 * the SQL to insert, update and delete these rows either one at a time by id or all at once for a
 * module element. setFlag queues the statement for the chosen flag, while executePrepareStatements
 * runs a soft delete directly over a JDBC Statement. setResponse turns a query result into a list
 * of Semester objects and, for a single row, loads that row into this object.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.SemesterTableDefinition;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Semester extends AbstractXSOS<Semester> implements SemesterTableDefinition
{
	private int idmodulelement;
	private String semester;
	private String lastchange;
	private String deleted;

	/**
	 * Flag value that queues a select of all semesters belonging to idmodulelement.
	 */
	public final static int GET_SEMESTER_FOR_MODULELEMENT = 30;
	/**
	 * Flag value that queues removal of every semester row of idmodulelement, not just this one.
	 */
	public final static int DELETE_FOR_UPDATE_FLAG = 32;
	
	public Semester()
	{
		this("-1",0,"","","");
	}

	public Semester(String id, int idmodulelement, String semester, String lastchange, String deleted)
	{
		super(id, "SEMESTER");
		this.idmodulelement = idmodulelement;
		this.semester = semester;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	/**
	 * Stores the flag in the base class and queues the statement for it; flags not handled here
	 * queue nothing.
	 */
	public void setFlag(int flag)
	{
		super.setFlag(flag);

		if(flag == NEW_FLAG)
		{
			// Only Idmodulelement and Semester are written, so the id, Lastchange and Deleted are
			// left to the database.
			super.addStatement(	"INSERT INTO " + tableName +
								" (Idmodulelement, Semester) VALUES (" +
								idmodulelement + ", '" + escapeSql(semester) + "')" +
								";",true);
		}
		else if(flag == UPDATE_FLAG)
		{
			super.addStatement(	"UPDATE " + tableName +
								" SET semesterid = " + this.id +
								", Idmodulelement = " + idmodulelement +
								", Semester = '" + escapeSql(semester) +
								"', Lastchange = '" + escapeSql(lastchange) +
								"', Deleted = '" + escapeSql(deleted) +
								"' WHERE semesterID = " + this.getID() + ";",true);
		}
		else if(flag == DELETE_FLAG)
		{
			super.addStatement("DELETE FROM " + tableName + " WHERE semesterID = " + this.getID() + ";",true);
		}
		else if(flag == DELETE_FOR_UPDATE_FLAG)
		{
			// Uses the literal table name semester instead of tableName and matches on
			// idmodulelement, so all semesters of that module element are removed.
			super.addStatement("DELETE FROM semester WHERE idmodulelement = "+ idmodulelement +";",true);
		}
		else if(flag == GET_SEMESTER_FOR_MODULELEMENT)
		{
			super.addStatement("SELECT * FROM semester WHERE idmodulelement = "+ this.getIdmodulelement() +";",true);
		}
	}

	/**
	 * Doubles backslashes first and then single quotes, so C:\x becomes C:\\x and it's becomes
	 * it''s; null is passed through as null.
	 */
	private static String escapeSql(String value)
	{
		if(value == null)
		{
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Runs a statement immediately instead of queuing it and returns tableName on success. Only
	 * PREPARE_UPDATE_FLAG together with deleted equal to "1" is accepted; every other combination
	 * throws an Exception.
	 */
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException,Exception
	{
		Connection databaseConnection = connection.getConnection();
		Statement statement = databaseConnection.createStatement();
		String sqlQuery = "";

		// Setzt Deleted aller Semester des Modulelements auf 1
		if(getFlag() == PREPARE_UPDATE_FLAG && getDeleted().equals("1"))
		{
			// Marks all semesters of the module element as deleted by setting the column to 1,
			// instead of removing the rows.
			sqlQuery = "UPDATE semester SET deleted = 1 WHERE idmodulelement = "+ idmodulelement +";";
			statement.executeUpdate(sqlQuery);
			return tableName;
		}

		throw new Exception("Es wurde ein ungültiges Flag zum ausführen der "+ new String("executePrepareStatements")+ "()-Methode gesetzt.");
	}

	//======================================
	// Getter und Setter
	//======================================

	public static int getIdmodulelementAttributeSize() { return 11; }
	public void setIdmodulelement(int idmodulelement) { this.idmodulelement = idmodulelement; }
	public int getIdmodulelement() { return idmodulelement; }

	public static int getSemesterAttributeSize() { return 15; }
	public void setSemester(String semester) { this.semester = semester; }
	public String getSemester() { return semester; }

	public static int getLastchangeAttributeSize() { return 19; }
	public void setLastchange(String lastchange) { this.lastchange = lastchange; }
	public String getLastchange() { return lastchange; }

	public static int getDeletedAttributeSize() { return 1; }
	public void setDeleted(String deleted) { this.deleted = deleted; }
	public String getDeleted() { return deleted; }

	/**
	 * Empties the object list and builds one Semester per row. Idmodulelement is parsed as an int,
	 * so a null or non-numeric value throws; the catch only prints the error and keeps the rows
	 * read before it.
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
				String semesterid = rs.getString("semesterid");
				String semesterIdmodulelement = rs.getString("Idmodulelement");
				String semesterSemester = rs.getString("Semester");
				String semesterLastchange = rs.getString("Lastchange");
				String semesterDeleted = rs.getString("Deleted");

				vecXSOS.add(new Semester(	semesterid,
											Integer.parseInt(semesterIdmodulelement),
											semesterSemester,
											semesterLastchange,
											semesterDeleted));

				dataNotFound = false;
			}

			// Without rows this object's id is set to null.
			if(dataNotFound)
			{
				super.setID(null);
			}

			// Genau ein Datensatz: dieses Objekt damit füllen
			if(vecXSOS.size()==1)
			{
				// Exactly one row is copied into this object and the list reference is set to
				// null; with more rows only the list holds them.
				Semester tempSemester = vecXSOS.get(0);
				this.id = tempSemester.getID();
				this.idmodulelement = tempSemester.getIdmodulelement();
				this.semester = tempSemester.getSemester();
				this.lastchange = tempSemester.getLastchange();
				this.deleted = tempSemester.getDeleted();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			System.out.println("Fehler Semester.setResponse(): "+this.getClass().getName()+": "+exc.toString());
		}
	}

	/**
	 * Equality rests only on the ids from getID(); any other type uses the base equals.
	 */
	public boolean equals(Object obj)
	{
		if(obj instanceof Semester)
		{
			return this.getID().equals(((Semester)obj).getID());
		}
		return super.equals(obj);
	}

	public String toString()
	{
		return this.getID()+ " - " + getSemester();
	}
}
