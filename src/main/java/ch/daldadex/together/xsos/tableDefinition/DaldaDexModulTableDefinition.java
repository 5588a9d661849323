package ch.daldadex.together.xsos.tableDefinition;

/**
 * Table xelhamodul.
 */
public interface DaldaDexModulTableDefinition extends AbstractXSOSTableDefinition {

    /** Table Name **/
    String TABLE_NAME = "xelhamodul";

    /** DaldaDex Modul ID. **/
    String COLUMN_DALDADEX_MODUL_ID = "xelhamodulid";

    /** Name. **/
    String COLUMN_NAME = "name";

    /** Beschreibung. **/
    String COLUMN_BESCHREIBUNG = "beschreibung";

    /** Modulnummer in sOs. **/
    String COLUMN_MODUL_NUMMER ="modulnummer";

}
