package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.panel.bewertung.beobachtung.model.KompetenzTreeModel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTree;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

import org.apache.log4j.Priority;

/**
 * Listener fuer die Bearbeitung der Bewertungsinformationen
 * 
 */
public class BegruendungFocusListener implements FocusListener, CaretListener
{

    /**
     * Bildungsbericht Hauptpanel
     */
    private BildungsberichtMainPanel mainPanel;

    /**
     * Kompetenz
     */
    private Kompetenz kompetenz;

    /**
     * Zielkompetenz
     */
    private Zielkompetenz zielkompetenz;

    /**
     * Baum-Node
     */
    private BildungsberichtTreeNode<?> treeHolder;

    /**
     * Baum
     */
    private JTree tree;

    /**
     * Ziele
     */
    private boolean ziele;

    /**
     * Erstellt einen neuen BegruendungFocusListener
     * 
     * @param mainPanel
     *            Bildungsbericht Hauptpanel
     * @param kompetenz
     *            Kompetenz
     * @param tree
     *            Baum
     */
    public BegruendungFocusListener(BildungsberichtMainPanel mainPanel, Kompetenz kompetenz, JTree tree)
    {
        this.mainPanel = mainPanel;
        this.kompetenz = kompetenz;
        this.tree = tree;
    }

    /**
     * Erstellt einen neuen BegruendungFocusListener
     * 
     * @param mainPanel
     *            Bildungsbericht Hauptpanel
     * @param zielkompetenz
     *            Zielkompetenz
     * @param tree
     *            Baum
     */
    public BegruendungFocusListener(BildungsberichtMainPanel mainPanel, Zielkompetenz zielkompetenz, JTree tree)
    {
        this.mainPanel = mainPanel;
        this.zielkompetenz = zielkompetenz;
        this.tree = tree;
    }

    /**
     * Erstellt einen neuen BegruendungFocusListener
     * 
     * @param mainPanel
     *            Bildungsbericht Hauptpanel
     * @param treeHolder
     *            Baum-Node
     * @param tree
     *            Baum
     * @param ziele
     *            Ziele
     */
    public BegruendungFocusListener(BildungsberichtMainPanel mainPanel, BildungsberichtTreeNode<?> treeHolder, JTree tree, boolean ziele)
    {
        this.mainPanel = mainPanel;
        this.treeHolder = treeHolder;
        this.tree = tree;
        this.ziele = ziele;
    }

    /**
     * Ausgelöst wenn der Fokus auf dem Feld Fokussiert ist
     */
    @Override
    public void focusGained(FocusEvent e)
    {
    }

    /**
     * Wird ausgelöst wenn das Feld den Fokus verliert
     */
    @Override
    public void focusLost(FocusEvent e)
    {
        UpdateTree();
    }

    /**
     * Wird ausgelöst wenn die Begründung mit der Tastatur geändert wird
     */
    @Override
    public void caretUpdate(CaretEvent e)
    {
        // Caret events come with every edit and also with plain cursor moves, so the text is
        // copied and the node marked changed on each of them, not only when focus leaves.
        UpdateTree();
    }

    /**
     * Updated die Änderungen im Baum
     */
    private void UpdateTree()
    {
        this.mainPanel.resetBegruendungsBackground();

        try
        {
            // Bindet die Aenderungen an das Hauptobjekt
            if (kompetenz != null)
            {
                // The whole document text, from offset 0 to its length, replaces the stored text;
                // nothing is appended.
                kompetenz.setBegruendungText(this.mainPanel.getComment().getDocument()
                        .getText(0, this.mainPanel.getComment().getDocument().getLength()));
                // The tree model must be a KompetenzTreeModel; nodeChanged makes the tree redraw
                // the edited node.
                KompetenzTreeModel model = (KompetenzTreeModel) tree.getModel();
                model.nodeChanged(kompetenz);
                this.mainPanel.setbBegruendungVeraendert(true);
            }

            else if (zielkompetenz != null)
            {
                zielkompetenz.setBildungsberichtBemerkung(this.mainPanel.getComment().getDocument()
                        .getText(0, this.mainPanel.getComment().getDocument().getLength()));
                KompetenzTreeModel model = (KompetenzTreeModel) tree.getModel();
                model.nodeChanged(zielkompetenz);
                this.mainPanel.setbBegruendungVeraendert(true);
            }

            else if (treeHolder != null)
            {
                // Bindet die Aenderungen an das Hauptobjekt
                if (ziele)
                {
                    // ziele selects the source field: the goals comment field when true, the
                    // general comment field otherwise.
                    treeHolder.setBildungsberichtBemerkung(this.mainPanel.getCommentZiele().getDocument()
                            .getText(0, this.mainPanel.getCommentZiele().getDocument().getLength()));
                }
                else
                {
                    treeHolder.setBildungsberichtBemerkung(this.mainPanel.getComment().getDocument()
                            .getText(0, this.mainPanel.getComment().getDocument().getLength()));
                }
                KompetenzTreeModel model = (KompetenzTreeModel) tree.getModel();
                model.nodeChanged(treeHolder);
                this.mainPanel.setbBegruendungVeraendert(true);
            }
        }

        catch (BadLocationException e1)
        {
            // When reading the text fails, the stored text stays as it was and the changed flag is
            // not set.
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Begruendung speichern fehlgeschlagen", e1);
        }
    }

}
