package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppe;

import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe.GruppePanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*
 * beim klick (bzw loslassen und auswerten) auf ein element wird
 * die gruppe in den rechten bereich der seite geladen.
 */

/**
 * ListSelectionListener der Gruppen-Tabelle des Gruppen-Tabs.
 * 
 */
public class GruppeTableSelectionListener implements ListSelectionListener {

    /**
     * Each selection event, including intermediate events while the selection is still being
     * adjusted, calls openSelectedGruppeToEdit. That method must therefore cope with repeated
     * calls.
     */
    private GruppePanel gruppePanel;

    /**
     * Erstellt einen ListSelectionListener für die Gruppen-Tabelle. Bei einem
     * neuen angeklickten (bzw. ausgewählten) Element wird die Gruppe im rechten
     * Bereich des Tabs geladen.
     * 
     */
    public GruppeTableSelectionListener(GruppePanel gruppePanel) {

	// The edit area is filled from the panel's own current selection, not from the event.
	this.gruppePanel = gruppePanel;
    }

    /**
     * Ruft die {@link GruppePanel#openSelectedGruppeToEdit()}-Methode auf, um
     * den rechten Editierbereich mit der aktuell ausgewählten Gruppe zu
     * füllen.
     * 
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {

	// nun den edit/new bereich mit der ausgeweahlten gruppe laden
	gruppePanel.openSelectedGruppeToEdit();
    }
}
