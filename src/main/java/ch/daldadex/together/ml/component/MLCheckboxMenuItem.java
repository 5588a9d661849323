package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.awt.CheckboxMenuItem;

/**
 * This class is the same as {@link java.awt.CheckboxMenuItem}, but implements {@link LanguageListener} so it can be
 * localized.
 */
public class MLCheckboxMenuItem extends CheckboxMenuItem implements LanguageListener {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The key in the translation properties file for this object's text
     */
    private String key;

    /**
     * Constructor
     * 
     * @param key The key in the translation properties file for this object's text
     */
    public MLCheckboxMenuItem(String key) {
        // The raw key is the label until its translation replaces it below. The loader must exist
        // before getValue is called.
        super(key, false);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        setLabel(langLoader.getValue(key));
    }

    /**
     * Constructor
     * 
     * @param key The key in the translation properties file for this object's text
     * @param state true to set this checkbox menu item state to true (checked), false to set it to false (unchecked)
     */
    public MLCheckboxMenuItem(String key, boolean state) {
        // Same order as the one-argument constructor; only the initial checked state differs.
        super(key, state);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        setLabel(langLoader.getValue(key));
    }

    /**
     * Translates the {@link #getLabel()} of this object.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        super.setLabel(text);
    }

    /**
     * Returns the contained key of this object's text to be translated.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getKey()
     */
    @Override
    public String getKey() {
        return key;
    }

    /**
     * Stores the new key and shows its translation at once. Both constructors always set
     * langLoader, so it is never null here.
     */
    public void setKey(String key) {
        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }

    /**
     * Not supported!
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Deprecated
    @Override
    public String getToolTipTextKey() {
        // Returns "" rather than null, since this menu item never carries a tooltip.
        return "";
    }

    /**
     * Not supported!
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Deprecated
    @Override
    public void setTranslatedToolTipText(String text) {
        // do nothing as CheckboxMenuItem has no functionality to set tooltip text
    }

}
