package ch.daldadex.client.panel.verwaltung.pendenzen.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.event.CancelPendenzActionListener;
import ch.daldadex.client.panel.verwaltung.pendenzen.event.FilterRadioButtonsListener;
import ch.daldadex.client.panel.verwaltung.pendenzen.event.OpenChangeFormPendenzActionListener;
import ch.daldadex.client.panel.verwaltung.pendenzen.event.OpenNewPendenzFormActionListener;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.AddButton;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButtonEvent;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.interfaces.CodeTable;

import info.clearthought.layout.TableLayout;

import java.awt.event.KeyEvent;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * Mother Panel of the Pendenzen Management. Initializes all sub panels.
 * Implements the Observer interface to get notified, if new Pendenzen
 * have been loaded from the server.
 *
 */
public class PendenzenMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, Observer {

    private PendenzTablePanel pendenzTablePanel;
    private JPanel buttonPanel;
    private AddButton addButton;
    private ChangeButton changeButton;
    private CancelButton closeButton;
    private MLJButton cancelButton;

    public static final String ML_RADIOBUTTON_SELBSTERSTELLTE_PENDENZEN = "ownOpenIssues";

    public static final String ML_RADIOBUTTON_ZUGEWIESENE_PENDENZEN = "assignedOpenIssues";

    public static final String ML_CHECKBOX_PENDENZEN_ALLER_LERNENDEN = "allOpenIssues";

    public static final String ML_CHECKBOX_STORNIERTE_PENDENZEN = "canceledDoneIssues";

    public static final String ML_BUTTON_CANCEL = "issueCancel";

    // Panel Abmessungen
    private static final int FRAME_WIDTH = 900;
    private static final int FRAME_HEIGHT = 700;

    // All the Pendenzen which got loaded from the DaldaDexServer.
    // These who get displayed in the table are based on this collection.
    private Vector<Pendenz> allPendenzen;

    private MLJRadioButton selbsterstellteRadioButton;
    private MLJRadioButton zugewieseneRadioButton;

    private MLJCheckBox pendenzenAllerLernendenCheckBox;
    private MLJCheckBox storniertePendenzenCheckbox;

    //Über diese Variable wird's bestimmt, welche Pendenz in der Tabelle ausgewählt und angezeigt wird.
    private Pendenz pendenzToPreselectInTable;

    /**
     * Constructor starts the creating of the UI.
     * @param motherFrame The mother frame.
     */
    public PendenzenMainPanel(MainFrame motherFrame) {
        super(motherFrame);
        setSize(FRAME_WIDTH, FRAME_HEIGHT);
        // Columns are margin 4, two 200 px radio columns with a 6 px gap, a fill column for the
        // filter panel, and margin 4. Rows are margin 4, a 33 px filter row, two fill rows
        // separated by 6 px gaps, and a 44 px button row.
        double[][] size = {{4, 200, 6, 200, TableLayout.FILL, 4},
            {4, 33, 6, TableLayout.FILL, 6, TableLayout.FILL, 6, 44}};

        setLayout(new TableLayout(size));

        pendenzTablePanel = new PendenzTablePanel(this);

        // Listener and buttons for the filter settings.
        FilterRadioButtonsListener filterRadioButtonsListener = new FilterRadioButtonsListener(this);
        selbsterstellteRadioButton = new MLJRadioButton(ML_RADIOBUTTON_SELBSTERSTELLTE_PENDENZEN);
        zugewieseneRadioButton = new MLJRadioButton(ML_RADIOBUTTON_ZUGEWIESENE_PENDENZEN);
        pendenzenAllerLernendenCheckBox = new MLJCheckBox(ML_CHECKBOX_PENDENZEN_ALLER_LERNENDEN);
        storniertePendenzenCheckbox = new MLJCheckBox(ML_CHECKBOX_STORNIERTE_PENDENZEN);

        // The radio buttons carry their ML key as action command, so the shared listener can tell
        // them apart. The checkboxes set none.
        selbsterstellteRadioButton.setActionCommand(ML_RADIOBUTTON_SELBSTERSTELLTE_PENDENZEN);
        selbsterstellteRadioButton.addActionListener(filterRadioButtonsListener);
        zugewieseneRadioButton.setActionCommand(ML_RADIOBUTTON_ZUGEWIESENE_PENDENZEN);
        zugewieseneRadioButton.addActionListener(filterRadioButtonsListener);
        pendenzenAllerLernendenCheckBox.addActionListener(filterRadioButtonsListener);
        storniertePendenzenCheckbox.addActionListener(filterRadioButtonsListener);

        // Grouping makes the two radio buttons exclusive. Since one is preselected, exactly one
        // stays selected, so one of the two branches in updateTable always runs.
        ButtonGroup btnGroupPendenzen = new ButtonGroup();
        btnGroupPendenzen.add(selbsterstellteRadioButton);
        btnGroupPendenzen.add(zugewieseneRadioButton);

        pendenzenAllerLernendenCheckBox.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        storniertePendenzenCheckbox.setBackground(DaldaDexColor.PANEL_BACKGROUND);

        JPanel panelFilterLernende = new JPanel();
        panelFilterLernende.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        panelFilterLernende.add(pendenzenAllerLernendenCheckBox);
        panelFilterLernende.add(storniertePendenzenCheckbox);

        // Selbsterstellte Pendenzen are always preselected
        selbsterstellteRadioButton.setSelected(true);

        add(selbsterstellteRadioButton, "1, 1");
        add(zugewieseneRadioButton, "3, 1");
        // Only admins for this module get the filter checkboxes. For everyone else they stay
        // unselected, so only the own or assigned open lists are shown.
        if(getMainFrame().getConnection().isAdminFor(getID())) {
            add(panelFilterLernende, "4, 1");
        }


        // The table spans both fill rows and the gap between them, so it takes all remaining
        // height.
        add(pendenzTablePanel, "1, 3, 4, 5");

        // Buttons unten am Panel
        add(initButtonPanel(), "1, 7, 4, 7");

        // ESC/F1-Event
        new EscapeAndF1Event(this);
    }

    /**
     * Initialises the panel containing the CRUD buttons
     * @return The CRUD button panel.
     */
    private JPanel initButtonPanel() {
        buttonPanel = new JPanel();

        // Abmessungen vom Panel mit den Button (ButtonPanel)
        double[][] sizesPanelNewChangeClose = {{TableLayout.FILL, 100, 6, 100, 6, 100, 6, 100}, {12, 22, 12}};

        buttonPanel.setLayout(new TableLayout(sizesPanelNewChangeClose));
        buttonPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);

        addButton = new AddButton(new OpenNewPendenzFormActionListener(this));
        changeButton = new ChangeButton( new OpenChangeFormPendenzActionListener(this));
        // VK_S is the mnemonic key for the cancel button.
        cancelButton = new MLJButton(ML_BUTTON_CANCEL,KeyEvent.VK_S);
        cancelButton.addActionListener(new CancelPendenzActionListener(this));
        closeButton = new CancelButton(new CloseButtonEvent(this));

        // Add and Close Button immer enabled, Change und Cancel erst nach Auswahl einer Pendenz.
        changeButton.setEnabled(false);
        cancelButton.setEnabled(false);

        buttonPanel.add(addButton, "1, 1");
        buttonPanel.add(changeButton, "3, 1");
        buttonPanel.add(cancelButton, "5, 1");
        buttonPanel.add(closeButton, "7, 1");
        return buttonPanel;
    }

    /**
     * Updates the table. Called, when the table gets load for the first time,
     * or when a filter or search action is performed.
     */
    public void updateTable() {
        // Precondition: allPendenzen must already have been delivered through update(). The result
        // is rebuilt from it on every call, open entries first and status 6406/6407 entries
        // appended after them.
        Vector<Pendenz> pendenzenToDisplay = new Vector<Pendenz>();
        if(selbsterstellteRadioButton.isSelected()) {
            pendenzenAllerLernendenCheckBox.setEnabled(true);
            if(pendenzenAllerLernendenCheckBox.isSelected() && storniertePendenzenCheckbox.isSelected()){
                pendenzenToDisplay.addAll(getPendenzenAllerPersonen());
                pendenzenToDisplay.addAll(getStorniertErledigtePendenzen(true, true));
            }
            else if(pendenzenAllerLernendenCheckBox.isSelected()) {
                pendenzenToDisplay.addAll(getPendenzenAllerPersonen());
            }
            else if(storniertePendenzenCheckbox.isSelected()) {
                pendenzenToDisplay.addAll(getSelbsterstelltePendenzen());
                pendenzenToDisplay.addAll(getStorniertErledigtePendenzen(true, false));
            }
            else {
                pendenzenToDisplay.addAll(getSelbsterstelltePendenzen());
            }
        }
        else if(zugewieseneRadioButton.isSelected()) {
            // With the assigned filter the "all" checkbox is cleared and disabled, so it cannot
            // combine with it. Line 177 enables it again when the own filter is chosen.
            pendenzenAllerLernendenCheckBox.setSelected(false);
            pendenzenAllerLernendenCheckBox.setEnabled(false);

            if(storniertePendenzenCheckbox.isSelected()) {
                pendenzenToDisplay.addAll(getZugewiesenePendenzen());
                pendenzenToDisplay.addAll(getStorniertErledigtePendenzen(false, false));
            }
            else {
                pendenzenToDisplay.addAll(getZugewiesenePendenzen());
            }
        }

        // The preselect Pendenz is passed on every refresh and stays set until one of the setters
        // replaces it.
        pendenzTablePanel.refreshPendenzTable(pendenzenToDisplay,getPendenzToPreselectInTable());
    }

    /**
     * Sets the enabled state of the change and cancel buttons depending on the selected filter
     * and table row.
     */
    public void setEnabledButtons() {
       Pendenz selectedPendenz = pendenzTablePanel.getSelectedPendenz();

        // For a non-admin on the assigned filter, change is enabled and cancel disabled whether or
        // not a row is selected.
        if(zugewieseneRadioButton.isSelected() && !getMainFrame().getConnection().isAdminFor(getID())) {
                cancelButton.setEnabled(false);
                changeButton.setEnabled(true);
       }
       else if(selectedPendenz != null) {
                changeButton.setEnabled(true);
                cancelButton.setEnabled(true);
            }
    }

    /**
     * Returns the table containing the Pendenzen
     * @return The table containing the Pendenzen
     */
    public PendenzTablePanel getPendenzTablePanel() {
        return pendenzTablePanel;
    }

    /**
     * Sets the table containing the Pendenzen
     * @param pendenzTablePanel The table containing the Pendenzen
     */
    public void setPendenzTablePanel(PendenzTablePanel pendenzTablePanel) {
        this.pendenzTablePanel = pendenzTablePanel;
    }

    /**
     * Sets the Pendenz to preselect in the Pendenzen table.
     * Example: If a Pendenz has been added or edited, it's getting
     * preselected after the table has been refreshed.
     * @param pendenzToPreselect The Pendenz to preselect in the table.
     */
    public void setSelectedPendenzPosition(Pendenz pendenzToPreselect) {
        pendenzToPreselectInTable = pendenzToPreselect;
        // The stored row index is recomputed only when the flag is 5. In every case the Pendenz
        // itself is kept for the next refresh.
        if(pendenzToPreselect.getFlag() == XSOS.DELETE_FLAG) {
            pendenzTablePanel.selectedRowIndex = pendenzTablePanel.getSelectedPendenzRowIndex(pendenzToPreselect);
        }
    }

    /**
     * Returns all the Pendenzen which are assigned to the current logged in student user.
     * @return The Pendenzen which are assigned to the current logged in student user.
     */
    private Vector<Pendenz> getZugewiesenePendenzen() {
        Vector<Pendenz> pendenzenToDisplay = new Vector<Pendenz>();
        for(Pendenz p : allPendenzen) {
            // Prüfen, ob der angemeldete Benutzer als Empfänger eingetragen ist (Selbsterstellte mit filtern)
            if(p.getIderfasser() != motherFrame.getConnection().getAccount().getIdperson() &&
                    p.getIdempfaenger() == motherFrame.getConnection().getAccount().getIdperson()) {
                // Open lists always leave out status 6406 and 6407. getStorniertErledigtePendenzen
                // returns exactly these, so the two parts joined in updateTable never hold the
                // same Pendenz twice.
                if(p.getStatus() != CodeTable.PENDENZSTATUS_STORNIERT && p.getStatus() != CodeTable.PENDENZSTATUS_ERLEDIGT) {
                    pendenzenToDisplay.add(p);
                }
            }
        }
        return pendenzenToDisplay;
    }

    /**
     * Returns all the Pendenzen which are created by the current logged in student user.
     * @return The Pendenzen which are created by the current logged in student user.
     */
    private Vector<Pendenz> getSelbsterstelltePendenzen() {
        Vector<Pendenz> pendenzenToDisplay = new Vector<Pendenz>();
        for (Pendenz p : allPendenzen) {
            // Prüfen, ob der angemeldete Benutzer als Erfasser eingetragen ist
            if (p.getIderfasser() == motherFrame.getConnection().getAccount().getIdperson()) {
                if(p.getStatus() != CodeTable.PENDENZSTATUS_STORNIERT && p.getStatus() != CodeTable.PENDENZSTATUS_ERLEDIGT) {
                    pendenzenToDisplay.add(p);
                }
            }
        }
        return pendenzenToDisplay;
    }

    /**
     * Returns all the Pendenzen of all the students.
     * @return All the Pendenzen of all the students.
     */
    private Vector<Pendenz> getPendenzenAllerPersonen() {
        Vector<Pendenz> pendenzenToDisplay = new Vector<Pendenz>();
        for(Pendenz p : allPendenzen) {
            if(p.getStatus() != CodeTable.PENDENZSTATUS_STORNIERT && p.getStatus() != CodeTable.PENDENZSTATUS_ERLEDIGT) {
                pendenzenToDisplay.add(p);
            }
        }
        return pendenzenToDisplay;
    }

    /**
     * Returns the cancelled or completed Pendenzen.
     * @param selbsterstelltIsSelected True, when the selbsterstellte Pendenzen filter is selected,
     *                                 false which means the zugewiesene Pendenzen filter is selected.
     * @param pendenzenAllerPersonenIsSelected True, when the Pendenzen aller Lernenden filter is selected,
     *                                         false when the Pendenzen aller Lernenden filter is not selected.
     * @return The cancelled or completed Pendenzen.
     */
    private Vector<Pendenz> getStorniertErledigtePendenzen(boolean selbsterstelltIsSelected,
                                                           boolean pendenzenAllerPersonenIsSelected) {
        Vector<Pendenz> pendenzenToDisplay = new Vector<Pendenz>();

        if(selbsterstelltIsSelected && pendenzenAllerPersonenIsSelected) {
            // No person check: every entry with status 6406 or 6407 is returned, matching
            // getPendenzenAllerPersonen for open ones.
            for(Pendenz p : allPendenzen) {
                if(p.getStatus() == CodeTable.PENDENZSTATUS_ERLEDIGT || p.getStatus() == CodeTable.PENDENZSTATUS_STORNIERT) {
                    pendenzenToDisplay.add(p);
                }
            }
        }
        else if(selbsterstelltIsSelected){
            // Own entries with status 6406 or 6407, matching the creator rule of
            // getSelbsterstelltePendenzen.
            for(Pendenz p : allPendenzen) {
                if (p.getIderfasser() == motherFrame.getConnection().getAccount().getIdperson() &&
                        (p.getStatus() == CodeTable.PENDENZSTATUS_ERLEDIGT || p.getStatus() == CodeTable.PENDENZSTATUS_STORNIERT))
                    pendenzenToDisplay.add(p);
            }
        }
        else if(pendenzenAllerPersonenIsSelected) {
            for(Pendenz p : allPendenzen) {
                if (p.getStatus() == CodeTable.PENDENZSTATUS_ERLEDIGT && p.getStatus() == CodeTable.PENDENZSTATUS_STORNIERT)
                    pendenzenToDisplay.add(p);
            }
        }
        else {
            // Same recipient rule as getZugewiesenePendenzen, limited to status 6406 and 6407.
            for(Pendenz p : allPendenzen) {
                // Prüfen, ob der angemeldete Benutzer als Empfänger eingetragen ist (Selbsterstellte mit filtern), Pendenzen des aktuellen Lernenden
                if (p.getIderfasser() != motherFrame.getConnection().getAccount().getIdperson() &&
                        p.getIdempfaenger() == motherFrame.getConnection().getAccount().getIdperson() &&
                        (p.getStatus() == CodeTable.PENDENZSTATUS_ERLEDIGT || p.getStatus() == CodeTable.PENDENZSTATUS_STORNIERT)) {
                    pendenzenToDisplay.add(p);
                }
            }
        }

        return pendenzenToDisplay;
    }

    /**
     * Called when the PendenzManager got data from the DaldaDexServer.
     * @param observable The observable (Pendenz manager) which got pendenz data from the server.
     * @param pendenzenFromServer The data which lies under the observable.
     */
    @Override
    public void update(Observable observable, Object pendenzenFromServer) {
        try {
            if (pendenzenFromServer instanceof Vector<?>
                    && observable instanceof PendenzManager) {
                // The cast is unchecked. Only the Vector type is tested, so an element that is not
                // a Pendenz would fail later, when a filter reads it.
                allPendenzen = (Vector<Pendenz>) pendenzenFromServer;
                // Unregisters after the first Vector delivered by a PendenzManager, so further
                // notifications from that manager are ignored. Each load() creates a new manager.
                observable.deleteObserver(this);
                updateTable();
            }
        }
        catch (Exception e) {
            DaldaDexLogger.getInstance().log (Priority.ERROR, getClass(),
                "Fehler beim Laden der Pendenzen. Der Observer des PendenzenmagamentMainPanel wurde "
                + "entweder vom falschen Observable benachrichtigt oder die falschen Daten vom "
                + "Observable geliefert.", null);
        }
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Loads all the Pendenzen from the Server.
     */
    @Override
    public void load() {
         // A new manager on every load; update() unregisters from it after its first delivery.
         PendenzManager pendenzManager = new PendenzManager(motherFrame);
         try {
            pendenzManager.getAllPendenzen(this);
        }
        catch (Exception e) {
            DaldaDexLogger.getInstance().log ( Priority.WARN, getClass(),
                "Beim Laden der Pendenzen beim DaldaDex-Server ist ein Fehler aufgetreten.", e);
            // Loading failures are logged and shown to the user; allPendenzen keeps its previous
            // value.
            MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
        }
    }

    @Override
    public String getID() {
        // This ID is the module key used for the admin checks in the constructor and in
        // setEnabledButtons.
        return "002-039-001";
    }

    @Override
    public String getModuleName() {
        return "Pendenzen";
    }

    @Override
    public String getDescription() {
        return "Über dieses Modul können Pendenzen verwaltet werden";
    }

    /**
     * Returns the Pendenz which is preselected in the table.
     * @return The Pendenz which is preselected in the table.
     */
    public Pendenz getPendenzToPreselectInTable() {
        return pendenzToPreselectInTable;
    }

    /**
     * Sets the Pendenz which is preselected in the table.
     * @param pendenzToPreselectInTable The Pendenz which is preselected in the table.
     */
    public void setPendenzToPreselectInTable(Pendenz pendenzToPreselectInTable) {
        this.pendenzToPreselectInTable = pendenzToPreselectInTable;
    }
}
