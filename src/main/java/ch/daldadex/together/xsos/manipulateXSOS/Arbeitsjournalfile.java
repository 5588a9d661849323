package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ArbeitsjournalfileTableDefinition;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.rowset.serial.SerialBlob;

import org.apache.log4j.Priority;

/**
 * Maps rows of the table arbeitsjournalfile. setFlag queues SQL text for flags 3, 4, 5 and 11.
 * Flags 23 and 24 instead run as prepared statements in executePrepareStatements, which binds the
 * file content as a Blob.
 */
public class Arbeitsjournalfile extends AbstractXSOS<Arbeitsjournalfile> implements ArbeitsjournalfileTableDefinition
{

	/**
	 * Flag value that selects all rows belonging to one idArbeitsjournal, leaving out rows marked
	 * deleted = 1.
	 */
	public static final int GET_ARBEITSJOURNALFILE_BY_ID_ARBEITSJOURNAL	= 11;
	
	private String filename;
	
	private byte[] arbeitsjournalfile;
	
	private int idArbeitsjournal;
	
	private String lastchange;
	
	private long lastModified;
	
	/**
	 * Der Konstruktor für die Klasse.
	 * Das Objekt wird mit defaultWerten Intialisiert.
	 */
	public Arbeitsjournalfile() {
		// Defaults: id "-1", empty filename, no content and idArbeitsjournal 0. Null content is
		// later bound as a null Blob.
		this("-1", "", null, 0, "");
	}
	
	public Arbeitsjournalfile(String id, String filename, byte[] arbeitsjournalfile, int idArbeitsjournal, String lastchange) {
		super(id, "arbeitsjournalfile");
		
		this.filename = filename;
		this.arbeitsjournalfile = arbeitsjournalfile;
		this.idArbeitsjournal = idArbeitsjournal;
		this.lastchange = lastchange;
	}
	
	/**
	 * Verdoppelt Backslashes und Hochkommas, damit der Wert sicher
	 * in ein SQL-Literal eingefügt werden kann.
	 */
	private static String escapeSql(String value){
		if (value == null) return null;
		// Doubling quotes adds no backslashes, so each replacement only affects the original
		// characters: O'Br\x becomes O''Br\\x. Null stays null.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Gibt die ID als Zahl für ein SQL-Statement zurück.
	 */
	private static String sqlId(String value){
		if (value == null) return null;
		// Only a decimal number reaches the statement: " 0042 " becomes "42". Non-numeric text
		// throws NumberFormatException while the statement is being built. Null returns null,
		// which concatenation writes as the text null.
		return String.valueOf(Long.parseLong(value.trim()));
	}
	
	/**
	 * Gibt den Dateiinhalt als Hex-Literal für ein SQL-Statement zurück.
	 */
	private static String sqlBytes(byte[] value){
		if (value == null) return "NULL";
		return "X'" + java.util.HexFormat.of().formatHex(value) + "'";
	}
	
	/**
	 * Anhand des erhaltenen Flags wird eine entsprechende
	 * SQL Operation für die Datenbank vorbereitet.
	 */
	public void setFlag(int flag){
		// The flag is stored in the base class first, because executePrepareStatements reads it
		// back from the inherited flag field.
		super.setFlag(flag);
		StringBuffer statement;
		
		//INSERT INTO table (filename, arbeitsjournalfile, idarbeitsjournal) VALUES ('filename', 'arbeitsjournalfile', idArbeitsjournal);
		if (flag == NEW_FLAG){
			statement = new StringBuffer();
			statement.append("INSERT INTO ");
			statement.append("arbeitsjournalfile");
			statement.append(" (");
			statement.append("filename");
			statement.append(", ");
			statement.append("arbeitsjournalfile");
			statement.append(", ");
			statement.append("idarbeitsjournal");
			statement.append(") VALUES ('");
			statement.append(escapeSql(filename));
			statement.append("', ");
			statement.append(sqlBytes(arbeitsjournalfile));
			statement.append(", ");
			statement.append(idArbeitsjournal);
			statement.append(")");
			statement.append(";");
			super.addStatement(statement.toString(), true);
		}
		else if (flag == GET_ARBEITSJOURNALFILE_BY_ID_ARBEITSJOURNAL){ 
			statement = new StringBuffer();
			statement.append("SELECT ");
			statement.append("arbeitsjournalfile.arbeitsjournalfileid, arbeitsjournalfile.filename, arbeitsjournalfile.arbeitsjournalfile, arbeitsjournalfile.idarbeitsjournal, arbeitsjournalfile.lastchange, arbeitsjournalfile.deleted");
			statement.append(" FROM ");
			statement.append("arbeitsjournalfile");
			statement.append(" WHERE ");
			statement.append("idarbeitsjournal");
			statement.append(" = ");
			// An int is written without quotes, so it needs no escaping.
			statement.append(getIdArbeitsjournal());
			statement.append(" AND ");
			// Rows marked by flag 5 are excluded here.
			statement.append("deleted = 0 ");
			statement.append(";");
			
			super.addStatement(statement.toString(), true);
		}
		
			
		//UPDATE table SET  arbeitsjournalfileid = id, filename = 'filename', arbeitsjournalfile = 'arbeitsjournalfile', idArbeitsjournal = idArbeitsjournal, Lastchange = 'Lastchange' WHERE id = 'id';
		else if (flag == UPDATE_FLAG){
			// Both the new id and the WHERE id go through sqlId. A non-numeric ID therefore throws
			// before anything is queued.
			super.addStatement("UPDATE arbeitsjournalfile" +
					" SET " +
					"arbeitsjournalfileid" +
					" = " +
					sqlId(id) +
					", " +
					"filename" + " = '" + escapeSql(filename) +
					"', " +
					"arbeitsjournalfile" + " = " + sqlBytes(arbeitsjournalfile) +
					", " +
					"idarbeitsjournal" + " = " + idArbeitsjournal + ", " +
					"Lastchange" + " = '" + escapeSql(lastchange) +
					"' WHERE " + "arbeitsjournalfileid" + " = " + sqlId(getID()) + ";", true);
		}
		
		//UPDATE table SET deleted = 1 WHERE id = id;
		else if (flag == DELETE_FLAG){
			// Soft delete: the row stays in the table and only drops out of the flag 11 query.
			super.addStatement("UPDATE arbeitsjournalfile SET deleted = 1 WHERE arbeitsjournalfileid = " + sqlId(getID()) + ";", true);
		}
	}
	
		//INSERT INTO arbeitsjournalfile (filename, arbeitsjournalfile, idarbeitsjournal) VALUES (?,?,?);
		//
		//UPDATE arbeitsjournalfile SET arbeitsjournalfile = ? WHERE arbeitsjournalfileid = ?;		
		public String executePrepareStatements(ConnectedToDatabase connection)throws SQLException, Exception{
			// Returns the table name on success. Any flag other than 23 or 24 leaves the statement
			// empty and ends in the exception below.
			Connection con = connection.getConnection();
			String sqlStatement = "";
			if (flag == PREPARE_NEW_FLAG){
				sqlStatement = 
					"INSERT INTO " + tableName +
					" (" + "filename" + ", " + "arbeitsjournalfile" + ", " 
					+ "idarbeitsjournal" + ") VALUES (?,?,?)" +";";
			}else if (flag == PREPARE_UPDATE_FLAG){
				sqlStatement = "UPDATE arbeitsjournalfile SET arbeitsjournalfile = ? WHERE arbeitsjournalfileid = ?;";
			}
			
			if (!sqlStatement.equals("")){
				PreparedStatement s = con.prepareStatement(sqlStatement,Statement.RETURN_GENERATED_KEYS);
				
				Blob blob=null;
				// Null and zero-length content both bind a null Blob, so an empty file is not
				// stored as an empty Blob.
				if(arbeitsjournalfile!=null && arbeitsjournalfile.length!=0)
				{
					blob = new SerialBlob(arbeitsjournalfile);
				}
				// Parameter positions depend on the flag. For 23: filename 1, content 2,
				// idArbeitsjournal 3. For 24: content 1, ID 2.
				if (flag != PREPARE_UPDATE_FLAG){
					s.setString(1, filename);
					s.setBlob(2, blob);
					if (flag == PREPARE_NEW_FLAG){
						s.setInt(3, idArbeitsjournal);
					}
				}else{
					s.setBlob(1, blob);
					// The ID must fit an int. "-1" parses but matches no row, and a value above
					// 2147483647 throws NumberFormatException.
					s.setInt(2, Integer.parseInt(getID()));
				}
				
				s.executeUpdate();
				s.close(); s = null;
		
				return tableName;
			}else{
				throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
			}
		}
	
	/**
	 * Diese Statische Methode gibt die Grösse des Schlüsselworts
	 * <code>filenameAttribute</code> zählt.
	 * @return <code>int</code>
	 */
	public static int getFilenameAttributeSize(){
			return 255;
	}
	
	public void setFilename(String filename){
		this.filename = filename;
	}
	
	public String getFilename(){
		return filename;
	}
	
	public void setArbeitsjournalfile(byte[] arbeitsjournalfile){
		this.arbeitsjournalfile = arbeitsjournalfile;
	}
	
	public byte[] getArbeitsjournalfile(){
		return arbeitsjournalfile;
	}
	
	/**
	 * Diese Statische Methode gibt die Grösse des Schlüsselworts
	 * <code>idArbeitsjournalAttribute</code> zählt.
	 * @return <code>int</code>
	 */
	public static int getIdArbeitsjournalAttributeSize(){
		return 11;
	}
	
	public void setIdArbeitsjournal(int idArbeitsjournal){
		this.idArbeitsjournal = idArbeitsjournal;
	}
	
	public int getIdArbeitsjournal(){
		return idArbeitsjournal;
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
	
	
	/**
	 * Nimmt eine Ergebnismenge entgegen.
	 * Zuerst werden die eventuell vorhandenen Objekte gelöscht.
	 * Dann wird für jede Zeile der Ergebnismenge ein Objekt der eigenen Klasse erzeugt und
	 * im Attribut <code>vecXSOS</code> gespeichert.
	 * Bei genau einem Ergebnis werden dessen Werte in dieses Objekt übernommen.
	 * Fehler werden protokolliert.
	 * <br><b>Wichtig:</b> ResultSet wird nicht geschlossen!
	 * @param rs java.sql.ResultSet 
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception{
		
		// Clears objects left from an earlier response before the rows are read.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		
		try{
			while(rs.next()){
				
				String arbeitsjournalfileid = rs.getString("arbeitsjournalfileid");
				String arbeitsjournalfileFilename = rs.getString("filename");
				byte[] arbeitsjournalfileArbeitsjournalfile =  rs.getBytes("arbeitsjournalfile");
				// getInt returns 0 for SQL NULL, so a missing idarbeitsjournal becomes 0.
				Integer arbeitsjournalfileIdArbeitsjournal = rs.getInt("idarbeitsjournal");
				String arbeitsjournalfileLastchange = rs.getString("lastchange");
				
				
				vecXSOS.add(new Arbeitsjournalfile(arbeitsjournalfileid, arbeitsjournalfileFilename, arbeitsjournalfileArbeitsjournalfile, arbeitsjournalfileIdArbeitsjournal.intValue(), arbeitsjournalfileLastchange));
				dataNotFound = false;
			}
			
			// No rows: the ID becomes null to mark that nothing was found.
			if (dataNotFound) super.setID(null);
			// Exactly one row: its values are copied into this object and the list is dropped
			// (vecXSOS becomes null). With two or more rows the list stays and this object keeps
			// its own values. lastModified is not part of a row and is left unchanged.
			if (vecXSOS.size() == 1){
				Arbeitsjournalfile tempArbeitsjournalfile = vecXSOS.get(0);
				this.id = tempArbeitsjournalfile.getID();
				this.filename = tempArbeitsjournalfile.getFilename();
				this.arbeitsjournalfile = tempArbeitsjournalfile.getArbeitsjournalfile();
				this.idArbeitsjournal = tempArbeitsjournalfile.getIdArbeitsjournal();
				this.lastchange = tempArbeitsjournalfile.getLastchange();
				tempArbeitsjournalfile = null;
				vecXSOS = null;
			}
		}
		catch (Exception exc)
		{
			// Errors are only logged, not rethrown. Rows read before the failure remain in the
			// list.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler Arbeitsjournalfile.setResponse(): ", exc);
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
		if (obj instanceof XSOS){
			// Equality depends only on the ID.
			return getID().equals(((Arbeitsjournalfile)obj).getID());
		}else{
			return super.equals(obj);
		}		
	}
	
	/**
	 * @return String "DaldaDex-ID der Datei - Dateiname"
	 */
	public String toString(){
		return getID() + " - " + getFilename();
	}
		
	/**
	 * Reads the row at the current cursor position without moving it, so the caller must call
	 * next() first. Errors are logged and rethrown.
	 */
	public static Arbeitsjournalfile getArbeitsjournalFromResultSet(ResultSet rs)throws SQLException{
		try{
			Arbeitsjournalfile arbeitsjournalfile = new Arbeitsjournalfile();
			arbeitsjournalfile.setArbeitsjournalfile(rs.getBytes("arbeitsjournalfile"));
			arbeitsjournalfile.setFilename(rs.getString("filename"));
			arbeitsjournalfile.setID(rs.getString("arbeitsjournalfileid"));
			arbeitsjournalfile.setIdArbeitsjournal(rs.getInt("idarbeitsjournal"));
			arbeitsjournalfile.setLastchange(rs.getString("lastchange"));
			
			return arbeitsjournalfile;
		}catch(NullPointerException e){
			DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournalfile.class, "Objekt war null!", e);
			throw e;
		}catch(SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournalfile.class, "SQLException aufgetreten!", sqle);
			throw sqle;
		}
	}

	/**
	 * Held only in memory; no statement in this class reads or writes it.
	 */
	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
}
