/*
 * Maps one row of the PENDENZ table to an object and builds the SQL text for inserting, updating,
 * deleting and listing such rows. A caller sets the fields, then calls setFlag, which turns the
 * current field values into one statement and registers it with the base class. The result set of
 * that statement is then passed to setResponse, which rebuilds PendenzOld objects from the rows.
 * For the student query it also attaches the joined account, person and module data. The flag
 * stored by setFlag is what setResponse later reads to decide which columns it can expect.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.ResultSet;

/**
 *Klasse für Pendenz
 */
public class PendenzOld extends AbstractXSOS<PendenzOld>
{
    public static final int GET_STUDENT_PENDENZ_FLAG = 31;
    public static final int GET_SINGLE_STUDENT_PENDENZ_FLAG = 32;
    public static final int GET_ACCOUNTS_FLAG = 33;
    
    private int idapprentice;
    private int idempfaenger;
    private String createdate;
    private int idxelhamodul;
    private int status;
    private String terminiertamdate;
    private String tabellenname;
    private String pendenztext;
    private int idkritikalitaet;
    /**
     * These three links are never filled by the constructors; only setResponse sets them, and only
     * for rows read under GET_STUDENT_PENDENZ_FLAG.
     */
    private Person erfasser;
    private Account accounts;
    private DaldaDexModul module;
    private String enddatum;

    
    public PendenzOld()
    {
	// Delegates with id "-1", zero numbers and empty strings, so no String field starts out null
	// before a setter runs.
	this("-1", 0, 0, "", 0, 0, "", "", "", 0, "");
    }

    public PendenzOld(String id, int idapprentice, int idempfaenger, String createdate, int idmodule, int status, String terminiertamdate, String tabellenname, String pendenztext, int idkritikalitaet, String enddatum)
    {
	// The table name given here becomes tableName, which every statement built in setFlag uses.
	super(id, "PENDENZ");
	this.idapprentice = idapprentice;
	this.idempfaenger = idempfaenger;
	this.createdate = createdate;
	this.idxelhamodul = idmodule;
	this.status = status;
	this.terminiertamdate = terminiertamdate;
	this.tabellenname = tabellenname;
	this.pendenztext = pendenztext;
	this.idkritikalitaet = idkritikalitaet;
	this.enddatum = enddatum;
    }

    @Override
    public void setFlag(int flag)
    {
	// The flag is stored first so that getFlag() in setResponse still reports which query produced
	// the rows.
	super.setFlag(flag);
	if ((flag == NEW_FLAG))
	{
	    // The statement is built from the field values at call time, so every setter must run
	    // before setFlag; a later change is not reflected. The key column is left out of the
	    // column list, and idxelhamodul is written as a quoted literal.
	    super.addStatement(("INSERT INTO " + this.tableName + " (Idapprentice, Idempfaenger, Createdate, idxelhamodul, Status, Terminiertamdate, Tabellenname, Pendenztext, Idkritikalitaet, Enddatum) VALUES (" + this.idapprentice + ", " + this.idempfaenger + ", '" + escapeSqlLiteral(this.createdate) + "', '" + this.idxelhamodul + "', " + this.status + ", '" + escapeSqlLiteral(this.terminiertamdate) + "', '" + escapeSqlLiteral(this.tabellenname) + "', '" + escapeSqlLiteral(this.pendenztext) + "', " + this.idkritikalitaet + ", '" + escapeSqlLiteral(this.enddatum) + "')" + ";"), true);
	}
	else if (flag == UPDATE_FLAG)
	{
	    // Every column is rewritten, including the key itself, and the row is chosen by getID();
	    // string fields pass through escapeSqlLiteral first.
	    super.addStatement("UPDATE " + this.tableName + " SET pendenzid = " + this.id + ", Idapprentice = " + this.idapprentice + ", Idempfaenger = "
		    + this.idempfaenger + ", Createdate = '" + escapeSqlLiteral(this.createdate) + "', idxelhamodul = '" + this.idxelhamodul + "', Status = " + this.status + ", Terminiertamdate = '"
		    + escapeSqlLiteral(this.terminiertamdate) + "', Tabellenname = '" + escapeSqlLiteral(this.tabellenname) + "', Pendenztext = '" + escapeSqlLiteral(this.pendenztext) + "', Idkritikalitaet = "
		    + this.idkritikalitaet + ", Enddatum = '" + escapeSqlLiteral(this.enddatum) + "' WHERE pendenzID = " + getID() + ";", true);
	}
	else if (flag == DELETE_FLAG)
	{
	    super.addStatement("DELETE FROM " + this.tableName + " WHERE pendenzID = " + getID() + ";", true);
	}
	else if (flag == GET_STUDENT_PENDENZ_FLAG)
	{
	    // Joins the receiving account (IDEMPFAENGER = ACCOUNTID), that account's person and the
	    // module, so setResponse can read their columns from the same row. This query has no
	    // receiver filter, and it returns every such row ordered by end date.
	    StringBuffer sqlStatement = new StringBuffer();
	    sqlStatement.append("SELECT * from ");
	    sqlStatement.append(this.tableName);
	    sqlStatement.append(" INNER JOIN ");
	    sqlStatement.append("ACCOUNT ON ");
	    sqlStatement.append("IDEMPFAENGER = ");
	    sqlStatement.append("ACCOUNTID ");

	    // PERSON
	    sqlStatement.append(" INNER JOIN ");
	    sqlStatement.append("");
	    sqlStatement.append(" PERSON ON personid = idperson ");

	    // Modul
	    sqlStatement.append(" INNER JOIN ");
	    sqlStatement.append("xelhamodul ON ");
	    sqlStatement.append("idxelhamodul = ");
	    sqlStatement.append("xelhamodulid ");

	    // Status 4 ausschliessen
	    sqlStatement.append("WHERE STATUS NOT like 4");
	    sqlStatement.append(" order by enddatum");
	    sqlStatement.append(";");

	    super.addStatement(sqlStatement.toString(), true);
	}
	else if (flag == GET_SINGLE_STUDENT_PENDENZ_FLAG)
	{
	    // Uses the same three joins, but keeps only rows for this object's idempfaenger, so that
	    // field must be set before the flag. Unlike the student query, this one does not exclude
	    // any status.
	    StringBuffer sqlStatement = new StringBuffer();
	    sqlStatement.append("SELECT * from ");
	    sqlStatement.append(this.tableName);
	    sqlStatement.append(" INNER JOIN ");
	    sqlStatement.append("ACCOUNT ON ");
	    sqlStatement.append("IDEMPFAENGER = ");
	    sqlStatement.append("ACCOUNTID ");

	    // PERSON
	    sqlStatement.append(" INNER JOIN ");
	    sqlStatement.append("");
	    sqlStatement.append(" PERSON ON personid = idperson ");

	    // Modul
	    sqlStatement.append(" INNER JOIN ");
	    sqlStatement.append("xelhamodul ON ");
	    sqlStatement.append("idxelhamodul = ");
	    sqlStatement.append("xelhamodulid ");
	    
	    sqlStatement.append("where idempfaenger = ");
	    sqlStatement.append(idempfaenger);
	    sqlStatement.append(" order by enddatum");
	    sqlStatement.append(";");

	    super.addStatement(sqlStatement.toString(), true);
	}
    }
    
    /**
     * Doubles backslashes and then single quotes, so O'Brien becomes O''Brien and a\b becomes a\\b
     * inside the quoted literal. A null value becomes the text "null", because String.valueOf is
     * used.
     */
    private static String escapeSqlLiteral(String value)
    {
	return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    public Person getErfasser()
    {
        return erfasser;
    }
    
    public void setErfasser(Person erfasser)
    {
        this.erfasser = erfasser;
    }
    
    public Account getAccounts()
    {
        return accounts;
    }
    
    public void setAccounts(Account accounts)
    {
        this.accounts = accounts;
    }
    
    public DaldaDexModul getModule()
    {
        return module;
    }
    
    public void setModule(DaldaDexModul module)
    {
        this.module = module;
    }

    public static int getIderzaeugerAttributeSize()
    {
	return 11;
    }

    public void setIderzaeuger(int idapprentice)
    {
	this.idapprentice = idapprentice;
    }

    public int getIderzaeuger()
    {
	return this.idapprentice;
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
	return this.idempfaenger;
    }

    public static int getCreatedateAttributeSize()
    {
	return 19;
    }

    public void setCreatedate(String createdate)
    {
	this.createdate = createdate;
    }

    public String getCreatedate()
    {
	return this.createdate;
    }

    public static int getPendenzmodulAttributeSize()
    {
	return 55;
    }

    public void setPendenzmodul(int idmodule)
    {
	this.idxelhamodul = idmodule;
    }

    public int getPendenzmodul()
    {
	return this.idxelhamodul;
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
	return this.status;
    }

    public static int getTerminiertamdateAttributeSize()
    {
	return 19;
    }

    public void setTerminiertamdate(String terminiertamdate)
    {
	this.terminiertamdate = terminiertamdate;
    }

    public String getTerminiertamdate()
    {
	return this.terminiertamdate;
    }

    public static int getTabellennameAttributeSize()
    {
	return 55;
    }

    public void setTabellenname(String tabellenname)
    {
	this.tabellenname = tabellenname;
    }

    public String getTabellenname()
    {
	return this.tabellenname;
    }

    public static int getPendenztextAttributeSize()
    {
	return 255;
    }

    public void setPendenztext(String pendenztext)
    {
	this.pendenztext = pendenztext;
    }

    public String getPendenztext()
    {
	return this.pendenztext;
    }

    public static int getAnzeigenanAttributeSize()
    {
	return 11;
    }

    public static int getIdkritikalitaetAttributeSize()
    {
	return 11;
    }

    public void setIdkritikalitaet(int idkritikalitaet)
    {
	this.idkritikalitaet = idkritikalitaet;
    }

    public int getIdkritikalitaet()
    {
	return this.idkritikalitaet;
    }

    public static int getEnddatumAttributeSize()
    {
	return 10;
    }

    public void setEnddatum(String enddatum)
    {
	this.enddatum = enddatum;
    }

    public String getEnddatum()
    {
	return this.enddatum;
    }

    /**
     * Clears the collected objects, then turns each row into a new PendenzOld and appends it to
     * vecXSOS. If there are no rows, the ID becomes null. If there is exactly one row, this object
     * takes over that row's values. If there are two or more, this object's own fields keep their
     * earlier values and the rows stay in the list.
     */
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception
    {
	getObjects().removeAllElements();
	boolean dataNotFound = true;
	try
	{
	    while (rs.next())
	    {
		// Felder der XSOS
		String pendenzid = rs.getString("pendenzid");
		String pendenzIdapprentice = rs.getString("Idapprentice");
		String pendenzIdempfaenger = rs.getString("Idempfaenger");
		String pendenzCreatedate = rs.getString("Createdate");
		String pendenzIdmodule = rs.getString("idxelhamodul");
		String pendenzStatus = rs.getString("Status");
		String pendenzTerminiertamdate = rs.getString("Terminiertamdate");
		String pendenzTabellenname = rs.getString("Tabellenname");
		String pendenzPendenztext = rs.getString("Pendenztext");
		String pendenzIdkritikalitaet = rs.getString("Idkritikalitaet");
		String pendenzEnddatum = rs.getString("Enddatum");
		// Integer.parseInt throws NumberFormatException when a numeric column is NULL or not a
		// number. The catch below then prints the error and rethrows it.
		PendenzOld pendenz = new PendenzOld(pendenzid, Integer.parseInt(pendenzIdapprentice), Integer.parseInt(pendenzIdempfaenger),
			pendenzCreatedate,
			Integer.parseInt(pendenzIdmodule), Integer.parseInt(pendenzStatus),
			pendenzTerminiertamdate, pendenzTabellenname,
			pendenzPendenztext, Integer.parseInt(pendenzIdkritikalitaet),
			pendenzEnddatum);

		// Account
		if (getFlag() == GET_STUDENT_PENDENZ_FLAG)
		{
		    // These joined columns are only read for GET_STUDENT_PENDENZ_FLAG. Rows from the
		    // single-student query therefore come back without account, person or module, even
		    // though that query joins the same tables.
		    String accountname = rs.getString("accountname");
		    String passwort = rs.getString("passwort");
		    String idpersonen = rs.getString("idpersonen");
		    String idkonten = rs.getString("idkonten");
		    // The account ID is the row's Idempfaenger, because the join matched IDEMPFAENGER =
		    // ACCOUNTID.
		    Account accounts = new Account(String.valueOf(pendenzIdempfaenger), accountname, passwort,
			    Integer.parseInt(idpersonen),
			    Integer.parseInt(idkonten));
		    pendenz.setAccounts(accounts);

		    // Person
		    String vorname = rs.getString("vorname");
		    String nachname = rs.getString("nachname");
		    // Following JDBC, getInt yields 0 for a NULL idort, while the String columns yield
		    // null.
		    int cityID = rs.getInt("idort");
		    String strasse = rs.getString("strasse");
		    String email = rs.getString("email");
		    Person erfasser = new Person(vorname, nachname, cityID, strasse);
		    erfasser.setEmail(email);
		    pendenz.setErfasser(erfasser);

		    // Modul
		    String modulName = rs.getString("modulName");
		    String beschreibung = rs.getString("beschreibung");
		    String modulNummer = rs.getString("modulNummer");
		    // The module is keyed by the row's idxelhamodul text, which the join matched to
		    // xelhamodulid.
		    DaldaDexModul module =  new DaldaDexModul(pendenzIdmodule,modulName,beschreibung,modulNummer);
		    pendenz.setModule(module);

		}

		vecXSOS.add(pendenz);
		dataNotFound = false;
	    }

	    // not found
	    if (dataNotFound)
		super.setID(null);
	    /*
	     * wenn nur ein datensatz vecXSO sofort löschen
	     */
	    if (vecXSOS.size() == 1)
	    {
		// With exactly one row, each field, including the linked objects, is copied onto this
		// instance. vecXSOS is then set to null, so the single result is read from this object
		// rather than from the list.
		PendenzOld tempPendenz = vecXSOS.get(0);
		this.id = tempPendenz.getID();
		this.idapprentice = tempPendenz.getIderzaeuger();
		this.idempfaenger = tempPendenz.getIdempfaenger();
		this.createdate = tempPendenz.getCreatedate();
		this.idxelhamodul = tempPendenz.getPendenzmodul();
		this.status = tempPendenz.getStatus();
		this.terminiertamdate = tempPendenz.getTerminiertamdate();
		this.tabellenname = tempPendenz.getTabellenname();
		this.pendenztext = tempPendenz.getPendenztext();
		this.idkritikalitaet = tempPendenz.getIdkritikalitaet();
		this.erfasser = tempPendenz.getErfasser();                
		this.accounts = tempPendenz.getAccounts();
		this.module = tempPendenz.getModule();
		this.enddatum = tempPendenz.getEnddatum();
		this.vecXSOS = null;
	    }

	}
	catch (Exception exc)
	{
	    // The error is printed with the runtime class name and then rethrown, so the caller still
	    // sees it. Rows appended before the failure stay in vecXSOS.
	    System.out.println("Fehler Pendenz.setResponse(): " + getClass().getName() + ": " + exc.toString());
	    throw exc;
	}
    }

    @Override
    public boolean equals(Object obj)
    {
	if (obj instanceof XSOS)
	{
	    // Any XSOS is cast to PendenzOld, and the two are equal when their getID() strings match.
	    // Other objects fall back to the base class.
	    return getID().equals(((PendenzOld) obj).getID());
	}
	return super.equals(obj);
    }

    @Override
    public String toString()
    {
	// Prints as ID and creation date, for example "7 - 2020-01-01".
	return getID() + " - " + getCreatedate();
    }
}
