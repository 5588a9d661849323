/*
 * Computes averages for the fixed area codes 12, 11, 13 and 14. Owners are registered first;
 * calculateGradeAverage then asks every owner for each code's grades, and getGradeAverage reads
 * the result by code.
 */
package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel;

import java.util.ArrayList;

/**
 * Verwaltet GradeAverageObjekte und nimmt die Durchschnittberechnung vor
 *
 */
public class GradeAverageHandler {

    private ArrayList<GradeOwner> gradeOwner = new ArrayList<GradeOwner>();
    private ArrayList<GradeAverage> gradeAverage = new ArrayList<GradeAverage>();

    public GradeAverageHandler() {
        gradeAverage.add(new GradeAverage(12));
        gradeAverage.add(new GradeAverage(11));
        gradeAverage.add(new GradeAverage(13));
        gradeAverage.add(new GradeAverage(14));
    }

    public float getGradeAverage(int notenGebietCT) {
        for (GradeAverage avg : gradeAverage) {
            if (avg.getNotengebietCT() == notenGebietCT) {
                return avg.getGradeAverage();
            }
        }
        //TODO Error-Handling
        return 0f;
    }

    public void addGradeOwner(GradeOwner owner) {
        gradeOwner.add(owner);
    }

    /**
     * Grades are appended rather than replaced, so a second call adds every owner's grades again.
     * A code not among the four later yields 0 from getGradeAverage.
     */
    public void calculateGradeAverage() {
        for (Object obj : gradeAverage) {
            GradeAverage ga = (GradeAverage) obj;
            for (GradeOwner owner : gradeOwner) {
                ga.addAllGrades(owner.getGradesForNotengebiet(ga.getNotengebietCT()));
            }
        }
    }
}
