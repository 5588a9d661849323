/*
 * Edits table cells whose values are codes from a fixed RekrutierungCT array, using a combo box. A
 * subclass first puts the cell's current code into selectedID and then calls
 * getTableCellEditorComponent here. That method builds a new MLJComboBox from the array, registers
 * this editor as its action listener and selects the entry matching selectedID. Each action maps
 * the chosen index back to the array and stores that entry's ctValue in selectedID.
 * getCellEditorValue then returns selectedID to the table as an Integer.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.renderer.BewerbungenComboBoxColorRenderer;
import ch.daldadex.together.interfaces.RekrutierungCT;
import ch.daldadex.together.ml.component.MLJComboBox;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class BewerbungenBasisklasseTableCellEditorCT extends AbstractCellEditor implements TableCellEditor,
        ActionListener {
    RekrutierungCT[] codeTableItems;
    protected BewerbungenComboBoxColorRenderer comboColorRenderer;
    protected int selectedID;

    public BewerbungenBasisklasseTableCellEditorCT(RekrutierungCT[] codeTableItems) {
        this.codeTableItems = codeTableItems;
    }

    @Override
    public Object getCellEditorValue() {
        return selectedID;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MLJComboBox comboBox = (MLJComboBox) event.getSource();
        // The combo box is built from codeTableItems, so its indexes line up with the array and
        // the chosen index picks the matching code.
        selectedID = codeTableItems[comboBox.getSelectedIndex()].getCtValue();
        comboColorRenderer = new BewerbungenComboBoxColorRenderer();
        comboBox.setRenderer(comboColorRenderer);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        MLJComboBox componentToDisplay = new MLJComboBox(
                codeTableItems);
        componentToDisplay.addActionListener(this);

        // The listener is registered before this selection, so any action event the selection
        // fires already goes through actionPerformed.
        int selectedComboBoxIndex = componentToDisplay.getComboBoxIndexOfCtValue(selectedID);
        componentToDisplay.setSelectedIndex(selectedComboBoxIndex);

        return componentToDisplay;
    }
}
