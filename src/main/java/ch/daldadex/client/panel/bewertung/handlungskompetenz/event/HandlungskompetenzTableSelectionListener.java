/*
 * Keeps the reference book's Handlungskompetenz panel in step with the row selected in the
 * Handlungskompetenz table.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.event;

import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.referencebook.ReferenceBookPanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class HandlungskompetenzTableSelectionListener implements ListSelectionListener
{
    private ReferenceBookPanel referenceBookPanel;

    public HandlungskompetenzTableSelectionListener(ReferenceBookPanel referenceBookPanel)
    {
        this.referenceBookPanel = referenceBookPanel;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Runs on every selection event, since getValueIsAdjusting is not checked. Whatever the
        // table panel returns as its selection is passed on unchanged as the page code.
        this.referenceBookPanel.getHandlungskompetenzPanel().setPageCode(this.referenceBookPanel.getHandlungskompetenzTablePanel().getSelectedHandlungskompetenz());
    }
}
