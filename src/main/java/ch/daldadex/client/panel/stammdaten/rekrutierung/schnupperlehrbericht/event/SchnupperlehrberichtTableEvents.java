/*
 * Opens a selected report for editing on a double-click in the overview table, or reloads that
 * table when F5 is pressed. A double-click on the table reads the report object from the model row
 * of the selection and checks edit rights. If the user may edit, it puts the report into a new
 * creator panel and adds that as a last tab, which is selected while the other tabs are disabled.
 * If not, it shows a warning dialog.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.model.SchnupperlehrberichtModel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtCreatorPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtOverviewPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Containts all the Events for the table in the SchnupperlehrberichtOverviewPanel
 */
public class SchnupperlehrberichtTableEvents implements MouseListener, KeyListener {


    /**
     * Compared for equality with getClickCount, so only the second click of a sequence opens the
     * editor; a third quick click reports 3 and does nothing.
     */
    private static final int DOUBLE_CLICK = 2;

    // Table
    
    private JTable tableSchnupperlehrberichte;
    
    // Motherframe
    
    private MainFrame motherFrame;
    
    // MainPanel
    
    private SchnupperlehrberichtMainPanel mainPanel;
    
    // OverviewPanel

    private SchnupperlehrberichtOverviewPanel overviewPanel;
    
    public SchnupperlehrberichtTableEvents(
            SchnupperlehrberichtMainPanel mainPanel,         
            MainFrame motherFrame,
            SchnupperlehrberichtOverviewPanel overviewPanel) {
        
        // The table is fetched once here, and mouseClicked compares the event source against this
        // exact instance, so this listener only reacts when attached to this same table object.
        this.tableSchnupperlehrberichte = overviewPanel
                .getTableSchnupperlehrberichte();
        
        this.motherFrame = motherFrame;
        
        this.mainPanel = mainPanel;

        this.overviewPanel = overviewPanel;
    }
    
    /**
     * The view row is converted to the model row so a sorted or filtered table still yields the
     * right report, which the model returns as the column 0 value of that row.
     */
    @Override
    public void mouseClicked(MouseEvent mouseClick) {

        // Get Click Count

        int clicks = mouseClick.getClickCount();

        // If Two Clicks Happened On The Table Event Applies
        
        if (clicks == DOUBLE_CLICK 
                &&
                mouseClick.getSource().equals(tableSchnupperlehrberichte)
           ) {

            // Get The Selected Row

            int selectedRow = tableSchnupperlehrberichte.convertRowIndexToModel(
                    tableSchnupperlehrberichte.getSelectedRow());

            // Get The SchnupperlehrberichtModel For Easier Handling Canges of the Table

            SchnupperlehrberichtModel tableModel
                    = (SchnupperlehrberichtModel) tableSchnupperlehrberichte.getModel();

            // Creates Schnupperlehrbericht Object To Pass To The Creator Panel
            SchnupperlehrBericht schnupperlehrBericht
                    = (SchnupperlehrBericht)tableModel.getValueAt(selectedRow, 0);
            
            // Update Rights Check
            
            boolean isAdmin = motherFrame.getConnection().isAdminFor(mainPanel.getID());
            
            // The logged-in account's person id is turned into an int so it can be compared by
            // value with the report's betreuer id.
            int loggedInPersonId = Integer.valueOf(motherFrame.getConnection().getAccount().getIdperson());
            
            int creatorID = schnupperlehrBericht.getIdbetreuer();

            // Editing is allowed for an admin of this panel's ID or for the report's own betreuer;
            // e.g. person 17 opening a report with betreuer 17 gets the editor, while a non-admin
            // opening one with betreuer 5 gets the warning.
            if (isAdmin || loggedInPersonId == creatorID) {
                
                // Creates The Panel And Sets The Data
                
                SchnupperlehrberichtCreatorPanel creatorPanel
                        = new SchnupperlehrberichtCreatorPanel(mainPanel, true);

                creatorPanel.setBerichtData(schnupperlehrBericht);

                // The creator panel gets the report first and is then loaded with that report's
                // betreuer and candidate.
                creatorPanel.load(schnupperlehrBericht.getBetreuer(),schnupperlehrBericht.getSchnupperkandidat());

                // Initialices The F1 Key For This Panel
                new EscapeAndF1Event(
                        this.mainPanel,
                        creatorPanel
                );

                // Adds New Tabs (change)

                this.mainPanel.getTabManagerPane().addTab(
                        "change",
                        creatorPanel
                );

                // Disables All The Other Tabs

                this.mainPanel.enableTabs(false);

                // Sets Panel On The Top

                mainPanel.getTabManagerPane().setSelectedIndex(
                        mainPanel.getTabManagerPane().getTabCount() - 1);
                
            } else {
            
                String message = "NoRightsForBericht";

                String messageTitle = "NoRightsForBerichtTitle";

                int messageType = JOptionPane.WARNING_MESSAGE;

                MLJOptionPane.showMessageDialog(
                        null,
                        message,
                        messageTitle,
                        messageType
                );
            
            }

        }
        
    }

    /**
     * Only clicks matter, so the other mouse callbacks are left empty.
     */
    @Override
    public void mousePressed(MouseEvent e) {}

    @Override
    public void mouseReleased(MouseEvent e) {}

    @Override
    public void mouseEntered(MouseEvent e) {}

    @Override
    public void mouseExited(MouseEvent e) {}

    @Override
    public void keyTyped(KeyEvent keyTyped) {}

    /**
     * Only F5 has an effect; every other key is ignored.
     */
    @Override
    public void keyPressed(KeyEvent keyPressed) {
        
        // Reloads the Table
        
        if(keyPressed.getKeyCode() == KeyEvent.VK_F5) {
            
            // Reloads the overview panel, which refills the table this listener is attached to.
            this.overviewPanel.load();

        }
        
    }
    @Override
    public void keyReleased(KeyEvent e) {}
}
