/*
 * Collects the grades of one area code and averages them, rounded to one decimal. addGrade keeps
 * only values from 1 to 6 inclusive and reports any other value as too low or too high.
 */
package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Eine Klasse, welche von dem GradeAverageHandler gesteuert wird.
 *
 */
public class GradeAverage {

    public static final float MINIMUM_GRADE = 1f;
    public static final float MAXIMUM_GRADE = 6f;
    public static final float GRADE_STEP = 0.5f;
    public static final int GRADE_OK = 0;
    public static final int GRADE_LOW = -1;
    public static final int GRADE_HIGH = 1;
    private String name;
    private int notengebietCT;
    private List<Float> grades;

    public GradeAverage() {
        this(0);
    }

    public GradeAverage(int notengebietCT) {
        this.notengebietCT = notengebietCT;
        this.grades = new ArrayList<Float>();
    }

    public void addAllGrades(List<Float> newGrades) {
        for (Float note : newGrades) {
            addGrade(note);
        }
    }

    /**
     * Exactly 1 and exactly 6 are accepted. For example, 0.5 returns GRADE_LOW and 6.5 returns
     * GRADE_HIGH, and neither is stored.
     */
    public int addGrade(Float newGrade) {
        if (MINIMUM_GRADE <= newGrade && newGrade <= MAXIMUM_GRADE) {
            grades.add(newGrade);
            return GRADE_OK;
        } else if (newGrade <= MINIMUM_GRADE) {
            return GRADE_LOW;
        } else {
            return GRADE_HIGH;
        }
    }

    /**
     * Scales by 10, rounds, then divides by 10. For example, grades 4.5 and 5 give 95/2 = 47.5,
     * which rounds to 48 and returns 4.8. With no grades the float division yields NaN, which
     * Math.round turns into 0, so the result is 0.0.
     */
    public float getGradeAverage() {
        float gradeSum = 0f;
        for (Float grade : grades) {
            if (grade >= MINIMUM_GRADE) {
                gradeSum += grade;
            }
        }
        return Math.round((gradeSum * 10) / grades.size()) / (float) 10;
    }

    public int getNotengebietCT() {
        return notengebietCT;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
