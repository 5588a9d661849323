package ch.daldadex.client.panel.bewertung.beobachtung.view.manage;

import ch.daldadex.client.panel.bewertung.beobachtung.model.BeobachtungTableModel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.renderer.BeobachtungTableRenderer;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;

import javax.swing.JScrollPane;

/**
 * The table of the observations in the overview, with its model, renderer and scroll pane.
 */
public class BeobachtungTable extends DefaultJTable {

	private BeobachtungTableModel beobachtungModel;
	private JScrollPane beobachtungScroll;

	public BeobachtungTable() {
		this(new BeobachtungTableModel());
	}

	private BeobachtungTable(BeobachtungTableModel beobachtungModel) {
		super(beobachtungModel);
		this.beobachtungModel = beobachtungModel;
		setDefaultRenderer(Object.class, new BeobachtungTableRenderer());
		getTableHeader().setReorderingAllowed(false);
		this.beobachtungScroll = new JScrollPane(this);
	}

	public BeobachtungTableModel getBeobachtungModel() {
		return beobachtungModel;
	}

	public JScrollPane getBeobachtungScroll() {
		return beobachtungScroll;
	}
}
