package ch.daldadex.together.ml.component;

import ch.daldadex.together.interfaces.CodeTableList;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * This class is the same as {@link javax.swing.JComboBox}, but implements {@link LanguageListener} so it can be
 * localized. Its items are the translated texts; the type parameter E only lets callers write
 * {@code new MLJComboBox<>(...)}.
 */
public class MLJComboBox<E> extends JComboBox<Object> implements LanguageListener {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The translation keys for the items of this combo box
     */
    private String[] items;

    /**
     * The source object's key in the translation properties for this object's tooltip text value
     */
    private String tttKey;

    /**
     * The source object's {@link CodeTableList} values, null if it was constructed with a String Array
     */
    private CodeTableList[] ctItems;

    /**
     * Creates a {@code MLJComboBox} with an empty model.
     */
    public MLJComboBox() {
        // An empty key array, so setTranslatedText has nothing to rebuild.
        this(new String[] {});
    }

    /**
     * Creates a {@code MLJComboBox} that contains the elements in the specified {@code Vector} which are the
     * translation keys for the values in the {@code Vector}.
     * 
     * @param items An {@code Vector} of translation key values
     */
    public MLJComboBox(Vector<String> items) {
        // Copies the keys into an array, so later changes to the Vector are not seen.
        this(items.toArray(new String[0]));
    }

    /**
     * Creates a {@code MLJComboBox} that contains the elements in the specified array. By default the first item in the
     * array (and therefore the data model) becomes selected.
     * 
     * @param ctItems An array of {@link CodeTableList} objects
     */
    public MLJComboBox(CodeTableList[] ctItems) {
        // The loader is created first because each item is translated as it is added.
        langLoader = LangLoader.newInstance(this);
        this.ctItems = ctItems;

        String[] data = new String[ctItems.length];

        for (int i = 0; i < ctItems.length; i++) {

            data[i] = ctItems[i].getTranslationKey();
            // Items are added already translated, in the same order as their keys in data.
            super.addItem(langLoader.getValue(data[i]));
        }
        // Keeps the keys so setTranslatedText can rebuild the items in the same positions.
        this.items = data;
    }

    /**
     * Retrieves the combobox index with help of the stored ctItems and the ctValue.
     * 
     * @param ctValueToGetIndex the ctValue of the CodeTableList of which the index in the combobox shall be returned
     * @return the index of the CodeTableList to get from the combobox. Returns 0 as a default, if value not found!
     */
    public int getComboBoxIndexOfCtValue(int ctValueToGetIndex) {

        for (int i = 0; i < ctItems.length; i++) {
            // The first CodeTableList with a matching value wins. ctItems is null for boxes built
            // from keys, and those must not call this.
            if (this.ctItems[i].getCtValue() == ctValueToGetIndex) {

                return i;
            }
        }

        return 0;
    }

    /**
     * Creates a {@code MLJComboBox} that contains the elements in the specified array which are the translation keys
     * for the values in the array.
     * 
     * @param items An array with translation key values
     */
    public MLJComboBox(String[] items) {
        // The raw keys are shown until setTranslatedText runs.
        super(items);
        this.items = items;
        langLoader = LangLoader.newInstance(this);
    }

    /**
     * Translates the combo box items, keeping the selected index.
     */
    @Override
    public void setTranslatedText(String text) {
        // The index still fits after the rebuild because the items keep their key order. It is -1
        // when nothing was selected.
        int index = getSelectedIndex();
        removeAllItems();
        for (int i = 0; i < items.length; i++) {
            super.addItem(langLoader.getValue(items[i]));
        }
        setSelectedIndex(index);
    }

    /**
     * Refills the combo box with the current translations of its item keys.
     * <p>
     * Returns "", as a combo box holds many keys rather than a single one.
     */
    @Override
    public String getKey() {
        // Calling this refills the items and does not restore the selection.
        removeAllItems();
        for (int i = 0; i < items.length; i++) {
            super.addItem(langLoader.getValue(items[i]));
        }
        return "";
    }

    /**
     * This method returns the combo box's tooltip key.
     * If this key was not set, {@code null} is returned!
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        // A null, empty or blank key all count as unset.
        if (tttKey == null || tttKey.trim().equals("")) {
            return null;
        } else {
            return tttKey;
        }
    }

    /**
     * This method sets the given tooltipText from the parameter.
     * 
     * @see javax.swing.JComponent#setToolTipText(java.lang.String)
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        super.setToolTipText(text);
    }
}
