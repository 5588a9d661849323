/*
 * Names the xelhamodulbenutzerkonto table and its four columns as string constants; the id column
 * is derived from the table name and reads "xelhamodulbenutzerkontoid".
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface DaldaDexModulBenutzerkontoTableDefinition extends AbstractXSOSTableDefinition {
    String TABLE_NAME = "xelhamodulbenutzerkonto";

    String COLUMN_DALDADEX_MODUL_BENUTZERKONTO_ID = TABLE_NAME.concat("id");
    String COLUMN_ID_DALDADEX_MODUL = "idxelhamodul";
    String COLUMN_ID_BENUTZERKONTO = "idbenutzerkonto";
    String COLUMN_CD_RIGHT = "cdright";
}
