package ch.daldadex.server.net.soap;

import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.net.soap.database.CronjobDatabaseHelper;
import ch.daldadex.server.net.soap.exception.LehrberufNotExistsException;
import ch.daldadex.server.net.soap.exception.PersonNotExistsException;
import ch.daldadex.server.net.soap.helper.SoapMessageLogger;
import ch.daldadex.server.net.soap.helper.SoapMessagePrinter;
import ch.daldadex.server.net.soap.helper.DaldaDexServiceCronjobLogger;
import ch.daldadex.server.net.soap.model.DaldaDexSoapFault;
import ch.daldadex.server.net.soap.xml.MulticheckXmlParser;
import ch.daldadex.server.net.soap.xml.SoapRequestCreator;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.Vector;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.log4j.Priority;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Klasse enthält alle benötigten Methoden um Multichecks vom SOAP-Service zu
 * holen und Die Cronjob Logik
 * 
 */
public class MulticheckCronjobFunctions {
	/**
	 * Die UnitId eines KV-B Multichecks ist 1.
	 */
	public static final int MULTICHECK_UNIT_ID_KV_B = 1;
	/**
	 * Die UnitId eines KV-E Multichecks ist 2.
	 */
	public static final int MULTICHECK_UNIT_ID_KV_E = 2;

	private SoapMessageLogger soapMessageLogger;
	private ServerSettingBean serverSettingBean;

	/**
	 * Konstruktor der Klasse MulticheckCronjobFunctions.
	 * 
	 * @param serverSettingBean Ein ServerSettingBean enthält alle Einstellungen des
	 *                          Servers.
	 * @param soapMessageLogger Logger für SOAP-Nachrichten und Infomeldungen.
	 */
	public MulticheckCronjobFunctions(ServerSettingBean serverSettingBean, SoapMessageLogger soapMessageLogger) {
		this.serverSettingBean = serverSettingBean;
		this.soapMessageLogger = soapMessageLogger;
	}

	/**
	 * Führt alle Operationen durch um Multichecks vom DaldaDex Webservice
	 * herunterzuladen und in die DB zu schreiben.
	 */
	public void getNewMultichecksFromService() {
		SOAPMessage soapRequest = null;
		// SOAP Verbindung erstellen
		try {
			SOAPConnection soapConnection = SoapRequestCreator.createSoapConnection();
			URL endpoint = new URL(this.serverSettingBean.getDaldadexWSUrl());
			// SOAP Anfrage absenden
			soapRequest = SoapRequestCreator.createGetMultichecksSoapBody(soapRequest, this.serverSettingBean);
			this.soapMessageLogger.logSoapMessage(soapRequest, true);
			SOAPMessage soapResponse = soapConnection.call(soapRequest, endpoint);
			this.soapMessageLogger.logSoapMessage(soapResponse, false);
			// The response is complete at this point, so the connection can be closed before
			// parsing.
			soapConnection.close();

			// SOAPMessage auswerten
			parseGetMultichecksResult(soapResponse);

		} catch (SOAPException e) {
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(),
					"DaldaDexServiceCronjob.getNewMultichecksFromService(): "
							+ SoapMessagePrinter.soapMessageToString(soapRequest),
					e);
		} catch (MalformedURLException e) {
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(),
					"DaldaDexServiceCronjob.getNewMultichecksFromService()", e);
		} catch (Exception e) {
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(),
					"DaldaDexServiceCronjob.getNewMultichecksFromService(): unerwartete Exception ist aufgetreten. "
							+ "Multichecks vom SOAP-Service konnten nicht ermittelt und in die DB geschrieben werden.",
					e);
		}
	}

	/**
	 * Parsed die SOAP-Response mit den neuen Multichecks und schreibt diese samt
	 * den zugehörigen Multicheck-XMLs in die DB.
	 * 
	 * @param soapResponse Die {@link SOAPMessage} die vom SOAP-Service empfangen
	 *                     wurde.
	 */
	private void parseGetMultichecksResult(SOAPMessage soapResponse) {
		try {
			SOAPBody soapBody = soapResponse.getSOAPBody();

			DaldaDexSoapFault happenedSoapFault = this.soapMessageLogger.checkAndLogSOAPFault(soapBody,
					"DaldaDexServiceCronjob.parseGetMultichecksResult()");

			// Items are parsed only when checkAndLogSOAPFault found no fault. A fault has already
			// been logged there.
			if (happenedSoapFault == null) {
				// Multichecks parsen
				NodeList itemNodes = soapBody.getFirstChild().getChildNodes().item(0).getChildNodes();

				if (itemNodes.getLength() > 0) {
					for (int i = 0; i < itemNodes.getLength(); i++) {
						Node multicheckNode = itemNodes.item(i);
						NodeList multicheckAttributs = multicheckNode.getChildNodes();
						Multicheck multicheck = new Multicheck();
						for (int j = 0; j < multicheckAttributs.getLength(); j++) {
							String attributName = multicheckAttributs.item(j).getLocalName();
							String attributValue = "";

							if (multicheckAttributs.item(j).getFirstChild() != null) {
								attributValue = multicheckAttributs.item(j).getFirstChild().getTextContent();
							}

							if (attributName.equals("guid")) {
								multicheck.setGuid(attributValue);
							} else if (attributName.equals("unitid")) {
								if (attributValue != null && !attributValue.isEmpty()) {
									// An empty or missing unitid leaves the unit id as Multicheck
									// holds it. A non-numeric value throws NumberFormatException,
									// which is not caught in this method and ends up in the
									// generic catch of getNewMultichecksFromService.
									multicheck.setUnitId(Integer.parseInt(attributValue));
								}
							} else if (attributName.equals("scandatum")) {
								multicheck.setErfassungsdatum(attributValue);
							} else if (attributName.equals("scanner_accountid")) {
								int idErsteller = 0;
								int getCounter = 0;
								// The creator lookup is tried up to 5 times. A result of 0 also
								// counts as not found and leads to another try.
								while (idErsteller == 0 && getCounter < 5) {
									getCounter++;
									try {
										idErsteller = CronjobDatabaseHelper
												.selectPersonIdByAccountId(Integer.parseInt(attributValue));
									} catch (PersonNotExistsException e) {
										String logMessage = "Ersteller des Multichecks (User mit AccountId = "
												+ Integer.parseInt(attributValue)
												+ " existiert nicht in der Datenbank oder es trat "
												+ "eine SQLException auf wegen einem Thread-Fehler (siehe Log).";
										if (getCounter < 5) {
											logMessage = logMessage + " Ersteller des Multichecks wird noch einmal ermittelt.";
											this.soapMessageLogger.logInfoMessage(logMessage);
										} else {
											logMessage = logMessage + " Ersteller des Multichecks wurde jetzt "
												+ getCounter + " Mal ermittelt und wird nicht mehr weiter ermittelt.";
											// On the fifth failure this exception leaves both
											// loops. The outer catch logs it, so no later
											// multicheck in the same response is processed either.
											throw new PersonNotExistsException();
										}
									}
								}
								multicheck.setIdperson(idErsteller);
							}
						}

						Vector<Multicheck> moreMultichecksToGetXML = new Vector<Multicheck>();

						// Den Lehrberuf des Multichecks setzen und für die Fachrichtungen des
						// Lehrberufs die weiteren Multichecks zum Holen des XMLs ermitteln
						if (multicheck.getUnitId() > 0) {
							try {
								int lehrberufId = CronjobDatabaseHelper
										.selectLehrberufIdByUnitId(multicheck.getUnitId());
								multicheck.setIdlehrberuf(lehrberufId);

								Vector<Fachrichtung> fachrichtungen = CronjobDatabaseHelper
										.selectFachrichtungenByLehrberufId(lehrberufId);
								if (fachrichtungen.size() > 0) {
									for (Fachrichtung fachrichtung : fachrichtungen) {
										// Multichecks zum holen des XMLs updaten und neue zum holen hinzufügen
										Multicheck multicheckToGetXML = new Multicheck();
										multicheckToGetXML.setUnitId(fachrichtung.getMulticheckUnitId());
										multicheckToGetXML.setIdFachrichtung(Integer.parseInt(fachrichtung.getID()));

										moreMultichecksToGetXML.add(multicheckToGetXML);
									}
								}
							} catch (LehrberufNotExistsException e) {
								// The unit id is not a Lehrberuf, so it is looked up as a
								// Fachrichtung. The Lehrberuf and Fachrichtung ids then come from
								// that row.
								Fachrichtung fachrichtung = CronjobDatabaseHelper
										.selectFachrichtungByUnitId(multicheck.getUnitId());

								if (fachrichtung != null) {
									multicheck.setIdlehrberuf(fachrichtung.getIdLehrberuf());
									multicheck.setIdFachrichtung(Integer.parseInt(fachrichtung.getID()));

									int lehrberufMcUnitId = fachrichtung.getLehrberuf().getMulticheckunitid();
									// A Lehrberuf with its own multicheck unit id gets that
									// multicheck fetched as well. A Lehrberuf without one (0)
									// falls back to pairing KV-B (1) with KV-E (2).
									if (lehrberufMcUnitId != 0) {
										// Multichecks zum holen des XMLs updaten und neue zum holen hinzufügen
										Multicheck multicheckToGetXML = new Multicheck();
										multicheckToGetXML.setIdlehrberuf(fachrichtung.getIdLehrberuf());
										multicheckToGetXML.setUnitId(fachrichtung.getLehrberuf().getMulticheckunitid());

										moreMultichecksToGetXML.add(multicheckToGetXML);
									} else {
										// Multicheck 2 in DB hinzufügen
										Multicheck multicheckToGetXML = new Multicheck();
										multicheckToGetXML.setIdlehrberuf(fachrichtung.getIdLehrberuf());
										if (multicheck.getUnitId() == MULTICHECK_UNIT_ID_KV_B) {
											// Zu einem KV-B Multicheck wird zusätzlich der KV-E Multicheck geholt
											multicheckToGetXML.setUnitId(MULTICHECK_UNIT_ID_KV_E);
											Fachrichtung mc2Fachrichtung = CronjobDatabaseHelper
													.selectFachrichtungByUnitId(multicheckToGetXML.getUnitId());
											multicheckToGetXML.setIdFachrichtung(Integer.parseInt(mc2Fachrichtung.getID()));

											moreMultichecksToGetXML.add(multicheckToGetXML);
										} else if (multicheck.getUnitId() == MULTICHECK_UNIT_ID_KV_E) {
											// Zu einem KV-E Multicheck wird zusätzlich der KV-B Multicheck geholt
											multicheckToGetXML.setUnitId(MULTICHECK_UNIT_ID_KV_B);
											Fachrichtung mc2Fachrichtung = CronjobDatabaseHelper
													.selectFachrichtungByUnitId(multicheckToGetXML.getUnitId());
											multicheckToGetXML.setIdFachrichtung(Integer.parseInt(mc2Fachrichtung.getID()));

											moreMultichecksToGetXML.add(multicheckToGetXML);
										}
									}
								} else {
									this.soapMessageLogger.logInfoMessage(
											"Lehrberuf und Fachrichtung des Multichecks mit der GUID " + multicheck.getGuid()
													+ " existiert nicht in der Datenbank. Der Multicheck und der Schüler (Person) wurden daher nicht zu Datenbank hinzugefügt.");
								}
							}
						}

						// Den ersten Multicheck samt seinem XML in die DB schreiben
						int unitIdOfFirstMulticheck = parseFirstMcXMLAndAddToDB(multicheck);

						// A KV-B result that queued nothing else still gets its KV-E counterpart
						// fetched. This also covers a KV-B unit id that only the XML revealed.
						if (moreMultichecksToGetXML.size() == 0
								&& unitIdOfFirstMulticheck == MULTICHECK_UNIT_ID_KV_B) {
							// Multicheck 2 in DB hinzufügen
							Multicheck multicheck2 = new Multicheck();
							multicheck2.setUnitId(MULTICHECK_UNIT_ID_KV_E);
							Fachrichtung mc2Fachrichtung = CronjobDatabaseHelper
									.selectFachrichtungByUnitId(multicheck2.getUnitId());
							multicheck2.setIdFachrichtung(Integer.parseInt(mc2Fachrichtung.getID()));

							moreMultichecksToGetXML.add(multicheck2);
						}

						parseMoreMcXMLAndAddToDB(multicheck, moreMultichecksToGetXML);

					}
				} else {
					this.soapMessageLogger.logInfoMessage("Keine neuen Multichecks auf dem DaldaDex SOAP-Service vorhanden");
				}
			}
		} catch (PersonNotExistsException e) {
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(),
					"Fehler beim Hinzufügen des Multichecks. Ersteller des Multichecks existiert nicht.", null);
		} catch (SOAPException e) {
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(),
					"DaldaDexServiceCronjob.parseGetMultichecksResult(): "
							+ SoapMessagePrinter.soapMessageToString(soapResponse),
					e);
		}
	}

	/**
	 * Lädt die XML-Datei des Multichecks herunter, parsed sie und speichert den
	 * Multicheck in die Datenbank.
	 * 
	 * @param multicheckToGetXML Enthält alle Daten des Multichecks, der neu vom SOAP
	 *                           Webservice geholt wurde. Wird benötigt um das XML
	 *                           herunterzuladen.
	 * @return Die UnitId des Multichecks aus dem XML, sonst die UnitId des
	 *         übergebenen Multichecks.
	 */
	private int parseFirstMcXMLAndAddToDB(Multicheck multicheckToGetXML) {
		// If downloading or parsing fails, this incoming unit id is what gets returned.
		int unitId = multicheckToGetXML.getUnitId();
		String xmlFilename = generateMulticheckXMLFilename(multicheckToGetXML.getGuid(), unitId);
		String xmlUrl = this.serverSettingBean.getMulticheckUrl() + xmlFilename;

		try {
			// Multicheck XML-Datei vom Multicheck-Server holen
			File multicheckXml = resolveLocalXmlFile(xmlFilename);
			ReadableByteChannel inputFileChannel = Channels.newChannel(new URL(xmlUrl).openStream());
			FileOutputStream fileOutputStream = new FileOutputStream(multicheckXml);
			FileChannel outputFileChannel = fileOutputStream.getChannel();
			// With Long.MAX_VALUE as the count, the blocking URL stream is copied until it ends,
			// so one call transfers the whole file.
			outputFileChannel.transferFrom(inputFileChannel, 0, Long.MAX_VALUE);
			fileOutputStream.close();
			outputFileChannel.close();
			inputFileChannel.close();
			try {
				// A missing Lehrberuf is only logged here. Execution continues, the local file is
				// still deleted, and the caller still receives a unit id.
				unitId = MulticheckXmlParser.parseFirstMcXmlAndAddToDB(multicheckXml, multicheckToGetXML);
			} catch (LehrberufNotExistsException e) {
				this.soapMessageLogger.logInfoMessage(
						"Lehrberuf des Multichecks mit der GUID " + multicheckToGetXML.getGuid()
						+ " existiert nicht in der Datenbank. Der Multicheck und der Schüler (Person) wurden daher nicht zu Datenbank hinzugefügt.");
			}
			multicheckXml.delete();
		} catch (MalformedURLException e) {
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(),
					"DaldaDexServiceCronjob.parseGetMultichecksResult(): Multicheck XML-Datei mit der URL " + xmlUrl
							+ " konnte nicht vom Multicheck-Server geladen werden. MalformedURLException ist aufgetreten.",
					e);
		} catch (IOException e) {
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(),
					"DaldaDexServiceCronjob.parseGetMultichecksResult(): Multicheck XML-Datei mit der URL " + xmlUrl
							+ " konnte nicht vom Multicheck-Server geladen werden. IOException ist aufgetreten.",
					e);
		}
		return unitId;
	}

	/**
	 * Lädt die XML-Dateien der weiteren Multichecks herunter, parsed sie und
	 * speichert sie in der DB. Die Daten des ersten Multichecks werden dabei
	 * übernommen.
	 * 
	 * @param firstAddedMulticheck Der zuerst hinzugefügte Multicheck.
	 * @param moreMcsToGetXML      Die weiteren Multichecks, deren XML geholt wird.
	 */
	private void parseMoreMcXMLAndAddToDB(Multicheck firstAddedMulticheck, Vector<Multicheck> moreMcsToGetXML) {

		// Each further multicheck is handled on its own. A bad URL is logged and the loop moves on
		// to the next one.
		for (Multicheck multicheckToGetXML : moreMcsToGetXML) {
			// Die für die Datenbank wichtigen Felder müssen mit dem Multicheck aktualisiert
			// werden, der als erstes aus XML gelesen wurde.
			multicheckToGetXML.setGuid(firstAddedMulticheck.getGuid());
			multicheckToGetXML.setErfassungsdatum(firstAddedMulticheck.getErfassungsdatum());
			multicheckToGetXML.setIdperson(firstAddedMulticheck.getIdperson());
			multicheckToGetXML.setIdpersonschueler(firstAddedMulticheck.getIdpersonschueler());
			multicheckToGetXML.setIdlehrberuf(firstAddedMulticheck.getIdlehrberuf());
			multicheckToGetXML.setIdmultichecktest(firstAddedMulticheck.getIdmultichecktest());
			multicheckToGetXML.setVersuch(firstAddedMulticheck.getVersuch());
			multicheckToGetXML.setDurchfuehrungsdatum(firstAddedMulticheck.getDurchfuehrungsdatum());

			// Holt und liest das XML wie als erstes
			int unitId = multicheckToGetXML.getUnitId();
			// The GUID was just copied from the first multicheck, so each file name differs only
			// in the unit id, for example "abc-2.xml" next to "abc-1.xml".
			String xmlFilename = generateMulticheckXMLFilename(multicheckToGetXML.getGuid(), unitId);
			String xmlUrl = this.serverSettingBean.getMulticheckUrl() + xmlFilename;

			try {
				File multicheckXml = resolveLocalXmlFile(xmlFilename);
				ReadableByteChannel inputFileChannel = Channels.newChannel(new URL(xmlUrl).openStream());
				FileOutputStream fileOutputStream = new FileOutputStream(multicheckXml);
				FileChannel outputFileChannel = fileOutputStream.getChannel();
				outputFileChannel.transferFrom(inputFileChannel, 0, Long.MAX_VALUE);
				fileOutputStream.close();
				outputFileChannel.close();
				inputFileChannel.close();

				MulticheckXmlParser.parseMoreMcXmlAndAddToDB(multicheckXml, multicheckToGetXML);
				multicheckXml.delete();
			} catch (MalformedURLException e) {
				DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, getClass(),
						"DaldaDexServiceCronjob.parseGetMultichecksResult(): Multicheck XML-Datei mit der URL " + xmlUrl
								+ " konnte nicht vom Multicheck-Server geladen werden. MalformedURLException ist aufgetreten.",
						e);
			} catch (IOException e) {
				// IOExceptions beim Holen der weiteren XMLs werden nicht geloggt
			}

		}
	}

	/**
	 * Generiert den Dateinamen aus der GUID des Multichecks und der UnitId damit
	 * das XML Dokument vom Multicheckserver geladen werden kann.
	 * 
	 * @param mcGuid   Die GUID des Multichecks von der der Dateinname aufgebaut
	 *                 wird.
	 * @param mcUnitId Die UnitId des Multichecks von der der Dateiname aufgebaut
	 *                 wird.
	 * @return Der Filename den der Multicheck beim speichern auf dem Multicheck
	 *         Server besitzt.
	 */
	private File resolveLocalXmlFile(String xmlFilename) throws IOException {
		// Both paths are made canonical so that ".." parts and symbolic links are resolved before
		// comparing. For example, "../x.xml" resolves outside the working directory and is
		// rejected.
		File baseDir = new File(".").getCanonicalFile();
		File xmlFile = new File(baseDir, xmlFilename).getCanonicalFile();
		// A name that resolves to the working directory itself (such as ".") is rejected as well,
		// because it is not a file inside it.
		if (xmlFile.equals(baseDir) || !xmlFile.toPath().startsWith(baseDir.toPath())) {
			throw new IOException("Dateiname liegt ausserhalb des Arbeitsverzeichnisses: " + xmlFilename);
		}
		return xmlFile;
	}

	/**
	 * The name is the GUID, plus "-" and the unit id only when the unit id is above 0, then
	 * ".xml". For example, guid "abc" with unit 2 gives "abc-2.xml", and with unit 0 gives
	 * "abc.xml". A null GUID becomes "null" through string concatenation.
	 */
	private String generateMulticheckXMLFilename(String mcGuid, int mcUnitId) {
		String xmlFilename = mcGuid;
		if (mcUnitId > 0) {
			xmlFilename += "-" + mcUnitId;
		}
		xmlFilename += ".xml";
		return xmlFilename;
	}
}
