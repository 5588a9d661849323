package ch.daldadex.server.dialog.dataExport;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBAttributeBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Modal dialog that builds CREATE TABLE and COMMENT statements for the tables of the connected
 * container, writes them to a file, copies them to the clipboard and optionally shows them in an
 * SQLViewDialog.
 */
public class ExportSQLDialog extends MLJDialog 
 implements ActionListener, KeyListener, DaldaDexColor, MainFunction, TableLayoutBorderSize { 
  /*
   * main frame
   */
  private MainFrame motherFrame;
  // name of the container
  private String dbContainer;
  // vector contains all tables 
  private Vector<String> allTables;
  // constant SQL file type (.sql)
  public static final String SQL_FILE_TYPE = ".sql";
  /*
   * variables for the dialog
   */
  private TableLayout layout;
  private MLJLabel labelTables;
  private MLJRadioButton radioAll;
  private MLJRadioButton radioSelection;
  private ButtonGroup groupTablesRadio;
  private JList listTables;  
  private JScrollPane scrollListTables;
  private MLJLabel labelContent;
  private MLJRadioButton radioContentStructure;
  private MLJRadioButton radioContentStructureAndData;
  private ButtonGroup groupContentRadio;
  private MLJLabel labelPath;
  private JTextField fieldPath;
  private MLJButton buttonPath;
  private MLJLabel labelView;
  private MLJCheckBox checkBoxView;  
  private MLJButton buttonClose;
  private MLJButton buttonSave;
  
  
  /**
   * constructor
   */
  public ExportSQLDialog(MainFrame motherFrame) {
    // dialog for data export
    super(motherFrame,"dataExportSQL");
    // set the actual main frame
    this.motherFrame = motherFrame;    
    // main layout of the dialog
    this.setBackground(Color.WHITE);
    this.getContentPane().setBackground(Color.WHITE);
    this.setSize(600,400);
    this.setResizable(false);    
    this.addKeyListener(this);
    // Modal, so setVisible blocks the caller until the dialog is disposed.
    this.setModal(true);
    // create vector
    allTables = new Vector<String>();
    // in case of an open connection add the name of the container
    if (DBConnection.getInstance() != null) {
      // name of the connected database 
      dbContainer = DBConnection.getInstance().getContainerName();
      // vector with all table names
      allTables = DBConnection.getInstance().getAllTables();      
    } // if
    // size of the table layout columns and rows
    double size[][]={{4.0,100,6.0,100,TableLayout.FILL,100,6.0,100,6.0,100,4.0}, // columns
                     {4.0,22,TableLayout.FILL,6.0,22,6.0,22,6.0,22,6.0,22,8.0}}; // rows
    // main layout manager
    this.layout = new TableLayout(size);
    // all table labels
    this.labelTables = new MLJLabel("tables");
    this.radioAll = new MLJRadioButton("allTables");
    this.radioSelection = new MLJRadioButton("selection");
    this.groupTablesRadio = new ButtonGroup();
    this.listTables = new JList(allTables);
    this.scrollListTables = new JScrollPane(listTables);
    // content
    this.labelContent = new MLJLabel("content");
    this.radioContentStructure = new MLJRadioButton("structure");
    this.radioContentStructureAndData = new MLJRadioButton("structureAndData");
    this.groupContentRadio = new ButtonGroup();
    // path to the save file
    this.labelPath = new MLJLabel("path");
    this.fieldPath = new JTextField("C://"+dbContainer+ExportSQLDialog.SQL_FILE_TYPE);
    this.buttonPath = new MLJButton("search");
    // view the sql
    this.labelView = new MLJLabel("view");
    this.checkBoxView = new MLJCheckBox("viewSQL",true);    
    this.buttonClose = new CloseButton(this);
    this.buttonSave = new SaveButton(this);        
    // group the radio buttons so only one of each group is selected
    this.groupTablesRadio.add(radioAll);
    this.groupTablesRadio.add(radioSelection);
    this.groupContentRadio.add(radioContentStructure);
    this.groupContentRadio.add(radioContentStructureAndData);    
    // layout of some components
    this.checkBoxView.setBackground(Color.WHITE);    
    // default settings
    this.listTables.setEnabled(false);
    this.radioAll.setSelected(true);
    this.radioSelection.setSelected(false);
    this.radioContentStructure.setSelected(true);
    this.radioContentStructureAndData.setSelected(false);
    // register all event listeners
    this.radioAll.addActionListener(this);
    this.radioSelection.addActionListener(this);
    this.buttonPath.addActionListener(this);    
    // Key events go to the focused component, not the dialog, so each component needs this
    // listener for Escape to close from anywhere.
    this.radioAll.addKeyListener(this);
    this.radioSelection.addKeyListener(this);
    this.listTables.addKeyListener(this);
    this.scrollListTables.addKeyListener(this);
    this.radioContentStructure.addKeyListener(this);
    this.radioContentStructureAndData.addKeyListener(this);
    this.fieldPath.addKeyListener(this);
    this.buttonPath.addKeyListener(this);
    this.checkBoxView.addKeyListener(this);
    this.buttonClose.addKeyListener(this);
    this.buttonSave.addKeyListener(this);
    // add all components to the dialog
    this.getContentPane().setLayout(layout);
    // Constraints are "col,row" or "col1,row1,col2,row2" into the size arrays; "7,1,9,2" spans
    // columns 7 to 9 and rows 1 to the FILL row 2, so the list takes the stretching height.
    this.getContentPane().add(labelTables,"1,1");
    this.getContentPane().add(radioAll,"3,1");
    this.getContentPane().add(radioSelection,"5,1");
    this.getContentPane().add(scrollListTables,"7,1,9,2");      
    this.getContentPane().add(labelContent,"1,4");
    this.getContentPane().add(radioContentStructure,"3,4");
    this.getContentPane().add(radioContentStructureAndData,"4,4,5,4");    
    this.getContentPane().add(labelPath,"1,6");
    this.getContentPane().add(fieldPath,"3,6,5,6");
    this.getContentPane().add(buttonPath,"7,6");  
    this.getContentPane().add(labelView,"1,8");    
    this.getContentPane().add(checkBoxView,"3,8");
    this.getContentPane().add(buttonClose,"7,10");    
    this.getContentPane().add(buttonSave,"9,10");
  } // constructor
  
  /**
   * returns description of the module as string
   * @return description
   */
  public String getDescription(){
    return "Durch dieses Modul können SQL Statements zur Erzeugung der bestehenden Tabellen erzeugt werden.";
  } // getDescription
  
  /**
   * returns the module name as string
   * @return module name
   */
  public String getModuleName(){
    return "Export SQL";
  } // getModuleName
  
  /**
   * id of the module
   * @return string with module id
   */
  public String getID(){
    return "001-001-004";
  } // getID
  
  /**
   * optional module content informations
   * @return null or string content informations
   */
  public String getContentInformations(){return null;}

  /*
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  public void actionPerformed(ActionEvent e) {   
    // Independent ifs rather than else-if, so every source check runs.
    Object obj = e.getSource();    
    // select all tables
    if (obj.equals(this.radioAll))
      this.listTables.setEnabled(false);    
    // select tables
    if (obj.equals(this.radioSelection))
      this.listTables.setEnabled(true);    
    // select a save file
    if (obj.equals(buttonPath)) {
      FileDialog fDialog = new FileDialog(motherFrame,"Path",FileDialog.SAVE);      
      fDialog.setVisible(true);
      String folder = fDialog.getDirectory();
      String file = fDialog.getFile();
      // no file is returned if the dialog was cancelled
      if (file != null) {
        // Case-insensitive check, so "dump" becomes "dump.sql" while "DUMP.SQL" stays as typed.
        if (!file.toLowerCase().endsWith(ExportSQLDialog.SQL_FILE_TYPE))
          file = file + ExportSQLDialog.SQL_FILE_TYPE;
        fieldPath.setText(folder+file);
      } // if
    } // if    
    // close the dialog
    if (obj.equals(buttonClose)) {
      this.dispose();
    } // if close dialog
    // Order matters: collect tables, make sure the file exists, generate and write, copy to
    // clipboard, show, then dispose.
    if (obj.equals(this.buttonSave)) {
      // vector with selected tables
      Vector<String> vecSelection = new Vector<String>();
      // add all tables
      if (this.radioAll.isSelected())
        vecSelection = allTables;
      else
        // select just the selected tables in the list
        if (this.radioSelection.isSelected() && this.listTables.getSelectedIndex() != -1) {
          Object[] data = this.listTables.getSelectedValues();
          for (int i=0; i<data.length; i++)
            vecSelection.add((String)data[i]);
        }
      // path of the save file
      String sFile = fieldPath.getText();      
      // file object
      File fileExport = new File(sFile);
      // create the file
      if (!fileExport.isFile()) {
        try {
          fileExport.createNewFile();
        }
        catch (IOException ioExc) {
          // The exception text is the message and its getMessage() the title.
          JOptionPane.showMessageDialog(getContentPane(),ioExc.toString(), ioExc.getMessage(),JOptionPane.ERROR_MESSAGE);
        } // catch
      } // if
      // create the sql and save the file
      String sReturn = this.generateSQL(fileExport,vecSelection,radioContentStructureAndData.isSelected());
      // copy the genereated sql statements into the clipboard
      Utils.setClipboardString(sReturn);
      // open the sql view dialog
      if (checkBoxView.isSelected()) {
        SQLViewDialog dialog = new SQLViewDialog(motherFrame,sReturn);
        Utils.setCenterFromFrame(motherFrame,dialog);
        dialog.setVisible(true);
      } // if view sql
      // The view dialog is modal, so this runs only after it has been closed.
      this.dispose();
    } // if
  } // actionPerformed
  
  /**
   * method generateSQL
   * @param path file the statements are saved to
   * @param tables vector with all table names
   * @param withData true, if the data are to be exported
   * @return string with the content
   */
  private String generateSQL(File path, Vector<String> tables, boolean withData) {
    // Output per table, e.g. one VARCHAR key column A of size 20 in table T: "CREATE TABLE T (A
    // VARCHAR (20) NOT NULL, PRIMARY KEY (A));", "COMMENT ON TABLE T IS 'desc';", "COMMENT ON T (A
    // IS 'rem');", all wrapped between CONNECT TO and CONNECT RESET. Tables named TEST in any
    // letter case are skipped.
    StringBuffer buffer = new StringBuffer();
    // connect to the container
    buffer.append("CONNECT TO "+dbContainer+";\n\n");
    // create the statements for each table
    for (int i=0; i<tables.size(); i++) {
      String tableName = tables.get(i);
      // do not reconstruct the test table
      if (!tableName.equalsIgnoreCase("TEST")) {
        // table description
        String tableDescription = DBConnection.getInstance().getTableDescription(tableName);
        // get the metadata from table
        Vector<DBAttributeBean> vecMetaData = DBConnection.getInstance().getAllTableAttributeMetaData(tableName);      
        // create statement
        StringBuffer bufferCreate = new StringBuffer();
        // primary key
        String primaryKey = "";
        // comment on
        StringBuffer bufferComment = new StringBuffer();
          // all attributes
          for (int j=0; j<vecMetaData.size(); j++) {         
            DBAttributeBean spaltenInfos = vecMetaData.get(j);
            bufferCreate.append(spaltenInfos.getAttributeName());
            bufferCreate.append(" ");
            bufferCreate.append(spaltenInfos.getAttributeType());
            // Exact, case-sensitive type match; only these two types get a size, e.g. "VARCHAR
            // (20)".
            if (spaltenInfos.getAttributeType().equals("VARCHAR") || spaltenInfos.getAttributeType().equals("BLOB")) {
              bufferCreate.append(" (");
              bufferCreate.append(String.valueOf(spaltenInfos.getSize()));
              bufferCreate.append(")");
            } // if VARCHAR or BLOB
            if (spaltenInfos.isNotNull()) bufferCreate.append(" NOT NULL");
            // Identity values start at 0 and rise by 1.
            if (spaltenInfos.isAutoInkrement()) bufferCreate.append(" GENERATED ALWAYS AS IDENTITY (START WITH 0, INCREMENT BY 1, NO CACHE) ");
            // Only the last column flagged as primary key is kept for the clause.
            if (spaltenInfos.isPrimaryKey()) primaryKey = spaltenInfos.getAttributeName();
            bufferCreate.append(", ");  
            // comment
            bufferComment.append(spaltenInfos.getAttributeName());
            bufferComment.append(" IS '");
            bufferComment.append(spaltenInfos.getRemarks());
            bufferComment.append("', ");
          } // for
        // add primary key
        if (primaryKey.length() > 0) bufferCreate.append("PRIMARY KEY ("+primaryKey+")");
        else if (bufferCreate.length() > 0) bufferCreate.delete(bufferCreate.length()-1, bufferCreate.length());
        // delete the last character, the closing bracket is appended again below
        if (bufferCreate.length() > 0) bufferCreate.delete(bufferCreate.length()-1, bufferCreate.length());
        // delete the trailing separator
        if (bufferComment.length() > 1) bufferComment.delete(bufferComment.length()-2, bufferComment.length());
        // bufferCreate ends as "..., PRIMARY KEY (A" after the delete, so "))" closes both the key
        // and the column list: "(..., PRIMARY KEY (A))"; without a key it ends with the last
        // column and ")" closes the list. The comment buffer lost its trailing ", "
        // and ends with the closing quote.
        buffer.append("CREATE TABLE "+tableName+" ("+bufferCreate.toString()+(primaryKey.length() > 0 ? "))" : ")")+";"+"\n");
        buffer.append("COMMENT ON TABLE "+tableName+" IS '"+tableDescription+"'"+";"+"\n");
        buffer.append("COMMENT ON "+tableName+" ("+bufferComment.toString()+")"+";"+"\n");
        // line jump
        buffer.append("\n");
      } // if tablename does not equal TEST
    } // for
    // data export is not implemented
    if (radioContentStructureAndData.isSelected()) {
      
    } // if
    // reset the database connection
    buffer.append("CONNECT RESET;");
    // save file to path
    try {
      // Only an existing file is written; FileWriter truncates it, so an earlier export is
      // replaced, not appended to.
      if (path.isFile()) {
        FileWriter fileWriter = new FileWriter(path);
        // instantiate outputstream      
        BufferedWriter out = new BufferedWriter(fileWriter);
        // write to file
        out.write(buffer.toString()); 
        // close the stream
        out.close();
      } // if
    }
    catch (IOException ioExc) {
      JOptionPane.showMessageDialog(getContentPane(),ioExc.toString(), ioExc.getMessage(),JOptionPane.ERROR_MESSAGE);
    } // catch
    catch (Exception exc) {
      JOptionPane.showMessageDialog(getContentPane(),exc.toString(), exc.getMessage(),JOptionPane.ERROR_MESSAGE);
    }
    // The full text is returned whether or not writing succeeded.
    return buffer.toString();
  } // generateSQL
  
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
  public void keyReleased(KeyEvent e) {} // keyReleased

  /*
   * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
   */
  public void keyTyped(KeyEvent e) {}
  
} // ExportSQLDialog
