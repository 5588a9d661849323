package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;
import ch.daldadex.together.utils.Utils;

import javax.swing.JTextArea;

/**
 * Multi-Language <code>JTextArea</code>.
 * 
 * This <code>JTextArea</code> will translate its text.
 * @see ch.daldadex.together.ml.basicClasses.LangLoader
 * @see ch.daldadex.together.ml.basicClasses.LanguageListener
 * 
 *
 */
public class MLJTextArea extends JTextArea implements LanguageListener {
    
    /**
     * Key for the text.
     */
    private String key;
    
    /**
     * Language loader for this component.
     */
    private LangLoader langLoader;
    
    /**
     * Key for tool tip text.
     */
    private String tttKey;
    
    /**
     * Default tab size.
     */
    public static final int DEFAULT_TAB_SIZE = 2;
    
    /**
     * Default constructor.
     * 
     * <p>Does essentially <code>MLJTextArea(String key)</code> where 
     * <code>key.equals("")</code>.</p>
     */
    public MLJTextArea() {
        // With the empty key, no loader is registered, so the text does not follow language
        // changes until setKey or setToolTipTextKey is called.
        this("");
    }
    
    /**
     * Constructs a new text area with fixed tab size.
     * 
     * @param key Key for language loader.
     */
    public MLJTextArea(String key) {
        // super(key) shows the key as text; it is replaced only for a non-empty key. A null key
        // throws NullPointerException.
        super(key);
        this.key = key;
        if (!key.equals("")) {
            this.langLoader = LangLoader.newInstance(this);
            super.setText(langLoader.getValue(key));
        }
        
        // Initialize it for tab size...
        Utils.initializeJTextArea(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTranslatedText(String text) {
        super.setText(text);
        revalidate();
        repaint();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return this.key;
    }
    
    public void setKey(String key) {
        // The loader may still be missing, because the empty-key constructor does not create one.
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(this);
        }
        // The key is stored before the lookup so getKey matches the displayed text.
        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }

    @Override
    public void setTranslatedToolTipText(String text) {
        super.setToolTipText(text);
    }

    @Override
    public String getToolTipTextKey() {
        return this.tttKey;
    }
    
    /**
     * Stores the key and applies its translation at once, creating the loader if needed.
     */
    public void setToolTipTextKey(String tttKey) {
        this.tttKey = tttKey;
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(this);
        }
        setTranslatedToolTipText(langLoader.getValue(tttKey));
    }
    
    /**
     * Only stores the key; the tooltip stays unchanged until the next language change.
     */
    public void setTttKey(String tttKey) {
        this.tttKey = tttKey;
    }
}
