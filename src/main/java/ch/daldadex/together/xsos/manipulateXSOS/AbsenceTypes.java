/*
 * Describes one absence kind as a type number, a language key and its translated text, and counts
 * how many absences in a list are of that kind. getAll and getType build instances from
 * ABSENCE_TYPES, using the array index as the type number and LangLoader for the translation.
 * controllCounts then matches that type number against Absence.getIDabsenceBase.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.io.Serializable;
import java.util.Vector;

public class AbsenceTypes implements Serializable {

    /**
     * The order matches the Absence.ABSENCE_ constants: index 2 is absenceDentist and equals
     * ABSENCE_ZAHNARZT.
     */
    protected static final String[] ABSENCE_TYPES = {"absenceWithoutExcuse",
            "absenceIll", "absenceDentist", "absencePhysicianAttendance",
            "absenceArmy", "absenceDeath", "absenceVacation"};

    private int typeNr;
    private String name;
    private String translation;
    /**
     * Starts at 0 and is only ever increased; no method resets it.
     */
    private int internCounter;

    public AbsenceTypes(int typeNr, String name, String translation) {
        this.typeNr = typeNr;
        this.name = name;
        this.translation = translation;
    }

    public String getName() {
        return name;
    }

    public int getTypeNr() {
        return typeNr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeNr(int typeNr) {
        this.typeNr = typeNr;
    }

    public boolean isType(int type) {
        if (typeNr == type) {
            return true;
        }
        return false;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    /**
     * Gibt die Abzaehlung der internen Variable zurueck
     *
     * @return Stand des internen Zaehlers
     */
    public int getInternCounter() {
        return internCounter;
    }

    /**
     * Macht einen Zwischendurchzählunsschritt. Zählt in einem Vector die Anzahl
     * der Abwesenheiten auf die der Möglichkeit entsprechen
     *
     * @param absences zu zaehlende Absenzen
     * @return Stand des internen Zaehlers nach dem Zaehlen
     */
    public int controllCounts(Vector<Absence> absences) {
        // The count carries over between calls. A list with three absences of this type gives 3,
        // and passing the same list again gives 6.
        for (int i = 0; i < absences.size(); i++) {
            Absence abs = absences.get(i);
            if (isType(abs.getIDabsenceBase())) {
                internCounter++;
            }
        }
        return internCounter;
    }

    /**
     * Liefert alle Absenzarten mit Uebersetzung
     *
     * @return alle Absenzarten
     */
    public static Vector<AbsenceTypes> getAll() {
        Vector<AbsenceTypes> vecAll = new Vector<AbsenceTypes>();
        for (int i = 0; i < ABSENCE_TYPES.length; i++) {
            // Each type number is its array index, and the translation is looked up with the array
            // entry as the key.
            vecAll.add(new AbsenceTypes(i, ABSENCE_TYPES[i], LangLoader.getInstance().getValue(ABSENCE_TYPES[i])));
        }
        return vecAll;
    }

    /**
     * Gibt einen absencetype zurück
     *
     * @param i Nummer der Absenzart
     * @return die Absenzart
     */
    public static AbsenceTypes getType(int i) {
        // i must lie from 0 to 6; any other value throws ArrayIndexOutOfBoundsException. Each call
        // builds a new object whose counter starts at 0.
        return new AbsenceTypes(i, ABSENCE_TYPES[i], LangLoader.getInstance().getValue(ABSENCE_TYPES[i]));
    }

    @Override
    public String toString() {
        // Returns the translated text rather than the key or the number, so displays of a type
        // show the translation.
        return translation;
    }
}
