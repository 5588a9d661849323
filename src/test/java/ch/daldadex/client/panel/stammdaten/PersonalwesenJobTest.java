package ch.daldadex.client.panel.stammdaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general.PersonalwesenCaptureGeneralApprentice;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general.PersonalwesenCaptureGeneralContract;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general.PersonalwesenCaptureGeneralPerson;

import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Personalwesen tile: enter a person, save it (through the server's duplicate check),
 * load it again, change it, print its PDF and make the person an apprentice.
 */
public class PersonalwesenJobTest {

	@BeforeClass
	public static void start() throws Exception {
		StammdatenJobs.start();
	}

	@Test
	public void saveLoadChangeAndPrintPerson() throws Exception {
		String surname = StammdatenJobs.NAME + "p" + System.nanoTime() % 1000; // a rerun meets no person of this run
		StammdatenJobs.cleanupWhere("person", "nachname LIKE '" + surname + "%'");
		PersonalwesenCapture capture = (PersonalwesenCapture) StammdatenJobs.tile(0, -1);
		capture.load();
		PersonalwesenCaptureGeneralPerson person = StammdatenJobs.find(capture, PersonalwesenCaptureGeneralPerson.class);
		SwingUtilities.invokeAndWait(() -> {
			person.getFieldFirstname().setText("Rita");
			person.getFieldSurname().setText(surname);
			person.getFieldStreet().setText("Gasse 1");
			person.getFieldCity().setSelectedCity(String.valueOf(StammdatenJobs.ortId));
			person.getButtonFemale().setSelected(true);
			person.getFieldDateOfBirth().setText("03.04.2005");
			person.getFieldEmail().setText("rita@example.org");
			StammdatenJobs.find(capture, PersonalwesenCaptureGeneralContract.class).selectArbeitsvertragRadioButton();
		});
		// no contract dates: "save only the person?" is answered with yes
		StammdatenJobs.confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> capture.getButtonPanel().getAddButton().doClick());
		StammdatenJobs.waitFor(() -> capture.getSelectedApprentice() != null);
		String id = StammdatenJobs.value("SELECT personid FROM person WHERE nachname = '" + surname + "'");
		assertEquals(id, capture.getSelectedApprentice().getPerson().getID());
		assertEquals(String.valueOf(StammdatenJobs.ortId),
				StammdatenJobs.value("SELECT idort FROM person WHERE personid = " + id));

		PersonalwesenCapture again = (PersonalwesenCapture) StammdatenJobs.tile(0, -1);
		again.load();
		Person chosen = new Person();
		chosen.setID(id);
		again.loadPersonToEdit(chosen);
		StammdatenJobs.waitFor(() -> again.getSelectedApprentice() != null);
		Thread.sleep(1000); // the phone numbers and settings that come after fill the form again
		PersonalwesenCaptureGeneralPerson loaded = StammdatenJobs.find(again, PersonalwesenCaptureGeneralPerson.class);
		assertEquals("Rita", loaded.getFieldFirstname().getText());
		assertEquals("Gasse 1", loaded.getFieldStreet().getText());

		SwingUtilities.invokeAndWait(() -> {
			loaded.getFieldStreet().setText("Weg 2");
			again.getButtonPanel().getChangeButton().doClick();
		});
		StammdatenJobs.waitForValue("Weg 2", "SELECT strasse FROM person WHERE personid = " + id);
		assertEquals("Weg 2", StammdatenJobs.value("SELECT strasse FROM person WHERE personid = " + id));

		File pdf = again.getPrinter(0).start(Files.createTempDirectory("cl10").toFile(), ".pdf", false);
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

		// the person becomes an apprentice: contract dates and specialization, saved with add
		StammdatenJobs.cleanup("DELETE apprentice FROM apprentice JOIN person ON personid = idperson WHERE nachname = '"
				+ surname + "'");
		PersonalwesenCaptureGeneralApprentice lehre = StammdatenJobs.find(again, PersonalwesenCaptureGeneralApprentice.class);
		SwingUtilities.invokeAndWait(() -> {
			lehre.getFieldEntryDate().setText("01.08.2026");
			lehre.getFieldExitDate().setText("31.07.2030");
			for (int i = 0; i < lehre.getBoxProfession().getItemCount(); i++) {
				if (String.valueOf(StammdatenJobs.lehrberufId).equals(lehre.getBoxProfession().getItemAt(i).getID())) {
					lehre.getBoxProfession().setSelectedIndex(i);
				}
			}
			for (int i = 0; i < lehre.getBoxSpecialization().getItemCount(); i++) {
				if (String.valueOf(StammdatenJobs.fachrichtungId).equals(lehre.getBoxSpecialization().getItemAt(i).getID())) {
					lehre.getBoxSpecialization().setSelectedIndex(i);
				}
			}
		});
		// "the person exists already, save anyway?" and "saved" are answered: the apprentice is saved
		// with a person of its own
		StammdatenJobs.confirmNextDialogs(2);
		SwingUtilities.invokeAndWait(() -> again.getButtonPanel().getAddButton().doClick());
		String lehrstart = "SELECT vertragsstart FROM apprentice JOIN person ON personid = idperson WHERE nachname = '"
				+ surname + "'";
		StammdatenJobs.waitForRow(lehrstart);
		assertEquals("2026-08-01", StammdatenJobs.value(lehrstart).substring(0, 10));
		assertEquals(String.valueOf(StammdatenJobs.fachrichtungId), StammdatenJobs.value("SELECT idfachrichtung FROM apprentice"
				+ " JOIN person ON personid = idperson WHERE nachname = '" + surname + "'"));

		// loading the apprentice again keeps its stored end date (a shortened apprenticeship)
		StammdatenJobs.db.executeUpdate("UPDATE apprentice JOIN person ON personid = idperson SET vertragsende = '2029-01-31'"
				+ " WHERE nachname = '" + surname + "'");
		Person lernender = new Person();
		lernender.setID(StammdatenJobs.value("SELECT idperson FROM apprentice JOIN person ON personid = idperson WHERE nachname = '"
				+ surname + "'"));
		PersonalwesenCapture third = (PersonalwesenCapture) StammdatenJobs.tile(0, -1);
		third.load();
		third.loadPersonToEdit(lernender);
		StammdatenJobs.waitFor(() -> third.getSelectedApprentice() != null);
		Thread.sleep(1000);
		assertEquals("31.01.2029", StammdatenJobs.find(third, PersonalwesenCaptureGeneralApprentice.class).getFieldExitDate().getText());

		// the admin deletes the loaded apprentice: yes to the question, OK to the message
		SwingUtilities.invokeLater(third.getButtonPanel().getDeleteButton()::doClick);
		String deleted = "SELECT deleted FROM apprentice WHERE idperson = " + lernender.getID();
		for (int i = 0; i < 100 && !"1".equals(StammdatenJobs.value(deleted)); i++) {
			for (java.awt.Window window : java.awt.Window.getWindows()) {
				javax.swing.JOptionPane pane = window instanceof javax.swing.JDialog && window.isShowing()
						? StammdatenJobs.search(((javax.swing.JDialog) window).getContentPane(), javax.swing.JOptionPane.class) : null;
				if (pane != null) {
					SwingUtilities.invokeLater(() -> pane.setValue(pane.getOptions() == null ? 0 : pane.getOptions()[0]));
				}
			}
			Thread.sleep(100);
		}
		assertEquals("1", StammdatenJobs.value(deleted));
	}
}
