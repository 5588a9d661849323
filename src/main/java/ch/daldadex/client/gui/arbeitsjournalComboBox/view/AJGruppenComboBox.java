/*
 * A group combo box bound to an AJGruppenComboBoxModel. load asks the group manager for all groups
 * and passes an observer that holds this box and the group to preselect. The box's UI is refreshed
 * right after the request is made.
 */
package ch.daldadex.client.gui.arbeitsjournalComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.arbeitsjournalComboBox.model.AJGruppenComboBoxModel;
import ch.daldadex.client.gui.gruppeComboBox.observer.GruppeComboBoxObserver;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBox;
import ch.daldadex.together.config.DaldaDexLogger;

import org.apache.log4j.Priority;

/**
 * The combo box which lists the groups with a drop down menu for the panel {@link ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel}
 */
public class AJGruppenComboBox extends GruppeComboBox
{
	/**
	 * constructor
	 * @param mainFrame
	 */
	public AJGruppenComboBox(MainFrame mainFrame) 
	{
		// The third argument to the parent constructor is given as null.
		super(mainFrame, new AJGruppenComboBoxModel(), null);
	}
	
	@Override
	public void load()
	{
		GruppeComboBoxObserver observer = new GruppeComboBoxObserver(this, gruppeToPreselect);
		
		try
		{
			// The groups come back through the observer, which also carries the group to
			// preselect.
			gruppeManager.getAllGruppen(observer);
			updateUI();
		}
		catch(Exception exc)
		{
			// Any failure is logged as a warning and not rethrown, so the caller cannot tell that
			// loading failed.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Laden aller Gruppen gab es einen Fehler", exc);
		}
	}
}
