/*
 * Draws the ten-column semester table: column 0 shows the module name, columns 1 to 8 the grade
 * for each semester, and column 9 the module average. The model returns null for a semester
 * without an entry and for column 9, so those cells take the branches that do not use a bean. The
 * background is reset to white on every call, and only semester cells that hold an entry are
 * coloured.
 */
package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.itModule;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer Klasse für die Tabelle in welcher die ABU_5 Module vorkommen.
 *
 */
public class ABUTableRenderer extends JLabel implements TableCellRenderer {

    /**
     * Stays 0 until setSemester is called, so until then every semester column is drawn white.
     */
    private int semester;
    
    /**
     * Erstellt einen neuen Renderer.
     */
    public ABUTableRenderer() {
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      // The label is shared across cells, so without this reset a blue background would carry over
      // from the previously drawn cell.
      setBackground(Color.WHITE);
        if (value instanceof ZeugniseintragBean) {
            ZeugniseintragBean zeugnisEintrag = (ZeugniseintragBean) value;

            if (column == 0) {
                //Modulname
                if (zeugnisEintrag.getNotengebietct() == 14) {
                   // Grade area 14 marks BMS, which the model assigns to modules of type 2.
                   setText(zeugnisEintrag.getModulname() + " (BMS)");
                } else {
                    setText(zeugnisEintrag.getModulname());
                }
                setHorizontalAlignment(SwingConstants.LEFT);
                
            } else if (column >= 1 && column <= 8) {
                //Noten
                float note = zeugnisEintrag.getNote();
                // A grade below 1 means no grade yet and shows as "-".
                String sNote = note >= 1? String.valueOf(note) : "-";
                setText(sNote);
                setHorizontalAlignment(SwingConstants.CENTER);
                
                // The column index is the semester number. With semester 3, column 3 is dark blue,
                // columns 1 and 2 light blue, and columns 4 to 8 white.
                if (column == this.semester) {
                    setBackground(DaldaDexColor.DALDADEX_BLUE);
                } else if (column < this.semester) {
                    setBackground(DaldaDexColor.DALDADEX_LIGHT_BLUE);
                } else {
                    setBackground(Color.WHITE);
                }
            } 
        } else if (column == 9) {
            // The cast requires that the table's model is an ABUTableModel.
            ABUTableModel model = (ABUTableModel) table.getModel();
            // The average is computed from column 0, the row's base bean together with its other
            // semesters, counting only grades of at least 1 up to the model's own semester.
            float grade = model.getGradeForModule(model.getValueAt(row, 0));
            String gradeString = grade >= 1? String.valueOf(grade) : "-";
            setText(gradeString);
            setHorizontalAlignment(SwingConstants.CENTER);
        } else {
            //Wenn eine Zelle keine Note erhält
            setText("");
        }

        // Returns the same label for every cell.
        return this;
    }
    
    /**
     * Setzt das aktuelle Semester des Schülers.
     * Alle Noten über dem Semester werden weiss hinterlegt.
     * @param semester Aktuelles Semester des Schülers.
     */
    public void setSemester(int semester) {
        this.semester = semester;
    }
}
