/*
 * Builds the Rekrutierung navigation level with two link entries, one opening a
 * BewerbungenMainPanel and one a SchnupperlehrberichtMainPanel. Each entry pairs a language key, a
 * description key and an icon with the panel it opens.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;

public class RekrutierungControlLevel extends ClientControlLevel {

	private MLLinkElement bewerbungenElement;
	private MLLinkElement schnupperlehrberichtElement;
	
	/**
	 *	creates a ControlLevelPanel including LinkElements for all Rekrutierung functionalities
	 *
	 */
	public RekrutierungControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel){
		super(motherFrame, leftList, daldadexPanel);
		// Both main panels are constructed here, when the level is built, not when a link is
		// chosen.
		bewerbungenElement = new MLLinkElement( motherFrame,"linkElBewerbungen", "linkElDescBewerbungen", "Bewerbungen.png",this, null, new BewerbungenMainPanel(motherFrame),"");
		schnupperlehrberichtElement = new MLLinkElement( motherFrame,"linkElSchnupperlehrberichte", "linkElDescSchnupperlehrberichte", "SchnupperlehrBericht.png",this,null,new SchnupperlehrberichtMainPanel(motherFrame),"" );
		// Elements are added in this order, so Bewerbungen comes before Schnupperlehrberichte.
		addElement(bewerbungenElement);		
		addElement(schnupperlehrberichtElement);	
	}
}
