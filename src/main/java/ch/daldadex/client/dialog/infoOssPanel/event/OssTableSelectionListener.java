/*
 * Listens for selection changes in the OSS info table and holds the owning panel; valueChanged
 * only checks whether the selection is still adjusting and acts in neither case.
 */
package ch.daldadex.client.dialog.infoOssPanel.event;

import ch.daldadex.client.dialog.infoOssPanel.view.DaldaDexInfoOssTablePanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class OssTableSelectionListener implements ListSelectionListener
{
	private DaldaDexInfoOssTablePanel infoOssPanel;

	/**
	 * Der OssTableSelectionListener.
	 * @param infoOssPanel InfoOssTablePanel
	 */
	public OssTableSelectionListener(DaldaDexInfoOssTablePanel infoOssPanel)
	{
		this.infoOssPanel = infoOssPanel;
	}

	@Override
	public void valueChanged(ListSelectionEvent event)
	{
		if(event.getValueIsAdjusting())
		{
		}
	}

}
