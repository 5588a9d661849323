/*
 * Keystroke action for the goal table that inherits the helpers of GoalTableEvents. Its override
 * of actionPerformed replaces the base change/delete button dispatch, so that dispatch never runs
 * for these events.
 */
package ch.daldadex.client.panel.bewertung.goal.event.keyStroke;

import ch.daldadex.client.panel.bewertung.goal.event.GoalTableEvents;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalSearchPanel;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalTable;

import java.awt.event.ActionEvent;

public class KeyStrokeDeleteActionListener extends GoalTableEvents {

    public KeyStrokeDeleteActionListener(GoalSearchPanel goalSearchPanel) {
        super(goalSearchPanel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof GoalTable) {
        }
    }
}
