/*
 * Brokers requests between the personnel panels and the server connection. Each load or save
 * method builds or takes a request object (Apprentice, Person, Phone, Nation or module setting
 * value), sets a flag that selects the server query, and sends it through the main frame's
 * connection with this manager as the reply target. Replies come back through setData, which
 * dispatches on the reply's runtime type and flag, keeps some results in fields and hands them to
 * observers through java.util.Observable. Each load method rejects a null observer with a logged
 * NullPointerException before sending, and registers a valid one before sending. Nothing in this
 * class removes an observer, so each registered observer sees every later notification, whatever
 * request caused it.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.net.exception.XSOSException;
import ch.daldadex.together.net.exception.person.ApprenticeValidationException;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Nation;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * The Observable base supplies the observer list and the changed mark used by setData.
 * ConnectionReturn makes this object the reply target passed as the second argument of every
 * sendObject call.
 */
public class PersonalwesenManager extends Observable implements ConnectionReturn{
	
	/**
	 * Source of the server connection. Every request goes through mainFrame.getConnection(), so a
	 * null frame fails with NullPointerException in every send method except deletePerson, which
	 * checks it first.
	 */
	private MainFrame mainFrame;
	/**
	 * Apprentice list for the two full-list flags. It is cleared by loadApprentices and
	 * loadApprenticesWithAllPersons, then replaced or appended to in setData.
	 */
	private Vector<Apprentice> allApprentices;
	/**
	 * Apprentice from the last GET_APPRENTICE_WITH_PERSON_BY_PERSON_ID reply that had no list but
	 * a non-null person, or whatever setApprentice stored since.
	 */
	private Apprentice apprentice;
	/**
	 * Nations from the last Nation reply; loadNations clears it before each request.
	 */
	private Vector<Nation> allNations;
	/**
	 * Phone numbers from the last Phone reply; loadPhoneNumbersOfPerson clears it before each
	 * request.
	 */
	private Vector<Phone> phoneNumbers;
	/**
	 * Last single module setting value that came back for GET_BY_PERSONENID without a list.
	 */
	private DaldaDexModulEinstellungWert daldaDexModulEinstellungWert;
	/**
	 * List form of the module setting values, replaced whenever a GET_BY_PERSONENID reply carries
	 * a non-empty list.
	 */
	private Vector<DaldaDexModulEinstellungWert> allDaldaDexModulEinstellungWerte;
	
	/**
	 * All collections start empty rather than null, so the clear() calls in the load methods and
	 * the add() calls in setData work before any reply has arrived.
	 */
	public PersonalwesenManager(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
		this.allApprentices = new Vector<Apprentice>();
		this.allNations = new Vector<Nation>();
		this.phoneNumbers = new Vector<Phone>();
		this.allDaldaDexModulEinstellungWerte = new Vector<DaldaDexModulEinstellungWert>();
	}
	
	
	/**
	 * Lade alle Lernenden (Apprentices)
	 * 
	 * @param observer
	 * @throws Exception
	 */
	public void loadApprentices(Observer observer) throws Exception {
		// Registers the observer, empties the cached list and sends a flag-only Apprentice
		// request. setData later fills allApprentices and notifies only if the list then holds at
		// least one apprentice, so an empty result leaves the observer without a notification.
		if(observer != null){
			this.addObserver(observer);
	
			// Cleared before sending because setData may append a lone reply instead of replacing
			// the list. Without the clear, a single apprentice would be added to the previous
			// result.
			this.allApprentices.clear();
			Apprentice apprentice = new Apprentice();
			apprentice.setFlag(Apprentice.GET_APPRENTICE_WITH_PERSON_SORTED_FOR_COMBOBOX);
			try {
				// The second argument makes this manager the reply target, so the answer arrives
				// through setData rather than as a return value.
				this.mainFrame.getConnection().sendObject(apprentice, this);
			} catch(Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(), ex.getMessage(), ex);
				// Logged and rethrown unchanged so the calling panel still sees the failure. The
				// observer stays registered even when sending fails.
				throw ex;
			}
		} else {
			// A null observer is rejected before any request is built, so no query is sent whose
			// result nobody would receive.
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade eine Liste aller Personen.
	 * 
	 * @param observer
	 * @throws Exception
	 */
	public void loadAllPersons(Observer observer) throws Exception {
		// Unlike the apprentice loaders, no cached list is cleared here. setData builds a fresh
		// Vector for each Person list reply and forwards it without storing it.
		if (observer != null) {
			this.addObserver(observer);

			Person person = new Person();
			person.setFlag(Person.GET_ALL_PERSONS_FOR_COMBOBOX_SORTED);
			try {
				this.mainFrame.getConnection().sendObject(person, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade alle Personen, buffere diejenige Person, welche bereits in der ComboBox
	 * vorausgewählt wurde.
	 * 
	 * @param observer
	 * @param personToPreselect
	 *            (Die Person, welche zur Vorauswahl in die ComboBox geladen werden
	 *            soll)
	 * @throws Exception
	 */
	public void loadPersonenIncludePreselected(Observer observer, Person personToPreselect) throws Exception {
		// Sends a Person request flagged GET_PERSONEN_INCLUDE_PRESELECTED_SORTED. Its reply is
		// handled in the shared Person list branch of setData.
		if (observer != null) {
			this.addObserver(observer);

			Person person = new Person();
			// The ID is copied only when it is real. For a preselected person with ID "42" the
			// request carries "42", while a null person, a null ID or the placeholder "-1" leave
			// the request's ID as a new Person has it.
			if (personToPreselect != null && personToPreselect.getID() != null && !personToPreselect.getID().equals("-1")) {
				person.setID(personToPreselect.getID());
			}
			person.setFlag(Person.GET_PERSONEN_INCLUDE_PRESELECTED_SORTED);
			try {
				this.mainFrame.getConnection().sendObject(person, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}


	/**
	 * Loads all Apprentices in a ComboBox and preselect a given Apprentice
	 *
	 * @param observer
	 * @param apprenticeToPreselect
	 * @throws Exception
	 */
	public void loadLernendeIncludePreselected(Observer observer, Apprentice apprenticeToPreselect) throws Exception {
		// Applies the same preselection rule to an Apprentice request. The reply goes to the
		// setData branch that handles the five preselection flags, which forwards a new Vector and
		// leaves allApprentices untouched.
		if (observer != null) {
			this.addObserver(observer);

			Apprentice apprentice = new Apprentice();
			if (apprenticeToPreselect != null && apprenticeToPreselect.getID() != null
					&& !apprenticeToPreselect.getID().equals("-1")) {
				apprentice.setID(apprenticeToPreselect.getID());
			}
			apprentice.setFlag(Apprentice.GET_LERNENDE_INCLUDE_PRESELECTED_SORTED);
			try {
				this.mainFrame.getConnection().sendObject(apprentice, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}


	/**
	 * Loads all Apprentices in a ComboBox and preselect a given Apprentice
	 *
	 * @param observer
	 * @param apprenticeToPreselect
	 * @throws Exception
	 */
	public void loadLernendeForBildungsberichtComboBox(Observer observer,
															Apprentice apprenticeToPreselect) throws Exception {
		// Differs from loadLernendeIncludePreselected only in its flag,
		// GET_LERNENDE_INCLUDE_PRESELECTED_FOR_BILDUNGSBERICHT_SORTED. That flag picks another
		// query but shares the same reply branch in setData.
		if (observer != null) {
			this.addObserver(observer);

			Apprentice apprentice = new Apprentice();
			if (apprenticeToPreselect != null && apprenticeToPreselect.getID() != null
					&& !apprenticeToPreselect.getID().equals("-1")) {
				apprentice.setID(apprenticeToPreselect.getID());
			}
			apprentice.setFlag(Apprentice.GET_LERNENDE_INCLUDE_PRESELECTED_FOR_BILDUNGSBERICHT_SORTED);
			try {
				this.mainFrame.getConnection().sendObject(apprentice, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}


	/**
	 * Loads all apprentices without filter in a ComboBox and preselect the given apprentice.
	 *
	 * @param observer
	 * @param apprenticeToPreselect
	 * @throws Exception
	 */
	public void loadAJAlleLernendenComboBox(Observer observer, Apprentice apprenticeToPreselect) throws Exception {
		// No filter value is sent here; the request carries only the optional preselected ID and
		// the flag GET_LERNENDE_AJ_ALLE_LERNENDEN.
		if (observer != null) {
			this.addObserver(observer);

			Apprentice apprentice = new Apprentice();
			if (apprenticeToPreselect != null && apprenticeToPreselect.getID() != null
					&& !apprenticeToPreselect.getID().equals("-1")) {
				apprentice.setID(apprenticeToPreselect.getID());
			}
			apprentice.setFlag(Apprentice.GET_LERNENDE_AJ_ALLE_LERNENDEN);
			try {
				this.mainFrame.getConnection().sendObject(apprentice, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}


	/**
	 * Loads all apprentices of the given person in a ComboBox and preselect the given apprentice.
	 *
	 * @param observer
	 * @param apprenticeToPreselect
	 * @param idPerson
	 * @throws Exception
	 */
	public void loadAJAlleMeineLernendenComboBox(Observer observer, Apprentice apprenticeToPreselect, int idPerson) throws Exception {
		// The person ID goes into idperson and the preselected apprentice's ID into the ID field,
		// so both travel in one object. The int is not checked, so 0 or a negative value is sent
		// as given.
		if (observer != null) {
			this.addObserver(observer);

			Apprentice apprentice = new Apprentice();
			apprentice.setIdperson(idPerson);

			if (apprenticeToPreselect != null && apprenticeToPreselect.getID() != null
					&& !apprenticeToPreselect.getID().equals("-1")) {
				apprentice.setID(apprenticeToPreselect.getID());
			}
			apprentice.setFlag(Apprentice.GET_LERNENDE_AJ_ALLE_MEINE_LERNENDEN);
			try {
				this.mainFrame.getConnection().sendObject(apprentice, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}


	/**
	 * Loads all apprentices filtered by a group in a ComboBox and preselect the given apprentice.
	 * The group id is sent in the idperson field.
	 *
	 * @param observer
	 * @param apprenticeToPreselect
	 * @param idGruppe
	 * @throws Exception
	 */
	public void loadAJAlleLernendenByGroupComboBox(Observer observer, Apprentice apprenticeToPreselect, int idGruppe) throws Exception {
		// Uses the idperson field for the group, so the request has the same shape as in
		// loadAJAlleMeineLernendenComboBox. Only the flag GET_LERNENDE_AJ_LERNENDE_BY_GROUP tells
		// the two apart.
		if (observer != null) {
			this.addObserver(observer);

			Apprentice apprentice = new Apprentice();
			apprentice.setIdperson(idGruppe);

			if (apprenticeToPreselect != null && apprenticeToPreselect.getID() != null
					&& !apprenticeToPreselect.getID().equals("-1")) {
				apprentice.setID(apprenticeToPreselect.getID());
			}
			apprentice.setFlag(Apprentice.GET_LERNENDE_AJ_LERNENDE_BY_GROUP);
			try {
				this.mainFrame.getConnection().sendObject(apprentice, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade alle Betreuer, buffere denjenigen Betreuer, welcher bereits in der ComboBox
	 * vorausgewählt wurde.
	 * 
	 * @param observer
	 * @param personToPreselect
	 *            (Der Betreuer, welche zur Vorauswahl in die ComboBox geladen
	 *            werden soll)
	 * @throws Exception
	 */
	public void loadBetreuerIncludePreselected(Observer observer, Person personToPreselect) throws Exception {
		// Follows the same preselection rule as the person loaders. A Person reply flagged
		// GET_BETREUER_INCLUDE_PRESELECTED_SORTED lands in setData's shared Person list branch.
		if (observer != null) {
			this.addObserver(observer);

			Person person = new Person();
			if (personToPreselect != null && personToPreselect.getID() != null
					&& !personToPreselect.getID().equals("-1")) {
				person.setID(personToPreselect.getID());
			}
			person.setFlag(Person.GET_BETREUER_INCLUDE_PRESELECTED_SORTED);
			try {
				this.mainFrame.getConnection().sendObject(person, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade alle Kandidaten, buffere denjenigen Kandidaten, welcher bereits in der ComboBox
	 * vorausgewählt wurde.
	 * 
	 * @param observer
	 * @param kandidatToPreselect
	 *            (Der Kandidat, welche zur Vorauswahl in die ComboBox geladen
	 *            werden soll)
	 * @throws Exception
	 */
	public void loadKandidatenIncludePreselected(Observer observer, Person kandidatToPreselect) throws Exception {
		// Same pattern with GET_KANDIDATEN_INCLUDE_PRESELECTED_SORTED. The candidate's ID is sent
		// only when it is neither null nor "-1".
		if (observer != null) {
			this.addObserver(observer);

			Person person = new Person();
			if (kandidatToPreselect != null && kandidatToPreselect.getID() != null
					&& !kandidatToPreselect.getID().equals("-1")) {
				person.setID(kandidatToPreselect.getID());
			}
			person.setFlag(Person.GET_KANDIDATEN_INCLUDE_PRESELECTED_SORTED);
			try {
				this.mainFrame.getConnection().sendObject(person, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade alle Bewerber
	 * 
	 * @param observer
	 * @throws Exception
	 */
	public void loadBewerberIncludePreselected(Observer observer) throws Exception {
		// Takes no person to preselect, so the request differs from a fresh Person only in its
		// flag, GET_BEWERBER_INCLUDE_PRESELECTED_SORTED.
		if (observer != null) {
			this.addObserver(observer);

			Person person = new Person();
			if (person != null && person.getID() != null
					&& !person.getID().equals("-1")) {
				person.setID(person.getID());
			}
			person.setFlag(Person.GET_BEWERBER_INCLUDE_PRESELECTED_SORTED);
			try {
				this.mainFrame.getConnection().sendObject(person, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade alle Angestellten, buffere denjenigen Angestellten, welcher bereits in
	 * der ComboBox vorausgewählt wurde.
	 * 
	 * @param observer
	 * @param angestellterToPreselect
	 *            (Der Angestellter, welcher zur Vorauswahl in die ComboBox
	 *            geladen werden soll)
	 * @throws Exception
	 */
	public void loadAngestellteIncludePreselected(Observer observer, Person angestellterToPreselect) throws Exception {
		// Same pattern with GET_ANGESTELLTE_INCLUDE_PRESELECTED_SORTED and the shared Person list
		// branch in setData.
		if (observer != null) {
			this.addObserver(observer);

			Person person = new Person();
			if (angestellterToPreselect != null && angestellterToPreselect.getID() != null
					&& !angestellterToPreselect.getID().equals("-1")) {
				person.setID(angestellterToPreselect.getID());
			}
			person.setFlag(Person.GET_ANGESTELLTE_INCLUDE_PRESELECTED_SORTED);
			try {
				this.mainFrame.getConnection().sendObject(person, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade alle Lernenden (Apprentices) mit allen Daten
	 * 
	 * @param observer
	 * @throws Exception
	 */
	public void loadApprenticesWithAllPersons(Observer observer) throws Exception {
		// Shares allApprentices and its reply branch with loadApprentices. The flag
		// GET_ALL_PERSONS_WITH_APPRENTICE_OBJECTS_IF_THERE_ARE_ANY picks the query, and the list
		// is cleared for the same append-versus-replace reason.
		if (observer != null) {
			this.addObserver(observer);

			this.allApprentices.clear();
			Apprentice apprentice = new Apprentice();
			apprentice.setFlag(Apprentice.GET_ALL_PERSONS_WITH_APPRENTICE_OBJECTS_IF_THERE_ARE_ANY);
			try {
				this.mainFrame.getConnection().sendObject(apprentice, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade die Details eines lernenden (Apprentice) unanhänging von der auswahl in
	 * einem JList / JTable etc.
	 * 
	 * @param observer
	 * @param personId
	 * @throws Exception
	 */
	public void loadApprenticeByPersonId(Observer observer, int personId) throws Exception {
		// setData accepts the reply only as a single object, meaning no list and a non-null
		// person. It is then kept in the apprentice field and sent to observers. Any other reply,
		// such as a list, is only logged as a warning and observers get nothing.
		if (observer != null) {
			this.addObserver(observer);

			Apprentice apprentice = new Apprentice();
			apprentice.setIdperson(personId);
			apprentice.setFlag(Apprentice.GET_APPRENTICE_WITH_PERSON_BY_PERSON_ID);
			try {
				this.mainFrame.getConnection().sendObject(apprentice, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade alle Telefon-Nummern einer Person unanhängig von der Auswahl in einem
	 * JList etc.
	 * 
	 * @param observer
	 * @param personId
	 * @throws Exception
	 */
	public void loadPhoneNumbersOfPerson(Observer observer, int personId) throws Exception {
		// Clears phoneNumbers first because setData appends a lone Phone reply. Unlike the
		// apprentice lists, every Phone reply triggers a notification, so an empty result still
		// reaches observers as an empty Vector.
		if (observer != null) {
			this.addObserver(observer);

			this.phoneNumbers.clear();
			Phone phone = new Phone();
			phone.setIdperson(personId);
			phone.setFlag(Phone.GET_BY_PERSON);
			try {
				this.mainFrame.getConnection().sendObject(phone, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	/**
	 * Lade alle Nationen
	 * 
	 * @param observer
	 * @throws Exception
	 */
	public void loadNations(Observer observer) throws Exception{
		// Clears allNations for the same append-versus-replace reason. A send failure is logged at
		// WARN with a fixed message instead of the exception's own message, then rethrown.
		if (observer != null) {
			this.addObserver(observer);

			this.allNations.clear();
			Nation nations = new Nation();
			nations.setFlag(Nation.GET_FLAG_SORTED_BY_NAME);
			
			try{
				this.mainFrame.getConnection().sendObject(nations, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(), "Probleme beim Datenzugriff.", ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	/**
	 * Lade alle DaldaDexModulEinstellungen (flag 67) einer bestimmten id_person
	 * @param observer
	 * @param personId
	 * @throws Exception
	 */
	public void loadDaldaDexModulSettings(Observer observer, int personId) throws Exception{
		// No cached field is cleared here. setData either replaces the list field or overwrites
		// the single-value field, so the two fields may hold results from different calls.
		if (observer != null) {
			this.addObserver(observer);

			// This local request object shadows the field of the same name; the field is set only
			// later, from the reply, in setData.
			DaldaDexModulEinstellungWert daldaDexModulEinstellungWert = new DaldaDexModulEinstellungWert();
			daldaDexModulEinstellungWert.setIdperson(personId);
			daldaDexModulEinstellungWert.setFlag(DaldaDexModulEinstellungWert.GET_BY_PERSONENID);
			
			try{
				this.mainFrame.getConnection().sendObject(daldaDexModulEinstellungWert, this);
			} catch (Exception ex) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
				throw ex;
			}
		} else {
			NullPointerException npe = new NullPointerException("Observer war null.");
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Ungültiges Argument!", npe);
			throw npe;
		}
	}
	
	
	
	/**
	 * Speichert einen Lernenden in die Datenbank
	 * @param apprentice
	 * @throws NullPointerException
	 * @throws Exception
	 */
	public void saveApprentice(Apprentice apprentice) throws Exception {
		// Sends the apprentice with whatever flag the caller already set. This method neither sets
		// a flag nor registers an observer, so only observers added earlier see the reply.
		try {
			this.mainFrame.getConnection().sendObject(apprentice, this);
		}
		catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(),"Es kam zu einer NullPointerException!",e);
			throw e;
		}
		catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(),"Es kam zu einer Exception!",e);
			throw e;
		}
	}
	
	
	/**
	 * Speichert einen Apprentice in die Datenbank und erhält gleichzeitig den aktuellen 
	 * Dateninhalt per setData() zurück
	 * @param apprentice
	 * @param observer
	 * @throws Exception
	 */
	public void saveApprenticeAndGetSavedApprentice(Apprentice apprentice, Observer observer) throws Exception {
		// The observer is registered before sending, so it is already listed when setData forwards
		// the reply. A null observer makes java.util.Observable throw NullPointerException here,
		// before anything is sent.
		this.addObserver(observer);
		saveApprentice(apprentice);
	}
	
	
	/**
	 * Löscht einen lernenden (Apprentice)
	 * 
	 * @param selectedApprentice
	 * @throws Exception
	 */
	public void deleteApprentice(Apprentice selectedApprentice) throws Exception {
		// Overwrites the caller's flag with DELETE_FLAG, so the passed object is changed even if
		// sending fails. setData tests no branch against DELETE_FLAG, and a null argument fails
		// right here, logged as a NullPointerException.
		try {
			selectedApprentice.setFlag(XSOS.DELETE_FLAG);
			this.mainFrame.getConnection().sendObject(selectedApprentice, this);
		} 
		catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(),"Es kam zu einer NullPointerException!",e);
			throw e;
		}
		catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(),"Es gab einen Fehler beim senden des Objektets",e);
			throw e;
		}
	}
	
	
	/**
	 * Speichert eine Person in die Datenbank
	 * @param person
	 * @throws NullPointerException
	 * @throws Exception
	 */
	public void savePerson(Person person) throws Exception {
		// Unlike saveApprentice, nothing is caught or logged. Any failure, including a null frame,
		// reaches the caller directly, and the person's flag is used as the caller left it.
		this.mainFrame.getConnection().sendObject(person, this);
	}
	
	
	/**
	 * Speichert eine Person in die Datenbank und erhält gleichzeitig den aktuellen 
	 * Dateninhalt per setData() zurück
	 * @param person
	 * @param observer
	 * @throws Exception
	 */
	public void savePersonAndGetSavedPersonInApprentice(Person person, Observer observer) throws ApprenticeValidationException, Exception {
		// Registers the observer, then forces PREPARE_NEW_FLAG. When a Person reply carries that
		// flag, setData wraps it in a fresh Apprentice, so observers receive an Apprentice rather
		// than a Person.
		this.addObserver(observer);
		person.setFlag(XSOS.PREPARE_NEW_FLAG);
		savePerson(person);
	}
	
	
	/**
	 * Löscht eine Person
	 * 
	 * @param person
	 * @throws Exception
	 */
	public void deletePerson(Person person) throws Exception {
		// The flag is set before the frame check. With a null mainFrame the person is marked for
		// deletion, but nothing is sent and no exception is raised.
		try {
			person.setFlag(XSOS.DELETE_FLAG);
			if(mainFrame != null) {
				this.mainFrame.getConnection().sendObject(person, this);
			}
		} 
		catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(),"Es kam zu einer NullPointerException!",e);
			throw e;
		}
		catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(),"Es gab einen Fehler beim senden des Objektets",e);
			throw e;
		}
	}
	
	
	/**
	 * Speicher einen einzelnen DaldaDexModulEinstellungWert
	 * @param daldaDexModulEinstellungWert
	 */
	public void saveDaldaDexModulEinstellungWert(DaldaDexModulEinstellungWert daldaDexModulEinstellungWert) throws Exception{
		// Sends the value with its current flag and no error handling. A reply flagged
		// PREPARE_NEW_FLAG is forwarded by setData to observers registered earlier, for example by
		// loadDaldaDexModulSettings.
		this.mainFrame.getConnection().sendObject(daldaDexModulEinstellungWert, this);
	}
	
	
	/**
	 * Setzt eine Liste von Daten oder ein einzelnes Objekt.
	 * 
	 * @param data
	 *            Ein Apprentice, ein Vector von Apprentices, ein Vector von
	 *            Personen ...
	 */
	@Override
	@SuppressWarnings({ "static-access", "unchecked" })
	public void setData(Object data) {
		// Dispatches each reply first on its runtime type, then on its flag; a reply matching no
		// branch is dropped without a log entry. Each notifying branch calls setChanged right
		// before notifyObservers, because Observable skips notification unless the changed mark is
		// set. All observers get every payload, so each must check what it receives.
		if (data instanceof Apprentice) {
			Apprentice apprentice = (Apprentice) data;

			if (apprentice.getFlag() == Apprentice.GET_ALL_PERSONS_WITH_APPRENTICE_OBJECTS_IF_THERE_ARE_ANY
					|| apprentice.getFlag() == Apprentice.GET_APPRENTICE_WITH_PERSON_SORTED_FOR_COMBOBOX) {
				// A list reply replaces the cached vector outright, while a reply with no list but
				// with a person is appended as the single result. After loadApprentices cleared
				// the list, three objects give a list of three, none plus a person gives one, and
				// neither gives no notification.
				if (apprentice.getObjects().size() > 0) {
					this.allApprentices = apprentice.getObjects();
				} else if (apprentice.getObjects().size() == 0 && apprentice.getPerson() != null) {
					this.allApprentices.add(apprentice);
				}

				if (this.allApprentices.size() > 0) {
					this.setChanged();
					this.notifyObservers(this.allApprentices);
				}
			} else if(apprentice.getFlag() == Apprentice.GET_APPRENTICE_WITH_PERSON_BY_PERSON_ID) {
					if(apprentice.getObjects().size() == 0 && apprentice.getPerson() != null) {
						this.apprentice = apprentice;
						this.setChanged();
						this.notifyObservers(apprentice);
					}else {
						// The reply is wrapped in an XSOSException only to carry it into the log
						// entry; it is not thrown, and observers are not notified.
						DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Es wurde kein eindeutiges Objekt zurück gegeben oder das XSOS-Objekt enthielt nicht die erwarteten Daten!", new XSOSException((XSOS)data, "Es wurde kein eindeutiges Objekt zurück gegeben!"));
					}
			} else if (apprentice.getFlag() == Apprentice.GET_LERNENDE_INCLUDE_PRESELECTED_SORTED
					|| apprentice.getFlag() == Apprentice.GET_LERNENDE_INCLUDE_PRESELECTED_FOR_BILDUNGSBERICHT_SORTED
					|| apprentice.getFlag() == Apprentice.GET_LERNENDE_AJ_ALLE_LERNENDEN
					|| apprentice.getFlag() == Apprentice.GET_LERNENDE_AJ_ALLE_MEINE_LERNENDEN
					|| apprentice.getFlag() == Apprentice.GET_LERNENDE_AJ_LERNENDE_BY_GROUP) {
				// A fresh local Vector shadows the field, so preselection replies never change
				// allApprentices. A lone reply counts only if its ID is set and not "-1", the same
				// placeholder the load methods skip.
				Vector<Apprentice> allApprentices = new Vector<Apprentice>();
				String apprenticeId = apprentice.getID();
				
				if (apprentice.getObjects().size() > 0) {
					allApprentices = apprentice.getObjects();
				} else if (apprentice.getObjects().size() == 0 && apprenticeId != null && !apprenticeId.equals("-1")) {
					allApprentices.add(apprentice);
				}

				if (allApprentices.size() > 0) {
					this.setChanged();
					this.notifyObservers(allApprentices);
				}
			}
			else if(apprentice.getFlag() == XSOS.NEW_FLAG){
				// Save replies flagged NEW_FLAG, or PREPARE_NEW_FLAG in the next branch, are
				// passed on unchanged as the single Apprentice.
				this.setChanged();
				this.notifyObservers(apprentice);
			}else if(apprentice.getFlag() == XSOS.PREPARE_NEW_FLAG){
				this.setChanged();
				this.notifyObservers(apprentice);
			}
		} else if (data instanceof Nation) {
			
			Nation nations = (Nation) data;

			Vector<Nation> nationVec = nations.getObjects();
			// A list reply replaces allNations. Once the size test fails, the reply object itself
			// is appended, so an empty reply after loadNations yields a one-element list holding
			// that reply. Observers are notified in every case.
			if(nationVec.size() > 0){
				this.allNations= nations.getObjects();
			}
			else if(nations.getObjects().size() == 0 && nations.getObjects() != null){
				this.allNations.add(nations);
			}
			this.setChanged();
			this.notifyObservers(this.allNations);
		}
		else if(data instanceof Phone){
			
			Phone phone = (Phone) data;

			Vector<Phone> phoneVec = phone.getObjects();
			// A lone Phone counts only with an ID that is neither null nor "-1". Otherwise
			// phoneNumbers keeps its current content, which after loadPhoneNumbersOfPerson is
			// empty, and that is what observers receive.
			if(phoneVec.size() > 0){
				this.phoneNumbers= phone.getObjects();
			}
			else if(phone.getObjects().size() == 0 && phone.getID() != null && !phone.getID().equals("-1")){
				this.phoneNumbers.add(phone);
			}
			this.setChanged();
			this.notifyObservers(this.phoneNumbers);
		}else if (data instanceof Person) {
			Person person = (Person) data;

			// A person flagged PREPARE_NEW_FLAG is wrapped in a new Apprentice, so observers get
			// the same payload type as for apprentice save replies.
			if (person.getFlag() == XSOS.PREPARE_NEW_FLAG){
				Apprentice tempApprentice = new Apprentice();
				tempApprentice.setPerson(person);
				this.setChanged();
				this.notifyObservers(tempApprentice);
			}else if (person.getFlag() == Person.GET_BETREUER_INCLUDE_PRESELECTED_SORTED
						|| person.getFlag() == Person.GET_KANDIDATEN_INCLUDE_PRESELECTED_SORTED
						|| person.getFlag() == Person.GET_BEWERBER_INCLUDE_PRESELECTED_SORTED
						|| person.getFlag() == Person.GET_ALL_PERSONS_FOR_COMBOBOX_SORTED
						|| person.getFlag() == Person.GET_ANGESTELLTE_INCLUDE_PRESELECTED_SORTED
						|| person.getFlag() == Person.GET_PERSONEN_INCLUDE_PRESELECTED_SORTED) {
				// All six person list flags share this branch. A list reply is forwarded as is, a
				// lone person counts only with an ID other than null or "-1", and nothing is
				// stored on the manager.
				Vector<Person> allPersonen = new Vector<Person>();
				if (person.getObjects().size() > 0) {
					allPersonen = person.getObjects();
				} else if (person.getObjects().size() == 0 && person.getID() != null && !person.getID().equals("-1")) {
					allPersonen.add(person);
				}

				if (allPersonen.size() > 0) {
					this.setChanged();
					this.notifyObservers(allPersonen);
				}
			}
		}else if(data instanceof DaldaDexModulEinstellungWert){
			
			DaldaDexModulEinstellungWert daldaDexModulEinstellungWert = (DaldaDexModulEinstellungWert) data;
			// A module setting value flagged PREPARE_NEW_FLAG is forwarded as the single object
			// without being stored in either field.
			if(daldaDexModulEinstellungWert.getFlag() == XSOS.PREPARE_NEW_FLAG){
				this.setChanged();
				this.notifyObservers(daldaDexModulEinstellungWert);
			}
			else if (daldaDexModulEinstellungWert.getFlag() == DaldaDexModulEinstellungWert.GET_BY_PERSONENID){
				Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungWertVektor = daldaDexModulEinstellungWert.getObjects();
				
				// Observers of flag 67 must handle two payload types: a Vector when the server
				// returns a list, or a single DaldaDexModulEinstellungWert when it returns one
				// object.
				if(daldaDexModulEinstellungWertVektor.size() > 0){
					this.allDaldaDexModulEinstellungWerte = daldaDexModulEinstellungWert.getObjects();
					this.setChanged();
					this.notifyObservers(this.allDaldaDexModulEinstellungWerte);
				}else if(daldaDexModulEinstellungWertVektor.size() == 0 && daldaDexModulEinstellungWert != null) {
					// This case does not touch allDaldaDexModulEinstellungWerte, so that field may
					// still hold a list from an earlier reply.
					this.daldaDexModulEinstellungWert = daldaDexModulEinstellungWert;
					this.setChanged();
					this.notifyObservers(this.daldaDexModulEinstellungWert);
				}
			}
		}
	}

	/**
	 * ConnectionReturn callbacks this manager leaves empty. getBounds returns null, so a caller
	 * gets no bounds from it.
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


	/**
	 * Returns the apprentice stored by the last accepted by-person-ID reply or by setApprentice;
	 * it stays null until either has happened.
	 */
	public Apprentice getApprentice() {
		return apprentice;
	}


	/**
	 * Writes the same field setData fills, so a later accepted by-person-ID reply replaces
	 * whatever is set here.
	 */
	public void setApprentice(Apprentice apprentice) {
		this.apprentice = apprentice;
	}

}
