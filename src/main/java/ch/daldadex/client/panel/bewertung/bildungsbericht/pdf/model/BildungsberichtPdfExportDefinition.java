/*
 * Holds the constants for a Bildungsbericht PDF export: a resource path to a PDF template, then
 * string identifiers of the form TextN and KontrollkästchenN, each under a descriptive constant
 * name. There is no logic or state. Every member is a compile-time constant, which Java copies
 * into the classes that use it, so a changed value reaches them only once they are recompiled too.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.pdf.model;

/**
 * As interface members, all constants are implicitly public, static and final. Callers can write
 * BildungsberichtPdfExportDefinition.X or implement the interface to use the bare names.
 */
public interface BildungsberichtPdfExportDefinition {

	/**
	 * The path has no leading slash, which suits ClassLoader.getResource, since that resolves from
	 * the classpath root. Class.getResource would instead resolve it relative to the calling
	 * class's package.
	 */
	String BILDUNGSBERICHT_TEMPLATE_PFAD = "ch/daldadex/client/panel/bewertung/bildungsbericht/pdf/BildungsberichtTemplate.pdf";
	/**
	 * Text suffixes are not sequential at first: the four header values use Text1 to Text4, and
	 * the next four jump to Text10, Text14, Text41 and Text57.
	 */
	String LEHRBETRIEB = "Text1";
	String LERNENDE_PERSON = "Text2";
	String LEHRBERUF = "Text3";
	String VERANTWORTLICH_FUER_DIE_AUSBILDUNGSPERIODE = "Text4";
	String REASON_FACHKOMPETENZ = "Text10";
	String REASON_METHODENKOMPETENZ = "Text14";
	String REASON_SOZIALKOMPETENZ = "Text41";
	String REASON_SELBSTKOMPETENZ = "Text57";
	/**
	 * From here to DATUM_VISUM_GESETZLICHER_VERTRETER each constant takes the next number, Text58
	 * through Text73, with no gaps.
	 */
	String REASON_LERNDOKUMENTATION = "Text58";
	String REASON_BERUFSFACHSCHULE = "Text59";
	String REASON_ERHALTENE_BETRIEBLICHE_AUSBILDUNG = "Text60";
	String REASON_DURCH_DIE_BERUFSBILDNERIN_ODER_DEN_BERUFSBILDNER_UND_ERGAENZUNGEN = "Text61";
	String UEBERPRUEFEN_ZIELERREICHUNG_IM_ABGELAUFENEN_SEMESTER_UND_BEGRUENDUNG_MASSNAHMEN = "Text62";
	String BETRIEBLICHE_BILDUNGSZIELE = "Text63";
	String SCHULISCHE_BILDUNGSZIELE = "Text64";
	String BILDUNGSZIELE_DER_UEK = "Text65";
	String SUBJECT_SKILLS = "Text66";
	String METHODOLOGICAL_SKILLS = "Text67";
	String SOCIAL_SKILLS = "Text68";
	String SELF_COMPETENCES = "Text69";
	String ABMACHUNGEN_FREIKURSE_STUETZKURSE = "Text70";
	String DIVERSES = "Text71";
	String DATUM_BESPRECHUNG = "Text72";
	String DATUM_VISUM_GESETZLICHER_VERTRETER = "Text73";
	/**
	 * SEMESTER_1 to SEMESTER_8 map one to one onto Kontrollkästchen1 to Kontrollkästchen8, so the
	 * semester number equals the suffix.
	 */
	String SEMESTER_1 = "Kontrollkästchen1";
	String SEMESTER_2 = "Kontrollkästchen2";
	String SEMESTER_3 = "Kontrollkästchen3";
	String SEMESTER_4 = "Kontrollkästchen4";
	String SEMESTER_5 = "Kontrollkästchen5";
	String SEMESTER_6 = "Kontrollkästchen6";
	String SEMESTER_7 = "Kontrollkästchen7";
	String SEMESTER_8 = "Kontrollkästchen8";
	/**
	 * Each K_n group holds four constants, A to D. Up to K_8_D the suffix runs from 4n+5 for A to
	 * 4n+8 for D, for example K_3_C = 4*3+7 = 19.
	 */
	String K_1_A = "Kontrollkästchen9";
	String K_1_B = "Kontrollkästchen10";
	String K_1_C = "Kontrollkästchen11";
	String K_1_D = "Kontrollkästchen12";
	String K_2_A = "Kontrollkästchen13";
	String K_2_B = "Kontrollkästchen14";
	String K_2_C = "Kontrollkästchen15";
	String K_2_D = "Kontrollkästchen16";
	String K_3_A = "Kontrollkästchen17";
	String K_3_B = "Kontrollkästchen18";
	String K_3_C = "Kontrollkästchen19";
	String K_3_D = "Kontrollkästchen20";
	String K_4_A = "Kontrollkästchen21";
	String K_4_B = "Kontrollkästchen22";
	String K_4_C = "Kontrollkästchen23";
	String K_4_D = "Kontrollkästchen24";
	String K_5_A = "Kontrollkästchen25";
	String K_5_B = "Kontrollkästchen26";
	String K_5_C = "Kontrollkästchen27";
	String K_5_D = "Kontrollkästchen28";
	String K_6_A = "Kontrollkästchen29";
	String K_6_B = "Kontrollkästchen30";
	String K_6_C = "Kontrollkästchen31";
	String K_6_D = "Kontrollkästchen32";
	String K_7_A = "Kontrollkästchen33";
	String K_7_B = "Kontrollkästchen34";
	String K_7_C = "Kontrollkästchen35";
	String K_7_D = "Kontrollkästchen36";
	String K_8_A = "Kontrollkästchen37";
	String K_8_B = "Kontrollkästchen38";
	String K_8_C = "Kontrollkästchen39";
	String K_8_D = "Kontrollkästchen40";
	/**
	 * K_9_A breaks that rule with the suffix "40a". From K_9_B on, each suffix is one lower than
	 * the earlier formula gives, for example K_10_A = 4*10+4 = 44, so a value must be read from
	 * its constant rather than computed from n.
	 */
	String K_9_A = "Kontrollkästchen40a";
	String K_9_B = "Kontrollkästchen41";
	String K_9_C = "Kontrollkästchen42";
	String K_9_D = "Kontrollkästchen43";
	String K_10_A = "Kontrollkästchen44";
	String K_10_B = "Kontrollkästchen45";
	String K_10_C = "Kontrollkästchen46";
	String K_10_D = "Kontrollkästchen47";
	String K_11_A = "Kontrollkästchen48";
	String K_11_B = "Kontrollkästchen49";
	String K_11_C = "Kontrollkästchen50";
	String K_11_D = "Kontrollkästchen51";
	String K_12_A = "Kontrollkästchen52";
	String K_12_B = "Kontrollkästchen53";
	String K_12_C = "Kontrollkästchen54";
	String K_12_D = "Kontrollkästchen55";
	String K_13_A = "Kontrollkästchen56";
	String K_13_B = "Kontrollkästchen57";
	String K_13_C = "Kontrollkästchen58";
	String K_13_D = "Kontrollkästchen59";
	String K_14_A = "Kontrollkästchen60";
	String K_14_B = "Kontrollkästchen61";
	String K_14_C = "Kontrollkästchen62";
	String K_14_D = "Kontrollkästchen63";
	String K_15_A = "Kontrollkästchen64";
	String K_15_B = "Kontrollkästchen65";
	String K_15_C = "Kontrollkästchen66";
	String K_15_D = "Kontrollkästchen67";
	String K_16_A = "Kontrollkästchen68";
	String K_16_B = "Kontrollkästchen69";
	String K_16_C = "Kontrollkästchen70";
	String K_16_D = "Kontrollkästchen71";
	String K_17_A = "Kontrollkästchen72";
	String K_17_B = "Kontrollkästchen73";
	String K_17_C = "Kontrollkästchen74";
	String K_17_D = "Kontrollkästchen75";
	String K_18_A = "Kontrollkästchen76";
	String K_18_B = "Kontrollkästchen77";
	String K_18_C = "Kontrollkästchen78";
	String K_18_D = "Kontrollkästchen79";
	String K_19_A = "Kontrollkästchen80";
	/**
	 * After K_19_A = 80 the suffixes skip 81 to 88, so K_19_B to K_22_A run consecutively from 89
	 * to 100.
	 */
	String K_19_B = "Kontrollkästchen89";
	String K_19_C = "Kontrollkästchen90";
	String K_19_D = "Kontrollkästchen91";
	String K_20_A = "Kontrollkästchen92";
	String K_20_B = "Kontrollkästchen93";
	String K_20_C = "Kontrollkästchen94";
	String K_20_D = "Kontrollkästchen95";
	String K_21_A = "Kontrollkästchen96";
	String K_21_B = "Kontrollkästchen97";
	String K_21_C = "Kontrollkästchen98";
	String K_21_D = "Kontrollkästchen99";
	String K_22_A = "Kontrollkästchen100";
	/**
	 * From here the suffixes run without gaps from 101 to 147. The APPRENTICE constants open with
	 * three entries (B, KNAPP_C, D), then follow in blocks of four up to 119.
	 */
	String APPRENTICE_SUBJECT_SKILL_B = "Kontrollkästchen101";
	String APPRENTICE_SUBJECT_SKILL_KNAPP_C = "Kontrollkästchen102";
	String APPRENTICE_SUBJECT_SKILL_D = "Kontrollkästchen103";
	String APPRENTICE_METHODOLOGICAL_SKILL_A = "Kontrollkästchen104";
	String APPRENTICE_MMETHODOLOGICAL_SKILL_B = "Kontrollkästchen105";
	String APPRENTICE_METHODOLOGICAL_SKILL_KNAPP_C = "Kontrollkästchen106";
	String APPRENTICE_METHODOLOGICAL_SKILL_D = "Kontrollkästchen107";
	String APPRENTICE_BETRIEBSKLIMA_A = "Kontrollkästchen108";
	String APPRENTICE_BETRIEBSKLIMA_B = "Kontrollkästchen109";
	String APPRENTICE_BETRIEBSKLIMA_KNAPP_C = "Kontrollkästchen110";
	String APPRENTICE_BETRIEBSKLIMA_D = "Kontrollkästchen111";
	/**
	 * Java accepts the umlauts in these identifiers and in the "Kontrollkästchen" values, but the
	 * source must be compiled with the encoding it was saved in, or the string values would
	 * change.
	 */
	String APPRENTICE_PERSÖNLICHE_FÖRDERUNG_A = "Kontrollkästchen112";
	String APPRENTICE_PERSÖNLICHE_FÖRDERUNG_B = "Kontrollkästchen113";
	String APPRENTICE_PERSÖNLICHE_FÖRDERUNG_KNAPP_C = "Kontrollkästchen114";
	String APPRENTICE_PERSÖNLICHE_FÖRDERUNG_D = "Kontrollkästchen115";
	String APPRENTICE_BETREUUNG_A = "Kontrollkästchen116";
	String APPRENTICE_BETREUUNG_B = "Kontrollkästchen117";
	String APPRENTICE_BETREUUNG_KNAPP_C = "Kontrollkästchen118";
	String APPRENTICE_BETREUUNG_D = "Kontrollkästchen119";
	/**
	 * The LEHRMEISTER constants form seven blocks of four, A to D, with LEHRMEISTER_n_A = 4n+116.
	 * For example, LEHRMEISTER_7_A = 144, and LEHRMEISTER_7_D = 147 is the highest suffix here.
	 */
	String LEHRMEISTER_1_A = "Kontrollkästchen120";
	String LEHRMEISTER_1_B = "Kontrollkästchen121";
	String LEHRMEISTER_1_C = "Kontrollkästchen122";
	String LEHRMEISTER_1_D = "Kontrollkästchen123";
	String LEHRMEISTER_2_A = "Kontrollkästchen124";
	String LEHRMEISTER_2_B = "Kontrollkästchen125";
	String LEHRMEISTER_2_C = "Kontrollkästchen126";
	String LEHRMEISTER_2_D = "Kontrollkästchen127";
	String LEHRMEISTER_3_A = "Kontrollkästchen128";
	String LEHRMEISTER_3_B = "Kontrollkästchen129";
	String LEHRMEISTER_3_C = "Kontrollkästchen130";
	String LEHRMEISTER_3_D = "Kontrollkästchen131";
	String LEHRMEISTER_4_A = "Kontrollkästchen132";
	String LEHRMEISTER_4_B = "Kontrollkästchen133";
	String LEHRMEISTER_4_C = "Kontrollkästchen134";
	String LEHRMEISTER_4_D = "Kontrollkästchen135";
	String LEHRMEISTER_5_A = "Kontrollkästchen136";
	String LEHRMEISTER_5_B = "Kontrollkästchen137";
	String LEHRMEISTER_5_C = "Kontrollkästchen138";
	String LEHRMEISTER_5_D = "Kontrollkästchen139";
	String LEHRMEISTER_6_A = "Kontrollkästchen140";
	String LEHRMEISTER_6_B = "Kontrollkästchen141";
	String LEHRMEISTER_6_C = "Kontrollkästchen142";
	String LEHRMEISTER_6_D = "Kontrollkästchen143";
	String LEHRMEISTER_7_A = "Kontrollkästchen144";
	String LEHRMEISTER_7_B = "Kontrollkästchen145";
	String LEHRMEISTER_7_C = "Kontrollkästchen146";
	String LEHRMEISTER_7_D = "Kontrollkästchen147";

}
