package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.sorter;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.model.ZeugnisuebersichtTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

import javax.swing.RowFilter;
import javax.swing.table.TableModel;

/**
 * A {@link RowFilter} used by the row sorter in the
 * grades table
 *
 */
public class ZeugnisuebersichtTableRowFilter extends RowFilter<TableModel, Integer> {

	private Apprentice apprentice;

	private int semester;

	/**
	 * Returns the selected apprentice
	 */
	public Apprentice getApprentice() {
		return this.apprentice;
	}

	/**
	 * Sets the selected apprentice
	 */
	public void setApprentice(final Apprentice apprentice) {
		this.apprentice = apprentice;
	}

	/**
	 * Sets the selected semester
	 */
	public void setSemester(final int semester) {
		this.semester = semester;
	}

	/**
	 * Returns a boolean which indicates if an entry will be shown
	 */
	@Override
	public boolean include(
			final Entry<? extends TableModel, ? extends Integer> entry) {

		// The identifier is the model row index, so the model must be a
		// ZeugnisuebersichtTableModel.
		final Zeugnis zeugnis = ((ZeugnisuebersichtTableModel) entry
				.getModel()).getZeugnisAt(entry.getIdentifier().intValue());

		// With no apprentice, or the entry with ID "-1", only the semester filter applies.
		if ((this.apprentice == null) || (this.apprentice.getID().equals("-1"))) {
			return this.checkSemester(zeugnis);
		} else {
			final Person p1 = this.apprentice.getPerson();
			final Person p2 = zeugnis.getPersondaten();
			// Rows are matched by person names, not by ID.
			if (p1.compareNames(p2)) {
				return this.checkSemester(zeugnis);
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns true if no semester is selected or the zeugnis belongs to the
	 * selected semester
	 */
	private boolean checkSemester(final Zeugnis zeugnis) {

		// A semester of 0 or less means no semester filter. The field starts at 0, so all rows
		// show.
		if (this.semester > 0) {
			if (zeugnis.getZeugnissemester() == this.semester) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

}
