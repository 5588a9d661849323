/*
 * Passes the apprentice chosen in the Lernzielkontrolle admin panel on to the main
 * Handlungskompetenzen panel, and has the main panel load that apprentice's data when the
 * selection is not null.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.event;

import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.HandlungskompetenzenMainPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.lernzielkontrolle.LernzielkontrolleAdminPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ApprenticeComboBoxListener implements ActionListener
{
    private HandlungskompetenzenMainPanel handlungskompetenzenMainPanel;
    private LernzielkontrolleAdminPanel lernzielkontrolleAdminPanel;

    public ApprenticeComboBoxListener(HandlungskompetenzenMainPanel handlungskompetenzenMainPanel,
                                      LernzielkontrolleAdminPanel lernzielkontrolleAdminPanel)
    {
        this.handlungskompetenzenMainPanel = handlungskompetenzenMainPanel;
        this.lernzielkontrolleAdminPanel = lernzielkontrolleAdminPanel;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The main panel's apprentice is set even when the selection is null. Only the data load
        // below is skipped in that case.
        this.handlungskompetenzenMainPanel.setApprentice(this.lernzielkontrolleAdminPanel.getSelectedApprentice());
        if (this.lernzielkontrolleAdminPanel.getSelectedApprentice() != null)
        {
            // load data for panels
            this.handlungskompetenzenMainPanel.loadAllDataForApprentice();
        }
    }

}
