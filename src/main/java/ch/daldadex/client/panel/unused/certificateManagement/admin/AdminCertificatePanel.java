/*
 * Admin view of certificates: a combo of apprentices above a CertificatePanel, plus a button that
 * opens the school module form. load sends an Apprentice request with flag 2 and this panel as
 * receiver, and setData fills the combo from the reply. Selecting an entry hands that apprentice
 * to the CertificatePanel and reloads it. For print type 0 it builds a CreatePDFPrinter for the
 * selected apprentice and starts that printer's data request at once.
 */
package ch.daldadex.client.panel.unused.certificateManagement.admin;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.unused.certificateManagement.CreatePDFPrinter;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.CertificatePanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class AdminCertificatePanel extends DaldaDexPanel implements ActionListener, ConnectionReturn, Printable {

	private TableLayout layout;
	private MLJButton schulModulButton;
	private MLJLabel LehrlingLabel;
	private DefaultComboBoxModel lehrlingComboModel;
	private JComboBox lehrlingComboBox;
	private ApprenticeComboRenderer lehrlingRenderer;
	private CertificatePanel certificatePanel;


	public AdminCertificatePanel(MainFrame motherFrame) {
		super(motherFrame);
		
		//layout init
		double[][] size = {
		// 		side   button	  filler   label	combo	side
		        {4, 	   200,		-1,	 100,	200,	4},
		// 		side   top row	  gap     certificate panel      side
				{4, 	   22,		6,	 -1,		8}
				};
		
		// The top row holds the button, a stretching gap, the label and the combo, and row 3 gives
		// CertificatePanel all remaining height across columns 1 to 4.
		layout = new TableLayout(size);
		
		//components init
		schulModulButton = new MLJButton("addSchoolModule");
		LehrlingLabel = new MLJLabel("apprentice");
		lehrlingComboModel = new DefaultComboBoxModel();
		lehrlingComboBox = new JComboBox(lehrlingComboModel);
		lehrlingRenderer = new ApprenticeComboRenderer();
		certificatePanel = new CertificatePanel(motherFrame);
		
		//components handling init
		schulModulButton.addActionListener(this);
		// DefaultComboBoxModel selects the first element added to an empty model, so filling the
		// combo in setData also fires this listener and loads the first apprentice.
		lehrlingComboBox.addActionListener(this);
		lehrlingComboBox.setRenderer(lehrlingRenderer);
		
		//add components to panel
		setLayout(layout);
		add(schulModulButton, "1, 1");
		add(LehrlingLabel, "3, 1");
		add(lehrlingComboBox, "4, 1");
		
		add(certificatePanel, "1, 3, 4, 3");
	}

	@Override
	public void setData(Object data) {
		// The reply is one Apprentice whose getObjects list carries the entries, and each entry is
		// appended to the combo model.
		if (data instanceof Apprentice) {
			Apprentice allApps = (Apprentice) data;
			Vector<Apprentice> objects = allApps.getObjects();
			for (Apprentice xsos : objects) {
				lehrlingComboModel.addElement(xsos);
			}
			// When that list is empty, the reply bean itself becomes the only combo entry.
			if (allApps.getObjects().size() == 0) {
				lehrlingComboModel.addElement(allApps);
			}
		}
	}

	@Override
	public void load() {
		try {
			MainFrame mf = getMainFrame();

			Apprentice app = new Apprentice();
			app.setFlag(2);

			mf.getConnection().sendObject(app, this);
			
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		if (src.equals(lehrlingComboBox)) {
			// The cast holds because setData puts only Apprentice objects into the model.
			Apprentice app = (Apprentice)lehrlingComboBox.getSelectedItem();
			certificatePanel.setApprentice(app);
			certificatePanel.load();
		} else if (src.equals(schulModulButton)) {
			// The dialog is modal, so setVisible blocks until the form is closed. A new
			// AddSchoolModulPanel is built on each click, so no input carries over between
			// openings.
			MLJDialog dialog = new MLJDialog("addSchoolModule");
			dialog.setModal(true);
			dialog.setSize(600, 400);
			dialog.setDefaultCloseOperation(MLJDialog.DISPOSE_ON_CLOSE);
			
			Utils.setCenterFromFrame(getMainFrame(), dialog);
			
			AddSchoolModulPanel adsmd = new AddSchoolModulPanel(getMainFrame());
			dialog.add(adsmd);
			dialog.setVisible(true);
		}
	}

	@Override
	public boolean isPrintable(int type) {
		// Only print type 0 is offered, and CertificateStarterClass forwards its print queries
		// here.
		if (type == 0) {
			return true;
		}
		return false;
	}

	@Override
	public Printer getPrinter(int type) {
		if (type == 0) {
			Apprentice app = (Apprentice)lehrlingComboBox.getSelectedItem();
			CreatePDFPrinter createPDF = new CreatePDFPrinter(motherFrame, app);
			// This starts the printer's request for the selected apprentice's certificate entries,
			// which its setData stores for the PDF. With no selection app is null and the printer
			// sends nothing.
			createPDF.load(); 
			return createPDF;
		}
		return null;
	}
	
}
