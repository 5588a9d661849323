/*
 * Closes the calendar dialog when one of the panel's buttons is released, and hands either the
 * panel's chosen date or, for the delete action, a fixed all-zero date string to the
 * CalendarDialog. ExtendedCalendarPanel creates one instance per button, with the action "delete"
 * or "save". Each release first notifies the panel's listeners, then reads the date, stores it in
 * the dialog and disposes the enclosing JDialog.
 */
package ch.daldadex.together.gui.time.extendedcalendar;

import ch.daldadex.together.gui.time.CalendarDialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class ExtendedCalendarMouseAdapter extends MouseAdapter {

    /************************************************
     * Attributes                                   *
     ***********************************************/
    
    private ExtendedCalendarPanel extendedCalendarPanel;
    private String sAktion;
    private CalendarDialog calendarDialog;
    
    /************************************************
     * Constructors                                 *
     ***********************************************/
    
    public ExtendedCalendarMouseAdapter(CalendarDialog calendarDialog, ExtendedCalendarPanel extendedCalendarPanel, String sAktion){
        this.extendedCalendarPanel = extendedCalendarPanel;
        this.sAktion = sAktion;
        this.calendarDialog = calendarDialog;
    }
    
    /************************************************
     * Mouse Listener Methods                       *
     ***********************************************/

    /**
     * Wird ausgeführt, wenn eine Maustaste losgelassen wird
     * @param e 
     */
    @Override
    public void mouseReleased(MouseEvent e){
        // The window is looked up before anything else and must be a JDialog, since the cast and
        // the final dispose depend on it.
        JDialog parentDialog = (JDialog) SwingUtilities.getWindowAncestor(extendedCalendarPanel);
        extendedCalendarPanel.closeAndLoadDate();
        String sDatum = null;
        sDatum = extendedCalendarPanel.getDate();
        if(sAktion == "delete"){
            sDatum = "0000-00-00";
        }
        // The date is stored before dispose, so the dialog already holds it when its window
        // closes.
        calendarDialog.setsDatum(sDatum);
        parentDialog.dispose();        
    }

}
