/*
 * Maps rows of the ZEUGNISNOTE table to Java objects and back. setFlag builds an INSERT, UPDATE or
 * DELETE from the current field values and queues it through the inherited addStatement.
 * setResponse reads a query ResultSet into new Zeugnisnote objects in vecXSOS and, when exactly
 * one row came back, copies that row into this object itself. Between these steps, other code
 * reads and changes the fields through the getters and setters.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.ResultSet;

/**
 * Diese Klasse ist abgeleitet von der Klasse <code>AbstractXSOS</code>.
 * Sie ist ein sog. XSOS-Superobjekt (DaldaDexSimpleObjectStructure), dh sie 
 * ermoeglicht den mappten Zugriff auf die Datenbank, ohne dass sich der 
 * User/Entwickler um Daten hin und her schiebereien oder Backtyping kuemmern 
 * muss. 
 */

public class Zeugnisnote extends AbstractXSOS<Zeugnisnote> {

	// content of table
	private int note;
	/**
	 * notenstatus, dispensationsbeschreibung, lastchange and deleted are written into the SQL
	 * between single quotes after escapeSqlText. note, idmodulelement and idzeugnis are written as
	 * bare numbers.
	 */
	private String notenstatus;
	private String dispensationsbeschreibung;
	private int idmodulelement;
	private int idzeugnis;
	private String lastchange;
	private String deleted;

	/**
	 * Konstruktor.
	 */
	public Zeugnisnote() {
		// IDs -1 sind in ueberfluss vorhanden ;-)
		this("-1", 0, "", "", 0, 0, "", "");
	}
           
    /**
	 * Konstruktor mit Definition der Daten.
     */
    public Zeugnisnote(String id, int note, String notenstatus, String dispensationsbeschreibung, int idmodulelement, int idzeugnis, String lastchange, String deleted) {
		// Super-ID
        super(id, "ZEUGNISNOTE");
        // The no-argument constructor passes "-1" as the ID, zero for the ints and empty strings
        // for the text fields. A fresh object therefore holds no null text until a setter or
        // setResponse puts one there.
        this.note = note;
        this.notenstatus = notenstatus;
        this.dispensationsbeschreibung = dispensationsbeschreibung;
        this.idmodulelement = idmodulelement;
        this.idzeugnis = idzeugnis;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    // -------------------------------------------------------------------------
	/**
	 * SQL Statements mit Flag.
	 *
     * Die Methode baut die entsprechenden SQL Statements zusammen und uebergibt
	 * sie an "addStatement".
     */
    @Override
    public void setFlag(int flag) {
		// Super Methode aufrufen
        super.setFlag(flag);
		// Jetzt die Flags abfragen und Kommando setzen
		// ----------------------------------------------------------------------
        if (flag == NEW_FLAG) {
            // Column names and values are paired by position, so a new column must be added at the
            // same place in both lists. The ID column is not part of the insert.
            super.addStatement("INSERT INTO "+tableName+" ("
				+ "Note, "
				+ "Notenstatus, "
				+ "Dispensationsbeschreibung, "
				+ "Idmodulelement, "
				+ "Idzeugnis, "
				+ "Lastchange, "
				+ "Deleted"
				+ ") VALUES ("
				+ "" + note + ", "
				+ "'" + escapeSqlText(notenstatus) + "', "
				+ "'" + escapeSqlText(dispensationsbeschreibung) + "', "
				+ "" + idmodulelement + ", "
				+ "" + idzeugnis + ", "
				+ "'" + escapeSqlText(lastchange) + "', "
				+ "'" + escapeSqlText(deleted) + "'"
				+ ")"
				+ ";", true);
		
        // ----------------------------------------------------------------------
        } else if (flag == UPDATE_FLAG) {
            // The row is found by getID() in the WHERE clause, while the SET part also writes the
            // id field into zeugnisnoteid, so both name the same row only when they agree.
            super.addStatement("UPDATE " + tableName + " SET "
				+ "zeugnisnoteid" + " = " + id + ", "
				+ "Note" + " = " + note + ", "
				+ "Notenstatus" + " = '" + escapeSqlText(notenstatus) + "', "
				+ "Dispensationsbeschreibung" + " = '" + escapeSqlText(dispensationsbeschreibung) + "', "
				+ "Idmodulelement" + " = " + idmodulelement + ", "
				+ "Idzeugnis" + " = " + idzeugnis + ", "
				+ "Lastchange" + " = '" + escapeSqlText(lastchange) + "', "
				+ "Deleted" + " = '" + escapeSqlText(deleted) + "'"
				+ " WHERE "
				+ "zeugnisnoteID" + " = " + getID() + ";", true);
	// ----------------------------------------------------------------------
		} else if (flag == DELETE_FLAG) {
			// Only getID() is used here; none of the other fields play a part in the delete.
			super.addStatement("DELETE FROM " + tableName + " WHERE "
				+ "zeugnisnoteID" + " = " + getID() + ";", true);
        }
    }

    /**
     * Doubles every backslash and every single quote so the value can sit inside a quoted SQL
     * literal: it's becomes it''s and a\b becomes a\\b. A null value is returned as null, which
     * string concatenation then writes as the text null between the quotes.
     */
    private static String escapeSqlText(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    // -------------------------------------------------------------------------


	public static int getNoteAttributeSize() {
		return 22;
	}
	public void setNote(int note) {
		this.note = note;
	}
	public int getNote() {
		return note;
	}




	public static int getNotenstatusAttributeSize() {
		return 1;
	}
	public void setNotenstatus(String notenstatus) {
		this.notenstatus = notenstatus;
	}
	public String getNotenstatus() {
		return notenstatus;
	}




	public static int getDispensationsbeschreibungAttributeSize() {
		return 500;
	}
	public void setDispensationsbeschreibung(String dispensationsbeschreibung) {
		this.dispensationsbeschreibung = dispensationsbeschreibung;
	}
	public String getDispensationsbeschreibung() {
		return dispensationsbeschreibung;
	}




	public static int getIdmodulelementAttributeSize() {
		return 11;
	}
	public void setIdmodulelement(int idmodulelement) {
		this.idmodulelement = idmodulelement;
	}
	public int getIdmodulelement() {
		return idmodulelement;
	}




	public static int getIdzeugnisAttributeSize() {
		return 11;
	}
	public void setIdzeugnis(int idzeugnis) {
		this.idzeugnis = idzeugnis;
	}
	public int getIdzeugnis() {
		return idzeugnis;
	}




	public static int getLastchangeAttributeSize() {
		return 19;
	}
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}
	public String getLastchange() {
		return lastchange;
	}




	public static int getDeletedAttributeSize() {
		return 1;
	}
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
	public String getDeleted() {
		return deleted;
	}




    // -------------------------------------------------------------------------
    
    /**
	 * Uebersetzen und lokale speichern der Service Response.
     */
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
        // Zuerst den Vector aller Objekte leeren!
        
        getObjects().removeAllElements();
        // Stays true only if the loop below never runs, that is, when the query returned no rows.
        boolean dataNotFound = true;
		try {
            // ------------------------------------------------------------------
            while (rs.next()) {
                        // Every column is read as text, and the int columns are parsed when the
                        // object is built. A SQL NULL or a non-numeric value in Note,
                        // Idmodulelement or Idzeugnis makes Integer.parseInt throw
                        // NumberFormatException, which ends the loop and reaches the catch block.
                        String zeugnisnoteid = rs.getString("zeugnisnoteid");
				String zeugnisnoteNote = rs.getString("Note");
				String zeugnisnoteNotenstatus = rs.getString("Notenstatus");
				String zeugnisnoteDispensationsbeschreibung = rs.getString("Dispensationsbeschreibung");
				String zeugnisnoteIdmodulelement = rs.getString("Idmodulelement");
				String zeugnisnoteIdzeugnis = rs.getString("Idzeugnis");
				String zeugnisnoteLastchange = rs.getString("Lastchange");
				String zeugnisnoteDeleted = rs.getString("Deleted");
				
				vecXSOS.add(new Zeugnisnote(
                                zeugnisnoteid, 
							Integer.parseInt(zeugnisnoteNote),
							zeugnisnoteNotenstatus,
							zeugnisnoteDispensationsbeschreibung,
							Integer.parseInt(zeugnisnoteIdmodulelement),
							Integer.parseInt(zeugnisnoteIdzeugnis),
							zeugnisnoteLastchange,
							zeugnisnoteDeleted						));
				
				dataNotFound = false;
            }
            // ------------------------------------------------------------------
            if (dataNotFound) {
                // With no rows, the ID of this object is set to null, so it no longer carries its
                // earlier ID.
                super.setID(null);
            }
            // Wenn genau ein Objekt im Vector ist, werden dessen Werte
            // direkt in dieses Objekt uebernommen.

            if (vecXSOS.size() == 1) {
                // Values are copied into this object only for a single row. With two or more rows,
                // the fields stay as they were and the results exist only as separate objects in
                // vecXSOS.
                Zeugnisnote tempZeugnisnote = vecXSOS.elementAt(0);    
                        id = tempZeugnisnote.getID();
                        note = tempZeugnisnote.getNote();
                        notenstatus = tempZeugnisnote.getNotenstatus();
                        dispensationsbeschreibung = tempZeugnisnote.getDispensationsbeschreibung();
                        idmodulelement = tempZeugnisnote.getIdmodulelement();
                        idzeugnis = tempZeugnisnote.getIdzeugnis();
                        lastchange = tempZeugnisnote.getLastchange();
                        deleted = tempZeugnisnote.getDeleted();


                // After the copy, vecXSOS is set to null, so code that reads vecXSOS after a
                // single-row result gets null rather than a one-element list.
                vecXSOS = null;
            }
        } catch (Exception exc) {
            // The error is printed and then rethrown, so the caller still sees the failure.
            // Objects added for rows before the failing one stay in vecXSOS.
            System.out.println("Fehler Zeugnisnote.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
            throw exc;
        }
	}

    // -------------------------------------------------------------------------
	
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof XSOS) {
            // Any XSOS argument is compared only by ID, so two objects with the same ID are equal
            // even if their other fields differ. getID() must not be null here, for example after
            // an empty result, or the call throws NullPointerException.
            return getID().equals(((Zeugnisnote) obj).getID());
		} else {
			return super.equals(obj);
		}
    }
    
    // -------------------------------------------------------------------------
    
    @Override
    public String toString() {
                    // Joins the ID and Notenstatus with " - ", for example an ID of 12 with status
                    // A gives "12 - A".
                    return getID() + " - " + getNotenstatus();
    }

}
