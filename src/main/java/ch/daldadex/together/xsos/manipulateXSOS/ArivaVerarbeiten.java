/*
 * Holds one ArivaVerarbeiten row (title, description, two integer times, lastchange and deleted)
 * and turns changes into SQL text. setFlag records the flag in AbstractXSOS and, for the new,
 * update and delete flags, builds an INSERT, UPDATE or DELETE string and queues it with
 * addStatement; text values pass through escapeSql first. setResponse fills the object from a
 * ResultSet in the same way as the other row classes here. Because setFlag reads the current
 * fields, setters must run before setFlag for their values to reach the statement.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ArivaVerarbeitenTableDefinition;

import java.sql.ResultSet;

/**
 * Diese Klasse ermöglicht eine objektorientierte Arbeit mit allen Werten, die beim Element ArivaVerarbeiten gespeichert werden. 
 * 
 * @see AbstractXSOS
 * @see XSOS
 * @see ArivaVerarbeitenTableDefinition
 */
public class ArivaVerarbeiten extends AbstractXSOS<ArivaVerarbeiten> implements ArivaVerarbeitenTableDefinition
{
    /**
     * These four are the only values written by the INSERT and UPDATE built in setFlag.
     */
    private String arivaVerarbeitenTitel;
    private String arivaVerarbeitenBeschreibung;
    private int arivaVerarbeitenZeitMin;
    private int arivaVerarbeitenZeitMax;
    
    private String lastchange;
    private String deleted;
    
    /**
     * Konstruktor fuer ein leeres ArivaVerarbeiten.
     */
    public ArivaVerarbeiten() {
        // Delegates with id "-1", empty strings and zero times, so no field starts out as null.
        this("-1", "", "", 0, 0,"","");
    }
    
    /**
     * Konstruktor mit allen Werten des ArivaVerarbeiten.
     * @param id Die ID des ArivaVerarbeiten.
     */
    public ArivaVerarbeiten(final String id, final String arivaVerarbeitenTitel, final String arivaVerarbeitenBeschreibung, 
            final int arivaVerarbeitenZeitMin, final int arivaVerarbeitenZeitMax,
            final String lastchange, final String deleted) {
        super(id,"arivaverarbeiten");
        
        this.arivaVerarbeitenTitel = arivaVerarbeitenTitel;
        this.arivaVerarbeitenBeschreibung = arivaVerarbeitenBeschreibung;
        this.arivaVerarbeitenZeitMin = arivaVerarbeitenZeitMin;
        this.arivaVerarbeitenZeitMax = arivaVerarbeitenZeitMax;
        
        this.lastchange = lastchange;
        this.deleted = deleted;
    }
    
    /**
     * Maskiert Backslashes und einfache Anfuehrungszeichen fuer die Verwendung in einem SQL-String.
     */
    private static String escapeSql(final String value)
    {
        // A null input stays null; the concatenation in setFlag then renders it as the text null
        // inside the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled, then single quotes are doubled: for example a'b\c becomes
        // a''b\\c. Neither replacement produces the other's character, so the two steps do not
        // interfere.
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Setzt ein Flag, damit das Objekt mit diesem Flag an den Server gesendet werden kann.
     * Flag 3 erzeugt ein INSERT, 4 ein UPDATE und 5 ein DELETE.
     */
    @Override
    public void setFlag(final int flag)
    {
        // The base class records every flag, including values with no branch below, before any
        // statement is queued.
        super.setFlag(flag);
        // The INSERT lists only the four editable columns, so the id, lastchange and deleted are
        // not written by it.
        if (flag == NEW_FLAG) {
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("INSERT INTO ");
            sqlStatement.append("");
            sqlStatement.append("arivaverarbeiten");
            sqlStatement.append(" (");
            sqlStatement.append("arivaverarbeitentitel, ");
            sqlStatement.append("arivaverarbeitenbeschreibung, ");
            sqlStatement.append("arivaverarbeitenzeitmin, ");
            sqlStatement.append("arivaverarbeitenzeitmax)");
            sqlStatement.append(" VALUES ('");
            // Text values sit inside single quotes after escaping, while the two ints are appended
            // bare.
            sqlStatement.append(escapeSql(arivaVerarbeitenTitel) + "', '");
            sqlStatement.append(escapeSql(arivaVerarbeitenBeschreibung) + "', ");
            sqlStatement.append(arivaVerarbeitenZeitMin + ", ");
            sqlStatement.append(arivaVerarbeitenZeitMax + ")");
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(),true);
        }
        else if (flag == UPDATE_FLAG) {
            // Rewrites every editable column and sets arivaverarbeitenid to its own current value,
            // matching on getID(); both ids are inserted unquoted. For example id 5, title x and
            // times 1 and 3 give SET arivaverarbeitenid = 5, arivaverarbeitentitel = 'x', ...
            // arivaverarbeitenzeitmin = 1, arivaverarbeitenzeitmax = 3 WHERE arivaverarbeitenid =
            // 5.
            super.addStatement("UPDATE "+tableName+" SET arivaverarbeitenid = "+this.id+", arivaverarbeitentitel = '"+escapeSql(this.arivaVerarbeitenTitel)+"', arivaverarbeitenbeschreibung = '"+escapeSql(this.arivaVerarbeitenBeschreibung)+"', arivaverarbeitenzeitmin = "+this.arivaVerarbeitenZeitMin+", arivaverarbeitenzeitmax = "+this.arivaVerarbeitenZeitMax+" WHERE arivaverarbeitenid = "+this.getID()+";",true);
        }
        else if (flag == DELETE_FLAG) {
            // Uses the inherited tableName, while the INSERT above names the table literally; the
            // id is appended unquoted.
            super.addStatement("DELETE FROM "+tableName+" WHERE arivaverarbeitenid = "+this.getID()+";",true);
        }
    }
    
    /**
     * Each static size getter returns a fixed value available without an instance; the setters do
     * not check values against them.
     */
    public static int getArivaVerarbeitenTitelAttributeSize()
    {
        return 255;
    }
    
    public void setArivaVerarbeitenTitel(final String arivaVerarbeitenTitel)
    {
        this.arivaVerarbeitenTitel = arivaVerarbeitenTitel;
    }
    
    public String getArivaVerarbeitenTitel()
    {
        return arivaVerarbeitenTitel;
    }
    
    public static int getArivaVerarbeitenBeschreibungAttributeSize()
    {
        return 21845;
    }
    
    public void setArivaVerarbeitenBeschreibung(final String arivaVerarbeitenBeschreibung)
    {
        this.arivaVerarbeitenBeschreibung = arivaVerarbeitenBeschreibung;
    }
    
    public String getArivaVerarbeitenBeschreibung()
    {
        return arivaVerarbeitenBeschreibung;
    }
    
    public static int getArivaVerarbeitenZeitMinAttributeSize()
    {
        return 11;
    }
    
    public void setArivaVerarbeitenZeitMin(final int arivaVerarbeitenZeitMin)
    {
        this.arivaVerarbeitenZeitMin = arivaVerarbeitenZeitMin;
    }
    
    public int getArivaVerarbeitenZeitMin()
    {
        return arivaVerarbeitenZeitMin;
    }
    
    public static int getArivaVerarbeitenZeitMaxAttributeSize()
    {
        return 11;
    }
    
    public void setArivaVerarbeitenZeitMax(final int arivaVerarbeitenZeitMax)
    {
        this.arivaVerarbeitenZeitMax = arivaVerarbeitenZeitMax;
    }
    
    public int getArivaVerarbeitenZeitMax()
    {
        return arivaVerarbeitenZeitMax;
    }
    
    public static int getLastchangeAttributeSize()
    {
        return 19;
    }
    
    public void setLastchange(final String lastchange)
    {
        this.lastchange = lastchange;
    }
    
    public String getLastchange()
    {
        return lastchange;
    }
    
    public static int getDeletedAttributeSize()
    {
        return 1;
    }
    
    public void setDeleted(final String deleted)
    {
        this.deleted = deleted;
    }
    
    public String getDeleted()
    {
        return deleted;
    }
    
    /**
     * Setzt die Daten vom Server so, dass das Programm damit arbeiten kann.
     * Dabei werden alle Informationen in Objekte (ArivaVerarbeiten) ueberfuehrt.
     * @throws ch.daldadex.together.net.DaldaDexException Wenn ein Fehler auf dem Server aufgetreten ist.
     * @throws java.lang.Exception Allgemeine Exception
     */
    @Override
    public void setResponse(final ResultSet rs) throws DaldaDexException,Exception
    {
        // Empties the list from getObjects() before reading, so earlier results on that list are
        // dropped.
        getObjects().removeAllElements();
        boolean dataNotFound = true;
        String verarbeitenid, verarbeitenVerarbeitentitel, verarbeitenVerarbeitenbeschreibung, verarbeitenVerarbeitenzeitmin, verarbeitenVerarbeitenzeitmax, verarbeitenLastchange, verarbeitenDeleted;
        ArivaVerarbeiten tempVerarbeiten;
        try {
            // The two time columns are read as text and parsed; a null or non-numeric value throws
            // NumberFormatException and stops the loop.
            while (rs.next()) {
                verarbeitenid = rs.getString("arivaverarbeitenid");
                verarbeitenVerarbeitentitel = rs.getString("arivaverarbeitentitel");
                verarbeitenVerarbeitenbeschreibung = rs.getString("arivaverarbeitenbeschreibung");
                verarbeitenVerarbeitenzeitmin = rs.getString("arivaverarbeitenzeitmin");
                verarbeitenVerarbeitenzeitmax = rs.getString("arivaverarbeitenzeitmax");
                verarbeitenLastchange = rs.getString("lastchange");
                verarbeitenDeleted = rs.getString("deleted");
                vecXSOS.add(new ArivaVerarbeiten(verarbeitenid,
                        verarbeitenVerarbeitentitel,
                        verarbeitenVerarbeitenbeschreibung,
                        Integer.parseInt(verarbeitenVerarbeitenzeitmin),
                        Integer.parseInt(verarbeitenVerarbeitenzeitmax),
                        verarbeitenLastchange,
                        verarbeitenDeleted));
                dataNotFound = false;
            }
            // With zero rows the ID becomes null instead of keeping its previous value.
            if (dataNotFound) {
                super.setID(null);
            }
            // Exactly one row is copied into this object and vecXSOS is set to null; with two or
            // more rows the list is kept and these fields stay unchanged.
            if (vecXSOS.size() == 1) {
                tempVerarbeiten = vecXSOS.get(0);
                id = tempVerarbeiten.getID();
                arivaVerarbeitenTitel = tempVerarbeiten.getArivaVerarbeitenTitel();
                arivaVerarbeitenBeschreibung = tempVerarbeiten.getArivaVerarbeitenBeschreibung();
                arivaVerarbeitenZeitMin = tempVerarbeiten.getArivaVerarbeitenZeitMin();
                arivaVerarbeitenZeitMax = tempVerarbeiten.getArivaVerarbeitenZeitMax();
                lastchange = tempVerarbeiten.getLastchange();
                deleted = tempVerarbeiten.getDeleted();
                vecXSOS = null;
            }
        }
        catch (Exception exc) {
            // The error is printed and not rethrown, so the method returns normally and skips the
            // null-ID step and the single-row copy.
            System.out.println("Fehler ArivaVerarbeiten.setResponse(): "+this.getClass().getName()+": "+exc.toString());
        }
    }
    
    /**
     * Hiermit koennen zwei Objekte anhand ihrer ID verglichen werden.
     */
    @Override
    public boolean equals(final Object obj)
    {
        // Only other ArivaVerarbeiten instances are compared by getID(); any other object,
        // including other XSOS types, goes to the base equals.
        if (obj instanceof ArivaVerarbeiten) {
            return this.getID().equals(((ArivaVerarbeiten)obj).getID());
        }
        else {
            return super.equals(obj);
        }
    }
    
    /**
     * Liefert die ID und den Titel des ArivaVerarbeiten.
     */
    @Override
    public String toString()
    {
        // Renders id and title joined by " - ".
        return this.getID()+" - "+this.getArivaVerarbeitenTitel();
    }
}
