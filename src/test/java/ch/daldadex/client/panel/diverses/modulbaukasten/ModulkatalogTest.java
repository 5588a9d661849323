package ch.daldadex.client.panel.diverses.modulbaukasten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.diverses.DiversesJobs;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.JDomain;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.JModule;
import ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport.SelectionPDF;
import ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport.SingleModulePDF;
import ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport.SingleModuleRTF;
import ch.daldadex.client.panel.diverses.modulbaukasten.xml.ModuleWriter;
import ch.daldadex.together.gui.defaultButton.SaveButton;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The catalogue is read from ICH/ICH.XML (cwd = repo root), a module is exported as PDF and
 * RTF into a chosen folder, and a saved cost is read back.
 */
public class ModulkatalogTest extends DiversesJobs {

	@Test
	public void catalogueIsReadAndExported() throws Exception {
		Vector<ICHModul> module = ICHModulFactory.getCorrectList();
		assertEquals(3, module.size());
		assertTrue(ICHModulFactory.isXMLFromAFile());
		Vector<ICHModul> web = ICHModulFactory.getCorrectList(2);
		assertEquals(1, web.size());
		assertEquals("101", web.get(0).getModulNumber());

		File dir = Files.createTempDirectory("ich").toFile();
		File pdf = new SingleModulePDF(web).start(dir, ".pdf", false);
		File rtf = new SingleModuleRTF(web).start(dir, ".rtf", false);
		assertEquals(dir, pdf.getParentFile());
		assertEquals(dir, rtf.getParentFile());
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
		assertTrue(new String(Files.readAllBytes(rtf.toPath()), "ISO-8859-1").startsWith("{\\rtf"));
	}

	@Test
	public void selectionPdfListsNumberAndTitle() throws Exception {
		ICHModul web = ICHModulFactory.getCorrectList(2).get(0);
		File pdf = File.createTempFile("auswahl", ".pdf");
		new SelectionPDF(new Vector<ICHModul>(java.util.List.of(web))).saveAt(pdf, false);
		String text = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(pdf.getPath()), 1);
		assertTrue(text, text.contains(web.getModulNumber() + " - " + web.getModulTitle()));
	}

	@Test
	public void savedCostIsReadBack() throws Exception {
		File catalogue = new File("ICH/ICH.XML");
		File kept = File.createTempFile("ICH", ".XML");
		Files.copy(catalogue.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
		try {
			ICHModul web = ICHModulFactory.getCorrectList(2).get(0);
			JPanel details = field(ICHModulBaukasten.getInstance(), "detailPanel");
			SwingUtilities.invokeAndWait(() -> {
				ICHModulBaukasten.getInstance().openDetailsSplit(web);
				search(details, JTextField.class).setText("450");
				search(details, SaveButton.class).doClick();
			});
			ICHModulFactory.readAgain();
			assertEquals("450", ICHModulFactory.getCorrectList(2).get(0).getKosten());
		} finally {
			Files.copy(kept.toPath(), catalogue.toPath(), StandardCopyOption.REPLACE_EXISTING);
			ICHModulFactory.readAgain();
		}
	}

	@Test(timeout = 20000)
	public void titleWithOneLongWordIsPainted() throws Exception {
		ICHModul web = ICHModulFactory.getCorrectList(2).get(0);
		String title = web.getModulTitle();
		web.setModulTitle("Webapplikationsentwicklungsumgebungskonfiguration einrichten");
		try {
			BufferedImage tile = new BufferedImage(160, 200, BufferedImage.TYPE_INT_RGB);
			new JModule(web).paint(tile.getGraphics());
			new JDomain(2).paint(tile.getGraphics());
		} finally {
			web.setModulTitle(title);
		}
	}

	@Test
	public void emptyCompetenceIsReadBack() throws Exception {
		File catalogue = new File("ICH/ICH.XML");
		File kept = File.createTempFile("ICH", ".XML");
		Files.copy(catalogue.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
		try {
			ICHModulFactory.getCorrectList(1).get(0).setKompetenz("");
			new ModuleWriter(ICHModulFactory.getCorrectList());
			ICHModulFactory.readAgain();
			assertEquals(3, ICHModulFactory.getCorrectList().size());
		} finally {
			Files.copy(kept.toPath(), catalogue.toPath(), StandardCopyOption.REPLACE_EXISTING);
			ICHModulFactory.readAgain();
		}
	}
}
