package ch.daldadex.client.panel.bewertung.probezeitbericht;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.probezeitbericht.exception.ProbezeitberichtValidationException;
import ch.daldadex.client.panel.bewertung.probezeitbericht.validation.ProbezeitberichtValidator;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel.ProbezeitberichtOptionPaneContent;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Manager für das Probezeitberichtmodul. Verarbeitet und bereitet die Daten vor und speichert diese
 * auf dem Server.
 * 
 */
public class ProbezeitberichtManager implements ConnectionReturn {

	private MainFrame motherFrame;

	/**
	 * Hauptkonstruktor der Klasse.
	 */
	public ProbezeitberichtManager(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
	}

	/**
	 * Verarbeitet die Übergebenen Daten des Probezeitberichtobjekts und schickt den Probezeitbericht an den Server,
	 * um diesen in der Datenbank abzuspeichern.
	 * 
	 * @param trialPeriodReport Der Probezeitbericht, welcher in der Datenbank abgespeichert werden soll
	 * @throws ProbezeitberichtValidationException Wenn ein Fehler bei der Validation des Probezeitberichtobjektes aufgetreten ist.
	 * @throws NullPointerException Wenn beim verarbeiten der Daten ein Programmierfehler aufgetreten ist.
	 * @throws Exception Wenn ein unbekannter Fehler aufgetreten ist.
	 */
	public void saveProbezeitbericht(Probezeitbericht trialPeriodReport) throws ProbezeitberichtValidationException, Exception {
		
		try {
			
			// The validator is constructed only for its checks. A failed check ends the method
			// before the date is reformatted or anything is sent.
			new ProbezeitberichtValidator(trialPeriodReport);
				
			// --- Daten für XML vorbereiten.
						
			// SQL Datumsformat senden, dabei wird datum in sql format formatiert
			String discussiondateSQL = Utils.formatToSQLDate(trialPeriodReport.getDiscussiondate());
			// The caller's object is changed in place; after this line its discussion date holds
			// the SQL form.
			trialPeriodReport.setDiscussiondate(discussiondateSQL);
						
			// Probezeit wird verlängert
			if (trialPeriodReport.getConclusion() == 2) {
				ProbezeitberichtOptionPaneContent infoPanel = new ProbezeitberichtOptionPaneContent();
				// The dialog is modal, so sending waits until the user closes it.
				JOptionPane.showMessageDialog(motherFrame, infoPanel,
						LangLoader.getTranslation("trialExtendedInfo"), JOptionPane.INFORMATION_MESSAGE);				
			}
			
			// --- Daten senden.

			// neuer Bericht speichern, sonst bestehenden aktualisieren
			if (trialPeriodReport.getID().equals("-1")) {
				// An ID of "-1" marks a report that is not yet stored. getID() must not be null; a
				// null value ends up in the NullPointerException branch below.
				trialPeriodReport.setFlag(XSOS.PREPARE_NEW_FLAG);
			}

			else {
				trialPeriodReport.setFlag(XSOS.PREPARE_UPDATE_FLAG);
			}
			
			// Without a frame, nothing is sent and no error is raised.
			if (motherFrame != null) {
				motherFrame.getConnection().sendObject(trialPeriodReport,
						this);
			}
			
		} catch (ProbezeitberichtValidationException trialPeriodReportValidationException) {
			// Validation errors are rethrown without logging. The NullPointerException branch must
			// stay before the general Exception branch, because the more specific catch has to
			// come first.
			throw trialPeriodReportValidationException;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(),
					nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					exc.getMessage(), exc);
			throw exc;
		}
	}
	
	/**
	 * Übernimmt einen übergebenen Probeberichtobjekt und sendet diesen mit dem Lösch-Flag
	 * an den Server, damit der Probebericht gelöscht wird.
	 * 
	 * @param trialPeriodReport Der Probezeitbericht, welcher gelöscht werden soll
	 * 
	 * @throws Exception Wenn ein Fehler bei der Verarbeitung aufgetreten ist
	 */
	public void deleteProbezeitbericht(Probezeitbericht trialPeriodReport) throws Exception {
		try {
			// The flag is set before the frame check, so the object is marked even when nothing is
			// sent.
			trialPeriodReport.setFlag(XSOS.DELETE_FLAG);
			if (motherFrame != null) {
				motherFrame.getConnection().sendObject(trialPeriodReport,
						this);
			}
			
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(),
					nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					exc.getMessage(), exc);
			throw exc;
		}
	}

	@Override
	public void setData(Object data) {
		// Nichts tun
	}

	@Override
	public void load() {
		// Nichts tun
	}
	@Override
	public Rectangle getBounds() {
		// Always null; this manager has no visible bounds of its own.
		return null;
	}

	@Override
	public void setDialog(Window overElement) {
		// Nichts tun
	}

	/**
	 * Gibt das übergebene MainFrame zurück.
	 * 
	 * @return motherFrame Das MainFrame, welches der Manager verwendet (zur Kommunikation)
	 */
	public MainFrame getMotherFrame() {
		return motherFrame;
	}
	
	/**
	 * Setzt das übergebene MainFrame, welches der Manager zur Kommunikation verwenden sollte.
	 * 
	 * @param motherFrame Das MainFrame, welches der Manager zur Kommunikation verwenden sollte.
	 */
	public void setMotherFrame(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
	}

}
