/*
 * Maps rows of the multicheck table to objects and builds the SQL that writes or reads them. A
 * caller sets fields and then calls setFlag, which turns the current field values into one
 * statement queued with addStatement. setResponse later reads the ResultSet and branches on the
 * same flag through getFlag, so the flag must be set before results arrive. For
 * SELECT_ALL_MULTICHECK_DATA the joined rows are grouped into one Multicheck per multicheckid,
 * each holding a list of scores linked to area, category and test. Whenever exactly one object
 * results, its values are copied onto this instance.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.MulticheckTableDefinition;

import java.sql.ResultSet;
import java.util.Vector;

import org.apache.log4j.Priority;

public class Multicheck extends AbstractXSOS<Multicheck> implements
		MulticheckTableDefinition {

	/**
	 * <p>Select all Multicheck data for a single scholar;</p>
	 */
	public static int SELECT_ALL_MULTICHECK_DATA = 421;

	/**
	 * Related objects are filled either by setters or by setResponse. Only lehrberuf and
	 * fachrichtung have lazy fallbacks in their getters.
	 */
	private Person bewerber;
	private Lehrberuf lehrberuf;
	private Fachrichtung fachrichtung;
	private Multichecktest multichecktest;
	
	private String guid;
	private String gesamtpunktzahl;
	private int idperson;
	private int idpersonschueler;
	private int idlehrberuf;
	/**
	 * Boxed so that a missing Fachrichtung can stay null. Neither constructor sets it, so it is
	 * null until setIdFachrichtung is called. In the SQL text a null is concatenated as the word
	 * null, which SQL reads as NULL.
	 */
	private Integer idfachrichtung;
	private int idmultichecktest;
	private String versuch;
	private String durchfuehrungsdatum;
	private String erfassungsdatum;
	private String lastchange;
	private String deleted;

	/**
	 * Holds one entry per joined result row of its multicheck, appended by setResponse in
	 * SELECT_ALL_MULTICHECK_DATA mode.
	 */
	private Vector<Multicheckpunktzahl> punktzahlenFromAllGebiete;
	/**
	 * Kept only in memory: no statement built here reads or writes it.
	 */
	private int unitId;

	/**
	 * Sets id "-1", empty strings and zero ids; idfachrichtung stays null.
	 */
	public Multicheck(){
		this("-1",
			 "",
			 "",
			 0,
			 0,
			 0,
			 0,
			 "",
			 "",
			 "",
			 "",
			 "");
	}
	
	public Multicheck(String id,
					  String guid,
					  String gesamtpunktzahl,
					  int idersteller,
					  int idschueler,
					  int idlehrberuf,
					  int idmultichecktest,
					  String versuch,
					  String durchfuehrungsdatum,
					  String erfassungsdatum,
					  String lastchange,
					  String deleted){
		super(id, "multicheck");
		this.id = id;
		this.guid = guid;
		this.gesamtpunktzahl = gesamtpunktzahl;
		this.idperson = idersteller;
		this.idpersonschueler = idschueler;
		this.idlehrberuf = idlehrberuf;
		this.idmultichecktest = idmultichecktest;
		this.versuch = versuch;
		this.durchfuehrungsdatum = durchfuehrungsdatum;
		this.erfassungsdatum = erfassungsdatum;
		this.lastchange = lastchange;
		this.deleted = deleted;
		// Each instance starts with its own empty score list, so setResponse can append to it
		// without a null check.
		this.punktzahlenFromAllGebiete = new Vector<Multicheckpunktzahl>();
	}

	@Override
	public void setFlag(int flag) {
		// The flag is stored in the base class first so that setResponse can read it back through
		// getFlag. The statement below is built from the field values at this moment, so setter
		// calls made afterwards do not change it.
		super.setFlag(flag);
		// 3 = insert, 4 = update, 5 = delete
		if(flag == NEW_FLAG){
			// The column list leaves out multicheckid, lastchange and deleted, so those fields are
			// not written on insert. String values are quoted and passed through escapeSql; ids go
			// in as bare numbers.
			super.addStatement("INSERT INTO "
							   + tableName + " (" 
							   + "guid" 		+ ", " 
							   + "gesamtpunktzahl" + ", "
							   + "idperson" + ", "
							   + "idpersonschueler" + ", "
							   + "idlehrberuf" 	+ ", " 
							   + "idfachrichtung"	+ ", "
							   + "idmultichecktest" 	+ ", " 
							   + "versuch" 	+ ", " 
							   + "durchfuehrungsdatum" + ", "
							   + "erfassungsdatum"
							   + ") VALUES ('" 
							   + escapeSql(guid) + "', '" 
							   + escapeSql(gesamtpunktzahl) + "', "
							   + idperson + ", "
							   + idpersonschueler + ", " 
							   + idlehrberuf + ", "
							   + idfachrichtung + ", "
							   + idmultichecktest + ", '" 
							   + escapeSql(versuch) + "', '" 
							   + escapeSql(durchfuehrungsdatum) + "', '"
							   + escapeSql(erfassungsdatum) + "')"
							   + ";",
							   true);
		} else if(flag == UPDATE_FLAG) {
			// Writes every insert column plus multicheckid itself and matches the row on getID().
			// lastchange and deleted are left as they are.
			super.addStatement("UPDATE "
							   + tableName + " " +
							   "SET " + 
							   "multicheckid" + " = " + id + ", " +
							   "Guid" + " = '" + escapeSql(guid) + "', " +
							   "Gesamtpunktzahl" + " = '" + escapeSql(gesamtpunktzahl) + "', " +
							   "Idperson" + " = " + idperson + ", " +
							   "Idpersonschueler" + " = " + idpersonschueler + ", " +
							   "Idlehrberuf" + " = " + idlehrberuf + ", " +
							   "Idfachrichtung" + " = " + idfachrichtung + ", " +
							   "Idmultichecktest" + " = " + idmultichecktest + ", " +
							   "Versuch" + " = '" + escapeSql(versuch) + "', " +
							   "Durchfuehrungsdatum" + " = '" + escapeSql(durchfuehrungsdatum) + "', " +
							   "Erfassungsdatum" + " = '" + escapeSql(erfassungsdatum) + "' " +
							   "WHERE " + 
							   "multicheckID" + " = " + getID() + 
							   ";",
							   true);
		} else if(flag == DELETE_FLAG) {
			// Removes the row outright instead of setting deleted, the column the select below
			// filters on.
			super.addStatement("DELETE FROM "
							   + tableName + " " +
							   "WHERE " + 
							   "multicheckID" + " = " + getID() + 
							   ";",
							   true);
		} else if (flag == SELECT_ALL_MULTICHECK_DATA){
			// The inner joins keep only multichecks that have at least one score row with its
			// area, category, test and Lehrberuf. The left join keeps rows whose idfachrichtung is
			// NULL, with null fachrichtung columns. Sorting by multicheckid first keeps all rows
			// of one multicheck next to each other, which the grouping in setResponse depends on.
			// Each score gives one row: a multicheck with 12 scored areas yields 12 rows.
			super.addStatement("SELECT * FROM "
					+ "multicheck"
					+ " INNER JOIN "
					+ "multichecktest"
					+ " ON "
					+ "multicheck"
					+ "."
					+ "idmultichecktest"
					+ "="
					+ "multichecktest"
					+ "."
					+ "multichecktestid"

					+ " INNER JOIN "
					+ "multicheckpunktzahl"
					+ " ON "
					+ "multicheck"
					+ "."
					+ "multicheckid"
					+ "="
					+ "multicheckpunktzahl"
					+ "."
					+ "idmulticheck"

					+ " INNER JOIN "
					+ "multichecktestgebiet"
					+ " ON "
					+ "multicheckpunktzahl"
					+ "."
					+ "idmultichecktestgebiet"
					+ "="
					+ "multichecktestgebiet"
					+ "."
					+ "multichecktestgebietid"

					+ " INNER JOIN "
					+ "multichecktestkategorie"
					+ " ON "
					+ "multichecktestgebiet"
					+ "."
					+ "idmultichecktestkategorie"
					+ "="
					+ "multichecktestkategorie"
					+ "."
					+ "multichecktestkategorieid"

					+ " INNER JOIN "
					+ "lehrberuf"
					+ " ON "
					+ "multicheck"
					+ "."
					+ "idlehrberuf"
					+ "="
					+ "lehrberuf"
					+ "."
					+ "lehrberufid"

					+ " LEFT JOIN fachrichtung ON multicheck.idfachrichtung = fachrichtung.fachrichtungid"
					+ " WHERE "
					+ "multicheck"
					+ "."
					+ "idpersonschueler"
					+ " = "
					+ idpersonschueler
					+ " AND "
					+ "multicheck" + "." + "deleted" + " = 0"

					+ " ORDER BY " + "multicheck" + "."
					+ "multicheckid" + " ASC, "
					+ "multichecktestkategorie" + "."
					+ "multichecktestkategorieid" + " ASC, "
					+ "multichecktestgebiet" + "."
					+ "name" + " ASC;",

					true);
		}
	}

	/**
	 * Doubles backslashes and single quotes for use inside a quoted SQL literal. For example, it's
	 * a\b becomes it''s a\\b. A null value is returned as null.
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public static int getGuidAttributeSize(){
		return 36;
	}
	
	public void setGuid(String guid){
		this.guid = guid;
	}
	
	public String getGuid(){
		return guid;
	}

	public static int getGesamtpunktzahlAttributeSize(){
		return 1;
	}
	
	public void setGesamtpunktzahl(String gesamtpunktzahl){
		this.gesamtpunktzahl = gesamtpunktzahl;
	}
	
	public String getGesamtpunktzahl(){
		return gesamtpunktzahl;
	}

	public static int getIdpersonAttributeSize(){
		return 11;
	}
	
	public void setIdperson(int idperson) {
		this.idperson = idperson;
	}
	
	public int getIdperson() {
		return idperson;
	}

	public static int getIdMulticheckTestAttributSize(){
		return 11;
	}
	
	public void setIdmultichecktest(int idmultichecktest) {
		this.idmultichecktest = idmultichecktest;
	}
	
	public int getIdmultichecktest() {
		return idmultichecktest;
	}	
	
	/**
	 * @param bewerber setzt die Bewerber Daten des Multicheck Objektes
	 */
	public void setBewerber(Person bewerber) {
		this.bewerber = bewerber;
	}

	/**
	 * @return die Bewerber Daten des Multicheck Objektes
	 */
	public Person getBewerber() {
		return bewerber;
	}

	public static int getIdpersonschuelerAttributeSize(){
		return 11;
	}
	
	public void setIdpersonschueler(int idpersonschueler) {
		this.idpersonschueler = idpersonschueler;
	}
	
	public int getIdpersonschueler() {
		return idpersonschueler;
	}
	
	public static int getIdlehrberufAttributeSize(){
		return 11;
	}
	
	public void setIdlehrberuf(int idlehrberuf) {
		this.idlehrberuf = idlehrberuf;
	}
	
	public int getIdlehrberuf() {
		return idlehrberuf;
	}

	public static int getIdFachrichtungAttributeSize(){
		return 11;
	}
	
	public void setIdFachrichtung(Integer idFachrichtung) {
		this.idfachrichtung = idFachrichtung;
	}
	
	public Integer getIdFachrichtung() {
		return idfachrichtung;
	}

	/**
	 * @param lehrberuf setzt die Lehrberuf Daten des Multicheck Objektes
	 */
	public void setLehrberuf(Lehrberuf lehrberuf) {
		this.lehrberuf = lehrberuf;
	}

	/**
	 * @return die Lehrberuf Daten des Multicheck Objektes
	 */
	public Lehrberuf getLehrberuf() {
		// When no Lehrberuf was set, a Lehrberuf carrying only idlehrberuf as its ID is created
		// once and kept for later calls.
		if(this.lehrberuf == null){
			this.lehrberuf = new Lehrberuf();
			this.lehrberuf.setID(String.valueOf(idlehrberuf));
		}
		return this.lehrberuf;
	}

	/**
	 * @param fachrichtung setzt die Fachrichtung Daten des Multicheck Objektes
	 */
	public void setFachrichtung(Fachrichtung fachrichtung) {
		this.fachrichtung = fachrichtung;
	}

	/**
	 * @return die Fachrichtung Daten des Multicheck Objektes
	 */
	public Fachrichtung getFachrichtung() {
		// Uses the same lazy creation, based on idfachrichtung. setResponse may set fachrichtung
		// to null explicitly, and this getter then replaces it.
		if(this.fachrichtung == null){
			this.fachrichtung = new Fachrichtung();
			this.fachrichtung.setID(String.valueOf(idfachrichtung));
		}
		return this.fachrichtung;
	}

	public static int getVersuchAttributeSize(){
		return 1;
	}
	
	public void setVersuch(String versuch){
		this.versuch = versuch;
	}
	
	public String getVersuch(){
		return versuch;
	}	

	public static int getDurchfuehrungsdatumAttributeSize(){
		return 10;
	}
	
	public void setDurchfuehrungsdatum(String durchfuehrungsdatum){
		this.durchfuehrungsdatum = durchfuehrungsdatum;
	}
	
	public String getDurchfuehrungsdatum(){
		return durchfuehrungsdatum;
	}	

	public static int getErfassungsdatumAttributeSize(){
		return 19;
	}
	
	public void setErfassungsdatum(String erfassungsdatum) {
		this.erfassungsdatum = erfassungsdatum;
	}
	
	public String getErfassungsdatum() {
		return erfassungsdatum;
	}	

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}
	
	public int getUnitId() {
		return unitId;
	}

	public static int getLastchangeAttributeSize(){
		return 19;
	}
	
	public void setLastchange(String lastchange){
		this.lastchange = lastchange;
	}
	
	public String getLastchange(){
		return lastchange;
	}	
	
	public static int getDeletedAttributeSize(){
		return 1;
	}
	
	/**
	 * setter of deleted-parameter
	 * @param deleted
	 */
	public void setDeleted(String deleted){
		this.deleted = deleted;
	}
	
	/**
	 * getter of deleted-parameter
	 * @return 1 for true or 0 for false
	 */
	public String getDeleted(){
		return deleted;
	}

	/**
	 * setter for multichecktest-object
	 * @param multichecktest
	 */
	public void setMultichecktest(Multichecktest multichecktest) {
		// Needs a non-null argument whose ID parses as an int. Deriving idmultichecktest here
		// keeps the id and the object in step; a non-numeric ID throws NumberFormatException.
		this.multichecktest = multichecktest;
		this.idmultichecktest = Integer.valueOf(multichecktest.getID());
	}

	/**
	 * @return - multichecktest-object from this multicheck-object
	 */
	public Multichecktest getMultichecktest() {
		return this.multichecktest;
	}

	/**
	 * @param rs - database result
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

		// Clears earlier results so repeated calls do not pile up objects.
		getObjects().removeAllElements();

		try {
			boolean dataNotFound = true;
			//Result for all multicheck-data of a single scholar.
			if (this.getFlag() == SELECT_ALL_MULTICHECK_DATA){
				Multicheck multicheck = null;
				int count = 0;
				while (rs.next()) {
					try {

						//new multicheck
						if (count == 0 || (this.vecXSOS.size() > 0 && !this.vecXSOS.get(this.vecXSOS.size() - 1).getID().equals(rs.getString("multicheckid")))) {

							multicheck = new Multicheck();
							multicheck.setID(rs.getString("multicheckid"));
							multicheck.setGuid(rs.getString("guid"));
							multicheck.setGesamtpunktzahl(rs.getString("gesamtpunktzahl"));
							multicheck.setIdperson(rs.getInt("idperson"));
							multicheck.setIdpersonschueler(rs.getInt("idpersonschueler"));
							// Table-qualified labels pick the multicheck column out of the joined
							// row.
							multicheck.setIdlehrberuf(rs.getInt("multicheck" + "." + "idlehrberuf"));
							multicheck.setIdmultichecktest(rs.getInt("idmultichecktest"));
							multicheck.setVersuch(rs.getString("versuch"));
							multicheck.setDurchfuehrungsdatum(rs.getString("durchfuehrungsdatum"));
							multicheck.setErfassungsdatum(rs.getString("erfassungsdatum"));
							multicheck.setLastchange(rs.getString("lastchange"));
							multicheck.setDeleted(rs.getString("deleted"));

							Lehrberuf lehrberuf = new Lehrberuf();
							lehrberuf.setID(rs.getString("multicheck" + "." + "idlehrberuf"));
							lehrberuf.setName(rs.getString("lehrberuf" + "." + "name"));
							multicheck.setLehrberuf(lehrberuf);

							Fachrichtung fachrichtung = new Fachrichtung();
							fachrichtung.setID(rs.getString("multicheck" + "." + "idfachrichtung"));
							// JDBC getString returns null for SQL NULL, so a multicheck without a
							// Fachrichtung keeps both idfachrichtung and fachrichtung null.
							if (fachrichtung.getID() != null) {
								multicheck.setIdFachrichtung(Integer.valueOf(fachrichtung.getID()));
								fachrichtung.setName(rs.getString("fachrichtung" + "." + "name"));
								multicheck.setFachrichtung(fachrichtung);
							}
							else{
								multicheck.setFachrichtung(null);
							}

							// this.multichecktest is replaced for each new multicheck, so
							// categories built in the following rows point to the test of the
							// multicheck being filled.
							this.multichecktest = new Multichecktest();
							this.multichecktest.setID(rs.getString("idmultichecktest"));
							this.multichecktest.setName(rs.getString("multichecktest" + "." + "name"));
							multicheck.setMultichecktest(multichecktest);

							this.vecXSOS.add(multicheck);
						}

						//Include category into multicheck-object
						Multichecktestkategorie multichecktestkategorie = new Multichecktestkategorie();
						multichecktestkategorie.setName(rs.getString("multichecktestkategorie" + "." + "name"));
						multichecktestkategorie.setMultichecktest(this.multichecktest);

						//Include area into multicheck-category
						Multichecktestgebiet multichecktestgebiet = new Multichecktestgebiet();
						multichecktestgebiet.setName(rs.getString("multichecktestgebiet" + "." + "name"));
						multichecktestgebiet.setMultichecktestkategorie(multichecktestkategorie);

						//Include point mark into area of multicheck-category
						Multicheckpunktzahl multicheckpunktzahl = new Multicheckpunktzahl();
						multicheckpunktzahl.setPunktzahl(rs.getString("punktzahl"));
						multicheckpunktzahl.setMultichecktestgebiet(multichecktestgebiet);

						// Appends to the last collected multicheck, which is the current one
						// because of the sort order.
						this.vecXSOS.get(this.vecXSOS.size() - 1).getPunktzahlenFromAllGebiete().add(multicheckpunktzahl);


					} catch (Exception exception) {
						// A failing row is logged and skipped. The loop continues and still counts
						// the row as found.
						DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Nullpointer innerhalb des ResultSets", exception);
					}

					count++;
					dataNotFound = false;
				}

				// When there are no rows at all, the ID is cleared to null to signal that nothing
				// was found.
				if (dataNotFound) {
					super.setID(null);
				} else {
					// With exactly one multicheck, its values are copied onto this instance and
					// vecXSOS is set to null, so callers read this object directly. The score list
					// is shared by reference, not copied. With two or more, vecXSOS keeps them all
					// and the fields of this instance stay unchanged.
					if (this.vecXSOS.size() == 1) {

						multicheck = vecXSOS.get(0);
						this.setID(multicheck.getID());
						this.setGuid(multicheck.getGuid());
						this.setGesamtpunktzahl(multicheck.getGesamtpunktzahl());
						this.setIdperson(multicheck.getIdperson());
						this.setIdpersonschueler(multicheck.getIdpersonschueler());
						this.setIdlehrberuf(multicheck.getIdlehrberuf());
						this.setIdFachrichtung(multicheck.getIdFachrichtung());
						this.setIdmultichecktest(multicheck.getIdmultichecktest());
						this.setVersuch(multicheck.getVersuch());
						this.setDurchfuehrungsdatum(multicheck.getDurchfuehrungsdatum());
						this.setErfassungsdatum(multicheck.getErfassungsdatum());
						this.setLastchange(multicheck.getLastchange());
						this.setDeleted(multicheck.getDeleted());
						this.setLehrberuf(multicheck.getLehrberuf());
						this.setFachrichtung(multicheck.getFachrichtung());
						this.setMultichecktest(multicheck.getMultichecktest());

						this.setPunktzahlenFromAllGebiete(multicheck.getPunktzahlenFromAllGebiete());

						this.vecXSOS = null;
					}
				}
			}
			else{
				// Handles results for every other flag: one Multicheck per row, with columns read
				// unqualified.
				while (rs.next()) {
					String multicheckid 					= rs.getString("multicheckid");
					String multicheckGuid 					= rs.getString("guid");
					String multicheckGesamtpunktzahl		= rs.getString("gesamtpunktzahl");
					String multicheckIdersteller 			= rs.getString("idperson");
					String multicheckIdschueler 			= rs.getString("idpersonschueler");
					String multicheckIdlehrberuf 			= rs.getString("idlehrberuf");
					String multicheckIdmultichecktest 		= rs.getString("idmultichecktest");
					String multicheckVersuch 				= rs.getString("versuch");
					String multicheckDurchfuehrungsdatum 	= rs.getString("durchfuehrungsdatum");
					String multicheckErfassungsdatum 		= rs.getString("erfassungsdatum");
					String multicheckLastchange 			= rs.getString("lastchange");
					String multicheckDeleted 				= rs.getString("deleted");
					String multicheckIdfachrichtung 		= rs.getString("idfachrichtung");
					// Integer.parseInt throws on a null or non-numeric id. The outer catch then
					// prints the error and stops reading, keeping the objects already added.
					Multicheck loadedMulticheck = new Multicheck(multicheckid,
												multicheckGuid,
												multicheckGesamtpunktzahl,
												Integer.parseInt(multicheckIdersteller),
												Integer.parseInt(multicheckIdschueler),
												Integer.parseInt(multicheckIdlehrberuf),
												Integer.parseInt(multicheckIdmultichecktest),
												multicheckVersuch,
												multicheckDurchfuehrungsdatum,
												multicheckErfassungsdatum,
												multicheckLastchange,
												multicheckDeleted);
					// idfachrichtung may be NULL, so it is boxed rather than parsed with parseInt.
					loadedMulticheck.setIdFachrichtung(multicheckIdfachrichtung == null ? null : Integer.valueOf(multicheckIdfachrichtung));
					vecXSOS.add(loadedMulticheck);
					dataNotFound = false;
				}
				if (dataNotFound) {
					super.setID(null);
				} else {
					// For a single row, its fields are copied onto this instance, and vecXSOS
					// still holds that one object.
					if (vecXSOS.size() == 1) {
						Multicheck tempMulticheck = vecXSOS.get(0);
						id 						 = tempMulticheck.getID();
						guid 					 = tempMulticheck.getGuid();
						gesamtpunktzahl			 = tempMulticheck.getGesamtpunktzahl();
						idperson 				 = tempMulticheck.getIdperson();
						idpersonschueler 		 = tempMulticheck.getIdpersonschueler();
						idlehrberuf 			 = tempMulticheck.getIdlehrberuf();
						idfachrichtung 			 = tempMulticheck.getIdFachrichtung();
						idmultichecktest 		 = tempMulticheck.getIdmultichecktest();
						versuch 				 = tempMulticheck.getVersuch();
						durchfuehrungsdatum 	 = tempMulticheck.getDurchfuehrungsdatum();
						erfassungsdatum 		 = tempMulticheck.getErfassungsdatum();
						lastchange 				 = tempMulticheck.getLastchange();
						deleted 				 = tempMulticheck.getDeleted();
					}
				}
			}
		} catch (Exception exc) {
			// Errors are only printed to standard output and not rethrown. Callers see whatever
			// was collected before the failure.
			System.out.println("Fehler Multicheck.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
	}

	public Vector<Multicheckpunktzahl> getPunktzahlenFromAllGebiete() {
		return punktzahlenFromAllGebiete;
	}

	public void setPunktzahlenFromAllGebiete(Vector<Multicheckpunktzahl> punktzahlenFromAllGebiete) {
		this.punktzahlenFromAllGebiete = punktzahlenFromAllGebiete;
	}

	/**
	 * @param obj zum vergleichendes XSOS
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof XSOS) {
			// Two XSOS objects count as equal when their IDs match. The other object is cast to
			// Multicheck for the comparison.
			return this.getID().equals(((Multicheck) obj).getID());
		} else
			return super.equals(obj);
	}

	@Override
	public String toString() {
		// Formats the object as the ID, a dash and the GUID, for example 12 - followed by the GUID
		// text.
		return getID() + " - " + getGuid();
	}
	
}
