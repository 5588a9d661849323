/*
 * Maps one row of the multicheckvoucher table to an object and produces SQL for it in two ways.
 * setFlag builds plain statements by string concatenation and hands them to the superclass through
 * addStatement. executePrepareStatements runs parameterized statements directly on a JDBC
 * connection, chosen by getFlag and, for updates, getPreparedStatementSubFlag. Query results come
 * back through setResponse, which fills the inherited vecXSOS list with one voucher per row plus
 * its joined Person, and copies the row into this object when exactly one row came back. The flag,
 * and for prepared updates also the subflag, must be set before execution, and results are
 * readable only after setResponse.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.MulticheckVoucherTableDefinition;

import com.mysql.jdbc.PreparedStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.log4j.Priority;

public class Multicheckvoucher extends AbstractXSOS<Multicheckvoucher> implements MulticheckVoucherTableDefinition
{
	// Beinhaltet die Ticket-Nr.
	private String vouchercode;
	// Beinhaltet den Betrag des Vouchers
	private double voucherbetrag;
	/**
	 * Id of the recruitment the voucher is assigned to; it is 0 in the default constructor and
	 * also after reading a row whose column is SQL NULL, because getInt returns 0 for NULL.
	 */
	private int idrekrutierung;
	// Beinhaltet das Datum und die Zeit der Zuweisung eines Vouchers 
	private String zuweisungsdatum;
	/**
	 * lastchange and deleted are kept as text and written quoted; the selects filter on deleted =
	 * 0, and subflag 35 sets it to 1.
	 */
	private String lastchange;
	private String deleted;
	// Beinhaltet die zugewiesene Person
	private Person person;
	
	// Weist einer Rekrutierung einen Voucher zu
	public static final int PREPARE_VOUCHER_ZUWEISEN_SUBFLAG = 33;
	// Entzieht einer Rekrutierung ihre Voucher
	public static final int PREPARE_VOUCHER_ENTZIEHEN_SUBFLAG = 34;
	// Liest alle Multicheckvoucher und deren zugewiesenen Personen
	public static final int GET_MULTICHECK_VOUCHER_AND_PERSON = 30;
	// Liest alle Multicheckvoucher die einer Person zugewisen sind
	public static final int GET_MULTICHECK_VOUCHER_ASSIGNED = 31;
	// Liest alle Multicheckvoucher die KEINER Person zugewisen sind
	public static final int GET_MULTICHECK_VOUCHER_NOT_ASSIGNED = 32;
	// Setzt das Deleted Attribut Multicheckvouchers auf 1 (Gelöscht)
	public static final int PREPARE_VOUCHER_DELETE_SUBFLAG = 35;

	public Multicheckvoucher()
	{
		// Default instance uses id "-1", empty texts, amount 0 and recruitment 0.
		this("-1", "", 0, 0, "", "", "");
		
	}
	public Multicheckvoucher(String id, String vouchercode, double multicheckvoucherBetrag, int idrekrutierung, String zuweisungsdatum, String lastchange, String deleted)
	{
		// The second argument names the table; the plain INSERT, UPDATE and DELETE below build on
		// the inherited tableName.
		super(id, "MULTICHECKVOUCHER");

		this.vouchercode = vouchercode;
		this.voucherbetrag = multicheckvoucherBetrag;
		this.idrekrutierung = idrekrutierung;
		this.zuweisungsdatum = zuweisungsdatum;
		this.lastchange = lastchange;		
		this.deleted = deleted;
	}

	// Normale SQL Statements
	public void setFlag(int flag)
	{
		// The superclass records the flag first; setResponse later reads the same flag field to
		// decide whether rows are parsed at all.
		super.setFlag(flag);
		// The buffer is used only by the three SELECT branches; the other branches pass their text
		// directly.
		StringBuffer sqlStatement = new StringBuffer();

		if(flag == NEW_FLAG)
		{
			// The plain insert writes no voucherbetrag and no id; the amount is written only by
			// the prepared PREPARE_NEW_FLAG path. Text values pass through escapeSqlString, so
			// O'Neil becomes 'O''Neil', while idrekrutierung goes in as a bare number.
			super.addStatement(
					"INSERT INTO " + tableName + " (Vouchercode, Idrekrutierung, Zuweisungsdatum, Lastchange, Deleted) VALUES ('"
					+ escapeSqlString(vouchercode) + "', " + idrekrutierung + ", '" + escapeSqlString(zuweisungsdatum) + "', '" + escapeSqlString(lastchange) + "', '" + escapeSqlString(deleted) + "')" + ";"
					, true);
		}
		else if(flag == UPDATE_FLAG)
		{
			// Rewrites every column except voucherbetrag for the row whose id matches getID().
			super.addStatement(
					"UPDATE " + tableName + " SET multicheckvoucherid = " + id + ", Vouchercode = '" + escapeSqlString(vouchercode) + "', Idrekrutierung = " + idrekrutierung + ", Zuweisungsdatum = '" + escapeSqlString(zuweisungsdatum) + "', Lastchange = '" + escapeSqlString(lastchange) + "', Deleted = '" + escapeSqlString(deleted) + "' WHERE multicheckvoucherID = " + getID() + ";"
					, true);
		}
		else if(flag == DELETE_FLAG)
		{
			// Removes the row for good, unlike subflag 35, which only marks it deleted.
			super.addStatement(
					"DELETE FROM " + tableName + " WHERE multicheckvoucherID = " + getID() + ";"
					, true);
		}
		else if(flag == GET_MULTICHECK_VOUCHER_AND_PERSON)
		{
			// The three select branches share columns, joins and ordering and differ only in their
			// WHERE clause.
			sqlStatement.append("SELECT ");
			sqlStatement.append("multicheckvoucher.multicheckvoucherid, multicheckvoucher.vouchercode, multicheckvoucher.voucherbetrag, multicheckvoucher.idrekrutierung, multicheckvoucher.zuweisungsdatum, multicheckvoucher.lastchange, multicheckvoucher.deleted, ");
			sqlStatement.append("person.personid, ");
			sqlStatement.append("person.vorname, ");
			sqlStatement.append("person.nachname");
			sqlStatement.append(" FROM ");
			sqlStatement.append("multicheckvoucher");
			// LEFT JOINs walk voucher to rekrutierung to person, so a voucher without recruitment
			// still appears, with personid, vorname and nachname NULL.
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("rekrutierung");
			sqlStatement.append(" ON ");
			sqlStatement.append("multicheckvoucher.idrekrutierung");
			sqlStatement.append(" = ");
			sqlStatement.append("rekrutierung.rekrutierungid");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("rekrutierung.idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("multicheckvoucher.deleted");
			// Rows marked deleted are hidden from every list.
			sqlStatement.append(" = 0");
			// Sort by first name, then assignment date, then voucher code.
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname");
			sqlStatement.append(" ASC, ");
			sqlStatement.append("multicheckvoucher.zuweisungsdatum");
			sqlStatement.append(" ASC, ");
			sqlStatement.append("multicheckvoucher.vouchercode");
			sqlStatement.append(" ASC ");
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);			
		}
		else if(flag == GET_MULTICHECK_VOUCHER_ASSIGNED)
		{
			sqlStatement.append("SELECT ");
			sqlStatement.append("multicheckvoucher.multicheckvoucherid, multicheckvoucher.vouchercode, multicheckvoucher.voucherbetrag, multicheckvoucher.idrekrutierung, multicheckvoucher.zuweisungsdatum, multicheckvoucher.lastchange, multicheckvoucher.deleted, ");
			sqlStatement.append("person.personid, ");
			sqlStatement.append("person.vorname, ");
			sqlStatement.append("person.nachname");
			sqlStatement.append(" FROM ");
			sqlStatement.append("multicheckvoucher");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("rekrutierung");
			sqlStatement.append(" ON ");
			sqlStatement.append("multicheckvoucher.idrekrutierung");
			sqlStatement.append(" = ");
			sqlStatement.append("rekrutierung.rekrutierungid");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("rekrutierung.idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" WHERE ");
			// A voucher counts as assigned by its date, not by idrekrutierung; subflag 33 sets
			// both and subflag 34 clears both, so the two agree while only those paths change
			// them.
			sqlStatement.append("multicheckvoucher.zuweisungsdatum");
			sqlStatement.append(" IS NOT NULL ");
			sqlStatement.append(" AND ");
			sqlStatement.append("multicheckvoucher.deleted");
			sqlStatement.append(" = 0");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname");
			sqlStatement.append(" ASC, ");
			sqlStatement.append("multicheckvoucher.zuweisungsdatum");
			sqlStatement.append(" ASC, ");
			sqlStatement.append("multicheckvoucher.vouchercode");
			sqlStatement.append(" ASC ");			
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);			
		}
		else if(flag == GET_MULTICHECK_VOUCHER_NOT_ASSIGNED)
		{
			sqlStatement.append("SELECT ");
			sqlStatement.append("multicheckvoucher.multicheckvoucherid, multicheckvoucher.vouchercode, multicheckvoucher.voucherbetrag, multicheckvoucher.idrekrutierung, multicheckvoucher.zuweisungsdatum, multicheckvoucher.lastchange, multicheckvoucher.deleted, ");
			sqlStatement.append("person.personid, ");
			sqlStatement.append("person.vorname, ");
			sqlStatement.append("person.nachname");
			sqlStatement.append(" FROM ");
			sqlStatement.append("multicheckvoucher");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("rekrutierung");
			sqlStatement.append(" ON ");
			sqlStatement.append("multicheckvoucher.idrekrutierung");
			sqlStatement.append(" = ");
			sqlStatement.append("rekrutierung.rekrutierungid");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("rekrutierung.idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("multicheckvoucher.zuweisungsdatum");
			// Here zuweisungsdatum is always NULL, so the date key adds nothing; where vorname is
			// NULL as well, vouchercode alone decides the order.
			sqlStatement.append(" IS NULL ");
			sqlStatement.append(" AND ");
			sqlStatement.append("multicheckvoucher.deleted");
			sqlStatement.append(" = 0");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname");
			sqlStatement.append(" ASC, ");
			sqlStatement.append("multicheckvoucher.zuweisungsdatum");
			sqlStatement.append(" ASC, ");
			sqlStatement.append("multicheckvoucher.vouchercode");
			sqlStatement.append(" ASC ");			
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);
		}
	}

	// Prepared Statements zum Hinzufuegen, Zuweisen, Entziehen und Loeschen von Vouchern
	public String executePrepareStatements(ConnectedToDatabase connection) throws Exception
	{
		Connection databaseConnection = connection.getConnection();
		PreparedStatement preparedStatement = null;
		String sqlStatement = null;

		// Prepared insert of code and amount only; the other columns get whatever the table
		// supplies for them.
		if (getFlag() == PREPARE_NEW_FLAG)
		{
			sqlStatement = "INSERT INTO multicheckvoucher (multicheckvoucher.vouchercode, voucherbetrag) VALUES (?, ?);";
			// The cast to the MySQL driver's own PreparedStatement class fails with
			// ClassCastException if the connection comes from another driver.
			preparedStatement = (com.mysql.jdbc.PreparedStatement) databaseConnection.prepareStatement(sqlStatement, Statement.RETURN_GENERATED_KEYS);
			preparedStatement.setString(1, getVouchercode());
			preparedStatement.setDouble(2, getVoucherbetrag());

			try
			{
				preparedStatement.executeUpdate();
				preparedStatement.close();
			} 
			catch (Exception exc)
			{
				// The failing SQL text is logged together with the exception, which is then
				// rethrown so the caller still sees the failure.
				DaldaDexLogger.getInstance().log(
						Priority.ERROR,
						getClass(),
						"executePrepareStatements Multicheckvoucher hinzufügen "
								+ sqlStatement, exc);
				throw exc;
			}
		}
		else if (getFlag() == PREPARE_UPDATE_FLAG)
		{
			if (getPreparedStatementSubFlag() == PREPARE_VOUCHER_ZUWEISEN_SUBFLAG)
			{
				PreparedStatement preparedStatementZuweisen = null;
				String sqlStatementZuweisen = null;
				// wählt den freien Voucher mit dem frühesten lastchange aus (ASC)
				sqlStatementZuweisen = "UPDATE multicheckvoucher SET idrekrutierung = ?,multicheckvoucher.zuweisungsdatum= CURRENT_TIMESTAMP "
									   + "WHERE multicheckvoucherid = "
									   + "(SELECT multicheckvoucherid FROM "
									   + "(SELECT * FROM multicheckvoucher) AS multicheckvoucher "
									   + "WHERE multicheckvoucher.idrekrutierung IS NULL AND multicheckvoucher.deleted = 0 "
									   + "AND multicheckvoucher.voucherbetrag >= (SELECT multichecktest.kosten FROM rekrutierung "
									   + "LEFT JOIN lehrberuf ON lehrberufid = idlehrberuf "
									   + "LEFT JOIN multichecktest ON multichecktestid = idmultichecktest "
									   + "LEFT JOIN (SELECT * FROM multicheckvoucher) AS multicheckvoucher2 ON multicheckvoucher2.idrekrutierung = rekrutierung.rekrutierungid "
									   + "WHERE rekrutierung.rekrutierungid = ? ORDER BY multicheckvoucher.lastchange ASC LIMIT 1) ORDER BY multicheckvoucher.lastchange ASC LIMIT 1) ;";
				// The derived tables (SELECT * FROM multicheckvoucher) let MySQL read the table
				// being updated inside a subquery, which it rejects on the bare table. A candidate
				// must be unassigned, not deleted, and have an amount at least equal to the kosten
				// of the multicheck test reached through the recruitment's lehrberuf. Example:
				// with kosten 100 and free vouchers of 80 and 120, only the 120 voucher qualifies;
				// among several candidates the one with the oldest lastchange wins. If no voucher
				// qualifies, or the recruitment has no test, the comparison yields nothing and no
				// row changes.
				preparedStatementZuweisen = (com.mysql.jdbc.PreparedStatement) databaseConnection.prepareStatement(sqlStatementZuweisen, Statement.NO_GENERATED_KEYS);
				// The first parameter is the recruitment being written into the voucher; the
				// second picks the same recruitment to look up the test cost.
				preparedStatementZuweisen.setInt(1, getIdrekrutierung());
				preparedStatementZuweisen.setInt(2, getIdrekrutierung());
				
				try
				{
					// The affected-row count is not read, so this method gives no sign of whether
					// a voucher was actually assigned.
					preparedStatementZuweisen.executeUpdate();
					preparedStatementZuweisen.close();
				} 
				catch (Exception exc)
				{
					DaldaDexLogger.getInstance().log(
							Priority.ERROR,
							getClass(),
							"executePrepareStatements Multicheckvoucher zuweisen "
									+ sqlStatementZuweisen, exc);
					throw exc;
				}
			}
			else if (getPreparedStatementSubFlag() == PREPARE_VOUCHER_ENTZIEHEN_SUBFLAG)
			{
				PreparedStatement preparedStatementEntziehen = null;
				String sqlStatementEntziehen = null;
				// Alle Vouchers die zur Rekrutierung passen werden entzogen
				sqlStatementEntziehen = "UPDATE .multicheckvoucher SET idrekrutierung = NULL, multicheckvoucher.zuweisungsdatum= NULL WHERE idrekrutierung = ?;";
				preparedStatementEntziehen = (com.mysql.jdbc.PreparedStatement) databaseConnection.prepareStatement(sqlStatementEntziehen, Statement.NO_GENERATED_KEYS);
				preparedStatementEntziehen.setInt(1, getIdrekrutierung());
				
				try
				{
					preparedStatementEntziehen.executeUpdate();
					preparedStatementEntziehen.close();
				} 
				catch (Exception exc)
				{
					DaldaDexLogger.getInstance().log(
							Priority.ERROR,
							getClass(),
							"executePrepareStatements Multicheckvoucher entziehen "
									+ sqlStatementEntziehen, exc);
					throw exc;
				}
			}
			else if (getPreparedStatementSubFlag() == PREPARE_VOUCHER_DELETE_SUBFLAG)
			{
				// SQL Statement für das Löschen von Multicheckvouchers
				sqlStatement = "UPDATE  multicheckvoucher SET multicheckvoucher.deleted = 1 WHERE multicheckvoucher.multicheckvoucherid = ?;";
				preparedStatement = (com.mysql.jdbc.PreparedStatement) databaseConnection.prepareStatement(sqlStatement, Statement.NO_GENERATED_KEYS);
				// The id is bound as text. The row stays in the table, but the deleted = 0 filters
				// hide it from all three selects.
				preparedStatement.setString(1, getID());				
				
				try
				{
					preparedStatement.executeUpdate();
					preparedStatement.close();
				} 
				catch (Exception exc)
				{
					DaldaDexLogger.getInstance().log(
							Priority.ERROR,
							getClass(),
							"executePrepareStatements Multicheckvoucher löschen / deleted auf 1 setzen "
									+ sqlStatement, exc);
					throw exc;
				}
			}
		}

		// Returns the table name whatever branch ran; a flag or subflag matching no branch
		// executes nothing and still returns it.
		return tableName;
	}

	/**
	 * Doubles backslashes and single quotes so a value can sit inside a quoted MySQL literal;
	 * a\b'c becomes a\\b''c. A null input stays null, and concatenated between quotes it becomes
	 * the text 'null'.
	 */
	private static String escapeSqlString(String value)
	{
		if (value == null)
		{
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Static size limits for callers; the setters here do not enforce them.
	 */
	public static int getVouchercodeAttributeSize()
	{
		return 40;
	}

	public void setVouchercode(String vouchercode)
	{
		this.vouchercode = vouchercode;
	}

	public String getVouchercode()
	{
		return vouchercode;
	}

	public double getVoucherbetrag()
	{
		return voucherbetrag;
	}

	public void setVoucherbetrag(double voucherbetrag)
	{
		this.voucherbetrag = voucherbetrag;
	}

	public static int getIdrekrutierungAttributeSize()
	{
		return 11;
	}

	public void setIdrekrutierung(int idrekrutierung)
	{
		this.idrekrutierung = idrekrutierung;
	}

	public int getIdrekrutierung()
	{
		return idrekrutierung;
	}

	public static int getZuweisungsdatumAttributeSize()
	{
		return 19;
	}

	public void setZuweisungsdatum(String zuweisungsdatum)
	{
		this.zuweisungsdatum = zuweisungsdatum;
	}

	public String getZuweisungsdatum()
	{
		return zuweisungsdatum;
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

	// Liest die Resultate der Abfragen von der Datenbank ein
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Earlier results are cleared so each call reflects only the current result set.
		getObjects().removeAllElements();

		try
		{
			boolean dataNotFound = true;

			// Rows are parsed only for the three select flags; for any other flag the list stays
			// empty.
			if (flag == GET_MULTICHECK_VOUCHER_AND_PERSON || flag == GET_MULTICHECK_VOUCHER_ASSIGNED || flag == GET_MULTICHECK_VOUCHER_NOT_ASSIGNED)
			{
				while (rs.next())
				{
					String multicheckvoucherid = rs.getString("multicheckvoucherid");
					String multicheckvoucherVouchercode = rs.getString("vouchercode");
					double multicheckvoucherBetrag = rs.getDouble("voucherbetrag");
					int multicheckvoucherIdrekrutierung = rs.getInt("idrekrutierung");
					String multicheckvoucherZuweisungsdatum = rs.getString("zuweisungsdatum");
					String multicheckvoucherLastchange = rs.getString("lastchange");
					String multicheckvoucherDeleted = rs.getString("deleted");
					
					// Zugewiesene Person aus dem Join
					Person person = new Person();
					person.setID(rs.getString("personid"));				
					person.setVorname(rs.getString("vorname"));
					person.setNachname(rs.getString("nachname"));
					
					Multicheckvoucher multicheckVoucher = new Multicheckvoucher(multicheckvoucherid, multicheckvoucherVouchercode, multicheckvoucherBetrag, multicheckvoucherIdrekrutierung, multicheckvoucherZuweisungsdatum, multicheckvoucherLastchange, multicheckvoucherDeleted);
					multicheckVoucher.setPerson(person);					
					vecXSOS.add(multicheckVoucher);

					dataNotFound = false;
				}

				if (dataNotFound)
				{
					// No rows leave this object with a null id.
					super.setID(null);
				}

				// With exactly one row, that row is copied into this object and the list is set to
				// null; with two or more rows the list stays filled. The person field of this
				// object is not copied.
				if (vecXSOS.size() == 1)
				{
					Multicheckvoucher tempMulticheckvoucher = vecXSOS.get(0);
					id = tempMulticheckvoucher.getID();
					vouchercode = tempMulticheckvoucher.getVouchercode();
					voucherbetrag = tempMulticheckvoucher.getVoucherbetrag();
					idrekrutierung = tempMulticheckvoucher.getIdrekrutierung();
					zuweisungsdatum = tempMulticheckvoucher.getZuweisungsdatum();
					lastchange = tempMulticheckvoucher.getLastchange();
					deleted = tempMulticheckvoucher.getDeleted();
					vecXSOS = null;
				}
			}
		}
		catch (Exception exc)
		{
			// Exceptions are printed and not rethrown, so the caller receives whatever rows were
			// read before the failure.
			System.out.println("Fehler Multicheckvoucher.setResponse(): " + getClass().getName() + ": " + exc.toString());

		}
	}
	
	public boolean equals(Object obj)
	{
		if(obj instanceof XSOS)
		{
			// Any XSOS argument is compared by its id only; other arguments fall back to the
			// superclass.
			return this.getID().equals(((Multicheckvoucher)obj).getID());
		}
		else
		{
			return super.equals(obj);
		}
	}
	
	public String toString()
	{
		// Gives id and code, for example "7 - ABC123".
		return String.valueOf(this.getID() + " - " + this.getVouchercode());
	}
	
	/**
	 * Filled only for vouchers built in setResponse, from the joined person columns.
	 */
	public Person getPerson() 
	{
		return person;
	}

	public void setPerson(Person person) 
	{
		this.person = person;
	}
}
