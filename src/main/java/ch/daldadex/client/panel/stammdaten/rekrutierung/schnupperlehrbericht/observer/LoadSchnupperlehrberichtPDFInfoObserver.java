/*
 * Hands a SchnupperlehrberichtPDFInfo delivered by a SchnupperlehrberichtPDFInfoManager to the
 * change panel given at construction, then unregisters itself, so each instance serves a single
 * load.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.observer;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtPDFInfoManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtPDFInfoChangePanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrberichtPDFInfo;

import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

/**
 * Observer to get a resulting SchnupperlehrberichtPDFInfo from the SchnupperlehrberichtPDFInfoManager.
 * 
 */
public class LoadSchnupperlehrberichtPDFInfoObserver implements Observer {
	private SchnupperlehrberichtPDFInfoChangePanel panel;

	public LoadSchnupperlehrberichtPDFInfoObserver(SchnupperlehrberichtPDFInfoChangePanel panel) {
		// A null panel is logged as a warning and rejected at once, so update never has to check
		// it.
		if (panel == null) {
			final NullPointerException nullPointerException = new NullPointerException(
					"SchnupperlehrberichtPDFInfoChangePanel darf nicht null sein.");
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"SchnupperlehrberichtPDFInfoChangePanel darf nicht null sein.", nullPointerException);
			throw nullPointerException;
		} else {
			this.panel = panel;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable o, Object obj) {
		// Notifications with another payload type, a null payload or a different observable are
		// ignored and leave the observer registered.
		if (obj instanceof SchnupperlehrberichtPDFInfo && 
				o instanceof SchnupperlehrberichtPDFInfoManager) {
			final SchnupperlehrberichtPDFInfoManager manager = (SchnupperlehrberichtPDFInfoManager) o;
			final SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo = (SchnupperlehrberichtPDFInfo) obj;

			if (schnupperlehrberichtPDFInfo instanceof SchnupperlehrberichtPDFInfo) {
				this.panel.setContent(schnupperlehrberichtPDFInfo);
			}
			// Removing itself after the first matching notification stops later notifications from
			// the same manager from overwriting the panel's content.
			manager.deleteObserver(this);
		}
	}
} // ####### END CLASS ########
