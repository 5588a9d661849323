/*
 * Sets up a 720 by 340 panel on a TableLayout grid of 18 columns and 7 rows, and reports fixed
 * module identity strings. Its print hooks report type 0 as printable. setSelection, which
 * TextFormatPanel calls with a clicked button's label, only writes that text and two notice lines
 * to standard output.
 */
package ch.daldadex.client.panel.unused.papers;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;

import info.clearthought.layout.TableLayout;

public class PapersPanel extends DaldaDexPanel implements MainFunction,ConnectionReturn,Printable {

    private TableLayout layout;

    public PapersPanel(MainFrame motherFrame) {
        super(motherFrame);
        setSize(720,340);

        // Fixed sizes are pixels; TableLayout.FILL lets a column or row take whatever space the
        // fixed ones leave.
        double LABEL = 100;
        double FIELD = 22;
        double BUTTON = 30;
        double SPACE = 6;
        double MARGIN = 4;
        double TI_FILL = TableLayout.FILL;

        // Inner array 0 holds column widths and array 1 row heights. Fixed columns sum to 710, so
        // at 720 wide the FILL column 8 gets 10 pixels. Rows sum to 4+22+6+6+22+8 = 68, leaving
        // 272 for row 3.
        double[][] size = new double[][] {
            {
                //0
                MARGIN,
                //1
                LABEL,
                //2
                SPACE,
                //3
                BUTTON,
                //4
                SPACE,
                //5
                LABEL,
                //6
                SPACE,
                //7
                BUTTON,
                //8
                TI_FILL,
                //9
                SPACE,
                //10
                LABEL,
                //11
                SPACE,
                //12
                LABEL,
                //13
                SPACE,
                //14
                LABEL,
                //15
                SPACE,
                //16
                LABEL,
                //17
                MARGIN
            },
            {
                //0
                MARGIN,
                //1
                FIELD,
                //2
                SPACE,
                //3
                TI_FILL,
                //4
                SPACE,
                //5
                FIELD,
                //6
                SPACE + 2,
            }
        };


        layout = new TableLayout(size);
        setLayout(layout);
    }

    public String getDescription() {
        return "Unterlagen in allen Bereichen (Hauptsächlich Student2Student)";
    }

    public String getID() {
        return "003-002-020";
    }

    public String getModuleName() {
        return "Arbeitsjournal";
    }

    public void load() {
    }

    public void setData(Object aData) {
    }

    /**
     * Both branches return null, so callers get no Printer for type 0 or any other type.
     */
    public Printer getPrinter(int type) {

        if(type == 0) {
            return null;
        }

        return null;
    }

    /**
     * True only for type 0; every other value, negative ones included, gives false.
     */
    public boolean isPrintable(int type) {
        if(type == 0) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Only prints to standard output and leaves the panel as it is.
     */
    public void setSelection(String text) {
        System.out.println("PapersPanel.setSelection(): " + text);
        System.out.println("Methode ist noch nicht implementiert!");
        System.out.println("Vermutlich ist dieses File auf einem alten Stand (Wechsel PC - Laptop)!");
    }
}
