/*
 * Fetches all OSS entries, joined with manufacturer and licence, from the server and passes the
 * result to observers. getAllOss registers the observer and sends a flagged Oss request through
 * the main frame's connection, naming this object as the reply target. The connection later calls
 * setData, which turns the reply into a Vector<Oss> and notifies observers. No observer is removed
 * here, so every observer registered before still receives each later reply.
 */
package ch.daldadex.client.dialog.infoOssPanel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Oss;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class OssManager extends Observable implements ConnectionReturn
{
	// Variablen
	private MainFrame motherFrame;

	public OssManager(MainFrame motherFrame)
	{
		this.motherFrame = motherFrame;
	}

	// OSS

	/**
	 * Held von DaldaDexServer alle OSS.
	 * @param o Observer hinzufuegen, welcher zum Schluss Informiert wird.
	 * @throws Exception
	 */
	public void getAllOss(Observer o) throws Exception
	{
		// Observable skips an observer that is already registered, so repeated calls with the same
		// observer still notify it once per reply.
		this.addObserver(o);
		Oss oss = new Oss();
		oss.setFlag(Oss.GET_OSS_JOIN_MANUFACTURER_AND_LICENCE);
		motherFrame.getConnection().sendObject(oss, this);
	}

	@Override
	public void setData(Object data)
	{
		if(data != null && data instanceof Oss)
		{
			Oss ossFromServer = (Oss) data;
			Vector<Oss> ossVecFromServer = new Vector<Oss>();

			switch(ossFromServer.getFlag())
			{
				case Oss.GET_OSS_JOIN_MANUFACTURER_AND_LICENCE: // getAllOss
						// A reply holds either a list in getObjects, a single entry in itself
						// (non-null ID), or nothing; for example, an empty list with an ID set
						// yields a one-element vector.
						if(ossFromServer.getObjects().size() > 0)
						{
							ossVecFromServer = ossFromServer.getObjects();
						}
						else
						{
							if(ossFromServer.getID() != null)
							{
								ossVecFromServer.clear();
								ossVecFromServer.add(ossFromServer);
							}
							else
							{
								ossVecFromServer.clear();
							}
						}
						this.setChanged();
						this.notifyObservers(ossVecFromServer);
						break;
			}
		}
	}

	@Override
	public Rectangle getBounds()
	{
		return null;
	}

	@Override
	public void load()
	{}

	@Override
	public void setDialog(Window overElement)
	{}

}
