package ch.daldadex.client.panel.verwaltung.spesen.event;

import ch.daldadex.client.panel.verwaltung.spesen.SpesenManager;
import ch.daldadex.client.panel.verwaltung.spesen.validation.AblehnungValidationException;
import ch.daldadex.client.panel.verwaltung.spesen.validation.AblehnungValidator;
import ch.daldadex.client.panel.verwaltung.spesen.validation.BelegnummerSpesenValidationException;
import ch.daldadex.client.panel.verwaltung.spesen.validation.BelegnummerSpesenValidator;
import ch.daldadex.client.panel.verwaltung.spesen.validation.SpesenValidationException;
import ch.daldadex.client.panel.verwaltung.spesen.validation.SpesenValidator;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenFormPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenMainPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenOverviewPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Saves the form content. As the observer handed to SpesenManager, it then returns to the overview
 * once the data operation reports back.
 */
public class SaveSpesenActionListener implements ActionListener, Observer {
	
	
	private SpesenMainPanel mainPanel;	
	private SpesenFormPanel spesenFormPanel;	

	
	public SaveSpesenActionListener( SpesenMainPanel spesenMainPanel, SpesenFormPanel spesenFormPanel ) {
		this.mainPanel = spesenMainPanel;
		this.spesenFormPanel = spesenFormPanel;
	}


	public void actionPerformed( ActionEvent e ) {
		// get the input parameters
		Spesen spesenToSave = this.spesenFormPanel.getInputSpesen();
		// All positions in the overview are passed so the Belegnummer check can compare the entry
		// against them.
		Vector<Spesen> spesenToValidate = mainPanel.getSpesenOverviewPanel().getSpesenpositionen();
		int spesenStatusCT = spesenFormPanel.getSpesenStatusCT();
		
		// Each validator constructor throws its own exception on invalid input. Nothing after a
		// failing check runs, and the matching catch below marks the fields.
		try {
			// validate the entered spesenposition data
			SpesenValidator spesenValidator = new SpesenValidator( spesenToSave );
			BelegnummerSpesenValidator belegnummerSpesenValidator = new BelegnummerSpesenValidator( spesenToSave, spesenToValidate );
			
			// the validation was sucessful, the data has to be saved
			SpesenManager spesenManager = new SpesenManager( mainPanel.getMainFrame() );
			
			// The form's status code picks the operation. Any other code saves nothing and shows
			// nothing.
			if ( spesenStatusCT == CodeTable.SPESENSTATUS_NEU ) {
				
				// the spesenposition is entered from "Neue Spesen eintragen", create it
				spesenToSave.setIdperson( mainPanel.getMainFrame().getConnection().getAccount().getIdperson() );
				spesenToSave.setID("-1");
				// A new position is stored with 6301, one of the two codes that allow editing it
				// later.
				spesenToSave.setStatusct( CodeTable.SPESENSTATUS_BEARBEITUNG );
				
				// This listener registers as observer for the result. update removes it again, so
				// each save is observed once.
				spesenManager.createSpesen( spesenToSave, this );
				
			} else if ( spesenStatusCT == CodeTable.SPESENSTATUS_BEARBEITUNG ) {
				
				// the spesenposition is from "in Bearbeitung", update the complete spesenposition
				spesenManager.updateSpesen( spesenToSave, this ); 
				
			} else if ( spesenStatusCT == CodeTable.SPESENSTATUS_ABGELEHNT ) {
				
				// the spesenposition is in "abgelehnt" state, update the ablehnungsgrund and the statusct
				// therefore validate the ablehnungsgrund first
				AblehnungValidator ablehnungValidator = new AblehnungValidator( spesenToSave );
				
				// the validation was sucessful, save the update
				spesenToSave.setStatusct( CodeTable.SPESENSTATUS_ABGELEHNT );
				spesenManager.updateSpesen( spesenToSave, this );
				
			} 
		} 
		catch ( SpesenValidationException spesenValidationException ) {
			this.spesenFormPanel.markInvalidFields( spesenValidationException );
			spesenFormPanel.showValidationErrorMessage( spesenValidationException );
		} 
		catch ( AblehnungValidationException ablehnungValidationException ) {
			this.spesenFormPanel.markInvalidFields( ablehnungValidationException );
			spesenFormPanel.showValidationErrorMessage( ablehnungValidationException );
		}
		catch ( BelegnummerSpesenValidationException belegnummerSpesenValidationException ) {
			this.spesenFormPanel.markInvalidFields( belegnummerSpesenValidationException );
			spesenFormPanel.showValidationErrorMessage( belegnummerSpesenValidationException );
		}
		catch ( Exception exception ) {
			// Any other failure is only logged; the form stays open with its input.
			DaldaDexLogger.getInstance().log( Priority.ERROR, this.getClass(), exception.getMessage(), exception );
		}
	}
	
	
	/**
	 * Observer function for all (saved/created) spesen updates
	 */
	public void update( Observable o, Object arg ) {
		
		// get all panel components
		SpesenOverviewPanel spesenOverviewPanel = (SpesenOverviewPanel) this.mainPanel.getSpesenTabbedPane().getComponent( 0 );
		
		// preselect and load the logged on user in the combobox
		spesenOverviewPanel.getAngestellteComboBox().loadWithPreselect( this.mainPanel.getMainFrame().getConnection().getAccount().getPerson() );
		
		// the arg parameter contains the spesenposition on which the data operation has been performed
		Spesen spesenpositionToPreselect = (Spesen) arg;
		
		// reload the spesen of the selected person and preselect the given spesenposition
		spesenOverviewPanel.loadSpesenFromSelectedPerson( spesenpositionToPreselect );
		
		// remove the complete form panel and activate the overview to allow the user to perform further spesengeschäfte
		this.mainPanel.getSpesenTabbedPane().remove( this.spesenFormPanel );
		// Undoes the disabling done when the form tab was opened.
		this.mainPanel.getSpesenTabbedPane().setEnabledAt( 0, true );
		this.mainPanel.getSpesenTabbedPane().setSelectedIndex( 0 ); 
		
		// show a message on the mainFrame status panel
		this.mainPanel.getMainFrame().getStatusPanel().setMessage( "spesenStatusChangedSuccessful" );
		
		// remove this observer from the observable
		o.deleteObserver( this );
	}

}
