package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.awt.Component;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

/**
 * Multi-language tabbed pane.
 * 
 * It will translate the title of the tabs.
 * 
 *
 */
public class MLJTabbedPane extends JTabbedPane implements LanguageListener {
    
    /**
     * Language loader.
     */
    private LangLoader langLoader;
    
    /**
     * Vector for the titles.
     */
    private Vector<String> vecTitles;
    
    /**
     * Vector for the tips.
     */
    private Vector<String> vecTips;
    
    /**
     * vecTitles and vecTips store the untranslated title and tip keys, one pair per tab, in tab
     * order.
     */
    public MLJTabbedPane() {
        this.langLoader = LangLoader.newInstance(this);
        vecTitles = new Vector<String>();
        vecTips = new Vector<String>();
    }
    
    @Override
    public void setTranslatedText(String text) {
        // Entry i of the vectors is paired with tab i, because insertTab adds keys at the
        // position of the new tab.
        for (int i = 0; i < vecTitles.size(); i++) {
            this.setTitleAt(i, langLoader.getValue(vecTitles.get(i)));
            this.setToolTipTextAt(i, langLoader.getValue(vecTips.get(i)));
        }
    }

    /**
     * The pane has no text of its own; tab tooltips are refreshed in setTranslatedText instead.
     */
    @Override public String getKey() { return ""; }
    @Override public String getToolTipTextKey() { return null; }
    @Override public void setTranslatedToolTipText(String text) { }

    @Override
    public void addTab(String title, Component component) {
        // "" marks "no tip"; insertTab turns it into null so the tab shows no tooltip.
        insertTab(title, null, component, "", getTabCount());
    }
    
    @Override
    public void addTab(String title, Icon icon, Component component) {
        insertTab(title, icon, component, "", getTabCount());
    }

    @Override
    public void addTab(String title, Icon icon, Component component, String tip) {
        insertTab(title, icon, component, tip, getTabCount());
    }

    @Override
    public void insertTab(String title, Icon icon, Component component,
            String tip, int index) {
        // Keys are recorded before the tab is added so a later language change can look them up
        // again; a null tip is stored as is.
        vecTitles.add(index, title);
        vecTips.add(index, tip);
        // The tip is passed untranslated; its looked-up value replaces it on the next language
        // change.
        if (tip != null && tip.equals("")) {
            super.insertTab(LangLoader.getTranslation(title), icon, component, null, index);
        } else {
            super.insertTab(LangLoader.getTranslation(title), icon, component, tip, index);
        }
    }

    @Override
    public void removeTabAt(int index) {
        // Every removal (remove, removeAll, re-adding a tab's component) ends here; the tab's keys go with it.
        vecTitles.remove(index);
        vecTips.remove(index);
        super.removeTabAt(index);
    }

}
