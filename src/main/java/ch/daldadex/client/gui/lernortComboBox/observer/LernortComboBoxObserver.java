package ch.daldadex.client.gui.lernortComboBox.observer;

import ch.daldadex.client.gui.lernortComboBox.model.LernortComboBoxModel;
import ch.daldadex.client.gui.lernortComboBox.view.LernortComboBox;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.ModulelementManager;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Der Diese Klasse dient dazu, dass sich die Lernorte aus der Basis-Objektliste
 * nur dann geaendert werden, wenn man es wirklich will. Sie implementiert den
 * Observer und horcht auf einen Manager. Sobald dieser seine Daten geladen hat
 * wird dieser Observer aktiv geschaltet und fuellt dann entsprechend die ComboBox.
 * 
 * 
 */
public class LernortComboBoxObserver implements Observer {
	/**
	 * The box whose model gets refilled. Its model must be a LernortComboBoxModel, or the cast in
	 * update fails.
	 */
	private LernortComboBox lernortComboBox;
	
	/**
	 * Erstellt einen neuen LernortComboBoxObserver, welcher die uebergebene
	 * lernortComboBox mit den Lernorten befuellen kann, wenn sie loaded wurden.
	 * @param lernortComboBox
	 */
	public LernortComboBoxObserver(LernortComboBox lernortComboBox){
		this.lernortComboBox = lernortComboBox;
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
			// entries are used as Lernort.
			@SuppressWarnings("unchecked")
			Vector<Lernort> allLernortVector = (Vector<Lernort>) object;
			ArrayList<Lernort> allLernorte = new ArrayList<Lernort>(allLernortVector);
			
			// Setze mit der Liste
			((LernortComboBoxModel)lernortComboBox.getModel()).setDataList(allLernorte);
			
			// One-shot: after the first list the observer unregisters, so later loads of the
			// manager no longer touch the box.
			manager.deleteObserver(this);
		}
	}
	
}
