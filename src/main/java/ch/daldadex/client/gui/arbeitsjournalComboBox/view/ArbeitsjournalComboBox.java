package ch.daldadex.client.gui.arbeitsjournalComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.arbeitsjournalComboBox.model.ArbeitsjournalComboBoxModel;
import ch.daldadex.client.gui.gruppeComboBox.observer.GruppeComboBoxObserver;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBox;
import ch.daldadex.together.config.DaldaDexLogger;

import org.apache.log4j.Priority;

/**
 * The combo box which lists the groups for the panel {@link ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel}
 */
public class ArbeitsjournalComboBox extends GruppeComboBox
{
	/**
	 * constructor
	 * @param mainFrame
	 */
	public ArbeitsjournalComboBox(MainFrame mainFrame) 
	{
		// This model sorts its two pseudo entries in with the real groups by name.
		super(mainFrame, new ArbeitsjournalComboBoxModel(), null);
	}
	
	/**
	 * Sends the request to the server to load all workgroups.
	 */
	@Override
	public void load()
	{
		GruppeComboBoxObserver observer = new GruppeComboBoxObserver(this, gruppeToPreselect);
		
		try
		{
			// The observer is handed the groups; an exception here is only logged as a warning and
			// never reaches the caller.
			gruppeManager.getAllGruppen(observer);
			updateUI();
		}
		catch(Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Laden aller Gruppen gab es einen Fehler", exc);
		}
	}
}
