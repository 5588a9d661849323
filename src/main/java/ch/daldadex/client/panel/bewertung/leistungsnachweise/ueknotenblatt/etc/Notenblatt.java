/*
 * Holds the data of one grade sheet as a mutable bean: the apprentice, lists of companies and
 * branches, the module element, the specialisation, several free-text fields, the list of exams
 * and an int array for the overall impression. GenerateNotenblattActionListener gets one from the
 * main panel and passes it to UekNotenblattValidator before printing. Nothing in this class checks
 * the values, so any field may be null.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.etc;

import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import java.util.Vector;

public class Notenblatt {
    private Apprentice apprentice;
    /**
     * The lists are kept as the same Vector objects that were passed in. Later changes made
     * through the caller's reference therefore show up in this sheet.
     */
    private Vector<Company> companies;
    private Vector<Filiale> filialen;
    private Modulelement modulelement;
    private Fachrichtung fachrichtung;

    private String beurteilungLBV;
    private String kursdaten;

    /**
     * A Vector of Pruefung is the input that UekNotenblattUtils.getModulnote weighs into a module
     * grade.
     */
    private Vector<Pruefung> pruefungen;

    private String kursleiter;

    /**
     * The array is stored and returned as the same reference. A caller that writes into the
     * returned array changes this sheet's values too.
     */
    private int[] gesamteindruck;

    private String bemerkung;

    /**
     * The four text fields start as empty strings, while every object field and the gesamteindruck
     * array start as null. Code reading a fresh sheet can call string methods on the texts but
     * must expect null elsewhere.
     */
    public Notenblatt() {
        this(null, null, null, null, null, "", "", null, "", null, "");
    }

    /**
     * Each argument is assigned unchanged, with no copies or null checks. The positional order is
     * the one the no-argument constructor relies on.
     */
    public Notenblatt(Apprentice apprentice, Vector<Company> companies, Vector<Filiale> filialen, Modulelement modulelement, Fachrichtung fachrichtung, String beurteilungLBV, String kursdaten, Vector<Pruefung> pruefungen, String kursleiter, int[] gesamteindruck, String bemerkung) {
        this.apprentice = apprentice;
        this.companies = companies;
        this.filialen = filialen;
        this.modulelement = modulelement;
        this.fachrichtung = fachrichtung;
        this.beurteilungLBV = beurteilungLBV;
        this.kursdaten = kursdaten;
        this.pruefungen = pruefungen;
        this.kursleiter = kursleiter;
        this.gesamteindruck = gesamteindruck;
        this.bemerkung = bemerkung;
    }

    public Apprentice getApprentice() {
        return apprentice;
    }

    public void setApprentice(Apprentice apprentice) {
        this.apprentice = apprentice;
    }

    public Vector<Company> getCompanies() {
        return companies;
    }

    public void setCompanies(Vector<Company> companies) {
        this.companies = companies;
    }

    public Vector<Filiale> getFilialen() {
        return filialen;
    }

    public void setFilialen(Vector<Filiale> filialen) {
        this.filialen = filialen;
    }

    public Modulelement getModulelement() {
        return modulelement;
    }

    public void setModulelement(Modulelement modulelement) {
        this.modulelement = modulelement;
    }

    public Fachrichtung getFachrichtung() {
        return fachrichtung;
    }

    public void setFachrichtung(Fachrichtung fachrichtung) {
        this.fachrichtung = fachrichtung;
    }

    public String getBeurteilungLBV() {
        return beurteilungLBV;
    }

    public void setBeurteilungLBV(String beurteilungLBV) {
        this.beurteilungLBV = beurteilungLBV;
    }

    public String getKursdaten() {
        return kursdaten;
    }

    public void setKursdaten(String kursdaten) {
        this.kursdaten = kursdaten;
    }

    public Vector<Pruefung> getPruefungen() {
        return pruefungen;
    }

    public void setPruefungen(Vector<Pruefung> pruefungen) {
        this.pruefungen = pruefungen;
    }

    public String getKursleiter() {
        return kursleiter;
    }

    public void setKursleiter(String kursleiter) {
        this.kursleiter = kursleiter;
    }

    public int[] getGesamteindruck() {
        return gesamteindruck;
    }

    public void setGesamteindruck(int[] gesamteindruck) {
        this.gesamteindruck = gesamteindruck;
    }

    public String getBemerkung() {
        return bemerkung;
    }

    public void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }
}
