package ch.daldadex.client.gui.arbeitsjournalComboBox.event;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener for gruppe combo boxes.
 *
 */
public class ArbeitsjournalComboBoxActionListener implements ActionListener
{
	/**
	 * the panel which should be loaded. The panel has to implement loadArbeitsjournaleFromServer()-method
	 */
	private DaldaDexPanel panelToCallMethodFromListener;

	/**
	 * constructor
	 * @param panelToCallMethodFromListener
	 */
	public ArbeitsjournalComboBoxActionListener(DaldaDexPanel panelToCallMethodFromListener)
	{
		this.panelToCallMethodFromListener = panelToCallMethodFromListener;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Only an AdminArbeitsjournalPanel gets reloaded; any other panel, or null, makes this a
		// no-op since instanceof is false for both. The event itself is not inspected.
		if(panelToCallMethodFromListener instanceof AdminArbeitsjournalPanel)
		{
			((AdminArbeitsjournalPanel) panelToCallMethodFromListener).loadArbeitsjournaleFromServer();
		}

	}
}
