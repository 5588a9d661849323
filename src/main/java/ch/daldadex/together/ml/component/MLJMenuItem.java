package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * This class is the same as {@link javax.swing.JMenuItem}, but implements {@link LanguageListener}
 * so it can be localized.
 */
public class MLJMenuItem extends JMenuItem implements LanguageListener {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The source object's key in the translation properties for this object's text value
     */
    private String key;

    /**
     * The source object's key in the translation properties for this object's tooltip text value
     */
    private String tttKey;

    /**
     * The number to enable only users with access to this menu item
     */
    private String number;

    /**
     * Creates a {@link JMenuItem} which is translated with the given key.
     * 
     * @param key The key in the translation properties for this object's text value
     */
    public MLJMenuItem(String key) {
        // The raw key is the text until its translation replaces it.
        super(key);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        setText(langLoader.getValue(key));
    }

    /**
     * Creates a {@link JMenuItem} with the specified key and icon,
     * and translates the key.
     * 
     * @param key The key in the translation properties for this object's text value
     * @param icon The icon to be displayed in the menu
     */
    public MLJMenuItem(String key, Icon icon) {
        // Same order as the one-argument constructor, with the icon kept.
        super(key, icon);
        this.key = key;
        langLoader = LangLoader.newInstance(this);
        setText(langLoader.getValue(key));
    }

    /**
     * Creates a {@link JMenuItem} with the specified key, number and icon,
     * and translates the key.
     * 
     * @param key The key in the translation properties for this object's text value
     * @param number The number for the menuItem to enable for the users to handle the menu
     * @param icon The icon to be displayed in the menu
     */
    public MLJMenuItem(String key, String number, Icon icon) {
        super(key, icon);
        this.key = key;
        // Only this constructor sets number. Items built otherwise keep it null and are always
        // enabled by hasRightForThis.
        this.number = number;
        langLoader = LangLoader.newInstance(this);
        setText(langLoader.getValue(key));
    }

    /**
     * Sets the translated text and refreshes the menu item.
     * 
     * @see javax.swing.JMenuItem#setText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedText(java.lang.String)
     */
    @Override
    public void setTranslatedText(String text) {
        super.setText(text);
        // Revalidates because a translation of another length can change the item's width.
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
     * @see javax.swing.JMenuItem#setToolTipText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // text must not be null. An empty translation keeps the previous tooltip.
        if (text.length() > 0) {
            super.setToolTipText(text);
        }
    }

    /**
     * Returns the number of this MenuItem or null if the number is not set
     * 
     * @return the number of this MenuItem or null if the number is not set
     */
    public String getNumber() {
        return number;
    }

    /**
     * Enables this MenuItem if it has no number or its number is among the given ones, otherwise disables it.
     * 
     * @param numbers the numbers the user has access to
     * @return whether this MenuItem has been enabled
     */
    public boolean hasRightForThis(Vector<String> numbers) {

        // An item without a number is always enabled, whatever numbers holds, even null.
        if (number == null) {
            this.setEnabled(true);
            return true;
        }

        // numbers must not be null here, and strings must match exactly. Number "12" with numbers
        // ["3", "12"] enables the item; duplicates change nothing.
        for (int i = 0; i < numbers.size(); i++) {
            String tempNumber = numbers.get(i);
            if (number.equals(tempNumber)) {
                this.setEnabled(true);
                return true;
            }
        }
        // With no match, which includes an empty vector, the item is disabled.
        this.setEnabled(false);
        return false;
    }
}
