/*
 * Talks to the server for the daycare module. Request methods put a flag into a Kitakind or
 * Kitabuchung object and send it through the main frame's connection, with this manager as the
 * reply target. Replies arrive in setData, which picks the action by the object's type and flag.
 * It fills the children or bookings lists, or sets the selected child's last booking, and informs
 * observers. Each booking request overwrites the shared buchung field. loadAllBuchungen is the
 * only call that blocks; it polls until setData has stored the list.
 */
package ch.daldadex.client.panel.diverses.kita;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.diverses.kita.view.KitaMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Kitabuchung;
import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Observable;

import org.apache.log4j.Priority;

/**
 * Diese Klasse managt alle Verbindungen zum Server vom Kita-Modul.
 * 
 */
public class KitaPanelManager extends Observable implements ConnectionReturn {

	private MainFrame mainFrame;
	private ArrayList<Kitakind> allKitaKinder;
	private Kitabuchung buchung;
	private ArrayList<Kitabuchung> allBuchungen;
	private KitaMainPanel mainPanel;

	public KitaPanelManager(MainFrame frame, KitaMainPanel mainPanel) {
		this.mainFrame = frame;
		allKitaKinder = new ArrayList<Kitakind>();
		allBuchungen = new ArrayList<Kitabuchung>();
		this.mainPanel = mainPanel;
	}

	/**
	 * Es wird ein Buchungsobjekt mit IdKitakind und dem Einbuchungswert gepackt und an den Server gesendet.
	 * 
	 * @param einBuchung
	 */
	public void createBuchung(int einBuchung) {
		buchung = new Kitabuchung();
		buchung.setEinbuchung(einBuchung);
		// The selected child's ID must parse as an int. This line is outside the try, so a missing
		// selection or a non-numeric ID ends the call with an exception before anything is sent.
		buchung.setIdkitakind(Integer.parseInt(mainPanel.getSelectedKitaKind().getID()));
		buchung.setFlag(XSOS.NEW_FLAG);
		try {
			mainFrame.getConnection().sendObject(buchung, this);
			// Observers get the new booking right after sending, before any server reply. A send
			// error skips this notification.
			setChanged();
			notifyObservers(buchung);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception);
		}
	}

	/**
	 * Es wird immer nur die letzte Buchung des Kindes abgerufen & diese auch zugewiesen
	 * 
	 * @param kind
	 */
	public void getLastBuchungByKind(Kitakind kind) {
		buchung = new Kitabuchung();
		buchung.setIdkitakind(Integer.valueOf(kind.getID()));
		buchung.setFlag(Kitabuchung.GET_LAST_BUCHUNG_BY_KITA_KIND_ID_FLAG);
		try {
			mainFrame.getConnection().sendObject(buchung, this);
			notifyObservers(buchung);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception);
		}
	}

	/**
	 * Es werden alle Buchungen des Kindes in die Liste geladen.
	 */
	public void getAllBuchungenByKind(Kitakind kind) {
		buchung = new Kitabuchung();
		buchung.setIdkitakind(Integer.valueOf(kind.getID()));
		buchung.setFlag(Kitabuchung.GET_ALL_BUCHUNGEN_OF_TODAY_BY_KIND);
		try {
			mainFrame.getConnection().sendObject(buchung, this);
			notifyObservers(buchung);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception);
		}
	}

	/**
	 * Laedt alle Buchungen (die Tabelle ohne Filter) und wartet bis zu 5 s auf die Antwort; der
	 * Tagesbericht nimmt daraus die seines Kindes.
	 */
	public ArrayList<Kitabuchung> loadAllBuchungen() {
		// Null marks the list as not yet received; setData replaces it when the GET reply arrives.
		allBuchungen = null;
		Kitabuchung buchungen = new Kitabuchung();
		buchungen.setFlag(XSOS.GET_FLAG);
		try {
			mainFrame.getConnection().sendObject(buchungen, this);
			// Checks 500 times at 10 ms intervals, so it waits up to about 5 s. On timeout, or
			// when sending fails, the method returns null.
			for (int i = 0; i < 500 && allBuchungen == null; i++) {
				Thread.sleep(10);
			}
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception);
		}
		return allBuchungen;
	}

	public void loadKinder() {
		// The list stays empty until setData refills it from the reply.
		allKitaKinder.clear();
		Kitakind kinder = new Kitakind();
		kinder.setFlag(XSOS.GET_FLAG);
		try {
			mainFrame.getConnection().sendObject(kinder, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception);
		}
	}

	@Override
	public void setData(Object data) {
		try {
			if (data instanceof Kitakind) {
				Kitakind kind = (Kitakind) data;
				if (kind.getFlag() == XSOS.GET_FLAG) {
					// If the reply holds more than one child, all of them are added. Otherwise the
					// reply itself is the child, and it is added only if it has an ID. Observers
					// get the list in both cases, even when nothing was added.
					if (kind.getObjects().size() > 1) {
						allKitaKinder.addAll(kind.getObjects());
					} else if (kind.getID() != null) {
						allKitaKinder.add(kind);
					}

					setChanged();
					notifyObservers(allKitaKinder);
				}
			}

			else if (data instanceof Kitabuchung) {

				Kitabuchung lastBuchung = (Kitabuchung) data;
				if (lastBuchung.getFlag() == Kitabuchung.GET_LAST_BUCHUNG_BY_KITA_KIND_ID_FLAG) {
					// For more than one last booking, only a warning with an empty message is
					// logged and no child is changed.
					if (lastBuchung.getObjects().size() > 1) {

						// Mehr als eine letzte Buchung erhalten: nur eine Warnung wird geloggt
						Exception exception = new Exception();
						DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "", exception);
					} else {
						// The reply goes to whichever child is selected when it arrives, so the
						// selection must stay the same between request and reply.
						mainPanel.getSelectedKitaKind().setLastBuchung(lastBuchung);
					}
				}

				// Flag 1 answers loadAllBuchungen, which waits for the list; a single booking is
				// the received object itself.
				if (lastBuchung.getFlag() == XSOS.GET_FLAG) {
					ArrayList<Kitabuchung> buchungen = new ArrayList<Kitabuchung>(lastBuchung.getObjects());
					if (buchungen.isEmpty() && lastBuchung.getID() != null) {
						buchungen.add(lastBuchung);
					}
					// The field is set only once the list is complete, because a non-null value
					// ends the waiting loop in loadAllBuchungen.
					allBuchungen = buchungen;
				}

				if (lastBuchung.getFlag() == Kitabuchung.GET_ALL_BUCHUNGEN_OF_TODAY_BY_KIND) {
					if (lastBuchung.getObjects().size() > 1) {
						// Today's bookings are appended to the current list without clearing it,
						// so entries from earlier replies remain.
						allBuchungen.addAll(lastBuchung.getObjects());
					} else {
						allBuchungen.add(lastBuchung);
					}
				}
			}
		} catch (Exception exception) {
			// Any error while handling a reply is logged here and is not passed back to the
			// connection.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception);
		}

	}

	public ArrayList<Kitakind> getAllKitaKinder() {
		return allKitaKinder;
	}

	public void setAllKitaKinder(ArrayList<Kitakind> allKitaKinder) {
		// The given list is kept as it is, so loadKinder and later replies clear and fill the
		// caller's list.
		this.allKitaKinder = allKitaKinder;
	}

	@Override
	public Rectangle getBounds() {
		return null;
	}

	@Override
	public void setDialog(Window overElement) {

	}

	public Kitabuchung getBuchung() {
		return buchung;
	}

	public void setBuchung(Kitabuchung buchung) {
		this.buchung = buchung;
	}

	@Override
	public void load() {

	}

	public ArrayList<Kitabuchung> getAllBuchungen() {
		return allBuchungen;
	}

	public void setAllBuchungen(ArrayList<Kitabuchung> allBuchungen) {
		this.allBuchungen = allBuchungen;
	}
}
