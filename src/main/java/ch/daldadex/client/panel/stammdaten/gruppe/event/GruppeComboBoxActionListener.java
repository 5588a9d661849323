package ch.daldadex.client.panel.stammdaten.gruppe.event;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.modulplanzuteilung.ModulplanzuteilungPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener, welche bei der Auswahl einer Gruppe in der Kombobox die
 * zugewiesenen Gruppenmitglieder bzw. die Modulplanzuteilungen dieser Gruppe
 * neu lädt.
 * 
 */
public class GruppeComboBoxActionListener implements ActionListener {

    /**
     * Only GruppenmitgliedPanel and ModulplanzuteilungPanel react. Any other DaldaDexPanel, or null,
     * makes actionPerformed do nothing, because instanceof is false for null.
     */
    private DaldaDexPanel panelToCallMethodFromListener;

    /**
     * Erstellt ein neues Objekt, welches bei einem neuen Auswählen in der
     * Gruppen-Kombobox das mitgegebene Panel neu laden lässt.
     * 
     * @param panelToCallMethodFromListener
     *            {@link GruppenmitgliedPanel} oder {@link ModulplanzuteilungPanel},
     *            dessen Lade-Methode in {@link #actionPerformed} aufgerufen wird
     */
    public GruppeComboBoxActionListener(DaldaDexPanel panelToCallMethodFromListener) {

	this.panelToCallMethodFromListener = panelToCallMethodFromListener;
    }

    /**
     * Ruft für das mitgegebene Panel in Abhängigkeit des Objekttyps eine
     * Methode auf, über die man bei der GruppeComboBox immer die
     * GruppenmitgliederTabelle neu laden kann:
     * <ul>
     * <li>{@link GruppenmitgliedPanel}: {@link GruppenmitgliedPanel#load()}</li>
     * <li>{@link ModulplanzuteilungPanel}:
     * {@link ModulplanzuteilungPanel#loadModulplanzuteilungenFromServer()}</li>
     * </ul>
     * 
     */
    @Override
    public void actionPerformed(ActionEvent e) {

	// The combo box reloads only the assignments of a ModulplanzuteilungPanel. Switching tabs
	// calls loadAllModulplaeneFromServer instead. A panel matching both checks would take the
	// first branch.
	if (panelToCallMethodFromListener instanceof GruppenmitgliedPanel) {
	    ((GruppenmitgliedPanel) panelToCallMethodFromListener).load();
	} else if (panelToCallMethodFromListener instanceof ModulplanzuteilungPanel) {
	    ((ModulplanzuteilungPanel) panelToCallMethodFromListener).loadModulplanzuteilungenFromServer();
	}

    }
}
