/*
 * Entry panel for certificate capture that picks one of two inner panels when built and then
 * forwards load and print requests to it. With a connection present, a user who is admin for this
 * module's ID gets the admin panel and anyone else gets the client panel. Without a connection
 * nothing is added and panel stays null, which load, isPrintable and getPrinter each check before
 * delegating.
 */
package ch.daldadex.client.panel.unused.certificateManagement;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.unused.certificateManagement.admin.AdminCertificatePanel;
import ch.daldadex.client.panel.unused.certificateManagement.client.ClientCertifcatePanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;

import java.awt.BorderLayout;

public class CertificateStarterClass extends DaldaDexPanel implements MainFunction, Printable, ConnectionReturn {

	private BorderLayout layout;
	private DaldaDexPanel panel;

	public CertificateStarterClass(MainFrame motherFrame) {
		super(motherFrame);
		setSize(740, 535);
		layout = new BorderLayout();
		if (motherFrame.getConnection() != null) {
			// Rights are looked up with the string from getID, so changing that ID changes who
			// sees the admin view.
			if (!motherFrame.getConnection().isAdminFor(getID())) {
				panel = new ClientCertifcatePanel(motherFrame);
			} else {
				panel = new AdminCertificatePanel(motherFrame);
			}
			setLayout(layout);
			add(panel);
		}
	}

	@Override
	public String getID() {
		return "003-002-002";
	}

	@Override
	public String getModuleName() {
		return "CertificateCapture";
	}

	@Override
	public String getDescription() {
		return "Erfassen von Noten und Schulmodul. PDF Generierung von Zeugnisse.";
	}

	@Override
	public void setData(Object data) {

	}

	@Override
	public void load() {
		// The cast holds for both inner panel kinds chosen in the constructor.
		if (panel != null) {
			((ConnectionReturn) panel).load();
		}

	}

	@Override
	public boolean isPrintable(int type) {
		return panel != null && ((Printable) panel).isPrintable(type);
	}

	@Override
	public Printer getPrinter(int type) {
		// With no inner panel this answers null, the same result an unsupported type gives.
		return panel != null ? ((Printable) panel).getPrinter(type) : null;
	}

}
