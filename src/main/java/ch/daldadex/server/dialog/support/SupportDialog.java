package ch.daldadex.server.dialog.support;

import ch.daldadex.server.dialog.HelpMainDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.apache.log4j.Priority;

/**
 * <code>SupportDialog</code> ist für die Anzeige aller Support Tickets da
 *
 */
public class SupportDialog extends MLJDialog implements ActionListener, KeyListener, 
																			  MouseListener, 
																			  MainFunction,
																			  DaldaDexColor,
																			  TableLayoutBorderSize {

	
	/**
	 * Header keys for the ticket table, one per column in display order.
	 */
	private static final String[] TITLES = {"supportticketsID", "state", "date", "time", "gui", "account", "error", "exception"};
	
	private		MainFrame		motherFrame;
	
	private		TableLayout		layout;
	
	private		SupportTableModel	tableModel;
	private		JTable				tableTickets;
	private		JScrollPane			scrollTable;
	
	private		MLJButton		buttonClose;
	
	/**
	 * Der Parameter für den Konstruktor ist das Elternfenster
	 * welches nötig ist für die Positionierung des Dialogs beim
	 * erstellen.
	 * @param	motherFrame		das Elternfenster
	 */
	public SupportDialog (MainFrame motherFrame) {
		// initialisiere den Titel des Dialogs; ES MUSS AM ANFANG GESCHEHEN
		// Der Layout des Fensters ist :  resizeable
		super (motherFrame, "server_support_tickets");
		
		// init der Objekte
		this.motherFrame = motherFrame;
		
		// Grösse des Programmfensters
		this.setSize (800, 350);

		// allg. Werte für Dialog
		this.setResizable (true);
		this.addKeyListener (this);
		this.setModal (true);


		// set Background Color
		this.getContentPane ().setBackground (PANEL_BACKGROUND);

		// TableLayout
		double size[][] = {{4, TableLayout.FILL, 6, 100, 4}, {4, TableLayout.FILL, 6, 22, 8}};
		// Columns: 4 px border, table, 6 px gap, 100 px button column, 4 px border. Rows: border,
		// table, gap, 22 px button row, 8 px border. The fill cells get what the 114 and 40 fixed
		// pixels leave.
		layout = new TableLayout (size);

		// init der Objekte
		tableModel = new SupportTableModel (TITLES);
		tableTickets = new JTable (tableModel);
		scrollTable = new JScrollPane (tableTickets);

		// init der Buttons
		buttonClose = new CloseButton (this);
		
		// hole alle Daten
		try {
			// On a load error the failure is only logged. The dialog still opens and shows an
			// empty table, since the model starts with zero rows.
			Vector <Vector <String>> data = DBConnection.getInstance ().getAllData ("supporttickets");
			tableModel.setDataVector (data);			
		} catch (Exception exc) {
			DaldaDexLogger.getInstance ().log (Priority.ERROR, getClass (), "Fehler beim laden der Support-Tickets (DBConnection.getInstance().getAllData(\"supporttickets\")).", exc);
		}

		// Listener
		tableTickets.addMouseListener (this);
		scrollTable.addMouseListener (this);
		buttonClose.addMouseListener (this);
		
		// Key events go to the focused component, so every child also forwards ESC and F1 to
		// keyPressed.
		tableTickets.addKeyListener(this);
		scrollTable.addKeyListener(this);
		buttonClose.addKeyListener(this);
		
		tableTickets.addMouseListener(this);
		
		// Layout
		this.getContentPane ().setLayout (layout);

		// add Objekte
		this.getContentPane ().add (scrollTable, "1, 1, 3, 1");
		// The table spans columns 1 to 3, so its right edge lines up with the button's 100 px
		// column.
		this.getContentPane ().add (buttonClose, "3, 3");
	}

	/**
	 * Gibt die Modulnummer zurück under der das MainModul auf dem CS bekannt ist.
	 * @return					die Modulnummer
	 */
	public String getID () {
		return "001-002-007";
	}

	/**
	 * Gibt den Name des Modules zurück
	 * @return					der Modulname
	 */
	public String getModuleName () {
		return "Support Tickets";
	}

	/**
	 * Gibt eine Beschreibung des Modules zurück.
	 * @return					Beschreibung des Modules
	 */
	public String getDescription () {
		return "Übersicht und Verwaltung von Support Tickets.";
	}
	
	/**
	 * Es werden weitere Informationen (HTML-Dokument) angezeigt.
	 * @return				Hinweis zum Modul
	 */
	public String getContentInformations () {
		// Null means this module supplies no information document.
		return null;
	}
	
	/**
	 * Diese Methode reagiert auf alle Aktionen.
	 * @param e				das Event
	 */
	public void actionPerformed (ActionEvent e) {
		Object obj = e.getSource ();
		
		// Only the close button is handled; other sources are ignored.
		if (obj.equals (buttonClose))
			// Fensterbefehle
			this.dispose ();
	}

	/**
	 * Reagiert, wenn ein Key gedrueckt wird.
	 * Im speziellen wird auf die ESC-Taste reagiert.
	 * @param	e	das KeyEvent
	 */
	public void keyPressed (KeyEvent e) {
		int code = e.getKeyCode ();

		// There is no return here. The F1 check below still runs but cannot match the same code.
		if (code == KeyEvent.VK_ESCAPE)
			this.dispose ();

		// Hilfedialog oeffnen
		if (code == KeyEvent.VK_F1) {
			// A new help dialog is created on each F1 press.
			HelpMainDialog mainHelpDlg = new HelpMainDialog (motherFrame);
			mainHelpDlg.show (this);
		}
	}
	/**
	 * Lesen eines getippten KeyCodes.
	 * @param	e	der Fenster-KeyEvent
	 */
	public void keyTyped (KeyEvent e) {}
	public void keyReleased (KeyEvent e) {}
	
	/**
	 * Mausklick
	 * @param e				das Event
	 */
	public void mouseClicked (MouseEvent e) {
		Object obj = e.getSource ();
		
		if (obj.equals (null))
			;
	}
	/**
	 * Maus betritt die Komponente
	 * @param e				das Event
	 */
	public void mouseEntered (MouseEvent e) {}
	/**
	 * Maus verlässt die Komponente
	 * @param e				das Event
	 */
	public void mouseExited (MouseEvent e) {}
	/**
	 * Maustaste gedrückt
	 * @param e				das Event
	 */
	public void mousePressed (MouseEvent e) {}
	/**
	 * Maustaste losgelassen
	 * @param e				das Event
	 */
	public void mouseReleased (MouseEvent e) {}
}
