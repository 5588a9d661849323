/*
 * Holds one ArivaReaktivierenBild row (a bild string, a filename, the integer id of a related
 * ArivaReaktivieren row, lastchange and deleted) and fills it from a query result. setResponse
 * turns each ResultSet row into a new instance in the inherited list and, for a single row, copies
 * it into this object. No method here writes to the database: setFlag only passes the flag on to
 * AbstractXSOS, and the getters and setters just store values.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ArivaReaktivierenBildTableDefinition;

import java.sql.ResultSet;

/**
 * Diese Klasse ermöglicht eine objektorientierte Arbeit mit allen Werten, die beim Element ArivaReaktivierenBild gespeichert werden. 
 * 
 * @see AbstractXSOS
 * @see XSOS
 * @see ArivaReaktivierenBildTableDefinition
 */
public class ArivaReaktivierenBild extends AbstractXSOS<ArivaReaktivierenBild> implements ArivaReaktivierenBildTableDefinition
{
    private String bild;
    private String filename;
    /**
     * Numeric link to an ArivaReaktivieren row, read from the idarivareaktivieren column; nothing
     * here checks that such a row exists.
     */
    private int idArivaReaktivieren;
    
    private String lastchange;
    private String deleted;
    
    /**
     * Konstruktor fuer ein leeres ArivaReaktivierenBild.
     */
    public ArivaReaktivierenBild() {
        // Delegates with id "-1", empty strings and link 0, so no field starts out as null.
        this("-1", "", "",0,"","");
    }
    
    /**
     * Konstruktor mit allen Werten des ArivaReaktivierenBild.
     * @param id Die ID des ArivaReaktivierenBild.
     */
    public ArivaReaktivierenBild(final String id, final String bild, final String filename, final int idArivaReaktivieren,
            final String lastchange, final String deleted) {
        super(id,"arivareaktivierenbild");
        
        this.bild = bild;
        this.filename = filename;
        this.idArivaReaktivieren = idArivaReaktivieren;
        
        this.lastchange = lastchange;
        this.deleted = deleted;
    }
    
    /**
     * Setzt ein Flag, damit das Objekt mit diesem Flag an den Server gesendet werden kann.
     */
    @Override
    public void setFlag(final int flag)
    {
        super.setFlag(flag);
    }
    
    /**
     * Integer.MAX_VALUE, the largest int, so this size sets no practical bound; like the other
     * static size getters it is not consulted by the setters.
     */
    public static int getBildAttributeSize()
    {
        return Integer.MAX_VALUE;
    }
    
    public void setBild(final String bild)
    {
        this.bild = bild;
    }
    
    public String getBild()
    {
        return bild;
    }
    
    public static int getFilenameAttributeSize()
    {
        return 255;
    }
    
    public void setFilename(final String filename)
    {
        this.filename = filename;
    }
    
    public String getFilename()
    {
        return filename;
    }
    
    public static int getIdArivaReaktivierenAttributeSize()
    {
        return 11;
    }
    
    public void setIdArivaReaktivieren(final int idArivaReaktivieren)
    {
        this.idArivaReaktivieren = idArivaReaktivieren;
    }
    
    public int getIdArivaReaktivieren()
    {
        return idArivaReaktivieren;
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
     * Dabei werden alle Informationen in Objekte (ArivaReaktivierenBild) ueberfuehrt.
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
        String reaktivierenbildid, reaktivierenbildBild, reaktivierenbildFilename, reaktivierenbildIdreaktivieren, reaktivierenbildLastchange, reaktivierenbildDeleted;
        ArivaReaktivierenBild tempReaktivierenbild;
        try {
            // The link column is read as text and parsed; a null or non-numeric value throws
            // NumberFormatException and stops the loop.
            while (rs.next()) {
                reaktivierenbildid = rs.getString("arivareaktivierenbildid");
                reaktivierenbildBild = rs.getString("bild");
                reaktivierenbildFilename = rs.getString("filename");
                reaktivierenbildIdreaktivieren = rs.getString("idarivareaktivieren");
                reaktivierenbildLastchange = rs.getString("lastchange");
                reaktivierenbildDeleted = rs.getString("deleted");
                vecXSOS.add(new ArivaReaktivierenBild(reaktivierenbildid,
                        reaktivierenbildBild,
                        reaktivierenbildFilename,
                        Integer.parseInt(reaktivierenbildIdreaktivieren),
                        reaktivierenbildLastchange,
                        reaktivierenbildDeleted));
                dataNotFound = false;
            }
            // With zero rows the ID becomes null instead of keeping its previous value.
            if (dataNotFound) {
                super.setID(null);
            }
            // For exactly one row all fields are copied into this object and vecXSOS is set to
            // null; with two or more rows the list is kept and these fields stay unchanged.
            if (vecXSOS.size() == 1) {
                tempReaktivierenbild = vecXSOS.get(0);
                id = tempReaktivierenbild.getID();
                bild = tempReaktivierenbild.getBild();
                filename = tempReaktivierenbild.getFilename();
                idArivaReaktivieren = tempReaktivierenbild.getIdArivaReaktivieren();
                lastchange = tempReaktivierenbild.getLastchange();
                deleted = tempReaktivierenbild.getDeleted();
                vecXSOS = null;
            }
        }
        catch (Exception exc) {
            // The error is printed and not rethrown, so the method returns normally with the rows
            // read up to the failure, and neither the null-ID step nor the single-row copy runs.
            System.out.println("Fehler ArivaReaktivierenBild.setResponse(): "+this.getClass().getName()+": "+exc.toString());
        }
    }
    
    /**
     * Hiermit koennen zwei Objekte anhand ihrer ID verglichen werden.
     */
    @Override
    public boolean equals(final Object obj)
    {
        // Any XSOS is compared only by its getID() string; other objects fall back to the base
        // equals.
        if (obj instanceof XSOS) {
            return this.getID().equals(((ArivaReaktivierenBild)obj).getID());
        }
        else {
            return super.equals(obj);
        }
    }
    
    /**
     * Liefert die ID und das Bild des ArivaReaktivierenBild.
     */
    @Override
    public String toString()
    {
        // Includes the whole bild value after the id, however long it is.
        return this.getID()+" - "+this.getBild();
    }
}
