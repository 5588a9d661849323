package ch.daldadex.client.panel.wissenstransfer.exam.loadDialogs;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Frage;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * This class implements the Renderer for the comboBox in the loadQuestingDialog
 * 
 */
public class LoadFrageDialogRenderer extends XSOSComboRenderer {

	/** the sorter vor the comboBox */
	private final String[] SORTERS = {
			"questionTitle", "description"
	};

	/**
	 * {@inheritDoc}
	 */
	public String getString(XSOS<?> xsos) {
		if (xsos instanceof Frage) {
			Frage frage = (Frage) xsos;
			// Falls back to the first key while no combo box is attached.
			String sorter = SORTERS[0];

			if (getComboBox() != null)
				sorter = getComboBox().getSorter();

			// The sorter decides which text leads: title "A" and comment "B" give "A B", or "B A"
			// for "description".
			if (sorter.equals(SORTERS[0])) { // title + description
				return frage.getFragetitel() + " " + frage.getFragekommentar();
			} else if (sorter.equals(SORTERS[1])) { // description + title
				return frage.getFragekommentar() + " " + frage.getFragetitel();
			} else { // title + description
				// Unknown keys fall back to title first.
				return frage.getFragetitel() + " " + frage.getFragekommentar();
			}
		} else {
			return "";
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getSearchKeys() {
		return SORTERS;
	}
}
