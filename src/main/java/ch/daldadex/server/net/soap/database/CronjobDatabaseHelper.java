package ch.daldadex.server.net.soap.database;

import ch.daldadex.server.net.soap.exception.ApprenticeNotExistsException;
import ch.daldadex.server.net.soap.exception.LehrberufNotExistsException;
import ch.daldadex.server.net.soap.exception.PersonNotExistsException;
import ch.daldadex.server.net.soap.helper.DaldaDexServiceCronjobLogger;
import ch.daldadex.server.net.soap.xml.SoapRequestCreator;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.utils.DateUtil;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Personfusion;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Priority;

/**
 *
 *Diese Klasse wird vor allem vom DaldaDexServiceCronjob verwendet, und enthält Methoden
 *zur Manipulation von XSOS-Objekten. Die Methoden benutzten direkt die Funktionen
 *innerhalb der Klasse DBConnection.
 */
public class CronjobDatabaseHelper {

	/**
	 * Maskiert Backslashes und Hochkommas, damit der Wert sicher in ein
	 * SQL-Stringliteral eingefügt werden kann.
	 */
	private static String escapeSqlValue(String value) {
		if (value == null)
			return null;
		// Example: O'Brien becomes O''Brien and a\b becomes a\\b. A null value stays null, which
		// string concatenation then writes as the text null inside the quotes.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Liefert falls vorhanden anhand des accountId den Lehrling zurück.
	 * 
	 * @param accountId die Id des Accounts, anhand dessen der entsprechende
	 * 	Lehrling gefunden werden soll.
	 * @return die ID des Lehrlings, falls der Account einem Lehrling gehört
	 * @throws ApprenticeNotExistsException wenn kein Lehrling zur gesuchten AccountId
	 * 	gefunden wurde.
	 */
	public static int selectApprenticeIdByAccountId(
				int accountId) throws ApprenticeNotExistsException {
		//baut das Apprentice-XSOS-Objekt
		Apprentice apprentice = new Apprentice();
		apprentice.setIdAccounts(accountId);
		//und definiert das auszuführende Select-Query
		apprentice.setFlag(Apprentice.GET_BY_ACCOUNT_FLAG);
				
		apprentice = (Apprentice) DBConnection.getInstance().getXSOS(
						apprentice, "CronjobDatabaseHelper.selectApprenticeIdByAccountId()");
		
		// A result whose ID is "-1" is treated like no result. Integer.parseInt throws
		// NumberFormatException if the ID is not numeric.
		if (apprentice == null || apprentice.getID().equals("-1"))
			throw new ApprenticeNotExistsException();
		else
			return Integer.parseInt(apprentice.getID());
	}
	
	/**
	 * Liefert alle User, welche noch nicht auf dem WebService angelegt wurden.
	 * 
	 * @param minLastChangeDate das minimale Änderungsdatum der gesuchten User
	 * @return die Vector aller User, welche noch nicht auf dem WebService angelegt wurden.
	 */
	public static Vector<Account> selectAllNotCreatedOnWsUsers(String minLastChangeDate) {
		Account accountParam = new Account();
		accountParam.setMinLastChangeForWs(minLastChangeDate);
		accountParam.setFlag(Account.SELECT_ALL_NOT_CREATED_ON_WS);

		accountParam = (Account)DBConnection.getInstance().getXSOS(accountParam,
									"CronjobDatabaseHelper.selectAllNotCreatedOnWsUsers()");
		// The found accounts come back in getObjects of the returned object, which replaces the
		// parameter object.
		return accountParam.getObjects();
	}

	
	/**
	 * Liefert alle User, welche nach der gegebenen lastChangeDate geändert 
	 * wurden.
	 * 	
	 * @param minLastChangeDate das Datum, nach welchem
	 *	die geänderten User gesucht werden sollen.
	 * @return die Vector aller User, welche sich geändert haben.
	 */
	public static Vector<Account> selectAllUpdatedUsers(String minLastChangeDate) {
		Account accountParam = new Account();
		accountParam.setMinLastChangeForWs(minLastChangeDate);
		accountParam.setFlag(Account.SELECT_ALL_TO_UPDATE_ON_WS);

		accountParam = (Account)DBConnection.getInstance().getXSOS(accountParam, 
														"CronjobDatabaseHelper.selectAllUpdatedUsers");
		return accountParam.getObjects();
	}
	
	
	/**
	 * Liefert alle seit dem gegebenen Datum gelöschten Useraccounts.
	 * 
	 * @param minLastChangeDate das minimale Änderungsdatum der gelöschten Accounts
	 * @return die accountids der gelöschten Accounts, oder null bei einem Fehler
	 */
	public static DefaultTableModel selectAllDeletedUsers(String minLastChangeDate) {
		try {
			// The lower bound uses >=, so accounts changed exactly at minLastChangeDate are
			// included.
			String selectSqlQuery = "SELECT accountid FROM account WHERE deleted = 1 AND lastchange >= '"
					+ escapeSqlValue(minLastChangeDate) + "'" + ";";
			
			return DBConnection.getInstance().getSelectData(selectSqlQuery);
		} 
		catch (SQLException exception) {
			DaldaDexServiceCronjobLogger.getInstance().log(
				Priority.ERROR, SoapRequestCreator.class,
				"CronjobDatabaseHelper.selectAllDeletedUsers()", exception);
		} catch (Exception exception) {
			DaldaDexServiceCronjobLogger.getInstance().log(
				Priority.ERROR, SoapRequestCreator.class,
				"CronjobDatabaseHelper.selectAllDeletedUsers()", exception);
		}
		
		// Reached only after a logged error. Callers must treat null as a failure, not as an empty
		// result.
		return null;
	}
	

	/**
	 * Markiert alle übergebenen Accounts als auf dem WebService angelegt
	 * (createdonwebservice = 1).
	 * 
	 * @param accountsToUpdate die zu aktualisierenden Accounts
	 */
	public static void updateAccountsCreatedOnWS(Vector<Account> accountsToUpdate) {
		String updateSqlQuery;
		
		for (int i = 0; i < accountsToUpdate.size(); i++) {
			String accountId = accountsToUpdate.get(i).getID();
			
			// accountId is inserted without quotes, so it must be the numeric id string. Each
			// account gets its own UPDATE, and an empty vector runs none.
			updateSqlQuery = "UPDATE account SET createdonwebservice = 1 WHERE accountid = " + accountId;
			
			DBConnection.getInstance().updateData(updateSqlQuery);
		}
	}
	
	
	/**
	 * Liefert alle nicht gelöschten Personen ohne Arbeitsvertrag, welche keine Rekrutierung
	 * haben oder deren Rekrutierung in den letzten drei Jahren eingegangen ist.
	 * 
	 * @return ein DefaultTableModel mit personid, vorname, nachname, geburtsdatum und plz,
	 * 	oder null bei einem Fehler
	 */
	public static DefaultTableModel selectPersonsWithoutArbeitsvertragLast3Years() {
		try {
			//berechnet das Datum von vor drei Jahren im SQL-Format
			String dateNow = Utils.formatToSQLDate(DateUtil.getDate());
			// Only the first four characters are read as the year and reduced by 3; the rest of
			// the string is appended unchanged. If the string does not start with a numeric year,
			// parseInt throws and the generic catch returns null.
			int year = Integer.parseInt(dateNow.substring(0, 4));
			year -= 3;
			String dateForAbout3Years = year + dateNow.substring(4);
			
			//Personen ohne Arbeitsvertrag, deren Rekrutierung fehlt oder jünger als drei Jahre ist
			String selectSqlQuery = "SELECT personid, vorname, nachname, geburtsdatum, plz"
					+ " FROM person LEFT JOIN ort ON idort = ortid"
					+ " LEFT JOIN rekrutierung ON idperson = personid"
					+ " WHERE hatarbeitsvertrag = 0 AND person.deleted = 0"
					+ " AND (rekrutierung.eingangsdatum is null"
					+ " OR rekrutierung.eingangsdatum> '" + dateForAbout3Years + "') "
					+ "GROUP BY personid" + ";";
				
			return DBConnection.getInstance().getSelectData(selectSqlQuery);
		} catch (SQLException exception) {
			DaldaDexServiceCronjobLogger.getInstance().log(
					Priority.ERROR, SoapRequestCreator.class,
					"CronjobDatabaseHelper.selectAllPersonsWithoutArbeitsvertrag()", exception);
		} catch (Exception exception) {
			DaldaDexServiceCronjobLogger.getInstance().log(
					Priority.ERROR, SoapRequestCreator.class,
					"CronjobDatabaseHelper.selectAllPersonsWithoutArbeitsvertrag()", exception);
		}
		
		return null;
	}
	
	/**
	 * Fügt für die als Vector übergebenen Personen Personfusion-Einträge zur gegebenen Person hinzu.
	 * 
	 * @param personsToInsertPersonFusionEntries die Personen, welche mit der gegebenen
	 *	Person fusioniert werden können
	 * @param idPerson die Id der Person, für welche die Personfusion-Einträge erstellt werden
	 */
	public static void insertPersonFusionEntries(
			Vector<Person> personsToInsertPersonFusionEntries, int idPerson) {
		for (Person personToInsertFusionEntry : personsToInsertPersonFusionEntries) {
			Personfusion pf = new Personfusion();
			pf.setIdperson(idPerson);
			// Integer.parseInt throws NumberFormatException for a non-numeric person ID, which
			// aborts the remaining entries.
			pf.setIdpersonzufusionieren(Integer.parseInt(
						personToInsertFusionEntry.getID()));
			//noch nicht fusioniert
			pf.setWurdefusioniert(0);
			//die beim Multicheck-Scan ermittelte Übereinstimmung
			pf.setUebereinstimmung(personToInsertFusionEntry.getUebereinstimmungMCScanCronjob());
			pf.setFlag(XSOS.NEW_FLAG);
			DBConnection.getInstance().updateXSOS(pf, "CronjobDatabaseHelper.insertPersonFusionEntries");
		}
	}
	

	/**
	 * Prüft, ob es zur Person mit der gegebenen Id eine nicht gelöschte Rekrutierung gibt.
	 * 
	 * @param personId Die ID der Person, deren Rekrutierung gesucht wird.
	 * @return true wenn es eine Rekrutierung gibt, welche nicht gelöscht ist. 
	 *  			Falls nicht, wird false geliefert.
	 */
	public static boolean checkIfPersonHasRekrutierung(
			int personId) {
		String sqlQuery = "SELECT rekrutierungid FROM rekrutierung WHERE idperson = "
				+ personId + " AND deleted = 0 LIMIT 1" + ";";
		
		Vector<String> rekrutierungId = DBConnection.getInstance().getDataRow(sqlQuery);
		// Only the first field of the single row is checked. No row, a null or an empty string all
		// count as no Rekrutierung.
		if (rekrutierungId.size() > 0 && rekrutierungId.get(0) != null && rekrutierungId.get(0).length() > 0)		
			return true;
		else
			return false;
	}
	

	/**
	 * Liefert die Ort-Id zur gegebenen PLZ.
	 * 
	 * @param zip die PLZ des Orts
	 * 
	 * @return die Ort-Id zur gesuchten PLZ wenn gefunden, sonst die Id 0.
	 */
	public static int selectOrtIdByZip(int zip) {
		String selectSqlQuery = "SELECT ortid FROM ort WHERE plz = " + zip
				+ " AND deleted = 0 LIMIT 1" + ";";
		
		Vector<String> dataRow = DBConnection.getInstance().getDataRow(selectSqlQuery);
		// 0 is the not-found value, so callers cannot tell a missing PLZ from an ort with id 0.
		if (dataRow.size() > 0 && dataRow.get(0) != null && dataRow.get(0).length() > 0)
			return Integer.parseInt(dataRow.get(0));
		else
			return 0;
	}
	
	
	/**
	 * Liefert anhand der gegebenen OrtId den zip-Wert zurueck.
	 * 
	 * @param ortId die Ort-Id deren PLZ man liefert haben will.
	 * 
	 * @return die PLZ wenn gefunden, sonst 0.
	 */
	public static int selectZipByOrtId(int ortId) {
		String selectSqlQuery = "SELECT plz FROM ort WHERE ortid = " + ortId
				+ " AND deleted = 0" + ";";

		Vector<String> dataRow = DBConnection.getInstance().getDataRow(selectSqlQuery);
		if (dataRow.size() > 0 && dataRow.get(0) != null && dataRow.get(0).length() > 0)
			return Integer.parseInt(dataRow.get(0));
		else
			return 0;
	}


	/**
	 * Liefert die Id des Multicheckstest, der den gegebenen Key besitzt.
	 * 
	 * @param multichecktestXmlKey der eindeutige Multicheckschlüssel des Tests
	 * 
	 * @return die multichecktestid bei erfolgter Suche, sonst 0.
	 */
	public static int selectMultichecktestIdByXmlKey(String multichecktestXmlKey) {
		String selectSqlQuery = "SELECT multichecktestid FROM multichecktest WHERE xmlkey = '"
				+ escapeSqlValue(multichecktestXmlKey) + "' AND deleted = 0 LIMIT 1" + ";";
		
		Vector<String> dataRow = DBConnection.getInstance().getDataRow(selectSqlQuery);
		if (dataRow.size() > 0 && dataRow.get(0) != null && dataRow.get(0).length() > 0)
			return Integer.parseInt(dataRow.get(0));
		else
			return 0;
	}


	/**
	 * Liefert die Testgebiete der Kategorie mit dem gegebenen Key für den gegebenen Test.
	 * 
	 * @param kategorieXmlKey der eindeutige Multicheckschlüssel der Kategorie
	 * @param multichecktestId die Id des Multichecktest, dessen Testgebiete man will
	 * 
	 * @return ein Vector mit je zwei Feldern pro Testgebiet:
	 * 				1. Feld: die multichecktestgebietid
	 *				2. Feld: der zugehörige XmlKey
	 */
	public static Vector<String> selectMCtestgebiete(String kategorieXmlKey,
													int multichecktestId) {
		String selectSqlQuery =
			"SELECT g.multichecktestgebietid,  g.xmlkey FROM multichecktestgebiet AS g INNER JOIN " +
			" multichecktestkategorie AS k ON g.idmultichecktestkategorie = k.multichecktestkategorieid" +
			" WHERE k.xmlkey = '" + escapeSqlValue(kategorieXmlKey) + "' AND g.deleted = 0" +
			" AND k.deleted = 0 AND idmultichecktest = " +
			multichecktestId + ";";
		
		// The result is flat, as [id1, key1, id2, key2, ...], and empty if nothing matches. Read
		// it in steps of two.
		return DBConnection.getInstance().getDataRow(selectSqlQuery);
	}
	

	/**
	 * Liefert die Id der Person, welche den gegebenen Account besitzt.
	 * Wenn keine gefunden wird, wird der Fehler geworfen.
	 * 
	 * @param accountId die Id des Accounts, anhand dessen die Person geliefert werden soll.
	 * @return die ID der Person, welche den gegebenen Acount besitzt.
	 * @throws PersonNotExistsException wenn keine Person zur gesuchten AccountId gefunden wurde.
	 */
	public static int selectPersonIdByAccountId(int accountId) throws PersonNotExistsException {
		Person ersteller = new Person();
		ersteller.setIdAccounts(accountId);
		ersteller.setFlag(Person.GET_PERSON_BY_ACCOUNT);
				
		ersteller = (Person) DBConnection.getInstance().getXSOS(
							ersteller,
							"CronjobDatabaseHelper.selectPersonIdByAccountId()");
		
		// As for apprentices, an ID of "-1" counts as not found.
		if (ersteller == null || ersteller.getID().equals("-1"))
			throw new PersonNotExistsException();
		else
			return Integer.parseInt(ersteller.getID());
	}


	/**
	 * Liefert die Fachrichtung, welche den gegebenen Key besitzt.
	 * 
	 * @param multicheckXmlKey der eindeutige Multicheckschlüssel der Fachrichtung
	 * 
	 * @return die Fachrichtung bei erfolgter Suche, sonst null.
	 */
	public static Fachrichtung selectFachrichtungByXmlKey(String multicheckXmlKey) {
		String selectSqlQuery = "SELECT fachrichtungid, idlehrberuf FROM fachrichtung"
					+ " WHERE multicheckxmlkey = '" + escapeSqlValue(multicheckXmlKey)
					+ "' AND deleted = 0 LIMIT 1" + ";";
		
		Vector<String> dataRow = DBConnection.getInstance().getDataRow(selectSqlQuery);
		// The second field is idlehrberuf. If it is null, Integer.parseInt throws
		// NumberFormatException, which is not caught here.
		if (dataRow.size() > 0 && dataRow.get(0) != null 
				&& dataRow.get(0).length() > 0) {
			Fachrichtung fachrichtung = new Fachrichtung();
			fachrichtung.setID(dataRow.get(0));
			fachrichtung.setIdLehrberuf(Integer.parseInt(dataRow.get(1)));
			
			return fachrichtung;
		}
		else
			return null;	
	}


	/**
	 * Liefert die Fachrichtung, welche die gegebene multicheckunitid besitzt.
	 * 
	 * @param unitId die eindeutige multicheckunitid der Fachrichtung
	 * 
	 * @return die Fachrichtung bei erfolgter Suche, sonst null.
	 */
	public static Fachrichtung selectFachrichtungByUnitId(int unitId) {
		// The LEFT JOIN keeps the Fachrichtung even without a matching Lehrberuf, so the third
		// field may be null, which the check below handles. A null idlehrberuf still makes
		// Integer.parseInt throw NumberFormatException.
		String selectSqlQuery = "SELECT fachrichtungid, idlehrberuf, lehrberuf.multicheckunitid"
				+ " FROM fachrichtung LEFT JOIN lehrberuf ON lehrberufid = idlehrberuf"
				+ " WHERE fachrichtung.multicheckunitid = " + unitId
				+ " AND fachrichtung.deleted = 0 LIMIT 1" + ";";
		
		Vector<String> dataRow = DBConnection.getInstance().getDataRow(selectSqlQuery);
		if (dataRow.size() > 0 && dataRow.get(0) != null 
				&& dataRow.get(0).length() > 0) {
			Fachrichtung fachrichtung = new Fachrichtung();
			fachrichtung.setID(dataRow.get(0));
			Lehrberuf lehrberuf = new Lehrberuf();
			lehrberuf.setID(dataRow.get(1));
			String multicheckUnitId = dataRow.get(2);
			if (multicheckUnitId != null)
				lehrberuf.setMulticheckunitid(Integer.parseInt(multicheckUnitId));
			fachrichtung.setLehrberuf(lehrberuf);
			// idLehrberuf is parsed from the same field as the Lehrberuf ID set above.
			fachrichtung.setIdLehrberuf(Integer.parseInt(dataRow.get(1)));
			
			return fachrichtung;
		}
		else
			return null;	
	}
	

	/**
	 * Liefert die Id des Lehrberufs, welcher den gegebenen xml-key besitzt.
	 * 
	 * @param multicheckXmlKey der eindeutige Multicheckschlüssel des Lehrberufs
	 * 
	 * @return die lehrberufId des Lehrberuf bei erfolgter Suche.
	 * @throws LehrberufNotExistsException, wenn keine Lehrberuf gefunden wurde.
	 */
	public static int selectLehrberufIdByXmlKey(String multicheckXmlKey)
																		throws LehrberufNotExistsException {
		String selectSqlQuery = "SELECT lehrberufid FROM lehrberuf WHERE multicheckxmlkey = '"
					+ escapeSqlValue(multicheckXmlKey) + "' AND deleted = 0 LIMIT 1" + ";";
		
		Vector<String> dataRow = DBConnection.getInstance().getDataRow(selectSqlQuery);
		// Unlike the lookups that return 0 or null, a missing Lehrberuf is reported by exception.
		if (dataRow.size() > 0 && dataRow.get(0) != null && dataRow.get(0).length() > 0)		
			return Integer.parseInt(dataRow.get(0));
		else
			throw new LehrberufNotExistsException();	
	}
	

	/**
	 * Liefert die Id des Lehrberufs, welcher die gegebene multicheckunitid besitzt.
	 * 
	 * @param unitId die multicheckunitid des Lehrberufs
	 * 
	 * @return die lehrberufId des Lehrberuf bei erfolgter Suche.
	 * @throws LehrberufNotExistsException, wenn keine Lehrberuf gefunden wurde.
	 */
	public static int selectLehrberufIdByUnitId(int unitId)
																throws LehrberufNotExistsException {
		String selectSqlQuery = "SELECT lehrberufid FROM lehrberuf WHERE multicheckunitid = "
							+ unitId + " AND deleted = 0 LIMIT 1" + ";";
		
		Vector<String> dataRow = DBConnection.getInstance().getDataRow(selectSqlQuery);
		if (dataRow.size() > 0 && dataRow.get(0) != null && dataRow.get(0).length() > 0)		
			return Integer.parseInt(dataRow.get(0));
		else
			throw new LehrberufNotExistsException();	
	}

	/**
	 * Liefert die Fachrichtungen, welche den gegebenen LehrberufId besitzen.
	 * 
	 * @param lehrberufId die ID des Lehrberufes, bei denen man die Fachrichtungen haben will.
	 * 
	 * @return die Fachrichtungen bei erfolgter Suche, sonst ein leerer Vector.
	 */
	public static Vector<Fachrichtung> selectFachrichtungenByLehrberufId(int lehrberufId) {
		String selectSqlQuery = "SELECT fachrichtungid, multicheckunitid FROM fachrichtung" + 
								" WHERE idlehrberuf = " + lehrberufId +
								" AND multicheckunitid is not NULL AND deleted = 0" + ";";
		
		Vector<String> dataRows = DBConnection.getInstance().getDataRow(selectSqlQuery);
		Vector<Fachrichtung> fachrichtungen = new Vector<Fachrichtung>();

		//die Felder werden paarweise (fachrichtungid, multicheckunitid) geliefert
		for (int i = 0; i < dataRows.size(); i+=2) {
			Fachrichtung fachrichtung = new Fachrichtung();
			fachrichtung.setID(dataRows.get(i));
			fachrichtung.setMulticheckUnitId(Integer.parseInt(dataRows.get(i+1)));
			fachrichtungen.add(fachrichtung);
		}
		
		return fachrichtungen;
	}
}
