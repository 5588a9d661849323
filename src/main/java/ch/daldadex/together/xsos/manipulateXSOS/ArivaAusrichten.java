package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.ArivaAusrichtenTableDefinition;

import java.sql.ResultSet;

import org.apache.log4j.Priority;

/**
 * Diese Klasse ist notwendig um die Objekte der Ausrichtungen mit der Datenbank zu koppeln.
 */
public class ArivaAusrichten extends AbstractXSOS<ArivaAusrichten> implements ArivaAusrichtenTableDefinition{
	
	private String arivaausrichtentitel;
	private String arivaausrichtenbeschreibung;
	private int arivaausrichtenzeitmin;
	private int arivaausrichtenzeitmax;
	private String lastchange;
	/**
	 * Read from the result as text and copied by setResponse, but no statement built in setFlag
	 * writes it.
	 */
	private String deleted;
	
	/**
	 * Der Konstruktor für die Klasse.
	 * Das Objekt wird mit defaultWerten Intialisiert.
	 */
	public ArivaAusrichten() {
		// Defaults: id "-1", empty strings and 0 for both times.
		this("-1", "", "", 0, 0, "", "");
	}
	
	public ArivaAusrichten(String id, String arivaausrichtentitel, String arivaausrichtenbeschreibung, int arivaausrichtenzeitmin, int arivaausrichtenzeitmax, String lastchange, String deleted) {
		super(id, "ARIVAAUSRICHTEN");
		
		this.arivaausrichtentitel = arivaausrichtentitel;
		this.arivaausrichtenbeschreibung = arivaausrichtenbeschreibung;
		this.arivaausrichtenzeitmin = arivaausrichtenzeitmin;
		this.arivaausrichtenzeitmax = arivaausrichtenzeitmax;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	
	/**
	 * Verdoppelt Backslashes und Hochkommas, damit der Wert sicher
	 * in ein SQL-Literal eingefügt werden kann.
	 */
	private static String escapeSql(String value){
		if (value == null) return null;
		// Doubling quotes adds no backslashes: O'Br\x becomes O''Br\\x. Null stays null.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Gibt die ID als Zahl für ein SQL-Statement zurück.
	 */
	private static String sqlId(String value){
		if (value == null) return null;
		// " 0042 " becomes "42". Non-numeric text throws NumberFormatException while the statement
		// is being built, and null becomes the text null.
		return String.valueOf(Long.parseLong(value.trim()));
	}
	
	/**
	 * Anhand des erhaltenen Flags wird eine entsprechende
	 * SQL Operation für die Datenbank vorbereitet.
	 */
	public void setFlag(int flag){
		super.setFlag(flag);
		
		//INSERT INTO table (titel, beschreibung, zeitmin, zeitmax) VALUES ('titel', 'beschreibung', zeitmin, zeitmax);
		if (flag == NEW_FLAG){
			// The id column is left out, so the database assigns it. The two times are written as
			// plain numbers.
			String sqlStatement = "INSERT INTO arivaausrichten ("+
			"arivaausrichtentitel, arivaausrichtenbeschreibung, arivaausrichtenzeitmin, arivaausrichtenzeitmax) VALUES ('"+
			escapeSql(arivaausrichtentitel)+"', '"+escapeSql(arivaausrichtenbeschreibung)+"', "+arivaausrichtenzeitmin+", "+ arivaausrichtenzeitmax +")"+";";
			super.addStatement(sqlStatement, true);
		}
		
		//UPDATE table SET titel = 'titel', beschreibung = 'beschreibung', zeitmin = zahl, zeitmax = zahl WHERE id = zahl;
		else if (flag == UPDATE_FLAG){
			// The ID goes through sqlId, so a non-numeric ID throws before anything is queued.
			super.addStatement("UPDATE arivaausrichten SET arivaausrichtentitel = '"+
					escapeSql(arivaausrichtentitel)+"', "+"arivaausrichtenbeschreibung"+" = '"+escapeSql(arivaausrichtenbeschreibung)+"', "+"arivaausrichtenzeitmin"+" = "+arivaausrichtenzeitmin+", "+"arivaausrichtenzeitmax"+" = "+ arivaausrichtenzeitmax +" WHERE "+"arivaausrichtenid"+" = "+
					sqlId(getID())+";", true);
		}
		
		//DELETE FROM table WHERE id = id;
		else if (flag == DELETE_FLAG){
			// Hard delete: the row is removed completely, so a later read finds nothing.
			super.addStatement("DELETE FROM arivaausrichten WHERE arivaausrichtenid = "+ sqlId(getID()) + ";", true);
		}
	}
	
	/**
	 * Diese Statische Methode gibt die Grösse des Schlüsselworts
	 * <code>arivaausrichtentitel</code> zählt.
	 * @return <code>int</code>
	 */
	public static int getArivaAusrichtentitelAttributeSize(){
		return 255;
	}
	
	public void setArivaAusrichtentitel(String arivaausrichtentitel){
		this.arivaausrichtentitel = arivaausrichtentitel;
	}
	
	public String getArivaAusrichtentitel(){	
		return arivaausrichtentitel;
	}
	
	/**
	 * Diese Statische Methode gibt die Grösse des Schlüsselworts
	 * <code>arivaausrichtenbeschreibung</code> zählt.
	 * @return <code>int</code>
	 */
	public static int getArivaAusrichtenbeschreibungAttributeSize(){
		return 21845;
	}
	
	public void setArivaAusrichtenbeschreibung(String arivaausrichtenbeschreibung){
		this.arivaausrichtenbeschreibung = arivaausrichtenbeschreibung;
	}
	
	public String getArivaAusrichtenbeschreibung(){	
		return arivaausrichtenbeschreibung;
	}
	
	/**
	 * Diese Statische Methode gibt die Grösse des Schlüsselworts
	 * <code>arivaausrichtenzeitmin</code> zählt.
	 * @return <code>int</code>
	 */
	public static int getArivaAusrichtenzeitminAttributeSize(){
		return 11;
	}
	
	public void setArivaAusrichtenzeitmin(int arivaausrichtenzeitmin){
		this.arivaausrichtenzeitmin = arivaausrichtenzeitmin;
	}
	
	public int getArivaAusrichtenzeitmin(){	
		return arivaausrichtenzeitmin;
	}
	
	/**
	 * Diese Statische Methode gibt die Grösse des Schlüsselworts
	 * <code>arivaausrichtenzeitmax</code> zählt.
	 * @return <code>int</code>
	 */
	public static int getArivaAusrichtenzeitmaxAttributeSize(){
		return 11;
	}
	
	public void setArivaAusrichtenzeitmax(int arivaausrichtenzeitmax){
		this.arivaausrichtenzeitmax = arivaausrichtenzeitmax;
	}
	
	public int getArivaAusrichtenzeitmax(){	
		return arivaausrichtenzeitmax;
	}
	
	/**
	 * Diese Statische Methode gibt die Grösse des Schlüsselworts
	 * <code>lastchangeAttribute</code> zählt.
	 * @return <code>int</code>
	 */
	public static int getLastchangeAttributeSize(){
		return 19;
	}
	
	public void setLastchange (String lastchange){
		this.lastchange = lastchange;
	}
	
	public String getLastchange(){
		return lastchange;
	}
	
	/**
	 * Diese Statische Methode gibt die Grösse des Schlüsselworts
	 * <code>deletedAttribute</code> zählt.
	 * @return <code>int</code>
	 */
	public static int getDeletedAttributeSize(){
		return 1;
	}
	
	public void setDeleted (String deleted){
		this.deleted = deleted;
	}
	
	public String getDeleted(){
		return deleted;
	}
	
	/**
	 * Nimmt eine Ergebnismenge entgegen.
	 * Zuerst werden die eventuell vorhandenen Objekte gelöscht.
	 * Dann wird für jede Zeile der Ergebnismenge ein Objekt der eigenen Klasse erzeugt und
	 * im Attribut <code>vecXSOS</code> gespeichert.
	 * Bei genau einem Ergebnis werden dessen Werte in dieses Objekt übernommen.
	 * Fehler werden protokolliert und weitergeworfen.
	 * <br><b>Wichtig:</b> ResultSet wird nicht geschlossen!
	 * @param rs java.sql.ResultSet 
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception{
		
		// Clears objects from an earlier response before the rows are read.
		getObjects().removeAllElements();
		
		boolean empty = true;
			
		try{
			while(rs.next()){
				
		String arivaausrichtenid = rs.getString("arivaausrichtenid");
		String arivaausrichtenausrichtentitel = rs.getString("arivaausrichtentitel");
		String arivaausrichtenausrichtenbeschreibung = rs.getString("arivaausrichtenbeschreibung");
		// Both times are read as text and parsed with Integer.parseInt. SQL NULL or text that is
		// not a number throws, which ends the loop in the catch below.
		String arivaausrichtenausrichtenzeitmin = rs.getString("arivaausrichtenzeitmin");
		String arivaausrichtenausrichtenzeitmax = rs.getString("arivaausrichtenzeitmax");
		String lastchange = rs.getString("lastchange");
		String deleted = rs.getString("deleted");
		
		vecXSOS.add(new ArivaAusrichten(arivaausrichtenid, arivaausrichtenausrichtentitel, arivaausrichtenausrichtenbeschreibung, Integer.parseInt(arivaausrichtenausrichtenzeitmin), Integer.parseInt(arivaausrichtenausrichtenzeitmax), lastchange, deleted));
		empty = false;
			}
			
			// No rows: the ID becomes null to mark that nothing was found.
			if (empty) super.setID(null);
			// Exactly one row: its values are copied into this object and vecXSOS becomes null.
			// With two or more rows the list stays and this object keeps its own values.
			if (vecXSOS.size() == 1){
				ArivaAusrichten tempAusrichten = vecXSOS.get(0);
				this.id = tempAusrichten.getID();
				this.arivaausrichtentitel = tempAusrichten.getArivaAusrichtentitel();
				this.arivaausrichtenbeschreibung = tempAusrichten.getArivaAusrichtenbeschreibung();
				this.arivaausrichtenzeitmin = tempAusrichten.getArivaAusrichtenzeitmin();
				this.arivaausrichtenzeitmax = tempAusrichten.getArivaAusrichtenzeitmax();
				this.lastchange = tempAusrichten.getLastchange();
				this.deleted = tempAusrichten.getDeleted();
				tempAusrichten = null;
				vecXSOS = null;
			}
		}
		catch (Exception exc)
		{
			// Errors are logged and rethrown. Rows read before the failure remain in the list.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler Ausrichten.setResponse(): ", exc);
			throw exc;
		}
	}
	
	/** 
	 * Prüft, ob die übergebene Referenz ebenfalls das selbe Objekt
	 * repräsentiert.
	 * @param obj Objekt das mit diesem Objekt verglichen werden soll.
	 * @return <code>true</code> Wenn <code>obj</code> das selbe Objekt ist.
	 * <code>false</code> wenn <code>obj</code> nicht das selbe ist.
	 */
	public boolean equals(Object obj){
		if (obj instanceof ArivaAusrichten){
			// Equality depends only on the ID.
			return getID().equals(((ArivaAusrichten)obj).getID());
		}else{
			return super.equals(obj);
		}
	}
	
	/**
	 * @return String der Einträge ID und Titel
	 */
	public String toString(){
		// An ID of 7 with the title Nord gives "7 - Nord".
		return new String(getID() + " - " + getArivaAusrichtentitel());
	}
	
}
