/*
 * Builds this control level and adds the ARIVA link element only when the server connection grants
 * admin or view rights for the ARIVA panel's ID.
 */
package ch.daldadex.client.panel.verwaltung.unterrichtsplanung;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.ArivaMainPanel;

public class UnterrichtsplanungControlLevel extends ClientControlLevel {

	/**
	 * Stays null when neither right is granted.
	 */
	private MLLinkElement elementARIVA;			

	public UnterrichtsplanungControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel) {
		super(motherFrame, leftList, daldadexPanel);

		ServerConnection connection = motherFrame.getConnection();

		// The panel is created before the check because its ID is what the rights are checked
		// against. It is created even when no link is added.
		ArivaMainPanel arivaMainPanel = new ArivaMainPanel(motherFrame);
		if (connection.isAdminFor(arivaMainPanel.getID()) || connection.isViewFor(arivaMainPanel.getID())) {
			this.elementARIVA = new MLLinkElement(motherFrame, "linkElARIVA", "linkElDescARIVA", "ARIVA.png", this, null, arivaMainPanel , "");
			this.addElement(this.elementARIVA);
		}
	}
}
