package ch.daldadex.client.panel.bewertung.probezeitbericht.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.fileChooser.FileChooser;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.filter.ProbezeitberichtFileFilter;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel.ProbezeitberichtDialogFooterPanel;
import ch.daldadex.together.config.DaldaDexLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

import org.apache.log4j.Priority;

/**
 * ActionListener, zum hochladen eines Probezeitberichts. Nachdem es den Probezeitbericht ausgewählt hat,
 * wird jener vom Dialog übernommen.
 * 
 *
 */
public class ChooseProbezeitberichtListener implements ActionListener {

	private ProbezeitberichtDialogFooterPanel footerPanel;
	private String loadPath;
	
	/**
	 * Hauptkonstruktor der Klasse.
	 * @param footerPanel Das Panel, welches den Button beinhaltet (Zum zugreifen auf den Dialog und die übergebenen Daten)
	 */
	public ChooseProbezeitberichtListener(ProbezeitberichtDialogFooterPanel footerPanel) {
		this.footerPanel = footerPanel;
		
		try {
			loadPath = ConfigXMLDomHandler.getInstance().getDefaultPath();
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Standardspeicherpfad konnte nicht geladen werden", exc);
			// If the configured path cannot be read, the user's home directory is used instead.
			loadPath = System.getProperty("user.home");
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		FileChooser fileChooser = new FileChooser(new ProbezeitberichtFileFilter());
		
		int answer = fileChooser.showOpenDialog(footerPanel);

		// On cancel or error the footer panel stays unchanged.
		if (answer == JFileChooser.APPROVE_OPTION) {
			File selectedFile = fileChooser.getSelectedFile();
			footerPanel.setFileToUpload(selectedFile);
			
			// Bericht gilt mit hochgeladener Datei als besprochen
			footerPanel.setIsTrialPeriodReportDiscussed(true);
			// Once a file is chosen, the report is set to discussed and the user can no longer
			// change that.
			footerPanel.setCanChangeIsTrialperiodReportDiscussed(false);
		}
	}

}
