package ch.daldadex.client.panel.diverses.kita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.diverses.DiversesJobs;
import ch.daldadex.client.panel.diverses.kita.pdf.KitaDailyReportPrinter;
import ch.daldadex.client.panel.diverses.kita.view.KitaChildInformationPanel;
import ch.daldadex.client.panel.diverses.kita.view.KitaMainPanel;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A child of the daycare is recorded through the add-child dialog; children are checked
 * in and out as the drop on the present and absent panels does, shown among the present children
 * after a reload; the daily report takes its times from the child's bookings and the evacuation
 * list names the children checked in.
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

	private static String text(File pdf) throws Exception {
		return PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
	}

	private static void checkIn(KitaMainPanel panel, Kitakind kind, int einbuchung) {
		panel.setSelectedKitaKind(kind);
		panel.getManager().createBuchung(einbuchung);
	}

	@Test
	public void childIsCheckedInAndOutAndPrinted() throws Exception {
		int kind = insert("kitakind", "INSERT INTO kitakind (vorname, name, geburtsdatum, gender) VALUES ('Mia', '" + NAME
				+ "', '2022-03-01', '0')");
		// a blank photo, as the children's cards and the PDFs show one
		java.io.ByteArrayOutputStream foto = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(30, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", foto);
		db.executeUpdate("UPDATE kitakind SET foto = X'" + java.util.HexFormat.of().formatHex(foto.toByteArray())
				+ "' WHERE kitakindid = " + kind);
		cleanupWhere("kitabuchung", "idkitakind = " + kind);
		// today 07:45 to 12:15 and one hour on another day of this month
		LocalDate today = LocalDate.now();
		LocalDate other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
		db.executeUpdate("INSERT INTO kitabuchung (zeit, einbuchung, idkitakind) VALUES ('" + today + " 07:45:00', 1, " + kind
				+ "), ('" + today + " 12:15:00', 0, " + kind + "), ('" + other + " 09:00:00', 1, " + kind + "), ('" + other
				+ " 10:00:00', 0, " + kind + ")");
		KitaMainPanel panel = open(KitaMainPanel.class);
		assertTrue(panel.isLoaded());
		assertEquals(String.valueOf(kind), panel.getSelectedKitaKind().getID());
		assertEquals(1, panel.getNotPresentPanel().getComponentCount());

		KitaDailyReportPrinter report = new KitaDailyReportPrinter(panel.getSelectedKitaKind());
		report.setBuchungen(panel.getManager().loadAllBuchungen());
		String daily = text(report.start(Files.createTempDirectory("kita").toFile(), ".pdf", false));
		assertTrue(daily, daily.contains("07:45 Uhr") && daily.contains("12:15 Uhr"));
		assertTrue(daily, daily.contains("4 Stunden 30 Minuten") && daily.contains(": 5 Stunden 30 Minuten"));

		// a second child, recorded in the add-child dialog
		cleanupWhere("kitakind", "name = '" + NAME + "n'");
		cleanup("DELETE kitabuchung FROM kitabuchung JOIN kitakind ON kitakindid = idkitakind WHERE name = '" + NAME + "n'");
		JButton add = field(field(panel, "buttonspanel"), "kindErfassenButton");
		SwingUtilities.invokeLater(add::doClick);
		waitFor(() -> showingPane() != null);
		JOptionPane pane = showingPane();
		JPanel form = (JPanel) pane.getMessage();
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) form.getComponent(1)).setText("Noah");
			((JTextField) form.getComponent(5)).setText(NAME + "n");
			((DateFieldPanel) form.getComponent(7)).getDateField().setText("04.05.2021");
			((JTextField) form.getComponent(9)).setText("Rue de l'Eglise");
			((javax.swing.JComboBox<?>) form.getComponent(13)).setSelectedIndex(1);
			pane.setValue(JOptionPane.OK_OPTION);
		});
		waitFor(() -> panel.isLoaded() && panel.getNotPresentPanel().getComponentCount() == 2);
		assertEquals("Noah 2021-05-04 1 -", value("SELECT CONCAT_WS(' ', vorname, geburtsdatum, gender, IFNULL(middlename, '-'))"
				+ " FROM kitakind WHERE name = '" + NAME + "n'"));
		assertEquals("Rue de l'Eglise", value("SELECT strasse FROM kitakind WHERE name = '" + NAME + "n'"));
		assertEquals(2, panel.getNotPresentPanel().getComponentCount());

		// both checked in: the evacuation list names both, without a reload
		for (Kitakind child : panel.getAllKinder()) {
			checkIn(panel, child, 1);
		}
		waitForValue("2", "SELECT COUNT(*) FROM kitabuchung JOIN kitakind ON kitakindid = idkitakind WHERE einbuchung = 1"
				+ " AND name LIKE '" + NAME + "%' AND kitabuchungid IN (SELECT MAX(kitabuchungid) FROM kitabuchung GROUP BY idkitakind)");
		String list = text(panel.getPrinter(0).start(new File(Files.createTempDirectory("kita").toFile(), "evakuation"), "pdf", false));
		assertTrue(list, list.contains("Mia " + NAME) && list.contains("Noah " + NAME + "n"));
		reload(panel);
		assertEquals(2, panel.getPresentPanel().getComponentCount());
		assertEquals(0, panel.getNotPresentPanel().getComponentCount());

		for (Kitakind child : panel.getAllKinder()) {
			checkIn(panel, child, 0);
		}
		waitForValue("6", "SELECT COUNT(*) FROM kitabuchung WHERE idkitakind = " + kind);
		// the server answers the reload six seconds late: the children still show
		CountDownLatch held = new CountDownLatch(1);
		new Thread(() -> {
			synchronized (DBConnection.class) {
				held.countDown();
				try {
					Thread.sleep(6000);
				} catch (InterruptedException exc) {
					exc.printStackTrace();
				}
			}
		}).start();
		held.await();
		reload(panel);
		assertEquals(0, panel.getPresentPanel().getComponentCount());
		assertEquals(2, panel.getNotPresentPanel().getComponentCount());

		// Mia checked in, and the bookings answered six seconds late: she shows among the present
		for (Kitakind child : panel.getAllKinder()) {
			if (child.getID().equals(String.valueOf(kind))) {
				checkIn(panel, child, 1);
			}
		}
		waitForValue("7", "SELECT COUNT(*) FROM kitabuchung WHERE idkitakind = " + kind);
		CountDownLatch locked = new CountDownLatch(1);
		new Thread(() -> {
			try (Connection second = DriverManager.getConnection(DBConnection.MYSQL_CONNECTOR + DBConnection.dbName,
					DBConnection.USERNAME, DBConnection.PASSWORD); Statement lock = second.createStatement()) {
				lock.execute("LOCK TABLES kitabuchung WRITE");
				locked.countDown();
				Thread.sleep(6000);
				lock.execute("UNLOCK TABLES");
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}).start();
		locked.await();
		reload(panel);
		assertEquals(1, panel.getPresentPanel().getComponentCount());
		assertTrue(((KitaChildInformationPanel) panel.getPresentPanel().getComponent(0)).getLabelName().getText().startsWith("Mia "));
	}
}
