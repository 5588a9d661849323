package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.panel.bewertung.beobachtung.view.BeobachtungMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

/**
 * ActionListener des Buttons. Öffnet das Fenster mit den Beobachtungen des aktuell gewählten Lehrlings.
 *
 */
public class ShowBeobachtungenListener implements ActionListener {

	/** Referenz auf das MainPanel des Bildungsberichtes. */
	private BildungsberichtMainPanel mainPanel;
	
	/** Referenz auf den BildungsberichtManager. */
	private BildungsberichtManager manager;
	
	/**
	 * Konstruktor.
	 *
	 * @param mainPanel Referenz auf das MainPanel des Bildungsberichtes
	 * @param manager Referenz auf den BildungsberichtManager
	 */
	public ShowBeobachtungenListener(BildungsberichtMainPanel mainPanel, BildungsberichtManager manager) {
		this.mainPanel = mainPanel;
		this.manager = manager;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click builds a new panel and window, and nothing here reuses an earlier one.
		final BeobachtungMainPanel panel = new BeobachtungMainPanel(mainPanel.getMainFrame());
		
		// Dialog erstellen und anzeigen
		final DaldaDexWindow window = new DaldaDexWindow(mainPanel.getMainFrame(), "linkElBeobachtungen", panel, null, false);
		
		// Den angezeigten Lehrling ermitteln
		Apprentice apprenticeToPreselect = mainPanel.getApprentice();
		
		// Filterungspanel mit Daten des angezeigten Lehrlings laden
		if (apprenticeToPreselect != null) {
			// Lehrling im Filterpanel laden
			panel.load(apprenticeToPreselect);
			
			// Im Filterpanel den Lehrling (Namen) vorselektieren 
			panel.getManageBeobachtung().getFilteringPanel().getApprenticeComboBox().loadWithPreselect(apprenticeToPreselect);
			
			// Semester ermitteln
			int semester = mainPanel.getSemester();
			
			// Im Filterpanel das Semester vorselektieren
			String semesterToDisplay = Integer.toString(semester);
			
			// The semester is passed to the spinner as a String, such as "2".
			panel.getManageBeobachtung().getFilteringPanel().getTermSpinner().setValue(semesterToDisplay);
		}
		else {
			// kein Lehrling vorhanden, den Lehrling manuell auswählen lassen
			// sowie die anderen Beobachtungsdaten erfassen lassen
			panel.load();
		}
		
		// Tab der BeobachtungenErfassen auswählen
		panel.getViewPane().setSelectedIndex(1);
		
		// Damit das Panel den Dialog schliessen kann
		panel.setDialog(window);
		
		// Liefert die maximalen Ursprungskoordinaten und 
		// Breiten und Höhenangaben auf dem Hauptbildschirm des Systems
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// Size and position are read once, before any correction. Both checks below therefore use
		// these original values.
		Dimension size = window.getSize();
		Point position = window.getLocation();
		
		// Befindet sich das Fenster ausserhalb des Bildschirmbereiches?
		// Dann wird eine andere Position erzwungen.
		if (position.y < 0) {
			window.setLocation(position.x, 0);
		}
		if (position.x < 0) {
			window.setLocation(0, position.y);
		}
		// Für alle Fälle Breite und Höhe überprüfen
		if ((size.height > screen.height) || (size.width > screen.width)) {
			// Oversized windows are fitted to the usable screen area. The panel is inset 5 px on
			// each side, 30 px at the top and 6 px at the bottom. For a 1920x1040 area the panel
			// is 1910x1004 at (5,30).
			window.setBounds(0, 0, screen.width, screen.height);
			panel.setBounds(5, 30, screen.width - 10, screen.height - 36);
			window.repaint();
		}
		
		// Ermittle die Fenstergrösse nochmals
		Rectangle bounds = window.getBounds();
		
		// Injiziere die Desktop-Icons in dieses Fenster
		window.setIconElementsOnWindow(bounds);
		
		// Fenster anzeigen
		window.setVisible(true);
		
		// Dem Fenster einen WindowListener für das Schliessen hinzufügen
		WindowListener windowListener = new DaldaDexWindowListener(mainPanel, manager, false);
		// The close listener is added after the window is shown.
		window.addWindowListener(windowListener);
	}

}
