/*
 * Maps one row of the arivaauswerten table onto an object and back: a title, a description, a
 * lower and an upper time value, a change stamp and a deletion mark. Calling setFlag makes the
 * object build an INSERT, UPDATE or DELETE text from its current fields and hand it to the
 * inherited statement list, so the setters must run before the flag is set. Reading goes the other
 * way: setResponse turns each result row into a new instance, and when exactly one row arrives it
 * copies that row into this object. Text fields pass through escapeSql before they are placed
 * between quotes.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ArivaAuswertenTableDefinition;

import java.sql.ResultSet;

/**
 * Zweck        : <code>ArivaAuswerten</code> dient dem persistieren von<br>
 *                Informationen ArivaAuswerten in einer Datenbank.
 *
 * @see ch.daldadex.together.xsos.system.XSOS
 * @see ch.daldadex.together.xsos.tableDefinition.ArivaAuswertenTableDefinition
 */
public class ArivaAuswerten extends AbstractXSOS<ArivaAuswerten>
                                implements ArivaAuswertenTableDefinition
{
//---------------------------<Instanzvariabeln>--------------------------------
    /** TITEL */
    private String arivaAuswertenTitel;

    /** BESCHREIBUNG */
    private String arivaAuswertenBeschreibung;

    /** ZEITMIN */
    private int arivaAuswertenZeitMin;

    /** ZEITMAX */
    private int arivaAuswertenZeitMax;

    /** LastChange */
    private String lastchange;

    /** Deleted */
    private String deleted;

//---------------------------<Konstruktoren>-----------------------------------
    /**
     * Dies ist der Default-Konstruktor der Klasse <code>ArivaAuswerten</code>.
     * Dieser default-Konstruktor verwendet -1 als ArivaAuswertenid.
     */
    public ArivaAuswerten()
    {
        // Delegates with the id "-1", empty texts, zero for both time values and empty change and
        // deletion strings. A fresh object therefore holds no nulls in its own text fields, and an
        // UPDATE or DELETE built from it would name the id -1 in its WHERE clause.
        this("-1", "", "", 0, 0, "", "");
    }

    /**
     * Der Konstruktor <code>ArivaAuswerten</code> erzeugt ein Objekt mit den
     * anzugebenden Parameterwerten.
     *
     * @param arivaauswertenid <code>String</code> - ID fuer ArivaAuswerten.
     * @param auswertentitel <code>String</code> - Titel fuer ArivaAuswerten.
     * @param auswertenbeschreibung <code>String</code> - Beschreibung fuer
     * ArivaAuswerten.
     * @param auswertenzeitmin <code>int</code> - Zeit Mindestwert fuer
     * ArivaAuswerten.
     * @param auswertenzeitmax <code>int</code> - Zeit Höchstwert fuer
     * ArivaAuswerten.
     * @param lastChange <code>String</code> - Zeitsstempel der Aktualisierung.
     * @param deleted <code>String</code> - Kennzeichen fuer das Loeschen eines
     * ArivaAuswerten.
     */
    public ArivaAuswerten(String arivaauswertenid, String auswertentitel,
                          String auswertenbeschreibung, int auswertenzeitmin,
                          int auswertenzeitmax, String lastChange,
                          String deleted)
    {
        // The base class receives the id as a string together with the table name. setFlag later
        // reads the id back through getID() and places it unquoted in the WHERE clauses, so
        // whatever text the id holds appears there as plain SQL.
        super(arivaauswertenid, "arivaauswerten");
        // Values are stored as given. Nothing checks them against the sizes the static
        // AttributeSize methods report, and nothing checks that the lower time value is not above
        // the upper one.
        arivaAuswertenTitel = auswertentitel;
        arivaAuswertenBeschreibung = auswertenbeschreibung;
        arivaAuswertenZeitMin = auswertenzeitmin;
        arivaAuswertenZeitMax = auswertenzeitmax;
        // The change stamp and the deletion mark are only held and handed out; none of the
        // statements built in setFlag writes them.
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
        // The base class handles the flag before any statement is appended here. A flag matching
        // none of the three constants adds nothing in this method. UPDATE writes all four value
        // columns and selects the row by getID(); DELETE only selects by getID(). For example, id
        // "7" gives DELETE FROM arivaauswerten WHERE arivaauswertenid = 7;
        super.setFlag(flag);

        // The id column is left out of the insert, so the object's own id is not written. Example:
        // title Test, description It's, 5 and 10 give INSERT INTO arivaauswerten
        // (arivaauswertentitel, arivaauswertenbeschreibung, arivaauswertenzeitmin,
        // arivaauswertenzeitmax) VALUES ('Test', 'It''s', 5, 10);
        if (flag == NEW_FLAG)
        {
            // INSERT-SQL-Statement wird gebildet und uebergeben.
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("INSERT INTO ");
            sqlStatement.append("");
            sqlStatement.append("arivaauswerten");
            sqlStatement.append(" (");
            sqlStatement.append("arivaauswertentitel, ");
            sqlStatement.append("arivaauswertenbeschreibung, ");
            sqlStatement.append("arivaauswertenzeitmin, ");
            sqlStatement.append("arivaauswertenzeitmax)");
            sqlStatement.append(" VALUES (");
            // The two texts are escaped and wrapped in single quotes, while the two int values
            // further down are appended as bare numbers and need no quoting.
            sqlStatement.append("'" + escapeSql(arivaAuswertenTitel) + "', ");
            sqlStatement.append("'" + escapeSql(arivaAuswertenBeschreibung) + "', ");
            sqlStatement.append(arivaAuswertenZeitMin + ", ");
            sqlStatement.append(arivaAuswertenZeitMax + ")");
            sqlStatement.append(";");
            // The whole statement, ending in a semicolon, goes to the base class as one text;
            // every branch passes true as the second argument.
            super.addStatement(sqlStatement.toString(), true);
        }
        else if (flag == UPDATE_FLAG)
        {
            // UPDATE-SQL-Statement wird gebildet und uebergeben.
            super.addStatement("UPDATE " + "arivaauswerten" +
                               " SET " + "arivaauswertentitel" + " = '" +
                               escapeSql(arivaAuswertenTitel) + "', " +
                               "arivaauswertenbeschreibung" + " = '" +
                               escapeSql(arivaAuswertenBeschreibung) + "', " +
                               "arivaauswertenzeitmin" + " = " +
                               arivaAuswertenZeitMin + ", " +
                               "arivaauswertenzeitmax" + " = " +
                               arivaAuswertenZeitMax + " WHERE " +
                               "arivaauswertenid" + " = " +
                               getID() + ";", true);
        }
        else if (flag == DELETE_FLAG)
        {
            // DELETE-SQL-Statement wird gebildet und uebergeben.
            super.addStatement("DELETE FROM " + "arivaauswerten" +
                               " WHERE " + "arivaauswertenid" + " = " +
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
        // The two replacements do not produce each other's characters, so each backslash and each
        // single quote is doubled exactly once. For example, It's a\b becomes It''s a\\b. A null
        // value is returned as null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

//---------------------------<getArivaAuswertentitelAttributeSize>-------------
    /**
     * Methode getArivaAuswertentitelAttributeSize() gibt die Attributsgroesse des Typs
     * <code>String</code> TITEL zurueck.
     *
     * @return int Attributsgroesse fuer TITEL.
     */
    public static int getArivaAuswertentitelAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 255;
    }

//---------------------------<setArivaAuswertentitel>-----------------------------
    /**
     * Methode <code>setArivaAuswertentitel()</code> setzt den TITEL in das
     * Attribut.
     *
     * @param arivaauswertentitel <code>String</code> mit dem Auswertentitel.
     */
    public void setArivaAuswertentitel(String arivaauswertentitel)
    {
        // Only the field changes. A statement that setFlag has already added keeps the old text,
        // so call the setters before setFlag.
        arivaAuswertenTitel = arivaauswertentitel;
    }

//---------------------------<getArivaAuswertenTitel>-----------------------------
    /**
     * Mit <code>getArivaAuswertenTitel()</code> kann der Wert von TITEL geholt
     * werden.
     *
     * @return String mit TITEL.
     */
    public String getArivaAuswertenTitel()
    {
        // After a setResponse that read exactly one row, this returns the title from that row.
        return arivaAuswertenTitel;
    }

//---------------------------<getArivaAuswertenBeschreibungAttributeSize>------------
    /**
     * Methode getArivaAuswertenBeschreibungAttributeSize() gibt die Attributsgroesse des Typs
     * <code>String</code> BESCHREIBUNG zurueck.
     *
     * @return int Attributsgroesse fuer BESCHREIBUNG.
     */
    public static int getArivaAuswertenBeschreibungAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 21845;
    }

//---------------------------<setArivaAuswertenBeschreibung>-------------------------
    /**
     * Methode <code>setArivaAuswertenBeschreibung()</code> setzt die BESCHREIBUNG in das
     * Attribut.
     *
     * @param arivaauswertenbeschreibung <code>String</code> mit der Beschreibung.
     */
    public void setArivaAuswertenBeschreibung(String arivaauswertenbeschreibung)
    {
        // No length check is made here against the size that
        // getArivaAuswertenBeschreibungAttributeSize reports.
        arivaAuswertenBeschreibung = arivaauswertenbeschreibung;
    }

//---------------------------<getArivaAuswertenBeschreibung>-------------------------
    /**
     * Mit <code>getArivaAuswertenBeschreibung()</code> kann der Wert von BESCHREIBUNG geholt
     * werden.
     *
     * @return String mit BESCHREIBUNG.
     */
    public String getArivaAuswertenBeschreibung()
    {
        // After a single-row setResponse, this holds the description from the database.
        return arivaAuswertenBeschreibung;
    }

//---------------------------<getArivaAuswertenZeitMinAttributeSize>----------------------------------
    /**
     * Methode getArivaAuswertenZeitMinAttributeSize() gibt die Attributsgroesse des Typs
     * <code>Integer</code> ZEITMIN zurueck.
     *
     * @return int Attributsgroesse fuer ZEITMIN.
     */
    public static int getArivaAuswertenZeitMinAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 11;
    }

//---------------------------<setArivaAuswertenZeitMin>-------------------------------------------------------
    /**
     * Methode <code>setArivaAuswertenZeitMin()</code> setzt den ZEITMIN in das
     * Attribut.
     *
     * @param arivaauswertenzeitmin <code>int</code> mit der ZeitMin.
     */
    public void setArivaAuswertenZeitMin(int arivaauswertenzeitmin)
    {
        // The value is written unquoted into the next INSERT or UPDATE that setFlag builds.
        arivaAuswertenZeitMin = arivaauswertenzeitmin;
    }

//---------------------------<getArivaAuswertenZeitMin>-------------------------------------------------------
    /**
     * Mit <code>getArivaAuswertenZeitMin()</code> kann der Wert von ZEITMIN geholt
     * werden.
     *
     * @return int mit ZeitMin.
     */
    public int getArivaAuswertenZeitMin()
    {
        // After setResponse this is the parsed int; the column text, for example "15", becomes 15.
        return arivaAuswertenZeitMin;
    }

//---------------------------<getArivaAuswertenZeitMaxAttributeSize>-------------------
    /**
     * Methode getArivaAuswertenZeitMaxAttributeSize() gibt die Attributsgroesse des Typs
     * <code>Integer</code> ZEITMAX zurueck.
     *
     * @return int Attributsgroesse fuer ZEITMAX.
     */
    public static int getArivaAuswertenZeitMaxAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 11;
    }

//---------------------------<setArivaAuswertenZeitMax>---------------------------------------------------
    /**
     * Methode <code>setArivaAuswertenZeitMax()</code> setzt den ZEITMAX in das
     * Attribut.
     *
     * @param arivaauswertenzeitmax <code>int</code> mit der ZeitMax.
     */
    public void setArivaAuswertenZeitMax(int arivaauswertenzeitmax)
    {
        // Accepts any int, including values below the lower time value.
        arivaAuswertenZeitMax = arivaauswertenzeitmax;
    }

//---------------------------<getArivaAuswertenZeitMax>---------------------------------------------------
    /**
     * Mit <code>getArivaAuswertenZeitMax()</code> kann der Wert von ZEITMAX geholt
     * werden.
     *
     * @return int mit ZeitMax.
     */
    public int getArivaAuswertenZeitMax()
    {
        // Holds 0 for a default-constructed object until a setter or a single-row setResponse
        // changes it.
        return arivaAuswertenZeitMax;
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
        // Held only in memory; setFlag does not write it.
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
        // After a single-row setResponse, this holds the row's lastchange text unchanged.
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
        // Only the field is set; no statement is built. DELETE happens only through setFlag.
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
        // After setResponse this is the deleted column of the single row, taken as text.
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
        // Stays true only if the loop never sees a row, and that decides whether the id is
        // cleared.
        boolean dataNotFound = true;
        try
        {
            // Every row becomes a new ArivaAuswerten appended to vecXSOS in the order the
            // ResultSet delivers them. All columns are read by name as strings.
            while(rs.next())
            {
                String arivaAuswertenid = rs.getString("arivaauswertenid");
                String arivaAuswertenAuswertentitel = rs.getString("arivaauswertentitel");
                String arivaAuswertenAuswertenbeschreibung = rs.getString("arivaauswertenbeschreibung");
                // The time columns arrive as text and are converted below with Integer.parseInt.
                // "15" becomes 15, but a NULL column or a text such as 2.5 makes parseInt throw
                // NumberFormatException, which ends the loop at that row.
                String arivaAuswertenAuswertenzeitmin = rs.getString("arivaauswertenzeitmin");
                String arivaAuswertenAuswertenzeitmax = rs.getString("arivaauswertenzeitmax");
                String auswertenLastChange = rs.getString("lastchange");
                String auswertenDeleted = rs.getString("deleted");

                // vecXSOS-Objekte zufuegen.
                vecXSOS.add(new ArivaAuswerten(arivaAuswertenid,
                                                arivaAuswertenAuswertentitel,
                                                arivaAuswertenAuswertenbeschreibung,
                                                Integer.parseInt(arivaAuswertenAuswertenzeitmin),
                                                Integer.parseInt(arivaAuswertenAuswertenzeitmax),
                                                auswertenLastChange,
                                                auswertenDeleted));
                dataNotFound = false;
            }
            // With no rows, only the id is set to null through the base class; the title,
            // description and other fields keep their previous values.
            if (dataNotFound)
            {
                super.setID(null);
            }
            // Exactly one row is copied into this object's own fields. With two or more rows the
            // fields stay as they were, and the rows are only available as the list of instances.
            if (vecXSOS.size() == 1)
            {
                ArivaAuswerten tempArivaAuswerten = vecXSOS.get(0);
                // Instanzvariablen aus XSOS aktualisieren.
                id = tempArivaAuswerten.getID();
                // Instanzvariablen aus ArivaAuswerten aktualisieren.
                arivaAuswertenTitel = tempArivaAuswerten.getArivaAuswertenTitel();

                arivaAuswertenBeschreibung = tempArivaAuswerten.getArivaAuswertenBeschreibung();
                
                arivaAuswertenZeitMin = tempArivaAuswerten.getArivaAuswertenZeitMin();

                arivaAuswertenZeitMax = tempArivaAuswerten.getArivaAuswertenZeitMax();

                lastchange = tempArivaAuswerten.getLastchange();

                deleted = tempArivaAuswerten.getDeleted();

                // After the copy the list reference is dropped, so the single row is held only in
                // this object's fields.
                vecXSOS = null;
            }
        }
        catch(Exception exc)
        {
            // Any exception from the loop or the copy is printed together with the class name and
            // is not passed on. The method returns normally, and rows read before the failure stay
            // in the list.
            System.out.println("Fehler ArivaAuswerten.setResponse(): " +
                               this.getClass().getName() + ": " + exc.toString());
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
        if(obj instanceof ArivaAuswerten)
        {
            // Equality depends only on the id strings. Two objects with id "7" but different
            // titles are equal.
            return this.getID().equals(((ArivaAuswerten)obj).getID());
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
        // Id "7" and title "Intro" give "7 - Intro".
        return this.getID() + " - " +
               this.getArivaAuswertenTitel();
    }
}
