/*
 * Computes a module grade as the weighted mean of exam grades, rounded to the nearest half point.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.etc;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import java.util.Vector;

import org.apache.log4j.Priority;

public class UekNotenblattUtils {

    public static double getModulnote(Vector<Pruefung> pruefungen) {
        try {
            double sumGewichteteNoten = 0;
            double sumGewichtungen = 0;

            for (Pruefung pruefung : pruefungen) {
                sumGewichteteNoten += (pruefung.getNote() * pruefung.getGewichtung());
                sumGewichtungen += pruefung.getGewichtung();
            }

            // With an empty list, or with weights that sum to zero, this is 0/0 and gives NaN.
            // Math.round(NaN) is 0, so the method then returns 0.0 rather than -1.
            double modulnote = sumGewichteteNoten / sumGewichtungen;
            // Doubling, rounding and halving snaps the grade to steps of 0.5. For example, 4.74
            // becomes 9.48, then 9, then 4.5, while 4.75 becomes 9.5, then 10, then 5.0.
            double roundedModulnote = (double) Math.round(modulnote * 2) / 2;

            DaldaDexLogger.getInstance().log(Priority.DEBUG, UekNotenblattUtils.class, "Modulnote wurde berechnet.", null);
            return roundedModulnote;
        } catch (NullPointerException npe) {
            // A null list or a null element lands here, and the method returns -1 instead of a
            // grade.
            DaldaDexLogger.getInstance().log(Priority.ERROR, UekNotenblattUtils.class, "Objekt war null!", npe);
            return -1;
        }
    }

}
