package ch.daldadex.client.panel.stammdaten.gruppe.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.gruppeComboBox.model.GruppeComboBoxModelFirstEmpty;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBoxFirstEmpty;
import ch.daldadex.client.panel.stammdaten.gruppe.GruppeManager;
import ch.daldadex.client.panel.stammdaten.gruppe.event.GruppeTabPaneChangeEvent;
import ch.daldadex.client.panel.stammdaten.gruppe.pdf.GruppeDetailPDFGenerator;
import ch.daldadex.client.panel.stammdaten.gruppe.pdf.GruppeTablePDFGenerator;
import ch.daldadex.client.panel.stammdaten.gruppe.pdf.GruppenmitgliedPDFGenerator;
import ch.daldadex.client.panel.stammdaten.gruppe.pdf.ModulplanzuteilungPDFGenerator;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe.GruppePanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.modulplanzuteilung.ModulplanzuteilungPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.xelhamoduleinstellungen.GruppeSettingsPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import java.awt.Component;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Hauptpanel zum Verwalten der Gruppen, ihrer Mitglieder, Modulplanzuteilungen und Einstellungen.
 */
public class GruppeMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, Observer, Printable {
    /**
     * Consistant id for the tabs
     */
    private static final String ML_TAB_GRUPPE = "groupTab";
    private static final String ML_TAB_GRUPPENMITGLIED = "groupmemberTab";
    private static final String ML_TAB_MODULPLANZUTEILUNG = "moduleplanAssignment";
    private static final String ML_TAB_GRUPPESETTINGS = "settings";
    
    
    // App-Daten
    private static final int FRAME_WIDTH = 900;
    private static final int FRAME_HEIGHT = 700;
    
    // GUI
    private MLJTabbedPane gruppeTabPane;
    private GruppePanel gruppePanel;
    
    // Data
    private Vector<Gruppe> allGruppen;
    private GruppeComboBoxFirstEmpty gruppeComboBox;
    private Gruppe gruppeToPreselectInTable;
    
    
    
    /**
     * The combo box must exist before initTabPane() runs, because getGruppeComboBoxModel() casts
     * its model and each sub-panel is built with this panel.
     */
    public GruppeMainPanel(MainFrame motherFrame) {
        super(motherFrame);
        setSize(FRAME_WIDTH, FRAME_HEIGHT);
        
        // Layout
        double[][] size = {
                             // Spalten (links bis rechts)
                            { 4,    TableLayout.FILL,       4 },
                             // Zeilen (oben bis unten)
                            { 4,    TableLayout.FILL,       8 }
        };
        TableLayout layout = new TableLayout(size);
        setLayout(layout);
        
        // GruppeComboBox init
        gruppeComboBox = new GruppeComboBoxFirstEmpty(motherFrame);
        
        // TabPane in and add to MainPanel
        gruppeTabPane = initTabPane();
        // The panel fills cell 1,1, leaving 4 px margins on the sides and top and 8 px at the
        // bottom.
        add(gruppeTabPane, "1, 1");
        
        // Esc and F1 Key-Event
        new EscapeAndF1Event(this);
    }

    /**
     * Fügt alle Panel dem TabPane hinzu und registriert alle speziellen Events für diesen Tab.
     * 
     * @return
     */
    private MLJTabbedPane initTabPane() {
        MLJTabbedPane tabPane = new MLJTabbedPane();
        
        // Gruppen
        gruppePanel = new GruppePanel(this);
        tabPane.addTab(ML_TAB_GRUPPE, gruppePanel);

        // Gruppe Mitlgieder
        GruppenmitgliedPanel gruppenmitgliedPanel = new GruppenmitgliedPanel(this);
        tabPane.addTab(ML_TAB_GRUPPENMITGLIED, gruppenmitgliedPanel);

        // Modulplanzuteilung
        ModulplanzuteilungPanel modulplanzuteilungPanel = new ModulplanzuteilungPanel(this);
        tabPane.addTab(ML_TAB_MODULPLANZUTEILUNG, modulplanzuteilungPanel);
        
        // DaldaDex Modul-Einstellungen
        GruppeSettingsPanel gruppeSettingsPanel = new GruppeSettingsPanel(this);
        tabPane.addTab(ML_TAB_GRUPPESETTINGS, gruppeSettingsPanel);
        
        // .:. Register Event
        
        // Tab wechseln
        GruppeTabPaneChangeEvent tabChangeEvent = new GruppeTabPaneChangeEvent(this);
        // The listener is registered only after all four tabs are added. Adding the first tab to
        // an empty JTabbedPane selects it and fires a change event, so registering earlier would
        // run the tab-change handling during construction.
        tabPane.addChangeListener(tabChangeEvent);
        
        return tabPane;
    }
    
    @Override
    public void load() {
        // Which request is made depends on admin rights for getID(). The result arrives later
        // through update(), not as a return value.
        GruppeManager gruppeManager = new GruppeManager(motherFrame);
        try {
            // Testen, ob der angemeldete Benutzer Admin dieses Moduls (Gruppen) ist.
            if(super.getMainFrame().getConnection().isAdminFor(getID())) {
                // Anfrage ob alle Gruppen-Objekte geladen werden sollen.
                gruppeManager.getAllGruppen(this);
            } else {
                // Der angemeldete Benutzer ist kein Admin, 
                // lade daher nur Gruppen, in denen er autorisiert ist.
                gruppeManager.getGruppenOfUser(this);
            }
            
        } catch (Exception exception) {
            // Fehler melden
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), 
                    "Beim Laden der Gruppen beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);

            // Gruppen konnten nicht vollständig geladen werden
            MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData", 
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Intentionally empty; data comes in only through load() and update().
     */
    @Override
    public void setData(Object data) {
    }
    
    /**
     * Übernehmen der Gruppen vom GruppeManager nach dem Laden.
     */
    @Override
    public void update(Observable o, Object gruppenFromServer) {
        // Nur der Vector mit den Gruppen vom GruppeManager wird entgegengenommen.
        if(gruppenFromServer instanceof Vector && o instanceof GruppeManager) {
            // Gruppen speichern
            allGruppen = (Vector<Gruppe>)gruppenFromServer;
            
            // Alte Auswahl der ComboBox speichern
            Gruppe selectedGruppe = this.getGruppeComboBoxModel().getSelectedItem();
            
            // Inhalt der ComboBox mit den neuen Daten ersetzen
            Vector<Gruppe> gruppenForComboBox = new Vector<Gruppe>(allGruppen);
            // The combo box gets its own copy of the list, so changes to its model do not alter
            // allGruppen. The Gruppe elements themselves are shared. The previous selection is
            // passed along so a reload does not lose it.
            this.getGruppeComboBoxModel().setDataList(gruppenForComboBox, selectedGruppe);
            
            // Vom GruppeManager abmelden, damit dieses Panel nicht erneut benachrichtigt wird.
            o.deleteObserver(this);
            
            // Die Gruppen-Tabelle mit den geladenen Gruppen füllen
            this.gruppePanel.refreshGruppeTable(allGruppen, gruppeToPreselectInTable);
        }
        // Kein erwartetes Objekt erhalten
        else {
            // This is logged without an exception object; allGruppen and the combo box keep their
            // previous contents.
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), 
                    "Fehler beim Laden der Gruppen. " +
                    "Der Observer des GruppeOverviewPanel wurde entweder vom falschen Observable benachrichtigt " +
                    "oder die falschen Daten vom Observable geliefert.", null);
        }
    }
    
    /**
     * Gibt das ComboBox-Kollaborations-Objekt mit den Gruppen zurück.
     * @return
     */
    public GruppeComboBoxModelFirstEmpty getGruppeComboBoxModel() {
        return (GruppeComboBoxModelFirstEmpty)gruppeComboBox.getModel();
    }

    /**
     * Setzt das Gruppe-Objekt, das nach dem Laden der Tabelle mit allen Gruppe-Objekten als
     * selektierte Zeile angezeigt werden soll.
     * @param gruppeToPreselectInTable
     */
    public void setGruppeToPreselectInTable(Gruppe gruppeToPreselectInTable) {
        this.gruppeToPreselectInTable = gruppeToPreselectInTable;
    }

    @Override
    public String getID() {
        // This ID is the key for the isAdminFor() checks here and in GruppePanel. Changing it
        // changes which admin right controls editing and which groups are loaded.
        return "002-001-003";
    }

    @Override
    public String getModuleName() {
        return "Gruppen";
    }

    @Override
    public String getDescription() {
        return "Gruppen administrieren";
    }

    @Override
    public String getContentInformations() {
        // null means this module supplies no extra content information.
        return null;
    }

    /**
     * Möglichkeit die Funktion zu drucken
     */
    @Override
    public boolean isPrintable(int type) {
        // Only print type 0 is supported. getPrinter() ignores its type argument.
        return (type == 0 ? true : false);
    }

    /**
     * Druckfunktion
     */
    @Override
    public Printer getPrinter(int type) {
        // Which PDF is built depends on the visible tab. Every path that does not return a
        // generator ends in the final return null, after a warning dialog where one applies.
        Component selectedComponent = gruppeTabPane.getSelectedComponent();
        
        // GRUPPEN
        if(selectedComponent instanceof GruppePanel) {
            GruppePanel gruppePanel = (GruppePanel)selectedComponent;
            
            // PDF einer zu ausgewählten Gruppe aus der Gruppen-Tabelle
            Gruppe selectedTableGruppe = gruppePanel.getSelectedGruppeFromTable();
            // With a row selected, only that group is printed. With no selection, the table PDF
            // uses the rows in their current displayed order.
            if(selectedTableGruppe != null) {
                // PDF-Ersteller mit der selektierten Gruppe initialisieren
                GruppeDetailPDFGenerator gruppeDetailPDFGenerator = 
                    new GruppeDetailPDFGenerator(selectedTableGruppe);
                
                return gruppeDetailPDFGenerator;
            }
            // PDF mit allen Gruppen erstellen
            else {
                // Alle in der Gruppen-Tabelle aktuell dargestellten Gruppen ermitteln
                Vector<Gruppe> gruppenToDisplayInPdf = gruppePanel.getTableDisplayedGruppen();

                // PDF nur wenn Elemente existieren
                if(gruppenToDisplayInPdf.size() > 0) {
                    // PDF-Ersteller initialisieren
                    boolean isAdmin = super.getMainFrame().getConnection().isAdminFor(getID());
                    Person loggedInPerson = super.getMainFrame().getConnection().getAccount().getPerson();
                    return new GruppeTablePDFGenerator(gruppenToDisplayInPdf, isAdmin, loggedInPerson);
                } else {
                    // Es sind keine Gruppen-Elemente vorhanden
                    MLJOptionPane.showMessageDialog(gruppePanel, "cantPrintGruppePDFNoData", 
                            "failPDFTitle", JOptionPane.WARNING_MESSAGE);
                }
            }
        }
        // GRUPPEN MITGLIEDER
        else if(selectedComponent instanceof GruppenmitgliedPanel) {
            GruppenmitgliedPanel gruppenmitgliedPanel = (GruppenmitgliedPanel)selectedComponent;
            
            /* Das zu dieser Gruppe zugehörige PDF soll erstellt werden. Dafür wird jetzt die
             * Liste der dargestellten Personen und zugehörige Gruppe geholt.
             */
            Vector<Gruppenmitglied> gruppenmitgliederToDisplay = gruppenmitgliedPanel.getTableDisplayedMitglieder();
            Gruppe gruppeToDisplayMitglieder = gruppenmitgliedPanel.getSelectedGruppe();
            
            // PDF-Erstellen initialisieren
            boolean isAdmin = super.getMainFrame().getConnection().isAdminFor(getID());
            Person loggedInPerson = super.getMainFrame().getConnection().getAccount().getPerson();
            GruppenmitgliedPDFGenerator gruppenmitgliedPdfGenerator = 
                new GruppenmitgliedPDFGenerator(gruppenmitgliederToDisplay, gruppeToDisplayMitglieder, isAdmin, loggedInPerson);
            
            return gruppenmitgliedPdfGenerator;
        }
        // MODULPLANZUTEILUNG
        else if(selectedComponent instanceof ModulplanzuteilungPanel) {
            ModulplanzuteilungPanel modulplanzuteilungPanel = (ModulplanzuteilungPanel)selectedComponent;
            
            // Die im JList liegenden Objekte und Infos holen
            Vector<Modulplan> modulplaeneToDisplay = modulplanzuteilungPanel.getZugeteilteModulplaene();
            Gruppe gruppeToDisplayModulplaene = modulplanzuteilungPanel.getSelectedComboBoxGruppe();
            
            // Gruppe auswählen?
            if(gruppeToDisplayModulplaene != null && !gruppeToDisplayModulplaene.getID().equals("-1")) {
                // Sind zugewiesene Modulpläne zu sehen?
                if(modulplaeneToDisplay.size() > 0) {
                    // PDF-Erstellen initialisieren
                    ModulplanzuteilungPDFGenerator modulplanzuteilungPDFGenerator = new ModulplanzuteilungPDFGenerator(modulplaeneToDisplay,
                            gruppeToDisplayModulplaene);

                    return modulplanzuteilungPDFGenerator;
                }
                // Keine zugewiesenen Modulpläne vorhanden
                else {
                    // Fehlermeldung anzeigen
                    MLJOptionPane.showMessageDialog(modulplanzuteilungPanel, "cantPrintModulplanzuteilungPDFNoData", 
                            "failPDFTitle", JOptionPane.WARNING_MESSAGE);
                }
            }
            // Es wurde keine Gruppe ausgewählt
            else {
                // Fehlermeldung anzeigen
                MLJOptionPane.showMessageDialog(modulplanzuteilungPanel, "cantPrintModulplanzuteilungPDFGruppeError", 
                        "failPDFTitle", JOptionPane.WARNING_MESSAGE);
            }
        }
        // Nichts zum Drucken
        return null;
    }
}
