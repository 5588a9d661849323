package ch.daldadex.client.gui.gruppeComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.gruppeComboBox.model.GruppeComboBoxModelFirstEmpty;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

/**
 * Eine GruppeComboBox, die eine leere Auswahl als Standardauswahl hat
 */
public class GruppeComboBoxFirstEmpty extends GruppeComboBox {

	/**
	 * Der Konstruktor, der das entsprechende Model erzeugt
	 * 
	 * @param mainFrame
	 *            Der MainFrame
	 */
	public GruppeComboBoxFirstEmpty(MainFrame mainFrame) {
		// This is the same as the base box, but with a GruppeComboBoxModelFirstEmpty. The groups
		// still appear only after load().
		super(mainFrame, new GruppeComboBoxModelFirstEmpty(), null);
	}

	/**
	 * Konstruktor, der das entsprechende Model erzeugt
	 * 
	 * @param mainFrame
	 *            Der MainFrame
	 * @param gruppeToPreselect
	 *            Die Gruppe, die ausgewaehlt werden soll
	 */
	public GruppeComboBoxFirstEmpty(MainFrame mainFrame,
			Gruppe gruppeToPreselect) {
		// The preselection is passed through and only applied when load() delivers the groups.
		super(mainFrame, new GruppeComboBoxModelFirstEmpty(), gruppeToPreselect);
	}

}
