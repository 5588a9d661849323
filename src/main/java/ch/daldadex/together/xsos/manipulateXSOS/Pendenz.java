/*
 * Maps rows of the table pendenz to objects and builds the SQL that reads, writes and cancels such
 * rows. A caller chooses an operation with setFlag, which turns the current field values into SQL
 * text queued in the base class. setResponse takes the result set of such a query and rebuilds one
 * Pendenz per row in the shared vector. When exactly one row comes back, it copies that row onto
 * this object instead. executePrepareStatements is a separate path that binds nine fields as
 * parameters rather than inlining them, and it needs one of the two prepare flags set beforehand.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.PendenzTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Manipulation-Klasse f&uuml;r Tabelle Pendenz in der Datenbank.
 */
public class Pendenz extends AbstractXSOS<Pendenz> implements PendenzTableDefinition
{

    /**
     * Foreign keys to person for Erfasser and Empfaenger, plus the module id. All three are
     * written into the SQL as bare numbers.
     */
    private int iderfasser;
    private int idempfaenger;
    private int idxelhamodul;
    private String titel;
    private String beschreibung;
    private int status;
    private int dringlichkeit;
    /**
     * Date-like values are kept as strings and inlined into the SQL as quoted text. setResponse
     * fills them with getString.
     */
    private String zuerledigenbis;
    private String erledigtdatum;
    private String generiert;
    private String erstelldatum;
    private String lastchange;
    private String deleted;

    /**
     * Set only from GET_ALL_PENDENZEN results, where they carry the id and names of the joined
     * persons. Under every other flag they stay null.
     */
    private Person erfasser;
    private Person empfaenger;

    // Alle Pendenzen mit Vor- und Nachname von Erfasser und Empfaenger
    public static final int GET_ALL_PENDENZEN = 66;

    // Alle nicht geloeschten Pendenzen
    public static final int GET_ALL_PENDENZEN_FROM_USERS = 68;

    // Dateien und Aenderungen der Pendenz entfernen und Status der Pendenz setzen
    public static final int CANCEL_PENDENZ = 69;

    // Alias fuer Tabelle person
    private static final String COLUMN_PERSON_ALIAS_ERFASSER = "erfasser";
    /**
     * The aliases let person be joined twice in one query and tell its two vorname/nachname column
     * pairs apart. setResponse reads the columns back using the same alias prefix.
     */
    private static final String COLUMN_PERSON_ALIAS_EMPFAENGER = "empfaenger";

    /**
     * Default object with id "-1", zeros and empty strings, to be filled through the setters
     * before setFlag is called.
     */
    public Pendenz()
    {
	this("-1", 0, 0, 0, "", "", 0, 0, "", "", "", "", "", "");
    }

    public Pendenz(String pendenzid,
		   int iderfasser,
		   int idempfaenger, int idxelhamodul, String titel,
		   String beschreibung, int status, int dringlichkeit, String zuerledigenbis, String erledigtdatum,
		   String generiert, String erstelldatum, String lastchange, String deleted)
    {
	// The table name "pendenz" becomes tableName, which every statement below is built on.
	super(pendenzid, "pendenz");
	this.iderfasser = iderfasser;
	this.idempfaenger = idempfaenger;
	this.idxelhamodul = idxelhamodul;
	this.titel = titel;
	this.beschreibung = beschreibung;
	this.status = status;
	this.dringlichkeit = dringlichkeit;
	this.zuerledigenbis = zuerledigenbis;
	this.erledigtdatum = erledigtdatum;
	this.generiert = generiert;
	this.erstelldatum = erstelldatum;
	this.lastchange = lastchange;
	this.deleted = deleted;
    }

    /**
     * Applies the flag in the base class, then queues the SQL that matches it; flags without a
     * branch here add nothing. Field values are read at this moment, so setters must run before
     * setFlag, because later changes never reach the queued text.
     */
    public void setFlag(int flag)
    {
	super.setFlag(flag);
	if (flag == NEW_FLAG)
	{
	    // The column list and the values must stay in the same order, and pendenzid is not listed.
	    // Strings pass through escapeSqlString and are wrapped in single quotes, while numbers go
	    // in as they are. For example, a titel of O'Neil becomes 'O''Neil'.
	    super.addStatement("INSERT INTO " + tableName + " (" +
	    				"Iderfasser" + ", " +
	    				"Idempfaenger" + ", " +
	    				"Idxelhamodul" + ", " +
	    				"Titel" + ", " +
	    				"Beschreibung" + ", " +
	    				"Status" + ", " +
	    				"Dringlichkeit" + ", " +
	    				"Zuerledigenbis" + ", " +
	    				"Erledigtdatum" + ", " +
	    				"Generiert" + ", " +
	    				"Erstelldatum" + ", " +
	    				"Lastchange" + ", " +
	    				"Deleted" + ") VALUES (" +
		    			iderfasser + ", " +
		    			idempfaenger + ", " +
		    			idxelhamodul + ", " +
		    			"'" + escapeSqlString(titel) + "', " +
		    			"'" + escapeSqlString(beschreibung) + "', " +
		    			status + ", " +
		    			dringlichkeit + ", " +
		    			"'" + escapeSqlString(zuerledigenbis) + "', " +
		    			"'" + escapeSqlString(erledigtdatum) + "', " +
		    			"'" + escapeSqlString(generiert) + "', " +
		    			"'" + escapeSqlString(erstelldatum) + "', " +
		    			"'" + escapeSqlString(lastchange) + "', " +
		    			"'" + escapeSqlString(deleted) + "')" + ";", true);
	}
	else if (flag == UPDATE_FLAG)
	{
	    // Writes every column, including pendenzid from id, and finds the row by getID(). The
	    // object must therefore carry the id of an existing row.
	    super.addStatement("UPDATE " + tableName + " SET "
		    + "pendenzid" + " = " + id + ", "
		    + "Iderfasser" + " = " + iderfasser + ", "
		    + "Idempfaenger" + " = " + idempfaenger + ", "
		    + "Idxelhamodul" + " = " + idxelhamodul + ", "
		    + "Titel" + " = " + "'" + escapeSqlString(titel) + "', "
		    + "Beschreibung" + " = " + "'" + escapeSqlString(beschreibung) + "', "
		    + "Status" + " = " + status + ", "
		    + "Dringlichkeit" + " = " + dringlichkeit + ", "
		    + "Zuerledigenbis" + " = " + "'" + escapeSqlString(zuerledigenbis) + "', "
		    + "Erledigtdatum" + " = " + "'" + escapeSqlString(erledigtdatum) + "', "
		    + "Generiert" + " = " + "'" + escapeSqlString(generiert) + "', "
		    + "Erstelldatum" + " = " + "'" + escapeSqlString(erstelldatum) + "', "
		    + "Lastchange" + " = " + "'" + escapeSqlString(lastchange) + "', "
		    + "Deleted" + " = " + "'" + escapeSqlString(deleted) + "' "
		    + "WHERE pendenzID = " + getID() + ";", true);
	}
	else if (flag == DELETE_FLAG)
	{
	    // Under DELETE_FLAG only the status column is written, using whatever status the caller
	    // set beforehand. The row itself stays in the table.
	    super.addStatement("UPDATE " + tableName + " SET "
		    + "status" + " = " + getStatus() + " "
		    + "WHERE pendenzID = " + getID() + ";", true);
	}
	else if (flag == GET_ALL_PENDENZEN)
	{
	    // Joins person twice through the aliases. LEFT JOIN keeps a pendenz even when no person
	    // matches, and the names then come back null. Rows are sorted by due date ascending, then
	    // by urgency descending, so among equal dates the most urgent comes first.
	    super.addStatement("SELECT "

		    //Pendenz
		    + "pendenz.pendenzid, "
		    + "pendenz.iderfasser, "
		    + "pendenz.idempfaenger, "
		    + "pendenz.idxelhamodul, "
		    + "pendenz.titel, "
		    + "pendenz.beschreibung, "
		    + "pendenz.status, "
		    + "pendenz.dringlichkeit, "
		    + "pendenz.zuerledigenbis, "
		    + "pendenz.erledigtdatum, "
		    + "pendenz.generiert, "
		    + "pendenz.erstelldatum, "
		    + "pendenz.lastchange, "
		    + "pendenz.deleted, "

		    //erfasser
		    + COLUMN_PERSON_ALIAS_ERFASSER + "." + "vorname" + ", "
		    + COLUMN_PERSON_ALIAS_ERFASSER + "." + "nachname" + ", "

		    //empfaenger
		    + COLUMN_PERSON_ALIAS_EMPFAENGER + "." + "vorname" + ", "
		    + COLUMN_PERSON_ALIAS_EMPFAENGER + "." + "nachname" + " "


		    + "FROM " + "pendenz "

		    + "LEFT JOIN " + "person"
		    + " AS " + COLUMN_PERSON_ALIAS_ERFASSER
		    + " ON " + COLUMN_PERSON_ALIAS_ERFASSER + "." + "personid"
		    + " = " + "iderfasser " 

		    + "LEFT JOIN " + "person"
		    + " AS " + COLUMN_PERSON_ALIAS_EMPFAENGER
		    + " ON " + COLUMN_PERSON_ALIAS_EMPFAENGER + "." + "personid"
		    + " = " + "idempfaenger "


		    + "ORDER BY zuerledigenbis ASC, "
		    + "dringlichkeit DESC;", true);
	}
	else if (flag == GET_ALL_PENDENZEN_FROM_USERS)
	{
	    // Selects the same pendenz columns without the joins, keeps only rows whose deleted equals
	    // 0, and uses the same ordering. setResponse builds these objects without Person
	    // references.
	    super.addStatement("SELECT "

		    //Pendenz
		    + "pendenz.pendenzid, "
		    + "pendenz.iderfasser, "
		    + "pendenz.idempfaenger, "
		    + "pendenz.idxelhamodul, "
		    + "pendenz.titel, "
		    + "pendenz.beschreibung, "
		    + "pendenz.status, "
		    + "pendenz.dringlichkeit, "
		    + "pendenz.zuerledigenbis, "
		    + "pendenz.erledigtdatum, "
		    + "pendenz.generiert, "
		    + "pendenz.erstelldatum, "
		    + "pendenz.lastchange, "
		    + "pendenz.deleted "


		    + "FROM " + "pendenz "

		    + "WHERE pendenz.deleted = 0 "


		    + "ORDER BY zuerledigenbis ASC, "
		    + "dringlichkeit DESC;", true);
	}
	else if (flag == CANCEL_PENDENZ)
	{
	    // Pendenz Files der Pendenz entfernen
	    Pendenzfile pf = new Pendenzfile();
	    // getID() must hold a numeric string, or parseInt throws NumberFormatException; the
	    // default "-1" gives idpendenz -1. Only the first statement that Pendenzfile queues under
	    // DELETE_FLAG is taken over.
	    pf.setIdpendenz(Integer.parseInt(getID()));
	    pf.setFlag(DELETE_FLAG);
	    super.addStatement(pf.getStatements().elementAt(0), true);

	    // Pendenz Aenderungen der Pendenz entfernen
	    Pendenzaenderung pa = new Pendenzaenderung();
	    pa.setIdpendenz(Integer.parseInt(getID()));
	    pa.setFlag(DELETE_FLAG);

	    // The statements are queued in this order: files, then changes, then the status update of
	    // the pendenz itself.
	    super.addStatement(pa.getStatements().elementAt(0), false);

	    // Cancel Pendenz
	    super.addStatement("UPDATE " + tableName + " SET "
		    + "status" + " = " + getStatus() + " "
		    + "WHERE pendenzID = " + getID() + ";", false);
	}
    }

    /**
     * Doubles every backslash and every single quote, so a\'b becomes a\\''b. A null input returns
     * null.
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
     * Runs one parameterized INSERT or UPDATE directly on the connection from con and returns the
     * table name. Only nine columns are bound, so generiert, erstelldatum, lastchange and deleted
     * are not written on this path.
     */
    public String executePrepareStatements(ConnectedToDatabase con) throws
    	SQLException, Exception
    {
	// Datenbankverbindung beziehen.
	Connection connection = con.getConnection();

	// Gibt die verschiedenen Folgen von Statements bei einem Update oder einem Insert wenn man gerne
	// prepared Statements hatte.
	String sqlStatement = "";

	// Any flag other than the two prepare flags throws before a statement is prepared, so the
	// connection is left untouched.
	if (this.flag == PREPARE_NEW_FLAG)
	{
	    sqlStatement = "INSERT INTO " + tableName + " (" +
		    	    	"iderfasser" + ", " +
		    	    	"idempfaenger" + ", " +
		    	    	"idxelhamodul" + ", " +
		    	    	"titel" + ", " +
		    	    	"beschreibung" + ", " +
		    	    	"status" + ", " +
		    	    	"dringlichkeit" + ", " +
		    	    	"zuerledigenbis" + ", " +
		    	    	"erledigtdatum" + ") " +
	    	    	 	"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)" + ";";
	}
	else if (this.flag == PREPARE_UPDATE_FLAG)
	{
	    sqlStatement = "UPDATE " + tableName + " SET "
		    + "iderfasser" + " = ?, "
		    + "idempfaenger" + " = ?, "
		    + "idxelhamodul" + " = ?, "
		    + "titel" + " = ?, "
		    + "beschreibung" + " = ?, "
		    + "status" + " = ?, "
		    + "dringlichkeit" + " = ?, "
		    + "zuerledigenbis" + " = ?, "
		    + "erledigtdatum" + " = ? "
		    + "WHERE " + "pendenzid" + " = ?" + ";";
	}
	else
	{
	    throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
	}

	// NO_GENERATED_KEYS means the key of an inserted row is not fetched back onto this object.
	PreparedStatement preparedStatement = connection
		.prepareStatement(sqlStatement, PreparedStatement.NO_GENERATED_KEYS);
	// The finally block closes the statement even when binding or execution throws.
	try
	{

	// Parameter setzen.
	preparedStatement.setInt(1, getIderfasser());
	preparedStatement.setInt(2, getIdempfaenger());
	preparedStatement.setInt(3, getIdxelhamodul());
	preparedStatement.setString(4, getTitel());
	preparedStatement.setString(5, getBeschreibung());
	preparedStatement.setInt(6, getStatus());
	preparedStatement.setInt(7, getDringlichkeit());
	preparedStatement.setString(8, getZuerledigenbis());
	preparedStatement.setString(9, getErledigtdatum());
	// Placeholder 10 exists only in the UPDATE text and is the WHERE key, so the id must parse as
	// an integer here.
	if (this.flag == PREPARE_UPDATE_FLAG)
	{
	    preparedStatement.setInt(10, java.lang.Integer.parseInt(this.getID()));
	}

	// Das Statement ausfuehren.
	preparedStatement.executeUpdate();
	}
	finally
	{
	    preparedStatement.close();
	}

	// Gibt den Namen der bearbeiteten Tabelle zurueck.
	return tableName;
    }

    /**
     * These AttributeSize methods return a fixed size per column. The setters in this class never
     * check values against them.
     */
    public static int getIderfasserAttributeSize()
    {
	return 11;
    }

    public void setIderfasser(int iderfasser)
    {
	this.iderfasser = iderfasser;
    }

    public int getIderfasser()
    {
	return iderfasser;
    }

    public static int getIdempfaengerAttributeSize()
    {
	return 11;
    }

    public void setIdempfaenger(int idempfaenger)
    {
	this.idempfaenger = idempfaenger;
    }

    public int getIdempfaenger()
    {
	return idempfaenger;
    }

    public static int getIdxelhamodulAttributeSize()
    {
	return 11;
    }

    public void setIdxelhamodul(int idxelhamodul)
    {
	this.idxelhamodul = idxelhamodul;
    }

    public int getIdxelhamodul()
    {
	return idxelhamodul;
    }

    public static int getTitelAttributeSize()
    {
	return 255;
    }

    public void setTitel(String titel)
    {
	this.titel = titel;
    }

    public String getTitel()
    {
	return titel;
    }

    public static int getBeschreibungAttributeSize()
    {
	return 500;
    }

    public void setBeschreibung(String beschreibung)
    {
	this.beschreibung = beschreibung;
    }

    public String getBeschreibung()
    {
	return beschreibung;
    }

    public static int getStatusAttributeSize()
    {
	return 11;
    }

    public void setStatus(int status)
    {
	this.status = status;
    }

    public int getStatus()
    {
	return status;
    }

    public static int getDringlichkeitAttributeSize()
    {
	return 11;
    }

    public void setDringlichkeit(int dringlichkeit)
    {
	this.dringlichkeit = dringlichkeit;
    }

    public int getDringlichkeit()
    {
	return dringlichkeit;
    }

    public static int getZuerledigenbisAttributeSize()
    {
	return 19;
    }

    public void setZuerledigenbis(String zuerledigenbis)
    {
	this.zuerledigenbis = zuerledigenbis;
    }

    public String getZuerledigenbis()
    {
	return zuerledigenbis;
    }

    public static int getErledigtdatumAttributeSize()
    {
	return 19;
    }

    public void setErledigtdatum(String erledigtdatum)
    {
	this.erledigtdatum = erledigtdatum;
    }

    public String getErledigtdatum()
    {
	return erledigtdatum;
    }


    public static int getGeneriertAttributeSize()
    {
	return 1;
    }

    public void setGeneriert(String generiert)
    {
	this.generiert = generiert;
    }

    public String getGeneriert()
    {
	return generiert;
    }

    public static int getErstelldatumAttributeSize()
    {
	return 19;
    }

    public void setErstelldatum(String erstelldatum)
    {
	this.erstelldatum = erstelldatum;
    }

    public String getErstelldatum()
    {
	return erstelldatum;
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


    
    public void setErfasser(Person erfasser)
    {
	this.erfasser = erfasser;
    }

    public Person getErfasser()
    {
	return erfasser;
    }

    
    public void setEmpfaenger(Person empfaenger)
    {
	this.empfaenger = empfaenger;
    }

    public Person getEmpfaenger()
    {
	return empfaenger;
    }

    /**
     * Replaces the vector's earlier contents with one Pendenz per row. Every numeric column is
     * read as a string and parsed, so a null or non-numeric value throws NumberFormatException.
     */
    public void setResponse(ResultSet rs) throws DaldaDexException,
    	Exception
    {
	// Alte Objekte aus dem Vector entfernen.
	getObjects().removeAllElements();

	boolean dataNotFound = true;

	try
	{
	    while (rs.next())
	    {
		String pendenzid = rs.getString("pendenzid");
		String pendenzIderfasser = rs.getString("Iderfasser");
		String pendenzIdempfaenger = rs.getString("Idempfaenger");
		String pendenzIdxelhamodul = rs.getString("Idxelhamodul");
		String pendenzTitel = rs.getString("Titel");
		String pendenzBeschreibung = rs.getString("Beschreibung");
		String pendenzStatus = rs.getString("Status");
		String pendenzDringlichkeit = rs.getString("Dringlichkeit");
		String pendenzZuerledigenbis = rs.getString("Zuerledigenbis");
		String pendenzErledigtdatum = rs.getString("Erledigtdatum");
		String pendenzGeneriert = rs.getString("Generiert");
		String pendenzErstelldatum = rs.getString("Erstelldatum");
		String pendenzLastchange = rs.getString("Lastchange");
		String pendenzDeleted = rs.getString("Deleted");

		// Only the GET_ALL_PENDENZEN query selects the person name columns, so they are read only
		// under that flag.
		if (flag == GET_ALL_PENDENZEN)
		{
		    // erfasser
		    String erfasserVorname = rs.getString(COLUMN_PERSON_ALIAS_ERFASSER + "." + "vorname");
		    String erfasserNachname = rs.getString(COLUMN_PERSON_ALIAS_ERFASSER + "." + "nachname");

		    // empfaenger
		    String empfaengerVorname = rs.getString(COLUMN_PERSON_ALIAS_EMPFAENGER + "." + "vorname");
		    String empfaengerNachname = rs.getString(COLUMN_PERSON_ALIAS_EMPFAENGER + "." + "nachname");

		    Pendenz newPendenz = new Pendenz(
			    pendenzid,
			    Integer.parseInt(pendenzIderfasser),
			    Integer.parseInt(pendenzIdempfaenger),
			    Integer.parseInt(pendenzIdxelhamodul),
			    pendenzTitel,
			    pendenzBeschreibung,
			    Integer.parseInt(pendenzStatus), Integer
			    .parseInt(pendenzDringlichkeit),
			    pendenzZuerledigenbis,
			    pendenzErledigtdatum,
			    pendenzGeneriert,
			    pendenzErstelldatum,
			    pendenzLastchange,
			    pendenzDeleted);

		    // The Person id comes from the foreign key on the pendenz row, not from the joined
		    // row. It is therefore set even when the join found no person and the names are null.
		    Person erfasser = new Person();
		    erfasser.setID(pendenzIderfasser);
		    erfasser.setVorname(erfasserVorname);
		    erfasser.setNachname(erfasserNachname);

		    Person empfaenger = new Person();
		    empfaenger.setID(pendenzIdempfaenger);
		    empfaenger.setVorname(empfaengerVorname);
		    empfaenger.setNachname(empfaengerNachname);

		    newPendenz.setErfasser(erfasser);
		    newPendenz.setEmpfaenger(empfaenger);

		    vecXSOS.add(newPendenz);
		}
		else
		{
		    vecXSOS.add(new Pendenz(
			    pendenzid,
			    Integer.parseInt(pendenzIderfasser),
			    Integer.parseInt(pendenzIdempfaenger),
			    Integer.parseInt(pendenzIdxelhamodul),
			    pendenzTitel,
			    pendenzBeschreibung,
			    Integer.parseInt(pendenzStatus), Integer
			    .parseInt(pendenzDringlichkeit),
			    pendenzZuerledigenbis,
			    pendenzErledigtdatum,
			    pendenzGeneriert,
			    pendenzErstelldatum,
			    pendenzLastchange,
			    pendenzDeleted));
		}

		// Set after any processed row, so it stays true only for an empty result set.
		dataNotFound = false;
	    }

	    // Falls keine Daten gefunden wurden => ID auf null setzen
	    if (dataNotFound)
	    {
		// An empty result clears this object's id through the base setID.
		super.setID(null);
	    }

	    // Bei nur einem Element im Vector werden diese Daten automatisch
	    // auf dem jeweiligen Objekt uebernommen.
	    if (vecXSOS.size() == 1)
	    {
		// With exactly one row, its values move onto this object and vecXSOS becomes null, so
		// callers read the fields directly. With zero rows or two and more, the vector stays as
		// filled.
		Pendenz tempPendenz = vecXSOS.get(0);
		id = tempPendenz.getID();
		iderfasser = tempPendenz.getIderfasser();
		idempfaenger = tempPendenz.getIdempfaenger();
		idxelhamodul = tempPendenz.getIdxelhamodul();
		titel = tempPendenz.getTitel();
		beschreibung = tempPendenz.getBeschreibung();
		status = tempPendenz.getStatus();
		dringlichkeit = tempPendenz.getDringlichkeit();
		zuerledigenbis = tempPendenz.getZuerledigenbis();
		erledigtdatum = tempPendenz.getErledigtdatum();
		generiert = tempPendenz.getGeneriert();
		erstelldatum = tempPendenz.getErstelldatum();
		lastchange = tempPendenz.getLastchange();
		deleted = tempPendenz.getDeleted();

		erfasser = tempPendenz.getErfasser();
		empfaenger = tempPendenz.getEmpfaenger();

		vecXSOS = null;
	    }

	}
	catch (Exception exc)
	{
	    // Any exception in the loop is printed and not rethrown. Objects added before the failure
	    // stay in the vector, and the single-row copy is skipped.
	    System.out.println("Fehler Pendenz.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
	}
    }

    /**
     * Two Pendenz objects are equal when their ids match as strings. After an empty result the id
     * is null, and this call throws NullPointerException.
     */
    public boolean equals(Object obj)
    {
	if (obj instanceof Pendenz)
	{
	    return getID().equals(((Pendenz) obj).getID());
	}
	else
	{
	    return super.equals(obj);
	}
    }

    /**
     * Id and title joined by " - ", for example "12 - Offerte".
     */
    public String toString()
    {
	return getID() + " - " + getTitel();
    }
}
