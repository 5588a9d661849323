/*
 * Modal chooser with two buttons, one per PDF kind, that returns which one was pressed. getDialog
 * builds the dialog and a fresh panel, then blocks in setVisible until the dialog is disposed. A
 * button click stores its constant in the static choice field and disposes the enclosing dialog,
 * after which getDialog returns that field.
 */
package ch.daldadex.client.panel.unused.certificateManagement;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.utils.Utils;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectPDFPanel extends DaldaDexPanel implements ActionListener {

	private GridLayout layout = new GridLayout(2, 1);
	private MLJButton buttonPDFCertificate = new MLJButton("certificate");
	private MLJButton buttonPDFModuleKit = new MLJButton("moduleKit");

	/**
	 * The field is static so the static getDialog can read what the instance's button handler set.
	 * The constructor resets it to NO_CHOICE, so closing the dialog without a click returns -1
	 * rather than an earlier choice.
	 */
	private static int choice;

	public static final int NO_CHOICE = -1;
	public static final int CERTIFICATE = 0;
	public static final int MODULE_KIT = 1;
	
	private SelectPDFPanel(MainFrame motherFrame) {
		super(motherFrame);

		//add actionlistener
		buttonPDFCertificate.addActionListener(this);
		buttonPDFModuleKit.addActionListener(this);
		choice = NO_CHOICE;
		//add layout and components
		setLayout(layout);
		add(buttonPDFCertificate);
		add(buttonPDFModuleKit);
		
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();

		if (src.equals(buttonPDFCertificate)) {

			choice = CERTIFICATE;
			
		} else if (src.equals(buttonPDFModuleKit)) {
			
			choice = MODULE_KIT;
			
		}
		
		//get MLJDialog and close
		Container c = this;
		// Walks up the parents until one is an MLJDialog, because the panel sits inside the
		// dialog's content layers rather than directly in it.
		while (!(c.getParent() instanceof MLJDialog)) {
			c = c.getParent();
		}
		MLJDialog parent = (MLJDialog) c.getParent();
		parent.dispose();
		
	}

	public static int getDialog(MainFrame mainFrame) {
		//create a modal dialog, which is disposed when closed
		MLJDialog dialog = new MLJDialog("selectPDF");
		dialog.setModal(true);
		dialog.setSize(200, 120);
		dialog.setDefaultCloseOperation(MLJDialog.DISPOSE_ON_CLOSE);

		Utils.setCenterFromFrame(mainFrame, dialog);
		
		//adds the panel to the dialog, and show the Dialog
		SelectPDFPanel selectPDF = new SelectPDFPanel(mainFrame);
		dialog.add(selectPDF);
		
		dialog.setVisible(true);
		// This line is reached only after the modal dialog closes, so it gives CERTIFICATE,
		// MODULE_KIT or NO_CHOICE.
		return choice;
	}

}
