/*
 * Shows the Schnupperlehrberichte in a sortable table and offers buttons to add, change,
 * consolidate and edit the PDF info. The constructor builds the table with its model, renderer,
 * row sorter and mouse listener, and wires the buttons to one shared OverviewPanelEvents listener
 * through their action commands. load sends a request object over the connection with this panel
 * as the ConnectionReturn, and the reply goes to setData, which refills the model, updates the
 * count label and reselects a stored report. Users who are not admin for the main panel get the
 * consolidate button disabled and only receive reports for their own account as Betreuer.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event.OverviewPanelEvents;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event.SchnupperlehrberichtTableEvents;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.model.SchnupperlehrberichtModel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.renderer.SchnupperlehrberichtTableRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.AddButton;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.apache.log4j.Priority;

/**
 * Panel listing the Schnupperlehrberichte
 */
public class SchnupperlehrberichtOverviewPanel extends DaldaDexPanel
        implements TableLayoutBorderSize, ConnectionReturn {

    private MLJButton buttonAdd;
    private MLJButton buttonConsolidate;
    private ChangeButton buttonChange;
    private MLJButton buttonTextChange;
    private CloseButton buttonClose;
    private SchnupperlehrberichtModel schnupperlehrberichteModel;
    private SchnupperlehrberichtTableRenderer schnupperlehrberichteRenderer;
    private DefaultJTable tableBerichte;
    /**
     * Holds the request object built in load and then the reply object from setData.
     */
    private SchnupperlehrBericht berichte;
    private JLabel labelCount;
    /**
     * Set once in the constructor for non-admin users; load uses it to choose the server query.
     */
    private boolean isApprentice = false;
    /**
     * Not cleared after use, so each later reply, including one from a plain load(), selects this
     * report again until load is called with another one.
     */
    private SchnupperlehrBericht berichtToPreselect;
    private SchnupperlehrberichtOverviewPanel overviewPanel;
    /**
     * The four buttons share one listener, so these strings are what tell their clicks apart.
     */
    public static final String ACTION_COMMAND_CONSOLIDATE = "CONSOLIDATE";
    public static final String ACTION_COMMAND_ADD = "ADD";
    public static final String ACTION_COMMAND_CHANGE = "CHANGE";
    public static final String ACTION_COMMAND_CHANGE_SCHNUPPERLEHRBERICHTPDFINFO
            = "CHANGESCHNUPPERLEHRBERICHTPDFINFO";

    /**
     * Constructor for the SchnupperlehrberichtOverviewPanel
     *
     * @param mainPanel for which the SchnupperlehrberichtOverviewPanel is created
     * @param motherFrame the main frame of the application
     */
    public SchnupperlehrberichtOverviewPanel(SchnupperlehrberichtMainPanel mainPanel,
            MainFrame motherFrame) {
        super(motherFrame);
        // load reads the connection through this inherited field.
        this.motherFrame = motherFrame;

        // Column 1 and row 3 take the remaining space; the table spans rows 1 to 3, so the
        // stretching row gives it all the spare height, and the button row 5 is a fixed 22 pixels.
        double[][] sizes = {{4, -1, 6, 210, 6, 110.00000000000001, 6, 100,
                        6, 100, 6, 100, 4},
                        {4, 22, 6, -1, 6, 22, 8}};

        TableLayout layout = new TableLayout(sizes);
        this.setLayout(layout);

        schnupperlehrberichteModel = new SchnupperlehrberichtModel();
        schnupperlehrberichteRenderer = new SchnupperlehrberichtTableRenderer();
        tableBerichte = new DefaultJTable(schnupperlehrberichteModel);
        tableBerichte.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        tableBerichte.setDefaultRenderer(Object.class, schnupperlehrberichteRenderer);
        tableBerichte.setRowSelectionAllowed(true);
        tableBerichte.getTableHeader().setReorderingAllowed(false);

        JScrollPane scrollTable = new JScrollPane(tableBerichte);
        scrollTable.getViewport().setBackground(Color.WHITE);
        labelCount = new JLabel();

        SchnupperlehrberichtTableEvents tableEvents =
                new SchnupperlehrberichtTableEvents(mainPanel, motherFrame, this);
        tableBerichte.addMouseListener(tableEvents);
        // Because the sorter can reorder rows, setData must convert model indexes to view indexes
        // before selecting.
        tableBerichte.setRowSorter(new SchnupperlehrberichtRowSorter(schnupperlehrberichteModel));

        int motherFrameSize = motherFrame.getWidth();

        // The width left for the columns is the frame width minus 68; a frame 1024 wide leaves
        // 956, which the calls below hand out with a 0.20 share to each of columns 1 to 5, leaving
        // column 0 unset.
        int tableSizeRest = motherFrameSize - 60 - 4 - 4;

        tableBerichte.setTableColumnPreferredSize(tableSizeRest, 1, 0.20f);
        tableBerichte.setTableColumnPreferredSize(tableSizeRest, 2, 0.20f);
        tableBerichte.setTableColumnPreferredSize(tableSizeRest, 3, 0.20f);
        tableBerichte.setTableColumnPreferredSize(tableSizeRest, 4, 0.20f);
        tableBerichte.setTableColumnPreferredSize(tableSizeRest, 5, 0.20f);

        buttonTextChange = new MLJButton("changePDFInfo", KeyEvent.VK_D);
        buttonConsolidate = new MLJButton("consolidate", KeyEvent.VK_O);

        OverviewPanelEvents overviewPanelEvents = new OverviewPanelEvents(mainPanel, 
                motherFrame, this);

        buttonTextChange.addActionListener(overviewPanelEvents);
        buttonConsolidate.addActionListener(overviewPanelEvents);
        buttonAdd = new AddButton(overviewPanelEvents);
        buttonChange = new ChangeButton(overviewPanelEvents);
        buttonClose = new CloseButton();

        buttonTextChange.setActionCommand(ACTION_COMMAND_CHANGE_SCHNUPPERLEHRBERICHTPDFINFO);
        buttonAdd.setActionCommand(ACTION_COMMAND_ADD);
        buttonChange.setActionCommand(ACTION_COMMAND_CHANGE);
        buttonConsolidate.setActionCommand(ACTION_COMMAND_CONSOLIDATE);

        add(scrollTable, "1,1,11,3");
        add(labelCount, "1,5");
        add(buttonTextChange, "3, 5");
        add(buttonConsolidate, "5,5");
        add(buttonAdd, "7,5");
        add(buttonChange, "9,5");
        add(buttonClose, "11,5");

        // Besides disabling consolidation, this switches load to the apprentice query for the
        // logged-in account.
        if (!isAdminFor(mainPanel.getID())) {
            buttonConsolidate.setEnabled(false);
            isApprentice = true;
        }
    }

    /**
     * Loads Schnupperlehrberichtdatas from the server
     */
    @Override
    public void load() {
        try {
            // Without a connection nothing is sent and the table keeps its previous rows.
            if (motherFrame.getConnection() != null) {
                // A fresh request each call, so a flag or Betreuer from an earlier call never
                // carries over.
                berichte = new SchnupperlehrBericht();
                if (isApprentice == false) {
                    berichte.setFlag(SchnupperlehrBericht.GET_WITH_JOINS);
                } else {
                    // Restricts the query to reports whose Betreuer is the logged-in account.
                    berichte.setBetreuer(motherFrame.getConnection().getUserAccount());
                    berichte.setFlag(SchnupperlehrBericht.GET_WITH_JOINS_FOR_APPRENTICE);
                }

                // Passing this as the ConnectionReturn is what routes the reply into setData.
                motherFrame.getConnection().sendObject(berichte, this);
            }
        } catch (Exception exc) {
            // Failures are only logged; the table and count label stay as they were.
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
        } 
    }

    /**
     * Loads Schnupperlehrberichtdatas from the server
     *
     * @param berichtToPreselect to preselect in OverviewPanel
     * @param overviewPanel the overview panel
     */
    public void load(SchnupperlehrBericht berichtToPreselect,
            SchnupperlehrberichtOverviewPanel overviewPanel) {
        // Stored before load runs so that setData can select this report when the reply arrives.
        this.berichtToPreselect = berichtToPreselect;
        this.overviewPanel = overviewPanel;
        load();
    }

    /**
     * Sets the Schnupperlehrberichtdata to the list of the schnupperlehrberichteModel
     *
     * @param data to set to the list of the schnupperlehrberichteModel
     */
    @Override
    public void setData(Object data) {

        // Replies of any other type are ignored and leave the table unchanged.
        if (data instanceof SchnupperlehrBericht) {
            berichte = (SchnupperlehrBericht) data;
            Vector<SchnupperlehrBericht> allBerichte = berichte.getObjects();
            // A single report comes back as the reply object itself, with an empty list.
            if (allBerichte.isEmpty() && berichte.getID() != null && !berichte.getID().equals("-1")) {
                // An ID of null or "-1" marks an empty reply, which keeps the empty list and shows
                // a count of 0.
                allBerichte = new Vector<SchnupperlehrBericht>();
                allBerichte.add(berichte);
            }
            // Clearing first makes each reply replace the rows instead of appending to them.
            schnupperlehrberichteModel.clear();
            // With three reports the label reads the "count" translation, ": 3 - ", then the
            // "limitedBy" translation with LIMIT_VALUE appended without a separator.
            labelCount.setText(LangLoader.getTranslation("count")
                    + ": " + String.valueOf(allBerichte.size()) + " - "
                    + LangLoader.getTranslation("limitedBy") + SchnupperlehrBericht.LIMIT_VALUE);
            schnupperlehrberichteModel.addData(allBerichte);
            if (berichtToPreselect != null) {
                // The model returns a model row, which is converted to the sorted view row before
                // the selection is set.
                int index = schnupperlehrberichteModel.getRowFromXSOS(berichtToPreselect);
                int selectedRowIndex = getTableSchnupperlehrberichte().convertRowIndexToView(index);
                getTableSchnupperlehrberichte().setRowSelectionInterval(selectedRowIndex,
                        selectedRowIndex);
            }
        }
    }

    /**
     * Returns the Schnupperlehrberichtdatamodel
     *
     * @return the Schnupperlehrberichtdatamodel
     */
    public SchnupperlehrberichtModel getSchnupperlehrBerichtModel() {
        return schnupperlehrberichteModel;
    }

    /**
     * Returns the Table of the Schnupperlehrberichtdatamodel
     *
     * @return the Table of the Schnupperlehrberichtdatamodel
     */
    public JTable getTableSchnupperlehrberichte() {
        return tableBerichte;
    }

    @Override
    public void setDialog(Window overElement) {
    }
}
