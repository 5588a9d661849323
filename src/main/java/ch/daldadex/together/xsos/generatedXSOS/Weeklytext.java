/*
 * Maps one weekly text row: three integer fields, a text and a comment, next to the ID held by
 * AbstractXSOS. setResponse turns each row of a query result into a new instance in vecXSOS. With
 * exactly one row, it copies that row into this object. setFlag builds an insert, update or delete
 * from the current values and passes it to addStatement, so setters must run before the flag.
 * Unlike the other setResponse methods here, this one rethrows any exception after printing it.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**Eine Zeile der Tabelle weeklytext aus der Datenbank.
 */
public class Weeklytext extends AbstractXSOS<Weeklytext> {

	/** Die IDWeekly */
	private int idweekly;

	/** Die DayNamect */
	private int daynamect;

	/** Der Text */
	private String text;

	/** Ein Comment */
	private String comments;

	/** Die Specialflag */
	private int specialflagct;

	/** Konstruktor von Weeklytext
	 * 
	 */
	public Weeklytext() {
		// Defaults are the ID "-1", zero for the three integer fields and empty strings for text
		// and comments.
		this("-1", 0, 0, "", "", 0);
	}

	/** Konstruktor von Weeklytext
	 * 
	 * @param weeklytextID die ID des Datensatzes.
	 * @param Idweekly die IDWeekly.
	 * @param Daynamect die DayNamect.
	 * @param Text der Text.
	 * @param Comments ein Comment.
	 * @param Specialflagct die Specialflag.
	 */
	public Weeklytext(String weeklytextID, int Idweekly, int Daynamect, String Text, String Comments, int Specialflagct ) {
		super(weeklytextID, "WEEKLYTEXT");
		idweekly = Idweekly;
		daynamect = Daynamect;
		text = Text;
		comments = Comments;
		specialflagct = Specialflagct;
	}

	/** Setzt informiert das Objekt darüber, was in der Datenbank
	 * gespeichert werden muss.
	 * 
	 * @param flag <code>3</code> (Insert), <code>4</code> (Update)
	 * oder <code>5</code> (Delete)
	 */
	@Override
	public void setFlag(int flag) {
		// The base class gets the flag first; only the three known flag values build a statement.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// Integer fields go in unquoted, text and comments escaped and quoted; the ID column
			// is not part of the insert. Example: idweekly 3, daynamect 1, specialflagct 0 gives
			// values starting "(3, 1, '" and ending "', 0);".
			super.addStatement("INSERT INTO " + tableName
					+ " (Idweekly, Daynamect, Text, Comments, Specialflagct) VALUES ("
					+ idweekly + ", "
					+ daynamect + ", "
					+ "'" + escape(text) + "', "
					+ "'" + escape(comments) + "', "
					+ specialflagct + ")"
					+ ";", true);
		} else if (flag == UPDATE_FLAG) {
			// All columns are rewritten, the key column from the field id, and the row is chosen
			// by getID().
			super.addStatement("UPDATE " + tableName
					+ " SET weeklytextid = " + id
					+ ", Idweekly = " + idweekly
					+ ", Daynamect = " + daynamect
					+ ", Text = " + "'" + escape(text) + "'"
					+ ", Comments = " + "'" + escape(comments) + "'"
					+ ", Specialflagct = " + specialflagct
					+ " WHERE weeklytextID = " + getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			// Deletes by getID() alone; the other fields do not matter here.
			super.addStatement("DELETE FROM " + tableName
					+ " WHERE weeklytextID = " + getID() + ";", true);
		}
	}

	/**
	 * Backslashes and single quotes are doubled so the value stays inside its quotes; a null field
	 * ends up as the text null.
	 */
	private static String escape(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	/** Liefert die Attributsbreite des Feldes <i>Idweekly</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getIdweeklyAttributeSize() {
		return 11;
	}
	
	/** *********************** setIDWeekly ******************************
	 * 
	 * @param Idweekly
	 */ 
	public void setIdweekly(int Idweekly) {
		idweekly = Idweekly;
	}

	/** *********************** getIDWeekly ******************************
	 * 
	 * @return Idweekly
	 */ 
	public int getIdweekly() {
		return idweekly;
	}

	/** Liefert die Attributsbreite des Feldes <i>Daynamect</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getDaynamectAttributeSize() {
		return 11;
	}
	
	/** *********************** setDayNamect ******************************
	 * 
	 * @param Daynamect
	 */ 
	public void setDaynamect(int Daynamect) {
		daynamect = Daynamect;
	}

	/** *********************** getDayNamect ******************************
	 * 
	 * @return Daynamect
	 */ 
	public int getDaynamect() {
		return daynamect;
	}

	/** Liefert die Attributsbreite des Feldes <i>Text</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getTextAttributeSize() {
		// Text allows 3000 characters and comments 500; the setters store longer strings
		// unchanged.
		return 3000;
	}
	
	/** *********************** setText ******************************
	 * 
	 * @param Text
	 */ 
	public void setText(String Text) {
		text = Text;
	}

	/** *********************** getText ******************************
	 * 
	 * @return Text
	 */ 
	public String getText() {
		return text;
	}

	/** Liefert die Attributsbreite des Feldes <i>Comments</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getCommentsAttributeSize() {
		return 500;
	}
	
	/** *********************** setComments ******************************
	 * 
	 * @param Comments
	 */ 
	public void setComments(String Comments) {
		comments = Comments;
	}

	/** *********************** getComments ******************************
	 * 
	 * @return Comments
	 */ 
	public String getComments() {
		return comments;
	}

	/** Liefert die Attributsbreite des Feldes <i>Specialflagct</i>.
	 * 
	 * @return Attributsbreite
	 */
	public static int getSpecialflagctAttributeSize() {
		return 11;
	}
	
	/** *********************** setSpecialflagct ******************************
	 * 
	 * @param Specialflagct
	 */ 
	public void setSpecialflagct(int Specialflagct) {
		specialflagct = Specialflagct;
	}

	/** *********************** getSpecialflagct ******************************
	 * 
	 * @return Specialflagct
	 */ 
	public int getSpecialflagct() {
		return specialflagct;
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
		// Empties the list from getObjects so this result does not mix with an earlier one.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				String weeklytextID = rs.getString("weeklytextid");
				String weeklytextIdweekly = rs.getString("Idweekly");
				String weeklytextDaynamect = rs.getString("Daynamect");
				String weeklytextText = rs.getString("Text");
				String weeklytextComments = rs.getString("Comments");
				String weeklytextSpecialflagct = rs.getString("Specialflagct");
				// Integer.parseInt on idweekly, daynamect and specialflagct throws for null or
				// non-numeric text, and the catch below handles it. Rows added before that remain
				// in the list.
				vecXSOS.add(new Weeklytext(
						weeklytextID, Integer.parseInt(weeklytextIdweekly), Integer.parseInt(weeklytextDaynamect), weeklytextText, weeklytextComments, Integer.parseInt(weeklytextSpecialflagct)));
				dataNotFound = false;
			}
			// No rows: the ID is set to null and the five fields keep their previous values.
			if (dataNotFound){
				super.setID(null);
			}
			// One row is copied into this object and the list is set to null; with two or more
			// rows the list keeps them and this object stays unchanged.
			if (vecXSOS.size() == 1) {
				Weeklytext tempWeeklytext = vecXSOS.get(0);

				id = tempWeeklytext.getID();

				idweekly = tempWeeklytext.getIdweekly();

				daynamect = tempWeeklytext.getDaynamect();

				text = tempWeeklytext.getText();

				comments = tempWeeklytext.getComments();

				specialflagct = tempWeeklytext.getSpecialflagct();

				vecXSOS = null;
			}
		} catch (Exception exc) {
			System.out.println("Fehler Weeklytext.setResponse(): "
					+ getClass().getName() + ": " + exc.toString());
			// After printing, the same exception goes back to the caller, which the throws
			// Exception clause allows.
			throw exc;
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
		if (obj instanceof Weeklytext) {
			// Equality rests on the IDs alone, compared as text.
			return this.getID().equals(((Weeklytext) obj).getID());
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
		// The full text follows the ID, so the output can reach the 3000-character width.
		return this.getID() + " - " + this.getText();
	}

}
