/*
 * Holds year, rating and comment filters for IPA reports and turns their values into a SQL
 * where-clause in getFilteringString. Every spinner change and every Enter in the comment field is
 * forwarded as a "newSearch" ActionEvent to the listeners added through addActionListener, which
 * can then read the new clause. MAX_RATING also bounds the rating spinner in
 * InsertNewIPABerichtPanel.
 */
package ch.daldadex.client.panel.unused.ipaBerichte;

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
 * Panel with the search filters for IPA reports.
 */
public class SearchPanel extends DaldaDexPanel implements ActionListener, ChangeListener {
	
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
	 * Notified in registration order; a listener added twice is called twice per change.
	 */
	private ArrayList<ActionListener> actionListeners;

	public static final int SPINNER_STEP = 1;
	
	private static final int MIN_YEAR = 2000;
	private static final int MAX_YEAR = 2300;
	
	public static final int MIN_RATING = -1;
	public static final int MAX_RATING = 180;
	
	/**
	 * @param motherFrame
	 */
	public SearchPanel(MainFrame motherFrame) {
		super(motherFrame);
		// A FILL column holds the row labels, followed by two 100-pixel label/spinner pairs; the
		// comment field spans columns 2 to 6.
		double size[][] = {{TableLayout.FILL, 6, 100, 100, 6, 100, 100, 6},
						   {22, 6, 22, 6, 22}};
		this.layout = new TableLayout(size);
		this.jahrLabel = new MLJLabel("year");
		this.vonJahrLabel = new MLJLabel("from");
		this.vonYearModel = new SpinnerNumberModel(MIN_YEAR, SearchPanel.MIN_YEAR, SearchPanel.MAX_YEAR, SPINNER_STEP);
		this.vonJahrSpinner = new JSpinner(vonYearModel);
		// The "0000" pattern shows years without a grouping separator, for example 2024 rather
		// than 2,024.
		this.vonJahrEditor = new JSpinner.NumberEditor(vonJahrSpinner, "0000");
		this.bisJahrLabel = new MLJLabel("to");
		
		Calendar cal = Calendar.getInstance();
		// The "to" year starts at the current calendar year.
		this.bisYearModel = new SpinnerNumberModel(cal.get(Calendar.YEAR), SearchPanel.MIN_YEAR, SearchPanel.MAX_YEAR, SPINNER_STEP);
		this.bisJahrSpinner = new JSpinner(bisYearModel);
		this.bisJahrEditor = new JSpinner.NumberEditor(bisJahrSpinner, "0000");
		
		this.bewertungLabel = new MLJLabel("rating");
		this.vonBewertungLabel = new MLJLabel("from");
		this.vonBewertungModel = new SpinnerNumberModel(SearchPanel.MIN_RATING, SearchPanel.MIN_RATING, SearchPanel.MAX_RATING, SPINNER_STEP);
		this.vonBewertungSpinner = new JSpinner(vonBewertungModel);
		this.bisBewertungLabel = new MLJLabel("to");
		// By default the rating filter covers the whole range, from -1 to 180.
		this.bisBewertungModel = new SpinnerNumberModel(SearchPanel.MAX_RATING, SearchPanel.MIN_RATING, SearchPanel.MAX_RATING, SPINNER_STEP); 
		this.bisBewertungSpinner = new JSpinner(bisBewertungModel);
		
		this.bemerkungLabel = new MLJLabel("comment");
		this.bemerkungField = new JTextField();
		this.actionListeners = new ArrayList<ActionListener>();
		
		vonJahrSpinner.addChangeListener(this);
		vonJahrSpinner.setEditor(vonJahrEditor);
		bisJahrSpinner.addChangeListener(this);
		bisJahrSpinner.setEditor(bisJahrEditor);
		vonBewertungSpinner.addChangeListener(this);
		bisBewertungSpinner.addChangeListener(this);
		bemerkungField.addActionListener(this);
		
		this.setLayout(layout);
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
		this.add(bemerkungField, "2, 4, 6, 4");
	}
	
	/**
	 * Returns a filtering String which can be added to the Querystring
	 * @return String filtering String
	 */
	public String getFilteringString() {
		
		// Each condition is appended with a leading " AND "; the first one is removed at the end.
		StringBuffer whereBuffer = new StringBuffer();
		
		Integer vonJahr = (Integer) vonJahrSpinner.getValue();
		// A "from" year of 2000, the default and minimum, adds no clause, while 2010 adds
		// "year(IPADATUM) >= 2010".
		if (vonJahr > MIN_YEAR) {
			
			whereBuffer.append(" AND ");
			whereBuffer.append("year(IPADATUM) >= ");
			whereBuffer.append(vonJahr);
		}
		
		Integer bisJahr = (Integer) bisJahrSpinner.getValue();
		if (bisJahr > MIN_YEAR) {
			
			whereBuffer.append(" AND ");
			whereBuffer.append("year(IPADATUM) <= ");
			whereBuffer.append(bisJahr);
		}
		
		Integer vonBewertung = (Integer) vonBewertungSpinner.getValue();
		// The spinner never exceeds MAX_RATING, so this clause is always appended, for example
		// "bewertung >= -1" by default. The buffer is therefore never empty below.
		if (vonBewertung <= MAX_RATING) {
			
			whereBuffer.append(" AND ");
			whereBuffer.append("bewertung >= ");
			whereBuffer.append(vonBewertung);
		}
		
		Integer bisBewertung = (Integer) bisBewertungSpinner.getValue();
		// Only an upper rating of exactly 0 leaves out this clause.
		if (bisBewertung != 0) {
			
			whereBuffer.append(" AND ");
			whereBuffer.append("bewertung <= ");
			whereBuffer.append(bisBewertung);
		}
		
		String bemerkung = bemerkungField.getText();
		if (!bemerkung.isEmpty()) {
			
			// Each comma-separated piece becomes its own AND-ed LIKE clause, kept with its spaces.
			// For example, "foo, bar" yields '%foo%' and '% bar%', so both words must appear.
			// "a,,b" yields an empty middle piece, '%%', which matches any non-null comment.
			String searchWords[] = bemerkung.split(",");
			for (int i=0; i < searchWords.length; i++) {
				
				// backslashes and quotes are doubled so the word stays inside the SQL literal
				String theWord = searchWords[i].replace("\\", "\\\\").replace("'", "''");
				whereBuffer.append(" AND ");
				whereBuffer.append("UCASE(BEMERKUNG) like UCASE('%");
				whereBuffer.append(theWord);
				whereBuffer.append("%')");
			}
		}
		
		// Deleting 4 characters strips the leading " AND" but keeps its trailing space, so the
		// result reads " where year(IPADATUM) >= ..." or " where bewertung >= ...".
		int indexOfAnd = whereBuffer.indexOf(" AND");
		if (indexOfAnd == 0) {
			//" AND" is the first substring
			whereBuffer.delete(0, 4);
		}
		
		whereBuffer.insert(0, " where");
		return whereBuffer.toString();
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		
		// A fresh event is sent with this panel, not the text field, as its source, with id 1 and
		// command "newSearch".
		for (ActionListener listener : actionListeners) {
			listener.actionPerformed(new ActionEvent(this, 1, "newSearch"));
		}
	}
	
	/**
	 * Adds a new ActionListener, which will be notified when the search criteria change
	 * @param listener
	 */
	public void addActionListener(ActionListener listener) {
		
		actionListeners.add(listener);
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		
		// Every spinner step fires this, so each click triggers a new search.
		for (ActionListener listener : actionListeners) {
			listener.actionPerformed(new ActionEvent(this, 1, "newSearch"));
		}
	}
}
