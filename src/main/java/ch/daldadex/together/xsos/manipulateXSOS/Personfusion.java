/*
 * Maps a row of the personfusion table, which pairs an idperson with an idpersonzufusionieren, a
 * uebereinstimmung value and a wurdefusioniert marker. setFlag passes plain SQL text for insert,
 * update and delete to addStatement. setResponse reads rows back into Personfusion objects in
 * vecXSOS. The constructor takes no uebereinstimmung, so that field is always filled through its
 * setter, including while rows are read. Read errors go to DaldaDexLogger rather than standard
 * output.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.PersonfusionTableDefinition;

import java.sql.ResultSet;

import org.apache.log4j.Priority;

public class Personfusion extends AbstractXSOS<Personfusion> implements PersonfusionTableDefinition{

	/**
	 * Speichert die Id des Clients, dessen Person Daten übernommen werden.
	 */
	private int idperson;
	/**
	 * Speichert die Id des Clients, der mit <code>idperson</code>
	 * fusioniert wird.
	 */
	private int idpersonzufusionieren;
	/**
	 * Speichert die Übereinstimmung von <code>idperson</code> und
	 * <code>idpersonzufusionieren</code>.
	 */
	private int uebereinstimmung;
	/**
	 * Speichert, dass die Fusion durchgeführt wurde.
	 */
	private int wurdefusioniert;
	/**
	 * Speichert, wann der letzte Eingabe hinzugefügt wurde.
	 */
	private String lastchange;
	/**
	 * Speichert, ob der Eintrag gelöscht wurde.
	 */
	private String deleted;

//	Konstruktor
	public Personfusion(){
		// The default has id "-1", zeros for the three ints and empty strings for lastchange and
		// deleted. Uebereinstimmung starts at the int default 0.
		this( "-1", 0, 0, 0, 
				"", "");
	}

	/**
	 * @param idperson
	 * @param idpersonzufusionieren
	 * @param wurdefusioniert
	 * @param lastchange
	 * @param deleted
	 */
	public Personfusion(	String id,
								int idperson,
								int idpersonzufusionieren,
								int wurdefusioniert,
								String lastchange,
								String deleted) {
		// The base class receives "PERSONFUSION", but every statement below writes the table name
		// as the literal "personfusion".
		super( id, "PERSONFUSION" );
		this.idperson = idperson;
		this.idpersonzufusionieren = idpersonzufusionieren;
		this.wurdefusioniert = wurdefusioniert;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	
	@Override
	public void setFlag(int flag){
		// Flag in Basisobjekt setzen
		super.setFlag( flag );
		 // Insert Statement
		if(flag == NEW_FLAG){
			// The insert writes the four int columns only. Lastchange and deleted are not part of
			// it.
			super.addStatement( "INSERT INTO " + 
					"personfusion" +
					" (" +
					"idperson, " +
					"idpersonzufusionieren, " +
					"uebereinstimmung, " +
					"wurdefusioniert" + 
					") VALUES (" +
					this.idperson + ", " +
					this.idpersonzufusionieren + ", " +
					this.uebereinstimmung + ", " +
					this.wurdefusioniert + ")" +
					";"
					, true );
		}
		else if(flag == UPDATE_FLAG){
		 	// Update Statement
			super.addStatement( "UPDATE " + "personfusion" + " SET " +
                        "personfusionid = " + this.id + ", " + 
			"idperson = " + this.idperson + ", " +
			"idpersonzufusionieren = " + this.idpersonzufusionieren + ", " +
			"uebereinstimmung = " + this.uebereinstimmung + ", " +
			"wurdefusioniert = " + this.wurdefusioniert + ", " +
			"lastchange = '" + this.lastchange + "'," +
			"deleted = " + this.deleted + 
			
								" WHERE " + "personfusionid" + 
								" = " + this.getID() +
								";"
								, true );
			
		}
		else if (flag == DELETE_FLAG ){
			// Deletes only the row whose personfusionid equals this id.
			super.addStatement("DELETE FROM " + "personfusion" +
				" WHERE " + "personfusionid" + " = " +
				getID() + ";",
				true) ;
		}
	}
	
	public static int getIdpersonAttributeSize(){
		return 11;
	}

	/**
	 * @param idperson
	 * Die Id des Clients, dessen Person Daten übernommen werden.
	 */
	public void setIdperson(int idperson) {
		this.idperson = idperson;
	}

	/**
	 * @return
	 * Die Id des Clients, dessen Person Daten übernommen werden.
	 */
	public int getIdperson() {
		return idperson;
	}

	public static int getIdpersonzufusionierenAttributeSize(){
		return 11;
	}

	/**
	 * @param idpersonzufusionieren
	 * Die Id des Clients, der mit <code>idperson</code>
	 * fusioniert wird 
	 */
	public void setIdpersonzufusionieren(int idpersonzufusionieren) {
		this.idpersonzufusionieren = idpersonzufusionieren;
	}

	/**
	 * @return
	 * Die Id des Clients, der mit <code>idperson</code>
	 * fusioniert wird.
	 */
	public int getIdpersonzufusionieren() {
		return idpersonzufusionieren;
	}

	/**
	 * There is no attribute-size method for this field, unlike the other int fields.
	 */
	public void setUebereinstimmung(int uebereinstimmung) {
		this.uebereinstimmung = uebereinstimmung;
	}

	/**
	 * @return
	 * Die Übereinstimmung von <code>idperson</code> und
	 * <code>idpersonzufusionieren</code>.
	 */
	public int getUebereinstimmung() {
		return uebereinstimmung;
	}

	public static int getWurdefusioniertAttributeSize(){
		return 1;
	}

	/**
	 * @param wurdefusioniert
	 * Setzt, dass die Fusion durchgeführt wurde. 0 bedeutet, dass die Fusion nicht
	 * durchgeführt wurde. 1 bedeutet, die Fusion ist erledigt. 
	 */
	public void setWurdefusioniert(int wurdefusioniert) {
		this.wurdefusioniert = wurdefusioniert;
	}

	/**
	 * @return
	 * Gibt an, ob die Fusion durchgeführt wurde. 0 bedeutet, dass die Fusion nicht
	 * durchgeführt wurde. 1 bedeutet, die Fusion ist erledigt.
	 */
	public int getWurdefusioniert() {
		return wurdefusioniert;
	}
	
	public static int getLastchangeAttributeSize(){
		return 19;
	}
	
	/**
	 * @param lastchange
	 * Das Datum, an dem die Informationen geändert wurden. Das Format ist 
	 * YYYY-MM-DD hh:mm:ss.
	 */
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	/**
	 * @return
	 * Das Datum, an dem die Informationen geändert wurden. Das Format ist 
	 * YYYY-MM-DD hh:mm:ss.
	 */
	public String getLastchange() {
		return lastchange;
	}

	public static int getDeletedAttributeSize(){
		return 1;
	}

	/**
	 * @param deleted
	 * Setzt, ob der Eintrag gelöscht wurde. 0=not deleted,
	 * 1=deleted.
	 */
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/**
	 * @return
	 * Gibt, ob der Eintrag gelöscht wurde. 0=not deleted, 1=deleted.
	 */
	public String getDeleted() {
		return deleted;
	}

	/**
	 * Wurdefusioniert and Uebereinstimmung are read with getInt, which gives 0 for an SQL NULL.
	 * Both id columns are read as text and parsed, so a null there throws. No rows sets the id to
	 * null. Exactly one row is copied into this object and vecXSOS is set to null. Exceptions are
	 * logged at ERROR and not rethrown.
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while(rs.next()){
				String personfusionid = rs.getString("personfusionid");
				String personfusionIdperson = rs.getString("Idperson");
				String personfusionIdpersonzufusionieren = rs.getString("Idpersonzufusionieren");
				int personfusionWurdefusioniert = rs.getInt("Wurdefusioniert");
				int personfusionUebereinstimmung = rs.getInt("Uebereinstimmung");
				String personfusionLastchange = rs.getString("Lastchange");
				String personfusionDeleted = rs.getString("Deleted");
				
				vecXSOS.add(new Personfusion(personfusionid, 
										 Integer.parseInt( personfusionIdperson ),
										 Integer.parseInt( personfusionIdpersonzufusionieren),
										 personfusionWurdefusioniert,
										 personfusionLastchange, personfusionDeleted));
				// The row was just appended, so the last element of vecXSOS is the one that
				// receives the uebereinstimmung value.
				vecXSOS.get( vecXSOS.size() - 1 ).setUebereinstimmung( personfusionUebereinstimmung );
				dataNotFound = false;
			}
		
			if ( dataNotFound ){
				super.setID( null );
			}
		
			if ( vecXSOS.size() == 1){
				Personfusion tempPersonfusion = vecXSOS.get( 0 );
				this.id 			= tempPersonfusion.getID();
				this.idperson 		= tempPersonfusion.getIdperson();
				this.idpersonzufusionieren 	= tempPersonfusion.getIdpersonzufusionieren();
				// Uebereinstimmung is copied along with the constructor fields, so a single loaded
				// row keeps its value in this object.
				this.uebereinstimmung 		= tempPersonfusion.getUebereinstimmung();
				this.wurdefusioniert 		= tempPersonfusion.getWurdefusioniert();
				this.lastchange 	= tempPersonfusion.getLastchange();
				this.deleted 		= tempPersonfusion.getDeleted();
				
			//	Setze Temp-Vektor auf null
				vecXSOS = null;
			}
		} catch (Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, Personfusion.class, "Exception aufgetreten in der Methode setResponse!", exc);
		}
		
	}
	

	@Override
	public boolean equals( Object obj ){
	//	Falls das Objekt den gleichen Typs entspricht
		if ( obj instanceof XSOS ){
			// Any XSOS argument is compared by its id string only. Other objects use the base
			// equals.
			return this.getID().equals( ((Personfusion) obj).getID() ); 
		}
		else
			return super.equals( obj );
	}

	@Override
	public String toString(){
		// Gives the id and the fusion marker, for example "12 - 1" for a finished fusion.
		return this.getID() + " - " + this.getWurdefusioniert();
	}
}
