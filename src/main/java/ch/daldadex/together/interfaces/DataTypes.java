/*
 * Lists SQL column types with a default size and a maximum size for each, held in parallel arrays
 * that are matched by index.
 */
package ch.daldadex.together.interfaces;

public interface DataTypes {

  public static final String[] SQL_TYPES = new String[] {
    "CHAR",
    "LONG VARCHAR",
    "VARCHAR",
    "CHARACTER",
    "TEXT",
    "MEDIUMTEXT",
    "LONGTEXT",
    "SMALLINT",
    "INTEGER",
    "BIGINT",
    "DOUBLE",
    "DECIMAL",
    "BLOB",
    "CLOB",
    "DATE",
    "TIME",
    "TIMESTAMP"
  };
  /**
   * Index i belongs to SQL_TYPES[i], e.g. index 2 VARCHAR has default "50" and maximum 2000; BLOB,
   * CLOB and the date and time types have an empty default, and the date and time types also have
   * maximum 0.
   */
  public static final String[]
    DEFAULT_SIZE = new String[] { "50", "1000", "50", "50", "500", "1000", "10000", "1", "1", "4", "1", "1", "", "", "", "", "" };
  public static final int[]
    MAX_SIZE = new int[] { 1000, 40000, 2000, 500, 5000, 1000, 5000, 10, 10, 20, 20, 20, 800000, 400000, 0, 0, 0 };
  /**
   * Type names treated as numeric; this includes INT, which SQL_TYPES does not list.
   */
  public static final String[] NUMERICALS = new String[] { "INT", "INTEGER", "SMALLINT", "BIGINT", "DECIMAL", "DOUBLE" };
}
