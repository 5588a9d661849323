package ch.daldadex.client.panel.verwaltung.arbeitsjournal.student;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.fileListPanel.ClientDragAndDropFilePanel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception.ArbeitsjournalValidationException;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception.ArbeitsjournalfileValidationException;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.validation.ArbeitsjournalValidator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.DaldaDexArrow;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.ArbeitsjournalKommentar;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournalfile;
import ch.daldadex.together.xsos.tableDefinition.ArbeitsjournalTableDefinition;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Priority;

/**
 * Mit dieser Klasse wird das komplette Arbeitsjournal eines Lernenden dargestellt.
 */
public class ArbeitsjournalStudentPanel extends DaldaDexPanel implements ActionListener, ConnectionReturn, CaretListener, ArbeitsjournalTableDefinition
{

	// Die Breite der beiden Pfeile (vorwärts / rückwärts)
	private static final int ARROW_WIDTH = 40;

	/**
	 * ein Layout, welches das Arbeitsjournal beinhaltet
	 */
	private TableLayout layout;

	/**
	 * Label, welches angibt, welches Datum angezeigt wird
	 */
	private MLJLabel labelDate;

	/**
	 * Pfeil zum "zurück" gehen
	 */
	private DaldaDexArrow arrowBackward;

	/**
	 * Feld, welches das Datum enthält
	 */
	private DateFieldPanel fieldDatePanel;

	/**
	 * Pfeil zum "vorwärts" gehen
	 */
	private DaldaDexArrow arrowForward;

	/**
	 * Checkbox, ob ein Arbeitsjournal ausgefüllt wurde oder nicht
	 */
	private MLJCheckBox checkBoxNoWeekly;

	/**
	 * Button, um sich die Kommentare anzuzeigen.
	 */
	private MLJButton buttonComment;

	/**
	 * Label Panel, welches besagt, dass in diesem Bereich die wesentlichen Arbeiten eingetragen werden.
	 */
	private MLJLabel labelWorks;

	/**
	 * Textfeld, in dem die Arbeiten angegeben werden
	 */
	private JTextArea areaWorks;

	/**
	 * ScrollPanel, in dem das Textfeld mit den Arbeiten auftauchen wird
	 */
	private JScrollPane scrollerWorks;

	/**
	 * ein Label, auf dem steht: Fähigkeiten
	 */
	private MLJLabel labelSkills;

	/**
	 * Hier können die Fähigkeiten des Lernenden eingetragen werden.
	 */
	private JTextArea areaSkills;

	/**
	 * ScrollBar, in dem die Fähigkeiten anzuzeigen sind
	 */
	private JScrollPane scrollerSkills;

	/**
	 * Ein Label, das auf Gefühle hinweist
	 */
	private MLJLabel labelEmotions;

	/**
	 * Hier kann man seine Gedanken und Emotionen eintragen
	 */
	private JTextArea areaEmotions;

	/**
	 * ScrollBar, für die Textarea der Emotionen
	 */
	private JScrollPane scrollerEmotions;

	/**
	 * Enthält den Kalender und das Dokumenten-Panel
	 */
	private CalendarAndFilePanel calendarAndFilePanel;

	/**
	 * Das Panel, indem man Dokumente angeben kann
	 */
	private FileListPanelDragAndDrop documentListpanel;

	/**
	 * Ein neues Arbeitsjournal-Panel, welches dazu dient, dass man schnell sieht, wo noch Arbeitsjournale ausstehen.
	 * Auch dient es dem Auswählen des Datums.
	 */
	private MissingArbeitsjournalCalendarPanel missingWeekly;

	/**
	 * Dient dem Ändern des Arbeitsjournals.
	 */
	private MLJButton buttonManipulate;

	/**
	 * Dient dem Speichern des Arbeitsjournals.
	 */
	private MLJButton buttonSave;

	/**
	 * Dient dem Schließen des Fensters.
	 */
	private MLJButton buttonClose;

	/**
	 * Das aktuell angezeigte Arbeitsjournal.
	 */
	private Arbeitsjournal currentWeekly;

	/**
	 * Enthält die neusten Kommentare zum aktuellen Arbeitsjournal.
	 */
	private ArbeitsjournalKommentar currentComments;

	/**
	 * Enthält die Arbeitsjournale eines Lernenden für eine ganze Woche
	 */
	private Arbeitsjournal completelyWeekWeeklys;

	/**
	 * Enthält das Auszubildenden-Objekt
	 */
	private Apprentice apprentice;

	/**
	 * Merkt sich einfach das Datum, welches zur Zeit ausgewählt ist.
	 */
	private String datumMerker = "";

	/**
	 * enthält alle vorhandenen Arbeitsjournal-Files, die hinzugefügt wurden
	 */
	private ArrayList<Arbeitsjournalfile> alreadyExistingAJFiles;

	/**
	 * Erzeugt das neue Arbeitsjournal-Panel für den Lernenden.
	 * 
	 * @param motherFrame
	 *            Parent-Element, ein JFrame
	 */
	public ArbeitsjournalStudentPanel(MainFrame motherFrame)
	{
		super(motherFrame);

		// Even indexes are spacers and odd indexes hold components. The fixed columns add up to
		// 570 pixels, and column 7 takes the rest: at 970 wide it gets 400. The fixed rows sum to
		// 86, and rows 3, 5 and 7 share the remainder equally, e.g. 686 high gives 200 each.
		double[][] size =
			{
				// columns
				{
					4, 100, 6, ARROW_WIDTH, 6, ARROW_WIDTH, 6, TableLayout.FILL, 6, ARROW_WIDTH, 6, 100, 6, 100, 6, 100, 4
				}, // rows
				{
					4, 22, 6, TableLayout.FILL, 6, TableLayout.FILL, 6, TableLayout.FILL, 12, 22, 8
				}
			};

		layout = new TableLayout(size);

		labelDate = new MLJLabel("date");
		arrowBackward = new DaldaDexArrow(1);
		fieldDatePanel = new DateFieldPanel();
		arrowForward = new DaldaDexArrow(0);
		checkBoxNoWeekly = new MLJCheckBox("noEntry");
		buttonComment = new MLJButton("feedback", 70);
		labelWorks = new MLJLabel("basicWorks");
		areaWorks = new JTextArea();

		scrollerWorks = new JScrollPane(areaWorks);
		labelSkills = new MLJLabel("skillsAndExperiences");
		areaSkills = new JTextArea();
		scrollerSkills = new JScrollPane(areaSkills);
		labelEmotions = new MLJLabel("thingsAndEmotions");
		areaEmotions = new JTextArea();
		scrollerEmotions = new JScrollPane(areaEmotions);

		// Für das FileListPanelDragAndDrop
		FileNameExtensionFilter filter = new FileNameExtensionFilter("*.txt, *.text, *.docx, *.doc, *.pdf, *.xlsx, *.pptx, *.ppt, *.zip", "txt", "text", "doc", "docx", "PDF", "xlsx", "pptx", "ppt", "zip");

		// FileNameExtensionFilter compares extensions case-insensitively, so "PDF" also matches
		// .pdf.
		documentListpanel = new ClientDragAndDropFilePanel(true, filter, 68, 65);

		missingWeekly = new MissingArbeitsjournalCalendarPanel(this, fieldDatePanel);

		DateField dateField = fieldDatePanel.getDateField();

		// missingWeekly and documentListpanel must exist before this panel, which embeds both.
		calendarAndFilePanel = new CalendarAndFilePanel(missingWeekly, documentListpanel);

		buttonManipulate = new ChangeButton(this);
		buttonSave = new SaveButton(this);
		buttonClose = new CloseButton();

		checkBoxNoWeekly.setOpaque(false);

		// Stays disabled until setContent finds comments for the shown journal.
		buttonComment.setEnabled(false);

		areaWorks.setTabSize(2);
		areaWorks.setWrapStyleWord(true);
		areaWorks.setLineWrap(true);
		areaSkills.setTabSize(2);
		areaSkills.setWrapStyleWord(true);
		areaSkills.setLineWrap(true);
		areaEmotions.setTabSize(2);
		areaEmotions.setWrapStyleWord(true);
		areaEmotions.setLineWrap(true);

		labelWorks.setVerticalAlignment(SwingConstants.TOP);
		labelSkills.setVerticalAlignment(SwingConstants.TOP);
		labelEmotions.setVerticalAlignment(SwingConstants.TOP);

		checkBoxNoWeekly.addActionListener(this);
		arrowBackward.addActionListener(this);
		arrowForward.addActionListener(this);
		buttonComment.addActionListener(this);
		// Starts disabled; setContent enables it when a stored journal without comments is shown.
		buttonManipulate.setEnabled(false);
		buttonManipulate.setToolTipText("Aus Datensicherungsgründen ist der Button zur Zeit gesperrt.");
		// The date field reports Enter as an action and every caret move to caretUpdate.
		dateField.addActionListener(this);
		dateField.addCaretListener(this);

		// Each text area is registered with the attribute size of its own column.
		super.addFieldControl(areaWorks, Arbeitsjournal.getWeeklytextwesentlichearbeitenAttributeSize(), true);
		super.addFieldControl(areaSkills, Arbeitsjournal.getWeeklytextfaehigkeitenunderfahrungenAttributeSize(), true);
		super.addFieldControl(areaEmotions, Arbeitsjournal.getWeeklytextgedankenemotionenAttributeSize(), true);

		// Layout hinzufuegen
		setLayout(layout);
		// Constraints are "column, row" for one cell or "column1, row1, column2, row2" for a range
		// in the grid above.
		add(labelDate, "1, 1");
		add(arrowBackward, "5, 1");
		add(fieldDatePanel, "7, 1");
		add(arrowForward, "9, 1");
		add(checkBoxNoWeekly, "11, 1");
		add(buttonComment, "15, 1");
		add(labelWorks, "1, 3, 3, 3");
		// Text areas span columns 5 to 9 and their labels columns 1 to 3.
		add(scrollerWorks, "5, 3, 9, 3");
		add(labelSkills, "1, 5, 3, 5");
		add(scrollerSkills, "5, 5, 9, 5");
		add(labelEmotions, "1, 7, 3, 7");
		add(scrollerEmotions, "5, 7, 9, 7");
		add(buttonManipulate, "11, 9");
		add(buttonSave, "13, 9");
		add(buttonClose, "15, 9");

		// Spans columns 11 to 15 and rows 3 to 7, beside all three text areas.
		add(calendarAndFilePanel, "11, 3, 15, 7");
	}

	/**
	 * Das ActionEvent wird in dieser Methode verarbeitet. Um verschiednste Funktionen bedürfen der Auswertung, was und
	 * wer im ActionEvent-Objekt drin steht.
	 * 
	 * 
	 * @param ae
	 *            Event, in dem alle Informationen enthalten sind: wer das Event angestossen hat, wann es ausgelöst wurde
	 *            etc.
	 */
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		Object obj = ae.getSource();

		DateField dateField = fieldDatePanel.getDateField();

		DateValidator dateValidator;
		String chosenDate;

		// Rückwärts-Pfeil wurde gedrückt
		if (obj.equals(arrowBackward))
		{
			incrementDate(-1);
		}
		// Vorwärts-Pfeil wurde gedrückt
		else if (obj.equals(arrowForward))
		{
			incrementDate(1);
		}
		// Kommentar-Button wurde gedrückt. Man bekommt alle Kommentare zum ausgewählten Arbeitsjournal angezeigt.
		else if (obj.equals(buttonComment))
		{
			// Requires a loaded currentWeekly; setContent enables this button only once comments
			// exist.
			CommentStudentDialog commentStudent = new CommentStudentDialog(this, currentWeekly.getComments());
			Utils.setCenterFromFrame(motherFrame, commentStudent);
			commentStudent.setVisible(true);
		}
		// Ändern-Button wurde gedrückt.
		else if (obj.equals(buttonManipulate))
		{
			// Gespeichert wird nur, wenn das gewählte Datum nicht in der Zukunft liegt.
			GregorianCalendar today = new GregorianCalendar();

			// The three-argument set changes only year, month and day, giving a year-1 fallback.
			// If the field text cannot be parsed, this value stays and the check below lets the
			// save through.
			today.set(1, Calendar.MARCH, 5);

			try
			{

				today = Utils.getCalendar(dateField.getText());

			}
			catch (Exception exception)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "Datum konnte nicht dem Kalender hinzugefügt werden" + dateField.getText(), exception);
			}

			// Taken after the chosen date, which carries the time of day it was read at, so today's
			// date is never later than now.
			GregorianCalendar weeklyDate = new GregorianCalendar();

			// Despite the names, today ends up holding the chosen date and weeklyDate the current
			// time. Saving runs only when now is not before the chosen date, so today and past
			// dates pass and future dates are refused.
			if (!weeklyDate.before(today))
			{
				saveOrUpdateWeekly();
			}
			else
			{
				MLJOptionPane.showMessageDialog(null, "arbeitsjournalInFuture", "arbeitsjournalInFutureTitle", JOptionPane.ERROR_MESSAGE);
			}
		}
		// Speichern-Button wurde gedrückt
		else if (obj.equals(buttonSave))
		{
			// Gespeichert wird nur, wenn das gewählte Datum nicht in der Zukunft liegt.
			GregorianCalendar today = new GregorianCalendar();

			// Year-1 fallback as above; an unparsable date therefore does not block the save.
			today.set(1, Calendar.MARCH, 5);

			try
			{

				today = Utils.getCalendar(dateField.getText());

			}
			catch (Exception exception)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "Datum konnte nicht dem Kalender hinzugefügt werden" + dateField.getText(), exception);
			}

			// Taken after the chosen date, which carries the time of day it was read at, so today's
			// date is never later than now.
			GregorianCalendar weeklyDate = new GregorianCalendar();

			// Same rule as for the Change button: the chosen date in today must not lie after the
			// current time in weeklyDate.
			if (!weeklyDate.before(today))
			{
				saveOrUpdateWeekly();
			}
			else
			{
				MLJOptionPane.showMessageDialog(null, "arbeitsjournalInFuture", "arbeitsjournalInFutureTitle", JOptionPane.ERROR_MESSAGE);
			}
		}
		// Close
		else if (obj.equals(buttonClose))
		{
			parentElement.dispose();
		}
		// keine Arbeitsjournal-Checkbox angeklickt
		else if (obj.equals(checkBoxNoWeekly))
		{
			// Ticking "no entry" is refused while the file list holds files or any of the three
			// stored texts of currentWeekly is non-empty. The stored texts are checked, not what
			// is currently typed. Requires currentWeekly and its texts to be non-null.
			if (checkBoxNoWeekly.isSelected() && ((calendarAndFilePanel.getFilePanel().getFileListModel().getElementList().size() > 0) || !currentWeekly.getWesentlicheArbeiten().equals("") || !currentWeekly.getFaehigkeitenUndErfahrungen().equals("") || !currentWeekly.getGedankenUndEmotionen().equals("")))
			{
				MLJOptionPane.showMessageDialog(null, "arbeitsjournalFilesOrTextExists", "installerError", JOptionPane.ERROR_MESSAGE);

				// The box is unticked again so it matches the refusal.
				checkBoxNoWeekly.setSelected(false);
			}
			else
			{
				// Eingabefelder je nach Checkbox sperren oder freigeben
				setInputFieldsEnabled(!checkBoxNoWeekly.isSelected());
			}
		}
		// im Datumsfeld wurde ein Datum bestätigt
		else if (obj.equals(dateField))
		{
			dateValidator = new DateValidator();

			chosenDate = dateField.getText();

			// Both yyyy-MM-dd and dd.MM.yyyy are accepted; anything else restores the previous
			// date.
			if (dateValidator.isValid(chosenDate, "yyyy-MM-dd") || (dateValidator.isValid(chosenDate, "dd.MM.yyyy")))
			{
				if (dateValidator.validate(chosenDate, "yyyy-MM-dd") == null)
				{
					try
					{
						chosenDate = Utils.formatToSQLDate(chosenDate);
					}
					catch (ParseException exception)
					{
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Datum konnte nicht unformatiert werden " + dateField.getText(), exception);
					}
				}
				else
				{
					dateField.setText(Utils.formatDateString(chosenDate));
				}

				datumMerker = chosenDate;

				// Arbeitsjournal zum gewählten Datum beim Server anfordern
				Arbeitsjournal thisDaysWeekly = new Arbeitsjournal();
				// Requires a loaded apprentice with a numeric ID; the reply comes back through
				// setData as an Arbeitsjournal.
				thisDaysWeekly.setIdApprentice(Integer.valueOf(apprentice.getID()));
				thisDaysWeekly.setDatum(chosenDate);
				thisDaysWeekly.setFlag(Arbeitsjournal.GET_FROM_DATE_AND_STUDENT_FLAG);

				try
				{
					motherFrame.getConnection().sendObject(thisDaysWeekly, this);
				}
				catch (Exception exc)
				{
					MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
					DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "Arbeitsjournal konnte nicht geladen werden.", exc);
				}
			}
			// Datum ungueltig
			else
			{
				MLJOptionPane.showMessageDialog(null, "wrongDateFormat", "invalidDateRangeTitle", JOptionPane.ERROR_MESSAGE);
				// Restores the date of the displayed journal, so currentWeekly must be non-null
				// here.
				datumMerker = currentWeekly.getDatum();
				dateField.setText(Utils.formatDateString(datumMerker));
			}
		}
	}

	/**
	 * Hiermit wird jeweils entweder das Datum ein Tag nach vorne oder nach hinten versetzt, da dies die beiden Pfeile
	 * beeinflusst.
	 * 
	 * @param amount
	 *            Anzahl Tage, um die das Datum verschoben wird
	 */
	private void incrementDate(int amount)
	{
		String date;
		DateField dateField = fieldDatePanel.getDateField();
		try
		{
			// Aktuelles Datum auslesen
			GregorianCalendar calendar = Utils.getCalendar(dateField.getText());
			// Erhöhen um den übergebenen Wert
			calendar.add(Calendar.DAY_OF_YEAR, amount);
			// Calendar umwandeln in eine String repräsentierung des Datums in Form: "dd.MM.yyyy"
			date = new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime());
		}
		catch (Exception exc)
		{
			// Bei diesem Fehler wird das heutige Datum verwendet
			date = Utils.getDate();
		}
		// Datum in das Feld setzen
		dateField.setText(date);
		loadWeeklyFromSpecificPersonAndDate();
	}

	/**
	 * Hier wird das Arbeitsjournal in der Datenbank abgespeichert. Es wird unterschieden, ob es neu eingetragen oder
	 * ein bestehendes geändert wird.
	 */
	private void saveOrUpdateWeekly()
	{
		// Clears old markings so only the errors of this attempt stay highlighted.
		unmarkAllFields();

		DateField dateField = fieldDatePanel.getDateField();

		List<File> files = calendarAndFilePanel.getFilePanel().getFileListModel().getElementList();

		String chosenDate = dateField.getText();

		// Hat das currentWeekly noch keine gültige ID, so wird das Arbeitsjournal neu eingetragen.
		// Andernfalls wird das vorhandene Objekt mit einem "Update" verändert.
		if (currentWeekly == null || currentWeekly.getID() == null || currentWeekly.getID().equals("-1"))
		{
			// Das Arbeitsjournal existierte bis dato noch NICHT in der Datenbank.
			// Das ARBEITSJOURNAL-Objekt ist nun das, das soeben in der GUI zu sehen ist.
			currentWeekly = createAJAndSetData(chosenDate);

			// For a new journal every listed file counts as new. alreadyExistingAJFiles is
			// replaced only when the list is non-empty.
			getNewFiles(files);

			// Kennzeichen "kein Eintrag" setzen
			currentWeekly = setAJFlag(currentWeekly);

			currentWeekly.setFlag(XSOS.PREPARE_NEW_FLAG);
		}

		// Existierte bereits und wurde ggf. nur noch im Inhalt geändert UND/ODER wurde nur allenfalls noch der AJ-Dateiname abgeändert
		// Das ARBEITSJOURNAL-Objekt ist nun das, das soeben in der GUI zu sehen ist.
		else
		{

			setAJTextData(chosenDate);

			// With an empty file list and no previously stored files, no remove, update or add
			// lists are attached and no sub-flag is set; only the texts and the no-entry value are sent.
			if (files.size() > 0 || (alreadyExistingAJFiles != null && alreadyExistingAJFiles.size() > 0))
			{
				ArrayList<Arbeitsjournalfile> arrayFilesToRemove = new ArrayList<Arbeitsjournalfile>();

				ArrayList<Arbeitsjournalfile> arrayFilesToAdd = new ArrayList<Arbeitsjournalfile>();

				ArrayList<Arbeitsjournalfile> arrayFilesToUpdate = new ArrayList<Arbeitsjournalfile>();

				ArrayList<ArrayList<Arbeitsjournalfile>> arrayAddUpdateFiles = new ArrayList<ArrayList<Arbeitsjournalfile>>();

				// Removals are computed first, against the file list as loaded, because the
				// add/update step below appends to alreadyExistingAJFiles.
				arrayFilesToRemove = getRemovedFilesFromList(files, arrayFilesToRemove, alreadyExistingAJFiles);

				arrayAddUpdateFiles = getAddedAndUpdatedFilesFromList(files, arrayFilesToAdd, arrayFilesToUpdate, alreadyExistingAJFiles, arrayAddUpdateFiles);

				// Index 0 holds the updates and index 1 the additions, the order fixed by
				// getAddedAndUpdatedFilesFromList.
				arrayFilesToUpdate = arrayAddUpdateFiles.get(0);
				arrayFilesToAdd = arrayAddUpdateFiles.get(1);

				// zu löschende, zu ändernde und neue Files getrennt mitgeben
				currentWeekly.setArbeitsjournalFilesToRemove(arrayFilesToRemove);
				currentWeekly.setArbeitsjournalFilesToUpdate(arrayFilesToUpdate);
				currentWeekly.setArbeitsjournalFilesToAdd(arrayFilesToAdd);

				currentWeekly.setPreparedStatementSubFlag(Arbeitsjournal.PREPARE_UPDATE_FILES);
			}

			// Kennzeichen "kein Eintrag" setzen
			currentWeekly = setAJFlag(currentWeekly);

			currentWeekly.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		}

		try
		{
			// check, ob alles valide ist, was im Arbeitsjournal steht.
			// Falls nicht, wird eine Exception mit den ungültigen Feldern geworfen.
			new ArbeitsjournalValidator(currentWeekly, alreadyExistingAJFiles);

			// Endlich darf das Objekt rausgeschickt werden
			motherFrame.getConnection().sendObject(currentWeekly, this);

			// Shown as soon as sendObject returns without an exception.
			motherFrame.getStatusPanel().setMessage("weeklySavedSuccessful");
		}
		catch (ArbeitsjournalValidationException exception)
		{
			markInvalidFields(exception);

			showErrorMessage(exception);
		}
		catch (Exception exc)
		{
			MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es gab einen Fehler beim speichern der Daten.", exc);
		}
	}

	/**
	 * Hier werden alle Files aus der Liste herausgefiltert, die gelöscht worden sind.
	 * 
	 * @param files
	 *            Liste an allen updateten Files
	 * @param arrayFilesToRemove
	 *            Liste an Files, die aus der Datenbank zu entfernen sind
	 * @param alreadyExistingAJFiles
	 *            Liste an Files, die bereits vorhanden sind
	 * @return Liste an Files, die es zu Loeschen gibt
	 */
	private ArrayList<Arbeitsjournalfile> getRemovedFilesFromList(List<File> files, ArrayList<Arbeitsjournalfile> arrayFilesToRemove, ArrayList<Arbeitsjournalfile> alreadyExistingAJFiles)
	{
		for (Arbeitsjournalfile arbeitsjournalfile : alreadyExistingAJFiles)
		{

			boolean fileStillExists = false;

			for (File file : files)
			{
				// Files are matched by name only. A renamed file therefore counts as removed here
				// and reappears as new in the add/update step.
				if (arbeitsjournalfile.getFilename().equals(file.getName()))
				{
					fileStillExists = true;
				}
			}

			if (fileStillExists == false)
			{
				// Das File aus der Liste wurde nun z.B. gerenamed oder wurde nun komplett gelöscht hier in der GUI
				// Also muss es auf jeden Fall aus der Datenbank gelöscht werden
				arrayFilesToRemove.add(arbeitsjournalfile);
			}
		}
		return arrayFilesToRemove;
	}

	/**
	 * Ermittelt die neu hinzugekommenen und die geänderten Files.
	 * 
	 * @param files
	 *            Files, die eingefügt werden können
	 * @param arrayFilesToAdd
	 *            Liste an Files, die schlussendlich in der Datenbank einzutragen sind
	 * @param arrayFilesToUpdate
	 *            Liste an Files, die in der Datenbank zu aktualisieren sind
	 * @param alreadyExistingAJFiles
	 *            Liste an Files, die bereits vorhanden sind
	 * @param arrayAddUpdateFiles
	 *            Liste, die alle Files enthaelt diese zu updaten und/oder zu erstellen
	 * @return die beiden Listen in einer ArrayList
	 */
	private ArrayList<ArrayList<Arbeitsjournalfile>> getAddedAndUpdatedFilesFromList(List<File> files, ArrayList<Arbeitsjournalfile> arrayFilesToAdd, ArrayList<Arbeitsjournalfile> arrayFilesToUpdate, ArrayList<Arbeitsjournalfile> alreadyExistingAJFiles, ArrayList<ArrayList<Arbeitsjournalfile>> arrayAddUpdateFiles)
	{
		for (File ajFile : files)
		{
			boolean newFile = true;
			boolean updateFile = false;

			String idOldFile = null;
			String lastchangeOldFile = null;

			for (Arbeitsjournalfile arbeitsjournalfile : alreadyExistingAJFiles)
			{
				// A matching name with an equal lastModified means unchanged. A matching name with
				// a different lastModified becomes an update that keeps the stored ID and
				// lastchange. No matching name leaves newFile true and updateFile false, which
				// makes the file an addition.
				if (arbeitsjournalfile.getFilename().equals(ajFile.getName()))
				{
					if (ajFile.lastModified() == arbeitsjournalfile.getLastModified())
					{
						newFile = false;
					}
					else
					{
						// File wurde geaendert und existierte bereits => muss stattdessen geupdated werden

						idOldFile = arbeitsjournalfile.getID();
						lastchangeOldFile = arbeitsjournalfile.getLastchange();

						updateFile = true;
					}
				}
			}

			// falls File so nicht vorhanden ist, so soll dieses im weiteren Sinne hinzu gefuegt werden
			if (newFile)
			{
				Arbeitsjournalfile arbeitsjournalfile = new Arbeitsjournalfile();

				// The whole file is read into memory and travels inside the journal object.
				byte[] fileBytes = Utils.getBytesFromFile(ajFile);

				arbeitsjournalfile.setArbeitsjournalfile(fileBytes);
				arbeitsjournalfile.setLastModified(ajFile.lastModified());
				arbeitsjournalfile.setFilename(ajFile.getName());

				if (updateFile)
				{
					// Das File existierte bereits und wurde geaendert --> Update
					arbeitsjournalfile.setLastchange(lastchangeOldFile);
					// Carrying over the stored ID makes this an update of the existing entry
					// rather than a second entry with the same name.
					arbeitsjournalfile.setID(idOldFile);

					arrayFilesToUpdate.add(arbeitsjournalfile);
				}
				else
				{
					// Datei existierte gar nicht in der Datenbank --> neu hinzufügen
					arrayFilesToAdd.add(arbeitsjournalfile);
				}

				// Zwingend das File zum vorhandenen "Pool" des ausgewählten Arbeitsjournal-models hinzufügen
				alreadyExistingAJFiles.add(arbeitsjournalfile);
			}
		}

		// Rückgabe mit 2 ArrayLists als Inhalt: zuerst "arrayFilesToUpdate", dann "arrayFilesToAdd"
		arrayAddUpdateFiles.add(arrayFilesToUpdate);
		arrayAddUpdateFiles.add(arrayFilesToAdd);

		return arrayAddUpdateFiles;
	}

	/**
	 * Setzt die Daten der Textfelder zu einem ArbeitsjournalObjekt hinzu, welches danach abgespeichert wird.
	 * 
	 * @param chosenDate
	 *            gewähltes Datum
	 */
	private void setAJTextData(String chosenDate)
	{
		currentWeekly.setWesentlicheArbeiten(areaWorks.getText());
		currentWeekly.setFaehigkeitenUndErfahrungen(areaSkills.getText());
		currentWeekly.setGedankenUndEmotionen(areaEmotions.getText());

		DateValidator dateValidator = new DateValidator();

		if (dateValidator.isValid(chosenDate, "yyyy-MM-dd") || dateValidator.isValid(chosenDate, "dd.MM.yyyy"))
		{
			if (dateValidator.validate(chosenDate, "yyyy-MM-dd") == null)
			{
				try
				{
					currentWeekly.setDatum(Utils.formatToSQLDate(chosenDate));
				}
				catch (ParseException exception)
				{
					DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "formatToSQLDate exc in GET_FROM_DATE_AND_STUDENT_FLAG | datum = " + chosenDate, exception);
				}
			}
			else
			{
				currentWeekly.setDatum(chosenDate);
			}
		}

	}

	/**
	 * Erzeugt ein neues Arbeitsjournal für den Lernenden und setzt die Daten der Textfelder und das Datum.
	 * 
	 * @param chosenDate
	 *            gewähltes Datum des Arbeitsjournals
	 * @return Objekt, welches mit den Daten gespickt wurde
	 */
	private Arbeitsjournal createAJAndSetData(String chosenDate)
	{
		currentWeekly = new Arbeitsjournal();
		currentWeekly.setIdApprentice(Integer.valueOf(apprentice.getID()));

		setAJTextData(chosenDate);

		return currentWeekly;
	}

	/**
	 * Holt alle File, die noch neu sind.
	 * 
	 * @param files
	 *            Liste, welche alle Files enthaelt
	 */
	private void getNewFiles(List<File> files)
	{
		if (files.size() > 0)
		{
			alreadyExistingAJFiles = new ArrayList<Arbeitsjournalfile>();

			for (File ajFile : files)
			{
				Arbeitsjournalfile arbeitsjournalfile = new Arbeitsjournalfile();
				byte[] fileBytes = Utils.getBytesFromFile(ajFile);

				arbeitsjournalfile.setArbeitsjournalfile(fileBytes);
				arbeitsjournalfile.setLastModified(ajFile.lastModified());
				arbeitsjournalfile.setFilename(ajFile.getName());

				alreadyExistingAJFiles.add(arbeitsjournalfile);
			}

			if (alreadyExistingAJFiles.size() > 0)
				currentWeekly.setArbeitsjournalFiles(alreadyExistingAJFiles);
			else
				currentWeekly.setArbeitsjournalFiles(null);
		}
	}

	/**
	 * Zu einem Arbeitsjournal-Object wird hier der Status hinzugefügt, ob ein Arbeitsjournal abgegeben wurde oder nicht.
	 * 
	 * @param currentWeekly
	 *            das zu speichernde Arbeitsjournal
	 * @return Objekt Arbeitsjournal, welches den Status beinhaltet, ob eines abgegeben wurde oder nicht
	 */
	private Arbeitsjournal setAJFlag(Arbeitsjournal currentWeekly)
	{
		// A ticked box maps to 1, an unticked one to 0.
		if (checkBoxNoWeekly.isSelected())
		{
			currentWeekly.setKeinArbeitsjournalCt(1);
		}
		else
		{
			currentWeekly.setKeinArbeitsjournalCt(0);
		}
		return currentWeekly;
	}

	/**
	 * 
	 * Hier wird eine Fehlermeldung erzeugt.
	 * 
	 * @param exception
	 *            Exception, in der alle ungültigen Felder enthalten sind
	 */
	private void showErrorMessage(ArbeitsjournalValidationException exception)
	{
		List<InvalidField> invalidFields = exception.getInvalidFields();

		String errorMessage = "";
		for (InvalidField invalidField : invalidFields)
		{
			List<String> errorMessages = invalidField.getErrorMessages();
			// Per invalid field the message grows by "Field:\n" plus one "    -error\n" line per
			// error, e.g. two errors give three lines.
			errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
			for (String fieldErrorMessage : errorMessages)
			{
				errorMessage += "    -" + fieldErrorMessage + "\n";
			}
		}

		JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * 
	 * Markiert die ungueltigen Felder.
	 * 
	 * @param exception
	 *            Klasse, Arbeitsjournal-Validation-Exceptions beinhaltet
	 */
	private void markInvalidFields(ArbeitsjournalValidationException exception)
	{
		// alle Markierungen zuruecksetzen
		unmarkAllFields();

		// lade zuerst alle invalid-Fields
		List<InvalidField> invalidFields = exception.getInvalidFields();

		ArrayList<ArbeitsjournalfileValidationException> exceptions = exception.getArbeitsjournalExceptions();

		if (exceptions != null && exceptions.size() > 0)
		{
			// fuege alle Felder aus den Exceptions von Arbeitsjournalfile-Daten auch hinzu
			for (ArbeitsjournalfileValidationException arbeitsjournalfileValidationException : exceptions)
			{
				// File-level errors are merged into the field list so the file list gets marked
				// too.
				invalidFields.addAll(arbeitsjournalfileValidationException.getInvalidFields());
			}
		}

		for (InvalidField invalidField : invalidFields)
		{

			// Names are compared exactly; a name not listed below marks nothing.
			String invalidFieldName = invalidField.getInvalidField();

			// Fähigkeiten und Erfahrungen
			if (invalidFieldName.equals("faehigkeitenunderfahrungen"))
			{
				areaSkills.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
			// Gedanken und Emotionen
			else if (invalidFieldName.equals("gedankenundemotionen"))
			{
				areaEmotions.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
			// wesentliche Arbeiten
			else if (invalidFieldName.equals("wesentlichearbeiten"))
			{
				areaWorks.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
			// arbeitsjournalfile
			else if (invalidFieldName.equals("arbeitsjournalfile"))
			{
				calendarAndFilePanel.getFilePanel().getFileList().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
		}
	}

	/**
	 * Die Markierungen der Felder werden entfernt.
	 */
	private void unmarkAllFields()
	{
		areaEmotions.setBackground(PANEL_BACKGROUND);
		areaSkills.setBackground(PANEL_BACKGROUND);
		areaWorks.setBackground(PANEL_BACKGROUND);
		getCalendarAndFilePanel().getFilePanel().getFileList().setBackground(PANEL_BACKGROUND);
	}

	/**
	 * Verarbeitet die vom Server erhaltenen Daten (Lernender, Arbeitsjournal, Kommentare oder Dateien).
	 * 
	 * @param data
	 *            erhaltenes Objekt
	 */
	@Override
	public void setData(Object data)
	{
		// Replies arrive in a fixed chain. An Apprentice leads to the journal request, and a
		// journal with an ID leads to the file request. The file reply leads to the comment
		// request, and the comment reply finally calls setContent. The text areas and the file
		// list are therefore filled only after the last step.
		if (data instanceof Apprentice)
		{
			apprentice = (Apprentice) data;
			missingWeekly.setApprentice(apprentice);
			missingWeekly.load();
			loadWeeklyFromSpecificPersonAndDate();
		}
		else if (data instanceof Arbeitsjournal)
		{
			Arbeitsjournal temp = (Arbeitsjournal) data;

			if (temp == null || temp.getID() == null || temp.getID().equals("-1"))
			{
				// Aktiviere den Button, um ein neues Arbeitsjournal hinzuzufuegen
				buttonSave.setEnabled(true);
				// No stored journal for this date: the fields are cleared, Save is enabled and
				// Change is disabled.
				buttonManipulate.setEnabled(false);
				clearFields();
			}
			else
			{
				// A flag-32 reply is kept in completelyWeekWeeklys and triggers no file request
				// and no calendar update.
				if (temp.getFlag() == Arbeitsjournal.GET_WEEK_ARBEITSJOURNALE)
				{
					// die ganze woche kommt hier an
					completelyWeekWeeklys = temp;
				}
				else
				{
					if (temp.getPacketTooBig())
					{
						MLJOptionPane.showMessageDialog(null, "errorPackageTooBig", "error", JOptionPane.ERROR_MESSAGE);
						clearFields();
					}
					else
					{

						// Files zum Arbeitsjournal anfordern
						Arbeitsjournalfile arbeitsjournalfile = new Arbeitsjournalfile();
						arbeitsjournalfile.setIdArbeitsjournal(Integer.valueOf(temp.getID()));
						arbeitsjournalfile.setFlag(Arbeitsjournalfile.GET_ARBEITSJOURNALFILE_BY_ID_ARBEITSJOURNAL);

						try
						{
							motherFrame.getConnection().sendObject(arbeitsjournalfile, this);
						}
						catch (Exception exc)
						{
							DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Laden der Daten kam es zu einem Fehler!", exc);
							MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
						}

						if (temp.getDatum() != null && !temp.getDatum().isEmpty())
						{
							// Setze das Datum des Kalenders auf das Datum des Arbeitsjournals
							final String ajDate = Utils.formatDateString(temp.getDatum());

							// The calendar panel is updated later on the event thread. The date
							// string is first passed through formatDateString, and parseToDate
							// reads that output.
							SwingUtilities.invokeLater(new Runnable()
							{
								@Override
								public void run()
								{

									try
									{
										missingWeekly.setCalendarPanelDate(Utils.parseToDate(ajDate));
									}
									catch (ParseException e)
									{
										DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Set Calendar Panel Date Parse Fehler!", e);
									}
								}

							});
						}
					}
					// Arbeitsjournale aktualisieren.
					missingWeekly.load();
				}
			}

			unmarkAllFields();

			// Every journal reply, including the whole-week reply with flag 32, replaces
			// currentWeekly.
			currentWeekly = temp;
		}
		else if (data instanceof ArbeitsjournalKommentar)
		{
			ArbeitsjournalKommentar comment = (ArbeitsjournalKommentar) data;

			if (comment != null)
			{
				currentWeekly.setComments(comment);

				setContent(currentWeekly);
			}
		}
		else if (data instanceof Arbeitsjournalfile)
		{

			final Arbeitsjournalfile arbeitsjournalfile = (Arbeitsjournalfile) data;

			final ArrayList<Arbeitsjournalfile> arbeitsjournalfileArrayList = new ArrayList<Arbeitsjournalfile>();

			alreadyExistingAJFiles = new ArrayList<Arbeitsjournalfile>();

			// An empty object list is treated as a single-file reply. That file is taken only when
			// it has an ID and its journal ID equals the ID of currentWeekly. A non-empty list
			// replaces alreadyExistingAJFiles with all listed files on the event thread.
			if (arbeitsjournalfile.getObjects().isEmpty())
			{
				if (arbeitsjournalfile.getID() == null || arbeitsjournalfile.getID() == "-1")
				{
					// ohne gültige ID gibt es kein File zum Arbeitsjournal
					SwingUtilities.invokeLater(new Runnable()
					{
						@Override
						public void run()
						{
							arbeitsjournalfileArrayList.clear();
						}
					});
				}
				else
				{
					String currentWeeklyId = currentWeekly.getID();

					String arbeitsJournalFileId = Integer.toString(arbeitsjournalfile.getIdArbeitsjournal());

					// nur wenn das File zum currentWeekly-Arbeitsjournal gehört, darf es hinzugefügt werden
					if (currentWeekly != null && currentWeeklyId != null && currentWeeklyId.equals(arbeitsJournalFileId))
					{
						arbeitsjournalfileArrayList.add(arbeitsjournalfile);

						// Das File gehört zum aktuellen Arbeitsjournal. Dieses fügt man hier der Liste hinzu
						// um so nachträglich es im AJ-Panel darstellen zu können
						alreadyExistingAJFiles.add(arbeitsjournalfile);
					}
				}
			}
			else
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{
						// alle Files, nicht nur das letzte File sollen zum Arbeitsjournal hinzugefügt werden
						arbeitsjournalfileArrayList.addAll(arbeitsjournalfile.getObjects());

						alreadyExistingAJFiles.clear();

						alreadyExistingAJFiles.addAll(arbeitsjournalfile.getObjects());

					}
				});
			}

			// Kommentare zum Arbeitsjournal anfordern
			ArbeitsjournalKommentar kommentar = new ArbeitsjournalKommentar();
			// Comments are requested only after the file reply. Requires currentWeekly to hold a
			// numeric ID, otherwise parseInt throws.
			kommentar.setIdArbeitsjournal(Integer.parseInt(currentWeekly.getID()));
			kommentar.setFlag(ArbeitsjournalKommentar.GET_COMMENT_FROM_WEEKLY);

			try
			{
				motherFrame.getConnection().sendObject(kommentar, this);
			}
			catch (Exception exc)
			{
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Laden der Daten kam es zu einem Fehler!", exc);
				MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
			}

			currentWeekly.setArbeitsjournalFiles(arbeitsjournalfileArrayList);
		}
	}

	/**
	 * Eingabefelder enabled setzen oder disabled.
	 * 
	 * @param enabled
	 *            boolean, ob die Felder anschliessend enabled werden oder nicht
	 */
	public void setInputFieldsEnabled(Boolean enabled)
	{
		areaWorks.setEnabled(enabled);
		areaSkills.setEnabled(enabled);
		areaEmotions.setEnabled(enabled);

		// Requires currentWeekly to be non-null, since the drag-and-drop decision below reads its
		// no-entry value. Drop is active only when the checkbox is enabled and unticked and that
		// value is not 3. The file list itself is re-enabled at the end whatever enabled is.
		FileListPanelDragAndDrop filePanel = getCalendarAndFilePanel().getFilePanel();

		filePanel.setEnabled(enabled);
		filePanel.getFileList().setEnabled(enabled);
		filePanel.getAddFileButton().setEnabled(enabled);
		filePanel.getRemoveFileButton().setEnabled(enabled);

		// Drag and Drop nur erlauben, wenn Einträge möglich sind
		if (checkBoxNoWeekly.isEnabled() && checkBoxNoWeekly.isSelected() == false && currentWeekly.getKeinArbeitsjournalCt() != 3)
			filePanel.getDropTarget().setActive(true);
		else
			filePanel.getDropTarget().setActive(false);

		// Die Dateiliste selbst bleibt immer aktiv
		filePanel.getFileList().setEnabled(true);

	}

	/**
	 * die einzelnen Inhalte jedes TextFeldes in der GUI werden hier rein getan.
	 * 
	 * @param weekly
	 *            anzuzeigendes Arbeitsjournal
	 */
	private void setContent(Arbeitsjournal weekly)
	{
		// currentWeekly must be set before setInputFieldsEnabled runs, because that method reads
		// its no-entry value for the drag-and-drop decision.
		currentWeekly = weekly;

		// Clearing first keeps the file list from collecting the files of the previously shown
		// journal.
		clearFields();

		checkBoxNoWeekly.setSelected(weekly.getKeinArbeitsjournalCt() == 1);

		// A no-entry value of 1 ticks the box and locks the inputs; any other value leaves them
		// editable.
		setInputFieldsEnabled(weekly.getKeinArbeitsjournalCt() != 1);

		getAreaEmotions().setText(weekly.getGedankenUndEmotionen());
		getAreaSkills().setText(weekly.getFaehigkeitenUndErfahrungen());
		getAreaWorks().setText(weekly.getWesentlicheArbeiten());

		ArrayList<Arbeitsjournalfile> arbeitsjournalfiles = weekly.getArbeitsjournalFiles();
		if (arbeitsjournalfiles != null && arbeitsjournalfiles.size() > 0)
		{
			for (Arbeitsjournalfile ajFile : arbeitsjournalfiles)
			{
				OutputStream outStream = null;

				if (ajFile.getFilename() != null && !ajFile.getFilename().equals(""))
				{
					// Each stored file is written to a temp file so the file list holds real File
					// objects. The save path later compares these by name and lastModified.
					final File file = Utils.createTempFile(ajFile.getFilename());
					try
					{
						outStream = new FileOutputStream(file);
						outStream.write(ajFile.getArbeitsjournalfile());
						outStream.close();

						SwingUtilities.invokeLater(new Runnable()
						{
							@Override
							public void run()
							{
								calendarAndFilePanel.getFilePanel().getFileListModel().addElement(file);
							}
						});
						// Das Änderungsdatum der Temp-Datei übernehmen, damit das File beim Speichern
						// als unverändert erkannt wird.
						ajFile.setLastModified(file.lastModified());

					}
					catch (IOException exception)
					{
						DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es kam beim erstellen der TempFiles zu einer IOException", exception);
					}
				}
			}
		}

		// sobald die Kommentare geladen sind, ist es nun möglich auf diese zu zugreifen
		if (currentWeekly != null && currentWeekly.getComments() != null && currentWeekly.getComments().getID() != null && !currentWeekly.getComments().getID().isEmpty())
		{
			// Once a comment exists (an ID other than "-1" or a non-null object list), the journal
			// becomes read-only. Comments can be viewed, while the inputs, Save, Change and the
			// checkbox are disabled.
			if (!currentWeekly.getComments().getID().equals("-1") || currentWeekly.getComments().getObjects() != null)
			{
				buttonComment.setEnabled(true);
				setInputFieldsEnabled(false);
				buttonSave.setEnabled(false);
				buttonManipulate.setEnabled(false);
				checkBoxNoWeekly.setEnabled(false);
			}
			else
			{
				buttonComment.setEnabled(false);
				// Without an ID the journal is new and only Save applies; with an ID only Change
				// applies.
				if (currentWeekly.getID() == null)
				{
					buttonSave.setEnabled(true);
					buttonManipulate.setEnabled(false);
				}
				else
				{
					buttonSave.setEnabled(false);
					buttonManipulate.setEnabled(true);
				}
			}
		}
		else
		{
			buttonComment.setEnabled(false);
			if (currentWeekly.getID() == null)
			{
				buttonSave.setEnabled(true);
				buttonManipulate.setEnabled(false);
			}
			else
			{
				buttonSave.setEnabled(false);
				buttonManipulate.setEnabled(true);
			}

		}

	}

	/**
	 * die einzelnen Felder wieder leeren.
	 */
	public void clearFields()
	{
		// Also unticks the box, but leaves currentWeekly and alreadyExistingAJFiles untouched.
		String EMPTY_STRING = "";
		areaEmotions.setText(EMPTY_STRING);
		areaSkills.setText(EMPTY_STRING);
		areaWorks.setText(EMPTY_STRING);
		checkBoxNoWeekly.setSelected(false);

		calendarAndFilePanel.getFilePanel().getFileListModel().clear();
	}

	/**
	 * Dient dem Laden der Arbeitsjournal-Daten.
	 */
	@Override
	public void load()
	{
		apprentice = new Apprentice();
		// The account ID must be numeric. The Apprentice reply starts the load chain in setData.
		apprentice.setIdAccounts(Integer.parseInt(getMainFrame().getConnection().getUserIDAccounts()));
		apprentice.setFlag(Apprentice.GET_APPRENTICE_FOR_AJ_MODUL);

		try
		{
			getMainFrame().getConnection().sendObject(apprentice, this);
		}
		catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "Apprentice konnte nicht geladen werden.", exc);
		}

	}

	/**
	 * Lädt das Arbeitsjournal des Lernenden zum Datum im Datumsfeld vom Server.
	 */
	public void loadWeeklyFromSpecificPersonAndDate()
	{
		String chosenDate = fieldDatePanel.getDateField().getText();
		DateField dateField = fieldDatePanel.getDateField();
		// Arbeitsjournal zum gewählten Datum beim Server anfordern
		Arbeitsjournal thisDaysWeekly = new Arbeitsjournal();
		// Requires apprentice to be loaded with a numeric ID, so this must not run before the
		// Apprentice reply.
		thisDaysWeekly.setIdApprentice(Integer.valueOf(apprentice.getID()));
		try
		{
			// If the date cannot be converted, the request is still sent, without a date.
			thisDaysWeekly.setDatum(Utils.formatToSQLDate(chosenDate));
		}
		catch (ParseException e)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "formatToSQLDate exc in loadWeeklyFromSpecificPersonAndDate Function datum = " + dateField.getText(), e);
		}
		thisDaysWeekly.setFlag(Arbeitsjournal.GET_FROM_DATE_AND_STUDENT_FLAG);

		try
		{
			motherFrame.getConnection().sendObject(thisDaysWeekly, this);
		}
		catch (Exception exc)
		{
			MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
			DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "Arbeitsjournal konnte nicht geladen werden.", exc);
		}
	}

	/**
	 * Merkt sich bei jeder Caret-Änderung das Datum aus dem Datumsfeld.
	 * 
	 * @param ce
	 *            Caret-Event, welches das Datum in datumMerker setzt
	 */
	@Override
	public void caretUpdate(CaretEvent ce)
	{
		// Runs on every caret move, so datumMerker can hold half-typed text.
		datumMerker = fieldDatePanel.getDateField().getText();
	}

	/**
	 * Holt sich das currentWeekly
	 * 
	 * @return currentWeekly, ein Arbeitsjournal, welches mit Daten beschickt wurde
	 */
	public Arbeitsjournal getCurrentWeekly()
	{
		return currentWeekly;
	}

	/**
	 * Holt sich die completelyWeekWeeklys
	 * 
	 * @return completelyWeekWeeklys, ein Arbeitsjournal, welches mit einer ganzen Woche beschickt wurde
	 */
	public Arbeitsjournal getCompletelyWeekWeeklys()
	{
		return completelyWeekWeeklys;
	}

	/**
	 * Holt sich apprentice
	 * 
	 * @see #apprentice
	 * @return apprentice
	 */
	public Apprentice getApprentice()
	{
		return apprentice;
	}

	/**
	 * Holt sich den Pfeil nach links
	 * 
	 * @return arrowBackward - Pfeil nach links
	 */
	public DaldaDexArrow getArrowBackward()
	{
		return arrowBackward;
	}

	/**
	 * Setzt den neuen Pfeil nach links
	 * 
	 * @param arrowBackward
	 *            Neuer Pfeil nach links
	 */
	public void setArrowBackward(DaldaDexArrow arrowBackward)
	{
		this.arrowBackward = arrowBackward;
	}

	/**
	 * Holt sich das Datumsfeld
	 * 
	 * @return fieldDate - Datumsfeld
	 */
	public DateField getFieldDate()
	{
		return fieldDatePanel.getDateField();
	}

	/**
	 * Setzt das Datumsfeld
	 * 
	 * @param fieldDate
	 *            Neues Datumsfeld
	 */
	public void setFieldDate(DateField fieldDate)
	{
		fieldDatePanel.setDateField(fieldDate);
	}

	/**
	 * Holt sich den Pfeil nach rechts
	 * 
	 * @return Pfeil nach rechts
	 */
	public DaldaDexArrow getArrowForward()
	{
		return arrowForward;
	}

	/**
	 * Setzt den neuen Pfeil nach rechts
	 * 
	 * @param arrowForward
	 *            Pfeil zum neu Setzen
	 */
	public void setArrowForward(DaldaDexArrow arrowForward)
	{
		this.arrowForward = arrowForward;
	}

	/**
	 * holt sich die Checkbox
	 * 
	 * @return checkbox
	 */
	public MLJCheckBox getCheckBoxNoWeekly()
	{
		return checkBoxNoWeekly;
	}

	/**
	 * Setzt eine neue Checkbox
	 * 
	 * @param checkBoxNoWeekly
	 *            neue Checkbox
	 */
	public void setCheckBoxNoWeekly(MLJCheckBox checkBoxNoWeekly)
	{
		this.checkBoxNoWeekly = checkBoxNoWeekly;
	}

	/**
	 * Holt sich den Bemerkungsbutton
	 * 
	 * @return buttonComment
	 */
	public MLJButton getButtonComment()
	{
		return buttonComment;
	}

	/**
	 * Setzt einen neuen Button fuer die Bemerkungen
	 * 
	 * @param buttonComment
	 *            Neuer Button fuer Bemerkungsfeld
	 */
	public void setButtonComment(MLJButton buttonComment)
	{
		this.buttonComment = buttonComment;
	}

	/**
	 * Holt sich die Ausgabe-Textarea der Arbeiten
	 * 
	 * @return areaWorks
	 */
	public JTextArea getAreaWorks()
	{
		return areaWorks;
	}

	/**
	 * Setzt neue Ausgabearea fuer Arbeiten
	 * 
	 * @param areaWorks
	 *            neue areaWorks
	 */
	public void setAreaWorks(JTextArea areaWorks)
	{
		this.areaWorks = areaWorks;
	}

	/**
	 * Holt sich ScrollPane vom areaWorks
	 * 
	 * @return scrollerWorks
	 */
	public JScrollPane getScrollerWorks()
	{
		return scrollerWorks;
	}

	/**
	 * Setzt eine neue ScrollPane fuer die Arbeiten (ScrollerWorks)
	 * 
	 * @param scrollerWorks
	 *            Neues ScrollerWorks
	 */
	public void setScrollerWorks(JScrollPane scrollerWorks)
	{
		this.scrollerWorks = scrollerWorks;
	}

	/**
	 * Holt sich Textfeld der Ausgabe fuer Skills
	 * 
	 * @return areaSkills
	 */
	public JTextArea getAreaSkills()
	{
		return areaSkills;
	}

	/**
	 * Setzt einen neues Textfeld fuer die Ausgabe
	 * 
	 * @param areaSkills
	 *            Neues Textfeld zur Ausgabe
	 */
	public void setAreaSkills(JTextArea areaSkills)
	{
		this.areaSkills = areaSkills;
	}

	/**
	 * Holt sich Scroller fuer areaSkills
	 * 
	 * @return scrollerSkills
	 */
	public JScrollPane getScrollerSkills()
	{
		return scrollerSkills;
	}

	/**
	 * Setzt neuen Scroller fuer das AreaSkills
	 * 
	 * @param scrollerSkills
	 *            Neuer SkillsScroller
	 */
	public void setScrollerSkills(JScrollPane scrollerSkills)
	{
		this.scrollerSkills = scrollerSkills;
	}

	/**
	 * Holt sich Textfeld fuer Emotionen
	 * 
	 * @return areaEmotions
	 */
	public JTextArea getAreaEmotions()
	{
		return areaEmotions;
	}

	/**
	 * Setzt ein neues Textfeld fuer Emotionen
	 * 
	 * @param areaEmotions
	 *            Neues Textfeld fuer die Emotionen
	 */
	public void setAreaEmotions(JTextArea areaEmotions)
	{
		this.areaEmotions = areaEmotions;
	}

	/**
	 * Holt sich Scroller fuer Emotionen
	 * 
	 * @return scrollerEmotions
	 */
	public JScrollPane getScrollerEmotions()
	{
		return scrollerEmotions;
	}

	/**
	 * Setzt neuen Scroller fuer Emotionen
	 * 
	 * @param scrollerEmotions
	 *            Scroller fuer Emotionen
	 */
	public void setScrollerEmotions(JScrollPane scrollerEmotions)
	{
		this.scrollerEmotions = scrollerEmotions;
	}

	/**
	 * Holt sich das Panel fuer Files und Calendar
	 * 
	 * @return calendarAndFilePanel
	 */
	public CalendarAndFilePanel getCalendarAndFilePanel()
	{
		return calendarAndFilePanel;
	}

	/**
	 * Setzt das CalendarAndFilePanel
	 * 
	 * @param calendarAndFilePanel
	 *            Neues CalendarAndFilePanel
	 */
	public void setCalendarAndFilePanel(CalendarAndFilePanel calendarAndFilePanel)
	{
		this.calendarAndFilePanel = calendarAndFilePanel;
	}

	/**
	 * Holt sich den Tabellenpanel fuer die fehlenden Arbeitsjournale
	 * 
	 * @return missingWeekly
	 */
	public MissingArbeitsjournalCalendarPanel getMissingWeekly()
	{
		return missingWeekly;
	}

	/**
	 * Setzt neuen Tabellenpanel fuer die fehlenden Arbeitsjournale
	 * 
	 * @param missingWeekly
	 *            Neue Tabelle fuer die fehlenden Arbeitsjournale
	 */
	public void setMissingWeekly(MissingArbeitsjournalCalendarPanel missingWeekly)
	{
		this.missingWeekly = missingWeekly;
	}

	/**
	 * Holt sich buttonManipulate
	 * 
	 * @return buttonManipulate
	 */
	public MLJButton getButtonManipulate()
	{
		return buttonManipulate;
	}

	/**
	 * Setzt neuen buttonManipulate
	 * 
	 * @param buttonManipulate
	 *            Neuer buttonManipulate
	 */
	public void setButtonManipulate(ChangeButton buttonManipulate)
	{
		this.buttonManipulate = buttonManipulate;
	}

	/**
	 * Holt sich den SaveButton
	 * 
	 * @return buttonSave
	 */
	public MLJButton getButtonSave()
	{
		return buttonSave;
	}

	/**
	 * Setzt einen neuen SaveButton
	 * 
	 * @param buttonSave
	 *            Neuer SaveButton
	 */
	public void setButtonSave(SaveButton buttonSave)
	{
		this.buttonSave = buttonSave;
	}

	/**
	 * Holt sich ein Objekt eines Arbeitsjournal-Kommentars
	 * 
	 * @return currentComments
	 */
	public ArbeitsjournalKommentar getCurrentComments()
	{
		return currentComments;
	}

	/**
	 * Setzt neues Objekt vom Arbeitsjournal-Kommentar
	 * 
	 * @param currentComments
	 *            Neuer Kommentar fuers Arbeitsjournal
	 */
	public void setCurrentComments(ArbeitsjournalKommentar currentComments)
	{
		this.currentComments = currentComments;
	}

	/**
	 * Holt sich das Datum von datumMerker
	 * 
	 * @return datumMerker
	 */
	public String getDatumMerker()
	{
		return datumMerker;
	}

	/**
	 * Setzt das Datum von Datummerker
	 * 
	 * @param datumMerker
	 *            ArbeitsjournalDatum fuer Merker
	 */
	public void setDatumMerker(String datumMerker)
	{
		this.datumMerker = datumMerker;
	}

	/**
	 * Holt sich die Documentenliste des Filepanels des Arbeitsjournals
	 * 
	 * @return documentListpanel
	 */
	public FileListPanelDragAndDrop getDocumentListpanel()
	{
		return documentListpanel;
	}

	/**
	 * Setzt neuen DocumentListpanel fuer das Arbeitsjournal
	 * 
	 * @param documentListpanel
	 *            Neues DocumentListPanel
	 */
	public void setDocumentListpanel(FileListPanelDragAndDrop documentListpanel)
	{
		this.documentListpanel = documentListpanel;
	}

	/**
	 * Setzt ein neues currentWeekly
	 * 
	 * @param currentWeekly
	 *            neues currentWeekly
	 */
	public void setCurrentWeekly(Arbeitsjournal currentWeekly)
	{
		this.currentWeekly = currentWeekly;
	}

	/**
	 * Setzt completelyWeekWeeklys
	 * 
	 * @param completelyWeekWeeklys
	 *            completelyWeekWeeklys
	 */
	public void setCompletelyWeekWeeklys(Arbeitsjournal completelyWeekWeeklys)
	{
		this.completelyWeekWeeklys = completelyWeekWeeklys;
	}

	/**
	 * Setzt das Lernenden-Objekt
	 * 
	 * @param apprentice
	 *            Lernende-Objekt
	 */
	public void setApprentice(Apprentice apprentice)
	{
		this.apprentice = apprentice;
	}

}
