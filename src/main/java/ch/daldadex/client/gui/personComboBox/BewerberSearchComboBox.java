package ch.daldadex.client.gui.personComboBox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.personComboBox.observer.PersonSearchComboBoxObserver;
import ch.daldadex.together.gui.personComboBox.renderer.BewerberSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.view.editorComponents.BewerberSearchComboBoxEditorComponent;
import ch.daldadex.together.xsos.system.XSOS;

import org.apache.log4j.Priority;

/**
 * Diese Klasse repräsentiert eine {@link PersonSearchComboBox} von Bewerbern.
 * Sie konfiguriert die ComboBox spezifisch für Bewerber und implementiert Methoden, um Bewerber zu laden
 */
public class BewerberSearchComboBox extends PersonSearchComboBox {

	/**
	 * Der Konstruktor erzeugt eine Instanz dieser Klasse
	 * 
	 * @param mainFrame        das {@link MainFrame}-Objekt, welches an den Manager übergeben wird
	 * @param isFirstItemEmpty gibt an, ob das erste Item leer sein soll
	 */
	public BewerberSearchComboBox(MainFrame mainFrame, boolean isFirstItemEmpty) {
		// Uses the constructor without a model argument, so the list gets the general
		// PersonSearchComboBoxModel; only the renderer and editor are specific to Bewerber.
		super(
			mainFrame,
			isFirstItemEmpty,
			new BewerberSearchComboBoxRenderer(),
			new BewerberSearchComboBoxEditorComponent()
		);
	}

	/**
	 * Diese Methode lädt alle Bewerber.
	 */
	@Override
	public void load() {
		// Null means nothing is preselected.
		this.loadWithPreselect(null);
	}
	
	/**
	 * Diese Methode lädt alle Bewerber und preselectiert das mitgegebene
	 * 
	 * @param personToPreselect das zu preselectierende Objekt
	 */
	@Override
	public void loadWithPreselect(XSOS<?> personToPreselect) {
		PersonSearchComboBoxObserver observer;
		// The observer is given the person to preselect only when there is one; otherwise it gets
		// just the empty-first-item flag.
		if(personToPreselect != null) {
			observer = new PersonSearchComboBoxObserver(this, personToPreselect, this.isFirstItemEmpty);
		} else {
			observer = new PersonSearchComboBoxObserver(this, this.isFirstItemEmpty);
		}
		try {
			// Here the preselection travels only in the observer, so no cast to Person is made and
			// any XSOS type is accepted.
			this.manager.loadBewerberIncludePreselected(observer);
		} catch(Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Laden der Kandidaten", exc);
		}
	}
}
