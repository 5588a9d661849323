/*
 * Maps rows of the abkuerzung table: an abbreviation with its meaning, a description, an account
 * ID and a validation state. setFlag queues an INSERT or UPDATE built from the current fields; for
 * deletion it queues an UPDATE that sets deleted to 1 and keeps the row. setResponse turns a
 * ResultSet into Abkuerzung objects and copies a single result into this object. The VALIDATE_
 * constants, VALIDATE_STATEMENT and isToValidate share the rule that an entry whose validatect is
 * "0" still awaits validation.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.AbkuerzungTableDefinition;

import java.sql.ResultSet;

/**
 * Diese Klasse ist abgeleitet von der Klasse <code>AbstractXSOS</code>.<br> Sie
 * ist ein sog.<br> XSOS-Superobjekt (DaldaDexSimpleObjectStructure)<br> dh sie
 * ermoeglicht den mappten Zugriff auf die Datenbank,<br> ohne dass sich der
 * User/Entwickler um Daten hin und her schiebereien oder Backtyping kuemmern
 * muss.<br>
 */

public class Abkuerzung extends AbstractXSOS<Abkuerzung> implements AbkuerzungTableDefinition {

    /**
     * Abkuerzung ist neu, muss noch validiert werden
     */
    public static final String VALIDATE_NEW = "0";
    /**
     * Abkuerzung ist akzeptiert
     */
    public static final String VALIDATE_OK = "1";
    /**
     * Abkuerzung ist abgelehnt
     */
    public static final String VALIDATE_DECLINED = "2";

    /**
     * Statement zum Abfragen der Abkuerzungen, welche noch nicht validiert
     * wurden
     */
    public static final String VALIDATE_STATEMENT = "SELECT * FROM abkuerzung WHERE validatect = " + VALIDATE_NEW + " ORDER BY abkuerzung;";

    // content of table
    private String idaccount;
    /**
     * abkuerzung, bedeutung and beschreibung are quoted and passed through escapeSqlText in the
     * SQL. idaccount and validatect are Strings but are written without quotes, so their text must
     * already be valid as an SQL number.
     */
    private String abkuerzung;
    private String bedeutung;
    private String beschreibung;

    /**
     * 0 = not validated yet, 1 = Validated, 2 = declined
     */
    private String validatect;

    /**
     * Konstruktor.
     */
    public Abkuerzung() {
        // IDs -1 sind in ueberfluss vorhanden ;-)
        this("-1", "", "", "", "", "");
    }

    /**
     * Konstruktor mit Definition der Daten.
     */
    public Abkuerzung(String id, String idaccounts, String abkuerzung,
                      String bedeutung, String beschreibung, String validatect) {
        // Super-ID
        super(id, "abkuerzung");
        // The constructor parameter idaccounts is stored in the field idaccount, which is the same
        // field setIdaccounts and getIdaccounts use.
        this.idaccount = idaccounts;
        this.abkuerzung = abkuerzung;
        this.bedeutung = bedeutung;
        this.beschreibung = beschreibung;
        this.validatect = validatect;
    }

    // -------------------------------------------------------------------------

    /**
     * SQL Statements mit Flag.<br> <p/> Die Methode baut die entsprechenden SQL
     * Statements zusammen<br> und uebergibt sie an "addStatement".
     */
    @Override
    public void setFlag(int flag) {
        // Super Methode aufrufen
        super.setFlag(flag);
        // Jetzt die Flags abfragen und Kommando setzen
        // ----------------------------------------------------------------------
        if (flag == NEW_FLAG) {
            // Column and value lists are paired by position. Neither abkuerzungid nor deleted is
            // listed in this insert.
            super.addStatement("INSERT INTO abkuerzung ("
                    + "idaccount, "
                    + "abkuerzung, "
                    + "bedeutung, "
                    + "beschreibung, "
                    + "validatect"
                    + ") VALUES ("
                    + idaccount + ", "
                    + "'" + escapeSqlText(abkuerzung) + "', "
                    + "'" + escapeSqlText(bedeutung) + "', "
                    + "'" + escapeSqlText(beschreibung) + "', "
                    + validatect
                    + ")"
                    + ";", true);

            // ----------------------------------------------------------------------
        } else if (flag == UPDATE_FLAG) {
            // All five data columns are rewritten from the current fields, and the row is chosen
            // by abkuerzungid equal to getID(). Unlike the delete branch, this leaves the deleted
            // column unchanged.
            super.addStatement("UPDATE abkuerzung SET "
                    + "idaccount = " + idaccount + ", "
                    + "abkuerzung = '" + escapeSqlText(abkuerzung) + "', "
                    + "bedeutung = '" + escapeSqlText(bedeutung) + "', "
                    + "beschreibung = '" + escapeSqlText(beschreibung) + "', "
                    + "validatect = " + validatect + " "
                    + "WHERE "
                    + "abkuerzungid = " + getID() + ";", true);

            // ----------------------------------------------------------------------
        } else if (flag == DELETE_FLAG) {
            // Es wird nur als geloescht markiert
            super.addStatement("UPDATE " + tableName + " SET "
                    + "deleted = 1 "
                    + "WHERE "
                    + "abkuerzungid = " + getID() + ";", true);

        }
    }

    /**
     * Doubles backslashes and single quotes for use inside a quoted SQL literal: it's becomes
     * it''s. A null value stays null and ends up as the text null in the statement.
     */
    private static String escapeSqlText(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    // -------------------------------------------------------------------------


    public int getIdaccountsAttributeSize() {
        // Unlike the static size getters in Zeugnisnote, the size getters here are instance
        // methods and need an object to be called on.
        return 11;
    }

    public void setIdaccounts(String idaccounts) {
        idaccount = idaccounts;
    }

    public String getIdaccounts() {
        return idaccount;
    }


    public int getAbkuerzungAttributeSize() {
        return 15;
    }

    public void setAbkuerzung(String abkuerzung) {
        this.abkuerzung = abkuerzung;
    }

    public String getAbkuerzung() {
        return abkuerzung;
    }


    public int getBedeutungAttributeSize() {
        return 1510;
    }

    public void setBedeutung(String bedeutung) {
        this.bedeutung = bedeutung;
    }

    public String getBedeutung() {
        return bedeutung;
    }


    public int getBeschreibungAttributeSize() {
        return 500;
    }

    public void setBeschreibung(String beschreibung) {
        this.beschreibung = beschreibung;
    }

    public String getBeschreibung() {
        return beschreibung;
    }


    public int getValidatectAttributeSize() {
        return 11;
    }

    public void setValidatect(String validatect) {
        this.validatect = validatect;
    }

    public String getValidatect() {
        return validatect;
    }

    /**
     * Prueft den Validierungsstatus dieser Abkuerzung
     *
     * @return true, wenn validatect dem Wert VALIDATE_NEW entspricht
     */
    public boolean isToValidate() {
        // Compares against VALIDATE_NEW, the same value VALIDATE_STATEMENT filters on, so "0"
        // gives true while "1" and "2" give false. validatect must not be null, since equals is
        // called on it.
        if (validatect.equals(VALIDATE_NEW)) {
            return true;
        }
        return false;
    }


    // -------------------------------------------------------------------------

    /**
     * Uebersetzen und lokale speichern der Service Response.
     */
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
        // Zuerst den Vector aller Objekte leeren!

        getObjects().removeAllElements();
        // No flag tracks an empty result here. With no rows, neither the ID nor any field of this
        // object changes.
        try {
            // ------------------------------------------------------------------
            while (rs.next()) {
                // Every column, the IDs and validatect included, is kept as the text returned by
                // getString, so nothing is parsed and no number format can fail here. A SQL NULL
                // arrives as null.
                String abkuerzungid = rs.getString("abkuerzungid");
                String abkuerzungIdaccounts = rs.getString("idaccount");
                String abkuerzungAbkuerzung = rs.getString("abkuerzung");
                String abkuerzungBedeutung = rs.getString("bedeutung");
                String abkuerzungBeschreibung = rs.getString("beschreibung");
                String abkuerzungValidatect = rs.getString("validatect");

                vecXSOS.add(new Abkuerzung(
                        abkuerzungid,
                        abkuerzungIdaccounts,
                        abkuerzungAbkuerzung,
                        abkuerzungBedeutung,
                        abkuerzungBeschreibung,
                        abkuerzungValidatect));
            }
            // ------------------------------------------------------------------
            // Wenn genau ein Objekt im Vector ist, werden dessen Werte
            // direkt in dieses Objekt uebernommen.

            if (vecXSOS.size() == 1) {
                // With exactly one row, its values are copied into this object. With several rows,
                // this object keeps its own values and the results remain separate objects in
                // vecXSOS.
                Abkuerzung tempAbkuerzung = vecXSOS.elementAt(0);
                this.id = tempAbkuerzung.getID();
                idaccount = tempAbkuerzung.getIdaccounts();
                abkuerzung = tempAbkuerzung.getAbkuerzung();
                bedeutung = tempAbkuerzung.getBedeutung();
                beschreibung = tempAbkuerzung.getBeschreibung();
                validatect = tempAbkuerzung.getValidatect();

                // vecXSOS is null after a single-row result, so later readers of vecXSOS must
                // expect null there.
                vecXSOS = null;
            }
        } catch (Exception exc) {
            // The exception is printed and setResponse returns normally, so callers receive no
            // exception and see only the rows read before the failure.
            System.out.println("Fehler Abkuerzung.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
        }
    }

    // -------------------------------------------------------------------------

    @Override
    public String toString() {
        // Shows the abbreviation followed by its ID in brackets, for example "usw [7]".
        return abkuerzung + " [" + getID() + "]";
    }

}
