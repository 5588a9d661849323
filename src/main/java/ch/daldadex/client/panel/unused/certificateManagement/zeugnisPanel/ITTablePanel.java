package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel;

import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.abuModule.NormalTableModel;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.abuModule.NormalTableRenderer;
import ch.daldadex.together.ml.component.MLTitledBorder;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Tabelle der Zeugniseintraege eines Modulbereichs (Grundlagen oder Schwerpunkt) mit Titel.
 * Ein Doppelklick auf eine Zeile meldet den ActionListenern ein ActionEvent mit diesem Panel
 * als Quelle.
 */
@SuppressWarnings("serial")
public class ITTablePanel extends JPanel {

	private NormalTableModel model;
	private NormalTableRenderer renderer;
	private JTable table;
	private Vector<ActionListener> listeners = new Vector<ActionListener>();

	public ITTablePanel(String titleKey) {
		super(new BorderLayout());
		model = new NormalTableModel();
		renderer = new NormalTableRenderer();
		table = new JTable(model);
		table.setDefaultRenderer(Object.class, renderer);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && table.getSelectedRow() != -1) {
					ActionEvent event = new ActionEvent(ITTablePanel.this, ActionEvent.ACTION_PERFORMED, "grade");
					for (ActionListener listener : listeners) {
						listener.actionPerformed(event);
					}
				}
			}
		});
		JScrollPane scroll = new JScrollPane(table);
		scroll.setBorder(new MLTitledBorder(titleKey));
		scroll.setOpaque(false);
		setOpaque(false);
		add(scroll, BorderLayout.CENTER);
	}

	public void addActionListener(ActionListener listener) {
		listeners.add(listener);
	}

	public NormalTableModel getModel() {
		return model;
	}

	public NormalTableRenderer getRenderer() {
		return renderer;
	}

	public JTable getTable() {
		return table;
	}
}
