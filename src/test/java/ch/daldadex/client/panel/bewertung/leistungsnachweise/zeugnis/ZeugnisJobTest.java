package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.bewertung.BewertungJobs;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.ZeugnisManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.model.ZeugnisuebersichtTableModel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.pdf.ZeugnisPDFGenerator;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisContentUebersicht;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisuebersichtMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnisnote;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A school report of the apprentice with a grade for a module is saved through the report
 * tile's manager and the server, listed in the overview, its grade changed, and deleted.
 */
public class ZeugnisJobTest extends BewertungJobs {

	private static int modulelementId;

	@BeforeClass
	public static void setUp() throws Exception {
		start();
		modulelementId = insert("modulelement", "INSERT INTO modulelement (modulname, abkuerzung) VALUES ('" + NAME
				+ " Mathematik', 'MA')");
		cleanupWhere("zeugnis", "idapprentice = " + apprenticeId);
		cleanupWhere("zeugnisnote", "idmodulelement = " + modulelementId);
	}

	@Test
	public void reportIsSavedListedGradedAndDeleted() throws Exception {
		ZeugnisuebersichtMainPanel panel = open(ZeugnisuebersichtMainPanel.class);
		ZeugnisContentUebersicht overview = search(panel, ZeugnisContentUebersicht.class);
		ZeugnisManager manager = new ZeugnisManager(mainFrame);
		manager.setZeugnisContentUebersicht(overview);

		Zeugnis zeugnis = new Zeugnis();
		zeugnis.setIdapprentice(apprenticeId);
		zeugnis.setZeugnissemester(1);
		zeugnis.setAbsenzenentschuldigt("2");
		zeugnis.setAbsenzenunentschuldigt("0");
		zeugnis.setZeugnisbemerkung(NAME);
		zeugnis.setZeugniskontrollstatus(1);
		zeugnis.setZeugnisnoten(grades("5.0", false));
		zeugnis.setZeugnisnotenextra(new Vector<Zeugnisnote>());
		manager.saveZeugnis(zeugnis);
		String grade = "SELECT note FROM zeugnisnote JOIN zeugnis ON idzeugnis = zeugnisid WHERE zeugnisnote.deleted = 0"
				+ " AND idapprentice = " + apprenticeId + " AND idmodulelement = " + modulelementId;
		waitFor(() -> "5".equals(number(grade)));
		assertEquals("5", number(grade));

		// the overview lists it again
		manager.loadZeugnisse(apprenticePersonId);
		ZeugnisuebersichtTableModel model = overview.getZeugnisuebersichtTableModel();
		waitFor(() -> listed(model) != null);
		Zeugnis listed = listed(model);
		assertEquals(NAME, listed.getZeugnisbemerkung());

		listed.setZeugnisnoten(grades("5.5", true));
		listed.setZeugnisnotenextra(new Vector<Zeugnisnote>());
		listed.setZeugnisbemerkung(NAME);
		listed.setIsAdmin(true);
		manager.zeugnisUpdate(listed);
		waitFor(() -> "5.5".equals(number(grade)));
		assertEquals("5.5", number(grade));

		manager.deleteZeugnis(listed);
		waitFor(() -> number(grade) == null);
		assertEquals(0, count("SELECT COUNT(*) FROM zeugnis WHERE deleted = 0 AND idapprentice = " + apprenticeId));
	}

	@Test
	public void secondSemesterReportShowsThePreviousSemestersAbsences() throws Exception {
		int previous = insert("zeugnis", "INSERT INTO zeugnis (zeugnissemester, absenzenentschuldigt,"
				+ " absenzenunentschuldigt, zeugniskontrollstatus, idapprentice) VALUES (1, '3', '1', 1, " + apprenticeId + ")");
		Zeugnis zeugnis = new Zeugnis();
		zeugnis.getPersondaten().setVorname("Lea");
		zeugnis.getPersondaten().setNachname(NAME);
		zeugnis.setIdapprentice(apprenticeId);
		zeugnis.setZeugnissemester(2);
		zeugnis.setAbsenzenentschuldigt("2");
		zeugnis.setAbsenzenunentschuldigt("0");
		File pdf = new ZeugnisPDFGenerator(mainFrame, zeugnis, null).start(Files.createTempDirectory("zeugnis").toFile(),
				"pdf", false);
		db.executeUpdate("DELETE FROM zeugnis WHERE zeugnisid = " + previous);
		String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
		// columns: 1. semester, 2. semester (the extractor reads each text twice)
		assertTrue(text, text.matches("(?s).*Entschuldigte Absenzen: 3+ 2+\\s.*Unentschuldigte Absenzen: 1+ 0+\\s.*"));
	}

	/** A grade as the grade panel hands it on; one loaded from the server also knows its module. */
	private static Vector<Zeugnisnote> grades(String note, boolean loaded) {
		Zeugnisnote zeugnisnote = new Zeugnisnote();
		zeugnisnote.setModulelementId(String.valueOf(modulelementId));
		if (loaded) {
			zeugnisnote.setIdmodulelement(modulelementId);
		}
		zeugnisnote.setNote(note);
		zeugnisnote.setNotename(NAME + " Mathematik (MA)");
		Vector<Zeugnisnote> grades = new Vector<Zeugnisnote>();
		grades.add(zeugnisnote);
		return grades;
	}

	private static Zeugnis listed(ZeugnisuebersichtTableModel model) {
		try {
			for (int i = 0; i < model.getRowCount(); i++) {
				if (model.getZeugnisAt(i).getIdapprentice() == apprenticeId) {
					return model.getZeugnisAt(i);
				}
			}
		} catch (RuntimeException exc) {
			// the overview's own load is filling the table
		}
		return null;
	}

	private static String number(String sql) {
		try {
			String value = value(sql);
			return value == null ? null : new java.math.BigDecimal(value).stripTrailingZeros().toPlainString();
		} catch (Exception exc) {
			return null;
		}
	}
}
