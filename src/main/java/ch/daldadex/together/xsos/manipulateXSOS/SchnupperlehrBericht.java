/*
 * Holds one schnupperlehrbericht record and builds the SQL that reads, inserts, updates and
 * deletes rows of that table. A caller first sets the fields, then calls setFlag, which queues one
 * SQL text with the base class through addStatement. For the two prepare flags the caller instead
 * calls executePrepareStatements with a connection, which binds the company and branch ids as
 * nullable parameters. Query results come back through setResponse, which builds one
 * SchnupperlehrBericht per row and, when exactly one row is found, copies it into this object; the
 * two join flags also fill linked candidate, supervisor, place, Fachrichtung, Lehrberuf and PDF
 * info objects.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.SchnupperlehrberichtTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * DaldaDex Together Schnupperlehrberichte-Klasse
 *
 */


public class SchnupperlehrBericht extends AbstractXSOS<SchnupperlehrBericht> implements SchnupperlehrberichtTableDefinition {
  /**
   * Caps every list query (GET_FLAG and both join flags) at this many rows, newest startdatum
   * first. It is public, static and not final, so a change applies to every instance and every
   * query built afterwards.
   */
  public static int LIMIT_VALUE = 100;
  /**
   * Flag for the joined query: setFlag builds the SELECT with all joins for it, and setResponse
   * then also reads the aliased join columns, which only this flag and
   * GET_WITH_JOINS_FOR_APPRENTICE return.
   */
  public static int GET_WITH_JOINS = 44;
  /**
   * Same joined query, limited to reports whose startdatum is on or after the vertragsstart of the
   * supervisor's apprentice row. The supervisor must be set or idbetreuer filled before setFlag is
   * called with this flag, because the supervisor id is inlined into the subquery.
   */
  public static int GET_WITH_JOINS_FOR_APPRENTICE = 45;

  /**
   * The person table is joined twice, once under this alias for the candidate and once under the
   * supervisor alias. setResponse reads columns by these alias-qualified labels, so the query and
   * the reader must use the same strings.
   */
  private static String JOIN_TABLE_NAME_KANDIDAT = "kandidatTbl";
  private static String JOIN_TABLE_NAME_BETREUER = "betreuerTbl";
  /**
   * Alias of the ort table, joined through the candidate's idort; the place belongs to the
   * candidate, not to the report.
   */
  private static String JOIN_TABLE_NAME_ORT      = "kandidatort";

  /**
   * Foreign keys and report values are written verbatim into the SQL texts: ints go in unquoted,
   * strings go through Utils.makeSQL inside single quotes.
   */
  private int idkandidat;
  private String startdatum;
  private String enddatum;
  private int idbetreuer;
  private int idlehrberuf;
  private int idfachrichtung;
  private String arbeitsqualitaetscode;
  private String persoenlichkeitscode;
  private String berufseignungscode;
  private String gesamteindruckscode;
  private String empfehlung;
  private String bemerkung;
  /**
   * Kept as a String and appended unquoted into the UPDATE, so it must hold a numeric id. A null
   * reference becomes the text null, which SQL reads as NULL.
   */
  private String idSchnupperlehrberichtPDFInfo;
  private String betrieb;
  private int idcompany;
  private int idfiliale;
  /**
   * Linked objects are filled only by the join flags in setResponse or by their setters.
   * getBetreuer, getFachrichtung and getLehrberuf build them from the stored ids when they are
   * still null.
   */
  private Person schnupperKandidat;
  private Person betreuer;
  /**
   * filiale and company start as empty objects, so their getters return null only after a setter
   * is passed null.
   */
  private Filiale filiale = new Filiale();
  private Company company = new Company();
  private Fachrichtung fachrichtung;
  private Lehrberuf lehrberuf;
  private SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo;
  /**
   * Set to true by setResponse when the joined apprenticeid column is not null for the report's
   * supervisor.
   */
  private boolean isBetreuerApprentice = false;

  /**
   * Default instance: id "-1" and -1 for every foreign key, empty texts, and "0" for the four code
   * strings. Each code getter then returns a one-element array {'0'}.
   */
  public SchnupperlehrBericht() {
    this("-1", -1, "", "", -1, -1, -1, "0", "0", "0", "0", "", "", "", -1, -1);
  }

  /**
   * The parameter idberuf is stored in idlehrberuf, and idfachrichtung comes before it;
   * setResponse passes its values in exactly this order.
   */
  public SchnupperlehrBericht(String id, int idkandidat, String startdatum, String enddatum, int idbetreuer, int idfachrichtung, int idberuf, String arbeitsqualitaetscode, String persoenlichkeitscode, String berufseignungscode, String gesamteindruckscode, String empfehlung, String bemerkung, String betrieb, int idcompany, int idfiliale) {
    // Passes the id and the table name to the base class before the fields are set.
    super(id, "schnupperlehrbericht");
  		this.idkandidat = idkandidat;
  		this.startdatum = startdatum;
  		this.enddatum = enddatum;
      this.idbetreuer = idbetreuer;
      this.idfachrichtung = idfachrichtung;
      this.idlehrberuf = idberuf;
  		this.arbeitsqualitaetscode = arbeitsqualitaetscode;
  		this.persoenlichkeitscode = persoenlichkeitscode;
  		this.berufseignungscode = berufseignungscode;
  		this.gesamteindruckscode = gesamteindruckscode;
  		this.empfehlung = empfehlung;
  		this.bemerkung = bemerkung;
  		this.betrieb = betrieb;
  		this.idcompany = idcompany;
  		this.idfiliale = idfiliale;
  }

  /**
   * Stores the flag in the base class first, then queues the SQL that matches it. The text is
   * built from the current field values, so every setter must run before setFlag. Flags not listed
   * here, including the two prepare flags, queue nothing; those are handled by
   * executePrepareStatements.
   */
  @Override
  public void setFlag(int flag) {
    super.setFlag(flag);
    //get All
    if (flag == GET_FLAG) {
        // Plain list of the newest reports by startdatum without any join columns; unlike the join
        // queries it does not filter on deleted.
        super.addStatement("SELECT "
            + "schnupperlehrbericht.schnupperlehrberichtid, "
            + "schnupperlehrbericht.idkandidat, "
            + "schnupperlehrbericht.startdatum, "
            + "schnupperlehrbericht.enddatum, "
            + "schnupperlehrbericht.idbetreuer, "
            + "schnupperlehrbericht.idfachrichtung, "
            + "schnupperlehrbericht.idlehrberuf, "
            + "schnupperlehrbericht.arbeitsqualitaetscode, "
            + "schnupperlehrbericht.persoenlichkeitscode, "
            + "schnupperlehrbericht.berufseignungscode, "
            + "schnupperlehrbericht.gesamteindruckscode, "
            + "schnupperlehrbericht.empfehlung, "
            + "schnupperlehrbericht.bemerkung, "
            + "schnupperlehrbericht.betrieb, "
            + "schnupperlehrbericht.idcompany, "
            + "schnupperlehrbericht.idfiliale, "
            + "schnupperlehrbericht.idschnupperlehrberichtpdfinfo "
          + "FROM schnupperlehrbericht ORDER BY startdatum DESC LIMIT " + LIMIT_VALUE + ";", true);
    //Insert new
    } else if (flag == NEW_FLAG) {
      // INSERT ... SELECT takes every value from this object except the pdfinfo id. That id is the
      // highest schnupperlehrberichtpdfinfoid among rows with deleted = 0, so a new report links
      // to the latest PDF info row. If no such row exists, the SELECT yields nothing and no report
      // is inserted.
      String sqlStatementString = "INSERT INTO schnupperlehrbericht (idkandidat, startdatum, enddatum, idbetreuer, idfachrichtung, idlehrberuf, arbeitsqualitaetscode, persoenlichkeitscode, berufseignungscode, gesamteindruckscode, empfehlung, bemerkung, betrieb, idcompany, idfiliale, idschnupperlehrberichtpdfinfo) SELECT "+idkandidat + ",'"+Utils.makeSQL(startdatum) + "','"+Utils.makeSQL(enddatum) + "',"+idbetreuer + "," + idfachrichtung + ","+idlehrberuf + ",'"+Utils.makeSQL(arbeitsqualitaetscode) + "','"+Utils.makeSQL(persoenlichkeitscode) + "','"+Utils.makeSQL(berufseignungscode) + "','"+Utils.makeSQL(gesamteindruckscode) + "','"+Utils.makeSQL(empfehlung) + "','"+Utils.makeSQL(bemerkung) + "','" + Utils.makeSQL(betrieb) + "', " + idcompany + " , " + idfiliale + ", " + "schnupperlehrberichtpdfinfoid FROM schnupperlehrberichtpdfinfo  WHERE deleted = 0 ORDER BY schnupperlehrberichtpdfinfoid DESC LIMIT 1" + ";";
        super.addStatement(sqlStatementString, true);
    //Update
    } else if(flag == UPDATE_FLAG) {
        // Rewrites every column of the row whose id is getID(), so fields that were never loaded
        // or set overwrite the stored values with their defaults.
        String sqlStatement = "UPDATE schnupperlehrbericht SET "
                          + "idkandidat = "+idkandidat+", "
                          + "startdatum = '"+Utils.makeSQL(startdatum)+"', "
                          + "enddatum = '"+Utils.makeSQL(enddatum)+"', "
                          + "idbetreuer = "+idbetreuer+", "
                          + "idlehrberuf = "+idlehrberuf+", "
                          + "arbeitsqualitaetscode = '"+Utils.makeSQL(arbeitsqualitaetscode)+"', "
                          + "persoenlichkeitscode = '"+Utils.makeSQL(persoenlichkeitscode)+"', "
                          + "berufseignungscode = '"+Utils.makeSQL(berufseignungscode)+"', "
                          + "gesamteindruckscode = '"+Utils.makeSQL(gesamteindruckscode)+"', "
                          + "empfehlung = '"+Utils.makeSQL(empfehlung)+"', "
                          + "bemerkung = '"+Utils.makeSQL(bemerkung)+"', "
                          + "betrieb = '"+Utils.makeSQL(betrieb)+"', "
                          + "idfachrichtung = "+idfachrichtung+", "
                          + "idcompany = "+idcompany+", "
                          + "idfiliale = "+idfiliale+", "
                          + "idschnupperlehrberichtpdfinfo = "+idSchnupperlehrberichtPDFInfo
                       + " WHERE schnupperlehrberichtid = " + getID() + ";";
            super.addStatement(sqlStatement, true);
    //Delete
    } else if(flag == DELETE_FLAG) {
    	// Removes the row itself, while the join queries only read rows with deleted = 0.
    	super.addStatement("DELETE FROM " + tableName + " WHERE schnupperlehrberichtID = " + getID() + ";", true);
    } else if (flag == GET_WITH_JOINS) {
      // LEFT JOINs keep reports whose candidate, supervisor, Fachrichtung, Lehrberuf, PDF info or
      // place is missing; those columns come back as NULL. A supervisor with an apprentice row is
      // kept only while that row has deleted = 0. A report whose supervisor has only deleted
      // apprentice rows is dropped. A supervisor with several matching apprentice rows yields the
      // report once per row.
      String sqlStatement = "SELECT "
                                + "schnupperlehrbericht.schnupperlehrberichtid, "
                                + "schnupperlehrbericht.idkandidat, "
                                + "schnupperlehrbericht.startdatum, "
                                + "schnupperlehrbericht.enddatum, "
                                + "schnupperlehrbericht.idbetreuer, "
                                + "schnupperlehrbericht.idfachrichtung, "
                                + "schnupperlehrbericht.idlehrberuf, "
                                + "schnupperlehrbericht.arbeitsqualitaetscode, "
                                + "schnupperlehrbericht.persoenlichkeitscode, "
                                + "schnupperlehrbericht.berufseignungscode, "
                                + "schnupperlehrbericht.gesamteindruckscode, "
                                + "schnupperlehrbericht.empfehlung, "
                                + "schnupperlehrbericht.bemerkung, "
                                + "schnupperlehrbericht.betrieb, "
                                + "schnupperlehrbericht.idcompany, "
                                + "schnupperlehrbericht.idfiliale, "
                                + "schnupperlehrbericht.idschnupperlehrberichtpdfinfo, "
                                // Kandidat Daten:
                                + JOIN_TABLE_NAME_KANDIDAT + ".personid, "
                                + JOIN_TABLE_NAME_KANDIDAT + ".vorname, "
                                + JOIN_TABLE_NAME_KANDIDAT + ".nachname, "
                                + JOIN_TABLE_NAME_KANDIDAT + ".gender, "
                                + JOIN_TABLE_NAME_KANDIDAT + ".strasse, "
                                + JOIN_TABLE_NAME_ORT + ".ortsname, "
                                + JOIN_TABLE_NAME_ORT + ".plz, "
                                // Betreuer Daten:
                                + JOIN_TABLE_NAME_BETREUER + ".personid, "
                                + JOIN_TABLE_NAME_BETREUER + ".vorname, "
                                + JOIN_TABLE_NAME_BETREUER + ".nachname, "
                                + "apprenticeid, "
                                // Fachrichtung
                                + "fachrichtung.fachrichtungid, "
                                + "fachrichtung.name, "
                                // Lehrberuf
                                + "lehrberuf.lehrberufid, "
                                + "lehrberuf.name, "
                                // SchnupperlehrberichtPDFInfo
                                + "schnupperlehrberichtpdfinfo.schnupperlehrberichtpdfinfoid, "
                                + "schnupperlehrberichtpdfinfo.text, "
                                + "schnupperlehrberichtpdfinfo.signatur1, "
                                + "schnupperlehrberichtpdfinfo.signatur2, "
                                + "schnupperlehrberichtpdfinfo.signatur3"
                                + " FROM schnupperlehrbericht"
                                + " LEFT JOIN person AS " + JOIN_TABLE_NAME_KANDIDAT + " ON idkandidat = " + JOIN_TABLE_NAME_KANDIDAT + ".personid"
                                + " LEFT JOIN person AS " + JOIN_TABLE_NAME_BETREUER + " ON idbetreuer = " + JOIN_TABLE_NAME_BETREUER + ".personid"
                                + " LEFT JOIN fachrichtung ON idfachrichtung = fachrichtungid"
                                + " LEFT JOIN lehrberuf ON schnupperlehrbericht.idlehrberuf = lehrberufid"
                                + " LEFT JOIN apprentice ON idbetreuer = idperson"
                                + " LEFT JOIN schnupperlehrberichtpdfinfo ON schnupperlehrbericht.idschnupperlehrberichtpdfinfo = schnupperlehrberichtpdfinfo.schnupperlehrberichtpdfinfoid"
                                + " LEFT JOIN ort AS " + JOIN_TABLE_NAME_ORT + " ON " + JOIN_TABLE_NAME_KANDIDAT + ".idort = " + JOIN_TABLE_NAME_ORT + ".ortid"
                                + " WHERE schnupperlehrbericht.deleted = 0"
                                + " AND (apprentice.deleted = 0 OR apprentice.apprenticeid IS NULL)"
                                + " ORDER BY startdatum"
                                + " DESC LIMIT " + LIMIT_VALUE + ";";
      super.addStatement(sqlStatement, true);
    } else if (flag == GET_WITH_JOINS_FOR_APPRENTICE) {
      // Same columns, joins and filters as GET_WITH_JOINS, plus a lower bound on startdatum from a
      // subquery on apprentice. The id comes from getBetreuer(), which builds a Person from
      // idbetreuer when none is set; by SQL rules the subquery must return at most one row.
      String sqlStatement = "SELECT "
                                + "schnupperlehrbericht.schnupperlehrberichtid, "
                                + "schnupperlehrbericht.idkandidat, "
                                + "schnupperlehrbericht.startdatum, "
                                + "schnupperlehrbericht.enddatum, "
                                + "schnupperlehrbericht.idbetreuer, "
                                + "schnupperlehrbericht.idfachrichtung, "
                                + "schnupperlehrbericht.idlehrberuf, "
                                + "schnupperlehrbericht.arbeitsqualitaetscode, "
                                + "schnupperlehrbericht.persoenlichkeitscode, "
                                + "schnupperlehrbericht.berufseignungscode, "
                                + "schnupperlehrbericht.gesamteindruckscode, "
                                + "schnupperlehrbericht.empfehlung, "
                                + "schnupperlehrbericht.bemerkung, "
                                + "schnupperlehrbericht.betrieb, "
                                + "schnupperlehrbericht.idcompany, "
                                + "schnupperlehrbericht.idfiliale, "
                                + "schnupperlehrbericht.idschnupperlehrberichtpdfinfo, "
                                // Kandidat Daten:
                                + JOIN_TABLE_NAME_KANDIDAT + ".personid, "
                                + JOIN_TABLE_NAME_KANDIDAT + ".vorname, "
                                + JOIN_TABLE_NAME_KANDIDAT + ".nachname, "
                                + JOIN_TABLE_NAME_KANDIDAT + ".gender, "
                                + JOIN_TABLE_NAME_KANDIDAT + ".strasse, "
                                + JOIN_TABLE_NAME_ORT + ".ortsname, "
                                + JOIN_TABLE_NAME_ORT + ".plz, "
                                // Betreuer Daten:
                                + JOIN_TABLE_NAME_BETREUER + ".personid, "
                                + JOIN_TABLE_NAME_BETREUER + ".vorname, "
                                + JOIN_TABLE_NAME_BETREUER + ".nachname, "
                                + "apprenticeid, "
                                // Fachrichtung
                                + "fachrichtung.fachrichtungid, "
                                + "fachrichtung.name, "
                                // Lehrberuf
                                + "lehrberuf.lehrberufid, "
                                + "lehrberuf.name, "
                                // SchnupperlehrberichtPDFInfo
                                + "schnupperlehrberichtpdfinfo.schnupperlehrberichtpdfinfoid, "
                                + "schnupperlehrberichtpdfinfo.text, "
                                + "schnupperlehrberichtpdfinfo.signatur1, "
                                + "schnupperlehrberichtpdfinfo.signatur2, "
                                + "schnupperlehrberichtpdfinfo.signatur3"
                                + " FROM schnupperlehrbericht"
                                + " LEFT JOIN person AS " + JOIN_TABLE_NAME_KANDIDAT + " ON idkandidat = " + JOIN_TABLE_NAME_KANDIDAT + ".personid"
                                + " LEFT JOIN person AS " + JOIN_TABLE_NAME_BETREUER + " ON idbetreuer = " + JOIN_TABLE_NAME_BETREUER + ".personid"
                                + " LEFT JOIN fachrichtung ON idfachrichtung = fachrichtungid"
                                + " LEFT JOIN lehrberuf ON schnupperlehrbericht.idlehrberuf = lehrberufid"
                                + " LEFT JOIN apprentice ON idbetreuer = idperson"
                                + " LEFT JOIN schnupperlehrberichtpdfinfo ON schnupperlehrbericht.idschnupperlehrberichtpdfinfo = schnupperlehrberichtpdfinfo.schnupperlehrberichtpdfinfoid"
                                + " LEFT JOIN ort AS " + JOIN_TABLE_NAME_ORT + " ON " + JOIN_TABLE_NAME_KANDIDAT + ".idort = " + JOIN_TABLE_NAME_ORT + ".ortid"
                                + " WHERE schnupperlehrbericht.deleted = 0"
                                + " AND (apprentice.deleted = 0 OR apprentice.apprenticeid IS NULL)"
                                + " AND schnupperlehrbericht.startdatum >= (SELECT apprentice.vertragsstart FROM apprentice WHERE apprentice.idperson = "+getBetreuer().getID()+")"
                                + " ORDER BY startdatum"
                                + " DESC LIMIT " + LIMIT_VALUE + ";";
      super.addStatement(sqlStatement, true);
    }
  }

  /**
   * Runs an INSERT or UPDATE directly over the given connection instead of queuing it. idcompany
   * and idfiliale are bound as parameters 1 and 2 so that 0 can be stored as SQL NULL; all other
   * values are inlined as in setFlag. Any flag other than PREPARE_NEW_FLAG or PREPARE_UPDATE_FLAG
   * throws before a statement is prepared.
   */
  @Override
  public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception {
    Connection dbCon = connection.getConnection();
    String sqlStatement = "";
    if (flag == PREPARE_NEW_FLAG) {
      // Same INSERT ... SELECT as for NEW_FLAG, with two placeholders in the company and branch
      // positions. The finished text is logged at DEBUG level.
      sqlStatement = "INSERT INTO schnupperlehrbericht (idkandidat, startdatum, enddatum, idbetreuer, idfachrichtung, idlehrberuf, arbeitsqualitaetscode, persoenlichkeitscode, berufseignungscode, gesamteindruckscode, empfehlung, bemerkung, betrieb, idcompany, idfiliale, idschnupperlehrberichtpdfinfo) SELECT "+idkandidat + ",'"+Utils.makeSQL(startdatum) + "','"+Utils.makeSQL(enddatum) + "',"+idbetreuer + "," + idfachrichtung + ","+idlehrberuf + ",'" + Utils.makeSQL(arbeitsqualitaetscode) + "','"+Utils.makeSQL(persoenlichkeitscode) + "','"+Utils.makeSQL(berufseignungscode) + "','"+Utils.makeSQL(gesamteindruckscode) + "','"+Utils.makeSQL(empfehlung) + "','"+Utils.makeSQL(bemerkung) + "','" + Utils.makeSQL(betrieb) + "', " + "?,?, " + "schnupperlehrberichtpdfinfoid FROM schnupperlehrberichtpdfinfo  WHERE deleted = 0 ORDER BY schnupperlehrberichtpdfinfoid DESC LIMIT 1" + ";";
      DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), sqlStatement, null);
    } else if (flag == PREPARE_UPDATE_FLAG) {
      // The two ? here are the only placeholders and come in the same order as in the INSERT:
      // company, then branch. That keeps the shared binding below valid for both statements.
      sqlStatement = "UPDATE schnupperlehrbericht SET "
      + "idkandidat = " + idkandidat + ", "
      + "startdatum = '" + Utils.makeSQL(startdatum) + "', "
      + "enddatum = '" + Utils.makeSQL(enddatum) + "', "
      + "idbetreuer = " + idbetreuer + ", "
      + "idlehrberuf = " + idlehrberuf + ", "
      + "arbeitsqualitaetscode = '" + Utils.makeSQL(arbeitsqualitaetscode) + "', "
      + "persoenlichkeitscode = '" + Utils.makeSQL(persoenlichkeitscode) + "', "
      + "berufseignungscode = '" + Utils.makeSQL(berufseignungscode) + "', "
      + "gesamteindruckscode = '" + Utils.makeSQL(gesamteindruckscode) + "', "
      + "empfehlung = '" + Utils.makeSQL(empfehlung) + "', "
      + "bemerkung = '" + Utils.makeSQL(bemerkung) + "', "
      + "betrieb = '" + Utils.makeSQL(betrieb) + "', "
      + "idfachrichtung = " + idfachrichtung + ", "
      + "idcompany = ? , "
      + "idfiliale = ? , "
      + "idschnupperlehrberichtpdfinfo = " + idSchnupperlehrberichtPDFInfo
      + " WHERE schnupperlehrberichtid = " + getID() + ";";
    } else {
      throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
    }
    // The connection comes from connection.getConnection() and is used without any transaction
    // handling here.
    PreparedStatement preparedStatement = dbCon.prepareStatement(sqlStatement, Statement.RETURN_GENERATED_KEYS);

    // 0 means no company: idcompany 0 binds NULL and idcompany 7 binds 7. The default -1 is not 0,
    // so it is bound as -1.
    if (idcompany == 0) {
      preparedStatement.setNull(1, java.sql.Types.INTEGER);
    } else {
      preparedStatement.setInt(1, idcompany);
    }

    // Same rule for the branch id in placeholder 2: idfiliale 0 binds NULL, any other value is
    // bound as it is.
    if (idfiliale == 0) {
      preparedStatement.setNull(2, java.sql.Types.INTEGER);
    } else {
      preparedStatement.setInt(2, idfiliale);
    }

    // Executes the statement once and then closes it.
    preparedStatement.executeUpdate();
    preparedStatement.close();

    // Returns the table name rather than the affected row count or a generated key.
    return this.tableName;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getIdkandidatAttributeSize() {
  	// Fixed size value, the same for every instance.
  	return 11;
  }

  /**
  * saves the data to the according attributes
  */
  public void setIdkandidat(int idkandidat) {
  	// Changes only the id; an object already stored in schnupperKandidat is left as it is.
  	this.idkandidat = idkandidat;
  }

  /**
  * returns the data to the according attributes
  */
  public int getIdkandidat() {
  	return this.idkandidat;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getStartdatumAttributeSize() {
  	return 10;
  }

  /**
  * saves the data to the according attributes
  */
  public void setStartdatum(String startdatum) {
  	this.startdatum = startdatum;
  }

  /**
  * returns the data to the according attributes
  */
  public String getStartdatum() {
  	return this.startdatum;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getEnddatumAttributeSize() {
  	return 10;
  }

  /**
  * saves the data to the according attributes
  */
  public void setEnddatum(String enddatum) {
  	this.enddatum = enddatum;
  }

  /**
  * returns the data to the according attributes
  */
  public String getEnddatum() {
  	return this.enddatum;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getIdbetreuerAttributeSize() {
  	return 11;
  }

  /**
  * saves the data to the according attributes
  */
  public void setIdbetreuer(int idbetreuer) {
  	// Changes only the id; an object already cached in betreuer is not updated, so getBetreuer may
  	// still return the older person.
  	this.idbetreuer = idbetreuer;
  }

  /**
  * returns the data to the according attributes
  */
  public int getIdbetreuer() {
  	return this.idbetreuer;
  }

  public static int getFachrichtungctAttributeSize() {
    return 11;
  }

  /**
   * Changes only the id; a Fachrichtung object created earlier keeps its old id.
   */
  public void setIdFachrichtung(int fachrichtungId) {
    this.idfachrichtung = fachrichtungId;
  }

  public int getIdFachrichtung() {
    return this.idfachrichtung;
  }

  public void setFachrichtung(Fachrichtung fachrichtung) {
    this.fachrichtung = fachrichtung;
  }

  /**
   * Builds a Fachrichtung carrying only the id when none is set: idfachrichtung 3 gives an object
   * with id "3". Once created, it is not updated when idfachrichtung changes later.
   */
  public Fachrichtung getFachrichtung() {
    if (this.fachrichtung == null) {
      this.fachrichtung = new Fachrichtung();
      this.fachrichtung.setID(String.valueOf(idfachrichtung));
    }
    return this.fachrichtung;
  }

  public static int getLehrberufAttributeSize() {
    return 11;
  }

  public void setIdLehrberuf(int idlehrberuf) {
    this.idlehrberuf = idlehrberuf;
  }

  public int getIdLehrberuf() {
    return this.idlehrberuf;
  }

  public void setLehrberuf(Lehrberuf lehrberuf) {
    this.lehrberuf = lehrberuf;
  }

  /**
   * Same lazy rule as getFachrichtung: idlehrberuf 5 gives a Lehrberuf with id "5", kept until
   * setLehrberuf replaces it.
   */
  public Lehrberuf getLehrberuf() {
    if (lehrberuf == null) {
      lehrberuf = new Lehrberuf();
      lehrberuf.setID(String.valueOf(idlehrberuf));
    }
    return lehrberuf;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getArbeitsqualitaetscodeAttributeSize() {
  	return 11;
  }

  /**
  * saves the data to the according attributes
  */
  public void setArbeitsqualitaetscode(String arbeitsqualitaetscode) {
  	this.arbeitsqualitaetscode = arbeitsqualitaetscode;
  }

  /**
   * Returns the raw code string; getArbeitsqualitaetsCode returns the same value as a char array.
   */
  public String getArbeitsqualitaet() {
    return this.arbeitsqualitaetscode;
  }

  /**
   * Copies the string one char per index, the same result as toCharArray: "132" gives
   * {'1','3','2'} and an empty string gives an empty array. A null code throws
   * NullPointerException at length().
   */
  public char[] getArbeitsqualitaetsCode() {
    String code_s = this.arbeitsqualitaetscode;
    char[] code_c = new char[code_s.length()];
    for (int i=0; i<code_s.length(); i++) {
      code_c[i] = code_s.charAt(i);
    }
    return code_c;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getPersoenlichkeitscodeAttributeSize() {
  	return 11;
  }

  /**
  * saves the data to the according attributes
  */
  public void setPersoenlichkeitscode(String persoenlichkeitscode) {
  	this.persoenlichkeitscode = persoenlichkeitscode;
  }

  public String getPersoenlichkeit() {
    return this.persoenlichkeitscode;
  }

  /**
   * Same char-by-char copy as getArbeitsqualitaetsCode, applied to persoenlichkeitscode.
   */
  public char[] getPersoenlichkeitsCode() {
    String code_s = this.persoenlichkeitscode;
    char[] code_c = new char[code_s.length()];
    for (int i=0; i<code_s.length(); i++) {
      code_c[i] = code_s.charAt(i);
    }
    return code_c;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getBerufseignungscodeAttributeSize() {
  	return 11;
  }

  /**
  * saves the data to the according attributes
  */
  public void setBerufseignungscode(String berufseignungscode) {
  	this.berufseignungscode = berufseignungscode;
  }

  public String getBerufseignung() {
    return this.berufseignungscode;
  }

  /**
   * Same char-by-char copy, applied to berufseignungscode.
   */
  public char[] getBerufseignungsCode() {
    String code_s = this.berufseignungscode;
    char[] code_c = new char[code_s.length()];
    for (int i=0; i<code_s.length(); i++) {
      code_c[i] = code_s.charAt(i);
    }
    return code_c;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getGesamteindruckscodeAttributeSize() {
  	return 11;
  }

  /**
  * saves the data to the according attributes
  */
  public void setGesamteindruckscode(String gesamteindruckscode) {
  	this.gesamteindruckscode = gesamteindruckscode;
  }

  public String getGesamteindruck() {
    return this.gesamteindruckscode;
  }

  /**
   * Same char-by-char copy, applied to gesamteindruckscode.
   */
  public char[] getGesamteindrucksCode() {
    String code_s = this.gesamteindruckscode;
    char[] code_c = new char[code_s.length()];
    for (int i=0; i<code_s.length(); i++) {
      code_c[i] = code_s.charAt(i);
    }
    return code_c;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getEmpfehlungAttributeSize() {
  	return 5592405;
  }

  /**
  * saves the data to the according attributes
  */
  public void setEmpfehlung(String empfehlung) {
  	this.empfehlung = empfehlung;
  }

  /**
  * returns the data to the according attributes
  */
  public String getEmpfehlung() {
  	return this.empfehlung;
  }

  /**
  * returns the size of the attribute
  * @return the size of the attribute
  */
  public static int getBemerkungAttributeSize() {
  	return 5592405;
  }

  /**
  * saves the data to the according attributes
  */
  public void setBemerkung(String bemerkung) {
  	this.bemerkung = bemerkung;
  }

  /**
  * returns the data to the according attributes
  */
  public String getBemerkung() {
  	return this.bemerkung;
  }

  /**
   * Also sets idkandidat from the person's id through Integer.valueOf, so the person needs a
   * numeric id. A null or non-numeric id throws NumberFormatException after schnupperKandidat has
   * already been replaced.
   */
  public void setSchnupperkandidat(Person kandidat) {
    this.schnupperKandidat = kandidat;
    this.idkandidat = Integer.valueOf(kandidat.getID());
  }

  public String getBetrieb() {
    return betrieb;
  }

  public void setBetrieb(String betrieb) {
    this.betrieb = betrieb;
  }

  public int getIdCompany() {
    return this.idcompany;
  }

  public void setIdCompany(int idcompany) {
    this.idcompany = idcompany;
  }

  public int getIdFiliale() {
    return this.idfiliale;
  }

  public void setIdFiliale(int idfiliale) {
    this.idfiliale = idfiliale;
  }

  public Person getSchnupperkandidat() {
    return schnupperKandidat;
  }

  /**
   * Same rule as setSchnupperkandidat: the id string must parse as an int, and the field is
   * assigned before the parse.
   */
  public void setBetreuer(Person betreuer) {
    this.betreuer = betreuer;
    this.idbetreuer = Integer.valueOf(betreuer.getID());
  }

  public String getIdSchnupperlehrberichtPDFInfo() {
    return idSchnupperlehrberichtPDFInfo;
  }

  public void setIdSchnupperlehrberichtPDFInfo(String idSchnupperlehrberichtPDFInfo) {
    this.idSchnupperlehrberichtPDFInfo = idSchnupperlehrberichtPDFInfo;
  }

  /**
   * Collects the four codes in a fixed order: Arbeitsqualitaet, Berufseignung, Persoenlichkeit,
   * Gesamteindruck. This differs from the column order, where Persoenlichkeit comes second, so
   * callers reading by position must use this order. Any null code throws NullPointerException.
   */
  public Vector<char[]> getAllCodeInformations() {
    Vector <char[]> codes = new Vector<char[]>();
    codes.add(getArbeitsqualitaetsCode());
    codes.add(getBerufseignungsCode());
    codes.add(getPersoenlichkeitsCode());
    codes.add(getGesamteindrucksCode());
    return codes;
  }

  /**
   * Builds a Person with only the id from idbetreuer when none is set. With the default -1 this
   * gives a Person with id "-1", which GET_WITH_JOINS_FOR_APPRENTICE then inlines into its
   * subquery.
   */
  public Person getBetreuer() {
    if (betreuer == null) {
      betreuer = new Person();
      betreuer.setID(String.valueOf(idbetreuer));
    }
    return betreuer;
  }

  public boolean isBetreuerApprentice() {
    return isBetreuerApprentice;
  }

  public void setBetreuerApprentice(boolean isBetreuerApprentice) {
    this.isBetreuerApprentice = isBetreuerApprentice;
  }

  public SchnupperlehrberichtPDFInfo getSchnupperlehrberichtPDFInfo() {
    return schnupperlehrberichtPDFInfo;
  }

  public void setSchnupperlehrberichtPDFInfo(SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo) {
    this.schnupperlehrberichtPDFInfo = schnupperlehrberichtPDFInfo;
  }

  public void setFiliale (Filiale filiale) {
    this.filiale = filiale;
  }

  public Filiale getFiliale() {
    return filiale;
  }

  public void setCompany(Company company) {
    this.company = company;
  }

  public Company getCompany() {
    return this.company;
  }

	/**
	 * Rebuilds the result list from the result set: one new SchnupperlehrBericht per row. Join
	 * data is read only when the current flag is a join flag, because only those queries return
	 * the aliased columns.
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
    // Earlier results are removed before any row is read.
    this.getObjects().removeAllElements();
    boolean dataNotFound = true;
    try {
      while(rs.next()) {
        // Columns are read by label. getInt returns 0 for SQL NULL, so a NULL idcompany or
        // idfiliale comes back as 0, the same value executePrepareStatements writes as NULL.
        String schnupperlehrberichtid = rs.getString("schnupperlehrberichtid");
        int schnupperlehrberichteIdkandidat = rs.getInt("idkandidat");
        String schnupperlehrberichteStartdatum = rs.getString("startdatum");
        String schnupperlehrberichteEnddatum = rs.getString("enddatum");
        int schnupperlehrberichteIdbetreuer = rs.getInt("idbetreuer");
        int schnupperlehrberichtIdFachrichtung = rs.getInt("idfachrichtung");
        int schnupperlehrberichtIdLehrbruf = rs.getInt("idlehrberuf");
        String schnupperlehrberichteArbeitsqualitaetscode = rs.getString("arbeitsqualitaetscode");
      	String schnupperlehrberichtePersoenlichkeitscode = rs.getString("persoenlichkeitscode");
      	String schnupperlehrberichteBerufseignungscode = rs.getString("berufseignungscode");
      	String schnupperlehrberichteGesamteindruckscode = rs.getString("gesamteindruckscode");
      	String schnupperlehrberichteEmpfehlung = rs.getString("empfehlung");
      	String schnupperlehrberichteBemerkung = rs.getString("bemerkung");
        String schnupperlehrberichteBetrieb = rs.getString("betrieb");
        String idschnupperlehrberichtpdfinfo = rs.getString("idschnupperlehrberichtpdfinfo");
        int schnupperlehrberichtidcompany = rs.getInt("idcompany");
        int schnupperlehrberichtidfiliale = rs.getInt("idfiliale");

        SchnupperlehrBericht bericht = new SchnupperlehrBericht(schnupperlehrberichtid, schnupperlehrberichteIdkandidat, schnupperlehrberichteStartdatum, schnupperlehrberichteEnddatum, schnupperlehrberichteIdbetreuer, schnupperlehrberichtIdFachrichtung, schnupperlehrberichtIdLehrbruf, schnupperlehrberichteArbeitsqualitaetscode, schnupperlehrberichtePersoenlichkeitscode, schnupperlehrberichteBerufseignungscode, schnupperlehrberichteGesamteindruckscode, schnupperlehrberichteEmpfehlung, schnupperlehrberichteBemerkung, schnupperlehrberichteBetrieb, schnupperlehrberichtidcompany, schnupperlehrberichtidfiliale);
        // The pdfinfo id is set separately because the constructor has no parameter for it;
        // getString keeps SQL NULL as a Java null.
        bericht.setIdSchnupperlehrberichtPDFInfo(idschnupperlehrberichtpdfinfo);

        // Only GET_WITH_JOINS and GET_WITH_JOINS_FOR_APPRENTICE select these aliased columns, so
        // they are read only for those flags.
        if (flag == GET_WITH_JOINS || flag == GET_WITH_JOINS_FOR_APPRENTICE) {
          Person betreuer = new Person();
          betreuer.setID(rs.getString(JOIN_TABLE_NAME_BETREUER + ".personid"));
          betreuer.setVorname(rs.getString(JOIN_TABLE_NAME_BETREUER + ".vorname"));
          betreuer.setNachname(rs.getString(JOIN_TABLE_NAME_BETREUER + ".nachname"));
          bericht.setBetreuer(betreuer);

          // The place is attached to the candidate, not to the report; a NULL plz is read as 0.
          Ort ort = new Ort();
                                      ort.setOrtsname(rs.getString(JOIN_TABLE_NAME_ORT + ".ortsname"));
                                      ort.setPlz(rs.getInt(JOIN_TABLE_NAME_ORT + ".plz"));

          Person kandidat = new Person();
                                      kandidat.setID(rs.getString(JOIN_TABLE_NAME_KANDIDAT + ".personid"));
                                      kandidat.setVorname(rs.getString(JOIN_TABLE_NAME_KANDIDAT + ".vorname"));
                                      kandidat.setNachname(rs.getString(JOIN_TABLE_NAME_KANDIDAT + ".nachname"));
                                      kandidat.setGender(rs.getInt(JOIN_TABLE_NAME_KANDIDAT + ".gender"));
          // setSchnupperkandidat copies the candidate's id into the report's idkandidat. Street
          // and place are set on the same object afterwards, so the report still sees them.
          bericht.setSchnupperkandidat(kandidat);
                                      kandidat.setStreet(rs.getString(JOIN_TABLE_NAME_KANDIDAT + ".strasse"));
                                      kandidat.setOrt(ort);

          Fachrichtung fachrichtung = new Fachrichtung();
                       fachrichtung.setID(rs.getString("fachrichtung.fachrichtungid"));
                       fachrichtung.setName(rs.getString("fachrichtung.name"));
          bericht.setFachrichtung(fachrichtung);

          Lehrberuf lehrberuf = new Lehrberuf();
                    lehrberuf.setID(rs.getString("lehrberuf.lehrberufid"));
                    lehrberuf.setName(rs.getString("lehrberuf.name"));
          bericht.setLehrberuf(lehrberuf);

          // A non-null apprenticeid means the supervisor has an apprentice row that passed the
          // deleted filter of the query.
          String apprenticeBetreuerId = rs.getString("apprenticeid");
          if (apprenticeBetreuerId != null) {
            bericht.setBetreuerApprentice(true);
          }

          // These columns are read by unqualified label, such as text and signatur1; in this
          // select those names appear only in the pdfinfo table.
          SchnupperlehrberichtPDFInfo pdfInfo = new SchnupperlehrberichtPDFInfo();
                                 pdfInfo.setID(rs.getString("schnupperlehrberichtpdfinfoid"));
                                 pdfInfo.setSchnupperlehrberichttext(rs.getString("text"));
                                 pdfInfo.setSignatur1(rs.getString("signatur1"));
                                 pdfInfo.setSignatur2(rs.getString("signatur2"));
                                 pdfInfo.setSignatur3(rs.getString("signatur3"));
                                 bericht.setSchnupperlehrberichtPDFInfo(pdfInfo);
        }

        // Each row becomes its own object in the list held by the base class.
        this.vecXSOS.add(bericht);
        dataNotFound = false;
      }
      // With no rows the id is set to null through the base class.
      if (dataNotFound == true) {
        super.setID(null);
      }

      // With exactly one row this object takes over that row's values so it can stand for the
      // result itself, and vecXSOS is then set to null. With two or more rows the list is kept and
      // this object's fields are left unchanged.
      if (this.vecXSOS.size() == 1) {
        SchnupperlehrBericht tempSchnupperlehrberichte = this.vecXSOS.get(0);
                               id = tempSchnupperlehrberichte.getID();
                               idkandidat = tempSchnupperlehrberichte.getIdkandidat();
                               startdatum = tempSchnupperlehrberichte.getStartdatum();
                               enddatum = tempSchnupperlehrberichte.getEnddatum();
                               idbetreuer = tempSchnupperlehrberichte.getIdbetreuer();
                               arbeitsqualitaetscode = tempSchnupperlehrberichte.getArbeitsqualitaet();
                               persoenlichkeitscode = tempSchnupperlehrberichte.getPersoenlichkeit();
                               berufseignungscode = tempSchnupperlehrberichte.getBerufseignung();
                               gesamteindruckscode = tempSchnupperlehrberichte.getGesamteindruck();
      	                       empfehlung = tempSchnupperlehrberichte.getEmpfehlung();
      	                       bemerkung = tempSchnupperlehrberichte.getBemerkung();
                               idfachrichtung = tempSchnupperlehrberichte.getIdFachrichtung();
                               idlehrberuf = tempSchnupperlehrberichte.getIdLehrberuf();
                               betrieb = tempSchnupperlehrberichte.getBetrieb();
                               idSchnupperlehrberichtPDFInfo = tempSchnupperlehrberichte.getIdSchnupperlehrberichtPDFInfo();
                               idcompany = tempSchnupperlehrberichte.getIdCompany();
                               idfiliale = tempSchnupperlehrberichte.getIdFiliale();

        // Linked objects are copied only for the join flags; for GET_FLAG this object keeps
        // whatever linked objects it held before.
        if (flag == GET_WITH_JOINS || flag == GET_WITH_JOINS_FOR_APPRENTICE) {
          this.betreuer = tempSchnupperlehrberichte.getBetreuer();
          this.schnupperKandidat = tempSchnupperlehrberichte.getSchnupperkandidat();
          this.fachrichtung = tempSchnupperlehrberichte.getFachrichtung();
          this.lehrberuf = tempSchnupperlehrberichte.getLehrberuf();
          this.isBetreuerApprentice = tempSchnupperlehrberichte.isBetreuerApprentice();
          this.schnupperlehrberichtPDFInfo = tempSchnupperlehrberichte.getSchnupperlehrberichtPDFInfo();
        }
      	this.vecXSOS = null;
      }
    } catch(Exception exc) {
      // Any failure, including a missing column label, is logged at ERROR level and not rethrown,
      // so rows read before the failure stay in the list.
      DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler Schnupperlehrberichte.setResponse(): "+this.getClass().getName() + ": "+exc.toString(), exc);
    }
  }

  /**
   * Any XSOS is cast to SchnupperlehrBericht and compared by id alone, so two reports with the
   * same id string count as equal whatever their other fields hold. Objects that are not XSOS fall
   * back to the base equals.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof XSOS) {
      return getID().equals(((SchnupperlehrBericht)obj).getID());
    } else {
      return super.equals(obj);
    }
  }

  /**
   * Joins the id and the start date with " - "; id "12" gives "12 - " followed by the startdatum
   * string.
   */
  @Override
  public String toString() {
    return this.getID()+" - "+this.getStartdatum();
  }
}
