/*
 * Opens a goal editor window for the apprentice selected in the report panel. Before opening,
 * pending changes are announced through notifySaveChanges. The editor is preset for an individual
 * goal, with the target semester and, in some views, the selected Zielkompetenz. The window is
 * then kept on screen, shrunk to fit if needed, and given a DaldaDexWindowListener built from the
 * same panel and manager.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.goal.view.GoalMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

/**
 * Opens Goal panel where a new goal can be edited.
 */
public class CreateGoalsListener implements ActionListener {

	private BildungsberichtMainPanel mainPanel;
	private BildungsberichtManager manager;

	public CreateGoalsListener(BildungsberichtMainPanel mainPanel, BildungsberichtManager manager) {
		this.mainPanel = mainPanel;
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		// Without a selected apprentice only the field is marked, and no window opens.
		if (mainPanel.getApprentice() == null) {
			mainPanel.markApprenticeField();
			return;
		}

		mainPanel.notifySaveChanges(false, true);

		final GoalMainPanel panel = new GoalMainPanel(mainPanel.getMainFrame());

		final DaldaDexWindow window = new DaldaDexWindow(mainPanel.getMainFrame(), "linkElGoals", panel, null,
				false);
		panel.setDialog(window);

		panel.load(mainPanel.getApprentice());
		panel.getPanelCreate().getApprenticeComboBox().loadWithPreselect(mainPanel.getApprentice());
		panel.getPanelCreate().load();
		panel.getPanelCreate().getIndividualRadioButton().setSelected(true);
		panel.getPanelCreate().getGroupComboBox().setEnabled(false);
		panel.getPanelCreate().getApprenticeComboBox().setEnabled(true);
		panel.getPanelCreate().getApprenticeComboBox().setEditable(true);
		
		int semester;
		// The current semester is used only when the panel shows neither a next-semester view nor
		// all goals; otherwise one is added. The result is kept within 1 to 8; for example,
		// semester 8 in a next-semester view gives 9, which is lowered to 8.
		if(!mainPanel.isNextSemester() && !mainPanel.isNextSemesterEmpty() && !mainPanel.isAllGoals()) {
			semester = mainPanel.getSemester();
		} else {
			semester = mainPanel.getSemester() + 1;
		}
		
		if (semester > 8)
			semester = 8;
		else if (semester < 1)
			semester = 1;
		
		String semesterToDisplay = Integer.toString(semester);
		
		// The spinner receives the semester as a String, not an Integer.
		panel.getPanelCreate().getSpinnerTerm().setValue(semesterToDisplay);
		
		// A selected Zielkompetenz is preselected in the combo box only while an empty next- or
		// last-semester view is shown.
		if((mainPanel.isNextSemesterEmpty() || mainPanel.isLastSemesterEmpty()) && mainPanel.getTreePane().getKompetenzenTree().getLastSelectedPathComponent() instanceof Zielkompetenz)
		{
			panel.getPanelCreate().getComboBoxZielKompetenz().setSelectedItem(mainPanel.getTreePane().getKompetenzenTree().getLastSelectedPathComponent());
		}
		
		if(mainPanel.isNextSemester()) {
			panel.getTabGoals().setSelectedIndex(1);
		}

		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		Dimension size = window.getSize();
		Point position = window.getLocation();

		// Negative coordinates are moved to 0 so the window's top and left edges are on screen.
		if (position.y < 0) {
			window.setLocation(position.x, 0);
		}
		if (position.x < 0) {
			window.setLocation(0, position.y);
		}

		// if the size is too big to be displayed on the screen
		// - set the window and the mainPanel to the maximum size that fits
		if (size.height > screen.height || size.width > screen.width) {
			window.setBounds(0, 0, screen.width, screen.height);
			// leave a little space for os tool bars etc
			panel.setBounds(5, 30, screen.width - 10, screen.height - 36);
			window.repaint();
		}

		// The bounds are read after any resize, so the icon elements are placed for the final
		// window size.
		Rectangle bounds = window.getBounds();

		window.setIconElementsOnWindow(bounds);
		window.setVisible(true);

		WindowListener windowListener = new DaldaDexWindowListener(mainPanel, manager, true);
		window.addWindowListener(windowListener);		
	}
}
