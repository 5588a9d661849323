package ch.daldadex.server.dialog.updates;

import ch.daldadex.server.dialog.HelpMainDialog;
import ch.daldadex.server.gui.MainFrame;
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

import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * <code>UpdateDialog</code> dient zum Laden aller Updates und zeigt
 * den Fortschritt in einem Protokoll an.
 * 
 */
public class UpdateDialog extends MLJDialog  implements MainFunction,
																		KeyListener,
																		ActionListener,
																		TableLayoutBorderSize,
																		DaldaDexColor {

	
	private		MainFrame		motherFrame;
	
	private 	TableLayout		layout;
	
	/**
	 * Holds the whole protocol; each addition rewrites the text area from it.
	 */
	private		StringBuffer	bufferArea;
	
	private		JTextArea		areaProtocoll;
	private		JScrollPane		scrollAreaProtocoll;
	
	private		JProgressBar		bar;
	
	private		MLJButton		buttonStartStop;
	private		MLJButton		buttonClose;
	
	private		UpdateProcess		process;
	
	public UpdateDialog (MainFrame motherFrame) {
		// initialisiere den Titel des Dialogs; ES MUSS AM ANFANG GESCHEHEN
		// Der Layout des Fensters ist keine Groessenaenderung; fester Wert
		super (motherFrame, "loadUpdates");
		
		// init der Objekte
		this.motherFrame = motherFrame;

		// Grösse des Programmfensters
		this.setSize (500, 280);

		// allg. Werte für Dialog
		this.setResizable (false);
		this.addKeyListener (this);
		this.setModal (true);

		// set Background Color
		this.getContentPane ().setBackground (PANEL_BACKGROUND);

		// TableLayout
		double size[][] = {{4, TableLayout.FILL, 100, 6, 100, 4}, {4, TableLayout.FILL, 6, 22, 6, 22, 8}};
		// Fixed 500 x 280 window. Two 100 px button columns share the bottom 22 px row, and the
		// progress bar has its own 22 px row above it.
		layout = new TableLayout (size);

		bufferArea = new StringBuffer ();
		areaProtocoll = new JTextArea ();
		scrollAreaProtocoll = new JScrollPane (areaProtocoll);

		// Orientation 0 is horizontal. The 0 to 100 range matches the steps UpdateProcess sets, 20
		// up to 100.
		bar = new JProgressBar (0, 0, 100);
		
		// The key "start" also drives the toggle in actionPerformed.
		buttonStartStop = new MLJButton ("start");
		buttonClose = new CloseButton (this);
		
		areaProtocoll.setEditable (false);
		areaProtocoll.setTabSize (2);
		areaProtocoll.setWrapStyleWord (true);
		areaProtocoll.setLineWrap (true);
				

		// Listener
		areaProtocoll.addKeyListener (this);
		scrollAreaProtocoll.addKeyListener (this);
		bar.addKeyListener (this);
		buttonStartStop.addKeyListener (this);
		buttonClose.addKeyListener (this);
		
		buttonStartStop.addActionListener (this);
		
		// Layout
		this.getContentPane ().setLayout (layout);

		// add Objekte
		this.getContentPane ().add (scrollAreaProtocoll, "1, 1, 4, 1");
		this.getContentPane ().add (bar, "1, 3, 4, 3");
		this.getContentPane ().add (buttonStartStop, "2, 5");
		this.getContentPane ().add (buttonClose, "4, 5");
	}

	/**
	 * Gibt die Modulnummer zurück under der das MainModul auf dem CS bekannt ist.
	 * @return					die Modulnummer
	 */
	public String getID () {
		return "001-002-008";
	}

	/**
	 * Gibt den Name des Modules zurück
	 * @return					der Modulname
	 */
	public String getModuleName () {
		return "Load Updates";
	}

	/**
	 * Gibt einen beschreibenden Text des Moduls zurück.
	 * @return					Beschreibung des Modules
	 */
	public String getDescription () {
		return "Updates laden wie Spamlisten vom Web oder Javaupdates vom CentralServer.";
	}
	
	/**
	 * Es werden weitere Informationen (HTML-Dokument) angezeigt.
	 * @return				Hinweis zum Modul
	 */
	public String getContentInformations () {
		return null;
	}
	
	/**
	 * Fuegt einen Protokolltext hinzu
	 * @param text				der Protokolltext
	 */
	public void addProtocoll (String text) {
		// Each entry ends with a blank line, e.g. "abc" is stored as "abc\n\n".
		bufferArea.append (text + "\n\n");
		areaProtocoll.setText (bufferArea.toString ());
	}
	
	/**
	 * Es erfolgt der Stop des gesamten Ladevorganges aller Updates
	 */
	public void stop () {
		String text = bufferArea.toString ();
		// Only the displayed text drops the last "\n\n"; the buffer keeps it. This needs at least
		// one prior entry, or the substring end is negative.
		areaProtocoll.setText (text.substring (0, text.length () - 2));
		
		// The range model clamps values above the maximum, so the bar shows full.
		bar.setValue (bar.getMaximum () + 1);
		
		// After stop only closing remains; the process cannot be restarted.
		buttonClose.setEnabled (true);
		buttonStartStop.setEnabled (false);
	}


	/**
	 * Reagiert, wenn ein Key gedrueckt wird.
	 * Im speziellen wird auf die ESC-Taste reagiert.
	 * @param	e	das KeyEvent
	 */
	public void keyPressed (KeyEvent e) {
		int code = e.getKeyCode ();

		if (code == KeyEvent.VK_ESCAPE)
			this.dispose ();


		// Hilfedialog oeffnen
		if (code == KeyEvent.VK_F1) {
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
	 * Bearbeitet alle Events die von Buttons stammen.
	 * @param e				das Event
	 */
	public void actionPerformed (ActionEvent e) {
		Object obj = e.getSource ();
		
		if (obj.equals (buttonStartStop)) {
			String key = buttonStartStop.getKey ();
			// The first click starts the background update and locks closing until it ends or is
			// stopped. A later click stops the process started here.
			if (key.equals ("start")) {
				buttonClose.setEnabled (false);
				buttonStartStop.setKey ("stop");
				process = new UpdateProcess (bar, this);
			} else {
				buttonClose.setEnabled (true);
				process.stop ();
				buttonStartStop.setEnabled (false);
			}
		}
		
		if (obj.equals (buttonClose))
			// Fensterbefehle
			this.dispose ();
	}
}
