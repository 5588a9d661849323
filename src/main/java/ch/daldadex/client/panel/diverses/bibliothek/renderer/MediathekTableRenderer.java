package ch.daldadex.client.panel.diverses.bibliothek.renderer;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.interfaces.ProductTypesCT;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;

import org.apache.log4j.Priority;

/**
 * Diese Klasse bestimmt welches Icon und welcher Text in den Tabellenzellen der Mediathek Übersichts JTable angezeigt
 * werden.
 * 
 * 
 */
public class MediathekTableRenderer extends DefaultTableCellRenderer {

	/* Bestimmung der Spaltennummern */
	public static final int COLUMN_TITEL = 1;
	public static final int COLUMN_AUTOR = 2;
	public static final int COLUMN_PREIS = 3;
	public static final int COLUMN_ISBN10 = 4;
	public static final int COLUMN_ISBN13 = 5;
	public static final int COLUMN_PRODUKTTYP = 6;
	public static final int COLUMN_AUSLEIHER = 7;

	/** Icon, welches angezeigt werden soll wenn ein Buch ausgeliehen ist */
	private ImageIcon tickIcon = null;
	private final String TICK_ICON_PATH = "images/tick_icon.png";

	public MediathekTableRenderer() {
		// getResource resolves the path relative to this class's package; if loading fails the
		// error is only logged and tickIcon stays null, so no tick is drawn.
		try {
			tickIcon = new ImageIcon(getClass().getResource(TICK_ICON_PATH));
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Bild konnte nicht geladen werden.", e);
		}
	}

	/**
	 * Adaptierte Version, um in der 7. Spalte ein Haken Symbol anzuzeigen, wenn das Buch bereits einem Benutzer
	 * ausgeliehen ist.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {

		MLJLabel label = null;

		if (value != null) {

			if (value instanceof Buch) {
				// Der default Renderer wird verwendet so das die SelektionsHinterlegung bestehen bleibt
				label = (MLJLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

				Buch medium = (Buch) value;

				// column is the view index that JTable passes, so these constants must match the
				// displayed column order; other columns keep what the default renderer set.
				switch (column) {
				case COLUMN_TITEL:
					label.setText(medium.getName());
					break;
				case COLUMN_AUTOR:
					label.setText(medium.getAutor());
					break;
				case COLUMN_PREIS:
					label.setText(String.valueOf(medium.getPreis()));
					break;
				case COLUMN_ISBN10:
					label.setText(medium.getIsbn10());
					break;
				case COLUMN_ISBN13:
					label.setText(medium.getIsbn13());
					break;
				case COLUMN_PRODUKTTYP:
					label.setText(ProductTypesCT.getProductTypeTranslationByCtValue(medium.getProduktartct()));
					break;
				case COLUMN_AUSLEIHER:
					if (medium.hasAusleihe()) {
						// The tooltip names the current borrower; the tick icon alone marks the
						// book as lent.
						Person p = medium.getAktuelleAusleihe().getAktuellerAusleiher();
						label.setIcon(tickIcon);
						label.setToolTipText(p.getVorname() + " " + p.getNachname());
					} else {
						// Icon, tooltip and text are reset so values from an earlier rendered cell
						// do not stay on the returned label.
						label.setIcon(null);
						label.setToolTipText(null);
						label.setText("");
					}
					break;
				}
			} else
				throw new IllegalArgumentException("value muss vom Typ Buch sein, d.h. in der JTable dieses Renderers "
						+ "d\u00fcrfen sich nur Buch-Objekte befinden.");
		}
		return label;
	}

}
