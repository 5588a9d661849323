package ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied.CreateGruppenmitgliedActionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied.DeleteGruppenmitgliedActionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied.UpdateGruppenmitgliedActionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.model.GruppenmitgliedTableModel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;

import info.clearthought.layout.TableLayout;

import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JSplitPane;

/**
 * <p>
 * This panel can manage {@link Gruppenmitglied}'s.
 * <p>
 * For this purpose, this panel contains the following panels:
 * {@link GruppenmitgliedTablePanel} displays all
 * {@link Gruppenmitglied}'s. {@link GruppenmitgliedNewPanel} and
 * {@link GruppenmitgliedEditPanel} allow creating and editing
 * {@link Gruppenmitglied}'s.
 * 
 * <p>
 * If the logged in user is not admin for the enclosing
 * {@link GruppeMainPanel} then the buttons inside this panel for
 * adding/deleting/editing {@link Gruppenmitglied}'s are removed and the
 * edit components are disabled.
 * 
 */
public class GruppenmitgliedPanel extends DaldaDexPanel {

	/**
	 * The {@link GruppenmitgliedTablePanel} that displays all
	 * {@link Gruppenmitglied}'s
	 */
	private GruppenmitgliedTablePanel mitgliedTablePanel;

	/**
	 * The {@link AddChangeDeleteCloseButtonsPanel} to create/delete/modify
	 * {@link Gruppenmitglied}'s
	 */
	private AddChangeDeleteCloseButtonsPanel buttonPanel;

	/**
	 * The {@link GruppenmitgliedNewPanel} that allows to create new
	 * {@link Gruppenmitglied}'s
	 */
	private GruppenmitgliedNewPanel mitgliedNewPanel;

	/**
	 * The {@link GruppenmitgliedEditPanel} that allows to edit a selected
	 * {@link Gruppenmitglied}.
	 */
	private GruppenmitgliedEditPanel mitgliedEditPanel;

	/**
	 * The enclosing {@link GruppeMainPanel}
	 */
	private GruppeMainPanel gruppeMainPanel;
	
	/**
	 * The layout that separates the {@link GruppenmitgliedTablePanel} and
	 * the {@link GruppenmitgliedNewPanel}/{@link GruppenmitgliedEditPanel}
	 */
	private JSplitPane splitLayout;
	
	/**
	 * Flag that indicates that this panel has already been painted once.
	 */
	private boolean isPanelAlreadyPainted;
	
	/**
	 * The last known height of this panel: only if the actual height
	 * differs from the last known one, the splitLayout divider is moved.
	 * See {@link #paint(Graphics)}
	 */
	private int lastPanelHeight;

	/**
	 * Creates a new {@link GruppenmitgliedPanel}, which can create/edit/delete
	 * {@link Gruppenmitglied}'s once it is {@link #load() loaded}.
	 * 
	 * @param gruppeMainPanel
	 *            - the gruppe-main-panel which encloses this panel
	 */
	public GruppenmitgliedPanel(GruppeMainPanel gruppeMainPanel) {
		// gruppeMainPanel must not be null: it is dereferenced here, before the field is set.
		super(gruppeMainPanel.getMainFrame());
		
		this.gruppeMainPanel = gruppeMainPanel;
		// initPanel reads the gruppeMainPanel field, so the field has to be assigned first.
		initPanel();
	}

	/**
	 * Inits the visual components of this panel.
	 */
	private void initPanel() {
		// Three columns: 4 px margins around a filling centre. Two rows: the split pane fills the
		// upper row and the buttons get a fixed 46 px row.
		double[][] size = {
		// Spalten
		{ 4, TableLayout.FILL, 4 },
		// Reihen
		{ TableLayout.FILL, 46 } };
		setLayout(new TableLayout(size));
		
		// The table panel is built first because the create, update and delete listeners below are
		// all handed it.
		mitgliedTablePanel = new GruppenmitgliedTablePanel(gruppeMainPanel, this);
		splitLayout = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitLayout.setTopComponent(mitgliedTablePanel);
		mitgliedNewPanel = new GruppenmitgliedNewPanel(gruppeMainPanel);
		// The new panel is the initial bottom half. The edit panel is only swapped in while a
		// member is selected.
		splitLayout.setBottomComponent(mitgliedNewPanel);
		splitLayout.setDividerSize(10);
		splitLayout.setBorder(null);
		// Spans columns 0 to 2 of row 0, so the split pane also covers the 4 px margins.
		add(splitLayout, "0, 0, 2, 0");
		mitgliedEditPanel = new GruppenmitgliedEditPanel(gruppeMainPanel);
		buttonPanel = new AddChangeDeleteCloseButtonsPanel(
				new CreateGruppenmitgliedActionListener(gruppeMainPanel,
						mitgliedNewPanel,
						mitgliedTablePanel),
				new UpdateGruppenmitgliedActionListener(gruppeMainPanel,
						mitgliedEditPanel,
						mitgliedTablePanel),
				new DeleteGruppenmitgliedActionListener(gruppeMainPanel,
						mitgliedTablePanel),
				null);
		// Start state with no selection: only "add" is enabled. This runs before the admin check,
		// so the getters still reach all buttons.
		disableEditAndDeleteButtons();
		if (!super.getMainFrame().getConnection().isAdminFor(gruppeMainPanel.getID())) {
			// non-admins can only view: remove the delete key listener,
			// disable the edit components and remove the add/change/delete buttons
			mitgliedTablePanel.getGruppenmitgliedTable().removeKeyListener(
					mitgliedTablePanel.getGruppenmitgliedTable().getKeyListeners()[1]);
			mitgliedEditPanel.getRolleTextField().setEnabled(false);
			
			for (int i = 0; i<2; i++) {
				mitgliedEditPanel.getRoleRadioButtons()[i]
				                                        .setEnabled(false);
			}
			// Each removal shifts the remaining children down, so removing index 0 three times
			// drops the first three buttons and keeps the rest.
			for (int i = 0; i < 3; i++)
				buttonPanel.remove(buttonPanel.getComponent(0));
		}
		// Added only after the button panel may have been reduced for non-admins.
		add(buttonPanel, "1, 1");
	}

	@Override
	public void paint(Graphics g) {
		// The panel is painted first, so the divider is set only once it has a real size.
		super.paint(g);
		
		int actualPanelHeight = getHeight();
		// The divider returns to the middle on the first paint and on every height change. A
		// divider the user dragged is reset when the panel is resized vertically, but not by other
		// repaints.
		if (!isPanelAlreadyPainted
				|| actualPanelHeight != lastPanelHeight) {
			lastPanelHeight = actualPanelHeight;
			isPanelAlreadyPainted = true;
			
			// Proportional value: with a height of about 400 px the divider lands at about 200 px.
			// A split pane not yet on screen ignores it, which is why this is done in paint.
			splitLayout.setDividerLocation(0.5);
		}
	}
	
	/**
	 * Sets the splitPane divider again to its current location.
	 */
	private void setSplitPaneDividerToLastLocation() {
		// Called after loading and after exchanging the bottom component, so the divider keeps its
		// position across the swap.
		splitLayout.setDividerLocation(splitLayout.getDividerLocation());
	}
	
	/**
	 * Loads the {@link GruppenmitgliedTablePanel} and the combo boxes of
	 * {@link #mitgliedNewPanel}, and displays {@link #mitgliedNewPanel}.
	 * 
	 */
	public void load() {
		// The member list is requested first. Its rows arrive through the table panel's update, so
		// the combo boxes load meanwhile.
		setSplitPaneDividerToLastLocation();
		mitgliedTablePanel.loadGruppenmitgliederFromServer();
		
		mitgliedNewPanel.loadGruppeComboBox();
		mitgliedNewPanel.loadPersonComboBox();
		
		// Ends with the new panel shown and only "add" enabled, whatever was open before.
		displayNewMitgliedPanel();
	}
	
	/**
	 * Displays the selected {@link Gruppenmitglied} inside
	 * {@link #mitgliedEditPanel} in the bottom of the split panel.
	 * 
	 * <p>
	 * If no {@link Gruppenmitglied} is selected, {@link #mitgliedNewPanel}
	 * is displayed instead.
	 * 
	 */
	public void openSelectedMitgliedToEdit() {
		Gruppenmitglied selectedMitglied = mitgliedTablePanel.getSelectedGruppenmitglied();
		// Null when no row is selected or the row cannot be resolved. The bottom half then falls
		// back to the new panel.
		if (selectedMitglied != null) {
			mitgliedEditPanel.setGruppenmitgliedToEdit(selectedMitglied);
			splitLayout.setBottomComponent(mitgliedEditPanel);
			enableEditAndDeleteButtons();
		}
		else
			displayNewMitgliedPanel();
		// Runs for both branches, after the bottom component has been set.
		setSplitPaneDividerToLastLocation();
	}

	/**
	 * The selected {@link Gruppe} inside the combo box of
	 * {@link GruppenmitgliedTablePanel} or null if there is no selection.
	 * 
	 * @return the selected {@link Gruppe} or null
	 */
	public Gruppe getSelectedGruppe() {
		return mitgliedTablePanel.getSelectedGruppe();
	}
	
	/**
	 * 
	 * @return all {@link Gruppenmitglied}'s displayed inside
	 * this panel's {@link GruppenmitgliedTableModel}
	 */
	public Vector<Gruppenmitglied> getTableDisplayedMitglieder() {
		Vector<Gruppenmitglied> displayedMitglieder = new Vector<Gruppenmitglied>();
		
		// The cast relies on the model created in
		// GruppenmitgliedTablePanel.createGruppenmitgliedTable.
		GruppenmitgliedTableModel mitgliedTableModel = (GruppenmitgliedTableModel)
			mitgliedTablePanel.getGruppenmitgliedTable().getModel();
		for (int i = 0; i < mitgliedTableModel.getRowCount(); i++) {
			// Index i is a view row mapped to its model row, so the vector follows the displayed
			// order. For example, if model row 2 is shown first, element 0 is the member of model
			// row 2.
			int displayedRow = mitgliedTablePanel.getGruppenmitgliedTable()
					.convertRowIndexToModel(i);
			// Column 0 holds the Gruppenmitglied object itself.
			displayedMitglieder.add((Gruppenmitglied)
					mitgliedTableModel.getValueAt(displayedRow, 0));
		}
		return displayedMitglieder;
	}

	/**
	 * Displays the {@link #mitgliedNewPanel} inside the bottom
	 * data-split panel and decide the button's state with {@link #disableEditAndDeleteButtons()}
	 * 
	 */
	private void displayNewMitgliedPanel() {
		splitLayout.setBottomComponent(mitgliedNewPanel);
		disableEditAndDeleteButtons();
	}
	
	/**
	 * Enables the {@link #buttonPanel AddChangeDeleteCloseButtonsPanels}
	 * "change" and "delete" buttons and disables the "add" button; this is
	 * used when a {@link Gruppenmitglied} is selected.
	 */
	private void enableEditAndDeleteButtons() {
		buttonPanel.getChangeButton().setEnabled(true);
		buttonPanel.getDeleteButton().setEnabled(true);
		// "add" stays off while an existing member is open for editing.
		buttonPanel.getAddButton().setEnabled(false);
	}
	
	/**
	 * Disables the {@link #buttonPanel AddChangeDeleteCloseButtonsPanels}
	 * "change" and "delete" buttons and enables the "add" button.
	 */
	private void disableEditAndDeleteButtons() {
		buttonPanel.getChangeButton().setEnabled(false);
		buttonPanel.getDeleteButton().setEnabled(false);
		buttonPanel.getAddButton().setEnabled(true);
	}
}
