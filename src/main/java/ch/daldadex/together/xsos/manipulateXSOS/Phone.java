package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.PhoneTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Priority;

/**
 * <h3> Class : Phone </h3>
 * <p>
 * mapps the Phone - table to a DaldaDexXSOS-object; <br />
 * implements PhoneTableDefinition;
 * 
 */
public class Phone extends AbstractXSOS<Phone> implements PhoneTableDefinition{
	
	private String phonenumber;
	private Integer phonetype;
	private int idperson;
	
	public final static int GET_BY_PERSON = 30;
	
	/**
	 * Constructor Phone
	 * 
	 */
	public Phone() {
		// Default: id "-1", empty number, type 0, person 0; the four-argument constructor binds
		// the table name "phone".
		this("-1","",0,0);
	}

	/** Constructor Phone
	 * 
	 * @param phonenumber
	 * @param phonetype
	 * @param idperson
	 */
	public Phone(String phonenumber, int phonetype, int idperson) {
		// Calls the no-argument AbstractXSOS constructor implicitly; neither id nor table name is
		// passed here.
		this.phonenumber = phonenumber;
		this.phonetype = phonetype;
		this.idperson = idperson;
	}
	
	/**
	 * Constructor Phone
	 * 
	 * @param id
	 * @param phonenumber
	 * @param phonetype
	 * @param idperson
	 */
	public Phone(String id, String phonenumber, int phonetype, int idperson) {
		super(id,"phone");
		this.phonenumber = phonenumber;
		this.phonetype = phonetype;
		this.idperson = idperson;
	}
	
	/*** Public Methods *******************************************************/

	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		// Flags: 3 queues an INSERT, 4 an UPDATE, 5 a soft delete, GET_BY_PERSON (30) a SELECT;
		// any other flag queues nothing. getFlag() is read after super.setFlag, so the stored
		// value decides.
		if (getFlag() == NEW_FLAG){
			// phoneid is left out of the column list, so the database supplies it. A null
			// phonetype is concatenated as the bare word null.
			super.addStatement("INSERT INTO "+tableName+" ("
										+"phonenumber, "
										+"phonetype, "
										+"idperson"+
									") VALUES ('"
										+escapeSql(phonenumber)+"', "
										+phonetype+", "
										+idperson+
									")"+";", true);
		}else if (getFlag() == UPDATE_FLAG){
			// Sets phoneid to the current id and matches on getID(); both go through sqlNumber, so
			// a non-numeric id throws NumberFormatException before anything is queued.
			super.addStatement(	"UPDATE "+tableName+" SET "+
									"phoneid = "+sqlNumber(id)+", "+
									"phonenumber = '"+escapeSql(phonenumber)+"', "+
									"phonetype = "+phonetype+", "+								
									"idperson = "+idperson+
								" WHERE phoneID = "+sqlNumber(getID())+";", true);
		}else if (getFlag() == DELETE_FLAG){
			// Soft delete: the row stays, and GET_BY_PERSON skips it through deleted = 0.
			super.addStatement(	"UPDATE "+tableName+" SET "+
									"deleted = 1"+
								" WHERE phoneid = "+sqlNumber(getID())+";", true);
		}
		else if(getFlag()== GET_BY_PERSON){
			// Reads the table "phone" by name, not tableName; rows come sorted by phonetype
			// ascending.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT ");
			sqlStatement.append("* ");
			sqlStatement.append("FROM ");
			sqlStatement.append("phone ");
			sqlStatement.append("WHERE idperson = ");
			sqlStatement.append(getIdperson());
			sqlStatement.append(" AND deleted = 0");
			sqlStatement.append(" ORDER BY phonetype ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
	}

	/**
	 * doubles single quotes so the value can be placed inside an SQL string literal
	 */
	private static String escapeSql(String value) {
		// Example: O'Brien becomes O''Brien. null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * renders a numeric key so it can be placed unquoted into an SQL statement
	 */
	private static String sqlNumber(String value) {
		// Example: " 007 " becomes "7". Non-numeric text or a value outside the long range throws
		// NumberFormatException; null is returned as null.
		return value == null ? null : String.valueOf(Long.parseLong(value.trim()));
	}

	/**
	 * @return int: maximal lenght of the Phonenumbers; the number of allowed signs
	 */
	public static int getPhonenumberAttributeSize(){
		return 20;
	}

	/**
	 * set the Phonenumber - value for the property: "Phonenumber"
	 * 
	 * @param phonenumber
	 */
	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	/**
	 * get the Phonenumber - value for the property: "Phonenumber"
	 * 
	 * @return String
	 */
	public String getPhonenumber() {
		return phonenumber;
	}

	/**
	 * @return int: maximal lenght of the Phonetypes; the number of allowed signs
	 */
	public static int getPhonetypeAttributeSize(){
		return 10;
	}

	/**
	 * set the Phonetype - value for the property: "Phonetype"
	 * 
	 * @param phonetype
	 */
	public void setPhonetype(Integer phonetype) {
		this.phonetype = phonetype;
	}

	/**
	 * get the Phonetype - value for the property: "Phonetype"
	 * 
	 * @return Integer
	 */
	public Integer getPhonetype() {
		return phonetype;
	}
	/**
	 * @return int: maximal lenght of the Idperson; the number of allowed signs
	 */
	public static int getIdpersonAttributeSize(){
		return 11;
	}

	/**
	 * set the Idperson - value for the property: "Idperson"
	 * 
	 * @param idperson
	 */
	public void setIdperson(int idperson) {
		this.idperson = idperson;
	}

	/**
	 * get the Idperson - value for the property: "Idperson"
	 * 
	 * @return int
	 */
	public int getIdperson() {
		return idperson;
	}
	
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
	
		// Rows replace earlier results. No row sets the id to null; exactly one row is copied into
		// this object and vecXSOS is set to null, so callers read the fields, not the list;
		// several rows stay in the list only.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		
		try {
			while (rs.next ()) {
				String phoneid = rs.getString("phoneid");
				String phonePhonenumber = rs.getString("phonenumber");
				String phonePhonetype = rs.getString("phonetype");
				String phoneIdpersonen = rs.getString("idperson");

				// A null or non-numeric phonetype or idperson throws NumberFormatException; the
				// catch below only prints it, and the rows read so far remain.
				vecXSOS.add(new Phone(phoneid,
											phonePhonenumber,
											Integer.parseInt(phonePhonetype),
											Integer.parseInt(phoneIdpersonen)));
											
				dataNotFound = false;
			}

			if (dataNotFound == true) {
				super.setID(null);
			}
				
			if (vecXSOS.size() == 1) {
				Phone tempPhone = vecXSOS.get(0);
				id = tempPhone.getID();
				phonenumber = tempPhone.getPhonenumber();
				phonetype = tempPhone.getPhonetype();
				idperson = tempPhone.getIdperson();
				vecXSOS = null;
			}
		}
		catch(Exception exc) {
			System.out.println("Fehler Phone.setResponse(): "+getClass().getName()+": "+exc.toString());
		}		
	}
	
	/**
	 * Same column mapping as setResponse, but into a new list. SQLException is logged and
	 * rethrown; a NumberFormatException from parsing passes through unlogged.
	 */
	public static ArrayList<Phone> getPhonesFromResultSet(ResultSet rs) throws SQLException{
		ArrayList<Phone> phonesList = new ArrayList<Phone>();
		try{
			while(rs.next()){
				String phoneid = rs.getString("phoneid");
				String phonePhonenumber = rs.getString("phonenumber");
				String phonePhonetype = rs.getString("phonetype");
				String phoneIdpersonen = rs.getString("idperson");
				phonesList.add(new Phone(phoneid,
						phonePhonenumber,
						Integer.parseInt(phonePhonetype),
						Integer.parseInt(phoneIdpersonen)));
			}
			return phonesList;
		}catch(SQLException exception){
			DaldaDexLogger.getInstance().log(Priority.ERROR, Person.class, "Es gab einen Fehler beim auslesen von Telefonnummern einer Person", exception);
			throw exception;
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Phone) {
			// Equality is by id only; number, type and person are ignored. A null id on this
			// object throws NullPointerException.
			return getID().equals(((Phone) obj).getID());
		}
		else {
			return super.equals(obj);
		}
	}
	
	@Override
	public String toString() {
		return getID()+" - "+getPhonenumber();
	}
	
}
