package ch.daldadex.client.gui.xelhamodulComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.xelhamodulComboBox.DaldaDexModulManager;
import ch.daldadex.client.gui.xelhamodulComboBox.model.DaldaDexModulComboBoxModel;
import ch.daldadex.client.gui.xelhamodulComboBox.observer.DaldaDexModulComboBoxObserver;
import ch.daldadex.client.gui.xelhamodulComboBox.renderer.DaldaDexModulComboBoxRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

/**
 * Erstellt eine {@link javax.swing.JComboBox}, welche alle {@link DaldaDexModul} anzeigt.
 * 
 */
public class DaldaDexModulComboBox extends JComboBox<DaldaDexModul> {

	/**
	 * Managerklasse zum Laden aller {@link DaldaDexModul}.
	 */
	private DaldaDexModulManager xelhamodulManager;

	/**
	 * Das DaldaDexModul, welches als default ausgewählt werden soll
	 */
	private DaldaDexModul daldaDexModulToPreselect;

	/**
	 * Erstellt eine JComboBox mit allen {@link DaldaDexModul}. Setzt ein neues {@link DaldaDexModulComboBoxModel} als model. Setzt ein {@link DaldaDexModulComboBoxRenderer} als
	 * Renderer und erstellt einen neuen {@link DaldaDexModulManager} um alle {@link DaldaDexModul} aus
	 * der Datenbank auszulesen
	 * 
	 * @param mainFrame Frame der übergeordneten Klasse
	 */
	public DaldaDexModulComboBox(MainFrame mainFrame) {
		// No preselection is given, and the plain model shows no empty first entry.
		this(mainFrame, new DaldaDexModulComboBoxModel(), null);
	}

	/**
	 * Erstellt eine JComboBox mit allen {@link DaldaDexModul}. Setzt ein neues {@link DaldaDexModulComboBoxModel} als model und
	 * preselektiert das übergebene {@link DaldaDexModul}. Setzt ein {@link DaldaDexModulComboBoxRenderer} als
	 * Renderer und erstellt einen neuen {@link DaldaDexModulManager} um alle {@link DaldaDexModul} aus
	 * der Datenbank auszulesen
	 * 
	 * @param mainFrame Frame der übergeordneten Klasse
	 * @param xelhamodul DaldaDexModul, welches als default ausgewählt werden soll
	 */
	public DaldaDexModulComboBox(MainFrame mainFrame, DaldaDexModul xelhamodul) {
		this(mainFrame, new DaldaDexModulComboBoxModel(), xelhamodul);
	}

	/**
	 * Erstellt eine JComboBox mit allen {@link DaldaDexModul}. Setzt das gewünschte {@link DaldaDexModulComboBoxModel model} als
	 * model. Setzt ein {@link DaldaDexModulComboBoxRenderer} als Renderer und erstellt einen neuen
	 * {@link DaldaDexModulManager} um alle {@link DaldaDexModul} aus der Datenbank auszulesen
	 * 
	 * @param mainFrame Frame der übergeordneten Klasse
	 * @param model Model, welches für die {@link DaldaDexModulComboBox} gesetzt werden soll
	 * @param xelhamodulToPreselect DaldaDexModul, welches als default ausgewählt werden soll
	 */
	public DaldaDexModulComboBox(MainFrame mainFrame, DaldaDexModulComboBoxModel model, DaldaDexModul xelhamodulToPreselect) {

		// Replaces the default JComboBox model. setSelectedDaldaDexModul later casts the model back
		// to DaldaDexModulComboBoxModel.
		this.setModel(model);
		this.setRenderer(new DaldaDexModulComboBoxRenderer());

		// Only creates the manager. Nothing is fetched until load() is called, so the box stays
		// empty until then.
		this.xelhamodulManager = new DaldaDexModulManager(mainFrame);
		this.daldaDexModulToPreselect = xelhamodulToPreselect;
	}

	/**
	 * Muss nach dem Konstruktor aufgerufen werden. Es lässt alle {@link DaldaDexModul} über einen {@link DaldaDexModulManager} aus der
	 * Datenbank auslesen.
	 */
	public void load() {
		// Erstellt einen Observer welcher sicherstellt, dass jede Combobox
		// gefüllt wird, sobald ein
		// getAllDaldaDexModule()-Abruf beendet ist
		DaldaDexModulComboBoxObserver xelhamodulComboBoxObserver = new DaldaDexModulComboBoxObserver(this, daldaDexModulToPreselect);

		// Every call registers a fresh observer, which fills the model once using the preselection
		// given to the constructor. Errors from the fetch are logged as a warning and swallowed,
		// and the current content stays.
		try {
			xelhamodulManager.getAllDaldaDexModule(xelhamodulComboBoxObserver);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Laden aller DaldadexModule gab es einen Fehler", exc);
		}
	}

	/**
	 * Getter-Funktion für das aktuell ausgewählte {@link DaldaDexModul}
	 * 
	 * @return Ausgewählte {@link DaldaDexModul}
	 */
	public DaldaDexModul getSelectedDaldaDexModul() {
		// Returns null before the data has arrived.
		return (DaldaDexModul) this.getModel().getSelectedItem();
	}
	
	/**
	 * Setter-Funktion für das {@link DaldaDexModul}, welches selektiert werden soll.
	 * 
	 * @param xelhamodulID die Id des {@link DaldaDexModul}, welches selektiert werden soll
	 */
	public void setSelectedDaldaDexModul(int xelhamodulID) {
		// Has no effect before the data has arrived or when no module carries this ID.
		DaldaDexModulComboBoxModel comboBoxModel = ((DaldaDexModulComboBoxModel) this.getModel());
		comboBoxModel.setSelectedDaldaDexModulByDaldaDexModulID(xelhamodulID);
	}
}
