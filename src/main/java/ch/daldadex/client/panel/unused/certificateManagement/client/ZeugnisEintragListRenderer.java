/*
 * Draws each chosen entry of the module dialog as a two-row cell: number, semester and module type
 * on top, module name below. One panel is reused for every row, and its labels are reset on each
 * call, so nothing from the previous row is kept for a ZeugniseintragBean.
 */
package ch.daldadex.client.panel.unused.certificateManagement.client;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Fach;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * renderer for rendering zeugniseintragBean
 */
public class ZeugnisEintragListRenderer extends JPanel implements
		ListCellRenderer {

	private TableLayout layout;
	private JLabel moduleNumberLabel;
	private MLJLabel semesterMLLabel;
	private JLabel semesterLabel;
	private MLJLabel modultypeMLLabel;
	private MLJLabel modultypeLabel;
	private JLabel titleLabel;

	public ZeugnisEintragListRenderer() {
		// Four 50-pixel columns and a fill column over two 20-pixel rows make each cell 40 pixels
		// high; the title spans all five columns of the second row.
		double[][] size = {
				{ 50, 50, 50, 50, -1 },
				{ 20, 20 } };
		layout = new TableLayout(size);
		moduleNumberLabel = new JLabel();
		semesterMLLabel = new MLJLabel("semester");
		semesterLabel = new JLabel();
		modultypeMLLabel = new MLJLabel("moduleType");
		modultypeLabel = new MLJLabel();
		titleLabel = new JLabel();

		setLayout(layout);
		add(moduleNumberLabel, "0, 0");
		add(semesterMLLabel, "1, 0");
		add(semesterLabel, "2, 0");
		add(modultypeMLLabel, "3, 0");
		add(modultypeLabel, "4, 0");
		add(titleLabel, "0, 1, 4, 1");
	}

	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		if (value instanceof ZeugniseintragBean) {
			ZeugniseintragBean schulModul = (ZeugniseintragBean) value;

			// Unlike SchulModulListRenderer, the number is always shown, so 0 appears as "0".
			moduleNumberLabel.setText(String.valueOf(schulModul
					.getModulnummer()));
			semesterLabel.setText(String.valueOf(schulModul.getSemester()));
			// Fach.getModulTypeKey turns the module type integer into a key, and the label shows
			// the text for that key instead of the number.
			modultypeLabel.setKey(Fach.getModulTypeKey(schulModul
					.getModultypCT()));
			titleLabel.setText(schulModul.getModulname());

			setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
		}
		return this;
	}
}
