package ch.daldadex.client.panel.wissenstransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.diverses.DiversesJobs;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeNode;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.PraesentationManager;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.Praesentationsverwaltung;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download.HandlePraesentationAfterDownload;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.panels.PraesentationOverviewPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Two presentations are uploaded through the tile's upload panel, listed and filtered by
 * semester in the overview, downloaded together and printed as PDF; the upload panel's subject
 * tree shows the subject areas that exist when the window opens.
 */
public class PraesentationJobTest extends DiversesJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static Praesentation praesentation(String name, int semester) {
		Praesentation praesentation = new Praesentation();
		praesentation.setPraesentationsname(name);
		praesentation.setIdautor(personId);
		praesentation.setIdfachgebiet(fachgebietId);
		praesentation.setSemester(semester);
		praesentation.setDatum("2026-12-14");
		praesentation.setBemerkung("gut");
		praesentation.setBewertung(5.5f);
		praesentation.setPraesentationsdatei(("Folien " + name).getBytes());
		praesentation.setPraesentationsdateityp("txt");
		return praesentation;
	}

	@Test
	public void presentationsAreUploadedFilteredDownloadedAndPrinted() throws Exception {
		Praesentationsverwaltung panel = open(Praesentationsverwaltung.class);
		cleanupWhere("praesentation", "idautor = " + personId);
		panel.getPraesentationUploadPanel().createPraesentation(praesentation(NAME + "a", 1));
		panel.getPraesentationUploadPanel().createPraesentation(praesentation(NAME + "b", 2));
		waitForValue("2", "SELECT COUNT(*) FROM praesentation WHERE idautor = " + personId);

		PraesentationOverviewPanel overview = panel.getPraesentationOverviewPanel();
		JTable table = overview.getPraesentationTable();
		overview.reloadPraesentations();
		waitFor(() -> table.getModel().getRowCount() >= 2);
		int all = table.getRowCount();
		javax.swing.SwingUtilities.invokeAndWait(() -> overview.getSemesterComboBox().setSelectedItem("2"));
		assertTrue(table.getRowCount() < all);
		assertEquals(NAME + "b", ((Praesentation) table.getModel().getValueAt(table.convertRowIndexToModel(0), 0))
				.getPraesentationsname());

		Vector<String> ids = new Vector<String>();
		ids.add(value("SELECT praesentationid FROM praesentation WHERE praesentationsname = '" + NAME + "a'"));
		ids.add(value("SELECT praesentationid FROM praesentation WHERE praesentationsname = '" + NAME + "b'"));
		Vector<String> messages = new Vector<String>();
		PraesentationManager.getInstanceOfPraesentationManager().sendDownloadRequest(ids, connection,
				new HandlePraesentationAfterDownload() {
					public void openFile(String filepath) {
						messages.add(filepath);
					}

					public void showSuccessMessage(String message) {
						messages.add(message);
					}

					public void showErrorMessage(String message) {
						messages.add(message);
					}
				});
		waitFor(() -> messages.size() == 2);
		File downloaded = new File(messages.get(0), NAME + "a.txt");
		downloaded.deleteOnExit();
		new File(messages.get(0), NAME + "b.txt").deleteOnExit();
		assertArrayEquals(("Folien " + NAME + "a").getBytes(), Files.readAllBytes(downloaded.toPath()));

		File pdf = File.createTempFile("praesentationen", ".pdf");
		pdf = panel.getPrinter(0).start(pdf, "pdf", false);
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
		// a new name chosen via save-as is written as that file, not made a folder
		File liste = new File(Files.createTempDirectory("praesentationen").toFile(), "liste");
		assertEquals(liste.getPath() + ".pdf", panel.getPrinter(0).start(liste, "pdf", false).getPath());
	}

	private static boolean holds(JTree tree, int fachgebietId) {
		Enumeration<?> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			Object node = nodes.nextElement();
			if (node instanceof FachgebietTreeNode
					&& String.valueOf(fachgebietId).equals(((FachgebietTreeNode) node).getFachgebiet().getID())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void uploadTreeShowsTheSubjectAreasOfTheServerWhenTheWindowOpens() throws Exception {
		open(Praesentationsverwaltung.class);
		int added = insert("fachgebiet", "INSERT INTO fachgebiet (fachgebietname, idfachgebiet) VALUES ('" + NAME + " neu', 0)");
		JTree tree = open(Praesentationsverwaltung.class).getPraesentationUploadPanel().getFachgebietTree();
		waitFor(() -> holds(tree, added));
		assertTrue(holds(tree, fachgebietId));
		assertTrue(holds(tree, added));
	}
}
