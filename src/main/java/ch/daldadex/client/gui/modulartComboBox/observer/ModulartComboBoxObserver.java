package ch.daldadex.client.gui.modulartComboBox.observer;

import ch.daldadex.client.gui.modulartComboBox.model.ModulartComboBoxModel;
import ch.daldadex.client.gui.modulartComboBox.view.ModulartComboBox;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.ModulelementManager;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Der Diese Klasse dient dazu, dass sich die Modularten aus der Basis-Objektliste
 * nur dann geaendert werden, wenn man es wirklich will. Sie implementiert den
 * Observer und horcht auf einen Manager. Sobald dieser seine Daten geladen hat
 * wird dieser Observer aktiv geschaltet und fuellt dann entsprechend die ComboBox.
 * 
 * 
 */
public class ModulartComboBoxObserver implements Observer {
	/**
	 * The box whose model gets refilled. Its model must be a ModulartComboBoxModel, or the cast in
	 * update fails.
	 */
	private ModulartComboBox modulartComboBox;
	
	/**
	 * Erstellt einen neuen ModulartComboBoxObserver, welcher die uebergebene
	 * modulartComboBox mit den Modularten befuellen kann, wenn sie loaded wurden.
	 * @param modulartComboBox
	 */
	public ModulartComboBoxObserver(ModulartComboBox modulartComboBox){
		this.modulartComboBox = modulartComboBox;
	}
	
	/**
	 * Reacts only to a Vector sent by a ModulelementManager. All other notifications are ignored.
	 */
	@Override
	public void update(Observable observer, Object object) {
		// Ist das Ereignis relevant?
		if(object instanceof Vector<?> && observer instanceof ModulelementManager){
			ModulelementManager manager = (ModulelementManager) observer;
			
			// The element type is not checked. A Vector of other objects only fails when its
			// entries are used as Modulart.
			@SuppressWarnings("unchecked")
			Vector<Modulart> allModulartVector = (Vector<Modulart>) object;
			ArrayList<Modulart> allModularten = new ArrayList<Modulart>(allModulartVector);
			
			// Setze mit der Liste
			((ModulartComboBoxModel)modulartComboBox.getModel()).setDataList(allModularten);
			
			// One-shot: after the first list the observer unregisters, so later loads of the
			// manager no longer touch the box.
			manager.deleteObserver(this);
		}
	}
	
}
