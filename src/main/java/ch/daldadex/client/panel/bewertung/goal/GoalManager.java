package ch.daldadex.client.panel.bewertung.goal;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.goal.exception.LehrlingleistungszielValidationException;
import ch.daldadex.client.panel.bewertung.goal.exception.LeistungszielValidationException;
import ch.daldadex.client.panel.bewertung.goal.validation.LehrlingLeistungszielValidator;
import ch.daldadex.client.panel.bewertung.goal.validation.LeistungszielValidator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * 
 * Diese Klasse ist ein Data-Management und Access-Control für das Paket
 * <code>goal</code>. Die Klasse stellt alle erforderlichen Funktionen zur
 * verfügung, welche zur Erstellung und Änderung von
 * <code>Leistungszielen oder Lehrlingleistungszielen</code> verwendet werden.
 * 
 * 
 */

public class GoalManager extends Observable implements ConnectionReturn {

	/**
	 * The frame supplies the connection that every send goes through.
	 */
	private MainFrame mainFrame;
	/**
	 * Holds the goals from the latest load reply and is passed to observers as is. A reply with
	 * several goals replaces this reference.
	 */
	private Vector<Lehrlingleistungsziel> allLehrlingleistungsziele;

	/**
	 * Mit dem Konstruktor werden die für die Funktionen benötigten Variablen
	 * initialisiert
	 */
	public GoalManager(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
		allLehrlingleistungsziele = new Vector<Lehrlingleistungsziel>();
	}

	/**
	 * Mit dieser Methode wird ein Leistungsziel, welches alle Lernende betrifft
	 * validiert und danach erstellt. <br>
	 * <br>
	 * Der ganze Vorgang sieht folgendermassen aus: <br>
	 * 1. LeistungszielValidator prüft, ob das übergebene Leistungsziel valide oder
	 * nicht ist.<br>
	 * 2. Lehrlingleistungsziel wird mit dem Leistungsziel befüllt, damit das NetIO
	 * die Lernende übermitteln kann. <br>
	 * 3. NetIO versendet das LZ an den Server. <br>
	 * 4. Bei einem Fehler beim Senden schreibt der DaldaDexLogger die Nachricht in
	 * die Logdatei
	 * <br><br>
	 * 
	 * @param leistungsziel
	 *            Leistungsziel, das innerhalb der Methode erstellt werden soll.
	 * @throws LeistungszielValidationException
	 *             Wird durch den Validator geworfen, wenn ein Leistungsziel nicht
	 *             den gesetzten Kriterien entspricht oder die Daten im
	 *             Leistungsziel fehlen.
	 * @throws Exception
	 */
	public void createGoalForAll(Leistungsziel leistungsziel)
			throws LeistungszielValidationException, Exception {

		try {

			// The validator is built only for its check, and the object is not kept. An invalid
			// goal ends the method here, before anything is sent.
			new LeistungszielValidator(leistungsziel);

			Lehrlingleistungsziel lehrlingleistungsziel = new Lehrlingleistungsziel();
			// Every creation request carries flag 23, whether it is for all, for a group or for
			// one apprentice.
			lehrlingleistungsziel.setFlag(XSOS.PREPARE_NEW_FLAG);
			lehrlingleistungsziel.setLeistungsZiel(leistungsziel);

			try {
				// Passing this makes this manager the receiver of the reply through setData.
				mainFrame.getConnection().sendObject(lehrlingleistungsziel, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(
						Priority.ERROR,
						getClass(),
						"Beim Erstellen des Ziels für alle Personen ist es zu einer Exception gekommen."
								+ "Fehler beim Senden der Daten an den Server.",
						exc);
				// Send failures are logged and then rethrown unchanged, so the caller still sees
				// them.
				throw exc;
			}

		} catch (LeistungszielValidationException exc) {

			// Validation errors pass through without logging, and the caller shows them to the
			// user.
			throw exc;

		}

	}

	/**
	 * Die Methode speichert das übergebene Leistungsziel.<br />
	 * Zuerste wird mit dem Validator das Ziel auf Validität überprüft. Wenn das
	 * Ziel erfolgreich validiert worden ist, so wird das Ziel an den NetIO
	 * weitergereicht. Wenn NetIO eine Exception werfen sollte, wird die Exception
	 * gefangen, ein Log geschrieben und die Exception weitergeworfen.
	 * 
	 * 
	 * @throws LeistungszielValidationException
	 *             Es ist ein Fehler bei der Validierung des Leistungsziels
	 *             aufgetreten.
	 * @throws Exception
	 *             Es ist ein Fehler beim Senden aufgetreten.
	 */
	public void updateGoal(Leistungsziel leistungsziel)
			throws LeistungszielValidationException, Exception {
		try {

			new LeistungszielValidator(leistungsziel);

			// Unlike creation, an update sends the goal itself with flag 24, not wrapped in a
			// Lehrlingleistungsziel.
			leistungsziel.setFlag(XSOS.PREPARE_UPDATE_FLAG);

			try {
				mainFrame.getConnection().sendObject(leistungsziel, this);
			} catch (Exception exc) {
				// This is logged at WARN, while failed creations log at ERROR.
				DaldaDexLogger.getInstance().log(
						Priority.WARN,
						getClass(),
						"Beim Aktualisieren des Ziels ist es zu einer Exception gekommen."
								+ "Fehler beim Senden der Daten an den Server.",
						exc);
				throw exc;
			}

		} catch (LeistungszielValidationException exc2) {

			throw exc2;

		}
	}

	/**
	 * Mit dieser Methode wird ein Leistungsziel, welches nur eine Gruppe betrifft
	 * validiert und danach erstellt. <br>
	 * <br>
	 * Der ganze Vorgang sieht folgendermassen aus: <br>
	 * 1. LeistungszielValidator prüft, ob das übergebene Leistungsziel valide oder
	 * nicht ist.<br>
	 * 2. Lehrlingleistungsziel wird mit dem Leistungsziel befüllt, damit das NetIO
	 * die Lernende übermitteln kann. <br>
	 * 3. NetIO versendet das LZ an den Server. <br>
	 * 4. Bei einem Fehler beim Senden schreibt der DaldaDexLogger die Nachricht in
	 * die Logdatei
	 * <br><br>
	 * 
	 * @param leistungsziel
	 *            Leistungsziel, das innerhalb der Methode erstellt werden soll.
	 * @throws LeistungszielValidationException
	 *             Wird durch den Validator geworfen, wenn ein Leistungsziel nicht
	 *             den gesetzten Kriterien entspricht oder die Daten im
	 *             Leistungsziel fehlen.
	 * @throws Exception
	 */
	public void createGoalForGroup(Leistungsziel leistungsziel)
			throws LeistungszielValidationException, Exception {

		try {

			new LeistungszielValidator(leistungsziel);

			Lehrlingleistungsziel lllz = new Lehrlingleistungsziel();
			// Same wrapping and flag as createGoalForAll. The group ID travels inside the goal,
			// and GoalCreateListener sets it before calling.
			lllz.setFlag(XSOS.PREPARE_NEW_FLAG);
			lllz.setLeistungsZiel(leistungsziel);

			try {
				mainFrame.getConnection().sendObject(lllz, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(
						Priority.ERROR,
						getClass(),
						"Beim Erstellen des Gruppenziels ist es zu einer Exception gekommen."
								+ "Fehler beim Senden der Daten an den Server.",
						exc);
				throw exc;
			}

		} catch (LeistungszielValidationException exc) {

			throw exc;

		}

	}

	/**
	 * Eine Methode zum Erstellen eines Lehrlingleistungsziel. Die Methode
	 * übernimmt das mitübergebene Lehrlingleistungsziel, setzt das Flag richtig,
	 * validiert es und leitet es via NetIO an den Server weiter. Wenn beim senden
	 * eine Exception geworfen wird, so wird die Exception gefangen, in der
	 * DaldaDexLogger-Datei geloggt und weitergeworfen.
	 * 
	 * @param lehrlingleistungsziel
	 *            Lehrlingleistungsziel, das erstellt werden soll.
	 */
	public void createIndividualGoal(Lehrlingleistungsziel lehrlingleistungsziel)
			throws Exception {

		try {

			// The flag is set before validation, so the validator sees the finished object.
			lehrlingleistungsziel.setFlag(XSOS.PREPARE_NEW_FLAG);

			new LehrlingLeistungszielValidator(lehrlingleistungsziel);

			try {

				mainFrame.getConnection().sendObject(lehrlingleistungsziel, this);

			} catch (Exception exc) {

				DaldaDexLogger
						.getInstance()
						.log(Priority.WARN, GoalManager.class,
								"Beim Erstellen des Lehrlingleistungsziel ist es zu einer Exception gekommen. Fehler beim Senden der Daten an den Server.",
								exc);

				throw exc;
			}
		} catch (LehrlingleistungszielValidationException exc2) {

			throw exc2;

		}
	}

	/**
	 * Methode zum Update des Lehrlingziels. Die Methode setzt das Flag richtig und
	 * sendet das gespeicherte Ziel via NetIO an den Server weiter. Wenn eine
	 * Exception bei dem Versenden auftritt, so wird die Exception gefangen, in
	 * die DaldaDexLoggerdatei geloggt und weitergeworfen.
	 * 
	 * @param lehrlingleistungsziel
	 *            Lehrlingleistungsziel, das geändert und gespeichert werden soll.
	 */
	public void updateIndividualGoal(Lehrlingleistungsziel lehrlingleistungsziel)
			throws Exception {

		try {

			// Only the inner goal is sent, with flag 43, and the apprentice part of the wrapper is
			// not sent. A missing inner goal throws a NullPointerException here.
			Leistungsziel leistungsziel = lehrlingleistungsziel.getLeistungsZiel();
			leistungsziel.setFlag(Leistungsziel.UPDATE_AND_DECLINE_ALL);

			new LeistungszielValidator(leistungsziel);

			try {

				mainFrame.getConnection().sendObject(leistungsziel, this);

			} catch (Exception exc) {

				DaldaDexLogger
						.getInstance()
						.log(Priority.WARN, GoalManager.class,
								"Beim Aktualisieren des Lehrlingleistungsziel ist es zu einer Exception gekommen. Fehler beim Senden der Daten an den Server.",
								exc);

				throw exc;
			}
		} catch (LeistungszielValidationException exc2) {

			throw exc2;

		}
	}

	/**
	 * Methode um das Lehrlingleistungsziel zu akzeptieren bzw. quittieren
	 * 
	 * @param lehrlingleistungsziel
	 *            Das Ziel welches akzeptiert/quittiert werden soll
	 */
	public void acceptLehrlingleistungsziel(
			Lehrlingleistungsziel lehrlingleistungsziel) {

		// Send failures are only logged, so the caller gets no exception and no other sign of
		// failure.
		lehrlingleistungsziel.setFlag(Lehrlingleistungsziel.ACCEPT);

		try {
			mainFrame.getConnection().sendObject(lehrlingleistungsziel, this);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(
					Priority.WARN,
					getClass(),
					"Es kam zu einer Exception beim akzeptieren eines Lehrlingleistungsziels ",
					exc);
		}

	}

	/**
	 * Mit dieser Methode wird das Observer an die GoalMnagerklasse gehangen. Der
	 * GoalMnager wird dann an den Connector zum Server gehangen damit er die
	 * Antwort wieder zurückerhält.
	 * 
	 * @param observer
	 *            Observer, das die Daten anzeigt
	 */
	public void loadLehrlingLeistungsziele(Observer observer) {

		try {
			// Observable throws a NullPointerException for a null observer, which the outer catch
			// logs and rethrows. Adding the same observer again has no effect.
			this.addObserver(observer);

			// The list is cleared before the request so that single-goal replies don't append to
			// an older result.
			allLehrlingleistungsziele.clear();

			Lehrlingleistungsziel llz = new Lehrlingleistungsziel();
			llz.setFlag(Lehrlingleistungsziel.GET_ALL_DATA_FLAG);

			try {
				mainFrame.getConnection().sendObject(llz, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						exc.getMessage(), exc);
			}
		} catch (NullPointerException exc) {

			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Der Observer war null!", exc);

			throw exc;
		}

	}

	/**
	 * Mit dieser Methode wird das Observer an die GoalMnagerklasse gehangen. Der
	 * GoalMnager wird dann an den Connector zum Server gehangen damit er die
	 * Antwort wieder zurückerhält.
	 * 
	 * @param observer
	 *            Observer, das die Daten anzeigt
	 * @param apprenticeid
	 *            Lernenende ID, von welchem die Leistungsziele übergeben werden
	 *            sollen.
	 */
	public void loadLehrlingLeistunszieleFromApprentice(Observer observer,
			int apprenticeid) {

		// Same contract as loadLehrlingLeistungsziele, but a null observer is rejected explicitly
		// before anything is cleared or sent.
		if (observer != null) {
			this.addObserver(observer);

			allLehrlingleistungsziele.clear();

			Lehrlingleistungsziel llz = new Lehrlingleistungsziel();
			// Apart from the flag, the apprentice ID is the only difference from the request in
			// loadLehrlingLeistungsziele.
			llz.setIdapprentice(apprenticeid);
			llz.setFlag(Lehrlingleistungsziel.GET_BY_APPRENTICE_PERSON_ORDER_BY_ACCEPTED_AND_DATE);

			try {
				mainFrame.getConnection().sendObject(llz, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						exc.getMessage(), exc);
			}
		} else
			throw new NullPointerException("Der Observer war null");

	}

	@Override
	public void setDialog(Window overElement) {

	}

	@Override
	public void setData(Object obj) {

		// Replies of any other type are ignored, and observers are not notified.
		if (obj instanceof Lehrlingleistungsziel) {

			Lehrlingleistungsziel lehrlingleistungsziel = (Lehrlingleistungsziel) obj;

			// With several goals, the received list replaces the local one. With exactly one, the
			// entry in the received list is appended. An empty list changes
			// nothing.
			if (lehrlingleistungsziel.getObjects().size() > 1) {
				allLehrlingleistungsziele = lehrlingleistungsziel.getObjects();
			} else if (lehrlingleistungsziel.getObjects().size() == 1) {
				allLehrlingleistungsziele.add(lehrlingleistungsziel.getObjects().get(0));
			}

			// Observers are notified even when nothing was added, so an empty reply still reaches
			// them.
			this.setChanged();
			this.notifyObservers(allLehrlingleistungsziele);

		}
	}

	@Override
	public void load() {

	}

	@Override
	public Rectangle getBounds() {
		// Callers must handle null.
		return null;
	}
}
