package ch.daldadex.server.net.soap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.sql.DBConnection;

import daldadexws.DaldaDexWebService;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.util.Map;

import org.junit.Test;

/** The cronjob's first run sends a new account to the web service and stores its new observation. */
public class DaldaDexServiceCronjobTest {

	private static final String NAME = "cronjobtest" + System.nanoTime() % 100000;

	@Test
	public void syncSendsUsersAndStoresObservations() throws Exception {
		Statement db = DBConnection.getInstance().getConnection().createStatement();
		byte[] savedBean = ServerSettingBean.getFile().exists() ? Files.readAllBytes(ServerSettingBean.getFile().toPath()) : null;
		File dir = Files.createTempDirectory("daldadexws").toFile();
		ServerSettingBean bean = new ServerSettingBean(7447, "Admin", "123", "xelhadb", 0, "");
		bean.setFirmenId(4711);
		bean.setFirmenPasswort("geheim");
		LocalDateTime since = LocalDateTime.now().minusSeconds(2);
		bean.setLastUserAddWithWS(since);
		bean.setLastUserUpdateWithWS(since);
		bean.setLastUserDeleteWithWS(since);
		bean.saveBean();
		int personId = insert(db, "INSERT INTO person (vorname, middlename, nachname, strasse, idort, email, gender) VALUES "
				+ "('Test', '', '" + NAME + "', 'Weg 1', 1, 'a@b.ch', 1)");
		int accountId = insert(db, "INSERT INTO account (accountname, passwort, idperson, createdonwebservice) VALUES ('"
				+ NAME + "', 'pw', " + personId + ", '0')");
		int apprenticeId = insert(db, "INSERT INTO apprentice (idperson) VALUES (" + personId + ")");
		DaldaDexWebService service = new DaldaDexWebService(7480, "4711", "geheim", dir);
		DaldaDexServiceCronjob cronjob = new DaldaDexServiceCronjob(4711, "geheim");
		try {
			new File(dir, "beobachtungen/4711").mkdirs();
			new File(dir, "images").mkdirs();
			byte[] image = { 1, 2, 3, 4 };
			Files.write(new File(dir, "images/" + NAME + ".png").toPath(), image);
			Files.write(new File(dir, "beobachtungen/4711/1.properties").toPath(), ("text=" + NAME
					+ "\nbewertung=3\nerfassungsdatum=2024-05-01 10:00:00\nlernende_accountid=" + accountId
					+ "\nersteller_accountid=" + accountId + "\nunterkompetenz_id=7\nbilder=" + NAME + ".png\n").getBytes());

			cronjob.syncBeobachtungenAndUsers();
			ResultSet rs = null;
			for (int i = 0; i < 100; i++) {
				rs = db.executeQuery("SELECT b.idapprentice, b.idauthor, b.bewertungct, i.bild FROM beobachtung b "
						+ "JOIN beobachtungsbild i ON i.idbeobachtung = b.beobachtungid WHERE b.beobachtungstext = '" + NAME + "'");
				if (rs.next()) {
					break;
				}
				rs = null;
				Thread.sleep(200);
			}
			assertTrue("observation stored", rs != null);
			assertEquals(apprenticeId, rs.getInt(1));
			assertEquals(personId, rs.getInt(2));
			assertEquals(3, rs.getInt(3));
			assertArrayEquals(image, rs.getBytes(4));

			Map<String, String> user = service.getUsers().get(String.valueOf(accountId));
			assertEquals(NAME, user.get("accountname"));
			assertEquals("1", user.get("ist_lernender"));
			rs = db.executeQuery("SELECT createdonwebservice FROM account WHERE accountid = " + accountId);
			rs.next();
			assertEquals("1", rs.getString(1));
		} finally {
			cronjob.stop();
			service.stop();
			db.executeUpdate("DELETE FROM beobachtungsbild WHERE filename = '" + NAME + ".png'");
			db.executeUpdate("DELETE FROM beobachtung WHERE beobachtungstext = '" + NAME + "'");
			db.executeUpdate("DELETE FROM apprentice WHERE apprenticeid = " + apprenticeId);
			db.executeUpdate("DELETE FROM account WHERE accountid = " + accountId);
			db.executeUpdate("DELETE FROM person WHERE personid = " + personId);
			if (savedBean != null) {
				Files.write(ServerSettingBean.getFile().toPath(), savedBean);
			} else {
				ServerSettingBean.getFile().delete();
			}
		}
	}

	private static int insert(Statement db, String sql) throws Exception {
		db.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
		ResultSet rs = db.getGeneratedKeys();
		rs.next();
		return rs.getInt(1);
	}
}
