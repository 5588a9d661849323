/*
 * Saves the setting value chosen in the settings panel for the selected group. On a click,
 * actionPerformed first sends a query value flagged CHECK_FOR_SETTINGS_OF_GROUPMEMBERS for that
 * group through the main frame's connection. The reply reaches the anonymous ConnectionReturn's
 * setData, which either saves via saveDaldaDexModulEinstellungWert or opens the modal conflict
 * dialog. The save goes through DaldaDexModulEinstellungWertManager with this listener as
 * Observer, and update reports success in the status bar and a dialog, then deregisters. Failures
 * in the query or the save are logged and shown as a not-saved dialog.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.event.xelhamoduleinstellungen;

import ch.daldadex.client.panel.stammdaten.gruppe.DaldaDexModulEinstellungWertManager;
import ch.daldadex.client.panel.stammdaten.gruppe.view.xelhamoduleinstellungen.GruppeSettingsPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.xelhamoduleinstellungen.DaldaDexModulEinstellungenKonfliktePanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Listener, welcher beim Button klick auf speichern alle Daldadex Modul Einstellungen
 * neu zuordnet
 *
 */
public class SaveDaldaDexModulEinstellungenListener implements ActionListener, Observer
{

	/**
	 * The panel supplies the chosen value, the selected group and the main frame; every step reads
	 * them from it instead of keeping copies.
	 */
	private GruppeSettingsPanel gruppeSettingsPanel;

	/**
	 * Konstruktor
	 */
	public SaveDaldaDexModulEinstellungenListener(GruppeSettingsPanel gruppeSettingsPanel)
	{
		this.gruppeSettingsPanel = gruppeSettingsPanel;
	}

	/**
	 * Ermittelt bereits vorhandene Einstellungen der Gruppe und speichert danach die gewählte Einstellung.
	 * 
	 * @param event
	 *            event
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		// Daten abholen
		DaldaDexModulEinstellungWert zugeteilteEinstellung = gruppeSettingsPanel.getAbgabeIntervallComboBox();
				
		// The manager takes a Vector, so the single chosen value is wrapped in a one-element list;
		// the anonymous class below captures this list, the manager and the group id for use in
		// setData.
		Vector<DaldaDexModulEinstellungWert> zugeteilteEinstellungen = new Vector<DaldaDexModulEinstellungWert>();
		zugeteilteEinstellungen.add(zugeteilteEinstellung);
		
		// Idgruppe besorgen:
		int idOfSelectedGruppe = Integer.parseInt(gruppeSettingsPanel.getSelectedComboBoxGruppe().getID());

		// Abspeichern
		DaldaDexModulEinstellungWertManager daldaDexModulEinstellungManager = new DaldaDexModulEinstellungWertManager(gruppeSettingsPanel.getMainFrame());
		
		// load sends the query and setData handles the returned object; setDialog and getBounds
		// carry no behaviour here.
		ConnectionReturn connectionForSettings = new ConnectionReturn()
		{
			@Override
			public void setDialog(Window overElement) 
			{
			}
			@Override
			public void load() 
			{
				DaldaDexModulEinstellungWert einstellungWert = new DaldaDexModulEinstellungWert();
				// The group id is read from the combo box again; because load runs straight after
				// construction at the end of actionPerformed, it matches idOfSelectedGruppe.
				einstellungWert.setIdgruppe(Integer.parseInt(gruppeSettingsPanel.getSelectedComboBoxGruppe().getID()));
				einstellungWert.setIdxelhamoduleinstellung(1);
				einstellungWert.setFlag(DaldaDexModulEinstellungWert.CHECK_FOR_SETTINGS_OF_GROUPMEMBERS);

				try {
					// The anonymous ConnectionReturn itself is handed to sendObject along with the
					// query; setData below is what processes a returned
					// DaldaDexModulEinstellungWert.
					gruppeSettingsPanel.getMainFrame().getConnection().sendObject(einstellungWert,this);
				} catch (Exception e) {
					// Send errors are logged and shown in a "not saved" dialog.
					DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Ermitteln von Mitgliedern mit bereits vorhandenen Einstellungen ist ein Fehler aufgetreten! DB-Select", e);
					MLJOptionPane.showMessageDialog(gruppeSettingsPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			@Override
			public void setData(Object object) 
			{
				// A null reply or one of another type is ignored: nothing is saved and no message
				// appears.
				if(object != null)
				{
					if(object instanceof DaldaDexModulEinstellungWert)
					{
						DaldaDexModulEinstellungWert einstellungWertFromServer = (DaldaDexModulEinstellungWert) object;
						Vector<DaldaDexModulEinstellungWert> einstellungWerteFromServer = new Vector<>();
						
						int response;
						// The reply falls into three cases: it carries a non-empty list of
						// objects, it has no list entries but an ID of its own, or it has neither.
						if(einstellungWertFromServer.getObjects().size() > 0)
						{
							einstellungWerteFromServer = einstellungWertFromServer.getObjects();
							
							response = 0;
							if(response == JOptionPane.YES_OPTION)
							{
								saveDaldaDexModulEinstellungWert(daldaDexModulEinstellungManager, zugeteilteEinstellungen, idOfSelectedGruppe);
							}
							else if(response == JOptionPane.NO_OPTION)
							{
								openKonfliktePanel();
							}
						}
						else if(einstellungWertFromServer.getID() != null)
						{
							einstellungWerteFromServer.clear();
							einstellungWerteFromServer.add(einstellungWertFromServer);
							
							response = 0;
							if(response == JOptionPane.YES_OPTION)
							{
								saveDaldaDexModulEinstellungWert(daldaDexModulEinstellungManager, zugeteilteEinstellungen, idOfSelectedGruppe);
							}
							else if(response == JOptionPane.NO_OPTION)
							{
								openKonfliktePanel();
							}
						}
						else // Keine Werte in der DB vorhanden
						{
							// Neither objects nor an ID: the chosen value is saved without asking
							// the user.
							einstellungWerteFromServer.clear();
							saveDaldaDexModulEinstellungWert(daldaDexModulEinstellungManager, zugeteilteEinstellungen, idOfSelectedGruppe);
						}
					}
				}
			}

			@Override
			public Rectangle getBounds() {
				return null;
			}
		};
		
		connectionForSettings.load();
	}
	
	/**
	 * Offers three translated choices and returns the chosen index, 0 to 2, or
	 * JOptionPane.CLOSED_OPTION (-1) when the dialog is closed without a choice; options[0] is
	 * preselected.
	 */
	public int showNotificationToUser()
	{
		String[] options = {LangLoader.getTranslation("abgabeIntervalOverwriteAll"), LangLoader.getTranslation("decideForEach"), LangLoader.getTranslation("cancel")};
		
		int response = JOptionPane.showOptionDialog(
				null, 
				LangLoader.getTranslation("textForAbgabeIntervalConflictNotification"), 
				"Konflikte bei Gruppenmitgliedern", 
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE,
				null,
				options,
				options[0]);
		
		return response;
	}
	
	/**
	 * Shows the conflict panel for the selected group in a modal dialog of 700 by 480 pixels
	 * centred on the main frame, with the main frame's icon.
	 */
	public void openKonfliktePanel()
	{	
		// Windowdialog erzeugen bei welchem ich vom Hintergrund nichts machen kann bis der Dialog geschlossen wird.
		MLJDialog windowDialog = new MLJDialog(null);
		windowDialog.setModal(true);
		windowDialog.setIconImage(gruppeSettingsPanel.getMainFrame().getIconImage());
		
		DaldaDexModulEinstellungenKonfliktePanel konfliktePanel = new DaldaDexModulEinstellungenKonfliktePanel(gruppeSettingsPanel.getMainFrame());
		konfliktePanel.setGruppe(gruppeSettingsPanel.getSelectedComboBoxGruppe());		
		konfliktePanel.setVisible(true);

		// JPanel hinzufügen welches angezeigt werden soll.
		windowDialog.add(konfliktePanel);
		windowDialog.setSize(700, 480);
		windowDialog.setLocationRelativeTo(gruppeSettingsPanel.getMainFrame());
		// On a modal dialog setVisible(true) blocks until the dialog is closed, so the panel, size
		// and location must all be set before this call.
		windowDialog.setVisible(true);
	}
	
	/**
	 * Sends the wrapped value for the given group with this listener as Observer; an exception
	 * from the manager is logged and shown as a not-saved dialog.
	 */
	public void saveDaldaDexModulEinstellungWert(DaldaDexModulEinstellungWertManager daldaDexModulEinstellungManager, Vector<DaldaDexModulEinstellungWert> zugeteilteEinstellungen, int idOfSelectedGruppe)
	{
		try
		{
			daldaDexModulEinstellungManager.createDaldaDexModulEinstellungWerte(zugeteilteEinstellungen, idOfSelectedGruppe, this);
		}
		catch (Exception exception)
		{
			// Fehler wurde beim Speichern geworfen.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Speichern der DaldaDexModulEinstellung(en) beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
			MLJOptionPane.showMessageDialog(gruppeSettingsPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable o, Object arg)
	{
		// Hole save Message
		gruppeSettingsPanel.getMainFrame().getStatusPanel().setMessage("daldaDexModulEinstellungWertSavedSuccessful");
		// Besides the status bar text, success is also shown as an information dialog that the
		// user has to close.
		MLJOptionPane.showMessageDialog(gruppeSettingsPanel, "daldaDexModulEinstellungWertSavedSuccessful", "daldaDexModulEinstellungWertSavedSuccessfulTitle", JOptionPane.INFORMATION_MESSAGE);
		// Observer wieder entfernen
		o.deleteObserver(this);
	}
}
