package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * This class is the same as {@link javax.swing.JDialog}, but implements {@link LanguageListener} so it can be
 * localized.
 */
public class MLJDialog extends JDialog implements LanguageListener {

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
     * Constructs a Dialog without parent where the title is the translation of the key.
     * 
     * @param key The key in the translation properties for this object's title
     */
    public MLJDialog(String key) {
        // The key is the title until the loader exists and the translation below replaces it.
        super.setTitle(key);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        super.setTitle(langLoader.getValue(key));
    }

    /**
     * Constructs a Dialog with a parent Frame and the default non modal modality type, where the title is the
     * translation of the key.
     * 
     * @param overFrame The parent frame of the dialog
     * @param key The key in the translation properties for this object's title
     */
    public MLJDialog(Frame overFrame, String key) {
        // The parent-and-title JDialog constructor makes a non-modal dialog.
        super(overFrame, key);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        super.setTitle(langLoader.getValue(key));
    }

    /**
     * Sets the translated title and repaints the dialog.
     * 
     * @see javax.swing.JDialog#setTitle(java.lang.String)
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
        // Both constructors set langLoader, so the new key is translated at once.
        setTranslatedText(langLoader.getValue(key));
    }

    /**
     * Returns null, because JDialog does not have tooltip texts
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        // Null here, rather than "", marks that no tooltip key exists.
        return null;
    }

    /**
     * Does nothing cause there aren't tooltip texts for {@link JDialog}s
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // do nothing
    }

}
