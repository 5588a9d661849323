package ch.daldadex.client.gui.gruppeComboBox.observer;

import ch.daldadex.client.gui.gruppeComboBox.model.GruppeComboBoxModel;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBox;
import ch.daldadex.client.panel.stammdaten.gruppe.GruppeManager;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Ein Observer fuer eine GruppeComboBox
 */
public class GruppeComboBoxObserver implements Observer {

	/** Die GruppeComboBox, die gefuellt wird */
	private GruppeComboBox gruppeComboBox;

	/** Die Gruppe, die selektiert werden soll */
	private Gruppe gruppeToPreselect;

	/**
	 * Der Konstruktor
	 * 
	 * @param gruppeComboBox
	 *            Die Combobox, die gefuellt werden muss
	 * @param gruppeToPreselect
	 *            Die Gruppe, die selektiert werden soll
	 */
	public GruppeComboBoxObserver(GruppeComboBox gruppeComboBox,
			Gruppe gruppeToPreselect) {
		this.gruppeComboBox = gruppeComboBox;
		this.gruppeToPreselect = gruppeToPreselect;
	}

	/**
	 * Updatet die GruppeComboBox
	 */
	@Override
	public void update(Observable obs, Object data) {
		// Only a Vector delivered by a GruppeManager is accepted. Anything else is logged, and the
		// observer stays registered for later notifications.
		if (data instanceof Vector<?> && obs instanceof GruppeManager) {

			// The element type cannot be checked at runtime. The Vector is copied into a new
			// ArrayList before the model receives it.
			@SuppressWarnings("unchecked")
			ArrayList<Gruppe> gruppenToDisplay = new ArrayList<Gruppe>(
					(Vector<Gruppe>) data);

			((GruppeComboBoxModel) gruppeComboBox.getModel()).setDataList(
					gruppenToDisplay, gruppeToPreselect);

			// delete observer after updating the combobox
			obs.deleteObserver(this);
		} else {
			// The observer is not removed here, so a later correct notification can still fill the
			// box.
			DaldaDexLogger
					.getInstance()
					.log(Priority.ERROR,
							getClass(),
							"Fehler beim Anzeigen der Gruppenmitglieder. "
									+ "Der GruppeComboBoxObserver wurde entweder vom falschen "
									+ "Observable benachrichtigt oder die falschen Daten vom "
									+ "Observable geliefert.", null);
		}

	}

}
