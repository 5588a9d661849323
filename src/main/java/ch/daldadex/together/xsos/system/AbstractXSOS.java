package ch.daldadex.together.xsos.system;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Abstrakte Implementation von {@link XSOS} für die Kernobjekte.
 *
 * <p>Beinhaltet unter anderem Implementationen der folgenden Methoden.</p>
 *
 * <pre>
 * public String getID()
 * public void setID(String id)
 * </pre>
 *
 */

public abstract class AbstractXSOS <T> implements XSOS <T>
{
  /**
   * Datenbank ID.
   */
  protected String id;

  /**
   * Tabellenname.
   */
  protected String tableName;

  /**
   * Sorterfeld.
   */
  protected String sorter;

  /**
   * Kernobjekte in Vector.
   */
  protected Vector <T> vecXSOS;

  /**
   * Aktueller Flag im XSOS
   */
  protected int flag;

  /**
   * This field has no initializer, so it starts at 0, the same value as NORMAL_FLAG, until
   * setPreparedStatementSubFlag is called.
   */
  protected int preparedStatementSubFlag;

  /**
   * SQl-Statement-String.
   */
  protected String sqlStatement = "SELECT * FROM ";

  /**
   * SQl-Statements.
   */
  protected Vector <String> statements;

  /**
   * Konstruktor
   */
  public AbstractXSOS ()
  {
    // The id starts as "0", not NO_ID, and DEFAULT_SCHEMA is passed where the table name goes.
    this ( "0" , DEFAULT_SCHEMA , null );
  }

  /**
   * Standardkonstruktor
   *
   * @param id Datenbank-Id
   */
  public AbstractXSOS ( String id )
  {
    this ( id , DEFAULT_SCHEMA , null );
  }

  /**
   * Standardkonstruktor
   *
   * @param id        Datenbank-Id
   * @param tableName Tabellenname
   */
  public AbstractXSOS ( String id , String tableName )
  {
    this ( id , tableName , null );
  }

  /**
   * Standardkonstruktor
   *
   * @param id        Datenbank-Id
   * @param tableName Tabellenname
   * @param sorter    Sorterfeld
   */
  public AbstractXSOS ( String id , String tableName , String sorter )
  {
    super ();

    this.id = id;
    this.tableName = tableName;
    flag = NORMAL_FLAG;
    // The statement is built once, here. For "account" it becomes "SELECT * FROM account;".
    // Changing the table name later does not rebuild it.
    sqlStatement = sqlStatement + tableName + DEFAULT_DELIMITER;
    this.statements = new Vector <String> ();
    this.sorter = sorter;
  }

  /**
   * { @inheritDoc }
   */
  @Override
  public void setID ( String id )
  {
    this.id = id;
  }

  /**
   * { @inheritDoc }
   */
  @Override
  public String getID ()
  {
    return id;
  }

  /**
   * { @inheritDoc }
   */
  @Override
  public String getSorter ()
  {
    return sorter;
  }

  /**
   * { @inheritDoc }
   */
  @Override
  public String getSQLStatement ()
  {
    return sqlStatement;
  }

  /**
   * Methode um das Statement neu zu setzen.  Fehlt der Schlussdelimiter, wird er angehängt.
   *
   * @param newStatement Das neue Statement
   */
  public void setSQLStatement ( String newStatement )
  {
    // A null argument clears the statement. Otherwise the delimiter is added only when it is
    // missing: "SELECT 1" becomes "SELECT 1;", and "SELECT 1;" stays as it is.
    if ( newStatement != null )
      if ( newStatement.endsWith ( DEFAULT_DELIMITER ) )
        sqlStatement = newStatement;
      else
        sqlStatement = newStatement + DEFAULT_DELIMITER;

    else
      sqlStatement = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getFlag ()
  {
    return flag;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setFlag ( int newFlag )
  {
    flag = newFlag;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setPreparedStatementSubFlag ( int newPreparedStatementSubFlag )
  {
    preparedStatementSubFlag = newPreparedStatementSubFlag;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getPreparedStatementSubFlag ()
  {
    return preparedStatementSubFlag;
  }

  /**
   * Only the name changes here; sqlStatement still holds the table given to the constructor.
   */
  public void setTableName ( String name )
  {
    tableName = name;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getTableName ()
  {
    return tableName;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract void setResponse ( ResultSet response )
      throws DaldaDexException , Exception;

  /**
   * Setzt die XSOS Vector<XSOS> directe in das Objekt.
   *
   * @param newXSOS den zu setzenden Vector
   */
  public void setObjects ( Vector <T> newXSOS )
  {
    vecXSOS = newXSOS;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Vector <T> getObjects ()
  {
    // This is created lazily, so callers never get null. Calling setObjects(null) resets it, and
    // the next call starts a fresh empty vector.
    if ( vecXSOS == null )
      vecXSOS = new Vector <T> ();

    return vecXSOS;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Vector <String> getStatements ()
  {
    return statements;
  }

  /**
   * Löscht alle Statements von diesem Object.
   */
  public void removeAllStatements ()
  {
    statements.removeAllElements ();
  }

  /**
   * Fügt ein Statement dem Object hinzu, welches bei der nächsten Executions mitgegeben werden soll.
   *
   * @param newStatement Das neue Statement welches hinzufügt werden soll
   * @param singleMode Falls true, werden vorher alle Statements und das SQL-Statement gelöscht.
   */
  public void addStatement ( String newStatement , boolean singleMode )
  {
    // Single mode clears sqlStatement to null and drops earlier statements, so afterwards only the
    // new statement is left.
    if ( singleMode )
    {
      sqlStatement = null;
      removeAllStatements ();
    }
    // The statement is stored as given. Unlike setSQLStatement, no delimiter is appended here.
    statements.add ( newStatement );
  }

  /**
   * Spezielle Methode um verschiedene Prepared Statements auf ein und das selbe Objekt zu setzen, vorzubereiten und auszuführen.
   * Diese Methode muss in jedem Kernobjekt individuell implementiert werden und dient dem Insert, Update, Select & Delete von PreparedStatements.
   *
   * @param myConnection Dier Datenbankverbindung
   * @return String Den Querystatement
   * @throws SQLException Exception
   * @throws Exception    Exception
   */
  //subclassing
  @Override
  public String executePrepareStatements ( ConnectedToDatabase myConnection )
      throws SQLException , Exception
  {
    System.out.println ( "Methode wird nur von Vererbenden Klasse angewandt, und muss somit dann auch überschrieben werden." );
    System.out.println ( "Erscheint also diese Meldung hier, handelt es sich entweder um einen Architekturfehler (vermutlich DBConenction.java), " );
    System.out.println ( "Oder eine von AbstractXSOS vererbende Klasse wurde falsch implementiert. (Setzen des Flags PREPARE_NEW_FLAG...)" );

    // Subclasses that use the prepare flags must override this method; this base version only
    // prints a message and returns null.
    return null;
  }

  @Override
  public boolean equals ( Object obj )
  {
    // Any two XSOS objects count as equal when their IDs match, whatever their table or type. This
    // object's ID must not be null when equals is called.
    if ( obj != null && obj instanceof XSOS )

      return getID () .equals ( ( ( XSOS ) obj ) .getID () );

    else

      return super.equals ( obj );
  }

  /**
   * Gibt einen String zurück, der dieses Objekt beschreibt.
   *
   * @return String String, der das Kernobjekt beschreibt
   */
  @Override
  public String toString ()
  {
    // The object list is appended on a new line only once vecXSOS exists, and any call to
    // getObjects creates it.
    if ( vecXSOS == null )
      return "ID: " + id + ", Flag " + flag + ", Statement: " + sqlStatement;
    else
      return "ID: " + id + ", Flag " + flag + ", Statement: " + sqlStatement + "\n" + vecXSOS.toString ();
  }
}
