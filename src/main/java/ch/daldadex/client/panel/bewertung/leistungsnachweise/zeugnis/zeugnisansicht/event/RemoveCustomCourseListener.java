/*
 * Removes one custom course row from the main panel's panel of other courses once the user
 * confirms a yes/no dialog. On confirmation the row is always taken off the screen. Only when the
 * listener was built with change set is its Zeugnisnote also passed to the ZeugnisManager for
 * removal.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NoteErfassenPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NotenerfassenMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Listener/Action Listener für Notenerfassungskomponente, welches den übergebenen JPanels alle Funktionalitäten gibt, um
 * sonstige erfasste Kurse wieder aus dem Panel löschen zu können.
 */
public class RemoveCustomCourseListener implements ActionListener {

    private NotenerfassenMainPanel notenerfassenMainPanel = null;
    private NoteErfassenPanel noteErfassenPanel = null;
    private DaldaDexPanel basePanel = null;
    /**
     * Fixed at construction; decides whether confirming also removes the grade through the
     * ZeugnisManager, and not only the row.
     */
    private boolean change;

    public RemoveCustomCourseListener(NotenerfassenMainPanel notenerfassenMainPanel,
            NoteErfassenPanel noteErfassenPanel, DaldaDexPanel basePanel, boolean change) {
        this.notenerfassenMainPanel = notenerfassenMainPanel;
        this.noteErfassenPanel = noteErfassenPanel;
        this.basePanel = basePanel;
        this.change = change;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int answer = MLJOptionPane.showConfirmDialog(this.notenerfassenMainPanel, "removeModulelementDesc",
                "removeElement", JOptionPane.YES_NO_OPTION);

        // Only an explicit yes proceeds; answering no or closing the dialog leaves both the row
        // and the data untouched.
        if (answer == JOptionPane.YES_OPTION) {
            notenerfassenMainPanel.getSonstigeNotenPanel().remove(
                    noteErfassenPanel);
            // updateUI re-installs the panel's UI delegate, which revalidates and repaints it so
            // the removed row disappears at once.
            notenerfassenMainPanel.getSonstigeNotenPanel().updateUI();

            if (this.change) {
                DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
                        "Löschen von sonstigem Kurseintrag aus der DB", null);

                notenerfassenMainPanel.getZeugnisManager().removeCustomMark(
                        noteErfassenPanel.getZeugnisnote());
            }
        }
    }

}
