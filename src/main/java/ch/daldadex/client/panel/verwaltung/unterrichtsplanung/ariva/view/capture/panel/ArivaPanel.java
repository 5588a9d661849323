package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.FixedSizeDocument;

import info.clearthought.layout.TableLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

/**
 * Die Klasse <code>ArivaPanel</code> erzeugt ein eigenes
 * Panel, welches die Ausgangssituation zur Erfassung oder Bearbeitung eines Ariva enthält.
 * Es bietet Methoden die einzelnen Textfelder zu markieren und die markierungen wieder
 * zurückzusetzen.<br/>
 * Beim erstellen des Panels wird direkt ein Documemt für die bereitzustellenen Felder
 * gesetzt, so ist keine weiters Bearbeiten mehr nötig nach der Erstellung des Panels.
 * @see ch.daldadex.together.utils.FixedSizeDocument
 * @see ch.daldadex.together.ml.component.MLJLabel
 */
public class ArivaPanel extends JPanel implements TableLayoutBorderSize, DaldaDexColor {
	/** Feldschlüssel für das Namensfeld (siehe {@link #markField(int)}) */
	public static final int INPUT_NAME = 0;

	/** Feldschlüssel für das Beschreibungsfeld (siehe {@link #markField(int)}) */
	public static final int INPUT_DESCRIPTION = 1;

	/** Feldschlüssel für das Feld der minimalen Dauer (siehe {@link #markField(int)}) */
	public static final int INPUT_MIN_DURATION = 2;

	/** enthält den Blockname des Moduls */
	private String blockName;

	/** enthält die Beschreibung des Blocks */
	private String description;

	/** enthält die minimale Dauer des Moduls */
	private int minDuration;

	/** enthält die maximale Dauer des Moduls */
	private int maxDuration;

	/** Eingabefeld für den Modulname */
	private JTextField nameField;

	/** Eingabefeld für die Modulbeschreibung */
	private JTextArea descriptionArea;

	/** Eingabefeld für die minimale Dauer */
	private JSpinner minDurationSpinner;

	/** Eingabefeld für die maximale Dauer */
	private JSpinner maxDurationSpinner;

	/** enthält die Arivalespad-ID des Moduls */
	private String arivaId;

	/**
	 * Erstellt das ArivaPanel mit den Standardwereten.
	 * @see #ArivaPanel(String, String, int, int)
	 */
	public ArivaPanel() {
		// Empty texts and zero durations, so both spinners show 0.
		this("", "", 0, 0);
	}

	/**
	 * Erstellt das ArivaPanel.
	 *
	 * @param name Der Namen, welcher im Namensfeld stehen soll
	 * @param description Die Beschreibung, welche im Beschreibungsfeld stehen soll
	 * @param minDuration Die minimale Dauer
	 * @param maxDuration Die maximale Dauer
	 */
	public ArivaPanel(String name, String description, int minDuration, int maxDuration) {
		super();
		// The ID stays "-1" until setArivaId is called.
		this.arivaId = "-1";

		// Indices count from 0, and -1.0 is the TableLayout fill size. Columns 1 and 3 hold the
		// name label and field, column 5 takes the spare width, and columns 8 and 14 hold the
		// spinners. Row 4 takes the spare height.
		double size[][] = { { 4.0, 100, 6.0, 200, 6.0, -1.0, 50, 6.0, 50, 6.0, 25, 6.0, 25, 6.0, 50, 6.0, 25, 4.0 },
				{ 4.0, 22.0, 6.0, 22.0, -1.0, 8.0 } };
		TableLayout layout = new TableLayout(size);

		MLJLabel labelName = new MLJLabel("name");
		MLJLabel labelDuration = new MLJLabel("duration");
		MLJLabel labelMinFrom = new MLJLabel("minutesShort");

		MLJLabel labelTo = new MLJLabel("to", SwingConstants.CENTER);
		MLJLabel labelMinTo = new MLJLabel("minutesShort");
		MLJLabel labelDescription = new MLJLabel("description");

		// Each field gets its own document. The name is capped at 255 by FixedSizeDocument, and
		// the description gets its own larger cap below.
		FixedSizeDocument doc = new FixedSizeDocument(255);
		this.nameField = new JTextField();
		this.nameField.setDocument(doc);

		doc = new FixedSizeDocument(21845);
		this.descriptionArea = new JTextArea(doc);
		// With word wrapping the area never scrolls sideways, so long descriptions stay inside the
		// spanned columns.
		this.descriptionArea.setLineWrap(true);
		this.descriptionArea.setWrapStyleWord(true);

		JScrollPane descriptionPane = new JScrollPane(this.descriptionArea);
		descriptionPane.setBackground(PANEL_BACKGROUND);

		// Both spinners start at 0 and step by 1 between 0 and 999. The labels beside them show
		// the unit as minutesShort.
		SpinnerNumberModel minNumberModel = new SpinnerNumberModel(0, 0, 999, 1);
		this.minDurationSpinner = new JSpinner(minNumberModel);

		SpinnerNumberModel maxNumberModel = new SpinnerNumberModel(0, 0, 999, 1);
		this.maxDurationSpinner = new JSpinner(maxNumberModel);

		// The four setters run only after all input components exist, because each writes into its
		// component; placed earlier they would hit a null field.
		this.setBlockName(name);
		this.setDescription(description);
		this.setMinDuration(minDuration);
		this.setMaxDuration(maxDuration);

		this.setLayout(layout);
		this.add(labelName, "1,1");
		this.add(this.nameField, "3,1");
		this.add(labelDescription, "1,3");
		// The span "3,3,16,4" covers columns 3 to 16 and rows 3 to 4, so the description grows
		// with both the fill column 5 and the fill row 4.
		this.add(descriptionPane, "3,3,16,4");
		this.add(labelDuration, "6,1");
		this.add(this.minDurationSpinner, "8,1");
		this.add(labelMinFrom, "10,1");
		this.add(labelTo, "12,1");
		this.add(this.maxDurationSpinner, "14,1");
		this.add(labelMinTo, "16,1");

		this.setBackground(PANEL_BACKGROUND);
	}

	/**
	 * @return Der zuletzt gesetzte Modulname
	 */
	public String getBlockName() {
		// Returns the value last passed to setBlockName or the constructor, not what was typed
		// since; getNameFieldText reads the field.
		return this.blockName;
	}

	/**
	 * Setzt den Modulnamen und stellt sinngemäss den Text im TextFeld ein
	 *
	 * @param blockName Der Modulname
	 */
	public void setBlockName(String blockName) {
		this.blockName = blockName;
		this.nameField.setText(blockName);
	}

	/**
	 * @return Die zuletzt gesetzte Beschreibung
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Setzt die Beschreibung fest und stellt sie im Textarea ein
	 *
	 * @param description Die Beschreibung
	 */
	public void setDescription(String description) {
		this.description = description;
		this.descriptionArea.setText(description);
	}

	/**
	 * @return Die zuletzt gesetzte minimale Dauer
	 */
	public int getMinDuration() {
		return this.minDuration;
	}

	/**
	 * Setzt die minimale Dauer fest und stellt sie im Feld ein.
	 *
	 * @param minDuration Die minimale Dauer
	 */
	public void setMinDuration(int minDuration) {
		this.minDuration = minDuration;
		this.minDurationSpinner.getModel().setValue(minDuration);
	}

	/**
	 * @return Die zuletzt gesetzte maximale Dauer
	 */
	public int getMaxDuration() {
		return this.maxDuration;
	}

	/**
	 * Setzt die maximale Dauer fest und stellt sie im Feld ein.
	 *
	 * @param maxDuration Die maximale Dauer
	 */
	public void setMaxDuration(int maxDuration) {
		this.maxDuration = maxDuration;
		this.maxDurationSpinner.getModel().setValue(maxDuration);
	}

	/**
	 * @return Gibt den Text vom Namensfeld wieder
	 */
	public String getNameFieldText() {
		return this.nameField.getText();
	}

	/**
	 * Setzt den Text für das Namensfeld.
	 *
	 * @param nameFieldText Der text, welcher ins Namensfeld eingetragen werden soll
	 */
	public void setNameFieldText(String nameFieldText) {
		// Changes only the displayed text; blockName keeps its previous value.
		this.nameField.setText(nameFieldText);
	}

	/**
	 * @return Gibt den Text vom Beschreibungsfeld wieder
	 */
	public String getDescriptionAreaText() {
		return this.descriptionArea.getText();
	}

	/**
	 * Setzt den Text für das Beschreibungsfeld
	 *
	 * @param descriptionAreaText Der Text, welche ins Beschreibungsfeld eingetragen
	 *            werden soll
	 */
	public void setDescriptionAreaText(String descriptionAreaText) {
		this.descriptionArea.setText(descriptionAreaText);
	}

	/**
	 * @return Gibt den Wert, welche im minDuration-Spinner eingestellt ist zurück
	 */
	public int getMinDurationSpinnerValue() {
		// The cast holds because the model starts with an int and every setter here passes an int,
		// which autoboxes to Integer.
		return ((Integer) this.minDurationSpinner.getModel().getValue()).intValue();
	}

	/**
	 * Setzt den Wert, welcher im minDuration-Spinner eingestell werden soll
	 *
	 * @param minDurationSpinner der Wert, welcher eingstellt werden soll
	 */
	public void setMinDurationSpinnerValue(int minDurationSpinner) {
		this.minDurationSpinner.getModel().setValue(minDurationSpinner);
	}

	/**
	 * @return Gibt den Wert, welche im maxDuration-Spinner eingestellt ist zurück
	 */
	public int getMaxDurationSpinnerValue() {
		// Same Integer cast as for the minimum spinner.
		return ((Integer) this.maxDurationSpinner.getModel().getValue()).intValue();
	}

	/**
	 * Setzt den Wert, welcher im maxDuration-Spinner eingestell werden soll
	 *
	 * @param maxDurationSpinner der Wert, welcher eingstellt werden soll
	 */
	public void setMaxDurationSpinnerValue(int maxDurationSpinner) {
		this.maxDurationSpinner.getModel().setValue(maxDurationSpinner);
	}

	/**
	 * @return Gibt die Arivalespad-ID zurück
	 */
	public String getArivaId() {
		return this.arivaId;
	}

	/**
	 * Setzt ein neuen Arivalespad-ID, welche man anschliessend auch abfragen kann mit
	 * <code>getArivaId();</code>
	 *
	 * @param arivaId Die neue ID
	 */
	public void setArivaId(String arivaId) {
		this.arivaId = arivaId;
	}

	/**
	 * Markiert das gewünschte Feld wegen, weil die text für das Feld leer sind und eine
	 * Fehlermeldung angezeigt werden sollte z.B.
	 *
	 * @param fieldKey Gibt an, welches Feld man markieren will (z.B. 0 for das
	 *            Namensfeld)
	 * @throws IllegalArgumentException bei einem ungültigen fieldKey
	 */
	public void markField(int fieldKey) throws IllegalArgumentException {
		switch (fieldKey) {
			// Cases 0, 1 and 2 match INPUT_NAME, INPUT_DESCRIPTION and INPUT_MIN_DURATION. The
			// maximum spinner has no key and is never marked.
			case 0:
				this.nameField.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case 1:
				this.descriptionArea.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case 2:
				// The color is set on the spinner's own text field, which shows the background.
				// The cast holds for the default editor a JSpinner builds for a
				// SpinnerNumberModel.
				JSpinner.DefaultEditor editor2 = (JSpinner.DefaultEditor) this.minDurationSpinner.getEditor();
				JTextField spinnerTextFIeld2 = editor2.getTextField();
				spinnerTextFIeld2.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			default:
				throw new IllegalArgumentException("Ungültiger Wert für fieldKey");
		}
	}

	/**
	 * Setzt die Markierung von zuvor markierten Feldern zurück
	 */
	public void unmarkAllFields() {
		// Every field gets PANEL_BACKGROUND, whatever color it had before marking, and each is
		// reset whether or not it was marked.
		this.nameField.setBackground(PANEL_BACKGROUND);
		this.descriptionArea.setBackground(PANEL_BACKGROUND);
		JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) this.minDurationSpinner.getEditor();
		JTextField spinnerTextFIeld = editor.getTextField();
		spinnerTextFIeld.setBackground(PANEL_BACKGROUND);
	}
}
