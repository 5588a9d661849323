/*
 * Sets custom comparators on columns 1 to 3 so they sort by Person fields. Column 1 sorts by first
 * name, column 2 by last name, and column 3 by last-change timestamp. Each comparator receives
 * Person objects, so the cells of those columns must hold Person instances.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.view.auswertung;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

import org.apache.log4j.Priority;

/**
 * This Class handles Sorting in the auswertungTable
 *
 */
public class AuswertungTableRowSorter extends DefaultTableRowSorter {

	/**
	 * @param tableModel
	 *            the table model of the current table
	 */
	public AuswertungTableRowSorter(TableModel tableModel) {
		super(tableModel);

		// compareToIgnoreCase ranks names that differ only in letter case as equal.
		setComparator(1, new Comparator<Person>() {

			public int compare(Person person1, Person person2) {
				return person1.getVorname().compareToIgnoreCase(
						person2.getVorname());
			}

		});

		setComparator(2, new Comparator<Person>() {

			public int compare(Person person1, Person person2) {
				return person1.getNachname().compareToIgnoreCase(
						person2.getNachname());
			}

		});

		setComparator(3, new Comparator<Person>() {

			public int compare(Person person1, Person person2) {

				String lastChange1 = person1.getLastchange();
				String lastChange2 = person2.getLastchange();

				// A new formatter per comparison means no parse state is shared between calls. The
				// text must match this pattern exactly, including the fraction after the seconds.
				SimpleDateFormat formatOfDB = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss.S");

				Date date1ToCompare = null;
				Date date2ToCompare = null;

				// A null or empty string skips parsing and leaves the date null, the same outcome
				// as text that fails to parse, which is only logged.
				if (lastChange1 != null && !lastChange1.equals("")) {
					try {
						date1ToCompare = formatOfDB.parse(lastChange1);

					} catch (ParseException e) {

						DaldaDexLogger.getInstance().log(
								Priority.ERROR,
								getClass(),
								"LastChange1 konnte nicht geparst werden", e);
					}

				}

				if (lastChange2 != null && !lastChange2.equals("")) {
					try {
						date2ToCompare = formatOfDB.parse(lastChange2);

					} catch (ParseException e) {

						DaldaDexLogger.getInstance().log(
								Priority.ERROR,
								getClass(),
								"LastChange2 konnte nicht geparst werden", e);
					}

				}

				// Two parsed dates compare chronologically. A parsed date against a null ranks
				// after it, so a person with a valid timestamp comes after one with an empty
				// string in ascending order. Two nulls compare equal.
				if (date1ToCompare != null && date2ToCompare != null) {
					return date1ToCompare.compareTo(date2ToCompare);
				} else if (date1ToCompare != null && date2ToCompare == null) {
					return 1;
				} else if (date1ToCompare == null && date2ToCompare != null) {
					return -1;
				} else
					return 0;

			}

		});

	}

}
