/*
 * Collects the program's shared code values as constants: a few string codes and many int codes
 * grouped by topic. Within most groups the first constant holds a round base value and the members
 * follow it, e.g. KONTROLLSTATUS 6100 with members 6101 to 6105, so the codes of a group share a
 * numeric range. Classes that implement this interface, such as AuszahlungsZyklusCT and
 * GesellschaftsformCT, use the constants without the CodeTable prefix, and the CT classes build
 * translation keys by putting a code in front of a word.
 */
package ch.daldadex.together.interfaces;

import java.io.Serializable;

public interface CodeTable extends Serializable {

  /**
   * These are String codes, unlike the int codes below, so compare them with equals, not ==.
   */
  public static final String SERVER = "001";
  public static final String CLIENT = "002";
  public static final String TOGETHER = "004";
  
  public static final String FRAGE_GESCHLOSSEN = "002001";
  public static final String FRAGE_OFFEN = "002002";
  /**
   * A text value rather than a digit string like its neighbours.
   */
  public static final String KEIN_DETAIL = "CT_KEIN_DETAIL";
  
  /**
   * Account kinds numbered 1 to 3, outside the four-digit ranges used further down.
   */
  public static final int KONTO_AUSZUBILDENDER = 1;
  public static final int KONTO_AUSBILDER = 2;
  public static final int KONTO_BERUFSBILDNER = 3;

  /**
   * PHONE is the group value; the kinds of number follow from 1011 to 1015.
   */
  public static final int PHONE = 1010;
  public static final int PHONE_MOBILE = 1011;
  public static final int PHONE_PRIVATE = 1012;
  public static final int PHONE_BUSINESS = 1013;
  public static final int PHONE_FAX = 1014;
  public static final int PHONE_PAGER = 1015;

  /**
   * Two-level numbering: BOOKS 2000, subject groups at whole hundreds (2100, 2200, 2900), and
   * titles inside their subject's hundred, e.g. 2101 to 2105 under BOOKS_INFORMATIK.
   */
  public static final int BOOKS = 2000;
  public static final int BOOKS_INFORMATIK = 2100;
  public static final int BOOKS_INFORMATIK_JAVA = 2101;
  public static final int BOOKS_INFORMATIK_UML = 2102;
  public static final int BOOKS_INFORMATIK_XML = 2103;
  public static final int BOOKS_INFORMATIK_DESIGN_PATTERNS = 2104;
  public static final int BOOKS_INFORMATIK_DB = 2105;
  public static final int BOOKS_MATHEMATIK = 2200;
  public static final int BOOKS_GESCHICHTE = 2900;

  /**
   * The specialization values are marked deprecated, so the compiler warns at each use.
   */
  @Deprecated
  public static final int SPECIALIZATION = 4000;
  @Deprecated
  public static final int SPECIALIZATION_APPLICATION_DEVELOPER = 4001;
  @Deprecated
  public static final int SPECIALIZATION_SYSTEM_TECHNICIAN = 4002;
  @Deprecated
  public static final int SPECIALIZATION_SUPPORT = 4003;
  /**
   * Words at the same index as the codes in SPECIALIZATIONS_CT, e.g. index 1 pairs
   * "systemTechnician" with 4002; both arrays must keep the same length and order.
   */
  @Deprecated
  public static final String[] SPECIALIZATIONS =
    new String[] { "applicationDeveloper", "systemTechnician", "supporter" };
  @Deprecated
  public static final int[] SPECIALIZATIONS_CT =
    new int[] { SPECIALIZATION_APPLICATION_DEVELOPER, SPECIALIZATION_SYSTEM_TECHNICIAN,
          SPECIALIZATION_SUPPORT };

  /**
   * Access roles; the member values are not consecutive (5001, 5004, 5005).
   */
  public static final int ACCESS_MANAGEMENT = 5000;
  public static final int ACCESS_MANAGEMENT_LEHRMEISTER = 5001;
  public static final int ACCESS_MANAGEMENT_AUSBILDER = 5004;
  public static final int ACCESS_MANAGEMENT_AUSBILDER_STV = 5005;

  /**
   * Levels numbered 5101 to 5106, so numeric order follows the declared order from KENNEN to
   * EVALUATION.
   */
  public static final int BLOOMSCHE_TAXONOMIE = 5100;
  public static final int BLOOMSCHE_TAXONOMIE_KENNEN = 5101;
  public static final int BLOOMSCHE_TAXONOMIE_VERSTEHEN = 5102;
  public static final int BLOOMSCHE_TAXONOMIE_ANWENDEN = 5103;
  public static final int BLOOMSCHE_TAXONOMIE_ANALYSE = 5104;
  public static final int BLOOMSCHE_TAXONOMIE_SYNTHESE = 5105;
  public static final int BLOOMSCHE_TAXONOMIE_EVALUATION = 5106;

  /**
   * Check statuses used by KontrollstatusCT, which lists 6101 to 6105 without the group value
   * 6100.
   */
  public static final int KONTROLLSTATUS = 6100;
  public static final int KONTROLLSTATUS_OFFEN = 6101;
  public static final int KONTROLLSTATUS_BEREIT = 6102;
  public static final int KONTROLLSTATUS_ANGESCHAUT = 6103;
  public static final int KONTROLLSTATUS_RICHTIG = 6104;
  public static final int KONTROLLSTATUS_FALSCH = 6105;

  /**
   * BITTE_WAEHLEN has no members of its own; TRIFFT_ZU starts a yes/no group at 5206.
   */
  public static final int BITTE_WAEHLEN = 5200;
  public static final int TRIFFT_ZU = 5206;
  public static final int TRIFFT_ZU_JA = 5207;
  public static final int TRIFFT_ZU_NEIN = 5208;

  /**
   * From here each block of ten (5210, 5220, 5230 and on) starts with its group value, followed by
   * its members.
   */
  public static final int AKTION_FIRMA = 5210;
  public static final int AKTION_FIRMA_PRAKTIKUM = 5211;
  public static final int AKTION_FIRMA_LEHRVERTRAG = 5212;
  public static final int AKTION_FIRMA_WARTEN = 5213;
  public static final int AKTION_FIRMA_VERGEBEN = 5214;
  public static final int AKTION_FIRMA_ABSAGEN = 5215;

  public static final int STATUS = 5220;
  public static final int STATUS_LEHRVERTRAG = 5221;
  public static final int STATUS_INTERVIEW = 5222;
  public static final int STATUS_PRAKTIKUM = 5223;
  public static final int STATUS_ABSAGE_VERSCHICKT = 5224;

  /**
   * Ratings use only even member values (5232, 5234, 5236, 5238), so comparing by size follows the
   * declared order.
   */
  public static final int BEWERTUNG = 5230;
  public static final int BEWERTUNG_UNGENUEGEND = 5232;
  public static final int BEWERTUNG_GUT = 5234;
  public static final int BEWERTUNG_SEHR_GUT = 5236;
  public static final int BEWERTUNG_UEBERRAGEND = 5238;

  public static final int ABSENZENEINSCHAETZUNG = 5250;
  public static final int ABSENZENEINSCHAETZUNG_KEINE = 5251;
  public static final int ABSENZENEINSCHAETZUNG_WENIG = 5252;
  public static final int ABSENZENEINSCHAETZUNG_VIELE = 5253;
  public static final int ABSENZENEINSCHAETZUNG_SEHR_VIELE = 5254;

  /**
   * Time units 5261 to 5264, ordered from lesson to full day.
   */
  public static final int ABSENZENZEITEINHEIT = 5260;
  public static final int ABSENZENZEITEINHEIT_LEKTION = 5261;
  public static final int ABSENZENZEITEINHEIT_STUNDE = 5262;
  public static final int ABSENZENZEITEINHEIT_HALBTAG = 5263;
  public static final int ABSENZENZEITEINHEIT_TAG = 5264;

  /**
   * School levels 5271 to 5276; SCHULNIVEAU_ZEHNTES has the highest value though it is not next to
   * the secondary levels.
   */
  public static final int SCHULNIVEAU = 5270;
  public static final int SCHULNIVEAU_REAL = 5271;
  public static final int SCHULNIVEAU_SEK = 5272;
  public static final int SCHULNIVEAU_SPEZ_SEK = 5273;
  public static final int SCHULNIVEAU_AUSLAND = 5274;
  public static final int SCHULNIVEAU_SONSTIGES = 5275;
  public static final int SCHULNIVEAU_ZEHNTES = 5276;

  /**
   * Application channels 5281 to 5286, with SONSTIGES last.
   */
  public static final int BEWERBUNGSFORM = 5280;
  public static final int BEWERBUNGSFORM_POST = 5281;
  public static final int BEWERBUNGSFORM_MAIL = 5282;
  public static final int BEWERBUNGSFORM_WEB = 5283;
  public static final int BEWERBUNGSFORM_INTERN = 5284;
  public static final int BEWERBUNGSFORM_PERSOENLICH = 5285;
  public static final int BEWERBUNGSFORM_SONSTIGES = 5286;

  /**
   * Semester n has the value 6000 + n, e.g. FUENFTES_SEMESTER is 6005, so the semester number is
   * the value minus SEMESTER.
   */
  public static final int SEMESTER = 6000;
  public static final int ERSTES_SEMESTER = 6001;
  public static final int ZWEITES_SEMESTER = 6002;
  public static final int DRITTES_SEMESTER = 6003;
  public static final int VIERTES_SEMESTER = 6004;
  public static final int FUENFTES_SEMESTER = 6005;
  public static final int SECHSTES_SEMESTER = 6006;
  public static final int SIEBTES_SEMESTER = 6007;
  public static final int ACHTES_SEMESTER = 6008;

  /**
   * Grade statuses 6201 to 6203 under NOTENSTATUS 6200.
   */
  public static final int NOTENSTATUS = 6200;
  public static final int NOTENSTATUS_STANDARD = 6201;
  public static final int NOTENSTATUS_DISPENSIERT = 6202;
  public static final int NOTENSTATUS_BESUCHT = 6203;

  /**
   * Product kinds start at 7001 and have no group value.
   */
  public static final int PRODUCT_BOOK = 7001;
  public static final int PRODUCT_HARDWARE = 7002;
  public static final int PRODUCT_SOFTWARE = 7003;
  public static final int PRODUCT_DOCUMENT = 7004;

  /**
   * Sizes XS to XXL at 6021 to 6026, in the order KleidergroesseCT lists them.
   */
  public static final int KLEIDERGROESSE = 6020;
  public static final int KLEIDERGROESSE_XS = 6021;
  public static final int KLEIDERGROESSE_S = 6022;
  public static final int KLEIDERGROESSE_M = 6023;
  public static final int KLEIDERGROESSE_L = 6024;
  public static final int KLEIDERGROESSE_XL = 6025;
  public static final int KLEIDERGROESSE_XXL = 6026;
  
  //Intervall, in welchem Arbeitshefte agegeben werden
  public static final int INTERVAL_TAEGLICH = 6040;
  /**
   * Read by AbgabeintervallArbeitsjournaleCT, which builds its three entries from these values.
   */
  public static final int INTERVAL_WOECHENTLICH = 6041;
  public static final int INTERVAL_MONATLICH = 6042;
  public static final int KEINE_ANGABE = 6040;

  /**
   * Legal forms 6051 to 6058 under GESELLSCHAFTSFORM 6050; GesellschaftsformCT lists them in this
   * order.
   */
  public static final int GESELLSCHAFTSFORM = 6050;
  public static final int GESELLSCHAFTSFORM_EINFACHE_GESELLSCHAFT = 6051;
  public static final int GESELLSCHAFTSFORM_KOLLEKTIV_GESELLSCHAFT = 6052;
  public static final int GESELLSCHAFTSFORM_KOMMANDIT_GESELLSCHAFT = 6053;
  public static final int GESELLSCHAFTSFORM_AKTIEN_GESELLSCHAFT = 6054;
  public static final int GESELLSCHAFTSFORM_KOMMANDIT_AKTIEN_GESELLSCHAFT = 6055;
  public static final int GESELLSCHAFTSFORM_GESELLSCHAFT_MIT_BESCHRAENKTER_HAFTUNG = 6056;
  public static final int GESELLSCHAFTSFORM_GENOSSENSCHAFT = 6057;
  public static final int GESELLSCHAFTSFORM_VEREIN = 6058;

  /**
   * Legal capacity kinds 6071 to 6074 under RECHTSFAEHIGKEIT 6070.
   */
  public static final int RECHTSFAEHIGKEIT = 6070;
  public static final int RECHTSFAEHIGKEIT_NATUERLICHE_PERSON = 6071;
  public static final int RECHTSFAEHIGKEIT_JURISTISCHE_PERSON = 6072;
  public static final int RECHTSFAEHIGKEIT_OERK = 6073;
  public static final int RECHTSFAEHIGKEIT_NGO = 6074;

  /**
   * Expense statuses 6301 to 6306 under the group value 6300.
   */
  public static final int SPESENSTATUS = 6300;
  public static final int SPESENSTATUS_BEARBEITUNG = 6301;
  public static final int SPESENSTATUS_EINGEREICHT = 6302;
  public static final int SPESENSTATUS_BEWILLIGT = 6303;
  public static final int SPESENSTATUS_ABGELEHNT = 6304;
  public static final int SPESENSTATUS_ABGERECHNET = 6305;
  public static final int SPESENSTATUS_NEU = 6306;

  /**
   * Task statuses start at 6402 and have no group value here; the urgency levels below use 6411 to
   * 6413.
   */
  public static final int PENDENZSTATUS_ENTWURF = 6402;
  public static final int PENDENZSTATUS_PENDENT = 6403;
  public static final int PENDENZSTATUS_IN_BEARBEITUNG = 6404;
  public static final int PENDENZSTATUS_ZURUECKGESTELLT = 6405;
  public static final int PENDENZSTATUS_ERLEDIGT = 6406;
  public static final int PENDENZSTATUS_STORNIERT = 6407;

  public static final int PENDENZDRINGLICHKEIT_NIEDRIG = 6411;
  public static final int PENDENZDRINGLICHKEIT_NORMAL = 6412;
  public static final int PENDENZDRINGLICHKEIT_HOCH = 6413;
  
  //Auszahlungszyklen
  public static final int AUSZAHLUNGS_ZYKLUS_MONAT = 6501;  
  /**
   * AuszahlungsZyklusCT maps these three values to list positions 0, 1 and 2.
   */
  public static final int AUSZAHLUNGS_ZYKLUS_WOCHE = 6502;  
  public static final int AUSZAHLUNGS_ZYKLUS_STUNDE = 6503;  
  
  /**
   * Apprenticeship types 6600 to 6603; the first member uses the round value itself.
   */
  public static final int LEHRBERUF_TYP_EFZ = 6600;
  public static final int LEHRBERUF_TYP_EBA = 6601;
  public static final int LEHRBERUF_TYP_VERKUERZTE_BERUFLICHE_GRUNDBILDUNG = 6602;
  public static final int LEHRBERUF_TYP_ANDERE = 6603;
  
  /**
   * Residence permit values: NIEDERLASSUNG_KEINE takes the round value 6700, and the permit kinds
   * follow from 6701 to 6711.
   */
  public static final int NIEDERLASSUNG_KEINE = 6700;
  public static final int NIEDERLASSUNG_B = 6701;
  public static final int NIEDERLASSUNG_B_EU_EFTA = 6702;
  public static final int NIEDERLASSUNG_C = 6703;
  public static final int NIEDERLASSUNG_C_EU_EFTA = 6704;
  public static final int NIEDERLASSUNG_F = 6705;
  public static final int NIEDERLASSUNG_G = 6706;
  public static final int NIEDERLASSUNG_G_EU_EFTA = 6707;
  public static final int NIEDERLASSUNG_L = 6708;
  public static final int NIEDERLASSUNG_L_EU_EFTA = 6709;
  public static final int NIEDERLASSUNG_N = 6710;
  public static final int NIEDERLASSUNG_S = 6711;
  
  //Mögliche Status für Bildungsberichte
  public static final int BBSTATUS_NONE = 6501;
  /**
   * Read by BildungsberichtStatusCT, which puts an entry with value 0 in front of these three.
   */
  public static final int BBSTATUS_CREATED = 6502;
  public static final int BBSTATUS_CREATED_SIGNED = 6503;
  
  /**
   * Voucher assignment states 6601 to 6603.
   */
  public static final int MCVOUCHER_NONE = 6601;
  public static final int MCVOUCHER_ZUGETEILT = 6602;
  public static final int MCVOUCHER_NICHT_ZUGETEILT = 6603;
}
