package ch.daldadex.client.panel.bewertung.beobachtung.view.filter;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.gui.termSpinner.TermSpinner;
import ch.daldadex.client.gui.termSpinner.TermSpinnerModel;
import ch.daldadex.client.panel.bewertung.beobachtung.event.FilterListener;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.BeobachtungTable;
import ch.daldadex.client.panel.bewertung.beobachtung.view.sorter.BeobachtungTableRowSorter;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SortOrder;

/**
 * Panel zum Filtern der Beobachtungen nach Lernendem und Semester.
 */
public class FilteringPanel extends DaldaDexPanel implements ActionListener {

	/**
	 * {@link TableLayout} layout of {@link FilteringPanel}.
	 */
	private TableLayout layout;

	/**
	 * {@link MLJLabel} apprenticeLabel of {@link FilteringPanel}.
	 */
	private MLJLabel apprenticeLabel;

	/**
	 * {@link LernendeSearchComboBox} apprenticeComboBox of
	 * {@link FilteringPanel}.
	 */
	private LernendeSearchComboBox apprenticeComboBox;

	/**
	 * {@link MLJLabel} semesterLabel of {@link FilteringPanel}.
	 */
	private MLJLabel semesterLabel;

	/**
	 * {@link TermSpinner} termSpinner of {@link FilteringPanel}.
	 */
	private TermSpinner termSpinner;

	/**
	 * {@link BeobachtungEdit} beobachtungEdit of {@link FilteringPanel}.
	 */
	BeobachtungEdit beobachtungEdit;

	/**
	 * These listeners are notified through actionPerformed and registered through
	 * addActionListener.
	 */
	private ArrayList<ActionListener> actionListener;

	/**
	 * Konstruktor für FilteringPanel.
	 * 
	 * @param motherFrame
	 *            {@link MainFrame} motherFrame of {@link FilteringPanel}
	 * @param beobachtungTable
	 *            {@link BeobachtungTable} beobachtungTable of
	 *            {@link FilteringPanel}
	 * @param beobachtungEdit
	 *            {@link BeobachtungEdit} beobachtungEdit of
	 *            {@link FilteringPanel}
	 */
	public FilteringPanel(MainFrame motherFrame,
			BeobachtungTable beobachtungTable, BeobachtungEdit beobachtungEdit) {
		super(motherFrame);
		double size[][] = { 
				// Columns
				{ 100, 300, TableLayout.FILL, 100, 100 },
				// Rows
				{ 22,	// ROW 0 (Filterzeile)
					TableLayout.FILL 	// ROW 1 (leer)
				} };

		this.beobachtungEdit = beobachtungEdit;

		this.layout = new TableLayout(size);

		this.apprenticeLabel = new MLJLabel("apprentice");
		this.semesterLabel = new MLJLabel("term");
		this.termSpinner = new TermSpinner();
		this.actionListener = new ArrayList<ActionListener>();

		this.apprenticeComboBox = new LernendeSearchComboBox(this.motherFrame, true);

		// The sorter is installed on the table before it is handed to FilterListener, so the
		// filter acts on the sorter the table actually uses.
		BeobachtungTableRowSorter sorter = new BeobachtungTableRowSorter(
				beobachtungTable.getModel());
		beobachtungTable.setRowSorter(sorter);

		List<RowSorter.SortKey> sortKeyList = new ArrayList<RowSorter.SortKey>();
		// By default the table is sorted descending by model column 6. sort() applies this
		// immediately, before any filter input arrives.
		sortKeyList.add(new RowSorter.SortKey(6, SortOrder.DESCENDING));

		sorter.setSortKeys(sortKeyList);
		sorter.sort();

		FilterListener filterListener = new FilterListener(sorter, this,
				beobachtungEdit, beobachtungTable);
		// Changing the apprentice or the term sends both through the same FilterListener.
		this.apprenticeComboBox.addActionListener(filterListener);
		this.termSpinner.addChangeListener(filterListener);

		this.setLayout(layout);
		this.setBorder(new MLTitledBorder("filter"));
		this.add(this.apprenticeLabel, "0, 0");
		this.add(this.apprenticeComboBox, "1, 0");
		this.add(this.semesterLabel, "3, 0");
		this.add(this.termSpinner, "4, 0");
	}

	/**
	 * Diese Methode lädt die Lernenden für die LernendeCombobox.
	 */
	public void loadApprenticesForComboBox() {
		this.apprenticeComboBox.load();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		for (ActionListener al : actionListener) {
			// Each registered listener gets a new event with this panel as its source, ID 0 and
			// the command "sql". The source and command of the incoming event are not passed on.
			al.actionPerformed(new ActionEvent(this, 0,
					"sql"));
		}
	}

	public Apprentice getApprentice() {
		// Anything other than an Apprentice in the selection, including null, returns null.
		// BeobachtungFilter treats that as no apprentice filter.
		return (this.apprenticeComboBox.getSelectedItem() instanceof Apprentice) 
		? (Apprentice) apprenticeComboBox.getSelectedItem() : null;
	}

	public int getSemester() {
		TermSpinnerModel tsm = (TermSpinnerModel) this.termSpinner.getModel();
		// The term number is read from the spinner model. A value of 0 makes BeobachtungFilter
		// ignore the semester.
		return tsm.getNumber();
	}

	public void addActionListener(ActionListener l) {
		this.actionListener.add(l);
	}

	/**
	 * Gets the apprentice {@link LernendeSearchComboBox} of {@code this}.
	 * 
	 * @return apprentice {@link LernendeSearchComboBox} of {@code this}
	 */
	public LernendeSearchComboBox getApprenticeComboBox() {
		return apprenticeComboBox;
	}

	/**
	 * Gets the {@link TermSpinner} of {@code this}.
	 * 
	 * @return {@link TermSpinner} of {@code this}
	 */
	public TermSpinner getTermSpinner() {
		return termSpinner;
	}

}
