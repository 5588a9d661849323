/*
 * A three-step export wizard shown as a modal dialog over the main frame. Step one runs a SELECT
 * through DBConnection and keeps the resulting table model and statement text. Step two shows that
 * model in a table. Step three picks XML or CSV and a target path, then starts
 * DataExportCreateFileThread with the model and a progress bar. Steps are swapped by removing the
 * current step label from the null-layout background and adding a freshly built one, while the
 * cancel button stays. The worker reads the statement back through getStatement and calls isFinish
 * when it ends.
 */
package ch.daldadex.server.dialog.dataExport;

import ch.daldadex.server.dialog.HelpMainDialog;
import ch.daldadex.server.dialog.SelectDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.MainFunction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.SQLException;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.table.DefaultTableModel;

public class DataExportDialog extends JDialog implements WindowListener, ActionListener, KeyListener, CaretListener, DaldaDexColor, MainFunction
 {
 
  private MainFrame motherFrame;

  /**
   * getResource resolves the name relative to SelectDialog's package, so the image must sit there
   * on the classpath.
   */
  private final ImageIcon ICON_BACKGROUND = new ImageIcon(SelectDialog.class
      .getResource("ExportBackgroundWhite.jpg"));
  
  private JLabel labelBackground;
  private JButton buttonAbbrechen;

  private JLabel firstLabel;
  private JLabel labelSelectText;
  private JTextField fieldSelectStatement;
  private JButton buttonLoadSQL;
  private JProgressBar barSelectLoad;
  private JLabel labelError;
  private JButton buttonWeiterToSecond;

  private JLabel secondLabel;
  private JLabel labelDatenUebersicht;
  private DefaultTableModel tableModel;
  private JTable tableView;
  private JScrollPane scrollTable;
  private JButton buttonBackToFirst;
  private JButton buttonForewardToThird;

  private JLabel labelThird;
  private JLabel labelExportAls;
  private ButtonGroup groupTyp;
  private JRadioButton radioXML;
  private JRadioButton radioCSV;
  private JLabel labelSavePath;
  private JTextField fieldSavePath;
  private DataExportCreateFileThread createThread;
  private JButton buttonSavePath;
  private JProgressBar barTypLoad;
  private JButton buttonCreateFile;
  private JButton buttonFinish;
  
  /**
   * Text of the statement last run in step one, read by the export thread and used for the table
   * name; null until a load is tried.
   */
  private String lastStatement = null;
  
  public DataExportDialog(MainFrame motherFrame)
  {
    super(motherFrame);
    this.motherFrame = motherFrame;
    this.setSize(500, 333);
    this.setTitle("Daten Export XML oder CSV");
    this.setResizable(false);
    this.addKeyListener(this);
    // Modal, so showing the dialog blocks its caller until it is disposed.
    this.setModal(true);

    this.addWindowListener(this);

    this.labelBackground = new JLabel(ICON_BACKGROUND);
    this.buttonAbbrechen = new JButton("Abbrechen");
    this.buttonAbbrechen.addActionListener(this);
    this.buttonAbbrechen.addKeyListener(this);
    this.buttonAbbrechen.setBounds(380, 275, 100, 22);

    this.labelBackground.setBounds(0, 0, 500, 313);

    labelBackground.add(this.getFirstLabel());

    this.labelBackground.setLayout(null);
    this.labelBackground.add(buttonAbbrechen);

    this.getContentPane().setLayout(null);
    this.getContentPane().add(this.labelBackground);
  }

  /**
   * The same ID is set as the help topic when F1 is pressed.
   */
  public String getID()
  {
    return "001-001-007";
  }

  public String getModuleName()
  {
    return "Server Data export";
  }

  public String getDescription()
  {
    return "Das Modul dient zum export der DB Daten in XML oder CSV.";
  }

  public String getContentInformations()
  {
    return null;
  }

  public String getStatement()
  {
    return lastStatement;
  }
  
  /**
   * Closing the window also ends a running export; createThread is null when no file was started.
   */
  public void windowClosing(WindowEvent e)
  {
    dispose();
    if(createThread != null)
    {
      createThread.beenden();
    }
  }

  public void windowOpened(WindowEvent e)
  {}

  public void windowClosed(WindowEvent e)
  {}

  public void windowIconified(WindowEvent e)
  {}

  public void windowDeiconified(WindowEvent e)
  {}

  public void windowActivated(WindowEvent e)
  {}

  public void windowDeactivated(WindowEvent e)
  {}

  /**
   * Each source is tested by its own if; since the components are distinct objects, one event
   * matches at most one branch.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object obj = e.getSource();

    if (obj.equals(this.buttonAbbrechen))
    {
      this.dispose();
      if(createThread != null)
      {
        createThread.beenden();
      }
    }
    // Enter in the statement field and the Starten button both load the query.
    if (obj.equals(this.fieldSelectStatement) || obj.equals(this.buttonLoadSQL))
    {
      String statement = fieldSelectStatement.getText();
      try
      {
        lastStatement = fieldSelectStatement.getText();
        // Values 4 and 7 mark before and after the query; 100 marks success.
        barSelectLoad.setValue(4);
        tableModel = DBConnection.getInstance().getSelectData(statement);
        barSelectLoad.setValue(7);
        // setText and the selection calls move the caret, which fires caretUpdate, zeroing the bar
        // and disabling Weiter, so both are set again only after these calls.
        fieldSelectStatement.setText(lastStatement);
        fieldSelectStatement.setSelectionStart(0);
        fieldSelectStatement.setSelectionEnd(lastStatement.length());
        buttonWeiterToSecond.setEnabled(true);
        barSelectLoad.setValue(100);
      }
      catch (SQLException sqle)
      {
        // Only the SQL state code is shown, not the driver's message.
        labelError.setText("DB Fehler: " + sqle.getSQLState());
        buttonWeiterToSecond.setEnabled(false);
      }
      catch (Exception exc)
      {
        labelError.setText("Fehler: " + exc.toString());
        buttonWeiterToSecond.setEnabled(false);
      }
    }
    if (obj.equals(this.buttonWeiterToSecond))
    {
      clearLabel();
      this.labelBackground.add(this.getSecondLabel());
    }
    if (obj.equals(this.buttonBackToFirst))
    {
      clearLabel();
      this.labelBackground.add(this.getFirstLabel());
    }
    if (obj.equals(this.buttonForewardToThird))
    {
      clearLabel();
      this.labelBackground.add(this.getThirdLabel());
    }
    if (obj.equals(this.radioXML))
    {
      // Switching type swaps the last three characters, so "out.csv" becomes "out.xml"; an empty
      // path or one with another ending stays as it is.
      String path = fieldSavePath.getText();
      if(!path.equals(""))
      {
        if(path.endsWith("csv"))
        {
          fieldSavePath.setText(path.substring(0, path.length() - 3) + "xml");
        }
      }
    }
    if (obj.equals(this.radioCSV))
    {
      String path = fieldSavePath.getText();
      if(!path.equals(""))
      {
        if(path.endsWith("xml"))
        {
          fieldSavePath.setText(path.substring(0, path.length() - 3) + "csv");
        }
      }
    }
    if (obj.equals(this.buttonSavePath))
    {
      // Centres the save dialog on the main frame using the size the dialog reports before it is
      // shown.
      FileDialog dlg = new FileDialog(motherFrame, "Speicherort?", FileDialog.SAVE);
      Dimension dlgSize = dlg.getSize();
      Dimension frameSize = motherFrame.getSize();
      Point framePosition = motherFrame.getLocation();
      dlg.setLocation(framePosition.x + (frameSize.width / 2 - dlgSize.width / 2),
          framePosition.y + (frameSize.height / 2 - dlgSize.height / 2));
      dlg.setVisible(true);
      String folder = dlg.getDirectory();
      String file = dlg.getFile();
      // FileDialog returns null for both when the user cancels, which leaves the field unchanged.
      if(folder != null && file != null)
      {
        // The extension follows the selected type and is appended when missing: a file "report"
        // with XML selected becomes folder + "report.xml".
        if(radioXML.isSelected())
        {
          if(file.endsWith(".xml"))
          {
            fieldSavePath.setText(folder+file);
          }else{
            fieldSavePath.setText(folder+file+".xml");
          }
        }else{
          if(file.endsWith(".csv"))
          {
            fieldSavePath.setText(folder+file);
          }else{
            fieldSavePath.setText(folder+file+".csv");
          }
        }
      }
    }
    if(obj.equals(this.buttonCreateFile))
    {
      // lastStatement is set here, because step three is only reachable after a load that enabled
      // Weiter.
      String tabName = DBConnection.getInstance().getTableName(lastStatement, 1);
      // The constructor starts the worker at once; the controls below are disabled so no second
      // export can be started from this step, and Fertig stays off until the worker calls
      // isFinish.
      createThread = new DataExportCreateFileThread(motherFrame, this, radioXML.isSelected(), tabName, barTypLoad, tableModel, fieldSavePath.getText());
      radioXML.setEnabled(false);
      radioCSV.setEnabled(false);
      fieldSavePath.setEnabled(false);
      buttonSavePath.setEnabled(false);
      buttonCreateFile.setEnabled(false);
    }
    if(obj.equals(this.buttonFinish))
    {
      this.dispose();
    }
  }

  /**
   * Registered on the dialog, the cancel button and the statement field, so Escape and F1 work
   * while any of them has focus.
   */
  public void keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      this.dispose();
    }
    if (e.getKeyCode() == KeyEvent.VK_F1)
    {
      motherFrame.setActualHelpURL("001-001-007");
      HelpMainDialog mainHelpDlg = new HelpMainDialog(motherFrame);
      mainHelpDlg.show(this);
    }
  }

  public void keyTyped(KeyEvent e)
  {}

  public void keyReleased(KeyEvent e)
  {}

  /**
   * Any caret move in the statement field, typing included, invalidates the loaded result: the bar
   * drops to 0 and Weiter stays disabled until the statement is run again.
   */
  public void caretUpdate(CaretEvent e)
  {
    Object obj = e.getSource();
    if (obj.equals(fieldSelectStatement))
    {
      barSelectLoad.setValue(0);
      buttonWeiterToSecond.setEnabled(false);
    }
  }

  /**
   * The background holds the current step label and the cancel button; only JLabel children are
   * removed, so the cancel button stays, and updateUI and validate redraw it.
   */
  private void clearLabel()
  {
    for (int i = 0; i < this.labelBackground.getComponentCount(); i++)
    {
      Component comp = this.labelBackground.getComponent(i);
      if (comp instanceof JLabel)
      {
        this.labelBackground.remove(i);
      }
    }
    this.labelBackground.updateUI();
    this.validate();
  }

  /**
   * Called by the export thread from beenden; enables Fertig and disables cancel.
   */
  public void isFinish()
  {
    buttonFinish.setEnabled(true);
    buttonAbbrechen.setEnabled(false);
  }

  /**
   * Builds a new step-one panel on each call, so going back resets the statement field to "SELECT
   * ", the bar to 0 and Weiter to disabled, while lastStatement and the loaded model are kept.
   */
  public JLabel getFirstLabel()
  {
    firstLabel = new JLabel();
    labelSelectText = new JLabel("SELECT Statement");
    fieldSelectStatement = new JTextField("SELECT ");
    buttonLoadSQL = new JButton("Starten");
    barSelectLoad = new JProgressBar(0, 100);
    labelError = new JLabel();
    buttonWeiterToSecond = new JButton("Weiter");

    labelSelectText.setFont(new Font("Arial", Font.BOLD, 14));
    barSelectLoad.setStringPainted(true);
    // The caret listener resets the step on edits, the action listener runs the query on Enter,
    // and the key listener handles Escape and F1.
    fieldSelectStatement.addCaretListener(this);
    fieldSelectStatement.addKeyListener(this);
    fieldSelectStatement.addActionListener(this);
    buttonLoadSQL.addActionListener(this);
    buttonWeiterToSecond.addActionListener(this);
    buttonWeiterToSecond.setEnabled(false);
    barSelectLoad.setBorder(null);
    barSelectLoad.setBackground(DaldaDexColor.DALDADEX_LIGHT_BLUE);
    barSelectLoad.setForeground(DaldaDexColor.DALDADEX_BLUE);

    firstLabel.setBounds(10, 10, 500, 350);
    labelSelectText.setBounds(90, 40, 300, 22);
    fieldSelectStatement.setBounds(90, 70, 290, 22);
    buttonLoadSQL.setBounds(390, 70, 80, 22);
    barSelectLoad.setBounds(90, 110, 290, 16);
    labelError.setBounds(90, 140, 300, 22);
    buttonWeiterToSecond.setBounds(280, 265, 80, 22);

    firstLabel.setLayout(null);
    firstLabel.add(labelSelectText);
    firstLabel.add(fieldSelectStatement);
    firstLabel.add(buttonLoadSQL);
    firstLabel.add(barSelectLoad);
    firstLabel.add(labelError);
    firstLabel.add(buttonWeiterToSecond);

    return firstLabel;
  }

  /**
   * Wraps the model from the last successful load in a new JTable on each call.
   */
  public JLabel getSecondLabel()
  {
    secondLabel = new JLabel();
    labelDatenUebersicht = new JLabel("Resultat\u00fcbersicht");
    tableView = new JTable(tableModel);
    scrollTable = new JScrollPane(tableView);
    buttonBackToFirst = new JButton("Zur\u00fcck");
    buttonForewardToThird = new JButton("Weiter");

    buttonBackToFirst.addActionListener(this);
    buttonForewardToThird.addActionListener(this);
    labelDatenUebersicht.setFont(new Font("Arial", Font.BOLD, 14));
    scrollTable.getViewport().setBackground(Color.white);
    scrollTable.getViewport().setBorder(null);

    secondLabel.setBounds(10, 10, 500, 350);
    labelDatenUebersicht.setBounds(120, 10, 300, 22);
    scrollTable.setBounds(120, 40, 350, 200);
    buttonBackToFirst.setBounds(190, 265, 80, 22);
    buttonForewardToThird.setBounds(280, 265, 80, 22);

    secondLabel.setLayout(null);
    secondLabel.add(labelDatenUebersicht);
    secondLabel.add(scrollTable);
    secondLabel.add(buttonBackToFirst);
    secondLabel.add(buttonForewardToThird);

    return secondLabel;
  }

  /**
   * Rebuilt on each entry, so the type returns to XML and the path to its default.
   */
  public JLabel getThirdLabel()
  {
    labelThird = new JLabel();
    labelExportAls = new JLabel("Daten Exportieren als:");
    groupTyp = new ButtonGroup();
    // XML is selected by default to match the ".xml" default path.
    radioXML = new JRadioButton(" XML File (z.B. Web)", true);
    radioCSV = new JRadioButton(" CSV File (z.B. Excel)", false);
    labelSavePath = new JLabel("Speicherort: ");
    fieldSavePath = new JTextField("C:\\Programme\\test.xml");
    buttonSavePath = new JButton("Suchen");
    // The range is twice the column count: with 3 columns it runs 0 to 6. The worker adds one per
    // CSV cell and one per written row, and beenden sets 100, which the bar caps at its maximum.
    barTypLoad = new JProgressBar(0, tableModel.getColumnCount() * 2);
    buttonCreateFile = new JButton("Erzeuge File");
    buttonFinish = new JButton("Fertig");

    barTypLoad.setBorder(null);
    barTypLoad.setBackground(DaldaDexColor.DALDADEX_LIGHT_BLUE);
    barTypLoad.setForeground(DaldaDexColor.DALDADEX_BLUE);
    barTypLoad.setStringPainted(true);
    buttonFinish.setEnabled(false);
    radioXML.setBackground(Color.WHITE);
    radioCSV.setBackground(Color.WHITE);
    radioXML.addActionListener(this);
    radioCSV.addActionListener(this);
    buttonSavePath.addActionListener(this);
    buttonCreateFile.addActionListener(this);
    buttonFinish.addActionListener(this);

    groupTyp.add(radioXML);
    groupTyp.add(radioCSV);

    labelThird.setBounds(10, 10, 500, 350);
    labelExportAls.setBounds(90, 40, 140, 22);
    radioXML.setBounds(240, 40, 140, 22);
    radioCSV.setBounds(240, 65, 140, 22);
    labelSavePath.setBounds(90, 105, 100, 22);
    fieldSavePath.setBounds(200, 105, 180, 22);
    buttonSavePath.setBounds(390, 105, 80, 22);
    barTypLoad.setBounds(90, 170, 290, 16);
    buttonCreateFile.setBounds(90, 200, 140, 22);
    buttonFinish.setBounds(260, 265, 100, 22);

    labelThird.setLayout(null);
    labelThird.add(labelExportAls);
    labelThird.add(radioXML);
    labelThird.add(radioCSV);
    labelThird.add(labelSavePath);
    labelThird.add(fieldSavePath);
    labelThird.add(buttonSavePath);
    labelThird.add(barTypLoad);
    labelThird.add(buttonCreateFile);
    labelThird.add(buttonFinish);

    return labelThird;
  }
}
