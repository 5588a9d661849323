package ch.daldadex.database.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.xsos.generatedXSOS.Meeting;
import ch.daldadex.together.xsos.generatedXSOS.Sms;
import ch.daldadex.together.xsos.manipulateXSOS.Abkuerzung;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsberichtdatei;
import ch.daldadex.together.xsos.manipulateXSOS.Crm;
import ch.daldadex.together.xsos.manipulateXSOS.Kitabuchung;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenzbewertung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Oss;
import ch.daldadex.together.xsos.manipulateXSOS.PostIt;
import ch.daldadex.together.xsos.manipulateXSOS.Spesenkontenart;
import ch.daldadex.together.xsos.manipulateXSOS.Targeteducation;
import ch.daldadex.together.xsos.manipulateXSOS.Timerecord;
import ch.daldadex.together.xsos.manipulateXSOS.Unterprozess;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Builds the schema on an empty xelhadb (dropped and created again) with the installer's migrate(), then runs the
 * SQL that the XSOS classes of the client jobs build against it. Needs the local MariaDB (README).
 */
public class DatabaseControllerTest {

	private static Connection connection;

	@BeforeClass
	public static void migrateEmptyDatabase() throws Exception {
		connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/", DBConnection.USERNAME, DBConnection.PASSWORD);
		Statement statement = connection.createStatement();
		statement.execute("DROP DATABASE IF EXISTS " + DBConnection.DB_NAME);
		statement.execute("CREATE DATABASE " + DBConnection.DB_NAME + " CHARACTER SET utf8mb4");
		new DatabaseController().migrate();
		connection.setCatalog(DBConnection.DB_NAME);
	}

	@AfterClass
	public static void close() throws Exception {
		connection.close();
	}

	@Test
	public void migrateRunsEveryProductionMigration() throws Exception {
		ResultSet rs = connection.createStatement().executeQuery(
				"SELECT COUNT(*), SUM(success) FROM flyway_schema_history WHERE version IS NOT NULL");
		rs.next();
		assertEquals(4, rs.getInt(1));
		assertEquals(4, rs.getInt(2));
		// the rights screens list the modules the client screens name
		rs = connection.createStatement().executeQuery("SELECT name FROM xelhamodul WHERE modulnummer = '002-006-001'");
		assertTrue(rs.next());
		assertEquals("Vertrag", rs.getString(1));
		// a second migrate finds nothing left to do
		new DatabaseController().migrate();
	}

	@Test
	public void xsosSqlOfTheJobsRunsAgainstTheSchema() throws Exception {
		Timerecord timerecord = new Timerecord("-1", 1, "2024-05-02 08:00:00", "1", "2024-05-02 08:00:00", "0");
		roundTrip(timerecord, Timerecord.ZEITEN_FLAG);
		Crm crm = new Crm();
		crm.setCrmfirmenname("Muster AG");
		crm.setCrmanredeform(1);
		roundTrip(crm, 0);
		roundTrip(new PostIt(), 0);
		Abkuerzung abkuerzung = new Abkuerzung();
		abkuerzung.setIdaccounts("1");
		abkuerzung.setValidatect("0");
		roundTrip(abkuerzung, 0);
		Meeting meeting = new Meeting();
		meeting.setDate("2024-05-02");
		meeting.setTime("08:00:00");
		roundTrip(meeting, 0);
		Sms sms = new Sms();
		sms.setDate("2024-05-02");
		sms.setTime("08:00:00");
		sms.setNumber("0041791234567");
		roundTrip(sms, 0);
		assertEquals("0041791234567", sms.getNumber());
		roundTrip(new Kompetenzbewertung(), 0);
		roundTrip(new Bildungsberichtdatei(), 0);
	}

	@Test
	public void baselineHoldsTheRowsTheJobsChooseFrom() throws Exception {
		// the rights screen grants the modules the client screens ask for
		assertEquals(7, count("SELECT COUNT(*) FROM xelhamodul WHERE modulnummer IN ('002-001-002', '002-007-001',"
				+ " '002-011-001', '002-018-001', '002-020-003', '003-002-011') OR name = 'üK Notenblatt'"));
		// module management selects place and kind by id - 1; the üK grade sheet asks for place 7
		assertEquals(7, count("SELECT COUNT(*) FROM lernort WHERE lernortid BETWEEN 1 AND 7"));
		assertTrue(count("SELECT COUNT(*) FROM modulart WHERE modulartid = 1") == 1);
		// a profession with its specialisations, a city to live in and the home country the person screen preselects
		assertTrue(count("SELECT COUNT(*) FROM ort WHERE plz > 0") > 1);
		assertTrue(count("SELECT COUNT(*) FROM lehrberuf JOIN fachrichtung ON idlehrberuf = lehrberufid") > 1);
		assertEquals(1, count("SELECT COUNT(*) FROM nation WHERE nationid = 59"));
		Spesenkontenart kontenarten = new Spesenkontenart();
		select(kontenarten, Spesenkontenart.GET_ALL_SPESENKONTENARTEN);
		assertTrue(kontenarten.getObjects().size() > 1);
		Oss oss = new Oss();
		select(oss, Oss.GET_OSS_JOIN_MANUFACTURER_AND_LICENCE);
		assertTrue(oss.getObjects().size() > 1);
		// the goal screen's boxes, the report tree's six competences with their PDF fields and the sub-competences
		// its PDF rates (1 to 22), the goal competences 1 to 7 the report prints by meaning
		Targeteducation zielausbildungen = new Targeteducation();
		select(zielausbildungen, 1);
		assertTrue(zielausbildungen.getObjects().size() > 1);
		assertEquals(6, count("SELECT COUNT(*) FROM kompetenz WHERE bildungsberichtpdfmap LIKE 'Text%'"));
		assertEquals(6, count("SELECT COUNT(*) FROM kompetenz"));
		assertEquals(22, count("SELECT COUNT(*) FROM unterkompetenz JOIN kompetenz ON idkompetenz = kompetenzid"
				+ " WHERE unterkompetenzid BETWEEN 1 AND 22"));
		assertEquals(7, count("SELECT COUNT(*) FROM zielkompetenz WHERE zielkompetenzid BETWEEN 1 AND 7"));
		// the learning-goal check lists the goals and states of a specialisation
		assertTrue(count("SELECT COUNT(*) FROM handlungskompetenzziel JOIN handlungskompetenz ON handlungskompetenzid ="
				+ " idhandlungskompetenz JOIN handlungskompetenzbereich ON handlungskompetenzbereichid ="
				+ " idhandlungskompetenzbereich WHERE idfachrichtung = 1") > 1);
		assertTrue(count("SELECT COUNT(*) FROM handlungskompetenzstatus WHERE idlehrberuf = 1") > 1);
		// the presentation upload refuses the top-level subject area (1): one is filed below it
		assertTrue(count("SELECT COUNT(*) FROM fachgebiet WHERE idfachgebiet = 1 AND fachgebietid <> 1") > 0);
	}

	@Test
	public void insertsTakeTheDefaultsTheJobsRead() throws Exception {
		// a daycare booking is today's by its time
		Kitabuchung buchung = new Kitabuchung("-1", "", "", 1, 4711, 0);
		String buchungId = run(buchung, XSOS.NEW_FLAG);
		select(buchung, Kitabuchung.GET_ALL_BUCHUNGEN_OF_TODAY_BY_KIND);
		assertEquals(buchungId, buchung.getID());
		// a new account is one the web-service sync creates there
		String accountId = run(new Account("-1", "sync", "pw", 0, 0), XSOS.NEW_FLAG);
		Account toCreate = new Account();
		toCreate.setMinLastChangeForWs("2000-01-01 00:00:00");
		toCreate.setFlag(Account.SELECT_ALL_NOT_CREATED_ON_WS);
		ResultSet rs = connection.createStatement().executeQuery(toCreate.getStatements().lastElement());
		assertTrue(rs.next());
		assertEquals(accountId, rs.getString("accountid"));
		// a new goal is active: the goal list selects status 1
		String goalId = run(new Leistungsziel("-1", "Ziel", "", 1, false, false, null, 0), XSOS.NEW_FLAG);
		assertEquals(1, count("SELECT leistungszielstatus FROM leistungsziel WHERE leistungszielid = " + goalId));
		Lehrlingleistungsziel goals = new Lehrlingleistungsziel();
		goals.setFlag(2);
		connection.createStatement().executeQuery(goals.getStatements().lastElement());
		// a TEV task entered without its main process is read by the TEV overview
		connection.createStatement().execute("INSERT INTO unterprozess (name) VALUES ('TEVTask')");
		Unterprozess tasks = new Unterprozess();
		tasks.setResponse(connection.createStatement().executeQuery("SELECT * FROM unterprozess"));
		connection.createStatement().execute("DELETE FROM unterprozess");
		assertEquals("TEVTask", tasks.getName());
	}

	private static int count(String sql) throws Exception {
		ResultSet rs = connection.createStatement().executeQuery(sql);
		rs.next();
		return rs.getInt(1);
	}

	/** Runs the select that setFlag builds for the flag and reads the rows back with setResponse. */
	private static <T> void select(XSOS<T> xsos, int flag) throws Exception {
		xsos.getStatements().clear();
		xsos.setFlag(flag);
		xsos.setResponse(connection.createStatement().executeQuery(xsos.getStatements().lastElement()));
	}

	/**
	 * Runs the insert, update and select that setFlag builds (selectFlag 0: the XSOS's own SELECT statement) and reads
	 * the selected rows back with setResponse.
	 */
	private static <T> void roundTrip(XSOS<T> xsos, int selectFlag) throws Exception {
		String id = run(xsos, XSOS.NEW_FLAG);
		assertFalse(xsos.getClass().getSimpleName(), id.isEmpty());
		xsos.setID(id);
		run(xsos, XSOS.UPDATE_FLAG);
		String select = xsos.getTableName() == null ? null : "SELECT * FROM " + xsos.getTableName() + ";";
		if (selectFlag != 0) {
			xsos.setFlag(selectFlag);
			select = xsos.getStatements().lastElement();
		}
		xsos.setResponse(connection.createStatement().executeQuery(select));
	}

	/** Runs the statements of the flag as the server does and returns the generated key of the last insert. */
	private static <T> String run(XSOS<T> xsos, int flag) throws Exception {
		xsos.getStatements().clear();
		xsos.setFlag(flag);
		assertFalse(xsos.getClass().getSimpleName() + " flag " + flag, xsos.getStatements().isEmpty());
		String lastInsertId = "";
		for (String sql : xsos.getStatements()) {
			if (sql.equals("SAVE_LAST_INSERT_ID()"))
				continue;
			Statement statement = connection.createStatement();
			try {
				statement.execute(sql.replaceAll("<LASTINSERT>", lastInsertId), Statement.RETURN_GENERATED_KEYS);
			} catch (SQLException exception) {
				throw new AssertionError(xsos.getClass().getSimpleName() + ": " + sql, exception);
			}
			ResultSet keys = statement.getGeneratedKeys();
			if (keys.next())
				lastInsertId = keys.getString(1);
		}
		return lastInsertId;
	}
}
