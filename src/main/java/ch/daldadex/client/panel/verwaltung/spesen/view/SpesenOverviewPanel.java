/*
 * Shows one employee's expense positions filtered by a status radio group and swaps the bottom
 * button bar to match. loadSpesenFromSelectedPerson asks SpesenManager for all positions and
 * PersonManager for the person, with this panel as observer. update stores each result and
 * detaches from its sender; the position list then triggers a deferred updateButtonAndTablePanel.
 * That method filters the stored list by the selected radio, passes the rows to SpesenTablePanel
 * and places the edit, admin or close bar in the last layout row. Admin rights for the main
 * panel's module ID decide whether the person combo is enabled and whether submitted positions get
 * the approve/reject bar.
 */
package ch.daldadex.client.panel.verwaltung.spesen.view;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.personComboBox.AngestellteSearchComboBox;
import ch.daldadex.client.panel.verwaltung.spesen.PersonManager;
import ch.daldadex.client.panel.verwaltung.spesen.SpesenManager;
import ch.daldadex.client.panel.verwaltung.spesen.event.AngestellteComboBoxActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.BewilligenSpesenActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.DeleteSpesenActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.EinreichenSpesenActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.OpenAblehnenSpesenFormActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.OpenAddSpesenFormActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.OpenChangeSpesenFormActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.StatusRadioButtonActionListener;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.interfaces.CodeTable;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;

import java.awt.event.KeyEvent;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Priority;

/**
 * Spesenpositionen eines Angestellten
 */
public class SpesenOverviewPanel extends DaldaDexPanel implements Observer {
	
	//Labels
	private static final String ML_LABEL_PERSON                          = "spesenPerson";
	private static final String ML_LABEL_SPESEN_STATUS                   = "spesenStatus";

	//Buttons
	public static final String ML_RADIOBUTTON_BEARBEITUNG_ABGELEHNT      = "spesenRadioBearbeitungAbgelehnt";
	public static final String ML_RADIOBUTTON_EINGEREICHT                = "spesenRadioEingereicht";
	public static final String ML_RADIOBUTTON_BEWILLIGT_ABGELEHNT        = "spesenRadioBewilligtAbgerechnet";
	public static final String ML_BUTTON_EINREICHEN                      = "spesenEinreichen";
	public static final String ML_BUTTON_ABLEHNEN                        = "spesenAblehnen";
	public static final String ML_BUTTON_BEWILLIGEN                      = "spesenBewilligen";

	/**
	 * Owning main panel; its getID is the module ID passed to isAdminFor.
	 */
	private SpesenMainPanel mainPanel;
	/**
	 * Unfiltered list from the last SpesenManager result; it is null until the first result
	 * arrives, and updateButtonAndTablePanel needs it set.
	 */
	private Vector<Spesen> spesenpositionen;
	/**
	 * Selected by the table after every refresh; set only by the one-argument
	 * loadSpesenFromSelectedPerson and never reset in this class.
	 */
	private Spesen spesenpositionToPreselect;
	/**
	 * Set from the PersonManager result rather than from the combo, so it can differ from the
	 * combo's item until that result arrives.
	 */
	private Person selectedPerson;
	private JPanel filterPanel;
	private SpesenTablePanel spesenTablePanel;
	/**
	 * Only one of the three bars is in cell 1,6 at a time; updateButtonAndTablePanel swaps them.
	 */
	private JPanel editButtonPanel;
	private JPanel adminButtonPanel;
	private JPanel closeButtonPanel;
	private AngestellteSearchComboBox angestellteComboBox;
	private MLJRadioButton bearbeitungAbgelehntRadioButton;
	private MLJRadioButton eingereichtRadioButton;
	private MLJRadioButton bewilligtAbgerechnetRadioButton;
	
	/**
	 * Created in initEditButtonPanel and shared with SpesenTablePanel, so both must exist before
	 * the table panel is built.
	 */
	private OpenChangeSpesenFormActionListener openChangeSpesenFormActionListener = null;
	private DeleteSpesenActionListener deleteSpesenActionListener = null;


	public SpesenOverviewPanel(SpesenMainPanel spesenMainPanel) {
		super(spesenMainPanel.getMainFrame());

		this.mainPanel = spesenMainPanel;
		
		initPanel();
	}

	/**
	 * Rows: a 4 px margin, 22 + 6 + 22 for the filter panel, a 6 px gap, FILL for the table and 46
	 * for a button bar (12 + 22 + 12).
	 */
	private void initPanel() {
		double size[][] =
		{
		{	4.0,
			TableLayoutConstants.FILL,
			4.0,
			},
		{	4.0,
			22.0,
			6.0,
			22.0,
			6.0,
			TableLayoutConstants.FILL,
			46.0,
		}};

		this.setLayout(new TableLayout(size));
		
		// Order matters: the filter panel creates angestellteComboBox, which is used below, and
		// the edit panel creates the two listeners the table panel receives. If the table panel
		// were built first, both listeners would be passed as null.
		this.initFilterPanel();
		this.initEditButtonPanel();
		this.initAdminButtonPanel();
		this.initCloseButtonPanel();

		spesenTablePanel = new SpesenTablePanel(this, openChangeSpesenFormActionListener, deleteSpesenActionListener);

		this.add(this.filterPanel, "1, 1, 1, 3");
		this.add(spesenTablePanel, "1, 5, 1, 5");
		// The edit bar matches the Bearbeitung/Abgelehnt filter that initFilterPanel selects by
		// default.
		this.add(this.editButtonPanel, "1, 6");
		
		//Nur wenn User Admin ist können die Spesenabrechnungen der anderen Personen gesehen werden
		if(!this.getMainFrame().getConnection().isAdminFor(this.mainPanel.getID())) {
			this.angestellteComboBox.setEnabled(false);
		} else {
			this.angestellteComboBox.setEnabled(true);
		}
		// Editable for every user, even while the combo is disabled for non-admins.
		this.angestellteComboBox.setEditable(true);
	}
	
	/**
	 * Columns: 100 px for labels, then three 200 px cells with 6 px gaps for the combo and the
	 * three radios. Rows 22, 6 and 22 fill the 50 px span this panel gets in initPanel.
	 */
	private void initFilterPanel() {
		double sizesFilterPanel[][] =
		{
		{	100.0,
			6.0,
			200.0,
			6.0,
			200.0,
			6.0,
			200.0,
			TableLayoutConstants.FILL,
		},
		{	22.0,
			6.0,
			22.0,
		}};
		this.filterPanel = new JPanel(new TableLayout(sizesFilterPanel));
		this.filterPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		
		MLJLabel personLabel = new MLJLabel(ML_LABEL_PERSON);
		MLJLabel spesenStatusLabel = new MLJLabel(ML_LABEL_SPESEN_STATUS);
		
		//AngestellteComboBox
		this.angestellteComboBox = new AngestellteSearchComboBox(this.motherFrame, false);
		this.angestellteComboBox.addItemListener(new AngestellteComboBoxActionListener(this));
		
		//RadioButtons
		this.bearbeitungAbgelehntRadioButton = new MLJRadioButton(ML_RADIOBUTTON_BEARBEITUNG_ABGELEHNT);
		this.eingereichtRadioButton          = new MLJRadioButton(ML_RADIOBUTTON_EINGEREICHT);
		this.bewilligtAbgerechnetRadioButton = new MLJRadioButton(ML_RADIOBUTTON_BEWILLIGT_ABGELEHNT);
		
		// Each button's action command equals its label key, so the one shared listener receives a
		// distinct command per button.
		this.bearbeitungAbgelehntRadioButton.setActionCommand(ML_RADIOBUTTON_BEARBEITUNG_ABGELEHNT);
		this.eingereichtRadioButton.setActionCommand(ML_RADIOBUTTON_EINGEREICHT);
		this.bewilligtAbgerechnetRadioButton.setActionCommand(ML_RADIOBUTTON_BEWILLIGT_ABGELEHNT);
		
		StatusRadioButtonActionListener listener = new StatusRadioButtonActionListener(this);
		this.bearbeitungAbgelehntRadioButton.addActionListener(listener);
		this.eingereichtRadioButton.addActionListener(listener);
		this.bewilligtAbgerechnetRadioButton.addActionListener(listener);
		
		// The group allows at most one selected filter; the first is selected at the end of this
		// method.
		ButtonGroup spesenStatusButtonGroup = new ButtonGroup();
		spesenStatusButtonGroup.add(this.bearbeitungAbgelehntRadioButton);
		spesenStatusButtonGroup.add(this.eingereichtRadioButton);
		spesenStatusButtonGroup.add(this.bewilligtAbgerechnetRadioButton);
		
		this.filterPanel.add(personLabel, "0, 0");
		this.filterPanel.add(this.angestellteComboBox, "2, 0");
		this.filterPanel.add(spesenStatusLabel, "0, 2");
		this.filterPanel.add(this.bearbeitungAbgelehntRadioButton, "2, 2");
		this.filterPanel.add(this.eingereichtRadioButton, "4, 2");
		this.filterPanel.add(this.bewilligtAbgerechnetRadioButton, "6, 2");
		
		this.bearbeitungAbgelehntRadioButton.setSelected(true);
	}
	
	/**
	 * The add/change/delete panel fills the 418 px right column across all three rows; the submit
	 * button sits in the 100 px column to its left, in the middle 22 px row.
	 */
	private void initEditButtonPanel() {
		double sizesButtonPanel[][] =
		{   
		{   TableLayoutConstants.FILL,
			100.0,
			6.0,
			418.0,
		},
		{   12.0,
			22.0,
			12.0,
		}};
		this.editButtonPanel = new JPanel(new TableLayout(sizesButtonPanel));
		this.editButtonPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		this.openChangeSpesenFormActionListener = new OpenChangeSpesenFormActionListener(this.mainPanel, this);
		this.deleteSpesenActionListener = new DeleteSpesenActionListener(this.mainPanel, this);
		AddChangeDeleteCloseButtonsPanel addChangeDeleteCloseButtonsPanel = new AddChangeDeleteCloseButtonsPanel(
			new OpenAddSpesenFormActionListener(this.mainPanel),
			this.openChangeSpesenFormActionListener,
			this.deleteSpesenActionListener,
			null
		);
		
		MLJButton einreichenButton = new MLJButton(ML_BUTTON_EINREICHEN, KeyEvent.VK_I);
		einreichenButton.addActionListener(new EinreichenSpesenActionListener(this.mainPanel, this));
		
		this.editButtonPanel.add(addChangeDeleteCloseButtonsPanel, "3, 0, 3, 2");
		this.editButtonPanel.add(einreichenButton, "1, 1");
	}

	/**
	 * Shown only to admins under the Eingereicht filter; the leading FILL column pushes the three
	 * 100 px buttons to the right.
	 */
	private void initAdminButtonPanel() {
		double sizesButtonPanel[][] =
		{   
		{   TableLayoutConstants.FILL,
			100.0,
			6.0,
			100.0,
			6.0,
			100.0,
		},
		{   12.0,
			22.0,
			12.0,
		}};
		this.adminButtonPanel = new JPanel(new TableLayout(sizesButtonPanel));
		this.adminButtonPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		
		MLJButton bewilligenButton = new MLJButton(ML_BUTTON_BEWILLIGEN, KeyEvent.VK_W);
		bewilligenButton.enableShortcut();

		MLJButton ablehnenButton = new MLJButton(ML_BUTTON_ABLEHNEN, KeyEvent.VK_B);
		ablehnenButton.enableShortcut();
		
		// This bar and the close-only bar each need their own CloseButton, because a Swing
		// component can have only one parent container.
		CloseButton closeButton = new CloseButton();
		closeButton.enableShortcut();
		
		bewilligenButton.addActionListener(new BewilligenSpesenActionListener(this.mainPanel, this));
		ablehnenButton.addActionListener(new OpenAblehnenSpesenFormActionListener(this.mainPanel, this));
		
		this.adminButtonPanel.add(bewilligenButton, "1, 1");
		this.adminButtonPanel.add(ablehnenButton, "3, 1");
		this.adminButtonPanel.add(closeButton, "5, 1");
	}
	
	private void initCloseButtonPanel() {
		double sizesButtonPanel[][] =
		{   
		{   TableLayoutConstants.FILL,
			100.0,
		},
		{   12.0,
			22.0,
			12.0,
		}};
		this.closeButtonPanel = new JPanel(new TableLayout(sizesButtonPanel));
		this.closeButtonPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		
		CloseButton closeButton = new CloseButton();
		closeButton.enableShortcut();
		
		this.closeButtonPanel.add(closeButton, "1, 1");
	}
	
	/**
	 * Zeigt je nach gewähltem Status-Filter die passenden Spesenpositionen und Buttons an.
	 */
	public void updateButtonAndTablePanel() {
		// Filtering into a fresh vector keeps spesenpositionen complete for later filter changes.
		Vector<Spesen> spesenpositionenToDisplay = new Vector<Spesen>();
		
		// Removing all three bars works whichever one is shown, since removing a non-child does
		// nothing; exactly one bar is added back below.
		this.remove(this.editButtonPanel);
		this.remove(this.adminButtonPanel);
		this.remove(this.closeButtonPanel);

		// Example: positions with statuses BEARBEITUNG, EINGEREICHT and ABGELEHNT give two rows
		// here, one under Eingereicht and none under Bewilligt/Abgerechnet.
		if(bearbeitungAbgelehntRadioButton.isSelected()) {
			//in Bearbeitung (6301) oder abgelehnt (6304)
			for(Spesen spesenposition : spesenpositionen) {
				if(spesenposition.getStatusct() == CodeTable.SPESENSTATUS_BEARBEITUNG
				|| spesenposition.getStatusct() == CodeTable.SPESENSTATUS_ABGELEHNT) {
					spesenpositionenToDisplay.add(spesenposition);
				}
			}

			spesenTablePanel.setTableData(spesenpositionenToDisplay);
			
			this.add(this.editButtonPanel, "1, 6");
		} else if(eingereichtRadioButton.isSelected()) {
			//eingereicht (6302)
			for(Spesen spesenposition : spesenpositionen) {
				if(spesenposition.getStatusct() == CodeTable.SPESENSTATUS_EINGEREICHT) {
					spesenpositionenToDisplay.add(spesenposition);
				}
			}

			spesenTablePanel.setTableData(spesenpositionenToDisplay);
			
			// Non-admins see submitted positions but get only the close bar, so they have no
			// approve or reject buttons.
			if(this.getMainFrame().getConnection().isAdminFor(this.mainPanel.getID())) {
				this.add(this.adminButtonPanel, "1, 6");
			} else {
				this.add(this.closeButtonPanel, "1, 6");
			}
		} else if(bewilligtAbgerechnetRadioButton.isSelected()) {
			//bewilligt (6303) oder abgerechnet (6305)
			for(Spesen spesenposition : spesenpositionen) {
				if(spesenposition.getStatusct() == CodeTable.SPESENSTATUS_BEWILLIGT
				|| spesenposition.getStatusct() == CodeTable.SPESENSTATUS_ABGERECHNET) {
					spesenpositionenToDisplay.add(spesenposition);
				}
			}

			spesenTablePanel.setTableData(spesenpositionenToDisplay);
			
			this.add(this.closeButtonPanel, "1, 6");
		} else {
			this.add(this.closeButtonPanel, "1, 6");
		}
		
		// Runs on every refresh, so a preselected position is selected again after any filter
		// change as well.
		spesenTablePanel.setSelectedSpesenposition(this.spesenpositionToPreselect);
		
		// Lays out the bar just added in cell 1,6 and shows it.
		this.revalidate();
		this.repaint();
	}
	
	public AngestellteSearchComboBox getAngestellteComboBox() {
		return this.angestellteComboBox;
	}

	public SpesenTablePanel getSpesenTablePanel() {
		return this.spesenTablePanel;
	}

	/**
	 * The combo must hold a Person whose ID parses as an int, because the cast and parseInt run
	 * outside the try. Both requests pass this panel, and their results arrive through update.
	 */
	public void loadSpesenFromSelectedPerson() {
		SpesenManager spesenManager = new SpesenManager(this.motherFrame);
		PersonManager personManager = new PersonManager(this.motherFrame);
		
		Person selectedPerson = (Person) this.angestellteComboBox.getSelectedItem();
		int personID = Integer.parseInt(selectedPerson.getID());
		
		try {
			spesenManager.getAllSpesenByPersonID(personID, this);
			personManager.getPersonByID(personID, this);
		} catch (Exception exception) {
			// Failures are only logged as warnings, so the table keeps its previous data.
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), exception.getMessage(), exception);
		}
		
		// For another person's positions, the draft/rejected filter is disabled and Eingereicht is
		// selected. For the own account, that filter is enabled and selected.
		if(personID != this.motherFrame.getConnection().getAccount().getIdperson()) {
			bearbeitungAbgelehntRadioButton.setEnabled(false);
			eingereichtRadioButton.setSelected(true);
		} else {
			bearbeitungAbgelehntRadioButton.setEnabled(true);
			bearbeitungAbgelehntRadioButton.setSelected(true);
		}
	}
	
	/**
	 * Merkt sich die vorzuselektierende Spesenposition und lädt die Spesen der gewählten Person neu.
	 */
	public void loadSpesenFromSelectedPerson(Spesen spesenpositionToPreselect) {
		// Kept in the field so that later refreshes keep preselecting this position.
		this.spesenpositionToPreselect = spesenpositionToPreselect;
		// For a position flagged for deletion, its current row index is stored in the table panel
		// before the reload.
		if(spesenpositionToPreselect.getFlag() == XSOS.DELETE_FLAG) {
			spesenTablePanel.selectedRowIndex = spesenTablePanel.getSelectedSpesenpositionRowIndex(spesenpositionToPreselect);
		}
		
		this.loadSpesenFromSelectedPerson();
	}

	@SuppressWarnings("unchecked")
	public void update(Observable o, Object objFromServer) {
		// Only a Vector sent by a SpesenManager is taken as the position list.
		if(objFromServer instanceof Vector && o instanceof SpesenManager) {
			Vector<Spesen> spesenpositionenFromServer = (Vector<Spesen>) objFromServer;

			this.spesenpositionen = spesenpositionenFromServer;

			// Built on the event thread, so after loadSpesenFromSelectedPerson has switched the filter.
			SwingUtilities.invokeLater(this::updateButtonAndTablePanel);

			// After this, that manager no longer notifies this panel.
			o.deleteObserver(this);
			
			repaint();
		}
		// The stored person is what the main panel's print path reads for the IBAN.
		if(objFromServer instanceof Person && o instanceof PersonManager) {
			this.selectedPerson = (Person) objFromServer;
			
			o.deleteObserver(this);
		}
	}
	
	public Person getSelectedPerson() {
		return this.selectedPerson;
	}

	/**
	 * The main panel's print path refuses to build a PDF unless this filter is selected.
	 */
	public boolean isBewilligtAbgerechnetFilterSet() {
		return this.bewilligtAbgerechnetRadioButton.isSelected();
	}
	
	public MLJRadioButton getBewilligtAbgerechnetRadioButton() {
		return bewilligtAbgerechnetRadioButton;
	}
	/**
	 * Only the field changes; the new button is not placed in the filter panel or the button
	 * group.
	 */
	public void setBewilligtAbgerechnetRadioButton(
			MLJRadioButton bewilligtAbgerechnetRadioButton) {
		this.bewilligtAbgerechnetRadioButton = bewilligtAbgerechnetRadioButton;
	}
	public Vector<Spesen> getSpesenpositionen() {
		return spesenpositionen;
	}
	/**
	 * Does not refresh the table; updateButtonAndTablePanel has to run for that.
	 */
	public void setSpesenpositionen(Vector<Spesen> spesenpositionen) {
		this.spesenpositionen = spesenpositionen;
	}
}
