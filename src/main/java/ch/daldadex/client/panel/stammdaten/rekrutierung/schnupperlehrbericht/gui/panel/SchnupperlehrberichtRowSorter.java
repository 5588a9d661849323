/*
 * Orders rows of a Schnupperlehrbericht table by replacing the comparators of columns 1 to 5. Each
 * of these comparators receives whole SchnupperlehrBericht objects, so the table model must return
 * such an object in those columns or sorting fails with a ClassCastException. Names compare
 * without regard to case, and start dates compare as parsed dates. Lehrberuf and Fachrichtung
 * compare as one joined string, and Gesamteindruck by a single numeric code. Column 0 and any
 * column above 5 keep whatever DefaultTableRowSorter sets.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;

import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

/**
 * TableRowSorter fuer Schnupperlehrberichte mit eigenen Comparatoren fuer
 * die Spalten 1 bis 5.
 * 
 */
public class SchnupperlehrberichtRowSorter extends DefaultTableRowSorter {

    /**
     * Konstruktor.
     * 
     * @param tableModel
     *            TableModel
     */
    public SchnupperlehrberichtRowSorter(TableModel tableModel) {
        // The superclass constructor runs first, so the setComparator calls below override any
        // comparator it installs for these columns.
        super(tableModel);

        // Sort by Schnupperkandidat
        setComparator(1, new Comparator<SchnupperlehrBericht>() {
            @Override
            public int compare(SchnupperlehrBericht schnupperlehrbericht1, SchnupperlehrBericht schnupperlehrbericht2) {
                // Lowercasing both names makes the order ignore case, so "meier" and "Meier"
                // compare equal; a null candidate or null names would throw a
                // NullPointerException.
                return schnupperlehrbericht1.getSchnupperkandidat().getNames().toLowerCase()
                        .compareTo(schnupperlehrbericht2.getSchnupperkandidat().getNames().toLowerCase());
            }
        });

        // Sort by Startdatum
        setComparator(2, new Comparator<SchnupperlehrBericht>() {
            @Override
            public int compare(SchnupperlehrBericht schnupperlehrbericht1, SchnupperlehrBericht schnupperlehrbericht2) {
                // Appending a fixed midnight time turns each start value into a timestamp string
                // for Utils.getDateFromTimestamp, so both sides share the same time of day and
                // differ only by date.
                Date startDate1 = Utils
                        .getDateFromTimestamp(schnupperlehrbericht1.getStartdatum() + " 00:00:00.000000");
                Date startDate2 = Utils
                        .getDateFromTimestamp(schnupperlehrbericht2.getStartdatum() + " 00:00:00.000000");
                return startDate1.compareTo(startDate2);
            }
        });

        // Sort by Betreuer
        setComparator(3, new Comparator<SchnupperlehrBericht>() {
            @Override
            public int compare(SchnupperlehrBericht schnupperlehrbericht1, SchnupperlehrBericht schnupperlehrbericht2) {
                return schnupperlehrbericht1.getBetreuer().getNames().toLowerCase()
                        .compareTo(schnupperlehrbericht2.getBetreuer().getNames().toLowerCase());
            }
        });

        // Sort by Lehrberuf+Fachrichtung
        setComparator(4, new Comparator<SchnupperlehrBericht>() {
            @Override
            public int compare(SchnupperlehrBericht schnupperlehrbericht1, SchnupperlehrBericht schnupperlehrbericht2) {
                Lehrberuf lehrberuf1 = schnupperlehrbericht1.getLehrberuf();
                Fachrichtung fachrichtung1 = schnupperlehrbericht1.getFachrichtung();
                Lehrberuf lehrberuf2 = schnupperlehrbericht2.getLehrberuf();
                Fachrichtung fachrichtung2 = schnupperlehrbericht2.getFachrichtung();
                // A null Fachrichtung name becomes an empty string so the joined text never
                // contains "null". For example, Lehrberuf "Koch" with no Fachrichtung sorts as
                // "koch ", which comes before "koch x" because it is a shorter prefix.
                String fachrichtung1Name = "";
                if (fachrichtung1.getName() != null)
                    fachrichtung1Name = fachrichtung1.getName();
                String fachrichtung2Name = "";
                if (fachrichtung2.getName() != null)
                    fachrichtung2Name = fachrichtung2.getName();
                String lehrberufFachrichtung1Name = lehrberuf1.getName() + " " + fachrichtung1Name;
                String lehrberufFachrichtung2Name = lehrberuf2.getName() + " " + fachrichtung2Name;
                return lehrberufFachrichtung1Name.toLowerCase().compareTo(lehrberufFachrichtung2Name.toLowerCase());
            }
        });

        // Sort by Gesamteindruck
        setComparator(5, new Comparator<SchnupperlehrBericht>() {
            @Override
            public int compare(SchnupperlehrBericht schnupperlehrbericht1, SchnupperlehrBericht schnupperlehrbericht2) {
                // Only index 1 of the converted arrays is read, so each Gesamteindruck must yield
                // at least two entries, or the comparison throws ArrayIndexOutOfBoundsException.
                int[] gesamteindruck1 = Utils.makeCharArrayToIntArray(schnupperlehrbericht1.getGesamteindruck()
                        .toCharArray());
                int[] gesamteindruck2 = Utils.makeCharArrayToIntArray(schnupperlehrbericht2.getGesamteindruck()
                        .toCharArray());
                // verglichen wird der Wert an Position 1 des Gesamteindrucks
                Integer gesamteindruckCode1 = gesamteindruck1[1];
                Integer gesamteindruckCode2 = gesamteindruck2[1];
                // Integer.compareTo orders the codes numerically, so a code of 2 sorts before 10.
                return gesamteindruckCode1.compareTo(gesamteindruckCode2);
            }
        });
    }

}
