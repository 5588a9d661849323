package ch.daldadex.client.panel.bewertung.beobachtung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.client.gui.StatusPanel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.bewertung.BewertungJobs;
import ch.daldadex.client.panel.bewertung.beobachtung.pdf.BeobachtungPDFPrinter;
import ch.daldadex.client.panel.bewertung.beobachtung.model.BeobachtungTableModel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.BeobachtungMainPanel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.BeobachtungTable;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.ManageBeobachtungPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.FutureTask;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An observation is saved through the observation tile's manager and the server,
 * changed, and printed as PDF.
 */
public class BeobachtungJobTest extends BewertungJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void observationIsSavedChangedAndPrinted() throws Exception {
		BeobachtungMainPanel panel = open(BeobachtungMainPanel.class);
		Vector<Object> replies = new Vector<Object>();
		BeobachtungManager manager = new BeobachtungManager(mainFrame);

		Beobachtung beobachtung = new Beobachtung();
		beobachtung.setID("-1");
		beobachtung.setBewertungct(Beobachtung.RATING_B);
		beobachtung.setBeobachtungstext("arbeitet sorgfaeltig " + NAME);
		beobachtung.setIdunterkompetenz(unterkompetenzId);
		beobachtung.setIdapprentice(apprenticeId);
		beobachtung.setIdauthor(personId);
		beobachtung.setAllBeobachtungsbilder(new Vector<Beobachtungsbild>());
		cleanupWhere("beobachtung", "idapprentice = " + apprenticeId);
		manager.saveBeobachtung(beobachtung, (o, data) -> replies.add(data));
		waitFor(() -> !replies.isEmpty());
		String id = ((Beobachtung) replies.get(0)).getID();
		assertEquals("1", value("SELECT bewertungct FROM beobachtung WHERE beobachtungid = " + id));

		beobachtung.setID(id);
		beobachtung.setBewertungct(Beobachtung.RATING_D);
		replies.clear();
		manager.saveBeobachtung(beobachtung, null);
		waitForValue("3", "SELECT bewertungct FROM beobachtung WHERE beobachtungid = " + id);
		assertEquals("3", value("SELECT bewertungct FROM beobachtung WHERE beobachtungid = " + id));

		// the overview of the tile loads it again, with apprentice and author
		ManageBeobachtungPanel overview = search(panel, ManageBeobachtungPanel.class);
		overview.load();
		BeobachtungTableModel model = overview.getBeobachtungenTable().getBeobachtungModel();
		waitFor(() -> row(model, id) >= 0);
		Beobachtung loaded = (Beobachtung) model.getValueAt(row(model, id), 0);
		assertEquals(Beobachtung.RATING_D, loaded.getBewertungct());

		Vector<Beobachtung> list = new Vector<Beobachtung>();
		list.add(loaded);
		File pdf = File.createTempFile("beobachtungen", ".pdf");
		new BeobachtungPDFPrinter(false, list, panel).start(pdf, "pdf", false);
		assertTrue(pdf.length() > 0);

		loaded.setIdsBeobachtungToDelete(new int[] { Integer.parseInt(id) });
		loaded.setFlag(5);
		connection.sendObject(loaded, overview);
		waitFor(() -> row(model, id) < 0);
		assertEquals(0, count("SELECT COUNT(*) FROM beobachtung WHERE deleted = 0 AND beobachtungid = " + id));
	}

	@Test
	public void everyPrintedObservationCarriesItsOwnText() throws Exception {
		BeobachtungMainPanel panel = open(BeobachtungMainPanel.class);
		String[] ids = new String[2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = String.valueOf(insert("beobachtung", "INSERT INTO beobachtung (bewertungct, beobachtungstext, idunterkompetenz,"
					+ " idapprentice, idauthor) VALUES (1, 'Text " + i + " " + NAME + "', " + unterkompetenzId + ", "
					+ apprenticeId + ", " + personId + ")"));
		}
		ManageBeobachtungPanel overview = search(panel, ManageBeobachtungPanel.class);
		overview.load();
		BeobachtungTable table = overview.getBeobachtungenTable();
		BeobachtungTableModel model = table.getBeobachtungModel();
		waitFor(() -> row(model, ids[0]) >= 0 && row(model, ids[1]) >= 0);
		SwingUtilities.invokeAndWait(() -> {
			table.clearSelection();
			for (String id : ids) {
				int view = table.convertRowIndexToView(row(model, id));
				table.addRowSelectionInterval(view, view);
			}
		});
		String text = printedText(panel);
		for (int i = 0; i < ids.length; i++) {
			assertTrue(text, text.contains("Text " + i + " " + NAME));
		}
		// the print of several rows leaves the account's names, which the training report shows
		assertEquals("Berta " + NAME, open(BildungsberichtMainPanel.class).getAusbildnerTextField().getText());
		// with no row selected, every row of the table is printed
		SwingUtilities.invokeAndWait(() -> table.clearSelection());
		text = printedText(panel);
		for (int i = 0; i < ids.length; i++) {
			assertTrue(text, text.contains("Text " + i + " " + NAME));
		}
	}

	@Test
	public void imageAddedBeforeAFailedValidationIsStoredOnceWhenSaved() throws Exception {
		BeobachtungMainPanel panel = open(BeobachtungMainPanel.class);
		ManageBeobachtungPanel overview = search(panel, ManageBeobachtungPanel.class);
		String id = insertAndSelect(panel, overview, "Bild " + NAME);
		cleanupWhere("beobachtungsbild", "idbeobachtung = " + id);
		BeobachtungTable table = overview.getBeobachtungenTable();
		BeobachtungEdit edit = overview.getBeobachtungEdit();
		waitFor(() -> edit.getOldImages() != null && edit.getCommentTextArea().getText().equals("Bild " + NAME));
		File image = File.createTempFile("bild", ".png");
		Files.write(image.toPath(), new byte[] { 1, 2, 3 });
		SaveButton save = search(panel, SaveButton.class);
		String stored = "SELECT COUNT(*) FROM beobachtungsbild WHERE idbeobachtung = " + id;

		// the image is added, the text left empty: the save is refused; with the text it is stored
		confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> {
			edit.getDocumentListpanel().addFileToUpload(image);
			edit.getCommentTextArea().setText("");
			save.doClick();
		});
		saveAndWait(table, id, () -> edit.getCommentTextArea().setText("Bild neu " + NAME), save);
		assertEquals("Bild neu " + NAME, value("SELECT beobachtungstext FROM beobachtung WHERE beobachtungid = " + id));
		assertEquals(1, count(stored));
		// saved again, the image already stored is not stored a second time
		saveAndWait(table, id, () -> edit.getCommentTextArea().setText("Bild zwei " + NAME), save);
		assertEquals(1, count(stored));
	}

	@Test
	public void aSaveThatFailsShowsTheErrorAndNoSuccess() throws Exception {
		BeobachtungMainPanel panel = open(BeobachtungMainPanel.class);
		ManageBeobachtungPanel overview = search(panel, ManageBeobachtungPanel.class);
		insertAndSelect(panel, overview, "Fehler " + NAME);
		waitFor(() -> overview.getBeobachtungEdit().getCommentTextArea().getText().equals("Fehler " + NAME));
		// the connection is gone: the save throws, and the status shows the error, not the success
		ServerConnection live = connection;
		ServerSocket free = new ServerSocket(0);
		free.close();
		connection = new ServerConnection("localhost", free.getLocalPort(), new LoginDialog());
		try {
			SwingUtilities.invokeAndWait(search(panel, SaveButton.class)::doClick);
		} finally {
			connection = live;
		}
		Field error = StatusPanel.class.getDeclaredField("labelError");
		error.setAccessible(true);
		assertTrue(((JLabel) error.get(mainFrame.getStatusPanel())).getText().startsWith("Fehler"));
	}

	@Test(timeout = 120000)
	public void aPrintEndsWithAMessageWhenTheConnectionEnds() throws Exception {
		BeobachtungMainPanel panel = open(BeobachtungMainPanel.class);
		ManageBeobachtungPanel overview = search(panel, ManageBeobachtungPanel.class);
		insertAndSelect(panel, overview, "Verbindung " + NAME);
		waitFor(() -> overview.getBeobachtungEdit().getCommentTextArea().getText().equals("Verbindung " + NAME));
		ServerConnection live = connection;
		try {
			// the connection ends while the server is held on the observation's text
			connection = loginAgain(live);
			synchronized (DBConnection.class) {
				endSoon(connection);
				confirmNextDialog();
				assertNull(panel.getPrinter(0));
			}
			// the connection ends while the server is held on the pictures, after "print the pictures too?": yes
			connection = loginAgain(live);
			FutureTask<Printer> print = new FutureTask<Printer>(() -> panel.getPrinter(0));
			new Thread(print).start();
			waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(window -> pane(window) != null));
			synchronized (DBConnection.class) {
				confirmNextDialogs(2);
				endSoon(connection);
				assertNull(print.get());
			}
		} finally {
			connection = live;
		}
	}

	/** A second connection of the same account to the same server. */
	private static ServerConnection loginAgain(ServerConnection live) throws Exception {
		ServerConnection second = new ServerConnection("localhost", live.getPort(), new LoginDialog());
		second.sendObject("01" + NAME + ";pw;00-11;1");
		waitFor(() -> second.getAccount() != null);
		return second;
	}

	/** Ends the connection after half a second. */
	private static void endSoon(ServerConnection ending) {
		new Thread(() -> {
			try {
				Thread.sleep(500);
				ending.disconnectFromServer();
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}).start();
	}

	/** Inserts an observation with that text and selects it in the overview's table; returns its ID. */
	private String insertAndSelect(BeobachtungMainPanel panel, ManageBeobachtungPanel overview, String text) throws Exception {
		String id = String.valueOf(insert("beobachtung", "INSERT INTO beobachtung (bewertungct, beobachtungstext, idunterkompetenz,"
				+ " idapprentice, idauthor) VALUES (1, '" + text + "', " + unterkompetenzId + ", " + apprenticeId + ", "
				+ personId + ")"));
		BeobachtungTable table = overview.getBeobachtungenTable();
		SwingUtilities.invokeAndWait(() -> panel.getViewPane().setSelectedComponent(overview));
		overview.load();
		waitFor(() -> row(table.getBeobachtungModel(), id) >= 0);
		SwingUtilities.invokeAndWait(() -> {
			int view = table.convertRowIndexToView(row(table.getBeobachtungModel(), id));
			table.setRowSelectionInterval(view, view);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		});
		return id;
	}

	/** Saves after the change, then waits until the saved list came back, which the server sends after the save. */
	private static void saveAndWait(BeobachtungTable table, String id, Runnable change, SaveButton save) throws Exception {
		Object before = table.getBeobachtungModel().getValueAt(row(table.getBeobachtungModel(), id), 0);
		SwingUtilities.invokeAndWait(() -> {
			change.run();
			save.doClick();
		});
		waitFor(() -> row(table.getBeobachtungModel(), id) >= 0
				&& table.getBeobachtungModel().getValueAt(row(table.getBeobachtungModel(), id), 0) != before);
	}

	private static String printedText(BeobachtungMainPanel panel) throws Exception {
		// "print the pictures too?": yes (once the question of an earlier print is gone)
		waitFor(() -> Arrays.stream(Window.getWindows()).noneMatch(window -> pane(window) != null));
		confirmNextDialog();
		File pdf = File.createTempFile("beobachtungen", ".pdf");
		panel.getPrinter(0).start(pdf, "pdf", false);
		PdfReader reader = new PdfReader(pdf.getPath());
		String text = "";
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text += PdfTextExtractor.getTextFromPage(reader, page);
		}
		return text;
	}

	private static int row(BeobachtungTableModel model, String id) {
		for (int i = 0; i < model.getRowCount(); i++) {
			if (id.equals(((Beobachtung) model.getValueAt(i, 0)).getID())) {
				return i;
			}
		}
		return -1;
	}
}
