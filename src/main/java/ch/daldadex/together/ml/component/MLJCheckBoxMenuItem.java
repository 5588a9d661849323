package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.JCheckBoxMenuItem;

/**
 * This class is the same as {@link javax.swing.JCheckBoxMenuItem}, but implements {@link LanguageListener} so it can
 * be localized.
 */
public class MLJCheckBoxMenuItem extends JCheckBoxMenuItem implements LanguageListener {

    /**
     * The Language Loader to manage the keys for translation.
     */
    private LangLoader langLoader;

    /**
     * The key in the translation properties for the text value.
     */
    private String key;

    /**
     * The key in the translation properties for the tooltip text value.
     */
    private String tttKey;

    /**
     * Creates an initially unselected check box menu item with the text indicated by the key.
     * 
     * @param key The translation key to access the text value
     */
    public MLJCheckBoxMenuItem(String key) {
        // Starts unselected.
        this(key, false);
    }

    /**
     * Creates a check box menu item with the text indicated by the key and the given selection state.
     * 
     * @param key The translation key to access the text value
     * @param selected Whether the check box menu item is selected or not
     */
    public MLJCheckBoxMenuItem(String key, boolean selected) {
        // The raw key is the text until its translation replaces it.
        super(key, selected);
        this.key = key;
        this.langLoader = LangLoader.newInstance(this);
        setText(langLoader.getValue(key));
    }

    /**
     * Sets the translated text and refreshes the menu item.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        super.setText(text);
        this.revalidate();
        this.repaint();
    }

    /**
     * Returns the key last given to the constructor or to setKey.
     */
    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }

    /**
     * No constructor or setter assigns this, so it stays null.
     */
    @Override
    public String getToolTipTextKey() {
        return tttKey;
    }

    @Override
    public void setTranslatedToolTipText(String text) {
        // text must not be null. An empty translation keeps the previous tooltip.
        if (text.length() > 0) {
            super.setToolTipText(text);
        }
    }

}
