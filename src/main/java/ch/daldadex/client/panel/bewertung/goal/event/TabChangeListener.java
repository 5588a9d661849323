/*
 * Reloads the goal table each time the goal search panel becomes the selected tab of a
 * JTabbedPane, so switching back from another tab shows freshly loaded rows. Events from other
 * sources, and selections of other tabs, are ignored.
 */
package ch.daldadex.client.panel.bewertung.goal.event;

import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalSearchPanel;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabChangeListener implements ChangeListener {

    private GoalSearchPanel goalSearchPanel;

    public TabChangeListener(GoalSearchPanel goalSearchPanel) {
        this.goalSearchPanel = goalSearchPanel;
    }

    @Override
    public void stateChanged(ChangeEvent chEvt) {
        Object source = chEvt.getSource();
        if (source instanceof JTabbedPane) {
            JTabbedPane tabbedPane = (JTabbedPane) source;
            if (tabbedPane.getSelectedComponent().equals(this.goalSearchPanel)) {
                this.goalSearchPanel.getGoalTable().load();
            }
        }
    }
}
