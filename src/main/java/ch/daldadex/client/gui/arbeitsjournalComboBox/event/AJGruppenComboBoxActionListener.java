package ch.daldadex.client.gui.arbeitsjournalComboBox.event;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * listener for the combo box in {@link ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel}
 */
public class AJGruppenComboBoxActionListener implements ActionListener
{
	/**
	 * the panel which should be loaded. The panel has to implement loadArbeitsjournaleFromServer()-method
	 */
	private DaldaDexPanel panelToCallMethodFromListener;

	/**
	 * constructor
	 * @param panelToCallMethodFromListener
	 */
	public AJGruppenComboBoxActionListener(DaldaDexPanel panelToCallMethodFromListener)
	{
		this.panelToCallMethodFromListener = panelToCallMethodFromListener;
	}

	/**
	 * The event itself is never inspected; every action on the box triggers the reload below.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Only an AdminArbeitsjournalPanel gets reloaded; for any other panel, or a null one,
		// instanceof is false and the event is ignored.
		if(panelToCallMethodFromListener instanceof AdminArbeitsjournalPanel)
		{
			((AdminArbeitsjournalPanel) panelToCallMethodFromListener).loadArbeitsjournaleFromServer();
		}

	}
}
