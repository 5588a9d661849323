/*
 * Maps rows of the table pendenzfile onto objects: a file name, the file content as bytes, the
 * owning pendenz id, a last-change text and a deleted marker. setFlag turns the chosen flag into
 * SQL text and queues it through addStatement, building literal values with escapeSql and
 * sqlBytes. executePrepareStatements instead runs an insert or update directly through a
 * PreparedStatement, sending the bytes as a blob, and it reads the flag that was set earlier.
 * setResponse reads a ResultSet back into a list of objects, or into this object itself when
 * exactly one row arrives.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.PendenzfileTableDefinition;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

public class Pendenzfile extends AbstractXSOS<Pendenzfile> implements PendenzfileTableDefinition {

	/**
	 * Speichert den Dateinamen des Files.
	 */
	private String filename;
	/**
	 * Speichert das Dokument als Binärdatei.
	 */
	private byte[] pendenzfile;
	/**
	 * Speichert die Id der Pendenz
	 */
	private int idpendenz;
	/**
	 * Speichert, wann der letzte Eingabe hinzugefügt wurde.
	 */
	private String lastchange;
	/**
	 * Speichert, ob der Eintrag gelöscht wurde.
	 */
	private String deleted;
	
	/**
	 * Extra flag value handled by setFlag, which queues a select of all non-deleted files that
	 * share the current idpendenz.
	 */
	public static final int GET_ALL_FILES_FROM_PENDENZ = 66;
	
//	Konstruktor
	public Pendenzfile(){
		// Id "-1" and empty texts; the content stays null, so sqlBytes would write NULL for it.
		this ( "-1", "", null, 0, "", "" );
	}
	
	/**
	 * @param filename
	 * @param pendenzfile
	 * @param idpendenz
	 */
	public Pendenzfile(String id,
			String filename,
			byte[] pendenzfile,
			int idpendenz,
			String lastchange,
			String deleted) {
		// The base receives "pendenzfile" as the table name, which every statement below uses as
		// tableName.
		super( id, "pendenzfile" );
		this.filename = filename;
		this.pendenzfile = pendenzfile;
		this.idpendenz = idpendenz;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	
	/**
	 * Stores the flag in the base, then queues one statement for NEW, UPDATE,
	 * GET_ALL_FILES_FROM_PENDENZ or DELETE; any other flag value queues nothing.
	 */
	@Override
	public void setFlag(int flag){
	//	Flag in Basisobjekt setzen
		super.setFlag( flag );
	//	INSERT INTO Statement
		if(flag == NEW_FLAG){
			// The pendenzfileid column is not listed. Text values pass through escapeSql inside
			// quotes, the content becomes a hex literal, and idpendenz is appended as a plain
			// number.
			super.addStatement( "INSERT INTO " + 
					tableName +
					" (Filename, Pendenzfile, Idpendenz, Lastchange, Deleted) VALUES ('" +
					escapeSql( this.filename ) + "', " +
					sqlBytes( this.pendenzfile ) + ", " +
					this.idpendenz + ", '" +
					escapeSql( this.lastchange ) + "', '" +
					escapeSql( this.deleted ) + "')" +
					";"
					, true );
		}
		else if(flag == UPDATE_FLAG){
		//	UPDATE Statement
			super.addStatement( "UPDATE " +
								tableName +
								" SET " +
								"pendenzfileid = " + 
								this.id + ", " + 
								"Filename = '" + 
								escapeSql( this.filename ) + "', " + 
								"Pendenzfile = " + 
								sqlBytes( this.pendenzfile ) + ", " +
								"Idpendenz = " + 
								this.idpendenz + ", " +
								"Lastchange = '" + 
								escapeSql( this.lastchange ) + "', " +
								"Deleted = '" + 
								escapeSql( this.deleted ) + "' " +
								"WHERE " + 
								"pendenzfileID = " +
								this.getID() +
								";"
								, true );
			
		}
		else if(flag == Pendenzfile.GET_ALL_FILES_FROM_PENDENZ){
			// Filters on the current idpendenz, so that field must be set before the flag. For
			// example, idpendenz 7 ends in "WHERE idpendenz = 7 AND deleted = 0;".
			super.addStatement( "SELECT " +
								"pendenzfile.pendenzfileid, " +
								"pendenzfile.filename, " +
								"pendenzfile.pendenzfile, " +
								"pendenzfile.idpendenz, " +
								"pendenzfile.lastchange, " +
								"pendenzfile.deleted FROM " +
								"pendenzfile WHERE " +
								"idpendenz = " +
								getIdpendenz() + " AND " +
								"deleted = 0" +
								";"
								, true);
		}
		//	DELETE Statement
		else if(flag == DELETE_FLAG){
			// The condition uses idpendenz, not pendenzfileid, so this removes every file row
			// belonging to that pendenz.
			super.addStatement(
						"DELETE FROM " + 
						this.tableName + 
						" WHERE " +
						"idpendenz = " +
						getIdpendenz() + 
						";"
						, true
					);
		}
		
	}
	
	/**
	 * Only PREPARE_NEW_FLAG and PREPARE_UPDATE_FLAG are accepted, and any other flag throws.
	 * Neither form writes lastchange or deleted. After the update runs, the table name is
	 * returned.
	 */
	@Override
	public String executePrepareStatements( ConnectedToDatabase connection ) throws SQLException, Exception {
		Connection databaseConnection = connection.getConnection();
		String sqlStatement = "";
	//	INSERT INTO Statement
		if ( flag == PREPARE_NEW_FLAG ){
			sqlStatement = "INSERT INTO " + 
							tableName +
							" (" +
							"filename, " +
							"pendenzfile, " +
							"idpendenz" +
							") VALUES (?, ?, ?)" +
							";";
		}
	//	UPDATE Statement
		else if ( flag == PREPARE_UPDATE_FLAG ){
			sqlStatement =  "UPDATE " +
							tableName +
							" SET " +
							"filename = ?, " + 
							"pendenzfile = ?, " +
							"idpendenz = ? " +
							"WHERE " + 
							"pendenzfileid = ?" +
							";";
		}
	//	Fehler
		else {
			throw new Exception( "Es wurde ein ung\u00fcltiges Flag zum ausf\u00fchren der executePrepareStatements()-Methode gesetzt." );
		}
		
		PreparedStatement preparedStatement = databaseConnection.prepareStatement( sqlStatement, PreparedStatement.NO_GENERATED_KEYS);
		Blob fileBlob = null;
		// Wraps the content bytes for setBlob, so the content must be set before this call.
		fileBlob = new SerialBlob( this.getPendenzfile() );

		preparedStatement.setString( 1 , this.getFilename() );
		preparedStatement.setBlob( 2 , fileBlob );
		preparedStatement.setInt( 3 , this.getIdpendenz() );
		
	//	Setze pendenzfileid bei Update-Statement
		if ( flag == PREPARE_UPDATE_FLAG )
			preparedStatement.setInt( 4 , Integer.parseInt( this.getID() ) );
		
		preparedStatement.executeUpdate();

		return tableName;
	}
	
	/**
	 * Backslashes are doubled first, so the quotes added next are not doubled again. For example,
	 * O'Neil\x becomes O''Neil\\x.
	 */
	private static String escapeSql( String value ){
		if ( value == null )
			return null;
		return value.replace( "\\", "\\\\" ).replace( "'", "''" );
	}

	/**
	 * The bytes {0x0A, 0xFF} give X'0aff', because HexFormat.of() writes lowercase digits without
	 * separators; null gives an unquoted NULL.
	 */
	private static String sqlBytes( byte[] value ){
		if ( value == null )
			return "NULL";
		return "X'" + java.util.HexFormat.of().formatHex( value ) + "'";
	}

	/**
	 * This and the other AttributeSize methods return fixed maximum lengths per column; nothing in
	 * this class checks values against them.
	 */
	public static int getFilenameAttributeSize(){
		return 255;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilename() {
		return filename;
	}

	public static int getPendenzfileAttributeSize(){
		return Integer.MAX_VALUE;
	}

	public void setPendenzfile(byte[] fileData) {
		this.pendenzfile = fileData;
	}

	public byte[] getPendenzfile() {
		return pendenzfile;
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

	/**
	 * Clears the object list and builds one Pendenzfile per row, reading the columns by name. With
	 * no rows, the ID becomes null.
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while(rs.next()){
				String pendenzfileid		= rs.getString("pendenzfileid");
				String pendenzfileFilename	= rs.getString("Filename");
				byte[] pendenzfilePendenzfile	= rs.getBytes("Pendenzfile");
				
				String	pendenzfileIdpendenz	= rs.getString("Idpendenz");
				String	pendenzfileLastchange	= rs.getString("Lastchange");
				String	pendenzfileDeleted		= rs.getString("Deleted");

				vecXSOS.add(new Pendenzfile(pendenzfileid,
										 pendenzfileFilename, 
										 pendenzfilePendenzfile, 
										 Integer.parseInt( pendenzfileIdpendenz ),
										 pendenzfileLastchange,
										 pendenzfileDeleted));
				dataNotFound = false;
			}
		
		//	Falls kein Datensatz gefunden wurde, setze
		//	die ID auf null
			if ( dataNotFound ){
				super.setID ( null );
			}
		
		//	Ist der Vektor mit den temporären Daten grösser als 1, bleibt er erhalten. <br>
		//	Andersfalls werden die Attribute temporär der aktuellen Klasse zugewiesen und
		//	der temorären Vektor wird überschrieben.
			if ( vecXSOS.size() == 1){
				Pendenzfile tempPendenzfile = vecXSOS.get( 0 );
				this.id = tempPendenzfile.getID();

				this.filename = tempPendenzfile.getFilename();
				this.pendenzfile = tempPendenzfile.getPendenzfile();
			
				this.idpendenz = tempPendenzfile.getIdpendenz();
				this.lastchange = tempPendenzfile.getLastchange();
				this.deleted = tempPendenzfile.getDeleted();
				
			//	Setze Temp-Vektor auf null
				vecXSOS = null;
			}
		} catch (Exception exc){
			// Errors are only printed, so callers never see an exception from this method.
			System.out.println("Fehler Pendenzfile.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
		
	}
	

	@Override
	public boolean equals( Object obj ){
	//	Falls das Objekt den gleichen Typs entspricht
		if ( obj instanceof XSOS ){
			// Two XSOS objects are equal when their ID strings match; other types fall back to the
			// base comparison.
			return this.getID().equals( ((Pendenzfile) obj).getID() ); 
		}
		else
			return super.equals( obj );
	}

	@Override
	public String toString(){
		// For example, ID 5 and file report.pdf give "5 - report.pdf".
		return this.getID() + " - " + this.getFilename();
	}
	
}
