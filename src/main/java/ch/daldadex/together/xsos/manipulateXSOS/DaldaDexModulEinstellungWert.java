/*
 * Maps rows of a module-setting-value table to objects and builds the SQL for them. setFlag turns
 * a chosen flag into one statement string built from the current fields and hands it to
 * addStatement. executePrepareStatements instead runs an insert or update at once through a JDBC
 * PreparedStatement. setResponse turns a query's ResultSet back into objects. Callers set the
 * fields before the flag, because setFlag reads them at that moment; after a query, setResponse
 * either fills this object from a single row or leaves all rows in the inherited list.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.DaldaDexModulEinstellungWertTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Priority;

public class DaldaDexModulEinstellungWert extends AbstractXSOS<DaldaDexModulEinstellungWert> implements DaldaDexModulEinstellungWertTableDefinition{

	/**
	 * The setting value itself; the statements from setFlag write it as a quoted SQL literal after
	 * doubling its single quotes.
	 */
	private String xelhamoduleinstellungwert;
	
	private int idxelhamoduleinstellung;
	
	/**
	 * Person and group ids are nullable Integers; when null, string concatenation writes the word
	 * null into the SQL, which the database reads as NULL, e.g. value x, setting 3, no person and
	 * group 7 give VALUES ('x', 3, null, 7).
	 */
	private Integer idperson;
	
	private Integer idgruppe;
	
	/**
	 * The row mapper does not read these two columns, so objects built from query rows keep the
	 * empty-string defaults here.
	 */
	private String lastchange;
	
	private String deleted;
	
	/**
	 * Supplies the member person id used in the GET_BY_GRUPPENID_AND_IDPERSON query; each new
	 * instance starts with a fresh object of its own, replaceable through setGruppenmitglied.
	 */
	private Gruppenmitglied gruppenmitglied;
	
	public final static int AJ_INTERVAL_ID = 1;
	
	/**
	 * Extra flag codes handled by setFlag next to the inherited NEW, UPDATE and DELETE flags.
	 */
	public final static int GET_BY_PERSONENID = 67;
	
	public final static int GET_BY_GRUPPENID = 69;
	
	public final static int UPDATE_BY_GRUPPENID_AND_IDXELHAMODULEINSTELLUNG=70;
	
	public final static int GET_BY_GRUPPENID_AND_IDPERSON = 71;
	
	public final static int CHECK_FOR_SETTINGS_OF_GROUPMEMBERS = 72;
	
	public final static int UPDATE_BY_PERSONID_AND_IDXELHAMODULEINSTELLUNG = 73;
	
	public DaldaDexModulEinstellungWert()
	{
		// Placeholder record: id "-1", empty value, setting id 0, no person and no group, empty
		// lastchange and deleted.
		this("-1", "", 0, null, null, "", "");
	}
	
	public DaldaDexModulEinstellungWert(String id, String xelhamoduleinstellungwert, int idxelhamoduleinstellung, Integer idperson, Integer idgruppe, String lastchange, String deleted)
	{
		// Hands the id and the table name to the base class; the other fields are stored as given.
		super(id, "XELHAMODULEINSTELLUNGWERT");
		this.xelhamoduleinstellungwert = xelhamoduleinstellungwert;
		this.idxelhamoduleinstellung = idxelhamoduleinstellung;
		this.idperson = idperson;
		this.idgruppe = idgruppe;
		this.lastchange = lastchange;
		this.deleted = deleted;
		this.gruppenmitglied = new Gruppenmitglied();
	}

	// Doubles single quotes so the value can be embedded in a quoted SQL literal
	private static String escapeSqlValue(String value)
	{
		// Example: O'Neil becomes O''Neil, so the quote no longer ends the literal; null stays
		// null and is then written between the quotes as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	// Renders the record id as a numeric SQL literal
	private String sqlId()
	{
		// Parsing through Long makes the id a plain number, e.g. "0042" is written as 42; a
		// non-numeric id throws NumberFormatException while the statement is being built, and a
		// null id yields null, which concatenates as the word null.
		String currentId = getID();
		return currentId == null ? null : String.valueOf(Long.parseLong(currentId));
	}

	/**
	 * Sets the base flag first, then builds the statement for that flag from the fields as they
	 * are now, so setter calls made after this do not change the string already passed to
	 * addStatement. Flags without a branch here add no statement in this method.
	 */
	@Override
	public void setFlag(int flag) 
	{
		super.setFlag(flag);
		if (flag == NEW_FLAG)
		{
			super.addStatement("INSERT INTO "+DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME+" (" 
			+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT 
			+ ", " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_ID_XELHAMODULEINSTELLUNG 
			+ ", " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON 
			+ ", " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE 
			+") VALUES ('" 
			+ escapeSqlValue(xelhamoduleinstellungwert)
			+ "', "
			+ idxelhamoduleinstellung
			+ ", "
			+ idperson
			+ ", "
			+ idgruppe
			+")" 
			+";", true);
		}
		else if (flag == UPDATE_FLAG)
		{
			// Rewrites all four columns of the one row found by this object's own id.
			super.addStatement("UPDATE " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME 
			+ " SET " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT + " = '" + escapeSqlValue(xelhamoduleinstellungwert) + "'" + ", "
				+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_ID_XELHAMODULEINSTELLUNG + " = " + idxelhamoduleinstellung + ", "
				+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON + " = " + idperson + ", "
				+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE + " = " + idgruppe
				+ " WHERE " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT_ID + " = " + sqlId()
				+ ";", true);
		}
		else if (flag == UPDATE_BY_GRUPPENID_AND_IDXELHAMODULEINSTELLUNG)
		{
			// Same SET list, but the WHERE matches by setting id and group id instead of the row
			// id, so every row of that group for that setting is changed.
			super.addStatement("UPDATE " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME 
					+ " SET " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT + " = '" + escapeSqlValue(xelhamoduleinstellungwert) + "'" + ", "
						+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_ID_XELHAMODULEINSTELLUNG + " = " + idxelhamoduleinstellung + ", "
						+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON + " = " + idperson +", "
						+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE + " = " + idgruppe
						+ " WHERE " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_ID_XELHAMODULEINSTELLUNG + " = " + getIdxelhamoduleinstellung()
						+ " AND " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE + " = " + getIdgruppe()
						+ ";", true);
			// Calls super.setFlag rather than this.setFlag, so the flag reads as UPDATE_FLAG
			// afterwards without the by-id UPDATE above also being built.
			super.setFlag(UPDATE_FLAG);
		}
		else if (flag == DELETE_FLAG)
		{
			// Soft delete: the row stays in the table with deleted set to 1, and the
			// GET_BY_PERSONENID and GET_BY_GRUPPENID queries skip it because they require deleted
			// = 0.
			super.addStatement("UPDATE " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + " SET " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_DELETED + " = 1"
					+" WHERE " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT_ID + " = " + sqlId()
					+ ";", false);
		}
		else if (flag == GET_BY_PERSONENID)
		{
			super.addStatement("SELECT * FROM " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + " WHERE " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON + " = " + getIdperson() + " AND " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_DELETED + " = 0" + ";", true);
		}
		else if (flag == GET_BY_GRUPPENID)
		{
			super.addStatement("SELECT * FROM " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + " WHERE " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE + " = " + getIdgruppe() + " AND " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_DELETED + " = 0" + ";", true);
		}
		else if (flag ==  GET_BY_GRUPPENID_AND_IDPERSON)
		{
			// Columns present in more than one joined table are qualified with the table name. In
			// the WHERE clause AND binds tighter than OR, so the condition is: own person id
			// matches, or (member person id matches and the membership has deleted = 0).
			super.addStatement("SELECT " 
				+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT_ID
				+ ", " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT
				+ ", " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_ID_XELHAMODULEINSTELLUNG
				+ ", " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + "." + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON
				+ ", " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + "." + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE
				+ ", " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + "." + DaldaDexModulEinstellungWertTableDefinition.COLUMN_LASTCHANGE
				+ ", " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + "." + DaldaDexModulEinstellungWertTableDefinition.COLUMN_DELETED
				+ " FROM " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME 
				+ " LEFT JOIN gruppe ON gruppe.gruppeid = " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + "." + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE
				+ " LEFT JOIN gruppenmitglied ON gruppenmitglied.idgruppe = gruppe.gruppeid"
				+" WHERE " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + "." + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON + " = " + idperson
				+ " OR gruppenmitglied.idperson = " + gruppenmitglied.getIdperson() + " AND gruppenmitglied.deleted = 0"
			+";", true);
		}
		else if (flag ==  CHECK_FOR_SETTINGS_OF_GROUPMEMBERS)
		{
			// Selects rows for this setting id whose person belongs to group idgruppe, or whose
			// group is another group sharing at least one member with idgruppe; e.g. with idgruppe
			// 4 and a member of 4 who also sits in group 9, rows of group 9 match.
			super.addStatement("SELECT * FROM " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME
					+ " WHERE (" + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + "." + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON + " IN (SELECT gruppenmitglied.idperson FROM gruppenmitglied WHERE gruppenmitglied.idgruppe = " + idgruppe + ")"
					+ " OR " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + "." + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE + " IN (SELECT gruppenmitglied.idgruppe FROM gruppenmitglied WHERE gruppenmitglied.idperson IN (SELECT gruppenmitglied.idperson FROM gruppenmitglied WHERE gruppenmitglied.idgruppe = " + idgruppe + ") AND gruppenmitglied.idgruppe != " + idgruppe + "))"
							+ " AND " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME + "." + DaldaDexModulEinstellungWertTableDefinition.COLUMN_ID_XELHAMODULEINSTELLUNG + " = " + idxelhamoduleinstellung
					+";", true);
		}
		else if (flag ==  UPDATE_BY_PERSONID_AND_IDXELHAMODULEINSTELLUNG)
		{
			// Changes the row with this id only if it also belongs to the current idperson, so a
			// person mismatch changes no row.
			super.addStatement("UPDATE " + DaldaDexModulEinstellungWertTableDefinition.TABLE_NAME 
					+ " SET " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT + " = '" + escapeSqlValue(xelhamoduleinstellungwert) + "'" + ", "
						+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_ID_XELHAMODULEINSTELLUNG + " = " + idxelhamoduleinstellung + ", "
						+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON + " = " + idperson + ", "
						+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE + " = " + idgruppe
						+ " WHERE " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT_ID + " = " + sqlId()
						+ " AND " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON + " = " + getIdperson()
						+ ";", true);
			// As above, the flag is reset to UPDATE_FLAG through super so no second statement is
			// built.
			super.setFlag(UPDATE_FLAG);
		}
	}

	/**
	 * Runs one insert or update at once on the caller's connection with bound parameters, chosen
	 * by the two prepare flags; any other flag throws before a statement is prepared. Returns the
	 * table name, not a row count.
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase conDB)
			throws SQLException, Exception {
		
		Connection con = conDB.getConnection();
		
		String sqlStatement = "";
		
		// für INSERT
		if (flag == PREPARE_NEW_FLAG)
		{
			sqlStatement = "INSERT INTO " + tableName + " (" 
					+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT 
					+ ", " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_ID_XELHAMODULEINSTELLUNG
					+ ", " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON
					+ ", " + DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE
					+ ") VALUES (?, ?, ?, ?)" + ";";
		}
		else if (flag == PREPARE_UPDATE_FLAG)
		{
			sqlStatement = "UPDATE " + tableName + " SET " 
					+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT + " = ?, "
					+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON + " = ?, "
					+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE + " = ? WHERE "
					+ DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT_ID + " = ?" + ";";
		}
		else
		{
			throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
		}
		
		// Generated keys are requested, but this method does not read them.
		PreparedStatement stmt = con.prepareStatement(sqlStatement, Statement.RETURN_GENERATED_KEYS);
		try
		{
		// Parameter positions shift with the flag: the insert binds value, setting id, person and
		// group at 1 to 4; the update skips the setting id, so value, person and group land at 1
		// to 3 and the row id goes to 4.
		int index = 1;
		stmt.setString(index++, xelhamoduleinstellungwert);
		if (flag == PREPARE_NEW_FLAG)
		{
			stmt.setInt(index++, idxelhamoduleinstellung);
		}
		// Person and group ids are bound as the decimal text of the number, not with setInt.
		stmt.setString(index++, Integer.toString(idperson));
		stmt.setString(index++, Integer.toString(idgruppe));
		
		if (flag == PREPARE_UPDATE_FLAG)
		{
			// Position 4 is the WHERE id for flag 24. An id that is not an int throws
			// NumberFormatException.
			stmt.setInt(4, Integer.parseInt(id));
		}
		stmt.executeUpdate();
		}
		finally
		{
			// Closed in finally, so a failing executeUpdate does not leave the statement open.
			stmt.close();
		}
		return tableName;
	}
	
	public String getXelhamoduleinstellungwert() {
		return xelhamoduleinstellungwert;
	}
	public void setXelhamoduleinstellungwert(String xelhamoduleinstellungwert) {
		this.xelhamoduleinstellungwert = xelhamoduleinstellungwert;
	}
	public int getIdxelhamoduleinstellung() {
		return idxelhamoduleinstellung;
	}
	public void setIdxelhamoduleinstellung(int idxelhamoduleinstellung) {
		this.idxelhamoduleinstellung = idxelhamoduleinstellung;
	}
	public Integer getIdperson() {
		return idperson;
	}
	public void setIdperson(Integer idperson) {
		this.idperson = idperson;
	}
	public Integer getIdgruppe() {
		return idgruppe;
	}
	public void setIdgruppe(Integer idgruppe) {
		this.idgruppe = idgruppe;
	}
	
	public static int getGruppennameAttributeSize()
	{
		return 100;
	}
	
	public int getIstgruppenbezogen() {
		return idxelhamoduleinstellung;
	}


	public void setIstgruppenbezogen(int istgruppenbezogen) {
		this.idxelhamoduleinstellung = istgruppenbezogen;
	}


	public int getIstpersonenbezogen() {
		return idperson;
	}


	public void setIstpersonenbezogen(int istpersonenbezogen) {
		this.idperson = istpersonenbezogen;
	}


	public int getGuielementtyp() {
		return idgruppe;
	}


	public void setGuielementtyp(int guielementtyp) {
		this.idgruppe = guielementtyp;
	}
	
	public String getLastchange() {
		return lastchange;
	}

	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	public String getDeleted() {
		return deleted;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/**
	 * Clears the inherited list, then adds one mapped object per row. No rows sets the ID to null;
	 * exactly one row copies that row into this object and sets vecXSOS to null; several rows stay
	 * in the list and leave this object's fields unchanged. Exceptions are logged, not passed on.
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		
		try
		{
			while (rs.next())
			{
				DaldaDexModulEinstellungWert daldaDexModulEinstellungWert = getDaldaDexModulEinstellungWertFromResultSet(rs);
				vecXSOS.add(daldaDexModulEinstellungWert);
				
				dataNotFound = false;
			}
			// Wenn der ResultSet leer ist (es wurde kein Eintrag gefunden) wird
			// die ID auf null gesetzt. Dies bedeutet, dass das die id-Eigenschaft
			// null zurückgegeben wird.
			if (dataNotFound)
			{
				super.setID(null);
			}
			else if (vecXSOS.size() == 1)
			{
				DaldaDexModulEinstellungWert tempDaldaDexModulEinstellungWert = vecXSOS.get(0);
				this.id = tempDaldaDexModulEinstellungWert.getID();
				this.xelhamoduleinstellungwert = tempDaldaDexModulEinstellungWert.getXelhamoduleinstellungwert();
				this.idxelhamoduleinstellung = tempDaldaDexModulEinstellungWert.getIdxelhamoduleinstellung();
				this.idperson = tempDaldaDexModulEinstellungWert.getIdperson();
				this.idgruppe = tempDaldaDexModulEinstellungWert.getIdgruppe();
				this.lastchange = tempDaldaDexModulEinstellungWert.getLastchange();
				this.deleted = tempDaldaDexModulEinstellungWert.getDeleted();
				vecXSOS = null;
		}
		}
		catch(Exception ex)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, DaldaDexModulEinstellungWert.class, "Exception ist aufgetreten in der Methode DaldaDexModulEinstellungWert.setResponse()", ex);
		}
	}
	
	/**
	 * Maps the current row without moving the cursor. If the id column is null, the default object
	 * with id "-1" is returned; null person or group columns keep the null defaults.
	 * NullPointerException and SQLException are logged and then rethrown.
	 */
	static DaldaDexModulEinstellungWert getDaldaDexModulEinstellungWertFromResultSet(ResultSet rs) throws SQLException
	{
		try{
				DaldaDexModulEinstellungWert daldaDexModulEinstellungWert = new DaldaDexModulEinstellungWert();
				
				String daldaDexModulEinstellungID = rs.getString(DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT_ID);
				if (daldaDexModulEinstellungID != null)
				{
					String xelhamoduleinstellungswert = rs.getString(DaldaDexModulEinstellungWertTableDefinition.COLUMN_XELHAMODULEINSTELLUNGWERT);
					String idxelhamoduleinstellung = rs.getString(DaldaDexModulEinstellungWertTableDefinition.COLUMN_ID_XELHAMODULEINSTELLUNG);
					String idperson = rs.getString(DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDPERSON);
					String idgruppe = rs.getString(DaldaDexModulEinstellungWertTableDefinition.COLUMN_IDGRUPPE);
					
					daldaDexModulEinstellungWert.setID(daldaDexModulEinstellungID);
					daldaDexModulEinstellungWert.setXelhamoduleinstellungwert(xelhamoduleinstellungswert);
					daldaDexModulEinstellungWert.setIdxelhamoduleinstellung(Integer.parseInt(idxelhamoduleinstellung));
					if (idperson != null)
					{
						daldaDexModulEinstellungWert.setIdperson(Integer.parseInt(idperson));
					}
					if (idgruppe != null)
					{
						daldaDexModulEinstellungWert.setIdgruppe(Integer.parseInt(idgruppe));
					}					
				}
				return daldaDexModulEinstellungWert;
			}
			catch(NullPointerException npe)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, DaldaDexModulEinstellungWert.class, "Das Objekt (ResultSet) war null", npe);
				throw npe;
			}
			catch(SQLException sqle)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, DaldaDexModulEinstellungWert.class, "SQLException aufgetreten!", sqle);
				throw sqle;
			}
	}
	
	/**
	 * Two records are equal when their ids match; for an object that is not an XSOS, the base
	 * equals decides.
	 */
	public boolean equals(Object obj) 
	{
		if (obj instanceof XSOS) {
			return this.getID().equals(((DaldaDexModulEinstellungWert)obj).getID());
		}
		return super.equals(obj);
    }
	
	public String toString()
	{
		// Example: id 12 with value abc gives 12 - abc.
		return getID() + " - " + getXelhamoduleinstellungwert();
	}

	public Gruppenmitglied getGruppenmitglied() {
		return gruppenmitglied;
	}

	public void setGruppenmitglied(Gruppenmitglied gruppenmitglied) {
		this.gruppenmitglied = gruppenmitglied;
	}
}
