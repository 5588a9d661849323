package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.awt.event.KeyEvent;

import javax.swing.JButton;

/**
 * This class is the same as {@link javax.swing.JButton}, but implements {@link LanguageListener} so it can be
 * localized.
 */
public class MLJButton extends JButton implements LanguageListener {

    /**
     * The save button key.
     */
    public static final String TEXT_SAVE = "save";

    /**
     * The print button key.
     */
    public static final String TEXT_PRINT = "print";

    /**
     * The back button key.
     */
    public static final String TEXT_BACK = "back";

    /**
     * The next button key.
     */
    public static final String TEXT_NEXT = "next";

    /**
     * The start button key.
     */
    public static final String TEXT_START = "start";

    /**
     * The stop button key.
     */
    public static final String TEXT_STOP = "stop";

    /**
     * The search button key.
     */
    public static final String TEXT_SEARCH = "search";

    /**
     * The send button key.
     */
    public static final String TEXT_SEND = "send";

    /**
     * The accept button key.
     */
    public static final String TEXT_ACCEPT = "accept";

    /**
     * The decline button key.
     */
    public static final String TEXT_DECLINE = "decline";

    /**
     * The feedback button key.
     */
    public static final String TEXT_FEEDBACK = "feedback";

    /**
     * The upload button key.
     */
    public static final String TEXT_UPLOAD = "upload";

    /**
     * The change button key.
     */
    protected static final String TEXT_CHANGE = "change";

    /**
     * The delete button key.
     */
    protected static final String TEXT_DELETE = "delete";

    /**
     * The cancel button key.
     */
    protected static final String TEXT_CANCEL = "cancel";

    /**
     * The close button key.
     */
    protected static final String TEXT_CLOSE = "close";

    /**
     * The add button key.
     */
    protected static final String TEXT_ADD = "add";

    /**
     * The load button key.
     */
    protected static final String TEXT_LOAD = "load";

    /**
     * The keyboard shortcut key for the feedback button
     */
    public static final int SHORTCUT_FEEDBACK = KeyEvent.VK_F;

    /**
     * The key mapping for the search button
     */
    public static final int SHORTCUT_SEARCH = KeyEvent.VK_H;

    /**
     * The key mapping for the next button
     */
    public static final int SHORTCUT_NEXT = KeyEvent.VK_T;

    /**
     * The key mapping for the back button
     */
    public static final int SHORTCUT_BACK = KeyEvent.VK_K;

    /**
     * The key mapping for the accept button
     */
    public static final int SHORTCUT_ACCEPT = KeyEvent.VK_Z;

    /**
     * The key mapping for the decline button
     */
    public static final int SHORTCUT_DECLINE = KeyEvent.VK_B;

    /**
     * The key mapping for the upload button
     */
    public static final int SHORTCUT_UPLOAD = KeyEvent.VK_U;

    /**
     * The key mapping for the print button
     */
    public static final int SHORTCUT_PRINT = KeyEvent.VK_R;

    /**
     * The key mapping for the change button
     */
    protected static final int SHORTCUT_CHANGE = KeyEvent.VK_E;

    /**
     * The key mapping for the save button
     */
    protected static final int SHORTCUT_SAVE = KeyEvent.VK_S;

    /**
     * The key mapping for the add button
     */
    protected static final int SHORTCUT_ADD = KeyEvent.VK_N;

    /**
     * The key mapping for the delete button
     */
    protected static final int SHORTCUT_DELETE = KeyEvent.VK_L;

    /**
     * The key mapping for the close button
     */
    protected static final int SHORTCUT_CLOSE = KeyEvent.VK_C;

    /**
     * The key mapping for the cancel button
     */
    protected static final int SHORTCUT_CANCEL = KeyEvent.VK_A;

    /**
     * The key mapping for the load button
     */
    protected static final int SHORTCUT_LOAD = KeyEvent.VK_D;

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
     * The source object's key in the translation properties for this object's tooltip text value
     */
    private String tttKey;

    /**
     * The mnemonic key code for this button; 0 if none
     */
    private int shortcut = 0;

    /**
     * Constructor
     * 
     * @param key The key in the translation properties for this object's text value; needed to recreate the text
     *            appropriately when the locale has changed
     */
    public MLJButton(String key) {
        // The raw key is the text until its translation replaces it. No tooltip key is set, so
        // getToolTipTextKey returns null.
        super(key);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        setText(langLoader.getValue(key));
    }

    /**
     * constructor for {@link MLJButton}
     * 
     * @param key Key for translation properties
     * @param shortcut keyboard shortcut
     */
    public MLJButton(String key, int shortcut) {
        // The shortcut is only stored. It becomes a mnemonic only when enableShortcut is called.
        this(key);
        this.shortcut = shortcut;
    }

    /**
     * Constructor
     * 
     * @param key The key in the translation properties for this object's text value; needed to recreate the text
     *            appropriately when the locale has changed
     * @param tttKey The key in the translation properties for this object's tooltip text value; needed to recreate the
     *            tooltip text appropriately when the locale has changed
     */
    public MLJButton(String key, String tttKey) {
        super(key);
        this.key = key;
        this.tttKey = tttKey;
        langLoader = LangLoader.newInstance(this);
        setText(langLoader.getValue(key));
        // Set directly here, without the empty-text check of setTranslatedToolTipText.
        setToolTipText(langLoader.getValue(tttKey));
    }

    /**
     * Constructor
     * 
     * @param key Key for translation properties
     * @param tttKey The key in the translation properties for this object's tooltip text value; needed to recreate the
     *            tooltip text appropriately when the locale has changed
     * @param shortcut keyboard shortcut
     */
    public MLJButton(String key, String tttKey, int shortcut) {
        // As with the other shortcut constructor, the mnemonic is not applied yet.
        this(key, tttKey);
        this.shortcut = shortcut;
    }

    /**
     * Sets the translated text and refreshes the button.
     * 
     * @see javax.swing.JButton#setText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        super.setText(text);
        // Revalidates because a translation of another length can change the button's preferred
        // size.
        this.revalidate();
        this.repaint();
    }

    /**
     * Returns true for keys "change" and "delete", otherwise false.
     */
    public boolean isKeyEnable() {
        // Compares the current key, so after setKey the result follows the new key. The key must
        // not be null here.
        if (getKey().equals(TEXT_CHANGE) || getKey().equals(TEXT_DELETE)) {
            return true;
        }
        return false;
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
        this.key = key;
        // Every constructor sets langLoader, so the new key is translated at once.
        setTranslatedText(langLoader.getValue(key));
    }

    /**
     * Returns the contained keys of this object's tooltip text to be translated.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        return tttKey;
    }

    /**
     * Sets the translated tooltip text if it is not empty.
     * 
     * @see javax.swing.JButton#setToolTipText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // text must not be null. An empty translation keeps the previous tooltip instead of
        // clearing it.
        if (text.length() > 0) {
            super.setToolTipText(text);
        }
    }

    public int getShortcut() {
        return shortcut;
    }

    /**
     * Does not touch the current mnemonic; call enableShortcut to apply the new value.
     */
    public void setShortcut(int shortcut) {
        this.shortcut = shortcut;
    }

    public int enableShortcut() {
        // With the default shortcut 0 this sets mnemonic 0, which means no mnemonic. The same
        // value is returned to the caller.
        setMnemonic(shortcut);
        return shortcut;
    }

    public void disableShortcut() {
        // Removes the mnemonic but keeps the stored shortcut, so enableShortcut can restore it
        // later.
        setMnemonic(0);
    }
}
