/*
 * Draws each cell of the five-column grade table as one reused label, taking the field for the
 * column from the bean that the model returns. Column 0 gets a key derived from the module type
 * code rather than plain text, and the grade column shows "-" for grades below 1. The background
 * compares the entry's semester with the current semester: equal is dark blue, earlier is light
 * blue, later is white. Because the same label serves every cell, each call sets the text,
 * alignment and background again.
 */
package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.abuModule;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Fach;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Zellenrenderer für die Tabelle in welcher die ABU_5 Noten dargestellt werden.
 *
 */
public class NormalTableRenderer extends MLJLabel implements TableCellRenderer {

    /**
     * Stays 0 until setSemester is called, so until then any entry with a semester above 0 is
     * drawn white.
     */
    private int semester;
    
    /**
     * Erstellt einen neuen Renderer.
     */
    public NormalTableRenderer() {
        // A JLabel is not opaque by default, and without this the background colours would not be
        // painted.
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column) {

        if (value instanceof ZeugniseintragBean) {
            ZeugniseintragBean zeugnisEintrag = (ZeugniseintragBean) value;
            switch (column) {
                case 0:
                    setKey(Fach.getModulTypeKey(zeugnisEintrag.getModultypCT()));
                    setHorizontalAlignment(SwingConstants.LEFT);
                    break;
                case 1:
                    setText(String.valueOf(zeugnisEintrag.getModulnummer()));
                    setHorizontalAlignment(SwingConstants.CENTER);
                    break;
                case 2:
                    setText(zeugnisEintrag.getModulname());
                    setHorizontalAlignment(SwingConstants.LEFT);
                    break;
                case 3:
                    float note = zeugnisEintrag.getNote();
                    // For example, 4.5 shows as "4.5", while 0 (not yet graded) shows as "-".
                    String sNote = note >= 1? String.valueOf(note) : "-";
                    setText(sNote);
                    setHorizontalAlignment(SwingConstants.CENTER);
                    break;
                case 4:
                    setText(String.valueOf(zeugnisEintrag.getSemester()));
                    setHorizontalAlignment(SwingConstants.CENTER);
                    break;
            }
            // The colour applies to the whole row. With semester 3, entries from semester 3 are
            // dark blue, from 2 light blue, and from 5 white.
            if (zeugnisEintrag.getSemester() == this.semester) {
                setBackground(DaldaDexColor.DALDADEX_BLUE);
            } else if (zeugnisEintrag.getSemester() < this.semester){
                setBackground(DaldaDexColor.DALDADEX_LIGHT_BLUE);
            } else {
                setBackground(Color.WHITE);
            }
        }

        return this;
    }

    /**
     * Setzt das aktuelle Semester des Schülers.
     * Alle Noten darüber werden weiss hinterlegt.
     * @param semester Aktuelles Semester des Schülers.
     */
    public void setSemester(int semester) {
        this.semester = semester;
    }
}
