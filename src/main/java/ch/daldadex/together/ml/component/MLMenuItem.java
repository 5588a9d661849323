/*
 * AWT menu item whose label is the lookup of a translation key, looked up again when setKey
 * changes the key.
 */
package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.awt.MenuItem;

/**
 * Multi-lanuage menu item.
 * 
 *
 */
public class MLMenuItem extends MenuItem implements LanguageListener {

    private LangLoader langLoader;

    private String key;

    public MLMenuItem(String key) {
        super(key);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        setLabel(langLoader.getValue(key));
    }

    @Override
    public void setTranslatedText(String text) {
        // No revalidate or repaint: an AWT MenuItem is not a Swing component, and setLabel updates
        // the shown label itself.
        super.setLabel(text);
    }

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }

    /**
     * AWT menu items have no tooltip, so both tooltip methods do nothing useful.
     */
    @Override
    @Deprecated
    public void setTranslatedToolTipText(String text) {
    }

    @Override
    @Deprecated
    public String getToolTipTextKey() {
        return "";
    }
}
