package ch.daldadex.client.panel.unused.certificateManagement;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.modulbaukasten.ModulBaukastenPDF;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.zeugnis.CertificatePDF;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;

/**
 * Printer that asks the user which PDF to write and fills it with the certificate entries that
 * load requested.
 */
public class CreatePDFPrinter implements Printer, ConnectionReturn {

	//mainframe reference
	private MainFrame mainframe;
	//all bean objects
	private ZeugniseintragBean allbeans;
	//apprentice
	private Apprentice apprentice;

	public CreatePDFPrinter(MainFrame mainframe, Apprentice apprentice) {
		this.mainframe = mainframe;
		this.apprentice = apprentice;
	}

	/**
	 * lets the user choose the pdf document and writes it to the given path.
	 * 
	 * @param path
	 * @param type
	 * @return the File specified to the path.
	 */
	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException {

		// Blocks until the selection dialog closes. Closing it without pressing a button gives
		// NO_CHOICE, which falls to default: nothing is written, but path is still returned.
		int returnVal = SelectPDFPanel.getDialog(mainframe);
		try {
			if (apprentice != null) {
				switch (returnVal) {
				case SelectPDFPanel.CERTIFICATE:
					// Certificate pdf
					new CertificatePDF(path, apprentice, allbeans);
					break;
				case SelectPDFPanel.MODULE_KIT:
					// Modulbaukasten pdf
					new ModulBaukastenPDF(path, apprentice, allbeans);
					break;
				default:
					break;
				}
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		return path;
	}

	/**
	 * receive the data for the print, and store this to a field
	 */
	@Override
	public void setData(Object data) {
		// Data of any other type is ignored and keeps the earlier entries.
		if (data instanceof ZeugniseintragBean) {
			ZeugniseintragBean zeb = (ZeugniseintragBean) data;
			allbeans = zeb;
		}
	}

	/**
	 * requests the certificate entries of the apprentice
	 */
	@Override
	public void load() {
		try {

			if (apprentice != null) {
				ZeugniseintragBean zeugnisBean = new ZeugniseintragBean();
				// A non-numeric apprentice ID makes parseInt throw; the exception is caught below,
				// and then no request is sent.
				int appId = Integer.parseInt(apprentice.getID());
				zeugnisBean.setIdapprentice(appId);
				zeugnisBean.setFlag(XSOS.GET_FLAG);
				mainframe.getConnection().sendObject(zeugnisBean, this);
			}

		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * returns null
	 */
	@Override
	public Rectangle getBounds() {
		return null;
	}

	/**
	 * is a dummy method, this printer don't show a dialog...
	 * @param overElement
	 */
	@Override
	public void setDialog(Window overElement) {
	}

}
