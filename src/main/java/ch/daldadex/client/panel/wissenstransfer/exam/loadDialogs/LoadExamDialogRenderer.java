package ch.daldadex.client.panel.wissenstransfer.exam.loadDialogs;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Exam;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * This class implements the Renderer for the comboBox in the loadExamDialog
 * 
 */
public class LoadExamDialogRenderer extends XSOSComboRenderer {

	/** the sorter vor the comboBox */
	private final String[] SORTERS = {
			"examName"
	};
	
	/**
	 * {@inheritDoc}
	 */
	public String getString(XSOS<?> xsos) {
		if (xsos instanceof Exam) {
			Exam exam = (Exam) xsos;
			// Falls back to the first key while no combo box is attached.
			String sorter = SORTERS[0];

			if (getComboBox() != null)
				sorter = getComboBox().getSorter();

			// Both branches show the title, since "examName" is the only key.
			if (sorter.equals(SORTERS[0])) { // title
				return exam.getTitle();
			} else { // title
				return exam.getTitle();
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
