/*
 * Holds eight fixed option lists for recruitment forms. Each list is an array of RekrutierungCT
 * entries with a parallel int array that holds the same codes in the same order. Every list starts
 * with a BITTE_WAEHLEN entry keyed "5200select", so index 0 is the neutral choice and the real
 * options start at index 1. The private constructor means the class itself creates every instance,
 * and each entry resolves its translated text once. Equality depends on the code alone.
 */
package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * This class holds the codetables for Rekrutierung
 **/
public class RekrutierungCT implements CodeTableList, CodeTable {
    // ****************************************************************************//
    // select - 5200
    public static final int[] TRIFFT_ZU_ID = {CodeTable.BITTE_WAEHLEN, CodeTable.TRIFFT_ZU_JA, CodeTable.TRIFFT_ZU_NEIN};
    /**
     * Position i here holds the entry for TRIFFT_ZU_ID[i]; for example, index 1 is TRIFFT_ZU_JA
     * with key "5207ja". When adding options, keep both arrays in the same order.
     */
    public static final RekrutierungCT[] TRIFFT_ZU = {new RekrutierungCT(CodeTable.BITTE_WAEHLEN, "5200select"), // select
            new RekrutierungCT(CodeTable.TRIFFT_ZU_JA, "5207ja"), new RekrutierungCT(CodeTable.TRIFFT_ZU_NEIN, "5208nein")};
    // ****************************************************************************//

    //select - 5200
    public static final int[] AKTION_FIRMA_ID = {CodeTable.BITTE_WAEHLEN, CodeTable.AKTION_FIRMA_PRAKTIKUM, CodeTable.AKTION_FIRMA_LEHRVERTRAG, CodeTable.AKTION_FIRMA_WARTEN, CodeTable.AKTION_FIRMA_VERGEBEN, CodeTable.AKTION_FIRMA_ABSAGEN};
    /**
     * Six entries in the order of AKTION_FIRMA_ID; index 2, for example, is
     * AKTION_FIRMA_LEHRVERTRAG with key "5212lehrvertrag".
     */
    public static final RekrutierungCT[] AKTION_FIRMA = {new RekrutierungCT(CodeTable.BITTE_WAEHLEN, "5200select"), // select
            new RekrutierungCT(CodeTable.AKTION_FIRMA_PRAKTIKUM, "5211praktikum"), // praktikum
            new RekrutierungCT(CodeTable.AKTION_FIRMA_LEHRVERTRAG, "5212lehrvertrag"), // lehrvertrag
            new RekrutierungCT(CodeTable.AKTION_FIRMA_WARTEN, "5213warten"), // wartenkeinlehrplatz
            new RekrutierungCT(CodeTable.AKTION_FIRMA_VERGEBEN, "5214vergeben"), // lehrplatzvergeben
            new RekrutierungCT(CodeTable.AKTION_FIRMA_ABSAGEN, "5215absagen")}; // absage
    // ****************************************************************************//
    //select - 5200
    public static final int[] STATUS_ID = {CodeTable.BITTE_WAEHLEN, CodeTable.STATUS_LEHRVERTRAG, CodeTable.STATUS_INTERVIEW, CodeTable.STATUS_PRAKTIKUM, CodeTable.STATUS_ABSAGE_VERSCHICKT};
    /**
     * Five entries that match STATUS_ID position by position. The praktikum entry here sits at
     * index 3 with key "5223praktikum", apart from the AKTION_FIRMA entry keyed "5211praktikum".
     */
    public static final RekrutierungCT[] STATUS = {new RekrutierungCT(CodeTable.BITTE_WAEHLEN, "5200select"), // select
            new RekrutierungCT(CodeTable.STATUS_LEHRVERTRAG, "5221lehrvertrag"), // lehrvertrag
            new RekrutierungCT(CodeTable.STATUS_INTERVIEW, "5222interview"), // interview
            new RekrutierungCT(CodeTable.STATUS_PRAKTIKUM, "5223praktikum"), // praktikum
            new RekrutierungCT(CodeTable.STATUS_ABSAGE_VERSCHICKT, "5224absage")}; // absage
    // ****************************************************************************//
    //select - 5200
    public static final int[] BEWERTUNG_ID = {CodeTable.BITTE_WAEHLEN, CodeTable.BEWERTUNG_UNGENUEGEND, CodeTable.BEWERTUNG_GUT, CodeTable.BEWERTUNG_SEHR_GUT, CodeTable.BEWERTUNG_UEBERRAGEND};
    /**
     * The keys skip numbers (5232, 5234, 5236, 5238), but the positions still follow BEWERTUNG_ID,
     * so index 4 is BEWERTUNG_UEBERRAGEND.
     */
    public static final RekrutierungCT[] BEWERTUNG = {new RekrutierungCT(CodeTable.BITTE_WAEHLEN, "5200select"), // select
            new RekrutierungCT(CodeTable.BEWERTUNG_UNGENUEGEND, "5232ungenuegend"), // ungenuegend
            new RekrutierungCT(CodeTable.BEWERTUNG_GUT, "5234gut"), // gut
            new RekrutierungCT(CodeTable.BEWERTUNG_SEHR_GUT, "5236sehrgut"), // sehr_gut
            new RekrutierungCT(CodeTable.BEWERTUNG_UEBERRAGEND, "5238ueberragend")}; // ueberragend
    // ****************************************************************************//
    //select - 5200
    public static final int[] ABSENZENEINSCHAETZUNG_ID = {CodeTable.BITTE_WAEHLEN, CodeTable.ABSENZENEINSCHAETZUNG_KEINE, CodeTable.ABSENZENEINSCHAETZUNG_WENIG, CodeTable.ABSENZENEINSCHAETZUNG_VIELE, CodeTable.ABSENZENEINSCHAETZUNG_SEHR_VIELE};
    /**
     * Five entries in the order of ABSENZENEINSCHAETZUNG_ID, from keine at index 1 up to sehr
     * viele at index 4.
     */
    public static final RekrutierungCT[] ABSENZENEINSCHAETZUNG = {new RekrutierungCT(CodeTable.BITTE_WAEHLEN, "5200select"), // select
            new RekrutierungCT(CodeTable.ABSENZENEINSCHAETZUNG_KEINE, "5251keine"), // keine
            new RekrutierungCT(CodeTable.ABSENZENEINSCHAETZUNG_WENIG, "5252wenig"), // wenig
            new RekrutierungCT(CodeTable.ABSENZENEINSCHAETZUNG_VIELE, "5253viele"), // viele
            new RekrutierungCT(CodeTable.ABSENZENEINSCHAETZUNG_SEHR_VIELE, "5254sehrviele")}; // sehr_viele
    // ****************************************************************************//
    //select - 5200
    public static final int[] ABSENZENZEITEINHEIT_ID = {CodeTable.BITTE_WAEHLEN, CodeTable.ABSENZENZEITEINHEIT_LEKTION, CodeTable.ABSENZENZEITEINHEIT_STUNDE, CodeTable.ABSENZENZEITEINHEIT_HALBTAG, CodeTable.ABSENZENZEITEINHEIT_TAG};
    /**
     * Five entries in the order of ABSENZENZEITEINHEIT_ID, from lektion at index 1 up to tag at
     * index 4.
     */
    public static final RekrutierungCT[] ABSENZENZEITEINHEIT = {new RekrutierungCT(CodeTable.BITTE_WAEHLEN, "5200select"), // select
            new RekrutierungCT(CodeTable.ABSENZENZEITEINHEIT_LEKTION, "5261lektion"), // lektion
            new RekrutierungCT(CodeTable.ABSENZENZEITEINHEIT_STUNDE, "5262stunde"), // stunde
            new RekrutierungCT(CodeTable.ABSENZENZEITEINHEIT_HALBTAG, "5263halbtag"), // halb_tag
            new RekrutierungCT(CodeTable.ABSENZENZEITEINHEIT_TAG, "5264tag")}; // tag
    // ****************************************************************************//
    //select - 5200
    public static final int[] SCHULNIVEAU_ID = {CodeTable.BITTE_WAEHLEN, CodeTable.SCHULNIVEAU_REAL, CodeTable.SCHULNIVEAU_SEK, CodeTable.SCHULNIVEAU_SPEZ_SEK, CodeTable.SCHULNIVEAU_ZEHNTES, CodeTable.SCHULNIVEAU_AUSLAND, CodeTable.SCHULNIVEAU_SONSTIGES};
    /**
     * The order follows SCHULNIVEAU_ID and not the key numbers. ZEHNTES ("5276zehntes") sits at
     * index 4, before AUSLAND ("5274ausland") at index 5, so sorting by key would break the match
     * with the ID array.
     */
    public static final RekrutierungCT[] SCHULNIVEAU = {new RekrutierungCT(CodeTable.BITTE_WAEHLEN, "5200select"), // select
            new RekrutierungCT(CodeTable.SCHULNIVEAU_REAL, "5271real"), // real
            new RekrutierungCT(CodeTable.SCHULNIVEAU_SEK, "5272sek"), // sek
            new RekrutierungCT(CodeTable.SCHULNIVEAU_SPEZ_SEK, "5273spezsek"), // spez_sek
            new RekrutierungCT(CodeTable.SCHULNIVEAU_ZEHNTES, "5276zehntes"), // zehntes
            new RekrutierungCT(CodeTable.SCHULNIVEAU_AUSLAND, "5274ausland"), // ausland
            new RekrutierungCT(CodeTable.SCHULNIVEAU_SONSTIGES, "5275sonstiges")}; // Sonstiges
    // ****************************************************************************//


    // select - 5200
    public static final int[] BEWERBUNGSFORM_ID = {CodeTable.BITTE_WAEHLEN, CodeTable.BEWERBUNGSFORM_POST, CodeTable.BEWERBUNGSFORM_MAIL, CodeTable.BEWERBUNGSFORM_WEB, CodeTable.BEWERBUNGSFORM_INTERN, CodeTable.BEWERBUNGSFORM_PERSOENLICH, CodeTable.BEWERBUNGSFORM_SONSTIGES};
    /**
     * Seven entries, the longest list, in the order of BEWERBUNGSFORM_ID; index 6 is
     * BEWERBUNGSFORM_SONSTIGES with key "5286sonstiges".
     */
    public static final RekrutierungCT[] BEWERBUNGSFORM = {new RekrutierungCT(CodeTable.BITTE_WAEHLEN, "5200select"), // select
            new RekrutierungCT(CodeTable.BEWERBUNGSFORM_POST, "5281post"), // post
            new RekrutierungCT(CodeTable.BEWERBUNGSFORM_MAIL, "5282mail"), // mail
            new RekrutierungCT(CodeTable.BEWERBUNGSFORM_WEB, "5283web"), // web
            new RekrutierungCT(CodeTable.BEWERBUNGSFORM_INTERN, "5284intern"), // intern
            new RekrutierungCT(CodeTable.BEWERBUNGSFORM_PERSOENLICH, "5285persoenlich"), // persoenlich
            new RekrutierungCT(CodeTable.BEWERBUNGSFORM_SONSTIGES, "5286sonstiges")}; // sonstiges
    // ****************************************************************************//



    // FIELDS
    // ***************************************************************************//
    /**
     * represents the code number of a Rekrutierung codetable entry
     */
    private int ctValue;
    /**
     * The text fetched in the constructor; setTranslation can replace it later.
     */
    private String translation;
    /**
     * The key that was passed to LangLoader; getTranslationKey returns it so callers can look the
     * text up themselves.
     */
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
        // Stores the code that equals and toString use.
        this.ctValue = ctValue;
        // Keeps the key apart from the translated text, so the key stays available after
        // setTranslation.
        this.transaltionKey = transaltionKey;
        // The lookup runs once for each entry, while the static lists are being initialized, and
        // the result is stored.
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
        // Returns the CodeTable code, such as BITTE_WAEHLEN for the first entry of every list.
        return ctValue;
    }

    /**
     * Getter for the {@link #translation}
     * 
     * @return The {@link #translation}
     */
    public String getTranslation() {
        // Returns the stored text; no new lookup is done here.
        return translation;
    }

    /**
     * @param translation
     *            The {@link #translation}
     */
    public void setTranslation(String translation) {
        // The list entries are shared static instances, so changing the text here changes it for
        // every caller that reads the same list.
        this.translation = translation;
    }

    /**
     * Getter for {@link #transaltionKey}
     * 
     * @return the {@link #transaltionKey}
     */
    public String getTranslationKey() {
        // Returns the key exactly as it was given to the constructor.
        return transaltionKey;
    }

    /**
     * Two entries are equal when their ctValue matches; the key and the text are ignored. Because
     * every list begins with a BITTE_WAEHLEN entry, those eight first entries all equal one
     * another.
     */
    @Override
    public boolean equals(Object obj) {
        // Returns at once when an object is compared with itself.
        if (this == obj)
            return true;
        // A null argument is never equal.
        if (obj == null)
            return false;
        // An exact class match is required, so another CodeTableList type with the same code is
        // not equal.
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail here, because the class check above passed.
        RekrutierungCT other = (RekrutierungCT) obj;
        // From here on, only the code decides the result.
        if (this.ctValue != other.ctValue)
            return false;
        return true;
    }

    /**
     * Used for logging or debugging; it does not produce the text shown to users.
     */
    @Override
    public String toString() {
        // Combines the code with the stored translation, so the output reflects any setTranslation
        // call.
        return "RekrutierungCT [getRekrutierungCT()=" + getCtValue() + ", getTranslation()="
                + getTranslation() + "]";
    }

}
