package ch.daldadex.client.panel.verwaltung.spesen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * The listeners create one manager per position, so each server answer reaches only the observer
 * of that request.
 */
public class SpesenManager extends Observable implements ConnectionReturn {
	
	/** Ein Objekt auf die Benutzeroberflaeche des Projektes */
	private MainFrame motherFrame;
	
	/**
	 * Erzeugt einen Manager, der die Spesendaten vom Server bekommt.
	 * 
	 * @param motherFrame - Ein Objekt auf die Benutzeroberflaeche des Projektes
	 */
	public SpesenManager(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
	}
	
	/**
	 * Holt alle Spesenpositionen einer Person von dem DaldaDex-Server.
	 * 
	 * @param idperson - Die ID der Person, deren Spesenpositionen ausgelesen werden
	 * @param caller - Observer, der zuruekgegeben wird mit Spesenpositionen, die
	 * 				   vom Server geholt wurden
	 * @throws Exception - Beim Spesenversenden ist ein Fehler aufgetreten.
	 */
	public void getAllSpesenByPersonID(int idperson, Observer caller) throws Exception {
		// Every answer with a known flag notifies all observers still registered here, so on a
		// reused manager earlier callers that have not removed themselves would be notified too.
		this.addObserver(caller);
		
		Spesen spesen = new Spesen();
		// idperson is set as an int, while deleteSpesen sets the position ID as a String.
		spesen.setIdperson(idperson);
		// Flag: alle Spesen einer Person holen
		spesen.setFlag(Spesen.GET_SPESEN_BY_PERSON_ID);
		
		motherFrame.getConnection().sendObject(spesen, this);
	}
	
	/**
	 * Erstellt eine neue Spesenposition mit den uebergebenen Daten.
	 *
	 * @param  spesenToCreate - Spesenpositionsdaten der zu erstellenden Spesenposition
	 * @param  caller 		- Observer, der zuruekgegeben wird mit der erstellte Spesenposition
	 * @throws Exception 	- Beim Spesenerstellung ist ein Fehler aufgetreten.
	 */
	public void createSpesen(Spesen spesenToCreate, Observer caller) throws Exception {
		this.addObserver(caller);

		// Flag: Spesen erstellen
		spesenToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
		motherFrame.getConnection().sendObject(spesenToCreate, this);
	}

	/**
	 * Aendert eine Spesenposition mit den uebergebenen Daten.
	 *
	 * @param  spesenToUpdate - Spesenpositionsdaten der zu aendernden Spesenposition
	 * @param  caller 		- Observer, der zuruekgegeben wird mit der geaenderten Spesenposition
	 * @throws Exception 	- Beim Spesenaendern ist ein Fehler aufgetreten.
	 */
	public void updateSpesen(Spesen spesenToUpdate, Observer caller) throws Exception {
		this.addObserver(caller);

		// Flag: Spesen aendern
		spesenToUpdate.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		// The position is taken from the table and changed in place before this call; unlike the
		// other requests, it goes out through sendUnsharedObject.
		motherFrame.getConnection().sendUnsharedObject(spesenToUpdate, this);
	}
	
	/**
	 * Loescht eine Spesenposition von dem Server.
	 * 
	 * @param idspesenposition - ID der Spesenposition, die vom Server geloescht wird
	 * @param caller - Observer, der zuruekgegeben wird mit geloescher Spesenposition
	 * @throws Exception - Beim Spesenloeschen ist ein Fehler aufgetreten.
	 */
	public void deleteSpesen(String idspesenposition, Observer caller) throws Exception {
		this.addObserver(caller);
		
		Spesen spesenToDelete = new Spesen();
		// Only the ID and the flag are set on the request object.
		spesenToDelete.setID(idspesenposition);
		// Flag: Spesen loeschen
		spesenToDelete.setFlag(XSOS.DELETE_FLAG);
		motherFrame.getConnection().sendObject(spesenToDelete, this);
	}

	/**
	 * Nachdem vom Server die Daten bekommen wurde, wird diese Methode
	 * erledigt.
	 */
	public void setData(Object spesenpositionFromServer) {
		
		if(spesenpositionFromServer != null && spesenpositionFromServer instanceof Spesen) {
			Spesen spesenpositionFromDatabase = (Spesen) spesenpositionFromServer;
			Vector<Spesen> spesenpositionenFromServer = new Vector<Spesen>();
			
			// Flags 5, 23 and 24 pass the single returned position, while 66 always passes a
			// Vector, possibly empty; an observer gets the type that matches its own request.
			switch(spesenpositionFromDatabase.getFlag()) {
				case XSOS.DELETE_FLAG: setChanged();
						notifyObservers(spesenpositionFromDatabase);
						break;
				case XSOS.PREPARE_NEW_FLAG: setChanged();
						 notifyObservers(spesenpositionFromDatabase);
						 break;
				case XSOS.PREPARE_UPDATE_FLAG: setChanged();
						 notifyObservers(spesenpositionFromDatabase);
						 break;
				// A single record without list entries but with an ID is wrapped into a
				// one-element Vector.
				case Spesen.GET_SPESEN_BY_PERSON_ID: if(spesenpositionFromDatabase.getObjects().size() > 0) {
							 spesenpositionenFromServer = spesenpositionFromDatabase.getObjects();
						 } else if(spesenpositionFromDatabase.getID() != null) {
							 spesenpositionenFromServer.clear();
							 spesenpositionenFromServer.add(spesenpositionFromDatabase);
						 } else {
							 spesenpositionenFromServer.clear();
						 }
						 // setChanged is required, otherwise notifyObservers sends nothing.
						 setChanged();
						 notifyObservers(spesenpositionenFromServer);
						 break;
				default: break;
			}	
		
		}

	}

	public void load() {}

	public Rectangle getBounds() {
		return null;
	}

	public void setDialog(Window overElement) {}
	
}
