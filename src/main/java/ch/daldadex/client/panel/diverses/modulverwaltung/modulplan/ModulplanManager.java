package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplanfachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplanlehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulzuteilung;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

/**
 * Sends request objects over the main frame's connection, with itself as the reply target, and
 * passes matching replies on to its observers. Observers are added per request and never removed
 * here. Every observer registered so far therefore receives every later forwarded reply and must
 * filter by type and flag.
 */
public class ModulplanManager extends Observable implements ConnectionReturn {
	private static final String ARGUMENT_EXCEPTION_MODULPLANID = "Parameter modulplanId muss einen Wert beinhalten und darf nicht null und auch nicht leer sein.";
	private static final String ARGUMENT_EXCEPTION_OBSERVER = "Parameter observerToNotify darf nicht null sein.";
	private static final String ARGUMENT_EXCEPTION_OBSERVER_MODULPLANID = "Parameter modulplanId muss einen Wert beinhalten "
			+ "und darf nicht null und auch nicht leer sein. Parameter observerToNotify darf nicht null sein.";
	private static final String ARGUMENT_EXCEPTION_MODULPLAN = "Parameter modulplan darf nicht null sein.";
	private static final String ARGUMENT_EXCEPTION_OBSERVER_MODULPLAN = "Parameter modulplan und Parameter observerToNotify dürfen nicht null sein.";

	private MainFrame mainFrame;

	/**
	 * Validated once; the connection itself is fetched from the frame again on every request.
	 */
	public ModulplanManager(MainFrame mainFrame) {
		if (mainFrame == null) {
			throw new IllegalArgumentException("Parameter mainFrame darf nicht null sein.");
		}

		this.mainFrame = mainFrame;
	}

	/**
	 * When both are null, both are reported in one message; otherwise the first missing one is
	 * reported.
	 */
	private void checkModulplanObserverSet(Modulplan modulplan, Observer observerToNotify) {
		if ((modulplan == null) && (observerToNotify == null)) {
			throw new IllegalArgumentException(ARGUMENT_EXCEPTION_OBSERVER_MODULPLAN);
		} else if ((modulplan == null)) {
			throw new IllegalArgumentException(ARGUMENT_EXCEPTION_MODULPLAN);
		} else if ((observerToNotify == null)) {
			throw new IllegalArgumentException(ARGUMENT_EXCEPTION_OBSERVER);
		}
	}

	/**
	 * An id of only whitespace passes; only null and the empty string are rejected.
	 */
	private void checkModulplanIdObserverSet(String modulplanId, Observer observerToNotify) {
		if ((modulplanId == null || modulplanId.isEmpty()) && (observerToNotify == null)) {
			throw new IllegalArgumentException(ARGUMENT_EXCEPTION_OBSERVER_MODULPLANID);
		} else if ((modulplanId == null || modulplanId.isEmpty())) {
			throw new IllegalArgumentException(ARGUMENT_EXCEPTION_MODULPLANID);
		} else if ((observerToNotify == null)) {
			throw new IllegalArgumentException(ARGUMENT_EXCEPTION_OBSERVER);
		}
	}

	/**
	 * Prüft ob irgendein {@link Modulplan} existiert, welches mit dem übergebenen {@link Modulplan} einen gleichen
	 * 'fplan'-Wert aufweist.
	 * 
	 * @param modulplan
	 *            Der {@link Modulplan} auf welchen gecheckt werden soll, ob ein anderer Modulplan denselben 'fplan'
	 *            verwendet.
	 * @param observerToNotify
	 *            Der Observer, welcher die Antwort vom Server notifiziert bekommen will.
	 * @throws Exception
	 *             Falls beim Senden des Objektes eine Exception auftritt.
	 */
	public void checkForUniqueModulplanname(Modulplan modulplan, Observer observerToNotify) throws Exception {
		checkModulplanObserverSet(modulplan, observerToNotify);
		// Validation runs first, so a null observer is never added. The observer stays registered
		// even if the send below fails.
		addObserver(observerToNotify);

		// Sets the flag on the caller's own object, which is then sent as is. setData forwards
		// only replies whose flag it lists, so each request flag used in this class has to appear
		// there too.
		modulplan.setFlag(Modulplan.GET_SAME_NAME);

		try {
			mainFrame.getConnection().sendObject(modulplan, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					this.getClass(), "Beim Ermitteln, ob bereits ein anderer Modulplan mit demselben Modulplannamen existiert, ist eine Exception aufgetreten.",
					e);
			// Rethrown after logging so the caller learns the request was not sent.
			throw e;
		}
	}

	/**
	 * Ermittelt die Anzahl Zeugnis- und Prüfungsnoten einen bestimmten {@link Modulplan}, also die Anzahl an
	 * {@link Modulzuteilung}, welche bereit von einem {@link Modul}, welches bereits eine oder mehrere Prüfung-,
	 * Zeugnis-, Erfahrungsnotennoten hat, diesem Modulplan zugeteilt sind.
	 * 
	 * @param modulplanId
	 *            Die Id des {@link Modulplan}, wo die gewünschte Anzahl Zeugnis- und Prüfungsnoten ermittelt werden
	 *            sollen.
	 * @param observerToNotify
	 *            Der Observer, welcher die Antwort vom Server notifiziert bekommen will.
	 * 
	 * @throws Exception
	 *             Falls beim Senden des Objektes eine Exception auftritt.
	 */
	public void loadNumberOfPruefungAndZeugnisnoten(String modulplanId, Observer observerToNotify) throws Exception {
		checkModulplanIdObserverSet(modulplanId, observerToNotify);
		addObserver(observerToNotify);

		Modulplan modulplan = new Modulplan();
		modulplan.setID(modulplanId);
		modulplan.setFlag(Modulplan.GET_NUMBER_OF_PRUEFUNG_ZEUGNISNOTEN_GMITGLIED_BY_ID);

		try {
			mainFrame.getConnection().sendObject(modulplan, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Ermitteln der Anzahl Zeugnis- und Prüfungsnoten "
					+ "eines bestimmten Modulplans ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}

	/**
	 * @param modulplanId
	 *            Die Id des {@link Modulplan}, welcher mit den Details geladen werden soll.
	 * @param observerToNotify
	 *            Der Observer, welcher die Antwort vom Server notifiziert bekommen will.
	 * @throws Exception
	 *             Falls beim Senden des Objektes eine Exception auftritt.
	 */
	public void loadModulplanDetails(String modulplanId, Observer observerToNotify) throws Exception {
		checkModulplanIdObserverSet(modulplanId, observerToNotify);
		addObserver(observerToNotify);

		Modulplan modulplan = new Modulplan();
		modulplan.setID(modulplanId);
		modulplan.setFlag(Modulplan.GET_MODULPLAN_DETAILS);

		try {
			mainFrame.getConnection().sendObject(modulplan, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					this.getClass(), "Beim Ermitteln der Details eines Modulplans beim Server ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}

	/**
	 * Holt alle Modulpläne mit den für die Tabelle benötigten Details raus und übergibt die Antwort des Servers dem
	 * Observer.
	 * 
	 * @param observerToNotify
	 *            Der Observer, welcher die Antwort vom Server notifiziert bekommen will.
	 * @throws Exception
	 *             Falls beim Senden des Objektes eine Exception auftritt.
	 */
	public void loadModulplansForTable(Observer observerToNotify) throws Exception {
		if (observerToNotify == null) {
			throw new IllegalArgumentException(ARGUMENT_EXCEPTION_OBSERVER);
		}

		addObserver(observerToNotify);

		Modulplan modulplan = new Modulplan();
		modulplan.setFlag(Modulplan.GET_ALL_FOR_TABLE);

		try {
			mainFrame.getConnection().sendObject(modulplan, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					this.getClass(), "Beim Ermitteln der Modulpläne beim Server ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}

	/**
	 * Holt sich die mit dem spezifischen {@link Modulplan}, welcher die übergebene Modulplan-Id besitzt, verknüpften
	 * Lehrberufe und übergibt sie an den dazu registrierten Observer.
	 * 
	 * @param modulplanId
	 *            Modulplan-Id des Modulplans, wo die mit dem {@link Modulplan} verknüpften Lehrberufe
	 *            ermittelt werden sollen.
	 * @param observerToNotify
	 *            Der Observer, welcher die Antwort vom Server notifiziert bekommen will.
	 * 
	 * @throws Exception
	 *             Falls beim Senden des Objektes eine Exception auftritt.
	 */
	public void loadModulplanLehrberufe(String modulplanId, Observer observerToNotify) throws Exception {
		checkModulplanIdObserverSet(modulplanId, observerToNotify);
		addObserver(observerToNotify);

		Modulplanlehrberuf modulplanLehrberuf = new Modulplanlehrberuf();
		// The id must parse as an int; otherwise NumberFormatException is thrown here, after the
		// observer has been registered and before anything is sent.
		modulplanLehrberuf.setIdmodulplan(Integer.parseInt(modulplanId));
		modulplanLehrberuf.setFlag(Modulplanlehrberuf.GET_BY_IDMODULPLAN);

		try {
			mainFrame.getConnection().sendObject(modulplanLehrberuf, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					this.getClass(), "Beim Ermitteln der Lehrberufe des Modulplans beim Server ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}

	/**
	 * Holt sich die mit dem spezifischen {@link Modulplan}, welcher die übergebene Modulplan-Id besitzt, verknüpften
	 * Fachrichtungen und übergibt sie an den dazu registrierten Observer.
	 * 
	 * @param modulplanId
	 *            Modulplan-Id des Modulplans, wo die mit dem {@link Modulplan} verknüpften Fachrichtungen
	 *            ermittelt werden sollen.
	 * @param observerToNotify
	 *            Der Observer, welcher die Antwort vom Server notifiziert bekommen will.
	 * 
	 * @throws Exception
	 *             Falls beim Senden des Objektes eine Exception auftritt.
	 */
	public void loadModulplanFachrichtungen(String modulplanId, Observer observerToNotify) throws Exception {
		checkModulplanIdObserverSet(modulplanId, observerToNotify);
		addObserver(observerToNotify);

		Modulplanfachrichtung modulplanFachrichtung = new Modulplanfachrichtung();
		modulplanFachrichtung.setIdmodulplan(Integer.parseInt(modulplanId));
		modulplanFachrichtung.setFlag(Modulplanfachrichtung.GET_BY_IDMODULPLAN);

		try {
			mainFrame.getConnection().sendObject(modulplanFachrichtung, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					this.getClass(), "Beim Ermitteln der Fachrichtungen des Modulplans beim Server ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}

	/**
	 * Holt sich die mit dem spezifischen {@link Modulplan}, welcher die übergebene Modulplan-Id besitzt, verknüpften
	 * {@link Modulzuteilung} und übergibt sie an den dazu registrierten Observer.
	 * 
	 * @param modulplanId
	 *            Modulplan-Id des Modulplans, wo die mit dem {@link Modulplan} verknüpften {@link Modulzuteilung}
	 *            ermittelt werden sollen.
	 * @param observerToNotify
	 *            Der Observer, welcher die Antwort vom Server notifiziert bekommen will.
	 * 
	 * @throws Exception
	 *             Falls beim Senden des Objektes eine Exception auftritt.
	 */
	public void loadModulplanModulzuteilungen(String modulplanId, Observer observerToNotify) throws Exception {
		checkModulplanIdObserverSet(modulplanId, observerToNotify);
		addObserver(observerToNotify);

		Modulzuteilung modulzuteilung = new Modulzuteilung();
		modulzuteilung.setIdmodulplan(Integer.parseInt(modulplanId));
		modulzuteilung.setFlag(Modulzuteilung.GET_BY_IDMODULPLAN);

		try {
			mainFrame.getConnection().sendObject(modulzuteilung, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					this.getClass(), "Beim Ermitteln der Modulzuteilungen des Modulplans beim Server ist ein Fehler aufgetreten.", e);
			throw e;
		}
	}

	/**
	 * Speichert die Details des übergebenen Modulplans einem neuen Modulplan ab, wenn dieser noch nicht existiert.
	 * Wenn der Modulplan bereits schon existiert, werden die Änderungen an diesem Modulplan abgespeichert.
	 * 
	 * @param modulplan
	 *            Der {@link Modulplan}, der gespeichert werden soll.
	 * @param observerToNotify
	 *            Der Observer, welcher die Antwort vom Server notifiziert bekommen will.
	 * @throws Exception
	 *             Falls beim Senden des Objektes eine Exception auftritt.
	 */
	public void saveModulplan(Modulplan modulplan, Observer observerToNotify) throws Exception {
		checkModulplanObserverSet(modulplan, observerToNotify);
		addObserver(observerToNotify);

		// A fresh object is filled so the flag and account set below never change the caller's
		// Modulplan; fields not copied here are not sent.
		Modulplan modulplanToSend = new Modulplan();
		modulplanToSend.setID(modulplan.getID());
		modulplanToSend.setPlanname(modulplan.getPlanname());
		modulplanToSend.setWayup(modulplan.getWayup());
		modulplanToSend.setAssignedLehrberufe(modulplan.getAssignedLehrberufe());
		modulplanToSend.setAssignedFachrichtungen(modulplan.getAssignedFachrichtungen());
		modulplanToSend.setAssignedModulzuteilungen(modulplan.getAssignedModulzuteilungen());

		// Id "-1" kennzeichnet einen neuen Modulplan
		if (modulplanToSend.getID().equals("-1")) {
			// A new plan is owned by the logged-in account, whose id must parse as an int.
			String idOfLoggedInUser = mainFrame.getConnection().getAccount().getID();
			modulplanToSend.setIdaccount(Integer.parseInt(idOfLoggedInUser));

			modulplanToSend.setFlag(XSOS.PREPARE_NEW_FLAG);
		} else {
			//Der Account, welcher den Modulplan erstellt hat, bleibt erhalten.
			modulplanToSend.setIdaccount(modulplan.getIdaccount());

			modulplanToSend.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		}

		try {
			mainFrame.getConnection().sendObject(modulplanToSend, this);
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					this.getClass(), "Es wurde ein Null Wert zurückgegeben", e);
			throw e;
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					this.getClass(), "Die Verbindung zum Server ist fehlgeschlagen", e);
			throw e;
		}
	}

	/**
	 * Löscht einen bestimmten Modulplan und alle seine verknüpften Werte wie z.B die Fachrichtungen, Modulzuteilungen
	 * und Lehrberufe.
	 * 
	 * @param modulplanId
	 *            Modulplan-Id des Modulplans, welcher gelöscht werden soll.
	 * @param observerToNotify
	 *            Der Observer, welcher die Antwort vom Server notifiziert bekommen will.
	 */
	public void deleteModulplan(String modulplanId, Observer observerToNotify) {
		checkModulplanIdObserverSet(modulplanId, observerToNotify);
		addObserver(observerToNotify);

		Modulplan modulplan = new Modulplan();
		modulplan.setID(modulplanId);
		// Delete shares flag 24 with update and is told apart only by sub-flag 1, so its reply is
		// forwarded to observers exactly like a save reply.
		modulplan.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		modulplan.setPreparedStatementSubFlag(Modulplan.DELETE_SUBFLAG);

		// Send failures are only logged, not rethrown, so the caller gets no exception and the
		// registered observer receives nothing for this request.
		try {
			mainFrame.getConnection().sendObject(modulplan, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					"Der Modulplan oder ein, mit dem Modulplan verbundener Tupel konnte nicht geupdatet werden", e);
		}
	}

	/**
	 * Diese Methode wird vom Connection Handler aufgerufen, wenn Daten vom Server kommen.
	 */
	@Override
	public void setData(Object data) {
		// Null data, and any type or flag not listed below, is dropped without notifying anyone.
		if (data != null) {
			if (data instanceof Modulplan) {
				Modulplan modulplanObject = (Modulplan) data;
				int flag = ((Modulplan) data).getFlag();
				if (flag == XSOS.PREPARE_NEW_FLAG || flag == XSOS.PREPARE_UPDATE_FLAG
						|| flag == Modulplan.GET_ALL_FOR_TABLE
						|| flag == Modulplan.GET_SAME_NAME
						|| flag == Modulplan.GET_MODULPLAN_DETAILS
						|| flag == Modulplan.GET_NUMBER_OF_PRUEFUNG_ZEUGNISNOTEN_GMITGLIED_BY_ID) {
					// Observable notifies only after setChanged, so this call must stay before
					// notifyObservers.
					setChanged();
					notifyObservers(modulplanObject);
				}
			} else if (data instanceof Modulplanlehrberuf) {
				Modulplanlehrberuf modulplanLehrberuf = (Modulplanlehrberuf) data;

				if (modulplanLehrberuf.getFlag() == Modulplanlehrberuf.GET_BY_IDMODULPLAN) {
					setChanged();
					notifyObservers(modulplanLehrberuf);
				}
			} else if (data instanceof Modulplanfachrichtung) {
				Modulplanfachrichtung modulplanFachrichtung = (Modulplanfachrichtung) data;

				if (modulplanFachrichtung.getFlag() == Modulplanfachrichtung.GET_BY_IDMODULPLAN) {
					setChanged();
					notifyObservers(modulplanFachrichtung);
				}
			} else if (data instanceof Modulzuteilung) {
				Modulzuteilung modulzuteilung = (Modulzuteilung) data;

				if (modulzuteilung.getFlag() == Modulzuteilung.GET_BY_IDMODULPLAN) {
					setChanged();
					notifyObservers(modulzuteilung);
				}
			}
		}
	}

	/**
	 * No-ops required by ConnectionReturn; getBounds below always returns null.
	 */
	@Override
	public void load() {}

	@Override
	public Rectangle getBounds() {
		return null;
	}

	@Override
	public void setDialog(Window overElement) {}
}
