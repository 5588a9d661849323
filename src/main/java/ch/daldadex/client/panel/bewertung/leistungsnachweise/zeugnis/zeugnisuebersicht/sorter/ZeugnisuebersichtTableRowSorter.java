/*
 * Registers one comparator for each displayed column, keyed by the renderer's column constants, so
 * the sort order follows the same attribute the renderer shows. Each comparator receives whole
 * Zeugnis cell values and compares only the attribute for its column. Names are compared
 * case-insensitively by lowercasing them. Semester and control status are compared as boxed
 * integers. Last-change timestamps are parsed into Date objects and compared chronologically.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.sorter;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.renderer.ZeugnisuebersichtTableRenderer;
import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

/**
 * This class represents the sorter of the grades JTable in the overview panel
 * of the grades
 *
 */
public class ZeugnisuebersichtTableRowSorter extends DefaultTableRowSorter {

	/**
	 * Constructor
	 */
	public ZeugnisuebersichtTableRowSorter(final TableModel tableModel) {
		// The superclass must be built with the model first, because the comparators below are
		// registered against its columns.
		super(tableModel);
		// Die Spalten enthalten 'Zeugnis'-Objekte, verglichen wird
		// jeweils das Attribut der Spalte
		setComparator(
				ZeugnisuebersichtTableRenderer.COLUMN_NACHNAME,
				new Comparator<Zeugnis>() {

					@Override
					public int compare(final Zeugnis zeugnis1,
							final Zeugnis zeugnis2) {
						final String nachname1 = zeugnis1.getPersondaten()
								.getNachname();
						final String nachname2 = zeugnis2.getPersondaten()
								.getNachname();
						// Lowercasing makes "meier" and "Meier" compare as 0, so letter case never
						// affects the order; a null name would throw from toLowerCase.
						return nachname1.toLowerCase().compareTo(
								nachname2.toLowerCase());
					}
				});

		setComparator(
				ZeugnisuebersichtTableRenderer.COLUMN_VORNAME,
				new Comparator<Zeugnis>() {

					@Override
					public int compare(final Zeugnis zeugnis1,
							final Zeugnis zeugnis2) {
						final String vorname1 = zeugnis1.getPersondaten()
								.getVorname();
						final String vorname2 = zeugnis2.getPersondaten()
								.getVorname();
						return vorname1.toLowerCase().compareTo(
								vorname2.toLowerCase());
					}
				});
		setComparator(
				ZeugnisuebersichtTableRenderer.COLUMN_ZEUGNISSEMESTER,
				new Comparator<Zeugnis>() {

					@Override
					public int compare(final Zeugnis zeugnis1,
							final Zeugnis zeugnis2) {
						// Boxed so that compareTo can be used; for example, semester 2 against
						// semester 5 gives a negative result, so 2 sorts first when ascending.
						final Integer semester1 = zeugnis1
								.getZeugnissemester();
						final Integer semester2 = zeugnis2
								.getZeugnissemester();
						return semester1.compareTo(semester2);
					}
				});
		setComparator(
				ZeugnisuebersichtTableRenderer.COLUMN_LASTCHANGE,
				new Comparator<Zeugnis>() {

					@Override
					public int compare(final Zeugnis zeugnis1,
							final Zeugnis zeugnis2) {
						// Parsed into Date so the order is by time rather than by the text of the
						// timestamp.
						final Date date1 = Utils.getDateFromTimestamp(zeugnis1
								.getLastchange());
						final Date date2 = Utils.getDateFromTimestamp(zeugnis2
								.getLastchange());
						return date1.compareTo(date2);
					}
				});
		setComparator(
				ZeugnisuebersichtTableRenderer.COLUMN_KONTROLLSTATUS,
				new Comparator<Zeugnis>() {

					@Override
					public int compare(final Zeugnis zeugnis1,
							final Zeugnis zeugnis2) {
						final Integer kontrollstatus1 = zeugnis1
								.getZeugniskontrollstatus();
						final Integer kontrollstatus2 = zeugnis2
								.getZeugniskontrollstatus();
						// Ascending order puts status code 0 first, the same code the renderer
						// shows with the "6101open" text.
						return kontrollstatus1.compareTo(kontrollstatus2);
					}
				});

	}

}
