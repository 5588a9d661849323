/*
 * Builds a modal settings dialog with one labeled text field for the work journal cycle and a save
 * button, laid out with a TableLayout. All of the work happens in the constructor: it sizes the
 * dialog, lays out the components, centers the dialog on the main frame and shows it.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJTextField;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;

public class SettingsDialog extends MLJDialog 
                          implements TableLayoutBorderSize {   

    //   Components
    private MLJLabel         workJournalCycleLabel;
    private MLJTextField     workJournalCycleTextField; 
    private MLJButton        saveButton;
        
    public SettingsDialog(MainFrame motherFrame) {

        super(motherFrame, "settings");
        
        // Window-size
        setSize(new Dimension(400, 150));
        setResizable(true);
        setModal(true);
        getContentPane().setBackground(DaldaDexColor.PANEL_BACKGROUND);
                
        // The label and the field sit in columns 1 and 3, with the field taking the remaining
        // width; row 3 puts the save button under the field, and the 4 and 8 pixel outer entries
        // act as borders.
        double[][] size = {
           //Columns
           {
              4,
              200,
              6, 
              TableLayout.FILL,
              4
           }, 
              //Rows
           {
              4,
              22,
              6,
              22,
              8
           }
        };
        
        TableLayout layout = new TableLayout(size);
        
        workJournalCycleLabel       = new MLJLabel("workJournalCycle");
        workJournalCycleTextField   = new MLJTextField();
        saveButton              = new MLJButton("save");        
        
        getContentPane().setLayout(layout);
        getContentPane().add(workJournalCycleLabel,     "1, 1" );
        getContentPane().add(workJournalCycleTextField, "3, 1" );
        getContentPane().add(saveButton,          "3, 3" );
        
        Utils.setCenterFromFrame(motherFrame, this);
        // Because the dialog is modal, setVisible(true) blocks until the dialog is closed, so the
        // constructor returns only after that and this has to be its last step.
        setVisible(true);
    
    }
}
