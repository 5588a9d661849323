/*
 * Handles the click that turns the selected child into a daily report PDF and opens it. The child
 * chosen in the information panel is first copied into the main panel. The printer is built from
 * that selection, given every booking the manager loads, and writes the file under the configured
 * default path. Failures while writing are only logged; a failure while opening the file shows a
 * warning dialog instead.
 */
package ch.daldadex.client.panel.diverses.kita.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.diverses.kita.pdf.KitaDailyReportPrinter;
import ch.daldadex.client.panel.diverses.kita.view.KitaChildInformationPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.print.PrinterException;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.apache.log4j.Priority;

public class KitaDailyReportButtonListener implements ActionListener{

	private KitaChildInformationPanel childInformationPanel;
	
	public KitaDailyReportButtonListener(KitaChildInformationPanel childInformationPanel) {
		
		this.childInformationPanel = childInformationPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Must run before the printer is built, since the printer takes the main panel's
		// selection, not the information panel's.
		childInformationPanel.getMainPanel().setSelectedKitaKind(childInformationPanel.getSelectedKind());
		KitaDailyReportPrinter printer = new KitaDailyReportPrinter( childInformationPanel.getMainPanel().getSelectedKitaKind());
		printer.setBuchungen(childInformationPanel.getMainPanel().getManager().loadAllBuchungen());
		File fPrintTo = null;
		try {
			// If the lookup fails, fPrintTo stays null and the error comes back from printer.start
			// as a NullPointerException, which ends in the generic catch below.
			fPrintTo = new File(ConfigXMLDomHandler.getInstance().getDefaultPath());
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten", exception);
		}
		try {
			File toolPath = new File(ConfigXMLDomHandler.getInstance().getAdobe());
			File path = printer.start(fPrintTo, ".pdf", true);
			runFilePrint(path, toolPath);
		} catch(PrinterException exception){
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten", exception);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten", exception);
		}
	}
	
	/**
	 * Führt den Befehl zum drucken der einzelnen File's aus.
	 * @param file
	 * @param tool
	 */
	private void runFilePrint(File file, File tool){
		try {
			if (Desktop.isDesktopSupported()) {
				Desktop.getDesktop().open(file);
			}else if(!Desktop.isDesktopSupported()){
				Runtime.getRuntime().exec(tool.toString() + " " + file.toString());
			}
		} catch (Exception exc) {
			Messager.showWarning(childInformationPanel.getMainPanel().getMainFrame(), "error", "toolPathNotFund", "(" + tool.getName() + ")", 0);
		}
	}

}
