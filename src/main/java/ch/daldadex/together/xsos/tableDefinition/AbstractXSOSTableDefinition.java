package ch.daldadex.together.xsos.tableDefinition;

/**
 * Dieses Interface definiert die Abstrakte Tabellendefinitions für Attribute, welche üblicherweise in jeder Tabelle existieren.
 *
 */

public interface AbstractXSOSTableDefinition {

  /**
   * Spaltenindex id.
   */
  public static final int COLUMN_INDEX_ID = 1;

  /**
   * Spaltenname lastchange, um den geänderten Zeitpunkt anzugeben
   */
  public static final String COLUMN_LASTCHANGE = "lastchange";

  /**
   * The same column under the name that some table definitions use.
   */
  public static final String COLUMN_LAST_CHANGE = COLUMN_LASTCHANGE;
  
  /**
   * Spaltenname deleted.
   */
  public static final String COLUMN_DELETED = "deleted";

  /**
   * Konstatne, um einen generierten Key von der DBConnection abzufangen.
   */
  public static final String GENERATED_KEY = "GENERATED_KEY";
  

}
