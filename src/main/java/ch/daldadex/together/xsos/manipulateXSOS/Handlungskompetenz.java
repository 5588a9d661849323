/*
 * Maps one row of the handlungskompetenz table to an object and turns its state into SQL text. A
 * caller fills the fields and then calls setFlag. setFlag builds one INSERT, UPDATE or DELETE, or
 * one of two SELECT queries, from the current field values and passes it to the superclass through
 * addStatement. setResponse then reads a result set according to the same flag. The rows go into a
 * list of new objects, or, when there is exactly one row, into this object itself. So the fields a
 * statement uses must be set before setFlag, and the flag must be set before setResponse.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.HandlungskompetenzTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

/**
 * NEW_FLAG, UPDATE_FLAG and DELETE_FLAG, used in setFlag, are not declared here, so they come from
 * the supertypes.
 */
public class Handlungskompetenz
	extends AbstractXSOS<Handlungskompetenz>
	implements HandlungskompetenzTableDefinition
{
	private String bivoidentifikation;
	private String beschreibung;
	private String handlungssituation;
	private String methodenkompetenz;
	private String sozialkompetenz;
	private String selbstkompetenz;
	/**
	 * It is an int with default 0. It is written unquoted into SQL and is the only filter of the
	 * Kompetenzbereich query.
	 */
	private int idhandlungskompetenzbereich;
	private String lastchange;
	private String deleted;
	
	/**
	 * No constructor sets this, so it is null until setIdFachrichtung is called. Only the
	 * Fachrichtung query reads it, and there null becomes the SQL keyword NULL.
	 */
	private String idFachrichtung;
	
	/**
	 * Only setResponse fills this, and only for the Kompetenzbereich flag, so it stays null after
	 * any other query.
	 */
	private Handlungskompetenzbereich handlungskompetenzbereich;
	
	/**
	 * Callers pass these to setFlag alongside the inherited flags. setResponse tests for the first
	 * one to choose how it reads columns.
	 */
	public final static int GET_KOMPETENZEN_OF_KOMPETENZBEREICH = 66;
	public final static int GET_KOMPETENZEN_OF_FACHRICHTUNG = 67;
	
	public Handlungskompetenz()
	{
		// The defaults are id "-1", empty text fields and Bereich id 0.
		// getHandlungskompetenzFromResultSet returns such an object unchanged when a row has no
		// id.
		this("-1", "", "", "", "", "", "", 0, "", "");
	}
	
	public Handlungskompetenz(String id, String bivoidentifikation, String beschreibung, String handlungssituation, String methodenkompetenz, String sozialkompetenz, String selbstkompetenz, int idhandlungskompetenzbereich, String lastchange, String deleted)
	{
		super(id, "HANDLUNGSKOMPETENZ");
		this.bivoidentifikation = bivoidentifikation;
		this.beschreibung = beschreibung;
		this.handlungssituation = handlungssituation;
		this.methodenkompetenz = methodenkompetenz;
		this.sozialkompetenz = sozialkompetenz;
		this.selbstkompetenz = selbstkompetenz;
		this.idhandlungskompetenzbereich = idhandlungskompetenzbereich;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	
	public void setFlag(int flag)
	{
		// The superclass is called before anything else. Any flag value not matched below adds no
		// statement at all.
		super.setFlag(flag);
		
		// 3 = insert, 4 = update, 5 = delete
		if(flag == NEW_FLAG)
		{
			// The INSERT leaves out the id column. Each text value is escaped and quoted, so a
			// beschreibung of it's is written as 'it''s'. The Bereich id is an int and goes in
			// without quotes.
			super.addStatement(new StringBuilder()
				.append("INSERT INTO handlungskompetenz (bivoidentifikation, beschreibung, handlungssituation, methodenkompetenz, sozialkompetenz, selbstkompetenz, idhandlungskompetenzbereich, lastchange, deleted) VALUES ('")
				.append(escapeSql(bivoidentifikation))
				.append("', '")
				.append(escapeSql(beschreibung))
				.append("', '")
				.append(escapeSql(handlungssituation))
				.append("', '")
				.append(escapeSql(methodenkompetenz))
				.append("', '")
				.append(escapeSql(sozialkompetenz))
				.append("', '")
				.append(escapeSql(selbstkompetenz))
				.append("', ")
				.append(idhandlungskompetenzbereich)
				.append(", '")
				.append(escapeSql(lastchange))
				.append("', '")
				.append(escapeSql(deleted))
				.append("')")
				.append(";")
				.toString(),
				true);
		}
		else if(flag == UPDATE_FLAG)
		{
			// The id column is set to this object's id, and the row is found by getID(). Both are
			// written without quotes.
			super.addStatement(
				"UPDATE " + tableName
					+ " SET "
					+ "handlungskompetenzid = " + id
					+ ", Bivoidentifikation = '" + escapeSql(bivoidentifikation)
					+ "', Beschreibung = '" + escapeSql(beschreibung)
					+ "', Handlungssituation = '" + escapeSql(handlungssituation)
					+ "', Methodenkompetenz = '" + escapeSql(methodenkompetenz)
					+ "', Sozialkompetenz = '" + escapeSql(sozialkompetenz)
					+ "', Selbstkompetenz = '" + escapeSql(selbstkompetenz)
					+ "', Idhandlungskompetenzbereich = " + idhandlungskompetenzbereich
					+ ", Lastchange = '" + escapeSql(lastchange)
					+ "', Deleted = '" + escapeSql(deleted)
					+ "'"
					+ " WHERE handlungskompetenzID = " + getID() + ";",
				true);
		}
		else if(flag == DELETE_FLAG)
		{
			// Only getID() is needed, so no other field has to be set before a delete.
			super.addStatement("DELETE FROM handlungskompetenz WHERE handlungskompetenzid = " + getID() + ";", true);
		}
		else if(flag == GET_KOMPETENZEN_OF_KOMPETENZBEREICH)
		{
			// Both tables have columns named bivoidentifikation, beschreibung, lastchange and
			// deleted, so every column here carries its table prefix.
			// getHandlungskompetenzFromResultSet reads them back by these prefixed labels.
			StringBuffer sqlStatement = new StringBuffer();
			
			sqlStatement.append("SELECT ");
			sqlStatement.append("handlungskompetenz.handlungskompetenzid, handlungskompetenz.bivoidentifikation, handlungskompetenz.beschreibung, handlungskompetenz.handlungssituation, handlungskompetenz.methodenkompetenz, handlungskompetenz.sozialkompetenz, handlungskompetenz.selbstkompetenz, handlungskompetenz.idhandlungskompetenzbereich, handlungskompetenz.lastchange, handlungskompetenz.deleted");
			
			sqlStatement.append(", ");
			
			sqlStatement.append("handlungskompetenzbereich.handlungskompetenzbereichid, handlungskompetenzbereich.bivoidentifikation, handlungskompetenzbereich.beschreibung, handlungskompetenzbereich.idlehrberuf, handlungskompetenzbereich.idfachrichtung, handlungskompetenzbereich.lastchange, handlungskompetenzbereich.deleted");
					
			sqlStatement.append(" FROM ");
			
			sqlStatement.append("handlungskompetenz");
			
			// A LEFT JOIN keeps each Kompetenz row even when no Bereich row matches its
			// idhandlungskompetenzbereich.
			sqlStatement.append(" LEFT JOIN handlungskompetenzbereich ON handlungskompetenzbereichid = idhandlungskompetenzbereich");
			
			// The int is appended directly. Left at its default of 0, the query asks for
			// Kompetenzen whose Bereich id is 0.
			sqlStatement.append(" WHERE handlungskompetenz.idhandlungskompetenzbereich = " + idhandlungskompetenzbereich);
			
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);
		}
		else if(flag == GET_KOMPETENZEN_OF_FACHRICHTUNG)
		{
			// Null becomes the SQL keyword NULL; any other value becomes an escaped, quoted
			// literal, so "12" becomes '12'. In SQL a comparison with NULL is never true, so an
			// unset Fachrichtung selects no rows.
			String idFachrichtungLiteral = getIdFachrichtung() == null
				? "NULL"
				: "'" + escapeSql(getIdFachrichtung()) + "'";
			
			StringBuffer sqlStatement = new StringBuffer();
			
			sqlStatement.append("SELECT ");
			// Only handlungskompetenz columns are selected, with no join. setResponse therefore
			// reads this result in its unprefixed branch and attaches no Bereich.
			sqlStatement.append("handlungskompetenz.handlungskompetenzid, handlungskompetenz.bivoidentifikation, handlungskompetenz.beschreibung, handlungskompetenz.handlungssituation, handlungskompetenz.methodenkompetenz, handlungskompetenz.sozialkompetenz, handlungskompetenz.selbstkompetenz, handlungskompetenz.idhandlungskompetenzbereich, handlungskompetenz.lastchange, handlungskompetenz.deleted");
					
			sqlStatement.append(" FROM ");
			
			// Example of the WHERE clause appended next: say idFachrichtung is "12" and that
			// fachrichtung row has idlehrberuf 4. A Kompetenz qualifies if its Bereich has
			// idfachrichtung '12', or has idlehrberuf 4 with idfachrichtung NULL. The inner select
			// must give at most one row for its = comparison to work.
			sqlStatement.append("handlungskompetenz");
			
			// Kompetenzbereiche of the Fachrichtung itself or of its Lehrberuf without a Fachrichtung
			sqlStatement.append(
					new StringBuilder()
					.append(" WHERE ")
					
					.append("handlungskompetenz.idhandlungskompetenzbereich")
					
					.append(" IN")
					
						.append(" (SELECT ")
							
							.append("handlungskompetenzbereichid")
							
						.append(" FROM ")
							
							.append("handlungskompetenzbereich")
							
						.append(" WHERE ")
							
							.append("idfachrichtung")
							
							.append(" = ")
							
							.append(idFachrichtungLiteral)
							
							.append(" OR ")
							
							.append("(")
							
								.append("idlehrberuf")
								
								.append(" = ")
								
								.append("(SELECT ")
			
									.append("idlehrberuf")
											
								.append(" FROM ")
												
									.append("fachrichtung")
													
								.append(" WHERE ")
													
									.append("fachrichtungid")
													
									.append(" = ")
													
									.append(idFachrichtungLiteral)
								
								.append(" )")
								
								.append(" AND ")
			
								.append("handlungskompetenzbereich")
									
									.append(".")
									
									.append("idfachrichtung")
								
								.append(" IS NULL")
							
							.append(" )")
							
						.append(")")
							
				.toString()
			);
			
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);
		}
	}
	
	/**
	 * Doubles every backslash and every single quote so the value stays inside its quoted SQL
	 * literal; it's a\b becomes it''s a\\b. Null is returned as null, which StringBuilder and
	 * string concatenation then write as the text null between the quotes.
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
	 * These sizes are fixed constants. Nothing in this class checks field lengths against them
	 * before building SQL.
	 */
	public static int getBivoidentifikationAttributeSize()
	{
		return 5;
	}
	
	public void setBivoidentifikation(String bivoidentifikation)
	{
		this.bivoidentifikation = bivoidentifikation;
	}
	
	public String getBivoidentifikation()
	{
		return bivoidentifikation;
	}
	
	public static int getBeschreibungAttributeSize()
	{
		return 250;
	}
	
	public void setBeschreibung(String beschreibung)
	{
		this.beschreibung = beschreibung;
	}
	
	public String getBeschreibung()
	{
		return beschreibung;
	}
	
	public static int getHandlungssituationAttributeSize()
	{
		return 1000;
	}
	
	public void setHandlungssituation(String handlungssituation)
	{
		this.handlungssituation = handlungssituation;
	}
	
	public String getHandlungssituation()
	{
		return handlungssituation;
	}
	
	public static int getMethodenkompetenzAttributeSize()
	{
		return 200;
	}
	
	public void setMethodenkompetenz(String methodenkompetenz)
	{
		this.methodenkompetenz = methodenkompetenz;
	}
	
	public String getMethodenkompetenz()
	{
		return methodenkompetenz;
	}
	
	public static int getSozialkompetenzAttributeSize()
	{
		return 200;
	}
	
	public void setSozialkompetenz(String sozialkompetenz)
	{
		this.sozialkompetenz = sozialkompetenz;
	}
	
	public String getSozialkompetenz()
	{
		return sozialkompetenz;
	}
	
	public static int getSelbstkompetenzAttributeSize()
	{
		return 200;
	}
	
	public void setSelbstkompetenz(String selbstkompetenz)
	{
		this.selbstkompetenz = selbstkompetenz;
	}
	
	public String getSelbstkompetenz()
	{
		return selbstkompetenz;
	}
	
	public static int getIdhandlungskompetenzbereichAttributeSize()
	{
		return 11;
	}
	
	public void setIdhandlungskompetenzbereich(int idhandlungskompetenzbereich)
	{
		this.idhandlungskompetenzbereich = idhandlungskompetenzbereich;
	}
	
	public int getIdhandlungskompetenzbereich()
	{
		return idhandlungskompetenzbereich;
	}
	
	public static int getLastchangeAttributeSize()
	{
		return 19;
	}
	
	public void setLastchange(String lastchange)
	{
		this.lastchange = lastchange;
	}
	
	public String getLastchange()
	{
		return lastchange;
	}
	
	public static int getDeletedAttributeSize()
	{
		return 1;
	}
	
	public void setDeleted(String deleted)
	{
		this.deleted = deleted;
	}
	
	public String getDeleted()
	{
		return deleted;
	}
	
	/**
	 * setResponse sets this from the joined row. equals and toString ignore it.
	 */
	public void setHandlungskompetenzbereich(Handlungskompetenzbereich handlungskompetenzbereich)
	{
		this.handlungskompetenzbereich = handlungskompetenzbereich;
	}
	
	public Handlungskompetenzbereich getHandlungskompetenzbereich()
	{
		return handlungskompetenzbereich;
	}
	
	/**
	 * This must be set before setFlag(GET_KOMPETENZEN_OF_FACHRICHTUNG), because the SQL literal is
	 * built during that call.
	 */
	public void setIdFachrichtung(String idFachrichtung)
	{
		this.idFachrichtung = idFachrichtung;
	}
	
	public String getIdFachrichtung()
	{
		return idFachrichtung;
	}
	
	public void setResponse(ResultSet rs)
		throws DaldaDexException, Exception
	{
		// Clears the collection returned by getObjects before any row is read.
		getObjects().removeAllElements();
		
		try
		{
			// This stays true only if the loop reads no row. In that case the id of this object is
			// set to null.
			boolean dataNotFound = true;
			
			// The Kompetenzbereich query prefixes its columns with table names, so it is read
			// through the static helper. Every other flag is read by unprefixed column names in
			// the else branch.
			if(getFlag() == GET_KOMPETENZEN_OF_KOMPETENZBEREICH)
			{
				while(rs.next())
				{
					// Handlungskompetenz
					Handlungskompetenz handlungskompetenz = Handlungskompetenz.getHandlungskompetenzFromResultSet(rs);
					
					// Handlungskompetenzbereich
					Handlungskompetenzbereich handlungskompetenzbereich = Handlungskompetenzbereich.getHandlungskompetenzbereichFromResultSet(rs);
						
					// Mapping
					handlungskompetenz.setHandlungskompetenzbereich(handlungskompetenzbereich);
					
					// Each row yields a new object with its Bereich attached. This object's own
					// fields change only if exactly one row arrives.
					vecXSOS.add(handlungskompetenz);
					
					dataNotFound = false;
				}
				
				if(dataNotFound)
				{
					super.setID(null);
				}
				
				// With exactly one row, its values, including the Bereich, are copied into this
				// object and the list reference is dropped. With two or more rows the list keeps
				// them all, so three rows leave vecXSOS with three entries and this object's
				// fields unchanged.
				if(vecXSOS.size() == 1)
				{
					Handlungskompetenz tempHandlungskompetenz = vecXSOS.get(0);
						
					id = tempHandlungskompetenz.getID();
					bivoidentifikation = tempHandlungskompetenz.getBivoidentifikation();
					beschreibung = tempHandlungskompetenz.getBeschreibung();
					handlungssituation = tempHandlungskompetenz.getHandlungssituation();
					methodenkompetenz = tempHandlungskompetenz.getMethodenkompetenz();
					sozialkompetenz = tempHandlungskompetenz.getSozialkompetenz();
					selbstkompetenz = tempHandlungskompetenz.getSelbstkompetenz();
					idhandlungskompetenzbereich = tempHandlungskompetenz.getIdhandlungskompetenzbereich();
					lastchange = tempHandlungskompetenz.getLastchange();
					deleted = tempHandlungskompetenz.getDeleted();
		
					handlungskompetenzbereich = tempHandlungskompetenz.getHandlungskompetenzbereich();
					
					// a single result is copied into this object instead of the vector
					vecXSOS = null;
				}
			}
			else
			{
				// This branch serves every flag other than the Kompetenzbereich query, including
				// the Fachrichtung query. getInt returns 0 when the Bereich id is SQL NULL.
				while(rs.next())
				{
					String handlungskompetenzid = rs.getString("handlungskompetenzid");
					String handlungskompetenzBivoidentifikation = rs.getString("bivoidentifikation");
					String handlungskompetenzBeschreibung = rs.getString("beschreibung");
					String handlungskompetenzHandlungssituation = rs.getString("handlungssituation");
					String handlungskompetenzMethodenkompetenz = rs.getString("methodenkompetenz");
					String handlungskompetenzSozialkompetenz = rs.getString("sozialkompetenz");
					String handlungskompetenzSelbstkompetenz = rs.getString("selbstkompetenz");
					int handlungskompetenzIdhandlungskompetenzbereich = rs.getInt("idhandlungskompetenzbereich");
					String handlungskompetenzLastchange = rs.getString("lastchange");
					String handlungskompetenzDeleted = rs.getString("deleted");
					
					
					vecXSOS.add(new Handlungskompetenz(
									handlungskompetenzid,
									handlungskompetenzBivoidentifikation,
									handlungskompetenzBeschreibung,
									handlungskompetenzHandlungssituation,
									handlungskompetenzMethodenkompetenz,
									handlungskompetenzSozialkompetenz,
									handlungskompetenzSelbstkompetenz,
									handlungskompetenzIdhandlungskompetenzbereich,
									handlungskompetenzLastchange,
									handlungskompetenzDeleted));
					dataNotFound = false;
				}
				
				if(dataNotFound)
				{
					super.setID(null);
				}
				
				// This is the same single-row copy as above, except that no Bereich is read here,
				// so handlungskompetenzbereich keeps its earlier value.
				if(vecXSOS.size() == 1)
				{
					Handlungskompetenz tempHandlungskompetenz = vecXSOS.get(0);
						
					id = tempHandlungskompetenz.getID();
					bivoidentifikation = tempHandlungskompetenz.getBivoidentifikation();
					beschreibung = tempHandlungskompetenz.getBeschreibung();
					handlungssituation = tempHandlungskompetenz.getHandlungssituation();
					methodenkompetenz = tempHandlungskompetenz.getMethodenkompetenz();
					sozialkompetenz = tempHandlungskompetenz.getSozialkompetenz();
					selbstkompetenz = tempHandlungskompetenz.getSelbstkompetenz();
					idhandlungskompetenzbereich = tempHandlungskompetenz.getIdhandlungskompetenzbereich();
					lastchange = tempHandlungskompetenz.getLastchange();
					deleted = tempHandlungskompetenz.getDeleted();
		
					// a single result is copied into this object instead of the vector
					vecXSOS = null;
				}
			}
		}
		catch(Exception exc)
		{
			// Any exception raised while reading rows is printed to standard output with the class
			// name and is not rethrown. The caller keeps whatever rows were added before the
			// failure.
			System.out.println("Fehler Handlungskompetenz.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}
	}
	
	/**
	 * Retrieves an object of this class from the current row of the result set.
	 * @param rs valid result set
	 * @return Handlungskompetenz, left at its defaults if the row has no handlungskompetenz id
	 * @throws NullPointerException
	 * @throws SQLException
	 */
	public static Handlungskompetenz getHandlungskompetenzFromResultSet(ResultSet rs)
		throws SQLException
	{
		try
		{
			// Handlungskompetenz
			Handlungskompetenz handlungskompetenz = new Handlungskompetenz();
			
			// The id decides whether the row holds a Kompetenz. When it is SQL NULL, the object is
			// returned with the no-arg defaults, including id "-1".
			String handlungskompetenzId = rs.getString("handlungskompetenz.handlungskompetenzid");
			
			if(handlungskompetenzId != null)
			{
				String handlungskompetenzBivoidentifikation = rs.getString("handlungskompetenz.bivoidentifikation");
				String handlungskompetenzBeschreibung = rs.getString("handlungskompetenz.beschreibung");
				String handlungskompetenzHandlungssituation = rs.getString("handlungskompetenz.handlungssituation");
				String handlungskompetenzMethodenkompetenz = rs.getString("handlungskompetenz.methodenkompetenz");
				String handlungskompetenzSozialkompetenz = rs.getString("handlungskompetenz.sozialkompetenz");
				String handlungskompetenzSelbstkompetenz = rs.getString("handlungskompetenz.selbstkompetenz");
				// getInt gives 0 when this column is SQL NULL.
				int handlungskompetenzIdhandlungskompetenzbereich = rs.getInt("handlungskompetenz.idhandlungskompetenzbereich");
				String handlungskompetenzLastchange = rs.getString("handlungskompetenz.lastchange");
				String handlungskompetenzDeleted = rs.getString("handlungskompetenz.deleted");
				
				// Handlungskompetenz
				handlungskompetenz.setID(handlungskompetenzId);
				handlungskompetenz.setBivoidentifikation(handlungskompetenzBivoidentifikation);
				handlungskompetenz.setBeschreibung(handlungskompetenzBeschreibung);
				handlungskompetenz.setHandlungssituation(handlungskompetenzHandlungssituation);
				handlungskompetenz.setMethodenkompetenz(handlungskompetenzMethodenkompetenz);
				handlungskompetenz.setSozialkompetenz(handlungskompetenzSozialkompetenz);
				handlungskompetenz.setSelbstkompetenz(handlungskompetenzSelbstkompetenz);
				handlungskompetenz.setIdhandlungskompetenzbereich(handlungskompetenzIdhandlungskompetenzbereich);
				handlungskompetenz.setLastchange(handlungskompetenzLastchange);
				handlungskompetenz.setDeleted(handlungskompetenzDeleted);
			}
			
			return handlungskompetenz;
		}
		catch (NullPointerException nullPointerException)
		{
			// A null result set fails at the first getString with a NullPointerException. That
			// exception is logged and rethrown unchanged, and so is any SQLException below.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Handlungskompetenz.class, "Objekt (ResultSet) war null!" , nullPointerException);
			throw nullPointerException;
		}
		catch (SQLException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Handlungskompetenz.class,"SQLException aufgetreten!", exception);
			throw exception;
		}
	}
	
	public boolean equals(Object obj)
	{
		if(obj instanceof Handlungskompetenz)
		{
			// Two Kompetenzen are equal when their ids are equal as strings, whatever their other
			// fields hold. Two fresh objects, both with id "-1", count as equal.
			return getID().equals(((Handlungskompetenz) obj).getID());
		}
		else
		{
			return super.equals(obj);
		}
	}
	
	public String toString()
	{
		// String.valueOf keeps a null id printable. Id "12" with Bivoidentifikation "A.1" gives
		// "12 - A.1".
		return String.valueOf(getID()) + " - " + getBivoidentifikation();
	}
}
