/*
 * Renders each cell of the observation table from the Beobachtung object stored in it. The
 * superclass first prepares the label with the Look & Feel defaults, then the column index picks
 * which property of the Beobachtung becomes the label text. Every non-null cell must hold a
 * Beobachtung, and a null cell yields a null component.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.view.renderer;

import ch.daldadex.client.panel.bewertung.beobachtung.model.BewertungCT;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;

/**
 * Renderer für die Tabellendarstellung (JTable) der Beobachtungen in der Uebersicht.
 */
public class BeobachtungTableRenderer extends DefaultTableCellRenderer {

    /**
     * These match the column index JTable passes to renderers, which is the view column, so the
     * mapping holds only while columns keep their order; column 0 has no constant and keeps the
     * text the superclass set.
     */
    final public static int COLUMN_LERNENDER = 1;
    final public static int COLUMN_KOMPETENZ = 2;
    final public static int COLUMN_UNTERKOMPETENZ = 3;
    final public static int COLUMN_BEWERTUNG = 4;
    final public static int COLUMN_AUTOR = 5;
    final public static int COLUMN_DATUM = 6;

    public BeobachtungTableRenderer() {
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, final int row, final int column) {

	MLJLabel label = null;

	if (value != null) {
	    if (value instanceof Beobachtung) {
		// Die Super-Methode muss immer aufgerufen werden. Damit werden die
		// Standarteinstellungen (Look & Feel) übernommen
		label = (MLJLabel) super.getTableCellRendererComponent(table, value, isSelected,
			hasFocus, row, column);

		// Uebergebenes Object wird in eine Beobachtung gecastet, daraus
		// werden Unterkompetenz und Kompetenz ermittelt
		Beobachtung beobachtung = (Beobachtung) value;
		// Unterkompetenz and its Kompetenz are read for every column before the switch, so every
		// Beobachtung in the table needs an Unterkompetenz.
		Unterkompetenz unterKompetenz = beobachtung.getUnterkompetenz();
		Kompetenz kompetenz = unterKompetenz.getKompetenz();

		switch (column) {
		    case BeobachtungTableRenderer.COLUMN_LERNENDER:
			label.setText(beobachtung.getApprentice().getPerson().getNames());
			break;

		    case BeobachtungTableRenderer.COLUMN_KOMPETENZ:
			label.setText(kompetenz.getDisplayName());
			break;

		    case BeobachtungTableRenderer.COLUMN_UNTERKOMPETENZ:
			label.setText(unterKompetenz.getDisplayName());
			break;

		    case BeobachtungTableRenderer.COLUMN_BEWERTUNG:
			// The stored integer rating is turned into display text by BewertungCT.
			int ratingValue = beobachtung.getBewertungct();
			String key = BewertungCT.getDislpayValue(ratingValue);
			label.setText(key);
			break;

		    case BeobachtungTableRenderer.COLUMN_AUTOR:
			Person author = beobachtung.getAuthor();

			label.setText(author.getNames());
			break;

		    case BeobachtungTableRenderer.COLUMN_DATUM:
			String erfassung = beobachtung.getErfassungsdatum();
			// The capture date is stored as a timestamp string; it is parsed into a Date and then
			// formatted for display.
			Date dbDate = Utils.getDateFromTimestamp(erfassung);
			String trueDate = Utils.formatDateFirstDays(dbDate);

			label.setText(trueDate);
			break;

		    default:
			break;
		}
	    } else {
		throw new IllegalArgumentException("value muss vom Typ Beobachtung sein, " +
			"d.h. in der JTable dieses Renderers dürfen sich nur Beobachtung-Objekte befinden.");
	    }
	}

	return label;
    }
}
