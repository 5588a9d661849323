package ch.daldadex.client.gui.apprenticeComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.apprenticeComboBox.event.ApprenticeComboBoxKeySelectionManager;
import ch.daldadex.client.gui.apprenticeComboBox.model.ApprenticeComboBoxModelWithPersonFilter;
import ch.daldadex.client.gui.apprenticeComboBox.observer.ApprenticeComboBoxObserver;
import ch.daldadex.together.config.DaldaDexLogger;

import org.apache.log4j.Priority;

/**
 * ComboBox to work with all relevant persons.
 *
 */
public class ApprenticeComboBoxAllPersons extends ApprenticeComboBox {

	/**
	 * Constructor. Initializes the model {@link ApprenticeComboBoxModelWithPersonFilter}
	 * with the persons filter disabled.
	 *
	 * @param mainFrame Marks the parent frame of this view component
	 */
	public ApprenticeComboBoxAllPersons(MainFrame mainFrame) {
		// The filter starts disabled, so entries with apprentice ID "-1" are visible.
		super(mainFrame, new ApprenticeComboBoxModelWithPersonFilter(false));
		final ApprenticeComboBoxKeySelectionManager apprenticeComboBoxKeySelectionManager = new ApprenticeComboBoxKeySelectionManager();
		setKeySelectionManager(apprenticeComboBoxKeySelectionManager);
	}

	@Override
	public void load() {
		// A new observer is created on each call. The observer field and setObserver are not used
		// here.
		final ApprenticeComboBoxObserver observer = new ApprenticeComboBoxObserver(this);
		try {
			manager.loadApprenticesWithAllPersons(observer);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Laden der Apprentices", exc);
		}
	}

	/**
	 * Activates or deactivates the persons filter
	 *
	 * @param filterPersons blocks apprentices with ID "-1" if true
	 */
	public void filterPersons(boolean filterPersons) {
		// Guards against a model replaced through setModel that has no person filter.
		if (this.getModel() instanceof ApprenticeComboBoxModelWithPersonFilter) {
			final ApprenticeComboBoxModelWithPersonFilter apprenticeComboBoxModelWithPersonFilter = (ApprenticeComboBoxModelWithPersonFilter) this
					.getModel();
			// The view is rebuilt only when the flag actually changes.
			apprenticeComboBoxModelWithPersonFilter.filterPersons(filterPersons);
		}
	}
}
