/*
 * Puts a new list of observations into a table's model and then restores the row selection, moving
 * it to the last row when the list got shorter. The selected row is read before setData so the old
 * position is still known afterwards.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.thread;

import ch.daldadex.client.panel.bewertung.beobachtung.model.BeobachtungTableModel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.BeobachtungTable;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import java.util.Vector;

public class UpdateBeobachtungTableRunnable implements Runnable {

    private Vector<Beobachtung> beobachtungen;


    private BeobachtungTable beobachtungTable;

    public UpdateBeobachtungTableRunnable(Vector<Beobachtung> beobachtungen, BeobachtungTable beobachtungTable) {
        this.beobachtungen = beobachtungen;
        this.beobachtungTable = beobachtungTable;
    }

    public void run() {
        int selectedRowBeforeUpdate = this.beobachtungTable.getSelectedRow();

        BeobachtungTableModel tableModel = this.beobachtungTable.getBeobachtungModel();
        tableModel.setData(beobachtungen);



        int numberOfRows = tableModel.getRowCount();


        // Example: row 5 selected and 3 rows now gives row 2; with no earlier selection, or an
        // empty table, nothing is reselected.
        if (selectedRowBeforeUpdate >= 0) {
            if (selectedRowBeforeUpdate < numberOfRows) {
                this.beobachtungTable.setRowSelectionInterval(selectedRowBeforeUpdate, selectedRowBeforeUpdate);
            } else if (numberOfRows > 0) {
                int lastRow = numberOfRows - 1;
                this.beobachtungTable.setRowSelectionInterval(lastRow, lastRow);
            }
        }
    }
}
