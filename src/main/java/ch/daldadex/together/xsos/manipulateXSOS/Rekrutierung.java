/*
 * Maps a recruitment record and its joined applicant, place, profession, specialisation and
 * multicheck data between Java objects and SQL. setFlag stores a flag and, for the flags it knows,
 * builds one SQL statement from the current field values and hands it to the base class through
 * addStatement. setResponse turns a ResultSet into Rekrutierung entries in vecXSOS. In superselect
 * mode it groups consecutive rows by rekrutierungid, and when exactly one entry results it copies
 * that entry into this object. executePrepareStatements runs parameterised statements directly on
 * a Connection, choosing the variant from the flag and subflag. Set the fields before calling
 * setFlag, because the statement text is fixed at that moment.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.FachrichtungTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.MulticheckTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.OrtTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.PersonTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.RekrutierungTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * The id, tableName, vecXSOS, flag, subflag and addStatement used throughout this class come from
 * the AbstractXSOS base, not from this class.
 */
public class Rekrutierung extends AbstractXSOS<Rekrutierung> implements RekrutierungTableDefinition, PersonTableDefinition, OrtTableDefinition, FachrichtungTableDefinition, MulticheckTableDefinition{
	
	/**
	 * setFlag reads NEW_FOR_MULTICHECK_FLAG and SUPERSELECT_FLAG. executePrepareStatements
	 * compares PREPARE_UPDATE_SUBFLAG_TABLE and the two PREPARE_NEW_BEWERBUNG subflags against
	 * getPreparedStatementSubFlag. The other flag constants are not read anywhere in this class.
	 */
	public static final int NEW_FOR_MULTICHECK_FLAG = 334; //NewXSOSForMulticheck 
	public static final int UPDATE_PERSON_FLAG = 338; //Person updaten 
	public static final int PREPARE_UPDATE_SUBFLAG_TABLE = 337;
	public static final int UPDATE_REKRUTIERUNG_FLAG = 336; //Rekrutierung updaten
	public static final int PREPARE_NEW_BEWERBUNG_MIT_NEUER_PERSON_SUBFLAG = 399; //Neue Bewerbung eintragen mit neuer Person
	public static final int PREPARE_NEW_BEWERBUNG_MIT_BESTEHENDER_PERSON_SUBFLAG = 400; //Neue Bewerbung mit bestehender Person
	/**
	 * Values for the fusionsstatus field. In this class that field is only given its default here
	 * and written by the NEW_FOR_MULTICHECK_FLAG insert.
	 */
	public static final int FUSIONSSTATUS_NO_FUSION = 0;
	public static final int FUSIONSSTATUS_REKRUTIERUNG = 1;
	public static final int FUSIONSSTATUS_PERSON = 2;
	public static final int FUSIONSSTATUS_REKRUTIERUNG_FUSIONIERT = 3;
	public static final int FUSIONSSTATUS_PERSON_FUSIONIERT = 4;
	public static final int FUSIONSSTATUS_PERSON_REKRUTIERUNG_FUSIONIERT = 5;
	/**
	 * SUPERSELECT_FLAG selects with joins and makes setResponse group rows per rekrutierung. Rows
	 * from SELECT_ALL_WITH_MULTICHECKDATA go through the plain one-entry-per-row branch instead.
	 */
	public static final int SUPERSELECT_FLAG = 333; // Super Select um alle Informationen zu bekommen. 
	public static final int SELECT_ALL_WITH_MULTICHECKDATA = 335;
	
	/**
	 * Appended as LIMIT to the superselect query, so it counts joined rows, not rekrutierungen. An
	 * applicant with three multicheck rows uses three of the 1000.
	 */
	public static final int LIMIT_VALUE = 1000;
	
	private int idperson;
	private int idlehrberuf;
	/**
	 * An Integer, unlike the other ids, so it can be null. Concatenated into the SQL text of
	 * setFlag, a null prints as the SQL literal null. In the prepared inserts it is unboxed by
	 * setInt.
	 */
	private Integer idfachrichtung;
	private int idschnupperlehrbericht;
	private int aktion;
	private int statusadmin;
	private String absagegrund;
	private int eingangsart;
	private String bestaetigung;
	private String interview;
	private String praktikumstart;
	private String praktikumende;
	private String absagedatum;
	private int dossiervollstaendig;
	private int eindruckdossier;
	private int schulniveau;
	private int absenzenanzahl;
	private int absenzenzeiteinheit;
	private String absenzenbegruendung;
	private int absenzeneinschaetzung;
	private int verhalten;
	private int moechtebmsmachen;
	private String bewerbungsbemerkung;
	private String eingangsdatum;
	private String voucherCode;
	/**
	 * Only the NEW_FOR_MULTICHECK_FLAG insert writes this value. The other inserts and the update
	 * leave the column alone.
	 */
	private int fusionsstatus = FUSIONSSTATUS_NO_FUSION;
	/**
	 * Table aliases for the second joins of lehrberuf and fachrichtung in the superselect. The
	 * same strings build the column labels read in setResponse, so the query and the reader must
	 * stay in step.
	 */
	private static final String SUPERSELECT_LEHRBERUFTABLE_VIA_MULTICHECK = "superselectTableNameLehrberuf";
	private static final String SUPERSELECT_FACHRICHTUNGTABLE_VIA_MULTICHECK = "superselectTableNameFachrichtung";
	
	/**
	 * Written as quoted strings by the NEW and UPDATE statements. Through sqlString, a null here
	 * becomes DEFAULT.
	 */
	private String lastchange;
	private String deleted;
	
	/**
	 * Nested objects that stay null after the default and flat constructors. The joined
	 * constructor and the superselect read create them. executePrepareStatements reads bewerber,
	 * lehrberuf and fachrichtung without a null check.
	 */
	private Person bewerber;
	private Lehrberuf lehrberuf;
	private Ort ort;
	private Fachrichtung fachrichtung;
	
	private int idmulticheck;
	/**
	 * Filled with one Multicheck per joined row during a superselect read. It stays null until set
	 * or until addMulticheck creates it.
	 */
	private Vector<Multicheck> multichecks;

	/**
	 * Delegates to the flat constructor with id "-1", all ints 0 and all strings empty. The nested
	 * objects, multichecks and voucherCode stay null.
	 */
	public Rekrutierung() {
		this("-1", 0, 0, 0, 0, 0, 0, "", 0, "", "", "", "", "", 0, 0, 0, 0, 0, "", 0, 0, 0, "", "", "", "");
	}	
	
	/**
	 * Copies each argument into the field of the same name, boxing the int idfachrichtung into the
	 * Integer field. No nested object is created.
	 */
	public Rekrutierung(String id, int idperson, int idlehrberuf, int idfachrichtung, int idschnupperlehrbericht,
			 int aktion, int statusadmin, String absagegrund, int eingangsart,
			 String bestaetigung, String interview, String praktikumstart,
			 String praktikumende, String absagedatum, int dossiervollstaendig,
			 int eindruckdossier, int schulniveau, int absenzenanzahl,
			 int absenzenzeiteinheit, String absenzenbegruendung,
			 int absenzeneinschaetzung, int verhalten, int moechtebmsmachen,
			 String bewerbungsbemerkung, String eingangsdatum,
			 String lastchange, String deleted) {
		super(id, "REKRUTIERUNG");
		this.idperson = idperson;
		this.idlehrberuf = idlehrberuf;
		this.idfachrichtung = idfachrichtung;
		this.idschnupperlehrbericht = idschnupperlehrbericht;
		this.aktion = aktion;
		this.statusadmin = statusadmin;
		this.absagegrund = absagegrund;
		this.eingangsart = eingangsart;
		this.bestaetigung = bestaetigung;
		this.interview = interview;
		this.praktikumstart = praktikumstart;
		this.praktikumende = praktikumende;
		this.absagedatum = absagedatum;
		this.dossiervollstaendig = dossiervollstaendig;
		this.eindruckdossier = eindruckdossier;
		this.schulniveau = schulniveau;
		this.absenzenanzahl = absenzenanzahl;
		this.absenzenzeiteinheit = absenzenzeiteinheit;
		this.absenzenbegruendung = absenzenbegruendung;
		this.absenzeneinschaetzung = absenzeneinschaetzung;
		this.verhalten = verhalten;
		this.moechtebmsmachen = moechtebmsmachen;
		this.bewerbungsbemerkung = bewerbungsbemerkung;
		this.eingangsdatum = eingangsdatum;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	
	/**
	 * Builds the nested Person, Ort, Lehrberuf and Fachrichtung and an empty multicheck vector
	 * from the arguments. The flat idperson, idlehrberuf and idfachrichtung fields are not set, so
	 * idfachrichtung stays null and these ids exist only as strings in the nested objects. The Ort
	 * is kept beside the applicant, not attached to it.
	 */
	public Rekrutierung(String id, String ortID, String personID, int aktion, int fachrichtungid, int lehrberufid,
						int statusadmin, String absagegrund, int eingangsart, String bestaetigung, String interview,
						String praktikumstart, String praktikumende, String absagedatum, int dossiervollstaendig,
						int eindruckdossier, int schulniveau, int absenzenanzahl, int absenzenzeiteinheit,
						String absenzenbegruendung, int absenzeneinschaetzung, int verhalten, int moechtebmsmachen,
						String bewerbungsbemerkung, String eingangsdatum, String vorname, String nachname, String email, 
						String geburtsdatum, int gender, String strasse, int plz, String ortschaft, String kanton, String lehrberufname, String fachrichtungname){
		super(id, "REKRUTIERUNG");
		bewerber = new Person();
		ort = new Ort();
		multichecks = new Vector<Multicheck>();
		lehrberuf = new Lehrberuf();
		fachrichtung = new Fachrichtung();
		this.aktion = aktion;
		this.statusadmin = statusadmin;
		this.absagegrund = absagegrund;
		this.eingangsart = eingangsart;
		this.bestaetigung = bestaetigung;
		this.interview = interview;
		this.praktikumstart = praktikumstart;
		this.praktikumende = praktikumende;
		this.absagedatum = absagedatum;
		this.dossiervollstaendig = dossiervollstaendig;
		this.eindruckdossier = eindruckdossier;
		this.schulniveau = schulniveau;
		this.absenzenanzahl = absenzenanzahl;
		this.absenzenzeiteinheit = absenzenzeiteinheit;
		this.absenzenbegruendung = absenzenbegruendung;
		this.absenzeneinschaetzung = absenzeneinschaetzung;
		this.verhalten = verhalten;
		this.moechtebmsmachen = moechtebmsmachen;
		this.bewerbungsbemerkung = bewerbungsbemerkung;
		// String.valueOf on a String reference returns it unchanged, except that null becomes the
		// text "null". For the int ids below, a value such as 42 becomes "42".
		bewerber.setID(String.valueOf(personID));
		bewerber.setVorname(vorname);
		bewerber.setNachname(nachname);
		bewerber.setEmail(email);
		bewerber.setStreet(strasse);
		bewerber.setGeburtsdatum(geburtsdatum);
		bewerber.setGender(gender);
		ort.setID(ortID);
		ort.setPlz(plz);
		ort.setOrtsname(ortschaft);
		ort.setKanton(kanton);
		lehrberuf.setName(lehrberufname);
		lehrberuf.setID(String.valueOf(lehrberufid));
		fachrichtung.setID(String.valueOf(fachrichtungid));
		fachrichtung.setName(fachrichtungname);
	}

	/**
	 * Returns a fixed size constant for this attribute. Each *AttributeSize method below follows
	 * the same pattern with its own number.
	 */
	public static int getIdpersonAttributeSize() {
		return 11;
	}
	public void setIdperson(int idperson) {
		this.idperson = idperson;
	}
	public int getIdperson() {
		return idperson;
	}
	
	public static int getIdlehrberufAttributeSize() {
		return 11;
	}
	public void setIdlehrberuf(int idlehrberuf) {
		this.idlehrberuf = idlehrberuf;
	}
	public int getIdlehrberuf() {
		return idlehrberuf;
	}
	
	public static int getIdfachrichtungAttributeSize() {
		return 11;
	}
	public void setIdfachrichtung(Integer idfachrichtung) {
		this.idfachrichtung = idfachrichtung;
	}
	public Integer getIdfachrichtung() {
		return idfachrichtung;
	}
	
	public static int getIdschnupperlehrberichtAttributeSize() {
		return 11;
	}
	public void setIdschnupperlehrbericht(int idschnupperlehrbericht) {
		this.idschnupperlehrbericht = idschnupperlehrbericht;
	}
	public int getIdschnupperlehrbericht() {
		return idschnupperlehrbericht;
	}
	
	public static int getAktionAttributeSize() {
		return 4;
	}
	public void setAktion(int aktion) {
		this.aktion=aktion;
	}
	public int getAktion() {
		return aktion;
	}
	
	public static int getStatusadminAttributeSize() {
		return 4;
	}
	public void setStatusadmin(int statusadmin) {
		this.statusadmin=statusadmin;
	}
	public int getStatusadmin() {
		return statusadmin;
	}
	
	
	
	/**
	 * Filled only from the vouchercode column in setDefaultXSOSValues. None of the statements
	 * built in this class writes it.
	 */
	public String getVoucherCode() {
		return voucherCode;
	}

	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}

	/**
	 * With the default constructor this yields "-1 - ": the id, a dash, then the absagegrund.
	 */
	@Override
	public String toString(){
		return String.valueOf(getID()) + " - " + getAbsagegrund();
	}
	
	public static int getAbsagegrundAttributeSize() {
		return 80;
	}
	public void setAbsagegrund(String absagegrund) {
		this.absagegrund=absagegrund;
	}
	public String getAbsagegrund() {
		return absagegrund;
	}
	
	public static int getEingangsartAttributeSize() {
		return 4;
	}
	public void setEingangsart(int eingangsart) {
		this.eingangsart=eingangsart;
	}
	public int getEingangsart() {
		return eingangsart;
	}
	
	public static int getBestaetigungAttributeSize() {
		return 10;
	}
	public void setBestaetigung(String bestaetigung) {
		this.bestaetigung=bestaetigung;
	}
	public String getBestaetigung() {
		return bestaetigung;
	}
	
	public static int getInterviewAttributeSize() {
		return 10;
	}
	public void setInterview(String interview) {
		this.interview=interview;
	}
	public String getInterview() {
		return interview;
	}
	
	public static int getPraktikumstartAttributeSize() {
		return 10;
	}
	public void setPraktikumstart(String praktikumstart) {
		this.praktikumstart=praktikumstart;
	}
	public String getPraktikumstart() {
		return praktikumstart;
	}
	
	public static int getPraktikumendeAttributeSize() {
		return 10;
	}
	public void setPraktikumende(String praktikumende) {
		this.praktikumende=praktikumende;
	}
	public String getPraktikumende() {
		return praktikumende;
	}
	
	public static int getAbsagedatumAttributeSize() {
		return 10;
	}
	public void setAbsagedatum(String absagedatum) {
		this.absagedatum=absagedatum;
	}
	public String getAbsagedatum() {
		return absagedatum;
	}
	
	public static int getDossiervollstaendigAttributeSize() {
		return 4;
	}
	public void setDossiervollstaendig(int dossiervollstaendig) {
		this.dossiervollstaendig=dossiervollstaendig;
	}
	public int getDossiervollstaendig() {
		return dossiervollstaendig;
	}
	
	public static int getEindruckdossierAttributeSize() {
		return 4;
	}
	public void setEindruckdossier(int eindruckdossier) {
		this.eindruckdossier=eindruckdossier;
	}
	public int getEindruckdossier() {
		return eindruckdossier;
	}
	
	public static int getSchulniveauAttributeSize() {
		return 4;
	}
	public void setSchulniveau(int schulniveau) {
		this.schulniveau=schulniveau;
	}
	public int getSchulniveau() {
		return schulniveau;
	}
	
	public static int getAbsenzenanzahlAttributeSize() {
		return 4;
	}
	public void setAbsenzenanzahl(int absenzenanzahl) {
		this.absenzenanzahl=absenzenanzahl;
	}
	public int getAbsenzenanzahl() {
		return absenzenanzahl;
	}
	
	public static int getAbsenzenzeiteinheitAttributeSize() {
		return 4;
	}
	public void setAbsenzenzeiteinheit(int absenzenzeiteinheit) {
		this.absenzenzeiteinheit=absenzenzeiteinheit;
	}
	public int getAbsenzenzeiteinheit() {
		return absenzenzeiteinheit;
	}
	
	public static int getAbsenzenbegruendungAttributeSize() {
		return 500;
	}
	public void setAbsenzenbegruendung(String absenzenbegruendung) {
		this.absenzenbegruendung=absenzenbegruendung;
	}
	public String getAbsenzenbegruendung() {
		return absenzenbegruendung;
	}
	
	public static int getAbsenzeneinschaetzungAttributeSize() {
		return 4;
	}
	public void setAbsenzeneinschaetzung(int absenzeneinschaetzung) {
		this.absenzeneinschaetzung=absenzeneinschaetzung;
	}
	public int getAbsenzeneinschaetzung() {
		return absenzeneinschaetzung;
	}
	
	public static int getVerhaltenAttributeSize() {
		return 4;
	}
	public void setVerhalten(int verhalten) {
		this.verhalten=verhalten;
	}
	public int getVerhalten() {
		return verhalten;
	}
	
	public static int getMoechtebmsmachenAttributeSize() {
		return 4;
	}
	public void setMoechtebmsmachen(int moechtebmsmachen) {
		this.moechtebmsmachen=moechtebmsmachen;
	}
	public int getMoechtebmsmachen() {
		return moechtebmsmachen;
	}
	
	public static int getBewerbungsbemerkungAttributeSize() {
		return 500;
	}
	public void setBewerbungsbemerkung(String bewerbungsbemerkung) {
		this.bewerbungsbemerkung=bewerbungsbemerkung;
	}
	public String getBewerbungsbemerkung() {
		return bewerbungsbemerkung;
	}
	
	public static int getLastchangeAttributeSize() {
		return 19;
	}
	
	public void setEingangsdatum(String eingangsdatum) {
		this.eingangsdatum=eingangsdatum;
	}
	public String getEingangsdatum() {
		return eingangsdatum;
	}
	
	public static int getEingangsdatumAttributeSize() {
		return 10;
	}
	
	/**
	 * Set this before calling setFlag(NEW_FOR_MULTICHECK_FLAG), since the insert copies the value
	 * into its text at that moment.
	 */
	public void setFusionsstatus(int fusionsstatus) {
		this.fusionsstatus=fusionsstatus;
	}
	public int getFusionsstatus() {
		return fusionsstatus;
	}
	
	public static int getFusionsstatusAttributeSize() {
		return 1;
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
	
	public Person getBewerber() {
		return bewerber;
	}

	public void setBewerber(Person bewerber) {
		this.bewerber = bewerber;
	}


	public Ort getOrt() {
		return ort;
	}

	public void setOrt(Ort ort) {
		this.ort = ort;
	}
	


	public Vector<Multicheck> getMultichecks() {
		return multichecks;
	}

	public void setMultichecks(Vector<Multicheck> multichecks) {
		this.multichecks = multichecks;
	}
	
	/**
	 * Creates the vector on first use, because the default and flat constructors leave it null.
	 */
	public void addMulticheck(Multicheck multicheck){
		if(multichecks == null){
			multichecks = new Vector<Multicheck>();
		}
		this.multichecks.add(multicheck);
	}

	

	public Lehrberuf getLehrberuf() {
		return lehrberuf;
	}

	public void setLehrberuf(Lehrberuf lehrberuf) {
		this.lehrberuf = lehrberuf;
	}

	public Fachrichtung getFachrichtung() {
		return fachrichtung;
	}

	public void setFachrichtung(Fachrichtung fachrichtung) {
		this.fachrichtung = fachrichtung;
	}
	
	public void setIdmulticheck(int idmulticheck){
		this.idmulticheck = idmulticheck;
	}
	
	/**
	 * Returns the idmulticheck field under this method name. The field is only set and read here.
	 */
	public int getIdmultichecktest(){
		return idmulticheck;
	}
	
	/**
	 * Clears the inherited result list, then reads every row. In plain mode each row becomes one
	 * new entry in vecXSOS. In superselect mode consecutive rows with the same rekrutierungid
	 * share one entry, and each row adds one Multicheck to it. Afterwards an empty result sets the
	 * ID to null, and exactly one entry is copied into this object. Any exception is logged and
	 * swallowed, so the caller may see a partly filled list and no error.
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception{
		this.getObjects().removeAllElements();
		boolean dataNotFound = true;
		// Index in vecXSOS of the entry for the current rekrutierungid group; -1 means no group
		// has started yet.
		int superselectRekPosInVecXsos = -1;		
		try{ 
		  while(rs.next()){
			  // Read before branching, because superselect mode compares it with the current
			  // entry's ID to detect a group change. For rows with ids 5, 5, 7 the index goes -1→0
			  // on the first row, stays 0 on the second and goes to 1 on the third. vecXSOS ends
			  // as [5 with two multichecks, 7 with one].
			  String tempRekrutierungsID = rs.getString("rekrutierungid");

			  //beeinhaltet alle Daten von Rekrutierung
			  if(getFlag() != SUPERSELECT_FLAG){				  
				  //Liest die Defaultwerte wie 'ID' , 'aktion' etc. aus dem Resultset
				  vecXSOS.add(setDefaultXSOSValues(rs));
			  }
			  else if(getFlag() == SUPERSELECT_FLAG){	 
				//wenn die superselectRekPosInVecXsos == -1 ist oder eine neue rekrutierungid kommt, wird ein neues Bewerbungsobjekt in den Vector gesetzt				  
				  if(superselectRekPosInVecXsos == -1 || !tempRekrutierungsID.equals(vecXSOS.get(superselectRekPosInVecXsos).getID())){
					//Das Objekt der Klasse Rekrutierung wird generiert  
					  Rekrutierung rekrutierung = setDefaultXSOSValues(rs);
					//Es wird ein neues 'Personenobjekt' von der Klasse Rekrutierung erstellt UND in dieser das 'Personenobjekt' der nachfolgenden Daten gesetzt
					  this.bewerber = new Person();
					  // Fresh nested objects are made for each group, so each entry in vecXSOS
					  // holds its own instances. The fields of this object serve only as holders
					  // and end up pointing at the last group's objects.
					  this.ort = new Ort();
					  this.lehrberuf = new Lehrberuf();
					  this.fachrichtung = new Fachrichtung();
					  multichecks = new Vector<Multicheck>();
			//Daten der Bewerbung
					  this.fachrichtung.setID(String.valueOf(rs.getString("idfachrichtung")));
					  this.lehrberuf.setID(rs.getString("idlehrberuf"));
					  this.bewerber.setID(rs.getString("personid"));
					  this.bewerber.setVorname(rs.getString("vorname"));
					  this.bewerber.setNachname(rs.getString("nachname"));
					  this.bewerber.setEmail(rs.getString("email"));
					  this.bewerber.setGeburtsdatum(rs.getString("geburtsdatum"));
					  this.bewerber.setGender(rs.getInt("gender"));
					  this.bewerber.setStreet(rs.getString("strasse"));
					  this.bewerber.setIdcompany(rs.getInt("idcompany"));
					  this.bewerber.setIdfiliale(rs.getInt("idfiliale"));
					  this.ort.setID(rs.getString("ortid"));
					  this.ort.setOrtsname(rs.getString("ortsname"));
					  this.ort.setPlz(rs.getInt("plz"));
					  this.ort.setKanton(rs.getString("kanton"));
					  // These labels name the tables joined on the rekrutierung's own profession
					  // and specialisation. They differ from the aliased tables joined through
					  // multicheck, read further down.
					  this.lehrberuf.setName(rs.getString("lehrberuf.name"));
					  this.fachrichtung.setName(rs.getString("fachrichtung.name"));
					  
					  rekrutierung.setBewerber(this.bewerber);
					  rekrutierung.setOrt(this.ort);
					  rekrutierung.setLehrberuf(this.lehrberuf);
					  rekrutierung.setFachrichtung(this.fachrichtung);
					  
					  // Entries are added only here, so the incremented index always equals the
					  // current list size, and the insert appends. The first group lands at 0, the
					  // second at 1.
					  superselectRekPosInVecXsos++;
					  this.vecXSOS.add(superselectRekPosInVecXsos, rekrutierung);
	
				  }
			//daten um den multicheck hinzuzufügen  
				  Multicheck multicheck = new Multicheck();
				  // Runs for every row, including the first row of a group. An applicant without
				  // multichecks still yields one row through the LEFT JOIN, and its multicheck
				  // columns are read as they are, nulls included.
				  multicheck.setID(rs.getString("multicheckid"));
				  multicheck.setGesamtpunktzahl(rs.getString("gesamtpunktzahl"));
				  multicheck.setVersuch(rs.getString("versuch"));
				  
				  // Read twice: as text for the Lehrberuf ID and as an int for the Multicheck. By
				  // JDBC rules getInt returns 0 when the column is SQL NULL.
				  String Idlehrberuf = rs.getString("multicheck.idlehrberuf");
				  multicheck.setIdlehrberuf(rs.getInt("multicheck.idlehrberuf"));
				  
				  Lehrberuf lehrberuf = new Lehrberuf();
				  lehrberuf.setID(Idlehrberuf);
				  lehrberuf.setName(rs.getString(SUPERSELECT_LEHRBERUFTABLE_VIA_MULTICHECK+".name"));
				  multicheck.setLehrberuf(lehrberuf);
				  
				  Fachrichtung mcFachrichtung = new Fachrichtung();
				  mcFachrichtung.setID(rs.getString("multicheck.idfachrichtung"));
				  mcFachrichtung.setName(rs.getString(SUPERSELECT_FACHRICHTUNGTABLE_VIA_MULTICHECK+".name"));
				  multicheck.setFachrichtung(mcFachrichtung);
				  
				  multicheck.setDurchfuehrungsdatum(rs.getString("multicheck.durchfuehrungsdatum"));
				  //Die multichecks im Vector richtig und in dem richtigen Objekt des Vectors werden gesetzt
				  vecXSOS.get(superselectRekPosInVecXsos).addMulticheck(multicheck);
			  }
			  // Set after any row, whatever the mode, so only a completely empty ResultSet leaves
			  // it true.
			  dataNotFound = false;
		  }
		  // No rows: the ID becomes null, and vecXSOS stays an empty list.
		  if(dataNotFound){
			  super.setID(null);
		  }
		  //das Element an Stelle 0 aus dem Vector wird in dieses Objekt übernommen und vecXSOS danach auf null gesetzt
		 if (vecXSOS.size() == 1){
			 Rekrutierung tempRekrutierung = vecXSOS.get(0);
				if(getFlag() != SUPERSELECT_FLAG){
							  
				  // Plain mode copies the scalar fields from the single entry, but not voucherCode
				  // or fusionsstatus. Fields that setDefaultXSOSValues does not read, such as
				  // idperson, idlehrberuf, idfachrichtung, idschnupperlehrbericht, lastchange and
				  // deleted, arrive with the default-constructor values.
				  id = tempRekrutierung.getID();
				  idperson = tempRekrutierung.getIdperson();
				  idlehrberuf = tempRekrutierung.getIdlehrberuf();
				  idfachrichtung = tempRekrutierung.getIdfachrichtung();
				  idschnupperlehrbericht = tempRekrutierung.getIdschnupperlehrbericht();
				  aktion = tempRekrutierung.getAktion();
				  statusadmin = tempRekrutierung.getStatusadmin();
				  absagegrund = tempRekrutierung.getAbsagegrund();
				  eingangsart = tempRekrutierung.getEingangsart();
				  bestaetigung = tempRekrutierung.getBestaetigung();
				  interview = tempRekrutierung.getInterview();
				  praktikumstart = tempRekrutierung.getPraktikumstart();
				  praktikumende = tempRekrutierung.getPraktikumende();
				  absagedatum = tempRekrutierung.getAbsagedatum();
				  dossiervollstaendig = tempRekrutierung.getDossiervollstaendig();
				  eindruckdossier = tempRekrutierung.getEindruckdossier();
				  schulniveau = tempRekrutierung.getSchulniveau();
				  absenzenanzahl = tempRekrutierung.getAbsenzenanzahl();
				  absenzenzeiteinheit = tempRekrutierung.getAbsenzenzeiteinheit();
				  absenzenbegruendung = tempRekrutierung.getAbsenzenbegruendung();
				  absenzeneinschaetzung = tempRekrutierung.getAbsenzeneinschaetzung();
				  verhalten = tempRekrutierung.getVerhalten();
				  moechtebmsmachen = tempRekrutierung.getMoechtebmsmachen();
				  bewerbungsbemerkung = tempRekrutierung.getBewerbungsbemerkung();
				  eingangsdatum = tempRekrutierung.getEingangsdatum();
				  lastchange = tempRekrutierung.getLastchange();
				  deleted = tempRekrutierung.getDeleted();
			  }

				
				// Superselect mode copies the scalar fields except the three flat ids, lastchange
				// and deleted. It rebuilds the applicant, place, profession and specialisation as
				// new objects with the entry's values. The multichecks vector itself is shared
				// with the entry, not rebuilt.
				if(getFlag() == SUPERSELECT_FLAG){
					id = tempRekrutierung.getID();
					idschnupperlehrbericht = tempRekrutierung.getIdschnupperlehrbericht();
					aktion = tempRekrutierung.getAktion();
					statusadmin = tempRekrutierung.getStatusadmin();
					absagegrund = tempRekrutierung.getAbsagegrund();
					eingangsart = tempRekrutierung.getEingangsart();
					bestaetigung = tempRekrutierung.getBestaetigung();
					interview = tempRekrutierung.getInterview();
					praktikumstart = tempRekrutierung.getPraktikumstart();
					praktikumende = tempRekrutierung.getPraktikumende();
					absagedatum = tempRekrutierung.getAbsagedatum();
					dossiervollstaendig = tempRekrutierung.getDossiervollstaendig();
					eindruckdossier = tempRekrutierung.getEindruckdossier();
					schulniveau = tempRekrutierung.getSchulniveau();
					absenzenanzahl = tempRekrutierung.getAbsenzenanzahl();
					absenzenzeiteinheit = tempRekrutierung.getAbsenzenzeiteinheit();
					absenzenbegruendung = tempRekrutierung.getAbsenzenbegruendung();
					absenzeneinschaetzung = tempRekrutierung.getAbsenzeneinschaetzung();
					verhalten = tempRekrutierung.getVerhalten();
					moechtebmsmachen = tempRekrutierung.getMoechtebmsmachen();
					bewerbungsbemerkung = tempRekrutierung.getBewerbungsbemerkung();
					eingangsdatum = tempRekrutierung.getEingangsdatum();

					Person bewerber = new Person();
					String personID = tempRekrutierung.getBewerber().getID();
					String vorname = tempRekrutierung.getBewerber().getVorname();
					String nachname = tempRekrutierung.getBewerber().getNachname();
					String email = tempRekrutierung.getBewerber().getEmail();
					String strasse = tempRekrutierung.getBewerber().getStreet();
					String geburtsdatum = tempRekrutierung.getBewerber().getGeburtsdatum();
					int gender = tempRekrutierung.getBewerber().getGender();
					int idcompany = tempRekrutierung.getBewerber().getIdcompany();
					int idfiliale = tempRekrutierung.getBewerber().getIdfiliale();
					bewerber.setID(personID);
					bewerber.setVorname(vorname);
					bewerber.setNachname(nachname);
					bewerber.setEmail(email);
					bewerber.setStreet(strasse);
					bewerber.setGeburtsdatum(geburtsdatum);
					bewerber.setGender(gender);
					bewerber.setIdcompany(idcompany);
					bewerber.setIdfiliale(idfiliale);
					
					Ort ort = new Ort();
					String ortID = tempRekrutierung.getOrt().getID();
					int plz = tempRekrutierung.getOrt().getPlz();
					String ortschaft = tempRekrutierung.getOrt().getOrtsname();
					String kanton = tempRekrutierung.getOrt().getKanton();
					ort.setID(ortID);
					ort.setPlz(plz);
					ort.setOrtsname(ortschaft);
					ort.setKanton(kanton);
					
					Vector<Multicheck> tempMultichecks = tempRekrutierung.getMultichecks();
					
					Lehrberuf lehrberuf = new Lehrberuf();
					String lehrberufname = tempRekrutierung.getLehrberuf().getName();
					String lehrberufid = tempRekrutierung.getLehrberuf().getID();
					lehrberuf.setName(lehrberufname);
					lehrberuf.setID(lehrberufid);
					
					Fachrichtung fachrichtung = new Fachrichtung();
					String fachrichtungname = tempRekrutierung.getFachrichtung().getName();
					String fachrichtungid = tempRekrutierung.getFachrichtung().getID();
					fachrichtung.setName(fachrichtungname);
					fachrichtung.setID(fachrichtungid);
					
					this.setBewerber(bewerber);
					this.setOrt(ort);
					this.setMultichecks(tempMultichecks);
					this.setLehrberuf(lehrberuf);
					this.setFachrichtung(fachrichtung);
				}
				
			 // Once the single entry is copied, the list is dropped. Later reads of vecXSOS on
			 // this object see null rather than a one-element list.
			 vecXSOS = null;
		 }
		}catch(Exception exc){
			// Logged at error level and not rethrown, so a failing column name or cast leaves
			// whatever was read so far.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Resultset funktioniert nicht wie gewünscht!", exc);
		}
	}
	
	/**
	 * Creates a Rekrutierung through the default constructor and fills its id and the columns
	 * listed below from the current row. Fields it does not read keep the default-constructor
	 * values, such as 0 for the flat ids and "" for lastchange and deleted.
	 */
	private Rekrutierung setDefaultXSOSValues(ResultSet rs) throws SQLException{

		Rekrutierung rekrutierung = new Rekrutierung();
		//Man arbeitet im Vector mit Pointer. Sprich: Wenn am rekrutierung ohne neue Instanz ändert, ändert der wert auch im Vector!
		
		rekrutierung.setID(rs.getString("rekrutierungid"));
		rekrutierung.setAktion(rs.getInt("aktion"));
		rekrutierung.setStatusadmin(rs.getInt("statusadmin"));
		rekrutierung.setAbsagegrund(rs.getString("absagegrund"));
		rekrutierung.setEingangsart(rs.getInt("eingangsart"));
		rekrutierung.setVoucherCode(rs.getString("vouchercode"));
		rekrutierung.setBestaetigung(rs.getString("bestaetigung"));
		rekrutierung.setInterview(rs.getString("interview"));
		rekrutierung.setPraktikumstart(rs.getString("praktikumstart"));
		rekrutierung.setPraktikumende(rs.getString("praktikumende"));
		rekrutierung.setAbsagedatum(rs.getString("absagedatum"));
		rekrutierung.setDossiervollstaendig(rs.getInt("dossiervollstaendig"));
		rekrutierung.setEindruckdossier(rs.getInt("eindruckdossier"));
		rekrutierung.setSchulniveau(rs.getInt("schulniveau"));
		rekrutierung.setAbsenzenanzahl(rs.getInt("absenzenanzahl"));
		rekrutierung.setAbsenzenzeiteinheit(rs.getInt("absenzenzeiteinheit"));
		rekrutierung.setAbsenzenbegruendung(rs.getString("absenzenbegruendung"));
		rekrutierung.setAbsenzeneinschaetzung(rs.getInt("absenzeneinschaetzung"));
		rekrutierung.setVerhalten(rs.getInt("verhalten"));
		rekrutierung.setMoechtebmsmachen(rs.getInt("moechtebmsmachen"));
		rekrutierung.setBewerbungsbemerkung(rs.getString("bewerbungsbemerkung"));
		rekrutierung.setEingangsdatum(rs.getString("eingangsdatum"));
		
		return rekrutierung;
	}
	
	/**
	 * Stores the flag in the base class first, then adds at most one statement for the flags it
	 * recognises. Other flags are only stored. Because field values are copied into the text here,
	 * changing a field after this call does not change the statement.
	 */
	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		if(flag == NEW_FLAG){
			// Inserts 26 columns. Ints are concatenated as numbers and strings go through
			// sqlString. For example, absagegrund null gives DEFAULT, and idfachrichtung null
			// prints null.
			super.addStatement("INSERT INTO "+tableName+" (Idperson, Idlehrberuf, Idfachrichtung, Idschnupperlehrbericht, Aktion, Statusadmin, Absagegrund, Eingangsart, Bestaetigung, Interview, Praktikumstart, Praktikumende, Absagedatum, Dossiervollstaendig, Eindruckdossier, Schulniveau, Absenzenanzahl, Absenzenzeiteinheit, Absenzenbegruendung, Absenzeneinschaetzung, Verhalten, Moechtebmsmachen, Bewerbungsbemerkung, Eingangsdatum, Lastchange, Deleted) VALUES ("+idperson+", "+idlehrberuf+", "+idfachrichtung+", "+idschnupperlehrbericht+", "+aktion+", "+statusadmin+", "+sqlString(absagegrund)+", "+eingangsart+", "+sqlString(bestaetigung)+", "+sqlString(interview)+", "+sqlString(praktikumstart)+", "+sqlString(praktikumende)+", "+sqlString(absagedatum)+", "+dossiervollstaendig+", "+eindruckdossier+", "+schulniveau+", "+absenzenanzahl+", "+absenzenzeiteinheit+", "+sqlString(absenzenbegruendung)+", "+absenzeneinschaetzung+", "+verhalten+", "+moechtebmsmachen+", "+sqlString(bewerbungsbemerkung)+", "+sqlString(eingangsdatum)+", "+sqlString(lastchange)+", "+sqlString(deleted)+")" +
				";", true);
		}
		else if(flag == NEW_FOR_MULTICHECK_FLAG){
			// Only five columns are given; the others take the table defaults. The flag is then
			// reset to NEW_FLAG after the statement was added, so later stages see a normal
			// insert.
			String sqlStatement= "INSERT INTO "+ tableName + " (idperson, idlehrberuf, idfachrichtung, eingangsdatum,fusionsstatus) VALUES (" + idperson + ", " + idlehrberuf + ", " + idfachrichtung + ", " + sqlString(eingangsdatum) + "," +fusionsstatus+")" +";";
			super.addStatement(sqlStatement, true);
			super.setFlag(NEW_FLAG);
		}
		else if(flag == UPDATE_FLAG){
			// Sets every column, including rekrutierungid, to this object's own id. Both id and
			// getID() are concatenated unquoted, so they must hold numeric text.
			super.addStatement("UPDATE "+tableName+" SET rekrutierungid = "+id+", Idperson = "+idperson+", Idlehrberuf = "+idlehrberuf+", Idfachrichtung = "+idfachrichtung+", Idschnupperlehrbericht = "+idschnupperlehrbericht+", Aktion = "+aktion+", Statusadmin = "+statusadmin+", Absagegrund = "+sqlString(absagegrund)+", Eingangsart = "+eingangsart+", Bestaetigung = "+sqlString(bestaetigung)+", Interview = "+sqlString(interview)+", Praktikumstart = "+sqlString(praktikumstart)+", Praktikumende = "+sqlString(praktikumende)+", Absagedatum = "+sqlString(absagedatum)+", Dossiervollstaendig = "+dossiervollstaendig+", Eindruckdossier = "+eindruckdossier+", Schulniveau = "+schulniveau+", Absenzenanzahl = "+absenzenanzahl+", Absenzenzeiteinheit = "+absenzenzeiteinheit+", Absenzenbegruendung = "+sqlString(absenzenbegruendung)+", Absenzeneinschaetzung = "+absenzeneinschaetzung+", Verhalten = "+verhalten+", Moechtebmsmachen = "+moechtebmsmachen+", Bewerbungsbemerkung = "+sqlString(bewerbungsbemerkung)+", Eingangsdatum = "+sqlString(eingangsdatum)+", Lastchange = "+sqlString(lastchange)+", Deleted = "+sqlString(deleted)+" WHERE rekrutierungID = "+getID()+";", true);
		}
		else if(flag == DELETE_FLAG){
			// Deletes the row whose rekrutierungID equals getID(), concatenated unquoted.
			super.addStatement("DELETE FROM "+tableName+" WHERE rekrutierungID = "+getID()+";", true);
		}else if(flag == SUPERSELECT_FLAG){
			// multicheck is joined through the person, not the rekrutierung, so every multicheck
			// of an applicant repeats for each of that person's rekrutierungen. ORDER BY
			// rekrutierungid is what setResponse's grouping depends on. Because the WHERE clause
			// tests person.deleted, rows without a matching person are dropped despite the LEFT
			// JOIN.
			super.addStatement("SELECT personid, ortid, vorname, nachname, strasse, email, gender, geburtsdatum, idcompany, idfiliale, "
					+ "rekrutierungid, rekrutierung.idlehrberuf, rekrutierung.idfachrichtung, multicheck.idlehrberuf, aktion, statusadmin, absagegrund, "
					+ "eingangsart, bestaetigung, interview, praktikumstart, praktikumende, absagedatum, dossiervollstaendig, eindruckdossier, "
					+ "schulniveau, absenzenanzahl, absenzenzeiteinheit, absenzenbegruendung, absenzeneinschaetzung, verhalten, moechtebmsmachen, "
					+ "multicheckvoucher.vouchercode, bewerbungsbemerkung, eingangsdatum, plz, ortsname, kanton, multicheckid, gesamtpunktzahl, "
					+ "multicheck.idfachrichtung, versuch, durchfuehrungsdatum, idschnupperlehrbericht, lehrberuf.name, "+SUPERSELECT_LEHRBERUFTABLE_VIA_MULTICHECK+".name, "+SUPERSELECT_FACHRICHTUNGTABLE_VIA_MULTICHECK+".name, fachrichtung.name "
					+ "FROM rekrutierung LEFT JOIN multicheckvoucher ON multicheckvoucher.idrekrutierung = rekrutierung.rekrutierungid "
					+ "LEFT JOIN person ON rekrutierung.idperson=person.personid "
					+ "LEFT JOIN multicheck ON person.personid=multicheck.idpersonschueler "
					+ "LEFT JOIN ort ON person.idort=ort.ortid "
					+ "LEFT JOIN lehrberuf ON lehrberuf.lehrberufid=rekrutierung.idlehrberuf"+
					" LEFT JOIN lehrberuf AS "+SUPERSELECT_LEHRBERUFTABLE_VIA_MULTICHECK+" ON "+SUPERSELECT_LEHRBERUFTABLE_VIA_MULTICHECK+".lehrberufid=multicheck.idlehrberuf"+
					" LEFT JOIN fachrichtung ON fachrichtung.fachrichtungid=rekrutierung.idfachrichtung"+
					" LEFT JOIN fachrichtung AS "+SUPERSELECT_FACHRICHTUNGTABLE_VIA_MULTICHECK+" ON "+SUPERSELECT_FACHRICHTUNGTABLE_VIA_MULTICHECK+".fachrichtungid=multicheck.idfachrichtung"+
					" WHERE rekrutierung.deleted= 0 AND person.deleted = 0 "
					+ " ORDER BY rekrutierungid LIMIT "+LIMIT_VALUE+";", true);
		}else if(flag == SELECT_ALL_WITH_MULTICHECKDATA){
			// The INNER JOINs after the LEFT JOIN on multicheck drop rekrutierungen with no
			// matching test and score rows. SELECT * must still supply every column that
			// setDefaultXSOSValues reads, and at most 200 rows are returned.
			super.addStatement("SELECT * FROM rekrutierung LEFT JOIN multicheck ON rekrutierung.idperson= multicheck.idpersonschueler INNER JOIN multichecktest ON multicheck.idmultichecktest = multichecktest.multichecktestid INNER JOIN multicheckpunktzahl ON multicheck.multicheckid = multicheckpunktzahl.idmulticheck INNER JOIN multichecktestgebiet ON multicheckpunktzahl.idmultichecktestgebiet = multichecktestgebiet.multichecktestgebietid INNER JOIN multichecktestkategorie ON multichecktestgebiet.idmultichecktestkategorie = multichecktestkategorie.multichecktestkategorieid "
					+ "LEFT JOIN person ON rekrutierung.idperson=person.personid "
					+ "LEFT JOIN lehrberuf ON lehrberuf.lehrberufid=multicheck.idlehrberuf"+
					" WHERE rekrutierung.deleted= 0 AND person.deleted = 0 AND multicheck.deleted= 0 "
					+ "LIMIT 200;", true);
		}
	}

	// a quoted SQL value; a value not set takes the column's default: NULL, for lastchange and deleted the time and 0
	private static String sqlString(String value) {
		// Examples: O'Neil gives 'O''Neil' and a\b gives 'a\\b'. Backslashes are doubled first,
		// then single quotes.
		if(value == null){
			return "DEFAULT";
		}
		return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
	}

	/**
	 * Acts only for PREPARE_UPDATE_FLAG with PREPARE_UPDATE_SUBFLAG_TABLE, or for PREPARE_NEW_FLAG
	 * with one of the two new-application subflags. Any other combination runs nothing. Every path
	 * returns tableName.
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception{
		if(getFlag() == PREPARE_UPDATE_FLAG){
		  Connection databaseConnection = connection.getConnection();
		  if(getPreparedStatementSubFlag() == PREPARE_UPDATE_SUBFLAG_TABLE){
			  
			  //Nur um Vorsicht zu haben bei der Eingabe
			  if(Utils.isBlank(eingangsdatum)){
				  eingangsdatum = "0000-00-00";
			  }
			  if(Utils.isBlank(absagedatum)){
				  absagedatum = "0000-00-00";
			  }
			  if(Utils.isBlank(praktikumstart)){
				  praktikumstart = "0000-00-00";
			  }
			  if(Utils.isBlank(praktikumende)){
				  praktikumende = "0000-00-00";
			  }
			  if(Utils.isBlank(bestaetigung)){
				  bestaetigung = "0000-00-00";
			  }
			  if(Utils.isBlank(interview)){
				  interview = "0000-00-00";
			  }
			  if(Utils.isBlank(bewerbungsbemerkung)){
				  bewerbungsbemerkung = "";
			  }
			  if(Utils.isBlank(absagegrund)){
				  absagegrund = "";
			  }
			  // Nineteen SET columns plus the id in the WHERE clause. The setX calls below must
			  // use the same order, parameters 1 to 20.
			  String query = "UPDATE rekrutierung SET "
			  		+ "aktion= ?, "
			  		+ "statusadmin= ?, "
			  		+ "absagegrund= ?, "
			  		+ "eingangsart= ?, "
			  		+ "absagedatum= ?, "
			  		+ "dossiervollstaendig= ?, "
			  		+ "eindruckdossier= ?, "
			  		+ "schulniveau= ?, "
			  		+ "moechtebmsmachen= ?, "
			  		+ "bewerbungsbemerkung= ?, "
			  		+ "verhalten= ?, "
			  		+ "absenzeneinschaetzung= ?, "
			  		+ "praktikumstart= ?, "
			  		+ "praktikumende= ?, "
			  		+ "interview= ?, "
			  		+ "bestaetigung= ?, "
			  		+ "idfachrichtung= ?, "
			  		+ "eingangsdatum= ?, "
			  		+ "rekrutierung.idlehrberuf= ? "
					+ "WHERE "
					+ "rekrutierungid= ?;";
			  // Statement order matters from here: the statement is prepared, all 20 parameters
			  // are bound, then it is executed and closed.
			  PreparedStatement statement = databaseConnection.prepareStatement(query);
			  statement.setInt(1, aktion);
			  statement.setInt(2, statusadmin);
			  statement.setString(3, absagegrund);
			  statement.setInt(4, eingangsart);
			  statement.setString(5, absagedatum);
			  statement.setInt(6, dossiervollstaendig);
			  statement.setInt(7, eindruckdossier);
			  statement.setInt(8, schulniveau);
			  statement.setInt(9, moechtebmsmachen);
			  statement.setString(10, bewerbungsbemerkung);
			  statement.setInt(11, verhalten);
			  statement.setInt(12, absenzeneinschaetzung);
			  statement.setString(13, praktikumstart);
			  statement.setString(14, praktikumende);
			  statement.setString(15, interview);
			  statement.setString(16, bestaetigung);
			  
			  // The specialisation comes from the nested fachrichtung object, not from the
			  // idfachrichtung field. null, "null", "0" or "-3" bind SQL NULL, and "12" binds 12.
			  // Non-numeric text makes parseInt throw NumberFormatException.
			  String fachrichtungId = fachrichtung.getID();
			  if(fachrichtungId == null || fachrichtungId.equals("null") || Integer.parseInt(fachrichtungId) <= 0){
				  statement.setNull(17, Types.INTEGER);
			  }
			  else
				  statement.setInt(17, Integer.valueOf(fachrichtung.getID()));
			  statement.setString(18, eingangsdatum);
			  // The profession comes from the nested lehrberuf object. A null or non-numeric ID
			  // throws NumberFormatException before anything is executed.
			  statement.setInt(19, Integer.valueOf(lehrberuf.getID()));
			  
			  // The id is bound as a string and compared with rekrutierungid by the database.
			  statement.setString(20, id);
			  statement.executeUpdate();  		  
			  statement.close();
		  }
		}
		if(getFlag() == PREPARE_NEW_FLAG){
			Connection databaseConnection = connection.getConnection();
			//Neue Person automatisch Speichern
			if(getPreparedStatementSubFlag() == PREPARE_NEW_BEWERBUNG_MIT_NEUER_PERSON_SUBFLAG){
				PreparedStatement preparedStatementPerson = null;
				PreparedStatement preparedStatementBewerbung = null;
				PreparedStatement preparedStatementPhone = null;
				
				String sqlStatementPerson = null;
				String sqlStatementBewerbung = null;
				String sqlStatementPhone = null;
				
				// idort is filled by a subselect on ort. If no ort row has the given id, the
				// subselect yields NULL for the column.
				sqlStatementPerson = "INSERT INTO person ("
						+ "gender, "
						+ "vorname, "
						+ "nachname, "
						+ "strasse, "
						+ "idort, " 
						+ "geburtsdatum, "
						+ "email, "
						+ "idcompany, "
						+ "idfiliale"
						+ ") VALUES (?, ?, ?, ?, "
						+ "(SELECT ort.ortid FROM ort WHERE ort.ortid = ? )  ,"
						+ " ?, ?, ?, ?);";
				// RETURN_GENERATED_KEYS is needed so getGeneratedKeys below can return the new
				// person id.
				preparedStatementPerson = databaseConnection.prepareStatement(sqlStatementPerson,  PreparedStatement.RETURN_GENERATED_KEYS);
				preparedStatementPerson.setInt(1, bewerber.getGender());
				preparedStatementPerson.setString(2, bewerber.getVorname());
				preparedStatementPerson.setString(3, bewerber.getNachname());
				preparedStatementPerson.setString(4, bewerber.getStreet());
				preparedStatementPerson.setInt(5, bewerber.getIdort());
				preparedStatementPerson.setString(6, bewerber.getGeburtsdatum());
				preparedStatementPerson.setString(7, bewerber.getEmail());
				// The unused one of idcompany and idfiliale is expected to be -1; its column is
				// bound as NULL and the other as given. If both are -1, the first branch wins.
				// Parameters 8 and 9 are bound only in these two branches.
				if(bewerber.getIdfiliale() == -1){
					preparedStatementPerson.setInt(8, bewerber.getIdcompany());
					preparedStatementPerson.setString(9, null);
				}
				else if(bewerber.getIdcompany() == -1){
					preparedStatementPerson.setString(8, null);
					preparedStatementPerson.setInt(9, bewerber.getIdfiliale());
				}
				
				try{
					preparedStatementPerson.executeUpdate();
					
					// The new key is read by the label GENERATED_KEY and stored in idperson. If no
					// key row comes back, idperson keeps its previous value.
					ResultSet rs = preparedStatementPerson.getGeneratedKeys();
					if(rs.next()){			
						this.setIdperson(rs.getInt("GENERATED_KEY"));
					}
				}catch(Exception exception){
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "executePrepareStatementsPerson Rekrutierung " + sqlStatementPerson, exception);
					// Rethrown after logging, so neither the rekrutierung nor the phone insert
					// runs when the person insert fails.
					throw exception;
				}
				//Rekrutierung auch eintragen
				
				sqlStatementBewerbung = "INSERT INTO rekrutierung ("
						+ "idperson, "
						+ "idlehrberuf, "
						+ "idfachrichtung, "
						+ "aktion, "
						+ "statusadmin, "
						+ "absagegrund, "
						+ "eingangsart, "
						+ "bestaetigung, "
						+ "interview, "
						+ "praktikumstart, "
						+ "praktikumende, "
						+ "absagedatum, "
						+ "dossiervollstaendig, "
						+ "eindruckdossier, "
						+ "eingangsdatum, "
						+ "bewerbungsbemerkung" 
						+ ") VALUES ( "
						+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
				// Sixteen columns and sixteen placeholders, in matching order. Parameter 1 is the
				// idperson just set from the generated key, and idfachrichtung is unboxed by
				// setInt.
				preparedStatementBewerbung = databaseConnection.prepareStatement(sqlStatementBewerbung, PreparedStatement.NO_GENERATED_KEYS);
				preparedStatementBewerbung.setInt(1, this.idperson);
				preparedStatementBewerbung.setInt(2, idlehrberuf);
				preparedStatementBewerbung.setInt(3, idfachrichtung);
				preparedStatementBewerbung.setInt(4, aktion);
				preparedStatementBewerbung.setInt(5, statusadmin);
				preparedStatementBewerbung.setString(6, absagegrund);
				preparedStatementBewerbung.setInt(7, eingangsart);
				preparedStatementBewerbung.setString(8, bestaetigung);
				preparedStatementBewerbung.setString(9, interview);
				preparedStatementBewerbung.setString(10, praktikumstart);
				preparedStatementBewerbung.setString(11, praktikumende);
				preparedStatementBewerbung.setString(12, absagedatum);
				preparedStatementBewerbung.setInt(13, dossiervollstaendig);
				preparedStatementBewerbung.setInt(14, eindruckdossier);
				preparedStatementBewerbung.setString(15, eingangsdatum);
				preparedStatementBewerbung.setString(16, bewerbungsbemerkung);
				
				try{
					preparedStatementBewerbung.executeUpdate();
				}catch(Exception exception){
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "executePrepareStatementsBewerbung Rekrutierung " + sqlStatementBewerbung, exception);
					throw exception;
				}
				// Skipped when the applicant has no phone numbers. Otherwise a single multi-row
				// INSERT is built with one "(?, ?, ?)" group per number.
				if(bewerber.getPhoneNumbers().size() > 0){
					StringBuilder sqlStatementPhonebuilder = new StringBuilder();
					sqlStatementPhonebuilder.append("INSERT INTO phone ("
							+ "phonenumber, "
							+ "phonetype, "
							+ "idperson"
							+ ")"
							+ " VALUES " );
					for(int i=0; i < bewerber.getPhoneNumbers().size(); i++){
						if(i > 0)
							sqlStatementPhonebuilder.append(",");
						sqlStatementPhonebuilder.append("(?, ?, ?)");
					}
					sqlStatementPhonebuilder.append(";");
					
					sqlStatementPhone = sqlStatementPhonebuilder.toString(); 
					preparedStatementPhone = databaseConnection.prepareStatement(sqlStatementPhone, PreparedStatement.NO_GENERATED_KEYS);
					// Running parameter index across all groups. With two numbers, a takes 1, 2, 3
					// for the first and 4, 5, 6 for the second.
					int a = 0;
					for(int i=0; i < bewerber.getPhoneNumbers().size(); i++){
						a++;
						preparedStatementPhone.setString(a, bewerber.getPhoneNumbers().get(i).getPhonenumber());
						a++;
						preparedStatementPhone.setInt(a, bewerber.getPhoneNumbers().get(i).getPhonetype());
						a++;
						preparedStatementPhone.setInt(a, this.idperson );
					}
					
					try{
						preparedStatementPhone.executeUpdate();
					}catch(Exception exception){
						// Unlike the other inserts, a phone failure is only logged. The person and
						// rekrutierung rows already written remain.
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "executePrepareStatementsPhone Rekrutierung " + sqlStatementPhone, exception);
					}
				}
			}else if(getPreparedStatementSubFlag() == PREPARE_NEW_BEWERBUNG_MIT_BESTEHENDER_PERSON_SUBFLAG){
				// Inserts only the rekrutierung, for an applicant that already exists, with the
				// same 16 columns as the new-person branch.
				PreparedStatement PrepareStatementsBewerbungMitBestehenderPerson = null;
				String sqlStatementBewerbungMitBestehenderPerson = null;
				//Rekrutierung auch eintragen
				
				sqlStatementBewerbungMitBestehenderPerson = "INSERT INTO rekrutierung ("
						+ "idperson, "
						+ "idlehrberuf, "
						+ "idfachrichtung, "
						+ "aktion, "
						+ "statusadmin, "
						+ "absagegrund, "
						+ "eingangsart, "
						+ "bestaetigung, "
						+ "interview, "
						+ "praktikumstart, "
						+ "praktikumende, "
						+ "absagedatum, "
						+ "dossiervollstaendig, "
						+ "eindruckdossier, "
						+ "eingangsdatum, "
						+ "bewerbungsbemerkung" 
						+ ") VALUES ( "
						+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
				PrepareStatementsBewerbungMitBestehenderPerson = databaseConnection.prepareStatement(sqlStatementBewerbungMitBestehenderPerson, PreparedStatement.NO_GENERATED_KEYS);
				// Binds the applicant's string ID from bewerber, not the idperson field, and
				// leaves the conversion to the driver.
				PrepareStatementsBewerbungMitBestehenderPerson.setString(1, this.bewerber.getID());
				PrepareStatementsBewerbungMitBestehenderPerson.setInt(2, idlehrberuf);
				PrepareStatementsBewerbungMitBestehenderPerson.setInt(3, idfachrichtung);
				PrepareStatementsBewerbungMitBestehenderPerson.setInt(4, aktion);
				PrepareStatementsBewerbungMitBestehenderPerson.setInt(5, statusadmin);
				PrepareStatementsBewerbungMitBestehenderPerson.setString(6, absagegrund);
				PrepareStatementsBewerbungMitBestehenderPerson.setInt(7, eingangsart);
				PrepareStatementsBewerbungMitBestehenderPerson.setString(8, bestaetigung);
				PrepareStatementsBewerbungMitBestehenderPerson.setString(9, interview);
				PrepareStatementsBewerbungMitBestehenderPerson.setString(10, praktikumstart);
				PrepareStatementsBewerbungMitBestehenderPerson.setString(11, praktikumende);
				PrepareStatementsBewerbungMitBestehenderPerson.setString(12, absagedatum);
				PrepareStatementsBewerbungMitBestehenderPerson.setInt(13, dossiervollstaendig);
				PrepareStatementsBewerbungMitBestehenderPerson.setInt(14, eindruckdossier);
				PrepareStatementsBewerbungMitBestehenderPerson.setString(15, eingangsdatum);
				PrepareStatementsBewerbungMitBestehenderPerson.setString(16, bewerbungsbemerkung);
				
				try{
					PrepareStatementsBewerbungMitBestehenderPerson.executeUpdate();
				}catch(Exception exception){
					// The message appends the statement object itself, not the SQL string, and the
					// exception is rethrown after logging.
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "executePrepareStatementsBewerbungMitBestehenderPerson Rekrutierung " + PrepareStatementsBewerbungMitBestehenderPerson, exception);
					throw exception;
				}finally{
					// Closed in finally, so the statement is released whether the insert succeeds
					// or throws.
					PrepareStatementsBewerbungMitBestehenderPerson.close();
				}
			}
		}
		// tableName is returned on every path, including when no statement was run.
		return tableName;
	}

	@Override
	public boolean equals(Object object) {
		// Two Rekrutierung objects are equal when their getID() values are equal. Any other object
		// is compared by the base class's equals.
		if(object instanceof Rekrutierung){
			return this.getID().equals(((Rekrutierung)object).getID());
		}else{
			return super.equals(object);
		}
	}
	
}
