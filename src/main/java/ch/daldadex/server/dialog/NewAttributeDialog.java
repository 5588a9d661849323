/*
 * Modal form that gathers a new table column: name, SQL type from the shared type list, size,
 * three flags and remarks. Changing the type rebuilds the size spinner from parallel default and
 * maximum arrays picked by the combo index. Create packs the inputs into a string-keyed table and
 * disposes; after the modal setVisible returns, the caller reads it through getNewAttributeData.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.interfaces.DataTypes;
import ch.daldadex.together.renderer.DaldaDexComboBoxRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * Klasse NewAttributeDialog dient dem erfassen der Daten eines neuen DB Attributes (Spalte)
 * eines DB Tabelle.
 */
public class NewAttributeDialog
       extends JDialog
       implements ActionListener, KeyListener, ItemListener, DataTypes{

  /**
   * Layout-Manager fuer diese Klasse
   */
  private BorderLayout layout;

  /**
   * Panels fuer die Darstellung
   */
  private JPanel panelCenter;
  private JPanel panelButtons;

  /**
   * Komponenten fuer die Darstellung
   */
  private JLabel labelAttributeName;
  private JLabel labelType;
  private JLabel labelSize;
  private JLabel labelBemerkungen;

  private JTextField fieldAttributeName;
  private DaldaDexComboBoxRenderer comboRenderer;
  private JComboBox boxType;
  private JSpinner spinnerSize;

  private JCheckBox checkboxAutoWert;
  private JCheckBox checkboxPrimaryKey;
  private JCheckBox checkboxNotNull;

  private JTextArea areaBemerkungen;
  private JScrollPane scrollArea;

  private FlowLayout layoutButtons;
  private JButton buttonCreate;
  private JButton buttonClose;

  /**
   * Datentabelle
   */
  private Hashtable<String,Object> hashData = null;


  /**
   * Builds the components and wires the listeners; being modal, showing the dialog blocks the
   * caller until one of the dispose paths runs.
   */
  public NewAttributeDialog(MainFrame motherFrame){

    super(motherFrame);

    /**
     * GUI Basis fuer das Fenster
     */
    setTitle("Neues Attribut erzeugen");
    setModal(true);
    setSize(380,260);
    setResizable(false);
    // Escape is handled only through this listener on the dialog window; no inner component
    // registers it, so the key acts only while the dialog itself has the focus.
    addKeyListener(this);
    getContentPane().setBackground(Color.WHITE);

    /**
     * LayoutManager
     */
    layout=new BorderLayout();

    /**
     * Panels fuer die Darstellung
     */
    panelCenter = new JPanel();
    panelButtons = new JPanel();

    /**
     * Komponenten fuer die Darstellung
     */
    labelAttributeName = new JLabel("Name:");
    labelType = new JLabel("Datentyp:");
    labelSize = new JLabel("Grösse:");
    labelBemerkungen = new JLabel("Bemerkungen:");

    fieldAttributeName = new JTextField();
    comboRenderer = new DaldaDexComboBoxRenderer();
    boxType = new JComboBox(SQL_TYPES);
    spinnerSize = new JSpinner();

    checkboxAutoWert = new JCheckBox("Autowert");
    checkboxPrimaryKey = new JCheckBox("Primary Key");
    checkboxNotNull = new JCheckBox("Not Null");

    areaBemerkungen = new JTextArea();
    scrollArea = new JScrollPane(areaBemerkungen);

    layoutButtons = new FlowLayout();
    buttonCreate = new JButton("erzeugen");
    buttonClose = new JButton("abbrechen");

    /**
     * GUI Komponenten richtig anstellen
     */
    panelCenter.setBackground(Color.WHITE);
    panelButtons.setBackground(Color.WHITE);
    // Primary Key and Autowert are disabled here and enabled nowhere in this class, so the user
    // cannot tick them and their stored flags come out false.
    checkboxPrimaryKey.setEnabled(false);
    checkboxAutoWert.setEnabled(false);

    labelAttributeName.setForeground(Color.BLACK);
    labelType.setForeground(Color.BLACK);
    labelSize.setForeground(Color.BLACK);
    labelBemerkungen.setForeground(Color.BLACK);

    areaBemerkungen.setRows(3);
    areaBemerkungen.setLineWrap(true);
    areaBemerkungen.setWrapStyleWord(true);

    checkboxAutoWert.setBackground(Color.WHITE);
    checkboxPrimaryKey.setBackground(Color.WHITE);
    checkboxNotNull.setBackground(Color.WHITE);

    boxType.setRenderer(comboRenderer);
    boxType.setBackground(Color.WHITE);
    boxType.setForeground(Color.BLACK);

    // Starting model until the first type change: default 50, range 0 to 255, step 1.
    SpinnerModel model=new SpinnerNumberModel(50,0,255,1);
    spinnerSize.setModel(model);

		/**
     * Listeners anstellen
     */
    boxType.addItemListener(this);
    buttonCreate.addActionListener(this);
    buttonClose.addActionListener(this);

		/**
		 * Positionierung der Komponenten
		 */
    labelAttributeName.setBounds(5,5,120,22);
    labelType.setBounds(5,30,120,22);
    labelSize.setBounds(5,55,120,22);
    labelBemerkungen.setBounds(5,105,120,22);

    fieldAttributeName.setBounds(130,5,240,22);
    boxType.setBounds(130,30,240,22);
    spinnerSize.setBounds(130,55,240,22);
    checkboxAutoWert.setBounds(126,80,80,22);
    checkboxPrimaryKey.setBounds(206,80,95,22);
    checkboxNotNull.setBounds(303,80,70,22);
    scrollArea.setBounds(130,105,240,60);

    /**
     * Komponenten in die Panels hineinhaengen
     */
    panelCenter.setLayout(null);
    panelCenter.add(labelAttributeName);
    panelCenter.add(labelType);
    panelCenter.add(labelSize);
    panelCenter.add(labelBemerkungen);
    panelCenter.add(fieldAttributeName);
    panelCenter.add(boxType);
    panelCenter.add(spinnerSize);
    panelCenter.add(checkboxAutoWert);
    panelCenter.add(checkboxPrimaryKey);
    panelCenter.add(checkboxNotNull);
    panelCenter.add(scrollArea);

    panelButtons.setLayout(layoutButtons);
    panelButtons.add(buttonCreate);
    panelButtons.add(buttonClose);

    /**
     * Panels hineinhaengen
     */
    getContentPane().setLayout(layout);
    getContentPane().add(panelCenter,BorderLayout.CENTER);
    getContentPane().add(panelButtons,BorderLayout.SOUTH);

  }

  /**
   * Interface-Implementationen
   */
  public void actionPerformed(ActionEvent e){
    Object obj = e.getSource();

    // The selected index also indexes DEFAULT_SIZE, so the type list and the size arrays must keep
    // the same length and order.
    if(obj.equals(buttonCreate)){
      int index = boxType.getSelectedIndex();
      String name =  fieldAttributeName.getText();
      String typ =  (String)boxType.getSelectedItem();
      Object val = spinnerSize.getValue();
      String size = "";

      // Types whose default size is the empty string store SIZE as the empty string, whatever the
      // spinner shows.
      if(!DEFAULT_SIZE[index].equals("")){

        // A Double is cut to its integer part, so 12.7 gives "12"; any other value type leaves
        // size empty and only prints a warning.
        if(val instanceof Double)
          size = new Integer(((Double)val).intValue()).toString();
        else if(val instanceof Integer)
          size = ((Integer)val).toString();
        else
          System.out.println("ACHTUNG Fehler NewAttributeDialog.actionPerformed() Casting Problem");
      }

      boolean autowert = checkboxAutoWert.isSelected();
      boolean primaryKey = checkboxPrimaryKey.isSelected();
      boolean notNull = checkboxNotNull.isSelected();
      String remarks = areaBemerkungen.getText();

      // A fresh table per create; the flags go in as Boolean objects and SIZE as a possibly empty
      // string.
      hashData = new Hashtable<String,Object>();

      hashData.put("NAME",name);
      hashData.put("TYP",typ);
      hashData.put("SIZE",size);
      hashData.put("AUTOWERT",new Boolean(autowert));
      hashData.put("PRIMARYKEY",new Boolean(primaryKey));
      hashData.put("NOTNULL",new Boolean(notNull));
      hashData.put("REMARKS",remarks);

      this.dispose();
    }

    // Cancel leaves hashData untouched: null if create was never pressed, otherwise the table from
    // the earlier create.
    if(obj.equals(buttonClose))
      this.dispose();
  }

  public void itemStateChanged(ItemEvent e){
    int index = boxType.getSelectedIndex();

    // Blob only disables the spinner; its model and value stay as the previous type left them.
    if(SQL_TYPES[index].equals("blob"))
      spinnerSize.setEnabled(false);
    else{
      // A blank default leaves the spinner as the previous type set it. Otherwise, e.g. default
      // "20" with maximum 100 gives value 20 in range 0 to 100; a non-numeric default throws
      // NumberFormatException.
      if(!DEFAULT_SIZE[index].trim().equals("")){
        spinnerSize.setEnabled(true);
        SpinnerModel model = new SpinnerNumberModel(Integer.parseInt(DEFAULT_SIZE[index])
                                                   ,0
                                                   ,MAX_SIZE[index]
                                                   ,1);
        spinnerSize.setModel(model);
      }
    }
  }

  /**
   * Escape disposes without filling hashData, just as cancel does.
   */
  public void keyPressed(KeyEvent e){
    if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      this.dispose();
    }
  }

  public void keyTyped(KeyEvent e){}
  public void keyReleased(KeyEvent e){}

  /**
   * Methoden
   */
  public Hashtable<String,Object> getNewAttributeData(){
    // Call after the modal dialog has closed; null unless create was pressed.
    return hashData;
  }

}
