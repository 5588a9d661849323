/*
 * Enter-key action that opens the selected goal of the source table in the edit tab, without the
 * admin check used on double click. If the selected row cannot be resolved,
 * getSelectedLehrlingleistungsziel rethrows an ArrayIndexOutOfBoundsException. That exception is
 * caught here, a load warning is shown, and the wait cursor is switched off for the table.
 */
package ch.daldadex.client.panel.bewertung.goal.event.keyStroke;

import ch.daldadex.client.panel.bewertung.goal.event.GoalTableEvents;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalSearchPanel;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalTable;
import ch.daldadex.client.utils.Utils;
import ch.daldadex.together.gui.Messager;

import java.awt.event.ActionEvent;

public class KeyStrokeEnterActionListener extends GoalTableEvents {

    public KeyStrokeEnterActionListener(GoalSearchPanel goalSearchPanel) {
        super(goalSearchPanel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof GoalTable) {
            GoalTable goalTable = (GoalTable) e.getSource();
            try {
                this.editLehrlingleistungsziel(this.getSelectedLehrlingleistungsziel(goalTable));
            }
            catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                Messager.showWarning(Utils.getMainFrame(goalTable), goalTable, "error", "errorCantLoadData", 0);
                ch.daldadex.together.utils.Utils.showWaitCursor(false, goalTable);
            }
        }
    }
}
