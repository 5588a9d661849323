package ch.daldadex.client.panel.stammdaten.gruppe.event.modulplanzuteilung;

import ch.daldadex.client.panel.stammdaten.gruppe.ModulplanzuteilungManager;
import ch.daldadex.client.panel.stammdaten.gruppe.view.modulplanzuteilung.ModulplanzuteilungPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Führt die im Listener definierten Methoden durch wenn ein Button gedrückt wird.
 *
 */
public class SaveModulplanzuteilungListener implements ActionListener, Observer
{

	/**
	 * Saves the assigned module plans of the selected group. Once notified, it shows the success
	 * message and removes itself as observer.
	 */
	private ModulplanzuteilungPanel modulplanzuteilungPanel;
	
	/**
	 * Konstruktor
	 * @param modulplanzuteilungPanel modulplanzuteilungPanel
	 */
	public SaveModulplanzuteilungListener(ModulplanzuteilungPanel modulplanzuteilungPanel) 
	{
		this.modulplanzuteilungPanel = modulplanzuteilungPanel;
	}
	
	/**
	 * Diese Methode speichert die zugeteilten Modulpläne der ausgewählten Gruppe.
	 * @param event event
	 */
	@Override
	public void actionPerformed(ActionEvent event) 
	{	
		// Daten abholen
		Vector<Modulplan> zugeteilteModulplaene = modulplanzuteilungPanel.getZugeteilteModulplaene();
		
		// Idgruppe besorgen:
		int idOfSelectedGruppe = Integer.parseInt(modulplanzuteilungPanel.getSelectedComboBoxGruppe().getID()); 
				
		// Abspeichern
		ModulplanzuteilungManager modulplanzuteilungManager = new ModulplanzuteilungManager(modulplanzuteilungPanel.getMainFrame());
		try 
		{
			// The assigned plans are sent together with the group id. This listener is registered
			// as observer, and the status message is set in update.
			modulplanzuteilungManager.createModulplanzuteilungen(zugeteilteModulplaene,idOfSelectedGruppe,this);
		} 
		catch (Exception exception) 
		{
			// Fehler wurde beim Speichern geworfen.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),"Beim Speichern der Modulplanzuteilung beim DaldaDex-Server ist ein Fehler aufgetreten.",exception);
			MLJOptionPane.showMessageDialog(modulplanzuteilungPanel,"dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable o, Object arg) 
	{
		// Hole save Message
		modulplanzuteilungPanel.getMainFrame().getStatusPanel().setMessage("moduleplanAssignmentSavedSuccessful");
		// Observer wieder entfernen
		o.deleteObserver(this);
	}
}
