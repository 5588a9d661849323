package ch.daldadex.client.panel.diverses.bibliothek;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Diese Klasse verwaltet die Buecher in der Mediathek beim DaldaDex-Server. Sie verschickt die Clientseitigen Anfragen, bereitet die Daten vom
 * Server auf und informiert dann die ueber die Daten Interessierten Observer.
 */
public class MediathekManager extends Observable implements ConnectionReturn {

	/**
	 * Das MainFrame, ueber dessen Verbindung die Anfragen verschickt werden
	 */
	private MainFrame motherFrame;

	/**
	 * Konstruktor des Managers.
	 * 
	 * @param motherFrame
	 *            das MainFrame, ueber dessen Verbindung die Anfragen verschickt werden
	 */
	public MediathekManager(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
	}
	
	/**
	 * Alle Buecher vom DaldaDex-Server laden und an die Observer weiterleiten.
	 * @param observer der Observer, der informiert wird, wenn die Buecher vom DaldaDex-Server geladen wurden
	 * @throws Exception im Fehlerfall
	 */
	public void getAllBuecher(Observer observer) throws Exception
	{
		// Each request registers the observer again. Observable ignores an observer that is
		// already registered, so repeated calls do not double the notifications. The observer
		// stays registered until it removes itself, so it also gets replies to later requests sent
		// through this manager.
		this.addObserver(observer);
		Buch buchFilter = new Buch ();
		// setData dispatches the reply by its flag, and only flags 13 to 16, 23, 24 and 5 are
		// handled there.
		buchFilter.setFlag(Buch.GET_VERFUEGBARE_WITH_AUSLEIHER);
		this.motherFrame.getConnection().sendObject(buchFilter, this);
	}
	
	/**
	 * Alle Personen vom DaldaDex-Server laden und an die Observer weiterleiten.
	 * @param observer der Observer, der informiert wird, wenn die Personen vom DaldaDex-Server geladen wurden
	 * @throws Exception im Fehlerfall
	 */
	public void getAllPersons(Observer observer) throws Exception {
		this.addObserver(observer);
		Person personFilter = new Person();
		personFilter.setFlag(7);
		this.motherFrame.getConnection().sendObject(personFilter, this);
	}
	
	/**
	 * Meine Buecher vom DaldaDex-Server laden und an die Observer weiterleiten.
	 * @param observer der Observer, der informiert wird, wenn die Buecher vom DaldaDex-Server geladen wurden
	 * @throws Exception im Fehlerfall
	 */
	public void getMyBuecher(Observer observer) throws Exception {
		this.addObserver(observer);
		Buch buchFilter = new Buch ();
		// Only the account of the current connection is set as filter. All other fields of the new
		// Buch keep their defaults.
		buchFilter.setAccount(this.motherFrame.getConnection().getAccount());
		buchFilter.setFlag(Buch.GET_MY_BOOKS);
		this.motherFrame.getConnection().sendObject(buchFilter, this);
	}
	
	/**
	 * Meine verliehenen Buecher vom DaldaDex-Server laden und an die Observer weiterleiten.
	 * @param observer der Observer, der informiert wird, wenn die Buecher vom DaldaDex-Server geladen wurden
	 * @throws Exception im Fehlerfall
	 */
	public void getMyLendedBuecher(Observer observer) throws Exception {
		this.addObserver(observer);
		Buch buchFilter = new Buch ();
		buchFilter.setAccount(this.motherFrame.getConnection().getAccount());
		buchFilter.setFlag(Buch.GET_MY_LENDED_BOOKS);
		this.motherFrame.getConnection().sendObject(buchFilter, this);
	}
	
	/**
	 * Gefilterte Buecher vom DaldaDex-Server laden und an die Observer weiterleiten.
	 * @param filterMediaString der String, nachdem die Buecher gefiltert werden solle.
	 * @param observer der Observer, der informiert wird, wenn die Buecher vom DaldaDex-Server geladen wurden
	 * @throws Exception im Fehlerfall
	 */
	public void getFilteredBuecher(String filterMediaString, Observer observer) throws Exception {
		this.addObserver(observer);
		Buch buchFilter = new Buch ();
		buchFilter.setFilterString(filterMediaString);
		buchFilter.setFlag(Buch.GET_FILTERED_BOOKS);
		this.motherFrame.getConnection().sendObject(buchFilter, this);
	}
	
	/**
	 * Das uebergebene Buch auf dem DaldaDex-Server anlegen. Der Observer bekommt das Buch aus der Antwort des DaldaDex-Servers
	 * zurueckgeliefert.
	 * @param buchToCreate das anzulegende Buch
	 * @param observer der Observer, der informiert wird, wenn der DaldaDex-Server antwortet
	 * @throws Exception im Fehlerfall
	 */
	public void createBuch(Buch buchToCreate, Observer observer) throws Exception {
		this.addObserver(observer);
		// The Buch passed in is changed itself: its flag is overwritten before it is sent.
		buchToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
		this.motherFrame.getConnection().sendObject(buchToCreate, this);
	}

	/**
	 * Das uebergebene Buch auf dem DaldaDex-Server aktualisieren. Der Observer bekommt das Buch aus der Antwort des DaldaDex-Servers
	 * zurueckgeliefert.
	 * @param buchToUpdate das zu aktualisierende Buch
	 * @param observer der Observer, der informiert wird, wenn der DaldaDex-Server antwortet
	 * @throws Exception im Fehlerfall
	 */
	public void updateBuch(Buch buchToUpdate, Observer observer) throws Exception {
		this.addObserver(observer);
		buchToUpdate.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		this.motherFrame.getConnection().sendObject(buchToUpdate, this);
	}
	
	/**
	 * Das Buch mit der uebergebenen id vom DaldaDex-Server loeschen. Der Observer bekommt das Buch aus der Antwort des DaldaDex-Servers
	 * zurueckgeliefert.
	 * @param buchIDToDelete die id des zu loeschenden Buches
	 * @param observer der Observer, der informiert wird, wenn der DaldaDex-Server antwortet
	 * @throws Exception im Fehlerfall
	 */
	public void deleteBuch(String buchIDToDelete, Observer observer) throws Exception {
		this.addObserver(observer);
		Buch buchToDelete = new Buch();
		// Only the ID is set, so the server gets an otherwise empty Buch.
		buchToDelete.setID(buchIDToDelete);
		buchToDelete.setFlag(XSOS.DELETE_FLAG);
		this.motherFrame.getConnection().sendObject(buchToDelete, this);
	}
	
	//---------------------------- ConnectionReturn ------------------------------

	/**
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#setData(Object)
	 */
	public void setData(Object dataFromServer) {
		
		// Null replies, and replies that are neither Buch nor Person, are dropped and no observer
		// is notified.
		if (dataFromServer != null)
		{
			if (dataFromServer instanceof Buch)
			{
				Buch mediumFromServer = (Buch)dataFromServer;
				Vector<Buch> mediaFromServer = new Vector<>();

				// Any flag other than 13 to 16, 23, 24 and 5 falls to default, and no observer is
				// notified.
				switch (mediumFromServer.getFlag())
				{
					// the search's own, my and my lent media come as the list of all media does
					case Buch.GET_MY_BOOKS:
					case Buch.GET_MY_LENDED_BOOKS:
					case Buch.GET_FILTERED_BOOKS:
					case Buch.GET_VERFUEGBARE_WITH_AUSLEIHER:
						// Observers of flag 13 always get a Vector, never null. It is the list
						// from the reply if that has entries, a one-element Vector if the reply
						// itself carries an ID, and an empty Vector otherwise.
						if (mediumFromServer.getObjects().size()>0)
							mediaFromServer=mediumFromServer.getObjects();
						else if (mediumFromServer.getID() != null) {
							mediaFromServer.clear();
							mediaFromServer.add(mediumFromServer);
						}
						else
							mediaFromServer.clear();
						// setChanged is required here, because without it notifyObservers does
						// nothing.
						this.setChanged();
						this.notifyObservers(mediaFromServer);
						break;
					case XSOS.PREPARE_NEW_FLAG:
						// These replies are passed on as a single Buch, not as a Vector, so
						// observers have to check the type of the data.
						this.setChanged();
						this.notifyObservers(mediumFromServer);
						break;
					case XSOS.PREPARE_UPDATE_FLAG:
						this.setChanged();
						this.notifyObservers(mediumFromServer);
						break;
					case XSOS.DELETE_FLAG:
						this.setChanged();
						this.notifyObservers(mediumFromServer);
						break;
					default:
						break;
				}
			}
			else if (dataFromServer instanceof Person) {
				// Person replies are forwarded as they are, whatever their flag.
				this.setChanged();
				this.notifyObservers((Person) dataFromServer);
			}
		}		
	}

	/**
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#load()
	 */
	public void load() {

	}
	
	/**
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#getBounds()
	 */
	public Rectangle getBounds() {
		return null;
	}

	/**
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#setDialog(Window)
	 */
	public void setDialog(Window overElement) {
	}
}
