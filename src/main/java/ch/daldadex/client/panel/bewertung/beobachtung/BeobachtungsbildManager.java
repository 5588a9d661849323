/*
 * Requests the Beobachtungsbild records for one or several Beobachtungen over the MainFrame
 * connection and relays each answer to registered observers as a Vector. Both load methods
 * register the observer and build a Beobachtungsbild request that carries Beobachtung IDs and a
 * flag. They send it with this manager as the return target. The connection then calls setData,
 * which unpacks the answer and notifies every observer registered so far. Observers are never
 * removed here, so an observer registered for one request also receives the answers to later ones.
 */
package ch.daldadex.client.panel.bewertung.beobachtung;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Laedt die {@link Beobachtungsbild}er zu einer oder mehreren {@link Beobachtung}en und benachrichtigt die Observer mit den Antworten.
 */
public class BeobachtungsbildManager extends Observable implements ConnectionReturn {
	private MainFrame mainFrame;

	/**
	 * A null MainFrame is logged and then thrown as a NullPointerException, so mainFrame is never
	 * null afterwards.
	 */
	public BeobachtungsbildManager(MainFrame mainFrame) {
		if (mainFrame != null) {
			this.mainFrame = mainFrame;
		} else {
			NullPointerException nullPointerException = new NullPointerException("MainFrame war null!");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		}
	}

	/**
	 * A null observer or a null Beobachtung raises a NullPointerException, which is logged and
	 * rethrown. A null or non-numeric ID makes Integer.valueOf throw a NumberFormatException,
	 * which is not caught here and reaches the caller.
	 */
	public void loadBeobachtungsbilderByBeobachtung(Observer observer, Beobachtung beobachtungToGetBilderFor) {
		try {
			this.addObserver(observer);

			Beobachtungsbild beobachtungsbild = new Beobachtungsbild();
			beobachtungsbild.setIdbeobachtung(Integer.valueOf(beobachtungToGetBilderFor.getID()));
			// Alle Bilder einer Beobachtung laden
			beobachtungsbild.setFlag(Beobachtungsbild.GET_BY_BEOBACHTUNG);
			try {
				mainFrame.getConnection().sendObject(beobachtungsbild, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
			}
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
	}

	/**
	 * One container request holds one entry per Beobachtung, each carrying only its numeric ID.
	 * Example: IDs "4" and "9" give two entries, with idbeobachtung 4 and 9, sent in a single
	 * call. An empty vector still sends a container without entries. A non-numeric ID stops the
	 * method before anything is sent.
	 */
	public void loadBeobachtungsbilderForMultipleBeobachtungen(Observer observer, Vector<Beobachtung> beobachtungen) {
		if (observer != null) {
			this.addObserver(observer);

			Beobachtungsbild beobachtungsbild = new Beobachtungsbild();
			// Clearing makes the container carry only the entries added in the loop below.
			beobachtungsbild.getObjects().clear();
			for (int i = 0; i < beobachtungen.size(); i++) {
				Beobachtungsbild beobachtungsbildForVec = new Beobachtungsbild();
				beobachtungsbildForVec.setIdbeobachtung(Integer.parseInt(beobachtungen.get(i).getID()));
				beobachtungsbild.getObjects().add(beobachtungsbildForVec);
			}
			// Bilder fuer mehrere Beobachtungen laden
			beobachtungsbild.setFlag(Beobachtungsbild.GET_BY_BEOBACHTUNGEN);

			try {
				mainFrame.getConnection().sendObject(beobachtungsbild, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
			}
		} else {
			NullPointerException nullPointerException = new NullPointerException(
					"Der \u00fcbergebene Observer war null!");
			// A missing observer is logged at WARN level, then thrown, and no request is sent.
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Der \u00fcbergebene Observer war null!", nullPointerException);
			throw nullPointerException;
		}
	}

	@Override
	public void setData(Object data) {
		try {
			if (data instanceof Beobachtungsbild) {
				Beobachtungsbild beobachtungsbild = (Beobachtungsbild) data;

				// Die Antwort ist entweder ein einzelnes Beobachtungsbild oder enthaelt mehrere in getObjects().
				Vector<Beobachtungsbild> allBeobachtungsbilder = new Vector<Beobachtungsbild>();
				// With one or more entries, the contained vector is passed on. With none, the
				// response itself becomes the only element.
				if (beobachtungsbild.getObjects().size() > 0) {
					allBeobachtungsbilder = beobachtungsbild.getObjects();
				} else if (beobachtungsbild.getObjects().size() == 0) {
					allBeobachtungsbilder.add(beobachtungsbild);
				}

				// Observers always receive a Vector, never a bare Beobachtungsbild. Example: an
				// answer with two entries passes on its own getObjects() vector, while an answer
				// with no entries gives [answer]. Other answer types are ignored.
				setChanged();
				notifyObservers(allBeobachtungsbilder);
			}
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
		}
	}

	/**
	 * These ConnectionReturn members do nothing in this manager. Loading only starts through the
	 * two explicit methods above.
	 */
	@Override
	public void load() {

	}

	@Override
	public Rectangle getBounds() {
		return null;
	}

	@Override
	public void setDialog(Window overElement) {

	}

}
