/*
 * Shows one apprentice's work journal entry for a chosen date: three read-only text areas, an
 * editable comment area and an HTML view of the comments already written. Changing the date
 * (arrows or typed text) or the apprentice sends an Arbeitsjournal request with
 * GET_FROM_DATE_AND_STUDENT_FLAG, and every server answer comes back through setData. setData then
 * fills the areas and asks for the journal's comments and its uploaded files; the files go through
 * a separate ConnectionReturn that writes them to temporary files and opens them. The fields
 * currentWeekly, currentComment, weeklyForAWeek, weeklyCounter, selectedPerson and
 * switchedBackAfterAJNotFound carry state between these calls. currentWeekly must be set, normally
 * by loadActualWeeklyAndApprentice, before a date error, a not-found answer, a save or a print,
 * because each of those reads it.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.arbeitsjournalComboBox.view.AJGruppenComboBox;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception.ArbeitsjournalKommentarValidationException;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.pdf.AdminPDFGenerator;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.student.CommentStudentDialog;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.validation.ArbeitsjournalKommentarValidator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.DaldaDexArrow;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.ArbeitsjournalKommentar;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournalfile;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Desktop;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

public class ArbeitsjournalDetailsPanel extends DaldaDexPanel implements ActionListener, ConnectionReturn, ItemListener {

	/**
	 * TableLayout treats values above 1 as pixels, so the arrow columns are 40 px wide; values
	 * between 0 and 1 are shares of the space left after the fixed sizes.
	 */
	private static final double ARROW_WIDTH = 40d;
	/**
	 * Each of the four text-area rows gets 0.2 of the leftover height, 80 % in all, and the FILL
	 * row for the written comments takes the remaining 20 %.
	 */
	private static final double HEIGHT_ADJUSTMENT = .2d;

	private TableLayout layout;

	private MLJLabel labelDate;
	private DaldaDexArrow arrowBackward;
	private DateFieldPanel fieldDatePanel;
	private DaldaDexArrow arrowForward;

	private MLJLabel labelStudent;
	private AJLernendeSearchComboBox comboStudent;
	private MLJLabel labelFilesUploaded;

	private MLJLabel labelWorks;
	private JTextArea areaWorks;
	private JScrollPane scrollerWorks;

	private MLJLabel labelSkills;
	private JTextArea areaSkills;
	private JScrollPane scrollerSkills;

	private MLJLabel labelEmotions;
	private JTextArea areaEmotions;
	private JScrollPane scrollerEmotions;

	private MLJLabel labelComment;
	private JTextArea areaComment;
	private JScrollPane scrollerComment;

	private MLJLabel labelWrittenComments;
	private JEditorPane editorWrittenComment;
	private JScrollPane scrollerWrittenComments;

	private MLJButton buttonPrint;
	private MLJButton buttonSave;
	private MLJButton buttonClose;

	/**
	 * Last comment received from the server; saveCommentText reuses it when it carries a real ID,
	 * and printing passes its getObjects() to the PDF.
	 */
	private ArbeitsjournalKommentar currentComment;

	/**
	 * Journal currently on screen; its date is written back into the date field whenever a typed
	 * date is rejected or a lookup finds no journal.
	 */
	private Arbeitsjournal currentWeekly;
	private Apprentice selectedApprentice;

	// set when the server returns several journals at once
	private Arbeitsjournal weeklyForAWeek;

	private AdminArbeitsjournalPanel adminAnsichtPanel;

	/**
	 * Index into weeklyForAWeek.getObjects() of the journal that the next comment response belongs
	 * to.
	 */
	private int weeklyCounter;

	/**
	 * Guards the single addItemListener call in setData; apprentice changes made before the first
	 * journal response never reach itemStateChanged.
	 */
	private boolean comboItemListenerAdded;

	private AJGruppenComboBox arbeitsjournalComboBox;

	/**
	 * Combo selection belonging to the last journal that was actually shown, put back when a
	 * lookup for another apprentice finds nothing.
	 */
	private Object selectedPerson;

	/**
	 * Set while setData puts the old apprentice back, so itemStateChanged skips the reload that
	 * this selection would start.
	 */
	private boolean switchedBackAfterAJNotFound;

	public ArbeitsjournalDetailsPanel(MainFrame motherFrame, AdminArbeitsjournalPanel adminAnsichtPanel, Printable printable,
			AJGruppenComboBox arbeitsjournalComboBox) {
		super(motherFrame);
		this.adminAnsichtPanel = adminAnsichtPanel;
		this.arbeitsjournalComboBox = arbeitsjournalComboBox;

		// Even indices are gaps (4 px at the borders, 6 px inside); odd indices hold content:
		// column 1 labels, 3 and 7 arrows, 5 the date field (FILL), 9 to 13 fixed 100 px; rows 1
		// and 3 are 22 px, 5 to 11 the text areas, 13 the written comments, 15 the buttons.
		double[][] size = { { 4, 100, 6, ARROW_WIDTH, 6, TableLayoutConstraints.FILL, 6, ARROW_WIDTH, 6, 100, 6, 100, 6, 100, 4 },
				{ 4, 22, 6, 22, 6, HEIGHT_ADJUSTMENT, 6, HEIGHT_ADJUSTMENT, 6, HEIGHT_ADJUSTMENT, 6, HEIGHT_ADJUSTMENT, 6,
						TableLayoutConstraints.FILL, 6, 22, 8 } };

		layout = new TableLayout(size);

		labelDate = new MLJLabel("date");

		arrowBackward = new DaldaDexArrow(1);
		fieldDatePanel = new DateFieldPanel();
		arrowForward = new DaldaDexArrow(0);

		labelStudent = new MLJLabel("apprentice", 11);
		comboStudent = new AJLernendeSearchComboBox(motherFrame, false);
		labelFilesUploaded = new MLJLabel("arbeitsjournalNoFilesUploaded", 11);

		labelWorks = new MLJLabel("basicWorks");
		areaWorks = new JTextArea();
		scrollerWorks = new JScrollPane(areaWorks);

		labelSkills = new MLJLabel("skillsAndExperiences");
		areaSkills = new JTextArea();
		scrollerSkills = new JScrollPane(areaSkills);

		labelEmotions = new MLJLabel("thingsAndEmotions");
		areaEmotions = new JTextArea();
		scrollerEmotions = new JScrollPane(areaEmotions);

		labelComment = new MLJLabel("compassComment");
		areaComment = new JTextArea();
		scrollerComment = new JScrollPane(areaComment);

		labelWrittenComments = new MLJLabel("writtenComments");
		editorWrittenComment = new JEditorPane();
		scrollerWrittenComments = new JScrollPane(editorWrittenComment, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		buttonPrint = new MLJButton("print", KeyEvent.VK_R);
		buttonSave = new SaveButton(this);
		buttonClose = new CloseButton(this);

		areaWorks.setTabSize(2);
		areaWorks.setWrapStyleWord(true);
		areaWorks.setLineWrap(true);

		areaSkills.setTabSize(2);
		areaSkills.setWrapStyleWord(true);
		areaSkills.setLineWrap(true);

		areaEmotions.setTabSize(2);
		areaEmotions.setWrapStyleWord(true);
		areaEmotions.setLineWrap(true);

		areaComment.setTabSize(2);
		areaComment.setWrapStyleWord(true);
		areaComment.setLineWrap(true);

		labelWorks.setVerticalAlignment(SwingConstants.TOP);
		labelSkills.setVerticalAlignment(SwingConstants.TOP);
		labelEmotions.setVerticalAlignment(SwingConstants.TOP);
		labelComment.setVerticalAlignment(SwingConstants.TOP);
		labelWrittenComments.setVerticalAlignment(SwingConstants.TOP);

		// Only areaComment stays editable; its text is all that saveCommentText sends.
		areaWorks.setEditable(false);
		areaSkills.setEditable(false);
		areaEmotions.setEditable(false);

		editorWrittenComment.setEditable(false);
		// HTML because the content comes from CommentStudentDialog.createContent in setData.
		editorWrittenComment.setContentType("text/html");

		DateField fieldDate = fieldDatePanel.getDateField();
		// Action events of the inner date field go to the dateField branch of actionPerformed,
		// which loads the typed date.
		fieldDate.addActionListener(this);
		arrowBackward.addActionListener(this);
		arrowForward.addActionListener(this);
		buttonPrint.addActionListener(this);

		super.addFieldControl(areaComment, ArbeitsjournalKommentar.getKommentarAttributeSize());

		setLayout(layout);

		// A constraint "c,r" names one cell and "c1,r1,c2,r2" a span; "11,1,13,1" covers columns
		// 11 to 13, 100 + 6 + 100 = 206 px.
		add(labelDate, "1,1");
		add(arrowBackward, "3,1");
		add(fieldDatePanel, "5,1");
		add(arrowForward, "7,1");

		add(labelStudent, "9,1");
		add(comboStudent, "11,1,13,1");
		add(labelFilesUploaded, "9,3,13,3");

		add(labelWorks, "1,5,3,5");
		add(scrollerWorks, "5,5,13,5");

		add(labelSkills, "1,7,3,7");
		add(scrollerSkills, "5,7,13,7");

		add(labelEmotions, "1,9,3,9");
		add(scrollerEmotions, "5,9,13,9");

		add(labelComment, "1,11,3,11");
		add(scrollerComment, "5,11,13,11");

		add(labelWrittenComments, "1,13,3,13");
		add(scrollerWrittenComments, "5,13,13,13");

		add(buttonPrint, "9,15");
		add(buttonSave, "11,15");
		add(buttonClose, "13,15");

		new EscapeAndF1Event(this);
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// The date part (arrows, date panel, date field) and the button part are two separate if
		// chains, so a single event can only match one branch in each chain.
		Object obj = ae.getSource();
		String actualDate = "";
		boolean invalidDateFormat = false;

		DateValidator dateValidator = new DateValidator();

		DateField dateField = fieldDatePanel.getDateField();
		String chosenDate = dateField.getText();

		// An arrow first checks that the field holds a date in one of the two formats, then moves
		// it by one day through incrementDate; an invalid text shows the error dialog instead and
		// nothing is loaded.
		if (obj.equals(arrowBackward)) {
			if (dateValidator.isValid(chosenDate, "yyyy-MM-dd") || dateValidator.isValid(chosenDate, "dd.MM.yyyy")) {
				actualDate = incrementDate(-1);
			} else {
				invalidDateFormat = wrongDateMessageDialog(invalidDateFormat, dateField);
			}
		} else if (obj.equals(arrowForward)) {
			if (dateValidator.isValid(chosenDate, "yyyy-MM-dd") || dateValidator.isValid(chosenDate, "dd.MM.yyyy")) {
				actualDate = incrementDate(1);
			} else {
				invalidDateFormat = wrongDateMessageDialog(invalidDateFormat, dateField);
			}
		}

		// Clears the comment area, shows the wait cursor while the request is sent, writes the new
		// date into the field and asks for that day's journal.
		if (obj.equals(arrowBackward) || obj.equals(arrowForward) || obj.equals(fieldDatePanel)) {
			if (!invalidDateFormat) {
				areaComment.setText("");
				Utils.showWaitCursorAndSetEnabled(true, this);

				DateField fieldDate = fieldDatePanel.getDateField();
				fieldDate.setText(Utils.formatDateString(actualDate));
				loadActualWeekly(actualDate);
				Utils.showWaitCursorAndSetEnabled(false, this);
			} else {
				// false for the next time
				invalidDateFormat = false;
			}
		} else if (obj.equals(dateField)) {
			try {
				if (dateValidator.isValid(chosenDate, "yyyy-MM-dd") || dateValidator.isValid(chosenDate, "dd.MM.yyyy")) {
					Utils.showWaitCursorAndSetEnabled(true, this);
					// validate's null result decides whether the text is passed through
					// Utils.formatToSQLDate or sent unchanged.
					if (dateValidator.validate(chosenDate, "yyyy-MM-dd") == null) {
						loadActualWeekly(Utils.formatToSQLDate(dateField.getText()));
					} else {
						loadActualWeekly(chosenDate);
					}
					Utils.showWaitCursorAndSetEnabled(false, this);
				} else {
					invalidDateFormat = wrongDateMessageDialog(invalidDateFormat, dateField);
				}
			} catch (ParseException exception) {
				// ParseException from formatToSQLDate is only logged; the wait cursor set above is
				// not reset on this path.
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Datum konnte nicht unformatiert werden " + dateField.getText(), exception);
			}
		}

		if (obj.equals(buttonSave)) {
			saveCommentText();
		} else if (obj.equals(buttonClose)) {
			// Disposes the surrounding window, then makes the admin panel reload its journal list
			// from the server.
			parentElement.dispose();
			adminAnsichtPanel.loadArbeitsjournaleFromServer();
		} else if (obj.equals(buttonPrint)) {
			try {

				try {
					// Copies the date shown in the field into currentWeekly so the PDF carries
					// that date; a parse failure is logged and the old date kept.
					currentWeekly.setDatum(Utils.formatToSQLDate(dateField.getText()));
				} catch (ParseException exception) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Datum konnte nicht unformatiert werden " + dateField.getText(), exception);
				}

				// Any exception in this block, including a failure while building, writing or
				// opening the PDF, is only logged; the user sees no dialog.
				Printer print = new AdminPDFGenerator((Apprentice) comboStudent.getSelectedItem(), currentWeekly, currentComment.getObjects());

				// The PDF is written under the configured default path and then opened with the
				// desktop's default application for the returned file.
				File fPrintTo = new File(ConfigXMLDomHandler.getInstance().getDefaultPath());
				File path = print.start(fPrintTo, ".pdf", true);

				Desktop.getDesktop().open(path);

			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "Fehler beim PDF Export", exc);
			}
		}
	}

	@Override
	public void itemStateChanged(ItemEvent itemEvent) {
		Object obj = itemEvent.getSource();
		DateField dateField = fieldDatePanel.getDateField();

		if (obj.equals(comboStudent)) {
			// A combo change fires DESELECTED for the old item and SELECTED for the new one; only
			// SELECTED reloads, so one change sends one request.
			if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
				try {
					if (!switchedBackAfterAJNotFound) {
						Utils.showWaitCursorAndSetEnabled(true, this);
						DateValidator dateValidator = new DateValidator();
						String chosenDate = dateField.getText();

						// With a date text in neither format nothing is loaded, but the wait
						// cursor is still turned off below.
						if (dateValidator.isValid(chosenDate, "yyyy-MM-dd") || dateValidator.isValid(chosenDate, "dd.MM.yyyy")) {

							Utils.showWaitCursorAndSetEnabled(true, this);
							if (dateValidator.validate(chosenDate, "yyyy-MM-dd") == null) {
								loadActualWeekly(Utils.formatToSQLDate(dateField.getText()));
							} else {
								loadActualWeekly(chosenDate);
							}
						}

						Utils.showWaitCursorAndSetEnabled(false, this);
					} else {
						// Consumes the skip set by setData so the next real selection loads again.
						switchedBackAfterAJNotFound = false;
					}
				} catch (ParseException exception) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Datum vom aktuellen Arbeitsjournal konnte nicht geladen/umformatiert werden",
							exception);
				}
			}
		}
	}

	/*
	 * Load files from a arbeitsjournal
	 */
	ConnectionReturn filesFromArbeitsjournal = new ConnectionReturn() {
		// Asks for the files of currentWeekly by its ID, which must parse as an int; passing this
		// anonymous object as receiver keeps the answer away from the panel's own setData.
		@Override
		public void load() {
			Utils.showWaitCursorAndSetEnabled(true, areaComment);
			Arbeitsjournalfile ajf = new Arbeitsjournalfile();

			ajf.setIdArbeitsjournal(Integer.parseInt(currentWeekly.getID()));
			ajf.setFlag(Arbeitsjournalfile.GET_ARBEITSJOURNALFILE_BY_ID_ARBEITSJOURNAL);
			try {
				motherFrame.getConnection().sendObject(ajf, this);
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Beim Laden der Files für das Arbeitsjournal ist ein Fehler aufgetreten.", exception);
			}
		}

		@Override
		public void setData(Object data) {
			// The answer may carry files in its list and one more in its own fields; when its own
			// byte content is not null it is copied into a new object and appended, so a single
			// file still counts.
			if (data instanceof Arbeitsjournalfile) {
				Vector<Arbeitsjournalfile> ajFiles = ((Arbeitsjournalfile) data).getObjects();

				if (((Arbeitsjournalfile) data).getArbeitsjournalfile() != null) {
					Arbeitsjournalfile arbeitsjournalfile = new Arbeitsjournalfile(((Arbeitsjournalfile) data).getID(),
							((Arbeitsjournalfile) data).getFilename(), ((Arbeitsjournalfile) data).getArbeitsjournalfile(),
							((Arbeitsjournalfile) data).getIdArbeitsjournal(), ((Arbeitsjournalfile) data).getLastchange());

					ajFiles.add(arbeitsjournalfile);
				}

				if (ajFiles.size() > 0) {
					updateLabelFilesUploaded(true);
				} else {
					updateLabelFilesUploaded(false);
				}

				File tempFile;
				OutputStream outStream = null;
				int alreadyOpened = 0;

				// Each file is written to a temporary file named by plainFileName and opened with
				// the desktop's default application.
				for (Arbeitsjournalfile arbeitsjournalfile : ajFiles) {
					tempFile = Utils.createTempFile(plainFileName(arbeitsjournalfile.getFilename()));

					try {
						outStream = new FileOutputStream(tempFile);
						outStream.write(arbeitsjournalfile.getArbeitsjournalfile());
						// The stream is closed before opening so the viewer sees the complete
						// content.
						outStream.close();
						Desktop.getDesktop().open(tempFile);
					} catch (FileNotFoundException exception) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Datei wurde bereits geöffnet", exception);
						alreadyOpened++;
					} catch (IOException exception) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "File konnte nicht geöffnet werden", exception);
					}
				}

				// The count only chooses the wording: exactly 1 gives the singular message, 2 or
				// more the plural one.
				if (alreadyOpened > 0) {
					if (alreadyOpened == 1) {
						MLJOptionPane.showMessageDialog(null, "sameNamedFileOpen", "titlePDFNotOpened", JOptionPane.INFORMATION_MESSAGE);
					} else {
						MLJOptionPane.showMessageDialog(null, "sameNamedFilesOpen", "titlePDFsNotOpened", JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}
		}

		@Override
		public Rectangle getBounds() {
			return null;
		}

		@Override
		public void setDialog(Window overElement) {
		}
	};

	/**
	 * Does nothing when no apprentice is selected; otherwise the apprentice ID must parse as an
	 * int and the answer arrives in setData.
	 */
	private void loadActualWeekly(String actualDate) {
		String chosenDate = actualDate;

		if (comboStudent.getSelectedItem() != null) {
			Arbeitsjournal thisDaysWeekly = new Arbeitsjournal();
			Apprentice tempApp = (Apprentice) comboStudent.getSelectedItem();
			String sID = tempApp.getID();
			int idApprentice = Integer.parseInt(sID);
			thisDaysWeekly.setIdApprentice(idApprentice);
			thisDaysWeekly.setDatum(chosenDate);
			thisDaysWeekly.setFlag(Arbeitsjournal.GET_FROM_DATE_AND_STUDENT_FLAG);

			try {
				motherFrame.getConnection().sendObject(thisDaysWeekly, this);
			} catch (Exception exc) {
				MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Arbeitsjournal konnte nicht geladen werden. loadActualWeekly(String actualDate)", exc);
			}
		}
	}

	/**
	 * Loads the given journal from the server and preselects its apprentice.
	 * 
	 * @param weekly
	 *            - the journal to load
	 */
	public void loadActualWeeklyAndApprentice(Arbeitsjournal weekly) {
		// Set before the request so a not-found answer can restore this journal's date.
		currentWeekly = weekly;

		// An Apprentice carrying only the ID is enough to preselect the entry; the combo is first
		// limited to the group chosen in the group combo box.
		Apprentice selectedApprenticeID = new Apprentice();
		selectedApprenticeID.setID("" + currentWeekly.getIdApprentice());

		comboStudent.setGruppenId(Integer.parseInt(arbeitsjournalComboBox.getSelectedGruppe().getID()));
		comboStudent.loadWithPreselect(selectedApprenticeID);

		// Unlike loadActualWeekly, this request also carries the journal's own ID.
		Arbeitsjournal thisDaysWeekly = new Arbeitsjournal();
		thisDaysWeekly.setID(weekly.getID());
		thisDaysWeekly.setIdApprentice(weekly.getIdApprentice());
		thisDaysWeekly.setDatum(weekly.getDatum());
		thisDaysWeekly.setFlag(Arbeitsjournal.GET_FROM_DATE_AND_STUDENT_FLAG);

		try {
			motherFrame.getConnection().sendObject(thisDaysWeekly, this);
		} catch (Exception exc) {
			MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Arbeitsjournal konnte nicht geladen werden. loadActualWeekly(Arbeitsjournal weekly)", exc);
		}
	}

	/**
	 * Parses the field, adds amount days and returns yyyy-MM-dd; adding to DAY_OF_YEAR rolls over,
	 * so -1 on the first day of a year gives the last day of the previous one. On any failure the
	 * result of Utils.getDate() is returned.
	 */
	private String incrementDate(int amount) {
		String date = "";
		try {
			DateField fieldDate = fieldDatePanel.getDateField();
			GregorianCalendar calendar = Utils.getCalendar(fieldDate.getText());
			calendar.add(GregorianCalendar.DAY_OF_YEAR, amount);
			date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "Fehler beim Datum/Datumsformat", exc);
			date = Utils.getDate();
		}
		return date;
	}

	private void saveCommentText() {
		unmarkAllFields();
		try {
			Utils.showWaitCursorAndSetEnabled(true, this);
			// A comment without an ID or with ID "-1" is replaced by a new one; otherwise the
			// loaded comment object is reused.
			if (currentComment == null || currentComment.getID() == null || currentComment.getID().equals("-1")) {
				currentComment = new ArbeitsjournalKommentar();
			}

			int userAccountID = Integer.parseInt(motherFrame.getConnection().getUserIDAccounts());
			currentComment.setIdaccounts(userAccountID);

			int idWeekly = Integer.parseInt(currentWeekly.getID());
			currentComment.setIdArbeitsjournal(idWeekly);

			String comment = areaComment.getText();
			currentComment.setKommentar(comment);

			String kommentarDatum = Utils.formatSingantureDate(new Date(), "yyyy-MM-dd");
			currentComment.setKommentardatum(kommentarDatum);
			// Utils.getTime() gets ":00" appended as the seconds part of the stored time.
			currentComment.setKommentarzeit(Utils.getTime() + ":00");

			currentComment.setFlag(XSOS.PREPARE_NEW_FLAG);

			// The journal is marked with 3 in keinArbeitsjournalCt and sent as an update along
			// with the comment.
			currentWeekly.setKeinArbeitsjournalCt(3);
			currentWeekly.setFlag(XSOS.UPDATE_FLAG);

			// The validator throws on invalid text; it runs after the objects are filled but
			// before both sends, so nothing is sent for rejected text.
			new ArbeitsjournalKommentarValidator(comment);

			// The journal is sent before the comment; after a successful send the wait cursor
			// stays on until the comment answer reaches setData.
			motherFrame.getConnection().sendObject(currentWeekly, this);
			motherFrame.getConnection().sendObject(currentComment, this);
		} catch (ArbeitsjournalKommentarValidationException exception) {
			Utils.showWaitCursorAndSetEnabled(false, this);
			markInvalidField(exception);
			showErrorMessage(exception);
		} catch (Exception exc) {
			MLJOptionPane.showMessageDialog(null, "errorCantSaveData", "error", JOptionPane.ERROR_MESSAGE);
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Arbeitsjournal konnte nicht gespeichert werden.", exc);
			Utils.showWaitCursorAndSetEnabled(false, this);
		}
	}

	@Override
	public void setData(Object data) {
		// An Arbeitsjournal answer with an empty list is one journal or a not-found answer; a
		// non-empty list is stored as a batch.
		if (data instanceof Arbeitsjournal) {
			Arbeitsjournal tempWeek = (Arbeitsjournal) data;
			if (tempWeek.getObjects().size() == 0) {
				// No deleted value means nothing was found: restore the last date, show the
				// message and put back the previous apprentice while the skip flag is set.
				if (tempWeek.getDeleted() == null) {
					DateField dateField = fieldDatePanel.getDateField();
					dateField.setText(Utils.formatDateString(currentWeekly.getDatum()));

					switchedBackAfterAJNotFound = true;

					MLJOptionPane.showMessageDialog(null, "arbeitsjournalPDFNoAJFound", "loadError", JOptionPane.INFORMATION_MESSAGE);
					comboStudent.setSelectedItem(selectedPerson);
					switchedBackAfterAJNotFound = false;
				} else if (tempWeek.getKeinArbeitsjournalCt() == 1) {
					DateField dateField = fieldDatePanel.getDateField();
					dateField.setText(Utils.formatDateString(currentWeekly.getDatum()));

					MLJOptionPane.showMessageDialog(null, "arbeitsjournalPDFCheckedNoEntryAdmin", "arbeitsjournalPDFCheckedNoEntryAdminTitle",
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					// A found journal replaces currentWeekly, clears any pending batch and fills
					// the read-only areas.
					currentWeekly = tempWeek;
					weeklyForAWeek = null;
					areaWorks.setText(Utils.makeJava(currentWeekly.getWesentlicheArbeiten()));
					areaSkills.setText(Utils.makeJava(currentWeekly.getFaehigkeitenUndErfahrungen()));
					areaEmotions.setText(Utils.makeJava(currentWeekly.getGedankenUndEmotionen()));

					DateField fieldDate = fieldDatePanel.getDateField();
					fieldDate.setText(Utils.formatDateString(currentWeekly.getDatum()));

					editorWrittenComment.setText("");
					// Remembered so a later not-found answer can restore this apprentice.
					selectedPerson = comboStudent.getSelectedItem();

					// load the comments of this journal
					if (currentWeekly.getID() != null) {
						ArbeitsjournalKommentar kommentar = new ArbeitsjournalKommentar();

						int weeklyID = Integer.parseInt(currentWeekly.getID());
						kommentar.setIdArbeitsjournal(weeklyID);

						kommentar.setFlag(ArbeitsjournalKommentar.GET_COMMENT_FROM_WEEKLY);

						try {
							motherFrame.getConnection().sendObject(kommentar, this);
						} catch (Exception exc) {
							MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
							DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class,
									"Kommentare vom Arbeitsjournal konnten nicht geladen werden.", exc);
						}
					}

					// Answers carrying UPDATED_FLAG show the journal again but do not fetch and
					// open its files again.
					if (tempWeek.getFlag() != XSOS.UPDATED_FLAG) {
						filesFromArbeitsjournal.load();
					}
				}
			} else {
				// Comment answers that follow are attached one by one to the journals of this
				// batch, starting at index 0.
				weeklyForAWeek = tempWeek;
				weeklyCounter = 0;
			}

			if (!comboItemListenerAdded) {
				comboStudent.addItemListener(this);
				comboItemListenerAdded = true;
			}

		} else if (data instanceof ArbeitsjournalKommentar) {
			// With a batch pending, the comment goes to the next journal in the batch and the
			// counter advances; otherwise it is shown.
			currentComment = (ArbeitsjournalKommentar) data;
			if (weeklyForAWeek != null) {
				Arbeitsjournal tempDay = weeklyForAWeek.getObjects().get(weeklyCounter);
				tempDay.setComments(currentComment);
				weeklyCounter++;
			} else {
				if (currentComment.getFlag() == XSOS.NEW_FLAG) {
					// For a new comment the author is the logged-in user: the name is split on
					// spaces, the first two words become first and last name, and a single word
					// fills both.
					String vorNachname = motherFrame.getConnection().getUserVorNachname();
					String[] namen = vorNachname.split(" ");
					if (namen.length >= 2) {
						currentComment.setVorname(namen[0]);
						currentComment.setNachname(namen[1]);
					} else {
						currentComment.setVorname(vorNachname);
						currentComment.setNachname(vorNachname);
					}
				}
				// Renders the comment HTML, puts the text in the edit area and ends the wait state
				// started by the load or the save.
				editorWrittenComment.setText(CommentStudentDialog.createContent(currentComment));
				areaComment.setText(currentComment.getKommentar());
				Utils.showWaitCursorAndSetEnabled(false, this);
			}
		}
	}

	@Override
	public void load() {
	}

	public Arbeitsjournal getCurrentWeeklyWeek() {
		return currentWeekly;
	}

	public Arbeitsjournal getWeeklyForAWeek() {
		return weeklyForAWeek;
	}

	public Apprentice getSelectedApprentice() {
		return selectedApprentice;
	}

	/*
	 * Wrong date we change it back and show a message dialog
	 */
	private boolean wrongDateMessageDialog(boolean invalidDateFormat, DateField dateField) {
		MLJOptionPane.showMessageDialog(null, "wrongDateFormat", "invalidDateRangeTitle", JOptionPane.ERROR_MESSAGE);
		dateField.setText(Utils.formatDateString(currentWeekly.getDatum()));
		return invalidDateFormat = true;
	}

	/*
	 * Reduce an uploaded file name to its last path element
	 */
	private static String plainFileName(String filename) {
		if (filename == null) {
			return null;
		}
		// Cuts after the last '/', '\\' or ':', so "C:\\docs\\week.pdf" gives "week.pdf"; null
		// stays null, and an empty result, "." or ".." becomes "_".
		int cut = Math.max(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')), filename.lastIndexOf(':'));
		String name = filename.substring(cut + 1);
		if (name.isEmpty() || name.equals(".") || name.equals("..")) {
			return "_";
		}
		return name;
	}

	/*
	 * Tune the label arbeitsjournalNoFilesUploaded to show which files are
	 * uploaded or not
	 */
	private void updateLabelFilesUploaded(boolean filesUploaded) {
		if (filesUploaded) {
			// The label text comes from the language loader, chosen by whether any file was found.
			labelFilesUploaded.setText(LangLoader.getTranslation("arbeitsjournalFilesUploaded"));
		} else {
			labelFilesUploaded.setText(LangLoader.getTranslation("arbeitsjournalNoFilesUploaded"));
		}
	}

	/*
	 * Show one error message for the ArbeitsjournalKommentarValidationException.
	 */
	private void showErrorMessage(ArbeitsjournalKommentarValidationException exc) {
		InvalidField invalidField;
		List<String> errorMessages;

		invalidField = exc.getInvalidFields().get(0);
		errorMessages = invalidField.getErrorMessages();

		String errorMsg = invalidField.getTranslatedInvalidField() + ":\n";
		for (String fieldErrorMessage : errorMessages) {
			errorMsg += "    -" + fieldErrorMessage + "\n";
		}

		JOptionPane.showMessageDialog(this, errorMsg, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}

	/*
	 * Mark the comment field if it is invalid.
	 */
	private void markInvalidField(ArbeitsjournalKommentarValidationException exc) {
		// Clears earlier marks first; only a field named "kommentar" gets the empty-field
		// background.
		unmarkAllFields();

		String invalidFieldName = exc.getInvalidFields().get(0).getInvalidField();
		if (invalidFieldName.equals("kommentar")) {
			areaComment.setBackground(DaldaDexPanel.JTEXTCOMPONENT_EMPTY_BACKGROUND);
		}
	}

	/*
	 * Reset all fields' background color to its default value
	 */
	private void unmarkAllFields() {
		// Only the comment area is reset, as it is the only field that markInvalidField marks.
		areaComment.setBackground(PANEL_BACKGROUND);
	}
}
