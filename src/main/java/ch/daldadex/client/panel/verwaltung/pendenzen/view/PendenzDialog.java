/*
 * Swing dialog for creating a new Pendenz or editing a stored one. For a stored one it also shows
 * a done date, file attachments, a comment box and HTML lists of earlier comments and status
 * changes. The edit constructor first calls load(), which asks three managers for comments,
 * changes and files with this dialog as Observer; update() keeps each returned Vector and
 * re-renders its widget on the Swing event thread. initPanel() builds the layout, trims the status
 * combo and disables fields by status and by whether the current user is the author or an admin.
 * getPendenz(), getPendenzkommentar() and getPendenzfile() turn widget contents into transfer
 * objects, setPendenz() and setPendenzFiles() fill widgets from them, and markInvalidFields()
 * colours the fields named in a validation exception.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.fileListPanel.ClientDragAndDropFilePanel;
import ch.daldadex.client.gui.personComboBox.AngestellteSearchComboBox;
import ch.daldadex.client.gui.xelhamodulComboBox.view.DaldaDexModulComboBox;
import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzaenderungManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzfileManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzkommentarManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.event.ClosePendenzFormActionListener;
import ch.daldadex.client.panel.verwaltung.pendenzen.event.SavePendenzActionListener;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.PendenzDringlichkeitCT;
import ch.daldadex.together.interfaces.PendenzStatusCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzaenderung;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzfile;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzkommentar;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.interfaces.CodeTable;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Of the implemented interfaces only Observer does work here, through update(); setData(),
 * setDialog() and itemStateChanged() have empty bodies.
 */
public class PendenzDialog extends MLJDialog implements TableLayoutBorderSize, ItemListener, ConnectionReturn, Observer  {
	
	private MainFrame mainFrame;
	
	private PendenzenMainPanel mainPanel;
	
	/**
	 * Null while a new Pendenz is being entered, until getPendenz() creates one; the edit
	 * constructor sets it. Whether it is null decides the layout, the extra fields, the comment
	 * panel and which status entries the combo keeps.
	 */
	private Pendenz inputPendenz;
	
	/**
	 * Only read and written through getPendenzaenderung() and setPendenzaenderung(); nothing in
	 * this class fills it.
	 */
	private Pendenzaenderung pendenzaenderung;
	private Pendenzkommentar pendenzkommentar;
	/**
	 * Filled by update() from the managers' replies or by the setters; a null Vector renders as an
	 * empty HTML body.
	 */
	private Vector<Pendenzkommentar> kommentare;
	public Vector<Pendenzaenderung> aenderungen;
	private Vector<Pendenzfile> pendenzfiles;
	
	public static final String ML_LABEL_EMPFAENGER 			= "receiver";
	public static final String ML_LABEL_PENDENZTITEL 			= "titleAsWord";
	public static final String ML_LABEL_PENDENZBESCHREIBUNG 	= "description";
	public static final String ML_LABEL_STATUS 					= "openIssueStatus";
	public static final String ML_LABEL_MODUL 					= "modul";
	public static final String ML_LABEL_ZUERLEDIGENBIS 			= "toFinishUp";
	public static final String ML_LABEL_ERLEDIGTAM 				= "doneOn";
	public static final String ML_LABEL_DRINGLICHKEIT 			= "priority";
	public static final String ML_LABEL_KOMMENTAR_ERFASSEN 		= "compassComment";
	public static final String ML_LABEL_GESCHRIEBENE_KOMMENTARE = "writtenComments";
	public static final String ML_LABEL_LETZTE_AENDERUNGEN 	= "lastChange";
	
	/**
	 * Shared by both constructors; only the width differs between new and edit mode.
	 */
	private static final int FRAME_HEIGHT = 800;
	
	private DaldaDexPanel panel;
	
	/**
	 * Holds the status the stored Pendenz had when setPendenz() ran, and stays at the int default
	 * until then; getPendenz() compares against it to decide whether to stamp a new done date.
	 */
	private int pendenzStatusCT;
	private int pendenzDringlichkeitCT;
 
	private AngestellteSearchComboBox empfaengerComboBox;
	private JTextField titelTextField;
	private JTextArea beschreibungTextArea;
	private MLJComboBox pendenzStatusComboBox;
	private DaldaDexModulComboBox modulComboBox;
	private DateFieldPanel zuErledigenBisDateField;
	private JLabel erledigtAmDateLabel;
	private MLJComboBox pendenzDringlichkeitComboBox;
	private JTextArea kommentarErfassenTextArea;
	private JEditorPane letzteAenderungEditorPane;
	private JEditorPane geschriebeneKommentareEditorPane;
	private DaldaDexPanel buttonPanel;
	private DaldaDexPanel footerPanel;
	private ClientDragAndDropFilePanel clientDragAndDropFilePanel;
	
	private SaveButton saveButton;
	private CancelButton cancelButton;
	
	//######################################################################
	//Konstruktor um neue Pendenz anzulegen.
	public PendenzDialog(PendenzenMainPanel mainPanel)
			throws IllegalArgumentException {
		super(mainPanel.getMainFrame(), "newOpenIssue");
		setSize(550, PendenzDialog.FRAME_HEIGHT);
		this.mainFrame = mainPanel.getMainFrame();
		this.mainPanel = mainPanel;
		initPanel();
		// pack() replaces the 550 width set above with the layout's preferred size. The edit
		// constructor does not pack, so its 850 x 800 size stays.
		pack();
		Utils.setCenterFromFrame(mainPanel.getMainFrame(), this);
	}
		   
	//######################################################################
	//Konstruktor um bestehende Pendenz zu bearbeiten
	public PendenzDialog(PendenzenMainPanel mainPanel, Pendenz pendenz) {
		super(mainPanel.getMainFrame(), "changeOpenIssue");
		setSize(850, PendenzDialog.FRAME_HEIGHT);
		this.mainFrame = mainPanel.getMainFrame();
		this.mainPanel = mainPanel;
		this.inputPendenz = pendenz;
		// load() runs before initPanel(): initCommentPanel() renders what update() has delivered by
		// then, and update() renders what comes later.
		load();
		initPanel();
		Utils.setCenterFromFrame(mainPanel.getMainFrame(), this);
	}
	 
	private void initPanel() {
			      	
		// A -1 entry is TableLayout.FILL: the form takes all free space, the button row is 44 px
		// high, and the margins are 8 px with 16 px at the bottom.
		double[][] size = { { 8, -1, 8 } , 
				  { 8, -1, 44, 16 }};
						
		TableLayout layout = new TableLayout(size);
		setLayout(layout);
		
	    getContentPane().setBackground(Color.WHITE);
		add(createPanel(), " 1, 1");
		add(initButtonPanel(), "1, 2");
    
		 //Status Combobox abhängig vom Status der Pendenz
		statusComboBox(inputPendenz);
		// Runs after statusComboBox(). For an ERLEDIGT or STORNIERT Pendenz, the comment area and
		// status combo that disableAllComponents() switched off are enabled again here.
		disableComponentsForAssignedPendenzen();
	      
		// Shown from inside initPanel(), so the new-Pendenz constructor's pack() and centering run
		// after the dialog is already visible.
		setVisible(true);
	}
	
	  private JPanel createPanel() {

	  	//TableLayout für neu anzulegende Pendenzen
    	double[][] size = { {4,  150, 6, -1, 6 },
			{4,  22, 12,
				22, 6, 22, 132,
				12, 22, 12, 22,			
				12,  22,
				6, 22, 6 }};
		
		//TableLayout für bestehende Pendenzen, hier werden noch die Felder für Erledigt am und Anhänge angehängt.
    	double[][] changeFormsize = { {4,  150, 6, -1, 6, -1 },
			{4,  22, 12,
			22, 6, 22, 132,
			12, 22, 12, 22,			
			12,  22,
			6, 22, 6, 22, 6, -1 }};
  		    	  		    	        
		  // Both layouts are built, but only the one matching inputPendenz is set on the panel.
		  // changeFormsize adds column 5 for attachments and rows 16 to 18 for the done date and
		  // the comment panel.
		  TableLayout layout = new TableLayout(changeFormsize);
		  TableLayout layout2 = new TableLayout(size);	  	  
		  		  
//		  if Pendenz nicht null, dann hat es Dateien die auch einzulesen sind	  	  	  	  
		  if (inputPendenz != null) {
              panel = new DaldaDexPanel(mainFrame);
	          panel.setLayout(layout);
		  } else {
              panel = new DaldaDexPanel(mainFrame);
              panel.setLayout(layout2);
		  }
              panel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		  
//		  Labels für das Hauptpanel am oberen Rand
		  MLJLabel empfaengerLabel = new MLJLabel(ML_LABEL_EMPFAENGER);
    	  MLJLabel titelLabel = new MLJLabel(ML_LABEL_PENDENZTITEL);
    	  MLJLabel beschreibungLabel = new MLJLabel(ML_LABEL_PENDENZBESCHREIBUNG);
    	  MLJLabel statusLabel = new MLJLabel(ML_LABEL_STATUS);
    	  MLJLabel modulArtLabel = new MLJLabel(ML_LABEL_MODUL);
    	  MLJLabel zuerledigebisLabel = new MLJLabel(ML_LABEL_ZUERLEDIGENBIS);
    	  MLJLabel erledigtLabel = new MLJLabel(ML_LABEL_ERLEDIGTAM);
    	  MLJLabel dringlichkeitLabel = new MLJLabel(ML_LABEL_DRINGLICHKEIT);
    	  
    	  empfaengerComboBox = new AngestellteSearchComboBox(mainFrame, false);
    	  // Preselects the logged-in user as receiver. Only an admin for this panel's ID may pick
    	  // someone else, since the box is disabled otherwise.
    	  empfaengerComboBox.loadWithPreselect(mainFrame.getConnection().getUserAccount());
    	  
    	  if(!mainFrame.getConnection().isAdminFor(mainPanel.getID())) {
    		  empfaengerComboBox.setEnabled(false);
    	  }
    	  
    	  titelTextField = new JTextField();
    	  mainPanel.addFieldControl(titelTextField, Pendenz.getTitelAttributeSize());
    	  
    	  beschreibungTextArea = new JTextArea();
    	  mainPanel.addFieldControl(beschreibungTextArea, Pendenz.getBeschreibungAttributeSize());
    	  final JScrollPane beschreibungScrollPane = new JScrollPane(beschreibungTextArea);
    	  
    	  beschreibungTextArea.setTabSize(2);
    	  beschreibungTextArea.setWrapStyleWord(true);
    	  beschreibungTextArea.setLineWrap(true);
    	  beschreibungTextArea.setVisible(true);

    	  pendenzStatusComboBox =  new MLJComboBox(PendenzStatusCT.ALL_STATUS);
    	  // Drops the last ALL_STATUS entry. getSelectedStatus() reads ALL_STATUS at the combo's
    	  // selected index, stepping over the 6405 entry that a new Pendenz's box lacks.
    	  pendenzStatusComboBox.removeItemAt(pendenzStatusComboBox.getItemCount()-1);
    	  // A stored to-do's module is handed to the box, so it is selected whenever the list arrives.
    	  DaldaDexModul storedModul = null;
    	  if (inputPendenz != null) {
    		  storedModul = new DaldaDexModul();
    		  // The module ID is handed over as the String form of the stored int, so the combo
    		  // can match it against loaded modules.
    		  storedModul.setID(String.valueOf(inputPendenz.getIdxelhamodul()));
    	  }
    	  modulComboBox = new DaldaDexModulComboBox(mainFrame, storedModul);
    	  modulComboBox.load();

    	  zuErledigenBisDateField = new DateFieldPanel();
    	  erledigtAmDateLabel = new JLabel();
    	  pendenzDringlichkeitComboBox =  new MLJComboBox(PendenzDringlichkeitCT.ALL_PENDENZDRINGLICHKEITEN);

    	  clientDragAndDropFilePanel = new ClientDragAndDropFilePanel(true, null, 68, 65);
    	  
    	  panel.add(empfaengerLabel,               "1, 1");
		  panel.add(empfaengerComboBox,            "3, 1");
		  panel.add(titelLabel,                    "1, 3");
		  panel.add(titelTextField,                "3, 3");
		  panel.add(beschreibungLabel,             "1, 5");
		  // The scroll pane spans rows 5 to 6, so the description area gets 154 px of height.
		  panel.add(beschreibungScrollPane,             "3, 5, 3, 6");
		  panel.add(statusLabel,                   "1, 8");
		  panel.add(pendenzStatusComboBox,         "3, 8");
		  panel.add(zuerledigebisLabel,            "1, 10");
		  panel.add(zuErledigenBisDateField,       "3, 10");
		  panel.add(modulArtLabel,                 "1, 12");
		  panel.add(modulComboBox,                 "3, 12");
		  panel.add(dringlichkeitLabel,            "1, 14");
		  panel.add(pendenzDringlichkeitComboBox,  "3, 14");

	//	  Erledigtdatum Labels nur wenn Pendenz nicht null 
		  if (inputPendenz != null) {
			  panel.add(erledigtLabel,    "1, 16");
			  panel.add(erledigtAmDateLabel,    "3, 16");
		  }
	
	//	  Panel rechts für die hinzugefügten Dateien
		  if (inputPendenz != null) {	   		  
			  // The attachment panel fills column 5 from row 1 to 16, beside the form. The comment
			  // panel spans columns 1 to 5 in the fill row 18. initCommentPanel() is only called
			  // here, so footerPanel and the comment widgets stay null for a new Pendenz.
			  panel.add(clientDragAndDropFilePanel,    "5, 1, 5, 16");	
			  panel.add(initCommentPanel(),            "1, 18, 5, 18");
		  }
    		      	  
		  return panel;
	  }

	  private JPanel initButtonPanel() {
			//Die beiden Button werden mit Breite von 100 gesetzt
			    double[][] sizesFormPanel = { { -1, 100, 6, 100}, { 12, 22, 12 }};

			    buttonPanel = new DaldaDexPanel(mainFrame);
			    buttonPanel.setLayout(new TableLayout(sizesFormPanel));
			    buttonPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
			    
			// Both listeners receive this dialog, so they can read the form through the public
			// getters on save or close it on cancel.
			saveButton = new SaveButton(new SavePendenzActionListener(mainPanel, PendenzDialog.this));
			cancelButton = new CancelButton(new ClosePendenzFormActionListener(PendenzDialog.this));

			buttonPanel.add(saveButton, "1, 1"); //Speichern
			buttonPanel.add(cancelButton, "3, 1"); //Abbrechen

	    return buttonPanel;
	  }	
	  
	  private JPanel initCommentPanel() {
		  
//		  TableLayout für Container der Kommentare
		  double[][] footerPanelSize = { {150, 6, -1 },
		       {12, 22, -1, 12, 22, -1,
			    	   12, 22, -1 }};
		  				       	  	  
		  footerPanel  = new DaldaDexPanel(mainFrame);
		  footerPanel.setLayout(new TableLayout(footerPanelSize));		  
		  footerPanel.setBackground(Color.WHITE);
		  
		  MLJLabel kommentarErfassenLabel = new MLJLabel(ML_LABEL_KOMMENTAR_ERFASSEN);
	      MLJLabel geschriebeneKommentareLabel = new MLJLabel(ML_LABEL_GESCHRIEBENE_KOMMENTARE);
	      MLJLabel letzteAenderungeLabel = new MLJLabel(ML_LABEL_LETZTE_AENDERUNGEN);
	      
	      kommentarErfassenTextArea = new JTextArea();
	      mainPanel.addFieldControl(kommentarErfassenTextArea, Pendenzkommentar.getKommentarAttributeSize());
	      final JScrollPane kommentarErfassenScrollPane = new JScrollPane(kommentarErfassenTextArea);
	      
	      kommentarErfassenTextArea.setTabSize(2);
	      kommentarErfassenTextArea.setWrapStyleWord(true);
	      kommentarErfassenTextArea.setLineWrap(true);
	      kommentarErfassenTextArea.setVisible(true);

	      geschriebeneKommentareEditorPane = new JEditorPane();
	      final JScrollPane geschriebeneKommentareScrollPane = new JScrollPane(geschriebeneKommentareEditorPane);
	      geschriebeneKommentareEditorPane.setEditable(false);
	      geschriebeneKommentareEditorPane.setContentType("text/html");
	      // Renders whatever update() has delivered so far; a later reply re-renders the pane from
	      // update().
	      geschriebeneKommentareEditorPane.setText(createKommentarContent(kommentare));
	      
	      letzteAenderungEditorPane = new JEditorPane();
	      final JScrollPane letzteAenderungScrollPane = new JScrollPane(letzteAenderungEditorPane);
	      letzteAenderungEditorPane.setEditable(false);
	      letzteAenderungEditorPane.setContentType("text/html");
	      letzteAenderungEditorPane.setText(createAenderungenContent(aenderungen));
	      
	      footerPanel.add(kommentarErfassenLabel, "0, 1");
	      footerPanel.add(kommentarErfassenScrollPane, "2, 1, 2, 2");
	      
	      footerPanel.add(geschriebeneKommentareLabel, "0, 4");
	      footerPanel.add(geschriebeneKommentareScrollPane, "2, 4, 2, 5");
	      
	      footerPanel.add(letzteAenderungeLabel, "0, 7");
	      footerPanel.add(letzteAenderungScrollPane, "2, 7, 2, 8");
	     
	      return footerPanel;
	}

	  
	/////////////// PRIVATE METHODS ///////////////
	private void disableComponentsForAssignedPendenzen() {
		
		// Only a stored Pendenz has an author to compare with, and only then do the comment
		// widgets exist.
		if(inputPendenz != null) {

			//Wenn die Pendenz nicht vom eigenen Benutzer erfasst wurde und dieser kein Admin ist, kann sie nicht bearbeitet werden.
			if(inputPendenz.getIderfasser() != mainFrame.getConnection().getAccount().getIdperson() && !mainFrame.getConnection().isAdminFor(mainPanel.getID())) {
				beschreibungTextArea.setEditable(false);
				disableAllComponents();
			}
			
			// Applied after any locking, so even a locked Pendenz can still take a comment and a
			// status change.
			kommentarErfassenTextArea.setEnabled(true);
			pendenzStatusComboBox.setEnabled(true);

		}	
	}
	
	/**
	 * Needs footerPanel, which exists only for a stored Pendenz; both callers run it only in that
	 * case.
	 */
	private void disableAllComponents() {
		
		// setEnabled reaches only the direct children, so a scroll pane is disabled but the text
		// component inside it is not.
		for(Component comp : panel.getComponents()) {
			comp.setEnabled(false);
		}

		for(Component footercomp : footerPanel.getComponents()) {
			footercomp.setEnabled(false);
			// That is why the two text areas wrapped in scroll panes are disabled by name here.
			// Repeating this on each loop pass changes nothing further.
			beschreibungTextArea.setEnabled(false);
			kommentarErfassenTextArea.setEnabled(false);
		}
		
		// The done-date label is switched back on after the loop, so it does not stay greyed out
		// like the rest of the form.
		erledigtAmDateLabel.setEnabled(true);

	}
	
	/**
	 * Adjusts the form to the Pendenz status. A stored Pendenz gets locked fields by status; a new
	 * one loses the ZURUECKGESTELLT entry from the status combo.
	 */
	private void statusComboBox(Pendenz pendenz) {
		
        if(pendenz != null) {
            switch (pendenz.getStatus()) {
                case CodeTable.PENDENZSTATUS_ZURUECKGESTELLT:
                        // Repeats the same author and admin check that initPanel() runs right
                        // after this method, so the outcome is the same as running it once.
                        disableComponentsForAssignedPendenzen();
                        break;

                case CodeTable.PENDENZSTATUS_ERLEDIGT:
                case CodeTable.PENDENZSTATUS_STORNIERT:
                        // ERLEDIGT and STORNIERT lock every field, whoever the user is. Any other
                        // status leaves the form as built.
                        disableAllComponents();
                        buttonPanel.setEnabled(false);
                        break;
            }
		} else {
			//Wenn Pendenz noch neu und nicht initialisiert ist, dann bekommt das Dropdown für den
			//Status den Eintrag 'abgelehnt' nicht.
			int index = pendenzStatusComboBox.getComboBoxIndexOfCtValue(CodeTable.PENDENZSTATUS_ZURUECKGESTELLT);
			// A new Pendenz cannot start as 6405. Removing that entry moves every later combo
			// entry one place down relative to ALL_STATUS, which getSelectedStatus() makes up for.
			pendenzStatusComboBox.removeItemAt(index);
		}

	}

	/////////////// PUBLIC METHODS ///////////////
	public Pendenz getPendenz (){
		// A stored Pendenz is updated in place so it keeps its ID. A new one is created once and
		// gets the logged-in person as author, so later calls reuse it.
		if (inputPendenz == null) {
			inputPendenz = new Pendenz();
			inputPendenz.setIderfasser(mainFrame.getConnection().getAccount().getIdperson());
		}
		inputPendenz.setIdempfaenger(getSelectedEmpfaengerId());
		inputPendenz.setTitel(titelTextField.getText());
 		inputPendenz.setBeschreibung(beschreibungTextArea.getText());
		// The module ID is parsed back to int; a non-numeric ID throws NumberFormatException to
		// the caller.
		inputPendenz.setIdxelhamodul(Integer.parseInt(modulComboBox.getSelectedDaldaDexModul().getID()));
		inputPendenz.setStatus(getSelectedStatus());
	    inputPendenz.setDringlichkeit(getSelectedDringlichkeit());
	    inputPendenz.setZuerledigenbis(zuErledigenBisDateField.getDateField().getSqlDateString());
	    
	    // Uses the combo selection; a new date is stamped only when the pendenzStatusCT field is
	    // not already 6406. Only setPendenz() and
	    // setPendenzStatusCT() change that field. With the pattern "S", milliseconds print
	    // unpadded: 5 ms gives ".5" and 123 ms gives ".123". The time comes from the client's
	    // local clock.
	    if (getSelectedStatus() == CodeTable.PENDENZSTATUS_ERLEDIGT) {
            if (getPendenzStatusCT() != CodeTable.PENDENZSTATUS_ERLEDIGT) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
                String erledigtdatum = sdf.format(new Date()); 
                inputPendenz.setErledigtdatum(erledigtdatum);
            }
	    } else {
            // Any status other than ERLEDIGT clears the done date, also when reopening a finished
            // Pendenz.
            inputPendenz.setErledigtdatum(null);
	    }

	    return inputPendenz;
	}
	
	public Pendenz setPendenz() {
		
		// Needs inputPendenz to be set, so it is only usable in edit mode. It copies each stored
		// value into its widget.
		empfaengerComboBox.loadWithPreselect(inputPendenz.getEmpfaenger());
		titelTextField.setText(inputPendenz.getTitel());
		int selectedStatusIndex = pendenzStatusComboBox.getComboBoxIndexOfCtValue(inputPendenz.getStatus());
        pendenzStatusComboBox.setSelectedIndex(selectedStatusIndex);
        // Recording the loaded status and urgency lets getPendenz() tell a fresh switch to
        // ERLEDIGT from one that was already stored.
        setPendenzStatusCT(inputPendenz.getStatus());
    	int selectedDringlichkeitIndex = pendenzDringlichkeitComboBox.getComboBoxIndexOfCtValue(inputPendenz.getDringlichkeit());
        pendenzDringlichkeitComboBox.setSelectedIndex(selectedDringlichkeitIndex);
        setPendenzDringlichkeitCT(inputPendenz.getDringlichkeit());
		beschreibungTextArea.setText(inputPendenz.getBeschreibung());
		modulComboBox.setSelectedDaldaDexModul(inputPendenz.getIdxelhamodul());
		setZuErledigenBisDatum(inputPendenz.getZuerledigenbis());
		// The stored done date is reformatted through Utils before it is shown in the read-only
		// label.
		String erledigtAmDate = Utils.formatDateString(inputPendenz.getErledigtdatum());
	      erledigtAmDateLabel.setText(erledigtAmDate);

		return inputPendenz;	
	}
	
	public boolean isRejected() {
		
		if(inputPendenz != null) {
			// True only when the stored status and the combo selection are both ZURUECKGESTELLT; a
			// new Pendenz always yields false.
			if (inputPendenz.getStatus()== getSelectedStatus() && inputPendenz.getStatus() == CodeTable.PENDENZSTATUS_ZURUECKGESTELLT) {
				return true;
			}
		}
		
		return false;
	}
	
	public Vector<Pendenzfile> getPendenzfile() {
	    //ElementList an eine Liste übergeben
		List<File> files = clientDragAndDropFilePanel.getFileListModel().getElementList();
		
		pendenzfiles = new Vector<Pendenzfile>();
		for (int i=0; i <files.size(); i++) {
			//Jedes File der Liste anwählen, File an Byte[] übergeben
			File file = files.get(i);
			Pendenzfile pendenzfile = new Pendenzfile();
			pendenzfile.setFilename(file.getName());
			pendenzfile.setPendenzfile(Utils.getBytesFromFile(file));
			// Parses the Pendenz ID, so this needs a stored Pendenz with a numeric ID.
			pendenzfile.setIdpendenz(Integer.parseInt(inputPendenz.getID()));
			

			pendenzfiles.add(pendenzfile);
		}
		
		return pendenzfiles;
	}

	/**
	 * Writes each attachment from pendenzfiles to a temp file named like the stored file and adds
	 * it to the attachment list. A null Vector adds nothing; an IOException on one file is logged
	 * and the loop moves on to the next.
	 */
	public void setPendenzFiles() {
		OutputStream outStream = null;
		
		if(pendenzfiles != null) {
			for (int i=0; i <pendenzfiles.size(); i++) {
				//Jedes Pendenzfile aus Vector anwählen, ByteArray an File übergeben.
				File file;				
				file = Utils.createTempFile( pendenzfiles.get(i).getFilename() );
				try {
					outStream = new FileOutputStream(file);
					outStream.write(pendenzfiles.get(i).getPendenzfile());
					getFileListPanel().getFileListModel().addElement(file);
					outStream.close();
				} catch (IOException e) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es kam beim erstellen der TempFiles zu einer IOException", e);
				}
			}
		}
	
	}
	
	public int getSelectedStatus() {
			int position = pendenzStatusComboBox.getSelectedIndex();
			PendenzStatusCT[] statusCT = PendenzStatusCT.ALL_STATUS;
			// Without the 6405 entry, as for a new Pendenz, the later entries sit one place
			// earlier than in ALL_STATUS.
			if (pendenzStatusComboBox.getItemCount() < statusCT.length - 1
					&& position >= pendenzStatusComboBox.getComboBoxIndexOfCtValue(CodeTable.PENDENZSTATUS_ZURUECKGESTELLT)) {
				position++;
			}
			return statusCT[position].getCtValue();
	}
								
	public int getSelectedDringlichkeit() {
		// The urgency combo keeps every ALL_PENDENZDRINGLICHKEITEN entry, so its index maps one to
		// one onto the array.
		int positionDringlichkeit = pendenzDringlichkeitComboBox.getSelectedIndex();
		PendenzDringlichkeitCT[] dringlichkeitCT = PendenzDringlichkeitCT.ALL_PENDENZDRINGLICHKEITEN;
		return dringlichkeitCT[positionDringlichkeit].getCtValue();
	}
	
	public Pendenzkommentar getPendenzkommentar() {
		
		// Builds a new comment on each call from the comment area, authored by the logged-in
		// person. The result also replaces the pendenzkommentar field. It needs a stored Pendenz,
		// since its ID is parsed.
		pendenzkommentar = new Pendenzkommentar();
		pendenzkommentar.setIdpendenz(Integer.parseInt(inputPendenz.getID()));
		pendenzkommentar.setIderfasser(mainPanel.getMainFrame().getConnection().getAccount().getIdperson());
		pendenzkommentar.setKommentar(kommentarErfassenTextArea.getText());

		return pendenzkommentar;
	}
	
	private String createKommentarContent(Vector<Pendenzkommentar> pendenzKommentare){
		// Each comment renders as a bold line with first name, last name, formatted creation date
		// and a colon, then the escaped text and a line break.
		StringBuffer buffer = new StringBuffer("<HTML><BODY><FONT FACE=\"Frutiger Next Com\">");
		
		if(pendenzKommentare != null) {
			for(Pendenzkommentar kommentar: pendenzKommentare){
				buffer.append("<B>");
				buffer.append(escapeHtml(kommentar.getPendenzkommentarAutor().getVorname()));
				buffer.append(" ");
				buffer.append(escapeHtml(kommentar.getPendenzkommentarAutor().getNachname()));
				buffer.append(", ");
				buffer.append(Utils.formatDateString(kommentar.getErstelldatum()));
				buffer.append(":<BR></B>");
				buffer.append(escapeHtml(kommentar.getKommentar()));
				buffer.append("<BR>");
			}
		}
		return buffer.toString(); 
	}
	
	private String createAenderungenContent(Vector<Pendenzaenderung> pendenzAenderung){
		StringBuffer buffer = new StringBuffer("<HTML><BODY><FONT FACE=\"Frutiger Next Com\">");
		
		if(pendenzAenderung != null) {
			for(Pendenzaenderung aenderung: pendenzAenderung){
				// Each change renders as a bold bracketed date, the escaped author name and the
				// translated status in bold. An example line is "[date] First Last hat die Pendenz
				// auf den Status <B>status</B> gesetzt.".
				buffer.append("<B>");
				buffer.append("[");
				buffer.append(Utils.formatDateString(aenderung.getAenderungsdatum()));
				buffer.append("] ");
				buffer.append("</B>");
				buffer.append(escapeHtml(aenderung.getAenderungsAutor().getVorname()));
				buffer.append(" ");
				buffer.append(escapeHtml(aenderung.getAenderungsAutor().getNachname()));
				buffer.append(" hat die Pendenz auf den Status ");
				buffer.append("<B>");
				// When no ALL_STATUS entry matches, getTranslationOfCt() returns null and
				// StringBuffer appends the text "null".
				buffer.append(getTranslationOfCt(aenderung.getStatus()));
				buffer.append("</B>");
				buffer.append(" gesetzt.");
				buffer.append("<BR>");
				getTranslationOfCt(aenderung.getStatus());
			}
		}
		return buffer.toString(); 
	}
	
	/**
	 * Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	//Den entsprechenden Eintrag aus der PendenzStatusCT Liste holen. Wichtig für die Übersetzung
	//in der Sprache des Users.
	private String getTranslationOfCt (int CTvalue) {
		
		// Linear scan that returns the first entry whose code value matches, or null when none
		// does.
		PendenzStatusCT[] statusCT = PendenzStatusCT.ALL_STATUS;
		
		for(int i=0; i < statusCT.length; i++) {
			if (statusCT[i].getCtValue() == CTvalue) {
				return statusCT[i].getTranslation();
			}
		}
		return null;
}
	
	private int getSelectedEmpfaengerId()	{
		try {
			// The selected item is cast to Person and its String ID parsed.
			return Integer.valueOf((((Person) empfaengerComboBox.getSelectedItem()).getID()));
		} catch (NumberFormatException numberFormatException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "ID des selektiertern Empfängers konnte nicht zurückgegeben werden.", numberFormatException);
			// Rethrown after logging, so the caller building the Pendenz sees the failure instead
			// of a made-up receiver ID.
			throw numberFormatException;
		}
	}
	
    public void unmarkAllInvalidFields() {
        titelTextField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        		
        // The comment area exists only for a stored Pendenz, hence the null check that the other
        // two fields do not need.
        if (kommentarErfassenTextArea != null){
            kommentarErfassenTextArea.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        }
        zuErledigenBisDateField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    }

    public void markInvalidFields(final XSOSValidationException validationException) {
        // Clears earlier marks first, so fields fixed since the last save attempt lose their
        // highlight.
        unmarkAllInvalidFields();

        for (final InvalidField invalidField : validationException.getInvalidFields()) {
            final String invalidFieldName = invalidField.getInvalidField();
            
            // Field names are compared exactly; names other than the three handled here are
            // ignored.
            if (invalidFieldName.equals("titel")) {
            	titelTextField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
            	
            } else if (invalidFieldName.equals("kommentar")) {
            	kommentarErfassenTextArea.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
            
            } else if (invalidFieldName.equals("zuerledigenbis")) {
            	zuErledigenBisDateField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
            }

        }
    }


    public void showValidationErrorMessage(final XSOSValidationException validationException) {
        final String errorMessage = ValidationUtils.prepareErrorDialogMessage(validationException);
        // The message text comes from ValidationUtils; the title is looked up through LangLoader
        // by key.
        JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"),
                        JOptionPane.WARNING_MESSAGE);

    }

	  @Override
	  public void setData(Object data) {
		  // Not in use    	
	  }

	@Override
	public void setDialog(Window parent) {
		// not in use
	}
   
    /////////////// ACTION LISTENERS ///////////////
	  @Override
	  public void itemStateChanged(ItemEvent arg0) {
		  // Not in use
	  }

	@Override
	public void update(Observable o, Object object) {
		// Tells the replies apart by the Observable's class. Each matching branch acts only when
		// the Pendenz has an ID; otherwise the reply is dropped without logging.
		if(object instanceof Vector && o instanceof PendenzkommentarManager){
			 if(inputPendenz.getID() != null){
				kommentare = (Vector<Pendenzkommentar>) object;
		    	 // Detaching after the first reply means each manager is handled at most once per
		    	 // dialog.
		    	 o.deleteObserver(this); 
				// The reply may come after initPanel() has rendered the panes: render it again.
				SwingUtilities.invokeLater(() -> { if (geschriebeneKommentareEditorPane != null) geschriebeneKommentareEditorPane.setText(createKommentarContent(kommentare)); });
			 }
	    }else if(object instanceof Vector && o instanceof PendenzaenderungManager){
			 if(inputPendenz.getID() != null){
				 aenderungen = (Vector<Pendenzaenderung>) object;
				 o.deleteObserver(this);
				 // Rendering is passed to the Swing event thread. The null check covers a reply
				 // that arrives before initCommentPanel() has created the pane; in that case the
				 // pane picks up aenderungen when it is built.
				 SwingUtilities.invokeLater(() -> { if (letzteAenderungEditorPane != null) letzteAenderungEditorPane.setText(createAenderungenContent(aenderungen)); });
			 }
	    
		}else if(object instanceof Vector && o instanceof PendenzfileManager){
			 if(inputPendenz.getID() != null){
				pendenzfiles = (Vector<Pendenzfile>) object;
				o.deleteObserver(this);
				// The attachment panel is built in createPanel(). A reply arriving earlier is kept
				// in pendenzfiles but written to the list only when the panel exists at the time
				// the queued task runs.
				SwingUtilities.invokeLater(() -> { if (clientDragAndDropFilePanel != null) setPendenzFiles(); });
			 }	    	
		}else{
			// Reached for any non-Vector payload or any other Observable.
			DaldaDexLogger.getInstance().log(Priority.ERROR,getClass(),"Fehler beim Laden der Pendenzkommentare oder Pendenzaenderungen. " +
	    	 		"Der Observer des PendenzDialog wurde entweder vom falschen Observable benachrichtigt oder die falschen Daten vom Observable geliefert.", null);
	     }         
	}

	@Override
	public void load() {
		// Starts three requests, each with this dialog as Observer; the replies arrive through
		// update().
		PendenzkommentarManager pendenzkommentarManager = new PendenzkommentarManager(mainFrame);
		PendenzaenderungManager pendenzaenderungManager = new PendenzaenderungManager(mainFrame);
		PendenzfileManager pendenzfileManager = new PendenzfileManager(mainFrame);

		try {
			// Each call parses the Pendenz ID. A null or non-numeric ID, or any failing request,
			// jumps to the catch block, and the requests after it are not sent.
			pendenzkommentarManager.getAllPendenzkommentarOfPendenz(Integer.parseInt(inputPendenz.getID() ), this );
			pendenzaenderungManager.getAllPendenzaenderungen(Integer.parseInt(inputPendenz.getID() ), this );
			pendenzfileManager.getAllPendenzfilesFromPendenz(Integer.parseInt(inputPendenz.getID()), this );
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Laden der Pendenzkommentare, Pendenzänderungen und Pendenzdateien beim DaldaDex-Server ist ein Fehler aufgetreten.", e);
			// Passes language keys, which MLJOptionPane is given instead of literal text.
			MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
		}
	}
	public Pendenzaenderung getPendenzaenderung() {
		return pendenzaenderung;
	}
	
	public void setPendenzaenderung(Pendenzaenderung pendenzaenderung) {
		this.pendenzaenderung = pendenzaenderung;
	}
	
	/**
	 * Returns inputPendenz as it stands, without copying widget contents as getPendenz() does; it
	 * is null for a new Pendenz before getPendenz() has run.
	 */
	public Pendenz getPendenzFormInput() {
	  return this.inputPendenz;
	}
	
	public int getPendenzStatusCT() {
		return pendenzStatusCT;
	}
	
	public void setPendenzStatusCT(int pendenzStatusCT) {
		this.pendenzStatusCT = pendenzStatusCT;
	}
	
	public int getPendenzDringlichkeitCT() {
		return pendenzDringlichkeitCT;
	}
	
	public void setPendenzDringlichkeitCT(int pendenzDringlichkeitCT) {
		this.pendenzDringlichkeitCT = pendenzDringlichkeitCT;
	}
	
	public void setPendenzkommentar(Pendenzkommentar pendenzkommentar) {
			this.pendenzkommentar = pendenzkommentar;
	}
		
	public Vector<Pendenzkommentar> getKommentare() {
		return kommentare;
	}
	
	public void setKommentare(Vector<Pendenzkommentar> kommentare) {
		this.kommentare = kommentare;
	}

	public Vector<Pendenzaenderung> getAenderungen() {
		return aenderungen;
	}

	public void setAenderungen(Vector<Pendenzaenderung> aenderungen) {
		this.aenderungen = aenderungen;
	}

	public ClientDragAndDropFilePanel getFileListPanel() {
		return clientDragAndDropFilePanel;
	}

	public void setClientDragAndDropFilePanel(ClientDragAndDropFilePanel clientDragAndDropFilePanel) {
		this.clientDragAndDropFilePanel = clientDragAndDropFilePanel;
	}
	
	public DateField getZuErledigenBisDateField(){
		return zuErledigenBisDateField.getDateField();
	}
	
	public void setZuErledigenBisDatum (String zuErledigenBisDatum){	
		// The stored date string is reformatted through Utils before it goes into the date field's
		// text.
		String datum = Utils.formatDateString(zuErledigenBisDatum);
		zuErledigenBisDateField.getDateField().setText(datum);
	}

}
