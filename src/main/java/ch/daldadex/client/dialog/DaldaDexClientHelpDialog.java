/*
 * Shows HTML help pages in a frame that pairs a category tree on the left with a read-only
 * JEditorPane on the right. The constructor builds the tree, adding some entries only when the
 * connection reports admin rights for their number, and opens the page the main frame reports as
 * current. Clicked links inside a page either load in the same pane through loadWebpage and run,
 * or, for absolute http and https links, go to the outside browser. loadWebpage and run share the
 * urlHelp and cursor fields, and each load makes run execute twice on the event thread: first to
 * set the page, then to restore the cursor and repaint. Escape on the frame, tree or pane closes
 * the window.
 */
package ch.daldadex.client.dialog;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.HelpDialog;
import ch.daldadex.together.model.DaldaDexHelpTreeNode;
import ch.daldadex.together.renderer.DaldaDexHelpTreeRenderer;
import ch.daldadex.together.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

import org.apache.log4j.Priority;

/**
 * HelpDialog für die Anwendung. Anzeige der HTML-Hilfen
 */
public class DaldaDexClientHelpDialog extends JFrame implements HelpDialog, KeyListener, HyperlinkListener, Runnable {
    
    public static final String HTML_ANCHOR_TAG = "a";
    
    private MainFrame motherFrame;
    
    /**
     * URL to load next. The constructor and loadWebpage set it, and run clears it once a load
     * attempt ends, which switches run to its cursor-restoring branch.
     */
    private URL urlHelp;
    /**
     * Cursor saved by loadWebpage and put back on the browser by the second pass of run.
     */
    private Cursor cursor = null;
    
    private BorderLayout layout;
    
    private JEditorPane browser;
    private JScrollPane scrollBrowser;
    private DaldaDexHelpTreeRenderer renderer;
    private DaldaDexHelpTreeNode root;
    private JTree treeHelps;
    private JScrollPane scrollTree;
    private JSplitPane splitPane;
    
    public DaldaDexClientHelpDialog(MainFrame motherFrame) {
        this.motherFrame = motherFrame;
        
        this.setTitle("DaldaDexHelp");
        
        this.setSize(1280, 900);
        
        setResizable(true);
        addKeyListener(this);

        // A new TYPE_INT_ARGB_PRE image starts with every pixel at zero, so the icon is a single
        // fully transparent pixel.
        setIconImage(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB_PRE));
        
        getContentPane().setBackground(DaldaDexColor.PANEL_BACKGROUND);
        
        layout = new BorderLayout();
        browser = new JEditorPane();
        scrollBrowser = new JScrollPane(browser);
        renderer = new DaldaDexHelpTreeRenderer(this);
        root = new DaldaDexHelpTreeNode("DaldaDex Hilfe", "");
        treeHelps = new JTree(root);
        scrollTree = new JScrollPane(treeHelps);
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scrollTree, scrollBrowser);
        
        urlHelp = motherFrame.getActualHelpURL();
        // Fallback number used when the main frame reports no current help URL.
        String sNumber = "002-002-001";
        String selectedNumber = "002-002-001";
        
        if (urlHelp != null) {
            sNumber = urlHelp.toString();
            // Takes the 11 characters that end four before the end of the string, which is the
            // number in front of a four-character suffix: '.../002-007-001.htm' gives
            // '002-007-001'. The URL string must be at least 15 characters long, or substring
            // throws.
            selectedNumber = sNumber.substring(sNumber.length() - 15, sNumber.length() - 4);
        }
        
        DaldaDexHelpTreeNode categoryNodeVerwaltung = new DaldaDexHelpTreeNode("Verwaltung", "");
        DaldaDexHelpTreeNode categoryNodeStammdaten = new DaldaDexHelpTreeNode("Stammdaten", "");
        DaldaDexHelpTreeNode categoryNodeRekrutierung = new DaldaDexHelpTreeNode("Rektrutierung", "");
        DaldaDexHelpTreeNode categoryNodeBewertung = new DaldaDexHelpTreeNode("Bewertung", "");
        DaldaDexHelpTreeNode categoryNodeLeistungsnachweise = new DaldaDexHelpTreeNode("Leistungsnachweise", "");
        DaldaDexHelpTreeNode categoryNodeWissenstrasnfer = new DaldaDexHelpTreeNode("Wissenstransfer", "");
        DaldaDexHelpTreeNode categoryNodeKommunikation = new DaldaDexHelpTreeNode("Kommunikation", "");
        DaldaDexHelpTreeNode categoryNodeFormulareDiverses = new DaldaDexHelpTreeNode("Formulare / Diverses", "");
        DaldaDexHelpTreeNode categoryNodeModulverwaltung = new DaldaDexHelpTreeNode("Modulverwaltung", "");
        DaldaDexHelpTreeNode categoryNodeStatistiken = new DaldaDexHelpTreeNode("Statistiken", "");
        
        root.add(categoryNodeVerwaltung);
        categoryNodeVerwaltung.add(new DaldaDexHelpTreeNode("Arbeitsjournale", "002-022-001"));
        categoryNodeVerwaltung.add(new DaldaDexHelpTreeNode("Pendenzen", "002-039-001"));
        categoryNodeVerwaltung.add(new DaldaDexHelpTreeNode("Spesen", "002-038-001"));
        
        root.add(categoryNodeStammdaten);
        categoryNodeStammdaten.add(new DaldaDexHelpTreeNode("Personalwesen", "002-001-002"));
        // Entries guarded by isAdminFor are added only when the connection reports rights for that
        // same number, so the tree differs from user to user.
        if (motherFrame.getConnection().isAdminFor("002-006-001")) {
            categoryNodeStammdaten.add(new DaldaDexHelpTreeNode("Vertrag", "002-006-001"));
        }
        
        categoryNodeStammdaten.add(categoryNodeRekrutierung);
        categoryNodeRekrutierung.add(new DaldaDexHelpTreeNode("Bewerbungen", "002-009-002"));
        categoryNodeRekrutierung.add(new DaldaDexHelpTreeNode("Schnupperlehrberichte", "002-009-001"));
        
        categoryNodeStammdaten.add(new DaldaDexHelpTreeNode("Gruppen", "002-001-003"));
        
        root.add(categoryNodeBewertung);
        categoryNodeBewertung.add(new DaldaDexHelpTreeNode("Ziele", "002-007-001"));
        categoryNodeBewertung.add(new DaldaDexHelpTreeNode("Beobachtungen", "002-011-001"));
        if (motherFrame.getConnection().isAdminFor("002-010-001")) {
            categoryNodeBewertung.add(new DaldaDexHelpTreeNode("Bildungsberichte", "002-010-001"));
        }
        if (motherFrame.getConnection().isAdminFor("002-013-001")) {
            categoryNodeBewertung.add(new DaldaDexHelpTreeNode("Probezeitverwaltung", "002-013-001"));
        }
        categoryNodeBewertung.add(new DaldaDexHelpTreeNode("Handlungskompetenzen", "002-037-001"));
        
        categoryNodeBewertung.add(categoryNodeLeistungsnachweise);
        categoryNodeLeistungsnachweise.add(new DaldaDexHelpTreeNode("Prüfungen", "002-040-001"));
        categoryNodeLeistungsnachweise.add(new DaldaDexHelpTreeNode("Zeugnisse", "002-002-040"));
        if (motherFrame.getConnection().isAdminFor("002-041-001")) {
            categoryNodeLeistungsnachweise.add(new DaldaDexHelpTreeNode("üK Notenblätter", "002-041-001"));
        }
        
        root.add(categoryNodeWissenstrasnfer);
        categoryNodeWissenstrasnfer.add(new DaldaDexHelpTreeNode("Präsentationen", "002-018-001"));
        categoryNodeWissenstrasnfer.add(new DaldaDexHelpTreeNode("Abschlussprüfungen", "002-021-002"));
        categoryNodeWissenstrasnfer.add(new DaldaDexHelpTreeNode("Abkürzungen", "002-033-001"));
        
        root.add(categoryNodeKommunikation);
        categoryNodeKommunikation.add(new DaldaDexHelpTreeNode("Messenger", "002-023-001"));
        
        root.add(categoryNodeFormulareDiverses);
        categoryNodeFormulareDiverses.add(categoryNodeModulverwaltung);
        if (motherFrame.getConnection().isAdminFor("002-001-005")) {
            categoryNodeModulverwaltung.add(new DaldaDexHelpTreeNode("Module & Modulpläne", "002-001-005"));
        }
        // The module category's only child is the admin-gated one, so when that child was not
        // added, the category is removed rather than shown empty.
        if (categoryNodeModulverwaltung.isLeaf()) {
            categoryNodeFormulareDiverses.remove(categoryNodeModulverwaltung);
        }
        
        categoryNodeFormulareDiverses.add(categoryNodeStatistiken);
        categoryNodeStatistiken.add(new DaldaDexHelpTreeNode("Lehrlingsstatistiken", "002-027-001"));
        categoryNodeFormulareDiverses.add(new DaldaDexHelpTreeNode("Mediathek", "002-034-001"));
        
        treeHelps.makeVisible(treeHelps.getPathForRow(treeHelps.getRowCount()));
        treeHelps.updateUI();
        treeHelps.putClientProperty("JTree.lineStyle", "Angled");
        treeHelps.setRootVisible(true);
        treeHelps.setCellRenderer(renderer);
        browser.addHyperlinkListener(this);
        
        try {
            if (urlHelp != null) {
                // The first page is loaded directly in the constructor, not through run. A failure
                // here is shown in the main frame's status panel, logged, and signalled with a
                // beep.
                browser.setPage(urlHelp);
            }
        } catch (Exception exc) {
            motherFrame.getStatusPanel().setErrorMessage("Eine Hilfeseite konnte nicht korrekt geladen werden");
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Die Help-URL konnte nicht geladen werden. URL: " + urlHelp.toString(), exc);
            getToolkit().beep();
        }
        
        // JEditorPane fires hyperlink events on clicks only while it is not editable, so this is
        // what makes hyperlinkUpdate work.
        browser.setEditable(false);
        
        browser.setSelectedTextColor(Color.black); //Farbe des selektierten Texts
        browser.setSelectionColor(Color.orange); //Hintergrundfarbe der Markierung
        // Gives the tree 220 pixels of the 1280-pixel-wide frame and leaves the rest to the page.
        splitPane.setDividerLocation(220);
        splitPane.setDividerSize(3);
        
        treeHelps.addKeyListener(this);
        browser.addKeyListener(this);
        
        DaldaDexHelpTreeNode tempNode;
        // Compares only the direct children of root with the selected number. Root takes row 0, so
        // while every category is collapsed, child i sits at row i+1, which is why i is
        // incremented before selecting.
        for (int i = 0; i < root.getChildCount(); i++) {
            
            tempNode = (DaldaDexHelpTreeNode) root.getChildAt(i);
            
            if (tempNode.getNumber().equals(selectedNumber)) {
                treeHelps.setSelectionRow(++i);
                break;
            }
        }
        
        getContentPane().setLayout(layout);
        getContentPane().add(splitPane, BorderLayout.CENTER);
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
        // This listener is registered on the frame, the tree and the browser, so Escape closes the
        // help whichever of them has focus.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.dispose();
        }
    }
    
    @Override
    public void keyTyped(KeyEvent e) {
    }
    
    @Override
    public void keyReleased(KeyEvent e) {
    }
    
    @Override
    public void hyperlinkUpdate(HyperlinkEvent event) {
        // Only clicks (ACTIVATED) are handled; hover events (ENTERED, EXITED) are ignored.
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {
                if (!event.getDescription().matches("https?:\\/\\/.*"))
                    loadWebpage(event.getURL());
                else
                    Utils.openExternUrlInBrowser(event.getSourceElement());
            } catch (Exception exception) {
                DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
                    "Beim öffnen eines Links aus der F1-Hilfe wurde eine Exception geworfen. Warscheinlich war der Link falsch. HyperLinkEvent der Exception: "
                        + event.toString(), exception);
            }
        }
    }
    
    @Override
    public void loadWebpage(URL url) {
        // The pending URL is handed over through the urlHelp field, so a second call before run
        // executes replaces the first URL.
        Cursor c = browser.getCursor();
        browser.setCursor(c);
        urlHelp = url;
        cursor = c;
        // Defers the load to the event dispatch thread.
        SwingUtilities.invokeLater(this);
    }
    
    @Override
    public void run() {
        // This branch is the second pass after a load, or a request that had no URL: it only
        // restores the saved cursor and repaints the pane's container.
        if (urlHelp == null) {
            browser.setCursor(cursor);
            Container parent = browser.getParent();
            parent.repaint();
        } else {
            // The old document is kept so that a failed setPage can put the previous page back.
            Document doc = browser.getDocument();
            
            try {
                browser.setPage(urlHelp);
            } catch (Exception ioe) {
                browser.setDocument(doc);
                
                motherFrame.getStatusPanel().setErrorMessage("Eine Hilfeseite konnte nicht korrekt geladen werden");
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Die Help-URL konnte nicht geladen werden. URL: " + urlHelp.toString(), ioe);
                getToolkit().beep();
            } finally {
                // Clearing urlHelp before requeuing makes the next run take the restoring branch,
                // so one load runs exactly twice and does not loop.
                urlHelp = null;
                SwingUtilities.invokeLater(this);
            }
        }
    }
}
