package ch.daldadex.client.panel.bewertung.probezeitbericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.bewertung.BewertungJobs;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtOverview;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A probation report with its signed file is saved through the tile's manager and the
 * server, listed in the overview, changed, printed as PDF and deleted.
 */
public class ProbezeitberichtJobTest extends BewertungJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
		cleanupWhere("probezeitbericht", "idapprentice = " + apprenticeId);
	}

	@Test(timeout = 60000)
	public void reportIsSavedListedChangedPrintedAndDeleted() throws Exception {
		ProbezeitberichtOverview overview = open(ProbezeitberichtOverview.class);
		ProbezeitberichtManager manager = new ProbezeitberichtManager(mainFrame);

		Probezeitbericht report = new Probezeitbericht();
		report.setIdapprentice(apprenticeId);
		report.setIdberufsbildner(personId);
		report.setOverallimpression("motiviert " + NAME);
		report.setFachkompetenzbewertung(Probezeitbericht.RATING_GOOD);
		report.setFachkompetenztext("sauber");
		report.setMethodenkompetenzbewertung(Probezeitbericht.RATING_VERY_GOOD);
		report.setMethodenkompetenztext("geplant");
		report.setSozialkompetenzbewertung(Probezeitbericht.RATING_GOOD);
		report.setSozialkompetenztext("hilfsbereit");
		report.setSelbstkompetenzbewertung(Probezeitbericht.RATING_SUFFICIENT);
		report.setSelbstkompetenztext("puenktlich");
		report.setConclusion(1);
		report.setComment("bestanden");
		report.setProbezeitberichtdiscussed(true);
		report.setDiscussiondate("01.03.2026");
		report.setFilename("unterschrieben.pdf");
		report.setSignedProbezeitberichtBytes("signiert".getBytes());
		manager.saveProbezeitbericht(report);
		String sql = "SELECT COUNT(*) FROM probezeitbericht WHERE deleted = 0 AND idapprentice = " + apprenticeId;
		waitFor(() -> has(sql + " AND overallimpression = 'motiviert " + NAME + "'"));
		assertEquals("2026-03-01", value("SELECT DATE(discussiondate) FROM probezeitbericht WHERE idapprentice = " + apprenticeId));
		assertEquals("signiert", value("SELECT signedprobezeitbericht FROM probezeitbericht WHERE idapprentice = " + apprenticeId));

		// the overview lists it again
		JTable table = overview.getTableTrialPeriodReports();
		overview.load();
		waitFor(() -> row(table) >= 0);
		Probezeitbericht listed = (Probezeitbericht) table.getModel().getValueAt(row(table), 0);
		// the dialog hands back the listed report's ID with what it shows
		report.setID(listed.getID());
		report.setOverallimpression("sehr motiviert " + NAME);
		report.setDiscussiondate("02.03.2026");
		manager.saveProbezeitbericht(report);
		waitFor(() -> has(sql + " AND overallimpression = 'sehr motiviert " + NAME + "'"));
		assertEquals(1, count(sql + " AND overallimpression = 'sehr motiviert " + NAME + "'"));

		overview.load();
		waitFor(() -> row(table) >= 0);
		// loaded again, it is listed once
		assertEquals(1, rows(table));
		Runnable select = () -> {
			int view = table.convertRowIndexToView(row(table));
			table.setRowSelectionInterval(view, view);
		};
		SwingUtilities.invokeAndWait(select);
		Printer printer = overview.getPrinter(0);
		File folder = Files.createTempDirectory("probezeit").toFile();
		File pdf = printer.start(folder, "pdf", false);
		assertTrue(pdf.length() > 0);

		manager.deleteProbezeitbericht((Probezeitbericht) table.getModel().getValueAt(row(table), 0));
		waitFor(() -> !has(sql));
		assertEquals(0, count(sql));

		// the connection ends while the server is held on the print request: the print ends with a message
		new Thread(() -> {
			try {
				Thread.sleep(500);
				connection.disconnectFromServer();
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}).start();
		SwingUtilities.invokeAndWait(select);
		confirmNextDialog();
		synchronized (DBConnection.class) {
			assertNull(overview.getPrinter(0));
		}
	}

	private static int row(JTable table) {
		for (int i = 0; i < table.getModel().getRowCount(); i++) {
			Object report = table.getModel().getValueAt(i, 0);
			if (report instanceof Probezeitbericht && ((Probezeitbericht) report).getApprentice() != null
					&& ((Probezeitbericht) report).getApprentice().getID().equals(String.valueOf(apprenticeId))) {
				return i;
			}
		}
		return -1;
	}

	private static int rows(JTable table) {
		String id = ((Probezeitbericht) table.getModel().getValueAt(row(table), 0)).getID();
		int rows = 0;
		for (int i = 0; i < table.getModel().getRowCount(); i++) {
			Object report = table.getModel().getValueAt(i, 0);
			rows += report instanceof Probezeitbericht && id.equals(((Probezeitbericht) report).getID()) ? 1 : 0;
		}
		return rows;
	}

	private static boolean has(String sql) {
		try {
			return count(sql) > 0;
		} catch (Exception exc) {
			return false;
		}
	}
}
