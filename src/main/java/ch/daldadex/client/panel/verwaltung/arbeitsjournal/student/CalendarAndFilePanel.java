package ch.daldadex.client.panel.verwaltung.arbeitsjournal.student;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;

import info.clearthought.layout.TableLayout;

import javax.swing.JPanel;

/**
 * Panel um das Table-Layout im Student-Arbeitsjournal Panel potenzieren zu
 * können.
 *
 * @category student
 */
public class CalendarAndFilePanel extends JPanel implements TableLayoutBorderSize, DaldaDexColor {

    /**
     * Calendar-Panel des Student Eingabemodus
     */
    private MissingArbeitsjournalCalendarPanel missingWeekly;
    /**
     * Filepanel fileListPanelDragAndDrop
     */
    private FileListPanelDragAndDrop filePanel;

    /**
     * Pane mit TableLayout, dass das Kalender Panel und Filepanel einbetten
     * kann.
     *
     * @param missingWeekly
     * @param documentListpanel
     */
    public CalendarAndFilePanel(MissingArbeitsjournalCalendarPanel missingWeekly, FileListPanelDragAndDrop documentListpanel) {
        this.missingWeekly = missingWeekly;
        this.filePanel = documentListpanel;

        // Setzt das TableLayout nach Aufgabe umbedigungen
        final double[][] size = {{TableLayout.FILL}, {145, 6, TableLayout.FILL}};

        // One column filling the width. The rows are the calendar at a fixed 145 px, a 6 px
        // spacer, and the file list taking the remaining height. "0, 0" and "0, 2" address rows 0
        // and 2, and row 1 stays empty.
        final TableLayout tableLayout = new TableLayout(size);
        setLayout(tableLayout);
        setBackground(PANEL_BACKGROUND);
        add(missingWeekly, "0, 0");
        add(documentListpanel, "0, 2");
    }

    public MissingArbeitsjournalCalendarPanel getMissingWeekly() {
        return missingWeekly;
    }

    /**
     * The setters only replace the fields. The components added in the constructor stay displayed.
     */
    public void setMissingWeekly(MissingArbeitsjournalCalendarPanel missingWeekly) {
        this.missingWeekly = missingWeekly;
    }

    public FileListPanelDragAndDrop getFilePanel() {
        return filePanel;
    }

    public void setFilePanel(FileListPanelDragAndDrop filePanel) {
        this.filePanel = filePanel;
    }
}
