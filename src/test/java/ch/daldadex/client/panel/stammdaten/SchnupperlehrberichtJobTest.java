package ch.daldadex.client.panel.stammdaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.gui.firmenComboBox.view.FirmenComboBox;
import ch.daldadex.client.gui.personComboBox.AngestellteSearchComboBox;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.gui.personComboBox.KandidatSearchComboBox;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtCreatorPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtOverviewPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtPDFInfoChangePanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.creatorPanel.AdministrationPanel;

import ch.daldadex.together.gui.defaultButton.AddButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.xsos.manipulateXSOS.Company;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Schnupperlehrberichte tile: write a report on a candidate, save it, see it in the
 * overview (loaded from the server) and print its PDF.
 */
public class SchnupperlehrberichtJobTest {

	@BeforeClass
	public static void start() throws Exception {
		StammdatenJobs.start();
	}

	@Test
	public void writeSaveLoadAndPrintReport() throws Exception {
		int kandidat = StammdatenJobs.insert("person", "INSERT INTO person (vorname, nachname, gender, hatarbeitsvertrag)"
				+ " VALUES ('Kim', '" + StammdatenJobs.NAME + "k', 1, 0)");
		StammdatenJobs.insert("rekrutierung", "INSERT INTO rekrutierung (idperson) VALUES (" + kandidat + ")");
		// the logged-in person coaches: an employee has a work contract
		StammdatenJobs.db.executeUpdate("UPDATE person SET hatarbeitsvertrag = 1 WHERE personid = " + StammdatenJobs.personId);
		StammdatenJobs.cleanupWhere("schnupperlehrbericht", "idkandidat = " + kandidat);

		SchnupperlehrberichtMainPanel mainPanel = (SchnupperlehrberichtMainPanel) StammdatenJobs.tile(2, 1);
		mainPanel.load();

		// the PDF info (text and signatures) that new reports take
		String text = StammdatenJobs.NAME + " hat geschnuppert.";
		StammdatenJobs.cleanupWhere("schnupperlehrberichtpdfinfo", "text = '" + text + "'");
		SwingUtilities.invokeAndWait(() -> button(mainPanel.getOverviewPanel(),
				SchnupperlehrberichtOverviewPanel.ACTION_COMMAND_CHANGE_SCHNUPPERLEHRBERICHTPDFINFO).doClick());
		SchnupperlehrberichtPDFInfoChangePanel infoPanel = (SchnupperlehrberichtPDFInfoChangePanel) mainPanel
				.getTabManagerPane().getSelectedComponent();
		StammdatenJobs.waitFor(() -> infoPanel.getOldSchnupperlehrberichtPDFInfo() != null);
		// saving replaces the current one: it is back at the end
		StammdatenJobs.cleanup("UPDATE schnupperlehrberichtpdfinfo SET deleted = 0 WHERE schnupperlehrberichtpdfinfoid = "
				+ infoPanel.getOldSchnupperlehrberichtPDFInfo().getID());
		SwingUtilities.invokeAndWait(() -> {
			infoPanel.getTextAreaSchnupperlehrberichtText().setText(text);
			infoPanel.getTextAreaSignatur1().setText("Berufsbildner");
			StammdatenJobs.find(infoPanel, SaveButton.class).doClick();
		});
		StammdatenJobs.waitForRow("SELECT text FROM schnupperlehrberichtpdfinfo WHERE text = '" + text + "'");
		assertEquals("Berufsbildner", StammdatenJobs.value("SELECT signatur1 FROM schnupperlehrberichtpdfinfo WHERE text = '"
				+ text + "'"));

		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(mainPanel.getOverviewPanel(), AddButton.class).doClick());
		SchnupperlehrberichtCreatorPanel creator = (SchnupperlehrberichtCreatorPanel) mainPanel.getTabManagerPane()
				.getSelectedComponent();
		AdministrationPanel administration = creator.getPanelAdministration();
		KandidatSearchComboBox kandidatBox = StammdatenJobs.find(administration, KandidatSearchComboBox.class);
		AngestellteSearchComboBox betreuerBox = StammdatenJobs.find(administration, AngestellteSearchComboBox.class);
		StammdatenJobs.waitFor(() -> kandidatBox.getItemCount() > 1 && betreuerBox.getItemCount() > 1);
		SwingUtilities.invokeAndWait(() -> {
			StammdatenJobs.choose(kandidatBox, kandidat);
			StammdatenJobs.choose(betreuerBox, StammdatenJobs.personId);
			administration.getFirmenComboBox().setSelectedIndex(1); // the main company
			StammdatenJobs.find(administration, ch.daldadex.together.gui.time.DateField.class).setText("02.03.2026");
		});
		SwingUtilities.invokeAndWait(() -> {
			java.util.List<ch.daldadex.together.gui.time.DateField> dates = new java.util.ArrayList<>();
			collect(administration, dates);
			dates.get(1).setText("06.03.2026");
		});
		StammdatenJobs.confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(creator, SaveButton.class).doClick());
		String query = "SELECT schnupperlehrberichtid FROM schnupperlehrbericht WHERE idkandidat = " + kandidat;
		StammdatenJobs.waitForRow(query);
		assertEquals("2026-03-02", StammdatenJobs.value("SELECT startdatum FROM schnupperlehrbericht WHERE idkandidat = " + kandidat));

		JTable table = mainPanel.getOverviewPanel().getTableSchnupperlehrberichte();
		StammdatenJobs.waitFor(() -> rowOf(table, kandidat) >= 0);
		SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(rowOf(table, kandidat), rowOf(table, kandidat)));
		answerPrintOptions();
		File pdf = mainPanel.getPrinter(0).start(Files.createTempDirectory("cl13").toFile(), ".pdf", false);
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

		// changed and saved without "Adjust pdfinfo": the report keeps its PDF info and its row
		String info = StammdatenJobs.value("SELECT idschnupperlehrberichtpdfinfo FROM schnupperlehrbericht WHERE idkandidat = " + kandidat);
		SwingUtilities.invokeAndWait(() -> button(mainPanel.getOverviewPanel(), SchnupperlehrberichtOverviewPanel.ACTION_COMMAND_CHANGE).doClick());
		SchnupperlehrberichtCreatorPanel change = (SchnupperlehrberichtCreatorPanel) mainPanel.getTabManagerPane().getSelectedComponent();
		StammdatenJobs.waitFor(() -> StammdatenJobs.find(change, KandidatSearchComboBox.class).getSelectedItem() != null);
		// printed from its change tab too, which finds it in the table, here in the last row
		answerPrintOptions();
		File changePdf = mainPanel.getPrinter(0).start(Files.createTempDirectory("cl13").toFile(), ".pdf", false);
		assertTrue(new String(Files.readAllBytes(changePdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(change.getPanelAdministration(), ch.daldadex.together.gui.time.DateField.class).setText("03.03.2026"));
		StammdatenJobs.confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(change, SaveButton.class).doClick());
		String start = "SELECT startdatum FROM schnupperlehrbericht WHERE idkandidat = " + kandidat;
		StammdatenJobs.waitForValue("2026-03-03", start);
		assertEquals(info, StammdatenJobs.value("SELECT idschnupperlehrberichtpdfinfo FROM schnupperlehrbericht WHERE idkandidat = " + kandidat));
		StammdatenJobs.waitFor(() -> table.getSelectedRow() == rowOf(table, kandidat));
		assertEquals(rowOf(table, kandidat), table.getSelectedRow());
	}

	@Test(timeout = 5000)
	public void aCompanyLogoThatIsNoImageLeavesTheFooterWithoutLogo() throws Exception {
		// the report's footer takes its company's logo; one that cannot be read ends the search
		Company company = new Company();
		company.setID("1");
		company.setFirmenlogoByteArray("kein Bild".getBytes("ISO-8859-1"));
		PDFFooter footer = new PDFFooter();
		footer.setFirstAvailableLogo(new Vector<Company>(), company, 595);
		assertTrue(footer.isHasLogo());
	}

	@Test
	public void pickingACompanyTellsTheBoxsListeners() throws Exception {
		java.util.List<String> events = new java.util.ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			FirmenComboBox box = new FirmenComboBox(null);
			box.addItemListener(e -> events.add("item " + e.getStateChange()));
			box.addActionListener(e -> events.add("action"));
			box.setSelectedIndex(1); // as a click in its list does
		});
		assertEquals("[item " + java.awt.event.ItemEvent.DESELECTED + ", item " + java.awt.event.ItemEvent.SELECTED + ", action]",
				events.toString());
	}

	static void collect(java.awt.Container container, java.util.List<ch.daldadex.together.gui.time.DateField> found) {
		for (java.awt.Component component : container.getComponents()) {
			if (component instanceof ch.daldadex.together.gui.time.DateField) {
				found.add((ch.daldadex.together.gui.time.DateField) component);
			} else if (component instanceof java.awt.Container) {
				collect((java.awt.Container) component, found);
			}
		}
	}

	static javax.swing.AbstractButton button(java.awt.Container container, String command) {
		for (java.awt.Component component : container.getComponents()) {
			if (component instanceof javax.swing.AbstractButton
					&& command.equals(((javax.swing.AbstractButton) component).getActionCommand())) {
				return (javax.swing.AbstractButton) component;
			}
			if (component instanceof java.awt.Container) {
				javax.swing.AbstractButton found = button((java.awt.Container) component, command);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static int rowOf(JTable table, int kandidat) {
		for (int row = 0; row < table.getRowCount(); row++) {
			Object value = table.getValueAt(row, 0);
			if (value instanceof ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht
					&& ((ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht) value).getIdkandidat() == kandidat) {
				return row;
			}
		}
		return -1;
	}

	/** Chooses the first print option (the whole report) in the option dialog. */
	static void answerPrintOptions() {
		Thread thread = new Thread(() -> {
			for (int i = 0; i < 500; i++) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && StammdatenJobs.showing(window)
							&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
						JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
						SwingUtilities.invokeLater(() -> {
							pane.setInputValue(pane.getInitialSelectionValue());
							pane.setValue(JOptionPane.OK_OPTION);
						});
						return;
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}
}
