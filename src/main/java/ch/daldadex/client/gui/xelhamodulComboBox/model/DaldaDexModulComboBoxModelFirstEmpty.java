package ch.daldadex.client.gui.xelhamodulComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;

import java.util.List;

/**
 * Model der {@link javax.swing.JComboBox}-Combobox, welche alle {@link DaldaDexModul} anzeigt und als ersten Eintrag ein leeres Item enthält.
 * 
 */
public class DaldaDexModulComboBoxModelFirstEmpty extends DaldaDexModulComboBoxModel {

	/**
	 * Der Index des ersten echten {@link DaldaDexModul} nach dem leeren Eintrag.
	 */
	public final static int FIRST_XELHAMODUL = 1;
	
	/**
	 * Ersetzt die Daten-Liste mit einer anderen und fügt als ersten Eintrag ein leeres {@link DaldaDexModul} hinzu.
	 * 
	 * @param xelhamoduleToDisplay Liste mit allen {@link DaldaDexModul}, welche angezeigt werden
	 *            sollen.
	 * @param xelhamodulToPreselect DaldaDexModul welches vorausgewählt werden soll.
	 */
	@Override
	public void setDataList(List<DaldaDexModul> xelhamoduleToDisplay, DaldaDexModul xelhamodulToPreselect) {
		// Inserts the placeholder with ID "-1" into the caller's list, which must therefore be
		// modifiable. It is added again on every call and is sorted with the other entries.
		// Because it goes in before the selection is made, it is the index-0 fallback.
		xelhamoduleToDisplay.add(DEFAULT_SELECTION, new DaldaDexModul("-1", "", "", ""));
		
		super.setDataList(xelhamoduleToDisplay, xelhamodulToPreselect);
	}
}
