/*
 * Renders each cell of a table whose cells all hold Zeugnis objects. The default renderer first
 * supplies the styled label, then the column index picks which attribute of the Zeugnis becomes
 * its text, always with a leading space. The column constants are shared with
 * ZeugnisuebersichtTableRowSorter, which registers its comparators under the same indices, so
 * changing a number here moves both the displayed and the sorted attribute. A NullPointerException
 * while reading attributes is logged, and the label keeps the text the superclass gave it.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.renderer;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

import java.awt.Component;

import javax.swing.JTable;

import org.apache.log4j.Priority;

/**
 * This class represents the renderer of the grades JTable in the overview panel
 * of the grades
 *
 */
public class ZeugnisuebersichtTableRenderer extends
		DefaultTableCellRenderer
		implements
			DaldaDexColor {

	public final static int COLUMN_NACHNAME = 1;
	public final static int COLUMN_VORNAME = 2;
	public final static int COLUMN_ZEUGNISSEMESTER = 3;
	public final static int COLUMN_LASTCHANGE = 4;
	public final static int COLUMN_KONTROLLSTATUS = 5;

	/**
	 * Constructor
	 */
	public ZeugnisuebersichtTableRenderer() {
	}

	/**
	 * Returns the set up MLJLabel
	 */
	@Override
	public Component getTableCellRendererComponent(final JTable table,
			final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column) {

		// Stays null when the cell value is null, and is then returned as is.
		MLJLabel label = null;

		if (value != null) {

			if (value instanceof Zeugnis) {
				// Fetched before any text is set so that the superclass's selection and focus
				// styling is already applied; the cast relies on the superclass returning an
				// MLJLabel.
				label = (MLJLabel) super.getTableCellRendererComponent(
						table, value, isSelected, hasFocus, row, column);

				final Zeugnis zeugnis = (Zeugnis) value;
				String nachname = "";
				String vorname = "";
				int semester;
				String lastchange;
				int kontrollstatus;
				try {
					switch (column) {
						case ZeugnisuebersichtTableRenderer.COLUMN_NACHNAME :
							nachname = zeugnis.getPersondaten().getNachname();
							label.setText(" " + nachname);
							break;
						case ZeugnisuebersichtTableRenderer.COLUMN_VORNAME :
							vorname = zeugnis.getPersondaten().getVorname();
							label.setText(" " + vorname);
							break;
						// For example, semester 3 renders as " 3. " followed by the translation of
						// the "semester" key.
						case ZeugnisuebersichtTableRenderer.COLUMN_ZEUGNISSEMESTER :
							semester = zeugnis.getZeugnissemester();
							label.setText(" " + semester + ". "
									+ LangLoader.getTranslation("semester"));
							break;
						case ZeugnisuebersichtTableRenderer.COLUMN_LASTCHANGE :
							lastchange = zeugnis.getLastchange();
							lastchange = Utils.formatDateString(lastchange);
							label.setText(" " + lastchange);
							break;
						case ZeugnisuebersichtTableRenderer.COLUMN_KONTROLLSTATUS :
							kontrollstatus = 0;
							kontrollstatus = zeugnis.getZeugniskontrollstatus();
							// Status codes 0 to 4 map to translation keys, and any other code
							// leaves the cell blank.
							switch (kontrollstatus) {
								case 0 :
									label.setText(" "
											+ LangLoader
													.getTranslation("6101open"));
									break;
								case 1 :
									label.setText(" "
											+ LangLoader
													.getTranslation("6102ready"));
									break;
								case 2 :
									label.setText(" "
											+ LangLoader
													.getTranslation("6103lookedAt"));
									break;
								case 3 :
									label.setText(" "
											+ LangLoader
													.getTranslation("6104okay"));
									break;
								case 4 :
									label.setText(" "
											+ LangLoader
													.getTranslation("6105wrong"));
									break;

								default :
									label.setText("");
									break;
							}
							break;

						// Columns without a constant, such as column 0, keep the superclass text.
						default :
							break;
					}
				} catch (final NullPointerException nullPointer) {
					// Logged at INFO priority only, so rendering carries on with whatever text was
					// already on the label.
					DaldaDexLogger.getInstance().log(Priority.INFO,
							getClass(),
							"Es gab ein NullPointer beim einfüllen der Datenwerte",
							nullPointer);
				}
			} else {
				// Any non-Zeugnis value fails, so the model must hold only Zeugnis objects.
				throw new IllegalArgumentException(
						"value muss vom Typ Zeugnis sein, "
								+ "d.h. in der JTable dieses Renderers dürfen sich nur Zeugnis-Objekte befinden.");
			}
		}
		return label;
	}

}
