package ch.daldadex.client.panel.wissenstransfer.exam.assessment;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.human.beans.beansModels.ExamTableModel;
import ch.daldadex.client.panel.stammdaten.human.beans.beansModels.FrageTableModel;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.renderer.DefaultDaldaDexTableRenderer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Exam;
import ch.daldadex.together.xsos.manipulateXSOS.Frage;
import ch.daldadex.together.xsos.manipulateXSOS.Lesson;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * <p>Titel: ExamOverview</p>
 * <p>Beschreibung: Ist das Panel, das alle Pruefungen und Fragen anzeigt.</p>
 */
public class ExamOverview extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener {

  // Deklaration von Sachen, die oft benötigt werden
  private MainFrame motherFrame;
  private Window overElement;
  private TableLayout layout;

  // alle benötigten Objekte für alle Panels
  private MLJButton buttonClose;
  private MLJTabbedPane tabbedPane;

  // Objekte für PanelFrageOverview
  private JPanel panelFrageOverview;
  private BorderLayout layoutFrage;
  private DefaultDaldaDexTableRenderer questionRenderer;
  private FrageTableModel modelTableFrage;
  private JTable tableFrage;
  private JScrollPane scrollTableFrage;

  // Objekte für PanelExamOverview
  private JPanel panelExamOverview;
  private BorderLayout layoutExams;
  private DefaultDaldaDexTableRenderer examRenderer;
  private ExamTableModel modelTableExams;
  private JTable tableExams;
  private JScrollPane scrollTableExams;

  /**
   * used Lesson for this panel
   */
  private Lesson lessons;

  /**
   * Konstruktor und Italisierung der Variabeln und des Layouts.
   * Konstruktor in dem die User-Interface initialisiert wird.
   *
   * @param motherFrame der vorliegende MainFrame
   */
  public ExamOverview( MainFrame motherFrame ) {
    super(motherFrame);
    this.motherFrame = motherFrame;

    // Addieren der KeyListener und des Hintergrundes
    setSize(620, 250);
    // getBounds centres with getSize, so this 620x250 size decides where the panel appears.
    setBackground(PANEL_BACKGROUND);
    addKeyListener(this);

    // Bestimmen des Layouts des Panels
    double[][] size = {{4, -1, 100, 4},
                           {4, -1, 12, 22, 6}};

    String colNamesFrage[] = {"question", "type", "date"};
    String colNamesExam[] = {"exam", "type"};
	
/*-----------PANEL Deklaration-------------------------------------------------------------------*/
    layout = new TableLayout(size);

    // Instanzen für die Objekte aller Panels definieren
    buttonClose = new MLJButton("close");
    tabbedPane = new MLJTabbedPane();

    panelFrageOverview = new JPanel();
    panelExamOverview = new JPanel();

    layoutFrage = new BorderLayout();
    questionRenderer = new DefaultDaldaDexTableRenderer( javax.swing.SwingConstants.CENTER );
    modelTableFrage = new FrageTableModel(colNamesFrage, 0);
    tableFrage = new JTable(modelTableFrage);
    scrollTableFrage = new JScrollPane(tableFrage);

    layoutExams = new BorderLayout();
    examRenderer = new DefaultDaldaDexTableRenderer();
    modelTableExams = new ExamTableModel(colNamesExam, 0);
    tableExams = new JTable(modelTableExams);
    scrollTableExams = new JScrollPane(tableExams);

    // Verbinden mit Renderer
    tableFrage.setDefaultRenderer(Object.class, questionRenderer);
    tableExams.setDefaultRenderer(Object.class, examRenderer);

    // nur eine Reihe koennte selektiert werden
    tableFrage.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    tableExams.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

    // bestimmen, wie die 3. Spalte ( date ) reagieren soll
    TableColumn colThree = tableFrage.getColumnModel().getColumn(2);
    colThree.setMaxWidth(80);

    // Listener  beim Button anmelden, horcht auf Aktionen
    buttonClose.addActionListener(this);

    // KeyListers anhaengen für close by ESC & F1
    buttonClose.addKeyListener(this);
    tabbedPane.addKeyListener(this);
    tableFrage.addKeyListener(this);
    scrollTableFrage.addKeyListener(this);
    tableExams.addKeyListener(this);
    scrollTableExams.addKeyListener(this);

/*------------------PANEL mit FRAGEN-Bereich feritgstellen.------------------------------------*/
    // Layout anhaengen & Table ins Layout adden
    panelFrageOverview.setLayout(layoutFrage);
    panelFrageOverview.add(scrollTableFrage, BorderLayout.CENTER);

/*-----------------PANEL mit PRÜFUNGEN-Bereich feritgstellen.----------------------------------*/
    // Layout anhaengen & Table ins Layout adden
    panelExamOverview.setLayout(layoutExams);
    panelExamOverview.add(scrollTableExams, BorderLayout.CENTER);

    // Alle Tabellen für die Fragen("question") und Prüfungen("exams") werden ins TABS Objekt eingehaengt
    tabbedPane.addTab("questions",panelFrageOverview); // Einmal TAB fuer Fragen
    tabbedPane.addTab("exams",panelExamOverview);// und eins TAB fuer Prüfung

    // Haengt die Objekte ins Layout des gesamten Panels

    this.setLayout(layout);
    this.add(buttonClose, "2, 3");
    this.add(tabbedPane, "1, 1, 2, 1");
  }

  public String getID() {
    return "002-020-005";
  }

  /**
   * Der Name des Moduls
   *
   * @return Prüfungsübersicht
   */
  public String getModuleName() {
    return "Prüfungsübersicht";
  }

  /**
   * Genaue Beschreibung des Moduls
   *
   * @return Übersicht über alle Prüfungen
   */
  public String getDescription() {
    return "Übersicht über alle Prüfungen";
  }

  public String getContentInformations() {
    // Returns null while no lesson is set; the description is added in parentheses only when it is
    // present.
    if( lessons != null ) {
      StringBuffer returnBuffer = new StringBuffer();
      returnBuffer.append( lessons.getLessonName() );
      if( lessons.getLessonDescription() != null ) {
        returnBuffer.append( " (" );
        returnBuffer.append( lessons.getLessonDescription() );
        returnBuffer.append( ")" );
      }
      return returnBuffer.toString();
    }
    else
      return null;
  }

  public void load() {
    //Nehmen alle Fragen und Pruefungen vom serverside
    try {
      Utils.showWaitCursor( true, this );
      // Versuch alle Fragen vom Server zu bekommen
      Frage allFragen = new Frage();
      allFragen.setFlag( XSOS.GET_FLAG );
      // The panel passes itself as the ConnectionReturn receiver; the reply handling in setData
      // clears the wait cursor set above.
      motherFrame.getConnection().sendObject( allFragen, this );
      // Versuch alle Pruefungen vom Server zu bekommen
      Exam allExams = new Exam();
      allExams.setFlag( XSOS.GET_FLAG );
      motherFrame.getConnection().sendObject( allExams, this );
    }
    catch( Exception exc ) {
      System.out.println( "Probleme beim Datenzugriff Klasse " + getClass().getName() +
                          ".load(): " + exc.toString() );
      Messager.showWarning( motherFrame, "error", "loadError", 0 );
      // The wait cursor is reset here, so the panel does not stay busy after a failed send.
      Utils.showWaitCursor( false, this );
    }
  }

  public void setData( Object data ) {
    // The wait cursor from load is reset before the null check, so a null reply also clears it.
    Utils.showWaitCursor( false, this );
    if( data != null ) {
      if( data instanceof Frage ) {
        Frage frage = (Frage) data;
        if( frage.getObjects() != null && frage.getObjects().size() != 0 ) {
          // In der Tabelle werden alle Objekte dargestellt
          // Es wird der TableModel neu gesetzt und alle Objekte vom DataVector
          // in eine Tabelle mit Summary abgefuellt
          modelTableFrage.setNewDataVector( frage.getObjects() );
        }
        // Handelt es sich nicht um einen ganzen Vector von Frage hat, dann wird nur ein
        // Objekt der Klasse Frage mit der Fragennummer '-1' ( keine Frage gefunden )
        // nicht dargestellt
        else if( ! frage.getID().equals( "-1" ) ) {
          // Erstellt einen neuen Vector mit den Attributen von Frage
          Vector<Frage> vecFragen = new Vector<Frage>();
          // Das einzelne Obkjekt von Frage wird in den Vector reingetan
          vecFragen.add( frage );
          // Es wird der TableModel neu gesetzt und das Objekt von Frage vom Vektor
          // in eine Tabelle mit Summary abgefuellt
          modelTableFrage.setNewDataVector( vecFragen );
        }
      }
      // Handelt es sich um Objekte von Exam, werden diese in die TableExam abgefuellt.
      if( data instanceof Exam ) {
        Exam exam = ( Exam ) data;
        if( exam.getObjects() != null && exam.getObjects().size() != 0 )
          modelTableExams.setDataVector( exam.getObjects() );
        else if( ! exam.getID().equals( "-1" ) ) {
          // Erstellt einen Vektor neu und adde das Objekt hinzu
          Vector<Exam> vecTemp = new Vector<Exam>();
          vecTemp.add( exam );
          modelTableExams.setDataVector( vecTemp );
        }
      }
    }
  }

  /*
   setzt den Container, hinter den das Panel gelegt wird
   */
  public void setDialog( Window overElement ) {
    this.overElement = overElement;
  }

  public Rectangle getBounds() {
    Dimension thisSize = motherFrame.getSize();
    Point thisLocation = motherFrame.getLocation();
    // Centres the panel on the main frame. Example: frame 1000x800 at (100,50), panel 620x250
    // gives x = 500+100-310 = 290 and y = 400+50-125 = 325.
    return new Rectangle( (thisSize.width/2)   +thisLocation.x-(getSize().width/2),
                          (thisSize.height/2)  +thisLocation.y-(getSize().height/2),
                          getSize().width,
                          getSize().height);
  }

  public void actionPerformed( ActionEvent e ) {
    Object obj = e.getSource();
    // overElement is only set through setDialog; it must be set before close is used, or dispose
    // is called on null.
    if( obj.equals( buttonClose ) )
      overElement.dispose();
  }

  /*
   * Behandelt ob ein KeyEvent mit dem Code "27" gedrueckt wird, was "ESC" entspricht,
   * und wird daraufhin das Panel geschlossen.
   * Wird ein KeyEvent mit dem Code "112" gedrueckt, was "F1" entspricht, wird die
   * Hilfe aufgerufen.
   */
  public void keyPressed( KeyEvent e ) {
    Object obj = e.getSource();
    int code = e.getKeyCode();
    // ESC and close both dispose the window passed to setDialog, so the same precondition applies.
    if( code == KeyEvent.VK_ESCAPE )
      overElement.dispose();
    if( code == KeyEvent.VK_F1 )
      motherFrame.showHelpDialog();
    if( obj.equals( null ) && code == 116 ) {
    }
  }

  public void keyReleased( KeyEvent e ) {
  }

  public void keyTyped( KeyEvent e ) {
  }

}
