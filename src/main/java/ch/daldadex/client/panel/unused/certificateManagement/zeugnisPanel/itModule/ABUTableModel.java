package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.itModule;

import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.GradeAverage;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.GradeOwner;
import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Model betreffend Tabelle mit Noten für ABU.
 * 
 */
public class ABUTableModel extends MLDefaultTableModel implements GradeOwner {
    
    /**
     * Columns 1 to 8 are semesters 1 to 8, so a column index equals a semester number; column 9 is
     * the average, which the renderer computes.
     */
    private static String[] columnNames = {"moduleName", "first", "second", "third", "fourth", "fifth", "sixth", "seventh", "eighth", "average"};
    /**
     * Defaults to 8, so until setSemester is called all eight semesters count.
     */
    private int semester = 8;
    private float avgABU;
    private float avgBMS;
    
    /**
     * Erstellt ein neues ABUTableModel.
     */
    public ABUTableModel() {
        super(columnNames, 0);
    }

    /**
     * Fügt ein neues ZeugniseintragBean hinzu.
     * @param newBean ZeugniseintragBean, welches einem anderen ZeugniseintragBean untergeordnet werden sollte.
     */
    public void addElement(ZeugniseintragBean newBean) {
        //Module vom Typ 2 werden dem Notengebiet 14 (BMS) zugeordnet.
        if (newBean.getModultypCT() == 2) {
            // This changes the caller's bean; the "(BMS)" label and the BMS averages rely on area
            // 14.
            newBean.setNotengebietct(14);
        }

        //Existiert der Eintrag bereits, wird der neue als weiteres Semester untergeordnet.
        int indexOf = dataVector.indexOf(newBean);
        // indexOf uses the bean's equals. The first matching bean stays the row, and each later
        // one is added to its getObjects list, so one row gathers all semesters of a module.
        if (indexOf == -1) {
            ((Vector) dataVector).add(newBean);
        } else {
            Object xsos = dataVector.get(indexOf);
            if (xsos instanceof ZeugniseintragBean) {
                ZeugniseintragBean theBean = (ZeugniseintragBean) xsos;
                theBean.getObjects().add(newBean);
            }
        }
        fireTableDataChanged();
    }

    @Override
    public ArrayList<Float> getGradesForNotengebiet(int notengebiet) {
        ArrayList<Float> grades = new ArrayList<Float>();
        for (Object xsos : dataVector) {
            if (xsos instanceof ZeugniseintragBean) {
                ZeugniseintragBean zeugnisBean = (ZeugniseintragBean) xsos;
                if (zeugnisBean.getNotengebietct() == notengebiet) {
                    // Each module counts once, with its multi-semester average rather than its
                    // single grades; modules whose average is below 1 are skipped.
                    float avg = getGradeForModule(zeugnisBean);
                    if (avg >= 1f) {
                        grades.add(avg);
                    }
                }
            }
        }
        return grades;
    }

    /**
     * Berechnet den Durchschnitt des Zeugniseintrages.
     * @param zeb ZeugniseintragBean,
     * welches nicht einen einzelnes Semester representiert sondern, sozusagen alle Semester in einem sammelt.
     * @return Durchschnitt des Zeugniseintrages, der mehrere Semester repräsentiert.
     */
    public float getGradeForModule(ZeugniseintragBean zeb) {
        // The row bean and every nested bean pass the same filter: grade at least 1 and semester
        // not after the current one. Example: 4.5 in semester 1 and 5.0 in semester 2 with current
        // semester 1 pass only 4.5 to GradeAverage.
        GradeAverage avgGrade = new GradeAverage();
        if (zeb.getNote() >= 1f && zeb.getSemester() <= this.semester) {
            avgGrade.addGrade(zeb.getNote());
        }
        for (ZeugniseintragBean zeugniseintrag : zeb.getObjects()) {
            if (zeugniseintrag.getNote() >= 1f && zeugniseintrag.getSemester() <= this.semester) {
                avgGrade.addGrade(zeugniseintrag.getNote());
            }
        }

        return avgGrade.getGradeAverage();
    }
    
    @Override
    public ZeugniseintragBean getValueAt(int row, int column) {
        // Column 0 always returns the row bean. Columns 1 to 8 return the bean whose semester
        // equals the column, checking the row bean first and then its nested beans. Other columns,
        // or a missing semester, give null.
        if (column == 0) {
            return (ZeugniseintragBean) ((Vector) dataVector).get(row);
        } else if (column >= 1 && column <= 8) {
            ZeugniseintragBean theBean = (ZeugniseintragBean) ((Vector) dataVector).get(row);
            if (theBean.getSemester() == column) {
                return theBean;
            } else {
                Vector<ZeugniseintragBean> otherSemesters = theBean.getObjects();
                for (ZeugniseintragBean semesterBean : otherSemesters) {
                    if (semesterBean.getSemester() == column) {
                        return semesterBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Berechnet den durchschnitt der Noten eines Semesters.
     * @param semster Semester, welches berechnet werden soll. Eine Zahl von 1-8.
     * @param notengebietCT Notengebiet, welches berechnet werden soll. Ist meist ABU oder BMS.
     * @return Durchschnitt der Noten eines Semesters abhängig eines bestimmten Notengebiets.
     */
    public float getGradeAverageForSemester(int semster, int notengebietCT) {
        GradeAverage avg = new GradeAverage(notengebietCT);
        ZeugniseintragBean zeb;
        for (int row = 0; row < this.getRowCount(); row++) {
            // Reads the semester column directly, so rows with no entry for that semester give
            // null and are skipped; the current-semester filter is not applied here.
            zeb = this.getValueAt(row, semster);
            if (zeb != null && zeb.getNotengebietct() == notengebietCT && zeb.getNote() >= 1.0f) {
                avg.addGrade(zeb.getNote());
            }
        }
        return avg.getGradeAverage();
    }
    
    /**
     * Sortiert die Daten absteigend nach Notengebiet.
     */
    public void sort(){
        // Collections.sort is stable, so rows within the same area keep their insertion order.
        Collections.sort((Vector) dataVector, new ABUSorter());
    }
    
    public void removeAllElements() {
        dataVector.removeAllElements();
        fireTableDataChanged();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Setzte das aktuelle Semester des Schülers.
     * Alle Noten über dem Semester werden nicht mehr dargestellt.
     * @param semester Aktuelles Semester des Schülers.
     */
    public void setSemester(int semester) {
        // Takes effect on the next call to getGradeForModule or getGradesForNotengebiet.
        this.semester = semester;
    }

    /**
     * Gibt den ABU Durchschnitt zurück.
     * @return ABU Durchschnitt.
     */
    public float getAvgABU() {
        return avgABU;
    }

    /**
     * Setzt den ABU Durchschnitt.
     * @param avgABU Neuer ABU Durchschnitt
     */
    public void setAvgABU(float avgABU) {
        this.avgABU = avgABU;
    }

    /**
     * Gibt den BMS Durchschnitt zurück.
     * @return BMS Durchschnitt.
     */
    public float getAvgBMS() {
        return avgBMS;
    }

    /**
     * Setzt den BMS Durchschnitt.
     * @param avgBMS Neuer BMS Durchschnitt.
     */
    public void setAvgBMS(float avgBMS) {
        this.avgBMS = avgBMS;
    }
}
