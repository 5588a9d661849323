package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception.SchnupperlehrberichtPDFInfoValidationException;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.validation.SchnupperlehrberichtPDFInfoValidator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrberichtPDFInfo;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Diese Klasse managed alle Zugriffe auf den Server.
 */
public class SchnupperlehrberichtPDFInfoManager extends Observable implements ConnectionReturn {
	
	/**
	 * Die Referenz auf das Hauptfenster.
	 */
	private MainFrame mainFrame;
	
    /**
     * Das alte SchnupperlehrberichtPDFInfo, welches beim Aendern vor dem Speichern des neuen
     * SchnupperlehrberichtPDFInfo geloescht wird.
     */
    private SchnupperlehrberichtPDFInfo deleteOldSchnupperlehrberichtPDFInfo;

    /**
     * Erstellt einen neuen SchnupperlehrberichtPDFInfoManager.
     * @param mainFrame der Frame
     */
    public SchnupperlehrberichtPDFInfoManager(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    /**
     * Speichert ein SchnupperlehrberichtPDFInfo in der Datenbank.
     *
     * @param schnupperlehrberichtPDFInfo das abzuspeichernde SchnupperlehrberichtPDFInfo
     * @param oldSchnupperlehrberichtPDFInfo das alte SchnupperlehrberichtPDFInfo
     * @param observer der Observer
     * @param fromCreatorPanel boolean, ob aus dem SchnupperlehrberichtCreatorPanel gespeichert wurde (true) oder nicht (false)
     * @throws Exception wenn das Speichern fehlgeschlagen ist oder das Objekt nicht speicherbar ist
     */
    public void saveSchnupperlehrberichtPDFInfo(SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo, SchnupperlehrberichtPDFInfo oldSchnupperlehrberichtPDFInfo, Observer observer, boolean fromCreatorPanel) throws Exception {
    	// Only the observer passed in stays registered, so replies to earlier calls on this
    	// manager reach only the current observer.
    	try {
         this.deleteObservers();
         this.addObserver(observer);
         // The old entry is used below without a null check; a null old entry throws a
         // NullPointerException, which the generic catch logs and rethrows.
         this.deleteOldSchnupperlehrberichtPDFInfo = oldSchnupperlehrberichtPDFInfo;

         // Testet, ob das SchnupperlehrberichtPDFInfo gueltig ist
         new SchnupperlehrberichtPDFInfoValidator(schnupperlehrberichtPDFInfo);

         // das Textstring des alten SchnupperlehrberichtPDFInfos und des neuen SchnupperlehrberichtPDFInfos wird verglichen
         String oldtextString = this.deleteOldSchnupperlehrberichtPDFInfo.getSchnupperlehrberichttext();
         // Hier werden alle BRs und Zeilenumbrueche aus dem String entfernt
         oldtextString = oldtextString.replace("<BR>", "");
         // The old text loses its <BR> tags and line breaks, the new text only its line breaks.
         // For example, old "a<BR>\nb" becomes "ab" and equals a new "a\nb".
         oldtextString = oldtextString.replace("\n", "");
         
         String newTextString = schnupperlehrberichtPDFInfo.getSchnupperlehrberichttext();
         // Hier werden alle Zeilenumbrueche aus dem String entfernt
         newTextString = newTextString.replace("\n", "");
         
         // SchnupperlehrberichtPDFInfoText testen
         boolean isTextEqual = oldtextString.equals(newTextString);
         // Erste Signatur testen
         boolean isSignatureOneEqual = this.deleteOldSchnupperlehrberichtPDFInfo.getSignatur1().equals(schnupperlehrberichtPDFInfo.getSignatur1());
         // Zweite Signatur testen
         boolean isSignatureTwoEqual = this.deleteOldSchnupperlehrberichtPDFInfo.getSignatur2().equals(schnupperlehrberichtPDFInfo.getSignatur2());
         // Dritte Signatur testen
         boolean isSignatureThreeEqual = this.deleteOldSchnupperlehrberichtPDFInfo.getSignatur3().equals(schnupperlehrberichtPDFInfo.getSignatur3());
         
         // Nur wenn sich im SchnupperlehrberichtPDFInfo-Text oder in einer der 3 Signaturen etwas geaendert hat, wird gespeichert
         if (!(isTextEqual && isSignatureOneEqual && isSignatureTwoEqual && isSignatureThreeEqual)) {
	         	// Reached only when the text or a signature differs. If all four are equal,
	         	// nothing is sent and the observer is never notified.
	         	if (fromCreatorPanel) {
	             // Flag 24 together with PREPARE_NEW_HIDDEN_FLAG is the combination that setData
	             // forwards to the observer.
	             schnupperlehrberichtPDFInfo.setFlag(XSOS.PREPARE_UPDATE_FLAG);
	             // Wenn aus dem SchnupperlehrberichtCreatorPanel gespeichert wird, wird das SchnupperlehrberichtPDFInfo als 'hidden' gespeichert
	             schnupperlehrberichtPDFInfo.setPreparedStatementSubFlag(SchnupperlehrberichtPDFInfo.PREPARE_NEW_HIDDEN_FLAG);
	             this.mainFrame.getConnection().sendObject(schnupperlehrberichtPDFInfo, this);
	         	}
	         	else {
	         		 // Es wird zuerst der Alte Eintrag geloescht und dann der neu geaenderte Eintag gespeichert
	             this.deleteOldSchnupperlehrberichtPDFInfo.setFlag(XSOS.DELETE_FLAG);
	             schnupperlehrberichtPDFInfo.setFlag(XSOS.PREPARE_NEW_FLAG);
	             // The delete (flag 5) is sent before the new entry (flag 23). setData forwards
	             // only the flag-23 reply and ignores the flag-5 reply.
	             this.mainFrame.getConnection().sendObject(this.deleteOldSchnupperlehrberichtPDFInfo, this);
	             this.mainFrame.getConnection().sendObject(schnupperlehrberichtPDFInfo, this);
	         	}
         }
    	}
    	catch (SchnupperlehrberichtPDFInfoValidationException schnupperlehrberichtPDFInfoValidationException) {
    		// Validation errors are rethrown without logging so the caller can mark the invalid
    		// fields.
    		throw schnupperlehrberichtPDFInfoValidationException;
    	}
        catch (Exception e) {
            // Das SchnupperlehrberichtPDFInfo wird nicht gespeichert!
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim senden der SchnupperlehrberichtPDFInfo-Daten an den Server ist es zu einem Fehler gekommen.", e);
            // Other failures are logged and rethrown. Validation errors are caught first and never
            // reach this log.
            throw e;
        }
    }


    /**
     * Fuellt den Observer mit allen gespeicherten SchnupperlehrberichtPDFInfos.
     *
     * @param observer der Observer, der die Daten empfaengt
     */
    public void loadSchnupperlehrberichtPDFInfo(Observer observer) {
    	try {
    		// Entfernt alle Observer
         this.deleteObservers();
         // Setzt den uebergebenen Observer
         this.addObserver(observer);
         // A fresh object with flag 1 requests all entries. setData treats replies carrying flag 1
         // as load results.
         SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo = new SchnupperlehrberichtPDFInfo();
         schnupperlehrberichtPDFInfo.setFlag(XSOS.GET_FLAG);
         try {
           	// A send failure is only logged, so the observer receives nothing and the caller gets
           	// no exception.
           	this.mainFrame.getConnection().sendObject(schnupperlehrberichtPDFInfo, this);
         } catch (Exception e) {
           	DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Beim senden des Xsos SchnupperlehrberichtPDFInfo an den Server ist es zu einer Exception gekommen.", e);
         }
    	}
    	catch (NullPointerException npe) {
    		// Observable.addObserver throws a NullPointerException for a null observer. This is
    		// logged and rethrown.
    		DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Der Observer war null!", npe);
    		throw npe;
    	}
    }

    /**
     * {@inheritDoc}
     * @see ch.daldadex.together.interfaces.ConnectionReturn#setData(java.lang.Object)
     */
    @Override
    public void setData(Object data) {
    	// Testet, ob die ankommenden Daten vom Typ SchnupperlehrberichtPDFInfo sind
    	if (data instanceof SchnupperlehrberichtPDFInfo) {
    		SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo = (SchnupperlehrberichtPDFInfo) data;

    		// Testet, ob die ankommenden Daten vom Laden oder vom Aendern stammen
    		if (schnupperlehrberichtPDFInfo.getFlag() == XSOS.GET_FLAG || schnupperlehrberichtPDFInfo.getFlag() == XSOS.PREPARE_NEW_FLAG) {
    			// Testet, ob sich nur ein Objekt in der Liste befindet
    			if (schnupperlehrberichtPDFInfo.getObjects().size() > 1) {
    	    		// In diesem Fall wurde mehr als ein SchnupperlehrberichtPDFInfo zurueckgeliefert
    				final IllegalArgumentException exc = new IllegalArgumentException("Das XSOS-Object welches zur\u00fcckkam beinhaltete mehr als ein SchnupperlehrberichtPDFInfo-Objekt dies sollte unter dem momentanen Konstrukt nicht zustande kommen.");
    				// A load or change reply holding more than one object is logged, shown as an
    				// error dialog and not forwarded, so the observer receives nothing. An empty
    				// list still passes.
    				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Das XSOS-Object welches zur\u00fcckkam beinhaltete mehr als ein SchnupperlehrberichtPDFInfo-Objekt dies sollte unter dem momentanen Konstrukt nicht zustande kommen.", exc);
    				MLJOptionPane.showMessageDialog(this.mainFrame, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
    				return;
    			}
           // Meldet den Observer das Ergebnis
           this.setChanged();
           // notifyObservers delivers only because setChanged was called just before. It then
           // clears the changed state again.
           this.notifyObservers(schnupperlehrberichtPDFInfo);
    		}
    		// Testet, ob das SchnupperlehrberichtPDFInfo als 'hidden' eingefuegt wurde
    		else if (schnupperlehrberichtPDFInfo.getFlag() == XSOS.PREPARE_UPDATE_FLAG && schnupperlehrberichtPDFInfo.getPreparedStatementSubFlag() == SchnupperlehrberichtPDFInfo.PREPARE_NEW_HIDDEN_FLAG) {
       	// Meldet den Observer das Ergebnis
            this.setChanged();
            this.notifyObservers(schnupperlehrberichtPDFInfo);
       	
       }
    	}
    }

    /**
     * {@inheritDoc}
     * @see ch.daldadex.together.interfaces.ConnectionReturn#load()
     */
    @Override
    public void load() {
        // Leere Methode, die Nachbearbeitung uebernimmt der Observer
    }

    /**
     * {@inheritDoc}
     * @see ch.daldadex.together.interfaces.ConnectionReturn#getBounds()
     */
    @Override
    public Rectangle getBounds() {
        return null;
    }

    /**
     * {@inheritDoc}
     * @see ch.daldadex.together.interfaces.ConnectionReturn#setDialog(java.awt.Window)
     */
    @Override
    public void setDialog(Window overElement) {
        // Leere Methode, da diese Klasse keinen Dialog darstellt
    }
}
