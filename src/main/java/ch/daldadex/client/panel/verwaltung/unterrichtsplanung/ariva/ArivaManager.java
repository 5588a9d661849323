package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.exception.ArivaValidationException;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.validation.ArivaValidator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * ArivaManager ist die Verbindungsstelle zwischen dem Server und den Panels.
 *
 */
public class ArivaManager extends Observable implements ConnectionReturn {
	
	// Frame, welches die Verbindung stellt.
	private MainFrame mainFrame;
	
	// Alle vom Server geladenen Blöcke.
	private Vector<ArivaBlock> allArivaBlocks;
	
	// Alle gespeicherten Reaktivierungen.
	private Vector<ArivaReaktivieren> allArivaReaktivierens;

	
	/**
	 * Konstruktur setzt die Verbindungsobjekte und erzeugt die leeren Vektoren.
	 * 
	 * @param mainFrame Frame, über dessen Verbindung Objekte an den Server geschickt werden.
	 * @exception NullPointerException
	 */
	public ArivaManager(MainFrame mainFrame) {
		// Fails immediately, so mainFrame is never null afterwards.
		if (mainFrame != null) {
			this.mainFrame = mainFrame;
			this.allArivaBlocks = new Vector<ArivaBlock>();
			this.allArivaReaktivierens = new Vector<ArivaReaktivieren>();
		} else {
			throw new NullPointerException("Das übergebene MainFrame war null");
		}
	}

	/**
	 * Lädt alle Blöcke vom Server.
	 * 
	 * @param observer Object, das über das Eintreffen der Blöcke benachrichtigt werden soll.
	 * @throws IllegalArgumentException
	 */
	public void loadArivaBlocks(Observer observer) throws IllegalArgumentException {
		if (observer != null) {
			// Observable ignores an observer that is already added. Observers are never removed
			// here, so each one gets both block and Reaktivieren notifications.
			this.addObserver(observer);
			// The list stays empty until the reply reaches setData through this ConnectionReturn.
			this.allArivaBlocks.clear();
			// Erzeuge einen neuen ArivaBlock für den Server.
			ArivaBlock arivaBlock = new ArivaBlock();
			// Flag 30 marks this block as a load request.
			arivaBlock.setFlag(ArivaBlock.GET_ALL_DATA_FLAG);
			try {
				this.mainFrame.getConnection().sendObject(arivaBlock, this);
			} catch(Exception exc) {
				// A send failure is only logged. The observer stays registered and is not
				// notified.
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
			}
		} else {
			throw new IllegalArgumentException("Der Observer war null");
		}
	}
	
	/**
	 * Lädt alle ArivaReaktivierens vom Server.
	 * 
	 * @param observer Object, das über das Eintreffen der Elemente benachrichtigt werden soll.
	 * @throws IllegalArgumentException
	 */
	public void loadArivaReaktivierens(Observer observer) throws IllegalArgumentException {
		if (observer != null) {
			this.addObserver(observer);
			this.allArivaReaktivierens.clear();
			// Erzeuge ein neues leeres ArivaReaktivieren objekt für den Server.
			ArivaReaktivieren reaktivieren = new ArivaReaktivieren();
			reaktivieren.setFlag(XSOS.GET_FLAG);
			try {
				this.mainFrame.getConnection().sendObject(reaktivieren, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
			}
		} else {
			throw new IllegalArgumentException("Der Observer war null");
		}
	}

	/**
	 * Schickt ein neues ArivaReaktivieren zum Anlegen an den Server. Der Observer erhält es mit
	 * seiner ID zurück.
	 * 
	 * @param reaktivieren Das neue ArivaReaktivieren.
	 * @param observer Object, das über das Eintreffen des Elements benachrichtigt werden soll.
	 */
	public void saveArivaReaktivieren(ArivaReaktivieren reaktivieren, Observer observer) {
		this.addObserver(observer);
		reaktivieren.setFlag(XSOS.PREPARE_NEW_FLAG);
		try {
			this.mainFrame.getConnection().sendObject(reaktivieren, this);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
		}
	}

	/**
	 * Validiert den Block und schickt ihn zum Anlegen bzw. Ändern an den Server.
	 * 
	 * @param arivaBlock
	 * @throws ArivaValidationException
	 * @throws Exception
	 */
	public void saveArivaBlock(ArivaBlock arivaBlock) throws ArivaValidationException, Exception {
		try {
			// The validator throws on an invalid block, and the instance itself is discarded.
			new ArivaValidator(arivaBlock);
			// ID "-1" sends flag 23, any other ID sends flag 4. A null ID throws
			// NullPointerException, which is logged and rethrown.
			if (arivaBlock.getID().equals("-1")) {
				arivaBlock.setFlag(XSOS.PREPARE_NEW_FLAG);
			} else {
				arivaBlock.setFlag(XSOS.UPDATE_FLAG);
			}
			
			if (this.mainFrame != null) {
				this.mainFrame.getConnection().sendObject(arivaBlock, this);
			}
		} catch (ArivaValidationException arivaValidationException) {
			// Validation errors propagate without logging. All other exceptions are logged and
			// then rethrown.
			throw arivaValidationException;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
			throw exc;
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void setData(Object data) {
		try {
			if (data instanceof ArivaBlock) {
				ArivaBlock arivaBlockData = (ArivaBlock) data;
				if (arivaBlockData.getObjects().size() > 1) { // Nur wenn mehr als ein ArivaBlock geladen wurde, wird die Liste ersetzt.
					this.allArivaBlocks = arivaBlockData.getObjects();
				} else if (arivaBlockData.getID() != null) {
					// With exactly one row, setResponse fills the reply object itself and leaves its
					// list empty: the reply is appended. With no row, the list is unchanged, but
					// observers are still notified.
					this.allArivaBlocks.add(arivaBlockData);
				}
				
				// Without setChanged, notifyObservers would not notify anyone.
				setChanged();
				// Observers receive the live vector, not a copy.
				notifyObservers(this.allArivaBlocks);
				
			} else if (data instanceof ArivaReaktivieren) {
				ArivaReaktivieren reaktivierenData = (ArivaReaktivieren) data;
				if (reaktivierenData.getObjects().size() > 1) {
					this.allArivaReaktivierens = reaktivierenData.getObjects();
				} else if (reaktivierenData.getID() != null) {
					this.allArivaReaktivierens.add(reaktivierenData);
				}
				
				this.setChanged();
				this.notifyObservers(this.allArivaReaktivierens);
			}
		} catch (Exception exc) {
			// An exception here, for example from getObjects, is logged and the observers are not
			// notified.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
		}
	}

	@Override
	public void setDialog(Window overElement) {
		// wird nicht gebraucht		
	}

	@Override
	public Rectangle getBounds() {
		// This manager has no screen bounds.
		return null;
	}

	@Override
	public void load() {
		// wird nicht gebraucht
	}
}
