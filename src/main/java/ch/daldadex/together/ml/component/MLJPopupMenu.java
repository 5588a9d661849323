/*
 * Wraps a Swing popup menu so its label comes from a translation key. The constructor and setKey
 * look the key up in a per-instance LangLoader and pass the result to setTranslatedText, which
 * sets the label and refreshes the layout.
 */
package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.JPopupMenu;

/**
 * Multi-language <code>JPopupMenu</code>.
 * 
 *
 */
public class MLJPopupMenu extends JPopupMenu implements LanguageListener {
    
    /**
     * Language loader.
     */
    private LangLoader langLoader;
    
    /**
     * Key for the translated text.
     */
    private String key;
    
    /**
     * Key for the tooltip.
     */
    private String tttKey;

    public MLJPopupMenu(String key) {
        super(key);
        this.key = key;
        this.langLoader = LangLoader.newInstance(this);
        setLabel(langLoader.getValue(key));
    }

    /**
     * Sets the label, then revalidates and repaints, so the layout follows a new label whose
     * length differs from the old one.
     */
    @Override
    public void setTranslatedText(String text) {
        super.setLabel(text);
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
        // Empty text is skipped, so a lookup that yields "" leaves any earlier tooltip in place.
        if (text.length() > 0) {
            setToolTipText(text);
        }
    }
}
