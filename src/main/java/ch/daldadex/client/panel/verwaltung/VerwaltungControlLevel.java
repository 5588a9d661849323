/*
 * Builds the management menu level by adding link elements in a fixed order: lesson planning, work
 * journals, absences, pendencies and expenses. Work journals and absences are added only when the
 * server connection grants admin or view rights for that module's ID. The other three are always
 * added. Each target panel is constructed up front, even one whose link is then left out.
 */
package ch.daldadex.client.panel.verwaltung;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.verwaltung.absence.AbsencePanel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.ArbeitsjournalStarterClass;
import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzenMainPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenMainPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.UnterrichtsplanungControlLevel;

public class VerwaltungControlLevel extends ClientControlLevel {
	private MLLinkElement elementUnterrichtsplanung;
	/**
	 * Stays null when the permission check below fails, and the same holds for elementAbwesenheit.
	 */
	private MLLinkElement elementArbeitsjournale;
	private MLLinkElement elementAbwesenheit;
	private MLLinkElement elementZeitabrechnung;
    private MLLinkElement elementSpesen;
    private MLLinkElement elementPendenzen;
	
	public VerwaltungControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel) {
		super(motherFrame, leftList, daldadexPanel);
		// The same connection answers both permission checks, so rights are read once, when the
		// level is built.
		ServerConnection connection = motherFrame.getConnection();
		
		// This link opens a nested control level rather than a panel, so the level goes in the
		// sixth argument and the panel argument is null.
		elementUnterrichtsplanung = new MLLinkElement(motherFrame, "linkElLessonPlanning", "linkElDescLessonPlanning",
				"Unterrichtsplannung.jpg", this, new UnterrichtsplanungControlLevel(motherFrame, leftList, daldadexPanel), null, "");
		addElement(elementUnterrichtsplanung);
		
		ArbeitsjournalStarterClass arbeitsjournalStarterClass = new ArbeitsjournalStarterClass(motherFrame);
		// The starter object is created first because its getID supplies the key for the rights
		// lookup; a user with either admin or view rights sees the link.
		if (connection.isAdminFor(arbeitsjournalStarterClass.getID()) ||
				connection.isViewFor(arbeitsjournalStarterClass.getID())) {
			
			elementArbeitsjournale = new MLLinkElement(motherFrame, "linkElArbeitsjournale", "linkElDescArbeitsjournale",
					"Arbeitsjournal.png", this, null, arbeitsjournalStarterClass, "");
			addElement(elementArbeitsjournale);
		}
		
		AbsencePanel abwesenheitsPanel = new AbsencePanel(motherFrame);
		// Same admin-or-view rule as the work journal, keyed by the absence panel's own ID.
		if (connection.isAdminFor(abwesenheitsPanel.getID()) ||
				connection.isViewFor(abwesenheitsPanel.getID())){
		
			elementAbwesenheit = new MLLinkElement(motherFrame, "linkElAbsenceOverview", "linkElDescAbsenceOverview",
					"Abwesenheitsverwaltung.png", this, null, abwesenheitsPanel, "");
			addElement(elementAbwesenheit);
		}
        
        // Pendencies and expenses need no rights check and are added last.
        elementPendenzen = new MLLinkElement(motherFrame, "linkElPendenzen", "linkElDescPendenzen", "Pendenzen.png", this,
                null, new PendenzenMainPanel(motherFrame), "");
        addElement(elementPendenzen);
        
        elementSpesen = new MLLinkElement(motherFrame, "linkElSpesen", "linkElDescSpesen", "Spesen.png", this, null, new SpesenMainPanel(
                motherFrame), "");
        addElement(elementSpesen);
	}
}
