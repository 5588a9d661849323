package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.PhoneTypesCT;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.interfaces.CodeTable;

import java.sql.ResultSet;
import java.util.Vector;

@Deprecated
public class PhoneData extends AbstractXSOS<PhoneData> {
	
	private String idPersonen; 
	private int type;
	private String number;
	
	/**
	 * Constructor for PhoneData
	 * 
	 * @param tableName
	 */
	public PhoneData(String tableName, String type, String number) {
		// The type name is looked up in ALL_PHONE_TYPES: a match at index i stores i+1, so the
		// third entry gives 3; no match keeps 1. A null type throws NullPointerException.
		super("-1", tableName, "123");
		this.type = 1;
		for (int i = 0; i < PhoneTypesCT.ALL_PHONE_TYPES.length; i++) {
			if (type.equals(PhoneTypesCT.ALL_PHONE_TYPES[i])) {
				this.type = i+1;
				break;
			}
		}
		this.number = number;		
	}

	/**
	 * Constructor for PhoneData
	 * 
	 */
	public PhoneData(String tableName, String id, int type, String number) {
		super(id, tableName, "456");
		this.type = type;
		this.number = number;	
	}
	
	/**
	 * Method setType
	 * 
	 * @param type
	 */
	public void setType(int type){
		this.type = type;
	}
	
	/**
	 * Method setNumber
	 * 
	 * @param number
	 */
	public void setNumber(String number){
		this.number = number;
	}
	
	/**
	 * Method getType
	 * 
	 * @return int
	 */
	public int getType(){
		return type;
	}
	
	/**
	 * Method getNumber
	 * 
	 * @return String
	 */
	public String getNumber(){
		return number;
	}

	/**
	 * @return Returns the idPersonen.
	 */
	public String getIdPersonen() {
		return idPersonen;
	}
	/**
	 * @param idPersonen The idPersonen to set.
	 */
	public void setIdPersonen(String idPersonen) {
		this.idPersonen = idPersonen;
	}
	
	/**
	 * Drops all queued statements; if flag 3 is already set, queues the INSERT now that the person
	 * id is known, so setFlag(3) may come before the id.
	 */
	public void setIdPersonenAfter(String idPersonen) {
		this.idPersonen = idPersonen;
		statements.removeAllElements();
		if (flag == NEW_FLAG) {
			statements.add("INSERT INTO "+getTableName()+" (IDPERSONEN, Number, PhoneType) VALUES ("+sqlNumber(idPersonen)+", '"+escapeSql(number)+"', "+type+")");
		}
	}
	
	/**
	 * Method setFlag
	 * 
	 * @param flag
	 */
	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		statements.removeAllElements();
		// Every flag clears queued statements; only flag 3 with a person id queues an INSERT,
		// otherwise setIdPersonenAfter adds it later.
		if (flag == NEW_FLAG && idPersonen != null) {
			statements.add("INSERT INTO "+getTableName()+" (IDPERSONEN, Number, PhoneType) VALUES ("+sqlNumber(idPersonen)+", '"+escapeSql(number)+"', "+type+")");
		}
	}

	/**
	 * doubles single quotes so the value can be placed inside an SQL string literal
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * renders a numeric key so it can be placed unquoted into an SQL statement
	 */
	private static String sqlNumber(String value) {
		return value == null ? null : String.valueOf(Long.parseLong(value.trim()));
	}
	
	/**
	 * Method toString
	 * 
	 * @return String
	 */
	@Override
	public String toString() {
		
		String sType = "";
		// Only codes 1011 to 1015 have labels; any other value, including those from the name
		// lookup, prints as Telefon.
		switch (type) {
			case CodeTable.PHONE_MOBILE:
				sType = "Handy";
				break;
			case CodeTable.PHONE_PRIVATE:
				sType = "Privat";
				break;
			case CodeTable.PHONE_BUSINESS:
				sType = "Geschäft";
				break;
			case CodeTable.PHONE_FAX:
				sType = "Fax";
				break;
			case CodeTable.PHONE_PAGER:
				sType = "Pager";
				break;
			default:
				sType = "Telefon";
		}
		
		return Utils.makePhoneNumberReadable(number)+" ("+sType+")";
	}
		
	/**
	 * Method setResponse
	 * 
	 * @param rs
	 */
	@Override
	public void setResponse(ResultSet rs) throws Exception {
	
		if (vecXSOS == null){
			vecXSOS = new Vector<PhoneData>();
		}else{
			vecXSOS.removeAllElements();
		}
		while (rs.next ()) {
			// The key column is named after the table, so table "X" reads "XID". Parse errors
			// propagate, since nothing is caught here.
			String linkID = rs.getString(tableName+"ID");
			String number = rs.getString("Number");
			int phoneType = Integer.parseInt(rs.getString("PhoneType"));
			
			vecXSOS.add(new PhoneData(tableName, linkID, phoneType, number));
		}
			
		// A single row is copied into this object, and the list is kept as well.
		if (vecXSOS.size() == 1) {
			PhoneData data = vecXSOS.get(0);
			id = data.getID();
			number = data.getNumber();
			type = data.getType();
		}
	}	
	
}
