package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NotenerfassenMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Listener, welcher auf die Veränderung von Text in einer JTextArea der Notenerfassungskomponete horcht und entsprechend
 * die Anzahl Zeichen (Schriftlimite im Zeugnis) nachführt.
 */
public class BemerkungAreaListener implements CaretListener {

    private NotenerfassenMainPanel notenerfassenMainPanel = null;

    public BemerkungAreaListener(NotenerfassenMainPanel notenerfassenMainPanel) {
        this.notenerfassenMainPanel = notenerfassenMainPanel;
    }

    /**
     * This runs on every caret move, not only on edits, so the whole text is measured each time. A
     * text of 120 characters shows "120/" followed by the limit. The length is shown but not
     * enforced here.
     */
    @Override
    public void caretUpdate(CaretEvent e) {
        int actualLength = this.notenerfassenMainPanel.getBemerkungTextArea().getText().length();
        this.notenerfassenMainPanel.getBemerkungTextAreaBorder().setTitle(
                actualLength + "/" + Zeugnis.getZeugnisbemerkungAttributeSize());
        // Setting the border title does not repaint by itself, so without this the counter would
        // show a stale value.
        this.notenerfassenMainPanel.getBemerkungTextAreaScrollPane().repaint();
    }

}
