package ch.daldadex.client.gui.gruppeComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.gruppeComboBox.model.GruppeComboBoxModel;
import ch.daldadex.client.gui.gruppeComboBox.observer.GruppeComboBoxObserver;
import ch.daldadex.client.gui.gruppeComboBox.renderer.GruppeComboBoxRenderer;
import ch.daldadex.client.panel.stammdaten.gruppe.GruppeManager;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

/**
 * Eine Combobox, mit der eine Gruppe ausgewaehlt werden kann
 */
public class GruppeComboBox extends JComboBox<Gruppe> {

	/** Der Gruppenmanager, mit dem alle Gruppen geladen werden */
	protected GruppeManager gruppeManager;

	/** Die Gruppe, die vorausgewaehlt werden soll */
	protected Gruppe gruppeToPreselect;

	/**
	 * Der Standardkonstruktor, der ein GruppeComboBoxModel baut und den
	 * GruppeComboBoxRenderer zuweist.
	 * 
	 * @param mainFrame
	 *            Der MainFrame
	 */
	public GruppeComboBox(MainFrame mainFrame) {
		// No preselection. This delegates to the three-argument constructor with a fresh
		// GruppeComboBoxModel.
		this(mainFrame, new GruppeComboBoxModel(), null);
	}

	/**
	 * Der Konstruktor, der die vorauszuwaehlende Gruppe uebernimmt
	 * 
	 * @param mainFrame
	 *            Der MainFrame
	 * @param gruppeToPreselect
	 *            Die Gruppe, die ausgewaehlt werden soll
	 */
	public GruppeComboBox(MainFrame mainFrame, Gruppe gruppeToPreselect) {
		this(mainFrame, new GruppeComboBoxModel(), gruppeToPreselect);
	}

	/**
	 * Der Konstruktor, der das uebergebene Model zuweist
	 * 
	 * @param mainFrame
	 *            Der MainFrame
	 * @param model
	 *            Das Model, das die Combobox befuellt
	 * @param gruppeToPreselect
	 *            Die Gruppe, die ausgewaehlt werden soll
	 */
	public GruppeComboBox(MainFrame mainFrame, GruppeComboBoxModel model,
			Gruppe gruppeToPreselect) {
		super();
		// Setzt das ComboboxModel und den ComboboxRenderer
		setModel(model);
		setRenderer(new GruppeComboBoxRenderer());

		// Erzeugt einen GruppenManager
		gruppeManager = new GruppeManager(mainFrame);

		// Eigentliches Setzen des Gruppen muss bei
		// Aufruf von load() geschehen.
		// hier nur wg Lesbarkeit Zuweisung des Objekts
		this.gruppeToPreselect = gruppeToPreselect;
	}

	/**
	 * Laed alle Gruppen
	 */
	public void load() {
		// Each call creates a new observer that carries the preselection. It unregisters itself
		// after its first successful update, so every load() fills the box once.
		GruppeComboBoxObserver observer = new GruppeComboBoxObserver(this,
				gruppeToPreselect);
		try {
			// The box is filled only when the GruppeManager notifies the observer, not by this
			// call. A failure is logged as a warning, and the box keeps its current content.
			gruppeManager.getAllGruppen(observer);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Beim Laden aller Gruppen gab es einen Fehler", exc);
		}
	}

	/**
	 * Liefert die ausgewaehlte Gruppe
	 * 
	 * @return Die Gruppe, die ausgewaehlt wurde
	 */
	public Gruppe getSelectedGruppe() {
		// This assumes the model holds only Gruppe objects. If nothing is selected, null is
		// returned. Any other selected type throws ClassCastException.
		return (Gruppe) getModel().getSelectedItem();
	}

}
