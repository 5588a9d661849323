/*
 * A Swing screen for entering and editing one ARIVA block. The block has a general section and
 * five phase sections: align, reactivate, inform, process and evaluate. setArivaData spreads a
 * loaded ArivaBlock over the panels and keeps it for PDF printing. getArivaData reads every panel
 * back into a fresh ArivaBlock and adds the stored block ID and the logged-in user's ID. The
 * button bar's save listener gets this panel and the main frame. When validation fails,
 * markInvalidFields and showErrorMessage take the ArivaValidationException, outline the bad
 * fields, switch to the tab of the first one and list the messages. load() asks an ArivaManager
 * for the reactivation methods and hands them to the reactivate tab through an observer.
 */
package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.ArivaManager;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.SaveArivaBlockListener;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.keyStroke.ArivaBlockCaptureKeyStrokeF5Event;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.exception.ArivaValidationException;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.observer.ArivaReaktivierenObserver;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.pdf.ArivaPDFPrinter;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel.ArivaPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel.ArivaReaktivierenPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.event.F5Event;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaAusrichten;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaAuswerten;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaInformieren;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaVerarbeiten;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;

import java.awt.Color;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Priority;

/**
 * Puts the tabbed phase panels above the titled general panel and the button bar. The data methods
 * read and write only the panel fields, blockId and selectedArivaBlock.
 */
public class ArivaMainPanel extends DaldaDexPanel
implements MainFunction, ConnectionReturn,  DaldaDexDefaults, Printable {
  /**
   * Kept so that getArivaData can reach the connection's user account when it fills in the person
   * ID.
   */
  private MainFrame mainFrame;

  private ArivaPanel panelAusrichten;

  private ArivaPanel panelArivaInformieren;

  /**
   * Unlike the other sections, this tab is filled and read through list methods (all list,
   * selected list, new button) rather than the title, description and duration setters of
   * ArivaPanel.
   */
  private ArivaReaktivierenPanel panelReaktivieren;
  private ArivaPanel panelVerarbeiten;
  private ArivaPanel panelArivaAuswerten;
  /**
   * Holds the block-level title, description and durations. It sits below the tab pane, not inside
   * it, so markInvalidFields can never select it as a tab.
   */
  private ArivaPanel panelAllgemein;

  private MLJTabbedPane tabbeds;

  /**
   * Stays "-1" until setArivaData or setBlockId replaces it. getArivaData copies whatever value is
   * here into the new block's ID.
   */
  private String blockId = "-1";

  private SaveArivaBlockListener saveArivaBlockListener;

  /**
   * The last block passed to setArivaData, and null until the first such call. getPrinter builds
   * the PDF from it. getArivaData does not update it, so edits made after loading do not reach the
   * print.
   */
  private ArivaBlock selectedArivaBlock;



  public ArivaMainPanel(MainFrame mainFrame) throws IllegalArgumentException {
    super(mainFrame);
    this.mainFrame = mainFrame;

    // Columns are a 4 px margin, fill and a 4 px margin. Rows are a 4 px margin, 66, fill, a 6 px
    // gap, 66, fill, a 6 px gap and 46. The tab pane spans rows 1–2 and the general panel rows
    // 4–5, so each gets 66 px plus an equal share of the leftover height. The button bar sits in
    // the fixed 46 px row 7.
    double[][] sizes =
        {{4.0, TableLayoutConstants.FILL, 4.0}, {4.0, 66.0, TableLayoutConstants.FILL, 6.0,
            66.0, TableLayoutConstants.FILL, 6.0, 46.0}};
    TableLayout layout = new TableLayout(sizes);
    this.panelAusrichten = new ArivaPanel();
    this.panelReaktivieren = new ArivaReaktivierenPanel();
    // The reactivate tab's add button asks for the name of a new item; the server's answer brings
    // it with its ID into the list of all items.
    this.panelReaktivieren.getNewButton().addActionListener(event -> {
      String title = JOptionPane.showInputDialog(this, LangLoader.getTranslation("name"),
          LangLoader.getTranslation("allReactivationMethods"), JOptionPane.QUESTION_MESSAGE);
      // showInputDialog returns null when the dialog is cancelled, so nothing is saved then. An
      // empty string is not filtered out and is sent as a title.
      if (title != null) {
        ArivaReaktivieren reaktivieren = new ArivaReaktivieren();
        reaktivieren.setArivaReaktivierenTitel(title);
        // Runs when saveArivaReaktivieren calls back. The cast to List<ArivaReaktivieren> is
        // unchecked, so only the raw List type is checked here. The lambda reads
        // this.panelReaktivieren at that moment, so a panel set through setPanelReaktivieren would
        // receive the items.
        new ArivaManager(mainFrame).saveArivaReaktivieren(reaktivieren, (manager, items) ->
            this.panelReaktivieren.addAllReaktivierenListElements((List<ArivaReaktivieren>) items));
      }
    });


    this.panelArivaInformieren = new ArivaPanel();
    this.panelVerarbeiten = new ArivaPanel();
    this.panelArivaAuswerten = new ArivaPanel();
    this.panelAllgemein = new ArivaPanel();

    // ALLGEMEIN-Panel
    Border border = BorderFactory.createLineBorder(Color.GRAY);
    TitledBorder borderAllgemein = new TitledBorder(border, LangLoader.getTranslation("general"));
    borderAllgemein.setBorder(border);
    this.panelAllgemein.setBorder(borderAllgemein);

    this.tabbeds = new MLJTabbedPane();
    // Tab order here is the order the user sees. markInvalidFields selects these same instances
    // with setSelectedComponent.
    this.tabbeds.addTab("align", this.panelAusrichten);
    this.tabbeds.addTab("reactivate", this.panelReaktivieren);
    this.tabbeds.addTab("inform", this.panelArivaInformieren);
    this.tabbeds.addTab("process", this.panelVerarbeiten);
    this.tabbeds.addTab("evaluate", this.panelArivaAuswerten);

    // The listener gets this panel and the frame. It is handed to the button bar as its first
    // argument, and the other three slots are null.
    this.saveArivaBlockListener = new SaveArivaBlockListener(this, mainFrame);
    AddChangeDeleteCloseButtonsPanel defaultButtons = new AddChangeDeleteCloseButtonsPanel(this.saveArivaBlockListener,null,null,null);  
    this.setLayout(layout);
    this.add(this.tabbeds, "1,1,1,2");
    this.add(this.panelAllgemein, "1,4,1,5");
    this.add(defaultButtons, "1,7");
    this.setSize(600, 400);

    // Neither object is kept. Both are built with this panel, so any key handling they set up
    // happens in their constructors. The F5 handler also receives this panel through
    // ArivaBlockCaptureKeyStrokeF5Event.
    new EscapeAndF1Event(this);
    new F5Event(this, new ArivaBlockCaptureKeyStrokeF5Event(this));
  }
  
  public String getID() {
    return "002-014-001";
  }
  
  public String getModuleName() {
    return "ARIVA";
  }
 
  public String getDescription() {
    return "Hier können die ARIVA-Blöcke verwaltet werden.";
  }
  
  
  /**
   * Loads only the list of reactivation methods. The observer is built around panelReaktivieren,
   * so the result lands in that tab. The other sections stay as they are until setArivaData fills
   * them.
   */
  public void load() {
    ArivaReaktivierenObserver reaktivierenObserver = new ArivaReaktivierenObserver(this.panelReaktivieren);
    ArivaManager arivaManager = new ArivaManager(getMainFrame());
    arivaManager.loadArivaReaktivierens(reaktivierenObserver);
  }

  /**
   * Returnt ArivaBlock
   * 
   * @return ArivaBlock, gefüllt mit den Daten aller Panels
   */
  public ArivaBlock getArivaData() {
    // ARIVAAUSRICHTEN
    ArivaAusrichten arivaAusrichten = new ArivaAusrichten();
    // Each call builds new objects from the current panel contents and caches nothing, so two
    // calls give two separate blocks with the same values.
    arivaAusrichten.setID(this.getPanelAusrichten().getArivaId());
    arivaAusrichten.setArivaAusrichtenbeschreibung(this.getPanelAusrichten()
        .getDescriptionAreaText());
    arivaAusrichten.setArivaAusrichtentitel(this.getPanelAusrichten().getNameFieldText());
    arivaAusrichten.setArivaAusrichtenzeitmax(this.getPanelAusrichten().getMaxDurationSpinnerValue());
    arivaAusrichten.setArivaAusrichtenzeitmin(this.getPanelAusrichten().getMinDurationSpinnerValue());

    // The reactivate tab's selection is read here and attached further down, together with the
    // other parts.
    List<ArivaReaktivieren> list = this.panelReaktivieren.getSelectedReaktivieren();

    
    // ARIVAINFORMIEREN
    ArivaInformieren arivaInformieren = new ArivaInformieren();
    arivaInformieren.setArivaInformierenBeschreibung(this.getPanelArivaInformieren()
        .getDescriptionAreaText());
    arivaInformieren.setArivaInformierenTitel(this.getPanelArivaInformieren().getNameFieldText());
    arivaInformieren.setArivaInformierenZeitMax(this.getPanelArivaInformieren()
        .getMaxDurationSpinnerValue());
    arivaInformieren.setArivaInformierenZeitMin(this.getPanelArivaInformieren()
        .getMinDurationSpinnerValue());

    // ARIVAVERARBEITEN
    ArivaVerarbeiten arivaVerarbeiten = new ArivaVerarbeiten();
    arivaVerarbeiten.setArivaVerarbeitenBeschreibung(this.getPanelVerarbeiten()
        .getDescriptionAreaText());
    arivaVerarbeiten.setArivaVerarbeitenTitel(this.getPanelVerarbeiten().getNameFieldText());
    arivaVerarbeiten.setArivaVerarbeitenZeitMax(this.getPanelVerarbeiten()
        .getMaxDurationSpinnerValue());
    arivaVerarbeiten.setArivaVerarbeitenZeitMin(this.getPanelVerarbeiten()
        .getMinDurationSpinnerValue());

    // ARIVAAUSWERTEN
    ArivaAuswerten auswerten = new ArivaAuswerten();
    auswerten.setArivaAuswertenBeschreibung(this.getPanelArivaAuswerten().getDescriptionAreaText());
    auswerten.setArivaAuswertentitel(this.getPanelArivaAuswerten().getNameFieldText());
    auswerten.setArivaAuswertenZeitMax(this.getPanelArivaAuswerten().getMaxDurationSpinnerValue());
    auswerten.setArivaAuswertenZeitMin(this.getPanelArivaAuswerten().getMinDurationSpinnerValue());
    
    // ARIVABLOCK
    // ALLGEMEIN
    ArivaBlock arivaBlock = new ArivaBlock();
    // Carries "-1" for a block never loaded through setArivaData, otherwise the ID last set. The
    // same panel contents can therefore yield different IDs depending on what was loaded before.
    arivaBlock.setID(this.blockId);
    arivaBlock.setArivablockbeschreibung(this.getPanelAllgemein().getDescriptionAreaText());
    arivaBlock.setArivablocktitel(this.getPanelAllgemein().getNameFieldText());
    arivaBlock.setArivablockzeitmax(this.getPanelAllgemein().getMaxDurationSpinnerValue());
    arivaBlock.setArivablockzeitmin(this.getPanelAllgemein().getMinDurationSpinnerValue());

    // Einhängen aller Objecte
    arivaBlock.setArivaAusrichten(arivaAusrichten);
    // This cast needs getSelectedReaktivieren to return a Vector at run time. Any other List
    // implementation throws a ClassCastException here.
    arivaBlock.setArivaReaktivieren((Vector<ArivaReaktivieren>)list);
    arivaBlock.setArivaInformieren(arivaInformieren);
    arivaBlock.setArivaVerarbeiten(arivaVerarbeiten);
    arivaBlock.setArivaAuswerten(auswerten);
    // The person ID comes from the logged-in account of the main frame's connection, not from the
    // loaded block. The block is therefore stamped with whoever is using the screen now.
    arivaBlock.setIdperson(Integer.valueOf(this.mainFrame.getConnection().getUserAccount().getID()));

    return arivaBlock;
  }


  /**
   * Fills every panel from a loaded block and remembers the block for printing. The align, inform,
   * process and evaluate parts are read without null checks, so a block missing one of them throws
   * a NullPointerException partway, after the earlier panels are already filled. Only the
   * reactivation list may be null.
   */
  public void setArivaData(ArivaBlock arivaBlock) {
    this.selectedArivaBlock = arivaBlock;
    // Setting the ID first makes any later getArivaData carry this block's ID instead of "-1".
    this.setBlockId(arivaBlock.getID());
    this.panelAllgemein.setBlockName(arivaBlock.getArivablocktitel());
    this.panelAllgemein.setDescription(arivaBlock.getArivablockbeschreibung());
    this.panelAllgemein.setMinDuration(arivaBlock.getArivablockzeitmin());
    this.panelAllgemein.setMaxDuration(arivaBlock.getArivablockzeitmax());

    // Ausrichten
    ArivaAusrichten tempArivaAusrichten = arivaBlock.getArivaAusrichten();
    this.panelAusrichten.setArivaId(tempArivaAusrichten.getID());
    this.panelAusrichten.setBlockName(tempArivaAusrichten.getArivaAusrichtentitel());
    this.panelAusrichten.setDescription(tempArivaAusrichten.getArivaAusrichtenbeschreibung());
    this.panelAusrichten.setMinDuration(tempArivaAusrichten.getArivaAusrichtenzeitmin());
    this.panelAusrichten.setMaxDuration(tempArivaAusrichten.getArivaAusrichtenzeitmax());

    // Reaktivieren
    Vector<ArivaReaktivieren> tempReaktivieren = arivaBlock.getArivaReaktivieren();
    // Cleared even when the new block has no reactivation list, so the previous block's selection
    // never carries over.
    this.panelReaktivieren.clearSelectedList();
   
    if (tempReaktivieren != null) {
      this.panelReaktivieren.moveReaktivierenElementsFromAllListToSelectedList(arivaBlock.getArivaReaktivieren());
    }

    // Informieren
    ArivaInformieren tempArivaInformieren = arivaBlock.getArivaInformieren();
    this.panelArivaInformieren.setArivaId(tempArivaInformieren.getID());
    this.panelArivaInformieren.setBlockName(tempArivaInformieren.getArivaInformierenTitel());
    this.panelArivaInformieren
        .setDescription(tempArivaInformieren.getArivaInformierenBeschreibung());
    this.panelArivaInformieren.setMinDuration(tempArivaInformieren.getArivaInformierenZeitMin());
    this.panelArivaInformieren.setMaxDuration(tempArivaInformieren.getArivaInformierenZeitMax());

    // Verarbeiten
    ArivaVerarbeiten tempArivaVerarbeiten = arivaBlock.getArivaVerarbeiten();
    this.panelVerarbeiten.setArivaId(tempArivaVerarbeiten.getID());
    this.panelVerarbeiten.setBlockName(tempArivaVerarbeiten.getArivaVerarbeitenTitel());
    this.panelVerarbeiten.setDescription(tempArivaVerarbeiten.getArivaVerarbeitenBeschreibung());
    this.panelVerarbeiten.setMinDuration(tempArivaVerarbeiten.getArivaVerarbeitenZeitMin());
    this.panelVerarbeiten.setMaxDuration(tempArivaVerarbeiten.getArivaVerarbeitenZeitMax());

    // ArivaAuswerten
    ArivaAuswerten tempArivaAuswerten = arivaBlock.getArivaAuswerten();
    this.panelArivaAuswerten.setArivaId(tempArivaAuswerten.getID());
    this.panelArivaAuswerten.setBlockName(tempArivaAuswerten.getArivaAuswertenTitel());
    this.panelArivaAuswerten.setDescription(tempArivaAuswerten.getArivaAuswertenBeschreibung());
    this.panelArivaAuswerten.setMinDuration(tempArivaAuswerten.getArivaAuswertenZeitMin());
    this.panelArivaAuswerten.setMaxDuration(tempArivaAuswerten.getArivaAuswertenZeitMax());
  }



  /**
   * @return die Klasse panelAusrichten
   */
  public ArivaPanel getPanelAusrichten() {
    return this.panelAusrichten;
  }

  /**
   * @param panelAusrichten zuzuordnen
   */
  public void setPanelAusrichten(ArivaPanel panelAusrichten) {
    // Replaces only the field. The panel already added to the tab pane stays on screen, while
    // getArivaData, setArivaData and markInvalidFields work with the new one. The other panel
    // setters behave the same way.
    this.panelAusrichten = panelAusrichten;
  }

  /**
   * @return die Klasse panelArivaInformieren
   */
  public ArivaPanel getPanelArivaInformieren() {
    return this.panelArivaInformieren;
  }

  /**
   * @param panelArivaInformieren zuzuordnen
   */
  public void setPanelArivaInformieren(ArivaPanel panelArivaInformieren) {
    this.panelArivaInformieren = panelArivaInformieren;
  }
  
  
  
  /**
   * @return panelReaktivieren
   */
  public ArivaReaktivierenPanel getPanelReaktivieren() {
    return this.panelReaktivieren;
  }

  /**
   * @param panelreaktivieren the panelReaktivieren to set
   */
  public void setPanelReaktivieren(ArivaReaktivierenPanel panelreaktivieren) {
    this.panelReaktivieren = panelreaktivieren;
  }

  /**
   * @return die Klasse panelVerarbeiten
   */
  public ArivaPanel getPanelVerarbeiten() {
    return this.panelVerarbeiten;
  }

  /**
   * @param panelVerarbeiten zuzuordnen
   */
  public void setPanelVerarbeiten(ArivaPanel panelVerarbeiten) {
    this.panelVerarbeiten = panelVerarbeiten;
  }

  /**
   * @return die Klasse panelArivaAuswerten
   */
  public ArivaPanel getPanelArivaAuswerten() {
    return this.panelArivaAuswerten;
  }

  /**
   * @param panelArivaAuswerten zuzuordnen
   */
  public void setPanelArivaAuswerten(ArivaPanel panelArivaAuswerten) {
    this.panelArivaAuswerten = panelArivaAuswerten;
  }

  /**
   * @return die Klasse panelAllgemein
   */
  public ArivaPanel getPanelAllgemein() {
    return this.panelAllgemein;
  }

  /**
   * @param panelAllgemein zuzuordnen
   */
  public void setPanelAllgemein(ArivaPanel panelAllgemein) {
    this.panelAllgemein = panelAllgemein;
  }

  /**
   * Returnt die Id des gerade bearbeiteten ArivaBlocks.
   * 
   * @return blockId des gerade bearbeiteten Blocks
   */
  public String getBlockId() {
    return this.blockId;
  }

  /**
   * Setzt den Id wert des gerade bearbeiteten Elements.
   * 
   * @param id gerade selektiertes Arivaelement
   */
  public void setBlockId(String id) {
    // Changes only the ID that getArivaData writes. selectedArivaBlock and the panel contents are
    // left as they are.
    this.blockId = id;
  }

  @Override
  public void setData(Object data) {

  }


  /**
   * Setzt die roten Ränder der falschen Felder.
   * 
   * @param validationException : Object mit allen Fehlerdaten
   */
  public void markInvalidFields(ArivaValidationException validationException) {
    // All marks are cleared first, so fields corrected since the previous failed validation lose
    // their border.
    this.panelAllgemein.unmarkAllFields();
    this.panelAusrichten.unmarkAllFields();
    this.panelReaktivieren.unmarkSelectedList();
    this.panelArivaInformieren.unmarkAllFields();
    this.panelVerarbeiten.unmarkAllFields();
    this.panelArivaAuswerten.unmarkAllFields();
    JPanel panelToOpenAfterValidation = null;
    // Auslesen und setzen aller falschen Felder
    List<InvalidField> invalidFields = validationException.getInvalidFields();
    // Only the first matching invalid field decides which tab opens, while every match still gets
    // marked. Example: for [arivainformierentitel, arivaausrichtentitel], both fields are marked
    // and the inform tab opens.
    for (InvalidField invalidField : invalidFields) {
      String invalidFieldName = invalidField.getInvalidField();
      if (invalidFieldName.equals("arivablocktitel")) {
        // The general panel is not a tab, so errors in its fields select the align tab, which is
        // the first one.
        this.panelAllgemein.markField(0);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelAusrichten);
      } else if (invalidFieldName.equals("arivablockbeschreibung")) {
        this.panelAllgemein.markField(1);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelAusrichten);
      } else if (invalidFieldName.equals("arivablockzeitmin")) {
        this.panelAllgemein.markField(2);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelAusrichten);
      } else if (invalidFieldName.equals("arivaausrichtentitel")) {
        this.panelAusrichten.markField(0);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelAusrichten);
      } else if (invalidFieldName.equals("arivaausrichtenbeschreibung")) {
        this.panelAusrichten.markField(1);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelAusrichten);
      } else if (invalidFieldName.equals("arivaausrichtenzeitmin")) {
        this.panelAusrichten.markField(2);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelAusrichten);
      } else if (invalidFieldName.equals("arivareaktivierenid")) {
        this.panelReaktivieren.markSelectedList();
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelReaktivieren);
      } else if (invalidFieldName.equals("arivainformierentitel")) {
        this.panelArivaInformieren.markField(0);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelArivaInformieren);
      } else if (invalidFieldName.equals("arivainformierenbeschreibung")) {
        this.panelArivaInformieren.markField(1);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelArivaInformieren);
      } else if (invalidFieldName.equals("arivainformierenzeitmin")) {
        this.panelArivaInformieren.markField(2);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelArivaInformieren);
      } else if (invalidFieldName.equals("arivaverarbeitentitel")) {
        this.panelVerarbeiten.markField(0);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelVerarbeiten);
      } else if (invalidFieldName.equals("arivaverarbeitenbeschreibung")) {
        this.panelVerarbeiten.markField(1);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelVerarbeiten);
      } else if (invalidFieldName.equals("arivaverarbeitenzeitmin")) {
        this.panelVerarbeiten.markField(2);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelVerarbeiten);
      } else if (invalidFieldName.equals("arivaauswertentitel")) {
        this.panelArivaAuswerten.markField(0);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelArivaAuswerten);
      } else if (invalidFieldName.equals("arivaauswertenbeschreibung")) {
        this.panelArivaAuswerten.markField(1);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelArivaAuswerten);
      } else if (invalidFieldName.equals("arivaauswertenzeitmin")) {
        this.panelArivaAuswerten.markField(2);
        panelToOpenAfterValidation = this.setPassVariableToValue(panelToOpenAfterValidation,
            this.panelArivaAuswerten);
      }
    }
    // When no field name is recognised, including when the list is empty, the current tab stays
    // selected.
    if (panelToOpenAfterValidation != null) {
      this.tabbeds.setSelectedComponent(panelToOpenAfterValidation);
    }
  }


  /**
   * Liefert valueToSet, falls variableToSetValue noch nicht gesetzt ist, sonst
   * variableToSetValue.
   */
  private JPanel setPassVariableToValue(JPanel variableToSetValue, JPanel valueToSet) {
    // Reassigning the parameter changes only the local copy. The caller must store the returned
    // value, as markInvalidFields does.
    if (variableToSetValue == null) {
      variableToSetValue = valueToSet;
    }
    return variableToSetValue;
  }

  /**
   * Gibt Fehlermeldung in einer JOptionPane aus. Die gemachten Fehler werden aus dem
   * validationException Object genommen.
   * 
   * @param validationException : Object mit allen Fehlerdaten
   */
  public void showErrorMessage(ArivaValidationException validationException) {
    // Builds one text with a header line per field and an indented line per message. Example: a
    // field translated as Titel with messages a and b gives "Titel:", then "    - a", then "    -
    // b". An empty list still opens the dialog, with empty text.
    List<InvalidField> invalidFields = validationException.getInvalidFields();
    String errorMessage = "";
    for (InvalidField invalidField : invalidFields) {
      List<String> errorMessages = invalidField.getErrorMessages();
      errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
      for (String fieldErrorMessage : errorMessages) {
        errorMessage += "    - " + fieldErrorMessage + "\n";
      }
    }
    JOptionPane.showMessageDialog(this, errorMessage,
        LangLoader.getTranslation("validationError"), JOptionPane.ERROR_MESSAGE);
  }
  
  public boolean isPrintable(int printableType) {
    // Only type 0 is printable, which is the only type for which getPrinter builds a printer.
    if (printableType == 0) {
      return true;
    } else {
      return false;
    }
  }
  
  
  public Printer getPrinter(int printerType) {
    if (printerType == 0) {
      try {
          // Built from selectedArivaBlock, the block last passed to setArivaData, not from the
          // current panel contents.
          return new ArivaPDFPrinter(selectedArivaBlock);
      } catch (NullPointerException ex) {
        // A NullPointerException while building the printer is logged with a message about an
        // empty block and shown to the user. Null is then returned, just as for any type other
        // than 0.
        DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
            "arivaBlock darf nicht leer sein.", ex);
        MLJOptionPane.showMessageDialog(this, "cantPrintArivaPDF", "failPDFTitle",
            JOptionPane.CANCEL_OPTION);
        return null;
      }
    } else {
      return null;
    }
  }
}
