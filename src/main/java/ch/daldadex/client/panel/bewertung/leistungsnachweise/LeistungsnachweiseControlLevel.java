/*
 * Builds the navigation level for performance records out of three link elements, each bound to
 * its own main panel and given an image and two text keys. Exams are added before the report card.
 * The ÜK grade sheet link is added only when the server connection reports the user as admin for
 * that panel's ID.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.view.UekNotenblattMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisuebersichtMainPanel;

public class LeistungsnachweiseControlLevel extends ClientControlLevel
{
	private MLLinkElement			elementZeugnis;
	private MLLinkElement			elementPruefungen;
	private MLLinkElement			elementUekNotenblatt;

	public LeistungsnachweiseControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel)
	{
		super(motherFrame, leftList, daldadexPanel);
		
		// Each target panel is constructed here, once per control level.
		elementZeugnis = new MLLinkElement(motherFrame, "linkElZeugnis", "linkElDescZeugnis", "Zeugnis.png", this,
				null, new ZeugnisuebersichtMainPanel(motherFrame), "");
		elementPruefungen = new MLLinkElement(motherFrame, "linkElPruefungsverwaltung",
				"linkElDescPruefungsverwaltung", "Pruefung.png", this, null, new PruefungsverwaltungMainPanel(
						motherFrame), "");
		
		// This panel is kept in a local variable because its ID is needed for the admin check
		// below. It is constructed even when its link is then left out.
		UekNotenblattMainPanel uekNotenblattMainPanel = new UekNotenblattMainPanel(motherFrame);
		elementUekNotenblatt = new MLLinkElement(motherFrame, "linkElUekNotenblatt", "linkElDescUekNotenblatt",
				"UeKNotenblatt.png", this, null, uekNotenblattMainPanel, "");
		addElement(elementPruefungen);
		addElement(elementZeugnis);
		//Das ÜK-Notenblatt wird nur angezeigt, wenn der Benutzer dafuer Admin ist
		if (motherFrame.getConnection().isAdminFor(uekNotenblattMainPanel.getID()))
			addElement(elementUekNotenblatt);
	}
}
