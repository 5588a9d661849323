/*
 * Holds the ipabericht table name and its column names, plus a second set of constants with
 * shorter names that carry the same values. The file has no combined select list. Because every
 * alias is assigned directly from a COLUMN_ constant, the two sets cannot drift apart.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface IpaBerichtTableDefinition extends AbstractXSOSTableDefinition {
    public final static String TABLE_NAME = "ipabericht";
    public final static String COLUMN_IPA_BERICHT_ID = "ipaberichtid";
    public final static String COLUMN_IPA_DATUM = "ipadatum";
    public final static String COLUMN_NOTE = "note";
    public final static String COLUMN_BEWERTUNG = "bewertung";
    public final static String COLUMN_BEMERKUNG = "bemerkung";
    public final static String COLUMN_KANDIDAT = "kandidat";
    public final static String COLUMN_IPA_BERICHT = "ipabericht";
    public final static String COLUMN_IPA_BEWERTUNG = "ipabewertung";
    public final static String COLUMN_IPA_CODE = "ipacode";
    public final static String COLUMN_IPA_CODE_FILE_TYPE = "ipacodefiletype";

    /**
     * The same names as IpaBericht uses them.
     */
    public final static String IPABERICHT = COLUMN_IPA_BERICHT;
    /**
     * Each alias is a compile-time constant equal to its COLUMN_ counterpart, so the two are
     * interchangeable in SQL and in string comparisons; DELETED aliases the inherited
     * COLUMN_DELETED.
     */
    public final static String IPABERICHTID = COLUMN_IPA_BERICHT_ID;
    public final static String IPADATUM = COLUMN_IPA_DATUM;
    public final static String NOTE = COLUMN_NOTE;
    public final static String BEWERTUNG = COLUMN_BEWERTUNG;
    public final static String BEMERKUNG = COLUMN_BEMERKUNG;
    public final static String KANDIDAT = COLUMN_KANDIDAT;
    public final static String IPABEWERTUNG = COLUMN_IPA_BEWERTUNG;
    public final static String IPACODE = COLUMN_IPA_CODE;
    public final static String IPACODEFILETYPE = COLUMN_IPA_CODE_FILE_TYPE;
    public final static String DELETED = COLUMN_DELETED;
}
