/*
 * Fills the apprentice combo box of the grade entry view with the apprentice list that a
 * PersonalwesenManager broadcasts to its observers. The update method ignores any notification
 * that is not a Vector from a PersonalwesenManager, copies the list into the combo box model, and
 * then unregisters itself.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.observer;

import ch.daldadex.client.gui.apprenticeComboBox.model.ApprenticeComboBoxModel;
import ch.daldadex.client.gui.apprenticeComboBox.view.ApprenticeComboBox;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NotenerfassenMainPanel;
import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class ApprenticeComboBoxZeugnisAnsichtObserver implements Observer {
	private ApprenticeComboBox apprenticeComboBox;
	private NotenerfassenMainPanel notenerfassenPanel;

	public ApprenticeComboBoxZeugnisAnsichtObserver(
			NotenerfassenMainPanel notenerfassenPanel,
			ApprenticeComboBox comboBox) {
		this.notenerfassenPanel = notenerfassenPanel;
		this.apprenticeComboBox = comboBox;
	}

	@Override
	public void update(Observable observable, Object object) {
		if (object instanceof Vector) {
			if (observable instanceof PersonalwesenManager) {
				PersonalwesenManager manager = (PersonalwesenManager) observable;

				// The cast is unchecked and assumes the Vector holds Apprentice objects; the copy
				// into an ArrayList is what the model's setDataList takes.
				Vector<Apprentice> allApprenticesVector = (Vector<Apprentice>) object;
				ArrayList<Apprentice> allApprentices = new ArrayList<Apprentice>(
						allApprenticesVector);

				if (apprenticeComboBox != null) {
					((ApprenticeComboBoxModel) apprenticeComboBox.getModel())
							.setDataList(allApprentices);
					// Unregistering after the first list means later notifications no longer reset
					// the combo box; if the combo box is null, the observer stays registered and
					// waits for a later call.
					manager.deleteObserver(this);
				}
			}
		}
	}
}
