package ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel;

import ch.daldadex.client.panel.bewertung.probezeitbericht.event.ChooseProbezeitberichtListener;
import ch.daldadex.client.panel.bewertung.probezeitbericht.event.OpenProbezeitberichtListener;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileSystemView;

/**
 * Ein Panel für den unteren Teil des 
 * {@link ch.daldadex.client.panel.bewertung.probezeitbericht.ProbezeitberichtDialog}.
 */
public class ProbezeitberichtDialogFooterPanel extends JPanel implements TableLayoutBorderSize, FocusListener {

	/**
	 * Eingabefeld Probezeit-Abschluss.
	 */
	public static final int INPUT_CONCLUSION = 0;
	/**
	 * Eingabefeld Probezeitbericht besprochen am.
	 */
	public static final int INPUT_DISCUSSIONDATE = 1;
	/**
	 * Eingabefeld für Kommentarbereich.
	 */
	public static final int INPUT_COMMENTAREA = 2;
	/**
	 * ComboBoxwert für probepassed.
	 */
	public static final int COMBO_POS_PASSED = 0;
	/**
	 * ComboBoxwert für probeextended.
	 */
	public static final int COMBO_POS_EXTENDED = 1;
	/**
	 * ComboBoxwert für probefailed.
	 */
	public static final int COMBO_POS_FAILED = 2;
	/**
	 * ComboBox für die Probezeitabschlüsse.
	 */
	private MLJComboBox conclusionBox;
	/**
	 * Button für die angehängte Datei.
	 */
	private MLJButton buttonSignedTPReport;
	/**
	 * Datei zum Speichern.
	 */
	private File fileToUpload;
	/**
	 * Datei mit Bytes zum Öffnen des Files.
	 */
	private byte[] fileToOpen = new byte[0];
	/**
	 * Label für den Dateinamen des bereits gespeicherten Probezeitberichts.
	 */
	private MLJLabel labelFileToUpload;
	/**
	 * Textfeld für Probezeitbericht-Kommentar.
	 */
	private JTextArea commentArea;
	/**
	 * CheckBox für den Probezeitbericht.
	 */
	private MLJCheckBox isTrialperiodReportDiscussed;
	/**
	 * canChangeIsTrialperiodReportDiscussed.
	 */
	private boolean canChangeIsTrialperiodReportDiscussed;
	/**
	 * Label für Besprechungsdatum.
	 */
	private MLJLabel discussionDateLabel;
	/**
	 * Eingabefeld für Besprechungsdatum.
	 */
	private DateFieldPanel discussionDateFieldPanel;

	/**
	 * Taken from discussionDateFieldPanel, so text and validity checks run against the field
	 * inside the panel.
	 */
	private DateField discussionDateField;
	/**
	 * Dateiname der höchgeladenen Probezeitbericht-Datei.
	 */
	private String fileName;

	/**
	 * Konstruktor.
	 */
	public ProbezeitberichtDialogFooterPanel() {
		TitledBorder titledBorder = BorderFactory.createTitledBorder(LangLoader.getTranslation("conclusion"));
		setBorder(titledBorder);

		String[] conclusionOptions = {
			LangLoader.getTranslation("trialPassed"), 
			LangLoader.getTranslation("trialExtended"), 
			LangLoader.getTranslation("trialFailed")};

		// A size of -1.0 is TableLayout's fill. Column 3 takes the spare width between the combo
		// box and the right-hand controls, and row 5 gives the comment area all remaining height.
		double[][] sizes = {
			{ 	4.0, 180.0, 6.0, -1.0, 250.0, 6.0, 150.0, 4.0 }, // Columns
			{ 	4.0, 22.0, 6.0, 22.0, 6.0, -1.0, 8.0 } }; // Rows
		TableLayout layout = new TableLayout(sizes);

		conclusionBox = new MLJComboBox(conclusionOptions);
		// Index 2 is "trialFailed", which getConclusionValue maps to 0, so a new report starts as
		// not passed.
		conclusionBox.setSelectedIndex(2);
		conclusionBox.setBackground(Color.WHITE);
		
		labelFileToUpload = new MLJLabel("noFileIsSelected", SwingConstants.RIGHT);

		buttonSignedTPReport = new MLJButton("chooseFile");
		buttonSignedTPReport.setTranslatedToolTipText(LangLoader.getTranslation("saveSignedTrialPeriodReportTTT"));
		buttonSignedTPReport.addActionListener(new ChooseProbezeitberichtListener(this));

		commentArea = new JTextArea();

		isTrialperiodReportDiscussed = new MLJCheckBox("trialperiodreportDiscussed");
		isTrialperiodReportDiscussed.setBackground(Color.WHITE);

		discussionDateLabel = new MLJLabel("discussionDate", SwingConstants.RIGHT);

		discussionDateFieldPanel = new DateFieldPanel();
		discussionDateField = discussionDateFieldPanel.getDateField();
		discussionDateFieldPanel.setToolTipText(LangLoader.getTranslation("discussionDateFieldTTT"));
		// The date field accepts at most 10 characters.
		FixedSizeDocument doc = new FixedSizeDocument(10);
		discussionDateField.setDocument(doc);
		// The listener is registered on the field, not on the panel. focusLost compares the event
		// source with the field, so both must refer to the same component.
		discussionDateField.addFocusListener(this);

		// The comment holds at most 21845 characters, the same limit as the overall impression
		// area in the header panel.
		doc = new FixedSizeDocument(21845);
		commentArea.setDocument(doc);

		commentArea.setLineWrap(true);
		commentArea.setWrapStyleWord(true);

		JScrollPane commentPane = new JScrollPane(commentArea);
		titledBorder = BorderFactory.createTitledBorder(LangLoader.getTranslation("comment"));
		commentPane.setBorder(titledBorder);
		commentPane.setBackground(Color.WHITE);

		setLayout(layout);
		setBackground(Color.WHITE);

		add(conclusionBox, "1,1");
		add(isTrialperiodReportDiscussed, "1,3");
		add(labelFileToUpload, "4,1");
		add(buttonSignedTPReport, "6,1");
		add(discussionDateLabel, "4,3");
		add(discussionDateFieldPanel, "6,3");
		// Spans columns 1 to 6 in row 5, so the comment area runs under every control above it.
		add(commentPane, "1,5,6,5");
	}

	/**
	 * Holt probezeitberichtDiscussed.
	 * 
	 * @return true, off der Probezeitbericht besprochen wurde.
	 */
	public boolean getIsTrialPeriodReportDiscussed() {
		return isTrialperiodReportDiscussed.isSelected();
	}

	/**
	 * Setzt die Selektion für Besprochen.
	 * 
	 * @param isDiscussed
	 *          true, falls besprochen
	 */
	public void setIsTrialPeriodReportDiscussed(boolean isDiscussed) {
		isTrialperiodReportDiscussed.setSelected(isDiscussed);
	}

	/**
	 * Findet heraus, ob die Besprechungs-Checkbox für
	 * den Probezeitbericht aktiv ist.
	 * 
	 * @return true, falls die Checkbox aktiv ist.
	 */
	public boolean canChangeIsTrialperiodReportDiscussed() {
		return canChangeIsTrialperiodReportDiscussed;
	}

	/**
	 * Setzt, ob die Checkbox für Besprechung ange-
	 * klickt werden darf.
	 * 
	 * @param canChange true, wenn man an der Checkbox
	 * Änderungen vornehmen darf.
	 */
	public void setCanChangeIsTrialperiodReportDiscussed(boolean canChange) {
		canChangeIsTrialperiodReportDiscussed = canChange;
		// Keeps the flag and the checkbox's enabled state in sync. Set both only through this
		// method.
		isTrialperiodReportDiscussed.setEnabled(canChange);
	}

	/**
	 * Holt den Probezeitbericht-Abschlusswert aus der ComboBox.
	 * 
	 * @return den ausgewählten Abschluss-Wert.
	 */
	public int getConclusionValue() {
		// The stored values differ from the combo positions: index 0 (passed) gives 1, index 1
		// (extended) gives 2, index 2 (failed) gives 0. No selection (-1) falls through to -1.
		int selectedItem = conclusionBox.getSelectedIndex();

		switch (selectedItem) {
		case 0:
			return 1;
		case 1:
			return 2;
		case 2:
			return 0;
		default:
			return -1;
		}
	}

	/**
	 * Setzt den Abschlusswert für die ComboBox.
	 * 0 = nicht bestanden, 1 = bestanden, 2 = verlängert
	 * 
	 * @param conclusion
	 *          Abschluss
	 * @throws IllegalArgumentException
	 *           ungültiger Wert
	 */
	public void setConclusionValue(int conclusion) throws IllegalArgumentException {
		// This must stay the exact inverse of getConclusionValue. A value read and then set again
		// has to select the same entry.
		switch (conclusion) {
		case 0:
			conclusionBox.setSelectedIndex(2);
			break;
		case 1:
			conclusionBox.setSelectedIndex(0);
			break;
		case 2:
			conclusionBox.setSelectedIndex(1);
			break;
		default:
			throw new IllegalArgumentException("Invalid value for conclusion in " + ProbezeitberichtDialogFooterPanel.class + "#setConclusion(int conclusion)");
		}
	}

	/**
	 * Setzt die Datei, die ausgewählt wurde.
	 * 
	 * @param fileToUpload
	 *          Datei
	 */
	public void setFileToUpload(File fileToUpload) {
		this.fileToUpload = fileToUpload;
		
		// The label always follows the chosen file. Passing null resets it to the "no file" text.
		setFilename(fileToUpload);
	}

	/**
	 * Setzt die Datei-Bytes, die geöffnet werden müssen.
	 * 
	 * @param fileToOpen
	 *          Datei-Bytes
	 */
	public void setFileToOpenBytes(byte[] fileToOpen) {
		// After the bytes are set, the button opens the stored file instead of choosing a new one.
		this.fileToOpen = fileToOpen;

		buttonSignedTPReport.setKey("openFile");
		buttonSignedTPReport.setTranslatedToolTipText(LangLoader.getTranslation("openSignedTrialPeriodReportTTT"));

		ActionListener[] allActionListeners = buttonSignedTPReport.getActionListeners();

		// The choose listener is removed so a click does not also open the chooser. Only
		// ChooseProbezeitberichtListener instances are removed, so Open listeners from an earlier
		// call stay attached.
		for (ActionListener listener : allActionListeners) {
			if (listener instanceof ChooseProbezeitberichtListener)
				buttonSignedTPReport.removeActionListener(listener);
		}

		buttonSignedTPReport.addActionListener(new OpenProbezeitberichtListener(this));
	}

	/**
	 * Setzt den Dateinamen im Panel.
	 * 
	 * @param file
	 *          Datei, dessen Namen gesetzt werden soll
	 */
	public void setFilename(File file) {
		if (file != null) {
			fileName = file.getName();

			// System-Icon der Datei laden
			Icon icon = FileSystemView.getFileSystemView().getSystemIcon(file);
			labelFileToUpload.setIcon(icon);
			labelFileToUpload.setText(fileName);
		} else {
			fileName = null;
			// Resetting the key restores the translated "no file" text. Clearing the icon drops
			// the system icon of the previous file.
			labelFileToUpload.setKey("noFileIsSelected");
			labelFileToUpload.setIcon(null);
		}
	}

	/**
	 * Holt den Dateinamen des hochgeladenen Files.
	 * 
	 * @return Name des hochgeladenen Probezeitberichts-File.
	 */
	public String getFilename() {
		return fileName;
	}

	/**
	 * Holt File-Bytes aus dem Bericht.
	 * 
	 * @return File-Bytes
	 */
	public byte[] getFileBytes() {
		// A newly chosen file wins over previously loaded bytes. It is read from disk again on
		// every call.
		if (fileToUpload != null) {
			return Utils.getBytesFromFile(fileToUpload);
		}
		// fileToOpen starts as an empty array, so without a chosen file this returns zero bytes
		// rather than null, unless null was set explicitly.
		if (fileToOpen != null) {
			return fileToOpen;
		}
		return null;
	}

	/**
	 * Holt den Kommentartext.
	 * 
	 * @return Kommentartext
	 */
	public String getCommentText() {
		return commentArea.getText();
	}

	/**
	 * Setzt den Text für den Kommentart.
	 * 
	 * @param text
	 *          Text
	 */
	public void setCommentText(String text) {
		commentArea.setText(text);
	}

	/**
	 * Holt das Besprechungsdatum.
	 * 
	 * @return Besprechungsdatum
	 */
	public String getDiscussionDate() {
		return getDiscussionDateString();
	}

	/**
	 * Setzt das Besprechungsdatum.
	 * 
	 * @param date
	 *          Besprechungsdatum
	 */
	public void setDiscussionDate(String date) {
		setDiscussionDateString(date);
	}
	
	/**
	 * Gibt zurück, was im DiscussionDate-Feld stehen hat.
	 * 
	 * @return Was im DiscussionDate-Feld steht.
	 */
	public String getDiscussionDateString() {
		return discussionDateField.getText();
	}
	
	/**
	 * Setzt den Wert des DiscussionDate-Feldes.
	 * 
	 * @param text Inhalt für das Besprechungsdatum-Feld.
	 */
	public void setDiscussionDateString(String text) {
		discussionDateField.setText(text);
	}

	/**
	 * Holt die ConclusionBox, um Daten zu laden.
	 * 
	 * @return ConclusionBox
	 */
	public MLJComboBox getConclusionBox() {
		return conclusionBox;
	}

	/**
	 * Markiert ein Eingabefeld.
	 * 
	 * @param fieldKey der gelbe Hintergrund wird gesetzt für ein
	 * Eingabefeld dieses bestimmten Elements
	 * @throws IllegalArgumentException falls ungültiger Schlüssel als
	 * Parameter übergeben wurde
	 */
	public void markField(int fieldKey) throws IllegalArgumentException {
		// Only the INPUT_* constants of this panel are valid. Any other key throws
		// IllegalArgumentException.
		switch (fieldKey) {
			case INPUT_CONCLUSION:
				conclusionBox.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_DISCUSSIONDATE:
				discussionDateFieldPanel.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_COMMENTAREA:
				commentArea.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			default:
				throw new IllegalArgumentException("Ungültiger Wert für fieldKey");
		}
	}

	/**
	 * Entmarkiert ein Eingabefeld. Das beudetet, dass der
	 * gelbe Hintergrund wieder weggenommen wird.
	 * 
	 * @param fieldKey Schlüssel für das entmarkte Element
	 * @throws IllegalArgumentException falls ungültiger Schlüssel als
	 * Parameter übergeben wurde
	 */
	public void unmarkField(int fieldKey) throws IllegalArgumentException {
		switch (fieldKey) {
			case INPUT_CONCLUSION:
				conclusionBox.setBackground(DaldaDexColor.PANEL_BACKGROUND);
				break;
			case INPUT_DISCUSSIONDATE:
				discussionDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
				break;
			case INPUT_COMMENTAREA:
				commentArea.setBackground(DaldaDexColor.PANEL_BACKGROUND);
				break;
			default:
				throw new IllegalArgumentException("Ungültiger Wert für fieldKey");
		}
	}

	/**
	 * Entmarkiert alle Eingabefelder, indem man den 
	 * hellgelben Hintergrund wieder wegnimmt.
	 */
	public void unmarkAllFields() {
		conclusionBox.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		discussionDateLabel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		discussionDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		commentArea.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

	@Override
	public void focusGained(FocusEvent e) {
		/* wird nicht benötigt */
	}

	@Override
	public void focusLost(FocusEvent e) {
		Object source = e.getSource();
		
		// Only the date field is registered with this listener. Leaving it marks the field if the
		// date is invalid and unmarks it once the date is valid.
		if(source.equals(discussionDateField)) {
			if (discussionDateField.isDateValid()) {
				unmarkField(INPUT_DISCUSSIONDATE);
			} else {
				markField(INPUT_DISCUSSIONDATE);
			}
		}
	}
	
	
}
