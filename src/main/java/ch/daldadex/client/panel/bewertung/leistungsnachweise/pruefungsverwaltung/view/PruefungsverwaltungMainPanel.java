/*
 * Exam management panel: a split pane with a tree of modules and exams on the left and an
 * information panel on the right, above a row of add, change and delete buttons. The constructor
 * builds the UI, and load() creates the manager and asks for the person's apprenticeship and
 * Fachrichtung. Replies from the manager reach update(): a Fachrichtung vector sets the semester
 * count and, once, the default semester, then requests that semester's exams. The following
 * Pruefung vector refreshes the tree. So load() must run before any Fachrichtung reply is handled.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.PruefungsverwaltungManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event.AddPruefungActionListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event.DeletePruefungActionListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event.ModulPruefungenTreeSelectionListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event.UpdatePruefungActionListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.informationen.InformationenPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.modulpruefungen.ModulPruefungenPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JSplitPane;
import javax.swing.SpinnerListModel;
import javax.swing.border.MatteBorder;

import org.apache.log4j.Priority;

public class PruefungsverwaltungMainPanel extends DaldaDexPanel implements ConnectionReturn, MainFunction, Observer,
        TableLayoutBorderSize {

    /**
     * Supplies the connection used for the role checks and for the logged-in account's ID.
     */
    private MainFrame motherFrame;

    private TableLayout mainPanelTableLayout;

    private JSplitPane splitPane;

    private AddChangeDeleteCloseButtonsPanel buttonPanel;
    private ModulPruefungenPanel modulPruefungenPanel;
    private InformationenPanel informationenPanel;
    private ModulPruefungenTreeSelectionListener treeSelectionListener;

    /**
     * Most recent exam list from the server, replaced on each Pruefung reply.
     */
    private Vector<Pruefung> allPruefung;
    private AddPruefungActionListener addPruefungActionListener;
    private DeletePruefungActionListener deletePruefungActionListener;
    private UpdatePruefungActionListener updatePruefungActionListener;

    /**
     * Makes the semester spinner default get set only on the first successful Fachrichtung reply,
     * so a semester the user picks later is kept.
     */
    private boolean defaultSemesterset;
    /**
     * yyyy-MM-dd start date; set in update only for users with view rights, and otherwise null
     * until setLehrstart is called.
     */
    private String lehrstart;

    /**
     * Stays null for admins, because only the non-admin branch of the constructor sets it; it is
     * passed to both manager requests.
     */
    private String personId;

    /**
     * Created in load(); update uses it to request exams, so it is null if a Fachrichtung reply
     * arrives before load().
     */
    private PruefungsverwaltungManager pruefungsManager;

    public PruefungsverwaltungMainPanel(MainFrame motherFrame) {
        super(motherFrame);

        this.motherFrame = motherFrame;
        this.setSize(1100, 600);

        defaultSemesterset = false;

        // Three columns (zero, fill, zero) and three rows (zero, fill, 46 px); cell "1,1" holds
        // the split pane and "1,2" the button row.
        double mainPanelSize[][] = { { 0.0, TableLayout.FILL, 0.0 }, { 0.0, TableLayout.FILL, 46.0 } };
        mainPanelTableLayout = new TableLayout(mainPanelSize);

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

        // set up objects
        addPruefungActionListener = new AddPruefungActionListener(motherFrame, this);
        deletePruefungActionListener = new DeletePruefungActionListener(this);
        updatePruefungActionListener = new UpdatePruefungActionListener(motherFrame, this);

        // panels
        buttonPanel = new AddChangeDeleteCloseButtonsPanel(addPruefungActionListener, updatePruefungActionListener,
                deletePruefungActionListener, null);

        // Adds a 6 px white right edge to the button row.
        buttonPanel.setBorder(new MatteBorder(0, 0, 0, 6, Color.WHITE));

        // deactivate buttons if no modulelement or pruefung is selected
        buttonPanel.getChangeButton().setEnabled(false);
        buttonPanel.getDeleteButton().setEnabled(false);

        modulPruefungenPanel = new ModulPruefungenPanel(this);

        informationenPanel = new InformationenPanel(this);

        treeSelectionListener = new ModulPruefungenTreeSelectionListener(this);
        // Tree selection changes go to a listener that holds this panel.
        modulPruefungenPanel.getTreeModulPruefungen().addTreeSelectionListener(treeSelectionListener);

        splitPane.setLeftComponent(modulPruefungenPanel);
        splitPane.setRightComponent(informationenPanel);
        splitPane.setBorder(new MatteBorder(0, 0, 1, 0, Color.GRAY));

        // set an initial divider location
        splitPane.setDividerLocation(360);

        // Admins lose the add, change and delete buttons and get no personId; other users get
        // their own account ID.
        if (motherFrame.getConnection().isAdminFor(this.getID())) {
            buttonPanel.remove(buttonPanel.getAddButton());
            buttonPanel.remove(buttonPanel.getChangeButton());
            buttonPanel.remove(buttonPanel.getDeleteButton());
        } else {
            personId = motherFrame.getConnection().getUserAccount().getID();
        }

        // add elements to $this$
        this.setLayout(mainPanelTableLayout);

        this.add(splitPane, "1,1");

        this.add(buttonPanel, "1,2");

        // register escape and F1 key handling
        new EscapeAndF1Event(this);

    }

    public ModulPruefungenPanel getModulPruefungenPanel() {
        return modulPruefungenPanel;
    }

    public void setModulPruefungenPanel(ModulPruefungenPanel modulPruefungenPanel) {
        this.modulPruefungenPanel = modulPruefungenPanel;
    }

    public InformationenPanel getInformationenPanel() {
        return informationenPanel;
    }

    public void setInformationenPanel(InformationenPanel informationenPanel) {
        this.informationenPanel = informationenPanel;
    }

    public AddChangeDeleteCloseButtonsPanel getButtonPanel() {
        return buttonPanel;
    }

    public void setButtonPanel(AddChangeDeleteCloseButtonsPanel buttonPanel) {
        this.buttonPanel = buttonPanel;
    }

    public String getLehrstart() {
        return lehrstart;
    }

    public void setLehrstart(String lehrstart) {
        this.lehrstart = lehrstart;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    @Override
    public String getID() {
        // This ID is the key for the isAdminFor and isViewFor role checks.
        return "002-040-001";
    }

    @Override
    public String getModuleName() {
        return "Prüfungsverwaltung";
    }

    @Override
    public String getDescription() {
        return "Hier können Prüfungen von Schulmodulen und -fächern verwaltet werden.";
    }

    @Override
    public void load() {
        // Each load() call creates a fresh manager, so earlier replies come from a different
        // observable instance.
        pruefungsManager = new PruefungsverwaltungManager(motherFrame);

        // read lehrberuf and fachrichtung of the current person

        try {
            // The reply is handled in update, which accepts only notifications from a
            // PruefungsverwaltungManager.
            pruefungsManager.getLehrberufUndFachrichtung(personId, this);
        } catch (Exception e) {
            DaldaDexLogger
                    .getInstance()
                    .log(Priority.WARN, this.getClass(),
                            "Beim Laden des Lehrberuf und der Fachrichtung der eingeloggten Person beim DaldaDex-Server ist ein Fehler aufgetreten.",
                            e);
            MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData", MLJOptionPane.ERROR_MESSAGE);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public void update(Observable observable, Object objectFromServer) {
        // Ignores anything that is not a Vector from the manager; the first element decides what
        // kind of reply it is.
        if (objectFromServer instanceof Vector && observable instanceof PruefungsverwaltungManager) {
            Vector<Object> objectFromServerList = (Vector<Object>) objectFromServer;
            if (!objectFromServerList.isEmpty()) {

                if (objectFromServerList.get(0) instanceof Pruefung) {
                    allPruefung = (Vector<Pruefung>) objectFromServer;
                    modulPruefungenPanel.refreshModulPruefungenTree(allPruefung, null);
                } else if (objectFromServerList.get(0) instanceof Fachrichtung) {

                    // Only the first Fachrichtung is used: for example, 3 apprenticeship years
                    // give "6" semesters.
                    String anzahlSemester = Integer.toString(((Vector<Fachrichtung>) objectFromServer)
                            .get(0).getAnzahllehrjahre() * 2);

                    // semester
                    String currentSemester = (String) modulPruefungenPanel.getSpinnerSemester().getValue();
                    // we only want to set the current semester of the teacher/student once (default value) and not
                    // everytime.
                    // so the user is able to change the currently displayed semester.
                    if (!defaultSemesterset) {
                        try {
                            // Only users with view rights get a computed default; for the others
                            // the spinner's current value stays.
                            if (motherFrame.getConnection().isViewFor(this.getID())) {
                                lehrstart = ((Vector<Fachrichtung>) objectFromServer).get(0)
                                        .getApprenticeLehrstart();

                                DateFormat lehrstartFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date lehrstartDatum = lehrstartFormat.parse(lehrstart);

                                GregorianCalendar calendar = new GregorianCalendar();
                                calendar.setTime(lehrstartDatum);
                                currentSemester = Integer.toString(Utils.getCurrentSemester(calendar));

                                // Replaces the spinner model with a one-element list that holds
                                // only the computed semester.
                                modulPruefungenPanel.getSpinnerSemester().setModel(
                                        new SpinnerListModel(new String[] { currentSemester }));

                            }
                            // Reached only if the body did not throw; after a parse failure the
                            // flag stays false, and the next Fachrichtung reply tries again.
                            defaultSemesterset = true; // don't set the spinner back to the current semester everytime
                        } catch (Exception e) {
                            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                                    "Beim setzen des Standardsemesters ist ein Fehler aufgetreten.", e);
                        }

                    }

                    // Uses either the spinner's value or the computed default, together with the
                    // semester count.
                    modulPruefungenPanel.setAnzahlSemester(currentSemester, anzahlSemester);

                    // load all pruefungen of the student/teacher for the current semester
                    try {
                        // the manager updates the panel after getting the data
                        pruefungsManager.getAllePruefungenOfSemesterVonPerson(personId, currentSemester, this);
                    } catch (Exception e) {
                        DaldaDexLogger
                                .getInstance()
                                .log(Priority.WARN,
                                        this.getClass(),
                                        "Beim Laden der Prüfungen vom aktuellen Semester der eingeloggten Person ist ein Fehler aufgetreten.",
                                        e);
                        MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData", MLJOptionPane.ERROR_MESSAGE);
                    }

                }

            } else {
                // An empty reply of either kind clears the tree.
                modulPruefungenPanel.refreshModulPruefungenTree(null, null);
            }
        }
    }

    /**
     * Left empty; this panel takes its data only through update.
     */
    @Override
    public void setData(Object data) {
    }

}
