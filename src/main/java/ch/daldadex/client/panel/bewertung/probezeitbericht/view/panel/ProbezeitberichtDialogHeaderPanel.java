package ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.personComboBox.BetreuerSearchComboBox;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.gui.personComboBox.model.PersonSearchComboBoxModel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Priority;

/**
 * Ein Panel für den oberen Teile des {@link Probezeitbericht} eines Apprentice
 * im {@link ProbezeitberichtDialog}
 */
public class ProbezeitberichtDialogHeaderPanel extends JPanel implements TableLayoutBorderSize {

	/**
	 * Schlüssel für Eingabefeld für Lernende.
	 */
	public static final int INPUT_IDAPPRENTICE = 0;
	/**
	 * Schlüssel für Eingabefeld für Betreuer.
	 */
	public static final int INPUT_IDBERUFSBILDNER = 1;
	/**
	 * Schlüssel für Eingabefeld für den Gesamteindruck.
	 */
	public static final int INPUT_OVERALL_IMPRESSION = 2;
	/**
	 * LernendenLabel.
	 */
	private MLJLabel apprenticeLabel;
	/**
	 * BetreuerLabel.
	 */
	private MLJLabel taskmasterLabel;
	/**
	 * LernendeBox.
	 */
	private LernendeSearchComboBox apprenticeBox;
	/**
	 * BetreuerBox.
	 */
	private BetreuerSearchComboBox taskmasterBox;
	/**
	 * Selektierte Lernendenbox-ID.
	 */
	private int selectedApprenticeId = -1;
	/**
	 * Selektierte Betreuerbox-ID.
	 */
	private int selectedTaskmasterId = -1;
	/**
	 * TextArea für den Gesamteindruck des Rapportierenden.
	 */
	private JTextArea areaOverallImpression;

	/**
	 * Konstruktor.
	 * 
	 * @param mainFrame
	 *          Hauptfenster
	 * @param isEditMode
	 *          im Editiermodus
	 */
	public ProbezeitberichtDialogHeaderPanel(MainFrame mainFrame, boolean isEditMode) {
		TitledBorder titledBorder = BorderFactory.createTitledBorder(LangLoader.getTranslation("administration"));
		setBorder(titledBorder);

		// Column 5 fills the spare width between the apprentice pair and the trainer pair. Row 3
		// gives the overall impression area all remaining height.
		double[][] sizes = {
			{ 	4.0, 75.0, 6.0, 300.0, 6.0, -1.0, 100.0, 6.0, 300.0, 4.0}, //Columns
			{   4.0, 22.0, 6.0, -1.0, 8.0 } };

		TableLayout layout = new TableLayout(sizes);

		apprenticeLabel = new MLJLabel("apprentice");
		taskmasterLabel = new MLJLabel("apprenticeTrainer");

		// Labels are not opaque by default in Swing. Without this call the background colour set
		// below would not be painted.
		apprenticeLabel.setOpaque(true);
		taskmasterLabel.setOpaque(true);
		apprenticeLabel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		taskmasterLabel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		apprenticeLabel.setBorder(new EmptyBorder(0, 5, 0, 0));
		taskmasterLabel.setBorder(new EmptyBorder(0, 5, 0, 0));

		apprenticeBox = new LernendeSearchComboBox(mainFrame, !isEditMode);
		taskmasterBox = new BetreuerSearchComboBox(mainFrame, !isEditMode);

		titledBorder = BorderFactory.createTitledBorder(LangLoader.getTranslation("overallImpression"));
		areaOverallImpression = new JTextArea();

		// The overall impression holds at most 21845 characters, the same limit as the comment
		// area in the footer panel.
		FixedSizeDocument doc = new FixedSizeDocument(21845);
		areaOverallImpression.setDocument(doc);

		areaOverallImpression.setLineWrap(true);
		areaOverallImpression.setWrapStyleWord(true);

		JScrollPane overallImpressionPane = new JScrollPane(areaOverallImpression);
		overallImpressionPane.setBackground(Color.WHITE);
		overallImpressionPane.setBorder(titledBorder);

		setLayout(layout);
		setBackground(Color.WHITE);
		
		add(apprenticeLabel, "1, 1");
		add(apprenticeBox, "3, 1");
		add(taskmasterLabel, "6, 1");
		add(taskmasterBox, "8, 1");
		// Spans columns 1 to 8 in row 3, so the text area sits under both label/box pairs.
		add(overallImpressionPane, "1,3,8,3");
	}

	/**
	 * Holt die ausgewählte ID aus der LearnerBox.
	 * 
	 * @return ID aus der LearnerBox
	 * @throws NumberFormatException bei fehlerhafter Eingabe
	 */
	public int getSelectedApprenticeId() {
		try {
			// This assumes the apprentice box uses a LernendeSearchComboBoxModel. Any other model
			// throws ClassCastException, which is not caught.
			LernendeSearchComboBoxModel comboBoxModel = (LernendeSearchComboBoxModel) apprenticeBox.getModel();
			// If the selected ID is not numeric, NumberFormatException is logged and rethrown, so
			// callers must handle it.
			return Integer.valueOf(comboBoxModel.getSelectedID());

		} catch (NumberFormatException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "ID des selektiertern Lehrmeisters konnte nicht zurückgegeben werden.", exception);
			throw exception;
		}
	}

	/**
	 * Holt die ausgewählte ID aus der CoachBox.
	 * 
	 * @return ID aus CoachBox
	 * @throws NumberFormatException bei fehlerhafter Eingabe
	 */
	public int getSelectedTaskmasterId() throws NumberFormatException {
		try {
			PersonSearchComboBoxModel comboboxmodel = (PersonSearchComboBoxModel) taskmasterBox.getModel();
			// Same rule as for the apprentice box: a non-numeric ID is logged and the exception is
			// passed on.
			return Integer.valueOf(comboboxmodel.getSelectedID());
		} catch (NumberFormatException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exception.getMessage(), exception);
			throw exception;
		}
	}

	/**
	 * Setzt den Text für den Gesamteindruck.
	 * 
	 * @param overallImpressionText Text
	 */
	public void setOverallImpressionText(String overallImpressionText) {
		areaOverallImpression.setText(overallImpressionText);
	}

	/**
	 * Holt den Text des Gesamteindrucks.
	 * 
	 * @return Text
	 */
	public String getOverallImpressionText() {
		return areaOverallImpression.getText();
	}

	/**
	 * Lädt Daten in die Comboboxen.
	 * 
	 * @param apprenticeToPreselect zu selektierende Lernende
	 * @param taskmasterToPreselect zu selektierende Betreuende
	 */
	public void loadComboBoxData(Apprentice apprenticeToPreselect, Person taskmasterToPreselect) {
		// The apprentice box and the trainer box are filled independently. Each one preselects its
		// own entry.
		apprenticeBox.loadWithPreselect(apprenticeToPreselect);
		taskmasterBox.loadWithPreselect(taskmasterToPreselect);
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
		switch (fieldKey) {
			case INPUT_IDAPPRENTICE:
				// The search boxes handle their own invalid marking. Only the text area is marked
				// by changing its background.
				apprenticeBox.markAsInvalidField();
				break;
			case INPUT_IDBERUFSBILDNER:
				taskmasterBox.markAsInvalidField();
				break;
			case INPUT_OVERALL_IMPRESSION:
				areaOverallImpression.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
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
			case INPUT_IDAPPRENTICE:
				apprenticeBox.unmarkAsInvalidField();
				break;
			case INPUT_IDBERUFSBILDNER:
				taskmasterBox.unmarkAsInvalidField();
				break;
			case INPUT_OVERALL_IMPRESSION:
				areaOverallImpression.setBackground(DaldaDexColor.PANEL_BACKGROUND);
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
		// Both search boxes are unmarked through their own method as well as by a background
		// reset, matching how markField marks them.
		apprenticeLabel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		apprenticeBox.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		taskmasterLabel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		apprenticeBox.unmarkAsInvalidField();
		taskmasterBox.unmarkAsInvalidField();
		areaOverallImpression.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}
}
