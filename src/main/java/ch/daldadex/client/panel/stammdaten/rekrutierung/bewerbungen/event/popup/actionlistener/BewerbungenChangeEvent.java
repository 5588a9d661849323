package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.popup.actionlistener;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.BewerbungenProfilMitTabs;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente.BewerbungenPersonalienPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reagiert auf Button-Klick Edit. Liest die Daten aus den Feldern der Personalien.
 * 
 */
public class BewerbungenChangeEvent implements ActionListener {

	// Felder der PersonalienPanel
	private BewerbungenPersonalienPanel personalienPanel;

	private MainFrame mainFrame;

	// Daten der Personalien
	private String sVorname;
	private String sNachname;
	private String sGeburtsdatum;
	private String sStrasse;
	private String sEmail;
	private String sBemerkung;

	/**
	 * Erzeugt einen BewerbungenChangeEvent
	 * 
	 * @param bewerbungenProfilMitTabs
	 *            Profil mit den Tabs
	 */
	public BewerbungenChangeEvent(BewerbungenProfilMitTabs bewerbungenProfilMitTabs) {
		// The panel and frame are taken from the profile once, so a personalien panel swapped in
		// later is not seen by this listener.
		this.personalienPanel = bewerbungenProfilMitTabs.getPanelPersonalien();
		this.mainFrame = bewerbungenProfilMitTabs.getMainFrame();
	}

	/**
	 * Reagiert auf Button-Klick Edit
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		// Holt die Personal Daten aus dem Level Personalien
		this.sVorname = this.personalienPanel.getTfVorname().getText();
		// Each click overwrites all six values with the current field contents, so they always
		// hold the state at the latest click.
		this.sNachname = this.personalienPanel.getTfNachname().getText();
		this.sGeburtsdatum = this.personalienPanel.getTfGeburtsdatum().getText();
		this.sStrasse = this.personalienPanel.getTfStrasse().getText();
		this.sEmail = this.personalienPanel.getTfEmail().getText();
		this.sBemerkung = this.personalienPanel.getTaBemerkungen().getText();
	}

}
