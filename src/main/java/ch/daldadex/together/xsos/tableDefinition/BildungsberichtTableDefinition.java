/*
 * Holds the bildungsbericht table name and its column names as string constants, so SQL built
 * elsewhere can refer to them by constant rather than by literal. Unlike most sibling definitions,
 * it has no combined column list, so any query on this table has to assemble its select list
 * itself.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface BildungsberichtTableDefinition extends AbstractXSOSTableDefinition {
	public final static String TABLE_NAME = "bildungsbericht";
    public final static String COLUMN_BILDUNGSBERICHT_ID = "bildungsberichtid";
    public final static String COLUMN_BERICHTSEMESTER = "berichtsemester";
    public final static String COLUMN_ABMACHUNGKURS_TEXT = "abmachungkurstext";
    public final static String COLUMN_DIVERSES_TEXT = "diversestext";
    public final static String COLUMN_ID_APPRENTICE = "idapprentice";
    public final static String COLUMN_ID_ACCOUNT_VORGESETZTER = "idaccountvorgesetzter";
    /**
     * Only the string value reaches SQL, so it has to match the database column exactly, whatever
     * the constant name suggests; the same applies to the next line.
     */
    public final static String COLUMN_AUSBILDNERFEEDBACK_AUSBILDUNG = "auszubildenderfeedbackausbildung";
    public final static String COLUMN_AUSBILDNERFEEDBACK_BETREUUNG = "auszubildenderfeedbackbetreuunng";
    public final static String COLUMN_DATUM_BESPRECHUNG = "datumbesprechung";
    public final static String COLUMN_ABSCHLUSS_DATUM = "abschlussdatum";
    public final static String COLUMN_ABGABE_DATUM = "abgabedatum";
    public final static String COLUMN_BILDUNGSPERSON_CT = "bildungspersonct";
}
