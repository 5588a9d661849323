/*
 * Reads and writes rows of the vertrag table through one mutable object that holds every column of
 * a contract row as a field. A caller picks the operation by flag. setFlag queues a literal SQL
 * string built from the current field values, for insert, update, delete or one of two list
 * queries. getPreparedStatement and executePrepareStatements bind the same fields to placeholders
 * for the two prepared flags. setResponse turns the rows of a result into new Vertrag objects and,
 * when exactly one row arrives, copies it into this object and drops the list reference. The value
 * from the int constructor only feeds the year condition of the filtered list query, so it has to
 * be set before setFlag queues that statement.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.VertragTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Priority;

/**
 * vecXSOS.get(0) is assigned to a Vertrag without a cast, so the inherited list is typed by this
 * generic parameter, and every element it holds is built by setResponse.
 */
public class Vertrag extends AbstractXSOS<Vertrag> implements VertragTableDefinition{
	
	//Constanten
	public static final int GET_ALL_CONTRACT = 25;
	/**
	 * Flag values for the two list queries. setFlag builds a join over fachrichtung and lehrberuf
	 * for them, and setResponse reads only the short column set when either one is active. A new
	 * list flag therefore has to be added to both the setFlag branches and the setResponse check,
	 * or its rows are read as full rows and fail on the missing columns.
	 */
	public static final int GET_ALL_CONTRACT_FILTERED = 26;
	public static final int PREPARE_NEW_SUB_FLAG_CONTRACT = 27;
	
	//MySQLFilter
	private int filter;
	
	
	//Grunddaten des Vertrags
	private int idcompany;
	/**
	 * Boxed, so it can hold null, but getIdfiliale and the comparisons in getPreparedStatement
	 * both unbox it, so it must be non-null whenever either runs. Every constructor stores an int
	 * here, so only setIdfiliale can put null into it.
	 */
	private Integer idfiliale;
	private int idperson;
	private int anzahlfachleute;
	private int stellenprozent;
	private int probezeitlaenge;
	private String ausbildungsort;
	private boolean berufsmaturitaet;
	private boolean verbund;
	private String berufsfachschule;
	private String unterrichtsprachect;
	private boolean reisespesen;
	private boolean verpflegung;
	private boolean unterkunft;
	private boolean schulmaterial;
	private String besondereregelungenschule;
	private Double lohnbildungsjahreins;
	private int auszahlungctjahreins;
	private Double lohnbildungsjahrzwei;
	private int auszahlungctjahrzwei;
	private Double lohnbildungsjahrdrei;
	private int auszahlungctjahrdrei;
	private Double lohnbildungsjahrvier;
	private int auszahlungctjahrvier;
	private String zulageferien;
	private boolean dreizehntermonatslohn;
	private Double stundenprowoche;
	private Double arbeitstageprowoche;
	private String besondereregelungenarbeitszeit;
	private Double ferienimjahreins;
	private Double ferienimjahrzwei;
	private Double ferienimjahrdrei;
	private Double ferienimjahrvier;
	private String berufsnotwendigebeschaffung;
	private boolean beschaffungskosten;
	private boolean berufskleiderreinigung;
	private int anteilbetriebnbu;
	private int anteillernendernbu;
	private int anteilbetriebktg;
	private int anteillernenderktg;
	private boolean krankentaggeld;
	private int vertragsexemplare;
	
	//Firmenadresse
	private String firmenname;
	private String firmenstrasse;
	private int firmenidort;
	private String firmentelefonnr;
	private String firmenmail;
	
	//Lernenderadresse
	private String lernendernachname;
	private String lernendervorname;
	private String lernendergeburtstag;
	private String lernenderstrasse;
	private int lernenderidort;
	private int lernenderidlanguage;
	private boolean lernendergeschlecht;
	private String lernendertelefon;
	private String lernendermobile;
	private String lernendermail;
	private int lernenderidheimatort;
	private int lernenderidnation;
	private String lernenderahv;
	private int niederlassungct;
	
	//ElternteilsEins Adresse
	private String elternteileinsnachname;
	private String elternteileinsvorname;
	private String elternteileinsstrasse;
	/**
	 * Boxed like elternteilzweiidort, yet its getter returns int and its setter takes int, so
	 * values set through these accessors are never null. On the prepared path, 0 and -1 are turned
	 * into SQL NULL instead.
	 */
	private Integer elternteileinsidort;
	private boolean elternteileinsgeschlecht;
	private String elternteileinstelefon;
	
	//ElternteilZwei Adresse
	private String elternteilzweinachname;
	private String elternteilzweivorname;
	private String elternteilzweistrasse;
	private Integer elternteilzweiidort;
	private boolean elternteilzweigeschlecht;
	private String elternteilzweitelefon;
	
	//Idlehrberuf
	private int idlehrberuf;
	/**
	 * Filled only by setLehrberuf or by the list branch of setResponse, and never written by any
	 * statement. It is not kept in step with idlehrberuf, which is the value the SQL actually
	 * stores.
	 */
	private Lehrberuf lehrberuf;
	
	//Idfachrichtung
	private int idfachrichtung;
	/**
	 * Filled only by setFachrichtung or by a list read in setResponse. No SQL writes it, and the
	 * single-row full read does not copy it, so it keeps its earlier value there.
	 */
	private Fachrichtung fachrichtung;
	
	private int profilct;
	private String bildungsdauervon;
	private String bildungsdauerbis;
	
	//Berufsbildner
	private String berufsbildnernachname;
	private String berufsbildnervorname;
	private String berufsbildnerberuf;
	private String berufsbildnergeburtstag;
	
	private String beilagen;
	
	//Metainfos DB
	private String lastchange;
	/**
	 * setFlag writes this as the quoted text true or false, and setResponse reads it with
	 * getBoolean. The list queries only return rows whose stored value compares equal to 0. The
	 * prepared insert and update do not touch this column.
	 */
	private boolean deleted;
	
	//Konstruktoren
	public Vertrag() {
		// Delegates to the full constructor with id "-1", zero for every number, empty strings and
		// false. With these defaults the prepared path binds NULL for idcompany, idfiliale,
		// idlehrberuf, idfachrichtung and the other 0-means-unset ids, while idperson is bound as
		// the integer 0 and firmenidort as 0.
		this("-1", 0, 0, 0, 0, 0, 0, "", false, false, "", "", false, false, false, false, "", 0.0, 0, 0.0, 0, 0.0, 0, 0.0, 0, "", false, 0.0, 0.0, "", 0.0, 0.0, 0.0, 0.0, "", false, false, 0, 0, 0, 0, false, 0, "", "", 0, "", "", "", "", "", "", 0, 0, false, "", "", "", 0, 0, "", 0, "", "", "", 0, false, "", "", "", "", 0, false, "", 0, 0, 0, "", "", "", "", "", "", "", "", false);
	}
	
	public Vertrag(int filter) {
		this("-1", 0, 0, 0, 0, 0, 0, "", false, false, "", "", false, false, false, false, "", 0.0, 0, 0.0, 0, 0.0, 0, 0.0, 0, "", false, 0.0, 0.0, "", 0.0, 0.0, 0.0, 0.0, "", false, false, 0, 0, 0, 0, false, 0, "", "", 0, "", "", "", "", "", "", 0, 0, false, "", "", "", 0, 0, "", 0, "", "", "", 0, false, "", "", "", "", 0, false, "", 0, 0, 0, "", "", "", "", "", "", "", "", false);
		// Assigned after delegation because the full constructor never sets filter, which
		// otherwise stays 0. GET_ALL_CONTRACT_FILTERED compares this value with
		// YEAR(bildungsdauervon). filter is private and only this constructor assigns it, so a
		// filtered query must start from an object built here.
		this.filter = filter;
	}
	
	// Konstruktor für den Vertrag
	public Vertrag(String id, int idcompany, int idfiliale, int idperson, int anzahlfachleute, int stellenprozent, int probezeitlaenge,
			String ausbildungsort, boolean berufsmaturitaet, boolean verbund,
			String berufsfachschule, String unterrichtsprachect, boolean reisespesen,
			boolean verpflegung, boolean unterkunft, boolean schulmaterial,
			String besondereregelungenschule, double lohnbildungsjahreins,
			int auszahlungctjahreins, double lohnbildungsjahrzwei,
			int auszahlungctjahrzwei, double lohnbildungsjahrdrei,
			int auszahlungctjahrdrei, double lohnbildungsjahrvier,
			int auszahlungctjahrvier, String zulageferien,
			boolean dreizehntermonatslohn, double stundenprowoche,
			double arbeitstageprowoche, String besondereregelungenarbeitszeit,
			double ferienimjahreins, double ferienimjahrzwei,
			double ferienimjahrdrei, double ferienimjahrvier,
			String berufsnotwendigebeschaffung, boolean beschaffungskosten,
			boolean berufskleiderreinigung, int anteilbetriebnbu,
			int anteillernendernbu, int anteilbetriebktg, int anteillernenderktg,
			boolean krankentaggeld, int vertragsexemplare, String firmenname,
			String firmenstrasse, int firmenidort, String firmentelefonnr,
			String firmenmail, String lernendernachname,
			String lernendervorname, String lernendergeburtstag,
			String lernenderstrasse, int lernenderidort, int lernenderidlanguage,
			boolean lernendergeschlecht, String lernendertelefon,
			String lernendermobile, String lernendermail, int lernenderidheimatort,
			int lernenderidnation, String lernenderahv, int niederlassungct,
			String elternteileinsnachname, String elternteileinsvorname,
			String elternteileinsstrasse, int elternteileinsidort,
			boolean elternteileinsgeschlecht, String elternteileinstelefon,
			String elternteilzweinachname, String elternteilzweivorname,
			String elternteilzweistrasse, int elternteilzweiidort,
			boolean elternteilzweigeschlecht, String elternteilzweitelefon,
			int idlehrberuf, int idfachrichtung, int profilct,
			String bildungsdauervon, String bildungsdauerbis,
			String berufsbildnernachname, String berufsbildnervorname,
			String berufsbildnerberuf, String berufsbildnergeburtstag,
			String beilagen, String lastchange, boolean deleted) {
		// Passes the table name to AbstractXSOS. The string statements in setFlag use the
		// inherited tableName, while getPreparedStatement and the join conditions write vertrag
		// literally. Both must therefore refer to the same table when either is changed.
		super(id, "VERTRAG");
	
		this.idcompany = idcompany;
		// The int argument is boxed into the Integer field, so a contract built here never carries
		// a null idfiliale. Likewise the double arguments below become non-null Double values, and
		// lehrberuf, fachrichtung and filter are left at null or 0.
		this.idfiliale = idfiliale;
		this.idperson = idperson;
		this.anzahlfachleute = anzahlfachleute;
		this.stellenprozent = stellenprozent;
		this.probezeitlaenge = probezeitlaenge;
		this.ausbildungsort = ausbildungsort;
		this.berufsmaturitaet = berufsmaturitaet;
		this.verbund = verbund;
		this.berufsfachschule = berufsfachschule;
		this.unterrichtsprachect = unterrichtsprachect;
		this.reisespesen = reisespesen;
		this.verpflegung = verpflegung;
		this.unterkunft = unterkunft;
		this.schulmaterial = schulmaterial;
		this.besondereregelungenschule = besondereregelungenschule;
		this.lohnbildungsjahreins = lohnbildungsjahreins;
		this.auszahlungctjahreins = auszahlungctjahreins;
		this.lohnbildungsjahrzwei = lohnbildungsjahrzwei;
		this.auszahlungctjahrzwei = auszahlungctjahrzwei;
		this.lohnbildungsjahrdrei = lohnbildungsjahrdrei;
		this.auszahlungctjahrdrei = auszahlungctjahrdrei;
		this.lohnbildungsjahrvier = lohnbildungsjahrvier;
		this.auszahlungctjahrvier = auszahlungctjahrvier;
		this.zulageferien = zulageferien;
		this.dreizehntermonatslohn = dreizehntermonatslohn;
		this.stundenprowoche = stundenprowoche;
		this.arbeitstageprowoche = arbeitstageprowoche;
		this.besondereregelungenarbeitszeit = besondereregelungenarbeitszeit;
		this.ferienimjahreins = ferienimjahreins;
		this.ferienimjahrzwei = ferienimjahrzwei;
		this.ferienimjahrdrei = ferienimjahrdrei;
		this.ferienimjahrvier = ferienimjahrvier;
		this.berufsnotwendigebeschaffung = berufsnotwendigebeschaffung;
		this.beschaffungskosten = beschaffungskosten;
		this.berufskleiderreinigung = berufskleiderreinigung;
		this.anteilbetriebnbu = anteilbetriebnbu;
		this.anteillernendernbu = anteillernendernbu;
		this.anteilbetriebktg = anteilbetriebktg;
		this.anteillernenderktg = anteillernenderktg;
		this.krankentaggeld = krankentaggeld;
		this.vertragsexemplare = vertragsexemplare;
		this.firmenname = firmenname;
		this.firmenstrasse = firmenstrasse;
		this.firmenidort = firmenidort;
		this.firmentelefonnr = firmentelefonnr;
		this.firmenmail = firmenmail;
		this.lernendernachname = lernendernachname;
		this.lernendervorname = lernendervorname;
		this.lernendergeburtstag = lernendergeburtstag;
		this.lernenderstrasse = lernenderstrasse;
		this.lernenderidort = lernenderidort;
		this.lernenderidlanguage = lernenderidlanguage;
		this.lernendergeschlecht = lernendergeschlecht;
		this.lernendertelefon = lernendertelefon;
		this.lernendermobile = lernendermobile;
		this.lernendermail = lernendermail;
		this.lernenderidheimatort = lernenderidheimatort;
		this.lernenderidnation = lernenderidnation;
		this.lernenderahv = lernenderahv;
		this.niederlassungct = niederlassungct;
		this.elternteileinsnachname = elternteileinsnachname;
		this.elternteileinsvorname = elternteileinsvorname;
		this.elternteileinsstrasse = elternteileinsstrasse;
		this.elternteileinsidort = elternteileinsidort;
		this.elternteileinsgeschlecht = elternteileinsgeschlecht;
		this.elternteileinstelefon = elternteileinstelefon;
		this.elternteilzweinachname = elternteilzweinachname;
		this.elternteilzweivorname = elternteilzweivorname;
		this.elternteilzweistrasse = elternteilzweistrasse;
		this.elternteilzweiidort = elternteilzweiidort;
		this.elternteilzweigeschlecht = elternteilzweigeschlecht;
		this.elternteilzweitelefon = elternteilzweitelefon;
		this.idlehrberuf = idlehrberuf;
		this.idfachrichtung = idfachrichtung;
		this.profilct = profilct;
		this.bildungsdauervon = bildungsdauervon;
		this.bildungsdauerbis = bildungsdauerbis;
		this.berufsbildnernachname = berufsbildnernachname;
		this.berufsbildnervorname = berufsbildnervorname;
		this.berufsbildnerberuf = berufsbildnerberuf;
		this.berufsbildnergeburtstag = berufsbildnergeburtstag;
		this.beilagen = beilagen;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	/**
	 * Records the flag in the superclass, then queues exactly one SQL string through addStatement
	 * for each flag it knows. The string is built from the field values at this moment, so later
	 * setter calls do not alter a statement already queued. A flag without a branch here only
	 * updates the stored flag.
	 */
	@Override
	public void setFlag(int flag) {
		// The same flag value later steers setResponse through getFlag() and the prepared methods
		// through the flag field. The flag chosen here therefore also decides how results are read
		// and which prepared SQL is built.
		super.setFlag(flag);
		// 3: Einfügen, 4: Aktualisieren, 5: Löschen
		if(flag == NEW_FLAG){
			// Values are spliced into the text in the same order as the column list, so a new
			// column needs an entry at the same position in both lists. Strings go through
			// escapeSql inside quotes, booleans appear as the quoted text true or false, and
			// Double fields print in Java form, for example 1250.5 or 0.0. A null String field
			// ends up as the quoted four-letter text null, not SQL NULL. Unlike the prepared
			// insert, this one also writes Lastchange and Deleted.
			super.addStatement("INSERT INTO " + tableName + " (" +
					"Idcompany, " +
					"Idfiliale, " +
					"Idperson, " +
					"Anzahlfachleute, " +
					"Stellenprozent, " +
					"Probezeitlaenge, " +
					"Ausbildungsort, " +
					"Berufsmaturitaet, " +
					"Verbund, " +
					"Berufsfachschule, " +
					"Unterrichtsprachect, " +
					"Reisespesen, " +
					"Verpflegung, " +
					"Unterkunft, " +
					"Schulmaterial, " +
					"Besondereregelungenschule, " +
					"Lohnbildungsjahreins, " +
					"Auszahlungctjahreins, " +
					"Lohnbildungsjahrzwei, " +
					"Auszahlungctjahrzwei, " +
					"Lohnbildungsjahrdrei, " +
					"Auszahlungctjahrdrei, " +
					"Lohnbildungsjahrvier, " +
					"Auszahlungctjahrvier, " +
					"Zulageferien, " +
					"Dreizehntermonatslohn, " +
					"Stundenprowoche, " +
					"Arbeitstageprowoche, " +
					"Besondereregelungenarbeitszeit, " +
					"Ferienimjahreins, " +
					"Ferienimjahrzwei, " +
					"Ferienimjahrdrei, " +
					"Ferienimjahrvier, " +
					"Berufsnotwendigebeschaffung, " +
					"Beschaffungskosten, " +
					"Berufskleiderreinigung, " +
					"Anteilbetriebnbu, " +
					"Anteillernendernbu, " +
					"Anteilbetriebktg, " +
					"Anteillernenderktg, " +
					"Krankentaggeld, " +
					"Vertragsexemplare, " +
					"Firmenname, " +
					"Firmenstrasse, " +
					"Firmenidort, " +
					"Firmentelefonnr, " +
					"Firmenmail, " +
					"Lernendernachname, " +
					"Lernendervorname, " +
					"Lernendergeburtstag, " +
					"Lernenderstrasse, " +
					"Lernenderidort, " +
					"Lernenderidlanguage, " +
					"Lernendergeschlecht, " +
					"Lernendertelefon, " +
					"Lernendermobile, " +
					"Lernendermail, " +
					"Lernenderidheimatort, " +
					"Lernenderidnation, " +
					"Lernenderahv, " +
					"Niederlassungct, " +
					"Elternteileinsnachname, " +
					"Elternteileinsvorname, " +
					"Elternteileinsstrasse, " +
					"Elternteileinsidort, " +
					"Elternteileinsgeschlecht, " +
					"Elternteileinstelefon, " +
					"Elternteilzweinachname, " +
					"Elternteilzweivorname, " +
					"Elternteilzweistrasse, " +
					"Elternteilzweiidort, " +
					"Elternteilzweigeschlecht, " +
					"Elternteilzweitelefon, " +
					"Idlehrberuf, " +
					"Idfachrichtung, " +
					"Profilct, " +
					"Bildungsdauervon, " +
					"Bildungsdauerbis, " +
					"Berufsbildnernachname, " +
					"Berufsbildnervorname, " +
					"Berufsbildnerberuf, " +
					"Berufsbildnergeburtstag, " +
					"Beilagen, " +
					"Lastchange, " +
					"Deleted" + 
				") VALUES (" +
					idcompany + ", " +
					idfiliale + ", " +
					idperson + ", " +
					anzahlfachleute + ", " +
					stellenprozent + ", " +
					"'" + probezeitlaenge + "', " +
					"'" + escapeSql(ausbildungsort) + "', " +
					"'" + berufsmaturitaet + "', " +
					"'" + verbund + "', " +
					"'" + escapeSql(berufsfachschule) + "', " +
					"'" + escapeSql(unterrichtsprachect) + "', " +
					"'" + reisespesen + "', " +
					"'" + verpflegung + "', " +
					"'" + unterkunft + "', " +
					"'" + schulmaterial + "', " +
					"'" + escapeSql(besondereregelungenschule) + "', " +
					lohnbildungsjahreins + ", " +
					auszahlungctjahreins + ", " +
					lohnbildungsjahrzwei + ", " +
					auszahlungctjahrzwei + ", " +
					lohnbildungsjahrdrei + ", " +
					auszahlungctjahrdrei + ", " +
					lohnbildungsjahrvier + ", " +
					auszahlungctjahrvier + ", " +
					"'" + escapeSql(zulageferien) + "', " +
					"'" + dreizehntermonatslohn + "', " +
					stundenprowoche + ", " +
					arbeitstageprowoche + ", " +
					"'" + escapeSql(besondereregelungenarbeitszeit) + "', " +
					ferienimjahreins + ", " +
					ferienimjahrzwei + ", " +
					ferienimjahrdrei + ", " +
					ferienimjahrvier + ", " +
					"'" + escapeSql(berufsnotwendigebeschaffung) + "', " +
					"'" + beschaffungskosten + "', " +
					"'" + berufskleiderreinigung + "', " +
					anteilbetriebnbu + ", " +
					anteillernendernbu + ", " +
					anteilbetriebktg + ", " +
					anteillernenderktg + ", " +
					"'" + krankentaggeld + "', " +
					"'" + vertragsexemplare + "', " +
					"'" + escapeSql(firmenname) + "', " +
					"'" + escapeSql(firmenstrasse) + "', " +
					firmenidort + ", " +
					"'" + escapeSql(firmentelefonnr) + "', " +
					"'" + escapeSql(firmenmail) + "', " +
					"'" + escapeSql(lernendernachname) + "', " +
					"'" + escapeSql(lernendervorname) + "', " +
					"'" + escapeSql(lernendergeburtstag) + "', " +
					"'" + escapeSql(lernenderstrasse) + "', " +
					lernenderidort + ", " +
					lernenderidlanguage + ", " +
					"'" + lernendergeschlecht + "', " +
					"'" + escapeSql(lernendertelefon) + "', " +
					"'" + escapeSql(lernendermobile) + "', " +
					"'" + escapeSql(lernendermail) + "', " +
					lernenderidheimatort + ", " +
					lernenderidnation + ", " +
					"'" + escapeSql(lernenderahv) + "', " +
					niederlassungct + ", " +
					"'" + escapeSql(elternteileinsnachname) + "', " +
					"'" + escapeSql(elternteileinsvorname) + "', " +
					"'" + escapeSql(elternteileinsstrasse) + "', " +
					elternteileinsidort + ", " +
					"'" + elternteileinsgeschlecht + "', " +
					"'" + escapeSql(elternteileinstelefon) + "', " +
					"'" + escapeSql(elternteilzweinachname) + "', " +
					"'" + escapeSql(elternteilzweivorname) + "', " +
					"'" + escapeSql(elternteilzweistrasse) + "', " +
					elternteilzweiidort + ", " +
					"'" + elternteilzweigeschlecht + "', " +
					"'" + escapeSql(elternteilzweitelefon) + "', " +
					idlehrberuf + ", " +
					idfachrichtung + ", " +
					profilct + ", " +
					"'" + escapeSql(bildungsdauervon) + "', " +
					"'" + escapeSql(bildungsdauerbis) + "', " +
					"'" + escapeSql(berufsbildnernachname) + "', " +
					"'" + escapeSql(berufsbildnervorname) + "', " +
					"'" + escapeSql(berufsbildnerberuf) + "', " +
					"'" + escapeSql(berufsbildnergeburtstag) + "', " +
					"'" + escapeSql(beilagen) + "', " +
					"'" + escapeSql(lastchange) + "', " +
					"'" + deleted + 
					"')" + ";", true);
		}else if(flag == UPDATE_FLAG){
			// Overwrites every column of the row whose vertragID equals getID(), including
			// vertragid itself, which is taken from the id field. Formatting matches the insert
			// branch: quoted strings and booleans, bare numbers for the numeric fields, and
			// probezeitlaenge and vertragsexemplare in quotes even though they are ints. Zero ids
			// are written as 0 here, not NULL as on the prepared path.
			super.addStatement("UPDATE "    
					+ tableName + " SET" +
					" vertragid = '" + escapeSql(id) + "', "+
					"Idcompany = " + idcompany + ", " +
					"Idfiliale = " + idfiliale + ", " +
					"Idperson = " + idperson + ", " +
					"Anzahlfachleute = " + anzahlfachleute + ", " +
					"Stellenprozent = " + stellenprozent + ", " +
					"Probezeitlaenge = '" + probezeitlaenge + "', " +
					"Ausbildungsort = '" + escapeSql(ausbildungsort) + "', " +
					"Berufsmaturitaet = '" + berufsmaturitaet + "', " +
					"Verbund = '" + verbund + "', " +
					"Berufsfachschule = '" + escapeSql(berufsfachschule) + "', " +
					"Unterrichtsprachect = '" + escapeSql(unterrichtsprachect) + "', " +
					"Reisespesen = '" + reisespesen + "', " +
					"Verpflegung = '" + verpflegung + "', " +
					"Unterkunft = '" + unterkunft + "', " +
					"Schulmaterial = '" + schulmaterial + "', " +
					"Besondereregelungenschule = '" + escapeSql(besondereregelungenschule) + "', " +
					"Lohnbildungsjahreins = " + lohnbildungsjahreins + ", " +
					"Auszahlungctjahreins = " + auszahlungctjahreins + ", " +
					"Lohnbildungsjahrzwei = " + lohnbildungsjahrzwei + ", " +
					"Auszahlungctjahrzwei = " + auszahlungctjahrzwei + ", " +
					"Lohnbildungsjahrdrei = " + lohnbildungsjahrdrei + ", " +
					"Auszahlungctjahrdrei = " + auszahlungctjahrdrei + ", " +
					"Lohnbildungsjahrvier = " + lohnbildungsjahrvier + ", " +
					"Auszahlungctjahrvier = " + auszahlungctjahrvier + ", " +
					"Zulageferien = '" + escapeSql(zulageferien) + "', " +
					"Dreizehntermonatslohn = '" + dreizehntermonatslohn + "', " +
					"Stundenprowoche = " + stundenprowoche + ", " +
					"Arbeitstageprowoche = " + arbeitstageprowoche + ", " +
					"Besondereregelungenarbeitszeit = '" + escapeSql(besondereregelungenarbeitszeit) + "', " +
					"Ferienimjahreins = " + ferienimjahreins + ", " +
					"Ferienimjahrzwei = " + ferienimjahrzwei + ", " +
					"Ferienimjahrdrei = " + ferienimjahrdrei + ", " +
					"Ferienimjahrvier = " + ferienimjahrvier + ", " +
					"Berufsnotwendigebeschaffung = '" + escapeSql(berufsnotwendigebeschaffung) + "', " +
					"Beschaffungskosten = '" + beschaffungskosten + "', " +
					"Berufskleiderreinigung = '" + berufskleiderreinigung + "', " +
					"Anteilbetriebnbu = " + anteilbetriebnbu + ", " +
					"Anteillernendernbu = " + anteillernendernbu + ", " +
					"Anteilbetriebktg = " + anteilbetriebktg + ", " +
					"Anteillernenderktg = " + anteillernenderktg + ", " +
					"Krankentaggeld = '" + krankentaggeld + "', " +
					"Vertragsexemplare = '" + vertragsexemplare + "', " +
					"Firmenname = '" + escapeSql(firmenname) + "', " +
					"Firmenstrasse = '" + escapeSql(firmenstrasse) + "', " +
					"Firmenidort = " + firmenidort + ", " +
					"Firmentelefonnr = '" + escapeSql(firmentelefonnr) + "', " +
					"Firmenmail = '" + escapeSql(firmenmail) + "', " +
					"Lernendernachname = '" + escapeSql(lernendernachname) + "', " +
					"Lernendervorname = '" + escapeSql(lernendervorname) + "', " +
					"Lernendergeburtstag = '" + escapeSql(lernendergeburtstag) + "', " +
					"Lernenderstrasse = '" + escapeSql(lernenderstrasse) + "', " +
					"Lernenderidort = " + lernenderidort + ", " +
					"Lernenderidlanguage = " + lernenderidlanguage + ", " +
					"Lernendergeschlecht = '" + lernendergeschlecht + "', " +
					"Lernendertelefon = '" + escapeSql(lernendertelefon) + "', " +
					"Lernendermobile = '" + escapeSql(lernendermobile) + "', " +
					"Lernendermail = '" + escapeSql(lernendermail) + "', " +
					"Lernenderidheimatort = " + lernenderidheimatort + ", " +
					"Lernenderidnation = " + lernenderidnation + ", " +
					"Lernenderahv = '" + escapeSql(lernenderahv) + "', " +
					"Niederlassungct = " + niederlassungct + ", " +
					"Elternteileinsnachname = '" + escapeSql(elternteileinsnachname) + "', " +
					"Elternteileinsvorname = '" + escapeSql(elternteileinsvorname) + "', " +
					"Elternteileinsstrasse = '" + escapeSql(elternteileinsstrasse) + "', " +
					"Elternteileinsidort = " + elternteileinsidort + ", " +
					"Elternteileinsgeschlecht = '" + elternteileinsgeschlecht + "', " +
					"Elternteileinstelefon = '" + escapeSql(elternteileinstelefon) + "', " +
					"Elternteilzweinachname = '" + escapeSql(elternteilzweinachname) + "', " +
					"Elternteilzweivorname = '" + escapeSql(elternteilzweivorname) + "', " +
					"Elternteilzweistrasse = '" + escapeSql(elternteilzweistrasse) + "', " +
					"Elternteilzweiidort = " + elternteilzweiidort + ", " +
					"Elternteilzweigeschlecht = '" + elternteilzweigeschlecht + "', " +
					"Elternteilzweitelefon = '" + escapeSql(elternteilzweitelefon) + "', " +
					"Idlehrberuf = " + idlehrberuf + ", " +
					"Idfachrichtung = " + idfachrichtung + ", " +
					"Profilct = " + profilct + ", " +
					"Bildungsdauervon = '" + escapeSql(bildungsdauervon) + "', " +
					"Bildungsdauerbis = '" + escapeSql(bildungsdauerbis) + "', " +
					"Berufsbildnernachname = '" + escapeSql(berufsbildnernachname) + "', " +
					"Berufsbildnervorname = '" + escapeSql(berufsbildnervorname) + "', " +
					"Berufsbildnerberuf = '" + escapeSql(berufsbildnerberuf) + "', " +
					"Berufsbildnergeburtstag = '" + escapeSql(berufsbildnergeburtstag) + "', " +
					"Beilagen = '" + escapeSql(beilagen) + "', " +
					"Lastchange = '" + escapeSql(lastchange) + "', " +
					"Deleted = '" + deleted + "' " +
					"WHERE " + "vertragID" + " = '" + escapeSql(getID()) + "';", true);
		}else if(flag == DELETE_FLAG){
			// Removes the row outright by id. The Deleted column written by the other branches is
			// a separate marker that only the list queries consult.
			super.addStatement("DELETE FROM " + tableName + " WHERE vertragID = '" + escapeSql(getID()) + "';", true);
		}else if(flag == GET_ALL_CONTRACT) {
			// Lists every contract whose deleted column is 0, in ascending vertragid order, with
			// only the eight columns the list branch of setResponse reads. LEFT JOIN keeps
			// contracts whose idfachrichtung or idlehrberuf matches no row or is NULL, and their
			// fachrichtung.name and lehrberuf.name then come back NULL. The ON clauses name the
			// table vertrag directly, regardless of tableName.
			super.addStatement("SELECT vertragid, lernendernachname, lernendervorname, " 
					+ "lehrberuf.name, vertrag.idlehrberuf" + 
					", fachrichtung.name, vertrag.idfachrichtung" + 
					", bildungsdauervon FROM " + tableName + " LEFT JOIN " 
			+ "fachrichtung ON vertrag.idfachrichtung =" + " " 
			+ "fachrichtung.fachrichtungid" + " LEFT JOIN" +  " " +
			"lehrberuf" +  " ON" + " " +  "vertrag.idlehrberuf =" + " " + "lehrberuf.lehrberufid"
					+ " WHERE vertrag.deleted = " + 0 + " ORDER BY vertrag.vertragid ASC"  + ";", true);
		} else if (flag == GET_ALL_CONTRACT_FILTERED) {
			// Same query plus a year condition on bildungsdauervon, with filter spliced in as a
			// bare number. For example, new Vertrag(7) yields YEAR(bildungsdauervon) = 7. An
			// object from the no-arg constructor keeps filter at 0 and yields
			// YEAR(bildungsdauervon) = 0.
			super.addStatement("SELECT vertragid, lernendernachname, lernendervorname, " 
					+ "lehrberuf.name, vertrag.idlehrberuf" + 
					", fachrichtung.name, vertrag.idfachrichtung" + 
					", bildungsdauervon FROM " + tableName + " LEFT JOIN " 
			+ "fachrichtung ON vertrag.idfachrichtung =" + " " 
			+ "fachrichtung.fachrichtungid" + " LEFT JOIN" +  " " +
			"lehrberuf" +  " ON" + " " +  "vertrag.idlehrberuf =" + " " + "lehrberuf.lehrberufid"
					+ " WHERE vertrag.deleted = " + 0 + " AND YEAR(bildungsdauervon) = " + filter + " ORDER BY vertrag.vertragid ASC"  + ";", true);
		}
	}

	/**
	 * Runs the statement from getPreparedStatement, which throws for any flag other than 23 and
	 * 24, so only those two branches here can be reached. For 23 the first generated key is
	 * stored as this object's id. For 24 nothing is read back. The table name is returned in both
	 * cases.
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception {
		PreparedStatement preparedStatement = getPreparedStatement(connection);
		// 23: Einfügen, 24: Aktualisieren
		if (flag == PREPARE_NEW_FLAG) {
			ResultSet rs;
			// executeUpdate has to run before getGeneratedKeys, which only reports keys for a
			// statement that has already executed. getPreparedStatement asked for
			// RETURN_GENERATED_KEYS, so the key row is available here.
			preparedStatement.executeUpdate();
			rs = preparedStatement.getGeneratedKeys();
			// If the driver returns no key row, the id stays as it was, for example "-1" from the
			// no-arg constructor. Only the first column of the first key row is used.
			if (rs.next())
				setID(rs.getString(1));

		} else if (flag == PREPARE_UPDATE_FLAG) {
			preparedStatement.executeUpdate();
		}

		return tableName;
	}
	
	/**
	 * Builds the SQL for the two prepared flags, binds all fields by position and returns the
	 * statement without running it. executePrepareStatements runs it. The connection is fetched
	 * before the flag is checked, so an invalid flag still calls getConnection before the
	 * exception below. Nothing here closes the returned statement.
	 */
	public PreparedStatement getPreparedStatement(ConnectedToDatabase connection) throws SQLException, Exception {
		Connection databaseConnection = connection.getConnection();		
		// Stays empty unless one of the two branches appends to it, and that emptiness is the only
		// test later used to reject other flags.
		StringBuffer sqlStatement = new StringBuffer();
		// The column list must stay aligned with the bind calls below: position 1 is idcompany and
		// position 83 is beilagen. Lastchange and deleted are not listed, so for new rows the
		// database supplies their values.
		if (flag == PREPARE_NEW_FLAG) {
			sqlStatement.append("INSERT INTO ");
			sqlStatement.append("vertrag");
			sqlStatement.append(" (");
			sqlStatement.append("idcompany, ");
			sqlStatement.append("idfiliale, ");
			sqlStatement.append("idperson, ");
			sqlStatement.append("anzahlfachleute, ");
			sqlStatement.append("stellenprozent, ");
			sqlStatement.append("probezeitlaenge, ");
			sqlStatement.append("ausbildungsort, ");
			sqlStatement.append("berufsmaturitaet, ");
			sqlStatement.append("verbund, ");
			sqlStatement.append("berufsfachschule, ");
			sqlStatement.append("unterrichtsprachect, ");
			sqlStatement.append("reisespesen, ");
			sqlStatement.append("verpflegung, ");
			sqlStatement.append("unterkunft, ");
			sqlStatement.append("schulmaterial, ");
			sqlStatement.append("besondereregelungenschule, ");
			sqlStatement.append("lohnbildungsjahreins, ");
			sqlStatement.append("auszahlungctjahreins, ");
			sqlStatement.append("lohnbildungsjahrzwei, ");
			sqlStatement.append("auszahlungctjahrzwei, ");
			sqlStatement.append("lohnbildungsjahrdrei, ");
			sqlStatement.append("auszahlungctjahrdrei, ");
			sqlStatement.append("lohnbildungsjahrvier, ");
			sqlStatement.append("auszahlungctjahrvier, ");
			sqlStatement.append("zulageferien, ");
			sqlStatement.append("dreizehntermonatslohn, ");
			sqlStatement.append("stundenprowoche, ");
			sqlStatement.append("arbeitstageprowoche, ");
			sqlStatement.append("besondereregelungenarbeitszeit, ");
			sqlStatement.append("ferienimjahreins, ");
			sqlStatement.append("ferienimjahrzwei, ");
			sqlStatement.append("ferienimjahrdrei, ");
			sqlStatement.append("ferienimjahrvier, ");
			sqlStatement.append("berufsnotwendigebeschaffung, ");
			sqlStatement.append("beschaffungskosten, ");
			sqlStatement.append("berufskleiderreinigung, ");
			sqlStatement.append("anteilbetriebnbu, ");
			sqlStatement.append("anteillernendernbu, ");
			sqlStatement.append("anteilbetriebktg, ");
			sqlStatement.append("anteillernenderktg, ");
			sqlStatement.append("krankentaggeld, ");
			sqlStatement.append("vertragsexemplare, ");
			sqlStatement.append("firmenname, ");
			sqlStatement.append("firmenstrasse, ");
			sqlStatement.append("firmenidort, ");
			sqlStatement.append("firmentelefonnr, ");
			sqlStatement.append("firmenmail, ");
			sqlStatement.append("lernendernachname, ");
			sqlStatement.append("lernendervorname, ");
			sqlStatement.append("lernendergeburtstag, ");
			sqlStatement.append("lernenderstrasse, ");
			sqlStatement.append("lernenderidort, ");
			sqlStatement.append("lernenderidlanguage, ");
			sqlStatement.append("lernendergeschlecht, ");
			sqlStatement.append("lernendertelefon, ");
			sqlStatement.append("lernendermobile, ");
			sqlStatement.append("lernendermail, ");
			sqlStatement.append("lernenderidheimatort, ");
			sqlStatement.append("lernenderidnation, ");
			sqlStatement.append("lernenderahv, ");
			sqlStatement.append("niederlassungct, ");
			sqlStatement.append("elternteileinsnachname, ");
			sqlStatement.append("elternteileinsvorname, ");
			sqlStatement.append("elternteileinsstrasse, ");
			sqlStatement.append("elternteileinsidort, ");
			sqlStatement.append("elternteileinsgeschlecht, ");
			sqlStatement.append("elternteileinstelefon, ");
			sqlStatement.append("elternteilzweinachname, ");
			sqlStatement.append("elternteilzweivorname, ");
			sqlStatement.append("elternteilzweistrasse, ");
			sqlStatement.append("elternteilzweiidort, ");
			sqlStatement.append("elternteilzweigeschlecht, ");
			sqlStatement.append("elternteilzweitelefon, ");
			sqlStatement.append("idlehrberuf, ");
			sqlStatement.append("idfachrichtung, ");
			sqlStatement.append("profilct, ");
			sqlStatement.append("bildungsdauervon, ");
			sqlStatement.append("bildungsdauerbis, ");
			sqlStatement.append("berufsbildnernachname, ");
			sqlStatement.append("berufsbildnervorname, ");
			sqlStatement.append("berufsbildnerberuf, ");
			sqlStatement.append("berufsbildnergeburtstag, ");
			sqlStatement.append("beilagen");
			sqlStatement.append(" ) ");
			// One placeholder per listed column. The setX calls fill them strictly by index, so a
			// column inserted into the list shifts every later index and needs every later bind
			// call renumbered.
			sqlStatement.append(" VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			sqlStatement.append(";");
			
		} else if (flag == PREPARE_UPDATE_FLAG) {
			// Sets the same 83 columns in the same order as the insert, so one block of bind calls
			// serves both statements. The extra placeholder after WHERE takes the id at position
			// 84. Lastchange, deleted and vertragid are left untouched by this statement.
			sqlStatement.append("UPDATE ");
			sqlStatement.append("vertrag");
			sqlStatement.append(" SET ");
			sqlStatement.append("idcompany = ?, ");
			sqlStatement.append("idfiliale = ?, ");
			sqlStatement.append("idperson = ?, ");
			sqlStatement.append("anzahlfachleute = ?, ");
			sqlStatement.append("stellenprozent = ?, ");
			sqlStatement.append("probezeitlaenge = ?, ");
			sqlStatement.append("ausbildungsort = ?, ");
			sqlStatement.append("berufsmaturitaet = ?, ");
			sqlStatement.append("verbund = ?, ");
			sqlStatement.append("berufsfachschule = ?, ");
			sqlStatement.append("unterrichtsprachect = ?, ");
			sqlStatement.append("reisespesen = ?, ");
			sqlStatement.append("verpflegung = ?, ");
			sqlStatement.append("unterkunft = ?, ");
			sqlStatement.append("schulmaterial = ?, ");
			sqlStatement.append("besondereregelungenschule = ?, ");
			sqlStatement.append("lohnbildungsjahreins = ?, ");
			sqlStatement.append("auszahlungctjahreins = ?, ");
			sqlStatement.append("lohnbildungsjahrzwei = ?, ");
			sqlStatement.append("auszahlungctjahrzwei = ?, ");
			sqlStatement.append("lohnbildungsjahrdrei = ?, ");
			sqlStatement.append("auszahlungctjahrdrei = ?, ");
			sqlStatement.append("lohnbildungsjahrvier = ?, ");
			sqlStatement.append("auszahlungctjahrvier = ?, ");
			sqlStatement.append("zulageferien = ?, ");
			sqlStatement.append("dreizehntermonatslohn = ?, ");
			sqlStatement.append("stundenprowoche = ?, ");
			sqlStatement.append("arbeitstageprowoche = ?, ");
			sqlStatement.append("besondereregelungenarbeitszeit = ?, ");
			sqlStatement.append("ferienimjahreins = ?, ");
			sqlStatement.append("ferienimjahrzwei = ?, ");
			sqlStatement.append("ferienimjahrdrei = ?, ");
			sqlStatement.append("ferienimjahrvier = ?, ");
			sqlStatement.append("berufsnotwendigebeschaffung = ?, ");
			sqlStatement.append("beschaffungskosten = ?, ");
			sqlStatement.append("berufskleiderreinigung = ?, ");
			sqlStatement.append("anteilbetriebnbu = ?, ");
			sqlStatement.append("anteillernendernbu = ?, ");
			sqlStatement.append("anteilbetriebktg = ?, ");
			sqlStatement.append("anteillernenderktg = ?, ");
			sqlStatement.append("krankentaggeld = ?, ");
			sqlStatement.append("vertragsexemplare = ?, ");
			sqlStatement.append("firmenname = ?, ");
			sqlStatement.append("firmenstrasse = ?, ");
			sqlStatement.append("firmenidort = ?, ");
			sqlStatement.append("firmentelefonnr = ?, ");
			sqlStatement.append("firmenmail = ?, ");
			sqlStatement.append("lernendernachname = ?, ");
			sqlStatement.append("lernendervorname = ?, ");
			sqlStatement.append("lernendergeburtstag = ?, ");
			sqlStatement.append("lernenderstrasse = ?, ");
			sqlStatement.append("lernenderidort = ?, ");
			sqlStatement.append("lernenderidlanguage = ?, ");
			sqlStatement.append("lernendergeschlecht = ?, ");
			sqlStatement.append("lernendertelefon = ?, ");
			sqlStatement.append("lernendermobile = ?, ");
			sqlStatement.append("lernendermail = ?, ");
			sqlStatement.append("lernenderidheimatort = ?, ");
			sqlStatement.append("lernenderidnation = ?, ");
			sqlStatement.append("lernenderahv = ?, ");
			sqlStatement.append("niederlassungct = ?, ");
			sqlStatement.append("elternteileinsnachname = ?, ");
			sqlStatement.append("elternteileinsvorname = ?, ");
			sqlStatement.append("elternteileinsstrasse = ?, ");
			sqlStatement.append("elternteileinsidort = ?, ");
			sqlStatement.append("elternteileinsgeschlecht = ?, ");
			sqlStatement.append("elternteileinstelefon = ?, ");
			sqlStatement.append("elternteilzweinachname = ?, ");
			sqlStatement.append("elternteilzweivorname = ?, ");
			sqlStatement.append("elternteilzweistrasse = ?, ");
			sqlStatement.append("elternteilzweiidort = ?, ");
			sqlStatement.append("elternteilzweigeschlecht = ?, ");
			sqlStatement.append("elternteilzweitelefon = ?, ");
			sqlStatement.append("idlehrberuf = ?, ");
			sqlStatement.append("idfachrichtung = ?, ");
			sqlStatement.append("profilct = ?, ");
			sqlStatement.append("bildungsdauervon = ?, ");
			sqlStatement.append("bildungsdauerbis = ?, ");
			sqlStatement.append("berufsbildnernachname = ?, ");
			sqlStatement.append("berufsbildnervorname = ?, ");
			sqlStatement.append("berufsbildnerberuf = ?, ");
			sqlStatement.append("berufsbildnergeburtstag = ?, ");
			sqlStatement.append("beilagen = ? ");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("vertragid");
			sqlStatement.append(" = ?");
			sqlStatement.append(";");
		}
		
		// An empty buffer means the flag was neither prepared flag. The bind block is skipped and
		// the method falls through to the exception.
		if (!sqlStatement.toString().isEmpty()) {
			// Generated keys are requested for both flags, but executePrepareStatements reads them
			// only after the insert.
			PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement.toString(), Statement.RETURN_GENERATED_KEYS);
			
			//Sämtliche Parameter setzen
			if(idcompany != -1 && idcompany != 0){
				// idcompany and idfiliale treat both 0 and -1 as unset and bind SQL NULL, so an id
				// of 0 cannot be stored through this path. For example, idcompany 0 from the
				// default constructor becomes NULL, while idcompany 5 is bound as 5.
				preparedStatement.setInt(1, idcompany);
			}	else	{
			preparedStatement.setNull(1, java.sql.Types.INTEGER);
			}
			// This comparison unboxes idfiliale, so a null set through setIdfiliale throws
			// NullPointerException here before any SQL runs.
			if(idfiliale != -1 && idfiliale != 0) {
				preparedStatement.setInt(2, idfiliale);
			} else {
				preparedStatement.setNull(2, java.sql.Types.INTEGER);
			}
			// idperson follows a narrower rule: only -1 means unset, so 0 is bound as the integer
			// 0 rather than NULL.
			if(idperson != -1) {
			preparedStatement.setInt(3, idperson);
			} else {
				preparedStatement.setNull(3, java.sql.Types.INTEGER);
			}
			preparedStatement.setInt(4, anzahlfachleute);
			preparedStatement.setInt(5, stellenprozent);
			preparedStatement.setInt(6, probezeitlaenge);
			preparedStatement.setString(7, ausbildungsort);
			preparedStatement.setBoolean(8, berufsmaturitaet);
			preparedStatement.setBoolean(9, verbund);
			preparedStatement.setString(10, berufsfachschule);
			preparedStatement.setString(11, unterrichtsprachect);
			preparedStatement.setBoolean(12, reisespesen);
			preparedStatement.setBoolean(13, verpflegung);
			preparedStatement.setBoolean(14, unterkunft);
			preparedStatement.setBoolean(15, schulmaterial);
			preparedStatement.setString(16, besondereregelungenschule);
			// setDouble unboxes the Double fields such as lohnbildungsjahreins, so each must be
			// non-null here. The constructors always supply a value, but the Double setters accept
			// null.
			preparedStatement.setDouble(17, lohnbildungsjahreins);
			preparedStatement.setInt(18, auszahlungctjahreins);
			preparedStatement.setDouble(19, lohnbildungsjahrzwei);
			preparedStatement.setInt(20, auszahlungctjahrzwei);
			preparedStatement.setDouble(21, lohnbildungsjahrdrei);
			preparedStatement.setInt(22, auszahlungctjahrdrei);
			preparedStatement.setDouble(23, lohnbildungsjahrvier);
			preparedStatement.setInt(24, auszahlungctjahrvier);
			preparedStatement.setString(25, zulageferien);
			preparedStatement.setBoolean(26, dreizehntermonatslohn);
			preparedStatement.setDouble(27, stundenprowoche);
			preparedStatement.setDouble(28, arbeitstageprowoche);
			preparedStatement.setString(29, besondereregelungenarbeitszeit);
			preparedStatement.setDouble(30, ferienimjahreins);
			preparedStatement.setDouble(31, ferienimjahrzwei);
			preparedStatement.setDouble(32, ferienimjahrdrei);
			preparedStatement.setDouble(33, ferienimjahrvier);
			preparedStatement.setString(34, berufsnotwendigebeschaffung);
			preparedStatement.setBoolean(35, beschaffungskosten);
			preparedStatement.setBoolean(36, berufskleiderreinigung);
			preparedStatement.setInt(37, anteilbetriebnbu);
			preparedStatement.setInt(38, anteillernendernbu);
			preparedStatement.setInt(39, anteilbetriebktg);
			preparedStatement.setInt(40, anteillernenderktg);
			preparedStatement.setBoolean(41, krankentaggeld);
			preparedStatement.setInt(42, vertragsexemplare);
			preparedStatement.setString(43, firmenname);
			preparedStatement.setString(44, firmenstrasse);
			preparedStatement.setInt(45, firmenidort);
			preparedStatement.setString(46, firmentelefonnr);
			preparedStatement.setString(47, firmenmail);
			preparedStatement.setString(48, lernendernachname);
			preparedStatement.setString(49, lernendervorname);
			preparedStatement.setString(50, lernendergeburtstag);
			preparedStatement.setString(51, lernenderstrasse);
			// lernenderidort, lernenderidlanguage, lernenderidheimatort and lernenderidnation
			// follow the idcompany rule: 0 or -1 gives NULL. For example, lernenderidort 0 binds
			// NULL and lernenderidort 12 binds 12.
			if(lernenderidort != 0 && lernenderidort != -1) {
				preparedStatement.setInt(52, lernenderidort);
			}	else	{
				preparedStatement.setNull(52, java.sql.Types.INTEGER);
			}
			if(lernenderidlanguage != 0 && lernenderidlanguage != -1) {
				preparedStatement.setInt(53, lernenderidlanguage);
			}	else {
				preparedStatement.setNull(53, java.sql.Types.INTEGER);
			}
			preparedStatement.setBoolean(54, lernendergeschlecht);
			// Only lernendertelefon and lernendermobile map both null and the empty string to
			// VARCHAR NULL. lernendermail and the other strings are passed as they are, so "" is
			// stored as an empty string for them.
			if(lernendertelefon != null && !lernendertelefon.equals("")) {
			preparedStatement.setString(55, lernendertelefon);
		} else	{
			preparedStatement.setNull(55, java.sql.Types.VARCHAR);
		}
			if(lernendermobile != null && !lernendermobile.equals("")) {
			preparedStatement.setString(56, lernendermobile);
			} else	{
			preparedStatement.setNull(56, java.sql.Types.VARCHAR);
		}
			preparedStatement.setString(57, lernendermail);
			if(lernenderidheimatort != 0 && lernenderidheimatort != -1) {
			preparedStatement.setInt(58, lernenderidheimatort);
			}	else {
				preparedStatement.setNull(58, java.sql.Types.INTEGER);
			}
			if(lernenderidnation != 0 && lernenderidnation != -1) {
			preparedStatement.setInt(59, lernenderidnation);
			} else	{
			preparedStatement.setNull(59, java.sql.Types.INTEGER);
		}
			// niederlassungct is always bound as an int, including 0, as are firmenidort,
			// profilct, vertragsexemplare and the four anteil fields.
			preparedStatement.setString(60, lernenderahv);
			preparedStatement.setInt(61, niederlassungct);
			preparedStatement.setString(62, elternteileinsnachname);
			preparedStatement.setString(63, elternteileinsvorname);
			preparedStatement.setString(64, elternteileinsstrasse);
			// elternteileinsidort and elternteilzweiidort follow the 0-or-minus-one-to-NULL rule.
			// Their Integer fields are unboxed by these comparisons.
			if(elternteileinsidort != 0 && elternteileinsidort != -1) {
			preparedStatement.setInt(65, elternteileinsidort);
			}	else {
				preparedStatement.setNull(65, java.sql.Types.INTEGER);
			}			preparedStatement.setBoolean(66, elternteileinsgeschlecht);
			preparedStatement.setString(67, elternteileinstelefon);
			preparedStatement.setString(68, elternteilzweinachname);
			preparedStatement.setString(69, elternteilzweivorname);
			preparedStatement.setString(70, elternteilzweistrasse);
			if(elternteilzweiidort != 0 && elternteilzweiidort != -1) {
			preparedStatement.setInt(71, elternteilzweiidort);
			}	else {
				preparedStatement.setNull(71, java.sql.Types.INTEGER);
			}
			preparedStatement.setBoolean(72, elternteilzweigeschlecht);
			preparedStatement.setString(73, elternteilzweitelefon);
			// idlehrberuf and idfachrichtung follow the same rule. These are the keys the list
			// queries LEFT JOIN on, so a contract saved with 0 here later lists with a null
			// lehrberuf or fachrichtung name.
			if(idlehrberuf != 0 && idlehrberuf != -1) {
			preparedStatement.setInt(74, idlehrberuf);
			}	else {
				preparedStatement.setNull(74, java.sql.Types.INTEGER);
			}
			if(idfachrichtung != 0 && idfachrichtung != -1) {
			preparedStatement.setInt(75, idfachrichtung);
			}	else {
				preparedStatement.setNull(75, java.sql.Types.INTEGER);
			}
			preparedStatement.setInt(76, profilct);
			preparedStatement.setString(77, bildungsdauervon);
			preparedStatement.setString(78, bildungsdauerbis);
			preparedStatement.setString(79, berufsbildnernachname);
			preparedStatement.setString(80, berufsbildnervorname);
			preparedStatement.setString(81, berufsbildnerberuf);
			preparedStatement.setString(82, berufsbildnergeburtstag);
			// beilagen is the last column of both statements, which is why the update text reaches
			// position 83 before its WHERE placeholder.
			preparedStatement.setString(83, beilagen);
			// Position 84 exists only in the update text, as the WHERE vertragid value. The insert
			// stops at beilagen.
			if(flag == PREPARE_UPDATE_FLAG) {
				preparedStatement.setString(84, getID());
			}


		return preparedStatement;
	}else{
		// Reached for every flag other than the two prepared ones. The message says an invalid
		// flag was set for getPreparedStatement, and executePrepareStatements lets the exception
		// propagate.
		throw new Exception("Es wurde ein ungültiges Flag zum Ausführen der getPreparedStatement()-Methode gesetzt.");
	}
}
	
	/**
	 * Liest die Vertragsdaten aus dem ResultSet aus
	 * @throws DaldaDexException 
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Earlier results are cleared first, so an object reused for several reads does not mix
		// rows from an older response with the new ones.
		getObjects().removeAllElements();
		try {
			// Every flag except the two list flags counts as a full-row read, so the result set
			// must contain every column read below by name. A missing column makes getString or
			// getInt throw SQLException, which the outer catch only logs.
			if( getFlag() != GET_ALL_CONTRACT && getFlag() != GET_ALL_CONTRACT_FILTERED) {
			// Records whether the loop saw any row. With none, the id is set to null afterwards,
			// so callers can tell that nothing matched.
			boolean dataNotFound = true;
			while (rs.next()) {
				String vertragid = rs.getString("vertragid");
				int vertragIdcompany = rs.getInt("idcompany");
				// getInt returns 0 for SQL NULL, so a NULL idfiliale comes back as 0 and this
				// Integer is never null. The same holds for the other reads: getDouble gives 0.0
				// and getBoolean gives false for NULL columns.
				Integer vertragIdfiliale = rs.getInt("idfiliale");
				int vertragIdperson = rs.getInt("idperson");
				int vertragAnzahlfachleute = rs.getInt("anzahlfachleute");
				int vertragStellenprozent = rs.getInt("stellenprozent");
				int vertragProbezeitlaenge = rs.getInt("probezeitlaenge");
				String vertragAusbildungsort = rs.getString("ausbildungsort");
				boolean vertragBerufsmaturitaet = rs.getBoolean("berufsmaturitaet");
				boolean vertragVerbund = rs.getBoolean("verbund");
				String vertragBerufsfachschule = rs.getString("berufsfachschule");
				String vertragUnterrichtsprachect = rs.getString("unterrichtsprachect");
				boolean vertragReisespesen = rs.getBoolean("reisespesen");
				boolean vertragVerpflegung = rs.getBoolean("verpflegung");
				boolean vertragUnterkunft = rs.getBoolean("unterkunft");
				boolean vertragSchulmaterial = rs.getBoolean("schulmaterial");
				String vertragBesondereregelungenschule = rs.getString("besondereregelungenschule");
				Double vertragLohnbildungsjahreins = rs.getDouble("lohnbildungsjahreins");
				int vertragAuszahlungctjahreins = rs.getInt("auszahlungctjahreins");
				Double vertragLohnbildungsjahrzwei = rs.getDouble("lohnbildungsjahrzwei");
				int vertragAuszahlungctjahrzwei = rs.getInt("auszahlungctjahrzwei");
				Double vertragLohnbildungsjahrdrei = rs.getDouble("lohnbildungsjahrdrei");
				int vertragAuszahlungctjahrdrei = rs.getInt("auszahlungctjahrdrei");
				Double vertragLohnbildungsjahrvier = rs.getDouble("lohnbildungsjahrvier");
				int vertragAuszahlungctjahrvier = rs.getInt("auszahlungctjahrvier");
				String vertragZulageferien = rs.getString("zulageferien");
				boolean vertragDreizehntermonatslohn = rs.getBoolean("dreizehntermonatslohn");
				Double vertragStundenprowoche = rs.getDouble("stundenprowoche");
				Double vertragArbeitstageprowoche = rs.getDouble("arbeitstageprowoche");
				String vertragBesondereregelungenarbeitszeit = rs.getString("besondereregelungenarbeitszeit");
				Double vertragFerienimjahreins = rs.getDouble("ferienimjahreins");
				Double vertragFerienimjahrzwei = rs.getDouble("ferienimjahrzwei");
				Double vertragFerienimjahrdrei = rs.getDouble("ferienimjahrdrei");
				Double vertragFerienimjahrvier = rs.getDouble("ferienimjahrvier");
				String vertragBerufsnotwendigebeschaffung = rs.getString("berufsnotwendigebeschaffung");
				boolean vertragBeschaffungskosten = rs.getBoolean("beschaffungskosten");
				boolean vertragBerufskleiderreinigung = rs.getBoolean("berufskleiderreinigung");
				int vertragAnteilbetriebnbu = rs.getInt("anteilbetriebnbu");
				int vertragAnteillernendernbu = rs.getInt("anteillernendernbu");
				int vertragAnteilbetriebktg = rs.getInt("anteilbetriebktg");
				int vertragAnteillernenderktg = rs.getInt("anteillernenderktg");
				boolean vertragKrankentaggeld = rs.getBoolean("krankentaggeld");
				int vertragVertragsexemplare = rs.getInt("vertragsexemplare");
				String vertragFirmenname = rs.getString("firmenname");
				String vertragFirmenstrasse = rs.getString("firmenstrasse");
				int vertragFirmenidort = rs.getInt("firmenidort");
				String vertragFirmentelefonnr = rs.getString("firmentelefonnr");
				String vertragFirmenmail = rs.getString("firmenmail");
				String vertragLernendernachname = rs.getString("lernendernachname");
				String vertragLernendervorname = rs.getString("lernendervorname");
				String vertragLernendergeburtstag = rs.getString("lernendergeburtstag");
				String vertragLernenderstrasse = rs.getString("lernenderstrasse");
				int vertragLernenderidort = rs.getInt("lernenderidort");
				int vertragLernenderidlanguage = rs.getInt("lernenderidlanguage");
				boolean vertragLernendergeschlecht = rs.getBoolean("lernendergeschlecht");
				String vertragLernendertelefon = rs.getString("lernendertelefon");
				String vertragLernendermobile = rs.getString("lernendermobile");
				String vertragLernendermail = rs.getString("lernendermail");
				int vertragLernenderidheimatort = rs.getInt("lernenderidheimatort");
				int vertragLernenderidnation = rs.getInt("lernenderidnation");
				String vertragLernenderahv = rs.getString("lernenderahv");
				int vertragNiederlassungct = rs.getInt("niederlassungct");
				String vertragElternteileinsnachname = rs.getString("elternteileinsnachname");
				String vertragElternteileinsvorname = rs.getString("elternteileinsvorname");
				String vertragElternteileinsstrasse = rs.getString("elternteileinsstrasse");
				int vertragElternteileinsidort = rs.getInt("elternteileinsidort");
				boolean vertragElternteileinsgeschlecht = rs.getBoolean("elternteileinsgeschlecht");
				String vertragElternteileinstelefon = rs.getString("elternteileinstelefon");
				String vertragElternteilzweinachname = rs.getString("elternteilzweinachname");
				String vertragElternteilzweivorname = rs.getString("elternteilzweivorname");
				String vertragElternteilzweistrasse = rs.getString("elternteilzweistrasse");
				int vertragElternteilzweiidort = rs.getInt("elternteilzweiidort");
				boolean vertragElternteilzweigeschlecht = rs.getBoolean("elternteilzweigeschlecht");
				String vertragElternteilzweitelefon = rs.getString("elternteilzweitelefon");
				int vertragIdlehrberuf = rs.getInt("idlehrberuf");
				int vertragIdfachrichtung = rs.getInt("idfachrichtung");
				int vertragProfilct = rs.getInt("profilct");
				String vertragBildungsdauervon = rs.getString("bildungsdauervon");
				String vertragBildungsdauerbis = rs.getString("bildungsdauerbis");
				String vertragBerufsbildnernachname = rs.getString("berufsbildnernachname");
				String vertragBerufsbildnervorname = rs.getString("berufsbildnervorname");
				String vertragBerufsbildnerberuf = rs.getString("berufsbildnerberuf");
				String vertragBerufsbildnergeburtstag = rs.getString("berufsbildnergeburtstag");
				String vertragBeilagen = rs.getString("beilagen");
				String vertragLastchange = rs.getString("lastchange");
				boolean vertragDeleted = rs.getBoolean("deleted");
				try{
				// The values are passed in the constructor's parameter order, which has to match
				// the declaration exactly. Many neighbouring parameters share a type, so swapping
				// two String or int arguments still compiles but stores values in the wrong
				// fields.
				vecXSOS.add(new Vertrag(vertragid, 	vertragIdcompany, vertragIdfiliale.intValue(), vertragIdperson, vertragAnzahlfachleute, vertragStellenprozent, 
							vertragProbezeitlaenge, vertragAusbildungsort, vertragBerufsmaturitaet, vertragVerbund, vertragBerufsfachschule, vertragUnterrichtsprachect, vertragReisespesen,
							vertragVerpflegung, vertragUnterkunft, vertragSchulmaterial, vertragBesondereregelungenschule, vertragLohnbildungsjahreins.doubleValue(), vertragAuszahlungctjahreins, vertragLohnbildungsjahrzwei.doubleValue(),
							vertragAuszahlungctjahrzwei, vertragLohnbildungsjahrdrei.doubleValue(), vertragAuszahlungctjahrdrei, vertragLohnbildungsjahrvier.doubleValue(), vertragAuszahlungctjahrvier, vertragZulageferien, vertragDreizehntermonatslohn,
							vertragStundenprowoche.doubleValue(), vertragArbeitstageprowoche.doubleValue(), vertragBesondereregelungenarbeitszeit, vertragFerienimjahreins.doubleValue(), vertragFerienimjahrzwei.doubleValue(),
							vertragFerienimjahrdrei.doubleValue(), vertragFerienimjahrvier.doubleValue(), vertragBerufsnotwendigebeschaffung, vertragBeschaffungskosten, vertragBerufskleiderreinigung, vertragAnteilbetriebnbu,
							vertragAnteillernendernbu, vertragAnteilbetriebktg, vertragAnteillernenderktg, vertragKrankentaggeld, vertragVertragsexemplare, vertragFirmenname, vertragFirmenstrasse, vertragFirmenidort, vertragFirmentelefonnr,							vertragFirmenmail,
							vertragLernendernachname, vertragLernendervorname, vertragLernendergeburtstag, vertragLernenderstrasse, vertragLernenderidort, vertragLernenderidlanguage, vertragLernendergeschlecht, vertragLernendertelefon,	vertragLernendermobile, vertragLernendermail, vertragLernenderidheimatort, vertragLernenderidnation,
							vertragLernenderahv, vertragNiederlassungct, vertragElternteileinsnachname, vertragElternteileinsvorname, vertragElternteileinsstrasse, vertragElternteileinsidort, vertragElternteileinsgeschlecht, vertragElternteileinstelefon,
							vertragElternteilzweinachname, vertragElternteilzweivorname, vertragElternteilzweistrasse, vertragElternteilzweiidort, vertragElternteilzweigeschlecht, vertragElternteilzweitelefon, vertragIdlehrberuf, vertragIdfachrichtung,
							vertragProfilct, vertragBildungsdauervon, vertragBildungsdauerbis, vertragBerufsbildnernachname, vertragBerufsbildnervorname, vertragBerufsbildnerberuf, vertragBerufsbildnergeburtstag, vertragBeilagen, vertragLastchange, vertragDeleted));
				}	catch(NumberFormatException nfe){
					// A NumberFormatException while building the object is printed, and that row
					// is left out of vecXSOS. dataNotFound is still cleared below, so the id is
					// not reset to null even if every row failed this way.
					nfe.printStackTrace();
				}
				dataNotFound = false;
			}
			if(dataNotFound){
				super.setID(null);
			}
		} else {
			// Reads only the eight columns the list queries select and builds one lightweight
			// Vertrag per row. All other fields of each element keep the no-arg defaults.
			boolean dataNotFound = true;
			while (rs.next()) {
				String vertragid = rs.getString("vertragid");
				String vertragLernendernachname = rs.getString("lernendernachname");
				String vertragLernendervorname = rs.getString("lernendervorname");
				String vertragBildungsdauervon = rs.getString("bildungsdauervon");
				// The joined ids and names are read with their table-qualified labels and passed
				// on as strings. A contract with no matching fachrichtung or lehrberuf row gets a
				// null name from the LEFT JOIN.
				String vertragFachrichtungId = rs.getString("vertrag.idfachrichtung");
				String vertragLehrberufId = rs.getString("vertrag.idlehrberuf");
				String vertragFachrichtung = rs.getString("fachrichtung.name");
				String vertragLehrberuf = rs.getString("lehrberuf.name");
				
				// Each element comes from the no-arg constructor, so its filter is 0, its numeric
				// fields are 0 and only the values set below carry data.
				Vertrag vertrag = new Vertrag();
				vertrag.setID(vertragid);
				vertrag.setLernendernachname(vertragLernendernachname);
				vertrag.setLernendervorname(vertragLernendervorname);
				vertrag.setBildungsdauervon(vertragBildungsdauervon);
				// A fresh Fachrichtung and Lehrberuf are created for every row and attached, so no
				// two list elements share these objects. The element's own idfachrichtung and
				// idlehrberuf fields stay 0; the ids live only in the attached objects.
				Fachrichtung fachrichtung = new Fachrichtung();
				fachrichtung.setID(vertragFachrichtungId);
				fachrichtung.setName(vertragFachrichtung);
				Lehrberuf lehrberuf = new Lehrberuf();
				lehrberuf.setID(vertragLehrberufId);
				lehrberuf.setName(vertragLehrberuf);
				vertrag.setFachrichtung(fachrichtung);
				vertrag.setLehrberuf(lehrberuf);
				vecXSOS.add(vertrag);
				dataNotFound = false;
			}
			// No rows sets the id to null, exactly as in the full-row branch.
			if(dataNotFound){
				super.setID(null);
			}
			
			
			// With exactly one row, its values move into this object and vecXSOS is set to null,
			// which also keeps the full-row copy block after this branch from running. With two or
			// more rows, the list stays and this object's fields are left unchanged.
			if(vecXSOS.size() == 1){
				Vertrag tempVertrag = vecXSOS.get(0);
				id = tempVertrag.getID();
				lernendervorname = tempVertrag.getLernendervorname();
				lernendernachname = tempVertrag.getLernendernachname();
				bildungsdauervon = tempVertrag.getBildungsdauervon();
				fachrichtung = tempVertrag.getFachrichtung();
				lehrberuf = tempVertrag.getLehrberuf();
				vecXSOS = null;
			}		
	 }
			
			// Only a full-row read with exactly one row reaches the copy below. The list branch
			// has either set vecXSOS to null or left it with zero or several elements, and the
			// size test skips both cases.
			if(vecXSOS != null){
				if(vecXSOS.size() == 1){
					Vertrag tempVertrag = vecXSOS.get(0);
					id = tempVertrag.getID();
					idcompany = tempVertrag.getIdcompany();
					// getIdfiliale unboxes the element's Integer, which its constructor filled
					// from an int, and the result is boxed again into this field.
					idfiliale = tempVertrag.getIdfiliale();
					idperson = tempVertrag.getIdperson();
					anzahlfachleute = tempVertrag.getAnzahlfachleute();
					stellenprozent = tempVertrag.getStellenprozent();
					probezeitlaenge = tempVertrag.getProbezeitlaenge();
					ausbildungsort = tempVertrag.getAusbildungsort();
					berufsmaturitaet = tempVertrag.getBerufsmaturitaet();
					verbund = tempVertrag.getVerbund();
					berufsfachschule = tempVertrag.getBerufsfachschule();
					unterrichtsprachect = tempVertrag.getUnterrichtsprachect();
					reisespesen = tempVertrag.getReisespesen();
					verpflegung = tempVertrag.getVerpflegung();
					unterkunft = tempVertrag.getUnterkunft();
					schulmaterial = tempVertrag.getSchulmaterial();
					besondereregelungenschule = tempVertrag.getBesondereregelungenschule();
					lohnbildungsjahreins = tempVertrag.getLohnbildungsjahreins();
					auszahlungctjahreins = tempVertrag.getAuszahlungctjahreins();
					lohnbildungsjahrzwei = tempVertrag.getLohnbildungsjahrzwei();
					auszahlungctjahrzwei = tempVertrag.getAuszahlungctjahrzwei();
					lohnbildungsjahrdrei = tempVertrag.getLohnbildungsjahrdrei();
					auszahlungctjahrdrei = tempVertrag.getAuszahlungctjahrdrei();
					lohnbildungsjahrvier = tempVertrag.getLohnbildungsjahrvier();
					auszahlungctjahrvier = tempVertrag.getAuszahlungctjahrvier();
					zulageferien = tempVertrag.getZulageferien();
					dreizehntermonatslohn = tempVertrag.getDreizehntermonatslohn();
					stundenprowoche = tempVertrag.getStundenprowoche();
					arbeitstageprowoche = tempVertrag.getArbeitstageprowoche();
					besondereregelungenarbeitszeit = tempVertrag.getBesondereregelungenarbeitszeit();
					ferienimjahreins = tempVertrag.getFerienimjahreins();
					ferienimjahrzwei = tempVertrag.getFerienimjahrzwei();
					ferienimjahrdrei = tempVertrag.getFerienimjahrdrei();
					ferienimjahrvier = tempVertrag.getFerienimjahrvier();
					berufsnotwendigebeschaffung = tempVertrag.getBerufsnotwendigebeschaffung();
					beschaffungskosten = tempVertrag.getBeschaffungskosten();
					berufskleiderreinigung = tempVertrag.getBerufskleiderreinigung();
					anteilbetriebnbu = tempVertrag.getAnteilbetriebnbu();
					anteillernendernbu = tempVertrag.getAnteillernendernbu();
					anteilbetriebktg = tempVertrag.getAnteilbetriebktg();
					anteillernenderktg = tempVertrag.getAnteillernenderktg();
					krankentaggeld = tempVertrag.getKrankentaggeld();
					vertragsexemplare = tempVertrag.getVertragsexemplare();
					firmenname = tempVertrag.getFirmenname();
					firmenstrasse = tempVertrag.getFirmenstrasse();
					firmenidort = tempVertrag.getFirmenidort();
					firmentelefonnr = tempVertrag.getFirmentelefonnr();
					firmenmail = tempVertrag.getFirmenmail();
					lernendernachname = tempVertrag.getLernendernachname();
					lernendervorname = tempVertrag.getLernendervorname();
					lernendergeburtstag = tempVertrag.getLernendergeburtstag();
					lernenderstrasse = tempVertrag.getLernenderstrasse();
					lernenderidort = tempVertrag.getLernenderidort();
					lernenderidlanguage = tempVertrag.getLernenderidlanguage();
					lernendergeschlecht = tempVertrag.getLernendergeschlecht();
					lernendertelefon = tempVertrag.getLernendertelefon();
					lernendermobile = tempVertrag.getLernendermobile();
					lernendermail = tempVertrag.getLernendermail();
					lernenderidheimatort = tempVertrag.getLernenderidheimatort();
					lernenderidnation = tempVertrag.getLernenderidnation();
					lernenderahv = tempVertrag.getLernenderahv();
					niederlassungct = tempVertrag.getNiederlassungct();
					elternteileinsnachname = tempVertrag.getElternteileinsnachname();
					elternteileinsvorname = tempVertrag.getElternteileinsvorname();
					elternteileinsstrasse = tempVertrag.getElternteileinsstrasse();
					elternteileinsidort = tempVertrag.getElternteileinsidort();
					elternteileinsgeschlecht = tempVertrag.getElternteileinsgeschlecht();
					elternteileinstelefon = tempVertrag.getElternteileinstelefon();
					elternteilzweinachname = tempVertrag.getElternteilzweinachname();
					elternteilzweivorname = tempVertrag.getElternteilzweivorname();
					elternteilzweistrasse = tempVertrag.getElternteilzweistrasse();
					elternteilzweiidort = tempVertrag.getElternteilzweiidort();
					elternteilzweigeschlecht = tempVertrag.getElternteilzweigeschlecht();
					elternteilzweitelefon = tempVertrag.getElternteilzweitelefon();
					idlehrberuf = tempVertrag.getIdlehrberuf();
					// The reference is copied from an element built by the full constructor, which
					// never sets lehrberuf, so it is null after a full-row read. idlehrberuf above
					// carries the actual key.
					this.lehrberuf = tempVertrag.getLehrberuf();
					idfachrichtung = tempVertrag.getIdfachrichtung();
					profilct = tempVertrag.getProfilct();
					bildungsdauervon = tempVertrag.getBildungsdauervon();
					bildungsdauerbis = tempVertrag.getBildungsdauerbis();
					berufsbildnernachname = tempVertrag.getBerufsbildnernachname();
					berufsbildnervorname = tempVertrag.getBerufsbildnervorname();
					berufsbildnerberuf = tempVertrag.getBerufsbildnerberuf();
					berufsbildnergeburtstag = tempVertrag.getBerufsbildnergeburtstag();
					beilagen = tempVertrag.getBeilagen();
					lastchange = tempVertrag.getLastchange();
					deleted = tempVertrag.getDeleted();
					// After a single-row read, the data is available through this object's getters
					// instead of as a one-element list.
					vecXSOS = null;
				}
			}
		}	catch (Exception exc) {
			// Any exception in either branch, including SQLException from rs.next or a missing
			// column, is logged at ERROR with this class and not rethrown. The caller returns
			// normally and may find a partly filled list or fields from an earlier state.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Exception ist aufgetreten in der Methode Vertrag.setResponse()", exc);
			
		}
	}				
					
	/**
	 * Doubles every backslash and every single quote, so the result can be placed between single
	 * quotes in the string statements of setFlag. Null returns null, which the callers then
	 * concatenate as the text null inside the quotes.
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are replaced first, and the quote replacement adds no backslashes, so each
		// input character is doubled at most once. For example, the 5-character input x'y\z
		// becomes the 7-character x''y\\z.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Any XSOS argument is cast to Vertrag, so it has to be one. Two contracts are equal when
	 * their getID strings are equal, which needs a non-null id on this object. Arguments that are
	 * not XSOS fall back to the superclass equals.
	 */
	@Override
	public boolean equals(Object obj){
		if(obj instanceof XSOS){
			return this.getID().equals(((Vertrag)obj).getID());
		}else{
			return super.equals(obj);
		}
	}
	/**
	 * Each getXAttributeSize method is static and returns a fixed number for its attribute,
	 * independent of any instance or stored value.
	 */
	public static int getIdcompanyAttributeSize(){
		return 11;
	}

	/**
	 * @return the idcompany
	 */
	public int getIdcompany() {
		return idcompany;	
	}

	/**
	 * @param idcompany the idcompany to set
	 */
	public void setIdcompany(int idcompany) {
		// The raw value may be 0 or -1. setFlag writes it as that number, while
		// getPreparedStatement binds NULL for both, so the two write paths store different values
		// for the same field.
		this.idcompany = idcompany;
	}
	public static int getIdfilialeAttributeSize(){
		return 11;
	}

	/**
	 * @return the idfiliale
	 */
	public int getIdfiliale() {
		// Returns the Integer unboxed, so it throws NullPointerException if setIdfiliale was given
		// null.
		return idfiliale;
	}

	/**
	 * @param idfiliale the idfiliale to set
	 */
	public void setIdfiliale(Integer idfiliale) {
		// Accepts null, unlike the other id setters. After a null, getIdfiliale and
		// getPreparedStatement throw when they unbox it. setFlag instead writes the bare word
		// null, which SQL reads as NULL, and toString prints null.
		this.idfiliale = idfiliale;
	}
	public static int getIdpersonAttributeSize(){
		return 11;
	}

	/**
	 * @return the idperson
	 */
	public int getIdperson() {
		return idperson;
	}

	/**
	 * @param idperson the idperson to set
	 */
	public void setIdperson(int idperson) {
		// -1 is the only value getPreparedStatement turns into NULL. 0 is written as 0 by both the
		// string and the prepared statements.
		this.idperson = idperson;
	}
	public static int getAnzahlfachleuteAttributeSize(){
		return 11;
	}

	/**
	 * @return the anzahlfachleute
	 */
	public int getAnzahlfachleute() {
		return anzahlfachleute;
	}

	/**
	 * @param anzahlfachleute the anzahlfachleute to set
	 */
	public void setAnzahlfachleute(int anzahlfachleute) {
		this.anzahlfachleute = anzahlfachleute;
	}
	public static int getStellenprozentAttributeSize(){
		return 11;
	}

	/**
	 * @return the stellenprozent
	 */
	public int getStellenprozent() {
		return stellenprozent;
	}

	/**
	 * @param stellenprozent the stellenprozent to set
	 */
	public void setStellenprozent(int stellenprozent) {
		this.stellenprozent = stellenprozent;
	}
	public static int getProbezeitlaengeAttributeSize(){
		return 1;
	}

	/**
	 * @return the probezeitlaenge
	 */
	public int getProbezeitlaenge() {
		return probezeitlaenge;
	}

	/**
	 * @param probezeitlaenge the probezeitlaenge to set
	 */
	public void setProbezeitlaenge(int probezeitlaenge) {
		// setFlag writes this value in quotes, for example '3', while the prepared path binds the
		// bare int 3.
		this.probezeitlaenge = probezeitlaenge;
	}
	public static int getAusbildungsortAttributeSize(){
		return 45;
	}

	/**
	 * @return the ausbildungsort
	 */
	public String getAusbildungsort() {
		return ausbildungsort;
	}

	/**
	 * @param ausbildungsort the ausbildungsort to set
	 */
	public void setAusbildungsort(String ausbildungsort) {
		this.ausbildungsort = ausbildungsort;
	}
	public static int getBerufsmaturitaetAttributeSize(){
		return 1;
	}

	/**
	 * @return the berufsmaturitaet
	 */
	public boolean getBerufsmaturitaet() {
		return berufsmaturitaet;
	}

	/**
	 * @param berufsmaturitaet the berufsmaturitaet to set
	 */
	public void setBerufsmaturitaet(boolean berufsmaturitaet) {
		this.berufsmaturitaet = berufsmaturitaet;
	}
	public static int getVerbundAttributeSize(){
		return 1;
	}

	/**
	 * @return the verbund
	 */
	public boolean getVerbund() {
		return verbund;
	}

	/**
	 * @param verbund the verbund to set
	 */
	public void setVerbund(boolean verbund) {
		this.verbund = verbund;
	}
	public static int getBerufsfachschuleAttributeSize(){
		return 150;
	}

	/**
	 * @return the berufsfachschule
	 */
	public String getBerufsfachschule() {
		return berufsfachschule;
	}

	/**
	 * @param berufsfachschule the berufsfachschule to set
	 */
	public void setBerufsfachschule(String berufsfachschule) {
		this.berufsfachschule = berufsfachschule;
	}
	public static int getUnterrichtsprachectAttributeSize(){
		return 45;
	}

	/**
	 * @return the unterrichtsprachect
	 */
	public String getUnterrichtsprachect() {
		return unterrichtsprachect;
	}

	/**
	 * @param unterrichtsprachect the unterrichtsprachect to set
	 */
	public void setUnterrichtsprachect(String unterrichtsprachect) {
		this.unterrichtsprachect = unterrichtsprachect;
	}
	public static int getReisespesenAttributeSize(){
		return 1;
	}

	/**
	 * @return the reisespesen
	 */
	public boolean getReisespesen() {
		return reisespesen;
	}

	/**
	 * @param reisespesen the reisespesen to set
	 */
	public void setReisespesen(boolean reisespesen) {
		this.reisespesen = reisespesen;
	}
	public static int getVerpflegungAttributeSize(){
		return 1;
	}

	/**
	 * @return the verpflegung
	 */
	public boolean getVerpflegung() {
		return verpflegung;
	}

	/**
	 * @param verpflegung the verpflegung to set
	 */
	public void setVerpflegung(boolean verpflegung) {
		this.verpflegung = verpflegung;
	}
	public static int getUnterkunftAttributeSize(){
		return 1;
	}

	/**
	 * @return the unterkunft
	 */
	public boolean getUnterkunft() {
		return unterkunft;
	}

	/**
	 * @param unterkunft the unterkunft to set
	 */
	public void setUnterkunft(boolean unterkunft) {
		this.unterkunft = unterkunft;
	}
	public static int getSchulmaterialAttributeSize(){
		return 1;
	}

	/**
	 * @return the schulmaterial
	 */
	public boolean getSchulmaterial() {
		return schulmaterial;
	}

	/**
	 * @param schulmaterial the schulmaterial to set
	 */
	public void setSchulmaterial(boolean schulmaterial) {
		this.schulmaterial = schulmaterial;
	}
	public static int getBesondereregelungenschuleAttributeSize(){
		return 1000;
	}

	/**
	 * @return the besondereregelungenschule
	 */
	public String getBesondereregelungenschule() {
		return besondereregelungenschule;
	}

	/**
	 * @param besondereregelungenschule the besondereregelungenschule to set
	 */
	public void setBesondereregelungenschule(String besondereregelungenschule) {
		this.besondereregelungenschule = besondereregelungenschule;
	}
	public static int getLohnbildungsjahreinsAttributeSize(){
		return 22;
	}

	/**
	 * @return the lohnbildungsjahreins
	 */
	public double getLohnbildungsjahreins() {
		// Returns the Double field as a double, so the field must be non-null; the setter takes a
		// Double and can store null. The same pairing holds for the other Lohnbildungsjahr,
		// Stundenprowoche, Arbeitstageprowoche and Ferienimjahr accessors.
		return lohnbildungsjahreins;
	}

	/**
	 * @param lohnbildungsjahreins the lohnbildungsjahreins to set
	 */
	public void setLohnbildungsjahreins(Double lohnbildungsjahreins) {
		// A null passed here reaches setFlag as the bare word null, which SQL reads as NULL. It
		// throws NullPointerException in getPreparedStatement when setDouble unboxes it.
		this.lohnbildungsjahreins = lohnbildungsjahreins;
	}
	public static int getAuszahlungctjahreinsAttributeSize(){
		return 4;
	}

	/**
	 * @return the auszahlungctjahreins
	 */
	public int getAuszahlungctjahreins() {
		return auszahlungctjahreins;
	}

	/**
	 * @param auszahlungctjahreins the auszahlungctjahreins to set
	 */
	public void setAuszahlungctjahreins(int auszahlungctjahreins) {
		this.auszahlungctjahreins = auszahlungctjahreins;
	}
	public static int getLohnbildungsjahrzweiAttributeSize(){
		return 22;
	}

	/**
	 * @return the lohnbildungsjahrzwei
	 */
	public double getLohnbildungsjahrzwei() {
		return lohnbildungsjahrzwei;
	}

	/**
	 * @param lohnbildungsjahrzwei the lohnbildungsjahrzwei to set
	 */
	public void setLohnbildungsjahrzwei(Double lohnbildungsjahrzwei) {
		this.lohnbildungsjahrzwei = lohnbildungsjahrzwei;
	}
	public static int getAuszahlungctjahrzweiAttributeSize(){
		return 4;
	}

	/**
	 * @return the auszahlungctjahrzwei
	 */
	public int getAuszahlungctjahrzwei() {
		return auszahlungctjahrzwei;
	}

	/**
	 * @param auszahlungctjahrzwei the auszahlungctjahrzwei to set
	 */
	public void setAuszahlungctjahrzwei(int auszahlungctjahrzwei) {
		this.auszahlungctjahrzwei = auszahlungctjahrzwei;
	}
	public static int getLohnbildungsjahrdreiAttributeSize(){
		return 22;
	}

	/**
	 * @return the lohnbildungsjahrdrei
	 */
	public double getLohnbildungsjahrdrei() {
		return lohnbildungsjahrdrei;
	}

	/**
	 * @param lohnbildungsjahrdrei the lohnbildungsjahrdrei to set
	 */
	public void setLohnbildungsjahrdrei(Double lohnbildungsjahrdrei) {
		this.lohnbildungsjahrdrei = lohnbildungsjahrdrei;
	}
	public static int getAuszahlungctjahrdreiAttributeSize(){
		return 4;
	}

	/**
	 * @return the auszahlungctjahrdrei
	 */
	public int getAuszahlungctjahrdrei() {
		return auszahlungctjahrdrei;
	}

	/**
	 * @param auszahlungctjahrdrei the auszahlungctjahrdrei to set
	 */
	public void setAuszahlungctjahrdrei(int auszahlungctjahrdrei) {
		this.auszahlungctjahrdrei = auszahlungctjahrdrei;
	}
	public static int getLohnbildungsjahrvierAttributeSize(){
		return 22;
	}

	/**
	 * @return the lohnbildungsjahrvier
	 */
	public double getLohnbildungsjahrvier() {
		return lohnbildungsjahrvier;
	}

	/**
	 * @param lohnbildungsjahrvier the lohnbildungsjahrvier to set
	 */
	public void setLohnbildungsjahrvier(Double lohnbildungsjahrvier) {
		this.lohnbildungsjahrvier = lohnbildungsjahrvier;
	}
	public static int getAuszahlungctjahrvierAttributeSize(){
		return 4;
	}

	/**
	 * @return the auszahlungctjahrvier
	 */
	public int getAuszahlungctjahrvier() {
		return auszahlungctjahrvier;
	}

	/**
	 * @param auszahlungctjahrvier the auszahlungctjahrvier to set
	 */
	public void setAuszahlungctjahrvier(int auszahlungctjahrvier) {
		this.auszahlungctjahrvier = auszahlungctjahrvier;
	}
	public static int getZulageferienAttributeSize(){
		return 250;
	}

	/**
	 * @return the zulageferien
	 */
	public String getZulageferien() {
		return zulageferien;
	}

	/**
	 * @param zulageferien the zulageferien to set
	 */
	public void setZulageferien(String zulageferien) {
		this.zulageferien = zulageferien;
	}
	public static int getDreizehntermonatslohnAttributeSize(){
		return 1;
	}

	/**
	 * @return the dreizehntermonatslohn
	 */
	public boolean getDreizehntermonatslohn() {
		return dreizehntermonatslohn;
	}

	/**
	 * @param dreizehntermonatslohn the dreizehntermonatslohn to set
	 */
	public void setDreizehntermonatslohn(boolean dreizehntermonatslohn) {
		this.dreizehntermonatslohn = dreizehntermonatslohn;
	}
	public static int getStundenprowocheAttributeSize(){
		return 22;
	}

	/**
	 * @return the stundenprowoche
	 */
	public double getStundenprowoche() {
		return stundenprowoche;
	}

	/**
	 * @param stundenprowoche the stundenprowoche to set
	 */
	public void setStundenprowoche(Double stundenprowoche) {
		this.stundenprowoche = stundenprowoche;
	}
	public static int getArbeitstageprowocheAttributeSize(){
		return 22;
	}

	/**
	 * @return the arbeitstageprowoche
	 */
	public double getArbeitstageprowoche() {
		return arbeitstageprowoche;
	}

	/**
	 * @param arbeitstageprowoche the arbeitstageprowoche to set
	 */
	public void setArbeitstageprowoche(Double arbeitstageprowoche) {
		this.arbeitstageprowoche = arbeitstageprowoche;
	}
	public static int getBesondereregelungenarbeitszeitAttributeSize(){
		return 1000;
	}

	/**
	 * @return the besondereregelungenarbeitszeit
	 */
	public String getBesondereregelungenarbeitszeit() {
		return besondereregelungenarbeitszeit;
	}

	/**
	 * @param besondereregelungenarbeitszeit the besondereregelungenarbeitszeit to set
	 */
	public void setBesondereregelungenarbeitszeit(
			String besondereregelungenarbeitszeit) {
		this.besondereregelungenarbeitszeit = besondereregelungenarbeitszeit;
	}
	public static int getFerienimjahreinsAttributeSize(){
		return 22;
	}

	/**
	 * @return the ferienimjahreins
	 */
	public double getFerienimjahreins() {
		return ferienimjahreins;
	}

	/**
	 * @param ferienimjahreins the ferienimjahreins to set
	 */
	public void setFerienimjahreins(Double ferienimjahreins) {
		this.ferienimjahreins = ferienimjahreins;
	}
	public static int getFerienimjahrzweiAttributeSize(){
		return 22;
	}

	/**
	 * @return the ferienimjahrzwei
	 */
	public double getFerienimjahrzwei() {
		return ferienimjahrzwei;
	}

	/**
	 * @param ferienimjahrzwei the ferienimjahrzwei to set
	 */
	public void setFerienimjahrzwei(Double ferienimjahrzwei) {
		this.ferienimjahrzwei = ferienimjahrzwei;
	}
	public static int getFerienimjahrdreiAttributeSize(){
		return 22;
	}

	/**
	 * @return the ferienimjahrdrei
	 */
	public double getFerienimjahrdrei() {
		return ferienimjahrdrei;
	}

	/**
	 * @param ferienimjahrdrei the ferienimjahrdrei to set
	 */
	public void setFerienimjahrdrei(Double ferienimjahrdrei) {
		this.ferienimjahrdrei = ferienimjahrdrei;
	}
	public static int getFerienimjahrvierAttributeSize(){
		return 22;
	}

	/**
	 * @return the ferienimjahrvier
	 */
	public double getFerienimjahrvier() {
		return ferienimjahrvier;
	}

	/**
	 * @param ferienimjahrvier the ferienimjahrvier to set
	 */
	public void setFerienimjahrvier(Double ferienimjahrvier) {
		this.ferienimjahrvier = ferienimjahrvier;
	}
	public static int getBerufsnotwendigebeschaffungAttributeSize(){
		return 100;
	}

	/**
	 * @return the berufsnotwendigebeschaffung
	 */
	public String getBerufsnotwendigebeschaffung() {
		return berufsnotwendigebeschaffung;
	}

	/**
	 * @param berufsnotwendigebeschaffung the berufsnotwendigebeschaffung to set
	 */
	public void setBerufsnotwendigebeschaffung(
			String berufsnotwendigebeschaffung) {
		this.berufsnotwendigebeschaffung = berufsnotwendigebeschaffung;
	}
	public static int getBeschaffungskostenAttributeSize(){
		return 1;
	}

	/**
	 * @return the beschaffungskosten
	 */
	public boolean getBeschaffungskosten() {
		return beschaffungskosten;
	}

	/**
	 * @param beschaffungskosten the beschaffungskosten to set
	 */
	public void setBeschaffungskosten(boolean beschaffungskosten) {
		this.beschaffungskosten = beschaffungskosten;
	}
	public static int getBerufskleiderreinigungAttributeSize(){
		return 1;
	}

	/**
	 * @return the berufskleiderreinigung
	 */
	public boolean getBerufskleiderreinigung() {
		return berufskleiderreinigung;
	}

	/**
	 * @param berufskleiderreinigung the berufskleiderreinigung to set
	 */
	public void setBerufskleiderreinigung(boolean berufskleiderreinigung) {
		this.berufskleiderreinigung = berufskleiderreinigung;
	}
	public static int getAnteilbetriebnbuAttributeSize(){
		return 22;
	}

	/**
	 * @return the anteilbetriebnbu
	 */
	public int getAnteilbetriebnbu() {
		return anteilbetriebnbu;
	}

	/**
	 * @param anteilbetriebnbu the anteilbetriebnbu to set
	 */
	public void setAnteilbetriebnbu(int anteilbetriebnbu) {
		this.anteilbetriebnbu = anteilbetriebnbu;
	}
	public static int getAnteillernendernbuAttributeSize(){
		return 22;
	}

	/**
	 * @return the anteillernendernbu
	 */
	public int getAnteillernendernbu() {
		return anteillernendernbu;
	}

	/**
	 * @param anteillernendernbu the anteillernendernbu to set
	 */
	public void setAnteillernendernbu(int anteillernendernbu) {
		this.anteillernendernbu = anteillernendernbu;
	}
	public static int getAnteilbetriebktgAttributeSize(){
		return 22;
	}

	/**
	 * @return the anteilbetriebktg
	 */
	public int getAnteilbetriebktg() {
		return anteilbetriebktg;
	}

	/**
	 * @param anteilbetriebktg the anteilbetriebktg to set
	 */
	public void setAnteilbetriebktg(int anteilbetriebktg) {
		this.anteilbetriebktg = anteilbetriebktg;
	}
	public static int getAnteillernenderktgAttributeSize(){
		return 22;
	}

	/**
	 * @return the anteillernenderktg
	 */
	public int getAnteillernenderktg() {
		return anteillernenderktg;
	}

	/**
	 * @param anteillernenderktg the anteillernenderktg to set
	 */
	public void setAnteillernenderktg(int anteillernenderktg) {
		this.anteillernenderktg = anteillernenderktg;
	}
	public static int getKrankentaggeldAttributeSize(){
		return 1;
	}

	/**
	 * @return the krankentaggeld
	 */
	public boolean getKrankentaggeld() {
		return krankentaggeld;
	}

	/**
	 * @param krankentaggeld the krankentaggeld to set
	 */
	public void setKrankentaggeld(boolean krankentaggeld) {
		this.krankentaggeld = krankentaggeld;
	}
	public static int getVertragsexemplareAttributeSize(){
		return 1;
	}

	/**
	 * @return the vertragsexemplare
	 */
	public int getVertragsexemplare() {
		return vertragsexemplare;
	}

	/**
	 * @param vertragsexemplare the vertragsexemplare to set
	 */
	public void setVertragsexemplare(int vertragsexemplare) {
		this.vertragsexemplare = vertragsexemplare;
	}
	public static int getFirmennameAttributeSize(){
		return 100;
	}

	/**
	 * @return the firmenname
	 */
	public String getFirmenname() {
		return firmenname;
	}

	/**
	 * @param firmenname the firmenname to set
	 */
	public void setFirmenname(String firmenname) {
		this.firmenname = firmenname;
	}
	public static int getFirmenstrasseAttributeSize(){
		return 100;
	}

	/**
	 * @return the firmenstrasse
	 */
	public String getFirmenstrasse() {
		return firmenstrasse;
	}

	/**
	 * @param firmenstrasse the firmenstrasse to set
	 */
	public void setFirmenstrasse(String firmenstrasse) {
		this.firmenstrasse = firmenstrasse;
	}
	public static int getFirmenidortAttributeSize(){
		return 11;
	}

	/**
	 * @return the firmenidort
	 */
	public int getFirmenidort() {
		return firmenidort;
	}

	/**
	 * @param firmenidort the firmenidort to set
	 */
	public void setFirmenidort(int firmenidort) {
		// Unlike the other place ids, this one is always bound with setInt, so 0 or -1 is stored
		// as given on both write paths.
		this.firmenidort = firmenidort;
	}
	public static int getFirmentelefonnrAttributeSize(){
		return 16;
	}

	/**
	 * @return the firmentelefonnr
	 */
	public String getFirmentelefonnr() {
		return firmentelefonnr;
	}

	/**
	 * @param firmentelefonnr the firmentelefonnr to set
	 */
	public void setFirmentelefonnr(String firmentelefonnr) {
		this.firmentelefonnr = firmentelefonnr;
	}
	public static int getFirmenmailAttributeSize(){
		return 50;
	}

	/**
	 * @return the firmenmail
	 */
	public String getFirmenmail() {
		return firmenmail;
	}

	/**
	 * @param firmenmail the firmenmail to set
	 */
	public void setFirmenmail(String firmenmail) {
		this.firmenmail = firmenmail;
	}
	public static int getLernendernachnameAttributeSize(){
		return 50;
	}

	/**
	 * @return the lernendernachname
	 */
	public String getLernendernachname() {
		return lernendernachname;
	}

	/**
	 * @param lernendernachname the lernendernachname to set
	 */
	public void setLernendernachname(String lernendernachname) {
		this.lernendernachname = lernendernachname;
	}
	public static int getLernendervornameAttributeSize(){
		return 50;
	}

	/**
	 * @return the lernendervorname
	 */
	public String getLernendervorname() {
		return lernendervorname;
	}

	/**
	 * @param lernendervorname the lernendervorname to set
	 */
	public void setLernendervorname(String lernendervorname) {
		this.lernendervorname = lernendervorname;
	}
	public static int getLernendergeburtstagAttributeSize(){
		return 10;
	}

	/**
	 * @return the lernendergeburtstag
	 */
	public String getLernendergeburtstag() {
		return lernendergeburtstag;
	}

	/**
	 * @param lernendergeburtstag the lernendergeburtstag to set
	 */
	public void setLernendergeburtstag(String lernendergeburtstag) {
		this.lernendergeburtstag = lernendergeburtstag;
	}
	public static int getLernenderstrasseAttributeSize(){
		return 50;
	}

	/**
	 * @return the lernenderstrasse
	 */
	public String getLernenderstrasse() {
		return lernenderstrasse;
	}

	/**
	 * @param lernenderstrasse the lernenderstrasse to set
	 */
	public void setLernenderstrasse(String lernenderstrasse) {
		this.lernenderstrasse = lernenderstrasse;
	}
	public static int getLernenderidortAttributeSize(){
		return 11;
	}

	/**
	 * @return the lernenderidort
	 */
	public int getLernenderidort() {
		return lernenderidort;
	}

	/**
	 * @param lernenderidort the lernenderidort to set
	 */
	public void setLernenderidort(int lernenderidort) {
		this.lernenderidort = lernenderidort;
	}
	public static int getLernenderidlanguageAttributeSize(){
		return 11;
	}

	/**
	 * @return the lernenderidlanguage
	 */
	public int getLernenderidlanguage() {
		return lernenderidlanguage;
	}

	/**
	 * @param lernenderidlanguage the lernenderidlanguage to set
	 */
	public void setLernenderidlanguage(int lernenderidlanguage) {
		this.lernenderidlanguage = lernenderidlanguage;
	}
	public static int getLernendergeschlechtAttributeSize(){
		return 1;
	}

	/**
	 * @return the lernendergeschlecht
	 */
	public boolean getLernendergeschlecht() {
		return lernendergeschlecht;
	}

	/**
	 * @param lernendergeschlecht the lernendergeschlecht to set
	 */
	public void setLernendergeschlecht(boolean lernendergeschlecht) {
		this.lernendergeschlecht = lernendergeschlecht;
	}
	public static int getLernendertelefonAttributeSize(){
		return 30;
	}

	/**
	 * @return the lernendertelefon
	 */
	public String getLernendertelefon() {
		return lernendertelefon;
	}

	/**
	 * @param lernendertelefon the lernendertelefon to set
	 */
	public void setLernendertelefon(String lernendertelefon) {
		// An empty string set here is written as '' by setFlag but bound as NULL by
		// getPreparedStatement, so the two paths store different values for the same input. The
		// same holds for setLernendermobile.
		this.lernendertelefon = lernendertelefon;
	}
	public static int getLernendermobileAttributeSize(){
		return 30;
	}

	/**
	 * @return the lernendermobile
	 */
	public String getLernendermobile() {
		return lernendermobile;
	}

	/**
	 * @param lernendermobile the lernendermobile to set
	 */
	public void setLernendermobile(String lernendermobile) {
		this.lernendermobile = lernendermobile;
	}
	public static int getLernendermailAttributeSize(){
		return 50;
	}

	/**
	 * @return the lernendermail
	 */
	public String getLernendermail() {
		return lernendermail;
	}

	/**
	 * @param lernendermail the lernendermail to set
	 */
	public void setLernendermail(String lernendermail) {
		this.lernendermail = lernendermail;
	}
	public static int getLernenderidheimatortAttributeSize(){
		return 11;
	}

	/**
	 * @return the lernenderidheimatort
	 */
	public int getLernenderidheimatort() {
		return lernenderidheimatort;
	}

	/**
	 * @param lernenderidheimatort the lernenderidheimatort to set
	 */
	public void setLernenderidheimatort(int lernenderidheimatort) {
		this.lernenderidheimatort = lernenderidheimatort;
	}
	public static int getLernenderidnationAttributeSize(){
		return 11;
	}

	/**
	 * @return the lernenderidnation
	 */
	public int getLernenderidnation() {
		return lernenderidnation;
	}

	/**
	 * @param lernenderidnation the lernenderidnation to set
	 */
	public void setLernenderidnation(int lernenderidnation) {
		this.lernenderidnation = lernenderidnation;
	}
	public static int getLernenderahvAttributeSize(){
		return 16;
	}

	/**
	 * @return the lernenderahv
	 */
	public String getLernenderahv() {
		return lernenderahv;
	}

	/**
	 * @param lernenderahv the lernenderahv to set
	 */
	public void setLernenderahv(String lernenderahv) {
		this.lernenderahv = lernenderahv;
	}
	public static int getNiederlassungctAttributeSize(){
		return 4;
	}

	/**
	 * @return the niederlassungct
	 */
	public int getNiederlassungct() {
		return niederlassungct;
	}

	/**
	 * @param niederlassungct the niederlassungct to set
	 */
	public void setNiederlassungct(int niederlassungct) {
		this.niederlassungct = niederlassungct;
	}
	public static int getElternteileinsnachnameAttributeSize(){
		return 50;
	}

	/**
	 * @return the elternteileinsnachname
	 */
	public String getElternteileinsnachname() {
		return elternteileinsnachname;
	}

	/**
	 * @param elternteileinsnachname the elternteileinsnachname to set
	 */
	public void setElternteileinsnachname(String elternteileinsnachname) {
		this.elternteileinsnachname = elternteileinsnachname;
	}
	public static int getElternteileinsvornameAttributeSize(){
		return 50;
	}

	/**
	 * @return the elternteileinsvorname
	 */
	public String getElternteileinsvorname() {
		return elternteileinsvorname;
	}

	/**
	 * @param elternteileinsvorname the elternteileinsvorname to set
	 */
	public void setElternteileinsvorname(String elternteileinsvorname) {
		this.elternteileinsvorname = elternteileinsvorname;
	}
	public static int getElternteileinsstrasseAttributeSize(){
		return 50;
	}

	/**
	 * @return the elternteileinsstrasse
	 */
	public String getElternteileinsstrasse() {
		return elternteileinsstrasse;
	}

	/**
	 * @param elternteileinsstrasse the elternteileinsstrasse to set
	 */
	public void setElternteileinsstrasse(String elternteileinsstrasse) {
		this.elternteileinsstrasse = elternteileinsstrasse;
	}
	public static int getElternteileinsidortAttributeSize(){
		return 11;
	}

	/**
	 * @return the elternteileinsidort
	 */
	public int getElternteileinsidort() {
		return elternteileinsidort;
	}

	/**
	 * @param elternteileinsidort the elternteileinsidort to set
	 */
	public void setElternteileinsidort(int elternteileinsidort) {
		this.elternteileinsidort = elternteileinsidort;
	}
	public static int getElternteileinsgeschlechtAttributeSize(){
		return 1;
	}

	/**
	 * @return the elternteileinsgeschlecht
	 */
	public boolean getElternteileinsgeschlecht() {
		return elternteileinsgeschlecht;
	}

	/**
	 * @param elternteileinsgeschlecht the elternteileinsgeschlecht to set
	 */
	public void setElternteileinsgeschlecht(boolean elternteileinsgeschlecht) {
		this.elternteileinsgeschlecht = elternteileinsgeschlecht;
	}
	public static int getElternteileinstelefonAttributeSize(){
		return 30;
	}

	/**
	 * @return the elternteileinstelefon
	 */
	public String getElternteileinstelefon() {
		return elternteileinstelefon;
	}

	/**
	 * @param elternteileinstelefon the elternteileinstelefon to set
	 */
	public void setElternteileinstelefon(String elternteileinstelefon) {
		this.elternteileinstelefon = elternteileinstelefon;
	}
	public static int getElternteilzweinachnameAttributeSize(){
		return 50;
	}

	/**
	 * @return the elternteilzweinachname
	 */
	public String getElternteilzweinachname() {
		return elternteilzweinachname;
	}

	/**
	 * @param elternteilzweinachname the elternteilzweinachname to set
	 */
	public void setElternteilzweinachname(String elternteilzweinachname) {
		this.elternteilzweinachname = elternteilzweinachname;
	}
	public static int getElternteilzweivornameAttributeSize(){
		return 50;
	}

	/**
	 * @return the elternteilzweivorname
	 */
	public String getElternteilzweivorname() {
		return elternteilzweivorname;
	}

	/**
	 * @param elternteilzweivorname the elternteilzweivorname to set
	 */
	public void setElternteilzweivorname(String elternteilzweivorname) {
		this.elternteilzweivorname = elternteilzweivorname;
	}
	public static int getElternteilzweistrasseAttributeSize(){
		return 50;
	}

	/**
	 * @return the elternteilzweistrasse
	 */
	public String getElternteilzweistrasse() {
		return elternteilzweistrasse;
	}

	/**
	 * @param elternteilzweistrasse the elternteilzweistrasse to set
	 */
	public void setElternteilzweistrasse(String elternteilzweistrasse) {
		this.elternteilzweistrasse = elternteilzweistrasse;
	}
	public static int getElternteilzweiidortAttributeSize(){
		return 11;
	}

	/**
	 * @return the elternteilzweiidort
	 */
	public int getElternteilzweiidort() {
		return elternteilzweiidort;
	}

	/**
	 * @param elternteilzweiidort the elternteilzweiidort to set
	 */
	public void setElternteilzweiidort(int elternteilzweiidort) {
		this.elternteilzweiidort = elternteilzweiidort;
	}
	public static int getElternteilzweigeschlechtAttributeSize(){
		return 1;
	}

	/**
	 * @return the elternteilzweigeschlecht
	 */
	public boolean getElternteilzweigeschlecht() {
		return elternteilzweigeschlecht;
	}

	/**
	 * @param elternteilzweigeschlecht the elternteilzweigeschlecht to set
	 */
	public void setElternteilzweigeschlecht(boolean elternteilzweigeschlecht) {
		this.elternteilzweigeschlecht = elternteilzweigeschlecht;
	}
	public static int getElternteilzweitelefonAttributeSize(){
		return 30;
	}

	/**
	 * @return the elternteilzweitelefon
	 */
	public String getElternteilzweitelefon() {
		return elternteilzweitelefon;
	}

	/**
	 * @param elternteilzweitelefon the elternteilzweitelefon to set
	 */
	public void setElternteilzweitelefon(String elternteilzweitelefon) {
		this.elternteilzweitelefon = elternteilzweitelefon;
	}
	public static int getIdlehrberufAttributeSize(){
		return 11;
	}

	/**
	 * @return the idlehrberuf
	 */
	public int getIdlehrberuf() {
		return idlehrberuf;
	}

	/**
	 * @param idlehrberuf the idlehrberuf to set
	 */
	public void setIdlehrberuf(int idlehrberuf) {
		// Changes only the key written by the statements. An attached Lehrberuf object is not
		// updated to match.
		this.idlehrberuf = idlehrberuf;
	}
	
	public void setLehrberuf(Lehrberuf lehrberuf) {
		// Stores the reference as given. No statement reads it, and idlehrberuf keeps its own
		// value.
		this.lehrberuf = lehrberuf;
	}
	
	public Lehrberuf getLehrberuf() {
		return this.lehrberuf;
	}
	
	
	public static int getIdfachrichtungAttributeSize(){
		return 11;
	}

	/**
	 * @return the idfachrichtung
	 */
	public int getIdfachrichtung() {
		return idfachrichtung;
	}

	/**
	 * @param idfachrichtung the idfachrichtung to set
	 */
	public void setIdfachrichtung(int idfachrichtung) {
		this.idfachrichtung = idfachrichtung;
	}
	
	public Fachrichtung getFachrichtung() {
		// Non-null only after setFachrichtung or a list read. A single full-row read leaves it as
		// it was.
		return fachrichtung;
	}
	
	public void setFachrichtung(Fachrichtung fachrichtung) {
		this.fachrichtung = fachrichtung;
	}
	
	public static int getProfilctAttributeSize(){
		return 4;
	}

	/**
	 * @return the profilct
	 */
	public int getProfilct() {
		return profilct;
	}

	/**
	 * @param profilct the profilct to set
	 */
	public void setProfilct(int profilct) {
		this.profilct = profilct;
	}
	public static int getBildungsdauervonAttributeSize(){
		return 10;
	}
	
	/**
	 * Stored and written as text. The filtered list query applies YEAR() to the stored column on
	 * the database side, not to this field.
	 */
	public void setBildungsdauervon(String bildungsdauervon) {
		this.bildungsdauervon = bildungsdauervon;
	}
	
	public String getBildungsdauervon() {
		return bildungsdauervon;
	}
	
	public static int getBildungsdauerbisAttributeSize(){
		return 10;
	}
	
	public void setBildungsdauerbis(String bildungsdauerbis) {
		this.bildungsdauerbis = bildungsdauerbis;
	}
	
	public String getBildungsdauerbis() {
		return bildungsdauerbis;
	}
	
	public static int getBerufsbildnernachnameAttributeSize() {
		return 50;
	}
	
	public void setBerufsbildnernachname(String berufsbildnernachname) {
		this.berufsbildnernachname = berufsbildnernachname;
	}
	
	public String getBerufsbildnernachname() {
		return berufsbildnernachname;
	}
	
	public static int getBerufsbildnervornameAttributeSize() {
		return 50;
	}
	
	public void setBerufsbildnervorname(String berufsbildnervorname) {
		this.berufsbildnervorname = berufsbildnervorname;
	}
	
	public String getBerufsbildnervorname() {
		return berufsbildnervorname;
	}
	
	public static int getBerufsbildnerberufAttributeSize() {
		return 50;
	}
	
	public void setBerufsbildnerberuf(String berufsbildnerberuf) {
		this.berufsbildnerberuf = berufsbildnerberuf;
	}
	
	public String getBerufsbildnerberuf() {
		return berufsbildnerberuf;
	}
	
	public static int getBerufsbildnergeburtstagAttributeSize() {
		return 10;
	}
	
	public void setBerufsbildnergeburtstag(String berufsbildnergeburtstag) {
		this.berufsbildnergeburtstag = berufsbildnergeburtstag;
	}
	
	public String getBerufsbildnergeburtstag() {
		return berufsbildnergeburtstag;
	}
	
	public static int getBeilagenAttributeSize(){
		return 1000;
	}

	/**
	 * @return the beilagen
	 */
	public String getBeilagen() {
		return beilagen;
	}

	/**
	 * @param beilagen the beilagen to set
	 */
	public void setBeilagen(String beilagen) {
		this.beilagen = beilagen;
	}
	public static int getLastchangeAttributeSize(){
		return 19;
	}

	/**
	 * @return the lastchange
	 */
	public String getLastchange() {
		return lastchange;
	}

	/**
	 * @param lastchange the lastchange to set
	 */
	public void setLastchange(String lastchange) {
		// Only the string statements of setFlag write this value. The prepared insert and update
		// leave the column alone.
		this.lastchange = lastchange;
	}
	public static int getDeletedAttributeSize(){
		return 1;
	}

	/**
	 * @return the deleted
	 */
	public boolean getDeleted() {
		return deleted;
	}

	/**
	 * @param deleted the deleted to set
	 */
	public void setDeleted(boolean deleted) {
		// Written by the insert and update of setFlag. The prepared statements leave the column
		// alone, and the delete flag removes the row without reading it.
		this.deleted = deleted;
	}	
	
	@Override
	public String toString(){
		// Lists filter and every data field in declaration order, with lehrberuf and fachrichtung
		// shown through their own toString or as null. The id held by the superclass is not
		// included, and null strings and a null idfiliale print as null.
		return "Vertrag [filter=" + filter + ", idcompany=" + idcompany	
				+ ", idfiliale=" + idfiliale +", idperson=" + idperson + ", anzahlfachleute=" + anzahlfachleute 
				+ ", stellenprozent=" + stellenprozent + ", probezeitlaenge=" + probezeitlaenge + ", ausbildungsort=" + ausbildungsort 
				+ ", berufsmaturitaet=" + berufsmaturitaet + ", verbund=" + verbund + ", berufsfachschule=" + berufsfachschule
				+ ", unterrichtsprachect=" + unterrichtsprachect + ", reisespesen=" + reisespesen + ", verpflegung=" + verpflegung
				+ ", unterkunft=" + unterkunft + ", schulmaterial=" + schulmaterial + ", besondereregelungenschule=" + besondereregelungenschule
				+ ", lohnbildungsjahreins=" + lohnbildungsjahreins + ", auszahlungctjahreins=" + auszahlungctjahreins + ", lohnbildungsjahrzwei=" + lohnbildungsjahrzwei
				+ ", auszahlungctjahrzwei=" + auszahlungctjahrzwei + ", lohnbildungsjahrdrei=" + lohnbildungsjahrdrei + ", auszahlungctjahrdrei=" + auszahlungctjahrdrei
				+ ", lohnbildungsjahrvier=" + lohnbildungsjahrvier + ", auszahlungctjahrvier=" + auszahlungctjahrvier + ", zulageferien=" + zulageferien 
				+ ", dreizehntermonatslohn=" + dreizehntermonatslohn + ", stundenprowoche=" + stundenprowoche + ", arbeitstageprowoche=" + arbeitstageprowoche +
				", besondereregelungenarbeitszeit=" + besondereregelungenarbeitszeit + ", ferienimjahreins=" + ferienimjahreins + ", ferienimjahrzwei=" + ferienimjahrzwei
				+ ", ferienimjahrdrei=" + ferienimjahrdrei + ", ferienimjahrvier=" + ferienimjahrvier + ", berufsnotwendigebeschaffung=" + berufsnotwendigebeschaffung
				+ ", beschaffungskosten=" + beschaffungskosten + ", berufskleiderreinigung=" + berufskleiderreinigung + ", anteilbetriebnbu=" + anteilbetriebnbu
				+ ", anteillernendernbu=" + anteillernendernbu + ", anteilbetriebktg=" + anteilbetriebktg + ", anteillernenderktg=" + anteillernenderktg
				+ ", krankentaggeld=" + krankentaggeld + ", vertragsexemplare=" + vertragsexemplare + ", firmenname=" + firmenname
				+ ", firmenstrasse=" + firmenstrasse + ", firmenidort=" + firmenidort + ", firmentelefonnr=" + firmentelefonnr
				+ ", firmenmail=" + firmenmail + ", lernendernachname=" + lernendernachname + ", lernendervorname=" + lernendervorname
				+ ", lernendergeburtstag=" + lernendergeburtstag + ", lernenderstrasse=" + lernenderstrasse + ", lernenderidort=" + lernenderidort
				+ ", lernenderidlanguage=" + lernenderidlanguage  +", lernendergeschlecht=" + lernendergeschlecht + ", lernendertelefon=" + lernendertelefon
				+ ", lernendermobile=" + lernendermobile + ", lernendermail=" + lernendermail + ", lernenderidheimatort=" + lernenderidheimatort 
				+ ", lernenderidnation=" + lernenderidnation + ", lernenderahv=" + lernenderahv + ", niederlassungct=" + niederlassungct
				+ ", elternteileinsnachname=" + elternteileinsnachname + ", elternteileinsvorname=" + elternteileinsvorname + ", elternteileinsstrasse=" + elternteileinsstrasse
				+ ", elternteileinsidort=" + elternteileinsidort + ", elternteileinsgeschlecht=" + elternteileinsgeschlecht + ", elternteileinstelefon=" + elternteileinstelefon
				+ ", elternteilzweinachname=" + elternteilzweinachname +", elternteilzweivorname=" + elternteilzweivorname + ", elternteilzweistrasse=" + elternteilzweistrasse
				+ ", elternteilzweiidort=" + elternteilzweiidort + ", elternteilzweigeschlecht=" + elternteilzweigeschlecht + ", elternteilzweitelefon=" + elternteilzweitelefon
				+ ", idlehrberuf=" + idlehrberuf + ", lehrberuf=" + lehrberuf +", idfachrichtung=" + idfachrichtung + ", fachrichtung=" + fachrichtung +", profilct=" + profilct
				+ ", bildungsdauervon=" + bildungsdauervon + ", bildungsdauerbis=" + bildungsdauerbis + ", berufsbildnernachname=" + berufsbildnernachname 
				+ ", berufsbildnervorname=" + berufsbildnervorname + ", berufsbildnerberuf=" + berufsbildnerberuf + ", berufsbildnergeburtstag=" + berufsbildnergeburtstag
				+ ", beilagen=" + beilagen + ", lastchange=" + lastchange + ", deleted=" + deleted +"]";
	}
}
