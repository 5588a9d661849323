/*
 * Shows a small modal dialog where the user picks two languages from the list returned by
 * LangLoader.getLanguages(): the language to translate and a reference language. Pressing next
 * builds a WizardDialog for that pair and centres it over the main frame. The wizard is shown only
 * if it found terms to edit; otherwise a warning appears instead. In every case this dialog then
 * disposes itself. Close and Escape also dispose it, and F1 opens the main frame's help.
 */
package ch.daldadex.server.gui.panel.language.wizard;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;

public class StartWizardDialog extends MLJDialog implements ActionListener, KeyListener, MainFunction {

  private MainFrame motherFrame;

  private MLJLabel labelToTranslate;

  private MLJLabel labelReference;

  private JComboBox boxToTranslate;

  private JComboBox boxReference;

  private MLJButton buttonClose;

  private MLJButton buttonNext;



  public StartWizardDialog(MainFrame motherFrame) {
    
    super(motherFrame, "keyWizard");

    this.motherFrame = motherFrame;
    // The help identifier is only set when a frame was given; it is the same value that getID
    // returns.
    if (this.motherFrame != null) {
      this.motherFrame.setActualHelpURL("001-003-002");
    }
    this.setSize(300, 140);
    this.setResizable(false);
    this.setModal(true);
    // The dialog and both combo boxes register this listener, so Escape and F1 work whichever of
    // them has focus.
    this.addKeyListener(this);

    this.labelToTranslate = new MLJLabel("toTranslationLanguage");
    this.labelReference = new MLJLabel("referenceLanguage");

    // Each box is filled from its own call to getLanguages, so both offer the same choices.
    this.boxToTranslate = new JComboBox<>(LangLoader.getLanguages());
    this.boxReference = new JComboBox<>(LangLoader.getLanguages());

    this.buttonClose = new MLJButton("close");
    this.buttonNext = new MLJButton("next");

    this.buttonClose.addActionListener(this);
    this.buttonNext.addActionListener(this);

    this.boxToTranslate.addKeyListener(this);
    this.boxReference.addKeyListener(this);

    this.labelToTranslate.setBounds(10, 10, 120, 22);
    this.labelReference.setBounds(10, 40, 120, 22);
    this.boxToTranslate.setBounds(140, 10, 150, 22);
    this.boxReference.setBounds(140, 40, 150, 22);
    this.buttonClose.setBounds(80, 80, 100, 22);
    this.buttonNext.setBounds(190, 80, 100, 22);

    // With no layout manager, the setBounds values above are absolute pixel positions inside the
    // 300x140 dialog.
    this.getContentPane().setLayout(null);

    this.getContentPane().add(this.labelToTranslate);
    this.getContentPane().add(this.labelReference);
    this.getContentPane().add(this.boxToTranslate);
    this.getContentPane().add(this.boxReference);
    this.getContentPane().add(this.buttonClose);
    this.getContentPane().add(this.buttonNext);

  }



  @Override
  public void actionPerformed(ActionEvent e) {

    Object obj = e.getSource();

    if (obj.equals(this.buttonClose)) {
      this.dispose();
    }

    if (obj.equals(this.buttonNext)) {
      // The wizard reads the language file in its constructor, so getTermSize is already known
      // before it is shown.
      WizardDialog wizardDlg = new WizardDialog(this.motherFrame, (String) this.boxToTranslate.getSelectedItem(), (String) this.boxReference.getSelectedItem());
      Dimension helpSize = wizardDlg.getSize();
      Dimension thisSize = this.motherFrame.getSize();
      Point thisLocation = this.motherFrame.getLocation();
      // Centres the wizard on the main frame. For example, a frame at x=100 that is 800 wide, with
      // a wizard 390 wide, gives x = 400 + 100 - 195 = 305.
      wizardDlg.setLocation(((thisSize.width / 2) + thisLocation.x) - (helpSize.width / 2),
          ((thisSize.height / 2) + thisLocation.y) - (helpSize.height / 2));
      // Zero terms means every entry already has a value or the file could not be read, so there
      // is nothing to show.
      if (wizardDlg.getTermSize() == 0) {
        Messager.showWarning(this.motherFrame, "titleNoEntrys", "textNoEmptyEntrys", 3);
      } else {
        wizardDlg.setVisible(true);
      }
      // The wizard is modal, so setVisible blocks until it closes; only then is this chooser
      // disposed.
      this.dispose();
    }

  }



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



  /**
   * Reports the same help identifier that the constructor passes to setActualHelpURL.
   */
  @Override
  public String getID() {
    
    return "001-003-002";
  }



  @Override
  public String getModuleName() {
    
    return "Sprachfiles Wizard";
  }



  @Override
  public String getDescription() {
    
    return "Hilft beim editieren der Sprachfiles.";
  }



  @Override
  public String getContentInformations() {
    
    return null;
  }



}
