/*
 * Shows a small dialog for entering one multicheck voucher, with a masked text field for the code
 * and a number spinner for the amount, and with save and cancel buttons whose listeners are handed
 * this dialog. The constructor sizes the dialog, builds all components in initPanel and then makes
 * it visible, so a caller gets an already shown dialog. setMulticheckVoucherData copies the two
 * inputs into a new Multicheckvoucher. markInvalidFields and showValidationErrorMessage turn an
 * XSOSValidationException into a coloured code field and a warning box owned by this dialog.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.MulticheckVoucherCancelEvent;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.MulticheckVoucherSaveActionListener;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.MaskFormatter;

import org.apache.log4j.Priority;

public class MulticheckVoucherAddDialog extends MLJDialog implements TableLayoutBorderSize {
	
	/**
	 * Only setMainFrame assigns this field; the constructor does not store its mainFrame argument,
	 * so getMainFrame returns null until a setter call.
	 */
	private MainFrame mainFrame;
	private BewerbungenMainPanel bewerbungenMainPanel; 
	
	// Eingabefelder
	private MLJLabel voucherCodeL;
	private MLJLabel voucherBetragL;
	
	private JFormattedTextField voucherCodeT;
	private JSpinner voucherBetragT;
	
	/**
	 * The fixed 170-pixel height has to hold every row of the layout in initPanel, which adds up
	 * to 163 pixels.
	 */
	private static final int FRAME_WIDTH = 360;
	private static final int FRAME_HEIGHT = 170;
	
//#########################################
// Konstruktoren	
//#########################################

	public MulticheckVoucherAddDialog(BewerbungenMainPanel bewerbungenMainPanel, MainFrame mainFrame) throws ParseException {
		// The dialog owner comes from the panel's own MainFrame, not from the mainFrame parameter.
		super(bewerbungenMainPanel.getMainFrame(), "addMulticheckVoucher");
		
		// The size is set before initPanel so that setLocationRelativeTo there centres the dialog
		// using its final size.
		this.setSize(FRAME_WIDTH, FRAME_HEIGHT);
		this.bewerbungenMainPanel = bewerbungenMainPanel;
		
		initPanel();
		setVisible(true);	
	}

	private void initPanel() throws ParseException {
		
		// Columns are a 4-pixel border, a 100-pixel label column, a 6-pixel gap, a filling input
		// column and a 4-pixel border. Rows 1, 3 and 5 are 22 pixels high with 6-pixel gaps, and
		// row 7 is 33 pixels for the button panel.
		double[][] size = {
		        {4, 100.0, 6, TableLayout.FILL, 4},
		        {4, 22, 6, 22, 6, 22, 6, 33, 8},
		};
		
		this.setLayout(new TableLayout(size));
		this.setLocationRelativeTo(getParent());
		this.getContentPane().setBackground(Color.WHITE);
		
		// Konkrete Felder
		// Multicheck VoucherCode
		voucherCodeL 		= new MLJLabel("multicheckvouchercode");
		// In a MaskFormatter, H accepts one hex character, so the input is 32 hex digits grouped
		// 8-4-4-4-12 with fixed dashes, 36 characters in all; the ParseException on the method
		// only arises if this mask string is invalid.
		voucherCodeT	 	= new JFormattedTextField(new MaskFormatter("HHHHHHHH-HHHH-HHHH-HHHH-HHHHHHHHHHHH"));
		// PERSIST keeps partly typed text when focus leaves the field. The default behaviour would
		// revert input that does not fill the mask.
		voucherCodeT.setFocusLostBehavior(JFormattedTextField.PERSIST);
		voucherCodeT.setCaretPosition(0);
		
		// VoucherBetrag
		voucherBetragL 		= new MLJLabel("voucherbetrag");
		// The spinner starts at 100, ranges from 40 to 190 and steps by 10. Because the arguments
		// are doubles, getValue returns a Double, which setMulticheckVoucherData relies on in its
		// cast.
		SpinnerNumberModel model = new SpinnerNumberModel(100.00, 40.00, 190.00, 10.00);
		voucherBetragT 		= new JSpinner(model);
		
		// Hinzufuegen der Objekte zum Panel
		this.add(voucherCodeL,		"1,1");
		// TableLayout constraints are "column,row", so labels sit in column 1 and inputs in the
		// filling column 3.
		this.add(voucherCodeT,		"3,1");
		this.add(voucherBetragL,	"1,3");
		this.add(voucherBetragT,	"3,3");

		CancelButton cancelButton = new CancelButton(
                new MulticheckVoucherCancelEvent(this));
        cancelButton.enableShortcut();
		
        SaveButton saveButton = new SaveButton(
                new MulticheckVoucherSaveActionListener(this, bewerbungenMainPanel));
        saveButton.enableShortcut();
		
		// The filling first column pushes both 100-pixel buttons to the right edge; save goes in
		// column 2 and cancel in column 4, so save appears left of cancel.
		double[][] sizeButton = {{4, TableLayout.FILL, 100, 6, 100, 4},
				{4, 22, 8}};
		
		JPanel buttonPanel = new JPanel();
		// The button panel spans columns 0 to 4 of row 7, which is the full width including the
		// border columns.
		this.add(buttonPanel,"0,7, 4,7 ");
		buttonPanel.setBackground(Color.WHITE);
		buttonPanel.setLayout(new TableLayout(sizeButton));
		buttonPanel.add(cancelButton,"4, 1");
		buttonPanel.add(saveButton,"2, 1");
		
		
	}
	
//##########################################
// Getter und Setter Methoden	
//##########################################
	public JFormattedTextField getVoucherCodeT() {    
	    return this.voucherCodeT;
	}
	  
	public void setVoucherCodeT(JFormattedTextField voucherCodeT) {    
	    this.voucherCodeT = voucherCodeT;
	}
	
	public JSpinner getVoucherBetragT() {    
	    return this.voucherBetragT;
	}
	  
	public void setVoucherBetragT(JSpinner voucherBetragT) {    
	    this.voucherBetragT = voucherBetragT;
	}
	
	public MainFrame getMainFrame() {
	    return mainFrame;
	}
	
	public void setMainFrame(MainFrame mainFrame) {
	    this.mainFrame = mainFrame;
	}
	
	public BewerbungenMainPanel getBewerbungenMainPanel() {
	    return bewerbungenMainPanel;
	}
	
	public void setBewerbungenMainPanel(BewerbungenMainPanel bewerbungenMainPanel) {
	    this.bewerbungenMainPanel = bewerbungenMainPanel;
	}
	
	
//##########################################
// Sonstige Methoden
//##########################################
	
	// #########################################################
	// setzt die Eingaben in das entsprechende MulticheckVoucher-Objekt ein
	// #########################################################
	public Multicheckvoucher setMulticheckVoucherData() {
		// Each call builds a fresh object and sets only the code and the amount.
		Multicheckvoucher multicheckvoucher = new Multicheckvoucher();
		
		// getText returns the displayed text, including the literal dashes and mask placeholders
		// for any positions left empty.
		multicheckvoucher.setVouchercode(getVoucherCodeT().getText());
		multicheckvoucher.setVoucherbetrag((Double) getVoucherBetragT().getValue());
		
		return multicheckvoucher;
	}
	
	
	/**
	 * Only the code field is reset, because it is the only field markInvalidFields ever colours.
	 */
	public void unmarkValidFields() {
        try {
            this.voucherCodeT.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        } catch (Exception e) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
                    "Fehler entmarkieren der valid Fields", e);
        }
    }

	/**
	 * Only an invalid field named "multicheckvouchercode" gets a colour; any other name is
	 * ignored. Each field is handled in its own try, so a failure on one is logged and the loop
	 * goes on with the rest.
	 */
	public void markInvalidFields(XSOSValidationException e) {
        // Zuerst noch alle Felder "enteinfarben"
        unmarkValidFields();

        for (InvalidField invalidField : e.getInvalidFields()) {
            try {
                String invalidFieldName = invalidField.getInvalidField();

                // Vouchercode vergleichen
                if (invalidFieldName
                        .equals("multicheckvouchercode")) {
                    this.voucherCodeT
                            .setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
            } catch (Exception mark) {
                DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
                        "Fehler beim markieren der Invalid Fields", mark);
            }
        }
    }
	
	//##########################################
	
	 // #########################################################
    // Zeigt Validation-Fehlermeldung in Fehlerdialog an
    // #########################################################
    public void showValidationErrorMessage(XSOSValidationException e) {
        // The dialog owner is this dialog, so the warning appears over it, and the title comes
        // from the "validationError" translation.
        String errorMessage = ValidationUtils.prepareErrorDialogMessage(e);

        JOptionPane.showMessageDialog(this, errorMessage,
                (LangLoader.getTranslation("validationError")),
                JOptionPane.WARNING_MESSAGE);
    }
}
