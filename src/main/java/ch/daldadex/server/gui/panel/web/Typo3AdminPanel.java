/*
 * Opens an external web page from its constructor, then shows a single label in a TableLayout. If
 * opening the page fails, any exception is logged as a warning and construction continues, so the
 * panel is still built and shown. The MainFunction methods return constant strings.
 */
package ch.daldadex.server.gui.panel.web;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

public class Typo3AdminPanel extends JPanel implements MainFunction, TableLayoutBorderSize {
	
	private TableLayout 		layout;
	private JLabel				labelDefault;
	
	public Typo3AdminPanel(MainFrame motherFrame){
		setBackground(DaldaDexColor.PANEL_BACKGROUND);
		
		try{
			// Runs before the layout is built, so every construction of this panel tries to open
			// the page again.
			Utils.openWebpage("http://www.acme-web.example/typo3/index.php#");
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim laden der ACME-TYPO3 Backend Seite.", exc);
		}
		
		//Componenten
		double[][] size = {
				{4, TableLayout.FILL, 4},
				{4, 22, TableLayout.FILL, 8}};	
		// Rows are a 4 px margin, a 22 px label row, a filling row and an 8 px margin. The label
		// in "1, 1" takes the fixed-height row and the filling row stays empty.
		layout = new TableLayout(size);
		
		labelDefault	= new JLabel("Das Modul muss noch zuerst umgesetzt werden! Nur der Browser wird bisher geladen (typo3, acmeweb01)");
		
		//ToolTips
		labelDefault.setToolTipText("Achtung, JLabel, nicht übersetzter Text (TODO-Text)");
		
		//einfügen
		setLayout(layout);
		add(labelDefault, "1, 1");
	}

	//Hilfsmethoden (implementiert von MainFunction)
	public String getID(){
		return "001-002-012";
	}
		
	public String getModuleName(){
		return "TYPO3 Admin";
	}
	
	public String getDescription(){
		return "Die Administration der TYPO3 Umgebung (deaktiviert).";
	}
	
	public String getContentInformations() {
		return null;
	}
}
