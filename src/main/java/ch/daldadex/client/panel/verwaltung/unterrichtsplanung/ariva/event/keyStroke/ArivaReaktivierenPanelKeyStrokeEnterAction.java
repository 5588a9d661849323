/*
 * Moves the selected ArivaReaktivieren items between the panel's two lists and picks the direction
 * from which list has no selection.
 */
package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.keyStroke;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel.ArivaReaktivierenPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Verschiebt die ArivaItems
 * 
 *
 */
public class ArivaReaktivierenPanelKeyStrokeEnterAction extends AbstractAction
{
    
    private ArivaReaktivierenPanel arivaReaktivierenPanel;
    
    public ArivaReaktivierenPanelKeyStrokeEnterAction(ArivaReaktivierenPanel reaktivierenPanel)
    {
        this.arivaReaktivierenPanel = reaktivierenPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // With no selection in the all list, items move from the selected list to the all list.
        // Otherwise they move to the selected list only if that list has no selection. When both
        // lists have a selection, nothing happens.
        if(arivaReaktivierenPanel.getAllList().isSelectionEmpty())
            this.arivaReaktivierenPanel.moveSelectedReaktivierenElementsFromSelectedListToAllList();
        else if(arivaReaktivierenPanel.getSelectedList().isSelectionEmpty())
            this.arivaReaktivierenPanel.moveSelectedReaktivierenElementsFromAllListToSelectedList();
    }

}
