/*
 * Sends Modulelement requests to the server over the main frame's connection and names itself as
 * the receiver, so each reply comes back through setData. Each request carries a flag, and setData
 * branches on the reply's flag: detail and selection-list replies go to the registered observers,
 * while table replies and save or delete confirmations go to the overview panel and the status
 * bar. Deleting runs as a chain of three server checks (exams, submodules, module plans), where
 * each empty reply starts the next check and the last one sends the delete. tempModulelementID
 * carries the module id through that chain. The load methods add observers and nothing here
 * removes them, so each notification reaches every observer added so far.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModuluebersichtPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Klasse zum Austausch zwischen Panel und Server für Modulelemente. Wird von ModuluebersichtPanel
 * aufgerufen.
 */
public class ModulelementManager extends Observable implements ConnectionReturn{
	private MainFrame mainFrame;
	/**
	 * Parent of the conflict dialogs and target of table, save and delete replies; it stays null
	 * when the one-argument constructor is used.
	 */
	private ModuluebersichtPanel moduluebersichtPanel;
	/**
	 * Id of the module whose deletion is being checked. Because there is a single field, only one
	 * delete chain can be in progress at a time. It is cleared to "" when an exam conflict stops
	 * the chain.
	 */
	private String tempModulelementID = "";
	
	/*
	 * Konstruktoren
	 */
	public ModulelementManager(MainFrame mainFrame){
		// With only this constructor the panel is null, so only requests whose replies go to
		// observers fit it; the table, save and delete branches of setData call the panel.
		this.mainFrame = mainFrame;
	}
	public ModulelementManager(MainFrame mainFrame, ModuluebersichtPanel moduluebersichtPanel){
		this(mainFrame);
		this.moduluebersichtPanel = moduluebersichtPanel;
	}
	
	public void loadModulelementsForTable() throws Exception{
		// A GET_ALL_FOR_TABLE reply is passed to the panel's setTableValues. A
		// NullPointerException is only logged, so the caller gets no error; other failures are
		// logged and rethrown.
		try{
			Modulelement modulelement = new Modulelement();
			modulelement.setFlag(Modulelement.GET_ALL_FOR_TABLE);// Modulübersicht
			this.mainFrame.getConnection().sendObject(modulelement, this);
		}catch(NullPointerException ne){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Es wurde ein Null Wert zurückgegeben", ne);
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Beim Ermitteln der Modulelemente beim Server (für die Modulübersicht) ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}
	
	public void loadModulelementeForSelectionList(Vector<Lehrberuf> selectedLehrberufe, Observer observer) throws Exception{
		try{
			// The observer is registered before sending so it is in place when the reply arrives.
			// Observable.addObserver throws NullPointerException on a null observer; the catch
			// below logs it and no request is sent.
			this.addObserver(observer);
			Modulelement modulelement = new Modulelement();
			modulelement.setLehrberufe(selectedLehrberufe);
			modulelement.setFlag(Modulelement.GET_ALL_FOR_SELECTIONLIST_BY_LEHRBERUFE);// Auswahlliste im Hinzufügen-Modus
			this.mainFrame.getConnection().sendObject(modulelement, this);
		}catch(NullPointerException ne){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Es wurde ein Null Wert zurückgegeben", ne);
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Beim Ermitteln der Modulelemente beim Server (für die Modulliste der Modulabhängigkeiten im Hinzufügen-Modus) ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}
	
	public void loadModulelement(String modulelementId, Observer observer) throws Exception{
		try{
			// The reply to GET_FULL_DETAILS reaches observers as the single Modulelement itself,
			// not wrapped in a Vector.
			this.addObserver(observer);
			Modulelement modulelement = new Modulelement();
			modulelement.setID(modulelementId);
			modulelement.setFlag(Modulelement.GET_FULL_DETAILS);// Detailangaben eines Moduls
			this.mainFrame.getConnection().sendObject(modulelement, this);
		}catch(NullPointerException ne){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Es wurde ein Null Wert zurückgegeben", ne);
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Beim Ermitteln der Detailangaben eines Moduls beim Server ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}
	
	public void checkModulelementConflictDelete(String modulelementId){
		// First step of the delete chain, and the only one started from outside. Errors here are
		// logged but not rethrown, so the caller cannot tell that the request failed.
		try{
			Modulelement modulelement = new Modulelement();
			modulelement.setID(modulelementId);
			modulelement.setFlag(Modulelement.CHECK_CONFLICT_DELETE);// Konflikt mit Prüfungen
			// Set before sending, so the id is available when setData handles the reply and starts
			// the next check.
			this.tempModulelementID = modulelementId;
			this.mainFrame.getConnection().sendObject(modulelement, this);
		}catch(NullPointerException ne){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Es wurde ein Null Wert zurückgegeben", ne);
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Beim Ermitteln der Detailangaben eines Moduls beim Server ist ein Fehler aufgetreten.", e);
		}
	}
	public void checkModulelementSubmoduleConflictDelete(String modulelementId){
		// Second step of the chain, called from setData after the exam check comes back empty.
		try{
			Modulelement modulelement = new Modulelement();
			modulelement.setID(modulelementId);
			modulelement.setFlag(Modulelement.CHECK_CONFLICT_SUBMODULE_DELETE);// Konflikt mit Untermodulen
			this.tempModulelementID = modulelementId;
			this.mainFrame.getConnection().sendObject(modulelement, this);
		}catch(NullPointerException ne){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Es wurde ein Null Wert zurückgegeben", ne);
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Beim Ermitteln der Detailangaben eines Moduls beim Server ist ein Fehler aufgetreten.", e);
		}
	}
	public void checkModulelementModulplanConflictDelete(String modulelementId){
		// Third step, reached after the submodule check, either because it came back empty or
		// because the user agreed to go on.
		try{
			Modulelement modulelement = new Modulelement();
			modulelement.setID(modulelementId);
			modulelement.setFlag(Modulelement.CHECK_CONFLICT_MODULPLAN_DELETE);// Konflikt mit Modulplänen
			this.tempModulelementID = modulelementId;
			this.mainFrame.getConnection().sendObject(modulelement, this);
		}catch(NullPointerException ne){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Es wurde ein Null Wert zurückgegeben", ne);
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Beim Ermitteln der Detailangaben eines Moduls beim Server ist ein Fehler aufgetreten.", e);
		}
	}
	
	
	public void loadModulelementeExceptEditForSelectionList(String modulelementIdToEdit, Vector<Lehrberuf> selectedLehrberufe, Observer observer) throws Exception{
		// Besides the Lehrberufe, it sends the id of the module being edited. The reply flag is
		// handled like the other selection lists and reaches observers as a Vector.
		try{
			this.addObserver(observer);
			Modulelement modulelement = new Modulelement();
			modulelement.setID(modulelementIdToEdit);
			modulelement.setLehrberufe(selectedLehrberufe);
			modulelement.setFlag(Modulelement.GET_ALL_FOR_SELECTIONLIST_WITHOUT_MODUL_BY_LEHRBERUFE);// Auswahlliste im Ändern-Modus
			this.mainFrame.getConnection().sendObject(modulelement, this);
		}catch(NullPointerException ne){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Es wurde ein Null Wert zurückgegeben", ne);
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Beim Ermitteln der Modulelemente beim Server (für die Modulliste der Modulabhängigkeiten im Ändern-Modus) ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}
	
	
	/** 
	* @param modulelelementIdToLoad
	* @param observer 
	* @throws Exception 
	* @Description Lädt die ausgewählten Untermodule zur übergebenen Id; der Observer erhält die Daten
	* 					über setData.
	*/
	public void loadSelectedUntermodule(String modulelelementIdToLoad, Observer observer) throws Exception {
		// Only the general catch is present, so a NullPointerException is logged and rethrown
		// here, unlike in the other load methods.
		try{
			this.addObserver(observer);
			Modulelement element = new Modulelement();
			element.setID(modulelelementIdToLoad);
			element.setFlag(Modulelement.GET_UNTERMODULE_LIST_FROM_MODUL);// ausgewählte Untermodule
			this.mainFrame.getConnection().sendObject(element, this);
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Beim Ermitteln der ausgewählten Modulabhängigkeiten ist ein Fehler aufgetreten.Die Verbindung zum Server ist fehlgeschlagen", e);
			throw e;
		}
	}
	
	/**
	 * Sendet das Modulelement zum Speichern an den Server.
	 * @param modulelement
	 * @throws Exception
	 */
	public void saveModuleElement(Modulelement modulelement) throws Exception{
		// The caller sets the flag. setData treats a PREPARE_NEW_FLAG reply as a new module saved,
		// and a PREPARE_UPDATE_FLAG reply without the delete subflag as a change saved. A
		// NullPointerException is rethrown here too.
		try{
			this.mainFrame.getConnection().sendObject(modulelement, this);
		}catch(NullPointerException ne){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Es wurde ein Null Wert zurückgegeben", ne);
			throw ne;
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.WARN, this.getClass(), "Die Verbindung zum Server ist fehlgeschlagen", e);
			throw e;
		}
	}
	
	public void deleteModulelement(Modulelement modulelement){
		try{
			// The delete subflag comes back with the reply. It is what makes setData remove the
			// table row instead of reporting a change.
			modulelement.setPreparedStatementSubFlag(Modulelement.DELETE_SUBFLAG);// Löschen
			modulelement.setFlag(XSOS.PREPARE_UPDATE_FLAG);
			this.mainFrame.getConnection().sendObject(modulelement, this);
		}catch(Exception e){
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, this.getClass(), "Das Modulelement oder ein, mit dem Modulelement verbundener Tupel konnte nicht upgedatet werden", e);
		}
	}
	
	/**
	 * @param daten
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#setData(java.lang.Object)
	 * 
	 * @Description Verarbeitet die Antwort des Servers je nach Flag
	 */
	@Override
	public void setData(Object daten) {
		// Replies that are null or not a Modulelement are ignored without any message.
		if(daten != null && daten instanceof Modulelement){
			Modulelement modulelementFromServer = (Modulelement)daten;
			int flag = modulelementFromServer.getFlag();
			
			if(flag == Modulelement.GET_FULL_DETAILS){
				// Observable.notifyObservers does nothing unless setChanged was called first.
				this.setChanged();
				this.notifyObservers(modulelementFromServer);
				
			}else if(flag == Modulelement.CHECK_CONFLICT_DELETE){
				// An empty answer is a null id together with no objects. For example, a reply with
				// id null and zero objects moves on to the submodule check; a reply that has an id
				// or any object stops the deletion.
				if(modulelementFromServer.getID() == null && modulelementFromServer.getObjects().size() == 0){// keine Daten
					this.checkModulelementSubmoduleConflictDelete(this.tempModulelementID);
				}else{// Daten -> Konflikt
					// A conflict with exams ends the chain; there is no way to continue past it.
					MLJOptionPane.showMessageDialog(this.moduluebersichtPanel, "conflictExamDelete", "conflictExamDeleteTitle", MLJOptionPane.ERROR_MESSAGE);
					this.tempModulelementID = "";
				}
				
			}else if(flag == Modulelement.CHECK_CONFLICT_SUBMODULE_DELETE){
				if(modulelementFromServer.getID() == null && modulelementFromServer.getObjects().size() == 0){// Keine Untermodule
					this.checkModulelementModulplanConflictDelete(this.tempModulelementID);
				}else{// Untermodule
					// Answer 0 is the first option in YES_NO. Any other answer ends the chain
					// without clearing tempModulelementID.
					int answer = MLJOptionPane.showOptionDialog(this.moduluebersichtPanel, "conflictModulDeleteSubmodule", "conflictModulDeleteSubmoduleTitle", MLJOptionPane.YES_NO_OPTION, MLJOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO, MLJOptionPane.YES_NO[0]);
					if(answer == 0){ // Bestätigung des Benutzers mit Ja
						this.checkModulelementModulplanConflictDelete(this.tempModulelementID);
					}
				}
				
			}else if(flag == Modulelement.CHECK_CONFLICT_MODULPLAN_DELETE){
				if(modulelementFromServer.getID() == null && modulelementFromServer.getObjects().size() == 0){// keine Daten
					// The empty reply object itself becomes the delete request once the stored id
					// has been put on it.
					modulelementFromServer.setID(this.tempModulelementID);
					this.deleteModulelement(modulelementFromServer);
				}else{// Daten -> Konflikt
					int answer = MLJOptionPane.showOptionDialog(this.moduluebersichtPanel, "conflictModulDeletePlan", "conflictModulDeletePlanTitle", MLJOptionPane.YES_NO_OPTION, MLJOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO, MLJOptionPane.YES_NO[0]);
					if(answer == 0){ // Bestätigung des Benutzers mit Ja
						// If the user accepts the module-plan conflict, the reply object itself is
						// sent for deletion.
						this.deleteModulelement(modulelementFromServer);
					}
				}
				
			}else if(flag == XSOS.PREPARE_NEW_FLAG){// Speichern bestätigt
				// The panel reloads the saved module returned by the server.
				this.mainFrame.getStatusPanel().setMessage("moduleSavedSuccessfully");
				this.moduluebersichtPanel.loadModule(modulelementFromServer);
				
			}else{
				// Turns the reply into a list. With more than one object, the reply's objects are
				// used. With fewer but a non-null id, the list holds the reply itself. Otherwise
				// the list is empty. Example: three objects give those three; no objects and an id
				// give a list with just the reply.
				Vector<Modulelement> allModules = new Vector<Modulelement>();
				if(modulelementFromServer.getObjects().size() > 1){// Mehr als 1
					allModules = modulelementFromServer.getObjects();
					
				}else if(modulelementFromServer.getID() != null){// 1 Element
					allModules.add(modulelementFromServer);
				}
				
				if(flag == Modulelement.GET_ALL_FOR_TABLE){
					this.moduluebersichtPanel.setTableValues(allModules);
					
				}else if(flag == Modulelement.GET_ALL_FOR_SELECTIONLIST_BY_LEHRBERUFE || flag == Modulelement.GET_ALL_FOR_SELECTIONLIST_WITHOUT_MODUL_BY_LEHRBERUFE || flag == Modulelement.GET_UNTERMODULE_LIST_FROM_MODUL){
					// These three selection requests share this path, so their observers get the
					// list as a Vector.
					this.notifyObserverAndSetChange(allModules);					
					
				}else if(flag == XSOS.PREPARE_UPDATE_FLAG){
					if(modulelementFromServer.getPreparedStatementSubFlag() == Modulelement.DELETE_SUBFLAG){// Löschen
						// Confirms a delete started by deleteModulelement; the panel drops the row
						// for the returned element.
						this.moduluebersichtPanel.removeModulelementFromTable(modulelementFromServer);
						this.mainFrame.getStatusPanel().setMessage("moduleDeletedSuccessfull");
					}else{// Änderung gespeichert
						// After a change is saved, observers get the list and the panel reloads
						// the module.
						this.notifyObserverAndSetChange(allModules);
						this.mainFrame.getStatusPanel().setMessage("moduleChangedSuccessfully");
						this.moduluebersichtPanel.loadModule(modulelementFromServer);
					}
				}
				allModules = new Vector<Modulelement>();
			}
		}
	}
	
	

	/** 
	 * @param daten 
	 * @Description Teilt Daten dem Observer mit und ruft setChanged auf
	 */
	public void notifyObserverAndSetChange(Vector<?> daten) {
		// The changed mark must be set first, or no observer is called; notifyObservers clears it
		// again afterwards.
		this.setChanged();
		this.notifyObservers(daten);		
	}
	/**
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#load()
	 */
	@Override
	public void load() {
		// Nicht benötigt
	}
	/**
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#getBounds()
	 */
	@Override
	public Rectangle getBounds() {
		// Nicht benötigt
		return null;
	}
	/**
	 * @param owner
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#setDialog(java.awt.Window)
	 */
	@Override
	public void setDialog(Window owner) {
		// Nicht benötigt
	}
}
