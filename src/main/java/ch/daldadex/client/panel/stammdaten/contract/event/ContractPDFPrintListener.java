package ch.daldadex.client.panel.stammdaten.contract.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;
import ch.daldadex.client.panel.stammdaten.contract.pdf.ContractPDFPrinter;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.print.PrinterException;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Summary: ContractPDFPrintListener
 **/
public class ContractPDFPrintListener implements ActionListener {

	private ContractNewPanel mainPanel;

	/**
	 * Instantiates a new contract pdf print listener.
	 *
	 * @param mainPanel
	 *            the main panel
	 */
	public ContractPDFPrintListener(ContractNewPanel mainPanel) {
		this.mainPanel = mainPanel;


	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Without a main panel the click does nothing.
		if (mainPanel != null) {
			// Printer index 0 must be a ContractPDFPrinter. The cast sits outside the try, so a
			// wrong type is not turned into a warning dialog.
			ContractPDFPrinter print =
					(ContractPDFPrinter) mainPanel.getPrinter(0);

			if (print == null) {
				return;
			}
			try {
				File fPrintTo = null;
				fPrintTo =
						new File(ConfigXMLDomHandler.getInstance()
								.getDefaultPath());
				// Get current path of Adobe Reader
				File toolPath =
						new File(ConfigXMLDomHandler.getInstance().getAdobe());
				// A null result means no PDF was written, so nothing is opened.
				File path = print.start(fPrintTo, ".pdf", false);
				// If printing succeeded, the PDF was generated
				if (path != null && toolPath != null) {

					openFile(path, toolPath);
				}

			} catch (PrinterException pExc) {
				// This catch must stay before the generic one, or print failures would be reported
				// as configuration errors. Every other exception, including failures while reading
				// the configuration, ends in the second catch.
				Messager.showWarning(mainPanel.getMainFrame(), "error",
						"errorMessageStartPDFPrint", 0);
			} catch (Exception exc) {
				// a problem reading the configuration
				Messager.showWarning(mainPanel.getMainFrame(), "error",
						"errorMessageReadConfig", 0);
			}
		}
	}

	/**
	 * Method which opens the passed file with preferred tool (if possible).
	 *
	 * @param file
	 *            file to print
	 * @param tool
	 *            tool used to print (default pdf reader) when no desktop is
	 *            supported
	 */
	private void openFile(File file, File tool) {
		try {
			// The Desktop API is preferred, and the configured tool is used only when it is
			// unavailable. Passing a String array to exec keeps paths with spaces as single
			// arguments.
			if (Desktop.isDesktopSupported()) {
				// use desktop
				Desktop.getDesktop().open(file);
			} else if (!Desktop.isDesktopSupported()) {
				// no desktop, try to open with Adobe Reader
				Runtime.getRuntime().exec(new String[] { tool.toString(), file.toString() });
			}
		} catch (Exception exc) {
			// Any failure here, even with the Desktop API, shows a warning that names the
			// configured tool.
			exc.printStackTrace();
			Messager.showWarning(mainPanel.getMainFrame(), "error",
					"toolPathNotFund", "(" + tool.getName() + ")",
					0);
		}
	}
}
