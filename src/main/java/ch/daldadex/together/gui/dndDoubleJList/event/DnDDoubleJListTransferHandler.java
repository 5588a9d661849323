/*
 * Carries out drag-and-drop moves between DnDJList components by handing the selected values over
 * as a JVM-local Object array. createTransferable records the drag source, its selected indices
 * and its values. importData inserts the values at the drop point, notifies the listener and
 * re-sorts the target. exportDone then removes the originals from the source and resets this
 * shared state for the next drag, so the three calls must run in that order for one drag.
 */
package ch.daldadex.together.gui.dndDoubleJList.event;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.dndDoubleJList.DnDDoubleJList;
import ch.daldadex.together.gui.dndDoubleJList.list.DnDJList;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.activation.ActivationDataFlavor;
import javax.activation.DataHandler;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.TransferHandler;

import org.apache.log4j.Priority;

public class DnDDoubleJListTransferHandler<T> extends TransferHandler
{

	/**
	 * Version-ID
	 */
	private static final long serialVersionUID = 8012043772173844866L;
	private DnDDoubleJList<T> dnDDoubleJList;
	private ExtendedDnDDoubleJListListener<T> listener;
	private Comparator<T> comparatorToSort;
	/**
	 * The JVM-local object reference MIME type passes the array by reference inside the same JVM
	 * instead of serializing it.
	 */
	private final DataFlavor localObjectFlavor;
	@SuppressWarnings("unused")
	private Object[] transferedObjects = null;
	protected DnDJList<T> source;

	public DnDDoubleJListTransferHandler(DnDDoubleJList<T> dnDDoubleJList,
			ExtendedDnDDoubleJListListener<T> listener,
			Comparator<T> comparatorToSort)
	{
		this.dnDDoubleJList = dnDDoubleJList;
		this.listener = listener;
		localObjectFlavor = new ActivationDataFlavor(Object[].class,
				"application/x-java-jvm-local-objectref", "Array of items");
		this.comparatorToSort = comparatorToSort;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected Transferable createTransferable(JComponent c)
	{
		if (c instanceof DnDJList)
		{
			// Stored here so that canImport, importData and cleanup can refer to the list the drag
			// started from.
			source = (DnDJList) c;
			indices = source.getSelectedIndices();
			transferedObjects = source.getSelectedValues();
			return new DataHandler(transferedObjects,
					localObjectFlavor.getMimeType());
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean canImport(TransferSupport info)
	{
		if (!info.isDrop()
				|| !info.isDataFlavorSupported(localObjectFlavor))
		{
			return false;
		}

		if (info.getComponent() == null
				|| !(info.getComponent() instanceof DnDJList))
		{
			return false;
		}

		// A drop is accepted only onto a list whose id equals the drag source's id. The source is
		// set only by createTransferable, so drags that did not start through this handler are
		// refused.
		if (source != null)
		{
			DnDJList<T> list = (DnDJList<T>) info.getComponent();
			if (list.getDnDListId() == source.getDnDListId())
			{
				return true;
			}
			return false;
		}

		return false;
	}

	/**
	 * Offering only MOVE makes exportDone always ask cleanup to remove the dragged items from the
	 * source.
	 */
	public int getSourceActions(JComponent c)
	{
		return TransferHandler.MOVE;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean importData(TransferSupport info)
	{

		if (!canImport(info))
		{
			return false;
		}

		JList<T> target = (JList<T>) info.getComponent();
		JList.DropLocation dl = (JList.DropLocation) info.getDropLocation();
		DnDDoubleJListModel<T> listModel = (DnDDoubleJListModel<T>) target
				.getModel();
		int index = dl.getIndex();
		int max = listModel.getSize();
		// An out-of-range drop index appends. For example, with 3 items a drop index of -1 or 5
		// becomes 3.
		if (index < 0 || index > max)
		{
			index = max;
		}

		addIndex = index;

		try
		{
			T[] values = (T[]) info.getTransferable().getTransferData(
					localObjectFlavor);

			List<T> transferedObjects = new ArrayList<T>();

			// Values go into consecutive positions starting at the drop index and each one is
			// added to the selection. For example, two values dropped at 1 land at 1 and 2.
			for (int i = 0; i < values.length; i++)
			{
				int idx = index++;
				listModel.add(idx, values[i]);
				transferedObjects.add(values[i]);
				target.addSelectionInterval(idx, idx);

			}

			// A non-zero addCount marks a drop into the drag source itself; cleanup uses it to
			// tell this case apart.
			if (source.equals(target))
			{
				addCount = values.length;
			}

			if (listener != null)
			{
				if (target.equals(dnDDoubleJList.getRightList()))
				{
					listener.handleRightDrag(transferedObjects);
				} else if (target.equals(dnDDoubleJList.getLeftList()))
				{
					listener.handleLeftDrag(transferedObjects);
				}
			}

			// The target model is rebuilt in comparator order, which moves the inserted items away
			// from the drop index.
			T[] sortedList = (T[]) listModel.toArray();
			Arrays.sort(sortedList, comparatorToSort);
			listModel.clear();
			for (T listItem : sortedList)
			{
				listModel.addElement(listItem);
			}

			return true;
		} catch (UnsupportedFlavorException ufe)
		{
			DaldaDexLogger
					.getInstance()
					.log(Priority.ERROR,
							getClass(),
							"Beim Drag and Drop von Elementen in der DnDDoubleJList ist eine UnsupportedFlavorException aufgetreten.",
							ufe);
		} catch (IOException ioe)
		{
			DaldaDexLogger
					.getInstance()
					.log(Priority.ERROR,
							getClass(),
							"Beim Drag and Drop von Elementen in der DnDDoubleJList ist eine IOException aufgetreten.",
							ioe);
		}
		return false;
	}

	protected void exportDone(JComponent c, Transferable data, int action)
	{
		// Items are removed only for a MOVE; any other action just resets the state.
		cleanup(c, action == TransferHandler.MOVE);
	}

	@SuppressWarnings("unchecked")
	private void cleanup(JComponent c, boolean remove)
	{
		if (remove && indices != null)
		{
			DnDDoubleJListModel<T> model = (DnDDoubleJListModel<T>) source
					.getModel();

			if (addCount > 0)
			{
				for (int i = 0; i < indices.length; i++)
				{
					// Indices at or after the insertion point move by the number of inserted
					// items. For example, indices [1,4] with addIndex 2 and addCount 2 become
					// [1,6].
					if (indices[i] >= addIndex)
					{
						indices[i] += addCount;
					}
				}

				// The target list was re-sorted after the drop, so the indices no longer match;
				// one copy of each moved item is removed by identity instead.
				for (Object moved : transferedObjects)
				{
					for (int j = 0; j < model.getSize(); j++)
					{
						if (model.getElementAt(j) == moved)
						{
							model.remove(j);
							break;
						}
					}
				}
				// Emptying the array stops the index-based loop below from removing anything a
				// second time.
				indices = new int[0];
			}

			// Removing from the highest index down keeps the lower indices valid; indices beyond
			// the current size are skipped.
			for (int i = indices.length - 1; i >= 0; i--)
			{
				if (model.size() > indices[i])
				{
					model.remove(indices[i]);
				}
			}

		}
		// Resetting every field lets the next drag start without leftover state.
		indices = null;
		addCount = 0;
		addIndex = -1;

		source = null;

		if (listener != null)
		{
			listener.exportDone();
		}
	}

	/**
	 * Selected indices of the drag source, captured in createTransferable and consumed by cleanup.
	 */
	protected int[] indices = null;
	protected int addIndex = -1;
	/**
	 * Number of items dropped back into the source list; it stays 0 when the drop went to the
	 * other list.
	 */
	protected int addCount = 0;
}
