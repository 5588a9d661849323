package ch.daldadex.client.panel.verwaltung.spesen.event;

import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenFormPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenMainPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenOverviewPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Opens the edit tab for one selected position. The edit button and the table events both call
 * openChangeSpesenForm directly.
 */
public class OpenChangeSpesenFormActionListener implements ActionListener {
	
	
	private SpesenMainPanel mainPanel;
	private SpesenOverviewPanel spesenOverviewPanel;
	
	public OpenChangeSpesenFormActionListener( SpesenMainPanel spesenMainPanel, SpesenOverviewPanel spesenOverviewPanel ) {
		mainPanel = spesenMainPanel;
		this.spesenOverviewPanel = spesenOverviewPanel;
	}

	public void actionPerformed( ActionEvent e ) {
		// open the form to change the spesen once the user has selected it in the table and clicked on "bearbeiten" or did two clicks
		openChangeSpesenForm();
	}
	
	/**
	 * Opens the spesen form to allow the user to edit the given spesenposition
	 * We have to do some checks:
	 * 	A spesenposition can only be edited if it has the status "in Bearbeitung" or "abgelehnt"
	 */
	public void openChangeSpesenForm() {
			
		// get the selected table entry and open the change spesen form if it does match the right status
		Vector<Spesen> selectedSpesenpositionen = this.spesenOverviewPanel.getSpesenTablePanel().getSelectedSpesenpositionen();
		// Only a single selected row opens the form. A position whose code is neither 6301 nor
		// 6304 is ignored without a message.
		if ( selectedSpesenpositionen.size() == 1 ) {
			if ( this.isSpesenpositionInBearbeitungAbgelehnt( selectedSpesenpositionen.get(0) ) ) {
				SpesenFormPanel formPanel = new SpesenFormPanel( mainPanel, CodeTable.SPESENSTATUS_BEARBEITUNG );
				
				// set the selected spesen position for form input
				Spesen spesenToChange = this.spesenOverviewPanel.getSpesenTablePanel().getSelectedSpesenposition();
				formPanel.unmarkAllInvalidFields();
				formPanel.setInputSpesen( spesenToChange );

				// add the tab, select it and disable the overview tab
				this.mainPanel.getSpesenTabbedPane().add( "spesenTabChange", formPanel );
				// Index 1 assumes the overview is the only tab before the add, so the new form
				// lands right after it.
				this.mainPanel.getSpesenTabbedPane().setSelectedIndex( 1 );
				// The overview stays disabled until the save observer enables it again, so the
				// user can't work in both tabs at once.
				this.mainPanel.getSpesenTabbedPane().setEnabledAt( 0, false );
			}
		} else if ( this.spesenOverviewPanel.getSpesenTablePanel().getSelectedSpesenpositionen().size() > 1 ) {
			// With several rows selected, the warning appears only when the first selected row is
			// editable.
			if ( this.isSpesenpositionInBearbeitungAbgelehnt( selectedSpesenpositionen.get(0) ) ) {
				// more than one line is selected in the table, show an error to warn the user that only one line can be edited
				MLJOptionPane.showMessageDialog( this.spesenOverviewPanel, "spesenSelectOnlyOne", "spesenSelectOnlyOneTitle", JOptionPane.INFORMATION_MESSAGE );
			}
		} else {
			// no line is selected in the table, show an information for the user that he has to select something
			MLJOptionPane.showMessageDialog( this.spesenOverviewPanel, "spesenSelectOneEdit", "spesenSelectOneTitle", JOptionPane.INFORMATION_MESSAGE );
		}
	}
	
	
	/**
	 * True only for the codes 6301 and 6304; every other code blocks editing.
	 */
	private boolean isSpesenpositionInBearbeitungAbgelehnt( Spesen spesenpositionToCheck ) {
		int spesenPositionStatus = spesenpositionToCheck.getStatusct();
		if( spesenPositionStatus == CodeTable.SPESENSTATUS_BEARBEITUNG || 
			spesenPositionStatus == CodeTable.SPESENSTATUS_ABGELEHNT ) {
			return true;
		} else {
			return false;
		}
	}

}
