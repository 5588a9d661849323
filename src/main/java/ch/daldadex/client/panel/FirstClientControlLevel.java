/*
 * Builds the top menu level from six MLLinkElements, each created together with its own sub-level
 * control level that shares the main frame, link list and level panel, and adds them in a fixed
 * order. The two controlRights methods then remove entries whose target level reports no rights,
 * and the overload taking a level also prunes the sub-levels. DaldaDexLevelPanel calls
 * controlRights(level) once right after construction.
 */
package ch.daldadex.client.panel;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.LinkElement;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.BewertungControlLevel;
import ch.daldadex.client.panel.diverses.VariousControlLevel;
import ch.daldadex.client.panel.kommunikation.KommunikationControlLevel;
import ch.daldadex.client.panel.stammdaten.StammdatenControlLevel;
import ch.daldadex.client.panel.verwaltung.VerwaltungControlLevel;
import ch.daldadex.client.panel.wissenstransfer.WissenstransferControlLevel;
import ch.daldadex.together.config.DaldaDexLogger;

import java.io.IOException;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Diese Klasse stellt die erste Ebene des Systems dar. Die Ebene wird über
 * MLLinkElements erstellt, die jeweils auf eine weitere Ebene verweisen.
 * 
 * @see ClientControlLevel
 * @see MLLinkElement
 */
public class FirstClientControlLevel extends ClientControlLevel {
	// Menu-Felder zum Hauptmenu Strukturieren.
	private MLLinkElement elementManagementControlLevel;
	private MLLinkElement elementStammdatenControlLevel;
	private MLLinkElement elementRatingControlLevel;
	private MLLinkElement elementKnowledgeTransfer;
	private MLLinkElement elementCommunicationControlLevel;
	private MLLinkElement elementVariousCotrolLevel;

	/**
	 * Every sub-level is constructed eagerly here, so all of their constructors run while the main
	 * panel is being built.
	 */
	public FirstClientControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel) {
		super(motherFrame, leftList, daldadexPanel);

		elementManagementControlLevel = new MLLinkElement(motherFrame, "linkElManagement", "linkElDescManagement",
				"Verwaltung.png", this,
				new VerwaltungControlLevel(motherFrame, leftList, daldadexPanel), null, "");
		elementStammdatenControlLevel = new MLLinkElement(motherFrame, "linkElStammdaten", "linkElDescStammdaten",
				"Stammdaten.png", this,
				new StammdatenControlLevel(motherFrame, leftList, daldadexPanel), null, "");
		elementRatingControlLevel = new MLLinkElement(motherFrame, "linkElRating", "linkElDescRating",
				"Bewerten.png", this,
				new BewertungControlLevel(motherFrame, leftList, daldadexPanel), null, "");
		elementKnowledgeTransfer = new MLLinkElement(motherFrame, "linkElKnowledgeTransfer",
				"linkElDescKnowledgeTransfer", "Wissenstransfer.png", this,
				new WissenstransferControlLevel(motherFrame, leftList, daldadexPanel), null, "");
		elementCommunicationControlLevel = new MLLinkElement(motherFrame, "linkElCommunication",
				"linkElDescCommunication", "Kommunikation.png", this,
				new KommunikationControlLevel(motherFrame, leftList, daldadexPanel), null, "");
		// Only this sub-level's constructor declares IOException; when it is thrown the error is
		// logged, the field stays null and is still passed to addElement.
		try {
			elementVariousCotrolLevel = new MLLinkElement(motherFrame, "linkElVarious", "linkElDescVarious",
					"Diverses.png", this,
					new VariousControlLevel(motherFrame, leftList, daldadexPanel), null, "");

		} catch (IOException ioe) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Laden von Meteo-Panel", ioe);
		}

		addElement(elementManagementControlLevel);
		addElement(elementStammdatenControlLevel);
		addElement(elementRatingControlLevel);
		addElement(elementKnowledgeTransfer);
		addElement(elementCommunicationControlLevel);
		addElement(elementVariousCotrolLevel);
	}

	@Override
	@Deprecated
	public void controlRights() {
		// Links without a next level are kept; a link is removed only when its next level reports
		// no rights.
		Vector<LinkElement> elements = this.getElements();
		for (int i = 0; i < elements.size(); i++) {
			MLLinkElement link = (MLLinkElement) elements.get(i);
			if (link.getNextLevel() != null) {
				ClientControlLevel controlLevel = link.getNextLevel();
				if (!controlLevel.hasElementsRights()) {
					this.removeElement(link);
					// i-- re-checks the same index, so that when removal shifts the following link
					// down, it is not skipped.
					i--;
				}
			}
		}
	}

	/**
	 * Unlike the deprecated variant, a link without a next level is checked against its own level,
	 * and for a link with a next level that level's own controlRights() is called to prune deeper
	 * entries, even when the link itself was just removed.
	 */
	public void controlRights(ClientControlLevel level) {

		Vector<LinkElement> elements = this.getElements();
		for (int i = 0; i < elements.size(); i++) {
			MLLinkElement link = (MLLinkElement) elements.get(i);
			if (link.getNextLevel() == null) {
				if (!link.getThisLevel().hasElementsRights()) {
					this.removeElement(link);
					i--;
				}
			} else {
				if (!link.getNextLevel().hasElementsRights()) {
					this.removeElement(link);
					i--;
				}
				link.getNextLevel().controlRights();
			}
		}
	}
}
