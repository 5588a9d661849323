/*
 * Sends group requests over the main frame's connection and passes the server's answers on to
 * observers. The requests cover the full list sorted by name, the current user's groups, create,
 * update and delete. Each request method registers its observer, stamps a flag on a Gruppe and
 * sends it with this object as the reply target. setData then dispatches on the flag that the
 * reply carries. Nothing is cached: list replies are unwrapped into a vector per reply, and
 * create, update and delete replies are passed on as the returned Gruppe itself.
 */
package ch.daldadex.client.panel.stammdaten.gruppe;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class GruppeManager extends Observable implements ConnectionReturn
{

	private MainFrame motherFrame;

	public GruppeManager(MainFrame motherFrame)
	{
		this.motherFrame = motherFrame;
	}

	public void getAllGruppen(Observer observer) throws Exception
	{
		// Observers stay registered after the reply, so each one is also notified of replies to
		// later requests from this manager.
		addObserver(observer);
		Gruppe gruppe = new Gruppe();
		gruppe.setFlag(Gruppe.GET_GROUPS_SORTED_BY_NAME);
		motherFrame.getConnection().sendObject(gruppe, this);
	}

	public void getGruppenOfUser(Observer observer) throws Exception
	{
		addObserver(observer);
		Gruppe gruppe = new Gruppe();
		// For this request the ID field holds the logged-in account's ID, not a group ID.
		gruppe.setID(motherFrame.getConnection().getUserAccount().getID());
		gruppe.setFlag(Gruppe.GET_GROUPS_OF_USER);
		motherFrame.getConnection().sendObject(gruppe, this);
	}

	public void createGruppe(Gruppe gruppeToCreate, Observer observer) throws Exception
	{
		addObserver(observer);
		gruppeToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
		motherFrame.getConnection().sendObject(gruppeToCreate, this);
	}

	public void updateGruppe(Gruppe gruppeToUpdate, Observer observer) throws Exception
	{
		addObserver(observer);
		gruppeToUpdate.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		motherFrame.getConnection().sendObject(gruppeToUpdate, this);
	}

	public void deleteGruppe(String gruppeId, Observer observer) throws Exception
	{
		addObserver(observer);
		// Only the ID and the delete flag are set. The other fields keep whatever a new Gruppe
		// starts with.
		Gruppe gruppeToDelete = new Gruppe();
		gruppeToDelete.setID(gruppeId);
		gruppeToDelete.setFlag(XSOS.DELETE_FLAG);
		motherFrame.getConnection().sendObject(gruppeToDelete, this);
	}

	public void setData(Object data)
	{
		if (data == null)
			return;
		if (data instanceof Gruppe)
		{
			Gruppe gruppeFromServer = (Gruppe) data;
			// A new vector is made for each reply, so the clear() calls below only affect this
			// reply's result.
			Vector<Gruppe> gruppenFromServer = new Vector<Gruppe>();
			// A reply with any other flag falls through and notifies nobody, as does data that is
			// not a Gruppe.
			switch (gruppeFromServer.getFlag())
			{

			case XSOS.PREPARE_NEW_FLAG:
				setChanged();
				notifyObservers(gruppeFromServer);
				break;

			case XSOS.PREPARE_UPDATE_FLAG:
				setChanged();
				notifyObservers(gruppeFromServer);
				break;
				
			case XSOS.DELETE_FLAG:
				setChanged();
				notifyObservers(gruppeFromServer);
				break;

			case Gruppe.GET_GROUPS_SORTED_BY_NAME:
			case Gruppe.GET_GROUPS_OF_USER:
				// Both list requests unwrap the reply the same way. Example: objects of size 3
				// passes that vector on. An empty list with ID "5" gives a one-element vector
				// holding the reply. An empty list with a null ID gives an empty vector.
				if (gruppeFromServer.getObjects().size() > 0)
				{
					gruppenFromServer = gruppeFromServer.getObjects();
				} else if (gruppeFromServer.getID() != null)
				{
					gruppenFromServer.clear();
					gruppenFromServer.add(gruppeFromServer);
				} else
				{
					gruppenFromServer.clear();
				}
				setChanged();
				notifyObservers(gruppenFromServer);
				break;

			}

		}

	}

	public void load()
	{

	}

	public Rectangle getBounds()
	{
		return null;
	}

	public void setDialog(Window overElement)
	{

	}

}
