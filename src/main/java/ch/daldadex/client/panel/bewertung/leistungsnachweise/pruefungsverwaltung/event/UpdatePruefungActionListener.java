/*
 * Opens the edit dialog for the exam currently selected in the module/exam tree, in response to
 * the change button.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenTree;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenTreeNode;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.dialog.NewPruefungDialog;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UpdatePruefungActionListener implements ActionListener {

	private MainFrame motherFrame;
	private PruefungsverwaltungMainPanel mainPanel;

	public UpdatePruefungActionListener(final MainFrame motherFrame, final PruefungsverwaltungMainPanel mainPanel) {
		this.motherFrame = motherFrame;
		this.mainPanel = mainPanel;
	}

	/**
	 * Nachfolgende Methode öffnet den Dialog zum Ändern der selektierten
	 * Prüfung.
	 */
	@Override
	public void actionPerformed(ActionEvent arg0) {
		/*
		 * Von der Baumansicht die selektierte Prüfung auslesen
		 */
		final ModulPruefungenTree tree = mainPanel.getModulPruefungenPanel().getTreeModulPruefungen();
		// A ModulPruefungenTreeNode must be selected: with no selection the last path component is
		// null and getPruefung throws. The change button is kept disabled in that case by the tree
		// and spinner listeners.
		final Pruefung pruefungToUpdate = ((ModulPruefungenTreeNode) tree.getLastSelectedPathComponent()).getPruefung();
		
		/*
		 * Dialog erzeugen und dabei direkt Werte übergeben
		 */
		final NewPruefungDialog newPruefungDialog = new NewPruefungDialog(motherFrame, mainPanel, "updateExam", pruefungToUpdate);
		newPruefungDialog.loadModulelementComboBox();
	}
}
