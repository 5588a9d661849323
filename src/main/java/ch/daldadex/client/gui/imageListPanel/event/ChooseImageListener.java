package ch.daldadex.client.gui.imageListPanel.event;

import ch.daldadex.client.gui.fileChooser.FileChooser;
import ch.daldadex.client.gui.fileListPanel.event.ChooseFileListener;
import ch.daldadex.client.gui.imageListPanel.filter.ImageListPanelFilter;
import ch.daldadex.client.gui.imageListPanel.view.ImageListPanel;

import java.awt.event.ActionEvent;

/**
 * Startet den Fileschooser zur Auswahl des Bildes. Wird benötigt für eine
 * genaue Filterung.
 */
public class ChooseImageListener extends ChooseFileListener {

	public ChooseImageListener(ImageListPanel fileListPanel) {
		super(fileListPanel);
	}

	/**
	 * This replaces the inherited behaviour so that the chooser uses an ImageListPanelFilter.
	 * Several images can be picked at once.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		FileChooser fileChooser = new FileChooser(new ImageListPanelFilter());
		
		// es können mehrere Dateien ausgewählt werden
		fileChooser.setMultiSelectionEnabled(true);
		
		showFileChosserDialog(fileChooser);
	}

}
