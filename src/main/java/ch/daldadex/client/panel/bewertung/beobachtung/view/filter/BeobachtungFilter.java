/*
 * Decides for each table row whether the Beobachtung in column 0 matches the apprentice and
 * semester currently chosen in the FilteringPanel. Both values are read again on every include
 * call, so new selections apply when the sorter filters again. An apprentice that is null or has
 * ID "-1" means no apprentice filter, and semester 0 means no semester filter.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.view.filter;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import javax.swing.RowFilter;
import javax.swing.table.TableModel;

import org.apache.log4j.Priority;

/**
 * Filtert die Beobachtungen nach Lernendem und Semester.
 */
public class BeobachtungFilter extends RowFilter<TableModel, Object> {

	/**
	 * FilteringPanel instance
	 */
	private FilteringPanel filteringPanel;

	/**
	 * Konstruktor für BeobachtungFilter.
	 * 
	 * @param filteringPanel
	 *            FilteringPanel instance
	 */
	public BeobachtungFilter(FilteringPanel filteringPanel) {
		this.filteringPanel = filteringPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.RowFilter#include(javax.swing.RowFilter.Entry)
	 */
	@Override
	public boolean include(Entry<? extends TableModel, ? extends Object> entry) {
		// Die Beobachtung steht in der ersten Spalte
		Beobachtung currentBeobachtung = null;
		try {
			// If column 0 is out of range, the error is logged and the value stays null, which
			// leads to the exception at the end.
			currentBeobachtung = (Beobachtung) entry.getValue(0);
		} catch (IndexOutOfBoundsException ex) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.ERROR, this.getClass(),
							"Indexwert war nicht im erlaubtem Bereich!", ex);
		}
		if (currentBeobachtung != null) {
			boolean include = false;
			Apprentice filteredApprentice = this.filteringPanel.getApprentice();
			int filteredSemester = this.filteringPanel.getSemester();

			// With both filters active, a row needs a matching apprentice ID and semester:
			// apprentice "7" with semester 3 drops a row for "7" in semester 2.
			if (!(filteredApprentice == null) && !"-1".equals(filteredApprentice.getID())
					&& !(filteredSemester == 0)) {
				if (currentBeobachtung.getApprentice().getID()
						.equals(filteredApprentice.getID()))
					include = true;
				if (!include)
					return false;

				if (currentBeobachtung.getSemester() == filteredSemester)
					return true;
				else return false;
			} else if (!(filteredApprentice == null) && !"-1".equals(filteredApprentice.getID())) {
				// Only the apprentice filter is active, so the semester is ignored.
				if (currentBeobachtung.getApprentice().getID()
						.equals(filteredApprentice.getID()))
					include = true;
			} else if (!(filteredSemester == 0)) {
				// Only the semester filter is active, so every apprentice passes.
				if (currentBeobachtung.getSemester() == filteredSemester) {
					include = true;
				}
			} else {
			// kein Filter gesetzt: alles anzeigen
			return true;
			}
			return include;
		} else {
			NullPointerException ex = new NullPointerException(
					"Objekt war null!");
			DaldaDexLogger
					.getInstance()
					.log(Priority.ERROR,
							this.getClass(),
							"Ein Objekt war null und konnte deshalb nicht dargestellt werden oderes gab ein Fehler beim instanziieren von der Beobachtungen-Tabelle!",
							ex);
			// The exception is logged and then rethrown, so it leaves include and reaches the
			// sorter's caller.
			throw ex;
		}
	}

}
