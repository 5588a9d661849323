package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.BenutzerkontoTableDefinition;

import java.sql.ResultSet;

/**
 * Datenklasse fuer die Tabelle benutzerkonto.
 *
 * <pre>
 * benutzerkonto( <u>benutzerkontoid</u>, benutzerkontoname )
 * </pre>
 *
 * @see         AbstractXSOS
 * @see         ch.daldadex.together.xsos.system.XSOS
 */
public class Benutzerkonto extends AbstractXSOS<Benutzerkonto> implements BenutzerkontoTableDefinition{

    /** Name des Kontos */
    private String kontenname;

    public static final int ACCOUNT_TYPE_APPRENTICE = 1;
    public static final int ACCOUNT_TYPE_AUSBILDER = 2;
    public static final int ACCOUNT_TYPE_BERUFSBILDNER = 3;


    /**
     * Konstruktor, erstellt eine Instanz mit der ID "-1" und leerem Kontennamen.
     */
    public Benutzerkonto(){
        // "-1" marks an account that has no database row yet.
        this("-1", "");
    }

    public Benutzerkonto(String id, String kontenname){
        super(id, "benutzerkonto");
        this.kontenname = kontenname;
    }

    /**
     * Setzt diese Instanz auf das spezifizierte Flag und fuegt das passende Statement hinzu:
     *
     * - 3: INSERT
     * - 4: UPDATE
     * - 5: DELETE
     *
     * @param flag : 3 (create), 4 (update), 5 (delete)
     */
    @Override
    public void setFlag(int flag){
    	super.setFlag(flag);
    	if(flag == NEW_FLAG){
    		// The INSERT names only benutzerkontoname, so the database supplies the ID. Statements
    		// are built from the field values at the moment setFlag is called, so set kontenname
    		// and the ID first.
    		super.addStatement("INSERT INTO benutzerkonto (benutzerkontoname"
                    + ") VALUES " + "('" + escapeSql(kontenname) + "')" + ";", true);
        }else if(flag == UPDATE_FLAG){
            // The ID is written onto itself, so only the name changes.
            super.addStatement("UPDATE " + this.tableName + " SET "
                    + "benutzerkontoid" + " = " + sqlId(super.id) + ", "
                    + "benutzerkontoname" + " = '" + escapeSql(kontenname) + "'"
                    + " WHERE " + "benutzerkontoid"
                    + " = " + sqlId(this.getID()) + ";", true);
    	}else if(flag == DELETE_FLAG){
            super.addStatement("DELETE FROM benutzerkonto WHERE "
                    + "benutzerkontoid"
                    + " = " + sqlId(this.getID()) + ";", true);
    	}
    }

    /** Verdoppelt einfache Anfuehrungszeichen, damit der Wert im SQL-String ein Literal bleibt. */
    private static String escapeSql(String value){
        // For example, it's becomes it''s.
        return value == null ? null : value.replace("'", "''");
    }

    /** Gibt die ID als numerisches SQL-Literal zurueck (NULL, falls keine ID gesetzt ist). */
    private static String sqlId(String value){
        // Parsing through Long keeps the ID a plain number in the SQL text, e.g. "0042" becomes
        // 42. A non-numeric ID throws NumberFormatException before any statement is added.
        return value == null ? "NULL" : String.valueOf(Long.parseLong(value));
    }

    /**
     * Setzt diese Instanz mit der response ResultSet neu.
     *
     * @param rs : ResultSet der Abfrage
     */
    @Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
    	getObjects().removeAllElements();
        boolean dataNotFound = true;
    	try {
    		while(rs.next()){
    			String kontenid         = rs.getString("benutzerkontoid");
    			String kontenKontenname = rs.getString("benutzerkontoname");
    			vecXSOS.add( new Benutzerkonto(kontenid, kontenKontenname) );
                dataNotFound = false;
    		}
            // With no rows, the ID is set to null, which sqlId later writes as NULL.
            if(dataNotFound == true){
                super.setID(null);
            }
    		// Bei genau einem Treffer uebernimmt diese Instanz dessen ID / Name und verwirft den Vektor
    		if(vecXSOS.size() == 1){
    			Benutzerkonto tempKonten = vecXSOS.get(0);
    			id = tempKonten.getID();
    			kontenname = tempKonten.getKontenname();
    			// After a single hit the vector is null. For zero or several rows it keeps all
    			// rows read.
    			vecXSOS = null;
    		}
    	} catch(Exception exc) {
    		// Errors are printed, not rethrown; rows read before the failure stay in the vector.
    		System.out.println("Fehler Konten.setResponse(): " + getClass().getName() + ": " + exc.toString());
    	}
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
	public boolean equals(Object obj){
    	if( obj instanceof Benutzerkonto ){
    		// Two accounts are equal when their IDs are equal, whatever their names.
    		String otherID = ((Benutzerkonto)obj).getID();
    		return this.getID() == null ? otherID == null : this.getID().equals(otherID);
    	}
    	return super.equals(obj);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
	public String toString(){
    	return getID() + " - " + getKontenname();
    }

    /**
     * Return the maximum char attribute size of the kontenname.
     *
     * @return int : maximum char attribute size of the kontenname
     */
    public static int getKontennameAttributeSize(){
    	return 50;
    }


    /**
     * @param kontenname the kontenname to set
     */
    public void setKontenname(String kontenname) {
        this.kontenname = kontenname;
    }

    /**
     * @return the kontenname
     */
    public String getKontenname() {
        return kontenname;
    }

}
