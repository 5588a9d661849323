/*
 * Installs case-insensitive comparators on the first three columns of a table model holding
 * Modulelement values. Clicking those headers sorts by module name, abbreviation or release year,
 * each lowercased on both sides before String.compareTo.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.rowSorter;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.Comparator;

import javax.swing.table.TableModel;

/**
 * Dieser Rowsorter wird für ein Modulelement benötigt. Er vergleicht Modulname,
 * Abkürzung und Releasejahr ohne Beachtung der Gross-/Kleinschreibung.
 */
public class ModulelementRowSorter extends DefaultTableRowSorter {

	/**
	 * Standard Konstruktor
	 *
	 * @param model
	 */
	public ModulelementRowSorter(TableModel model) {
		super(model);

		// Vergleiche ohne Beachtung der Gross-/Kleinschreibung
		setComparator(0, new Comparator<Modulelement>() {
			@Override
			public int compare(Modulelement module1, Modulelement module2) {
				// Lowercasing both sides makes "Mathe" and "mathe" compare as 0, so their order
				// falls back to the sorter. A null name would make toLowerCase throw a
				// NullPointerException.
				return module1.getModulname().toLowerCase()
						.compareTo(module2.getModulname().toLowerCase());
			}
		});

		setComparator(1, new Comparator<Modulelement>() {
			@Override
			public int compare(Modulelement module1, Modulelement module2) {
				return module1.getAbkuerzung().toLowerCase()
						.compareTo(module2.getAbkuerzung().toLowerCase());
			}
		});

		setComparator(2, new Comparator<Modulelement>() {
			@Override
			public int compare(Modulelement module1, Modulelement module2) {
				// The release year is compared as text, not as a number: "2009" comes before
				// "2010" only because both have four digits, while "999" would sort after "2010".
				return module1.getReleasejahr().toLowerCase()
						.compareTo(module2.getReleasejahr().toLowerCase());
			}
		});
	}
}
