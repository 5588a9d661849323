/*
 * Builds the Fachgebiet administration module as a panel that keeps a 4-pixel margin and fills the
 * rest with one FachgebietContainerPanel, and attaches an EscapeAndF1Event to it. load forwards to
 * the container and setData ignores its argument, while the module ID, name and description are
 * fixed strings.
 */
package ch.daldadex.client.panel.unused.fachgebiet;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.unused.fachgebiet.panel.FachgebietContainerPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;

import info.clearthought.layout.TableLayout;

public class FachgebietMainClass extends DaldaDexPanel implements MainFunction, ConnectionReturn {

	private TableLayout layout;
	private FachgebietContainerPanel containerPanel;
	
	public FachgebietMainClass(MainFrame motherFrame) {
		super(motherFrame);
		
		this.setSize(650, 600);
		
		// Columns and rows each have a fill cell at index 1, which is where the container goes,
		// and the bottom row leaves an 8-pixel margin.
		double size[][] = {
				{4, TableLayout.FILL, 4},
				{4, TableLayout.FILL, 8}
		};
		
		layout = new TableLayout(size);
		this.setLayout(layout);
		
		containerPanel = new FachgebietContainerPanel(motherFrame);

		this.add(containerPanel, "1, 1");

		new EscapeAndF1Event(this);
	}
	
	public void setData(Object data) {
	}

	public void load() {
		containerPanel.load();
	}
	
	public String getID() {
		return "002-001-001";
	}

	public String getModuleName() {
		return "Fachgebiete";
	}

	public String getDescription() {
		return "Administration von Fachgebieten";
	}
}
