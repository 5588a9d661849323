/*
 * Supplies the multichecktestgebiet table name and its column names as constants for building SQL
 * elsewhere. Unlike most sibling interfaces it defines no select list, and it declares its own
 * lastchange and deleted constants.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for Multichecktestgebiet
 * 
 */
public interface MultichecktestgebietTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "multichecktestgebiet";
    public static final String COLUMN_MULTICHECKTESTGEBIET_ID = "multichecktestgebietid";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_XMLKEY = "xmlkey";
    public static final String COLUMN_ID_MULTICHECKTESTKATEGORIE = "idmultichecktestkategorie";
    public static final String COLUMN_LASTCHANGE = "lastchange";
    public static final String COLUMN_DELETED = "deleted";
}
