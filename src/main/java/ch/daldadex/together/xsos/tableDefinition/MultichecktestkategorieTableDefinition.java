/*
 * Supplies the multichecktestkategorie table name and column names, including idmultichecktest, as
 * constants. It builds no select list and declares its own lastchange and deleted constants.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for Multichecktestkategorie
 * 
 */
public interface MultichecktestkategorieTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "multichecktestkategorie";
    public static final String COLUMN_MULTICHECKTESTKATEGORIE_ID = "multichecktestkategorieid";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_XMLKEY = "xmlkey";
    public static final String COLUMN_ID_MULTICHECKTEST = "idmultichecktest";
    public static final String COLUMN_LASTCHANGE = "lastchange";
    public static final String COLUMN_DELETED = "deleted";
}
