package ch.daldadex.client.panel.unused.fachgebiet.tree;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.unused.fachgebiet.panel.FachgebietEditPanel;
import ch.daldadex.client.panel.unused.fachgebiet.tree.renderer.FachgebietTreeCellRenderer;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeNode;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Priority;

/**
 * Ein Panel, das die verschiedenen Fachgebiete in einer "schoenen"
 * Baumstruktur aufnimmt.
 * @see FachgebietTreeNode
 */

public class FachgebietTreePanel extends DaldaDexPanel implements TreeSelectionListener, ConnectionReturn {

    /**
     * Single instance shared by all callers; only the first getInstance call's frame is used.
     */
    private static FachgebietTreePanel instance;

    private TableLayout layout;
    private JTree tree;
    private FachgebietTreeNode node;

    private Vector<Fachgebiet> fachgebiete;

    /**
     * Shows all Fachgebiete from BasisData as a tree under a hidden fixed root; load() shows those
     * of the server when the tree is used.
     */
    private FachgebietTreePanel(MainFrame motherFrame) {
        super(motherFrame);

        double[][] size = {{TableLayout.FILL}, {TableLayout.FILL}};
        layout = new TableLayout(size);

        setLayout(layout);
        tree = new JTree();
        JScrollPane scrollPane = new JScrollPane(tree);

        tree.addTreeSelectionListener(this);
        // The fixed ROOT node built in FachgebietTreeUtils is hidden, so the top-level Fachgebiete
        // appear as roots.
        tree.setRootVisible(false);

        FachgebietTreeCellRenderer cellRenderer = new FachgebietTreeCellRenderer();
        tree.setCellRenderer(cellRenderer);
        // If loading fails, the error is only logged, fachgebiete stays null and the tree keeps
        // its default model.
        try{
            setData(BasisData.getInstance().getBasisData("fachgebiet"));
        }
        catch(Exception exc){
            DaldaDexLogger.getInstance().log(Priority.ERROR,getClass(),"Fehler beim Laden der Daten aus den BasisData",exc);
        }
        // Added whatever the outcome of loading, so the panel always has its scroll pane.
        add(scrollPane,"0, 0");
    }

    /**
     * Requests the Fachgebiete from the server, so that the tree shows those that exist now; the
     * reply comes to setData.
     */
    public void load(){
        try{
            Fachgebiet alleFachgebiete = new Fachgebiet();
            alleFachgebiete.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(alleFachgebiete, this);
        }
        catch(Exception exc){
            DaldaDexLogger.getInstance().log(Priority.ERROR,getClass(),"Fehler beim Laden der Fachgebiete",exc);
        }
    }

    /**
     * Shows the Fachgebiete of the reply as the tree, its first row selected and expanded. A
     * single Fachgebiet comes in the reply itself, not in its Vector.
     */
    public void setData(Object data){
        if(data instanceof Fachgebiet){
            Fachgebiet fachgebiet = (Fachgebiet)data;
            fachgebiete = fachgebiet.getObjects();
            if(fachgebiete.isEmpty() && fachgebiet.getID() != null && !fachgebiet.getID().equals("-1")){
                fachgebiete = new Vector<Fachgebiet>();
                fachgebiete.add(fachgebiet);
            }
            TreeModel model = FachgebietTreeUtils.getTreeFromListData(fachgebiete);
            tree.setModel(model);
            tree.setSelectionRow(0);
            tree.expandRow(0);
        }
    }

    public Vector<Fachgebiet> getFachgebiete(){
        return fachgebiete;
    }
    
    /**
     * Other node types leave the current node unchanged; a FachgebietTreeNode is also pushed to
     * the FachgebietEditPanel.
     */
    public void valueChanged(TreeSelectionEvent treeSelectionEvent) {
        if(tree.getLastSelectedPathComponent() instanceof FachgebietTreeNode){
            FachgebietTreeNode node = (FachgebietTreeNode)tree.getLastSelectedPathComponent();
            if(node != null){
                FachgebietEditPanel.getInstance(motherFrame).setCurrentFG(node.getFachgebiet());    
            }
            this.node = node;
        }
    }

    public Fachgebiet getCurrentFachgebiet(){
        return node.getFachgebiet();
    }

    public JTree getFachgebietTree(){
        return tree;
    }
    
    /**
     * Not synchronized; expected to be called from the Swing thread.
     */
    public static FachgebietTreePanel getInstance(MainFrame motherFrame){
        if(instance == null){
            instance = new FachgebietTreePanel(motherFrame);
        }
        return instance;
    }

}
