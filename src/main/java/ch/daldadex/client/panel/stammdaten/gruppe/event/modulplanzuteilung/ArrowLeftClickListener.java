package ch.daldadex.client.panel.stammdaten.gruppe.event.modulplanzuteilung;

import ch.daldadex.client.panel.stammdaten.gruppe.view.modulplanzuteilung.ModulplanzuteilungPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Führt die im Listener definierten Methoden durch wenn ein Button gedrückt wird.
 *
 */
public class ArrowLeftClickListener implements ActionListener
{

	/**
	 * The left arrow button moves the selected entry from the right list back to the left list.
	 * The list handling itself stays in the panel.
	 */
	private ModulplanzuteilungPanel modulplanzuteilungPanel;
	
	/**
	 * Konstruktor
	 * @param modulplanzuteilungPanel modulplanzuteilungPanel
	 */
	public ArrowLeftClickListener(ModulplanzuteilungPanel modulplanzuteilungPanel) 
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
		// Methode zum Verschieben eines Eintrages nach links
		modulplanzuteilungPanel.moveFromRightListToLeftList();
	}

}
