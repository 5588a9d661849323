/*
 * Feeds a loaded list of apprentices into a combo box. A PersonalwesenManager notifies with a
 * Vector of apprentices, which is copied into an ArrayList and set as the box's model data. The
 * observer then unregisters, so later notifications from that manager are ignored.
 */
package ch.daldadex.client.gui.apprenticeComboBox.observer;

import ch.daldadex.client.gui.apprenticeComboBox.model.ApprenticeComboBoxModel;
import ch.daldadex.client.gui.apprenticeComboBox.view.ApprenticeComboBox;
import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Observer for apprentice combo box
 *
 */
public class ApprenticeComboBoxObserver implements Observer {

	/** Marks the combo box to be observed */
	private ApprenticeComboBox apprenticeComboBox;

	/**
	 * Constructor.
	 *
	 * @param box The combo box to be observed
	 */
	public ApprenticeComboBoxObserver(ApprenticeComboBox box) {
		apprenticeComboBox = box;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void update(Observable o, Object obj) {
		// Any other observable or payload type leaves the model untouched and keeps the observer
		// registered.
		if (obj instanceof Vector<?> && o instanceof PersonalwesenManager) {
			final PersonalwesenManager mgr = (PersonalwesenManager) o;
			final Vector<Apprentice> allApprenticesVector = (Vector<Apprentice>) obj;
			final ArrayList<Apprentice> allApprentices = new ArrayList<Apprentice>(allApprenticesVector);
			((ApprenticeComboBoxModel) this.apprenticeComboBox.getModel()).setDataList(allApprentices);
			mgr.deleteObserver(this);
		}
	}

}
