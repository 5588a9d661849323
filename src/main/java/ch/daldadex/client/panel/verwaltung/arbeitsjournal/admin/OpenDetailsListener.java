/*
 * Mouse listener on the admin table that opens a details dialog when a work-journal cell is
 * double-clicked. It also acts as the Printable for that dialog's panel and builds a PDF from the
 * panel opened most recently. The wap field is shared state: it is set each time a dialog opens,
 * and getPrinter reads it later.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.arbeitsjournalComboBox.view.AJGruppenComboBox;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.PDFGenerator;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class OpenDetailsListener extends MouseAdapter implements Printable{

    
    private MainFrame motherFrame;
    private ArbeitsjournalDetailsPanel wap;
    private AdminArbeitsjournalPanel adminAnsichtPanel;
    private AJGruppenComboBox arbeitsjournalComboBox;
    
    public OpenDetailsListener(MainFrame motherFrame, AdminArbeitsjournalPanel adminAnsichtPanel, AJGruppenComboBox arbeitsjournalComboBox){
        this.motherFrame = motherFrame;
        this.adminAnsichtPanel = adminAnsichtPanel;
        this.arbeitsjournalComboBox = arbeitsjournalComboBox;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        
        Object src = evt.getSource();
        
        if ( src instanceof JTable) {
            JTable weeklyTable = (JTable)src;
            // Any even click count counts as a double click, so a fourth click opens a dialog
            // again while a third does not.
            if (evt.getClickCount() % 2 == 0) {

                // The table's selected cell is used rather than the point under the mouse. This
                // relies on the first click having selected the cell. Indices are passed to the
                // model unconverted, as they come from the view.
                int rowIndex = weeklyTable.getSelectedRow();
                int columnIndex = weeklyTable.getSelectedColumn();
                Object selectedValue = weeklyTable.getModel().getValueAt(rowIndex,columnIndex);
                
                if( selectedValue instanceof Arbeitsjournal ){
                    
                    MLJDialog weeklyDetailsDialog = new MLJDialog(motherFrame , "weeklyOverview");
                    Arbeitsjournal thisWeekly = (Arbeitsjournal)selectedValue;

                    // A counter of 1 marks a journal that was checked without an entry. It only
                    // shows an information message and opens no details.
                    if(thisWeekly.getKeinArbeitsjournalCt() == 1){
                        // 1: information message
                        MLJOptionPane.showMessageDialog(null, "arbeitsjournalPDFCheckedNoEntryAdmin", "arbeitsjournalPDFCheckedNoEntryAdminTitle",MLJOptionPane.INFORMATION_MESSAGE);
                    }else{
                        
                        // Passing this listener to the panel is how the panel can later ask it for
                        // a printer.
                        wap = new ArbeitsjournalDetailsPanel(motherFrame,adminAnsichtPanel,this,arbeitsjournalComboBox);
                        wap.loadActualWeeklyAndApprentice(thisWeekly);
                        wap.setDialog(weeklyDetailsDialog);
                        
                        // set size of the dialog
                        weeklyDetailsDialog.setSize(700,600);
                        
                        weeklyDetailsDialog.add(wap);
                        
                        weeklyDetailsDialog.setResizable(false);
                        Utils.setCenterFromFrame(motherFrame,weeklyDetailsDialog);
                        // The dialog has a fixed size of 700 by 600, cannot be resized, and is
                        // centred on the main frame before being shown.
                        weeklyDetailsDialog.setVisible(true);
                    }
                }
            }
        }
    }

    /**
     * Only print type 0, the PDF output, is supported.
     */
    public boolean isPrintable(int type) {
        // only type 0 (PDF) is supported
        if(type == 0){
            return true;
        }
        return false;
    }

    public Printer getPrinter(int type) {
        if(type == 0){
            // This must only be called after a details dialog has been opened, because the PDF is
            // built from the week and apprentice of the panel opened most recently.
            return new PDFGenerator(motherFrame,wap.getWeeklyForAWeek(),wap.getSelectedApprentice());
        }
        return null;
    }
    
    
}
