/*
 * Maps rows of the person table to Person objects and builds the SQL that reads and writes them,
 * on top of the inherited AbstractXSOS state. A caller picks an operation by passing one of the
 * int constants to setFlag, which stores the flag and registers at most one text statement through
 * addStatement. The two prepare flags register nothing there; they go through getPreparedStatement
 * and executePrepareStatements, which bind the photos as blobs and then write the person's phone
 * rows and module settings. Results come back through setResponse, which must see the same flag
 * that built the query, because each flag selects different columns. Exactly one result row is
 * copied onto this object and vecXSOS is set to null, while zero or several rows stay in vecXSOS.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.interfaces.PersonName;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.PersonTableDefinition;
import ch.daldadex.together.interfaces.CodeTable;

import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.sql.rowset.serial.SerialBlob;

import org.apache.log4j.Priority;

/**
 * Datenobjekt fuer die Tabelle person.
 */
public class Person extends AbstractXSOS<Person> implements PersonName, PersonTableDefinition
{
	// Konstanten
	/**
	 * Konstante fuer die Standard-Mailendung.
	 */
	public final static String NYP_MAIL_ENDUNG = "@mail.example";
	/**
	 * Display labels for the phone kinds, kept as German UI text; PHONE_BUSINESS spells its umlaut
	 * as a Unicode escape so the source stays plain ASCII.
	 */
	public static final String PHONE_PRIVATE = "Festnetz";
	public static final String PHONE_FAX = "Fax";
	public static final String PHONE_BUSINESS = "Gesch\u00e4ft";
	public static final String PHONE_HANDY = "Natel";
	// Konstanten fuer die SQLStatement
	public static final int GET_ALL_PERSONS_FOR_COMBOBOX_SORTED = 41; // all:vorname,middlename,nachname
	public static final int GET_PERSON_BY_ACCOUNT = 42; // id:accounts (vorname,middlename,nachname)
	public static final int GET_BETREUER_INCLUDE_PRESELECTED_SORTED = 43;
	public static final int GET_KANDIDATEN_INCLUDE_PRESELECTED_SORTED = 45;
	public static final int GET_PERSONEN_INCLUDE_PRESELECTED_SORTED = 46;
	public static final int GET_ANGESTELLTE_INCLUDE_PRESELECTED_SORTED = 47;
	public static final int GET_PERSON_BY_ID = 48;
	public static final int GET_BEWERBER_INCLUDE_PRESELECTED_SORTED = 49;
	// Konstante fuer Einstellungswerte als int
	public static final int GENDER_NONE = -1;
	public static final int GENDER_FEMALE = 0;
	public static final int GENDER_MALE = 1;
	public static final int PER_SIE = 0;
	public static final int PER_DU = 1;
	/**
	 * Values of hatarbeitsvertrag: the field starts at HAT_ARBEITSVERTRAG, the employee and
	 * supervisor queries filter on 1 and the candidate query on 0, so a person with
	 * ARBEITSVERTRAG_UNKNOWN (-1) shows up in none of those lists unless preselected.
	 */
	public static final int HAT_ARBEITSVERTRAG = 1;
	public static final int HAT_KEIN_ARBEITSVERTRAG = 0;
	public static final int ARBEITSVERTRAG_UNKNOWN = -1;
	
	/**
	 * Konstante fuer: Suche nach Vornamen, Nachnamen, Geburtsdatum, liefert nur ID.
	 */
	public static final int GET_PERSON_FROM_PRENAME_NAME_AND_BIRTHDATE = 33;
	public static final int GET_BMS_BY_ID = 50;
	public static final int GET_GEBURTSDATUM_BY_ID = 51;
	public static final int GET_CEO_OF_PERSON_BY_ID = 53;
	public static final int GET_FILIALLEITER_OF_PERSON_BY_ID = 54;
	public static final int GET_ID_COMPANY_ID_FILIALE_BY_ID = 55;
	public static final int GET_STAMMDATEN_AND_LEHRBERUF_FOR_VERTRAGSDATEN_BY_ID = 56;
	public static final int GET_PERSON_AND_LAST_CHANGES_OF_HANDLUNGSKOMPETENZEN = 57;
	/**
	 * GET_LOGIN_COMPANY_LOGO is the one selector whose setResponse branch writes straight onto
	 * this object instead of collecting rows in vecXSOS.
	 */
	public static final int GET_LOGIN_COMPANY_LOGO = 66;
	/**
	 * Column values of one person row. String fields may be null after a database read or after
	 * the seven-argument constructor, and setFlag then writes such a null between quotes as the
	 * four-letter text null, because escapeSql returns null and string concatenation renders it
	 * that way.
	 */
	protected String vorname;
	protected String middlename;
	protected String nachname;
	protected String street;
	protected String email;
	/**
	 * The byte arrays hold the photos; the Blob fields are rebuilt from them by
	 * getPreparedStatement on every call, and a Blob stays null when its array is null or empty.
	 */
	protected byte[] personFotoByteArray;
	protected Blob personFotoBlob;
	protected byte[] personFotoKleinByteArray;
	protected Blob personFotoKleinBlob;
	protected String filename;
	/**
	 * Used only by the GET_PERSON_BY_ACCOUNT query. It must be set before setFlag, because the
	 * number is embedded into the statement text at that moment.
	 */
	protected int idAccounts;
	/**
	 * Foreign keys are plain ints whose "none" value depends on the path: the no-argument
	 * constructor gives idort 0 and idheimatort, idheimatland and konfession -1, while a ResultSet
	 * read of a NULL column gives 0.
	 */
	protected int idort;
	protected int gender;
	protected int idheimatort;
	protected int idheimatland;
	protected int konfession;
	protected String ahvnummer;
	protected String geburtsdatum;
	protected String kleidergroesse;
	protected String comment;
	protected String bankname;
	protected String iban;
	protected String meldenummerunfallversicherung;
	protected int bms;
	protected int pensum;
	protected int idmotherlanguage;
	protected String namegesvertreter;
	protected String nachnamegesvertreter;
	protected String telefongesvertreter;
	protected String emailgesvertreter;
	/**
	 * Nullable Integer so a missing form of address reaches the database as NULL: setFlag
	 * concatenates it unquoted, which turns null into the SQL keyword, and getPreparedStatement
	 * binds setNull for it.
	 */
	protected Integer anredeformgesvertreter;
	protected String namegesvertreterin;
	protected String nachnamegesvertreterin;
	protected String telefongesvertreterin;
	protected String emailgesvertreterin;
	protected Integer anredeformgesvertreterin;
	protected String arbeitsvertragnummer;
	/**
	 * Not written by any setFlag statement; only the prepared insert and update store them, and
	 * there at most one of the two is non-null.
	 */
	protected int idcompany;
	protected int idfiliale;
	/**
	 * Starts at CodeTable.NIEDERLASSUNG_KEINE so every construction path has a defined value; the
	 * seven-argument constructor does not set it and relies on this initializer.
	 */
	protected int niederlassungCT = CodeTable.NIEDERLASSUNG_KEINE;
	protected String lastchange;
	protected boolean deleted;
	protected int hatarbeitsvertrag = HAT_ARBEITSVERTRAG;
	private byte uebereinstimmungMCScanCronjob;
	/**
	 * Starts empty rather than null so the phone loops in executePrepareStatements work for a
	 * person that never got phones; setPhoneNumbers replaces the whole vector.
	 */
	private Vector<Phone> phoneNumbers = new Vector<Phone>();
	/**
	 * Module setting values written after the person row by both prepare paths; a null vector
	 * makes both paths skip them.
	 */
	protected Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungWerte = new Vector<DaldaDexModulEinstellungWert>();
	private Nation heimatland;
	/**
	 * Read only by the prepare update path: true (the default) gives every module setting
	 * UPDATE_FLAG, false gives NEW_FLAG; the insert path ignores it.
	 */
	private boolean hasToBeUpdatedDaldaDexModulEinstellungWert = true;
	
	/**
	 * Filled only by the supervisor query, where setResponse collects several apprentice rows
	 * under one person.
	 */
	private Vector<Apprentice> apprentices = new Vector<Apprentice>();
	/**
	 * Set only through setOrt; no query in this class fills it.
	 */
	private Ort ort;
	/**
	 * The objects from company to lehrberuf are display objects filled by setResponse for the
	 * contract-data and login queries; no statement here writes them back.
	 */
	private Company company;
	private Filiale filiale;
	private Vector<Ort> orte;
	private Vector<Language> languages;
	private Lehrberuf lehrberuf;
	
	/** Erzeugt ein komplettes, leeres Person-Objekt! */
	public Person()
	{
		// Delegates to the deprecated long constructor, which adds id -1, mother language 1, empty
		// representative fields, null forms of address and NIEDERLASSUNG_KEINE. The result has
		// empty strings, gender -1 (GENDER_NONE), idort 0, idheimatort, idheimatland and
		// konfession -1, birth date 0000-00-00, bms 0, pensum 100, a work contract and empty photo
		// arrays, which later bind as NULL blobs.
		this("", "", "", 0, "", "", -1, -1, -1, -1, "", "0000-00-00", "", "", "", "", "", 0, 100, new byte[0],
				HAT_ARBEITSVERTRAG, "", new byte[0]);
	}
	/**
	 * Constructor
	 * 
	 * @param id
	 *            Die ID des Objektes in der DB
	 * @param vorname
	 *            Der Vorname
	 * @param nachname
	 *            Der Nachname
	 * @param street
	 *            Die Strasse
	 * @param email
	 *            Die Email-Adresse
	 * @param idort
	 *            Die DB-ID des Ortes
	 * @param gender
	 *            Das Geschlecht
	 */
	public Person(String id, String vorname, String nachname, String street, String email, int idort, int gender)
	{
		// Sets only the seven given fields. Every other String stays null and every other int 0,
		// apart from the field initializers; idmotherlanguage therefore stays 0, which
		// getPreparedStatement binds as 0 rather than NULL, since only -1 becomes NULL.
		super(id, "person", "vorname");
		this.vorname = vorname;
		this.nachname = nachname;
		this.street = street;
		this.email = email;
		this.idort = idort;
		this.gender = gender;
	}
	@Deprecated
	public Person(String vorname, String nachname, int cityID, String street)
	{
		// Starts from the full defaults of the no-argument constructor, then overwrites four
		// fields. cityID is stored through setIdheimatort, so idort keeps its default 0.
		this();
		setVorname(vorname);
		setNachname(nachname);
		setIdheimatort(cityID);
		setStreet(street);
	}
	@Deprecated
	protected Person(String id, String tableName, String vorname, String nachname, int cityID, String street,
			String email, byte[] personFotoByteArray)
	{
		// Starts from the no-argument defaults and then overwrites six fields; cityID again goes
		// to idheimatort, and the given photo array replaces the empty default one.
		this();
		setVorname(vorname);
		setNachname(nachname);
		setIdheimatort(cityID);
		setStreet(street);
		setEmail(email);
		setPersonFotoByteArray(personFotoByteArray);
	}
	@Deprecated
	public Person(String vorname, String middlename, String nachname, int idort, String street, String email,
			int gender, int idheimatort, int idheimatland, int konfession, String ahvnummer, String geburtsdatum,
			String kleidergroesse, String comment, String bankname, String iban, String meldenummerunfallversicherung,
			int bms, int pensum, byte[] personFoto, int hatArbeitsvertrag, String arbeitsvertragnummer,
			byte[] personFotoKlein)
	{
		// Fills the long constructor with id -1, idmotherlanguage 1, empty strings for both legal
		// representatives, null for both forms of address and CodeTable.NIEDERLASSUNG_KEINE.
		this("-1", vorname, middlename, nachname, idort, street, email, gender, idheimatort, idheimatland, konfession,
				ahvnummer, geburtsdatum, kleidergroesse, comment, bankname, iban, meldenummerunfallversicherung, bms,
				pensum, 1, "", "", "", "", null, "", "", "", "", null, personFoto, hatArbeitsvertrag,
				arbeitsvertragnummer, personFotoKlein, CodeTable.NIEDERLASSUNG_KEINE);
	}
	/**
	 * Full constructor used by the ResultSet readers. Arrays and Integer objects are stored as
	 * given, without copying; idcompany, idfiliale and deleted are not parameters, so callers set
	 * them afterwards where needed.
	 */
	public Person(String id, String vorname, String middlename, String nachname, int idort, String street, String email,
			int gender, int idheimatort, int idheimatland, int konfession, String ahvnummer, String geburtsdatum,
			String kleidergroesse, String comment, String bankname, String iban, String meldenummerunfallversicherung,
			int bms, int pensum, int idmotherlanguage, String namegesvertreter, String nachnamegesvertreter,
			String telefongesvertreter, String emailgesvertreter, Integer anredeformgesvertreter,
			String namegesvertreterin, String nachnamegesvertreterin, String telefongesvertreterin,
			String emailgesvertreterin, Integer anredeformgesvertreterin, byte[] personFoto, int hatArbeitsvertrag,
			String arbeitsvertragnummer, byte[] personFotoKlein, int niederlassungCT)
	{
		super(id, "person", "vorname");
		this.vorname = vorname;
		this.middlename = middlename;
		this.nachname = nachname;
		this.idort = idort;
		this.street = street;
		this.email = email;
		this.gender = gender;
		this.idheimatort = idheimatort;
		this.idheimatland = idheimatland;
		this.konfession = konfession;
		this.ahvnummer = ahvnummer;
		this.geburtsdatum = geburtsdatum;
		this.kleidergroesse = kleidergroesse;
		this.comment = comment;
		this.bankname = bankname;
		this.iban = iban;
		this.meldenummerunfallversicherung = meldenummerunfallversicherung;
		this.bms = bms;
		this.pensum = pensum;
		this.personFotoByteArray = personFoto;
		this.personFotoKleinByteArray = personFotoKlein;
		this.idmotherlanguage = idmotherlanguage;
		// Gesetzlicher Vertreter
		this.namegesvertreter = namegesvertreter;
		this.nachnamegesvertreter = nachnamegesvertreter;
		this.telefongesvertreter = telefongesvertreter;
		this.emailgesvertreter = emailgesvertreter;
		this.anredeformgesvertreter = anredeformgesvertreter;
		this.namegesvertreterin = namegesvertreterin;
		this.nachnamegesvertreterin = nachnamegesvertreterin;
		this.telefongesvertreterin = telefongesvertreterin;
		this.emailgesvertreterin = emailgesvertreterin;
		this.anredeformgesvertreterin = anredeformgesvertreterin;
		this.hatarbeitsvertrag = hatArbeitsvertrag;
		this.arbeitsvertragnummer = arbeitsvertragnummer;
		this.niederlassungCT = niederlassungCT;
	}
	
	/**
	 * Maskiert Backslashes und Hochkommas fuer die Verwendung in SQL-Zeichenketten.
	 * 
	 * @param value
	 *            Der zu maskierende Wert, darf null sein
	 * @return Der maskierte Wert oder null
	 */
	private static String escapeSql(String value)
	{
		if (value == null)
		{
			return null;
		}
		// Doubles each backslash and each single quote so the value can sit between single quotes
		// in the text statements: O'Brien becomes O''Brien and a\b becomes a\\b. A null input
		// returns null, which callers then concatenate as the text null.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Liefert eine ID als maskiertes SQL-Zeichenkettenliteral.
	 * 
	 * @param value
	 *            Die ID, darf null sein
	 * @return Das Literal oder null
	 */
	private static String sqlId(String value)
	{
		// Unlike escapeSql, a null id yields the unquoted SQL keyword null, so a test such as
		// personid = null matches no row. Any other id is quoted and escaped, for example 12
		// becomes '12'.
		if (value == null)
		{
			return "null";
		}
		return "'" + escapeSql(value) + "'";
	}
	
	/**
	 * Setzt das zu erstellene SQL Statement.
	 * 
	 * @param flag
	 *            Das Flag fuer gewuenschtes Statement
	 */
	@Override
	public void setFlag(int flag)
	{
		// The flag is stored first so executePrepareStatements and setResponse, which read the
		// inherited flag field, later act on the same operation that built the statement.
		super.setFlag(flag);
		// One buffer serves whichever branch runs, and the piecewise branches hand its text to
		// addStatement once at the end. A flag without a branch, such as either prepare flag,
		// registers nothing.
		StringBuffer sqlStatement = new StringBuffer();
		// Insert
		if (flag == NEW_FLAG)
		{
			// Text insert without the photo, idcompany and idfiliale columns. Strings are escaped
			// and quoted, ints and the Integer forms of address are inlined unquoted, so a null
			// Integer becomes SQL NULL. arbeitsvertragnummer is the only string turned into a real
			// NULL when null; the others become the quoted text null.
			super.addStatement("INSERT INTO " + this.tableName + " (vorname, middlename, nachname, idort, strasse, "
					+ "email, gender, idheimatort, idheimatland, konfession, ahvnummer, geburtsdatum, kleidergroesse, "
					+ "comment, bankname, iban, meldenummerunfallversicherung, bms, pensum, idmotherlanguage, "
					+ "namegesvertreter, nachnamegesvertreter, telefongesvertreter, emailgesvertreter, "
					+ "anredeformgesvertreter, namegesvertreterin, nachnamegesvertreterin, telefongesvertreterin, "
					+ "emailgesvertreterin, anredeformgesvertreterin, niederlassungCT, hatarbeitsvertrag, "
					+ "arbeitsvertragnummer) VALUES ('"
					+ escapeSql(this.vorname) + "', '" + escapeSql(this.middlename) + "', '"
					+ escapeSql(this.nachname) + "', " + this.idort + ", '" + escapeSql(this.street) + "', '"
					+ escapeSql(this.email) + "', " + this.gender + ", " + this.idheimatort + ", "
					+ this.idheimatland + ", " + this.konfession + ", '" + escapeSql(this.ahvnummer) + "', '"
					+ escapeSql(this.geburtsdatum) + "', '" + escapeSql(this.kleidergroesse) + "', '"
					+ escapeSql(this.comment) + "', '" + escapeSql(this.bankname) + "', '" + escapeSql(this.iban)
					+ "', '" + escapeSql(this.meldenummerunfallversicherung) + "', " + this.bms + ", " + this.pensum
					+ ", " + this.idmotherlanguage + ", '" + escapeSql(this.namegesvertreter) + "', '"
					+ escapeSql(this.nachnamegesvertreter) + "', '" + escapeSql(this.telefongesvertreter) + "', '"
					+ escapeSql(this.emailgesvertreter) + "', " + this.anredeformgesvertreter + ", '"
					+ escapeSql(this.namegesvertreterin) + "', '" + escapeSql(this.nachnamegesvertreterin) + "', '"
					+ escapeSql(this.telefongesvertreterin) + "', '" + escapeSql(this.emailgesvertreterin) + "', "
					+ this.anredeformgesvertreterin + ", " + this.niederlassungCT + ", " + this.hatarbeitsvertrag
					+ ", "
					+ (this.arbeitsvertragnummer == null ? "null" : "'" + escapeSql(this.arbeitsvertragnummer) + "'")
					+ ");", true);
		}
		// Update aller Felder
		else if (flag == UPDATE_FLAG)
		{
			// Rewrites every text column and also sets personid from this.id before matching the
			// row on getID(). Photos, idcompany and idfiliale keep their stored values, because
			// this statement does not name them.
			super.addStatement("UPDATE person SET personid = " + sqlId(this.id) + ", vorname = '" + escapeSql(this.vorname)
					+ "', middlename = '" + escapeSql(this.middlename) + "', nachname = '" + escapeSql(this.nachname)
					+ "', idort = " + this.idort + ", strasse = '" + escapeSql(this.street) + "', email = '"
					+ escapeSql(this.email) + "', gender = " + this.gender + ", idheimatort = " + this.idheimatort
					+ ", idheimatland = " + this.idheimatland + ", konfession = " + this.konfession
					+ ", ahvnummer = '" + escapeSql(this.ahvnummer) + "', geburtsdatum = '"
					+ escapeSql(this.geburtsdatum) + "', kleidergroesse = '" + escapeSql(this.kleidergroesse)
					+ "', comment = '" + escapeSql(this.comment) + "', bankname = '" + escapeSql(this.bankname)
					+ "', iban = '" + escapeSql(this.iban) + "', meldenummerunfallversicherung = '"
					+ escapeSql(this.meldenummerunfallversicherung) + "', bms = " + this.bms + ", pensum = "
					+ this.pensum + ", idmotherlanguage = " + this.idmotherlanguage + ", namegesvertreter = '"
					+ escapeSql(this.namegesvertreter) + "', nachnamegesvertreter = '"
					+ escapeSql(this.nachnamegesvertreter) + "', telefongesvertreter = '"
					+ escapeSql(this.telefongesvertreter) + "', emailgesvertreter = '"
					+ escapeSql(this.emailgesvertreter) + "', anredeformgesvertreter = "
					+ this.anredeformgesvertreter + ", namegesvertreterin = '" + escapeSql(this.namegesvertreterin)
					+ "', nachnamegesvertreterin = '" + escapeSql(this.nachnamegesvertreterin)
					+ "', telefongesvertreterin = '" + escapeSql(this.telefongesvertreterin)
					+ "', emailgesvertreterin = '" + escapeSql(this.emailgesvertreterin)
					+ "', anredeformgesvertreterin = " + this.anredeformgesvertreterin + ", niederlassungCT = "
					+ this.niederlassungCT + ", hatarbeitsvertrag = " + this.hatarbeitsvertrag
					+ ", arbeitsvertragnummer = "
					+ (this.arbeitsvertragnummer == null ? "null" : "'" + escapeSql(this.arbeitsvertragnummer) + "'")
					+ " WHERE personid = " + sqlId(this.getID()) + ";", true);
		}
		// List All
		else if (flag == 7)
		{
			// Flag 7 selects every column of the non-deleted rows. setResponse has no branch for
			// 7, so these rows go through its logging fallback, which reads them in full with
			// getPersonFromResultSet.
			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("deleted = 0");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("vorname");
			sqlStatement.append(" ASC ");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Alle nicht geloeschten Personen mit Namen
		else if (flag == GET_ALL_PERSONS_FOR_COMBOBOX_SORTED)
		{
			// Only the id and the three name parts; setResponse reads this result in the same
			// branch as the account lookup, which expects exactly these four columns.
			sqlStatement.append("SELECT ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("middlename");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("person.deleted <> 1");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Alle nicht geloeschten Personen, inklusive der vorausgewaehlten (aktuelle id)
		else if (flag == GET_PERSONEN_INCLUDE_PRESELECTED_SORTED)
		{
			// The OR keeps this object's own row in the list even when it is marked deleted, so a
			// preselected person can still be shown. With a null id the OR compares against null
			// and adds nothing.
			sqlStatement.append("SELECT ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("gender");
			sqlStatement.append(", ");
			sqlStatement.append("idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("person.deleted <> 1");
			sqlStatement.append(" OR person.personid = " + sqlId(this.getID()));
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname ASC");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Personen mit Arbeitsvertrag ohne aktiven Lehrling, inklusive der vorausgewaehlten (aktuelle id)
		else if (flag == GET_BETREUER_INCLUDE_PRESELECTED_SORTED)
		{
			// The columns match what getPersonFromRSForImageComboBox reads, plus the contract flag
			// and the apprentice id and deleted flag that setResponse uses to attach apprentices.
			sqlStatement.append("SELECT ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("gender");
			sqlStatement.append(", ");
			sqlStatement.append("idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("hatarbeitsvertrag");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			// The LEFT JOIN yields one row per apprentice row of a person, or a single row with
			// null apprentice columns when there is none; setResponse merges the repeated person
			// rows.
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("personid");
			sqlStatement.append(" = ");
			sqlStatement.append("idperson");
			// Inside the parentheses a row qualifies when the person is not deleted, has a
			// contract and its joined apprentice is absent or deleted; the OR after them adds this
			// object's own row regardless of those tests.
			sqlStatement.append(" WHERE (");
			sqlStatement.append("person.deleted <> 1");
			sqlStatement.append(" AND person.hatarbeitsvertrag = " + HAT_ARBEITSVERTRAG);
			sqlStatement.append(" AND (");
			sqlStatement.append("apprentice.idperson IS NULL");
			sqlStatement.append(" OR ");
			sqlStatement.append("apprentice.deleted = 1");
			sqlStatement.append("))");
			sqlStatement.append(" OR ");
			sqlStatement.append("person.personid = " + sqlId(this.id));
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname ASC");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Personen mit Arbeitsvertrag, inklusive der vorausgewaehlten (aktuelle id)
		else if (flag == GET_ANGESTELLTE_INCLUDE_PRESELECTED_SORTED)
		{
			sqlStatement.append("SELECT ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("gender");
			sqlStatement.append(", ");
			sqlStatement.append("idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("hatarbeitsvertrag");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" WHERE (");
			sqlStatement.append("person.deleted <> 1");
			// hatarbeitsvertrag is compared with the constant's value 1, so persons with 0 or -1
			// stay out unless preselected.
			sqlStatement.append(" AND person.hatarbeitsvertrag = " + HAT_ARBEITSVERTRAG);
			sqlStatement.append(") OR person.personid = " + sqlId(this.getID()));
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname ASC");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Personen ohne Arbeitsvertrag, inklusive der vorausgewaehlten (aktuelle id)
		else if (flag == GET_KANDIDATEN_INCLUDE_PRESELECTED_SORTED)
		{
			sqlStatement.append("SELECT ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("gender");
			sqlStatement.append(", ");
			sqlStatement.append("idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("hatarbeitsvertrag");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" WHERE (");
			sqlStatement.append("person.deleted <> 1");
			// Same shape as the employee query but filters on 0, so the two lists never share a
			// non-preselected person.
			sqlStatement.append(" AND person.hatarbeitsvertrag = " + HAT_KEIN_ARBEITSVERTRAG);
			sqlStatement.append(") OR person.personid = " + sqlId(this.getID()));
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname ASC");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Personen mit Rekrutierungseintrag, inklusive der vorausgewaehlten (aktuelle id)
		else if (flag == GET_BEWERBER_INCLUDE_PRESELECTED_SORTED)
		{
			// DISTINCT is needed because the join against rekrutierung produces one row per
			// recruitment entry; a person with three entries would otherwise appear three times.
			sqlStatement.append("SELECT DISTINCT ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("gender");
			sqlStatement.append(", ");
			sqlStatement.append("idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("hatarbeitsvertrag");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" RIGHT JOIN ");
			sqlStatement.append("rekrutierung");
			sqlStatement.append(" ON ");
			sqlStatement.append("personid");
			sqlStatement.append(" = ");
			sqlStatement.append("idperson");
			sqlStatement.append(" WHERE (");
			sqlStatement.append("person.deleted <> 1");
			// SQL gives AND precedence over OR, so the condition reads (person not deleted AND
			// person matches the rekrutierung row) OR personid equals this object's id.
			sqlStatement.append(") AND person.personid = rekrutierung.idperson OR person.personid = " + sqlId(this.getID()));
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname ASC");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Person eines Accounts
		else if (flag == GET_PERSON_BY_ACCOUNT)
		{
			sqlStatement.append("SELECT ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("middlename");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person INNER JOIN ");
			sqlStatement.append("account ON idperson = personid");
			sqlStatement.append(" WHERE accountid = ");
			// idAccounts is appended as a bare number; left at its default 0, the query looks for
			// accountid 0. Both the person and the account row must be undeleted.
			sqlStatement.append(this.idAccounts);
			sqlStatement.append(" AND person.deleted = 0 ");
			sqlStatement.append(" AND account.deleted = 0 ");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// findet die ID einer Person, die den gesuchten Vornamen und den gesuchten Nachnamen und das gesuchte
		// Geburtsdatum besitzt.
		else if (flag == GET_PERSON_FROM_PRENAME_NAME_AND_BIRTHDATE)
		{
			// Compares first name, last name and birth date with the values currently on this
			// object; LIMIT 1 caps the answer at one id, which setResponse then copies onto this
			// object.
			sqlStatement.append("SELECT personid FROM ");
			sqlStatement.append("person WHERE ");
			sqlStatement.append("deleted = 0 AND ");
			sqlStatement.append("vorname = '");
			sqlStatement.append(escapeSql(getVorname()) + "' AND ");
			sqlStatement.append("nachname = '");
			sqlStatement.append(escapeSql(getNachname()) + "' AND ");
			sqlStatement.append("geburtsdatum = '");
			sqlStatement.append(escapeSql(getGeburtsdatum()) + "' ");
			sqlStatement.append("LIMIT 1");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Namen, IBAN und Company einer Person
		else if (flag == GET_PERSON_BY_ID)
		{
			// Names, IBAN and idcompany of one row; setResponse copies them onto this object when
			// exactly one row comes back.
			sqlStatement.append("SELECT ");
			sqlStatement.append("personid, ");
			sqlStatement.append("vorname, ");
			sqlStatement.append("middlename, ");
			sqlStatement.append("nachname, ");
			sqlStatement.append("iban, ");
			sqlStatement.append("idcompany");
			sqlStatement.append(" FROM person");
			sqlStatement.append(" WHERE personid = " + sqlId(this.getID()));
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Liefert die BMS einer Person.
		else if (flag == GET_BMS_BY_ID)
		{
			// This and the next two branches read single columns by id, and setResponse copies
			// only those values onto this object, leaving every other field as it was.
			sqlStatement.append("SELECT ");
			sqlStatement.append("bms");
			sqlStatement.append(" FROM person");
			sqlStatement.append(" WHERE personid = " + sqlId(this.getID()));
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Liefert das Geburtsdatum einer Person.
		else if (flag == GET_GEBURTSDATUM_BY_ID)
		{
			sqlStatement.append("SELECT ");
			sqlStatement.append("geburtsdatum");
			sqlStatement.append(" FROM person");
			sqlStatement.append(" WHERE personid = " + sqlId(this.getID()));
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Liefert die Company und die Filiale einer Person.
		else if (flag == GET_ID_COMPANY_ID_FILIALE_BY_ID)
		{
			sqlStatement.append("SELECT idcompany, ");
			sqlStatement.append("idfiliale");
			sqlStatement.append(" FROM person");
			sqlStatement.append(" WHERE personid = " + sqlId(this.getID()));
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Liefert den CEO der Company einer Person.
		else if (flag == GET_CEO_OF_PERSON_BY_ID)
		{
			// The inner query finds the company of this person and returns its idceo; the outer
			// query loads that person. If the person has no company, the subquery returns no row
			// and the comparison with its empty result matches nothing, so the result set is
			// empty.
			sqlStatement.append("SELECT ");
			sqlStatement.append("person.personid, ");
			sqlStatement.append("person.vorname, ");
			sqlStatement.append("person.middlename, ");
			sqlStatement.append("person.nachname, ");
			sqlStatement.append("person.iban, ");
			sqlStatement.append("person.idcompany");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" = (SELECT ");
			sqlStatement.append("company.idceo");
			sqlStatement.append(" FROM ");
			sqlStatement.append("company");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("company.companyid");
			sqlStatement.append(" = ");
			sqlStatement.append("person.idcompany");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" = ");
			sqlStatement.append(sqlId(this.getID()));
			sqlStatement.append(")");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Liefert den Filialleiter der Filiale einer Person.
		else if (flag == GET_FILIALLEITER_OF_PERSON_BY_ID)
		{
			// Same two-step lookup through filiale.idfilialleiter; the returned row carries
			// idfiliale instead of idcompany, which is what the matching setResponse branch reads.
			sqlStatement.append("SELECT ");
			sqlStatement.append("person.personid, ");
			sqlStatement.append("person.vorname, ");
			sqlStatement.append("person.middlename, ");
			sqlStatement.append("person.nachname, ");
			sqlStatement.append("person.iban, ");
			sqlStatement.append("person.idfiliale");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" = (SELECT ");
			sqlStatement.append("filiale.idfilialleiter");
			sqlStatement.append(" FROM ");
			sqlStatement.append("filiale");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("filiale.filialeid");
			sqlStatement.append(" = ");
			sqlStatement.append("person.idfiliale");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" = ");
			sqlStatement.append(sqlId(this.getID()));
			sqlStatement.append(")");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// loescht einen Datensatz aus person
		else if (flag == DELETE_FLAG)
		{
			// Removes the row outright, whereas every read in this class filters on the deleted
			// column. With a null id the WHERE compares against null and deletes nothing.
			super.addStatement("DELETE FROM person WHERE personid = " + sqlId(this.getID()) + ";", true);
		}
		// Personen mit aktivem Lehrling und der letzten Aenderung ihrer Lernzielkontrollen
		else if (flag == GET_PERSON_AND_LAST_CHANGES_OF_HANDLUNGSKOMPETENZEN)
		{
			// Lists people with a non-deleted apprentice, together with the newest lastchange of
			// their control records under the alias lastchange. People without an apprentice row
			// drop out, because apprentice.deleted = 0 is not true for the null columns of the
			// LEFT JOIN.
			sqlStatement.append("SELECT ");
			sqlStatement.append("person.personid, ");
			sqlStatement.append("person.vorname, ");
			sqlStatement.append("person.nachname, ");
			sqlStatement.append(" max( ");
			sqlStatement.append("handlungskompetenzlernzielkontrolle.lastchange");
			sqlStatement.append(" ) ");
			sqlStatement.append(" AS lastchange ");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" = ");
			sqlStatement.append("apprentice.idperson");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("handlungskompetenzlernzielkontrolle");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprentice.apprenticeid");
			sqlStatement.append(" = ");
			sqlStatement.append("handlungskompetenzlernzielkontrolle.idapprentice");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(" = 0 ");
			sqlStatement.append(" GROUP BY ");
			sqlStatement.append("person.vorname, ");
			sqlStatement.append("person.nachname");
			sqlStatement.append(" ORDER BY ");
			// Sorting by the aggregate puts the people whose latest recorded change is oldest at
			// the top.
			sqlStatement.append(" max( ");
			sqlStatement.append("handlungskompetenzlernzielkontrolle.lastchange");
			sqlStatement.append(" ) ASC ");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
		// Company- und Filialenname samt Logos fuer den Login
		else if (flag == GET_LOGIN_COMPANY_LOGO)
		{
			// Joins company twice: company is the person's own, cf is the company of the person's
			// filiale. setResponse falls back to cf only when the person's own company name is
			// null.
			super.addStatement("SELECT personid, company.companyname, company.firmenlogo, filiale.filialenname, "
					+ "filiale.filialenlogo, cf.companyname,cf.firmenlogo FROM person LEFT JOIN "
					+ "company as company on company.companyid = person.idcompany LEFT JOIN "
					+ "filiale as filiale on filiale.filialeid = person.idfiliale LEFT JOIN "
					+ "company as cf  on cf.companyid = filiale.idcompany WHERE personid = " + sqlId(this.getID()), true);
		}
		// Stammdaten und Lehrberuf einer Person fuer die Vertragsdaten
		else if (flag == GET_STAMMDATEN_AND_LEHRBERUF_FOR_VERTRAGSDATEN_BY_ID)
		{
			// Loads one person for the contract data, with readable names instead of ids: company,
			// filiale, mother language, residence and home town, apprenticeship, nation and two
			// phone numbers.
			sqlStatement.append("SELECT ");
			sqlStatement.append("personid, ");
			sqlStatement.append("vorname, ");
			sqlStatement.append("nachname, ");
			sqlStatement.append("companyname, ");
			sqlStatement.append("person.idcompany, ");
			sqlStatement.append("companyid, ");
			sqlStatement.append("filialenname, ");
			sqlStatement.append("person.idfiliale, ");
			sqlStatement.append("filialeid, ");
			sqlStatement.append("geburtsdatum, ");
			sqlStatement.append("strasse, ");
			sqlStatement.append("gender, ");
			sqlStatement.append("ahvnummer, ");
			// Daten gesetzlicher Vertreter
			sqlStatement.append("namegesvertreter, ");
			sqlStatement.append("nachnamegesvertreter, ");
			sqlStatement.append("telefongesvertreter, ");
			sqlStatement.append("namegesvertreterin, ");
			sqlStatement.append("nachnamegesvertreterin, ");
			sqlStatement.append("telefongesvertreterin, ");
			// Daten der Personen-Telefonnummern
			sqlStatement.append("phone1.phonenumber AS telefonnummer, ");
			sqlStatement.append("phone2.phonenumber AS mobile, ");
			// Daten der Person-MotherLanguage
			sqlStatement.append("languagename, ");
			// Daten des Personen-Ortes
			sqlStatement.append("ort1.plz, ");
			sqlStatement.append("ort1.ortsname, ");
			// Daten des Heimatortes
			sqlStatement.append("ort2.ortsname AS Heimatort, ");
			sqlStatement.append("ort2.kanton, ");
			// Daten des Lehrberufes
			sqlStatement.append("lehrberuf.name, ");
			sqlStatement.append("lehrberuftypct, ");
			sqlStatement.append("person.email, ");
			sqlStatement.append("nation.name, ");
			sqlStatement.append("person.niederlassungCT, ");
			sqlStatement.append("person.deleted");
			
			sqlStatement.append(" FROM person");
			sqlStatement.append(" LEFT JOIN company");
			sqlStatement.append(" ON companyid = person.idcompany");
			
			// Each joined table is wrapped in a subquery that drops its deleted rows, so a deleted
			// filiale, place or language shows up as null columns instead of removing the person
			// from the result.
			sqlStatement.append(" LEFT JOIN (SELECT * FROM filiale");
			sqlStatement.append(" WHERE deleted = 0) AS filiale");
			sqlStatement.append(" ON filialeid = person.idfiliale");
			
			// phone1 and phone2 pick two phone types by their numeric codes and are exposed as
			// telefonnummer and mobile. A person with two live numbers of one type yields two
			// rows, and setResponse then leaves this object unchanged, since it copies only when
			// exactly one row arrives.
			sqlStatement.append(" LEFT JOIN (SELECT * FROM phone");
			sqlStatement.append(" WHERE phonetype = 1012");
			sqlStatement.append(" AND deleted = 0) AS phone1");
			sqlStatement.append(" ON phone1.idperson = personid");
			
			sqlStatement.append(" LEFT JOIN (SELECT * FROM phone");
			sqlStatement.append(" WHERE phonetype = 1011");
			sqlStatement.append(" AND deleted = 0) AS phone2");
			sqlStatement.append(" ON phone2.idperson = personid");
			
			sqlStatement.append(" LEFT JOIN (SELECT * FROM language");
			sqlStatement.append(" WHERE deleted = 0) AS language");
			sqlStatement.append(" ON languageid = person.idmotherlanguage");
			
			// ort is joined twice: ort1 follows idort (residence) and ort2 follows idheimatort
			// (home town); the labels ort1.plz, ort1.ortsname, Heimatort and ort2.kanton keep them
			// apart in setResponse.
			sqlStatement.append(" LEFT JOIN (SELECT * FROM ort");
			sqlStatement.append(" WHERE deleted = 0) AS ort1");
			sqlStatement.append(" ON ort1.ortid = person.idort");
			
			sqlStatement.append(" LEFT JOIN (SELECT * FROM ort");
			sqlStatement.append(" WHERE deleted = 0) AS ort2");
			sqlStatement.append(" ON ort2.ortid = person.idheimatort");
			
			// apprentice, fachrichtung and lehrberuf form a chain, so lehrberuf.name and
			// lehrberuftypct are null unless a non-deleted apprentice, its fachrichtung and its
			// lehrberuf all exist.
			sqlStatement.append(" LEFT JOIN (SELECT * FROM apprentice");
			sqlStatement.append(" WHERE deleted = 0) AS apprentice");
			sqlStatement.append(" ON apprentice.idperson = personid");
			
			sqlStatement.append(" LEFT JOIN (SELECT * FROM fachrichtung");
			sqlStatement.append(" WHERE deleted = 0) AS fachrichtung");
			sqlStatement.append(" ON fachrichtungid = apprentice.idfachrichtung");
			
			sqlStatement.append(" LEFT JOIN (SELECT * FROM lehrberuf");
			sqlStatement.append(" WHERE deleted = 0) AS lehrberuf");
			sqlStatement.append(" ON lehrberufid = fachrichtung.idlehrberuf");
			
			sqlStatement.append(" LEFT JOIN (SELECT * FROM nation");
			sqlStatement.append(" WHERE deleted = 0) AS nation");
			sqlStatement.append(" ON nationid = person.idheimatland");
			
			// Unlike the other by-id queries, this one also requires person.deleted = 0, so a
			// deleted person returns no row.
			sqlStatement.append(" WHERE personid = " + sqlId(this.getID()));
			sqlStatement.append(" AND person.deleted = 0");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
	}
	
	/**
	 * Executed die hier erzeugten, verschiedenen Prepare Statements (PreparedStatement!)
	 * 
	 * @throws Exception
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception
	{
		// getPreparedStatement builds and binds the statement, and throws with the same message as
		// the else branch below for any flag other than PREPARE_NEW_FLAG and PREPARE_UPDATE_FLAG.
		PreparedStatement preparedStatement = this.getPreparedStatement(connection);
		// Fuehrt das 'INSERT' statement aus und setzt die erzeugte ID
		if (flag == PREPARE_NEW_FLAG)
		{
			preparedStatement.executeUpdate();
			// Reads the key generated for the new row under the label GENERATED_KEY; the loop
			// assigns each key in turn, so after a one-row insert this object holds that row's id.
			ResultSet rs = preparedStatement.getGeneratedKeys();
			while (rs.next())
			{
				this.setID(rs.getString("GENERATED_KEY"));
			}
			// Phones are written only after setID, because each needs the new person id;
			// Integer.valueOf throws NumberFormatException if that id is not numeric.
			Statement statement = connection.getConnection().createStatement();
			// Phonenummer werden hier zur Person hinzugefuegt
			for (Phone phone : phoneNumbers)
			{
				// A phone with NEW, UPDATE or NORMAL flag is switched to NEW_FLAG, since no phone
				// row can exist yet for a person just inserted; phones with any other flag, such
				// as DELETE_FLAG, are skipped.
				if (phone.getFlag() == NEW_FLAG || phone.getFlag() == UPDATE_FLAG || phone.getFlag() == NORMAL_FLAG)
				{
					phone.setIdperson(Integer.valueOf(this.getID()));
					phone.setFlag(NEW_FLAG);
					for (String updateSqlQuery : phone.getStatements())
					{
						statement.executeUpdate(updateSqlQuery);
					}
				}
			}
			// Die modulspezifischen Eintragungen zur Person hinzufuegen
			if (this.daldaDexModulEinstellungWerte != null)
			{
				// Only settings whose value is non-null are inserted; each is tied to this person,
				// gets idgruppe null and NEW_FLAG before its statements run.
				Statement daldaDexModulEinstellungStatement = connection.getConnection().createStatement();
				for (DaldaDexModulEinstellungWert daldaDexModulEinstellungWert : this.daldaDexModulEinstellungWerte)
				{
					if (daldaDexModulEinstellungWert.getXelhamoduleinstellungwert() != null)
					{
						daldaDexModulEinstellungWert.setIdperson(Integer.valueOf(this.getID()));
						daldaDexModulEinstellungWert.setIdgruppe(null);
						daldaDexModulEinstellungWert.setFlag(NEW_FLAG);
						for (String query : daldaDexModulEinstellungWert.getStatements())
						{
							daldaDexModulEinstellungStatement.executeUpdate(query);
						}
					}
				}
			}
			statement.close();
		}
		// Updated die Person
		else if (flag == PREPARE_UPDATE_FLAG)
		{
			// Runs the person UPDATE first; the phone and module statements below use this
			// object's existing id.
			preparedStatement.executeUpdate();
			Statement statement = connection.getConnection().createStatement();
			for (Phone phone : phoneNumbers)
			{
				// NEW, UPDATE and DELETE phones run their own statements; phones with NORMAL_FLAG
				// or any other flag are left alone.
				if (phone.getFlag() == NEW_FLAG || phone.getFlag() == UPDATE_FLAG || phone.getFlag() == DELETE_FLAG)
				{
					// Neue Nummern werden eingefuegt
					if (phone.getID().equals("-1") && phone.getFlag() != DELETE_FLAG)
					{
						// A phone still carrying id -1 was never stored, so it becomes an insert
						// for this person even when flagged UPDATE_FLAG; a phone with id -1 and
						// DELETE_FLAG keeps its flag.
						phone.setIdperson(Integer.valueOf(this.getID()));
						phone.setFlag(NEW_FLAG);
					}
					for (String updateSqlQuery : phone.getStatements())
					{
						statement.executeUpdate(updateSqlQuery);
					}
				}
			}
			// Die modulspezifischen Eintragungen updaten / hinzufuegen
			if (this.daldaDexModulEinstellungWerte != null)
			{
				Statement daldaDexModulEinstellungStatement = connection.getConnection().createStatement();
				for (DaldaDexModulEinstellungWert daldaDexModulEinstellungWert : this.daldaDexModulEinstellungWerte)
				{
					// Unlike the insert, the update writes every setting, including those with a
					// null value. hasToBeUpdatedDaldaDexModulEinstellungWert decides between flag 4
					// (update) and flag 3 (insert) for all of them at once.
					daldaDexModulEinstellungWert.setIdperson(Integer.valueOf(this.getID()));
					daldaDexModulEinstellungWert.setIdgruppe(null);
					if (this.hasToBeUpdatedDaldaDexModulEinstellungWert)
					{
						daldaDexModulEinstellungWert.setFlag(UPDATE_FLAG);
					}
					else
					{
						daldaDexModulEinstellungWert.setFlag(NEW_FLAG);
					}
					for (String query : daldaDexModulEinstellungWert.getStatements())
					{
						daldaDexModulEinstellungStatement.executeUpdate(query);
					}
				}
			}
			statement.close();
		}
		else
		{
			Exception exc = new Exception(
					"Es wurde ein ung\u00fcltiges Flag zum ausf\u00fchren der executePrepareStatements()-Methode gesetzt.");
			throw exc;
		}
		preparedStatement.close();
		return this.tableName;
	}
	
	/**
	 * Builds the INSERT or UPDATE with placeholders for the two prepare flags and binds every
	 * value, including the photos, idcompany and idfiliale that the text statements of setFlag
	 * leave out. The caller executes and closes the returned statement.
	 */
	public PreparedStatement getPreparedStatement(ConnectedToDatabase connection) throws SQLException, Exception
	{
		Connection databaseConnection = connection.getConnection();
		String sqlStatement = "";
		if (flag == PREPARE_NEW_FLAG)
		{
			// 37 placeholders in column order. The parameter indexes below must follow exactly
			// this order, which puts idcompany and idfiliale at 32 and 33 and
			// anredeformgesvertreterin after them at 34.
			sqlStatement = "INSERT INTO "
					+ this.tableName
					+ " (vorname, middlename, nachname, idort, strasse, email, personfoto, personfotoklein, gender, "
					+ "idheimatort, idheimatland, konfession, ahvnummer, geburtsdatum, kleidergroesse, comment, "
					+ "bankname, iban, meldenummerunfallversicherung, bms, pensum, idmotherlanguage, namegesvertreter, "
					+ "nachnamegesvertreter, telefongesvertreter, emailgesvertreter, anredeformgesvertreter, "
					+ "namegesvertreterin, nachnamegesvertreterin, telefongesvertreterin, emailgesvertreterin, "
					+ "idcompany, idfiliale, anredeformgesvertreterin, niederlassungCT, hatarbeitsvertrag, "
					+ "arbeitsvertragnummer"
					+ ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
					+ ";";
		}
		else if (flag == PREPARE_UPDATE_FLAG)
		{
			// Same 37 columns in the same order as the insert, so one binding block serves both;
			// personid in the WHERE clause is parameter 38 and is bound only for this flag.
			sqlStatement = "UPDATE "
					+ this.tableName
					+ " SET vorname = ?, middlename = ?, nachname = ?, idort = ?, strasse = ?, email = ?, "
					+ "personfoto = ?, personfotoklein = ?, gender = ?, idheimatort = ?, idheimatland = ?, "
					+ "konfession = ?, ahvnummer = ?, geburtsdatum = ?, kleidergroesse = ?, comment = ?, "
					+ "bankname = ?, iban = ?, meldenummerunfallversicherung = ?, bms = ?, pensum = ?, "
					+ "idmotherlanguage = ?, namegesvertreter = ?, nachnamegesvertreter = ?, "
					+ "telefongesvertreter = ?, emailgesvertreter = ?, anredeformgesvertreter = ?, "
					+ "namegesvertreterin = ?, nachnamegesvertreterin = ?, telefongesvertreterin = ?, "
					+ "emailgesvertreterin = ?, idcompany = ?, idfiliale = ?, anredeformgesvertreterin  = ?, "
					+ "niederlassungct = ?, hatarbeitsvertrag  = ?, arbeitsvertragnummer = ? WHERE personid = ?"
					+ ";";
		}
		// An empty statement means neither prepare flag was set.
		if (!sqlStatement.equals(""))
		{
			// Generated keys are requested for both flags, but only the insert path in
			// executePrepareStatements reads them.
			PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement,
					Statement.RETURN_GENERATED_KEYS);
			// Both Blob fields are reset on each call, so a photo removed from its byte array
			// since the last call is not bound again. Null and empty arrays both leave a null Blob
			// for setBlob: the no-argument constructor's new byte[0] therefore produces no photo
			// value.
			this.personFotoBlob = null;
			if (this.personFotoByteArray != null)
			{
				if (this.personFotoByteArray.length != 0)
				{
					this.personFotoBlob = new SerialBlob(this.personFotoByteArray);
				}
			}
			this.personFotoKleinBlob = null;
			if (this.personFotoKleinByteArray != null)
			{
				if (this.personFotoKleinByteArray.length != 0)
				{
					this.personFotoKleinBlob = new SerialBlob(this.personFotoKleinByteArray);
				}
			}
			// Setzt die Prepared Statements INSERT / UPDATE
			preparedStatement.setString(1, this.vorname);
			preparedStatement.setString(2, this.middlename);
			preparedStatement.setString(3, this.nachname);
			preparedStatement.setInt(4, this.idort);
			preparedStatement.setString(5, this.street);
			preparedStatement.setString(6, this.email);
			preparedStatement.setBlob(7, this.personFotoBlob);
			preparedStatement.setBlob(8, this.personFotoKleinBlob);
			preparedStatement.setInt(9, this.gender);
			preparedStatement.setInt(10, this.idheimatort);
			preparedStatement.setInt(11, this.idheimatland);
			preparedStatement.setInt(12, this.konfession);
			preparedStatement.setString(13, this.ahvnummer);
			preparedStatement.setString(14, this.geburtsdatum);
			preparedStatement.setString(15, this.kleidergroesse);
			preparedStatement.setString(16, this.comment);
			preparedStatement.setString(17, this.bankname);
			preparedStatement.setString(18, this.iban);
			preparedStatement.setString(19, this.meldenummerunfallversicherung);
			preparedStatement.setInt(20, this.bms);
			preparedStatement.setInt(21, this.pensum);
			// -1 marks "no mother language" and is bound as NULL. The ResultSet readers turn a
			// stored NULL (read as 0) back into -1, so a NULL survives a read-write round trip;
			// any other value, including 0, is bound unchanged.
			if (this.idmotherlanguage != -1)
			{
				preparedStatement.setInt(22, this.idmotherlanguage);
			}
			else
			{
				preparedStatement.setNull(22, java.sql.Types.INTEGER);
			}
			preparedStatement.setString(23, this.namegesvertreter);
			preparedStatement.setString(24, this.nachnamegesvertreter);
			preparedStatement.setString(25, this.telefongesvertreter);
			preparedStatement.setString(26, this.emailgesvertreter);
			// setInt takes a primitive, and unboxing a null Integer would throw
			// NullPointerException, so a missing form of address is bound with setNull.
			if (anredeformgesvertreter != null)
			{
				preparedStatement.setInt(27, this.anredeformgesvertreter);
			}
			else
			{
				preparedStatement.setNull(27, java.sql.Types.INTEGER);
			}
			preparedStatement.setString(28, this.namegesvertreterin);
			preparedStatement.setString(29, this.nachnamegesvertreterin);
			preparedStatement.setString(30, this.telefongesvertreterin);
			preparedStatement.setString(31, this.emailgesvertreterin);
			// Entweder Filiale oder Company wird gesetzt, die Filiale hat Vorrang
			if (this.idfiliale > 0)
			{
				// Worked cases: idfiliale 7 with idcompany 3 stores NULL and 7; idfiliale 0 with
				// idcompany 3 stores 3 and NULL; both zero or negative store two NULLs. The row
				// never holds both ids, and a positive idfiliale discards the person's own
				// idcompany.
				preparedStatement.setNull(32, java.sql.Types.INTEGER);
				preparedStatement.setInt(33, this.idfiliale);
			}
			else
			{
				if (this.idcompany > 0)
				{
					preparedStatement.setInt(32, this.idcompany);
					preparedStatement.setNull(33, java.sql.Types.INTEGER);
				}
				else
				{
					preparedStatement.setNull(32, java.sql.Types.INTEGER);
					preparedStatement.setNull(33, java.sql.Types.INTEGER);
				}
			}
			if (anredeformgesvertreterin != null)
			{
				preparedStatement.setInt(34, this.anredeformgesvertreterin);
			}
			else
			{
				preparedStatement.setNull(34, java.sql.Types.INTEGER);
			}
			// Parameters 35 to 37 close the column list shared by both statements; update adds
			// only the id after them.
			preparedStatement.setInt(35, this.niederlassungCT);
			preparedStatement.setInt(36, this.hatarbeitsvertrag);
			preparedStatement.setString(37, this.arbeitsvertragnummer);
			if (this.flag == PREPARE_UPDATE_FLAG)
			{
				// The id is bound as a string, matching the quoted form sqlId uses in the text
				// statements.
				preparedStatement.setString(38, this.getID());
			}
			return preparedStatement;
		}
		else
		{
			Exception exc = new Exception(
					"Es wurde ein ung\u00fcltiges Flag zum ausf\u00fchren der executePrepareStatements()-Methode gesetzt.");
			throw exc;
		}
	}
	
	/**
	 * @return Vornamen Attribut Grösse
	 */
	public static int getVornameAttributeSize()
	{
		// The AttributeSize methods return fixed column lengths; no method in this class checks
		// values against them, so input must be checked by whoever calls them.
		return 50;
	}
	/**
	 * @return Middlenamen Attribut Grösse
	 */
	public static int getMiddlenameAttributeSize()
	{
		return 50;
	}
	/**
	 * @return NachnamenAttribut Grösse
	 */
	public static int getNachnameAttributeSize()
	{
		return 50;
	}
	/**
	 * @return Attribut:idort Grösse
	 */
	public static int getIdortAttributeSize()
	{
		return 11;
	}
	/**
	 * @return Attribut:street Grösse
	 */
	public static int getStrasseAttributeSize()
	{
		return 50;
	}
	/**
	 * @return emailattribut Grösse
	 */
	public static int getEmailAttributeSize()
	{
		return 50;
	}
	/**
	 * @return BIG_INTEGER Wert der Grösse
	 */
	public static BigInteger getPersonenfotoAttributeSize()
	{
		// Returned as a BigInteger because 4294967295 is larger than Integer.MAX_VALUE
		// (2147483647) and would not fit an int.
		return new BigInteger("4294967295");
	}
	/**
	 * @return BIG_INTEGER Wert der Grösse
	 */
	public static BigInteger getPersonenfotokleinAttributeSize()
	{
		return new BigInteger("4294967295");
	}
	/**
	 * @return Attribut:gender Grösse
	 */
	public static int getGenderAttributeSize()
	{
		return 1;
	}
	/**
	 * @return Attribut:idheimatort Grösse
	 */
	public static int getIdheimatortAttributeSize()
	{
		return 11;
	}
	/**
	 * @return Attribut:konfession Grösse
	 */
	public static int getKonfessionAttributeSize()
	{
		return 11;
	}
	/**
	 * @return Attribut:ahvnummer Grösse
	 */
	public static int getAhvnummerAttributeSize()
	{
		return 16;
	}
	/**
	 * @return Genaue Grösse des Arbeitsvertragnummer Attributes.
	 */
	public static int getArbeitsvertragnummerAttributeSize()
	{
		return 20;
	}
	/**
	 * @return Attribut:geburtsdatum Grösse
	 */
	public static int getGeburtsdatumAttributeSize()
	{
		return 10;
	}
	/**
	 * @return Attribut:kleidergroesse Grösse
	 */
	public static int getKleidergroesseAttributeSize()
	{
		return 50;
	}
	/**
	 * @return Attribut:comment Grösse
	 */
	public static int getCommentAttributeSize()
	{
		return 21845;
	}
	/**
	 * @return Attribut:bankname Grösse
	 */
	public static int getBanknameAttributeSize()
	{
		return 50;
	}
	/**
	 * @return Attribut:iban Grösse
	 */
	public static int getIbanAttributeSize()
	{
		return 26;
	}
	/**
	 * @return Attribut:meldenummerunfallversicherung Grösse
	 */
	public static int getMeldenummerunfallversicherungAttributeSize()
	{
		return 20;
	}
	/**
	 * @return Attribut: bms Grösse
	 */
	public static int getBmsAttributeSize()
	{
		return 11;
	}
	/**
	 * @return Attribut: pensum Grösse
	 */
	public static int getPensumAttributeSize()
	{
		return 3;
	}
	/**
	 * @return Attribut: lastchange Grösse
	 */
	public static int getLastchangeAttributeSize()
	{
		return 19;
	}
	/**
	 * @return Attribut: deleted Grösse
	 */
	public static int getDeletedAttributeSize()
	{
		return 1;
	}
	// Getters/ Setters
	public int getCityID()
	{
		// getCityID and setCityID read and write idort, whereas the cityID argument of the
		// deprecated constructors goes to idheimatort.
		return this.idort;
	}
	public void setCityID(int cityID)
	{
		this.idort = cityID;
	}
	public String getEmail()
	{
		return this.email;
	}
	public void setEmail(String email)
	{
		this.email = email;
	}
	public void setDefaultMail()
	{
		this.email = this.vorname + "." + this.nachname + NYP_MAIL_ENDUNG;
	}
	public String getNachname()
	{
		return nachname;
	}
	public void setNachname(String nachname)
	{
		this.nachname = nachname;
	}
	public String getStreet()
	{
		return this.street;
	}
	public void setStreet(String street)
	{
		this.street = street;
	}
	public String getVorname()
	{
		return vorname;
	}
	public void setVorname(String vorname)
	{
		this.vorname = vorname;
	}
	public String getMiddlename()
	{
		return middlename;
	}
	public void setMiddlename(String middlename)
	{
		this.middlename = middlename;
	}
	/**
	 * @return Vor- und Nachname der Person.
	 */
	@Override
	public String getNames()
	{
		// middlename is left out: Anna, Lea, Muster gives "Anna Muster"; a null part prints as
		// null.
		return vorname + " " + nachname;
	}
	public Ort getOrt()
	{
		return ort;
	}
	public void setOrt(Ort ort)
	{
		this.ort = ort;
	}
	/**
	 * Setzt die ResultSet Daten je nach Flag auf neue Person-Objekte. Liefert das ResultSet genau eine Person, werden
	 * ihre Daten auf dieses Objekt uebernommen.
	 * 
	 * @param rs
	 *            Das bekommene Resultat
	 **/
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException
	{
		// Erst mal das Objekt leeren
		this.getObjects().removeAllElements();
		try
		{
			// Each branch builds one Person per row into vecXSOS and, when exactly one row
			// arrived, copies that row's fields onto this object and sets vecXSOS to null. Callers
			// thus find a single result on this object and zero or several results in vecXSOS;
			// with zero rows this object keeps its earlier values.
			if (flag == GET_PERSON_FROM_PRENAME_NAME_AND_BIRTHDATE)
			{
				while (rs.next())
				{
					// Labels are table-qualified, so each branch needs the columns of the query
					// built for the same flag; a missing label raises SQLException, which the
					// catch at the end wraps.
					String personenid = rs.getString("person.personid");
					Person person = new Person();
					person.setID(personenid);
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					// Only the id is copied; the names and birth date used for the lookup are
					// already on this object.
					this.id = tempPerson.getID();
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_PERSON_BY_ACCOUNT || flag == GET_ALL_PERSONS_FOR_COMBOBOX_SORTED)
			{
				// Serves both the account lookup and the full name list; for the list, the
				// single-row copy happens only when exactly one undeleted person exists.
				while (rs.next())
				{
					Person person = new Person();
					person.setID(rs.getString("person.personid"));
					person.setVorname(rs.getString("person.vorname"));
					person.setMiddlename(rs.getString("person.middlename"));
					person.setNachname(rs.getString("person.nachname"));
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.middlename = tempPerson.getMiddlename();
					this.nachname = tempPerson.getNachname();
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_PERSONEN_INCLUDE_PRESELECTED_SORTED)
			{
				while (rs.next())
				{
					// getPersonFromRSForImageComboBox reads the columns the combobox queries
					// share, including the small photo bytes and the deleted flag.
					Person person = getPersonFromRSForImageComboBox(rs);
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.nachname = tempPerson.getNachname();
					this.setPersonFotoKleinByteArray(tempPerson.getPersonFotoKleinByteArray());
					this.setGender(tempPerson.getGender());
					this.setDeleted(tempPerson.getDeleted());
					this.vecXSOS = null;
				}
			}
			// ComboBox mit Arbeitsvertrag-Kennzeichen
			else if (flag == GET_KANDIDATEN_INCLUDE_PRESELECTED_SORTED
					|| flag == GET_ANGESTELLTE_INCLUDE_PRESELECTED_SORTED
					|| flag == GET_BEWERBER_INCLUDE_PRESELECTED_SORTED)
			{
				while (rs.next())
				{
					Person person = getPersonFromRSForImageComboBox(rs);
					// The three contract-related lists also read hatarbeitsvertrag, which all
					// three queries select.
					person.setHatarbeitsvertrag(rs.getInt("person.hatarbeitsvertrag"));
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.nachname = tempPerson.getNachname();
					this.setPersonFotoKleinByteArray(tempPerson.getPersonFotoKleinByteArray());
					this.setGender(tempPerson.getGender());
					this.setHatarbeitsvertrag(tempPerson.getHatarbeitsvertrag());
					this.setDeleted(tempPerson.getDeleted());
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_BETREUER_INCLUDE_PRESELECTED_SORTED)
			{
				// lastPerson remembers the last person that received an apprentice, so consecutive
				// rows of one person merge. Example: rows (5, apprentice 11), (5, apprentice 12),
				// (6, none) give person 5 with two apprentices and person 6 with none. The test
				// looks only at the previous row, so it depends on one person's rows arriving
				// together.
				Person lastPerson = null;
				while (rs.next())
				{
					Person person = getPersonFromRSForImageComboBox(rs);
					person.setHatarbeitsvertrag(rs.getInt("person.hatarbeitsvertrag"));
					// Hier werden die Daten der Apprentice hinzugefügt
					String apprenticeId = rs.getString("apprentice.apprenticeid");
					if (apprenticeId != null && !apprenticeId.isEmpty())
					{
						Apprentice apprentice = new Apprentice();
						apprentice.setID(apprenticeId);
						// Any apprentice.deleted value above 0 counts as deleted.
						boolean deleted = rs.getInt("apprentice.deleted") > 0;
						apprentice.setDeleted(deleted);
						// Mehrere Zeilen derselben Person werden zusammengefasst
						if (lastPerson != null && lastPerson.getID().equals(person.getID()))
						{
							lastPerson.addApprentice(apprentice);
						}
						else
						{
							person.addApprentice(apprentice);
							this.vecXSOS.add(person);
						}
						lastPerson = person;
					}
					else
					{
						// A row without apprentice is added as it is and does not change
						// lastPerson.
						this.vecXSOS.add(person);
					}
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.nachname = tempPerson.getNachname();
					this.setPersonFotoKleinByteArray(tempPerson.getPersonFotoKleinByteArray());
					this.setGender(tempPerson.getGender());
					this.setHatarbeitsvertrag(tempPerson.getHatarbeitsvertrag());
					this.setDeleted(tempPerson.getDeleted());
					// The apprentice vector is taken over by reference, so this object and the
					// temporary Person share it.
					this.setApprentices(tempPerson.getApprentices());
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_PERSON_BY_ID)
			{
				while (rs.next())
				{
					Person person = new Person();
					person.setID(rs.getString("person.personid"));
					person.setVorname(rs.getString("person.vorname"));
					person.setMiddlename(rs.getString("person.middlename"));
					person.setNachname(rs.getString("person.nachname"));
					person.setIban(rs.getString("person.iban"));
					person.setIdcompany(rs.getInt("person.idcompany"));
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.middlename = tempPerson.getMiddlename();
					this.nachname = tempPerson.getNachname();
					this.iban = tempPerson.getIban();
					this.idcompany = tempPerson.getIdcompany();
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_CEO_OF_PERSON_BY_ID)
			{
				// The CEO's row is copied onto this object, replacing its own id and names;
				// afterwards this object stands for the CEO, not for the person the query started
				// from.
				while (rs.next())
				{
					Person person = new Person();
					person.setID(rs.getString("person.personid"));
					person.setVorname(rs.getString("person.vorname"));
					person.setMiddlename(rs.getString("person.middlename"));
					person.setNachname(rs.getString("person.nachname"));
					person.setIban(rs.getString("person.iban"));
					person.setIdcompany(rs.getInt("person.idcompany"));
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.middlename = tempPerson.getMiddlename();
					this.nachname = tempPerson.getNachname();
					this.iban = tempPerson.getIban();
					this.idcompany = tempPerson.getIdcompany();
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_FILIALLEITER_OF_PERSON_BY_ID)
			{
				// As with the CEO, a single result turns this object into the branch manager's id,
				// names, IBAN and idfiliale.
				while (rs.next())
				{
					Person person = new Person();
					person.setID(rs.getString("person.personid"));
					person.setVorname(rs.getString("person.vorname"));
					person.setMiddlename(rs.getString("person.middlename"));
					person.setNachname(rs.getString("person.nachname"));
					person.setIban(rs.getString("person.iban"));
					person.setIdfiliale(rs.getInt("person.idfiliale"));
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.middlename = tempPerson.getMiddlename();
					this.nachname = tempPerson.getNachname();
					this.iban = tempPerson.getIban();
					this.idfiliale = tempPerson.getIdfiliale();
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_GEBURTSDATUM_BY_ID)
			{
				while (rs.next())
				{
					// Only the birth date is read; the single-row copy leaves the id and every
					// other field of this object untouched.
					Person person = new Person();
					person.setGeburtsdatum(rs.getString("person.geburtsdatum"));
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.geburtsdatum = tempPerson.getGeburtsdatum();
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_BMS_BY_ID)
			{
				while (rs.next())
				{
					Person person = new Person();
					person.setBms(rs.getInt("person.bms"));
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.bms = tempPerson.getBms();
					this.vecXSOS = null;
				}
			}
			// Holt die IDCompany, IDFiliale einer Person.
			else if (flag == GET_ID_COMPANY_ID_FILIALE_BY_ID)
			{
				while (rs.next())
				{
					// rs.getInt returns 0 for a NULL column, so a person without company or
					// filiale reads as 0, which getPreparedStatement treats as no value because it
					// tests for greater than 0.
					Person person = new Person();
					person.setIdcompany(rs.getInt("person.idcompany"));
					person.setIdfiliale(rs.getInt("person.idfiliale"));
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.idcompany = tempPerson.getIdcompany();
					this.idfiliale = tempPerson.getIdfiliale();
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_STAMMDATEN_AND_LEHRBERUF_FOR_VERTRAGSDATEN_BY_ID)
			{
				while (rs.next())
				{
					// Builds the person with detached Company, Filiale, Phone, Ort, Language,
					// Lehrberuf and Nation objects that hold only the display values of the joined
					// columns; their ids are not read.
					Person person = new Person();
					person.setID(rs.getString("person.personid"));
					person.setVorname(rs.getString("person.vorname"));
					person.setNachname(rs.getString("person.nachname"));
					person.setStreet(rs.getString("person.strasse"));
					person.setGender(rs.getInt("person.gender"));
					person.setAhvnummer(rs.getString("person.ahvnummer"));
					person.setGeburtsdatum(rs.getString("person.geburtsdatum"));
					person.setEmail(rs.getString("person.email"));
					person.setDeleted(rs.getBoolean("person.deleted"));
					// Personendaten des Gesetzlichen Vertreters
					person.setNamegesvertreter(rs.getString("person.namegesvertreter"));
					person.setNachnamegesvertreter(rs.getString("person.nachnamegesvertreter"));
					person.setTelefongesvertreter(rs.getString("person.telefongesvertreter"));
					person.setNamegesvertreterin(rs.getString("person.namegesvertreterin"));
					person.setNachnamegesvertreterin(rs.getString("person.nachnamegesvertreterin"));
					person.setTelefongesvertreterin(rs.getString("person.telefongesvertreterin"));
					// Personen-Company
					person.setIdcompany(rs.getInt("person.idcompany"));
					// Personen-Filiale
					person.setIdfiliale(rs.getInt("person.idfiliale"));
					int niederlassungCT = rs.getInt("person.niederlassungCT");
					person.setNiederlassungCT(niederlassungCT);
					// Company
					Company company = new Company();
					company.setCompanyname(rs.getString("companyname"));
					person.setCompany(company);
					// Filiale
					Filiale filiale = new Filiale();
					filiale.setFilialenname(rs.getString("filiale.filialenname"));
					person.setFiliale(filiale);
					// PersonenPhone
					Phone phonePrivate = new Phone();
					phonePrivate.setPhonenumber(rs.getString("telefonnummer"));
					// The phone types come from CodeTable, not from the query's numeric codes. The
					// first element is the private number and the second the mobile one, and an
					// absent number still yields a Phone whose number is null.
					phonePrivate.setPhonetype(CodeTable.PHONE_PRIVATE);
					Phone phoneMobile = new Phone();
					phoneMobile.setPhonenumber(rs.getString("mobile"));
					phoneMobile.setPhonetype(CodeTable.PHONE_MOBILE);
					Vector<Phone> phoneNumbers = new Vector<Phone>();
					phoneNumbers.add(phonePrivate);
					phoneNumbers.add(phoneMobile);
					person.setPhoneNumbers(phoneNumbers);
					// Personen-Wohnort
					Ort ort = new Ort();
					ort.setPlz(rs.getInt("ort1.plz"));
					ort.setOrtsname(rs.getString("ort1.ortsname"));
					// Personen-Heimatort
					Ort heimatort = new Ort();
					heimatort.setOrtsname(rs.getString("Heimatort"));
					heimatort.setKanton(rs.getString("ort2.kanton"));
					// orte holds the residence first and the home town second; the position is the
					// only thing that tells the two Ort objects apart.
					Vector<Ort> orte = new Vector<Ort>();
					orte.add(ort);
					orte.add(heimatort);
					person.setOrte(orte);
					// MotherLanguage
					Language language = new Language();
					language.setLanguagename(rs.getString("language.languagename"));
					Vector<Language> languages = new Vector<Language>();
					languages.add(language);
					person.setLanguages(languages);
					// Lehrberuf
					Lehrberuf lehrberuf = new Lehrberuf();
					lehrberuf.setName(rs.getString("lehrberuf.name"));
					lehrberuf.setLehrberuftypct(rs.getInt("lehrberuftypct"));
					person.setLehrberuf(lehrberuf);
					// Nation
					Nation nation = new Nation();
					nation.setName(rs.getString("nation.name"));
					person.setHeimatland(nation);
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					// Aus den Daten die Daten setzen
					Person tempPerson = this.vecXSOS.get(0);
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.nachname = tempPerson.getNachname();
					this.street = tempPerson.getStreet();
					this.gender = tempPerson.getGender();
					this.ahvnummer = tempPerson.getAhvnummer();
					this.geburtsdatum = tempPerson.getGeburtsdatum();
					// Gesetzliche Vertreter
					this.namegesvertreter = tempPerson.getNamegesvertreter();
					this.nachnamegesvertreter = tempPerson.getNachnamegesvertreter();
					this.telefongesvertreter = tempPerson.getTelefongesvertreter();
					this.namegesvertreterin = tempPerson.getNamegesvertreterin();
					this.nachnamegesvertreterin = tempPerson.getNachnamegesvertreterin();
					this.telefongesvertreterin = tempPerson.getTelefongesvertreterin();
					// IDCompany, IDFiliale
					this.idcompany = tempPerson.getIdcompany();
					this.idfiliale = tempPerson.getIdfiliale();
					this.email = tempPerson.getEmail();
					this.niederlassungCT = tempPerson.getNiederlassungCT();
					// phoneNumbers, orte and languages are replaced by reference with the newly
					// built vectors, so phones previously held by this object are dropped from it.
					this.phoneNumbers = tempPerson.getPhoneNumbers();
					this.orte = tempPerson.getOrte();
					this.languages = tempPerson.getLanguages();
					this.company = tempPerson.getCompany();
					this.filiale = tempPerson.getFiliale();
					this.lehrberuf = tempPerson.getLehrberuf();
					this.heimatland = tempPerson.getHeimatland();
					this.vecXSOS = null;
				}
			}
			// holt nur die letzten Verlaufsdaten der Handlungskompetenzen
			else if (flag == GET_PERSON_AND_LAST_CHANGES_OF_HANDLUNGSKOMPETENZEN)
			{
				while (rs.next())
				{
					Person person = new Person();
					person.setID(rs.getString("person.personid"));
					person.setVorname(rs.getString("person.vorname"));
					person.setNachname(rs.getString("person.nachname"));
					// lastchange is the MAX aggregate of the query, read by its bare alias.
					person.setLastchange(rs.getString("lastchange"));
					this.vecXSOS.add(person);
				}
				if (this.vecXSOS.size() == 1)
				{
					Person tempPerson = this.vecXSOS.get(0);
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.nachname = tempPerson.getNachname();
					this.lastchange = tempPerson.getLastchange();
					this.vecXSOS = null;
				}
			}
			else if (flag == GET_LOGIN_COMPANY_LOGO)
			{
				// Writes each row straight onto this object and does not touch vecXSOS; with
				// several rows the last one wins, with none this object keeps its previous company
				// and filiale.
				while (rs.next())
				{
					this.filiale = new Filiale();
					this.company = new Company();
					this.setID(rs.getString("personid"));
					this.filiale.setFilialenname(rs.getString("filiale.filialenname"));
					this.filiale.setFilialenlogoByteArray(rs.getBytes("filiale.filialenlogo"));
					// Ohne direkte Company wird die Company der Filiale verwendet
					if (rs.getString("company.companyname") != null)
					{
						this.company.setCompanyname(rs.getString("company.companyname"));
						this.company.setFirmenlogoByteArray(rs.getBytes("company.firmenlogo"));
					}
					else
					{
						this.company.setCompanyname(rs.getString("cf.companyname"));
						this.company.setFirmenlogoByteArray(rs.getBytes("cf.firmenlogo"));
					}
					this.setCompany(this.company);
					this.setFiliale(this.filiale);
				}
			}
			else
			{
				// Fallback for flags without a branch, such as flag 7: it logs an error, then
				// still reads each row in full through getPersonFromResultSet, which needs every
				// person column including both photos.
				DaldaDexLogger.getInstance().log(Priority.ERROR, Person.class, "Kein Flag gesetzt sollte nicht vorkommen",
						null);
				while (rs.next())
				{
					this.vecXSOS.add(getPersonFromResultSet(rs));
				}
				if (this.vecXSOS.size() == 1)
				{
					// Aus den Daten die Daten setzen
					Person tempPerson = this.vecXSOS.get(0);
					// Copies every column field, including both photo arrays, idcompany and
					// idfiliale; deleted is not copied.
					this.id = tempPerson.getID();
					this.vorname = tempPerson.getVorname();
					this.middlename = tempPerson.getMiddlename();
					this.nachname = tempPerson.getNachname();
					this.idort = tempPerson.getIdort();
					this.street = tempPerson.getStreet();
					this.email = tempPerson.getEmail();
					this.personFotoByteArray = tempPerson.getPersonFotoByteArray();
					this.personFotoKleinByteArray = tempPerson.getPersonFotoKleinByteArray();
					this.gender = tempPerson.getGender();
					this.idheimatort = tempPerson.getIdheimatort();
					this.idheimatland = tempPerson.getIdheimatland();
					this.konfession = tempPerson.getKonfession();
					this.ahvnummer = tempPerson.getAhvnummer();
					this.geburtsdatum = tempPerson.getGeburtsdatum();
					this.kleidergroesse = tempPerson.getKleidergroesse();
					this.comment = tempPerson.getComment();
					this.bankname = tempPerson.getBankname();
					this.iban = tempPerson.getIban();
					this.meldenummerunfallversicherung = tempPerson.getMeldenummerunfallversicherung();
					this.bms = tempPerson.getBms();
					this.pensum = tempPerson.getPensum();
					this.idmotherlanguage = tempPerson.getIdMotherlanguage();
					this.namegesvertreter = tempPerson.getNamegesvertreter();
					this.nachnamegesvertreter = tempPerson.getNachnamegesvertreter();
					this.telefongesvertreter = tempPerson.getTelefongesvertreter();
					this.emailgesvertreter = tempPerson.getEmailgesvertreter();
					this.anredeformgesvertreter = tempPerson.getAnredeformgesvertreter();
					this.namegesvertreterin = tempPerson.getNamegesvertreterin();
					this.nachnamegesvertreterin = tempPerson.getNachnamegesvertreterin();
					this.telefongesvertreterin = tempPerson.getTelefongesvertreterin();
					this.emailgesvertreterin = tempPerson.getEmailgesvertreterin();
					this.niederlassungCT = tempPerson.getNiederlassungCT();
					this.anredeformgesvertreterin = tempPerson.getAnredeformgesvertreterin();
					this.idcompany = tempPerson.getIdcompany();
					this.idfiliale = tempPerson.getIdfiliale();
					this.vecXSOS = null;
				}
			}
		}
		catch (Exception exc)
		{
			// Every failure, including a missing column label, surfaces as DaldaDexException.
			throw new DaldaDexException(exc, "Person.class");
		}
	}
	/**
	 * Reads the shared combobox columns into a new Person; fields not selected keep the
	 * no-argument defaults. The small photo is copied fully into a byte array and its Blob freed,
	 * and a NULL photo leaves the array null. A SQLException is logged and rethrown unchanged.
	 */
	public static Person getPersonFromRSForImageComboBox(ResultSet rs) throws SQLException
	{
		try
		{
			Person person = new Person();
			person.setID(rs.getString("person.personid"));
			person.setVorname(rs.getString("person.vorname"));
			person.setNachname(rs.getString("person.nachname"));
			Blob fotoKleinBlob = rs.getBlob("person.personfotoklein");
			byte[] personenFotoKleinByteArray = null;
			if (fotoKleinBlob != null)
			{
				personenFotoKleinByteArray = fotoKleinBlob.getBytes(1, (int) fotoKleinBlob.length());
				fotoKleinBlob.free();
			}
			person.setPersonFotoKleinByteArray(personenFotoKleinByteArray);
			person.setGender(rs.getInt("person.gender"));
			boolean deleted = (rs.getInt("person.deleted") > 0);
			person.setDeleted(deleted);
			person.setIdcompany(rs.getInt("person.idcompany"));
			person.setIdfiliale(rs.getInt("person.idfiliale"));
			return person;
		}
		catch (SQLException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Person.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
	}
	/**
	 * Reads only id, first and last name; every other field keeps the no-argument defaults, such
	 * as an empty middlename.
	 */
	public static Person getPersonNamesFromResulSet(ResultSet rs) throws SQLException
	{
		try
		{
			Person person = new Person();
			person.setID(rs.getString("person.personid"));
			person.setVorname(rs.getString("person.vorname"));
			person.setNachname(rs.getString("person.nachname"));
			return person;
		}
		catch (SQLException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Person.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
	}
	/**
	 * Erzeugt die Person ohne Fotos aus dem Resultset.
	 * 
	 * @param rs
	 *            (Resultset) Das ResultSet mit den Personendaten.
	 * @return Die Person, die anhand des Resultsets erzeugt wird.
	 */
	public static Person getPersonFromResulSetNoImages(ResultSet rs) throws SQLException
	{
		try
		{
			String personenid = rs.getString("person.personid");
			String personenVorname = rs.getString("person.vorname");
			String personMiddlename = rs.getString("person.middlename");
			String personenNachname = rs.getString("person.nachname");
			int personenIdort = rs.getInt("person.idort");
			String personenStrasse = rs.getString("person.strasse");
			String personenEmail = rs.getString("person.email");
			int personenGender = rs.getInt("person.gender");
			int personenIdheimatort = rs.getInt("person.idheimatort");
			int personenIdHeimatland = rs.getInt("person.idheimatland");
			int personenKonfession = rs.getInt("person.konfession");
			String personenAhvnummer = rs.getString("person.ahvnummer");
			String personenGeburtsdatum = rs.getString("person.geburtsdatum");
			String personenKleidergroesse = rs.getString("person.kleidergroesse");
			String personenComment = rs.getString("person.comment");
			String personenBankname = rs.getString("person.bankname");
			String personenIban = rs.getString("person.iban");
			String personenMeldenummerunfallversicherung = rs.getString("person.meldenummerunfallversicherung");
			int personenBms = rs.getInt("person.bms");
			int personenPensum = rs.getInt("person.pensum");
			int personenIdMotherlanguage = rs.getInt("person.idmotherlanguage");
			// getInt returns 0 for NULL, so 0 is mapped to -1, the value getPreparedStatement
			// binds back as NULL.
			if (personenIdMotherlanguage == 0)
			{
				personenIdMotherlanguage = -1;
			}
			String personenNamegesvertreter = rs.getString("person.namegesvertreter");
			String personenNachnamegesvertreter = rs.getString("person.nachnamegesvertreter");
			String personenTelefongesvertreter = rs.getString("person.telefongesvertreter");
			String personenEmailgesvertreter = rs.getString("person.emailgesvertreter");
			int hatArbeitsvertrag = rs.getInt("person.hatarbeitsvertrag");
			String arbeitsvertragnummer = rs.getString("person.arbeitsvertragnummer");
			// getInt cannot report NULL, so getObject is checked first; the initial -1 is always
			// replaced, either by the stored number or by null.
			Integer personenAnredeformgesvertreter = -1;
			if (rs.getObject("person.anredeformgesvertreter") != null)
			{
				personenAnredeformgesvertreter = rs.getInt("person.anredeformgesvertreter");
			}
			else
			{
				personenAnredeformgesvertreter = null;
			}
			String personenNamegesvertreterin = rs.getString("person.namegesvertreterin");
			String personenNachnamegesvertreterin = rs.getString("person.nachnamegesvertreterin");
			String personenTelefongesvertreterin = rs.getString("person.telefongesvertreterin");
			String personenEmailgesvertreterin = rs.getString("person.emailgesvertreterin");
			Integer personenAnredeformgesvertreterin = -1;
			if (rs.getObject("person.anredeformgesvertreterin") != null)
			{
				personenAnredeformgesvertreterin = rs.getInt("person.anredeformgesvertreterin");
			}
			else
			{
				personenAnredeformgesvertreterin = null;
			}
			int niederlassungCT = rs.getInt("person.niederlassungCT");
			Person person;
			// Both photo arguments are null, and idcompany and idfiliale are not read, so they
			// stay 0 on the returned Person.
			person = new Person(personenid, personenVorname, personMiddlename, personenNachname, personenIdort,
					personenStrasse, personenEmail, personenGender, personenIdheimatort, personenIdHeimatland,
					personenKonfession, personenAhvnummer, personenGeburtsdatum, personenKleidergroesse,
					personenComment, personenBankname, personenIban, personenMeldenummerunfallversicherung,
					personenBms, personenPensum, personenIdMotherlanguage, personenNamegesvertreter,
					personenNachnamegesvertreter, personenTelefongesvertreter, personenEmailgesvertreter,
					personenAnredeformgesvertreter, personenNamegesvertreterin, personenNachnamegesvertreterin,
					personenTelefongesvertreterin, personenEmailgesvertreterin, personenAnredeformgesvertreterin,
					null, hatArbeitsvertrag, arbeitsvertragnummer, null, niederlassungCT);
			return person;
		}
		catch (NullPointerException nullPointerException)
		{
			// Both NullPointerException and SQLException are logged and rethrown unchanged, so
			// callers still see the original exception type.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Person.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
		catch (SQLException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Person.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
	}
	/**
	 * Erzeugt die Person samt Fotos aus dem Resultset.
	 * 
	 * @param rs
	 *            (Resultset) Das ResultSet mit den Personendaten.
	 * @return Die Person, die anhand des Resultsets erzeugt wird.
	 */
	public static Person getPersonFromResultSet(ResultSet rs) throws SQLException
	{
		try
		{
			String personenid = rs.getString("person.personid");
			String personenVorname = rs.getString("person.vorname");
			String personMiddlename = rs.getString("person.middlename");
			String personenNachname = rs.getString("person.nachname");
			int personenIdort = rs.getInt("person.idort");
			String personenStrasse = rs.getString("person.strasse");
			String personenEmail = rs.getString("person.email");
			int personenGender = rs.getInt("person.gender");
			int personenIdheimatort = rs.getInt("person.idheimatort");
			int personenIdHeimatland = rs.getInt("person.idheimatland");
			int personenKonfession = rs.getInt("person.konfession");
			String personenAhvnummer = rs.getString("person.ahvnummer");
			String personenGeburtsdatum = rs.getString("person.geburtsdatum");
			String personenKleidergroesse = rs.getString("person.kleidergroesse");
			String personenComment = rs.getString("person.comment");
			String personenBankname = rs.getString("person.bankname");
			String personenIban = rs.getString("person.iban");
			String personenMeldenummerunfallversicherung = rs.getString("person.meldenummerunfallversicherung");
			int personenBms = rs.getInt("person.bms");
			int personenPensum = rs.getInt("person.pensum");
			int personenIdMotherlanguage = rs.getInt("person.idmotherlanguage");
			if (personenIdMotherlanguage == 0)
			{
				personenIdMotherlanguage = -1;
			}
			String personenNamegesvertreter = rs.getString("person.namegesvertreter");
			String personenNachnamegesvertreter = rs.getString("person.nachnamegesvertreter");
			String personenTelefongesvertreter = rs.getString("person.telefongesvertreter");
			String personenEmailgesvertreter = rs.getString("person.emailgesvertreter");
			int hatArbeitsvertrag = rs.getInt("person.hatarbeitsvertrag");
			String arbeitsvertragnummer = rs.getString("person.arbeitsvertragnummer");
			Integer personenAnredeformgesvertreter = -1;
			if (rs.getObject("person.anredeformgesvertreter") != null)
			{
				personenAnredeformgesvertreter = rs.getInt("person.anredeformgesvertreter");
			}
			else
			{
				personenAnredeformgesvertreter = null;
			}
			String personenNamegesvertreterin = rs.getString("person.namegesvertreterin");
			String personenNachnamegesvertreterin = rs.getString("person.nachnamegesvertreterin");
			String personenTelefongesvertreterin = rs.getString("person.telefongesvertreterin");
			String personenEmailgesvertreterin = rs.getString("person.emailgesvertreterin");
			Integer personenAnredeformgesvertreterin = -1;
			if (rs.getObject("person.anredeformgesvertreterin") != null)
			{
				personenAnredeformgesvertreterin = rs.getInt("person.anredeformgesvertreterin");
			}
			else
			{
				personenAnredeformgesvertreterin = null;
			}
			// Each Blob is copied into a byte array and freed at once; a NULL column leaves the
			// array null, which getPreparedStatement later binds as a null Blob.
			Blob fotoBlob = rs.getBlob("person.personfoto");
			byte[] personenFotoByteArray = null;
			if (fotoBlob != null)
			{
				personenFotoByteArray = fotoBlob.getBytes(1, (int) fotoBlob.length());
				fotoBlob.free();
			}
			Blob fotoKleinBlob = rs.getBlob("person.personfotoklein");
			byte[] personenFotoKleinByteArray = null;
			if (fotoKleinBlob != null)
			{
				personenFotoKleinByteArray = fotoKleinBlob.getBytes(1, (int) fotoKleinBlob.length());
				fotoKleinBlob.free();
			}
			int niederlassungCT = rs.getInt("person.niederlassungCT");
			Person person;
			person = new Person(personenid, personenVorname, personMiddlename, personenNachname, personenIdort,
					personenStrasse, personenEmail, personenGender, personenIdheimatort, personenIdHeimatland,
					personenKonfession, personenAhvnummer, personenGeburtsdatum, personenKleidergroesse,
					personenComment, personenBankname, personenIban, personenMeldenummerunfallversicherung,
					personenBms, personenPensum, personenIdMotherlanguage, personenNamegesvertreter,
					personenNachnamegesvertreter, personenTelefongesvertreter, personenEmailgesvertreter,
					personenAnredeformgesvertreter, personenNamegesvertreterin, personenNachnamegesvertreterin,
					personenTelefongesvertreterin, personenEmailgesvertreterin, personenAnredeformgesvertreterin,
					personenFotoByteArray, hatArbeitsvertrag, arbeitsvertragnummer, personenFotoKleinByteArray,
					niederlassungCT);
			// idcompany and idfiliale are not constructor parameters, so they are set after
			// construction.
			person.setIdcompany(rs.getInt("person.idcompany"));
			person.setIdfiliale(rs.getInt("person.idfiliale"));
			return person;
		}
		catch (NullPointerException nullPointerException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Person.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
		catch (SQLException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Person.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
	}
	public int getIdort()
	{
		return idort;
	}
	public void setIdort(int idort)
	{
		this.idort = idort;
	}
	public int getGender()
	{
		return gender;
	}
	/**
	 * Expected values are the GENDER_ constants -1, 0 and 1; nothing in this class checks the
	 * range.
	 */
	public void setGender(int gender)
	{
		this.gender = gender;
	}
	public int getIdheimatort()
	{
		return idheimatort;
	}
	public void setIdheimatort(int idheimatort)
	{
		this.idheimatort = idheimatort;
	}
	public int getKonfession()
	{
		return konfession;
	}
	public void setKonfession(int konfession)
	{
		this.konfession = konfession;
	}
	public String getAhvnummer()
	{
		return ahvnummer;
	}
	public void setAhvnummer(String ahvnummer)
	{
		this.ahvnummer = ahvnummer;
	}
	public String getGeburtsdatum()
	{
		return geburtsdatum;
	}
	/**
	 * Kept as text; the birth-date lookup embeds it quoted into its WHERE clause, and the
	 * no-argument default is 0000-00-00.
	 */
	public void setGeburtsdatum(String geburtsdatum)
	{
		this.geburtsdatum = geburtsdatum;
	}
	public String getComment()
	{
		return comment;
	}
	public void setComment(String comment)
	{
		this.comment = comment;
	}
	public String getBankname()
	{
		return bankname;
	}
	public void setBankname(String bankname)
	{
		this.bankname = bankname;
	}
	public String getIban()
	{
		return iban;
	}
	public void setIban(String iban)
	{
		this.iban = iban;
	}
	public String getMeldenummerunfallversicherung()
	{
		return meldenummerunfallversicherung;
	}
	public void setMeldenummerunfallversicherung(String meldenummerunfallversicherung)
	{
		this.meldenummerunfallversicherung = meldenummerunfallversicherung;
	}
	public int getBms()
	{
		return bms;
	}
	public void setBms(int bms)
	{
		this.bms = bms;
	}
	public int getPensum()
	{
		return pensum;
	}
	/**
	 * The no-argument constructor sets 100, and getPensumAttributeSize allows three digits.
	 */
	public void setPensum(int pensum)
	{
		this.pensum = pensum;
	}
	/**
	 * Muttersprache
	 */
	public static int getIdMotherlanguageAttributeSize()
	{
		return 11;
	}
	/**
	 * -1 means no mother language and is stored as NULL by getPreparedStatement; the no-argument
	 * constructor sets 1.
	 */
	public void setIdMotherlanguage(int idMotherlanguage)
	{
		this.idmotherlanguage = idMotherlanguage;
	}
	public int getIdMotherlanguage()
	{
		return this.idmotherlanguage;
	}
	/**
	 * gesetzlicher Vertreter
	 */
	public static int getNamegesvertreterAttributeSize()
	{
		return 50;
	}
	public void setNamegesvertreter(String namegesvertreter)
	{
		this.namegesvertreter = namegesvertreter;
	}
	public String getNamegesvertreter()
	{
		return this.namegesvertreter;
	}
	public static int getNachnamegesvertreterAttributeSize()
	{
		return 50;
	}
	public void setNachnamegesvertreter(String nachnamegesvertreter)
	{
		this.nachnamegesvertreter = nachnamegesvertreter;
	}
	public String getNachnamegesvertreter()
	{
		return this.nachnamegesvertreter;
	}
	public static int getTelefongesvertreterAttributeSize()
	{
		return 20;
	}
	public void setTelefongesvertreter(String telefongesvertreter)
	{
		this.telefongesvertreter = telefongesvertreter;
	}
	public String getTelefongesvertreter()
	{
		return this.telefongesvertreter;
	}
	public static int getEmailgesvertreterAttributeSize()
	{
		return 50;
	}
	public void setEmailgesvertreter(String emailgesvertreter)
	{
		this.emailgesvertreter = emailgesvertreter;
	}
	public String getEmailgesvertreter()
	{
		return this.emailgesvertreter;
	}
	public static int getAnredeformgesvertreterAttributeSize()
	{
		return 1;
	}
	/**
	 * A null value is stored as NULL by both the text and the prepared write paths.
	 */
	public void setAnredeformgesvertreter(Integer anredeformgesvertreter)
	{
		this.anredeformgesvertreter = anredeformgesvertreter;
	}
	public Integer getAnredeformgesvertreter()
	{
		return this.anredeformgesvertreter;
	}
	/**
	 * gesetzliche Vertreterin
	 */
	public static int getNamegesvertreterinAttributeSize()
	{
		return 50;
	}
	public void setNamegesvertreterin(String namegesvertreterin)
	{
		this.namegesvertreterin = namegesvertreterin;
	}
	public String getNamegesvertreterin()
	{
		return this.namegesvertreterin;
	}
	public static int getNachnamegesvertreterinAttributeSize()
	{
		return 50;
	}
	public void setNachnamegesvertreterin(String nachnamegesvertreterin)
	{
		this.nachnamegesvertreterin = nachnamegesvertreterin;
	}
	public String getNachnamegesvertreterin()
	{
		return this.nachnamegesvertreterin;
	}
	public static int getTelefongesvertreterinAttributeSize()
	{
		return 20;
	}
	public void setTelefongesvertreterin(String telefongesvertreterin)
	{
		this.telefongesvertreterin = telefongesvertreterin;
	}
	public String getTelefongesvertreterin()
	{
		return this.telefongesvertreterin;
	}
	public static int getEmailgesvertreterinAttributeSize()
	{
		return 50;
	}
	public void setEmailgesvertreterin(String emailgesvertreterin)
	{
		this.emailgesvertreterin = emailgesvertreterin;
	}
	public String getEmailgesvertreterin()
	{
		return this.emailgesvertreterin;
	}
	public static int getAnredeformgesvertreterinAttributeSize()
	{
		return 1;
	}
	public void setAnredeformgesvertreterin(Integer anredeformgesvertreterin)
	{
		this.anredeformgesvertreterin = anredeformgesvertreterin;
	}
	public Integer getAnredeformgesvertreterin()
	{
		return this.anredeformgesvertreterin;
	}
	public int getIdAccounts()
	{
		return idAccounts;
	}
	/**
	 * Must be set before setFlag(GET_PERSON_BY_ACCOUNT), whose statement text embeds the number.
	 */
	public void setIdAccounts(int idAccounts)
	{
		this.idAccounts = idAccounts;
	}
	/**
	 * Stores the array without copying; an empty array is stored as no photo on the next prepared
	 * insert or update.
	 */
	public void setPersonFotoByteArray(byte[] personFotoByteArray)
	{
		this.personFotoByteArray = personFotoByteArray;
	}
	public byte[] getPersonFotoByteArray()
	{
		return this.personFotoByteArray;
	}
	public void setPersonFotoKleinByteArray(byte[] personFotoKleinByteArray)
	{
		this.personFotoKleinByteArray = personFotoKleinByteArray;
	}
	public byte[] getPersonFotoKleinByteArray()
	{
		return this.personFotoKleinByteArray;
	}
	public boolean getDeleted()
	{
		return this.deleted;
	}
	/**
	 * Changes only this object; none of the insert or update statements here writes the deleted
	 * column.
	 */
	public void setDeleted(boolean deleted)
	{
		this.deleted = deleted;
	}
	/**
	 * Returnt die Liste der Phonenumbers
	 * 
	 * @return Vektor mit den Phonenummern
	 */
	public Vector<Phone> getPhoneNumbers()
	{
		// Returns the live vector, so phones the caller adds to it are written by the next
		// executePrepareStatements.
		return this.phoneNumbers;
	}
	/**
	 * Setzt die Liste der Nummern
	 * 
	 * @param phoneNumbers
	 *            Die zu setzenden Phonenummern
	 */
	public void setPhoneNumbers(Vector<Phone> phoneNumbers)
	{
		// Keeps the caller's vector instead of copying it; it must not be null, because both
		// prepare paths iterate it.
		this.phoneNumbers = phoneNumbers;
	}
	public int getIdheimatland()
	{
		return this.idheimatland;
	}
	public void setIdheimatland(int idheimatland)
	{
		this.idheimatland = idheimatland;
	}
	/**
	 * Gibt die Nation zurueck
	 * 
	 * @return Die Nation
	 */
	public Nation getHeimatland()
	{
		return this.heimatland;
	}
	/**
	 * Setzt die Nation
	 * 
	 * @param heimatland
	 *            Die Nation
	 */
	public void setHeimatland(Nation heimatland)
	{
		this.heimatland = heimatland;
	}
	public byte getUebereinstimmungMCScanCronjob()
	{
		return uebereinstimmungMCScanCronjob;
	}
	public void setUebereinstimmungMCScanCronjob(byte uebereinstimmungMCScanCronjob)
	{
		this.uebereinstimmungMCScanCronjob = uebereinstimmungMCScanCronjob;
	}
	public int getHatarbeitsvertrag()
	{
		return this.hatarbeitsvertrag;
	}
	/**
	 * Use HAT_ARBEITSVERTRAG, HAT_KEIN_ARBEITSVERTRAG or ARBEITSVERTRAG_UNKNOWN; the employee and
	 * candidate queries match only 1 and 0.
	 */
	public void setHatarbeitsvertrag(int hatarbeitsvertrag)
	{
		this.hatarbeitsvertrag = hatarbeitsvertrag;
	}
	public String getKleidergroesse()
	{
		return this.kleidergroesse;
	}
	public void setKleidergroesse(String kleidergroesse)
	{
		this.kleidergroesse = kleidergroesse;
	}
	/**
	 * fuegt dem Vektor einen Lehrling zu.
	 * 
	 * @param apprenticeToAdd
	 */
	public void addApprentice(Apprentice apprenticeToAdd)
	{
		// Appends to the current vector, which after setApprentices may be shared with another
		// Person.
		this.apprentices.add(apprenticeToAdd);
	}
	public Vector<Apprentice> getApprentices()
	{
		return this.apprentices;
	}
	public void setApprentices(Vector<Apprentice> apprentices)
	{
		this.apprentices = apprentices;
	}
	/**
	 * Benutzereinstellungen, Eintragmoeglichkeiten fuer Module
	 */
	public Vector<DaldaDexModulEinstellungWert> getDaldaDexModulEinstellungWerte()
	{
		return this.daldaDexModulEinstellungWerte;
	}
	/**
	 * May be null, in which case both prepare paths skip the module settings.
	 */
	public void setDaldaDexModulEinstellungWerte(Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungWerte)
	{
		this.daldaDexModulEinstellungWerte = daldaDexModulEinstellungWerte;
	}
	/**
	 * Beschreibt dieses Object
	 * 
	 * @return Beschreibung
	 */
	@Override
	public String toString()
	{
		// Leaves out middlename and every field after email.
		return "Person, DB ID: " + id + ", " + vorname + " " + nachname + ", " + street + ", CityID: " + idort + ", "
				+ email;
	}
	/**
	 * @return true, wenn die Modul-Einstellungswerte beim Update aktualisiert statt eingefuegt werden.
	 */
	public boolean getHasToBeUpdatedDaldaDexModulEinstellungWert()
	{
		return hasToBeUpdatedDaldaDexModulEinstellungWert;
	}
	/**
	 * Setzt das Flag, ob die Modul-Einstellungswerte beim Update aktualisiert oder eingefuegt werden.
	 * 
	 * @param hasToBeUpdatedDaldaDexModulEinstellungWert
	 */
	public void setHasToBeUpdatedDaldaDexModulEinstellungWert(boolean hasToBeUpdatedDaldaDexModulEinstellungWert)
	{
		this.hasToBeUpdatedDaldaDexModulEinstellungWert = hasToBeUpdatedDaldaDexModulEinstellungWert;
	}
	public String getArbeitsvertragnummer()
	{
		return this.arbeitsvertragnummer;
	}
	public void setArbeitsvertragnummer(String arbeitsvertragnummer)
	{
		// A null value is written as SQL NULL by the text statements of setFlag, while an empty
		// string stays an empty string.
		this.arbeitsvertragnummer = arbeitsvertragnummer;
	}
	/**
	 * Dieser Vergleich bezieht sich nur auf die Namen, im Objekt, wird diese mit der Instanz verglichen und ein bool
	 * wird zurueckgegeben.
	 * 
	 * @param p
	 *            (Person) Die zu vergleichende Person Objekt Instanz
	 * @return true, wenn VN und NN identisch sind
	 */
	public boolean compareNames(Person p)
	{
		// Compares last and first name exactly and case-sensitively, ignoring middlename. Throws
		// NullPointerException when p is null or this object's names are null; a null name on p
		// only yields false.
		if (this.getNachname().equals(p.getNachname()) && this.getVorname().equals(p.getVorname()))
		{
			return true;
		}
		return false;
	}
	public int getIdcompany()
	{
		return idcompany;
	}
	/**
	 * A value of 0 or less counts as no company in getPreparedStatement, and a positive idfiliale
	 * makes it store NULL instead.
	 */
	public void setIdcompany(int idcompany)
	{
		this.idcompany = idcompany;
	}
	public int getIdfiliale()
	{
		return idfiliale;
	}
	public void setIdfiliale(int idfiliale)
	{
		this.idfiliale = idfiliale;
	}
	public Company getCompany()
	{
		return company;
	}
	/**
	 * Display object filled by setResponse; setting it does not change idcompany.
	 */
	public void setCompany(Company company)
	{
		this.company = company;
	}
	public Filiale getFiliale()
	{
		return filiale;
	}
	public void setFiliale(Filiale filiale)
	{
		this.filiale = filiale;
	}
	public Vector<Ort> getOrte()
	{
		return orte;
	}
	public void setOrte(Vector<Ort> orte)
	{
		this.orte = orte;
	}
	public Vector<Language> getLanguages()
	{
		return languages;
	}
	public void setLanguages(Vector<Language> languages)
	{
		this.languages = languages;
	}
	public Lehrberuf getLehrberuf()
	{
		return lehrberuf;
	}
	public void setLehrberuf(Lehrberuf lehrberuf)
	{
		this.lehrberuf = lehrberuf;
	}
	public String getLastchange()
	{
		return this.lastchange;
	}
	/**
	 * Filled only by the last-change query, from an aggregate; no write path stores it.
	 */
	public void setLastchange(String lastchange)
	{
		this.lastchange = lastchange;
	}
	public int getNiederlassungCT()
	{
		return this.niederlassungCT;
	}
	/**
	 * Written by both the text and the prepared statements; starts as
	 * CodeTable.NIEDERLASSUNG_KEINE.
	 */
	public void setNiederlassungCT(int niederlassungCT)
	{
		this.niederlassungCT = niederlassungCT;
	}
	
}
