package ch.daldadex.client.panel.verwaltung.spesen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Spesenkontenart;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Fetches all Spesenkontenarten; for flag 66 observers always receive a Vector, never the raw
 * answer object.
 */
public class SpesenKontenartManager extends Observable implements ConnectionReturn {
	
	/** Ein Objekt auf die Benutzeroberflaeche des Projektes */
	private MainFrame motherFrame;
	
	/**
	 * Erzeugt einen Manager, der die Spesenkontenarten von dem
	 * DaldaDex-Server holt, um mit den Spesenkontenarten im Client zu
	 * arbeiten.
	 * 
	 * @param motherFrame Ein Objekt auf die Benutzeroberflaeche des Projektes
	 */
	public SpesenKontenartManager(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
	}

	/**
	 * Holt alle Spesenkontenarten vom DaldaDex-Server.
	 * 
	 * @param caller Observer, der zurueckgegeben wird mit den Spesenkontenarten,
	 * 				 die vom Server geholt wurden
	 * @throws Exception Beim Spesenversenden ist ein Fehler aufgetreten.
	 */
	public void getAllSpesenKontenarten(Observer caller) throws Exception {
		// Registered before sending so the answer never arrives without an observer.
		this.addObserver(caller);
		
		Spesenkontenart spesenkontenart = new Spesenkontenart();
		// Flag: alle Spesenkontenarten holen
		spesenkontenart.setFlag(Spesenkontenart.GET_ALL_SPESENKONTENARTEN);
		motherFrame.getConnection().sendObject(spesenkontenart, this);
	}
	
	/**
	 * Nachdem vom Server die Daten bekommen wurde, wird diese Methode
	 * erledigt.
	 */
	public void setData(Object spesenkontenartFromServer) {
		
		if(spesenkontenartFromServer != null && spesenkontenartFromServer instanceof Spesenkontenart) {
			Spesenkontenart spesenkontenart = (Spesenkontenart) spesenkontenartFromServer;
			// Starts empty so the observer gets an empty Vector when the server returns nothing.
			Vector<Spesenkontenart> spesenkontenarten = new Vector<Spesenkontenart>();
			
			switch(spesenkontenart.getFlag()) {
				// Three answer shapes: a list in getObjects, a single record carrying its own ID,
				// or neither, which leaves the Vector empty.
				case Spesenkontenart.GET_ALL_SPESENKONTENARTEN: if(spesenkontenart.getObjects().size() > 0) {
							 spesenkontenarten = spesenkontenart.getObjects();
						 } else if(spesenkontenart.getID() != null) {
							 spesenkontenarten.clear();
							 spesenkontenarten.add(spesenkontenart);
						 } else {
							 spesenkontenarten.clear();
						 }
						 // Without setChanged, notifyObservers delivers nothing.
						 setChanged();
						 notifyObservers(spesenkontenarten);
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
