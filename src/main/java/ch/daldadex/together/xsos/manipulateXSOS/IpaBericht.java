/*
 * Maps rows of the IPABERICHT table to IpaBericht objects, using a flag held by the superclass to
 * choose what each step does. setFlag builds the SQL text for the chosen query or soft delete and
 * queues it with addStatement, and setResponse later reads the ResultSet with a branch on the same
 * flag. Inserting a new row goes through executePrepareStatements instead, which binds the three
 * document files as blobs. The file setters read each file into a byte array as soon as they are
 * called, so they must run before the insert. The overview query returns only the blob lengths,
 * and separate per-id queries fetch each blob.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.IpaBerichtTableDefinition;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

public class IpaBericht
extends AbstractXSOS<IpaBericht>
implements IpaBerichtTableDefinition
{

	//--------------------------
	//VARIABLES
	//--------------------------
	private String ipadatum;
	/**
	 * Grade value, written with setFloat and read with getFloat.
	 */
	private float note;
	private int bewertung;
	private String bemerkung;
	private String kandidat;
	/**
	 * File references set through the setters; the insert binds their byte arrays, not the files.
	 */
	private File ipabericht;
	private File ipacode;
	private String ipacodefiletype;
	private File ipabewertung;
	/**
	 * Blob lengths in bytes, filled only from the length columns of the GET_REPORTS_VIEW query,
	 * never from a local file.
	 */
	private int ipaberichtSize;
	private int ipacodeSize;
	private int ipabewertungSize;
	/**
	 * Blob contents, filled either by the file setters at set time or by setResponse for the
	 * matching GET_IPA_* flag.
	 */
	private byte[] ipaberichtBytes;
	private byte[] ipacodeBytes;
	private byte[] ipabewertungBytes;
	
	//--------------------------
	//CONSTANTS
	//--------------------------
	public final static int GET_REPORTS_VIEW = 40;
	public final static int GET_IPA_BERICHT = 41;
	public final static int GET_IPA_BEWERTUNG = 42;
	public final static int GET_IPA_CODE = 43;
	public final static int GET_WHERE = 44;
	public final static int SET_DELETE_FLAG =  1;
	/**
	 * Extra SQL appended verbatim after "deleted = 0 " in the overview query, so any text must
	 * continue that condition, for example " AND ...".
	 */
	private String whereString;
	
	//--------------------------
	//CONSTRUCTORS
	//--------------------------
	public IpaBericht(){
		// Default object with id "-1" and empty values; only this constructor sets whereString to
		// "", so appending it in GET_REPORTS_VIEW adds nothing.
		this("-1", "", 0, 0, "", "");
		whereString = "";
	}
	
	public IpaBericht(
			String id, 
			String ipadatum, 
			float note, 
			int bewertung, 
			String bemerkung, 
			String kandidat){
		super(id, IPABERICHT);
		this.ipadatum = ipadatum;
		this.note = note;
		this.bewertung = bewertung;
		this.bemerkung = bemerkung;
		this.kandidat = kandidat;
	}

	
	
	
	@Override
	public void setFlag(int flag) {
		// Stores the flag first, so setResponse later reads rows with the branch that matches the
		// query queued here.
		super.setFlag(flag);
		if(flag == GET_REPORTS_VIEW) {
			// Overview query: metadata plus the byte length of each blob, not the blobs
			// themselves. COALESCE turns a missing code or bewertung blob into 0, so a row without
			// code yields codeSize 0; the bericht length is not coalesced.
			StringBuffer statement = new StringBuffer();
			statement.append("SELECT ");
			statement.append(IPABERICHTID);
			statement.append(", ");
			statement.append(IPADATUM);
			statement.append(", ");
			statement.append(NOTE);
			statement.append(", ");
			statement.append(BEWERTUNG);
			statement.append(", ");
			statement.append(BEMERKUNG);
			statement.append(", ");
			statement.append(KANDIDAT);
			statement.append(", ");
			statement.append("length(");
			statement.append(IPABERICHT);
			statement.append(")");
			statement.append(" AS berichtSize, COALESCE(length(ipacode), 0) AS codeSize, COALESCE(length(Ipabewertung), 0) AS ");
			statement.append("bewertungSize, Ipacodefiletype FROM ");
			statement.append(IPABERICHT);
			statement.append(" WHERE ");
			statement.append(DELETED);
			statement.append(" = 0 ");
			statement.append(this.whereString);
			statement.append(";");			
			// The aliases berichtSize, codeSize and bewertungSize are the column names setResponse
			// reads back.
			super.addStatement(statement.toString(), true);
		} else if(flag == GET_IPA_BERICHT) {
			// Fetches only the report blob of the row whose id equals getID(), so the id must be
			// set before this flag.
			StringBuffer statement = new StringBuffer();
			statement.append("SELECT ");
			statement.append(IPABERICHT);
			statement.append(" FROM ");
			statement.append(IPABERICHT);
			statement.append(" WHERE ");
			statement.append(IPABERICHTID);
			statement.append(" = ");
			statement.append(this.getID());
			statement.append(";");
			
			
			super.addStatement(statement.toString(), true);
		} else if(flag == GET_IPA_BEWERTUNG){
			// Same shape as the report query, but fetches the bewertung blob.
			StringBuffer statement = new StringBuffer();
			statement.append("SELECT ");
			statement.append(IPABEWERTUNG);
			statement.append(" FROM ");
			statement.append(IPABERICHT);
			statement.append(" WHERE ");
			statement.append(IPABERICHTID);
			statement.append(" = ");
			statement.append(this.getID());
			statement.append(";");
			
			
			super.addStatement(statement.toString(), true);
		} else if(flag == GET_IPA_CODE){
			// Fetches the code blob together with its stored file type, which setResponse keeps
			// alongside the bytes.
			StringBuffer statement = new StringBuffer();
			statement.append("SELECT ");
			statement.append(IPACODE);
			statement.append(", ");
			statement.append(IPACODEFILETYPE);
			statement.append(" FROM ");
			statement.append(IPABERICHT);
			statement.append(" WHERE ");
			statement.append(IPABERICHTID);
			statement.append(" = ");
			statement.append(this.getID());
			statement.append(";");
			
			
			super.addStatement(statement.toString(), true);
		} else if(flag == DELETE_FLAG){
			// Soft delete: the row stays and its deleted column becomes 1, which hides it from the
			// overview query's "deleted = 0" filter. Integer.parseInt throws NumberFormatException
			// if the id is not numeric.
			StringBuffer statement = new StringBuffer();
			statement.append("UPDATE ");
			statement.append("");
			statement.append(IPABERICHT);
			statement.append(" SET ");
			statement.append(DELETED);
			statement.append(" = 1 WHERE ");
			statement.append(IPABERICHTID);
			statement.append(" = ");
			statement.append(Integer.parseInt(this.getID()));
			statement.append(";");
			
			
			super.addStatement(statement.toString(), true);
		}
	}

	@Override
	public String executePrepareStatements(ConnectedToDatabase connection)
	throws SQLException, Exception {
		// Only PREPARE_NEW_FLAG does any work here; for every other flag the connection is unused
		// and tableName is returned at once.
		StringBuffer statementString = new StringBuffer();
		
		
		
		if(flag == PREPARE_NEW_FLAG){
			statementString.append("INSERT INTO ");
			statementString.append(IPABERICHT);
			statementString.append(" (");
			statementString.append(IPADATUM);
			statementString.append(", ");
			statementString.append(NOTE);
			statementString.append(", ");
			statementString.append(BEWERTUNG);
			statementString.append(", ");
			statementString.append(BEMERKUNG);
			statementString.append(", ");
			statementString.append(KANDIDAT);
			statementString.append(", ");
			statementString.append(IPABERICHT);
			statementString.append(", ");
			statementString.append(IPACODE);
			statementString.append(", ");
			statementString.append(IPACODEFILETYPE);
			statementString.append(", ");
			statementString.append(IPABEWERTUNG);
			statementString.append(") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");
			
			
			// The parameter indexes 1 to 9 below follow the column order of the INSERT list above;
			// changing one side requires changing the other.
			PreparedStatement statement = connection.getConnection().prepareStatement(statementString.toString());
			// The ipadatum string is turned into a java.sql.Date by Utils before it is bound.
			statement.setDate(1, Utils.getSQLDateFromGregorianDateString(ipadatum));
			statement.setFloat(2, note);
			statement.setInt(3, bewertung);
			statement.setString(4, bemerkung);
			statement.setString(5, kandidat);
			
			// Binds the bytes loaded by setIpabericht, so that setter must have run before the
			// insert.
			Blob ipaBerichBlob = new SerialBlob(ipaberichtBytes);
			statement.setBlob(6, ipaBerichBlob);
			
			// Checks the File field, not the byte array, and derives the file type again from the
			// file path.
			if(ipacode != null){
				Blob ipaCodeBlob = new SerialBlob(ipacodeBytes);
				statement.setBlob(7, ipaCodeBlob);
				statement.setString(8, Utils.getFileType(ipacode.getAbsolutePath()));
			} else {
				// The (Blob) cast selects the setBlob(int, Blob) overload; a bare null would be
				// ambiguous with setBlob(int, InputStream) and would not compile.
				statement.setBlob(7, (Blob)null);
				statement.setString(8, null);
			}
			
			// The bewertung document is optional in the same way as the code.
			if(ipabewertung != null){
				Blob ipabewertungBlob = new SerialBlob(ipabewertungBytes);
				statement.setBlob(9, ipabewertungBlob);
			} else {
				statement.setBlob(9, (Blob)null);
			}
			
			
			statement.executeUpdate();
			statement.close();
		}
		return tableName;
	}
	
	/**
	 * returns a byte array of a binary file.
	 * @param file the file to read
	 * @return the bytes of the file
	 * @throws Exception a generic exception which includes relevant information
	 */
	private byte[] getFile(File file) throws Exception {
		// The array is sized from file.length() at call time, cast to int, and filled by a single
		// read call.
		byte[] bytes = new byte[(int)file.length()];
		FileInputStream inputStream = new FileInputStream(file);
		try {
			inputStream.read(bytes);
		} finally {
			// The finally block closes the stream even when read throws; the exception still
			// propagates to the setter.
			inputStream.close();
		}
		
		return bytes;
	}
	
	//----------------------
	//getter and setter
	//----------------------
	//ipadatum
	/**
	 * returns the size of the attribute ipadatum
	 * @return the size of the attribute ipadatum
	 */
	public static int getIpadatumAttributeSize(){
		return 10;	//10 char  yyyy-mm-dd
	}
	/**
	 * sets the value of the property ipadatum of this object
	 * @param ipadatum the value of the property ipadatum of this object
	 */
	public void setIpadatum(String ipadatum){
		this.ipadatum = ipadatum;
	}
	/**
	 * gets the value of the property ipadatum of this object
	 * @return the value of the property ipadatum of this object
	 */
	public String getIpadatum(){
		return ipadatum;
	}
	
	//note
	/**
	 * returns the size of the attribute note
	 * @return the size of the attribute note
	 */
	public static int getNoteAttributeSize(){
		return 4;	//4 Byte float
	}
	/**
	 * sets the value of the property note of this object
	 * @param note the value of the property note of this object
	 */
	public void setNote(float note){
		this.note = note;
	}
	/**
	 * gets the value of the property note of this object
	 * @return the value of the property note of this object
	 */
	public float getNote(){
		return note;
	}
	
	//bewertung
	/**
	 * returns the size of the attribute bewertung
	 * @return the size of the attribute bewertung
	 */
	public static int getBewertungAttributeSize(){
		return 6;	//6
	}
	/**
	 * sets the value of the property bewertung of this object
	 * @param bewertung the value of the property bewertung of this object
	 */
	public void setBewertung(int bewertung){
		this.bewertung = bewertung;
	}
	/**
	 * gets the value of the property bewertung of this object
	 * @return the value of the property bewertung of this object
	 */
	public int getBewertung(){
		return bewertung;
	}
	
	//bemerkung
	/**
	 * returns the size of the attribute bemerkung
	 * @return the size of the attribute bemerkung
	 */
	public static int getBemerkungAttributeSize(){
		return 5000;	//5000
	}
	/**
	 * sets the value of the property bemerkung of this object
	 * @param bemerkung the value of the property bemerkung of this object
	 */
	public void setBemerkung(String bemerkung){
		this.bemerkung = bemerkung;
	}
	/**
	 * gets the value of the property bemerkung of this object
	 * @return the value of the property bemerkung of this object
	 */
	public String getBemerkung(){
		return bemerkung;
	}
	
	//kandidat
	/**
	 * returns the size of the attribute kandidat
	 * @return the size of the attribute kandidat
	 */
	public static int getKandidatAttributeSize(){
		return 110;	//110
	}
	/**
	 * sets the value of the property kandidat of this object
	 * @param kandidat the value of the property kandidat of this object
	 */
	public void setKandidat(String kandidat){
		this.kandidat = kandidat;
	}
	/**
	 * gets the value of the property kandidat of this object
	 * @return the value of the property kandidat of this object
	 */
	public String getKandidat(){
		return kandidat;
	}
	
	//ipabericht
	/**
	 * returns the size of the attribute ipabericht
	 * @return the size of the attribute ipabericht
	 */
	public static int getIpaberichtAttributeSize(){
		// 157286400 bytes is 150 * 1024 * 1024.
		return 157286400;	//150MB
	}
	/**
	 * sets the value of the property ipabericht of this object
	 * @param ipabericht the value of the property ipabericht of this object
	 * @throws Exception a generic exception which includes relevant information
	 */
	public void setIpabericht(File ipabericht) throws Exception{
		// There is no null check, so a file must be given; the bytes are read now, not at insert
		// time.
		this.ipabericht = ipabericht;
		ipaberichtBytes = getFile(ipabericht);
	}
	/**
	 * gets the value of the property ipabericht of this object
	 * @return the value of the property ipabericht of this object
	 */
	public File getIpabericht(){
		return ipabericht;
	}
	
	//ipacode
	/**
	 * returns the size of the attribute ipacode
	 * @return the size of the attribute ipacode
	 */
	public static int getIpacodeAttributeSize(){
		return 157286400;	//150MB
	}
	/**
	 * sets the value of the property ipacode of this object
	 * @param ipacode the value of the property ipacode of this object
	 * @throws Exception a generic exception which includes relevant information
	 */
	public void setIpacode(File ipacode) throws Exception{
		this.ipacode = ipacode;
		// A null file only clears the File field and leaves any earlier ipacodeBytes and
		// ipacodefiletype in place; the insert still binds null because it tests the File field.
		if(ipacode != null){
			this.ipacodefiletype = Utils.getFileType(ipacode.getAbsolutePath());
			ipacodeBytes = getFile(ipacode);
		}
	}
	/**
	 * gets the value of the property ipacode of this object
	 * @return the value of the property ipacode of this object
	 */
	public File getIpacode(){
		return ipacode;
	}
	
	//ipacodefiletype
	/**
	 * gets the value of the property ipacodefiletype of this object
	 * @return the value of the property ipacodefiletype of this object
	 */
	public String getIpacodefiletype() {
		return ipacodefiletype;
	}
	
	/**
	 * sets the value of the property ipacodefiletype of this object
	 * @param ipacodefiletype the value of the property ipacodefiletype of this object
	 */
	public void setIpacodefiletype(String ipacodefiletype) {
		this.ipacodefiletype = ipacodefiletype;
	}
	
	//ipabewertung
	/**
	 * returns the size of the attribute ipabewertung
	 * @return the size of the attribute ipabewertung
	 */
	public static int getIpabewertungAttributeSize(){
		// 20971520 bytes is 20 * 1024 * 1024.
		return 20971520;	//20MB
	}
	/**
	 * sets the value of the property ipabewertung of this object
	 * @param ipabewertung the value of the property ipabewertung of this object
	 * @throws Exception a generic exception which includes relevant information
	 */
	public void setIpabewertung(File ipabewertung) throws Exception{
		this.ipabewertung = ipabewertung;
		// Same null handling as setIpacode: a null file leaves earlier bytes in place, but the
		// insert binds null.
		if(ipabewertung != null) {
			ipabewertungBytes = getFile(ipabewertung);
		}
	}
	/**
	 * gets the value of the property ipabewertung of this object
	 * @return the value of the property ipabewertung of this object
	 */
	public File getIpabewertung(){
		return ipabewertung;
	}
	

	
	
	@Override
	public void setResponse(ResultSet rs)
	throws DaldaDexException, Exception {
		// Clears earlier results so that each response replaces the previous list rather than
		// adding to it.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while(rs.next()) {
				//database content
				if(flag == GET_REPORTS_VIEW) {
					String ipaberichteid = rs.getString(IPABERICHTID);
					java.sql.Date ipaberichteIpadatum = rs.getDate(IPADATUM);
					float ipaberichteNote = rs.getFloat(NOTE);
					int ipaberichteBewertung = rs.getInt(BEWERTUNG);
					String ipaberichteBemerkung = rs.getString(BEMERKUNG);
					String ipaberichteKandidat = rs.getString(KANDIDAT);
					int ipaberichtSize = rs.getInt("berichtSize");
					int ipacodeSize = rs.getInt("codeSize");
					String fileType = rs.getString(IPACODEFILETYPE);
					int ipabewertungSize = rs.getInt("bewertungSize");
					IpaBericht bericht = new IpaBericht();
					bericht.setID(ipaberichteid);
					// The SQL date is converted to its string form and then reformatted by
					// Utils.formatDateString before it is stored as ipadatum.
					bericht.setIpadatum(Utils.formatDateString(ipaberichteIpadatum.toString()));
					bericht.setNote(ipaberichteNote);
					bericht.setBewertung(ipaberichteBewertung);
					bericht.setBemerkung(ipaberichteBemerkung);
					bericht.setKandidat(ipaberichteKandidat);
					bericht.setIpaberichtSize(ipaberichtSize);
					bericht.setIpacodeSize(ipacodeSize);
					bericht.setIpacodefiletype(fileType);
					bericht.setIpabewertungSize(ipabewertungSize);
					vecXSOS.add(bericht);
				} else if(flag == GET_IPA_BERICHT) {
					// Single-row blob queries store their bytes on this object itself rather than
					// in the vector; if several rows came back, the last one would win.
					this.ipaberichtBytes = rs.getBytes(IPABERICHT);
				} else if(flag == GET_IPA_BEWERTUNG){
					this.ipabewertungBytes = rs.getBytes(IPABEWERTUNG);
				} else if(flag == GET_IPA_CODE){
					this.ipacodeBytes = rs.getBytes(IPACODE);
					this.ipacodefiletype = rs.getString(IPACODEFILETYPE);
				}
				dataNotFound = false;
			}
			// An empty result sets the ID to null, which callers can use as a "not found" signal.
			if(dataNotFound){
				super.setID(null);
			}


			//looking for the bericht if the vector has the size of one
			if(vecXSOS.size() == 1 && flag == GET_REPORTS_VIEW) {
				IpaBericht tempIpaberichte = vecXSOS.get(0);
				id = tempIpaberichte.getID();
				ipadatum = tempIpaberichte.getIpadatum();
				note = tempIpaberichte.getNote();
				bewertung = tempIpaberichte.getBewertung();
				bemerkung = tempIpaberichte.getBemerkung();
				kandidat = tempIpaberichte.getKandidat();
				ipabericht = tempIpaberichte.getIpabericht();
				ipabewertung = tempIpaberichte.getIpabewertung();
				this.ipaberichtSize = tempIpaberichte.getIpaberichtSize();
				this.ipacodeSize = tempIpaberichte.getIpacodeSize();
				this.ipabewertungSize = tempIpaberichte.getIpabewertungSize();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Any exception while reading is printed and swallowed, so the method returns normally
			// with whatever was filled so far.
			exc.printStackTrace();
		}
	}
	
	//--------------------------
	//OVERRIDDEN METHODS
	//--------------------------

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		// Any XSOS counts as equal when the IDs match, whatever its concrete type.
		if(obj instanceof XSOS) {
			result = getID().equals(((XSOS<?>)obj).getID());
		} else {
			result = super.equals(obj);
		}
		return result;
	}

	
	@Override
	public String toString() {
		// Shows the id and the date, for example "12 - 01.05.2020" if formatDateString produced
		// that form.
		return getID() + " - " + getIpadatum();
	}

	//--------------------------
	//GETTER & SETTER
	//--------------------------
	
	
	/**
	 * @return the ipaberichtSize
	 */
	public int getIpaberichtSize() {
		return ipaberichtSize;
	}

	/**
	 * @param ipaberichtSize the ipaberichtSize to set
	 */
	public void setIpaberichtSize(int ipaberichtSize) {
		this.ipaberichtSize = ipaberichtSize;
	}

	/**
	 * @return the ipacodeSize
	 */
	public int getIpacodeSize() {
		return ipacodeSize;
	}

	/**
	 * @param ipacodeSize the ipacodeSize to set
	 */
	public void setIpacodeSize(int ipacodeSize) {
		this.ipacodeSize = ipacodeSize;
	}

	/**
	 * @return the ipabewertungSize
	 */
	public int getIpabewertungSize() {
		return ipabewertungSize;
	}

	/**
	 * @param ipabewertungSize the ipabewertungSize to set
	 */
	public void setIpabewertungSize(int ipabewertungSize) {
		this.ipabewertungSize = ipabewertungSize;
	}


	/**
	 * @return the ipaberichtBytes
	 */
	public byte[] getIpaberichtBytes() {
		return ipaberichtBytes;
	}

	/**
	 * @return the ipacodeBytes
	 */
	public byte[] getIpacodeBytes() {
		return ipacodeBytes;
	}

	/**
	 * @return the ipabewertungBytes
	 */
	public byte[] getIpabewertungBytes() {
		return ipabewertungBytes;
	}

	/**
	 * @return the whereString
	 */
	public String getWhereString() {
		return whereString;
	}

	/**
	 * @param whereString the whereString to set
	 */
	public void setWhereString(String whereString) {
		this.whereString = whereString;
	}
	

	
	
}
