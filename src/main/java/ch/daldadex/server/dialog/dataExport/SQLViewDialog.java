package ch.daldadex.server.dialog.dataExport;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * class SQLViewDialog
 */
public class SQLViewDialog extends MLJDialog 
 implements KeyListener, ActionListener, TableLayoutBorderSize{  
  /*
   * variables for the dialog
   */
  private TableLayout layout;
  /**
   * Read-only, resizable modal viewer for the generated SQL text, closed by its button or Escape.
   */
  private JLabel labelSQL;
  private JTextArea areaSQL;
  private JScrollPane scrollAreaSQL;
  private MLJButton buttonClose;
  
  /**
   * constructor
   */
  public SQLViewDialog(MainFrame motherFrame, String viewText) {
    // dialog to view the generated sql
    super(motherFrame,"generateSQLCreateTable");
    // main layout of the dialog
    this.setBackground(Color.WHITE);
    this.getContentPane().setBackground(Color.WHITE);
    this.setSize(800,500);
    this.setResizable(true);    
    this.addKeyListener(this);
    // Modal, so the caller's following code runs only after this dialog is disposed.
    this.setModal(true);
    // size of the table layout columns and rows
    double size[][]={{4.0,100,6.0,TableLayout.FILL,6.0,100,4.0}, // columns
                     {4.0,22,6.0,TableLayout.FILL,6.0,22,8.0}}; // rows
    // main layout manager
    this.layout = new TableLayout(size);
    this.labelSQL = new JLabel("SQL");
    this.areaSQL = new JTextArea(viewText);
    this.scrollAreaSQL = new JScrollPane(areaSQL);
    this.buttonClose = new CloseButton(this);
    // text area not editable
    this.areaSQL.setEditable(false);
    // Each statement is one long line, so wrapping at word boundaries keeps it readable without
    // horizontal scrolling.
    this.areaSQL.setWrapStyleWord(true);
    this.areaSQL.setLineWrap(true);
    this.areaSQL.setTabSize(2);
    // add keylistener
    this.areaSQL.addKeyListener(this);
    this.scrollAreaSQL.addKeyListener(this);
    this.buttonClose.addKeyListener(this);
    // add elements
    this.getContentPane().setLayout(layout);
    this.getContentPane().add(labelSQL,"1,1");
    // Spans the FILL column 3 and FILL row 3, so the text area grows when the dialog is resized.
    this.getContentPane().add(scrollAreaSQL,"3,1,5,3");
    this.getContentPane().add(buttonClose,"5,5");
  } // constructor
  
  /*
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  public void actionPerformed(ActionEvent e) {
    Object obj = e.getSource();
    if (obj.equals(buttonClose))
      this.dispose();
  } // actionPerformed

  /*
   * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
   */
  public void keyPressed(KeyEvent e) {
    // 27 is KeyEvent.VK_ESCAPE.
    int code = e.getKeyCode();
    // close the dialog with the escape key
    if (code == 27)
        this.dispose();  
  } // keyPressed

  /*
   * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
   */
  public void keyReleased(KeyEvent e) {}

  /*
   * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
   */
  public void keyTyped(KeyEvent e) {}
  
} // SQLViewDialog
