/*
 * Orders Abkuerzung objects by the natural ordering of their getAbkuerzung values, so a sorted
 * collection lists them by abbreviation.
 */
package ch.daldadex.client.panel.wissenstransfer.abbreviations;

import ch.daldadex.together.xsos.manipulateXSOS.Abkuerzung;

import java.util.Comparator;

public class AbbreviationComparator implements Comparator<Abkuerzung>
{
    @Override
    public int compare(Abkuerzung abLeft, Abkuerzung abRigth)
    {
        return abLeft.getAbkuerzung().compareTo(abRigth.getAbkuerzung());
    }

}
