/*
 * Shows exams (Pruefung) grouped under their module elements (Modulelement) in a two-level tree,
 * next to a semester spinner filled by setAnzahlSemester. refreshModulPruefungenTree rebuilds the
 * lists allModulelemente and allPruefungen from a Vector. It hangs one node per module element,
 * with one child per matching exam, under a single reused root, then expands every module node and
 * selects either the first row or the exam to preselect. When there is nothing to show, it calls
 * clearAllFields on the main panel's information panel instead. Spinner changes go to a
 * SemesterSpinnerChangeListener built with the main panel.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.modulpruefungen;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event.SemesterSpinnerChangeListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.renderer.ModulPruefungenTreeCellRenderer;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenTree;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenTreeNode;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import info.clearthought.layout.TableLayout;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * GUI für PruefungsverwaltungMainPanel
 */
public class ModulPruefungenPanel extends JPanel implements TableLayoutBorderSize {

    private TableLayout modulPruefungenTableLayout;
    private MLJLabel labelModulPruefungen;
    private MLJLabel labelSemester;
    private JSpinner spinnerSemester;
    private SpinnerListModel spinnerListModel;
    private SemesterSpinnerChangeListener spinnerChangeListener;
    private ModulPruefungenTree treeModulPruefungen;
    private DefaultTreeModel treeModel;
    private JScrollPane scrollPane;
    private ModulPruefungenTreeCellRenderer cellRenderer;
    /**
     * Hidden root reused across refreshes; its children are removed and rebuilt each time, so it
     * stays the root of treeModel.
     */
    private DefaultMutableTreeNode rootNode;
    private ModulPruefungenTreeNode modulelementNode;
    private ModulPruefungenTreeNode pruefungNode;
    /**
     * Path to the exam node picked for preselection, computed while nodes are added and selected
     * only after the model is reattached.
     */
    private TreePath preselectedTreePath;
    /**
     * Distinct module elements and exams from the last refresh, in order of first appearance; the
     * getters hand out these live lists, which the next refresh clears.
     */
    private ArrayList<Modulelement> allModulelemente;
    private ArrayList<Pruefung> allPruefungen;

    private PruefungsverwaltungMainPanel mainPanel;

    public ModulPruefungenPanel(PruefungsverwaltungMainPanel mainPanel) {
        this.mainPanel = mainPanel;
        // Widths 4,100,6,FILL,6,100,6,100,4 and heights 4,22,6,FILL,8: the title, semester label
        // and spinner sit in columns 1, 5 and 7 of row 1, and the scroll pane spans columns 1 to 7
        // of the flexible row 3.
        double[][] modulPruefungenPanelSize = {{4, 100, 6, TableLayout.FILL,
                6, 100, 6, 100, 4},
                {4, 22, 6, TableLayout.FILL, 8}};
        modulPruefungenTableLayout = new TableLayout(modulPruefungenPanelSize);
        labelModulPruefungen = new MLJLabel("modulPruefungen");
        labelSemester = new MLJLabel("semester");
        spinnerSemester = new JSpinner();
        spinnerChangeListener = new SemesterSpinnerChangeListener(mainPanel);
        cellRenderer = new ModulPruefungenTreeCellRenderer();
        labelSemester.setHorizontalAlignment(SwingConstants.RIGHT);
        rootNode = new DefaultMutableTreeNode();
        treeModulPruefungen = new ModulPruefungenTree();
        treeModulPruefungen.setRowHeight(18);
        treeModel = new DefaultTreeModel(rootNode);
        treeModulPruefungen.setModel(treeModel);
        scrollPane = new JScrollPane(treeModulPruefungen);
        allModulelemente = new ArrayList<>();
        allPruefungen = new ArrayList<>();
        treeModulPruefungen.setCellRenderer(cellRenderer);
        // Only one node can be selected, so the selection set after a refresh is exactly one
        // module element or exam.
        treeModulPruefungen.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Until setAnzahlSemester runs, the spinner offers only the translated "all" entry.
        spinnerSemester.setModel(new SpinnerListModel(new String[]{LangLoader.getTranslation("all")}));
        spinnerSemester.addChangeListener(spinnerChangeListener);
        setBackground(DaldaDexColor.PANEL_BACKGROUND);
        setLayout(modulPruefungenTableLayout);
        add(labelModulPruefungen, "1,1");
        add(labelSemester, "5,1");
        add(spinnerSemester, "7,1");
        add(scrollPane, "1,3,7,3");
    }

    public ModulPruefungenTree getTreeModulPruefungen() {
        return treeModulPruefungen;
    }

    public void setTreeModulPruefungen(ModulPruefungenTree treeModulPruefungen) {
        this.treeModulPruefungen = treeModulPruefungen;
    }

    public ArrayList<Modulelement> getAllModulelemente() {
        return allModulelemente;
    }

    public void setAllModulelemente(ArrayList<Modulelement> allModulelemente) {
        this.allModulelemente = allModulelemente;
    }

    public ArrayList<Pruefung> getAllPruefungen() {
        return allPruefungen;
    }

    public void setAllPruefungen(ArrayList<Pruefung> allPruefungen) {
        this.allPruefungen = allPruefungen;
    }

    public void refreshModulPruefungenTree(Vector<Pruefung> pruefungen, Pruefung pruefungToPreselect) {
        // The model is detached while the root's children change; if nothing is found it stays
        // detached and the tree shows no rows.
        treeModulPruefungen.invalidate();
        treeModulPruefungen.setModel(null);
        allPruefungen.clear();
        allModulelemente.clear();
        rootNode.removeAllChildren();
        if (pruefungen != null) {
            for (int i = 0; i < pruefungen.size(); i++) {
                // Duplicates are detected by equals, so each module element and exam appears once,
                // in the order first seen.
                if (!allModulelemente.contains(pruefungen.get(i).getModulelement())) {
                    allModulelemente.add(pruefungen.get(i).getModulelement());
                }
                if (!allPruefungen.contains(pruefungen.get(i))) {
                    allPruefungen.add(pruefungen.get(i));
                }
            }
            // Only the first module element is checked for null; an empty list or a null first
            // element clears the information panel instead of building the tree.
            if (!allModulelemente.isEmpty() && allModulelemente.get(0) != null) {
                for (int i = 0; i < allModulelemente.size(); i++) {
                    modulelementNode = new ModulPruefungenTreeNode(allModulelemente.get(i));
                    rootNode.add(modulelementNode);
                    for (int j = 0; j < allPruefungen.size(); j++) {
                        // Exams are linked by comparing the module element's ID with the exam's
                        // module element ID; an exam matching no collected module element gets no
                        // node.
                        if ((allModulelemente.get(i).getID()).equals(allPruefungen.get(j).getIdmodulelement())) {
                            pruefungNode = new ModulPruefungenTreeNode(allPruefungen.get(j));
                            modulelementNode.add(pruefungNode);
                            // Matches by exam name, not identity; if several exams share that
                            // name, the path of the last one added is kept.
                            if (pruefungToPreselect != null && pruefungNode.getPruefung().getPruefungsname().equals(pruefungToPreselect.getPruefungsname())) {
                                TreeNode[] treeNodeArray = treeModel.getPathToRoot(pruefungNode);
                                preselectedTreePath = new TreePath(treeNodeArray);
                            }
                        }
                    }
                }
                treeModel.setRoot(rootNode);
                treeModulPruefungen.setModel(treeModel);
                treeModulPruefungen.setRootVisible(false);
                treeModulPruefungen.setShowsRootHandles(true);
                // getRowCount grows as rows expand, so the loop reaches new rows: module elements
                // with 3 and 2 exams start as 2 rows, expanding row 0 gives 5, and row 4, the
                // second module element, then gives 7.
                for (int i = 0; i < treeModulPruefungen.getRowCount(); i++) {
                    treeModulPruefungen.expandRow(i);
                }
                if (pruefungToPreselect == null) {
                    // With the root hidden, row 0 is the first module element.
                    treeModulPruefungen.setSelectionRow(0);
                } else {
                    treeModulPruefungen.setSelectionPath(preselectedTreePath);
                }
            } else {
                mainPanel.getInformationenPanel().clearAllFields();
            }
        } else {
            mainPanel.getInformationenPanel().clearAllFields();
        }
        treeModulPruefungen.validate();
    }

    /**
     * Builds the list "all", "1" up to anzahlSemester and selects currentSemester; anzahlSemester
     * must parse as an int or NumberFormatException propagates, and below 1 only "all" remains.
     * Example: "3" and "2" give all,1,2,3 with 2 selected.
     */
    public void setAnzahlSemester(String currentSemester, String anzahlSemester) {
        // Spinner-Werte erzeugen
        ArrayList<String> spinnerValues = new ArrayList<>();
        spinnerValues.add(LangLoader.getTranslation("all"));
        for (int i = 1; i <= Integer.parseInt(anzahlSemester); i++) {
            spinnerValues.add(Integer.toString(i));
        }
        // falls currentSemester kein Zahlenwert ist, currentSemester = LangLoader.getTranslation("all") setzen
        try {
            Integer.parseInt(currentSemester);
        } catch (NumberFormatException nfe) {
            currentSemester = LangLoader.getTranslation("all");
        }
        spinnerListModel = new SpinnerListModel(spinnerValues);
        // SpinnerListModel.setValue throws IllegalArgumentException for a value not in the list,
        // such as a numeric currentSemester above anzahlSemester or written as "02".
        spinnerListModel.setValue(currentSemester);
        spinnerSemester.setModel(spinnerListModel);
    }

    public JSpinner getSpinnerSemester() {
        return spinnerSemester;
    }

    /**
     * Replaces only the field; the spinner added to the panel and its change listener are
     * untouched.
     */
    public void setSpinnerSemester(JSpinner spinnerSemester) {
        this.spinnerSemester = spinnerSemester;
    }
}
