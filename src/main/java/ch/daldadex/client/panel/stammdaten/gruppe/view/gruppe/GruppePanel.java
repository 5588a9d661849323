package ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppe.CreateGruppeActionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppe.DeleteGruppeActionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppe.UpdateGruppeActionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.model.GruppeTableModel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import info.clearthought.layout.TableLayout;

import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JSplitPane;

/**
 * Ist ein Container, welches eine Tabelle mit allen zur Verfügung stehenden Gruppen enthält, und den
 * Buttons/Tabpanels um Gruppen hinzuzufügen, zu ändern und zu löschen.
 * 
 * 
 */
public class GruppePanel extends DaldaDexPanel {
    // GUI declaration
    private GruppeMainPanel gruppeMainPanel;
    private GruppeTablePanel gruppeTablePanel;
    private GruppeEditNewPanel gruppeEditNewPanel;
    private AddChangeDeleteCloseButtonsPanel buttonPanel;
    private JSplitPane splitLayout;
    
    private boolean isPanelAlreadyPainted;
    
    /**
     * Enthält die Panelhöhe beim letzten Zeichenvorgang bzw. Paint(). Wenn sich bei einem Paint()-Aufruf
     * die aktuelle Panelhöhe von der gegenüber dem lastPanelHeigh-Attribut unterscheidet, wurde das
     * Panel soeben vergrössert oder verkleinert.
     */
    private int lastPanelHeight;
    
    
    public GruppePanel(GruppeMainPanel gruppeMainPanel) {
        super(gruppeMainPanel.getMainFrame());
        this.gruppeMainPanel = gruppeMainPanel;
        
        initPanel();
    }
    
    private void initPanel() {
        // Layout
        double[][] size = {
                             // Spalten (links bis rechts)
                            { 4, TableLayout.FILL, 4 },
                             // Zeilen (oben bis unten)
                            { TableLayout.FILL, 46 }
        };
        this.setLayout(new TableLayout(size));
        
        // TableModel init
        gruppeTablePanel = new GruppeTablePanel(gruppeMainPanel, this);
        
        // SplitPane
        splitLayout = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitLayout.setTopComponent(gruppeTablePanel);
        gruppeEditNewPanel = new GruppeEditNewPanel(gruppeMainPanel);
        splitLayout.setBottomComponent(gruppeEditNewPanel);
        splitLayout.setDividerSize(10);
        splitLayout.setBorder(null);
        // The split pane spans columns 0 to 2, using the full width including the 4 px margins.
        // The buttons sit in the 46 px bottom row, inside the margins.
        this.add(splitLayout, "0, 0, 2, 0");
        
        // Diverse Buttons initialisieren
        buttonPanel = new AddChangeDeleteCloseButtonsPanel(
                new CreateGruppeActionListener(gruppeMainPanel, gruppeEditNewPanel), // +
                new UpdateGruppeActionListener(gruppeMainPanel, gruppeEditNewPanel), // C
                new DeleteGruppeActionListener(gruppeMainPanel, gruppeTablePanel), 	// -
                null); // X
        // Change and delete start disabled and become enabled only when a row is selected in
        // openSelectedGruppeToEdit().
        disableChangeAndDeleteButtons();
        // Keine Adminrechte für Gruppen => Editieren, loeschen und neuerstellen nicht möglich
        if(!super.getMainFrame().getConnection().isAdminFor(gruppeMainPanel.getID())) {
            // Tabelle ist nicht editierbar
            gruppeTablePanel.getGruppeTable().removeKeyListener(
                    gruppeTablePanel.getGruppeTable().getKeyListeners()[1]);
            
            // TextField und Textarea können nicht ändern
            gruppeEditNewPanel.getGruppennameTextfield().setEnabled(false);
            gruppeEditNewPanel.getBeschreibungTextarea().setEnabled(false);
            
            // Buttons alle entfernen, daher immer die oberste Komponente entfernen
            for(int i = 0; i < 3; i++) {
                buttonPanel.remove(buttonPanel.getComponent(0));
            }
        }
        this.add(buttonPanel, "1, 1");
    }

    @Override
    /**
     * Beim ersten Zeichnen und bei jeder Höhenänderung wird die Splitpane Divider-Location auf 0.5 gesetzt.
     * Dadurch hat das untere Panel gleiche Grösse wie das Obere.
     */
    public void paint(Graphics g) {
        super.paint(g);
        
        // Aktuelle Panelhöhe holen
        int actualPanelHeight = this.getHeight();
        
        /* Wenn das Panel das erste mal ganz gezeichnet worden ist oder eben gerade das Panel
         * verkleinert bzw. vergrössert wurde, darf sich die Split-Pane-Grösse neu anpassen.
         * 
         * Auch wenn das Panel tatsächlich nicht neu ausgerichtet worden ist, macht es beim ersten
         * Mal Sinn, da so am Anfang die SplitLocation zentriert wird.
         */
        if(!isPanelAlreadyPainted || actualPanelHeight != lastPanelHeight) {
            // Neue Panelhöhe speichern
            lastPanelHeight = actualPanelHeight;
            // Panel wurde jetzt gezeichnet
            isPanelAlreadyPainted = true;
            // Zentrale Ausrichtung
            splitLayout.setDividerLocation(0.50);
        }
    }
    
    /**
     * Lädt die Tabelle mit allen Gruppen-Objekten neu und preselekiert wenn möglich die Gruppe
     * gruppeToPreselectInTable.
     * 
     * @param gruppenToDisplay
     * @param gruppeToPreselectInTable
     */
    public void refreshGruppeTable(Vector<Gruppe> gruppenToDisplay, 
            Gruppe gruppeToPreselectInTable) {
        gruppeTablePanel.refreshGruppeTable(gruppenToDisplay, gruppeToPreselectInTable);
    }
    
    /**
     * Lädt die ausgewählte Gruppe in das Editier-Panel und schaltet die Buttons zum Editieren
     * und Löschen von Gruppen frei.
     * 
     * Wird weder eine Gruppe-Zeile in der Tabelle angeklickt, noch vorgewählt, wird null ins
     * Editierobjekt geladen und die Buttons werden abgeschaltet.
     */
    public void openSelectedGruppeToEdit() {
        // Ausgewählte Gruppe aus der Tabelle holen
        Gruppe selectedGruppeInTable = gruppeTablePanel.getSelectedGruppe();
        
        // Die Gruppe in das Gruppe-Editiermenü laden
        gruppeEditNewPanel.setGruppeToEdit(selectedGruppeInTable);
        
        // A null selection clears the edit panel as well as disabling the buttons.
        if(selectedGruppeInTable == null) {
            disableChangeAndDeleteButtons();
        } else {
            // Buttons zum Editieren und Löschen von Gruppen freischalten
            enableChangeAndDeleteButtons();
        }
    }
    
    /**
     * Gibt eine Liste mit allen in der Gruppen-Tabelle momentan dargestellten Gruppen zurück. Die Reihenfolge
     * entspricht der aktuellen Sortierung der Gruppen-Tabelle.
     * @return
     */
    public Vector<Gruppe> getTableDisplayedGruppen() {
        // Liste die alle Gruppen enthalten wird
        Vector<Gruppe> displayedGruppen = new Vector<Gruppe>();

        // Daten zusammensammeln und in den Vector zufügen
        GruppeTableModel gruppeTableModel = ((GruppeTableModel)gruppeTablePanel.getGruppeTable().getModel());
        for(int i = 0; i < gruppeTableModel.getRowCount(); i++) {
            // Sortierung berücksichtigen und die zugehörige Model-Zeile holen
            int displayedRow = gruppeTablePanel.getGruppeTable().convertRowIndexToModel(i);
            
            // Das Gruppe-Objekt holen
            displayedGruppen.add((Gruppe)gruppeTableModel.getValueAt(displayedRow, 0));
        }
        
        return displayedGruppen;
    }
    
    /**
     * Gibt das selektierte Gruppe-Objekt aus der Gruppen-Tabelle zurück. Wenn keines ausgewählt ist,
     * wird null zurückgegeben.
     * 
     * @return
     */
    public Gruppe getSelectedGruppeFromTable() {
        return gruppeTablePanel.getSelectedGruppe();
    }
    
    /**
     * Schaltet die Buttons zum Editieren und Löschen von Gruppen frei.
     */
    private void enableChangeAndDeleteButtons() {
        buttonPanel.getChangeButton().setEnabled(true);
        buttonPanel.getDeleteButton().setEnabled(true);
    }
    
    /**
     * Schaltet die Buttons zum Editieren und Löschen von Gruppen ab.
     */
    private void disableChangeAndDeleteButtons() {
        buttonPanel.getChangeButton().setEnabled(false);
        buttonPanel.getDeleteButton().setEnabled(false);
    }
}
