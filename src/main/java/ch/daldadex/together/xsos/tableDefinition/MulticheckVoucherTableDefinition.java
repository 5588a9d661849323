/*
 * Holds the multicheckvoucher table's column names and one select list, which here is named
 * ALL_COLUMNS_WITH_COMMAND_SEPARATION_NAMES rather than ALL_COLUMNS_WITH_COMMAND_SEPARATION.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Multicheckvoucher"
 * 
 */

public interface MulticheckVoucherTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "multicheckvoucher";
    public static final String COLUMN_MULTICHECKVOUCHER_ID = "multicheckvoucherid";
    public static final String COLUMN_VOUCHERCODE = "vouchercode";
    public static final String COLUMN_VOUCHERBETRAG = "voucherbetrag";
    public static final String COLUMN_ID_REKRUTIERUNG = "idrekrutierung";
    public static final String COLUMN_ZUWEISUNGSDATUM = "zuweisungsdatum";
    
    /**
     * Each continuation line starts with the separator, so the result reads
     * "multicheckvoucher.multicheckvoucherid, multicheckvoucher.vouchercode, ..." without a
     * trailing comma. lastchange and deleted come from the inherited constants.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION_NAMES = TABLE_NAME + "." + COLUMN_MULTICHECKVOUCHER_ID +
            ", " + TABLE_NAME + "." + COLUMN_VOUCHERCODE + 
            ", " + TABLE_NAME + "." + COLUMN_VOUCHERBETRAG +
            ", " + TABLE_NAME + "." + COLUMN_ID_REKRUTIERUNG +
            ", " + TABLE_NAME + "." + COLUMN_ZUWEISUNGSDATUM +
            ", " + TABLE_NAME + "." + COLUMN_LAST_CHANGE + 
            ", " + TABLE_NAME + "." + COLUMN_DELETED;             
}
