/*
 * Registers comparators for columns 1 to 6 of an observation table, so sorting by a column orders
 * rows by learner name, competence name, sub-area name, rating, author or capture date. Each
 * comparator receives two cell values of its column typed as Beobachtung, so those columns must
 * hold Beobachtung objects rather than display strings. Column 0 gets no comparator here and keeps
 * whatever the superclass provides.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.view.sorter;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

/**
 * Die Beobachtungstabelle wird hiervon abgeleitet. Dadurch wird die Tabelle in der von uns gewuenschten Ordnung sortiert.
 */
public class BeobachtungTableRowSorter extends DefaultTableRowSorter
{
    /**
     * Erzeuge einen neuen Sorter
     * @param tableModel
     *          Das Tabellenmodell auf dem gesorted wird
     */
    public BeobachtungTableRowSorter(TableModel tableModel)
    {
        // The model is handed to the superclass first; the column indexes given to setComparator
        // below refer to this model's columns.
        super(tableModel);

        // Comparator: Sortiere nach dem Lernende
        this.setComparator(1, new Comparator<Beobachtung>()
        {
            @Override
            public int compare(Beobachtung beobachtung1, Beobachtung beobachtung2)
            {
                String person1 = beobachtung1.getApprentice().getPerson().getNames();
                String person2 = beobachtung2.getApprentice().getPerson().getNames();

                // Lowercasing both names makes the order ignore case: "anna" sorts before "Bert",
                // whereas plain compareTo would put "Bert" first because uppercase letters have
                // smaller char codes. Both names must be non-null.
                return person1.toLowerCase().compareTo(person2.toLowerCase());
            }
        });

        // Comparator: Sortiere nach dem Kompetenznamen
        this.setComparator(2, new Comparator<Beobachtung>()
        {
            @Override
            public int compare(Beobachtung beobachtung1, Beobachtung beobachtung2)
            {
                String kompetenz1 = beobachtung1.getUnterkompetenz().getKompetenz().getKompetenzname();
                String kompetenz2 = beobachtung2.getUnterkompetenz().getKompetenz().getKompetenzname();

                // The competence is reached through the sub-competence, so each observation needs
                // a sub-competence linked to its competence.
                return kompetenz1.toLowerCase().compareTo(kompetenz2.toLowerCase());
            }
        });

        // Comparator: Sortiere nach dem Unterbereich
        this.setComparator(3, new Comparator<Beobachtung>()
        {
            @Override
            public int compare(Beobachtung beobachtung1, Beobachtung beobachtung2)
            {
                String unterkompetenz1 = beobachtung1.getUnterkompetenz().getUnterkompetenzname();
                String unterkompetenz2 = beobachtung2.getUnterkompetenz().getUnterkompetenzname();

                // Same case-insensitive comparison as the learner column, applied to the
                // sub-competence's own name.
                return unterkompetenz1.toLowerCase().compareTo(unterkompetenz2.toLowerCase());
            }
        });

        // Comparator: Sortiere nach der Bewertung
        this.setComparator(4, new Comparator<Beobachtung>()
        {
            @Override
            public int compare(Beobachtung beobachtung1, Beobachtung beobachtung2)
            {
                Integer bewertung1 = beobachtung1.getBewertungct();
                Integer bewertung2 = beobachtung2.getBewertungct();

                // Numeric order: a rating of 2 sorts before 10, which a string comparison would
                // reverse.
                return bewertung1.compareTo(bewertung2);
            }
        });

        // Comparator: Sortiere nach dem Bewerter
        this.setComparator(5, new Comparator<Beobachtung>()
        {
            @Override
            public int compare(Beobachtung beobachtung1, Beobachtung beobachtung2)
            {
                String autor1 = beobachtung1.getAuthor().getNames();
                String autor2 = beobachtung2.getAuthor().getNames();

                return autor1.toLowerCase().compareTo(autor2.toLowerCase());
            }
        });

        // Comparator: Sortiere nach dem Datum
        this.setComparator(6, new Comparator<Beobachtung>()
        {
            @Override
            public int compare(Beobachtung beobachtung1, Beobachtung beobachtung2)
            {
                // The capture timestamp is turned into a Date first so the comparison below is
                // chronological.
                Date date1 = Utils.getDateFromTimestamp(beobachtung1.getErfassungsdatum());
                Date date2 = Utils.getDateFromTimestamp(beobachtung2.getErfassungsdatum());

                return date1.compareTo(date2);
            }
        });

    }
}
