package ch.daldadex.client.panel.diverses.modulbaukasten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport.SingleModulePDF;
import ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport.SingleModuleRTF;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * CL35: the catalogue is read from ICH/ICH.XML (cwd = repo root) and a module is exported as PDF and RTF.
 */
public class ModulkatalogTest {

	@Test
	public void catalogueIsReadAndExported() throws Exception {
		Vector<ICHModul> module = ICHModulFactory.getCorrectList();
		assertEquals(3, module.size());
		assertTrue(ICHModulFactory.isXMLFromAFile());
		Vector<ICHModul> web = ICHModulFactory.getCorrectList(2);
		assertEquals(1, web.size());
		assertEquals("101", web.get(0).getModulNumber());

		File dir = Files.createTempDirectory("ich").toFile();
		File pdf = new SingleModulePDF(web).start(new File(dir, "m"), ".pdf", false);
		File rtf = new SingleModuleRTF(web).start(new File(dir, "m"), ".rtf", false);
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
		assertTrue(new String(Files.readAllBytes(rtf.toPath()), "ISO-8859-1").startsWith("{\\rtf"));
	}
}
