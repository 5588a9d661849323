/*
 * A main panel for managing modules and module plans, shown as two tabs: a module overview and a
 * module plan overview. It reports its ID, name and description, and load() refreshes both tabs.
 * For print type 0 it builds a PDF generator over all module plans of the plan tab.
 * ModulverwaltungControlLevel checks admin rights for this panel's ID to decide whether its link
 * appears.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulplanuebersichtPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModuluebersichtPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.pdf.ModulplanPDFGenerator;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import java.awt.Component;
import java.util.Vector;

public class ModulModulplaeneMainPanel extends DaldaDexPanel implements MainFunction, TableLayoutBorderSize, ConnectionReturn, Printable{
    private static final int GUI_WIDTH = 800;
    private static final int GUI_HEIGHT = 446;
    
    //Hauptpanels
    private ModuluebersichtPanel modulUebersichtPanel;
    private ModulplanuebersichtPanel modulplanUebersichtPanel;
    
    //Tabs
    private MLJTabbedPane tabbedPane;
    
    //Mainframe
    private MainFrame mainFrame;
   
    public ModulModulplaeneMainPanel(MainFrame mainFrame) {
        super(mainFrame);
        this.setSize(GUI_WIDTH, GUI_HEIGHT);
        // Kept so that getPrinter can ask the current connection for admin rights and the
        // logged-in person.
        this.mainFrame = mainFrame;
        
        //Panels laden
        modulUebersichtPanel = new ModuluebersichtPanel(mainFrame);
        modulplanUebersichtPanel = new ModulplanuebersichtPanel(mainFrame);
        
        //Tabbed Pane initialisieren
        tabbedPane = new MLJTabbedPane();
        
        //Layout
        double [][] mainSize = new double [][] {{4, 6, TableLayout.FILL, 6, 4},
                                                {4, 6, TableLayout.FILL}};
        TableLayout mainLayout = new TableLayout(mainSize);
        
        //Oberfläche aufbauen
        this.setLayout(mainLayout);
        this.add(tabbedPane,"1, 1, 3, 2");
        
        this.add(modulUebersichtPanel,"2, 2");
        
        tabbedPane.addTab("moduleOverview", modulUebersichtPanel);
        tabbedPane.addTab("moduleplanOverview", modulplanUebersichtPanel);
        
        //Keylistener
        new EscapeAndF1Event(this);
    }
    
    @Override
    public String getID() {
        // The same ID is passed to isAdminFor here in getPrinter and in
        // ModulverwaltungControlLevel.
        return "002-001-005";      
    }

    @Override
    public String getModuleName() {
        return "Module & Modulpläne";
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public String getDescription() {
        return "Hier können Module und Modulpläne verwaltet werden";
    }

    @Override
    public boolean isPrintable(int typ) {
        // Only print type 0 is reported as printable.
        if (typ == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ch.daldadex.together.print.Printer getPrinter(int typ) {
        // The printer depends on whichever tab is selected at the moment of the call.
        Component aktivesPanel = tabbedPane.getSelectedComponent();
        
        if (aktivesPanel instanceof ModulplanuebersichtPanel) {
            ModulplanuebersichtPanel plaenePanel = (ModulplanuebersichtPanel)aktivesPanel;
            Vector<Modulplan> modulplaene = plaenePanel.getAllModulplaene();
            
            // An empty plan list, a selected module overview tab, or any other component all lead
            // to the null return below.
            if (modulplaene.size() > 0) {
                // The admin flag and the person are taken from the connection at print time and
                // passed to the PDF generator.
                boolean isAdmin = mainFrame.getConnection().isAdminFor(this.getID());
                Person loggedInPerson = mainFrame.getConnection().getAccount().getPerson();
                return new ModulplanPDFGenerator(modulplaene, isAdmin, loggedInPerson);
            }
        
        } else if (aktivesPanel instanceof ModuluebersichtPanel) {
            
        }
        return null;
    }
    
    @Override
    public void load() {
        // Both tabs are reloaded on each call, each with a null argument.
        modulUebersichtPanel.loadModule(null);
        modulplanUebersichtPanel.loadModulplaene(null);
    }

}
