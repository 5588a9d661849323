/*
 * Carries a child's id through drag and drop in a single flavor tagged with the
 * KitaChildInformationPanel class. All three Transferable methods check against that one flavor,
 * so a target asking for any other flavor gets false or an UnsupportedFlavorException.
 */
package ch.daldadex.client.panel.diverses.kita.event.dnd;

import ch.daldadex.client.panel.diverses.kita.view.KitaChildInformationPanel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class DataTransferChildInformationPanel implements Transferable {

	/**
	 * Flavor fuer KitaChildInformationPanel
	 */
	public final DataFlavor FLAVOR_CHILD_INFORMATION_PANEL = new DataFlavor(KitaChildInformationPanel.class, "KitaChildInformationPanel Incstances");
	private String kindId;
	
	public DataTransferChildInformationPanel(String kindId) {
		
		this.kindId = kindId;
	}
	@Override
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {

		if(flavor.equals(FLAVOR_CHILD_INFORMATION_PANEL)){
			// The payload is the id string, not a panel, although the flavor names the panel
			// class.
			return kindId;
		}
		else throw new UnsupportedFlavorException(flavor);
	}

	
	@Override
	public DataFlavor[] getTransferDataFlavors() {

		return new DataFlavor[] {FLAVOR_CHILD_INFORMATION_PANEL};

	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {

		return flavor.equals(FLAVOR_CHILD_INFORMATION_PANEL);

	}

}
