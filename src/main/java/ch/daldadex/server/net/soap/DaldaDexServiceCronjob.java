package ch.daldadex.server.net.soap;

import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.net.soap.helper.SoapMessageLogger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Erstellt Scheduler-Threads, welche alle in den ServerSettings angegebenen Sekunden
 * einen Cronjob ausführt. Diese Cronjobs synchronisieren Daten zwischen der Datenbank
 * und dem DaldaDex SOAP-Service. Dabei wird zwischen den Cronjobs für "Beobachtungen &
 * Users" und "Multichecks" unterschieden.
 *
 */
public class DaldaDexServiceCronjob {
	
	/**
	 * Scheduler für den Cronjob Beobachtungen & Users
	 */
	private final ScheduledExecutorService beobachtungenUsersScheduler = Executors.newScheduledThreadPool(1);
	
	/**
	 * Scheduler für den Cronjob Multichecks
	 */
	private final ScheduledExecutorService multicheckScheduler = Executors.newScheduledThreadPool(1);
	
	/**
	 * Loggt Informationen und Fehler der Cronjobs.
	 */
	private SoapMessageLogger soapMessageLogger;
	
	/**
	 * Reference auf die ServerSettingBean, um auf die Einträge in den ServerSettings
	 * (URL des Services, Intervalle der Cronjobs) zugreifen zu können.
	 */
	private ServerSettingBean serverSettingBean;
	
	/**
	 * Die FirmenId zur Authentisierung gegenüber dem DaldaDex SOAP-Service
	 */
	private Integer firmenId = null;
	
	/**
	 * Das Passwort zur Authentisierung gegenüber dem DaldaDex SOAP-Service
	 */
	private String firmenPassword = null;
	
	/**
	 * Hilft mit, dass die Cronjobs für Beobachtungen & Users und Multichecks nie
	 * zur selben Zeit ausgeführt werden.
	 * Wenn der Wert 0 ist, darf der thread für Beobachtungen & Users starten.
	 * Bei 1 darf der Thread für Multichecks starten.
	 */
	private volatile int threadTurn = 0;
	
	/**
	 * Diese Variable zeigt an, ob der Thread zum Ausführen des Cronjobs für
	 * Beobachtungen & Users bereit ist. Sie ist true, sobald der thread gestartet
	 * und false, sobald der Thread beendet wurde.
	 */
	private volatile boolean threadReadyBeobachtungen = false;
	
	/**
	 * Diese Variable zeigt an, ob der Thread zum Ausführen des Cronjobs für
	 * Multichecks bereit ist. Sie ist true, sobald der thread gestartet
	 * und false, sobald der Thread beendet wurde.
	 */
	private volatile boolean threadReadyMultichecks = false;
	
	/**
	 * Konstruktor der Klasse DaldaDexServiceCronjob.
	 */
	public DaldaDexServiceCronjob(Integer firmenId, String firmenPassword) {
		this.serverSettingBean = ServerSettingBean.createServerSettingBean();
		// The credentials are not checked here. Every run checks them again, so missing values
		// only produce one log line per interval.
		this.firmenId = firmenId;
		this.firmenPassword = firmenPassword;
		
		this.soapMessageLogger = new SoapMessageLogger(this.serverSettingBean);
	}
	
	/**
	 * Führt den Cronjob zum Datenabgleich für Beobachtungen & Users regelmässig
	 * in im entsprechenden Intervall aus, welches in den ServerSettings definiert
	 * ist.
	 */
	public void syncBeobachtungenAndUsers() {
		// Both jobs run on their own single-thread schedulers and share threadTurn and the two
		// ready flags, so only one of them talks to the service at a time. Each job raises its own
		// flag before handing the turn to the other. If those two writes are swapped, both jobs
		// can pass the wait loop together.
		Runnable beobachtungenAndUsersSyncer = new Runnable() {
			@Override
			public void run() {
				//wird erst ausgeführt, wenn die Firmen Id und das Passwort beim Starten des Servers
				//angegeben wurden
				if (firmenId != null && firmenId > 0 && firmenPassword != null && !firmenPassword.isEmpty()) {
					//der Thread startet...
					soapMessageLogger.logInfoMessage(
						"Start Cronjob zum Abgleich von Beobachtungen und Users mit dem DaldaDex SOAP-Service.");
												
					//man signalisiert, dass der Beobachtungen&Users-Job bereit ist
					threadReadyBeobachtungen = true;
					//man lässt dem Multichecks-Job den Vortritt, falls dieser ebenfalls bereit ist
					threadTurn = 1;
					//man wartet, solange der Multichecks-Job bereit ist und den Vortritt hat.
					//Sobald der Multichecks-Job den threadTurn auf 0 setzt oder beendet ist
					//(threadReadyMultichecks == false), wird fortgefahren.
					while (threadReadyMultichecks && threadTurn == 1) { }
					
					//wenn der Service erreichbar ist...
					if (isSoapServiceReachable()) {
						//führe Funktionen für den Cronjob-Datenabgleich aus
						UserBeobachtungCronjobFunctions ubCronjobFunctions = 
							new UserBeobachtungCronjobFunctions(serverSettingBean, soapMessageLogger);
						
						//syncronisiere geänderte User auf dem Webservice
						ubCronjobFunctions.updateUsersByFirmaToService();
						//syncronisiere gelöschte User auf dem Webservice
						ubCronjobFunctions.deleteUsersByFirmaToService();
						//syncronisiere erstellte User auf dem Webservice
						ubCronjobFunctions.addUsersByFirmaToService();	
						//holt neue Beobachtungen vom DaldaDex SOAP-Service und speichert diese in der Datenbank
						ubCronjobFunctions.getNewBeobachtungenFromService();						
					}
					else {
						soapMessageLogger.logSoapServiceNotReachable();
					}
					
					// Reached whether or not the service was reachable, so the ready flag below is
					// cleared on both paths once the sync calls have returned.
					soapMessageLogger.logInfoMessage(
						"Beende Cronjob zum Abgleich von Beobachtungen und Users mit dem DaldaDex SOAP-Service.");
															
					//man signalisiert, dass der Beobachtungen&Users-Job beendet ist,
					//womit ein wartender Multichecks-Job fortfahren kann.
					threadReadyBeobachtungen = false;
				}
				else {
					//wenn der Cronjob nicht ausgeführt werden kann, wird eine Logzeile über die Ursache
					//in die SoapMessageLog-Datei geschrieben
					soapMessageLogger.logInfoMessage(
							"Cronjob zum Abgleich von Beobachtungen und Users mit dem DaldaDex SOAP-Service" +
							" wird nicht ausgef\u00fchrt, weil die FirmenId und/oder das Passwort nicht angegeben wurden.");
				}
		}};
		
		//diese Zeile sorgt dafür, dass im eingestellten Intervall der Cronjob erneut gestartet wird
		int cronjobDelay = this.serverSettingBean.getDaldadexWSCronjobDelayBeobachtungenUsers();
		// The first run starts at once (initial delay 0). With a single thread, runs of this job
		// never overlap, so a run longer than the interval delays the next one. The interval must
		// be greater than zero, otherwise scheduleAtFixedRate throws IllegalArgumentException. An
		// exception thrown out of run() stops all later runs.
		this.beobachtungenUsersScheduler.scheduleAtFixedRate(
				beobachtungenAndUsersSyncer, 0, cronjobDelay, TimeUnit.SECONDS);
	}
	
	/**
	 * Führt den Cronjob zum Datenabgleich für Multichecks regelmässig mit
	 * in im entsprechenden Intervall aus, welches in den ServerSettings definiert
	 * ist.
	 */
	public void syncMultichecks() {
		Runnable multicheckSyncer = new Runnable() {
			@Override
			public void run() {
				//wird erst ausgeführt, wenn die Firmen Id und das Passwort beim Starten des Servers
				//angegeben wurden
				if (firmenId != null && firmenId > 0 && firmenPassword != null && !firmenPassword.isEmpty()) {
					//der Thread startet...			
					soapMessageLogger.logInfoMessage(
						"Start Cronjob zum Abgleich von Multichecks mit dem DaldaDex SOAP-Service.");
					
					//man signalisiert, dass der Multichecks-Job bereit ist
					threadReadyMultichecks = true;
					//man lässt dem Beobachtung&Users-Job den Vortritt, falls dieser ebenfalls bereit ist
					threadTurn = 0;
					//man wartet, solange der Beobachtung&Users-Job bereit ist und den Vortritt hat.
					//Sobald der Beobachtung&Users-Job den threadTurn auf 1 setzt oder beendet ist
					//(threadReadyBeobachtungen == false), wird fortgefahren.
					while (threadReadyBeobachtungen && threadTurn == 0) { }
					
					//wenn der Service erreichbar ist...
					if (isSoapServiceReachable()) {
						//führe Funktionen für den Cronjob-Datenabgleich aus
						MulticheckCronjobFunctions mcCronjobFunctions = 
							new MulticheckCronjobFunctions(serverSettingBean, soapMessageLogger);
												
						//holt neue Multichecks vom DaldaDex SOAP-Service und speichert diese in der Datenbank
						mcCronjobFunctions.getNewMultichecksFromService();						
					}
					else{
						soapMessageLogger.logSoapServiceNotReachable();
					}
					
					soapMessageLogger.logInfoMessage(
						"Beende Cronjob zum Abgleich von Multichecks mit dem DaldaDex SOAP-Service.");
					
					//man signalisiert, dass der Multichecks-Job beendet ist,
					//womit ein wartender Beobachtung&Users-Job fortfahren kann.
					threadReadyMultichecks = false;
				}
				else {
					//wenn der Cronjob nicht ausgeführt werden kann, wird eine Logzeile über die Ursache
					//in die SoapMessageLog-Datei geschrieben
					soapMessageLogger.logInfoMessage(
							"Cronjob zum Abgleich von Multichecks mit dem DaldaDex SOAP-Service" +
							" wird nicht ausgef\u00fchrt, weil die FirmenId und/oder das Passwort nicht angegeben wurden.");
				}
		}};

		//diese Zeile sorgt dafür, dass im eingestellten Intervall der Cronjob erneut gestartet wird
		int cronjobDelay = this.serverSettingBean.getDaldadexWSCronjobDelayMultichecks();
		// Same scheduling rules as for Beobachtungen & Users; the two intervals are read and run
		// independently.
		this.multicheckScheduler.scheduleAtFixedRate(
				multicheckSyncer, 0, cronjobDelay, TimeUnit.SECONDS);
	}
	
	/**
	 * Deaktiviert die Scheduler.
	 */
	public void stop() {
		//Scheduler beenden
		if (beobachtungenUsersScheduler != null)
			beobachtungenUsersScheduler.shutdown();
		// shutdown lets a running job finish but starts no further periodic runs.
		if (multicheckScheduler != null)
			multicheckScheduler.shutdown();
	}
	
	
	/**
	 * Überprüft, ob der DaldaDex SOAP-Service erreichbar ist.
	 * 
	 * @return true, wenn der DaldaDex SOAP-Service auf eine HEAD-Anfrage mit HTTP 200 antwortet,
	 *                  false, wenn nicht
	 */
	private boolean isSoapServiceReachable() {
		try {
			//versucht, eine Verbindung zum DaldaDex SOAP-Service zu öffnen
			URL daldadexSOAPServiceUrl = new URL(serverSettingBean.getDaldadexWSUrl());
			// openConnection does not contact the server yet; the request is sent by
			// getResponseCode below.
			HttpURLConnection httpUrlConn = (HttpURLConnection) daldadexSOAPServiceUrl.openConnection();
			// HEAD asks only for the status line and headers, not for the body.
			httpUrlConn.setRequestMethod("HEAD");
			//schlägt der Aufruf fehl, ist der DaldaDex SOAP-Service nicht erreichbar
			httpUrlConn.setConnectTimeout(3000);
			// Connect and read are each limited to 3000 ms. An unreachable service therefore ends
			// the check after roughly 3 to 6 seconds instead of holding the turn the other job is
			// waiting for.
			httpUrlConn.setReadTimeout(3000);

			//nur bei HttpURLConnection.HTTP_OK == 200 war die Verbindung erfolgreich
			return httpUrlConn.getResponseCode() == HttpURLConnection.HTTP_OK;
		}
		catch (Exception e) {
			// Any failure, such as a malformed URL from the settings, a timeout or an I/O error,
			// is reported as not reachable, and the run only logs that.
			return false;
		}
	}

}
