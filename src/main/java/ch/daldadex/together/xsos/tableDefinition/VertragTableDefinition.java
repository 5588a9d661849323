/*
 * Names the vertrag table and its columns as string constants, and builds one comma-separated
 * select list from them. In that list only the four id columns at the start and the closing
 * lastchange and deleted carry the "vertrag." prefix; every other entry is a bare column name. The
 * table declares no constants for lastchange and deleted, so both are written into the list as
 * literals. Several values here differ from the like-named constants in
 * VertragsdatenTableDefinition, so each constant must be used with the table its own interface
 * names.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface VertragTableDefinition extends AbstractXSOSTableDefinition {
    /**
     * Used both as the table reference and as the prefix of the derived id and of the qualified
     * list entries.
     */
    String TABLE_NAME = "vertrag";

    /**
     * Derived from the table name, which gives "vertragid".
     */
    String COLUMN_VERTRAG_ID = TABLE_NAME.concat("id");
    String COLUMN_ID_COMPANY = "idcompany";
    String COLUMN_ID_FILIALE = "idfiliale";
    /**
     * The last of the four columns that the list qualifies with "vertrag.".
     */
    String COLUMN_ID_PERSON = "idperson";
    /**
     * First of the bare, unqualified entries in the column list.
     */
    String COLUMN_ANZAHL_FACHLEUTE = "anzahlfachleute";
    String COLUMN_STELLEN_PROZENT = "stellenprozent";
    String COLUMN_PROBEZEIT_LAENGE = "probezeitlaenge";
    String COLUMN_AUSBILDUNGS_ORT = "ausbildungsort";
    /**
     * No constant with this value exists in VertragsdatenTableDefinition.
     */
    String COLUMN_BERUFSMATURITAET = "berufsmaturitaet";
    String COLUMN_VERBUND = "verbund";
    String COLUMN_BERUFSFACHSCHULE = "berufsfachschule";
    /**
     * Reads "unterrichtsprachect". The language column of VertragsdatenTableDefinition is
     * "unterrichtssprache", so the two tables' constants for it are not interchangeable.
     */
    String COLUMN_UNTERRICHTS_SPRACHE_CT = "unterrichtsprachect";
    String COLUMN_REISE_SPESEN = "reisespesen";
    String COLUMN_VERPFLEGUNG = "verpflegung";
    String COLUMN_UNTERKUNFT = "unterkunft";
    String COLUMN_SCHULMATERIAL = "schulmaterial";
    String COLUMN_BESONDERE_REGELUNGEN_SCHULE = "besondereregelungenschule";
    /**
     * In the list, each LOHN_BILDUNGSJAHR column comes directly before the AUSZAHLUNGS_CT column
     * of the same year, for year one through four.
     */
    String COLUMN_LOHN_BILDUNGSJAHR_EINS = "lohnbildungsjahreins";
    /**
     * The value is "auszahlungctjahreins", without the "s" that VertragsdatenTableDefinition uses
     * in "auszahlungsctjahreins". The same holds for the three later AUSZAHLUNGS_CT constants.
     */
    String COLUMN_AUSZAHLUNGS_CT_JAHR_EINS = "auszahlungctjahreins";
    String COLUMN_LOHN_BILDUNGSJAHR_ZWEI = "lohnbildungsjahrzwei";
    String COLUMN_AUSZAHLUNGS_CT_JAHR_ZWEI = "auszahlungctjahrzwei";
    String COLUMN_LOHN_BILDUNGSJAHR_DREI = "lohnbildungsjahrdrei";
    String COLUMN_AUSZAHLUNGS_CT_JAHR_DREI = "auszahlungctjahrdrei";
    String COLUMN_LOHN_BILDUNGSJAHR_VIER = "lohnbildungsjahrvier";
    String COLUMN_AUSZAHLUNGS_CT_JAHR_VIER = "auszahlungctjahrvier";
    String COLUMN_ZULAGE_FERIEN = "zulageferien";
    /**
     * The value is "dreizehntermonatslohn", which differs from the "dreizentermonatslohn" of the
     * like-named constant in VertragsdatenTableDefinition.
     */
    String COLUMN_DREIZENTER_MONATSLOHN = "dreizehntermonatslohn";
    String COLUMN_STUNDEN_PRO_WOCHE = "stundenprowoche";
    String COLUMN_ARBEITSTAGE_PRO_WOCHE = "arbeitstageprowoche";
    String COLUMN_BESONDERE_REGELUNGEN_ARBEITSZEIT = "besondereregelungenarbeitszeit";
    String COLUMN_FERIEN_IM_JAHR_EINS = "ferienimjahreins";
    String COLUMN_FERIEN_IM_JAHR_ZWEI = "ferienimjahrzwei";
    String COLUMN_FERIEN_IM_JAHR_DREI = "ferienimjahrdrei";
    String COLUMN_FERIEN_IM_JAHR_VIER = "ferienimjahrvier";
    String COLUMN_BERUFSNOTWENDIGE_BESCHAFFUNGEN = "berufsnotwendigebeschaffung";
    String COLUMN_BESCHAFFUNGS_KOSTEN = "beschaffungskosten";
    String COLUMN_BERUFSKLEINDER_REINIGUNG = "berufskleiderreinigung";
    /**
     * The four NBU and KTG names are also declared in VertragsdatenTableDefinition, with identical
     * values.
     */
    String COLUMN_ANTEIL_BETRIEB_NBU = "anteilbetriebnbu";
    String COLUMN_ANTEIL_LERNENDER_NBU = "anteillernendernbu";
    String COLUMN_ANTEIL_BETRIEB_KTG = "anteilbetriebktg";
    String COLUMN_ANTEIL_LERNENDER_KTG = "anteillernenderktg";
    /**
     * Same value, "krankentaggeld", as in VertragsdatenTableDefinition, as is vertragsexemplare
     * below.
     */
    String COLUMN_KRANKENTAG_GELD = "krankentaggeld";
    String COLUMN_VERTRAGS_EXEMPLARE = "vertragsexemplare";
    String COLUMN_FIRMEN_NAME = "firmenname";
    String COLUMN_FIRMEN_STRASSE = "firmenstrasse";
    String COLUMN_FIRMEN_ID_ORT = "firmenidort";
    String COLUMN_FIRMEN_TELEFON = "firmentelefonnr";
    String COLUMN_FIRMEN_MAIL = "firmenmail";
    String COLUMN_LERNENDER_NACHNAME = "lernendernachname";
    String COLUMN_LERNENDER_VORNAME = "lernendervorname";
    String COLUMN_LERNENDER_GEBURTSTAG = "lernendergeburtstag";
    String COLUMN_LERNENDER_STRASSE = "lernenderstrasse";
    /**
     * Neither this column nor lernenderidlanguage below appears in
     * ALL_COLUMNS_WITH_COMMAND_SEPARATION, so a query that needs either one names it through its
     * own constant.
     */
    String COLUMN_LERNENDER_ID_ORT = "lernenderidort";
    String COLUMN_LERNENDER_ID_LANGUAGE = "lernenderidlanguage";
    String COLUMN_LERNENDER_GESCHLECHT = "lernendergeschlecht";
    String COLUMN_LERNENDER_TELEFON = "lernendertelefon";
    String COLUMN_LERNENDER_MOBILE = "lernendermobile";
    String COLUMN_LERNENDER_MAIL = "lernendermail";
    String COLUMN_LERNENDER_ID_HEIMATORT = "lernenderidheimatort";
    String COLUMN_LERNENDER_ID_NATION = "lernenderidnation";
    String COLUMN_LERNENDER_AHV = "lernenderahv";
    String COLUMN_NIEDERLASSUNG_CT = "niederlassungct";
    /**
     * The two elternteil groups declare the same six fields each, named EINS and ZWEI, and the
     * list keeps the EINS group before the ZWEI group.
     */
    String COLUMN_ELTERNTEIL_EINS_NACHNAME = "elternteileinsnachname";
    String COLUMN_ELTERNTEIL_EINS_VORNAME = "elternteileinsvorname";
    String COLUMN_ELTERNTEIL_EINS_STRASSE = "elternteileinsstrasse";
    String COLUMN_ELTERNTEIL_EINS_ID_ORT = "elternteileinsidort";
    String COLUMN_ELTERNTEIL_EINS_GESCHLECHT = "elternteileinsgeschlecht";
    String COLUMN_ELTERNTEIL_EINS_TELEFON = "elternteileinstelefon";
    String COLUMN_ELTERNTEIL_ZWEI_NACHNAME = "elternteilzweinachname";
    String COLUMN_ELTERNTEIL_ZWEI_VORNAME = "elternteilzweivorname";
    String COLUMN_ELTERNTEIL_ZWEI_STRASSE = "elternteilzweistrasse";
    String COLUMN_ELTERNTEIL_ZWEI_ID_ORT = "elternteilzweiidort";
    String COLUMN_ELTERNTEIL_ZWEI_GESCHLECHT = "elternteilzweigeschlecht";
    String COLUMN_ELTERNTEIL_ZWEI_TELEFON = "elternteilzweitelefon";
    String COLUMN_ID_LEHRBERUF = "idlehrberuf";
    String COLUMN_ID_FACHRICHTUNG = "idfachrichtung";
    String COLUMN_PROFIL_CT = "profilct";
    String COLUMN_BILDUNGSDAUER_VON = "bildungsdauervon";
    String COLUMN_BILDUNGSDAUER_BIS = "bildungsdauerbis";
    String COLUMN_BERUFSBILDNER_NACHNAME = "berufsbildnernachname";
    String COLUMN_BERUFSBILDNER_VORNAME = "berufsbildnervorname";
    String COLUMN_BERUFSBILDNER_BERUF = "berufsbildnerberuf";
    String COLUMN_BERUFSBILDNER_GEBURTSTAG = "berufsbildnergeburtstag";
    /**
     * Last of the bare names in the list; vertrag.lastchange and vertrag.deleted follow it as
     * qualified literals.
     */
    String COLUMN_BEILAGEN = "beilagen";

    /**
     * Built by chained concat when the interface is initialised, so it is not a compile-time
     * constant and cannot serve as an annotation value or case label. It holds 84 entries:
     * vertragid, idcompany, idfiliale and idperson with the table qualifier, then 78 bare names in
     * the relative order of their declarations, then vertrag.lastchange and vertrag.deleted. In a
     * query that joins another table having a column with the same bare name, only the qualified
     * entries stay unambiguous.
     */
    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_VERTRAG_ID)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_COMPANY)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_FILIALE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_PERSON)
            .concat(", ").concat(COLUMN_ANZAHL_FACHLEUTE)
            .concat(", ").concat(COLUMN_STELLEN_PROZENT)
            .concat(", ").concat(COLUMN_PROBEZEIT_LAENGE)
            .concat(", ").concat(COLUMN_AUSBILDUNGS_ORT)
            .concat(", ").concat(COLUMN_BERUFSMATURITAET)
            .concat(", ").concat(COLUMN_VERBUND)
            .concat(", ").concat(COLUMN_BERUFSFACHSCHULE)
            .concat(", ").concat(COLUMN_UNTERRICHTS_SPRACHE_CT)
            .concat(", ").concat(COLUMN_REISE_SPESEN)
            .concat(", ").concat(COLUMN_VERPFLEGUNG)
            .concat(", ").concat(COLUMN_UNTERKUNFT)
            .concat(", ").concat(COLUMN_SCHULMATERIAL)
            .concat(", ").concat(COLUMN_BESONDERE_REGELUNGEN_SCHULE)
            .concat(", ").concat(COLUMN_LOHN_BILDUNGSJAHR_EINS)
            .concat(", ").concat(COLUMN_AUSZAHLUNGS_CT_JAHR_EINS)
            .concat(", ").concat(COLUMN_LOHN_BILDUNGSJAHR_ZWEI)
            .concat(", ").concat(COLUMN_AUSZAHLUNGS_CT_JAHR_ZWEI)
            .concat(", ").concat(COLUMN_LOHN_BILDUNGSJAHR_DREI)
            .concat(", ").concat(COLUMN_AUSZAHLUNGS_CT_JAHR_DREI)
            .concat(", ").concat(COLUMN_LOHN_BILDUNGSJAHR_VIER)
            .concat(", ").concat(COLUMN_AUSZAHLUNGS_CT_JAHR_VIER)
            .concat(", ").concat(COLUMN_ZULAGE_FERIEN)
            .concat(", ").concat(COLUMN_DREIZENTER_MONATSLOHN)
            .concat(", ").concat(COLUMN_STUNDEN_PRO_WOCHE)
            .concat(", ").concat(COLUMN_ARBEITSTAGE_PRO_WOCHE)
            .concat(", ").concat(COLUMN_BESONDERE_REGELUNGEN_ARBEITSZEIT)
            .concat(", ").concat(COLUMN_FERIEN_IM_JAHR_EINS)
            .concat(", ").concat(COLUMN_FERIEN_IM_JAHR_ZWEI)
            .concat(", ").concat(COLUMN_FERIEN_IM_JAHR_DREI)
            .concat(", ").concat(COLUMN_FERIEN_IM_JAHR_VIER)
            .concat(", ").concat(COLUMN_BERUFSNOTWENDIGE_BESCHAFFUNGEN)
            .concat(", ").concat(COLUMN_BESCHAFFUNGS_KOSTEN)
            .concat(", ").concat(COLUMN_BERUFSKLEINDER_REINIGUNG)
            .concat(", ").concat(COLUMN_ANTEIL_BETRIEB_NBU)
            .concat(", ").concat(COLUMN_ANTEIL_LERNENDER_NBU)
            .concat(", ").concat(COLUMN_ANTEIL_BETRIEB_KTG)
            .concat(", ").concat(COLUMN_ANTEIL_LERNENDER_KTG)
            .concat(", ").concat(COLUMN_KRANKENTAG_GELD)
            .concat(", ").concat(COLUMN_VERTRAGS_EXEMPLARE)
            .concat(", ").concat(COLUMN_FIRMEN_NAME)
            .concat(", ").concat(COLUMN_FIRMEN_STRASSE)
            .concat(", ").concat(COLUMN_FIRMEN_ID_ORT)
            .concat(", ").concat(COLUMN_FIRMEN_TELEFON)
            .concat(", ").concat(COLUMN_FIRMEN_MAIL)
            .concat(", ").concat(COLUMN_LERNENDER_NACHNAME)
            .concat(", ").concat(COLUMN_LERNENDER_VORNAME)
            .concat(", ").concat(COLUMN_LERNENDER_GEBURTSTAG)
            .concat(", ").concat(COLUMN_LERNENDER_STRASSE)
            .concat(", ").concat(COLUMN_LERNENDER_GESCHLECHT)
            .concat(", ").concat(COLUMN_LERNENDER_TELEFON)
            .concat(", ").concat(COLUMN_LERNENDER_MOBILE)
            .concat(", ").concat(COLUMN_LERNENDER_MAIL)
            .concat(", ").concat(COLUMN_LERNENDER_ID_HEIMATORT)
            .concat(", ").concat(COLUMN_LERNENDER_ID_NATION)
            .concat(", ").concat(COLUMN_LERNENDER_AHV)
            .concat(", ").concat(COLUMN_NIEDERLASSUNG_CT)
            .concat(", ").concat(COLUMN_ELTERNTEIL_EINS_NACHNAME)
            .concat(", ").concat(COLUMN_ELTERNTEIL_EINS_VORNAME)
            .concat(", ").concat(COLUMN_ELTERNTEIL_EINS_STRASSE)
            .concat(", ").concat(COLUMN_ELTERNTEIL_EINS_ID_ORT)
            .concat(", ").concat(COLUMN_ELTERNTEIL_EINS_GESCHLECHT)
            .concat(", ").concat(COLUMN_ELTERNTEIL_EINS_TELEFON)
            .concat(", ").concat(COLUMN_ELTERNTEIL_ZWEI_NACHNAME)
            .concat(", ").concat(COLUMN_ELTERNTEIL_ZWEI_VORNAME)
            .concat(", ").concat(COLUMN_ELTERNTEIL_ZWEI_STRASSE)
            .concat(", ").concat(COLUMN_ELTERNTEIL_ZWEI_ID_ORT)
            .concat(", ").concat(COLUMN_ELTERNTEIL_ZWEI_GESCHLECHT)
            .concat(", ").concat(COLUMN_ELTERNTEIL_ZWEI_TELEFON)
            .concat(", ").concat(COLUMN_ID_LEHRBERUF)
            .concat(", ").concat(COLUMN_ID_FACHRICHTUNG)
            .concat(", ").concat(COLUMN_PROFIL_CT)
            .concat(", ").concat(COLUMN_BILDUNGSDAUER_VON)
            .concat(", ").concat(COLUMN_BILDUNGSDAUER_BIS)
            .concat(", ").concat(COLUMN_BERUFSBILDNER_NACHNAME)
            .concat(", ").concat(COLUMN_BERUFSBILDNER_VORNAME)
            .concat(", ").concat(COLUMN_BERUFSBILDNER_BERUF)
            .concat(", ").concat(COLUMN_BERUFSBILDNER_GEBURTSTAG)
            .concat(", ").concat(COLUMN_BEILAGEN)
            .concat(", ").concat(TABLE_NAME).concat(".lastchange")
            .concat(", ").concat(TABLE_NAME).concat(".deleted");
}
