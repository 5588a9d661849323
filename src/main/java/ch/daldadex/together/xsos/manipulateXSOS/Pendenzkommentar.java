/*
 * Maps a row of the pendenzkommentar table, a comment text with its idpendenz, iderfasser and
 * dates, to SQL and back. setFlag passes plain SQL text to addStatement for insert, update,
 * delete, or a select of all comments with one idpendenz. setResponse turns the rows into
 * Pendenzkommentar objects in vecXSOS. Only after that select does it also attach a Person author
 * built from the joined name columns. If exactly one row arrives, its values, including the
 * author, are copied into this object.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.PendenzkommentarTableDefinition;

import java.sql.ResultSet;

public class Pendenzkommentar extends AbstractXSOS<Pendenzkommentar> implements PendenzkommentarTableDefinition{

	/**
	 * Speichert die Id der Pendenz.
	 */
	private int idpendenz;
	/**
	 * Speichert die ID des Pendenz-Erfassers.
	 */
	private int iderfasser;
	/**
	 * Speichert einen Pendenz-Kommentar.
	 */
	private String kommentar;
	/**
	 * Speichert Datum und Zeit der Erstellung.
	 */
	private String erstelldatum;
	/**
	 * Speichert, wann der letzte Eingabe hinzugefügt wurde.
	 */
	private String lastchange;
	/**
	 * Speichert, ob der Eintrag gelöscht wurde.
	 */
	private String deleted;
	
	/**
	 * Speichert den Autor des Kommentars.
	 */
	private Person pendenzkommentarAutor;
	
	/**
	 * Extra flag for setFlag and setResponse that loads all comments of one idpendenz with their
	 * author names. It shares the number 66 with Pendenzfile's own select flag.
	 */
	public static final int GET_PENDENZKOMMENTARE_BY_PENDENZ_ID = 66;
	
//	Konstruktor
	public Pendenzkommentar(){
		// The default has id "-1", both ints 0 and empty strings for the four text fields. The
		// author stays null until it is set.
		this( "-1", 0, 0, 
				"", "", "", "");
	}
	
	/**
	 * @param idpendenz
	 * @param iderfasser
	 * @param kommentar
	 * @param lastchange
	 * @param deleted
	 */
	public Pendenzkommentar(String id,
						 int idpendenz,
						 int iderfasser,
						 String kommentar,
						 String erstelldatum,
						 String lastchange, 
						 String deleted) {
		// The author is not a constructor argument; it is set afterwards through
		// setPendenzkommentarAutor.
		super( id, "pendenzkommentar" );
		this.idpendenz = idpendenz;
		this.iderfasser = iderfasser;
		this.kommentar = kommentar;
		this.erstelldatum = erstelldatum;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	
	/**
	 * Stores the flag in the base object, then adds at most one statement for it. Any other flag
	 * only updates the base flag.
	 */
	@Override
	public void setFlag(int flag){
	//	Flag in Basisobjekt setzen
		super.setFlag( flag );
	//	INSERT INTO Statement
		if(flag == NEW_FLAG){
			// The insert writes only Idpendenz, Iderfasser and the escaped Kommentar, leaving
			// Erstelldatum, Lastchange and Deleted out of the column list.
			super.addStatement( "INSERT INTO " + 
					tableName +
					" (" +
					"Idpendenz, " +
					"Iderfasser, " +
					"Kommentar" +
					") VALUES (" +
					this.idpendenz + ", " +
					this.iderfasser + ", '" +
					escapeSql( this.kommentar ) + "')" +
					";"
					, true );
		}
		else if(flag == UPDATE_FLAG){
		//	UPDATE Statement
			super.addStatement( "UPDATE " +
								tableName +
								" SET " +
								"pendenzkommentarid = " + 
								this.id + ", " + 
								"Idpendenz = " + 
								this.idpendenz + ", " +
								"Iderfasser = " + 
								this.iderfasser + ", " +
								"Kommentar = '" + 
								escapeSql( this.kommentar ) + "', " +
								"Erstelldatum = '" + 
								this.erstelldatum + "', " +
								"Lastchange = '" + 
								this.lastchange + "', " +
								"Deleted = '" + 
								this.deleted + "' " +
								"WHERE " + 
								"pendenzkommentarID = " +
								this.getID() +
								";"
								, true );
			
		}
		//	DELETE Statement
		else if(flag == DELETE_FLAG){
			// Unlike Pendenzfile, the delete is keyed on this row's own id, so it removes a single
			// comment.
			super.addStatement(
						"DELETE FROM " + 
						tableName + 
						" WHERE " +
						"pendenzkommentarID = " +
						getID() + 
						";"
						, true
					);
		}

		else if ( flag == GET_PENDENZKOMMENTARE_BY_PENDENZ_ID ){

			// The LEFT JOIN keeps comments whose iderfasser matches no personid; their name
			// columns then come back null. Rows are sorted by erstelldatum, oldest first. There is
			// no deleted filter, so deleted comments are returned too.
			super.addStatement( "SELECT " + 
						"pendenzkommentar.pendenzkommentarid, " +
						"pendenzkommentar.idpendenz, " +
						"pendenzkommentar.iderfasser, " +
						"pendenzkommentar.kommentar, " +
						"pendenzkommentar.erstelldatum, " +
						"pendenzkommentar.lastchange, " +
						"pendenzkommentar.deleted, " + 
						" Person.vorname, " +
						" Person.nachname" +
						" FROM " + 
						"pendenzkommentar" +
						" LEFT JOIN " + 
						"person" + 
						" ON " +  
						"personid = iderfasser" +
						" WHERE " + 
						"idpendenz = " +  getIdpendenz() + 
						" ORDER BY " +
						"erstelldatum" + 
						" ASC " +
						";"
						, true );
			
		}
		
	}
	
	public static int getIdpendenzAttributeSize(){
		return 11;
	}

	public void setIdpendenz(int idpendenz) {
		this.idpendenz = idpendenz;
	}

	public int getIdpendenz() {
		return idpendenz;
	}

	public static int getIderfasserAttributeSize(){
		return 11;
	}

	public void setIderfasser(int iderfasser) {
		this.iderfasser = iderfasser;
	}

	public int getIderfasser() {
		return iderfasser;
	}

	public static int getKommentarAttributeSize(){
		return 500;
	}
	
	public void setKommentar(String kommentar) {
		this.kommentar = kommentar;
	}

	public String getKommentar() {
		return kommentar;
	}

	public static int getErstelldatumAttributeSize(){
		return 19;
	}

	public void setErstelldatum(String erstelldatum) {
		this.erstelldatum = erstelldatum;
	}

	public String getErstelldatum() {
		return erstelldatum;
	}
	
	public static int getLastchangeAttributeSize(){
		return 19;
	}
	
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	public String getLastchange() {
		return lastchange;
	}

	public static int getDeletedAttributeSize(){
		return 1;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public String getDeleted() {
		return deleted;
	}

	public Person getPendenzkommentarAutor() {
		return pendenzkommentarAutor;
	}

	public void setPendenzkommentarAutor(Person person) {
		pendenzkommentarAutor = person;
	}

	/**
	 * Clears the object list and adds one Pendenzkommentar per row, with Idpendenz and Iderfasser
	 * parsed as ints. The author is only read when the current flag is the select flag, because
	 * only that select returns the person columns. No rows sets the id to null. Exactly one row is
	 * copied into this object and vecXSOS is set to null. Any exception is printed to standard
	 * output and swallowed.
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while(rs.next()){
				String pendenzkommentarid		= rs.getString("pendenzkommentarid");

				String pendenzkommentarIdpendenz 	= rs.getString("Idpendenz");
				String pendenzkommentarIderfasser 	= rs.getString("Iderfasser");
				String pendenzkommentarKommentar 	= rs.getString("Kommentar");
				String pendenzkommentarErstelldatum = rs.getString("Erstelldatum");
				String pendenzkommentarLastchange 	= rs.getString("Lastchange");
				String pendenzkommentarDeleted 		= rs.getString("Deleted");

			//	Hole den Autor, wenn die Kommentare einer Pendenz geladen werden
				if ( flag == GET_PENDENZKOMMENTARE_BY_PENDENZ_ID ){
					// These labels include the table prefix and must match the names the driver
					// exposes for the joined columns.
					String autorVorname = rs.getString("person.vorname");
					String autorNachname = rs.getString("person.nachname");
										
					Pendenzkommentar pendenzkommentar =
						new Pendenzkommentar( pendenzkommentarid, Integer.parseInt( pendenzkommentarIdpendenz ),
											  Integer.parseInt( pendenzkommentarIderfasser ),
											  pendenzkommentarKommentar, pendenzkommentarErstelldatum, 
											  pendenzkommentarLastchange, pendenzkommentarDeleted );

				//	Setze Autor
					Person pendenzautor = new Person();
					// The author Person gets only the erfasser id and the two names. For a row
					// without a matching person, both names stay null.
					pendenzautor.setID(pendenzkommentarIderfasser );
					pendenzautor.setVorname( autorVorname );
					pendenzautor.setNachname(autorNachname);
					pendenzkommentar.setPendenzkommentarAutor(pendenzautor);
		
					vecXSOS.add(pendenzkommentar);
				}
				else {
					// With any other flag, no author is attached, so getPendenzkommentarAutor
					// returns null for these objects.
					vecXSOS.add(new Pendenzkommentar( pendenzkommentarid, 
										 Integer.parseInt( pendenzkommentarIdpendenz ),
										 Integer.parseInt( pendenzkommentarIderfasser ),
										 pendenzkommentarKommentar,
										 pendenzkommentarErstelldatum, 
										 pendenzkommentarLastchange, pendenzkommentarDeleted));
				}
				
				dataNotFound = false;
			}
		
		//	Falls kein Datensatz gefunden wurde, setze
		//	die ID auf null
			if ( dataNotFound ){
				super.setID( null );
			}
		
		//	Ist der Vektor mit den temporären Daten grösser als 1, bleibt er erhalten. <br>
		//	Andersfalls werden die Attribute temporär der aktuellen Klasse zugewiesen und 
		//	der temorären Vektor wird überschrieben.
			if ( vecXSOS.size() == 1){
				Pendenzkommentar tempPendenzkommentar = vecXSOS.get( 0 );
				this.id 			= tempPendenzkommentar.getID();

				this.idpendenz 		= tempPendenzkommentar.getIdpendenz();
				this.iderfasser 	= tempPendenzkommentar.getIderfasser();
				this.kommentar 		= tempPendenzkommentar.getKommentar();
				this.erstelldatum 	= tempPendenzkommentar.getErstelldatum();
				this.lastchange 	= tempPendenzkommentar.getLastchange();
				this.deleted 		= tempPendenzkommentar.getDeleted();
				// The author is copied too. For a single row loaded without the select flag, it is
				// null.
				this.pendenzkommentarAutor = tempPendenzkommentar.getPendenzkommentarAutor();
				
			//	Setze Temp-Vektor auf null
				vecXSOS = null;
			}
		} catch (Exception exc){
			System.out.println("Fehler Pendenzkommentar.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
		
	}
	

	/**
	 * Any XSOS argument is compared by its id string only. Other objects use the base equals.
	 */
	@Override
	public boolean equals( Object obj ){
	//	Falls das Objekt den gleichen Typs entspricht
		if ( obj instanceof XSOS ){
			return this.getID().equals( ((Pendenzkommentar) obj).getID() ); 
		}
		else
			return super.equals( obj );
	}

	@Override
	public String toString(){
		return this.getID() + " - " + this.getKommentar();
	}

	/**
	 * Maskiert Backslashes und Hochkommas für ein SQL-Stringliteral.
	 */
	private static String escapeSql( String value ){
		if ( value == null ){
			return null;
		}
		return value.replace( "\\", "\\\\" ).replace( "'", "''" );
	}

}
