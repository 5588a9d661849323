/*
 * Assigns exams, together with a teacher, room, time and date, to a list of students and classes,
 * and pages through the assignments already stored on the server. load() sends one GET request per
 * data type over the main frame's connection, and each answer comes back through setData, which
 * sorts it by runtime type and flag into the combo models, the graduate list or the allocation
 * vector. The vector vecAllAllocations and the position index describe the assignment on screen;
 * the arrows and the number field move through it via viewData, which also asks the server for
 * that assignment's students and classes. The buttons build ExamAllocation objects from the
 * current controls and send them with the NEW, UPDATE or DELETE_CASCADE flag. setDialog must be
 * called with the hosting window before the close button or Escape can dispose it.
 */
package ch.daldadex.client.panel.wissenstransfer.exam.assessment;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.ExamRenderer;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.PersonRenderer;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.RoomRenderer;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.SchoolClassRenderer;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.StudentClassRenderer;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.searchBox.SearchXSOSJComboBox;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.gui.time.TimeField;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.classes.XSOSComboModel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Exam;
import ch.daldadex.together.xsos.manipulateXSOS.ExamAllocation;
import ch.daldadex.together.xsos.manipulateXSOS.Room;
import ch.daldadex.together.xsos.manipulateXSOS.SchoolClass;
import ch.daldadex.together.xsos.manipulateXSOS.Teacher;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements MainFunction so the frame can list and describe the module, ConnectionReturn so
 * server answers arrive in setData, and the listener interfaces so the panel handles its own
 * components' events.
 */
public class ExamTo extends DaldaDexPanel implements MainFunction,
		ConnectionReturn, ActionListener, KeyListener, MouseListener,
		TableLayoutBorderSize {
	/**
	 * Loaded once from the classpath; mouseEntered and mouseExited swap each arrow between its
	 * plain and its Select icon, and setData removes both icons when only a single allocation is
	 * shown.
	 */
	private static final ImageIcon ARROW_LEFT = new ImageIcon(ExamTo.class.getResource("/ch/daldadex/client/panel/wissenstransfer/exam/ArrowLeft.gif"));
	private static final ImageIcon ARROW_RIGHT = new ImageIcon(ExamTo.class.getResource("/ch/daldadex/client/panel/wissenstransfer/exam/ArrowRight.gif"));
	private static final ImageIcon ARROW_LEFT_SELECT = new ImageIcon(ExamTo.class.getResource("/ch/daldadex/client/panel/wissenstransfer/exam/ArrowLeftSelect.gif"));
	private static final ImageIcon ARROW_RIGHT_SELECT = new ImageIcon(ExamTo.class.getResource("/ch/daldadex/client/panel/wissenstransfer/exam/ArrowRightSelect.gif"));
	
	
	/**
	 * Supplies the server connection, the help dialog and the position that getBounds centres on.
	 */
	private MainFrame motherFrame;
	/**
	 * Window that holds this panel, set through setDialog; close, Escape and the save path call
	 * dispose on it, so it must be set before those are used.
	 */
	private Window overElement;
	
	
	//Oberfläche
	//Layouts
	private TableLayout layout;
	
	//Label
	private MLJLabel labelExamNumber;
	private JLabel labelLeftArrow;
	/**
	 * Holds the ID of the shown allocation, not its position in the vector; the initial "0" means
	 * no allocation is shown, and setData then empties the graduate list.
	 */
	private JTextField fieldExamNumber;
	private JLabel labelRightArrow;
	
	private MLJLabel labelStudent;
	private PersonRenderer personRenderer;
	private DefaultComboBoxModel studentModel;
	private JComboBox boxStudent;
	
	private MLJLabel labelClasses;
	private SchoolClassRenderer classRenderer;
	private DefaultComboBoxModel classModel;
	private JComboBox boxClass;
	
	private MLJLabel labelGraduate;
	private StudentClassRenderer graduateRenderer;
	/**
	 * Mixes Apprentice and SchoolClass entries; save and modify send exactly these entries as the
	 * allocation's participants.
	 */
	private DefaultListModel listGraduateModel;
	private JList listGraduate;
	private JScrollPane scrollGraduateList;
	
	private MLJLabel labelExams;
	private ExamRenderer examRenderer;
	/**
	 * The XSOS models allow selection by ID through setSelectedID, which setData uses to show an
	 * allocation's exam, teacher and room.
	 */
	private XSOSComboModel examModel;
	private SearchXSOSJComboBox boxExam;
	
	private MLJLabel labelTeacher;
	private PersonRenderer teacherRenderer;
	private XSOSComboModel teacherModel;
	private SearchXSOSJComboBox boxTeacher;
	
	private MLJLabel labelRoom;
	private RoomRenderer roomRenderer;
	private XSOSComboModel roomModel;
	private SearchXSOSJComboBox boxRoom;
	
	private MLJLabel labelTimeDate;
	private TimeField timeField;
	private DateFieldPanel dateFieldPanel;
	
	private MLJButton buttonClose;
	private MLJButton buttonSave;
	private MLJButton buttonModify;
	private MLJButton buttonDelete;
	
	
	/**
	 * Cleared while setData runs; adding to an empty DefaultComboBoxModel selects the new item and
	 * makes the combo fire an action event, and this flag stops actionPerformed from copying those
	 * automatic selections into the graduate list.
	 */
	private boolean noStream = true;
	/**
	 * Position in vecAllAllocations of the allocation on screen; viewData sets it on a match and
	 * the arrows move it within 0 to size-1.
	 */
	private int index = 0;
	/**
	 * Starts empty; setData appends a single allocation or replaces the whole vector with the
	 * server's list when more than one arrives.
	 */
	private Vector<ExamAllocation> vecAllAllocations;
	
	
	/**
	 * Time of the previous arrow click in milliseconds, used by mouseClicked to ignore clicks that
	 * come too fast.
	 */
	private long lastTime = 0;
	
	
	
	
	
	/**
	 * Builds and lays out the controls only; no data is present until load() is called and the
	 * answers reach setData.
	 */
	public ExamTo(MainFrame motherFrame) {
		super(motherFrame);
		this.motherFrame = motherFrame;
		
		setSize(620, 240);
		setBackground(Color.WHITE);
		
		addKeyListener(this);
		
		// Positive sizes are pixels and -1 fills the remaining space, so column 4 and row 6
		// stretch. At the 620×240 size set above, the fixed columns sum to 568 and the fixed rows
		// to 182, leaving 52 pixels for column 4 and 58 for row 6.
		double size[][] = { {4,100,38,4,-1,58,4,38,8,100,6,60,6,32,6,100,4},		//Spaltengrößen
		{4,22,6,22,6,22,-1,6,22,6,22,14,22,8} };									//Zeilengrößen
		
		
		vecAllAllocations = new Vector<ExamAllocation>();
		
		//Initialisierung der Oberfläche
		//Layout
		layout = new TableLayout(size);
		
		//Labels
		labelExamNumber = new MLJLabel("examNumber");
		labelLeftArrow = new JLabel(ARROW_LEFT);
		fieldExamNumber = new JTextField("0");
		labelRightArrow = new JLabel(ARROW_RIGHT);
		
		labelStudent = new MLJLabel("student");
		personRenderer = new PersonRenderer();
		studentModel = new DefaultComboBoxModel();
		boxStudent = new JComboBox(studentModel);
		
		labelClasses = new MLJLabel("classes");
		classRenderer = new SchoolClassRenderer();
		classModel = new DefaultComboBoxModel();
		boxClass = new JComboBox(classModel);
		
		labelGraduate = new MLJLabel("graduate");
		graduateRenderer = new StudentClassRenderer();
		listGraduateModel = new DefaultListModel();
		listGraduate = new JList(listGraduateModel);
		scrollGraduateList = new JScrollPane(listGraduate);
		
		labelExams = new MLJLabel("exams");
		examRenderer = new ExamRenderer();
		examModel = new XSOSComboModel();
		// Created without data; setData later hands each search box the full server answer through
		// setObjects, and the model is set further down.
		boxExam = new SearchXSOSJComboBox(null, null);
		
		labelTeacher = new MLJLabel("teacher");
		teacherRenderer = new PersonRenderer();
		teacherModel = new XSOSComboModel();
		boxTeacher = new SearchXSOSJComboBox(null, null);
		
		labelRoom = new MLJLabel("room");
		roomRenderer = new RoomRenderer();
		roomModel = new XSOSComboModel();
		boxRoom = new SearchXSOSJComboBox(null, null);
		
		labelTimeDate = new MLJLabel("timeDate");
		timeField = new TimeField();
		dateFieldPanel = new DateFieldPanel();
		
		//Buttons
		buttonClose = new CloseButton(this);
		buttonSave = new SaveButton(this);
		buttonModify = new ChangeButton(this);
		buttonDelete = new DeleteButton(this);
		
		
		
		//Ändern der Standardeineinstellungen
		boxExam.setModel(examModel);
		boxTeacher.setModel(teacherModel);
		boxRoom.setModel(roomModel);
		
		boxStudent.setRenderer(personRenderer);
		boxClass.setRenderer(classRenderer);
		
		listGraduate.setCellRenderer(graduateRenderer);
		
		boxExam.setRenderer(examRenderer);
		boxTeacher.setRenderer(teacherRenderer);
		boxRoom.setRenderer(roomRenderer);
		
		
		//Ausrichtung von Zeit, Datum und Nummer
		timeField.setHorizontalAlignment(SwingConstants.CENTER);
		dateFieldPanel.getDateField().setHorizontalAlignment(SwingConstants.RIGHT);
		fieldExamNumber.setHorizontalAlignment(SwingConstants.CENTER);
		
		
		// Both buttons start enabled; modify and delete rely on getSelectedAllocation to reject a
		// number that matches no loaded allocation.
		buttonDelete.setEnabled(true);
		buttonModify.setEnabled(true);
		
		
		//Adden der Listener
		labelLeftArrow.addMouseListener(this);
		labelRightArrow.addMouseListener(this);
		
		// Each focusable child gets the key listener so Escape, F1 and Delete work wherever the
		// focus is.
		fieldExamNumber.addKeyListener(this);
		boxStudent.addKeyListener(this);
		boxClass.addKeyListener(this);
		listGraduate.addKeyListener(this);
		scrollGraduateList.addKeyListener(this);
		boxExam.addKeyListener(this);
		boxTeacher.addKeyListener(this);
		boxRoom.addKeyListener(this);
		fieldExamNumber.addKeyListener(this);
		timeField.addKeyListener(this);
		dateFieldPanel.addKeyListener(this);
		buttonSave.addKeyListener(this);
		buttonModify.addKeyListener(this);
		buttonClose.addKeyListener(this);
		
		
		// Enter in the number field jumps to that allocation, and a selection in the student or
		// class combo adds that entry to the graduate list.
		fieldExamNumber.addActionListener(this);
		boxStudent.addActionListener(this);
		boxClass.addActionListener(this);
		
		
		
		
		setLayout(layout);
		// Constraints are "column, row" or "firstColumn, firstRow, lastColumn, lastRow" into the
		// size table above; "4, 1, 5, 1" spans the fill column and the 58-pixel column of row 1.
		add(labelExamNumber, "1, 1");
		add(labelLeftArrow, "2, 1");
		add(fieldExamNumber, "4, 1, 5, 1");
		add(labelRightArrow, "7, 1");
		
		add(labelStudent, "1, 3");
		add(boxStudent, "2, 3, 7, 3");
		add(labelClasses, "1, 5");
		add(boxClass, "2, 5, 7, 5");
		
		add(labelGraduate, "9, 3");
		// Spans columns 11 to 15 and rows 3 to 6, so it grows with the stretching row 6.
		add(scrollGraduateList, "11, 3, 15, 6");
		
		add(labelExams, "1, 8");
		add(boxExam, "2, 8, 7, 8");
		add(labelTeacher, "9, 8");
		add(boxTeacher, "11, 8, 15, 8");
		add(labelRoom, "1, 10");
		add(boxRoom, "2, 10, 7, 10");
		
		add(labelTimeDate, "9, 10");
		add(timeField, "11, 10");
		add(dateFieldPanel, "13, 10, 15, 10");
		
		add(buttonDelete, "5, 12, 7, 12");
		add(buttonModify, "9, 12");
		add(buttonSave, "11, 12, 13, 12");
		add(buttonClose, "15, 12");
	}
	
	
	
	
	
	
	
	
	
	//Methoden des Interfaces MainFunction
	public String getID() {
		// Fixed module identifier reported through MainFunction.
		return("002-020-003");
	}

	public String getModuleName() {
		return("Prüfungen zuweisen");
	}

	public String getDescription() {
		return("Hier können Prüfungen jemanden zugewiesen werden");
	}

	/**
	 * Builds a short label from the number field and, when the exam combo holds an Exam, its title
	 * in parentheses; with "12" in the field and an exam titled X, the result is "12 (X)".
	 */
	public String getContentInformations() {
		StringBuffer returnBuffer = new StringBuffer();
		
		returnBuffer.append(fieldExamNumber.getText());
		
		Object item = boxExam.getSelectedItem();
		if(item != null && item instanceof Exam) {
			Exam selectedExam = (Exam)item;
			returnBuffer.append(" (");
			returnBuffer.append(selectedExam.getTitle());
			returnBuffer.append(")");
		}
		
		return returnBuffer.toString();
	}

	public void load() {
		// Turns the wait state on; setData turns it off at the end of each answer, and the catch
		// below does so if sending fails.
		Utils.showWaitCursorAndSetEnabled(true, this);
		
		try {
			// Six independent GET requests; each answer is handled by setData on its own, and
			// setData does not depend on the order in which they arrive.
			Exam loadExam = new Exam();
			loadExam.setFlag(XSOS.GET_FLAG);
			motherFrame.getConnection().sendObject(loadExam, this);
			
			Apprentice loadStudent = new Apprentice();
			loadStudent.setFlag(XSOS.GET_FLAG);
			motherFrame.getConnection().sendObject(loadStudent, this);
			
			SchoolClass loadClass = new SchoolClass();
			loadClass.setFlag(XSOS.GET_FLAG);
			motherFrame.getConnection().sendObject(loadClass, this);
			
			Teacher loadTeacher = new Teacher();
			loadTeacher.setFlag(XSOS.GET_FLAG);
			motherFrame.getConnection().sendObject(loadTeacher, this);
			
			Room loadRoom = new Room();
			loadRoom.setFlag(XSOS.GET_FLAG);
			motherFrame.getConnection().sendObject(loadRoom, this);
			
			ExamAllocation allocations = new ExamAllocation();
			allocations.setFlag(XSOS.GET_FLAG);
			motherFrame.getConnection().sendObject(allocations, this);
		}catch(Exception exc) {
			System.out.println("Probleme beim Datenzugriff Klasse ExamTo.load(): "+exc.toString());
			Messager.showWarning(motherFrame, "loadProblemsTitle", "loadProblemsMessage", exc.toString(), 0);
			Utils.showWaitCursorAndSetEnabled(false, this);
		}
		
		
		
	}

	/**
	 * Dispatches on the runtime type of the answer. A carrier whose getObjects list has two or
	 * more entries is unpacked into the matching model; otherwise the carrier object itself is
	 * added. For example, a Teacher answer holding 5 teachers adds 5 entries, while one holding a
	 * single teacher adds only the carrier.
	 */
	public void setData(Object data) {
		// Suppresses the combo action handling while the models are being filled; it is set back
		// to true at the end.
		noStream = false;
		
		// An exception answer only shows a warning; since it matches none of the data types below,
		// only the final cleanup runs for it.
		if(data instanceof DaldaDexException) {
			DaldaDexException exc = (DaldaDexException)data;
			Messager.showWarning(motherFrame, this, exc.getTitleKey(), exc.getMessageKey(), 0);
			System.out.println("Fehler "+getClass().getName()+": "+exc.getDaldaDexMessage()+", "+exc.getDaldaDexMessage());
		}
		DateField dateField = dateFieldPanel.getDateField();
		
		if(data != null) {
			if(data instanceof Exam) {
				Exam exam = (Exam)data;
				
				// The search box gets the whole answer as well, in addition to the entries copied
				// into examModel below.
				boxExam.setObjects(exam);
				
				if(exam.getObjects().size() < 2 || exam.getObjects() == null) {
					examModel.addElement(exam);
				}else {
					if(exam.getObjects().size() > 1) {
						for(int i=0;i<exam.getObjects().size();i++) {
							examModel.addElement(exam.getObjects().get(i));
						}
					}
				}				
			}
			
			if(data instanceof Apprentice) {
				Apprentice student = (Apprentice)data;
				
				// Flag 2 marks answers to the per-allocation queries that viewData sends; those go
				// into the graduate list, and a single answer with ID "-1" is treated as "none"
				// and skipped. Any other flag fills the student combo.
				if(student.getFlag() == 2) {
					if(student.getObjects().size() < 2 || student.getObjects() == null) {
						if(!student.getID().equals("-1")) {
							listGraduateModel.addElement(student);
						}
					}else {
						if(student.getObjects().size() > 1) {
							for(int i=0;i<student.getObjects().size();i++) {
								listGraduateModel.addElement(student.getObjects().get(i));
							}
						}
					}					
				}else {
					if(student.getObjects().size() < 2 || student.getObjects() == null) {
						studentModel.addElement(student);
					}else {
						if(student.getObjects().size() > 1) {
							for(int i=0;i<student.getObjects().size();i++) {
								studentModel.addElement(student.getObjects().get(i));
							}
						}
					}
				}				
			}
			
			if(data instanceof SchoolClass) {
				SchoolClass schoolClass = (SchoolClass)data;
				
				// Same routing as for students: flag 2 answers belong to the shown allocation and
				// go into the graduate list, all others fill the class combo.
				if(schoolClass.getFlag() == 2) {
					if(schoolClass.getObjects().size() < 2 || schoolClass.getObjects() == null) {
						if(!schoolClass.getID().equals("-1")) {
							listGraduateModel.addElement(schoolClass);
						}
					}else {
						if(schoolClass.getObjects().size() > 1) {
							for(int i=0;i<schoolClass.getObjects().size();i++) {
								listGraduateModel.addElement(schoolClass.getObjects().get(i));
							}
						}
					}					
				}else {
					if(schoolClass.getObjects().size() < 2 || schoolClass.getObjects() == null) {
						classModel.addElement(schoolClass);
					}else {
						if(schoolClass.getObjects().size() > 1) {
							for(int i=0;i<schoolClass.getObjects().size();i++) {
								classModel.addElement(schoolClass.getObjects().get(i));
							}
						}
					}
				}				
			}
			
			if(data instanceof Teacher) {
				Teacher teacher = (Teacher)data;
				
				boxTeacher.setObjects(teacher);
				
				if(teacher.getObjects().size() < 2 || teacher.getObjects() == null) {
					teacherModel.addElement(teacher);
				}else {
					if(teacher.getObjects().size() > 1) {
						for(int i=0;i<teacher.getObjects().size();i++) {
							teacherModel.addElement(teacher.getObjects().get(i));
						}
					}
				}
			}
			
			if(data instanceof Room) {
				Room room = (Room)data;
				
				boxRoom.setObjects(room);
				
				if(room.getObjects().size() < 2 || room.getObjects() == null) {
					roomModel.addElement(room);
				}else {
					if(room.getObjects().size() > 1) {
						for(int i=0;i<room.getObjects().size();i++) {
							roomModel.addElement(room.getObjects().get(i));
						}
					}
				}
			}
			
			// An answer with an empty getObjects list is one allocation, so paging is switched off
			// by disabling the field and removing the arrow icons and listeners. A list answer
			// switches paging on and shows its first entry.
			if(data instanceof ExamAllocation) {
				ExamAllocation allocations = (ExamAllocation)data;
				
				if(allocations.getObjects().size() == 0) {
					vecAllAllocations.add(allocations);
					fieldExamNumber.setEditable(false);
					fieldExamNumber.setEnabled(false);
					
					labelLeftArrow.setIcon(null);
					labelRightArrow.setIcon(null);
					
					labelLeftArrow.removeMouseListener(this);
					labelRightArrow.removeMouseListener(this);
					
					//viewData sendet die Abfragen wegen den Schülern und Klassen schon
					if(!allocations.getID().equals("-1")) {
						fieldExamNumber.setText(allocations.getID());
						viewData(allocations.getID());
					}else {
						try {
							String studState = "SELECT * FROM student, examallocationstudent WHERE IDexamallocation = "+
							allocations.getID()+" AND IDstudent = studentID"+";";
							
							Apprentice student = new Apprentice();
							student.setSQLStatement(studState);
							student.setFlag(2);
							motherFrame.getConnection().sendObject(student, this);
								
							String classState = "SELECT * FROM class, examallocationclass WHERE IDexamallocation = "+
							allocations.getID()+" AND IDclass = classID"+";";
							
							SchoolClass schoolClass = new SchoolClass();
							schoolClass.setSQLStatement(classState);
							schoolClass.setFlag(2);
							motherFrame.getConnection().sendObject(schoolClass, this);
						}catch(Exception exc) {
							Messager.showWarning(motherFrame, "error", "loadError", 0);
						}
					}
					
					// Exam, teacher and room are chosen by the IDs stored in the allocation rather
					// than by object identity.
					examModel.setSelectedID(allocations.getExamID());
					teacherModel.setSelectedID(allocations.getTeacherID());
					roomModel.setSelectedID(allocations.getRoomID());
					
					timeField.setText(allocations.getTime());
					dateField.setText(allocations.getDate());
				}else {
					fieldExamNumber.setEditable(true);
					fieldExamNumber.setEnabled(true);
					
					
					labelLeftArrow.setIcon(ARROW_LEFT);
					labelRightArrow.setIcon(ARROW_RIGHT);
					
					labelLeftArrow.addMouseListener(this);
					labelRightArrow.addMouseListener(this);
					
					// Replaces the whole local list; viewData on the first ID then sets index to
					// 0, provided the IDs are distinct.
					vecAllAllocations = allocations.getObjects();
					
					ExamAllocation tempAllocations = vecAllAllocations.get(0);
					fieldExamNumber.setText(tempAllocations.getID());
					viewData(tempAllocations.getID());
					
					boxStudent.setSelectedItem(tempAllocations);
					boxClass.setSelectedItem(tempAllocations);
					
					examModel.setSelectedID(tempAllocations.getExamID());
					teacherModel.setSelectedID(tempAllocations.getTeacherID());
					roomModel.setSelectedID(tempAllocations.getRoomID());
					
					timeField.setText(tempAllocations.getTime());
					dateField.setText(tempAllocations.getDate());
				}				
			}
		}else if(data instanceof Vector) {
			List tempList = (List)data;
			
			Vector<String> vecStudentIDs = new Vector<String>();
			
			for(int i=0;i<tempList.size();i++) {
				vecStudentIDs.add((String) tempList.get(i));
			}
			
			for(int i=0;i<listGraduateModel.size();i++) {
				Object temp = listGraduateModel.get(i);
				if(temp instanceof Apprentice) {
					Apprentice student = (Apprentice) temp;
					vecStudentIDs.add(student.getID());
				}				
			}
			
			String examID = ((Exam)boxExam.getSelectedItem()).getID();
			String teacherID = ((Teacher) boxTeacher.getSelectedItem()).getID();
			String roomID = ((Room) boxRoom.getSelectedItem()).getID();
			
			String time = timeField.getText();
			String date = dateField.getText();
			
			ExamAllocation examAllocation = new ExamAllocation
				("0", vecStudentIDs, roomID, examID, teacherID, time, date);
			examAllocation.setFlag(XSOS.NEW_FLAG);
			
			try {
				motherFrame.getConnection().sendObject(examAllocation, this);
				overElement.dispose();
			}catch(Exception exc) {
				Messager.showWarning(motherFrame, this, "titleDataNotSaved", "dataNotSave", 1);
			}			
			overElement.dispose();
		}
		
		// Reached after every answer, so the wait state ends even when the answer was an
		// exception.
		noStream = true;
		Utils.showWaitCursorAndSetEnabled(false, this);
		
		// "0" in the number field means no allocation is shown, so any participants from earlier
		// answers are removed.
		if(fieldExamNumber.getText().equals("0")) {
			listGraduateModel.removeAllElements();
		}
	}
	
	
	/**
	 * Searches vecAllAllocations linearly for the given ID. On the first match it records the
	 * position in index, sends the two flag-2 queries whose answers refill the graduate list
	 * through setData, and shows the allocation's exam, room, teacher, time and date. If nothing
	 * matches it warns and puts the first allocation's ID back into the field, without changing
	 * the rest of the display.
	 */
	public void viewData(String number) {
		buttonDelete.setEnabled(true);
		buttonModify.setEnabled(true);
		
		
		for(int i=0;i<vecAllAllocations.size();i++) {
			ExamAllocation alloc = vecAllAllocations.get(i);
			
			if(alloc.getID().equals(number)) {				
				index = i;
				
				//Sendet die Abfragen wegen den Schülern und Klassen an den Server
				try {
					String id = alloc.getID();
					
					String studState = "SELECT * FROM student, examallocationstudent WHERE IDexamallocation = "+
					id+" AND IDstudent = studentID"+";";
					
					Apprentice student = new Apprentice();
					student.setSQLStatement(studState);
					student.setFlag(2);
					motherFrame.getConnection().sendObject(student, this);
						
					String classState = "SELECT * FROM class, examallocationclass WHERE IDexamallocation = "+
					id+" AND IDclass = classID"+";";
					
					SchoolClass schoolClass = new SchoolClass();
					schoolClass.setSQLStatement(classState);
					schoolClass.setFlag(2);
					motherFrame.getConnection().sendObject(schoolClass, this);
					
					
					// The graduate list is emptied here so that only the flag-2 answers for this
					// allocation refill it.
					listGraduateModel.removeAllElements();
				}catch(Exception exc) {
					System.out.println("Fehler: "+exc.toString());
					System.out.println("\tLaden der Lehrer und Schülerdaten fehlgeschlagen! (Exam.viewData())");
				}
				
				
				
				// The search combos select by ID, matching the IDs stored in the allocation.
				boxExam.setSelectedElement(alloc.getExamID());
				boxRoom.setSelectedElement(alloc.getRoomID());
				boxTeacher.setSelectedElement(alloc.getTeacherID());
				
				timeField.setText(alloc.getTime());
				dateFieldPanel.getDateField().setText(alloc.getDate());
				return;
			}
		}
		// The field is reset to the first allocation's ID, but the other controls keep showing the
		// previous allocation.
		Messager.showWarning(motherFrame, "error", "dataNotFoundMessage", 1);
		
		ExamAllocation alloc = vecAllAllocations.get(0);
		fieldExamNumber.setText(alloc.getID());
	}

	public void setDialog(Window overElement) {
		this.overElement = overElement;
	}

	/**
	 * Centres the panel over the main frame. With the frame at (100, 50) and sized 1000×800, and
	 * this panel at 620×240, the result is x = 500+100-310 = 290 and y = 400+50-120 = 330.
	 */
	public Rectangle getBounds() {
		Dimension thisSize = motherFrame.getSize();
		Point thisLocation = motherFrame.getLocation();
		
		return(new Rectangle(thisSize.width/2+thisLocation.x-getSize().width/2,
				thisSize.height/2+thisLocation.y-getSize().height/2,
				getSize().width, getSize().height));
	}

	






	





	//Listener Methoden
	public void actionPerformed(ActionEvent e) {
		// Each source is checked in its own if, so the branches below are matched independently
		// against the event source.
		Object obj = e.getSource();
		
		if(obj.equals(buttonClose)) {
			overElement.dispose();
		}
		
		// Builds a new allocation with ID "-1" and NEW_FLAG from the current controls. The casts
		// expect each search combo to hold a selection of its own type, and the graduate list
		// entries are passed as they are, as a mix of Apprentice and SchoolClass objects.
		if(obj.equals(buttonSave)) {
			String time = timeField.getText();
			String date = dateFieldPanel.getDateField().getText();
			String roomID = ((Room) boxRoom.getSelectedItem()).getID();
			String examID = ((Exam) boxExam.getSelectedItem()).getID();
			String teacherID = ((Teacher)boxTeacher.getSelectedItem()).getID();
			
			Vector<Object> vecStudents = new Vector<Object>();
			//Lädt alle Schüler und Klassen in einem Vektor
			for(int i=0;i<listGraduateModel.size();i++) {
				vecStudents.add(listGraduateModel.get(i));
			}
			
			ExamAllocation newExamAlloaction = new ExamAllocation("-1", vecStudents, roomID,
					examID, teacherID, time, date);
			newExamAlloaction.setFlag(XSOS.NEW_FLAG);
			
			try {
				motherFrame.getConnection().sendObject(newExamAlloaction, this);
			}catch(Exception exc) {
				Messager.showWarning(motherFrame, this, "titleDataNotSaved", "dataNotSave", 1);
			}			
		}
		
		// Changes the allocation object held in vecAllAllocations in place and then sends it with
		// UPDATE_FLAG, so the local list shows the new values even before the server answers.
		if(obj.equals(buttonModify)) {
			try {
				ExamAllocation selectedAllocation = getSelectedAllocation();
				// getSelectedAllocation has shown its warning
				if(selectedAllocation == null) return;
				
				String time = timeField.getText();
				String date = dateFieldPanel.getDateField().getText();
				String roomID = ((Room) boxRoom.getSelectedItem()).getID();
				String examID = ((Exam) boxExam.getSelectedItem()).getID();
				String teacherID = ((Teacher)boxTeacher.getSelectedItem()).getID();
				
				Vector<Object> vecStudents = new Vector<Object>();
				//Lädt alle Schüler und Klassen in einem Vektor
				for(int i=0;i<listGraduateModel.size();i++) {
					vecStudents.add(listGraduateModel.get(i));
				}
				
				selectedAllocation.setVecStudents(vecStudents);
				selectedAllocation.setRoomID(roomID);
				selectedAllocation.setExamID(examID);
				selectedAllocation.setTeacherID(teacherID);
				selectedAllocation.setDate(date);
				selectedAllocation.setTime(time);
				
				selectedAllocation.setFlag(XSOS.UPDATE_FLAG);
				
				motherFrame.getConnection().sendObject(selectedAllocation, this);
			}catch(Exception exc) {
				System.out.println("Fehler beim löschen eines Eintrages, "+getClass().getName()+
					".actionPerformed().buttonChange: "+exc.toString());
				Messager.showWarning(motherFrame, this, "titleDataNotSaved", "dataNotSave", 1);
			}			
		}
		
		if(obj.equals(buttonDelete)) {
			try {
				// The allocation is looked up and sent with DELETE_CASCADE_FLAG only when doIt
				// returns true.
				if(ConfigXMLDomHandler.getInstance().doIt(motherFrame, 0)) {
					ExamAllocation selectedAllocation = getSelectedAllocation();
					if(selectedAllocation == null) return;
					selectedAllocation.setFlag(XSOS.DELETE_CASCADE_FLAG);
					motherFrame.getConnection().sendObject(selectedAllocation, this);
				}				
			}catch(Exception exc) {
				System.out.println("Fehler beim löschen eines Eintrages, "+getClass().getName()+
						".actionPerformed().buttonDelete: "+exc.toString());
				Messager.showWarning(motherFrame, this, "titleDataNotDeleted", "dataNotDelete", 1);
			}
		}
		
		// Every selection appends the chosen entry, and addElement does not check for duplicates;
		// the noStream check skips the selections fired while setData fills the model.
		if(obj.equals(boxStudent) && noStream) {
			Apprentice student = (Apprentice) boxStudent.getSelectedItem();
			
			listGraduateModel.addElement(student);
		}
		
		if(obj.equals(boxClass) && noStream) {
			SchoolClass schoolClass = (SchoolClass) boxClass.getSelectedItem();
			
			listGraduateModel.addElement(schoolClass);
		}
		
		
		
		// The action event from a text field fires on Enter, so typing an ID and pressing Enter
		// shows that allocation.
		if(obj.equals(fieldExamNumber)) {
			String number = fieldExamNumber.getText();
			
			viewData(number);
		}
	}

	/**
	 * Escape closes the hosting window, F1 opens help, and Delete removes the selected graduate
	 * entry while keeping a nearby row selected.
	 */
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		
		if(code == e.VK_ESCAPE) {
			overElement.dispose();
		}
		if(code == e.VK_F1) {
			motherFrame.showHelpDialog();
		}
		
		if(code == e.VK_DELETE) {
			// This local index shadows the field of the same name; it is the selected list row,
			// not the position in the allocation list.
			int index = listGraduate.getSelectedIndex();
			
			if(index != -1 && listGraduateModel.size()>0) {
				listGraduateModel.remove(index);
				
				// Keeps the selection on the row that moved up, or on the new last row. With 3
				// rows and row 2 removed, 2 rows remain and row 1 is selected; with row 0 removed,
				// row 0 stays selected.
				if(index < listGraduateModel.getSize()) {
					listGraduate.setSelectedIndex(index);
				}else {
					if(listGraduateModel.getSize() == 1) {
						listGraduate.setSelectedIndex(0);
					}else if(listGraduateModel.getSize() > 0){
						listGraduate.setSelectedIndex(index-1);
					}else {
						listGraduate.setSelectedIndex(0);
					}
				}
			}			
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
	
	/**
	 * Parses the field as an int and compares String.valueOf of that number with each allocation's
	 * ID, so "007" matches the ID "7". Text that is not a number and a number with no matching
	 * allocation both show the same warning and return null.
	 */
	private ExamAllocation getSelectedAllocation() {
		String value;
		int number = 0;
		
		try {
			value = fieldExamNumber.getText();
			number = Integer.parseInt(value);
		}catch(Exception exc) {
			Messager.showWarning(motherFrame, "error", "wronglyValue", 1);
			return null;
		}	
		//Die eingegebene Nummer ist die ID der Zuweisung, nicht ihre Position
		for(int i=0;i<vecAllAllocations.size();i++) {
			ExamAllocation alloc = vecAllAllocations.get(i);
			if(alloc.getID().equals(String.valueOf(number))) {
				return alloc;
			}
		}
		Messager.showWarning(motherFrame, "error", "wronglyValue", 1);
		return null;
	}

	
	//####################################
	//       MouseListener
	//####################################

	public void mouseClicked(MouseEvent e) {
		Object obj = e.getSource();
		
		
		// Clicks within 500 ms of the previous click are ignored, but lastTime is updated on every
		// click. For clicks at 0, 300 and 900 ms, the one at 300 is ignored (300 ≤ 500) and the
		// one at 900 is handled (600 > 500).
		long temp = System.currentTimeMillis();
		
		if(temp - lastTime > 500) {
			if(obj.equals(labelLeftArrow)) {
				// The index is clamped to 0 and size-1, so a click at either end reloads the
				// current allocation instead of moving.
				if(index > 0) {
					index--;
				}
			}		
			
			if(obj.equals(labelRightArrow)) {
				if(index < vecAllAllocations.size()-1) {
					index++;
				}
			}
			
			// The field is updated before viewData so that the field and the display show the same
			// ID.
			String number = vecAllAllocations.get(index).getID();
			fieldExamNumber.setText(number);
			
			viewData(number);
		}		
		
		lastTime = temp;
	}

	/**
	 * Gives the arrows a hand cursor and the highlighted icon while the pointer is over them;
	 * mouseExited restores both.
	 */
	public void mouseEntered(MouseEvent e) {
		Object obj = e.getSource();
		
		if(obj.equals(labelLeftArrow)) {
			labelLeftArrow.setCursor(new Cursor(Cursor.HAND_CURSOR));
			labelLeftArrow.setIcon(ARROW_LEFT_SELECT);
		}
		
		if(obj.equals(labelRightArrow)) {
			labelRightArrow.setCursor(new Cursor(Cursor.HAND_CURSOR));
			labelRightArrow.setIcon(ARROW_RIGHT_SELECT);
		}
	}

	public void mouseExited(MouseEvent e) {
		Object obj = e.getSource();
		
		if(obj.equals(labelLeftArrow)) {
			labelLeftArrow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			labelLeftArrow.setIcon(ARROW_LEFT);
		}
		
		if(obj.equals(labelRightArrow)) {
			labelRightArrow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			labelRightArrow.setIcon(ARROW_RIGHT);
		}
	}

	/**
	 * Required by MouseListener; the press and release events trigger no action here.
	 */
	public void mousePressed(MouseEvent e) {
		Object obj = e.getSource();
		
		if(obj.equals(null)) {
			
		}
	}

	public void mouseReleased(MouseEvent e) {
		Object obj = e.getSource();
		
		if(obj.equals(null)) {
			
		}
	}
}
