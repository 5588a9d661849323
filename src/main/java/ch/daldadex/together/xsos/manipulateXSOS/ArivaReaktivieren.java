/*
 * Holds one ArivaReaktivieren row in memory (title, description, two integer times, lastchange and
 * deleted) and maps it to and from the database. setResponse turns a ResultSet into a list of new
 * instances and, when exactly one row came back, copies that row into this object.
 * executePrepareStatements writes the current title, description and times as a new row through a
 * parameterized INSERT on the caller's connection. Setters only store values and never consult the
 * static size getters. The id, the vecXSOS list and flag handling are inherited from AbstractXSOS,
 * typed on this class itself.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ArivaReaktivierenTableDefinition;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Diese Klasse ermöglicht eine objektorientierte Arbeit mit allen Werten, die beim Element ArivaReaktivieren gespeichert werden. 
 * 
 * @see AbstractXSOS
 * @see XSOS
 * @see ArivaReaktivierenTableDefinition
 */
public class ArivaReaktivieren extends AbstractXSOS<ArivaReaktivieren> implements ArivaReaktivierenTableDefinition
{
    /**
     * These four editable values are the only ones executePrepareStatements writes, so they must
     * be set before it is called.
     */
    private String arivaReaktivierenTitel;
    private String arivaReaktivierenBeschreibung;
    /**
     * Both times are plain ints, and no code here checks that the minimum is not above the
     * maximum.
     */
    private int arivaReaktivierenZeitMin;
    private int arivaReaktivierenZeitMax;
    
    /**
     * lastchange and deleted are filled only by the constructor, the setters or setResponse; no
     * statement in this class writes them back.
     */
    private String lastchange;
    private String deleted;
    
    /**
     * Konstruktor fuer ein leeres ArivaReaktivieren.
     */
    public ArivaReaktivieren() {
        // Delegates to the full constructor with id "-1", empty strings and zero times, so no
        // field starts out as null.
        this("-1", "", "", 0, 0,"","");
    }
    
    /**
     * Konstruktor mit allen Werten des ArivaReaktivieren.
     * @param id Die ID des ArivaReaktivieren.
     */
    public ArivaReaktivieren(final String id, final String arivaReaktivierenTitel, final String arivaReaktivierenBeschreibung, 
            final int arivaReaktivierenZeitMin, final int arivaReaktivierenZeitMax,
            final String lastchange, final String deleted) {
        super(id,"arivareaktivieren");
        
        this.arivaReaktivierenTitel = arivaReaktivierenTitel;
        this.arivaReaktivierenBeschreibung = arivaReaktivierenBeschreibung;
        this.arivaReaktivierenZeitMin = arivaReaktivierenZeitMin;
        this.arivaReaktivierenZeitMax = arivaReaktivierenZeitMax;
        
        this.lastchange = lastchange;
        this.deleted = deleted;
    }
    
    /**
     * Setzt ein Flag, damit das Objekt mit diesem Flag an den Server gesendet werden kann.
     */
    @Override
    public void setFlag(final int flag)
    {
        // Only records the flag in the base class and builds no SQL here; inserts for this class
        // go through executePrepareStatements instead.
        super.setFlag(flag);
    }
    
    /**
     * Each static size getter returns a fixed value that callers can read without an instance; the
     * matching setters accept any length or number regardless.
     */
    public static int getArivaReaktivierenTitelAttributeSize()
    {
        return 255;
    }
    
    public void setArivaReaktivierenTitel(final String arivaReaktivierenTitel)
    {
        this.arivaReaktivierenTitel = arivaReaktivierenTitel;
    }
    
    public String getArivaReaktivierenTitel()
    {
        return arivaReaktivierenTitel;
    }
    
    public static int getArivaReaktivierenBeschreibungAttributeSize()
    {
        return 21845;
    }
    
    public void setArivaReaktivierenBeschreibung(final String arivaReaktivierenBeschreibung)
    {
        this.arivaReaktivierenBeschreibung = arivaReaktivierenBeschreibung;
    }
    
    public String getArivaReaktivierenBeschreibung()
    {
        return arivaReaktivierenBeschreibung;
    }
    
    public static int getArivaReaktivierenZeitMinAttributeSize()
    {
        return 11;
    }
    
    public void setArivaReaktivierenZeitMin(final int arivaReaktivierenZeitMin)
    {
        this.arivaReaktivierenZeitMin = arivaReaktivierenZeitMin;
    }
    
    public int getArivaReaktivierenZeitMin()
    {
        return arivaReaktivierenZeitMin;
    }
    
    public static int getArivaReaktivierenZeitMaxAttributeSize()
    {
        return 11;
    }
    
    public void setArivaReaktivierenZeitMax(final int arivaReaktivierenZeitMax)
    {
        this.arivaReaktivierenZeitMax = arivaReaktivierenZeitMax;
    }
    
    public int getArivaReaktivierenZeitMax()
    {
        return arivaReaktivierenZeitMax;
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
     * Legt mit dem Flag 23 (PREPARE_NEW_FLAG) ein neues ArivaReaktivieren an; die ID setzt der Server danach.
     */
    @Override
    public String executePrepareStatements(final ConnectedToDatabase con) throws SQLException, Exception
    {
        // Values are bound as parameters, so quotes or backslashes in the title or description
        // need no escaping; the id, lastchange and deleted columns are not part of the statement.
        PreparedStatement insert = con.getConnection().prepareStatement("INSERT INTO " + TABLE_NAME + " ("
                + COLUMN_ARIVA_REAKTIVIEREN_TITEL + ", " + COLUMN_ARIVA_REAKTIVIEREN_BESCHREIBUNG + ", "
                + COLUMN_ARIVA_REAKTIVIEREN_ZEIT_MIN + ", " + COLUMN_ARIVA_REAKTIVIEREN_ZEIT_MAX + ") VALUES (?, ?, ?, ?);");
        insert.setString(1, arivaReaktivierenTitel);
        insert.setString(2, arivaReaktivierenBeschreibung);
        insert.setInt(3, arivaReaktivierenZeitMin);
        insert.setInt(4, arivaReaktivierenZeitMax);
        // The insert runs at once on the caller's connection; the method returns only the table
        // name, not any generated id.
        insert.executeUpdate();
        return TABLE_NAME;
    }
    
    /**
     * Setzt die Daten vom Server so, dass das Programm damit arbeiten kann.
     * Dabei werden alle Informationen in Objekte (ArivaReaktivieren) ueberfuehrt.
     * @throws ch.daldadex.together.net.DaldaDexException Wenn ein Fehler auf dem Server aufgetreten ist.
     * @throws java.lang.Exception Allgemeine Exception
     */
    @Override
    public void setResponse(final ResultSet rs) throws DaldaDexException,Exception
    {
        // Empties the list from getObjects() first, so results from an earlier call on that list
        // are discarded before reading.
        getObjects().removeAllElements();
        boolean dataNotFound = true;
        String reaktivierenid, reaktivierenReaktivierentitel, reaktivierenReaktivierenbeschreibung, reaktivierenReaktivierenzeitmin, reaktivierenReaktivierenzeitmax, reaktivierenLastchange, reaktivierenDeleted;
        ArivaReaktivieren tempReaktivieren;
        try {
            // Every row becomes a fresh ArivaReaktivieren; the time columns are read as text and
            // parsed, so a null or non-numeric value throws NumberFormatException and ends the
            // loop.
            while (rs.next()) {
                reaktivierenid = rs.getString("arivareaktivierenid");
                reaktivierenReaktivierentitel = rs.getString("arivareaktivierentitel");
                reaktivierenReaktivierenbeschreibung = rs.getString("arivareaktivierenbeschreibung");
                reaktivierenReaktivierenzeitmin = rs.getString("arivareaktivierenzeitmin");
                reaktivierenReaktivierenzeitmax = rs.getString("arivareaktivierenzeitmax");
                reaktivierenLastchange = rs.getString("lastchange");
                reaktivierenDeleted = rs.getString("deleted");
                vecXSOS.add(new ArivaReaktivieren(reaktivierenid,
                        reaktivierenReaktivierentitel,
                        reaktivierenReaktivierenbeschreibung,
                        Integer.parseInt(reaktivierenReaktivierenzeitmin),
                        Integer.parseInt(reaktivierenReaktivierenzeitmax),
                        reaktivierenLastchange,
                        reaktivierenDeleted));
                dataNotFound = false;
            }
            // With zero rows the ID becomes null, so a later getID() caller has to expect null
            // rather than "-1".
            if (dataNotFound) {
                super.setID(null);
            }
            // Exactly one row, for example a lookup that returns id 7, is copied field by field
            // into this object, and vecXSOS is set to null so the result is read from this
            // instance. With two or more rows the list stays and this object's own fields remain
            // unchanged.
            if (vecXSOS.size() == 1) {
                tempReaktivieren = vecXSOS.get(0);
                id = tempReaktivieren.getID();
                arivaReaktivierenTitel = tempReaktivieren.getArivaReaktivierenTitel();
                arivaReaktivierenBeschreibung = tempReaktivieren.getArivaReaktivierenBeschreibung();
                arivaReaktivierenZeitMin = tempReaktivieren.getArivaReaktivierenZeitMin();
                arivaReaktivierenZeitMax = tempReaktivieren.getArivaReaktivierenZeitMax();
                lastchange = tempReaktivieren.getLastchange();
                deleted = tempReaktivieren.getDeleted();
                vecXSOS = null;
            }
        }
        catch (Exception exc) {
            // The error is printed to standard output and rethrown, so callers see SQL and parse
            // failures; rows added before the failure remain in the list.
            System.out.println("Fehler ArivaReaktivieren.setResponse(): "+this.getClass().getName()+": "+exc.toString());
            throw exc;
        }
    }
    
    /**
     * Hiermit koennen zwei Objekte anhand ihrer ID verglichen werden.
     */
    @Override
    public boolean equals(final Object obj)
    {
        // Any XSOS is compared only by its getID() string; all other objects fall back to the base
        // equals.
        if (obj instanceof XSOS) {
            return this.getID().equals(((ArivaReaktivieren)obj).getID());
        }
        else {
            return super.equals(obj);
        }
    }
    
    /**
     * Liefert die ID und den Titel des ArivaReaktivieren.
     */
    @Override
    public String toString()
    {
        // Renders id and title joined by " - ", for example id 12 with title Test gives "12 -
        // Test".
        return this.getID()+" - "+this.getArivaReaktivierenTitel();
    }
}
