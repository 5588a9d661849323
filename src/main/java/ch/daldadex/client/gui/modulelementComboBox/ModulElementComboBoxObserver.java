package ch.daldadex.client.gui.modulelementComboBox;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.PruefungsverwaltungManager;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Dieser Observer sorgt dafuer, dass die ModulelementComboBox erst zu dem Zeitpunkt befuellt wird, wo am
 * Server auch alle Modulelemente geholt worden sind.
 * 
 * 
 */
public class ModulElementComboBoxObserver extends Observable implements Observer {
	/**
	 * Die ModulelementComboBox, welche mit Modulelementen gefuellt werden soll.
	 */
	private ModulElementComboBox modulElementComboBox;

	/**
	 * Erstellt einen neuen ModulelementComboBoxObserver. Dieser sorgt dafuer, dass die ComboBox erst
	 * befuellt wird, wenn auf dem Server alle Daten neu abgeholt worden sind.
	 * 
	 * @param modulelementComboBox
	 *            Die ComboBox, deren Model gefuellt werden soll, sobald alle Modulelemente auf dem Server
	 *            abgefragt worden sind.
	 */
	public ModulElementComboBoxObserver(ModulElementComboBox modulelementComboBox){
		super();
		this.modulElementComboBox = modulelementComboBox;
	}

	/**
	 * Erstellt einen neuen ModulelementComboBoxObserver. Dieser sorgt dafuer, dass die ComboBox erst
	 * befuellt wird, wenn auf dem Server alle Daten neu abgeholt worden sind.
	 * 
	 * @param modulelementComboBox
	 *            Die ComboBox, deren Model gefuellt werden soll, sobald alle Modulelemente auf dem Server
	 *            abgefragt worden sind.
	 * @param dataLoadedObserver
	 *            Ein weiterer Observer, welcher ueber die Daten informiert werden soll.
	 */
	public ModulElementComboBoxObserver(ModulElementComboBox modulelementComboBox, Observer dataLoadedObserver){
		this(modulelementComboBox);
		// The extra observer is registered on this object and is notified only after the box was
		// filled.
		this.addObserver(dataLoadedObserver);
	}

	/**
	 * Uebernimmt die geladenen Modulelemente in das Model der ComboBox und informiert die weiteren Observer.
	 */
	@Override
	public void update(Observable o, Object obj) {
		// Only Vector arguments count. The sender is then assumed to be a
		// PruefungsverwaltungManager, otherwise the cast throws ClassCastException.
		if (obj instanceof Vector<?>) {
			// Kept so this observer can unregister after the first delivered list, even an empty
			// one.
			PruefungsverwaltungManager manager = (PruefungsverwaltungManager) o;

			// Wenn die Liste die geladen wurde nicht leer ist, dann weisse alle Objekte dem Model zu.
			if (!((Vector<?>) obj).isEmpty()) {
				// An empty result leaves the box unchanged, since setDataList would throw when
				// selecting the first entry of an empty list.
				@SuppressWarnings("unchecked")
				Vector<Modulelement> alleModulelementeVector = (Vector<Modulelement>) obj;
				ArrayList<Modulelement> alleModulelemente = new ArrayList<Modulelement>(alleModulelementeVector);
				((ModulElementComboBoxModel) modulElementComboBox.getModel()).setDataList(alleModulelemente);
			}
			
			// Informiere den zusaetzlichen Observer
			setChanged();
			// Needs the setChanged() call above, or Observable notifies nobody. The extra observer
			// gets null as argument, not the list.
			notifyObservers();
			
			// Entferne diesen Observer, weil er seinen Auftrag schon ausgefuehrt hat.
			manager.deleteObserver(this);
		}
	}

}
