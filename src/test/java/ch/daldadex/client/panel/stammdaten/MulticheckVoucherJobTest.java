package ch.daldadex.client.panel.stammdaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher.MulticheckVoucherAddDialog;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher.MulticheckVoucherPanel;

import ch.daldadex.together.gui.defaultButton.SaveButton;

import java.awt.Window;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Multicheck vouchers in the Bewerbungen tile: add one through the add dialog, see it in the
 * voucher table (loaded from the server), delete it with the delete button.
 */
public class MulticheckVoucherJobTest {

	@BeforeClass
	public static void start() throws Exception {
		StammdatenJobs.start();
	}

	@Test
	public void addLoadAndDeleteVoucher() throws Exception {
		String code = String.format("%08d-ABCD-ABCD-ABCD-0123456789AB", System.nanoTime() % 100000000);
		StammdatenJobs.cleanupWhere("multicheckvoucher", "vouchercode = '" + code + "'");
		BewerbungenMainPanel mainPanel = (BewerbungenMainPanel) StammdatenJobs.tile(2, 0);
		MulticheckVoucherPanel voucherPanel = mainPanel.getMulticheckVoucherPanel();
		SwingUtilities.invokeAndWait(() -> mainPanel.getTabManagerPane().setSelectedComponent(voucherPanel));

		SwingUtilities.invokeAndWait(() -> mainPanel.getButtonPanel().getAddButton().doClick());
		MulticheckVoucherAddDialog dialog = null;
		for (Window window : Window.getWindows()) {
			if (window instanceof MulticheckVoucherAddDialog && window.isShowing()) {
				dialog = (MulticheckVoucherAddDialog) window;
			}
		}
		assertNotNull(dialog);
		MulticheckVoucherAddDialog addDialog = dialog;
		SwingUtilities.invokeAndWait(() -> {
			addDialog.getVoucherCodeT().setText(code);
			addDialog.getVoucherBetragT().setValue(120.0);
		});
		SwingUtilities.invokeAndWait(() -> StammdatenJobs.find(addDialog, SaveButton.class).doClick());

		JTable table = voucherPanel.getMulticheckVoucherTable();
		StammdatenJobs.waitFor(() -> voucherPanel.getSelectedVoucher() != null && code.equals(voucherPanel.getSelectedVoucher().getVouchercode()));
		assertEquals(code, voucherPanel.getSelectedVoucher().getVouchercode());
		assertEquals("120", StammdatenJobs.value("SELECT ROUND(voucherbetrag) FROM multicheckvoucher WHERE vouchercode = '" + code + "'"));
		assertEquals(false, addDialog.isShowing());

		StammdatenJobs.confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> mainPanel.getButtonPanel().getDeleteButton().doClick());
		StammdatenJobs.waitFor(() -> voucherPanel.getSelectedVoucher() == null
				|| !code.equals(voucherPanel.getSelectedVoucher().getVouchercode()));
		assertEquals("1", StammdatenJobs.value("SELECT deleted FROM multicheckvoucher WHERE vouchercode = '" + code + "'"));
		for (int row = 0; row < table.getRowCount(); row++) {
			assertNull(code.equals(table.getValueAt(row, 1)) ? "still listed" : null);
		}
	}
}
