/*
 * Shows the module kit in a left-aligned flow: either the 17 domain blocks, or one box per module
 * in number or level order, or one box per search result. The constructor only loads all modules
 * and sorts them by number. Nothing is displayed until sort or setSearchData is called. Both
 * methods remove the current children, add new ones and record returnList, which the print export
 * reads back through getReturnList.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Zeigt Domänen und DaldaDexModul an
 *
 */
public class OverViewPanel extends JPanel {
        public final static int SORT_BY_DOMAIN = 0;
        public final static int SORT_BY_NUMBER = 1;
        public final static int SORT_BY_LEVEL = 2;
        
        private Vector<ICHModul> allModules;
        //Liste mit DaldaDexModul, die momentan auf dem OverviewPanel zu sehen sind
        private Vector<ICHModul> returnList;
        private FlowLayout layout;
        
        public OverViewPanel() {
                setBackground(Color.WHITE);
                layout = new FlowLayout(FlowLayout.LEFT);
                setLayout(layout);
                // The same vector is later re-sorted in place by sort, so its order depends on the
                // last sort type chosen.
                allModules = ICHModulFactory.getCorrectList();
                Collections.sort(allModules, new SorterModuleNumber());
        }
        
        /**
         * Sortiert die Module/JDomains
         * @param sortType Nach welchem sortiert wird
         */
        public void sort(int sortType) {
                // An unknown sortType leaves the panel empty, but returnList is still set to all
                // modules.
                removeAll();
                if(sortType == SORT_BY_DOMAIN)
                    setDomains();
                else if(sortType == SORT_BY_NUMBER) {
                    Collections.sort(allModules, new SorterModuleNumber());
                    setModules();
                } else if(sortType == SORT_BY_LEVEL)
                {
                    Collections.sort(allModules, new SorterLevel());
                    setModules();
                }
                
                // returnList refers to the same vector as allModules, not a copy, so later sorts
                // also reorder it. In domain view it still holds every module in its last sort
                // order.
                returnList = allModules;
                
                // Called after the children change, so the panel is laid out and drawn again.
                updateUI();
        }
        
        /**
         * Um die Alle Domänen anzuzeigen
         */
        private void setDomains() {
                 Vector<JDomain> allDomains = JDomain.getAllDomains();
                 for(int i = 0; i < allDomains.size(); i++)
                         add(allDomains.get(i));
        }
        
        private void setModules() {
                for(int i = 0; i < allModules.size(); i++) {
                        JModule tempModule = new JModule(allModules.get(i));
                        add(tempModule);
                }
        }
        
        /**
         * Um die durch die Suchfunktionen zurückgegebenen Daten zu setzen
         * @param moduleList
         */
        public void setSearchData(Vector<ICHModul> moduleList) {
                // The search result replaces returnList. An empty list leaves the panel with no
                // module boxes.
                this.returnList = moduleList;
                removeAll();
                for(int i = 0; i < moduleList.size(); i++) {
                        JModule tempModule = new JModule(moduleList.get(i));
                        add(tempModule);
                }
                updateUI();
        }

        /**
         * Returns null until sort or setSearchData has run once, and the print dialog treats null
         * as "nothing selected".
         */
        public Vector<ICHModul> getReturnList() {
                return returnList;
        }
}
