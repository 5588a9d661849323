/*
 * Writes the report content held by the footer panel into a new temporary file inside a
 * DaldaDex_Temp folder, then hands that file to Utils.openFile. The constructor resolves the base
 * path once. If the configuration cannot be read, it falls back to the user's home directory. Each
 * click then reads the panel's current filename and bytes again.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel.ProbezeitberichtDialogFooterPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Priority;

/**
 * ActionListener, welcher einen Probezeitbericht öffnet. Der Dateiinhalt wird
 * in eine temporäre Datei geschrieben und diese anschliessend geöffnet.
 * 
 * 
 */
public class OpenProbezeitberichtListener implements ActionListener {

	private ProbezeitberichtDialogFooterPanel footerPanel;
	private String savepath;

	/**
	 * Hauptkonstruktor der Klasse.
	 * 
	 * @param footerPanel Das Panel, welcher dieser Klasse zugewiesen wird, es stellt Zugriff auf
	 *            den Dateiinhalt bereit
	 */
	public OpenProbezeitberichtListener(
			ProbezeitberichtDialogFooterPanel footerPanel) {
		this.footerPanel = footerPanel;

		try {
			savepath = ConfigXMLDomHandler.getInstance().getDefaultPath();
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Standardspeicherpfad konnte nicht geladen werden", exc);
			savepath = System.getProperty("user.home");
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		try {

			// The folder name is joined with a backslash. For example, a base path D:\data yields
			// D:\data\DaldaDex_Temp.
			File tempDaldadexFolder = new File(savepath + "\\DaldaDex_Temp");

			if (!tempDaldadexFolder.isDirectory()) {
				// The mkdir result is not checked, so a failure surfaces later as an IOException
				// from createTempFile.
				tempDaldadexFolder.mkdir();
			}

			// The suffix keeps the stored file's type from Utils.getFileType. createTempFile
			// inserts a unique part after the prefix, so repeated clicks never overwrite an
			// earlier copy.
			File outFile = File.createTempFile("tempProbezeitbericht",
					"." + Utils.getFileType(footerPanel.getFilename()),
					tempDaldadexFolder);
			// The temporary copy is removed only when the JVM terminates normally.
			outFile.deleteOnExit();

			FileOutputStream fout = new FileOutputStream(outFile);
			fout.flush();
			fout.write(footerPanel.getFileBytes());
			fout.close();
			
			Utils.openFile(outFile);

		} catch (FileNotFoundException exception) {
			// Failures are only logged and no message is shown to the user.
			DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(), exception.getMessage(), exception);
		} catch (IOException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(), exception.getMessage(), exception);
		}

	}

}
