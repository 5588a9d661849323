package ch.daldadex.client.panel.kommunikation;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.panel.kommunikation.crm.CrmMainPanel;
import ch.daldadex.client.panel.kommunikation.crm.hauptpanelelemente.CrmFirmaVerwaltenPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Crm;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The CRM tile's company overview lists the customer companies with their contact; a company
 * selected there is shown in the management form, changed (Aendern) and stored as a new one
 * (Speichern); Schliessen closes the window.
 */
public class CrmJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static int row(JTable table, String company) {
		for (int i = 0; i < table.getRowCount(); i++) {
			if (company.equals(((Crm) table.getValueAt(i, 0)).getCrmfirmenname())) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void listSelectChangeSaveAndClose() throws Exception {
		insert("crm", "INSERT INTO crm (idort, crmanredeform, crmfirmenname, crmvorname, crmnachname, crmtelefon, crmemail) VALUES (0, 1, '" + NAME
				+ " AG', 'Eva', 'Muster', '044 123 45 67', 'eva@example.com')");
		cleanupWhere("crm", "crmfirmenname LIKE '" + NAME + "%'");
		CrmMainPanel panel = open(new KommunikationControlLevel(mainFrame, new LeftImageLastLinkList(), null), CrmMainPanel.class);
		JTable table = find(panel, JTable.class);
		waitFor(() -> row(table, NAME + " AG") != -1);
		CrmFirmaVerwaltenPanel form = find(panel, CrmFirmaVerwaltenPanel.class);
		SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(row(table, NAME + " AG"), row(table, NAME + " AG")));
		assertEquals("Muster", form.getCrm().getCrmnachname());
		assertEquals("044 123 45 67", form.getCrm().getCrmtelefon());
		assertEquals(1, form.getCrm().getCrmanredeform());

		// the buttons Aendern, Speichern and Schliessen, in the order of the panel
		List<AbstractButton> buttons = new ArrayList<>();
		for (Component component : panel.getComponents()) {
			if (component instanceof AbstractButton) {
				buttons.add((AbstractButton) component);
			}
		}
		JTextField name = find(form, JTextField.class);
		SwingUtilities.invokeAndWait(() -> {
			name.setText(NAME + " Treuhand AG");
			buttons.get(0).doClick();
		});
		// stored, and the overview is loaded again
		waitFor(() -> row(table, NAME + " Treuhand AG") != -1);
		String changed = "SELECT COUNT(*) FROM crm WHERE crmnachname = 'Muster' AND crmfirmenname = '" + NAME + " Treuhand AG'";
		assertEquals("1", value(changed));

		SwingUtilities.invokeAndWait(() -> {
			name.setText(NAME + " Neu AG");
			buttons.get(1).doClick();
		});
		waitFor(() -> row(table, NAME + " Neu AG") != -1);
		assertEquals("1", value("SELECT COUNT(*) FROM crm WHERE crmnachname = 'Muster' AND crmfirmenname = '" + NAME + " Neu AG'"));
		assertEquals("1", value(changed));

		// a name with an apostrophe is stored as typed
		SwingUtilities.invokeAndWait(() -> {
			name.setText(NAME + " Beck's AG");
			buttons.get(0).doClick();
		});
		waitFor(() -> row(table, NAME + " Beck's AG") != -1);
		assertEquals("1", value("SELECT COUNT(*) FROM crm WHERE crmfirmenname = '" + NAME + " Beck''s AG'"));

		Window window = SwingUtilities.getWindowAncestor(panel);
		assertTrue(window.isShowing());
		SwingUtilities.invokeAndWait(() -> buttons.get(2).doClick());
		assertFalse(window.isShowing());
	}
}
