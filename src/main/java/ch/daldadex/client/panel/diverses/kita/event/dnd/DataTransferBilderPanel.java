/*
 * Carries a child's id through drag and drop in a single flavor tagged with the KitaBilderPanel
 * class. All three Transferable methods check against that one flavor, so any other flavor gets
 * false or an UnsupportedFlavorException.
 */
package ch.daldadex.client.panel.diverses.kita.event.dnd;

import ch.daldadex.client.panel.diverses.kita.view.KitaBilderPanel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class DataTransferBilderPanel implements Transferable {

	/**
	 * Flavor fuer KitaBilderPanel
	 */
	public final DataFlavor FLAVOR_BILDER_PANEL = new DataFlavor(KitaBilderPanel.class, "KitaBilderPanel Instances");
	private String kindId;
	
	public DataTransferBilderPanel(String kindId) {
		
		this.kindId = kindId;
	}
	@Override
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {

		if(flavor.equals(FLAVOR_BILDER_PANEL)){
			// The payload is the id string, not a panel, although the flavor names the panel
			// class.
			return kindId;
		}
		else throw new UnsupportedFlavorException(flavor);
	}

	
	@Override
	public DataFlavor[] getTransferDataFlavors() {

		return new DataFlavor[] {FLAVOR_BILDER_PANEL};

	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {

		return flavor.equals(FLAVOR_BILDER_PANEL);

	}

}
