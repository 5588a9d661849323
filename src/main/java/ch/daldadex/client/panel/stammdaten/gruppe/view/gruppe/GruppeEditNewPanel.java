package ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import info.clearthought.layout.TableLayout;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Dieses Panel dient zum Erfassen von neuen bzw. zum bearbeiten von existierenden
 * Gruppe-Objekten.
 * 
 */
public class GruppeEditNewPanel extends DaldaDexPanel {
    // Konstanten
    private final String ML_LABEL_GRUPPENNAME = "groupname";
    private final String ML_LABEL_GRUPPENBESCHREIBUNG = "description";
    
    // GUI declaration
    private JTextArea beschreibungTextarea;
    private JTextField gruppennameTextfield;
    
    // Data
    private Gruppe gruppeToEdit;
    
    
    public GruppeEditNewPanel(GruppeMainPanel gruppeMainPanel) {
        super(gruppeMainPanel.getMainFrame());
        
        beschreibungTextarea = new JTextArea();
        gruppennameTextfield = new JTextField();
        
        initPanel();
    }
    
    private void initPanel() {
        // Layout
        double[][] size = {
                // Spalte (links bis rechts)
               { 4,      100,    6,      TableLayout.FILL,   4 },
               // Zeilen (oben bis unten)
               { 16,     22,      6,    22,      TableLayout.FILL,        8 }
        };
        TableLayout layout = new TableLayout(size);
        setLayout(layout);
        
        // GUI kreieren
        MLJLabel gruppennameLabel = new MLJLabel(ML_LABEL_GRUPPENNAME);
        MLJLabel beschreibungLabel = new MLJLabel(ML_LABEL_GRUPPENBESCHREIBUNG);
        beschreibungTextarea.setTabSize(5); // Tabulatorbreite in der Textarea
        // Combined with setLineWrap(true), lines break at word boundaries instead of mid-word.
        beschreibungTextarea.setWrapStyleWord(true);
        beschreibungTextarea.setRows(10);
        beschreibungTextarea.setLineWrap(true);
        JScrollPane beschreibungScrollPane = new JScrollPane(beschreibungTextarea);
        
        // Validation
        addFieldControl(gruppennameTextfield, Gruppe.getGruppennameAttributeSize());
        addFieldControl(beschreibungTextarea, Gruppe.getGruppenbeschreibungAttributeSize());
        
        // Alle Komponenten dem Panel hinzufügen
        add(gruppennameLabel, "1, 1");
        add(gruppennameTextfield, "3, 1");
        add(beschreibungLabel, "1, 3");
        // The scroll pane spans rows 3 to 4, so it takes the 22 px row plus all remaining height.
        add(beschreibungScrollPane, "3, 3, 3, 4");
    }
    
    /**
     * Lädt die übergebene Gruppe zum Editieren. Ist der Parameter null, wird das Panel geleert.
     * 
     * @param gruppe
     */
    public void setGruppeToEdit(Gruppe gruppe) {
        // Daten für das editieren zuweisen
        gruppeToEdit = gruppe;
        
        // Sind die Parameter korrekt?
        if(gruppe != null) {
            // Textfeld speziell initialisieren
            gruppennameTextfield.setText(gruppe.getGruppenname());
            beschreibungTextarea.setText(gruppe.getGruppenbeschreibung());
        }
        // Der Parameter ist ungültig => Panel wird geleert
        else {
            // Clearing both fields keeps getGruppe() from returning text left over from the
            // previous group.
            gruppennameTextfield.setText("");
            beschreibungTextarea.setText("");
        }
    }
    
    /**
     * Gibt entweder das zu editierende Gruppe-Objekt zurück mit den neu eingegebenen Werten
     * oder ein neues leeres Gruppe-Objekt mit den neu eingegebenen Daten.
     * 
     * @return
     *          Mit aktuellen Daten gefülltes (bzw. neues) Gruppe-Objekt.
     */
    public Gruppe getGruppe() {
        // Objekt instanzieren
        Gruppe gruppe = new Gruppe();
        
        // ID setzen falls vorhanden
        if(gruppeToEdit != null) {
            // Only the ID is copied from gruppeToEdit; its other fields are not carried over.
            // Without a gruppeToEdit, no ID is set, so the result represents a new group.
            gruppe.setID(gruppeToEdit.getID());
        }
        
        // Standard-Daten in das Gruppe-Objekt einsetzen
        gruppe.setGruppenname(gruppennameTextfield.getText());
        gruppe.setGruppenbeschreibung(beschreibungTextarea.getText());
        
        return gruppe;
    }

    /**
     * Alle ungültigen Felder werden wieder auf die Hintergrunds-Farbe gesetzt.
     */
    public void unmarkAllInvalidFields() {
        gruppennameTextfield.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        beschreibungTextarea.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    }
    
    /**
     * Alle ungültigen Felder werden auf den Invalid-Hintergrund gesetzt.
     * 
     * @param exception
     * @throws NullPointerException
     *          Wenn der Parameter null ist.
     */
    public void markInvalidFields(XSOSValidationException exception) {
        // Falls noch irgendwelche alten Markierungen vorhanden sind, werden diese entfernt.
        unmarkAllInvalidFields();
        
        // Markiere alle ungültigen Textfelder mit der Invalid-Hintergrund-Farbe
        for(InvalidField invalidField: exception.getInvalidFields()) {
            String invalidFieldName = invalidField.getInvalidField();
            // Only the field names "gruppenname" and "gruppenbeschreibung" are matched; any other
            // invalid field name is left unmarked.
            if(invalidFieldName.equals("gruppenname")) {
                gruppennameTextfield.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
            } else if (invalidFieldName.equals("gruppenbeschreibung")) {
                beschreibungTextarea.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
            }
        }
    }

    /**
     * Fehlermeldung anzeigen, dass die eingegebenen Daten falsch sind.
     * 
     * @param exception
     * @throws NullPointerException
     *          Wenn der Parameter null ist.
     */
    public void showValidationErrorMessage(XSOSValidationException exception) {
        String errorMessage = ValidationUtils.prepareErrorDialogMessage(exception);
        JOptionPane.showMessageDialog(this,
                errorMessage,
                LangLoader.getTranslation("validationError"),
                JOptionPane.WARNING_MESSAGE);
    }

    public JTextArea getBeschreibungTextarea() {
        return beschreibungTextarea;
    }

    public void setBeschreibungTextarea(JTextArea beschreibungTextarea) {
        // Only the reference is replaced. The component added in initPanel() stays on screen,
        // while getGruppe() then reads the new one.
        this.beschreibungTextarea = beschreibungTextarea;
    }

    public JTextField getGruppennameTextfield() {
        return gruppennameTextfield;
    }

    public void setGruppennameTextfield(JTextField gruppennameTextfield) {
        this.gruppennameTextfield = gruppennameTextfield;
    }
}
