/*
 * Maps rows of the spesen table to objects and back. setFlag turns a flag into an sql statement
 * and queues it through addStatement. setResponse turns the rows of an executed query back into
 * Spesen objects: several rows stay in the inherited vecXSOS list, while a single row is copied
 * into this object's own fields and the list is set to null. executePrepareStatements is a second
 * write path that binds the fields into a PreparedStatement instead of concatenating them. It
 * reads the flag that setFlag stored, so setFlag has to be called before it. The
 * GET_SPESEN_BY_PERSON_ID query joins spesenkontenart, and each result gets a Spesenkontenart that
 * carries only its kontonummer.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.SpesenTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

/**
 * AbstractXSOS is typed with Spesen itself, so vecXSOS.get(0) in setResponse yields a Spesen
 * without a cast.
 */
public class Spesen extends AbstractXSOS<Spesen> implements SpesenTableDefinition
{
	/** the art of this Spesen.*/
	private String art;
	/** the belegnummer of this Spesen.*/
	private String belegnummer;
	/** the betrag of this Spesen.*/
	private String betrag;
	/** the anzahlkm of this Spesen.*/
	private String anzahlkm;
	/** the betragkm of this Spesen.*/
	private String betragkm;
	/** the spesenpositiondatum of this Spesen.*/
	private String spesenpositiondatum;
	/** the eingereichtdatum of this Spesen.*/
	private String eingereichtdatum;
	/** the bewilligtdatum of this Spesen.*/
	private String bewilligtdatum;
	/** the kommentar of this Spesen.*/
	private String kommentar;
	/** the statusct of this Spesen.*/
	private int statusct;
	/** the idspesenkontenart of this Spesen.*/
	private int idspesenkontenart;
	/** the idperson of this Spesen.*/
	private int idperson;
	/** the lastchange of this Spesen.*/
	private String lastchange;
	/** the deleted of this Spesen.*/
	private String deleted;	
	//*********************************************************************************************************************
	/** The Spesenkontenart that is connected to this Spesen.*/
	private Spesenkontenart spesenkontenart;
	/** this constant identifies the flag to get all Spesen that are connected to a Person. */
	public static final int GET_SPESEN_BY_PERSON_ID = 66;
	//*********************************************************************************************************************
	/**
	 * Constructor of the class.
	 */	
	public Spesen()	{
		// Passes id "-1", an empty string for every text field and 0 for statusct,
		// idspesenkontenart and idperson to the full constructor.
		this("-1", "", "", "", "", "", "", "", "", "", 0, 0, 0, "", "");
	}
	
	/**
	 * Constructor of the class.
	 *@param id use this id to set/change the content of this class
	 *@param art to set this variable to the value of `art`
	 *@param belegnummer to set this variable to the value of `belegnummer`
	 *@param betrag to set this variable to the value of `betrag`
	 *@param anzahlkm to set this variable to the value of `anzahlkm`
	 *@param betragkm to set this variable to the value of `betragkm`
	 *@param spesenpositiondatum to set this variable to the value of `spesenpositiondatum`
	 *@param eingereichtdatum to set this variable to the value of `eingereichtdatum`
	 *@param bewilligtdatum to set this variable to the value of `bewilligtdatum`
	 *@param kommentar to set this variable to the value of `kommentar`
	 *@param statusct to set this variable to the value of `statusct`
	 *@param idspesenkontenart to set this variable to the value of `idspesenkontenart`
	 *@param idperson to set this variable to the value of `idperson`
	 *@param lastchange to set this variable to the value of `lastchange`
	 *@param deleted to set this variable to the value of `deleted`
	 */	
	public Spesen(String id, String art, String belegnummer, String betrag, String anzahlkm, String betragkm, String spesenpositiondatum, String eingereichtdatum, String bewilligtdatum, String kommentar, int statusct, int idspesenkontenart, int idperson, 
		String lastchange, String deleted) {
		// The superclass receives the id together with the fixed table name SPESEN; the NEW and
		// UPDATE statements in setFlag read the inherited tableName, while DELETE and the person
		// query write spesen directly.
		super(id, "SPESEN");
		// The values are stored exactly as given; nothing is checked, trimmed or guarded against
		// null here.
		this.art = art;
		this.belegnummer = belegnummer;
		this.betrag = betrag;
		this.anzahlkm = anzahlkm;
		this.betragkm = betragkm;
		this.spesenpositiondatum = spesenpositiondatum;
		this.eingereichtdatum = eingereichtdatum;
		this.bewilligtdatum = bewilligtdatum;
		this.kommentar = kommentar;
		this.statusct = statusct;
		this.idspesenkontenart = idspesenkontenart;
		this.idperson = idperson;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	//*********************************************************************************************************************
	/**
	 * Doubles single quotes so the value can be placed inside a quoted sql string literal.
	 * @param value the text to quote.
	 * @return the quoted text, or null if value is null.
	 */
	private static String quote(String value) {
		// Example: O'Brien becomes O''Brien, which sits inside '...' as one literal. A null value
		// stays null, and string concatenation then writes the four letters null between the
		// quotes.
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * Set flag cmd.
	 * @param flag can be one of the flags of this class.
	 */
	public void setFlag(int flag) {
		// The superclass receives the flag before any statement is queued.
		// executePrepareStatements and setResponse later compare the stored flag against this
		// class's constants.
		super.setFlag(flag);
		// One INSERT with fourteen columns. Text fields go through quote and are wrapped in single
		// quotes, while statusct, idspesenkontenart and idperson are appended as bare numbers. The
		// id is not part of the column list.
		if(flag == NEW_FLAG) {
			super.addStatement("INSERT INTO " + tableName + " (Art, Belegnummer, Betrag, Anzahlkm, Betragkm, Spesenpositiondatum, Eingereichtdatum, Bewilligtdatum, Kommentar, Statusct, Idspesenkontenart, Idperson, Lastchange, Deleted) VALUES ('" + quote(art) + "', '" + quote(belegnummer) + "', '" + quote(betrag) + "', '" + quote(anzahlkm) + "', '" + quote(betragkm) + "', '" + quote(spesenpositiondatum) + "', '" + quote(eingereichtdatum) + "', '" + quote(bewilligtdatum) + "', '" + quote(kommentar) + "', " + statusct + ", " + idspesenkontenart + ", " + idperson + ", '" + quote(lastchange) + "', '" + quote(deleted) + "')" + ";", true);
		}
		else if(flag == UPDATE_FLAG) {
			// Writes every column and also sets spesenid to the id field. The WHERE clause uses
			// getID(), so with id "7" the statement ends in WHERE spesenID = 7. Both ids are
			// appended without quotes, so they have to be numeric text for the sql to parse.
			super.addStatement("UPDATE " + tableName + " SET spesenid = " + id + ", Art = '" + quote(art) + "', Belegnummer = '" + quote(belegnummer) + "', Betrag = '" + quote(betrag) + "', Anzahlkm = '" + quote(anzahlkm) + "', Betragkm = '" + quote(betragkm) + "', Spesenpositiondatum = '" + quote(spesenpositiondatum) + "', Eingereichtdatum = '" + quote(eingereichtdatum) + "', Bewilligtdatum = '" + quote(bewilligtdatum) + "', Kommentar = '" + quote(kommentar) + "', Statusct = " + statusct + ", Idspesenkontenart = " + idspesenkontenart + ", Idperson = " + idperson + ", Lastchange = '" + quote(lastchange) + "', Deleted = '" + quote(deleted) + "'" + " WHERE spesenID = " + getID() + ";", true);	
		}
		else if(flag == DELETE_FLAG) {
			// marks the entry for delete.
			super.addStatement("UPDATE spesen SET deleted = 1" + " WHERE spesenid = " + getID() + ";", true);
		}
		else if(flag == GET_SPESEN_BY_PERSON_ID) {
			// Builds the person query: every spesen column, plus kontonummer from the joined
			// spesenkontenart row, filtered by the current idperson and by deleted = 0.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT "); 
			// These column names must match the names setResponse reads with rs.getString.
			// kontonummer is read there only under this flag.
			sqlStatement.append("spesen.spesenid, spesen.art, spesen.belegnummer, spesen.betrag, spesen.anzahlkm, spesen.betragkm, spesen.spesenpositiondatum, spesen.eingereichtdatum, spesen.bewilligtdatum, spesen.kommentar, spesen.statusct, spesen.idspesenkontenart, spesen.idperson, spesen.lastchange, spesen.deleted, kontonummer"); 
			sqlStatement.append(" FROM "); 
			// The LEFT JOIN keeps spesen rows whose idspesenkontenart matches no spesenkontenart
			// row; for such rows kontonummer comes back null.
			sqlStatement.append("spesen LEFT JOIN spesenkontenart ON spesenkontenartid = idspesenkontenart"); 
			sqlStatement.append(" WHERE "); 
			// idperson is read at the moment the flag is set, so setIdperson has to come before
			// setFlag(GET_SPESEN_BY_PERSON_ID). A later change to idperson does not alter the
			// queued text.
			sqlStatement.append("idperson = " + getIdperson());  
			sqlStatement.append(" AND ");
			sqlStatement.append("spesen.deleted = 0");  
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
	}
	//*********************************************************************************************************************
	/**
	 * The method is used with a prepareStatement. It takes the connection to the database as Parameter,
	 * fills in all the needed values and executes the statement.
	 * @return the name of the table.
 	 */
	public String executePrepareStatements(ConnectedToDatabase connection)
		throws SQLException, Exception
	{
		Connection con = connection.getConnection();
		String sqlStatement = "";
		// Only PREPARE_NEW_FLAG and PREPARE_UPDATE_FLAG are accepted. Any other stored flag ends
		// in the exception below before anything is prepared.
		if (flag == PREPARE_NEW_FLAG) {
			// The insert binds nine values and leaves eingereichtdatum, bewilligtdatum, kommentar,
			// lastchange and deleted out of the column list.
			sqlStatement =
					"INSERT INTO spesen (art, belegnummer, betrag, anzahlkm, betragkm, spesenpositiondatum, statusct, idspesenkontenart, idperson) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);";
			}
		else if (flag == PREPARE_UPDATE_FLAG) {
			// The update binds the same first nine values in the same order as the insert, then
			// eingereichtdatum, bewilligtdatum and kommentar as 10 to 12, and the id as 13 for the
			// WHERE clause. The placeholder order must stay in step with the set calls below.
			sqlStatement =
					"UPDATE spesen SET art = ?, belegnummer = ?, betrag = ?, anzahlkm = ?, betragkm = ?, spesenpositiondatum = ?, statusct = ?, idspesenkontenart = ?, idperson = ?, eingereichtdatum = ?, bewilligtdatum = ?, kommentar = ? WHERE spesenid = ?;";
		}
		else {
				Exception exc =
					new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
				throw exc;
		}
		// NO_GENERATED_KEYS asks the driver for no generated keys, so the id of an inserted row is
		// not read back into this object.
		PreparedStatement stmt = con.prepareStatement(sqlStatement, PreparedStatement.NO_GENERATED_KEYS);
		// Parameters 1 to 9 mean the same thing in both statements, which is why they are bound
		// before the flag is checked a second time.
		stmt.setString(1, getArt());
		stmt.setString(2, getBelegnummer());
		stmt.setString(3, getBetrag());
		stmt.setString(4, getAnzahlkm());
		stmt.setString(5, getBetragkm());
		stmt.setString(6, getSpesenpositiondatum());
		stmt.setInt(7, getStatusct());
		stmt.setInt(8, getIdspesenkontenart());
		stmt.setInt(9, getIdperson());
		if (flag == PREPARE_UPDATE_FLAG) {
			stmt.setString(10, getEingereichtdatum());
			stmt.setString(11, getBewilligtdatum());
			stmt.setString(12, getKommentar());
			// getID() is parsed as an int here. An id such as "12" binds 12, while text that is
			// not an integer throws NumberFormatException before the update runs.
			stmt.setInt(13, Integer.parseInt(getID()));
		}
		// The row count from executeUpdate is discarded; both paths return the fixed table name
		// spesen.
		stmt.executeUpdate();
		return "spesen";
	}
	/**
	 * @return the sql size of attribut Art.
	 */
	public static int getArtAttributeSize()	{
		// Each static AttributeSize method returns a fixed column width for callers to check input
		// against. None of the setters in this class enforce these widths.
		return 50;
	}
	
	/**
	 * @param art to set this variable to the value of `art`
	 */
	public void setArt(String art) {
		this.art = art;
	}

	/**
	 * @return the value of `art`
	 */
	public String getArt() {
		return art;
	}
	/**
	 * @return the sql size of attribut Belegnummer.
	 */
	public static int getBelegnummerAttributeSize()	{
		return 10;
	}
	
	/**
	 * @param belegnummer to set this variable to the value of `belegnummer`
	 */
	public void setBelegnummer(String belegnummer) {
		this.belegnummer = belegnummer;
	}

	/**
	 * @return the value of `belegnummer`
	 */
	public String getBelegnummer() {
		return belegnummer;
	}
	/**
	 * @return the sql size of attribut Betrag.
	 */
	public static int getBetragAttributeSize()	{
		return 8;
	}
	
	/**
	 * @param betrag to set this variable to the value of `betrag`
	 */
	public void setBetrag(String betrag) {
		this.betrag = betrag;
	}

	/**
	 * @return the value of `betrag`
	 */
	public String getBetrag() {
		return betrag;
	}
	/**
	 * @return the sql size of attribut Anzahlkm.
	 */
	public static int getAnzahlkmAttributeSize()	{
		return 6;
	}
	
	/**
	 * @param anzahlkm to set this variable to the value of `anzahlkm`
	 */
	public void setAnzahlkm(String anzahlkm) {
		this.anzahlkm = anzahlkm;
	}

	/**
	 * @return the value of `anzahlkm`
	 */
	public String getAnzahlkm() {
		return anzahlkm;
	}
	/**
	 * @return the sql size of attribut Betragkm.
	 */
	public static int getBetragkmAttributeSize()	{
		return 7;
	}
	
	/**
	 * @param betragkm to set this variable to the value of `betragkm`
	 */
	public void setBetragkm(String betragkm) {
		this.betragkm = betragkm;
	}

	/**
	 * @return the value of `betragkm`
	 */
	public String getBetragkm() {
		return betragkm;
	}
	/**
	 * @return the sql size of attribut Spesenpositiondatum.
	 */
	public static int getSpesenpositiondatumAttributeSize()	{
		return 10;
	}
	
	/**
	 * @param spesenpositiondatum to set this variable to the value of `spesenpositiondatum`
	 */
	public void setSpesenpositiondatum(String spesenpositiondatum) {
		this.spesenpositiondatum = spesenpositiondatum;
	}

	/**
	 * @return the value of `spesenpositiondatum`
	 */
	public String getSpesenpositiondatum() {
		return spesenpositiondatum;
	}
	/**
	 * @return the sql size of attribut Eingereichtdatum.
	 */
	public static int getEingereichtdatumAttributeSize()	{
		return 10;
	}
	
	/**
	 * @param eingereichtdatum to set this variable to the value of `eingereichtdatum`
	 */
	public void setEingereichtdatum(String eingereichtdatum) {
		this.eingereichtdatum = eingereichtdatum;
	}

	/**
	 * @return the value of `eingereichtdatum`
	 */
	public String getEingereichtdatum() {
		return eingereichtdatum;
	}
	/**
	 * @return the sql size of attribut Bewilligtdatum.
	 */
	public static int getBewilligtdatumAttributeSize()	{
		return 10;
	}
	
	/**
	 * @param bewilligtdatum to set this variable to the value of `bewilligtdatum`
	 */
	public void setBewilligtdatum(String bewilligtdatum) {
		this.bewilligtdatum = bewilligtdatum;
	}

	/**
	 * @return the value of `bewilligtdatum`
	 */
	public String getBewilligtdatum() {
		return bewilligtdatum;
	}
	/**
	 * @return the sql size of attribut Kommentar.
	 */
	public static int getKommentarAttributeSize()	{
		return 250;
	}
	
	/**
	 * @param kommentar to set this variable to the value of `kommentar`
	 */
	public void setKommentar(String kommentar) {
		this.kommentar = kommentar;
	}

	/**
	 * @return the value of `kommentar`
	 */
	public String getKommentar() {
		return kommentar;
	}
	/**
	 * @return the sql size of attribut Statusct.
	 */
	public static int getStatusctAttributeSize()	{
		// statusct, idspesenkontenart and idperson are int fields and all report the same width of
		// 11.
		return 11;
	}
	
	/**
	 * @param statusct to set this variable to the value of `statusct`
	 */
	public void setStatusct(int statusct) {
		this.statusct = statusct;
	}

	/**
	 * @return the value of `statusct`
	 */
	public int getStatusct() {
		return statusct;
	}
	/**
	 * @return the sql size of attribut Idspesenkontenart.
	 */
	public static int getIdspesenkontenartAttributeSize()	{
		return 11;
	}
	
	/**
	 * @param idspesenkontenart to set this variable to the value of `idspesenkontenart`
	 */
	public void setIdspesenkontenart(int idspesenkontenart) {
		this.idspesenkontenart = idspesenkontenart;
	}

	/**
	 * @return the value of `idspesenkontenart`
	 */
	public int getIdspesenkontenart() {
		return idspesenkontenart;
	}
	/**
	 * @return the sql size of attribut Idperson.
	 */
	public static int getIdpersonAttributeSize()	{
		return 11;
	}
	
	/**
	 * @param idperson to set this variable to the value of `idperson`
	 */
	public void setIdperson(int idperson) {
		this.idperson = idperson;
	}

	/**
	 * @return the value of `idperson`
	 */
	public int getIdperson() {
		return idperson;
	}
	/**
	 * @return the sql size of attribut Lastchange.
	 */
	public static int getLastchangeAttributeSize()	{
		// The width 19 for lastchange applies to a String field; setLastchange stores any length.
		return 19;
	}
	
	/**
	 * @param lastchange to set this variable to the value of `lastchange`
	 */
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	/**
	 * @return the value of `lastchange`
	 */
	public String getLastchange() {
		return lastchange;
	}
	/**
	 * @return the sql size of attribut Deleted.
	 */
	public static int getDeletedAttributeSize()	{
		 return 1;
	}
	
	/**
	 * @param deleted to set this variable to the value of `deleted`
	 */
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/**
	 * @return the value of `deleted`
	 */
	public String getDeleted() {
		return deleted;
	}
	//*********************************************************************************************************************	
	/**
	 * @param spesenkontenart to set the connected spesenkontenart.
	 */
	public void setSpesenkontenart(Spesenkontenart spesenkontenart) {
		// Holds the related account type. setResponse fills it only for the person query; the
		// constructors leave it null.
		this.spesenkontenart = spesenkontenart;
	}

	/**
	 * @return the connected spesenkontenart.
	 */
	public Spesenkontenart getSpesenkontenart() {
		return spesenkontenart;
	}
	//*********************************************************************************************************************
	/**
	 * After a query is executed, this methode will be called by the system with the data from the result.<br>
	 * The user can process the data from the response.
	 *@param rs contains all data the the object has to process.
  	 */
	public void setResponse(ResultSet rs)
			throws DaldaDexException, Exception
	{
		// Empties the list from getObjects() before any row of the new result is read.
		getObjects().removeAllElements();
		// if no data is found resultSetIsEmpty will be true.
		boolean resultSetIsEmpty = true;
		try
		{
			// Every column is first read as text. statusct, idspesenkontenart and idperson are
			// then parsed with Integer.parseInt, so a null or non-numeric value in one of them
			// throws NumberFormatException. The catch below logs it, and the rows already read
			// stay in vecXSOS.
			while(rs.next()) {
				String dbSpesenid = rs.getString("spesenid");
				String dbArt = rs.getString("art");
				String dbBelegnummer = rs.getString("belegnummer");
				String dbBetrag = rs.getString("betrag");
				String dbAnzahlkm = rs.getString("anzahlkm");
				String dbBetragkm = rs.getString("betragkm");
				String dbSpesenpositiondatum = rs.getString("spesenpositiondatum");
				String dbEingereichtdatum = rs.getString("eingereichtdatum");
				String dbBewilligtdatum = rs.getString("bewilligtdatum");
				String dbKommentar = rs.getString("kommentar");
				String dbStatusct = rs.getString("statusct");
				String dbIdspesenkontenart = rs.getString("idspesenkontenart");
				String dbIdperson = rs.getString("idperson");
				String dbLastchange = rs.getString("lastchange");
				String dbDeleted = rs.getString("deleted");
				// Only the person query selects kontonummer, so the column is read under this flag
				// alone. A result set from another query has no such column, and reading it would
				// throw an SQLException.
				if (getFlag() == GET_SPESEN_BY_PERSON_ID) {
					String dbKontonummer = rs.getString("kontonummer");
					Spesen spesen = new Spesen(dbSpesenid, dbArt, dbBelegnummer, dbBetrag, dbAnzahlkm, dbBetragkm, dbSpesenpositiondatum, dbEingereichtdatum, dbBewilligtdatum, dbKommentar, Integer.parseInt(dbStatusct), Integer.parseInt(dbIdspesenkontenart), Integer.parseInt(dbIdperson), dbLastchange, dbDeleted);
					// The attached Spesenkontenart comes from the default constructor. Apart from
					// kontonummer, it holds id "-1" and empty strings, not the rest of the joined
					// row.
					Spesenkontenart spesenkontenart = new Spesenkontenart();
					spesenkontenart.setKontonummer(dbKontonummer);
					spesen.setSpesenkontenart(spesenkontenart);
					vecXSOS.add(spesen);
				}
				else {
					vecXSOS.add(new Spesen(dbSpesenid, dbArt, dbBelegnummer, dbBetrag, dbAnzahlkm, dbBetragkm, dbSpesenpositiondatum, dbEingereichtdatum, dbBewilligtdatum, dbKommentar, Integer.parseInt(dbStatusct), Integer.parseInt(dbIdspesenkontenart), Integer.parseInt(dbIdperson), dbLastchange, dbDeleted));
				}
				resultSetIsEmpty = false;
			}
			// With no rows, the id is set to null through setID, and vecXSOS is left empty rather
			// than set to null.
			if (resultSetIsEmpty == true) {
				super.setID(null);
			}
			// if only one object was found, its values are copied into this object.
			if (vecXSOS.size()==1) {
				// With exactly one row, its values, including the attached spesenkontenart, are
				// copied into this object and vecXSOS becomes null, so this object itself is the
				// result. With two or more rows, the fields keep their earlier values and the list
				// holds the results.
				Spesen tempSpesen = vecXSOS.get(0);
				id = tempSpesen.getID();
				art = tempSpesen.getArt();
				belegnummer = tempSpesen.getBelegnummer();
				betrag = tempSpesen.getBetrag();
				anzahlkm = tempSpesen.getAnzahlkm();
				betragkm = tempSpesen.getBetragkm();
				spesenpositiondatum = tempSpesen.getSpesenpositiondatum();
				eingereichtdatum = tempSpesen.getEingereichtdatum();
				bewilligtdatum = tempSpesen.getBewilligtdatum();
				kommentar = tempSpesen.getKommentar();
				statusct = tempSpesen.getStatusct();
				idspesenkontenart = tempSpesen.getIdspesenkontenart();
				idperson = tempSpesen.getIdperson();
				lastchange = tempSpesen.getLastchange();
				deleted = tempSpesen.getDeleted();
				spesenkontenart = tempSpesen.getSpesenkontenart();
				vecXSOS = null;
			}
		}
		catch (Exception exception)
		{
			// The exception is logged and not rethrown, so the caller returns normally with
			// whatever was read before the error.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Gruppe.class, "Exception ist aufgetreten in der Methode Spesen.setResponse()", exception);
		}
	}
	//*********************************************************************************************************************
	/**
	 * compares the actual object with the object from the parameter.<br>
	 * Normally the id will be compared. <BR>
	 * True is returned, if both ids are equal.
	 * @param object is the object to which this object will be compared.
	 */
	public boolean equals(Object object)
	{
		if(object instanceof XSOS) {
			// Only the id strings are compared, so two Spesen with id "5" are equal even when
			// every other field differs.
			return getID().equals(((Spesen) object).getID());
		}
		else {
			return super.equals(object);
		}
	}
	
	/**
	 * returns the string representation of this class.
	 */
	public String toString()
	{
		// String.valueOf prints a null id as null, so this also works after an empty result. For
		// example, id 12 with art Reise gives 12 - Reise.
		return String.valueOf(getID()) + " - " + getArt();
	}
	
	
}
