package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel.ArivaReaktivierenPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Maus- und Aktionsereignisse des ArivaReaktivierenPanels: die Pfeile und ein Doppelklick
 * verschieben die markierten Reaktivierungsarten zwischen den beiden Listen.
 */
public class ArivaReaktivierenPanelListener extends MouseAdapter implements ActionListener
{

	private ArivaReaktivierenPanel reaktivierenPanel;

	public ArivaReaktivierenPanelListener(ArivaReaktivierenPanel reaktivierenPanel)
	{
		this.reaktivierenPanel = reaktivierenPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == this.reaktivierenPanel.getArrowRight())
			this.reaktivierenPanel.moveSelectedReaktivierenElementsFromAllListToSelectedList();
		else if (e.getSource() == this.reaktivierenPanel.getArrowLeft())
			this.reaktivierenPanel.moveSelectedReaktivierenElementsFromSelectedListToAllList();
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() < 2)
			return;
		if (e.getSource() == this.reaktivierenPanel.getAllList())
			this.reaktivierenPanel.moveSelectedReaktivierenElementsFromAllListToSelectedList();
		else if (e.getSource() == this.reaktivierenPanel.getSelectedList())
			this.reaktivierenPanel.moveSelectedReaktivierenElementsFromSelectedListToAllList();
	}
}
