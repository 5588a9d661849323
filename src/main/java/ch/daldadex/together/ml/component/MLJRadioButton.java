/*
 * Radio button whose visible text is the lookup of a translation key, not the key itself. Both
 * constructors lead into the two-argument one, which stores the key, creates a per-instance
 * LangLoader and paints the panel background colour. setKey later repeats the lookup and routes
 * the result through setTranslatedText.
 */
package ch.daldadex.together.ml.component;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.JRadioButton;

/**
 * Multi-language <code>JRadioButton</code>.
 * 
 * Items in this button will be translated.
 * 
 */
public class MLJRadioButton extends JRadioButton implements LanguageListener {
    
    /**
     * Instance of the language loader.
     */
    private LangLoader langLoader;
    
    /**
     * Key for translation.
     */
    private String key;
    
    /**
     * Key for the tooltip text.
     */
    private String tttKey;

    public MLJRadioButton(String key) {
        this(key, false);
    }
    
    public MLJRadioButton(String key, boolean selected) {
        // The superclass shows the raw key at first; it is replaced by the looked-up text a few
        // lines below, once the loader exists.
        super(key, selected);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        super.setText(langLoader.getValue(key));
        setBackground(DaldaDexColor.PANEL_BACKGROUND);
    }
    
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
        // Skips empty text, so an empty lookup does not clear a tooltip set earlier.
        if (text.length() > 0) {
            setToolTipText(text);
        }
    }
}
