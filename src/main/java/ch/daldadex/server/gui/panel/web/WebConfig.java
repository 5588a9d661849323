/*
 * Shows a fixed message in a read-only, wrapping text area inside a scroll pane. The scroll pane
 * fills the single growing cell of a 3x3 TableLayout between fixed margins. The MainFunction
 * methods return constant strings, and the MainFrame argument is never used.
 */
package ch.daldadex.server.gui.panel.web;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.MainFunction;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Implements DaldaDexColor so PANEL_BACKGROUND can be used without qualification in the constructor.
 */
public class WebConfig extends JPanel implements KeyListener, ActionListener, MainFunction, TableLayoutBorderSize, DaldaDexColor{
	private TableLayout 			layout;
	private JTextArea				area;
	private JScrollPane				scrollArea;
	
	public WebConfig(MainFrame motherFrame){
		setBackground(PANEL_BACKGROUND);
		
		//Componenten
		double[][] size = {
				{4, TableLayout.FILL, 4},
				{4, TableLayout.FILL, 8}};	
		// Columns 4, fill, 4 and rows 4, fill, 8 px leave "1, 1" as the only cell that grows, so
		// the scroll pane takes all space left after the margins.
		layout = new TableLayout(size);
		
		area = new JTextArea("Es konnte leider kein installierter Webserver gefunden werden!");
		scrollArea = new JScrollPane(area);

		//geometrie
		area.setEditable(false);
		area.setTabSize(2);
		area.setWrapStyleWord(true);
		// Word wrapping keeps long messages inside the visible width, so only vertical scrolling
		// is needed.
		area.setLineWrap(true);
		
		//einfügen
		setLayout(layout);
		add(scrollArea, "1, 1");
	}
	
	//Hilfsmethoden (implementiert von MainFunction)
	public String getID(){
		return "001-002-006";
	}
		
	public String getModuleName(){
		return "Webserver Admin";
	}
	
	public String getDescription(){
		return "Die Administration der Webkomponenten.";
	}
	
	public String getContentInformations() {
		return null;
	}
	
	//Listener
	public void keyPressed(KeyEvent e) {
		
	}

	public void keyReleased(KeyEvent e) {
		
	}

	public void keyTyped(KeyEvent e) {
		
	}

	/**
	 * The listener methods all have empty bodies, and the constructor registers this panel with no
	 * component.
	 */
	public void actionPerformed(ActionEvent e) {
	}
}
