package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.JCheckBox;

/**
 * This class is the same as {@link javax.swing.JCheckBox}, but implements {@link LanguageListener} so it can be
 * localized.
 */
public class MLJCheckBox extends JCheckBox implements LanguageListener {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The key in the translation properties for this object's text value; needed to recreate the text appropriately
     * when the locale has changed
     */
    private String key;

    /**
     * The source object's key in the translation properties for this object's tooltip text value
     */
    private String tttKey;

    /**
     * Creates an initially unselected check box button with no icon and the text of the specified translation key.
     */
    public MLJCheckBox(String key) {
        // Starts unselected.
        this(key, false);
    }

    /**
     * Creates a check box with the specified key and selection state. See
     * {@link javax.swing.AbstractButton#setSelected(boolean)}.
     * 
     * @param key The key as the text of the check box
     * @param selected The selection state of the check box
     */
    public MLJCheckBox(String key, boolean selected) {
        // The raw key is the text until its translation replaces it. No constructor sets a tooltip
        // key, so it stays null.
        super(key, selected);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        setText(langLoader.getValue(key));
    }

    /**
     * Sets the translated text and refreshes the check box.
     * 
     * @see javax.swing.JCheckBox#setText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        super.setText(text);
        // Revalidates because a translation of another length can change the check box's preferred
        // size.
        this.revalidate();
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
        // langLoader is always set by the constructor, so the new key is translated at once.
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
     * @see javax.swing.JCheckBox#setToolTipText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // text must not be null. An empty translation keeps the previous tooltip rather than
        // clearing it.
        if (text.length() > 0) {
            super.setToolTipText(text);
        }
    }

}
