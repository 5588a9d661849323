package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * This class holds the codetables for Rekrutierung
 **/
public class RekrutierungCT implements CodeTableList, CodeTable {
    // ****************************************************************************//
    // select - 5200
    public static final int[] TRIFFT_ZU_ID = {5200, 5207, 5208};
    /**
     * Every list in this class starts with its own 5200 select entry. Each _ID array lists the
     * same codes in the same positions as its object array.
     */
    public static final RekrutierungCT[] TRIFFT_ZU = {new RekrutierungCT(5200, "5200select"), // select
            new RekrutierungCT(5207, "5207ja"), new RekrutierungCT(5208, "5208nein")};
    // ****************************************************************************//

    //select - 5200
    public static final int[] AKTION_FIRMA_ID = {5200, 5211, 5212, 5213, 5214, 5215};
    /**
     * Codes 5211 to 5215 follow the select entry in ascending order.
     */
    public static final RekrutierungCT[] AKTION_FIRMA = {new RekrutierungCT(5200, "5200select"), // select
            new RekrutierungCT(5211, "5211praktikum"), // praktikum
            new RekrutierungCT(5212, "5212lehrvertrag"), // lehrvertrag
            new RekrutierungCT(5213, "5213warten"), // wartenkeinlehrplatz
            new RekrutierungCT(5214, "5214vergeben"), // lehrplatzvergeben
            new RekrutierungCT(5215, "5215absagen")}; // absage
    // ****************************************************************************//
    //select - 5200
    public static final int[] STATUS_ID = {5200, 5221, 5222, 5223, 5224};
    public static final RekrutierungCT[] STATUS = {new RekrutierungCT(5200, "5200select"), // select
            new RekrutierungCT(5221, "5221lehrvertrag"), // lehrvertrag
            new RekrutierungCT(5222, "5222interview"), // interview
            new RekrutierungCT(5223, "5223praktikum"), // praktikum
            new RekrutierungCT(5224, "5224absage")}; // absage
    // ****************************************************************************//
    //select - 5200
    public static final int[] BEWERTUNG_ID = {5200, 5232, 5234, 5236, 5238};
    /**
     * Codes step by two from 5232 to 5238 and run from ungenuegend up to ueberragend.
     */
    public static final RekrutierungCT[] BEWERTUNG = {new RekrutierungCT(5200, "5200select"), // select
            new RekrutierungCT(5232, "5232ungenuegend"), // ungenuegend
            new RekrutierungCT(5234, "5234gut"), // gut
            new RekrutierungCT(5236, "5236sehrgut"), // sehr_gut
            new RekrutierungCT(5238, "5238ueberragend")}; // ueberragend
    // ****************************************************************************//
    //select - 5200
    public static final int[] ABSENZENEINSCHAETZUNG_ID = {5200, 5251, 5252, 5253, 5254};
    public static final RekrutierungCT[] ABSENZENEINSCHAETZUNG = {new RekrutierungCT(5200, "5200select"), // select
            new RekrutierungCT(5251, "5251keine"), // keine
            new RekrutierungCT(5252, "5252wenig"), // wenig
            new RekrutierungCT(5253, "5253viele"), // viele
            new RekrutierungCT(5254, "5254sehrviele")}; // sehr_viele
    // ****************************************************************************//
    //select - 5200
    public static final int[] ABSENZENZEITEINHEIT_ID = {5200, 5261, 5262, 5263, 5264};
    public static final RekrutierungCT[] ABSENZENZEITEINHEIT = {new RekrutierungCT(5200, "5200select"), // select
            new RekrutierungCT(5261, "5261lektion"), // lektion
            new RekrutierungCT(5262, "5262stunde"), // stunde
            new RekrutierungCT(5263, "5263halbtag"), // halb_tag
            new RekrutierungCT(5264, "5264tag")}; // tag
    // ****************************************************************************//
    //select - 5200
    public static final int[] SCHULNIVEAU_ID = {5200, 5271, 5272, 5273, 5276, 5274, 5275};
    /**
     * This is display order, not numeric order: 5276 comes before 5274 and 5275 in both this array
     * and SCHULNIVEAU_ID.
     */
    public static final RekrutierungCT[] SCHULNIVEAU = {new RekrutierungCT(5200, "5200select"), // select
            new RekrutierungCT(5271, "5271real"), // real
            new RekrutierungCT(5272, "5272sek"), // sek
            new RekrutierungCT(5273, "5273spezsek"), // spez_sek
            new RekrutierungCT(5276, "5276zehntes"), // zehntes
            new RekrutierungCT(5274, "5274ausland"), // ausland
            new RekrutierungCT(5275, "5275sonstiges")}; // Sonstiges
    // ****************************************************************************//


    // select - 5200
    public static final int[] BEWERBUNGSFORM_ID = {5200, 5281, 5282, 5283, 5284, 5285, 5286};
    /**
     * Codes 5281 to 5286 follow the select entry in ascending order.
     */
    public static final RekrutierungCT[] BEWERBUNGSFORM = {new RekrutierungCT(5200, "5200select"), // select
            new RekrutierungCT(5281, "5281post"), // post
            new RekrutierungCT(5282, "5282mail"), // mail
            new RekrutierungCT(5283, "5283web"), // web
            new RekrutierungCT(5284, "5284intern"), // intern
            new RekrutierungCT(5285, "5285persoenlich"), // persoenlich
            new RekrutierungCT(5286, "5286sonstiges")}; // sonstiges
    // ****************************************************************************//



    // FIELDS
    // ***************************************************************************//
    /**
     * represents the code number of a Rekrutierung codetable entry
     */
    private int ctValue;
    private String translation;
    private String transaltionKey;
    // ***************************************************************************//

    // CONSTRUCTOR
    // ***************************************************************************//
    /**
     * Constructor for RekrutierungCT
     * 
     * @param ctValue
     *            The {@link #ctValue}
     * @param transaltionKey
     *            The {@link #transaltionKey}
     */
    private RekrutierungCT(int ctValue, String transaltionKey) {
        // The constructor is private, so the entries in these lists are the only instances.
        // Translation is resolved once, at class loading.
        this.ctValue = ctValue;
        this.transaltionKey = transaltionKey;
        this.translation = LangLoader.getTranslation(transaltionKey);
    }
    // ***************************************************************************//

    // GETTERS AND SETTERS
    // ***************************************************************************//
    /**
     * Getter for the {@link #ctValue}
     * 
     * @return The {@link #ctValue}
     */
    public int getCtValue() {
        return ctValue;
    }

    /**
     * Getter for the {@link #translation}
     * 
     * @return The {@link #translation}
     */
    public String getTranslation() {
        return translation;
    }

    /**
     * @param translation
     *            The {@link #translation}
     */
    public void setTranslation(String translation) {
        // Each 5200 select entry is a separate object, so a new translation set here changes only
        // the list that holds it.
        this.translation = translation;
    }

    /**
     * Getter for {@link #transaltionKey}
     * 
     * @return the {@link #transaltionKey}
     */
    public String getTranslationKey() {
        return transaltionKey;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the code is compared, so the select entries of different lists equal each other
        // even though they are separate objects.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RekrutierungCT other = (RekrutierungCT) obj;
        if (this.ctValue != other.ctValue)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "RekrutierungCT [getRekrutierungCT()=" + getCtValue() + ", getTranslation()="
                + getTranslation() + "]";
    }

}
