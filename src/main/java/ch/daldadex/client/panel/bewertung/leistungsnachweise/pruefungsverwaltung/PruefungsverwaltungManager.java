package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Sends requests to the server and hands each reply on to observers as a Vector. Every request
 * registers the given observer and nothing here removes it. Observers must call deleteObserver
 * themselves, or they also receive later replies from the same manager.
 */
public class PruefungsverwaltungManager extends Observable implements ConnectionReturn
{
	private MainFrame motherFrame;
	
	public PruefungsverwaltungManager(MainFrame fromMainFrame)
	{
		super();
		this.motherFrame = fromMainFrame;
	}
	
	/** Fordert alle Pruefungen eines Semesters von der angegebenen Person an */
	public void getAllePruefungenOfSemesterVonPerson(String personID, String semesterName, Observer observer) throws Exception
	{
		addObserver(observer);
		Pruefung pruefung = new Pruefung();	
		pruefung.setIdPerson(personID);
		pruefung.setModulsemester(semesterName);
		// The flag selects the request; setData only forwards Pruefung replies that carry 200.
		pruefung.setFlag(Pruefung.GET_ALL_PRUEFUNGEN_OF_PERSON);
		motherFrame.getConnection().sendObject(pruefung, this);
	}
	
	/** Fordert alle Modulelemente eines Semesters von der angegebenen Person an */
	public void getAlleModulElementeVonPerson(String personID, boolean nurUekPruefungen, String semesterName, Observer observer) throws Exception
	{
		addObserver(observer);
		Modulelement modulelement = new Modulelement();
		modulelement.setIdPerson(personID);
		modulelement.setModulsemester(semesterName);
		if(nurUekPruefungen)
		{
			// Set only when restricting to ÜK exams; otherwise the field keeps its default.
			modulelement.setIdlernort(7);
		}
		// Must match case 433 in setData.
		modulelement.setFlag(Modulelement.GET_ALL_FROM_USER_FOR_PRUEFUNGSMODUL);
		motherFrame.getConnection().sendObject(modulelement, this);
	}
	
	/** Erzeugt eine neue Pruefung in der Datenbank */
	public void createNewPruefung(Pruefung pruefungToCreate, Observer observer) throws Exception{
		addObserver(observer);
		// The owner is always overwritten with the logged-in account, whatever the dialog set.
		pruefungToCreate.setIdPerson(motherFrame.getConnection().getUserAccount().getID());
		pruefungToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
		motherFrame.getConnection().sendObject(pruefungToCreate, this);
	}
	
	/** Loescht eine Pruefung mit einer bestimmten PruefungID */
	public void deletePruefung(String PruefungToDeleteID, Observer observer) throws Exception{
		addObserver(observer);
		Pruefung pruefungToDelete = new Pruefung();
		pruefungToDelete.setID(PruefungToDeleteID);
		pruefungToDelete.setFlag(XSOS.DELETE_FLAG);
		motherFrame.getConnection().sendObject(pruefungToDelete, this);
	}
	
	/** Editiert eine gegebene Pruefung in der Datenbank */
	public void updatePruefung(Pruefung pruefungToUpdate, Observer observer) throws Exception{
		addObserver(observer);
		pruefungToUpdate.setIdPerson(motherFrame.getConnection().getUserAccount().getID());
		pruefungToUpdate.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		motherFrame.getConnection().sendObject(pruefungToUpdate, this);
	}

	/** Fordert die Lehrberufe und Fachrichtungen einer Person an */
	public void getLehrberufUndFachrichtung(String personID, Observer observer) throws Exception{
		addObserver(observer);
		Fachrichtung fachrichtung = new Fachrichtung();
		fachrichtung.setPersonID(personID);
		fachrichtung.setFlag(Fachrichtung.GET_FACHRICHTUNG_UND_LEHRBERUF_VON_PERSON);
		motherFrame.getConnection().sendObject(fachrichtung, this);
	}
	
	@Override
	public void load()
	{
	}

	/**
	 * Turns each reply into a Vector: the objects list when it is non-empty, else the reply itself
	 * when it has an ID, else an empty Vector. Null replies and replies of other types notify
	 * nobody.
	 */
	@Override
	public void setData(Object data) 
	{
		if (data != null)
		{
			if (data instanceof Modulelement)
			{
				Modulelement modulelementFromServer = (Modulelement) data;
				Vector<Modulelement> modulelementeFromServer = new Vector<Modulelement>();
				// A Modulelement without an ID still notifies, with an empty Vector; so does one
				// with any flag other than 433.
				if (modulelementFromServer.getID() != null)
				{
					switch (modulelementFromServer.getFlag())
					{
					case Modulelement.GET_ALL_FROM_USER_FOR_PRUEFUNGSMODUL: // Alle Modulelemente einer Person suchen
						if (modulelementFromServer.getObjects().size() > 0) // Aus dem Modulelement sind mehrere Objekte gespeichert
						{
							modulelementeFromServer = modulelementFromServer.getObjects();
							break;
						} else // Es exisitert nur ein Element im Modulelement
						if (modulelementFromServer.getID() != null) 
							{
								modulelementeFromServer.clear();
								modulelementeFromServer.add(modulelementFromServer);
								break;
							}
						modulelementeFromServer.clear();
						break;
					}
				}
				// Observers erhalten die Modulelemente als Vektor
				setChanged();
				notifyObservers(modulelementeFromServer);
			}

			else if (data instanceof Pruefung)
			{
				Pruefung pruefungFromServer = (Pruefung) data;
				Vector<Pruefung> pruefungenFromServer = new Vector<Pruefung>();

				// Pruefung replies with any flag other than 200 notify nobody. Observers of
				// createNewPruefung, updatePruefung and deletePruefung are only called if the
				// reply carries 200.
				switch (pruefungFromServer.getFlag())
				{
					// Alle Pruefungen aus der DB laden
					case Pruefung.GET_ALL_PRUEFUNGEN_OF_PERSON:
						// Aus Pruefung sind mehrere Objekte gespeichert
						if (pruefungFromServer.getObjects().size() > 0) 
						{
							pruefungenFromServer = pruefungFromServer.getObjects();
						} else 
							// Es sind nur ein Element im Pruefung
							if (pruefungFromServer.getID() != null) 
							{
								pruefungenFromServer.clear();
								pruefungenFromServer.add(pruefungFromServer);
							} else 
							{
								pruefungenFromServer.clear();
							}
						// Observers erhalten Vector mit Pruefungen
						setChanged();
						notifyObservers(pruefungenFromServer);
						break;
				} 
			}
			else if (data instanceof Fachrichtung)
			{
				Fachrichtung fachrichtungFromServer = (Fachrichtung) data;
				Vector<Fachrichtung> fachrichtungenFromServer = new Vector<Fachrichtung>();

				// As with Pruefung, only flag 86 reaches the observers.
				switch (fachrichtungFromServer.getFlag())
				{
					// Alle Fachrichtungen einer Person
					case Fachrichtung.GET_FACHRICHTUNG_UND_LEHRBERUF_VON_PERSON:
						// Aus Fachrichtung sind mehrere Objekte gespeichert
						if (fachrichtungFromServer.getObjects().size() > 0) 
						{
							fachrichtungenFromServer = fachrichtungFromServer.getObjects();
						} else 
							// Es sind nur ein Element im Fachrichtung
							if (fachrichtungFromServer.getID() != null) 
							{
								fachrichtungenFromServer.clear();
								fachrichtungenFromServer.add(fachrichtungFromServer);
							} else 
							{
								fachrichtungenFromServer.clear();
							}
						// Observers erhalten Vector mit Fachrichtungen
						setChanged();
						notifyObservers(fachrichtungenFromServer);
						break;
				} 
			}
		}
		
	}

	@Override
	public void setDialog(Window overElement) 
	{
	}

	@Override
	public Rectangle getBounds() 
	{
		return null;
	}
}
