package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModulEditNewPanel;
import ch.daldadex.together.gui.dndDoubleJList.event.ExtendedDnDDoubleJListListener;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Nach jeder Aenderung der gewaehlten Lehrberufe eines Moduls werden die moeglichen
 * Modulabhaengigkeiten (Untermodule) fuer die neue Auswahl geladen.
 */
public class LehrberufModulSelectListener extends ExtendedDnDDoubleJListListener<Lehrberuf> {

	private ModulEditNewPanel modulEditNewPanel;

	public LehrberufModulSelectListener(ModulEditNewPanel modulEditNewPanel) {
		this.modulEditNewPanel = modulEditNewPanel;
	}

	@Override
	public void handleLeftArrowAction(List<Lehrberuf> transferedObjects) {
		reloadUntermodule();
	}

	@Override
	public void handleRightArrowAction(List<Lehrberuf> transferedObjects) {
		reloadUntermodule();
	}

	@Override
	public void handleLeftDrag(List<Lehrberuf> transferedObjects) {
	}

	@Override
	public void handleRightDrag(List<Lehrberuf> transferedObjects) {
	}

	@Override
	public void exportDone() {
		reloadUntermodule();
	}

	private void reloadUntermodule() {
		try {
			// The right list keeps the sub-modules chosen so far; only the candidates are reloaded.
			modulEditNewPanel.loadModulabhaenigkeitenForSelectedLehrberufe(false);
		} catch (Exception e) {
			MLJOptionPane.showMessageDialog(modulEditNewPanel, "unableToLoadSubModules", "errorCantLoadData",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
