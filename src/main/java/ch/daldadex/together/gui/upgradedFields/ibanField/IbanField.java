/*
 * Splits entry of a space-grouped account number into six text fields, five of 4 characters and a
 * last one of 1, placed side by side with narrow gaps. keyReleased moves focus to the next field
 * and selects its text once the focused field holds its full count, so the user can type the whole
 * number without leaving the keyboard. getIbanNumber joins the six parts with single spaces, and
 * setText splits a 26-character string on spaces back into them. setBackground is overridden to
 * colour the fields only, and its null check lets it run before the fields exist.
 */
package ch.daldadex.together.gui.upgradedFields.ibanField;

import ch.daldadex.together.utils.FixedSizeDocument;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class IbanField extends JPanel implements KeyListener{

    /*************************************
     * CONSTANTS                         *
     *************************************/
    
    public static final int HORIZONTAL = 3;
    /**
     * Pixel width of the column for the one-character last field.
     */
    public static final int WIDTH_LAST_FIELD = 20;
    
    /*************************************
     * Instance Variables                *
     *************************************/
    private TableLayout layout;
    private JTextField fieldFirstFourChars;
    private JTextField fieldSecondFourChars;
    private JTextField fieldThirdFourChars;
    private JTextField fieldFourthFourChars;
    private JTextField fieldFifthFourChars;
    private JTextField fieldLastChar;
    
    /*************************************
     * Constructors                       *
     *************************************/
    
    public IbanField() {
    	
    	// setze die Hintergrundfarbe auf weiss
        setBackground(Color.WHITE);
        
        // Initialisiere das Hauptpanel
        double[][] sizes = {{TableLayout.FILL,HORIZONTAL,TableLayout.FILL,HORIZONTAL,TableLayout.FILL,HORIZONTAL,TableLayout.FILL,HORIZONTAL,TableLayout.FILL,HORIZONTAL,WIDTH_LAST_FIELD},{TableLayout.FILL}};
        // Columns alternate field and 3-pixel gap; the first five fields share the width left
        // after the gaps and the fixed 20-pixel last field.
        layout = new TableLayout(sizes);
        setLayout(layout);
        
        // Initialisiere alle Felder
        fieldFirstFourChars = new JTextField();
        fieldFirstFourChars.addKeyListener(this);       
        // The document sizes 4, 4, 4, 4, 4 and 1 match the lengths keyReleased treats as full.
        fieldFirstFourChars.setDocument(new FixedSizeDocument(4));
        fieldSecondFourChars = new JTextField();
        fieldSecondFourChars.addKeyListener(this);
        fieldSecondFourChars.setDocument(new FixedSizeDocument(4));
        fieldThirdFourChars = new JTextField();
        fieldThirdFourChars.addKeyListener(this);
        fieldThirdFourChars.setDocument(new FixedSizeDocument(4));
        fieldFourthFourChars = new JTextField();
        fieldFourthFourChars.addKeyListener(this);
        fieldFourthFourChars.setDocument(new FixedSizeDocument(4));
        fieldFifthFourChars = new JTextField();
        fieldFifthFourChars.addKeyListener(this);
        fieldFifthFourChars.setDocument(new FixedSizeDocument(4));
        fieldLastChar = new JTextField();
        fieldLastChar.addKeyListener(this);
        fieldLastChar.setDocument(new FixedSizeDocument(1));
        
        // Füge alle Felder ein
        add(fieldFirstFourChars,"0, 0");
        add(fieldSecondFourChars,"2, 0");
        add(fieldThirdFourChars,"4, 0");
        add(fieldFourthFourChars,"6, 0");
        add(fieldFifthFourChars,"8, 0");
        add(fieldLastChar,"10, 0");
    }
        
    /*************************************
     * Getter and Setter Methods         *
     *************************************/
    
    public String getIbanNumber(){
        // Example: "CH12", "3456", "7890", "1234", "5678" and "9" give "CH12 3456 7890 1234 5678
        // 9", 5 × 4 + 1 + 5 spaces = 26 characters.
        return fieldFirstFourChars.getText() + " " + fieldSecondFourChars.getText() + " " + fieldThirdFourChars.getText() + " " + fieldFourthFourChars.getText() + " " + fieldFifthFourChars.getText() + " " + fieldLastChar.getText();
    }
    
	public void setText(String iban){
		// Only a 26-character value is split; the first six space-separated pieces fill the fields
		// in order, so the value has to use the grouping getIbanNumber produces. Any other length
		// empties every field.
		if(iban.length() == 26){
			String[] chars = iban.split(" ");
			fieldFirstFourChars.setText(chars[0]);
			fieldSecondFourChars.setText(chars[1]);
			fieldThirdFourChars.setText(chars[2]);
			fieldFourthFourChars.setText(chars[3]);
			fieldFifthFourChars.setText(chars[4]);
			fieldLastChar.setText(chars[5]);
		}else{
			fieldFirstFourChars.setText("");
			fieldSecondFourChars.setText("");
			fieldThirdFourChars.setText("");
			fieldFourthFourChars.setText("");
			fieldFifthFourChars.setText("");
			fieldLastChar.setText("");
		}
	}


	
    /*************************************
     * Button- und Enter-Event methods   *
     *************************************/

	@Override
	public void keyPressed(KeyEvent e) {		
	}

	/**
	 * Handled on release, because the typed character is then part of the field's text and counts
	 * toward the length check.
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		// Only the first field in this order that has focus and is full triggers a move, so focus
		// advances by one field per release.
		if(fieldFirstFourChars.hasFocus() && fieldFirstFourChars.getText().length() >= 4){
			fieldSecondFourChars.requestFocus();
			fieldSecondFourChars.select(0, fieldSecondFourChars.getText().length());
		}else if(fieldSecondFourChars.hasFocus() && fieldSecondFourChars.getText().length() >= 4){
			fieldThirdFourChars.requestFocus();
			fieldThirdFourChars.select(0, fieldThirdFourChars.getText().length());
		}else if(fieldThirdFourChars.hasFocus() && fieldThirdFourChars.getText().length() >= 4){
			fieldFourthFourChars.requestFocus();
			fieldFourthFourChars.select(0, fieldFourthFourChars.getText().length());
		}else if(fieldFourthFourChars.hasFocus() && fieldFourthFourChars.getText().length() >= 4){
			fieldFifthFourChars.requestFocus();
			fieldFifthFourChars.select(0, fieldFifthFourChars.getText().length());
		}else if(fieldFifthFourChars.hasFocus() && fieldFifthFourChars.getText().length() >= 4){
			fieldLastChar.requestFocus();
			fieldLastChar.select(0, fieldLastChar.getText().length());
		}else if(fieldLastChar.hasFocus() && fieldLastChar.getText().length() >= 1){
			// After the single-character last field is filled, focus passes to the panel and
			// leaves the fields.
			requestFocus();
		}
	}


    @Override
    public void keyTyped(KeyEvent e) {
    }
    
	/**
	 * Only the six fields are coloured; the panel's own background is left as it is.
	 */
	@Override
	public void setBackground(Color bg) {
		// All six fields are checked because the override can be called before they are assigned,
		// for example by the JPanel superclass constructor.
		if(fieldFirstFourChars != null &&
		   fieldSecondFourChars != null &&
		   fieldThirdFourChars != null &&
		   fieldFourthFourChars != null &&
		   fieldFifthFourChars != null &&
		   fieldLastChar != null
		){
			fieldFirstFourChars.setBackground(bg);
			fieldSecondFourChars.setBackground(bg);
			fieldThirdFourChars.setBackground(bg);
			fieldFourthFourChars.setBackground(bg);
			fieldFifthFourChars.setBackground(bg);
			fieldLastChar.setBackground(bg);
		}
	}
    
}
