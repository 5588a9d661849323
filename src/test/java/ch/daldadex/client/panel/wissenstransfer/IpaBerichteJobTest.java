package ch.daldadex.client.panel.wissenstransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.diverses.DiversesJobs;
import ch.daldadex.client.panel.wissenstransfer.ipaBerichte.DetailPanel;
import ch.daldadex.client.panel.wissenstransfer.ipaBerichte.IPABerichteMainClass;
import ch.daldadex.client.panel.wissenstransfer.ipaBerichte.InsertNewIPABerichtPanel;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;
import ch.daldadex.client.config.ConfigXMLDomHandler;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A final-exam report with its files is saved through the tile's insert panel, listed,
 * its documentation downloaded, the list printed as PDF, and the report deleted.
 */
public class IpaBerichteJobTest extends DiversesJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void reportIsSavedDownloadedPrintedAndDeleted() throws Exception {
		IPABerichteMainClass panel = open(IPABerichteMainClass.class);
		cleanupWhere("ipabericht", "kandidat = '" + NAME + "'");
		File bericht = File.createTempFile("bericht", ".pdf");
		Files.write(bericht.toPath(), "%PDF Bericht".getBytes());
		File code = File.createTempFile("code", ".zip");
		Files.write(code.toPath(), "PK code".getBytes());

		JButton add = field(panel, "addButton");
		new Thread(() -> panel.actionPerformed(new ActionEvent(add, 0, "add"))).start();
		waitFor(() -> dialogPanel() != null);
		InsertNewIPABerichtPanel insert = dialogPanel();
		((JTextField) field(insert, "kandidatField")).setText(NAME);
		((DateFieldPanel) field(insert, "datumFieldPanel")).getDateField().setText("14.12.2026");
		((JTextArea) field(insert, "bemerkungArea")).setText("sehr gut");
		java.lang.reflect.Field file = InsertNewIPABerichtPanel.class.getDeclaredField("ipaBericht");
		file.setAccessible(true);
		file.set(insert, bericht);
		file = InsertNewIPABerichtPanel.class.getDeclaredField("ipaCode");
		file.setAccessible(true);
		file.set(insert, code);
		insert.actionPerformed(new ActionEvent(field(insert, "saveButton"), 0, "save"));
		waitForValue("1", "SELECT COUNT(*) FROM ipabericht WHERE kandidat = '" + NAME + "'");

		JTable table = panel.getIpaBerichteTable();
		waitFor(() -> table.getRowCount() > 0 && NAME.equals(loaded(table).getKandidat()));
		IpaBericht loaded = loaded(table);
		assertEquals(NAME, loaded.getKandidat());

		DetailPanel detail = new DetailPanel(mainFrame);
		detail.setIpaBericht(loaded);
		((JButton) field(detail, "downloadBericht")).doClick();
		File downloaded = new File(ConfigXMLDomHandler.getInstance().getDefaultPath() + NAME + "-"
				+ loaded.getIpadatum() + "-Bericht.pdf");
		waitFor(downloaded::exists);
		downloaded.deleteOnExit();
		Thread.sleep(200);
		assertArrayEquals("%PDF Bericht".getBytes(), Files.readAllBytes(downloaded.toPath()));

		File pdf = panel.getPrinter(0).start(File.createTempFile("ipa", ".pdf"), "pdf", false);
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
		// "PDF to..." onto a new file name writes that file
		File chosen = new File(pdf.getParentFile(), NAME + "-liste.pdf");
		chosen.deleteOnExit();
		assertEquals(chosen, panel.getPrinter(0).start(chosen, "pdf", false));
		assertTrue(chosen.isFile());

		String left = "SELECT COUNT(*) FROM ipabericht WHERE deleted = 0 AND kandidat = '" + NAME + "'";
		new Thread(() -> panel.deleteIpaBericht(loaded)).start();
		// the question, and any message the download left open, are answered until the report is gone
		for (int i = 0; i < 200 && !"0".equals(value(left)); i++) {
			if (showingPane() != null) {
				answer(0);
			}
			Thread.sleep(100);
		}
		assertEquals("0", value(left));
	}

	private static InsertNewIPABerichtPanel dialogPanel() {
		for (java.awt.Window window : java.awt.Window.getWindows()) {
			if (window instanceof javax.swing.JDialog && window.isShowing()) {
				return search(((javax.swing.JDialog) window).getContentPane(), InsertNewIPABerichtPanel.class);
			}
		}
		return null;
	}

	private static IpaBericht loaded(JTable table) {
		for (int row = 0; row < table.getModel().getRowCount(); row++) {
			IpaBericht bericht = (IpaBericht) table.getModel().getValueAt(row, 0);
			if (NAME.equals(bericht.getKandidat())) {
				return bericht;
			}
		}
		return new IpaBericht();
	}
}
