package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.JFrame;

/**
 * This class is the same as {@link javax.swing.JFrame}, but implements {@link LanguageListener} so it can be localized.
 */
public class MLJFrame extends JFrame implements LanguageListener {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The key in the translation properties for this object's title value; needed to recreate the title appropriately
     * when the locale has changed
     */
    private String key;

    /**
     * Creates a new frame with the given key's text value.
     * 
     * @param key The key in the translation properties for this object's title value
     */
    public MLJFrame(String key) {
        // The key is the title until the loader exists and the translation below replaces it.
        super(key);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        super.setTitle(langLoader.getValue(key));
    }

    /**
     * Sets the translated title and repaints the frame.
     * 
     * @see javax.swing.JFrame#setTitle(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        super.setTitle(text);
        // Repaints so the new title shows at once.
        this.repaint();
    }

    /**
     * Returns the contained key of this object's title to be translated.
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
     * Returns null, because JFrames do not have tooltip Texts
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        // Null here, rather than "", marks that no tooltip key exists.
        return null;
    }

    /**
     * Does nothing cause there aren't tooltip texts for {@link JFrame}s
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // do nothing
    }
}
