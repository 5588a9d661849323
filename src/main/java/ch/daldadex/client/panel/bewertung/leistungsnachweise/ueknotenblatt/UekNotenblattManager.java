/*
 * Sends lookup requests over the main frame's connection and passes the replies on to Observers as
 * Vectors. Each request method registers the given observer, builds a fresh domain object carrying
 * only a flag and any IDs, and sends it with this manager as the ConnectionReturn. setData
 * dispatches a reply by its class and flag, turns it into a Vector (the reply's object list, the
 * reply alone, or an empty Vector) and notifies. Observers are added but never removed here, so
 * every observer registered by any earlier request receives every later reply and must tell the
 * replies apart by content.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Server-Anfragen für das UekNotenblattPanel
 */
public class UekNotenblattManager extends Observable implements ConnectionReturn {
    /**
     * Supplies the connection; each request calls getConnection anew.
     */
    private MainFrame motherFrame;

    public UekNotenblattManager(MainFrame motherFrame) {
        this.motherFrame = motherFrame;
    }

    /**
     * Fordert alle vorhandenen Prüfungen des Prüflings und des Moduls an; die Observer erhalten sie als Vector
     *
     * @param personId          ID des Prüflings
     * @param modulelementId    ID des Modulelements
     * @param observer          das UekNotenblattPanel, welches diese Methode braucht
     */
    public void gettAllePruefungenVonModulVonPerson(String personId, String modulelementId, Observer observer) throws Exception {
        // addObserver ignores an observer already registered, so repeated requests from the same
        // panel notify it once per reply, not once per request.
        this.addObserver(observer);
        // Only the person and module element IDs and the flag are set on this otherwise empty
        // Pruefung.
        Pruefung pruefung = new Pruefung();
        pruefung.setIdPerson(personId);
        pruefung.setIdmodulelement(modulelementId);
        pruefung.setFlag(Pruefung.GET_PRUEFUNGEN_OF_MODUL_OF_PERSON);
        // If sendObject throws, the exception goes to the caller, but the observer stays
        // registered.
        motherFrame.getConnection().sendObject(pruefung, this);
    }

    /**
     * Fordert die Geschäftsleitungspersonen an; die Observer erhalten sie als Vector von Person-Objekten
     *
     * @param personId ID des Prüflings
     * @param observer das UekNotenblattPanel, welches diese Methode braucht
     */
    public void getCeoVonPerson(String personId, Observer observer) throws Exception {
        this.addObserver(observer);
        // setData handles a Person reply only when it carries this flag or
        // GET_FILIALLEITER_OF_PERSON_BY_ID.
        Person person = new Person();
        person.setID(personId);
        person.setFlag(Person.GET_CEO_OF_PERSON_BY_ID);
        motherFrame.getConnection().sendObject(person, this);
    }

    /**
     * Fordert die Filialleiter an; die Observer erhalten sie als Vector von Person-Objekten
     *
     * @param personId ID des Prüflings
     * @param observer das UekNotenblattPanel, welches diese Methode braucht
     */
    public void getFilialleiterVonPerson(String personId, Observer observer) throws Exception {
        this.addObserver(observer);
        // Differs from getCeoVonPerson only in the flag; setData treats both replies alike, so
        // observers get a plain Vector of Person with no sign of which request it answers.
        Person person = new Person();
        person.setID(personId);
        person.setFlag(Person.GET_FILIALLEITER_OF_PERSON_BY_ID);
        motherFrame.getConnection().sendObject(person, this);
    }

    /**
     * Fordert alle Filialen an; die Observer erhalten sie als Vector von Filiale-Objekten
     *
     * @param observer das UekNotenblattPanel, welches diese Methode braucht
     */
    public void getAlleFilialen(Observer observer) throws Exception {
        this.addObserver(observer);
        // No ID is set; the flag alone describes the request.
        Filiale filiale = new Filiale();
        filiale.setFlag(Filiale.GET_ALL_FILIALEN);
        motherFrame.getConnection().sendObject(filiale, this);
    }

    /**
     * Fordert alle Firmen an; die Observer erhalten sie als Vector von Company-Objekten
     *
     * @param observer das UekNotenblattPanel, welches diese Methode braucht
     */
    public void getAlleFirmen(Observer observer) throws Exception {
        this.addObserver(observer);
        Company company = new Company();
        company.setFlag(Company.GET_ALL_COMPANIES);
        motherFrame.getConnection().sendObject(company, this);
    }

    /**
     * Fordert den Lehrberuf und die Fachrichtung an; die Observer erhalten sie als Vector von Fachrichtung-Objekten
     *
     * @param personId ID des Prüflings
     * @param observer das UekNotenblattPanel, welches diese Methode braucht
     */
    public void getLehrberufUndFachrichtung(String personId, Observer observer) throws Exception {
        this.addObserver(observer);
        Fachrichtung fachrichtung = new Fachrichtung();
        // The person ID goes into setPersonID rather than setID, unlike the Person requests.
        fachrichtung.setPersonID(personId);
        fachrichtung.setFlag(Fachrichtung.GET_FACHRICHTUNG_UND_LEHRBERUF_VON_PERSON);
        motherFrame.getConnection().sendObject(fachrichtung, this);
    }

    /**
     * Vom Server setzen der Objekte
     *
     * @param data das vom Server gesendete Objekt
     */
    @Override
    public void setData(Object data) {
        // A null reply is dropped without notifying anyone.
        if (data != null) {
            if (data instanceof Pruefung) {
                Pruefung pruefungFromServer = (Pruefung) data;
                Vector<Pruefung> pruefungenFromServer = new Vector<>();
                // Only GET_PRUEFUNGEN_OF_MODUL_OF_PERSON is handled; a Pruefung reply with any
                // other flag ends in default and notifies no one.
                switch (pruefungFromServer.getFlag()) {
                    case Pruefung.GET_PRUEFUNGEN_OF_MODUL_OF_PERSON:
                        // A non-empty object list is passed on as is; otherwise a reply with an ID
                        // counts as a single result and becomes a one-element Vector; with
                        // neither, observers get an empty Vector rather than null.
                        if (pruefungFromServer.getObjects().size() > 0) {
                            pruefungenFromServer = pruefungFromServer.getObjects();
                        } else if (pruefungFromServer.getID() != null) {
                            pruefungenFromServer.clear();
                            pruefungenFromServer.add(pruefungFromServer);
                        } else {
                            pruefungenFromServer.clear();
                        }
                        // Observable only notifies after setChanged, and notifyObservers resets
                        // that state, so both calls are needed for every reply.
                        this.setChanged();
                        this.notifyObservers(pruefungenFromServer);
                        break;
                    default:
                        break;
                }
            } else if (data instanceof Person) {
                Person personFromServer = (Person) data;
                Vector<Person> personenFromServer = new Vector<>();
                switch (personFromServer.getFlag()) {
                    // Both person queries share one branch and the same normalization.
                    case Person.GET_CEO_OF_PERSON_BY_ID:
                    case Person.GET_FILIALLEITER_OF_PERSON_BY_ID:
                        if (personFromServer.getObjects().size() > 0) {
                            personenFromServer = personFromServer.getObjects();
                        } else if (personFromServer.getID() != null) {
                            personenFromServer.clear();
                            personenFromServer.add(personFromServer);
                        } else {
                            personenFromServer.clear();
                        }
                        this.setChanged();
                        this.notifyObservers(personenFromServer);
                        break;
                    default:
                        break;
                }
            } else if (data instanceof Company) {
                // Company and Filiale replies follow the same normalization as Pruefung replies,
                // each keyed on its single flag.
                Company companyFromServer = (Company) data;
                Vector<Company> companiesFromServer = new Vector<>();
                switch (companyFromServer.getFlag()) {
                    case Company.GET_ALL_COMPANIES:
                        if (companyFromServer.getObjects().size() > 0) {
                            companiesFromServer = companyFromServer.getObjects();
                        } else if (companyFromServer.getID() != null) {
                            companiesFromServer.clear();
                            companiesFromServer.add(companyFromServer);
                        } else {
                            companiesFromServer.clear();
                        }
                        this.setChanged();
                        this.notifyObservers(companiesFromServer);
                        break;
                    default:
                        break;
                }
            } else if (data instanceof Filiale) {
                Filiale filialeFromServer = (Filiale) data;
                Vector<Filiale> filialenFromServer = new Vector<>();
                switch (filialeFromServer.getFlag()) {
                    case Filiale.GET_ALL_FILIALEN:
                        if (filialeFromServer.getObjects().size() > 0) {
                            filialenFromServer = filialeFromServer.getObjects();
                        } else if (filialeFromServer.getID() != null) {
                            filialenFromServer.clear();
                            filialenFromServer.add(filialeFromServer);
                        } else {
                            filialenFromServer.clear();
                        }
                        this.setChanged();
                        this.notifyObservers(filialenFromServer);
                        break;
                    default:
                        break;
                }
            } else if (data instanceof Fachrichtung) {
                // Fachrichtung replies are normalized the same way; a reply of any class other
                // than the five handled here is ignored.
                Fachrichtung fachrichtungFromServer = (Fachrichtung) data;
                Vector<Fachrichtung> fachrichtungenFromServer = new Vector<>();
                switch (fachrichtungFromServer.getFlag()) {
                    case Fachrichtung.GET_FACHRICHTUNG_UND_LEHRBERUF_VON_PERSON:
                        if (fachrichtungFromServer.getObjects().size() > 0) {
                            fachrichtungenFromServer = fachrichtungFromServer.getObjects();
                        } else if (fachrichtungFromServer.getID() != null) {
                            fachrichtungenFromServer.clear();
                            fachrichtungenFromServer.add(fachrichtungFromServer);
                        } else {
                            fachrichtungenFromServer.clear();
                        }
                        this.setChanged();
                        this.notifyObservers(fachrichtungenFromServer);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The remaining ConnectionReturn methods do nothing here, and getBounds returns null.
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
