package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.PruefungsverwaltungManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenTree;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenTreeNode;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Priority;

/**
 * Asks for confirmation, removes the selected exam from the tree, then sends the delete request.
 */
public class DeletePruefungActionListener implements ActionListener, Observer
{
	private PruefungsverwaltungMainPanel			mainPanel;
	
	public DeletePruefungActionListener(PruefungsverwaltungMainPanel mainPanel){
		this.mainPanel = mainPanel;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) 
	{
		// Messageform wird geoeffnet
		int selection = MLJOptionPane.showOptionDialog(mainPanel, "messageDelete", "titleDelete",
		JOptionPane.YES_NO_OPTION,
		JOptionPane.QUESTION_MESSAGE, null,
		MLJOptionPane.YES_NO, "no");
		//Wenn User auf Ja klickt
		if (selection == JOptionPane.YES_OPTION) 
		{
			//ausgewaehltes pruefungsnode vom tree holen
			ModulPruefungenTree tree = mainPanel.getModulPruefungenPanel().getTreeModulPruefungen();
			// Expects an exam node to be selected, whose parent is its module node.
			ModulPruefungenTreeNode selectedPruefungsNode =
					(ModulPruefungenTreeNode)tree.getLastSelectedPathComponent();
			
			//parent des nodes (modul) holen
			ModulPruefungenTreeNode parentModulNode = (ModulPruefungenTreeNode)selectedPruefungsNode.getParent();
			
			//pfad des nodes merken
			TreePath treePath = tree.getSelectionPath();
			
			//pruefung des ausgewaehlten nodes holen
			Pruefung selectedPruefung = selectedPruefungsNode.getPruefung();
			
			//manager instanzieren, damit pruefung in db geloescht werden kann
			PruefungsverwaltungManager manager = new PruefungsverwaltungManager(mainPanel.getMainFrame());
			
			//selektiertes pruefungsnode loeschen
			((DefaultTreeModel)tree.getModel()).removeNodeFromParent(selectedPruefungsNode);
			
			//auswahl auf den parent des geloeschten nodes setzen
			tree.setSelectionPath(treePath.getParentPath());
			
			//modul wird nicht mehr angezeigt, wenn keine pruefungen vorhanden sind
			if(parentModulNode.isLeaf())
			{
				((DefaultTreeModel)tree.getModel()).removeNodeFromParent(parentModulNode);
				// Once the empty module is removed its path no longer exists, so the first row is
				// selected instead.
				tree.setSelectionRow(0);
			}
			
			// The tree has already been changed at this point; a failed request is only logged.
			try 
			{
				manager.deletePruefung(selectedPruefung.getID(), this);
			} catch (Exception e) 
			{
				
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), e.getMessage(), e);
			}
		}
	}

	/**
	 * The server reply is not used.
	 */
	@Override
	public void update(Observable arg0, Object arg1) 
	{
	}
}
