/*
 * Loads apprentices into a search combo box through the manager's Bildungsbericht loader,
 * optionally marking one to preselect. Both load paths end in loadWithPreselect, which builds a
 * LernendeSearchComboBoxObserver for this box and hands it to the manager.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.view.combobox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.personComboBox.observer.LernendeSearchComboBoxObserver;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

import org.apache.log4j.Priority;

public class LernendeBildungsberichtSearchComboBox extends LernendeSearchComboBox {

	private static final long serialVersionUID = -6644534510986177730L;

	public LernendeBildungsberichtSearchComboBox(MainFrame mainFrame, boolean isFirstItemEmpty) {
		super(mainFrame, isFirstItemEmpty);
	}
	
	@Override
	public void load() {
		// A plain load is the preselect path with no apprentice, so the observer is built without
		// one.
		loadWithPreselect(null);
	}
	
	/**Laedt die Lernenden-Box. Bereits darauf hinweisen, dass dieser 
	 * Lernende selektiert werden sollte.
	 * 
	 * @param apprenticeToPreselect zu selektierender Lernender
	 */
	@Override
	public void loadWithPreselect(XSOS<?> apprenticeToPreselect) {
		LernendeSearchComboBoxObserver observer;
		if (apprenticeToPreselect != null) {
			observer = new LernendeSearchComboBoxObserver(this, apprenticeToPreselect, isFirstItemEmpty);
		} else {
			observer = new LernendeSearchComboBoxObserver(this, isFirstItemEmpty);
		}
		try {
			// The cast sits inside the try, so an argument that is not an Apprentice raises a
			// ClassCastException that is logged here like any loading failure; null passes the
			// cast unchanged.
			manager.loadLernendeForBildungsberichtComboBox(observer, (Apprentice)apprenticeToPreselect);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Laden der Lernenden", exc);
		}
	}
	
}
