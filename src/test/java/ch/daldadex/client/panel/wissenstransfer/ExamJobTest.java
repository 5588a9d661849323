package ch.daldadex.client.panel.wissenstransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeNode;
import ch.daldadex.client.panel.wissenstransfer.exam.assessment.ExamTo;
import ch.daldadex.client.panel.wissenstransfer.exam.frage.ExamCreateFrage;
import ch.daldadex.together.gui.Messager;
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
	/** While set, sending fails as it does without a connection to the server. */
	private static boolean offline;

	@BeforeClass
	public static void setUp() {
		// nothing listens on port 1: the connection only keeps what is sent
		ServerConnection connection = new ServerConnection("localhost", 1, null) {
			@Override
			public void sendObject(Object o, ConnectionReturn cr) throws java.io.IOException {
				if (offline) {
					throw new java.io.IOException("Keine Verbindung zum Server");
				}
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

	/** The screen with the allocations 5 and 6 loaded (5 is shown). */
	private static ExamTo examToWithTwoAllocations() {
		ExamTo panel = examTo();
		ExamAllocation loaded = new ExamAllocation();
		loaded.getObjects().add(new ExamAllocation("5", null, "4", "2", "3", "08:00", "01.03.2024"));
		loaded.getObjects().add(new ExamAllocation("6", null, "4", "2", "3", "09:00", "01.03.2024"));
		panel.setData(loaded);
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
		ExamTo panel = examToWithTwoAllocations();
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

	/** A change that cannot be sent says so, once. */
	@Test
	public void aChangeThatCannotBeSentIsReported() throws Exception {
		ExamTo panel = examToWithTwoAllocations();
		List<String> shown = new ArrayList<String>();
		javax.swing.Timer closer = new javax.swing.Timer(100, e -> {
			for (java.awt.Window window : java.awt.Window.getWindows()) {
				if (window instanceof Messager && window.isShowing()) {
					shown.add(((Messager) window).getTitle());
					window.dispose();
				}
			}
		});
		closer.start();
		offline = true;
		try {
			press(panel, field(panel, "buttonModify"));
		} finally {
			offline = false;
			closer.stop();
		}
		assertEquals(String.valueOf(shown), 1, shown.size());
	}

	@Test
	public void aSingleAllocationAsksForItsStudentsAndClassesOnce() throws Exception {
		ExamTo panel = examTo();
		sent.clear();
		panel.setData(new ExamAllocation("5", null, "4", "2", "3", "08:00", "01.03.2024"));
		assertEquals(1, count(Apprentice.class));
		assertEquals(1, count(SchoolClass.class));
	}

	@Test
	public void modifySendsTheSubjectAndTheCorrectAnswers() throws Exception {
		Fachgebiet areas = new Fachgebiet();
		areas.getObjects().add(new Fachgebiet("11", "0", "Mathematik", ""));
		areas.getObjects().add(new Fachgebiet("12", "11", "Algebra", ""));
		areas.getObjects().add(new Fachgebiet("13", "0", "Physik", ""));
		BasisData.getInstance().setData(areas);
		ExamCreateFrage panel = new ExamCreateFrage(mainFrame);
		panel.load();
		panel.setSelectedFrage(new Frage("21", "11", "Titel", "Text", "002001", "", "", "2024-03-01", "1.0", ""));
		Antwort answers = new Antwort();
		answers.setFlag(XSOS.GET_FLAG);
		answers.getObjects().add(new Antwort("31", "21", "Eins", Antwort.INCORRECT));
		answers.getObjects().add(new Antwort("32", "21", "Zwei", Antwort.CORRECT));
		panel.setData(answers);

		// unchanged, the question keeps its subject
		press(panel, field(panel, "buttonModify"));
		Object frage = sent.stream().filter(o -> o instanceof Frage).reduce((a, b) -> b).get();
		assertTrue(statements(frage), statements(frage).contains("idfachgebiet = 11,"));

		// a double click makes the first answer correct, and the subject becomes Physik
		JList<?> list = field(panel, "listAnswers");
		list.setSelectedIndex(0);
		panel.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false));
		JComboBox<?> box = field(panel, "boxFachgebiet");
		for (int i = 0; i < box.getItemCount(); i++) {
			if (((FachgebietTreeNode) box.getItemAt(i)).getFachgebiet().getID().equals("13")) {
				box.setSelectedIndex(i);
			}
		}
		sent.clear();
		press(panel, field(panel, "buttonModify"));
		assertTrue(statements(sent.get(0)), statements(sent.get(0)).contains("idfachgebiet = 13,"));
		Object first = sent.stream().filter(o -> o instanceof Antwort && ((Antwort) o).getID().equals("31")).findFirst().orElse(null);
		assertTrue(String.valueOf(sent), first != null && statements(first).contains("Istkorrektct = 1 WHERE antwortID = 31"));
	}
}
