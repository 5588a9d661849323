package ch.daldadex.client.panel.diverses.kita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.diverses.DiversesJobs;
import ch.daldadex.client.panel.diverses.kita.pdf.KitaDailyReportPrinter;
import ch.daldadex.client.panel.diverses.kita.view.KitaMainPanel;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CL38: a child of the daycare is checked in and out as the drop on the present and absent
 * panels does, shown among the present children after a reload, and its daily report and the
 * evacuation list are printed as PDF.
 */
public class KitaJobTest extends DiversesJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static void reload(KitaMainPanel panel) {
		panel.setLoaded(false);
		panel.getPresentPanel().removeAll();
		panel.getNotPresentPanel().removeAll();
		panel.load();
	}

	@Test
	public void childIsCheckedInAndOutAndPrinted() throws Exception {
		int kind = insert("kitakind", "INSERT INTO kitakind (vorname, name, geburtsdatum, gender) VALUES ('Mia', '" + NAME
				+ "', '2022-03-01', 'w')");
		// a blank photo, as the children's cards and the PDFs show one
		java.io.ByteArrayOutputStream foto = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(30, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", foto);
		db.executeUpdate("UPDATE kitakind SET foto = X'" + java.util.HexFormat.of().formatHex(foto.toByteArray())
				+ "' WHERE kitakindid = " + kind);
		cleanupWhere("kitabuchung", "idkitakind = " + kind);
		KitaMainPanel panel = open(KitaMainPanel.class);
		assertTrue(panel.isLoaded());
		assertEquals(String.valueOf(kind), panel.getSelectedKitaKind().getID());
		assertEquals(1, panel.getNotPresentPanel().getComponentCount());

		panel.getManager().createBuchung(1);
		waitForValue("1", "SELECT einbuchung FROM kitabuchung WHERE idkitakind = " + kind);
		reload(panel);
		assertEquals(1, panel.getPresentPanel().getComponentCount());
		assertEquals(0, panel.getNotPresentPanel().getComponentCount());

		File dir = Files.createTempDirectory("kita").toFile();
		File report = new KitaDailyReportPrinter(panel.getSelectedKitaKind()).start(dir, ".pdf", false);
		assertTrue(new String(Files.readAllBytes(report.toPath()), "ISO-8859-1").startsWith("%PDF"));
		File list = panel.getPrinter(0).start(new File(dir, "evakuation"), "pdf", false);
		assertTrue(new String(Files.readAllBytes(list.toPath()), "ISO-8859-1").startsWith("%PDF"));

		panel.getManager().createBuchung(0);
		waitForValue("2", "SELECT COUNT(*) FROM kitabuchung WHERE idkitakind = " + kind);
		reload(panel);
		assertEquals(0, panel.getPresentPanel().getComponentCount());
		assertEquals(1, panel.getNotPresentPanel().getComponentCount());
	}
}
