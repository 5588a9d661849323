package ch.daldadex.client.gui.apprenticeComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.apprenticeComboBox.event.ApprenticeComboBoxKeySelectionManager;
import ch.daldadex.client.gui.apprenticeComboBox.model.ApprenticeComboBoxModel;
import ch.daldadex.client.gui.apprenticeComboBox.observer.ApprenticeComboBoxObserver;
import ch.daldadex.client.gui.apprenticeComboBox.renderer.ApprenticeComboBoxRenderer;
import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.util.Observer;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

/**
 * Visual representation of a combo box providing a list of XSOS instances from
 * class {@code Apprentice}
 *
 */
public class ApprenticeComboBox extends JComboBox<Apprentice> {

	/** Receives the loaded apprentices and fills the model */
	protected Observer observer;

	/** Loads the apprentices */
	protected PersonalwesenManager manager;

	/**
	 * Constructor. Initializes the object and additionally calls the
	 * {@link ApprenticeComboBoxKeySelectionManager}
	 *
	 * @param mainFrame Marks the parent frame of this view component
	 */
	public ApprenticeComboBox(MainFrame mainFrame) {
		// The key selection manager is set only in the public constructors. Subclasses using the
		// protected one install their own.
		this(mainFrame, new ApprenticeComboBoxModel());
		// initialize KeySelectionManager to activate selection by letter
		// click
		final ApprenticeComboBoxKeySelectionManager apprenticeComboBoxKeySelectionManager = new ApprenticeComboBoxKeySelectionManager();
		setKeySelectionManager(apprenticeComboBoxKeySelectionManager);
	}

	/**
	 * Constructor. Initializes the object by setting the defined model for this
	 * box.
	 *
	 * @param mainFrame Marks the parent frame of this view component
	 * @param model     The model
	 */
	protected ApprenticeComboBox(MainFrame mainFrame, ApprenticeComboBoxModel model) {
		// The model must be an ApprenticeComboBoxModel, because ApprenticeComboBoxObserver casts
		// getModel() to it.
		setModel(model);
		setRenderer(new ApprenticeComboBoxRenderer());
		// Each box creates its own manager.
		this.manager = new PersonalwesenManager(mainFrame);
	}

	/**
	 * Loads the apprentices and passes them to the observer
	 */
	public void load() {
		// The observer is created once and reused. One passed to setObserver beforehand takes its
		// place.
		if (observer == null) {
			observer = new ApprenticeComboBoxObserver(this);
		}
		try {
			// Failures are only logged, so the box keeps its current contents.
			manager.loadApprentices(observer);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Laden der Apprentices", exc);
		}
	}

	/**
	 * Sets the observer of this view object. This Observer should update the data
	 * list of apprentices
	 *
	 * @param observer An appropriate observer instance
	 */
	public void setObserver(Observer observer) {
		// Takes effect on the next call to load.
		this.observer = observer;
	}
}
