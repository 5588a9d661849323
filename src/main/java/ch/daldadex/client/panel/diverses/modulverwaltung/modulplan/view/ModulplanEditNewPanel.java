package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.ModulplanManager;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event.ModulplanSaveListener;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.exception.ModulplanValidationException;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.validator.ModulplanServerSideValidator;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.validator.ModulplanValidator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.utils.XSOSUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplanfachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplanlehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulzuteilung;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * This class represents the dialog to create or edit a Modulplan.
 */
public class ModulplanEditNewPanel extends MLJDialog implements DaldaDexDefaults, TableLayoutBorderSize, Observer {
	
	private ModulplanTopPanel topPanel;
	private ModulplanAssignmentPanel assignmentPanel;
	private MainFrame mainFrame;
	private SaveButton saveButton;
	private ModulplanuebersichtPanel modulplanuebersicht;
	private Modulplan modulplan;
	private ModulplanManager modulplanManager;
	
	/**
	 * Constructor.
	 * Prepare the panel and load details for edit if a Modulplan is passed as parameter.
	 * 
	 * @param mainFrame
	 * @param modulplanuebersicht
	 * @param modulplan if modulplan is null, this panel will be in "capture" mode; if not, in "edit" mode
	 */
	public ModulplanEditNewPanel(MainFrame mainFrame, ModulplanuebersichtPanel modulplanuebersicht, Modulplan modulplan) {
		super(mainFrame,"");
		
		// If either argument is null, the dialog stays empty and every field stays null, so any
		// later call on it fails with a NullPointerException.
		if (mainFrame == null || modulplanuebersicht == null) {
			// do nothing and avoid unexpected behaviour
		} else {
			// A non-null modulplan selects edit mode, which sets the title here and loads the
			// plan's details further down.
			if (modulplan != null) {
				this.setTranslatedText(LangLoader.getTranslation("moduleplanEdit"));
			} else {
				this.setTranslatedText(LangLoader.getTranslation("moduleplanCapture"));
			}
			
			this.mainFrame = mainFrame;
			this.modulplan = modulplan;
			this.modulplanuebersicht = modulplanuebersicht;
			
			this.modulplanManager = new ModulplanManager(mainFrame);
			
			// set the Layout params
			double[][] sizes = { {4, TableLayout.FILL, 6, 100, 6, 100, 4},   // Columns
					             {4, 176, TableLayout.FILL, 6, 22, 8}};  // Rows
			TableLayout layout = new TableLayout(sizes);
			this.setLayout(layout);
	
			// define the panel parameters
			this.setBackground(DaldaDexColor.PANEL_BACKGROUND);
			this.setSize(1500, 928);
			
			// add the top panel (modulplan details and assigned lehrberuffachrichtungen)
			this.topPanel = new ModulplanTopPanel(mainFrame, modulplan, this);
			// "1,1,5,1" spans columns 1 to 5 of row 1, which is the full width between the two
			// 4-pixel borders.
			this.add(this.topPanel, "1,1,5,1");
			this.setVisible(true);
			
			// add the assignment panel (assigned modules and their assigned semesters)
			assignmentPanel = new ModulplanAssignmentPanel(mainFrame);
			this.add(assignmentPanel, "1,2,5,2");
			this.setVisible(true);
			
			assignmentPanel.load();
			
			// add the buttons "save" and "close"
			ModulplanSaveListener saveListener = new ModulplanSaveListener(this);
			this.saveButton = new SaveButton(saveListener);
		    CloseButton closeButton = new CloseButton();
		    
		    saveButton.enableShortcut();
		    closeButton.enableShortcut();
		    
		    this.add(this.saveButton, "3, 4");
		    this.add(closeButton, "5, 4");
		    
		    // set the ESC and F1 events, using a custom build class
			new EscapeAndF1Event(this.modulplanuebersicht, this);
			
			// acquire all data necessary for edit
			if (modulplan != null) {
				// This runs only after both panels exist, because the server answers are written
				// into topPanel and assignmentPanel.
				loadDetailsForEdit();
			}
	
			// position the dialog relative to the overview panel
			this.setLocationRelativeTo(modulplanuebersicht);
		}
	}
	
	/**
	 * Request the details and the assignments to lehrberufe and fachrichtungen of the modulplan to be edited from the server. 
	 */
	private void loadDetailsForEdit() {
		try {
			this.modulplanManager.loadModulplanDetails(this.modulplan.getID(), this);     // the answer arrives in the update() method
			this.modulplanManager.loadModulplanLehrberufe(this.modulplan.getID(), this);  // the answer arrives in the update() method
		} catch (Exception e) {			
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Die Details und die zugeteilten Lehrberufe des zu ändernden Modulplans konnten nicht vom Server geladen werden.", e);
			MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * @return ModulplanData
	 */
	public Modulplan getModulplanData() {
		Modulplan modulplan = this.topPanel.getModulplanFromInputFields();
				
		// In edit mode the ID and idaccount come from the plan being edited, since the input
		// fields do not hold them. In capture mode they stay as getModulplanFromInputFields()
		// returns them.
		if (this.modulplan != null) {
			modulplan.setID(this.modulplan.getID());
			modulplan.setIdaccount(this.modulplan.getIdaccount());
		}
		
		// retrieving and set the assigned modulzuteilungen
		List<Modulzuteilung> modulzuteilungen = this.assignmentPanel.getModulzuteilungenFromGUI();
		// The GUI list is copied into a new Vector, so later changes to that list do not reach the
		// returned plan.
		modulplan.setAssignedModulzuteilungen(new Vector<>(modulzuteilungen));
		
		return modulplan;
	}
	
	/**
	 * Mark all invalid fields in the validation exception.
	 * 
	 * @param ex
	 */
	private void markInvalidFields(ModulplanValidationException ex) {
		// Earlier marks are cleared first, so fields corrected since the last validation no longer
		// show as invalid.
		unmarkAllFields();
		
		List<InvalidField> invalidFields = ex.getInvalidFields();
		
		for (InvalidField invField: invalidFields) {
			String invFieldName = invField.getInvalidField();
			
			if (invFieldName.equals("planname")) {
				this.topPanel.markModulplannameAsInvalid();
			} else if (invFieldName.equals("lehrberufzuweisung")) {
				this.topPanel.markLehrberufeAsInvalid();
			} else if (invFieldName.equals("modulzuweisung")) {
				// The list of semesters is read only for a "modulzuweisung" error.
				List<Integer> semestersWithoutModulzuteilung = ex.getSemestersWithoutModulzuteilung();
				this.assignmentPanel.markSemestersAsInvalid(semestersWithoutModulzuteilung);
			}
		}
	}
	
	/**
	 * Unmark all components which were marked as invalid.
	 */
	private void unmarkAllFields() {
		this.topPanel.unmarkModulplanname();
		this.topPanel.unmarkLehrberufe();
		this.assignmentPanel.unmarkSemesters();
	}
	
	/**
	 * Validate and save a modulplan
	 * 
	 * @param modulplan
	 */
	public void validateAndSaveModulplan(Modulplan modulplan) {
		// client side validation
		try {
			// the validator throws a ModulplanValidationException if the modulplan is invalid
			new ModulplanValidator(modulplan);
						
			// A new manager is created for each save attempt. update() stops observing it once the
			// name check has answered.
			ModulplanManager manager = new ModulplanManager(this.mainFrame);
			// This must be stored before the asynchronous name check, because update() saves
			// this.modulplan when the check passes.
			this.modulplan = modulplan;
				
			// server side validation, first step: go to the update() method
			try {
				// This catch handles only a failed request. Client-side validation errors go to
				// the outer catch.
				manager.checkForUniqueModulplanname(modulplan, this);
			} catch (Exception e) {
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Die Modulpläne mit demselben Modulplanname des hinzuzufügenden/zu ändernden Modulplans konnten nicht vom Server geladen werden.", e);
				MLJOptionPane.showMessageDialog(this, "unableToLoadSameModulplans", "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
			}
		} catch (ModulplanValidationException ex) {
			markInvalidFields(ex);
			ValidationUtils.showValidationErrorDialog(ex, this);
		}
	}
	
	@Override
	public void update(Observable o, Object arg) {
		if (arg instanceof Modulplan) {
			final Modulplan modulplanFromServer = (Modulplan) arg;
			
			// from the ModulplanManager#checkForUniqueModulplanname() method: now, server side validation can be done
			if (modulplanFromServer.getFlag() == Modulplan.GET_SAME_NAME) {
				// After detaching, any further notification from this observable no longer reaches
				// the dialog, so one name check leads to at most one save.
				o.deleteObserver(this);
				
				Vector<Modulplan> modulplansWithSameName = XSOSUtils.createVectorFromXSOSData(modulplanFromServer);
				ModulplanServerSideValidator serverSideValidator = new ModulplanServerSideValidator();
				ModulplanValidationException modulplanValidationException = serverSideValidator.checkModulplannameDuplicate(modulplansWithSameName);
				
				// A null result means no other plan has the same name.
				if (modulplanValidationException != null) {
					markInvalidFields(modulplanValidationException);
					ValidationUtils.showValidationErrorDialog(modulplanValidationException, this);
				} else {		
					// saving the modulplan onto the server
					try {
						// The save goes through this.modulplanManager, which is still observed, so
						// the answer arrives in update() with one of the save flags.
						this.modulplanManager.saveModulplan(this.modulplan, this);     // the answer arrives in the update() method
					} catch (Exception e2) {			
						DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Der Modulplan konnte nicht gespeichert werden", e2);
						this.mainFrame.getStatusPanel().setMessage("dataNotSave");
						MLJOptionPane.showMessageDialog(this, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
					}
				}
			} else if (modulplanFromServer.getFlag() == Modulplan.GET_MODULPLAN_DETAILS) { // from the ModulplanManager#loadModulplanDetails() method
				// inserting all data of the modulplan to be edited in the GUI elements
				
				// because the runnable is executed in another thread, "modulplanFromServer" must be declared as final. 
				javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() {
					// From here on, getModulplanData() takes the ID and idaccount from the plan
					// the server returned.
					ModulplanEditNewPanel.this.modulplan = modulplanFromServer;
					ModulplanEditNewPanel.this.topPanel.setInputFieldsFromModulplan(modulplanFromServer);
				}});
			} else if (modulplanFromServer.getFlag() == XSOS.PREPARE_NEW_FLAG) { // from the ModulplanManager#saveModulplan() method
				// the modulplan is saved onto the server
				
				this.mainFrame.getStatusPanel().setMessage("moduleplanSavedSuccessfully");
				// The dialog is disposed before the overview reloads with the saved plan.
				this.dispose();
				this.modulplanuebersicht.loadModulplaene(modulplanFromServer);
			} else if (modulplanFromServer.getFlag() == XSOS.PREPARE_UPDATE_FLAG) { // from the ModulplanManager#saveModulplan() method
				// the modulplan is changed in the server
				
				this.mainFrame.getStatusPanel().setMessage("moduleplanChangedSuccessfully");
				this.dispose();
				this.modulplanuebersicht.loadModulplaene(modulplanFromServer);
			}
		} else if (arg instanceof Modulplanlehrberuf) { // from the ModulplanManager#loadModulplanLehrberufe() method
			final Modulplanlehrberuf modulplanlehrberufeFromServer = (Modulplanlehrberuf) arg;			
			final Vector<Modulplanlehrberuf> modulplanLehrberufe = XSOSUtils.createVectorFromXSOSData(modulplanlehrberufeFromServer);
			
			// GUI updates are handed to the event dispatch thread.
			javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() {
				ModulplanEditNewPanel.this.topPanel.setSelectedLehrberufe(modulplanLehrberufe);
				// Fachrichtungen and Modulzuteilungen are requested only after the Lehrberufe are
				// selected. Their answers are queued on the same thread after this runnable, so
				// they are applied after the Lehrberufe.
				try {
					// load all fachrichtungen for the selected lehrberuffachrichtungen
					ModulplanEditNewPanel.this.modulplanManager.loadModulplanFachrichtungen(ModulplanEditNewPanel.this.modulplan.getID(), ModulplanEditNewPanel.this);     // the answer arrives in the update() method
					
					// load the modulzuteilungen
					ModulplanEditNewPanel.this.modulplanManager.loadModulplanModulzuteilungen(ModulplanEditNewPanel.this.modulplan.getID(), ModulplanEditNewPanel.this);     // the answer arrives in the update() method
				} catch (Exception e) {			
					DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Die Fachrichtungen und die Modulzuteilungen des zu ändernden Modulplans konnten nicht vom Server geladen werden.", e);
					MLJOptionPane.showMessageDialog(ModulplanEditNewPanel.this, "unableToLoadData", "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
				}
			}});
		} else if (arg instanceof Modulplanfachrichtung) { // from the ModulplanManager#loadModulplanFachrichtungen() method
			final Modulplanfachrichtung modulplanfachrichtungenFromServer = (Modulplanfachrichtung) arg;			
			final Vector<Modulplanfachrichtung> modulplanFachrichtungen = XSOSUtils.createVectorFromXSOSData(modulplanfachrichtungenFromServer);
			
			javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() {
				ModulplanEditNewPanel.this.topPanel.setSelectedFachrichtungen(modulplanFachrichtungen);
			}});
		} else if (arg instanceof Modulzuteilung) { // from the ModulplanManager#loadModulplanModulzuteilungen() method
			final Modulzuteilung modulzuteilungenFromServer = (Modulzuteilung) arg;			
			final List<Modulzuteilung> modulzuteilungen = XSOSUtils.createVectorFromXSOSData(modulzuteilungenFromServer);
			
			javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() {
				ModulplanEditNewPanel.this.assignmentPanel.setModulzuteilungen(modulzuteilungen);
			}});
		}
	}

	/**
	 * @return assignmentPanel
	 */
	public ModulplanAssignmentPanel getAssignmentPanel() {
		return this.assignmentPanel;
	}

	/**
	 * @return mainFrame
	 */
	public MainFrame getMainFrame() {
		return this.mainFrame;
	}
}
