/*
 * Handles clicks on the application data panel: a double click on the internship field opens a
 * date chooser for the shared recruitment record, then rewrites that field from the start and end
 * dates the record holds once the chooser's constructor returns.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.popup;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.dialog.BewerbungenDateChooser;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente.BewerbungenDatenPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse Listener für Rekrutierung
 * 
 */
public class BewerbungenPopupMouseAdapter extends MouseAdapter {

	private BewerbungenDatenPanel bewerbungenDatenPanel;
	private MainFrame motherFrame;
	private Rekrutierung rekrutierung;

	/**
	 * Erzeugt einen Mouse Listener für Rekrutierung
	 * 
	 * @param datenPanel
	 *            Feld, welches betroffen ist
	 */
	public BewerbungenPopupMouseAdapter(MainFrame motherFrame, Rekrutierung rekrutierung, BewerbungenDatenPanel datenPanel) {
		bewerbungenDatenPanel = datenPanel;
		this.motherFrame = motherFrame;
		this.rekrutierung = rekrutierung;
	}

	
	@Override
	public void mouseClicked(MouseEvent mouseClickedEvent) {
		super.mouseClicked(mouseClickedEvent);
		// getClickCount counts rapid successive clicks, so only a double click or more on the
		// internship field passes the check below.
		int clicks = mouseClickedEvent.getClickCount();
		Object source = mouseClickedEvent.getSource();

		// Check Click ...
		if (clicks > 1 && source == bewerbungenDatenPanel.getTfPraktikum()) {

			new BewerbungenDateChooser(motherFrame, LangLoader.getTranslation("internship"), rekrutierung);

			String praktikumstart = Utils.formatDateString(rekrutierung.getPraktikumstart());
			String praktikumsende = Utils.formatDateString(rekrutierung.getPraktikumende());

			// Both dates blank clears the field; a blank end, or an end equal to the start, shows
			// only the start; anything else, including a blank start with a set end, shows "start
			// - end".
			if (Utils.isBlank(praktikumstart) && Utils.isBlank(praktikumsende)) {
				bewerbungenDatenPanel.getTfPraktikum().setText("");
			} else if ((!Utils.isBlank(praktikumstart) && !Utils.isBlank(praktikumsende) && praktikumsende.equals(praktikumstart)) || Utils.isBlank(praktikumsende)) {
				bewerbungenDatenPanel.getTfPraktikum().setText(praktikumstart);
			} else {
				bewerbungenDatenPanel.getTfPraktikum().setText(praktikumstart + " - " + praktikumsende);
			}

		}

	}

}
