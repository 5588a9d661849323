package ch.daldadex.client.panel.stammdaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;
import ch.daldadex.client.panel.stammdaten.contract.event.ContractSaveContractListener;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractEditNewDialog;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractLernenderBetriebPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractVertragsdetailPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractMainPanel;
import ch.daldadex.server.sql.DBConnection;

import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Lehrvertrag tile: open the new-contract dialog, choose an apprentice, fill the
 * contract, save it and print it into the contract template.
 */
public class ContractJobTest {

	@BeforeClass
	public static void start() throws Exception {
		StammdatenJobs.start();
	}

	@Test(timeout = 120000)
	public void writeSaveAndPrintContract() throws Exception {
		int person = StammdatenJobs.insert("person", "INSERT INTO person (vorname, nachname, gender, idort, strasse,"
				+ " geburtsdatum, hatarbeitsvertrag, idcompany, idheimatland, idheimatort, ahvnummer, namegesvertreter,"
				+ " nachnamegesvertreter, telefongesvertreter, emailgesvertreter, namegesvertreterin, nachnamegesvertreterin,"
				+ " telefongesvertreterin, emailgesvertreterin) VALUES ('Lia', '" + StammdatenJobs.NAME + "v', 0, "
				+ StammdatenJobs.ortId + ", 'Weg 1', '2009-01-02', 1, 1, " + StammdatenJobs.nationId + ", "
				+ StammdatenJobs.ortId + ", '', 'Max', 'Muster', '', '', '', '', '', '')");
		int apprentice = StammdatenJobs.insert("apprentice", "INSERT INTO apprentice (idperson, vertragsstart, vertragsende,"
				+ " idfachrichtung) VALUES (" + person + ", '2026-08-01', '2030-07-31', " + StammdatenJobs.fachrichtungId + ")");
		StammdatenJobs.cleanupWhere("vertrag", "idperson = " + person);
		int other = StammdatenJobs.insert("person", "INSERT INTO person (vorname, nachname, gender, idort, strasse,"
				+ " geburtsdatum, hatarbeitsvertrag, idcompany, idheimatland, idheimatort, ahvnummer, namegesvertreter,"
				+ " nachnamegesvertreter, telefongesvertreter, emailgesvertreter, namegesvertreterin, nachnamegesvertreterin,"
				+ " telefongesvertreterin, emailgesvertreterin) VALUES ('Noe', '" + StammdatenJobs.NAME + "w', 1, "
				+ StammdatenJobs.ortId + ", 'Weg 2', '2009-03-04', 1, 1, " + StammdatenJobs.nationId + ", "
				+ StammdatenJobs.ortId + ", '', '', '', '', '', 'Eva', 'Muster', '', '')");
		int otherApprentice = StammdatenJobs.insert("apprentice", "INSERT INTO apprentice (idperson, vertragsstart,"
				+ " vertragsende, idfachrichtung) VALUES (" + other + ", '2026-08-01', '2030-07-31', " + StammdatenJobs.fachrichtungId + ")");
		// the logged-in person is the trainer: born on a day
		StammdatenJobs.db.executeUpdate("UPDATE person SET geburtsdatum = '1980-05-06', hatarbeitsvertrag = 1 WHERE personid = "
				+ StammdatenJobs.personId);
		ContractMainPanel mainPanel = (ContractMainPanel) StammdatenJobs.tile(1, -1);
		mainPanel.load();
		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(mainPanel,
				ch.daldadex.together.gui.defaultButton.AddButton.class).doClick());
		ContractEditNewDialog found = null;
		for (Window window : Window.getWindows()) {
			if (window instanceof ContractEditNewDialog && window.isShowing()) {
				found = (ContractEditNewDialog) window;
			}
		}
		assertNotNull(found);
		ContractNewPanel contract = StammdatenJobs.find(found, ContractNewPanel.class);
		LernendeSearchComboBox lernende = StammdatenJobs.find(contract, LernendeSearchComboBox.class);
		StammdatenJobs.waitFor(() -> lernende.getItemCount() > 1);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < lernende.getItemCount(); i++) {
				if (String.valueOf(apprentice).equals(((Apprentice) lernende.getItemAt(i)).getID())) {
					lernende.setSelectedIndex(i);
				}
			}
		});
		Thread.sleep(1000);
		SwingUtilities.invokeAndWait(() -> {
			ContractLernenderBetriebPanel betrieb = contract.getContractLernenderBetriebPanel();
			for (javax.swing.JTextField field : new javax.swing.JTextField[] { betrieb.getFirmaTextField(), betrieb.getFieldFirma() }) {
				field.setText("Lehrbetrieb AG");
			}
			betrieb.getStrasseTextField().setText("Hof 4");
			betrieb.getFieldStrasse().setText("Hof 4");
			betrieb.getTelefonnummerTextField().setText("+41441234567");
			betrieb.getFieldTelefonnummer().setText("+41441234567");
			betrieb.getEmailTextField().setText("info@example.org");
			betrieb.getFieldEmail().setText("info@example.org");
			betrieb.getCityField().setSelectedCity(String.valueOf(StammdatenJobs.ortId));
			betrieb.getFieldBeruf().setText("Informatiker");
			betrieb.getFieldDateOfBirth().getDateField().setText("06.05.1980");
			betrieb.getFieldAnzahlfachleute().setText("3");
			contract.getContractSchulischeBildungPanel().getFieldBerufsfachschule().setText("GIBZ");
			ContractVertragsdetailPanel detail = contract.getContractVertragsdetailPanel();
			detail.getFieldBildungsjahr1().setText("800");
			detail.getFieldBildungsjahr2().setText("1000");
			detail.getFieldStundenProWoche().setText("42");
			detail.getFieldArbeitstageProWoche().setText("5");
			detail.getFieldFerienImJahr1().setText("25");
			detail.getFieldFerienImJahr2().setText("25");
		});
		// the contract into the template
		File pdf = contract.getPrinter(0).start(Files.createTempDirectory("cl11").toFile(), ".pdf", false);
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
		com.itextpdf.text.pdf.AcroFields fields = new com.itextpdf.text.pdf.PdfReader(pdf.getPath()).getAcroFields();
		assertEquals("Lehrbetrieb AG", fields.getField("01 LB Name"));
		assertEquals("Hof 4", fields.getField("01 LB Strasse"));
		// only the male representative: his whole block is GV1
		assertEquals("Weg 1", fields.getField("03 GV1 Strasse"));

		SwingUtilities.invokeAndWait(() -> {
			for (javax.swing.AbstractButton button : buttons(contract)) {
				for (java.awt.event.ActionListener listener : button.getActionListeners()) {
					if (listener instanceof ContractSaveContractListener) {
						button.doClick();
						return;
					}
				}
			}
		});
		String query = "SELECT firmenname FROM vertrag WHERE deleted = 0 AND idperson = " + person;
		StammdatenJobs.waitForRow(query);
		assertEquals("Lehrbetrieb AG", StammdatenJobs.value(query));
		String id = StammdatenJobs.value("SELECT vertragid FROM vertrag WHERE idperson = " + person);
		mainPanel.load();
		javax.swing.JTable table = StammdatenJobs.find(mainPanel, javax.swing.JTable.class);
		StammdatenJobs.waitFor(() -> listed(table, id));
		assertTrue(listed(table, id));

		// a second print for another apprentice holds that apprentice
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < lernende.getItemCount(); i++) {
				if (String.valueOf(otherApprentice).equals(((Apprentice) lernende.getItemAt(i)).getID())) {
					lernende.setSelectedIndex(i);
				}
			}
		});
		Thread.sleep(1000);
		pdf = contract.getPrinter(0).start(Files.createTempDirectory("cl11").toFile(), ".pdf", false);
		assertEquals("Noe", new com.itextpdf.text.pdf.PdfReader(pdf.getPath()).getAcroFields().getField("02 LP Vorname"));

		// the connection ends while the server is held on the master data for a print: the print ends with a message
		synchronized (DBConnection.class) {
			SwingUtilities.invokeAndWait(() -> {
				for (int i = 0; i < lernende.getItemCount(); i++) {
					if (String.valueOf(apprentice).equals(((Apprentice) lernende.getItemAt(i)).getID())) {
						lernende.setSelectedIndex(i);
					}
				}
			});
			new Thread(() -> {
				try {
					Thread.sleep(500);
					StammdatenJobs.connection.disconnectFromServer();
				} catch (Exception exc) {
					exc.printStackTrace();
				}
			}).start();
			StammdatenJobs.confirmNextDialog();
			assertNull(contract.getPrinter(0));
		}
	}

	static boolean listed(javax.swing.JTable table, String id) {
		for (int row = 0; row < table.getRowCount(); row++) {
			Object value = table.getModel().getValueAt(row, 0);
			if (value instanceof ch.daldadex.together.xsos.manipulateXSOS.Vertrag
					&& id.equals(((ch.daldadex.together.xsos.manipulateXSOS.Vertrag) value).getID())) {
				return true;
			}
		}
		return false;
	}

	static java.util.List<javax.swing.AbstractButton> buttons(java.awt.Container container) {
		java.util.List<javax.swing.AbstractButton> found = new java.util.ArrayList<>();
		for (java.awt.Component component : container.getComponents()) {
			if (component instanceof javax.swing.AbstractButton) {
				found.add((javax.swing.AbstractButton) component);
			} else if (component instanceof java.awt.Container) {
				found.addAll(buttons((java.awt.Container) component));
			}
		}
		return found;
	}
}
