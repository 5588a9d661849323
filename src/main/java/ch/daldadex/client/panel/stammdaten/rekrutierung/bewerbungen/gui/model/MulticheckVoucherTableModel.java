/*
 * Table model for multicheck voucher rows; it passes the five column keys in COLUMN_NAMES to the
 * project's DefaultTableModel and adds no behavior of its own.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class MulticheckVoucherTableModel extends DefaultTableModel {

    /**
     * Konstante mit den Spaltennamen.
     */
    public static final String[] COLUMN_NAMES = {"multicheckvouchercode", "voucherbetrag", "firstname", "surname", "datum"};

    /**
     * Konstruktor, welcher <code>super(COLUMN_NAMES)</code> auf ruft.
     */
    public MulticheckVoucherTableModel() {
        super(COLUMN_NAMES);
    }

}
