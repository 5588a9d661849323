/*
 * Defines the fixed rating catalogue for a Schnupperlehrbericht as four section titles and four
 * matching groups of criterion arrays. In each array, the first entry names the criterion and the
 * rest name its rating options. It also declares the methods that implementers use to take a
 * selection and give back a code.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht;

public interface SchnupperlehrberichtKriterien {

	/**
	 * This is the index of the criterion name in each criterion array, so rating options start at
	 * index 1.
	 */
	static final int KRITERIEN_BESCHREIBUNG = 0;
	/**
	 * It has the same value as KRITERIEN_BESCHREIBUNG, so a selection of 0 points at the name slot
	 * and not at any rating option.
	 */
	static final int EMPTY_SELECTION = 0;

	static final String ARBEITSQUALITAET_TITLE = "workQuality";
	/**
	 * Each criterion array holds five keys: the criterion name followed by four rating options.
	 */
	static final String[] VORGEHEN_KRITERIEN = { "procedure", "verySkillfull", "skillfull", "complicated", "clumsy" };
	static final String[] GENAUIGKEIT_KRITERIEN = { "exactness", "veryExactly", "exactly", "fleeting", "inexact" };
	static final String[] ARBEITSTEMPO_KRITERIEN = { "operatingTempo", "fast", "swift", "medium", "slowly" };
	static final String[] AUSDAUER_KRITERIEN = { "patience", "veryGood", "good", "sufficient", "insufficient" };
	static final String[] EINSATZ_KRITERIEN = { "parcipitation", "initiativ", "diligent", "sufficient", "hesitantly" };
	/**
	 * The type is Object[] so it can hold String[] criterion arrays, and readers must cast each
	 * element back to String[].
	 */
	static final Object[] ALL_ARBEITSQUALITAET_KRITERIEN = { VORGEHEN_KRITERIEN, GENAUIGKEIT_KRITERIEN, ARBEITSTEMPO_KRITERIEN, AUSDAUER_KRITERIEN, EINSATZ_KRITERIEN };

	static final String PERSOENLICHKEIT_TITLE = "personality";
	static final String[] KONTAKTFAEHIGKEIT_KRITERIEN = { "sociable", "veryGood", "good", "sufficient", "insufficient" };
	static final String[] GEWISSENHAFTIGKEIT_KRITERIEN = { "conscience", "veryGood", "good", "sufficient", "insufficient" };
	static final String[] AUFMERKSAMKEIT_KRITERIEN = { "attention", "veryGood", "good", "sufficient", "insufficient" };
	static final Object[] ALL_PERSOENLICHKEIT_KRITERIEN = { KONTAKTFAEHIGKEIT_KRITERIEN, GEWISSENHAFTIGKEIT_KRITERIEN, AUFMERKSAMKEIT_KRITERIEN };

	static final String BERUFSEIGNUNG_TITLE = "jobqualification";
	static final String[] KOERPER_EIGNUNG_KRITERIEN = { "physicalFitness", "veryGood", "good", "sufficient", "insufficient" };
	static final String[] INTELLEKTUELLE_EIGNUNG_KRITERIEN = { "intellectualFitness", "veryGood", "good", "sufficient", "insufficient" };
	static final String[] PRAKTISCHE_EIGNUNG_KRITERIEN = { "practicalSkills", "veryGood", "good", "sufficient", "insufficient" };
	static final String[] SPRACHLICHES_VERSTÄNDNIS_KRITERIEN = { "linguisticUnderstanding", "veryGood", "good", "sufficient", "insufficient" };
	static final Object[] ALL_BERUFSEIGNUNG_KRITERIEN = { KOERPER_EIGNUNG_KRITERIEN, INTELLEKTUELLE_EIGNUNG_KRITERIEN, PRAKTISCHE_EIGNUNG_KRITERIEN, SPRACHLICHES_VERSTÄNDNIS_KRITERIEN };

	static final String GESAMTEINDRUCK_TITLE = "overallImpression";
	static final String[] INTERESSE_AM_BERUF_KRITERIEN = { "jobInterest", "veryGood", "good", "sufficient", "insufficient" };
	static final String[] GESAMTEINDRUCK_KRITERIEN = { "overallImpression", "veryGood", "good", "sufficient", "insufficient" };
	static final Object[] ALL_GESAMTEINDRUCK_KRITERIEN = { INTERESSE_AM_BERUF_KRITERIEN, GESAMTEINDRUCK_KRITERIEN };

	/**
	 * Holds only the four rating options without a leading name, so each index is one less than in
	 * the criterion arrays.
	 */
	static final String[] DEFAULT_KRITERIEN = { "veryGood", "good", "sufficient", "insufficient" };

	static final String[] ALL_KRITERIEN_TITLES = { ARBEITSQUALITAET_TITLE, PERSOENLICHKEIT_TITLE, BERUFSEIGNUNG_TITLE, GESAMTEINDRUCK_TITLE };
	/**
	 * The order matches ALL_KRITERIEN_TITLES, so index 2 pairs BERUFSEIGNUNG_TITLE with its four
	 * criterion arrays.
	 */
	static final Object[] ALL_KRITERIEN = new Object[] { ALL_ARBEITSQUALITAET_KRITERIEN, ALL_PERSOENLICHKEIT_KRITERIEN, ALL_BERUFSEIGNUNG_KRITERIEN, ALL_GESAMTEINDRUCK_KRITERIEN };
	
	static final int LIMIT_VALUE = 100;

	public void setCodeAuswahl(char[] codeAuswahl);

	public String getCode();

}
