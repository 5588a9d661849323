package ch.daldadex.client.panel.bewertung.goal.view.searchPanel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBoxFirstEmpty;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.gui.termSpinner.TermSpinner;
import ch.daldadex.client.gui.termSpinner.TermSpinnerModel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.bewertung.goal.event.GoalTableEvents;
import ch.daldadex.client.panel.bewertung.goal.event.TableFilterListener;
import ch.daldadex.client.panel.bewertung.goal.model.GoalTableModel;
import ch.daldadex.client.panel.bewertung.goal.view.GoalMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import javax.swing.JScrollPane;

import org.apache.log4j.Priority;

/**
 *
 * Search panel for learning goals
 *
 * @disableSearch
 *
 */
public class GoalSearchPanel extends DaldaDexPanel implements
    ConnectionReturn {

    /** User is a admin */
    private boolean isAdmin;

    /** Combo box to select a apprentice */
    private LernendeSearchComboBox comboApprentice;

    /** Combo box to select a group */
    private GruppeComboBoxFirstEmpty comboGroup;

    /** Term spinner for selecting term */
    private TermSpinner spinnerTerm;

    /**
     * Table that contains all learning goals
     */
    private GoalTable goalTable;

    /** table listener */
    private TableFilterListener filterListener;

    /** Button for deleting selected Lehrlingsleistungsziel */
    private DeleteButton deleteButton;

    /** Button for changing selected Lehrlingsleistungsziel */
    private ChangeButton changeButton;

    /** Mother Pane */
    private GoalMainPanel goalMainPanel;

    /**
     * Builds the layout and all controls. The apprentice and group combos and the change and
     * delete buttons are only placed when the connection reports admin rights for the main panel's
     * ID. The term spinner, the table and the close button are always shown.
     */
    public GoalSearchPanel(GoalMainPanel goalMainPanel) {
        super(goalMainPanel.getMainFrame());

        // motherFrame is filled by the super constructor from goalMainPanel.getMainFrame(). The
        // combos below need it, so a null frame is logged and the exception rethrown.
        if (this.motherFrame == null) {
            NullPointerException e = new NullPointerException(
                "Motherframe darf nicht null sein.");
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
                e.getMessage(), e);
            throw e;
        }

        this.goalMainPanel = goalMainPanel;

        // build this panel
        final double border = 4;
        final double sizeFill = TableLayout.FILL;
        // Cells are addressed as "column, row". Column 6 and row 5 are the only FILL entries, so
        // the table in row 5 takes all spare height and the gap in column 6 takes all spare width.
        // For example, "2, 1, 5, 1" spans 6 + 100 + 6 + 100 = 212 pixels.
        final double sizeRect = 100;

        // Panel uses 14 columns
        double size[][] = { { border, sizeRect, 6, sizeRect, 6, sizeRect,
            sizeFill, 6, sizeRect, 6, sizeRect, 6, sizeRect, border },
            // Panel has 9 rows
            { border, 22, 6, 22, 6, sizeFill, 6, 22, border + 4 } };

        // set table layout
        TableLayout layout = new TableLayout(size);
        this.setLayout(layout);

        // check if admin
        isAdmin = goalMainPanel.getMainFrame().getConnection().isAdminFor(
            goalMainPanel.getID());

        // event
        GoalTableEvents events = new GoalTableEvents(this);

        /* only available by admin user */
        MLJLabel labelApprentice = new MLJLabel("apprentice");
        // Created for every user, because load() and getSelectedApprentice() always use it; it is
        // just not added for non-admins.
        comboApprentice = new LernendeSearchComboBox(motherFrame, true);

        MLJLabel labelTerm = new MLJLabel("term");
        spinnerTerm = new TermSpinner();

        MLJLabel labelGroup = new MLJLabel("group");
        comboGroup = new GruppeComboBoxFirstEmpty(motherFrame);
        // Groups are loaded right away, but apprentices only later in load().
        comboGroup.load();

        goalTable = new GoalTable(this, isAdmin);
        filterListener = new TableFilterListener(this);

        // change listener
        comboApprentice.addActionListener(filterListener);
        // All three filter controls report to the same listener, so changing any of them
        // re-filters the table.
        spinnerTerm.addChangeListener(filterListener);
        comboGroup.addActionListener(filterListener);

        // For non-admins the buttons are never created, so getChangeButton() and getDeleteButton()
        // return null. Both start disabled, with no row selected.
        if (isAdmin) {
            changeButton = new ChangeButton(events);
            changeButton.setEnabled(false);
            deleteButton = new DeleteButton(events);
            deleteButton.setEnabled(false);

            add(labelApprentice, "1, 1");
            add(comboApprentice, "2, 1, 5, 1");
            add(changeButton, "8, 7");
            add(deleteButton, "10, 7");

            add(labelGroup, "1, 3");
            add(comboGroup, "2, 3, 5, 3");
        }

        add(labelTerm, "10, 1");
        add(spinnerTerm, "12, 1");

        add(new JScrollPane(goalTable), "1, 5, 12, 5");
        add(new CloseButton(), "12, 7");
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void load() {
        // Same as load(Apprentice) with no apprentice to preselect.
        load(null);
    }

    /**
     * Load the panel with all datas from the server
     */
    public void load(Apprentice apprenticeToPreselect) {

        // send table object to server
        goalTable.load();

        // load apprentice from server and preselect apprentice
        comboApprentice.loadWithPreselect(apprenticeToPreselect);
    }

    /**
     * returns selected apprentice
     *
     * @return selected apprentice
     */
    public Apprentice getSelectedApprentice() {
        // return selected apprentice
        return (Apprentice) comboApprentice.getSelectedItem();
    }

    /**
     * returns selected semester
     *
     * @return selected semester
     */
    public int getSelectedSemster() {
        // The cast needs the spinner's model to be a TermSpinnerModel.
        TermSpinnerModel model = (TermSpinnerModel) spinnerTerm.getModel();
        return model.getNumber();
    }

    /**
     * returns selected group or null
     *
     * @return selected group or null
     */
    public Gruppe getSelectedGroup() {
        return comboGroup.getSelectedGruppe();
    }

    /**
     * @return the goalTable
     */
    public GoalTable getGoalTable() {
        return goalTable;
    }

    /**
     * Never returns null. With no row selected, or no goal in the model at that row, it returns a
     * new empty Lehrlingleistungsziel.
     */
    public Lehrlingleistungsziel getCurrentLehrlingleistungsziel() {
        GoalTableModel model = goalTable.getModel();
        Lehrlingleistungsziel selectedLlz = new Lehrlingleistungsziel();
        if (goalTable.getSelectedRow() != -1) {
            int row = goalTable.getSelectedRow();
            selectedLlz = model.getLehrlingLeistungsziel(row);
            if (selectedLlz == null) {
                return new Lehrlingleistungsziel();
            }
        }
        return selectedLlz;
    }

    public void editSelectedLeistungsZiel() {
        // Index 2 is selected right after the add, so the edit tab is expected to end up third.
        // The content is set after the switch.
        goalMainPanel.getTabGoals().add("changeGoal", goalMainPanel.getPanelEdit());
        goalMainPanel.getTabGoals().setSelectedIndex(2);
        goalMainPanel.getPanelEdit().setContent(getCurrentLehrlingleistungsziel());
    }

    /**
     * Save current selected learning goal
     */
    public void saveLeistungsZiel(Lehrlingleistungsziel llz) {
        // Only a goal whose flag is 4 is sent; any other flag is dropped without notice. Send
        // failures are logged and shown in the status bar, and the reply goes to this panel's
        // empty setData.
        if (llz.getFlag() == XSOS.UPDATE_FLAG) {
            ServerConnection connection = motherFrame.getConnection();
            try {
                connection.sendObject(llz, this);
            } catch (Exception exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    exc.getMessage(), exc);
                motherFrame.getStatusPanel().setErrorMessage(exc.getMessage());
            }
        }
    }

    /**
     * @return the isAdmin
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * @param isAdmin
     *            the isAdmin to set
     */
    public void setAdmin(boolean isAdmin) {
        // Only changes the field. Controls built in the constructor stay as they are, and
        // goalTable keeps its own flag.
        this.isAdmin = isAdmin;
    }

    /**
     * @return the motherFrame
     */
    public MainFrame getMotherFrame() {
        return motherFrame;
    }

    /**
     * @param motherFrame
     *            the motherFrame to set
     */
    public void setMotherFrame(MainFrame motherFrame) {
        // Replaces the frame used by later calls; controls already built keep the frame they were
        // given.
        this.motherFrame = motherFrame;
    }

    /**
     * @return the deleteButton
     */
    public DeleteButton getDeleteButton() {
        return deleteButton;
    }

    /**
     * @return the changeButton
     */
    public ChangeButton getChangeButton() {
        return changeButton;
    }

    /**
     * @return the goalMainPanel
     */
    public GoalMainPanel getGoalMainPanel() {
        return goalMainPanel;
    }
}
