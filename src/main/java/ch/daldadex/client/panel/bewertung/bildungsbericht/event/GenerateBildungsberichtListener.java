package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.fileChooser.FileChooser;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsbericht;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Priority;

/**
 * Generates the PDF of the bildungsbericht
 * 
 */
public class GenerateBildungsberichtListener implements ActionListener {

	private BildungsberichtMainPanel mainPanel;
	private MainFrame motherFrame;
	private BildungsberichtRootTreeNode bildungsberichtRootTreeNode;
	/**
	 * Type code handed to mainPanel.getPrinter to obtain the PDF printer.
	 */
	public static final int GENERATE_PDF_TYPE = 5;
	
	/**
	 * Instantiates a new generate bildungsbericht listener.
	 *
	 * @param mainPanel the panel
	 * @param motherFrame the mother frame
	 * @param bildungsberichtRootTreeNode the bildungsbericht root tree node
	 */
	public GenerateBildungsberichtListener(BildungsberichtMainPanel mainPanel,
									  MainFrame motherFrame,
									  BildungsberichtRootTreeNode bildungsberichtRootTreeNode) {
		this.mainPanel = mainPanel;
		this.motherFrame = motherFrame;
		this.bildungsberichtRootTreeNode = bildungsberichtRootTreeNode;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		printPDF();
	}

	/**
	 * checks if a apprentice was chosen
	 * if not show message
	 */
	public void printPDF() {
		// get the bildungsbericht object
		Bildungsbericht bildungsbericht = bildungsberichtRootTreeNode.getBildungsbericht();
		// unmark all fields
		mainPanel.unmarkAllFields();
		// check if the bildungsbericht and apprentice exist
		// and if the id is not negative
		if (bildungsbericht != null && 
				bildungsbericht.getApprentice() != null && 
				Integer.parseInt(bildungsbericht.getApprentice().getPerson().getID()) >= 0) {
			// start printing
			print();
		}
		else {
			// mark the apprentice field red
			XSOSValidationException validException = new XSOSValidationException("Test");
			// The field name "apprentice" ties the error message to the apprentice field that is
			// marked just below.
			InvalidField invalidField = new InvalidField("apprentice");
			invalidField.addErrorMessage(LangLoader.getTranslation("selectSchooler"));
			validException.addInvalidField(invalidField);
			mainPanel.markApprenticeField();
			// and show an error message
			mainPanel.showErrorMessage(validException);
		}
	}
	
	/**
	 * actual print method
	 */
	private void print() {
		Printer print = mainPanel.getPrinter(GENERATE_PDF_TYPE);
		
		// Without a printer, generation stops silently, before the save question and the file
		// dialog.
		if (print == null) {
			return;
		}
		
		try {
			// log it
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), 
										  "Bildungsbericht PDF Druck start gestartet", 
										  null); 
			
			// ask to save changes first
			int answer = MLJOptionPane.showConfirmDialog(mainPanel, "generateBildungsberichtMessage", "generateBildungsberichtTitle", JOptionPane.YES_NO_OPTION);
			
			// Only YES saves first. Any other answer continues generating without saving, so the
			// dialog cannot cancel.
			if (answer == JOptionPane.YES_OPTION) {
				mainPanel.getBildungsberichtSpeichernListener().saveBildungsbericht(true);
			}	
			
			// declare the path to print to
			File fPrintTo = null;
			// bring up the file save dialog
			FileChooser fileChooser = new FileChooser();
			fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			fileChooser.addChoosableFileFilter(new FileNameExtensionFilter("PDF Documents", "pdf"));
			// Only the PDF filter is offered, so the dialog lists no other file types.
			fileChooser.setAcceptAllFileFilterUsed(false);
			// The suggestion is "vorname-nachname-<formationReport>-sem-<semester>.pdf" in the
			// dialog's folder, lowercased. Unlike the scanner copy in DropBildungsbericht, it has no
			// "-unterzeichnet".
			String fileName = "";
			fileName += bildungsberichtRootTreeNode.getBildungsbericht().getApprentice().getPerson().getVorname();			
			fileName += "-";
			fileName += bildungsberichtRootTreeNode.getBildungsbericht().getApprentice().getPerson().getNachname();			
			fileName += "-";
			fileName += LangLoader.getInstance().getValue("formationReport");
			fileName +="-";
			fileName += "sem";
			fileName += "-";
			fileName += bildungsberichtRootTreeNode.getBildungsbericht().getBerichtsemester();
			fileName += ".pdf";
			fileChooser.setSelectedFile(new File(fileName.toLowerCase()));
			if (fileChooser.showSaveDialog(fileChooser) == JFileChooser.APPROVE_OPTION) {
				fPrintTo = fileChooser.getSelectedFile();
			}
			else {
				// log it
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), 
											  "Dateiauswahl abgebrochen", 
											  null); 
				// Cancelling stops before the PDF is written, but a save chosen above has already
				// happened.
				return;
			}
			// get adobe tool value (adobe reader path) from config
			File toolPath = new File(ConfigXMLDomHandler.getInstance().getAdobe());				
			// create the pdf file and return this file
			File path = print.start(fPrintTo, ".pdf", true);
			//open it with the default pdf viewer program of the system
			if (path != null && toolPath != null) {
				// toolPath comes from a constructor and is never null, so only a null result from
				// print.start skips opening.
				openFile(path, toolPath);				
			}
			// log it
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), 
													  "Bildungsbericht PDF Druck erfolgreich", 
													  null);
		} 
		catch (PrinterException pExc) {		
			// Only PrinterException is reported as a write error.
			Messager.showWarning(motherFrame, "error", "errorMessageWritePDF", JOptionPane.OK_OPTION);
		} 
		catch (Exception exc) {		
			// Every other exception is reported as a config read error, including failures while
			// saving or in the dialog.
			Messager.showWarning(motherFrame, "error", "errorMessageReadConfig", JOptionPane.OK_OPTION);
		}
	}
	
	/**
	 * opens just the pdf file
	 *
	 * @param path the file path
	 * @param adobeReaderPath the adobe reader path the an adobe reader installed on the system ("*.exe")
	 */
	private void openFile(File path,File adobeReaderPath) {
		// The configured tool path is used only when Desktop is not supported. Otherwise the
		// system's default viewer opens the file.
		try {
			// check if a desktop is running
			if (Desktop.isDesktopSupported()) {
				// open the file with the default pdf reader program
				Desktop.getDesktop().open(path);				
			}
			else if (!Desktop.isDesktopSupported()) {
				// open the file with adobe reader path from the config file
				Runtime.getRuntime().exec(new String[] { adobeReaderPath.toString(), path.toString() });
			}
		} 
		catch (Exception exc) {	
			exc.printStackTrace();
			// The warning names the configured tool file even when Desktop.open was the call that
			// failed.
			Messager.showWarning(motherFrame, "error", "toolPathNotFund", "(" + adobeReaderPath.getName()+ ")", JOptionPane.OK_OPTION);
		}
	}

}
