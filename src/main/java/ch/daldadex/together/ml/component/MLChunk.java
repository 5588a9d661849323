package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import com.itextpdf.text.Chunk;

/**
 * This class is the same as {@link com.itextpdf.text.Chunk}, but implements {@link LanguageListener} so it can be
 * localized.
 * <p>
 * A {@link MLChunk} has no tooltip!
 */
public class MLChunk extends Chunk implements LanguageListener {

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
     * Constructor
     * 
     * @param key The key in the translation properties for this object's text value; needed to recreate the text
     *            appropriately when the locale has changed
     */
    public MLChunk(String key) {
        // The Chunk starts with empty content, so appending leaves exactly the translated text.
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        this.content.append(langLoader.getValue(key));
    }

    /**
     * Translates the {@link #getContent()} of this object.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        // Replaces the whole content, from index 0 to its current length, so a locale change never
        // appends to the old text.
        content.replace(0, content.length(), text);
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
     * This does nothing as the Chunk does not have a tooltip.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // do nothing
    }

    /**
     * Returns null, as a {@link MLChunk} does not have a tooltip.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        // Null here, where some other listeners return "", marks that no tooltip key exists.
        return null;
    }

}
