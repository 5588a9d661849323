/*
 * Fetches competences and per-person competence changes from the server and passes them on to
 * Observers. Each request method registers its observer, fills a request object with a filter and
 * a flag, and sends it with this manager as the receiver. setData then turns the reply into a
 * Vector and notifies every registered observer. Observers are never removed, so an observer added
 * for one request also receives the results of later requests of either kind, both
 * Handlungskompetenz lists and Person lists.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Manager for apprentices competences
 */
public class HandlungskompetenzManager extends Observable implements ConnectionReturn {

    /**
     * A link to the mother frame
     * mother frame - Reference to the MainFrame.
     */
    private MainFrame motherFrame;

    /**
     * simple constructor
     * motherFrame - The link to the MainFrame, which connects this manager
     * with the current server
     */
    public HandlungskompetenzManager(MainFrame motherFrame) {
        this.motherFrame = motherFrame;
    }

    /**
     * requests all competences of the given competence area
     * @param handlungskompetenzbereichId the id of the competence area
     * @param observer observer to add
     * @throws Exception
     */
    public void getAllHandlungskompetenzOfHandlungskompetenzbereich(
            int handlungskompetenzbereichId, Observer observer) throws Exception {
       // Observable.addObserver ignores an observer that is already registered, so repeated calls
       // with the same observer do not cause double notifications.
       this.addObserver(observer);
        Handlungskompetenz kompetenz = new Handlungskompetenz();
        kompetenz.setIdhandlungskompetenzbereich(handlungskompetenzbereichId);
        kompetenz.setFlag(Handlungskompetenz.GET_KOMPETENZEN_OF_KOMPETENZBEREICH);
        motherFrame.getConnection().sendObject(kompetenz, this);
    }

    /**
     * requests all competences of the given fachrichtung
     * @param fachrichtungId the id of the fachrichtung
     * @param observer observer to add
     * @throws Exception
     */
    public void getAllHandlungskompetenzOfFachrichtung(int fachrichtungId,
            Observer observer)
            throws Exception {
        this.addObserver(observer);
        Handlungskompetenz kompetenz = new Handlungskompetenz();
        // Unlike the competence-area ID, the Fachrichtung ID is stored as a string, so 3 is sent
        // as "3".
        kompetenz.setIdFachrichtung(Integer.toString(fachrichtungId));
        kompetenz.setFlag(Handlungskompetenz.GET_KOMPETENZEN_OF_FACHRICHTUNG);
        motherFrame.getConnection().sendObject(kompetenz, this);
    }

    /**
     * requests all persons and their changes of competences
     * @param observer observer to add
     * @throws Exception
     */
    public void getAllPersonAndChangesOfHandlungskompetenzen(Observer observer)
            throws Exception {
        this.addObserver(observer);
        Person personChangeHandlungskompetenz = new Person();
        // Only the flag is set; no ID or other filter is placed on the request object.
        personChangeHandlungskompetenz.setFlag(Person.GET_PERSON_AND_LAST_CHANGES_OF_HANDLUNGSKOMPETENZEN);
        motherFrame.getConnection().sendObject(personChangeHandlungskompetenz, this);
    }

    @Override
    public void setData(Object data) {
        // A null reply is dropped without notifying anyone.
        if (data == null) {
            return;
        }
        if (data instanceof Handlungskompetenz) {
            Handlungskompetenz kompetenzFromServer =
                    (Handlungskompetenz) data;
            Vector<Handlungskompetenz> kompetenzenFromServer =
                    new Vector<Handlungskompetenz>();
            // The reply's flag decides the handling; a Handlungskompetenz carrying any other flag
            // notifies no one.
            switch (kompetenzFromServer.getFlag()) {
                case Handlungskompetenz.GET_KOMPETENZEN_OF_KOMPETENZBEREICH:
                case Handlungskompetenz.GET_KOMPETENZEN_OF_FACHRICHTUNG:
                    // If the reply holds child objects, that vector itself is forwarded. With no
                    // children, a non-null ID means the reply is a single competence, which is
                    // sent as a one-element list. A null ID yields an empty list. Observers
                    // therefore always receive a Vector: for example, 0 children and a set ID give
                    // a list of size 1.
                    if (kompetenzFromServer.getObjects().size() > 0) {
                        kompetenzenFromServer = kompetenzFromServer.getObjects();
                    } else {
                        if (kompetenzFromServer.getID() != null) {
                            kompetenzenFromServer.clear();
                            kompetenzenFromServer.add(kompetenzFromServer);
                        } else {
                            kompetenzenFromServer.clear();
                        }
                    }
                    // Observable.notifyObservers calls no one unless the changed flag is set, and
                    // it clears the flag again afterwards.
                    setChanged();
                    this.notifyObservers(kompetenzenFromServer);
                    break;
                default:
                    break;
            }
        } else if (data instanceof Person) {
            Person personFromServer = (Person) data;
            Vector<Person> personenFromServer = new Vector<Person>();
            // Person replies follow the same three cases as competences, but only for the
            // last-changes flag.
            switch (personFromServer.getFlag()) {
                case Person.GET_PERSON_AND_LAST_CHANGES_OF_HANDLUNGSKOMPETENZEN:
                    if (personFromServer.getObjects().size() > 0) {
                        personenFromServer = personFromServer.getObjects();
                    } else {
                        if (personFromServer.getID() != null) {
                            personenFromServer.clear();
                            personenFromServer.add(personFromServer);
                        } else {
                            personenFromServer.clear();
                        }
                    }
                    setChanged();
                    this.notifyObservers(personenFromServer);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setDialog(Window overElement) {
        //Do nothing
    }

    @Override
    public void load() {
        //Do nothing
    }

    @Override
    public Rectangle getBounds() {
        // Required by ConnectionReturn; this manager reports no bounds.
        return null;
    }
}
