package ch.daldadex.client.panel.verwaltung.arbeitsjournal;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.gui.arbeitsjournalComboBox.view.AJGruppenComboBox;
import ch.daldadex.client.net.EmptyConnectionReturn;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.student.ArbeitsjournalStudentPanel;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An apprentice writes today's work journal in the student view, saves, sees it loaded again,
 * changes it and prints it; the admin view of the tile lists it and prints it.
 */
public class ArbeitsjournalJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void studentWritesAndAdminSeesTheJournal() throws Exception {
		String apprenticeId = String.valueOf(insert("apprentice", "INSERT INTO apprentice (idperson, vertragsstart, vertragsende) VALUES ("
				+ personId + ", '2020-08-01', '2030-07-31')"));
		cleanupWhere("arbeitsjournal", "idapprentice = " + apprenticeId);
		ArbeitsjournalStudentPanel student = new ArbeitsjournalStudentPanel(mainFrame);
		student.load();
		waitFor(() -> apprenticeId.equals(student.getApprentice().getID()) && student.getButtonSave().isEnabled());
		assertEquals(apprenticeId, student.getApprentice().getID());

		SwingUtilities.invokeAndWait(() -> {
			student.getAreaWorks().setText("Offerten geschrieben");
			student.getAreaSkills().setText("Excel");
			student.getAreaEmotions().setText("gut");
			student.getButtonSave().doClick();
		});
		waitFor(() -> student.getCurrentWeekly() != null && student.getCurrentWeekly().getID() != null
				&& !"-1".equals(student.getCurrentWeekly().getID()));
		assertEquals("Offerten geschrieben", value("SELECT wesentlichearbeiten FROM arbeitsjournal WHERE deleted = 0 AND idapprentice = " + apprenticeId));

		// loaded again for the date in the field
		SwingUtilities.invokeAndWait(() -> student.clearFields());
		student.loadWeeklyFromSpecificPersonAndDate();
		waitFor(() -> "Excel".equals(student.getAreaSkills().getText()) && student.getButtonManipulate().isEnabled());
		assertEquals("Excel", student.getAreaSkills().getText());

		SwingUtilities.invokeAndWait(() -> {
			student.getAreaEmotions().setText("sehr gut");
			student.getButtonManipulate().doClick();
		});
		waitForValue("sehr gut", "SELECT gedankenundemotionen FROM arbeitsjournal WHERE deleted = 0 AND idapprentice = " + apprenticeId);
		assertEquals("sehr gut", value("SELECT gedankenundemotionen FROM arbeitsjournal WHERE deleted = 0 AND idapprentice = " + apprenticeId));
		File dir = Files.createTempDirectory("aj").toFile();
		File pdf = new PDFGenerator(mainFrame, student.getCurrentWeekly(), student.getApprentice()).start(dir, ".pdf", false);
		assertTrue(pdf.length() > 0);
		assertTrue(pdf.delete());

		// the admin view (the account is admin for the module) lists all apprentices' journals; its
		// group box, which holds "all apprentices", loads with the groups there are
		int otherPerson = insert("person", "INSERT INTO person (vorname, nachname) VALUES ('Ben', '" + NAME + "b')");
		String otherApprentice = String.valueOf(insert("apprentice", "INSERT INTO apprentice (idperson, vertragsstart, vertragsende) VALUES ("
				+ otherPerson + ", '2020-08-01', '2030-07-31')"));
		insert("arbeitsjournal", "INSERT INTO arbeitsjournal (idapprentice, datum, wesentlichearbeiten, faehigkeitenunderfahrungen,"
				+ " gedankenundemotionen) VALUES (" + otherApprentice + ", CURDATE(), 'Inventar', 'Ordnung', 'ruhig')");
		// an apprentice without a weekly is in the group too, listed with empty cells
		int thirdPerson = insert("person", "INSERT INTO person (vorname, nachname) VALUES ('Dora', '" + NAME + "c')");
		insert("apprentice", "INSERT INTO apprentice (idperson, vertragsstart, vertragsende) VALUES (" + thirdPerson + ", '2020-08-01', '2030-07-31')");
		insert("gruppe", "INSERT INTO gruppe (gruppenname) VALUES ('" + NAME + " A')");
		insert("gruppe", "INSERT INTO gruppe (gruppenname) VALUES ('" + NAME + " B')");
		ArbeitsjournalStarterClass starter = (ArbeitsjournalStarterClass) tile(false, 1, -1);
		AdminArbeitsjournalPanel admin = find(starter, AdminArbeitsjournalPanel.class);
		assertNotNull(admin);
		admin.load();
		AJGruppenComboBox groups = find(admin, AJGruppenComboBox.class);
		waitFor(() -> groups.getItemCount() > 1);
		select(groups, group -> "-2".equals(group.getID()));
		JTable table = find(admin, JTable.class);
		// both apprentices' journals are listed; the window's print writes a file for each and none
		// for the apprentice without one (an error dialog there is answered, so that the print ends)
		List<String> listed = new ArrayList<>();
		waitFor(() -> {
			for (int row = 0; row < table.getRowCount(); row++) {
				Apprentice apprentice = (Apprentice) table.getModel().getValueAt(row, 0);
				for (int column = 1; apprentice != null && column < table.getColumnCount(); column++) {
					if (table.getModel().getValueAt(row, column) instanceof Arbeitsjournal && !listed.contains(apprentice.getID())) {
						listed.add(apprentice.getID());
					}
				}
			}
			return listed.contains(apprenticeId) && listed.contains(otherApprentice);
		});
		confirmNextDialogs(10);
		File folder = starter.getPrinter(0).start(dir, ".pdf", false).getParentFile();
		for (String name : new String[] { NAME + "-Carla-", NAME + "b-Ben-" }) {
			File[] files = folder.listFiles((parent, file) -> file.startsWith("Arbeitsjournal-" + name));
			assertEquals(1, files.length);
			assertTrue(files[0].length() > 0);
		}
		assertEquals(0, folder.listFiles((parent, file) -> file.startsWith("Arbeitsjournal-" + NAME + "c-")).length);

		// then a group without apprentices: its answer holds no weekly, and the print writes no
		// file, neither for it nor the earlier group's weeklys (its message is answered)
		int files = folder.list().length;
		select(groups, group -> (NAME + " A").equals(group.getGruppenname()));
		// the answers come in order: once a later request's is there, the group's is too
		Object[] reply = new Object[1];
		connection.sendObject("03", new EmptyConnectionReturn(admin) {
			public void setData(Object data) {
				reply[0] = data;
			}
		});
		waitFor(() -> reply[0] != null);
		assertEquals(0, table.getRowCount());
		confirmNextDialog();
		Printer printer = starter.getPrinter(0);
		if (printer != null) {
			printer.start(dir, ".pdf", false);
		}
		assertEquals(files, folder.list().length);
	}

	/** Selects the group in the admin view's group box, as a click does. */
	private static void select(AJGruppenComboBox groups, Predicate<Gruppe> which) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < groups.getItemCount(); i++) {
				if (which.test(groups.getItemAt(i))) {
					groups.setSelectedIndex(i);
				}
			}
		});
	}
}
