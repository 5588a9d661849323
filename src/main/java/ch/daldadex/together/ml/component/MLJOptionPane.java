package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Multilanguage option pane.
 * 
 * This pane accepts mainly keys and translats them to the language which
 * actually set in the <code>LangLoader</code>.
 * 
 *
 */
public class MLJOptionPane extends JOptionPane implements LanguageListener {

    /**
     * Language loader.
     */
    private static LangLoader langLoader;

    /**
     * Items which will be displayed.
     */
    private String[] items;

    /**
     * Array with keys for the items.
     */
    private String[] translate;

    /**
     * Key for tooltip text.
     */
    private String tttKey;

    /**
     * Buttons for a yes-no option pane.
     */
    public static final String[] YES_NO = {"yes", "no"};

    /**
     * Each pane registers itself as a listener and replaces the shared static loader, so the
     * static dialog methods use the loader of the most recently created pane.
     */
    public MLJOptionPane(String[] items) {
        super();
        this.items = items;
        // translate always has the same length as items; getKey(int) and setKey(String, int)
        // depend on both arrays sharing indices.
        this.translate = new String[items.length];
        langLoader = LangLoader.newInstance(this);
        // The argument is ignored; this call fills translate from the keys in items.
        setTranslatedText("");
    }
    
    /**
     * Translated <code>showOptionDialog</code> of <code>JOptionPane</code>.
     * All keys will be translated.
     * 
     * @param parentComponent Parent component for this dialog.
     * @param message Message to show in the content area
     * @param title Title of the pane
     * @param optionType Option type of the message
     * @param messageType Message type
     * @param icon Icon to display in the dialog 
     * @param options Options for the buttons.
     * @param initialValue Initial value for the dialog.
     * @return Returned value by the dialog.
     */
    public static int showOptionDialog(Component parentComponent,
            String message, String title, int optionType, int messageType,
            Icon icon, Object[] options, Object initialValue) {
        // Stays -1 (the value of JOptionPane.CLOSED_OPTION) when the message or title lookup gives
        // null and no dialog is shown.
        int result = -1;
        
        // The static methods can run before any pane exists; the loader is then created without a
        // listener.
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(null);
        }
        
        String tMessage = langLoader.getValue(message);
        String tTitle = langLoader.getValue(title);
        // initialValue must be a String or null, otherwise the cast throws ClassCastException. Its
        // translated form is passed so it can match one of the translated options.
        String tInitValue = langLoader.getValue((String) initialValue);
        
        String[] translatetOptions = new String[options.length];
        
        // options must not be null. Entries that are not Strings are not carried over and their
        // slot stays null.
        for (int i = 0; i < options.length; i++) {
            if (options[i] instanceof String) {
                translatetOptions[i] = langLoader.getValue((String) options[i]);
            }
        }
        
        if (tMessage != null && tTitle != null) {
            result = JOptionPane.showOptionDialog(parentComponent,
                    tMessage, tTitle, optionType, messageType, icon,
                    translatetOptions, tInitValue);
        }
        return result;
    }
    
    /**
     * Displays a input dialog with a translated message.
     * 
     * @param parentComponent Parent component for this dialog.
     * @param message Message to show in the content area.
     * @return Entered string.
     */
    public static String showInputDialog(Component parentComponent, 
            String message) {
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(null);
        }
        String tMessage = langLoader.getValue(message);
        return JOptionPane.showInputDialog(parentComponent, tMessage);
    }
    
    public static int showConfirmDialog(Component parentComponent, 
            String message, String title, int optionType) {
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(null);
        }
        // Keys are trimmed before lookup, so " save " and "save" resolve alike; a null message or
        // title throws NullPointerException here.
        String tMessage = langLoader.getValue(message.trim());
        String tTitle = langLoader.getValue(title.trim());
        return JOptionPane.showConfirmDialog(parentComponent, tMessage, tTitle,
                optionType);
    }
    
    public static void showMessageDialog(Component parentComponent, 
            String message, String title, int messageType) {
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(null);
        }
        String translMessage = langLoader.getValue(message);
        String translTitle = langLoader.getValue(title);
        JOptionPane.showMessageDialog(parentComponent, translMessage,
                translTitle, messageType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTranslatedText(String text) {
        // Every item key is looked up again in the current language on each change.
        for (int i = 0; i < items.length; i++) {
            translate[i] = langLoader.getValue(items[i]);
        }
    }

    /**
     * This method does nothing, because it is not possible to set a key for
     * the option pane.
     * @return "".
     */
    @Override
    public String getKey() {
        return "";
    }

    /**
     * Returns the key for the item at <code>index</code>.
     * 
     * @param index Index in the array of objects to display.
     * @return Key of the item.
     */
    public String getKey(int index) {
        // Holds the looked-up value of items[index] as written by setTranslatedText or
        // setKey(String, int).
        return translate[index];
    }
    
    @Override
    public String getToolTipTextKey() {
        return this.tttKey;
    }


    @Override
    public void setTranslatedToolTipText(String text) {
        super.setToolTipText(text);
    }
    
    /**
     * index must be below the length of the array given to the constructor.
     */
    public void setKey(String key, int index) {
        items[index] = key;
        translate[index] = langLoader.getValue(key);
    }
}
