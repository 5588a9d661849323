package ch.daldadex.client.panel.bewertung.bildungsbericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.gui.fileChooser.FileChooser;
import ch.daldadex.client.panel.bewertung.BewertungJobs;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.GenerateBildungsberichtListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.pdf.BildungsberichtGenerator;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtTreeNode;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;

import ch.daldadex.client.panel.bewertung.bildungsbericht.pdf.model.BildungsberichtPdfExportDefinition;

import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfReader;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.ComboBoxModel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The training report of an apprentice is rated in the report tile's tree, saved
 * through the server, loaded again on selecting the apprentice, changed and printed as PDF.
 */
public class BildungsberichtJobTest extends BewertungJobs {

	private static int rated;

	@BeforeClass
	public static void setUp() throws Exception {
		start();
		// the PDF template has rating boxes for the catalogue's sub-competences 1 to 22
		rated = 2;
		// a goal of the apprentice for every semester
		int goal = insert("leistungsziel", "INSERT INTO leistungsziel (leistungszieltitel, leistungszielbemerkung, semester,"
				+ " istindividuellesziel, idzielkompetenz, idzielausbildung) VALUES ('" + NAME + " Ziel', 'lesen', 0, 1, "
				+ zielkompetenzId + ", " + zielausbildungId + ")");
		insert("lehrlingleistungsziel", "INSERT INTO lehrlingleistungsziel (idleistungsziel, idapprentice) VALUES (" + goal
				+ ", " + apprenticeId + ")");
		String reports = "(SELECT bildungsberichtid FROM bildungsbericht WHERE idapprentice = " + apprenticeId + ")";
		cleanupWhere("bildungsbericht", "idapprentice = " + apprenticeId);
		for (String table : new String[] { "kompetenzbewertung", "unterkompetenzbewertung", "zielkompetenzbewertung" }) {
			cleanupWhere(table, "idbildungsbericht IN " + reports);
		}
		cleanupWhere("bildungsberichtdatei", "dateiname LIKE '" + NAME + "%'");
	}

	@Test
	public void reportIsRatedSavedReloadedAndPrinted() throws Exception {
		BildungsberichtMainPanel panel = open(BildungsberichtMainPanel.class);
		waitFor(() -> rootOf(panel) != null);
		BildungsberichtRootTreeNode root = rootOf(panel);
		select(panel);
		waitFor(() -> root.getBildungsbericht() != null && panel.getSaveButton().isEnabled());
		assertEquals(10, root.getChildCount());
		assertEquals(NAME + " Ziel: lesen", root.getZielkompetenzById(String.valueOf(zielkompetenzId)).getBildungsberichtBemerkung());

		Unterkompetenz arbeit = unterkompetenz(root);
		arbeit.setBewertungCustom(1);
		// painting a competence with an empty justification shows the observations, it does not write them into it
		arbeit.setBeobachtungText("beobachtet " + NAME);
		JTree tree = panel.getTreePane().getKompetenzenTree();
		SwingUtilities.invokeAndWait(() -> tree.getCellRenderer().getTreeCellRendererComponent(tree, arbeit.getKompetenz(),
				false, false, false, 0, false));
		assertEquals("", arbeit.getKompetenz().getBegruendungText());
		((BildungsberichtTreeNode<?>) root.getChild(9)).setBildungsberichtBemerkung("Diverses " + NAME);
		SwingUtilities.invokeAndWait(() -> panel.getSaveButton().doClick());
		String report = "SELECT bildungsberichtid FROM bildungsbericht WHERE idapprentice = " + apprenticeId;
		String rating = "SELECT bewertungct FROM unterkompetenzbewertung WHERE idunterkompetenz = " + rated
				+ " AND idbildungsbericht IN (" + report + ")";
		waitForValue("1", rating);
		assertEquals("Diverses " + NAME, value("SELECT diversestext FROM bildungsbericht WHERE idapprentice = " + apprenticeId));
		assertEquals("1", value(rating));

		// the report comes back when the apprentice is selected again; it is changed and saved
		String id = value(report);
		select(panel);
		waitFor(() -> root.getBildungsbericht() != null && id.equals(root.getBildungsbericht().getID())
				&& panel.getSaveButton().isEnabled());
		assertEquals("Diverses " + NAME, ((BildungsberichtTreeNode<?>) root.getChild(9)).getBildungsberichtBemerkung());
		assertEquals(1, unterkompetenz(root).getBewertungCustom());
		((BildungsberichtTreeNode<?>) root.getChild(9)).setBildungsberichtBemerkung("Neu " + NAME);
		SwingUtilities.invokeAndWait(() -> panel.getSaveButton().doClick());
		waitForValue(("Neu " + NAME), "SELECT diversestext FROM bildungsbericht WHERE idapprentice = " + apprenticeId);
		assertEquals(1, count("SELECT COUNT(*) FROM bildungsbericht WHERE diversestext = 'Neu " + NAME + "'"));

		File pdf = File.createTempFile("bildungsbericht", ".pdf");
		new BildungsberichtGenerator(panel, root).start(pdf, ".pdf", false);
		AcroFields fields = new PdfReader(pdf.getPath()).getAcroFields();
		assertEquals("Neu " + NAME, fields.getField(BildungsberichtPdfExportDefinition.DIVERSES));
		assertEquals("Ja", fields.getField((String) BildungsberichtPdfExportDefinition.class.getField("K_" + rated + "_B").get(null)));

		// a semester chosen by its button: the report is saved under it and its PDF ticks its box
		SwingUtilities.invokeAndWait(() -> panel.getButtonThird().doClick());
		waitFor(() -> root.getBildungsbericht() != null && root.getBildungsbericht().getID() == null
				&& panel.getSaveButton().isEnabled());
		((BildungsberichtTreeNode<?>) root.getChild(9)).setBildungsberichtBemerkung("Drittes " + NAME);
		SwingUtilities.invokeAndWait(() -> panel.getSaveButton().doClick());
		String third = "SELECT berichtsemester FROM bildungsbericht WHERE diversestext = 'Drittes " + NAME + "'";
		waitForRow(third);
		assertEquals("3", value(third));
		new BildungsberichtGenerator(panel, root).start(pdf, ".pdf", false);
		assertEquals("Ja", new PdfReader(pdf.getPath()).getAcroFields().getField(BildungsberichtPdfExportDefinition.SEMESTER_3));

		// the print button suggests a plain file name in the save dialog's folder
		confirmNextDialog();
		Thread print = new Thread(() -> new GenerateBildungsberichtListener(panel, null, root).printPDF());
		print.setDaemon(true);
		print.start();
		waitFor(() -> chooser() != null);
		FileChooser chooser = chooser();
		assertTrue(chooser.getSelectedFile().getPath(), chooser.getSelectedFile().getPath().matches("[^\\\\/]+-sem-\\d+\\.pdf"));
		SwingUtilities.invokeAndWait(chooser::cancelSelection);
	}

	private static FileChooser chooser() {
		for (Window window : Window.getWindows()) {
			FileChooser chooser = window.isShowing() ? search(window, FileChooser.class) : null;
			if (chooser != null) {
				return chooser;
			}
		}
		return null;
	}

	private static BildungsberichtRootTreeNode rootOf(BildungsberichtMainPanel panel) {
		Object root = panel.getTreePane().getKompetenzenTree().getModel().getRoot();
		return root instanceof BildungsberichtRootTreeNode ? (BildungsberichtRootTreeNode) root : null;
	}

	private static void select(BildungsberichtMainPanel panel) throws Exception {
		ComboBoxModel<?> model = panel.getApprenticeComboBox().getModel();
		waitFor(() -> apprentice(model) != null);
		Object apprentice = apprentice(model);
		SwingUtilities.invokeAndWait(() -> {
			panel.getApprenticeComboBox().setSelectedItem(null);
			panel.getApprenticeComboBox().setSelectedItem(apprentice);
		});
	}

	private static Object apprentice(ComboBoxModel<?> model) {
		for (int i = 0; i < model.getSize(); i++) {
			Object item = model.getElementAt(i);
			if (item instanceof Apprentice && ((Apprentice) item).getID().equals(String.valueOf(apprenticeId))) {
				return item;
			}
		}
		return null;
	}

	private static Unterkompetenz unterkompetenz(BildungsberichtRootTreeNode root) {
		for (Kompetenz kompetenz : root.getKompetenzen().getObjects()) {
			for (Unterkompetenz unterkompetenz : kompetenz.getUnterkompetenzen()) {
				if (unterkompetenz.getID().equals(String.valueOf(rated))) {
					return unterkompetenz;
				}
			}
		}
		return null;
	}

	@Test
	public void filesOfAReportKeepTheirContentWhenTheReportIsSavedAgain() throws Exception {
		BildungsberichtMainPanel panel = open(BildungsberichtMainPanel.class);
		waitFor(() -> rootOf(panel) != null);
		BildungsberichtRootTreeNode root = rootOf(panel);
		select(panel);
		waitFor(() -> root.getBildungsbericht() != null && panel.getSaveButton().isEnabled());
		SwingUtilities.invokeAndWait(() -> panel.getButtonFitht().doClick());
		waitFor(() -> root.getBildungsbericht() != null && root.getBildungsbericht().getID() == null
				&& panel.getSaveButton().isEnabled());
		File folder = Files.createTempDirectory("bildungsbericht").toFile();
		File[] files = new File[3];
		for (int i = 0; i < files.length; i++) {
			files[i] = new File(folder, NAME + "-" + i + ".txt");
			Files.write(files[i].toPath(), ("Inhalt " + i).getBytes("UTF-8"));
		}
		SwingUtilities.invokeAndWait(() -> panel.getDocumentListpanel().addFilesToUpload(Arrays.asList(files[0], files[1])));
		SwingUtilities.invokeAndWait(() -> panel.getSaveButton().doClick());
		String report = "SELECT bildungsberichtid FROM bildungsbericht WHERE idapprentice = " + apprenticeId + " AND berichtsemester = 5";
		String stored = "SELECT COUNT(*) FROM bildungsberichtdatei WHERE deleted = 0 AND idbildungsbericht IN (" + report + ")";
		waitForValue("2", stored);
		String id = value(report);

		// the report is opened again with its two files, a third is added and it is saved
		SwingUtilities.invokeAndWait(() -> panel.getButtonFitht().doClick());
		waitFor(() -> root.getBildungsbericht() != null && id.equals(root.getBildungsbericht().getID())
				&& panel.getDocumentListpanel().getFileListModel().getSize() == 2 && panel.getSaveButton().isEnabled());
		SwingUtilities.invokeAndWait(() -> panel.getDocumentListpanel().addFileToUpload(files[2]));
		SwingUtilities.invokeAndWait(() -> panel.getSaveButton().doClick());
		waitForValue("3", stored);
		assertEquals("3", value(stored));
		for (int i = 0; i < files.length; i++) {
			assertEquals("Inhalt " + i, value("SELECT CONVERT(bildungsberichtdatei USING utf8) FROM bildungsberichtdatei WHERE dateiname = '"
					+ files[i].getName() + "' AND idbildungsbericht = " + id));
		}
	}
}
