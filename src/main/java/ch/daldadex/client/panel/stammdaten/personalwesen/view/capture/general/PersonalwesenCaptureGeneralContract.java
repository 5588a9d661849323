/*
 * A Swing panel that captures a person's employment contract: a yes/no radio pair for whether a
 * contract exists, a contract number field capped at the attribute size Person reports, and a
 * company or branch combo box. The constructor builds and places every component, so it must run
 * before any other method. setSelectedFields copies a Person into the inputs, and the getters read
 * them back. markField, unmarkField and unmarkAllFields recolor the radio pair to flag or clear a
 * missing choice.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.firmenComboBox.model.FirmaOrFiliale;
import ch.daldadex.client.gui.firmenComboBox.view.FirmenComboBox;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

public class PersonalwesenCaptureGeneralContract extends DaldaDexPanel implements TableLayoutBorderSize {
    
    /**
     * The only field key that markField and unmarkField handle; any other key just logs a warning
     * and changes nothing.
     */
    public final static int RADIO_HAS_CONTRACT = 0;
    
    // Labels
    private MLJLabel labelHasContract; 
    
    // Layout
    private TableLayout layout;
    
    // Buttons
    private ButtonGroup buttonGroupHasContract;
    private MLJRadioButton buttonContractYes;
    private MLJRadioButton buttonContractNo;
    
    private FirmenComboBox firmenComboBox;
    private MLJLabel firmaLabel;
    
    private MLJLabel labelContractNumber;
    private JTextField textfieldContractNumber;

    
    /**
     * Ein Enum-Element enthaelt alle moeglichen Auswahl-Werte eines Radio-Button-Sets. 
     */
    public enum SelectedArbeitsvertragValue{
        HAT_ARBEITSVERTRAG,
        HAT_KEIN_ARBEITSVERTRAG,
        NONE_SELECTED,
    }
        
    public PersonalwesenCaptureGeneralContract(PersonalwesenCaptureGeneral mainPanel) {
        
        super(mainPanel.getMainFrame());
        
        getMainFrame().getStartPanel();
                
        // Odd column indexes 1 to 11 hold content, and the even ones are gaps; rows 1 and 3 are
        // the two 22-pixel content rows, so a constraint like "3, 3, 5, 3" spans columns 3 through
        // 5, including the 6-pixel gap in column 4.
        double[][] sizes =
        {
                {4.0, 100.0, 6.0, TableLayout.FILL, 6.0, 100.0, 30.0, 100.0, 6.0, 100.0, 6.0, TableLayout.FILL, 4.0}, // Spalten.
                {4.0, 22.0, 6.0, 22.0, 8.0}//Zeilen.
        };

        layout = new TableLayout(sizes);
        this.setLayout(layout);
        
        setBorder(BorderFactory.createTitledBorder(""));
        // Labels
        labelHasContract = new MLJLabel("hatarbeitsvertrag");
        add(labelHasContract, "1, 1");
        
         // RadioButtons
        buttonContractYes  = new MLJRadioButton("yes");
        buttonContractNo  = new MLJRadioButton("no");
        // The group keeps the two options mutually exclusive, but clicking the buttons can never
        // return it to an empty selection, so NONE_SELECTED only occurs before the first choice.
        buttonGroupHasContract = new ButtonGroup();
        buttonGroupHasContract.add(buttonContractYes);
        buttonGroupHasContract.add(buttonContractNo);
        
        firmaLabel = new MLJLabel("company");
        firmenComboBox = new FirmenComboBox(motherFrame);
        
        add(buttonContractYes, "3, 1");
        add(buttonContractNo, "5, 1");
        
        labelContractNumber = new MLJLabel("contractNumber");
        add(labelContractNumber, "1, 3");
        
        textfieldContractNumber = new JTextField();
        add(textfieldContractNumber, "3, 3, 5, 3");
        
        // The document caps the length of typed and set text at the contract number size that
        // Person reports.
        textfieldContractNumber.setDocument(new FixedSizeDocument(Person.getArbeitsvertragnummerAttributeSize()));

        add(firmaLabel, "7, 1");
        add(firmenComboBox, "9, 1, 11, 1");

    }
        
    public void setSelectedFields(Person person ){
    
        int hatArbeitsvertrag = person.getHatarbeitsvertrag();
        
        // Values other than 1 or 0 leave both buttons untouched, so a selection made for an
        // earlier person stays visible.
        if(hatArbeitsvertrag == 1) buttonContractYes.setSelected(true);
        else if(hatArbeitsvertrag == 0) buttonContractNo.setSelected(true);
        
        textfieldContractNumber.setText(person.getArbeitsvertragnummer());
        
        // Filiale hat Vorrang vor der Firma
        final int personFilialeId = person.getIdfiliale();
        final int personCompanyId = person.getIdcompany();
        // Stays null when neither id is positive, and that null is then passed straight to
        // setSelectedItem.
        FirmaOrFiliale firmaOrFilialeToSelect = null;
        
        // The branch wins when both ids are set: with idfiliale 7 and idcompany 3, the wrapper
        // holds branch 7 and the company id is ignored.
        if (personFilialeId > 0) {
            final Filiale filiale = new Filiale();
            // Only the id, converted to a string, is set on this fresh object before it is wrapped
            // for the combo box.
            filiale.setID("" + personFilialeId);
            
            firmaOrFilialeToSelect = new FirmaOrFiliale(filiale);
        } else if (personCompanyId > 0) {
            final Company company = new Company();
            company.setID("" + personCompanyId);
            
            firmaOrFilialeToSelect = new FirmaOrFiliale(company);
        }
        
        firmenComboBox.setSelectedItem(firmaOrFilialeToSelect);
    }
    
    
    public SelectedArbeitsvertragValue getSelectedArbeitsvertragValue(){
        
        // Returned unchanged when neither button is selected.
        SelectedArbeitsvertragValue selectedArbeitsvertragValue = SelectedArbeitsvertragValue.NONE_SELECTED;

        if(buttonContractYes.isSelected()) selectedArbeitsvertragValue = SelectedArbeitsvertragValue.HAT_ARBEITSVERTRAG;
        else if(buttonContractNo.isSelected()) selectedArbeitsvertragValue = SelectedArbeitsvertragValue.HAT_KEIN_ARBEITSVERTRAG;
        
        return selectedArbeitsvertragValue;
    }
    
    /**
     * Diese Methode selektiert den RadioButton Arbeitsvertrag.
     */
    public void selectArbeitsvertragRadioButton(){
        buttonContractYes.setSelected(true);
    }
      
    
    
    @Override
    public void setEnabled(boolean enabled) {
        
        // The panel's child inputs are switched before the panel's own enabled flag is set by
        // super.setEnabled.
        if(enabled == true) Utils.enableAllInputs(this);
        else Utils.disableAllInputs(this);
        
        super.setEnabled(enabled);
    }
    
    public void markField(int fieldKey){
        
        switch(fieldKey){
            case RADIO_HAS_CONTRACT:
                // Both buttons get the empty-field background because the flag concerns the choice
                // as a whole, not either option.
                buttonContractNo.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                buttonContractYes.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                break;
            
            default:
                DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Ung\u00fcltiger Wert f\u00fcr fieldKey", null);
                break;
        }
    }
    
    public void unmarkField(int fieldKey){
        
        switch(fieldKey){
            case RADIO_HAS_CONTRACT:
                // Restores the normal panel background on both buttons, undoing markField for the
                // same key.
                buttonContractNo.setBackground(DaldaDexColor.PANEL_BACKGROUND);
                buttonContractYes.setBackground(DaldaDexColor.PANEL_BACKGROUND);
                break;
            
            default:
                DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Ung\u00fcltiger Wert f\u00fcr fieldKey", null);
                break;
        }
    }
    
    /**
     * Has the same effect as unmarkField(RADIO_HAS_CONTRACT), without needing a key or ever
     * reaching the warning path.
     */
    public void unmarkAllFields(){
        buttonContractNo.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        buttonContractYes.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    }

    public String getTextfieldContractNumber() {
        return textfieldContractNumber.getText();
    }
    
    public void setTextfieldContractNumber(String contractNumber){
        textfieldContractNumber.setText(contractNumber);
    }
    
    /**
     * Returns the combo box itself, so callers read and change its selection directly rather than
     * through this panel.
     */
    public FirmenComboBox getFirmenComboBox(){
        return this.firmenComboBox;
    }
  
}
