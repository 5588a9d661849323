package ch.daldadex.client.panel.wissenstransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.diverses.DiversesJobs;
import ch.daldadex.client.panel.wissenstransfer.abbreviations.AbbreviationsListDialog;
import ch.daldadex.client.panel.wissenstransfer.abbreviations.AbbreviationsPanel;
import ch.daldadex.client.panel.wissenstransfer.abbreviations.NewOrChangeAbbreviationsDialog;
import ch.daldadex.client.panel.wissenstransfer.abbreviations.ToValidateDialog;
import ch.daldadex.together.xsos.manipulateXSOS.Abkuerzung;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An abbreviation is entered in the tile's dialog (an admin's entry is accepted at once),
 * found by the search, changed and deleted through the list dialog; proposed ones are accepted or
 * declined in the dialog the tile shows the admin.
 */
public class AbbreviationsJobTest extends DiversesJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static void save(NewOrChangeAbbreviationsDialog dialog, String kuerzel, String bedeutung) throws Exception {
		((JTextField) field(dialog, "fieldKuerzel")).setText(kuerzel);
		((JTextField) field(dialog, "fieldBedeutung")).setText(bedeutung);
		((JTextArea) field(dialog, "areaBeschreibung")).setText("Beschreibung " + NAME);
		dialog.actionPerformed(new ActionEvent(field(dialog, "buttonSave"), 0, "save"));
	}

	@Test
	public void abbreviationIsEnteredSearchedChangedAndDeleted() throws Exception {
		AbbreviationsPanel panel = open(AbbreviationsPanel.class);
		waitFor(() -> panel.getAllAbkuerzung() != null);
		cleanupWhere("abkuerzung", "bedeutung LIKE '%" + NAME + "'");
		closeValidationDialog(panel.getAllAbkuerzung());

		save(new NewOrChangeAbbreviationsDialog(mainFrame, panel, panel.getAllAbkuerzung()), "ZQX", "Zeit " + NAME);
		String sql = "SELECT validatect FROM abkuerzung WHERE deleted = 0 AND bedeutung = 'Zeit " + NAME + "'";
		waitForValue("1", sql);
		assertEquals(Abkuerzung.VALIDATE_OK, value(sql));
		closeDialogs();
		// the save's reply puts it into the tile's list
		// read through a copy (Vector's lock): the reply adds to the list on the connection's thread
		waitFor(() -> panel.getAllAbkuerzung() != null && new java.util.ArrayList<Abkuerzung>(panel.getAllAbkuerzung())
				.stream().anyMatch(a -> ("Zeit " + NAME).equals(a.getBedeutung())));

		// found again by the search field of the tile
		JTextField search = field(panel, "fieldSearch");
		search.setText("zqx");
		panel.search();
		assertTrue(((JEditorPane) field(panel, "browser")).getText().contains("Zeit " + NAME));

		Abkuerzung saved = new Abkuerzung();
		saved.setSQLStatement("SELECT * FROM abkuerzung WHERE bedeutung = 'Zeit " + NAME + "'");
		saved.setAbkuerzung("ZQX");
		saved.setID(value("SELECT abkuerzungid FROM abkuerzung WHERE bedeutung = 'Zeit " + NAME + "'"));
		save(new NewOrChangeAbbreviationsDialog(mainFrame, panel, saved, panel.getAllAbkuerzung()), "ZQY", "Zeit " + NAME);
		waitForValue("ZQY", "SELECT abkuerzung FROM abkuerzung WHERE abkuerzungid = " + saved.getID());
		closeDialogs();

		AbbreviationsListDialog list = new AbbreviationsListDialog(mainFrame, panel, panel.getAllAbkuerzung(), 2);
		((JList<Object>) field(list, "listAllAbbreviations")).setListData(new Object[] { saved });
		((JList<?>) field(list, "listAllAbbreviations")).setSelectedIndex(0);
		JButton delete = field(list, "buttonDeleteOrChange");
		new Thread(() -> list.actionPerformed(new ActionEvent(delete, 0, "delete"))).start();
		// the question, and any message still open from the change, are answered until it is deleted
		for (int i = 0; i < 200 && !"1".equals(value("SELECT deleted FROM abkuerzung WHERE abkuerzungid = " + saved.getID())); i++) {
			if (showingPane() != null) {
				answer(0);
			}
			Thread.sleep(100);
		}
		assertEquals("1", value("SELECT deleted FROM abkuerzung WHERE abkuerzungid = " + saved.getID()));
		closeDialogs();
	}

	private static ToValidateDialog showingToValidateDialog() {
		for (Window window : Window.getWindows()) {
			if (window instanceof ToValidateDialog && window.isShowing()) {
				return (ToValidateDialog) window;
			}
		}
		return null;
	}

	/** Selects that proposal in the dialog and presses the button of that field name. */
	private static void press(ToValidateDialog dialog, Abkuerzung proposal, String button) throws Exception {
		JList<?> list = field(dialog, "listValidationAbkuerzung");
		SwingUtilities.invokeAndWait(() -> {
			list.setSelectedValue(proposal, false);
			try {
				dialog.actionPerformed(new ActionEvent(field(dialog, button), 0, button));
			} catch (Exception exc) {
				throw new RuntimeException(exc);
			}
		});
	}

	@Test
	public void proposalsAreAcceptedOrDeclined() throws Exception {
		int first = insert("abkuerzung", "INSERT INTO abkuerzung (idaccount, abkuerzung, bedeutung, beschreibung, validatect)"
				+ " VALUES (1, 'QXA', 'Antrag " + NAME + "', 'neu', '0')");
		int second = insert("abkuerzung", "INSERT INTO abkuerzung (idaccount, abkuerzung, bedeutung, beschreibung, validatect)"
				+ " VALUES (1, 'QXB', 'Antrag " + NAME + "', 'neu', '0')");
		open(AbbreviationsPanel.class);
		waitFor(() -> showingToValidateDialog() != null);
		ToValidateDialog dialog = showingToValidateDialog();
		JList<?> list = field(dialog, "listValidationAbkuerzung");
		Abkuerzung[] proposals = new Abkuerzung[2];
		for (int i = 0; i < list.getModel().getSize(); i++) {
			Abkuerzung proposal = (Abkuerzung) list.getModel().getElementAt(i);
			if (proposal.getID().equals(String.valueOf(first))) {
				proposals[0] = proposal;
			} else if (proposal.getID().equals(String.valueOf(second))) {
				proposals[1] = proposal;
			}
		}
		press(dialog, proposals[0], "buttonAkzeptieren");
		press(dialog, proposals[1], "buttonAblehnen");
		waitForValue(Abkuerzung.VALIDATE_DECLINED, "SELECT validatect FROM abkuerzung WHERE abkuerzungid = " + second);
		assertEquals(Abkuerzung.VALIDATE_OK, value("SELECT validatect FROM abkuerzung WHERE abkuerzungid = " + first));
		assertEquals(Abkuerzung.VALIDATE_DECLINED, value("SELECT validatect FROM abkuerzung WHERE abkuerzungid = " + second));
		SwingUtilities.invokeAndWait(dialog::dispose);

		// after reopening the tile, the accepted one is listed and the declined one is not
		AbbreviationsPanel panel = open(AbbreviationsPanel.class);
		waitFor(() -> panel.getAllAbkuerzung() != null);
		List<Abkuerzung> listed = new ArrayList<Abkuerzung>(panel.getAllAbkuerzung());
		List<String> ids = listed.stream().map(Abkuerzung::getID).toList();
		assertTrue(ids.contains(String.valueOf(first)));
		assertFalse(ids.contains(String.valueOf(second)));
		closeValidationDialog(listed);
	}

	/** Proposals left (of other runs) show the admin the dialog again, which holds the replies until closed. */
	private static void closeValidationDialog(List<Abkuerzung> loaded) throws Exception {
		if (new ArrayList<Abkuerzung>(loaded).stream().anyMatch(Abkuerzung::isToValidate)) {
			waitFor(() -> showingToValidateDialog() != null);
			SwingUtilities.invokeAndWait(showingToValidateDialog()::dispose);
		}
	}
}
