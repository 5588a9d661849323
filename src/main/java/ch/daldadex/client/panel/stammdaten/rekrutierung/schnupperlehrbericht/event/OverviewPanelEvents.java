/*
 * Handles the button commands of the report overview panel. ADD and CHANGE open creator panels as
 * new tabs of the main panel's tabbed pane, CONSOLIDATE merges several selected reports through
 * the SchnupperlehrberichtManager and appends the result to the table model, and
 * CHANGESCHNUPPERLEHRBERICHTPDFINFO opens the PDF-info change panel while the other tabs are
 * disabled. Table rows are always converted from view to model indices before reading the model.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.model.SchnupperlehrberichtModel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtCreatorPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtOverviewPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtPDFInfoChangePanel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * <B>Alle Ereignisse (Buttons) werden hier behandelt, welche 
 * im Übersichtspanel-Panel des Bericht-Panels passieren.</B>
 */
public class OverviewPanelEvents implements ActionListener {
	/**
	 * Das JTable fuer die Schnupperlehrberichte.
	 */
	private JTable tableSchnupperlehrberichte;

	/**
	 * Das Hauptfenster.
	 */
	private MainFrame motherFrame;

	/**
	 * Das SchnupperlehrberichtMainPanel.
	 */
	private SchnupperlehrberichtMainPanel mainPanel;

	/**
	 * Das TabManagerPane des Hauptpanels.
	 */
	private MLJTabbedPane tabbedPane;

	/**
	 * Das OverviewPanel von welchem diese Events kommen.
	 */
	private SchnupperlehrberichtOverviewPanel overviewPanel;

	/**
	 * Erstellt ein neues OverviewPanelEvents.
	 * @param mainPanel das SchnupperlehrberichtMainPanel
	 * @param motherFrame die Main-Frame
	 * @param overviewPanel das SchnupperlehrberichtOverviewPanel
	 */
	public OverviewPanelEvents (SchnupperlehrberichtMainPanel mainPanel, MainFrame motherFrame, SchnupperlehrberichtOverviewPanel overviewPanel) {
		this.motherFrame = motherFrame;
		this.mainPanel = mainPanel;
		this.tabbedPane = mainPanel.getTabManagerPane();
		this.overviewPanel = overviewPanel;
		// This reference is used directly by CONSOLIDATE, while CHANGE fetches the table again
		// from the overview panel before using it.
		this.tableSchnupperlehrberichte = overviewPanel.getTableSchnupperlehrberichte();
	}

	/**
	 * Für jede Aktion wird hier der richtige Manager aufgrufen und entsprechende Methoden durchgeführt.
	 * @param buttonEvent Das durch einen Button ausgelöste Event.
	 */
	@Override
	public void actionPerformed (ActionEvent buttonEvent) {    
		final String command = buttonEvent.getActionCommand();
		// A new manager is built for every action, but only the CONSOLIDATE branch uses it.
		final SchnupperlehrberichtManager manager = new SchnupperlehrberichtManager (this.motherFrame, this.mainPanel);
		SchnupperlehrberichtCreatorPanel creatorPanel;

		if (command == "ADD") {    // hier wird ein neuer Bericht hinzugefuegt

			// A creator panel is added only while at most one tab exists. Example: with tabs
			// [overview, add] the count is 2, so no second panel is built and the existing tab at
			// index 1 is just selected below.
			if (this.tabbedPane.getTabCount() <= 1) {
				creatorPanel = new SchnupperlehrberichtCreatorPanel(this.mainPanel, false);  // ein neues Panel wird erstellt

				creatorPanel.load();
				new EscapeAndF1Event(this.mainPanel, creatorPanel);

				this.tabbedPane.addTab ("add", creatorPanel);  // das Panel wird im Tabmanagerpanel angezeigt
			}

			this.tabbedPane.setSelectedIndex (1);  // Das Panel wird ausgewählt
		} else if (command == "CHANGE") {	// ein bestehender Bericht wird bearbeitet
			int selectedRow;
			this.tableSchnupperlehrberichte = this.overviewPanel.getTableSchnupperlehrberichte();
			final int amountOfRows = this.tableSchnupperlehrberichte.getSelectedRowCount();
			final int[] selectedRowsIndex = this.tableSchnupperlehrberichte.getSelectedRows();
			final int[] selectedRows = new int[amountOfRows];

			// Maps each selected view row to its model row, so the right report is read even when
			// the table is sorted or filtered.
			for (int i = 0; i < amountOfRows; i++) {
				selectedRows[i] = this.tableSchnupperlehrberichte.convertRowIndexToModel (selectedRowsIndex[i]);
			}

			if (selectedRows.length == 1) {
				selectedRow = selectedRows[0];

				// The single selected row is only opened when its model index is not -1.
				if (selectedRow != -1) {
					boolean isAdmin;
					int userID;
					int creatorID;
					final SchnupperlehrberichtModel tableModel = (SchnupperlehrberichtModel) this.tableSchnupperlehrberichte.getModel();
					final SchnupperlehrBericht schnupperlehrBericht = (SchnupperlehrBericht) tableModel.getValueAt (selectedRow, 0);
					// Editing is allowed to admins for this panel's ID or to the user whose person
					// ID equals the report's Betreuer ID. Example: a non-admin with person ID "7"
					// may open a report with idbetreuer 7 but gets the warning for idbetreuer 9.
					isAdmin = this.motherFrame.getConnection().isAdminFor (this.mainPanel.getID());
					userID = Integer.valueOf (this.motherFrame.getConnection().getAccount().getIdperson());
					creatorID = schnupperlehrBericht.getIdbetreuer();

					if (!isAdmin && userID != creatorID) {
						MLJOptionPane.showMessageDialog (null, "NoRightsForBericht", "NoRightsForBerichtTitle", JOptionPane.WARNING_MESSAGE);			
					} else {
						// Built with true here, whereas ADD passes false.
						creatorPanel = new SchnupperlehrberichtCreatorPanel (this.mainPanel, true);
						creatorPanel.setBerichtData (schnupperlehrBericht);
						// The single-row case loads the panel with the report's Betreuer and
						// candidate; the multi-row case below calls load() without them.
						creatorPanel.load (schnupperlehrBericht.getBetreuer(), schnupperlehrBericht.getSchnupperkandidat());
						new EscapeAndF1Event (this.mainPanel, creatorPanel);

						String fullName = schnupperlehrBericht.getSchnupperkandidat().getVorname() + " " + schnupperlehrBericht.getSchnupperkandidat().getNachname();
						this.tabbedPane.addTab ("change", creatorPanel);
						this.mainPanel.enableTabs (true);
						this.tabbedPane.setSelectedIndex (this.tabbedPane.getTabCount() - 1);
						// addTab appends, so the new panel is the last tab; its title becomes the
						// candidate's first and last name.
						this.tabbedPane.setTitleAt (this.tabbedPane.getTabCount() - 1, fullName);
					}
				}
			} else if (selectedRows.length > 1) {
				// Each selected row is checked on its own: a row without rights shows its own
				// warning and is skipped, while the other rows still open as separate tabs.
				for (int i = 0; i < selectedRows.length; i++) {
					final SchnupperlehrberichtModel tableModel = (SchnupperlehrberichtModel) this.tableSchnupperlehrberichte.getModel();
					final SchnupperlehrBericht schnupperlehrBericht = (SchnupperlehrBericht) tableModel.getValueAt (selectedRows[i], 0);
					final boolean isAdmin = this.motherFrame.getConnection().isAdminFor (this.mainPanel.getID());
					// Here the user id comes from the account's person id, as in the single-row
					// case.
					final int userID = Integer.valueOf (this.motherFrame.getConnection().getAccount().getIdperson());
					final int creatorID = schnupperlehrBericht.getIdbetreuer();

					if (!isAdmin && userID != creatorID) {
						MLJOptionPane.showMessageDialog (null, "NoRightsForBericht", "NoRightsForBerichtTitle", JOptionPane.WARNING_MESSAGE);
					} else {
						creatorPanel = new SchnupperlehrberichtCreatorPanel (this.mainPanel, true);
						creatorPanel.setBerichtData (schnupperlehrBericht);
						creatorPanel.load();
						new EscapeAndF1Event (this.mainPanel, creatorPanel);

						String fullName = schnupperlehrBericht.getSchnupperkandidat().getVorname() + " " + schnupperlehrBericht.getSchnupperkandidat().getNachname();
						this.tabbedPane.addTab ("", creatorPanel);
						int componentCount = this.tabbedPane.countComponents();
						// The title index comes from the component count of the tabbed pane, while
						// the selection below uses the tab count.
						this.tabbedPane.setTitleAt (componentCount - 1, fullName);
						this.tabbedPane.setSelectedIndex (this.tabbedPane.getTabCount() - 1);
					}
				}
			}
		} else if (command == "CONSOLIDATE") {
			final Vector<SchnupperlehrBericht> consolidation = new Vector<SchnupperlehrBericht>();
			final SchnupperlehrberichtModel model = (SchnupperlehrberichtModel) this.tableSchnupperlehrberichte.getModel();
			final int[] selection = this.tableSchnupperlehrberichte.getSelectedRows();

			// Consolidation needs at least two selected rows; with zero or one row only a warning
			// is shown.
			if (selection.length > 1) {
				for (int i = 0; i < selection.length; i++) {
					// Die Zeilen der Ansicht werden auf die Zeilen des Models umgerechnet
					consolidation.addElement ((SchnupperlehrBericht) model.getValueAt (this.tableSchnupperlehrberichte.convertRowIndexToModel (selection[i]), 0));
				}

				// A null result means the selected reports could not be consolidated, which leads
				// to the warning in the else branch.
				final SchnupperlehrBericht consolidatedBericht = manager.consolidateBericht (consolidation);
				if (consolidatedBericht != null) {
					// The consolidated report is appended to the table model, and
					// fireTableDataChanged makes the table redraw with the new row.
					model.addElement (consolidatedBericht);
					MLJOptionPane.showMessageDialog (this.mainPanel, "consolidatedInfo", "consolidatedInfoTitle", JOptionPane.INFORMATION_MESSAGE);
					model.fireTableDataChanged();
				}
				else {
					MLJOptionPane.showMessageDialog(this.mainPanel, "notValidForConsolidate", "notValidForConsolidateTitle", JOptionPane.WARNING_MESSAGE);
				}
			}
			else {
				MLJOptionPane.showMessageDialog(this.mainPanel, "notValidForConsolidateTitle", "titleNoSelection", JOptionPane.WARNING_MESSAGE);
			}
		}
		else if (command == "CHANGESCHNUPPERLEHRBERICHTPDFINFO") {
			final SchnupperlehrberichtPDFInfoChangePanel panel;
			
			// Es wird ein neues Panel mit allen SchnupperlehrberichtPDFInfos angezeigt
			panel = new SchnupperlehrberichtPDFInfoChangePanel(this.mainPanel);
			// The Escape/F1 handling is attached before the panel loads its data and is shown.
			new EscapeAndF1Event(this.mainPanel, panel);
			panel.load();
			this.mainPanel.getTabManagerPane().addTab("changePDFInfo", panel);
			
			// Die Panes werden alle deaktiviert bis auf das eben erstellte Panel
			this.mainPanel.enableTabs(false);
			// The new panel was appended last, so selecting the last index shows it.
			this.mainPanel.getTabManagerPane().setSelectedIndex(this.mainPanel.getTabManagerPane().getTabCount() - 1);
		}
	}
}
