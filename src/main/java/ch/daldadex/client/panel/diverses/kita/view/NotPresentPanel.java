package ch.daldadex.client.panel.diverses.kita.view;

import ch.daldadex.client.panel.diverses.kita.event.dnd.DataTransferChildInformationPanel;
import ch.daldadex.together.config.DaldaDexLogger;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * Ermöglicht Drag und Drop für das Panel der nicht anwesenden Kinder.
 */
public class NotPresentPanel extends JPanel implements DropTargetListener
{

	/** The data flavor to support our flavor. */
	private static final DataFlavor PANEL_FLAVOR = new DataFlavor(KitaChildInformationPanel.class,
			"KitaChildInformationPanel Instances");

	/** The main panel. */
	private KitaMainPanel mainPanel;

	/** The bilder panel. */
	private KitaBilderPanel bilderPanel;

	/**
	 * Instantiates a new NotPresentPanel.
	 * 
	 * @param kitaMainPanel
	 *            the kita main panel
	 */
	public NotPresentPanel(KitaMainPanel kitaMainPanel)
	{
		this.mainPanel = kitaMainPanel;

	}

	/**
	 * Wird aufgerufen wenn ein Kind in dieses Panel gezogen wird.
	 * 
	 * @param e
	 *            the e
	 * 
	 * @see java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.DropTargetDragEvent)
	 */
	@Override
	public void dragEnter(DropTargetDragEvent e)
	{
		// Only drags offering the KitaChildInformationPanel flavor are accepted, and only as a
		// move. Other drags are neither accepted nor rejected here.
		if (e.isDataFlavorSupported(PANEL_FLAVOR))
		{
			e.acceptDrag(DnDConstants.ACTION_MOVE);
		}
	}

	/**
	 * Drag over.
	 * 
	 * @param dtde
	 *            the dtde
	 * 
	 * @see java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.DropTargetDragEvent)
	 */
	@Override
	public void dragOver(DropTargetDragEvent dtde)
	{
	}

	/**
	 * Drop action changed.
	 * 
	 * @param dtde
	 *            the dtde
	 * 
	 * @see java.awt.dnd.DropTargetListener#dropActionChanged(java.awt.dnd.DropTargetDragEvent)
	 */
	@Override
	public void dropActionChanged(DropTargetDragEvent dtde)
	{
	}

	/**
	 * Drag exit.
	 * 
	 * @param dte
	 *            the dte
	 * 
	 * @see java.awt.dnd.DropTargetListener#dragExit(java.awt.dnd.DropTargetEvent)
	 */
	@Override
	public void dragExit(DropTargetEvent dte)
	{
	}

	/**
	 * Drop.
	 * 
	 * @param e
	 *            the e
	 * 
	 * @see java.awt.dnd.DropTargetListener#drop(java.awt.dnd.DropTargetDropEvent)
	 */
	@Override
	public void drop(DropTargetDropEvent e)
	{
		// The child is the one selected by the last press on a KitaChildInformationPanel. Its last
		// booking is refreshed before the check, and getLastBuchung() must not be null afterwards.
		mainPanel.getManager().getLastBuchungByKind(this.mainPanel.getSelectedKitaKind());
		// Kleiner Schlaf um die Transaktion abzuwarten
		try
		{
			Thread.sleep(100);
		} catch (InterruptedException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), exception.getMessage(), exception);
		}
		// Only a child that is booked in (Einbuchung 1) can be dropped here. Any other state
		// rejects the drop.
		if (mainPanel.getSelectedKitaKind().getLastBuchung().getEinbuchung() == 1)
		{

			// Transfer dieses Panels neu erstellen
			DataTransferChildInformationPanel dataTransfer = new DataTransferChildInformationPanel(mainPanel
					.getSelectedKitaKind().getName());
			if (dataTransfer.isDataFlavorSupported(PANEL_FLAVOR))
			{
				try
				{
					if (!dataTransfer.isDataFlavorSupported(PANEL_FLAVOR))
					{ // Flavour nicht unterstützt
						e.rejectDrop(); // zurückweisen
						return;
					}
					bilderPanel = new KitaBilderPanel(mainPanel, mainPanel.getSelectedKitaKind());
					// The drop is accepted before the transfer data is read, and the new card
					// shows the selected child.
					e.acceptDrop(DnDConstants.ACTION_MOVE);
					dataTransfer.getTransferData(PANEL_FLAVOR);
					bilderPanel.setSelectedKind(mainPanel.getSelectedKitaKind());
					add(bilderPanel);
					this.revalidate();
					this.repaint();

					if (this.mainPanel.getChildInformationPanel() != null)
					{
						// This removes the card stored by the last press, which is the card the
						// drag started from.
						mainPanel.getPresentPanel().remove(this.mainPanel.getChildInformationPanel());
					}

					mainPanel.getPresentPanel().revalidate();
					// Both panels are refreshed before the booking. createBuchung(0) then books
					// the child out, where 0 is the absent state that load() reads.
					mainPanel.getPresentPanel().repaint();
					// Buche das Kind aus aus der KITA
					mainPanel.getManager().createBuchung(0);

				} catch (Exception exception)
				{
					// Any exception in these steps is only logged, and the drop stays accepted.
					DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), exception.getMessage(), exception);
				}

			} else
			{
				e.rejectDrop();
				return;
			}
		} else
		{
			e.rejectDrop();
			return;
		}
	}
}
