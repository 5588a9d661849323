package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.HelpDialog;
import ch.daldadex.together.model.DaldaDexHelpTreeNode;
import ch.daldadex.together.renderer.DaldaDexHelpTreeRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;
import javax.swing.tree.TreePath;

import org.apache.log4j.Priority;

/**
 * Klasse HelpMainDialog ist fuer die Unterstuetzung der eigentlichen Hilfefunktionalitaet zustaendig
 */

public class HelpMainDialog
		extends JDialog
		implements HelpDialog, KeyListener, HyperlinkListener, Runnable {

	/**
	 * Atribute
	 */
	private MainFrame motherFrame;
	private URL urlHelp;
	private Cursor cursor = null;

	/**
	 * Layout Manager fuer diese Klasse
	 */
	private BorderLayout layout; // BorderLayout

	/**
	 * Komponenten der Darstellung
	 */
	private JEditorPane browser;
	private JScrollPane scrollBrowser;
	private DaldaDexHelpTreeRenderer renderer;
	private DaldaDexHelpTreeNode root;
	private JTree treeHelps;
	private JScrollPane scrollTree;
	private JSplitPane splitPane;


	/**
	 * The modal dialog opens on the help URL the main frame currently holds. That same field later
	 * carries the next page for run().
	 */
	public HelpMainDialog(MainFrame motherFrame) {

		super(motherFrame);
		this.motherFrame = motherFrame;
		urlHelp = motherFrame.getActualHelpURL(); //die gerade aktuelle HelpURL laden

		/**
		 * GUI Basis fuer das Fenster
		 */
		setSize(900, 700);
		setTitle("DaldaDex Server Hilfe");
		addKeyListener(this);
		// Because the dialog is modal, setVisible blocks input to the other windows of the
		// application until dispose.
		setModal(true); //immer im Vordergrund
		/**
		 * LayoutManager
		 */
		layout = new BorderLayout();
		/**
		 * Komponenten fuer die Darstellung
		 */
		browser = new JEditorPane();
		scrollBrowser = new JScrollPane(browser);
		renderer = new DaldaDexHelpTreeRenderer(this);
		root = new DaldaDexHelpTreeNode("DaldaDex Hilfe", "");
		treeHelps = new JTree(root);
		scrollTree = new JScrollPane(treeHelps);
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scrollTree, scrollBrowser);

		/**
		 * Hierarchie des Treemodels
		 */
		DaldaDexHelpTreeNode server = new DaldaDexHelpTreeNode("Server", "");
		DaldaDexHelpTreeNode db = new DaldaDexHelpTreeNode("Datenbank", "");
		DaldaDexHelpTreeNode assistance = new DaldaDexHelpTreeNode("Assistenten", "");
		DaldaDexHelpTreeNode webservices = new DaldaDexHelpTreeNode("Webservices", "");
		DaldaDexHelpTreeNode support = new DaldaDexHelpTreeNode("Support", "");
		/* Server-Nodes */
		server.add(new DaldaDexHelpTreeNode("Server starten und stoppen", "001-002-001"));
		server.add(new DaldaDexHelpTreeNode("Logs Ansicht", "001-002-011"));
		server.add(new DaldaDexHelpTreeNode("SQL Log Statements", "001-001-004"));
		server.add(new DaldaDexHelpTreeNode("Accounts konfigurieren", "001-002-001"));
		server.add(new DaldaDexHelpTreeNode("Sever konfigurieren", "001-002-002"));
		server.add(new DaldaDexHelpTreeNode("Firmen und Filialen verwalten", "002-002-018"));
		server.add(new DaldaDexHelpTreeNode("Spy Control Center", "001-002-002"));
		server.add(new DaldaDexHelpTreeNode("DaldaDex Messenger", "001-002-004"));
		/* DB-Nodes */
		db.add(new DaldaDexHelpTreeNode("Daten importieren", "001-001-010"));
		db.add(new DaldaDexHelpTreeNode("Daten exportieren", "001-001-007"));
		db.add(new DaldaDexHelpTreeNode("DB Administrieren", "001-001-009"));
		db.add(new DaldaDexHelpTreeNode("ER-Model", "001-001-003"));
		db.add(new DaldaDexHelpTreeNode("DB Sequences (ID)", "001-001-002"));
		db.add(new DaldaDexHelpTreeNode("DB Backup", "001-001-001"));
		db.add(new DaldaDexHelpTreeNode("SQL SELECT Anweisungen", "001-001-008"));
		db.add(new DaldaDexHelpTreeNode("Datenbank mutieren", "001-001-006"));
		db.add(new DaldaDexHelpTreeNode("Client Properties ändern", "001-002-009"));
		db.add(new DaldaDexHelpTreeNode("Duplikate löschen", "001-001-005"));
		/* Assistenten-Nodes */
		assistance.add(new DaldaDexHelpTreeNode("Language Files Administration", "001-003-001"));
		assistance.add(new DaldaDexHelpTreeNode("Language Files Wizard", "001-003-002"));
		/* Webservices-Nodes */
		webservices.add(new DaldaDexHelpTreeNode("Webserver Admin", "001-002-006"));
		webservices.add(new DaldaDexHelpTreeNode("Cocoon Admin", "001-002-005"));
		/* Support-Nodes */
		support.add(new DaldaDexHelpTreeNode("Support Tickets", "001-002-007"));
		/**
		 * Hierarchie zusammensetzen
		 */
		root.add(server);
		root.add(db);
		root.add(assistance);
		root.add(webservices);
		root.add(support);
		/**
		 * treeHelps anstellen
		 */
		treeHelps.makeVisible(treeHelps.getPathForRow(treeHelps.getRowCount()));
		treeHelps.updateUI();
		treeHelps.putClientProperty("JTree.lineStyle", "Angled"); // Design der Linien
		treeHelps.setRootVisible(true);
		treeHelps.setCellRenderer(renderer); // eigener TreeCellRenderer fuer darstellung von Small-Icons & URL's

		TreePath path = new TreePath(urlHelp);
		treeHelps.setSelectionPath(path);

		/**
		 * Browser anstellen
		 */
		browser.addHyperlinkListener(this); // wegen managing von Event wenn Links in Hilfetexten angeklickt werden
		// If the first page fails to load, the dialog still opens with an empty browser. The error
		// goes to the status panel and the log, with a beep.
		try {
			browser.setPage(urlHelp);
		}
		catch (Exception exc) {
			// Fehleranzeige -> StatusChangedEvent
			motherFrame.getStatusPanel().setErrorMessage("Eine Hilfeseite konnte nicht korrekt geladen werden");
			DaldaDexLogger.getInstance().log(
				Priority.ERROR, getClass(),
				"Die Help-URL konnte nicht geladen werden. URL: " + urlHelp.toString(), exc);
			getToolkit().beep();
		}
		browser.setEditable(false);
		browser.setSelectedTextColor(Color.BLACK);
		browser.setSelectionColor(Color.ORANGE);
		/**
		 * Splitpane anstellen
		 */
		splitPane.setDividerLocation(220);
		splitPane.setDividerSize(3);

		/**
		 * KeyListener anstellen
		 */
		treeHelps.addKeyListener(this);
		browser.addKeyListener(this);
		/**
		 * LayoutManager festlegen
		 */
		getContentPane().setLayout(layout);
		getContentPane().add(splitPane, BorderLayout.CENTER);
	} // Konstruktor

	/**
	 * Interface-Implementationen KeyListener
	 */

	public void keyPressed(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			dispose(); // Exit mit ESC-Key
	} // keyPressed

	public void keyTyped(KeyEvent e) {}

	public void keyReleased(KeyEvent e) {}


	/**
	 * Interface-Implementationen fuer HyperlinkListener
	 */
	public void hyperlinkUpdate(HyperlinkEvent e) {
		// Only a click (ACTIVATED) loads a page. Hovering over a link (ENTERED/EXITED) is ignored.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			loadWebpage(e.getURL());
		}
	} // hyperlinkUpdate

	/**
	 * Interface-Implementationen fuer HelpDialog
	 */
	public void loadWebpage(URL url) //URL that method will load
	{
		// Sets the wait cursor, then defers the load to a later turn of the event queue. urlHelp
		// and the saved cursor must be set before invokeLater, because run() reads both.
		Cursor c = browser.getCursor(); // cursor speichern
		Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR); // gewuenschte Cursorart zuordnen
		// Cursorart, die angegeben wurde uebernehmen
		browser.setCursor(waitCursor);
		// URL uebernehmen
		urlHelp = url;
		// cursor speichern, damit er am schluss wieder uebernommen werden kann
		cursor = c;
		SwingUtilities.invokeLater(this);

	} // loadWebpage

	/**
	 * Interface-Implementationen fuer Runnable
	 */
	public void run() {
		// run() runs twice per load. The first pass (urlHelp set) loads the page. The finally
		// block clears urlHelp and queues this Runnable again. The second pass (urlHelp null)
		// restores the saved cursor and repaints.
		if (urlHelp == null) // Ende des Methodenaufrufes
		{
			browser.setCursor(cursor); // Cursor wieder zurueckgeben
			Container parent = browser.getParent();
			parent.repaint(); // repaint des Elternobjektes von browser
		}
		else {
			Document doc = browser.getDocument(); // momentanes Dokument der Hilfe-Seite speichern
			try {
				browser.setPage(urlHelp); // neuer Seiteninhalt laden
			}
			catch (Exception ioe) {
				// On failure the previous document is put back, so the pane keeps showing the last
				// page that loaded.
				browser.setDocument(doc); // momentane Seite wieder aufbauen/anzeigen
				motherFrame.getStatusPanel().setErrorMessage("Eine Hilfeseite konnte nicht korrekt geladen werden");
				DaldaDexLogger.getInstance().log(
					Priority.ERROR, getClass(),
					"Die Help-URL konnte nicht geladen werden. URL: " + urlHelp.toString(), ioe);
				getToolkit().beep();
			}
			finally {
				urlHelp = null; // urlHelp auf null zurueckstellen
				SwingUtilities.invokeLater(this); // erneuter Aufruf stellt den Cursor wieder her
			}
		}
	} // run


	/**
	 * Zeichnet/zentriert den Dialog ueber dem uebergebenen Fenster
	 * @param win
	 */
	public void show(Window win) {
		// Centers the dialog over win and clamps it to 0 so the top-left corner stays on screen.
		// Example: win 1000x800 at (100,50), dialog 900x700 gives x = 500+100-450 = 150, y =
		// 400+50-350 = 100.
		Dimension helpSize = getSize();
		Dimension thisSize = win.getSize();
		Point thisLocation = win.getLocation();
		int x = (thisSize.width / 2 + thisLocation.x) - helpSize.width / 2;
		int y = (thisSize.height / 2 + thisLocation.y) - helpSize.height / 2;
		if (x < 0)x = 0;
		if (y < 0)y = 0;
		setLocation(x, y);
		super.setVisible(true);
	}

} // HelpMainDialog
