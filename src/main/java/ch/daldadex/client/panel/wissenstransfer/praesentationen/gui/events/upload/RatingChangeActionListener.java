package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.upload;

import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.panels.PraesentationUploadPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Klasse welche die erstellte Bewertung ändert
 */
public class RatingChangeActionListener implements ActionListener {

	/** Referenz auf das {@link PraesentationUploadPanel} */
	private PraesentationUploadPanel uploadPanel;
	
	/**
	 * Konstruktor des <code>RatingChangeActionListener</code>
	 * 
	 * @param uploadPanel Referenz auf das {@link PraesentationUploadPanel}
	 */
	public RatingChangeActionListener(PraesentationUploadPanel uploadPanel) {
		
		this.uploadPanel = uploadPanel;
	}

	/**
	 * Setzt je nach vorherigem Status, den Status der Bewertung um
	 */
	@Override
	public void actionPerformed(ActionEvent buttonEvent) {

		// Each click flips the panel's rating state, so two clicks restore it. The listener keeps
		// no state of its own.
		boolean isRatingEnabled = uploadPanel.isRatingEnabled();
		
		uploadPanel.setRatingEnabled(!isRatingEnabled);
	}
}
