/*
 * Sorts group table rows case-insensitively, by group name in column 1 and by description in
 * column 2, so the cell values in those columns must be Gruppe objects or sorting fails with a
 * cast error.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.util.Comparator;

import javax.swing.table.TableModel;

/**
 * Comparatoren einstellen
 */
public class GruppeTableRowSorter extends DefaultTableRowSorter
{

	public GruppeTableRowSorter(TableModel tableModel)
	{

		super(tableModel);

		/**
		 * Configuration of the comparators for sorting.
		 */
		setComparator(1,new Comparator<Gruppe>()
		{
			@Override public int compare(Gruppe gruppe1, Gruppe gruppe2) {
				// Lower-casing both names makes "beta" sort after "Alpha" and makes "Alpha" equal
				// to "alpha".
				return gruppe1.getGruppenname().toLowerCase().compareTo(gruppe2.getGruppenname().toLowerCase());
			}
		});
		setComparator(2,new Comparator<Gruppe>()
		{
			@Override public int compare(Gruppe gruppe1, Gruppe gruppe2) {
				return gruppe1.getGruppenbeschreibung().toLowerCase().compareTo(gruppe2.getGruppenbeschreibung().toLowerCase());
			}
		});
	}

}
