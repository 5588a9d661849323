/*
 * Modal form that creates a new abbreviation or edits a given one and sends it to the server over
 * the main frame's connection. Without a selected entry the fields start empty, a case-insensitive
 * duplicate check runs against the passed list, and the entry goes out with the new flag. With a
 * selected entry the fields are prefilled and its ID is copied, so the entry goes out with the
 * update flag. The server's answer arrives in setData, which adds or replaces the returned entry
 * in the panel's list, sorts it, reruns the panel's search and shows a confirmation.
 */
package ch.daldadex.client.panel.wissenstransfer.abbreviations;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Abkuerzung;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NewOrChangeAbbreviationsDialog extends MLJDialog implements ActionListener, ConnectionReturn, TableLayoutBorderSize {

  /**
   * Supplies the connection used for the user's account ID, the admin check and the send, and is
   * the parent of the option and warning dialogs.
   */
  private MainFrame motherFrame;

  private AbbreviationsPanel abbreviationsPanel;
  /**
   * Null means create mode, otherwise edit mode; the constructor reads it to prefill the fields
   * and actionPerformed reads it to choose the flag.
   */
  private Abkuerzung selectedAbkuerzung;
  /**
   * Read only for the duplicate check; when null, the check is skipped.
   */
  private Vector<Abkuerzung> allAbbreviations;

  private TableLayout layout;

  private MLJLabel labelKuerzel;
  private MLJLabel labelBedeutung;
  private MLJLabel labelBeschreibung;
  
  private JTextField fieldKuerzel;
  private JTextField fieldBedeutung;
  private JTextArea areaBeschreibung;
  private JScrollPane scrollAreaBeschreibung;
  
  private MLJButton buttonSave;
  private MLJButton buttonClose;

  
  public NewOrChangeAbbreviationsDialog(MainFrame motherFrame, AbbreviationsPanel abbreviationsPanel, Vector<Abkuerzung> allAbbreviations){
    // Passing a null selection puts the dialog into create mode.
    this(motherFrame, abbreviationsPanel, null, allAbbreviations);
  }
  
	public NewOrChangeAbbreviationsDialog(MainFrame motherFrame, AbbreviationsPanel abbreviationsPanel, Abkuerzung selectedAbkuerzung, Vector<Abkuerzung> allAbbreviations) {
		super(motherFrame, "abbreviationsAdministration");
		this.motherFrame = motherFrame;
		this.abbreviationsPanel = abbreviationsPanel;
		this.selectedAbkuerzung = selectedAbkuerzung;
		this.allAbbreviations = allAbbreviations;
		
		this.setSize(400, 300);
		this.setResizable(true);
		this.setModal(true);
		this.getContentPane().setBackground(Color.WHITE);

		// The fixed columns add up to 4+100+6+6+100+6+100+4 = 326 pixels and the FILL column takes
		// the rest of the width. The fixed rows add up to 124 pixels and the FILL row takes the
		// rest of the height.
		double[][] size = { 
      {4,100,6,TableLayout.FILL,6,100,6,100,4},  
      {4,22,6,22,6,22,6,TableLayout.FILL,6,22,8} 
      };

		layout = new TableLayout(size);
		
		labelKuerzel = new MLJLabel("abbreviation");
		labelBedeutung = new MLJLabel("meaning");
		labelBeschreibung = new MLJLabel("description");
		
		fieldKuerzel = new JTextField();
		fieldBedeutung = new JTextField();
		areaBeschreibung = new JTextArea();
		
		scrollAreaBeschreibung = new JScrollPane(areaBeschreibung);
		
		buttonSave = new SaveButton(this);
		buttonClose = new CloseButton(this);
		
    // The button panel is 100+6+100 = 206 pixels wide, the same width as columns 5 to 7 where it
    // is placed.
    DaldaDexPanel buttonPanel = new DaldaDexPanel( motherFrame );
    double[][] sizesButtonPanel = {{100,6,100},{22}};
    TableLayout buttonLayout = new TableLayout( sizesButtonPanel );
    buttonPanel.setLayout( buttonLayout );
    buttonPanel.add( buttonSave, "0, 0" );
    buttonPanel.add( buttonClose, "2, 0" );
		
		// With word wrap on, long descriptions break at word boundaries and scroll only
		// vertically.
		areaBeschreibung.setTabSize(2);
		areaBeschreibung.setLineWrap(true);
		areaBeschreibung.setWrapStyleWord(true);
		
		// In edit mode the fields are filled from the selection; the caret goes back to 0 so the
		// scroll pane shows the start of a long description.
		if(selectedAbkuerzung != null){
  		fieldKuerzel.setText(selectedAbkuerzung.getAbkuerzung());
  		fieldBedeutung.setText(selectedAbkuerzung.getBedeutung());
  		areaBeschreibung.setText(selectedAbkuerzung.getBeschreibung());
  		areaBeschreibung.setCaretPosition(0);
		}
		
		this.getContentPane().setLayout(layout);
		
		this.getContentPane().add(labelKuerzel, "1, 1");
		this.getContentPane().add(labelBedeutung, "1, 3");
		this.getContentPane().add(labelBeschreibung, "1, 5");
		
		// Spanning columns 3 to 7 lets the fields grow with the FILL column and reach the right
		// edge above the buttons.
		this.getContentPane().add(fieldKuerzel, "3, 1, 7, 1");
		this.getContentPane().add(fieldBedeutung, "3, 3, 7, 3");
		// Spanning rows 5 to 7 takes in the FILL row, so the description area is the part that
		// grows with the dialog's height.
		this.getContentPane().add(scrollAreaBeschreibung, "3, 5, 7, 7");
		
		this.getContentPane().add(buttonPanel, "5, 9, 7, 9");
	}

	
  @Override
  public void actionPerformed(ActionEvent e) {
    Object obj = e.getSource();
    if(obj.equals(buttonSave)){
      String abkuerzung = fieldKuerzel.getText();
      String bedeutung = fieldBedeutung.getText();
      String beschreibung = areaBeschreibung.getText();
      
      // A fresh object is built instead of changing the selected one, so the panel's entry stays
      // unchanged until the server's answer reaches setData.
      Abkuerzung sendAbkuerzung = new Abkuerzung();
      sendAbkuerzung.setAbkuerzung(abkuerzung);
      sendAbkuerzung.setBedeutung(bedeutung);
      sendAbkuerzung.setBeschreibung(beschreibung);
      sendAbkuerzung.setIdaccounts(motherFrame.getConnection().getUserIDAccounts());
      
      // entries of users with this admin key are marked as validated right away
      if(motherFrame.getConnection().isAdminFor("003-002-011")) {
        sendAbkuerzung.setValidatect("1");
      } else {
        sendAbkuerzung.setValidatect("0");
      }
      
      // In create mode every entry whose text matches case-insensitively asks again, e.g. "ABC"
      // against an existing "abc". Answer index 1 (the second YES_NO option) cancels the whole
      // save; index 0 or closing the prompt continues.
      if(selectedAbkuerzung == null){
        if(allAbbreviations != null){
          for(int i = 0; i < allAbbreviations.size(); i++){
            Abkuerzung tempAbkuerzung = allAbbreviations.get(i);
            if(tempAbkuerzung.getAbkuerzung().equalsIgnoreCase(abkuerzung)){
              int retValue = MLJOptionPane.showOptionDialog(motherFrame, "messageAbbreviationExist", 
                  "titleAbbreviationExist", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, 
                  MLJOptionPane.YES_NO, MLJOptionPane.YES_NO[0]);                
              if(retValue == 1 ){
                return;
              }
            }
          }
        }
        sendAbkuerzung.setFlag(XSOS.NEW_FLAG);
      } else {
        // Copying the selected ID tells the server which record the update applies to.
        sendAbkuerzung.setID(selectedAbkuerzung.getID());
        sendAbkuerzung.setFlag(XSOS.UPDATE_FLAG);
      }
      
      // Passing this as the ConnectionReturn sends the answer to setData. The dialog closes only
      // when sendObject throws nothing; otherwise it stays open with the typed values and shows a
      // warning.
      try {
        motherFrame.getConnection().sendObject(sendAbkuerzung, this);  
        this.dispose();
      } catch (Exception exc) {
        exc.printStackTrace();
        Messager.showWarning( this.motherFrame, "error", "dataNotSave", 0);
      }
      
      
    }
    
    if(obj.equals(buttonClose)){
      this.dispose();
    }
  }

  
  @Override
  public void setDialog(Window overElement) {
    
  }

  @Override
  public void setData(Object data) {
    if(data == null){
      return;
    }
    
    if(!(data instanceof Abkuerzung)){
      return;
    }
    
    Abkuerzung neueAbkuerzung = (Abkuerzung) data;
    
    // The flag on the returned object decides which branch runs; any other flag changes nothing.
    if(neueAbkuerzung.getFlag() == XSOS.NEW_FLAG){
      
      // The entry is appended, then the list is sorted with AbbreviationComparator, and search
      // refreshes what the panel displays.
      abbreviationsPanel.getAllAbkuerzung().add(neueAbkuerzung);
      Collections.sort(abbreviationsPanel.getAllAbkuerzung(), new AbbreviationComparator());
      abbreviationsPanel.search();
      
      
      String abbreviationsMessageStart = LangLoader.getTranslation("abbreviationsMessageStart");
      String abbreviationsMessageEnd = LangLoader.getTranslation("abbreviationsMessageEnd");
      String abbreviationsMessageTitle = LangLoader.getTranslation("abbreviationsMessageTitle");
      
      // The message reads start text, a space, the abbreviation, a space, then end text.
      JOptionPane.showMessageDialog(this, abbreviationsMessageStart + " "+neueAbkuerzung.getAbkuerzung()+" " + abbreviationsMessageEnd, abbreviationsMessageTitle, JOptionPane.INFORMATION_MESSAGE );
    } else if (neueAbkuerzung.getFlag() == XSOS.UPDATED_FLAG){
      // remove(Object) drops the first element equal to the returned one by equals. If none is
      // equal, nothing is removed and the entry is only added.
      abbreviationsPanel.getAllAbkuerzung().remove(neueAbkuerzung);
      abbreviationsPanel.getAllAbkuerzung().add(neueAbkuerzung);
      Collections.sort(abbreviationsPanel.getAllAbkuerzung(), new AbbreviationComparator());
      abbreviationsPanel.search();
      
      String abbreviationsMessageStart = LangLoader.getTranslation("abbreviationsMessageStart");
      String abbreviationsMessageEnd = LangLoader.getTranslation("abbreviationsMessageEnd");
      // Differs from the new-entry message only in the title key.
      String abbreviationsMessageTitle = LangLoader.getTranslation("abbreviationsChangeMessageTitle");
      
      JOptionPane.showMessageDialog(this, abbreviationsMessageStart + " "+neueAbkuerzung.getAbkuerzung()+" " + abbreviationsMessageEnd, abbreviationsMessageTitle, JOptionPane.INFORMATION_MESSAGE );
    }
    
  }

  @Override
  public void load() {
    
  }
}
