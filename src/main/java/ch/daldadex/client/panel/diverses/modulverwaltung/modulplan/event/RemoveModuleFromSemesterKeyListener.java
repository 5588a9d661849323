/*
 * Deletes the selected rows of a module-semester table when Delete is released, then restores a
 * selection. It copies the model's elements into a list, removes the selected entries from that
 * list by model index, refills the model from the list, and selects the row at the first deleted
 * position or else the new last row.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model.ModuleSemesterTableModel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Entfernt ein Modul aus dem Modulplan, wenn die Keyboard-Taste "Entfernen" gedrückt wird.
 */
public class RemoveModuleFromSemesterKeyListener extends KeyAdapter {

	@Override
	public void keyReleased(KeyEvent e) {
		DefaultJTable moduleSemesterTable = (DefaultJTable) e
				.getSource();

		if (e.getKeyCode() == KeyEvent.VK_DELETE
				&& moduleSemesterTable.getSelectedRowCount() > 0) {
			@SuppressWarnings("unchecked")
			ModuleSemesterTableModel<Modulelement> tableModel = (ModuleSemesterTableModel<Modulelement>) moduleSemesterTable
					.getModel();
			int[] selectedRows = moduleSemesterTable.getSelectedRows();

			List<Modulelement> allModulesBeforeDelete = tableModel
					.getAllElements();

			// View indices differ from model indices when the table is sorted, so they are
			// converted; sorting them lets the loop below remove the highest index first.
			int[] selectedModelRows = new int[selectedRows.length];
			for (int j = 0; j < selectedRows.length; j++) {
				selectedModelRows[j] = moduleSemesterTable.convertRowIndexToModel(selectedRows[j]);
			}
			Arrays.sort(selectedModelRows);

			int lastDeletedRowIndex = 0;
			// Walking backwards removes larger indices before smaller ones, so no removal shifts
			// an index still to come; remove gets an int, so it removes by position.
			for (int i = selectedRows.length - 1; i >= 0; i--) {
				int rowIndex = selectedRows[i];
				allModulesBeforeDelete.remove(selectedModelRows[i]);

				lastDeletedRowIndex = rowIndex;
			}

			tableModel.clear();
			tableModel.addData(new Vector<Modulelement>(
					allModulesBeforeDelete));
			
			// Example: deleting rows 2 and 5 of 6 leaves 4 rows and selects row 2; deleting rows 4
			// and 5 leaves 4 rows, so row 3 is selected instead.
			if(lastDeletedRowIndex < tableModel.getRowCount()) {
				moduleSemesterTable.setRowSelectionInterval(
						lastDeletedRowIndex, lastDeletedRowIndex);
			} else if(tableModel.getRowCount() > 0) {
				int rowToSelect = tableModel.getRowCount()-1;
				moduleSemesterTable.setRowSelectionInterval(
						rowToSelect, rowToSelect);
			}
		}
	}
}
