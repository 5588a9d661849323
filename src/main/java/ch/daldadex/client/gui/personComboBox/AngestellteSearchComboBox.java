package ch.daldadex.client.gui.personComboBox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.personComboBox.observer.PersonSearchComboBoxObserver;
import ch.daldadex.together.gui.personComboBox.renderer.AngestellteSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.view.editorComponents.AngestellteSearchComboBoxEditorComponent;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import org.apache.log4j.Priority;

/**
 * Diese Klasse repräsentiert eine {@link PersonSearchComboBox} von Angestellten.
 * Sie konfiguriert die ComboBox spezifisch für Angestellte und implementiert Methoden, um Angestellte zu laden
 */
public class AngestellteSearchComboBox extends PersonSearchComboBox {
	
	/**
	 * Der Konstruktor erzeugt eine Instanz dieser Klasse
	 * 
	 * @param mainFrame        das {@link MainFrame}-Objekt, welches an den Manager übergeben wird
	 * @param isFirstItemEmpty gibt an, ob das erste Item leer sein soll
	 */
	public AngestellteSearchComboBox(MainFrame mainFrame, boolean isFirstItemEmpty) {
		// Uses the constructor without a model argument, so the list gets the general
		// PersonSearchComboBoxModel; only the renderer and editor are specific to employees.
		super(
			mainFrame,
			isFirstItemEmpty,
			new AngestellteSearchComboBoxRenderer(),
			new AngestellteSearchComboBoxEditorComponent()
		);
	}
	
	/**
	 * Diese Methode lädt alle Angestellten.
	 */
	@Override
	public void load() {
		// Null means nothing is preselected.
		this.loadWithPreselect(null);
	}
	
	/**
	 * Diese Methode lädt alle Angestellten und preselectiert das mitgegebene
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
			// The cast is inside the try, so an argument that is not a Person is logged as an
			// error, not thrown to the caller.
			this.manager.loadAngestellteIncludePreselected(observer, (Person) personToPreselect);
		} catch(Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Laden der Angestellten", exc);
		}
	}
}
