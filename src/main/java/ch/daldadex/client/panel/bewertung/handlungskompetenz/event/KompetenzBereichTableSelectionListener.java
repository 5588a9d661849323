/*
 * Reads the competence area selected in the reference book's area table and filters the reference
 * book's full list of Handlungskompetenzen down to the entries that belong to that area. It then
 * hands the filtered list to the Handlungskompetenz table panel, so the area table drives what the
 * second table shows.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.event;

import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.referencebook.ReferenceBookPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzbereich;

import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The KompetenzBereichtableSelectionListener is used to set
 * the table content of the handlungskompetenzTablePanel.
 */
public class KompetenzBereichTableSelectionListener implements ListSelectionListener
{
    private ReferenceBookPanel referenceBookPanel;

    /**
     * Constructor.
     *
     * @param referenceBookPanel the referenceBookPanel
     */
    public KompetenzBereichTableSelectionListener(ReferenceBookPanel referenceBookPanel)
    {
        this.referenceBookPanel = referenceBookPanel;
    }

    /**
     * This method will fill the handlungskompetenzTable with the content.
     *
     * @param e the selection event
     */
    public void valueChanged(ListSelectionEvent e)
    {
        // If the list is null, or no area is selected while the list has entries, the
        // NullPointerException is swallowed. setTableData is then skipped, so the table keeps its
        // previous contents.
        try
        {
            Handlungskompetenzbereich kompetenzBereich = this.referenceBookPanel.getKompetenzBereichTablePanel().getSelectedKompetenzBereich();
            Vector< Handlungskompetenz > handlungskompetenzen = this.referenceBookPanel.getHandlungskompetenzen();
            Vector< Handlungskompetenz > handlungskompetenzenToDisplay = new Vector< Handlungskompetenz >();
            for (Handlungskompetenz handlungskompetenz : handlungskompetenzen)
            {
                // The ids are compared as text: the entry's area id is converted with
                // String.valueOf (3 becomes "3") and must exactly equal the area's string ID.
                if (String.valueOf(handlungskompetenz.getIdhandlungskompetenzbereich()).equals(kompetenzBereich.getID()))
                {
                    handlungskompetenzenToDisplay.add(handlungskompetenz);
                }
            }
            // A new vector is built on each event, so an area with no matching entries passes an
            // empty vector.
            this.referenceBookPanel.getHandlungskompetenzTablePanel().setTableData(handlungskompetenzenToDisplay);
        }
        catch (NullPointerException exception)
        {
            // do nothing
        }
    }
}
