/*
 * Maps one observation row of the beobachtung table, with its attached images, to SQL and back. A
 * caller sets fields and then calls setFlag. For most flags, setFlag queues a plain SQL string
 * through addStatement. For the two prepare flags, it only turns image bytes into blobs, and
 * executePrepareStatements later runs parameterised INSERT or UPDATE statements on a live
 * connection, passing the new or existing id on to each Beobachtungsbild. Returned rows go to
 * setResponse, which reads them by the same flag and builds one Beobachtung per row in vecXSOS.
 * The flag is the shared state linking these steps, so setFlag must come first.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.AbstractXSOSTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.BeobachtungTableDefinition;

import com.mysql.jdbc.PacketTooBigException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;

import org.apache.log4j.Priority;

/**
 * An observation points either to an Unterkompetenz or to a Kompetenzdetail. Most of the code
 * tests which of the two ids is 0 to decide which columns to write or read.
 */
public class Beobachtung
	extends AbstractXSOS<Beobachtung>
	implements AbstractXSOSTableDefinition, BeobachtungTableDefinition
	{
	/**
	 * Written as a plain int into bewertungct by every insert and update path, both string-built
	 * and prepared.
	 */
	private int bewertungct;
	private String beobachtungstext;
	/**
	 * 0 means unset for both idunterkompetenz and idkompetenzdetail. executePrepareStatements
	 * picks its INSERT or UPDATE variant by testing which of the two is 0, and setResponse picks
	 * its competence columns the same way.
	 */
	private int idunterkompetenz;
	private int idkompetenzdetail;
	/**
	 * Kept as text and bound with setString. A null or empty value makes the prepared
	 * Unterkompetenz insert leave the column out entirely.
	 */
	private String erfassungsdatum;
	private int idauthor;
	/**
	 * Stays 0 unless set or read back. SELECT_BY_BILDUNGSBERICHT and UPDATE_ID_BILDUNGSBERICHT
	 * concatenate it directly into their SQL.
	 */
	private int idbildungsbericht;
	/**
	 * Holds ANGEZEIGT or VERSTECKT. The report and free-observation queries return only rows where
	 * it is 0.
	 */
	private int versteckt;
	/**
	 * Must be non-null before setFlag(DELETE_FLAG), because that branch reads its length directly
	 * and joins every id with OR.
	 */
	private int[] idsBeobachtungToDelete;
	private Kompetenzdetail kompetenzDetail;
	/**
	 * These three change sets are read only by updateFileListPanel during PREPARE_UPDATE_FLAG. All
	 * three must be non-null by then, and they are applied in the order remove, update, add.
	 */
	private ArrayList<Beobachtungsbild> beobachtungsbildToAdd;
	private ArrayList<Beobachtungsbild> beobachtungsbildToUpdate;
	private ArrayList<Beobachtungsbild> beobachtungsbildToRemove;
    /**
     * Becomes true when adding an image fails with PacketTooBigException. That exception is
     * swallowed, so callers learn of the failure only through getPacketTooBig.
     */
    private Boolean packetTooBig = false;
	/**
	 * Filled by setResponse for display. No statement in this class writes these object references
	 * back.
	 */
	private Unterkompetenz unterkompetenz;
	private Apprentice apprentice;
	private Person author;
	/**
	 * Computed by the overview query from entry date and contract start; it is not a column of the
	 * beobachtung table.
	 */
	private int semester;
	private int idapprentice;
	/**
	 * Filled only by SELECT_DETAILS_FROM_BEOBACHTUNG. The logo accessors at the end dereference
	 * these objects, so they need that query or a setter to have run first.
	 */
	private Company company;
	private Filiale filiale;
	
	/** Sollen alle Beobachtungen für die Übersicht ausgelesen werden, wird dieses Flag verwendet. */
	public static int SELECT_ALL_FOR_OVERVIEW = 40;
	
	/** Soll bei einer Beobachtung die Detailansicht geladen werden, wird dieses Flag verwendet. */
	public static int SELECT_DETAILS_FROM_BEOBACHTUNG = 41;
	
	/**  Um alle Beobachtungen eines Bildungsberichtes auszulesen wird dieses Flag verwendet. */
	public static int SELECT_BY_BILDUNGSBERICHT = 44;
	
	/**  Um alle noch freien Beobachtungen eines Lernenden auszulesen. 
	 * Das bedeutet, dass diese nicht zu einem Bildungsbericht gehören, wird dieses Flag verwendet.*/
	public static int SELECT_BY_NOT_IN_BILDUNGSBERICHT = 45;
	
	/** Zum ändern der Bildungsberichtid wird dieses Flag verwendet. */
	public static int UPDATE_ID_BILDUNGSBERICHT = 46;
	
	/** Status der angezeigten Beobachtung zum Speichern in der DB (0 = Beobachtung wird im frontend angezeigt). */
	public static int ANGEZEIGT = 0;
	
	/** Status der angezeigten Beobachtung zum Speichern in der DB (1 = Beobachtung wird im frontend 
	 * nicht angezeigt). */
	public static int VERSTECKT = 1;
	
	/** Wird bei Beobachtungen verwendet: Bewertung A. */
	public static final int RATING_A = 0;
	
	/** Wird bei Beobachtungen verwendet: Bewertung B. */
	public static final int RATING_B = 1;
	
	/** Wird bei Beobachtungen verwendet: Bewertung C. */
	public static final int RATING_C = 2;
	
	/** Wird bei Beobachtungen verwendet: Bewertung D. */
	public static final int RATING_D = 3;
	
	/** Spaltenname für Kompetenzname. */
	private static final String COLUMN_KOMPETENZNAME1 = "kompetenz1";
	
	/** Spaltenname für Kompetenzname. */
	private static final String COLUMN_KOMPETENZNAME2 = "kompetenz2";
	
	/** Spaltenname für Unterkompetenzid. */
	private static final String COLUMN_UNTERKOMPETENZID1 = "unterkompetenzid1";
	
	/** Spaltenname für Unterkompetenzid. */
	private static final String COLUMN_UNTERKOMPETENZID2 = "unterkompetenzid2";
	
	/** Spaltenname für UnterkompetenzName. */
	private static final String COLUMN_UNTERKOMPETENZNAME1 = "unterkompetenzname1";
	
	/** Spaltenname für UnterkompetenzName. */
	private static final String COLUMN_UNTERKOMPETENZNAME2 = "unterkompetenzname2";
	
	/** Spaltenname für Vorname des Authors (Person). */
	private static final String COLUMN_AUTHORVORNAME = "authorvorname";
	
	/** Spaltenname für Nachname des Authors (Person). */
	private static final String COLUMN_AUTHORNACHNAME = "authornachname";
	
	/** Spaltenname für Semester. */
	private static final String COLUMN_SEMESTER = "semester";
	
	/** Tabellenname für Kompetenz1. */
	private static final String TABLE_NAME_KOMPETENZ1 = "kompetenzTable1";
	
	/** Tabellenname für Kompetenz2. */
	private static final String TABLE_NAME_KOMPETENZ2 = "kompetenzTable2";
	
	/** Tabellenname für Unterkompetenz1. */
	private static final String TABLE_NAME_UNTERKOMPETENZ1 =  "unterkompetenzTable1";
	
	/** Tabellenname für Unterkompetenz2. */
	private static final String TABLE_NAME_UNTERKOMPETENZ2 =  "unterkompetenzTable2";
	
	/** Tabellenname für Author einer Beobachtung. */
	private static final String TABLE_NAME_AUTHOR = "authorTable";

	/**
	 * Images belonging to this observation, filled through addBeobachtunsbild. setFlag wraps each
	 * image's bytes in a blob, and executePrepareStatements inserts them all on PREPARE_NEW_FLAG.
	 */
	private Vector<Beobachtungsbild> allBeobachtungsbilder;
	
	/**
	 * Placeholder used for every row read by setResponse: id "-1", empty text and date, all
	 * foreign keys 0, and versteckt 0.
	 */
	public Beobachtung (){
		this("-1", 0, "", 0, 0, "" , 0, 0, 0);
	
	}
	
	/**
	 * Konstruktor für eine Beobachtung mit einer Unterkompetenz.
	 * 
	 * @param id = Primärschlüssel
	 * @param bewertungct = Bewertung als CT
	 * @param beobachtungstext = Text, welcher zur Beobachtung gehört
	 * @param idunterokpetenz = Fremdschlüssel für Unterkompetenz, welche zu der Beobachtung gehört
	 * @param idkompetenzdetail = Fremdschlüssel für Kompetenzdetail
	 * @param erfassungsdatum = Datum, an welchem die Beobachtung erfasst wurde
	 * @param idapprentice = Fremdschlüssel für den Lernenden der Beobachtung
	 * @param idauthor = Fremdschlüssel für den Author der Beobachtung
	 * @param versteckt = Wert, welcher zum Anzeigen verwendet wird
	 */
	public Beobachtung(
			String id,
			int bewertungct,
			String beobachtungstext,
			int idunterokpetenz,
			int idkompetenzdetail,
			String erfassungsdatum,
			int idapprentice,
			int idauthor,
			int versteckt)
		{
		// idbildungsbericht, semester and all object references keep their Java defaults here;
		// only setters or setResponse fill them.
		super(id, "beobachtung");
		this.bewertungct			= bewertungct;
		this.beobachtungstext		= beobachtungstext;
		this.idunterkompetenz		= idunterokpetenz;
		this.idkompetenzdetail 		= idkompetenzdetail;
		this.erfassungsdatum		= erfassungsdatum;
		this.idapprentice			= idapprentice;
		this.idauthor				= idauthor;
		this.versteckt				= versteckt;
		// The image list is created by both constructors, so addBeobachtunsbild can iterate it
		// without a null check unless setAllBeobachtungsbilder later replaces it.
		this.allBeobachtungsbilder = new Vector<Beobachtungsbild>();
		}
	
	/**
	 * Konstruktor für eine Beobachtung mit einem Kompetenzdetail.
	 * 
	 * @deprecated
	 * 
	 * @param id = Primärschlüssel
	 * @param bewertungct = Bewertung als CT.
	 * @param beobachtungstext = Text, welcher zur Beobachtung gehört
	 * @param idkompetenzdetail = Fremdschlüssel für Kompetenzdetail
	 * @param erfassungsdatum = Datum, an welchem die Beobachtung erfasst wurde
	 * @param idbildungsbericht = Fremdschlüssel für Bildungsbericht
	 * @param versteckt = Wert, um Beobachtung anzuzeigen 
	 */
	@Deprecated
	public Beobachtung(
			String id,
			int bewertungct,
			String beobachtungstext,
			int idkompetenzdetail,
			String erfassungsdatum,
			int idbildungsbericht,
			int versteckt)
		{
		// Leaves idunterkompetenz, idapprentice and idauthor at 0. A prepared insert from such an
		// object therefore writes idapprentice and idauthor as 0.
		super(id, "beobachtung");
		this.bewertungct			= bewertungct;
		this.beobachtungstext		= beobachtungstext;
		this.idkompetenzdetail 		= idkompetenzdetail;
		this.erfassungsdatum		= erfassungsdatum;
		this.idbildungsbericht		= idbildungsbericht;
		this.versteckt				= versteckt; 
		this.allBeobachtungsbilder = new Vector<Beobachtungsbild>();
		}
	
	/**
	 * Either queues the SQL for the given flag through addStatement, built from the current field
	 * values, or, for the prepare flags, wraps image bytes in blobs. No database access happens in
	 * this method.
	 */
	@Override
	public void setFlag(int flag)
		{
		// The parent handles the flag before this method queues its own statement.
		super.setFlag(flag);
		StringBuffer sqlStatement = new StringBuffer();
		
		// Reads only the text plus the ids and logos of the apprentice's company and branch. The
		// chain apprentice, person, company or filiale uses only LEFT JOINs, so a missing link
		// yields NULL columns rather than a missing row.
		if (flag == SELECT_DETAILS_FROM_BEOBACHTUNG)
			{
				sqlStatement.append("SELECT ");
				sqlStatement.append("beobachtungstext");
				sqlStatement.append(", ");
				sqlStatement.append("company.companyid");
				sqlStatement.append(", ");
				sqlStatement.append("company.idcompany AS companyidcompany");
				sqlStatement.append(", ");
				sqlStatement.append("company.firmenlogo");
				sqlStatement.append(", ");
				sqlStatement.append("filiale.filialeid");
				sqlStatement.append(", ");
				sqlStatement.append("filiale.idcompany AS filialeidcompany");
				sqlStatement.append(", ");
				sqlStatement.append("filiale.filialenlogo");

				sqlStatement.append(" FROM ");
				sqlStatement.append("beobachtung");
				sqlStatement.append(" LEFT JOIN apprentice ON apprentice.apprenticeid = idapprentice");
				sqlStatement.append(" LEFT JOIN person ON person.personid = apprentice.idperson");
				sqlStatement.append(" LEFT JOIN company ON company.companyid = person.idcompany");
				sqlStatement.append(" LEFT JOIN filiale ON filiale.filialeid = person.idfiliale");
				// id is concatenated directly, so it must hold the numeric key and not the
				// placeholder "-1".
				sqlStatement.append(" WHERE beobachtungid = " + id);
				sqlStatement.append(";");
				super.addStatement(sqlStatement.toString(), true);
			}
		else if (flag == SELECT_ALL_FOR_OVERVIEW)
			{
				// Returns one row per observation carrying both possible competence paths, the
				// apprentice and author names, and the computed semester. setResponse chooses a
				// path by whether kompetenzdetailid is 0.
				sqlStatement.append("SELECT ");
				sqlStatement.append("beobachtung.beobachtungid");
				sqlStatement.append(", ");
				sqlStatement.append("kompetenzdetail.kompetenzdetailid");
				sqlStatement.append(", ");
				sqlStatement.append("person.vorname");
				sqlStatement.append(", ");
				sqlStatement.append("person.nachname");
				sqlStatement.append(", ");
				// Aliases are needed because kompetenz, unterkompetenz and person are each joined
				// twice. Without distinct labels the two copies would share a column name, and
				// getString would return only the first match.
				sqlStatement.append(TABLE_NAME_KOMPETENZ1 + ".kompetenzname");
				sqlStatement.append(" AS ");
				sqlStatement.append(COLUMN_KOMPETENZNAME1);
				sqlStatement.append(", ");
				sqlStatement.append(TABLE_NAME_UNTERKOMPETENZ1 + ".unterkompetenzid");
				sqlStatement.append(" AS ");
				sqlStatement.append(COLUMN_UNTERKOMPETENZID1);
				sqlStatement.append(", ");
				sqlStatement.append(TABLE_NAME_UNTERKOMPETENZ1 + ".unterkompetenzname");
				sqlStatement.append(" AS ");
				sqlStatement.append(COLUMN_UNTERKOMPETENZNAME1);
				sqlStatement.append(", ");
				sqlStatement.append(TABLE_NAME_KOMPETENZ2 + ".kompetenzname");
				sqlStatement.append(" AS ");
				sqlStatement.append(COLUMN_KOMPETENZNAME2);
				sqlStatement.append(", ");
				sqlStatement.append(TABLE_NAME_UNTERKOMPETENZ2 + ".unterkompetenzid");
				sqlStatement.append(" AS ");
				sqlStatement.append(COLUMN_UNTERKOMPETENZID2);
				sqlStatement.append(", ");
				sqlStatement.append(TABLE_NAME_UNTERKOMPETENZ2 + ".unterkompetenzname");
				sqlStatement.append(" AS ");
				sqlStatement.append(COLUMN_UNTERKOMPETENZNAME2);
				sqlStatement.append(", ");
				sqlStatement.append("beobachtung.bewertungct");
				sqlStatement.append(", ");
				sqlStatement.append("beobachtung.erfassungsdatum");
				sqlStatement.append(", ");
				sqlStatement.append("apprentice.apprenticeid");
				sqlStatement.append(", ");
				sqlStatement.append(TABLE_NAME_AUTHOR + ".vorname");
				sqlStatement.append(" AS ");
				sqlStatement.append(COLUMN_AUTHORVORNAME);
				sqlStatement.append(", ");
				sqlStatement.append(TABLE_NAME_AUTHOR + ".nachname");
				sqlStatement.append(" AS ");
				sqlStatement.append(COLUMN_AUTHORNACHNAME);
				sqlStatement.append(", ");
				// period_diff of the two year-month values gives the whole months from contract
				// start to entry. Dividing by 6, adding 1 and flooring gives the semester.
				// Example: 14 months gives floor(14/6 + 1) = floor(3.33) = 3; 0 to 5 months gives
				// 1, and 6 months gives 2.
				sqlStatement.append("CAST(FLOOR(period_diff(date_format(beobachtung.erfassungsdatum, '%Y%m'), date_format((apprentice.vertragsstart), '%Y%m'))/6+1) AS DECIMAL)");
				sqlStatement.append(" AS " + COLUMN_SEMESTER);
				sqlStatement.append(" FROM ");
				sqlStatement.append("beobachtung");
				// Table 1 follows the observation's own idunterkompetenz, while table 2 reaches an
				// Unterkompetenz through the Kompetenzdetail. Each row therefore carries both
				// paths, and the unused one is NULL. The alias names here are written literally
				// and must match the TABLE_NAME constants used in the select list.
				sqlStatement.append(" LEFT JOIN unterkompetenz AS unterkompetenzTable1 ON unterkompetenzTable1.unterkompetenzid = beobachtung.idunterkompetenz");
				sqlStatement.append(" LEFT JOIN kompetenzdetail ON kompetenzdetail.kompetenzdetailid = beobachtung.idkompetenzdetail");
				sqlStatement.append(" LEFT JOIN kompetenz AS kompetenzTable1 ON unterkompetenzTable1.idkompetenz = kompetenzTable1.kompetenzid");
				sqlStatement.append(" LEFT JOIN unterkompetenz AS unterkompetenzTable2 ON unterkompetenzTable2.unterkompetenzid = kompetenzdetail.idunterkompetenz");
				sqlStatement.append(" LEFT JOIN kompetenz AS kompetenzTable2 ON unterkompetenzTable2.idkompetenz = kompetenzTable2.kompetenzid");
				sqlStatement.append(" LEFT JOIN apprentice ON apprentice.apprenticeid = idapprentice");
				sqlStatement.append(" LEFT JOIN person ON person.personid = apprentice.idperson");
				// person is joined twice. The plain join is the apprentice's person, whose vorname
				// and nachname are read unaliased; authorTable is the author, read through the
				// author aliases.
				sqlStatement.append(" LEFT JOIN person AS authorTable ON authorTable.personid = idauthor");
				// The trailing space lets the AND clause below be appended without a leading space
				// of its own.
				sqlStatement.append(" WHERE beobachtung.deleted <> 1 ");
				
				// Der gerade angemeldete Nutzer ist zugleich auch ein Apprentice (z.B. LMS). Dieser braucht seine 
				// eigenen Beobachtungen nicht. Er darf nur seine Beobachten sehen und bearbeiten, welche von anderen 
				// Personen verfasst wurden. 
				if (apprentice == null || apprentice.getPerson() == null)
				    {
				    // Thrown before anything is queued, so setApprentice must receive the
				    // logged-in person before this flag is set.
				    throw new IllegalArgumentException("Apprentice darf nicht null sein. Auch die Person, welche dem Apprentice zugeordnet ist, darf nicht null sein. Es muss die Person übergeben werden, welche eingeloggt ist. Deren Beobachtungen werden nicht ermittelt.");
				    }
				else
				    {
				    // Example: for person id 12 this appends AND person.personid != 12. Rows whose
				    // apprentice has no person drop out as well, because NULL != 12 is not true in
				    // SQL.
				    sqlStatement.append("AND person.personid" + " != " + apprentice.getPerson().getID());
				    }
				
				// GROUP BY keeps one row per observation even when a join matches several rows.
				// The newest entries come first.
				sqlStatement.append(" GROUP BY beobachtungid");
				sqlStatement.append(" ORDER BY beobachtung.erfassungsdatum DESC");
				
				sqlStatement.append(";");
				
				super.addStatement(sqlStatement.toString(), true);
			}
		else if (flag == SELECT_BY_BILDUNGSBERICHT)
			{
			// The INNER JOINs drop observations whose report, or whose report's supervisor person
			// row, is missing. Only visible rows are returned, ordered by Kompetenzdetail.
			// idbildungsbericht must be set first.
			super.addStatement("SELECT * FROM beobachtung INNER JOIN bildungsbericht ON idbildungsbericht = bildungsberichtid INNER JOIN person on idaccountvorgesetzter = personid WHERE idbildungsbericht = " + idbildungsbericht + " AND versteckt = 0 ORDER BY idkompetenzdetail;", true);
			}
		else if (flag == NEW_FLAG)
			{
			// Einfügen einer Beobachtung
			super.addStatement("INSERT INTO beobachtung (bewertungct, beobachtungstext, idunterkompetenz, idkompetenzdetail, erfassungsdatum, idbildungsbericht, versteckt) VALUES (" + bewertungct + ", '" + escapeSqlLiteral(beobachtungstext) + "', " + idunterkompetenz + ", " + idkompetenzdetail + ", '" + escapeSqlLiteral(erfassungsdatum) + "', " + idbildungsbericht + ", " + versteckt + ");", true);
			}
		else if (flag == UPDATE_FLAG)
			{
			// Ändern einer Beobachtung
			super.addStatement("UPDATE beobachtung SET idapprentice = " + idapprentice + ", bewertungct = " + bewertungct + ", beobachtungstext = '" + escapeSqlLiteral(beobachtungstext) + "', idunterkompetenz = " + idunterkompetenz + ", idkompetenzdetail = " + idkompetenzdetail + " WHERE beobachtungid = " + getID() + ";", true);
			}
		else if (flag == DELETE_FLAG)
			{
				// Beobachtungen werden nur als gelöscht markiert
				StringBuffer statement = new StringBuffer();
				// Soft delete that marks every listed id with deleted = 1 in a single statement.
				// Example: ids {3, 7} give UPDATE beobachtung SET deleted = 1 WHERE beobachtungid
				// = 3 OR beobachtungid = 7;. The overview and free-observation queries filter on
				// deleted <> 1 to hide such rows.
				statement.append("UPDATE ");
				statement.append("beobachtung");
				statement.append(" SET ");
				statement.append("deleted");
				statement.append(" = 1 WHERE ");
				if (getIdsBeobachtungToDelete().length != 0)
					{
					for (int i = 0; i < getIdsBeobachtungToDelete().length; i++)
						{
							statement.append("beobachtungid");
							statement.append(" = ");
							statement.append(getIdsBeobachtungToDelete()[i]);
							// OR is appended between ids only, not after the last one.
							if (i < getIdsBeobachtungToDelete().length - 1)
								{
									statement.append(" OR ");
								}
						}
					}
				statement.append(";");
				
				super.addStatement(statement.toString(), true);}
		else if (flag == SELECT_BY_NOT_IN_BILDUNGSBERICHT)
			{
			// Free observations of idapprentice: not in any report, visible, and not deleted. The
			// beobachtung columns are listed before kompetenzdetail.idunterkompetenz, so
			// getBeobachtungFromResultSet, which reads the bare label idunterkompetenz, gets the
			// observation's own value, since JDBC returns the first matching column.
			super.addStatement("SELECT beobachtung.beobachtungid, beobachtung.bewertungct, beobachtung.beobachtungstext, beobachtung.idunterkompetenz, beobachtung.idkompetenzdetail, beobachtung.erfassungsdatum, beobachtung.idapprentice, beobachtung.idauthor, beobachtung.idbildungsbericht, beobachtung.versteckt,kompetenzdetail.kompetenzdetailid, kompetenzdetail.kompetenzdetailname, kompetenzdetail.idunterkompetenz,nachname,vorname FROM beobachtung LEFT JOIN person on idauthor = personid LEFT JOIN kompetenzdetail ON kompetenzdetail.kompetenzdetailid = beobachtung.idkompetenzdetail WHERE idapprentice = " + idapprentice + " AND idbildungsbericht IS NULL AND versteckt = 0  AND beobachtung.deleted <> 1  ORDER BY idkompetenzdetail;", true);
			}
		else if (flag == UPDATE_ID_BILDUNGSBERICHT)
			{
			// Attaches every free, non-deleted observation of idapprentice to idbildungsbericht in
			// one statement. Rows already in a report keep their report. Both ids must be set
			// first.
			super.addStatement("UPDATE beobachtung SET idbildungsbericht = " + idbildungsbericht + " WHERE idbildungsbericht IS NULL AND idapprentice = " + idapprentice + " AND beobachtung.deleted <> 1;", true);
			}
		else if ((flag == PREPARE_NEW_FLAG) || (flag == PREPARE_UPDATE_FLAG))
		    {
		    // Only blobs are prepared here. executePrepareStatements does the database work and
		    // acts only if setFlag was called with the same prepare flag.
		    if (allBeobachtungsbilder != null)
		        {
		        for (Beobachtungsbild beobachtungsBild : allBeobachtungsbilder)
			        {
				    try
					    {
				        // Die Bilddaten werden als Blob an das Beobachtungsbild übergeben.
				        final SerialBlob serialBlob = new SerialBlob(beobachtungsBild.getBildBytes());
				        // Each image receives a SerialBlob of its own bytes. A SerialException or
				        // SQLException is logged and the loop continues with the next image, which
				        // is then left without a new blob.
				        beobachtungsBild.setSerialBlob(serialBlob);
				        beobachtungsBild.setBildBytes(beobachtungsBild.getBildBytes());
					    }
				    catch (SerialException exception)
					    {
					    DaldaDexLogger.getInstance().log(Priority.ERROR, 
					            this.getClass(),
					            "Exception ist aufgetreten in der Methode Beobachtung.setFlag()", 
					            exception);
					    }
				    catch (SQLException exception)
    					{
					    DaldaDexLogger.getInstance().log(Priority.ERROR, 
					            this.getClass(),
					            "Exception ist aufgetreten in der Methode Beobachtung.setFlag()", 
					            exception);
					    }
				    }
			    }
		    }
		}
	
	/**
	 * Runs the prepared insert or update for PREPARE_NEW_FLAG or PREPARE_UPDATE_FLAG on the given
	 * connection, then processes the images. It returns tableName for any flag.
	 */
	@Override
	public String executePrepareStatements(final ConnectedToDatabase connection) 
	        throws SQLException, Exception
	    {
	    // The insert asks for generated keys, because the new id must be known before the images
	    // can reference it.
	    if (getFlag() == PREPARE_NEW_FLAG)
	        {
	        // Die ID der eben erstellten Beobachtung wird in den Beobachtungsbild-Objekten gespeichert.
	        final Connection databaseConnection = connection.getConnection();
	        PreparedStatement statement = null;
	        String query = new String();
	        // idkompetenzdetail == 0 is tested first. If both ids are 0, the Unterkompetenz
	        // variant runs and writes idunterkompetenz as 0.
	        if (idkompetenzdetail == 0)
		        {
			    	// Without an entry date the column is left out of the insert, so the table's
			    	// default applies instead of an empty string.
			    	if (erfassungsdatum != null && !erfassungsdatum.isEmpty())
			    	    {
			            query = "INSERT INTO beobachtung (bewertungct, beobachtungstext, idunterkompetenz, erfassungsdatum, idapprentice, idauthor, versteckt) VALUES (?, ?, ?, ?, ?, ?, ?);";
			            statement = databaseConnection.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
			            statement.setInt(1, bewertungct);
			            statement.setString(2, beobachtungstext);
			            statement.setInt(3, idunterkompetenz);
			            statement.setString(4, erfassungsdatum);
			            statement.setInt(5, idapprentice);
			            statement.setInt(6, idauthor);
			            statement.setInt(7, versteckt);
			    	    }
			    	else
			    	    {
			            query = "INSERT INTO beobachtung (bewertungct, beobachtungstext, idunterkompetenz, idapprentice, idauthor, versteckt) VALUES (?, ?, ?, ?, ?, ?);";
			            statement = databaseConnection.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
			            statement.setInt(1, bewertungct);
			            statement.setString(2, beobachtungstext);
			            statement.setInt(3, idunterkompetenz);
			            statement.setInt(4, idapprentice);
			            statement.setInt(5, idauthor);
			            statement.setInt(6, versteckt);
			    	    }
		        }
	        else if (idunterkompetenz == 0)
		        {
			            // Reached only when idkompetenzdetail is non-zero and idunterkompetenz is
			            // 0. erfassungsdatum is never written on this path.
			            query = "INSERT INTO beobachtung (bewertungct, beobachtungstext, idkompetenzdetail, idapprentice, idauthor, versteckt) VALUES (?, ?, ?, ?, ?, ?);";
			            statement = databaseConnection.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
			            statement.setInt(1, bewertungct);
			            statement.setString(2, beobachtungstext);
			            statement.setInt(3, idkompetenzdetail);
			            statement.setInt(4, idapprentice);
			            statement.setInt(5, idauthor);
			            statement.setInt(6, versteckt);
		        }
		    statement.executeUpdate();
		    final ResultSet rs = statement.getGeneratedKeys();
		    // GENERATED_KEY is the label the MySQL driver gives an auto-increment key. If no key
		    // comes back, the id keeps its earlier value.
		    if (rs.next())
		        {
		        this.setID(String.valueOf(rs.getInt("GENERATED_KEY")));
		        }
		    // Images are inserted only after the id is known. Each receives the id and runs its
		    // own PREPARE_NEW_FLAG insert on the same connection.
		    for (Beobachtungsbild beobachtungsbild : allBeobachtungsbilder)
                {
		        beobachtungsbild.setIdbeobachtung(Integer.valueOf(this.getID()));
                beobachtungsbild.setFlag(PREPARE_NEW_FLAG);
                beobachtungsbild.executePrepareStatements(connection);
                }
		    statement.close();
	        }
	    else if (flag == PREPARE_UPDATE_FLAG)
		    {
		    final Connection databaseConnection = connection.getConnection();
		    PreparedStatement statement = null;
		    String query = new String();
		    // The column that does not apply is bound as NULL through setString, so switching an
		    // observation from a Kompetenzdetail to an Unterkompetenz clears the old link.
		    // erfassungsdatum, idauthor and versteckt are not touched by either update.
		    if (idkompetenzdetail == 0)
			    {
				    query = "UPDATE beobachtung SET bewertungct = ?, beobachtungstext = ?, idunterkompetenz = ?, idkompetenzdetail = ?, idapprentice = ? WHERE beobachtungid = ? ;";
				    statement = databaseConnection.prepareStatement(query);
				    statement.setInt(1, bewertungct);
				    statement.setString(2, beobachtungstext);
				    statement.setInt(3, idunterkompetenz);
				    statement.setString(4, null);
				    statement.setInt(5, idapprentice);
				    statement.setString(6, id);
			    }
		    // This is a separate if, not an else if. When both ids are 0 this block also runs, and
		    // its statement replaces the one prepared above.
		    if (idunterkompetenz == 0)
			    {
				    query = "UPDATE beobachtung SET bewertungct = ?, beobachtungstext = ?, idunterkompetenz = ?, idkompetenzdetail = ?, idapprentice = ? WHERE beobachtungid = ? ;";
				    statement = databaseConnection.prepareStatement(query);
				    statement.setInt(1, bewertungct);
				    statement.setString(2, beobachtungstext);
				    statement.setString(3, null);
				    statement.setInt(4, idkompetenzdetail);
				    statement.setInt(5, idapprentice);
				    statement.setString(6, id);
			    }
		    statement.executeUpdate();
		    // Image changes run only after the observation row itself has been updated, using the
		    // three lists set by the caller.
		    updateFileListPanel(connection);
		    statement.close();
		    }
	    
	    // Returned for both prepare flags and for any other flag, in which case nothing was
	    // executed.
	    return tableName;
	    }
	
    /**
     * Doubles backslashes and single quotes so text can sit inside the quoted literals of the
     * string-built statements. Example: it's a\b becomes it''s a\\b. A null value is returned as
     * null.
     */
    private static String escapeSqlLiteral(final String value)
        {
        if (value == null)
            {
            return null;
            }
        return value.replace("\\", "\\\\").replace("'", "''");
        }

    /**
     * Applies image edits in a fixed order: removals, then updates, then additions. Each removal
     * runs the statements that DELETE_FLAG queues on that image, each through its own plain
     * Statement. Only the addition loop catches PacketTooBigException; it sets packetTooBig and
     * skips the remaining additions, while earlier removals and updates stay in effect.
     */
    private void updateFileListPanel(final ConnectedToDatabase connection) 
            throws Exception, PacketTooBigException
        {
        for (final Beobachtungsbild beobachtungsBild : beobachtungsbildToRemove)
            {
            beobachtungsBild.setFlag(DELETE_FLAG);
            for (final String query : beobachtungsBild.getStatements())
                {
                final Statement removeFileStatement = connection.getConnection().createStatement();
                removeFileStatement.execute(query);
                }
            }
        for (final Beobachtungsbild beobachtungsBild : beobachtungsbildToUpdate)
            {
            beobachtungsBild.setFlag(PREPARE_UPDATE_FLAG);
            beobachtungsBild.executePrepareStatements(connection);
            }
        try
            {
            for (final Beobachtungsbild beobachtungsBild : beobachtungsbildToAdd)
                {
                // New images take this observation's id, which Integer.valueOf must be able to
                // parse.
                beobachtungsBild.setIdbeobachtung(Integer.valueOf(this.getID()));
                beobachtungsBild.setFlag(PREPARE_NEW_FLAG);
                beobachtungsBild.executePrepareStatements(connection);
                }
            }
        catch (final PacketTooBigException ptbExc)
            {
            packetTooBig = true;
            }
        }
	
	/**
	 * Column sizes are fixed values returned as constants, not read from the database schema.
	 */
	public static int getBewertungctAttributeSize()
		{
	    return 11;
	    }

	public void setBewertungct(final int bewertungct) 
	    {
	    this.bewertungct = bewertungct;
	    }

	public int getBewertungct() 
	    {
	    return this.bewertungct;
	    }

	public static int getBeobachtungstextAttributeSize()
		{
	    return 2000;
	    }

	/**
	 * Bound as a parameter in the prepared paths and escaped in the string-built ones.
	 */
	public void setBeobachtungstext(final String beobachtungstext) 
	    {
	    this.beobachtungstext = beobachtungstext;
	    }

	public String getBeobachtungstext() 
	    {
	    return this.beobachtungstext;
	    }

	public static int getIdkompetenzdetailAttributeSize()
		{
	    return 11;
	    }

	public void setIdkompetenzdetail(final int idkompetenzdetail) 
	    {
	    this.idkompetenzdetail = idkompetenzdetail;
	    }

	public int getIdkompetenzdetail() 
	    {
	    return this.idkompetenzdetail;
	    }

	public static int getErfassungsdatumAttributeSize()
		{
	    return 26;
	    }

	/**
	 * A null or empty value makes the prepared Unterkompetenz insert omit the column.
	 */
	public void setErfassungsdatum(final String erfassungsdatum) 
	    {
	    this.erfassungsdatum = erfassungsdatum;
	    }

	public String getErfassungsdatum() 
	    {
	    return this.erfassungsdatum;
	    }

	public static int getIdbildungsberichtAttributeSize()
		{
	    return 11;
	    }

	/**
	 * Must be set before SELECT_BY_BILDUNGSBERICHT or UPDATE_ID_BILDUNGSBERICHT, which both
	 * concatenate it into their SQL.
	 */
	public void setIdbildungsbericht(final int idbildungsbericht) 
	    {
	    this.idbildungsbericht = idbildungsbericht;
	    }

	public int getIdbildungsbericht() 
	    {
	    return this.idbildungsbericht;
	    }

	public static int getVerstecktAttributeSize()
		{
	    return 11;
	    }

	/**
	 * Written only by the inserts; neither update statement changes versteckt.
	 */
	public void setVersteckt(final int versteckt) 
	    {
	    this.versteckt = versteckt;
	    }

	public int getVersteckt() 
	    {
	    return this.versteckt;
	    }

	/**
	 * Reads a result set according to the flag last set. Only the overview, free-observation and
	 * detail flags read rows; any other flag leaves the cleared result empty.
	 */
	@Override
	public void setResponse(ResultSet rs)
		throws DaldaDexException, Exception
		{
		getObjects().removeAllElements();

		// Any exception while reading, SQLException included, is caught at the end, logged and not
		// rethrown. Rows added before the failure stay in the list.
		try
			{
			// Stays true when rs has no rows, in which case the id is set to null to signal an
			// empty result.
			boolean dataNotFound = true;

			if (flag == SELECT_ALL_FOR_OVERVIEW)
				{
					while (rs.next())
						{
						    // Each row builds a fresh Beobachtung; this object itself is updated
						    // only after the loop.
						    final Beobachtung beobachtung = new Beobachtung();
							
							final String beobachtungsId 	 = rs.getString ("beobachtungid");
							final int    bewertungct 		 = rs.getInt    ("bewertungct");
							final String erfassungsDatum 	 = rs.getString ("erfassungsdatum");
							// getInt returns 0 for SQL NULL, which is how a row without a
							// Kompetenzdetail is recognised below.
							final int    kompetenzdetailId   = rs.getInt    ("kompetenzdetail.kompetenzdetailid");
						
							beobachtung.setID(beobachtungsId);
							beobachtung.setBewertungct(bewertungct);
							beobachtung.setErfassungsdatum(erfassungsDatum);
							beobachtung.setIdkompetenzdetail(kompetenzdetailId);
							
							// Die Semesteranzahl des Lernenden bei der angezeigten Beobachtung. 
							final int semester = rs.getInt(COLUMN_SEMESTER);
							beobachtung.setSemester(semester);
							
							// Der Lernende der Beobachtung. 
							final String apprenticeId = rs.getString("apprentice.apprenticeid");
							// The unaliased vorname and nachname belong to the apprentice's
							// person, because the author's names carry aliases in the overview
							// query.
							final String apprenticeVorname = rs.getString("vorname");
							final String apprenticeNachname = rs.getString("nachname");
							final Person lernender = new Person();
							lernender.setVorname(apprenticeVorname);
							lernender.setNachname(apprenticeNachname);
							final Apprentice apprentice = new Apprentice();
							apprentice.setID(apprenticeId);
							apprentice.setPerson(lernender);
							beobachtung.setApprentice(apprentice);
							
							// Der Verfasser der Beobachtung. 
							final String authorVorname = rs.getString(COLUMN_AUTHORVORNAME);
							final String authorNachname = rs.getString(COLUMN_AUTHORNACHNAME);
							final Person author = new Person();
							author.setVorname(authorVorname);
							author.setNachname(authorNachname);
							beobachtung.setAuthor(author);
							
							// Die Kompetenz und Unterkompetenz müssen je nach Kompetenzdetail 
							// aus zwei unterschiedlichen Tabellen übernommen werden. 
							String kompetenzName;
							String unterkompetenzId;
							String unterkompetenzName;
							// Example: an observation with idkompetenzdetail 0 and
							// idunterkompetenz 5 takes the columns suffixed 1, reached directly.
							// An observation with a Kompetenzdetail takes the columns suffixed 2,
							// reached through that detail.
							if (kompetenzdetailId == 0)
							    {
							    kompetenzName = rs.getString(COLUMN_KOMPETENZNAME1);
							    unterkompetenzId = rs.getString(COLUMN_UNTERKOMPETENZID1);
							    unterkompetenzName = rs.getString(COLUMN_UNTERKOMPETENZNAME1);
							    }
							else
							    {
							    kompetenzName = rs.getString(COLUMN_KOMPETENZNAME2);
							    unterkompetenzId = rs.getString(COLUMN_UNTERKOMPETENZID2);
							    unterkompetenzName = rs.getString(COLUMN_UNTERKOMPETENZNAME2);
							    }
							
							// Die Unterkompetenz wird mit der dazugehörigen Kompetenz verknüpft. 
							final Kompetenz kompetenz = new Kompetenz();
							kompetenz.setKompetenzname(kompetenzName);
							final Unterkompetenz unterkompetenz = new Unterkompetenz();
							unterkompetenz.setID(unterkompetenzId);
							unterkompetenz.setUnterkompetenzname(unterkompetenzName);
							unterkompetenz.setKompetenz(kompetenz);
							beobachtung.setUnterkompetenz(unterkompetenz);
							
							// parseInt needs a non-null id. When the chosen join found no
							// Unterkompetenz it throws NumberFormatException, which ends reading
							// through the outer catch.
							beobachtung.setIdunterkompetenz(Integer.parseInt(unterkompetenzId));
							
							vecXSOS.add(beobachtung);
							dataNotFound = false;
						}

					if (dataNotFound)
						{
						super.setID(null);
						}

					// With exactly one row, that row is copied into this object and vecXSOS is set
					// to null.
					if (vecXSOS.size() == 1)
						{
							final Beobachtung tempBeobachtung = vecXSOS.get(0);
							id 					= tempBeobachtung.getID();
							this.bewertungct 	= tempBeobachtung.getBewertungct();
							this.beobachtungstext= tempBeobachtung.getBeobachtungstext();
							this.idunterkompetenz= tempBeobachtung.getIdunterkompetenz();
							this.idkompetenzdetail = tempBeobachtung.getIdkompetenzdetail();
							this.erfassungsdatum = tempBeobachtung.getErfassungsdatum();
							this.idbildungsbericht = tempBeobachtung.getIdbildungsbericht();
							this.versteckt		= tempBeobachtung.getVersteckt();
							this.author = tempBeobachtung.getAuthor();
							this.apprentice = tempBeobachtung.getApprentice();
							
							// Only one reference is copied, chosen by which id is non-zero, with
							// the Unterkompetenz checked first.
							if (tempBeobachtung.idunterkompetenz != 0)
							    {
							    this.unterkompetenz = tempBeobachtung.getUnterkompetenz();
							    }
							else if (tempBeobachtung.idkompetenzdetail != 0)
							    {
							        kompetenzDetail = tempBeobachtung.getKompetenzDetail();
							    }
							
							vecXSOS = null;
						}
				}
			else if (flag == SELECT_BY_NOT_IN_BILDUNGSBERICHT)
				{
					while (rs.next())
						{
							// Observation columns come through the static helper and the
							// Kompetenzdetail from the same row. The bare nachname and vorname
							// here belong to the author, the only person joined in that query.
							Beobachtung beobachtung = Beobachtung.getBeobachtungFromResultSet(rs);
							Kompetenzdetail kompetenzdetail = Kompetenzdetail.getKompetenzdetailFromResultSetBildungsbericht(rs);
							beobachtung.setKompetenzDetail(kompetenzdetail);
							Person author = new Person();
							author.setNachname(rs.getString("nachname"));
							author.setVorname(rs.getString("vorname"));
							beobachtung.setAuthor(author);
							vecXSOS.add(beobachtung);
							dataNotFound = false;
						}

					if (dataNotFound)
						{
						super.setID(null);
						}

					// Same single-row copy as in the overview branch.
					if (vecXSOS.size() == 1)
						{
							Beobachtung tempBeobachtung = vecXSOS.get(0);
							id 					= tempBeobachtung.getID();
							this.bewertungct 	= tempBeobachtung.getBewertungct();
							this.beobachtungstext= tempBeobachtung.getBeobachtungstext();
							this.idunterkompetenz= tempBeobachtung.getIdunterkompetenz();
							this.idkompetenzdetail = tempBeobachtung.getIdkompetenzdetail();
							this.erfassungsdatum = tempBeobachtung.getErfassungsdatum();
							this.idbildungsbericht = tempBeobachtung.getIdbildungsbericht();
							this.versteckt		= tempBeobachtung.getVersteckt();
							this.author 		= tempBeobachtung.getAuthor();
							this.apprentice = tempBeobachtung.getApprentice();
							
							if (tempBeobachtung.idunterkompetenz != 0)
							    {
							    this.unterkompetenz = tempBeobachtung.getUnterkompetenz();
							    }
							else if (tempBeobachtung.idkompetenzdetail != 0)
							    {
							        kompetenzDetail = tempBeobachtung.getKompetenzDetail();
							    }
							
							vecXSOS = null;
						}
				}
			else if (flag == SELECT_DETAILS_FROM_BEOBACHTUNG)
				{
					// At most one row is expected, since the query filters by a single id.
					while (rs.next())
						{
						    final Beobachtung beobachtung = new Beobachtung();
						    final Company company = new Company();
						    final Filiale filiale = new Filiale();
							final String beobachtungstext  			= rs.getString ("beobachtungstext");
							final String filialenId  				= rs.getString ("filialeid");
							final int    filialeIDCompany 	  		= rs.getInt    ("filialeidcompany");
							final String firmenId  					= rs.getString ("companyid");
							final int    firmaIDCompany		  		= rs.getInt    ("companyidcompany");
							// Ids are set only when the joins found a company or branch; otherwise
							// the new object keeps its default id.
							if (firmenId != null)
							    {
							    company.setID(firmenId);
							    }
							if (filialenId != null)
							    {
							    filiale.setID(filialenId);
							    }
							if (firmaIDCompany != -1 )
							    {
							    company.setIdcompany(String.valueOf(firmaIDCompany));
							    }
							if (filialeIDCompany != -1)
							    {
							    filiale.setIdcompany(filialeIDCompany);
							    }
							final byte[] firmenLogo   				= rs.getBytes ("firmenlogo");
							final byte[] filialenLogo   			= rs.getBytes ("filialenlogo");
							// The branch logo takes precedence. The company logo is stored only
							// when the branch has none, so at most one of the two arrays is set.
							if (filialenLogo != null)
							    {
							    filiale.setFilialenlogoByteArray(filialenLogo);
							    }
							else if (firmenLogo != null)
							    {
							    company.setFirmenlogoByteArray(firmenLogo);
							    }
							beobachtung.setCompany(company);
							beobachtung.setFiliale(filiale);
							beobachtung.setBeobachtungstext(beobachtungstext);
							vecXSOS.add(beobachtung);
							dataNotFound = false;
						}

					if (dataNotFound)
						{
						super.setID(null);
						}

					// Only text, company and filiale are copied for this flag; all other fields
					// keep their values.
					if (vecXSOS.size() == 1)
						{
							Beobachtung tempBeobachtung = vecXSOS.get(0);

							this.beobachtungstext = tempBeobachtung.getBeobachtungstext();
							this.company = tempBeobachtung.getCompany();
							this.filiale = tempBeobachtung.getFiliale();
					
							vecXSOS = null;
						}
				}
			}
		catch (final Exception exception)
			{
			DaldaDexLogger.getInstance().log(Priority.ERROR, 
					this.getClass(),
					"Exception ist aufgetreten in der Methode Beobachtung.setResponse()", 
					exception);
			}
		}
	
	/**
	 * Um den Author einer Beobachtung aus der Datenbank zurückzubekommen, wird diese Methode anstelle der Methode 
	 * setResponse(ResultSet rs) aufgerufen. Diese liest direkt vom ResultSet und schreibt 
	 * die Attribute in die entsprechenden Variablen. 
	 * 
	 * @param rs
	 * @return ein Objekt des Authors
	 * @throws SQLException
	 */
	public static Person getAuthorFromResultSet(ResultSet rs)
			throws SQLException
		{
		// The caller's query must supply authorid and both author aliases. Any failure is logged
		// and rethrown unchanged.
		try
			{
			Person author = new Person();
			author.setID(rs.getString("authorid"));
			author.setVorname(rs.getString(COLUMN_AUTHORVORNAME));
			author.setNachname(rs.getString(COLUMN_AUTHORNACHNAME));
			return author;
			}
		catch (NullPointerException nullPointerException)
			{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Beobachtung.class, "Objekt war null!",  //$NON-NLS-1$
					nullPointerException);
			throw nullPointerException;
			}
		catch (SQLException exception)
			{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Beobachtung.class, "SQLException aufgetreten!", //$NON-NLS-1$
					exception);
			throw exception;
			}
		}
	
	/**
	 * Um die Unterkompetenz einer Beobachtung aus der Datenbank zurückzubekommen, wird diese Methode anstelle der Methode 
	 * setResponse(ResultSet rs) aufgerufen. Diese liest direkt vom ResultSet und schreibt 
	 * die Attribute in die entsprechenden Variablen. 
	 * 
	 * @param rs
	 * @return ein Objekt der Unterkompetenz
	 * @throws SQLException
	 */
	public static Unterkompetenz getBeobachtungUnterkompetenzFromResultSet(ResultSet rs)
			throws SQLException
		{
		try
			{
			// Reads bare unterkompetenzid and unterkompetenzname. Unlike the overview path, no
			// Kompetenz is attached.
			Unterkompetenz beobachtungunterkompetenz = new Unterkompetenz();
			beobachtungunterkompetenz.setID(rs.getString("unterkompetenzid"));
			beobachtungunterkompetenz.setUnterkompetenzname(rs.getString("unterkompetenzname"));
			
			return beobachtungunterkompetenz;
			}
		catch (NullPointerException nullPointerException)
			{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Beobachtung.class, "Objekt war null!",  //$NON-NLS-1$
					nullPointerException);
			throw nullPointerException;
			}
		catch (SQLException exception)
			{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Beobachtung.class, "SQLException aufgetreten!", //$NON-NLS-1$
					exception);
			throw exception;
			}
		}
	
	/**
	 * Um ein Objekt Beobachtung aus der Datenbank zurückzubekommen, wird diese Methode anstelle der Methode 
	 * setResponse(ResultSet rs) aufgerufen. Diese liest direkt vom ResultSet und schreibt 
	 * die Attribute in die entsprechenden Variablen. 
	 * 
	 * @param rs
	 * @return ein Objekt der Beobachtung
	 * @throws SQLException
	 */
	public static Beobachtung getBeobachtungFromResultSet(ResultSet rs)
			throws SQLException
		{
		try
			{
				// Every label read here must be in the caller's query. getInt turns NULL foreign
				// keys into 0, which matches the 0-means-unset convention of
				// executePrepareStatements.
				String id 			 = rs.getString ("beobachtungid");
				int bewertungCt 	 = rs.getInt    ("bewertungct");
				String beobachtungText	 = rs.getString ("beobachtungstext");
				int idUnterkompetenz = rs.getInt    ("idunterkompetenz");
				int idKompetenzdetail = rs.getInt    ("idkompetenzdetail");
				String erfassungsDatum 	= rs.getString ("erfassungsdatum");
				int idApprentice	 = rs.getInt    ("idapprentice");
				int idAuthor	 = rs.getInt    ("idauthor");
				int versteckt	= rs.getInt    ("versteckt");

				Beobachtung beobachtung = new Beobachtung(id, bewertungCt, beobachtungText,
						idUnterkompetenz, idKompetenzdetail, erfassungsDatum, idApprentice, idAuthor, versteckt);
			
				return beobachtung;
			}
		catch (NullPointerException nullPointerException)
			{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Beobachtung.class, "Objekt war null!",  //$NON-NLS-1$
					nullPointerException);
			throw nullPointerException;
			}
		catch (SQLException exception)
			{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Beobachtung.class, "SQLException aufgetreten!", //$NON-NLS-1$
					exception);
			throw exception;
			}
		}
	
	/**
	 * Any XSOS with the same id counts as equal, including objects of another subclass. getID must
	 * be non-null on this side.
	 */
	@Override
	public boolean equals(Object obj)
		{
		if (obj instanceof XSOS)
			{
			return getID().equals(((XSOS) obj).getID());
			}
		else
			{
			return super.equals(obj);
			}
		}
	
	/**
	 * Example: id 17 with text Gut gives "17 - Gut".
	 */
	@Override
	public String toString()
		{
		return String.valueOf(this.getID()) + " - " + this.getBeobachtungstext();
		}

	public Unterkompetenz getUnterkompetenz()
		{
		return this.unterkompetenz;
		}

	public void setUnterkompetenz(final Unterkompetenz unterkompetenz)
		{
		this.unterkompetenz = unterkompetenz;
		}

	public Kompetenzdetail getKompetenzDetail()
		{
		return this.kompetenzDetail;
		}

	public void setKompetenzDetail(final Kompetenzdetail kompetenzDetail) 
	    {
	    this.kompetenzDetail = kompetenzDetail;
	    }

	public Person getAuthor()
		{
		return this.author;
		}

	public void setAuthor(final Person author) 
	    {
	    this.author = author;
	    }

	public int getSemester() 
	    {
	    return this.semester;
	    }

	public void setSemester(final int semester) 
	    {
	    this.semester = semester;
	    }

	/**
	 * Needed before the free-observation select, UPDATE_ID_BILDUNGSBERICHT, and the prepared
	 * insert and update, which all filter on it or write it.
	 */
	public void setIdapprentice(final int idapprentice) 
	    {
	    this.idapprentice = idapprentice;
	    }

	public int getIdauthor()
	    {
	    return this.idauthor;
	    }

	public void setIdauthor(final int idauthor) 
	    {
	    this.idauthor = idauthor;
	    }

	public Apprentice getApprentice() 
	    {
	    return this.apprentice;
	    }

	/**
	 * Must be set, with a person, before setFlag(SELECT_ALL_FOR_OVERVIEW), whose filter uses that
	 * person's id. setResponse also replaces it when a single row is read.
	 */
	public void setApprentice(Apprentice apprentice) 
	    {
	    this.apprentice = apprentice;
	    }

	public int getIdapprentice() 
	    {
	    return this.idapprentice;
	    }

	/**
	 * Returns the stored list itself, so changes made by the caller affect what the prepare flags
	 * process.
	 */
	public Vector<Beobachtungsbild> getAllBeobachtungsbilder() 
	    {
	    return this.allBeobachtungsbilder;
	    }

	/**
	 * setFlag checks this list for null before preparing blobs.
	 */
	public void setAllBeobachtungsbilder(final Vector<Beobachtungsbild> allBeobachtungsbilder)
        {
        this.allBeobachtungsbilder = allBeobachtungsbilder;
        }
	
	/**
	 * Ignores an image whose file name equals that of one already in the list, so the first image
	 * with a given name wins. Example: adding two objects named a.png keeps only the first.
	 */
	public void addBeobachtunsbild(final Beobachtungsbild beobachtungsbild)
	    {
	    boolean isBeobachtungsbildInArray = false;
	    for (Beobachtungsbild beobachtungsbildInArray : allBeobachtungsbilder)
	        {
	        if (beobachtungsbildInArray.getFilename().equals(beobachtungsbild.getFilename()))
	            {
	            isBeobachtungsbildInArray = true;
	            break;
	            }
	        }
	    if (!isBeobachtungsbildInArray)
	        {
	        allBeobachtungsbilder.add(beobachtungsbild);
	        }
	    }

	public int getIdunterkompetenz() 
	    {
	    return this.idunterkompetenz;
	    }

	public void setIdunterkompetenz(final int idunterkompetenz) 
	    {
	    this.idunterkompetenz = idunterkompetenz;
	    }

	/**
	 * Read only by the DELETE_FLAG branch of setFlag.
	 */
	public void setIdsBeobachtungToDelete(final int[] idsBeobachtungToDelete)
        {
        this.idsBeobachtungToDelete = idsBeobachtungToDelete;
        }

    public int[] getIdsBeobachtungToDelete()
        {
        return this.idsBeobachtungToDelete;
        }

    /**
     * The three image lists are read only in updateFileListPanel, and each getter returns the
     * stored list itself.
     */
    public ArrayList<Beobachtungsbild> getBeobachtungsbildToAdd() 
        {
        return this.beobachtungsbildToAdd;
        }

    public void setBeobachtungsbildToAdd(ArrayList<Beobachtungsbild> beobachtungsbildToAdd) 
        {
        this.beobachtungsbildToAdd = beobachtungsbildToAdd;
        }

    public ArrayList<Beobachtungsbild> getBeobachtungsbildToUpdate() 
        {
        return this.beobachtungsbildToUpdate;
        }

    public void setBeobachtungsbildToUpdate(ArrayList<Beobachtungsbild> beobachtungsbildToUpdate) 
        {
        this.beobachtungsbildToUpdate = beobachtungsbildToUpdate;
        }

    public ArrayList<Beobachtungsbild> getBeobachtungsbildToRemove()
        {
        return beobachtungsbildToRemove;
        }

    public void setBeobachtungsbildToRemove(ArrayList<Beobachtungsbild> beobachtungsbildToRemove) 
        {
        this.beobachtungsbildToRemove = beobachtungsbildToRemove;
        }
    
    public Boolean getPacketTooBig() 
        {
        return this.packetTooBig;
        }

    public void setPacketTooBig(Boolean packetTooBig)
        {
        this.packetTooBig = packetTooBig;
        }

    /**
     * Requires company to be set, as done by SELECT_DETAILS_FROM_BEOBACHTUNG. Returns the
     * company's array, or null when it has none.
     */
    public byte[] getFirmenlogoByteArray()
        {
        if (company.getFirmenlogoByteArray() != null)
            {
            return company.getFirmenlogoByteArray();
            }
        return null;
        }
    
    /**
     * Writes into the current Company object, so company must be set first.
     */
    public void setFirmenlogoByteArray(byte[] firmenlogoByteArray)
        {
        company.setFirmenlogoByteArray(firmenlogoByteArray);
        }

    public Company getCompany()
        {
        return company;
        }

    public void setCompany(Company company)
        {
        this.company = company;
        }
    
    /**
     * Requires filiale to be set, as done by SELECT_DETAILS_FROM_BEOBACHTUNG. Returns the branch's
     * array, or null when it has none.
     */
    public byte[] getFilialenlogoByteArray()
        {
        if (filiale.getFilialenlogoByteArray() != null)
            {
            return filiale.getFilialenlogoByteArray();
            }
        return null;
        }
    
    /**
     * Writes into the current Filiale object, so filiale must be set first.
     */
    public void setFilialenlogoByteArray(byte[] filialenlogoByteArray)
        {
        filiale.setFilialenlogoByteArray(filialenlogoByteArray);
        }

    public Filiale getFiliale()
        {
        return filiale;
        }

    public void setFiliale(Filiale filiale)
        {
        this.filiale = filiale;
        }
	}
