/*
 * Loads module plans, either by group, all in order, or for a set of groups, and assigns module
 * plans to a group over the main frame's connection. Each request method registers its observer
 * and sends a flagged Modulplan or Modulplanzuteilung with this object as the reply target. The
 * assignment method bundles every assignment into a single carrier object, so one call means one
 * request and one reply. setData labels list replies with the flag of the request they answer,
 * because all three list requests share one observer path. An assignment reply notifies observers
 * with no argument.
 */
package ch.daldadex.client.panel.stammdaten.gruppe;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplanzuteilung;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class ModulplanzuteilungManager extends Observable implements ConnectionReturn
{
	private MainFrame motherFrame;

	public ModulplanzuteilungManager(MainFrame motherFrame)
	{
		this.motherFrame = motherFrame;
	}

	public void getModulplaeneByGruppenId(String gruppenId, Observer observer) throws Exception
	{
		// Observers are never removed here, so each one also hears replies to later requests sent
		// through this manager.
		addObserver(observer);
		Modulplan modulplan = new Modulplan();
		// Unlike the other requests, the group id is passed here as a String.
		modulplan.setIdgruppe(gruppenId);
		modulplan.setFlag(Modulplan.GET_MODULPLAENE_BY_GRUPPEID);
		motherFrame.getConnection().sendObject(modulplan, this);
	}

	public void getAllModulplaene(Observer observer) throws Exception
	{
		addObserver(observer);
		Modulplan modulplan = new Modulplan();
		modulplan.setFlag(Modulplan.GET_ALL_MODULPLAENE_ORDERED);
		motherFrame.getConnection().sendObject(modulplan, this);
	}

	public void getAllModulPlaeneOfUser(int[] gruppenIds, Observer observer) throws Exception
	{
		addObserver(observer);
		Modulplan modulplan = new Modulplan();
		// The whole set of group ids travels in one request.
		modulplan.setIdsgruppe(gruppenIds);
		modulplan.setFlag(Modulplan.GET_ALL_MODULPLAENE_OF_USER);
		motherFrame.getConnection().sendObject(modulplan, this);
	}

	public void createModulplanzuteilungen(Vector<Modulplan> modulplaene, int idGruppeToAddModulplaene, Observer observer) throws Exception
	{
		addObserver(observer);
		Vector<Modulplanzuteilung> allModulplanzuteilungen = new Vector<Modulplanzuteilung>();

		Iterator<Modulplan> it = modulplaene.iterator();
		while (it.hasNext())
		{
			Modulplan modulplan = it.next();

			Modulplanzuteilung modulplanzuteilung = new Modulplanzuteilung();
			modulplanzuteilung.setIdGruppe(idGruppeToAddModulplaene);
			// parseInt throws NumberFormatException for a null or non-numeric plan ID. The
			// exception leaves this method before anything is sent, but after the observer has
			// been registered.
			modulplanzuteilung.setIdmodulplan(Integer.parseInt(modulplan.getID()));
			allModulplanzuteilungen.add(modulplanzuteilung);
		}

		// The carrier holds the group id and the list of assignments. For plans 4 and 9 and group
		// 2, it holds group 2 and the assignments (2, 4) and (2, 9). An empty plan vector still
		// sends a carrier with an empty list.
		Modulplanzuteilung zuteilungToSendToServer = new Modulplanzuteilung();
		zuteilungToSendToServer.setIdGruppe(idGruppeToAddModulplaene);
		zuteilungToSendToServer.setModulplanzuteilungVector(allModulplanzuteilungen);
		zuteilungToSendToServer.setFlag(XSOS.PREPARE_NEW_FLAG);

		motherFrame.getConnection().sendObject(zuteilungToSendToServer, this);
	}

	public void setData(Object data)
	{
		if (data == null)
			return;

		if (data instanceof Modulplan)
		{
			Modulplan modulplanFromServer = (Modulplan) data;
			Vector<Modulplan> modulplaeneFromServer = new Vector<Modulplan>();

			int flagFromServerRequest = modulplanFromServer.getFlag();

			switch (flagFromServerRequest)
			{

			case Modulplan.GET_ALL_MODULPLAENE_OF_USER:
			case Modulplan.GET_ALL_MODULPLAENE_ORDERED:
			case Modulplan.GET_MODULPLAENE_BY_GRUPPEID:

				// Example: an empty list with ID "3" gives a one-element vector holding the reply,
				// and an empty list with a null ID gives an empty vector.
				if (modulplanFromServer.getObjects().size() > 0)
				{
					modulplaeneFromServer = modulplanFromServer.getObjects();
				} else if (modulplanFromServer.getID() != null)
				{
					modulplaeneFromServer.clear();
					modulplaeneFromServer.add(modulplanFromServer);
				} else
				{
					modulplaeneFromServer.clear();
				}

				// Index 0 holds the flag of the answered request and index 1 the plans. An
				// ordered-list reply with two plans arrives as [GET_ALL_MODULPLAENE_ORDERED,
				// vector of two plans].
				Vector<Object> modulplaeneAndFlag = new Vector<Object>();
				modulplaeneAndFlag.add(0, Integer.valueOf(flagFromServerRequest));
				modulplaeneAndFlag.add(1, modulplaeneFromServer);
				setChanged();
				notifyObservers(modulplaeneAndFlag);
				break;
			}
		}
		if (data instanceof Modulplanzuteilung)
		{
			Modulplanzuteilung modulplanzuteilungFromServer = (Modulplanzuteilung) data;
			// Only a PREPARE_NEW_FLAG reply notifies, and it passes no argument, so observers
			// receive null and must know from context that the assignment was saved.
			if (modulplanzuteilungFromServer.getFlag() == XSOS.PREPARE_NEW_FLAG)
			{
				setChanged();
				notifyObservers();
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
