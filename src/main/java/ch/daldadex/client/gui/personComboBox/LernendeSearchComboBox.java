package ch.daldadex.client.gui.personComboBox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.gui.personComboBox.observer.LernendeSearchComboBoxObserver;
import ch.daldadex.together.gui.personComboBox.renderer.LernendeSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.view.editorComponents.LernendeSearchComboBoxEditorComponent;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

import org.apache.log4j.Priority;

/**
 * Diese Klasse repräsentiert eine {@link PersonSearchComboBox} von {@link Apprentice Lernenden}.
 * Sie konfiguriert die ComboBox spezifisch für Lernende und implementiert Methoden, um Lernende zu laden
 */
public class LernendeSearchComboBox extends PersonSearchComboBox {
	
	/**
	 * Der Konstruktor erzeugt eine Instanz dieser Klasse
	 * 
	 * @param mainFrame        das {@link MainFrame}-Objekt, welches an den Manager übergeben wird
	 * @param isFirstItemEmpty gibt an, ob das erste Item leer sein soll
	 */
	public LernendeSearchComboBox(MainFrame mainFrame, boolean isFirstItemEmpty) {
		// Unlike the other person boxes, this one passes its own LernendeSearchComboBoxModel
		// instead of the general PersonSearchComboBoxModel.
		super(
			mainFrame,
			isFirstItemEmpty,
			new LernendeSearchComboBoxModel(),
			new LernendeSearchComboBoxRenderer(),
			new LernendeSearchComboBoxEditorComponent()
		);
	}
	
	/**
	 * Diese Methode lädt alle Lernende.
	 */
	@Override
	public void load() {
		// Null means nothing is preselected.
		this.loadWithPreselect(null);
	}

	/**
	 * Diese Methode lädt alle Lernende und preselectiert das mitgegebene
	 * 
	 * @param apprenticeToPreselect das zu preselectierende Objekt
	 */
	@Override
	public void loadWithPreselect(XSOS<?> apprenticeToPreselect) {
		LernendeSearchComboBoxObserver observer;
		// Uses the Lernende-specific observer; it is given the apprentice to preselect only when
		// there is one.
		if(apprenticeToPreselect != null) {
			observer = new LernendeSearchComboBoxObserver(this, apprenticeToPreselect, this.isFirstItemEmpty);
		} else {
			observer = new LernendeSearchComboBoxObserver(this, this.isFirstItemEmpty);
		}
		try {
			// The argument must be an Apprentice; the cast is inside the try, so any other type is
			// logged as an error, not thrown.
			this.manager.loadLernendeIncludePreselected(observer, (Apprentice) apprenticeToPreselect);
		} catch(Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Laden der Lernenden", exc);
		}
	}
}
