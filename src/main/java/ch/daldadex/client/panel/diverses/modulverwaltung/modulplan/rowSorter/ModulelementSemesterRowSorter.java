package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.rowSorter;

import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.Comparator;

import javax.swing.table.TableModel;

/**
 * Dieser Rowsorter wird für ein Modulement mit Gewichtung benötigt.
 */
public class ModulelementSemesterRowSorter extends ModulelementRowSorter {

	/**
	 * Standard Konstruktor
	 * @param model
	 */
	public ModulelementSemesterRowSorter(TableModel model) {
		// Rufe übergeordnetes Objekt auf
		super(model);

		// Column 3 is added to the columns 0 to 2 set by the parent. The weighting is compared as
		// a number, so 2.5 sorts before 10.0.
		setComparator(3, new Comparator<Modulelement>() {
			@Override
			public int compare(Modulelement module1, Modulelement module2) {
				Double module1Gewichtung = module1.getModulplanGewichtung();
				Double module2Gewichtung = module2.getModulplanGewichtung();

				return module1Gewichtung.compareTo(module2Gewichtung);
			}
		});
	}

}
