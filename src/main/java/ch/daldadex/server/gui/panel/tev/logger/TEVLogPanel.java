package ch.daldadex.server.gui.panel.tev.logger;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Zeigt das Log der TEV (Singleton, damit die Tasks auch ohne offene Ansicht loggen).
 */
public class TEVLogPanel extends JPanel {

	private static TEVLogPanel instance;

	private DefaultListModel<TEVLogBean> model = new DefaultListModel<TEVLogBean>();

	private TEVLogPanel() {
		super(new BorderLayout());
		add(new JScrollPane(new JList<TEVLogBean>(model)), BorderLayout.CENTER);
	}

	public static synchronized TEVLogPanel getInstance() {
		if (instance == null) {
			instance = new TEVLogPanel();
		}
		return instance;
	}

	public synchronized void addElement(TEVLogBean bean) {
		model.addElement(bean);
	}
}
