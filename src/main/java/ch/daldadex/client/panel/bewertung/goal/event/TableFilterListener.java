/*
 * Connects the filter controls of the goal search panel to the goal table. The constructor
 * installs a TableRowSorter on the table's model and builds one GoalTableFilter from the panel.
 * Every action or change event sets that same filter on the sorter again, and setting a row filter
 * makes the sorter filter all rows anew.
 */
package ch.daldadex.client.panel.bewertung.goal.event;

import ch.daldadex.client.panel.bewertung.goal.view.filter.GoalTableFilter;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalSearchPanel;
import ch.daldadex.together.config.DaldaDexLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Priority;

public class TableFilterListener implements ActionListener, ChangeListener {

    /** Das Filterobjekt welches nach dem gewünschten Kriterium filtern soll */
    private GoalTableFilter goalTableFilter;
    /** Bestimmt wie die Tabelle Sortiert werden soll */
    private TableRowSorter<TableModel> sorter;

    public TableFilterListener(GoalSearchPanel goalSearchPanel) {
        // A null panel is logged as a warning and rejected before any table is touched.
        if(goalSearchPanel == null) {
            NullPointerException nullPointerException = new NullPointerException("GoalSearchPanel darf nicht null sein.");
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "GoalSearchPanel darf nicht null sein.", nullPointerException);
            throw nullPointerException;
        }
        this.sorter = new TableRowSorter<TableModel>();
        sorter.setModel(goalSearchPanel.getGoalTable().getModel());
        // Once this sorter is installed, view and model row indices can differ, which is why
        // GoalTableEvents converts the selected row before looking up a goal.
        goalSearchPanel.getGoalTable().setRowSorter(sorter);
        this.goalTableFilter = new GoalTableFilter(goalSearchPanel);
    }

    /*
     * Bei einer Aenderung der Filterkomponente wird die Tabelle neu gefiltert.
     */
    @Override
    public void actionPerformed(ActionEvent actEvt) {
        this.updateTable();
    }

    @Override
    public void stateChanged(ChangeEvent chEvt) {
        this.updateTable();
    }

    private void updateTable() {
        sorter.setRowFilter(this.goalTableFilter);
    }
}
