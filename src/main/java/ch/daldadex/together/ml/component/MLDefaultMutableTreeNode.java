package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class is the same as {@link javax.swing.tree.DefaultMutableTreeNode}, but implements {@link LanguageListener}
 * so it can be localized.
 */
public class MLDefaultMutableTreeNode extends DefaultMutableTreeNode implements LanguageListener {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The key in the translation properties text for this object's text
     */
    private String key;

    /**
     * The key in the translation properties text for this object's tooltip text
     */
    private String tttKey;

    /**
     * Constructs a {@link MLDefaultMutableTreeNode} that uses the key for both the text and the tooltip.
     * 
     * @param key The key in the translation properties text for this object's text
     */
    public MLDefaultMutableTreeNode(String key) {
        // The same key serves as both the text key and the tooltip key.
        this(key, key);
    }

    /**
     * Constructs a {@link MLDefaultMutableTreeNode} with the two keys.
     * 
     * @param key The key in the translation properties text for this object's text
     * @param tttKey The key in the translation properties text for this object's tooltip text
     */
    public MLDefaultMutableTreeNode(String key, String tttKey) {
        this.key = key;
        this.tttKey = tttKey;
        langLoader = LangLoader.newInstance(this);
        // The user object holds the translated string, which is what the node shows through its
        // toString.
        setUserObject(langLoader.getValue(key));
    }

    /**
     * Translates the user object of this object.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        super.setUserObject(text);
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
     * Creates the loader if none exists yet, then shows the translation of the new key at once.
     */
    public void setKey(String key) {
        if (this.langLoader == null) {
            langLoader = LangLoader.newInstance(this);
        }
        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }

    /**
     * This method returns the contained tooltip key.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        // Returned even though setTranslatedToolTipText ignores the text. With the one-argument
        // constructor it equals the text key.
        return tttKey;
    }

    /**
     * Does nothing, as a tree node has no tooltip.
     */
    @Override
    public void setTranslatedToolTipText(String text) {
    }

}
