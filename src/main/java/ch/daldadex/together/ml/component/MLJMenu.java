package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.JMenu;

/**
 * This class is the same as {@link javax.swing.JMenu}, but implements {@link LanguageListener} so it can be localized.
 */
public class MLJMenu extends JMenu implements LanguageListener {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The source object's key in the translation properties for this object's text value
     */
    private String key;

    /**
     * The source object's key in the translation properties for this object's tooltip text value
     */
    private String tttKey;

    /**
     * Constructor.
     * 
     * @param key The key in the translation properties for this object's text value
     */
    public MLJMenu(String key) {
        // The raw key is the text until its translation replaces it.
        super(key);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        setText(langLoader.getValue(key));
    }

    /**
     * Sets the translated text and refreshes the menu.
     * 
     * @see javax.swing.JMenu#setText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        super.setText(text);
        this.revalidate();
        // Revalidates because a translation of another length can change the menu's width.
        this.repaint();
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

    public void setKey(String key) {
        this.key = key;
        // The constructor always sets langLoader, so the new key is translated at once.
        setTranslatedText(langLoader.getValue(key));
    }

    /**
     * Returns the contained keys of this object's tooltip text to be translated.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        return tttKey;
    }

    /**
     * Sets the translated tooltip text if it is not empty.
     * 
     * @see javax.swing.JMenu#setToolTipText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // text must not be null. An empty translation keeps the previous tooltip.
        if (text.length() > 0) {
            super.setToolTipText(text);
        }
    }
}
