package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.bewertung.BewertungJobs;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.view.UekNotenblattMainPanel;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.io.File;
import java.nio.file.Files;

import javax.swing.ComboBoxModel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The UeK grade sheet of an apprentice's inter-company course: apprentice and course are
 * chosen, the course's exams come back from the server with their module grade, the sheet is
 * filled in and printed as PDF.
 */
public class UekNotenblattJobTest extends BewertungJobs {

	private static int modulelementId;

	@BeforeClass
	public static void setUp() throws Exception {
		start();
		// the main company (id 1)
		if (db.executeUpdate("INSERT IGNORE INTO company (companyid, companyname, idcompany) VALUES (1, '" + NAME + "', 0)") == 1) {
			cleanupWhere("company", "companyid = 1 AND companyname = '" + NAME + "'");
		}
		int lehrberufId = insert("lehrberuf", "INSERT INTO lehrberuf (name) VALUES ('" + NAME + "')");
		int fachrichtungId = insert("fachrichtung", "INSERT INTO fachrichtung (name, anzahllehrjahre, idlehrberuf) VALUES ('"
				+ NAME + "', 4, " + lehrberufId + ")");
		db.executeUpdate("UPDATE apprentice SET idfachrichtung = " + fachrichtungId + " WHERE apprenticeid = " + apprenticeId);
		db.executeUpdate("UPDATE person SET idcompany = 1 WHERE personid = " + apprenticePersonId);
		modulelementId = insert("modulelement", "INSERT INTO modulelement (modulname, abkuerzung) VALUES ('" + NAME
				+ " Netzwerk', 'UeK 1')");
		int planId = insert("modulplan", "INSERT INTO modulplan (planname) VALUES ('" + NAME + "')");
		// the module is taught at the place of the inter-company courses, as the module plan's place list offers it
		insert("modulzuteilung", "INSERT INTO modulzuteilung (idmodulplan, idmodulelement, semester, gewichtung, idlernort)"
				+ " SELECT " + planId + ", " + modulelementId + ", 1, 1, lernortid FROM lernort WHERE lernortsname LIKE '%berbetriebliche Kurse'");
		int gruppeId = insert("gruppe", "INSERT INTO gruppe (gruppenname) VALUES ('" + NAME + "')");
		insert("gruppenmitglied", "INSERT INTO gruppenmitglied (idgruppe, idperson) VALUES (" + gruppeId + ", "
				+ apprenticePersonId + ")");
		insert("modulplanzuteilung", "INSERT INTO modulplanzuteilung (idgruppe, idmodulplan) VALUES (" + gruppeId + ", "
				+ planId + ")");
		for (String note : new String[] { "5", "4" }) {
			insert("pruefung", "INSERT INTO pruefung (pruefungsname, pruefungsdatum, note, gewichtung, semester, idmodulelement,"
					+ " idapprentice) VALUES ('Teil " + note + "', CURDATE(), " + note + ", 1, 1, " + modulelementId + ", "
					+ apprenticeId + ")");
		}
	}

	@Test
	public void gradeSheetIsFilledAndPrinted() throws Exception {
		UekNotenblattMainPanel panel = open(UekNotenblattMainPanel.class);
		ComboBoxModel<?> apprentices = panel.getComboBoxLernender().getModel();
		waitFor(() -> item(apprentices, String.valueOf(apprenticeId)) != null);
		SwingUtilities.invokeAndWait(() -> panel.getComboBoxLernender().setSelectedItem(item(apprentices, String.valueOf(apprenticeId))));
		ComboBoxModel<?> modules = panel.getComboBoxModul().getModel();
		waitFor(() -> item(modules, String.valueOf(modulelementId)) != null);
		SwingUtilities.invokeAndWait(() -> panel.getComboBoxModul().setSelectedItem(item(modules, String.valueOf(modulelementId))));
		waitFor(() -> panel.getAllPruefung() != null && panel.getLabelModulnote().getText().endsWith("4.5"));
		waitFor(() -> panel.getNotenblattData().getCompanies() != null && panel.getNotenblattData().getFachrichtung() != null);
		assertEquals(2, panel.getAllPruefung().size());
		assertTrue(panel.getLabelModulnote().getText(), panel.getLabelModulnote().getText().endsWith("4.5"));

		SwingUtilities.invokeAndWait(() -> {
			panel.getTextFieldLBVBeurteilung().setText("gut");
			panel.getTextFieldKursdaten().setText("1.-5. Maerz");
			panel.getTextAreaBemerkung().setText(NAME);
			panel.getTextFieldKurstleiterin().setText("Kurs Leiterin");
		});
		Printer printer = panel.getPrinter(0);
		assertNotNull(printer);
		File folder = Files.createTempDirectory("notenblatt").toFile();
		File pdf = printer.start(folder, ".pdf", false);
		assertTrue(pdf.length() > 0);
		// a new name chosen via save-as is written as that file, not made a folder
		File liste = new File(folder, "liste");
		assertEquals(liste.getPath() + ".pdf", printer.start(liste, ".pdf", false).getPath());
	}

	private static Object item(ComboBoxModel<?> model, String id) {
		for (int i = 0; i < model.getSize(); i++) {
			Object item = model.getElementAt(i);
			if ((item instanceof Apprentice && ((Apprentice) item).getID().equals(id))
					|| (item instanceof Modulelement && id.equals(((Modulelement) item).getID()))) {
				return item;
			}
		}
		return null;
	}
}
