package ch.daldadex.client.panel.stammdaten.gruppe.event.modulplanzuteilung;

import ch.daldadex.client.panel.stammdaten.gruppe.view.modulplanzuteilung.ModulplanzuteilungPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Maus-Listener der beiden Modulplan-Listen: ein Klick aktiviert den Pfeil, der die Auswahl in die
 * andere Liste verschiebt; ein Doppelklick verschiebt sie gleich.
 */
public class ModulplanzuteilungListListener extends MouseAdapter
{

	private ModulplanzuteilungPanel modulplanzuteilungPanel;

	public ModulplanzuteilungListListener(ModulplanzuteilungPanel modulplanzuteilungPanel)
	{
		this.modulplanzuteilungPanel = modulplanzuteilungPanel;
	}

	@Override
	public void mouseClicked(MouseEvent event)
	{
		boolean fromLeft = event.getSource() == modulplanzuteilungPanel.getLeftList();

		// Nur in der angeklickten Liste bleibt eine Auswahl
		(fromLeft ? modulplanzuteilungPanel.getRightList() : modulplanzuteilungPanel.getLeftList()).clearSelection();

		if (event.getClickCount() > 1)
		{
			if (fromLeft)
				modulplanzuteilungPanel.moveFromLeftListToRightList();
			else
				modulplanzuteilungPanel.moveFromRightListToLeftList();
		}

		modulplanzuteilungPanel.getArrowToRight().setEnabled(!modulplanzuteilungPanel.getLeftList().isSelectionEmpty());
		modulplanzuteilungPanel.getArrowToLeft().setEnabled(!modulplanzuteilungPanel.getRightList().isSelectionEmpty());
	}
}
