/*
 * Names the vertragsdaten table and its columns, and builds three select lists from them: a full
 * list, a firma subset and a filiale subset. The firma subset holds seventeen bare columns,
 * starting with anzahlfachleute and ending with vertragsexemplare. The filiale subset holds the
 * other fifteen, so together the two cover every non-id column exactly once, and both end with
 * vertragsdaten.lastchange and vertragsdaten.deleted. Many values here equal the like-named ones
 * in VertragTableDefinition but some do not, so the constants of the two interfaces are not
 * interchangeable.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface VertragsdatenTableDefinition extends AbstractXSOSTableDefinition {
    /**
     * Used for the derived id and as the qualifier in all three lists.
     */
    String TABLE_NAME = "vertragsdaten";

    /**
     * Derived from the table name, which gives "vertragsdatenid".
     */
    String COLUMN_VERTRAGSDATEN_ID = TABLE_NAME.concat("id");
    /**
     * Same value, "idcompany", as in VertragTableDefinition. Like idfiliale, it is qualified in
     * the full list and left out of both subsets.
     */
    String COLUMN_ID_COMPANY = "idcompany";
    String COLUMN_ID_FILIALE = "idfiliale";
    /**
     * First bare column of the full list and first entry of the firma subset.
     */
    String COLUMN_ANZAHL_FACHLEUTE = "anzahlfachleute";
    String COLUMN_STELLEN_PROZENT = "stellenprozent";
    String COLUMN_PROBEZEIT_LAENGE = "probezeitlaenge";
    String COLUMN_AUSBILDUNGS_ORT = "ausbildungsort";
    String COLUMN_VERBUND = "verbund";
    /**
     * First entry of the filiale subset.
     */
    String COLUMN_REISESPESEN = "reisespesen";
    String COLUMN_VERPFLEGUNG = "verpflegung";
    String COLUMN_UNTERKUNFT = "unterkunft";
    String COLUMN_SCHULMATERIAL = "schulmaterial";
    String COLUMN_STUNDEN_PRO_WOCHE = "stundenprowoche";
    String COLUMN_ARBEITSTAGE_PRO_WOCHE = "arbeitstageprowoche";
    String COLUMN_FERIEN_IM_JAHR_EINS = "ferienimjahreins";
    String COLUMN_FERIEN_IM_JAHR_ZWEI = "ferienimjahrzwei";
    String COLUMN_FERIEN_IM_JAHR_DREI = "ferienimjahrdrei";
    String COLUMN_FERIEN_IM_JAHR_VIER = "ferienimjahrvier";
    String COLUMN_ANTEIL_BETRIEB_NBU = "anteilbetriebnbu";
    String COLUMN_ANTEIL_LERNENDER_NBU = "anteillernendernbu";
    String COLUMN_ANTEIL_BETRIEB_KTG = "anteilbetriebktg";
    String COLUMN_ANTEIL_LERNENDER_KTG = "anteillernenderktg";
    String COLUMN_KRANKENTAG_GELD = "krankentaggeld";
    /**
     * Declared after krankentaggeld, but it belongs to the filiale subset, not the firma one.
     */
    String COLUMN_BERUFSFACHSCHULE = "berufsfachschule";
    /**
     * The value is "unterrichtssprache", unlike the "unterrichtsprachect" column of
     * VertragTableDefinition.
     */
    String COLUMN_UNTERRICHTS_SPRACHE = "unterrichtssprache";
    String COLUMN_LOHN_BILDUNGSJAHR_EINS = "lohnbildungsjahreins";
    /**
     * Spelled "auszahlungsct…" with an "s" that the same-named constants of VertragTableDefinition
     * lack; this holds for all four years.
     */
    String COLUMN_AUSZAHLUNGS_CT_JAHR_EINS = "auszahlungsctjahreins";
    String COLUMN_LOHN_BILDUNGSJAHR_ZWEI = "lohnbildungsjahrzwei";
    String COLUMN_AUSZAHLUNGS_CT_JAHR_ZWEI = "auszahlungsctjahrzwei";
    String COLUMN_LOHN_BILDUNGSJAHR_DREI = "lohnbildungsjahrdrei";
    String COLUMN_AUSZAHLUNGS_CT_JAHR_DREI = "auszahlungsctjahrdrei";
    String COLUMN_LOHN_BILDUNGSJAHR_VIER = "lohnbildungsjahrvier";
    String COLUMN_AUSZAHLUNGS_CT_JAHR_VIER = "auszahlungsctjahrvier";
    /**
     * The value is "dreizentermonatslohn", whereas the same-named constant in
     * VertragTableDefinition holds "dreizehntermonatslohn".
     */
    String COLUMN_DREIZENTER_MONATSLOHN = "dreizentermonatslohn";
    /**
     * Last bare column of the full list and last data column of the firma subset.
     */
    String COLUMN_VERTRAGS_EXEMPLARE = "vertragsexemplare";


    /**
     * Holds 37 entries. It starts with vertragsdatenid, idcompany and idfiliale qualified with
     * "vertragsdaten.", then lists the 32 other declared columns as bare names in declaration
     * order, and ends with vertragsdaten.lastchange and vertragsdaten.deleted written as literals.
     * It is built with concat when the interface is initialised, so it is not a compile-time
     * constant.
     */
    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_VERTRAGSDATEN_ID)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_COMPANY)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_FILIALE)
            .concat(", ").concat(COLUMN_ANZAHL_FACHLEUTE)
            .concat(", ").concat(COLUMN_STELLEN_PROZENT)
            .concat(", ").concat(COLUMN_PROBEZEIT_LAENGE)
            .concat(", ").concat(COLUMN_AUSBILDUNGS_ORT)
            .concat(", ").concat(COLUMN_VERBUND)
            .concat(", ").concat(COLUMN_REISESPESEN)
            .concat(", ").concat(COLUMN_VERPFLEGUNG)
            .concat(", ").concat(COLUMN_UNTERKUNFT)
            .concat(", ").concat(COLUMN_SCHULMATERIAL)
            .concat(", ").concat(COLUMN_STUNDEN_PRO_WOCHE)
            .concat(", ").concat(COLUMN_ARBEITSTAGE_PRO_WOCHE)
            .concat(", ").concat(COLUMN_FERIEN_IM_JAHR_EINS)
            .concat(", ").concat(COLUMN_FERIEN_IM_JAHR_ZWEI)
            .concat(", ").concat(COLUMN_FERIEN_IM_JAHR_DREI)
            .concat(", ").concat(COLUMN_FERIEN_IM_JAHR_VIER)
            .concat(", ").concat(COLUMN_ANTEIL_BETRIEB_NBU)
            .concat(", ").concat(COLUMN_ANTEIL_LERNENDER_NBU)
            .concat(", ").concat(COLUMN_ANTEIL_BETRIEB_KTG)
            .concat(", ").concat(COLUMN_ANTEIL_LERNENDER_KTG)
            .concat(", ").concat(COLUMN_KRANKENTAG_GELD)
            .concat(", ").concat(COLUMN_BERUFSFACHSCHULE)
            .concat(", ").concat(COLUMN_UNTERRICHTS_SPRACHE)
            .concat(", ").concat(COLUMN_LOHN_BILDUNGSJAHR_EINS)
            .concat(", ").concat(COLUMN_AUSZAHLUNGS_CT_JAHR_EINS)
            .concat(", ").concat(COLUMN_LOHN_BILDUNGSJAHR_ZWEI)
            .concat(", ").concat(COLUMN_AUSZAHLUNGS_CT_JAHR_ZWEI)
            .concat(", ").concat(COLUMN_LOHN_BILDUNGSJAHR_DREI)
            .concat(", ").concat(COLUMN_AUSZAHLUNGS_CT_JAHR_DREI)
            .concat(", ").concat(COLUMN_LOHN_BILDUNGSJAHR_VIER)
            .concat(", ").concat(COLUMN_AUSZAHLUNGS_CT_JAHR_VIER)
            .concat(", ").concat(COLUMN_DREIZENTER_MONATSLOHN)
            .concat(", ").concat(COLUMN_VERTRAGS_EXEMPLARE)
            .concat(", ").concat(TABLE_NAME).concat(".lastchange")
            .concat(", ").concat(TABLE_NAME).concat(".deleted");

    // dataset firma
    public static final String ALL_COLUMNS_DATASET_FIRMA_WITH_COMMAND_SEPERATION =
            COLUMN_ANZAHL_FACHLEUTE
            .concat(", ")
            .concat(COLUMN_STELLEN_PROZENT)
            .concat(", ")
            .concat(COLUMN_PROBEZEIT_LAENGE)
            .concat(", ")
            .concat(COLUMN_AUSBILDUNGS_ORT)
            .concat(", ")
            .concat(COLUMN_VERBUND)
            .concat(", ")
            .concat(COLUMN_STUNDEN_PRO_WOCHE)
            .concat(", ")
            .concat(COLUMN_ARBEITSTAGE_PRO_WOCHE)
            .concat(", ")
            .concat(COLUMN_FERIEN_IM_JAHR_EINS)
            .concat(", ")
            .concat(COLUMN_FERIEN_IM_JAHR_ZWEI)
            .concat(", ")
            .concat(COLUMN_FERIEN_IM_JAHR_DREI)
            .concat(", ")
            .concat(COLUMN_FERIEN_IM_JAHR_VIER)
            .concat(", ")
            .concat(COLUMN_ANTEIL_BETRIEB_NBU)
            .concat(", ")
            .concat(COLUMN_ANTEIL_LERNENDER_NBU)
            .concat(", ")
            .concat(COLUMN_ANTEIL_BETRIEB_KTG)
            .concat(", ")
            .concat(COLUMN_ANTEIL_LERNENDER_KTG)
            .concat(", ")
            .concat(COLUMN_KRANKENTAG_GELD)
            .concat(", ")
            .concat(COLUMN_VERTRAGS_EXEMPLARE)
            .concat(", ")
            .concat(TABLE_NAME).concat(".lastchange")
            .concat(", ")
            .concat(TABLE_NAME).concat(".deleted");

    /**
     * Built with + from literal-initialised constants only, so unlike the concat-built lists it is
     * a compile-time constant. Classes that read it take in its value when they are compiled and
     * must be recompiled after a change here. It holds the fifteen columns from reisespesen
     * through dreizentermonatslohn that the firma subset leaves out, plus the qualified lastchange
     * and deleted.
     */
    public static final String ALL_COLUMNS_DATASET_FILIALE_WITH_COMMAND_SEPERATION = COLUMN_REISESPESEN +
            ", " + COLUMN_VERPFLEGUNG +
            ", " + COLUMN_UNTERKUNFT +
            ", " + COLUMN_SCHULMATERIAL +
            ", " + COLUMN_BERUFSFACHSCHULE +
            ", " + COLUMN_UNTERRICHTS_SPRACHE +
            ", " + COLUMN_LOHN_BILDUNGSJAHR_EINS +
            ", " + COLUMN_AUSZAHLUNGS_CT_JAHR_EINS +
            ", " + COLUMN_LOHN_BILDUNGSJAHR_ZWEI +
            ", " + COLUMN_AUSZAHLUNGS_CT_JAHR_ZWEI +
            ", " + COLUMN_LOHN_BILDUNGSJAHR_DREI +
            ", " + COLUMN_AUSZAHLUNGS_CT_JAHR_DREI +
            ", " + COLUMN_LOHN_BILDUNGSJAHR_VIER +
            ", " + COLUMN_AUSZAHLUNGS_CT_JAHR_VIER +
            ", " + COLUMN_DREIZENTER_MONATSLOHN +
            ", " + TABLE_NAME + ".lastchange" +
            ", " + TABLE_NAME + ".deleted";
}
