package ch.daldadex.client.panel.verwaltung.spesen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;

/**
 * Sends one request to the server and passes the answer to the registered observers; each call
 * adds its observer, and the observer removes itself.
 */
public class PersonManager extends Observable implements ConnectionReturn {
	
	/** Ein Objekt auf die Benutzeroberflaeche des Projektes */
	private MainFrame motherFrame;
	
	/**
	 * Erzeugt einen Manager, der die Personendaten vom Server bekommt.
	 * 
	 * @param motherFrame - Ein Objekt auf die Benutzeroberflaeche des Projektes
	 */
	public PersonManager(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
	}
	
	/**
	 * Holt eine Person von dem DaldaDex-Server.
	 * 
	 * @param id - ID der Person, die vom Server ausgelesen wird
	 * @param caller - Observer, der zuruekgegeben wird mit neuer Person
	 * @throws Exception - Beim Personenversenden ist ein Fehler aufgetreten.
	 */
	public void getPersonByID(int id, Observer caller) throws Exception {
		// Registered before sending so the observer is in place when the answer arrives; it stays
		// registered until it removes itself.
		this.addObserver(caller);
		
		Person person = new Person();
		// The ID travels as text, so 17 is sent as "17".
		person.setID(String.valueOf(id));
		// Flag: Person nach ID holen
		person.setFlag(Person.GET_PERSON_BY_ID);
		motherFrame.getConnection().sendObject(person, this);
	}

	/**
	 * Nachdem vom Server die Daten bekommen wurde, wird diese Methode
	 * erledigt.
	 */
	public void setData(Object data) {
		
		if(data != null && data instanceof Person) {
			Person personFromServer = (Person) data;
			
			// The server answer carries the request flag back, so only an answer to 48 reaches
			// observers, as a single Person; any other flag is dropped without notifying.
			switch(personFromServer.getFlag()) {
				case Person.GET_PERSON_BY_ID: setChanged();
						 notifyObservers(personFromServer);
						 break;
				default:  break;
			}	
		
		}

	}

	public void load() {}

	public Rectangle getBounds() {
		return null;
	}

	public void setDialog(Window overElement) {}

}
