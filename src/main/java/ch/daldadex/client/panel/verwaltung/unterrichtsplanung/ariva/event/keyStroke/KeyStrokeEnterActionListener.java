/*
 * Limits the inherited action handling to table events. A JTable source loads the selected Ariva
 * block into the mother panel and closes the dialog; any other source is ignored.
 */
package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.keyStroke;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.TableArivaBlockEvents;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.load.ArivaLoadDialog;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

public class KeyStrokeEnterActionListener extends TableArivaBlockEvents
{
    public KeyStrokeEnterActionListener( ArivaLoadDialog loadDialog )
    {
        super(loadDialog);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() instanceof JTable)
        {
            openArivaLoadDialog(getSelectedArivaBlock());
        }
    }
}
