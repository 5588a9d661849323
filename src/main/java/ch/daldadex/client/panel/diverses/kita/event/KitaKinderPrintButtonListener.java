/*
 * Prints the Kita's evacuation list when its button is pressed. A KitaPDFEvacuationListPrinter
 * built on the main panel writes a PDF under the configured default path. The file is then passed
 * to Utils.start together with the main frame and the configured tool path. Any failure in either
 * step is logged as a warning.
 */
package ch.daldadex.client.panel.diverses.kita.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.diverses.kita.pdf.KitaPDFEvacuationListPrinter;
import ch.daldadex.client.panel.diverses.kita.view.KitaButtonsPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.apache.log4j.Priority;

public class KitaKinderPrintButtonListener implements ActionListener{

	/**
	 * Used only to reach the main panel and its frame.
	 */
	private KitaButtonsPanel buttonsPanel;
	
	public KitaKinderPrintButtonListener(KitaButtonsPanel buttonsPanel) {
		
		this.buttonsPanel = buttonsPanel;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// The list is written to the default path and opened, as the daily report is.
		try {
			File path = new KitaPDFEvacuationListPrinter(buttonsPanel.getMainPanel()).start(
					new File(ConfigXMLDomHandler.getInstance().getDefaultPath()), ".pdf", true);
			Utils.start(buttonsPanel.getMainPanel().getMainFrame(), ConfigXMLDomHandler.getInstance().getAdobe(), path);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten", exception);
		}
		
	}

}
