/*
 * Represents one row of xelhamodulbenutzerkonto, which links a module id to an account id with a
 * right code. setFlag turns the flags for new, update and delete into SQL text queued on the
 * AbstractXSOS base. setIdBenutzerkonto also replaces the base SQL statement with a select of all
 * rows for that account. setResponse then turns the rows into objects in vecXSOS. The constants
 * name the right codes -1, 0 and 1. setCdright accepts only VIEW or ADMIN, while the constructor
 * stores whatever string it is given.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.DaldaDexModulBenutzerkontoTableDefinition;

import java.sql.ResultSet;

/**
 * Encapsulates the assignment of a DaldaDex module to a user account.
 */
public class DaldaDexModulBenutzerkonto extends AbstractXSOS<DaldaDexModulBenutzerkonto> implements DaldaDexModulBenutzerkontoTableDefinition
{
	public static final int NOT_SELECTED = -1;
	public static final int VIEW = 0;
	public static final int ADMIN = 1;

	private String idDaldaDexModul;
	private String idBenutzerkonto;
	/**
	 * Holds the right code as text containing an integer; it is written into SQL without quotes.
	 */
	private String cdRight;


	/**
	 * Constructor for class DaldaDexModulBenutzerkonto.
	 */
	public DaldaDexModulBenutzerkonto()
	{
		// Delegates with id "-1" and empty strings for both ids and the right code.
		this("-1", "", "", "");
	}

	/**
	 * Constructor for DaldaDexModulBenutzerkonto.
	 *
	 * @param id
	 * @param idDaldaDexModul
	 * @param idBenutzerkonto
	 * @param cdRight
	 */
	public DaldaDexModulBenutzerkonto(String id, String idDaldaDexModul, String idBenutzerkonto, String cdRight)
	{
		// Besides the table name, the base class also receives the idbenutzerkonto column name.
		super(id, "xelhamodulbenutzerkonto", "idbenutzerkonto");

		this.idDaldaDexModul = idDaldaDexModul;
		this.idBenutzerkonto = idBenutzerkonto;
		this.cdRight = cdRight;
	}

	/**
	 * Set flag for DaldaDexModulBenutzerkonto table.
	 *
	 * @param flag
	 */
	public void setFlag(int flag)
	{
		super.setFlag(flag);

		if (flag == NEW_FLAG)
		{
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("INSERT INTO ");
			sqlStatement.append("xelhamodulbenutzerkonto");
			sqlStatement.append(" (");
			sqlStatement.append("idxelhamodul");
			sqlStatement.append(", ");
			sqlStatement.append("idbenutzerkonto");
			sqlStatement.append(", ");
			sqlStatement.append("cdright");
			sqlStatement.append(") VALUES ('");
			// Both ids are quoted and escaped, while cdRight is appended bare; for example, module
			// 3, account 12 and right ADMIN give VALUES ('3', '12', 1);.
			sqlStatement.append(escapeLiteral(idDaldaDexModul));
			sqlStatement.append("', '");
			sqlStatement.append(escapeLiteral(idBenutzerkonto));
			sqlStatement.append("', ");
			sqlStatement.append(cdRight);
			sqlStatement.append(")");
			sqlStatement.append(";");

			super.addStatement(sqlStatement.toString(), true);
		}
		else if (flag == UPDATE_FLAG)
		{
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("UPDATE ");
			sqlStatement.append("xelhamodulbenutzerkonto");
			sqlStatement.append(" SET ");
			sqlStatement.append("xelhamodulbenutzerkontoid");
			sqlStatement.append(" = ");
			// The key column is set to the id field, and the WHERE clause below matches on
			// getID(); both are written unquoted.
			sqlStatement.append(id);
			sqlStatement.append(", ");
			sqlStatement.append("idxelhamodul");
			sqlStatement.append(" = '");
			sqlStatement.append(escapeLiteral(idDaldaDexModul));
			sqlStatement.append("', ");
			sqlStatement.append("idbenutzerkonto");
			sqlStatement.append(" = '");
			sqlStatement.append(escapeLiteral(idBenutzerkonto));
			sqlStatement.append("', ");
			sqlStatement.append("cdright");
			sqlStatement.append(" = ");
			sqlStatement.append(cdRight);
			sqlStatement.append(" WHERE ");
			sqlStatement.append("xelhamodulbenutzerkontoid");
			sqlStatement.append(" = ");
			sqlStatement.append(getID());
			sqlStatement.append(";");

			super.addStatement(sqlStatement.toString(), true);
		}
		else if (flag == DELETE_FLAG)
		{
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("DELETE FROM ");
			sqlStatement.append("xelhamodulbenutzerkonto");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("xelhamodulbenutzerkontoid");
			sqlStatement.append(" = ");
			// Deletes only the row whose key equals getID().
			sqlStatement.append(getID());
			sqlStatement.append(";");

			super.addStatement(sqlStatement.toString(), true);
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
		// Backslashes and single quotes are each doubled; for example, it's becomes it''s.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Get attribute's max size.
	 *
	 * @return int
	 */
	public int getIdDaldaDexModulAttributeSize()
	{
		// Fixed size limit; the account and right size getters below return the same value.
		return 11;
	}

	/**
	 * Set attribute for idxelhamodul.
	 *
	 * @param idDaldaDexModul
	 */
	public void setIdDaldaDexModul(String idDaldaDexModul)
	{
		this.idDaldaDexModul = idDaldaDexModul;
	}

	/**
	 * Get attribute for idDaldaDexModul.
	 *
	 * @return String
	 */
	public String getIdDaldaDexModul()
	{
		return idDaldaDexModul;
	}

	/**
	 * Get attribute's max size.
	 *
	 * @return int
	 */
	public int getIdBenutzerkontoAttributeSize()
	{
		return 11;
	}

	/**
	 * Set attribute for idBenutzerkonto and prepare the select statement for this account.
	 *
	 * @param idBenutzerkonto
	 */
	public void setIdBenutzerkonto(String idBenutzerkonto)
	{
		this.idBenutzerkonto = idBenutzerkonto;

		// Setting the account also replaces the base SQL statement with a select of every
		// assignment of that account, with the id quoted and escaped.
		setSQLStatement("SELECT * FROM " + getTableName() + " WHERE  " + "idbenutzerkonto" + " = '" + escapeLiteral(idBenutzerkonto) + "';");
	}

	/**
	 * Get attribute for idBenutzerkonto.
	 *
	 * @return String
	 */
	public String getIdBenutzerkonto()
	{
		return idBenutzerkonto;
	}

	/**
	 * Get attribute's max size.
	 *
	 * @return int
	 */
	public int getCdrightAttributeSize()
	{
		return 11;
	}

	/**
	 * Set attribute for cdRight.
	 *
	 * @param cdright
	 * @throws Exception
	 */
	public void setCdright(String cdright) throws Exception
	{
		// new Integer throws NumberFormatException for text that is not an integer, including null
		// or empty input; for example, "abc" fails before the range check.
		int cdRight = new Integer(cdright).intValue();

		// Only 0 (VIEW) and 1 (ADMIN) are stored; -1 (NOT_SELECTED) or 2 throw, and the old value
		// is kept.
		if ((cdRight == VIEW) || (cdRight == ADMIN))
		{
			this.cdRight = cdright;
		}
		else
		{
			throw new Exception("value from cdRight are incorrect! (DaldaDexModulBenutzerkonto.VIEW or DaldaDexModulBenutzerkonto.ADMIN!)");
		}
	}

	/**
	 * Get attribute for cdRight.
	 *
	 * @return String
	 */
	public String getCdright()
	{
		return cdRight;
	}

	/**
	 * Set answer for DaldaDexModulBenutzerkonto table.
	 *
	 * @param rs
	 * @throws DaldaDexException
	 * @throws Exception
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Clears the objects of any earlier response first.
		getObjects().removeAllElements();
		String modulkontenid;
		String modulkontenIdmodule;
		String modulkontenIdkonten;
		String modulkontenCdright;
		try
		{
			// When the list still holds exactly one element, that element's values are copied into
			// this object, the list is set to null, and rs is not read; otherwise every row of rs
			// is added as a new object.
			if (vecXSOS.size() == 1)
			{
				DaldaDexModulBenutzerkonto tempModulkonten = vecXSOS.get(0);
				this.id = tempModulkonten.getID();
				this.idDaldaDexModul = tempModulkonten.getIdDaldaDexModul();
				this.idBenutzerkonto = tempModulkonten.getIdBenutzerkonto();
				this.cdRight = tempModulkonten.getCdright();
				vecXSOS = null;
			}
			else
			{
				// Each row becomes a new object whose right code is kept as the column's text.
				while (rs.next())
				{
					modulkontenid = rs.getString("xelhamodulbenutzerkontoid");
					modulkontenIdmodule = rs.getString("idxelhamodul");
					modulkontenIdkonten = rs.getString("idbenutzerkonto");
					modulkontenCdright = rs.getString("cdright");
					vecXSOS.add(new DaldaDexModulBenutzerkonto(modulkontenid, modulkontenIdmodule, modulkontenIdkonten, modulkontenCdright));
				}
			}
		}
		catch (Exception exc)
		{
			// Failures are printed and swallowed, so rows added before the failure stay in vecXSOS
			// and no exception reaches the caller.
			System.out.println("Fehler DaldaDexModulBenutzerkonto.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}
	}

	@Override
	public String toString()
	{
		// Shows the row id and the module id, not the account.
		return getID() + " - " + getIdDaldaDexModul();
	}
}
