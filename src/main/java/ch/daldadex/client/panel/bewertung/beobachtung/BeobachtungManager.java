/*
 * Sends Beobachtung and Person requests over the MainFrame connection and relays the answers to
 * registered observers. Each request method registers the given observer and then sends a flagged
 * request object, naming this manager as the return target. The connection later calls setData,
 * which picks a branch by the type of the answer and calls notifyObservers. Observers stay
 * registered after their answer arrives, so every observer added so far receives every later
 * answer of any type and must check what it gets.
 */
package ch.daldadex.client.panel.bewertung.beobachtung;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Laedt und speichert {@link Beobachtung}en ueber die Verbindung des MainFrames und benachrichtigt die Observer mit den Antworten.
 */
public class BeobachtungManager extends Observable implements ConnectionReturn {
	private MainFrame mainFrame;

	/**
	 * A null MainFrame is rejected here, so the field is set for the life of the manager.
	 */
	public BeobachtungManager(MainFrame mainFrame) throws IllegalArgumentException {
		if (mainFrame != null) {
			this.mainFrame = mainFrame;
		} else {
			throw new IllegalArgumentException("Das \u00fcbergebene MainFrame war null");
		}
	}

	/**
	 * A null observer throws before any request is sent. The ID is passed on unchecked. Send
	 * failures are only logged, so the observer then never hears back.
	 */
	public void loadBeobachtungsDetails(Observer observer, String beobachtungIdToLeadDetails) throws IllegalArgumentException {
		if (observer != null) {
			this.addObserver(observer);
			Beobachtung beobachtung = new Beobachtung();
			beobachtung.setID(beobachtungIdToLeadDetails);
			beobachtung.setFlag(Beobachtung.SELECT_DETAILS_FROM_BEOBACHTUNG);
			try {
				mainFrame.getConnection().sendObject(beobachtung, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
			}
		} else {
			throw new IllegalArgumentException("Der Observer darf nicht null sein.");
		}
	}

	/**
	 * Legt die Beobachtung neu an (ID "-1") oder aktualisiert eine bestehende.
	 *
	 * @param beobachtung
	 * @param observer
	 * @throws Exception
	 */
	public void saveBeobachtung(Beobachtung beobachtung, Observer observer) throws Exception {
		// A null beobachtung or a null ID ends in a NullPointerException that is logged and rethrown.
		try {
			// Unlike loadBeobachtungsDetails, a null observer is allowed here; the save is still
			// sent, and only observers registered earlier are notified.
			if (observer != null) {
				addObserver(observer);
			}

			// Wenn eine neue Beobachtung angelegt werden soll,
			if (beobachtung.getID().equals("-1")) {
				beobachtung.setFlag(XSOS.PREPARE_NEW_FLAG);
			}
			// wenn eine bestehende bearbeitet werden soll
			else {
				beobachtung.setFlag(XSOS.PREPARE_UPDATE_FLAG);
			}
			if (mainFrame != null) {
				// zwei zehntel Sekunden schlafen fuer XSOS Server
				Thread.sleep(200);
				mainFrame.getConnection().sendObject(beobachtung, this);
			}
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
			throw exc;
		}
	}

	/**
	 * The request is a Person whose ID is the idperson of the logged-in account. The answering
	 * Person arrives in setData and is forwarded unchanged. A null observer is skipped, and send
	 * failures are only printed to the stack trace, not logged.
	 */
	public void getPersonFromAccount(Observer observer) {
		if (observer != null) {
			addObserver(observer);
		}

		if (this.mainFrame != null) {
			Account accountFromMainFrame = this.mainFrame.getConnection().getAccount();

			// Person zum angemeldeten Account laden
			Person findPersonFromAccount = new Person();
			findPersonFromAccount.setID(String.valueOf(accountFromMainFrame.getIdperson()));
			findPersonFromAccount.setFlag(Person.GET_ID_COMPANY_ID_FILIALE_BY_ID);

			try {
				this.mainFrame.getConnection().sendObject(findPersonFromAccount, this);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	@Override
	public void setData(Object data) {
		try {
			if (data instanceof Beobachtung) {
				Beobachtung beobachtungData = (Beobachtung) data;
				setChanged();
				notifyObservers(beobachtungData);
			} else if (data instanceof Beobachtungsbild) {
				Beobachtungsbild beobachtungsbilder = (Beobachtungsbild) data;
				// Die Antwort ist entweder ein einzelnes Beobachtungsbild oder enthaelt mehrere in getObjects().
				Vector<Beobachtungsbild> allBeobachtungsbilder = new Vector<Beobachtungsbild>();
				// With more than one entry the contained vector is passed on. With exactly one,
				// the response object itself is wrapped, not its single entry. With none, an empty
				// vector is sent. Example: getObjects() of size 3 gives that vector, size 1 gives
				// [response], size 0 gives [].
				if (beobachtungsbilder.getObjects().size() > 1) {
					allBeobachtungsbilder = beobachtungsbilder.getObjects();
				} else if (beobachtungsbilder.getObjects().size() == 1) {
					allBeobachtungsbilder.add(beobachtungsbilder);
				}

				setChanged();
				notifyObservers(allBeobachtungsbilder);
			} else if (data instanceof Person) {
				Person person = (Person) data;
				setChanged();
				notifyObservers(person);
			}
		} catch (Exception exc) {
			// Exceptions thrown by an observer's update also end here, so they are logged and
			// never reach the connection.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
		}
	}

	public MainFrame getMainFrame() {
		return mainFrame;
	}

	/**
	 * These ConnectionReturn members do nothing in this manager. Requests are started only by the
	 * explicit load and save methods above.
	 */
	@Override
	public Rectangle getBounds() {
		return null;
	}

	@Override
	public void setDialog(Window overElement) {

	}

	@Override
	public void load() {

	}

}
