/*
 * Holds a text and three signature values for a report PDF and maps them to the
 * schnupperlehrberichtpdfinfo table using soft deletion. setFlag queues either a SELECT of all
 * rows not marked deleted, or an UPDATE that marks one row, or every row, as deleted.
 * executePrepareStatements inserts through JDBC prepared statements instead of string-built SQL.
 * setResponse turns result rows into objects, clears the ID when nothing came back and copies a
 * single hit into this object. Equality compares IDs alone.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.SchnupperlehrberichtPDFInfoTableDefinition;

import com.mysql.jdbc.PreparedStatement;

import java.sql.Connection;
import java.sql.ResultSet;

import org.apache.log4j.Priority;

/**
 * Das XSOS-Objekt SchnupperlehrberichtPDFInfo, welches von AbstractXSOS (interface-abstract)
 * abgeleitet ist.
 */
public class SchnupperlehrberichtPDFInfo extends AbstractXSOS<SchnupperlehrberichtPDFInfo> 
	implements SchnupperlehrberichtPDFInfoTableDefinition {

	/**
	 * lastchange and deleted are only read from the database; neither insert writes them.
	 */
	private String text, signatur1, signatur2, signatur3, lastchange, deleted;
	
	/**
	 * Unter-Flag zum Setzen eines versteckten Datensatzes durch die executePrepareStatements Methode
	 */
	public static int PREPARE_NEW_HIDDEN_FLAG = 55;

	/**
	 * Default Konstruktor
	 */
	public SchnupperlehrberichtPDFInfo() {
		// The ID "-1" marks an unsaved record; the DELETE branch of setFlag treats it as meaning
		// all rows.
		this("-1", "", "", "", "", "", "");
	}
	
	/**
	 * @param id
	 * @param text
	 * @param signatur1
	 * @param signatur2
	 * @param signatur3
	 * @param lastchange
	 * @param deleted
	 */
	public SchnupperlehrberichtPDFInfo(String id, String text, String signatur1, String signatur2, 
			String signatur3, String lastchange, String deleted) {
		// Unlike Room, this constructor queues no statement; SQL comes only from setFlag and
		// executePrepareStatements.
		super(id, "schnupperlehrberichtpdfinfo");
		this.text = text;
		this.signatur1 = signatur1;
		this.signatur2 = signatur2;
		this.signatur3 = signatur3;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	
	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		// GET_FLAG selects every row whose deleted is 0, with no ID filter, so several rows may
		// come back and setResponse then fills the object list.
		if (flag == GET_FLAG) {
			super.addStatement("SELECT schnupperlehrberichtpdfinfo.schnupperlehrberichtpdfinfoid, " + 
					"schnupperlehrberichtpdfinfo.text, " +
					"schnupperlehrberichtpdfinfo.signatur1, " +
					"schnupperlehrberichtpdfinfo.signatur2, " +
					"schnupperlehrberichtpdfinfo.signatur3, " +
					"schnupperlehrberichtpdfinfo.lastchange, " +
					"schnupperlehrberichtpdfinfo.deleted" +
					" FROM schnupperlehrberichtpdfinfo" + 
					" WHERE " + 
					"deleted = 0;", true);
		} else if (flag == DELETE_FLAG) {
			// Wenn Id vergeben ist Schnupperlehrberichtpdfinfo loeschen
			if (!getID().equals("-1")) {
				// The ID is concatenated unquoted, so it must be numeric text; with "-1" the else
				// branch runs instead, e.g. a fresh default object given DELETE_FLAG marks the
				// whole table deleted.
				super.addStatement("UPDATE schnupperlehrberichtpdfinfo SET deleted = 1 "
						+ " WHERE schnupperlehrberichtpdfinfoid = " + getID() + ";", true);
			} else {
				// Alle vorhandenen Schnupperlehrberichtpdfinfos loeschen
				super.addStatement("UPDATE schnupperlehrberichtpdfinfo" + 
						" SET deleted = 1;", true);
			}
		}
	}
	
	@Override
	public String executePrepareStatements(ConnectedToDatabase connection) throws Exception {
		Connection databaseConnection = connection.getConnection();
		PreparedStatement preparedStatement = null;
		String sqlStatement = null;
		// Only two flag states are accepted: PREPARE_NEW_FLAG for a visible insert, or
		// PREPARE_UPDATE_FLAG combined with sub-flag PREPARE_NEW_HIDDEN_FLAG for a hidden insert;
		// any other state throws.
		if (getFlag() == PREPARE_NEW_FLAG) {
			sqlStatement = "INSERT INTO schnupperlehrberichtpdfinfo (" +
					"text, " +
					"signatur1, " + 
					"signatur2, " +
					"signatur3) " +
					"VALUES (?,?,?,?);";
			// The cast to the MySQL driver class requires the connection to come from that driver;
			// no keys are requested because this branch does not read the new ID.
			preparedStatement = (PreparedStatement) databaseConnection.prepareStatement(sqlStatement, 
					PreparedStatement.NO_GENERATED_KEYS);
			preparedStatement.setString(1, text);
			preparedStatement.setString(2, signatur1);
			preparedStatement.setString(3, signatur2);
			preparedStatement.setString(4, signatur3);
			try {
				// A failure is logged together with the SQL text and then rethrown, so the caller
				// still receives it.
				preparedStatement.executeUpdate();
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"executePrepareStatements Pruefung " + sqlStatement, exc);
				throw exc;
			}
		} else if (getFlag() == PREPARE_UPDATE_FLAG && getPreparedStatementSubFlag() == PREPARE_NEW_HIDDEN_FLAG) {
			// deleted is fixed to 1 in the SQL itself, so the new row is excluded from the
			// GET_FLAG query until that column changes.
			sqlStatement = "INSERT INTO schnupperlehrberichtpdfinfo (" +
					"text, " +
					"signatur1, " + 
					"signatur2, " +
					"signatur3, " +
					"deleted) " +
					"VALUES (?,?,?,?,1) ;"
					;
			preparedStatement = (PreparedStatement) databaseConnection.prepareStatement(sqlStatement, 
					PreparedStatement.RETURN_GENERATED_KEYS);
			preparedStatement.setString(1, text);
			preparedStatement.setString(2, signatur1);
			preparedStatement.setString(3, signatur2);
			preparedStatement.setString(4, signatur3);
			try {
				preparedStatement.executeUpdate();
				// The driver returns the new key in the GENERATED_KEY column; it replaces this
				// object's ID so later statements can address the hidden row.
				ResultSet rs = preparedStatement.getGeneratedKeys();
				while (rs.next()) {
					this.setID(rs.getString("GENERATED_KEY"));
				}
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"executePrepareStatements Pruefung " + sqlStatement, exc);
				throw exc;
			}
		} else {
			throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
		}
		// Reached only after one of the two branches succeeded.
		if (preparedStatement != null) {
			preparedStatement.close();
		}
		// Returns the table name the object was constructed with, not a row count or an ID.
		return tableName;
	}
	
	/**
	 * These size getters return fixed limits (21845 for the text and each signature, 19 for
	 * lastchange, 1 for deleted) without asking the database; the setters do not check them.
	 */
	public static int getTextAttributeSize() {
		return 21845;
	}

	public void setSchnupperlehrberichttext(String text) {
		this.text = text;
	}

	public String getSchnupperlehrberichttext() {
		return text;
	}

	public static int getSignatur1AttributeSize() {
		return 21845;
	}
	
	public void setSignatur1(String signatur1) {
		this.signatur1 = signatur1;
	}

	public String getSignatur1() {
		return signatur1;
	}

	public static int getSignatur2AttributeSize() {
		return 21845;
	}
	
	public void setSignatur2(String signatur2) {
		this.signatur2 = signatur2;
	}

	public String getSignatur2() {
		return signatur2;
	}

	public static int getSignatur3AttributeSize() {
		return 21845;
	}
	
	public void setSignatur3(String signatur3) {
		this.signatur3 = signatur3;
	}

	public String getSignatur3() {
		return signatur3;
	}

	public static int getLastchangeAttributeSize() {
		return 19;
	}

	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	public String getLastchange() {
		return lastchange;
	}

	public static int getDeletedAttributeSize() {
		return 1;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted; 
	}

	public String getDeleted() {
		return deleted;
	}
	
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Vector zuruecksetzen
		getObjects().removeAllElements();
		// Tracks whether any row arrived; when none did, the ID is set to null so callers can tell
		// that the lookup found nothing.
		boolean dataNotFound = true;

		try {
			// Loop durch alle Elemente im ResultSet
			while (rs.next()) {
				// Informationen aufschliesseln
				String schnupperlehrberichtPDFInfoId = rs.getString("schnupperlehrberichtpdfinfoid");
				// JDBC matches column labels without regard to case, so "Text" finds the lowercase
				// text column selected under GET_FLAG.
				String schnupperlehrberichtPDFInfoText = rs.getString("Text");
				String schnupperlehrberichtPDFInfoSignatur1 = rs.getString("Signatur1");
				String schnupperlehrberichtPDFInfoSignatur2 = rs.getString("Signatur2");
				String schnupperlehrberichtPDFInfoSignatur3 = rs.getString("Signatur3");
				String schnupperlehrberichtPDFInfoLastchange = rs.getString("Lastchange");
				String schnupperlehrberichtPDFInfoDeleted = rs.getString("Deleted");
				// Objekt zusammenfuegen und zum xsosVec hinzufuegen
				this.vecXSOS.add(new SchnupperlehrberichtPDFInfo(schnupperlehrberichtPDFInfoId, schnupperlehrberichtPDFInfoText,
						schnupperlehrberichtPDFInfoSignatur1, schnupperlehrberichtPDFInfoSignatur2, schnupperlehrberichtPDFInfoSignatur3,
						schnupperlehrberichtPDFInfoLastchange, schnupperlehrberichtPDFInfoDeleted));
				dataNotFound = false;
			}
			
			if (dataNotFound) {
				this.setID(null);
			}

			// Bei genau einem Treffer dessen Daten in dieses Objekt schreiben
			if (vecXSOS.size() == 1) {

				// Hole dir das zum vecXSO hinzugefuegte Objekt
				SchnupperlehrberichtPDFInfo tempSchnupperlehrberichtPDFInfo = vecXSOS.get(0);
				// lese spezifische Daten aus
				this.id = tempSchnupperlehrberichtPDFInfo.getID();
				// With a single hit, every field of that row, including lastchange and deleted, is
				// copied into this object.
				this.text = tempSchnupperlehrberichtPDFInfo.getSchnupperlehrberichttext();
				this.signatur1 = tempSchnupperlehrberichtPDFInfo.getSignatur1();
				this.signatur2 = tempSchnupperlehrberichtPDFInfo.getSignatur2();
				this.signatur3 = tempSchnupperlehrberichtPDFInfo.getSignatur3();
				this.lastchange = tempSchnupperlehrberichtPDFInfo.getLastchange();
				this.deleted = tempSchnupperlehrberichtPDFInfo.getDeleted();

				// Vector mit xso-Objekten wieder nullen
				this.vecXSOS = null;

			}

		} catch (Exception exc) {
			// Errors are printed and swallowed, so rows read before the failure stay in the object
			// list and no exception reaches the caller.
			System.out.println("Fehler Schnupperlehrberichtpdfinfo.setResponse(): " + getClass().getName() + ": "
					+ exc.toString());
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SchnupperlehrberichtPDFInfo) {
			// Two objects are equal when their ID strings match, e.g. both "3", regardless of text
			// or signatures; other types fall back to the parent's equals.
			return this.getID().equals(((SchnupperlehrberichtPDFInfo) obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	@Override
	/**
	 * Rueckgabewert fuer gezielte Ausgaben fuer das Frontend
	 */
	public String toString() {
		// Shows ID and text, e.g. ID 3 with text Hallo gives "3 - Hallo".
		return "" + getID() + " - "	+ getSchnupperlehrberichttext();
	}
}
