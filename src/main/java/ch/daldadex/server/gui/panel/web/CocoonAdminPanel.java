/*
 * Builds a tabbed Swing panel with two tabs, each in its own scroll pane: a read-only,
 * word-wrapping text area showing a fixed status message, and a line-numbered editor. The tab pane
 * sits in the only growing cell of a 3x3 TableLayout whose outer rows and columns are fixed
 * margins. The MainFunction methods return constant strings, and the MainFrame argument is never
 * used.
 */
package ch.daldadex.server.gui.panel.web;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.DaldaDexLineNumberEditor;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJTabbedPane;

import info.clearthought.layout.TableLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CocoonAdminPanel extends JPanel implements MainFunction, TableLayoutBorderSize{
	
	/**
	 * Loaded once, when the class is initialised, from "cocoon.gif" resolved next to this class on
	 * the class path.
	 */
	public static final ImageIcon	ICON_COCOON = 	new ImageIcon(CocoonAdminPanel.class.getResource("cocoon.gif"));
	private TableLayout 			layout;
	private MLJTabbedPane			tabbedPane;
	private JTextArea				area;
	private JScrollPane				scrollArea;
	private DaldaDexLineNumberEditor 				xmlEditor;
	private JScrollPane 			scrollEditor;
	
	
	public CocoonAdminPanel(MainFrame motherFrame){
		setBackground(DaldaDexColor.PANEL_BACKGROUND);
		
		//Componenten
		double[][] size = {
				{4, TableLayout.FILL, 4},
				{4, TableLayout.FILL, 8}};	
		// Columns are 4 px, fill, 4 px and rows are 4 px, fill, 8 px, so cell "1, 1" used below is
		// the only cell that grows with the panel.
		layout = new TableLayout(size);
		
		tabbedPane = new MLJTabbedPane();
		
		area = new JTextArea("Cocoon konnte leider nicht gefunden werden...");
		scrollArea = new JScrollPane(area);

		xmlEditor = new DaldaDexLineNumberEditor();
		scrollEditor = new JScrollPane(xmlEditor);
		
		//geometrie
		area.setEditable(false);
		area.setTabSize(2);
		area.setWrapStyleWord(true);
		// Line wrap with word style breaks long messages at word boundaries, so the scroll pane
		// only needs to scroll vertically.
		area.setLineWrap(true);
		
		//einfügen
		tabbedPane.addTab("cocoonState", scrollArea);
		tabbedPane.addTab("cocoonEditor", scrollEditor);
		setLayout(layout);
		
		add(tabbedPane, "1, 1");
	}
	
	//Hilfsmethoden (implementiert von MainFunction)
	public String getID(){
		return "001-002-005";
	}
		
	public String getModuleName(){
		return "Cocoon Admin";
	}
	
	public String getDescription(){
		return "Die Administartion über die Cocoon Elemente.";
	}
	
	public String getContentInformations() {
		return null;
	}
	
}
