package ch.daldadex.client.panel.stammdaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ch.daldadex.client.net.EmptyConnectionReturn;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.BewerbungHinzufuegenGesamt;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.dialogelemente.DatenPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.dialogelemente.PersonalienPanel;

import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Bewerbungen tile: add an applicant as a new person through the add dialog; the
 * application reaches the database, the dialog closes and the application comes back in the
 * overview table; its pop-up menu assigns a Multicheck voucher to it.
 */
public class BewerbungJobTest {

	@BeforeClass
	public static void start() throws Exception {
		StammdatenJobs.start();
	}

	@Test
	public void addApplicantAndSeeItListed() throws Exception {
		String surname = StammdatenJobs.NAME + "b";
		StammdatenJobs.cleanupWhere("person", "nachname = '" + surname + "'");
		StammdatenJobs.cleanup("DELETE rekrutierung FROM rekrutierung JOIN person ON personid = idperson WHERE nachname = '"
				+ surname + "'");
		BewerbungenMainPanel mainPanel = (BewerbungenMainPanel) StammdatenJobs.tile(2, 0);
		mainPanel.load();

		// "a new person?" is answered with OK
		StammdatenJobs.confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> mainPanel.getButtonPanel().getAddButton().doClick());
		BewerbungHinzufuegenGesamt found = null;
		for (Window window : Window.getWindows()) {
			if (window instanceof BewerbungHinzufuegenGesamt && window.isShowing()) {
				found = (BewerbungHinzufuegenGesamt) window;
			}
		}
		assertNotNull(found);
		BewerbungHinzufuegenGesamt dialog = found;
		SwingUtilities.invokeAndWait(() -> {
			PersonalienPanel personalien = dialog.getPersonalienPanel();
			personalien.getTfVorname().setText("Bea");
			personalien.getTfNachname().setText(surname);
			personalien.getDfGeburtsdatum().getDateField().setText("05.06.2010");
			personalien.getTfStrasse().setText("Platz 3");
			personalien.getCityField().setSelectedCity(String.valueOf(StammdatenJobs.ortId));
			personalien.getButtonFemale().setSelected(true);
			personalien.getFirmenComboBox().setSelectedIndex(1); // the main company
			DatenPanel daten = dialog.getDatenPanel();
			daten.getDfEingangDateField().setText("01.02.2026");
			// the baseline's Informatiker/in EFZ, Applikationsentwicklung: its Multicheck test has a price the voucher covers
			for (int i = 0; i < daten.getLehrberufComboBox().getItemCount(); i++) {
				if ("1".equals(daten.getLehrberufComboBox().getItemAt(i).getID())) {
					daten.getLehrberufComboBox().setSelectedIndex(i);
				}
			}
			for (int i = 0; i < daten.getFachrichtungComboBox().getItemCount(); i++) {
				if ("1".equals(daten.getFachrichtungComboBox().getItemAt(i).getID())) {
					daten.getFachrichtungComboBox().setSelectedIndex(i);
				}
			}
		});
		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(dialog, SaveButton.class).doClick());
		String query = "SELECT eingangsdatum FROM rekrutierung JOIN person ON personid = idperson WHERE nachname = '"
				+ surname + "'";
		StammdatenJobs.waitForRow(query);
		assertEquals("2026-02-01", StammdatenJobs.value(query).substring(0, 10));
		assertEquals(false, dialog.isShowing());

		SwingUtilities.invokeAndWait(() -> mainPanel.getUebersichtPanel().load());
		StammdatenJobs.waitFor(() -> listed(mainPanel, surname));
		assertEquals(true, listed(mainPanel, surname));

		// the table's pop-up menu assigns a free Multicheck voucher to the application
		String rekrutierung = StammdatenJobs.value("SELECT rekrutierungid FROM rekrutierung JOIN person ON personid = idperson"
				+ " WHERE nachname = '" + surname + "'");
		StammdatenJobs.cleanup("UPDATE multicheckvoucher SET idrekrutierung = NULL WHERE idrekrutierung = " + rekrutierung);
		StammdatenJobs.insert("multicheckvoucher", "INSERT INTO multicheckvoucher (vouchercode, voucherbetrag) VALUES ('"
				+ StammdatenJobs.NAME + "-V', 120)");
		javax.swing.JFrame frame = new javax.swing.JFrame();
		SwingUtilities.invokeAndWait(() -> {
			frame.add(mainPanel);
			frame.setSize(1000, 700);
			frame.setVisible(true);
		});
		javax.swing.JTable table = mainPanel.getUebersichtPanel().getTableBewerbungen();
		// a right press that is the platform's pop-up trigger (X11): Swing shows the table's menu, filled for the row
		SwingUtilities.invokeAndWait(() -> {
			table.clearSelection();
			java.awt.Rectangle cell = table.getCellRect(row(table, surname), 2, true);
			table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED,
					System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + 5, 1, true,
					java.awt.event.MouseEvent.BUTTON3));
		});
		assertEquals(row(table, surname), table.getSelectedRow());
		SwingUtilities.invokeAndWait(() -> {
			for (java.awt.Component item : table.getComponentPopupMenu().getComponents()) {
				if (item instanceof MLJMenuItem && "multicheckvoucherzuweisen".equals(((MLJMenuItem) item).getKey())) {
					((MLJMenuItem) item).doClick();
				}
			}
		});
		String assigned = "SELECT count(*) FROM multicheckvoucher WHERE idrekrutierung = " + rekrutierung;
		StammdatenJobs.waitForValue("1", assigned);
		assertEquals("1", StammdatenJobs.value(assigned));
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	static int row(javax.swing.JTable table, String surname) {
		for (int row = 0; row < table.getRowCount(); row++) {
			Object value = table.getValueAt(row, 0);
			if (value instanceof Rekrutierung && surname.equals(((Rekrutierung) value).getBewerber().getNachname())) {
				return row;
			}
		}
		return -1;
	}

	static boolean listed(BewerbungenMainPanel mainPanel, String surname) {
		return row(mainPanel.getUebersichtPanel().getTableBewerbungen(), surname) >= 0;
	}

	/** Flag 3 inserts the application with the values it carries. */
	@Test
	public void newFlagInsertsTheApplication() throws Exception {
		String bemerkung = StammdatenJobs.NAME + "-neu";
		StammdatenJobs.cleanupWhere("rekrutierung", "bewerbungsbemerkung = '" + bemerkung + "'");
		Rekrutierung rekrutierung = new Rekrutierung();
		rekrutierung.setIdperson(StammdatenJobs.personId);
		rekrutierung.setBewerbungsbemerkung(bemerkung);
		rekrutierung.setFlag(XSOS.NEW_FLAG);
		ask(rekrutierung);
		assertEquals(String.valueOf(StammdatenJobs.personId),
				StammdatenJobs.value("SELECT idperson FROM rekrutierung WHERE bewerbungsbemerkung = '" + bemerkung + "'"));
	}

	/** A select by id (flag 1) loads the application's values into the object; an update (flag 2) writes them back. */
	@Test
	public void getFlagLoadsTheApplication() throws Exception {
		int id = StammdatenJobs.insert("rekrutierung", "INSERT INTO rekrutierung (idperson, aktion, bewerbungsbemerkung) VALUES ("
				+ StammdatenJobs.personId + ", 2, '" + StammdatenJobs.NAME + "-da')");
		Rekrutierung rekrutierung = new Rekrutierung();
		rekrutierung.setID(String.valueOf(id));
		rekrutierung.setFlag(XSOS.GET_FLAG);
		Rekrutierung loaded = (Rekrutierung) ask(rekrutierung);
		assertEquals(StammdatenJobs.NAME + "-da", loaded.getBewerbungsbemerkung());
		assertEquals(2, loaded.getAktion());
		// saved back (flag 2), what the row does not have stays NULL and the application stays listed
		loaded.setFlag(XSOS.UPDATE_FLAG);
		ask(loaded);
		assertEquals(null, StammdatenJobs.value("SELECT absagegrund FROM rekrutierung WHERE rekrutierungid = " + id));
		assertEquals(null, StammdatenJobs.value("SELECT bestaetigung FROM rekrutierung WHERE rekrutierungid = " + id));
		assertEquals("0", StammdatenJobs.value("SELECT deleted FROM rekrutierung WHERE rekrutierungid = " + id));
	}

	/** When the new applicant cannot be stored (here: neither company nor branch), no application is stored either. */
	@Test
	public void failedApplicantInsertStoresNoApplication() throws Exception {
		String bemerkung = StammdatenJobs.NAME + "-ohne";
		StammdatenJobs.cleanupWhere("rekrutierung", "bewerbungsbemerkung = '" + bemerkung + "'");
		StammdatenJobs.cleanupWhere("person", "nachname = '" + bemerkung + "'");
		Rekrutierung rekrutierung = new Rekrutierung();
		Person bewerber = new Person();
		bewerber.setNachname(bemerkung);
		rekrutierung.setBewerber(bewerber);
		rekrutierung.setBewerbungsbemerkung(bemerkung);
		rekrutierung.setFlag(XSOS.PREPARE_NEW_FLAG);
		rekrutierung.setPreparedStatementSubFlag(Rekrutierung.PREPARE_NEW_BEWERBUNG_MIT_NEUER_PERSON_SUBFLAG);
		Object reply = ask(rekrutierung);
		assertEquals("0", StammdatenJobs.value("SELECT count(*) FROM rekrutierung WHERE bewerbungsbemerkung = '" + bemerkung + "'"));
		assertEquals(true, reply instanceof DaldaDexException);
	}

	/** When the database refuses the application, the server answers with its error, for a new and an existing applicant. */
	@Test
	public void refusedApplicationComesBackAsAnError() throws Exception {
		String name = StammdatenJobs.NAME + "-abgelehnt";
		StammdatenJobs.cleanupWhere("person", "nachname = '" + name + "'");
		StammdatenJobs.db.execute("CREATE TRIGGER " + StammdatenJobs.NAME + " BEFORE INSERT ON rekrutierung FOR EACH ROW"
				+ " SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'abgelehnt'");
		try {
			Rekrutierung neu = new Rekrutierung();
			Person bewerber = new Person();
			bewerber.setNachname(name);
			bewerber.setIdcompany(1);
			bewerber.setIdfiliale(-1);
			bewerber.setPhoneNumbers(new java.util.Vector<>(java.util.List.of(new Phone("079 123 45 67", 1, 0))));
			neu.setBewerber(bewerber);
			neu.setFlag(XSOS.PREPARE_NEW_FLAG);
			neu.setPreparedStatementSubFlag(Rekrutierung.PREPARE_NEW_BEWERBUNG_MIT_NEUER_PERSON_SUBFLAG);
			assertEquals(true, ask(neu) instanceof DaldaDexException);
			// no phone number for an application that was not stored
			assertEquals("0", StammdatenJobs.value("SELECT count(*) FROM phone JOIN person ON personid = idperson WHERE nachname = '" + name + "'"));

			Rekrutierung weitere = new Rekrutierung();
			Person bestehend = new Person();
			bestehend.setID(String.valueOf(StammdatenJobs.personId));
			weitere.setBewerber(bestehend);
			weitere.setFlag(XSOS.PREPARE_NEW_FLAG);
			weitere.setPreparedStatementSubFlag(Rekrutierung.PREPARE_NEW_BEWERBUNG_MIT_BESTEHENDER_PERSON_SUBFLAG);
			assertEquals(true, ask(weitere) instanceof DaldaDexException);
		} finally {
			StammdatenJobs.db.execute("DROP TRIGGER " + StammdatenJobs.NAME);
		}
	}

	/** The overview's load (flag 333) gives each multicheck of the applicant the trade it was taken for. */
	@Test
	public void superSelectGivesEachMulticheckItsTrade() throws Exception {
		int multicheck = multicheck(StammdatenJobs.personId, StammdatenJobs.lehrberufId);
		int id = StammdatenJobs.insert("rekrutierung", "INSERT INTO rekrutierung (idperson, idlehrberuf) VALUES ("
				+ StammdatenJobs.personId + ", " + StammdatenJobs.lehrberufId + ")");
		Rekrutierung rekrutierung = new Rekrutierung();
		rekrutierung.setFlag(Rekrutierung.SUPERSELECT_FLAG);
		Rekrutierung loaded = (Rekrutierung) ask(rekrutierung);
		// a list of one comes back as the object alone
		java.util.List<Rekrutierung> listed = loaded.getObjects().isEmpty() ? java.util.List.of(loaded) : loaded.getObjects();
		for (Rekrutierung application : listed) {
			if (String.valueOf(id).equals(application.getID())) {
				for (Multicheck check : application.getMultichecks()) {
					if (String.valueOf(multicheck).equals(check.getID())) {
						assertEquals(StammdatenJobs.lehrberufId, check.getIdlehrberuf());
						return;
					}
				}
			}
		}
		org.junit.Assert.fail("multicheck " + multicheck + " not loaded with application " + id);
	}

	/** Flag 335 selects the applications whose applicant has multicheck scores. */
	@Test
	public void selectAllWithMulticheckDataListsTheApplication() throws Exception {
		multicheck(StammdatenJobs.personId, StammdatenJobs.lehrberufId);
		int id = StammdatenJobs.insert("rekrutierung", "INSERT INTO rekrutierung (idperson) VALUES (" + StammdatenJobs.personId + ")");
		Rekrutierung rekrutierung = new Rekrutierung();
		rekrutierung.setFlag(Rekrutierung.SELECT_ALL_WITH_MULTICHECKDATA);
		Rekrutierung loaded = (Rekrutierung) ask(rekrutierung);
		// one row a score: the two scores come back as a list
		assertEquals(true, loaded.getObjects().stream().anyMatch(listed -> String.valueOf(id).equals(listed.getID())));
	}

	/** A multicheck taken by the person for the trade, with a test, category, area and two scores. */
	static int multicheck(int person, int lehrberuf) throws Exception {
		String name = "'" + StammdatenJobs.NAME + "'";
		int test = StammdatenJobs.insert("multichecktest", "INSERT INTO multichecktest (name) VALUES (" + name + ")");
		int kategorie = StammdatenJobs.insert("multichecktestkategorie",
				"INSERT INTO multichecktestkategorie (name, idmultichecktest) VALUES (" + name + ", " + test + ")");
		int gebiet = StammdatenJobs.insert("multichecktestgebiet",
				"INSERT INTO multichecktestgebiet (name, idmultichecktestkategorie) VALUES (" + name + ", " + kategorie + ")");
		int multicheck = StammdatenJobs.insert("multicheck", "INSERT INTO multicheck (gesamtpunktzahl, idpersonschueler,"
				+ " idlehrberuf, versuch, idmultichecktest, durchfuehrungsdatum) VALUES ('5', " + person + ", " + lehrberuf
				+ ", '1', " + test + ", '2026-01-10')");
		for (int i = 0; i < 2; i++) {
			StammdatenJobs.insert("multicheckpunktzahl", "INSERT INTO multicheckpunktzahl (punktzahl, idmulticheck,"
					+ " idmultichecktestgebiet) VALUES (50, " + multicheck + ", " + gebiet + ")");
		}
		return multicheck;
	}

	/** Sends the object through the client's connection and returns the server's reply. */
	static Object ask(Object request) throws Exception {
		Object[] reply = new Object[1];
		StammdatenJobs.connection.sendObject(request, new EmptyConnectionReturn(request) {
			public void setData(Object data) {
				reply[0] = data;
			}
		});
		StammdatenJobs.waitFor(() -> reply[0] != null);
		return reply[0];
	}
}
