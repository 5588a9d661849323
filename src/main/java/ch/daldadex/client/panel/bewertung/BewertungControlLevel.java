/*
 * Builds the Bewertung navigation level. Each link element pairs a localization key pair and an
 * icon with either a panel or, for Leistungsnachweise, a nested control level. The constructor
 * adds the links to this level in a fixed order. The Bildungsbericht and Probezeitbericht links
 * are added only when the connection reports admin rights for the ID of their panel, so those
 * panels are created first just so their ID can be checked. All work happens in the constructor,
 * and the fields are read nowhere else in the class.
 */
package ch.daldadex.client.panel.bewertung;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.BeobachtungMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.goal.view.GoalMainPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.HandlungskompetenzenMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.LeistungsnachweiseControlLevel;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtOverview;

public class BewertungControlLevel extends ClientControlLevel {

	private MLLinkElement elementGoals;
	private MLLinkElement elementObservations;
	private MLLinkElement elementBildungsberichte;
	private MLLinkElement elementProbezeitverwaltungOverview;
	private MLLinkElement elementHandlungskompetenzen;
	private MLLinkElement elementLeistungsnachweiseControlLevel;

	public BewertungControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel) {
		super(motherFrame, leftList, daldadexPanel);

		elementGoals = new MLLinkElement(motherFrame, "linkElGoals", "linkElDescGoals", "Ziele.png", this, null, new GoalMainPanel(motherFrame), "");
		elementObservations = new MLLinkElement(motherFrame, "linkElObservations", "linkElDescObservations", "Beobachtungen.png", this, null, new BeobachtungMainPanel(motherFrame), "");

		// Der Bildungsbericht wird nur angezeigt, wenn der Benutzer Admin fuer dieses Modul ist.
		BildungsberichtMainPanel bildberMP = new BildungsberichtMainPanel(motherFrame);
		// The result is kept in isAdmin and checked again when elements are added.
		// elementBildungsberichte is only assigned when this is true, so without the later check a
		// null element would be passed to addElement.
		boolean isAdmin = (motherFrame.getConnection().isAdminFor(bildberMP.getID()));
		if (isAdmin) {
			elementBildungsberichte = new MLLinkElement(motherFrame, "linkElBildungsberichte", "linkElDescBildungsberichte", "Bildungsberichte.png", this,
					null, bildberMP, "");
		}

		// The overview is always constructed because its ID is needed for the admin check further
		// down. Its link element is therefore built even when it is never added.
		ProbezeitberichtOverview probezeitverwaltungOverview = new ProbezeitberichtOverview(motherFrame);
		elementProbezeitverwaltungOverview = new MLLinkElement(motherFrame, "linkElProbezeitverwaltung", "linkElDescProbezeitverwaltung", "Probezeitbericht.png", this, null, probezeitverwaltungOverview, "");

		elementHandlungskompetenzen = new MLLinkElement(motherFrame, "linkElHandlungskompetenzen", "linkElDescHandlungskompetenzen", "Handlungskompetenzen.png", this, null, new HandlungskompetenzenMainPanel(motherFrame), "");
		// Unlike the other links, this one opens a nested control level that shares leftList and
		// daldadexPanel, so it is given no panel of its own.
		elementLeistungsnachweiseControlLevel = new MLLinkElement(motherFrame, "linkElLeistungsnachweise", "linkElDescLeistungsnachweise", "IPABericht.png", this, new LeistungsnachweiseControlLevel(motherFrame, leftList, daldadexPanel), null, "");

		// Links are added in this order, and the two admin-only links keep their place between
		// Beobachtungen and Handlungskompetenzen when present.
		addElement(elementGoals);
		addElement(elementObservations);
		if (isAdmin) {
			addElement(elementBildungsberichte);
		}
		if (motherFrame.getConnection().isAdminFor(probezeitverwaltungOverview.getID())) {
			addElement(elementProbezeitverwaltungOverview);
		}
		addElement(elementHandlungskompetenzen);
		addElement(elementLeistungsnachweiseControlLevel);
	}

}
