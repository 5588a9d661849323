/*
 * Steps through the untranslated entries of one language file, one key at a time, with a read-only
 * reference text and an input field for the new translation. The constructor reads the file into
 * vecAllTerms and collects the terms with an empty or null value into vecTerms. The 1-based
 * counter marks the current term. Back and next store the typed text in the current term before
 * moving. Close also stores it, writes the wizard's terms back into vecAllTerms by key, and saves
 * the whole list to the same file. Callers check getTermSize before showing the dialog.
 */
package ch.daldadex.server.gui.panel.language.wizard;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.language.LanguageTerm;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.io.FileHandler;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class WizardDialog extends MLJDialog implements ActionListener, KeyListener {

  private MainFrame motherFrame;
  
  private JLabel labelNumbers;
  
  private MLJLabel labelKey;
  
  private MLJLabel labelReference;

  private MLJLabel labelTranslation;

  private JLabel labelKeyTranslated;
  
  private JTextField fieldReference;
  
  private JTextField fieldTranslation;
  
  private MLJButton buttonClose;

  private MLJButton buttonBack;

  private MLJButton buttonNext;
  
  /**
   * 1-based position of the shown term; vecTerms is indexed with counter - 1. The back and next
   * buttons keep it between 1 and the number of terms.
   */
  private int counter = 1;
  
  private LanguageTerm selectTerm;
  
  private File actualPath;
  
  /**
   * Every term from the file, in the order createTerms returns them; this whole list is written
   * back on close.
   */
  private Vector<LanguageTerm> vecAllTerms;
  
  /**
   * Holds the same LanguageTerm objects as vecAllTerms, limited to those without a value.
   */
  private Vector<LanguageTerm> vecTerms;
  
  private LangLoader langLoader;

  
  
  public WizardDialog(MainFrame motherFrame, String toTranslate, String reference) {

    super(motherFrame, "keyWizard");

    this.motherFrame = motherFrame;

    this.setSize(390, 195);
    this.setResizable(false);
    this.setModal(true);
    this.addKeyListener(this);
    
    this.vecTerms = new Vector<LanguageTerm>();
    // Supplies the text shown in the reference field for each key.
    this.langLoader = LangLoader.newInstance(null);
    Properties props;
    FileInputStream fIn;
    
    try {
      // The file is named after the chosen language inside the Language folder under the
      // FileHandler location; for example, "de" reads Language//de.txt.
      this.actualPath = new File(new FileHandler().getFile(), "Language//" + toTranslate + ".txt");
      props = new Properties();
      fIn = new FileInputStream(actualPath);
      props.load(fIn);
      this.vecAllTerms = LanguageTerm.createTerms(props);
      
      // only terms without a translation are offered in the wizard
      for(int i = 0; i < this.vecAllTerms.size(); i++) {
        LanguageTerm tempTerm = this.vecAllTerms.get(i);
        String value = tempTerm.getValue();
        if (value == null || value.equals("")) {
          vecTerms.add(tempTerm);
        }
      }
      
      // Without untranslated terms an empty placeholder term is used, so the labels and fields
      // below can still be built; getTermSize then returns 0.
      if (this.vecTerms != null && this.vecTerms.size() > 0) {
        this.selectTerm = this.vecTerms.get(this.counter - 1);
      } else {
        this.selectTerm = new LanguageTerm("", "");
      }
    } catch (Exception exc) {
      System.out.println("Fehler WizardDialog(): " + exc.toString());
      this.selectTerm = new LanguageTerm("", "");
    }
    
    // Shows the position as counter out of the total, for example 1 of 12.
    this.labelNumbers = new JLabel("Schl\u00fcssel Nummer " + String.valueOf(this.counter) + " von insgesamt " + String.valueOf(this.vecTerms.size()) + ".");
    this.labelKey = new MLJLabel("keyWord");
    this.labelReference = new MLJLabel("reference");
    this.labelTranslation = new MLJLabel("translation");
    this.labelKeyTranslated = new JLabel(this.selectTerm.getKey());

    this.fieldReference = new JTextField(this.langLoader.getValue(this.selectTerm.getKey()));
    this.fieldTranslation = new JTextField();

    this.buttonClose = new MLJButton("close");
    this.buttonBack = new MLJButton("back");
    this.buttonNext = new MLJButton("next");

    this.buttonClose.addActionListener(this);
    this.buttonBack.addActionListener(this);
    this.buttonNext.addActionListener(this);
    // The first term is shown first, so back starts disabled. Next is enabled only when there is a
    // second term; with exactly one term both buttons stay off.
    this.buttonBack.setEnabled(false);
    this.buttonNext.setEnabled(this.vecTerms.size() > 1);
    
    // The reference text is only for reading; the translation goes into fieldTranslation.
    this.fieldReference.setEditable(false);
    
    this.fieldReference.addKeyListener(this);
    this.fieldTranslation.addKeyListener(this);
    
    this.labelNumbers.setBounds(10,10,200,22);
    this.labelKey.setBounds(10, 40, 100, 22);
    this.labelReference.setBounds(10, 70, 100, 22);
    this.labelTranslation.setBounds(10, 100, 100, 22);
    this.labelKeyTranslated.setBounds(120, 40, 260, 22);
    this.fieldReference.setBounds(120, 70, 260, 22);
    this.fieldTranslation.setBounds(120, 100, 260, 22);
    this.buttonClose.setBounds(60, 140, 100, 22);
    this.buttonBack.setBounds(170, 140, 100, 22);
    this.buttonNext.setBounds(280, 140, 100, 22);

    this.getContentPane().setLayout(null);

    this.getContentPane().add(this.labelNumbers);
    this.getContentPane().add(this.labelKey);
    this.getContentPane().add(this.labelReference);
    this.getContentPane().add(this.labelTranslation);
    this.getContentPane().add(this.labelKeyTranslated);
    this.getContentPane().add(this.fieldReference);
    this.getContentPane().add(this.fieldTranslation);
    this.getContentPane().add(this.buttonClose);
    this.getContentPane().add(this.buttonBack);
    this.getContentPane().add(this.buttonNext);

  }



  /**
   * Number of untranslated terms found; 0 also when the file could not be read.
   */
  public int getTermSize() {

    return this.vecTerms.size();
  }



  @Override
  public void actionPerformed(ActionEvent e) {

    Object obj = e.getSource();

    // Close stores the current field text first, so the translation still on screen is not lost.
    if (obj.equals(this.buttonClose)) {
      this.selectTerm = this.vecTerms.get(this.counter - 1);
      this.selectTerm.setValue(this.fieldTranslation.getText());
      this.vecTerms.setElementAt(this.selectTerm, this.counter - 1);
      // Merges the wizard's terms into the full list by key. Setting j to the size ends the inner
      // search, so only the first entry with a matching key is replaced.
      for(int i = 0; i < this.vecTerms.size(); i++) {
        LanguageTerm tempTerm = this.vecTerms.get(i);
        String key = tempTerm.getKey();
        for(int j = 0; j < this.vecAllTerms.size(); j++) {
          LanguageTerm term = this.vecAllTerms.get(j);
          if (term.getKey().equals(key)) {
            this.vecAllTerms.setElementAt(tempTerm, j);
            // stop searching once the key has been replaced
            j = this.vecAllTerms.size();
          }
        }
      }
      try {
        // Saves the entire list, edited and unedited entries alike, over the file that was read.
        LanguageTerm.save(this.vecAllTerms, this.actualPath);
        Messager.showWarning(this.motherFrame, "savedTranslationTitle", "savedTranslationText", 3);
      } catch (IOException ioe) {
        Messager.showWarning(this.motherFrame, "savedErrorTranslationTitle", "savedErrorTranslationText", 0);
      }
      this.dispose();
    }
    
    // Before moving, the typed text is stored in the current term and the field is cleared. The
    // field is refilled from the new term's value below, so going back shows what was typed
    // earlier.
    if (obj.equals(this.buttonBack) || obj.equals(this.buttonNext)) {
      this.selectTerm = this.vecTerms.get(this.counter - 1);
      this.selectTerm.setValue(this.fieldTranslation.getText());
      this.vecTerms.setElementAt(this.selectTerm, this.counter - 1);
      this.fieldTranslation.setText("");
    }
    
    if (obj.equals(this.buttonBack)) {
      this.counter--;
    }
    
    if (obj.equals(this.buttonNext)) {
      this.counter++;
    }
    
    // Refreshes the key label, reference text, stored translation and position text for the term
    // at the new counter.
    if (obj.equals(this.buttonBack) || obj.equals(this.buttonNext)) {
      this.selectTerm = this.vecTerms.get(this.counter - 1);
      this.labelKeyTranslated.setText(this.selectTerm.getKey());
      this.fieldReference.setText(this.langLoader.getValue(this.selectTerm.getKey()));
      // Moves the caret to the start so a long reference text is shown from its beginning.
      this.fieldReference.setCaretPosition(0);
      this.fieldTranslation.setText(this.selectTerm.getValue());
      this.labelNumbers.setText("Schl\u00fcssel Nummer " + String.valueOf(this.counter) + " von insgesamt " + String.valueOf(this.vecTerms.size()) + ".");
    }
    
    // Recomputes the button states after every action. For example, with 5 terms next is disabled
    // at counter 5, and back is disabled at counter 1.
    if (this.counter == this.vecTerms.size()) {
      this.buttonNext.setEnabled(false);
    } else {
      this.buttonNext.setEnabled(true);
    }
    
    if (this.counter == 1) {
      this.buttonBack.setEnabled(false);
    } else {
      this.buttonBack.setEnabled(true);
    }

  }

  /**
   * Escape disposes the wizard without storing or saving any translation; F1 opens the main
   * frame's help.
   */
  @Override
  public void keyPressed(KeyEvent e) {

    int code = e.getKeyCode();

    if (code == KeyEvent.VK_ESCAPE) {
      this.dispose();
    }

    if (code == KeyEvent.VK_F1) {
      this.motherFrame.showHelpDialog();
    }
  }



  @Override
  public void keyReleased(KeyEvent e) {}



  @Override
  public void keyTyped(KeyEvent e) {}
  
}
