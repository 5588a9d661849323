package ch.daldadex.client.panel.stammdaten.gruppe.event.modulplanzuteilung;

import ch.daldadex.client.panel.stammdaten.gruppe.view.modulplanzuteilung.ModulplanzuteilungPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Führt die im Listener definierten Methoden durch wenn ein Button gedrückt wird.
 *
 */
public class ArrowRightClickListener implements ActionListener
{

	/**
	 * The right arrow button moves the selected entry from the left list to the right list. The
	 * list handling itself stays in the panel.
	 */
	private ModulplanzuteilungPanel modulplanzuteilungPanel;
	
	/**
	 * Konstruktor
	 * @param modulplanzuteilungPanel modulplanzuteilungPanel
	 */
	public ArrowRightClickListener(ModulplanzuteilungPanel modulplanzuteilungPanel) 
	{
		this.modulplanzuteilungPanel = modulplanzuteilungPanel;
	}
	
	/**
	 * Diese Methode löst die Action des Listeners aus.
	 * @param event event
	 */
	@Override
	public void actionPerformed(ActionEvent event) 
	{
		// Methode zum Verschieben eines Eintrages nach rechts
		modulplanzuteilungPanel.moveFromLeftListToRightList();
	}

}
