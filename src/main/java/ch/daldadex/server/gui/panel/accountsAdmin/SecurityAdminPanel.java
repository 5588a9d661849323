/*
 * Groups three administration panels as tabs of one tabbed pane, each built with the same server
 * frame. It listens to the pane so that switching tabs updates the frame's help URL. It also
 * reports itself as a main function with a fixed ID, name and description.
 */
package ch.daldadex.server.gui.panel.accountsAdmin;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJTabbedPane;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *	Diese Klasse stellt die Verwaltung (durch den Administrator)
 *	des Benutzer-Accounts dar.
 *
 */

public class SecurityAdminPanel
	extends JPanel
	implements ChangeListener, MainFunction
{
	private MainFrame motherFrame;
	private BorderLayout layout;
	private MLJTabbedPane tabbedPane;
	private BenutzerAccountPanel panelAccounts;
	private ServerIPPortAdminPanel panelIPSegments;
	private DaldaDexServiceSettingsPanel panelDaldaDexServiceSettings;

	/**
	 * vollständiger Konstruktor.
	 *
	 * @param motherFrame Frame des Servers
	 */
	public SecurityAdminPanel (MainFrame motherFrame)
	{
		this.motherFrame = motherFrame;

		layout = new BorderLayout();
		tabbedPane = new MLJTabbedPane();
		panelAccounts = new BenutzerAccountPanel(motherFrame);
		panelIPSegments = new ServerIPPortAdminPanel(motherFrame);
		panelDaldaDexServiceSettings = new DaldaDexServiceSettingsPanel(motherFrame);

		tabbedPane.addTab("userAccounts", panelAccounts);
		tabbedPane.addTab("ipSegmentsPorts",panelIPSegments);
		tabbedPane.addTab("daldadexServiceSettings", panelDaldaDexServiceSettings);

		// The listener maps the selected index to a help ID, so that mapping depends on the order
		// of the addTab calls above.
		tabbedPane.addChangeListener(this);

		this.setLayout(layout);
		this.add(tabbedPane, BorderLayout.CENTER);
	}

	/***** Implementation MainFunction Interface *****/

	public String getID()
	{
		return "001-002-001";
	}

	public String getModuleName()
	{
		return "Benutzer Accounts Admin";
	}

	public String getDescription()
	{
		return "Benutzeraccounts können erstellt, verändert oder gelöscht werden.";
	}

	public String getContentInformations()
	{
		return null;
	}

	public void stateChanged(ChangeEvent e) {
		int index = tabbedPane.getSelectedIndex();
		// Index 0 is the account tab and 1 the IP and port tab, whose help IDs equal the getID
		// values of this panel and ServerIPPortAdminPanel; selecting index 2 leaves the help URL
		// as it was.
		if (index == 0) {
			motherFrame.setActualHelpURL("001-002-001");
		} else if (index == 1) {
			motherFrame.setActualHelpURL("001-002-002");
		}
	}
}
