/*
 * Loads and saves the contract data (Vertragsdaten, Vertrag) of a selected apprentice. It sends
 * flagged request objects over the main frame's connection with itself as the ConnectionReturn,
 * and handles each reply in setData according to its type and flag. Loading runs as a chain of
 * replies: the apprentice's company and branch ids, then the company contract data (which also
 * requests company Lehrbetriebsdaten and BMS), then the BMS, then branch contract data when a
 * branch exists, then branch Lehrbetriebsdaten. The ids, the membership level and the two "already
 * exists" flags carry over between these steps and later decide whether saving inserts or updates.
 * Results go to the shared VertragsdatenModel, the VertragModel, the ContractMainPanel table and
 * registered Observers.
 */
package ch.daldadex.client.panel.stammdaten.contract;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.contract.model.VertragModel;
import ch.daldadex.client.panel.stammdaten.contract.model.VertragsdatenModel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractLernenderBetriebPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractLoadedDataPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;
import ch.daldadex.together.xsos.manipulateXSOS.Vertragsdaten;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.IOException;
import java.net.SocketException;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Observable so that panels can receive Apprentice, contract-list and saved-Vertrag replies;
 * ConnectionReturn so that the connection can hand each server reply back to setData.
 */
public class ContractManager extends Observable implements  ConnectionReturn{
	/**
	 * Supplies the connection for every request and the status panel for save messages.
	 */
	private MainFrame motherFrame;
	private ContractLernenderBetriebPanel lernenderBetriebPanel;
	/**
	 * Held from getAllContract or getAllContractFiltered; contract-list replies are written into
	 * its table, so one of those calls must run before such a reply arrives.
	 */
	private ContractMainPanel contractMainPanel;
	
	// ML Config
	private static VertragsdatenModel vertragsdatenModel = null;
	/**
	 * Must be set through setVertragModel before a GET_APPRENTICE_WITH_PERSON_PHONE_AND_LEHRBERUF
	 * reply arrives, because setData calls it directly.
	 */
	private VertragModel vertragModel;
	
	// Daten
	private int bms;
	/**
	 * Stays 0 until the first company/branch id reply; read by the load chain and by both save
	 * paths.
	 */
	private int firmenFilialenZugehoerigkeit;
	private int idcompany;
	private int idfiliale;
	/**
	 * Set by getIdcompanyAndIdfilialeFromSelectedPerson and reused by later steps of the chain;
	 * loadApprenticeDetailsForVertrag parses it as an int, so it must hold a numeric id.
	 */
	private String idSelectedPerson;
	/**
	 * True after a non-deleted company dataset is loaded or after a save;
	 * saveOrUpdateVertragsdaten then updates instead of inserting.
	 */
	private boolean vertragsdatenAlreadyExists;
	/**
	 * Same role for the branch dataset, checked only when membership is 2.
	 */
	private boolean vertragsdatenFilialeAlreadyExists;
	/**
	 * Last opened data dialog, kept so that it can be disposed before a new one is opened and only
	 * one is shown.
	 */
	private ContractLoadedDataPanel dataPanel;
	/**
	 * Only when true does a GET_APPRENTICE_DETAILS_FOR_VERTRAGSMODUL reply open the data dialog.
	 */
	private boolean openDialog;
	
	/**
	 * Konstruktor für den Initialer des Modules
	 * @param motherFrame
	 */
	public ContractManager(MainFrame motherFrame, ContractLernenderBetriebPanel lernenderBetriebPanel) {
		this.motherFrame = motherFrame;
		this.lernenderBetriebPanel = lernenderBetriebPanel;
		
		// ML-Config
		try {
			// The model is static, so every instance reassigns the shared reference; if
			// getInstance throws, it keeps its previous value, which is null on first use.
			vertragsdatenModel = VertragsdatenModel.getInstance();
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, null, "Fehler mit VertragsdatenModel.getInstance()",exception);
		}
	}
	
	/**
	 * Geburtsdatum vom Benutzer aus dem Adminmodul auslesen
	 * @throws IOException
	 * @throws NullPointerException
	 * @throws SocketException
	 * @throws Exception
	 */
	public void getGeburtsdatumFromAdmin(Person person) throws SocketException, NullPointerException, IOException, Exception{
		// The flag selects the server query, and the reply is handled by the
		// GET_GEBURTSDATUM_BY_ID branch of setData. Unlike most requests here, send errors
		// propagate to the caller.
		person.setFlag(Person.GET_GEBURTSDATUM_BY_ID);
		
		motherFrame.getConnection().sendObject(person, this);
	}
	
	/**
	 * IDCompany und IDFiliale vom selektierten Lernende auslesen
	 */
	public void getIdcompanyAndIdfilialeFromSelectedPerson(Person person) {
		person.setFlag(Person.GET_ID_COMPANY_ID_FILIALE_BY_ID);
		
		// Stored before sending so that the steps triggered by the reply (BMS, Stammdaten,
		// apprentice details) can address the same person.
		idSelectedPerson = person.getID();
		try {
			motherFrame.getConnection().sendObject(person, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden der idcompany und idfilale des ausgew\u00e4hlten Lernenden",exception);
		}
	}
	
	
	/**
	 * Setzt die Zugehörigkeit des Lernenden zu seiner Firma bzw. Filiale
	 * 0 = keine => Abbruch des Speichervorganges
	 * 1 = Firma => Keine Filialenspeicherung behandeln
	 * 2 = Filiale => vollumfänglich behandeln
	 * @param firma
	 * @param filiale
	 */
	private void setFirmenFilialenZugehoerigkeit(int firma, int filiale){
		// Example: firma 5, filiale 0 gives 1; firma 5, filiale 3 gives 2; firma 0, filiale 3
		// gives 0, because a branch without a company counts as none.
		if(firma > 0 && filiale > 0) firmenFilialenZugehoerigkeit = 2;
		else if(firma > 0) firmenFilialenZugehoerigkeit = 1;
		else firmenFilialenZugehoerigkeit = 0;
	}
	
	/**
	 * Noch vor dem Einlesen der Berufsbildnerdaten wird die Existenz der Vertragsdaten überprüft.
	 */
	public void getVertragsdatenFirmaByPerson() throws SocketException, NullPointerException, IOException, Exception{
		//Nur wenn Lernende mit einer Firma verknüpft sind, wird das Laden der Vertragsdaten gestartet.
		if(firmenFilialenZugehoerigkeit != 0){
			// The reply comes back with this flag and continues the chain in setData.
			Vertragsdaten vertragsdaten = new Vertragsdaten();
			vertragsdaten.setIdcompany(idcompany);
			vertragsdaten.setFlag(Vertragsdaten.GET_VERTRAGSDATEN_FIRMA_BY_ID_COMPANY);
			motherFrame.getConnection().sendObject(vertragsdaten, this);
		} else {
			// Without a company, no contract data reply will arrive, so the flags are reset here
			// so that a later save inserts, and the model is cleared of stale data.
			vertragsdatenAlreadyExists = false;
			vertragsdatenFilialeAlreadyExists = false;
			vertragsdatenModel.clearAllVertragsdaten();
			vertragsdatenModel.clearLehrbetriebsdaten();
			// BMS is requested directly because the company reply that normally triggers it never
			// comes; with membership 0 its reply does not go on to branch data.
			getBMSByPersonID();
		}
	}
	
	/**
	 * Spezifische Vertragsdaten der Berufsbildenden Filiale werden ausgelesen
	 */
	private void getVertragsdatenFilialeByPerson(){
		// Reached only from the BMS reply when membership is 2; it sends both ids so that the
		// server can match the branch dataset.
		Vertragsdaten vertragsdaten = new Vertragsdaten();
		vertragsdaten.setIdcompany(idcompany);
		vertragsdaten.setIdfiliale(idfiliale);
		vertragsdaten.setFlag(Vertragsdaten.GET_VERTRAGSDATEN_FILIALE_BY_ID_FILIALE);
		
		try {
			motherFrame.getConnection().sendObject(vertragsdaten, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden der Filiale Vertragsdaten vom selektierten Lernenden",exception);
		}
	}
	
	private void loadLehrbetriebsdatenCompany() {
		Company company = new Company();
		// Company and Filiale carry their id as a String, hence the conversion from the int field.
		company.setID(Integer.toString(idcompany));
		company.setFlag(Company.GET_LEHRBETRIEB_DATEN_BY_ID);
		try {
			motherFrame.getConnection().sendObject(company, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden der Lehrbetriebsdaten (Firma) vom selektierten Lernenden",exception);
		}
	}
	
	private void loadLehrbetriebsdatenFiliale() {
		Filiale filiale = new Filiale();
		filiale.setID(Integer.toString(idfiliale));
		filiale.setFlag(Filiale.GET_LEHRBETRIEB_DATEN_BY_ID);
		try {
			motherFrame.getConnection().sendObject(filiale, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden der Lehrbetriebsdaten (Filiale) vom selektierten Lernenden",exception);
		}
	}
	
	/**
	 * BMS wird mit der ID des Lernenen eingelesen
	 * auf ebene vertragsdatenmodel verändert
	 */
	private void getBMSByPersonID(){
		// A fresh Person carrying only the id, so the flag alone decides what the server returns.
		Person person = new Person();
		person.setID(idSelectedPerson);
		person.setFlag(Person.GET_BMS_BY_ID);
		
		try {
			motherFrame.getConnection().sendObject(person, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Speichern der Vertragsdaten vom selektierten Lernenden",exception);
		}
	}
	
	public void loadStammdaten(Observer observer){
		// java.util.Observable rejects a null observer with an exception and ignores duplicates,
		// so repeated calls with the same observer register it once.
		if(observer != null){
			addObserver(observer);
		}
		
		Person person = new Person();
		person.setID(idSelectedPerson);
		// The reply stores the person in the model and then chains
		// loadApprenticeDetailsForVertrag.
		person.setFlag(Person.GET_STAMMDATEN_AND_LEHRBERUF_FOR_VERTRAGSDATEN_BY_ID);
		
		try {
			motherFrame.getConnection().sendObject(person, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden der Stammdaten vom selektierten Lernenden",exception);
		}
	}
	
	private void loadApprenticeDetailsForVertrag(){
		Apprentice appr = new Apprentice();
		// parseInt runs outside the try, so a null or non-numeric id throws NumberFormatException
		// to the caller.
		appr.setIdperson(Integer.parseInt(idSelectedPerson));
		appr.setFlag(Apprentice.GET_APPRENTICE_DETAILS_FOR_VERTRAGSMODUL);
		
		try {
			motherFrame.getConnection().sendObject(appr, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden der Apprentice Details fürs Vertragsmodul",exception);
		}
	}
	
	public void loadMissingDataForVertrag(String IdPerson){
		Apprentice appr = new Apprentice();
		// The reply is passed to vertragModel as a list; a reply whose ID is "-1" contributes its
		// whole object list.
		appr.setIdperson(Integer.parseInt(IdPerson));
		appr.setFlag(Apprentice.GET_APPRENTICE_WITH_PERSON_PHONE_AND_LEHRBERUF);
		
		try {
			motherFrame.getConnection().sendObject(appr, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden der Apprentice Details fürs Vertragsmodul",exception);
		}
	}
	
	public void saveOrUpdateVertragsdaten(Vertragsdaten vertragsdaten, Vertragsdaten vertragsdatenForDatasetFiliale){
		// The choice rests on state from the last load or save of this instance, so loading must
		// finish before saving to avoid a duplicate insert.
		if(vertragsdatenAlreadyExists){
			updateVertragsdaten(vertragsdaten, vertragsdatenForDatasetFiliale);
		} else {
			saveVertragsdaten(vertragsdaten, vertragsdatenForDatasetFiliale);
		}
	}
	
	/**
	 * Vertragsdaten werden gespeichert
	 * Bei Vorhandensein von Filialenzugehörigkeit, werden weitere Daten für die Filiale gespeichert
	 * @param vertragsdaten
	 * @param vertragsdatenForDatasetFiliale
	 */
	private void saveVertragsdaten(Vertragsdaten vertragsdaten, Vertragsdaten vertragsdatenForDatasetFiliale) {
		// Zero means no company was loaded; instead of sending, an information dialog is shown.
		if(idcompany != 0){
			vertragsdaten.setIdcompany(idcompany);
			vertragsdaten.setFlag(XSOS.PREPARE_NEW_FLAG);
			vertragsdaten.setPreparedStatementSubFlag(Vertragsdaten.PREPARE_NEW_SUB_FLAG_DATASET_FIRMA);
			
			// With membership 1 the branch dataset is sent as an update keyed only by the company
			// id; with 2 it is inserted and the flag is set so that the next save updates it.
			if(firmenFilialenZugehoerigkeit == 1){
				vertragsdatenForDatasetFiliale = prepareVertragsdatenUpdateFilialeForFirma(vertragsdatenForDatasetFiliale);
			} else if(firmenFilialenZugehoerigkeit == 2){
				vertragsdatenForDatasetFiliale = prepareVertragsdatenInsertFilialeForFiliale(vertragsdatenForDatasetFiliale);
				vertragsdatenFilialeAlreadyExists = true;
			}
			
			try {
				// The company dataset is sent first, then the branch dataset; if the first send
				// throws, the second is skipped.
				motherFrame.getConnection().sendObject(vertragsdaten, this);
				motherFrame.getConnection().sendObject(vertragsdatenForDatasetFiliale, this);
				motherFrame.getStatusPanel().setMessage("vertragsdatenspeichern");
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Speichern der Vertragsdaten vom selektierten Lernenden",exception);
			}
			// Set after the send attempt so that the next save from this instance goes through
			// updateVertragsdaten.
			vertragsdatenAlreadyExists = true;
		} else {
			MLJOptionPane.showMessageDialog(null, "vertragsdatenspeichernkeinefirma", "vertragsdatenspeichernkeinefirmatitel", MLJOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	public void saveVertrag(Vertrag vertrag){
		// A reply carrying PREPARE_NEW_FLAG is forwarded to the observers at the end of setData.
		vertrag.setFlag(XSOS.PREPARE_NEW_FLAG);
		try {
			motherFrame.getConnection().sendObject(vertrag, this);
			motherFrame.getStatusPanel().setMessage("vertragspeichern");
		} catch (Exception e) {
			// Errors are only printed, and the status message is then not set.
			e.printStackTrace();
		}
	}
	
	/**
	 * Vertragsdaten werden geupdated
	 * Bei Vorhandensein von Filialenzugehörigkeit, werden weitere Daten für die Filiale geupdated / gespeichert
	 * @param vertragsdaten
	 * @param vertragsdatenForDatasetFiliale
	 */
	private void updateVertragsdaten(Vertragsdaten vertragsdaten, Vertragsdaten vertragsdatenForDatasetFiliale){
		if(idcompany != 0){
			vertragsdaten.setIdcompany(idcompany);
			
			// Same structure as saveVertragsdaten, but with the update flag and sub-flag for the
			// company dataset.
			vertragsdaten.setFlag(XSOS.PREPARE_UPDATE_FLAG);
			vertragsdaten.setPreparedStatementSubFlag(Vertragsdaten.PREPARE_UPDATE_SUB_FLAG_DATASET_FIRMA);
			
			if(firmenFilialenZugehoerigkeit == 1){
				vertragsdatenForDatasetFiliale = prepareVertragsdatenUpdateFilialeForFirma(vertragsdatenForDatasetFiliale);
			} else if(firmenFilialenZugehoerigkeit == 2){
				// The branch dataset is inserted on the first save that finds none loaded, and
				// updated on every later one.
				if(vertragsdatenFilialeAlreadyExists){
					vertragsdatenForDatasetFiliale = prepareVertragsdatenUpdateFilialeForFiliale(vertragsdatenForDatasetFiliale);
				} else {
					vertragsdatenForDatasetFiliale = prepareVertragsdatenInsertFilialeForFiliale(vertragsdatenForDatasetFiliale);
					vertragsdatenFilialeAlreadyExists = true;
				}
			}
			
			try {
				motherFrame.getConnection().sendObject(vertragsdaten, this);
				motherFrame.getConnection().sendObject(vertragsdatenForDatasetFiliale, this);
				motherFrame.getStatusPanel().setMessage("vertragsdatenupdate");
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Updaten der Vertragsdaten vom selektierten Lernenden",exception);
			}
		} else {
			MLJOptionPane.showMessageDialog(null, "vertragsdatenupdatekeinefirma", "vertragsdatenupdatekeinefirmatitel", MLJOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	/**
	 * Registers the observer, remembers the panel for the reply, and requests every contract; the
	 * list reply fills the panel's table.
	 */
	public void getAllContract(ContractMainPanel contractMainPanel, Observer observer) throws Exception {
		if(observer != null){
			addObserver(observer);
		}
		this.contractMainPanel=contractMainPanel;
		Vertrag vertrag=new Vertrag();
		vertrag.setFlag(Vertrag.GET_ALL_CONTRACT);
		motherFrame.getConnection().sendObject(vertrag, this);
	}
	
	public void getAllContractFiltered(ContractMainPanel contractMainPanel) throws Exception {
		this.contractMainPanel=contractMainPanel;
		// The panel's filter text is parsed as an int; a non-numeric filter throws
		// NumberFormatException before anything is sent.
		Vertrag vertrag=new Vertrag(Integer.parseInt(contractMainPanel.getFilter()));
		vertrag.setFlag(Vertrag.GET_ALL_CONTRACT_FILTERED);
		motherFrame.getConnection().sendObject(vertrag, this);
	}
	
	/**
	 * For company-only membership, no idfiliale is set, so the update addresses the branch dataset
	 * through the company id.
	 */
	private Vertragsdaten prepareVertragsdatenUpdateFilialeForFirma(Vertragsdaten vertragsdaten){
		vertragsdaten.setIdcompany(idcompany);
		vertragsdaten.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		vertragsdaten.setPreparedStatementSubFlag(Vertragsdaten.PREPARE_UPDATE_SUB_FLAG_DATASET_FILIALE_FOR_FIRMA);
		return vertragsdaten;
	}
	
	/**
	 * Sets both ids because a branch dataset is created for that exact company and branch pair.
	 */
	private Vertragsdaten prepareVertragsdatenInsertFilialeForFiliale(Vertragsdaten vertragsdaten){
		vertragsdaten.setIdcompany(idcompany);
		vertragsdaten.setIdfiliale(idfiliale);
		vertragsdaten.setFlag(XSOS.PREPARE_NEW_FLAG);
		vertragsdaten.setPreparedStatementSubFlag(Vertragsdaten.PREPARE_NEW_SUB_FLAG_DATASET_FILIALE);
		return vertragsdaten;
	}
	
	/**
	 * Like the insert variant, but with the update flag and the sub-flag for the branch dataset.
	 */
	private Vertragsdaten prepareVertragsdatenUpdateFilialeForFiliale(Vertragsdaten vertragsdaten){
		vertragsdaten.setIdcompany(idcompany);
		vertragsdaten.setIdfiliale(idfiliale);
		vertragsdaten.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		vertragsdaten.setPreparedStatementSubFlag(Vertragsdaten.PREPARE_UPDATE_SUB_FLAG_DATASET_FILIALE_FOR_FILIALE);
		return vertragsdaten;
	}
	
	@Override
	public void setData(Object data) {
		// Null replies are ignored; any other reply is dispatched by type and then by the flag
		// echoed from its request.
		if(data != null) {					
			// Überprüfen ob Vertragsdaten vorhanden
			if(data instanceof Vertragsdaten) {
				Vertragsdaten vertragsdatenFromServer = (Vertragsdaten)data;
				
				if(vertragsdatenFromServer.getFlag() == Vertragsdaten.GET_VERTRAGSDATEN_FIRMA_BY_ID_COMPANY){
					//Ist Gelöscht Spalte muss überprüft werden
					if(vertragsdatenFromServer.getDeleted().equals("0")){
						vertragsdatenModel.setVertragsdatenFirmaInPanels(vertragsdatenFromServer);
						vertragsdatenAlreadyExists = true;
					} else {
						vertragsdatenModel.clearAllVertragsdaten();
						vertragsdatenAlreadyExists = false;
					}
					// Both follow-up requests are sent whether or not the dataset was deleted.
					loadLehrbetriebsdatenCompany();

					getBMSByPersonID();
				} else if(vertragsdatenFromServer.getFlag() == Vertragsdaten.GET_VERTRAGSDATEN_FILIALE_BY_ID_FILIALE){
					//Ist Gelöscht Spalte muss überprüft werden
					if(vertragsdatenFromServer.getDeleted().equals("0")){
						vertragsdatenModel.setVertragsdatenFilialeInPanels(vertragsdatenFromServer);
						vertragsdatenFilialeAlreadyExists = true;
					} else {
						// A deleted branch dataset only resets the flag; the branch values already
						// in the model are left as they are.
						vertragsdatenFilialeAlreadyExists = false;
					}
					loadLehrbetriebsdatenFiliale();
				}
			/**
			 * Überprüft ob Person etwas mitliefert
			 */
			} else if(data instanceof Person){
				Person personFromServer = (Person) data;
				if(personFromServer.getFlag() == Person.GET_ID_COMPANY_ID_FILIALE_BY_ID){
					// Bildet die IDCompany und die IDFiliale von Seiten des Lernenden ab
					idcompany = personFromServer.getIdcompany();
					idfiliale = personFromServer.getIdfiliale();
					setFirmenFilialenZugehoerigkeit(idcompany, idfiliale);
					
					/*
					 * Weitere Daten vom Lernenden werden geladen
					 */
					try {
						getVertragsdatenFirmaByPerson();
					} catch (Exception exception) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim laden der Daten mit der selektierten person.",null);
					}
				} else if(personFromServer.getFlag() == Person.GET_BMS_BY_ID){
					// Bildet die BMS von der Person ab
					bms = personFromServer.getBms();
					vertragsdatenModel.setBMSOfApprentice(bms);
					
					/*
					 * Weitere Daten vom Lernenden (oder von der Firma des Lernenden) werden geladen
					 */
					if(firmenFilialenZugehoerigkeit == 2){
						getVertragsdatenFilialeByPerson();
					}
				} else if(personFromServer.getFlag() == Person.GET_GEBURTSDATUM_BY_ID){
					String geburtsdatum = personFromServer.getGeburtsdatum();
					
					// A missing birthdate becomes an empty string in the model, is logged and is
					// reported in a dialog.
					if(geburtsdatum != null) {
						vertragsdatenModel.setGeburtsdatum(geburtsdatum);
					} else {
						/*
						 * Sollte das Geburtsdatum nicht vorhanden sein, wird ein leerer String mitgegeben
						 */
						vertragsdatenModel.setGeburtsdatum("");
						DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Geburtsdatum des eingeloggten Berufbildners ist null oder nicht vorhanden",null);
						MLJOptionPane.showMessageDialog(null, "ladenBerufsbildnerJahrgang", "ladenFehlgeschlagenTitle", MLJOptionPane.QUESTION_MESSAGE);
					}
				} else if (personFromServer.getFlag() == Person.GET_STAMMDATEN_AND_LEHRBERUF_FOR_VERTRAGSDATEN_BY_ID) {
					// The stored person is attached to each later Apprentice reply before it
					// reaches the model.
					vertragsdatenModel.setPerson(personFromServer);
					loadApprenticeDetailsForVertrag();
				}
			} 
			else if(data instanceof Company){
				Company companyFromServer = (Company) data;
				// A company reply fills only the company side; null marks the branch side as not
				// given.
				vertragsdatenModel.setLehrbetriebsdaten(companyFromServer, null);
			}
			else if(data instanceof Filiale){
				Filiale filialeFromServer = (Filiale) data;
				vertragsdatenModel.setLehrbetriebsdaten(null, filialeFromServer);
			}
			else if(data instanceof Apprentice) {
				Apprentice apprFromServer = (Apprentice) data;
				
				// ID "-1" marks a container reply whose getObjects holds the list; otherwise the
				// reply itself is the only entry. Example: three apprentices arrive as one object
				// with ID "-1" and a list of three.
				Vector<Apprentice> lernende = new Vector<Apprentice>();
				
				if(apprFromServer.getFlag() == Apprentice.GET_APPRENTICE_WITH_PERSON_PHONE_AND_LEHRBERUF) {
					if(apprFromServer.getID().equals("-1")) {
						lernende = apprFromServer.getObjects();
					} else {
						lernende.add(apprFromServer);
					}
					
					vertragModel.setApprenticeFromServer(lernende);
					vertragModel.getLernenderData(this);
				}
				
				// Runs for every Apprentice reply, whatever its flag, so the model always holds
				// the latest one together with the current person.
				apprFromServer.setPerson(vertragsdatenModel.getPerson());
				vertragsdatenModel.setApprForPDF(apprFromServer);
				
				// The old dialog is disposed before a new one is built, so at most one data dialog
				// from this instance stays open.
				if(apprFromServer.getFlag() == Apprentice.GET_APPRENTICE_DETAILS_FOR_VERTRAGSMODUL && openDialog){
					if(dataPanel != null){
						dataPanel.dispose();
					}
					dataPanel = new ContractLoadedDataPanel(motherFrame, apprFromServer, lernenderBetriebPanel);
				}
				
				setChanged();
				// Observers receive the Apprentice itself, not the list built above.
				notifyObservers(apprFromServer);
			}
			else if(data instanceof Vertrag){
				Vertrag vertragFromServer = (Vertrag) data;
				if(vertragFromServer.getFlag() == Vertrag.GET_ALL_CONTRACT || vertragFromServer.getFlag() == Vertrag.GET_ALL_CONTRACT_FILTERED){
					Vector<Vertrag> vertraege=new Vector<Vertrag>();
					// A reply with a null ID leaves the table and the observers untouched.
					if(vertragFromServer.getID()!=null) {
						if(vertragFromServer.getID().equals("-1")){
							vertraege=vertragFromServer.getObjects();
						}
						else{
							vertraege.add(vertragFromServer);
						}
					
						contractMainPanel.updateTableModel(vertraege);
						
						// Notification is skipped when nobody has registered, for example after
						// getAllContractFiltered alone.
						if(countObservers() > 0){
							setChanged();
							notifyObservers(vertraege);
						}
					}				
					// Ends handling here, so list replies never reach the branch below.
					return;	
				} else if(vertragFromServer.getFlag() == XSOS.PREPARE_NEW_FLAG){
					setChanged();
					notifyObservers(vertragFromServer);
				}
			}
		} 
	}
	
	/**
	 * Needed before apprentice list replies arrive.
	 */
	public void setVertragModel(VertragModel vertragModel) {
		this.vertragModel = vertragModel;
	}
	
	
	/**
	 * Empty; loading is started by the explicit request methods instead.
	 */
	@Override
	public void load() {
	}
	
	/**
	 * No bounds are provided; callers receive null.
	 */
	@Override
	public Rectangle getBounds() {
		return null;
	}
	
	/**
	 * Empty; dialogs are opened from setData through openDialog instead.
	 */
	@Override
	public void setDialog(Window overElement) {
	}

	/**
	 * Checked when apprentice detail replies arrive, so it must be set before calling
	 * loadStammdaten if a dialog should open.
	 */
	public void setOpenDialog(boolean openDialog) {
		this.openDialog = openDialog;
		
	}
}
