package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.model;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.BewerbungenComparator;
import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.util.Collections;

/**
 * Each entry in dataVector is a whole Rekrutierung rather than a Vector of cells, and getValueAt
 * returns that object for every column.
 */
public class BewerbungenModel extends MLDefaultTableModel {

    /**
     * Konstante mit den Spaltennamen.
     */
    public static final String[] COLUMN_NAMES = {"nr", "anrede", "firstname", "surname", "action",
            "adminstate", "declinationreason", "profession", "specialization",
            "receipttype", "street", "city", "canton", "commMail", "dateOfBirth", "age", "received",
            "confirmation", "interview", "internship", "declinationdate", "dossiercomplete", "dossierimpression",
            "schoollevel", "absence", "behaviour", "wantBMS", "mc", "multicheckvoucher", "remarks", "documents",};

    /**
     * Direction passed to the next sort. It starts false and flips on every sort call, whichever
     * column is sorted.
     */
    private boolean isSorted;

    /**
     * Zuletzt ueber <code>setValueAt</code> gesetzter Wert.
     */
    private Object aValue;

    /**
     * Konstruktor, welcher <code>super(COLUMN_NAMES, 0)</code> auf rufft.
     */
    public BewerbungenModel() {
        super(COLUMN_NAMES, 0);

    }

    /**
     * Fügt dieser Tabelle eine neue <code>Rekrutierung</code> hinzu.
     *
     * @param rekrutierung die hinzuzufügende <code>Rekrutierung</code>
     */
    public void addElement(final Rekrutierung rekrutierung) {
        ((java.util.Vector) dataVector).add(rekrutierung);
        fireTableDataChanged();
    }

    /**
     * Merkt sich den Wert und meldet die Zelle als geaendert.
     *
     * @param aValue der neue Wert
     * @param row    die Zeile
     * @param column die Spalte
     */
    @Override
    public void setValueAt(final Object aValue, final int row, final int column) {
        // Leaves dataVector untouched: the row's Rekrutierung is not changed, and the value is
        // only kept for getValueAt().
        this.aValue = aValue;
        this.fireTableCellUpdated(row, column);
    }

    /**
     * Gibt den zuletzt gesetzten Wert zurück.
     *
     * @return der zuletzt gesetzte Wert
     */
    public Object getValueAt() {
        return aValue;
    }


    /**
     * Returns the <code>Rekrutierung</code> at given row.
     *
     * @param row row to get the <code>Rekrutierung</code> from
     * @return <code>Rekrutierung</code> at given row.
     */
    public Rekrutierung getRekrutierung(final int row) {
        return (Rekrutierung) ((java.util.Vector) dataVector).get(row);
    }

    /**
     * Gibt das Element der gegebenen Zeile zurück, unabhängig von der Spalte.
     *
     * @param row    die angesprochene Zeil
     * @param column die angesprochene Spalte
     * @return Element der Zeile, wenn vorhanden, <code>null</code> wenn nicht existent (<code>Exception</code>)
     */
    @Override
    public Object getValueAt(final int row, final int column) {
        Object result;
        try {
            // The column is ignored. An out-of-range row makes Vector.get throw, which yields
            // null.
            result = dataVector.get(row);

        } catch (Exception e) {
            result = null; // there is no value at row or column.
        }
        return result;
    }

    /**
     * Returns whether the given cell is editable.
     *
     * @param row    the row to check
     * @param column the column to check
     * @return <code>true</code> for the columns 4-9, 21-26 and 29, otherwise <code>false</code>.
     */
    @Override
    public boolean isCellEditable(final int row, final int column) {
        // The ranges follow the COLUMN_NAMES order: 4-9 is action to receipttype, 21-26 is
        // dossiercomplete to wantBMS, and 29 is remarks. Reordering the names requires updating
        // these numbers.
        if (((column >= 4) && (column <= 9)) || ((column >= 21) && (column <= 26)) || (column == 29)) {
            return true;
        }
        return false;
    }

    /**
     * Gibt immer <code>true</code> zurück.
     *
     * @return <code>true</code>
     */
    public boolean setSurrenderFocusOnKeystroke() {
        return true;
    }

    /**
     * Entfernt alle <code>Elemente</code> im <code>Vector</code> <code>dataVector</code>.
     */
    @Override
    public void clear() {
        dataVector.clear();
        this.fireTableDataChanged();
    }

    /**
     * Sortiert die Zeilen der Tabelle nach der gegebenen Spalte, abwechselnd auf- oder absteigend.
     */
    public void sort(String column) {

        // The comparator gets the flag before it flips, so the first call sorts with false.
        Collections.sort((java.util.Vector) dataVector, new BewerbungenComparator(column, isSorted));
        if (isSorted) {
            isSorted = false;
        } else {
            isSorted = true;
        }
        fireTableDataChanged();
    }

}
