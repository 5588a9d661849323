package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * <h3> Class : PostIt </h3>
 * <p>
 * mapps the PostIt - table to a DaldaDexXSOS-object; <br />
 * 
 */
public class PostIt extends AbstractXSOS<PostIt> {
	
	private int idaccounts;
	private String message;
	private String savedate;
	
	/**
	 * Constructor PostIt
	 * 
	 */
	public PostIt() {
		// Default: id "-1", account 0, empty message and save date; the table name is always
		// "POSTIT".
		this("-1",0,"","");
	}

	/** Constructor PostIt
	 * 
	 * @param id
	 * @param idaccounts
	 * @param message
	 * @param savedate
	 */
	public PostIt(String id, int idaccounts, String message, String savedate) {
		super(id,"POSTIT");
		this.idaccounts = idaccounts;
		this.message = message;
		this.savedate = savedate;		
	}
	
	/*** Public Methods *******************************************************/

	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		// Flags: 3 INSERT without postitid, 4 UPDATE by id, 5 DELETE; any other flag queues
		// nothing. The flag argument is tested directly.
		if (flag == NEW_FLAG){
			// Savedate is written as a quoted, escaped string, so it is stored in whatever text
			// form the caller supplies.
			super.addStatement("INSERT INTO "+tableName+" (Idaccounts, Message, Savedate) VALUES ("+idaccounts+", '"+escapeSql(message)+"', '"+escapeSql(savedate)+"')"+";", true);
		}else if (flag == UPDATE_FLAG){
			// Both ids go through sqlNumber, so a non-numeric id throws NumberFormatException
			// before anything is queued.
			super.addStatement("UPDATE "+tableName+" SET postitid = "+sqlNumber(id)+", Idaccounts = "+idaccounts+", Message = '"+escapeSql(message)+"', Savedate = '"+escapeSql(savedate)+"' WHERE postitID = "+sqlNumber(getID())+";", true);
		}else if (flag == DELETE_FLAG){
			// Hard delete: the row is removed, unlike the deleted marker Phone sets.
			super.addStatement("DELETE FROM "+tableName+" WHERE postitID = "+sqlNumber(getID())+";", true);
		}
	}

	/**
	 * doubles single quotes so the value can be placed inside an SQL string literal
	 */
	private static String escapeSql(String value) {
		// Example: O'Brien becomes O''Brien; null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * renders a numeric key so it can be placed unquoted into an SQL statement
	 */
	private static String sqlNumber(String value) {
		// Example: " 12 " becomes "12"; non-numeric text throws NumberFormatException.
		return value == null ? null : String.valueOf(Long.parseLong(value.trim()));
	}

	/**
	 * @return int: maximal lenght of the Idaccounts; the number of allowed signs
	 */
	public static int getIdaccountsAttributeSize(){
		return 20;
	}

	/**
	 * set the Idaccounts - value for the property: "Idaccounts"
	 * 
	 * @param idaccounts
	 */
	public void setIdaccounts(int idaccounts) {
		this.idaccounts = idaccounts;
	}

	/**
	 * get the Idaccounts - value for the property: "Idaccounts"
	 * 
	 * @return int
	 */
	public int getIdaccounts() {
		return idaccounts;
	}

	/**
	 * @return int: maximal lenght of the Message; the number of allowed signs
	 */
	public static int getMessageAttributeSize(){
		return 500;
	}

	/**
	 * set the Message - value for the property: "Message"
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * get the Message - value for the property: "Message"
	 * 
	 * @return String
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return int: maximal lenght of the Savedate; the number of allowed signs
	 */
	public static int getSavedateAttributeSize(){
		return 26;
	}

	/**
	 * set the Savedate - value for the property: "Savedate"
	 * 
	 * @param savedate
	 */
	public void setSavedate(String savedate) {
		this.savedate = savedate;
	}

	/**
	 * get the Savedate - value for the property: "Savedate"
	 * 
	 * @return String
	 */
	public String getSavedate() {
		return savedate;
	}
	
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
	
		// Rows replace earlier results. No row sets the id to null; one row is copied into the
		// fields and vecXSOS becomes null; several rows stay in the list only.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		
		try {
			while (rs.next ()) {
				String postitid = rs.getString("postitid");
				String postitIdaccounts = rs.getString("Idaccounts");
				String postitMessage = rs.getString("Message");
				String postitSavedate = rs.getString("Savedate");

				// A null or non-numeric Idaccounts throws NumberFormatException, which the catch
				// below only prints.
				vecXSOS.add(new PostIt(postitid,
											Integer.parseInt(postitIdaccounts),
											postitMessage,
											postitSavedate));
											
				dataNotFound = false;
			}

			if (dataNotFound == true) {
				super.setID(null);
			}
				
			if (vecXSOS.size() == 1) {
				PostIt tempPostit = vecXSOS.get(0);
				id = tempPostit.getID();
				idaccounts = tempPostit.getIdaccounts();
				message = tempPostit.getMessage();
				savedate = tempPostit.getSavedate();
				vecXSOS = null;
			}
		}
		catch(Exception exc) {
			System.out.println("Fehler Postit.setResponse(): "+getClass().getName()+": "+exc.toString());
		}		
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PostIt) {
			// Equality is by id only; message, account and date are ignored. A null id here throws
			// NullPointerException.
			return getID().equals(((PostIt) obj).getID());
		}
		else {
			return super.equals(obj);
		}
	}
	
	@Override
	public String toString() {
		return getID()+" - "+getMessage();
	}
	
}
