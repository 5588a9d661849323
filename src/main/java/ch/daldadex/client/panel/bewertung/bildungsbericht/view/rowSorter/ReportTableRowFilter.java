/*
 * Filters report table rows by the status chosen in a combo box. Each row's apprentice status is
 * mapped to its position in that combo box, and the row is kept when the position equals the
 * stored selected index.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.view.rowSorter;

import ch.daldadex.client.panel.bewertung.bildungsbericht.view.model.ReportListTableModel;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import javax.swing.RowFilter;
import javax.swing.table.TableModel;

public class ReportTableRowFilter extends RowFilter<TableModel, Integer> {

    /**
     * Starts at 0, so every row passes until setSelectedStatus stores another index.
     */
    private int selectedStatus;
    private MLJComboBox comboBox;

    public ReportTableRowFilter(MLJComboBox comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public boolean include(Entry<? extends TableModel, ? extends Integer> entry) {
        // The row identifier is used directly as a model row index, so the model must be a
        // ReportListTableModel or the cast throws.
        Apprentice apprentice = ((ReportListTableModel) entry.getModel()).getAppreniceAt(entry.getIdentifier());
        int index = comboBox.getComboBoxIndexOfCtValue(apprentice.getBildungsberichtStatus());
        if (selectedStatus == index) {
            return true;
        }
        // Index 0 or -1 lets a row through whatever its apprentice's status is.
        if (selectedStatus == 0 || selectedStatus == -1) {
            return true;
        } else {
            return false;
        }
    }

    public int getSelectedStatus() {
        return selectedStatus;
    }

    /**
     * Only stores the value; the sorter using this filter has to re-apply it before the table
     * changes.
     */
    public void setSelectedStatus(int selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
