package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.gui.TableLayoutBorderSize;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Klasse NewDBTableDialog dient dem erfassen des Tabellennamens und dessen Beschriebung vor der Erzeugung 
 * einer Tabelle.
 */
public class NewDBTableDialog extends JDialog implements TableLayoutBorderSize, ActionListener, KeyListener{

  /**
   * TableLayout fuer diesen Dialog
   */
  private TableLayout layout;

  /**
   * Komponenten fuer die Darstellung
   */
  private JLabel labelTableName;
  private JTextField fieldTableName;
  private JLabel labelRemarks;
  private JTextArea areaRemarks;
  private JScrollPane scrollAreaRemarks;
  private JButton buttonOk;

  /**
   * Konstruktor
   */
  public NewDBTableDialog(MainFrame motherFrame){
    super(motherFrame);

    /**
     * GUI Basis fuer das Fenster
     */
    setTitle("Neue Tabelle erzeugen");
    setModal(true);
    setSize(330,140);
    setResizable(true);
    addKeyListener(this);
    getContentPane().setBackground(Color.WHITE);
    
    /**
     * LayoutManager anstellen
     */
    double sizes[][] = {{4,100,6,TableLayout.FILL,6,125,4}
                        ,{4,22,6,TableLayout.FILL,6,22,8}};
    layout = new TableLayout(sizes);
    
    /**
     * Komponenten fuer die Darstellung
     */
    labelTableName = new JLabel("Tabellenname:");
    fieldTableName = new JTextField();
    labelRemarks = new JLabel("Beschreibungen:");
    areaRemarks = new JTextArea();
    scrollAreaRemarks = new JScrollPane(areaRemarks);
    buttonOk = new JButton("Tabelle erzeugen");

    /**
     * Listeners anstellen
     */
    fieldTableName.addActionListener(this);
    buttonOk.addActionListener(this);
    // Escape arrives at the field that has the focus, not at the dialog.
    fieldTableName.addKeyListener(this);
    areaRemarks.addKeyListener(this);
    // Closing the window cancels as Escape does.
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){
        fieldTableName.setText("");
      }
    });
    
    /**
     * Verschiedene Steuerfunktionen anstellen
     */
    areaRemarks.setTabSize(2);
    areaRemarks.setWrapStyleWord(true);
    areaRemarks.setLineWrap(true);
    labelRemarks.setVerticalAlignment(SwingConstants.TOP);
    
    /**
     * Alles zusammenhaengen
     */
    getContentPane().setLayout(layout);
    getContentPane().add(labelTableName, "1, 1");
    // "3, 1, 5, 1" spans columns 3 to 5, gap included, so the field reaches the button's right
    // edge.
    getContentPane().add(fieldTableName, "3, 1, 5, 1");
    getContentPane().add(labelRemarks, "1, 3");
    getContentPane().add(scrollAreaRemarks, "3, 3, 5, 3");
    getContentPane().add(buttonOk, "5, 5");
  }
  
  /**
   * Implements
   */
  
  //--- ActionListener ---//
  public void actionPerformed(ActionEvent e){
    Object obj = e.getSource();
    // Enter in the name field sends an ActionEvent, so it closes the dialog just like the button.
    if(obj.equals(fieldTableName) || obj.equals(buttonOk)){
      dispose();
    }
  }
  
  //--- KeyListener ---//
  public void keyPressed(KeyEvent e){
    // Escape cancels: the emptied name tells the caller to create no table.
    if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
      fieldTableName.setText("");
      dispose();
    }
  }
  
  public void keyTyped(KeyEvent e){}
  public void keyReleased(KeyEvent e){}
  
  /**
   * Methods
   */
  
  // Tabellenname
  public String getTableName(){
    // The modal setVisible returns after dispose, so callers read the name here afterwards. It is
    // empty if nothing was typed or the dialog was left with Escape or its close button.
    return fieldTableName.getText();
  }
  
  // Beschreibung
  public String getTableRemarks(){
    return areaRemarks.getText();
  }
  
}
