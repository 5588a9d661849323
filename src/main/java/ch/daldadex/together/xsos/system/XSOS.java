package ch.daldadex.together.xsos.system;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Interface eines <I>X</I>
 * ecute
 * <I>S</I>
 * ql
 * <I>O</I>
 * bject
 * <I>S</I>
 *
 * für die Kernobjekte.
 *
 */
public interface XSOS <T> extends Serializable
{
  /**
   * Leerer Standardschema der Datenbank
   */
  public static final String DEFAULT_SCHEMA = "";

  /**
   * Default Delimiter, welcher bei fast jedem SQL-Befehle benutzt wird, um diese abzuschliessen.
   */
  public static final String DEFAULT_DELIMITER = ";";

  /**
   * Default Command-SEparation, welcher bei fast jedem SQL-Befehle benutzt wird, um den Befehl in Felder aufzuteilen.
   */
  public static final String DEFAULT_COMMAND_SEPARATION = ", ";

  /**
   * Primärschlüssel Index.  Dieser Variabletyp bezieht sich auf den Primärschlüssel der Datenbank.
   */
  public static final String PRIMARY_KEY = "ID";

  /**
   * Wert für eine nicht vorhandene Datenbank-ID als int.
   */
  public static final int NO_ID_INT = -1;

  /**
   * Wert für eine nicht vorhandene Datenbank-ID als String.
   */
  public static final String NO_ID = "" + NO_ID_INT;

  /**
   * Normaler Empfangsmodus, wenn kein weiteres Flag angegeben, bzw nicht berücksichtigt wird.
   */
  public static final int NORMAL_FLAG = 0;

  /**
   * SQL-Flag für den Empfangsmodus der SQL-Abfrage mit WHERE ID = x.
   */
  public static final int GET_FLAG = 1;

  /**
   * Das selbe wie GET_FLAG, aber bei der ResponseErstellung wird sortiert.
   */
  public static final int GET_FLAG_SORTED = 7;

  /**
   * SQL-Flag für den Empfangsmodus welcher geschickt werden soll, wenn ein GET_FLAG als Flag übertragen wird.  Dieses Flag
   * gibt den Empfänger an, das dieses Object zur weiterbearbeitung schon bei der ID gesetzt ist und somit ein schnellerer
   * SQL-Befehl ausgeführt wurde.
   */
  public static final int SUB_GET_FLAG = 2;

  /**
   * SQL-Flag für den Empfangsmodus der INSERT-Abfrage.
   */
  public static final int NEW_FLAG = 3;

  /**
   * SQL-Flag für den Empfangsmodus der UPDATE-Abfrage.
   */
  public static final int UPDATE_FLAG = 4;

  /**
   * SQl-Flag für den Empfangsmodus der DELETE-Abfrage.
   */
  public static final int DELETE_FLAG = 5;

  /**
   * SQl-Flag für den Empfangsmodus der DELETE-Abfrage. Sowie werden alle verknüpften Objekte en kaskadiert gelöscht
   */
  public static final int DELETE_CASCADE_FLAG = 6;


  /**
   * Dieses Flag wird verwendet von der Datenbank und der DB_Thread um zu signalisieren, dass das entsprechende Object zwar
   * eine DatabaseID besitzt, jedoch nachträglich schon verändert wurde.
   */
  public static final int UPDATED_FLAG = 10;

  /**
   * MOD-Flag für den Empfangsmodus der PREPAREDSTATEMENT INSERT-Abfrage.
   */
  public static final int PREPARE_NEW_FLAG = 23;

  /**
   * Prepare-Flag für den Empfangsmodus der PREPAREDSTATEMENT UPDATE-Abfrage.
   */
  public static final int PREPARE_UPDATE_FLAG = 24;

  /**
   * Methode um das Sorter Ergebnis zu bekommen.
   *
   * @return String Das SortKriterium
   */
  public String getSorter ();

  /**
   * Methode um das Statement zu bekommen.
   *
   * @return String Das Statement
   */
  public String getSQLStatement ();


  /**
   * Methode um das entsprechende Flag zu setzen.
   *
   * @param newFlag Das Flag
   */
  public void setFlag ( int newFlag );

  /**
   * Methode um das entsprechende Flag zu bekommen.<br />
   *
   * @return int Das Flag
   */
  public int getFlag ();

  /**
   * Methode um einen PreparedStatementFlag zu setzen.<br />
   * Welcher dann statt einem Standardflag zur Status wird und somit die Behandlung der
   * einzelenen Methoden im DB und DBCOnnection speziel konfiguriert.
   *
   * @param newPreparedStatementSubFlag Das Flag
   */
  public void setPreparedStatementSubFlag ( int newPreparedStatementSubFlag );

  /**
   * Methode um den PreparedStatementFlag zu bekommen.
   *
   * @return int Das Flag
   */
  public int getPreparedStatementSubFlag ();

  /**
   * Methode um die Datenank Id zu bekommen.
   *
   * @return String ID, welche zur Identifikation in der Datenbank dienen
   */
  public String getID ();

  /**
   * Methode um die Datenbank ID zu setzen.
   *
   * @param newId Neue ID
   */
  public void setID ( String newId );

  /**
   * Methode um den Tabellennamen zu bekommen.
   *
   * @return String Tabellennamen
   */
  public String getTableName ();

  /**
   * Methode um das Result zu setzen.
   *
   * @param result Ein ResultSet
   * @throws DaldaDexException DaldaDex Exception
   * @throws Exception      Exception
   */
  public void setResponse ( ResultSet result )
      throws DaldaDexException , Exception;

  /**
   * Get-Methode um das Statements Vector-Type auszugeben.
   *
   * @return Vector Der Vector dieses Objektes, in welchem eventuelle Statements sind
   */
  public Vector <String> getStatements ();

  /**
   * Returns the core objects held by this instance. AbstractXSOS never returns null here: it
   * creates an empty vector on the first call and then returns that same vector each time, so
   * changes a caller makes to it are seen by the object.
   */
  public Vector <T> getObjects ();

  /**
   * Spezielle Methode um verschiedene Prepared Statements auf ein und das selbe Objekt zu setzen, vorzubereiten und auszuführen.
   * Diese Methode muss in jedem Kernobjekt individuell implementiert werden und dient dem Insert, Update, Select & Delete von PreparedStatements.
   *
   * @param myConnection Die Datenbankverbindung
   * @return Die ExeuteStatemen
   * @throws SQLException
   * @throws Exception
   */
  //subclassing
  public String executePrepareStatements ( ConnectedToDatabase myConnection )
      throws SQLException , Exception;

}
