package ch.daldadex.client.panel.diverses.bibliothek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.diverses.DiversesJobs;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekMainPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.BookSearchPanel;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A medium is added in the library tile, shown with its borrower after a lending, found
 * by the search, printed in the inventory PDF, changed and deleted.
 */
public class MediathekJobTest extends DiversesJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static Object fieldOrNull(Object owner, String name) {
		try {
			return field(owner, name);
		} catch (Exception exc) {
			return null;
		}
	}

	private static Buch loaded(MediathekMainPanel panel) {
		if (panel.getAllBuecher() != null) {
			for (Buch buch : panel.getAllBuecher()) {
				if (NAME.equals(buch.getAutor())) {
					return buch;
				}
			}
		}
		return null;
	}

	@Test
	public void mediumIsAddedLentChangedPrintedAndDeleted() throws Exception {
		MediathekMainPanel panel = open(MediathekMainPanel.class);
		MediathekPanel mediathek = field(panel, "mediathekPanel");
		AddChangeDeleteCloseButtonsPanel buttons = field(mediathek, "buttonPanel");
		cleanupWhere("buch", "author = '" + NAME + "'");
		waitFor(() -> panel.getAllBuecher() != null);

		Object edit = mediathek.getMediumEditNewPanel();
		waitFor(() -> ((javax.swing.JComboBox<?>) fieldOrNull(edit, "ownerCombobox")).getItemCount() > 1);
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) fieldOrNull(edit, "nameField")).setText("Java ist auch eine Insel");
			((JTextField) fieldOrNull(edit, "authorField")).setText(NAME);
			((JTextField) fieldOrNull(edit, "priceField")).setText("49.90");
			((javax.swing.JComboBox<?>) fieldOrNull(edit, "productTypeCombobox")).setSelectedIndex(1);
			((ch.daldadex.client.panel.diverses.bibliothek.model.XSOSAllPersonModel) fieldOrNull(edit, "ownerModel"))
					.setSelectedID(String.valueOf(personId));
			buttons.getAddButton().doClick();
		});
		waitFor(() -> loaded(panel) != null);
		Buch buch = loaded(panel);
		assertEquals("Java ist auch eine Insel", buch.getName());

		insert("ausleihe", "INSERT INTO ausleihe (idbuch, idperson, ausleihdatum) VALUES (" + buch.getID() + ", "
				+ personId + ", NOW())");
		panel.load();
		waitFor(() -> loaded(panel) != null && loaded(panel).hasAusleihe());
		assertEquals(NAME, loaded(panel).getAktuelleAusleihe().getAktuellerAusleiher().getNachname());

		// the search panel finds another medium by its text, then lists the media lent to me
		String other = "Kochbuch " + NAME;
		insert("buch", "INSERT INTO buch (name, author, idbesitzer, produktartct, deleted) VALUES ('" + other + "', 'x', "
				+ personId + ", 1, 0)");
		BookSearchPanel search = mediathek.getSearchPanel();
		JTextField text = search(search, JTextField.class);
		SwingUtilities.invokeAndWait(() -> {
			text.setText(other);
			text.postActionEvent();
		});
		waitFor(() -> loaded(panel) == null);
		assertEquals(other, panel.getAllBuecher().get(0).getName());
		assertEquals(1, panel.getAllBuecher().size());
		SwingUtilities.invokeAndWait(() -> {
			text.setText("");
			((javax.swing.JRadioButton) fieldOrNull(search, "myLendings")).doClick();
		});
		waitFor(() -> loaded(panel) != null);
		assertEquals(1, panel.getAllBuecher().size());

		// nothing selected: the inventory of all media, with the borrower
		File pdf = panel.getPrinter(0).start(Files.createTempDirectory("inventur").toFile(), "pdf", false);
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

		// brought back, the medium stays in the list of all media, without a borrower
		db.executeUpdate("UPDATE ausleihe SET rueckgabedatum = NOW() WHERE idbuch = " + buch.getID());
		panel.load();
		waitFor(() -> loaded(panel) != null && !loaded(panel).hasAusleihe());
		assertTrue(loaded(panel) != null && !loaded(panel).hasAusleihe());

		SwingUtilities.invokeAndWait(() -> {
			mediathek.getMediumEditNewPanel().setMedium(loaded(panel));
			((JTextField) fieldOrNull(edit, "nameField")).setText("Java ist eine Insel");
			buttons.getChangeButton().setEnabled(true);
			buttons.getChangeButton().doClick();
		});
		waitForValue("Java ist eine Insel", "SELECT name FROM buch WHERE buchid = " + buch.getID());


		// the changed medium is selected again after the reload: delete it
		waitFor(() -> mediathek.getMediathekTablePanel().getSelectedBuch() != null
				&& "Java ist eine Insel".equals(mediathek.getMediathekTablePanel().getSelectedBuch().getName()));
		assertEquals(buch.getID(), mediathek.getMediathekTablePanel().getSelectedBuch().getID());
		SwingUtilities.invokeLater(buttons.getDeleteButton()::doClick);
		answer(0);
		waitForValue("1", "SELECT deleted FROM buch WHERE buchid = " + buch.getID());
		assertEquals("1", value("SELECT deleted FROM buch WHERE buchid = " + buch.getID()));
	}
}
