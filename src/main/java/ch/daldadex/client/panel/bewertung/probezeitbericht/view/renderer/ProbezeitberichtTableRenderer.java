package ch.daldadex.client.panel.bewertung.probezeitbericht.view.renderer;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer fuer die Tabellenzellen.
 * 
 */
public class ProbezeitberichtTableRenderer extends DefaultTableCellRenderer {
	/** Konstanten fuer den Renderer, um darzustellen, welche Spalte bearbeitet wird */
	public static final int COLUMN_VORNAME = 1;
	/** Column Nachname */
	public static final int COLUMN_NACHNAME = 2;
	/** Column Fazit */
	public static final int COLUMN_FAZIT = 3;
	/** Column Diskussionsdatum */
	public static final int COLUMN_DISCUSSIONDATE = 4;
	/** Column Discussed */
	public static final int COLUMN_DISCUSSED = 5;
	

	/**
	 * Tabellenszelle aufbauen, dazu wird ein MLJLabel erzeugt. Je nach
	 * uebermittelter Spalte wird entweder der Vorname, der Nachname,
	 * das Fazit, das Diskussionsdatum oder ob es schon diskutiert wurde
	 * angezeigt.
	 * 
	 * {@link DefaultTableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)}
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Bleibt null, wenn kein Wert uebermittelt wurde
		MLJLabel label = null;

		// uebermittelte Information ueberpruefen
		if (value == null)
			return label;

		// Null was already answered with null above. Any other value that is not a report throws,
		// so every cell of the table, in every column, must hold the whole Probezeitbericht
		// object.
		if (!(value instanceof Probezeitbericht)) {
			throw new IllegalArgumentException(
					"value muss vom Typ Probezeitbericht sein, d.h. in der JTable dieses Renderers"
							+ " d\u00fcrfen sich nur Probezeitbericht-Objekte befinden.");
		}

		// Ruf der Superklasse, die die Tabellenzelle als MLJLabel zurueckgibt
		label = (MLJLabel) super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, column);

		// Probezeitbericht auslesen
		Probezeitbericht trialPeriodReport = (Probezeitbericht) value;
		
		// Without an apprentice, the cell keeps the superclass rendering in every column.
		if (trialPeriodReport.getApprentice() != null){
			// Columns not listed here, such as 0, keep the superclass rendering.
			switch (column) {
			// Column Vorname
			case COLUMN_VORNAME:
				// Vorname des Lernenden
				String vorname = trialPeriodReport.getApprentice()
						.getPerson().getVorname();
				label.setText(vorname);
				break;
			// Column Nachname
			case COLUMN_NACHNAME:
				// Nachname des Lernenden
				String nachname = trialPeriodReport.getApprentice()
						.getPerson().getNachname();
				label.setText(nachname);
				break;
			// Column Fazit
			case COLUMN_FAZIT:
				// Fazit: 0 = nicht bestanden, 1 = bestanden, 2 = verlaengert
				int conclusion = trialPeriodReport.getConclusion();
				// These cases set a translation key rather than text. A conclusion outside 0 to 2
				// leaves the label as the superclass rendered it.
				switch (conclusion) {
				case 2:
					label.setKey("trialExtended");
					break;
				case 1:
					label.setKey("trialPassed");
					break;
				case 0:
					label.setKey("trialFailed");
					break;
				}
				break;
			case COLUMN_DISCUSSIONDATE:
				// Diskussionsdatum
				label.setText(Utils.formatDateString(trialPeriodReport
						.getDiscussiondate()));
				break;		
			case COLUMN_DISCUSSED:
				// Ob der Probezeitbericht diskutiert wurde
				boolean disscussed = trialPeriodReport.isProbezeitberichtdiscussed();
				// Translated on each render, so the text follows the current language.
				if (disscussed) label.setText(LangLoader.getTranslation("yes"));
				else label.setText(LangLoader.getTranslation("no"));
				break;
			}
		}
		return label;
	}

}
