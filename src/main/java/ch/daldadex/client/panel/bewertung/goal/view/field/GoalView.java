/*
 * Shows one apprentice goal read-only in the detail area, on top of the fields built by
 * GoalFields. The constructor adds an apprentice label and a group label and moves the notes pane
 * into a new cell range. setContent keeps a copy of the given goal, fills the fields from it and
 * locks them. getLehrlingleistungszielData builds a new goal from that stored copy plus the target
 * education, competence, individual flag, notes and semester read from the fields, so setContent
 * must run before it and before wasIndividualBefore.
 */
package ch.daldadex.client.panel.bewertung.goal.view.field;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.targetEducationComboBox.TargetEducationListModel;
import ch.daldadex.client.gui.termSpinner.TermSpinnerModel;
import ch.daldadex.client.gui.zielkompetenzComboBox.ZielKompetenzListModel;
import ch.daldadex.client.panel.bewertung.goal.view.GoalMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Targeteducation;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import javax.swing.JLabel;

/**
 * Die konkrete VIEW Klasse für den Detail-Bereich eines Ziels.
 */
public class GoalView extends GoalFields
{
    /**
     * Holds the apprentice's names for an individual goal, otherwise "-".
     */
    private JLabel labelApprentice;
    /**
     * Holds the group name for a group goal, otherwise "-".
     */
    private JLabel labelGroup;
    private GoalMainPanel goalMainPanel;
    /**
     * Copy kept by setContent; null until then, so the data getter and wasIndividualBefore need
     * setContent to have run first.
     */
    private Lehrlingleistungsziel lehrlingleistungszielForEdit;
    
    public GoalView( GoalMainPanel goalMainPanel, MainFrame motherFrame )
    {
        super( motherFrame );
        
        this.goalMainPanel = goalMainPanel;
        
        labelApprentice = new JLabel();
        labelGroup = new JLabel();
        add( labelApprentice, "3, 3, 4, 3" );
        add( labelGroup, "10, 3, 11, 3" );
        
        // The notes pane is taken out and added again so that it takes the cell range given on the
        // next line instead of the one the superclass gave it.
        remove( getScrollPaneNotes() );
        
        add( getScrollPaneNotes(), "3, 9, 12, 11" );
        
        // Created only for what its constructor does with this view; no reference to it is kept.
        new EscapeAndF1Event( this );
    }
    
    /**
     * Setzt die Daten, die im View Mode sichtbar sein sollen.
     * 
     * @param llz
     *            als view-Daten.
     */
    public void setContent( Lehrlingleistungsziel llz )
    {
        // Keeps a copy made by the copy constructor, and the objective is read from that copy; the
        // apprentice and the group below are still read from the argument llz.
        this.lehrlingleistungszielForEdit = new Lehrlingleistungsziel( llz );
        final Leistungsziel ziel = lehrlingleistungszielForEdit.getLeistungsZiel();
        // Placeholders that the individual and group branches replace; they are not used after
        // this method.
        Apprentice appi = new Apprentice();
        Gruppe group = new Gruppe();
        
        // Textfelder sind nicht editierbar
        super.getTextAreaGoalNotes().setEditable( false );
        
        // nicht editierbar machen im View Modus
        super.getComboBoxTargetEducation().setEnabled( false );
        // Every input field is locked here; each case below sets and locks the three radio
        // buttons.
        super.getComboBoxZielKompetenz().setEnabled( false );
        super.getSpinnerTerm().setEnabled( false );
        super.getTextFieldGoalTitle().setEnabled( false );
        
        // Individual is tested first, so a goal flagged both individual and group shows as
        // individual; a goal with neither flag is shown as a goal for all.
        if( ziel.getIstindividuellesziel() )
        {
            super.getRadioButtonTargetIndividual().setSelected( true );
            super.getRadioButtonTargetGroup().setEnabled( false );
            super.getRadioButtonTargetAll().setEnabled( false );
            appi = llz.getApprentice();
            // For an individual goal the label shows the names of the apprentice's person.
            labelApprentice.setText( appi.getPerson().getNames() );
            labelGroup.setText("-");
        }
        else if( ziel.getIstgruppenziel() )
        {
            super.getRadioButtonTargetGroup().setSelected( true );
            super.getRadioButtonTargetAll().setEnabled( false );
            super.getRadioButtonTargetIndividual().setEnabled( false );
            labelApprentice.setText("-");
            // For a group goal the group comes from the goal's objective, not from the apprentice.
            group = llz.getLeistungsZiel().getGroup();
            labelGroup.setText( group.getGruppenname() );
            labelApprentice.setText("-");
        }
        else
        {
            labelApprentice.setText("-");
            labelGroup.setText("-");
            super.getRadioButtonTargetAll().setSelected( true );
            super.getRadioButtonTargetAll().setEnabled( false );
            super.getRadioButtonTargetIndividual().setEnabled( false );
            super.getRadioButtonTargetGroup().setEnabled( false );
        }
        
        // Semester 0 is shown as a blank instead of a number, matching the table, which renders 0
        // as "Alle Semester"; e.g. semester 4 is set as the string "4".
        Integer term = ziel.getSemester();
        // The cast needs the spinner's model to be a TermSpinnerModel, otherwise a
        // ClassCastException is thrown.
        TermSpinnerModel termModel = (TermSpinnerModel)super.getTermSpinner().getModel();
        if( term != 0)
        {
            termModel.setValue( term.toString() );
        }
        else
        {
            termModel.getClass();
            termModel.setValue( " " );
        }
        
        Targeteducation targetEducation = ziel.getZielAusbildung();
        // The goal's own target education and competence objects are made the combo box
        // selections.
        super.getComboBoxTargetEducation().getModel().setSelectedItem( targetEducation );
        
        Zielkompetenz zielkompetenz = ziel.getZielKompetenz();
        super.getComboBoxZielKompetenz().getModel().setSelectedItem( zielkompetenz );
        
        String goalTitle = ziel.getLeistungszieltitel();
        super.getTextFieldGoalTitle().setText(goalTitle);
        
        String goalNotes = ziel.getLeistungszielbemerkung();
        super.getTextAreaGoalNotes().setText( goalNotes );
        
        // Passed to the superclass last, after every field shows this goal.
        super.setCurrentLeistungsziel( ziel );
    }
    
    /**
     * Gibt eine Instanz der gemergten Daten aus GoalView und der vorheringen
     * Lernendenziel Instanz zurück, insbesondere ID, Lehrling und geaendere Eigentschaften
     * 
     * @return Instanz vom Typ Lehrlingleistungsziel
     */
    public Lehrlingleistungsziel getLehrlingleistungszielData()
    {
        // A new object is built instead of changing the stored copy, so each call starts again
        // from the state set by setContent.
        final Lehrlingleistungsziel lehrlingleistungsziel = new Lehrlingleistungsziel();
        
        // Setzt lehrling
        lehrlingleistungsziel.setApprentice( lehrlingleistungszielForEdit.getApprentice() );
        // The apprentice ID link is taken from the same apprentice object, so the two stay
        // consistent.
        lehrlingleistungsziel.setIdapprentice( Integer.valueOf( lehrlingleistungszielForEdit.getApprentice().getID() ) );
                
        // Setzt ID
        lehrlingleistungsziel.setID( lehrlingleistungszielForEdit.getID() );
        
        // Setzt ein Leistungsziel, bzw. die ID
        Leistungsziel leistungsziel = new Leistungsziel( lehrlingleistungszielForEdit.getLeistungsZiel() );
        // The objective starts as a copy of the edited one, so properties not set below keep their
        // stored values; its ID is set so the result refers to the same objective.
        leistungsziel.setID( lehrlingleistungszielForEdit.getLeistungsZiel().getID() );
        
        // setze anderes Ausbildungsziel, bzw. die ID
        TargetEducationListModel model = (TargetEducationListModel) getComboBoxTargetEducation().getModel();
        // The model gives the ID of the chosen entry, so a changed selection replaces the stored
        // target education.
        final int idZielausbildung = model.getSelectedTypeID();
        leistungsziel.setIdzielausbildung( idZielausbildung );
        
        // setze andere Kompetenz, bzw. die ID
        ZielKompetenzListModel zielKompetenzListModel = (ZielKompetenzListModel) getComboBoxZielKompetenz().getModel();
        int idZielkompetenz = zielKompetenzListModel.getSelectedTypeID();
        leistungsziel.setIdzielkompetenz( idZielkompetenz );

        // setze andere IstindividuellesZiel
        leistungsziel.setIstindividuellesziel( getRadioButtonTargetIndividual().isSelected() );

        // setze andere Bemerkung
        leistungsziel.setLeistungszielbemerkung( getTextAreaGoalNotes().getText() );
        
        // setze Semester
        TermSpinnerModel spinnerModel = (TermSpinnerModel) getSpinnerTerm().getModel();
        // The semester is read as a number from the spinner's TermSpinnerModel; the cast fails if
        // the spinner has another model.
        leistungsziel.setSemester( spinnerModel.getNumber() );
        
        
        // The group is taken from the edited goal, since no field in this view changes it.
        leistungsziel.setGroup( lehrlingleistungszielForEdit.getLeistungsZiel().getGroup() );
        //Fügt das LeistungsZiel zum Lernenden Ziel hinzu
        lehrlingleistungsziel.setLeistungsZiel( leistungsziel );
        // The objective link ID matches the ID set on the objective above.
        lehrlingleistungsziel.setIdleistungsziel( Integer.valueOf( leistungsziel.getID() ) );
        
        return lehrlingleistungsziel;
    }

    public GoalMainPanel getGoalMainPanel()
    {
        return goalMainPanel;
    }
    
    /**
     * Gibt das Lehrlingleistungsziel Objekt zurück, das zum bearbeiten gesetzt wurde.
     * 
     * @return ein Lernendenziel.
     */
    public Lehrlingleistungsziel getLehrlingleistungszielForEdit()
    {
        return lehrlingleistungszielForEdit;
    }
    
    /**
     * wasIndividualBefore
     * 
     * Diese Methode gibt anhand der Instanzvariablen zurück, ob das ursprüngliche Ziel ein 
     * individuelles Ziel war oder nicht.
     * 
     */
    public boolean wasIndividualBefore()
    {
        // Reads the flag from the copy stored by setContent, not from the radio buttons, so it
        // gives the goal's kind before any edit.
        return lehrlingleistungszielForEdit.getLeistungsZiel()
                .getIstindividuellesziel();
    } 
}
