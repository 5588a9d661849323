package ch.daldadex.client.panel.verwaltung.unterrichtsplanung;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.ArivaMainPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel.ArivaPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.load.ArivaLoadDialog;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.keyStroke.ArivaBlockCaptureKeyStrokeF5Event;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;

import java.awt.Window;
import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** CL5: an ARIVA lesson block entered in its tile, saved, loaded through the load dialog, changed and printed. */
public class ArivaJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static void fill(ArivaPanel panel, String title) {
		panel.setNameFieldText(title);
		panel.setDescriptionAreaText(title + " text");
		panel.setMinDurationSpinnerValue(5);
		panel.setMaxDurationSpinnerValue(10);
	}

	@Test
	public void saveLoadChangeAndPrintABlock() throws Exception {
		String title = NAME + "block";
		insert("arivareaktivieren", "INSERT INTO arivareaktivieren (arivareaktivierentitel, arivareaktivierenzeitmin, arivareaktivierenzeitmax) VALUES ('" + NAME + "', 1, 2)");
		cleanupWhere("arivablock", "arivablocktitel LIKE '" + title + "%'");
		cleanupWhere("arivablockarivareaktivieren", "idarivablock IN (SELECT arivablockid FROM arivablock WHERE arivablocktitel LIKE '" + title + "%')");
		for (String part : new String[] { "ausrichten", "informieren", "verarbeiten", "auswerten" }) {
			cleanupWhere("ariva" + part, "ariva" + part + "titel LIKE '" + NAME + "%'");
		}
		ArivaMainPanel panel = (ArivaMainPanel) tile(false, 0, 0);
		panel.load();
		waitFor(() -> panel.getPanelReaktivieren().getAllList().getModel().getSize() > 0);
		SwingUtilities.invokeAndWait(() -> {
			fill(panel.getPanelAllgemein(), title);
			fill(panel.getPanelAusrichten(), NAME + "Ausrichten");
			fill(panel.getPanelArivaInformieren(), NAME + "Informieren");
			fill(panel.getPanelVerarbeiten(), NAME + "Verarbeiten");
			fill(panel.getPanelArivaAuswerten(), NAME + "Auswerten");
			panel.getPanelReaktivieren().getAllList().setSelectedIndex(0);
			panel.getPanelReaktivieren().moveSelectedReaktivierenElementsFromAllListToSelectedList();
		});
		confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> find(panel, AddChangeDeleteCloseButtonsPanel.class).getAddButton().doClick());
		waitFor(() -> {
			try {
				return value("SELECT arivablockid FROM arivablock WHERE arivablocktitel = '" + title + "'") != null;
			} catch (Exception e) {
				return false;
			}
		});
		String id = value("SELECT arivablockid FROM arivablock WHERE arivablocktitel = '" + title + "'");
		assertNotNull(id);
		String links = "SELECT COUNT(*) FROM arivablockarivareaktivieren WHERE idarivablock = " + id;
		waitFor(() -> {
			try {
				return "1".equals(value(links));
			} catch (Exception e) {
				return false;
			}
		});
		assertEquals("1", value(links));

		// F5 opens the load dialog with the saved blocks; the block is loaded back into the tile
		SwingUtilities.invokeLater(() -> new ArivaBlockCaptureKeyStrokeF5Event(panel).actionPerformed(null));
		ArivaLoadDialog[] dialog = new ArivaLoadDialog[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof ArivaLoadDialog && window.isShowing()) {
					dialog[0] = (ArivaLoadDialog) window;
				}
			}
			return dialog[0] != null && dialog[0].getTableArivaBlocks().getRowCount() > 0;
		});
		SwingUtilities.invokeAndWait(() -> {
			for (int row = 0; row < dialog[0].getTableArivaBlocks().getRowCount(); row++) {
				if (title.equals(((ArivaBlock) dialog[0].getTableArivaBlocks().getValueAt(row, 0)).getArivablocktitel())) {
					dialog[0].getTableArivaBlocks().setRowSelectionInterval(row, row);
				}
			}
			// a click on the row enables the load button
			for (java.awt.event.MouseListener listener : dialog[0].getTableArivaBlocks().getMouseListeners()) {
				listener.mouseClicked(new java.awt.event.MouseEvent(dialog[0].getTableArivaBlocks(), java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			}
			dialog[0].getLoadButton().doClick();
		});
		waitFor(() -> id.equals(panel.getBlockId()));
		assertEquals(title, panel.getPanelAllgemein().getNameFieldText());
		assertEquals(1, panel.getPanelReaktivieren().getSelectedReaktivieren().size());

		SwingUtilities.invokeAndWait(() -> panel.getPanelAllgemein().setNameFieldText(title + "2"));
		confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> find(panel, AddChangeDeleteCloseButtonsPanel.class).getAddButton().doClick());
		waitFor(() -> {
			try {
				return value("SELECT arivablockid FROM arivablock WHERE arivablocktitel = '" + title + "2'") != null;
			} catch (Exception e) {
				return false;
			}
		});
		assertEquals(id, value("SELECT arivablockid FROM arivablock WHERE arivablocktitel = '" + title + "2'"));

		File pdf = panel.getPrinter(0).start(java.nio.file.Files.createTempDirectory("ariva").toFile(), ".pdf", false);
		assertTrue(pdf.length() > 0);
	}
}
