/*
 * Panel for assigning module elements to the semesters of a Modulplan. A sortable, draggable table
 * of all modules is filled from the server: loadModulelementeByLehrberufe sends a flagged request
 * with this panel as the ConnectionReturn, and setData loads the reply into the table model and
 * allModules. refreshLehrjahrSemesterPanel builds a scroll pane with two ModulPlanSemesterViews
 * per apprenticeship year. The list allModulplanSemesterViews is the shared state: its position
 * plus one is the semester number read and written by getModulzuteilungenFromGUI,
 * setModulzuteilungen and the marking methods. setModulzuteilungen therefore needs the modules
 * loaded and the semester views built first.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event.ModulplanTransferHandler;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model.ModuleListTableModel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer.ModuleListTableRenderer;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.rowSorter.ModulelementRowSorter;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Modulzuteilung;

import info.clearthought.layout.TableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DropMode;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.log4j.Priority;

/**
 * This panel is for the assignment of modulelements for a Modulplan to the
 * semesters. For every apprenticeship year of the selected Lehrberuf two
 * semesters are displayed.
 * 
 */
public class ModulplanAssignmentPanel extends DaldaDexPanel implements
        ConnectionReturn {

    private static final long serialVersionUID = 4147402687296557992L;

    public static final int JTABLE_ROW_HEIGHT_MODULE = 20;

    private JScrollPane allModulesListPane;
    private MLJLabel selectBerufLabel;
    private JScrollPane assignedModulesPane;
    /**
     * The modules last received from the server, searched by setModulzuteilungen to fill in names
     * and defaults.
     */
    private Vector<Modulelement> allModules;
    private ModuleListTableModel<Modulelement> moduluebersichtTableModel;
    /**
     * Left and right views in year order, so the view for semester n sits at index n - 1. The list
     * stays null until the semester panel is first built.
     */
    private List<ModulPlanSemesterView> allModulplanSemesterViews;

    public ModulplanAssignmentPanel(MainFrame mainFrame) {
        super(mainFrame);
        // The columns are a border, a 500 px module table, a gap and a fill column for the
        // semester pane. The rows are a border, a 22 px row, a fill row and the bottom border.
        double[][] sizes = {
                { 4.0, 500.0, 6.0, -1.0, 4.0 },
                { 4.0, 22.0, -1.0, 8.0 } };
        TableLayout layout = new TableLayout(sizes);
        setLayout(layout);
        setBackground(DaldaDexColor.PANEL_BACKGROUND);
        MLTitledBorder borderAllModules = new MLTitledBorder(
                "allModuleElementsAssignment");
        setBorder(borderAllModules);
        allModulesListPane = createAllModulesTablePane();
        // The table is hidden behind the "choose a profession" notice, which shares cell 1,1,
        // until togglePanel(true) swaps the two.
        allModulesListPane.setVisible(false);
        selectBerufLabel = new MLJLabel("chooseProfessionNotice");
        add(selectBerufLabel, "1,1");
        add(allModulesListPane, "1,1,1,2");
    }

    /**
     * The JScrollPane to display all assigned lehrjahre/semesters.
     * Adjusts the layout of those (one row for each lehrjahr).
     * 
     * @param apprenticeDurationYears
     * 
     * 
     * @return a JScrollPane for all assigned Modules to the lessons/semesters
     */
    private JScrollPane createAssignedModulesPane(int apprenticeDurationYears) {
        MLTitledBorder borderAssignedModules = new MLTitledBorder(
                "selectedModuleSubjects");
        // without JScrollPane as parent
        JPanel assignedModulesPaneWithoutScroll = new JPanel();
        assignedModulesPaneWithoutScroll.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        double[][] sizes = {
                { 4.0, -1.0, 4.0 },
                { 4.0, -1.0, 8.0 } };
        TableLayout layout = new TableLayout(sizes);
        assignedModulesPaneWithoutScroll.setLayout(layout);
        // Rebuilds allModulplanSemesterViews as a side effect.
        JPanel lehrjahrSemesterPanel = createLehrjahrSemesterPanel(apprenticeDurationYears);
        assignedModulesPaneWithoutScroll.add(lehrjahrSemesterPanel, "1,1");
        JScrollPane returnScrollPane = new JScrollPane(
                assignedModulesPaneWithoutScroll);
        returnScrollPane.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        returnScrollPane.setBorder(borderAssignedModules);
        // Starts hidden; refreshLehrjahrSemesterPanel makes it visible after adding it.
        returnScrollPane.setVisible(false);
        return returnScrollPane;
    }

    /**
     * This will create the allLehrjahrSemesterPanel and will fill it with the
     * semester rows for all Lehrjahre of a Lehrberuf. Existing semester views
     * are reused where possible.
     * 
     * @param apprenticeDurationYears
     * @return the panel with one row of two semesters per Lehrjahr
     */
    private JPanel createLehrjahrSemesterPanel(int apprenticeDurationYears) {
        JPanel allLehrjahrSemesterPanel = new JPanel();
        allLehrjahrSemesterPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        allLehrjahrSemesterPanel
                .setLayout(new BoxLayout(allLehrjahrSemesterPanel,
                        BoxLayout.Y_AXIS));
        // A 100 px column for the year caption, then two equal fill columns, one for each
        // semester, separated by 6 px gaps.
        double[][] sizesOneLehrjahrPanel = {
                { 100.0, 6.0, -1.0, 6.0, -1.0 },
                { -1.0 } };
        // Keeps the previous views so their assigned modules survive a rebuild, for example when
        // the duration changes.
        List<ModulPlanSemesterView> copyOfAllModulplans = null;
        if (allModulplanSemesterViews != null) {
            copyOfAllModulplans = new ArrayList<ModulPlanSemesterView>(
                    allModulplanSemesterViews);
        }
        allModulplanSemesterViews = new ArrayList<ModulPlanSemesterView>();
        // Year i gets semesters i + (i - 1) and that plus one, that is 2i - 1 and 2i; year 3
        // yields semesters 5 and 6.
        int semesterAddendumToI = 0;
        for (int i = 1; i <= apprenticeDurationYears; i++) {
            JPanel oneLehrjahrPanel = new JPanel();
            TableLayout layout = new TableLayout(sizesOneLehrjahrPanel);
            oneLehrjahrPanel.setLayout(layout);
            oneLehrjahrPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            String languageKeyLehrjahr = "apprenticeYear" + i;
            MLJLabel lehrjahrlabel = new MLJLabel(languageKeyLehrjahr);
            oneLehrjahrPanel.add(lehrjahrlabel, "0,0");
            int semesterLeftNumber = i + semesterAddendumToI;
            int semesterRightNumber = (i + 1) + semesterAddendumToI;
            ModulPlanSemesterView semesterLeftView;
            ModulPlanSemesterView semesterRightView;
            // A pair is reused only while the left number is below the old list size. Going from 2
            // to 3 years with 4 old views, years 1 and 2 reuse indices 0 to 3 and year 3 gets new
            // views; going from 3 to 2 years drops the last two views.
            if (copyOfAllModulplans != null
                    && semesterLeftNumber < copyOfAllModulplans.size()) {
                semesterLeftView = copyOfAllModulplans
                        .get(semesterLeftNumber - 1);
                semesterRightView = copyOfAllModulplans.get(semesterLeftNumber);
            } else {
                // New views get the key "600", the semester number, "semester" and the number
                // again, concatenated.
                semesterLeftView = new ModulPlanSemesterView("600"
                        + semesterLeftNumber + "semester" + semesterLeftNumber,
                        getMainFrame());
                semesterRightView = new ModulPlanSemesterView(
                        "600" + semesterRightNumber + "semester"
                                + semesterRightNumber, getMainFrame());
            }
            // Adding left before right keeps each view at index semester - 1.
            allModulplanSemesterViews.add(semesterLeftView);
            allModulplanSemesterViews.add(semesterRightView);
            oneLehrjahrPanel.add(semesterLeftView, "2,0");
            oneLehrjahrPanel.add(semesterRightView, "4,0");
            allLehrjahrSemesterPanel.add(oneLehrjahrPanel);
            semesterAddendumToI++;
        }
        return allLehrjahrSemesterPanel;
    }

    /**
     * The JScrollPane to display all available Modules
     * 
     * @return a JScrollPane for all Modules/Modulelements
     */
    private JScrollPane createAllModulesTablePane() {
        MLTitledBorder borderAllModules = new MLTitledBorder(
                "allModuleElements");
        moduluebersichtTableModel = new ModuleListTableModel<Modulelement>();
        ModuleListTableRenderer moduluebersichtTableRenderer = new ModuleListTableRenderer();
        DefaultJTable tableModuluebersicht = new DefaultJTable(
                moduluebersichtTableModel);
        tableModuluebersicht.setDefaultRenderer(Object.class,
                moduluebersichtTableRenderer);
        tableModuluebersicht.setRowSelectionAllowed(true);
        tableModuluebersicht.getTableHeader().setReorderingAllowed(false);
        tableModuluebersicht.setRowHeight(JTABLE_ROW_HEIGHT_MODULE);
        // Rows can be dragged out of this table; ModulplanTransferHandler handles the transfer.
        tableModuluebersicht.setDragEnabled(true);
        tableModuluebersicht.setDropMode(DropMode.INSERT_ROWS);
        tableModuluebersicht.setTransferHandler(new ModulplanTransferHandler());
        // Only the first column gets explicit widths: 300 px preferred, between 15 and 1000 px.
        tableModuluebersicht.getColumnModel().getColumn(0).setMaxWidth(1000);
        tableModuluebersicht.getColumnModel().getColumn(0).setMinWidth(15);
        tableModuluebersicht.getColumnModel().getColumn(0)
                .setPreferredWidth(300);
        ModulelementRowSorter rowSorter = new ModulelementRowSorter(
                moduluebersichtTableModel);
        tableModuluebersicht.setRowSorter(rowSorter);
        // Sorted once on creation.
        rowSorter.sort();
        JScrollPane allListScrollPane = new JScrollPane(tableModuluebersicht);
        allListScrollPane.setBorder(borderAllModules);
        allListScrollPane.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        return allListScrollPane;
    }

    /**
     * Rebuilds the semester views for the given apprenticeship duration (e.g.
     * if the Lehrberuf changes from 1 to 2 years) and updates the UI
     * accordingly.
     * 
     * @param apprenticeDurationYears
     */
    public void refreshLehrjahrSemesterPanel(int apprenticeDurationYears) {
        // The old pane is removed first, or both panes would be stacked in the same cell.
        if (assignedModulesPane != null) {
            remove(assignedModulesPane);
        }
        assignedModulesPane = createAssignedModulesPane(apprenticeDurationYears);
        // The pane is shown even if togglePanel last hid the content.
        assignedModulesPane.setVisible(true);
        add(assignedModulesPane, "3,1,1,2");
        // Revalidates after swapping children so that the new pane is laid out.
        updateUI();
    }

    @Override
    public void load() {
    }

    @Override
    public void setData(Object data) {
        // Only Modulelement replies carrying the all-modules flag are handled; anything else is
        // ignored.
        if (data instanceof Modulelement) {
            Modulelement modulelementFromServer = (Modulelement) data;
            if (modulelementFromServer.getFlag() == Modulelement.GET_ALL_FOR_MODULPLANZUTEILUNG_BY_LEHRBERUFE) {
                allModules = new Vector<Modulelement>();
                // More than one object means a list reply. Otherwise the reply itself counts as
                // the only module if it has an id, and with no id the table ends up empty.
                if (modulelementFromServer.getObjects().size() > 1) {
                    allModules = modulelementFromServer.getObjects();
                } else {
                    if (modulelementFromServer.getID() != null) {
                        allModules.add(modulelementFromServer);
                    }
                }
                // Replaces rather than appends the table contents.
                moduluebersichtTableModel.clear();
                moduluebersichtTableModel.addData(allModules);
            }
        }
    }

    /**
     * Will load all modules from the server for all selected Lehrberufe
     * 
     * @param selectedLehrberufe
     */
    public void loadModulelementeByLehrberufe(Vector<Lehrberuf> selectedLehrberufe){
        try {
            // The request carries the selected professions and the flag that setData checks, and
            // this panel is passed to receive the reply.
            Modulelement modulelement = new Modulelement();
            modulelement.setLehrberufe(selectedLehrberufe);
            modulelement.setFlag(Modulelement.GET_ALL_FOR_MODULPLANZUTEILUNG_BY_LEHRBERUFE);
            motherFrame.getConnection().sendObject(modulelement, this);
        } catch (NullPointerException nullPointerException) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
                    "Es wurde ein Null Wert zurückgegeben",
                    nullPointerException);
        } catch (Exception exception) {
            DaldaDexLogger
                    .getInstance()
                    .log(Priority.WARN,
                            getClass(),
                            "Beim Ermitteln der Modulelemente beim Server (für die Modulliste der Modulabhängigkeiten im Hinzufügen/Ändern-Modus) ist ein Fehler aufgetreten.",
                            exception);
        }
    }

    /**
     * This is shown or hidden depending on if a profession is chosen for this
     * Modulplan.
     * 
     * @param show
     */
    public void togglePanel(boolean show) {
        allModulesListPane.setVisible(show);
        selectBerufLabel.setVisible(!show);
        // Null until refreshLehrjahrSemesterPanel has run once.
        if (assignedModulesPane != null) {
            assignedModulesPane.setVisible(show);
        }
        updateUI();
    }

    /**
     * Returns a List of Modulzuteilung Objects (for all Semesters and at the
     * same time contains their position/index). Takes the (informations) for
     * every Modulelement for all Semesters.
     * 
     * @return the Modulzuteilungen of all semesters
     */
    public List<Modulzuteilung> getModulzuteilungenFromGUI() {
        List<Modulzuteilung> allModulzuteilungenForModulplan = new ArrayList<Modulzuteilung>();
        // The semester number comes from the view's position and advances for empty views too, so
        // the third view always yields semester 3.
        int semesterNumber = 1;
        // Before any semester view exists, an empty list is returned.
        if (allModulplanSemesterViews != null) {
            for (ModulPlanSemesterView modulplanSemesterView : allModulplanSemesterViews) {
                List<Modulelement> assignedModulelementsToSemester = modulplanSemesterView
                        .getAssignedModulelemente();
                for (Modulelement assignedModulelement : assignedModulelementsToSemester) {
                    Modulzuteilung modulzuteilung = new Modulzuteilung();
                    // One Modulzuteilung per assigned element, carrying the element's numeric id
                    // and its per-semester weight, Modulart and Lernort.
                    modulzuteilung.setIdmodulelement(Integer
                            .parseInt(assignedModulelement.getID()));
                    modulzuteilung.setSemester(semesterNumber);
                    modulzuteilung.setGewichtung(assignedModulelement
                            .getModulplanGewichtung());
                    modulzuteilung.setIdModulart(assignedModulelement
                            .getIdmodulart());
                    modulzuteilung.setIdLernort(assignedModulelement
                            .getIdlernort());
                    allModulzuteilungenForModulplan.add(modulzuteilung);
                }
                semesterNumber++;
            }
        }
        return allModulzuteilungenForModulplan;
    }

    /**
     * This will get a List of Modulzuteilung and will map them to the two
     * Objects to set the assigned Elements (e.g. module subject) to the
     * semester.
     * 
     * @param modulzuteilungen
     */
    public void setModulzuteilungen(List<Modulzuteilung> modulzuteilungen) {
        // An empty list leaves the views untouched.
        if (modulzuteilungen.size() > 0) {
            // Starts at 0, so the first entry takes the lookup branch whenever its id is not 0.
            int lastModuleId = 0;
            Modulelement lastModulelement = null;
            // The search in allModules resumes where the last match was found, so entries are
            // expected in the same order as allModules. Take ids [4, 7, 9] and entries for 7, 7,
            // 9: the first 7 is found at index 1, the second repeats it, and 9 is searched from
            // index 1 on. An entry whose module lies before the resume index is not found and is
            // dropped.
            int nextLoopStartIndex = 0;
            for (Modulzuteilung modulzuteilung : modulzuteilungen) {
                int moduleId = modulzuteilung.getIdmodulelement();
                if (moduleId == lastModuleId) { // Element was the same as
                                                // previous one only placed in
                                                // another semester
                    Modulelement modulelementToAdd = new Modulelement();
                    modulelementToAdd.setID(lastModulelement.getID());
                    modulelementToAdd.setAbkuerzung(lastModulelement
                            .getAbkuerzung());
                    modulelementToAdd.setModulname(lastModulelement
                            .getModulname());
                    modulelementToAdd.setReleasejahr(lastModulelement
                            .getReleasejahr());
                    modulelementToAdd.setModulplanGewichtung(modulzuteilung
                            .getGewichtung());
                    modulelementToAdd.setLehrberufe(lastModulelement
                            .getLehrberufe());
                    // The module's own Modulart and Lernort become the defaults, while the
                    // assignment supplies the current values. ModuleGewichtungDialog shows the
                    // defaults only when the two differ.
                    modulelementToAdd.setIdmodulartDefault(lastModulelement
                            .getIdmodulart());
                    modulelementToAdd.setIdlernortDefault(lastModulelement
                            .getIdlernort());
                    modulelementToAdd.setIdmodulart(modulzuteilung
                            .getIdModulart());
                    modulelementToAdd
                            .setIdlernort(modulzuteilung.getIdLernort());
                    // Semester numbers are 1-based; the views must already be built for this
                    // semester.
                    ModulPlanSemesterView mpSemesterView = allModulplanSemesterViews
                            .get(modulzuteilung.getSemester() - 1);
                    mpSemesterView.addModulelement(modulelementToAdd);
                } else { // new Element has to be added
                    for (int i = nextLoopStartIndex; i < allModules.size(); i++) {
                        Modulelement modulelement = allModules.get(i);
                        int modulelementID = Integer.parseInt(modulelement
                                .getID());
                        if (modulelementID == moduleId) {
                            ModulPlanSemesterView mpSemesterView = allModulplanSemesterViews
                                    .get(modulzuteilung.getSemester() - 1);
                            // Same copy as in the repeat branch, built from the module found in
                            // allModules.
                            Modulelement modulelementToAdd = new Modulelement();
                            modulelementToAdd.setID(modulelement.getID());
                            modulelementToAdd.setAbkuerzung(modulelement
                                    .getAbkuerzung());
                            modulelementToAdd.setModulname(modulelement
                                    .getModulname());
                            modulelementToAdd.setReleasejahr(modulelement
                                    .getReleasejahr());
                            modulelementToAdd
                                    .setModulplanGewichtung(modulzuteilung
                                            .getGewichtung());
                            modulelementToAdd.setLehrberufe(modulelement
                                    .getLehrberufe());
                            modulelementToAdd.setIdmodulartDefault(modulelement
                                    .getIdmodulart());
                            modulelementToAdd.setIdlernortDefault(modulelement
                                    .getIdlernort());
                            modulelementToAdd.setIdmodulart(modulzuteilung
                                    .getIdModulart());
                            modulelementToAdd.setIdlernort(modulzuteilung
                                    .getIdLernort());
                            mpSemesterView.addModulelement(modulelementToAdd);
                            lastModulelement = modulelement;
                            lastModuleId = modulelementID;
                            // Stores i rather than i + 1 so that a later entry for the same
                            // module, reached after a different one, can still be found.
                            nextLoopStartIndex = i;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * will mark the semesters as an indication that the user needs to assign
     * them some modules for the Modulplan to be valid.
     * 
     * @param semestersWithoutModulzuteilung
     */
    public void markSemestersAsInvalid(
            List<Integer> semestersWithoutModulzuteilung) {
        // Semester numbers are 1-based indices into the current views, which must exist.
        for (Integer invalidSemester : semestersWithoutModulzuteilung) {
            ModulPlanSemesterView modulplanSemesterView = allModulplanSemesterViews
                    .get(invalidSemester.intValue() - 1);
            modulplanSemesterView.markAsInvalid();
        }
    }

    /**
     * will remove the prior set marking from all Semesters.
     */
    public void unmarkSemesters() {
        // Safe to call before the semester views are first built.
        if (allModulplanSemesterViews != null) {
            for (ModulPlanSemesterView modulplanSemesterView : allModulplanSemesterViews) {
                modulplanSemesterView.unmark();
            }
        }
    }

    /**
     * Returns the current list object. A rebuild assigns a new list, so a list fetched earlier
     * then no longer reflects the panel.
     */
    public List<ModulPlanSemesterView> getAllModulplanSemesterViews() {
        return allModulplanSemesterViews;
    }

}
