/*
 * Swing action that, each time it is performed, creates a PersonalwesenLoadDialog for the
 * PersonalwesenCapture passed to its constructor.
 */
package ch.daldadex.client.event.keyStroke;

import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.load.PersonalwesenLoadDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ApprenticeCaptureKeyStrokeF5Action extends AbstractAction
{
    private PersonalwesenCapture personalwesenCapture;
    
    public ApprenticeCaptureKeyStrokeF5Action(PersonalwesenCapture personalwesenCapture)
    {
        this.personalwesenCapture = personalwesenCapture;
    }
    
    public void actionPerformed(ActionEvent actionEvent)
    {
        // The dialog is only constructed here: no reference is kept and no method is called on it.
        new PersonalwesenLoadDialog(this.personalwesenCapture);
    }
}
