/*
 * Sorts the module overview table by module element fields. The constructor sets one comparator
 * for each column index 1 to 5, the same indices as the renderer's column constants. Name, Lernort
 * and Modulart are compared with case ignored. Abbreviation and version are compared as exact
 * strings.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.rowSorter;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.Comparator;

import javax.swing.table.TableModel;

/*********************************************
 * ModuluebersichtTableRowSorter
 *
 * Row-Sorter für TableModel der Modulübersicht.
 ********************************************/
public class ModuluebersichtTableRowSorter extends DefaultTableRowSorter {

	public ModuluebersichtTableRowSorter(TableModel model) {
		super(model);
		/*
		 * Comparatoren der RowSorter für die einzelnen Spalten werden festgelegt.
		 */
		// Modul-Name 
		this.setComparator(1, new Comparator<Modulelement>() {
			public int compare(Modulelement modul1, Modulelement modul2) {
				// Lowercasing both names first puts "abc" before "Abd", which plain compareTo
				// would reverse.
				return modul1.getModulname().toLowerCase().compareTo(modul2.getModulname().toLowerCase());
			}
		});

		// Modul-Nummer
		this.setComparator(2, new Comparator<Modulelement>() {
			public int compare(Modulelement modul1, Modulelement modul2) {
				// Exact string order puts uppercase before lowercase, so "Z1" comes before "a1".
				return modul1.getAbkuerzung().compareTo(modul2.getAbkuerzung());
			}
		});

		// Modul-Version
		this.setComparator(3, new Comparator<Modulelement>() {
			public int compare(Modulelement modul1, Modulelement modul2) {
				// Versions are compared as text, so "10" sorts before "9".
				return modul1.getVersion().compareTo(modul2.getVersion());
			}
		});

		// Lernort
		this.setComparator(4, new Comparator<Modulelement>() {
			public int compare(Modulelement modul1, Modulelement modul2) {
				return modul1.getLernort().getLernortsname().toLowerCase().
					compareTo(modul2.getLernort().getLernortsname().toLowerCase());
			}
		});

		// Modulart
		this.setComparator(5, new Comparator<Modulelement>() {
			public int compare(Modulelement modul1, Modulelement modul2) {
				return modul1.getModulart().getModulartname().toLowerCase().
					compareTo(modul2.getModulart().getModulartname().toLowerCase());
			}
		});
	}
	
}
