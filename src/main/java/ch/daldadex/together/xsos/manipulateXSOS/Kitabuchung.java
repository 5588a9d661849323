/*
 * Maps rows of the KITABUCHUNG table to Kitabuchung objects, each one a booking for a child
 * identified by idkitakind. setFlag stores the flag in the superclass and queues a plain SQL
 * string for an insert, an update, a soft delete or one of two lookups by child id. String values
 * are escaped with escapeSql before they are placed inside quotes. setResponse turns every
 * returned row into a new Kitabuchung in the shared vector; when exactly one row comes back, it
 * copies that row into this object instead.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.KitabuchungTableDefinition;

import java.sql.ResultSet;

public class Kitabuchung extends AbstractXSOS<Kitabuchung> implements
        KitabuchungTableDefinition {

	//------------------------------
	// VARIABLES
	//------------------------------

	private String zeit;

	/**
	 * Free-text remark, limited by getBemerkungenAttributeSize to 100 characters.
	 */
	private String bemerkungen;

	/**
	 * Held as an int; the maximum length of 1 suggests a single digit.
	 */
	private int einbuchung;

	private int idkitakind;

	private int deleted;

	//------------------------------
	// CONSTANTS
	//------------------------------

	public final static int GET_LAST_BUCHUNG_BY_KITA_KIND_ID_FLAG = 30;
	public final static int GET_ALL_BUCHUNGEN_OF_TODAY_BY_KIND = 31;

	//------------------------------
	// CONSTRUCTOR
	//------------------------------	

	public Kitabuchung() {
		// Default object with id "-1" and zero ints; the UPDATE and DELETE branches parse the id,
		// so it must be numeric.
		this("-1", "", "", 0, 0, 0);
	}

	public Kitabuchung(String id, String zeit, String bemerkungen,
	        int einbuchung, int idkitakind, int deleted) {
		// Passes the table name in upper case, while the lookup queries below use the lower-case
		// literal "kitabuchung".
		super(id, "KITABUCHUNG");
		this.zeit = zeit;
		this.bemerkungen = bemerkungen;
		this.einbuchung = einbuchung;
		this.idkitakind = idkitakind;
		this.deleted = deleted;
	}
	
    @Override
	public void setFlag(int flag) {
        // The statement is built from the field values at call time, so all setters must run
        // before setFlag.
        super.setFlag(flag);
        if (flag == NEW_FLAG) {
            // Zeit is not in the column list, so the zeit field is not written on insert.
            // Einbuchung and deleted are placed inside quotes although they are ints.
            super.addStatement("INSERT INTO " + tableName
                            + " (Bemerkungen, Einbuchung, Idkitakind, Deleted) VALUES ('"
                            + escapeSql(bemerkungen) + "', '"
                            + einbuchung + "', "
                            + idkitakind + ", '"
                            + deleted + "')"
                            + ";", true);
        } else if (flag == UPDATE_FLAG) {
            // The SET list also writes the id column to its own value, and both the id field and
            // getID() are parsed as integers.
            super.addStatement("UPDATE " + tableName + " SET " 
                            + KITABUCHUNGID + " = " + Integer.parseInt(id) + ", "
                            + ZEIT + " = '" + escapeSql(zeit) + "', "
                            + BEMERKUNGEN + " = '" + escapeSql(bemerkungen) + "', "
                            + EINBUCHUNG + " = '" + einbuchung + "', "
                            + IDKITAKIND + " = " + idkitakind + ", "
                            + DELETED + " = '" + deleted + "' WHERE "
                            + KITABUCHUNGID + " = " + Integer.parseInt(getID())
                            + ";", true);
        } else if (flag == DELETE_FLAG) {
            // Soft delete: the row is kept and its deleted column is set to 1.
            super.addStatement("UPDATE " + tableName + " SET " 
                            + DELETED + " = 1 " 
                            + " WHERE "
                            + KITABUCHUNGID + " = " + Integer.parseInt(getID())
                            + ";", true);
        } else if (flag == GET_LAST_BUCHUNG_BY_KITA_KIND_ID_FLAG) {
        	// Joins with kitakind and keeps only the booking with the highest id for that child,
        	// which is the latest one by insertion order.
        	super.addStatement("SELECT * FROM kitabuchung JOIN kitakind ON kitabuchung.idkitakind = kitakind.kitakindid WHERE kitakindid="
        					+ idkitakind +
        					" ORDER BY " + KITABUCHUNGID + " DESC LIMIT 1" +
        					";", true);
        } else if (flag == GET_ALL_BUCHUNGEN_OF_TODAY_BY_KIND) {
        	// Returns the child's bookings whose zeit falls on the database server's current date
        	// (CURDATE), earliest first.
        	super.addStatement("SELECT * FROM kitabuchung WHERE DATE(zeit) = CURDATE() AND idkitakind = "
        					+ idkitakind +
        					" ORDER BY " + ZEIT + " ASC" +
        					";", true);
        }
    }

    /**
     * Doubles each backslash and each single quote so the value can sit inside '...'; for example
     * O'Neil becomes O''Neil. A null input returns null, which string concatenation turns into the
     * text null between the quotes.
     */
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
	//------------------------------
	// GETTER/SETTER
	//------------------------------
	
    /**
     * gets the max length of the zeit.
     * @return the maximum length of this attribute
     */
    public static int getZeitAttributeSize() {
        return 19;
    }

    /** 
     * sets the value of the attribute zeit of this object.
     * @param zeit the value which will be assigned to the attribute zeit
     */
    public void setZeit(String zeit) {
        this.zeit = zeit;
    }

    /** 
     * gets the value of the attribute zeit of this object.
     * @return the value of the attribute zeit
     */
    public String getZeit() {
        return zeit;
    }

    /**
     * gets the max length of the bemerkungen.
     * @return the maximum length of this attribute
     */
    public static int getBemerkungenAttributeSize() {
        return 100;
    }

    /** 
     * sets the value of the attribute bemerkungen of this object.
     * @param bemerkungen the value which will be assigned to the attribute bemerkungen
     */
    public void setBemerkungen(String bemerkungen) {
        this.bemerkungen = bemerkungen;
    }

    /** 
     * gets the value of the attribute bemerkungen of this object.
     * @return the value of the attribute bemerkungen
     */
    public String getBemerkungen() {
        return bemerkungen;
    }

    /**
     * gets the max length of the einbuchung.
     * @return the maximum length of this attribute
     */
    public static int getEinbuchungAttributeSize() {
        return 1;
    }

    /** 
     * sets the value of the attribute einbuchung of this object.
     * @param einbuchung the value which will be assigned to the attribute einbuchung
     */
    public void setEinbuchung(int einbuchung) {
        this.einbuchung = einbuchung;
    }

    /** 
     * gets the value of the attribute einbuchung of this object.
     * @return the value of the attribute einbuchung
     */
    public int getEinbuchung() {
        return einbuchung;
    }

    /**
     * gets the max length of the idkitakind.
     * @return the maximum length of this attribute
     */
    public static int getIdkitakindAttributeSize() {
        return 11;
    }

    /** 
     * sets the value of the attribute idkitakind of this object.
     * @param idkitakind the value which will be assigned to the attribute idkitakind
     */
    public void setIdkitakind(int idkitakind) {
        this.idkitakind = idkitakind;
    }

    /** 
     * gets the value of the attribute idkitakind of this object.
     * @return the value of the attribute idkitakind
     */
    public int getIdkitakind() {
        return idkitakind;
    }

    /**
     * gets the max length of the deleted.
     * @return the maximum length of this attribute
     */
    public static int getDeletedAttributeSize() {
        return 1;
    }

    /** 
     * sets the value of the attribute deleted of this object.
     * @param deleted the value which will be assigned to the attribute deleted
     */
    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    /** 
     * gets the value of the attribute deleted of this object.
     * @return the value of the attribute deleted
     */
    public int getDeleted() {
        return deleted;
    }

	//------------------------------
	// METHODS
	//------------------------------

    @Override
    public void setResponse(ResultSet rs)
            throws DaldaDexException, Exception {
        // Unlike IpaBericht, every row is read the same way whatever the flag, because all queries
        // return whole booking rows.
        getObjects().removeAllElements();
        boolean dataNotFound = true;
        try {
            while (rs.next()) {
                //database content
                String kitabuchungid    = rs.getString(KITABUCHUNGID);
                // Columns are read by literal names, so with the JOIN query these must still
                // resolve to the kitabuchung columns.
                String buchungZeit          = rs.getString("Zeit");
                String buchungBemerkungen   = rs.getString("Bemerkungen");
                int buchungEinbuchung       = rs.getInt("Einbuchung");
                int buchungIdkitakind       = rs.getInt("Idkitakind");
                int buchungDeleted          = rs.getInt("Deleted");
                
                
                vecXSOS.add(new Kitabuchung(kitabuchungid, buchungZeit, buchungBemerkungen, 
                        buchungEinbuchung, buchungIdkitakind, buchungDeleted));
                dataNotFound = false;
            }
            // No rows means the ID becomes null, which callers can use as a "not found" signal.
            if (dataNotFound) {
                super.setID(null);
            }


            //looking for the buchung if the vector has the size of one
            if (vecXSOS.size() == 1) {
            	Kitabuchung tempBuchung = vecXSOS.get(0);
                id = tempBuchung.getID();
                zeit = tempBuchung.getZeit();
                bemerkungen = tempBuchung.getBemerkungen();
                einbuchung = tempBuchung.getEinbuchung();
                idkitakind = tempBuchung.getIdkitakind();
                deleted = tempBuchung.getDeleted();
                vecXSOS = null;
            }
        } catch  (Exception exc) {
            // The exception is printed and swallowed, so the caller gets no error and keeps
            // whatever was filled before it.
            System.out.println("Fehler Buchung.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
        }
    }

	//------------------------------
	// OVERIDDEN METHODS
	//------------------------------

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof XSOS) {
			// Any XSOS is equal when the IDs match, regardless of its concrete type.
			result = getID().equals(((XSOS) obj).getID());
		} else {
			result = super.equals(obj);
		}
		return result;
	}

	@Override
	public String toString() {
		return getID() + " - " + getZeit();
	}
}
