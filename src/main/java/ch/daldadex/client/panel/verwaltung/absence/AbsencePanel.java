/*
 * Form dialog for entering one student's absence. load sends three requests, for apprentices,
 * teachers and lessons, and every reply comes back through setData, which fills the combo boxes
 * according to the reply's type. Save builds a new Absence from the fields, sends it, asks for all
 * absences of that student and disposes the window. The bAbsence flag and selectedStudent let
 * setData later open an AbsenceOverViewPanel for a non-empty Absence reply. setDialog must be
 * called before Close, Save or Escape, since all three dispose the window it stores.
 */
package ch.daldadex.client.panel.verwaltung.absence;

import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.human.beans.beansModels.PersonModel;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.LessonRenderer;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.PersonRenderer;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Absence;
import ch.daldadex.together.xsos.manipulateXSOS.AbsenceTypes;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Lesson;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Teacher;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The panel is its own connection callback, so every request sent with this as receiver is
 * answered through setData.
 */
public class AbsencePanel extends DaldaDexPanel implements MainFunction,
	ConnectionReturn, ActionListener, KeyListener {

    private MainFrame motherFrame;
    /**
     * Hosting window set by setDialog; Close, Save and Escape all call dispose on it, so it must
     * be set before any of them can fire.
     */
    private Window overElement;
    private TableLayout layout;
    private MLJLabel labelStudents;
    /**
     * Save reads the student from this model through getSelectedPerson, not from the combo box
     * selection.
     */
    private PersonModel studentsModel;
    private JComboBox boxStudents;
    private MLJLabel labelReason;
    private DefaultComboBoxModel reasonModel;
    private JComboBox boxReason;
    private MLJLabel labelDate;
    private DateFieldPanel dateFieldPanel;
    private MLJLabel labelTime;
    private JTextField fieldFrom;
    private JTextField fieldTo;
    private MLJLabel labelTeacher;
    private JComboBox boxTeacher;
    private PersonRenderer personRenderer;
    private MLJLabel labelLesson;
    private DefaultComboBoxModel lessonModel;
    private JComboBox boxLesson;
    private LessonRenderer lessonRenderer;
    private MLJLabel labelRemarks;
    private JTextArea areaRemarks;
    private JScrollPane scrollRemarks;
    private MLJLabel labelAnswer;
    private JTextArea areaAnswer;
    private JScrollPane scrollAnswer;
    private MLJButton buttonClose;
    private MLJButton buttonSave;
    /**
     * Student of the last save, kept so the overview dialog opened later in setData shows the same
     * student the absence query was built for.
     */
    private Apprentice selectedStudent;
    /**
     * Starts false, so the first Absence reply only sets it; after that a non-empty Absence reply
     * opens the overview dialog.
     */
    private boolean bAbsence = false;

    public AbsencePanel(MainFrame motherFrame) {
	super(motherFrame);

	this.motherFrame = motherFrame;

	// The table columns add up to 578 px and the rows to 186 px, so this fixed size leaves a small
	// margin around the grid.
	setSize(580, 194);
	setBackground(DaldaDexColor.PANEL_BACKGROUND);
	addKeyListener(this);

	/******************************************************/
	/** Layout: Grundstruktur ********************************/
	/******************************************************/

	double[][] size = {
		// columns
		{ 4, 100.0, 170.0, 10, 100.0, 90.0, 10, 90.0, 4 },
		// rows
		{ 6, 22, 6, 22, 6, 22, 6, 22, 38, 10, 22, 4 } };

	// The narrow 4 to 10 px columns and rows are gaps; columns 1 and 4 hold labels, 2, 5 and 7
	// hold inputs, and the 38 px row 8 only lengthens the two text areas that start in row 7.
	layout = new TableLayout(size);

	/******************************************************/
	/** MainPanel *******************************************/
	/******************************************************/

	labelStudents = new MLJLabel("students");
	studentsModel = new PersonModel();
	boxStudents = new JComboBox(studentsModel);

	labelReason = new MLJLabel("reason");
	// Filled once with every absence type; save casts the selected entry to AbsenceTypes to read
	// its type number.
	reasonModel = new DefaultComboBoxModel(AbsenceTypes.getAll());
	boxReason = new JComboBox(reasonModel);

	labelDate = new MLJLabel("date");
	dateFieldPanel = new DateFieldPanel();

	labelTime = new MLJLabel("timeFromTo");
	fieldFrom = new JTextField();
	fieldTo = new JTextField();

	labelTeacher = new MLJLabel("teacher");
	boxTeacher = new JComboBox();
	personRenderer = new PersonRenderer();

	labelLesson = new MLJLabel("lesson");
	lessonModel = new DefaultComboBoxModel();
	boxLesson = new JComboBox(lessonModel);
	lessonRenderer = new LessonRenderer();

	labelRemarks = new MLJLabel("remarks");
	areaRemarks = new JTextArea();
	scrollRemarks = new JScrollPane(areaRemarks);

	labelAnswer = new MLJLabel("answer");
	areaAnswer = new JTextArea();
	scrollAnswer = new JScrollPane(areaAnswer);

	/******************************************************/
	/** Button Speichern *************************************/
	/******************************************************/

	buttonClose = new MLJButton("close");
	buttonSave = new MLJButton("save");

	/******************************************************/
	/** Listeners ********************************************/
	/******************************************************/

	boxTeacher.setRenderer(personRenderer);
	boxLesson.setRenderer(lessonRenderer);

	// Every input gets this panel as key listener so that F1 and Escape work whichever component
	// has focus.
	boxStudents.addKeyListener(this);
	boxReason.addKeyListener(this);
	dateFieldPanel.addKeyListener(this);
	fieldFrom.addKeyListener(this);
	fieldTo.addKeyListener(this);
	boxTeacher.addKeyListener(this);
	boxLesson.addKeyListener(this);
	areaRemarks.addKeyListener(this);
	scrollRemarks.addKeyListener(this);
	areaAnswer.addKeyListener(this);
	scrollAnswer.addKeyListener(this);
	buttonClose.addKeyListener(this);
	buttonSave.addKeyListener(this);

	buttonClose.addActionListener(this);
	buttonSave.addActionListener(this);

	/******************************************************/
	/** Attribute ********************************************/
	/******************************************************/

	fieldFrom.setHorizontalAlignment(SwingConstants.CENTER);
	fieldTo.setHorizontalAlignment(SwingConstants.CENTER);

	areaRemarks.setTabSize(2);
	areaRemarks.setWrapStyleWord(true);
	areaRemarks.setLineWrap(true);

	areaAnswer.setTabSize(2);
	areaAnswer.setWrapStyleWord(true);
	areaAnswer.setLineWrap(true);

	boxTeacher.setEditable(false);
	boxLesson.setEditable(false);

	/******************************************************/
	/** Add to Layout ****************************************/
	/******************************************************/

	setLayout(layout);
	// Constraints are "column, row" for one cell or "col1, row1, col2, row2" for a span; for
	// example "5, 1, 7, 1" stretches the reason box over columns 5 to 7, including the 10 px gap.
	add(labelStudents, "1, 1");
	add(boxStudents, "2, 1");
	add(labelReason, "4, 1");
	add(boxReason, "5, 1, 7, 1");
	add(labelDate, "1, 3");
	add(dateFieldPanel, "2, 3");
	add(labelTime, "4, 3");
	add(fieldFrom, "5, 3");
	add(fieldTo, "7, 3");
	add(labelTeacher, "1, 5");
	add(boxTeacher, "2, 5");
	add(labelLesson, "4, 5");
	add(boxLesson, "5, 5, 7, 5");
	add(labelRemarks, "1, 7");
	add(scrollRemarks, "2, 7, 2, 8");
	add(labelAnswer, "4, 7");
	add(scrollAnswer, "5, 7, 7, 8");
	add(buttonClose, "5, 10");
	add(buttonSave, "7, 10");

    }

    /******************************************************/
    /** this return the id of the current window *************/
    /******************************************************/

    @Override
    public String getID() {
	return "002-002-035";
    }

    /******************************************************/
    /** have to return the name of the Module ****************/
    /******************************************************/

    @Override
    public String getModuleName() {
	return "overviewAbsence";
    }

    @Override
    public String getDescription() {
	return "Mit diesem Formular k\u00f6nnen Absenzen eingetragen werden.";
    }

    @Override
    public String getContentInformations() {
	// instanceof is false for null, so both an empty selection and a non-Apprentice item return
	// null.
	if (boxStudents.getSelectedItem() != null && boxStudents.getSelectedItem() instanceof Apprentice) {
	    Apprentice apprentice = ((Apprentice) boxStudents.getSelectedItem());
	    return apprentice.toString();
	} else {
	    return null;
	}
    }

    /******************************************************/
    /** Methods ************************************************/
    /******************************************************/

    @Override
    public void setData(Object data) {
	// Replies are told apart only by their runtime type, so the load and save answers may arrive
	// in any order; objects of any other type are ignored.
	if (data != null) {
	    if (data instanceof Absence) {
		Absence absences = (Absence) data;
		// A reply with no nested objects only sets the flag; a non-empty reply opens the overview
		// only when the flag is already set.
		if (absences.getObjects().size() > 0 && bAbsence) {
		    AbsenceOverViewPanel panel = new AbsenceOverViewPanel(
			    motherFrame, absences, selectedStudent);
		    DaldaDexWindow dlg = new DaldaDexWindow(motherFrame,
			    LangLoader.getInstance().getValue("overviewAbsence"),
			    panel, null, true);
		    // The overview panel gets its window and loads its data before the window is made
		    // visible.
		    panel.setDialog(dlg);
		    panel.load();
		    dlg.setVisible(true);
		} else {
		    bAbsence = true;
		}
	    }

	    if (data instanceof Apprentice) {
		Apprentice apprentices = (Apprentice) data;
		studentsModel.setApprentice(apprentices);
	    }

	    if (data instanceof Teacher) {
		Teacher teachers = (Teacher) data;
		// A reply without nested objects is itself the single teacher and is added directly;
		// otherwise each contained person becomes one entry.
		if (teachers.getObjects() == null
			|| teachers.getObjects().size() == 0) {
		    boxTeacher.addItem(teachers);
		} else {
		    Vector<Person> vecTeachers = teachers.getObjects();
		    for (int i = 0; i < vecTeachers.size(); i++) {
			boxTeacher.addItem(vecTeachers.get(i));
		    }
		    boxTeacher.setSelectedItem("");
		}
	    }
	    if (data instanceof Lesson) {
		Lesson lessons = (Lesson) data;
		// Same as for teachers, with the test reversed: nested lessons become entries, otherwise
		// the reply itself is the only lesson.
		if (lessons.getObjects() != null && lessons.getObjects().size() > 0) {
		    Vector<Lesson> vecLessons = lessons.getObjects();
		    for (int i = 0; i < vecLessons.size(); i++) {
			lessonModel.addElement(vecLessons.get(i));
		    }
		    boxLesson.setSelectedItem("");
		} else {
		    lessonModel.addElement(lessons);
		}
	    }
	}
    }

    @Override
    public void load() {
	try {
	    // Three independent requests; since setData dispatches by type, their replies need no
	    // particular order.
	    Apprentice allStudents = new Apprentice();
	    allStudents.setFlag(2);
	    motherFrame.getConnection().sendObject(allStudents, this);

	    Teacher teacher = new Teacher();
	    teacher.setFlag(XSOS.GET_FLAG);
	    motherFrame.getConnection().sendObject(teacher, this);

	    Lesson lesson = new Lesson();
	    lesson.setFlag(XSOS.GET_FLAG);
	    motherFrame.getConnection().sendObject(lesson, this);
	} catch (Exception exc) {
	    // A failure while sending skips the remaining requests and shows one warning; the boxes
	    // keep whatever was already filled.
	    Messager.showWarning(motherFrame, "error", "loadError", 0);
	}
    }

    @Override
    public void setDialog(Window overElement) {
	this.overElement = overElement;
    }

    @Override
    public Rectangle getBounds() {
	// Centres the panel over the main frame: a 1000x800 frame at (100, 50) with this 580x194 panel
	// gives x = 500 + 100 - 290 = 310 and y = 400 + 50 - 97 = 353.
	Dimension thisSize = motherFrame.getSize();
	Point thisLocation = motherFrame.getLocation();
	return new Rectangle(thisSize.width / 2 + thisLocation.x
		- this.getSize().width / 2, thisSize.height / 2 + thisLocation.y
		- this.getSize().height / 2, this.getSize().width,
		this.getSize().height);
    }

    /******************************************************/
    /** Listeners ********************************************/
    /******************************************************/

    @Override
    public void actionPerformed(ActionEvent e) {
	Object obj = e.getSource();

	// The source is compared against both buttons; any other source does nothing.
	if (obj.equals(buttonClose)) {
	    overElement.dispose();
	}

	if (obj.equals(buttonSave)) {
	    try {
		// A missing or wrong-typed selection fails here or below, through a cast or a null access,
		// and lands in the catch, which leaves the dialog open.
		selectedStudent = (Apprentice) studentsModel.getSelectedPerson();
		AbsenceTypes reason = (AbsenceTypes) boxReason.getSelectedItem();
		DateField dateField = dateFieldPanel.getDateField();
		String date = dateField.getText();
		String startTime = fieldFrom.getText();
		String endTime = fieldTo.getText();
		Teacher teacher = (Teacher) boxTeacher.getSelectedItem();
		Lesson lesson = (Lesson) boxLesson.getSelectedItem();
		String remarks = areaRemarks.getText();
		String answer = areaAnswer.getText();

		// The Absence constructor takes lists, so the single chosen teacher and lesson are wrapped
		// in one-element vectors.
		Vector<Teacher> vecTeachers = new Vector<Teacher>();
		vecTeachers.add(teacher);
		Vector<Lesson> vecLessons = new Vector<Lesson>();
		vecLessons.add(lesson);
		// The ID is passed as "-1" and the reason as its type number converted to a string.
		Absence absence =
			new Absence(
				"-1",
				selectedStudent.getID(),
				date,
				startTime,
				endTime,
				remarks,
				String.valueOf(reason.getTypeNr()),
				answer,
				vecTeachers,
				vecLessons);
		absence.setFlag(XSOS.NEW_FLAG);
		// The wait cursor is reset only in the catch; on success the window is disposed right
		// after sending.
		Utils.showWaitCursor(true, this);
		motherFrame.getConnection().sendObject(absence, this);

		// The second request fetches every absence of the saved student; it is a non-empty reply
		// like this one that setData turns into the overview dialog.
		Absence allAbsences = new Absence();
		allAbsences.setFlag(XSOS.GET_FLAG);
		allAbsences.setSQLStatement("SELECT * FROM absence WHERE IDstudent = "
			+ selectedStudent.getID()
			+ ";");
		motherFrame.getConnection().sendObject(allAbsences, this);

		// The window is disposed without waiting for either reply.
		overElement.dispose();

	    } catch (Exception exc) {
		// On failure the user is warned, the cursor is restored and the form stays open for
		// correction.
		Messager.showWarning(motherFrame, this, "titleDataNotSend",
			"messageDataNotSend", 1);
		Utils.showWaitCursor(false, this);
	    }
	}
    }

    @Override
    public void keyPressed(KeyEvent e) {
	int code = e.getKeyCode();

	// F1 opens the help dialog of the main frame; Escape below closes the window just as the Close
	// button does.
	if (code == KeyEvent.VK_F1) {
	    motherFrame.showHelpDialog();
	}

	if (code == KeyEvent.VK_ESCAPE) {
	    overElement.dispose();
	}
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

}
