package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.BewerbungenUebersichtPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import javax.swing.RowFilter;
import javax.swing.table.TableModel;

import org.apache.log4j.Priority;

/**
 * Diese Klasse ist ein RowFilter mit zwei Parametern. Es wird ein Entry Objekt als Parameter
 * übergeben, welches den Where-Clause symbolisiert. Sprich, hier ist definiert, was im Sorter der Where-Clause sein soll.<br><br>
 * Der Filter wird wie folgt gesetzt:
 * <pre>
 * 		tableSorter.setRowFilter(bewerbungFilter);
 * </pre>
 * 
 * @see ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.BewerbungenComboBoxListener
 * 
 */

public class BewerbungFilter extends RowFilter<TableModel, Object>
{

	// Objekt des auslösenden Panels
	private BewerbungenUebersichtPanel uebersichtPanel;

	/**
	 * Konstruktor.
	 * 
	 * @param uebersichtPanel
	 *            Zum Zugriff auf die zum Filtern benützten Komponenten wird das übergebene Panel verwendet.
	 */
	public BewerbungFilter(BewerbungenUebersichtPanel uebersichtPanel)
	{
		// speichern in globaler Variabel
		this.uebersichtPanel = uebersichtPanel;
	}

	/**
	 * Definiert für die jeweilige Row, ob sie sichtbar ist oder nicht. Ist ein Bewerber ausgewählt, werden nur dessen
	 * Bewerbungen angezeigt, sonst alle.
	 * 
	 * @param entry
	 *        Das Entry ist stellvertretend für den gesamten Where-Clause.
	 * @return Es wird True oder False zurückgegeben, damit für die jeweilige Row definiert ist, ob sie angezeigt wird oder nicht.
	 */
	public boolean include(RowFilter.Entry<? extends TableModel, ? extends Object> entry)
	{
		// Zu überwachendes Objekt
		Rekrutierung currentRekrutierung = null;

		// Only an index error is caught here. It leaves currentRekrutierung null, so the row goes
		// to the else branch below and the filter throws. A column 0 value that is not a
		// Rekrutierung raises an uncaught ClassCastException.
		try
		{
			// Index Wert 0 enthält das Rekrutierungs-Objekt der Zeile.
			currentRekrutierung = (Rekrutierung) entry.getValue(0);
		} catch (IndexOutOfBoundsException exception)
		{
			// Fehler wird geloggt.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Indexwert war nicht im erlaubtem Bereich!", exception);
		}

		// nur für den Fall, dass das Objekt nicht null ist.
		if (currentRekrutierung != null)
		{
			// Der ausgewählte Bewerber wird geholt.
			Person filteredBewerber = uebersichtPanel.getSelectedBewerber();

			// Ist false, wenn die Bewerbung nicht zum ausgewählten Bewerber gehört.
			boolean showBewerbung = false;

			// Kein Bewerber ausgewählt: alle Zeilen anzeigen.
			if (filteredBewerber == null || "-1".equals(filteredBewerber.getID()))
				return true;

			// Matching is by ID string, not by object, so any Person with the same ID counts. The
			// row's Bewerber and its ID must be non-null here.
			if (currentRekrutierung.getBewerber().getID().equals(filteredBewerber.getID()))
				showBewerbung = true;

			return showBewerbung;
		} else
		{
			// A row without a Rekrutierung is never just hidden. The error is logged and the
			// exception leaves include, so it reaches whoever runs the filter.
			NullPointerException nullPointerException = new NullPointerException("Objekt war null!");

			// loggen des Fehlers
			DaldaDexLogger.getInstance().log(
					Priority.ERROR,
					this.getClass(),
					"Ein Objekt war null und konnte deshalb nicht dargestellt werden " + "oder"
							+ "es gab ein Fehler beim instanzieren von der Bewerbungen-Tabelle!",
					nullPointerException);

			// Werfen einer neuen Exception
			throw nullPointerException;
		}
	}
}
