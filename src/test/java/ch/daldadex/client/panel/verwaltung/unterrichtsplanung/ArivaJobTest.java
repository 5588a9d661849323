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
import ch.daldadex.together.xsos.manipulateXSOS.ArivaAusrichten;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** An ARIVA lesson block entered in its tile, saved, loaded through the load dialog, changed and printed. */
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

	/** The place of the item named NAME in the list, or -1. */
	private static int added(JList<ArivaReaktivieren> items) {
		for (int i = 0; i < items.getModel().getSize(); i++) {
			if (NAME.equals(items.getModel().getElementAt(i).getArivaReaktivierenTitel())) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void saveLoadChangeAndPrintABlock() throws Exception {
		String title = NAME + "block";
		cleanupWhere("arivareaktivieren", "arivareaktivierentitel = '" + NAME + "'");
		cleanupWhere("arivablock", "arivablocktitel LIKE '" + title + "%'");
		cleanupWhere("arivablockarivareaktivieren", "idarivablock IN (SELECT arivablockid FROM arivablock WHERE arivablocktitel LIKE '" + title + "%')");
		for (String part : new String[] { "ausrichten", "informieren", "verarbeiten", "auswerten" }) {
			cleanupWhere("ariva" + part, "ariva" + part + "titel LIKE '" + NAME + "%'");
		}
		ArivaMainPanel panel = (ArivaMainPanel) tile(false, 0, 0);
		panel.load();
		// the reactivation item the block takes is added with the tab's button, under its name
		SwingUtilities.invokeLater(() -> panel.getPanelReaktivieren().getNewButton().doClick());
		JOptionPane[] input = new JOptionPane[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && showing(window)) {
					input[0] = search(((JDialog) window).getContentPane(), JOptionPane.class);
				}
			}
			return input[0] != null;
		});
		SwingUtilities.invokeAndWait(() -> {
			input[0].setInputValue(NAME);
			input[0].setValue(JOptionPane.OK_OPTION);
		});
		JList<ArivaReaktivieren> items = panel.getPanelReaktivieren().getAllList();
		waitFor(() -> added(items) >= 0);
		SwingUtilities.invokeAndWait(() -> {
			fill(panel.getPanelAllgemein(), title);
			fill(panel.getPanelAusrichten(), NAME + "Ausrichten");
			fill(panel.getPanelArivaInformieren(), NAME + "Informieren");
			fill(panel.getPanelVerarbeiten(), NAME + "Verarbeiten");
			fill(panel.getPanelArivaAuswerten(), NAME + "Auswerten");
			// a path in a part's text keeps its backslashes
			panel.getPanelArivaInformieren().setDescriptionAreaText("S:\\Unterricht\\neu");
			panel.getPanelArivaAuswerten().setDescriptionAreaText("S:\\Unterricht\\neu");
			items.setSelectedIndex(added(items));
			panel.getPanelReaktivieren().moveSelectedReaktivierenElementsFromAllListToSelectedList();
		});
		confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> find(panel, AddChangeDeleteCloseButtonsPanel.class).getAddButton().doClick());
		waitForRow("SELECT arivablockid FROM arivablock WHERE arivablocktitel = '" + title + "'");
		String id = value("SELECT arivablockid FROM arivablock WHERE arivablocktitel = '" + title + "'");
		assertNotNull(id);
		String links = "SELECT COUNT(*) FROM arivablockarivareaktivieren WHERE idarivablock = " + id;
		waitForValue("1", links);
		assertEquals("1", value(links));
		assertEquals("S:\\Unterricht\\neu", value("SELECT arivainformierenbeschreibung FROM arivainformieren WHERE arivainformierentitel = '" + NAME + "Informieren'"));
		assertEquals("S:\\Unterricht\\neu", value("SELECT arivaauswertenbeschreibung FROM arivaauswerten WHERE arivaauswertentitel = '" + NAME + "Auswerten'"));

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
		waitForRow("SELECT arivablockid FROM arivablock WHERE arivablocktitel = '" + title + "2'");
		assertEquals(id, value("SELECT arivablockid FROM arivablock WHERE arivablocktitel = '" + title + "2'"));

		File pdf = panel.getPrinter(0).start(java.nio.file.Files.createTempDirectory("ariva").toFile(), ".pdf", false);
		assertTrue(pdf.length() > 0);
	}

	@Test
	public void aBlockInsertedWithANewAusrichtenIsLinkedToIt() throws Exception {
		// ArivaBlock flag 3 inserts the block before its new ausrichten part
		String title = NAME + "direkt";
		cleanupWhere("arivablock", "arivablocktitel = '" + title + "'");
		cleanupWhere("arivaausrichten", "arivaausrichtentitel = '" + title + "'");
		ArivaAusrichten ausrichten = new ArivaAusrichten();
		ausrichten.setArivaAusrichtentitel(title);
		ArivaBlock block = new ArivaBlock();
		block.setArivablocktitel(title);
		block.setArivaAusrichten(ausrichten);
		block.setFlag(XSOS.NEW_FLAG);
		mainFrame.getConnection().sendObject(block);
		String ausrichtenId = "SELECT arivaausrichtenid FROM arivaausrichten WHERE arivaausrichtentitel = '" + title + "'";
		waitForRow(ausrichtenId);
		String link = "SELECT idarivaausrichten FROM arivablock WHERE arivablocktitel = '" + title + "'";
		waitForValue(value(ausrichtenId), link);
		assertEquals(value(ausrichtenId), value(link));
	}
}
