package ch.daldadex.server.net.soap;

import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.net.soap.database.CronjobDatabaseHelper;
import ch.daldadex.server.net.soap.exception.ApprenticeNotExistsException;
import ch.daldadex.server.net.soap.exception.PersonNotExistsException;
import ch.daldadex.server.net.soap.helper.ImageHelper;
import ch.daldadex.server.net.soap.helper.SoapMessageLogger;
import ch.daldadex.server.net.soap.helper.SoapMessagePrinter;
import ch.daldadex.server.net.soap.helper.DaldaDexServiceCronjobLogger;
import ch.daldadex.server.net.soap.model.DaldaDexSoapFault;
import ch.daldadex.server.net.soap.xml.SoapRequestCreator;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;
import ch.daldadex.together.xsos.system.XSOS;

import java.net.MalformedURLException;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.log4j.Priority;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Klasse beinhaltet die Programmlogik um Benutzer vom Server mittels SOAP-Webservice zu publizieren
 * und um neue Beobachtungen vom Server mittels SOAP-Webservice auf den Server herunterzuladen
 */
public class UserBeobachtungCronjobFunctions
{
    // Anpassen des anzuwendenden Datums-Formates
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";	

    private SoapMessageLogger soapMessageLogger;
    private ServerSettingBean serverSettingBean;
	
    /**
     * The settings bean is both read, for the endpoint and the last run times, and written back
     * through saveBean after each successful or partly successful run.
     */
    public UserBeobachtungCronjobFunctions(ServerSettingBean serverSettingBean, SoapMessageLogger soapMessageLogger)
    {
	this.serverSettingBean = serverSettingBean;
	this.soapMessageLogger = soapMessageLogger;
    }
	
    /**
     * Aktualisiert alle Benutzer eines Lernendenbetriebes auf dem Server von Xel.HA
     */
    public void updateUsersByFirmaToService()
    {
	// The request is declared outside the try so the SOAPException handler can print it. It is
	// still null there if the failure happened before the request was built.
	SOAPMessage soapRequest = null;
		
	try
	{
	    // Lese alle seit der letzten Aktualisierung geänderten Benutzer aus der Datenbank
	    String lastUpdateDateTime = calculateMinLastchangeUpdateUser();
	    // The time is read before the database query, so a user changed while the query runs has a
	    // later change time and falls into the next run's window instead of being skipped.
	    LocalDateTime dateTimeNow = LocalDateTime.now();
	    Vector<Account> usersToUpdate = CronjobDatabaseHelper.selectAllUpdatedUsers(lastUpdateDateTime);
			
	    // Wenn In der DB Benutzer zum Aktualisieren auf dem Server vorhanden sind
	    if (usersToUpdate != null && usersToUpdate.size() > 0)
	    {
		// Baue SOAP-Anfrage auf um die Aktualisation an den Server zu senden 
		SOAPConnection soapConnection = SoapRequestCreator.createSoapConnection();		
		URL endpoint = new URL(serverSettingBean.getDaldadexWSUrl());
		// The creator gets the still-null request and returns the built message, or null when
		// building failed. The null check below relies on that.
		soapRequest = SoapRequestCreator.createUpdateUsersByFirmaSoapBody(soapRequest, usersToUpdate, serverSettingBean);
				
		// SOAP-Anfrage drucken und in Logfile ausgeben
		soapMessageLogger.logSoapMessage(soapRequest, true);

		// A null request means building failed and was already logged. Nothing is sent, and the
		// saved run time stays as it was.
		if (soapRequest != null)
		{
		    // Sende SOAP-Anfrage zum Server
		    SOAPMessage soapResponse = soapConnection.call(soapRequest, endpoint);

		    // SOAP-Antwort drucken und in Logfile ausgeben
		    soapMessageLogger.logSoapMessage(soapResponse, false);
		    soapConnection.close();
		    
		    // The body is read after the connection is closed. This works because the response is
		    // already held in memory as a SOAPMessage.
		    DaldaDexSoapFault happenedSoapFault = soapMessageLogger.checkAndLogSOAPFault(soapResponse.getSOAPBody(), "DaldaDexServiceCronjob.updateUsersByFirmaToService()");
		    // wenn auf dem DaldaDex-Webservice kein SOAPFault aufgetreten ist
		    if (happenedSoapFault == null)
		    {
			soapMessageLogger.logInfoMessage("Benutzer wurden erfolgreich beim DaldaDex SOAP-Service aktualisiert.");
			serverSettingBean.setLastUserUpdateWithWS(dateTimeNow);
			serverSettingBean.saveBean();
		    }
		    // wenn ein Fehler der DaldaDex-Application beim Editieren von Benutzern auftrat
		    else if (happenedSoapFault.isObjectValidationOrExceptionFault())
		    {		
			// Zeitpunkt der Aktualisierung trotz Fehler speichern
		    	serverSettingBean.setLastUserUpdateWithWS(dateTimeNow);
			serverSettingBean.saveBean();
		    }
		}
		else
		{
		    soapMessageLogger.logInfoMessage("Keine Benutzer beim DaldaDex SOAP-Service aktualisiert, da eine Exception aufgetreten ist (siehe vorhergehende Log-Meldungen)");
		}
	    }
	    else
	    {
		soapMessageLogger.logInfoMessage("Keine Benutzer beim DaldaDex SOAP-Service aktualisiert, da in der DB keine Benutzer zum Aktualisieren gefunden wurden.");
	    }
	}
	catch (SOAPException exception) 
	{	
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.updateUsersByFirmaToService(): " + 
		    SoapMessagePrinter.soapMessageToString(soapRequest), exception);
	}
	catch (MalformedURLException exception)
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.updateUsersByFirmaToService()", exception);
	}	
	catch (Exception exception)
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.updateUsersByFirmaToService(): unerwartete Exception ist aufgetreten. Benutzer wurden nicht beim SOAP-Service aktualisiert.", exception);
	}	
    }

	
    /**
     * Löscht gelöschte Benutzer vom Server von Xel.HA
     */
    public void deleteUsersByFirmaToService()
    {
	SOAPMessage soapRequest = null;
		
	try
	{
	    // Lese alle seit dem letzten Löschen gelöschten Benutzer aus der Datenbank
	    String lastUserDeletionDateTime = calculateMinLastchangeDeleteUser();
	    LocalDateTime dateTimeNow = LocalDateTime.now();
	    // Deleted users come back as table rows, so emptiness is checked with getRowCount rather
	    // than size.
	    DefaultTableModel usersToDeleteOnWS = CronjobDatabaseHelper.selectAllDeletedUsers(lastUserDeletionDateTime);
			
	    // Wenn In der DB Benutzer zum Löschen auf dem Server vorhanden sind
	    if (usersToDeleteOnWS != null && usersToDeleteOnWS.getRowCount() > 0)
	    {
		// Baue SOAP-Anfrage auf um die Benutzer auf dem Server zu löschen
		SOAPConnection soapConnection = SoapRequestCreator.createSoapConnection();		
		URL endpoint = new URL(serverSettingBean.getDaldadexWSUrl());
		soapRequest = SoapRequestCreator.createDeleteUsersByFirmaSoapBody(soapRequest, usersToDeleteOnWS, serverSettingBean);

		// SOAP-Anfrage drucken und in Logfile ausgeben
		soapMessageLogger.logSoapMessage(soapRequest, true);
		
		if (soapRequest != null)
		{
		    // Sende SOAP-Anfrage zum Server
		    SOAPMessage soapResponse = soapConnection.call(soapRequest, endpoint);

		    // SOAP-Antwort drucken und in Logfile ausgeben
		    soapMessageLogger.logSoapMessage(soapResponse, false);
		    soapConnection.close();
		    
		    DaldaDexSoapFault happenedSoapFault = soapMessageLogger.checkAndLogSOAPFault(soapResponse.getSOAPBody(), "DaldaDexServiceCronjob.deleteUsersByFirmaToService()");
		    
		    // wenn auf dem DaldaDex-Webservice kein SOAPFault aufgetreten ist
		    if (happenedSoapFault == null)
		    {
			soapMessageLogger.logInfoMessage("Benutzer wurden erfolgreich beim DaldaDex SOAP-Service gelöscht.");
			serverSettingBean.setLastUserDeleteWithWS(dateTimeNow);
			serverSettingBean.saveBean();
		    }
		    // wenn ein Fehler der DaldaDex-Application beim Löschen von Benutzern auftrat
		    else if (happenedSoapFault.isObjectValidationOrExceptionFault())
		    {
			// Zeitpunkt des Löschens trotz Fehler speichern
			serverSettingBean.setLastUserDeleteWithWS(dateTimeNow);
			serverSettingBean.saveBean();
		    }
		}
		else
		{
		    soapMessageLogger.logInfoMessage("Keine Benutzer beim DaldaDex SOAP-Service gelöscht, da eine Exception aufgetreten ist (siehe vorhergehende Log-Meldungen)");
		}
	    }
	    else
	    {
		soapMessageLogger.logInfoMessage("Keine Benutzer beim DaldaDex SOAP-Service gelöscht, da in der DB keine Benutzer zum Löschen gefunden wurden.");
	    }
	}			
	catch (SOAPException exception)
	{	
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.deleteUsersByFirmaToService(): " + 
		    SoapMessagePrinter.soapMessageToString(soapRequest), exception);
	}
	catch (MalformedURLException exception)
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.deleteUsersByFirmaToService()", exception);
	}
	catch (Exception exception)
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.deleteUsersByFirmaToService(): unerwartete Exception ist aufgetreten. Benutzer wurden nicht beim SOAP-Service gelöscht.", exception);
	}	
    }


    /**
     * Fügt neue, hinzugefügte Benutzer aus dem Lernendenbetrieb zum Server von Xel.HA hinzu
     */
    public void addUsersByFirmaToService()
    {
	SOAPMessage soapRequest = null;
	
	try
	{
	    // Suche in der DB nach allen Benutzern eines Lernendenbetriebes, welche noch nicht mittels SOAP-Webservice erzeugt wurden		
	    String lastAddingDatetime = calculateMinLastchangeAddUser();
	    LocalDateTime dateTimeNow = LocalDateTime.now();
	    Vector<Account> usersToAdd = CronjobDatabaseHelper.selectAllNotCreatedOnWsUsers(lastAddingDatetime);
			
	    // Wenn Benutzer gefunden wurden, die noch nicht zum Server hinzugefügt wurden
	    if (usersToAdd != null && usersToAdd.size() > 0)
	    {
		//Baue SOAP-Anfrage auf um neue Benutzer auf dem Server zu erstellen
		SOAPConnection soapConnection = SoapRequestCreator.createSoapConnection();
		URL endpoint = new URL(serverSettingBean.getDaldadexWSUrl());
		soapRequest = SoapRequestCreator.createAddUsersByFirmaSoapBody(soapRequest, usersToAdd, serverSettingBean);			
		
		// SOAP-Anfrage drucken und in Logfile ausgeben
		soapMessageLogger.logSoapMessage(soapRequest, true);
		
		// wenn die SOAP-Anfrage kein null ist (keine Exception aufgetreten)
		if (soapRequest != null)
		{
		    // Sende SOAP-Anfrage zum Server
		    SOAPMessage soapResponse = soapConnection.call(soapRequest, endpoint);
		    
		    // SOAP-Antwort drucken und in Logfile ausgeben
		    soapMessageLogger.logSoapMessage(soapResponse, false);
		    soapConnection.close();
		    
		    DaldaDexSoapFault happenedSoapFault = soapMessageLogger.checkAndLogSOAPFault(soapResponse.getSOAPBody(), "DaldaDexServiceCronjob.addUsersByFirmaToService()");
		    
		    // wenn auf dem DaldaDex-Webservice kein SOAPFault aufgetreten ist
		    if (happenedSoapFault == null)
		    {
			soapMessageLogger.logInfoMessage("Alle neuen Benutzer wurden erfolgreich zum DaldaDex SOAP-Service hinzugefügt.");
			// The accounts are flagged as created before the run time is saved. If the flag update
			// throws, the old time stays, and the next run selects these users again.
			CronjobDatabaseHelper.updateAccountsCreatedOnWS(usersToAdd);
			serverSettingBean.setLastUserAddWithWS(dateTimeNow);
			serverSettingBean.saveBean();
		    }
		    else if (happenedSoapFault.isObjectValidationOrExceptionFault())
		    {					
			// Benutzer, welche auf dem Server nicht erstellt wurden, nicht als erstellt markieren
			List<Integer> objectIdsToNotUpdateDbFlags = happenedSoapFault.getObjectIdsToNotUpdateDbFlags(); 	
			// Removal goes through the iterator so the Vector can be changed while it is traversed
			// without a ConcurrentModificationException. Users whose ids the fault lists are
			// dropped, so only the rest are flagged as created. A non-numeric getID() throws
			// NumberFormatException here.
			Iterator<Account> userIterator = usersToAdd.iterator();
			while (userIterator.hasNext())
			{
			    Account userToAdd = userIterator.next();
			    for (Integer objectIdToNotUpdateDbFlag : objectIdsToNotUpdateDbFlags)
			    {
				if (Integer.parseInt(userToAdd.getID()) == Integer.valueOf(objectIdToNotUpdateDbFlag))
				{
				    userIterator.remove();
				    break;
				}
			    }
			}
			// Flags and the run time are saved even after a partial failure. The dropped users
			// stay unflagged, and the same mechanism is relied upon to send them again on a later
			// run.
			CronjobDatabaseHelper.updateAccountsCreatedOnWS(usersToAdd);
			serverSettingBean.setLastUserAddWithWS(dateTimeNow);
			serverSettingBean.saveBean();
		    }
		}
		else
		{
		    soapMessageLogger.logInfoMessage("Keine neuen Benutzer zum DaldaDex SOAP-Service hinzugefügt, da eine Exception aufgetreten ist (siehe vorhergehende Log-Meldungen)");
		}
	    }
	    else
	    {
		soapMessageLogger.logInfoMessage("Keine neuen Benutzer zum DaldaDex SOAP-Service hinzugefügt, da in der DB keine neuen Benutzer zum Erstellen gefunden wurden.");
	    }
	}				
	catch (SOAPException exception) 
	{	
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.addUsersByFirmaToService(): " + 
		    SoapMessagePrinter.soapMessageToString(soapRequest), exception);
	}
	catch (MalformedURLException exception)
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.addUsersByFirmaToService()", exception);
	}
	catch (Exception exception)
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.addUsersByFirmaToService(): unerwartete Exception ist aufgetreten. Benutzer wurden nicht beim SOAP-Service hinzugefügt.", exception);
	}	
    }

	
    /**
     * Ermittelt auf der Serverseite alle neuen Beobachtungen und behandelt auf der Clientseite diese
     * für ihre weitere Nutzung (Download der neuen Beobachtungen vom Server und abspeichern in die lokale DB)
     */
    public void getNewBeobachtungenFromService()
    {
	SOAPMessage soapRequest = null;	
	try
	{
	    // Baue SOAP-Anfrage auf um die neuen Beobachtungen abzufragen
	    SOAPConnection soapConnection = SoapRequestCreator.createSoapConnection();
	    // No time window is computed here. Which observations count as new is decided by the
	    // service, based only on what createGetBeobachtungenSoapBody puts in the request.
	    URL endpoint = new URL(serverSettingBean.getDaldadexWSUrl());
	    soapRequest = SoapRequestCreator.createGetBeobachtungenSoapBody(soapRequest, serverSettingBean);
	    
	    // SOAP-Anfrage drucken und in Logfile ausgeben
	    soapMessageLogger.logSoapMessage(soapRequest, true);
	    
	    // Sende SOAP-Anfrage zum Server
	    SOAPMessage soapResponse = soapConnection.call(soapRequest, endpoint);
	    
	    // SOAP-Antwort drucken und in Logfile ausgeben
	    soapMessageLogger.logSoapMessage(soapResponse, false);
	    soapConnection.close();
	    
	    // Parse SOAPMessage um neue Beobachtungen für Client zu speichern
	    parseGetBeobachtungenResult(soapResponse);
	}					
	catch (SOAPException exception) 
	{	
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.getNewBeobachtungenFromService(): " + 
		    SoapMessagePrinter.soapMessageToString(soapRequest), exception);
	}
	catch (MalformedURLException exception)
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.getNewBeobachtungenFromService()", exception);
	}	
	catch (Exception exception)
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.getNewBeobachtungenFromService(): unerwartete Exception ist aufgetreten. Beobachtungen vom SOAP-Service konnten nicht ermittelt und in die DB geschrieben werden.", exception);
	}	
    }
    
    
    /**
     * Parse Antwort des Webservices und speichere dann auf der DB die Beobachtungen
     * @param soapResponse Antwort des Webservices
     */
    private void parseGetBeobachtungenResult(SOAPMessage soapResponse)
    {
	try
	{
	    SOAPBody soapBody = soapResponse.getSOAPBody();
	    
	    DaldaDexSoapFault happenedSoapFault = soapMessageLogger.checkAndLogSOAPFault(soapBody, "DaldaDexServiceCronjob.parseGetBeobachtungenResult()");
	    
	    // wenn auf dem DaldaDex-Webservice kein SOAPFault aufgetreten ist
	    if (happenedSoapFault == null)
	    {
		// This assumes the body's first child wraps a single result element whose children are the
		// observation items. An empty body throws a NullPointerException here, and only the
		// generic handler in getNewBeobachtungenFromService catches it.
		NodeList itemNodes = soapBody.getFirstChild().getChildNodes().item(0).getChildNodes();
		DBConnection dbConnection = DBConnection.getInstance();
		
		if (itemNodes.getLength() > 0)
		{
		    for (int i = 0; i < itemNodes.getLength(); i++)
		    {
			Node beobachtungNode = itemNodes.item(i);
			NodeList beobachtungAttributs = beobachtungNode.getChildNodes();
			Beobachtung beobachtung = new Beobachtung();
			for (int j = 0; j < beobachtungAttributs.getLength(); j++)
			{
			    // Every child is expected to be an element. For a text node, such as whitespace
			    // between tags, getLocalName returns null and the equals call below throws.
			    String attributName = beobachtungAttributs.item(j).getLocalName();
			    
			    if (attributName.equals("bilder"))
			    {
				NodeList bildNodes = beobachtungAttributs.item(j).getChildNodes();
				for (int k = 0; k < bildNodes.getLength(); k++)
				{
				    Node bildNode = bildNodes.item(k);
				    NodeList bildAttributs = bildNode.getChildNodes();
				    Beobachtungsbild beobachtungsBild = new Beobachtungsbild();
				    
				    for (int l = 0; l < bildAttributs.getLength(); l++)
				    {
					if (bildAttributs.item(l).getLocalName().equals("bild"))
					{
					    beobachtungsBild.setFilename(bildAttributs.item(l).getFirstChild().getTextContent());
					}
				    }
				    
				    // The image is fetched only after all child elements of the picture are read,
				    // because the download needs the file name. If a picture has no "bild"
				    // element, the request uses whatever file name the new Beobachtungsbild starts
				    // with.
				    beobachtungsBild.setBildBytes(ImageHelper.downloadImageFromWebservice(beobachtungsBild.getFilename(), serverSettingBean));
				    beobachtung.addBeobachtunsbild(beobachtungsBild);
				}
			    }
			    else
			    {
				// An empty element yields "". For the numeric fields the parseInt calls then throw
				// NumberFormatException, which ends the whole run through the caller's generic
				// handler.
				String attributValue = "";
				if (beobachtungAttributs.item(j).getFirstChild() != null)
				{
				    attributValue = beobachtungAttributs.item(j).getFirstChild().getTextContent();
				}
				
				if (attributName.equals("text"))
				{
				    beobachtung.setBeobachtungstext(attributValue);
				}
				else if (attributName.equals("bewertung"))
				{
				    beobachtung.setBewertungct(Integer.parseInt(attributValue));
				}
				else if (attributName.equals("erfassungsdatum"))
				{
				    beobachtung.setErfassungsdatum(attributValue);
				}
				else if (attributName.equals("lernende_accountid"))
				{
				    int idLernender = 0;
				    int getCounter = 0;
				    // At most five lookups are made. Attempts 1 to 4 log and retry. When attempt 5
				    // fails, the exception leaves the item loop, so later observations in this
				    // response are not stored, while earlier ones already are. If the helper
				    // returns 0 without throwing, the loop also stops after five tries and 0 is
				    // stored.
				    while (idLernender == 0 && getCounter < 5)
				    {
				        getCounter++;
				        try 
				        {
				            idLernender = CronjobDatabaseHelper.selectApprenticeIdByAccountId(Integer.parseInt(attributValue));
				        } 
				        catch (ApprenticeNotExistsException exception) 
				        {
				            String logMessage = "Lernender mit der Accountid = " + Integer.parseInt(attributValue) + " für welche die Beobachtung hinzugefügt werden soll, existiert nicht in der Datenbank oder es trat eine SQLException auf wegen einem Thread-Fehler (siehe Log).";
				            if (getCounter < 5) 
				            {
				                logMessage += " Lernender wird noch einmal ermittelt.";
				                soapMessageLogger.logInfoMessage(logMessage);
				            } 
				            else 
				            {
				                logMessage += " Lernender wurde jetzt " + getCounter + " Mal ermittelt und wird nicht mehr weiter ermittelt.";
				                throw new ApprenticeNotExistsException(); // damit der Fehler in den Catch-Blöcken dieser Methode behandelt werden kann
				            }
				        }
				    }
				    beobachtung.setIdapprentice(idLernender);
				}
				else if (attributName.equals("ersteller_accountid"))
				{
				    int idAuthor = 0;
				    int getCounter = 0;
				    // The retry rule is the same as for the apprentice lookup above: five
				    // attempts, and the fifth failure aborts the remaining items.
				    while (idAuthor == 0 && getCounter < 5)
				    {
				        getCounter++;
				        try 
				        {
				            idAuthor = CronjobDatabaseHelper.selectPersonIdByAccountId(Integer.parseInt(attributValue));
				        } 
				        catch (PersonNotExistsException exception) 
				        {
				            String logMessage = "Ersteller der Beobachtung (User mit AccountId = " + Integer.parseInt(attributValue) + " existiert nicht in der Datenbank oder es trat eine SQLException auf wegen einem Thread-Fehler (siehe Log).";
				            if (getCounter < 5) 
				            {
				                logMessage += " Ersteller der Beobachtung wird noch einmal ermittelt.";
				                soapMessageLogger.logInfoMessage(logMessage);
				            } 
				            else 
				            {
				                logMessage += " Ersteller der Beobachtung wurde jetzt " + getCounter + " Mal ermittelt und wird nicht mehr weiter ermittelt.";
				                throw new PersonNotExistsException(); // damit der Fehler in den Catch-Blöcken dieser Methode behandelt werden kann
				            }
				        }
				    }
				    beobachtung.setIdauthor(idAuthor);
				}
				else if (attributName.equals("unterkompetenz_id"))
				{
				    beobachtung.setIdunterkompetenz(Integer.parseInt(attributValue));
				}
			    }
			}
			
			soapMessageLogger.logInfoMessage( itemNodes.getLength() + " neue Beobachtungen wurden vom DaldaDex SOAP-Service ermittelt und in der Datenbank gespeichert.");
			beobachtung.setFlag(XSOS.PREPARE_NEW_FLAG);
			// Each observation is written on its own as soon as its attributes are parsed. A
			// failure on a later item does not roll back the ones already written.
			dbConnection.updateXSOS(beobachtung, "DaldaDexServiceCronjob.parseGetBeobachtungenResult()");
		    }
		}
		else
		{
		    soapMessageLogger.logInfoMessage("Keine neuen Beobachtungen auf dem DaldaDex SOAP-Service vorhanden");
		}
	    }
	}
	catch (PersonNotExistsException exception)
	{
	    // The log call passes no exception object, so only the message text records which lookup
	    // failed.
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Hinzufügen der Beobachtung. Ersteller der Beobachtung existiert nicht.", null);
	} 
	catch (ApprenticeNotExistsException exception) 
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Hinzufügen der Beobachtung. Lernender für welcher die Beobachtung hinzugefügt werden soll existiert nicht.", null);
	}
	catch (SOAPException exception)
	{
	    DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServiceCronjob.parseGetBeobachtungenResult(): " + 
		    SoapMessagePrinter.soapMessageToString(soapResponse), exception);
	} 
    }
	
	
    /**
     * Ermittelt die letzte Lernendenhinzufügungs-Soapaktion bzw. falls keine Lernendenhinzufügungs-Soapaktion zuvor ausgeführt wurde, 
     * so wird das minimale Datdatum "2015-01-01 00:00:00" als Parameter in den SQL-Abfragen eingesetzt
     * @return minLastChangeDateTime String des letzten Editier-Datums
     */
    private String calculateMinLastchangeAddUser()
    {
	LocalDateTime  dateLastUserAdd = serverSettingBean.getLastUserAddWithWS();
	LocalDateTime minLastChangeDateTime;
	if (dateLastUserAdd != null)
	{
	    minLastChangeDateTime = dateLastUserAdd;
	}
	else
	{
	    // If no earlier run is stored, every user changed since this fixed start is selected. It
	    // is passed as "2015-01-01 00:00:00".
	    minLastChangeDateTime = LocalDateTime.of(2015, 1, 1, 0, 0);
	}
	// The pattern drops fractions of a second. A saved run time of 10:15:30.750 becomes "10:15:30"
	// on the next run, so users changed within that same second are sent again rather than missed.
	DateTimeFormatter dateTimeFormater = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT);
	return minLastChangeDateTime.format(dateTimeFormater);
    }
	
	
    /**
	 * Ermittelt die letzte Lernendenbearbeitungs-Soapaktion bzw. falls keine Lernendenbearbeitungs-Soapaktion zuvor ausgeführt wurde, 
	 * so wird das minimale Datdatum "2015-01-01 00:00:00" als Parameter in den SQL-Abfragen eingesetzt.
     * @return minLastChangeDateTime String des letzten Editier-Datums
	 */
    private String calculateMinLastchangeUpdateUser()
    {
	LocalDateTime dateLastUserSync = serverSettingBean.getLastUserUpdateWithWS();
	LocalDateTime minLastChangeDateTime;
	if (dateLastUserSync != null)
	{
	    minLastChangeDateTime = dateLastUserSync;
	}
	else
	{
	    minLastChangeDateTime = LocalDateTime.of(2015, 1, 1, 0, 0);
	}
	DateTimeFormatter dateTimeFormater = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT);
	return minLastChangeDateTime.format(dateTimeFormater);
    }

	
    /**
     * Ermittelt die letzte Lernendenlöschungs-Soapaktion bzw. falls keine Lernendenlöschungs-Soapaktion zuvor ausgeführt wurde, 
     * so wird das minimale Datdatum "2015-01-01 00:00:00" als Parameter in den SQL-Abfragen eingesetzt.
     * @return minLastChangeDateTime String des letzten Editier-Datums
     */
    private String calculateMinLastchangeDeleteUser()
    {   
	LocalDateTime dateLastUserSync = serverSettingBean.getLastUserDeleteWithWS();
	LocalDateTime minLastChangeDateTime;
	if (dateLastUserSync != null)
	{
	    minLastChangeDateTime = dateLastUserSync;
	}
	else
	{
	    minLastChangeDateTime = LocalDateTime.of(2015, 1, 1, 0, 0);
	}
	DateTimeFormatter dateTimeFormater = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT);
	return minLastChangeDateTime.format(dateTimeFormater);
    }
}
