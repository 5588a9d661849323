package ch.daldadex.together.gui.dndDoubleJList.event;

import ch.daldadex.together.gui.dndDoubleJList.DnDDoubleJList;

import java.util.List;

/**
 * Callbacks run after the double list has moved items by arrow button or by drag and drop. The
 * drag callbacks get the dropped items before the target list is re-sorted. exportDone runs at the
 * end of every drag export, whether or not items were removed.
 */
public abstract class ExtendedDnDDoubleJListListener<T>
{

	protected DnDDoubleJList<T> dnDDoubleJList;

	/**
	 * Gives subclasses access to the double list; the field stays null until this is called.
	 */
	public void setDnDDoubleJList(DnDDoubleJList<T> dnDDoubleJList)
	{
		this.dnDDoubleJList = dnDDoubleJList;
	}

	/**
	 * Die UI-Action zum Duchführen des Supports ist durchgeführt und nun kann
	 * weiterverfahren werden.
	 * 
	 * @param transferedObjects
	 *            Alle Modelelemente welche von der Rechten in die Linke
	 *            DoubleJList verschoben wurden.
	 */
	public abstract void handleLeftArrowAction(List<T> transferedObjects);

	/**
	 * Die UI-Action zum Duchführen des Supports ist durchgeführt und nun kann
	 * weiterverfahren werden.
	 * 
	 * @param transferedObjects
	 *            Alle Modelelemente welche von der Linken in die Rechte
	 *            DoubleJList verschoben wurden.
	 */
	public abstract void handleRightArrowAction(List<T> transferedObjects);

	/**
	 * Die UI-Action zum Duchführen des Drags ist durchgeführt und nun kann
	 * weiterverfahren werden. Dabei wurde das DragElement auf der linken Seite
	 * fallengelassen.
	 * 
	 * @param transferedObjects
	 *            Alle Modelelemente welche von der Rechten auf die Linke Seite
	 *            gedragt wurden.
	 */
	public abstract void handleLeftDrag(List<T> transferedObjects);

	/**
	 * Die UI-Action zum Duchführen des Drags ist durchgeführt und nun kann
	 * weiterverfahren werden. Dabei wurde das DragElement auf de rechten Seite
	 * fallengelassen.
	 * 
	 * @param transferedObjects
	 *            Alle Modelelemente welche von der Linken auf die Recht Seite
	 *            gedragt wurden.
	 */
	public abstract void handleRightDrag(List<T> transferedObjects);

	/**
	 * Das Drag-Element wurde ausgeschnitten. Jetzt kann weiterverfahren werden.
	 */
	public abstract void exportDone();

}
