/*
 * Displays one apprentice's certificate entries split into a focused module table, a basics module
 * table and a combined ABU/BMS table, with one average per area and a semester selector.
 * setApprentice must be called before load, which clears everything and sends a GET request for
 * that apprentice. The reply arrives in setData, which routes each entry by its area code and then
 * fills the four average labels. Changing the semester pushes it into all models and renderers and
 * recomputes the averages. Clicks and table actions go to a shared GradeInsertActionListener,
 * which calls load again after a saved grade.
 */
package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.itModule.ABUTableModel;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.itModule.ABUTableRenderer;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Zeigt die Zeugniseinträge eines Lehrlings nach Fachgebiet und
 * Semester mit den jeweiligen Notendurchschnitten an.
 * 
 * */

public class CertificatePanel extends DaldaDexPanel implements ConnectionReturn, ActionListener {
    private TableLayout layout;
    private MLJLabel grundLegendLabel;
    private JLabel grundNotenLabel;
    private MLJLabel schwerpunktLabel;
    private JLabel schwerNotenLabel;
    private MLJLabel abuLabel;
    private JLabel abuNotenLabel;
    private MLJLabel bmsLabel;
    private JLabel bmsNotenLabel;
    private MLJLabel semesterLabel;
    private JComboBox semesterCombo;
    /**
     * Receives both mouse clicks on the ABU table and action events from the two module panels,
     * and calls load on this panel after a grade was saved.
     */
    private GradeInsertActionListener gradeListener;
    private ITTablePanel grundModule;
    private ITTablePanel schwerModule;
    private ABUTableModel abuModel;
    private JTable abuTable;
    private ABUTableRenderer abuRenderer;
    private JScrollPane abuScroll;
    private MLTitledBorder abuBorder;
    private Apprentice apprentice;

    public CertificatePanel(MainFrame motherFrame) {
        super(motherFrame);
        // Eight columns, with the fifth stretching. There are two label rows, then three
        // stretching rows for the basics, focused and ABU tables, separated by 6-pixel gaps.
        double size[][] = {{100, 100, 100, 100, TableLayout.FILL, 100, 100, 100},
                {22, 6, 22, 6, TableLayout.FILL, 6, TableLayout.FILL, 6, TableLayout.FILL}};
        this.layout = new TableLayout(size);
        this.grundLegendLabel = new MLJLabel("basics");
        this.grundNotenLabel = new JLabel();
        this.schwerpunktLabel = new MLJLabel("focused");
        this.schwerNotenLabel = new JLabel();
        this.abuLabel = new MLJLabel("abu");
        this.abuNotenLabel = new JLabel();
        this.bmsLabel = new MLJLabel("bms");
        this.bmsNotenLabel = new JLabel();
        this.semesterLabel = new MLJLabel("semester");
        this.semesterCombo = new JComboBox(getSemesters());
        this.gradeListener = new GradeInsertActionListener(motherFrame, this);
        this.grundModule = new ITTablePanel("basics");
        this.schwerModule = new ITTablePanel("focused");
        this.abuModel = new ABUTableModel();
        this.abuTable = new JTable(abuModel);
        this.abuRenderer = new ABUTableRenderer();
        this.abuScroll = new JScrollPane(abuTable);
        abuBorder = new MLTitledBorder("abuBms");
        // Selecting index 0 goes through actionPerformed, which needs the modules, ABU model and
        // renderer created above. The first selected semester is 8.
        semesterCombo.addActionListener(this);
        semesterCombo.setSelectedIndex(0);
        grundModule.addActionListener(gradeListener);
        schwerModule.addActionListener(gradeListener);
        abuTable.setDefaultRenderer(Object.class, abuRenderer);
        abuTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        abuTable.getTableHeader().setReorderingAllowed(false);
        abuTable.getTableHeader().setResizingAllowed(false);
        // With automatic column creation off, the widths set below are kept when the model
        // changes. Columns 1 to 8 are capped at 50 pixels and column 9 at 100, so the model must
        // supply at least ten columns.
        abuTable.setAutoCreateColumnsFromModel(false);
        for (int i = 1; i <= 8; i++) {
            abuTable.getColumnModel().getColumn(i).setMaxWidth(50);
        }
        abuTable.getColumnModel().getColumn(9).setMaxWidth(100);
        abuTable.addMouseListener(gradeListener);
        abuScroll.setBorder(abuBorder);
        abuScroll.setOpaque(false);
        setLayout(layout);
        add(grundLegendLabel, "0, 0");
        add(grundNotenLabel, "1, 0");
        add(schwerpunktLabel, "0, 2");
        add(schwerNotenLabel, "1, 2");
        add(abuLabel, "2, 0");
        add(abuNotenLabel, "3, 0");
        add(bmsLabel, "2, 2");
        add(bmsNotenLabel, "3, 2");
        add(semesterLabel, "5, 2");
        add(semesterCombo, "6, 2, 7, 2");
        add(grundModule, "0, 4, 7, 4");
        add(schwerModule, "0, 6, 7, 6");
        add(abuScroll, "0, 8, 7, 8");
    }

    /**
     * Hier werden alle Zeugniseintragsbeans (bekommt eine Listbean von Beans)
     * auf die richtigen Module verteilt.
     */

    public void setData(Object data) {
        // Only a ZeugniseintragBean reply is handled; its getObjects list carries the entries.
        // Sorting and the average calculation run once after all entries are added, and the wait
        // cursor turned on by load is turned off here.
        if (data instanceof ZeugniseintragBean) {
            ZeugniseintragBean eintraege = (ZeugniseintragBean) data;
            Vector<ZeugniseintragBean> objects = eintraege.getObjects();
            for (ZeugniseintragBean zeb : objects) {
                addZeugnisEintragBean(zeb);
            }
            abuModel.sort();
            makeGradeAverage();
            Utils.showWaitCursorAndSetEnabled(false, this);
        }
    }

    /**
     * A new handler is made each time because GradeAverage objects accumulate grades. Code 11
     * feeds the focused label, 12 basics, 13 ABU and 14 BMS. An area without grades shows 0.0.
     */
    private void makeGradeAverage() {
        GradeAverageHandler avgHandler = new GradeAverageHandler();
        avgHandler.addGradeOwner(schwerModule.getModel());
        avgHandler.addGradeOwner(grundModule.getModel());
        avgHandler.addGradeOwner(abuModel);
        avgHandler.calculateGradeAverage();
        schwerNotenLabel.setText(String.valueOf(avgHandler.getGradeAverage(11)));
        grundNotenLabel.setText(String.valueOf(avgHandler.getGradeAverage(12)));
        abuNotenLabel.setText(String.valueOf(avgHandler.getGradeAverage(13)));
        bmsNotenLabel.setText(String.valueOf(avgHandler.getGradeAverage(14)));
    }

    /**
     * Empties the labels and all three models so that a reload does not append to the entries
     * shown before.
     */
    private void clear() {
        schwerNotenLabel.setText("");
        grundNotenLabel.setText("");
        abuNotenLabel.setText("");
        bmsNotenLabel.setText("");
        schwerModule.getModel().removeAllElements();
        grundModule.getModel().removeAllElements();
        abuModel.removeAllElements();
    }

    /**
     * Semesters are listed from 8 down to 1, so index 0 is semester 8.
     */
    private Vector<Integer> getSemesters() {
        Vector<Integer> semester = new Vector<Integer>();
        for (int i = 8; i >= 1; i--) {
            semester.add(i);
        }
        return semester;
    }

    /**
     * Anhand des Fachgebiets der eingetragenen Zeugniseintragsbean
     * wird entschieden, in welche Liste die ZEB eingetragen wird.
     */
    private void addZeugnisEintragBean(ZeugniseintragBean newBean) {
        // Codes 13 and 14 share the ABU table; entries with any other code are dropped.
        switch (newBean.getFachgebietct()) {
            case 11:
                schwerModule.getModel().addElement(newBean);
                break;
            case 12:
                grundModule.getModel().addElement(newBean);
                break;
            case 13:
                abuModel.addElement(newBean);
                break;
            case 14:
                abuModel.addElement(newBean);
                break;
        }
    }

    /**
     * The request bean carries only the apprentice id, parsed from its string ID, and the GET
     * flag. This panel is passed as the callback that later receives the reply through setData.
     * Errors, such as a non-numeric ID, are printed.
     */
    public void load() {
        try {
            Utils.showWaitCursorAndSetEnabled(true, this);
            clear();
            ZeugniseintragBean zeugnisBean = new ZeugniseintragBean();
            zeugnisBean.setIdapprentice(Integer.parseInt(apprentice.getID()));
            zeugnisBean.setFlag(XSOS.GET_FLAG);
            getMainFrame().getConnection().sendObject(zeugnisBean, this);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public void setApprentice(Apprentice apprentice) {
        this.apprentice = apprentice;
    }

    /**
     * Only the semester combo is handled. The chosen semester goes to both module panels'
     * renderers and models and to the ABU renderer and model, then the averages are recomputed and
     * the panel repainted.
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src.equals(semesterCombo)) {
            Integer semester = (Integer) semesterCombo.getSelectedItem();
            schwerModule.getRenderer().setSemester(semester);
            grundModule.getRenderer().setSemester(semester);
            abuRenderer.setSemester(semester);
            abuModel.setSemester(semester);
            schwerModule.getModel().setSemester(semester);
            grundModule.getModel().setSemester(semester);
            makeGradeAverage();
            repaint();
        }
    }
}
