/*
 * Titled border whose title is the lookup of a translation key. setKey repeats the lookup for a
 * new key and applies it through setTranslatedText.
 */
package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.border.TitledBorder;

/**
 * Multi-language titled border.
 * 
 *
 */
public class MLTitledBorder extends TitledBorder implements LanguageListener {

    private LangLoader langLoader;

    private String key;

    public MLTitledBorder(String key) {
        super(key);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        setTitle(langLoader.getValue(key));
    }

    @Override
    public void setTranslatedText(String text) {
        // Only stores the title. A border cannot repaint itself, so the change shows when the
        // bordered component is next painted.
        super.setTitle(text);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getToolTipTextKey() {
        return null;
    }

    @Override
    public void setTranslatedToolTipText(String text) {
    }

    public void setKey(String key) {
        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }
}
