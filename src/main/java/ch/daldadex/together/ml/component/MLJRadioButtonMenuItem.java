package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.JRadioButtonMenuItem;

/**
 * Multi-language radio button menu item.
 * 
 * Items in this menu item will be translated.
 * 
 */
public class MLJRadioButtonMenuItem extends JRadioButtonMenuItem implements
        LanguageListener {

    /**
     * Language loader which will translate the strings.
     */
    private LangLoader langLoader;
    
    /**
     * Key for items in button.
     */
    private String key;
    
    /**
     * Key for tooltip text.
     */
    private String tttKey;

    public MLJRadioButtonMenuItem(String key) {
        this(key, false);
    }
    
    /**
     * super(key, selected) shows the raw key until the looked-up text replaces it after the loader
     * is registered.
     */
    public MLJRadioButtonMenuItem(String key, boolean selected) {
        super(key, selected);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        super.setText(langLoader.getValue(key));
    }

    /**
     * The text width can change with the language, so the menu layout is redone before repainting.
     */
    @Override
    public void setTranslatedText(String text) {
        super.setText(text);
        revalidate();
        repaint();
    }

    @Override
    public String getKey() {
        return this.key;
    }
    
    public void setKey(String key) {
        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }

    @Override
    public String getToolTipTextKey() {
        return this.tttKey;
    }

    @Override
    public void setTranslatedToolTipText(String text) {
        // Empty text keeps the current tooltip; null text throws NullPointerException.
        if (text.length() > 0) {
            setToolTipText(text);
        }
    }

}
