/*
 * Maps one row of the company table to a Java object and produces the SQL that reads, writes and
 * soft-deletes such rows. A caller fills the fields and then calls setFlag, which picks an SQL
 * text built from the current field values and hands it to the inherited addStatement. The two
 * prepare flags are the exception: for them getPreparedStatement later binds the fields to
 * placeholders, and executePrepareStatements runs the result. Query results come back through
 * setResponse, which turns each row into a Company together with its joined relationship type, CEO
 * person, place and parent company. A single row is copied into this object itself, while several
 * rows stay in vecXSOS.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.CompanyTableDefinition;

import java.math.BigInteger;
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
 * Each instance is both the data holder for one company and the carrier of the SQL chosen by its
 * flag. The same object is filled, flagged and executed, and is then refilled by setResponse from
 * the result.
 */
public class Company 
extends AbstractXSOS<Company>
implements CompanyTableDefinition
{
  /**
   * Plain column values. The text SQL builders quote most strings and write vacationdays,
   * companylawct, rechtsfaehigkeitct and idrelationshiptype as bare numbers. The prepared
   * statements bind the same fields with setString and setInt, in the same column order.
   */
  private String uid;
  private String uidaddition;
  private String companyname;
  private String address;
  private String christmasbonus;
  private String bonus;
  private int vacationdays;
  private int companylawct;
  private int rechtsfaehigkeitct;
  private String email;
  private String foundingdate;
  /**
   * Id of the parent company. It drives the c2 self-join in the join queries and is written as SQL
   * NULL when null. It is also the row id that GET_PDF_COMPANY_BY_ID selects, so that flag needs
   * this field set rather than the object's own id.
   */
  private String idcompany;
  private String referencenumber;
  private String mbafirmenid;
  private String mwstnummer;
  private String firmeniban;
  private String firmenbeschreibung;
  private String postfach;
  private String remarks;
  private int idrelationshiptype;
  private String idort;
  /**
   * Besides idcompany, phone and idceo (next line) are the only columns that quoteOrNull writes,
   * so a null here becomes SQL NULL instead of quoted text.
   */
  private String phone;
  private String idceo;
  /**
   * lastchange and deleted are written only by the NEW and UPDATE text statements; the prepared
   * insert and update list neither column.
   */
  private String lastchange;
  private String deleted;
  /**
   * Logo bytes used by every writer. blobLiteral turns them into a hex literal and
   * getPreparedStatement wraps them in a SerialBlob; both treat null and zero length as no logo.
   */
  private byte[] firmenlogoByteArray; 
  private ImageIcon firmenlogo;
  /**
   * Reset and rebuilt from firmenlogoByteArray on every getPreparedStatement call, so afterwards
   * it mirrors the bytes just bound. A value set through setFirmenlogoBlob is overwritten there.
   */
  private Blob firmenlogoBlob;
  
  /**
   * These related objects are built by setResponse from joined columns. No writer reads them, so
   * changing them does not change the stored row.
   */
  private Relationshiptype relationshiptype;
  private Person ceoPerson;
  private Ort ort;
  /**
   * Parent company, filled from the c2 alias. For a company without a parent it holds a blank
   * Company rather than null, because getCompanyFromResultSet always returns an object.
   */
  private Company uebergordneteFirma; 
  /**
   * Ids that GET_ALL_EXCEPT_EXCLUDED leaves out. The array must be non-null before that flag is
   * set, since the builder reads its length.
   */
  private String[] excludedCompanyIDs;
  
  	// ****** STATIC FLAGS *********
  	public static final int GET_ALL_COMPANIES		= 66;
  	/**
  	 * These flag values select the query branches of setFlag and setResponse. Both methods compare
  	 * flag against these and the other flag constants in if-else chains, so every value must
  	 * differ from all other flags in use.
  	 */
  	public static final int GET_BY_COMPANY_ID		= 67;
  	public static final int GET_ALL_EXCEPT_EXCLUDED	= 68;
  	public static final int GET_PDF_COMPANY_BY_ID 	= 69;
  	public static final int GET_LEHRBETRIEB_DATEN_BY_ID = 70;

  /**
   * Builds a blank company with id "-1", empty strings, zero numbers and an empty logo array. The
   * getters used by viewFirmaDataEquals therefore return non-null values, and the writers treat
   * the logo as absent. getCompanyFromResultSet starts from this object and leaves it blank when
   * the row has no company id.
   */
  public Company() {
    this(
    	"-1",		//id	   			
    	"", 		//uid 				
    	"", 		//uidaddition 		
    	"", 		//companyname 		
    	"", 		//address 			
    	"", 		//christmasbonus 	
    	"", 		//bonus 			
    	0, 			//vacationdays 		
    	0, 			//companylawct 		
    	0, 			//rechtsfaehigkeitct
    	"", 		//email 			
    	"", 		//foundingdate 		
    	"", 		//idcompany 		
    	"", 		//referencenumber 	
    	"", 			//mbafirmenid 		
    	"", 		//mwstnummer 		
    	"", 		//firmeniban 		
    	"", 		//firmenbeschreibung 
    	"", 		//postfach 			
    	new byte[0],//firmenlogo 		
    	"", 			//remarks 			
    	0, 			//idrelationshiptype
    	"", 		//idort 			
    	"", 		//phone 			
    	"", 		//idceo 		
    	"",				//lastchange 		
    	"" 			//deleted	
    	);
    	
  }


/**
 * Takes every column in table order. The byte array is stored as given, not copied, so later
 * changes to the caller's array show up in the logo that gets written.
 */
public Company(String id
    				,String uid
    				,String uidaddition
    				,String companyname
    				,String address
    				,String christmasbonus
    				,String bonus
    				,int vacationdays
    				,int companylawct
    				,int rechtsfaehigkeitct
    				,String email
    				,String foundingdate
    				,String idcompany
    				,String referencenumber
    				,String mbafirmenId
    				,String mwstnummer
    				,String firmeniban
    				,String firmenbeschreibung
    				,String postfach
    				,byte[] firmenlogo
    				,String remarks
    				,int idrelationshiptype
    				,String idort
    				,String phone
    				,String idceo
    				,String lastchange
    				,String deleted) {
    	
    // Passes the id and the literal "COMPANY" to the superclass; all later SQL identifies the row
    // by getID().
    super(id,"COMPANY");
    
    this.uid					= uid;
    this.uidaddition			= uidaddition;
    this.companyname			= companyname;
    this.address				= address;
    this.christmasbonus			= christmasbonus;
    this.bonus					= bonus;
    this.vacationdays			= vacationdays;
    this.companylawct			= companylawct;
    this.rechtsfaehigkeitct		= rechtsfaehigkeitct;
    this.email					= email;
    this.foundingdate			= foundingdate;
    this.idcompany				= idcompany;
    this.referencenumber		= referencenumber;
    this.mbafirmenid 			= mbafirmenId;
    this.mwstnummer				= mwstnummer;
    this.firmeniban				= firmeniban;
    this.firmenbeschreibung			= firmenbeschreibung;
    this.postfach				= postfach;
    this.firmenlogoByteArray	= firmenlogo;
    this.remarks				= remarks;
    this.idrelationshiptype		= idrelationshiptype;
    this.idort					= idort;
    this.phone					= phone;
    this.idceo					= idceo;
    this.lastchange				= lastchange;
    this.deleted				= deleted;
}

  /**
   * Doubles every backslash and every single quote so the value can be placed between single
   * quotes. For example, O'Brien becomes O''Brien and a\b becomes a\\b. A null input stays null,
   * and the string concatenation in the builders then writes the word null between the quotes.
   */
  private static String escapeSql(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * Emits the unquoted SQL keyword null for a Java null, and an escaped, quoted literal otherwise:
   * null gives null, and 12 gives '12'. Used for the nullable columns idcompany, phone and idceo.
   */
  private static String quoteOrNull(String value) {
    return value == null ? "null" : "'" + escapeSql(value) + "'";
  }

  /**
   * Encodes the logo as an SQL hex literal with two lowercase hex digits per byte, so bytes 0x0A
   * and 0xFF give X'0aff'. Null or empty arrays give the keyword null, which matches the no-blob
   * case of getPreparedStatement.
   */
  private static String blobLiteral(byte[] bytes) {
    if (bytes == null || bytes.length == 0) {
      return "null";
    }
    return "X'" + java.util.HexFormat.of().formatHex(bytes) + "'";
  }

  /**
   * Records the flag through the superclass first, then queues at most one SQL statement built
   * from the fields as they are right now. Fields changed after this call do not reach the queued
   * statement. Flags not handled here, including the two prepare flags, queue nothing;
   * getPreparedStatement reads the prepare flags later.
   */
  public void setFlag(int flag) {
    super.setFlag(flag);
    
    StringBuffer sqlStatement = new StringBuffer();
    
    // 3 = insert
    if (flag == NEW_FLAG){
      					// Lists every column except companyid, with values in the same order. Text
      					// columns go through escapeSql inside quotes, and the four int columns are
      					// written bare. idcompany, phone and idceo go through quoteOrNull and the
      					// logo through blobLiteral, while lastchange and deleted are put between
      					// quotes as they are.
      					super.addStatement(
								"INSERT INTO " + tableName + " (" +
							    "Uid" +
							    ", Uidaddition" +
							    ", Companyname" +
							    ", Address" +
							    ", Christmasbonus" +
							    ", Bonus" +
								", Vacationdays" +
							    ", Companylawct" +
							    ", Rechtsfaehigkeitct" +
							    ", Email" +
							    ", Foundingdate" +
							    ", Idcompany" +
							    ", Referencenumber" +
							    ", Mbafirmenid" +
							    ", Mwstnummer" +
							    ", Firmeniban" +
							    ", Firmenbeschreibung" +
							    ", Postfach" +
							    ", Firmenlogo" +
							    ", Remarks" +
							    ", idrelationshiptype" +
							    ", Idort" +
							    ", Phone" +
							    ", Idceo" +
							    ", Lastchange" +
							    ", Deleted" +
							    
							    ") VALUES ('" +
							    
							    escapeSql(uid)
							    + "', '" +
							    escapeSql(uidaddition)
							    + "', '" +
							    escapeSql(companyname)
							    + "', '" +
							    escapeSql(address)
							    + "', '" +
							    escapeSql(christmasbonus)
							    + "', '" +
							    escapeSql(bonus)
							    +"', "+
							    vacationdays
							    + ", " +
							    companylawct
							    + ", " +
							    rechtsfaehigkeitct
							    + ", '" +
							    escapeSql(email)
							    + "', '" +
							    escapeSql(foundingdate)
							    + "', " +
							    quoteOrNull(idcompany)
							    + ", '" +
							    escapeSql(referencenumber)
							    + "', '" +
							    escapeSql(mbafirmenid)
							    + "', '" +
							    escapeSql(mwstnummer)
							    + "', '" +
							    escapeSql(firmeniban)
							    + "', '" +
							    escapeSql(firmenbeschreibung)
						    + "', '" +
						    escapeSql(postfach)
						    + "', " +
						    blobLiteral(firmenlogoByteArray)
							    + ", '" +
							    escapeSql(remarks)
							    + "', " +
							    idrelationshiptype
						    +", '" +
						    escapeSql(idort)
						    + "', " +
						    quoteOrNull(phone)
							    + ", " +
							    quoteOrNull(idceo)
							    + ", '" +
							    lastchange
							    + "', '" +
							    deleted
							    + "')" + ";",
								true);
    // 4 = update
    } else if (flag == UPDATE_FLAG) {    	
    					// Rewrites every column, including companyid itself (set to id), for the
    					// row whose companyid equals getID(). The id is written without quotes, so
    					// it must be a number. Column handling otherwise matches the insert.
    					super.addStatement("UPDATE " +
						tableName + " SET " +
						"companyid" + " = " + id + ", " +
						"Uid"+" = '"+escapeSql(uid)+"', " +
						"Uidaddition"+" = '"+escapeSql(uidaddition)+"', " +
						"Companyname"+" = '"+escapeSql(companyname)+"', " +
						"Address"+" = '"+escapeSql(address)+"', " +
						"Christmasbonus"+" = '"+escapeSql(christmasbonus)+"', " +
						"Bonus"+" = '"+escapeSql(bonus)+"', " +
						"Vacationdays"+" = "+vacationdays+", " +
						"Companylawct"+" = "+companylawct+", " +
						"Rechtsfaehigkeitct"+" = "+rechtsfaehigkeitct+", " +
						"Email"+" = '"+escapeSql(email)+"', " +
						"Foundingdate"+" = '"+escapeSql(foundingdate)+"', " +
						"Idcompany"+" = "+quoteOrNull(idcompany)+", " +
						"Referencenumber"+" = '"+escapeSql(referencenumber)+"', " +
						"Mbafirmenid"+" = '"+escapeSql(mbafirmenid)+"', " +
						"Mwstnummer" + " = '" + escapeSql(mwstnummer) + "', " +
						"Firmeniban" + " = '" + escapeSql(firmeniban) + "', " +
						"Firmenbeschreibung" + " = '" + escapeSql(firmenbeschreibung) + "', " +
						"Postfach" + " = '" + escapeSql(postfach) + "', " +
						"Firmenlogo" + " = " + blobLiteral(firmenlogoByteArray) + ", " +
						"Remarks" + " = '" + escapeSql(remarks) + "', " +
						"idrelationshiptype" + " = " + idrelationshiptype + ", " +
						"Idort" + " = '" + escapeSql(idort) + "', " +
						"Phone" + " = " + quoteOrNull(phone) + ", " +
						"Idceo" + " = " + quoteOrNull(idceo) + ", " +
						"Lastchange" + " = '" + lastchange + "', " +						
						"Deleted" + " = '" + deleted + "' " +						
						"WHERE " +
						"companyID" + " = " + getID() + ";",
						true);
  
    // 5 = delete (only marks the record as deleted)
    } else if (flag == DELETE_FLAG) {
    
    // Soft delete: deleted becomes 1 for the row with this id. The three join queries keep only
    // rows with deleted = 0, and GET_LEHRBETRIEB_DATEN_BY_ID only rows with deleted != 1, so the
    // row disappears from all of them.
    sqlStatement.append("UPDATE ");
    sqlStatement.append(""+tableName);
    sqlStatement.append(" SET deleted = ");
    sqlStatement.append("1");
    sqlStatement.append(" WHERE ");
    sqlStatement.append("companyid");
    sqlStatement.append(" = ");
    sqlStatement.append(getID());
    sqlStatement.append(";");

 	super.addStatement(sqlStatement.toString(), true);	    

  } else if (flag == GET_ALL_COMPANIES) {
	    // Selects the same 27 company columns twice: as c1 for the company and as c2 for its
	    // parent. Relationship type, CEO person and place columns follow. setResponse reads the
	    // company parts by their c1. and c2. prefixes and passes the row to the Relationshiptype,
	    // Person and Ort helpers for the rest.
	    sqlStatement.append("SELECT ");
	    sqlStatement.append("c1.companyid, c1.uid, c1.uidaddition, c1.companyname, c1.address, c1.christmasbonus, c1.bonus, c1.vacationdays, c1.companylawct, c1.rechtsfaehigkeitct, c1.email, c1.foundingdate, c1.idcompany, c1.referencenumber, c1.mbafirmenid, c1.mwstnummer, c1.firmeniban, c1.firmenbeschreibung, c1.postfach, c1.firmenlogo, c1.remarks, c1.idrelationshiptype, c1.idort, c1.phone, c1.idceo, c1.lastchange, c1.deleted, c2.companyid, c2.uid, c2.uidaddition, c2.companyname, c2.address, c2.christmasbonus, c2.bonus, c2.vacationdays, c2.companylawct, c2.rechtsfaehigkeitct, c2.email, c2.foundingdate, c2.idcompany, c2.referencenumber, c2.mbafirmenid, c2.mwstnummer, c2.firmeniban, c2.firmenbeschreibung, c2.postfach, c2.firmenlogo, c2.remarks, c2.idrelationshiptype, c2.idort, c2.phone, c2.idceo, c2.lastchange, c2.deleted, ");
	    sqlStatement.append("relationshiptype.relationshiptypeid, relationshiptype.name, relationshiptype.lastchange, relationshiptype.deleted, ");
	    
	    // This person list leaves out personfoto and personfotoklein, which
	    // GET_ALL_EXCEPT_EXCLUDED does select. setResponse reads the person through
	    // getPersonFromResulSetNoImages in every case.
	    sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname, person.idort, person.strasse, person.email, person.gender, person.idheimatort, person.idheimatland, person.konfession, person.ahvnummer, person.geburtsdatum, person.kleidergroesse, person.comment, person.bankname, person.iban, person.meldenummerunfallversicherung, person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, person.emailgesvertreter, person.anredeformgesvertreter, person.namegesvertreterin, person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, person.anredeformgesvertreterin, person.idcompany, person.idfiliale, person.niederlassungCT, person.hatarbeitsvertrag, person.arbeitsvertragnummer, person.lastchange, person.deleted, ");
	    sqlStatement.append("ort.ortid, ort.plz, ort.ortsname, ort.kanton");
	    
	    sqlStatement.append(" FROM ");
	    sqlStatement.append("company");
	    sqlStatement.append(" AS c1");
	    // All joins are LEFT JOINs, so a company without a relationship type, CEO, place or parent
	    // still yields a row, with nulls in the joined columns.
	    sqlStatement.append(" LEFT JOIN relationshiptype ON relationshiptypeid = c1.idrelationshiptype");	    
	    sqlStatement.append(" LEFT JOIN person ON personid = c1.idceo");
	    sqlStatement.append(" LEFT JOIN ort ON ortid = c1.idort");
	    
	    // Self-join on the parent id. When idcompany is null or matches no row, every c2 column is
	    // null, and getCompanyFromResultSet turns that into a blank Company.
	    sqlStatement.append(" LEFT JOIN company AS c2 ON c2.companyid = c1.idcompany");
	    // Ordering by c1.companyid makes vecXSOS fill in ascending id order.
	    sqlStatement.append(" WHERE c1.deleted = 0 order by c1.companyid");
	    sqlStatement.append(";");

	    super.addStatement(sqlStatement.toString(), true);
  }	else if (flag == GET_BY_COMPANY_ID) {
	    sqlStatement.append("SELECT ");
	    sqlStatement.append("c1.companyid, c1.uid, c1.uidaddition, c1.companyname, c1.address, c1.christmasbonus, c1.bonus, c1.vacationdays, c1.companylawct, c1.rechtsfaehigkeitct, c1.email, c1.foundingdate, c1.idcompany, c1.referencenumber, c1.mbafirmenid, c1.mwstnummer, c1.firmeniban, c1.firmenbeschreibung, c1.postfach, c1.firmenlogo, c1.remarks, c1.idrelationshiptype, c1.idort, c1.phone, c1.idceo, c1.lastchange, c1.deleted, c2.companyid, c2.uid, c2.uidaddition, c2.companyname, c2.address, c2.christmasbonus, c2.bonus, c2.vacationdays, c2.companylawct, c2.rechtsfaehigkeitct, c2.email, c2.foundingdate, c2.idcompany, c2.referencenumber, c2.mbafirmenid, c2.mwstnummer, c2.firmeniban, c2.firmenbeschreibung, c2.postfach, c2.firmenlogo, c2.remarks, c2.idrelationshiptype, c2.idort, c2.phone, c2.idceo, c2.lastchange, c2.deleted, ");
	    sqlStatement.append("relationshiptype.relationshiptypeid, relationshiptype.name, relationshiptype.lastchange, relationshiptype.deleted, ");
	    
	    sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname, person.idort, person.strasse, person.email, person.gender, person.idheimatort, person.idheimatland, person.konfession, person.ahvnummer, person.geburtsdatum, person.kleidergroesse, person.comment, person.bankname, person.iban, person.meldenummerunfallversicherung, person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, person.emailgesvertreter, person.anredeformgesvertreter, person.namegesvertreterin, person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, person.anredeformgesvertreterin, person.idcompany, person.idfiliale, person.niederlassungCT, person.hatarbeitsvertrag, person.arbeitsvertragnummer, person.lastchange, person.deleted, ");
	    sqlStatement.append("ort.ortid, ort.plz, ort.ortsname, ort.kanton");
	    
	    sqlStatement.append(" FROM ");
	    sqlStatement.append("company");
	    sqlStatement.append(" AS c1");
	    sqlStatement.append(" LEFT JOIN relationshiptype ON relationshiptypeid = c1.idrelationshiptype");	    
	    sqlStatement.append(" LEFT JOIN person ON personid = c1.idceo");
	    sqlStatement.append(" LEFT JOIN ort ON ortid = c1.idort");
	    
	    sqlStatement.append(" LEFT JOIN company AS c2 ON c2.companyid = c1.idcompany");
	    // The id goes in unquoted and the deleted filter still applies. A soft-deleted id
	    // therefore returns no row, and setResponse then sets the id to null.
	    sqlStatement.append(" WHERE c1.companyid = " + getID());

	    sqlStatement.append(" AND c1.deleted = 0");
	    sqlStatement.append(";");

	    super.addStatement(sqlStatement.toString(), true);
} else if (flag == GET_ALL_EXCEPT_EXCLUDED) {    
    sqlStatement.append("SELECT ");
    sqlStatement.append("c1.companyid, c1.uid, c1.uidaddition, c1.companyname, c1.address, c1.christmasbonus, c1.bonus, c1.vacationdays, c1.companylawct, c1.rechtsfaehigkeitct, c1.email, c1.foundingdate, c1.idcompany, c1.referencenumber, c1.mbafirmenid, c1.mwstnummer, c1.firmeniban, c1.firmenbeschreibung, c1.postfach, c1.firmenlogo, c1.remarks, c1.idrelationshiptype, c1.idort, c1.phone, c1.idceo, c1.lastchange, c1.deleted, c2.companyid, c2.uid, c2.uidaddition, c2.companyname, c2.address, c2.christmasbonus, c2.bonus, c2.vacationdays, c2.companylawct, c2.rechtsfaehigkeitct, c2.email, c2.foundingdate, c2.idcompany, c2.referencenumber, c2.mbafirmenid, c2.mwstnummer, c2.firmeniban, c2.firmenbeschreibung, c2.postfach, c2.firmenlogo, c2.remarks, c2.idrelationshiptype, c2.idort, c2.phone, c2.idceo, c2.lastchange, c2.deleted, ");
    sqlStatement.append("relationshiptype.relationshiptypeid, relationshiptype.name, relationshiptype.lastchange, relationshiptype.deleted, ");
    
    // Unlike the other two join queries, this person list also contains personfoto and
    // personfotoklein.
    sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname, person.idort, person.strasse, person.email, person.personfoto, person.personfotoklein, person.gender, person.idheimatort, person.idheimatland, person.konfession, person.ahvnummer, person.geburtsdatum, person.kleidergroesse, person.comment, person.bankname, person.iban, person.meldenummerunfallversicherung, person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, person.emailgesvertreter, person.anredeformgesvertreter, person.namegesvertreterin, person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, person.anredeformgesvertreterin, person.idcompany, person.idfiliale, person.niederlassungCT, person.hatarbeitsvertrag, person.arbeitsvertragnummer, person.lastchange, person.deleted, ");
    sqlStatement.append("ort.ortid, ort.plz, ort.ortsname, ort.kanton");
    
    sqlStatement.append(" FROM ");
    sqlStatement.append("company");
    sqlStatement.append(" AS c1");
    sqlStatement.append(" LEFT JOIN relationshiptype ON relationshiptypeid = c1.idrelationshiptype");	    
    sqlStatement.append(" LEFT JOIN person ON personid = c1.idceo");
    sqlStatement.append(" LEFT JOIN ort ON ortid = c1.idort");
    
    sqlStatement.append(" LEFT JOIN company AS c2 ON c2.companyid = c1.idcompany");
    
    sqlStatement.append(" WHERE ");
    // Adds one inequality followed by AND per excluded id, so the trailing AND always leads into
    // the deleted test. For example, ids 3 and 7 give WHERE c1.companyid != 3 AND c1.companyid !=
    // 7 AND c1.deleted = 0, and an empty array gives WHERE c1.deleted = 0. The ids are inserted
    // unquoted.
    for(int i = 0 ; i < getExcludedCompanyIDs().length ; i++)
    {
      sqlStatement.append("c1.companyid"+" != " + getExcludedCompanyIDs()[i]);
      sqlStatement.append(" AND ");
    }
    
    sqlStatement.append("c1.deleted = 0");
    sqlStatement.append(";");

    super.addStatement(sqlStatement.toString(), true);
    
} else if (flag == GET_LEHRBETRIEB_DATEN_BY_ID) {

    // Reads only the five columns that setResponse copies for this flag. There is no join, so the
    // place stays as the idort string.
    sqlStatement.append("SELECT ");
    sqlStatement.append("companyname");
    sqlStatement.append(", address");
    sqlStatement.append(", idort");
    sqlStatement.append(", phone");
    sqlStatement.append(", email");
    
    sqlStatement.append(" FROM ");
    sqlStatement.append("company");
    sqlStatement.append(" WHERE ");
    sqlStatement.append("companyid" + " = " + getID());
    sqlStatement.append(" AND ");
    sqlStatement.append("deleted"+" != 1");

    super.addStatement(sqlStatement.toString(), true);

} else if (flag == GET_PDF_COMPANY_BY_ID) {
      String sqlStatementpdf;
      // Joins ort by idort and picks out the company name, id, address, place name, postal code
      // and logo. The WHERE uses the idcompany field, so the caller sets the wanted id there
      // before choosing this flag. getPDFCompanyFromResultSet reads exactly these labels.
      sqlStatementpdf = "SELECT companyname, companyid, address, ort.ortsname, ort.plz, firmenlogo FROM company left join ort on company.idort = ort.ortid WHERE companyid = " + idcompany;

      super.addStatement(sqlStatementpdf, true);
    }

  }

  // ****************** PREPARE STATEMENT ************
  public String executePrepareStatements(ConnectedToDatabase connection)
  throws SQLException, Exception
  {
    // getPreparedStatement throws for any flag other than the two prepare flags, so by the time
    // the checks below run, one of them matches. The table name is returned in both cases.
    PreparedStatement preparedStatement;
    preparedStatement = getPreparedStatement(connection);		
    //Datenobjekt anhand Flag in Tabelle einfügen (23) oder updaten (24)
    if (flag == PREPARE_NEW_FLAG) {		  
      preparedStatement.executeUpdate();
    } else if (flag == PREPARE_UPDATE_FLAG){
      preparedStatement.executeUpdate();
    }
    
    return tableName;
  }

  /**
   * Builds the insert or update text for the two prepare flags and binds all fields to it; any
   * other flag leaves the buffer empty and ends in an exception. The statement is prepared with
   * RETURN_GENERATED_KEYS, so the returned PreparedStatement can report generated keys after
   * execution.
   */
  public PreparedStatement getPreparedStatement(ConnectedToDatabase connection)
  throws SQLException, Exception {
    Connection databaseConnection = connection.getConnection();
    
    StringBuffer sqlStatement = new StringBuffer(); 
    
    if (flag == PREPARE_NEW_FLAG){
    
      // Lists 24 columns, ending with idceo; companyid, lastchange and deleted are not part of it.
      // The placeholder count that follows must equal this list and the bind indexes below.
      sqlStatement.append("INSERT INTO ");
      sqlStatement.append("company");
      sqlStatement.append(" (");

      sqlStatement.append("uid");
      sqlStatement.append(", ");

      sqlStatement.append("uidaddition");
      sqlStatement.append(", ");

      sqlStatement.append("companyname");
      sqlStatement.append(", ");

      sqlStatement.append("address");
      sqlStatement.append(", ");

      sqlStatement.append("christmasbonus");
      sqlStatement.append(", ");
      
      sqlStatement.append("bonus");
      sqlStatement.append(", ");
      
      sqlStatement.append("vacationdays");
      sqlStatement.append(", ");

      sqlStatement.append("companylawct");
      sqlStatement.append(", ");

      sqlStatement.append("rechtsfaehigkeitct");
      sqlStatement.append(", ");

      sqlStatement.append("email");
      sqlStatement.append(", ");

      
      sqlStatement.append("foundingdate");
      sqlStatement.append(", ");

      sqlStatement.append("idcompany");
      sqlStatement.append(", ");

      sqlStatement.append("referencenumber");
      sqlStatement.append(", ");
      
      sqlStatement.append("mbafirmenid");
      sqlStatement.append(", ");
        
      sqlStatement.append("mwstnummer");
      sqlStatement.append(", ");

      sqlStatement.append("firmeniban");
      sqlStatement.append(", ");

      sqlStatement.append("firmenbeschreibung");
      sqlStatement.append(", ");

      sqlStatement.append("postfach");
      sqlStatement.append(", ");

      sqlStatement.append("firmenlogo");
      sqlStatement.append(", ");

      sqlStatement.append("remarks");
      sqlStatement.append(", ");

      sqlStatement.append("idrelationshiptype");
      sqlStatement.append(", ");

      sqlStatement.append("idort");
      sqlStatement.append(", ");

      sqlStatement.append("phone");
      sqlStatement.append(", ");

      sqlStatement.append("idceo");
      
      sqlStatement.append(" ) ");
      sqlStatement.append(" VALUES ( ");
      
      // one placeholder per column (24)
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");

      
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");

      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?, ");          
      sqlStatement.append("?");          
      
      sqlStatement.append(")");
      sqlStatement.append(";");
    } else if (flag == PREPARE_UPDATE_FLAG){

    	// Sets the same 24 columns in the same order as the insert, so placeholders 1 to 24 bind
    	// identically for both flags. The WHERE placeholder is number 25.
    	sqlStatement.append("UPDATE company");
    	sqlStatement.append(" SET ");
        
    	sqlStatement.append("uid");
        sqlStatement.append(" = ?, ");            
    	sqlStatement.append("uidaddition");
        sqlStatement.append(" = ?, ");            
    	sqlStatement.append("companyname");
        sqlStatement.append(" = ?, ");            
    	sqlStatement.append("address");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("christmasbonus");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("bonus");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("vacationdays");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("companylawct");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("rechtsfaehigkeitct");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("email");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("foundingdate");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("idcompany");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("referencenumber");
        sqlStatement.append(" = ?, ");           
    	sqlStatement.append("mbafirmenid");
        sqlStatement.append(" = ?, ");
        
    	sqlStatement.append("mwstnummer");
        sqlStatement.append(" = ?, ");
        
    	sqlStatement.append("firmeniban");
        sqlStatement.append(" = ?, ");

    	sqlStatement.append("firmenbeschreibung");
        sqlStatement.append(" = ?, ");

    	sqlStatement.append("postfach");
        sqlStatement.append(" = ?, ");

    	sqlStatement.append("firmenlogo");
        sqlStatement.append(" = ?, ");

    	sqlStatement.append("remarks");
        sqlStatement.append(" = ?, ");

    	sqlStatement.append("idrelationshiptype");
        sqlStatement.append(" = ?, ");

    	sqlStatement.append("idort");
        sqlStatement.append(" = ?, ");

    	sqlStatement.append("phone");
        sqlStatement.append(" = ?, ");

    	sqlStatement.append("idceo");
        sqlStatement.append(" = ? ");
        
        // Placeholder 25 selects the row by getID() and is bound only when the flag is
        // PREPARE_UPDATE_FLAG.
        sqlStatement.append(" WHERE companyid = ? ");
        sqlStatement.append(";");
    }
    
    PreparedStatement preparedStatement;
    
    if (sqlStatement.length() != 0) {
      // Reached only when a prepare flag filled the buffer; the empty-buffer check is what sends
      // every other flag to the exception below.
      preparedStatement = databaseConnection.prepareStatement(sqlStatement.toString(),Statement.RETURN_GENERATED_KEYS);
      
      firmenlogoBlob = null;
      
      // With no logo bytes the blob stays null, and position 19 is bound with null; otherwise a
      // SerialBlob wraps the bytes.
      if (getFirmenlogoByteArray() == null || getFirmenlogoByteArray().length == 0) {
        //Empty, no blob
      } else {
        firmenlogoBlob = new SerialBlob(getFirmenlogoByteArray()); 
      }
      
// *********************** ID für Insert & Update *********************************
      preparedStatement.setString(1, uid);
      preparedStatement.setString(2, uidaddition);
      preparedStatement.setString(3, companyname);
      preparedStatement.setString(4, address);      
      // Positions 5 and 6 always receive the string "1"; this method does not read the
      // christmasbonus and bonus fields.
      preparedStatement.setString(5, "1");//christmasbonus = "1");
      preparedStatement.setString(6, "1");//bonus = "1");
      preparedStatement.setInt(7, vacationdays);
      preparedStatement.setInt(8, companylawct);
      preparedStatement.setInt(9, rechtsfaehigkeitct);
      preparedStatement.setString(10, email);
      preparedStatement.setString(11, foundingdate);
      preparedStatement.setString(12, idcompany);
      preparedStatement.setString(13, referencenumber);
      preparedStatement.setString(14, mbafirmenid);
      preparedStatement.setString(15, mwstnummer);
      preparedStatement.setString(16, firmeniban);
      preparedStatement.setString(17, firmenbeschreibung);
      preparedStatement.setString(18, postfach);
      preparedStatement.setBlob(19, firmenlogoBlob);
      preparedStatement.setString(20, remarks);
      preparedStatement.setInt(21, idrelationshiptype);
      preparedStatement.setString(22, idort);
      preparedStatement.setString(23, phone);
      preparedStatement.setString(24, idceo);      
      // Only the update text has a 25th placeholder, so the insert with its 24 placeholders must
      // not reach this binding.
      if (flag == PREPARE_UPDATE_FLAG){
        preparedStatement.setString(25, getID());			// getID() UpdateFlag
      }
      
        return preparedStatement;
    } else {
      throw new Exception("Es wurde ein ungültiges Flag zum ausführen der getPreparedStatement()-Methode gesetzt.");
    }
  }
   
  /**
   * Each static get...AttributeSize method returns a fixed size for its column. The SQL builders
   * in this class do not consult them.
   */
  public static int getUidAttributeSize() {
    return 20;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  /**
   * Gets the uid attribute of the Company object
   * 
   * @return The uid value
   */
  public String getUid() {
    return uid;
  }
  
  public static int getUidadditionAttributeSize() {
    return 50;
  }
  

  public void setUidaddition(String uidaddition) {
    this.uidaddition = uidaddition;
  }
  
  public String getUidaddition() {
    return uidaddition;
  }

  public static int getCompanynameAttributeSize() {
    return 100;
  }

  public void setCompanyname(String companynname) {
    this.companyname = companynname;
  }

  public String getCompanyname() {
    return companyname;
  }

  public static int getAddressAttributeSize() {
    return 50;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getAddress() {
    return address;
  }
  public static int getChristmasbonusAttributeSize() {
      return 1;
    }

    public void setChristmasbonus(String christmasbonus) {
      this.christmasbonus = christmasbonus;
    }

    public String getChristmasbonus() {
      return christmasbonus;
    }
    
    public static int getBonusAttributeSize() {
      return 1;
    }

    public void setBonus(String bonus) {
      this.bonus = bonus;
    }

    public String getBonus() {
      return bonus;
    }
  
  public static int getVacationdaysAttributeSize() {
    return 11;
  }

  public void setVacationdays(int vacationdays) {
    this.vacationdays = vacationdays;
  }

  public int getVacationdays() {
    return vacationdays;
  }
  
  public static int getCompanylawctAttributeSize() {
    return 11;
  }

  public void setCompanylawct(int companylawct) {
    this.companylawct = companylawct;
  }
  
  public int getCompanylawct() {
    return companylawct;
  }

  public static int getRechtsfaehigkeitctAttributeSize() {
    return 11;
  }

  public void setRechtsfaehigkeitct(int rechtsfaehigkeitct) {
    this.rechtsfaehigkeitct = rechtsfaehigkeitct;
  }
  
  public int getRechtsfaehigkeitct() {
    return rechtsfaehigkeitct;
  }
  
  public static int getEmailAttributeSize() {
    return 50;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Gets the email attribute of the Company object
   * 
   * @return The email value
   */
  public String getEmail() {
    return email;
  }
  
  public static int getFoundingdateAttributeSize() {
    return 10;
  }

  public void setFoundingdate(String foundingdate) {
    this.foundingdate = foundingdate;
  }

  public String getFoundingdate() {
    return foundingdate;
  }
  
  public static int getIdcompanyAttributeSize() {
    return 11;
  }

  public void setIdcompany(String idcompany) {
    this.idcompany = idcompany;
  }

  public String getIdcompany() {
    return idcompany;
  }

  public static int getReferencenumberAttributeSize() {
    return 18;
  }
  
  public static int getMbafirmenIdAttributeSize() {
    return 20;
  }

  public void setReferencenumber(String referencenumber) {
    this.referencenumber = referencenumber;
  }
  
  public String getMbafirmenid() {
    return mbafirmenid;
  }
  
  public void setMbafirmenid(String mbafirmenid) {
    this.mbafirmenid = mbafirmenid;
  }

  public String getReferencenumber() {
    return referencenumber;
  }
  
  public static int getMwstnummerAttributeSize() {
    return 20;
  }

  public void setMwstnummer(String mwstnummer) {
    this.mwstnummer = mwstnummer;
  }

  public String getMwstnummer() {
    return mwstnummer;
  }

  public static int getFirmenibanAttributeSize() {
    return 34;
  }

  public void setFirmeniban(String firmeniban) {
    this.firmeniban = firmeniban;
  }

  public String getFirmeniban() {
    return firmeniban;
  }

  public static int getFirmenbeschreibungAttributeSize() {
    return 500;
  }

  public void setFirmenbeschreibung(String firmenbeschreibung) {
    this.firmenbeschreibung = firmenbeschreibung;
  }

  public String getFirmenbeschreibung() {
    return firmenbeschreibung;
  }

  public static int getPostfachAttributeSize() {
    return 20;
  }

  public void setPostfach(String postfach) {
    this.postfach = postfach;
  }

  public String getPostfach() {
    return postfach;
  }

  /**
   * Returned as a BigInteger because the value exceeds Integer.MAX_VALUE (2147483647), unlike the
   * other sizes.
   */
  public static BigInteger getFirmenlogoAttributeSize() {
    return new BigInteger("4294967295");
  }

  public void setFirmenlogoByteArray(byte[] firmenlogoByteArray) {
    this.firmenlogoByteArray = firmenlogoByteArray;
  }

  public byte[] getFirmenlogoByteArray() {
    return firmenlogoByteArray;
  }
  
  /**
   * Gets the firmenlogoBlob attribute of the Company object
   *
   * @return The firmenlogoBlob value
   */
  public Blob getFirmenlogoBlob() {
    return firmenlogoBlob;
  }
  
  /**
   * Sets the firmenlogoBlob attribute of the Company object
   *
   * @param blob  The new firmenlogoBlob value
   */
  public void setFirmenlogoBlob(Blob blob) {
    firmenlogoBlob = blob;
    
  }
  public static int getRemarksAttributeSize() {
    return 500;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public String getRemarks() {
    return remarks;
  }
  
  
  public static int getIdrelationshiptypeAttributeSize() {
    return 11;
  }

  public void setIdrelationshiptype(int idrelationshiptype) {
    this.idrelationshiptype = idrelationshiptype;
  }
  
  public int getidrelationshiptype() {
    return idrelationshiptype;
  }
  
  public static int getIdortAttributeSize() {
    return 11;
  }

  public void setIdort(String idort) {
    this.idort = idort;
  }
  
  public String getIdort() {
    return idort;
  }
  
  public static int getPhoneAttributeSize() {
    return 30;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPhone() {
    return phone;
  }

  public static int getIdceoAttributeSize() {
    return 11;
  }

  public void setIdceo(String idceo) {
    this.idceo = idceo;
  }

  public String getIdceo() {
    return idceo;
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

  /**
   * Gets the deleted attribute of the Company object
   * 
   * @return The deleted value
   */
  public String getDeleted() {
    return deleted;
  }

  public void setRelationshiptype(Relationshiptype relationshiptype) {
    this.relationshiptype = relationshiptype;
  }

  public Relationshiptype getRelationshiptype() {
    return relationshiptype;
  }

  public void setCeoPerson(Person ceoPerson) {
    this.ceoPerson = ceoPerson;
  }

  public Person getCeoPerson() {
    return ceoPerson;
  }

  public void setOrt(Ort ort) {
    this.ort = ort;
  }

  public Ort getOrt() {
    return ort;
  }
  
  public void setUebergeordneteFirma(Company uebergordneteFirma) {
    this.uebergordneteFirma = uebergordneteFirma;
  }

  public Company getUebergeordneteFirma() {
    return uebergordneteFirma;
  }
  
  public void setExcludedCompanyIDs(String[] excludedCompanyIDs) {
    this.excludedCompanyIDs = excludedCompanyIDs;
  }

  public String[] getExcludedCompanyIDs() {
    return excludedCompanyIDs;
  }

// ******************* PROCESS DATARESPONSE FROM DB ********************
  public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
    // Clears the list from getObjects, then fills state from the rows according to the flag that
    // produced the query, so the query flag must still be set. There are three outcomes. No row
    // sets the id to null; exactly one row is copied into this object and vecXSOS is set to null;
    // several rows stay in vecXSOS, and this object's fields are unchanged.
    getObjects().removeAllElements();

    try {
      ResultSet resultset = rs;
      boolean dataNotFound = true;

      // The PDF branch writes each row straight into this object, so with several rows the last
      // one wins. vecXSOS is set to null on every row, so this flag never leaves a list behind.
      if (flag == GET_PDF_COMPANY_BY_ID) {
        Company company = null;
        
        while (resultset.next()) {
        	getPDFCompanyFromResultSet(resultset);
        	company = this;
        	vecXSOS = null;
        }
          
        //Es wurden keine Daten abgefüllt > XSOS.id = null
        if (company == null) {
          super.setID(null);
        }
        
      } else {
        while (resultset.next()) {		
          Company firma = null;
          // The three join flags read the company under the c1 prefix and its parent under c2 from
          // the same row. The parent is always an object, blank when the join found nothing.
          if (getFlag() == GET_ALL_COMPANIES || getFlag() == GET_BY_COMPANY_ID || getFlag() == GET_ALL_EXCEPT_EXCLUDED) {
            firma = getCompanyFromResultSet(resultset, "c1");
            
            Company uebergeordeteFirma = getCompanyFromResultSet(resultset, "c2");
            
            firma.setUebergeordneteFirma(uebergeordeteFirma);

          } else {
        	  // For GET_LEHRBETRIEB_DATEN_BY_ID nothing is read here, because that flag's row is
        	  // handled after this block. Any other flag falls back to the unprefixed reader.
        	  if(getFlag() == GET_LEHRBETRIEB_DATEN_BY_ID){
        		  
        	  } else {
        		  firma = getCompanyFromResultSet(resultset);
        	  }
          }          
          
          // This query has only five columns, so the company is built by hand, and the
          // relationship, person and place helpers are skipped.
          if(getFlag() == GET_LEHRBETRIEB_DATEN_BY_ID){
 			    	  firma = new Company();
 			    	  
 			    	  String companyCompanyname = resultset.getString("companyname");
 			    	  String companyAddress = resultset.getString("address");
 			    	  String companyIdort = resultset.getString("idort");
 			    	  String companyPhone = resultset.getString("phone");
 			    	  String companyEmail = resultset.getString("email");
 			    	  
					  firma.setCompanyname(companyCompanyname);
					  firma.setAddress(companyAddress);
					  firma.setIdort(companyIdort);
					  firma.setPhone(companyPhone);
					  firma.setEmail(companyEmail);
          } else {
        	  // For every other flag the same row also feeds the Relationshiptype, Person and Ort
        	  // helpers, which receive the joined relationshiptype, person and ort columns
        	  // selected by the query.
        	  Relationshiptype relationshiptype = Relationshiptype.getRelationshiptypeFromResultSet(resultset);
        	  firma.setRelationshiptype(relationshiptype);
        	  
        	  Person person = Person.getPersonFromResulSetNoImages(resultset);
    		  firma.setCeoPerson(person);
    		  
    		  Ort ort = Ort.getOrtFromResultSet(resultset);
    		  
    		  firma.setOrt(ort);
          }

          // Each row adds exactly one Company, and dataNotFound records that at least one row was
          // read.
          vecXSOS.add(firma);
          
          dataNotFound = false;		  
        }

        // Es wurden keine Daten abgefüllt > XSOS.id = null
        if (dataNotFound) {
          super.setID(null);
        } else if (vecXSOS.size() == 1) {
          
          // With exactly one row, the company is unpacked into this object so callers can read its
          // fields directly.
          Company tempCompany = vecXSOS.get(0);
          
          if(getFlag() == GET_LEHRBETRIEB_DATEN_BY_ID){
        	  
        	  // Only the five queried columns are copied; the id and all other fields of this
        	  // object stay as they were.
        	  this.companyname = tempCompany.getCompanyname();
        	  this.address = tempCompany.getAddress();
        	  this.idort = tempCompany.getIdort();
        	  this.phone = tempCompany.getPhone();
        	  this.email = tempCompany.getEmail();
        	  
          } else{


        	  // Copies the id from the row, every column field and the four related objects.
        	  this.id = tempCompany.getID();
        	  this.uid = tempCompany.getUid();
        	  this.uidaddition		= tempCompany.getUidaddition();
        	  this.companyname		= tempCompany.getCompanyname();
        	  this.address 			=tempCompany.getAddress();
        	  this.christmasbonus	=tempCompany.getChristmasbonus();
        	  this.bonus			=tempCompany.getBonus();
        	  this.vacationdays 	=tempCompany.getVacationdays();
        	  this.companylawct 	=tempCompany.getCompanylawct();
        	  this.rechtsfaehigkeitct=tempCompany.getRechtsfaehigkeitct();
        	  this.email 			=tempCompany.getEmail();
        	  this.foundingdate 	=tempCompany.getFoundingdate();
        	  this.idcompany 		=tempCompany.getIdcompany();
        	  this.referencenumber 	=tempCompany.getReferencenumber();
        	  this.mbafirmenid 		=tempCompany.getMbafirmenid();
        	  this.mwstnummer		=tempCompany.getMwstnummer();
        	  this.firmeniban 		=tempCompany.getFirmeniban();
        	  this.firmenbeschreibung=tempCompany.getFirmenbeschreibung();
        	  this.postfach 		=tempCompany.getPostfach();
        	  this.firmenlogoByteArray 	=tempCompany.getFirmenlogoByteArray();
        	  this.remarks 			=tempCompany.getRemarks();
        	  this.idrelationshiptype=tempCompany.getidrelationshiptype();
        	  this.idort 			=tempCompany.getIdort();
        	  this.phone 			=tempCompany.getPhone();
        	  this.idceo 			=tempCompany.getIdceo();
        	  this.lastchange 		=tempCompany.getLastchange();
        	  this.deleted 			=tempCompany.getDeleted();
        	  this.relationshiptype = tempCompany.getRelationshiptype();
        	  this.ceoPerson = tempCompany.getCeoPerson();
        	  this.ort = tempCompany.getOrt();
        	  
        	  this.uebergordneteFirma = tempCompany.getUebergeordneteFirma();
          }
          
          // The list is dropped after the copy. With two or more rows it stays filled, and this
          // object's fields are not touched.
          vecXSOS = null;
        }
      }
    } catch (Exception exc) {
        // Any exception from the block, including an SQLException from the helpers, is printed to
        // standard output and not rethrown. The caller does not see it, and the object may be left
        // partly filled.
        System.out.println("Fehler Company.setResponse(): " + getClass().getName() + ": " + exc.toString());
    }
  }
  
  /**
   * Reads one company from unprefixed column labels, for queries without an alias. A null
   * companyid returns the blank default Company rather than null. mbafirmenid is not read here, so
   * it keeps its empty-string default.
   */
  public static Company getCompanyFromResultSet(ResultSet rs)
  throws SQLException {
    try {
      Company firma = new Company();
      String firmaid = rs.getString("companyid");
      if (firmaid != null) {
        String companyUid					= rs.getString("uid");
        String companyUidaddition			= rs.getString("uidaddition");
        String companyCompanyname			= rs.getString("companyname");
        String companyAddress				= rs.getString("address");
        String companyChristmasbonus		= rs.getString("christmasbonus");
        String companyBonus					= rs.getString("bonus");
        int companyVacationdays 			= rs.getInt("vacationdays");
        int companyCompanylawct 			= rs.getInt("companylawct");
        int companyRechtsfaehigkeitct		= rs.getInt("rechtsfaehigkeitct");    
        String companyEmail 				= rs.getString("email");
        String companyFoundingdate 			= rs.getString("foundingdate");
        String companyIdcompany 			= rs.getString("idcompany");
        String companyReferencenumber 		= rs.getString("referencenumber");
        String companyMwstnummer			= rs.getString("mwstnummer");
        String companyFirmeniban 			= rs.getString("firmeniban");
        String companyFirmenbeschreibung	= rs.getString("firmenbeschreibung");
        String companyPostfach 				= rs.getString("postfach");
        Blob companyFirmenlogo				= rs.getBlob("firmenlogo");
        String companyRemarks				= rs.getString("remarks");
        int companyidrelationshiptype 		= rs.getInt("idrelationshiptype");
        String companyIdort 				= rs.getString("idort");
        String companyPhone 				= rs.getString("phone");
        String companyIdceo					= rs.getString("idceo");
        String companyLastchange				= rs.getString("lastchange");
        String companyDeleted				= rs.getString("deleted");
        
        byte[] companyFotoByteArray = null;
        if (companyFirmenlogo != null) {
        	// JDBC blob positions start at 1, so getBytes(1, length) reads the whole blob. free
        	// then releases the blob once its bytes are copied.
        	companyFotoByteArray = companyFirmenlogo.getBytes(1, (int) companyFirmenlogo.length());
       	companyFirmenlogo.free();
        }   
        
        firma.setID(firmaid);
        firma.setUid(companyUid);
        firma.setUidaddition(companyUidaddition);
        firma.setCompanyname(companyCompanyname);
        firma.setAddress(companyAddress);
        firma.setChristmasbonus(companyChristmasbonus);
        firma.setBonus(companyBonus);
        firma.setVacationdays(companyVacationdays);
        firma.setCompanylawct(companyCompanylawct);
        firma.setRechtsfaehigkeitct(companyRechtsfaehigkeitct);
        firma.setEmail(companyEmail);
        firma.setFoundingdate(companyFoundingdate);
        firma.setIdcompany(companyIdcompany);
        firma.setReferencenumber(companyReferencenumber);
        firma.setMwstnummer(companyMwstnummer);
        firma.setFirmeniban(companyFirmeniban);
        firma.setFirmenbeschreibung(companyFirmenbeschreibung);
        firma.setPostfach(companyPostfach);
        firma.setFirmenlogoByteArray(companyFotoByteArray);
        firma.setRemarks(companyRemarks);
        firma.setIdrelationshiptype(companyidrelationshiptype);
        firma.setIdort(companyIdort);
        firma.setPhone(companyPhone);
        firma.setIdceo(companyIdceo);
        firma.setLastchange(companyLastchange);
        firma.setDeleted(companyDeleted);
      }
      return firma;
    } catch (NullPointerException nullPointerException) {
    	// Both kinds of failure are logged and rethrown unchanged, so callers still receive the
    	// original exception.
    	DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "Objekt (ResultSet) war null!", nullPointerException);
        throw nullPointerException;
    } catch (SQLException exception) {
    	DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "SQLException aufgetreten!", exception);
        throw exception;
    }
  }
  
  /**
   * Reads one company from columns labelled prefix.column; for example, prefix c1 gives
   * c1.companyid and c1.Uid. A null or empty prefix falls back to the unprefixed reader. JDBC
   * matches column labels without regard to case, so the mixed-case names here still find the
   * lower-case columns of the select.
   */
  public static Company getCompanyFromResultSet(ResultSet rs, String tableName) throws SQLException {
    if (tableName == null || tableName.equals("")) {
      return getCompanyFromResultSet(rs);
    } else {
      try {
        Company firma = new Company();
        // A null id here comes from an unmatched LEFT JOIN and yields a blank Company. Unlike the
        // unprefixed reader, this one also fills mbafirmenid.
        String firmaid = rs.getString(tableName + "." + "companyid");
        if (firmaid != null) {
            String companyUid					= rs.getString(tableName + "." + "Uid");
            String companyUidaddition			= rs.getString(tableName + "." + "Uidaddition");
            String companyCompanyname			= rs.getString(tableName + "." + "Companyname");
            String companyAddress				= rs.getString(tableName + "." + "Address");
            String companyChristmasbonus		= rs.getString(tableName + "." + "Christmasbonus");
            String companyBonus					= rs.getString(tableName + "." + "Bonus");
            int companyVacationdays 			= rs.getInt(tableName + "." + "Vacationdays");
            int companyCompanylawct 			= rs.getInt(tableName + "." + "Companylawct");
            int companyRechtsfaehigkeitct		= rs.getInt(tableName + "." + "Rechtsfaehigkeitct");    
            String companyEmail 				= rs.getString(tableName + "." + "Email");
            String companyFoundingdate 			= rs.getString(tableName + "." + "Foundingdate");
            String companyIdcompany 			= rs.getString(tableName + "." + "Idcompany");
            String companyReferencenumber 		= rs.getString(tableName + "." + "Referencenumber");
            String companyMbafirmenId 			= rs.getString(tableName + "." + "Mbafirmenid");
            String companyMwstnummer			= rs.getString(tableName + "." + "Mwstnummer");
            String companyFirmeniban 			= rs.getString(tableName + "." + "Firmeniban");
            String companyFirmenbeschreibung	= rs.getString(tableName + "." +"Firmenbeschreibung");
            String companyPostfach 				= rs.getString(tableName + "." + "Postfach");
            Blob companyFirmenlogo				= rs.getBlob(tableName + "." + "Firmenlogo");
            String companyRemarks				= rs.getString(tableName + "." + "Remarks");
            int companyidrelationshiptype 		= rs.getInt(tableName + "." + "idrelationshiptype");
            String companyIdort 				= rs.getString(tableName + "." + "Idort");
            String companyPhone 				= rs.getString(tableName + "." + "Phone");
            String companyIdceo					= rs.getString(tableName + "." + "Idceo");
            String companyLastchange				= rs.getString(tableName + "." + "Lastchange");
            String companyDeleted				= rs.getString(tableName + "." + "Deleted");
          
          byte[] companyFotoByteArray = null;
          if (companyFirmenlogo != null) {
        	  companyFotoByteArray = companyFirmenlogo.getBytes(1, (int) companyFirmenlogo.length());
        	companyFirmenlogo.free();
          }
          
          firma.setID(firmaid);
          firma.setUid(companyUid);
          firma.setUidaddition(companyUidaddition);
          firma.setCompanyname(companyCompanyname);
          firma.setAddress(companyAddress);
          firma.setChristmasbonus(companyChristmasbonus);
          firma.setBonus(companyBonus);
          firma.setVacationdays(companyVacationdays);
          firma.setCompanylawct(companyCompanylawct);
          firma.setRechtsfaehigkeitct(companyRechtsfaehigkeitct);
          firma.setEmail(companyEmail);
          firma.setFoundingdate(companyFoundingdate);
          firma.setIdcompany(companyIdcompany);
          firma.setReferencenumber(companyReferencenumber);
          firma.setMbafirmenid(companyMbafirmenId);
          firma.setMwstnummer(companyMwstnummer);
          firma.setFirmeniban(companyFirmeniban);
          firma.setFirmenbeschreibung(companyFirmenbeschreibung);
          firma.setPostfach(companyPostfach);
          firma.setFirmenlogoByteArray(companyFotoByteArray);
          firma.setRemarks(companyRemarks);
          firma.setIdrelationshiptype(companyidrelationshiptype);
          firma.setIdort(companyIdort);
          firma.setPhone(companyPhone);
          firma.setIdceo(companyIdceo);
          firma.setLastchange(companyLastchange);
          firma.setDeleted(companyDeleted);
        }
        return firma;
      } catch (NullPointerException nullPointerException) {
    	DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "Objekt (ResultSet) war null!", nullPointerException);
          throw nullPointerException;
      } catch (SQLException exception) {
    	DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "SQLException aufgetreten!", exception);
          throw exception;
      }
    }
  }
  
  /**
   * Fills this object rather than a new one, from the columns of the GET_PDF_COMPANY_BY_ID query:
   * id, name, address, logo and a new Ort. Nothing is set when companyid is null.
   */
  public void getPDFCompanyFromResultSet(ResultSet rs) throws SQLException {
	    try {
	      String firmaid = rs.getString("companyid");
	      if (firmaid != null) {
	        String companyCompanyname			= rs.getString("companyname");
	        String companyAddress				= rs.getString("address");
	        Blob companyFirmenlogo				= rs.getBlob("firmenlogo");
	        
	        byte[] companyFotoByteArray = null;
	        if (companyFirmenlogo != null) {
	        	companyFotoByteArray = companyFirmenlogo.getBytes(1, (int) companyFirmenlogo.length());
	       	companyFirmenlogo.free();
	        }   
	        
	        this.setID(firmaid);
	        this.setCompanyname(companyCompanyname);
	        this.setAddress(companyAddress);
	        this.setFirmenlogoByteArray(companyFotoByteArray);
	        
	        // Place name and postal code come from the joined ort columns. When no place matches,
	        // ortsname is null and getInt returns 0 for plz.
	        String ortname = rs.getString("ortsname");
			int plz = rs.getInt("plz");
			
			Ort ort = new Ort();
			ort.setPlz(plz);
			ort.setOrtsname(ortname);
			this.setOrt(ort);
	        
	      }
	    } catch (NullPointerException nullPointerException) {
	    	DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "Objekt (ResultSet) war null!", nullPointerException);
	        throw nullPointerException;
	    } catch (SQLException exception) {
	    	DaldaDexLogger.getInstance().log(Priority.ERROR, Company.class, "SQLException aufgetreten!", exception);
	        throw exception;
	    }
	  }
  
 	/**
 	 * Two XSOS objects count as equal when their getID() values are equal; anything else goes to
 	 * the superclass equals.
 	 */
 	public boolean equals(Object obj){
 		if (obj instanceof XSOS){
 			return this.getID().equals(((Company)obj).getID());
 		}
 		else{
 			return super.equals(obj);
 		}
	}

	/**
	 * 
	 * This "equals" performs the equals only for the view firmaData 
	 */
	public boolean viewFirmaDataEquals(Company company)
	{
		// Compares only name, address, place id, post box, phone, email, uid, the two ct values,
		// description, IBAN, vacation days, founding date, CEO, remarks and logo bytes. Id,
		// uidaddition, referencenumber, mbafirmenid, mwstnummer, idcompany, the bonus fields,
		// relationship type, lastchange and deleted are ignored. equals is called on this object's
		// strings and CEO, so they must be non-null; Arrays.equals counts two null logos as equal.
		if (this.getCompanyname().equals(company.getCompanyname())
			&& this.getAddress().equals(company.getAddress())
			&& this.getIdort().equals(company.getIdort())
			&& this.getPostfach().equals(company.getPostfach())
			&& this.getPhone().equals(company.getPhone())
			&& this.getEmail().equals(company.getEmail())
			&& this.getUid().equals(company.getUid())
			&& this.getCompanylawct() == company.getCompanylawct()
			&& this.getRechtsfaehigkeitct() == company.getRechtsfaehigkeitct()
			&& this.getFirmenbeschreibung().equals(company.getFirmenbeschreibung())
			&& this.getFirmeniban().equals(company.getFirmeniban())
			&& this.getVacationdays() == company.getVacationdays()
            && this.getFoundingdate().equals(company.getFoundingdate())
            && this.getCeoPerson().equals(company.getCeoPerson())
            && this.getRemarks().equals(company.getRemarks())
            && Arrays.equals(this.getFirmenlogoByteArray(), company.getFirmenlogoByteArray()))
			return true;
		else
			return false;
	}
	
 	/**
 	 * Joins the id and the name with " - ": id 12 with name Alpha gives 12 - Alpha.
 	 */
 	public String toString(){
		return this.getID() + " - " + this.getCompanyname();
	}	
}
