package ch.daldadex.client.panel.stammdaten.gruppe.event.xelhamoduleinstellungen;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.xelhamoduleinstellungen.GruppeSettingsPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener, welcher bei Auswahl der Gruppe und der Objekte alle Daldadex Modul Einstellungen läd
 *
 */
public class GruppeDaldaDexModulEinstellungenComboBoxListener implements ActionListener
{

	/**
	 * Any DaldaDexPanel is accepted here, but only a GruppeSettingsPanel reacts. For every other
	 * panel the combo box action does nothing.
	 */
	private DaldaDexPanel panelToCallMethodFromListener;

	/**
	 * Konstruktor
	 */
	public GruppeDaldaDexModulEinstellungenComboBoxListener(DaldaDexPanel panelToCallMethodFromListener)
	{
		this.panelToCallMethodFromListener = panelToCallMethodFromListener;
	}

	/**
	 * Lädt die Einstellungen neu, falls das Panel ein GruppeSettingsPanel ist.
	 * 
	 * @param e
	 *            event
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if(panelToCallMethodFromListener instanceof GruppeSettingsPanel)
		{
			((GruppeSettingsPanel) panelToCallMethodFromListener).loadDaldaDexModulEinstellungen();
		}
	}

}
