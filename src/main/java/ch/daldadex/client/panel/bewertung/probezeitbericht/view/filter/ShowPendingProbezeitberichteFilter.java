/*
 * Keeps only table rows whose first column holds a Probezeitbericht that is not yet marked as
 * discussed, and hides every other row, including rows where that column is missing or null.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.view.filter;

import ch.daldadex.client.panel.bewertung.probezeitbericht.event.PendingFilterItemListener;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import javax.swing.RowFilter;
import javax.swing.table.TableModel;

import org.apache.log4j.Priority;

/**
 * Ein RowFilter, welches alle Probezeitberichte ausfiltert,
 * welche bereits besprochen wurden.
 */
public class ShowPendingProbezeitberichteFilter extends RowFilter<TableModel, Object> {

	/** 
	 * Liefert den Wert für die Anzeigepflicht der Zeile.
	 */
	@Override
	public boolean include(Entry<? extends TableModel, ? extends Object> entry) {
		// Stays null if column 0 does not exist, so the row is excluded below instead of failing
		// the sort or filter pass.
		Probezeitbericht trialPeriodReport = null;
		try {
			trialPeriodReport = (Probezeitbericht) entry.getValue(0);
		} catch (IndexOutOfBoundsException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, PendingFilterItemListener.class, "Indexwert war nicht im erlaubtem Bereich!", exception);
		}
		if (trialPeriodReport != null) {
			// A discussed report gives false (hidden); an undiscussed report gives true (shown).
			return (trialPeriodReport.isProbezeitberichtdiscussed() ? false : true);
		} else {
			return false;
		}
	}
}
