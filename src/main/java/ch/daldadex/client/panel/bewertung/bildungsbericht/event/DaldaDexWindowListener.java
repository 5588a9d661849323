package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * When the goals or observations window opened from a report closes, the report's data is loaded
 * again, so what was changed there shows in the tree. After the goals window the tree scrolls to
 * the goals at its end.
 */
public class DaldaDexWindowListener extends WindowAdapter {

	private BildungsberichtMainPanel mainPanel;
	private BildungsberichtManager manager;
	private boolean returnFromZiele;

	public DaldaDexWindowListener(BildungsberichtMainPanel mainPanel, BildungsberichtManager manager,
			boolean returnFromZiele) {
		this.mainPanel = mainPanel;
		this.manager = manager;
		this.returnFromZiele = returnFromZiele;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		manager.setReturnFromZiele(returnFromZiele);
		manager.loadDataForApprentice(mainPanel.getApprentice(), mainPanel.getSemester(), false);
	}
}
