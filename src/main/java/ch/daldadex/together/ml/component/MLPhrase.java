/*
 * iText phrase for PDF output whose content is one chunk holding the lookup of a translation key.
 * setTranslatedText swaps that chunk for new text and keeps any font set in the constructor,
 * because the font belongs to the phrase, not the chunk.
 */
package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;

public class MLPhrase extends Phrase implements LanguageListener {

    private LangLoader langLoader;

    private String key;

    public MLPhrase(String key) {
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        addChunk(new Chunk(langLoader.getValue(key)));
    }
    
    public MLPhrase(String key, Font font) {
        this.key = key;
        // The font is set before the chunk is added because addChunk combines each chunk with the
        // phrase's current font.
        setFont(font);
        langLoader = LangLoader.newInstance(this);
        addChunk(new Chunk(langLoader.getValue(key)));
    }

    @Override
    public void setTranslatedText(String text) {
        // The argument is already translated; it replaces the earlier chunks.
        clear();
        addChunk(new Chunk(text));
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setTranslatedToolTipText(String text) {
    }

    @Override
    public String getToolTipTextKey() {
        return null;
    }
}
