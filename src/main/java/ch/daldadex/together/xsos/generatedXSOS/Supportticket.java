/*
 * Maps one support ticket row: status, date, time, GUI name, account number, error text and
 * exception text, plus the ID kept by AbstractXSOS. setResponse parses each result row into a new
 * instance in vecXSOS. With exactly one row, it copies that row into this object. setFlag builds
 * an INSERT, UPDATE or DELETE from the fields as they stand and queues it through addStatement.
 * Values must therefore be set before the flag. The static size methods report fixed column widths
 * that the setters do not check.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.SupportTicketTableDefinition;

import java.sql.ResultSet;

/**Eine Zeile der Tabelle supportticket aus der Datenbank.
 */
public class Supportticket extends AbstractXSOS<Supportticket> implements SupportTicketTableDefinition {

	/** Der Status */
	private int state;

	/** Der Tag an welchem der Fehler aufgetreten ist. */
	private String date;

	/** Die Zeit an welcher der Fehler aufgetreten ist */
	private String time;

	/** Das GUI an welchem der Fehler aufgetreten ist */
	private String gui;

	/** Der User an welchem der Fehler aufgetreten ist */
	private int idaccount;

	/** Der Fehler */
	private String fehler;

	/** Die Fehlermeldung */
	private String exception;

	/** Konstruktor von Supportticket
	 * 
	 */
	public Supportticket() {
		// Defaults are the ID "-1", zero for state and account, and empty strings for all text
		// fields.
		this("-1", 0, "", "", "", 0, "", "");
	}

	/** Konstruktor von Supportticket
	 * 
	 * @param supportticketid die ID des Datensatzes.
	 * @param State der Status.
	 * @param Date der Tag an welchem der Fehler aufgetreten ist.
	 * @param Time die Zeit an welcher der Fehler aufgetreten ist.
	 * @param Gui das GUI an welchem der Fehler aufgetreten ist.
	 * @param Idaccount der User an welchem der Fehler aufgetreten ist.
	 * @param Fehler der Fehler.
	 * @param exception die Fehlermeldung.
	 */
	public Supportticket(String supportticketid, int State, String Date, String Time, String Gui, int Idaccount, String Fehler, String exception ) {
		// The lowercase table name passed here is what tableName refers to in the update and
		// delete statements.
		super(supportticketid, "supportticket");
		state = State;
		date = Date;
		time = Time;
		gui = Gui;
		idaccount = Idaccount;
		fehler = Fehler;
		this.exception = exception;
	}

	/** Setzt informiert das Objekt darüber, was in der Datenbank
	 * gespeichert werden muss.
	 * 
	 * @param flag <code>3</code> (Insert), <code>4</code> (Update)
	 * oder <code>5</code> (Delete)
	 */
	@Override
	public void setFlag(int flag) {
		// The base class records the flag before any statement is built; a flag matching none of
		// the three branches builds nothing.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// The table name is written literally here rather than through tableName. The ID is
			// not among the inserted columns. state and idaccount go in unquoted as numbers, and
			// the five text fields are quoted and escaped.
			super.addStatement("INSERT INTO supportticket"
					+ " (state, date, time, gui, idaccount, fehler, exception) VALUES ("
					+ state + ", "
					+ "'" + escape(date) + "', "
					+ "'" + escape(time) + "', "
					+ "'" + escape(gui) + "', "
					+ idaccount + ", "
					+ "'" + escape(fehler) + "', "
					+ "'" + escape(exception) + "'"
					+ ");", true);
		} else if (flag == UPDATE_FLAG) {
			// Every column is rewritten, including the key column from the field id; the row is
			// found by getID(). Example: with ID 12 and state 2 this starts "UPDATE supportticket
			// SET supportticketid = 12, state = 2".
			super.addStatement("UPDATE " + tableName
					+ " SET supportticketid = " + id
					+ ", state = " + state
					+ ", date = " + "'" + escape(date) + "'"
					+ ", time = " + "'" + escape(time) + "'"
					+ ", gui = " + "'" + escape(gui) + "'"
					+ ", idaccount = " + idaccount
					+ ", fehler = " + "'" + escape(fehler) + "'"
					+ ", exception = " + "'" + escape(exception) + "'"
					+ " WHERE supportticketid = " + getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			// Removes the row whose key equals getID(); the field values play no part.
			super.addStatement("DELETE FROM " + tableName
					+ " WHERE supportticketid = " + getID() + ";", true);
		}
	}

	/**
	 * Doubles backslashes and single quotes so text like "can't" becomes can''t inside its quotes;
	 * String.valueOf makes a null field the text null.
	 */
	private static String escape(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	/** Liefert die Attributsbreite des Feldes <i>State</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getStateAttributeSize() {
		// Width 11 is reported for both integer fields, state and idaccount.
		return 11;
	}
	
	/** *********************** setState ******************************
	 * 
	 * @param State
	 */ 
	public void setState(int State) {
		state = State;
	}

	/** *********************** getState ******************************
	 * 
	 * @return State
	 */ 
	public int getState() {
		return state;
	}

	/** Liefert die Attributsbreite des Feldes <i>Date</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getDateAttributeSize() {
		// Date and time widths are 10 and 8; setDate and setTime accept any length.
		return 10;
	}
	
	/** *********************** setDate ******************************
	 * 
	 * @param Date
	 */ 
	public void setDate(String Date) {
		date = Date;
	}

	/** *********************** getDate ******************************
	 * 
	 * @return Date
	 */ 
	public String getDate() {
		return date;
	}

	/** Liefert die Attributsbreite des Feldes <i>Time</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getTimeAttributeSize() {
		return 8;
	}
	
	/** *********************** setTime ******************************
	 * 
	 * @param Time
	 */ 
	public void setTime(String Time) {
		time = Time;
	}

	/** *********************** getTime ******************************
	 * 
	 * @return Time
	 */ 
	public String getTime() {
		return time;
	}

	/** Liefert die Attributsbreite des Feldes <i>Gui</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getGuiAttributeSize() {
		return 50;
	}
	
	/** *********************** setGui ******************************
	 * 
	 * @param Gui
	 */ 
	public void setGui(String Gui) {
		gui = Gui;
	}

	/** *********************** getGui ******************************
	 * 
	 * @return Gui
	 */ 
	public String getGui() {
		return gui;
	}

	/** Liefert die Attributsbreite des Feldes <i>IDAccount</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getIdaccountAttributeSize() {
		return 11;
	}
	
	/** *********************** setIDAccount ******************************
	 * 
	 * @param idaccount
	 */ 
	public void setIdaccount(int idaccount) {
		this.idaccount = idaccount;
	}

	/** *********************** getIDAccount ******************************
	 * 
	 * @return IDAccount
	 */ 
	public int getIdaccount() {
		return idaccount;
	}

	/** Liefert die Attributsbreite des Feldes <i>Fehler</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getFehlerAttributeSize() {
		return 150;
	}
	
	/** *********************** setFehler ******************************
	 * 
	 * @param Fehler
	 */ 
	public void setFehler(String Fehler) {
		fehler = Fehler;
	}

	/** *********************** getFehler ******************************
	 * 
	 * @return Fehler
	 */ 
	public String getFehler() {
		return fehler;
	}

	/** Liefert die Attributsbreite des Feldes <i>Exception</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getExceptionAttributeSize() {
		// The exception text has the widest column here, 500, while setException stores any length
		// as given.
		return 500;
	}
	
	/** *********************** setException ******************************
	 * 
	 * @param exception
	 */ 
	public void setException(String exception) {
		this.exception = exception;
	}

	/** *********************** getException ******************************
	 * 
	 * @return Exception
	 */ 
	public String getException() {
		return exception;
	}

	/** Trägt die Daten von <code>ResultSet rs</code> in dieses Objekt
	 * und in ein Array ein.
	 * 
	 * @param rs SQL Response
	 * @throws DaldaDexException Unterschiedlichste SQL Fehler
	 * @throws Exception Unterschiedlichste Fehler
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Clears the list from getObjects so only rows of this result end up in it.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			// Every column is read as text, and the numeric ones are converted below.
			while (rs.next()) {
				String supportticketid = rs.getString("supportticketid");
				String supportticketState = rs.getString("state");
				String supportticketDate = rs.getString("date");
				String supportticketTime = rs.getString("time");
				String supportticketGui = rs.getString("gui");
				String supportticketIdaccount = rs.getString("idaccount");
				String supportticketFehler = rs.getString("fehler");
				String supportticketException = rs.getString("exception");
				// Integer.parseInt on state and idaccount throws for null or non-numeric text.
				// That exception goes to the catch below, and rows already added stay in the list.
				vecXSOS.add(new Supportticket(
						supportticketid, Integer.parseInt(supportticketState), supportticketDate, supportticketTime, supportticketGui, Integer.parseInt(supportticketIdaccount), supportticketFehler, supportticketException));
				dataNotFound = false;
			}
			// An empty result sets the ID to null while the other fields keep their earlier
			// values.
			if (dataNotFound){
				super.setID(null);
			}
			// Exactly one row: all eight values are copied into this object and the list is set to
			// null. Two or more rows stay only in the list and this object is unchanged.
			if (vecXSOS.size() == 1) {
				Supportticket tempSupportticket = vecXSOS.get(0);

				id = tempSupportticket.getID();

				state = tempSupportticket.getState();

				date = tempSupportticket.getDate();

				time = tempSupportticket.getTime();

				gui = tempSupportticket.getGui();

				idaccount = tempSupportticket.getIdaccount();

				fehler = tempSupportticket.getFehler();

				exception = tempSupportticket.getException();

				vecXSOS = null;
			}
		} catch (Exception exc) {
			// The error is printed with the class name and not rethrown, so the method returns
			// normally.
			System.out.println("Fehler Supportticket.setResponse(): "
					+ getClass().getName() + ": " + exc.toString());
		}
	}

	/** Liefert <code>true</code> wenn die beiden Objekte die gleiche
	 * Verbindung zu einer Tabelle in der Datenbank haben.
	 * Andernfalls <code>false</code>.
	 * 
	 * @param obj Objekt, welches mit diesem Objekt (this) verglichen wird.
	 * @return Wahrheitswert
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Supportticket) {
			// Two tickets are equal when their IDs match as text, regardless of their other
			// fields.
			return this.getID().equals(((Supportticket) obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	/** Liefert die Daten des Objektes als String.
	 * 
	 * @return Daten des Objektes als String
	 */
	@Override
	public String toString(){
		// Only ID and date appear, e.g. "12 - " followed by the stored date.
		return this.getID() + " - " + this.getDate();
	}

}
