package ch.daldadex.client.panel.wissenstransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeNode;
import ch.daldadex.client.panel.wissenstransfer.exam.assessment.ExamTo;
import ch.daldadex.client.panel.wissenstransfer.exam.frage.ExamCreateFrage;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Antwort;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Exam;
import ch.daldadex.together.xsos.manipulateXSOS.ExamAllocation;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Frage;
import ch.daldadex.together.xsos.manipulateXSOS.Room;
import ch.daldadex.together.xsos.manipulateXSOS.SchoolClass;
import ch.daldadex.together.xsos.manipulateXSOS.Teacher;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The exam screens (assign an exam, create questions) on a MainFrame whose connection keeps what
 * they send: no tile opens them and the schema has no exam tables, so their requests are checked
 * as they leave the client.
 */
public class ExamJobTest {

	private static final List<Object> sent = new ArrayList<Object>();
	private static MainFrame mainFrame;

	@BeforeClass
	public static void setUp() {
		// nothing listens on port 1: the connection only keeps what is sent
		ServerConnection connection = new ServerConnection("localhost", 1, null) {
			@Override
			public void sendObject(Object o, ConnectionReturn cr) {
				sent.add(o);
			}
		};
		mainFrame = new MainFrame() {
			@Override
			public ServerConnection getConnection() {
				return connection;
			}
		};
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	private static <T extends XSOS<?>> T withID(T xsos, String id) {
		xsos.setID(id);
		return xsos;
	}

	private static void press(Object listener, Object source) throws Exception {
		((java.awt.event.ActionListener) listener).actionPerformed(new ActionEvent(source, 0, ""));
	}

	private static ExamTo examTo() {
		ExamTo panel = new ExamTo(mainFrame);
		panel.setData(withID(new Exam(), "2"));
		panel.setData(withID(new Teacher(), "3"));
		panel.setData(withID(new Room(), "4"));
		return panel;
	}

	private static long count(Class<?> type) {
		return sent.stream().filter(type::isInstance).count();
	}

	private static String statements(Object xsos) {
		return ((XSOS<?>) xsos).getStatements().toString();
	}

	@Test
	public void aClassOnTheGraduateListIsSavedAndKeptByModify() throws Exception {
		ExamTo panel = examTo();
		ExamAllocation loaded = new ExamAllocation();
		loaded.getObjects().add(new ExamAllocation("5", null, "4", "2", "3", "08:00", "01.03.2024"));
		loaded.getObjects().add(new ExamAllocation("6", null, "4", "2", "3", "09:00", "01.03.2024"));
		panel.setData(loaded);
		panel.setData(withID(new SchoolClass(), "9"));
		press(panel, field(panel, "boxClass"));

		press(panel, field(panel, "buttonSave"));
		Object saved = sent.get(sent.size() - 1);
		assertEquals(XSOS.NEW_FLAG, ((ExamAllocation) saved).getFlag());
		assertTrue(statements(saved), statements(saved).contains("INSERT INTO examallocationclass (IDexamallocation, IDclass) VALUES (<LASTINSERT>, 9)"));

		press(panel, field(panel, "buttonModify"));
		Object modified = sent.get(sent.size() - 1);
		assertEquals(XSOS.UPDATE_FLAG, ((ExamAllocation) modified).getFlag());
		assertTrue(statements(modified), statements(modified).contains("INSERT INTO examallocationclass (IDexamallocation, IDclass) VALUES (5, 9)"));
	}

	@Test
	public void aSingleAllocationAsksForItsStudentsAndClassesOnce() throws Exception {
		ExamTo panel = examTo();
		sent.clear();
		panel.setData(new ExamAllocation("5", null, "4", "2", "3", "08:00", "01.03.2024"));
		assertEquals(1, count(Apprentice.class));
		assertEquals(1, count(SchoolClass.class));
	}
}
