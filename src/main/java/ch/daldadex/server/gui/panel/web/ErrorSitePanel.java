/*
 * Lays out a toggle button above a tab pane with "Browser" and "Code" tabs, placed at the bottom.
 * The tabs hold an editor pane and a text area, each wrapped in a scroll pane. The class
 * implements the action and key listener interfaces, but its constructor attaches it to no
 * component.
 */
package ch.daldadex.server.gui.panel.web;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Dieses Panel stellt die Fehlerseite dar (z.B. 404 Seite) welche immer angezeigt werden kann. 
 * Hilfsklasse.
 */
public class ErrorSitePanel extends JPanel implements ActionListener, KeyListener{
	private TableLayout layout;
	
	//Components
	private JToggleButton	button400;
	private JTabbedPane		tabbed;
	private JEditorPane		browser;
	private JScrollPane		scrollBrowser;
	private JTextArea		areaCode;
	private JScrollPane		scrollCode;
	
	/**
	 * Konstruktor des Panels.
	 */
	public ErrorSitePanel(){
		// Columns alternate 4 px gaps with five columns of 0.2 of the width each, ending in a 10
		// px margin. Rows give a 22 px button row, an 8 px gap and a filling content row.
		double[][] size = {
				{4, 0.2, 4, 0.2, 4, 0.2, 4, 0.2, 4, 0.2, 10},
				{4, 22, 8, TableLayout.FILL, 8}};
		layout			= new TableLayout(size);
		
		// The button starts in the selected state and has empty text.
		button400		= new JToggleButton("", true);
		tabbed			= new JTabbedPane();
		browser			= new JEditorPane();
		scrollBrowser	= new JScrollPane(browser);
		areaCode		= new JTextArea();
		scrollCode		= new JScrollPane(areaCode);
		
		//Geometrie
		tabbed.setTabPlacement(SwingConstants.BOTTOM);
		
		//Einfügen
		tabbed.addTab("Browser", scrollBrowser);
		tabbed.addTab("Code", scrollCode);
		setLayout(layout);
		add(button400, "1, 1");
		// "1, 3, 9, 3" spans all five fractional columns of the content row, while the button
		// takes only the first one.
		add(tabbed, "1, 3, 9, 3");
	}
	
	//Listener
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		if(obj.equals(null)){
			
		}
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
