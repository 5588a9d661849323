/*
 * Saves the group member currently shown in the edit panel to the server and, when notified of the
 * save, reloads the member table and posts a success message in the status bar. actionPerformed
 * builds a new GruppenmitgliedManager per click and registers this listener as the Observer of the
 * update; update then refreshes and removes itself from the Observable. Exceptions thrown while
 * sending are logged and shown as a not-saved dialog, and no refresh happens in that case.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied;

import ch.daldadex.client.panel.stammdaten.gruppe.GruppenmitgliedManager;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedEditPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedTablePanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class UpdateGruppenmitgliedActionListener implements ActionListener, Observer
{
	/**
	 * Fields
	 */
	private GruppeMainPanel gruppeMainPanel;
	private GruppenmitgliedEditPanel mitgliedEditPanel;
	private GruppenmitgliedTablePanel mitgliedTablePanel;
		
	/**
	 * Constructor
	 * @param mitgliedEditPanel 
	 */
	public UpdateGruppenmitgliedActionListener(GruppeMainPanel gruppeMainPanel, GruppenmitgliedEditPanel mitgliedEditPanel, GruppenmitgliedTablePanel mitgliedTablePanel)
	{
		this.gruppeMainPanel = gruppeMainPanel;
		this.mitgliedEditPanel = mitgliedEditPanel;
		this.mitgliedTablePanel = mitgliedTablePanel;
	}
	
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// The member is read at click time rather than when the listener is built, so each click
		// sends what the edit panel returns now.
		Gruppenmitglied gruppenmitgliedToUpdate = mitgliedEditPanel.getGruppenmitglied();
		
		// XSOS speichern
		GruppenmitgliedManager gruppenmitgliedManager = new GruppenmitgliedManager(gruppeMainPanel.getMainFrame());
		try 
		{
			// Passing this makes update below the callback for this request; without it the table
			// would not reload after the change.
			gruppenmitgliedManager.updateGruppenmitglied(gruppenmitgliedToUpdate,this);
		} 
		catch (Exception exception) 
		{
			// Fehler wurde beim Speichern geworfen.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),"Beim \u00c4ndern eines Gruppenmitglieds beim DaldaDex-Server ist ein Fehler aufgetreten.",exception);
			// Only this exception path shows the dialog; the table keeps its old content.
			MLJOptionPane.showMessageDialog(gruppeMainPanel,"dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable o, Object arg) 
	{	
		// Mitgliederliste refresh
		mitgliedTablePanel.loadGruppenmitgliederFromServer();

		// Success Message
		gruppeMainPanel.getMainFrame().getStatusPanel().setMessage("groupmemberChangedSuccessful");
		
		// Observer wieder entfernen
		o.deleteObserver(this);
	}
}
