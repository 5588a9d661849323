/*
 * Root node of the report tree, holding its children in its own vector alongside the competences,
 * sub-competences, observations and target competences of one apprentice. buildKompetenz links
 * sub-competences to their competences and appends the competences as children. buildBeobachtungen
 * folds observations into each sub-competence's text and rating, and the reset methods clear those
 * values again. Several lookups and resets reach children by fixed positions (6, 7, 8, 9), so the
 * order in which children are added must match those positions.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree;

import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsbericht;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenzdetail;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class BildungsberichtRootTreeNode extends DefaultMutableTreeNode implements DaldaDexTreeChild, TreeNode {
    private String treeNodeName;
    /**
     * Children in insertion order; getChild, getChildAt and the positional lookups and resets all
     * index into this vector.
     */
    private Vector<DaldaDexTreeChild> treeChildren;
    /**
     * A container object; its getObjects list is what buildKompetenz, getKompetenzById and
     * resetBegruendungen walk.
     */
    private Kompetenz                   kompetenzen;
    private Unterkompetenz unterKompetenzen;			
    private Vector<Beobachtung>         beobachtungen;
    private Bildungsbericht             bildungsbericht;
    private Apprentice                  apprentice;
    private Vector<Zielkompetenz>       zielkompetenzen;
    private Vector<Zielkompetenz>       zielkompetenzenOldSemester;

    public BildungsberichtRootTreeNode(String name) {
        treeNodeName = name;
        treeChildren = new Vector<DaldaDexTreeChild>();
    }

    public void addChild(DaldaDexTreeChild treeChildHolder) {
        treeChildren.addElement(treeChildHolder);
    }
    
    public Apprentice getApprentice() {
        return apprentice;
    }

    public void setApprentice(Apprentice apprentice) {
        this.apprentice = apprentice;
    }

    public String getTreeNodeName() {
        return treeNodeName;
    }
    
    public void setBeobachtungen(Vector<Beobachtung> beobachtungen) {
        this.beobachtungen = beobachtungen;
    }

    public Vector<Beobachtung> getBeobachtungen() {
        return beobachtungen;
    }    

    public void setBildungsbericht(Bildungsbericht bildungsbericht) {
        this.bildungsbericht = bildungsbericht;
    }


    /**
     * Does nothing without competences; otherwise appends each one after the existing children, so
     * a second call adds every competence again. setUnterkompetenzen must be called first, since
     * the helper reads that list unchecked.
     */
    public void buildKompetenz() {
        if (kompetenzen != null) {
            Vector<Kompetenz> allObjects = kompetenzen.getObjects();
            for (Kompetenz oneObject : allObjects) {
                // The helper returns the same object it was given, so this rebinding does not
                // change the list.
                oneObject = getUnterKompetenzFor(oneObject);
                treeChildren.addElement(oneObject);
            }
        }
    }

    /**
     * Links each sub-competence whose idkompetenz equals the numeric competence ID, e.g. ID "3"
     * picks those with idkompetenz 3. A non-numeric ID makes parseInt throw.
     */
    private Kompetenz getUnterKompetenzFor(Kompetenz kompetenz) {
        Vector<Unterkompetenz> allObjects = unterKompetenzen.getObjects();
        for (Unterkompetenz oneObject : allObjects) {
            int OwnerID = Integer.parseInt(kompetenz.getID());
            if (OwnerID == oneObject.getIdkompetenz()) {
                oneObject.setKompetenz(kompetenz);

                // Each match gets a new detail named CT_KEIN_DETAIL; a repeated call adds another
                // detail and lists the sub-competence twice.
                Kompetenzdetail detail = new Kompetenzdetail();
                detail.setKompetenzdetailname("CT_KEIN_DETAIL");
                oneObject.addKompetenzdetail(detail);               
                
                kompetenz.getUnterkompetenzen().add(oneObject);
            }
        }

        return kompetenz;
    }

    /**
     * Sets this root as parent of every competence before storing the container; a null argument
     * throws before the field changes.
     */
    public void setKompetenzen(Kompetenz kompetenzen) {
        for (Kompetenz kompetenz : kompetenzen.getObjects()) {
            kompetenz.setParent(this);
        }
        this.kompetenzen = kompetenzen;
    }

    public Unterkompetenz getUnterkompetenzen() {
        return unterKompetenzen;
    }

    public void setUnterkompetenzen(Unterkompetenz unterKompetenzen) {
        this.unterKompetenzen = unterKompetenzen;
    }
    public Kompetenz getKompetenzen() {
        return kompetenzen;
    }
    
    /**
     * Linear search by string ID that returns the first match or null. It throws if no competences
     * were set.
     */
    public Kompetenz getKompetenzById(String id) {
        for (Kompetenz kompetenz : kompetenzen.getObjects()) {
            if (kompetenz.getID().equals(id)) {
                return kompetenz;    
            }                
        }
        
        return null;
    }    
    
    public Unterkompetenz getUnterkompetenzById(String id) {
        for (Unterkompetenz unterkompetenz : unterKompetenzen.getObjects()) {
            if (unterkompetenz.getID().equals(id)) {
                return unterkompetenz;    
            }                
        }
        
        return null;
    }        
    
    public Zielkompetenz getZielkompetenzById(String id) {
        // Expects the child at position 7 to be a BildungsberichtTreeNode of Zielkompetenz; a
        // wrong node type throws here, a wrong element type only in the loop.
        BildungsberichtTreeNode<Zielkompetenz> treeHolder = (BildungsberichtTreeNode<Zielkompetenz>)treeChildren.get(7);
        for (Zielkompetenz zielkompetenz : treeHolder.getChildren()) {
            if (zielkompetenz.getID().equals(id)) {
                return zielkompetenz;    
            }                
        }
        
        return null;        
    }

    public Zielkompetenz getZielkompetenzOldSemesterById(String id) {
        // Same search on the child at position 6.
        BildungsberichtTreeNode<Zielkompetenz> treeHolder = (BildungsberichtTreeNode<Zielkompetenz>)treeChildren.get(6);
        for (Zielkompetenz zielkompetenz : treeHolder.getChildren()) {
            if (zielkompetenz.getID().equals(id)) {
                return zielkompetenz;    
            }                
        }
        
        return null;        
    }    
    
    public Bildungsbericht getBildungsbericht() {
        return bildungsbericht;
    }
    
    public Vector<DaldaDexTreeChild> getTreeChildren() {
        return treeChildren;
    }
    
    @Override
    public String getDisplayName() {
        // The node name acts as a translation key and is looked up on every call.
        return (LangLoader.getTranslation(getTreeNodeName()));
    }    

    public DaldaDexTreeChild getChild(int index) {
        return treeChildren.get(index);
    }

    public int getChildCount() {
        return treeChildren.size();
    }
    
    public int getIndexOfChild(Object child) {
        return treeChildren.indexOf(child);
    }
    
    
    public boolean isLeaf() {
        // A root without children yet reports itself as a leaf.
        return (treeChildren.size() == 0) ? true : false;
    }

  
    public void setZielkompetenzen(Vector<Zielkompetenz> zielkompetenzen) {
        this.zielkompetenzen = zielkompetenzen;
    }

    public Vector<Zielkompetenz> getZielkompetenzen() {
        return zielkompetenzen;
    }

    public void setZielkompetenzenOldSemester(Vector<Zielkompetenz> zielkompetenzenOldSemester) {
        this.zielkompetenzenOldSemester = zielkompetenzenOldSemester;
    }

    public Vector<Zielkompetenz> getZielkompetenzenOldSemester() {
        return zielkompetenzenOldSemester;
    }
    

    /**
     * Clears the model first, then the panel's comment, selection, backgrounds and document list.
     * The positional resets need at least ten children and both target competence vectors set, or
     * they throw.
     */
    public void resetTree(BildungsberichtMainPanel mainPanel) {
        resetBewertungenBeobachtungen();
        resetBegruendungen();
        resetZielkompetenzen();
        resetZielkompetenzenOldSemester();
        resetZielerreichungbewertung();
        resetDiverses();
        resetAbmachungen();

        mainPanel.getComment().setText("");
        mainPanel.getButtonGroup2().clearSelection();
        mainPanel.resetBeurteilungsBackground();
        mainPanel.resetBegruendungsBackground();

        mainPanel.getDocumentListpanel().getFileListModel().clear();
    }

    public void resetZielkompetenzen() {
        // -1 is the same value buildBeobachtungen uses to clear ratings before recomputing them.
        for (Zielkompetenz zielkompetenz: zielkompetenzen) {
            zielkompetenz.setBildungsberichtBemerkung("");
            zielkompetenz.setBewertungBildungsbericht(-1);
        }
    }

    public void resetZielkompetenzenOldSemester() {
        for (Zielkompetenz zielkompetenz: zielkompetenzenOldSemester) {
            zielkompetenz.setBildungsberichtBemerkung("");
            zielkompetenz.setBewertungBildungsbericht(-1);
        }
    }    
    
    public void resetAbmachungen() {
        // Only the remark of the child at position 8 is cleared.
        BildungsberichtTreeNode<?> abmachungskurstext = (BildungsberichtTreeNode<?>)getChild(8);
        abmachungskurstext.setBildungsberichtBemerkung("");
    }

    public void resetDiverses() {
        // Position 9 is expected to be a BildungsberichtTreeNode as well.
        BildungsberichtTreeNode<?> diverses = (BildungsberichtTreeNode<?>)getChild(9);
        diverses.setBildungsberichtBemerkung("");
    }

    public void resetZielerreichungbewertung() {
        // Position 6 is the same child getZielkompetenzOldSemesterById searches.
        BildungsberichtTreeNode<?> zielerreichungbewertung = (BildungsberichtTreeNode<?>)getChild(6);
        zielerreichungbewertung.setBildungsberichtBemerkung("");
    }

    public void resetBewertungenBeobachtungen() {
        if (unterKompetenzen != null) {
            for (Unterkompetenz oneObject : unterKompetenzen.getObjects()) {
                oneObject.setBewertungCustom(-1);
                oneObject.setBewertung(-1);
                oneObject.setBeobachtungText("");
                oneObject.setBeobachtungCount(0);
            }
        }
    }

    public void resetBegruendungen() {
        if (kompetenzen != null) {
            for (Kompetenz oneObject : kompetenzen.getObjects()) {
                oneObject.setBegruendungText("");
            }
        }
    }

    /**
     * For every sub-competence, sums the ratings of observations tied to it directly by
     * idunterkompetenz or through their Kompetenzdetail, and concatenates their texts. The rating
     * stays -1 when nothing matches. unterKompetenzen must be set whenever observations are.
     */
    public void buildBeobachtungen() {
        if (beobachtungen != null) {
            for (Unterkompetenz unterkompetenz : unterKompetenzen.getObjects()) {
                // Clearing first makes getBeobachtungsText start from empty text, so repeated
                // builds do not pile up lines.
                unterkompetenz.setBeobachtungText("");
                unterkompetenz.setBewertung(-1);
                unterkompetenz.setBewertungCustom(-1);
                int bewertung = 0;
                int count = 0;
                for (Beobachtung beobachtung : beobachtungen) {
                    if (Integer.parseInt(unterkompetenz.getID()) == beobachtung.getIdunterkompetenz()) {
                        String beobachtungsText = getBeobachtungsText(unterkompetenz, beobachtung);
                        unterkompetenz.setBeobachtungText(beobachtungsText);
                        bewertung += beobachtung.getBewertungct();
                        count++;
                    }
                    // An observation matching both ways is counted twice: one with rating 2 gives
                    // count 2 and a sum of 4.
                    if (beobachtung.getKompetenzDetail() != null && beobachtung.getKompetenzDetail().getID() != null && 
                            Integer.parseInt(unterkompetenz.getID()) == beobachtung.getKompetenzDetail().getIdunterkompetenz()) {
                        String beobachtungsText = getBeobachtungsText(unterkompetenz, beobachtung);
                        unterkompetenz.setBeobachtungText(beobachtungsText);
                        bewertung += beobachtung.getBewertungct();
                        count++;
                    }
                    // Count and sum are written after each observation, so the final values are
                    // those after the last one. The rating is the plain sum, e.g. 2 and 3 give 5,
                    // not an average.
                    unterkompetenz.setBeobachtungCount(count);
                    if (count > 0) {
                        unterkompetenz.setBewertung(bewertung);
                    }
                }
            }
        }
    }

    private String getBeobachtungsText(Unterkompetenz unterkompetenz, Beobachtung beobachtung) {
        // Appends one line of number, text, author, rating word and the first ten characters of
        // the date; a shorter date string throws StringIndexOutOfBoundsException.
        return unterkompetenz.getBeobachtungText() + unterkompetenz.getBildungsberichtnummer() + " " +
                                  beobachtung.getBeobachtungstext() + " " +  "(" + beobachtung.getAuthor().getNames() + ")" + " " +
                                  "(" + Utils.bewertungToString(beobachtung.getBewertungct()) + ")" + " " +
                                  "(" + beobachtung.getErfassungsdatum().substring(0, 10) + ")" +
                                  "\n";
    }

    public TreeNode getChildAt(int childIndex) {
        // Every child must also be a TreeNode, or this cast throws.
        return (TreeNode)getChild(childIndex);
    }

    public int getIndex(TreeNode node) {
        return treeChildren.indexOf(node);
    }

    /**
     * Returns true even while isLeaf reports no children.
     */
    public boolean getAllowsChildren() {
        return true;
    }
}
