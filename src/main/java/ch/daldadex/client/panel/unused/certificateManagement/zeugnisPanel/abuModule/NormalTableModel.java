/*
 * Holds certificate entries as table rows, one ZeugniseintragBean per row, and returns the whole
 * bean for every column so the renderer picks the field to show. Grades for a grade area are
 * collected only from entries with a grade of at least 1 and a semester no higher than the current
 * semester. setSemester changes that limit and refreshes the table, while the grade average is
 * only stored here, never computed.
 */
package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.abuModule;

import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.GradeOwner;
import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import java.util.ArrayList;

/**
 * Model betreffend Tabelle mit Noten für ABU.
 *
 */
public class NormalTableModel extends MLDefaultTableModel implements GradeOwner {

    private static String[] columnNames = {"moduleType", "number", "moduleName", "grade", "semester"};
    /**
     * Defaults to 8, so every semester counts toward the grades until setSemester lowers it.
     */
    private int semester = 8;
    private float gradeAverage;
    
    /**
     * Erstellt ein neues Model.
     */
    public NormalTableModel() {
        // Starts with zero rows; rows come only from addElement.
        super(columnNames, 0);
    }

    /**
     * Fügt einen neuen Zeugniseintrag zu der Tabelle hinzu.
     * @param newBean Neuer Zeugniseintrag.
     */
    public void addElement(ZeugniseintragBean newBean) {
        ((java.util.Vector) dataVector).add(newBean);
        fireTableDataChanged();
    }
    
    @Override
    public ZeugniseintragBean getValueAt(int row, int column) {
        // The column is ignored. A row object that is not a bean throws ClassCastException here.
        return (ZeugniseintragBean) ((java.util.Vector) dataVector).get(row);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public ArrayList<Float> getGradesForNotengebiet(int notenGebiet) {
        ArrayList<Float> grades = new ArrayList<Float>();
        for (Object xsos : dataVector) {
            if (xsos instanceof ZeugniseintragBean) {
                ZeugniseintragBean zeugnisBean = (ZeugniseintragBean) xsos;
                // For example, with semester 4, an entry graded 5.0 in semester 5 is skipped, and
                // so is an ungraded entry with grade 0.
                if (zeugnisBean.getNotengebietct() == notenGebiet && zeugnisBean.getNote() >= 1f && zeugnisBean.getSemester() <= this.semester) {
                    grades.add(zeugnisBean.getNote());
                }
            }
        }
        return grades;
    }

    public void removeAllElements() {
        dataVector.removeAllElements();
        fireTableDataChanged();
    }
    
    /**
     * Setzt das Semester. Alle Noten über dem Semester werden nicht dargstellt.
     * @param semester Neues Semester.
     */
    public void setSemester(int semester) {
        this.semester = semester;
        // Fires a change event so the table redraws.
        fireTableDataChanged();
    }

    public float getGradeAverage() {
        return gradeAverage;
    }

    public void setGradeAverage(float gradeAverage) {
        this.gradeAverage = gradeAverage;
    }

}
