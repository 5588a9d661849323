/*
 * Splits entry of a dot-separated number into four text fields holding 3, 4, 4 and 2 characters,
 * placed side by side with narrow gaps. When the focused field reaches its size, keyReleased moves
 * focus to the next field and selects that field's text, so typing runs straight through all four
 * fields. getAhvNumber joins the parts with dots, and setText cuts a 16-character string back into
 * the parts at fixed positions. setBackground is overridden to colour the four fields rather than
 * the panel.
 */
package ch.daldadex.together.gui.upgradedFields.ahvField;

import ch.daldadex.together.utils.FixedSizeDocument;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class AhvField extends JPanel implements KeyListener{

    /*************************************
     * CONSTANTS                         *
     *************************************/
    
    public static final int HORIZONTAL = 3;
    /**
     * Pixel width of the last column; HORIZONTAL is the pixel width of each gap column between
     * fields.
     */
    public static final int WIDTH_LAST_FIELD = 40;
    
    /*************************************
     * Instance Variables                *
     *************************************/
    private TableLayout layout;
    private JTextField fieldFirstThreeChars;
    private JTextField fieldSecondFourChars;
    private JTextField fieldThirdFourChars;
    private JTextField fieldLastChar;
    
    /*************************************
     * Constructors                       *
     *************************************/
    
    public AhvField() {
        // Initialisiere das Hauptpanel
        double[][] sizes = {{TableLayout.FILL,HORIZONTAL,TableLayout.FILL,HORIZONTAL,TableLayout.FILL,HORIZONTAL,WIDTH_LAST_FIELD},{TableLayout.FILL}};
        // Columns alternate field and 3-pixel gap, ending in the fixed 40-pixel field; the first
        // three fields share the remaining width, and the single row fills the height.
        layout = new TableLayout(sizes);
        setLayout(layout);
        
        // Initialisiere alle Felder
        fieldFirstThreeChars = new JTextField();
        fieldFirstThreeChars.addKeyListener(this);       
        // The document sizes 3, 4, 4 and 2 are the same counts keyReleased uses to decide that a
        // field is full.
        fieldFirstThreeChars.setDocument(new FixedSizeDocument(3));
        fieldSecondFourChars = new JTextField();
        fieldSecondFourChars.addKeyListener(this);
        fieldSecondFourChars.setDocument(new FixedSizeDocument(4));
        fieldThirdFourChars = new JTextField();
        fieldThirdFourChars.addKeyListener(this);
        fieldThirdFourChars.setDocument(new FixedSizeDocument(4));
        fieldLastChar = new JTextField();
        fieldLastChar.addKeyListener(this);
        fieldLastChar.setDocument(new FixedSizeDocument(2));
        
        // setze die Hintergrundfarbe aller Felder auf weiss
        setBackground(Color.WHITE);
        
        // Füge alle Felder ein
        add(fieldFirstThreeChars,"0, 0");
        add(fieldSecondFourChars,"2, 0");
        add(fieldThirdFourChars,"4, 0");
        add(fieldLastChar,"6, 0");
    }
        
    /*************************************
     * Getter and Setter Methods         *
     *************************************/
    
    public String getAhvNumber(){
        // Example: parts "756", "1234", "5678" and "97" give "756.1234.5678.97", which is 16
        // characters, the length setText accepts.
        return fieldFirstThreeChars.getText() + "." + fieldSecondFourChars.getText() + "." + fieldThirdFourChars.getText() + "." + fieldLastChar.getText();
    }
    
	public void setText(String ahvNumber) {
		// 3 + 1 + 4 + 1 + 4 + 1 + 2 = 16; the substrings skip indexes 3, 8 and 13 without checking
		// which separator is there. Any other length empties all four fields.
		if(ahvNumber.length() == 16){
			String firstThreeChars = ahvNumber.substring(0, 3);
			String secondFourChars = ahvNumber.substring(4, 8);
			String thirdFourChars = ahvNumber.substring(9, 13);
			String lastChars = ahvNumber.substring(14, 16);
			fieldFirstThreeChars.setText(firstThreeChars);
			fieldSecondFourChars.setText(secondFourChars);
			fieldThirdFourChars.setText(thirdFourChars);
			fieldLastChar.setText(lastChars);
		}else{
			fieldFirstThreeChars.setText("");
			fieldSecondFourChars.setText("");
			fieldThirdFourChars.setText("");
			fieldLastChar.setText("");
		}
	}

	
    /*************************************
     * Button- und Enter-Event methods   *
     *************************************/

    @Override
    public void keyTyped(KeyEvent e) {
    }
    

	@Override
	public void keyPressed(KeyEvent e) {		
	}

	/**
	 * Only the release is handled, because by then the typed character is already in the field's
	 * text and the length check counts it.
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		// The fields are checked in order and focus moves at most one step per release; selecting
		// the target's text lets new typing replace what it already held.
		if(fieldFirstThreeChars.hasFocus() && fieldFirstThreeChars.getText().length() >= 3){
			fieldSecondFourChars.requestFocus();
			fieldSecondFourChars.select(0, fieldSecondFourChars.getText().length());
		}else if(fieldSecondFourChars.hasFocus() && fieldSecondFourChars.getText().length() >= 4){
			fieldThirdFourChars.requestFocus();
			fieldThirdFourChars.select(0, fieldThirdFourChars.getText().length());
		}else if(fieldThirdFourChars.hasFocus() && fieldThirdFourChars.getText().length() >= 4){
			fieldLastChar.requestFocus();
			fieldLastChar.select(0, fieldLastChar.getText().length());
		}else if(fieldLastChar.hasFocus() && fieldLastChar.getText().length() >= 2){
			// Once the last field is full, focus moves to the panel itself and leaves the fields.
			requestFocus();
		}
	}

    /*************************************
     * Other Methods                     *
     *************************************/
	@Override
	public void setBackground(Color bg) {
		// The guard covers calls made before the fields are assigned, such as from the JPanel
		// superclass constructor.
		if(fieldFirstThreeChars != null &&
		   fieldSecondFourChars != null &&
		   fieldThirdFourChars != null &&
		   fieldLastChar != null
		){
			fieldFirstThreeChars.setBackground(bg);
			fieldSecondFourChars.setBackground(bg);
			fieldThirdFourChars.setBackground(bg);
			fieldLastChar.setBackground(bg);
		}
	}
    
}
