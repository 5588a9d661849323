/*
 * Moves the selected items between the two lists of a DnDDoubleJList when one of its arrow buttons
 * fires. The item is taken out of the source list's model, added to the destination model, and the
 * destination is then re-sorted with the shared comparator. Both lists are repainted before the
 * optional listener is told which items moved. Both list models are assumed to be
 * DnDDoubleJListModel instances.
 */
package ch.daldadex.together.gui.dndDoubleJList.event;

import ch.daldadex.together.gui.DaldaDexArrow;
import ch.daldadex.together.gui.dndDoubleJList.DnDDoubleJList;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Comparator;
import java.util.List;

public class DnDDoubleJListActionListener<T> implements ActionListener
{

	private ExtendedDnDDoubleJListListener<T> dnDDoubleJListHandler;

	private DnDDoubleJList<T> dnDDoubleJList;

	private Comparator<T> comparatorToSort;

	/**
	 * The handler may be null, in which case moves still happen without notification; the
	 * comparator is passed on to the model's sort on every move.
	 */
	public DnDDoubleJListActionListener(
			ExtendedDnDDoubleJListListener<T> dnDDoubleJListHandler,
			DnDDoubleJList<T> dnDDoubleJList, Comparator<T> comparatorToSort)
	{
		this.dnDDoubleJListHandler = dnDDoubleJListHandler;
		this.dnDDoubleJList = dnDDoubleJList;
		this.comparatorToSort = comparatorToSort;
	}

	@SuppressWarnings("unchecked")
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() instanceof DaldaDexArrow)
		{
			DaldaDexArrow source = (DaldaDexArrow) e.getSource();
			// The right arrow moves the left list's selection to the right list; the left arrow
			// does the reverse. Other DaldaDexArrow sources are ignored.
			if (source.equals(dnDDoubleJList.getArrowRight()))
			{
				// The selection is captured before either model changes, so the same list can be
				// handed to the listener afterwards.
				List<T> lastTransferedObjectsFromLeftToRight = dnDDoubleJList
						.getLeftList().getSelectedValuesList();
				DnDDoubleJListModel<T> modelRight = (DnDDoubleJListModel<T>) dnDDoubleJList
						.getRightList().getModel();
				DnDDoubleJListModel<T> modelLeft = ((DnDDoubleJListModel<T>) dnDDoubleJList
						.getLeftList().getModel());

				for (T modElement : lastTransferedObjectsFromLeftToRight)
				{
					// An item that is no longer in the left model is not removed, but it is still
					// added to the right model.
					int index = modelLeft.indexOf(modElement);
					if (index != -1)
					{
						modelLeft.remove(index);
					}
					modelRight.addElement(modElement);
				}

				// The destination is rebuilt in comparator order, so the appended items end up at
				// their sorted positions rather than at the end.
				modelRight.sort(comparatorToSort);

				dnDDoubleJList.getRightList().setModel(modelRight);
				dnDDoubleJList.getRightList().updateUI();
				dnDDoubleJList.getLeftList().updateUI();

				// The listener runs only after both lists have been repainted, so it sees the
				// final state.
				if (dnDDoubleJListHandler != null)
				{
					dnDDoubleJListHandler
							.handleRightArrowAction(lastTransferedObjectsFromLeftToRight);
				}

			} else if (source.equals(dnDDoubleJList.getArrowLeft()))
			{
				List<T> lastTransferedObjectsFromRightToLeft = dnDDoubleJList
						.getRightList().getSelectedValuesList();
				DnDDoubleJListModel<T> modelRight = ((DnDDoubleJListModel<T>) dnDDoubleJList
						.getRightList().getModel());
				DnDDoubleJListModel<T> modelLeft = (DnDDoubleJListModel<T>) dnDDoubleJList
						.getLeftList().getModel();

				for (T modElement : lastTransferedObjectsFromRightToLeft)
				{
					// This mirrors the right-arrow branch: an item is added to the left model
					// whether or not it was found on the right.
					int index = modelRight.indexOf(modElement);
					if (index != -1)
					{
						modelRight.remove(index);
					}
					modelLeft.addElement(modElement);
				}

				// Only the destination list is re-sorted; the source list keeps its order minus
				// the removed items.
				modelLeft.sort(comparatorToSort);

				dnDDoubleJList.getLeftList().setModel(modelLeft);
				dnDDoubleJList.getRightList().updateUI();
				dnDDoubleJList.getLeftList().updateUI();

				if (dnDDoubleJListHandler != null)
				{
					dnDDoubleJListHandler
							.handleLeftArrowAction(lastTransferedObjectsFromRightToLeft);
				}
			}
		}
	}

}
