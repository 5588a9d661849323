package ch.daldadex.client.panel.bewertung.handlungskompetenz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.bewertung.BewertungJobs;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.event.LernzielkontrolleTableMouseListener;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.renderer.LernzielkontrolleTableRenderer;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.HandlungskompetenzenMainPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.auswertung.AuswertungPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.lernzielkontrolle.LernzielkontrolleAdminPanel;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.ComboBoxModel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An action goal of the apprentice's reference book is checked in the learning-goal check
 * with a double click, saved through the server, shown again, printed with the evaluation as the
 * two PDFs, and unchecked again.
 */
public class HandlungskompetenzJobTest extends BewertungJobs {

	private static int fachrichtungId, zielId, statusId;

	@BeforeClass
	public static void setUp() throws Exception {
		start();
		int lehrberufId = insert("lehrberuf", "INSERT INTO lehrberuf (name) VALUES ('" + NAME + "')");
		fachrichtungId = insert("fachrichtung", "INSERT INTO fachrichtung (name, idlehrberuf) VALUES ('" + NAME + "', "
				+ lehrberufId + ")");
		db.executeUpdate("UPDATE apprentice SET idfachrichtung = " + fachrichtungId + " WHERE apprenticeid = " + apprenticeId);
		int bereichId = insert("handlungskompetenzbereich", "INSERT INTO handlungskompetenzbereich (bivoidentifikation,"
				+ " beschreibung, idlehrberuf, idfachrichtung) VALUES ('a', 'Betrieb " + NAME + "', " + lehrberufId + ", "
				+ fachrichtungId + ")");
		int kompetenzId = insert("handlungskompetenz", "INSERT INTO handlungskompetenz (bivoidentifikation, beschreibung,"
				+ " idhandlungskompetenzbereich) VALUES ('a1', 'Kunden beraten', " + bereichId + ")");
		zielId = insert("handlungskompetenzziel", "INSERT INTO handlungskompetenzziel (bivoidentifikation, beschreibung,"
				+ " idhandlungskompetenz) VALUES ('a1.1', 'Bedarf klaeren', " + kompetenzId + ")");
		statusId = insert("handlungskompetenzstatus", "INSERT INTO handlungskompetenzstatus (handlungskompetenzstatusname,"
				+ " idlehrberuf, idfachrichtung) VALUES ('erklaert', " + lehrberufId + ", " + fachrichtungId + ")");
		cleanupWhere("handlungskompetenzlernzielkontrolle", "idapprentice = " + apprenticeId);
	}

	@Test
	public void goalIsCheckedPrintedAndUnchecked() throws Exception {
		HandlungskompetenzenMainPanel panel = open(HandlungskompetenzenMainPanel.class);
		LernzielkontrolleAdminPanel adminPanel = search(panel, LernzielkontrolleAdminPanel.class);
		// the user chooses the apprentice in the check's apprentice box (again, if the box's own
		// loading was still under way and reset the choice)
		ComboBoxModel<?> apprentices = adminPanel.getApprenticeComboBox().getModel();
		JTable table = table(adminPanel);
		for (int i = 0; i < 3 && !(table.getRowCount() > 0 && column() >= 0); i++) {
			waitFor(() -> apprentice(apprentices) != null);
			SwingUtilities.invokeAndWait(() -> adminPanel.getApprenticeComboBox().setSelectedItem(apprentice(apprentices)));
			waitFor(() -> table.getRowCount() > 0 && column() >= 0);
		}
		assertEquals(1, table.getRowCount());
		String where = "idapprentice = " + apprenticeId + " AND idhandlungskompetenzziel = " + zielId
				+ " AND idhandlungskompetenzstatus = " + statusId;
		doubleClick(table);
		waitFor(() -> has("SELECT COUNT(*) FROM handlungskompetenzlernzielkontrolle WHERE deleted = 0 AND " + where));
		assertEquals(1, count("SELECT COUNT(*) FROM handlungskompetenzlernzielkontrolle WHERE deleted = 0 AND " + where));

		// the check comes back into the table, and both PDFs are printed
		waitFor(() -> !adminPanel.getLernzielkontrollePanel().getTableDisplayedHandlungszieleWithLernzielkontrolle().isEmpty()
				&& adminPanel.getLernzielkontrollePanel().getTableDisplayedHandlungszieleWithLernzielkontrolle().get(0)
						.getLernzielkontrollen() != null
				&& !adminPanel.getLernzielkontrollePanel().getTableDisplayedHandlungszieleWithLernzielkontrolle().get(0)
						.getLernzielkontrollen().isEmpty());
		JTabbedPane tabs = search(panel, JTabbedPane.class);
		File folder = Files.createTempDirectory("handlungskompetenz").toFile();
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedComponent(adminPanel));
		Printer checks = panel.getPrinter(0);
		assertNotNull(checks);
		assertTrue(checks.start(new File(folder, "lernziele.pdf"), ".pdf", false).length() > 0);
		AuswertungPanel auswertung = search(panel, AuswertungPanel.class);
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedComponent(auswertung));
		assertTrue(panel.getPrinter(0).start(new File(folder, "auswertung.pdf"), ".pdf", false).length() > 0);

		doubleClick(table);
		waitFor(() -> !has("SELECT COUNT(*) FROM handlungskompetenzlernzielkontrolle WHERE deleted = 0 AND " + where));
		assertEquals(0, count("SELECT COUNT(*) FROM handlungskompetenzlernzielkontrolle WHERE deleted = 0 AND " + where));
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

	private static int column() {
		for (int c = 0; c < 20; c++) {
			try {
				if (LernzielkontrolleTableRenderer.getStatusByColumnIndex(c) != null
						&& String.valueOf(statusId).equals(LernzielkontrolleTableRenderer.getStatusByColumnIndex(c).get(1).toString())) {
					return c;
				}
			} catch (RuntimeException exc) {
				// no status at that column
			}
		}
		return -1;
	}

	private static void doubleClick(JTable table) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			table.changeSelection(0, column(), false, false);
			for (MouseListener listener : table.getMouseListeners()) {
				if (listener instanceof LernzielkontrolleTableMouseListener) {
					listener.mouseClicked(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false));
				}
			}
		});
	}

	private static JTable table(Container container) {
		JTable found = search(container, JTable.class);
		for (MouseListener listener : found.getMouseListeners()) {
			if (listener instanceof LernzielkontrolleTableMouseListener) {
				return found;
			}
		}
		throw new AssertionError("no learning-goal table");
	}

	private static boolean has(String sql) {
		try {
			return count(sql) > 0;
		} catch (Exception exc) {
			return false;
		}
	}
}
