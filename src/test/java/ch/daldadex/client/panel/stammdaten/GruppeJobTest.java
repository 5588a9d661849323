package ch.daldadex.client.panel.stammdaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.gui.personComboBox.PersonSearchComboBox;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe.GruppeEditNewPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe.GruppePanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedNewPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedTablePanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.modulplanzuteilung.ModulplanzuteilungPanel;

import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Gruppen tile: add a group, see it in the table (loaded from the server), change it,
 * print its PDF, add a member and print the member list, assign a module plan and print the
 * assignment, delete the group.
 */
public class GruppeJobTest {

	@BeforeClass
	public static void start() throws Exception {
		StammdatenJobs.start();
	}

	static String value(String sql) {
		try {
			return StammdatenJobs.value(sql);
		} catch (Exception exc) {
			return null;
		}
	}

	static int index(javax.swing.JList<?> list, String id) {
		for (int i = 0; i < list.getModel().getSize(); i++) {
			if (id.equals(((ch.daldadex.together.xsos.manipulateXSOS.Modulplan) list.getModel().getElementAt(i)).getID())) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void addChangePrintAndDeleteGroup() throws Exception {
		String name = StammdatenJobs.NAME + "g";
		StammdatenJobs.cleanupWhere("gruppe", "gruppenname LIKE '" + name + "%'");
		int plan = 0;
		for (int i = 0; i < 2; i++) {
			plan = StammdatenJobs.insert("modulplan", "INSERT INTO modulplan (planname, idaccount, wayup) VALUES ('" + name + i
					+ "', 0, 0)");
		}
		GruppeMainPanel mainPanel = (GruppeMainPanel) StammdatenJobs.tile(3, -1);
		mainPanel.load();
		GruppePanel gruppePanel = StammdatenJobs.find(mainPanel, GruppePanel.class);
		GruppeEditNewPanel editPanel = StammdatenJobs.find(mainPanel, GruppeEditNewPanel.class);
		AddChangeDeleteCloseButtonsPanel buttons = StammdatenJobs.find(gruppePanel, AddChangeDeleteCloseButtonsPanel.class);
		SwingUtilities.invokeAndWait(() -> {
			editPanel.getGruppennameTextfield().setText(name);
			editPanel.getBeschreibungTextarea().setText("Lernende im ersten Jahr");
			buttons.getAddButton().doClick();
		});
		String query = "SELECT gruppeid FROM gruppe WHERE deleted = 0 AND gruppenname = '" + name + "'";
		StammdatenJobs.waitFor(() -> value(query) != null);
		String id = value(query);
		StammdatenJobs.waitFor(() -> gruppePanel.getTableDisplayedGruppen().stream().anyMatch(g -> id.equals(g.getID())));

		// select it in the table: it opens for editing
		SwingUtilities.invokeAndWait(() -> {
			javax.swing.JTable table = StammdatenJobs.find(gruppePanel, javax.swing.JTable.class);
			for (int row = 0; row < table.getRowCount(); row++) {
				if (id.equals(gruppePanel.getTableDisplayedGruppen().get(row).getID())) {
					table.setRowSelectionInterval(row, row);
				}
			}
		});
		assertEquals(id, gruppePanel.getSelectedGruppeFromTable().getID());
		assertEquals(name, editPanel.getGruppennameTextfield().getText());
		SwingUtilities.invokeAndWait(() -> {
			editPanel.getGruppennameTextfield().setText(name + "2");
			buttons.getChangeButton().doClick();
		});
		StammdatenJobs.waitFor(() -> (name + "2").equals(value("SELECT gruppenname FROM gruppe WHERE gruppeid = " + id)));
		assertEquals(name + "2", value("SELECT gruppenname FROM gruppe WHERE gruppeid = " + id));
		// a name with an apostrophe passes the server's check for another group of that name
		SwingUtilities.invokeAndWait(() -> {
			editPanel.getGruppennameTextfield().setText(name + "'s");
			buttons.getChangeButton().doClick();
		});
		StammdatenJobs.waitFor(() -> (name + "'s").equals(value("SELECT gruppenname FROM gruppe WHERE gruppeid = " + id)));
		assertEquals(name + "'s", value("SELECT gruppenname FROM gruppe WHERE gruppeid = " + id));

		File pdf = mainPanel.getPrinter(0).start(Files.createTempDirectory("cl14").toFile(), ".pdf", false);
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

		// a member: the logged-in person joins the group as its admin
		StammdatenJobs.cleanupWhere("gruppenmitglied", "idgruppe = " + id);
		GruppenmitgliedPanel mitgliedPanel = StammdatenJobs.find(mainPanel, GruppenmitgliedPanel.class);
		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(mainPanel, javax.swing.JTabbedPane.class)
				.setSelectedComponent(mitgliedPanel));
		GruppenmitgliedNewPanel newPanel = StammdatenJobs.find(mitgliedPanel, GruppenmitgliedNewPanel.class);
		PersonSearchComboBox personBox = StammdatenJobs.find(newPanel, PersonSearchComboBox.class);
		StammdatenJobs.waitFor(() -> personBox.getItemCount() > 1 && newPanel.getGruppeComboBox().getItemCount() > 1);
		Thread.sleep(1000); // the tab's own reload of both lists
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < newPanel.getGruppeComboBox().getItemCount(); i++) {
				if (id.equals(newPanel.getGruppeComboBox().getItemAt(i).getID())) {
					newPanel.getGruppeComboBox().setSelectedIndex(i);
				}
			}
			StammdatenJobs.choose(personBox, StammdatenJobs.personId);
			newPanel.getRoleRadioButtons()[0].setSelected(true);
			StammdatenJobs.find(mitgliedPanel, AddChangeDeleteCloseButtonsPanel.class).getAddButton().doClick();
		});
		String member = "SELECT gruppenadmin FROM gruppenmitglied WHERE deleted = 0 AND idgruppe = " + id + " AND idperson = "
				+ StammdatenJobs.personId;
		StammdatenJobs.waitFor(() -> value(member) != null);
		assertEquals("1", value(member));
		// the member list of this group
		javax.swing.JComboBox<?> tableGruppen = StammdatenJobs.find(StammdatenJobs.find(mitgliedPanel,
				GruppenmitgliedTablePanel.class), javax.swing.JComboBox.class);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < tableGruppen.getItemCount(); i++) {
				if (id.equals(((Gruppe) tableGruppen.getItemAt(i)).getID())) {
					tableGruppen.setSelectedIndex(i);
				}
			}
		});
		StammdatenJobs.waitFor(() -> mitgliedPanel.getTableDisplayedMitglieder().size() == 1
				&& id.equals(String.valueOf(mitgliedPanel.getTableDisplayedMitglieder().get(0).getIdgruppe())));
		assertEquals(id, mitgliedPanel.getSelectedGruppe().getID());
		File members = mainPanel.getPrinter(0).start(Files.createTempDirectory("cl14").toFile(), ".pdf", false);
		assertTrue(new String(Files.readAllBytes(members.toPath()), "ISO-8859-1").startsWith("%PDF"));

		// a module plan is assigned to the group
		StammdatenJobs.cleanupWhere("modulplanzuteilung", "idgruppe = " + id);
		ModulplanzuteilungPanel planPanel = StammdatenJobs.find(mainPanel, ModulplanzuteilungPanel.class);
		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(mainPanel, javax.swing.JTabbedPane.class)
				.setSelectedComponent(planPanel));
		javax.swing.JComboBox<?> planGruppen = StammdatenJobs.find(planPanel, javax.swing.JComboBox.class);
		StammdatenJobs.waitFor(() -> planGruppen.getItemCount() > 1 && planPanel.getLeftList().getModel().getSize() > 1);
		Thread.sleep(1000); // the tab's own reload of both lists
		String planId = String.valueOf(plan);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < planGruppen.getItemCount(); i++) {
				if (id.equals(((Gruppe) planGruppen.getItemAt(i)).getID())) {
					planGruppen.setSelectedIndex(i);
				}
			}
		});
		Thread.sleep(1000); // the group's assigned plans are loaded
		StammdatenJobs.waitFor(() -> index(planPanel.getLeftList(), planId) >= 0);
		SwingUtilities.invokeAndWait(() -> {
			planPanel.getLeftList().setSelectedIndex(index(planPanel.getLeftList(), planId));
			planPanel.moveFromLeftListToRightList();
			StammdatenJobs.find(planPanel, ch.daldadex.together.gui.defaultButton.SaveButton.class).doClick();
		});
		String assigned = "SELECT idmodulplan FROM modulplanzuteilung WHERE deleted = 0 AND idgruppe = " + id;
		StammdatenJobs.waitFor(() -> value(assigned) != null);
		assertEquals(planId, value(assigned));
		File plans = mainPanel.getPrinter(0).start(Files.createTempDirectory("cl14").toFile(), ".pdf", false);
		assertTrue(new String(Files.readAllBytes(plans.toPath()), "ISO-8859-1").startsWith("%PDF"));

		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(mainPanel, javax.swing.JTabbedPane.class)
				.setSelectedComponent(gruppePanel));
		// a reply still arriving from the printing may take the first confirmation: then once more
		for (int attempt = 0; attempt < 3 && !"1".equals(value("SELECT deleted FROM gruppe WHERE gruppeid = " + id)); attempt++) {
			StammdatenJobs.confirmNextDialog();
			SwingUtilities.invokeAndWait(() -> buttons.getDeleteButton().doClick());
			StammdatenJobs.waitFor(() -> "1".equals(value("SELECT deleted FROM gruppe WHERE gruppeid = " + id)));
		}
		assertEquals("1", value("SELECT deleted FROM gruppe WHERE gruppeid = " + id));
	}
}
