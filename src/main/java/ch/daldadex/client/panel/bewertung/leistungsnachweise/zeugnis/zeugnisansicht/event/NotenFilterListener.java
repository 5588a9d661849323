package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NotenerfassenMainPanel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener, welcher auf die Veränderung der Semesternummer eines Zeugnisses horcht
 * um entsprechende ermitteln Noten für das ausgewählte Semester darstellen zu können.
 * 
 */
public class NotenFilterListener implements ChangeListener {
    
    private NotenerfassenMainPanel notenerfassenMainPanel = null;
    
    public NotenFilterListener(NotenerfassenMainPanel notenerfassenMainPanel){
        this.notenerfassenMainPanel = notenerfassenMainPanel;
    }
    
    @Override
    public void stateChanged(ChangeEvent chEvt) {
        updateNoten();
    }
    
    /**
     * Reloads the grades for the current apprentice and the spinner semester. The buttons are
     * reset and changeOnAdd is cleared on every call, even when nothing is loaded afterwards.
     */
    public void updateNoten(){
        notenerfassenMainPanel.changeOnAdd=false;
        notenerfassenMainPanel.resetButtons();
        
        // In change mode nothing is reloaded.
        if(!notenerfassenMainPanel.change){
            int newlehrlingsid = -1;
            
            if (notenerfassenMainPanel.getZeugnisManager().getApprentice() != null) {
                // The ID is parsed as an int, so a non-numeric ID throws out of this method.
                newlehrlingsid = Integer.parseInt(notenerfassenMainPanel.getZeugnisManager().getApprentice().getID());
            }
            // -- Lehrlings-ID über die ComboBox holen, wenn das Lernendenobjekt nicht gesetzt ist
            else {
                newlehrlingsid = notenerfassenMainPanel.getApprenticeIdFromCombo();
            }
            
            int newzeugnissemester = notenerfassenMainPanel.getSpinnerTermValue();
            
            // -- Aktualisieren der Note nur wenn eine gültige Lehrling-ID und eine gültige Semesternummer vorliegt
            if (newlehrlingsid > 0 && newzeugnissemester > 0) {
                notenerfassenMainPanel.setLehrlingsId(newlehrlingsid);
                notenerfassenMainPanel.setZeugnissemester(newzeugnissemester);
                notenerfassenMainPanel.getModulelementsByApprenticeAndSemester(newlehrlingsid, newzeugnissemester);
            }
        }
    }

}
