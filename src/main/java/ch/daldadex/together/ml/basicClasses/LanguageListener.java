package ch.daldadex.together.ml.basicClasses;

/**
 * A component whose texts come from the language files. {@link LangLoader} registers it and hands it the
 * translations of its keys whenever the language changes.
 */
public interface LanguageListener {

    /**
     * Shows the translation of {@link #getKey()}.
     */
    void setTranslatedText(String text);

    /**
     * Returns the translation key of the text, or null for none.
     */
    String getKey();

    /**
     * Shows the translation of {@link #getToolTipTextKey()}.
     */
    void setTranslatedToolTipText(String text);

    /**
     * Returns the translation key of the tooltip text, or null for none.
     */
    String getToolTipTextKey();
}
