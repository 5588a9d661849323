/*
 * Overwrites the chosen setting value for the whole selected group after the user confirms.
 * actionPerformed stamps the group id onto the value from the settings panel and asks with a
 * three-option dialog. Only the first option calls the manager's update by group id with this
 * listener as Observer; update then reloads the settings into the panel. A send error is logged
 * and shown as a not-saved dialog.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.event.xelhamoduleinstellungen;

import ch.daldadex.client.panel.stammdaten.gruppe.DaldaDexModulEinstellungWertManager;
import ch.daldadex.client.panel.stammdaten.gruppe.view.xelhamoduleinstellungen.GruppeSettingsPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class UpdateDaldaDexModulEinstellungenActionListener implements ActionListener, Observer
{

	private GruppeSettingsPanel gruppeSettingsPanel;

	/**
	 * Konstruktor
	 */
	public UpdateDaldaDexModulEinstellungenActionListener(GruppeSettingsPanel gruppeSettingsPanel)
	{
		this.gruppeSettingsPanel = gruppeSettingsPanel;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		int responseToUseForAllGroupMembers;

		Gruppe gruppeWithDaldaDexModulEinstellungToUpdate = gruppeSettingsPanel.getSelectedComboBoxGruppe();
		// These strings are the button labels as given; the returned index follows this order, so
		// 0 means "overWrite".
		String[] options = { "overWrite", "individual", "cancel" };

		// DaldaDexModulEinstellungXSOS
		DaldaDexModulEinstellungWert daldaDexModulEinstellungWertToUpdate = gruppeSettingsPanel.getAbgabeIntervallComboBox();
		// The group id is set before the update is sent; a non-numeric ID makes parseInt throw
		// NumberFormatException before any dialog opens.
		daldaDexModulEinstellungWertToUpdate.setIdgruppe(Integer.parseInt(gruppeWithDaldaDexModulEinstellungToUpdate.getID()));
		
		DaldaDexModulEinstellungWertManager DaldaDexModulEinstellungManager = new DaldaDexModulEinstellungWertManager(gruppeSettingsPanel.getMainFrame());
		
		// Returns 0, 1 or 2 for the button pressed, or JOptionPane.CLOSED_OPTION (-1) if the
		// dialog is closed; every value except 0 leaves the settings unchanged.
		responseToUseForAllGroupMembers = JOptionPane.showOptionDialog(
			null,
			LangLoader.getTranslation("textForGroupMemberAbgabeIntervalConflictNotification"), 
			LangLoader.getTranslation("conflictWithGroupMembers"), 
			JOptionPane.DEFAULT_OPTION, 
			JOptionPane.PLAIN_MESSAGE, 
			null, 
			options, 
			options[0]
		);
		
		// Nur bei "overWrite" wird der Wert für die ganze Gruppe geändert
		if (responseToUseForAllGroupMembers == 0)
		{
			try 
			{
				// With this as Observer, update below reloads the panel once the manager notifies.
				DaldaDexModulEinstellungManager.updateDaldaDexModulEinstellungWertByGruppenId(daldaDexModulEinstellungWertToUpdate, this);
			} 
			catch (Exception exception) 
			{
				// Fehler wurde beim Speichern geworfen.
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),"Beim \u00c4ndern einer DaldaDexModulEinstellung beim DaldaDex-Server ist ein Fehler aufgetreten.",exception);
				MLJOptionPane.showMessageDialog(gruppeSettingsPanel,"dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable o, Object arg)
	{
		// Tabelle mit den neuen Werten füllen
		gruppeSettingsPanel.loadDaldaDexModulEinstellungen();
	}
}
