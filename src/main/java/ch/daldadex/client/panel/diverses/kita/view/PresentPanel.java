/*
 * Books a child in when its picture is dragged onto this panel of present children. A drag is
 * accepted as a move only when it offers panelFlavor. On drop, the panel asks mainPanel's manager
 * for the selected child's last booking. Only when that booking's getEinbuchung() is 0 does it add
 * a KitaChildInformationPanel here, remove mainPanel's picture panel from the not-present panel
 * and create a booking with value 1. The drop works on mainPanel's selected child, not on the
 * dragged data, so that child has to be selected before the drop.
 */
package ch.daldadex.client.panel.diverses.kita.view;

import ch.daldadex.client.panel.diverses.kita.event.dnd.DataTransferBilderPanel;
import ch.daldadex.together.config.DaldaDexLogger;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**Dieses Panel stellt die kinder dar, welche anwesend sind. In
 * dieses Panel kann beispielsweise ein Kind hineingezogen werden und so gemeldet werden.*/
public class PresentPanel extends JPanel implements DropTargetListener {
	/**
	 * Flavor whose representation class is KitaBilderPanel; both dragEnter and drop test for it.
	 */
	private static final DataFlavor panelFlavor = new DataFlavor(KitaBilderPanel.class, 
	"Das BilderPanel, auf dem die Kinder nur mit dem Bild und ihren Namen dargestellt werden.");
	private KitaMainPanel mainPanel;
	private KitaChildInformationPanel childInformationPanel;
	
	public PresentPanel(KitaMainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}
	
	public void dragEnter(DropTargetDragEvent e) {
		if (e.isDataFlavorSupported(panelFlavor)) {
			// Only a move is offered, matching the ACTION_MOVE accepted in drop.
			e.acceptDrag(DnDConstants.ACTION_MOVE);
		} else {
			e.rejectDrag();
		}
	}

	public void dragExit(DropTargetEvent e) {
	}

	public void dragOver(DropTargetDragEvent e) {
	}

	public void drop(DropTargetDropEvent e) {
		//Zuerst wird die letzte Buchung des Kindes geladen, um zu schauen, ob eine neue Einbuchung erstellt werden darf
		this.mainPanel.getManager().getLastBuchungByKind(this.mainPanel.getSelectedKitaKind());
		// Kurz warten, bevor der Buchungsstatus des Kindes geprüft wird.
		try {
			// Pauses the current thread for 100 ms before the booking state is read; an
			// interruption is logged and the check still runs.
			Thread.sleep (100);
		} catch (InterruptedException exception) {
			DaldaDexLogger.getInstance ().log (Priority.WARN, this.getClass (), exception.getMessage (), exception);
		}
		// Only a value of 0 lets the drop through; any other value rejects it.
		if(this.mainPanel.getSelectedKitaKind().getLastBuchung().getEinbuchung()==0){
			//Nun darf eine neue Buchung erstellt werden
			DataTransferBilderPanel dataTransfer = new DataTransferBilderPanel(mainPanel.getSelectedKitaKind().getName());
			if (dataTransfer.isDataFlavorSupported(panelFlavor)){
				try {
					if(dataTransfer.isDataFlavorSupported(panelFlavor)){
						childInformationPanel = new KitaChildInformationPanel(mainPanel, mainPanel.getSelectedKitaKind());
						// Once the drop is accepted, an exception from any later step is logged
						// and the remaining steps are skipped.
						e.acceptDrop(DnDConstants.ACTION_MOVE);
						dataTransfer.getTransferData(panelFlavor);
						childInformationPanel.setSelectedKind(mainPanel.getSelectedKitaKind());
						this.add(childInformationPanel);
						this.revalidate();
						this.repaint();
						// The picture panel is removed only when mainPanel holds one, but the
						// not-present panel is redrawn either way.
						if(mainPanel.getBilderPanel() != null){
							mainPanel.getNotPresentPanel().remove(mainPanel.getBilderPanel());
						}
						mainPanel.getNotPresentPanel().revalidate();
						mainPanel.getNotPresentPanel().repaint();
						this.mainPanel.getManager().createBuchung(1);
					} else {
						e.rejectDrop();
					}
				} catch (Exception exc) {
					DaldaDexLogger.getInstance ().log (Priority.WARN, this.getClass (), exc.getMessage (), exc);
				}
			}else{
				e.rejectDrop();
			}
		}else{
			e.rejectDrop();
		}		
	}

	public void dropActionChanged(DropTargetDragEvent e) {
	}

	public KitaChildInformationPanel getChildInformationPanel() {
		return childInformationPanel;
	}

	public void setChildInformationPanel(KitaChildInformationPanel childInformationPanel) {
		this.childInformationPanel = childInformationPanel;
	}
}
