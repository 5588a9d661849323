/*
 * Builds a three-row filter form with spinners for a year range and a points range and a free-text
 * field, and turns their current values into SQL condition fragments. Every spinner change and
 * every Enter in the text field is passed on to the registered listeners as an ActionEvent with
 * the command "newSearch". A listener can react by calling getFilteringString and running a new
 * query. Listeners are added through addActionListener after construction, because the listener
 * list is created in the constructor.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel welches unter dem Content von IPABerichtePanel angezeigt wird. Es enthält Spinner um aus einer Zeitspanne zu suchen und eine Textbox für
 * Stichwörter in der Bemerkung
 * 
 */
public class SearchPanel extends DaldaDexPanel implements ActionListener, ChangeListener {

	/**
	 * Grid of eight columns and five rows; add places each component by the cell string passed
	 * with it.
	 */
	private TableLayout layout;
	
	private MLJLabel jahrLabel;
	private MLJLabel vonJahrLabel;
	private SpinnerModel vonYearModel;
	private JSpinner vonJahrSpinner;
	private JSpinner.NumberEditor vonJahrEditor;
	
	private MLJLabel bisJahrLabel;
	private SpinnerModel bisYearModel;
	private JSpinner bisJahrSpinner;
	private JSpinner.NumberEditor bisJahrEditor;
	
	private MLJLabel bewertungLabel;
	private MLJLabel vonBewertungLabel;
	private SpinnerModel vonBewertungModel;
	private JSpinner vonBewertungSpinner;
	
	private MLJLabel bisBewertungLabel;
	private SpinnerModel bisBewertungModel;
	private JSpinner bisBewertungSpinner;
	
	private MLJLabel bemerkungLabel;
	private JTextField bemerkungField;

	/**
	 * Receivers of the "newSearch" events, filled only through addActionListener and notified in
	 * insertion order; a listener added twice is notified twice.
	 */
	private ArrayList<ActionListener> listeners;
	
	public final static int SPINNER_STEP = 1;
	
	/**
	 * Bounds of both year spinner models.
	 */
	private final static int MIN_YEAR = 2000;
	private final static int MAX_YEAR = 2300;
	/**
	 * Bounds of both rating spinner models, public so that other classes can use the same range.
	 * The lower spinner starts at MIN_RATING and the upper one at MAX_RATING, so the default range
	 * covers all points.
	 */
	public final static int MIN_RATING = 0;
	public final static int MAX_RATING = 180;

	/**
	 * Konstruktor. Fügt die Componenten zum Panel hinzu.
	 */
	public SearchPanel(MainFrame motherFrame) {
		super(motherFrame);

		double checkBoxHeight = 22;
		double marge = 6;
		double textFieldWidth = 100;

		// Neues Tablelayout
		double[][] size = { 
				{ -1, marge, textFieldWidth, textFieldWidth, marge, textFieldWidth, textFieldWidth, marge },
				{ checkBoxHeight, marge, checkBoxHeight, marge, checkBoxHeight }
		};

		// The first array holds column widths and the second row heights. -1 is TableLayout's fill
		// value, so label column 0 takes the remaining width, columns 2, 3, 5 and 6 are 100 pixels
		// wide, and columns 1, 4 and 7 are 6-pixel gaps. Rows 0, 2 and 4 are 22 pixels high, with
		// 6-pixel gaps in rows 1 and 3.
		this.layout = new TableLayout(size);

		jahrLabel = new MLJLabel("year");
		vonJahrLabel = new MLJLabel("from");
		// Defaults to the current year minus five, so the initial filter spans the five years
		// before the current year, which the upper spinner starts at.
		vonYearModel = new SpinnerNumberModel(Calendar.getInstance().get(Calendar.YEAR)-5, MIN_YEAR, MAX_YEAR, 1);
		vonJahrSpinner = new JSpinner(vonYearModel);
		// The pattern "0000" shows the year with at least four digits and no grouping separator;
		// it takes effect only once setEditor installs it below.
		vonJahrEditor = new JSpinner.NumberEditor(vonJahrSpinner, "0000"); 
		
		bisJahrLabel = new MLJLabel("to");
		bisYearModel = new SpinnerNumberModel(Calendar.getInstance().get(Calendar.YEAR), MIN_YEAR, MAX_YEAR, 1);
		bisJahrSpinner = new JSpinner(bisYearModel);
		bisJahrEditor = new JSpinner.NumberEditor(bisJahrSpinner, "0000"); 
		
		bewertungLabel = new MLJLabel("reachedPoints");
		vonBewertungLabel = new MLJLabel("from");
		vonBewertungModel = new SpinnerNumberModel(MIN_RATING, MIN_RATING, MAX_RATING, 1);
		vonBewertungSpinner = new JSpinner(vonBewertungModel);
		
		bisBewertungLabel = new MLJLabel("to");
		bisBewertungModel = new SpinnerNumberModel(MAX_RATING, MIN_RATING, MAX_RATING, 1);
		bisBewertungSpinner = new JSpinner(bisBewertungModel);
		
		bemerkungLabel = new MLJLabel("comment");
		bemerkungField = new JTextField();
		
		listeners = new ArrayList<>();

		// All four spinners and the text field report to this panel, which passes each event on as
		// "newSearch".
		vonJahrSpinner.addChangeListener(this);
		vonJahrSpinner.setEditor(vonJahrEditor);
		
		bisJahrSpinner.addChangeListener(this);
		bisJahrSpinner.setEditor(bisJahrEditor);
		
		vonBewertungSpinner.addChangeListener(this);
		bisBewertungSpinner.addChangeListener(this);
		
		bemerkungField.addActionListener(this);

		// Layout setzen
		this.setLayout(layout);

		// Jetzt alle componenten der entsprechenden Position zuweisen
		this.add(jahrLabel, "0, 0");
		this.add(vonJahrLabel, "2, 0");
		this.add(vonJahrSpinner, "3, 0");
		this.add(bisJahrLabel, "5, 0");
		this.add(bisJahrSpinner, "6, 0");
		
		this.add(bewertungLabel, "0, 2");
		this.add(vonBewertungLabel, "2, 2");
		this.add(vonBewertungSpinner, "3, 2");
		this.add(bisBewertungLabel, "5, 2");
		this.add(bisBewertungSpinner, "6, 2");
		
		this.add(bemerkungLabel, "0, 4");
		// The cell string "2, 4, 6, 4" spans the text field from column 2 to column 6 of the last
		// row, across the gap column 4.
		this.add(bemerkungField, "2, 4, 6, 4");
		
	}

	/**
	 * Liefert einen für die Datenbanksuche angepassten String mit den Filterkriterien, welche über dieses Panel eingestellt wurden.
	 * @return SQL-Bedingungen, jeweils mit " AND " eingeleitet
	 */
	public String getFilteringString() {
		// Each active criterion is appended as " AND " plus a condition, so the result is either
		// empty or starts with " AND " and can be appended to an existing WHERE clause. Example:
		// with the default points 0 and 180 and an empty comment, "bewertung >= 0" and "bewertung
		// <= 180" follow the two year conditions.
		StringBuffer whereBuffer = new StringBuffer();
		int i;
		
		Integer vonJahr = (Integer) vonJahrSpinner.getValue();
		if (vonJahr >= MIN_YEAR) {
			whereBuffer.append(" AND ");
			whereBuffer.append("year(IPADATUM) >= ");
			whereBuffer.append(vonJahr);
		}
		
		Integer bisJahr = (Integer) bisJahrSpinner.getValue();
		if (bisJahr >= MIN_YEAR) {
			whereBuffer.append(" AND ");
			whereBuffer.append("year(IPADATUM) <= ");
			whereBuffer.append(bisJahr);
		}
		
		Integer vonBewertung = (Integer) vonBewertungSpinner.getValue();
		if (vonBewertung <= MAX_RATING) {
			whereBuffer.append(" AND ");
			whereBuffer.append("bewertung >= ");
			whereBuffer.append(vonBewertung);
		}
		
		Integer bisBewertung = (Integer) bisBewertungSpinner.getValue();
		if (bisBewertung != MIN_RATING) {
			whereBuffer.append(" AND ");
			whereBuffer.append("bewertung <= ");
			whereBuffer.append(bisBewertung);
		}
		
		String bemerkung = bemerkungField.getText();
		if (!bemerkung.isEmpty()) {
			// Commas separate search words, and each word becomes its own case-insensitive LIKE
			// condition, all of which must match. Example: "swing, layout" gives "swing" and "
			// layout", and the second keeps its leading blank inside the pattern. A text of only
			// "," yields no words and so no condition.
			String[] searchWords = bemerkung.split(",");
			for (i = 0; i < searchWords.length; i++) {
				String theWord = searchWords[i];
				whereBuffer.append(" AND ");
				whereBuffer.append("UCASE(BEMERKUNG) like UCASE('%");
				// Hochkommas verdoppeln, damit der Suchbegriff das SQL-Literal nicht beendet
				whereBuffer.append(theWord.replace("'", "''"));
				whereBuffer.append("%')");
			}
		}
		
		return whereBuffer.toString();
	}

	/**
	 * Called when Enter is pressed in the comment field; builds a fresh event with this panel as
	 * its source for each listener.
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
		for (ActionListener listener : listeners) {
			listener.actionPerformed(new ActionEvent(this, 1, "newSearch"));
		}
	}

	public void addActionListener(ActionListener l) {
		listeners.add(l);
	}
	
	/**
	 * Called on every value change of any of the four spinners, including each arrow click, so
	 * listeners can get several "newSearch" events in quick succession.
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		for (ActionListener listener : listeners) {
			listener.actionPerformed(new ActionEvent(this, 1, "newSearch"));
		}
	}
	
}
