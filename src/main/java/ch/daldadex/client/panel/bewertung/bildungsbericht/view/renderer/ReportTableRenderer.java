package ch.daldadex.client.panel.bewertung.bildungsbericht.view.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.interfaces.BildungsberichtStatusCT;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Every cell value must be the row's Apprentice; the column index selects which field is shown.
 */
public class ReportTableRenderer extends DefaultTableCellRenderer {

	// fields

	public static final int COLUMN_VORNAME = 0;
	public static final int COLUMN_NACHNAME = 1;
	public static final int COLUMN_SEMESTER = 2;
	public static final int COLUMN_STATUS = 3;

	/**
	 * Berechnet die Komponente fuer die Zelle 
	 * und uebergibt den Text.
	 * Fuehrt ein Rendering fuer die Berichtstabelle durch.
	 * 
	 * @return Label fuer die Zelle
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

		MLJLabel label = null;
		if (value != null) {

			// The component this returns is discarded; a new MLJLabel is returned instead.
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			label = new MLJLabel();
			// Made opaque so that the background colours set below are painted.
			label.setOpaque(true);

			// untersucht, ob value vom Typ Apprentice ist
			if (!(value instanceof Apprentice)) {

				throw new IllegalArgumentException("value muss vom Typ Modulelement sein, d.h. in der JTable dieses Renderers dürfen " +
						"sich nur Apprentice-Objekte befinden.");

			} else {

				// weist die Spalte ein
				Apprentice apprentice = (Apprentice) value;

				// Without an ID the cell stays empty but is still coloured.
				if (apprentice.getID() != null) {

					switch (column) {

					// These constants must follow the order of ReportListTableModel.COLUM_NAMES.
					case COLUMN_VORNAME:

						String vorname = apprentice.getPerson().getVorname();
						label.setText(vorname);

						break;

					case COLUMN_NACHNAME:

						String nachname = apprentice.getPerson().getNachname();
						label.setText(nachname);

						break;
						
					case COLUMN_SEMESTER:
						
						int semester = apprentice.getSemester();
						label.setText(semester+"");

						break;

					case COLUMN_STATUS:

						// The stored status is translated through BildungsberichtStatusCT for
						// display.
						label.setText(new BildungsberichtStatusCT(apprentice.getBildungsberichtStatus()).getTranslation());

						break;

					}

				}

				// wenn es ausgewaehlt wurde, dann soll die Zeile blau markiert werden, sonst weiss
				if (isSelected) {

					label.setForeground(DaldaDexColor.TEXT_RENDERER_SELECTION_COLOR);
					label.setBackground(DaldaDexColor.BACKGROUND_COLOR_BLUE);

				} else {

					// The label is new, so unselected rows keep its default foreground and only
					// need the background set.
					label.setBackground(Color.WHITE);

				}

			}

		}

		return label;

	}

}
