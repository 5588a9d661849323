/*
 * Shows and edits the Arbeitsjournal submission interval of the group picked in the header
 * combobox. loadDaldaDexModulEinstellungen replaces the shared manager field and asks it for the
 * group's values, passing this panel along; update then reads them back from that same field,
 * fills the interval combobox and enables either saving or changing. The button listeners get
 * their data through getAbgabeIntervallComboBox, which wraps the current selection as setting 1,
 * and through getSelectedComboBoxGruppe.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.view.xelhamoduleinstellungen;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBoxFirstEmpty;
import ch.daldadex.client.panel.stammdaten.gruppe.DaldaDexModulEinstellungWertManager;
import ch.daldadex.client.panel.stammdaten.gruppe.event.xelhamoduleinstellungen.GruppeDaldaDexModulEinstellungenComboBoxListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.xelhamoduleinstellungen.SaveDaldaDexModulEinstellungenListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.xelhamoduleinstellungen.UpdateDaldaDexModulEinstellungenActionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.AbgabeintervallArbeitsjournaleCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;

import info.clearthought.layout.TableLayout;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * Form for the Arbeitsjournal submission interval of one group. It observes the
 * DaldaDexModulEinstellungWertManager made by each load and stops observing after the first
 * notification.
 */
public class GruppeSettingsPanel extends DaldaDexPanel implements Observer {

    /**
     * Translation keys: this one and the group key are passed to MLJLabel, while the
     * Arbeitsjournal key is translated with LangLoader for the titled border.
     */
    private final String ML_LABEL_ABGABEINTERVALL="intervallarbeitsjournal";
    
    private final String ML_LABEL_GRUPPE="group";
    
    private final String ML_LABEL_ARBEITSJOURNAL="arbeitsjournal";
    
    /** Comboboxen im Gruppe Einstellungen Fenster */
    private GruppeComboBoxFirstEmpty gruppeComboBox;
    
    /**
     * Enabled only while the group has no stored values; update toggles it against changeButton.
     */
    private SaveButton saveButton;

    /**
     * Enabled only while the group already has stored values, the reverse of saveButton.
     */
    private ChangeButton changeButton;
   
    /** ComboBox für das Abgabeintervall vom Arbeitsjournal */
    private MLJComboBox abgabeintervallCombobox = new MLJComboBox(AbgabeintervallArbeitsjournaleCT.ALL_INTERVALS_WITH_EMPTY);

    /** Label für Abgabeintervall Arbeitsjournal */
    private MLJLabel labelAbgabeintervall;

    /** Container für die Arbeitsjournalanzeige */
    private JPanel arbeitsjournalSettings;
    
    /** Collection enthält alle DaldaDexModulEinstellungWertobjekte einer Gruppe mit mehrere Lernenden */
    private Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungsWerte;

    /**
     * Replaced on every load; update reads the values from this field rather than from its
     * Observable argument, so it reflects the most recent load.
     */
    DaldaDexModulEinstellungWertManager daldaDexModulEinstellungManager;
    
	public GruppeSettingsPanel(
            final GruppeMainPanel gruppeMainPanel) {
		super(gruppeMainPanel.getMainFrame());
      
		getMainFrame().getStartPanel();
         
        // Column indices run 0 to 9 and row indices 0 to 8; the interval label sits in column 2
        // (100 px) and its combobox in column 3 (200 px), both in row 4, inside the bordered area
        // spanning columns 1 to 8 and rows 3 to 5.
        final double size[][] = {
           /* Spalten Breite */
           {   4
        	   ,6, 100, 200, TableLayout.FILL
               ,6, 100, 6, 100
               ,4  // Raender
           },
           /* Zeilen Hoehe */
           {   4, // Raender
               22, 6, 22, 22, 12
               ,TableLayout.FILL
               ,22
               ,8
           }
        }; 
        
		final TableLayout layout = new TableLayout(size);
        
        /* layout der buttons im buttonPanel */
        final double sizesButtonPanel[][]={
        		{TableLayout.FILL, 100, 6, 100, 6, 100},
        		{22}
        };
        
        // The FILL column pushes the three 100 px buttons in columns 1, 3 and 5 to the right edge.
        final TableLayout buttonPanelLayout = new TableLayout(sizesButtonPanel);
        
        final double sizesPanelHeader[][]={
	     		//spalten
	     		{100, 6, 200, TableLayout.FILL, 4},
	     		//rows
	     		{22}
	     };
         
         final TableLayout headerLayout = new TableLayout(sizesPanelHeader);
		
         final JPanel headerPanel = new JPanel();
         
         final MLJLabel gruppeLabel = new MLJLabel(ML_LABEL_GRUPPE);
         
         final JPanel buttonPanel = new JPanel();
         
         saveButton = new SaveButton(new SaveDaldaDexModulEinstellungenListener(this));
         
         changeButton = new ChangeButton(new UpdateDaldaDexModulEinstellungenActionListener(this));
         
         
         
         buttonPanel.setLayout(buttonPanelLayout);
         buttonPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
         buttonPanel.add(this.saveButton, "1, 0");
         buttonPanel.add(this.changeButton, "3, 0");
         buttonPanel.add(new CloseButton(), "5, 0");
         
         setLayout(layout);
         
         arbeitsjournalSettings = new JPanel();
         arbeitsjournalSettings.setBackground(PANEL_BACKGROUND);
         arbeitsjournalSettings.setBorder(BorderFactory.createTitledBorder(LangLoader.getTranslation(ML_LABEL_ARBEITSJOURNAL)));
          
         labelAbgabeintervall = new MLJLabel(ML_LABEL_ABGABEINTERVALL);
         
         gruppeComboBox = new GruppeComboBoxFirstEmpty(motherFrame);
         // Uses the main panel's group model, so both comboboxes list the same groups.
         gruppeComboBox.setModel(gruppeMainPanel.getGruppeComboBoxModel());
         gruppeComboBox.addActionListener(new GruppeDaldaDexModulEinstellungenComboBoxListener(this));
         
         
         
         headerPanel.setLayout(headerLayout);
         headerPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
         headerPanel.add(gruppeLabel, "0, 0");
         headerPanel.add(gruppeComboBox, "2, 0, 2, 0");
         
         
         add(headerPanel, "1, 1, 5, 1");
         add(labelAbgabeintervall, "2, 4,");
         add(abgabeintervallCombobox, "3, 4");
         // Added after the label and combobox because Swing paints earlier-added children on top,
         // so the bordered panel stays behind them.
         add(arbeitsjournalSettings, "1, 3, 8, 5");
         
         add(buttonPanel, "0, 7, 8, 7");
	}
	
	/**
	 * Without a usable group (null, no ID, or ID "-1") nothing is requested, update is not called
	 * and the form keeps its previous contents; an exception from the request is logged as a
	 * warning and shown as an error dialog.
	 */
	public void loadDaldaDexModulEinstellungen(){
		Gruppe selectedGruppe = gruppeComboBox.getSelectedGruppe();
        daldaDexModulEinstellungManager = new DaldaDexModulEinstellungWertManager(motherFrame);

    	try {
	    	//wenn gültige Gruppe in Comobox ausgewählt wurde 	
	    	if (selectedGruppe != null && selectedGruppe.getID() != null && !selectedGruppe.getID().equals("-1")){
	    		// This panel is passed along so that the manager can notify update once the values
	    		// are available.
	    		daldaDexModulEinstellungManager.getDaldaDexModulEinstellungWerteByGruppenId(selectedGruppe.getID(), this);
	    	}

        } catch (Exception exception) {
            DaldaDexLogger.getInstance().log(Priority.WARN,getClass(),"Beim Laden der Einstellungen einer bestimmten Gruppe beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
            MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
        }
	}
	
    /**
	 * @return the abgabeintervallCombobox
	 */
	public MLJComboBox getAbgabeintervallCombobox() {
		return abgabeintervallCombobox;
	}

	/**
	 * Erstellt ein DaldaDexModulEinstellungWert-Objekt Comobox des Abgabeintervalls ZEIT_INTERVALL_ARBEITSJOURNAL mit der ID 1
	 * @return the DaldaDexModulEinstellungWert Object
	 */
	public DaldaDexModulEinstellungWert getAbgabeIntervallComboBox() {
		// Builds a fresh value each call from the selected item's text, always with setting ID 1;
		// for example, a selected entry "X" gives the value "X" for setting 1.
		DaldaDexModulEinstellungWert tempWert = new DaldaDexModulEinstellungWert();
		tempWert.setXelhamoduleinstellungwert(abgabeintervallCombobox.getSelectedItem().toString());
		tempWert.setIdxelhamoduleinstellung(1);
		return tempWert;
	}


	/**
	 * @param abgabeintervallCombobox the abgabeintervallCombobox to set
	 */
	public void setAbgabeintervallCombobox(MLJComboBox abgabeintervallCombobox) {
		this.abgabeintervallCombobox = abgabeintervallCombobox;
	}


	/**
	 * @return the daldaDexModulEinstellungsWerte
	 */
	public Vector<DaldaDexModulEinstellungWert> getDaldaDexModulEinstellungsWerte() {
		return daldaDexModulEinstellungsWerte;
	}


	/**
	 * @param daldaDexModulEinstellungsWerte the daldaDexModulEinstellungsWerte to set
	 */
	public void setDaldaDexModulEinstellungsWerte(
			Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungsWerte) {
		this.daldaDexModulEinstellungsWerte = daldaDexModulEinstellungsWerte;
	}


	public Gruppe getSelectedComboBoxGruppe() {
		return gruppeComboBox.getSelectedGruppe();
	}

	/**
	 * Selects the first stored value's text in the interval combobox; any further values are
	 * ignored.
	 */
	@Override
	public void update(Observable o, Object arg) {
		// wenn für die Gruppe bereits Einstellungswerte vorhanden sind
		if (!daldaDexModulEinstellungManager.getAllDaldaDexModulEinstellungWerte().isEmpty())
		{
			abgabeintervallCombobox.setSelectedItem(daldaDexModulEinstellungManager.getAllDaldaDexModulEinstellungWerte().get(0).getXelhamoduleinstellungwert().toString());
			saveButton.setEnabled(false);
    		changeButton.setEnabled(true);
		}
		else
		{
			// With no stored values the first entry is selected and only saving is allowed, since
			// there is nothing to change yet.
			abgabeintervallCombobox.setSelectedIndex(0);
			saveButton.setEnabled(true);
			changeButton.setEnabled(false);
		}
		// Deregisters so that later notifications from this manager no longer reach the panel; the
		// next load registers again through a new manager.
		o.deleteObserver(this);
	}
}
