package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.net.EmptyConnectionReturn;
import ch.daldadex.client.panel.bewertung.BewertungJobs;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.validation.PruefungValidator;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;
import ch.daldadex.together.xsos.system.XSOS;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observer;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The logged-in apprentice enters an exam of a module element of her module plan, saved through
 * the exams tile's manager and the server, listed again, changed and deleted.
 */
public class PruefungsverwaltungJobTest extends BewertungJobs {

	private static int modulelementId, ownApprenticeId, modulartId, planId;

	@BeforeClass
	public static void setUp() throws Exception {
		start();
		// exams are entered by the logged-in apprentice for herself
		ownApprenticeId = insert("apprentice", "INSERT INTO apprentice (idperson, vertragsstart, vertragsende) VALUES ("
				+ personId + ", CURDATE() - INTERVAL 100 DAY, CURDATE() + INTERVAL 1000 DAY)");
		modulartId = insert("modulart", "INSERT INTO modulart (modulartname) VALUES ('" + NAME + "')");
		int lernortId = insert("lernort", "INSERT INTO lernort (lernortsname) VALUES ('" + NAME + "')");
		modulelementId = insert("modulelement", "INSERT INTO modulelement (modulname, abkuerzung, idmodulart) VALUES ('"
				+ NAME + " Datenbanken', 'M104', " + modulartId + ")");
		planId = insert("modulplan", "INSERT INTO modulplan (planname) VALUES ('" + NAME + "')");
		insert("modulzuteilung", "INSERT INTO modulzuteilung (idmodulplan, idmodulelement, semester, gewichtung, idlernort)"
				+ " VALUES (" + planId + ", " + modulelementId + ", 1, 1, " + lernortId + ")");
		int gruppeId = insert("gruppe", "INSERT INTO gruppe (gruppenname) VALUES ('" + NAME + "')");
		insert("gruppenmitglied", "INSERT INTO gruppenmitglied (idgruppe, idperson) VALUES (" + gruppeId + ", "
				+ personId + ")");
		insert("modulplanzuteilung", "INSERT INTO modulplanzuteilung (idgruppe, idmodulplan) VALUES (" + gruppeId + ", "
				+ planId + ")");
		cleanupWhere("pruefung", "idapprentice = " + ownApprenticeId);
	}

	@Test
	public void examIsEnteredListedChangedAndDeleted() throws Exception {
		open(PruefungsverwaltungMainPanel.class);
		PruefungsverwaltungManager manager = new PruefungsverwaltungManager(mainFrame);
		Vector<Object> replies = new Vector<Object>();
		Observer observer = (o, data) -> replies.add(data);
		String person = String.valueOf(personId);

		manager.getAlleModulElementeVonPerson(person, false, "1", observer);
		waitFor(() -> !replies.isEmpty());
		Modulelement modul = (Modulelement) ((Vector<?>) replies.get(0)).get(0);
		assertEquals(String.valueOf(modulelementId), modul.getID());

		Pruefung pruefung = new Pruefung();
		pruefung.setPruefungsname("Normalisierung");
		pruefung.setBemerkung(NAME);
		pruefung.setPruefungsdatum(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		pruefung.setNote(5.0);
		pruefung.setGewichtung(1);
		pruefung.setSemester(1);
		pruefung.setIdmodulelement(modul.getID());
		pruefung.setIdPerson(person);
		String lehrstart = value("SELECT DATE(vertragsstart) FROM apprentice WHERE apprenticeid = " + ownApprenticeId);
		new PruefungValidator(pruefung, lehrstart, "1");
		manager.createNewPruefung(pruefung, observer);
		String sql = "SELECT COUNT(*) FROM pruefung WHERE deleted = 0 AND idapprentice = " + ownApprenticeId;
		waitFor(() -> has(sql + " AND note = 5"));
		assertEquals(1, count(sql + " AND note = 5 AND idmodulelement = " + modulelementId));

		replies.clear();
		manager.getAllePruefungenOfSemesterVonPerson(person, "1", observer);
		waitFor(() -> !replies.isEmpty() && replies.lastElement() instanceof Vector
				&& !((Vector<?>) replies.lastElement()).isEmpty() && ((Vector<?>) replies.lastElement()).get(0) instanceof Pruefung);
		Pruefung listed = (Pruefung) ((Vector<?>) replies.lastElement()).get(0);
		assertEquals("Normalisierung", listed.getPruefungsname());

		listed.setNote(5.5);
		listed.setIdPerson(person);
		manager.updatePruefung(listed, observer);
		waitFor(() -> has(sql + " AND note = 5.5"));
		assertEquals(1, count(sql + " AND note = 5.5"));

		manager.deletePruefung(listed.getID(), observer);
		waitFor(() -> !has(sql));
		assertEquals(0, count(sql));
	}

	@Test
	public void anExamOfAModuleAssignedWithoutLearningPlaceIsListed() throws Exception {
		// Pruefung.java: the row's learning place id is null here
		int modul = insert("modulelement", "INSERT INTO modulelement (modulname, abkuerzung, idmodulart) VALUES ('"
				+ NAME + " Netzwerke', 'M117', " + modulartId + ")");
		insert("modulzuteilung", "INSERT INTO modulzuteilung (idmodulplan, idmodulelement, semester, gewichtung) VALUES ("
				+ planId + ", " + modul + ", 2, 1)");
		int pruefungId = insert("pruefung", "INSERT INTO pruefung (pruefungsname, note, gewichtung, semester, idmodulelement,"
				+ " idapprentice) VALUES ('Subnetze', 4.5, 1, 2, " + modul + ", " + ownApprenticeId + ")");
		try {
			Vector<Object> replies = new Vector<Object>();
			new PruefungsverwaltungManager(mainFrame).getAllePruefungenOfSemesterVonPerson(String.valueOf(personId), "2",
					(o, data) -> replies.add(data));
			waitFor(() -> !replies.isEmpty());
			assertEquals("Subnetze", ((Pruefung) ((Vector<?>) replies.get(0)).get(0)).getPruefungsname());
		} finally {
			db.executeUpdate("DELETE FROM pruefung WHERE pruefungid = " + pruefungId);
		}
	}

	@Test
	public void anExamThatCannotBeSavedComesBackAsAnError() throws Exception {
		// Pruefung.java flag 23: with a second contract the person's apprentice is not one row
		int second = insert("apprentice", "INSERT INTO apprentice (idperson, vertragsstart, vertragsende) VALUES ("
				+ personId + ", CURDATE(), CURDATE() + INTERVAL 1000 DAY)");
		try {
			Pruefung pruefung = new Pruefung();
			pruefung.setPruefungsname("Subnetze");
			pruefung.setPruefungsdatum(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			pruefung.setSemester(1);
			pruefung.setIdmodulelement(String.valueOf(modulelementId));
			pruefung.setIdPerson(String.valueOf(personId));
			pruefung.setFlag(XSOS.PREPARE_NEW_FLAG);
			Object[] reply = new Object[1];
			mainFrame.getConnection().sendObject(pruefung, new EmptyConnectionReturn(this) {
				public void setData(Object data) {
					reply[0] = data;
				}
			});
			waitFor(() -> reply[0] != null);
			assertTrue(reply[0] instanceof DaldaDexException);
		} finally {
			db.executeUpdate("DELETE FROM apprentice WHERE apprenticeid = " + second);
		}
	}

	private static boolean has(String sql) {
		try {
			return count(sql) > 0;
		} catch (Exception exc) {
			return false;
		}
	}
}
