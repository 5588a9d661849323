package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.ReportPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * ItemListener von der ExpertenGruppeComboBox des Reports.
 *
 */
public class ReportGruppeItemListener implements ItemListener {

	/** Referenz auf den BildungsberichtManager. */
	private BildungsberichtManager bildungsberichtManager;
	/** Referenz auf das Report-Panel. */
	private ReportPanel reportPanel;
	
	/**
	 * Konstruktor.
	 *
	 * @param bildungsberichtManager Referenz auf den BildungsberichtManager
	 * @param reportPanel Referenz auf das Report-Panel
	 */
	public ReportGruppeItemListener(BildungsberichtManager bildungsberichtManager, ReportPanel reportPanel) {
		this.bildungsberichtManager = bildungsberichtManager;
		this.reportPanel = reportPanel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// A combo change fires DESELECTED for the old item and SELECTED for the new one. Only
		// SELECTED is handled, so data loads once per change. Items that are not a Gruppe are
		// ignored.
		if (e.getStateChange() == ItemEvent.SELECTED && e.getItem() instanceof Gruppe) {
			// Gruppe holen
			Gruppe gruppe = (Gruppe)e.getItem();
			// lade die Tabelle
			bildungsberichtManager.loadReportDataForGroup(gruppe, reportPanel);
		}		
	}

}
