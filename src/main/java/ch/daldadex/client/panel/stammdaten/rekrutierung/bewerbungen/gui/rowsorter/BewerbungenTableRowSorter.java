/*
 * Sorts an applications table whose model columns 0 to 29 all hold Rekrutierung objects, by
 * registering one comparator per column in the constructor. Each comparator takes one field from
 * the Rekrutierung or from its applicant, place, apprenticeship or Fachrichtung and compares it.
 * Numbers are compared as Integer, text in String order, and dates by parsing the stored strings
 * through Utils. Missing Fachrichtung names, voucher codes and dates sort before present ones, the
 * dates through nullSafeStringComparator. The Multicheck column reduces each row to one Multicheck
 * via getMulticheckToDisplay and ranks by points within an apprenticeship, otherwise by
 * apprenticeship name.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.rowsorter;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Priority;

public class BewerbungenTableRowSorter extends TableRowSorter<TableModel>
{


    public BewerbungenTableRowSorter (TableModel tableModel)
    {
        // The model must report at least 30 columns, because TableRowSorter rejects setComparator
        // for an index at or beyond the model's column count. Since a comparator is set for every
        // column, the sorter passes the raw cell objects to it rather than their toString text.
        // The sorter also orders null cells itself before any comparator is called, so each
        // compare method gets two non-null Rekrutierung objects.
        super(tableModel);

        // IDs are stored as strings but compared as integers, so "9" sorts before "10", where
        // plain string order would put "10" first. A non-numeric ID makes parseInt throw out of
        // the sort.
        this.setComparator(0, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1Id = Integer.parseInt(rekrutierung1.getID());
                Integer rekrutierung2Id = Integer.parseInt(rekrutierung2.getID());
                return rekrutierung1Id.compareTo(rekrutierung2Id);
            }
        });

        // Integer compareTo needs both getters to return non-null values. The same holds for every
        // Integer column below.
        this.setComparator(4, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1Aktion = rekrutierung1.getAktion();
                Integer rekrutierung2Aktion = rekrutierung2.getAktion();
                return rekrutierung1Aktion.compareTo(rekrutierung2Aktion);
            }
        });

        this.setComparator(5, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1Status = rekrutierung1.getStatusadmin();
                Integer rekrutierung2Status = rekrutierung2.getStatusadmin();
                return rekrutierung1Status.compareTo(rekrutierung2Status);
            }
        });

        this.setComparator(6, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                String rekrutierung1Absagegrund = rekrutierung1.getAbsagegrund();
                String rekrutierung2Absagegrund = rekrutierung2.getAbsagegrund();
                return rekrutierung1Absagegrund.compareTo(rekrutierung2Absagegrund);
            }
        });

        this.setComparator(7, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                // Sorts by the name of the apprenticeship object, which must be present on both
                // rows. String compareTo is case-sensitive, so uppercase letters come before
                // lowercase: "Zeichner" sorts before "automatiker".
                String rekrutierung1Beruf = rekrutierung1.getLehrberuf().getName();
                String rekrutierung2Beruf = rekrutierung2.getLehrberuf().getName();
                return rekrutierung1Beruf.compareTo(rekrutierung2Beruf);
            }
        });

        this.setComparator(8, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                // The Fachrichtung object itself is dereferenced, but its name may be null. A null
                // name sorts before any present name, and two null names count as equal. A
                // descending sort reverses this, so missing names then come last.
                String rekrutierung1Fachrichtung = rekrutierung1.getFachrichtung().getName();
                String rekrutierung2Fachrichtung = rekrutierung2.getFachrichtung().getName();
                if (rekrutierung1Fachrichtung != null && rekrutierung2Fachrichtung != null)
                {
                    return rekrutierung1Fachrichtung.compareTo(rekrutierung2Fachrichtung);
                }
                else if (rekrutierung1Fachrichtung != null && rekrutierung2Fachrichtung == null)
                {
                    return 1;
                }
                else if (rekrutierung2Fachrichtung != null && rekrutierung1Fachrichtung == null)
                {
                    return -1;
                }
                return 0;
            }
        });

        this.setComparator(9, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1Eingangsart = rekrutierung1.getEingangsart();
                Integer rekrutierung2Eingangsart = rekrutierung2.getEingangsart();
                return rekrutierung1Eingangsart.compareTo(rekrutierung2Eingangsart);
            }
        });

        // Columns 1 to 3, 10 and 13 read from the applicant object returned by getBewerber, which
        // is dereferenced without a check.
        this.setComparator(1, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1Gender = rekrutierung1.getBewerber().getGender();
                Integer rekrutierung2Gender = rekrutierung2.getBewerber().getGender();
                return rekrutierung1Gender.compareTo(rekrutierung2Gender);
            }
        });

        this.setComparator(2, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                String rekrutierung1Vorname = rekrutierung1.getBewerber().getVorname();
                String rekrutierung2Vorname = rekrutierung2.getBewerber().getVorname();
                return rekrutierung1Vorname.compareTo(rekrutierung2Vorname);
            }
        });

        this.setComparator(3, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                String rekrutierung1Nachname = rekrutierung1.getBewerber().getNachname();
                String rekrutierung2Nachname = rekrutierung2.getBewerber().getNachname();
                return rekrutierung1Nachname.compareTo(rekrutierung2Nachname);
            }
        });

        this.setComparator(10, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                // Street order is case-sensitive, unlike the voucher code column, which ignores
                // case.
                String rekrutierung1Strasse = rekrutierung1.getBewerber().getStreet();
                String rekrutierung2Strasse = rekrutierung2.getBewerber().getStreet();
                return rekrutierung1Strasse.compareTo(rekrutierung2Strasse);
            }
        });

        this.setComparator(11, new Comparator<Rekrutierung>()
        {
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                // Postal code and canton come from the Ort object. The postal code is an Integer,
                // so 8000 sorts before 10000, which string order would reverse.
                Integer rekrutierung1Zip = rekrutierung1.getOrt().getPlz();
                Integer rekrutierung2Zip = rekrutierung2.getOrt().getPlz();
                return rekrutierung1Zip.compareTo(rekrutierung2Zip);
            }
        });

        this.setComparator(12, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                String rekrutierung1Canton = rekrutierung1.getOrt().getKanton();
                String rekrutierung2Canton = rekrutierung2.getOrt().getKanton();
                return rekrutierung1Canton.compareTo(rekrutierung2Canton);
            }
        });

        this.setComparator(13, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                String rekrutierung1Mail = rekrutierung1.getBewerber().getEmail();
                String rekrutierung2Mail = rekrutierung2.getBewerber().getEmail();
                return rekrutierung1Mail.compareTo(rekrutierung2Mail);
            }
        });

        // Columns 14 and 16 to 20 share one pattern. If either date is null,
        // nullSafeStringComparator decides the order. Otherwise both strings are normalised with
        // formatDateString, parsed with parseToDate and compared as Date.
        this.setComparator(14, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                try
                {
                    String dateString1 = rekrutierung1.getBewerber().getGeburtsdatum();
                    String dateString2 = rekrutierung2.getBewerber().getGeburtsdatum();
                    // For example, null against a present birth date returns -1, so the row
                    // without a birth date comes first in ascending order, and two nulls return 0.
                    if (dateString1 == null || dateString2 == null)
                    {
                        return nullSafeStringComparator(dateString1, dateString2);
                    }
                    Date date1 = Utils.parseToDate(Utils.formatDateString(dateString1));
                    Date date2 = Utils.parseToDate(Utils.formatDateString(dateString2));
                    return date1.compareTo(date2);
                }
                catch (Exception exc)
                {
                    // Any exception while normalising or parsing is logged, and the pair counts as
                    // equal (0), so the sort still completes. Here getClass() names the anonymous
                    // comparator class, not the sorter.
                    DaldaDexLogger
                            .getInstance()
                            .log(Priority.ERROR, getClass(), "Geburtsdatum des Bewerbers konnte nicht geparst werden",
                                    exc);
                }
                return 0;
            }
        });

        this.setComparator(15, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                // The age comes back from calculateAgeInYears as a string and is parsed, so 9
                // sorts before 15 numerically. This comparator has no null check or catch, so a
                // failure in either call leaves the sort as an exception.
                Integer rekrutierung1Age = Integer.parseInt(Utils.calculateAgeInYears(rekrutierung1
                        .getBewerber().getGeburtsdatum()));
                Integer rekrutierung2Age = Integer.parseInt(Utils.calculateAgeInYears(rekrutierung2
                        .getBewerber().getGeburtsdatum()));

                return rekrutierung1Age.compareTo(rekrutierung2Age);
            }
        });

        this.setComparator(16, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                try
                {
                    // The receipt date uses the same null fallback and parse-or-log handling as
                    // the birth date column.
                    String dateString1 = rekrutierung1.getEingangsdatum();
                    String dateString2 = rekrutierung2.getEingangsdatum();
                    if (dateString1 == null || dateString2 == null)
                    {
                        return nullSafeStringComparator(dateString1, dateString2);
                    }
                    Date date1 = Utils.parseToDate(Utils.formatDateString(dateString1));
                    Date date2 = Utils.parseToDate(Utils.formatDateString(dateString2));
                    return date1.compareTo(date2);
                }
                catch (Exception exc)
                {
                    DaldaDexLogger
                            .getInstance()
                            .log(Priority.ERROR, getClass(), "Eingangsdatum der Bewerbung konnte nicht geparst werden",
                                    exc);
                }
                return 0;
            }
        });

        this.setComparator(17, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                try
                {
                    // Confirmation date: a row without one sorts before a row that has one.
                    String dateString1 = rekrutierung1.getBestaetigung();
                    String dateString2 = rekrutierung2.getBestaetigung();
                    if (dateString1 == null || dateString2 == null)
                    {
                        return nullSafeStringComparator(dateString1, dateString2);
                    }
                    Date date1 = Utils.parseToDate(Utils.formatDateString(dateString1));
                    Date date2 = Utils.parseToDate(Utils.formatDateString(dateString2));
                    return date1.compareTo(date2);
                }
                catch (Exception exc)
                {
                    DaldaDexLogger
                            .getInstance()
                            .log(Priority.ERROR, getClass(),
                                    "Bestätigungsdatum der Bewerbung konnte nicht geparst werden", exc);
                }
                return 0;
            }
        });

        this.setComparator(18, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                try
                {
                    // Interview date, parsed the same way: a parse failure logs and leaves the
                    // pair unordered relative to each other.
                    String dateString1 = rekrutierung1.getInterview();
                    String dateString2 = rekrutierung2.getInterview();
                    if (dateString1 == null || dateString2 == null)
                    {
                        return nullSafeStringComparator(dateString1, dateString2);
                    }
                    Date date1 = Utils.parseToDate(Utils.formatDateString(dateString1));
                    Date date2 = Utils.parseToDate(Utils.formatDateString(dateString2));
                    return date1.compareTo(date2);
                }
                catch (Exception exc)
                {
                    DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                            "Interviewdatum der Bewerbung konnte nicht geparst werden", exc);
                }
                return 0;
            }
        });

        this.setComparator(19, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                try
                {
                    // Internship start date, with the same null ordering and parsing steps as the
                    // other date columns.
                    String dateString1 = rekrutierung1.getPraktikumstart();
                    String dateString2 = rekrutierung2.getPraktikumstart();
                    if (dateString1 == null || dateString2 == null)
                    {
                        return nullSafeStringComparator(dateString1, dateString2);
                    }
                    Date date1 = Utils.parseToDate(Utils.formatDateString(dateString1));
                    Date date2 = Utils.parseToDate(Utils.formatDateString(dateString2));
                    return date1.compareTo(date2);
                }
                catch (Exception exc)
                {
                    DaldaDexLogger
                            .getInstance()
                            .log(Priority.ERROR, getClass(), "Praktikumsstart der Bewerbung konnte nicht geparst werden",
                                    exc);
                }
                return 0;
            }
        });

        this.setComparator(20, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                try
                {
                    // Rejection date, the last of the parsed date columns.
                    String dateString1 = rekrutierung1.getAbsagedatum();
                    String dateString2 = rekrutierung2.getAbsagedatum();
                    if (dateString1 == null || dateString2 == null)
                    {
                        return nullSafeStringComparator(dateString1, dateString2);
                    }
                    Date date1 = Utils.parseToDate(Utils.formatDateString(dateString1));
                    Date date2 = Utils.parseToDate(Utils.formatDateString(dateString2));
                    return date1.compareTo(date2);
                }
                catch (Exception exc)
                {
                    DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                            "Absagedatum der Bewerbung konnte nicht geparst werden", exc);
                }
                return 0;
            }
        });

        this.setComparator(21, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                // Columns 21 to 26 are Integer fields compared numerically, and each getter must
                // return a non-null value on both rows.
                Integer rekrutierung1Voll = rekrutierung1.getDossiervollstaendig();
                Integer rekrutierung2Voll = rekrutierung2.getDossiervollstaendig();
                return rekrutierung1Voll.compareTo(rekrutierung2Voll);
            }
        });

        this.setComparator(22, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1Wirkung = rekrutierung1.getEindruckdossier();
                Integer rekrutierung2Wirkung = rekrutierung2.getEindruckdossier();
                return rekrutierung1Wirkung.compareTo(rekrutierung2Wirkung);
            }
        });

        this.setComparator(23, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1Niveau = rekrutierung1.getSchulniveau();
                Integer rekrutierung2Niveau = rekrutierung2.getSchulniveau();
                return rekrutierung1Niveau.compareTo(rekrutierung2Niveau);
            }
        });

        this.setComparator(24, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1Absence = rekrutierung1.getAbsenzeneinschaetzung();
                Integer rekrutierung2Absence = rekrutierung2.getAbsenzeneinschaetzung();
                return rekrutierung1Absence.compareTo(rekrutierung2Absence);
            }
        });

        this.setComparator(25, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1Verhalten = rekrutierung1.getVerhalten();
                Integer rekrutierung2Verhalten = rekrutierung2.getVerhalten();
                return rekrutierung1Verhalten.compareTo(rekrutierung2Verhalten);
            }
        });

        this.setComparator(26, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                Integer rekrutierung1BMS = rekrutierung1.getMoechtebmsmachen();
                Integer rekrutierung2BMS = rekrutierung2.getMoechtebmsmachen();
                return rekrutierung1BMS.compareTo(rekrutierung2BMS);
            }
        });

        this.setComparator(27, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung r1, Rekrutierung r2)
            {
                // Each row is reduced to at most one representative Multicheck, so rows with
                // several checks are compared through that single one.
                Multicheck r1Mc = getMulticheckToDisplay(r1);
                Multicheck r2Mc = getMulticheckToDisplay(r2);

                // 1. Prüfen, ob Multicheck-Objekt vorhanden ist
                if (r1Mc == null ^ r2Mc == null)
                {
                    // Genau einer fehlt; der fehlende wird als kleiner eingestuft
                    return r1Mc == null ? -1 : 1;
                }
                else if (r1Mc == null && r2Mc == null)
                {
                    return 0;
                }
                // 2. Prüfen, ob LehrberufIDs gleich sind
                else if (r1Mc != null && r2Mc != null && r1Mc.getIdlehrberuf() == r2Mc.getIdlehrberuf())
                {
                    //Wenn dies der Fall ist, nach Gesamtpunktzahl sortieren
                    Integer rekrutierung1McPunktzahl = Integer.parseInt(r1Mc.getGesamtpunktzahl());
                    // Points are stored as strings and parsed, so "85" sorts before "120", which
                    // string order would reverse. A non-numeric value makes parseInt throw.
                    Integer rekrutierung2McPunktzahl = Integer.parseInt(r2Mc.getGesamtpunktzahl());

                    return rekrutierung1McPunktzahl.compareTo(rekrutierung2McPunktzahl);
                }
                // Both Multichecks are non-null here, because the null cases returned above. Rows
                // from different apprenticeships are ordered by apprenticeship name, and points
                // decide only within the same apprenticeship.
                String lehrberuf1Name = r1Mc.getLehrberuf().getName();
                String lehrberuf2Name = r2Mc.getLehrberuf().getName();

                return lehrberuf1Name.compareTo(lehrberuf2Name);
            }
        });

        this.setComparator(28, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                // Null handling
                String rekrutierungVoucherCode1 = rekrutierung1.getVoucherCode();
                String rekrutierungVoucherCode2 = rekrutierung2.getVoucherCode();

                // Codes are compared ignoring case, so "abc" sorts before "ABD" and "abc" equals
                // "ABC". A missing code sorts before a present one, and two missing codes are
                // equal.
                if (rekrutierungVoucherCode1 != null && rekrutierungVoucherCode2 != null)
                {
                    return rekrutierungVoucherCode1.compareToIgnoreCase(rekrutierungVoucherCode2);
                }
                else if (rekrutierungVoucherCode1 != null && rekrutierungVoucherCode2 == null)
                {
                    return 1;
                }
                else if (rekrutierungVoucherCode1 == null && rekrutierungVoucherCode2 != null)
                {
                    return -1;
                }
                return 0;

            }
        });

        this.setComparator(29, new Comparator<Rekrutierung>()
        {
            @Override
            public int compare(Rekrutierung rekrutierung1, Rekrutierung rekrutierung2)
            {
                // The remark is compared case-sensitively with plain compareTo and must be
                // non-null on both rows.
                String rekrutierung1Bemerkung = rekrutierung1.getBewerbungsbemerkung();
                String rekrutierung2Bemerkung = rekrutierung2.getBewerbungsbemerkung();
                return rekrutierung1Bemerkung.compareTo(rekrutierung2Bemerkung);
            }
        });

    }

    /**
     * Diese Methode ermittelt den Multicheck, welcher bei der Sortierung miteinbezogen werden soll. Bevorzugt wird
     * derjenige zum Lehrberuf der Bewerbung ohne Fachrichtung. Wenn kein solcher existiert, wird der erste mit
     * Fachrichtung zum selben Lehrberuf genommen.
     * 
     * @param rekrutierung Die Rekrutierung, deren Multichecks durchsucht werden
     * @return den passenden Multicheck oder null, wenn keiner zum Lehrberuf passt
     */
    private Multicheck getMulticheckToDisplay(Rekrutierung rekrutierung)
    {

        // The loop needs a non-null Multicheck vector and a Lehrberuf with an ID on every
        // Multicheck and on the Rekrutierung itself.
        Vector<Multicheck> allMultichecksOfPerson = rekrutierung.getMultichecks();
        Multicheck multicheckToDisplay = null;
        Vector<Multicheck> fachrichtungMultichecksForRekrutierungLehrberuf = new Vector<Multicheck>();


        for (Multicheck multicheck : allMultichecksOfPerson)
        {
            // Example with a Rekrutierung of Lehrberuf 5. With checks A (Lehrberuf 5, with
            // Fachrichtung) then B (Lehrberuf 5, no Fachrichtung), A is kept as reserve and B is
            // returned. With only A, A is returned. With checks of other Lehrberufe only, null is
            // returned.
            if ((multicheck.getFachrichtung() == null || multicheck.getFachrichtung().getID() == null)
                    && multicheck.getLehrberuf().getID().equals(rekrutierung.getLehrberuf().getID()))
            {
                // Sobald wir einen Multicheck für den Lehrberuf der Rekrutierung mit Fachrichtung = null
                // gefunden haben, nehmen wir diesen
                multicheckToDisplay = multicheck;
                // Breaking out keeps the first matching check without Fachrichtung, and any later
                // ones are not looked at.
                break;
            }
            else if (multicheck.getLehrberuf().getID().equals(rekrutierung.getLehrberuf().getID()))
            {
                // Alle Fachrichtungs-Multichecks des Lehrberufs der Rekrutierung speichern wir, nur als Reserve
                // Wenn wir in dieser Schleife nie auf einen Multicheck mit Fachrichtung=null stossen, nehmen wir
                // nachher einfach den ersten
                fachrichtungMultichecksForRekrutierungLehrberuf.add(multicheck);
            }
        }

        // The reserve list keeps the vector's order, so the fallback is the earliest Fachrichtung
        // check of the same Lehrberuf.
        if ((multicheckToDisplay == null) && (fachrichtungMultichecksForRekrutierungLehrberuf.size() > 0)
                && (multicheckToDisplay == null))
        {
            // Wenn wir oben keinen Multicheck mit Fachrichtung=null gefunden haben, nehmen wir einfach den ersten
            multicheckToDisplay = fachrichtungMultichecksForRekrutierungLehrberuf.firstElement();
        }
        return multicheckToDisplay;
    }

    /**
     * Hilfsmethode zum "Null-Safe"-String-Vergleich. Ein null-Wert wird immer kleiner als ein vorhandener String
     * eingestuft.
     * 
     * @param one der eine String
     * @param two der andere String
     * @return den Vergleichsindex
     */
    private int nullSafeStringComparator(String one, String two)
    {
        // XOR is true exactly when one of the two is null: (null, "x") gives -1 and ("x", null)
        // gives 1.
        if (one == null ^ two == null)
        {
            return (one == null) ? -1 : 1;
        }

        if (one == null && two == null)
        {
            return 0;
        }

        // Two present strings compare ignoring case, so "abc" and "ABC" give 0 and "abc" and "abd"
        // give a negative value.
        return one.compareToIgnoreCase(two);
    }
}
