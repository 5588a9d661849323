package ch.daldadex.client.gui.xelhamodulComboBox.observer;

import ch.daldadex.client.gui.xelhamodulComboBox.DaldaDexModulManager;
import ch.daldadex.client.gui.xelhamodulComboBox.model.DaldaDexModulComboBoxModel;
import ch.daldadex.client.gui.xelhamodulComboBox.view.DaldaDexModulComboBox;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Observer welcher für die {@link DaldaDexModulComboBox} implementiert wurde. Er ist dafür zuständig,
 * dass nachdem aus der DB alle {@link DaldaDexModul}Objekte gefetched wurden, die
 * {@link DaldaDexModulComboBox} mit diesen Informationen befüllt wird.
 * 
 */
public class DaldaDexModulComboBoxObserver implements Observer {

	/**
	 * DaldaDexModulComboBox, welche mit dem Observer verbunden ist.
	 */
	private DaldaDexModulComboBox xelhamodulComboBox = null;

	/**
	 * Default {@link DaldaDexModul}, welches preselektiert wird.
	 */
	private DaldaDexModul xelhamodulToPreselect = null;

	/**
	 * Konstruktor, welcher die übergebene {@link DaldaDexModulComboBox xelhamodulComboBox} und das
	 * vorzuselektierende {@link DaldaDexModul} speichert.
	 * 
	 * @param xelhamodulComboBox {@link DaldaDexModulComboBox}, welches befüllt werden soll, sobald alle {@link DaldaDexModul} vom
	 *            Observable aus der DB gefetched wurden.
	 * @param xelhamodulToPreselect DaldaDexModul welches vorausgewählt werden soll.
	 */
	public DaldaDexModulComboBoxObserver(DaldaDexModulComboBox xelhamodulComboBox, DaldaDexModul xelhamodulToPreselect) {
		this.xelhamodulComboBox = xelhamodulComboBox;
		this.xelhamodulToPreselect = xelhamodulToPreselect;
	}

	/**
	 * Sobald alle {@link DaldaDexModul} asynchron gefetched wurden, wird via
	 * {@link Observer#update(Observable, Object)} diese Methode aufgerufen. Sie kümmert
	 * sich dann darum, das die DaldaDexModul in die {@link DaldaDexModulComboBox comboBox} übernommen
	 * werden.
	 */
	@Override
	public void update(Observable observable, Object data) {
		// Any other observable or payload is only logged, and the observer then stays registered.
		if (data instanceof Vector<?> && observable instanceof DaldaDexModulManager) {
			// Copies the Vector because setDataList keeps the list and sorts it, and the
			// placeholder model also inserts into it. This leaves the observable's Vector
			// untouched.
			ArrayList<DaldaDexModul> xelhamoduleToDisplay = new ArrayList<DaldaDexModul>((Vector<DaldaDexModul>) data);
			
			// Assumes the combo box still holds a DaldaDexModulComboBoxModel. Any other model causes
			// a ClassCastException.
			DaldaDexModulComboBoxModel model = (DaldaDexModulComboBoxModel) this.xelhamodulComboBox.getModel(); 
			model.setDataList(xelhamoduleToDisplay, this.xelhamodulToPreselect);

			// The observer unregisters after the first delivery, so each load() needs a new
			// observer. java.util.Observable notifies from a copy of its observer list, so
			// removing here does not affect the running notification.
			observable.deleteObserver(this);
		} else {
			DaldaDexLogger.getInstance()
					.log(Priority.ERROR, this.getClass(),
							"Fehler beim Anzeigen der DaldaDexModule. Der DaldaDexModulComboBoxObserver wurde entweder vom falschen Observable benachrichtigt oder " +
							"die falschen Daten vom Observable geliefert.", null);
		}
	}
}
