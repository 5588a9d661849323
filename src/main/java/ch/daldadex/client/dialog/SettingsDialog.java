/*
 * Shows a modal dialog for editing the client configuration, with a six-entry tree on the left and
 * an edit panel on the right that is rebuilt whenever a tree row is clicked. The constructor first
 * gets the shared ConfigXMLDomHandler instance, and every panel builder reads its current values
 * from it, so it must succeed before any panel is built. Edits reach the handler in two ways:
 * focusLost copies text fields, and actionPerformed handles the file-chooser buttons and the radio
 * buttons. Only the Save button calls xmlHandler.save(). F1 and Escape are handled in keyPressed
 * from any component that registered this dialog as its key listener.
 */
package ch.daldadex.client.dialog;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.ml.component.MLJTextField;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Priority;

/**
 * The dialog is its own listener for keys, actions, mouse and focus, so each handler finds out
 * which component fired by comparing the event source with the component fields.
 */
public class SettingsDialog extends MLJDialog implements MainFunction, KeyListener, ActionListener, MouseListener, FocusListener, TableLayoutBorderSize
{
  /**
   * Icons are loaded once when the class loads, from resources next to this class, and all dialogs
   * share them; the tools panel uses them for its labels and folder buttons.
   */
  public static ImageIcon ICON_FOLDER = new ImageIcon(SettingsDialog.class.getResource("Folder.gif"));
  public static ImageIcon ICON_ACROBAT = new ImageIcon(SettingsDialog.class.getResource("PDF.gif"));
  public static ImageIcon ICON_WORD = new ImageIcon(SettingsDialog.class.getResource("Word.gif"));
  public static ImageIcon ICON_EXCEL = new ImageIcon(SettingsDialog.class.getResource("Excel.gif"));
  public static ImageIcon ICON_HTML = new ImageIcon(SettingsDialog.class.getResource("Html.gif"));
  /**
   * Row index (1 to 6) of the panel last chosen by a mouse click; it starts at 1 to match the
   * login panel that the constructor builds, and only focusGained reads it.
   */
  private int selected_menu = 1;
  private MainFrame motherFrame;
  private TableLayout layout;
  // Tree
  private DefaultMutableTreeNode root;
  private DefaultMutableTreeNode nodeLogin;
  private DefaultMutableTreeNode nodeTools;
  private DefaultMutableTreeNode nodeFormat;
  private DefaultMutableTreeNode nodeView;
  private DefaultMutableTreeNode nodeGui;
  private DefaultMutableTreeNode nodeEmail;
  private JTree tree;
  private JScrollPane scrollTree;
  private JPanel panelEdit;
  private MLJButton buttonSave;
  private MLJButton buttonClose;
  private JButton buttonFolderDefaultPath;
  private JButton buttonFolderBrowser;
  private JButton buttonFolderAcrobat;
  private JButton buttonFolderWord;
  private JButton buttonFolderExcel;
  /**
   * Each component field is reassigned every time its panel is rebuilt, so it refers to the
   * component currently on screen or to the last one built; fields of panels never opened stay
   * null.
   */
  private MLJTextField fieldDefaultPath;
  private JTextField fieldBrowser;
  private JTextField fieldAcrobat;
  private JTextField fieldWord;
  private JTextField fieldExcel;
  private JTextField fieldTelNumber;
  private JTextField fieldMoney;
  private JTextField fieldIP;
  private JTextField fieldPort;
  private JTextField fieldUsername;
  private JTextField fieldProxyAddress;
  private JTextField fieldProxyPort;
  private JTextField fieldNetworkUsername;
  private JTextField fieldNetworkPassword;
  private JTextField fieldAddress;
  private JTextField fieldEmailUsername;
  private JPasswordField fieldPasswordOld;
  private JPasswordField fieldPasswordNew;
  private JPasswordField fieldPasswordRepeat;
  private JTextField fieldHostname;
  private JTextArea areaSignature;
  private JTextField fieldLnF;
  private JTextField fieldLanguage;
  private MLJRadioButton radioYesDelete;
  private MLJRadioButton radioNoDelete;
  private MLJRadioButton radioYesUpdate;
  private MLJRadioButton radioNoUpdate;
  /**
   * The shared configuration handler; every panel reads from it and every edit is written back
   * through its setters before save() persists it.
   */
  private ConfigXMLDomHandler xmlHandler;



  /**
   *  Constructor for the SettingsDialog object
   */
  public SettingsDialog(MainFrame motherFrame)
  {
    super(motherFrame, "settings");
    this.motherFrame = motherFrame;
    // The dialog is modal, so the code that shows it waits until one of the dispose calls closes
    // it.
    this.setSize(520, 320);
    this.setResizable(true);
    this.setModal(true);
    this.getContentPane().setBackground(DaldaDexColor.PANEL_BACKGROUND);
    // Key events go to the focused component, which is why this listener is added to the dialog
    // and to almost every child; that way F1 and Escape work wherever the focus is.
    this.addKeyListener(this);
    // Load the xml data
    try
    {
      // On failure the dialog is disposed and the constructor returns before the panels read from
      // xmlHandler.
      xmlHandler = ConfigXMLDomHandler.getInstance();
    }
    catch (IOException ioExc)
    {
      Messager.showWarning(motherFrame, "error", "errorMessageReadConfig", JOptionPane.OK_OPTION);
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "IO Fehler beim laden der XML Datei, " + this.getClass().getName() + ": " + ioExc.toString(), ioExc);
      this.dispose();
      return;
    }
    catch (Exception exc)
    {
      // Any other exception from getInstance gets the same warning, log entry and early return as
      // an I/O failure.
      Messager.showWarning(motherFrame, "error", "errorMessageReadConfig", JOptionPane.OK_OPTION);
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "IO Fehler beim laden der XML Datei, " + this.getClass().getName() + ": " + exc.toString(), exc);
      this.dispose();
      return;
    }
    // Init Layout
    double[][] size =
        {
        {4, 150, 10, TableLayout.FILL, 6, 100, 6, 100, 4},
        {4, TableLayout.FILL, 6, 22, 8}
        };
    // Columns are 4 margin, 150 tree, 10 gap, a filling edit area, 6, a 100-wide Save column, 6, a
    // 100-wide Close column and 4; rows are 4, a filling content row, 6, a 22-high button row and
    // 8. The edit panel spans columns 3 to 7, so it sits above both buttons.
    layout = new TableLayout(size);
    // Init Tree Main Menu
    root = new DefaultMutableTreeNode("Einstellungen");
    // The order of the add calls below fixes the tree row numbers once the tree is expanded: root
    // is row 0, Login row 1, and so on up to Email at row 6. The switch in mouseClicked depends on
    // this order, so both must change together.
    nodeLogin = new DefaultMutableTreeNode("Login");
    nodeTools = new DefaultMutableTreeNode("Tools");
    nodeFormat = new DefaultMutableTreeNode("Format");
    nodeView = new DefaultMutableTreeNode("View");
    nodeGui = new DefaultMutableTreeNode("Gui");
    nodeEmail = new DefaultMutableTreeNode("Email");
    tree = new JTree(root);
    scrollTree = new JScrollPane(tree);
    panelEdit = new JPanel();
    buttonSave = new SaveButton(this);
    buttonClose = new CloseButton(this);
    // Panel for right panel
    panelEdit.setBackground(Color.white);
    tree.addMouseListener(this);
    tree.addKeyListener(this);
    scrollTree.addKeyListener(this);
    buttonClose.addKeyListener(this);
    // With these mnemonics, Alt+S triggers Save and Alt+C triggers Close.
    buttonSave.setMnemonic('S');
    buttonClose.setMnemonic('C');
    // Add Tree-menus
    root.add(nodeLogin);
    root.add(nodeTools);
    root.add(nodeFormat);
    root.add(nodeView);
    root.add(nodeGui);
    root.add(nodeEmail);
    tree.setShowsRootHandles(true);
    // The first panel is built here because selecting a row in code raises no mouse event, so
    // mouseClicked would never build it.
    setLoginPanel();
    // Layout
    this.getContentPane().setLayout(layout);
    this.getContentPane().add(scrollTree, "1, 1");
    this.getContentPane().add(panelEdit, "3, 1, 7, 1");
    this.getContentPane().add(buttonSave, "5, 3");
    this.getContentPane().add(buttonClose, "7, 3");
    // The tree is expanded before row 1 is selected because rows 1 to 6 exist only while the root
    // is expanded.
    Utils.expandAll(tree, true);
    tree.setSelectionRow(1);
  }



  /**
   *  Gets the iD attribute of the SettingsDialog object
   * 
   * @return    The iD value
   */
  @Override
  public String getID()
  {
    return "002-002-008";
  }



  /**
   *  Gets the moduleName attribute of the SettingsDialog object
   * 
   * @return    The moduleName value
   */
  @Override
  public String getModuleName()
  {
    return "Config Client";
  }



  /**
   *  Gets the description attribute of the SettingsDialog object
   * 
   * @return    The description value
   */
  @Override
  public String getDescription()
  {
    return "Konfiguration der Clienteinstellungen";
  }



  @Override
  public String getContentInformations()
  {
    return null;
  }



  /**
   *  Shows the server, proxy and network login settings.
   */
  protected void setLoginPanel()
  {
    // All panel builders follow the same steps: remove the old components, create a new
    // TableLayout and new components filled from the handler, attach listeners, add the components
    // and refresh. Values therefore come from the handler on every rebuild, never from the
    // components that were replaced.
    panelEdit.removeAll();
    double[][] size =
        {
        {4, 130, 6, TableLayout.FILL, 4},
        {4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, TableLayout.FILL}
        };
    // There are seven label and field pairs on the odd rows 1 to 13, each 22 high with 6-pixel
    // gaps; labels go in the 130-wide column 1 and fields in the filling column 3. The last FILL
    // row takes up the leftover height.
    TableLayout layoutInner = new TableLayout(size);
    MLJLabel labelIP = new MLJLabel("serverIP");
    MLJLabel labelPort = new MLJLabel("port");
    MLJLabel labelUsername = new MLJLabel("username");
    fieldIP = new JTextField(xmlHandler.getServerIP());
    fieldPort = new JTextField(xmlHandler.getServerPort());
    fieldUsername = new JTextField(xmlHandler.getServerLastUsername());
    MLJLabel labelProxyAddress = new MLJLabel("proxyAddress");
    MLJLabel labelProxyPort = new MLJLabel("proxyPort");
    MLJLabel labelNetworkUsername = new MLJLabel("networkUsername");
    MLJLabel labelNetworkPassword = new MLJLabel("networkPassword");
    fieldProxyAddress = new JTextField(xmlHandler.getProxyAddress());
    fieldProxyPort = new JTextField(xmlHandler.getProxyPort());
    fieldNetworkUsername = new JTextField(xmlHandler.getNetworkUsername());
    fieldNetworkPassword = new JTextField(xmlHandler.getNetworkPassword());
    // The focus listeners are what save these fields: focusLost copies the text into the matching
    // handler setter when the field loses focus.
    fieldIP.addFocusListener(this);
    fieldPort.addFocusListener(this);
    fieldUsername.addFocusListener(this);
    fieldProxyAddress.addFocusListener(this);
    fieldProxyPort.addFocusListener(this);
    fieldNetworkUsername.addFocusListener(this);
    fieldNetworkPassword.addFocusListener(this);
    fieldIP.addKeyListener(this);
    fieldPort.addKeyListener(this);
    fieldUsername.addKeyListener(this);
    fieldProxyAddress.addKeyListener(this);
    fieldProxyPort.addKeyListener(this);
    fieldNetworkUsername.addKeyListener(this);
    fieldNetworkPassword.addKeyListener(this);
    panelEdit.setLayout(layoutInner);
    panelEdit.add(labelIP, "1, 1");
    panelEdit.add(labelPort, "1, 3");
    panelEdit.add(labelUsername, "1, 5");
    panelEdit.add(labelProxyAddress, "1, 7");
    panelEdit.add(labelProxyPort, "1, 9");
    panelEdit.add(labelNetworkUsername, "1, 11");
    panelEdit.add(labelNetworkPassword, "1, 13");
    panelEdit.add(fieldIP, "3, 1");
    panelEdit.add(fieldPort, "3, 3");
    panelEdit.add(fieldUsername, "3, 5");
    panelEdit.add(fieldProxyAddress, "3, 7");
    panelEdit.add(fieldProxyPort, "3, 9");
    panelEdit.add(fieldNetworkUsername, "3, 11");
    panelEdit.add(fieldNetworkPassword, "3, 13");
    // updateUI resets the panel's UI delegate, which revalidates and repaints it; this is what
    // lays out and paints the newly added children in place of the removed ones.
    panelEdit.updateUI();
  }



  /**
   *  Shows the paths of the default folder and the external programs.
   */
  protected void setToolsPanel()
  {
    // The path fields get no focus listener, and focusLost has no branch for them. A value
    // therefore reaches the handler only when it is picked with the folder button next to the
    // field.
    panelEdit.removeAll();
    double[][] size =
        {
        {4, 130, 6, TableLayout.FILL, 6, 20, 4},
        {4, 22, 6, 22, 6, 22, 6, 22, 6, 22, TableLayout.FILL}
        };
    // Compared with the login layout, this one adds a 6-pixel gap and a 20-wide column 5 that
    // holds the folder buttons beside each field.
    TableLayout layoutInner = new TableLayout(size);
    MLJLabel labelDefPath = new MLJLabel("defaultPath", ICON_FOLDER, 2);
    MLJLabel labelBrowser = new MLJLabel("browserPath", ICON_HTML, 2);
    MLJLabel labelAcrobat = new MLJLabel("acrobatReaderPath", ICON_ACROBAT, 2);
    MLJLabel labelWord = new MLJLabel("wordPath", ICON_WORD, 2);
    MLJLabel labelExcel = new MLJLabel("excelPath", ICON_EXCEL, 2);
    fieldDefaultPath = new MLJTextField(xmlHandler.getDefaultPath(), "defaultPathToolTip");
    fieldBrowser = new JTextField(xmlHandler.getBrowser());
    fieldAcrobat = new JTextField(xmlHandler.getAdobe());
    fieldWord = new JTextField(xmlHandler.getWord());
    fieldExcel = new JTextField(xmlHandler.getExcel());
    buttonFolderDefaultPath = new JButton(ICON_FOLDER);
    buttonFolderBrowser = new JButton(ICON_FOLDER);
    buttonFolderAcrobat = new JButton(ICON_FOLDER);
    buttonFolderWord = new JButton(ICON_FOLDER);
    buttonFolderExcel = new JButton(ICON_FOLDER);
    fieldDefaultPath.addKeyListener(this);
    fieldBrowser.addKeyListener(this);
    fieldAcrobat.addKeyListener(this);
    fieldWord.addKeyListener(this);
    fieldExcel.addKeyListener(this);
    buttonFolderDefaultPath.addKeyListener(this);
    buttonFolderBrowser.addKeyListener(this);
    buttonFolderAcrobat.addKeyListener(this);
    buttonFolderWord.addKeyListener(this);
    buttonFolderExcel.addKeyListener(this);
    // Each folder button opens a file dialog in actionPerformed and writes the chosen path to both
    // the field and the handler.
    buttonFolderDefaultPath.addActionListener(this);
    buttonFolderBrowser.addActionListener(this);
    buttonFolderAcrobat.addActionListener(this);
    buttonFolderWord.addActionListener(this);
    buttonFolderExcel.addActionListener(this);
    panelEdit.setLayout(layoutInner);
    panelEdit.add(labelDefPath, "1, 1");
    panelEdit.add(labelBrowser, "1, 3");
    panelEdit.add(labelAcrobat, "1, 5");
    panelEdit.add(labelWord, "1, 7");
    panelEdit.add(labelExcel, "1, 9");
    panelEdit.add(fieldDefaultPath, "3, 1");
    panelEdit.add(fieldBrowser, "3, 3");
    panelEdit.add(fieldAcrobat, "3, 5");
    panelEdit.add(fieldWord, "3, 7");
    panelEdit.add(fieldExcel, "3, 9");
    panelEdit.add(buttonFolderDefaultPath, "5, 1");
    panelEdit.add(buttonFolderBrowser, "5, 3");
    panelEdit.add(buttonFolderAcrobat, "5, 5");
    panelEdit.add(buttonFolderWord, "5, 7");
    panelEdit.add(buttonFolderExcel, "5, 9");
    panelEdit.updateUI();
  }



  /**
   *  Shows the telephone number and money formats.
   */
  protected void setFormatPanel()
  {
    panelEdit.removeAll();
    double[][] size =
        {
        {4, 130, 6, TableLayout.FILL, 4},
        {4, 22, 6, 22, TableLayout.FILL}
        };
    // Two label and field rows at rows 1 and 3, with the same column layout as the login panel.
    TableLayout layoutInner = new TableLayout(size);
    MLJLabel labelTelNumber = new MLJLabel("telNumberFormat");
    MLJLabel labelMoney = new MLJLabel("moneyFormat");
    fieldTelNumber = new JTextField(xmlHandler.getFormatTelNr());
    fieldMoney = new JTextField(xmlHandler.getFormatMoney());
    fieldTelNumber.addFocusListener(this);
    fieldMoney.addFocusListener(this);
    fieldTelNumber.addKeyListener(this);
    fieldMoney.addKeyListener(this);
    panelEdit.setLayout(layoutInner);
    panelEdit.add(labelTelNumber, "1, 1");
    panelEdit.add(labelMoney, "1, 3");
    panelEdit.add(fieldTelNumber, "3, 1");
    panelEdit.add(fieldMoney, "3, 3");
    panelEdit.updateUI();
  }



  /**
   *  Shows the look and feel and language settings.
   */
  protected void setViewPanel()
  {
    panelEdit.removeAll();
    double[][] size =
        {
        {4, 130, 6, TableLayout.FILL, 4},
        {4, 22, 6, 22, TableLayout.FILL}
        };
    TableLayout layoutInner = new TableLayout(size);
    MLJLabel labelLnF = new MLJLabel("lnf");
    MLJLabel labelLanguage = new MLJLabel("language");
    // The stored values are trimmed before display. Because focusLost writes back the field text,
    // leaving one of these fields stores the trimmed value.
    fieldLnF = new JTextField(xmlHandler.getLnf().trim());
    fieldLanguage = new JTextField(xmlHandler.getLanguage().trim());
    fieldLnF.addFocusListener(this);
    fieldLanguage.addFocusListener(this);
    fieldLnF.addKeyListener(this);
    fieldLanguage.addKeyListener(this);
    panelEdit.setLayout(layoutInner);
    panelEdit.add(labelLnF, "1, 1");
    panelEdit.add(fieldLnF, "3, 1");
    panelEdit.add(labelLanguage, "1, 3");
    panelEdit.add(fieldLanguage, "3, 3");
    panelEdit.updateUI();
  }



  /**
   *  Shows whether deleting and updating have to be confirmed.
   */
  protected void setGuiPanel()
  {
    panelEdit.removeAll();
    double[][] size =
        {
        {4, 70, 130, 6, 130, 4},
        {4, 22, 3, 22, 20, 22, 3, 22, TableLayout.FILL}
        };
    // Columns are 4, a 70-wide indent, 130 for "yes", 6, 130 for "no" and 4. Each label spans
    // columns 1 to 4 and the radio buttons sit in columns 2 and 4, so they appear indented under
    // their question. A 20-pixel row separates the two questions.
    TableLayout layoutInner = new TableLayout(size);
    MLJLabel labelDelete = new MLJLabel("requestDelete");
    MLJLabel labelUpdate = new MLJLabel("requestUpdate");
    // Each group makes its own yes and no buttons exclusive, so the delete and update answers are
    // independent of each other.
    ButtonGroup bgDelete = new ButtonGroup();
    ButtonGroup bgUpdate = new ButtonGroup();
    radioYesDelete = new MLJRadioButton("yes");
    radioNoDelete = new MLJRadioButton("no");
    radioYesUpdate = new MLJRadioButton("yes");
    radioNoUpdate = new MLJRadioButton("no");
    bgDelete.add(radioYesDelete);
    bgDelete.add(radioNoDelete);
    bgUpdate.add(radioYesUpdate);
    bgUpdate.add(radioNoUpdate);
    // setSelected fires no ActionEvent, so setting the initial choice here does not write anything
    // back to the handler.
    if(xmlHandler.isConfDelete())
    {
      radioYesDelete.setSelected(true);
    }
    else
    {
      radioNoDelete.setSelected(true);
    }
    if(xmlHandler.isConfUpdate())
    {
      radioYesUpdate.setSelected(true);
    }
    else
    {
      radioNoUpdate.setSelected(true);
    }
    radioYesDelete.addKeyListener(this);
    radioNoDelete.addKeyListener(this);
    radioYesUpdate.addKeyListener(this);
    radioNoUpdate.addKeyListener(this);
    // actionPerformed stores "1" for yes and "0" for no in the handler.
    radioYesDelete.addActionListener(this);
    radioNoDelete.addActionListener(this);
    radioYesUpdate.addActionListener(this);
    radioNoUpdate.addActionListener(this);
    panelEdit.setLayout(layoutInner);
    panelEdit.add(labelDelete, "1, 1, 4, 1");
    panelEdit.add(radioYesDelete, "2, 3");
    panelEdit.add(radioNoDelete, "4, 3");
    panelEdit.add(labelUpdate, "1, 5, 4, 5");
    panelEdit.add(radioYesUpdate, "2, 7");
    panelEdit.add(radioNoUpdate, "4, 7");
    panelEdit.updateUI();
  }



  /**
   *  Shows the email account settings and the signature.
   */
  protected void setEmailPanel()
  {
    panelEdit.removeAll();
    double[][] size =
        {
        {4, 130, 6, TableLayout.FILL, 4},
        {4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, TableLayout.FILL}
        };
    // Seven rows: six label and field pairs on rows 1 to 11, and the signature on row 13, which is
    // the FILL row, so the text area takes all remaining height.
    TableLayout layoutInner = new TableLayout(size);
    MLJLabel labelAddress = new MLJLabel("emailAddress");
    MLJLabel labelUsername = new MLJLabel("username");
    MLJLabel labelPasswordOld = new MLJLabel("oldPassword");
    MLJLabel labelPasswordNew = new MLJLabel("newPassword");
    MLJLabel labelPasswordRepeat = new MLJLabel("repeatPassword");
    MLJLabel labelHostname = new MLJLabel("hostname");
    MLJLabel labelSignature = new MLJLabel("signature");
    fieldAddress = new JTextField(xmlHandler.getEmailAddress());
    fieldEmailUsername = new JTextField(xmlHandler.getEmailUsername());
    // The three password fields start empty rather than filled from the handler, and focusLost has
    // no branch for them, so this class never passes their contents to the handler.
    fieldPasswordOld = new JPasswordField();
    fieldPasswordNew = new JPasswordField();
    fieldPasswordRepeat = new JPasswordField();
    fieldHostname = new JTextField(xmlHandler.getEmailHostname());
    areaSignature = new JTextArea(xmlHandler.getEmailSignature());
    // The signature area is wrapped in a scroll pane so that long signatures scroll inside the
    // filling row.
    JScrollPane scrollAreaSignature = new JScrollPane(areaSignature);
    fieldAddress.addFocusListener(this);
    fieldEmailUsername.addFocusListener(this);
    fieldPasswordOld.addFocusListener(this);
    fieldPasswordNew.addFocusListener(this);
    fieldPasswordRepeat.addFocusListener(this);
    fieldHostname.addFocusListener(this);
    areaSignature.addFocusListener(this);
    fieldAddress.addKeyListener(this);
    fieldEmailUsername.addKeyListener(this);
    fieldPasswordOld.addKeyListener(this);
    fieldPasswordNew.addKeyListener(this);
    fieldPasswordRepeat.addKeyListener(this);
    fieldHostname.addKeyListener(this);
    areaSignature.addKeyListener(this);
    scrollAreaSignature.addKeyListener(this);
    panelEdit.setLayout(layoutInner);
    panelEdit.add(labelAddress, "1, 1");
    panelEdit.add(labelUsername, "1, 3");
    panelEdit.add(labelPasswordOld, "1, 5");
    panelEdit.add(labelPasswordNew, "1, 7");
    panelEdit.add(labelPasswordRepeat, "1, 9");
    panelEdit.add(labelHostname, "1, 11");
    // The signature label is aligned left and top ("l, t"), so it stays level with the top of the
    // tall signature area instead of being centred vertically.
    panelEdit.add(labelSignature, "1, 13, l, t");
    panelEdit.add(fieldAddress, "3, 1");
    panelEdit.add(fieldEmailUsername, "3, 3");
    panelEdit.add(fieldPasswordOld, "3, 5");
    panelEdit.add(fieldPasswordNew, "3, 7");
    panelEdit.add(fieldPasswordRepeat, "3, 9");
    panelEdit.add(fieldHostname, "3, 11");
    panelEdit.add(scrollAreaSignature, "3, 13");
    panelEdit.updateUI();
  }



  /**
   *  Listener: Aktion ausführen
   */
  @Override
  public void actionPerformed(ActionEvent e)
  {
    FileDialog fDialog;
    String path;
    String file;
    // The checks below are separate ifs compared against distinct components, so at most one
    // branch runs for a given event.
    Object obj = e.getSource();
    // XML Handler
    try
    {
      // Datei-Dialoge
      if(obj.equals(buttonFolderDefaultPath))
      {
        fDialog = new FileDialog(motherFrame, LangLoader.getTranslation("defaultPath"), FileDialog.LOAD);
        // A LOAD FileDialog is modal, so setVisible blocks until the user picks a file or cancels.
        // On cancel, getFile returns null and the null check leaves both the field and the handler
        // unchanged. Otherwise the directory and file name are joined as-is to form the stored
        // path.
        fDialog.setVisible(true);
        path = fDialog.getDirectory();
        file = fDialog.getFile();
        if(path != null && file != null)
        {
          fieldDefaultPath.setText(path + file);
          xmlHandler.setDefaultPath(path + file);
        }
      }
      if(obj.equals(buttonFolderBrowser))
      {
        fDialog = new FileDialog(motherFrame, "Browser - EXE", FileDialog.LOAD);
        fDialog.setVisible(true);
        path = fDialog.getDirectory();
        file = fDialog.getFile();
        if(path != null && file != null)
        {
          fieldBrowser.setText(path + file);
          xmlHandler.setBrowser(path + file);
        }
      }
      if(obj.equals(buttonFolderAcrobat))
      {
        fDialog = new FileDialog(motherFrame, "Acrobat.exe", FileDialog.LOAD);
        fDialog.setVisible(true);
        path = fDialog.getDirectory();
        file = fDialog.getFile();
        if(path != null && file != null)
        {
          fieldAcrobat.setText(path + file);
          xmlHandler.setAdobe(path + file);
        }
      }
      if(obj.equals(buttonFolderWord))
      {
        fDialog = new FileDialog(motherFrame, "WinWord.exe", FileDialog.LOAD);
        fDialog.setVisible(true);
        path = fDialog.getDirectory();
        file = fDialog.getFile();
        if(path != null && file != null)
        {
          fieldWord.setText(path + file);
          xmlHandler.setWord(path + file);
        }
      }
      if(obj.equals(buttonFolderExcel))
      {
        fDialog = new FileDialog(motherFrame, "Excel.exe", FileDialog.LOAD);
        fDialog.setVisible(true);
        path = fDialog.getDirectory();
        file = fDialog.getFile();
        if(path != null && file != null)
        {
          fieldExcel.setText(path + file);
          xmlHandler.setExcel(path + file);
        }
      }
      // Radio Buttons
      if(obj.equals(radioYesDelete))
      {
        // The confirmation flags are stored as the strings "1" and "0", which is the opposite
        // direction of the isConfDelete and isConfUpdate reads in setGuiPanel.
        xmlHandler.setConfDelete("1");
      }
      if(obj.equals(radioNoDelete))
      {
        xmlHandler.setConfDelete("0");
      }
      if(obj.equals(radioYesUpdate))
      {
        xmlHandler.setConfUpdate("1");
      }
      if(obj.equals(radioNoUpdate))
      {
        xmlHandler.setConfUpdate("0");
      }
    }
    catch (IOException ioExc)
    {
      // If a handler setter fails during a file or radio change, the dialog shows a write warning,
      // logs the exception and closes.
      Messager.showWarning(motherFrame, "error", "errorMessageWriteConfig", JOptionPane.OK_OPTION);
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "IO Fehler beim laden der XML Datei, " + this.getClass().getName() + ": " + ioExc.toString(), ioExc);
      this.dispose();
    }
    catch (Exception exc)
    {
      Messager.showWarning(motherFrame, "error", "errorMessageWriteConfig", JOptionPane.OK_OPTION);
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "IO Fehler beim laden der XML Datei, " + this.getClass().getName() + ": " + exc.toString(), exc);
      this.dispose();
    }
    // Buttons
    if(obj.equals(buttonSave))
    {
      try
      {
        xmlHandler.save();
      }
      catch (IOException ioExc)
      {
        Messager.showWarning(motherFrame, "error", "errorMessageWriteConfig", JOptionPane.OK_OPTION);
        DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "IO Fehler beim laden der XML Datei, " + this.getClass().getName() + ": " + ioExc.toString(), ioExc);
        this.dispose();
      }
      catch (Exception exc)
      {
        Messager.showWarning(motherFrame, "error", "errorMessageWriteConfig", JOptionPane.OK_OPTION);
        DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "IO Fehler beim laden der XML Datei, " + this.getClass().getName() + ": " + exc.toString(), exc);
        this.dispose();
      }
      this.dispose();
    }
    else if(obj.equals(buttonClose))
    {
      // Close disposes the dialog without calling save().
      this.dispose();
    }
  }



  /**
   *  Listener: Key gedrückt
   */
  @Override
  public void keyPressed(KeyEvent e)
  {
    Object obj = e.getSource();
    int code = e.getKeyCode();
    if(obj.equals(null))
    {
    }
    // Help-Key
    if(code == KeyEvent.VK_F1)
    {
      // F1 asks the main frame to show its help dialog.
      motherFrame.showHelpDialog();
    }
    // Esc-Key
    if(code == KeyEvent.VK_ESCAPE)
    {
      // Escape closes the dialog like Close does, also without calling save().
      this.dispose();
    }
  }



  /**
   *  Listener: Key wurde gerade getypt
   */
  @Override
  public void keyTyped(KeyEvent e)
  {
  }



  /**
   *  Listener: Key losgelassen
   */
  @Override
  public void keyReleased(KeyEvent e)
  {
  }



  /**
   *  Shows the edit panel belonging to the selected tree entry.
   */
  @Override
  public void mouseClicked(MouseEvent e)
  {
    Object obj = e.getSource();
    int count = e.getClickCount();
    if(obj.equals(tree))
    {
      int[] rows;
      if(count > 0)
      {
        // The tree updates its selection on mouse press, before the click event arrives, so the
        // first selected row is the entry just clicked. For example, clicking "Format" gives row 3
        // and builds the format panel. Row 0 (the root) fails the rows[0] > 0 check, so the
        // current panel stays. Keyboard navigation changes the selection but does not switch
        // panels, because only mouse clicks reach this method.
        rows = tree.getSelectionRows();
        if(rows != null && rows.length > 0 && rows[0] > 0)
        {
          switch (rows[0])
          {
            case 1:
              selected_menu = 1;
              setLoginPanel();
              break;
            case 2:
              selected_menu = 2;
              setToolsPanel();
              break;
            case 3:
              selected_menu = 3;
              setFormatPanel();
              break;
            case 4:
              selected_menu = 4;
              setViewPanel();
              break;
            case 5:
              selected_menu = 5;
              setGuiPanel();
              break;
            case 6:
              selected_menu = 6;
              setEmailPanel();
              break;
          }
        }
      }
    }
  }



  @Override
  public void mouseEntered(MouseEvent e)
  {
  }



  @Override
  public void mouseExited(MouseEvent e)
  {
  }



  @Override
  public void mousePressed(MouseEvent e)
  {
  }



  @Override
  public void mouseReleased(MouseEvent e)
  {
  }



  /**
   *  Listener: Bekommt Fokus
   */
  @Override
  public void focusGained(FocusEvent e)
  {
    // This handler does not touch the configuration; values are written only when focus is lost.
    Object obj = e.getSource();
    if(obj.equals(null))
    {
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), selected_menu + " (Variable wird aber sonst nie benutzt! L\u00f6schen?)", null);
    }
  }



  /**
   *  Listener: Fokus verloren
   */
  @Override
  public void focusLost(FocusEvent e)
  {
    // Only the component losing focus matters. Component equality is identity, so it matches at
    // most one field of the panel on screen; fields that are still null never match. For example,
    // typing 8080 into the port field and tabbing away calls setServerPort("8080").
    Object obj = e.getSource();
    try
    {
      // Login
      if(obj.equals(fieldIP))
      {
        xmlHandler.setServerIP(fieldIP.getText());
      }
      if(obj.equals(fieldPort))
      {
        xmlHandler.setServerPort(fieldPort.getText());
      }
      if(obj.equals(fieldUsername))
      {
        xmlHandler.setServerLastUsername(fieldUsername.getText());
      }
      if(obj.equals(fieldProxyAddress))
      {
        xmlHandler.setProxyAddress(fieldProxyAddress.getText());
      }
      if(obj.equals(fieldProxyPort))
      {
        xmlHandler.setProxyPort(fieldProxyPort.getText());
      }
      if(obj.equals(fieldNetworkUsername))
      {
        xmlHandler.setNetworkUsername(fieldNetworkUsername.getText());
      }
      if(obj.equals(fieldNetworkPassword))
      {
        xmlHandler.setNetworkPassword(fieldNetworkPassword.getText());
      }
      // Email
      if(obj.equals(fieldAddress))
      {
        xmlHandler.setEmailAddress(fieldAddress.getText());
      }
      if(obj.equals(fieldEmailUsername))
      {
        xmlHandler.setEmailUsername(fieldEmailUsername.getText());
      }
      if(obj.equals(fieldHostname))
      {
        xmlHandler.setEmailHostname(fieldHostname.getText());
      }
      if(obj.equals(areaSignature))
      {
        xmlHandler.setEmailSignature(areaSignature.getText());
      }
      // Format
      if(obj.equals(fieldTelNumber))
      {
        xmlHandler.setFormatTelNr(fieldTelNumber.getText());
      }
      if(obj.equals(fieldMoney))
      {
        xmlHandler.setFormatMoney(fieldMoney.getText());
      }
      // View
      if(obj.equals(fieldLnF))
      {
        xmlHandler.setLnf(fieldLnF.getText());
      }
      if(obj.equals(fieldLanguage))
      {
        xmlHandler.setLanguage(fieldLanguage.getText());
      }
    }
    catch (IOException ioExc)
    {
      // If a setter fails, the dialog shows the write warning, logs the exception and closes, so
      // the rest of the unsaved edits are dropped from this dialog.
      Messager.showWarning(motherFrame, "error", "errorMessageWriteConfig", JOptionPane.OK_OPTION);
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "IO Fehler beim laden der XML Datei, " + this.getClass().getName() + ": " + ioExc.toString(), ioExc);
      this.dispose();
    }
    catch (Exception exc)
    {
      Messager.showWarning(motherFrame, "error", "errorMessageWriteConfig", JOptionPane.OK_OPTION);
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "IO Fehler beim laden der XML Datei, " + this.getClass().getName() + ": " + exc.toString(), exc);
      this.dispose();
    }
  }
}
