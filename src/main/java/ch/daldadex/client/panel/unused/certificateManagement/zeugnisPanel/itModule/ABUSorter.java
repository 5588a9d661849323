/*
 * Sorts entries by grade area code in descending order by subtracting the codes, so area 14 comes
 * before area 5.
 */
package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.itModule;

import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import java.util.Comparator;

/**
 * Sortiert ZeugniseintragBeans nach Notengebiet (ABU).
 *
 */
public class ABUSorter implements Comparator<ZeugniseintragBean> {

    @Override
    public int compare(ZeugniseintragBean o1, ZeugniseintragBean o2) {
        return o2.getNotengebietct() - o1.getNotengebietct();
    }
}
