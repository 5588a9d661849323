package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.ReportPanel;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener des Buttons. Öffnet den Bericht-Dialog.
 *
 */
public class ShowReportListener implements ActionListener {

	/** Referenz auf die Mutter. */
	private MainFrame mainFrame;
	
	/** Referenz auf den BildungsberichtManager. */
	private BildungsberichtManager bildungsberichtManager;
	
	/**
	 * Konstruktor.
	 *
	 * @param mainFrame Referenz auf die Mutter
	 * @param bildungsberichtManager Referenz auf den BildungsberichtManager
	 */
	public ShowReportListener(MainFrame mainFrame, BildungsberichtManager bildungsberichtManager) {
		this.mainFrame = mainFrame;
		this.bildungsberichtManager = bildungsberichtManager;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A new report panel and window are created on every click.
		ReportPanel reportPanel = new ReportPanel(mainFrame, bildungsberichtManager);
		
		// Dialog erstellen und anzeigen
		final DaldaDexWindow window = new DaldaDexWindow(mainFrame, "linkElReport", reportPanel, null, false);
		
		// Liefert die maximalen Ursprungskoordinaten und 
		// Breiten und Höhenangaben auf dem Hauptbildschirm des Systems
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// Size and position are read once, before any correction. Both checks below use these
		// original values.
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
			// Windows larger than the usable screen area are fitted to it. The panel is inset 5 px
			// left and right, 30 px at the top and 6 px at the bottom. A 1280x984 area gives a
			// 1270x948 panel.
			window.setBounds(0, 0, screen.width, screen.height);
			reportPanel.setBounds(5, 30, screen.width - 10, screen.height - 36);
			window.repaint();
		}
		
		// Ermittle die Fenstergrösse nochmals
		Rectangle bounds = window.getBounds();
		
		// Injiziere die Desktop-Icons in dieses Fenster
		window.setIconElementsOnWindow(bounds);
		
		// Fenster anzeigen
		window.setVisible(true);
	}

}
