package ch.daldadex.client.panel.kommunikation;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ch.daldadex.client.panel.kommunikation.crm.CrmMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Crm;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** CL34: the CRM tile's company overview lists the customer companies of the server with their contact. */
public class CrmJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void listTheCompanies() throws Exception {
		insert("crm", "INSERT INTO crm (idort, crmanredeform, crmfirmenname, crmvorname, crmnachname, crmtelefon, crmemail) VALUES (0, 1, '" + NAME
				+ " AG', 'Eva', 'Muster', '044 123 45 67', 'eva@example.com')");
		CrmMainPanel panel = (CrmMainPanel) tile(true, 5, -1);
		panel.load();
		JTable table = find(panel, JTable.class);
		Crm[] listed = new Crm[1];
		waitFor(() -> {
			for (int row = 0; row < table.getRowCount(); row++) {
				Crm crm = (Crm) table.getValueAt(row, 0);
				if ((NAME + " AG").equals(crm.getCrmfirmenname())) {
					listed[0] = crm;
				}
			}
			return listed[0] != null;
		});
		assertNotNull(listed[0]);
		assertEquals("Muster", listed[0].getCrmnachname());
		assertEquals("044 123 45 67", listed[0].getCrmtelefon());
	}
}
