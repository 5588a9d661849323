package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel;

import java.util.List;

/**
 * Ein GradeOwner liefert seine Noten für ein bestimmtes Notengebiet. 
 * 
 * */

public interface GradeOwner {
    /**
     * Returns this owner's grades for the area code. The result is iterated, so it must not be
     * null.
     */
    public List<Float> getGradesForNotengebiet(int notengebietCT);
}
