/*
 * Sorter for the report table that replaces the default ordering of the first four columns with
 * Apprentice comparators: first name, last name, semester and report status. The comparators take
 * Apprentice arguments, so these columns must hold Apprentice objects rather than plain strings or
 * numbers.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.view.rowSorter;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.util.Comparator;

import javax.swing.table.TableModel;

public class ReportTableRowSorter extends DefaultTableRowSorter {
    public ReportTableRowSorter(TableModel model) {
        super(model);

        setComparator(0, new Comparator<Apprentice>() {
            @Override
            public int compare(Apprentice o1, Apprentice o2) {
                // String.compareTo is case sensitive and uses character codes, so "Zoe" sorts
                // before "anna"; a null first name throws.
                return o1.getPerson().getVorname().compareTo(o2.getPerson().getVorname());
            }
        });
        setComparator(1, new Comparator<Apprentice>() {
            @Override
            public int compare(Apprentice o1, Apprentice o2) {
                return o1.getPerson().getNachname().compareTo(o2.getPerson().getNachname());
            }
        });
        setComparator(2, new Comparator<Apprentice>() {
            @Override
            public int compare(Apprentice o1, Apprentice o2) {
                // Integer.compare orders semesters numerically, e.g. 2 before 10, and avoids the
                // overflow a subtraction could hit.
                return Integer.compare(o1.getSemester(), o2.getSemester());
            }
        });
        setComparator(3, new Comparator<Apprentice>() {
            @Override
            public int compare(Apprentice o1, Apprentice o2) {
                // Sorts by the raw status number, not by its position in the filter's combo box.
                return Integer.compare(o1.getBildungsberichtStatus(), o2.getBildungsberichtStatus());
            }
        });
    }
}
