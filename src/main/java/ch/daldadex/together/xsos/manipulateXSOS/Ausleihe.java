/*
 * Represents one Ausleihe row linking a buch id and a person id with two dates, bemerkungen and a
 * qualitaetsstatusct value, and turns changes into SQL text. setFlag records the flag in
 * AbstractXSOS and queues an INSERT, an UPDATE that stamps rueckgabedatum with the database's
 * NOW(), or a DELETE through addStatement. setResponse builds one instance per ResultSet row and,
 * for exactly one row, copies it into this object. The aktuellerAusleiher Person is held only
 * through its setter; neither the constructors nor setResponse fill it.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.AusleiheTableDefinition;

import java.sql.ResultSet;

/**
 * Diese Klasse ermöglicht eine objektorientierte Arbeit mit allen Werten, die beim Element Ausleihe gespeichert werden. 
 * 
 * @see AbstractXSOS
 * @see XSOS
 * @see AusleiheTableDefinition
 */
public class Ausleihe extends AbstractXSOS<Ausleihe> implements AusleiheTableDefinition
{
    private int idBuch;
    private int idPerson;
    private String ausleihdatum;
    private String rueckgabedatum;
    private String bemerkungen;
    private int qualitaetsstatusct;
    
    /**
     * Not mapped to any column: no statement or query mapping here reads or writes it, and it
     * stays null until setAktuellerAusleiher is called.
     */
    private Person aktuellerAusleiher;
    
    /**
     * Konstruktor fuer eine leere Ausleihe.
     */
    public Ausleihe() {
        // Delegates with id "-1", zero ids and status, and empty strings, so only
        // aktuellerAusleiher starts out as null.
        this("-1", 0, 0, "", "", "", 0);
    }
    
    /**
     * Konstruktor mit allen Werten der Ausleihe.
     * @param id Die ID der Ausleihe.
     */
    public Ausleihe(final String id, final int idBuch, final int idPerson, final String ausleihdatum,
            final String rueckgabedatum, final String bemerkungen, final int qualitaetsstatusCT) {
        super(id,"AUSLEIHE");
        
        this.idBuch = idBuch;
        this.idPerson = idPerson;
        this.ausleihdatum = ausleihdatum;
        this.rueckgabedatum = rueckgabedatum;
        this.bemerkungen = bemerkungen;
        this.qualitaetsstatusct = qualitaetsstatusCT;
    }
    
    /**
     * Maskiert Backslashes und einfache Anfuehrungszeichen fuer die Verwendung in einem SQL-String.
     */
    private static String escapeSql(final String value)
    {
        // A null input stays null; the StringBuilder then appends it as the text null between the
        // quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled, then single quotes are doubled: for example it's becomes it''s.
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Setzt ein Flag, damit das Objekt mit diesem Flag an den Server gesendet werden kann.
     * Flag 3 erzeugt ein INSERT, 4 setzt das Rueckgabedatum und 5 erzeugt ein DELETE.
     */
    @Override
    public void setFlag(final int flag)
    {
        // The base class records every flag before any statement is queued, including values with
        // no branch below.
        super.setFlag(flag);
        if (flag == NEW_FLAG) {
            // Only idbuch, idperson, bemerkungen and the status column are written; the id and
            // both dates are not in the statement. For example book 4, person 9, bemerkungen it's
            // and status 2 give VALUES (4, 9, 'it''s', 2);.
            super.addStatement(new StringBuilder()
                    .append("INSERT INTO ").append(tableName).append(" (")
                    .append("idbuch").append(", ")
                    .append("idperson").append(", ")
                    .append("bemerkungen").append(", ")
                    .append("qualit\u00e4tsstatusct")
                    .append(") VALUES (")
                    .append(this.idBuch).append(", ")
                    .append(this.idPerson).append(", '")
                    .append(escapeSql(this.bemerkungen)).append("', ")
                    .append(this.qualitaetsstatusct)
                    .append(")").append(";")
                    .toString(), true);
        }
        else if (flag == UPDATE_FLAG) {
            // Ignores the rueckgabedatum field and every other field: the update only stamps the
            // database's current time on the row whose ausleiheid equals getID().
            super.addStatement(new StringBuilder().append("UPDATE ").append(tableName).append(" SET ")
                    .append("rueckgabedatum").append(" = NOW() WHERE ")
                    .append("ausleiheid").append(" = ").append(this.getID()).append(";")
                    .toString(), true);
        }
        else if (flag == DELETE_FLAG) {
            // Deletes by ausleiheid, with the id appended unquoted.
            super.addStatement(new StringBuilder().append("DELETE FROM ").append(tableName)
                    .append(" WHERE ").append("ausleiheid").append(" = ").append(this.getID()).append(";")
                    .toString(), true);
        }
    }
    
    /**
     * Each static size getter returns a fixed value available without an instance; the setters do
     * not check values against them.
     */
    public static int getIdBuchAttributeSize()
    {
        return 11;
    }
    
    public void setIdBuch(final int idBuch)
    {
        this.idBuch = idBuch;
    }
    
    public int getIdBuch()
    {
        return this.idBuch;
    }
    
    public static int getIdPersonAttributeSize()
    {
        return 11;
    }
    
    public void setIdPerson(final int idPerson)
    {
        this.idPerson = idPerson;
    }
    
    public int getIdPerson()
    {
        return this.idPerson;
    }
    
    public static int getAusleihdatumAttributeSize()
    {
        return 19;
    }
    
    public void setAusleihdatum(final String ausleihdatum)
    {
        this.ausleihdatum = ausleihdatum;
    }
    
    public String getAusleihdatum()
    {
        return this.ausleihdatum;
    }
    
    public static int getRueckgabedatumAttributeSize()
    {
        return 19;
    }
    
    public void setRueckgabedatum(final String rueckgabedatum)
    {
        this.rueckgabedatum = rueckgabedatum;
    }
    
    public String getRueckgabedatum()
    {
        return this.rueckgabedatum;
    }
    
    public static int getBemerkungenAttributeSize()
    {
        return 500;
    }
    
    public void setBemerkungen(final String bemerkungen)
    {
        this.bemerkungen = bemerkungen;
    }
    
    public String getBemerkungen()
    {
        return this.bemerkungen;
    }
    
    public static int getQualitaetsstatusctAttributeSize()
    {
        return 11;
    }
    
    public void setQualitaetsstatusct(final int qualitaetsstatusCT)
    {
        this.qualitaetsstatusct = qualitaetsstatusCT;
    }
    
    public int getQualitaetsstatusct()
    {
        return this.qualitaetsstatusct;
    }
    
    public Person getAktuellerAusleiher()
    {
        return this.aktuellerAusleiher;
    }
    
    public void setAktuellerAusleiher(final Person aktuellerAusleiher)
    {
        this.aktuellerAusleiher = aktuellerAusleiher;
    }
    
    /**
     * Setzt die Daten vom Server so, dass das Programm damit arbeiten kann.
     * Dabei werden alle Informationen in Objekte (Ausleihe) ueberfuehrt.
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
        String ausleiheid, ausleiheIdbuch, ausleiheIdperson, ausleiheAusleihdatum, ausleiheRueckgabedatum, ausleiheBemerkungen, ausleiheQualitaetsstatusCT;
        Ausleihe tempAusleihe;
        try {
            // idbuch, idperson and the status column are read as text and parsed; a null or
            // non-numeric value throws NumberFormatException and stops the loop.
            while (rs.next()) {
                ausleiheid = rs.getString("ausleiheid");
                ausleiheIdbuch = rs.getString("idbuch");
                ausleiheIdperson = rs.getString("idperson");
                ausleiheAusleihdatum = rs.getString("ausleihdatum");
                ausleiheRueckgabedatum = rs.getString("rueckgabedatum");
                ausleiheBemerkungen = rs.getString("bemerkungen");
                ausleiheQualitaetsstatusCT = rs.getString("qualit\u00e4tsstatusct");
                vecXSOS.add(new Ausleihe(ausleiheid,
                        Integer.parseInt(ausleiheIdbuch),
                        Integer.parseInt(ausleiheIdperson),
                        ausleiheAusleihdatum,
                        ausleiheRueckgabedatum,
                        ausleiheBemerkungen,
                        Integer.parseInt(ausleiheQualitaetsstatusCT)));
                dataNotFound = false;
            }
            // With zero rows the ID becomes null instead of keeping its previous value.
            if (dataNotFound) {
                super.setID(null);
            }
            // Exactly one row is copied into this object and vecXSOS is set to null;
            // aktuellerAusleiher is left as it was.
            if (vecXSOS.size() == 1) {
                tempAusleihe = vecXSOS.get(0);
                this.id = tempAusleihe.getID();
                this.idBuch = tempAusleihe.getIdBuch();
                this.idPerson = tempAusleihe.getIdPerson();
                this.ausleihdatum = tempAusleihe.getAusleihdatum();
                this.rueckgabedatum = tempAusleihe.getRueckgabedatum();
                this.bemerkungen = tempAusleihe.getBemerkungen();
                this.qualitaetsstatusct = tempAusleihe.getQualitaetsstatusct();
                this.vecXSOS = null;
            }
        }
        catch (Exception exc) {
            // The error is printed and not rethrown, so the method returns normally and skips the
            // null-ID step and the single-row copy.
            System.out.println("Fehler Ausleihe.setResponse(): "+this.getClass().getName()+": "+exc.toString());
        }
    }
    
    /**
     * Hiermit koennen zwei Objekte anhand ihrer ID verglichen werden.
     */
    @Override
    public boolean equals(final Object obj)
    {
        // An XSOS that is not an Ausleihe gives false without a cast, an Ausleihe is compared by
        // getID(), and non-XSOS objects go to the base equals.
        if (obj instanceof XSOS) {
            return obj instanceof Ausleihe && this.getID().equals(((Ausleihe)obj).getID());
        }
        else {
            return super.equals(obj);
        }
    }
    
    /**
     * Liefert die ID und das Ausleihdatum der Ausleihe.
     */
    @Override
    public String toString()
    {
        // Renders the id and ausleihdatum joined by " - "; for a new object that is "-1 - "
        // because the date starts empty.
        return this.getID()+" - "+this.getAusleihdatum();
    }
}
