/*
 * Maps rows of the MULTICHECKPUNKTZAHL table, one score of a multicheck for one test area, and
 * builds the SQL to insert, update or delete them. setFlag turns the current fields into a
 * statement queued with addStatement. setResponse turns the returned rows into objects and, when
 * exactly one arrives, copies it onto this instance. Multicheck.setResponse also creates instances
 * directly and links each one to a Multichecktestgebiet without any database id.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.ResultSet;

public class Multicheckpunktzahl extends AbstractXSOS<Multicheckpunktzahl> {

	private String punktzahl;
	private int idmulticheck;
	private int idmultichecktestgebiet;
	private String lastchange;
	private String deleted;

	/**
	 * Public and not written by any statement here; it is set through setMultichecktestgebiet or
	 * by direct access.
	 */
	public Multichecktestgebiet multichecktestgebiet;
	
	/**
	 * Sets id "-1", an empty score, zero foreign keys and empty lastchange and deleted.
	 */
	public Multicheckpunktzahl(){
		this("-1",
			 "",
			 0,
			 0,
			 "",
			 "");
	}
	
	public Multicheckpunktzahl(String id,
					  String punktzahl,
					  int idmulticheck,
					  int idmultichecktestgebiet,
					  String lastchange,
					  String deleted){
		super(id, "MULTICHECKPUNKTZAHL");
		this.punktzahl = punktzahl;
		this.idmulticheck = idmulticheck;
		this.idmultichecktestgebiet = idmultichecktestgebiet;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	@Override
	public void setFlag(int flag) {
		// The statement is built from the field values at this moment, so setters called
		// afterwards do not alter it.
		super.setFlag(flag);
		// 3 = insert, 4 = update, 5 = delete
		if(flag == NEW_FLAG){
			// Inserts only the score and both foreign keys; lastchange and deleted are not
			// written.
			super.addStatement("INSERT INTO "
							   + tableName + " (" 
							   + "Punktzahl" 		+ ", " 
							   + "Idmulticheck" 		+ ", " 
							   + "Idmultichecktestgebiet" 	+ ") VALUES ('" 
							   + escapeSql(punktzahl) + "', "
							   + idmulticheck + ", " 
							   + idmultichecktestgebiet + ")"
							   + ";",
							   true);
		} else if(flag == UPDATE_FLAG) {
			// The update also writes lastchange and deleted as quoted strings, next to the key and
			// the insert columns.
			super.addStatement("UPDATE "
							   + tableName + " " +
							   "SET " + 
							   "multicheckpunktzahlid" + " = " + id + ", " +
							   "Punktzahl" + " = '" + escapeSql(punktzahl) + "', " +
							   "Idmulticheck" + " = " + idmulticheck + ", " +
							   "Idmultichecktestgebiet" + " = " + idmultichecktestgebiet + ", " +
							   "Lastchange" + " = '" + escapeSql(lastchange) + "', " +
							   "Deleted" + " = '" + escapeSql(deleted) + "' " +
							   "WHERE " + 
							   "multicheckpunktzahlID" + " = " + getID() + 
							   ";",
							   true);
		} else if(flag == DELETE_FLAG){
			super.addStatement("DELETE FROM "
							   + tableName + " " +
							   "WHERE " + 
							   "multicheckpunktzahlID" + " = " + getID() + 
							   ";",
							   true);
		}
	}

	/**
	 * Doubles backslashes and single quotes, so a'b becomes a''b. A null value is returned as
	 * null.
	 */
	private static String escapeSql(String value){
		if(value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public static int getPunktzahlAttributeSize(){
		return 1;
	}
	
	public void setPunktzahl(String punktzahl){
		this.punktzahl = punktzahl;
	}
	
	public String getPunktzahl(){
		return punktzahl;
	}	

	public static int getIdmulticheckAttributeSize(){
		return 11;
	}
	
	public void setIdmulticheck(int idmulticheck){
		this.idmulticheck = idmulticheck;
	}
	
	public int getIdmulticheck(){
		return idmulticheck;
	}	

	public static int getIdmultichecktestgebietAttributeSize(){
		return 11;
	}
	
	public void setIdmultichecktestgebiet(int idmultichecktestgebiet){
		this.idmultichecktestgebiet = idmultichecktestgebiet;
	}

	public int getIdmultichecktestgebiet(){
		return idmultichecktestgebiet;
	}	
	
	public static int getLastchangeAttributeSize(){
		return 19;
	}
	
	public void setLastchange(String lastchange){
		this.lastchange = lastchange;
	}
	
	public String getLastchange(){
		return lastchange;
	}	
	
	public static int getDeletedAttributeSize(){
		return 1;
	}
	
	public void setDeleted(String deleted){
		this.deleted = deleted;
	}
	
	public String getDeleted(){
		return deleted;
	}

	public Multichecktestgebiet getMultichecktestgebiet() {
		return multichecktestgebiet;
	}

	public void setMultichecktestgebiet(Multichecktestgebiet multichecktestgebiet) {
		this.multichecktestgebiet = multichecktestgebiet;
	}

	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Clears earlier results so repeated calls do not pile up objects.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				String multicheckpunktzahlid 						= rs.getString("multicheckpunktzahlid");
				String multicheckpunktzahlPunktzahl 				= rs.getString("Punktzahl");
				String multicheckpunktzahlIdmulticheck 				= rs.getString("Idmulticheck");
				String multicheckpunktzahlIdmultichecktestgebiet	= rs.getString("Idmultichecktestgebiet");
				String multicheckpunktzahlLastchange 				= rs.getString("Lastchange");
				String multicheckpunktzahlDeleted 					= rs.getString("Deleted");
				// parseInt throws on NULL or non-numeric ids. The catch below prints the error and
				// stops reading, keeping the rows already added.
				vecXSOS.add(new Multicheckpunktzahl(multicheckpunktzahlid,
												multicheckpunktzahlPunktzahl,
												Integer.parseInt(multicheckpunktzahlIdmulticheck),
												Integer.parseInt(multicheckpunktzahlIdmultichecktestgebiet),
												multicheckpunktzahlLastchange,
												multicheckpunktzahlDeleted));
				dataNotFound = false;
			}
			// When no rows arrive, the ID is cleared to null. The size check below still runs and
			// does nothing for an empty list.
			if (dataNotFound)
				super.setID(null);
			// A single row is copied onto this instance and vecXSOS is set to null. Two or more
			// rows stay in the list, and the fields here are left unchanged.
			if (vecXSOS.size() == 1) {
				Multicheckpunktzahl tempMulticheckpunktzahl = vecXSOS.get(0);
				id 						 = tempMulticheckpunktzahl.getID();
				punktzahl 				 = tempMulticheckpunktzahl.getPunktzahl();
				idmulticheck 			 = tempMulticheckpunktzahl.getIdmulticheck();
				idmultichecktestgebiet 	 = tempMulticheckpunktzahl.getIdmultichecktestgebiet();
				lastchange 				 = tempMulticheckpunktzahl.getLastchange();
				deleted 				 = tempMulticheckpunktzahl.getDeleted();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Errors are printed, not rethrown, so the caller cannot tell a failure from a partial
			// result.
			System.out.println("Fehler Multicheckpunktzahl.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
	}
	

	/**
	 * @param obj zum vergleichendes XSOS
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof XSOS) {
			// Two XSOS objects are equal when their IDs match. The other object is cast to
			// Multicheckpunktzahl for the comparison.
			return this.getID().equals(((Multicheckpunktzahl) obj).getID());
		} else
			return super.equals(obj);
	}

	@Override
	public String toString() {
		// Formats the object as the ID, a dash and the score, for example 5 - 3.
		return getID() + " - " + getPunktzahl();
	}

}
