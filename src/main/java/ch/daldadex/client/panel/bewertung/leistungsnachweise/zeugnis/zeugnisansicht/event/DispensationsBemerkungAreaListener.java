/*
 * Keeps the border title of a dispensation dialog's text area showing the current text length
 * against the Zeugnisnote dispensation description limit, refreshing it on every caret move.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.DispensationBemerkung;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnisnote;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class DispensationsBemerkungAreaListener implements CaretListener {

    private DispensationBemerkung dispensationBemerkung = null;
    
    public DispensationsBemerkungAreaListener(DispensationBemerkung dispensationBemerkung){
        this.dispensationBemerkung = dispensationBemerkung;
    }
    
    @Override
    public void caretUpdate(CaretEvent e) {
        int actualLength = dispensationBemerkung.getBemerkungTextArea().getText().length();
        // With 12 characters typed, the title reads "12/" followed by the limit; the scroll pane
        // is repainted so the changed border title is drawn.
        dispensationBemerkung.getBemerkungTextAreaBorder().setTitle(
                actualLength + "/" + Zeugnisnote.getDispensationsbeschreibungAttributeSize());
        dispensationBemerkung.getBemerkungTextAreaScrollPane().repaint();
    }

}
