package ch.daldadex.client.panel.diverses.modulverwaltung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.diverses.DiversesJobs;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model.ModuleSemesterTableModel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulPlanSemesterView;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulplanuebersichtPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModulEditNewPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModuluebersichtPanel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A module is entered in the module administration's dialog and saved after the server's
 * check (flag 422), refused a second time with the same abbreviation, release and profession,
 * changed, and the module plans are printed as PDF.
 */
public class ModulverwaltungJobTest extends DiversesJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static ModulEditNewPanel dialog(Runnable opener) throws Exception {
		for (Window window : Window.getWindows()) {
			if (window instanceof ModulEditNewPanel) {
				window.dispose();
			}
		}
		new Thread(opener).start();
		waitFor(() -> showing() != null);
		ModulEditNewPanel dialog = showing();
		Thread.sleep(300);
		return dialog;
	}

	private static ModulEditNewPanel showing() {
		for (Window window : Window.getWindows()) {
			if (window instanceof ModulEditNewPanel && window.isShowing()) {
				return (ModulEditNewPanel) window;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static void enter(ModulEditNewPanel dialog, String name, Lehrberuf beruf) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				((JTextField) field(dialog, "fieldModulname")).setText(name);
				((JTextField) field(dialog, "fieldModulnummer")).setText("Z" + NAME.substring(NAME.length() - 4));
				((JTextField) field(dialog, "fieldRelease")).setText("2026");
				((JTextField) field(dialog, "fieldVersion")).setText("1");
				if (beruf != null) {
					((DnDDoubleJListModel<Lehrberuf>) dialog.getLehrberufListPanel().getRightList().getModel())
							.addData(Collections.singletonList(beruf));
				}
			} catch (Exception exc) {
				throw new AssertionError(exc);
			}
		});
		SwingUtilities.invokeAndWait(((javax.swing.JButton) fieldOf(dialog, "saveButton"))::doClick);
	}

	private static Object fieldOf(Object owner, String name) {
		try {
			return field(owner, name);
		} catch (Exception exc) {
			throw new AssertionError(exc);
		}
	}

	@Test
	public void moduleIsSavedRefusedTwiceAndChanged() throws Exception {
		Lehrberuf beruf = new Lehrberuf();
		beruf.setID(String.valueOf(insert("lehrberuf", "INSERT INTO lehrberuf (name) VALUES ('" + NAME + "')")));
		beruf.setName(NAME);
		String abkuerzung = "Z" + NAME.substring(NAME.length() - 4);
		cleanupWhere("modulelementlehrberuf", "idlehrberuf = " + beruf.getID());
		cleanupWhere("modulelement", "abkuerzung = '" + abkuerzung + "'");

		ModulModulplaeneMainPanel panel = open(ModulModulplaeneMainPanel.class);
		ModuluebersichtPanel overview = field(panel, "modulUebersichtPanel");
		enter(dialog(overview.getButtonPanel().getAddButton()::doClick), "Java Grundlagen", beruf);
		String count = "SELECT COUNT(*) FROM modulelement, modulelementlehrberuf WHERE modulelementid = idmodulelement"
				+ " AND abkuerzung = '" + abkuerzung + "' AND idlehrberuf = " + beruf.getID();
		waitForValue("1", count);
		assertEquals("1", value(count));

		// the server finds the same abbreviation, release and profession: refused
		enter(dialog(overview.getButtonPanel().getAddButton()::doClick), "Java Grundlagen", beruf);
		answer(0); // the validation message over the dialog
		SwingUtilities.invokeAndWait(showing()::dispose);
		assertEquals("1", value("SELECT COUNT(*) FROM modulelement WHERE abkuerzung = '" + abkuerzung + "'"));

		Modulelement modul = new Modulelement();
		modul.setID(value("SELECT modulelementid FROM modulelement WHERE abkuerzung = '" + abkuerzung + "'"));
		enter(dialog(() -> new ModulEditNewPanel(mainFrame, overview, modul)), "Java Vertiefung", null);
		waitForValue("Java Vertiefung", "SELECT modulname FROM modulelement WHERE modulelementid = " + modul.getID());
		assertEquals("Java Vertiefung", value("SELECT modulname FROM modulelement WHERE modulelementid = " + modul.getID()));

		// the module plans' tab prints its plans
		insert("modulplan", "INSERT INTO modulplan (planname, idaccount) VALUES ('" + NAME + "', " + accountId + ")");
		ModulplanuebersichtPanel plaene = field(panel, "modulplanUebersichtPanel");
		plaene.loadModulplaene(null);
		waitFor(() -> plaene.getAllModulplaene().size() > 0);
		SwingUtilities.invokeAndWait(() -> ((JTabbedPane) plaene.getParent()).setSelectedComponent(plaene));
		File pdf = panel.getPrinter(0).start(Files.createTempDirectory("modulplan").toFile(), "pdf", false);
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
	}

	@Test
	public void deleteInSortedSemesterRemovesTheSelectedModule() throws Exception {
		ModulPlanSemesterView semester = new ModulPlanSemesterView("semester", null);
		DefaultJTable table = field(semester, "tableSemesterModules");
		@SuppressWarnings("unchecked")
		ModuleSemesterTableModel<Modulelement> model = (ModuleSemesterTableModel<Modulelement>) table.getModel();
		Vector<Modulelement> module = new Vector<Modulelement>();
		for (String name : new String[] { "Cobol", "Assembler", "Basic" }) {
			Modulelement modul = new Modulelement();
			modul.setModulname(name);
			module.add(modul);
		}
		SwingUtilities.invokeAndWait(() -> {
			model.addData(module);
			table.getRowSorter().toggleSortOrder(0); // a click on the name's header
			table.setRowSelectionInterval(0, 0); // Assembler
			KeyEvent delete = new KeyEvent(table, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DELETE,
					KeyEvent.CHAR_UNDEFINED);
			for (KeyListener listener : table.getKeyListeners()) {
				listener.keyReleased(delete);
			}
		});
		assertEquals(Arrays.asList("Cobol", "Basic"),
				model.getAllElements().stream().map(Modulelement::getModulname).collect(Collectors.toList()));
	}
}
