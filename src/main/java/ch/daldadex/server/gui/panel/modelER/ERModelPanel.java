/*
 * Builds an ER view of the current database. The first tab shows an ERModel box for each table
 * from DBConnection in a scrolling flow layout, with buttons for HTML export and for a relation
 * tab. HTML export writes every table's attributes to a chosen file and opens it with explorer.
 * The relation button copies the boxes the user has selected by clicking into a new closable tab,
 * named with a letter suffix from sign. Close buttons are recognised by their localized "close"
 * action command and remove the selected tab.
 */
package ch.daldadex.server.gui.panel.modelER;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBAttributeBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class ERModelPanel extends JPanel implements ActionListener, MouseListener, KeyListener, MainFunction {

  private MainFrame motherFrame;
  
  private DBConnection connection;
  
  private BorderLayout layout;
  
  private JTabbedPane tabbedPane;
  
  private JPanel panelER;

  private TableLayout layoutER;
  
  private JPanel panelMain;
  
  private JScrollPane scrollMain;
  
  /**
   * Starts one below the character code of 'A'; each relation tab increments it first, so the
   * first tab gets 'A' (65).
   */
  private int sign = 64;
  
  private JButton buttonHTML;

  private MLJButton buttonRelation;

  private Vector<String> vecTables;
  

  
  public ERModelPanel(MainFrame motherFrame) {
    
    this.motherFrame = motherFrame;
    this.connection = DBConnection.getInstance();
    
    // Columns are 4, fill, 100, 6, 100, 4 and rows are 4, fill, 8, 22, 8. The scroll pane spans
    // columns 1 to 4 of row 1, and the two buttons sit in row 3 at columns 2 and 4.
    double size[][] = {{4, TableLayout.FILL, 100, 6, 100, 4}, {4, TableLayout.FILL, 8, 22, 8}};
    
    this.layout = new BorderLayout();
    this.tabbedPane = new JTabbedPane();
    
    this.panelER = new JPanel();
    this.layoutER = new TableLayout(size);
    this.panelMain = new JPanel();
    this.scrollMain = new JScrollPane(this.panelMain);
    this.buttonHTML = new JButton("HTML");
    this.buttonRelation = new MLJButton("relation");
    
    this.panelMain.setBackground(Color.WHITE);
    this.panelER.setBackground(Color.WHITE);
    this.panelMain.setLayout(new FlowLayout());
    
    // Without a connection, vecTables stays null and no table boxes are added.
    if (this.connection != null) {
      this.vecTables = this.connection.getAllTables();
      for (int i = 0; i < this.vecTables.size(); i++) {
        String tableName = this.vecTables.get(i);
        ERModel model = new ERModel(tableName, this.connection.getAllTableAttributeMetaData(tableName));
        this.panelMain.add(model);
      }
    }
    // Only vertical scrolling is offered for the table boxes.
    this.scrollMain.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    
    this.buttonHTML.addActionListener(this);
    this.buttonRelation.addActionListener(this);

    this.panelER.setLayout(this.layoutER);
    this.panelER.add(this.scrollMain, "1, 1, 4, 1");
    this.panelER.add(this.buttonHTML, "2, 3");
    this.panelER.add(this.buttonRelation, "4, 3");

    this.tabbedPane.addTab("Alle Tabellen", this.panelER);
    
    this.setLayout(this.layout);
    
    this.add(this.tabbedPane, BorderLayout.CENTER);

  }




  /**
   * Identity and description reported through MainFunction; no content information is supplied.
   */
  @Override
  public String getID() {

    return "001-001-003";
  }

  @Override
  public String getModuleName() {
    
    return "ER-Modeller";
  }

  @Override
  public String getDescription() {

    return "Erstellt anhand der aktuellen DB ein ER-Model";
  }



  @Override
  public String getContentInformations() {

    return null;
  }



  @Override
  public void actionPerformed(ActionEvent e) {

    Object obj = e.getSource();
    String s = e.getActionCommand();

    if (obj.equals(this.buttonHTML)) {
      FileDialog fDialog = new FileDialog(this.motherFrame, "File Path", FileDialog.SAVE);
      fDialog.setVisible(true);
      String dir = fDialog.getDirectory();
      String sFile = fDialog.getFile();
      // A cancelled file dialog returns null here, so nothing is written.
      if ((dir != null) && (sFile != null)) {
        // Examples: "model" becomes "model.html", "model.txt" becomes "model.txt.html", and
        // "page.htm" is kept as it is.
        if (sFile.indexOf(".") == -1) {
          sFile = sFile + ".html";
        }
        if (!sFile.endsWith("htm") && !sFile.endsWith("html")) {
          sFile = sFile + ".html";
        }
        
        if ((dir != null) && (sFile != null)) {
          File file = new File(dir, sFile);
          try {
            if (file.isFile()) {
              file.createNewFile();
            }
            
            // Each table becomes a bold name followed by one line per attribute, with NOT NULL
            // added when isNotNull is set. Attributes are fetched again from the connection here,
            // not taken from the boxes.
            StringBuffer htmlCode = new StringBuffer("<HTML>\n<BODY BGCOLOR=\"#FFFFFF\">\n");
            for (int i = 0; i < this.vecTables.size(); i++) {
              String tableName = this.vecTables.get(i);
              htmlCode.append("<B>" + tableName + "</B><BR>\n");
              Vector<DBAttributeBean> attrs = this.connection.getAllTableAttributeMetaData(tableName);
              for (int j = 0; j < attrs.size(); j++) {
                DBAttributeBean bean = attrs.get(j);
                if (bean.isNotNull()) {
                  htmlCode.append(bean.getAttributeName() + " - " + bean.getAttributeType() + " (" + bean.getSize() + ") NOT NULL<BR>\n");
                } else {
                  htmlCode.append(bean.getAttributeName() + " - " + bean.getAttributeType() + " (" + bean.getSize() + ")<BR>\n");
                }
              }
              htmlCode.append("<BR><BR>");
            }
            htmlCode.append("\n</BODY>\n</HTML>");
            
            FileOutputStream out = new FileOutputStream(file);
            PrintStream outStream = new PrintStream(out);
            // Writes the page line by line; println ends each line with the platform line
            // separator.
            String tokens[] = htmlCode.toString().split("\n");
            for (int i = 0; i < tokens.length; i++) {
              outStream.println(tokens[i]);
            }
            outStream.close();
            Runtime r = Runtime.getRuntime();
            // Hands the written file to the explorer command so it opens outside the application.
            r.exec(new String[] {"explorer", file.toString()});
          } catch (Exception exc) {
            // Failures while writing or opening are only printed to standard output.
            System.out.println("Fehler ERModelPanel.actionPerformed(): " + exc.toString());
          }
        }
      }
    }
    
    if (obj.equals(this.buttonRelation)) {
      this.sign++;
      
      double size[][] = {{4, TableLayout.FILL, 100, 4}, {4, TableLayout.FILL, 8, 22, 8}};

      TableLayout layoutModel = new TableLayout(size);
      JPanel panelNewModel = new JPanel();
      FlowLayout layoutModelMain = new FlowLayout();
      JPanel panelModelMain = new JPanel();
      MLJButton buttonClose = new MLJButton("close");
      buttonClose.addActionListener(this);
      
      panelModelMain.setLayout(layoutModelMain);
      
      // panelMain holds only the ERModel boxes added in the constructor, so each component is cast
      // to ERModel.
      for (int i = 0; i < this.panelMain.getComponentCount(); i++) {
        ERModel tempModel = (ERModel) this.panelMain.getComponent(i);
        // Only boxes whose background marks them as selected are copied; the originals stay in the
        // first tab, and the copies ignore clicks.
        if (tempModel.isSelected()) {
          panelModelMain.add(tempModel.copy());
        }
      }

      panelNewModel.setLayout(layoutModel);
      panelNewModel.add(panelModelMain, "1, 1, 2, 1");
      panelNewModel.add(buttonClose, "2, 3");

      // tab suffix runs A..Z, then AA, AB, ...
      String sSign = "";
      // 65 to 90 give 'A' to 'Z'. Above 90, 26 is subtracted and an 'A' is prefixed: 91 gives "AA"
      // and 92 gives "AB".
      if (this.sign > 90) {
        sSign = "A" + String.valueOf((char) (this.sign - 26));
      } else {
        sSign = String.valueOf((char) this.sign);
      }
      this.tabbedPane.addTab("ER-Model " + sSign, panelNewModel);
      
      // Switches to the tab just added, which is the last one.
      this.tabbedPane.setSelectedIndex(this.tabbedPane.getComponentCount() - 1);
    }
    
    // Any action whose command equals the localized "close" text removes the selected tab. That
    // tab is normally the one showing the pressed close button.
    if (s.equals(LangLoader.newInstance(null).getValue("close"))) {
      this.tabbedPane.remove(this.tabbedPane.getSelectedIndex());
    }

  }



  /**
   * F1 opens the main frame's help; other keys are ignored.
   */
  @Override
  public void keyPressed(KeyEvent e) {

    int code = e.getKeyCode();

    if (code == KeyEvent.VK_F1) {
      this.motherFrame.showHelpDialog();
    }

  }



  @Override
  public void keyReleased(KeyEvent e) {}

  

  @Override
  public void keyTyped(KeyEvent e) {}



  /**
   * The mouse handlers take the source but act on nothing.
   */
  @Override
  public void mouseClicked(MouseEvent e) {

    Object obj = e.getSource();
    if (obj.equals(null)) {}
    
  }
  


  @Override
  public void mouseEntered(MouseEvent e) {
    
    Object obj = e.getSource();
    if (obj.equals(null)) {}

  }



  @Override
  public void mouseExited(MouseEvent e) {

    Object obj = e.getSource();
    if (obj.equals(null)) {}

  }
  


  @Override
  public void mousePressed(MouseEvent evt) {
    
    Object obj = evt.getSource();
    if (obj.equals(null)) {}

  }

  

  @Override
  public void mouseReleased(MouseEvent evt) {

    Object obj = evt.getSource();
    if (obj.equals(null)) {}

  }
  


}
