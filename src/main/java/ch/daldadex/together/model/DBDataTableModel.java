package ch.daldadex.together.model;

import ch.daldadex.together.interfaces.DataTypes;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Model für JTables, das für Datenbank-Daten verwendet werden kann.
 */
public class DBDataTableModel extends DefaultTableModel implements DataTypes {

    private Vector<String> vecTypes;

    /**
     * Einzelner Konstruktor.
     * 
     * @param vecTitles Vektor mit Spaltenbezeichnungen der Tabelle, die
     * verwendet werden sollen.
     * @param iRows Integer-Wert, welcher die vordefinierten Anzahl Zeilen
     * angibt.
     * @param vecTypes Vektor mit den Ziel Datentypen der Spalten.
     */
    public DBDataTableModel(Vector<String> vecTitles, int iRows, Vector<String> vecTypes) {
        super(vecTitles, iRows);
        this.vecTypes = vecTypes;
    }

    /**
     * Get Methode für die Datentypen.
     * 
     * @return Liefert einen Vektor aller definierten Datentypen zurück.
     */
    public Vector<String> getDataTypes() {
        return vecTypes;
    }

    /**
     * Überprüft, ob es sich beim Datentyp um eine Zahl handelt.
     * 
     * @param column Spaltenwert, der überprüft werden soll.
     * @return Wenn es sich beim Datentyp um eine Zahl handelt, dann wird true
     * zurückgegeben.
     */
    public boolean isInteger(int column) {
        // Columns past the end of the type vector count as non-numeric, so a short type list never
        // throws here.
        if (column > vecTypes.size() - 1) {
            return false;
        }
        String sTyp = vecTypes.get(column);
        for (int i = 0; i < NUMERICALS.length; i++) {
            // Type names match the NUMERICALS entries regardless of case.
            if (sTyp.equalsIgnoreCase(NUMERICALS[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Column 0 is never editable, so the key column can't be changed from the table.
        if (column == 0) {
            return false;
        }
        return true;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // The last row shows "(AutoIncrement)" in column 0 in place of its stored value, marking
        // the row whose key the database assigns.
        if (row == this.getRowCount() - 1 && column == 0) {
            return "(AutoIncrement)";
        }
        // A row of -1 never reaches the base model; any column then yields "(AutoIncrement)".
        if (row != -1) {
            return super.getValueAt(row, column);
        }
        return "(AutoIncrement)";
    }

}
