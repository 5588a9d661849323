package ch.daldadex.client.gui.modulelementComboBox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.PruefungsverwaltungManager;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.Observer;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

/**
 * Die ModulElementComboBox dient dazu, dass Benutzer auf einfache Weise zwischen ihren ModulElementen wechseln.
 * 
 * 
 * 
 */
public class ModulElementComboBox extends JComboBox<Modulelement> {
	
	/**
	 * Each box creates its own PruefungsverwaltungManager, which performs the loading.
	 */
	protected PruefungsverwaltungManager manager;
	/**
	 * getSelectedModulelement and setSelectedModulelement use this field, not getModel().
	 */
	private ModulElementComboBoxModel model;
	
	/**
	 * Erstellt eine ModulelementComboBox mit dem Standard Model und einem Manager, welcher die Modulelemente
	 * in dieses ComboBoxModel laden kann.
	 */
	public ModulElementComboBox(MainFrame mainFrame) {
		this(mainFrame, new ModulElementComboBoxModel());
	}
	
	/**
	 * Erstellt eine ModulelementComboBox mit dem uebergebenen Model und einem Manager, welcher die Modulelemente
	 * in dieses ComboBoxModel laden kann.
	 * 
	 * @param mainFrame
	 *            Das Hauptfenster der Anwendung
	 * 
	 * @param model
	 *            Das Model der ComboBox
	 */
	public ModulElementComboBox(MainFrame mainFrame, ModulElementComboBoxModel model) {
		this.model = model;
		this.setModel(model);
		this.setRenderer(new ModulElementComboBoxRenderer());
		manager = new PruefungsverwaltungManager(mainFrame);
	}
	
	/**
	 * Same as the four-argument load without an extra observer.
	 */
	public void load(String personId, boolean nurUek, String semester){
		load(personId, nurUek, semester, null);
	}
	
	/**
	 * Laedt alle relevanten Modulelemente und fuegt sie in das Model der ComboBox ein.
	 * @param semester 
	 * @param nurUek 
	 */
	public void load(String personId, boolean nurUek, String semester, Observer dataLoadedObserver){
		// The box is filled later in this observer, once the manager reports its data, not within
		// this method.
		ModulElementComboBoxObserver modulElementComboBoxObserver;
		
		// Wenn es keinen DataLoadedObserver gibt und er somit null ist, dann nimm den Standard-Observer
		if(dataLoadedObserver == null){
			modulElementComboBoxObserver = new ModulElementComboBoxObserver(this);
		}else{
			// Bei einem Benutzerdefinierten Observer wird klar, an welches Objekt die Daten direkt weitergegeben
			// werden sollen.
			modulElementComboBoxObserver = new ModulElementComboBoxObserver(this, dataLoadedObserver);
		}

		// Lade alle Modulelemente
		try{
			// Errors are only logged as a warning, and the box then keeps its previous entries.
			manager.getAlleModulElementeVonPerson(personId, nurUek, semester, modulElementComboBoxObserver);
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Laden aller Modulelemente gab es einen Fehler", exc);
		}
	}

	/**
	 * @return Das ausgewaehlte Modulelement in der Box
	 */
	public Modulelement getSelectedModulelement(){
		return model.getSelectedItem();
	}
	
	/**
	 * Waehlt ein neues Modulelement aus.
	 * @param modulElement
	 * 		Das Modulelement, das selektiert werden soll
	 */
	public void setSelectedModulelement(Modulelement modulElement){
		// Selects only if an entry of the same class and ID is in the list. null selects the first
		// entry.
		model.setSelectedItem(modulElement);
	}
}
