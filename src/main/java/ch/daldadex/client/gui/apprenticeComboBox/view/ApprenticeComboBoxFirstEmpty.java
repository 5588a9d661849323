package ch.daldadex.client.gui.apprenticeComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.apprenticeComboBox.event.ApprenticeComboBoxKeySelectionManager;
import ch.daldadex.client.gui.apprenticeComboBox.model.ApprenticeComboBoxModelFirstEmpty;
import ch.daldadex.client.gui.apprenticeComboBox.observer.ApprenticeComboBoxObserver;
import ch.daldadex.together.config.DaldaDexLogger;

import org.apache.log4j.Priority;

/**
 * Visual representation of a combo box providing a list of XSOS instances from
 * class {@code Apprentice} with an empty apprentice as first element.
 *
 */
public class ApprenticeComboBoxFirstEmpty extends ApprenticeComboBox {

	/**
	 * Constructor.
	 *
	 * @param mainFrame Marks the parent frame of this view component
	 */
	public ApprenticeComboBoxFirstEmpty(MainFrame mainFrame) {
		// The model puts an empty placeholder apprentice at index 0 of every list it receives.
		super(mainFrame, new ApprenticeComboBoxModelFirstEmpty());
		// initialize KeySelectionManager to activate selection by letter click
		ApprenticeComboBoxKeySelectionManager apprenticeComboBoxKeySelectionManager = new ApprenticeComboBoxKeySelectionManager();
		setKeySelectionManager(apprenticeComboBoxKeySelectionManager);
	}

	@Override
	public void load() {
		// The observer is created once and reused. One passed to setObserver beforehand takes its
		// place.
		if (observer == null) {
			observer = new ApprenticeComboBoxObserver(this);
		}

		try {
			// Each delivered list passes through the model's setDataList, which prepends the
			// placeholder and selects it.
			manager.loadApprentices(observer);
        } catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Laden der Apprentices", exc);
		}
    }
}
