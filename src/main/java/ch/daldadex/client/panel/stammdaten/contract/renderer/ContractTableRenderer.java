/*
 * Renders each cell of the contract table from the whole Vertrag object held in that row, picking
 * which contract property to show by the column index. The label comes from the parent renderer,
 * so its selection and focus styling are kept, and only its text is replaced for each column.
 */
package ch.daldadex.client.panel.stammdaten.contract.renderer;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Diese Klasse erbt von DefaultTableCellRenderer, damit
 * die Tabelle der Verträge separat formatiert werden kann.
 */
@SuppressWarnings("serial")
public class ContractTableRenderer extends DefaultTableCellRenderer {

	/**
	 * Column indexes that the switch below matches; index 0 has no case, so that cell keeps
	 * whatever text the parent renderer set.
	 */
	public static final int COLUMN_NACHNAME = 1; //0 ist nicht im rederer
	public static final int COLUMN_VORNAME = 2;
	public static final int COLUMN_BERUF = 3;
	public static final int COLUMN_FACHRICHTUNG = 4;
	public static final int COLUMN_STARTJAHR = 5;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		MLJLabel label = null;
		// A null cell value skips all formatting and makes the method return a null component
		// instead of a label.
		if (value != null) {
			if (!(value instanceof Vertrag)) {
				throw new IllegalArgumentException("value muss vom Typ Vertrag sein, d.h. in der JTable dieses Renderers dürfen sich nur Vertrags-Objekte befinden.");
			}
			label = (MLJLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			Vertrag vertrag = (Vertrag) value;

			switch (column) {
			case COLUMN_VORNAME:
				label.setText(vertrag.getLernendervorname());
				break;
			case COLUMN_NACHNAME:
				label.setText(vertrag.getLernendernachname());
				break;
			case COLUMN_BERUF:
				label.setText(vertrag.getLehrberuf().getName());
				break;
			case COLUMN_FACHRICHTUNG:
				label.setText(vertrag.getFachrichtung().getName());
				break;
			case COLUMN_STARTJAHR:
				// The training start date goes through Utils.formatDateString before it is shown.
				String bildungsDauervon = Utils.formatDateString(vertrag.getBildungsdauervon());
				label.setText(bildungsDauervon);
				break;
			}
		}
		return label;
	}
}
