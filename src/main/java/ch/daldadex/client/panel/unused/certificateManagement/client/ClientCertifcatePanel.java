package ch.daldadex.client.panel.unused.certificateManagement.client;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.unused.certificateManagement.CreatePDFPrinter;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.CertificatePanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Panel that is built for the client side. The involved apprentice can add his
 * module that he has choosed in school. He can print an extract from his
 * certificate edit his modules.
 */
public class ClientCertifcatePanel extends DaldaDexPanel implements
		ActionListener, Printable, ConnectionReturn {

	private TableLayout layout;

	/**
	 * button for add modules
	 */
	private MLJButton addModulButton;

	/**
	 * certificate panel
	 */
	private CertificatePanel certificatePanel;

	private Apprentice apprentice;

	/**
	 * creates the certificate panel for the client
	 * 
	 * @param motherFrame
	 */
	public ClientCertifcatePanel(MainFrame motherFrame) {
		super(motherFrame);

		// The button sits in the 200 px column at row 1. The certificate panel spans columns 1 and
		// 2 of the filling row 3.
		double[][] size = {
				{ 4, -1, 200, 4 },
				{ 4, 22, 6, -1, 8 } };
		layout = new TableLayout(size);

		addModulButton = new MLJButton("addModule");
		certificatePanel = new CertificatePanel(motherFrame);

		addModulButton.addActionListener(this);

		setLayout(layout);
		add(addModulButton, "2, 1");
		add(certificatePanel, "1, 3, 2, 3");
	}

	/**
	 * Reloads only when the dialog's save sent at least one entry. apprentice is still null until
	 * setData has received a reply.
	 */
	public void actionPerformed(ActionEvent e) {
		int returnVal = AddFachPanel.getDialog(getMainFrame(),
				apprentice);
		if (returnVal > 0) {
			load();
		}
	}

	/**
	 * Reply to load(): stores the apprentice and passes it to certificatePanel before that panel
	 * loads.
	 */
	public void setData(Object data) {
		if (data instanceof Apprentice) {
			apprentice = (Apprentice) data;
			certificatePanel.setApprentice(apprentice);
			certificatePanel.load();
		}
	}

	public void load() {
		try {
			MainFrame mf = getMainFrame();
			// The local variable shadows the field. The field is set only in setData.
			// getUserIDAccounts must return numeric text. The request uses flag 7.
			Apprentice apprentice = new Apprentice();
			apprentice.setIdAccounts(Integer.parseInt(mf.getConnection()
					.getUserIDAccounts()));
			apprentice.setFlag(Apprentice.GET_BY_ACCOUNT_FLAG);
			mf.getConnection().sendObject(apprentice, this);

		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Interface from Printable. Specifies the type of the printable. If a type
	 * dont exists the return must be false.
	 * 
	 * @param type
	 *            type of printable.
	 * @return true if printable by this type.
	 */
	public boolean isPrintable(int type) {
		if (type == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Matches isPrintable: only type 0 yields a printer, loaded before it is returned. Any other
	 * type gives null.
	 */
	public Printer getPrinter(int type) {
		if (type == 0) {
			CreatePDFPrinter createPDF = new CreatePDFPrinter(
					motherFrame, apprentice);
			createPDF.load();
			return createPDF;
		}
		return null;
	}
}
