/*
 * Builds the "Diverses" control level. The constructor hands the main frame, left list and level
 * panel to the superclass, then creates five link elements and registers each of them with
 * addElement. Two links lead to nested control levels, which are built right away with the same
 * frame, list and panel. The other three lead to panels built from the main frame alone. Building
 * this level therefore builds every sub-level and panel at once, and callers must handle the
 * declared IOException.
 */
package ch.daldadex.client.panel.diverses;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekMainPanel;
import ch.daldadex.client.panel.diverses.kita.view.KitaMainPanel;
import ch.daldadex.client.panel.diverses.meteo.MeteoPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.ModulverwaltungControlLevel;
import ch.daldadex.client.panel.diverses.statistic.StatisticControlLevel;

import java.io.IOException;

/**
 * Diese Klasse ist nur ein ControllLevel, das hilft, die Programmbereiche der
 * Rubrik "Diverses" anzuzeigen.
 * 
 */
public class VariousControlLevel extends ClientControlLevel {
	// Link zur Modulverwaltung
	private MLLinkElement elementModulverwaltungControlLevel;
	// Link zu den Statistiken
	private MLLinkElement elementStatisticsControlLevel;
	// Link zum KITA-Panel
	private MLLinkElement elementKITA;
	// Link zum Meteo-Panel
	private MLLinkElement elementMeteo;
	// Link zum Mediathek-Panel
	private MLLinkElement elementMediathek;

	public VariousControlLevel(MainFrame motherFrame,
			LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel)
			throws IOException {
		super(motherFrame, leftList, daldadexPanel);


		// Control-level links pass the sub-level as the sixth argument and null as the seventh;
		// the panel links below swap this.
		elementModulverwaltungControlLevel = new MLLinkElement(motherFrame,
				"linkElModulverwaltung",
				"linkElDescModulverwaltung", "Modulverwaltung.png", this,
				new ModulverwaltungControlLevel(motherFrame, leftList,
						daldadexPanel), null, "");

		elementStatisticsControlLevel = new MLLinkElement(motherFrame,
				"linkElStatistics",
				"linkElDescStatistics", "Statistiken.png", this,
				new StatisticControlLevel(motherFrame, leftList, daldadexPanel),
				null, "");

		// Panel link: no control level, only the panel built from the main frame.
		elementKITA = new MLLinkElement(motherFrame, "linkElKITA",
				"linkElDescKITA", "Kita.jpg",
				this, null, new KitaMainPanel(motherFrame),
				"");

		elementMeteo = new MLLinkElement(
				motherFrame, "linkElMeteo",
				"linkElDescMeteo", "Meteo.png",
				this, null, new MeteoPanel(motherFrame), "");

		elementMediathek = new MLLinkElement(motherFrame,
				"linkElMediathek",
				"linkElDescMediathek", "Mediathek.png",
				this, null, new MediathekMainPanel(motherFrame), "");

		// The elements are created above but only become part of this level through these
		// addElement calls.
		addElement(elementModulverwaltungControlLevel);
		addElement(elementStatisticsControlLevel);
		addElement(elementKITA);
		addElement(elementMeteo);
		addElement(elementMediathek);
	}
}
