package ch.daldadex.client.panel.verwaltung.spesen;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.panel.verwaltung.VerwaltungControlLevel;
import ch.daldadex.client.panel.verwaltung.spesen.event.BewilligenSpesenActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.EinreichenSpesenActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.OpenAblehnenSpesenFormActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenFormPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenMainPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenOverviewPanel;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.time.DateFieldPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An employee enters an expense and submits it; the admin rejects it with a comment, it is
 * submitted again, approved and printed in the expense report PDF (which marks it billed).
 */
public class SpesenJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static void fields(Container container, List<JTextField> found) {
		for (Component component : container.getComponents()) {
			if (component instanceof JTextField) {
				found.add((JTextField) component);
			} else if (component instanceof Container && !(component instanceof JComboBox)
					&& !(component instanceof javax.swing.JSpinner) && !(component instanceof DateFieldPanel)) {
				fields((Container) component, found);
			}
		}
	}

	/** The button of the panel that has a listener of that class. */
	private static AbstractButton button(Container container, Class<?> listener) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton) {
				for (ActionListener l : ((AbstractButton) component).getActionListeners()) {
					if (listener.isInstance(l)) {
						return (AbstractButton) component;
					}
				}
			} else if (component instanceof Container) {
				AbstractButton found = button((Container) component, listener);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void status(String status) throws InterruptedException {
		waitForValue(status, "SELECT statuscT FROM spesen WHERE idperson = " + personId);
	}

	/** Shows the positions of one status filter and selects them all. */
	private static void select(SpesenOverviewPanel overview, String filter) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Component c : find(overview, javax.swing.JRadioButton.class).getParent().getComponents()) {
				if (c instanceof javax.swing.JRadioButton && filter.equals(((javax.swing.JRadioButton) c).getActionCommand())) {
					((javax.swing.JRadioButton) c).doClick();
				}
			}
		});
		JTable table = find(overview.getSpesenTablePanel(), JTable.class);
		waitFor(() -> table.getRowCount() > 0);
		// the filter's reply may replace the rows shown before it, and with them the selection
		Thread.sleep(1000);
		waitFor(() -> {
			try {
				SwingUtilities.invokeAndWait(() -> table.selectAll());
			} catch (Exception e) {
				return false;
			}
			return overview.getSpesenTablePanel().getSelectedSpesenpositionen().size() == 1;
		});
	}

	@Test
	public void submitRejectApproveAndPrintAnExpense() throws Exception {
		db.executeUpdate("UPDATE person SET iban = 'CH9300762011623852957' WHERE personid = " + personId);
		insert("spesenkontenart", "INSERT INTO spesenkontenart (kontonummer, kontoart) VALUES ('6500', '" + NAME + "')");
		cleanupWhere("spesen", "idperson = " + personId);
		SpesenMainPanel main = (SpesenMainPanel) tile(false, 4, -1);
		main.load();
		SpesenOverviewPanel overview = main.getSpesenOverviewPanel();
		waitFor(() -> overview.getSelectedPerson() != null && String.valueOf(personId).equals(overview.getSelectedPerson().getID()));

		SwingUtilities.invokeAndWait(() -> find(overview, AddChangeDeleteCloseButtonsPanel.class).getAddButton().doClick());
		SpesenFormPanel form = (SpesenFormPanel) main.getSpesenTabbedPane().getComponentAt(1);
		JComboBox<?> konten = find(form, JComboBox.class);
		waitFor(() -> konten.getItemCount() > 1);
		SwingUtilities.invokeAndWait(() -> {
			find(form, DateFieldPanel.class).getDateField().setText("01.12.2026");
			List<JTextField> texts = new ArrayList<>();
			fields(form, texts);
			texts.get(0).setText("Bahnbillett");
			texts.get(1).setText("B1");
			texts.get(2).setText("42.50");
			konten.setSelectedIndex(konten.getItemCount() - 1);
			find(form, SaveButton.class).doClick();
		});
		status("6301");
		assertEquals("42.50", value("SELECT betrag FROM spesen WHERE idperson = " + personId));

		select(overview, SpesenOverviewPanel.ML_RADIOBUTTON_BEARBEITUNG_ABGELEHNT);
		SwingUtilities.invokeAndWait(() -> button(overview, EinreichenSpesenActionListener.class).doClick());
		status("6302");

		// the admin rejects it with a comment
		select(overview, SpesenOverviewPanel.ML_RADIOBUTTON_EINGEREICHT);
		SwingUtilities.invokeAndWait(() -> button(overview, OpenAblehnenSpesenFormActionListener.class).doClick());
		SpesenFormPanel reject = (SpesenFormPanel) main.getSpesenTabbedPane().getComponentAt(1);
		SwingUtilities.invokeAndWait(() -> {
			find(reject, JTextArea.class).setText("Beleg fehlt");
			find(reject, SaveButton.class).doClick();
		});
		status("6304");
		assertEquals("Beleg fehlt", value("SELECT kommentar FROM spesen WHERE idperson = " + personId));

		select(overview, SpesenOverviewPanel.ML_RADIOBUTTON_BEARBEITUNG_ABGELEHNT);
		SwingUtilities.invokeAndWait(() -> button(overview, EinreichenSpesenActionListener.class).doClick());
		status("6302");
		select(overview, SpesenOverviewPanel.ML_RADIOBUTTON_EINGEREICHT);
		SwingUtilities.invokeAndWait(() -> button(overview, BewilligenSpesenActionListener.class).doClick());
		status("6303");

		select(overview, SpesenOverviewPanel.ML_RADIOBUTTON_BEWILLIGT_ABGELEHNT);
		waitFor(() -> overview.getSelectedPerson().getIban() != null);
		// submitting an approved position leaves it approved
		SwingUtilities.invokeAndWait(() -> new EinreichenSpesenActionListener(main, overview).actionPerformed(null));
		Thread.sleep(1000);
		assertEquals("6303", value("SELECT statuscT FROM spesen WHERE idperson = " + personId));
		File pdf = main.getPrinter(0).start(Files.createTempDirectory("spesen").toFile(), ".pdf", false);
		assertTrue(pdf.length() > 0);
		status("6305");
		assertEquals("6305", value("SELECT statusct FROM spesen WHERE idperson = " + personId));
	}

	/**
	 * Trips, one after the other, of the same account type: each priced at the rate per km of
	 * Config.xml, also one of 1000 km or more, whose distance the spinner shows with a thousands separator.
	 */
	@Test
	public void tripsArePricedAtTheConfiguredRatePerKilometre() throws Exception {
		insert("spesenkontenart", "INSERT INTO spesenkontenart (kontonummer, kontoart) VALUES ('6510', '" + NAME + "km')");
		SpesenMainPanel main = (SpesenMainPanel) tile(false, 4, -1);
		main.load();
		SpesenOverviewPanel overview = main.getSpesenOverviewPanel();
		waitFor(() -> overview.getSelectedPerson() != null);
		// without a rate each step of a distance shows a message; they are answered, so the test ends
		confirmNextDialogs(10);
		String[][] trips = { { "10", "7.00", "Kundenbesuch" }, { "45", "31.50", "Kurs" }, { "1200", "840.00", "Messe" } };
		for (String[] trip : trips) {
			SwingUtilities.invokeAndWait(() -> find(overview, AddChangeDeleteCloseButtonsPanel.class).getAddButton().doClick());
			SpesenFormPanel form = (SpesenFormPanel) main.getSpesenTabbedPane().getComponentAt(1);
			JComboBox<?> konten = find(form, JComboBox.class);
			waitFor(() -> konten.getItemCount() > 1);
			List<JTextField> texts = new ArrayList<>();
			fields(form, texts);
			SwingUtilities.invokeLater(() -> find(form, JSpinner.class).setValue(Integer.parseInt(trip[0])));
			waitFor(() -> trip[1].equals(texts.get(3).getText()));
			assertEquals(trip[1], texts.get(3).getText());
			SwingUtilities.invokeAndWait(() -> {
				find(form, DateFieldPanel.class).getDateField().setText("02.12.2026");
				texts.get(0).setText(trip[2]);
				texts.get(1).setText(trip[2]);
				konten.setSelectedIndex(konten.getItemCount() - 1);
				find(form, SaveButton.class).doClick();
			});
			String saved = "SELECT betragkm FROM spesen WHERE art = '" + trip[2] + "' AND idperson = " + personId;
			waitForRow(saved);
			assertEquals(trip[1], value(saved));
			db.executeUpdate("DELETE FROM spesen WHERE art = '" + trip[2] + "' AND idperson = " + personId);
		}
	}

	/** In the open window, the button bar of a newly chosen status filter is laid out and shown. */
	@Test
	public void theChosenStatusFiltersButtonBarIsShown() throws Exception {
		SpesenMainPanel main = open(new VerwaltungControlLevel(mainFrame, new LeftImageLastLinkList(), null), SpesenMainPanel.class);
		SpesenOverviewPanel overview = main.getSpesenOverviewPanel();
		waitFor(() -> overview.getSelectedPerson() != null);
		select(overview, SpesenOverviewPanel.ML_RADIOBUTTON_EINGEREICHT);
		AbstractButton bewilligen = button(overview, BewilligenSpesenActionListener.class);
		waitFor(() -> bewilligen.getWidth() > 0);
		assertTrue(bewilligen.isShowing() && bewilligen.getWidth() > 0);
	}
}
