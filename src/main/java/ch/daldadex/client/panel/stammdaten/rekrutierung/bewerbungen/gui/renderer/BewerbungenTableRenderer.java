/*
 * Draws every cell of the job-application table as a fresh label. JTable passes the whole
 * Rekrutierung record as each cell value, and the column index picks which field is shown. Colors
 * are set first by colorBackground, from the selection state and the admin status. A few column
 * helpers then change those colors, such as a waiting action or a Multicheck score. The private
 * getValue helpers either return a translated string for an integer code or write text, tooltip
 * and listener straight onto the label. Cells whose value is null, is not a Rekrutierung, or has
 * the ID "-1" come back as a label with no text.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.renderer;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.BewerbungenTableEvents;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.BewerbungenJPopupMenu;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * The color constants used without a prefix, such as TEXT_COLOR and DALDADEX_RED, come from the
 * DaldaDexColor interface this class implements.
 */
public class BewerbungenTableRenderer implements TableCellRenderer, DaldaDexColor {

  /**
   * These are the view column indexes that JTable passes in as column, and the switch in
   * getTableCellRendererComponent picks its branch by them, so the table's column order must match
   * these numbers.
   */
  public static final int COLUMN_ID = 0;
  public static final int COLUMN_GENDER = 1;
  public static final int COLUMN_FIRSTNAME = 2;
  public static final int COLUMN_LASTNAME = 3;
  public static final int COLUMN_AKTION = 4;
  public static final int COLUMN_STATUS = 5;
  public static final int COLUMN_ABSAGEGRUND = 6;
  public static final int COLUMN_BERUF = 7;
  public static final int COLUMN_FACHRICHTUNG = 8;
  public static final int COLUMN_EINGANGSART = 9;
  public static final int COLUMN_STREET = 10;
  public static final int COLUMN_ZIP = 11;
  public static final int COLUMN_CANTON = 12;
  public static final int COLUMN_EMAIL = 13;
  public static final int COLUMN_BIRTHDAY = 14;
  public static final int COLUMN_AGE = 15;
  public static final int COLUMN_EINGANGSDATUM = 16;
  public static final int COLUMN_BESTAETIGUNG = 17;
  public static final int COLUMN_INTERVIEW = 18;
  public static final int COLUMN_PRAKTIKUM = 19;
  public static final int COLUMN_ABSAGE = 20;
  public static final int COLUMN_VOLLSTAENDIGKEIT = 21;
  public static final int COLUMN_WIRKUNG = 22;
  public static final int COLUMN_SCHOOLNIVEAU = 23;
  public static final int COLUMN_ABSENCE = 24;
  public static final int COLUMN_VERHALTEN = 25;
  public static final int COLUMN_BMS = 26;
  public static final int COLUMN_MULTICHECK = 27;
  public static final int COLUMN_MULTICHECKVOUCHER = 28;
  public static final int COLUMN_NOTES = 29;
  public static final int COLUMN_DOCUMENTS = 30;

  private ImageIcon imgDokument;
  private ImageIcon imgAdresse;
  private ImageIcon imgSchnupperbericht;
  private ImageIcon imgMail;
  private ImageIcon imgTel;
  private ImageIcon imgBemerkung;
  private ImageIcon imgMale;
  private ImageIcon imgFemale;

  public MLJComboBox comboBox;

  /**
   * Mouse listener that getEMail attaches to each e-mail cell that has an address.
   */
  private BewerbungenTableEvents bewerbungenTableEvents;

  Multicheckvoucher multicheckvoucher = new Multicheckvoucher();

  /* (non-Javadoc)
   * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
   */
  @Override
  public Component getTableCellRendererComponent(final JTable table, Object wert, final boolean isSelected,
      final boolean hasFocus, final int row, final int column) {

    // A new label is made for every cell, so text, icon, tooltip and colors set for one cell never
    // carry over to another.
    MLJLabel label = new MLJLabel();
    label.setHorizontalAlignment(SwingConstants.LEFT);
    // Five pixels of left padding are the default; getRekrutierungsnummer swaps this for right
    // padding.
    label.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));

    // Both icons are loaded again on every render call; getResource resolves each name relative to
    // the package of the class it is called on, so dok.png comes from the popup menu's package.
    imgMail = new ImageIcon(BewerbungenTableRenderer.class.getResource("mail3.PNG"));
    imgDokument = new ImageIcon(BewerbungenJPopupMenu.class.getResource("dok.png"));

    // A null value returns a non-opaque empty label, so the table's own background shows through.
    if (wert != null) {
      label.setOpaque(true);
      if (wert instanceof Rekrutierung) {
        Rekrutierung rekrutierung = (Rekrutierung) wert;
        // A record whose ID is the string "-1" gets an opaque label with default colors and no
        // text.
        if (!rekrutierung.getID().equals("-1")) {
          label.setIcon(null);
          label.setText(null);
          label.setToolTipText(null);

          // Colors are applied before the switch so that column helpers such as getValueAktion and
          // getValueMulticheckGesamtpunktzahl can override them for a single cell.
          colorBackground(isSelected, rekrutierung, label);

          switch (column) {
            case COLUMN_ID:
              getRekrutierungsnummer(rekrutierung, label);
              break;
            case COLUMN_GENDER:
              // Gender code 1 maps to the "mr" translation, 0 to "mrs", and anything else to a
              // blank.
              String stringGender = getValueGender(rekrutierung);
              label.setText(stringGender);
              break;
            case COLUMN_FIRSTNAME:
              String vorname = rekrutierung.getBewerber().getVorname();
              label.setText(vorname);
              break;
            case COLUMN_LASTNAME:
              String nachname = rekrutierung.getBewerber().getNachname();;
              label.setText(nachname);
              break;
            case COLUMN_AKTION:
              String stringAktion = getValueAktion(rekrutierung, label);
              label.setText(stringAktion);
              break;
            case COLUMN_STATUS:
              String stringStatusAdmin = getValueStatusAdmin(rekrutierung);
              label.setText(stringStatusAdmin);
              break;
            case COLUMN_ABSAGEGRUND:
              getValueAbsagegrund(rekrutierung, label);
              break;
            case COLUMN_BERUF:
              getValueLehrberuf(rekrutierung, label);
              break;
            case COLUMN_FACHRICHTUNG:
              getValueFachrichtung(rekrutierung, label);
              break;
            case COLUMN_EINGANGSART:
              String stringEingangsart = getValueEingangsart(rekrutierung);
              label.setText(stringEingangsart);
              break;
            case COLUMN_STREET:
              String strasse = rekrutierung.getBewerber().getStreet();;
              label.setText(strasse);
              break;
            case COLUMN_ZIP:
              getPlzUndStadt(rekrutierung, label);
              break;
            case COLUMN_CANTON:
              getValueKanton(rekrutierung, label);
              break;
            case COLUMN_EMAIL:
              getEMail(rekrutierung, label);
              break;
            case COLUMN_BIRTHDAY:
              getValueGeburtsdatum(rekrutierung, label);
              break;
            case COLUMN_AGE:
              // The age in years comes from Utils, computed from the applicant's birth date
              // string.
              String alter = Utils.calculateAgeInYears(rekrutierung.getBewerber().getGeburtsdatum());
              label.setText(alter);
              break;
            case COLUMN_EINGANGSDATUM:
              String eingangBewerbung = Utils.formatDateString(rekrutierung.getEingangsdatum());
              label.setText(eingangBewerbung);
              break;
            case COLUMN_BESTAETIGUNG:
              String bestaetigungEingang = Utils.formatDateString(rekrutierung.getBestaetigung());
              label.setText(bestaetigungEingang);
              break;
            case COLUMN_INTERVIEW:
              String interviewDatum = Utils.formatDateString(rekrutierung.getInterview());
              label.setText(interviewDatum);
              break;
            case COLUMN_PRAKTIKUM:
              String praktikumsdaten = getValuePraktikumsdaten(rekrutierung);
              label.setText(praktikumsdaten);
              break;
            case COLUMN_ABSAGE:
              getValueAbsagedatum(rekrutierung, label);
              break;
            case COLUMN_VOLLSTAENDIGKEIT:
              String dossiervollstaendigValue = getValueDossiervollstaendigkeit(rekrutierung);
              label.setText(dossiervollstaendigValue);
              break;
            case COLUMN_WIRKUNG:
              String stringEindruckDossier = getValueEindruckDossier(rekrutierung);
              label.setText(stringEindruckDossier);
              break;
            case COLUMN_SCHOOLNIVEAU:
              String stringSchulniveau = getValueSchulniveau(rekrutierung);
              label.setText(stringSchulniveau);
              break;
            case COLUMN_ABSENCE:
              rekrutierung.getAbsenzenanzahl();
              rekrutierung.getAbsenzenzeiteinheit();
              rekrutierung.getAbsenzenbegruendung();
              // Only the absence assessment code is shown; it is turned into a translated label by
              // getValueAbsenzeneinschaetzung.
              int absenzeneinschaetzung = rekrutierung.getAbsenzeneinschaetzung();
              String stringAbsenzeneinschaetzung = getValueAbsenzeneinschaetzung(absenzeneinschaetzung);

              label.setText(stringAbsenzeneinschaetzung);
              break;
            case COLUMN_VERHALTEN:
              String verhaltenWert = getValueVerhalten(rekrutierung);
              label.setText(verhaltenWert);
              break;
            case COLUMN_BMS:
              String stringMitBMS = getValueBMS(rekrutierung);
              label.setText(stringMitBMS);
              break;
            case COLUMN_MULTICHECK:
              // The cell stays empty when the first Multicheck has a null or empty ID; get(0)
              // needs the vector to hold at least one entry.
              if (rekrutierung.getMultichecks().get(0).getID() == null
              || rekrutierung.getMultichecks().get(0).getID().equals("")) {
                label.setText("");
              } else {
                getValueMulticheckGesamtpunktzahl(rekrutierung, label);
              }
              break;
            case COLUMN_MULTICHECKVOUCHER:
              // The voucher code is shown exactly as stored, with no formatting.
              label.setText(rekrutierung.getVoucherCode());
              break;
            case COLUMN_NOTES:
              getValueBemerkung(rekrutierung, label);
              break;
            case COLUMN_DOCUMENTS:
              // A non-zero Idschnupperlehrbericht shows the document icon with no text; zero
              // leaves the cell empty.
              int dokumente = rekrutierung.getIdschnupperlehrbericht();
              if (dokumente != 0) {
                label.setIcon(imgDokument);
              }
              break;
            default:
              // Any column index above 30 shows a single blank.
              label.setText(" ");
              break;
          }
        }
      }
    }
    // The label is returned even when no branch set any text, so unknown rows still paint.
    return label;
  }

  /**
   * A non-blank rejection reason fills both the text and the tooltip, so long reasons can be read
   * in full on hover; a blank reason leaves empty text and no tooltip.
   */
  private void getValueAbsagegrund(Rekrutierung rekrutierung, JLabel label) {
    String stringGrundValue = "";
    String absagegrund = rekrutierung.getAbsagegrund();
    if (!Utils.isBlank(absagegrund)) {
      stringGrundValue = absagegrund;
      label.setToolTipText(stringGrundValue);
    }
    label.setText(stringGrundValue);
  }

  /**
   * Shows the name of the apprenticeship trade; getLehrberuf must not return null here.
   */
  private void getValueLehrberuf(Rekrutierung rekrutierung, JLabel label) {
    String beruf = rekrutierung.getLehrberuf().getName();
    label.setText(beruf);
  }

  /**
   * A blank specialisation name is shown as a single space.
   */
  private void getValueFachrichtung(Rekrutierung rekrutierung, JLabel label) {
    String fachrichtung = rekrutierung.getFachrichtung().getName();;
    if (!Utils.isBlank(fachrichtung)) {
      label.setText(fachrichtung);
    } else {
      label.setText(" ");
    }
  }

  /**
   * Joins postal code and place name with a comma, for example 3000 and "Bern" give "3000, Bern".
   */
  private void getPlzUndStadt(Rekrutierung rekrutierung, JLabel label) {
    String plzUndStadt = String.valueOf(rekrutierung.getOrt().getPlz()) + ", " + rekrutierung.getOrt().getOrtsname();
    label.setText(plzUndStadt);
  }

  /**
   * A non-blank note is also set as the tooltip; a blank one becomes an empty string with no
   * tooltip.
   */
  private void getValueBemerkung(Rekrutierung rekrutierung, JLabel label) {
    String bemerkungtxt = rekrutierung.getBewerbungsbemerkung();
    if (Utils.isBlank(rekrutierung.getBewerbungsbemerkung())) {
      bemerkungtxt = "";
    } else {
      label.setToolTipText(bemerkungtxt);
    }

    label.setText(bemerkungtxt);
  }

  /**
   * The record number is right-aligned, and the padding moves from the left side to the right so
   * the digits stay off the cell edge.
   */
  private void getRekrutierungsnummer(Rekrutierung rekrutierung, JLabel label) {
    String nr = rekrutierung.getID();
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
    label.setText(nr);
  }

  private String getValueGender(Rekrutierung rekrutierung) {
    String stringGender = null;
    int gender = rekrutierung.getBewerber().getGender();
    if (gender == 1) {
      stringGender = LangLoader.getTranslation("mr");
    } else if (gender == 0) {
      stringGender = LangLoader.getTranslation("mrs");
    } else {
      stringGender = " ";
    }
    return stringGender;
  }

  /**
   * Shows the canton of the record's place unchanged.
   */
  private void getValueKanton(Rekrutierung rekrutierung, JLabel label) {
    String kanton = rekrutierung.getOrt().getKanton();
    label.setText(kanton);
  }

  /**
   * The mouse listener is added only when there is an address, so blank e-mail cells get no
   * listener and no text.
   */
  private void getEMail(Rekrutierung rekrutierung, JLabel label) {
    String email = rekrutierung.getBewerber().getEmail();
    if (!Utils.isBlank(email)) {
      label.addMouseListener(bewerbungenTableEvents);
      label.setText(email);
    }
  }

  /**
   * The birth date string is formatted through Utils.formatDateString.
   */
  private void getValueGeburtsdatum(Rekrutierung rekrutierung, JLabel label) {
    String geburtsdatum = Utils.formatDateString(rekrutierung.getBewerber().getGeburtsdatum());
    label.setText(geburtsdatum);
  }

  /**
   * A blank rejection date becomes a single space; any other value is formatted through
   * Utils.formatDateString.
   */
  private void getValueAbsagedatum(Rekrutierung rekrutierung, JLabel label) {
    String absagedatum = rekrutierung.getAbsagedatum();
    if (Utils.isBlank(absagedatum)) {
      absagedatum = " ";
    } else {
      absagedatum = Utils.formatDateString(absagedatum);
    }
    label.setText(absagedatum);
  }

  /**
   * Selected rows use the selection text color with a gray background for the sent-rejection
   * status and blue for all others. Unselected rows use TEXT_COLOR on PANEL_BACKGROUND, or black
   * on light gray for the rejection status.
   */
  private void colorBackground(final boolean isSelected, Rekrutierung rekrutierung, JLabel label) {
    // Status 5224 (Absage) wird grau dargestellt
    if (isSelected) {
      label.setForeground(TEXT_RENDERER_SELECTION_COLOR);
      if (rekrutierung.getStatusadmin() == CodeTable.STATUS_ABSAGE_VERSCHICKT) {
        label.setBackground(Color.GRAY);
      } else {
        label.setBackground(BACKGROUND_COLOR_BLUE);
      }
    } else {
      label.setForeground(TEXT_COLOR);
      if (!isSelected) {
        if (rekrutierung.getStatusadmin() == CodeTable.STATUS_ABSAGE_VERSCHICKT) {
          label.setBackground(Color.LIGHT_GRAY);
          label.setForeground(Color.BLACK);
        } else {
          label.setBackground(PANEL_BACKGROUND);
        }
      } else {
        label.setBackground(DALDADEX_ADMIN_ORANGE);
      }
    }
  }

  /**
   * Finds the Multicheck that matches the record's apprenticeship trade by comparing Lehrberuf
   * IDs. The first match without a specialisation wins and stops the loop. Matches that have a
   * specialisation are collected, and the first of them is used only if no plain match exists.
   */
  private void getValueMulticheckGesamtpunktzahl(Rekrutierung rekrutierung, JLabel label) {
    Vector<Multicheck> allMultichecksOfPerson = rekrutierung.getMultichecks();
    Multicheck multicheckToDisplay = null;
    Vector<Multicheck> fachrichtungMultichecksForRekrutierungLehrberuf = new Vector<Multicheck>();

    for (Multicheck multicheck : allMultichecksOfPerson) {
      // A Multicheck counts as having no specialisation when its Fachrichtung or that
      // Fachrichtung's ID is null.
      if (multicheck.getFachrichtung() == null || multicheck.getFachrichtung().getID() == null) {
        // wenn keine Fachrichtung angegeben
        if (multicheck.getLehrberuf().getID().equals(rekrutierung.getLehrberuf().getID())) {
          // wenn LB in der Rekrutierung mit LB von Multicheck ohne Fachrichtung übereinstimmt
          multicheckToDisplay = multicheck;
          // Stopping here means a plain match later in the vector still beats specialised matches
          // found before it.
          break;
        }
      } else if (multicheck.getLehrberuf().getID().equals(rekrutierung.getLehrberuf().getID())) {
        // wenn LB in der Rekrutierung mit LB von Multicheck übereinstimmen
        fachrichtungMultichecksForRekrutierungLehrberuf.add(multicheck);
      }
    }

    // When nothing matches, the label keeps no text and only the colors from colorBackground.
    if (multicheckToDisplay != null || fachrichtungMultichecksForRekrutierungLehrberuf.size() > 0) {
      String mcLehrberuf = "";
      if (multicheckToDisplay == null) {
        // With only specialised matches, the label names both trade and specialisation, for
        // example score "62" gives "62 (Informatiker Applikationsentwicklung)".
        multicheckToDisplay = fachrichtungMultichecksForRekrutierungLehrberuf.firstElement();
        mcLehrberuf = multicheckToDisplay.getLehrberuf().getName() + " "
            + multicheckToDisplay.getFachrichtung().getName();
      } else {
        mcLehrberuf = multicheckToDisplay.getLehrberuf().getName();
      }
      String mcGesamtpunktzahl = multicheckToDisplay.getGesamtpunktzahl();

      // A blank score leaves the cell empty; any other score must parse as an integer, or
      // Integer.valueOf throws NumberFormatException.
      if (!Utils.isBlank(mcGesamtpunktzahl)) {
        label.setText(String.valueOf(mcGesamtpunktzahl + " " + "(" + mcLehrberuf + ")"));
        // For example, 38 turns the text red and 60 gets a light green background. A score of 50
        // keeps the colors from colorBackground. These colors apply even on selected rows.
        if (Integer.valueOf(mcGesamtpunktzahl) <= 40) {
          label.setForeground(DALDADEX_RED);
        } else if (Integer.valueOf(mcGesamtpunktzahl) <= 40 || Integer.valueOf(mcGesamtpunktzahl) > 57) {
          label.setBackground(DALDADEX_LIGHT_GREEN);
          label.setForeground(TEXT_COLOR);
        }
      }
    }
  }

  /**
   * TRIFFT_ZU_JA and TRIFFT_ZU_NEIN become the translated yes and no; any other code shows a
   * blank.
   */
  private String getValueBMS(Rekrutierung rekrutierung) {
    String stringMitBMS = null;
    int mitBMS = rekrutierung.getMoechtebmsmachen();
    switch (mitBMS) {
      case CodeTable.TRIFFT_ZU_JA:
        stringMitBMS = LangLoader.getTranslation("5207ja");
        break;
      case CodeTable.TRIFFT_ZU_NEIN:
        stringMitBMS = LangLoader.getTranslation("5208nein");
        break;
      default:
        stringMitBMS = " ";
        break;
    }
    return stringMitBMS;
  }

  /**
   * A blank start always gives a single space. A start with a blank end shows only the start.
   * Equal start and end show one date, and different ones show "start - end".
   */
  private String getValuePraktikumsdaten(Rekrutierung rekrutierung) {
    String praktikumsdaten = " ";
    String praktikumsstart = rekrutierung.getPraktikumstart();
    String praktikumsende = rekrutierung.getPraktikumende();
    // This check runs before the equality test, so the case with a blank end never reaches equals.
    if (!Utils.isBlank(praktikumsstart) && Utils.isBlank(praktikumsende)) {
      praktikumsdaten = Utils.formatDateString(praktikumsstart);
    } else if (!Utils.isBlank(praktikumsstart) && praktikumsstart.equals(praktikumsende)) {
      praktikumsdaten = Utils.formatDateString(rekrutierung.getPraktikumstart());
    } else if (!Utils.isBlank(praktikumsstart) && !praktikumsstart.equals(praktikumsende)) {
      praktikumsdaten = Utils.formatDateString(praktikumsstart) + " - "
          + Utils.formatDateString(praktikumsende);
      ;
    }
    return praktikumsdaten;
  }

  /**
   * Four admin status codes get translated labels and all others show a blank; the rejection
   * status tested here is the same one colorBackground grays out.
   */
  private String getValueStatusAdmin(Rekrutierung rekrutierung) {
    String stringStatusAdmin;
    int status = rekrutierung.getStatusadmin();
    switch (status) {
      case CodeTable.STATUS_LEHRVERTRAG:
        stringStatusAdmin = LangLoader.getTranslation("5221lehrvertrag");
        break;
      case CodeTable.STATUS_INTERVIEW:
        stringStatusAdmin = LangLoader.getTranslation("5222interview");
        break;
      case CodeTable.STATUS_PRAKTIKUM:
        stringStatusAdmin = LangLoader.getTranslation("5223praktikum");
        break;
      case CodeTable.STATUS_ABSAGE_VERSCHICKT:
        stringStatusAdmin = LangLoader.getTranslation("5224absage");
        break;
      default:
        stringStatusAdmin = " ";
        break;
    }
    return stringStatusAdmin;
  }

  /**
   * Maps each of the six intake-channel codes to its translation key.
   */
  private String getValueEingangsart(Rekrutierung rekrutierung) {
    String stringEingangsart;
    int eingangsart = rekrutierung.getEingangsart();
    switch (eingangsart) {
      case CodeTable.BEWERBUNGSFORM_POST:
        stringEingangsart = LangLoader.getTranslation("5281post");
        break;
      case CodeTable.BEWERBUNGSFORM_MAIL:
        stringEingangsart = LangLoader.getTranslation("5282mail");
        break;
      case CodeTable.BEWERBUNGSFORM_WEB:
        stringEingangsart = LangLoader.getTranslation("5283web");
        break;
      case CodeTable.BEWERBUNGSFORM_INTERN:
        stringEingangsart = LangLoader.getTranslation("5284intern");
        break;
      case CodeTable.BEWERBUNGSFORM_PERSOENLICH:
        stringEingangsart = LangLoader.getTranslation("5285persoenlich");
        break;
      case CodeTable.BEWERBUNGSFORM_SONSTIGES:
        stringEingangsart = LangLoader.getTranslation("5286sonstiges");
        break;
      default:
        stringEingangsart = LangLoader.getTranslation(" ");
        break;
    }
    return stringEingangsart;
  }

  /**
   * Uses the same yes/no codes and translation keys as getValueBMS.
   */
  private String getValueDossiervollstaendigkeit(Rekrutierung rekrutierung) {
    String dossiervollstaendigValue;
    int dossiervollstaendig = rekrutierung.getDossiervollstaendig();
    switch (dossiervollstaendig) {
      case CodeTable.TRIFFT_ZU_JA:
        dossiervollstaendigValue = LangLoader.getTranslation("5207ja");
        break;
      case CodeTable.TRIFFT_ZU_NEIN:
        dossiervollstaendigValue = LangLoader.getTranslation("5208nein");
        break;
      default:
        dossiervollstaendigValue = " ";
        break;
    }
    return dossiervollstaendigValue;
  }

  /**
   * Maps the four rating codes to translations; getValueVerhalten uses the same codes and keys for
   * behaviour.
   */
  private String getValueEindruckDossier(Rekrutierung rekrutierung) {
    String stringEindruckDossier;
    int eindruckDossier = rekrutierung.getEindruckdossier();
    switch (eindruckDossier) {
      case CodeTable.BEWERTUNG_UNGENUEGEND:
        stringEindruckDossier = LangLoader.getTranslation("5232ungenuegend");
        break;
      case CodeTable.BEWERTUNG_GUT:
        stringEindruckDossier = LangLoader.getTranslation("5234gut");
        break;
      case CodeTable.BEWERTUNG_SEHR_GUT:
        stringEindruckDossier = LangLoader.getTranslation("5236sehrgut");
        break;
      case CodeTable.BEWERTUNG_UEBERRAGEND:
        stringEindruckDossier = LangLoader.getTranslation("5238ueberragend");
        break;
      default:
        stringEindruckDossier = LangLoader.getTranslation(" ");
        break;
    }
    return stringEindruckDossier;
  }

  /**
   * Maps the six school-level codes to their translation keys.
   */
  private String getValueSchulniveau(Rekrutierung rekrutierung) {
    String stringSchulniveau;
    int schulniveau = rekrutierung.getSchulniveau();
    switch (schulniveau) {
      case CodeTable.SCHULNIVEAU_REAL:
        stringSchulniveau = LangLoader.getTranslation("5271real");
        break;
      case CodeTable.SCHULNIVEAU_SEK:
        stringSchulniveau = LangLoader.getTranslation("5272sek");
        break;
      case CodeTable.SCHULNIVEAU_SPEZ_SEK:
        stringSchulniveau = LangLoader.getTranslation("5273spezsek");
        break;
      case CodeTable.SCHULNIVEAU_AUSLAND:
        stringSchulniveau = LangLoader.getTranslation("5274ausland");
        break;
      case CodeTable.SCHULNIVEAU_SONSTIGES:
        stringSchulniveau = LangLoader.getTranslation("5275sonstiges");
        break;
      case CodeTable.SCHULNIVEAU_ZEHNTES:
        stringSchulniveau = LangLoader.getTranslation("5276zehntes");
        break;
      default:
        stringSchulniveau = LangLoader.getTranslation(" ");
        break;
    }
    return stringSchulniveau;
  }

  /**
   * Takes the assessment code directly rather than the record, since the caller has already read
   * it.
   */
  private String getValueAbsenzeneinschaetzung(int absenzeneinschaetzung) {
    String stringAbsenzeneinschaetzung;
    switch (absenzeneinschaetzung) {
      case CodeTable.ABSENZENEINSCHAETZUNG_KEINE:
        stringAbsenzeneinschaetzung = LangLoader.getTranslation("5251keine");
        break;
      case CodeTable.ABSENZENEINSCHAETZUNG_WENIG:
        stringAbsenzeneinschaetzung = LangLoader.getTranslation("5252wenig");
        break;
      case CodeTable.ABSENZENEINSCHAETZUNG_VIELE:
        stringAbsenzeneinschaetzung = LangLoader.getTranslation("5253viele");
        break;
      case CodeTable.ABSENZENEINSCHAETZUNG_SEHR_VIELE:
        stringAbsenzeneinschaetzung = LangLoader.getTranslation("5254sehrviele");
        break;
      default:
        stringAbsenzeneinschaetzung = LangLoader.getTranslation(" ");
        break;
    }
    return stringAbsenzeneinschaetzung;
  }

  /**
   * Rates behaviour with the same four rating codes and translation keys as
   * getValueEindruckDossier.
   */
  private String getValueVerhalten(Rekrutierung rekrutierung) {
    String verhaltenWert;
    int verhalten = rekrutierung.getVerhalten();
    switch (verhalten) {
      case CodeTable.BEWERTUNG_UNGENUEGEND:
        verhaltenWert = LangLoader.getTranslation("5232ungenuegend");
        break;
      case CodeTable.BEWERTUNG_GUT:
        verhaltenWert = LangLoader.getTranslation("5234gut");
        break;
      case CodeTable.BEWERTUNG_SEHR_GUT:
        verhaltenWert = LangLoader.getTranslation("5236sehrgut");
        break;
      case CodeTable.BEWERTUNG_UEBERRAGEND:
        verhaltenWert = LangLoader.getTranslation("5238ueberragend");
        break;
      default:
        verhaltenWert = LangLoader.getTranslation(" ");
        break;
    }
    return verhaltenWert;
  }

  /**
   * Only AKTION_FIRMA_WARTEN changes colors. It sets a light green background with TEXT_COLOR,
   * which overrides colorBackground even on selected or rejected rows.
   */
  private String getValueAktion(Rekrutierung rekrutierung, JLabel label) {
    String stringAktion;
    int aktion = rekrutierung.getAktion();
    switch (aktion) {
      case CodeTable.AKTION_FIRMA_PRAKTIKUM:
        stringAktion = LangLoader.getTranslation("5211praktikum");
        break;
      case CodeTable.AKTION_FIRMA_LEHRVERTRAG:
        stringAktion = LangLoader.getTranslation("5212lehrvertrag");
        break;
      case CodeTable.AKTION_FIRMA_WARTEN:
        stringAktion = LangLoader.getTranslation("5213warten");
        label.setBackground(DALDADEX_LIGHT_GREEN);
        label.setForeground(TEXT_COLOR);
        break;
      case CodeTable.AKTION_FIRMA_VERGEBEN:
        stringAktion = LangLoader.getTranslation("5214vergeben");
        break;
      case CodeTable.AKTION_FIRMA_ABSAGEN:
        stringAktion = LangLoader.getTranslation("5215absagen");
        break;
      default:
        stringAktion = LangLoader.getTranslation(" ");
        break;
    }
    return stringAktion;
  }
}
