package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.util.Vector;

import javax.swing.JList;

/**
 * This class is the same as {@link javax.swing.JList}, but implements {@link LanguageListener} so it can be localized.
 */
public class MLJList extends JList implements LanguageListener {

    /**
     * The Language Loader to manage the keys for translation.
     */
    private LangLoader langLoader;

    /**
     * The translation keys for the items of this list
     */
    private String[] items;

    /**
     * The source object's key in the translation properties for this object's tooltip text value.
     */
    private String tttKey;

    /**
     * Creates a {@code MLJList} with an empty model.
     */
    public MLJList() {
        this(new String[] {});
    }

    /**
     * Creates a {@code MLJList} that contains the elements in the specified {@code Vector} which are the values and
     * translation keys in one.
     * 
     * @param items An {@code Vector} of translation key values
     */
    public MLJList(Vector<String> items) {
        // Copies the keys into an array, so later changes to the Vector are not seen.
        this(items.toArray(new String[0]));
    }

    /**
     * Creates a {@code MLJList} that contains the elements in the specified array.
     * 
     * @param items An array of translation key values
     */
    public MLJList(String[] items) {
        // The raw keys are shown until setTranslatedText runs.
        super(items);
        this.items = items;
        langLoader = LangLoader.newInstance(this);
    }

    /**
     * Translates the list items, keeping the selected index.
     */
    @Override
    public void setTranslatedText(String text) {
        // Read before setListData, which replaces the model and clears the selection. The
        // selection is restored afterwards by position, since the keys keep their order.
        int index = getSelectedIndex();
        Vector<String> dataVector = new Vector<String>();
        for (int i = 0; i < items.length; i++) {
            dataVector.add(langLoader.getValue(items[i]));
        }
        setListData(dataVector);
        setSelectedIndex(index);
    }

    /**
     * Returns "", as a list holds many keys rather than a single one.
     */
    @Override
    public String getKey() {
        // Returns "" because a list holds one key per item, not a single key.
        return "";
    }

    /**
     * This method returns the list's tooltip key.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        return tttKey;
    }

    /**
     * This method sets the tooltip text from the given translated parameter text.
     * 
     * @see javax.swing.JComponent#setToolTipText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // Sets the text as given, even when it is empty, unlike the single-text components.
        super.setToolTipText(text);
    }
}
