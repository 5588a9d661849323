/*
 * Shows the module plans in a sortable, single-selection table with add, change, delete and close
 * buttons, loading and deleting them through a ModulplanManager whose server replies come back
 * through the Observer method update. loadModulplaene creates the manager and requests all plans;
 * update fills the table from the reply and selects the plan passed in. Deleting takes three round
 * trips: deleteModulplan asks the user, stores the plan in modulplanToDelete and requests its
 * grade counts; update then checks the counts, may ask again, and requests the delete; the delete
 * reply removes the row. loadModulplaene must have run before deleteModulplan, since only it
 * creates the manager.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.ModulplanManager;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event.ModulplanUebersichtTableEvents;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.exception.ModulplanValidationException;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model.ModulplanUebersichtTableModel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer.ModulplanUebersichtTableRenderer;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.rowSorter.ModulplanuebersichtTableRowSorter;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.validator.ModulplanServerSideValidator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.utils.XSOSUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;

import org.apache.log4j.Priority;

/**
 * A panel placed in the main frame, acting as the observer for every server request it starts.
 */
public class ModulplanuebersichtPanel extends DaldaDexPanel implements
		TableLayoutBorderSize, Observer {
	private static final long serialVersionUID = -5115789595853184818L;

	private AddChangeDeleteCloseButtonsPanel buttonPanel;

	private DefaultJTable tableModulplanuebersicht;

	private ModulplanUebersichtTableModel modulplanUebersichtTableModel;

	private KeyStroke enterKeyStroke;

	private KeyStroke deleteKeyStroke;

	/**
	 * Set by loadModulplaene and read once the table data arrives, to select that plan's row.
	 */
	private Modulplan modulplanToPreselect;
	
	/**
	 * Holds the plan chosen in deleteModulplan until the grade-count reply arrives; update deletes
	 * by this plan's ID, not by the reply's.
	 */
	private Modulplan modulplanToDelete;
	
	/**
	 * Replaced with a new manager on every loadModulplaene call; deleteModulplan and update use
	 * whichever one is current.
	 */
	private ModulplanManager modulplanManager;

	public ModulplanuebersichtPanel(MainFrame mainFrame) {
		super(mainFrame);
		// Das Layout festlegen
		double size[][] = {
				{ 4.0, 100.0, 6.0,
						100.0, TableLayout.FILL, 4.0 },
				{
						22.0, 6.0,
						// Zeile 2 Tabelle
						TableLayout.FILL,
						// Zeile 3 Button
						46.0 } };
		TableLayout layout = new TableLayout(size);
		setLayout(layout);

		// With a null keystroke this instance serves mouse clicks and the add, change and delete
		// buttons; the key bindings below get their own instances carrying their keystroke.
		ModulplanUebersichtTableEvents modulplanUebersichtTableEvents = new ModulplanUebersichtTableEvents(
				this, null);

		buttonPanel = new AddChangeDeleteCloseButtonsPanel(
				modulplanUebersichtTableEvents, modulplanUebersichtTableEvents,
				modulplanUebersichtTableEvents, null);

		modulplanUebersichtTableModel = new ModulplanUebersichtTableModel();
		tableModulplanuebersicht = new DefaultJTable(
				modulplanUebersichtTableModel);
		ModulplanUebersichtTableRenderer modulplanUebersichtTableRenderer = new ModulplanUebersichtTableRenderer();
		tableModulplanuebersicht.setDefaultRenderer(Object.class,
				modulplanUebersichtTableRenderer);
		tableModulplanuebersicht.setRowSelectionAllowed(true);
		tableModulplanuebersicht.getTableHeader().setReorderingAllowed(false);
		// Es kann nur eine Zeile gleichzeitig selektiert werden
		tableModulplanuebersicht
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		tableModulplanuebersicht.addMouseListener(modulplanUebersichtTableEvents);

		// Anpassen der Spaltenbreite
		int motherFrameSize = motherFrame.getWidth();
		// The rest is the frame width less 60 and both 4-pixel borders, e.g. a 1000-pixel frame
		// gives 932, which columns 1 and 2 share at 0.7 and 0.3; column 0 holds the Modulplan
		// object itself.
		int tableSizeRest = motherFrameSize - 60
				- 4 - 4;

		tableModulplanuebersicht.setTableColumnPreferredSize(tableSizeRest, 1,
				0.7f);
		tableModulplanuebersicht.setTableColumnPreferredSize(tableSizeRest, 2,
				0.3f);
        
		ModulplanuebersichtTableRowSorter modulplanuebersichtTableRowSorter = new ModulplanuebersichtTableRowSorter(modulplanUebersichtTableModel);
		tableModulplanuebersicht.setRowSorter(modulplanuebersichtTableRowSorter);

		// Sorts by column 1, with column 2 breaking ties, both ascending.
		List<RowSorter.SortKey> sortKeyList = new ArrayList<RowSorter.SortKey>();
		sortKeyList.add(new RowSorter.SortKey(1, SortOrder.ASCENDING));
		sortKeyList.add(new RowSorter.SortKey(2, SortOrder.ASCENDING));
		modulplanuebersichtTableRowSorter.setSortKeys(sortKeyList);

		modulplanuebersichtTableRowSorter.sort();
		
		deleteKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
		// The keystroke object serves as both the input-map key and the action-map key, and
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Delete fire while focus is inside the table.
		tableModulplanuebersicht.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(deleteKeyStroke, deleteKeyStroke);
		tableModulplanuebersicht.getActionMap().put(deleteKeyStroke,
				new ModulplanUebersichtTableEvents(this, deleteKeyStroke));

		enterKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		tableModulplanuebersicht.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(enterKeyStroke, enterKeyStroke);
		tableModulplanuebersicht.getActionMap().put(enterKeyStroke,
				new ModulplanUebersichtTableEvents(this, enterKeyStroke));

		// ScrollPane für die Tabelle festlegen
		JScrollPane scrollPane = new JScrollPane(tableModulplanuebersicht);
		scrollPane.getViewport().setBackground(PANEL_BACKGROUND);

		// Button "Ändern" und "Löschen" satndardmäßig so setzen, dass sie nicht
		// klickabr sind
		buttonPanel.getChangeButton().setEnabled(false);
		buttonPanel.getDeleteButton().setEnabled(false);

		// Zum ganzen Panel hinzufügen
		add(scrollPane, "1, 2, 4, 2");

		add(buttonPanel, "1, 3, 4, 3");
	}

	public void deleteModulplan(Modulplan modulplan) {
		// First confirmation, with the first option preselected; OK_OPTION has the same value as
		// YES_OPTION, so Yes continues.
		int answer = MLJOptionPane.showOptionDialog(this,
				"messageDelete", "titleDelete",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				null, MLJOptionPane.YES_NO, MLJOptionPane.YES_NO[0]);
		
		if (answer == JOptionPane.OK_OPTION) {
			// Stored before the request because the reply only comes back asynchronously in
			// update.
			modulplanToDelete = modulplan;
			try {
				// Modulplan darf nur gelöscht werden, wenn auf diesen keine
				// Zeugnis- und Prüfungsnoten vorhanden sind
				modulplanManager.loadNumberOfPruefungAndZeugnisnoten(modulplan.getID(), this);
			} catch (Exception e) {
				// Es ist ein Fehler beim laden beim Server aufgetreten
				DaldaDexLogger.getInstance().log(
						Priority.ERROR,
						getClass(),
						"Beim Ermitteln der Anzahl Zeugnis- und Prüfungsnoten des zu löschenden Modulplans beim Server ist ein Fehler aufgetreten.",
						e);

				MLJOptionPane.showMessageDialog(this,
						"unableToLoadZeugnisPruefungByModulplan",
						"errorCantLoadData", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Setzt alle aktuell vorhandenen Modulpläne in die Tabelle
	 * 
	 * @param allModulplans
	 *            Die Modulplans
	 */
	private void setTableValues(Vector<Modulplan> allModulplans) {
		// Cleared first so that a reload replaces the rows rather than adding to them.
		modulplanUebersichtTableModel.clear();

		modulplanUebersichtTableModel.addData(allModulplans);

		if (modulplanToPreselect != null) {
			// getRowFromXSOS returns a model index, negative when the plan is absent; it must be
			// converted because the sorter reorders the view.
			int rowOfPreselectedModulplan = modulplanUebersichtTableModel
					.getRowFromXSOS(modulplanToPreselect);

			if (rowOfPreselectedModulplan >= 0) {
				int selectedRowIndex = tableModulplanuebersicht
						.convertRowIndexToView(rowOfPreselectedModulplan);

				tableModulplanuebersicht.setRowSelectionInterval(
						selectedRowIndex, selectedRowIndex);
			}

			buttonPanel.getChangeButton().setEnabled(true);
			buttonPanel.getDeleteButton().setEnabled(true);
		}
	}

	/**
	 * Liefert alle aktuell vorhanden Modulpläne in einem Vector zurück
	 * 
	 * @return Vector mit allen Modulpläne
	 */
	public Vector<Modulplan> getAllModulplaene() {
		// Walks view rows 0 to n-1 and maps each to its model row, so the vector comes out in
		// displayed sorted order; the variable displayedRow holds the model index.
		Vector<Modulplan> allModulplaene = new Vector<Modulplan>();

		ModulplanUebersichtTableModel model = modulplanUebersichtTableModel;

		for (int i = 0; i < model.getRowCount(); i++) {
			int displayedRow = tableModulplanuebersicht
					.convertRowIndexToModel(i);

			allModulplaene.add((Modulplan) model.getValueAt(displayedRow, 0));
		}

		return allModulplaene;
	}
	
	public void loadModulplaene(Modulplan modulplanToPreselect) {
		this.modulplanToPreselect = modulplanToPreselect;
		modulplanManager = new ModulplanManager(motherFrame);
		try {
			// Only sends the request; the rows arrive later in update under GET_ALL_FOR_TABLE.
			modulplanManager.loadModulplansForTable(this);
		} catch (Exception e) {
			// Es ist ein Fehler aufgetreten
			DaldaDexLogger.getInstance()
					.log(
							Priority.ERROR,
							getClass(),
							"Beim Ermitteln der Modulpläne beim Server ist ein Fehler aufgetreten.",
							e);

			MLJOptionPane.showMessageDialog(this, "unableToLoadData",
					"errorCantLoadData", JOptionPane.ERROR_MESSAGE);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		// Modulplan wurde vom Server empfangen
		if (arg instanceof Modulplan) {
			// Each Modulplan reply detaches this observer from the notifying object, so that
			// object does not call back here again.
			o.deleteObserver(this);

			Modulplan modulplanFromServer = (Modulplan) arg;

			int flag = modulplanFromServer.getFlag();
			int subflag = modulplanFromServer.getPreparedStatementSubFlag();
			
			// Antwort auf die Abfrage der Prüfungs- und Zeugnisnoten
			if(flag == Modulplan.GET_NUMBER_OF_PRUEFUNG_ZEUGNISNOTEN_GMITGLIED_BY_ID) {
				ModulplanServerSideValidator serverSideValidator = new ModulplanServerSideValidator();
				// A non-null exception means grades exist; only the first message of the first
				// invalid field is shown.
				ModulplanValidationException validationException = serverSideValidator.checkPruefungZeugnisnoteExist(modulplanFromServer);
				
				// Es sind Prüfungs- oder Zeugnisnoten vorhanden
				if(validationException != null) {
					String errorMessage = validationException.getInvalidFields().get(0).getErrorMessages().get(0);
					
					// Diesen Fehler anzeigen
					JOptionPane.showMessageDialog(this,
							errorMessage,
							LangLoader
									.getTranslation("titleDataNotDeleted"),
									JOptionPane.ERROR_MESSAGE);
				}
				else {
					// Prüfen ob bereits Gruppenmitglieder vorhanden sind
					try {
						int numberOfGruppenmitglieder = modulplanFromServer.getNumberOfGruppenmitglieder();
						
						// Es sind bereits Gruppenmitglieder vorhanden
						if(numberOfGruppenmitglieder > 0) {
							// Löschen zur Sicherheit noch einmal abfragen
							int answer = MLJOptionPane.showOptionDialog(this,
									"moduleplanAlreadyGruppenmitglieder",
									"titleDelete",
									JOptionPane.YES_NO_OPTION,
									JOptionPane.QUESTION_MESSAGE,
									null,
									MLJOptionPane.YES_NO,
									MLJOptionPane.YES_NO[1]);
							// Modulplan soll wirklich gelöscht werden
							if(answer == JOptionPane.OK_OPTION) {
								// Deletes by the stored plan's ID; the reply object only carried
								// the counts.
								modulplanManager.deleteModulplan(modulplanToDelete.getID(), this);
							}
						}
						else {
							modulplanManager.deleteModulplan(modulplanToDelete.getID(), this);
						}
					}
					catch(Exception e) {
						// A failure here is logged as a warning and reported both on the status
						// bar and in a dialog.
						DaldaDexLogger.getInstance().log(
								Priority.WARN,
								getClass(),
								"Der Modulplan konnte nicht gelöscht werden",
								e);

						motherFrame.getStatusPanel().setMessage(
								"dataNotDelete");
						MLJOptionPane.showMessageDialog(this,
								"dataNotDelete",
								"titleDataNotDeleted",
								JOptionPane.ERROR_MESSAGE);
					}
				}
			}
			// Alle Modulpläne wurden geladen
			else if (flag == Modulplan.GET_ALL_FOR_TABLE) {
				// The reply carries every plan in one object; XSOSUtils unpacks them into a
				// vector.
				Vector<Modulplan> allModulplans = XSOSUtils
						.createVectorFromXSOSData(modulplanFromServer);

				setTableValues(allModulplans);
			}
			// Modulplan wurde gelöscht
			else if (flag == XSOS.PREPARE_UPDATE_FLAG
					&& subflag == Modulplan.DELETE_SUBFLAG) {
				removeModulplanFromTable(modulplanFromServer);

				motherFrame.getStatusPanel().setMessage(
						"moduleplanDeletedSuccessfully");
			}
		}
	}

	/**
	 * Löscht den übergebenen Modulplan ans der Tabelle und wechselt die
	 * Selektion auf einen übrigen Modulplan.
	 * 
	 * @param modulplanToRemove
	 *            Der Modulplan, welcher aus der Tabelle gelöscht werden soll
	 */
	private void removeModulplanFromTable(final Modulplan modulplanToRemove) {
		// The view position is worked out while the row still exists, so the neighbouring row can
		// be selected after removal.
		final int rowOfDeletedModulplan = modulplanUebersichtTableModel
				.getRowFromXSOS(modulplanToRemove);

		int selectedRowIndex = tableModulplanuebersicht
				.convertRowIndexToView(rowOfDeletedModulplan);

		int lastRowIndex = modulplanUebersichtTableModel.getRowCount() - 1;

		// Es ist die letzte Zeile
		if (selectedRowIndex == lastRowIndex) {
			selectedRowIndex--;
		}

		final int finalSelectedRowIndex = selectedRowIndex;

		// Entfernen und neu Selektieren später im Event-Dispatch-Thread
		// ausführen
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				modulplanUebersichtTableModel
						.removeObject(modulplanToRemove);

				// Selektiert die Zeile an der Position des gelöschten
				// Modulplans
				if (finalSelectedRowIndex >= 0) {
					tableModulplanuebersicht.setRowSelectionInterval(
							finalSelectedRowIndex, finalSelectedRowIndex);
				}
			}
		});
	}

	/**
	 * The same object is both the input-map and action-map key of the Enter binding.
	 */
	public KeyStroke getEnterKeyStroke() {
		return enterKeyStroke;
	}

	/**
	 * The same object is both the input-map and action-map key of the Delete binding.
	 */
	public KeyStroke getDeleteKeyStroke() {
		return deleteKeyStroke;
	}

	public JTable getTableModulplanuebersicht() {
		return tableModulplanuebersicht;
	}

	public AddChangeDeleteCloseButtonsPanel getButtonPanel() {
		return buttonPanel;
	}
}
