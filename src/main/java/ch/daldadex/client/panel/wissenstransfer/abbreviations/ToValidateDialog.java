/*
 * Modal review dialog for pending abbreviations: selecting an entry in the single-selection list,
 * built on the passed vector, shows it in a details panel below. Accept and decline set the chosen
 * state on the selected entry and send it as an update over the main frame's connection. After a
 * send that throws nothing, the entry is removed from the vector and the list is rebuilt from it.
 */
package ch.daldadex.client.panel.wissenstransfer.abbreviations;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Abkuerzung;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Modal dialog listing the abbreviations to validate with the details of the selected one
 * beneath; Akzeptieren and Ablehnen store its state. Escape closes it.
 */
public class ToValidateDialog extends MLJDialog implements ActionListener, KeyListener, ConnectionReturn, TableLayoutBorderSize {

  
	private TableLayout layout;
	
	private MLJLabel labelListAbkuerzung;
	private JList listValidationAbkuerzung;
	private JScrollPane scrollListValidationAbkuerzung;
	private AbkuerzungDetailsPanel abkuerzungDetails;
	
	private MLJButton buttonAkzeptieren;
	private MLJButton buttonAblehnen;
  private MLJButton buttonClose;
  
  private MainFrame motherFrame;
  /**
   * The same vector the caller passed; validate removes entries from it, so the caller's vector
   * shrinks too.
   */
  private Vector<Abkuerzung> toValidate;
  
  public ToValidateDialog(MainFrame motherFrame, Vector<Abkuerzung> toValidate) {
		super(motherFrame, "validationDialog");
		this.motherFrame = motherFrame;
		this.toValidate = toValidate;
		this.setSize(500, 400);
		this.setResizable(true);
		this.setModal(true);
		this.getContentPane().setBackground(Color.WHITE);
		
		// The fixed columns add up to 432 pixels. In the rows, .3 gives the list 30% of the height
		// left after the 68 fixed pixels, and the FILL row gives the details panel the remainder.
		double[][] size = {   
		      { 4,  100,  6, TableLayout.FILL,    6, 100,    6, 100,     6, 100,  4},
		      { 4,   22, .3,                  6, TableLayout.FILL, 6,    22,  8}
		};
		layout = new TableLayout(size);
		
		labelListAbkuerzung = new MLJLabel("labelListAbkuerzungen");
		listValidationAbkuerzung = new JList(toValidate);
		listValidationAbkuerzung.setCellRenderer(new AbbreviationsListRenderer());
		listValidationAbkuerzung.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Null selections are skipped, so when the selection clears the details panel keeps its
		// last entry.
		listValidationAbkuerzung.addListSelectionListener(e -> {
		  if (listValidationAbkuerzung.getSelectedValue() != null) {
		    abkuerzungDetails.setAbkuerzung((Abkuerzung) listValidationAbkuerzung.getSelectedValue());
		  }
		});
		scrollListValidationAbkuerzung = new JScrollPane(listValidationAbkuerzung);
		// The listener above reads this field only when it fires, and the field is assigned before
		// that can happen.
		abkuerzungDetails = new AbkuerzungDetailsPanel();
		buttonAkzeptieren = new MLJButton("accept");
		buttonAblehnen = new MLJButton("decline");
		buttonClose = new CloseButton(this);
		
		
		// Key events go to the focused component, so the listener is registered on the dialog,
		// content pane, list, scroll pane and details panel so that Escape works from each.
		this.addKeyListener(this);
		this.getContentPane().addKeyListener(this);
		listValidationAbkuerzung.addKeyListener(this);
		scrollListValidationAbkuerzung.addKeyListener(this);
		abkuerzungDetails.addKeyListener(this);
		 
		buttonAkzeptieren.addActionListener(this);
		buttonAblehnen.addActionListener(this);
		
		this.getContentPane().setLayout(layout);
		
		this.getContentPane().add(labelListAbkuerzung, "1, 1, 9, 1");
		this.getContentPane().add(scrollListValidationAbkuerzung, "3, 2, 9, 2");
		// Columns 0 to 10 give the details panel the full width, border columns included.
		this.getContentPane().add(abkuerzungDetails, "0, 4, 10, 4");
		this.getContentPane().add(buttonAkzeptieren, "5, 6");
		this.getContentPane().add(buttonAblehnen, "7, 6");
		this.getContentPane().add(buttonClose, "9, 6");
	}

	@Override
  public void actionPerformed(ActionEvent e) {
    Object obj = e.getSource();
    
    // Each button maps to one validation state constant passed to validate.
    if (obj.equals(buttonAkzeptieren)){
      validate(Abkuerzung.VALIDATE_OK);
    }
    if (obj.equals(buttonAblehnen)){
      validate(Abkuerzung.VALIDATE_DECLINED);
    }
    if (obj.equals(buttonClose)){
      this.dispose();
    }
    
	}

  /**
   * Stores the selected abbreviation with that state through its update and takes it from the
   * list; nothing happens without a selection.
   */
  private void validate(String validatect) {
    Abkuerzung selected = (Abkuerzung) listValidationAbkuerzung.getSelectedValue();
    if (selected == null) {
      return;
    }
    // The state and flag are set on the list element itself. They stay set even when the send
    // throws and the entry remains listed.
    selected.setValidatect(validatect);
    selected.setFlag(XSOS.UPDATE_FLAG);
    try {
      motherFrame.getConnection().sendObject(selected, this);
      // Removal happens only after sendObject returns. setListData then rebuilds the list from the
      // shortened vector.
      toValidate.remove(selected);
      listValidationAbkuerzung.setListData(toValidate);
    } catch (Exception exc) {
      exc.printStackTrace();
      Messager.showWarning(motherFrame, "error", "dataNotSave", 0);
    }
  }

  @Override
  public void keyPressed(KeyEvent e) {
    int code = e.getKeyCode();
    // Only Escape is handled; it closes the dialog.
    if (code == KeyEvent.VK_ESCAPE) {  // ESC
      dispose();
    }
	}
	
  @Override
  public void keyReleased(KeyEvent e) {
    
  }

  @Override
  public void keyTyped(KeyEvent e) {
    
  }

  

  @Override
  public void setData(Object data) {
    
  }

  @Override
  public void load() {
    
  }

  @Override
  public void setDialog(Window overElement) {
    
  }
}
