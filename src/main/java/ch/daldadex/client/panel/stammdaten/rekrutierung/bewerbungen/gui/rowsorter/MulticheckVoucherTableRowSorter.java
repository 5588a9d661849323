/*
 * Installs column comparators on a table row sorter whose columns 1 to 5 hold whole
 * Multicheckvoucher objects, so each column orders rows by a different voucher property: code,
 * amount, first name, last name and assignment date. All comparators are set in the constructor,
 * so they apply as soon as the sorter exists; any other column keeps whatever ordering the parent
 * sorter gives it.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.rowsorter;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

import org.apache.log4j.Priority;

/**
 * This is a class to sort the rows of the multicheck voucher table.
 * 
 */
public class MulticheckVoucherTableRowSorter extends DefaultTableRowSorter {

	public MulticheckVoucherTableRowSorter(TableModel tableModel) {
		super(tableModel);

		// Column 1 orders by voucher code ignoring case, so codes that differ only in letter case
		// compare as equal.
		setComparator(1, new Comparator<Multicheckvoucher>() {
			@Override
			public int compare(Multicheckvoucher voucher1, Multicheckvoucher voucher2) {

				return voucher1.getVouchercode().compareToIgnoreCase(voucher2.getVouchercode());

			}
		});

		// Double.compare keeps amounts in numeric order, e.g. 5.0 before 20.0, where string order
		// would put "20.0" first.
		setComparator(2, new Comparator<Multicheckvoucher>() {
			@Override
			public int compare(Multicheckvoucher voucher1, Multicheckvoucher voucher2) {

				return Double.compare(voucher1.getVoucherbetrag(), voucher2.getVoucherbetrag());

			}
		});

		setComparator(3, new Comparator<Multicheckvoucher>() {
			@Override
			public int compare(Multicheckvoucher voucher1, Multicheckvoucher voucher2) {

				String firstname1 = voucher1.getPerson().getVorname();
				String firstname2 = voucher2.getPerson().getVorname();
				// A missing first name sorts before any present one in ascending order, and two
				// missing names compare as equal; the last-name column below follows the same
				// rule.
				if (firstname1 != null && firstname2 != null)
					return firstname1.compareToIgnoreCase(firstname2);
				else if (firstname1 != null && firstname2 == null)
					return 1;
				else if (firstname1 == null && firstname2 != null)
					return -1;
				return 0;
			}
		});

		setComparator(4, new Comparator<Multicheckvoucher>() {
			@Override
			public int compare(Multicheckvoucher voucher1, Multicheckvoucher voucher2) {

				String surname1 = voucher1.getPerson().getNachname();
				String surname2 = voucher2.getPerson().getNachname();
				if (surname1 != null && surname2 != null)
					return surname1.compareToIgnoreCase(surname2);
				else if (surname1 != null && surname2 == null)
					return 1;
				else if (surname1 == null && surname2 != null)
					return -1;
				return 0;
			}
		});

		setComparator(5, new Comparator<Multicheckvoucher>() {
			@Override
			public int compare(Multicheckvoucher voucher1, Multicheckvoucher voucher2) {

				String datum1 = voucher1.getZuweisungsdatum();
				String datum2 = voucher2.getZuweisungsdatum();

				// A new formatter is built for each comparison, so no SimpleDateFormat instance is
				// shared; the pattern must match the stored assignment-date strings, including the
				// fraction after the seconds.
				SimpleDateFormat formatOfDB = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

				Date date1ToCompare = null;
				Date date2ToCompare = null;

				if (datum1 != null && !datum1.equals("")) {
					try {
						date1ToCompare = formatOfDB.parse(datum1);
					} catch (ParseException e) {
						// An unparseable date is logged and left null, so it sorts like a missing
						// date instead of stopping the sort.
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "LastChange1 konnte nicht geparst werden", e);
					}
				}
				if (datum2 != null && !datum2.equals("")) {
					try {
						date2ToCompare = formatOfDB.parse(datum2);
					} catch (ParseException e) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "LastChange2 konnte nicht geparst werden", e);
					}
				}

				// As with names, rows without a usable date come before dated rows in ascending
				// order.
				if (date1ToCompare != null && date2ToCompare != null)
					return date1ToCompare.compareTo(date2ToCompare);
				else if (date1ToCompare != null && date2ToCompare == null)
					return 1;
				else if (date1ToCompare == null && date2ToCompare != null)
					return -1;
				return 0;
			}
		});
	}
}
