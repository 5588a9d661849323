package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.ModulelementManager;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.event.ModuluebersichtTableEvents;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.model.ModuluebersichtTableModel;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.renderer.ModuluebersichtTableRenderer;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.rowSorter.ModuluebersichtTableRowSorter;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import info.clearthought.layout.TableLayout;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

import org.apache.log4j.Priority;

/**
 * Template: ModuluebersichtPanel - Dient als Panel für das Modulelement-Management
 * <br /><br />
 * Description: Dieses Panel visualliert die Übersicht aller Modulelemente.
 */
public class ModuluebersichtPanel extends DaldaDexPanel implements TableLayoutBorderSize{
	private static final long serialVersionUID = 5598598822908394467L;
	private AddChangeDeleteCloseButtonsPanel buttonPanel;
	private DefaultJTable tableModuluebersicht;
	private ModuluebersichtTableModel moduluebersichtTableModel;
	private KeyStroke enterKeyStroke;
	private KeyStroke deleteKeyStroke;
	
	private Modulelement modulelementToPreselect = null;
	/**
	 * Konstruktor für ein ModuluebersichtPanel.<br />
	 * <br />
	 * @param mainFrame - Das Hauptfenster.
	 */
	public ModuluebersichtPanel(MainFrame mainFrame) {
		super(mainFrame);
		double pre = 100;
		double ran = TableLayout.FILL;
		double bg = 22;
		double b = 46;
		//Horizontal: 6 Spalten, Vertikal: 4 Zeilen
		double[][] size = {{4, pre, 6, pre, ran, 4},
						   {bg, 6,  ran,   b   }};
		// Columns are a 4 margin, two 100 columns, a 6 gap, the filling column and a 4 margin.
		// Rows are 22 on top, a 6 gap, the filling table row and 46 for buttons. "1,2,4,2" spans
		// columns 1 to 4.
		TableLayout layout = new TableLayout(size);		
		setLayout(layout);	
		/*******************************************
		//	INITIALISIEREN DER GUIKOMPONENTEN
		*******************************************/
		//Erstellt die EventHandlers
		ModuluebersichtTableEvents moduluebersichtTableEvents = new ModuluebersichtTableEvents(this);
		//Erstellt das Tabel
		JScrollPane modulelementTable = prepareModulelementTable(moduluebersichtTableEvents);
		//Erstellt die Buttons
		buttonPanel = new AddChangeDeleteCloseButtonsPanel(moduluebersichtTableEvents,moduluebersichtTableEvents,moduluebersichtTableEvents,null);
		// Change and delete start disabled because no row is selected yet.
		// removeModulelementFromTable disables them again once the table is empty.
		buttonPanel.getChangeButton().setEnabled(false);
		buttonPanel.getDeleteButton().setEnabled(false);
		/*******************************************
		//	HINZUFÜGEN DER KOMPONENTEN IN DIE GUI
		*******************************************/
		//Hinzufügen des Tables
		add(modulelementTable, "1,2,4,2");
		//Hinzufügen von Buttonpanels
		add(buttonPanel, "1,3,4,3");
	}
	/**
	 * Erstellt ein scrollbares Table, welches die Übersicht sämtlicher Modulelemente anzeigt.
	 * <br/><br/>
	 * @param moduluebersichtTableEvents
	 * @return Table als scrollbares JScrollPane
	 */
	private JScrollPane prepareModulelementTable(ModuluebersichtTableEvents moduluebersichtTableEvents) {
		int motherFrameSize = motherFrame.getWidth();
		// The width left for columns is the frame width minus 60 and the two 4-pixel margin
		// columns of the layout. For example, 1000 becomes 932.
		int tableSizeRest = motherFrameSize-60-4-4;
		//Das Model für das Table erstellen
		moduluebersichtTableModel = new ModuluebersichtTableModel();
		//Der Renderer für das Table erstellen
		ModuluebersichtTableRenderer moduluebersichtTableRenderer = new ModuluebersichtTableRenderer();
		//Setzt das Model in die Tableübersicht
		tableModuluebersicht = new DefaultJTable(moduluebersichtTableModel);
		//Setzt den Renderer ins Table rein
		tableModuluebersicht.setDefaultRenderer(Object.class, moduluebersichtTableRenderer);
		//Das Table soll Zeilen markieren können
		tableModuluebersicht.setRowSelectionAllowed(true);
		//Der Header soll nicht neu gruppierbar sein
		tableModuluebersicht.getTableHeader().setReorderingAllowed(false);
		//Es kann nur eine Zeile gleichzeitig selektiert werden können
		tableModuluebersicht.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		//Fügt dem Table den Listener hinzu
		tableModuluebersicht.addMouseListener(moduluebersichtTableEvents);
		//Setzt die Tablebreite
		tableModuluebersicht.setTableColumnPreferredSize(tableSizeRest, 1, 0.45f);	
		// Columns 1 to 5 share tableSizeRest as 0.45 + 0.10 + 0.10 + 0.15 + 0.20 = 1.0. With 932
		// this gives about 419, 93, 93, 140 and 186 pixels. Column 0 gets no width here.
		tableModuluebersicht.setTableColumnPreferredSize(tableSizeRest, 2, 0.10f);
		tableModuluebersicht.setTableColumnPreferredSize(tableSizeRest, 3, 0.10f);
		tableModuluebersicht.setTableColumnPreferredSize(tableSizeRest, 4, 0.15f);
		tableModuluebersicht.setTableColumnPreferredSize(tableSizeRest, 5, 0.20f);
		
		//Ordentlich Sortieren
		ModuluebersichtTableRowSorter moduluebersichtTableRowSorter = new ModuluebersichtTableRowSorter(moduluebersichtTableModel);
		tableModuluebersicht.setRowSorter(moduluebersichtTableRowSorter);
		//Standardsortierung nach Spalte 2 ascending
		List <RowSorter.SortKey> sortKeyList = new ArrayList <RowSorter.SortKey>();
		sortKeyList.add(new RowSorter.SortKey(2, SortOrder.ASCENDING));		
		moduluebersichtTableRowSorter.setSortKeys(sortKeyList);
		// The key on column 2 applies at once, before any data is loaded. Later rows are placed by
		// the same key.
		moduluebersichtTableRowSorter.sort();
		//Tastenkombinationen werden hinzugefügt
		addTableKeyStrokes();
		//Das Table wird scrollbar gesetzt
		JScrollPane scrollPane = new JScrollPane(tableModuluebersicht);
		//Setzt die Hintergrundfarbe des Viewports
		scrollPane.getViewport().setBackground(PANEL_BACKGROUND);
		//Gibt das fertige Table zurück
		return scrollPane;		
	}
	/**
	 * Lädt die Module und zeigt diese im Modultable an.
	 * @param modulelementToPreselect
	 */
	public void loadModule(Modulelement modulelementToPreselect){
		// This must be stored before loading, because setTableValues reads it to pick the row to
		// select when the loaded modules arrive.
		this.modulelementToPreselect = modulelementToPreselect;
		//Erzeugt ein Manager
		ModulelementManager modulelementManager = new ModulelementManager(motherFrame,this);
		// Any exception from loading is logged and shown as one generic error dialog. No table
		// change is made in this method.
		try{
			//Lädt alle Modulelemente vom Server und holt es in die Tabelle
			modulelementManager.loadModulelementsForTable();
		}catch (Exception exception) {
			//Debuglogging
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Beim Ermitteln der Module beim Server ist ein Fehler aufgetreten..", exception);
			//loadData funktioniert nicht - Fehlermeldung
			MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Erzeugt neue Tastenkombinationen für das Modulelement-Table.
	 */
	private void addTableKeyStrokes(){
		//Erstellt Enter Keystroke
		enterKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		//Legt für das Table fest, dass der bei Drücken von Enter die Funktion stattfindet
	    tableModuluebersicht.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKeyStroke, enterKeyStroke);
	    //Added der InputMap den EventHandler
	    tableModuluebersicht.getActionMap().put(enterKeyStroke, new ModuluebersichtTableEvents(this,enterKeyStroke));
	    //Erstellt Delete Keystroke
	    deleteKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
	    //Legt für das Table fest, dass der bei Drücken von Del die Funktion stattfindet
	    tableModuluebersicht.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(deleteKeyStroke, deleteKeyStroke);
	    //Added der InputMap den EventHandler
	    tableModuluebersicht.getActionMap().put(deleteKeyStroke, new ModuluebersichtTableEvents(this,deleteKeyStroke));
	}
	/**
	 * Fragt nach einer Bestätigung und lässt das Modulelement anschliessend
	 * auf dem Server prüfen und löschen.
	 */
	public void deleteModulelement(Modulelement modulelement){

		int answer = MLJOptionPane.showOptionDialog(this, "messageDelete", "titleDelete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO, MLJOptionPane.YES_NO[0]);
		// Only Yes triggers the server check. No or closing the dialog leaves everything as it
		// was.
		if(answer == JOptionPane.YES_OPTION){
			//Erstellt einen Manager
			ModulelementManager manager = new ModulelementManager(motherFrame,this);
			//Prüft und löscht auf dem Server das Modulelement
			manager.checkModulelementConflictDelete(modulelement.getID());
		}
	}
	
	/**
	 * Setzt die Werte für das Table.
	 */
	public void setTableValues(Vector<Modulelement> modulelemente) {
		// The model is cleared before adding, so every load replaces the rows instead of appending
		// them.
		moduluebersichtTableModel.clear();
		moduluebersichtTableModel.addData(modulelemente);
		//Markiert das entsprechende Modulelement
		int rowOfPreselectedModulelement = moduluebersichtTableModel.getRowFromXSOS(modulelementToPreselect);
		if(rowOfPreselectedModulelement >= 0){
			//Mapped diese Zeile im View, da Sortierung stattgefunden hat
			int selectedRowIndex = tableModuluebersicht.convertRowIndexToView(rowOfPreselectedModulelement);
			//Steuert diese Zeile im View an
			tableModuluebersicht.setRowSelectionInterval(selectedRowIndex, selectedRowIndex);
		}
	}
	/**
	 * Entfernt das übergebene Element aus dem Table.
	 * @param modulelementToRemove
	 */
	public void removeModulelementFromTable(Modulelement modulelementToRemove) {
		//Die Tabellenposition des zu löschenden Moduls bemessen
		int rowOfDeletedModulelement = moduluebersichtTableModel.getRowFromXSOS(modulelementToRemove);
		//Die View-Position bemessen
		int selectedRowIndex = tableModuluebersicht.convertRowIndexToView(rowOfDeletedModulelement);
		//Die Maximalzeilen bemessen
		int lastRowIndex = moduluebersichtTableModel.getRowCount()-1;
		//Prüft ob der selektierte Index der der letzten Zeile ist
		if(selectedRowIndex == lastRowIndex){
			//Dann wird eine Zeile nach oben selektiert
			selectedRowIndex--;
		}
		//Löscht das Modulelement aus der Tabelle
		moduluebersichtTableModel.removeElement(modulelementToRemove);
		//Wenn noch stehende Elemente übrig sind
		if(selectedRowIndex >=0){
			//Selektiert diese Zeile wieder, damit ist die Änderung-/Löschen Button wieder verfügbar
			tableModuluebersicht.setRowSelectionInterval(selectedRowIndex, selectedRowIndex);
		}else{
			//Ansonsten sind diese deaktiviert.
			getButtonPanel().getChangeButton().setEnabled(false);
			// This is reached when the deleted row was the only one (index 0 becomes -1). With
			// nothing selected, change and delete stay unusable.
			getButtonPanel().getDeleteButton().setEnabled(false);
		}		
	}
	
	/*************************************
	//	GETTER FUNKTIONEN
	**************************************/
	
	public AddChangeDeleteCloseButtonsPanel getButtonPanel() {
		return buttonPanel;
	}

	/**
	 * The same KeyStroke object serves as both the input-map value and the action-map key for its
	 * handler.
	 */
	public KeyStroke getEnterKeyStroke() {
		return enterKeyStroke;
	}

	public KeyStroke getDeleteKeyStroke() {
		return deleteKeyStroke;
	}
	
	public JTable getTableModulelement(){
		return tableModuluebersicht;
	}

}
