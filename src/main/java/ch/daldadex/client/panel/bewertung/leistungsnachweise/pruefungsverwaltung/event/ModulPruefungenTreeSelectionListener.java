/*
 * Fills the information panels of the exam administration view from the node selected in the
 * module/exam tree. The constructor fetches the module panel, the information sub-panels and the
 * tree from the main panel once and keeps them. valueChanged then reads the selected node's module
 * element or exam and writes its values into text fields and check boxes. A module node fills only
 * the module fields and hides the exam panel. A deeper node fills the module fields from its
 * parent and also fills the exam fields. Afterwards, the change and delete buttons are enabled
 * only for nodes without a module element.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenTreeNode;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenUtils;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.informationen.InformationenPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.informationen.ModulInformationenPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.informationen.PruefungInformationenPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.modulpruefungen.ModulPruefungenPanel;
import ch.daldadex.together.utils.Utils;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class ModulPruefungenTreeSelectionListener implements TreeSelectionListener {

	/**
	 * These references are fetched once in the constructor, so if the main panel later replaces a
	 * sub-panel or the tree, this listener keeps writing to the old ones.
	 */
	private PruefungsverwaltungMainPanel mainPanel;
	private ModulPruefungenPanel modulPruefungenPanel;
	private InformationenPanel informationenPanel;
	private ModulInformationenPanel modulInformationenPanel;
	private PruefungInformationenPanel pruefungInformationenPanel;
	private JTree treeModulPruefungen;

	public ModulPruefungenTreeSelectionListener(
			final PruefungsverwaltungMainPanel mainPanel) {
		// mainPanel must already have built its module panel, information panel and tree, because
		// their getters are called here and the results are stored.
		this.mainPanel = mainPanel;
		this.modulPruefungenPanel = mainPanel.getModulPruefungenPanel();
		this.informationenPanel = mainPanel.getInformationenPanel();
		this.modulInformationenPanel = informationenPanel
				.getModulInformationenPanel();
		this.pruefungInformationenPanel = informationenPanel
				.getPruefungInformationenPanel();
		this.treeModulPruefungen = modulPruefungenPanel
				.getTreeModulPruefungen();
	}

	/**
	 * Nachfolgende Methode wird ausgeführt, wenn in der Baumansicht ein
	 * anderes Modul oder eine andere Prüfung selektiert wird.
	 */
	@Override
	public void valueChanged(TreeSelectionEvent arg0) {
		// Only nodes of type ModulPruefungenTreeNode are handled. When the selection is cleared,
		// the last path component is null and instanceof is false, so all fields and buttons keep
		// their previous state.
		if (treeModulPruefungen.getLastSelectedPathComponent() instanceof ModulPruefungenTreeNode) {
			final ModulPruefungenTreeNode selectedNode = (ModulPruefungenTreeNode) treeModulPruefungen
					.getSelectionPath().getLastPathComponent();

			/*
			 * Level 1 -> Ein Modul wurde selektiert
			 */
			if (selectedNode.getLevel() == 1) {
				// Level 1 is a direct child of the root, treated as a module node; the exam panel
				// is hidden so values from an earlier exam selection are not left on screen.
				pruefungInformationenPanel.setVisible(false);

				/*
				 * Modul-Informationen ausfüllen
				 */
				modulInformationenPanel.getTextFieldAbkuerzung().setText(
						selectedNode.getModulelement().getAbkuerzung());
				modulInformationenPanel.getTextFieldModulname().setText(
						selectedNode.getModulelement().getModulname());
				// Moving the caret to the start shows a long module name from its beginning
				// instead of scrolled to its end after setText.
				modulInformationenPanel.getTextFieldModulname()
						.setCaretPosition(0);
				modulInformationenPanel.getTextFieldLernort().setText(
						selectedNode.getModulelement().getLernort()
								.getLernortsname());
				modulInformationenPanel.getTextFieldModulart()
						.setText(
								selectedNode.getModulelement().getModulart()
										.getModulartname());
				// The weighting goes through roundTwoDecimals and then Double.toString, so a whole
				// value such as 2 appears as 2.0, with no padding to two decimals.
				modulInformationenPanel.getTextFieldGewichtung()
						.setText(
								Double.toString(ModulPruefungenUtils
										.roundTwoDecimals(selectedNode
												.getModulelement()
												.getModulGewichtung())));

			} else {
				// Any other level is treated as an exam whose parent is its module; the parent is
				// cast to ModulPruefungenTreeNode, so exams must sit directly under module nodes.
				pruefungInformationenPanel.setVisible(true);
				/*
				 * Modul-Informationen ausfüllen
				 */
				modulInformationenPanel
						.getTextFieldAbkuerzung()
						.setText(
								((ModulPruefungenTreeNode) selectedNode
										.getParent()).getModulelement()
										.getAbkuerzung());
				modulInformationenPanel
						.getTextFieldModulname()
						.setText(
								((ModulPruefungenTreeNode) selectedNode
										.getParent()).getModulelement()
										.getModulname());
				modulInformationenPanel.getTextFieldModulname()
						.setCaretPosition(0);
				modulInformationenPanel
						.getTextFieldLernort()
						.setText(
								((ModulPruefungenTreeNode) selectedNode
										.getParent()).getModulelement()
										.getLernort().getLernortsname());
				modulInformationenPanel
						.getTextFieldModulart()
						.setText(
								((ModulPruefungenTreeNode) selectedNode
										.getParent()).getModulelement()
										.getModulart().getModulartname());
				modulInformationenPanel
						.getTextFieldGewichtung()
						.setText(
								Double.toString(ModulPruefungenUtils
										.roundTwoDecimals(((ModulPruefungenTreeNode) selectedNode
												.getParent()).getModulelement()
												.getModulGewichtung())));

				/*
				 * Prüfungs-Informationen ausfüllen
				 */
				pruefungInformationenPanel.getTextFieldPruefungsname().setText(
						selectedNode.getPruefung().getPruefungsname());
				pruefungInformationenPanel.getTextFieldPruefungsname()
						.setCaretPosition(0);
				// The exam date is turned into text by Utils.formatDateString before it is shown.
				pruefungInformationenPanel.getTextFieldDatum().setText(
						Utils.formatDateString(selectedNode.getPruefung()
								.getPruefungsdatum()));
				pruefungInformationenPanel.getTextFieldGewichtung()
						.setText(
								Double.toString(ModulPruefungenUtils
										.roundTwoDecimals(selectedNode
												.getPruefung().getGewichtung())));
				// Both check boxes are set in both directions, so a flag from the previously shown
				// exam does not stay ticked.
				if (selectedNode.getPruefung().getIswiederholung() == true) {
					pruefungInformationenPanel
							.getCheckBoxWiederholungspruefung().setSelected(
									true);
				} else {
					pruefungInformationenPanel
							.getCheckBoxWiederholungspruefung().setSelected(
									false);
				}

				if (selectedNode.getPruefung().getIssemesterprobe() == true) {
					pruefungInformationenPanel.getCheckBoxabschlusspruefung()
							.setSelected(true);
				} else {
					pruefungInformationenPanel.getCheckBoxabschlusspruefung()
							.setSelected(false);
				}

				pruefungInformationenPanel.getTextAreaBemerkungen().setText(
						selectedNode.getPruefung().getBemerkung());
				// The caret is reset so the remarks area shows the start of the text.
				pruefungInformationenPanel.getTextAreaBemerkungen()
						.setCaretPosition(0);
				pruefungInformationenPanel.getTextFieldNote().setText(
						Double.toString(ModulPruefungenUtils
								.roundTwoDecimals(selectedNode.getPruefung()
										.getNote())));
			}
			// This runs for both node kinds, and the average comes from the selected node itself,
			// not its parent. Unlike the other numbers here, it is not passed through
			// roundTwoDecimals before printing.
			modulInformationenPanel.getTextFieldNote().setText(
					Double.toString(ModulPruefungenUtils
							.calculateAverageNote(selectedNode)));

			/*
			 * Ändern/Löschen-Buttons ausgrauen, falls ein Modul selektiert
			 * wurde.
			 */
			if (selectedNode.getModulelement() != null) {
				mainPanel.getButtonPanel().getChangeButton().setEnabled(false);
				mainPanel.getButtonPanel().getDeleteButton().setEnabled(false);
			} else {
				mainPanel.getButtonPanel().getChangeButton().setEnabled(true);
				mainPanel.getButtonPanel().getDeleteButton().setEnabled(true);
			}
		}
	}
}
