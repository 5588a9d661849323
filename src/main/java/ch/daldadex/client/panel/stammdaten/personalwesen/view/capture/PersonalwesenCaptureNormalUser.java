package ch.daldadex.client.panel.stammdaten.personalwesen.view.capture;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.personalwesen.observer.PersonalwesenObserver;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general.PersonalwesenCaptureGeneralApprentice;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general.PersonalwesenCaptureGeneralContract;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import javax.swing.JOptionPane;

/**
 * Is used in the Personalwesen section for the user permission type "normal user".
 * The add button of the panel is disabled in {@link #PersonalwesenCaptureNormalUser(MainFrame)}.
 */
public class PersonalwesenCaptureNormalUser extends PersonalwesenCapture {

	private int personId;
	
	/**
	 * A simple Constructor to set the capture and set the button not selectable.
	 */
	public PersonalwesenCaptureNormalUser(MainFrame mainFrame) {
		super(mainFrame);
		
		// Never allow to add multiple Apprentices
		super.getButtonPanel().getAddButton().setEnabled(false);
		// The logged-in account id is used as the person id. A non-numeric id throws
		// NumberFormatException and construction fails.
		personId = Integer.valueOf(mainFrame.getConnection().getUserAccount().getID());
	}

	/**
	 * Overrides the default load method by loading the apprentice of the logged-in user by its person id.<br>
	 * 
	 */
	@Override
	public void load() {
		// Loads only while no apprentice is selected; once one is, later calls do nothing.
		if ( super.getSelectedApprentice() == null ) {
			super.load();
			try {
				// A failure only shows a dialog; the panel keeps whatever super.load() set up.
				personalwesenManager.loadApprenticeByPersonId(new PersonalwesenObserver(this), personId);
			} catch ( Exception e ) {
				showMessageDialog("loadProblemsMessage", "loadProblemsTitle", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	 /**
	 * Overrides the set selected apprentice to lock the general contract and the apprentice panel.
	 * The user must not be able to change anything on the specific values.
	 */
	@Override
	public void setSelectedApprentice(Apprentice newSelectableApprentice) {
		// Both panels are disabled after the super call on every selection, so they stay read-only
		// for whichever apprentice is shown.
		super.setSelectedApprentice(newSelectableApprentice);
		PersonalwesenCaptureGeneralApprentice apprenticePanel = generalPanel.getApprenticeCaptureGeneralApprentice();
		apprenticePanel.setEnabled(false);
		PersonalwesenCaptureGeneralContract contractPanel = generalPanel.getPersonalwesenCaptureGeneralContract();
		contractPanel.setEnabled(false);
	}
}
