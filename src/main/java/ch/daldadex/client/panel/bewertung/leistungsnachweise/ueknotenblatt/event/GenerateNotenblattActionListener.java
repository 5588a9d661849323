/*
 * Handles the generate action of the grade-sheet panel: it reads the sheet from the panel,
 * validates it, and if validation passes it writes a PDF and opens it. The validator's constructor
 * does the checking and reports problems by throwing UekNotenblattValidationException, which the
 * panel uses to highlight fields and show a message. Any other failure is only logged. printPDF
 * takes the panel's first printer and writes into the configured default path. openFile then shows
 * the result with the desktop's default application, or falls back to the configured external
 * tool.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.etc.Notenblatt;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.pdf.UekNotenblattPDFPrinter;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.validation.UekNotenblattValidationException;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.validation.UekNotenblattValidator;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.view.UekNotenblattMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.print.PrinterException;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.apache.log4j.Priority;

public class GenerateNotenblattActionListener implements ActionListener {
    private UekNotenblattMainPanel mainPanel;

    public GenerateNotenblattActionListener(UekNotenblattMainPanel mainPanel) {
        this.mainPanel = mainPanel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        Notenblatt notenblatt = new Notenblatt();

        try {
            notenblatt = mainPanel.getNotenblattData();

            //If no exception will be thrown -> validation successful!
            new UekNotenblattValidator(notenblatt);

            // Removing old highlights before printing clears marks left by an earlier failed
            // attempt.
            mainPanel.unmarkInvalidFields();
            printPDF();
        } catch (UekNotenblattValidationException uekNotenblattValidationException) {
            // The same exception drives both the field highlighting and the message dialog.
            mainPanel.markInvalidFields(uekNotenblattValidationException);
            mainPanel.showValidationErrorMessage(uekNotenblattValidationException);
        } catch (Exception exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exception.getMessage(), exception);
        }
    }

    private void printPDF() {
        try {
            // Printer index 0 is cast to UekNotenblattPDFPrinter. If the panel holds another type
            // there, the ClassCastException reaches the generic catch below and is only logged.
            UekNotenblattPDFPrinter printer = (UekNotenblattPDFPrinter) mainPanel.getPrinter(0);
            File fPrintTo = null;
            File toolPath = null;
            // new File throws NullPointerException on a null path. A missing configuration value
            // therefore ends in the generic catch with the "Objekt war null!" log entry.
            fPrintTo = new File(ConfigXMLDomHandler.getInstance().getDefaultPath());
            toolPath = new File(ConfigXMLDomHandler.getInstance().getAdobe());

            File path = printer.start(fPrintTo, ".pdf", false);

            // The result is opened only when start returns a non-null file.
            if (path != null && toolPath != null) {
                openFile(path, toolPath);
            }
        } catch (PrinterException pExc) {
            // Only a PrinterException produces a warning for the user.
            Messager.showWarning(mainPanel.getMainFrame(), "error", "errorMessageStartPDFPrint", 0);
        } catch (Exception exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Objekt war null!", exception);
        }
    }

    private void openFile(File file, File tool) {
        try {
            // The external tool is used only when java.awt.Desktop is unsupported. In that case it
            // runs as a single command string made of the tool path followed by the file path.
            if (Desktop.isDesktopSupported()) {
                Desktop.getDesktop().open(file);
            } else if (!Desktop.isDesktopSupported()) {
                Runtime.getRuntime().exec(tool.toString() + " " + file.toString());
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            // A failure in either branch shows a warning that names the configured tool's file
            // name.
            Messager.showWarning(mainPanel.getMainFrame(), "error", "toolPathNotFund", "(" + tool.getName() + ")", 0);
        }
    }
}
