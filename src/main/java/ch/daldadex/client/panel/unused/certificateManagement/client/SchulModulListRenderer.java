/*
 * Draws each Schulmodul in a list as two lines, the module number above the module name, reusing
 * one panel for every cell.
 */
package ch.daldadex.client.panel.unused.certificateManagement.client;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Schulmodul;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * renderer for spec. for display Schulmodul
 */
public class SchulModulListRenderer extends JPanel implements ListCellRenderer {

	private BorderLayout layout;
	private JLabel moduleNumberLabel;
	private JLabel titleLabel;

	public SchulModulListRenderer() {
		layout = new BorderLayout();
		moduleNumberLabel = new JLabel();
		titleLabel = new JLabel();

		setLayout(layout);
		add(moduleNumberLabel, BorderLayout.NORTH);
		add(titleLabel, BorderLayout.SOUTH);
	}

	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		if (value instanceof Schulmodul) {
			Schulmodul schulModul = (Schulmodul) value;

			// A number of zero or below shows as an empty line rather than "0".
			if (schulModul.getModulnummer() > 0) {
				moduleNumberLabel.setText(String.valueOf(schulModul
						.getModulnummer()));
			} else {
				moduleNumberLabel.setText("");
			}
			titleLabel.setText(schulModul.getModulname());

			// A JPanel is opaque by default and its labels are not, so this colour fills the whole
			// cell and marks the selected row.
			setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
		}
		return this;
	}
}
