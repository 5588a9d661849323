package ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.utils.FixedSizeDocument;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

/**
 * Panel zur Bewertung eines Punktes im Probezeitbericht, bestehend aus einer
 * Beschreibung, vier Bewertungs-RadioButtons und einem Kommentarfeld.
 */
public class ProbezeitberichtDialogValuationPanel extends JPanel implements
		TableLayoutBorderSize {
	/** Key fuer die Bewertungs-RadioButtons (markField/unmarkField) */
	public static final int INPUT_VALUATION = 0;
	/** Key fuer das Kommentarfeld (markField/unmarkField) */
	public static final int INPUT_COMMENT = 1;
	/** Label, das den zu bewertenden Punkt beschreibt. */
	private MLJLabel labelDescription;
	/** ButtonGroup die die MLJRadioButtons zusammenfasst. */
	private ButtonGroup buttonGroup;
	/** "sehr gut" */
	private MLJRadioButton buttonVeryGood;
	/** "gut" */
	private MLJRadioButton buttonGood;
	/** "ausreichend" */
	private MLJRadioButton buttonSufficient;
	/** "ungenuegend" */
	private MLJRadioButton buttonInsufficient;
	/** Textfeld fuer den Kommentar */
	private JTextArea comment;
	/** ScrollPane, die das Kommentarfeld umfasst */
	private JScrollPane commentPane;

	/**
	 * Erzeugt ein neues ProbezeitberichtDialogValuationPanel
	 * 
	 * @param title
	 *            Key des Titels, der als Border des Panels angezeigt wird
	 * @param description
	 *            Key der Beschreibung des zu bewertenden Punktes
	 */
	public ProbezeitberichtDialogValuationPanel(String title, String description) {
				
		// Border des Gesamten Panels
		TitledBorder titledBorder = BorderFactory
				.createTitledBorder(LangLoader.getTranslation(title));
		setBorder(titledBorder);

		// Table Layout erzeugen mit 10 Spalten und 7 Zeilen.
		double[][] sizes = {
				{
						// Column
						4,
						100,
						6,
						100,
						6,
						100,
						6,
						100,
						TableLayout.FILL,
						4 },

				{
						// Row
						4,
						22,
						6,
						22,
						6,
						TableLayout.FILL,
						8
				
				}
		};

		// Ten columns and seven rows. The even indices are fixed gaps, and content sits in columns
		// 1, 3, 5, 7 and rows 1, 3, 5. Column 8 and row 5 are FILL, so the comment area takes all
		// spare width and height.
		TableLayout layout = new TableLayout(sizes);

		labelDescription = new MLJLabel(description);

		// The group allows at most one rating to be selected. Nothing is selected at start, so
		// getButtonValue returns -1 until the user picks a rating or setButtonValue is called.
		buttonGroup = new ButtonGroup();
		buttonVeryGood = new MLJRadioButton("veryGood");
		buttonGood = new MLJRadioButton("good");
		buttonSufficient = new MLJRadioButton("sufficient");
		buttonInsufficient = new MLJRadioButton("insufficient");

		// Border des Kommentarfelds
		titledBorder = BorderFactory.createTitledBorder(LangLoader
				.getTranslation("comment"));
		comment = new JTextArea();
		comment.setLineWrap(true);
		comment.setWrapStyleWord(true);

		commentPane = new JScrollPane(comment);
		commentPane.setBackground(Color.WHITE);
		commentPane.setBorder(titledBorder);

		// FixedSizeDocument erzeugen und Kommentarfeld zuweisen, um zu
		// gewaehrleisten,
		// dass die maximale Laenge des Kommentars 21845 Zeichen betragen
		// kann.
		FixedSizeDocument doc = new FixedSizeDocument(21845);
		// Replacing the document drops any text already in the area, so this must happen before
		// any text is set. setCommentText later writes into the length-limited document.
		comment.setDocument(doc);
		
		// ButtonGroup verwalten
		buttonGroup.add(buttonVeryGood);
		buttonGroup.add(buttonGood);
		buttonGroup.add(buttonSufficient);
		buttonGroup.add(buttonInsufficient);

		
		
		// The cell constraint strings used below are only understood by the layout once it is
		// installed on the panel.
		setLayout(layout);

		// Komponenten einfuegen an die korrekten Stellen
		add(labelDescription, "1,1,8,1");
		// The description above spans columns 1 to 8 of row 1. Each rating button takes one
		// 100-pixel column of row 3.
		add(buttonVeryGood, "1,3");
		add(buttonGood, "3,3");
		add(buttonSufficient, "5,3");
		add(buttonInsufficient, "7,3");
		add(commentPane, "1,5,8,5");
		
		setBackground(Color.WHITE);
	}

	/**
	 * RadioButton setzen, das markiert werden soll
	 * 
	 * @param rating
	 *            Bewertung von 0 (ungenuegend) bis 3 (sehr gut)
	 */
	public void setButtonValue(int rating) throws IllegalArgumentException {
		// Same scale as getButtonValue, from 3 for very good down to 0 for insufficient. Any other
		// value, including -1, throws and leaves the current selection unchanged.
		switch (rating) {
		case 0:
			buttonGroup.setSelected(buttonInsufficient.getModel(),true);
			break;
		case 1:
			buttonGroup.setSelected(buttonSufficient.getModel(),true);
			break;
		case 2:
			buttonGroup.setSelected(buttonGood.getModel(),true);
			break;
		case 3:
			buttonGroup.setSelected(buttonVeryGood.getModel(),true);
			break;
		default:
			throw new java.lang.IllegalArgumentException(
					"Invalid value for rating in "
							+ ProbezeitberichtDialogValuationPanel.class
							+ "#setButtonValue(int rating)");
		}
	}

	/**
	 * Gibt die markierte Bewertung zurueck
	 * 
	 * @return Markiertes RadioButton als int, -1 wenn keines markiert ist
	 */
	public int getButtonValue() {
		// Checked from best to worst. The button group allows one selection, so at most one branch
		// can match.
		if (buttonVeryGood.isSelected()) {
			return 3;
		}
		if (buttonGood.isSelected()) {
			return 2;
		}
		if (buttonSufficient.isSelected()) {
			return 1;
		}
		if (buttonInsufficient.isSelected()) {
			return 0;
		}
		return -1;
	}

	/**
	 * Setzt den Text des Kommentarfelds.
	 * 
	 * @param comment
	 *            Der Text, der in das Kommentarfeld geschrieben werden soll.
	 */
	public void setCommentText(String comment) {
		this.comment.setText(comment);
	}

	/**
	 * Gibt den im Kommentarfeld eingetragenen Text zurueck.
	 * 
	 * @return Kommentar als String.
	 */
	public String getCommentText() {
		return this.comment.getText();
	}

	/**
	 * Gibt alle Buttons zurueck, auf die sich dieses Panel bezieht.
	 * 
	 * @return Vector der Buttons.
	 */
	public Vector<MLJRadioButton> getValuationButtons() {
		// A new Vector is built on each call, ordered best to worst. Changing it does not alter
		// the panel.
		Vector<MLJRadioButton> valuationButtons = new Vector<MLJRadioButton>(4);
		valuationButtons.add(buttonVeryGood);
		valuationButtons.add(buttonGood);
		valuationButtons.add(buttonSufficient);
		valuationButtons.add(buttonInsufficient);
		return valuationButtons;
	}

	/**
	 * Funktion zum Hervorheben von zu ueberpruefenden Eingabeobjekten.
	 * 
	 * @param fieldKey
	 *            Key, welche Komponente hervorgehoben werden soll.
	 * @throws IllegalArgumentException
	 *             bei unbekanntem Key
	 */
	public void markField(int fieldKey) throws IllegalArgumentException {
		// Only the text area is coloured, not the scroll pane around it with its title border.
		switch (fieldKey) {
		case ProbezeitberichtDialogValuationPanel.INPUT_VALUATION:
			for (MLJRadioButton button : getValuationButtons()) {
				button.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
			break;
		case ProbezeitberichtDialogValuationPanel.INPUT_COMMENT:
			comment.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			break;
		default:
			throw new IllegalArgumentException(
					"Ung\u00fcltiger Wert f\u00fcr fieldKey");
		}
	}

	/**
	 * Setzt den Hintergrund der angegebenen Komponente zurueck.
	 * 
	 * @param fieldKey
	 *            Key, welche Komponente nicht mehr hervorgehoben werden
	 *            muss
	 * @throws IllegalArgumentException
	 *             bei unbekanntem Key
	 */
	public void unmarkField(int fieldKey) throws IllegalArgumentException {
		// Sets the fixed panel colour, not whatever background the components had before
		// markField.
		switch (fieldKey) {
		case ProbezeitberichtDialogValuationPanel.INPUT_VALUATION:
			for (MLJRadioButton button : getValuationButtons()) {
				button.setBackground(DaldaDexColor.PANEL_BACKGROUND);
			}
			break;
		case ProbezeitberichtDialogValuationPanel.INPUT_COMMENT:
			comment.setBackground(DaldaDexColor.PANEL_BACKGROUND);
			break;
		default:
			throw new IllegalArgumentException(
					"Ung\u00fcltiger Wert f\u00fcr fieldKey");
		}
	}

	/**
	 * Setzt den Hintergrund aller Komponenten zurueck.
	 */
	public void unmarkAllFields() {
		// Same effect as unmarkField for both keys, without the key check.
		for (MLJRadioButton button : getValuationButtons()) {
			button.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		}
		comment.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

}
