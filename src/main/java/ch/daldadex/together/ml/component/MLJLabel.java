package ch.daldadex.together.ml.component;

import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * This class is the same as {@link JLabel}, but implements {@link LanguageListener} so it can be localized.
 */
public class MLJLabel extends JLabel implements LanguageListener, DaldaDexDefaults {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The source object's key in the translation properties for this object's text value
     */
    private String key;

    /**
     * The key in the translation properties for this object's tooltip text value
     */
    private String tttKey;

    /**
     * Manages the text value that must not be translated
     */
    private String notTranslated = "";

    /**
     * Creates a {@link JLabel} instance with no image and with an empty string for the title.
     * The label is leading aligned and vertically centered in its display area.
     */
    public MLJLabel() {
        // An empty key and no icon.
        this("", null, SwingConstants.LEADING);
    }

    /**
     * Creates a {@link MLJLabel} instance with the specified image and centered horizontalAlignment.
     * 
     * @param image The image to be displayed by the label
     */
    public MLJLabel(Icon image) {
        this(null, image, SwingConstants.CENTER);
    }

    /**
     * Creates a {@link JLabel} instance with the specified text, vertically centered
     * and leading horizontalAlignment.
     * 
     * @param key Key for translation properties
     */
    public MLJLabel(String key) {
        this(key, null, SwingConstants.LEADING);
    }

    /**
     * Creates a {@link JLabel} instance with the specified key and an appended text that shall not be translated.
     * The label is leading aligned and vertically centered in its display area.
     * 
     * @param key Key for translation properties
     * @param notTranslated String that shall not be translated (e.g. numbers)
     */
    public MLJLabel(String key, String notTranslated) {
        this(key, null, SwingConstants.LEADING);
        // Stored before the text is set, so every later setTranslatedText keeps appending it.
        this.notTranslated = notTranslated;
        // Overwrites the text set by the delegated constructor, which did not yet know the suffix.
        // A translation "Total: " with "42" shows "Total: 42".
        setText(LangLoader.getTranslation(key) + notTranslated);
    }

    /**
     * Creates a MLJLabel instance with the specified image and horizontal alignment.
     * The label is vertically centered in its display area.
     * 
     * @param image The image to be displayed by the label
     * @param horizontalAlignment One of the following constants defined in SwingConstants: LEFT, CENTER, RIGHT,
     *            LEADING or TRAILING
     */
    public MLJLabel(Icon image, int horizontalAlignment) {
        this(null, image, horizontalAlignment);
    }

    /**
     * Creates a {@link JLabel} instance with the specified key and horizontal alignment
     * and vertically centered.
     * 
     * @param key Key for translation properties
     * @param horizontalAlignment One of the following constants defined in SwingConstants: LEFT, CENTER, RIGHT,
     *            LEADING or TRAILING
     */
    public MLJLabel(String key, int horizontalAlignment) {
        this(key, null, horizontalAlignment);
    }

    /**
     * Creates a {@link JLabel} instance with the specified key, image and horizontal alignment.
     * The label is vertically centered in its display area.
     * 
     * @param key Key to get the description
     * @param icon The image to be displayed by the label
     * @param horizontalAlignment One of the following constants defined in SwingConstants: LEFT, CENTER, RIGHT,
     *            LEADING or TRAILING
     */
    public MLJLabel(String key, Icon icon, int horizontalAlignment) {
        super(key, icon, horizontalAlignment);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        // The raw key is the text until its translation replaces it.
        setText(langLoader.getValue(key));
    }

    /**
     * Sets the translated text, followed by the untranslated text if any, and refreshes the label.
     * 
     * @see javax.swing.JLabel#setText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {

        // A null or empty suffix leaves the translation as it is.
        if (notTranslated == null || notTranslated.length() == 0) {
            super.setText(text);
        } else {
            super.setText(text + notTranslated);
        }

        // Revalidates because a change in text length can change the label's preferred size.
        this.revalidate();
        this.repaint();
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

    public void setKey(String key) {
        // Creates the loader if none exists yet. The new key's translation is then shown with the
        // stored suffix.
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(this);
        }

        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }

    /**
     * Returns the contained key of this object's tooltip text to be translated.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        return tttKey;
    }

    public void setToolTipTextKey(String ttt) {
        // Stored before translating, so getToolTipTextKey returns it even when the translation is
        // empty and no tooltip is shown.
        this.tttKey = ttt;
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(this);
        }
        setTranslatedToolTipText(langLoader.getValue(ttt));
    }

    /**
     * Sets the translated tooltip text if it is not empty.
     * 
     * @see javax.swing.JLabel#setToolTipText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // text must not be null. An empty translation keeps the previous tooltip.
        if (text.length() > 0) {
            super.setToolTipText(text);
        }
    }
}
