/*
 * Installs per-column comparators on the member table's row sorter: column 1 sorts by person
 * names, column 2 by role name, column 3 by group name and then by group admin value, with the
 * text columns compared case-insensitively. GruppenmitgliedTablePanel builds a fresh sorter on
 * each data update, then restores the previous sort keys or defaults to column 3 ascending.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;

import java.util.Comparator;

import javax.swing.table.TableModel;

/**
 * <p>
 * Sets a {@link Comparator} comparing firstname and lastname; role, group.
 * 
 * @see DefaultTableRowSorter
 * 
 */
public class GruppenmitgliedTableRowSorter extends DefaultTableRowSorter {

	/**
	 * Sets a {@link Comparator} comparing firstname and lastname; role, group
	 * 
	 * @param tableModel
	 */
	public GruppenmitgliedTableRowSorter(TableModel tableModel) {
		super(tableModel);

		// These comparators are typed on Gruppenmitglied, so the cell values of columns 1 to 3
		// must be the Gruppenmitglied objects themselves.
		setComparator(1, new Comparator<Gruppenmitglied>() {
			public int compare(Gruppenmitglied gruppenmitglied1,
					Gruppenmitglied gruppenmitglied2) {
				String person1Name = gruppenmitglied1.getPerson().getNames();
				String person2Name = gruppenmitglied2.getPerson().getNames();
				// Lowercasing both sides makes "anna" and "Anna" compare equal, so mixed-case
				// names sort together.
				return person1Name.toLowerCase().compareTo(person2Name.toLowerCase());
			}
		});
		setComparator(2, new Comparator<Gruppenmitglied>() {
			public int compare(Gruppenmitglied gruppenmitglied1,
					Gruppenmitglied gruppenmitglied2) {
				String rollenname1 = gruppenmitglied1.getRollenname();
				String rollenname2 = gruppenmitglied2.getRollenname();
				return rollenname1.toLowerCase().compareTo(rollenname2.toLowerCase());
			}
		});
		setComparator(3, new Comparator<Gruppenmitglied>() {
			public int compare(Gruppenmitglied gruppenmitglied1,
					Gruppenmitglied gruppenmitglied2) {
				// sort gruppe
				String gruppenname1 = gruppenmitglied1.getGruppe().getGruppenname();
				String gruppenname2 = gruppenmitglied2.getGruppe().getGruppenname();
				int resultGruppennameCompare = gruppenname1.toLowerCase().compareTo(gruppenname2.toLowerCase());
				if (resultGruppennameCompare == 0) {
					// sort gruppenadmin
					String admin1 = gruppenmitglied1.getGruppenadmin();
					String admin2 = gruppenmitglied2.getGruppenadmin();
					// The arguments are swapped, so admins within the same group sort in
					// descending order of their admin value.
					return admin2.compareTo(admin1);
				} else {
					return resultGruppennameCompare;
				}
			}
		});
	}

}
