/*
 * Maps one row of the arivainformieren table onto an object and back: a title, a description, a
 * lower and an upper time value, a change stamp and a deletion mark. Calling setFlag makes the
 * object build an INSERT, UPDATE or DELETE text from its current fields and append it to the
 * inherited statement list, so the fields must be set first. setResponse turns each result row
 * into a new instance and copies the values into this object when exactly one row arrives. Text
 * goes through escapeSql before being quoted. Read errors are printed and thrown on, and equals
 * also accepts null ids.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ArivaInformierenTableDefinition;

import java.sql.ResultSet;

/**
 * Zweck        : <code>ArivaInformieren</code> dient dem persistieren von<br>
 *                Informationen ArivaInformieren in einer Datenbank.
 *
 * @see ch.daldadex.together.xsos.system.XSOS
 * @see ch.daldadex.together.xsos.tableDefinition.ArivaInformierenTableDefinition
 */
public class ArivaInformieren extends AbstractXSOS<ArivaInformieren>
                                implements ArivaInformierenTableDefinition
{
//---------------------------<Instanzvariabeln>--------------------------------
    /** TITEL */
    private String arivaInformierenTitel;

    /** BESCHREIBUNG */
    private String arivaInformierenBeschreibung;

    /** ZEITMIN */
    private int arivaInformierenZeitMin;

    /** ZEITMAX */
    private int arivaInformierenZeitMax;

    /** LastChange */
    private String lastchange;

    /** Deleted */
    private String deleted;

//---------------------------<Konstruktoren>-----------------------------------
    /**
     * Dies ist der Default-Konstruktor der Klasse <code>ArivaInformieren</code>.
     * Dieser default-Konstruktor verwendet -1 als InformierenID.
     */
    public ArivaInformieren()
    {
        // Delegates with the id "-1", empty texts, zero time values and empty change and deletion
        // strings. An UPDATE or DELETE built from such an object names id -1 in its WHERE clause.
        this("-1", "", "", 0, 0, "", "");
    }

    /**
     * Der Konstruktor <code>ArivaInformieren</code> erzeugt ein Objekt mit den
     * anzugebenden Parameterwerten.
     *
     * @param arivainformierenid <code>String</code> - ID fuer ArivaInformieren.
     * @param informierentitel <code>String</code> - Titel fuer ArivaInformieren.
     * @param informierenbeschreibung <code>String</code> - Beschreibung fuer
     * ArivaInformieren.
     * @param informierenzeitmin <code>int</code> - Zeit Mindestwert fuer
     * ArivaInformieren.
     * @param infiormierenzeitmax <code>int</code> - Zeit Höchstwert fuer
     * ArivaInformieren.
     * @param lastChange <code>String</code> - Zeitsstempel der Aktualisierung.
     * @param deleted <code>String</code> - Kennzeichen fuer das Loeschen eines
     * ArivaInformieren.
     */
    public ArivaInformieren(String arivainformierenid, String informierentitel,
                          String informierenbeschreibung, int informierenzeitmin,
                          int infiormierenzeitmax, String lastChange,
                          String deleted)
    {
        // The base class keeps the id string and the table name. getID() later returns this id,
        // and setFlag places it unquoted in the WHERE clauses.
        super(arivainformierenid, "arivainformieren");
        // Stored without checking length or checking that the lower time value is not above the
        // upper one.
        arivaInformierenTitel = informierentitel;
        arivaInformierenBeschreibung = informierenbeschreibung;
        arivaInformierenZeitMin = informierenzeitmin;
        arivaInformierenZeitMax = infiormierenzeitmax;
        // The change stamp and deletion mark are held and handed out only; setFlag never writes
        // them.
        this.lastchange = lastChange;
        this.deleted = deleted;
    }

//---------------------------<setFlag>-----------------------------------------
    /**
     * Mit dieser Methode setFlag() werden die INSERT, UPDATE, DELETE
     * SQL-Statements auf Basis des bei <code>XSOS</code> festgelegten Flags,
     * gebildet.
     *
     * @param flag <code>int</code> Anzugebenes Flag (3 = INSERT, 4 = UPDATE,
     * 5 = DELETE).
     */
    @Override
    public void setFlag(int flag)
    {
        // The base class handles the flag before this method appends anything, and an unknown flag
        // adds no statement here. UPDATE writes all four value columns for the row whose id equals
        // getID(); DELETE selects only by getID(). For example, id "4" gives DELETE FROM
        // arivainformieren WHERE arivainformierenid = 4;
        super.setFlag(flag);

        // The id column is left out of the insert, so the object's own id is not written. Example:
        // title Info, description It's, 2 and 9 give INSERT INTO arivainformieren
        // (arivainformierentitel, arivainformierenbeschreibung, arivainformierenzeitmin,
        // arivainformierenzeitmax) VALUES ('Info', 'It''s', 2, 9);
        if (flag == NEW_FLAG)
        {
            // INSERT-SQL-Statement wird gebildet und uebergeben.
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("INSERT INTO ");
            sqlStatement.append("");
            sqlStatement.append("arivainformieren");
            sqlStatement.append(" (");
            sqlStatement.append("arivainformierentitel, ");
            sqlStatement.append("arivainformierenbeschreibung, ");
            sqlStatement.append("arivainformierenzeitmin, ");
            sqlStatement.append("arivainformierenzeitmax)");
            sqlStatement.append(" VALUES (");
            // Both texts are escaped and put between single quotes; the int values below go in as
            // bare numbers.
            sqlStatement.append("'" + escapeSql(arivaInformierenTitel) + "', ");
            sqlStatement.append("'" + escapeSql(arivaInformierenBeschreibung) + "', ");
            sqlStatement.append(arivaInformierenZeitMin + ", ");
            sqlStatement.append(arivaInformierenZeitMax + ")");
            sqlStatement.append(";");
            // The statement, ending in a semicolon, is handed to the base class as one text with
            // true as the second argument.
            super.addStatement(sqlStatement.toString(), true);
        }
        else if (flag == UPDATE_FLAG)
        {
            // UPDATE-SQL-Statement wird gebildet und uebergeben.
            super.addStatement("UPDATE " + "arivainformieren" +
                               " SET " + "arivainformierentitel" + " = '" +
                               escapeSql(arivaInformierenTitel) + "', " +
                               "arivainformierenbeschreibung" + " = '" +
                               escapeSql(arivaInformierenBeschreibung) + "', " +
                               "arivainformierenzeitmin" + " = " +
                               arivaInformierenZeitMin + ", " +
                               "arivainformierenzeitmax" + " = " +
                               arivaInformierenZeitMax + " WHERE " +
                               "arivainformierenid" + " = " +
                               getID() + ";", true);
        }
        else if (flag == DELETE_FLAG)
        {
            // DELETE-SQL-Statement wird gebildet und uebergeben.
            super.addStatement("DELETE FROM " + "arivainformieren" +
                               " WHERE " + "arivainformierenid" + " = " +
                               getID() + ";", true);
        }
    }

//---------------------------<escapeSql>---------------------------------------
    /**
     * Verdoppelt Backslashes und einfache Hochkommas, damit der Text als
     * SQL-Literal eingefuegt werden kann.
     *
     * @param value <code>String</code> einzufuegender Text.
     * @return String mit maskierten Backslashes und Hochkommas.
     */
    private static String escapeSql(String value)
    {
        // Each backslash and each single quote is doubled once, because neither replacement
        // inserts the other's character. For example, a\b's becomes a\\b''s. A null value is
        // returned as null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

//---------------------------<getArivaInformierenTitelAttributeSize>-------------
    /**
     * Methode getArivaInformierenTitelAttributeSize() gibt die Attributsgroesse des Typs
     * <code>String</code> TITEL zurueck.
     *
     * @return int Attributsgroesse fuer TITEL.
     */
    public static int getArivaInformierenTitelAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 255;
    }

//---------------------------<setArivaInformierenTitel>-----------------------------------
    /**
     * Methode <code>setArivaInformierenTitel()</code> setzt den TITEL in das
     * Attribut.
     *
     * @param arivainformierentitel <code>String</code> mit dem Informierentitel.
     */
    public void setArivaInformierenTitel(String arivainformierentitel)
    {
        // Only the field changes. A statement already added by setFlag keeps its old text, so set
        // values before calling setFlag.
        arivaInformierenTitel = arivainformierentitel;
    }

//---------------------------<getArivaInformierenTitel>-----------------------------------
    /**
     * Mit <code>getArivaInformierenTitel()</code> kann der Wert von TITEL geholt
     * werden.
     *
     * @return String mit TITEL.
     */
    public String getArivaInformierenTitel()
    {
        // After a single-row setResponse, this returns the title from the database row.
        return arivaInformierenTitel;
    }

//---------------------------<getArivaInformierenBeschreibungAttributeSize>-------------------
    /**
     * Methode getArivaInformierenBeschreibungAttributeSize() gibt die Attributsgroesse des Typs
     * <code>String</code> BESCHREIBUNG zurueck.
     *
     * @return int Attributsgroesse fuer BESCHREIBUNG.
     */
    public static int getArivaInformierenBeschreibungAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 21845;
    }

//---------------------------<setArivaInformierenBeschreibung>-----------------------------------
    /**
     * Methode <code>setArivaInformierenBeschreibung()</code> setzt die BESCHREIBUNG in das
     * Attribut.
     *
     * @param arivainformierenbeschreibung <code>String</code> mit der Beschreibung.
     */
    public void setArivaInformierenBeschreibung(String arivainformierenbeschreibung)
    {
        // The value is not checked against the size that
        // getArivaInformierenBeschreibungAttributeSize returns.
        arivaInformierenBeschreibung = arivainformierenbeschreibung;
    }

//---------------------------<getArivaInformierenBeschreibung>-----------------------------------
    /**
     * Mit <code>getArivaInformierenBeschreibung()</code> kann der Wert von BESCHREIBUNG geholt
     * werden.
     *
     * @return String mit BESCHREIBUNG.
     */
    public String getArivaInformierenBeschreibung()
    {
        // After a single-row setResponse, this holds the row's description.
        return arivaInformierenBeschreibung;
    }

//---------------------------<getArivaInformierenZeitMinAttributeSize>-------------------
    /**
     * Methode getArivaInformierenZeitMinAttributeSize() gibt die Attributsgroesse des Typs
     * <code>Integer</code> ZEITMIN zurueck.
     *
     * @return int Attributsgroesse fuer ZEITMIN.
     */
    public static int getArivaInformierenZeitMinAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 11;
    }

//---------------------------<setArivaInformierenZeitMin>-------------------------------------------------------
    /**
     * Methode <code>setArivaInformierenZeitMin()</code> setzt den ZEITMIN in das
     * Attribut.
     *
     * @param arivainformierenzeitmin <code>int</code> mit der ZeitMin.
     */
    public void setArivaInformierenZeitMin(int arivainformierenzeitmin)
    {
        // Written unquoted into the next INSERT or UPDATE that setFlag builds.
        arivaInformierenZeitMin = arivainformierenzeitmin;
    }

//---------------------------<getArivaInformierenZeitMin>-------------------------------------------------------
    /**
     * Mit <code>getArivaInformierenZeitMin()</code> kann der Wert von ZEITMIN geholt
     * werden.
     *
     * @return int mit ZeitMin.
     */
    public int getArivaInformierenZeitMin()
    {
        // The column text is parsed into an int by setResponse; for example, "30" becomes 30.
        return arivaInformierenZeitMin;
    }

//---------------------------<getArivaInformierenZeitMaxAttributeSize>-------------------
    /**
     * Methode getArivaInformierenZeitMaxAttributeSize() gibt die Attributsgroesse des Typs
     * <code>Integer</code> ZEITMAX zurueck.
     *
     * @return int Attributsgroesse fuer ZEITMAX.
     */
    public static int getArivaInformierenZeitMaxAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 11;
    }

//---------------------------<setArivaInformierenZeitMax>---------------------------------------------------
    /**
     * Methode <code>setArivaInformierenZeitMax()</code> setzt den ZEITMAX in das
     * Attribut.
     *
     * @param arivainformierenzeitmax <code>int</code> mit der ZeitMax.
     */
    public void setArivaInformierenZeitMax(int arivainformierenzeitmax)
    {
        // Any int is accepted; nothing ties it to the lower time value.
        arivaInformierenZeitMax = arivainformierenzeitmax;
    }

//---------------------------<getArivaInformierenZeitMax>---------------------------------------------------
    /**
     * Mit <code>getArivaInformierenZeitMax()</code> kann der Wert von ZEITMAX geholt
     * werden.
     *
     * @return int mit ZeitMax.
     */
    public int getArivaInformierenZeitMax()
    {
        // Holds 0 for a default-constructed object until it is set or filled from a single row.
        return arivaInformierenZeitMax;
    }

//---------------------------<getLastchangeAttributeSize>----------------------
    /**
     * Methode getLastchangeAttributeSize() gibt die Attributsgroesse des Typs
     * <code>String</code> LastChange zurueck.
     *
     * @return int Attributsgroesse fuer LastChange.
     */
    public static int getLastchangeAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 19;
    }

//---------------------------<setLastchange>-----------------------------------
    /**
     * Methode <code>setLastchange()</code> setzt den LastChange in das
     * Attribut.
     *
     * @param lastchange <code>String</code> mit dem Zeitstempel.
     */
    public void setLastchange(String lastchange)
    {
        // Kept in memory only; none of the statements built in setFlag writes it.
        this.lastchange = lastchange;
    }

//---------------------------<getLastchange>-----------------------------------
    /**
     * Mit <code>getLastchange()</code> kann der Wert von LastChange geholt
     * werden.
     *
     * @return String mit LastChange.
     */
    public String getLastchange()
    {
        // After a single-row setResponse, this holds the lastchange column text unchanged.
        return lastchange;
    }

//---------------------------<getDeletedAttributeSize>-------------------------
    /**
     * getDeletedAttributeSize() gibt die Attributsgroesse des Typs
     * <code>String</code> Deleted zurueck.
     *
     * @return int Attributsgroesse fuer Deleted.
     */
    public static int getDeletedAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 1;
    }

//---------------------------<setDeleted>--------------------------------------
    /**
     * Methode <code>setDeleted()</code> setzt den Deleted in das Attribut.
     *
     * @param deleted <code>String</code>
     */
    public void setDeleted(String deleted)
    {
        // Only the field changes; deleting the row requires setFlag with the delete flag.
        this.deleted = deleted;
    }

//---------------------------<getDeleted>--------------------------------------
    /**
     * Mit <code>getDeleted()</code> kann der Wert von Deleted geholt werden.
     *
     * @return String
     */
    public String getDeleted()
    {
        // After a single-row setResponse, this holds the deleted column of that row as text.
        return deleted;
    }

//---------------------------<setResponse>-------------------------------------
    /**
     * Methode <code>setResponse()</code> convertiert das via<br>
     * <code>ResultSet</code> erhaltene Ergebnis intern in Instanzvariablen.
     *
     * @param rs ResultSet mit den eingelesenen Daten.
     */
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception
    {
        // Vector leeren bei jedem Aufruf der Methode.
        getObjects().removeAllElements();
        // Stays true only when the loop sees no row, and then the id is cleared.
        boolean dataNotFound = true;
        try
        {
            // Each row becomes a new ArivaInformieren appended to vecXSOS in the order the
            // ResultSet delivers them. Every column is read by name as a string.
            while(rs.next())
            {
                String arivaInformierenid = rs.getString("arivainformierenid");
                String arivaInformierenInformierentitel = rs.getString("arivainformierentitel");
                String arivaInformierenInformierenbeschreibung = rs.getString("arivainformierenbeschreibung");
                // The time columns are parsed with Integer.parseInt further down. "30" becomes 30,
                // while a NULL column or a text such as 1.5 throws NumberFormatException and ends
                // the loop at that row.
                String arivaInformierenInformierenzeitmin = rs.getString("arivainformierenzeitmin");
                String arivaInformierenInformierenzeitmax = rs.getString("arivainformierenzeitmax");
                String informierenLastChange = rs.getString("lastchange");
                String informierenDeleted = rs.getString("deleted");

                // vecXSOS-Objekte zufuegen.
                vecXSOS.add(new ArivaInformieren(arivaInformierenid,
                                                arivaInformierenInformierentitel,
                                                arivaInformierenInformierenbeschreibung,
                                                Integer.parseInt(arivaInformierenInformierenzeitmin),
                                                Integer.parseInt(arivaInformierenInformierenzeitmax),
                                                informierenLastChange,
                                                informierenDeleted));
                dataNotFound = false;
            }
            // With no rows the id becomes null through the base class; the other fields keep their
            // earlier values.
            if (dataNotFound)
            {
                super.setID(null);
            }
            // Exactly one row is copied into this object's own fields. With two or more rows the
            // fields stay as they were, and only the list of instances holds the data.
            if (vecXSOS.size() == 1)
            {
                ArivaInformieren tempArivaInformieren = vecXSOS.get(0);
                // Instanzvariablen aus XSOS aktualisieren.
                id = tempArivaInformieren.getID();
                // Instanzvariablen aus ArivaInformieren aktualisieren.
                arivaInformierenTitel = tempArivaInformieren.getArivaInformierenTitel();

                arivaInformierenBeschreibung = tempArivaInformieren.getArivaInformierenBeschreibung();
                
                arivaInformierenZeitMin = tempArivaInformieren.getArivaInformierenZeitMin();

                arivaInformierenZeitMax = tempArivaInformieren.getArivaInformierenZeitMax();

                lastchange = tempArivaInformieren.getLastchange();

                deleted = tempArivaInformieren.getDeleted();

                // The list reference is dropped once its single element has been copied into the
                // fields.
                vecXSOS = null;
            }
        }
        catch(Exception exc)
        {
            // The error is printed with the class name and thrown again, so the caller sees the
            // failure. Rows read before the failure stay in the list.
            System.out.println("Fehler ArivaInformieren.setResponse(): " +
                               this.getClass().getName() + ": " + exc.toString());
            throw exc;
        }
    }

//---------------------------<equals>------------------------------------------
    /**
     * Vergleicht die gleichnamigen Objekte einfach auf die Gleichheit der
     * von <code>getID()</code> gelieferten Returnwerte (Strings).
     *
     * @param obj <code>Object</code> Objekt mit welchem
     * verglichen werden soll.
     * @return boolean Gibt true zurück, wenn die Objekt-IDs gleich sind.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof ArivaInformieren)
        {
            // Objects.equals also handles null ids: two objects whose ids were both cleared by an
            // empty result are equal, and null against "4" is not equal. Other fields are ignored.
            return java.util.Objects.equals(this.getID(), ((ArivaInformieren)obj).getID());
        }
        else
        {
            // Objects of any other type are compared by the base class's equals.
            return super.equals(obj);
        }
    }
//---------------------------<toString>---------------------------------------
    /**
     * Methode <code>toString()</code> liefert ID und Titel.
     *
     * @return <code>String</code> von ID und Titel.
     */
    @Override
    public String toString()
    {
        // Id "4" and title "Info" give "4 - Info"; a null id prints as "null".
        return this.getID() + " - " +
               this.getArivaInformierenTitel();
    }
}
