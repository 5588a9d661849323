/*
 * Opens the selected OSS entry of the info table in the browser, either on a double click or on an
 * action event from the table. Both paths end in the panel's openSelectedOssInBrowser. The mouse
 * path needs only the panel, while the action path also compares the key stroke given to the
 * two-argument constructor with the panel's enter key stroke.
 */
package ch.daldadex.client.dialog.infoOssPanel.event;

import ch.daldadex.client.dialog.infoOssPanel.view.DaldaDexInfoOssTablePanel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class OssTableEvents extends AbstractAction implements MouseListener, ActionListener
{
	private DaldaDexInfoOssTablePanel infoOssPanel;
	private KeyStroke enterKeyStroke;

	/**
	 * Der MausListener fuer die InfoOssTabelle
	 * @param infoOssPanel InfoOssTablePanel
	 */
	public OssTableEvents(DaldaDexInfoOssTablePanel infoOssPanel)
	{
		this.infoOssPanel = infoOssPanel;
	}

	/**
	 * Der MausListener fuer die InfoOssTabelle
	 * @param infoOssPanel InfoOssTablePanel
	 * @param enterKeyStroke
	 */
	public OssTableEvents(DaldaDexInfoOssTablePanel infoOssPanel,
		KeyStroke enterKeyStroke)
	{
		this.infoOssPanel = infoOssPanel;
		this.enterKeyStroke = enterKeyStroke;
	}

	// MouseEvent

	/**
	 * Reagiert wenn man auf die Tabelle doppelt klickt
	 */
	@Override
	public void mouseClicked(MouseEvent event)
	{
		// Only the event carrying count 2 opens the entry, so a single click just selects and a
		// triple click still opens it once.
		if(event.getClickCount() == 2)
		{
			infoOssPanel.openSelectedOssInBrowser();
	}
}

@Override
	public void mousePressed(MouseEvent e)
	{}

	@Override
	public void mouseReleased(MouseEvent e)
	{}

	@Override
	public void mouseEntered(MouseEvent e)
	{}

	@Override
	public void mouseExited(MouseEvent e)
	{}

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		Object source = actionEvent.getSource();

		if(source instanceof DefaultJTable)
		{
			// Events from other sources are ignored, and a table event opens the entry only when
			// this listener was built with a key stroke equal to the panel's enter key stroke.
			if(enterKeyStroke.equals(this.infoOssPanel.getEnterKeyStroke()))
			{
				infoOssPanel.openSelectedOssInBrowser();
			}
		}
	}
}
