package ch.daldadex.client.panel.unused.fachgebiet.tree.utils;

import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;

import java.util.List;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * Die Klasse enthaelt die Methoden zur Erzeugung des Baumes, mit Hilfe des
 * Vektors von Fachgebieten.
 */
public class FachgebietTreeUtils {

	/** The Constant START_ID. */
    public static final String START_ID = "0";

    /**
     * Gibt ein Treemodel zurueck, bestehend aus dieser Liste von Fachgebieten.
     * 
     * @param listData the list data
     * 
     * @return the tree from list data
     */
    public static TreeModel getTreeFromListData(List<Fachgebiet> listData){
        // fixer 1. Knoten
        Fachgebiet fachgebietRoot = new Fachgebiet(START_ID, "-1", "ROOT","Der erste (fixe) Knoten");
        // Top-level entries are those whose getIdfachgebiet is START_ID "0".
        FachgebietTreeNode root = new FachgebietTreeNode(fachgebietRoot);
        // Children are attached in list order, since each level scans the list from the start.
        return new DefaultTreeModel(createTreeStructure(listData, root));
    }
    
    /**
     * Erzeugt die Baumstruktur, mit Hilfe des jeweiligen Root-Knotens und der
     * Liste von Fachgebieten
     *  
     * @param listData the list data
     * @param node the node
     * 
     * @return the fachgebiet tree node
     */
    private static FachgebietTreeNode createTreeStructure(List<Fachgebiet> listData, FachgebietTreeNode node){
        // IDs must parse as int, otherwise NumberFormatException ends the build.
        int rootID = Integer.parseInt(node.getFachgebiet().getID());
        // The whole list is scanned at every node, so building costs about n squared comparisons.
        // Entries whose parent ID matches no node are never added. The data must be acyclic: an
        // entry whose getIdfachgebiet equals its own ID recurses without end.
        for(int i=0;i<listData.size();i++){
            Fachgebiet fgTemp = listData.get(i);
            int tempID = Integer.parseInt(fgTemp.getIdfachgebiet());
            // falls das Elemnt den jeweiligen Knoten als vaeterlichen
            // (ebene) Knoten hat, speichere dieses im Baum oeffne den naechsten
            // Knoten einer Ebene
            if(tempID == rootID){
                FachgebietTreeNode newChild = new FachgebietTreeNode(fgTemp);
                node.add(newChild);
                createTreeStructure(listData, newChild);
            }
        }
        return node;
    }
}
