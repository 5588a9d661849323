/*
 * Adds to JList an id fixed at construction; the transfer handler allows a drop only between lists
 * whose ids match.
 */
package ch.daldadex.together.gui.dndDoubleJList.list;

import javax.swing.JList;
import javax.swing.ListModel;

public class DnDJList<T> extends JList<T>
{
	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 6772392694181347670L;

	private int dnDListId;

	public DnDJList(int dnDListId, ListModel<T> listModel)
	{
		super(listModel);
		this.dnDListId = dnDListId;
	}

	public int getDnDListId()
	{
		return dnDListId;
	}
}
