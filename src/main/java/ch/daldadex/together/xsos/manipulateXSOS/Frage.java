/*
 * Holds one row of the UEX5336.FRAGE table as strings and turns it into SQL text or rebuilds it
 * from query results. To change the database, callers set the fields first and then call setFlag,
 * which queues an INSERT, UPDATE or DELETE built from the values at that moment through the base
 * class's addStatement. esc doubles backslashes and single quotes in the quoted text columns.
 * setResponse works the other way: it builds one Frage per result row into the shared vecXSOS list
 * and, when exactly one row arrives, copies that row into this object and drops the list.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

//######################################
//#        Frage (AbstractXSOS)        #
//######################################
public class Frage extends AbstractXSOS<Frage> {
	
	/**
	 * idfachgebiet, fragetypct and version are put into the SQL without quotes, so they must hold
	 * numeric text for the statements to be valid.
	 */
	private String idfachgebiet;
	private String fragetitel;
	private String fragetext;
	private String fragetypct;
	private String fragekommentar;
	private String zusatztext;
	private String createdate;
	private String version;
	private String aenderungsgrund;
	
	// ##############################
	// ###        Konstruktor     ###
	// ##############################
	// Leerer Konstruktor
	public Frage(){
		// Starts with id "-1" and empty strings, so no field starts as null.
		this("-1", "", "", "", "", "", "", "", "", "");
	} // End Konstruktor
	
	// Voller Konstruktor
	public Frage(String id, 
				   String idfachgebiet, 
				   String fragetitel, 
				   String fragetext, 
				   String fragetypct, 
				   String fragekommentar, 
				   String zusatztext,  
				   String createdate, 
				   String version,
				   String aenderungsgrund)
	{	
		// Hands the id and the table name "frage" to the base class; all other state lives in the
		// fields below.
		super(id, "frage");
		this.idfachgebiet	   = idfachgebiet;
		this.fragetitel		   = fragetitel;
		this.fragetext		   = fragetext;
		this.fragetypct		   = fragetypct;
		this.fragekommentar	   = fragekommentar;
		this.zusatztext		   = zusatztext;
		this.createdate        = createdate;
		this.version		   = version;
		
		// Replace null by an empty string
		if(aenderungsgrund == null)
			aenderungsgrund = "";
		
		// Only aenderungsgrund gets this guard; the other arguments are stored exactly as passed,
		// null included.
		this.aenderungsgrund = aenderungsgrund;
		
	} // End Konstruktor
	
	// ##################################
	// ###      Getter und Setter     ###
	// ##################################
	public void setFlag(int flag){
		// The base flag is set first, then the statement text is built from the current field
		// values, so setters called after setFlag do not change an already queued statement.
		super.setFlag(flag);
		if(flag == NEW_FLAG){
			// frageid is not in the column list, so the INSERT gives no key. The text columns go
			// through esc, e.g. a fragetitel of it's is written as 'it''s'.
			super.addStatement("INSERT INTO UEX5336.FRAGE (" +
								"idfachgebiet, " +
								"fragetitel, " + 
								"fragetext, " + 
								"fragetypct, " + 
								"fragekommentar, " +
								"zusatztext, " + 
								"createdate, " + 
								"version, " + 
								"aenderungsgrund) VALUES (" + 
								idfachgebiet + ", '" +
								esc(fragetitel) + "', '" +
								esc(fragetext) + "', " +
								fragetypct + ", '" +
								esc(fragekommentar) + "', '" +
								esc(zusatztext) + "', '" +
								esc(createdate) + "', " +
								version + ", '" +
								esc(aenderungsgrund) + "')" + ";", true);
		} else if(flag == UPDATE_FLAG){
			// The SET clause writes the id field back into frageid, and the WHERE clause selects
			// the row by getID().
			super.addStatement("UPDATE UEX5336.FRAGE " +
								"SET " + 
								"frageid = " + id + ", " +
								"idfachgebiet = " + idfachgebiet + ", " + 
								"fragetitel = '" + esc(fragetitel) + "', " +
								"fragetext = '" + esc(fragetext) + "', " +
								"fragetypct = " + fragetypct + ", " +
								"fragekommentar = '" + esc(fragekommentar) + "', " +
								"zusatztext = '" + esc(zusatztext) + "', " +
								"createdate = '" + esc(createdate) + "', " +
								"version = " + version + ", " +
								"aenderungsgrund = '" + esc(aenderungsgrund) + "' " +
								"WHERE frageid = " + getID() + ";", true);		
		} else if(flag == DELETE_FLAG){
			// Only the ID is used here. A flag that matches none of the three branches queues no
			// statement.
			super.addStatement("DELETE FROM UEX5336.FRAGE WHERE frageid = " + getID() + ";", true);
		}
	} // End setFlag(int flag)
	
	// Escapes backslashes and single quotes for use inside an SQL string literal
	private static String esc(String s){
		// null stays null. Backslashes are doubled and single quotes are doubled, e.g. a\b'c
		// becomes a\\b''c.
		return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
	} // End esc
	
	// getAttributeSize
	public static int getIdfachgebietAttributeSize(){
		// The size values are fixed and static, so they can be read without an instance; the
		// setters in this class do not check lengths against them.
		return 20;
	} // End getAttributeSize
	
	// setIdfachgebiet
	public void setIdfachgebiet(String idfachgebiet){
		this.idfachgebiet = idfachgebiet;
	} // End setIdfachgebiet
	
	// getIdfachgebiet
	public String getIdfachgebiet(){
		return idfachgebiet;
	} // End getIdfachgebiet
	
	// getAttributeSize
	public static int getFragetitelAttributeSize(){
		return 50;
	} // End getAttributeSize
	
	// setFragetitel
	public void setFragetitel(String fragetitel){
		this.fragetitel = fragetitel;
	} // End setFragetitel
	
	// getFragetitel
	public String getFragetitel(){
		return fragetitel;
	} // End getFragetitel
	
	// getAttributeSize
	public static int getFragetextAttributeSize(){
		return 32700;
	} // End getAttributeSize
	
	// setFragetext
	public void setFragetext(String fragetext){
		this.fragetext = fragetext;
	} // End setFragetext
	
	// getFragetext
	public String getFragetext(){
		return fragetext;
	} // End getFragetext
	
	// getAttributeSize
	public static int getFragetypctAttributeSize(){
		return 6;
	} // End getAttributeSize
	
	// setFragetypct
	public void setFragetypct(String fragetypct){
		this.fragetypct = fragetypct;
	} // End setFragetypct
	
	// getFragetypct
	public String getFragetypct(){
		return fragetypct;
	} // End getFragetypct
	
	// getAttributeSize
	public static int getFragekommentarAttributeSize(){
		return 500;
	} // End getAttributeSize
	
	// setFragekommentar
	public void setFragekommentar(String fragekommentar){
		this.fragekommentar = fragekommentar;
	} // End setFragekommentar
	
	// getFragekommentar
	public String getFragekommentar(){
		return fragekommentar;
	} // End getFragekommentar
	
	// getAttributeSize
	public static int getZusatztextAttributeSize(){
		return 32700;
	} // End getAttributeSize
	
	// setZusatztext
	public void setZusatztext(String zusatztext){
		this.zusatztext = zusatztext;
	} // End setZusatztext
	
	// getZusatztext
	public String getZusatztext(){
		return zusatztext;
	} // End getZusatztext
	
	// getAttributeSize
	public static int getCreatedateAttributeSize(){
		return 10;
	} // End getAttributeSize
	
	// setCreatedate
	public void setCreatedate(String createdate){
		this.createdate = createdate;
	} // End setCreatedate
	
	// getCreatedate
	public String getCreatedate(){
		return createdate;
	} // End getCreatedate
	
	// getAttributeSize
	public static int getVersionAttributeSize(){
		return 7;
	} // End getAttributeSize
	
	// setVersion
	public void setVersion(String version){
		this.version = version;
	} // End setVersion
	
	// getVersion
	public String getVersion(){
		return version;
	} // End getVersion
	
	// getAttributeSize
	public static int getAenderungsgrundAttributeSize(){
		return 150;
	} // End getAttributeSize
	
	// setAenderungsgrund
	public void setAenderungsgrund(String aenderungsgrund){
		this.aenderungsgrund = aenderungsgrund;
	} // End setAenderungsgrund
	
	// getAenderungsgrund
	public String getAenderungsgrund(){
		return aenderungsgrund;
	} // End getAenderungsgrund
	
	// #############################################
	// ###        Verarbeitet ResultSet          ###
	// #############################################
	
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception{
		// clear the vector and fill it with the new response
		getObjects().removeAllElements();
		try {
			while(rs.next()){
				// JDBC matches column labels without regard to case, so the mixed-case names below
				// find the same columns as the lowercase ones used in the SQL.
				String frageid = rs.getString("frageid");
				String frageIdfachgebiet = rs.getString("Idfachgebiet");
				String frageFragetitel = rs.getString("Fragetitel");
				String frageFragetext = rs.getString("Fragetext");
				String frageFragetypct = rs.getString("Fragetypct"); 
				String frageFragekommentar = rs.getString("Fragekommentar"); 
				String frageZusatztext = rs.getString("Zusatztext");
				String frageCreatedate = rs.getString("Createdate");
				String frageVersion = rs.getString("Version");
				String frageAenderungsgrund = rs.getString("Aenderungsgrund");
				
				// Each row passes through the full constructor, so a NULL Aenderungsgrund column
				// becomes an empty string.
				Frage frage = new Frage(frageid, 
								  	   frageIdfachgebiet,
								  	   frageFragetitel,
								  	   frageFragetext,
								  	   frageFragetypct,
								  	   frageFragekommentar,
								  	   frageZusatztext,
								  	   frageCreatedate,
								  	   frageVersion,
								  	   frageAenderungsgrund);
				
				vecXSOS.add(frage);
			} // end while
			// Wenn nur ein Objekt gefunden wurde, wird es hier in die eigenen
			// Variablen übertragen.
			if(vecXSOS.size() == 1){
				// With exactly one row its values are copied into this object and vecXSOS is set
				// to null. With zero rows the list stays empty and the fields keep their old
				// values. With two or more rows the fields are left unchanged.
				Frage tempFrage = vecXSOS.get(0);
				id 					= tempFrage.getID();
				idfachgebiet        = tempFrage.getIdfachgebiet();
				fragetitel          = tempFrage.getFragetitel();
				fragetext           = tempFrage.getFragetext();
				fragetypct          = tempFrage.getFragetypct();
				fragekommentar      = tempFrage.getFragekommentar();
				zusatztext          = tempFrage.getZusatztext();
				createdate          = tempFrage.getCreatedate();
				version             = tempFrage.getVersion();
				aenderungsgrund     = tempFrage.getAenderungsgrund();
				
				vecXSOS = null;
			}
		} catch(Exception exc) {
			// The error is printed to standard output and then rethrown, so the caller still sees
			// the failure.
			System.out.println("Fehler Frage.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
			throw exc;
		} // end try catch
	} // end setResponse()

	// ##############################
	// ###          Equals        ###
	// ##############################
	public boolean equals(Object obj){
		if(obj instanceof Frage){
			// Equality depends only on the ID string, e.g. two Frage objects with id "7" and
			// different titles are equal.
			return getID().equals(((Frage)obj).getID());
		} else {
			return super.equals(obj);
		} // end if
	} // End equal
	
	// ##############################
	// ##            CUST          ##
	// ##############################
	public String toString(){
		// Yields the ID and idfachgebiet, e.g. "7 - 3".
		return getID() + " - " + getIdfachgebiet();
	} // End toString
	
} // end Frage
