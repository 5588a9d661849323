/*
 * Sets case-insensitive comparators on columns 1 and 2 of a module plan overview table: column 1
 * sorts by plan name, column 2 by the author's name text. Column 0 gets no comparator here.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.rowSorter;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.util.Comparator;

import javax.swing.table.TableModel;

public class ModulplanuebersichtTableRowSorter extends DefaultTableRowSorter {

	public ModulplanuebersichtTableRowSorter(TableModel model) {
		super(model);

		setComparator(1, new Comparator<Modulplan>() {
			@Override
			public int compare(Modulplan modulplan1, Modulplan modulplan2) {
				return modulplan1.getPlanname().toLowerCase()
						.compareTo(modulplan2.getPlanname().toLowerCase());
			}
		});

		setComparator(2, new Comparator<Modulplan>() {
			@Override
			public int compare(Modulplan modulplan1, Modulplan modulplan2) {
				// Authors are compared by the lowercased string from getNames. A plan whose author
				// is null would make the getNames call throw a NullPointerException.
				Person author1 = modulplan1.getAuthor();
				Person author2 = modulplan2.getAuthor();

				String author1Name = author1.getNames();
				String author2Name = author2.getNames();

				return author1Name.toLowerCase().compareTo(author2Name.toLowerCase());
			}
		});
	}

}
