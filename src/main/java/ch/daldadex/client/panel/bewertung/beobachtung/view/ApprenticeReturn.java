/*
 * Lets a component hand back the apprentice currently selected in it.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.view;

import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

public interface ApprenticeReturn {

    public Apprentice getSelectedApprentice();

}
