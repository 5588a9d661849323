/*
 * Gives the trial-period report table a comparator for each of columns 1 to 5, so rows sort by
 * fields of the report objects and not by the text shown. First and last name compare
 * case-insensitively, the conclusion compares as a number, the discussion date compares as a
 * parsed date and the discussed flag compares as a Boolean. Each comparator receives the column's
 * cell values as Probezeitbericht objects. Columns without their own comparator here keep whatever
 * DefaultTableRowSorter uses.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.view;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

import org.apache.log4j.Priority;

/**
 * TableRowSorter für die Übersichtstabelle der Probezeitberichte.
 *
 * @see DefaultTableRowSorter
 */
public class ProbezeitberichtTableRowSorter extends DefaultTableRowSorter {

	/**
	 * Instantiiert ein neues ProbezeitberichtTableRowSorter Objekt.
	 * @param tableModel das TableModel auf dem der Sorter arbeitet.
	 */
	public ProbezeitberichtTableRowSorter(TableModel tableModel) {
		super(tableModel);

		//Vorname-Column
		this.setComparator(1, new Comparator<Probezeitbericht>(){
			// Lowercasing both names makes "anna" and "Anna" compare equal. Apprentice, person and
			// first name must all be non-null.
			public int compare(Probezeitbericht probezeitbericht1, Probezeitbericht probezeitbericht2) {
				return probezeitbericht1.getApprentice().getPerson().getVorname().toLowerCase()
						.compareTo(probezeitbericht2.getApprentice().getPerson().getVorname().toLowerCase());
			}
		});

		//Nachname-Column
		this.setComparator(2, new Comparator<Probezeitbericht>(){
			public int compare(Probezeitbericht probezeitbericht1, Probezeitbericht probezeitbericht2) {
				return probezeitbericht1.getApprentice().getPerson().getNachname().toLowerCase()
						.compareTo(probezeitbericht2.getApprentice().getPerson().getNachname().toLowerCase());
			}
		});

		//Erweiterung-Column
		this.setComparator(3, new Comparator<Probezeitbericht>(){
			// The conclusion values are boxed to Integer so compareTo can order them numerically;
			// for example, 0 sorts before 1 in ascending order.
			public int compare(Probezeitbericht probezeitbericht1, Probezeitbericht probezeitbericht2) {
				Integer conclusion1 = probezeitbericht1.getConclusion();
				Integer conclusion2 = probezeitbericht2.getConclusion();

				return conclusion1.compareTo(conclusion2);
			}
		});

		//Besprechung-Column
		this.setComparator(4, new Comparator<Probezeitbericht>(){
			public int compare(Probezeitbericht probezeitbericht1, Probezeitbericht probezeitbericht2) {
				// Each date is formatted to a string and parsed back into a Date. An empty, null
				// or unparsable string leaves that date null, and parse errors are only logged.
				String date1String = Utils.formatDateString(probezeitbericht1.getDiscussiondate());
				String date2String = Utils.formatDateString(probezeitbericht2.getDiscussiondate());
				Date date1 = null;
				Date date2 = null;

				//Beide Daten auf Null checken und explizit parsen.
				if(date1String != null && !date1String.isEmpty()) {
					try {
						date1 = Utils.parseToDate(date1String);
					} catch (ParseException exception) {
						//Fehler loggen.
						DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Das Besprechungsdatum 1 für den TableRowSorter konnte nicht geparst werden.", exception);
					}
				}

				if(date2String != null && !date2String.isEmpty()) {
					try {
						date2 = Utils.parseToDate(date2String);
					} catch (ParseException exception) {
						//Fehler loggen.
						DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Das Besprechungsdatum 2 für den TableRowSorter konnte nicht geparst werden.", exception);
					}
				}

				//Daten miteinander vergleichen.
				if(date1 != null && date2 != null) {
					// A report with a date sorts after one without, because date1 set and date2
					// null returns 1. In ascending order, undated rows come first, and two undated
					// rows count as equal.
					return date1.compareTo(date2);
				} else if(date1 != null && date2 == null) {
					return 1;
				} else if(date2 != null && date1 == null) {
					return -1;
				} else {
					return 0;
				}
			}
		});

		//Besprechung erfolgt? Column
		this.setComparator(5, new Comparator<Probezeitbericht>(){
			public int compare(Probezeitbericht probezeitbericht1, Probezeitbericht probezeitbericht2) {
				// Boolean.compareTo orders false before true, so reports not yet discussed come
				// first when sorted ascending.
				Boolean isDisscussed1 = probezeitbericht1.isProbezeitberichtdiscussed();
				Boolean isDisscussed2 = probezeitbericht2.isProbezeitberichtdiscussed();

				return isDisscussed1.compareTo(isDisscussed2);
			}
		});
	}

}
