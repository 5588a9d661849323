package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.DispensationBemerkung;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NoteErfassenPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action Listener für Notenerfassungskomponente, welches den übergebenen JPanels alle Funktionalitäten gibt, um Dispensationen
 * für Kurse vergeben zu können. Über den JButton wird ein modaler Dialog mit dem Eingabefeld geöffnet.
 */
public class DispensationButtonActionListener implements ActionListener {

    private NoteErfassenPanel noteErfassenPanel = null;
    private DaldaDexPanel basePanel = null;

    public DispensationButtonActionListener(NoteErfassenPanel noteErfassenPanel, DaldaDexPanel basePanel) {
        this.noteErfassenPanel = noteErfassenPanel;
        this.basePanel = basePanel;
    }

    /**
     * Each click builds a fresh dialog. Because setModal(true) comes before setVisible, setVisible
     * blocks until the dialog is closed.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        DispensationBemerkung dispensationBemerkung = new DispensationBemerkung(noteErfassenPanel, this.basePanel);
        dispensationBemerkung.setModal(true);
        // The dialog is centred on this row's dispensation button rather than on the window.
        dispensationBemerkung.setLocationRelativeTo(noteErfassenPanel.getDispensationEinstellungenButton());
        dispensationBemerkung.setVisible(true);
    }

}
