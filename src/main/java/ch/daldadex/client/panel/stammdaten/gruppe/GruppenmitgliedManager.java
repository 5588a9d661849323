/*
 * Sends group member requests over the main frame's connection and relays the results to
 * observers. The requests are members of one group, members of all groups, members of a given set
 * of groups, and update, create and delete of a member. Each request method registers its
 * observer, stamps a flag on a Gruppenmitglied and sends it with this object as the reply target.
 * setData handles all three list replies alike and hands the returned object to observers for the
 * three change replies.
 */
package ch.daldadex.client.panel.stammdaten.gruppe;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class GruppenmitgliedManager extends Observable implements ConnectionReturn
{
	private MainFrame motherFrame;

	public GruppenmitgliedManager(MainFrame motherFrame)
	{
		this.motherFrame = motherFrame;
	}

	public void getAllGruppenmitgliederByGruppeId(int gruppenId, Observer observer) throws Exception
	{
		// Observers are only added, never removed here, so an observer registered for one request
		// also receives replies to every later one.
		addObserver(observer);
		Gruppenmitglied gruppenmitglied = new Gruppenmitglied();
		gruppenmitglied.setIdgruppe(gruppenId);
		gruppenmitglied.setFlag(Gruppenmitglied.GET_MITGLIEDER_BY_GRUPPEID);
		motherFrame.getConnection().sendObject(gruppenmitglied, this);
	}

	public void getAllGruppenmitglieder(Observer observer) throws Exception
	{
		addObserver(observer);
		Gruppenmitglied gruppenmitglied = new Gruppenmitglied();
		// No group id is set, so the flag alone selects the members of every group.
		gruppenmitglied.setFlag(Gruppenmitglied.GET_MITGLIEDER_FROM_ALL_GRUPPEN);
		motherFrame.getConnection().sendObject(gruppenmitglied, this);
	}

	public void getGruppenmigliederOfUser(int[] gruppenIds, Observer observer) throws Exception
	{
		addObserver(observer);
		Gruppenmitglied gruppenmitglied = new Gruppenmitglied();
		// All group ids go to the server in one request rather than one request per group.
		gruppenmitglied.setIdsgruppe(gruppenIds);
		gruppenmitglied.setFlag(Gruppenmitglied.GET_MITGLIEDER_OF_USER);
		motherFrame.getConnection().sendObject(gruppenmitglied, this);
	}

	public void updateGruppenmitglied(Gruppenmitglied gruppenmitgliedToUpdate, Observer observer) throws Exception
	{
		addObserver(observer);
		gruppenmitgliedToUpdate.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		motherFrame.getConnection().sendObject(gruppenmitgliedToUpdate, this);
	}

	public void createGruppenmitglied(Gruppenmitglied gruppenmitgliedToCreate, Observer observer) throws Exception
	{
		addObserver(observer);
		gruppenmitgliedToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
		motherFrame.getConnection().sendObject(gruppenmitgliedToCreate, this);
	}

	public void deleteGruppenmitglied(String gruppenmitgliedId, Observer observer) throws Exception
	{
		addObserver(observer);
		Gruppenmitglied gruppenmitgliedToDelete = new Gruppenmitglied();
		// Only the ID and the delete flag are set on an otherwise new member object.
		gruppenmitgliedToDelete.setID(gruppenmitgliedId);
		gruppenmitgliedToDelete.setFlag(XSOS.DELETE_FLAG);
		motherFrame.getConnection().sendObject(gruppenmitgliedToDelete, this);
	}

	public void setData(Object data)
	{
		if (data == null)
			return;
		if (data instanceof Gruppenmitglied)
		{
			Gruppenmitglied gruppenmitgliedFromServer = (Gruppenmitglied) data;
			// This vector is made fresh for each reply, so clearing it never touches an earlier
			// result.
			Vector<Gruppenmitglied> gruppenmitgliederFromServer = new Vector<Gruppenmitglied>();
			int flag = gruppenmitgliedFromServer.getFlag();

			// Any other flag, or data that is not a Gruppenmitglied, leaves observers un-notified.
			switch (flag)
			{
			case Gruppenmitglied.GET_MITGLIEDER_FROM_ALL_GRUPPEN:
			case Gruppenmitglied.GET_MITGLIEDER_BY_GRUPPEID:
			case Gruppenmitglied.GET_MITGLIEDER_OF_USER:

				// An ID of "-1" counts as no result, just like a null ID. Example: an empty list
				// with ID "-1" yields an empty vector, while an empty list with ID "8" yields a
				// one-element vector holding the reply.
				if (gruppenmitgliedFromServer.getObjects().size() > 0)
				{
					gruppenmitgliederFromServer = gruppenmitgliedFromServer.getObjects();
				} else if (gruppenmitgliedFromServer.getID() != null
						&& !gruppenmitgliedFromServer.getID().equals("-1"))
				{
					gruppenmitgliederFromServer.clear();
					gruppenmitgliederFromServer.add(gruppenmitgliedFromServer);
				} else
				{
					gruppenmitgliederFromServer.clear();
				}
				setChanged();
				notifyObservers(gruppenmitgliederFromServer);
				break;

			// Update, create and delete share one branch, so observers get the returned
			// Gruppenmitglied and can only tell these cases apart by its flag.
			case XSOS.PREPARE_UPDATE_FLAG:
			case XSOS.PREPARE_NEW_FLAG:
			case XSOS.DELETE_FLAG:
				setChanged();
				notifyObservers(gruppenmitgliedFromServer);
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
