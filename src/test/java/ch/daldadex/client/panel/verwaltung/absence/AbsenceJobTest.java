package ch.daldadex.client.panel.verwaltung.absence;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.LinkElement;
import ch.daldadex.client.panel.verwaltung.VerwaltungControlLevel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.xsos.manipulateXSOS.Absence;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Lesson;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Teacher;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Absences entered in the tile's form (apprentice, reason, date, time, teacher, lesson), saved
 * through the butler, shown again in the overview with its time line and statistics, and loaded again
 * from the overview's apprentice choice.
 */
public class AbsenceJobTest {

	private static int apprenticeId, teacherId, lessonId;

	@BeforeClass
	public static void setUp() throws Exception {
		start();
		int person = insert("person", "INSERT INTO person (vorname, nachname) VALUES ('Anna', '" + NAME + "')");
		apprenticeId = insert("apprentice", "INSERT INTO apprentice (idperson) VALUES (" + person + ")");
		teacherId = insert("teacher", "INSERT INTO teacher (forename, surname) VALUES ('Theo', '" + NAME + "')");
		lessonId = insert("lesson", "INSERT INTO lesson (lessonname) VALUES ('" + NAME + "')");
		cleanupWhere("absence", "idstudent = " + apprenticeId);
		cleanupWhere("absencelessonteacher", "idteacher = " + teacherId);
	}

	private static <T extends Component> List<T> all(Container container, Class<T> type, List<T> found) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				all((Container) component, type, found);
			}
		}
		return found;
	}

	private static <T extends Component> T window(Class<T> panel) {
		for (Window window : Window.getWindows()) {
			if (window instanceof DaldaDexWindow && window.isShowing()) {
				T found = find(window, panel);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static MLJButton button(Container container, String key) {
		for (MLJButton button : all(container, MLJButton.class, new ArrayList<MLJButton>())) {
			if (key.equals(button.getKey())) {
				return button;
			}
		}
		return null;
	}

	/** Opens the absence tile as a click does and enters one absence. */
	private static void enterAbsence(String date, String from, String to, int reason) throws Exception {
		LinkElement tile = null;
		for (LinkElement element : new VerwaltungControlLevel(mainFrame, new LeftImageLastLinkList(), null).getElements()) {
			if (element.getNextPanel() instanceof AbsencePanel) {
				tile = element;
			}
		}
		LinkElement click = tile;
		SwingUtilities.invokeAndWait(() -> click.mouseClicked(new MouseEvent(click, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
		AbsencePanel[] panel = new AbsencePanel[1];
		waitFor(() -> (panel[0] = window(AbsencePanel.class)) != null);
		assertNotNull(panel[0]);
		List<JComboBox> boxes = all(panel[0], JComboBox.class, new ArrayList<JComboBox>());
		JComboBox students = boxes.get(0), reasons = boxes.get(1), teachers = boxes.get(2), lessons = boxes.get(3);
		waitFor(() -> students.getModel().getSize() > 0 && teachers.getItemCount() > 0 && lessons.getItemCount() > 0);
		List<JTextField> fields = all(panel[0], JTextField.class, new ArrayList<JTextField>());
		List<JTextArea> areas = all(panel[0], JTextArea.class, new ArrayList<JTextArea>());
		SwingUtilities.invokeAndWait(() -> {
			students.setSelectedItem("Anna " + NAME);
			reasons.setSelectedIndex(reason);
			for (int i = 0; i < teachers.getItemCount(); i++) {
				if (((Teacher) teachers.getItemAt(i)).getID().equals(String.valueOf(teacherId))) {
					teachers.setSelectedIndex(i);
				}
			}
			for (int i = 0; i < lessons.getItemCount(); i++) {
				if (((Lesson) lessons.getItemAt(i)).getID().equals(String.valueOf(lessonId))) {
					lessons.setSelectedIndex(i);
				}
			}
			fields.get(0).setText(date);
			fields.get(1).setText(from);
			fields.get(2).setText(to);
			areas.get(0).setText("Grippe " + date);
			areas.get(1).setText("entschuldigt");
		});
		assertEquals("Anna " + NAME, students.getSelectedItem());
		SwingUtilities.invokeLater(() -> button(panel[0], "save").doClick());
	}

	@Test
	public void absencesAreSavedAndShownInTheOverview() throws Exception {
		enterAbsence("01.12.2026", "8", "9.30", Absence.ABSENCE_KRANK);
		waitFor(() -> {
			try {
				return value("SELECT COUNT(*) FROM absencelessonteacher WHERE idteacher = " + teacherId).equals("1");
			} catch (Exception e) {
				return false;
			}
		});
		assertEquals("01.12.2026|08:00:00|09:30:00|Grippe 01.12.2026|1|entschuldigt", value(
				"SELECT CONCAT_WS('|', date, starttime, endtime, base, idabsencebase, answer) FROM absence WHERE idstudent = "
						+ apprenticeId));
		assertEquals("1", value("SELECT COUNT(*) FROM absencelessonteacher l JOIN absence a ON a.absenceid = l.idabsence"
				+ " WHERE a.idstudent = " + apprenticeId + " AND l.idlesson = " + lessonId));

		// the second absence opens the overview of both
		enterAbsence("11.12.2026", "13", "17", Absence.ABSENCE_ZAHNARZT);
		AbsenceOverViewPanel[] overview = new AbsenceOverViewPanel[1];
		waitFor(() -> (overview[0] = window(AbsenceOverViewPanel.class)) != null);
		assertNotNull(overview[0]);
		String label = find(overview[0], JLabel.class).getText();
		assertTrue(label, label.contains("Anna " + NAME) && label.contains("2 Absenzen"));
		String text = find(overview[0], JTextArea.class).getText();
		assertTrue(text, text.contains("01.12.2026 [08:00 - 09:30]\nGrippe 01.12.2026 (entschuldigt)")
				&& text.contains("11.12.2026 [13:00 - 17:00]"));
		// statistics: one bar a reason given (ill, dentist), none for the others; the time line draws
		BufferedImage image = new BufferedImage(500, 120, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			find(overview[0], AbsenceTimeLine.class).setSize(500, 80);
			find(overview[0], AbsenceTimeLine.class).paint(image.createGraphics());
			find(overview[0], AbsenceTypeStatistics.class).paint(image.createGraphics());
		});
		int blue = DaldaDexColor.DALDADEX_BLUE.getRGB();
		assertTrue(image.getRGB(8, 5 + Absence.ABSENCE_KRANK * 15 + 5) == blue
				&& image.getRGB(8, 5 + Absence.ABSENCE_ZAHNARZT * 15 + 5) == blue
				&& image.getRGB(8, 5 + Absence.ABSENCE_ARMEE * 15 + 5) != blue);

		// back to the overview's choice, which loads the apprentice's absences again
		SwingUtilities.invokeAndWait(() -> button(overview[0], "back").doClick());
		AbsenceOverview choice = find(overview[0], AbsenceOverview.class);
		JComboBox box = find(choice, JComboBox.class);
		waitFor(() -> box.getItemCount() > 1);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < box.getItemCount(); i++) {
				if (String.valueOf(apprenticeId).equals(((Apprentice) box.getItemAt(i)).getID())) {
					box.setSelectedIndex(i);
				}
			}
			button(choice, "load").doClick();
		});
		waitFor(() -> find(choice, AbsenceOverViewPanel.class) != null);
		AbsenceOverViewPanel again = find(choice, AbsenceOverViewPanel.class);
		assertNotNull(again);
		assertTrue(find(again, JLabel.class).getText().contains("2 Absenzen"));
	}

	/** A single absence comes back as the object itself, with no list: the overview still shows and counts it. */
	@Test
	public void oneAbsenceIsShownOnItsOwn() throws Exception {
		Absence one = new Absence("7", String.valueOf(apprenticeId), "03.12.2026", "10", "11", "Kontrolle", "2", "", null, null);
		Apprentice student = new Apprentice();
		student.setPerson(new Person("Anna", NAME, 0, ""));
		AbsenceOverViewPanel[] panel = new AbsenceOverViewPanel[1];
		BufferedImage image = new BufferedImage(500, 120, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			panel[0] = new AbsenceOverViewPanel(mainFrame, one, student);
			find(panel[0], AbsenceTypeStatistics.class).paint(image.createGraphics());
		});
		assertEquals("Der Sch\u00fcler Anna " + NAME + " hatte bisher eine Absenz.", find(panel[0], JLabel.class).getText());
		assertEquals("03.12.2026 [10:00 - 11:00]\nKontrolle", find(panel[0], JTextArea.class).getText());
		int blue = DaldaDexColor.DALDADEX_BLUE.getRGB();
		assertTrue(image.getRGB(8, 5 + Absence.ABSENCE_ZAHNARZT * 15 + 5) == blue
				&& image.getRGB(8, 5 + Absence.ABSENCE_KRANK * 15 + 5) != blue);
	}
}
