package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor;

import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * This class can be used not only to initialize the editor, defining the type of component to edit with, but also to define the final value the edited field should have.
 *
 */
public class BewerbungenTableCellEditorForTextFields extends AbstractCellEditor implements TableCellEditor {

    protected JTextField jTextField;

    @Override
    public Object getCellEditorValue() {

        // Reads the field created by the most recent getTableCellEditorComponent call, so that
        // call must come first.
        return jTextField.getText();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        // The value is cast without a check. A null value is only dereferenced in columns 6 and
        // 29.
        Rekrutierung rekrutierung = (Rekrutierung) value;

        // create a JTextField and set its initial value to the selected field value
        jTextField = new JTextField("");

        // Column 6 starts with getAbsagegrund and column 29 with getBewerbungsbemerkung. Every
        // other column starts empty.
        if (column == 6) {
            // get the text out of the field
            String stringAbsagegrund = rekrutierung.getAbsagegrund();

            // set the text of the textfield to the text of the cell
            jTextField.setText(stringAbsagegrund);
        } else if (column == 29) {
            // get the text out of the field
            String stringBewerbungsBemerkung = rekrutierung.getBewerbungsbemerkung();

            // set the text of the textfield to the text of the cell
            jTextField.setText(stringBewerbungsBemerkung);
        }
        return jTextField;
    }
}
