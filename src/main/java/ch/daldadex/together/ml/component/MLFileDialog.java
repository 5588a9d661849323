package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.awt.FileDialog;
import java.awt.Frame;

/**
 * This class is the same as {@link java.awt.FileDialog}, but implements {@link LanguageListener} so it can be
 * localized.
 */
public class MLFileDialog extends FileDialog implements LanguageListener {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The key in the translation properties file for this object's title
     */
    private String key;

    /**
     * Creates a file dialog window with the specified parent frame and with the empty key. The dialog defaults to
     * "load" (loading a file).
     * 
     * @param overFrame The frame to hold this dialog or null if none
     */
    public MLFileDialog(Frame overFrame) {
        // This constructor leaves langLoader unset and the key empty. setKey creates the loader on
        // first use.
        super(overFrame);
        key = "";
    }

    /**
     * Creates a file dialog window with the given parent frame and title. The mode defaults to load (loading a file).
     * 
     * @param overFrame The frame to hold this dialog or null if none
     * @param title The title key for this dialog
     */
    public MLFileDialog(Frame overFrame, String title) {
        // The key is the title until its translation replaces it below.
        super(overFrame, title);
        key = title;
        langLoader = LangLoader.newInstance(this);
        setTitle(langLoader.getValue(title));
    }

    /**
     * Creates a file dialog window with the specified parent frame, title, and mode.
     * 
     * @param overFrame The frame to hold this dialog or null if none
     * @param title The title key for this dialog
     * @param mode Either {@link #LOAD LOAD} (for file loading) or {@link #SAVE SAVE} (for file saving)
     */
    public MLFileDialog(Frame overFrame, String title, int mode) {
        // mode is passed through unchanged; FileDialog accepts only LOAD or SAVE.
        super(overFrame, title, mode);
        key = title;
        langLoader = LangLoader.newInstance(this);
        setTitle(langLoader.getValue(title));
    }

    /**
     * Translates the {@link #getTitle()} of this object.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        // Repaints so the new title shows without waiting for another paint.
        super.setTitle(text);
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

    /**
     * Needed for dialogs built with the frame-only constructor, which has no loader yet.
     */
    public void setKey(String key) {
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(this);
        }
        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }

    /**
     * Returns "".
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        // Returns "" here, while the Swing dialog and frame return null.
        return "";
    }

    /**
     * Not supported.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // not supported
    }

}
