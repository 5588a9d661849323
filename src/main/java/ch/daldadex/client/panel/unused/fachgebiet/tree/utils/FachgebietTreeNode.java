package ch.daldadex.client.panel.unused.fachgebiet.tree.utils;

import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The Class FachgebietTreeNode.
 * 
 * Diese Klasse speichert neben dem Fachgebiet, welches am jeweiligen
 * Knoten haengt, noch zusaetzliche Information, die hier allerdings nicht 
 * benutzt werden eigentlich ist das Element nodeLevel nicht wichtig. Allerdings
 * wird eine weitere Verarbeitung benutzt.
 */
public class FachgebietTreeNode extends DefaultMutableTreeNode {

    /**
     * The node's displayed user object is only the name; this field carries the full Fachgebiet.
     */
    private Fachgebiet myFachgebiet;
    private int nodeLevel;
    
    /**
     * Konstruktor bei dem direkt das Fachgbit uebergeben werden muss.
     * 
     * @param myFachgebiet the my fachgebiet
     */
    public FachgebietTreeNode(Fachgebiet myFachgebiet){
        // The name becomes the user object, which DefaultMutableTreeNode.toString returns for
        // display, so myFachgebiet must not be null.
        super(myFachgebiet.getFachgebietname());
        this.myFachgebiet = myFachgebiet;
    }

    /**
     * Gibt das Fachgebiet am jeweiligen Knoten zurueck.
     * 
     * @return Das Fachgebiet des Knotens.
     */
    public Fachgebiet getFachgebiet(){
        return myFachgebiet;
    }
    
    /**
     * Speichert das Fachgebiet, welches an diesem Knoten haengt.
     * 
     * @param myFachgebiet the new fachgebiet
     */
    public void setFachgebiet(Fachgebiet myFachgebiet){
        // Only the stored Fachgebiet changes; the displayed user object keeps the name given at
        // construction.
        this.myFachgebiet = myFachgebiet;
    }
    
    /**
     * Gibt die Ebene zurueck, in der sich der Knoten im Baum befindet.
     * 
     * @return Gibt die Ebene des Knoten im Baum zurueck.
     */
    public int getNodeLevel(){
    	return nodeLevel;
    }
    
    /**
     * Speichert die Ebene, in der der Knoten sich befindet.
     * 
     * @param nodeLevel Das Level an dem sich der Knoten befindet.
     */
    public void setNodeLevel(int nodeLevel){
    	this.nodeLevel = nodeLevel;
    }
}
