/*
 * Sends requests for a group's module setting values over the main frame's connection and turns
 * the server's replies into observer notifications. Each request method stamps a request flag on a
 * DaldaDexModulEinstellungWert and sends it with this object as the reply target, and the reply
 * comes back through setData. Three of the four request methods first register the caller's
 * observer. The last group lookup result is kept in a field that the getter exposes. Every
 * non-null reply ends with one more notification whose argument is null.
 */
package ch.daldadex.client.panel.stammdaten.gruppe;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class DaldaDexModulEinstellungWertManager extends Observable implements ConnectionReturn
{

	private MainFrame motherFrame;
	/**
	 * Holds the latest group lookup result. After a reply that carries a list, this is the very
	 * vector taken from that reply, so a later reply that clears or refills it changes the vector
	 * that observers and getter callers already hold.
	 */
	Vector<DaldaDexModulEinstellungWert> allDaldaDexModulEinstellungWerte;

	public DaldaDexModulEinstellungWertManager(MainFrame motherFrame)
	{
		this.motherFrame = motherFrame;
		allDaldaDexModulEinstellungWerte = new Vector<DaldaDexModulEinstellungWert>();
	}

	public void getDaldaDexModulEinstellungWerteByGruppenId(String gruppenId, Observer observer) throws Exception
	{
		// Observable ignores an observer that is already registered, and this class never removes
		// one, so this observer also hears replies to later requests.
		addObserver(observer);
		DaldaDexModulEinstellungWert daldaDexModulEinstellungWert = new DaldaDexModulEinstellungWert();
		// A non-numeric id makes parseInt throw NumberFormatException after the observer is
		// registered but before anything is sent.
		daldaDexModulEinstellungWert.setIdgruppe(Integer.parseInt(gruppenId));
		daldaDexModulEinstellungWert.setFlag(DaldaDexModulEinstellungWert.GET_BY_GRUPPENID);
		motherFrame.getConnection().sendObject(daldaDexModulEinstellungWert, this);
	}

	public void updateDaldaDexModulEinstellungWertByGruppenId(DaldaDexModulEinstellungWert daldaDexModulEinstellungWertToUpdate,
			Observer observer) throws Exception
	{
		addObserver(observer);
		daldaDexModulEinstellungWertToUpdate.setFlag(DaldaDexModulEinstellungWert.UPDATE_BY_GRUPPENID_AND_IDXELHAMODULEINSTELLUNG);
		motherFrame.getConnection().sendObject(daldaDexModulEinstellungWertToUpdate, this);
	}

	public void updateDaldaDexModulEinstellungWertByPersonenId(DaldaDexModulEinstellungWert daldaDexModulEinstellungWertToUpdate)
			throws Exception
	{
		// No observer is registered here, so the reply reaches only the observers that earlier
		// calls added.
		daldaDexModulEinstellungWertToUpdate.setFlag(DaldaDexModulEinstellungWert.UPDATE_BY_PERSONID_AND_IDXELHAMODULEINSTELLUNG);
		motherFrame.getConnection().sendObject(daldaDexModulEinstellungWertToUpdate, this);
	}

	public void createDaldaDexModulEinstellungWerte(Vector<DaldaDexModulEinstellungWert> einstellungen,
			int idGruppeToAddDaldadexModulEinstellungWert, Observer observer) throws Exception
	{
		addObserver(observer);
		// The caller's elements are changed in place.
		Iterator<DaldaDexModulEinstellungWert> it2 = einstellungen.iterator();
		// Each element is sent as its own request, so n elements give n replies. An empty vector
		// sends nothing.
		while (it2.hasNext())
		{
			DaldaDexModulEinstellungWert wertToSave = it2.next();

			wertToSave.setIdgruppe(idGruppeToAddDaldadexModulEinstellungWert);
			// Every value sent is tied to module setting 1, whatever it held before.
			wertToSave.setIdxelhamoduleinstellung(1);

			wertToSave.setFlag(XSOS.NEW_FLAG);
			motherFrame.getConnection().sendObject(wertToSave, this);
		}
	}

	public void setData(Object data)
	{
		int flag;
		// A null reply returns before the trailing notification, so it notifies nobody.
		if (data == null)
			return;

		if (data instanceof DaldaDexModulEinstellungWert)
		{
			DaldaDexModulEinstellungWert daldaDexModulEinstellungFromServer = (DaldaDexModulEinstellungWert) data;
			flag = daldaDexModulEinstellungFromServer.getFlag();
			switch (flag)
			{

			case DaldaDexModulEinstellungWert.GET_BY_GRUPPENID:
				// Example: a reply with an empty list and ID "12" leaves the field holding only
				// that reply. An empty list with a null ID leaves it empty.
				if (daldaDexModulEinstellungFromServer.getObjects().size() > 0)
				{
					allDaldaDexModulEinstellungWerte = daldaDexModulEinstellungFromServer.getObjects();
				} else if (daldaDexModulEinstellungFromServer.getID() != null)
				{
					allDaldaDexModulEinstellungWerte.clear();
					allDaldaDexModulEinstellungWerte.add(daldaDexModulEinstellungFromServer);
				} else
				{
					allDaldaDexModulEinstellungWerte.clear();
				}
				// Observable notifies only while the changed flag is set and resets it afterwards,
				// so setChanged must come before each notifyObservers.
				setChanged();
				notifyObservers(allDaldaDexModulEinstellungWerte);
				break;

			case XSOS.PREPARE_UPDATE_FLAG:
				setChanged();
				notifyObservers(daldaDexModulEinstellungFromServer);
				break;
			}
		}
		// This runs for any non-null reply, even one of another type or with an unhandled flag. A
		// group lookup therefore notifies twice, first with the list and then with null, so
		// observers must accept a null argument.
		setChanged();
		notifyObservers();
	}

	public Vector<DaldaDexModulEinstellungWert> getAllDaldaDexModulEinstellungWerte()
	{
		return allDaldaDexModulEinstellungWerte;
	}

	public void setAllDaldaDexModulEinstellungWerte(Vector<DaldaDexModulEinstellungWert> allDaldaDexModulEinstellungWerte)
	{
		this.allDaldaDexModulEinstellungWerte = allDaldaDexModulEinstellungWerte;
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
