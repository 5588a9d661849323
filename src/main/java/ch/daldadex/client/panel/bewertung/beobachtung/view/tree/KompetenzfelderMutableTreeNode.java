package ch.daldadex.client.panel.bewertung.beobachtung.view.tree;

import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenzdetail;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Root node of the competence tree. Its children are the Kompetenz objects of kompetenzen; each
 * holder field gives the full list of its type through getObjects().
 */
public class KompetenzfelderMutableTreeNode extends DefaultMutableTreeNode implements DaldaDexTreeChild
{
    private Kompetenz kompetenzen = null;
    private Unterkompetenz unterKompetenzen = null;
    private Kompetenzdetail kompetenzDetail = null;

    /**
     * Verknuepft alle Kompetenzen mit ihren Unterkompetenzen und Kompetenzdetails
     */
    public void buildKompetenz()
    {
        // Only the Kompetenz holder is checked for null; unterKompetenzen and kompetenzDetail must
        // already be set whenever kompetenzen is.
        if (kompetenzen != null)
        {
            Vector<Kompetenz> allObjects = kompetenzen.getObjects();
            for (Kompetenz oneObject : allObjects)
            {
                oneObject = getUnterKompetenzFor(oneObject);
            }
        }
    }

    /**
     * Haengt die passenden Unterkompetenzen an die Kompetenz an
     * @param kompetenz
     * @return die Kompetenz
     */
    private Kompetenz getUnterKompetenzFor(Kompetenz kompetenz)
    {
        // Every Unterkompetenz is scanned for every Kompetenz, and every Kompetenzdetail for each
        // match, so the work grows with the product of the list sizes.
        Vector<Unterkompetenz> allObjects = unterKompetenzen.getObjects();
        for (Unterkompetenz oneObject : allObjects)
        {
            // The ID is a string and must parse as an integer, otherwise a NumberFormatException
            // stops the linking part way.
            int OwnerID = Integer.parseInt(kompetenz.getID());
            if (OwnerID == oneObject.getIdkompetenz())
            {
                oneObject = getKompetenzDetailsFor(oneObject);
                // Links in both directions: the child knows its parent and the parent list gets
                // the child. The tree path methods below follow these back links.
                oneObject.setKompetenz(kompetenz);
                kompetenz.getUnterkompetenzen().add(oneObject);
            }
        }
        return kompetenz;
    }

    /**
     * Haengt die passenden Kompetenzdetails an die Unterkompetenz an
     * @param unterkompetenz
     * @return die Unterkompetenz
     */
    private Unterkompetenz getKompetenzDetailsFor(Unterkompetenz unterkompetenz)
    {
        Vector<Kompetenzdetail> allObjects = kompetenzDetail.getObjects();
        for (Kompetenzdetail oneObject : allObjects)
        {
            int OwnerID = Integer.parseInt(unterkompetenz.getID());
            if (OwnerID == oneObject.getIdunterkompetenz())
            {
                oneObject.setUnterkompetenz(unterkompetenz);
                unterkompetenz.getKompetenzdetail().add(oneObject);
            }
        }
        return unterkompetenz;
    }

    /**
     * Sucht in allen Kompetenzdetails nach ID und liefert bei Treffer das Kompetenzdetail zurück ansonsten Null
     * @param id
     * @return
     */
    public Kompetenzdetail searchDetailByID(int id)
    {
        // Linear search; returns the first detail whose ID matches, or null if none does. Every ID
        // scanned must parse as an integer.
        Vector<Kompetenzdetail> allObjects = kompetenzDetail.getObjects();
        for (Kompetenzdetail oneObject : allObjects)
        {
                int KompetenzdetailID = Integer.parseInt(oneObject.getID());
                if (KompetenzdetailID == id)
                {
                    return oneObject;
                }
        }
        return null;
    }

    
    /**
     * Sucht in allen Unterkompetenzen nach ID und liefert bei Treffer die Unterkompetenz zurück ansonsten Null
     * @param id
     * @return
     */
    public Unterkompetenz searchUnterkompetenzByID(int id)
    {
        Vector<Unterkompetenz> allObjects = unterKompetenzen.getObjects();
        for (Unterkompetenz oneObject : allObjects)
        {
                int UnterkompetenzID = Integer.parseInt(oneObject.getID());
                if (UnterkompetenzID == id)
                {
                    return oneObject;
                }
        }
        return null;
    }
    
    
    /**
     * @param detail
     * @return
     */
    public TreePath getTreePathForDetail(Kompetenzdetail detail)
    {
        // Needs the back links set by buildKompetenz; a detail that was never linked has no
        // Unterkompetenz to follow.
        Unterkompetenz unterkompetenz = detail.getUnterkompetenz();
        Kompetenz kompetenz = unterkompetenz.getKompetenz();
        // check ob nur ein solches Detail "CT_KEIN_DETAIL" vorhanden ist, dann baum nur bis Unterkompetenz bauen
        if (detail.getDisplayName().equals("CT_KEIN_DETAIL"))
        {
            // Paths start at this node, so they only fit a tree model rooted here.
            Object[] path = { this, kompetenz, unterkompetenz };
            return new TreePath(path);
        }
        else
        {
            Object[] path = { this, kompetenz, unterkompetenz, detail };
            return new TreePath(path);
        }
    }

    /**
     * @param unterkompetenz
     * @return
     */
    public TreePath getTreePathForUnterkompetenz(Unterkompetenz unterkompetenz)
    {
        Kompetenz kompetenz = unterkompetenz.getKompetenz();
        // check ob die Unterkompetenz "CT_KEIN_DETAIL" ist, dann baum nur bis Kompetenz bauen
        if (unterkompetenz.getDisplayName().equals("CT_KEIN_DETAIL"))
        {
            Object[] path = { this, kompetenz };
            return new TreePath(path);
        }
        else
        {
            Object[] path = { this, kompetenz, unterkompetenz };
            return new TreePath(path);
        }
    }
    
    /**
     * @return the kompetenzen
     */
    public Kompetenz getKompetenzen()
    {
        return kompetenzen;
    }

    /**
     * @param kompetenzen
     *            the kompetenzen to set
     */
    public void setKompetenzen(Kompetenz kompetenzen)
    {
        this.kompetenzen = kompetenzen;
    }

    /**
     * @return the unterKompetenzen
     */
    public Unterkompetenz getUnterKompetenzen()
    {
        return unterKompetenzen;
    }

    /**
     * @param unterKompetenzen
     *            the unterKompetenzen to set
     */
    public void setUnterKompetenzen(Unterkompetenz unterKompetenzen)
    {
        this.unterKompetenzen = unterKompetenzen;
    }

    /**
     * @return the kompetenzDetail
     */
    public Kompetenzdetail getKompetenzDetail()
    {
        return kompetenzDetail;
    }

    /**
     * @param kompetenzDetail
     *            the kompetenzDetail to set
     */
    public void setKompetenzDetail(Kompetenzdetail kompetenzDetail)
    {
        this.kompetenzDetail = kompetenzDetail;
    }

    @Override
    public String getDisplayName()
    {
        return LangLoader.getTranslation("competences");
    }

    @Override
    public DaldaDexTreeChild getChild(int index)
    {
        // These tree methods read kompetenzen directly and need it set. With an empty list the
        // node counts as a leaf.
        return (DaldaDexTreeChild) kompetenzen.getObjects().get(index);
    }

    @Override
    public int getChildCount()
    {
        return kompetenzen.getObjects().size();
    }

    @Override
    public int getIndexOfChild(Object child)
    {
        return kompetenzen.getObjects().indexOf(child);
    }

    @Override
    public boolean isLeaf()
    {
        return kompetenzen.getObjects().size() == 0;
    }

}
