/*
 * Represents one row of the OSS library table, linked by numeric ids to a license and a
 * manufacturer, and converts its state into SQL text for the inherited statement list. setFlag
 * builds an INSERT, UPDATE or DELETE from the current fields. For
 * GET_OSS_JOIN_MANUFACTURER_AND_LICENCE it builds a SELECT that joins oss with osslizenz and
 * osshersteller. setResponse walks those joined rows, builds an Oss from each row through
 * getOssFromResultSet, and attaches the Osslizenz and Osshersteller that their own static readers
 * take from the same row. When exactly one row arrives, its values and linked objects are copied
 * into this instance.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.OssHerstellerTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.OssLizenzTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.OssTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

public class Oss extends AbstractXSOS<Oss> implements OssTableDefinition, OssLizenzTableDefinition,
		OssHerstellerTableDefinition {

	private String osslibraryname;
	private String osslibraryversion;
	private String ossurl;
	/**
	 * The join query matches this value against osslizenz.osslizenzid. This number and the
	 * osslizenz object are set independently, so no code here keeps the two in step.
	 */
	private int idosslizenz;
	private int idosshersteller;
	private String lastchange;
	/**
	 * Stored as text. The join query keeps only rows where oss.deleted = 0.
	 */
	private String deleted;

	/**
	 * Stays null until setResponse or setOsslizenz assigns it; no constructor sets it.
	 */
	private Osslizenz osslizenz;
	private Osshersteller osshersteller;

	// Flag: alle nicht gelöschten Oss mit Lizenz und Hersteller laden
	public static final int GET_OSS_JOIN_MANUFACTURER_AND_LICENCE = 1;


	public Osslizenz getOsslizenz() {
		return osslizenz;
	}

	public void setOsslizenz(Osslizenz osslizenz)
	{	this.osslizenz = osslizenz;
	}

	public Osshersteller getOsshersteller() {
		return osshersteller;
	}

	public void setOsshersteller(Osshersteller osshersteller)
	{	this.osshersteller = osshersteller;
	}

	// Für den Client spielt es eigentlich keine Rolle, ob die Attribute
	// in der Datenbank-Tabelle DEFAULT-Werte haben oder nicht.
	// Default-Werte nötig, damit das zu implementierende Objekt
	// gleich mit Werten angesprochen werden kann.
	public Oss() {
		this("-1", "", "", "", 0, 0, "", "");
	}

	// alternativer Konstruktor
	public Oss(String ossId, String osslibrary, String ossversion, String ossurl,
			   int idosslizenz, int idosshersteller, String lastchange, String deleted) {
		super(ossId, "OSS");
		this.osslibraryname = osslibrary;
		this.osslibraryversion = ossversion;
		this.ossurl = ossurl;
		this.idosslizenz = idosslizenz;
		this.idosshersteller = idosshersteller;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	// Flag 3 = INSERT, 4 = UPDATE, 5 = DELETE
	public void setFlag(int flag) {
		// super.setFlag runs first for every flag, including the SELECT flag, before any statement
		// is queued.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// Each string is quoted and escaped with escapeSql, so a version 1.0'b becomes
			// '1.0''b'. The two foreign keys are ints and go in unquoted. A null string is
			// concatenated as the text null between quotes, giving 'null'.
			super.addStatement("INSERT INTO " + tableName + " (" +
							"osslibraryname" + ", " +
							"osslibraryversion" + ", " +
							"ossurl" + ", " +
							"idosslizenz" + ", " +
							"idosshersteller" + ", " +
							"lastchange" + ", " +
							"deleted" + ") " +
							"VALUES ('" +
							escapeSql(osslibraryname) + "', '" +
							escapeSql(osslibraryversion) + "', '" +
							escapeSql(ossurl) + "', " +
							idosslizenz + ", " +
							idosshersteller + ", '" +
							escapeSql(lastchange) + "', '" +
							escapeSql(deleted) + "')" + ";", true);
		}
		else if (flag == UPDATE_FLAG) {
			// The SET clause writes id back into ossid, and the row is matched on getID(). Both
			// values are unquoted.
			super.addStatement("UPDATE " + tableName + " SET " +
							"ossid" + " = " + id + ", " +
							"osslibraryname" + " = '" + escapeSql(osslibraryname) + "', " +
							"osslibraryversion" + " = '" + escapeSql(osslibraryversion) + "', " +
							"ossurl" + " = '" + escapeSql(ossurl) + "', " +
							"idosslizenz" + " = " + idosslizenz + ", " +
							"idosshersteller" + " = " + idosshersteller + ", " +
							"lastchange" + " = '" + escapeSql(lastchange) + "', " +
							"deleted" + " = '" + escapeSql(deleted) +
							"' WHERE " + "ossid" + " = " + this.getID() + ";", true);
		}
		else if (flag == DELETE_FLAG) {
			super.addStatement("DELETE FROM " + tableName + " WHERE ossID = " + this.getID() + ";", true);
		}
		else if (flag == GET_OSS_JOIN_MANUFACTURER_AND_LICENCE) {
			// Each table's id column has its own label. lastchange and deleted, however, appear
			// once per table under the same label. The INNER JOINs drop any oss row whose license
			// or manufacturer id has no match, and the WHERE clause leaves out rows marked
			// deleted.
			String query =	"SELECT " +
							"oss.ossid, " +
							"oss.osslibraryname, " +
							"oss.osslibraryversion, " +
							"oss.ossurl, " +
							"oss.idosslizenz, " +
							"oss.idosshersteller, " +
							"oss.lastchange, " +
							"oss.deleted, " +

							"osslizenz.osslizenzid, " +
							"osslizenz.osslizenzmodel, " +
							"osslizenz.lastchange, " +
							"osslizenz.deleted, " +

							"osshersteller.ossherstellerid, " +
							"osshersteller.ossherstellername, " +
							"osshersteller.lastchange, " +
							"osshersteller.deleted " +

					"FROM oss" +
							" INNER JOIN osslizenz" +
							" ON oss.idosslizenz = " +
							"osslizenz.osslizenzid" +
							" INNER JOIN osshersteller" +
							" ON oss.idosshersteller = " +
							"osshersteller.ossherstellerid" +
							" WHERE oss.deleted = 0" +
							" ORDER BY osslibraryname ASC;";

			// The SELECT is queued through the same addStatement call as the INSERT, UPDATE and
			// DELETE texts.
			super.addStatement(query, true);
		}
	}

	/**
	 * Doubles each backslash and then each apostrophe, so it\'s becomes it\\''s. A null value is
	 * returned as null.
	 */
	private static String escapeSql(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public static int getOsslibraryAttributeSize() {
		return 100;
	}

	public void setOsslibraryname(String osslibrary) {
		this.osslibraryname = osslibrary;
	}

	public String getOsslibraryname() {
		return osslibraryname;
	}
	public String getOssurl(){return ossurl;}
	public void setOssurl(String ossurl){this.ossurl=ossurl;}

	public static int getOsslibraryversionAttributeSize() {
		return 20;
	}

	public void setOsslibraryversion(String osslibraryversion) {
		this.osslibraryversion = osslibraryversion;
	}

	public String getOsslibraryversion() {
		return osslibraryversion;
	}

	public static int getIdosslizenzAttributeSize() {
		return 11;
	}

	public void setIdosslizenz(int idosslizenz) {
		this.idosslizenz = idosslizenz;
	}

	public int getIdosslizenz() {
		return idosslizenz;
	}

	public static int getIdossherstellerAttributeSize() {
		return 11;
	}

	public void setIdosshersteller(int idosshersteller) {
		this.idosshersteller = idosshersteller;
	}

	public int getIdosshersteller() {
		return idosshersteller;
	}

	public static int getLastchangeAttributeSize() {
		return 19;
	}

	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	public String getLastchange() {
		return lastchange;
	}

	public static int getDeletedAttributeSize() {
		return 1;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public String getDeleted() {
		return deleted;
	}

	// Überschreibe methode setResponse() für deine Tabelle.
	public void setResponse(ResultSet resultSet) throws DaldaDexException, Exception {
		// Clears the inherited object list before the joined rows are read.
		getObjects().removeAllElements();
		boolean dataNotFound = true;		// Annahme: Kein Datensatz gefunden==> payload ist null!
		try {
			// None of the three static readers calls next(), so all three read the same joined row
			// that this loop has just advanced to.
			while (resultSet.next())
			{	Oss oss = Oss.getOssFromResultSet(resultSet);

				Osslizenz osslizenz = Osslizenz.getOssLizenzFromResultSet(resultSet);
				Osshersteller osshersteller = Osshersteller.getOssherstellerFromResultSet(resultSet);

				oss.setOsslizenz(osslizenz);
				oss.setOsshersteller(osshersteller);

				// Each list entry carries its own license and manufacturer objects, built fresh
				// from that row.
				vecXSOS.add(oss);
				dataNotFound = false;
			}
			// Kein Datensatz gefunden: ID auf null setzen
			if (dataNotFound)
				super.setID(null);
			// With one row, the linked license and manufacturer references are assigned here as
			// well, not copied. With zero rows, only the ID is nulled. With several rows, this
			// object's fields stay as they were.
			if (vecXSOS.size() == 1 ) {
				Oss tempOss = vecXSOS.get(0);

				this.id = tempOss.getID();
				this.osslibraryname = tempOss.getOsslibraryname();
				this.osslibraryversion = tempOss.getOsslibraryversion();
                this.ossurl = tempOss.getOssurl();
				this.idosslizenz = tempOss.getIdosslizenz();
				this.idosshersteller = tempOss.getIdosshersteller();
				this.lastchange = tempOss.getLastchange();
				this.deleted = tempOss.getDeleted();

				this.osslizenz = tempOss.getOsslizenz();
				this.osshersteller = tempOss.getOsshersteller();

				vecXSOS = null;
			}
		}
		catch (Exception exception) {
			// Any exception, including one rethrown by the static readers, is logged and
			// swallowed. The caller receives no exception, and the list keeps the rows read before
			// the failure.
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR,
					Gruppe.class,
					"Exception ist aufgetreten in der Methode " +
					"Oss.setResponse()", exception);
		}
	}

	/**
	 * Reads the cursor's current row. idosslizenz and idosshersteller use getInt, so an SQL NULL
	 * in those columns becomes 0. When ossid is null, the default object with ID -1 and empty
	 * strings is returned.
	 */
	public static Oss getOssFromResultSet(ResultSet resultSet) throws SQLException
	{
		Oss oss = null;
		try
		{
			oss = new Oss();

			String ossId = resultSet.getString("ossid");
			if (ossId != null)
			{
				String ossLibrary = resultSet.getString("osslibraryname");
				String ossVersion = resultSet.getString("osslibraryversion");
				String ossurl = resultSet.getString("ossurl");
				String ossLastchange = resultSet.getString("lastchange");
				String ossDeleted = resultSet.getString("deleted");
				int idOssLizenz = resultSet.getInt("idosslizenz");
				int idOssHersteller = resultSet.getInt("idosshersteller");

				oss.setID(ossId);
				oss.setOsslibraryname(ossLibrary);
				oss.setOsslibraryversion(ossVersion);
                oss.setOssurl(ossurl) ;
				oss.setIdosslizenz(idOssLizenz);
				oss.setIdosshersteller(idOssHersteller);
				oss.setLastchange(ossLastchange);
				oss.setDeleted(ossDeleted);
			}

			return oss;
		}
		catch (NullPointerException e)
		{
			// Only NullPointerException and SQLException are logged and rethrown; any other
			// runtime exception passes through without being logged.
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR,
					Oss.class,
					"Das Objekt (ResultSet) war null",
					e);
			throw e;
		}
		catch (SQLException e)
		{
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR,
					Oss.class,
					"SQLException aufgetreten!",
					e);

			throw e;
		}
	}

	// Ermöglicht einen Vergleich zwischen zwei Oss-Objekten anhand ihrer ID.
	public boolean equals(Object obj)
	{	if (obj instanceof Oss)
			return this.getID().equals(((Oss) obj).getID() );
		else
			// wenn kein Oss, dann vergleich als Object
			return super.equals(obj);
	}

	/**
	 * Produces text of the form id, dash, library name, for example 7 - mylib.
	 */
	public String toString()
	{	return this.getID() + " - " + this.getOsslibraryname();
	}
}
