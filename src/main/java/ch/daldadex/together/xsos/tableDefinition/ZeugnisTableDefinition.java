package ch.daldadex.together.xsos.tableDefinition;

/**
 * Table zeugnis.
 */
public interface ZeugnisTableDefinition extends AbstractXSOSTableDefinition {

	/** Table Name. **/
	String TABLE_NAME = "zeugnis";

	/** Zeugnis ID. **/
	String COLUMN_ZEUGNIS_ID = "zeugnisid";

	/** Zeugnissemester. **/
	String COLUMN_ZEUGNISSEMESTER = "zeugnissemester";

	/** Anzahl entschuldigte Absenzen. **/
String COLUMN_ABSENZENENTSCHULDIGT = "absenzenentschuldigt";

	/** Anzahl unentschuldigte Absenzen. **/
	String COLUMN_ABSENZENUNENTSCHULDIGT = "absenzenunentschuldigt";

	/** Zeugnisbemerkung. **/
	String COLUMN_ZEUGNISBEMERKUNG = "zeugnisbemerkung";

	/** Zeugnis-Kontrollstatus. **/
	String COLUMN_ZEUGNISKONTROLLSTATUS = "zeugniskontrollstatus";

	/** Foreign ID auf Lernende. **/
	String COLUMN_ID_APPRENTICE = "idapprentice";

	/** Letze Änderung (synchronisiert). **/
	String COLUMN_LASTCHANGE = "lastchange";

	/** Delete-Marker. **/
	String COLUMN_DELETED = "deleted";

	/** All columns (without Kontrollstatus) with comma separation for use in sql commands. **/
	String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_ZEUGNIS_ID + ", " + TABLE_NAME + "." + COLUMN_ZEUGNISSEMESTER + ", " + TABLE_NAME + "." + COLUMN_ABSENZENENTSCHULDIGT + ", " + TABLE_NAME + "." + COLUMN_ABSENZENUNENTSCHULDIGT + ", " + TABLE_NAME + "." + COLUMN_ZEUGNISBEMERKUNG + ", "
		+ TABLE_NAME + "." + COLUMN_ID_APPRENTICE + ", " + TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " + TABLE_NAME + "." + COLUMN_DELETED;

}
