/*
 * Maps branch records to and from the database table filiale. setFlag stores the requested
 * operation and queues a matching SQL text through addStatement of AbstractXSOS. For inserts and
 * updates with bound values, including the logo as a blob, getPreparedStatement and
 * executePrepareStatements are used instead. After a query runs, setResponse turns each row into a
 * new Filiale in vecXSOS and attaches the Company, Person and Ort built from the same joined row;
 * when exactly one row comes back, it copies that row into this object. The inherited flag is the
 * shared state that picks both the statement and the way the response is read, so setFlag must
 * come before execution and before setResponse. Deletes only set deleted to 1, and the read
 * queries keep rows with deleted = 0.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.FilialeTableDefinition;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

import javax.sql.rowset.serial.SerialBlob;
import javax.swing.ImageIcon;

import org.apache.log4j.Priority;

/**
 * <definition>
 * 		Die Klasse <code>Filiale</code> stellt alle nötigen Methoden zur Verfügung, um die
 * 		Beziehung von Objekten des Typs <code>Filiale</code> zur 
 * 		Datenbanktabelle <code>Filiale</code> herzustellen. Dazu gehören 
 * 		Setter- und Gettermethoden, sowie Methoden, um die Verbindung des
 * 		Objektes zu einer Zeile aus der Datenbanktabelle zu schaffen.
 *  
 * <definitionEnd>
 */
public class Filiale extends AbstractXSOS<Filiale> implements FilialeTableDefinition{
	private String filialenname;
	private String address;
	private String filialenbeschreibung;
	private String postfach;
	/**
	 * Raw logo bytes; this is what getPreparedStatement binds and what viewFilialeDataEquals
	 * compares, and what setResponse fills from the blob column.
	 */
	private byte[] filialenlogoByteArray;
	private ImageIcon filialenlogo;
	/**
	 * Only a working value: getPreparedStatement rebuilds it from filialenlogoByteArray on every
	 * call.
	 */
	private Blob filialenlogoBlob;
	private String remarks;
	/**
	 * Kept apart from the id held by the base; only GET_PDF_FILIALE_BY_ID reads it, so
	 * setIdFiliale must be called before that flag is set.
	 */
	private int idfiliale;
	private int idcompany;
	private int idort;
	/**
	 * Held as text and bound with setString; the UPDATE_FLAG statement inserts it unquoted, so
	 * there it must be numeric text.
	 */
	private String idfilialleiter;
	private String lastchange;
	/**
	 * Expected to hold "0" or "1", matching the deleted = 0 filters in the read queries.
	 */
	private String deleted;
	/**
	 * Set by setResponse from the joined person columns; setFlag never writes it back.
	 */
	private Person filialLeiter;
	private Company uebergordneteFirma;
	private Ort ort;
	
	/* Konstanten für Abfragen dieser Tabelle */
	/** Konstante zum abfragen aller Filialen, die in der Tabelle enthalten sind */
	public static final int GET_ALL_FILIALEN = 513; 
	/** Konstante zum abfragen einer Filiale anhand der ID, die in der Tabelle enthalten ist */
	public static final int GET_BY_FILIALE_ID = 514; 
	/** Konstante zum Löschen aller Filialen einer Firma anhand der Firmen-ID */
	public static final int DELETE_BY_ID_COMPANY = 515; 
	/** Konstante für Filialenames für die PDF Datei <code>Filiale</code> anhand der ID, die in der Tabelle enthalten ist. */
	public static final int GET_PDF_FILIALE_BY_ID = 516;
	/** Konstante für Filialenames, Adresse<code>Filiale</code> anhand der ID, die in der Tabelle enthalten ist. */
	public static final int GET_LEHRBETRIEB_DATEN_BY_ID = 517;
	
	
	/** 
	 * <doc>
	 * 	Standard-Konstruktor. Initialisiert ein leeres neues Objekt statt
	 *	Null-Objekt. 
	 * <docEnd>
	 */
	public Filiale() {
		// Id "-1", empty strings and an empty logo array give a blank record; the empty array
		// later makes getPreparedStatement hand a null blob to setBlob.
		this("-1", "", "", "", "", new byte[0], "", 0, 0, "", "", "");		
		
	}
	 
	 /**
	  * <doc>
	  * 	Konstruktor, um die Werte gleich mitzugeben, inklusive des Logos als
	  * 	Byte-Array. Somit werden die Daten aus der Tabelle <code>Filiale</code>
	  * 	bei der Erzeugung des Objektes mitgegeben. Ebenfalls die Fremdschlüssel
	  * 	können mitgegeben werden.
	  * <docEnd>
	  * @param    id, als String
	  * @param    filialenname zum festlegen
	  * @param    address zum festlegen
	  * @param    filialenbeschreibung zum festlegen
	  * @param    postfach zum festlegen
	  * @param    filialenlogo zum festlegen
	  * @param    remarks zum festlegen
	  * @param    idcompany zum festlegen
	  * @param    idort zum festlegen
	  * @param    idfilialleiter zum festlegen
	  * @param    lastchange zum festlegen
	  * @param    deleted zum festlegen
	  */
	 public Filiale(String id, String filialenname, String address, String filialenbeschreibung, String postfach, byte[] filialenlogo, String remarks, int idcompany, int idort,
			 String idfilialleiter, String lastchange, String deleted) {
		 		// The table name given here is what setFlag uses through tableName for NEW_FLAG,
		 		// UPDATE_FLAG and DELETE_FLAG; the other queries spell "filiale" directly.
		 		super(id,"FILIALE");
		 		this.filialenname = filialenname;
		 		this.address = address;
		 		this.filialenbeschreibung = filialenbeschreibung;
		 		this.postfach = postfach;
		 		this.filialenlogoByteArray = filialenlogo;
		 		this.remarks = remarks;
		 		this.idcompany = idcompany;
		 		this.idort = idort;
		 		this.idfilialleiter = idfilialleiter;
				this.lastchange = lastchange;
				this.deleted = deleted;	
		 }	 
	 	/**
	 	 * Backslashes are doubled before quotes are doubled, so the added quote is not touched by
	 	 * the first step; for example, O'Brien\ becomes O''Brien\\. A null input returns null, and
	 	 * string concatenation then writes it as the text null between the quotes.
	 	 */
	 	private static String escapeSql(String value) {
	 		if(value == null) return null;
	 		return value.replace("\\", "\\\\").replace("'", "''");
	 	}
	 	
	 	@Override
	 	public void setFlag(int flag) {
			// The base receives the flag first; the branches below and the later calls to
			// getPreparedStatement, executePrepareStatements and setResponse all read the
			// inherited flag.
			super.setFlag(flag);
			StringBuffer sqlStatement = new StringBuffer();
			
			if(flag == NEW_FLAG){
				// Text fields pass through escapeSql. The ids, lastchange and deleted are placed
				// inside quotes without escaping, and the key column is left out of the column
				// list.
				super.addStatement("INSERT INTO " + tableName + " (Filialenname,Address,Filialenbeschreibung,Postfach,Filialenlogo,Remarks,Idcompany,Idort,Idfilialleiter,Lastchange,Deleted) " +
						"VALUES ('"+escapeSql(filialenname)+"', '"+escapeSql(address)+"', '"+escapeSql(filialenbeschreibung)+"', '"+escapeSql(postfach)+"', '"+filialenlogo+"', '"+escapeSql(remarks)+"', '" +
						""+idcompany+"', '"+idort+"', '"+idfilialleiter+"', '"+lastchange+"', '"+deleted+"')" + ";",true);
			}
			
			else if(flag == UPDATE_FLAG){
				// Also writes filialeid = id, and selects the row with getID(); id, idcompany,
				// idort and idfilialleiter are inserted without quotes, so they must be numeric
				// text.
				super.addStatement("UPDATE " + tableName + " SET filialeid = " + id + ", Filialenname = '" + escapeSql(filialenname) + "', Address = '" + escapeSql(address) + "', Filialenbeschreibung = '" + escapeSql(filialenbeschreibung) + "', Postfach = '" + escapeSql(postfach) + "', Filialenlogo = '" + filialenlogo + "', Remarks = '" + escapeSql(remarks) + "', Idcompany = " + idcompany + ", Idort = " + idort + ", Idfilialleiter = " + idfilialleiter + ", Lastchange = '" + lastchange + "', Deleted = '" + deleted + "' WHERE filialeID = " + getID() + ";",true);
			}
			
			else if(flag == DELETE_FLAG) {
				// Soft delete: the row stays in the table with deleted = 1, so later
				// GET_ALL_FILIALEN and GET_BY_FILIALE_ID queries skip it.
				sqlStatement.append("UPDATE ");
				sqlStatement.append(tableName);
				sqlStatement.append(" SET ");
				sqlStatement.append("deleted");
				sqlStatement.append(" = ");
				sqlStatement.append("1");
				sqlStatement.append(" WHERE ");
				sqlStatement.append("filialeid");
				sqlStatement.append(" = ");
				sqlStatement.append(getID());
				sqlStatement.append(";");
	
				super.addStatement(sqlStatement.toString(),true);
			}
			
			else if(flag == GET_ALL_FILIALEN) {
				sqlStatement.append("SELECT ");
				// Every column is qualified with its table, because setResponse reads this flag
				// through getFilialeFromResultSet(rs, "filiale"), while the Company, Person and
				// Ort parsers pick their own columns out of the same row.
				sqlStatement.append("filiale.filialeid, filiale.filialenname, filiale.address, filiale.filialenbeschreibung, filiale.postfach, filiale.filialenlogo, filiale.remarks, filiale.idcompany, filiale.idort, filiale.idfilialleiter, filiale.lastchange, filiale.deleted");
				sqlStatement.append(", ");
				sqlStatement.append("ort.ortid, ort.plz, ort.ortsname, ort.kanton");
				sqlStatement.append(", ");
				sqlStatement.append("company.companyid, company.uid, company.uidaddition, company.companyname, company.address, company.christmasbonus, company.bonus, company.vacationdays, company.companylawct, company.rechtsfaehigkeitct, company.email, company.foundingdate, company.idcompany, company.referencenumber, company.mbafirmenid, company.mwstnummer, company.firmeniban, company.firmenbeschreibung, company.postfach, company.firmenlogo, company.remarks, company.idrelationshiptype, company.idort, company.phone, company.idceo, company.lastchange, company.deleted");
				sqlStatement.append(", ");
				sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname, person.idort, person.strasse, person.email, person.personfoto, person.personfotoklein, person.gender, person.idheimatort, person.idheimatland, person.konfession, person.ahvnummer, person.geburtsdatum, person.kleidergroesse, person.comment, person.bankname, person.iban, person.meldenummerunfallversicherung, person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, person.emailgesvertreter, person.anredeformgesvertreter, person.namegesvertreterin, person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, person.anredeformgesvertreterin, person.idcompany, person.idfiliale, person.niederlassungCT, person.hatarbeitsvertrag, person.arbeitsvertragnummer, person.lastchange, person.deleted");
				sqlStatement.append(" FROM " );
				sqlStatement.append("filiale");
				// LEFT JOINs keep a branch that has no leader, place or company; the joined
				// columns in that row are then null.
				sqlStatement.append(" LEFT JOIN person ON personid = filiale.idfilialleiter");
				sqlStatement.append(" LEFT JOIN ort ON ortid = filiale.idort");
				sqlStatement.append(" LEFT JOIN company ON companyid = filiale.idcompany");
				sqlStatement.append(" WHERE ");
				sqlStatement.append("filiale.deleted");
				sqlStatement.append(" = 0");
				sqlStatement.append(";");
	            super.addStatement(sqlStatement.toString(), true);
			}
			
			else if(flag == GET_BY_FILIALE_ID) {
				sqlStatement.append("SELECT ");
				sqlStatement.append("filiale.filialeid, filiale.filialenname, filiale.address, filiale.filialenbeschreibung, filiale.postfach, filiale.filialenlogo, filiale.remarks, filiale.idcompany, filiale.idort, filiale.idfilialleiter, filiale.lastchange, filiale.deleted");
				sqlStatement.append(", ");
				sqlStatement.append("ort.ortid, ort.plz, ort.ortsname, ort.kanton");
				sqlStatement.append(", ");
				sqlStatement.append("company.companyid, company.uid, company.uidaddition, company.companyname, company.address, company.christmasbonus, company.bonus, company.vacationdays, company.companylawct, company.rechtsfaehigkeitct, company.email, company.foundingdate, company.idcompany, company.referencenumber, company.mbafirmenid, company.mwstnummer, company.firmeniban, company.firmenbeschreibung, company.postfach, company.firmenlogo, company.remarks, company.idrelationshiptype, company.idort, company.phone, company.idceo, company.lastchange, company.deleted");
				sqlStatement.append(", ");
				sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname, person.idort, person.strasse, person.email, person.personfoto, person.personfotoklein, person.gender, person.idheimatort, person.idheimatland, person.konfession, person.ahvnummer, person.geburtsdatum, person.kleidergroesse, person.comment, person.bankname, person.iban, person.meldenummerunfallversicherung, person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, person.emailgesvertreter, person.anredeformgesvertreter, person.namegesvertreterin, person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, person.anredeformgesvertreterin, person.idcompany, person.idfiliale, person.niederlassungCT, person.hatarbeitsvertrag, person.arbeitsvertragnummer, person.lastchange, person.deleted");
				sqlStatement.append(" FROM " );
				sqlStatement.append("filiale");
				sqlStatement.append(" LEFT JOIN person ON personid = filiale.idfilialleiter");
				sqlStatement.append(" LEFT JOIN ort ON ortid = filiale.idort");
				sqlStatement.append(" LEFT JOIN company ON companyid = filiale.idcompany");
				sqlStatement.append(" WHERE ");
				// getID() is concatenated directly into the SQL text, so the id must be numeric
				// text.
				sqlStatement.append("filiale.filialeid" + " = " + getID());
				sqlStatement.append(" AND " + "filiale.deleted");
				sqlStatement.append(" = 0");
				sqlStatement.append(";");
	            super.addStatement(sqlStatement.toString(), true);
			}
			
			else if(flag == GET_LEHRBETRIEB_DATEN_BY_ID){
				// Only name, address and place id are selected; setResponse builds a reduced
				// Filiale for this flag and attaches no joined objects.
				sqlStatement.append("SELECT ");
				sqlStatement.append("filialenname");
				sqlStatement.append(", ");
				sqlStatement.append("address");
				sqlStatement.append(", ");
				sqlStatement.append("idort");
				sqlStatement.append(" FROM filiale");
				sqlStatement.append(" WHERE filiale.filialeid");
				sqlStatement.append(" = " + getID());
				sqlStatement.append(" AND filiale.deleted");  
				sqlStatement.append(" = 0 ");
				sqlStatement.append(";");
				super.addStatement(sqlStatement.toString(), true);	
			}
			
			else if(flag == DELETE_BY_ID_COMPANY) {
				// Targets every branch of the company given by getIdcompany(), not this branch's
				// own id; each of them is marked deleted = 1.
				sqlStatement.append("UPDATE ");
				sqlStatement.append("filiale");
				sqlStatement.append(" SET " + "filiale.deleted");
				sqlStatement.append(" = 1");
				sqlStatement.append(" WHERE " + "filiale.idcompany");
				sqlStatement.append(" = " + getIdcompany());
				sqlStatement.append(";");
	
				super.addStatement(sqlStatement.toString(),true);
			}
			else if(flag == GET_PDF_FILIALE_BY_ID){
				
				// The row is chosen by the field idfiliale rather than by getID(), and deleted
				// rows are not filtered out; getPDFFilialeFromResultSet reads the result into this
				// object.
				String sqlStatementmin = 
				"Select filialenname, filialeid, filiale.address, ort.ortsname, ort.plz, company.companyid, company.companyname, company.firmenlogo from filiale " +
				"left join company ON filiale.idcompany = company.companyid " +
				"left join ort ON filiale.idort = ort.ortid " +
				"Where filialeid = " + this.idfiliale;
				
				super.addStatement(sqlStatementmin, true);
			}
			
		}
	 	
	 	@Override
	 	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception{
	 		// getPreparedStatement throws for any flag other than the two prepare flags, so
	 		// reaching the branches below means one of them is set.
	 		PreparedStatement preparedStatement = getPreparedStatement(connection);
	 		
	 		if(flag == PREPARE_NEW_FLAG)
	 			preparedStatement.executeUpdate();
	 		else if(flag == PREPARE_UPDATE_FLAG)
	 			preparedStatement.executeUpdate();
	 		
	 		// Returns the table name, not a row count or a generated key, even though the
	 		// statement was prepared with RETURN_GENERATED_KEYS.
	 		return tableName;
	 	}
	 	
		public PreparedStatement getPreparedStatement(ConnectedToDatabase connection) throws SQLException, Exception {
			PreparedStatement preparedStatement;
			Connection databaseConnection = connection.getConnection();
			StringBuffer sqlStatement = new StringBuffer();
			
			// Nine columns in a fixed order; lastchange and deleted appear in neither prepared
			// statement.
			if(flag == PREPARE_NEW_FLAG) {
	            sqlStatement.append("INSERT INTO ");
	            sqlStatement.append("filiale");
	            sqlStatement.append(" ( ");
	            sqlStatement.append("filialenname");
	            sqlStatement.append(", ");
	            sqlStatement.append("address");
	            sqlStatement.append(", ");
	            sqlStatement.append("filialenbeschreibung");
	            sqlStatement.append(", ");
	            sqlStatement.append("postfach");
	            sqlStatement.append(", ");
	            sqlStatement.append("filialenlogo");
	            sqlStatement.append(", ");
	            sqlStatement.append("remarks");
	            sqlStatement.append(", ");
	            sqlStatement.append("idcompany");
	            sqlStatement.append(", ");
	            sqlStatement.append("idort");
	            sqlStatement.append(", ");
	            sqlStatement.append("idfilialleiter");
	            sqlStatement.append(" ) ");
	            sqlStatement.append(" VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?)");
	            sqlStatement.append(";");
			}
			else if(flag == PREPARE_UPDATE_FLAG) {
	            // The SET list must keep the same column order as the INSERT list, because both
	            // share the parameter bindings 1 to 9 below.
	            sqlStatement.append("UPDATE ");
	            sqlStatement.append("filiale");
	            sqlStatement.append(" SET ");
	            sqlStatement.append("filialenname");
	            sqlStatement.append(" = ?, ");
	            sqlStatement.append("address");
	            sqlStatement.append(" = ?, ");
	            sqlStatement.append("filialenbeschreibung");
	            sqlStatement.append(" = ?, ");
	            sqlStatement.append("postfach");
	            sqlStatement.append(" = ?, ");
	            sqlStatement.append("filialenlogo");
	            sqlStatement.append(" = ?, ");
	            sqlStatement.append("remarks");
	            sqlStatement.append(" = ?, ");
	            sqlStatement.append("idcompany");
	            sqlStatement.append(" = ?, ");
	            sqlStatement.append("idort");
	            sqlStatement.append(" = ?, ");
	            sqlStatement.append("idfilialleiter");
	            sqlStatement.append(" = ? ");
	            sqlStatement.append(" WHERE ");
	            sqlStatement.append("filialeid");
	            sqlStatement.append(" = ? ");
	            sqlStatement.append(";");			
			}
	
	         
			// An empty buffer means neither prepare flag was set, which leads to the exception at
			// the end of this method.
			if(sqlStatement.length() != 0){
				preparedStatement = databaseConnection.prepareStatement(sqlStatement.toString(), Statement.RETURN_GENERATED_KEYS);
				// The blob is reset on each call so a logo from an earlier call is never reused; a
				// null or empty byte array leaves it null, and that null is passed to setBlob.
				filialenlogoBlob = null;
				// Blob umwandeln, falls Byte-Array vorhanden ist
				if(filialenlogoByteArray != null && filialenlogoByteArray.length != 0) {
					filialenlogoBlob = new SerialBlob(filialenlogoByteArray);
				}
		 
		            // The positions match the placeholder order of both SQL texts: 1 name, 2
		            // address, 3 description, 4 postfach, 5 logo, 6 remarks, 7 company, 8 place, 9
		            // leader.
		            preparedStatement.setString(1, filialenname);
		            preparedStatement.setString(2, address);
		            preparedStatement.setString(3, filialenbeschreibung);
		            preparedStatement.setString(4, postfach);
		            preparedStatement.setBlob(5, filialenlogoBlob);
		            preparedStatement.setString(6, remarks);
		            preparedStatement.setInt(7, idcompany);
		            preparedStatement.setInt(8, idort);
		            preparedStatement.setString(9, idfilialleiter);
		            
		          
					if(flag == PREPARE_UPDATE_FLAG) {
						// Only the UPDATE text has a tenth placeholder, the filialeid in its WHERE
						// clause; binding it for an INSERT would not match that statement.
						preparedStatement.setString(10, getID());
					}
				return preparedStatement;
			}
	        else{
	        	// The message says that an invalid flag was set for getPreparedStatement.
	        	throw new Exception("Es wurde ein ungültiges Flag zum ausführen der getPreparedStatement()-Methode gesetzt.");
	        }
		}
		
		/**
		 * <doc>
		 * 		Gibt die maximale Anzahl von Zeichen für den Namen einer Filiale
		 * 		zurück. 
		 * <docEnd>
		 * @return filialenname-Attributsgröße 
		 */
		public static int getFilialennameAttributeSize() {
			// Fixed limit of 100 characters for the branch name, for callers that check input
			// length.
			return 100;
		}
	
		/**
		 * <doc>
		 * 		Setzt den Namen der Filiale
		 * <docEnd>
		 * @param    filialenname
		 */
		public void setFilialenname(String filialenname) {
			this.filialenname = filialenname;
		}
	
		/**
		 * <doc>
		 * 		Gibt den Namen der Filiale zurück.
		 * <docEnd>
		 * @return filialenname 
		 */
		public String getFilialenname() {
			return filialenname;
		}
		
		/**
		 * <doc>
		 * 		Gibt die maximale Anzahl von Zeichen für das Adressattribut 
		 * 		zurück. 
		 * <docEnd>
		 * @return address-Attributsgröße 
		 */
		public static int getAddressAttributeSize() {
			// Fixed limit of 50 characters for the address.
			return 50;
		}
	
		/**
		 * <doc>
		 * 		Gibt die maximale Anzahl von Zeichen für den Fremdschlüssel 
		 * 		zurück. 
		 * <docEnd>
		 * @return idcompany-Attributsgröße 
		 */
		public static int getIdcompanyAttributeSize() {
			// Fixed limit of 11 characters for the company key.
			return 11;
		}
	
		/**
		 * <doc>
		 * 		Setzt einen Fremdschlüssel
		 * <docEnd>
		 * @param    idcompany
		 */
		public void setIdcompany(int idcompany) {
			this.idcompany = idcompany;
		}
		/**
		 * <doc>
		 * 		Gibt den Fremdschlüssel zurück
		 * <docEnd>
		 * @return    idcompany 
		 */
		public int getIdcompany() {
			return idcompany;
		}
		
		/**
		 * Returns the separate idfiliale field, not the id held by the base and returned by
		 * getID().
		 */
		public int getIdFiliale(){
			return idfiliale;
		}
		
		public void setIdFiliale(int idfiliale){
			this.idfiliale = idfiliale;
		}
	
		/**
		 * <doc>
		 * 		Gibt die maximale anzahl von Zeichen für den Fremdschlüssel 
		 * 		zurück. 
		 * <docEnd>
		 * @return idfilialleiter-Attributsgröße 
		 */
		public static int getIdfilialleiterAttributeSize() {
			// Fixed limit of 11 characters for the leader key.
			return 11;
		}
		/**
		 * <doc>
		 * 		Setzt einen Fremdschlüssel, der den Filialleiter repräsentiert.
		 * <docEnd>
		 * @param    idfilialleiter
		 */
		public void setIdfilialleiter(String idfilialleiter) {
			this.idfilialleiter = idfilialleiter;
		}
	
		/**
		 * <doc>
		 * 		Gibt den Fremdschlüssel zurück, der den Filialleiter repräsentiert.
		 * <docEnd>
		 * @return    idfilialleiter 
		 */
		public String getIdfilialleiter() {
			return idfilialleiter;
		}
		
		/**
		 * <doc>
		 * 		Gibt die maximale Anzahl von Zeichen für das "lastchange" Attribut 
		 * 		zurück. 
		 * <docEnd>
		 * @return lastchange-Attributsgröße 
		 */
		public static int getLastchangeAttributeSize() {
			// Fixed limit of 19 characters for the lastchange text.
			return 19;
		}
		
		
		/**
		 * <doc>
		 * 		Setzt den Zeitpunkt der letzten Änderung.
		 * <docEnd>
		 * @param    lastchange, als String
		 */
		public void setLastchange(String lastchange) {
			this.lastchange = lastchange;
		}
	
	
		/**
		 * <doc>
		 * 		Gibt den Zeitpunkt der letzten Änderung zurück.
		 * <docEnd>
		 * @return    lastchange als String 
		 */
		public String getLastchange() {
			return lastchange;
		}
		
		/**
		 * <doc>
		 * 		Gibt die maximale Anzahl von Zeichen für das "deleted" Attribut 
		 * 		zurück. 
		 * <docEnd>
		 * @return deleted-Attributsgröße 
		 */
		public static int getDeletedAttributeSize() {
			// One character, matching the "0" or "1" held in deleted.
			return 1;
		}
		
		
		/**
		 * <doc>
		 * 		Setzt die Löschregel. Bei eins gilt das Objekt als gelöscht.
		 * <docEnd>
		 * @param    deleted als String, nur eine Stelle, nur "0" oder "1"
		 */
		public void setDeleted(String deleted) {
			this.deleted = deleted;
		}
	
	
		/**
		 * <doc>
		 * 		Gibt den Inhalt des deleted-Attributes zurück.
		 * <docEnd>
		 * @return    deleted
		 */
		public String getDeleted() {
			return deleted;
		}
	
		public Person getFilialLeiter() {
			return filialLeiter;
		}
	
		public void setFilialLeiter(Person filialLeiter) {
			this.filialLeiter = filialLeiter;
		}
	
		public Company getUebergordneteFirma() {
			return uebergordneteFirma;
		}
	
		public void setUebergordneteFirma(Company uebergordneteFirma) {
			this.uebergordneteFirma = uebergordneteFirma;
		}
	
		public void setOrt(Ort ort) {
			this.ort = ort;
		}
	
		public Ort getOrt() {
			return ort;
		}
	
		public String getAddress() {
			return address;
		}
	
		public void setAddress(String address) {
			this.address = address;
		}
	
		public String getFilialenbeschreibung() {
			return filialenbeschreibung;
		}
	
		public void setFilialenbeschreibung(String filialenbeschreibung) {
			this.filialenbeschreibung = filialenbeschreibung;
		}
	
		public String getPostfach() {
			return postfach;
		}
	
		public void setPostfach(String postfach) {
			this.postfach = postfach;
		}

		public byte[] getFilialenlogoByteArray() {
			return filialenlogoByteArray;
		}
	
		public void setFilialenlogoByteArray(byte[] filialenlogoByteArray) {
			this.filialenlogoByteArray = filialenlogoByteArray;
		}
	
		public String getRemarks() {
			return remarks;
		}
	
		public void setRemarks(String remarks) {
			this.remarks = remarks;
		}
	
		public int getIdort() {
			return idort;
		}
	
		public void setIdort(int idort) {
			this.idort = idort;
		}
		@Override
		public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
			// Earlier results are cleared first, so a reused object holds only the rows of this
			// response.
			this.getObjects().removeAllElements();
	
			try {
				Filiale filiale = null;
				boolean dataNotFound = true;
				
				/*
				 * Abfragen der Daten und Erzeugung der Filialen/Firmen
				 */
				if(flag == GET_PDF_FILIALE_BY_ID){
					// The PDF query fills this object directly, once for each row, so with several
					// rows the last row wins; vecXSOS is set to null because no list is kept for
					// this flag.
					while(rs.next()){
						getPDFFilialeFromResultSet(rs);
						dataNotFound = false;
						
						this.vecXSOS = null;
					}	
					if(dataNotFound) {
						// A null id marks that no row matched; callers can test getID() for that.
						super.setID(null);
					}
				}
				else{
					while(rs.next()){
						// DELETE_BY_ID_COMPANY is handled like the joined queries here, because
						// its table-qualified column names are read the same way.
						if(getFlag() == GET_ALL_FILIALEN || getFlag() == GET_BY_FILIALE_ID || getFlag() == DELETE_BY_ID_COMPANY){
							filiale = getFilialeFromResultSet(rs, "filiale");
						}
						else if(getFlag() == GET_LEHRBETRIEB_DATEN_BY_ID){
							//Filialedaten Hinzufügen
							filiale = new Filiale();
							// Only the three columns selected by GET_LEHRBETRIEB_DATEN_BY_ID are
							// read; the other fields keep the defaults of new Filiale().
							String filialename = rs.getString("filialenname");
							String address = rs.getString("address");
							int filialeIdort =rs.getInt("filiale.idort");
							
							filiale.setFilialenname(filialename);
							filiale.setAddress(address);
							filiale.setIdort(filialeIdort);
						}else{
							// Any other flag reads columns by their plain names through the
							// one-argument parser.
							filiale = getFilialeFromResultSet(rs);
						}
						
						if(getFlag() != GET_LEHRBETRIEB_DATEN_BY_ID){
							// Company, Person and Ort are each parsed from the same current row,
							// which is why the joined queries select all their columns.
							Company company = Company.getCompanyFromResultSet(rs);
							filiale.setUebergordneteFirma(company);
							Person person = Person.getPersonFromResultSet(rs);
							filiale.setFilialLeiter(person);
							Ort ort = Ort.getOrtFromResultSet(rs);
							filiale.setOrt(ort);
						}
						this.vecXSOS.add(filiale);
						dataNotFound = false;
					}
					if(dataNotFound) {
						super.setID(null);
					}
					// Example: GET_BY_FILIALE_ID returns one row, so its values are copied into
					// this object and vecXSOS becomes null; with zero rows, or two and more, the
					// list stays in vecXSOS and this object keeps its own values.
					if(this.vecXSOS.size() == 1) {
						/* Ist nur ein Ergebnis vorhanden, so werden die Daten auch
						 * direkt im Base-Objekt abgelegt. Anschliessend wird der
						 * Vector nicht mehr benötigt. */
						Filiale tempFiliale = this.vecXSOS.get(0);
						this.id = tempFiliale.getID();
						this.filialenname = tempFiliale.getFilialenname();
						this.address = tempFiliale.getAddress();
						this.filialenbeschreibung = tempFiliale.getFilialenbeschreibung();
						this.postfach = tempFiliale.getPostfach();
						this.filialenlogoByteArray = tempFiliale.getFilialenlogoByteArray();
						this.remarks = tempFiliale.getRemarks();
						this.idcompany = tempFiliale.getIdcompany();
						this.idort = tempFiliale.getIdort();
						this.idfilialleiter = tempFiliale.getIdfilialleiter();
						this.lastchange = tempFiliale.getLastchange();
						this.deleted = tempFiliale.getDeleted();
						this.filialLeiter = tempFiliale.getFilialLeiter();
						this.ort = tempFiliale.getOrt();
						this.uebergordneteFirma = tempFiliale.getUebergordneteFirma();
						this.vecXSOS = null;
					}
					
				}// End else --> if(flag == GET_PDF_FILIALE_BY_ID){
				
			} catch (Exception exc) {
				// The error is printed and then rethrown unchanged, so callers still see the
				// failure.
				System.out.println("Fehler Filiale.setResponse(): "+ this.getClass().getName() + ": " + exc.toString());
				throw exc;
			}
		}
		
		/**
		 * Reads plain column names. If filialeid is null, for example a row without a branch, it
		 * returns a blank Filiale with id "-1" instead of null.
		 */
		private static Filiale getFilialeFromResultSet(ResultSet rs) throws SQLException{
	    	try{
				Filiale filiale = new Filiale();
				String filialeid = rs.getString("filialeid");
				
	            if(filialeid != null){
					String filialename = rs.getString("filialenname");
					String address = rs.getString("address");
					String filialenbeschreibung = rs.getString("filialenbeschreibung");
					String postfach = rs.getString("postfach");
					Blob filialenlogo = rs.getBlob("filialenlogo");
					String remarks = rs.getString("remarks");
					int filialeIdcompany =rs.getInt("idcompany");
					int filialeIdort =rs.getInt("idort");
					String filialeIdfilialleiter = rs.getString("idfilialleiter");
					String filialeLastchange = rs.getString("lastchange");
					String filialeDeleted = rs.getString("deleted");
					
					byte[] filialeFotoByteArray = null;
					
					// Byteinformationen aus Blob generieren
					if (filialenlogo != null) {
						// Blob positions start at 1; the length is cast to int, which limits a
						// logo to Integer.MAX_VALUE bytes. The blob is freed once its bytes are
						// copied.
						filialeFotoByteArray = filialenlogo.getBytes(1, (int) filialenlogo.length());
						filialenlogo.free();
					}
					
					filiale.setID(filialeid);
					filiale.setFilialenname(filialename);
					filiale.setAddress(address);
					filiale.setFilialenbeschreibung(filialenbeschreibung);
					filiale.setPostfach(postfach);
					filiale.setFilialenlogoByteArray(filialeFotoByteArray);
					filiale.setRemarks(remarks);
					filiale.setIdcompany(filialeIdcompany);
					filiale.setIdort(filialeIdort);
					filiale.setIdfilialleiter(filialeIdfilialleiter);
					filiale.setLastchange(filialeLastchange);
					filiale.setDeleted(filialeDeleted);
	            }
				
				return filiale;
			}
			catch(NullPointerException nullPointerException){
				// Logs and rethrows so that callers still receive the same exception.
				DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "Objekt (ResultSet) war null!", nullPointerException);
				throw nullPointerException;
			}
			catch(SQLException exception){
				DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "SQLException aufgetreten!", exception);
				throw exception;
			}
	    }
		
		/**
		 * Reads columns as table.column; a null or empty tableName falls through to the
		 * one-argument version that uses plain names.
		 */
		private static Filiale getFilialeFromResultSet(ResultSet rs, String tableName) throws SQLException{
			if(tableName != null && (! tableName.equals(""))){
		    	try{
					Filiale filiale = new Filiale();
					// A null key gives a blank Filiale with id "-1", the same as the one-argument
					// version.
					String filialeid = rs.getString(tableName + "." + "filialeid");
					
		            if(filialeid != null){
						String filialename = rs.getString(tableName + "." + "filialenname");
						String address = rs.getString(tableName + "." + "address");
						String filialenbeschreibung = rs.getString(tableName + "." + "filialenbeschreibung");
						String postfach = rs.getString(tableName + "." + "postfach");
						Blob filialenlogo = rs.getBlob(tableName + "." + "filialenlogo");
						String remarks = rs.getString(tableName + "." + "remarks");
						int filialeIdcompany =rs.getInt(tableName + "." + "idcompany");
						int filialeIdort =rs.getInt(tableName + "." + "idort");
						String filialeIdfilialleiter = rs.getString(tableName + "." + "idfilialleiter");
						String filialeLastchange = rs.getString(tableName + "." + "lastchange");
						String filialeDeleted = rs.getString(tableName + "." + "deleted");
						
						byte[] filialeFotoByteArray = null;
						
						// Byteinformationen aus Blob generieren
						if (filialenlogo != null) {
							filialeFotoByteArray = filialenlogo.getBytes(1, (int) filialenlogo.length());
							filialenlogo.free();
						}
						
						filiale.setID(filialeid);
						filiale.setFilialenname(filialename);
						filiale.setAddress(address);
						filiale.setFilialenbeschreibung(filialenbeschreibung);
						filiale.setPostfach(postfach);
						filiale.setFilialenlogoByteArray(filialeFotoByteArray);
						filiale.setRemarks(remarks);
						filiale.setIdcompany(filialeIdcompany);
						filiale.setIdort(filialeIdort);
						filiale.setIdfilialleiter(filialeIdfilialleiter);
						filiale.setLastchange(filialeLastchange);
						filiale.setDeleted(filialeDeleted);
		            }
					
					return filiale;
				}
				catch(NullPointerException nullPointerException){
					DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "Objekt (ResultSet) war null!", nullPointerException);
					throw nullPointerException;
				}
				catch(SQLException exception){
					DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "SQLException aufgetreten!", exception);
					throw exception;
				}
			}
			
			// Reached only when tableName is null or empty.
			return Filiale.getFilialeFromResultSet(rs);
		}
		
		/**
		 * Unlike the other parsers, this one writes into this object; it also builds a Company
		 * with only id, name and logo, and an Ort with only plz and ortsname.
		 */
		private void getPDFFilialeFromResultSet(ResultSet rs) throws SQLException{
	    	try{
	    		String filialeid = rs.getString("filialeid");
	    		String filialename = rs.getString("filialenname");
	    		String address = rs.getString("address");
	    		
				this.setID(filialeid);
				this.setFilialenname(filialename);
				this.setAddress(address);
				
				String companyId = rs.getString("companyid");
				String companyCompanyname = rs.getString("companyname");
				Blob companyFirmenlogo = rs.getBlob("firmenlogo");
				byte[] companyFotoByteArray = null;
				
				// Byteinformationen aus Blob generieren
				if (companyFirmenlogo != null) {
					// The company logo is copied out of the blob starting at position 1 and the
					// blob is then freed, the same as for the branch logo.
					companyFotoByteArray = companyFirmenlogo.getBytes(1, (int) companyFirmenlogo.length());
					companyFirmenlogo.free();
				}
				Company firma = new Company();
				firma.setID(companyId);
				firma.setCompanyname(companyCompanyname);
				firma.setFirmenlogoByteArray(companyFotoByteArray);
				
				this.setUebergordneteFirma(firma);
				
				String ortname = rs.getString("ortsname");
				// getInt gives 0 when plz is SQL null, for example when no place is joined.
				int plz = rs.getInt("plz");
				Ort ort = new Ort();
				ort.setPlz(plz);
				ort.setOrtsname(ortname);
				this.setOrt(ort);
				
			}
			catch(NullPointerException nullPointerException){
				DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "Objekt (ResultSet) war null!", nullPointerException);
				throw nullPointerException;
			}
			catch(SQLException exception){
				DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "SQLException aufgetreten!", exception);
				throw exception;
			}
	    }
	
		/**
		 * Two objects count as equal when their ids are equal; objects that are not XSOS fall back
		 * to the base's equality.
		 */
		@Override
		public boolean equals(Object obj){
			if(obj instanceof XSOS){
	            return this.getID().equals(((Filiale)obj).getID());
	        }
	        else{
	        	return super.equals(obj);
	        }
	    }
	    /**
	     * <doc>
	     *   Vergleicht alle wichtigen Daten für die Ansicht
	     * <docEnd>
	     * @return boolean
	     */
	    public boolean viewFilialeDataEquals(Filiale filiale){
	        // Compares the fields shown in a view: ID, lastchange and deleted are left out. The
	        // logo is compared by content through Arrays.equals, where two null arrays count as
	        // equal. The text fields and the leader are compared by calling equals on this
	        // object's values, so those values must not be null.
	        if(	this.getFilialenname().equals(filiale.getFilialenname()) &&
	           	this.getAddress().equals(filiale.getAddress()) &&
	           	this.getFilialenbeschreibung().equals(filiale.getFilialenbeschreibung()) &&
	           	this.getPostfach().equals(filiale.getPostfach()) &&
	           	this.getRemarks().equals(filiale.getRemarks()) &&
	           	this.getIdcompany() == filiale.getIdcompany() &&
	           	this.getIdort() == filiale.getIdort() &&
	           	this.getFilialLeiter().equals(filiale.getFilialLeiter()) &&
	        	Arrays.equals(this.getFilialenlogoByteArray(), filiale.getFilialenlogoByteArray())
	            ){
	            return true;
	        }
	        else{
	            return false;
	        }
	    }
	    
	    @Override
	    public String toString(){
	    	// Gives the id and the name joined by " - ", for example "12 - Hauptsitz".
	    	return String.valueOf(getID()) + " - " + getFilialenname();
	    }
}
