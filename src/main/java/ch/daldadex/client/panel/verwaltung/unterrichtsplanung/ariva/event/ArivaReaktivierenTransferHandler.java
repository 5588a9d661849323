package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel.ArivaReaktivierenPanel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

/**
 * Drag and Drop im ArivaReaktivierenPanel: die markierten Einträge der einen Liste werden auf
 * die andere Liste desselben Panels gezogen und dorthin verschoben.
 */
public class ArivaReaktivierenTransferHandler extends TransferHandler
{

	@Override
	public int getSourceActions(JComponent c)
	{
		return TransferHandler.MOVE;
	}

	@Override
	protected Transferable createTransferable(JComponent c)
	{
		// The panel moves the highlighted rows itself, so the transfer only names the source list.
		return new StringSelection(String.valueOf(System.identityHashCode(c)));
	}

	@Override
	public boolean canImport(TransferSupport info)
	{
		return info.isDrop() && info.isDataFlavorSupported(DataFlavor.stringFlavor) && info.getComponent() instanceof JList;
	}

	@Override
	public boolean importData(TransferSupport info)
	{
		if (!canImport(info))
			return false;
		ArivaReaktivierenPanel panel = (ArivaReaktivierenPanel) SwingUtilities.getAncestorOfClass(ArivaReaktivierenPanel.class, info.getComponent());
		if (panel == null)
			return false;
		try
		{
			// A drop on the list the drag came from moves nothing.
			if (info.getTransferable().getTransferData(DataFlavor.stringFlavor).equals(String.valueOf(System.identityHashCode(info.getComponent()))))
				return false;
		}
		catch (Exception e)
		{
			return false;
		}
		if (info.getComponent() == panel.getSelectedList())
			panel.moveSelectedReaktivierenElementsFromAllListToSelectedList();
		else
			panel.moveSelectedReaktivierenElementsFromSelectedListToAllList();
		return true;
	}
}
